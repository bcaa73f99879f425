/*
 * Holds one counter job's settings as a JAXB bean whose XML is read and written through its getter
 * and setter pairs. Enums, lists and Date values live in plain fields. The three Date fields are
 * hidden from XML and reach it only through string properties that convert on every access. On
 * unmarshal, the string setters parse text into the Date fields; on marshal, the string getters
 * format those fields, so the Date setters and the XML stay in step without extra calls.
 */
package kmbt.DCA.File.CounterJobSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * With property access, elements come out in propOrder order under each getter's XmlElement name.
 * propOrder names Java properties, not XML names, so renaming a getter must be mirrored there.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"jobID", "jobType", "periodicType", "deviceType", "deviceID", "jobSchedule", "date", "week", "formattedTime",
					"status", "result", "formattedDoneDate", "formattedReservedDate"})
public class CounterJobSetupInfo {
	private String				m_sJobID = "";
	private EnCntrJobType		m_enJobType = EnCntrJobType.None;
	private EnCntrJobPeriodicType	m_enPeriodicType = EnCntrJobPeriodicType.None;
	private EnCntrJobDevType	m_enDeviceType = EnCntrJobDevType.None;
	private String				m_sDeviceID = "";
	private EnCntrJobScheduleType	m_enJobSchedule = EnCntrJobScheduleType.None;
	// Null by default, which JAXB writes as no Date elements at all; each list entry becomes its
	// own repeated Date element.
	private List<Short>			m_lstDate = null;
	private List<EnCntrJobScheduleDay>	m_lstenWeek = null;
	private Date				m_dtTime = null;
	private EnCntrJobStatus		m_enStatus = EnCntrJobStatus.None;
	private EnCntrJobResult		m_enResult = EnCntrJobResult.Unknown;
	private Date				m_dtDoneDate = null;
	private Date				m_dtReservedDate = null;

	// Shared by parse and format of both full timestamps, and set to UTC before each use.
	// SimpleDateFormat is not synchronized, so one object must not be converted on several threads
	// at once.
	private SimpleDateFormat	dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"); 
	private String				m_sDoneDate;
	private String				m_sReservedDate;
	// Has no time zone set, so clock times use the JVM default zone, unlike the UTC timestamps;
	// only hour and minute survive a round trip.
	private SimpleDateFormat	dateFormatTime = new SimpleDateFormat("HH:mm"); 
	private String				m_sTime;
	
	// Re-assigns the same defaults as the field initializers, so a changed default must be made in
	// both places.
	public CounterJobSetupInfo(){
		m_sJobID = "";
		m_enJobType = EnCntrJobType.None;
		m_enPeriodicType = EnCntrJobPeriodicType.None;
		m_enDeviceType = EnCntrJobDevType.None;
		m_sDeviceID = "";
		m_enJobSchedule = EnCntrJobScheduleType.None;
		m_lstDate = null;
		m_lstenWeek = null;
		m_dtTime = null;
		m_enStatus = EnCntrJobStatus.None;
		m_enResult = EnCntrJobResult.Unknown;
		m_dtDoneDate = null;
		m_dtReservedDate = null;
	}

