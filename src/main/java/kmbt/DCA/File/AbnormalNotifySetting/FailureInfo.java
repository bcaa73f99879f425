/*
 * JAXB-bound wrapper for one failure timestamp, stored as the FailureTime child of a FailureInfo
 * element.
 */
package kmbt.DCA.File.AbnormalNotifySetting;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.Date;

import kmbt.DCA.File.XmlAdapters.UTCDateTimeAdapter;

/****************************************************************
* Name		: FailureInfo
* Description	: list of failure time 
* 
***************************************************************/
public class FailureInfo {
	
	private Date m_dtFailureTime;
	
	/**
	 * The date is converted through UTCDateTimeAdapter on both read and write, and a null time
	 * leaves the FailureTime element out.
	 */
	@XmlJavaTypeAdapter(UTCDateTimeAdapter.class)
	@XmlElement(name="FailureTime")
	public Date getFailureTime() {
		return m_dtFailureTime;
	}
	public void setFailureTime(Date dtFailureTime) {
		this.m_dtFailureTime= dtFailureTime;
	}
}
