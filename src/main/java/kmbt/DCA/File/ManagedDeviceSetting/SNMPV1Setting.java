/*
 * Holds the SNMP v1 community name, defaulting to empty and written as a CommunityName element.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlElement;

public class SNMPV1Setting
{
	private String m_sSNMPV1CommName = "";

	@XmlElement(name = "CommunityName")
	public String getSNMPV1CommName() {
		return m_sSNMPV1CommName;
	}

	public void setSNMPV1CommName(String m_sSNMPV1ComName) {
		this.m_sSNMPV1CommName = m_sSNMPV1ComName;
	}
};
