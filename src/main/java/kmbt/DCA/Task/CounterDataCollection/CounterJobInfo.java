/*
 * Carries the state of one counter job through its collection and registration stages: the setup
 * settings, retry count, output TSV paths for the standard and KIP counters, the devices whose
 * counter data registered or failed, status flags and four stage timestamps. The two start dates
 * are write-once. The end dates and the registration start date are stamped with the current time
 * on their first read while unset, so the timestamps depend on the order of set and get calls. The
 * constructor gives non-null setup info, empty device lists and a fresh registration-status
 * object, with all flags false and all dates unset.
 */
package kmbt.DCA.Task.CounterDataCollection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;

/**
 * This class holds the information related to Counter job
 */
public class CounterJobInfo 
{
	private CounterJobSetupInfo 						m_objCounterJobInfo;
	/**
	 * Starts at 0; the class only stores it, so counting and limits are up to the caller.
	 */
	private int 										m_nRetryCount;
	private	String										m_sTSVFilePath;
	/**
	 * Holds the KIP counter TSV path separately from m_sTSVFilePath; both start null.
	 */
	private	String										m_sTSVFilePathKIP;
	/**
	 * Starts as an empty list, and the getter returns this same list, so callers may add devices
	 * to it directly.
	 */
	private List<CounterDataRegisterDeviceInfo> 		m_objCntRegistDevInfo;
	/**
	 * Also starts empty and is returned live, in the same way as the registered list.
	 */
	private List<CounterDataRegisterDeviceInfo> 		m_objCntRegistDevFailInfo;
	private boolean										m_bSetDCAJobStatus;
	private boolean										m_bDevJobDeleteStatus;
	/**
	 * Created in the constructor and returned as the same instance by getCntJobRegStatusInfo, so
	 * results are recorded by changing it in place.
	 */
	private CounterRegistInfo                           m_objCntJobRegStatusInfo;
	//Counter Collection Job(Counter Registration), Further it is divide into Counter Collection Job and Counter Registration Job.
	private Date                                        m_counterCollectJobStartDate;
	private Date                                        m_counterCollectJobEndDate;
	private Date                                        m_counterRegistJobStartDate;
	private Date                                        m_counterRegistJobEndDate;
	private CounterRegistInfo                           m_objCounterRegistInfo;
	private boolean										m_bKIPCounter;
	private boolean										m_bKMCounter;
	
	/**
	 * Set Counter Job Settings
	 * @param objCounterJobInfo object of CounterJobSetupInfo class
	 */
	public void setCounterJobInfo(CounterJobSetupInfo objCounterJobInfo)
	{
		this.m_objCounterJobInfo = objCounterJobInfo;
	}
	
	/**
	 * Get Counter Job Settings
	 * @return object of CounterJobSetupInfo class
	 */
	public CounterJobSetupInfo getCounterJobInfo()
	{
		return m_objCounterJobInfo;
	}
	
	/**
	 * Get retry count
	 * @return retry count
	 */
	public int getRetryCount()
	{
		return m_nRetryCount;
	}
	
	/**
	 * Set retry count
	 * @param nRetryCount retry count
	 */
	public void setRetryCount(int nRetryCount)
	{
		this.m_nRetryCount = nRetryCount;
	}
	
	/**
	 * Get path of TSV file in DCA
	 * @return path of TSV file
	 */
	public String getTSVFilePath()
	{
		return m_sTSVFilePath;
	}
	
	/**
	 * Set path of TSV file in DCA
	 * @param sTSVFilePath path of TSV file
	 */
	public void setTSVFilePath(String sTSVFilePath)
	{
		this.m_sTSVFilePath = sTSVFilePath;
	}
	
	/**
	 * Get path of TSV file(KIP Counter) in DCA
	 * @return path of TSV file
	 */
	public String getTSVFilePathKIP()
	{
		return m_sTSVFilePathKIP;
	}
	
	/**
	 * Set path of TSV file(KIP Counter) in DCA
	 * @param sTSVFilePath path of TSV file
	 */
	public void setTSVFilePathKIP(String sTSVFilePath)
	{
		this.m_sTSVFilePathKIP = sTSVFilePath;
	}
	
	/**
	 * Get the list of devices from registration of counter data ON DCA
	 * @return list of device information object
	 */
	public List<CounterDataRegisterDeviceInfo> getRegistDeviceInfoList()
	{
		return this.m_objCntRegistDevInfo;
	}
	
	/**
	 * Set the list of devices from registration of counter data ON DCA
	 * @param  lstRegistDeviceInfo list of device information object 
	 */
	public void setRegistDeviceInfoList(List<CounterDataRegisterDeviceInfo> lstRegistDeviceInfo)
	{
		this.m_objCntRegistDevInfo = lstRegistDeviceInfo;
	}
	
	/**
	 * Get the list of devices where registration of counter data FAILED on DCA
	 * @return list of device information object
	 */
	public List<CounterDataRegisterDeviceInfo> getRegistDeviceFailInfoList()
	{
		return this.m_objCntRegistDevFailInfo;
	}
	
	/**
	 * Set the list of devices where registration of counter data FAILED on DCA
	 * @param  lstRegistDeviceFailInfo list of device information object 
	 */
	public void setRegistDeviceFailInfoList(List<CounterDataRegisterDeviceInfo> lstRegistDeviceFailInfo)
	{
		this.m_objCntRegistDevFailInfo = lstRegistDeviceFailInfo;
	}
	
	/**
	 * get the flag does job status is set to WebService successfully or not.
	 * @return boolean value indicates the job status is set or not
	 */
	public boolean getSetDCAJobStatus()
	{
		return this.m_bSetDCAJobStatus;
	}
	