	@XmlElement(name = "JobID")
	public String getJobID() {return m_sJobID;}
	public void setJobID(String sJobID) {this.m_sJobID = sJobID;}
	@XmlElement(name = "JobType")
	public EnCntrJobType getJobType() {return m_enJobType;}
	public void setJobType(EnCntrJobType enJobType) {this.m_enJobType = enJobType;}
	@XmlElement(name = "PeriodicType")
	public EnCntrJobPeriodicType getPeriodicType() {return m_enPeriodicType;}
	public void setPeriodicType(EnCntrJobPeriodicType enPeriodicType) {this.m_enPeriodicType = enPeriodicType;}
	@XmlElement(name = "DevType")
	public EnCntrJobDevType getDeviceType() {return m_enDeviceType;}
	public void setDeviceType(EnCntrJobDevType enDeviceType) {this.m_enDeviceType = enDeviceType;}
	@XmlElement(name = "DeviceID")
	public String getDeviceID() {return m_sDeviceID;}
	public void setDeviceID(String sDeviceID) {this.m_sDeviceID = sDeviceID;}
	@XmlElement(name = "JobSchedule")
	public EnCntrJobScheduleType getJobSchedule() {return m_enJobSchedule;}
	public void setJobSchedule(EnCntrJobScheduleType enJobSchedule) {this.m_enJobSchedule = enJobSchedule;}
	@XmlElement(name = "Date")
	public List<Short> getDate() {return m_lstDate;}
	public void setDate(List<Short> lstDate) {this.m_lstDate = lstDate;}
	@XmlElement(name = "Week")
	public List<EnCntrJobScheduleDay> getWeek() {return m_lstenWeek;}
	public void setWeek(List<EnCntrJobScheduleDay> lstWeek) {this.m_lstenWeek = lstWeek;}
	@XmlTransient
	public Date getTime() {return m_dtTime;}
	public void setTime(Date dtTime) {this.m_dtTime = dtTime;}
	@XmlElement(name = "Status")
	public EnCntrJobStatus getStatus() {return m_enStatus;}
	public void setStatus(EnCntrJobStatus enStatus) {this.m_enStatus = enStatus;}
	@XmlElement(name = "Result")
	public EnCntrJobResult getResult() {return m_enResult;}
	public void setResult(EnCntrJobResult enResult) {this.m_enResult = enResult;}
	@XmlTransient
	public Date getDoneDate() {return m_dtDoneDate;}
	public void setDoneDate(Date dtDoneDate) {this.m_dtDoneDate = dtDoneDate;}
	@XmlTransient
	public Date getReservedDate() {return m_dtReservedDate;}
	public void setReservedDate(Date dtReservedDate) {this.m_dtReservedDate = dtReservedDate;}
	@XmlElement(name = "DoneDate")
	public String getFormattedDoneDate() {
		m_sDoneDate = convertDateToString(m_dtDoneDate);
		return m_sDoneDate;
	}
	public void setFormattedDoneDate(String sDoneDate) {
		this.m_sDoneDate = sDoneDate;
		m_dtDoneDate = convertStringToDate(sDoneDate);
	}
	@XmlElement(name = "ReservedDate")
	public String getFormattedReservedDate() {
		m_sReservedDate = convertDateToString(m_dtReservedDate);
		return m_sReservedDate;
	}
	public void setFormattedReservedDate(String sReservedDate) {
		this.m_sReservedDate = sReservedDate;
		m_dtReservedDate = convertStringToDate(m_sReservedDate);
	}
	@XmlElement(name = "Time")
	public String getFormattedTime() {
		m_sTime = convertTimeToString(m_dtTime);
		return m_sTime;
	}
	public void setFormattedTime(String sTime) {
		this.m_sTime = sTime;
		// Parsing is lenient by default, so "25:00" is accepted as 01:00 the next day and is
		// written back as "01:00".
		m_dtTime = convertStringToTime(sTime);
	}
	
	// Catches every exception, so null, empty or malformed text yields a null Date instead of an
	// error.
	private Date convertStringToDate(String sDate){
		Date	dt = null;
		try {
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			dt = dateFormat.parse(sDate);
			return dt;
		}
		catch (Exception e) {
			dt = null;
		}
		return dt;
	}

	private String convertDateToString(Date dtDate){
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Null becomes an empty string, which convertStringToDate turns back into null, so an
		// absent date round-trips.
		if(dtDate == null){
			return "";
		}
		return dateFormat.format(dtDate);

	}
	private Date convertStringToTime(String sTime){
		Date	dt = null;
		try {
			dt = dateFormatTime.parse(sTime);
			return dt;
		}
		catch (Exception e) {
			dt = null;
		}
		return dt;
	}

	private String convertTimeToString(Date dtTime){
		if(dtTime == null){
			return "";
		}
		return dateFormatTime.format(dtTime);

	}
}
