/*
 * Supports the handling of jobs received from the CSRC server. It builds one operation history
 * record and one job status record per job, pulls the forcibly flag, the ID string or the core job
 * out of a job's choice object, turns a core job into a counter job setup, and writes history
 * records to the SQLite operation history store. Methods signal failure with a null or false
 * return and leave the cause in one shared ErrorInfo field read through getErrorInfo.
 * initOpHistAndStatus leaves most history records without a result, and setOpHistErrrorCode treats
 * such records as failed.
 */
package kmbt.DCA.Task.CSRCCommMng;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCACoreJob;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCAJobInfo;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCAJobInfoChoice_type0;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCAJobStatus;
import kmbt.DCA.CSRCWebIF.ServiceStub.EDCADeviceJobTargetType;
import kmbt.DCA.CSRCWebIF.ServiceStub.EJobEvent;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleDay;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import kmbt.DCA.Utility.ScheduleHelper;

/**
 * Helper class for CSRC Communication Manager - contain different helper functions of CSRC commands manger functionalities.
 * 
 */
class CSRCCommHelper
{
    // Operation history job decorator for log parsing.
    public static final String OPR_HIST_JOBID    = "TargetJobID: ";
    
    // DCA device decorator for log parsing.
    public static final String OPR_HIST_DEVID    = "TargetDeviceID: ";

    // Error code object of CSRC Communication manager. 
    private ErrorInfo  m_objErrorInfo = null;
    
    /**
     * Method for get the function return error code.
     * @return Error code of the failure scenario. 
     */
    public ErrorInfo getErrorInfo()
    {
        // Returns the last recorded failure. Successful calls never clear it, so read it right
        // after the call that failed, because a later failure overwrites it.
        return m_objErrorInfo;
    }
    
    /**
     * Default constructor of CSRCCommHelper.
     */
    public CSRCCommHelper()
    {
        
    }

    /**
     * Method for update initial status and operation history for received jobs.
     * @param  lstJobInfo - Contain list of received DCA jobs from CSRC server, supposed not to be null, if it is null
     *         then operation will be failed with "Invalid list of job information".
     * @param  enCSRCCmd - Command ID
     * @param  nReturnCode - Return code against the processed command.
     * @param  lstOprInfo - Contain list of corresponding operation information.
     * @param  lstJobStatus - Contain list of corresponding job status information.
     * @return true -  if the initialization operation success, false otherwise.
     */
    @SuppressWarnings("rawtypes")
    public boolean initOpHistAndStatus(List<ServiceStub.CDCAJobInfo> lstJobInfo, 
                                             kmbt.DCA.File.OperationHistory.EnCSRCCommand enCSRCCmd, int nReturnCode,  
                                             List<OperationInfo> lstOprInfo, List<ServiceStub.CDCAJobStatus>  lstJobStatus)
    {
        OperationInfo objTmpOprInfo = null;
        CDCAJobStatus objTempStatus = null;
        CDCAJobInfo objTempJob = null;
        String sJobID = null;
        
        try 
        {   
            // An empty job list is rejected the same way as a null one, with code 17551. The two
            // output lists must exist but need not be empty.
            if(null == lstJobInfo || lstJobInfo.size() <= 0)
            {
                m_objErrorInfo = new ErrorInfo(17551, "initOpHistAndStatus(): Invalid list of job information.");
                return false;
            }
            
            if (null == lstOprInfo)
            {
                m_objErrorInfo = new ErrorInfo(17552, "initOpHistAndStatus(): Invalid reference of list of Operation information.");
                return false;
            }
            
            if (null == lstJobStatus)
            {
                m_objErrorInfo = new ErrorInfo(17553, "initOpHistAndStatus(): Invalid reference of list of job status.");
                return false;
            }
            
            // Each job adds exactly one history entry and one status entry. Entries are appended,
            // so their positions match lstJobInfo only when both output lists start empty.
            for (int nLoop = 0; nLoop < lstJobInfo.size(); nLoop++)
            {
                objTempJob = lstJobInfo.get(nLoop);
                sJobID = objTempJob.getJobID();
                
                // Intialize operation info object. 
                objTmpOprInfo = new OperationInfo();
                // Every entry is recorded as a CSRC job run under the caller's command, whatever
                // the job's later outcome.
                objTmpOprInfo.setContent(EnHistContent.CSRCJobRun);
                objTmpOprInfo.setCommand(enCSRCCmd);
                objTmpOprInfo.setJobID(sJobID);

                // Only a job without an ID is marked failed here, with the caller's return code.
                // Jobs that have an ID keep a null result, which setOpHistErrrorCode later turns
                // into Fail.
                if (null == sJobID || sJobID.isEmpty())
                {
                    objTmpOprInfo.setErrorCode(nReturnCode);
                    objTmpOprInfo.setOperResult(EnResult.Fail);
                }   
                
                // Add operation info object in list.
                lstOprInfo.add(objTmpOprInfo);
                
                // Initialize job status and add the object of same in status list.
                objTempStatus = new CDCAJobStatus();
                // Every status starts as Fail, including for valid jobs, so a job is reported as
                // failed unless its event is changed afterwards.
                objTempStatus.setEvent(EJobEvent.Fail);
                objTempStatus.setJobID(sJobID);
                lstJobStatus.add(objTempStatus);
            }
            return true;
        }
        catch (IndexOutOfBoundsException e)
        {   
            // Each exception type maps to its own code, 17554 through 17559, and all of them fall
            // through to return false. Entries added before the exception stay in the output
            // lists.
            m_objErrorInfo = new ErrorInfo(17554, e);
        }
        catch (UnsupportedOperationException e)
        {
            m_objErrorInfo = new ErrorInfo(17555, e);
        }
        catch (ClassCastException e)
        {
            m_objErrorInfo = new ErrorInfo(17556, e);
        }
        catch (NullPointerException e)
        {
            m_objErrorInfo = new ErrorInfo(17557, e);
        }
        catch (IllegalArgumentException e)
        {
            m_objErrorInfo = new ErrorInfo(17558, e);
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(17559, e);
        }

        return false;
    }
     
