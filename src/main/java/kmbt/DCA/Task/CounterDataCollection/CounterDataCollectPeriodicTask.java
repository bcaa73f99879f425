/*
 * Runs one background thread that, on a configurable interval, reads the stored counter job list
 * and enqueues every valid, due, unpaused job that no worker or queue already holds. Before
 * scanning, that thread loads application and service settings, then starts a configured number of
 * CounterDataCollectCtrl workers and one CounterDataRegister worker. All of them are built with
 * this object, so they reach the four shared CounterJobQueue instances and the settings through
 * the public getters. startTask recreates the queues and the stop event, and stopTask signals the
 * event and can wait or force the threads down. Settings read by workers are reloaded under a
 * static lock.
 */
package kmbt.DCA.Task.CounterDataCollection;

import java.util.Date;
import java.util.List;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.EmailBody;
import kmbt.DCA.File.AppSetting.RetryNotifyError;
import kmbt.DCA.File.AppSetting.RetrySetup;
import kmbt.DCA.File.AppSetting.SNMPSetup;
import kmbt.DCA.File.CSRCCounterDataHelper.DeviceCounterDataHelper;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobStatus;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.LastExecutionProcessState.LastExecuteProcItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.CounterJobQueue;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;

/**
 * This class is used to start, call and manage the periodic task of Counter Data Collection
 */
public class CounterDataCollectPeriodicTask implements Runnable
{

    /**
     * Wait time (ms) for the stop event in each iteration
     */
    private final int SLEEP_TIME = 100;

    /**
     * Private thread object
     */
    private Thread m_jobFileReadThread;

    /**
     * event used for stopping the task
     */
    private ManualResetEvent m_eventStop;

    /**
     * Stores the instance of CounterDataCollectCtrl class
     */
    private CounterDataCollectCtrl[] m_arObjCounterCollectCtrlTh;

    /**
     * Instance of Counter data register Thread
     *
     */
    private CounterDataRegister m_objCounterDataRegisterTh;

    /**
     * Stores the number of counter job control threads to be invoked
     */
    private int m_nCounterJobCtrlThreadCnt;

    /**
     * Queue object to store the Fresh Job List
     */
    private volatile CounterJobQueue m_counterDataCollectJobQueue;

    /**
     * Queue object to store the Job List whose execution is failed and scheduled for retry
     */
    private volatile CounterJobQueue m_counterDataCollectJobRetryQueue;

    /**
     * Queue Object for Counter Register Task
     */
    private volatile CounterJobQueue m_counterDataRegisterJobQueue;

    /**
     * Queue Object for Counter Register Retry Task
     */
    private volatile CounterJobQueue m_counterDataRegisterRetryJobQueue;

    /**
     * Retry Notify Flag Used for send Email Or not
     */
    private volatile boolean m_bRetryNotifyError;

    /**
     * Mail Parameter for formating Email.
     */
    private volatile EmailBody m_objEmailBody;

    /**
     * Retry Count for Device job Execution useful in Device Register Task
     */
    private volatile int m_nDevRegistRetryCnt;

    /**
     * Rety Interval for Device job Execution useful in Device Register Task
     */
    private volatile int m_nRetryInterval;

    /**
     * Object used for storing references of the currently running process in
     * all process nodes in the current DCA
     */
    private DCAChildProcessMng m_objDCAChildProcessMng;

    /**
     * Job File Read Interval
     */
    int m_nFileReadInterval = 0;

    /**
     * Max Size of Counter
     */
    int m_nMaxSizeCntrLen = 0;

    /**
     * Max Supply of Counter
     */
    int m_nMaxSupplyCntrLen = 0;

    /**
     * Filled by LoadAppSetting when run starts and returned under m_Lock by getSNMPSetupInfo. It
     * stays null until then, and no method shown here reloads it afterwards.
     */
    private SNMPSetup m_objSNMPSetup;

    /**
     * Stores the current CenterID
     */
    private String m_sCenterID;

    /**
     * Stores the current DCAID
     */
    private String m_sDCAID;

    /**
     * Static Object Lock
     */
    private static final Object m_Lock = new Object();

    /**
     * Information of the last error
     */
    private ErrorInfo m_objErrorInfo;

    /**
     * identifies if process was stopped on request
     */
    private boolean m_IsTaskStoppedOnRequest;

    /**
     * This function gets currently running job List
     *
     * @return m_counterDataCollectJobQueue
     */
    public CounterJobQueue getCounterDataCollectJobQueue()
    {
        // Null until the first startTask. Every startTask assigns a brand-new queue, so a caller
        // that cached an earlier reference keeps the old, discarded queue instead of the live one.
        // The field is volatile, and the read takes no lock.
        return m_counterDataCollectJobQueue;
    }

    /**
     * This function gets currently re-running job List
     *
     * @return m_counterDataCollectJobRetryQueue
     */
    public CounterJobQueue getCounterDataCollectJobRetryQueue()
    {
        // Same lifetime as the fresh collect queue: null before the first startTask and replaced
        // by an empty instance on each start. addJobToQueue and removeJobFromQueue consult this
        // queue right after the fresh one.
        return m_counterDataCollectJobRetryQueue;
    }

    /**
     * This function gets currently running CounterData Register Job List
     * @return m_counterDataRegisterJobQueue
     */
    public CounterJobQueue getCounterDataRegisterJobQueue()
    {
        // Replaced on each startTask like the collect queues. counterRgisterJobRuningChk looks
        // here after asking the register worker whether it is processing the job, so a job waiting
        // here is not enqueued again for collection.
        return m_counterDataRegisterJobQueue;
    }

    /**
     * This function gets currently Retrying CounterData Register Job List
     * @return m_counterDataRegisterRetryJobQueue
     */
    public CounterJobQueue getCounterDataRegisterRetryJobQueue()
    {
        // Last of the four queues searched by removeJobFromQueue and by
        // counterRgisterJobRuningChk. It is null until startTask runs and is renewed on each
        // start.
        return m_counterDataRegisterRetryJobQueue;
    }

    /**
     * This function gets sendMail Flag
     * @return m_bRetryNotifyError
     */
    public boolean getSendMail()
    {
        // m_Lock is static, so this read is serialized against the reload in
        // retryNotifySettingChanged across every instance of the class. A caller that also needs
        // the mail body makes a separate locked call through getMailBody.
        synchronized (m_Lock)
        {
            return m_bRetryNotifyError;
        }
    }

    /**
     * This function gets Mail contains subject and keyword strings.
     * @return m_objEmailBody
     */
    public EmailBody getMailBody()
    {
        // Holds the EmailBody taken from the retry notify setting. It is null until LoadAppSetting
        // runs, then replaced whenever retryNotifySettingChanged reads the setting successfully.
        synchronized (m_Lock)
        {
            return m_objEmailBody;
        }
    }

    /**
     * This function gets Device Max Retry Count.
     * @return m_nDevRegistRetryCnt
     */
    public int getDevRegMaxRetryCount()
    {
        // Returns -1 until LoadAppSetting has run, because the constructor uses -1 as the
        // not-loaded marker. Afterwards it holds the retry count from the stored RetrySetup,
        // refreshed by retrySettingChanged.
        synchronized (m_Lock)
        {
            return m_nDevRegistRetryCnt;
        }
    }

    /**
     * This function gets Retry Interval
     * @return m_nRetryInterval
     */
    public int getRetryInterval()
    {
        // Follows the same -1 not-loaded convention as the retry count. The value is whatever
        // RetrySetup.getRetryInterval returned at the last successful load; no unit conversion
        // happens here.
        synchronized (m_Lock)
        {
            return m_nRetryInterval;
        }
    }

    /**
     * This function gets DCAChildProcess Reference Variable
     * @return m_objDCAChildProcessMng
     */
    public DCAChildProcessMng getDCAChildProcessMng()
    {
        // The field is assigned only in the constructor. The lock keeps this read in the same
        // pattern as the other getters.
        synchronized (m_Lock)
        {
            return m_objDCAChildProcessMng;
        }
    }

    /**
     * This function gets SNMP Setup Object
     * @return m_objSNMPSetup
     */
    public SNMPSetup getSNMPSetupInfo()
    {
        synchronized (m_Lock)
        {
            // Null before run has called LoadAppSetting. run ends before starting any worker when
            // the SNMP setup cannot be loaded, so workers created in that run see a non-null value
            // here.
            return m_objSNMPSetup;
        }
    }

    /**
     * This function gets Center ID
     * @return m_sCenterID
     */
    public String getCenterID()
    {
        synchronized (m_Lock)
        {
            // Holds the constructor default until LoadAppSetting reads the center ID from the
            // stored CSRC regist setup. No method shown here refreshes it later.
            return m_sCenterID;
        }
    }

    /**
     * This function gets DCA ID
     * @return m_sDCAID
     */
    public String getDCAID()
    {
        synchronized (m_Lock)
        {
            // Read from the same CSRC regist setup as the center ID, right after it. An exception
            // between the two reads leaves only the center ID updated.
            return m_sDCAID;
        }
    }

    /**
     * This method returns error object contains type and description of last error
     * @return ErrorInfo
     */
    public ErrorInfo getErrorInfo()
    {
        // Unlocked read of the most recent error recorded by any method here, or copied from a
        // worker, timer or settings manager. startTask clears it to null, and isTaskRunning copies
        // a worker's error in only while this is still null.
        return m_objErrorInfo;

    }

    /**
     * This method returns bool flag indicating if task is stopped on request or not
     * @return Boolean
     */
    public boolean getTaskStoppedOnRequest()
    {
        // Becomes true as soon as stopTask begins. It becomes false again if stopTask fails, or
        // when startTask or run begins. It does not by itself tell whether the threads have ended.
        return m_IsTaskStoppedOnRequest;
    }

    /**
     * Creates new instance of CounterDataCollectPeriodicTask
     *
     * @param objChildProcMng - DCAChildProcessManager object reference
     */
    public CounterDataCollectPeriodicTask(DCAChildProcessMng objChildProcMng)
    {
        // Only stores the manager and gives every other field an empty or sentinel value. Nothing
        // is loaded or started until startTask creates the thread whose run loads the settings and
        // starts the workers.
        m_objDCAChildProcessMng = objChildProcMng;
        m_jobFileReadThread = null;
        m_eventStop = null;
        m_objErrorInfo = null;
        // Default of one controller worker. LoadDCAConfigSetting overwrites it before
        // startCounterDataCollectCtrlThread sizes the worker array from it.
        m_nCounterJobCtrlThreadCnt = 1;
        m_arObjCounterCollectCtrlTh = null;
        m_objCounterDataRegisterTh = null;
        m_counterDataCollectJobQueue = null;
        m_counterDataCollectJobRetryQueue = null;
        m_counterDataRegisterJobQueue = null;
        m_counterDataRegisterRetryJobQueue = null;
        m_bRetryNotifyError = false;
        m_objEmailBody = null;
        // The -1 values mark settings not loaded yet. LoadAppSetting and LoadDCAConfigSetting
        // replace them inside run.
        m_nDevRegistRetryCnt = -1;
        m_nRetryInterval = -1;
        m_objErrorInfo = null;
        m_objSNMPSetup = null;
        m_nFileReadInterval = -1;
        m_nMaxSizeCntrLen = -1;
        m_nMaxSupplyCntrLen = -1;
        m_sCenterID = "";
        m_sDCAID = "";
        m_IsTaskStoppedOnRequest = false;
    }

