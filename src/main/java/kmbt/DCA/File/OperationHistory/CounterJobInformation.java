/*
 * Holds one counter job's schedule inside an operation record and binds it to XML through its
 * getters: job type, repeated Date and Week elements, and the run time as an "HH:mm" string. The
 * Date value is kept in memory and left out of XML. The Time element is formatted from it on
 * output and parsed back into it on input.
 */
package kmbt.DCA.File.OperationHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleDay;

/** 
 * Operation History 에서 사용하는 Counter Job 정보 클래스
 * XmlType 지정을 통해 XML 의 Element 순서를 정한다.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = { "jobType", "date", "week", "formattedTime" })
public class CounterJobInformation {

	private EnJobType m_enJobType;		// JobType
	private List<Short> m_lstDate;	//리스트에 추가 <작업일 설정인 경우>
	private List<EnCntrJobScheduleDay> m_lstenWeek;	//리스트에 추가 <동일한 주 설정인 경우>
	// Holds the time of day. getFormattedTime rebuilds its string from this field on every call,
	// so m_sTime only mirrors it.
	private Date m_dtTime;
    // Uses the default time zone and only hour and minute, so a parsed Date falls on the first day
    // of 1970. Each instance has its own formatter.
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
	private String m_sTime;
	
	public CounterJobInformation() {
		
		m_enJobType = EnJobType.None;
		m_lstDate = null;	//리스트에 추가 <작업일 설정인 경우>
		m_lstenWeek = null;	//리스트에 추가 <동일한 주 설정인 경우>
		m_dtTime = null;
	}
	

	@XmlElement(name = "JobType")
	public EnJobType getJobType() {
		
		return m_enJobType;
	}
	public void setJobType(EnJobType enJobType) {
		
		m_enJobType = enJobType;
	}
	
	@XmlElement(name = "Date")
	public List<Short> getDate() {
		
		return m_lstDate;
	}
	public void setDate(List<Short> lstDate) {
		
		m_lstDate = lstDate;
	}
	
	@XmlElement(name = "Week")
	public List<EnCntrJobScheduleDay> getWeek() {
		
		return m_lstenWeek;
	}
	public void setWeek(List<EnCntrJobScheduleDay> lstenWeek) {
		
		m_lstenWeek = lstenWeek;
	}
	
	@XmlTransient
	public Date getTime() {
		
		return m_dtTime;
	}
	public void setTime(Date dtTime) {
		
		m_dtTime = dtTime;
	}
	
	@XmlElement(name = "Time")
	public String getFormattedTime() {
		
		m_sTime = convertDateToString(m_dtTime);
		
		return m_sTime;
	}
	public void setFormattedTime(String sTime) {
		
		m_sTime = sTime;
		// A null or unparsable string leaves the Date null, and it is then written back as an
		// empty Time. Parsing is lenient, so "9:5" is accepted and written back as "09:05".
		m_dtTime = convertStringToDate(sTime);
	}
	
	private Date convertStringToDate(String sDate) {
		
		Date dt = null;
		
		try {
			
			dt = dateFormat.parse(sDate);
		} catch (Exception e) {

			dt = null;
		}
		
		return dt;
	}
	
	private String convertDateToString(Date dtDate) {
		
		if(dtDate == null) {
			
			return "";
		}
		
		return dateFormat.format(dtDate);
	}
}
