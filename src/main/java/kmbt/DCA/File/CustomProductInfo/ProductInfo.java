/*
 * JAXB bean for four product names, a short and a formal form for both the server and the
 * application. They are written as child elements in the propOrder sequence. The constructor fills
 * every field from a built-in constant. When this object is read from XML, any element that is
 * missing keeps its built-in value, and each element that is present overwrites its value through
 * the matching setter.
 */
package kmbt.DCA.File.CustomProductInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"serverShortName", "serverFormalName", "applicationShortName", "applicationFormalName"})
@XmlRootElement(name="ProductInfo")
public class ProductInfo {
	// Built-in names that are used whenever no custom value replaces them.
	private static final String SERVER_SHORT_NAME = "CSRC";
	private static final String SERVER_FORMAL_NAME = "CS Remote Care";
	private static final String APPLICATION_SHORT_NAME = "DCA";
	private static final String APPLICATION_FORMAL_NAME = "Data Collection Agent";

	public ProductInfo() {
		m_sServerShortName = SERVER_SHORT_NAME;
		m_sServerFormalName = SERVER_FORMAL_NAME;
		m_sApplicationShortName = APPLICATION_SHORT_NAME;
		m_sApplicationFormalName = APPLICATION_FORMAL_NAME;
	}

	@XmlElement(name="ServerShortName")
	public String getServerShortName() {
		return m_sServerShortName;
	}

	public void setServerShortName(String sServerShortName) {
		this.m_sServerShortName = sServerShortName;
	}

	@XmlElement(name="ServerFormalName")
	public String getServerFormalName() {
		return m_sServerFormalName;
	}

	public void setServerFormalName(String sServerFormalName) {
		this.m_sServerFormalName = sServerFormalName;
	}

	@XmlElement(name="ApplicationShortName")
	public String getApplicationShortName() {
		return m_sApplicationShortName;
	}

	public void setApplicationShortName(String sApplicationShortName) {
		this.m_sApplicationShortName = sApplicationShortName;
	}

	@XmlElement(name="ApplicationFormalName")
	public String getApplicationFormalName() {
		return m_sApplicationFormalName;
	}

	public void setApplicationFormalName(String sApplicationFormalName) {
		this.m_sApplicationFormalName = sApplicationFormalName;
	}

	// These fields come after the accessors. With PROPERTY access JAXB binds through the getters
	// and setters, so the field names and their position have no effect on the XML.
	private String m_sServerShortName;
	private String m_sServerFormalName;
	private String m_sApplicationShortName;
	private String m_sApplicationFormalName;
}