    /**
     * Wrapper method for write operation history upon CSRC job execution.
     * @param  lstOprInfo - Contain list of operation informations, corresponding resulted jobs.
     * @param  lstIgnoreJobs - job id of jobs, those failure/success info should be excluded 
     *                         from operation history.
     */
    @SuppressWarnings("javadoc")
    public void writeOperationHistory(List<OperationInfo> lstOprInfo, 
                                      List<String> lstIgnoreJobs)
    {
        SQLite_OperationHistoryManager objOprSetting = null;
        String sTempJobID = null;
        
        try
        {
            // For a null or empty list nothing is written and the error field is left as it was.
            if(null == lstOprInfo || lstOprInfo.size() <= 0)
            {
                return;
            }
            
            // A single history manager instance serves every write made by this call.
            objOprSetting = new SQLite_OperationHistoryManager();
            
            // With no ignore list every non-null entry is written. The filtered loop further down
            // is used only when at least one job ID must be excluded.
            if(null == lstIgnoreJobs || lstIgnoreJobs.size() <= 0)
            {
                for(OperationInfo objOprInfo : lstOprInfo)
                {
                    if (null == objOprInfo)
                    {
                        // Null entries are skipped without recording an error.
                        continue;
                    }
                    
                    // Entries are written one at a time, so a failed write is logged and the
                    // remaining entries are still attempted. The error field ends up holding the
                    // last failure.
                    if (false == objOprSetting.writeOperationHistData(objOprInfo))
                    {
                        // Update error info.
                        m_objErrorInfo = objOprSetting.getErrorInfo();
                        
                        DCALogManager.Error("CSRC Communication Manager\t" +
                        		"writeOperationHistory(): Failed to write operation history",
                        		                        m_objErrorInfo.getDetailErrorCode(), 
                        		                        m_objErrorInfo.getException());
                        continue;
                    }
                }
                return;
            }

            for(OperationInfo objOprInfo : lstOprInfo)
            {
                if(null == objOprInfo)
                {
                    continue;
                }
                
                sTempJobID = objOprInfo.getJobID();
                // Matching relies on the list's contains, so only an exactly equal job ID excludes
                // an entry from history.
                if(lstIgnoreJobs.contains(sTempJobID))
                {    
                    // We should ignore corresponding job info as operation history.
                    continue;
                }

                if (false == objOprSetting.writeOperationHistData(objOprInfo))
                {
                    // Update error info.
                    m_objErrorInfo = objOprSetting.getErrorInfo();
                    
                    DCALogManager.Error("CSRC Communication Manager\t" +
                            "writeOperationHistory(): Failed to write operation history",
                                                    m_objErrorInfo.getDetailErrorCode(), 
                                                    m_objErrorInfo.getException());
               }
            }
        }
        catch (Exception e)
        {
            // An unexpected exception stops the remaining writes. This method does nothing to undo
            // entries already written.
            m_objErrorInfo = new ErrorInfo(17564, e);
            
            DCALogManager.Error("CSRC Communication Manager\t" +
                    "writeOperationHistory(): Unexpected exception caught while writing operation history",
                                                                    17564, e);
        }
    }
    
