/*
 * Binds the inner-setup section of the setting XML through JAXB property access. It aggregates
 * seven sub-sections: SNMP, device status, alert registration, app-setting backup, device
 * registration, the CSRC web interface and ETC. propOrder fixes their order on output by property
 * name, while @XmlElement gives the element names, several of which are shortened (DevStatusSetup,
 * AlertSetup). All sub-objects stay null when their element is missing.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * The Class InnerSetup.
 */
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@XmlType(propOrder = { "snmpSetup", "deviceStatusSetup", "alertRegistrationSetup", "appSettingBackupSetup", "deviceRegistSetup","CSRCWebIF", "ETC" })
public class InnerSetup {
	
	/** The SNMP setup information. */
	private SNMPSetup					m_objSnmpSetup;
	
	/** The Device status setup info. */
	private DeviceStatusSetup			m_objDeviceStatusSetup;
	
	/** The alert registration setup info. */
	private AlertRegistrationSetup		m_objAlertRegistrationSetup;
	
	/** The App setting backup setup info. */
	private AppSettingBackupSetup		m_objAppSettingBackupSetup;
	
	/** The device regist setup info. */
	private DeviceRegistSetup		    m_objDeviceRegistSetup;
	
	/** The CSRC web IF setting info. */
	private CSRCWebIF					m_objCSRCWebIF;
	
	/** The ETC. */
	private ETC							m_objETC;
	
	/**
	 * @return the m_objSnmpSetup
	 */
	@XmlElement(name ="SNMPSetup")
	public SNMPSetup getSnmpSetup() {
		return m_objSnmpSetup;
	}

	/**
	 * @param objSnmpSetup the m_objSnmpSetup to set
	 */
	public void setSnmpSetup(SNMPSetup objSnmpSetup) {
		this.m_objSnmpSetup = objSnmpSetup;
	}
	
	/**
	 * @return the m_objDeviceStatusSetup
	 */
	@XmlElement(name ="DevStatusSetup")
	public DeviceStatusSetup getDeviceStatusSetup() {
		return m_objDeviceStatusSetup;
	}

	/**
	 * @param objDeviceStatusSetup the m_objDeviceStatusSetup to set
	 */
	public void setDeviceStatusSetup(DeviceStatusSetup objDeviceStatusSetup) {
		this.m_objDeviceStatusSetup = objDeviceStatusSetup;
	}
	
	/**
	 * @return the m_objAlertRegistrationSetup
	 */
	@XmlElement(name ="AlertSetup")
	public AlertRegistrationSetup getAlertRegistrationSetup() {
		return m_objAlertRegistrationSetup;
	}

	/**
	 * @param objAlertRegistrationSetup the m_objAlertRegistrationSetup to set
	 */
	public void setAlertRegistrationSetup(AlertRegistrationSetup objAlertRegistrationSetup) {
		this.m_objAlertRegistrationSetup = objAlertRegistrationSetup;
	}
	
	/**
	 * @return the m_objAppSettingBackupSetup
	 */
	@XmlElement(name ="AppSettingBackupSetup")
	public AppSettingBackupSetup getAppSettingBackupSetup() {
		return m_objAppSettingBackupSetup;
	}

	/**
	 * @param objAppSettingBackupSetup the m_objAppSettingBackupSetup to set
	 */
	public void setAppSettingBackupSetup(AppSettingBackupSetup objAppSettingBackupSetup) {
		this.m_objAppSettingBackupSetup = objAppSettingBackupSetup;
	}
	
	/**
	 * Gets the m_objDeviceRegistSetup.
	 * 
	 * @return the m_objDeviceRegistSetup
	 */	
	@XmlElement(name ="DeviceRegistSetup")
	public DeviceRegistSetup getDeviceRegistSetup() {
		return m_objDeviceRegistSetup;
	}

	/**
	 * Sets the m_objDeviceRegistSetup.
	 * 
	 * @param objDeviceRegistSetup the m_objDeviceRegistSetup to set
	 */
	public void setDeviceRegistSetup(DeviceRegistSetup objDeviceRegistSetup) {
		this.m_objDeviceRegistSetup = objDeviceRegistSetup;
	}
	
	/**
	 * @return the m_objCSRCWebIF
	 */
	@XmlElement(name ="CSRCWebIF")
	public CSRCWebIF getCSRCWebIF() {
		return m_objCSRCWebIF;
	}
	/**
	 * @param objCSRCWebIF the m_objCSRCWebIF to set
	 */
	public void setCSRCWebIF(CSRCWebIF objCSRCWebIF) {
		this.m_objCSRCWebIF = objCSRCWebIF;
	}
	
	/**
	 * @return the m_objETC
	 */
	@XmlElement(name ="ETC")
	public ETC getETC() {
		return m_objETC;
	}
	/**
	 * @param objETC the m_objETC to set
	 */
	public void setETC(ETC objETC) {
		this.m_objETC = objETC;
	}
}
