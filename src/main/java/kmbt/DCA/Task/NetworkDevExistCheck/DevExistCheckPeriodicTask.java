/*
 * Runs a background monitor thread that waits a configured start delay, loads the device existence
 * check, retry and notification settings from the application settings database, and then starts
 * two workers: a DeviceExistCheckCtrl controller and a CSRCOperationTask. Both workers are built
 * with a reference to this object, whose public methods hand out the settings and the three shared
 * queues: the job queue, the operation queue and the retry queue. While running, the monitor posts
 * one job onto the job queue each check interval, but only when both workers are idle and no
 * delete records are pending. startTask must run first because it creates the queues and the stop
 * event; stopTask signals that event. The run loop's finally block always stops both workers and
 * empties the job queue.
 */
package kmbt.DCA.Task.NetworkDevExistCheck;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.EmailBody;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.RetryNotifyError;
import kmbt.DCA.File.AppSetting.RetrySetup;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.Queue;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

/**
* Periodic device exist check Task.
*/
public class DevExistCheckPeriodicTask implements Runnable
{
    /**
     * Wait time of each loop cycle.
     */
    private final int SLEEP_TIME = 500;
    
    /**
     * Default device exist parent job.
     */
    private final String DEF_DEVEXISTCHECKJOB = "Device Exist Check Job";
       
    /**
     *  Monitoring thread.
     */
    private Thread m_threadDevExistTimeChk;
    
    /**
     *  Event which signal for stopping the task.
     */
    private ManualResetEvent m_eventStop;
    
    
    /**
     * Device exist check task queue.
     */
    private volatile Queue<DevDeleteJobInfo> m_objDevExistJobQueue;
    
    /**
     * CSRC operation thread Queue.
     */
    private volatile CSRCDevDeleteInfoQueue m_objCSRCOperationQueue;
    
    /**
     * Retry CSRC operation thread Queue.
     */
    private volatile CSRCDevDeleteInfoQueue m_objCSRCOperationRetryQueue;
       
    /**
     * Device exist check controller thread.
     */
    private DeviceExistCheckCtrl m_objDevExistCheckCntrlThread;
    
    /**
     * CSRC operation thread.
     */
    private CSRCOperationTask m_objCSRCOpeTaskThread;

    /**
     *  Store the device existence check interval.
     */
    private volatile int m_nDevExistChkInterval;

     /**
     *  Store the status of the retry notify. i.e. enable/disable
     */
    private volatile boolean m_bRetryNotify;

    /**
    *  Store the status of the device exist check. i.e. enable/disable
    */
    private volatile boolean m_bDevExistCheck;

    /**
    *  Store the device delete retry count.
    */
    private volatile int m_nDevDeleteRetryCount;

    /**
    *  Store the retry interval to retry device deletion.
    */
    private volatile int m_nDevDeleteRetryInterval;

    /**
    *  Store the Device delete Time Period
    */
    private volatile int m_nDevDeleteTimePeriod;

     /**
    *  Store the e-mail details in case of error.
    */
    private volatile EmailBody m_objEmailBody;
    
    /**
    *  Store the error details and exception details, if error occurs.
    */
    private ErrorInfo m_objErrorInfo;

     /**
    *  Synchronization lock.
    */
    private static final Object m_Lock = new Object();

    /**
     *  ChildProcess Manager object.
     */
    private DCAChildProcessMng m_objChildProcessMng;

      /**
    *  Store the DCA Operation Mode
    */
    private volatile EnOperateMode m_enDCAOperationMode;

    /**
    *  Store the status of wait.
    */
    private volatile boolean m_bWaitForStartInProgress;

    /**
    *  Is Task stop request from user.
    */
    private boolean m_IsTaskStoppedOnRequest;

    /**
     * Constructor of DevExistCheckPeriodicTask.
     * @param objChildProcessMng ChilProcess Manager.
     */
    public DevExistCheckPeriodicTask(DCAChildProcessMng objChildProcessMng)
    {
    
        // Only the manager is stored here. Every other field starts at null, false or -1, and the
        // queues and stop event are created later by startTask, so the queue methods called before
        // startTask see null queues.
        m_objChildProcessMng = objChildProcessMng;
        
        m_threadDevExistTimeChk = null;
        
        m_eventStop = null;
        
        m_objDevExistJobQueue = null;
        
        m_objCSRCOperationQueue = null;

        m_objCSRCOperationRetryQueue = null;
        
        m_objDevExistCheckCntrlThread = null;

        m_objCSRCOpeTaskThread = null;

        m_objEmailBody = null;

        m_objErrorInfo = null;

        m_enDCAOperationMode = null;
        
        m_bRetryNotify = false;

        m_bDevExistCheck = false;

        // A value of -1 marks a numeric setting as not yet loaded. The real values are filled in
        // by loadDCAAppSetting once run passes its start delay, so getters called earlier return
        // -1.
        m_nDevExistChkInterval = -1;

        m_nDevDeleteRetryCount = -1;

        m_nDevDeleteRetryInterval = -1;

        m_nDevDeleteTimePeriod = -1;
        
        m_IsTaskStoppedOnRequest = false;

    }

    /**
     * This function is used to get the ChilProcess Manager object.
     * @return ChilProcess Manager object.
     */
    public DCAChildProcessMng getChildProcessManager()
    {
        // Every synchronized getter locks m_Lock. It is a static object, so all instances of this
        // class share it, and a read waits while retryNotifySettingChanged or retrySettingChanged
        // is replacing values inside the same lock.
        synchronized(m_Lock)
        {
            return m_objChildProcessMng;
        }
    }

    /**
    * This function is used for getting the Retry Notify status.
    * i.e. notify status.
    * @return Notify status.
    */
    public boolean getRetryNotifyStatus()
    {
        synchronized(m_Lock)
        {
            return m_bRetryNotify;
        }
    }

    /**
    * This function is used for getting the Email body.
    * @return Email body.
    */
    public EmailBody getMailBody()
    {
        synchronized(m_Lock)
        {
            // The field holds the same EmailBody reference read from the database.
            // retryNotifySettingChanged replaces the reference with a new one rather than changing
            // the old object.
            return m_objEmailBody;
        }
    }

    /**
    * This function is used for getting Device Delete Max Retry count.
    * @return Device Delete Max Retry count.
    */
    public int getDevDeleteMaxRetryCount()
    {
        synchronized(m_Lock)
        {
            // This returns -1 until loadDCAAppSetting has run. After that, retrySettingChanged can
            // replace the value while the task runs.
            return m_nDevDeleteRetryCount;
        }
    }

    /**
    * This function is used for getting getDevDeleteRetryInterval.
    * @return Return getDevDeleteRetryInterval.
    */
    public int getDevDeleteRetryInterval()
    {
        synchronized(m_Lock)
        {
            return m_nDevDeleteRetryInterval;
        }
    }

     /**
    * This function is used for getting getDevDeleteTimePeriod.
    * @return Return getDevDeleteTimePeriod.
    */
    public int getDevDeleteTimePeriod()
    {
        synchronized(m_Lock)
        {
            // This is set only by loadDCAAppSetting from the device exist check setting's term, so
            // it stays fixed for the life of one run.
            return m_nDevDeleteTimePeriod;
        }
    }

