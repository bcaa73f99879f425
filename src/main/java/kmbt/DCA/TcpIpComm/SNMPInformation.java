/*
 * Holds a device's SNMP settings: the port, setting type and community name, plus the user,
 * context, security level, authentication and privacy fields. Each field is read and written
 * through a plain getter and setter pair, and MakeCopyOf copies every field from another instance
 * in one call. Strings start empty and the port starts at 420.
 */
package kmbt.DCA.TcpIpComm;

public class SNMPInformation {

	private final int DEFPORTNO = 420;

	public int getPortNo() {
		return PortNo;
	}

	public void setPortNo(int nPortNo) {
		PortNo = nPortNo;
	}

	public EnSNMPSettingType getSnmpSetting() {
		return SnmpSettingTypeString;
	}

	public void setSnmpSetting(EnSNMPSettingType objSnmpSetting) {
		SnmpSettingTypeString = objSnmpSetting;
	}

	public String getCommunityName() {
		return CommunityName;
	}

	public void setCommunityName(String sCommunityName) {
		CommunityName = sCommunityName;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String sUserName) {
		UserName = sUserName;
	}

	public String getContextName() {
		return ContextName;
	}

	public void setContextName(String sContextName) {
		ContextName = sContextName;
	}

	public EnSecurityLevel getSecurityLvl() {
		return SecurityLevelString;
	}

	public void setSecurityLvl(EnSecurityLevel objSecurityLevel) {
		SecurityLevelString = objSecurityLevel;
	}

	public EnAuthProtocol getAuthProtocol() {
		return RegProtocolString;
	}

	public void setAuthProtocol(EnAuthProtocol objRegProtocol) {
		RegProtocolString = objRegProtocol;
	}

	public String getRegPassword() {
		return RegPassword;
	}

	public void setRegPassword(String sRegPassword) {
		RegPassword = sRegPassword;
	}

	public EnPrivacyProtocol getPrivacyProtocol() {
		return PrivateProtocolString;
	}

	public void setPrivacyProtocol(EnPrivacyProtocol objPrivateProtocol) {
		PrivateProtocolString = objPrivateProtocol;
	}

	public String getPrivatePassword() {
		return PrivatePassword;
	}

	public void setPrivatePassword(String sPrivatePassword) {
		PrivatePassword = sPrivatePassword;
	}

	private int PortNo = DEFPORTNO;
	/**
	 * This enum setting and the other enum-typed settings below start as null rather than as their
	 * None constants, so readers must null-check them.
	 */
	private EnSNMPSettingType SnmpSettingTypeString = null;
	private String CommunityName = "";
	private String UserName = "";
	private String ContextName = "";
	private EnSecurityLevel SecurityLevelString = null;
	private EnAuthProtocol RegProtocolString = null;
	private String RegPassword = "";
	private EnPrivacyProtocol PrivateProtocolString = null;
	private String PrivatePassword = "";
	
	/**
	 * Copies all ten fields from objSource through its getters, so this object ends up matching
	 * the source. Strings and enum constants cannot change, so later setter calls on either object
	 * leave the other as it is. A null objSource throws NullPointerException at the first getter
	 * call.
	 */
	public void MakeCopyOf(SNMPInformation objSource)
	{
		this.PortNo = objSource.getPortNo();
		this.SnmpSettingTypeString = objSource.getSnmpSetting();
		this.CommunityName = objSource.getCommunityName();
		this.UserName = objSource.getUserName();
		this.ContextName = objSource.getContextName();
		this.SecurityLevelString = objSource.getSecurityLvl();
		this.RegProtocolString = objSource.getAuthProtocol();
		this.RegPassword = objSource.getRegPassword();
		this.PrivateProtocolString = objSource.getPrivacyProtocol();
		this.PrivatePassword = objSource.getPrivatePassword();
	}
}