    /**
     * Wrapper method for write operation history upon CSRC job execution.
     * @param  lstOprInfo - Contain list of operation informations, corresponding resulted jobs.
     */
    @SuppressWarnings("javadoc")
    public void writeOperationHistory(List<OperationInfo> lstOprInfo)
    {
        SQLite_OperationHistoryManager objOprSetting = null;
        
        try
        {
            if(null == lstOprInfo || lstOprInfo.size() <= 0)
            {
                return;
            }
            
            objOprSetting = new SQLite_OperationHistoryManager();
            
            // Unlike the overload above, the whole list goes to the history manager in one call.
            // One false result covers the entire list, and null entries are passed on as they are.
            if (false == objOprSetting.writeOperationHistData(lstOprInfo))
            {
                // Update error info.
                m_objErrorInfo = objOprSetting.getErrorInfo();
      
                DCALogManager.Error("CSRC Communication Manager\t" +
                        "writeOperationHistory(): Failed to write operation history",
                                                m_objErrorInfo.getDetailErrorCode(), 
                                                m_objErrorInfo.getException());
            }
        }
        catch (Exception e)
        {
            // Code 19162 tells this overload's unexpected failures apart from the 17564 used by
            // the filtering overload.
            m_objErrorInfo = new ErrorInfo(19162, e);
            
            DCALogManager.Error("CSRC Communication Manager\t" +
                    "writeOperationHistory(): Unexpected exception caught while writing operation history",
                                                                    19162, e);
        }
    }

    /**
     * Wrapper method for logging job status.
     * @param lstJobStatus - Corresponding job status information.
     * @param enJobType - Type of the job.
     */
    @SuppressWarnings("javadoc")
    public void logJobStatus(List<ServiceStub.CDCAJobStatus> lstJobStatus, EnCSRCCommand enJobType)
    {
        // Logging never affects the caller: any exception is discarded, and no error code is
        // recorded.
        try
        {
            if(null == lstJobStatus || lstJobStatus.size() <= 0)
            {
                return;
            }
            
            // Writes one info line per status entry with its job ID and event. A null entry
            // throws, and the empty catch swallows it, so the rest of the list goes unlogged.
            for(CDCAJobStatus objStatus : lstJobStatus)
            {
                DCALogManager.Info("CSRC Communication Manager\t" + "Status of " + enJobType + " job processing.."
                                    + " JobID: " + objStatus.getJobID() + " ,Status: " 
                                    + objStatus.getEvent());
            }
        }
        catch (Exception e)
        {
            // No need for any kind of logging.
        }
    }

    /**
     * Method for extracting boolean object from DCA job object.
     * @param objDCAJob - Job instance, supposed not to be null.
     * @return Extracted forcibly flag if any, null otherwise.
     */
    public Boolean getBoolObj(ServiceStub.CDCAJobInfo objDCAJob)
    {
        CDCAJobInfoChoice_type0 objChoice = null;
        Boolean objBool = null;
        
        try
        {
            if(null == objDCAJob)
            {
                m_objErrorInfo = new ErrorInfo(17452, "getBoolObj(): Invalid Job object argument");
                return null;
            }
            
            // Get the choice type object.
            objChoice = objDCAJob.getCDCAJobInfoChoice_type0();
            // The flag sits inside the job's choice object, so a missing choice object (13008) and
            // a missing flag (13009) are reported as separate failures.
            if (null == objChoice)
            {
                m_objErrorInfo = new ErrorInfo(13008, "getBoolObj(): Invalid value for choice object");
                return null;
            }

            // Extract forcibled option.
            objBool = objChoice.getForcibly();
            // A false flag is still returned as Boolean.FALSE, so null always means failure and
            // getErrorInfo tells which step failed.
            if (null != objBool)
            {
                return objBool;
            }
            else
            {
                m_objErrorInfo = new ErrorInfo(13009, "getBoolObj(): Invalid value for boolean object");
                return null;
            }
        }
        catch (Exception e)
        {
            // Any exception also yields null, with code 17454.
            m_objErrorInfo = new ErrorInfo(17454, e);
        }
        
        return null;
    }
    