    /**
    * This function is used for getting the error info object.
    * @return Error info.
    */
    public ErrorInfo getErrorInfo()
    {
        // This read is not synchronized. The field holds the most recent failure recorded by any
        // method of this class, or a worker error copied in by the status checks. startTask resets
        // it to null.
        return m_objErrorInfo;
    }

     /**
    * This function is used for getting the Device Exist check status.
    * @return Device exist check status.
    */
    public boolean getDeviceExistCheckStatus()
    {
        synchronized(m_Lock)
        {
            // Only loadDCAAppSetting assigns this flag. No change handler here refreshes it, so a
            // new value takes effect only when the task is started again.
            return m_bDevExistCheck;
        }
    }

     /**
    * This function is used for getting the DCA Operation Mode.
    * @return DCA Operation Mode.
    */
    public EnOperateMode getDCAOperationMode()
    {
        synchronized(m_Lock)
        {
            // This is null until loadDCAAppSetting has copied the mode from the DCA setting mode
            // record.
            return m_enDCAOperationMode;
        }
    }

    /**
     * This function is used for getting whether a stop of the task was requested.
     * @return true - stop requested
     *         false - not requested
     */
    public boolean getTaskStoppedOnRequest()
    {
        // A plain unsynchronized read. stopTask sets the flag to true, while startTask, run and a
        // failed stopTask set it back to false.
        return m_IsTaskStoppedOnRequest; 
    }


    /**
    * This function is used to start the task.
    *
    * @return true -  started successfully    
    *         false - failed to start      
    */
    public boolean startTask()
    {
        try
        {

            DCALogManager.Info("Network Device Existance Check Task\tDevice exist check task starting..");

            // If task is already running.
            if(m_threadDevExistTimeChk != null)
            {
                // This is the restart path. The old monitor and its workers are stopped with
                // waiting enabled, and 30 is passed as the force-stop timeout. If that stop fails,
                // the new start is refused.
                if(stopTask(true, DCADef.DEF_THREADFORCESTOPTIMEOUT) == false)
                {
                    DCALogManager.Error("Network Device Existance Check Task\tFail to stop Device network exist check Task from startTask() method.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                    return false;
                }
            }

            // Each start gets a fresh, unset stop event. The previous event stays signalled after
            // a stop, so reusing it would make the new thread's first wait return at once.
            m_eventStop = new ManualResetEvent(false);

            // Clearing the old error matters for more than reporting. isDevExistCntrlerRunning and
            // isCSRCOpeThreadRunning copy a worker's error only while this field is null.
            m_objErrorInfo = null;
            
            // Intialization the device exist check job queue.
            m_objDevExistJobQueue = new Queue<DevDeleteJobInfo>();
            
            // Intialization the CSRC Opeartion  queue.
            m_objCSRCOperationQueue = new CSRCDevDeleteInfoQueue();

            // Intialization the CSRC Retry Opeartion  queue.
            m_objCSRCOperationRetryQueue = new CSRCDevDeleteInfoQueue();
        
            // The queues above are created before the thread exists. The workers that run later
            // can therefore reach the queues through this object and never see them as null.
            m_threadDevExistTimeChk = new Thread(this);

            // Thread.start throws IllegalThreadStateException if the thread was already started.
            // That exception is caught below and recorded as a failed start.
            m_threadDevExistTimeChk.start(); 

            // The flag is cleared only after a successful start, and only here, so a stop
            // requested after this line is still reported.
            m_IsTaskStoppedOnRequest = false;
            
            DCALogManager.Info("Network Device Existance Check Task\tDevice exist check statrd successfully");
			
            return true;
        }
        catch(IllegalThreadStateException ex)
        {
            // Each catch records its own error code with the exception, so callers can tell a
            // thread-state failure from any other failure through getErrorInfo.
            m_objErrorInfo = new ErrorInfo(15591,ex);
        }
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15592,ex);
        }