    /**
     * This function is used to start Counter Data Collection periodic task
     *
     * @return boolean
     *   true = If Counter Data Collection periodic task started successfully
     *   false = If any error occurred while creating and starting task thread
     */
    public boolean startTask()
    {
        try
        {
            DCALogManager.Info("Counter Data Collction Periodic Task"
                    + "\t"
                    + "startTask(): Counter data collection periodic task starting...");
            // Restart path: an existing thread is stopped first, waiting with a force-stop timeout
            // of 30. This step matters because run re-reads m_eventStop on every pass, and it
            // would keep running if the event below were swapped for a new unsignaled one.
            if (m_jobFileReadThread != null)
            {
                if (!stopTask(true, DCADef.DEF_THREADFORCESTOPTIMEOUT))
                {
                    DCALogManager
                            .Error("Counter Data Collction Periodic Task"
                                    + "\t"
                                    + "startTask(): Counter data collection periodic task fail to stop.",
                                    m_objErrorInfo.getDetailErrorCode(),
                                    m_objErrorInfo.getException());
                    // The restart is abandoned here, and the old thread, queues and event stay as
                    // they were.
                    return false;
                }
                DCALogManager.Info("Counter Data Collction Periodic Task"
                        + "\t"
                        + "startTask(): Counter data collection periodic task stopped.");
            }
            // A new unsignaled event, so the thread started below does not see the stop request
            // left over from the previous stopTask.
            m_eventStop = new ManualResetEvent(false);
            // Creating fresh queues on every start drops any jobs left from the previous run. The
            // workers created in run reach these queues through the getters.
            m_counterDataCollectJobQueue = new CounterJobQueue();
            m_counterDataCollectJobRetryQueue = new CounterJobQueue();
            m_counterDataRegisterJobQueue = new CounterJobQueue();
            m_counterDataRegisterRetryJobQueue = new CounterJobQueue();
            // Clears the previous error so that getErrorInfo reports only errors from this run.
            m_objErrorInfo = null;

            // The thread executes this object's run method. startTask returns as soon as the
            // thread is started, before settings are loaded or workers exist, so a true result
            // does not mean the workers started successfully.
            m_jobFileReadThread = new Thread(this);
            m_jobFileReadThread.start();
            // Reset after the start because stopTask sets it; run leaves it alone.
            m_IsTaskStoppedOnRequest = false;
            DCALogManager
                    .Info("Counter Data Collction Periodic Task"
                            + "\t"
                            + "startTask: Counter data collection periodic task started successfully.");
            return true;
        }
        catch (IllegalThreadStateException ex)
        {
            // Thread.start throws this if the thread was already started. It gets its own code so
            // callers can tell it apart from other start failures through getErrorInfo.
            m_objErrorInfo = new ErrorInfo(16905, ex);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(16906, ex);
        }
        return false;
    }

    /**
     * This function is used to stop Counter Data Collection periodic task
     *
     * @param bWaitForStop -
     *   true = wait until thread is completely stopped
     *   false = don't wait, return immediately
     * @return boolean
     *   true = If Counter Data Collection periodic task stopped successfully.
     *   Otherwise, false.
     */
    public boolean stopTask(boolean bWaitForStop, int nForceStopTimeout)
    {
        // Polling timer for the wait below. stopTask returns true both when the threads end in
        // time and after a forced stop, and false only when an exception is caught.
        ScheduleTimer objTimer = null;
        boolean bStopForceFully = false;
        try
        {
            // Set before anything else, so pollers of getTaskStoppedOnRequest treat a stop that is
            // still in progress as a requested one.
            m_IsTaskStoppedOnRequest = true;
            DCALogManager.Info("Counter Data Collction Periodic Task"
                    + "\t" + "stopTask(bWaitForStop:"
                    + bWaitForStop
                    + "): Counter data collection periodic task stopping...");
            // No thread was ever started, so there is nothing to signal and the call counts as a
            // successful stop.
            if (m_jobFileReadThread == null)
            {
                DCALogManager.Info("Counter Data Collction Periodic Task"
                        + "\t" + "stopTask(bWaitForStop:"
                        + bWaitForStop
                        + "):　Counter data collection periodic task stopped successfully(m_jobFileReadThread = null).");
                return true;
            }
            // Covers a thread field without an event, so that set() below always has an object to
            // signal.
            if (m_eventStop == null)
            {
                m_eventStop = new ManualResetEvent(false);
            }
            // Signalling wakes run's waitOne in the main loop and in addJobToQueue. run then
            // returns, and its finally block stops the controller and register workers itself.
            m_eventStop.set();
            objTimer = new ScheduleTimer();
            // The third argument carries nForceStopTimeout. With the 30 that startTask passes,
            // isTimeout decides when waiting gives way to stopForceFully.
            objTimer.startIntervalTimer(0, 0, nForceStopTimeout);
            // With bWaitForStop false, the method returns true right after signalling, without
            // checking whether any thread has ended.
            if (bWaitForStop)
            {
                // isProcessRunning stays true while any controller worker, the register worker or
                // the run thread is alive, so the wait covers all of them, polling every 10 ms.
                while (isProcessRunning())
                {
                    if (objTimer.isTimeout())
                    {
                        // Wait for thread to die, on timeout
                        // Stop Collect Task, control Task and register Task forcefully
                        bStopForceFully = true;
                        break;
                    }
                    Thread.sleep(10);
                }
                if (bStopForceFully)
                {
                    // Called once, after the polling loop has been left on timeout, so the forced
                    // stop is not repeated.
                    stopForceFully();
                }
            }
            DCALogManager.Info("Counter Data Collction Periodic Task"
                    + "\t" + "stopTask(bWaitForStop:"
                    + bWaitForStop
                    + "): Counter data collection periodic task stopped successfully.");
            return true;
        }
        catch (ThreadDeath deathex)
        {
        }
        catch (IllegalArgumentException ex)
        {
            // IllegalArgumentException and InterruptedException get separate codes, so the cause
            // stays visible through getErrorInfo.
            m_objErrorInfo = new ErrorInfo(16907,
                    ex);
        }
        catch (InterruptedException ex)
        {
            // Thread.sleep in the wait loop throws this when the calling thread is interrupted.
            // The wait is then abandoned without a forced stop.
            m_objErrorInfo = new ErrorInfo(16908,
                    ex);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(16909, ex);
        }
        // Every failure path ends here, including a swallowed ThreadDeath. The flag is cleared
        // because the stop cannot be confirmed.
        m_IsTaskStoppedOnRequest = false;
        return false;
    }

    /**
     * This function checks the status of thread started for Counter Data Collection Task
     *
     * @return boolean
     *   true = if thread is running
     *   false = if thread is not running.
     */
    public boolean isTaskRunning()
    {
        // Unlike isProcessRunning, this reports false when any worker has stopped with error info,
        // copying that error in only if none is recorded yet. A worker that stopped without error
        // is ignored, and otherwise the answer is whether the run thread is alive. Example: with
        // two controllers, one stopped with error E and the register worker running, the result is
        // false, and getErrorInfo returns E when it was null before.
        boolean bRet = false;
        try
        {
            if (m_arObjCounterCollectCtrlTh != null)
            {
                for (int nIndex = 0; nIndex < m_arObjCounterCollectCtrlTh.length; nIndex++)
                {
                    if (m_arObjCounterCollectCtrlTh[nIndex] == null)
                    {
                        continue;
                    }
                    // A running worker needs no further check; only stopped workers are inspected
                    // for errors.
                    if (m_arObjCounterCollectCtrlTh[nIndex].isTaskRunning())
                    {
                        continue;
                    }
                    // A stopped worker with no error info falls through and does not affect the
                    // result.
                    if (m_arObjCounterCollectCtrlTh[nIndex].getErrorInfo() != null)
                    {
                        if (m_objErrorInfo == null)
                        {
                            m_objErrorInfo = m_arObjCounterCollectCtrlTh[nIndex].getErrorInfo();
                        }
                        return false;
                    }
                }
            }

            // The single register worker follows the same rule: if it has stopped with error info,
            // the whole task is reported as not running.
            if (m_objCounterDataRegisterTh != null)
            {
                if (!m_objCounterDataRegisterTh.isCounterDataRegistRunning())
                {
                    if (m_objCounterDataRegisterTh.getErrorInfo() != null)
                    {
                        if (m_objErrorInfo == null)
                        {
                            m_objErrorInfo = m_objCounterDataRegisterTh.getErrorInfo();
                        }
                        return false;   // Register Task is stopped
                    }
                }
            }
            // When no thread was ever started, bRet stays false.
            if (m_jobFileReadThread != null)
            {
                bRet = m_jobFileReadThread.isAlive();
            }
            return bRet;
        }
        catch (ThreadDeath deathex)
        {
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(16910, ex);
            DCALogManager
                    .Error("Counter Data Collction Periodic Task"
                            + "\t"
                            + "isTaskRunning(): Exception in checking running status of Counter data collect perioidic task",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());
        }

        return false;
    }

    /**
     * This function checks the status of Process for Counter Data Collect Task
     * & It's Threads
     *
     * @return boolean
     *   true = if Process is running
     *   false = if Process is not running.
     */
    public boolean isProcessRunning()
    {
        // Answers whether anything is still executing, ignoring errors. A running controller or
        // register worker returns true at once; otherwise the run thread's liveness decides.
        // stopTask polls this while waiting for shutdown.
        boolean bRet = false;
        try
        {
            if (m_arObjCounterCollectCtrlTh != null)
            {
                for (int nIndex = 0; nIndex < m_arObjCounterCollectCtrlTh.length; nIndex++)
                {
                    if (m_arObjCounterCollectCtrlTh[nIndex] == null)
                    {
                        continue;
                    }
                    if (m_arObjCounterCollectCtrlTh[nIndex].isTaskRunning())
                    {
                        return true;
                    }
                }
            }
            if (m_objCounterDataRegisterTh != null && m_objCounterDataRegisterTh.isCounterDataRegistRunning())
            {
                return true;
            }

            if (m_jobFileReadThread != null)
            {
                bRet = m_jobFileReadThread.isAlive();
            }
            return bRet;
        }
        catch (ThreadDeath deathex)
        {
        }
        catch (Exception ex)
        {
            // An exception here makes the method return false, which also ends stopTask's wait
            // loop as if everything had stopped.
            m_objErrorInfo = new ErrorInfo(18945,
                    ex);
            DCALogManager.Error(
                    "Counter Data Collction Periodic Task"
                            + "\t"
                            + "isProcessRunning(): Exception in checking running status of Counter data collect perioidic task",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());
        }

        return false;
    }

