package kmbt.DCA.Task.CounterDataCollection;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.RetryNotifyError;
import kmbt.DCA.File.AppSetting.SendToAddressSetup;
import kmbt.DCA.File.CSRCCounterDataHelper.CntrDataFileReader;
import kmbt.DCA.File.CSRCCounterDataHelper.CounterData;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobResult;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobStatus;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.LastExecutionProcessState.LastExecuteProcItem;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnCntrType;
import kmbt.DCA.File.ManagedDeviceSetting.SupportCounterHistory;
import kmbt.DCA.File.OperationHistory.CounterJobInformation;
import kmbt.DCA.File.OperationHistory.DeviceInformation;
import kmbt.DCA.File.OperationHistory.DeviceList;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnJobType;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.Mail.EnFunctionalityType;
import kmbt.DCA.Utility.Mail.MailBodyFormatter;
import kmbt.DCA.Utility.Mail.MailNotifier;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleHelper;

/**
 * Implements Runnable so that startCounterDataRegistThread can pass this same instance to a new
 * Thread. The worker thread runs run, while the public start, stop and status methods are called
 * from the controlling side and share the fields below.
 */
public class CounterDataRegister
        implements Runnable {

    /**
     * Used both as the waitOne timeout in each pass of run and as the Thread.sleep interval, in
     * milliseconds, when stopCounterDataRegistThread polls for the worker to end. It also sets the
     * idle pause of the worker loop when both queues are empty.
     */
    private final int SLEEP_TIME = 10;//thread sleep time for manualResetEvent wait.
    /**
     * The owning task. It supplies both job queues, the child process manager that holds the WebIF
     * wrapper, the retry count and interval, the send-mail setting, the shared mail body, and the
     * center and DCA IDs. If it is null, run stops at once with an internal error.
     */
    private CounterDataCollectPeriodicTask m_objCntCollectPerTask;
    /**
     * Null until the first successful start. isCounterDataRegistRunning judges whether the worker
     * is running by this thread's isAlive. A later start replaces it only when the previous thread
     * is no longer alive.
     */
    private Thread m_cntDataRegisterThread;
    /**
     * Set by run for each job it takes and by abortAllCounterJob for each job it drains. run
     * resets it to null at the top of every pass, so isCounterDataRegisterProcessing sees no job
     * between jobs. Most private helpers read this field instead of taking the job as a parameter,
     * so they are only meaningful while a job is current.
     */
    private volatile CounterJobInfo m_objCurrentCounterJobInfo;// Current Counter Job Data Register executing this Job.(Current Register JobID)
    /**
     * Handed to CntrDataFileReader.setMaxSizeCounterLength when writeCounterDataToFile re-reads
     * the KM and KIP TSV files after a successful upload.
     */
    int m_nMaxSizeCntrLen;
    /**
     * Handed to CntrDataFileReader.setMaxSupplyCounterLength alongside the size limit when the TSV
     * files are parsed for the counter history database.
     */
    int m_nMaxSupplyCntrLen;
    /**
     * Operation-history record of the current job. run clears it per job, and initOpeHistory
     * builds it. The success or fail helpers fill it, and doRetryOperation appends retry notes to
     * it. run writes it to the operation-history table after the job's steps if it is non-null;
     * writeAbortJobOpeHistory reuses it for aborted jobs.
     */
    private OperationInfo m_objOperInfo;
    /**
     * Last-execution state of the CounterRegistration process. registerCounterData loads it from
     * the database and updates its time and result. If it is non-null when a pass of run ends, it
     * is written back with status Idle. It stays null in passes where registration was skipped.
     */
    private LastExecuteProcItem m_objLastExecProcInfo;
    /**
     * Created anew on every start and signalled by stopCounterDataRegistThread. run polls it at
     * the top of each pass, which is the only point where a stop request is noticed.
     */
    private ManualResetEvent m_eventStop;
    /**
     * The most recent failure from any method in this class. Callers read it right after a helper
     * reports failure, so any new error step must set it before returning false or null. Many log
     * calls dereference it in their failure branches.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Detail code of the last communication or mail-send failure reported by the server calls.
     * sendMail uses it in the retry-failure mail. It is reset to zero at the start of each job and
     * in sendMail's finally block, so a code never carries over to another job.
     */
    private int m_nSendMailErrCode;

    /**
     * Returns whatever error was recorded last, by either the controlling thread or the worker. A
     * successful start clears it to null.
     */
    public ErrorInfo getErrorInfo() {

        return m_objErrorInfo;
    }

    /**
     * Only stores the task and the two length limits. The thread and the stop event stay null
     * until startCounterDataRegistThread is called, so isCounterDataRegistRunning returns false
     * before then.
     */
    public CounterDataRegister(CounterDataCollectPeriodicTask objCntCollectPerTask, int nMaxSizeCntrLen, int nMaxSupplyCntrLen) {
        m_objCntCollectPerTask = objCntCollectPerTask;
        m_cntDataRegisterThread = null;
        m_objCurrentCounterJobInfo = null;
        m_nMaxSizeCntrLen = nMaxSizeCntrLen;
        m_nMaxSupplyCntrLen = nMaxSupplyCntrLen;
        m_eventStop = null;
        m_objErrorInfo = null;
        this.m_nSendMailErrCode = 0;
        this.m_objLastExecProcInfo = null;
    }

    /**
     * Create thread to registration counter.
     *
     * @return boolean
     */
    public boolean startCounterDataRegistThread() {

        // Returns false only when Thread creation or start throws; in that case m_objErrorInfo
        // holds the cause.
        try {
            DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_startCounterDataRegistThread():" + " Counter Data Registration process starting...");
            // If a previous worker is still alive, this call records an error but still returns
            // true, so callers treat the thread as already started. A thread that has ended falls
            // through and is replaced by a new one.
            if (m_cntDataRegisterThread != null) {
                if (this.isCounterDataRegistRunning()) {
                    m_objErrorInfo = new ErrorInfo(16951, "CounterDataRegister_startCounterDataRegistThread(): Counter register Thread is already running (isCounterDataRegistRunning() == true)");
                    return true;//thread already started.
                }
            }

            // A fresh, unsignalled event is created for each start so that a stop signalled for an
            // earlier thread cannot end the new one at once. It must exist before start(), because
            // run calls waitOne on it immediately.
            this.m_eventStop = new ManualResetEvent(false);
            // Clears any error left by an earlier run so that getErrorInfo reflects only the new
            // thread.
            m_objErrorInfo = null;
            m_cntDataRegisterThread = new Thread(this);
            m_cntDataRegisterThread.start();
            DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_startCounterDataRegistThread():" + " Counter Data Registration process started successfully.");
            return true;
        } catch (IllegalThreadStateException ex) {
            // Thread.start throws this if the same Thread object is started twice; here that can
            // only come from the new Thread just created. The method then falls through and
            // returns false.
            m_objErrorInfo = new ErrorInfo(16952, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16953, ex);
        }

        return false;
    }

    /**
     * Stop Counter data registration thread.
     *
     * @param bWaitForStop - boolean variable, Whether to wait for stopping Data Register
     * Thread.
     *
     * @return boolean
     */
    public boolean stopCounterDataRegistThread(boolean bWaitForStop) {

        try {
            // A worker that was never started counts as already stopped, so stop is harmless to
            // call before start.
            if (m_cntDataRegisterThread == null) {
                DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_stopCounterDataRegistThread(bWaitForStop:" + bWaitForStop + "):　Counter Data Registration process stopped successfully(m_cntDataRegisterThread = null).");
                return true;
            }
            // The constructor leaves the event null, so it is created here to make set() safe even
            // if no start ever created one.
            if (this.m_eventStop == null) {
                m_eventStop = new ManualResetEvent(false);
            }
            // Signalling the event does not interrupt a job in progress. run notices the signal
            // only at the top of its next pass, finishes the current job first, and then its
            // finally block aborts every job left in both queues.
            this.m_eventStop.set();
            // With waiting requested, the caller blocks and polls isAlive every SLEEP_TIME
            // milliseconds until run, including its abort of the queues, has returned. There is no
            // timeout. Without waiting, the method returns true as soon as the stop is signalled.
            if (bWaitForStop) {
                while (isCounterDataRegistRunning()) {
                    Thread.sleep(this.SLEEP_TIME);
                }
                return true;
            } else {
                return true;
            }

        } catch (ThreadDeath ex) {
            // Thread was stopped forcefully.
        } catch (IllegalArgumentException ex) {
            // Any of these failures makes the method return false with m_objErrorInfo set. An
            // interrupted caller therefore gets false even though the stop event has already been
            // signalled.
            m_objErrorInfo = new ErrorInfo(16954, ex);
        } catch (InterruptedException ex) {
            m_objErrorInfo = new ErrorInfo(16955, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16956, ex);
        }
        return false;
    }

    public boolean isCounterDataRegistRunning() {

        try {
            boolean bRet = false;
            // A thread that was never created is reported as not running.
            if (m_cntDataRegisterThread == null) {
                return false;
            }
            // isAlive stays true from start until run returns, including the whole abort or
            // failure handling in its finally block.
            bRet = m_cntDataRegisterThread.isAlive();
            return bRet;
        } catch (ThreadDeath ex) {
            // Thread was stopped forcefully.
        } catch (Exception ex) {
            // The rare failures here are logged and reported as not running, so stop polling would
            // end instead of looping.
            m_objErrorInfo = new ErrorInfo(16957, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_isCounterDataRegistRunning(): Exception in checking running status of Counter Register Thread.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return false;
    }

    public void stopForcefully() {

        try {
            // Thread.stop raises ThreadDeath inside the worker. run catches it silently, leaves
            // bInternalError unchanged, and still runs its finally block, which normally aborts
            // the remaining queued jobs. If the thread was never created, the resulting exception
            // is caught and only logged.
            m_cntDataRegisterThread.stop();
        } catch (SecurityException ex) {
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_stopForcefully(): SecurityException occured.", 17344, ex);
        } catch (Exception ex) {
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_stopForcefully(): Exception occured.", 17343, ex);
        }

    }

    //Whether Counter Job with given JobID is Running
    public boolean isCounterDataRegisterProcessing(String sJobID) {

        // Reports whether the job with the given ID is the one the worker is handling at this
        // moment.
        boolean bRet = false;
        try {
            // A null or empty ID is rejected with an error, and the method returns false rather
            // than throwing.
            if (sJobID == null || sJobID.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(17049, "CounterDataRegister_isCounterDataRegisterProcessing(): Invalid Input parameter (JobID)");
                DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_isCounterDataRegisterProcessing() : Invalid Job ID (sJobID == null || sJobID.isEmpty().", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
            //if m_objCurrentCounterJobInfo = null return false.
            CounterJobInfo objCurrentJob = this.m_objCurrentCounterJobInfo;
            if (objCurrentJob == null) {
                return false;
            }

            // The current job is read from the worker thread's field and compared by exact string
            // equality on the job ID. A job that is queued but not yet taken reports false.
            bRet = objCurrentJob.getCounterJobInfo().getJobID().equals(sJobID);
            return bRet;

        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16958, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_isCounterDataRegisterProcessing(): Exception in checking running status of Counter Register Job.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return false;
    }

    @SuppressWarnings("SleepWhileInLoop")
    @Override
    public void run() {

        // Kept outside the loop so that the finally block can reuse the last wrapper obtained when
        // it aborts the queued jobs.
        WebIFWrapper objWebIFWrapper = null;
        // Holds the retry decision of the current job. Each server step sets it, and any step that
        // leaves it true skips the later steps and sends the job to doRetryOperation.
        DataType<Boolean> objRetryStatus = null;
        // Created only when a history record exists for the job. Each write uses a fresh manager.
        SQLite_OperationHistoryManager objOperHistSetting = null;
        // Selects the finally branch. False means the loop ended because of a stop request or
        // ThreadDeath, and the remaining queued jobs are aborted. True means an internal failure,
        // and the queues are left as they are while the process state is written as Stopping with
        // a Failure result.
        boolean bInternalError = false;
        try {
            DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run(): Counter Data Registration thread starting...");
            while (true) {
                // waitOne returns true once the stop event is set, otherwise after SLEEP_TIME.
                // Checking it here means a stop takes effect only between jobs, and it also gives
                // a short pause on each idle pass.
                if (this.m_eventStop.waitOne(this.SLEEP_TIME)) {
                    DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run(): Counter Data Registration thread stopped successfully.");
                    break;
                }

                // Resets the per-job fields so that no job appears current while the next one is
                // fetched and no earlier mail code leaks into this job.
                m_objCurrentCounterJobInfo = null;
                this.m_nSendMailErrCode = 0;
                // These checks guard the worker against missing setup. Any failure here ends the
                // thread as an internal error.
                if (m_cntDataRegisterThread == null) {
                    m_objErrorInfo = new ErrorInfo(16959, "Null Object Pointer (m_cntDataRegisterThread == null)");
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tInvalid Counter data register thread object (m_cntDataRegisterThread == null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bInternalError = true;
                    break;
                }

                if (this.m_objCntCollectPerTask == null) {
                    m_objErrorInfo = new ErrorInfo(16960, "Null Object Pointer (m_objCntCollectPerTask == null)");
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tInvalid Counter Collect periodic task object (m_objCntCollectPerTask == null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bInternalError = true;
                    break;
                }

                //Dequeue from Retry counter data register queue 
                m_objCurrentCounterJobInfo = this.m_objCntCollectPerTask.getCounterDataRegisterRetryJobQueue().getRetryJob();
                if (this.m_objCurrentCounterJobInfo == null) {
                    //Dequeue from Counter Data Register Queue
                    m_objCurrentCounterJobInfo = this.m_objCntCollectPerTask.getCounterDataRegisterJobQueue().dequeue();
                    // Both queues gave nothing, so the loop returns to the stop check and waits
                    // again.
                    if (m_objCurrentCounterJobInfo == null) {
                        continue;
                    }
                    DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run(): Job is is retrived from "
                            + " counter data register(Fresh) queue for execution. JobID: " + m_objCurrentCounterJobInfo.getCounterJobInfo().getJobID()
                            + ", Retry Count: " + m_objCurrentCounterJobInfo.getRetryCount());
                } else {
                    DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run(): Job is is retrived from "
                            + "counter data register(retry) queue for execution. JobID: " + m_objCurrentCounterJobInfo.getCounterJobInfo().getJobID()
                            + ", Retry Count: " + m_objCurrentCounterJobInfo.getRetryCount());
                }

                // A job without setup info, ID or devices ends the whole worker as an internal
                // error rather than being skipped. m_objErrorInfo already holds the reason from
                // the check.
                if (!currentJobParameterCheck(m_objCurrentCounterJobInfo)) {
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run():Invalid parameter in Current Counter job.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bInternalError = true;
                    break;
                }
                // Wall-clock start of this job, used only by the trace of total registration time
                // at the end of the pass.
                long startCounterCollectionTime = System.currentTimeMillis();
                //Set Job Start Time
                this.m_objCurrentCounterJobInfo.setCounterRegistJobStartDate(new Date());
                this.m_objCurrentCounterJobInfo.setCounterRegistJobEndDate(null);

                //Get WebIFWrapper object.
                objWebIFWrapper = this.m_objCntCollectPerTask.getDCAChildProcessMng().getWebIFWrapper();
                if (objWebIFWrapper == null) {
                    m_objErrorInfo = new ErrorInfo(16964, "Null Object Pointer (objWebIFWrapper == null)");
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run():Invalid Web IF wrapper object(objWebIFWrapper == null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bInternalError = true;
                    break;
                }

                //Initialize Class Level Variables
                this.m_objOperInfo = null;
                this.m_objLastExecProcInfo = null;
                // Starts each job with retry set to false. A step that is skipped leaves it false,
                // so the job can still move on to the later steps.
                objRetryStatus = new DataType<Boolean>();
                objRetryStatus.setValue(false);

                //If Counter Data Register status is False then register it to CSRC Server
                if (!this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().getCounterDataRegisterStatus()) {
                    DataType<Boolean> objInternalErrStatus = new DataType<Boolean>();
                    this.registerCounterData(objWebIFWrapper, objRetryStatus, objInternalErrStatus,
                            this.m_objCurrentCounterJobInfo.getKMCounterFlag(),
                            this.m_objCurrentCounterJobInfo.getKIPCounterFlag());
                    // Only non-communication failures set the internal flag, and they end the
                    // whole worker. Communication failures only set retry, and the job is then
                    // handled by doRetryOperation below.
                    if (objInternalErrStatus.getValue()) {
                        bInternalError = true;
                        break;
                    }
                    DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run(): Counter data registration to CSRC completed successful for JObID: "
                            + this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobID()
                            + ", Retry Count: " + this.m_objCurrentCounterJobInfo.getRetryCount()
                            + ", JobStatus: " + this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().getCounterJobResult()
                    );
                }

                //If Retry is False, Counter Register status is True and JobType is CSRC then set the job status on CSRC.
                if (!objRetryStatus.getValue()
                        && this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().getCounterDataRegisterStatus()
                        && this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobType() == EnCntrJobType.CSRC
                        && !this.m_objCurrentCounterJobInfo.getSetDCAJobStatus()) {
                    DataType<Boolean> objInternalErrStatus = new DataType<Boolean>();
                    this.setDCADeviceJobStatus(objWebIFWrapper, objRetryStatus, this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().getCounterJobResult(),
                            this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().getDetailErrorCode(), objInternalErrStatus);
                    if (objInternalErrStatus.getValue()) {
                        DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run(): "
                                + "Counter register task stopped because of Internal Error in setDCADeviceJobStatus() function.");
                        bInternalError = true;
                        break;
                    }
                    DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run(): Set Job(CSRC) status to successfuly "
                            + "on CSRC server for JobID: "
                            + this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobID()
                            + ", Retry Count: " + this.m_objCurrentCounterJobInfo.getRetryCount()
                            + ", JobStatus: " + this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().getCounterJobResult()
                    );
                }

                //If Retry status is False, DeviceJobStatus is true, Counter Data register status is true,
                //Job Type is CSRC and JobPeriodic time is Quick, OnTime then delete the job from CSRC.
                if (!objRetryStatus.getValue()
                        && this.m_objCurrentCounterJobInfo.getSetDCAJobStatus()
                        && this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().getCounterDataRegisterStatus()
                        && this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobType() == EnCntrJobType.CSRC
                        && (this.m_objCurrentCounterJobInfo.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.Quick
                        || this.m_objCurrentCounterJobInfo.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.OneTime)
                        && !this.m_objCurrentCounterJobInfo.getDevJobDleteStatus()) {
                    DataType<Boolean> objInternalErrStatus = new DataType<Boolean>();
                    this.deleteDCAJob(objWebIFWrapper, objRetryStatus, objInternalErrStatus);
                    if (objInternalErrStatus.getValue()) {
                        bInternalError = true;
                        break;
                    }
                    DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run(): Deleted CSRC Job successfuly from CSRC server for JobID: "
                            + this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobID()
                            + ", Retry Count: " + this.m_objCurrentCounterJobInfo.getRetryCount()
                            + ", JobStatus: " + this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().getCounterJobResult()
                    );
                }

                //If Retry status is False
                if (!objRetryStatus.getValue()) {
                    this.changeJobInfoInFile(EnCntrJobStatus.Standby,
                            this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().getCounterJobResult());
                    //TSV File Delete
                    if (!this.deleteCounterDataTSVFile(this.m_objCurrentCounterJobInfo.getTSVFilePath())) {
                        DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run(): deleteCounterDataTSVFile() function fail.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                        bInternalError = true;
                        break;
                    }

                    //TSV File(KIP) deletion
                    if (!this.deleteCounterDataTSVFile(this.m_objCurrentCounterJobInfo.getTSVFilePathKIP())) {
                        DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run(): deleteCounterDataTSVFile() function fail.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                        bInternalError = true;
                        break;
                    }

                } else {

                    // A step asked for a retry, so the job is either requeued with a delay or, at
                    // the retry limit, finished as AllError. Only an exception inside
                    // doRetryOperation ends the worker.
                    if (!this.doRetryOperation()) {
                        bInternalError = true;
                        break;
                    }

                }

                // The history record is written after the retry handling because doRetryOperation
                // appends the mail outcome to its additional info. A failed write ends the worker.
                if (this.m_objOperInfo != null) {
                    objOperHistSetting = new SQLite_OperationHistoryManager();

                    if (!objOperHistSetting.writeOperationHistData(this.m_objOperInfo)) {
                        this.m_objErrorInfo = objOperHistSetting.getErrorInfo();
                        DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run(): writeOperationHistData() function fail.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                        bInternalError = true;
                        break;
                    }
                }

				// When execution finished ,record times info.
                if (this.m_objLastExecProcInfo != null) {
                    this.writeLastProcessExecutionInfo(EnProcessType.CounterRegistration, EnLastProcExecStatus.Idle,
                            this.m_objLastExecProcInfo.getExecutionTime(),
                            this.m_objLastExecProcInfo.getResult());
                }

                // Only traced, in milliseconds. It covers one pass, from dequeue to history
                // writes.
                long endCounterCollectionTime = System.currentTimeMillis();
                //Trace log for total registration time of the job.
                DCALogManager.Trace("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run(): Counter registration total time: ." + (endCounterCollectionTime - startCounterCollectionTime));
            }
        } catch (ThreadDeath ex) {
            // Thread was stopped forcefully.
        } catch (QueueException ex) {
            // A queue failure, from dequeue or from enqueue, is treated as internal. The finally
            // block then skips the abort of queued jobs.
            bInternalError = true;
            m_objErrorInfo = new ErrorInfo(17325, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run(): QueueException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            bInternalError = true;
            m_objErrorInfo = new ErrorInfo(17033, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_run(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } finally {
            //Abort All Job In Queue
            if (!bInternalError) {
                if (objWebIFWrapper == null) {
                    //Get WebIFWrapper object.
                    objWebIFWrapper = this.m_objCntCollectPerTask.getDCAChildProcessMng().getWebIFWrapper();
                }

                this.abortAllCounterJob(objWebIFWrapper);

            } else {
                // On internal failure the queued jobs are left untouched. Only the process state
                // is recorded as Stopping with a Failure result, stamped with the current time.
                this.writeLastProcessExecutionInfo(EnProcessType.CounterRegistration, EnLastProcExecStatus.Stopping,
                        new Date(), EnLastProcExecRes.Failure);
            }
        }
    }

    /**
     * Uploads the current job's KM and/or KIP counter data in one setDCADeviceData call. On
     * success it marks the job's upload done, fills the history, maps its result into the
     * last-execution item, and stores the accepted devices' counters locally. The out flags decide
     * the caller's path: retry is true only for communication or mail-send errors, and internal is
     * true for every other failure. The TSV files are removed after success or internal failure
     * but kept for a retry so the next attempt can resend them.
     */
    private void registerCounterData(WebIFWrapper objWebIFWrapper, DataType<Boolean> objRetryStatus,
            DataType<Boolean> objInternalErrStatus, boolean bKMCounter, boolean bKIPCounter) {
        List<String> lstDeviceID = null;
        byte[] abtCounterData = null;
        byte[] abtCounterDataKIP = null;
        boolean bDeleteTSVFile = false;
        SQLite_LastExeProcStateManager objLastProcExecSetting = null;
        try {
            // Both out flags are reset first so that an early return leaves a well-defined result.
            objRetryStatus.setValue(false);
            objInternalErrStatus.setValue(false);

            // The KIP file is read first. A missing or unreadable file is an internal error, not a
            // retry, and the finally block then deletes both TSV files.
            if (bKIPCounter) {
                //Reading counter data as byte array form TSV File.(KIP)
                abtCounterDataKIP = this.readCounterData(this.m_objCurrentCounterJobInfo.getTSVFilePathKIP());
                if (abtCounterDataKIP == null) {
                    //error log
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData(): "
                            + "Fail to read counter data from TSV File.(abtCounterDataKIP = null)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    objInternalErrStatus.setValue(true);
                    return;
                }
            }

            // When a flag is false its array stays null and is passed as null to setDCADeviceData,
            // so a job can send KM data only, KIP data only, or both.
            if (bKMCounter) {
                //Reading counter data as byte array form TSV File.(KM)
                abtCounterData = this.readCounterData(this.m_objCurrentCounterJobInfo.getTSVFilePath());
                if (abtCounterData == null) {
                    //Write error log
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData(): "
                            + "Fail to read counter data from TSV File.(abtCounterData = null)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    objInternalErrStatus.setValue(true);
                    return;
                }
            }

            DCALogManager.Trace("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData(): counter data read successfully form TSV file.");
            // The history record is built before the upload so its start time precedes the server
            // call. A failure here ends the worker through the internal flag.
            if (!initOpeHistory()) {
                DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData(): "
                        + "Fail to Initialize Operation History object.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                objInternalErrStatus.setValue(true);
                return;
            }

            // The stored state supplies the previous execution time and result. If none is found,
            // a default item is used so that the status updates below still have an object to work
            // on.
            objLastProcExecSetting = new SQLite_LastExeProcStateManager();
            m_objLastExecProcInfo = objLastProcExecSetting.getProcesLastExecResult(EnProcessType.CounterRegistration);
            if (m_objLastExecProcInfo == null) {
                m_objLastExecProcInfo = new LastExecuteProcItem();
                DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData():" + "Failed to get CounterRegistration process last execution result.(Set default to EnLastProcExecRes.None)");
            }
            // The database row is marked Executing while keeping the previous time and result.
            // Only when run finishes the pass is the new time and result written with status Idle.
            this.m_objLastExecProcInfo.setStatus(EnLastProcExecStatus.Executing);

            this.writeLastProcessExecutionInfo(EnProcessType.CounterRegistration,
                    EnLastProcExecStatus.Executing,
                    this.m_objLastExecProcInfo.getExecutionTime(),
                    this.m_objLastExecProcInfo.getResult());
            // After the Executing write, the item's time is moved to the history start time. This
            // is the value run writes with the Idle status at the end of the pass.
            if (m_objOperInfo != null) {
                if (m_objOperInfo.getStartTime() != null) {
                    this.m_objLastExecProcInfo.setExecutionTime(this.m_objOperInfo.getStartTime());
                }
            }

            try {
                //Calling setDCADeviceData Function with abtCounterData, abtCounterDataKIP, null, lstDevDSID
                List<String> lstDevDSID = GetDevIDList(this.m_objCurrentCounterJobInfo.getRegistDeviceInfoList());
                // The server returns the IDs of the devices it accepted. That list drives the
                // per-device results in the history and limits which rows are written to the
                // counter history database.
                lstDeviceID = objWebIFWrapper.setDCADeviceData(EnCommType.CntrReg, abtCounterData, abtCounterDataKIP,
                        null, lstDevDSID);
                // From here on the upload has succeeded. The flag set below makes retries skip the
                // upload. The TSV deletion waits for the finally block so that
                // writeCounterDataToFile below can still re-read the files.
                objRetryStatus.setValue(false);
                bDeleteTSVFile = true;
                this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().setCounterDataRegisterStatus(true);

                //Set Success/Error data format information to Operation History object
                if (!setSuccessTimeOpeHistory(lstDeviceID)) {
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData(): setSuccessTimeOpeHistory() function fail.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }

                // Maps the operation result onto the last-execution result. Success, Abort and
                // Warning carry over, and anything else, including ErrorExist for a partial
                // success with device errors, becomes Failure.
                if (m_objOperInfo != null) {
                    if (m_objOperInfo.getOperResult() == EnResult.Success) {
                        m_objLastExecProcInfo.setResult(EnLastProcExecRes.Success);
                    } else if (m_objOperInfo.getOperResult() == EnResult.Abort) {
                        m_objLastExecProcInfo.setResult(EnLastProcExecRes.Abort);
                    } else if (m_objOperInfo.getOperResult() == EnResult.Warning) {
                        m_objLastExecProcInfo.setResult(EnLastProcExecRes.Warning);
                    } else {
                        m_objLastExecProcInfo.setResult(EnLastProcExecRes.Failure);
                    }
                }

                // A failure to store counters locally is only logged and does not affect the job
                // result or the retry decision. On success, each accepted device ID is logged at
                // debug level.
                if (!this.writeCounterDataToFile(lstDeviceID)) {
                    DCALogManager.Debug("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData(): Counter data registration successfull.");
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData(): writeCounterDataToFile() function fail.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                } else {
                    DCALogManager.Debug("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData(): Counter Data register successfully at CSRC & "
                            + "Stored in File. Successfull Device(s) List (Count: " + lstDeviceID.size() + ")");

                    for (int nIndex = 0; nIndex < lstDeviceID.size(); nIndex++) {
                        String sDeviceID = lstDeviceID.get(nIndex);
                        if (sDeviceID != null) {
                            DCALogManager.Debug("Counter Data Collction Periodic Task" + "\tCounter Register Successfull DeviceID: " + sDeviceID);
                        }
                    }

                    DCALogManager.Debug("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData(): Counter Data register successfully at CSRC & "
                            + "Stored in File. Successfull Device(s) List(end)");
                }
                return;
            } catch (WebIFException ex) {
                // Communication and mail-send errors are retryable. The detail code is kept for a
                // later retry mail, the history is marked with Fail (shown as Warning), and the
                // last result becomes Warning. Any other error type is internal and ends the
                // worker.
                if (ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr) {
                    this.m_nSendMailErrCode = ex.getErrorInfo().getDetailErrorCode();
                    DCALogManager.Warn("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData(): CSRCException Occured in setDCADeviceData() function. EnErrorType: " + ex.getErrorInfo().getErrorType(), ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
                    objRetryStatus.setValue(true);

                    if (!this.setFailTimeOpeHistory(EnResult.Fail, ex.getErrorInfo().getDetailErrorCode())) {
                        DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData(): setFailTimeOpeHistory() function fail.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    }
                    //set last last execution processstate result as "Warning"
                    this.m_objLastExecProcInfo.setResult(EnLastProcExecRes.Warning);
                } else {
                    objInternalErrStatus.setValue(true);
                    m_objErrorInfo = ex.getErrorInfo();
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData(): CSRCException Occured in setDCADeviceData() function .", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
                return;
            }

        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17018, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            objInternalErrStatus.setValue(true);
            return;
        } finally {
            // TSV files are removed after a successful upload or an internal error. After a
            // retryable failure neither flag is set, so the files stay for the next attempt.
            // Deletion failures here are only logged.
            if (bDeleteTSVFile || objInternalErrStatus.getValue()) {
                //TSV File Delete
                if (!this.deleteCounterDataTSVFile(this.m_objCurrentCounterJobInfo.getTSVFilePath())) {
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData(): deleteCounterDataTSVFile() function fail.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                }
                //TSV File(KIP) deletion
                if (!this.deleteCounterDataTSVFile(this.m_objCurrentCounterJobInfo.getTSVFilePathKIP())) {
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_registerCounterData(): deleteCounterDataTSVFile() function fail.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                }
            }
        }

    }

    /**
     * Reading byte data from TSV file.
     *
     * @param sTSVFilePath - string variable, file path.
     *
     * @return byte[]
     */
    private byte[] readCounterData(String sTSVFilePath) {

        // Returns null whenever the file cannot be read, with m_objErrorInfo describing why. The
        // caller turns that null into an internal error.
        byte[] abtCounterData = null;
        File objFile = null;

        try {
            //TSV file path null check.
            if (sTSVFilePath == null || sTSVFilePath.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(16977, "Invalid File Path (sTSVFilePath == null || sTSVFilePath == Empty)");
                return null;
            }

            objFile = new File(sTSVFilePath);

            //file exist check.
            if (!objFile.exists()) {
                m_objErrorInfo = new ErrorInfo(16978, "CounterDataRegister_readCounterData() : File does not exists.");
                return null;
            }
            //read all bytes from file.
            abtCounterData = Files.readAllBytes(Paths.get(sTSVFilePath));

        } catch (InvalidPathException ex) {
            m_objErrorInfo = new ErrorInfo(16979, ex);
        } catch (IOException ex) {
            m_objErrorInfo = new ErrorInfo(16980, ex);
        } catch (OutOfMemoryError ex) {
            m_objErrorInfo = new ErrorInfo(16981, ex.getMessage());
        } catch (SecurityException ex) {
            m_objErrorInfo = new ErrorInfo(16982, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16983, ex);
        }

        return abtCounterData;
    }

    /**
     * Initializing the Operation history object and setting initial data into it.
     *
     * @return boolean
     */
    private boolean initOpeHistory() {

        // Fills the history record with job ID, start time, content type and schedule details. It
        // returns false only if an exception occurs.
        CounterJobInformation cntJobInformation = null;
        ScheduleHelper objScheduleHelp = null;

        try {
            // An existing record is reused and overwritten. Callers clear the field beforehand
            // when a fresh record per job is needed.
            if (this.m_objOperInfo == null) {
                m_objOperInfo = new OperationInfo();
            }

            // Only CSRC jobs carry their job ID into the history. Other job types record an empty
            // string.
            if (this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobType() == EnCntrJobType.CSRC) {
                m_objOperInfo.setJobID(this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobID());
            } else {
                m_objOperInfo.setJobID("");
            }

            // The start time is taken now, just before the upload. It is also later copied into
            // the last-execution item.
            m_objOperInfo.setStartTime(new Date());
            m_objOperInfo.setContent(EnHistContent.CntrRegister);
            cntJobInformation = new CounterJobInformation();
            cntJobInformation.setDate(this.m_objCurrentCounterJobInfo.getCounterJobInfo().getDate());

            objScheduleHelp = new ScheduleHelper();
            // The history job type is derived by ScheduleHelper from the periodic type, the
            // schedule and the job type together, rather than copied from the job.
            EnJobType enJobType = objScheduleHelp.getCounterOpeJobType(this.m_objCurrentCounterJobInfo.getCounterJobInfo().getPeriodicType(),
                    this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobSchedule(),
                    this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobType());
            cntJobInformation.setJobType(enJobType);
            cntJobInformation.setTime(this.m_objCurrentCounterJobInfo.getCounterJobInfo().getTime());
            cntJobInformation.setWeek(this.m_objCurrentCounterJobInfo.getCounterJobInfo().getWeek());
            m_objOperInfo.setCntrJobInfo(cntJobInformation);

            // The first attempt has count zero and gets no note. For example, after one requeue
            // the count is 1 and the note reads "Retry: 1". doRetryOperation may later append the
            // mail outcome to this text.
            if (this.m_objCurrentCounterJobInfo.getRetryCount() > 0) {
                m_objOperInfo.setAdditionalInfo("Retry: " + this.m_objCurrentCounterJobInfo.getRetryCount());
            }

            return true;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16985, ex);
        }
        return false;
    }

    /**
     * Writing success information into operation history object and modifying
     * the operation history table for the same.
     *
     * @param lstDeviceID - List of string object, successfully updated devices with counter
     * data.
     *
     * @return boolean
     */
    private boolean setSuccessTimeOpeHistory(List<String> lstDeviceID) {

        // Classifies each registered device by whether its ID is in the accepted list, counts
        // failures including devices that had already failed before registration, and sets both
        // the history result and the job result from that count. Returning false means an
        // exception occurred, and the job is then AllError with the caught code.
        DeviceList objDevList = null;
        List<DeviceInformation> lstDevInfo = null;
        int nFailCnt = 0;
        DeviceInformation objDevInfo = null;
        ErrorInfo objErroInfo = null;

        try {
            // Copies the job's end date into the history. On the run path that date is still null
            // at this point.
            this.m_objOperInfo.setEndTime(this.m_objCurrentCounterJobInfo.getCounterRegistJobEndDate());
            objDevList = new DeviceList();
            lstDevInfo = new ArrayList<DeviceInformation>();

            for (int nIndex = 0; nIndex < this.m_objCurrentCounterJobInfo.getRegistDeviceInfoList().size(); nIndex++) {

                objDevInfo = this.m_objCurrentCounterJobInfo.getRegistDeviceInfoList().get(nIndex).getDeviceInformation();
                // A device with no information is skipped and counted neither as success nor as
                // failure, but it still counts in the total used by the all-failed test below.
                if (objDevInfo == null) {
                    DCALogManager.Debug("Counter Data Collction Periodic Task" + "\tCounterDataRegister_setSuccessTimeOpeHistory(): Invalid device info object(objDevInfo == null)");
                } else {
                    if (lstDeviceID != null) {
                        boolean bFound = false;
                        for (int nInLoop = 0; nInLoop < lstDeviceID.size(); nInLoop++) {
                            // Matching is exact string equality against each accepted ID. A null
                            // device ID throws here, which lands in the catch below and makes the
                            // job AllError.
                            if (objDevInfo.getDeviceID().equals(lstDeviceID.get(nInLoop))) {
                                objDevInfo.setOperResult(EnResult.Success);
                                objDevInfo.setErrCode(0);
                                bFound = true;
                                break;
                            }
                        }
                        // A device the server did not return is counted as failed and given its
                        // own detail code. Its operation result is left as it was.
                        if (!bFound) {
                            nFailCnt++;
                            objErroInfo = new ErrorInfo(14208,
                                    "CounterDataRegister_setSuccessTimeOpeHistory(): Device registration failed.");
                            objDevInfo.setErrCode(objErroInfo.getDetailErrorCode());
                        }

                        lstDevInfo.add(objDevInfo);
                    } else {
                        nFailCnt++;
                        objErroInfo = new ErrorInfo(14207,
                                "CounterDataRegister_setSuccessTimeOpeHistory(): Invalid Device ID List received from CSRC.");
                        objDevInfo.setErrCode(objErroInfo.getDetailErrorCode());
                        lstDevInfo.add(objDevInfo);

                    }
                }
            }
            objDevList.setDeviceInformation(lstDevInfo);
            this.m_objOperInfo.setDeviceList(objDevList);
            // Devices listed as failed before registration are added to the failure count and to
            // the total, but they are not placed in the history device list.
            nFailCnt += this.m_objCurrentCounterJobInfo.getRegistDeviceFailInfoList().size();

            // Example: 3 registered devices, the server returns 2, and 1 device had already
            // failed. Then nFailCnt is 1 + 1 = 2 out of a total of 4, so neither zero nor all
            // applies, and the partial branch below runs.
            if (nFailCnt == 0) {
                this.m_objOperInfo.setErrorCode(0);
                this.m_objOperInfo.setOperResult(EnResult.Success);
                this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().setCounterJobResult(EnCntrJobResult.Success);
                this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().setDetailErrorCode(0);
                return true;
            } else if (nFailCnt == this.m_objCurrentCounterJobInfo.getRegistDeviceInfoList().size()
                    + this.m_objCurrentCounterJobInfo.getRegistDeviceFailInfoList().size()) {
                this.m_objOperInfo.setErrorCode(objErroInfo.getDetailErrorCode());
                this.m_objOperInfo.setOperResult(EnResult.Warning);
                this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().setCounterJobResult(EnCntrJobResult.AllError);
                this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().setDetailErrorCode(objErroInfo.getDetailErrorCode());
                return true;
            } else {

                // No device failed inside this loop, so every failure came from the pre-failed
                // list. The history then shows Success with code 0 while the job becomes
                // PartSuccess with a separate code. Otherwise the history shows ErrorExist with
                // the last device's code.
                if (objErroInfo == null) {
                    this.m_objOperInfo.setErrorCode(0);
                    this.m_objOperInfo.setOperResult(EnResult.Success);
                    objErroInfo = new ErrorInfo(14212,
                            "CounterDataRegister_setSuccessTimeOpeHistory(): Counter collection failed for some device in Counter collection task.");
                } else {
                    this.m_objOperInfo.setErrorCode(objErroInfo.getDetailErrorCode());
                    this.m_objOperInfo.setOperResult(EnResult.ErrorExist);
                }
                this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().setCounterJobResult(EnCntrJobResult.PartSuccess);
                this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().setDetailErrorCode(objErroInfo.getDetailErrorCode());

                return true;
            }

        } catch (UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(17254, ex);
        } catch (ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(17255, ex);
        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(17256, ex);
        } catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(17257, ex);
        } catch (IndexOutOfBoundsException ex) {
            m_objErrorInfo = new ErrorInfo(17171, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17013, ex);
        }

        // After any exception the job is marked AllError with the caught code. This overrides any
        // result set before the failure.
        this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().setDetailErrorCode(this.m_objErrorInfo.getDetailErrorCode());
        this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().setCounterJobResult(EnCntrJobResult.AllError);
        return false;
    }

    /**
     * Writing fail information into operation history object and modifying the
     * operation history table for the same.
     *
     * @param enResult - enum variable, operation result ("Fail" or "Abort")
     * @param nErrorCode - integer variable, error code.
     *
     * @return boolean
     */
    private boolean setFailTimeOpeHistory(EnResult enResult, int nErrorCode) {

        // Gives every registered device with information the same result and code, and sets the
        // history device list and error code. A Fail result is stored on the history as Warning,
        // while the devices keep Fail; Abort is stored unchanged on both.
        DeviceList objDevList = null;
        List<DeviceInformation> lstDevInfo = null;
        try {
            this.m_objOperInfo.setEndTime(this.m_objCurrentCounterJobInfo.getCounterRegistJobEndDate());
            objDevList = new DeviceList();
            lstDevInfo = new ArrayList<DeviceInformation>();
            // Devices without information are left out of the history list, with no error
            // recorded.
            for (int nIndex = 0; nIndex < this.m_objCurrentCounterJobInfo.getRegistDeviceInfoList().size(); nIndex++) {
                DeviceInformation devInfo = this.m_objCurrentCounterJobInfo.getRegistDeviceInfoList().get(nIndex).getDeviceInformation();
                if (devInfo != null) {
                    devInfo.setOperResult(enResult);
                    devInfo.setErrCode(nErrorCode);
                    lstDevInfo.add(devInfo);
                }
            }

            objDevList.setDeviceInformation(lstDevInfo);
            this.m_objOperInfo.setDeviceList(objDevList);
            this.m_objOperInfo.setErrorCode(nErrorCode);
            // This conversion happens only after the devices have received the original value.
            if (enResult == EnResult.Fail) {
                enResult = EnResult.Warning;
            }
            this.m_objOperInfo.setOperResult(enResult);

            return true;
        } catch (UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(17258, ex);
        } catch (ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(17259, ex);
        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(17260, ex);
        } catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(17261, ex);
        } catch (IndexOutOfBoundsException ex) {
            m_objErrorInfo = new ErrorInfo(17172, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17010, ex);
        }

        return false;
    }

    /**
     * Writing the registered counter data of the devices into the counter history database.
     *
     * @param lstDeviceID - List of string object, Registered devices whose counter data is
     * written.
     *
     * @return boolean
     */
    private boolean writeCounterDataToFile(List<String> lstDeviceID) {

        // Re-parses the TSV files, limited to the devices the server accepted, and writes each
        // counter classification supported by a device into the SQLite counter history. A single
        // failed write marks the result false but the loop continues with the rest. A null parse
        // result stops at once with false.
        CntrDataFileReader objCntrFileReader = null;
        List<CounterData> lstCntData = null;
        List<CounterData> lstKIPCntData = null;

        SupportCounterHistory m_objSupportCounterHistory;
        SQLite_CounterHistoryManager objCntrDataIO = null;
        boolean bRet = true;

        try {
            // With no accepted devices there is nothing to store, and the method reports success.
            if (lstDeviceID == null || lstDeviceID.size() <= 0) {
                DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_writeCounterDataToFile(): No device ID to write Counter data in file.");
                return true;
            }

            objCntrFileReader = new CntrDataFileReader();
            // Both limits must be set before parsing, since the reader is created fresh for each
            // call.
            objCntrFileReader.setMaxSizeCounterLength(this.m_nMaxSizeCntrLen);
            objCntrFileReader.setMaxSupplyCounterLength(this.m_nMaxSupplyCntrLen);

            if (this.m_objCurrentCounterJobInfo.getKMCounterFlag()) {
                //1.Reading CounterData from CntrData TSV file
                lstCntData = objCntrFileReader.readDevCntrData(false, this.m_objCurrentCounterJobInfo.getTSVFilePath(), lstDeviceID);
                if (lstCntData == null) {
                    m_objErrorInfo = new ErrorInfo(17014, "CounterDataRegister_writeCounterDataToFile(): Counter Data is null.");
                    return false;
                } else {
                    //2.Getting classification info from the registered device list
                    for (int nIndex = 0; nIndex < lstCntData.size(); nIndex++) {
                        if (lstCntData.get(nIndex) != null) {
                            // Each parsed row is linked back to its registered device by ID to
                            // find which classifications that device supports. A device with no
                            // match is logged at info level and skipped without affecting the
                            // result.
                            m_objSupportCounterHistory = this.getDevClassificationInfo(lstCntData.get(nIndex).getDeviceID(),
                                    this.m_objCurrentCounterJobInfo.getRegistDeviceInfoList());
                            if (m_objSupportCounterHistory != null) {
                                //3.Writing counter data of each classification in DB
                                EnCntrType[] enCntrType = m_objSupportCounterHistory.getCounterClassification();
                                objCntrDataIO = new SQLite_CounterHistoryManager();

                                DCALogManager.Trace("Counter Data Collction Periodic Task" + "\t"
                                        + String.format("%s : %s", "CounterDataRegister_writeCounterDataToFile(): availableDataType: ",
                                                enCntrType));

                                for (int nInLoop = 0; nInLoop < enCntrType.length; nInLoop++) {
                                    EnCntrType enType = enCntrType[nInLoop];
                                    switch (enType) {
                                        // An Unknown classification marks the result false but
                                        // does not stop the remaining classifications or devices.
                                        case Unknown:
                                            m_objErrorInfo = new ErrorInfo(17015, "CounterDataRegister_writeCounterDataToFile(): Unknown counter classification type.");
                                            bRet = false;
                                            break;
                                        case Total:
                                            // Total, Rom and Option rows are stamped with the
                                            // device's TOTAL counter value, while Size, Eco and
                                            // Supply rows pass -1L in that position. All of them
                                            // pass -1 as the following argument.
                                            if (!objCntrDataIO.writeCntrTCData(lstCntData.get(nIndex).getDeviceID(),
                                                    new Date(), lstCntData.get(nIndex).getTotalCounterData().TOTAL,
                                                    -1, lstCntData.get(nIndex).getTotalCounterData())) {
                                                this.m_objErrorInfo = objCntrDataIO.getErrorInfo();
                                                bRet = false;
                                            }
                                            break;
                                        case Size:
                                            if (!objCntrDataIO.writeCntrSCData(lstCntData.get(nIndex).getDeviceID(),
                                                    new Date(), -1L, -1, lstCntData.get(nIndex).getSizeCounterData())) {
                                                this.m_objErrorInfo = objCntrDataIO.getErrorInfo();
                                                bRet = false;
                                            }
                                            break;
                                        case Eco:
                                            if (!objCntrDataIO.writeCntrECData(lstCntData.get(nIndex).getDeviceID(),
                                                    new Date(), -1L, -1, lstCntData.get(nIndex).getEcoCounterData())) {
                                                this.m_objErrorInfo = objCntrDataIO.getErrorInfo();
                                                bRet = false;
                                            }
                                            break;
                                        case Supply:
                                            if (!objCntrDataIO.writeCntrSupplyData(lstCntData.get(nIndex).getDeviceID(),
                                                    new Date(), -1L, -1, lstCntData.get(nIndex).getSupplyCounterData())) {
                                                this.m_objErrorInfo = objCntrDataIO.getErrorInfo();
                                                bRet = false;
                                            }
                                            break;
                                        case Rom:
                                            if (!objCntrDataIO.writeROMVersionData(lstCntData.get(nIndex).getDeviceID(),
                                                    new Date(), lstCntData.get(nIndex).getTotalCounterData().TOTAL,
                                                    -1, lstCntData.get(nIndex).getROMVersionData())) {
                                                this.m_objErrorInfo = objCntrDataIO.getErrorInfo();
                                                bRet = false;
                                            }
                                            break;
                                        case Option:
                                            if (!objCntrDataIO.writeOptionData(lstCntData.get(nIndex).getDeviceID(),
                                                    new Date(), lstCntData.get(nIndex).getTotalCounterData().TOTAL, -1,
                                                    lstCntData.get(nIndex).getOptionData())) {
                                                this.m_objErrorInfo = objCntrDataIO.getErrorInfo();
                                                bRet = false;
                                            }
                                            break;
                                        // Classifications not listed here are ignored without
                                        // error.
                                        default:
                                    }
                                }
                            } else {
                                DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_writeCounterDataToFile(): Invalid Classification info for device(objSupportCounterHistory == null). DeviceID: "
                                        + lstCntData.get(nIndex).getDeviceID());
                            }
                        }
                    }
                }
            }
            //Writting devices KIP counter data to DB.
            if (this.m_objCurrentCounterJobInfo.getKIPCounterFlag()) {
                //1.Reading KIPCounterData from CntrData TSV(KIP) file
                lstKIPCntData = objCntrFileReader.readDevCntrData(true, this.m_objCurrentCounterJobInfo.getTSVFilePathKIP(), lstDeviceID);
                if (lstKIPCntData == null) {
                    m_objErrorInfo = new ErrorInfo(17034, "CounterDataRegister_writeCounterDataToFile(): KIP Counter Data is null.");
                    return false;
                } else {
                    //Writting devices KIP counter data to DB.
                    for (int nIndex = 0; nIndex < lstKIPCntData.size(); nIndex++) {
                        if (lstKIPCntData.get(nIndex) != null) {
                            //2.Getting KIP classification info from the registered device list
                            m_objSupportCounterHistory = this.getDevClassificationInfo(lstKIPCntData.get(nIndex).getDeviceID(),
                                    this.m_objCurrentCounterJobInfo.getRegistDeviceInfoList());
                            if (m_objSupportCounterHistory != null) {
                                EnCntrType[] enCntrType = m_objSupportCounterHistory.getCounterClassification();
                                objCntrDataIO = new SQLite_CounterHistoryManager();

                                DCALogManager.Trace("Counter Data Collction Periodic Task" + "\t"
                                        + String.format("%s : %s", "CounterDataRegister_writeCounterDataToFile(): availableDataType: ",
                                                enCntrType));
                                for (int nInLoop = 0; nInLoop < enCntrType.length; nInLoop++) {
                                    EnCntrType enType = enCntrType[nInLoop];
                                    switch (enType) {
                                        case Unknown:
                                            m_objErrorInfo = new ErrorInfo(17054, "CounterDataRegister_writeCounterDataToFile(): Unknown counter classification type.");
                                            bRet = false;
                                            break;
                                        case Total:
                                            // KIP Total and Rom rows pass both TOTAL and
                                            // TOTAL_UNIT from the KIP totals, whereas the KM pass
                                            // passes -1 for the unit.
                                            if (!objCntrDataIO.writeCntrTCDataKIP(lstKIPCntData.get(nIndex).getDeviceID(),
                                                    new Date(),
                                                    lstKIPCntData.get(nIndex).getTotalCounterDataKIP().TOTAL,
                                                    lstKIPCntData.get(nIndex).getTotalCounterDataKIP().TOTAL_UNIT,
                                                    lstKIPCntData.get(nIndex).getTotalCounterDataKIP())) {
                                                this.m_objErrorInfo = objCntrDataIO.getErrorInfo();
                                                bRet = false;
                                            }
                                            break;

                                        case Supply:
                                            if (!objCntrDataIO.writeCntrSupplyData(lstKIPCntData.get(nIndex).getDeviceID(),
                                                    new Date(), -1L, -1, lstKIPCntData.get(nIndex).getSupplyCounterData())) {
                                                this.m_objErrorInfo = objCntrDataIO.getErrorInfo();
                                                bRet = false;
                                            }
                                            break;
                                        case Rom:
                                            if (!objCntrDataIO.writeROMVersionData(lstKIPCntData.get(nIndex).getDeviceID(),
                                                    new Date(),
                                                    lstKIPCntData.get(nIndex).getTotalCounterDataKIP().TOTAL,
                                                    lstKIPCntData.get(nIndex).getTotalCounterDataKIP().TOTAL_UNIT,
                                                    lstKIPCntData.get(nIndex).getROMVersionData())) {
                                                this.m_objErrorInfo = objCntrDataIO.getErrorInfo();
                                                bRet = false;
                                            }
                                            break;
                                        default:

                                    }
                                }
                            } else {
                                DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_writeCounterDataToFile(): Invalid Classification info for device(objSupportCounterHistory == null). DeviceID: "
                                        + lstKIPCntData.get(nIndex).getDeviceID());
                            }
                        }
                    }
                }
            }
            // True only if no classification write and no Unknown type failed in either pass.
            return bRet;
        } catch (IndexOutOfBoundsException ex) {
            m_objErrorInfo = new ErrorInfo(17016, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17017, ex);
        }
        return false;
    }

    /**
     * From List of configure device get device classification info.
     *
     * @param sDeviceID - string variable, Device id.
     * @param lstRegistDeviceInfo - List of "CounterDataRegisterDeviceInfo" object, list of
     * configured devices.
     *
     * @return SupportCounterHistory
     */
    private SupportCounterHistory getDevClassificationInfo(String sDeviceID,
            List<CounterDataRegisterDeviceInfo> lstRegistDeviceInfo) {

        // Linear search that returns the counter-history support of the first registered device
        // whose ID matches. No match returns null without setting an error; only null input or an
        // exception sets one.
        try {
            //Null reference Check
            if (sDeviceID == null) {
                m_objErrorInfo = new ErrorInfo(17023,
                        "Reference is not set to object (sDeviceID = null).");
                DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_getDevClassificationInfo():Invalid input parameter (sDeviceID = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            //Null Reference check for lstRegistDeviceInfo
            if (lstRegistDeviceInfo == null) {
                m_objErrorInfo = new ErrorInfo(17024,
                        "Reference is not set to object (lstRegistDeviceInfo = null)");
                DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_getDevClassificationInfo():Invalid input parameter (lstRegistDeviceInfo = null)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            for (int nIndex = 0; nIndex < lstRegistDeviceInfo.size(); nIndex++) {
                // Entries with null information or a null ID are skipped, so they can never match.
                if (lstRegistDeviceInfo.get(nIndex) != null
                        && lstRegistDeviceInfo.get(nIndex).getDeviceInformation() != null
                        && lstRegistDeviceInfo.get(nIndex).getDeviceInformation().getDeviceID() != null) {
                    if (sDeviceID.equals(lstRegistDeviceInfo.get(nIndex).getDeviceInformation().getDeviceID())) {
                        return lstRegistDeviceInfo.get(nIndex).getSupportCounterHistory();
                    }
                }
            }

            return null;
        } catch (IndexOutOfBoundsException ex) {
            m_objErrorInfo = new ErrorInfo(17262, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_getDevClassificationInfo(): "
                    + "IndexOutOfBoundsException is occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17025, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_getDevClassificationInfo(): "
                    + "Exception is occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return null;
    }

    /**
     * Checking the parameter null or empty string.
     *
     * @param objCurrentCounterJobInfo - CounterJobInfo object, data register job information.
     *
     * @return boolean
     */
    private boolean currentJobParameterCheck(CounterJobInfo objCurrentCounterJobInfo) {

        // Checks, in order, the job itself, its setup info, a non-empty job ID and a non-empty
        // device list. It stops at the first failure with a distinct error. Other fields read
        // later, such as the status info or the TSV paths, are not checked here.
        try {
            //checking CounterJobInfo object reference is set or not.
            if (objCurrentCounterJobInfo == null) {
                m_objErrorInfo = new ErrorInfo(16799,
                        "CounterDataRegister_currentJobParameterCheck(): Current Counter job info Object reference is not set (objCurrentCounterJobInfo == null)");
                return false;
            }
            //checking CounterJobInfo object reference is set or not.
            if (objCurrentCounterJobInfo.getCounterJobInfo() == null) {
                m_objErrorInfo = new ErrorInfo(16961,
                        "CounterDataRegister_currentJobParameterCheck() : Counter job setup info Object reference is not set");
                return false;
            }
            //checking JobID null or empty.
            if (objCurrentCounterJobInfo.getCounterJobInfo().getJobID() == null
                    || objCurrentCounterJobInfo.getCounterJobInfo().getJobID().isEmpty()) {
                m_objErrorInfo = new ErrorInfo(16962,
                        "CounterDataRegister_currentJobParameterCheck() : Counter job Setup info Job id is null or empty.");
                return false;
            }

            //lstDevice null or empty.
            if (objCurrentCounterJobInfo.getRegistDeviceInfoList() == null || objCurrentCounterJobInfo.getRegistDeviceInfoList().size() <= 0) {
                m_objErrorInfo = new ErrorInfo(16984,
                        "CounterDataRegister_currentJobParameterCheck(): Invalid Device List(m_lstDevice == null || m_lstDevice.size() == Empty).");
                return false;
            }
            return true;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16963, ex);
            return false;
        }
    }

    /**
     * Sending e-mail to the operator regarding Data register failure.
     *
     * @return boolean
     */
    private boolean sendMail() {

        // Builds and sends the retry-failure notification for the current job. The detailed
        // message is placed temporarily into the task's shared mail body and restored to the
        // template afterwards. It returns false, with the error recorded or logged, when the
        // address, the notify settings or the send is unavailable.
        MailNotifier objMailNotifier = null;
        SendToAddressSetup objSendTo = null;
        DeviceInfo objInfo = null;
        DeviceInformation objInformation = null;
        int nIndex = 0;
        RetryNotifyError objRetryNotify = null;
        List<DeviceInfo> lstFailureDevice = null;
        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        try {
            //Get Send-To Address from Database.
            objAppSetingSqliteMng = new SQLite_AppSettingManager();
            // With no send-to address configured, no mail is built at all.
            objSendTo = objAppSetingSqliteMng.getSendToAddress();
            if (objSendTo == null) {
                this.m_objErrorInfo = new ErrorInfo(17030,
                        "CounterDataRegister_sendMail: Object reference is not set(objSendTo = null).");
                DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_sendMail: objSendTo object is null(objSendTo = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
            //Check whether Error Code is greater than 0.
            if (this.m_nSendMailErrCode <= 0) {
                if (m_objErrorInfo != null) {
                    this.m_nSendMailErrCode = this.m_objErrorInfo.getDetailErrorCode();
                }
            }

            //Filling DeviceInfo object list with failure device information.
            lstFailureDevice = new ArrayList<DeviceInfo>();
            // Every registered device of the job is listed as failed, whatever its individual
            // result was.
            for (nIndex = 0; nIndex < this.m_objCurrentCounterJobInfo.getRegistDeviceInfoList().size(); nIndex++) {
                objInfo = new DeviceInfo();
                objInformation = this.m_objCurrentCounterJobInfo.getRegistDeviceInfoList().get(nIndex).getDeviceInformation();
                objInfo.setDeviceID(objInformation.getDeviceID());
                objInfo.setSerialNumber(objInformation.getSerialNum());
                objInfo.setProduct(objInformation.getProduct());
                objInfo.setProductID(objInformation.getProductID());
                objInfo.setERPID(objInformation.getERPID());
                objInfo.setManufacture(objInformation.getManufacture());
                lstFailureDevice.add(objInfo);
            }

            //Get mail body settings from AppSetting Database
            objRetryNotify = objAppSetingSqliteMng.getRetryNotifyError();
            if (objRetryNotify == null) {
                this.m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                return false;
            }
            // The task's shared mail body is overwritten with the retry-notify template. It is
            // then replaced by the formatted text and put back to the template after sending.
            this.m_objCntCollectPerTask.getMailBody().setEmailBody(objRetryNotify.getEmailBody().getEmailBody());
            this.m_objCntCollectPerTask.getMailBody().setEmailSubject(objRetryNotify.getEmailBody().getEmailSubject());

            //Get mail body from MailBodyFormatter
            MailBodyFormatter objMailBodyFormat = new MailBodyFormatter();
            // The template is saved so the formatted body does not remain in the shared object for
            // later mails. It is restored after both a successful and a failed send.
            String sEmaliBodyOrg = this.m_objCntCollectPerTask.getMailBody().getEmailBody();//Backup email Body.
            String sEmailBodyFormat = objMailBodyFormat.getRetryFailureDetailedMessage(
                    sEmaliBodyOrg, EnFunctionalityType.CounterRegister,
                    this.m_nSendMailErrCode, this.m_objCurrentCounterJobInfo.getCounterRegistJobStartDate(),
                    this.m_objCurrentCounterJobInfo.getRetryCount(),
                    this.m_objCntCollectPerTask.getRetryInterval(), lstFailureDevice
            );
            this.m_objCntCollectPerTask.getMailBody().setEmailBody(sEmailBodyFormat);

            //Send Mail.
            objMailNotifier = new MailNotifier(this.m_objCntCollectPerTask.getDCAChildProcessMng().getWebIFWrapper());
            if (!objMailNotifier.sendMail(this.m_objCntCollectPerTask.getMailBody(), objSendTo)) {
                //restore the original email Body
                this.m_objCntCollectPerTask.getMailBody().setEmailBody(sEmaliBodyOrg);
                DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_sendMail(): sendMail function fail.", objMailNotifier.getErrorInfo().getDetailErrorCode(), objMailNotifier.getErrorInfo().getException());
                return false;
            }
            //restore the original email Body
            this.m_objCntCollectPerTask.getMailBody().setEmailBody(sEmaliBodyOrg);
            return true;
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(17031, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_sendMail(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

        } finally {
            // Always clears the kept code, so the next job's mail cannot reuse it.
            this.m_nSendMailErrCode = 0;
        }

        return false;
    }

    /**
     * Performing operations regarding device data register retry.
     *
     * @return boolean
     */
    private boolean doRetryOperation() {

        // Decides what happens to a job that asked for a retry. Below the limit, the retry count
        // is raised, the job is given a new reserved time and it is put back on the retry queue.
        // At the limit, the job is finished as AllError, an optional mail is sent, and its TSV
        // files are removed. It returns false only when an exception occurs.
        String sOpeHistAddInfo = "";

        try {
            DCALogManager.Trace("Counter Data Collction Periodic Task"
                    + "\tCounterDataRegister_doRetryOperation(): method started...");

            // m_objOperInfo.set Additional information.
            if (this.m_objOperInfo != null) {
                // Starts from the note initOpeHistory wrote so the mail outcome is appended, for
                // example "Retry: 3(Retry failed, Mail notification success)".
                sOpeHistAddInfo = this.m_objOperInfo.getAdditionalInfo();
            }
        	// Retry information check.
            // If current retry number is greater than or equals to the Max Register Retry
            // Count, then remove from retry counter data register queue.
            if (this.m_objCurrentCounterJobInfo.getRetryCount() >= this.m_objCntCollectPerTask.getDevRegMaxRetryCount()) {

            	// Trying to mail about Retry Failure if Sending Mail on Error is enabled.
                if (this.m_objCntCollectPerTask.getSendMail()) {
                    if (!this.sendMail()) {
                        sOpeHistAddInfo += "(Retry failed, Mail notification failed)";
                    } else {
                        sOpeHistAddInfo += "(Retry failed, Mail notification success)";
                    }
                }
                // Edit Job Informaion in File.
                this.changeJobInfoInFile(EnCntrJobStatus.Standby, EnCntrJobResult.AllError);

                //Delete TSV File
                if (!this.deleteCounterDataTSVFile(this.m_objCurrentCounterJobInfo.getTSVFilePath())) {
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_doRetryOperation(): deleteCounterDataTSVFile() function fail.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                }
                //TSV File(KIP) deletion
                if (!this.deleteCounterDataTSVFile(this.m_objCurrentCounterJobInfo.getTSVFilePathKIP())) {
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_doRetryOperation(): deleteCounterDataTSVFile() function fail.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                }
            } else {
                // If current retry number is lesser than Max Register Retry Count
                // Increment Retry Count and Enqueue into counter data register retry queue until the status is set.
                this.m_objCurrentCounterJobInfo.setRetryCount(this.m_objCurrentCounterJobInfo.getRetryCount() + 1);
                Calendar cal = Calendar.getInstance();
                // The reserved time is now plus the retry interval in minutes. For example, an
                // interval of 5 applied at 10:00 gives 10:05.
                cal.add(Calendar.MINUTE, this.m_objCntCollectPerTask.getRetryInterval());
                this.m_objCurrentCounterJobInfo.getCounterJobInfo().setReservedDate(cal.getTime());
                this.m_objCntCollectPerTask.getCounterDataRegisterRetryJobQueue().enqueue(this.m_objCurrentCounterJobInfo);
                DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_doRetryOperation(): Job is Added to retry Queue. JobID: " + this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobID());
            }
            DCALogManager.Trace("Counter Data Collction Periodic Task"
                    + "\tCounterDataRegister_doRetryOperation(): method successfully completed.");

        } catch (QueueException ex) {
            m_objErrorInfo = new ErrorInfo(17327, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_doRetryOperation(): QueueException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17032, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_doRetryOperation(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;

        } finally {
            // Runs on every path, including after an exception, so the history note always holds
            // the accumulated text before run writes the record.
            if (this.m_objOperInfo != null) {
                //Set Success/Error data format information to Operation History object
                this.m_objOperInfo.setAdditionalInfo(sOpeHistAddInfo);
            }
        }
        return true;
    }

    /**
     * Deleting the counter data file.
     *
     * @param sFilePath - string variable, TSV file path.
     *
     * @return boolean
     */
    private boolean deleteCounterDataTSVFile(String sFilePath) {

        // Returns true when the file was deleted or does not exist, false for a null or empty path
        // or a failed delete. Because a missing file counts as success, the same path can be
        // deleted more than once in one job.
        File file = null;

        try {
            // A null or empty path is a failure, so a caller that deletes both TSV paths must have
            // both set.
            if (sFilePath == null || sFilePath.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(17029,
                        "CounterDataRegister_deleteCounterDataTSVFile(): Invalid file path(sFilePath == null || sFilePath.isEmpty())");
                return false;
            }

            file = new File(sFilePath);

            //If File does not exist then returning true
            if (!file.exists()) {

                DCALogManager.Debug("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteCounterDataTSVFile(): File not Exist(sFilePath = " + sFilePath + ").");
                return true;
            }

            //Deleting FIle.
            if (!file.delete()) {
                m_objErrorInfo = new ErrorInfo(17019, "CounterDataRegister_deleteCntDataTSVFile(): Unable to Delete File");
                return false;
            }

            DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteCntDataTSVFile(): File Deleted Successfully(sFilePath = " + sFilePath + ").");
            return true;

        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(17020, ex);

        } catch (SecurityException ex) {
            m_objErrorInfo = new ErrorInfo(17021, ex);

        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17022, ex);

        }
        return false;
    }

    /**
     * Modifying counter data register job information based on the operational
     * results.
     *
     * @param enJobStatus - enum variable, job status (standby/executing)
     * @param enJobRes - enum variable, job operation result.
     */
    private void changeJobInfoInFile(EnCntrJobStatus enJobStatus, EnCntrJobResult enJobRes) {

        // Records the job outcome in the local job settings: periodic jobs are edited with the
        // status, result, reserved date and end date, and Quick or OneTime jobs are cancelled
        // there. Other periodic types are left unchanged. Failures are logged and stored in
        // m_objErrorInfo but never returned, so callers continue either way.
        SQLite_CommonManager objCounterJobSetting = null;
        try {
            objCounterJobSetting = new SQLite_CommonManager();
            // If Job is periodic job then modify job status in file.
            // otherwise delete job from file.
            if (this.m_objCurrentCounterJobInfo.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.Periodic) {
                if (!objCounterJobSetting.editJob(this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobID(),
                        enJobStatus, enJobRes,
                        this.m_objCurrentCounterJobInfo.getCounterJobInfo().getReservedDate(),
                        this.m_objCurrentCounterJobInfo.getCounterRegistJobEndDate())) {
                    this.m_objErrorInfo = objCounterJobSetting.getErrorInfo();
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_changeJobInfoInFile(): editJob function failed.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return;
                }
                DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_changeJobInfoInFile(): Edited Job Successfully from Counter Job File. JobID: " + this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobID() + ", EnCntrJobStatus: " + enJobStatus + ", EnCntrJobResult: " + enJobRes);

            } else if (this.m_objCurrentCounterJobInfo.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.Quick
                    || this.m_objCurrentCounterJobInfo.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.OneTime) {
                // The true argument is passed to cancelJob for every one-off job handled here.
                if (objCounterJobSetting.cancelJob(this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobID(), true)) {
                    DCALogManager.Info("Counter Data Collction Periodic Task" + "\tCounterDataRegister_changeJobInfoInFile(): Job is deleted Successfully from Counter Job File. JobID: " + this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobID() + ", EnCntrJobStatus: " + enJobStatus + ", EnCntrJobResult: " + enJobRes);
                } else {
                    this.m_objErrorInfo = objCounterJobSetting.getErrorInfo();
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_changeJobInfoInFile(): cancelJob function failed.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return;
                }
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17028, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_changeJobInfoInFile(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
    }

    /**
     * Delete the current Job from CSRC.
     *
     * @param objWebIFWrapper - WebIFWrapper object.
     * @param objRetryStatus - boolean variable, whether to retry deletion of CSRC job
     * information.
     * @param objInternalErrStatus - Boolean variable, true if there is any internal error
     * in CSRC job deletion processing.
     */
    private void deleteDCAJob(WebIFWrapper objWebIFWrapper, DataType<Boolean> objRetryStatus,
            DataType<Boolean> objInternalErrStatus) {

        // Deletes only the current job on the server by wrapping its ID in a one-element list for
        // deleteJobFromCSRC. The helper's retry and internal flags are copied to the caller's
        // flags.
        List<String> lstJobID = null;

        try {
            objRetryStatus.setValue(false);
            objInternalErrStatus.setValue(false);

            lstJobID = new ArrayList<String>();
            // Separate holders are passed down so the caller's flags are set only after the call
            // returns normally.
            DataType<Boolean> objTempRetryStatus = new DataType<>();
            DataType<Boolean> objTempInternalErrStatus = new DataType<>();
            lstJobID.add(this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobID());
            this.deleteJobFromCSRC(objWebIFWrapper, lstJobID,
                    objTempRetryStatus, objTempInternalErrStatus);

            objRetryStatus.setValue(objTempRetryStatus.getValue());
            objInternalErrStatus.setValue(objTempInternalErrStatus.getValue());
            return;
        } catch (UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(17263, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteDCAJob(): UnsupportedOperationException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(17264, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteDCAJob(): ClassCastException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(17265, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteDCAJob(): NullPointerException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(17266, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteDCAJob(): IllegalArgumentException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17027, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteDCAJob(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        // Any exception here counts as internal, and the retry flag stays false from the reset at
        // the start.
        objInternalErrStatus.setValue(true);
        return;
    }

    /**
     * Set DCAJob status to CSRC
     *
     * @param objWebIFWrapper - WebIFWrapper object.
     * @param objRetryStatus - boolean variable, whether to retry setting CSRC job status.
     * @param enJCntrJobRes - enum variable, counter job status results.
     * @param nDetailErrorCode = integer variable.
     * @param objInternalErrStatus - boolean variable, true if there is any internal error
     * during CSRC Job status setting.
     */
    private void setDCADeviceJobStatus(WebIFWrapper objWebIFWrapper, DataType<Boolean> objRetryStatus,
            EnCntrJobResult enJCntrJobRes, int nDetailErrorCode, DataType<Boolean> objInternalErrStatus) {

        // Reports the current job's result to the server as a single Standby core job. A null core
        // job, a non-retryable server error or an exception sets the internal flag; only a
        // communication or mail-send error sets retry.
        List<ServiceStub.CDCACoreJob> lstCoreJob = null;
        ServiceStub.CDCACoreJob objCoreJOb = null;

        try {
            objRetryStatus.setValue(false);
            objInternalErrStatus.setValue(false);

            lstCoreJob = new ArrayList<ServiceStub.CDCACoreJob>();
            // The status, result and detail code passed here are copied into the core job. The
            // result and code are the ones stored on the job by the upload step.
            objCoreJOb = this.getCoreJob(this.m_objCurrentCounterJobInfo, EnCntrJobStatus.Standby, enJCntrJobRes, nDetailErrorCode);
            if (objCoreJOb == null) {
                DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterData_Register_setDCADeviceJobStatus(): getCoreJob function failed.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                objInternalErrStatus.setValue(true);
                return;
            }
            lstCoreJob.add(objCoreJOb);

            DataType<Boolean> objTempRetryStatus = new DataType<>();
            DataType<Boolean> objTempInternalErrStatus = new DataType<>();
            setDCAJobStatus(objWebIFWrapper, lstCoreJob, objTempRetryStatus, objTempInternalErrStatus);

            objRetryStatus.setValue(objTempRetryStatus.getValue());
            objInternalErrStatus.setValue(objTempInternalErrStatus.getValue());
            return;

        } catch (UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(17219, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_setDCADeviceJobStatus(): UnsupportedOperationException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(17220, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_setDCADeviceJobStatus(): ClassCastException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(17221, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_setDCADeviceJobStatus(): NullPointerException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(17222, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_setDCADeviceJobStatus(): IllegalArgumentException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17026, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_setDCADeviceJobStatus(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        // After an exception the retry flag is forced to false, so the failure can only end the
        // worker.
        objRetryStatus.setValue(false);
        objInternalErrStatus.setValue(true);
        return;
    }

    /**
     * Abort All the Counter data register Job.
     *
     * @param objWebIFWrapper - WebIFWrapper object.
     */
    private void abortAllCounterJob(WebIFWrapper objWebIFWrapper) {

        // Drains the retry queue and then the fresh queue. For each valid job it writes abort
        // history, updates the local job setting as Standby/AllError and removes its TSV files. It
        // collects status reports for unreported CSRC jobs and deletions for undeleted CSRC
        // one-off jobs, then sends each batch to the server in one call after draining. The
        // process state is written Idle/Abort once if any drained job had not been uploaded.
        List<ServiceStub.CDCACoreJob> lstCoreJob = null;
        DataType<Boolean> objRetryStatus = null;
        DataType<Boolean> objInternalErrStatus = null;
        ServiceStub.CDCACoreJob objCoreJOb = null;
        List<String> lstJobID = null;
        boolean bWriteExeProcState = false;
        // Defaults to now. It is replaced by the history start time of the first drained job that
        // had not been uploaded.
        java.util.Date dtAbortTime = new java.util.Date();

        try {
            lstCoreJob = new ArrayList<ServiceStub.CDCACoreJob>();
            lstJobID = new ArrayList<String>();
            // One shared cancellation code is used for every aborted job in both the history and
            // the core jobs.
            ErrorInfo objErrorInfo = new ErrorInfo(14209,
                    "CounterDataRegister_setJobInfo(): Operation is Cancelled.");
            //Get CounterJob Object from Retry Queue
            if (this.m_objCntCollectPerTask.getCounterDataRegisterRetryJobQueue() != null) {
                // Jobs are taken until the queue is empty, without regard to their reserved time.
                // Invalid jobs are skipped with an error log rather than stopping the drain.
                while (!this.m_objCntCollectPerTask.getCounterDataRegisterRetryJobQueue().isEmpty()) {
                    this.m_objCurrentCounterJobInfo = this.m_objCntCollectPerTask.getCounterDataRegisterRetryJobQueue().dequeue();
                    //Checking COunter Job
                    if (!this.currentJobParameterCheck(this.m_objCurrentCounterJobInfo)) {
                        DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterData_Register_abortAllCounterJob(): Invalid parameter in Current Counter job.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        continue;
                    }
                    //Set Start and End time of Job.
                    this.m_objCurrentCounterJobInfo.setCounterRegistJobStartDate(new java.util.Date());
                    this.m_objCurrentCounterJobInfo.setCounterRegistJobEndDate(new java.util.Date());

                    //Write Job abort info in Operation History
                    this.writeAbortJobOpeHistory(objErrorInfo.getDetailErrorCode());
                    // Only the first job that had not been uploaded switches the flag on. Its
                    // history start time becomes the time stored with the Abort result, and later
                    // jobs do not change it.
                    if (!bWriteExeProcState) {
                        bWriteExeProcState = this.checkWriteLastProcExecStateData();
                        if (bWriteExeProcState) {
                            if (this.m_objOperInfo != null) {
                                dtAbortTime = this.m_objOperInfo.getStartTime();
                            }
                        }
                    }
                    //If JobType is CSRC and m_bSetDCAJobStatus is false add job object to lstCoreJob object list
                    if (this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobType() == EnCntrJobType.CSRC
                            && !this.m_objCurrentCounterJobInfo.getSetDCAJobStatus()) {

                        //take each job and add to lstCoreJob list which is used set Job Status in CSRC
                        objCoreJOb = this.getCoreJob(this.m_objCurrentCounterJobInfo,
                                EnCntrJobStatus.Standby, EnCntrJobResult.AllError, objErrorInfo.getDetailErrorCode());
                        if (objCoreJOb == null) {
                            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterData_Register_abortAllCounterJob(): getCoreJob function failed.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            // A core job that cannot be built returns at once. Jobs still queued
                            // stay there, and the batch server calls and the state write are
                            // skipped.
                            return;
                        }
                        lstCoreJob.add(objCoreJOb);

                    }
                    //If JobType is CSRC and PeriodicTime is Quick/Onetime and m_bJobDeleteStatus is false add sJobID to list
                    if (this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobType() == EnCntrJobType.CSRC
                            && (this.m_objCurrentCounterJobInfo.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.Quick
                            || this.m_objCurrentCounterJobInfo.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.OneTime)
                            && !this.m_objCurrentCounterJobInfo.getDevJobDleteStatus()) {
                        lstJobID.add(this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobID());
                    }

                    this.changeJobInfoInFile(EnCntrJobStatus.Standby, EnCntrJobResult.AllError);

                    //Delete TSV File.
                    if (!this.deleteCounterDataTSVFile(this.m_objCurrentCounterJobInfo.getTSVFilePath())) {
                        DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_abortAllCounterJob(): deleteCounterDataTSVFile() function fail.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                    }
                    //TSV File(KIP) deletion
                    if (!this.deleteCounterDataTSVFile(this.m_objCurrentCounterJobInfo.getTSVFilePathKIP())) {
                        DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_abortAllCounterJob(): deleteCounterDataTSVFile() function fail.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                    }
                }
            }

            //Get CounterJob Object from DataRegister Queue
            if (this.m_objCntCollectPerTask.getCounterDataRegisterJobQueue() != null) {
                while (!this.m_objCntCollectPerTask.getCounterDataRegisterJobQueue().isEmpty()) {
                    this.m_objCurrentCounterJobInfo = this.m_objCntCollectPerTask.getCounterDataRegisterJobQueue().dequeue();
                    //Checking COunter Job
                    if (!this.currentJobParameterCheck(this.m_objCurrentCounterJobInfo)) {
                        DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterData_Register_abortJob(): Invalid parameter in Current Counter job.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        continue;
                    }
                    //Set Start and End time of Job.
                    this.m_objCurrentCounterJobInfo.setCounterRegistJobStartDate(new java.util.Date());
                    this.m_objCurrentCounterJobInfo.setCounterRegistJobEndDate(new java.util.Date());
                    //Write Job abort info in Operation History
                    this.writeAbortJobOpeHistory(objErrorInfo.getDetailErrorCode());
                    if (!bWriteExeProcState) {
                        bWriteExeProcState = this.checkWriteLastProcExecStateData();
                        if (bWriteExeProcState) {
                            if (this.m_objOperInfo != null) {
                                dtAbortTime = this.m_objOperInfo.getStartTime();
                            }
                        }
                    }

                    //If JobType is CSRC and m_bSetDCAJobStatus is false add job object to lstCoreJob object list
                    if (this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobType() == EnCntrJobType.CSRC
                            && !this.m_objCurrentCounterJobInfo.getSetDCAJobStatus()) {

                        //take each job and add to lstCoreJob list which is used set Job Status in CSRC
                        objCoreJOb = this.getCoreJob(this.m_objCurrentCounterJobInfo,
                                EnCntrJobStatus.Standby, EnCntrJobResult.AllError, objErrorInfo.getDetailErrorCode());
                        if (objCoreJOb == null) {
                            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterData_Register_abortAllCounterJob(): getCoreJob function failed.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            return;
                        }
                        lstCoreJob.add(objCoreJOb);

                    }

                    //If JobType is CSRC and PeriodicTime is Quick/Onetime and m_bJobDeleteStatus is false add sJobID to list
                    if (this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobType() == EnCntrJobType.CSRC
                            && (this.m_objCurrentCounterJobInfo.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.Quick
                            || this.m_objCurrentCounterJobInfo.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.OneTime)
                            && !this.m_objCurrentCounterJobInfo.getDevJobDleteStatus()) {
                        lstJobID.add(this.m_objCurrentCounterJobInfo.getCounterJobInfo().getJobID());
                    }

                    this.changeJobInfoInFile(EnCntrJobStatus.Standby, EnCntrJobResult.AllError);

                    //Delete TSV File.
                    if (!this.deleteCounterDataTSVFile(this.m_objCurrentCounterJobInfo.getTSVFilePath())) {
                        DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_abortAllCounterJob(): deleteCounterDataTSVFile() function fail.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                    }
                    //TSV File(KIP) deletion
                    if (!this.deleteCounterDataTSVFile(this.m_objCurrentCounterJobInfo.getTSVFilePathKIP())) {
                        DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_abortAllCounterJob(): deleteCounterDataTSVFile() function fail.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                    }
                }
            }

            //if lstCore list is not null and have list itmes in it then calls SetDcAJOb status
            if (lstCoreJob != null && lstCoreJob.size() > 0) {
                objRetryStatus = new DataType<>();
                objInternalErrStatus = new DataType<>();
                this.setDCAJobStatus(objWebIFWrapper, lstCoreJob, objRetryStatus, objInternalErrStatus);

            }
            //if lstJobID is not null and have list items in it call fuction to delete job from CSRC
            if (lstJobID != null && lstJobID.size() > 0) {
                objRetryStatus = new DataType<>();
                objInternalErrStatus = new DataType<>();
                this.deleteJobFromCSRC(objWebIFWrapper, lstJobID, objRetryStatus, objInternalErrStatus);
            }

            // The Idle state is written only if at least one drained job had not been uploaded, so
            // an abort of already-uploaded jobs keeps the last recorded state.
            if (bWriteExeProcState) {
                this.writeLastProcessExecutionInfo(EnProcessType.CounterRegistration,
                        EnLastProcExecStatus.Idle,
                        dtAbortTime,
                        EnLastProcExecRes.Abort);
            }
        } catch (QueueException ex) {
            m_objErrorInfo = new ErrorInfo(17326, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_abortAllCounterJob(): QueueException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(17308, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_abortAllCounterJob(): UnsupportedOperationException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(17309, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_abortAllCounterJob(): ClassCastException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(17310, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_abortAllCounterJob(): NullPointerException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(17311, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_abortAllCounterJob(): IllegalArgumentException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (IndexOutOfBoundsException ex) {
            m_objErrorInfo = new ErrorInfo(17267, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_abortAllCounterJob(): IndexOutOfBoundsException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17036, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_abortAllCounterJob(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

    }

    /**
     * Delete Job in CSRC.
     *
     * @param objWebIFWrapper - WebIFWrapper object.
     * @param lstJobID - List of string variables, devices JobID.
     * @param objRetryStatus - boolean variable, whether to retry the deletion of counter
     * data register information from CSRC.
     * @param objInternalErrStatus - Boolean variable, true if there is any internal error
     * during deletion of CSRC job
     */
    private void deleteJobFromCSRC(WebIFWrapper objWebIFWrapper, List<String> lstJobID, 
            DataType<Boolean> objRetryStatus, DataType<Boolean> objInternalErrStatus) {

        // Asks the server to delete the listed job IDs. Communication and mail-send errors set
        // retry and keep the detail code for mail. A missing wrapper, a null list, other server
        // errors and unexpected exceptions set the internal flag.
        try {
            objRetryStatus.setValue(false);
            objInternalErrStatus.setValue(false);

            // A missing wrapper, for example when the abort path could not obtain one, is reported
            // as internal rather than retried.
            if (objWebIFWrapper == null) {
                m_objErrorInfo = new ErrorInfo(17271,
                        "CounterDataRegister_deleteJobFromCSRC(): Object reference is not set(objWebIFWrapper == null).");
                DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteJobFromCSRC(): Invalid input parameter(objWebIFWrapper == null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                objInternalErrStatus.setValue(true);
                return;
            }
            if (lstJobID == null) {
                m_objErrorInfo = new ErrorInfo(17272,
                        "CounterDataRegister_deleteJobFromCSRC(): Object reference is not set(lstJobID == null).");
                DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteJobFromCSRC(): Invalid input parameter(lstJobID == null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                objInternalErrStatus.setValue(true);
                return;
            }

            try {
                objWebIFWrapper.deleteDCACoreJob(lstJobID);
                // On success only the current job's deletion flag is set, whatever IDs were in the
                // list.
                this.m_objCurrentCounterJobInfo.setDevJobDleteStatus(true);
            } catch (WebIFException ex) {
                if (ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr) {
                    this.m_nSendMailErrCode = ex.getErrorInfo().getDetailErrorCode();
                    objRetryStatus.setValue(true);
                    DCALogManager.Warn("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteDCAJob(): CSRCException Occured in deleteDCACoreJob() function. EnErrorType: " + ex.getErrorInfo().getErrorType(), ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
                } else {
                    objInternalErrStatus.setValue(true);
                    m_objErrorInfo = ex.getErrorInfo();
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteDCAJob(): CSRCException Occured in deleteDCACoreJob() function.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
            }
            return;
        } catch (UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(17312, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteJobFromCSRC(): UnsupportedOperationException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(17313, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteJobFromCSRC(): ClassCastException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(17314, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteJobFromCSRC(): NullPointerException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(17315, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteJobFromCSRC(): IllegalArgumentException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17273, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_deleteJobFromCSRC(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        // Reached only after an unexpected exception. The method then forces retry off and
        // internal on.
        objRetryStatus.setValue(false);
        objInternalErrStatus.setValue(true);
        return;
    }

    /**
     * Setting device counter data collection job status on CSRC.
     *
     * @param objWebIFWrapper - WebIFWrapper object.
     * @param lstCoreJob - List of "CDCACoreJob" object, counter data collection jobs.
     * @param objRetryStatus - boolean variable, whether to retry the updating job status.
     * @param objInternalErrStatus - Boolean variable, true if there is any internal error
     * during setting of CSRC job status.
     */
    private void setDCAJobStatus(WebIFWrapper objWebIFWrapper, List<ServiceStub.CDCACoreJob> lstCoreJob, 
            DataType<Boolean> objRetryStatus, DataType<Boolean> objInternalErrStatus) {

        // Sends the listed core jobs to the server in one call. It follows the same flag rules as
        // deleteJobFromCSRC: retry for communication or mail-send errors, internal for everything
        // else.
        try {
            objRetryStatus.setValue(false);
            objInternalErrStatus.setValue(false);

            if (objWebIFWrapper == null) {
                m_objErrorInfo = new ErrorInfo(17268,
                        "CounterDataRegister_setDCAJobStatus(): Object reference is not set(objWebIFWrapper == null).");
                DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_setDCAJobStatus(): Invalid input parameter(objWebIFWrapper == null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                objInternalErrStatus.setValue(true);
                return;
            }

            if (lstCoreJob == null) {
                m_objErrorInfo = new ErrorInfo(17269
                        , "CounterDataRegister_setDCAJobStatus(): Object reference is not set(lstCoreJob == null).");
                DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_setDCAJobStatus(): Invalid input parameter(lstCoreJob == null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                objInternalErrStatus.setValue(true);
                return;
            }

            try {
                objWebIFWrapper.setDCACoreJob(lstCoreJob);
                // On success the current job's status flag is set, which stops run from reporting
                // it again on a later retry.
                this.m_objCurrentCounterJobInfo.setSetDCAJobStatus(true);
            } catch (WebIFException ex) {

                if (ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr) {
                    this.m_nSendMailErrCode = ex.getErrorInfo().getDetailErrorCode();
                    DCALogManager.Warn("Counter Data Collction Periodic Task" + "\tCounterDataRegister_setDCAJobStatus(): CSRCException Occured in setDCACoreJob() function. EnErrorType: " + ex.getErrorInfo().getErrorType(), ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
                    objRetryStatus.setValue(true);
                } else {
                    m_objErrorInfo = ex.getErrorInfo();
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_setDCAJobStatus(): CSRCException Occured in setDCACoreJob() function .", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    objInternalErrStatus.setValue(true);
                }

            }
            return;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17270, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_setDCAJobStatus(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        // Reached only after an unexpected exception, so retry is forced off and internal on.
        objRetryStatus.setValue(false);
        objInternalErrStatus.setValue(true);
        return;
    }

    /**
     * Create CDCACoreJob Object from CounterJobInfo Object.
     *
     * @param objCounterJobInfo - CounterJobInfo object, data register job information.
     * @param enJobStatus - enum variable, Job status.
     * @param enCntrJobRes - enum variable, Job results.
     * @param nErrorCode - integer variable, Error code.
     *
     * @return CDCACoreJob
     */
    private ServiceStub.CDCACoreJob getCoreJob(CounterJobInfo objCounterJobInfo, EnCntrJobStatus enJobStatus,
            EnCntrJobResult enCntrJobRes, int nErrorCode) {

        // Builds the server-side core job from a job's setup, the owning task's center and DCA
        // IDs, and the given status, result and code. It returns null with m_objErrorInfo set when
        // the job is null, when no category code can be derived, or when a UTC conversion fails.
        ServiceStub.CDCACoreJob objCoreJOb = null;
        ScheduleHelper objScheduleHelp = null;
        Date dtNextExeCutionDate;
        Calendar calNextTime = null;
        Calendar calDonedate = null;

        try {
            if (objCounterJobInfo == null) {
                m_objErrorInfo = new ErrorInfo(17274,
                        "CounterDataRegister_getCoreJob(): Object reference is not set(objCounterJobInfo == null).");
                return null;
            }

            objCoreJOb = new ServiceStub.CDCACoreJob();
            objScheduleHelp = new ScheduleHelper();

            // The device ID is copied either way. Only the target type differs: DCA for all-device
            // jobs, Device otherwise.
            if (objCounterJobInfo.getCounterJobInfo().getDeviceType() == EnCntrJobDevType.AllDev) {
                objCoreJOb.setDeviceID(objCounterJobInfo.getCounterJobInfo().getDeviceID());
                objCoreJOb.setTargetType(ServiceStub.EDCADeviceJobTargetType.DCA);
            } else {
                objCoreJOb.setDeviceID(objCounterJobInfo.getCounterJobInfo().getDeviceID());
                objCoreJOb.setTargetType(ServiceStub.EDCADeviceJobTargetType.Device);
            }

            objCoreJOb.setCenterID(this.m_objCntCollectPerTask.getCenterID());
            objCoreJOb.setDCAID(this.m_objCntCollectPerTask.getDCAID());
            // Status and result are sent as their enum indexes, not as names.
            objCoreJOb.setStatusCode(enJobStatus.getIndex());
            objCoreJOb.setActionCode(0);
            objCoreJOb.setJobID(objCounterJobInfo.getCounterJobInfo().getJobID());

            // The category comes from ScheduleHelper for the periodic type and schedule. A value
            // of -1 signals that no category could be derived and aborts the build.
            int nCategoryID = objScheduleHelp.getCSRCCategoryCode(objCounterJobInfo.getCounterJobInfo().getPeriodicType(),
                    objCounterJobInfo.getCounterJobInfo().getJobSchedule());
            if (nCategoryID == -1) {
                m_objErrorInfo = objScheduleHelp.getErrorInfo();
                return null;
            }

            objCoreJOb.setCategoryCode(nCategoryID);
            objCoreJOb.setErrorCode(1);
            objCoreJOb.setDCAJobResult(enCntrJobRes.getIndex());

            dtNextExeCutionDate = null;
            // One-off jobs have no next run and get ScheduleHelper's minimum date. Periodic jobs
            // get their next execution time computed from schedule, date, week, time and reserved
            // date, which is then converted to a UTC calendar.
            if (objCounterJobInfo.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.Quick
                    || objCounterJobInfo.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.OneTime) {
                calNextTime = Calendar.getInstance();
                dtNextExeCutionDate = objScheduleHelp.getMinimumDateVal();
                calNextTime.clear();
                calNextTime.setTime(dtNextExeCutionDate);
            } else {
                dtNextExeCutionDate = objScheduleHelp.getNextExecutionTime(objCounterJobInfo.getCounterJobInfo().getJobSchedule(),
                        objCounterJobInfo.getCounterJobInfo().getDate(),
                        objCounterJobInfo.getCounterJobInfo().getWeek(),
                        objCounterJobInfo.getCounterJobInfo().getTime(),
                        true,
                        true,
                        objCounterJobInfo.getCounterJobInfo().getReservedDate());
                calNextTime = objScheduleHelp.getUTCTimeCal(dtNextExeCutionDate);
                if (calNextTime == null) {
                    m_objErrorInfo = objScheduleHelp.getErrorInfo();
                    return null;
                }
            }

            // The same calendar object is used as both the reserved date and the start date of the
            // core job.
            objCoreJOb.setReservedDate(calNextTime);
            objCoreJOb.setStartDate(calNextTime);

            // The done date is the job's end date in UTC. If the conversion gives null, the whole
            // core job is rejected.
            calDonedate = objScheduleHelp.getUTCTimeCal(objCounterJobInfo.getCounterRegistJobEndDate());
            if (calDonedate == null) {
                m_objErrorInfo = objScheduleHelp.getErrorInfo();
                return null;
            }
            objCoreJOb.setDoneDate(calDonedate);
            return objCoreJOb;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17275, ex);
        }
        return null;
    }

    /**
     * Writing counter job information into operation history object and modifying
     * the operation history table for the same.
     *
     * @param nErroCode - integer variable, error code.
     */
    private void writeAbortJobOpeHistory(int nErroCode) {

        // Writes the abort history of the current job when its upload had not succeeded. The
        // record field is cleared first, so a record left from an earlier job is never written
        // again.
        SQLite_OperationHistoryManager objOperHistSetting = null;
        try {
            DCALogManager.Trace("Counter Data Collction Periodic Task"
                    + "\tCounterDataRegister_writeAbortJobOpeHistory(nErroCode: " + nErroCode + "): method started...");

            this.m_objOperInfo = null;
            if (!this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().getCounterDataRegisterStatus()) {
                if (!this.setCancelTimeOpeHistory(nErroCode)) {
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterData_Register_writeAbortJobOpeHistory(objWebIFWrapper): setCancelTimeOpeHistory() function fail.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    // If building the cancel record fails, the field is cleared so that no
                    // incomplete record is written.
                    this.m_objOperInfo = null;
                }
            }
            if (this.m_objOperInfo != null) {
                objOperHistSetting = new SQLite_OperationHistoryManager();
                if (!objOperHistSetting.writeOperationHistData(this.m_objOperInfo)) {
                    this.m_objErrorInfo = objOperHistSetting.getErrorInfo();
                    DCALogManager.Error("Counter Data Collction Periodic Task"
                            + "\tCounterDataRegister_writeAbortJobOpeHistory(): writeOperationHistData() function fail.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                }
            }
            DCALogManager.Trace("Counter Data Collction Periodic Task"
                    + "\tCounterDataRegister_writeAbortJobOpeHistory(): method successfully completed.");
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17037, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task"
                    + "\tCounterDataRegister_writeAbortJobOpeHistory(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

        }

    }

    /**
     * Modifying the operation abort information into operation history table.
     *
     * @param nErrCode - integer variable, error code.
     *
     * @return boolean
     */
    private boolean setCancelTimeOpeHistory(int nErrCode) {

        // Builds a fresh history record for the current job and marks every device as Abort with
        // the given code. It returns false only when the record cannot be initialized. A failure
        // in setFailTimeOpeHistory, or an exception caught below, still returns true, so the
        // caller writes whatever the record holds.
        try {
            DCALogManager.Trace("Counter Data Collction Periodic Task"
                    + "\tCounterDataRegister_setCancelTimeOpeHistory(): method started...");

            if (!this.initOpeHistory()) {
                DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_setCancelTimeOpeHistory(): "
                        + "Fail to Initialize Operation History object.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            if (!this.setFailTimeOpeHistory(EnResult.Abort, nErrCode)) {
                // Execution continues even if this fails.
                DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_setCancelTimeOpeHistory(): setFailTimeOpeHistory() function fail.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }

            DCALogManager.Trace("Counter Data Collction Periodic Task"
                    + "\tCounterDataRegister_setCancelTimeOpeHistory(): method successfully completed.");

        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17035, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task"
                    + "\tCounterDataRegister_setCancelTimeOpeHistory(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        return true;
    }

    /**
     * Check Last Execution process state
     *
     * @return boolean value
     */
    private boolean checkWriteLastProcExecStateData() {

        // True when the current job's upload had not succeeded. abortAllCounterJob uses this to
        // decide whether an Abort state must be written.
        boolean bRes = false;
        try {
            DCALogManager.Trace("Counter Data Collction Periodic Task"
                    + "\tCounterDataRegister_checkWriteLastProcExecState() method started...");

            if (!this.m_objCurrentCounterJobInfo.getCntJobRegStatusInfo().getCounterDataRegisterStatus()) {
                bRes = true;
            }
            DCALogManager.Trace("Counter Data Collction Periodic Task"
                    + "\tCounterDataRegister_checkWriteLastProcExecState(): method successfully completed.");

            return bRes;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(19259, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task"
                    + "\tCounterDataRegister_checkWriteLastProcExecState(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        return false;
    }

    /**
     * Modify the process status in Last Execution process state table
     *
     * @param enProcessType - enum variable, process type for the job.
     * @param enLastProcExecStatus - enum variable, last execution process status.
     * @param dtlastExeTime - Date object, last execution time of the job information.
     * @param enLastProcExecRes - enum variable, last execution process result.
     */
    private void writeLastProcessExecutionInfo(EnProcessType enProcessType,
            EnLastProcExecStatus enLastProcExecStatus, Date dtlastExeTime, EnLastProcExecRes enLastProcExecRes) {

        // Writes one last-execution row for the given process with a new item built on each call.
        // A null process type, status or result is rejected without writing, and a null time is
        // replaced by now. A failed database write is stored in m_objErrorInfo but neither logged
        // nor returned.
        SQLite_LastExeProcStateManager objLastProcExecSetting = null;
        try {
            DCALogManager.Trace("Counter Data Collction Periodic Task"
                    + "\tCounterDataRegister_writeLastProcessExecutionInfo(enProcessType: "
                    + enProcessType + ", enLastProcExecStatus: " + enLastProcExecStatus + ", dtlastExeTime: "
                    + dtlastExeTime + ", enLastProcExecRes: " + enLastProcExecRes + "): method started...");

            LastExecuteProcItem objLastProcExec = new LastExecuteProcItem();

            if (enProcessType == null) {
                this.m_objErrorInfo = new ErrorInfo(19260,
                        "Object refernce is not set (enProcessType = null).");
                DCALogManager.Error("Counter Data Collction Periodic Task"
                        + "\tCounterDataRegister_writeLastProcessExecutionInfo(): Invalid input parameter (enProcessType = null) ", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return;
            }

            if (enLastProcExecStatus == null) {
                this.m_objErrorInfo = new ErrorInfo(19261,
                        "Object refernce is not set (enLastProcExecStatus = null).");
                DCALogManager.Error("Counter Data Collction Periodic Task"
                        + "\tCounterDataRegister_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecStatus = null) ", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return;
            }

            if (enLastProcExecRes == null) {
                this.m_objErrorInfo = new ErrorInfo(19262,
                        "Object refernce is not set (enLastProcExecRes = null).");
                DCALogManager.Error("Counter Data Collction Periodic Task"
                        + "\tCounterDataRegister_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecRes = null) ", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return;
            }

            if (dtlastExeTime == null) {
                dtlastExeTime = new Date();
            }

            objLastProcExec.setProcessID(enProcessType);
            objLastProcExec.setStatus(enLastProcExecStatus);
            objLastProcExec.setExecutionTime(dtlastExeTime);
            objLastProcExec.setResult(enLastProcExecRes);

            objLastProcExecSetting = new SQLite_LastExeProcStateManager();
            // The manager is given the complete item, with process ID, status, time and result set
            // together.
            if (!objLastProcExecSetting.addEditLastExecProcData(objLastProcExec)) {
                this.m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
            }

            DCALogManager.Trace("Counter Data Collction Periodic Task"
                    + "\tCounterDataRegister_writeLastProcessExecutionInfo(): method successfully completed.");
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(19263, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task"
                    + "\tCounterDataRegister_writeLastProcessExecutionInfo(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
    }

    /**
     * From List of CounterDataRegisterDeviceInfo get Device ID List.
     *
     * @param lstDevInfo - List of CounterDataRegistedDeviceInfo object, device
     * information to be updated.
     *
     * @return List of "String" object
     */
    private List<String> GetDevIDList(List<CounterDataRegisterDeviceInfo> lstDevInfo) {

        // Never returns null: a null input or an exception yields an empty list. Entries with null
        // information are skipped, but a null device ID inside valid information is still added.
        List<String> lstDeviceIDlst = new ArrayList<>();

        try {
            if (lstDevInfo == null) {
                return lstDeviceIDlst;
            }

            for (int nInt = 0; nInt < lstDevInfo.size(); nInt++) {
                if (lstDevInfo.get(nInt) != null && lstDevInfo.get(nInt).getDeviceInformation() != null) {
                    lstDeviceIDlst.add(lstDevInfo.get(nInt).getDeviceInformation().getDeviceID());
                }
            }
            return lstDeviceIDlst;
        } catch (Exception ex) {
            lstDeviceIDlst = new ArrayList<>();
            this.m_objErrorInfo = new ErrorInfo(18117, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task" + "\tCounterDataRegister_GetDevIDList(): function fail.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return lstDeviceIDlst;
    }
}
