/*
 * Holds the search settings for one device: its IP address, expiry date, search status, a flag
 * showing whether the user changed the settings, and per-device SNMP settings. This is a plain
 * bean with no XML annotations, and every field starts null. The class declares Cloneable but
 * defines no clone method of its own.
 */
package kmbt.DCA.File.AppSetting;

import java.util.Date;

import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;

/**
 * Search setting class for each device
 */
public class IndividualDevSearchSetupInfo implements Cloneable {
	/** IP address */
	private String m_ipAddress;

	/** Expiry Date */
	private Date m_expiryDate;
	
	/** Search status */
	private EnIndividualIPSearchStatus m_deviceIPSearchStatus;
	
	/** Whether settings has been updated by user */
	private Boolean m_isSettingUpdated;

	/** For SNMP settings */
	private SNMPSettingInfo m_snmpSettingInfo;

	/**
	 * Get IP Address.
	 * 
	 * @return the m_ipAddress
	 */
	public String getIPAddress() {
		return m_ipAddress;
	}
	
	/**
	 * Set IP Address.
	 * 
	 * @param address the m_ipAddress to set
	 */
	public void setIPAddress(String address) {
		this.m_ipAddress = address;
	}

	
	/**
	 * GetExpiry Date.
	 * 
	 * @return the m_expiryDate
	 */
	public Date getExpiryDate() {
		// The stored Date reference is handed out directly, so changing it changes this object's
		// expiry too.
		return m_expiryDate;
	}
	
	/**
	 * Set Expiry Date.
	 * 
	 * @param date the m_expiryDate to set
	 */
	public void setExpiryDate(Date date) {
		this.m_expiryDate = date;
	}


	/**
	 * Get search status
	 * 
	 * @return the search status
	 */
	public EnIndividualIPSearchStatus getStatus() {
		return this.m_deviceIPSearchStatus;
	}

	/**
	 * Set search status
	 * 
	 * @param ipStatus the search status to set
	 */
	public void setStatus(EnIndividualIPSearchStatus ipStatus) {
		this.m_deviceIPSearchStatus = ipStatus;
	}


	/**
	 * To get the status of given Individual IP Address
	 * 
	 * @return the m_isSettingUpdated
	 */
	public Boolean IsSettingUpdated() {
		// This returns a Boolean wrapper that is null until setSettingUpdate runs, so unboxing it
		// without a check throws NullPointerException.
		return m_isSettingUpdated;
	}
	
	/**
	 * To set the status of given Individual IP Address
	 * 
	 * @param settingUpdated the m_isSettingUpdated to set
	 */
	public void setSettingUpdate(Boolean settingUpdated) {
		this.m_isSettingUpdated = settingUpdated;
	}

	
	/**
	 * @return the m_snmpSettingInfo
	 */
	public SNMPSettingInfo getSNMPSettingInfo() {
		// Returns the shared SNMPSettingInfo instance, not a copy.
		return m_snmpSettingInfo;
	}

	
	/**
	 * @param snmpSettingInfo the m_snmpSettingInfo to set
	 */
	public void setSNMPSettingInfo(SNMPSettingInfo snmpSettingInfo) {
		this.m_snmpSettingInfo = snmpSettingInfo;
	}
	
}