    /**
     * Method for extracting first String object from DCA job object.
     * @param objDCAJob - Job instance, supposed not to be null.
     * @return Extracted ID string if any, null otherwise.
     */
    public String getStrObj(ServiceStub.CDCAJobInfo objDCAJob)
    {
        CDCAJobInfoChoice_type0 objChoice = null;
        String sObj = null;
        
        try 
        {
            if(null == objDCAJob)
            {
                m_objErrorInfo = new ErrorInfo(17455, "getStrObj(): Invalid Job object argument");
                return null;
            }
            
            // Get the choice type object.
            objChoice = objDCAJob.getCDCAJobInfoChoice_type0();
            if (null == objChoice)
            {
                m_objErrorInfo = new ErrorInfo(13010, "getStrObj(): Invalid value for choice object.");
                return null;
            }
            
            // Extract job ID if stop all jobs received, else extract job ID or device ID for specified jobs.
            sObj = objChoice.getID();
            // An empty ID counts as missing and is rejected with 13011. Callers therefore get
            // either a non-empty string or null.
            if (null != sObj && !sObj.isEmpty())
            {
                return sObj;
            }
            else
            {
                m_objErrorInfo = new ErrorInfo(13011, "getStrObj(): Invalid value for string object.");
                return null;
            }
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(17457, e);
        }
        
        return null;
    }
    
    /**
     * Method for extracting DCACoreJob object from Job object.
     * @param objDCAJob - DCA job instance, supposed not to be null.
     * @return Extracted DCACoreJob object if any, null otherwise.
     */
    public CDCACoreJob getDCACoreJobObj(CDCAJobInfo objDCAJob)
    {
        CDCAJobInfoChoice_type0 objChoice = null;
        CDCACoreJob objCoreJob = null;
        
        try 
        {   
            if(null == objDCAJob)
            {
                // Messages in this method start with getStrObj(). The codes 17458, 13012, 13013
                // and 17460 are what identify this method.
                m_objErrorInfo = new ErrorInfo(17458, "getStrObj(): Invalid Job object argument");
                return null;
            }

            // Get the choice type object.
            objChoice = objDCAJob.getCDCAJobInfoChoice_type0();
            if (null == objChoice)
            {
                m_objErrorInfo = new ErrorInfo(13012, "getStrObj(): Invalid value for choice object");
                return null;
            }
            
            // extract the core job object.
            objCoreJob = objChoice.getDCACoreJob();
            // The same chain as in getBoolObj and getStrObj: job, then choice object, then the
            // wanted member. Each null step records its own code.
            if (null != objCoreJob)
            {
                return objCoreJob;
            }
            else
            {
                m_objErrorInfo = new ErrorInfo(13013, "getStrObj(): Invalid value found for the core job object");
                return null;
            }
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(17460, e);
        }
        
        return null;
    }
    
    /**
     * Method for setting operation history error code.
     * @param lstOprInfo - list of operation information, which will update with new error code.
     * @param nErrorCode - error code to be set.
     * @return - true if operation is successfully executed, false otherwise.
     */
    public boolean setOpHistErrrorCode(List<OperationInfo> lstOprInfo, int nErrorCode)
    {
        try
        {   
            // A null list counts as success and returns true without touching the error field.
            if (null == lstOprInfo)
            {
                return true;
            }
            
            for (int nLoop = 0; nLoop < lstOprInfo.size(); nLoop++)
            {
                // Only entries already marked Success are left alone. A null result or any other
                // result becomes Fail with the given code. Example: results Success, null and Fail
                // with code 5 become Success, Fail with 5, and Fail with 5.
                if (null != lstOprInfo.get(nLoop).getOperResult())
                {
                    if (lstOprInfo.get(nLoop).getOperResult() == EnResult.Success)
                    {
                       //Do nothing 
                    }
                    else
                    {
                        lstOprInfo.get(nLoop).setErrorCode(nErrorCode);
                        lstOprInfo.get(nLoop).setOperResult(EnResult.Fail); 
                    }
                }
                else
                {
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(nErrorCode);
                }
            }
            
            return true;
        }
        catch (IndexOutOfBoundsException ex)
        {
            // A null element makes getOperResult throw, which lands in the generic handler with
            // code 19038. Entries before it have already been updated.
            m_objErrorInfo = new ErrorInfo(19039, ex);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(19038, ex);
        }
        return false;
    }
    
