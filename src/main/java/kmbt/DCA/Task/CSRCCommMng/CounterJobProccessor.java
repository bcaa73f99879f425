/*
 * Applies counter-job commands that arrive as batches of CDCAJobInfo to two places: the remote
 * server, reached through the child manager's web wrapper, and the local job store, reached
 * through SQLite_CommonManager. The commands are register, edit, delete, pause, restart and
 * delete-for-device-move. Most public methods run in two passes: a first loop checks each job and
 * queues a core job or a job ID, one batched web call sends the queue, and a second loop matches
 * the returned IDs and changes the local store only for jobs the server accepted. The device-move
 * delete sends nothing to the server except the final status update. Operation-history and
 * job-status lists are built once per call and read with the same index as the input list. The
 * finally blocks write the history and log the status even after an early return or an exception.
 * Private helpers report failure through null, false or -1 and leave the reason in the shared
 * m_objErrorInfo field, which callers read right after the failing call.
 */
package kmbt.DCA.Task.CSRCCommMng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kmbt.DCA.CSRCWebIF.ServiceStub.CDCACoreJob;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCAJobInfo;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCAJobStatus;
import kmbt.DCA.CSRCWebIF.ServiceStub.EDCADeviceJobTargetType;
import kmbt.DCA.CSRCWebIF.ServiceStub.EJobEvent;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.DCARegistInformation;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleDay;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobStatus;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.ScheduleHelper;

/**
 * <summary> class used to process counter jobs received from CSRC server. </summary>
 */
class CounterJobProccessor
{
    // max counter job that can be registered
    public static final int     MAX_COUNTERJOB    = 99;

    // instance variables
    private DCAChildProcessMng  m_objChildMng;
    /**
     * Holds the last failure reason and is shared by every method. Helpers return null, false or
     * -1 on failure and store the cause here, and callers read it straight after the failing call
     * to build log lines and per-job error codes. Only the constructor clears it, so after a true
     * return it may still hold a per-job failure from inside the batch.
     */
    private ErrorInfo           m_objErrorInfo;

    /**
     * <summary> Returns error info from latest operation. </summary>
     */
    public ErrorInfo getErrorInfo()
    {
        // Read after a false return. It is also worth checking after a true return, because a
        // batch that succeeds as a whole can still leave a per-job failure here.
        return m_objErrorInfo;
    }

    /**
     * <summary> parametrized constructor. </summary>
     */
    public CounterJobProccessor(DCAChildProcessMng objChildMng)
    {
        // The manager gives access to two things: the web wrapper used for every server call, and
        // the counter data collect task whose queue the delete, pause and device-move requests
        // clear. A null manager makes those calls throw, and the catch blocks of each public
        // method report it. The error slot starts empty so that an earlier reason is never
        // reported.
        m_objChildMng = objChildMng;
        m_objErrorInfo = null;
    }

    /**
     * <summary> Implementation to register or save a job to the counter job setting. </summary>
     * <param name = "lstRegJobs"> input job list. </param>
     * <returns> True on success, false otherwise. </returns>
     */
    public boolean registerJobs(List<CDCAJobInfo> lstRegJobs)
    {
        // Registration runs in two passes over lstRegJobs. Pass one caps the batch to the free
        // periodic slots, turns each allowed job into a core job with its next reserved date, and
        // queues it. One setDCACoreJob call then sends the whole queue. Pass two looks only at
        // jobs that were queued. It checks that the server returned their register ID and that no
        // CSRC-type counter job with that ID is already stored, then adds the job to the local
        // store. At the end, entries for unsupported jobs are dropped from the status list and the
        // remaining statuses are sent back to the server.
        List<String>                lstIgnoreJobID  = null;
        List<String>                lstSentJobID    = null;
        List<Date>                  lstResrvDates   = null;
        List<OperationInfo>         lstOprInfo      = null;
        CSRCCommHelper              objCommHelper   = null;
        List<CDCACoreJob>           lstCoreJobs     = null;
        List<String>                lstSuccJobID    = null;
        List<CDCAJobStatus>         lstJobStatus    = null;
        List<CounterJobSetupInfo>   lstCntrJobs     = null;
        CDCAJobInfo                 objTempJob      = null;
        CDCACoreJob                 objTempCoreJob  = null;
        CounterJobSetupInfo         objCntrJobData  = null;
        SQLite_CommonManager        objCntrJobSetting = null;
        Boolean                     bJobExistance   = null;
        String                      sJobID          = null;
        String                      sRegJobID       = null;
        // Passed to addJob unchanged; nothing in this method ever sets it to true.
        boolean                     bOverWrite      = false;     // flag to check whether new job can be added by over-writting the old one
        // Index into lstResrvDates. In pass one, updateCoreJobRegister appends one date per queued
        // core job in queue order, with null for quick jobs. Pass two advances this index once for
        // each queued job it finds again. It starts at -1, so the first advance reads index
        // 0.
        int                         nReservDateCntr = -1;
        int                         nRegJobCount    = 0;

        // Any exception in this body ends the whole batch. WebIFException keeps the wrapper's own
        // ErrorInfo, common runtime exceptions map to 17369-17373, and anything else maps to
        // 17504. On every path the finally block still writes the operation history with the
        // ignore list and logs the job status, but only when those lists were built and are
        // non-empty.
        try
        {
            // Only a null list is rejected here. An empty list passes: it builds empty history and
            // status lists, queues nothing, skips the setDCACoreJob call, and ends with a status
            // update for no jobs.
            if(null == lstRegJobs || lstRegJobs.size() < 0)
            {
                m_objErrorInfo = new ErrorInfo(17502, "registerJobs(): Invalid list of counter jobs to register");
                return false;
            }
            
            // Every received job ID is logged before any check runs, so jobs that later fail, get
            // capped or are ignored still appear in the log with their ID.
            for(CDCAJobInfo objForLog : lstRegJobs)
                DCALogManager.Info("CSRC Communication Manager\tReceived CounterJobRegister job.. JobID: " + objForLog.getJobID());
            
            // create helper class instance
            objCommHelper = new CSRCCommHelper();

            // create a new list to contain job id, that should not be processed further
            lstIgnoreJobID = new ArrayList<String>();

            // create a new list to contain job id, that should be sent to CSRC server
            lstSentJobID = new ArrayList<String>();

            // create a new list to contain reserved dates, that should be used further
            lstResrvDates = new ArrayList<Date>();            
            
            // create a list to store all operation and set initial values
            lstOprInfo = new ArrayList<OperationInfo>();
            
            // create a list to store all job status and set initial values
            lstJobStatus = new ArrayList<CDCAJobStatus>();
            
            // initialize operation history and job status from input job data
            if(!objCommHelper.initOpHistAndStatus(lstRegJobs, kmbt.DCA.File.OperationHistory.EnCSRCCommand.PeriodicCntrJobRegister, 17368, 
                    lstOprInfo, lstJobStatus))
            {
                // set error info
                m_objErrorInfo = objCommHelper.getErrorInfo();

                // return failure
                return false;
            }
            
            // get the current count-job list
            objCntrJobSetting = new SQLite_CommonManager();
            // The stored job list is read once and used twice: for the free-slot count and for the
            // existence check in pass two. It is not re-read while this call adds jobs. A null
            // result fails the whole batch with the store's own error code copied into every
            // history entry.
            lstCntrJobs = objCntrJobSetting.getJobList();
            if(null == lstCntrJobs)
            {
                // get error info
                m_objErrorInfo = objCntrJobSetting.getErrorInfo();

                // set error code to operation history object
                if(!objCommHelper.setOpHistErrrorCode(lstOprInfo, m_objErrorInfo.getDetailErrorCode()))
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tregisterJobs(): Failed to set ErrorCode: " + 
                            m_objErrorInfo.getDetailErrorCode() + " to Multiple operation history objects. No operation history will be written", 
                            objCommHelper.getErrorInfo().getDetailErrorCode(), objCommHelper.getErrorInfo().getException());

                    // do not write operation history
                    lstOprInfo = null;
                }

                // return failure
                return false;
            }
            
            // get total job count to register
            nRegJobCount = 0; 
            // Returns how many of the requested jobs fit, or -1 with m_objErrorInfo set. The limit
            // is applied by position in the list, not by category. With 95 periodic jobs stored
            // and 10 requested, it returns 4: the jobs at indexes 0 to 3 are processed, and those
            // at 4 to 9 are failed with 19040 in the loop below.
            nRegJobCount = getJobCountToRegister(lstCntrJobs, lstRegJobs.size());
            // getJobCountToRegister stores the reason itself before returning -1, which is why
            // m_objErrorInfo is read here without another assignment.
            if(0 > nRegJobCount)
            {
                // set error code to operation history object
                if(!objCommHelper.setOpHistErrrorCode(lstOprInfo, m_objErrorInfo.getDetailErrorCode()))
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tregisterJobs(): Failed to set ErrorCode: " + 
                            m_objErrorInfo.getDetailErrorCode() + " to Multiple operation history objects. No operation history will be written", 
                            objCommHelper.getErrorInfo().getDetailErrorCode(), objCommHelper.getErrorInfo().getException());

