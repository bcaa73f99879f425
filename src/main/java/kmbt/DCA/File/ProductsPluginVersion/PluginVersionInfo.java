/*
 * Holds the single Version string that is marshalled as the Version child element of
 * PluginVersionInfo in the plugin version file.
 */
package kmbt.DCA.File.ProductsPluginVersion;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = { "version" })
public class PluginVersionInfo
{

	// It starts empty rather than null, so an unset version still marshals as an empty element.
	private String m_sVersion = "";
	@XmlElement(name = "Version")
	public String getVersion() {
		return m_sVersion;
	}

	public void setVersion(String sVersion ) {
		m_sVersion = sVersion;
	}

}