    /**
     * Method for extracting CounterJobSetupInfo object stored in DCACoreJob object.
     * @param objCoreJob - DCA core job instance, which contain job information.
     * @return Extracted CounterJobSetupInfo object if any, null otherwise.
     */
    public CounterJobSetupInfo getCntrJobData(ServiceStub.CDCACoreJob objCoreJob)
    {
        ScheduleHelper      objHelper = null;
        OrderWeekDay        objOrdrWeekData = null;
        CounterJobSetupInfo objCntrJob = null;
        List<Short>         lstJobDates = null;
        List<EnCntrJobScheduleDay> lstWeekDays = null;
        int                 nModeCode = -1;
        Date                dtLocalDate = null;
        EnCSRCJobCategory   enJobCategory = null;
        EnCntrJobDevType    enJobDevType = null;
        
        try 
        {
            if(null == objCoreJob)
            {
                m_objErrorInfo = new ErrorInfo(17427, "getCntrJobData(): Invalid dca core job object.");
                return null;
            }
            
            objHelper = new ScheduleHelper();
            
            // Intialize job object
            objCntrJob = new CounterJobSetupInfo();
            // Defaults are a CSRC, periodic job with no schedule. The category switch below
            // overrides only what that category needs, so categories it does not handle return
            // with these defaults.
            objCntrJob.setJobID(objCoreJob.getJobID());
            objCntrJob.setJobType(EnCntrJobType.CSRC);
            objCntrJob.setPeriodicType(EnCntrJobPeriodicType.Periodic);
            objCntrJob.setDeviceID(objCoreJob.getDeviceID());
            objCntrJob.setJobSchedule(EnCntrJobScheduleType.None);
            
            // The reserved date from the server is converted to a local date. A null result means
            // the conversion failed, and the schedule helper's error is passed on instead of a
            // code of this class.
            dtLocalDate = objHelper.getLocalDate(objCoreJob.getReservedDate());
            if(null == dtLocalDate)
            {
                m_objErrorInfo = objHelper.getErrorInfo();
                return null;
            }
            // The local date is adjusted again by the daylight saving offset relative to the
            // current time before it is stored as the job time.
            Calendar calLocalDate = Calendar.getInstance();
            calLocalDate.setTime(dtLocalDate);
            dtLocalDate = (objHelper.updateNextExecutionTimeByDSTOffset(new Date(), calLocalDate, false)).getTime();

            objCntrJob.setTime(dtLocalDate);
            
            // Extract target type of job.
            enJobDevType = getCntrJobType(objCoreJob.getTargetType());
            // getCntrJobType has already recorded the error, so nothing is set here.
            if (null == enJobDevType)
            {
                return null;
            }

            objCntrJob.setDeviceType(enJobDevType);
            
            // The mode code is read once and interpreted per category: as weekdays for WEEKLY, as
            // days of the month for MONTHLY, and as an order plus a weekday for DAY_OF_ORDER_WEEK.
            // Other categories ignore it.
            nModeCode = objCoreJob.getModeCode();
            enJobCategory = EnCSRCJobCategory.valueOf(objCoreJob.getCategoryCode());
            // The category code from the core job selects the schedule in the switch. A null
            // category stops the conversion with code 17429.
            if(null == enJobCategory)
            {
                m_objErrorInfo = new ErrorInfo(17429, "getCntrJobData(): Invalid job category in core job object.");
                return null;
            }
            
            switch (enJobCategory)
            {
            // SETUP, ALARM, UNKNOWN and ISW_FIN only log a warning. They still return a job with
            // the default periodic, unscheduled settings.
            case SETUP:
                DCALogManager.Warn("CSRC Communication Manager\t" + "getCntrJobData(): This job type is not yet "
                                                                       + "supported, Job Type: SETUP");
                break;
                
            // QUICK and ONETIME change only the periodic type, and their schedule stays None.
            case QUICK:
                objCntrJob.setPeriodicType(EnCntrJobPeriodicType.Quick);
                break;
                
            case DAILY:
                objCntrJob.setJobSchedule(EnCntrJobScheduleType.Daily);
                break;
                
            case WEEKLY:
                // A null weekday list aborts the whole conversion with the schedule helper's
                // error.
                lstWeekDays = objHelper.getWeekDays(nModeCode);
                if(null == lstWeekDays)
                {
                    m_objErrorInfo = objHelper.getErrorInfo();
                    return null;
                }
                
                objCntrJob.setJobSchedule(EnCntrJobScheduleType.Weekly);
                objCntrJob.setWeek(lstWeekDays);
                break;
                
            case MONTHLY:
                // As with WEEKLY, a null day list from the helper aborts with the helper's error.
                lstJobDates = objHelper.getDays(nModeCode);
                if (null == lstJobDates)
                {
                    m_objErrorInfo = objHelper.getErrorInfo();
                    return null;
                }
               
                objCntrJob.setJobSchedule(EnCntrJobScheduleType.Monthly);
                objCntrJob.setDate(lstJobDates);
                break;
                
            case END_OF_MONTH:
                objCntrJob.setJobSchedule(EnCntrJobScheduleType.EndOfMonth);
                break;

            case ALARM:
                DCALogManager.Warn("CSRC Communication Manager\t" + "getCntrJobData(): This job type is not yet "
                                                                       + "supported, Job Type: ALARM");
                break;

            case UNKNOWN:
                DCALogManager.Warn("CSRC Communication Manager\t" + "getCntrJobData(): This job type is not yet "
                                                                       + "supported, Job Type: UNKNOWN");
                break;

            case ISW_FIN:
                DCALogManager.Warn("CSRC Communication Manager\t" + "getCntrJobData(): This job type is not yet "
                                                                       + "supported, Job Type: ISW_FIN");
                break;
                
            case ONETIME:
                objCntrJob.setPeriodicType(EnCntrJobPeriodicType.OneTime);
                break;
                
            case DAY_OF_ORDER_WEEK:
                objOrdrWeekData = objHelper.getOrderOfWeekDay(nModeCode);
                if(null == objOrdrWeekData)
                {
                    m_objErrorInfo = objHelper.getErrorInfo();
                    return null;
                }
                
                // The week order is stored in the date list and the weekday in the week list, so
                // this schedule type uses both fields.
                objCntrJob.setDate(objOrdrWeekData.getWeekOrder());
                objCntrJob.setWeek(objOrdrWeekData.getWeekDay());
                objCntrJob.setJobSchedule(EnCntrJobScheduleType.DayOfOrderWeek);
            }
        }
        catch(Exception e)
        {
            // Any exception discards the partly built job and returns null with code 17430.
            m_objErrorInfo = new ErrorInfo(17430, e);
            return null;
        }
        
        return objCntrJob;
    }
    
    /** 
     * @param enTargetType - Target type of job, holds meaning of calling job type
     * @return job type of counterjob
     */
    private EnCntrJobDevType getCntrJobType(EDCADeviceJobTargetType enTargetType)
    {
        EnCntrJobDevType enCntrJobDevType = null;
        
        try
        {
            if (null == enTargetType)
            {
                m_objErrorInfo = new ErrorInfo(17434, "getCntrJobType(): Invalid target type received from CSRC server");
                return null;
            }
            
            // DCA maps to AllDev and Device maps to Dev. Any other target type is rejected with
            // 17435, which differs from the 17434 used for a null one.
            if (enTargetType == EDCADeviceJobTargetType.DCA)
            {
                enCntrJobDevType = EnCntrJobDevType.AllDev;
                return enCntrJobDevType;
            }
            else if (enTargetType == EDCADeviceJobTargetType.Device)
            {
                enCntrJobDevType = EnCntrJobDevType.Dev;
                return enCntrJobDevType;
            }
            else
            {
                m_objErrorInfo = new ErrorInfo(17435, "getCntrJobType(): Invalid target type received from CSRC server");
                return null;
            }
            
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(17436, ex);
        }
        
        return null;
    }
}
