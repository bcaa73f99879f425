/*
 * One entry of the operation history: what happened, its result and error code, start and end
 * times, and the command and job that caused it. It can also carry a counter job and a list of
 * devices. The Date fields are kept in memory and out of XML. The StartTime and EndTime elements
 * are strings formatted from them on output and parsed into them on input, always as "yyyy/MM/dd
 * HH:mm:ss" in UTC. Elements follow the propOrder sequence, and null nested objects are left out.
 */
package kmbt.DCA.File.OperationHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** 
 * Operation History 동작 정보를 관리하는 클래스
 * 
 * XML 파싱이 간편하도록 속성기반으로 접근하도록 한다.
 * 
 * XmlAccessorType(XmlAccessType.PROPERTY) : 자동으로 속성기반 접근이 되도록 한다.
 * 
 * XmlType(propOrder = ...) : XML 에서의 Element 순서를 정한다.
 *                  
 * XmlTransient : XmlType 의 순서에 명시가 안 되어 있는 것들인 경우, JAXB 에서 바인딩하지 않도록 한다.
 * 
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"ID", "content", "operResult", "errorCode", "formattedStartTime", "formattedEndTime", "command", "jobID", "additionalInfo",
                 "relJobID", "relDevID", "cntrJobInfo", "deviceList" })
public class OperationInfo {
	
	private int m_nID;					// ID
	private EnHistContent m_enContent;	// Content
	private EnResult m_enOperResult;	// 동작 결과
	private int m_nErrorCode;			// 에러 코드
	private Date m_dtStartTime;			// 동작 시작 시간
	private Date m_dtEndTime;			// 동작 종료 시간
	private EnCSRCCommand m_enCommand;	// 명령어 (Operation 동작 원인)
	private String m_sJobID;			// Job 식별 ID
	private String m_sAdditionalInfo;	// 에러 코드와 관련된 부가 정보
	private String m_sRelJobID;			// 작업이 발생된 원인 작업(JobID)
	private String m_sRelDevID;			// 관련 장치 ID
	private CounterJobInformation m_objCntrJobInfo;		// Counter Job 정보
	private DeviceList m_objDeviceList;	// 장치 목록
	
	// Mirrors the last formatted or parsed start time. getFormattedStartTime overwrites it from
	// the Date, so the raw string passed to the setter is not what comes back.
	private String m_sStartTime;
	private String m_sEndTime;
	
	
	public OperationInfo() {
		
		m_nID = -1;
		m_enContent = EnHistContent.None;	// Content
		// The result starts null rather than EnResult.None, so an unset record writes no Result
		// element at all. Content and Command start as None and write empty elements.
		m_enOperResult = null;
		m_nErrorCode = 0;
		m_dtStartTime = null;
		m_dtEndTime = null;
		m_enCommand = EnCSRCCommand.None;
		m_sJobID = "";
		m_sAdditionalInfo = "";
		m_sRelJobID = "";
		m_sRelDevID = "";
		// The counter job and device list start null, so a record without them writes neither
		// CntrJobInfo nor DevList. Callers must create them before filling them.
		m_objCntrJobInfo = null;		// Counter Job 정보
		m_objDeviceList = null;
	}
	
	@XmlElement(name = "ID")
	public int getID() {
		
		return m_nID;
	}
	public void setID(int nID) {
		
		m_nID = nID;
	}
	
	@XmlElement(name = "Content")
	public EnHistContent getContent() {
		
		return m_enContent;
	}
	public void setContent(EnHistContent enContent) {
		
		m_enContent = enContent;
	}

	@XmlElement(name = "Result")
	public EnResult getOperResult() {
		
		return m_enOperResult;
	}
	public void setOperResult(EnResult enOperResult) {
		
		m_enOperResult = enOperResult;
	}

