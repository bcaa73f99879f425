/*
 * Root XML object for the service settings file, pairing a FileInfo header with the
 * DCAServiceConfigSetupInfo values. JAXB fills it through its getter/setter pairs, and copyFrom
 * moves an unmarshalled result into an existing instance.
 */
package kmbt.DCA.File.ConfigSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

/**
 * propOrder lists Java property names, not element names. getDCAServiceConfigSetupInfo gives the
 * property DCAServiceConfigSetupInfo, so renaming a getter must be mirrored here.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = { "fileInfo", "DCAServiceConfigSetupInfo" })
@XmlRootElement(name = "CsrcDcaServiceSetting" )
public class DCAServiceConfigSetup 
{
	private FileInfo m_objFileInfo = new FileInfo();
	
	private DCAServiceConfigSetupInfo m_objDCAServiceConfigSetupInfo = new DCAServiceConfigSetupInfo();
	

	public DCAServiceConfigSetup()
	{
		m_objFileInfo.setFileID("CSRC Service Setting");
		m_objFileInfo.setFileVersion((short)1);
	}

	@XmlElement(name = "FileInfo")
	public FileInfo getFileInfo() {
		return m_objFileInfo;
	}
	public void setFileInfo(FileInfo objFileInfo) {
		this.m_objFileInfo = objFileInfo;
	}
	
	@XmlElement(name = "DCAServiceSetting")
	public DCAServiceConfigSetupInfo getDCAServiceConfigSetupInfo() {
		return m_objDCAServiceConfigSetupInfo;
	}
	public void setDCAServiceConfigSetupInfo(
			DCAServiceConfigSetupInfo objDCAServiceConfigSetupInfo) {
		this.m_objDCAServiceConfigSetupInfo = objDCAServiceConfigSetupInfo;
	}

	// Takes the other object's FileInfo and settings objects by reference, so both instances share
	// them afterwards. A null argument leaves this instance with both fields null.
	public void copyFrom(DCAServiceConfigSetup objDCAServiceConfigSetup)
	{
		try
		{
			if(objDCAServiceConfigSetup == null)
			{
				
				this.m_objDCAServiceConfigSetupInfo = null;;
				this.m_objFileInfo = null;
			}
			else
			{
				this.m_objDCAServiceConfigSetupInfo = objDCAServiceConfigSetup.m_objDCAServiceConfigSetupInfo;
				this.m_objFileInfo = objDCAServiceConfigSetup.m_objFileInfo;
			}
		}
		catch(Exception ex)
		{
			this.m_objDCAServiceConfigSetupInfo = null;;
			this.m_objFileInfo = null;
		}
	}
	
}
