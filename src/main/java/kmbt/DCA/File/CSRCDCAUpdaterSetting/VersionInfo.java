/*
 * Holds the strings of the VersionInfo element, each bound to the child element named on its
 * getter. Elements are written in propOrder, which lists property names derived from the getters
 * rather than element names. For example, getMSIFileNamex64 yields MSIFileNamex64, because names
 * starting with two capitals keep their case, while getVersion yields version. Renaming a getter
 * therefore means updating propOrder.
 */
package kmbt.DCA.File.CSRCDCAUpdaterSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * This class is responsible for All Plug-in Version Info
 * 
 */
@XmlAccessorType(XmlAccessType.PROPERTY) 
@XmlType(propOrder = {"MSIFileNamex64","MSIFileNamex86","MSILanguage","MSIFileParam","version","DCATaskTrayAppName","DCAUISettingAppName"})
public class VersionInfo
{
	
	private String m_sMSIFileNamex64;//64 bit
	private String m_sMSIFileNamex86;
	private String m_sMSILanguage;
	private String m_sMSIFileParam;
	private String m_sVersion;
	private String m_sDCATaskTrayAppName;
	private String m_sDCAUISettingAppName;
	
	// Every field starts as an empty string, so a getter returns "" rather than null when its
	// element is absent from the file.
	public VersionInfo()
	{
		this.m_sMSIFileNamex64 = "";
		this.m_sMSIFileNamex86 = "";
		this.m_sMSILanguage = "";
		this.m_sMSIFileParam = "";
		this.m_sVersion = "";
		this.m_sDCATaskTrayAppName = "";
		this.m_sDCAUISettingAppName = "";
	}

    @XmlElement(name = "MSIFileNamex64") 
    public String getMSIFileNamex64()
    {
		return m_sMSIFileNamex64;
	}

	public void setMSIFileNamex64(String sMSIFileName)
	{
		this.m_sMSIFileNamex64 = sMSIFileName;
	}
	
	@XmlElement(name="MSIFileNamex86") 
	public String getMSIFileNamex86()
    {
		return m_sMSIFileNamex86;
	}

	public void setMSIFileNamex86(String sMSIFilename)
	{
		this.m_sMSIFileNamex86 = sMSIFilename;
	}
	
	@XmlElement(name="MSILanguage")
	public String getMSILanguage()
    {
		return m_sMSILanguage;
	}

	public void setMSILanguage(String sMSILanguage)
	{
		this.m_sMSILanguage = sMSILanguage;
	}

	@XmlElement(name="MSIFileParam")
	public String getMSIFileParam()
    {
		return m_sMSIFileParam;
	}

	public void setMSIFileParam(String sMSIFileParam)
	{
		this.m_sMSIFileParam = sMSIFileParam;
	}
	
	// Property name is version, as listed in propOrder, though the element is written as Version.
	@XmlElement(name="Version")
	public String getVersion() 
	{
		return m_sVersion;
	}

	public void setVersion(String sVersion) 
	{	
		this.m_sVersion = sVersion;
	}
	
	@XmlElement(name="DCATaskTrayAppName")
	public String getDCATaskTrayAppName() 
	{
		return m_sDCATaskTrayAppName;
	}

	public void setDCATaskTrayAppName(String sDCATaskTrayAppName) 
	{	
		this.m_sDCATaskTrayAppName = sDCATaskTrayAppName;
	}
	
	@XmlElement(name="DCAUISettingAppName")
	public String getDCAUISettingAppName() 
	{
		return m_sDCAUISettingAppName;
	}

	public void setDCAUISettingAppName(String sDCAUISettingAppName) 
	{	
		this.m_sDCAUISettingAppName = sDCAUISettingAppName;
	}
}
