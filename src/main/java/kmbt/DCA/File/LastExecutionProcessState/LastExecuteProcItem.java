/*
 * One process's last-execution record: process type, run status, time of the last run and its
 * result. The time is held as a Date for code, but it reaches XML only as the LastExecutionTime
 * string. The getter formats that string from the Date and the setter parses it back, both in UTC
 * with the pattern yyyy/MM/dd HH:mm:ss. A new item starts as DeviceSearching, Stopping, no time
 * and result None.
 */
package kmbt.DCA.File.LastExecutionProcessState;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"processID","status","lastExecutionTime", "result"})
public class LastExecuteProcItem 
{
//====================================================================
//Variable 
//====================================================================
	private EnProcessType m_enProcessType = EnProcessType.DeviceSearching;
	private EnLastProcExecStatus m_enProcExeStatus = EnLastProcExecStatus.Stopping;
	private Date m_dtLastExecutionTime =  null; 
    private EnLastProcExecRes m_enProcExeRes = EnLastProcExecRes.None; 
    
	// Holds the last string produced or received; the getter rewrites it from the Date on every
	// call, so it is only a cache.
	private String m_sLastExecutinDate;

//====================================================================
//Properties  
//====================================================================
    @XmlElement(name = "ProcessID")
    public EnProcessType getProcessID(){
		return m_enProcessType; 
	}

	public void setProcessID(EnProcessType enProcessType){
		m_enProcessType = enProcessType; 
	}	
	
	@XmlElement(name = "Status")
	public EnLastProcExecStatus getStatus(){	
		return m_enProcExeStatus; 
	}

	public void setStatus(EnLastProcExecStatus enStatus){	
		m_enProcExeStatus = enStatus; 
	}	
    
    // Kept out of XML so the instant is not written twice; it is serialized only through
    // getLastExecutionTime, which writes an empty string when no time is set.
    @XmlTransient
    public Date getExecutionTime(){
		return m_dtLastExecutionTime; 
	}

	public void setExecutionTime(Date dtLastExecutionDate){
		m_dtLastExecutionTime = dtLastExecutionDate; 
	}
	
	@XmlElement(name = "Result")
	public EnLastProcExecRes getResult(){	
		return m_enProcExeRes; 
	}

	public void setResult(EnLastProcExecRes enProcExeRes){	
		m_enProcExeRes = enProcExeRes; 
	}	
	
 	@XmlElement(name = "LastExecutionTime")
	public String getLastExecutionTime() {
		m_sLastExecutinDate = convertDateToString(m_dtLastExecutionTime);
		return m_sLastExecutinDate;
	}

	// Text that does not match the pattern, or null, leaves the Date null, so the next getter call
	// returns an empty string rather than the text given here.
	public void setLastExecutionTime(String sTime) {
		m_sLastExecutinDate = sTime;
		m_dtLastExecutionTime = convertStringToDate(sTime);
	}

	private Date convertStringToDate(String sDate) {
		// A new formatter per call keeps SimpleDateFormat's mutable state out of reach of other
		// threads; fixing UTC makes the text independent of the machine's time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date dt = null;
		try {
			dt = dateFormat.parse(sDate);
			return dt;
		} catch (Exception e) {
			dt = null;
			return dt;
		}
	}

	private String convertDateToString(Date dtDate) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		if (dtDate == null)
			return "";

		return dateFormat.format(dtDate);
	}
}
