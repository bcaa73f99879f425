/*
 * JAXB-bound record of three timestamps: the start and end of an interval and when a notification
 * was last sent. With PROPERTY access JAXB goes through the getters and setters, and propOrder
 * fixes the element order as StartTime, EndTime, LastNotifiedTime.
 */
package kmbt.DCA.File.AbnormalNotifySetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.Date;

import kmbt.DCA.File.XmlAdapters.UTCDateTimeAdapter;

/******************************************************************************************
* Name		: AbnormalNotifyInterval
* Description	: [for mail notification in case of abnormal] 
*******************************************************************************************/

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"startTime","endTime","lastNotifiedTime"})
public class AbnormalNotifyInterval
{
	// All three dates start null, and JAXB leaves out the element for any property that is still
	// null when marshalling.
	private Date  m_dtStartTime;
	private Date  m_dtEndTime;
	private Date  m_dtLastNotifiedTime;
	
	// Each date passes through UTCDateTimeAdapter in both directions, so the adapter, not JAXB's
	// default, decides the text form.
	@XmlJavaTypeAdapter(UTCDateTimeAdapter.class)
	@XmlElement(name="StartTime")
	public Date getStartTime() {
		return m_dtStartTime;
	}
	public void setStartTime(Date dtStartTimeInterval) {
		this.m_dtStartTime = dtStartTimeInterval;
	}
	
	@XmlJavaTypeAdapter(UTCDateTimeAdapter.class)
	@XmlElement(name="EndTime")
	public Date getEndTime() {
		return m_dtEndTime;
	}
	public void setEndTime(Date  dtEndTimeInterval) {
		this.m_dtEndTime = dtEndTimeInterval;
	}
	
	@XmlJavaTypeAdapter(UTCDateTimeAdapter.class)
	@XmlElement(name="LastNotifiedTime")
	public Date getLastNotifiedTime() {
		return m_dtLastNotifiedTime;
	}
	public void setLastNotifiedTime(Date dtLastMailnotifyTime) {
		this.m_dtLastNotifiedTime = dtLastMailnotifyTime;
	}
	
}