	@XmlElement(name = "ErrCode")
	public int getErrorCode() {
		
		return m_nErrorCode;
	}
	public void setErrorCode(int nErrorCode) {
		
		m_nErrorCode = nErrorCode;
	}
	
	@XmlTransient
	public Date getStartTime() {
		
		return m_dtStartTime;
	}
	public void setStartTime(Date dtStartTime) {
		
		m_dtStartTime = dtStartTime;
	}
	

	@XmlTransient
	public Date getEndTime() {
		
		return m_dtEndTime;
	}
	public void setEndTime(Date dtEndTime) {
		
		m_dtEndTime = dtEndTime;
	}
	
	@XmlElement(name = "Command")
	public EnCSRCCommand getCommand() {
		
		return m_enCommand;
	}
	public void setCommand(EnCSRCCommand enCommand) {
		
		m_enCommand = enCommand;
	}
	
	@XmlElement(name = "JobID")
	public String getJobID() {
		
		return m_sJobID;
	}
	public void setJobID(String sJobID) {
		
		m_sJobID = sJobID;
	}
	
	@XmlElement(name = "AdditionalInfo")
	public String getAdditionalInfo() {
		
		return m_sAdditionalInfo;
	}
	public void setAdditionalInfo(String sAdditionalInfo) {
		
		m_sAdditionalInfo = sAdditionalInfo;
	}

	@XmlElement(name = "RelJobID")
	public String getRelJobID() {
		
		return m_sRelJobID;
	}
	public void setRelJobID(String sRelJobID) {
		
		m_sRelJobID = sRelJobID;
	}
	
	@XmlElement(name = "RelDevID")
	public String getRelDevID() {
		
		return m_sRelDevID;
	}
	public void setRelDevID(String sRelDevID) {
		
		m_sRelDevID = sRelDevID;
	}
	
	@XmlElement(name = "CntrJobInfo")
	public CounterJobInformation  getCntrJobInfo() {

		return m_objCntrJobInfo;
	}
	public void setCntrJobInfo(CounterJobInformation objCntrJobInfo) {

		m_objCntrJobInfo = objCntrJobInfo;
	}
	
	@XmlElement(name = "DevList")
	public DeviceList getDeviceList() {
		
		return m_objDeviceList;
	}
	public void setDeviceList(DeviceList objDeviceList) {
		
		m_objDeviceList = objDeviceList;
	}

	@XmlElement(name = "StartTime")
	public String getFormattedStartTime() {
		
		m_sStartTime = convertDateToString(m_dtStartTime);
		
		return m_sStartTime;
	}
	public void setFormattedStartTime(String sTime) {
		
		m_sStartTime = sTime;
		// A null or unparsable string leaves the start time null, so it is written back as an
		// empty StartTime.
		m_dtStartTime = convertStringToDate(sTime);
	}
	
	@XmlElement(name = "EndTime")
	public String getFormattedEndTime() {
	
		m_sEndTime = convertDateToString(m_dtEndTime);
		
		return m_sEndTime;
	}
	public void setFormattedEndTime(String sTime) {
		
		m_sEndTime = sTime;
		m_dtEndTime = convertStringToDate(sTime);
	}
	
	private Date convertStringToDate(String sDate) {
		
		// Creates a new formatter on each call, fixed to UTC, so a time written on one machine
		// reads back as the same instant on another whatever its local zone. Parsing is lenient,
		// so an hour of 25 rolls into the next day.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date dt = null;
		
		try {
			
			dt = dateFormat.parse(sDate);
		} catch (Exception e) {

			dt = null;
		}
		
		return dt;
	}
	
	private String convertDateToString(Date dtDate) {
		
		// Uses the same pattern and zone as parsing, so format and then parse round-trips to the
		// second, and milliseconds are dropped.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		// A null Date gives an empty string, so the StartTime or EndTime element is written empty
		// rather than left out.
		if(dtDate == null) {
			
			return "";
		}
		
		return dateFormat.format(dtDate);
	}
}