    /**
     * This function stops the Counter Collect task, controll task and register
     * task forcefully
     */
    public void stopForceFully()
    {
        // Forces the controllers down first, then the register worker, and the run thread last.
        // Each worker's own stopForcefully does the work, so a null array or a null register
        // worker is only logged.
        try
        {
            if (m_arObjCounterCollectCtrlTh != null)
            {
                for (int nIndex = 0; nIndex < m_arObjCounterCollectCtrlTh.length; nIndex++)
                {
                    if (m_arObjCounterCollectCtrlTh[nIndex] != null)
                    {
                        m_arObjCounterCollectCtrlTh[nIndex].stopForcefully();
                    }
                }
            }
            else
            {
                DCALogManager
                        .Info("Counter Data Collction Periodic Task"
                                + "\t"
                                + "stopForceFully(): Counter Collect ctrl threads are already stopped(m_arObjCounterCollectCtrlTh == null)");
            }
            if (m_objCounterDataRegisterTh == null)
            {
                DCALogManager
                        .Info("Counter Data Collction Periodic Task"
                                + "\t"
                                +
                                "stopForceFully(): Counter Collect register threads is already stopped(m_objCounterDataRegisterTh == null)");
            }
            else
            {
                m_objCounterDataRegisterTh.stopForcefully();
                DCALogManager
                        .Info("Counter Data Collction Periodic Task"
                                + "\t"
                                + "stopForceFully(): m_objCounterDataRegisterTh thread stopped successfully.");
            }
            // Thread.stop raises ThreadDeath inside the run thread. run catches it, so its finally
            // block still tries to stop the workers and write the status. A null thread field
            // makes this line throw, and the exception is logged below.
            m_jobFileReadThread.stop();
        }
        catch (SecurityException se)
        {
            DCALogManager.Error(
                    "Counter Data Collction Periodic Task"
                            + "\t"
                            + "stopForcefully(): SecurityException occured.",
                            17341,
                            se);
        }
        catch (Exception e)
        {
            DCALogManager.Error(
                    "Counter Data Collction Periodic Task"
                            + "\t"
                            + "stopForcefully(): Exception occured.",
                            17342,
                            e);
        }
    }

