/*
 * SNMP connection settings: port, communication mode and both protocol-version sub-settings, which
 * start as non-null objects so either can be filled in without first creating it.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"SNMPPortNo", "SNMPCommType", "SNMPV1Setting", "SNMPV3Setting"})
public class SNMPSettingInfo {

	// Defaults are port 0 and mode None until set.
	private int m_nSNMPPortNo = 0;
	private EnSnmpSetting m_enSNMPCommType = EnSnmpSetting.None;
	private SNMPV1Setting m_objSNMPV1Setting = new SNMPV1Setting();
	private SNMPV3Setting m_objSNMPV3Setting = new SNMPV3Setting();
	
	@XmlElement(name = "SNMPPortNo")
	public int getSNMPPortNo() {
		return m_nSNMPPortNo;
	}
	public void setSNMPPortNo(int m_nSNMPPortNo) {
		this.m_nSNMPPortNo = m_nSNMPPortNo;
	}
	
	@XmlElement(name = "SNMPCommType")
	public EnSnmpSetting getSNMPCommType() {
		return m_enSNMPCommType;
	}
	public void setSNMPCommType(EnSnmpSetting m_enSNMPCommType) {
		this.m_enSNMPCommType = m_enSNMPCommType;
	}
	
	@XmlElement(name  = "SNMPV1Setting")
	public SNMPV1Setting getSNMPV1Setting() {
		return m_objSNMPV1Setting;
	}
	public void setSNMPV1Setting(SNMPV1Setting m_objSNMPV1Setting) {
		this.m_objSNMPV1Setting = m_objSNMPV1Setting;
	}
	
	@XmlElement(name = "SNMPV3Setting")
	public SNMPV3Setting getSNMPV3Setting() {
		return m_objSNMPV3Setting;
	}
	public void setSNMPV3Setting(SNMPV3Setting m_objSNMPV3Setting) {
		this.m_objSNMPV3Setting = m_objSNMPV3Setting;
	}
}