	/**
	 * set the flag does job status is set to WebService successfully or not.
	 * @param bSetDCAJobStatus value indicates the job status is set or not
	 */
	public void setSetDCAJobStatus(boolean bSetDCAJobStatus)
	{
		this.m_bSetDCAJobStatus = bSetDCAJobStatus;
	}
	
	/**
	 * get the delete status flag of the device job.
	 * @return boolean value of the device job delete status
	 */
	public boolean getDevJobDleteStatus()
	{
		return this.m_bDevJobDeleteStatus;
	}
	
	/**
	 * set the delete status flag of the device job.
	 * @param bDevJobDeleteStatus value of the device job delete status
	 */
	public void setDevJobDleteStatus(boolean bDevJobDeleteStatus)
	{
		this.m_bDevJobDeleteStatus = bDevJobDeleteStatus;
	}
	
	public boolean getKMCounterFlag()
	{
		return this.m_bKMCounter;
	}
	
	public void setKMCounterFlag(boolean bKMCounterFlag)
	{
		this.m_bKMCounter = bKMCounterFlag;
	}
	
	public boolean getKIPCounterFlag()
	{
		return this.m_bKIPCounter;
	}
	
	public void setKIPCounterFlag(boolean bKIPCounterFlag)
	{
		this.m_bKIPCounter = bKIPCounterFlag;
	}
	
	/**
	 * Get Start date of CounterCollectJob
	 * @return start date, or null if not set
	 */
	public Date getCounterCollectJobStartDate()
	{
		return m_counterCollectJobStartDate;
	}

	/**
	 * Set Start date of CounterCollectJob
	 * @param dtStartDate start date
	 */
	public void setCounterCollectJobStartDate(Date dtStartDate)
	{
		//  Job Start Date should set one time
		if(null == this.m_counterCollectJobStartDate)
		{
			// Only the first non-null date sticks, so set(t1) then set(t2) keeps t1; a null
			// argument leaves the field unset, and a later call can still fill it.
			this.m_counterCollectJobStartDate = dtStartDate;
		}
		
	}
	
	/**
	 * Get End date of CounterCollectJob
	 * @return end date
	 */
	public Date getCounterCollectJobEndDate()
	{
		//if End date is set to null , Here initially is should be set to current date
		if(null == this.m_counterCollectJobEndDate)
		{
			// The first read of an unset end date stamps the current time and keeps it, so later
			// reads return the same Date until setCounterCollectJobEndDate replaces it; setting
			// null makes the next read stamp a new time.
			this.m_counterCollectJobEndDate = new Date();
		}
		return m_counterCollectJobEndDate;
	}
	
	/**
	 * Set End date of CounterCollectJob
	 * @param dtEndDate end date
	 */
	public void setCounterCollectJobEndDate(Date dtEndDate)
	{
		this.m_counterCollectJobEndDate = dtEndDate;
	}
	
	/**
	 * Get Start date of CounterRegistJob
	 * @return start date
	 */
	public Date getCounterRegistJobStartDate()
	{
		//if Start date is set to null , Here initially is should be set to current date
		if(null == this.m_counterRegistJobStartDate)
		{
			// Reading before any set fixes the start at the read time, after which
			// setCounterRegistJobStartDate has no effect; set the start before the first read for
			// it to take.
			this.m_counterRegistJobStartDate = new Date();
		}
		return m_counterRegistJobStartDate;
	}
	
	/**
	 * Set Start date of CounterRegistJob
	 * @param dtStartDate start date
	 */
	public void setCounterRegistJobStartDate(Date dtStartDate)
	{
		//Counter Regist Job Start Date should set to one time
		if(null == this.m_counterRegistJobStartDate)
		{
			this.m_counterRegistJobStartDate = dtStartDate;
		}
	}
	
	/**
	 * Get End date of CounterRegistJob
	 * @return end date
	 */
	public Date getCounterRegistJobEndDate()
	{
		//if End date is set to null , Here initially is should be set to current date
		if(null == this.m_counterRegistJobEndDate)
		{
			// Uses the same lazy stamping as the collection end date: the first read while null
			// records the current time.
			this.m_counterRegistJobEndDate = new Date();
		}
		return m_counterRegistJobEndDate;
	}
	
	/**
	 * Set End date of CounterRegistJob
	 * @param dtEndDate end date
	 */
	public void setCounterRegistJobEndDate(Date dtEndDate)
	{
		// Passing null re-arms the lazy stamp in getCounterRegistJobEndDate.
		this.m_counterRegistJobEndDate = dtEndDate;
	}
	
	public CounterRegistInfo getCounterRegistInfo()
	{
		return this.m_objCounterRegistInfo;
	}
	
	public CounterRegistInfo getCntJobRegStatusInfo()
	{
		return this.m_objCntJobRegStatusInfo;
	}

	public CounterJobInfo()
	{
		m_objCounterJobInfo 			= new CounterJobSetupInfo();
		m_objCntRegistDevInfo   		= new ArrayList<CounterDataRegisterDeviceInfo>();
		m_objCntRegistDevFailInfo 		= new ArrayList<CounterDataRegisterDeviceInfo>();
		// Flags and dates are set explicitly to their defaults; the retry count and TSV paths keep
		// the field defaults of 0 and null.
		m_bSetDCAJobStatus  			= false;
		m_bDevJobDeleteStatus  			= false;
		m_bKIPCounter					= false;
		m_bKMCounter					= false;
		m_counterCollectJobStartDate 	= null;
		m_counterCollectJobEndDate 		= null;
		m_counterRegistJobStartDate 	= null;
		m_counterRegistJobEndDate 		= null;
		m_objCounterRegistInfo 			= new CounterRegistInfo();
		m_objCntJobRegStatusInfo        = new CounterRegistInfo();   
	}
}