                    // do not write operation history
                    lstOprInfo = null;
                }

                // return failure
                return false;
            }

            // creating a list of job to register
            // job list is message transfer boundary, make the list and send at once
            lstCoreJobs = new ArrayList<CDCACoreJob>();

            // loop the job list and calculate the core job object
            for(int nLoop = 0 ; nLoop < lstRegJobs.size(); ++nLoop)
            {
                // check job count
                // and set error info
                if(nLoop >= nRegJobCount)
                {
                    // set failure result in operation object
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    // A job past the cap gets no start time and is never queued. It is therefore
                    // absent from lstSentJobID, and pass two skips it, so this failure is what its
                    // history entry keeps.
                    lstOprInfo.get(nLoop).setErrorCode(19040);

                    // can not return error as it is per job limitation
                    DCALogManager.Warn("CSRC Communication Manager\tregisterJobs(): Maximum counter job limit: 99 reached, Counter job will not be added, JobID: " + 
                            lstRegJobs.get(nLoop).getJobID(), 19040);
                    
                    // continue with rest of the jobs
                    continue;
                }

                // set the start date of operation
                lstOprInfo.get(nLoop).setStartTime(new Date());

                // create core-job object
                makeCoreJobList(lstRegJobs.get(nLoop), lstOprInfo.get(nLoop), objCommHelper, 
                        lstIgnoreJobID, lstSentJobID, lstResrvDates, lstCoreJobs);
            }

            // send the value to be updated to CSRC server
            if(lstCoreJobs.size() > 0)
                lstSuccJobID = m_objChildMng.getWebIFWrapper().setDCACoreJob(lstCoreJobs);

            // set the updated result
            // receive from CSRC server, then update the result by modifying result and error code
            nReservDateCntr = -1;
            // Pass two rebuilds each core job from the input with getDCACoreJobObj rather than
            // reusing the object that was sent. The reserved date computed in pass one therefore
            // reaches addJob only through lstResrvDates. lstSuccJobID is null only when nothing
            // was queued, and in that case lstSentJobID is empty too, so every iteration continues
            // before reading it.
            for(int nLoop = 0 ; nLoop < lstRegJobs.size(); ++nLoop)
            {
                // get the job object
                objTempJob = lstRegJobs.get(nLoop);
                // Queued jobs are found again by this input job ID. The server's success list is
                // matched by the register ID, which comes from the rebuilt core job, a different
                // object.
                sJobID = objTempJob.getJobID();

                // this particular id should have been sent to the CSRC server
                if(!lstSentJobID.contains(sJobID))
                    continue;

                // keep track of reserve date that corresponds to the object.
                nReservDateCntr++;

                // get the core job object
                objTempCoreJob = objCommHelper.getDCACoreJobObj(objTempJob);
                // The same conversion succeeded in pass one for this input. A failure here is
                // still handled per job, so one bad entry only fails its own history line and the
                // loop carries on.
                if(null == objTempCoreJob)
                {
                    // get error info
                    m_objErrorInfo = objCommHelper.getErrorInfo();

                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tregisterJobs(): Failed to get Core-job object from the Job object, JobID: " + sJobID,
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set failure result in operation object
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue with rest of the jobs.
                    continue;
                }

                // get job id
                sRegJobID = objTempCoreJob.getJobID();

                // check if job has been registered at CSRC server successfully
                if(!lstSuccJobID.contains(sRegJobID))
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tregisterJobs(): Registration failed at CSRC server for Job: " + sJobID + 
                            ", RegisterJobID: " + sRegJobID, 17526);

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    // The server did not return this register ID, so the job is not added locally
                    // and is not marked Finish. Its status goes back with the event it was
                    // initialised with.
                    lstOprInfo.get(nLoop).setErrorCode(17526);

                    // continue the loop
                    continue;
                }

                // check in the counter job list if it already exist
                bJobExistance = checkCntrJobExist(lstCntrJobs, sRegJobID);
                // checkCntrJobExist returns null only for bad input or an exception, and it has
                // already stored the reason. That is why m_objErrorInfo is read here without being
                // refreshed.
                if(null == bJobExistance)
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tregisterJobs(): Failed to check counter job existance, JobID: " + sJobID + 
                            ", RegisterJobID: " + sRegJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());
                    
                    // continue the loop
                    continue;
                }

                // if existance, there must be a problem, ideally count job should not already exist
                if(bJobExistance)
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tregisterJobs(): Counter job with given job ID already exist, JobID: " + sJobID + 
                            ", RegisterJobID: " + sRegJobID, 17503);

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    // A stored CSRC-type job with this ID blocks the add. Only CSRC-type entries
                    // are compared, so a stored job of another type with the same ID does not
                    // count.
                    lstOprInfo.get(nLoop).setErrorCode(17503);

                    // continue the loop
                    continue;
                }

                // get counter job data from the core-job object
                objCntrJobData = objCommHelper.getCntrJobData(objTempCoreJob);
                // getCntrJobData turns the rebuilt core job into the fields addJob takes. The
                // reserved date is not read from it; it comes from lstResrvDates at the next
                // index.
                if(null == objCntrJobData)
                {
                    // get error info
                    m_objErrorInfo = objCommHelper.getErrorInfo();

                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tregisterJobs(): Failed to get counter-job object from the Core-Job object, JobID: " 
                            + sJobID + ", RegisterJobID: " + sRegJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue the loop
                    continue;
                }

                // add job to the counter job setting
                if(!objCntrJobSetting.addJob(objCntrJobData.getJobID(), objCntrJobData.getJobType(), objCntrJobData.getPeriodicType(),
                        objCntrJobData.getDeviceType(), objCntrJobData.getDeviceID(), objCntrJobData.getJobSchedule(), objCntrJobData.getDate(),
                        objCntrJobData.getWeek(), objCntrJobData.getTime(), lstResrvDates.get(nReservDateCntr), bOverWrite))
                {
                    // get error info
                    m_objErrorInfo = objCntrJobSetting.getErrorInfo();

                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tregisterJobs(): Failed to add counter-job to the file, JobID: " + sJobID + 
                            ", RegisterJobID: " + sRegJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());
                }
                else
                {
                    // set job as completed
                    lstJobStatus.get(nLoop).setEvent(EJobEvent.Finish);

                    // set success result in operation object
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Success);
                }
            }

            // remove not supported jobs
            if(!removeNotSupportedJobs(lstJobStatus, lstIgnoreJobID))
            {
                // set error code to operation history object
                if(!objCommHelper.setOpHistErrrorCode(lstOprInfo, m_objErrorInfo.getDetailErrorCode()))
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tregisterJobs(): Failed to set ErrorCode: " + 
                            m_objErrorInfo.getDetailErrorCode() + " to Multiple operation history objects. No operation history will be written", 
                            objCommHelper.getErrorInfo().getDetailErrorCode(), objCommHelper.getErrorInfo().getException());

                    // do not write operation history
                    lstOprInfo = null;
                }

                // return failure
                return false;
            }
            
            // update job status to CSRC server
            // success status: job successfully updated in the file and on the web service
            // failure status: anything worse than success status
            m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);            
            
            // return success
            return true;
        }
        // catch for possible exceptions that can occur during processing
        catch(WebIFException ex)
        {
            // get error info
            m_objErrorInfo = ex.getErrorInfo();

            // return failure
            return false;
        }
        catch(IndexOutOfBoundsException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17369 , ex);

            // return failure
            return false;
        }
        catch(UnsupportedOperationException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17370 , ex);

            // return failure
            return false;
        }
        catch(ClassCastException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17371 , ex);

            // return failure
            return false;
        }
        catch(NullPointerException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17372 , ex);

            // return failure
            return false;
        }
        catch(IllegalArgumentException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17373 , ex);

            // return failure
            return false;
        }
        catch(Exception ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17504 , ex);

            // return failure
            return false;
        }
        finally
        {
            // write operation history
            if(null != lstOprInfo && lstOprInfo.size() > 0)
                objCommHelper.writeOperationHistory(lstOprInfo, lstIgnoreJobID);

            // log job status
            // important to log here in case any exception occurs in try block.
            if(null != lstJobStatus && lstJobStatus.size() > 0)
                objCommHelper.logJobStatus(lstJobStatus, EnCSRCCommand.CounterJobRegister);            
        }
    }

    /**
     * <summary> Implementation to convert each job to core job to send to CSRC server. </summary>
     * <param name = "ji"> job info to convert. </param>
     * <param name = "oi"> operation history object of the job. </param>
     * <returns> True on success, false otherwise. </returns>
     */
    public boolean makeCoreJobList(CDCAJobInfo ji, OperationInfo oi,
            CSRCCommHelper objCommHelper, List<String> lstIgnoreJobID, List<String> lstSentJobID,
            List<Date> lstResrvDates, List<CDCACoreJob> lstCoreJobs)
    {
        // Converts one input job into a core job and queues it, returning false when the job is
        // not queued. The caller ignores the return value; what matters are the changes to oi and
        // to the shared lists. A queued job adds its ID to lstSentJobID and its core job to
        // lstCoreJobs, and updateCoreJobRegister appends its reserved date. An unsupported
        // category only adds the input ID to lstIgnoreJobID, which later removes its status entry
        // and is passed to writeOperationHistory.
        CDCACoreJob objTempCoreJob  = null;
        String      sJobID          = null;
        String      sRegJobID       = null;
        Boolean     bIsSupportedJob = null;
        kmbt.DCA.File.OperationHistory.EnCSRCCommand enOpHistCmd = null;        
        
        // get job id
        sJobID = ji.getJobID();
        // An input without a job ID is logged and skipped without touching oi, so its history
        // entry keeps whatever result it was initialised with.
        if(null == sJobID || sJobID.isEmpty())
        {
            // log error
            DCALogManager.Error("CSRC Communication Manager\tregisterJobs(): No Job ID found in the job info object", 17368);
            
            // continue with rest of the jobs
            return false;
        }
        
        // create core-job object from the informaiton received
        objTempCoreJob = objCommHelper.getDCACoreJobObj(ji);
        // On failure the helper's reason is copied into m_objErrorInfo, so the log line and the
        // job's error code below both use it.
        if(null == objTempCoreJob)
        {
            // get error info
            m_objErrorInfo = objCommHelper.getErrorInfo();

            // log error
            DCALogManager.Error("CSRC Communication Manager\tregisterJobs(): Failed to get Core-job object from the Job object, JobID: " + sJobID,
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

            // set failure result in operation object
            oi.setOperResult(EnResult.Fail);
            oi.setErrorCode(m_objErrorInfo.getDetailErrorCode());

            // continue with rest of the jobs
            return false;
        }

        // get register job id
        sRegJobID = objTempCoreJob.getJobID();

        // check if job type is supported or not
        bIsSupportedJob = isSupportedJob(objTempCoreJob.getCategoryCode());
        // null means the category lookup itself failed and isSupportedJob has stored the reason. A
        // false result, handled next, means the category is known but not supported; it is logged
        // at debug level only, and the job goes to the ignore list instead of being failed.
        if(null == bIsSupportedJob)
        {
            // log error
            DCALogManager.Error("CSRC Communication Manager\tregisterJobs(): Failed to check whether a job is supported or not, JobID: " + sJobID, 
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

            // set failure result in operation object
            oi.setOperResult(EnResult.Fail);
            oi.setErrorCode(m_objErrorInfo.getDetailErrorCode());

            // continue with rest of the jobs
            return false;
        }

        // if job is not supported
        if(!bIsSupportedJob)
        {
            // log error
            DCALogManager.Debug("CSRC Communication Manager\tregisterJobs(): Given job type is not supported, JobCategoryCode: " + 
                    objTempCoreJob.getCategoryCode() + ", JobID: " + sJobID + ", RegisterJobID: " + sRegJobID);

            // add job id in the ignore list, if this id is found in the job status list, it should be removed 
            // this will avoid another if condition inside loop
            lstIgnoreJobID.add(sJobID);

            // reset value and continue
            return false;
        }

        // get operation history command type
        enOpHistCmd = getOpHistCmdType(objTempCoreJob.getCategoryCode());
        // Reached only for supported categories. Quick jobs map to QuickCntrJobRegister, one-time
        // jobs to OneTimeCntrJobRegister, and every other supported category to
        // PeriodicCntrJobRegister, so the history entry names the specific kind of registration.
        if(null == enOpHistCmd)
        {
            // log error
            DCALogManager.Error("CSRC Communication Manager\tregisterJobs(): Failed to get CSRC command type for opertaion history, JobID: " + sJobID + 
                    ", RegisterJobID: " + sRegJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

            // set failure result in operation object
            oi.setOperResult(EnResult.Fail);
            oi.setErrorCode(m_objErrorInfo.getDetailErrorCode());

            // continue with rest of the jobs
            return false;
        }

        // set the job type to the operation history object
        oi.setCommand(enOpHistCmd);

        // set core job specific fields to the value expected by CSRC to register a job
        if(!updateCoreJobRegister(objTempCoreJob, lstResrvDates))
        {
            // log error
            DCALogManager.Error("CSRC Communication Manager\tregisterJobs(): Failed to update core job values for, JobID: " + sJobID + ", RegisterJobID: " + 
                    sRegJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

            // set failure result in operation object
            oi.setOperResult(EnResult.Fail);
            // updateCoreJobRegister sets the core job's status, reserved date and start date
            // before the job is sent. It also appends the reserved date that pass two later passes
            // to addJob. Its failure reason is already stored in m_objErrorInfo.
            oi.setErrorCode(m_objErrorInfo.getDetailErrorCode());

            // continue with rest of the jobs
            return false;
        }

        // set job id into relative job id field
        oi.setRelJobID(sRegJobID);

        // add entry to sent list to keep track of which job id is send to CSRC server
        lstSentJobID.add(sJobID);

        // add to the list
        lstCoreJobs.add(objTempCoreJob);
        
        // At this point the job is both in lstSentJobID and in lstCoreJobs, which is how pass two
        // of registerJobs finds it again after the batch call.
        return true;
    }

    /**
     * <summary> Implementation to modify and resave a job in the counter job setting. </summary>
     * <param name = "lstEditJobs"> input job list. </param>
     * <returns> True on success, false otherwise. </returns>
     */
    public boolean editJobs(List<CDCAJobInfo> lstEditJobs)
    {
        // Editing runs the same two passes as registration, written inline rather than through a
        // helper. Pass one requires a stored CSRC-type job with the target ID, recomputes the
        // schedule with updateCoreJobUpdate, and queues the core job. After one setDCACoreJob
        // call, pass two rewrites the stored job with editJob for each job whose edit ID the
        // server returned. Unsupported categories go to lstIgnoreJobID, and their status entries
        // are removed before the statuses are sent. Unlike registration, no slot limit applies.
        List<String>                lstIgnoreJobID  = null;
        List<String>                lstSentJobID    = null;
        List<Date>                  lstResrvDates   = null;
        List<OperationInfo>         lstOprInfo      = null;        
        CSRCCommHelper              objHelper       = null;
        List<CDCACoreJob>           lstCoreJobs     = null;
        List<String>                lstSuccJobID    = null;
        List<CDCAJobStatus>         lstJobStatus    = null;
        List<CounterJobSetupInfo>   lstCntrJobs     = null;
        CDCACoreJob                 objTempCoreJob  = null;
        CounterJobSetupInfo         objCntrJobData  = null;
        SQLite_CommonManager        objCntrJobSetting = null;
        CDCAJobInfo                 objTempJob      = null;
        Boolean                     bJobExistance   = null;
        Boolean                     bIsJobSupported = null;
        String                      sJobID          = null;
        String                      sEditJobID      = null;
        int                         nReservDateCntr = -1;

        // Exceptions end the batch. WebIFException keeps its own ErrorInfo, common runtime
        // exceptions map to 17377-17381, and the rest map to 17507. The finally block writes the
        // history with the ignore list and logs the status under CounterJobEdit.
        try
        {
            // Only null is rejected. An empty list makes no server call for core jobs and still
            // sends an empty status update.
            if(null == lstEditJobs || lstEditJobs.size() < 0)
            {
                m_objErrorInfo = new ErrorInfo(17505, "editJobs(): Invalid list of counter jobs to edit");
                return false;
            }
            
            for(CDCAJobInfo objForLog : lstEditJobs)
                DCALogManager.Info("CSRC Communication Manager\tReceived CounterJobEdit job.. JobID: " + objForLog.getJobID());            

            // create helper class instance
            objHelper = new CSRCCommHelper();

            // create a new list to contain job id, that should not be processed further
            lstIgnoreJobID = new ArrayList<String>();

            // create a new list to contain job id, that should be sent to CSRC server
            lstSentJobID = new ArrayList<String>();

            // create a new list to contain reserved dates, that should be used further
            lstResrvDates = new ArrayList<Date>();

            // create a list to store all operation and set initial values
            lstOprInfo = new ArrayList<OperationInfo>();

            // create a list to store all job status and set initial values
            lstJobStatus = new ArrayList<CDCAJobStatus>();

            // initialize operation history and job status from input job data
            if(!objHelper.initOpHistAndStatus(lstEditJobs, kmbt.DCA.File.OperationHistory.EnCSRCCommand.CntrJobEdit, 17376, lstOprInfo, lstJobStatus))
            {
                // set error info
                m_objErrorInfo = objHelper.getErrorInfo();

                // return failure
                return false;
            }
            
            // get the current count-job list
            objCntrJobSetting = new SQLite_CommonManager();
            // The stored list is read once and used only to confirm that each edit target exists;
            // it is not re-read after edits are applied.
            lstCntrJobs = objCntrJobSetting.getJobList();
            if(null == lstCntrJobs)
            {
                // get error info
                m_objErrorInfo = objCntrJobSetting.getErrorInfo();

                // set error code to operation history object
                if(!objHelper.setOpHistErrrorCode(lstOprInfo, m_objErrorInfo.getDetailErrorCode()))
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\teditJobs(): Failed to set ErrorCode: " + 
                            m_objErrorInfo.getDetailErrorCode() + " to Multiple operation history objects. No operation history will be written", 
                            objHelper.getErrorInfo().getDetailErrorCode(), objHelper.getErrorInfo().getException());

                    // do not write operation history
                    lstOprInfo = null;
                }

                // return failure
                return false;
            }

            // creating a list of job to edit
            // job list is message transfer boundary, make the list and send at once
            lstCoreJobs = new ArrayList<CDCACoreJob>();

            // loop the job list and calculate the core job object
            for(int nLoop = 0 ; nLoop < lstEditJobs.size(); ++nLoop)
            {
                // get the job object
                objTempJob = lstEditJobs.get(nLoop);
                // An input without an ID is skipped before its start time is set, so this pass
                // changes neither its history entry nor its status.
                sJobID = objTempJob.getJobID();

                // get job id
                if(null == sJobID || sJobID.isEmpty())
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\teditJobs(): No Job ID found in the job info object", 
                            17376);

                    // continue
                    continue;
                }

                // set the start date of operation
                lstOprInfo.get(nLoop).setStartTime(new Date());

                // get the core job object
                objTempCoreJob = objHelper.getDCACoreJobObj(objTempJob);
                // When the conversion fails, the helper's reason becomes this job's error code and
                // the loop moves on to the next job.
                if(null == objTempCoreJob)
                {
                    // get error info
                    m_objErrorInfo = objHelper.getErrorInfo();

                    // log error
                    DCALogManager.Error("CSRC Communication Manager\teditJobs(): Failed to get Core-job object from the Job object, JobID: " + sJobID, 
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set failure result in operation object
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue with rest of the jobs.
                    continue;
                }

                // get job id
                sEditJobID = objTempCoreJob.getJobID();

                // check if job type is supported or not for edit job
                bIsJobSupported = isSupportedJob(objTempCoreJob.getCategoryCode());
                // null means the lookup failed. false, handled next, means the category is
                // recognised but unsupported: the job is only added to the ignore list, and it
                // gets no target ID in its history.
                if(null == bIsJobSupported)
                {
                    // log eror
                    DCALogManager.Error("CSRC Communication Manager\teditJobs(): Failed to check whether job type is supported or not, JobID: " + sJobID + ", EditJobID: " + 
                            sEditJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set failure result in operation object
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue with rest of the jobs
                    continue;
                }
                
                // if job is not supported
                if(!bIsJobSupported)
                {
                    // log error
                    DCALogManager.Debug("CSRC Communication Manager\teditJobs(): Given job type is not supported, JobCategoryCode: " + 
                            objTempCoreJob.getCategoryCode() + ", JobID: " + sJobID + ", EditJobID: " + sEditJobID);

                    // add job id in the ignore list, if this id is found in the job status list, it should be removed 
                    // this will avoid another if condition inside loop
                    lstIgnoreJobID.add(sJobID);

                    // reset value and continue
                    continue;
                }

                // log the job reserver id in the operation history
                lstOprInfo.get(nLoop).setAdditionalInfo("TargetJobID: " + sEditJobID);

                // log the job reserver id in the relative job id field of operation history
                lstOprInfo.get(nLoop).setRelJobID(sEditJobID);

                // check if the job id exist in counter job list or not.
                bJobExistance = checkCntrJobExist(lstCntrJobs, sEditJobID);
                // The target ID has been written into the history's additional info and relative
                // job ID before this check, so a failed edit still shows which job it aimed at.
                // Only CSRC-type entries are compared.
                if(null == bJobExistance)
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\teditJobs(): Failed to check counter job existance, JobID: " + sJobID + ", EditJobID: " + 
                            sEditJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue the loop
                    continue;
                }

                // cannot update job as it does not exist
                if(!bJobExistance)
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\teditJobs(): Counter job with given job ID does not exist, JobID: " + sJobID + 
                            ", EditJobID: " + sEditJobID, 17506);

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    // An edit cannot create a job. A missing target fails with 17506 and is never
                    // sent to the server.
                    lstOprInfo.get(nLoop).setErrorCode(17506);

                    // continue the loop
                    continue;
                }

                // get update-core job object from the old core job object to reflect edit job request
                if(!updateCoreJobUpdate(objTempCoreJob, lstResrvDates))
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\teditJobs(): Failed to update core job values for, JobID: " + sJobID + ", EditJobID: " + 
                            sEditJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set failure result in operation object
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    // updateCoreJobUpdate recomputes the next reserved date and appends it to
                    // lstResrvDates. Unlike the register variant, it leaves the core job's status
                    // and error code as getDCACoreJobObj built them.
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue with rest of the jobs
                    continue;
                }

                // add entry to sent list to keep track of which job id is send to CSRC server
                lstSentJobID.add(sJobID);
                
                // add to the list
                lstCoreJobs.add(objTempCoreJob);
            }

            // send the value to be updated to CSRC server
            if(lstCoreJobs.size() > 0)
                lstSuccJobID = m_objChildMng.getWebIFWrapper().setDCACoreJob(lstCoreJobs);

            // set the updated result in case of success or failure
            // receive from CSRC server, then update the result by modifying result and error code
            nReservDateCntr = -1;
            // Pass two skips jobs that were not queued by checking the input ID. For each queued
            // job it derives the edit ID again and matches it against lstSuccJobID, which is
            // non-null whenever anything was queued.
            for(int nLoop = 0 ; nLoop < lstEditJobs.size(); ++nLoop)
            {
                // get the job object
                objTempJob = lstEditJobs.get(nLoop);
                sJobID = objTempJob.getJobID();

                // this particular id should have been sent to the CSRC server
                if(!lstSentJobID.contains(sJobID))
                    continue;

                // keep track of reserve date that corresponds to the object.
                nReservDateCntr++;

                // get the core job object
                objTempCoreJob = objHelper.getDCACoreJobObj(objTempJob);
                if(null == objTempCoreJob)
                {
                    // get error info
                    m_objErrorInfo = objHelper.getErrorInfo();

                    // log error
                    DCALogManager.Error("CSRC Communication Manager\teditJobs(): Failed to get Core-job object from the Job object, JobID: " + sJobID, 
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set failure result in operation object
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue with rest of the jobs.
                    continue;
                }

                // get job id
                sEditJobID = objTempCoreJob.getJobID();

                // check if job has been edited at CSRC server successfully
                if(!lstSuccJobID.contains(sEditJobID))
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\teditJobs(): Edit job failed at CSRC server for Job: " + sJobID + 
                            ", EditJobID: " + sEditJobID, 17527);

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    // The server did not confirm this edit, so the stored job is left unchanged
                    // and the status is not marked Finish.
                    lstOprInfo.get(nLoop).setErrorCode(17527);

                    // continue the loop
                    continue;
                }

                // get counter job data from the core-job object
                objCntrJobData = objHelper.getCntrJobData(objTempCoreJob);
                // getCntrJobData supplies the new field values. editJob replaces the stored entry
                // with them and with the reserved date at the next index of lstResrvDates.
                if(null == objCntrJobData)
                {
                    // get error info
                    m_objErrorInfo = objHelper.getErrorInfo();

                    // log error
                    DCALogManager.Error("CSRC Communication Manager\teditJobs(): Failed to get counter-job object from the Core-Job object, JobID: " 
                            + sJobID + ", EditJobID: " + sEditJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue the loop
                    continue;
                }

                // edit job in the counter job setting
                if(!objCntrJobSetting.editJob(objCntrJobData.getJobID(), objCntrJobData.getJobType(), objCntrJobData.getPeriodicType(),
                        objCntrJobData.getDeviceType(), objCntrJobData.getDeviceID(), objCntrJobData.getJobSchedule(), objCntrJobData.getDate(),
                        objCntrJobData.getWeek(), objCntrJobData.getTime(), lstResrvDates.get(nReservDateCntr)))
                {
                    // get error info
                    m_objErrorInfo = objCntrJobSetting.getErrorInfo();

                    // log error
                    DCALogManager.Error("CSRC Communication Manager\teditJobs(): Failed to add counter-job to the file, JobID: " + sJobID + ", EditJobID: " + 
                            sEditJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    // The server has already accepted this edit; only the local write failed, and
                    // the history records the store's error code for this job.
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());
                }
                else
                {
                    // set job as completed
                    lstJobStatus.get(nLoop).setEvent(EJobEvent.Finish);

                    // set operation history success
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Success);
                }
            }

            // remove not supported jobs from job status list
            if(!removeNotSupportedJobs(lstJobStatus, lstIgnoreJobID))
            {
                // set error code to operation history object
                if(!objHelper.setOpHistErrrorCode(lstOprInfo, m_objErrorInfo.getDetailErrorCode()))
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\teditJobs(): Failed to set ErrorCode: " + 
                            m_objErrorInfo.getDetailErrorCode() + " to Multiple operation history objects. No operation history will be written", 
                            objHelper.getErrorInfo().getDetailErrorCode(), objHelper.getErrorInfo().getException());

                    // do not write operation history
                    lstOprInfo = null;
                }

                // return failure
                return false;
            }
            
            // update job status to CSRC server
            // success status: job successfully updated in the file and on the web service
            // failure status: anything worse than success status
            m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);            
            
            // return success
            return true;
        }
        // catch for possible exceptions that can occur during processing
        catch(WebIFException ex)
        {
            // get error info
            m_objErrorInfo = ex.getErrorInfo();

            // return failure
            return false;
        }
        catch(IndexOutOfBoundsException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17377 , ex);

            // return failure
            return false;
        }
        catch(UnsupportedOperationException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17378 , ex);

            // return failure
            return false;
        }
        catch(ClassCastException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17379 , ex);

            // return failure
            return false;
        }
        catch(NullPointerException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17380 , ex);

            // return failure
            return false;
        }
        catch(IllegalArgumentException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17381 , ex);

            // return failure
            return false;
        }
        catch(Exception ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17507 , ex);

            // return failure
            return false;
        }
        finally
        {
            // write operation history
            if(null != lstOprInfo && lstOprInfo.size() > 0)
                objHelper.writeOperationHistory(lstOprInfo, lstIgnoreJobID);

            // log job status
            // important to log here in case any exception occurs in try block.
            if(null != lstJobStatus && lstJobStatus.size() > 0)
                objHelper.logJobStatus(lstJobStatus, EnCSRCCommand.CounterJobEdit);             
        }
    }

    /**
     * <summary> Implementation to delete a job from the counter job setting. </summary>
     * <param name = "lstDeleteJobs"> input job list. </param>
     * <returns> True on success, false otherwise. </returns>
     */
    public boolean deleteJobs(List<CDCAJobInfo> lstDeleteJobs)
    {
        // Deletion works on job IDs rather than core jobs. Pass one takes each target ID from the
        // input with getStrObj, removes it from the counter data collect queue, and collects it.
        // One deleteDCACoreJob call sends the collected IDs. Pass two cancels, in the local store,
        // each ID the server confirmed. A confirmed target that the store does not hold still
        // counts as a success.
        List<OperationInfo>         lstOprInfo      = null;
        List<String>                lstSentJobID    = null;
        CSRCCommHelper              objHelper       = null;
        List<String>                lstDelJobIDs    = null;
        List<String>                lstSuccJobID    = null;
        List<String>                lstExistingJobs = null;
        List<CDCAJobStatus>         lstJobStatus    = null;
        CDCAJobInfo                 objTempJob      = null;
        SQLite_CommonManager        objCntrJobSetting = null;
        String                      sDelJobID       = null;
        String                      sJobID          = null;
        
        // Exceptions map to 17385-17389, or 17509 for anything else. The history is written
        // without an ignore list, because this method makes no category check.
        try
        {
            // Only null is rejected. An empty list sends no delete request and an empty status
            // update.
            if(null == lstDeleteJobs || lstDeleteJobs.size() < 0)
            {
                m_objErrorInfo = new ErrorInfo(17508, "deleteJobs(): Invalid list of counter jobs to delete");
                return false;
            }
            
            for(CDCAJobInfo objForLog : lstDeleteJobs)
                DCALogManager.Info("CSRC Communication Manager\tReceived CounterJobDelete job.. JobID: " + objForLog.getJobID());            

            // create helper class instance
            objHelper = new CSRCCommHelper();

            // create a new list to contain job id, that should be sent to CSRC server
            lstSentJobID = new ArrayList<String>();
            
            // create a list to store all operation and set initial values
            lstOprInfo = new ArrayList<OperationInfo>();

            // create a list to store all job status and set initial values
            lstJobStatus = new ArrayList<CDCAJobStatus>();
            
            // initialize operation history and job status from input job data
            if(!objHelper.initOpHistAndStatus(lstDeleteJobs, kmbt.DCA.File.OperationHistory.EnCSRCCommand.CntrJobDelete, 17384, lstOprInfo, lstJobStatus))
            {
                // set error info
                m_objErrorInfo = objHelper.getErrorInfo();

                // return failure
                return false;
            }            

            // creating a list of job id received to delete
            // job list is message transfer boundary, make the list and send at once
            lstDelJobIDs = new ArrayList<String>();            
            
            // loop the job list and collect the job ids to delete
            for(int nLoop = 0 ; nLoop < lstDeleteJobs.size(); ++nLoop)
            {
                // get the job object
                objTempJob = lstDeleteJobs.get(nLoop);
                sJobID = objTempJob.getJobID();

                // get job id
                if(null == sJobID || sJobID.isEmpty())
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tdeleteJobs(): No Job ID found in the job info object", 
                            17384);

                    // continue
                    continue;
                }       
                
                // set the start date of operation
                lstOprInfo.get(nLoop).setStartTime(new Date());
                
                // get the job id to delete from the job object
                sDelJobID = objHelper.getStrObj(objTempJob);
                // getStrObj pulls the ID of the job to delete out of the input. Pass two derives
                // it again the same way instead of keeping this value.
                if(null == sDelJobID)
                {
                    // get error info
                    m_objErrorInfo = objHelper.getErrorInfo();

                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tdeleteJobs(): Failed to get job ID to delete for Job: " + sJobID, 
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set failure result in operation object
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue with rest of the jobs
                    continue;
                }
                
                // log the job reserver id in the operation history
                lstOprInfo.get(nLoop).setAdditionalInfo("TargetJobID: " + sDelJobID);
                
                // log the job delete id in the relative job id field of operation history
                lstOprInfo.get(nLoop).setRelJobID(sDelJobID);
                
                // remove the job from the counter data collect task queue
                if(m_objChildMng.getCntDataCollecPerTsk().removeJobFromQueue(sDelJobID) == null)
                {
                    // Set error in operation history
                    m_objErrorInfo = m_objChildMng.getCntDataCollecPerTsk().getErrorInfo();
                    // The queue entry is removed before the server is asked. If the removal fails,
                    // the job is not sent and keeps a failed history entry. If it succeeds, the
                    // entry stays removed whatever the server later answers.
                    DCALogManager.Error("CSRC Communication Manager\tdeleteJobs(): Failed to remove job from counter data collect task, JobID: " + sJobID + 
                            " ,DeleteJobID: " + sDelJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            
                    // set failure result in operation object
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    // The task's own error code is what the history records for this job.
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue with rest of the jobs
                    continue;
                }

                // add counter delete job id to the list
                lstDelJobIDs.add(sDelJobID);

                // add entry to sent list to keep track of which job id is send to CSRC server
                lstSentJobID.add(sJobID);                
            }
            
            // send the value to be deleted to CSRC server
            if(lstDelJobIDs.size() > 0)
                lstSuccJobID = m_objChildMng.getWebIFWrapper().deleteDCACoreJob(lstDelJobIDs);

            // get the current count-job list
            lstExistingJobs = getCntrJobIDs();
            // The IDs are read after the server has processed the deletes, and they include every
            // stored job whatever its type. A read failure fails the whole call, with its code
            // copied into every history entry.
            if(null == lstExistingJobs)
            {
                // set error code to operation history object
                if(!objHelper.setOpHistErrrorCode(lstOprInfo, m_objErrorInfo.getDetailErrorCode()))
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tdeleteJobs(): Failed to set ErrorCode: " + 
                            m_objErrorInfo.getDetailErrorCode() + " to Multiple operation history objects. No operation history will be written", 
                            objHelper.getErrorInfo().getDetailErrorCode(), objHelper.getErrorInfo().getException());

                    // do not write operation history
                    lstOprInfo = null;
                }

                // return failure
                return false;
            }         
            
            // delete jobs and update corresponding values in operation history
            objCntrJobSetting = new SQLite_CommonManager();

            // loop the job list and delete the jobs
            for(int nLoop = 0 ; nLoop < lstDeleteJobs.size(); ++nLoop)
            {
                // get the job object
                objTempJob = lstDeleteJobs.get(nLoop);
                sJobID = objTempJob.getJobID();

                // check if this particular job id should have been sent to CSRC server
                if(!lstSentJobID.contains(sJobID))
                    continue;
                
                // get the job id to delete from the job object
                sDelJobID = objHelper.getStrObj(objTempJob);
                // The delete ID is derived again here, and lstSuccJobID is matched against it.
                // lstSuccJobID is non-null whenever anything was sent, and only sent jobs reach
                // this point.
                if(null == sDelJobID)
                {
                    // get error info
                    m_objErrorInfo = objHelper.getErrorInfo();

                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tdeleteJobs(): Failed to get job ID to delete for Job: " + sJobID, 
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set failure result in operation object
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue with rest of the jobs
                    continue;
                }
                
                // check if job has been deleted at CSRC server successfully
                if(!lstSuccJobID.contains(sDelJobID))
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tdeleteJobs(): Delete job failed at CSRC server for Job: " + sJobID + 
                            ", DeleteJobID: " + sDelJobID, 17528);

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    // The server did not confirm the delete, so the local job is kept and the
                    // status is not marked Finish.
                    lstOprInfo.get(nLoop).setErrorCode(17528);

                    // continue the loop
                    continue;
                }                

                // check existance of delete job in the counter job list
                if(!lstExistingJobs.contains(sDelJobID))
                {
                    // not an error at this stage,
                    // it is possible that job to be deleted does not exist
                    DCALogManager.Debug("CSRC Communication Manager\tdeleteJobs(): Counter job to be deleted does not exist, JobID: " + sJobID + 
                            ", DeleteJobID: " + sDelJobID);
                }
                else
                {
                    // delete job from the counter job setting
                    if(!objCntrJobSetting.cancelJob(sDelJobID, false))
                    {
                        // get error info
                        m_objErrorInfo = objCntrJobSetting.getErrorInfo();

                        // log error
                        DCALogManager.Error("CSRC Communication Manager\tdeleteJobs(): Failed to delete counter-job from the file, JobID: " + sJobID + 
                                ", DeleteJobID: " + sDelJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                        // set error info
                        lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                        // cancelJob is given false as its second argument. On failure the job
                        // keeps the store's error code and gets no Finish event.
                        lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                        // continue the loop
                        continue;
                    }
                    
                    // log success                    
                    DCALogManager.Debug("CSRC Communication Manager\tdeleteJobs(): Counter job succesfully deleted, JobID: " + sJobID + 
                            ", DeleteJobID: " + sDelJobID);
                }

                // set job as completed
                lstJobStatus.get(nLoop).setEvent(EJobEvent.Finish);                

                // set operation history success
                lstOprInfo.get(nLoop).setOperResult(EnResult.Success);
            }

            // update job status to CSRC server
            // success status: job successfully updated in the file and on the web service
            // failure status: anything worse than success status
            m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);            
            
            // return success
            return true;
        }
        // catch for possible exceptions that can occur during processing
        catch(WebIFException ex)
        {
            // get error info
            m_objErrorInfo = ex.getErrorInfo();

            // return failure
            return false;
        }
        catch(IndexOutOfBoundsException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17385 , ex);

            // return failure
            return false;
        }
        catch(UnsupportedOperationException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17386 , ex);

            // return failure
            return false;
        }
        catch(ClassCastException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17387 , ex);

            // return failure
            return false;
        }
        catch(NullPointerException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17388 , ex);

            // return failure
            return false;
        }
        catch(IllegalArgumentException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17389 , ex);

            // return failure
            return false;
        }
        catch(Exception ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17509 , ex);

            // return failure
            return false;
        }
        finally
        {
            // write operation history
            if(null != lstOprInfo && lstOprInfo.size() > 0)
                objHelper.writeOperationHistory(lstOprInfo, null);
            
            // log job status
            // important to log here in case any exception occurs in try block.
            if(null != lstJobStatus && lstJobStatus.size() > 0)
                objHelper.logJobStatus(lstJobStatus, EnCSRCCommand.CounterJobDelete);                         
        }
    }

    /**
     * <summary> Implementation to delete device relation data for moving device from a center to other. </summary>
     * <param name = "lstDeleteJobs"> input job list. </param>
     * <returns> True on success, false otherwise. </returns>
     */
    public boolean deleteDeviceRelationDataForMoving(List<CDCAJobInfo> lstDeleteJobs)
    {
        // Clears a device's counter jobs and moves the device from the managed store to the
        // unmanaged store, without sending any delete to the server; the only web call is the
        // final status update. For each input, the tab-separated job IDs from getStrObj are
        // removed from the collection queue. The device named by the input's device ID is then
        // copied into the unmanaged store and deleted from the managed store. The second loop
        // cancels each listed job in the local store.
        List<OperationInfo>         lstOprInfo      = null;
        CSRCCommHelper              objHelper       = null;
        List<String>                lstExistingJobs = null;
        List<CDCAJobStatus>         lstJobStatus    = null;
        SQLite_CommonManager        objCntrJobSetting = null;
        String                      sDelJobID       = null;
        String                      sJobID          = null;
        
        // Exceptions map to 19210-19215, or 19215 for anything unlisted. The finally block writes
        // the history without an ignore list and logs the status under
        // DeleteDeviceRelationDataForMoving.
        try
        {
            // Only null is rejected; an empty list moves no devices and sends an empty status
            // update.
            if(null == lstDeleteJobs || lstDeleteJobs.size() < 0)
            {
                m_objErrorInfo = new ErrorInfo(19208, "deleteDeviceRelationDataForMoving(): Invalid list of counter jobs to delete");
                return false;
            }
            
            for(CDCAJobInfo objForLog : lstDeleteJobs)
                DCALogManager.Info("CSRC Communication Manager\tReceived deleteDeviceRelationDataForMoving job.. JobID: " + objForLog.getJobID());            

            // create helper class instance
            objHelper = new CSRCCommHelper();

            // create a new list to contain job id, that should be processed further
            List<String> lstSentJobID = new ArrayList<String>();

            // indexes of jobs that failed in any step
            List<Integer> lstFailIdx = new ArrayList<Integer>();
            
            // create a list to store all operation and set initial values
            lstOprInfo = new ArrayList<OperationInfo>();

            // create a list to store all job status and set initial values
            lstJobStatus = new ArrayList<CDCAJobStatus>();
            
            // initialize operation history and job status from input job data
            if(!objHelper.initOpHistAndStatus(lstDeleteJobs, kmbt.DCA.File.OperationHistory.EnCSRCCommand.DeleteDeviceRelationDataForMoving, 19209, lstOprInfo, lstJobStatus))
            {
                // set error info
                m_objErrorInfo = objHelper.getErrorInfo();

                // return failure
                return false;
            }            

            // loop the job list, remove queued jobs and move the managed device to unmanaged devices
            SQLite_ManagedDeviceSettingManager objMngDevSetting = new SQLite_ManagedDeviceSettingManager();
            // Both device stores are opened once and reused for every job in the batch.
            SQLite_UnManagedDeviceSettingManager objUnMngDevSetting = new SQLite_UnManagedDeviceSettingManager();
            for(int nLoop = 0 ; nLoop < lstDeleteJobs.size(); ++nLoop)
            {
                // get the job object
                CDCAJobInfo objTempJob = lstDeleteJobs.get(nLoop);
                sJobID = objTempJob.getJobID();

                // get job id
                if(null == sJobID || sJobID.isEmpty())
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tdeleteDeviceRelationDataForMoving(): No Job ID found in the job info object", 
                            19209);

                    // continue
                    continue;
                }       
                
                // set the start date of operation
                lstOprInfo.get(nLoop).setStartTime(new Date());
                
                // get the job id to delete from the job object
                sDelJobID = objHelper.getStrObj(objTempJob);
                // A null result from getStrObj is not treated as a failure here. The job skips
                // queue removal but still moves its device and is still handed to the second loop.
                if(null != sDelJobID)
                {
                    
                    // log the job reserver id in the operation history
                    lstOprInfo.get(nLoop).setAdditionalInfo("TargetJobID: " + sDelJobID);
                    
                    // log the job delete id in the relative job id field of operation history
                    lstOprInfo.get(nLoop).setRelJobID(sDelJobID);

                    // job ids are separated by tab
                    String[] ary = sDelJobID.split("\t");

                    // Each ID is removed from the queue on its own. For a value of A, a tab, then
                    // B, the IDs are A and B. A failed removal marks the job failed, but it stops
                    // neither the remaining IDs nor the device move.
                    for(int i = 0 ;i < ary.length ;i++)
                    {
                        // remove the job from the counter data collect task queue
                        if(m_objChildMng.getCntDataCollecPerTsk().removeJobFromQueue(ary[i]) == null)
                        {
                            // Set error in operation history
                            m_objErrorInfo = m_objChildMng.getCntDataCollecPerTsk().getErrorInfo();
                            DCALogManager.Error("CSRC Communication Manager\tdeleteDeviceRelationDataForMoving(): Failed to remove job from counter data collect task, JobID: " + sJobID + 
                                    " ,DeleteJobID: " + ary[i], m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                                    
                            // set failure result in operation object
                            lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                            lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());
                            lstFailIdx.add(nLoop);
                        }
                    }
                }
                
                // register the device as unmanaged device
                DataType<DeviceInfo> objDeviceInfo = new DataType<DeviceInfo>();
                // getDevice fills objDeviceInfo through the DataType holder. The move happens only
                // when the lookup succeeds and yields a device; otherwise the job goes on with no
                // device change.
                if (objMngDevSetting.getDevice(objTempJob.getDeviceID(), objDeviceInfo)) 
                {
                    if (objDeviceInfo.getValue() != null) 
                    {
                        // make unmanaged device information from managed device information
                        UnManagedDeviceInfoItem di = new UnManagedDeviceInfoItem();
                        // Address, IDs, product, serial number, SNMP settings, object ID, host
                        // name, location and maker are copied one by one into a new unmanaged
                        // entry.
                        di.setDeviceAddress(objDeviceInfo.getValue().getDeviceAddress());
                        di.setDeviceID(objDeviceInfo.getValue().getDeviceID());
                        di.setMacAddress(objDeviceInfo.getValue().getMacAddress());
                        di.setProduct(objDeviceInfo.getValue().getProduct());
                        di.setSerialNumber(objDeviceInfo.getValue().getSerialNumber());
                        di.setSNMPSettingInfo(objDeviceInfo.getValue().getSNMPSettingInfo());
                        di.setSysObjectID(objDeviceInfo.getValue().getSysObjectID());
                        di.setDeviceHostName(objDeviceInfo.getValue().getDeviceHostName());
                        di.setDeviceLocation(objDeviceInfo.getValue().getDeviceLocation());
                        di.setManufacture(objDeviceInfo.getValue().getManufacture());
    
                        // add the unmanaged device information to Unmanaged Device setting
                        if(null != di.getDeviceID() && !di.getDeviceID().equals(""))
                        {
                            // The entry is added only when it has a non-empty device ID; the
                            // managed entry below is deleted either way. The result of the add is
                            // not checked.
                            objUnMngDevSetting.addUnmanagedDevice(di, true);
                        }
    
                        // delete managed device information
                        objMngDevSetting.deleteDeviceInfo(objTempJob.getDeviceID());
                    }
                }
                // add entry to list to keep track of which job id is processed further
                lstSentJobID.add(sJobID);                
            }
            
            // get the current count-job list
            lstExistingJobs = getCntrJobIDs();
            // This read happens after devices have been moved. A failure fails the whole call,
            // with its code copied into every history entry.
            if(null == lstExistingJobs)
            {
                // set error code to operation history object
                if(!objHelper.setOpHistErrrorCode(lstOprInfo, m_objErrorInfo.getDetailErrorCode()))
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tdeleteDeviceRelationDataForMoving(): Failed to set ErrorCode: " + 
                            m_objErrorInfo.getDetailErrorCode() + " to Multiple operation history objects. No operation history will be written", 
                            objHelper.getErrorInfo().getDetailErrorCode(), objHelper.getErrorInfo().getException());

                    // do not write operation history
                    lstOprInfo = null;
                }

                // return failure
                return false;
            }         
            // delete jobs and update corresponding values in operation history
            objCntrJobSetting = new SQLite_CommonManager();

            // loop the job list and delete the jobs
            for(int nLoop = 0 ; nLoop < lstDeleteJobs.size(); ++nLoop)
            {
                // get the job object
                CDCAJobInfo objTempJob = lstDeleteJobs.get(nLoop);
                sJobID = objTempJob.getJobID();

                // check if this particular job id should be processed
                if(lstSentJobID.contains(sJobID))
                {
                    // get the job id to delete from the job object
                    sDelJobID = objHelper.getStrObj(objTempJob);
                    if(null != sDelJobID)
                    {
                        // String.split drops trailing empty strings but keeps leading ones. A
                        // value that starts with a tab therefore yields an empty first element,
                        // which the isEmpty check below skips.
                        String[] ary = sDelJobID.split("\t");
                        if(null != ary && ary.length > 0)
                        {

                            for(int i = 0 ;i < ary.length ;i++)
                            {
                                if(null != ary[i] && !ary[i].isEmpty())
                                {

                                    // delete job from the counter job setting
                                    if(!objCntrJobSetting.cancelJob(ary[i], false))
                                    {
                                        // get error info
                                        m_objErrorInfo = objCntrJobSetting.getErrorInfo();
                                        
                                        // log error 
                                        DCALogManager.Error("CSRC Communication Manager\tdeleteDeviceRelationDataForMoving(): Failed to delete counter-job from the file, JobID: " + sJobID + 
                                                ", DeleteJobID: " + ary[i], m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                                        // set error info
                                        lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                                        // A failed cancel records the store's error code, and the
                                        // loop goes on with the job's other IDs.
                                        lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());
                                        lstFailIdx.add(nLoop);
                                    }
                                    else
                                    {
                                        // log success                    
                                        DCALogManager.Debug("CSRC Communication Manager\tdeleteDeviceRelationDataForMoving(): Counter job succesfully deleted, JobID: " + sJobID + 
                                                ", DeleteJobID: " + ary[i]);
                                    }
                                }
                            }
                        }
                    }
                    if(!lstFailIdx.contains(nLoop))
                    {
                        // set job as completed
                        lstJobStatus.get(nLoop).setEvent(EJobEvent.Finish);

                        // set operation history success
                        lstOprInfo.get(nLoop).setOperResult(EnResult.Success);
                    }
                }
            }
            // update job status to CSRC server
            // success status: job successfully updated in the file and on the web service
            // failure status: anything worse than success status
            m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);            
            
            // return success
            return true;
        }
        // catch for possible exceptions that can occur during processing
        catch(WebIFException ex)
        {
            // get error info
            m_objErrorInfo = ex.getErrorInfo();

            // return failure
            return false;
        }
        catch(IndexOutOfBoundsException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(19210 , ex);

            // return failure
            return false;
        }
        catch(UnsupportedOperationException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(19211 , ex);

            // return failure
            return false;
        }
        catch(ClassCastException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(19212 , ex);

            // return failure
            return false;
        }
        catch(NullPointerException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(19213 , ex);

            // return failure
            return false;
        }
        catch(IllegalArgumentException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(19214 , ex);

            // return failure
            return false;
        }
        catch(Exception ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(19215 , ex);

            // return failure
            return false;
        }
        finally
        {
            // write operation history
            if(null != lstOprInfo && lstOprInfo.size() > 0)
                objHelper.writeOperationHistory(lstOprInfo, null);
            
            // log job status
            // important to log here in case any exception occurs in try block.
            if(null != lstJobStatus && lstJobStatus.size() > 0)
                objHelper.logJobStatus(lstJobStatus, EnCSRCCommand.DeleteDeviceRelationDataForMoving);                         
        }
    }

    /**
     * <summary> Implementation to pause or suspend a job in the counter job setting. </summary>
     * <param name = "lstPauseJobs"> input pause-job list. </param>
     * <returns> True on success, false otherwise. </returns>
     */
    public boolean pauseJobs(List<CDCAJobInfo> lstPauseJobs)
    {
        // Pausing rebuilds each core job from the stored counter job, not from the input, and
        // sends it with the Pause status. Pass one loads the DCA registration for the center and
        // DCA IDs, removes the target from the collection queue, and requires a stored CSRC-type
        // job. One setDCACoreJob call sends the queue. Pass two marks each server-confirmed job as
        // paused in the local store.
        List<OperationInfo>         lstOprInfo      = null;        
        List<String>                lstSentJobID    = null;
        CSRCCommHelper              objHelper       = null;
        List<CDCACoreJob>           lstCoreJobs     = null;
        List<String>                lstSuccJobID    = null;
        List<CDCAJobStatus>         lstJobStatus    = null;
        List<CounterJobSetupInfo>   lstCntrJobs     = null;
        CounterJobSetupInfo         objCntrJob      = null;
        SQLite_CommonManager        objCntrJobSetting = null;
        CDCACoreJob                 objTempCoreJob  = null;
        CDCAJobInfo                 objTempJob      = null;
        Boolean                     bJobExistance   = null;
        String                      sPauseJobID     = null;
        String                      sJobID          = null;        
        
        // Exceptions map to 17393-17397, or 17512 for anything else. The finally block writes the
        // history without an ignore list and logs the status under CounterJobPause.
        try
        {
            // Only null is rejected; an empty list sends nothing but an empty status update.
            if(null == lstPauseJobs || lstPauseJobs.size() < 0)
            {
                m_objErrorInfo = new ErrorInfo(17510, "pauseJobs(): Invalid list of counter jobs to pause");
                return false;
            }
            
            for(CDCAJobInfo objForLog : lstPauseJobs)
                DCALogManager.Info("CSRC Communication Manager\tReceived CounterJobPause job.. JobID: " + objForLog.getJobID());            
            
            // get DCA registration information
            DCARegistInformation objDCARegistInfo = getDCAregistInfo();
            // This returns before any list or helper exists, so the finally block finds null lists
            // and writes nothing. The reason stays in m_objErrorInfo from getDCAregistInfo.
            if(null == objDCARegistInfo)
                return false;            

            // create helper class instance
            objHelper = new CSRCCommHelper();
         
            // create a new list to contain job id, that should be sent to CSRC server
            lstSentJobID = new ArrayList<String>();

            // create a list to store all operation and set initial values
            lstOprInfo = new ArrayList<OperationInfo>();
            
            // create a list to store all job status and set initial values
            lstJobStatus = new ArrayList<CDCAJobStatus>();

            // initialize operation history and job status from input job data
            if(!objHelper.initOpHistAndStatus(lstPauseJobs, kmbt.DCA.File.OperationHistory.EnCSRCCommand.CntrJobPause, 17392, lstOprInfo, 
                    lstJobStatus))
            {
                // set error info
                m_objErrorInfo = objHelper.getErrorInfo();

                // return failure
                return false;
            }
            
            // get the current count-job list
            objCntrJobSetting = new SQLite_CommonManager();
            // Read once; pass one copies the matching entry out of this list to rebuild each core
            // job.
            lstCntrJobs = objCntrJobSetting.getJobList();
            if(null == lstCntrJobs)
            {
                // get error info
                m_objErrorInfo = objCntrJobSetting.getErrorInfo();

                // set error code to operation history object
                if(!objHelper.setOpHistErrrorCode(lstOprInfo, m_objErrorInfo.getDetailErrorCode()))
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tpauseJobs(): Failed to set ErrorCode: " + 
                            m_objErrorInfo.getDetailErrorCode() + " to Multiple operation history objects. No operation history will be written", 
                            objHelper.getErrorInfo().getDetailErrorCode(), objHelper.getErrorInfo().getException());

                    // do not write operation history
                    lstOprInfo = null;
                }

                // return failure
                return false;
            }
            
            // creating a list of job to pause
            // job list is message transfer boundary, make the list and send at once
            lstCoreJobs = new ArrayList<CDCACoreJob>();
            
            // loop the job list and calculate the core job object
            for(int nLoop = 0 ; nLoop < lstPauseJobs.size(); ++nLoop)
            {
                // get the job object
                objTempJob = lstPauseJobs.get(nLoop);
                sJobID = objTempJob.getJobID();

                // get job id
                if(null == sJobID || sJobID.isEmpty())
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tpauseJobs(): No Job ID found in the job info object", 
                            17392);

                    // continue
                    continue;
                }       

                // set the start date of operation
                lstOprInfo.get(nLoop).setStartTime(new Date());
                
                // get the job id to pause from the job object
                sPauseJobID = objHelper.getStrObj(objTempJob);
                // getStrObj gives the target ID, which pass two derives again to match the
                // server's reply.
                if(null == sPauseJobID)
                {
                    // get error info
                    m_objErrorInfo = objHelper.getErrorInfo();

                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tpauseJobs(): Failed to get job ID to pause from job object, JobID: " + sJobID, 
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set failure result in operation object
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue with rest of the jobs
                    continue;
                }
                
                // log the job value in the operation history
                lstOprInfo.get(nLoop).setAdditionalInfo("TargetJobID: " + sPauseJobID);
                
                // log the job value in the relative job id field of operation history
                lstOprInfo.get(nLoop).setRelJobID(sPauseJobID);
                
                // remove the job from the counter data collect task queue
                if(m_objChildMng.getCntDataCollecPerTsk().removeJobFromQueue(sPauseJobID) == null)
                {
                    // Set error in operation history
                    m_objErrorInfo = m_objChildMng.getCntDataCollecPerTsk().getErrorInfo();
                    // As in deleteJobs, the queue entry is removed before the server is asked. A
                    // failure here stops this job before it is sent.
                    DCALogManager.Error("CSRC Communication Manager\tpauseJobs(): Failed to remove job from counter data collect task, JobID: " + sJobID + 
                            " ,DeleteJobID: " + sPauseJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            
                    // set failure result in operation object
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue with rest of the jobs
                    continue;
                }
                
                // check if job exist or not
                objCntrJob = new CounterJobSetupInfo();
                // A fresh object serves as the out parameter. On true it holds a copy of the
                // stored job's fields, which getCoreJobData reads next.
                bJobExistance = checkCntrJobExist(lstCntrJobs, sPauseJobID, objCntrJob);
                if(null == bJobExistance)
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tpauseJobs(): Failed to check counter job existance, JobID: " + sJobID + 
                            ", PauseJobID: " + sPauseJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue the loop
                    continue;
                }

                // cannot update job as it does not exist
                if(!bJobExistance)
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tpauseJobs(): Counter job with given job ID does not exist, JobID: " + sJobID + 
                            ", PauseJobID: " + sPauseJobID, 17511);

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    // Only a stored CSRC-type job can be paused. A missing one fails with 17511
                    // and is not sent.
                    lstOprInfo.get(nLoop).setErrorCode(17511);

                    // continue the loop
                    continue;
                }   
                
                // create core job to pause
                objTempCoreJob = getCoreJobData(objCntrJob, objDCARegistInfo);
                // getCoreJobData fills in the center and DCA IDs from the registration, the
                // category from the stored schedule, and default dates and codes. A null result
                // leaves its reason in m_objErrorInfo.
                if(null == objTempCoreJob)
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tpauseJobs(): Failed to get core job data with for given job, JobID: " + sJobID + 
                            ", PauseJobID: " + sPauseJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue the loop
                    continue;
                }
                
                // set job pause in CSRC server
                objTempCoreJob.setStatusCode(EnCntrJobStatus.Pause.getIndex());
                
                // add entry to sent list to keep track of which job id is send to CSRC server
                lstSentJobID.add(sJobID); 
                
                // add to the list
                lstCoreJobs.add(objTempCoreJob);
            }
            
            // send the value to be updated to CSRC server
            if(lstCoreJobs.size() > 0)
                lstSuccJobID = m_objChildMng.getWebIFWrapper().setDCACoreJob(lstCoreJobs); 
            
            // set the updated result in case of success or failure
            // receive from CSRC server, then update the result by modifying result and error code            
            for(int nLoop = 0 ; nLoop < lstPauseJobs.size(); ++nLoop)
            {
                // get the job object
                objTempJob = lstPauseJobs.get(nLoop);
                sJobID = objTempJob.getJobID();

                // check if this particular job id should have been sent to CSRC server
                if(!lstSentJobID.contains(sJobID))
                    continue;
                
                // get the job id to pause from the job object
                sPauseJobID = objHelper.getStrObj(objTempJob);
                // Pass two derives the pause ID again and matches it against lstSuccJobID, which
                // is non-null because at least this job was sent.
                if(null == sPauseJobID)
                {
                    // get error info
                    m_objErrorInfo = objHelper.getErrorInfo();

                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tpauseJobs(): Failed to get job ID to pause from job object, JobID: " + sJobID, 
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set failure result in operation object
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue with rest of the jobs
                    continue;
                }
                
                // check if job has been paused at CSRC server successfully
                if(!lstSuccJobID.contains(sPauseJobID))
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tpauseJobs(): Pause job operation failed at CSRC server for Job: " + sJobID + 
                            ", PauseJobID: " + sPauseJobID, 17529);

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    // The server did not confirm the pause, so the stored job's status is left as
                    // it was.
                    lstOprInfo.get(nLoop).setErrorCode(17529);

                    // continue the loop
                    continue;
                }       
                
                // update the counter job setting by pausing job
                if(!objCntrJobSetting.pauseJob(sPauseJobID))
                {
                    // get error info
                    m_objErrorInfo = objCntrJobSetting.getErrorInfo();

                    // log error
                    DCALogManager.Error("CSRC Communication Manager\tpauseJobs(): Failed to pause the job in counter file, JobID: " + sJobID 
                            + ", PauseJobID: " + sPauseJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    
                    // set error in operation history
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    // The server accepted the pause but the local update failed. The history
                    // records the store's error code, and the status gets no Finish event.
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());                    
                }
                else
                {
                    // log in the job status
                    lstJobStatus.get(nLoop).setEvent(EJobEvent.Finish);
                    
                    // log success in operation history
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Success);
                }
            }

            // update job status to CSRC server
            // success status: job successfully updated in the file and on the web service
            // failure status: anything worse than success status
            m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);   
            
            // return success
            return true;
        }
        // catch for possible exceptions that can occur during processing
        catch(WebIFException ex)
        {
            // get error info
            m_objErrorInfo = ex.getErrorInfo();

            // return failure
            return false;
        }
        catch(IndexOutOfBoundsException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17393 , ex);

            // return failure
            return false;
        }
        catch(UnsupportedOperationException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17394 , ex);

            // return failure
            return false;
        }
        catch(ClassCastException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17395 , ex);

            // return failure
            return false;
        }
        catch(NullPointerException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17396 , ex);

            // return failure
            return false;
        }
        catch(IllegalArgumentException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17397 , ex);

            // return failure
            return false;
        }
        catch(Exception ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17512 , ex);

            // return failure
            return false;
        }
        finally
        {
            // write operation history
            if(null != lstOprInfo && lstOprInfo.size() > 0)
                objHelper.writeOperationHistory(lstOprInfo, null);
            
            // log job status
            // important to log here in case any exception occurs in try block.
            if(null != lstJobStatus && lstJobStatus.size() > 0)
                objHelper.logJobStatus(lstJobStatus, EnCSRCCommand.CounterJobPause);               
        } 
    }

    /**
     * <summary> Implementation to restart previously suspended job in the counter job setting. </summary>
     * <param name = "lstRestartJobs"> input restart-job list. </param>
     * <returns> True on success, false otherwise. </returns>
     */
    public boolean restartJobs(List<CDCAJobInfo> lstRestartJobs)
    {
        // Works like pauseJobs, with two differences: the stored status must be Pause, and the
        // core job is sent with Standby. Pass two calls restartJob locally for each
        // server-confirmed job. Unlike pause, no queue entry is removed here.
        List<OperationInfo>     lstOprInfo      = null;
        CSRCCommHelper          objHelper       = null;
        List<CDCACoreJob>       lstCoreJobs     = null;
        List<String>            lstSuccJobID    = null;
        List<String>            lstSentJobID    = null; 
        List<CDCAJobStatus>     lstJobStatus    = null;
        List<CounterJobSetupInfo> lstCntrJobs   = null;
        CounterJobSetupInfo     objCntrJob      = null;
        SQLite_CommonManager    objCntrJobSetting = null;
        CDCACoreJob             objTempCoreJob  = null;
        CDCAJobInfo             objTempJob      = null;
        Boolean                 bJobExistance   = null;
        String                  sRestartJobID   = null;
        String                  sJobID          = null;        
        
        // Exceptions map to 17401-17405, or 17515 for anything else. The finally block logs the
        // status under CounterJobRestart.
        try
        {
            // Only null is rejected.
            if(null == lstRestartJobs || lstRestartJobs.size() < 0)
            {
                m_objErrorInfo = new ErrorInfo(17513, "restartJobs(): Invalid list of counter jobs to restart");
                return false;
            }
            
            for(CDCAJobInfo objForLog : lstRestartJobs)
                DCALogManager.Info("CSRC Communication Manager\tReceived CounterJobRestart job.. JobID: " + objForLog.getJobID());
            
            // get DCA registration information
            DCARegistInformation objDCARegistInfo = getDCAregistInfo();
            // A missing registration ends the call before any list exists, so no history or status
            // is written for this batch.
            if(null == objDCARegistInfo)
                return false;            

            // create helper class instance
            objHelper = new CSRCCommHelper();
            
            // create a new list to contain job id, that should be sent to CSRC server
            lstSentJobID = new ArrayList<String>();

            // create a list to store all operation and set initial values
            lstOprInfo = new ArrayList<OperationInfo>();
            
            // create a list to store all job status and set initial values
            lstJobStatus = new ArrayList<CDCAJobStatus>();

            // initialize operation history and job status from input job data
            if(!objHelper.initOpHistAndStatus(lstRestartJobs, kmbt.DCA.File.OperationHistory.EnCSRCCommand.CntrJobRestart, 17400, lstOprInfo, 
                    lstJobStatus))
            {
                // set error info
                m_objErrorInfo = objHelper.getErrorInfo();

                // return failure
                return false;
            }
            
            // get the current count-job list
            objCntrJobSetting = new SQLite_CommonManager();
            // Read once and used to find and copy the stored entry for each restart target.
            lstCntrJobs = objCntrJobSetting.getJobList();
            if(null == lstCntrJobs)
            {
                // get error info
                m_objErrorInfo = objCntrJobSetting.getErrorInfo();

                // set error code to operation history object
                if(!objHelper.setOpHistErrrorCode(lstOprInfo, m_objErrorInfo.getDetailErrorCode()))
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\trestartJobs(): Failed to set ErrorCode: " + 
                            m_objErrorInfo.getDetailErrorCode() + " to Multiple operation history objects. No operation history will be written", 
                            objHelper.getErrorInfo().getDetailErrorCode(), objHelper.getErrorInfo().getException());

                    // do not write operation history
                    lstOprInfo = null;
                }

                // return failure
                return false;
            }
            
            // creating a list of job to restart
            // job list is message transfer boundary, make the list and send at once
            lstCoreJobs = new ArrayList<CDCACoreJob>();
            
            // loop the job list and calculate the core job object
            for(int nLoop = 0 ; nLoop < lstRestartJobs.size(); ++nLoop)
            {
                // get the job object
                objTempJob = lstRestartJobs.get(nLoop);
                sJobID = objTempJob.getJobID();

                // get job id
                if(null == sJobID || sJobID.isEmpty())
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\trestartJobs(): No Job ID found in the job info object", 
                            17400);

                    // continue
                    continue;
                }       

                // set the start date of operation
                lstOprInfo.get(nLoop).setStartTime(new Date());
                
                // get the job id to restart from the job object
                sRestartJobID = objHelper.getStrObj(objTempJob);
                // getStrObj gives the restart target ID. It is recorded in the history before the
                // existence check so failures still show their target.
                if(null == sRestartJobID)
                {
                    // get error info
                    m_objErrorInfo = objHelper.getErrorInfo();

                    // log error
                    DCALogManager.Error("CSRC Communication Manager\trestartJobs(): Failed to get job ID to restart from job object, JobID: " + sJobID, 
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set failure result in operation object
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue with rest of the jobs
                    continue;
                }   
                
                // log the job value in the operation history
                lstOprInfo.get(nLoop).setAdditionalInfo("TargetJobID: " + sRestartJobID);
                
                // log the job value in the relative job id field of operation history
                lstOprInfo.get(nLoop).setRelJobID(sRestartJobID);                
                
                // check if job exist or not
                objCntrJob = new CounterJobSetupInfo();
                // When found, objCntrJob receives the stored job's fields. Its status becomes the
                // core job's status code in getCoreJobData, which the Pause check below reads.
                bJobExistance = checkCntrJobExist(lstCntrJobs, sRestartJobID, objCntrJob);
                if(null == bJobExistance)
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\trestartJobs(): Failed to check counter job existance, JobID: " + sJobID + 
                            ", RestartJobID: " + sRestartJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue the loop
                    continue;
                }

                // cannot update job as it does not exist
                if(!bJobExistance)
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\trestartJobs(): Counter job with given job ID does not exist, JobID: " + sJobID + 
                            ", RestartJobID: " + sRestartJobID, 17514);

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(17514);

                    // continue the loop
                    continue;
                }   
                
                // create core job to restart
                objTempCoreJob = getCoreJobData(objCntrJob, objDCARegistInfo);
                // A null core job leaves the reason from getCoreJobData or one of its helpers in
                // m_objErrorInfo.
                if(null == objTempCoreJob)
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\trestartJobs(): Failed to get core job data with for given job, JobID: " + sJobID + 
                            ", RestartJobID: " + sRestartJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue the loop
                    continue;
                }
                
                // job can only be restarted if its status is pause
                if(objTempCoreJob.getStatusCode() != EnCntrJobStatus.Pause.getIndex())
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\trestartJobs(): Job status is not set to Pause, can not restart job, JobID: " + 
                            sJobID + ", RestartJobID: " + sRestartJobID, 17409);

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    // A job whose stored status is not Pause fails with 17409 and is not sent. For
                    // example, a job stored as Standby cannot be restarted again.
                    lstOprInfo.get(nLoop).setErrorCode(17409);

                    // continue the loop
                    continue;
                }
                
                // update status to indicate the job restart
                objTempCoreJob.setStatusCode(EnCntrJobStatus.Standby.getIndex());
                
                // add entry to sent list to keep track of which job id is send to CSRC server
                lstSentJobID.add(sJobID); 
                
                // add to the list
                lstCoreJobs.add(objTempCoreJob);
            }

            // send the value to be updated to CSRC server
            if(lstCoreJobs.size() > 0)
                lstSuccJobID = m_objChildMng.getWebIFWrapper().setDCACoreJob(lstCoreJobs);
            
            // set the updated result in case of success or failure
            // receive from CSRC server, then update the result by modifying result and error code            
            for(int nLoop = 0 ; nLoop < lstRestartJobs.size(); ++nLoop)
            {
                // get the job object
                objTempJob = lstRestartJobs.get(nLoop);
                sJobID = objTempJob.getJobID();

                // check if this particular job id should have been sent to CSRC server
                if(!lstSentJobID.contains(sJobID))
                    continue;
                
                // get the job id to restart from the job object
                sRestartJobID = objHelper.getStrObj(objTempJob);
                // Pass two derives the restart ID again to match it against the server's success
                // list.
                if(null == sRestartJobID)
                {
                    // get error info
                    m_objErrorInfo = objHelper.getErrorInfo();

                    // log error
                    DCALogManager.Error("CSRC Communication Manager\trestartJobs(): Failed to get job ID to restart from job object, JobID: " + sJobID, 
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    // set failure result in operation object
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());

                    // continue with rest of the jobs
                    continue;
                }
                
                // check if job has been restarted at CSRC server successfully
                if(!lstSuccJobID.contains(sRestartJobID))
                {
                    // log error
                    DCALogManager.Error("CSRC Communication Manager\trestartJobs(): Restart job operation failed at CSRC server for Job: " + sJobID + 
                            ", RestartJobID: " + sRestartJobID, 17530);

                    // set error info
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    // The server did not confirm the restart, so the stored job stays paused.
                    lstOprInfo.get(nLoop).setErrorCode(17530);

                    // continue the loop
                    continue;
                }       
                
                // update the counter job setting by restarting job
                if(!objCntrJobSetting.restartJob(sRestartJobID))
                {
                    // get error info
                    m_objErrorInfo = objCntrJobSetting.getErrorInfo();

                    // log error
                    DCALogManager.Error("CSRC Communication Manager\trestartJobs(): Failed to restart the job in counter file, JobID: " + sJobID + 
                            ", RestartJobID: " + sRestartJobID, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    
                    // set error in operation history
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Fail);
                    // The server accepted the restart but restartJob failed locally. The history
                    // records the store's error code for this job.
                    lstOprInfo.get(nLoop).setErrorCode(m_objErrorInfo.getDetailErrorCode());                    
                }
                else
                {
                    // log in the job status
                    lstJobStatus.get(nLoop).setEvent(EJobEvent.Finish);
                    
                    // log success in operation history
                    lstOprInfo.get(nLoop).setOperResult(EnResult.Success);
                }                
            }

            // update job status to CSRC server
            // success status: job successfully updated in the file and on the web service
            // failure status: anything worse than success status
            m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);   
            
            // return success
            return true;
        }
        // catch for possible exceptions that can occur during processing
        catch(WebIFException ex)
        {
            // get error info
            m_objErrorInfo = ex.getErrorInfo();

            // return failure
            return false;
        }
        catch(IndexOutOfBoundsException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17401 , ex);

            // return failure
            return false;
        }
        catch(UnsupportedOperationException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17402 , ex);

            // return failure
            return false;
        }
        catch(ClassCastException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17403 , ex);

            // return failure
            return false;
        }
        catch(NullPointerException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17404 , ex);

            // return failure
            return false;
        }
        catch(IllegalArgumentException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17405 , ex);

            // return failure
            return false;
        }
        catch(Exception ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17515 , ex);

            // return failure
            return false;
        }
        finally
        {
            // write operation history
            if(null != lstOprInfo && lstOprInfo.size() > 0)
                objHelper.writeOperationHistory(lstOprInfo, null);
            
            // log job status
            // important to log here in case any exception occurs in try block.
            if(null != lstJobStatus && lstJobStatus.size() > 0)
                objHelper.logJobStatus(lstJobStatus, EnCSRCCommand.CounterJobRestart);               
        } 
    }

    /**
     * <summary> Get total counter job count to register. </summary>
     * <param name = "lstCntrJobs"> current counter job list </param>
     * <param name = "nJobsToRegister"> number of jobs requested to register </param>
     * <returns> Number of jobs that can be registered, -1 on failure. </returns>
     */
    private int getJobCountToRegister(List<CounterJobSetupInfo> lstCntrJobs, int nJobsToRegister)
    {
        // Works out how many new jobs fit under MAX_COUNTERJOB, which is 99. Only stored jobs
        // whose periodic type is Periodic use a slot; other stored jobs do not. The result is the
        // requested count if it fits, the remaining slots if it does not, 0 when no slot is left,
        // or -1 with m_objErrorInfo set on bad input or an exception.
        int             nPeriodicJobCount   = 0;
        int             nRemainingCount     = 0;

        // With no stored list, or an empty one, all 99 slots are free: a request of 120 returns
        // 99, and a request of 5 returns 5.
        try
        {
            // validate input arguments
            if(0 > nJobsToRegister)
            {
                // set error in error info
                m_objErrorInfo = new ErrorInfo(19042, "getJobCountToRegister(): Invalid (nJobsToRegister) job count received");

                // A negative request is the only input rejected. Zero passes and yields 0.
                return -1;
            }

            // if no job exist
            if(null == lstCntrJobs || lstCntrJobs.size() <= 0)
            {
                // if max count reached
                if(nJobsToRegister >= MAX_COUNTERJOB)
                    return MAX_COUNTERJOB;
                
                // else return job count as it is
                else
                    return nJobsToRegister;
            }      
            
            // loop and calculate the periodic count
            nPeriodicJobCount = 0;
            // Each stored entry with periodic type Periodic uses one slot. With 95 such entries,
            // 99 - 95 = 4 slots remain: a request of 10 returns 4 and a request of 3 returns 3.
            // With 99 or more entries the result is 0.
            for(int nLoop = 0; nLoop < lstCntrJobs.size(); ++nLoop)
            {
                if(lstCntrJobs.get(nLoop).getPeriodicType() == EnCntrJobPeriodicType.Periodic)
                    ++nPeriodicJobCount;
            }
            
            // if max count reached
            if(nPeriodicJobCount >= MAX_COUNTERJOB)
                return 0;
            
            // get remaining count
            nRemainingCount = MAX_COUNTERJOB - nPeriodicJobCount;
            
            // if max count reached
            if(nJobsToRegister >= nRemainingCount)
                return nRemainingCount;
            
            // else return job count as it is
            else
                return nJobsToRegister;            
        }   
        catch(IndexOutOfBoundsException ex)
        {
            // set error in error info
            m_objErrorInfo = new ErrorInfo(19043, ex);
        }
        catch(Exception ex)
        {
            // set error in error info
            m_objErrorInfo = new ErrorInfo(19041, ex);
        }

        // Reached only from the catch blocks, which have stored 19043 or 19041.
        return -1;
    }    

    /**
     * <summary> Check if given counter job already exist in the current list. </summary>
     * <param name = "lstCntrJobs"> current counter job list </param>
     * <param name = "sJobID"> job id to check </param>
     * <returns> True if job exist, false on non existance and null on failure. </returns>
     */
    private Boolean checkCntrJobExist(List<CounterJobSetupInfo> lstCntrJobs, String sJobID)
    {
        // Linear search for a CSRC-type job with the given ID. The checks run in order. A null
        // list is an error. An empty list returns false before the ID is checked, so even an empty
        // ID gives false there. Only after that is a null or empty ID an error. Null means failure
        // with the reason in m_objErrorInfo, so callers test for null before using the result as a
        // boolean.
        try
        {
            // validate input argument
            if(null == lstCntrJobs)
            {
                // set error in error info
                m_objErrorInfo = new ErrorInfo(17420, "checkCntrJobExist(): Invalid list of counter jobs");

                return null;
            }

            // if no job exist
            if(lstCntrJobs.size() <= 0)
                return false;
            
            // validate input argument
            if(null == sJobID || sJobID.isEmpty())
            {
                // set error in error info
                m_objErrorInfo = new ErrorInfo(17421, "checkCntrJobExist(): Invalid job id");

                return null;
            }

            // check if given job id already exist
            for(CounterJobSetupInfo objTempJob : lstCntrJobs)
            {
                // check job id
                if(objTempJob.getJobType() == EnCntrJobType.CSRC && sJobID.equals(objTempJob.getJobID()))
                    return true;
            }
        }
        catch(Exception ex)
        {
            // set error in error info
            m_objErrorInfo = new ErrorInfo(17422, ex);

            return null;
        }

        // Also reached when stored entries share this ID but none of them is CSRC-type.
        return false;
    }

    /**
     * <summary> Check if given counter job already exist in the current list, if exist return found job info. </summary>
     * <param name = "lstCntrJobs"> current counter job list </param>
     * <param name = "sJobID"> job id to check </param>
     * <param name = "objCntrJob"> found job info will be filled in this parameter if exist, object should be initialized </param>
     * <returns> True if job exist, false on non existance and null on failure. </returns>
     */
    private Boolean checkCntrJobExist(List<CounterJobSetupInfo> lstCntrJobs, String sJobID, CounterJobSetupInfo objCntrJob)
    {
        // Same search and check order as the two-argument form, with codes 17423-17426, but it
        // also copies the match into objCntrJob so the caller can rebuild a core job from it.
        // objCntrJob is checked only after the empty-list case, so an empty list returns false
        // even when objCntrJob is null.
        try
        {
            // validate input argument
            if(null == lstCntrJobs)
            {
                // set error in error info
                m_objErrorInfo = new ErrorInfo(17423, "checkCntrJobExist(): Invalid list of counter jobs");

                return null;
            }

            // if no job exist
            if(lstCntrJobs.size() <= 0)
                return false;
            
            // validate input argument
            if(null == sJobID || sJobID.isEmpty())
            {
                // set error in error info
                m_objErrorInfo = new ErrorInfo(17424, "checkCntrJobExist(): Invalid job id");

                return null;
            }

            // validate parameter
            if(null == objCntrJob)
            {
                // set error info
                m_objErrorInfo = new ErrorInfo(17425, "checkCntrJobExist(): Invalid coutner job object," +
                        " Should not be null as it is out param.");

                return null;
            }

            // check if given job id already exist
            for(CounterJobSetupInfo objTempJob : lstCntrJobs)
            {
                // check job id
                if(objTempJob.getJobType() == EnCntrJobType.CSRC && sJobID.equals(objTempJob.getJobID()))
                {
                    // copy found job to the out argument one by one
                    objCntrJob.setDate(objTempJob.getDate());
                    // Thirteen fields, from date through week, are copied one at a time. The
                    // caller's object is filled in place, not replaced; any field not listed keeps
                    // the value that object already had.
                    objCntrJob.setDeviceID(objTempJob.getDeviceID());
                    objCntrJob.setDeviceType(objTempJob.getDeviceType());
                    objCntrJob.setDoneDate(objTempJob.getDoneDate());
                    objCntrJob.setJobID(objTempJob.getJobID());
                    objCntrJob.setJobSchedule(objTempJob.getJobSchedule());
                    objCntrJob.setJobType(objTempJob.getJobType());
                    objCntrJob.setPeriodicType(objTempJob.getPeriodicType());
                    objCntrJob.setReservedDate(objTempJob.getReservedDate());
                    objCntrJob.setResult(objTempJob.getResult());
                    objCntrJob.setStatus(objTempJob.getStatus());
                    objCntrJob.setTime(objTempJob.getTime());
                    objCntrJob.setWeek(objTempJob.getWeek());

                    // return existance
                    return true;
                }
            }            
        }
        catch(Exception ex)
        {
            // set error in error info
            m_objErrorInfo = new ErrorInfo(17426, ex);

            return null;
        }

        // No CSRC-type entry matched the given ID.
        return false;
    }

    /**
     * <summary> update core job object for register job request</summary>
     * <param name = "objCoreJob"> core job object for update, all members are not compulsory at this point</param>
     * <param name = "lstResrvDates"> list of reserved dates to fill, will be filled in the same order as received core job objects </param>
     * <returns> true on success, false on failure </returns>
     */ 
    private boolean updateCoreJobRegister(CDCACoreJob objCoreJob, List<Date> lstResrvDates)
    {
        // Prepares a core job for registration from its category and mode code. Quick jobs are set
        // Active and get a null reserved date. Scheduled categories work in steps: choose a
        // schedule type (one-time shares Daily), read the days or weekdays from the mode code, and
        // compute the next run from the received reserved date and the current time. The result is
        // appended to lstResrvDates, and its DST-adjusted UTC form is written back as the core
        // job's reserved and start dates.
        ScheduleHelper      objSchHelper    = null;
        Date                dtLocatDate     = null;
        Date                dtTempResrvDate = null;
        EnCSRCJobCategory   enJobCategory   = null;
        EnCntrJobScheduleType enJobSchedule = null;
        List<Short>         lstJobDates     = null;
        List<EnCntrJobScheduleDay> lstWeekDays = null;
        OrderWeekDay        objOrdrWeekData = null;  
        Calendar            objResvCal      = null;
        
        // Any exception is caught and reported as 19029 with a false result.
        try
        {
            // validate input argument
            if(null == objCoreJob)
            {
                // set error info
                m_objErrorInfo = new ErrorInfo(19026, "updateCoreJob(): Invalid core job argument");
                return false;
            }
            
            // validate input argument
            if(null == lstResrvDates)
            {
                // set error info
                m_objErrorInfo = new ErrorInfo(19027, "updateCoreJob(): Invalid list of reserved" +
                        " dates argument");
                return false;
            }
            
            // helper class instance
            objSchHelper = new ScheduleHelper();
            
            // reset error code
            objCoreJob.setErrorCode(0);
            
            // get job category
            enJobCategory = EnCSRCJobCategory.valueOf(objCoreJob.getCategoryCode());
            // A null lookup result fails registration with 19028 before any schedule work.
            if(null == enJobCategory)
            {
                // set error info
                m_objErrorInfo = new ErrorInfo(19028, "registerJobs(): Invalid category code, value: " +
                        objCoreJob.getCategoryCode());
                return false;
            }
            
            // check job category code
            // quick job
            if(enJobCategory == EnCSRCJobCategory.QUICK)
            {
                // set status to indicate the job is successfully registered
                objCoreJob.setStatusCode(EnCntrJobStatus.Active.getIndex());
                
                // add null date in reserved date list
                lstResrvDates.add(null);
                
                // set success
                return true;
            }
            // daily job
            else if(enJobCategory == EnCSRCJobCategory.ONETIME || enJobCategory == EnCSRCJobCategory.DAILY)
            {
                // One-time and daily jobs both use the Daily schedule, with no day or weekday
                // lists.
                enJobSchedule = EnCntrJobScheduleType.Daily;
            }
            // monthly job
            else if(enJobCategory == EnCSRCJobCategory.MONTHLY)
            {
                // get reserved dates
                lstJobDates = objSchHelper.getDays(objCoreJob.getModeCode());
                // getDays reads the days of the month from the mode code. A null result means the
                // mode code could not be read, and the helper's reason is copied.
                if(null == lstJobDates)
                {
                    // set error info
                    m_objErrorInfo = objSchHelper.getErrorInfo();
                    return false;
                }
                
                enJobSchedule = EnCntrJobScheduleType.Monthly;
            }
            // day of order week job
            else if(enJobCategory == EnCSRCJobCategory.DAY_OF_ORDER_WEEK)
            {
                // get day of order week information
                objOrdrWeekData = objSchHelper.getOrderOfWeekDay(objCoreJob.getModeCode());
                // For day-of-order-week, one mode code gives both the week orders, kept in
                // lstJobDates, and the weekdays.
                if(null == objOrdrWeekData)
                {
                    // set error info
                    m_objErrorInfo = objSchHelper.getErrorInfo();
                    return false;
                }
                
                // copy order of week
                lstJobDates = objOrdrWeekData.getWeekOrder();
                
                // copy week days
                lstWeekDays = objOrdrWeekData.getWeekDay();
                
                // set schedule type
                enJobSchedule = EnCntrJobScheduleType.DayOfOrderWeek;
            }
            // weekly job
            else if(enJobCategory == EnCSRCJobCategory.WEEKLY)
            {
                // get week days
                lstWeekDays = objSchHelper.getWeekDays(objCoreJob.getModeCode());
                // Weekly jobs use only weekdays, so lstJobDates stays null for them.
                if(null == lstWeekDays)
                {
                    // set error info
                    m_objErrorInfo = objSchHelper.getErrorInfo();
                    return false;
                }    
                
                // set schedule type
                enJobSchedule = EnCntrJobScheduleType.Weekly;
            }
            // End of month job
            else if(enJobCategory == EnCSRCJobCategory.END_OF_MONTH)
            {
                // set schedule type
                enJobSchedule = EnCntrJobScheduleType.EndOfMonth;
            }
            
            // no schedule for other job categories
            if(null == enJobSchedule)
                return true;
            
            // convert received date by the web-service to local date for processing
            dtLocatDate = objSchHelper.getLocalDate(objCoreJob.getReservedDate());
            // The received reserved date is the base time for the schedule. getLocalDate converts
            // the web service's calendar value to a local Date.
            if(null == dtLocatDate)
            {
                // set error info
                m_objErrorInfo = objSchHelper.getErrorInfo();
                return false;
            }
            
            // calculate next reserved date
            dtTempResrvDate = objSchHelper.getNextExecutionTime(enJobSchedule, lstJobDates, lstWeekDays, dtLocatDate, 
                    true, false, new Date());
            // getNextExecutionTime takes the schedule type, the day and weekday lists (either may
            // be null), the local base date, the flags true and false, and the current time. A
            // null result fails the job with the helper's reason.
            if(null == dtTempResrvDate)
            {
                // set error info
                m_objErrorInfo = objSchHelper.getErrorInfo();
                return false;
            }
            
            // add entry in the reserved date list
            lstResrvDates.add(dtTempResrvDate);
            
            // DST calculation is required for periodic jobs only
            switch(enJobSchedule)
            {
                // in case of periodic jobs, it is required to adjust the new input date, that will be updated in the core job object,
                // if DST(Daylight Saving Time) is active or non active
                case Daily:
                case Weekly:
                case Monthly:
                case EndOfMonth:
                case DayOfOrderWeek:
                    
                    // get utc time calendar
                    objResvCal = objSchHelper.getUTCTimeCal(dtTempResrvDate);
                    // All five schedule types take this DST step. lstResrvDates has already
                    // received the unadjusted time; only the core job gets the UTC calendar
                    // shifted by the DST offset relative to the base date. The same Calendar
                    // object becomes both the reserved date and the start date.
                    if(null == objResvCal)
                    {
                        // job will not be queued, drop its reserved date
                        lstResrvDates.remove(lstResrvDates.size() - 1);

                        // set error info
                        m_objErrorInfo = objSchHelper.getErrorInfo();
                        return false;
                    }        
                    
                    // adjust reserved date by DST offset
                    objResvCal = objSchHelper.updateNextExecutionTimeByDSTOffset(dtLocatDate, objResvCal, true);
                    
                    // update reserved date value in object
                    objCoreJob.setReservedDate(objResvCal);    
                    
                    // set start date as reserved date
                    objCoreJob.setStartDate(objResvCal);
                    
                    return true;
            }
            
            return true;
        }   
        catch(Exception ex)
        {
            // set error info
            m_objErrorInfo = new ErrorInfo(19029, ex);
        }

        // Reached only after an exception; the catch stored 19029.
        return false;
    }
    
    /**
     * <summary> update core job object for edit request </summary>
     * <param name = "objCoreJob"> core job object for update, all members are not compulsory at this point</param>
     * <param name = "lstResrvDates"> list of reserved dates to fill, will be filled in the same order as received core job objects </param>
     * <returns> true on success, false on failure </returns>
     */ 
    private boolean updateCoreJobUpdate(CDCACoreJob objCoreJob, List<Date> lstResrvDates)
    {
        // Same schedule calculation as updateCoreJobRegister, used for edits, with codes
        // 19032-19035. It differs in two ways: the core job's error code is not reset, and a quick
        // job keeps its status and only adds a null reserved date.
        ScheduleHelper      objSchHelper    = null;
        Date                dtTempResrvDate = null;
        Date                dtLocatDate     = null;
        EnCSRCJobCategory   enJobCategory   = null;
        EnCntrJobScheduleType enJobSchedule = null;
        List<Short>         lstJobDates     = null;
        List<EnCntrJobScheduleDay> lstWeekDays = null;
        OrderWeekDay        objOrdrWeekData = null;  
        Calendar            objResvCal      = null;
        
        try
        {
            // validate input argument
            if(null == objCoreJob)
            {
                // set error info
                m_objErrorInfo = new ErrorInfo(19032, "updateCoreJob(): Invalid core job argument");
                return false;
            }
            
            // validate input argument
            if(null == lstResrvDates)
            {
                // set error info
                m_objErrorInfo = new ErrorInfo(19033, "updateCoreJob(): Invalid list of reserved" +
                        " dates argument");
                return false;
            }
            
            // helper class instance
            objSchHelper = new ScheduleHelper();         
            
            // get job category
            enJobCategory = EnCSRCJobCategory.valueOf(objCoreJob.getCategoryCode());
            // A null lookup result fails the edit with 19034.
            if(null == enJobCategory)
            {
                // set error info
                m_objErrorInfo = new ErrorInfo(19034, "registerJobs(): Invalid category code, value: " +
                        objCoreJob.getCategoryCode());
                return false;
            }
            
            // check job category code
            // quick job
            if(enJobCategory == EnCSRCJobCategory.QUICK)
            {
                // add null date in reserved date list
                lstResrvDates.add(null);
                
                // set success
                return true;
            }
            // daily job
            else if(enJobCategory == EnCSRCJobCategory.ONETIME || enJobCategory == EnCSRCJobCategory.DAILY)
            {
                // One-time and daily jobs share the Daily schedule here too, with no day or
                // weekday lists.
                enJobSchedule = EnCntrJobScheduleType.Daily;
            }
            // monthly job
            else if(enJobCategory == EnCSRCJobCategory.MONTHLY)
            {
                // get job dates
                lstJobDates = objSchHelper.getDays(objCoreJob.getModeCode());
                // A null day list means the mode code could not be read, and the helper's reason
                // is kept.
                if(null == lstJobDates)
                {
                    // set error info
                    m_objErrorInfo = objSchHelper.getErrorInfo();
                    return false;
                }
                
                enJobSchedule = EnCntrJobScheduleType.Monthly;
            }
            // day of order week job
            else if(enJobCategory == EnCSRCJobCategory.DAY_OF_ORDER_WEEK)
            {
                // get day of order week information
                objOrdrWeekData = objSchHelper.getOrderOfWeekDay(objCoreJob.getModeCode());
                if(null == objOrdrWeekData)
                {
                    // set error info
                    m_objErrorInfo = objSchHelper.getErrorInfo();
                    return false;
                }
                
                // copy order of week
                lstJobDates = objOrdrWeekData.getWeekOrder();
                
                // copy week days
                lstWeekDays = objOrdrWeekData.getWeekDay();
                
                // set schedule type
                enJobSchedule = EnCntrJobScheduleType.DayOfOrderWeek;
            }
            // weekly job
            else if(enJobCategory == EnCSRCJobCategory.WEEKLY)
            {
                // get week days
                lstWeekDays = objSchHelper.getWeekDays(objCoreJob.getModeCode());
                if(null == lstWeekDays)
                {
                    // set error info
                    m_objErrorInfo = objSchHelper.getErrorInfo();
                    return false;
                }    
                
                // set schedule type
                enJobSchedule = EnCntrJobScheduleType.Weekly;
            }
            // End of month job
            else if(enJobCategory == EnCSRCJobCategory.END_OF_MONTH)
            {
                // set schedule type
                enJobSchedule = EnCntrJobScheduleType.EndOfMonth;
            }            
            
            // no schedule for other job categories
            if(null == enJobSchedule)
                return true;
            
            // convert received date by the web-service to local date for processing
            dtLocatDate = objSchHelper.getLocalDate(objCoreJob.getReservedDate());
            // As for registration, the date computed from the received reserved date goes into
            // lstResrvDates unadjusted, and into the core job adjusted for DST.
            if(null == dtLocatDate)
            {
                // set error info
                m_objErrorInfo = objSchHelper.getErrorInfo();
                return false;
            }
            
            // calculate next reserved date
            dtTempResrvDate = objSchHelper.getNextExecutionTime(enJobSchedule, lstJobDates, lstWeekDays, dtLocatDate, 
                    true, false, new Date());
            // A null next time fails the edit with the schedule helper's reason.
            if(null == dtTempResrvDate)
            {
                // set error info
                m_objErrorInfo = objSchHelper.getErrorInfo();
                return false;
            }
            
            // add entry in the reserved date list
            lstResrvDates.add(dtTempResrvDate);
            
            // DST calculation is required for periodic jobs only
            switch(enJobSchedule)
            {
                // in case of periodic jobs, it is required to adjust the new input date, that will be updated in the core job object,
                // if DST(Daylight Saving Time) is active or non active
                case Daily:
                case Weekly:
                case Monthly:
                case EndOfMonth:
                case DayOfOrderWeek:
                    
                    // get utc time calendar
                    objResvCal = objSchHelper.getUTCTimeCal(dtTempResrvDate);
                    // Failure to build the UTC calendar fails the edit.
                    if(null == objResvCal)
                    {
                        // job will not be queued, drop its reserved date
                        lstResrvDates.remove(lstResrvDates.size() - 1);

                        // set error info
                        m_objErrorInfo = objSchHelper.getErrorInfo();
                        return false;
                    }
                    
                    // adjust reserved date by DST offset
                    objResvCal = objSchHelper.updateNextExecutionTimeByDSTOffset(dtLocatDate, objResvCal, true);
                    
                    // update reserved date value in object
                    objCoreJob.setReservedDate(objResvCal); 
                    
                    // set start date as reserved date
                    objCoreJob.setStartDate(objResvCal);                    
                    
                    return true;
            }
            
            return true;
        }   
        catch(Exception ex)
        {
            // set error info
            m_objErrorInfo = new ErrorInfo(19035, ex);
        }

        // Reached only after an exception; the catch stored 19035.
        return false;        
    }
    
    /**
     * <summary> gets core job data from received counter job info </summary>
     * <param name = "objCntrJob"> Information about counter job </param>
     * <param name = "objDCAInfo"> DCA registration information </param>
     * <returns> core job object on success, null on failure </returns>
     */
    private CDCACoreJob getCoreJobData(CounterJobSetupInfo objCntrJob, DCARegistInformation objDCAInfo)
    {
        // Builds the core job sent for pause and restart from a stored counter job. The category
        // code is derived back from the stored periodic type and schedule, the target type from
        // the device type, and the center and DCA IDs from the registration. The stored status
        // becomes the status code. All dates are set to the helper's minimum date, and the error
        // and mode codes to -1. Callers overwrite the status code before sending.
        Date                        objMinDate  = null;
        ScheduleHelper              objHelper   = null;
        CDCACoreJob                 objCoreJob  = null;
        Calendar                    objMinDateCal = null;
        
        // default value for error code
        final int DEFAULT_ERROR_CODE = -1;

        // default value for mode code
        final int DEFAULT_MODE_CODE = -1;
        
        // category code
        int nCategoryCode = -1;
        
        // getting target type of job
        EDCADeviceJobTargetType enTargetType = null;        

        // Any exception yields null with 17433.
        try
        {
            // validate input argument
            if(null == objCntrJob)
            {
                // set error in error info
                m_objErrorInfo = new ErrorInfo(17431, "getCoreJobData(): Invalid counter job information");

                return null;
            }

            // validate parameter
            if(null == objDCAInfo)
            {
                // set error in error info
                m_objErrorInfo = new ErrorInfo(17432, "getCoreJobData(): Invalid DCA registration information");

                return null;
            }
            
            // create helper class instance
            objHelper = new ScheduleHelper();
            
            // getting category code from the periodic detail
            nCategoryCode = objHelper.getCSRCCategoryCode(objCntrJob.getPeriodicType(), objCntrJob.getJobSchedule());
            // A negative category code means no category matches the stored periodic type and
            // schedule; the helper's reason is kept.
            if(0 > nCategoryCode)
            {
                // get error info
                m_objErrorInfo = objHelper.getErrorInfo();
                
                return null;
            }
            
            // getting target type of job
            enTargetType = getTargetType(objCntrJob.getDeviceType());
            // getTargetType has already stored its reason when it returns null.
            if(null == enTargetType)
            {
                return null;
            }
            
            // update values in the core job object.
            objCoreJob = new CDCACoreJob(); 
            
            // set target type job
            objCoreJob.setTargetType(enTargetType);
            
            // set DCA center id 
            objCoreJob.setCenterID(objDCAInfo.getCenterID().getID());
            
            // set DCAID
            objCoreJob.setDCAID(objDCAInfo.getDCAID().getID());
            
            // set device id as target
            objCoreJob.setDeviceID(objCntrJob.getDeviceID());
            
            // set action code
            objCoreJob.setActionCode(0);
            
            // set job id
            objCoreJob.setJobID(objCntrJob.getJobID());
            
            // set category code
            objCoreJob.setCategoryCode(nCategoryCode);
            
            // set status code from the counter job status
            objCoreJob.setStatusCode(objCntrJob.getStatus().getIndex());
            
            // set reserved date to minimum date
            objMinDate = objHelper.getMinimumDateVal();
            // The minimum date from ScheduleHelper is used for every date field of the rebuilt
            // job.
            if(null == objMinDate)
            {
                // get error info
                m_objErrorInfo = objHelper.getErrorInfo();
                
                return null;
            }
            
            // set date
            objMinDateCal = Calendar.getInstance();
            objMinDateCal.clear();
            objMinDateCal.setTime(objMinDate);
            
            // set reserve date
            objCoreJob.setReservedDate(objMinDateCal);
            
            // set done data
            objCoreJob.setDoneDate(objMinDateCal);
            
            // set start date
            objCoreJob.setStartDate(objMinDateCal);
            
            // set error-code
            objCoreJob.setErrorCode(DEFAULT_ERROR_CODE);
            
            // set mode code            
            objCoreJob.setModeCode(DEFAULT_MODE_CODE);
            
            // set job result code
            objCoreJob.setDCAJobResult(0);
            
            return objCoreJob;
        }
        catch(Exception ex)
        {
            // set error in error info
            m_objErrorInfo = new ErrorInfo(17433, ex);
        }
        
        return null;
    }    
    
    /**
     * <summary> Gets target type of job. </summary>
     * <param name = "enCntrJobDevType"> EnCntrJobDevType. </param>
     * <returns> null on failure. </returns>
     */
    private EDCADeviceJobTargetType getTargetType(EnCntrJobDevType enCntrJobDevType)
    {
        // Maps device type AllDev to target DCA, and Dev to target Device. Null returns null with
        // 17437, and any other value returns null with 17438.
        EDCADeviceJobTargetType eDCADevJobTargetType = null;

        try
        {            
            // validate input argument
            if(null == enCntrJobDevType)
            {
                // set error in error info
                m_objErrorInfo = new ErrorInfo(17437, "getTargetType(): Invalid counter job device type");
                return null;
            }

            // all device job
            if(enCntrJobDevType == EnCntrJobDevType.AllDev)
            {
                // jobs are registered by DCA. jobs belongs to all devices
                eDCADevJobTargetType = EDCADeviceJobTargetType.DCA;
            }
            // device job
            else if(enCntrJobDevType == EnCntrJobDevType.Dev)
            {
                // job belongs to one device
                eDCADevJobTargetType = EDCADeviceJobTargetType.Device;
            }
            else
            {
                // set error info
                m_objErrorInfo = new ErrorInfo(17438, "getCntrJobType(): Invalid counter job device type");
                return null;
            }
        }
        catch(Exception ex)
        {
            // set error info
            m_objErrorInfo = new ErrorInfo(17439, ex);
            return null;
        }

        return eDCADevJobTargetType;
    }    
    
    /**
     * <summary> gets current counter job IDs that exist in the counter job setting.</summary>
     * <returns> list of job ids, null on failure. </returns>
     */
    private List<String> getCntrJobIDs()
    {
        // Returns the IDs of all stored jobs of any job type, skipping entries whose ID is null.
        // An empty store gives an empty list. Null means the read failed, with the reason in
        // m_objErrorInfo.
        List<String> lstOutIDs = null;
        SQLite_CommonManager objCntrJobSetting = null;
        List<CounterJobSetupInfo> lstCntrJobs = null;
        String sJobID = null;
        
        try
        {
            // get the existing jobs
            objCntrJobSetting = new SQLite_CommonManager();
            // Opens its own SQLite_CommonManager, so the IDs reflect the store at the moment of
            // this call rather than any list a caller read earlier.
            lstCntrJobs = objCntrJobSetting.getJobList();
            if(null == lstCntrJobs)
            {
                // get error info
                m_objErrorInfo = objCntrJobSetting.getErrorInfo();

                // return failure
                return null;
            }       

            // create new list to add job ids
            lstOutIDs = new ArrayList<String>();
            
            // loop the job data and collect list of job ids
            for(int nLoop = 0 ; nLoop < lstCntrJobs.size(); ++nLoop)
            {
                // get job id
                sJobID = lstCntrJobs.get(nLoop).getJobID();
                
                // add job id
                if(null != sJobID)
                    lstOutIDs.add(sJobID);
            }
            
            // The list holds IDs only, so callers can test membership but cannot see each job's
            // type or status.
            return lstOutIDs;
        }
        // catch for possible exceptions that can occur during processing
        catch(IndexOutOfBoundsException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17440 , ex);
        }
        catch(UnsupportedOperationException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17441 , ex);
        }        
        catch(ClassCastException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17442 , ex);
        }
        catch(NullPointerException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17443 , ex);
        }
        catch(IllegalArgumentException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17444 , ex);
        }            
        catch(Exception ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17445 , ex);
        }         
        
        // Reached only from a catch block, each of which stores its own code from 17440 to 17445.
        return null;   
    }    
    
    /**
     * <summary> gets DCA registration information from the application setting.</summary>
     * <returns> DCA registration info object on success, null on failure. </returns>
     */
    private DCARegistInformation getDCAregistInfo()
    {
        // Loads the registration setup and accepts it only when all of these are present: the DCA
        // information, its center-ID and DCA-ID objects, and both ID strings, non-empty. Each
        // missing piece has its own code from 17446 to 17450. getCoreJobData relies on these
        // checks when it calls getID on both objects.
        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        CSRCRegistSetup objRegisInfo = null;
        DCARegistInformation objDCAInfo = null;
        
        try
        {
            // get the registration setup
            objAppSetingSqliteMng = new SQLite_AppSettingManager();
            // A null setup means the application-setting store could not supply it, and the
            // store's own reason is copied.
            objRegisInfo = objAppSetingSqliteMng.getCSRCRegistSetup();            
            if(null == objRegisInfo)
            {
                // get error info
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();

                // return failure
                return null;
            }

            // get DCA information
            objDCAInfo = objRegisInfo.getDCARegistInformation();
            // The object checks come before the string checks, so getID is never called on a null
            // object.
            if(null == objDCAInfo)
            {
                // set error info
                m_objErrorInfo = new ErrorInfo(17446, "getDCAregistInfo(): No DCA registration information found in setting file.");

                // return failure
                return null;
            }        

            // check center id information
            if(null == objDCAInfo.getCenterID())
            {
                // set error info
                m_objErrorInfo = new ErrorInfo(17447, "getDCAregistInfo(): Null CenterID found in setting file.");

                // return failure
                return null;
            }
            
            // check DCAID information
            if(null == objDCAInfo.getDCAID())
            {
                // set error info
                m_objErrorInfo = new ErrorInfo(17448, "getDCAregistInfo(): Null DCAID found in setting file.");

                // return failure
                return null;
            }
            
            // check center id information
            if(null == objDCAInfo.getCenterID().getID() || objDCAInfo.getCenterID().getID().isEmpty())
            {
                // set error info
                m_objErrorInfo = new ErrorInfo(17449, "getDCAregistInfo(): No CenterID information found in setting file.");

                // return failure
                return null;
            }
            
            // check DCAID information
            if(null == objDCAInfo.getDCAID().getID() || objDCAInfo.getDCAID().getID().isEmpty())
            {
                // set error info
                m_objErrorInfo = new ErrorInfo(17450, "getDCAregistInfo(): No DCAID information found in setting file.");

                // return failure
                return null;
            }            
        }
        catch(Exception ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17451 , ex);

            // return failure
            return null;
        }        
        
        return objDCAInfo;
    }
    
    /**
     * <summary> check if given job category is supported or not. </summary>
     * <param name = "nCategoryCode"> job category code  </param>
     * <returns> true on supported, false on not supported, null on failure. </returns>
     */
    private Boolean isSupportedJob(int nCategoryCode)
    {
        // Seven categories are supported: quick, daily, weekly, monthly, end of month, one-time
        // and day-of-order-week. Any other category falls out of the switch and returns false. If
        // the lookup returns null, switching on it throws NullPointerException, which the catch
        // turns into a null result with 17428.
        EnCSRCJobCategory enJobCategory = null;

        try
        {
            // currently supported job categories
            enJobCategory = EnCSRCJobCategory.valueOf(nCategoryCode);
            switch(enJobCategory)
            {
                case QUICK:
                case DAILY:
                case WEEKLY:
                case MONTHLY:
                case END_OF_MONTH:
                case ONETIME:
                case DAY_OF_ORDER_WEEK:
                    return true;
            }
        }
        catch(Exception ex)
        {
            // set error in error info
            m_objErrorInfo = new ErrorInfo(17428, ex);
            return null;
        }

        // not supported
        return false;
    }    

    /**
     * <summary> Removes non supported jobs from job status list. </summary>
     * <param name = "lstJobStatus"> job status list. Input and output, elements are removed from this list. </param>
     * <param name = "lstJobID"> list of job id that are not supported and to be removed from status list. </param>
     * <returns> true on success, false on failure. </returns>
     */
    private boolean removeNotSupportedJobs(List<CDCAJobStatus> lstJobStatus, List<String> lstJobID)
    {
        // Removes, in place, every status entry whose job ID appears in lstJobID. A null ignore
        // list or an empty status list returns true with no change.
        String sTempJobID = null;

        try
        {
            // no ignore list
            if(null == lstJobID)
                return true;
            
            // no status list
            if(null == lstJobStatus || lstJobStatus.size() <= 0)
                return true;
            
            // remove status entries of ignored jobs
            for(int nLoop = 0; nLoop < lstJobStatus.size(); ++nLoop)
            {
                // Stepping back after a removal keeps the next entry from being skipped. With IDs
                // X, Y and Z and Y ignored, removing index 1 moves Z to index 1; nLoop drops to 0,
                // and the loop increment brings it back to 1 to test Z.
                sTempJobID = lstJobStatus.get(nLoop).getJobID();
                // The ignore list holds input job IDs, so a status entry is removed when it
                // carries the same job ID as an unsupported input.
                if(lstJobID.contains(sTempJobID))
                {
                    // remove element
                    lstJobStatus.remove(nLoop);                    
                    
                    // as the item is removed from the list,
                    // on next index, another item will come which is to be examined
                    nLoop--;
                } 
            }            
        }       
        catch(IndexOutOfBoundsException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17642 , ex);

            // return failure
            return false;
        }
        catch(UnsupportedOperationException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17643 , ex);

            // return failure
            return false;
        }
        catch(ClassCastException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17644 , ex);

            // return failure
            return false;
        }
        catch(NullPointerException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17645 , ex);

            // return failure
            return false;
        }
        catch(IllegalArgumentException ex)
        {
            // set error code in error info
            m_objErrorInfo = new ErrorInfo(17646 , ex);

            // return failure
            return false;
        }       
        catch(Exception ex)
        {
            // set error info
            m_objErrorInfo = new ErrorInfo(17647, ex);

            return false;
        }
        
        return true;
    }     
    
    /**
     * <summary> Return corresponding CSRC command type for operation history. </summary>
     * <param name = "nCategoryCode"> job schedule category code </param>
     * <returns> CSRCCommand type on success, null on failure </returns>
     */
    private kmbt.DCA.File.OperationHistory.EnCSRCCommand getOpHistCmdType(int nCategoryCode)
    {
        // Picks the history command for a register request by category. Quick and one-time jobs
        // have their own commands; every other category falls to PeriodicCntrJobRegister. A
        // negative code fails with 17648 before the lookup. Any exception, including one from
        // switching on a null lookup result, gives 17649.
        EnCSRCJobCategory enJobCategory = null;

        try
        {
            // validate input argument
            if(0 > nCategoryCode)
            {
                // set error info
                m_objErrorInfo = new ErrorInfo(17648, "getOpHistCmdType(): Invalid job schedule type argument");
                return null;
            }

            enJobCategory = EnCSRCJobCategory.valueOf(nCategoryCode);

            // quick and one time jobs use different command types
            switch(enJobCategory)
            {
                case QUICK:
                    return kmbt.DCA.File.OperationHistory.EnCSRCCommand.QuickCntrJobRegister;
                    
                case ONETIME:
                    return kmbt.DCA.File.OperationHistory.EnCSRCCommand.OneTimeCntrJobRegister;                    

                // Daily, weekly, monthly, end-of-month and day-of-order-week jobs all land here,
                // as does any other category the lookup returns.
                default:
                    // by default periodic command
                    return kmbt.DCA.File.OperationHistory.EnCSRCCommand.PeriodicCntrJobRegister;
            }            
        }
        catch(Exception ex)
        {
            // set error info
            m_objErrorInfo = new ErrorInfo(17649, ex);
            return null;
        }
    }    
    
}
