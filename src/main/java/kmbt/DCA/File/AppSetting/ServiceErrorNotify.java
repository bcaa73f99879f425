/*
 * Holds the service error notification setting: an on or off flag, a time value, a count of error
 * occurrences and the e-mail body to send. All four are XML properties written in the order
 * ServiceNotify, Time, Count, EmailBody. The flag goes through BooleanAdapter, and null means the
 * setting is not present. Time and Count are plain ints with no range checks, so they read as 0
 * when the elements are absent. The EmailBody object is stored and returned by reference, not
 * copied.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 * Service Error Notify Setting.
 * Used for to identify Service Error Notification.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"serviceNotifyStatus","time","regulationCount","emailBodyInfo"})
public class ServiceErrorNotify {

	/*
	 * Specifies whether Service Notification is set to ON or OFF.
	 * True-ON, False-OFF 
	 */
	private Boolean m_bServiceNotify;

	/*
	 *	Defines the Service Notification Time Range.  
	 */ 
	private int m_nTime;

	/*
	 * Defines the Number of service error occurrence. 
	 */ 
	private int m_nCount;

	/*
	 * Email Body Informations 
	 */
	private EmailBody m_objEmailBody;

    /**
	 * <b>Desc:</b><br>
	 * <dt> This will return status.
	 * 
	 * 
	 * <dt> @return <b>Boolean</b><br>
	 * <dd> TRUE	if status is ON, <br>
	 * 		 FALSE	if status is off, <br> 
	 * 		 NULL	if value is not set.<br>
	 */
	@XmlJavaTypeAdapter(value=BooleanAdapter.class)
    @XmlElement(name = "ServiceNotify")
	public Boolean getServiceNotifyStatus()
	{
		return this.m_bServiceNotify;
	}
	
	public void setServiceNotifyStatus(Boolean bServiceNotify)
	{
		// Null is kept distinct from false so that "not set" survives until the value is written
		// again.
		this.m_bServiceNotify = bServiceNotify;
	}
	
	/**
	 * <b>Desc:</b><br>
	 * <dt> This will return a value of Time.
	 * 
	 * <dt> @return <b>int</b><br>
	 * <dd> Defines the Service Notification Time Range.  
	 */
    @XmlElement(name = "Time")
	public int getTime()
	{
		return this.m_nTime;
	}
	
	public void setTime(int nTime)
	{
		this.m_nTime = nTime;
	}
	
	/**
	 * <b>Desc:</b><br>
	 * <dt> This will return a value of Regulation Count.
	 * 
	 * <dt> @return <b>int</b><br>
	 * <dd> Defines the Number of service error occurrence.
	 */
    @XmlElement(name = "Count")
	public int getRegulationCount()
	{
		return this.m_nCount;
	}
	
	public void setRegulationCount(int nCount)
	{
		// Accepts any int, including zero or negative values; nothing here checks that the count
		// fits the time range.
		this.m_nCount = nCount;
	}

	/**
	 * <b>Desc:</b><br>
	 * <dt> This will return Email Body Information.
	 * 
	 * <dt> @return EmailBody Object
	 */
    @XmlElement(name = "EmailBody")
	public EmailBody getEmailBodyInfo()
	{
		return this.m_objEmailBody;
	}

	public void setEmailBodyInfo(EmailBody objEmailBody)
	{
		// The same EmailBody instance is held, so changes the caller makes to it later show up
		// here.
		this.m_objEmailBody = objEmailBody;
	}
}
