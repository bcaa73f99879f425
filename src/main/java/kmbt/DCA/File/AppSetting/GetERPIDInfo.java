/*
 * Wraps a single enum setting, the ERP ID key mode, as the GetERPIDKeyMode element, read and
 * written through the accessor pair. When the element is missing the value stays null.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.PROPERTY)
@XmlType(propOrder = { "getERPIDKeyMode" })
public class GetERPIDInfo {

	/** GetERPIDKeyMode enumeration. */
	private EnGetERPIDKeyMode m_enGetERPIDKeyMode;

	/** Returns m_enGetERPIDKeyMode. */
	@XmlElement(name="GetERPIDKeyMode")
	public EnGetERPIDKeyMode getGetERPIDKeyMode() {
		return m_enGetERPIDKeyMode;
	}

	/**
	 * Sets m_enGetERPIDKeyMode.
	 */
	public void setGetERPIDKeyMode(EnGetERPIDKeyMode enGetERPIDKeyMode) {
		m_enGetERPIDKeyMode = enGetERPIDKeyMode;
	}
}
