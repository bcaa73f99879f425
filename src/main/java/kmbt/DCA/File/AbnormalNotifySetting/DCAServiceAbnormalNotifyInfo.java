/*
 * Root object of the abnormal-notification XML file, element AbnormalNotifyInfo, bundling file
 * identity, the notification interval and the failure list. PROPERTY access with propOrder writes
 * FileInfo, then AbnormalNotifyInterval, then AbnormalFailInfo, whatever order the getters are
 * declared in. The propOrder names must match the bean property names derived from the getters.
 */
package kmbt.DCA.File.AbnormalNotifySetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

/****************************************************************
* Name		: DCAServiceAbnormalNotifyInfo
* Description	: mail notification information
* 
****************************************************************/
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"fileInfo","abnormalNotifyInterval","abnormalFailInfo"})
@XmlRootElement(name="AbnormalNotifyInfo")
public class DCAServiceAbnormalNotifyInfo 
{
	// All three parts are created eagerly, so a freshly constructed instance never returns null
	// from its getters.
	private FileInfo  m_objFileInfo = new FileInfo();
	private AbnormalNotifyInterval  m_objAbnormalNotifyTime = new AbnormalNotifyInterval();
	private AbnormalFailInfo m_objAbnormalNotifyInfo = new AbnormalFailInfo();
	
	@XmlElement(name="FileInfo")
	public FileInfo getFileInfo(){
		return  m_objFileInfo;
	}
	public void setFileInfo(FileInfo objFileInfo){
		this.m_objFileInfo = objFileInfo;
	}
	
	@XmlElement(name="AbnormalFailInfo")
	public AbnormalFailInfo getAbnormalFailInfo(){
		return  m_objAbnormalNotifyInfo;
	}
	public void setAbnormalFailInfo(AbnormalFailInfo objAbnormalNotifyInfo){
		this.m_objAbnormalNotifyInfo = objAbnormalNotifyInfo;
	}
	
	@XmlElement(name="AbnormalNotifyInterval")
	public AbnormalNotifyInterval getAbnormalNotifyInterval(){
		return  m_objAbnormalNotifyTime;
	}
	public void setAbnormalNotifyInterval(AbnormalNotifyInterval objAbnormalNotifyTime){
		this.m_objAbnormalNotifyTime = objAbnormalNotifyTime;
	}
	
	public DCAServiceAbnormalNotifyInfo (){
		// JAXB builds objects through this no-argument constructor, so every instance, including
		// unmarshalled ones, starts with this FileID and version 1 before any values from the file
		// are applied.
		m_objFileInfo.setFileID("CSRC Abnormal Notify Info");
		m_objFileInfo.setFileVersion((short) 1);
	}
}