        // false is returned only after an exception. In that case m_objErrorInfo describes the
        // cause and m_threadDevExistTimeChk may already point at the new thread.
        return false;
    
    }

    /**
    * This function is used to stop the task.
    * @param bWaitForStop - Code wait for thread stop if value is TRUE else no
    * @param nForceStopTimeout - Maximum wait timeout to force to stop the task.
    * @return true -  stopped successfully    
    *         false - failed           
    */
    public boolean stopTask(boolean bWaitForStop, int nForceStopTimeout)
    {
        boolean bStopForceFully = false;
        try
        {
            // The flag is set before anything else, so getTaskStoppedOnRequest reports a requested
            // stop even while this method is still waiting for the threads.
            m_IsTaskStoppedOnRequest = true;

            DCALogManager.Info("Network Device Existance Check Task\tDevice exist check stop request..");

            // If the task was never started there is nothing to signal. The method returns true,
            // but the stopped-on-request flag stays set.
            if(m_threadDevExistTimeChk == null)
            {
                DCALogManager.Info("Network Device Existance Check Task\tDevice exist check stop request return: true");
                return true;
            }

            // startTask always creates the event before the thread starts. This guard still
            // ensures set() has an object to act on.
            if(m_eventStop == null)
                m_eventStop = new ManualResetEvent(false);

            // Signalling the event ends the run loop's waitOne and the start-delay wait in
            // waitBeforeStart. Both of those check it at most every SLEEP_TIME milliseconds.
            m_eventStop.set();

            ScheduleTimer  objTimer = new ScheduleTimer();
                
            // The force-stop timeout goes in the third argument of startIntervalTimer. The
            // periodic checks elsewhere pass their interval as the second argument instead.
            objTimer.startIntervalTimer(0,0,nForceStopTimeout);

            // With bWaitForStop false, the method returns true right after signalling. The monitor
            // then finishes on its own and stops the workers in its finally block.
            if(bWaitForStop)
            {
                  while(true)
                {
                    // isProcessRunning stays true while any of the three threads is alive. The
                    // loop therefore ends only when all of them have stopped, or when the timer
                    // expires.
                    if(isProcessRunning() == false)
                    {
                    	break;
                    }

                    if(objTimer.isTimeout())
                    {
                        bStopForceFully = true;
                    	break;
                    }

                    // The 10 ms poll keeps the waiting caller responsive without spinning. Each
                    // pass checks the threads first and the timer second.
                    Thread.sleep(10);
                }
                    
                // The force stop runs only when the timeout was hit, that is, when at least one of
                // the three threads was still alive at the last check.
                if(bStopForceFully == true)
                {
                    stopForceFully();
                }
            }

            DCALogManager.Info("Network Device Existance Check Task\tDevice exist check stopped successfully");
				
            // The method reports success even after a forced stop. A caller cannot tell from the
            // result whether the threads ended normally.
            return true;
        }
        catch(ThreadDeath ex)
        {
        }
        catch(InterruptedException ex)
        {
             // An interrupt during the 10 ms sleep ends the wait and is recorded. The threads are
             // left to stop on their own, since the event is already set.
             m_objErrorInfo = new ErrorInfo(15593,ex);
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(15594,ex);
        }

        // Every failure path resets the flag. The task is then not reported as stopped on request,
        // even though the stop event may already be signalled.
        m_IsTaskStoppedOnRequest = false;

        return false;
    
    }

     /**
    * This function is checks the running status of task.
    * @return true - For running success
    *         false - For stopped or failure
    */
    public boolean isTaskRunning()
    {
        try
        {

             // All three threads must be alive for a true result, with one exception. During the
             // start delay the workers do not exist yet, so m_bWaitForStartInProgress makes the
             // answer true.
             boolean bParentRunning = false;
             boolean bCntrlerRunning = false;
             boolean bCSRCOpeThreadRunning = false;

            // Device exist check task is not running.
            if(m_threadDevExistTimeChk == null)
                return false;
            
            // during wait before start
            if(m_bWaitForStartInProgress == true)
                return true;

             // Check if device exist controller thread is running.
            bCntrlerRunning  = isDevExistCntrlerRunning();

            // The checks run in order: controller first, then operation worker, then monitor
            // thread. Any thread that is down gives false at once, and its error may be copied
            // into m_objErrorInfo as a side effect.
            if(!bCntrlerRunning)
                return false;

             // Check if CSRC Opeartion is running.
            bCSRCOpeThreadRunning  = isCSRCOpeThreadRunning();

            if(!bCSRCOpeThreadRunning)
                return false;

            bParentRunning = m_threadDevExistTimeChk.isAlive();

            if(!bParentRunning)
				return false;

		    return true;
        }
        catch(ThreadDeath ex)
        {
        }
        catch(Exception ex)
        {
            // An exception while checking reports the task as not running and logs the recorded
            // error.
            m_objErrorInfo = new ErrorInfo(15827,ex);
            DCALogManager.Error("Network Device Existance Check Task\tException in checking running status of device exist check periodic task",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());        
        }

        return false; 
    }
    
    

    /**
     * This function is checks the running status of process.
     * @return true - For running success.
     *         false - For stopped or failure.
     */
    public boolean isProcessRunning()
    {
          try
        {

             // This is the opposite rule to isTaskRunning: one live thread is enough for true. For
             // example, if the controller has exited but the operation worker is still busy, this
             // returns true, so stopTask keeps waiting.
             boolean bParentRunning = false;
             boolean bCntrlerRunning = false;
             boolean bCSRCOpeThreadRunning = false;

            // If there is no monitor thread reference, the task counts as not started, even if
            // worker objects remain from an earlier run.
            if(m_threadDevExistTimeChk == null)
                return false;

            // Check if device exist controller thread is running.
            bCntrlerRunning  = isDevExistCntrlerRunning();
            if(bCntrlerRunning)
                return true;

             // Check if CSRC Opeartion is running.
            bCSRCOpeThreadRunning  = isCSRCOpeThreadRunning();

            if(bCSRCOpeThreadRunning)
                return true;

            // when parent thread is running.
            bParentRunning = m_threadDevExistTimeChk.isAlive();

            if(bParentRunning)
				return true;

		    // false is returned only when the controller, the operation worker and the monitor
		    // thread are all confirmed down.
		    return false;
        }
        catch(ThreadDeath ex)
        {
        }
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15896,ex);
            DCALogManager.Error("Network Device Existance Check Task\tException in checking running status of device exist check periodic task",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());        
        }
        
        return false; 
    }


    /**
     * This function is used to notify device exist check task, that retry notify setting has been changed.
     * @return true -  Method executed successfully.
     *         false -  Method execution failed.
     */
    public boolean retryNotifySettingChanged()
    {
        RetryNotifyError objRetryNotify = null;

        try
        {
            DCALogManager.Info("Network Device Existance Check Task\tRetry notify setting changed request..");

            // The database read and both field updates happen inside the lock. Readers using the
            // synchronized getters never see the new notify status paired with the old email body.
            synchronized(m_Lock)
            {
                // A new settings manager is created for each call, so every change notification
                // reads the current stored values.
                SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
                
                objRetryNotify = objAppSetingSqliteMng.getRetryNotifyError();

                // A null record means the read failed. The manager's error is kept, the previous
                // notify status and email body stay in force, and the method reports false.
                if(objRetryNotify == null)
                {
                    m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();           

                    return false;
                }
            
                m_bRetryNotify = objRetryNotify.getRetryNotifyErrorStatus();

                m_objEmailBody = objRetryNotify.getEmailBody();     

                DCALogManager.Info("Network Device Existance Check Task\tRetry notify setting changed request executed successfully");
				
            }    

            return true;
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(17702,ex);
             return false;
        }

    
    }

    /**
     * This function is used to notify device exist check task, that retry setup has been changed.
     * @return true -  Method executed successfully.
     *         false -  Method execution failed.
     */
    public boolean retrySettingChanged()
    {
        RetrySetup objRetryInfo = null;

        try
        {
            DCALogManager.Info("Network Device Existance Check Task\tRetry setting changed request..");
            
            // The retry count and retry interval are replaced in the same critical section as the
            // read. A getter call that arrives meanwhile waits until both fields hold the new
            // values.
            synchronized(m_Lock)
            {
                SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();

                objRetryInfo  = objAppSetingSqliteMng.getRetrySetup();

                if(objRetryInfo == null)
                {
                    // If the retry setup cannot be read, the old count and interval remain. The
                    // manager's error is copied for getErrorInfo.
                    m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();           
                    return false;
                }
            
                m_nDevDeleteRetryCount = objRetryInfo.getRetryCount();
            
                m_nDevDeleteRetryInterval = objRetryInfo.getRetryInterval();
            
                DCALogManager.Info("Network Device Existance Check Task\t Device Delete retry count after retrySettingChanged " + m_nDevDeleteRetryCount);
                DCALogManager.Info("Network Device Existance Check Task\t Device Delete retry Interval after retrySettingChanged " + m_nDevDeleteRetryInterval);
                DCALogManager.Info("Network Device Existance Check Task\tRetry setting changed request executed successfully");

            }

            return true;
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(15724,ex);
             return false;
        }

   
    }


   
    /**
    * This function is used to notify that the third party device support setting is changed.
    * @param bThirdDeviceSupport   - true  - provide support for 3rd party device
    *                              - false - don't provide support for 3rd party device
    * @return true -  Method executed successfully.
    *         false -  Method execution failed.
    */
    public boolean thirdDeviceSupportSettingChanged(boolean bThirdDeviceSupport)
    {
         try
        {

            DCALogManager.Info("Network Device Existance Check Task\tThird Device Support Setting Changed request..");
            
            synchronized(m_Lock)
            {
                // Before run has started the controller, which includes the whole start delay, the
                // change is logged and reported as applied. The value is not kept here, so it
                // never reaches a controller started later.
                if(m_objDevExistCheckCntrlThread == null)
                {
                     DCALogManager.Info("Network Device Existance Check Task\tthirdDeviceSupportSettingChanged() -> Device exist check thread is not initialized, setting change is not applied. ");
                    return true;
        
                }
            
                // The new flag is passed straight to the running controller while m_Lock is held.
                // Concurrent setting-change calls are therefore applied one at a time.
                m_objDevExistCheckCntrlThread.setThirdDeviceSupportFlag(bThirdDeviceSupport);
            
                DCALogManager.Info("Network Device Existance Check Task\t Third device Support setting changed thirdDeviceSupportSettingChanged " + bThirdDeviceSupport);

                DCALogManager.Info("Network Device Existance Check Task\tThird Device Support Setting Changed request executed successfully");
            }

            return true;
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(18675,ex);
             return false;
        }
    
    }

     /**
     * This function is used to apply operation task reset setting.
     * @return true - success
     *         false - failed
     */
    public boolean setOperationTaskReset()
    {
        try
        {
            // If no operation worker exists, because the task is not started or is still in its
            // start delay, there is nothing to abort, and this counts as success.
            if(m_objCSRCOpeTaskThread == null)
                return true;

            // The reset is delegated to the worker's abortDeleteTask. On failure, the worker's own
            // error is copied so getErrorInfo explains it.
            if(m_objCSRCOpeTaskThread.abortDeleteTask() == false)
            {
                m_objErrorInfo = m_objCSRCOpeTaskThread.getErrorInfo(); 
                return false;
            }
            
        }
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(18139,ex);
            return false;
        }

        return true;
    }

     /**
     * To implement Runnable.Run.
     */
    public void run()
    {
        DevDeleteJobInfo objJobInfo = null;
        ScheduleTimer objDevExistChkTimer = null;
        SQLite_CommonManager objSQLite_CommonManager = null;
        boolean bFirstAttempt = false;

        // A Boolean object is used here to hold three outcomes from waitBeforeStart: null for
        // failure, false for a stop request and true for a completed wait.
        Boolean bWaitBeforeStart = null;

        try
        {
            DCALogManager.Info("Network Device Existance Check Task\tEntered in run method of device exist check thread.");

            // This blocks for the configured start delay and returns early when the stop event is
            // set. While it waits, isTaskRunning reports true even though no worker exists.
            bWaitBeforeStart = waitBeforeStart();
            
            // null means the delay itself failed, for example reading the config or starting the
            // timer. The thread ends, and finally still runs, finding no workers to stop.
            if(bWaitBeforeStart == null)
            {
                DCALogManager.Error("Network Device Existance Check Task\tFailed to wait for specified period of time.",
                                    m_objErrorInfo.getDetailErrorCode(), 
                                    m_objErrorInfo.getException());           
                return;
            }
            else
            {
                 // A stop request arrived during the delay, so the thread exits without loading
                 // settings or starting workers.
                 if(bWaitBeforeStart == false)
                 {
                     DCALogManager.Info("Network Device Existance Check Task\tStop request arrived before starting the execution of task");
                     return;
                 }
            }
            

            DCALogManager.Info("Network Device Existance Check Task\tDevice exist check thread execution started.");
            
            
            // The timer is created but not started here. The first loop pass starts it, so the
            // check interval is measured from the first pass onward.
            objDevExistChkTimer = new ScheduleTimer();
            
            // bFirstAttempt makes the first check happen on the first loop pass, about SLEEP_TIME
            // after entering the loop, instead of one full interval later.
            bFirstAttempt = true;
            
            // Load data from DCA application setting.
            if(loadDCAAppSetting() == false)
            {
                // Settings are loaded before any worker starts. The workers are given this object,
                // so its getters already return loaded values instead of the -1 and null defaults.
                DCALogManager.Fatal("Network Device Existance Check Task\tFailed to load data from DCA Application setting file.",
                                        m_objErrorInfo.getDetailErrorCode(),
                                        m_objErrorInfo.getException());
                return;
             }
            
            // Starts the device exist check controller thread.
            if(startDevExistChkCntrlThread() == false)
            {
                // A failed controller start ends the monitor. finally then calls
                // stopDevExistChkCntrlThread on the controller object, which exists but failed to
                // start, and clears the job queue.
                DCALogManager.Error("Network Device Existance Check Task\tFailed to start device exist check controller thread.",
                                        m_objErrorInfo.getDetailErrorCode(),
                                        m_objErrorInfo.getException());
                return;
             }
            
            DCALogManager.Debug("Network Device Existance Check Task\tdevice exist check controller thread started successfully.");
            
            // Starts the CSRC Operation thread.
            if(startCSRCOperationThread() == false)
            {
                // If the operation worker fails to start, the monitor ends. finally stops the
                // controller that did start, waiting until it reports not running.
                DCALogManager.Error("Network Device Existance Check Task\tFailed to start CSRC Operation thread.",
                                        m_objErrorInfo.getDetailErrorCode(),
                                        m_objErrorInfo.getException());
                return;
             }
            
            DCALogManager.Debug("Network Device Existance Check Task\tCSRC Operation thread started successfully.");

            // Loop till the task is stopped.
            while(m_eventStop.waitOne(SLEEP_TIME) == false)
            {
                // When device existence check is disabled,
                // remove network delete history entries from database.
                if(m_bDevExistCheck == false)
                {
                    // Reset the device not found history.
                    objSQLite_CommonManager = new SQLite_CommonManager();

                    // This block runs on every 500 ms pass while the check is disabled, so the
                    // not-found history table is emptied again and again. If the reset fails, the
                    // whole task ends.
                    if(objSQLite_CommonManager.resetDeviceNotFoundHistTable() == false)
                    {
                        // The database manager's error is copied before logging. finally will log
                        // it a second time because m_objErrorInfo is no longer null.
                        m_objErrorInfo = objSQLite_CommonManager.getErrorInfo();

                        DCALogManager.Error("Network Device Existance Check Task\tFailed to delete file: DeviceNotFoundHistory.xml",
                                            m_objErrorInfo.getDetailErrorCode(),
                                            m_objErrorInfo.getException()); 

                        return;
                    }
                }

                // Check for timeout, if timeout occuered, then create a job and added to the device exist queue.
                if((objDevExistChkTimer.isTimeout() || bFirstAttempt))
                {
                    // If first attempt
                    if(bFirstAttempt)
                    {
                        // On the first pass the timer is armed with m_nDevExistChkInterval in the
                        // second argument. For example, with an interval of I, pass 1 arms it and
                        // may enqueue a job, the next passes skip until isTimeout, and then
                        // restartTimer re-arms it for another I.
                        bFirstAttempt = false;
                        
                        // Starting the timer.
                        if(objDevExistChkTimer.startIntervalTimer(0,m_nDevExistChkInterval,0) == false)
                        {
                            // Failing to arm the timer ends the task. Without a running timer,
                            // isTimeout could never trigger later checks.
                            m_objErrorInfo = objDevExistChkTimer.getErrorInfo();
                            
                            DCALogManager.Error("Network Device Existance Check Task\tFailed to start timer." , 
                                                    m_objErrorInfo.getDetailErrorCode(),
                                                    m_objErrorInfo.getException());
                            
                            return;
                        }
                        
                        DCALogManager.Debug("Network Device Existance Check Task\tTimer started successfully.");
                    }
                    else
                    {
                        // Restrating the timer.
                        if(objDevExistChkTimer.restartTimer() == false)
                        {
                            // The timer is restarted before the idle checks below. Each due tick
                            // therefore starts a new interval, whether or not a job is actually
                            // added.
                            m_objErrorInfo = objDevExistChkTimer.getErrorInfo();
                            
                            DCALogManager.Error("Network Device Existance Check Task\tFailed to restart timer." ,
                                                m_objErrorInfo.getDetailErrorCode(),
                                                m_objErrorInfo.getException());
                            return;
                        }
                        
                        DCALogManager.Debug("Network Device Existance Check Task\tTimer restarted successfully.");
                    }

                    // Add a job only when both threads are idle and no job waits in the operation or retry queue.
                    if(m_objDevExistCheckCntrlThread.isDevExistCheckCntrlThdIdle() == true && m_objCSRCOpeTaskThread.isCSRCOpeartionThreadIdle() == true)
                    {
                        // continue skips only this tick. Because the timer was already restarted,
                        // a tick dropped here because delete records are pending is not retried on
                        // the next 500 ms pass but waits a full interval.
                        if(m_objCSRCOperationQueue.size() > 0 || m_objCSRCOperationRetryQueue.size() > 0)
                            continue;
                    
                        // Adding the job to the queue, when there are no jobs waiting in the Queue.
                        if(m_objDevExistJobQueue.isEmpty() == true)
                        {
                            // A job carries only the fixed DEF_DEVEXISTCHECKJOB name. A job taken
                            // through getTaskJobInfo yields just that string.
                            objJobInfo = new DevDeleteJobInfo();

                            objJobInfo.setDevExistCheckJob(DEF_DEVEXISTCHECKJOB); 
                    
                            // A job is added only when the queue is empty, so at most one job ever
                            // waits. The next one can be added only after getTaskJobInfo has taken
                            // the current one.
                            m_objDevExistJobQueue.enqueue(objJobInfo);
                    
                            DCALogManager.Debug("Network Device Existance Check Task\tTask added for execution successfully.");
                        }
                        else
                        {
                            // Unable to start the job as previous one is running.
                            DCALogManager.Debug("Network Device Existance Check Task\tPreviously added task still running, new task not added." );
                        }
                    }
                }

            }
                           
            // completed successfully
            DCALogManager.Debug("Network Device Existance Check Task\tDevice exist check thread stopped" );

            // Even a normal stop passes through finally, which stops both workers and clears the
            // job queue.
            return;
        }
        catch(ThreadDeath ex)
        {
        }
        catch(QueueException ex)
        {

             // Queue, interrupt and other exceptions each record their own error code, which
             // finally then logs.
             m_objErrorInfo = new ErrorInfo(15725,ex); 
        }
        catch(InterruptedException ex)
        {

             m_objErrorInfo = new ErrorInfo(15595,ex); 
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(15596,ex); 
        }
        finally
        {
           // finally runs on every exit, including early returns. The error is logged whenever one
           // is recorded, so a worker error copied in earlier by a status check is also reported
           // here.
           if(m_objErrorInfo != null)
            {
                DCALogManager.Error("Network Device Existance Check Task\tError in DevExistCheckPeriodicTask run():", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException()); 
            }
            
            // The controller is stopped and waited for before the operation worker. The wait has
            // no timeout, so this thread does not end until the controller reports not running.
            stopDevExistChkCntrlThread(true);
            stopCSRCOperationThread(true);
            // Only the job queue is emptied here. Entries in the operation and retry queues stay,
            // and a later startTask replaces those queues with new ones.
            clearAllWaitingTasks();

        }

        // This line is reached only after a catch clause, because every path through the try block
        // returns. That includes the ThreadDeath raised by a forced stop.
        DCALogManager.Debug("Network Device Existance Check Task\tDevice exist check thread stopped with error." );

    }

    /**
    * This functions removes the Job added to Operation Queue..
    * @return true-  success 
    *         false- failure.
    */
    public boolean  removeJobFromOperationQueue()
    {

        try
        {
            DCALogManager.Debug("Network Device Existance Check Task\tRemoving tasks from Operation Queues");
            
            // Before startTask has created the queue there is nothing to clear, and the method
            // still reports success. Only the operation queue is emptied; the retry queue is
            // untouched.
            if(m_objCSRCOperationQueue != null)
                m_objCSRCOperationQueue.clear();
            
            DCALogManager.Debug("Network Device Existance Check Task\tRemoved tasks from Operation Queues");
            
            return true;
        }
        catch(QueueException ex)
        {

            m_objErrorInfo = new ErrorInfo(17703,ex);
            DCALogManager.Error("Network Device Existance Check Task\tQueueException while removing job from OperationQueue device exist check periodic task",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }
        catch(Exception ex)
        {

            m_objErrorInfo = new ErrorInfo(17704,ex);
            DCALogManager.Error("Network Device Existance Check Task\tException while removing job from OperationnQueue device exist check periodic task",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
            
        }

        return false;    
    }

    /**
    * This functions removes the Job added to Operation Retry Queue..
    * @return true-  success 
    *         false- failure.
    */
    public boolean  removeJobFromOperationRetryQueue()
    {

        try
        {
            DCALogManager.Debug("Network Device Existance Check Task\tRemoving tasks from Retry Queues");
            
            // Only the retry queue is cleared, and a missing queue counts as success. The run
            // loop's pending-work check then stops blocking new jobs if the operation queue is
            // also empty.
            if(m_objCSRCOperationRetryQueue != null)
                m_objCSRCOperationRetryQueue.clear();
            
            DCALogManager.Debug("Network Device Existance Check Task\tRemoved tasks from Retry Queues");
            
            return true;
        }
        catch(QueueException ex)
        {

             m_objErrorInfo = new ErrorInfo(17705,ex);
             DCALogManager.Error("Network Device Existance Check Task\tQueueException while removing job from OperationRetryQueue device exist check periodic task",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }
        catch(Exception ex)
        {

            m_objErrorInfo = new ErrorInfo(17706,ex);
             DCALogManager.Error("Network Device Existance Check Task\tException while removing job from OperationRetryQueue device exist check periodic task",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
            
        }

        return false;    
    }

     /**
     * This function used to get first job from queue.
     * @return first job from the queue.
     */
    public String getTaskJobInfo()
    {
        DevDeleteJobInfo objJob = null;
        
        try
        {
            
            // The job is removed, not just read. This empties the job queue so the run loop may
            // post the next job at a later due tick.
            if(m_objDevExistJobQueue != null)
                    objJob = m_objDevExistJobQueue.dequeue();
            
            // null covers both a missing queue and an empty dequeue. Only an exception also
            // records an error.
            if(objJob == null)
                return null;
            
            // The caller receives the job's name string, which is DEF_DEVEXISTCHECKJOB for every
            // job posted by run.
            return objJob.getDevExistCheckJob();                 
        }
        catch(QueueException ex)
        {
             m_objErrorInfo = new ErrorInfo(17707,ex);
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(17708,ex);
        }
        
        return null;
    }

    /**
    * This functions added the object of type CSRCDevDeleteInfo to Operation Queue..
    * @param objDeleteInfo - CSRCDevDeleteInfo object.
    * @return true-  success 
    *         false- failure.
    */
    public boolean addDeleteInfoToOperationQueue(CSRCDevDeleteInfo objDeleteInfo)
    {
        try
        {

            // If called before startTask, a queue is created on the spot. The next startTask
            // replaces it with a fresh queue, and anything added earlier is dropped.
            if(m_objCSRCOperationQueue == null)
                m_objCSRCOperationQueue = new CSRCDevDeleteInfoQueue();
            
            // A delete record in this queue makes the run loop skip posting new check jobs until
            // the queue is empty again.
            m_objCSRCOperationQueue.enqueue(objDeleteInfo);
            
            DCALogManager.Info("Network Device Existance Check Task\taddDeleteInfoToOperationQueue(): CSRCDevDeleteInfo added to Operation Queue");
            
            return true;
            
        }
        catch(QueueException ex)
        {
             m_objErrorInfo = new ErrorInfo(17709,ex);
             DCALogManager.Error("Network Device Existance Check Task\tQueueException while adding deleteinfo to  OperationQueue device exist check periodic task",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
         }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(17710,ex);
             DCALogManager.Error("Network Device Existance Check Task\tException while adding deleteinfo to  OperationQueue device exist check periodic task",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }

        return false;
        
    
    }

      /**
    * This functions added the object of type CSRCDevDeleteInfo to Operation Retry Queue..
    * @param objDeleteInfo - CSRCDevDeleteInfo object.
    * @return true-  success 
    *         false- failure.
    */
    public boolean addDeleteInfoToOperationRetryQueue(CSRCDevDeleteInfo objDeleteInfo)
    {
        try
        {
            
            DCALogManager.Debug("Network Device Existance Check Task\tAdding CSRCDevDeleteInfo to Operation Retry Queue in addDeleteInfoToOperationRetryQueue");
            
            // As with the operation queue, a missing retry queue is created lazily, and startTask
            // later replaces it.
            if(m_objCSRCOperationRetryQueue == null)
                m_objCSRCOperationRetryQueue = new CSRCDevDeleteInfoQueue();
            
            m_objCSRCOperationRetryQueue.enqueue(objDeleteInfo);
            
            DCALogManager.Debug("Network Device Existance Check Task\tAdded CSRCDevDeleteInfo to Operation Retry Queue in addDeleteInfoToOperationRetryQueue");
            
            return true;
        }
        catch(QueueException ex)
        {
   
              m_objErrorInfo = new ErrorInfo(17779,ex);
              DCALogManager.Error("Network Device Existance Check Task\tQueueException in  DeviceExistsCheckPeriodic addDeleteInfoToOperationRetryQueue()",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException()); 
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(17780,ex);
             DCALogManager.Error("Network Device Existance Check Task\tUnknown Exception in  DeviceExistsCheckPeriodic addDeleteInfoToOperationRetryQueue()",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }

        return false;  
    
    }

      /**
    * This functions return the object of type CSRCDevDeleteInfo from Operation Queue..
    * @return CSRCDevDeleteInfo - CSRCDevDeleteInfo object.
    *         or null in case of failure.
    */
    public CSRCDevDeleteInfo getTaskFromOperationQueue()
    {
        try
        {
            // Unlike the add method, a missing queue is not created here. It is recorded and
            // logged as an error, and null is returned.
            if(m_objCSRCOperationQueue == null)
            {
                m_objErrorInfo = new ErrorInfo(17711,"Opearation Queue null");
                DCALogManager.Error("Network Device Existance Check Task\tOperationQueue is null while getting task , device exist check periodic task",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return null;
            }

            // An empty queue also gives null but records no error. Callers cannot tell empty from
            // failure by the return value alone.
            if(m_objCSRCOperationQueue.size() <= 0)
                return null;

            DCALogManager.Info("Network Device Existance Check Task\tJob found in Operation fresh Queue");

            // Dequeue the CSRC device delete info object from the operation Queue.
            return m_objCSRCOperationQueue.dequeue();
        }
        catch(QueueException ex)
        {
             m_objErrorInfo = new ErrorInfo(17712,ex);
            DCALogManager.Error("Network Device Existance Check Task\tQueueException while getting task from OperationQueue , device exist check periodic task",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(17713,ex);
             DCALogManager.Error("Network Device Existance Check Task\tException while getting task from OperationQueue , device exist check periodic task",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }
        
        return null;    
    
    }

    /**
    * This functions return the object of type CSRCDevDeleteInfo from Operation Retry Queue..
    * @param bForceGet - When the operation is aborted from the UI forcefully we have to deque 
    *                    the next entry from the queue by ignore the retry interval.
    * @return CSRCDevDeleteInfo - CSRCDevDeleteInfo object.
    *         or null in case of failure.
    */
    public CSRCDevDeleteInfo getTaskFromOperationRetryQueue(boolean bForceGet)
    {
        try
        {
            
            if(m_objCSRCOperationRetryQueue == null)
            {
                m_objErrorInfo = new ErrorInfo(17714,"Opearation Retry Queue null");
                DCALogManager.Error("Network Device Existance Check Task\tOperation Retry Queue is null while getting task , device exist check periodic task",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return null;
            }

            // An empty retry queue returns null quietly, before either dequeue path is tried.
            if(m_objCSRCOperationRetryQueue.size() <= 0)
                return null;

            // A forced get takes the head of the retry queue right away, whatever retry timing the
            // entry carries.
            if(bForceGet)
            {
                DCALogManager.Warn("Network Device Existance Check Task\tJob found in Operation retry Queue: When Aborted");
                return m_objCSRCOperationRetryQueue.dequeue();

            }
            
            DCALogManager.Warn("Network Device Existance Check Task\tJob found in Operation retry Queue");

            // Based on the retry timing, we have to get an entry from the queue
            return m_objCSRCOperationRetryQueue.getRetryJob();

        }
        catch(QueueException ex)
        {
            m_objErrorInfo = new ErrorInfo(17715,ex);
            DCALogManager.Error("Network Device Existance Check Task\tQueue Exception while getting task from OperationRetryQueue, device exist check periodic task",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(17716,ex);
             DCALogManager.Error("Network Device Existance Check Task\tException while getting task from OperationRetryQueue,"  + " device exist check periodic task",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }
        
        return null;
    
    }

     /**
    * This function is used to get the size of Operation Retry Queue.
    * @return size of Retry Queue: on success
    *         -1 : on failure
    */
    public int getRetryQueueSize()
    {

        try
        {
            // -1 separates a queue that does not exist yet from an existing empty queue, which
            // reports 0.
            if(m_objCSRCOperationRetryQueue == null)
            {
                return -1;
            }

             return m_objCSRCOperationRetryQueue.size();
          
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(18010,ex);
             DCALogManager.Error("Network Device Existance Check Task\tUnknown Exception Caught in DevExistCheckPeriodicTask getRetryQueueSize()",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }

        return -1;
    
    }


    /**
    * This function is used to stop process forcefully.
    */
    public void stopForceFully()
    {
        try
        {
            DCALogManager.Debug("Network Device Existance Check Task\tstopForceFully Started...");
                        
            // The workers are told to stop forcefully before the monitor thread. That keeps the
            // monitor's finally block from having to wait on workers that are still busy.
            if(m_objDevExistCheckCntrlThread != null)
                m_objDevExistCheckCntrlThread.stopForcefully();
       	    
            if(m_objCSRCOpeTaskThread != null)
                m_objCSRCOpeTaskThread.stopForcefully();
            
            if((m_threadDevExistTimeChk !=null) && (m_threadDevExistTimeChk.isAlive()==true))
            {
                // Thread.stop raises ThreadDeath in the monitor thread. run catches it and its
                // finally block then stops the workers and clears the job queue. If this method
                // runs on the monitor thread itself, the ThreadDeath lands in the catch just
                // below.
                m_threadDevExistTimeChk.stop(); 
                DCALogManager.Error("Network Device Existance Check Task\tm_threadDevExistTimeChk stopped forcefully",18011);
            }  
                
            DCALogManager.Debug("Network Device Existance Check Task\tstopForceFully completed");
           
        }
        catch(ThreadDeath ex)
        {
        }
        catch(SecurityException ex)
        {
            // A SecurityException from Thread.stop is only logged. The method returns normally,
            // and the monitor thread may still be alive.
            DCALogManager.Error("Network Device Existance Check Task\tSecurityException caught in stopForcefully()",18992,ex); 
        }
        catch(Exception ex)
        {
            DCALogManager.Error("Network Device Existance Check Task\tUnknown exception caught in DevExistCheckPeriodicTask stopForcefully()",17719,ex); 
        }

    }
   
    /**
    * This function is used to start device exist check controller thread.
    * @return true - success
    *         false - failed         
    */
    private boolean startDevExistChkCntrlThread()
    {      
        try
        {  
            DCALogManager.Debug("Network Device Existance Check Task\tstartDevExistChkCntrlThread Started...");
            
            // The controller is given this object. It is created before start() is checked, so a
            // failed start still leaves a reference for the stop logic in run's finally block.
            m_objDevExistCheckCntrlThread = new DeviceExistCheckCtrl(this);      
            
            if(m_objDevExistCheckCntrlThread.start()==false)
            {
                m_objErrorInfo = m_objDevExistCheckCntrlThread.getErrorInfo();
                return false; 
            }  
       
            DCALogManager.Debug("Network Device Existance Check Task\tstartDevExistChkCntrlThread Completed");
            
            return true;   
        }
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15727,ex);
        }
        
        return false;
    }

     /**
    * This function is used to start CSRC Operation Thread.
    * @return true - success
    *         false - failed               
    */
    private boolean startCSRCOperationThread()
    {

        try
        {  
            DCALogManager.Debug("Network Device Existance Check Task\tstartCSRCOperationThread Started...");
            
            // The operation worker is created the same way. Its start failure copies the worker's
            // own error, while an exception gets a separate code.
            m_objCSRCOpeTaskThread = new CSRCOperationTask(this);  
                
            if(m_objCSRCOpeTaskThread.start()==false)
            {
                 m_objErrorInfo = m_objCSRCOpeTaskThread.getErrorInfo();
                 return false;
            }  
        
            DCALogManager.Debug("Network Device Existance Check Task\tstartCSRCOperationThread completed" );
            
            return true;   
        }
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(17717,ex);
        }
        
        

        return false;
    
    }

    /**
    * This function is used to load data from device exist check setup.
    * @return true - success
    *         false - failed       
    */
    private boolean loadDCAAppSetting()
    {
        kmbt.DCA.File.AppSetting.DeviceExistCheck objDevExistChk = null;
        RetrySetup  objRetryInfo = null;
        RetryNotifyError objRetryNotify = null;
        DCAOperateMode objMode = null;

        try
        {
            DCALogManager.Debug("Network Device Existance Check Task\tloadDCAAppSetting Started..." );
            
            // The four settings reads share one manager. The first failure returns that manager's
            // error.
            SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
            
            objDevExistChk = objAppSetingSqliteMng.getDeviceExistCheck();
            
            // All four records are read and checked before any field is assigned. A failure part
            // way through leaves every field at its previous value.
            if( objDevExistChk  == null)
            {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();            
                return false;
            }

            objRetryInfo  = objAppSetingSqliteMng.getRetrySetup();

            if( objRetryInfo  == null)
            {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();           
                return false;
            }

            objRetryNotify  = objAppSetingSqliteMng.getRetryNotifyError();

            if(objRetryNotify == null)
            {
                 m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();        
                 return false;
            }

            objMode = objAppSetingSqliteMng.getDCASettingMode();

            if(objMode == null)
            {
                 m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();        
                 return false;
            }

            // The fields are assigned only after all four reads succeed. The loaded values are
            // then written to the log so the active configuration can be traced.
            m_bDevExistCheck = objDevExistChk.getDetermineDeviceNotExist();

            // This interval becomes the second argument of startIntervalTimer in the run loop,
            // which sets the spacing between posted check jobs.
            m_nDevExistChkInterval = objDevExistChk.getDevExistCheckInterval();

            m_nDevDeleteTimePeriod = objDevExistChk.getTerm();

            m_enDCAOperationMode =  objMode.getOperateMode();

            m_nDevDeleteRetryCount = objRetryInfo.getRetryCount();

            m_nDevDeleteRetryInterval = objRetryInfo.getRetryInterval();

            m_bRetryNotify = objRetryNotify.getRetryNotifyErrorStatus();

            m_objEmailBody = objRetryNotify.getEmailBody();
            
            DCALogManager.Info("Network Device Existance Check Task\tDevice Exist check status : " + m_bDevExistCheck);
            DCALogManager.Info("Network Device Existance Check Task\tDevice Exist check Interval : " + m_nDevExistChkInterval);
            DCALogManager.Info("Network Device Existance Check Task\tDevice Delete time period : " + m_nDevDeleteTimePeriod);
            DCALogManager.Info("Network Device Existance Check Task\t DCA Operation Mode : " + m_enDCAOperationMode);
            DCALogManager.Info("Network Device Existance Check Task\t Device Delete retry count : " + m_nDevDeleteRetryCount);
            DCALogManager.Info("Network Device Existance Check Task\t Device Delete retry Interval : " + m_nDevDeleteRetryInterval);
            DCALogManager.Info("Network Device Existance Check Task\t Device Delete retry notify status : " + m_bRetryNotify);

            DCALogManager.Debug("Network Device Existance Check Task\tloadDCAAppSetting completed" );
            
            return true;

        }
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15730,ex);
        }
        

        return false;
    
    }

    /**
    * This function is used to checks the running status of device exist check controller thread.
    * @return true - For running success
    *         false - For stopped or failure        
    */
    private boolean isDevExistCntrlerRunning()
    {
        boolean bCntrlerRunning = false;

        try
        {
           
            // With no controller object, the controller counts as not running. This is the case
            // during the start delay and when startup ended before it was created.
            if(m_objDevExistCheckCntrlThread == null)
                return false;
            
            bCntrlerRunning = false;
            // When the controller is down, its error is copied only if none is recorded yet, so
            // the earliest failure is kept. The stop and status loops all poll through here and
            // can pick up that error.
            if(m_objDevExistCheckCntrlThread.isRunning())
            {    
                bCntrlerRunning = true;
            }
            else
            {
                // Sets the error info.
                if((m_objErrorInfo == null) && (m_objDevExistCheckCntrlThread.getErrorInfo() != null))
                    m_objErrorInfo = m_objDevExistCheckCntrlThread.getErrorInfo();
            }
              
            return bCntrlerRunning;
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(15828,ex);
             DCALogManager.Error("Network Device Existance Check Task\tException in checking running status of controller threads.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException()); 
        }

        return false;
    
    }

      /**
    * This function is used to checks the running status of CSRC Operation thread..
    * @return true - For running success
    *         false - For stopped or failure        
    */
    private boolean isCSRCOpeThreadRunning()
    {
        boolean bCSRCOpeThreadRunning = false;

        try
        {
           
            // A missing worker counts as not running, which lets isProcessRunning and the stop
            // loop move past it.
            if(m_objCSRCOpeTaskThread == null)
                return false;
            
            
            // The error is copied under the same first-error-wins rule as the controller check, so
            // a controller error found earlier is not overwritten.
            if(m_objCSRCOpeTaskThread.isRunning())
            { 
                bCSRCOpeThreadRunning = true; 
            }
            else
            {
                // Sets the error info.
                if((m_objErrorInfo == null) && (m_objCSRCOpeTaskThread.getErrorInfo() != null))
                    m_objErrorInfo = m_objCSRCOpeTaskThread.getErrorInfo();
            }

            return bCSRCOpeThreadRunning;
            
        }
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(17718,ex);
            DCALogManager.Error("Network Device Existance Check Task\tException in checking running status of CSRCOperation Thread",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }

        return false;
    
    }


    /**
     * This function is used to stop the device exist check controller thread.
     * @param bWaitForStop - Code wait for thread stop if value is TRUE else no
     * @return true - success
     *         false - failure      
     */
    private boolean stopDevExistChkCntrlThread(boolean bWaitForStop)
    {
        boolean bCntrlerRunning = false;
        boolean bRet = true;

        try
        {

            DCALogManager.Debug("Network Device Existance Check Task\tstopDevExistChkCntrlThread Started...");
            
            if(m_objDevExistCheckCntrlThread == null)
                return true;

            // stop(false) only asks the controller to stop and returns. Any waiting is done by the
            // polling loop below.
            if(m_objDevExistCheckCntrlThread.stop(false)==false)
            {
                m_objErrorInfo = m_objDevExistCheckCntrlThread.getErrorInfo();
                // A failed stop request is recorded, but the wait below still runs when requested,
                // so the result is false even if the controller later ends.
                bRet = false;
            }
            
            if(bWaitForStop == true)
            {
                bCntrlerRunning = true;

                // The loop has no timeout. It exits only when isDevExistCntrlerRunning returns
                // false, which includes the false that follows an exception inside it. It also
                // sleeps 10 ms after the final check.
                while(bCntrlerRunning == true)
                {
                    bCntrlerRunning  = isDevExistCntrlerRunning();
                    Thread.sleep(10);
                }
            }

            DCALogManager.Debug("Network Device Existance Check Task\tstopDevExistChkCntrlThread completed" );

            return bRet;
        }
        catch(ThreadDeath ex)
        {
        }
        catch(InterruptedException ex)
        {
            m_objErrorInfo = new ErrorInfo(15728,ex);
            DCALogManager.Error("Network Device Existance Check Task\tInterruptedException in stopDevExistChkCntrlThread() in DevExistCheckPeriodicTask",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15729,ex);
            DCALogManager.Error("Network Device Existance Check Task\tException in stopDevExistChkCntrlThread() in DevExistCheckPeriodicTask",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }

    

        return false;
    
    }

     /**
    * This function is used to stop CSRC Operation thread..
    *  @param bWaitForStop - Code wait for thread stop if value is TRUE else no
    * @return true - success
    *         false - failure              
    */
    private boolean stopCSRCOperationThread(boolean bWaitForStop)
    {
        boolean bCSRCOPeThreadRunning = false;
        boolean bRet = true;

        try
        {
           
          
            DCALogManager.Debug("Network Device Existance Check Task\tstopCSRCOperationThread Started...");
            
            if(m_objCSRCOpeTaskThread == null)
                return true;

            // The operation worker is stopped the same way: a request without an internal wait,
            // followed here by optional polling.
            if(m_objCSRCOpeTaskThread.stop(false)==false)
            {
                m_objErrorInfo = m_objCSRCOpeTaskThread.getErrorInfo();
                bRet = false;
            }

            if(bWaitForStop == true)
            {
                bCSRCOPeThreadRunning = true;

                // This unbounded poll ends only when isCSRCOpeThreadRunning reports false,
                // checking roughly every 10 ms.
                while(bCSRCOPeThreadRunning == true)
                {
                    bCSRCOPeThreadRunning  = isCSRCOpeThreadRunning();
                    Thread.sleep(10);
                }
            }
            
            return bRet;
        }
        catch(ThreadDeath ex)
        {
        }
        catch(InterruptedException ex)
        {
             m_objErrorInfo = new ErrorInfo(17720,ex);
             DCALogManager.Error("Network Device Existance Check Task\tInterruptedException in stopCSRCOperationThread() in DevExistCheckPeriodicTask",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(17721,ex);
             DCALogManager.Error("Network Device Existance Check Task\tException in stopCSRCOperationThread() in DevExistCheckPeriodicTask",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }

        

        return false;
    
    }
    
     /**
    * This function is removes all waiting tasks from the queues.
    * @return true - success:
    *         false - failure         
    */
    private boolean clearAllWaitingTasks()
    {
        try
        {
            // Only the single-slot job queue is cleared. run ignores the return value, so a
            // failure here is only logged.
            if(m_objDevExistJobQueue != null)
                 m_objDevExistJobQueue.clear();

            return true;
        }
        catch(QueueException ex)
        {

              m_objErrorInfo = new ErrorInfo(17722,ex);
              DCALogManager.Error("Network Device Existance Check Task\tQueueException in clearAllWaitingTasks() in DevExistCheckPeriodicTask",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(17723,ex);
            DCALogManager.Error("Network Device Existance Check Task\tException in clearAllWaitingTasks() in DevExistCheckPeriodicTask",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }

        return false;
    
    }

    /**
    * This function is used to waits for specified wait time before start of service.
    * @return true -  on success.
    *         false - Stop request arrived.
    *         null - on failure.
    */
    private Boolean waitBeforeStart()
    {
        int nStartWaitTime = 0;
        ScheduleTimer objTimer = null;
        DCAServiceConfigSetting objConfigSetting = null;
        
        try
        {
            // The flag is set before anything else, so isTaskRunning reports true for the whole
            // delay, even though the workers are not created yet.
            m_bWaitForStartInProgress = true;

            objConfigSetting = new DCAServiceConfigSetting();

            // The delay comes from the service configuration rather than the application settings
            // database used for the other settings.
            nStartWaitTime = objConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getDeviceExistCheckStartWait();

            objTimer = new ScheduleTimer();
            
            // The delay goes in the second argument, the same form the run loop uses for the check
            // interval. A timer that fails to start counts as failure and returns null.
            if(objTimer.startIntervalTimer(0, nStartWaitTime, 0) == false)
            {
                m_objErrorInfo = objTimer.getErrorInfo();
                return null;
            }

            // The stop event is checked every SLEEP_TIME of 500 ms. A stop request therefore ends
            // the delay within about half a second, and a delay that has already expired skips the
            // loop.
            while(objTimer.isTimeout() == false)
            {
                // waitOne returning true means stop was signalled. false tells run to exit without
                // starting anything.
                if(m_eventStop.waitOne(SLEEP_TIME) == true)
                    return false;
            }

        }
        catch(InterruptedException ex)
        {
            m_objErrorInfo = new ErrorInfo(18897,ex);
            return null;
        }
        catch(Exception ex)
        {
 		    m_objErrorInfo = new ErrorInfo(18898,ex);
            return null;
        }
        finally
        {
            // finally clears the flag on every exit, whether by success, stop request or
            // exception. After that, isTaskRunning judges the task by the real threads.
            m_bWaitForStartInProgress = false;
        }

        // true is reached only after the timer has expired with no stop request, and run then
        // loads settings and starts the workers.
        return true;
    }
}
