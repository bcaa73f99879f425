/*
 * Holds the details gathered during setup: DCA and plugin versions, edition, communication type,
 * Java version, OS architecture, operating mode, GUID, IP address and hostname. Each value is a
 * plain field with a getter and setter. String fields start empty and enum fields start at their
 * not-selected values, so a field read before its setter is called returns one of these defaults
 * rather than null. The communication-type and operating-mode setters take the application-setting
 * enums and translate them into the ServiceStub enums that the getters return, so each of those
 * setters takes a different type from the one its getter returns.
 */
package kmbt.DCA.Common;

import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.EnOperateMode;

public class DCAInitialSetupInfo {
	
	/*
	 * Information collected during setup.
	 */
	private String m_sDCAVersion = "";
	private String m_sPluginVersion = "";
	private ServiceStub.EDCAEdition m_enDCAEdition = ServiceStub.EDCAEdition.NotSelected;
	private ServiceStub.EDCACommType m_enDCACommType = ServiceStub.EDCACommType.NOTSELECTED;
	private String m_sJavaVersion = "";
	private String m_sOSArchitecture = "";
	private ServiceStub.EDCAOpeMode m_enOpeMode = ServiceStub.EDCAOpeMode.NOTSELECTED;
	private String m_sGuid = "";
	private String m_sIPAddress = "";
	private String m_sHostname = "";
	
	/**
	 * DCA Version
	 */
	public String getDCAVersion() {
		return m_sDCAVersion;
	}
	
	/**
	 * Plain setters like this one store the argument as given, null included, so the empty-string
	 * default only lasts until the first set.
	 */
	public void setDCAVersion(String sDCAVersion) {
		this.m_sDCAVersion = sDCAVersion;
	}

	public String getPluginVersion() {
		return m_sPluginVersion;
	}
	
	public void setPluginVersion(String sPluginVersion) {
		this.m_sPluginVersion = sPluginVersion;
	}

	public ServiceStub.EDCAEdition getDCAEdition() {
		return m_enDCAEdition;
	}
	
	public void setDCAEdition(ServiceStub.EDCAEdition enDCAEdition) {
		this.m_enDCAEdition = enDCAEdition;
	}
	
	public ServiceStub.EDCACommType getDCACommType() {
		return m_enDCACommType;
	}
	
	/**
	 * Maps each EnDCAComType value to the ServiceStub value of the same name. Any other value,
	 * including null, stores NOTSELECTED, so after this call getDCACommType never returns null.
	 */
	public void setDCACommType(EnDCAComType enDCACommType) {
		if(enDCACommType == EnDCAComType.HTTP) {
			m_enDCACommType = ServiceStub.EDCACommType.HTTP;			
		}
		else if(enDCACommType == EnDCAComType.HTTP_RO) {
			m_enDCACommType = ServiceStub.EDCACommType.HTTP_RO;				
		}
		else if(enDCACommType == EnDCAComType.EMAIL) {
			m_enDCACommType = ServiceStub.EDCACommType.EMAIL;				
		}
		else if(enDCACommType == EnDCAComType.EMAIL_RO) {
			m_enDCACommType = ServiceStub.EDCACommType.EMAIL_RO;				
		}
		else {
			m_enDCACommType = ServiceStub.EDCACommType.NOTSELECTED;				
		}
	}
	
	public String getJavaVersion() {
		return m_sJavaVersion;
	}

	public void setJavaVersion(String sJavaVersion) {
		this.m_sJavaVersion = sJavaVersion;
	}
	
	public String getOSArchitecture() {
		return m_sOSArchitecture;
	}
	
	public void setOSArchitecture(String sOSArchitecture) {
		this.m_sOSArchitecture = sOSArchitecture;
	}	
	
	public ServiceStub.EDCAOpeMode getOpeMode() {
		return m_enOpeMode;
	}

	/**
	 * Only MFP and ERP carry over; every other EnOperateMode value, and null, stores NOTSELECTED.
	 */
	public void setOpeMode(EnOperateMode enOpeMode) {
		if(enOpeMode == EnOperateMode.MFP)
		{
			m_enOpeMode = ServiceStub.EDCAOpeMode.MFP;
		}
		else if(enOpeMode == EnOperateMode.ERP)
		{
			m_enOpeMode = ServiceStub.EDCAOpeMode.ERP;
		}
		else
		{
			m_enOpeMode = ServiceStub.EDCAOpeMode.NOTSELECTED;			
		}
	}	
	
	/**
	 * Guid
	 * @return Guid
	 */
	public String getGuid() {
		return m_sGuid;
	}
	
	public void setGuid(String sGuid) {
		this.m_sGuid = sGuid;
	}
	
	/**
	 * IPAddress
	 */
	public String getIPAddress()
	{
		return m_sIPAddress;
		
	}
	
	public void setIPAddress(String sIPAddress)
	{
		this.m_sIPAddress = sIPAddress;
	}			
	
	/**
	 * Hostname
	 * @return Hostname
	 */
	public String getHostname()
	{
		return this.m_sHostname;
	}
	
	public void setHostname(String sHostname)
	{
		this.m_sHostname = sHostname;
	}		
}