    /**
     * This function sends a Retry Notify Setting Change indication to all
     * threads of Counter Data Collection task to re-read the retry notify
     * related setting from the file
     *
     * @return boolean
     *   true = if Operation successful.
     *   false = if Operation failed.
     */
    public boolean retryNotifySettingChanged()
    {
        // Re-reads the retry notify setting from the store and replaces the flag and the mail body
        // that workers read through getSendMail and getMailBody.
        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        RetryNotifyError objRetryNotify = null;
        try
        {

            DCALogManager
                    .Info("Counter Data Collction Periodic Task"
                            + "\t"
                            + "CounterDataCollectPeriodicTask_retryNotifySettingChanged(): Retry notify setting changed request..");
            // The lock is held for the whole reload, so getSendMail and getMailBody wait until
            // both fields have been replaced.
            synchronized (m_Lock)
            {
                // A new manager on each call reads the currently stored values rather than
                // anything cached in this object.
                objAppSetingSqliteMng = new SQLite_AppSettingManager();
                objRetryNotify = objAppSetingSqliteMng.getRetryNotifyError();
                // On a failed read, the previous flag and mail body stay in force, and the
                // manager's error becomes this object's error.
                if (objRetryNotify == null)
                {
                    m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                    return false;
                }
                m_bRetryNotifyError = objRetryNotify
                        .getRetryNotifyErrorStatus();
                DCALogManager.Debug("Counter Data Collction Periodic Task"
                        + "\t"
                        + "retryNotifySettingChanged(): Retry Notify Error status :"
                        + m_bRetryNotifyError);
                // The EmailBody returned by the setting is stored as is, in the same locked block
                // as the flag.
                m_objEmailBody = objRetryNotify.getEmailBody();
                DCALogManager.Debug("Counter Data Collction Periodic Task"
                        + "\t"
                        + "retryNotifySettingChanged(): Email Body :"
                        + m_objEmailBody.getEmailBody());
                DCALogManager.Debug("Counter Data Collction Periodic Task"
                        + "\t"
                        + "retryNotifySettingChanged(): Email Subject :"
                        + m_objEmailBody.getEmailSubject());

                DCALogManager
                        .Info("Counter Data Collction Periodic Task"
                                + "\t"
                                + "CounterDataCollectPeriodicTask_retryNotifySettingChanged():Retry notify setting changed request executed successfully");
            }
            return true;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    16911,
                    ex);
            return false;
        }
    }

    /**
     * This function sends a Retry Setting Change indication to all threads of
     * Counter Data Collection task to re-read the retry setting related setting
     * from the file
     *
     * @return boolean
     *   true = if Operation successful.
     *   false = if Operation failed.
     */
    public boolean retrySettingChanged()
    {
        // Mirrors retryNotifySettingChanged for RetrySetup. It replaces the retry count and
        // interval under the static lock, which getDevRegMaxRetryCount and getRetryInterval also
        // take.
        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        RetrySetup objRetryInfo = null;
        try
        {
            DCALogManager
                    .Info("Counter Data Collction Periodic Task"
                            + "\t"
                            + "CounterDataCollectPeriodicTask_retrySettingChanged(): Retry setting changed request..");
            synchronized (m_Lock)
            {
                objAppSetingSqliteMng = new SQLite_AppSettingManager();
                objRetryInfo = objAppSetingSqliteMng.getRetrySetup();
                // A failed read leaves both previous values unchanged and returns false.
                if (objRetryInfo == null)
                {
                    m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                    return false;
                }
                // The count is replaced before the interval. Because both getters take m_Lock, a
                // reader cannot observe one value updated without the other.
                m_nDevRegistRetryCnt = objRetryInfo.getRetryCount();
                DCALogManager.Debug("Counter Data Collction Periodic Task"
                        + "\t"
                        + "retrySettingChanged(): Device Register Retry Count :"
                        + m_nDevRegistRetryCnt);
                m_nRetryInterval = objRetryInfo.getRetryInterval();
                DCALogManager.Debug("Counter Data Collction Periodic Task"
                        + "\t"
                        + "retrySettingChanged(): Retry Interval :"
                        + m_nRetryInterval);

                DCALogManager
                        .Info("Counter Data Collction Periodic Task"
                                + "\t"
                                + "CounterDataCollectPeriodicTask_retrySettingChanged(): Retry setting changed request executed successfully");
            }
            return true;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    16912,
                    ex);
            return false;
        }
    }

    /**
     * Passes the flag to every controller worker under the static lock. Nothing is stored in this
     * object, so when the workers do not exist yet the call returns true and the value is not kept
     * for workers created later.
     */
    public boolean thirdDeviceSupportSettingChanged(boolean bThirdDeviceSupport)
    {
        try
        {
            DCALogManager
                    .Info("Counter Data Collction Periodic Task"
                            + "\t"
                            + "Third Device Support Setting Changed request..");
            synchronized (m_Lock)
            {
                if (m_arObjCounterCollectCtrlTh == null)
                {
                    DCALogManager.Info("Counter Data Collction Periodic Task"
                            + "\t"
                            + "thirdDeviceSupportSettingChanged() -> "
                            + "Counter collection controller thread is not initialized, "
                            + "setting change is not applied. ");
                    return true;
                }

                for (int nIndex = 0; nIndex < m_arObjCounterCollectCtrlTh.length; nIndex++)
                {
                    m_arObjCounterCollectCtrlTh[nIndex]
                            .setThirdDeviceSupportFlag(bThirdDeviceSupport);
                }

                DCALogManager
                        .Info("Counter Data Collction Periodic Task"
                                + "\t"
                                + " Third device Support setting changed "
                                + "thirdDeviceSupportSettingChanged "
                                + bThirdDeviceSupport);
                DCALogManager
                        .Info("Counter Data Collction Periodic Task"
                                + "\t"
                                + "Third Device Support Setting Changed request executed successfully");
            }
            return true;
        }
        catch (Exception ex)
        {
            // An exception from one worker ends the loop. Workers earlier in the array keep the
            // new flag, later ones keep the old one, and the method returns false.
            m_objErrorInfo = new ErrorInfo(
                    18686,
                    ex);
        }
        return false;
    }

    /**
     * This function used to remove duplicate Counter Data Collection Job
     *
     * @param sJobID - Job ID of Job to be removed
     * @return Boolean -
     *   true = if job removed successfully
     *   false = if job is not removed.
     *   null = if any unknown error occurs.
     */
    public Boolean removeJobFromQueue(String sJobID)
    {
        // Returns a three-way result. It is false for a bad ID, a job currently being processed,
        // or a job found nowhere. It is true when the job is removed, or when workers or queues do
        // not exist yet. It is null when an exception is caught. The search order is: controller
        // workers, fresh collect queue, collect retry queue, register worker, fresh register
        // queue, register retry queue. The first hit decides.
        boolean bResult = false;
        try
        {
            DCALogManager.Info("Counter Data Collction Periodic Task"
                    + "\t"
                    + "CounterDataCollectPeriodicTask_removeJobFromQueue(sJobID:"
                    + sJobID + "): remove Job From Queue Process starting...");
            // A null or empty ID is answered with false and recorded error info, without touching
            // any queue.
            if (sJobID == null || sJobID.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(16913,
                        "CounterDataCollectPeriodicTask_removeJobFromQueue() : Invalid job ID(sJobID == null || sJobID = Empty)");
                return false;
            }
            // Before run has started the workers nothing can be queued, so the request is treated
            // as already satisfied.
            if (m_arObjCounterCollectCtrlTh == null)
            {
                DCALogManager.Info("Counter Data Collction Periodic Task"
                        + "\t"
                        +
                        "CounterDataCollectPeriodicTask_removeJobFromQueue(): Counter Data Collect controller thread is not started(m_arObjCounterCollectCtrlTh = null).");
                return true;
            }
            // Each missing queue likewise returns true. After startTask all four queues exist, so
            // these branches apply only before the first start.
            if (m_counterDataCollectJobQueue == null)
            {
                DCALogManager.Info("Counter Data Collction Periodic Task"
                        + "\t"
                        +
                        "CounterDataCollectPeriodicTask_removeJobFromQueue(): Counter Data Collect Job Queue is not initialized(m_counterDataCollectJobQueue = null).");
                return true;
            }
            if (m_counterDataCollectJobRetryQueue == null)
            {
                DCALogManager.Info("Counter Data Collction Periodic Task"
                        + "\t"
                        +
                        "CounterDataCollectPeriodicTask_removeJobFromQueue(): Counter Data Collect Job Retry Queue is not initialized(m_counterDataCollectJobRetryQueue = null).");
                return true;
            }
            if (m_counterDataRegisterJobQueue == null)
            {
                DCALogManager.Info("Counter Data Collction Periodic Task"
                        + "\t"
                        +
                        "CounterDataCollectPeriodicTask_removeJobFromQueue(): Counter Data Register Job Queue is not initialized(m_counterDataRegisterJobQueue = null).");
                return true;
            }
            if (m_counterDataRegisterRetryJobQueue == null)
            {
                DCALogManager.Info("Counter Data Collction Periodic Task"
                        + "\t"
                        +
                        "CounterDataCollectPeriodicTask_removeJobFromQueue(): Counter Data Register Job Retry Queue is not initialized(m_counterDataRegisterRetryJobQueue = null).");
                return true;
            }

            // A job being processed by a controller worker cannot be taken back; the method
            // refuses rather than waiting.
            for (int nIndex = 0; nIndex < m_arObjCounterCollectCtrlTh.length; nIndex++)
            {
                if (m_arObjCounterCollectCtrlTh[nIndex] != null)
                {
                    // Check job with specified JobID is in Running state
                    bResult = m_arObjCounterCollectCtrlTh[nIndex]
                            .isCounterDataCollectJobRunning(sJobID);
                    if (bResult)
                    {
                        DCALogManager.Info("Counter Data Collction Periodic Task"
                                + "\t"
                                + "CounterDataCollectPeriodicTask_removeJobFromQueue(): Job is processing in counter collection thread, can not stop the processing job.");
                        return false;
                    }
                }
            }
            // Remove job with specified JobID from the CounterJobQueue
            bResult = m_counterDataCollectJobQueue.dequeue(sJobID);
            // dequeue reports whether the ID was found in that queue. Example: a job waiting only
            // in the collect retry queue gives false for the fresh queue and then true for the
            // retry queue, so the method returns true there.
            if (bResult)
            {
                DCALogManager.Info("Counter Data Collction Periodic Task"
                        + "\t"
                        + "CounterDataCollectPeriodicTask_removeJobFromQueue(): Job is removed successfuly from counter collection fresh Queue");
                return true;
            }

            // Remove job with specified JobID from the CounterJobRetryQueue
            bResult = m_counterDataCollectJobRetryQueue.dequeue(sJobID);
            if (bResult)
            {
                DCALogManager.Info("Counter Data Collction Periodic Task"
                        + "\t"
                        + "CounterDataCollectPeriodicTask_removeJobFromQueue(): Job is removed successfuly from counter collection retry Queue");
                return true;
            }

            // Checked only after both collect queues missed, so a job can be taken from a collect
            // queue even while the register worker handles the same ID.
            bResult = m_objCounterDataRegisterTh.isCounterDataRegisterProcessing(sJobID);
            if(bResult)
            {
                DCALogManager.Info("Counter Data Collction Periodic Task"
                        + "\t"
                        + "CounterDataCollectPeriodicTask_removeJobFromQueue(): Job is processing in counter register thread, can not stop the processing job.");
                return false;
            }

            // Remove job with specified JobID from the CounterRegisterJobQueue
            bResult = m_counterDataRegisterJobQueue.dequeue(sJobID);
            if (bResult)
            {
                DCALogManager.Info("Counter Data Collction Periodic Task"
                        + "\t"
                        + "CounterDataCollectPeriodicTask_removeJobFromQueue(): Job is removed successfuly from counter register fresh Queue");
                return true;
            }

            // Remove job with specified JobID from the CounterRegisterRetryJobQueue
            bResult = m_counterDataRegisterRetryJobQueue.dequeue(sJobID);

            if (bResult)
            {
                DCALogManager.Info("Counter Data Collction Periodic Task"
                        + "\t"
                        + "CounterDataCollectPeriodicTask_removeJobFromQueue(): Job is removed successfuly from counter register retry Queue");
                return true;
            }

            // if job ID contained in none of the job queue
            DCALogManager
                    .Info("Counter Data Collction Periodic Task"
                            + "\t"
                            + "CounterDataCollectPeriodicTask_removeJobFromQueue(): Fail to remove job from Counter Collection & Counter Register Task");
            // Reached when the ID is in no queue and no worker reported it as running.
            return false;
        }
        catch (QueueException ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    19005,
                    ex);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    16914,
                    ex);
        }
        // null means an exception, QueueException or otherwise, was caught, and its details are in
        // getErrorInfo.
        return null;
    }

    /**
     * This function implements the run method of thread used for Counter Data Collection task
     */
    @Override
    public void run()
    {
        // bTaskStopDueToError decides how the finally block records the stop. true writes a
        // Failure result with a time through writeLastProcessExecutionInfo; false changes only the
        // status to Stopping.
        boolean bFirstAttempt = true;
        boolean bTaskStopDueToError = false;
        ScheduleTimer objDevSrchChkTimer = null;
        SQLite_LastExeProcStateManager objLastProcExecSetting = null;

        try
        {
            DCALogManager.Info("Counter Data Collction Periodic Task"
                    + "\t"
                    + "run: Counter data collection periodic task thread started.");
            // Validate that non-null thread pointer exists
            if (m_jobFileReadThread == null)
            {
                // run is meant to execute on the thread that startTask created. Called without
                // one, it stops at once and records a failure.
                m_objErrorInfo = new ErrorInfo(
                        16915,
                        "run() : Invalid thread object (m_jobFileReadThread == null)");
                DCALogManager
                        .Error("Counter Data Collction Periodic Task"
                                + "\t"
                                + "run(): Fail to start Counter Collect periodic task.",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                bTaskStopDueToError = true;

                return;
            }

            // Settings load before anything starts. The app settings supply the IDs, retry and
            // SNMP values the workers read. The service config supplies the scan interval and the
            // controller count used to size the worker array.
            if (!LoadAppSetting())
            {
                bTaskStopDueToError = true;
                return;
            }
            DCALogManager.Info("Counter Data Collction Periodic Task"
                    + "\t"
                    + "run(): LoadAppSetting() function completed successfully.");

            if (!LoadDCAConfigSetting())
            {
                bTaskStopDueToError = true;
                return;
            }
            DCALogManager.Info("Counter Data Collction Periodic Task"
                    + "\t"
                    + "run(): LoadDCAConfigSetting() function completed successfully.");

            // Controllers start before the register worker. If their start fails, the finally
            // block still stops any controllers that did start.
            if (!startCounterDataCollectCtrlThread())
            {
                DCALogManager.Error("Counter Data Collction Periodic Task"
                        + "\t"
                        +
                        "run(): Fail to start counter data collector control thread.",
                        m_objErrorInfo.getDetailErrorCode(),
                        m_objErrorInfo.getException());
                bTaskStopDueToError = true;

                return;
            }
            DCALogManager
                    .Info("Counter Data Collction Periodic Task"
                            + "\t"
                            +
                            "run(): Counter Data Collection Controller threads started successfully.(ThreadCount: "
                            + m_arObjCounterCollectCtrlTh.length + ")");

            // Create & start Counter Data Register Thread
            m_objCounterDataRegisterTh = new CounterDataRegister(this, m_nMaxSizeCntrLen, m_nMaxSupplyCntrLen);
            // The register worker is built with the two length values fixed in
            // LoadDCAConfigSetting. If it fails to start, the finally block also stops the
            // controllers already running.
            if (!m_objCounterDataRegisterTh.startCounterDataRegistThread())
            {
                m_objErrorInfo = m_objCounterDataRegisterTh.getErrorInfo();
                DCALogManager.Error("Counter Data Collction Periodic Task"
                        + "\t"
                        + "run(): Fail to start Counter Data Register Thread.",
                        m_objErrorInfo.getDetailErrorCode(),
                        m_objErrorInfo.getException());
                bTaskStopDueToError = true;

                return;
            }
            DCALogManager.Info("Counter Data Collction Periodic Task"
                    + "\t"
                    + "run():  Counter Data Register thread started successfully.");

            objDevSrchChkTimer = new ScheduleTimer();
            bFirstAttempt = true;

            // Both process types start as Idle. A failure to write either status is logged, and
            // the task continues.
            objLastProcExecSetting = new SQLite_LastExeProcStateManager();
            if (!objLastProcExecSetting.setLastProcExecStatus(EnProcessType.CounterCollection,
                    EnLastProcExecStatus.Idle))
            {
                m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
                DCALogManager
                        .Error("Counter Data Collction Periodic Task"
                                + "\t"
                                + "run():  Fail to set CounterCollection Initial process Ideal status.",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
            }
            if (!objLastProcExecSetting.setLastProcExecStatus(EnProcessType.CounterRegistration,
                    EnLastProcExecStatus.Idle))
            {
                m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
                DCALogManager
                        .Error("Counter Data Collction Periodic Task"
                                + "\t"
                                + "run():  Fail to set CounterRegistration Initial process Ideal status.",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
            }

            // Keep reading counter jobs while Stop is not requested
            // Thread waits up to SLEEP_TIME for the stop event in each check
            // continous loop till stop event is signaled
            while (true)
            {
                // breaks the loop when stop opcode is received or set event is reported
                if (m_eventStop.waitOne(SLEEP_TIME))
                {
                    // Log for Counter Data Collect periodic task stopped successfully.
                    DCALogManager.Info("Counter Data Collction Periodic Task"
                            + "\t"
                            + "run(): Counter data collection periodic task stopped successfully.");
                    // Normal stop: bTaskStopDueToError is false here, so finally writes only the
                    // Stopping statuses.
                    return;  // Controller and register threads are stopped in the finally block.
                }

                bTaskStopDueToError = false;

                // Each pass first waits up to SLEEP_TIME on the stop event, then skips work until
                // the interval timer fires; the first pass scans at once. Example: with an
                // interval of 60 in the timer's units, one scan runs on the first pass, and later
                // scans run each time the timer times out, checked every 100 ms.
                if (!objDevSrchChkTimer.isTimeout() && !bFirstAttempt)
                {
                    continue;
                }

                // The first pass starts the timer with m_nFileReadInterval as its second argument,
                // and later passes restart it. The timer is started before the scan rather than
                // after, so time spent in addJobToQueue counts toward the next interval.
                if (bFirstAttempt)
                {
                    // start timer for for the first time interval
                    bFirstAttempt = false;
                    // Start timer
                    if (!objDevSrchChkTimer.startIntervalTimer(0, m_nFileReadInterval, 0))
                    {
                        m_objErrorInfo = objDevSrchChkTimer.getErrorInfo();
                        DCALogManager.Error("Counter Data Collction Periodic Task"
                                + "\t"
                                + "run(): Failed to start timer.",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                        bTaskStopDueToError = true;
                        // A timer failure ends run. finally then stops the workers and records a
                        // failure for both process types.
                        return;// Controller and register threads are stopped in the finally block.
                    }
                }
                else
                {
                    // restart timer for consequent time intervals.
                    if (!objDevSrchChkTimer.restartTimer())
                    {
                        m_objErrorInfo = objDevSrchChkTimer.getErrorInfo();
                        DCALogManager.Error("Counter Data Collction Periodic Task"
                                + "\t"
                                + "run(): Failed to re-start timer.",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                        bTaskStopDueToError = true;
                        return;// Controller and register threads are stopped in the finally block.
                    }
                }

                // A false scan result ends the whole task, not just this pass. addJobToQueue
                // returns false on a failed list read, a null entry, or a failed validation or
                // running check.
                if (!addJobToQueue())
                {
                    bTaskStopDueToError = true;
                    return;// Controller and register threads are stopped in the finally block.
                }
            }

        }
        catch (ThreadDeath deathex)
        {
        }
        catch (InterruptedException ex)
        {
            // An interrupt during a wait ends the task as a failure, like any other exception
            // caught below.
            m_objErrorInfo = new ErrorInfo(
                    16922, ex);
            DCALogManager
                    .Error("Counter Data Collction Periodic Task"
                            + "\t"
                            + "Interrupted exception caught in run()",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());
            bTaskStopDueToError = true;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    16924, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task"
                    + "\t"
                    + "Unknown exception caught in run()",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
            bTaskStopDueToError = true;
        }
        finally
        {
            // Stop and free Counter Data Collection Task Controller Thread
            if (stopCounterDataCollectCtrlThread(true))
            {
                // The finally block runs on every exit, including a ThreadDeath from
                // stopForceFully. Controllers are stopped and waited for first; with a null array,
                // as after an early settings failure, that call returns true at once.
                DCALogManager
                        .Info("Counter Data Collction Periodic Task"
                                + "\t"
                                + "run(): Counter Collection Controller Thread stopped successfully.");
            }
            // Stop and free Counter Data Register Task Thread
            if (m_objCounterDataRegisterTh != null
                    && m_objCounterDataRegisterTh.stopCounterDataRegistThread(true))
            {
                // The register worker is stopped only after every controller has ended, and only
                // if it was ever created.
                DCALogManager.Info("Counter Data Collction Periodic Task"
                        + "\t"
                        +
                        "run(): Counter Register Thread stopped successfully.");
            }

            // After a ThreadDeath inside the loop the flag is false, so even a forced stop is
            // recorded as a normal Stopping status.
            if (bTaskStopDueToError)
            {
                // Writes Stopping, the current time and Failure for both process types. Problems
                // here are only recorded and logged, so finally always completes.
                writeLastProcessExecutionInfo(EnProcessType.CounterCollection,
                        EnLastProcExecStatus.Stopping, new Date(),
                        EnLastProcExecRes.Failure);
                writeLastProcessExecutionInfo(EnProcessType.CounterRegistration,
                        EnLastProcExecStatus.Stopping, new Date(),
                        EnLastProcExecRes.Failure);
            }
            else
            {
                // A normal stop only changes the status. No time or result is written on this
                // path.
                objLastProcExecSetting = new SQLite_LastExeProcStateManager();
                if (!objLastProcExecSetting.setLastProcExecStatus(EnProcessType.CounterCollection,
                        EnLastProcExecStatus.Stopping))
                {
                    m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
                    DCALogManager
                            .Error("Counter Data Collction Periodic Task"
                                    + "\t"
                                    + "run():  Fail to set CounterCollection Initial process Stopping status.",
                                    m_objErrorInfo.getDetailErrorCode(),
                                    m_objErrorInfo.getException());
                }

                if (!objLastProcExecSetting.setLastProcExecStatus(EnProcessType.CounterRegistration,
                        EnLastProcExecStatus.Stopping))
                {
                    m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
                    DCALogManager
                            .Error("Counter Data Collction Periodic Task"
                                    + "\t"
                                    + "run():  Fail to set CounterRegistration Initial process Stopping status.",
                                    m_objErrorInfo.getDetailErrorCode(),
                                    m_objErrorInfo.getException());
                }

            }
        }
    }

    /**
     * Builds one LastExecuteProcItem from the four values and stores it through a new
     * SQLite_LastExeProcStateManager. The method never throws: a null enum argument, a failed
     * store or an exception is recorded in m_objErrorInfo.
     */
    private void writeLastProcessExecutionInfo(
            EnProcessType enProcessType,
            EnLastProcExecStatus enLastProcExecStatus, Date dtlastExeTime,
            EnLastProcExecRes enLastProcExecRes)
    {
        SQLite_LastExeProcStateManager objLastProcExecSetting = null;
        try
        {
            DCALogManager
                    .Trace("Device Register task"
                            + "\t"
                            + "CounterDataCollectPeriodicTask_writeLastProcessExecutionInfo(enProcessType: "
                            + enProcessType + ", enLastProcExecStatus: "
                            + enLastProcExecStatus + ", dtlastExeTime: "
                            + dtlastExeTime + ", enLastProcExecRes: "
                            + enLastProcExecRes + "): method started...");
            LastExecuteProcItem objLastProcExec = new LastExecuteProcItem();

            if (enProcessType == null)
            {
                m_objErrorInfo = new ErrorInfo(19480,
                        "Object refernce is not set (enProcessType = null).");
                DCALogManager
                        .Error("Device Register task"
                                + "\t"
                                + "CounterDataCollectPeriodicTask_writeLastProcessExecutionInfo(): Invalid input parameter (enProcessType = null) ",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                return;
            }
            if (enLastProcExecStatus == null)
            {
                m_objErrorInfo = new ErrorInfo(19481,
                        "Object refernce is not set (enLastProcExecStatus = null).");
                DCALogManager
                        .Error("Device Register task"
                                + "\t"
                                + "CounterDataCollectPeriodicTask_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecStatus = null) ",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                return;
            }
            if (enLastProcExecRes == null)
            {
                m_objErrorInfo = new ErrorInfo(19482,
                        "Object refernce is not set (enLastProcExecRes = null).");
                DCALogManager
                        .Error("Device Register task"
                                + "\t"
                                + "CounterDataCollectPeriodicTask_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecRes = null) ",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                return;
            }

            // Only the time has a default, the current moment. A missing enum value aborts the
            // write instead.
            if (dtlastExeTime == null)
            {
                dtlastExeTime = new Date();
            }

            objLastProcExec.setProcessID(enProcessType);
            objLastProcExec.setStatus(enLastProcExecStatus);
            objLastProcExec.setExecutionTime(dtlastExeTime);
            objLastProcExec.setResult(enLastProcExecRes);
            objLastProcExecSetting = new SQLite_LastExeProcStateManager();
            // A failed store is not logged here; the caller sees it only through getErrorInfo.
            if (!objLastProcExecSetting.addEditLastExecProcData(objLastProcExec))
            {
                m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
            }
            DCALogManager
                    .Trace("Device Register task"
                            + "\t"
                            + "CounterDataCollectPeriodicTask_writeLastProcessExecutionInfo(): method successfully completed.");
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    19483,
                    ex);
            DCALogManager.Error("Device Register task"
                    + "\t"
                    + "CounterDataCollectPeriodicTask_writeLastProcessExecutionInfo(): Exception occurred.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
        }
    }

    /**
     * This function adds the due jobs of the counter job list into the collect queue
     * @return boolean
     */
    private boolean addJobToQueue()
    {
        // Reads the full job list on each scan. It enqueues, with retry count 0, every job that is
        // valid, due, not paused, and not found in any collect or register worker or queue. It
        // returns true when the list was walked or a stop was seen. It returns false on a failed
        // list read, a null entry, an exception during validation or a failed running check, and
        // run then ends the task.
        SQLite_CommonManager objCounterJobXmlSetting = null;
        List<CounterJobSetupInfo> lstCounterJob = null;
        CounterJobSetupInfo objJobInfo = null;
        Boolean bReturn = false;

        try
        {
            // load the counter job list
            objCounterJobXmlSetting = new SQLite_CommonManager();
            lstCounterJob = objCounterJobXmlSetting.getJobList();
            // A null list means the read failed; an empty list simply walks no jobs and returns
            // true.
            if (lstCounterJob == null)
            {
                m_objErrorInfo = objCounterJobXmlSetting.getErrorInfo();
                DCALogManager
                        .Error("Counter Data Collction Periodic Task"
                                + "\t"
                                +
                                "addJobToQueue(): Failed to get Counter Job setup Info from file.",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                return false;
            }

            // A stop check comes before each job and can wait up to SLEEP_TIME, so a list of 20
            // jobs can spend up to 2 seconds in these waits. The break still returns true, and run
            // notices the signalled event on its next wait.
            for (int nIndex = 0; nIndex < lstCounterJob.size(); nIndex++)
            {
                // breaks the loop when stop opcode is received or set event is reported
                if (m_eventStop.waitOne(SLEEP_TIME))
                {
                    // Log for Read/Validate Counter Data Collect job stopped by Stop Request.
                    DCALogManager.Info("Counter Data Collction Periodic Task"
                            + "\t"
                            +
                            "addJobToQueue(): Break from run method because of Stop Request.");
                    break;
                }

                objJobInfo = lstCounterJob.get(nIndex);
                // A single null entry abandons the rest of the list for this scan and, through
                // run, stops the task.
                if (objJobInfo == null)
                {
                    m_objErrorInfo = new ErrorInfo(16917,
                            "run() : Invalid Job (objJobInfo = null)");
                    DCALogManager
                            .Error("Counter Data Collction Periodic Task"
                                    + "\t"
                                    +
                                    "addJobToQueue(): Invalid Job read from file.",
                                    m_objErrorInfo.getDetailErrorCode(),
                                    m_objErrorInfo.getException());
                    return false;
                }
                // Check for Job Valid or Not
                bReturn = isValidJob(objJobInfo);
                // Invalid jobs are skipped with a warning. null, meaning isValidJob caught an
                // exception, aborts the scan.
                if (bReturn == null)
                {
                    return false;
                }
                else if (!bReturn)
                {
                    continue;
                }
                // Job is due if it is a quick job or its reserved date has been reached
                if ((objJobInfo.getPeriodicType() == EnCntrJobPeriodicType.Quick)
                        || (objJobInfo.getReservedDate().before(new Date()))
                        || (objJobInfo.getReservedDate().compareTo(
                        new Date()) == 0))
                {
                    // Reached only for due jobs: Quick, or a reserved date at or before now, since
                    // the before and equal tests together form a less-or-equal check. Example:
                    // reserved 09:00:00.000 with now 09:00:00.000 gives compareTo 0, so the job is
                    // due; one millisecond later is not due yet. Paused jobs stay in the list and
                    // are reconsidered on every scan.
                    if (objJobInfo.getStatus() == EnCntrJobStatus.Pause)
                    {
                        // Get back on loop if JobStatus is paused.
                        continue;
                    }
                    // The collect check covers the controllers and both collect queues, so a job
                    // still waiting from an earlier scan is not enqueued twice.
                    Boolean bRet = null;
                    // Check for job is running in controller or not
                    bRet = counterCollectionJobRuningChk(objJobInfo.getJobID());
                    if (bRet == null)
                    {
                        DCALogManager.Error("Counter Data Collction Periodic Task"
                                + "\t"
                                +
                                "addJobToQueue(): counterCollectionJobRuningChk function failed.",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                        return false;
                    }
                    else if (bRet)
                    {
                        // Job already Runnung in any of Counter Collect Ctrl thread thread
                        DCALogManager
                                .Debug("Counter Data Collction Periodic Task"
                                        + "\t"
                                        +
                                        "addJobToQueue(): Job is not added to Queue(JobID = "
                                        + objJobInfo.getJobID() + ").");
                        continue;
                    }
                    else
                    {
                        // Check for job is running in Counter Register
                        bRet = counterRgisterJobRuningChk(objJobInfo.getJobID());
                        // Register side: a job whose collected data is still being registered, or
                        // is waiting to be, is not collected again.
                        if (bRet == null)
                        {
                            DCALogManager.Error("Counter Data Collction Periodic Task"
                                    + "\t"
                                    +
                                    "addJobToQueue(): counterRgisterJobRuningChk function failed.",
                                    m_objErrorInfo.getDetailErrorCode(),
                                    m_objErrorInfo.getException());
                            return false;
                        }
                        if (bRet)
                        {
                            // Job already Running in Register thread
                            DCALogManager
                                    .Debug("Counter Data Collction Periodic Task"
                                            + "\t"
                                            +
                                            "addJobToQueue(): Job is not added to Queue(JobID = "
                                            + objJobInfo.getJobID() + ").");
                            continue;
                        }
                        CounterJobInfo objCntJobInfo = new CounterJobInfo();
                        objCntJobInfo.setCounterJobInfo(objJobInfo);
                        // Retry count 0 marks a fresh attempt. Only this wrapper goes on the fresh
                        // queue; the job list entry itself is not changed.
                        objCntJobInfo.setRetryCount(0);
                        // Add to CounterDataCollectJobQueue
                        m_counterDataCollectJobQueue.enqueue(objCntJobInfo);
                        // Traces the full job detail after the enqueue. writeTraceInfo swallows
                        // its own errors, so it cannot turn a successful enqueue into a failure.
                        writeTraceInfo(objJobInfo);
                        DCALogManager
                                .Info("Counter Data Collction Periodic Task"
                                        + "\t"
                                        +
                                        "addJobToQueue(): Job successfully added to Queue(JobID = "
                                        + objJobInfo.getJobID() + ").");
                    }
                }
            }
            objJobInfo = null;
            // Also reached after a stop-triggered break, so a stopped scan is not reported as a
            // failure.
            return true;
        }
        catch (IndexOutOfBoundsException ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    17590,
                    ex);
            DCALogManager
                    .Error("Counter Data Collction Periodic Task"
                            + "\t"
                            + "IndexOutOfBoundsException caught in addJobToQueue()",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());
        }
        catch (QueueException ex)
        {
            // A QueueException can reach here only from enqueue, because the running checks catch
            // their own exceptions and return null.
            m_objErrorInfo = new ErrorInfo(
                    16923,
                    ex);
            DCALogManager
                    .Error("Counter Data Collction Periodic Task"
                            + "\t"
                            + "QueueException caught in addJobToQueue()",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    17591,
                    ex);
            DCALogManager.Error("Counter Data Collction Periodic Task"
                    + "\t"
                    + "Exception caught in addJobToQueue()",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
        }
        return false;
    }

    /**
     * This method validates the Job information for periodic and onetime
     * job type
     *
     * @param objJobInfo (CounterJobSetupInfo)
     * @return Boolean
     *     true - If valid job
     *     false - If Invalid job
     *     null - If Unknown exception occurs
     */
    private Boolean isValidJob(CounterJobSetupInfo objJobInfo)
    {
        // Applies these rules in order. The job and its ID must be present, and so must the device
        // type and job type. AllDev needs nothing more, Dev needs a device ID, and other device
        // types are rejected. CSRC jobs need a periodic type: Quick passes at once, Periodic and
        // OneTime need a reserved date, and others fail. DCA jobs need only a periodic type, and
        // other job types fail. null is returned only when an exception is caught.
        try
        {
            if (objJobInfo == null)
            {
                DCALogManager.Warn("Counter Data Collction Periodic Task"
                        + "\t"
                        + "isValidJob(): Invalid Counter Job.");
                return false;
            }
            // An ID is required because duplicate detection and removal work by job ID.
            if (objJobInfo.getJobID() == null || objJobInfo.getJobID().isEmpty())
            {
                DCALogManager
                        .Warn("Counter Data Collction Periodic Task"
                                + "\t"
                                + "isValidJob(): Invalid Counter JobID(null or Empty).");
                return false;
            }

            if (objJobInfo.getDeviceType() == null)
            {
                DCALogManager.Warn("Counter Data Collction Periodic Task"
                        + "\t"
                        + "isValidJob(): Invalid DeviceType(null).");
                return false;
            }
            if (objJobInfo.getJobType() == null)
            {
                DCALogManager.Warn("Counter Data Collction Periodic Task"
                        + "\t"
                        + "isValidJob(): Invalid JobType(null).");
                return false;
            }
            // AllDev is accepted without a device ID. The empty branch keeps it out of the
            // unsupported case below.
            if (objJobInfo.getDeviceType() == EnCntrJobDevType.AllDev)
            {
            }
            else if (objJobInfo.getDeviceType() == EnCntrJobDevType.Dev)
            {
                if (objJobInfo.getDeviceID() == null || objJobInfo.getDeviceID().isEmpty())
                {
                    DCALogManager
                            .Warn("Counter Data Collction Periodic Task"
                                    + "\t"
                                    +
                                    "isValidJob(): Invalid DeviceID(null or Empty) for EnCntrJobDevType.Dev.");
                    return false;
                }
            }
            else
            {
                DCALogManager.Warn("Counter Data Collction Periodic Task"
                        + "\t"
                        +
                        "isValidJob(): Unsupported CntrJobDevType.");
                return false;
            }

            // Example: a CSRC job of type Dev with device ID D1 and periodic type OneTime, but no
            // reserved date, passes the device checks and then fails below.
            if (objJobInfo.getJobType() == EnCntrJobType.CSRC)
            {
                // for CSRC type job periodic Type is must
                if (objJobInfo.getPeriodicType() == null)
                {
                    DCALogManager
                            .Warn("Counter Data Collction Periodic Task"
                                    + "\t"
                                    +
                                    "isValidJob(): Invalid periodic job type(null) for CSRC Job.");
                    return false;
                }
                // if periodic type is valid
                if (objJobInfo.getPeriodicType() == EnCntrJobPeriodicType.Quick)
                {
                    // Quick jobs skip the reserved-date rule, matching addJobToQueue, which treats
                    // Quick as always due.
                    return true;
                }
                else if (objJobInfo.getPeriodicType() == EnCntrJobPeriodicType.Periodic)
                {
                    // Periodic and OneTime share the same rule here: only the presence of a
                    // reserved date is checked, not its value.
                    if (objJobInfo.getReservedDate() == null)
                    {
                        DCALogManager
                                .Warn("Counter Data Collction Periodic Task"
                                        + "\t"
                                        +
                                        "isValidJob(): Invalid ReservedDate(null) for Periodic Job Type(CSRC).");
                        return false;
                    }
                }
                else if (objJobInfo.getPeriodicType() == EnCntrJobPeriodicType.OneTime)
                {
                    if (objJobInfo.getReservedDate() == null)
                    {
                        DCALogManager
                                .Warn("Counter Data Collction Periodic Task"
                                        + "\t"
                                        +
                                        "isValidJob(): Invalid ReservedDate(null) for OneTime Job Type(CSRC).");
                        return false;
                    }
                }
                else
                {
                    DCALogManager
                            .Warn("Counter Data Collction Periodic Task"
                                    + "\t"
                                    +
                                    "isValidJob(): Invlaid Periodic Job Type(CSRC).");
                    return false;
                }
            }
            else if (objJobInfo.getJobType() == EnCntrJobType.DCA)
            {
                // for DCA type job periodic Type is must
                if (objJobInfo.getPeriodicType() == null)
                {
                    DCALogManager
                            .Warn("Counter Data Collction Periodic Task"
                                    + "\t"
                                    +
                                    "isValidJob(): Invlaid Periodic(null) Job Type(DCA).");
                    // For DCA jobs the reserved date is not checked here.
                    return false;
                }
            }
            else
            {
                DCALogManager
                        .Warn("Counter Data Collction Periodic Task"
                                + "\t"
                                +
                                "isValidJob(): Unsupported Job Type."
                                + objJobInfo.getJobType());
                return false;
            }
            return true;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    18983,
                    ex);
            DCALogManager.Error("Counter Data Collction Periodic Task"
                    + "\t"
                    + "isValidJob(): Exception occured.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
            // null, unlike false, makes addJobToQueue abort the whole scan.
            return null;
        }
    }

    /**
     * This method loads Job File Read Interval and controller thread count from File
     *
     * @return boolean
     */
    private boolean LoadDCAConfigSetting()
    {
        // Reads the file read interval and the controller count from DCAServiceConfigSetting. Any
        // exception, including a null along the getter chain, returns false, and run stops before
        // any worker starts.
        DCAServiceConfigSetting objDCAServiceConfigSetting = null;
        try
        {
            objDCAServiceConfigSetting = new DCAServiceConfigSetting();
            m_nFileReadInterval = objDCAServiceConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getJobFileReadInterval();
            DCALogManager
                    .Debug("Counter Data Collction Periodic Task"
                            + "\t"
                            +
                            "LoadDCAConfigSetting(): Counter Job File Read Interval: "
                            + m_nFileReadInterval);
            // Sizes the controller array: 0 leaves no controllers, and a negative value makes the
            // array creation throw, which startCounterDataCollectCtrlThread reports as a failure.
            m_nCounterJobCtrlThreadCnt = objDCAServiceConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getCounterJobCntrlerThreadCnt();
            DCALogManager
                    .Debug("Counter Data Collction Periodic Task"
                            + "\t"
                            +
                            "LoadDCAConfigSetting(): Counter Job Control thread count: "
                            + m_nCounterJobCtrlThreadCnt);
            // These two lengths are fixed here rather than read from configuration. They go to
            // DeviceCounterDataHelper and to the CounterDataRegister constructor.
            m_nMaxSizeCntrLen = DCADef.DEF_CONFIG_SIZECOUNTERMAXCOUNT;
            m_nMaxSupplyCntrLen = DCADef.DEF_CONFIG_SUPPLYCOUNTERMAXCOUNT;
            return true;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    16930,
                    ex);
            DCALogManager.Error("Counter Data Collction Periodic Task"
                    + "\t"
                    + "LoadDCAConfigSetting(): Exception Occured.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
            return false;
        }
    }

    /**
     * This method loads following parameters from File
     * 1. CenterID
     * 2. DCAID
     * 3. Retry
     * 4. Retry notify
     * 5. SNMP setting
     *
     * @return boolean
     */
    private boolean LoadAppSetting()
    {
        // Loads, through one manager and in this order, the CSRC regist setup (center and DCA
        // IDs), the retry setup, the retry notify setting and the SNMP setup. The first null
        // result returns false with the manager's error. Fields set before a failure keep their
        // new values.
        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        RetrySetup objRetryInfo = null;
        RetryNotifyError objRetryNotify = null;
        CSRCRegistSetup objRegistSetup = null;
        try
        {
            objAppSetingSqliteMng = new SQLite_AppSettingManager();
            objRegistSetup = objAppSetingSqliteMng.getCSRCRegistSetup();
            if (objRegistSetup == null)
            {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                DCALogManager.Fatal("Counter Data Collction Periodic Task"
                        + "\t"
                        +
                        "LoadAppSetting(): Fail to load Register Setup Info(objRegistSetup == null).",
                        m_objErrorInfo.getDetailErrorCode(),
                        m_objErrorInfo.getException());
                return false;

            }
            // A null anywhere in this getter chain throws and is caught below, returning false
            // just like a failed fetch.
            m_sCenterID = objRegistSetup.getDCARegistInformation().getCenterID().getID();
            DCALogManager.Debug("Counter Data Collction Periodic Task"
                    + "\t" + "LoadAppSetting(): Center ID: "
                    + m_sCenterID);

            m_sDCAID = objRegistSetup.getDCARegistInformation().getDCAID().getID();
            DCALogManager.Debug("Counter Data Collction Periodic Task"
                    + "\t" + "LoadAppSetting(): DCA ID: "
                    + m_sDCAID);


            objRetryInfo = objAppSetingSqliteMng.getRetrySetup();
            if (objRetryInfo == null)
            {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                DCALogManager.Fatal("Counter Data Collction Periodic Task"
                        + "\t"
                        +
                        "LoadAppSetting(): Fail to load Retry Setup Info(objRetryInfo == null).",
                        m_objErrorInfo.getDetailErrorCode(),
                        m_objErrorInfo.getException());
                return false;
            }
            m_nDevRegistRetryCnt = objRetryInfo.getRetryCount();
            DCALogManager
                    .Debug("Counter Data Collction Periodic Task"
                            + "\t"
                            +
                            "LoadAppSetting(): Device register retry count: "
                            + m_nDevRegistRetryCnt);
            m_nRetryInterval = objRetryInfo.getRetryInterval();
            DCALogManager.Debug("Counter Data Collction Periodic Task"
                    + "\t"
                    + "LoadAppSetting(): Retry intrerval: " + m_nRetryInterval);

            // Same source as retryNotifySettingChanged, read here once at startup.
            objRetryNotify = objAppSetingSqliteMng.getRetryNotifyError();
            if (objRetryNotify == null)
            {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                DCALogManager.Fatal("Counter Data Collction Periodic Task"
                        + "\t"
                        +
                        "LoadAppSetting(): Fail to load Retry Notify Info(objRetryNotify == null).",
                        m_objErrorInfo.getDetailErrorCode(),
                        m_objErrorInfo.getException());
                return false;
            }
            m_bRetryNotifyError = objRetryNotify.getRetryNotifyErrorStatus();
            DCALogManager.Debug("Counter Data Collction Periodic Task"
                    + "\t" + "LoadAppSetting(): Retry Notify Flag: "
                    + m_bRetryNotifyError);

            m_objEmailBody = objRetryNotify.getEmailBody();
            DCALogManager.Debug("Counter Data Collction Periodic Task"
                    + "\t" + "LoadAppSetting(): Email Subject: "
                    + m_objEmailBody.getEmailSubject());
            DCALogManager.Debug("Counter Data Collction Periodic Task"
                    + "\t" + "LoadAppSetting(): Email Body: "
                    + m_objEmailBody.getEmailBody());

            // SNMP settings are loaded last, and only here; no method shown reloads them at
            // runtime.
            m_objSNMPSetup = objAppSetingSqliteMng.getSNMPSetup();

            if (m_objSNMPSetup == null)
            {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                DCALogManager.Fatal("Counter Data Collction Periodic Task"
                        + "\t"
                        +
                        "LoadAppSetting(): Fail to load SMNP setting(m_objSNMPSetup == null).",
                        m_objErrorInfo.getDetailErrorCode(),
                        m_objErrorInfo.getException());
                return false;
            }
            DCALogManager.Debug("Counter Data Collction Periodic Task"
                    + "\t"
                    + "LoadAppSetting(): SNMP Retry Count: "
                    + m_objSNMPSetup.getRetryCount());
            DCALogManager.Debug("Counter Data Collction Periodic Task"
                    + "\t"
                    + "LoadAppSetting(): SNMP Time Out: "
                    + m_objSNMPSetup.getTimeout());
            return true;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    16929,
                    ex);
            DCALogManager.Error("Counter Data Collction Periodic Task"
                    + "\t" + "LoadAppSetting(): Exception Occured.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
            return false;
        }

    }

    /**
     * This method Checks for Job is currently running in any
     * Counter Collection controller thread
     *
     * @return Boolean
     *     true - If matching Job found in any Counetr Collect Ctrl thread
     *     false - If matching Job NOT found in any Counter Collect Ctrl thread
     *      null - If Unknown error occurs
     */
    private Boolean counterCollectionJobRuningChk(String sJobID)
    {
        // Returns true when any controller is processing the ID, or the ID waits in the fresh or
        // retry collect queue, and false when none of these holds. It returns null, with error
        // info, for an empty ID or a caught exception.
        boolean bRunning = false;
        try
        {
            if (sJobID == null || sJobID.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(
                        16918,
                        "counterCollectionJobRuningChk() : Invalid Job ID (sJobID = null || sJobID = Empty)");
                return null;
            }

            // The bound is m_nCounterJobCtrlThreadCnt, and the array was sized from that same
            // value earlier in run.
            for (int nIndex = 0; nIndex < m_nCounterJobCtrlThreadCnt; nIndex++)
            {
                if (m_arObjCounterCollectCtrlTh[nIndex] != null)
                {
                    if (m_arObjCounterCollectCtrlTh[nIndex].isCounterDataCollectJobRunning(sJobID))
                    {
                        bRunning = true;
                        DCALogManager
                                .Trace("Counter Data Collction Periodic Task"
                                        + "\t"
                                        +
                                        "counterCollectionJobRuningChk(): Counter Job is running in Counter Collector thread. (JobID: "
                                        + sJobID + ")");
                        break;
                    }
                }
            }

            // If JOB is not processing in any of the Counter Collection thread, check for its existance in Queue
            if (!bRunning)
            {
                // check for job exist in fresh counter data collect job queue
                if (m_counterDataCollectJobQueue.isCounterJobExist(sJobID))
                {
                    DCALogManager
                            .Trace("Counter Data Collction Periodic Task"
                                    + "\t"
                                    +
                                    "counterCollectionJobRuningChk(): Job is Exist in counterDataCollectJobQueue(Fresh). (JobID: "
                                    + sJobID + ")");
                    bRunning = true;
                }
                else if (m_counterDataCollectJobRetryQueue.isCounterJobExist(sJobID)) // check for job exist in retry counter data collect job queue
                {
                    DCALogManager
                            .Trace("Counter Data Collction Periodic Task"
                                    + "\t"
                                    +
                                    "counterCollectionJobRuningChk(): Job is Exist in counterDataCollectJobRetryQueue(Retry). (JobID: "
                                    + sJobID + ")");
                    bRunning = true;
                }
            }
            // Queue checks run only when no controller has the job, the fresh queue before the
            // retry queue.
            return bRunning;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    16919,
                    ex);
        }
        return null;
    }

    /**
     * This method Checks for Job is currently running in CounterDataRegister
     * Thread
     *
     * @param sJobID - Counter JOB ID
     * @return Boolean
     *     True, False
     *     null - If Unknown error occurs
     */
    private Boolean counterRgisterJobRuningChk(String sJobID)
    {
        // Same contract as the collect check, applied to the register worker first and then to the
        // fresh and retry register queues.
        boolean bRunning = false;
        try
        {
            if (sJobID == null || sJobID.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(
                        16920,
                        "counterRgisterJobRuningChk() : Invalid Job ID (sJobID = null || sJobID = Empty)");
                return null;
            }

            // Check for job is processing in counter register thread
            if (m_objCounterDataRegisterTh.isCounterDataRegisterProcessing(sJobID))
            {
                DCALogManager
                        .Debug("Counter Data Collction Periodic Task"
                                + "\t"
                                +
                                "counterRgisterJobRuningChk(): Counter Job is running in Counter Register thread. (JobID: "
                                + sJobID + ")");
                bRunning = true;
            }
            else if (m_counterDataRegisterJobQueue.isCounterJobExist(sJobID))
            {
                DCALogManager
                        .Debug("Counter Data Collction Periodic Task"
                                + "\t"
                                +
                                "counterRgisterJobRuningChk(): Job is Exist in counterDataRegisterJobQueue(Fresh). (JobID: "
                                + sJobID + ")");
                bRunning = true;
            }
            else if (m_counterDataRegisterRetryJobQueue.isCounterJobExist(sJobID))
            {
                DCALogManager
                        .Debug("Counter Data Collction Periodic Task"
                                + "\t"
                                +
                                "counterRgisterJobRuningChk(): Job is Exist in counterDataRegisterRetryJobQueue(Retry). (JobID: "
                                + sJobID + ")");
                bRunning = true;
            }
            // The first match wins, so later queues are not searched once the register worker
            // reports the job.
            return bRunning;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    16921,
                    ex);
        }
        return null;
    }

    /**
     * This method creates object of CounterDataCollectCtrl(Used for Job Processing)
     * and starts it
     *
     * @return boolean
     */
    private boolean startCounterDataCollectCtrlThread()
    {
        // Prepares one DeviceCounterDataHelper with the two fixed lengths and gets the header item
        // lists and header strings for the KM and KIP vendor values. It then creates and starts
        // m_nCounterJobCtrlThreadCnt controllers that share those objects.
        DeviceCounterDataHelper objDevCntDataHelper = null;
        try
        {
            objDevCntDataHelper = new DeviceCounterDataHelper();
            objDevCntDataHelper.setMaxSizeCounterLength(m_nMaxSizeCntrLen);
            objDevCntDataHelper.setMaxSupplyCounterLength(m_nMaxSupplyCntrLen);
            // The KM value is fetched first; a null list for either vendor returns false before
            // any controller exists.
            enumProductVendor eProductVendor = enumProductVendor.KM;

            // Fetch file header item from Helper task
            List<String> lstFileHeaderItem = objDevCntDataHelper.getCntrDataFileHeaderItem(eProductVendor);
            if (lstFileHeaderItem == null)
            {
                m_objErrorInfo = new ErrorInfo(
                        16931,
                        "startCounterDataCollectCtrlThread(): Invalid File Header Item (lstFileHeaderItem == null).");
                return false;
            }

            // For KIP Device type, the vendor must be set here.
            eProductVendor = enumProductVendor.KIP;

            // Fetch file header item from Helper task
            List<String> lstFileHeaderItemKIP = objDevCntDataHelper.getCntrDataFileHeaderItem(eProductVendor);
            if (lstFileHeaderItemKIP == null)
            {
                m_objErrorInfo = new ErrorInfo(
                        16944,
                        "startCounterDataCollectCtrlThread(): Invalid File Header Item (lstFileHeaderItemKIP == null).");
                return false;
            }

            // Each header string is built from its own vendor's item list.
            String sDataFileHeader = objDevCntDataHelper.getCntrDataFileHeader(lstFileHeaderItem);
            if (sDataFileHeader == null)
            {
                m_objErrorInfo = new ErrorInfo(
                        16932,
                        "startCounterDataCollectCtrlThread(): Invalid data File Header(lstFileHeaderItem == null).");
                return false;
            }
            String sDataFileHeaderKIP = objDevCntDataHelper.getCntrDataFileHeader(lstFileHeaderItemKIP);
            if (sDataFileHeaderKIP == null)
            {
                m_objErrorInfo = new ErrorInfo(
                        16968,
                        "startCounterDataCollectCtrlThread(): Invalid data File Header(sDataFileHeaderKIP == null).");
                return false;
            }
            // Create array of Counter data collect job controller threads as per count from configuration xml file
            m_arObjCounterCollectCtrlTh = new CounterDataCollectCtrl[m_nCounterJobCtrlThreadCnt];
            for (int nIndex = 0; nIndex < m_arObjCounterCollectCtrlTh.length; nIndex++)
            {
                // Every controller receives this object, the same helper instance and the same
                // header values for both vendors.
                m_arObjCounterCollectCtrlTh[nIndex] = new CounterDataCollectCtrl(
                        this, objDevCntDataHelper, lstFileHeaderItem, sDataFileHeader,
                        lstFileHeaderItemKIP, sDataFileHeaderKIP);

                // start counter collect controller thread
                if (!m_arObjCounterCollectCtrlTh[nIndex].startTask())
                {
                    // The method stops at the first controller that fails to start. Earlier
                    // controllers keep running until run's finally block stops them, and the slots
                    // after the failed one stay null.
                    m_objErrorInfo = m_arObjCounterCollectCtrlTh[nIndex].getErrorInfo();
                    return false;
                }
            }
            return true;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    16916,
                    ex);
        }
        return false;
    }

    /**
     * This function is used to stop Counter Data Collect job controller threads
     *
     * @param bWaitForStop -
     *     true = wait until thread are completely stopped
     *     false = don't wait, return immediately
     * @return boolean
     *     true = If Counter Data Collect job controller threads stopped successfully.
     *     Otherwise, false.
     */
    private boolean stopCounterDataCollectCtrlThread(boolean bWaitForStop)
    {
        // Signals every controller with stopTask(false) first so they wind down together. If asked
        // to wait, it then polls every 10 ms until none reports running, with no timeout of its
        // own.
        boolean bRet = false;
        boolean bJObLogCollectThRunning = false;
        try
        {
            // Check for Counter Collect Ctrl threads are in Running or Stop State
            if (m_arObjCounterCollectCtrlTh == null || m_arObjCounterCollectCtrlTh.length == 0)
            {
                // Threads are already stopped, log & return true
                DCALogManager
                        .Debug("Counter Data Collction Periodic Task"
                                + "\t"
                                +
                                "stopCounterDataCollectCtrlThread(): Counter data Collect Controller thread is already stopped.");
                return true;
            }
            // Without waiting, the result is false if any signal failed. Example: with three
            // controllers where the second's stopTask fails and bWaitForStop is false, the error
            // is logged and false is returned.
            bRet = true;
            // Set the event for stopping Job Log Collect ctrl Thread
            for (int nLoop = 0; nLoop < m_arObjCounterCollectCtrlTh.length; nLoop++)
            {
                if (m_arObjCounterCollectCtrlTh[nLoop] != null)
                {
                    // Set the stop Event for stopping the ctrl thread execution
                    if (!m_arObjCounterCollectCtrlTh[nLoop].stopTask(false))
                    {
                        m_objErrorInfo = m_arObjCounterCollectCtrlTh[nLoop].getErrorInfo();
                        DCALogManager
                                .Error("Counter Data Collction Periodic Task"
                                        + "\t"
                                        +
                                        "stopCounterDataCollectCtrlThread(): Fail to set stop event of m_arObjCounterCollectCtrlTh["
                                        + nLoop + "]",
                                        m_objErrorInfo.getDetailErrorCode(),
                                        m_objErrorInfo.getException());
                        bRet = false;
                    }
                }
            }
            // When waiting, the result is true even if a signal failed, because every controller
            // has stopped by the time the loop ends.
            if (bWaitForStop)
            {
                // wait for all the Job Log Ctrl threads to stop.
                bJObLogCollectThRunning = true;
                while (bJObLogCollectThRunning)
                {
                    // Check status of all the Counter Collect Ctrl thread
                    bJObLogCollectThRunning = isCounterCollectCtrlThRunning();
                    // wait for Counter Collect Ctrl thread & Log Collect State request thread to stop
                    Thread.sleep(10);
                }
                // Overrides any false from the signalling loop once the wait has finished.
                bRet = true;
            }
            return bRet;
        }
        catch (ThreadDeath deathex)
        {
        }
        catch (IllegalArgumentException ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    16925,
                    ex);
            DCALogManager
                    .Error("Counter Data Collction Periodic Task"
                            + "\t"
                            +
                            "stopCounterDataCollectCtrlThread(): IllegalArgumentException in Counter Collect Controller stop method",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());
        }
        catch (InterruptedException ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    16926,
                    ex);
            DCALogManager
                    .Error("Counter Data Collction Periodic Task"
                            + "\t"
                            +
                            "stopCounterDataCollectCtrlThread(): InterruptedException in Counter Collect Controller stop method",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    16927,
                    ex);
            DCALogManager
                    .Error("Counter Data Collction Periodic Task"
                            + "\t"
                            +
                            "stopCounterDataCollectCtrlThread(): Exception in Counter Collect Controller stop method",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());
        }
        return false;
    }

    /**
     * This function is used to check the status of Counter Data Collect Job Controller thread
     *
     * @return true = if Log Collect job controller thread is running
     *     false = if Log Collect job controller thread is not running
     */
    private boolean isCounterCollectCtrlThRunning()
    {
        // Returns true as soon as one controller reports running. A null array, an empty array or
        // a caught exception gives false, which ends the wait loop in
        // stopCounterDataCollectCtrlThread.
        boolean bJobLogCollectThRunning = false;
        try
        {
            if (m_arObjCounterCollectCtrlTh == null)
            {
                return bJobLogCollectThRunning;
            }
            // Null slots, which a failed start can leave, count as not running.
            bJobLogCollectThRunning = false;
            for (int nLoop = 0; nLoop < m_arObjCounterCollectCtrlTh.length; nLoop++)
            {
                if (m_arObjCounterCollectCtrlTh[nLoop] != null)
                {
                    if (m_arObjCounterCollectCtrlTh[nLoop].isTaskRunning())
                    {
                        bJobLogCollectThRunning = true;
                        break;
                    }
                }
            }
            return bJobLogCollectThRunning;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(
                    16928,
                    ex);
            DCALogManager.Error("Counter Data Collction Periodic Task"
                    + "\t"
                    + "Unknown exception caught in isCounterCollectCtrlThRunning()",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
        }
        return false;
    }

    /**
     * Builds one trace line with every job field. The date and week lists get indexed entries; for
     * example, a date list of a and b yields Dates: ( Date[0]: a,  Date[1]: b,  ).
     */
    private void writeTraceInfo(CounterJobSetupInfo objJobInfo)
    {
        try
        {
            StringBuffer sbJobTraceINfo = new StringBuffer();
            sbJobTraceINfo.append("Job ID: " + objJobInfo.getJobID());
            sbJobTraceINfo.append(", Device ID: " + objJobInfo.getDeviceID());
            StringBuffer sbDates = new StringBuffer(", Dates: (");
            // A null list still prints empty parentheses, so the line keeps the same shape.
            if (objJobInfo.getDate() != null)
            {
                for (int nIndex = 0; nIndex < objJobInfo.getDate().size(); nIndex++)
                {
                    sbDates.append(" Date[" + nIndex + "]: "
                            + String.valueOf(objJobInfo.getDate().get(nIndex)) + ", ");
                }
            }
            sbDates.append(" )");
            sbJobTraceINfo.append(sbDates.toString());

            sbJobTraceINfo.append(", Device Type: " + objJobInfo.getDeviceType());
            sbJobTraceINfo.append(", Done Date: " + objJobInfo.getDoneDate());
            sbJobTraceINfo.append(", Job Schedule: "
                    + objJobInfo.getJobSchedule());
            sbJobTraceINfo.append(", Job Type: " + objJobInfo.getJobType());
            sbJobTraceINfo.append(", Periodice Type: "
                    + objJobInfo.getPeriodicType());
            sbJobTraceINfo.append(", Reserve date: "
                    + objJobInfo.getReservedDate());
            sbJobTraceINfo.append(", Result: " + objJobInfo.getResult());
            sbJobTraceINfo.append(", Status: " + objJobInfo.getStatus());
            sbJobTraceINfo.append(", Time: " + objJobInfo.getTime());
            StringBuffer sbWeek = new StringBuffer(", Week: (");
            if (objJobInfo.getWeek() != null)
            {
                for (int nIndex = 0; nIndex < objJobInfo.getWeek().size(); nIndex++)
                {
                    sbWeek.append(" WeekDay[" + nIndex + "]: "
                            + String.valueOf(objJobInfo.getWeek().get(nIndex)) + ", ");
                }
            }
            sbWeek.append(" )");
            sbJobTraceINfo.append(sbWeek.toString());

            DCALogManager.Trace("Counter Data Collction Periodic Task"
                    + "\t" + "JobDetails: " + sbJobTraceINfo.toString());
        }
        catch (Exception ex)
        {
            // Failures are only traced and never propagate, so building this detail line cannot
            // affect the enqueue that preceded it.
            DCALogManager.Trace("Counter Data Collction Periodic Task"
                    + "\t"
                    + "writeTraceInfo(): Fail to write Trace info of CounterJobSetupInfo.");
        }
    }
}
