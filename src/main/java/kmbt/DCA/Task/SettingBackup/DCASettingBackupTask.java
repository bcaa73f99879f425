/*
 * Runs a settings backup on a worker thread with bounded retries, driven by a request queue and a
 * stop event that caller threads and the worker share. startTask creates a fresh stop event and
 * queue, then starts the thread. The thread's run method reads retry settings from the service
 * configuration, enqueues one request so that a backup happens right after every start, and polls
 * the queue until the stop event is signalled. Callers may add more requests through AddBackupReq.
 * stopTask signals the event and can wait, forcing the thread to stop once its timer expires.
 * Failures are kept in an ErrorInfo field rather than thrown.
 */
package kmbt.DCA.Task.SettingBackup;

import java.util.Date;

import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.EnDCAFunctionType;
import kmbt.DCA.Common.EnTskJobStatus;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Common.TaskJobInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetup;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetupInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.Queue;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

public class DCASettingBackupTask implements Runnable
{
    /**
     * Poll period used for the worker's waits on the stop event and for stopTask's sleep between
     * liveness checks; Thread.sleep takes it in milliseconds.
     */
    private final int SLEEP_TIME = 10; 

    private Thread m_thBackupExecuter;
    
    /**
     * Volatile because startTask replaces it and AddBackupReq may create it on caller threads,
     * while the worker thread reads and drains it.
     */
    private volatile Queue<TaskJobInfo> m_backupReqQueue;
    
    private DCAChildProcessMng m_objDCAChildProcessMng;
    /**
     * Created unsignalled in startTask before the worker starts; run uses it without a null check,
     * so that order in startTask matters.
     */
    private ManualResetEvent m_eventStop;
    private ErrorInfo m_objErrorInfo;
    /**
     * Set to true as soon as stopTask begins and stays true until startTask clears it;
     * stopTask puts it back to false whenever it fails to stop the worker.
     */
    private boolean m_IsTaskStoppedOnRequest;
    
    public DCASettingBackupTask(DCAChildProcessMng objDCAChildProcessMng)
    {
        m_objDCAChildProcessMng = objDCAChildProcessMng;
        m_thBackupExecuter = null;
        m_eventStop = null;
        m_objErrorInfo = null;
        m_backupReqQueue = null;
        m_IsTaskStoppedOnRequest = false;
    }
    
    public ErrorInfo getErrorInfo()
    {
        return m_objErrorInfo;
    }   

    public Queue<TaskJobInfo> getBackupReqQueue()
    {
        return m_backupReqQueue;
    }
    
    public DCAChildProcessMng getChildprocessManager()
    {
        return m_objDCAChildProcessMng;
    }

    public boolean getTaskStoppedOnRequest(){
        return m_IsTaskStoppedOnRequest;
    }
    
    /*Start the periodic task.*/
    public boolean startTask()
    {
        try
        {
            DCALogManager.Trace("DCA Setting Backup Task\tstartTask(): method starting");
            
            if(null != m_thBackupExecuter){
                // A running worker is stopped first, with a wait of 30, so that two worker threads
                // never share the same stop event and queue.
                if(true != stopTask(true, DCADef.DEF_THREADFORCESTOPTIMEOUT)){
                    DCALogManager.Error("DCA Setting Backup Task\tstartTask(): Setting backup Periodic Task fail to stop.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException()); 
                    return false;
                }else{
                    DCALogManager.Info("DCA Setting Backup Task\tstartTask():  Setting backup Periodic Task stopped.");
                }
            }
                       
            // Both must be ready before start(): run waits on the event and puts its first request
            // into the queue. Replacing the queue drops any requests left from the previous run.
            m_eventStop = new ManualResetEvent(false);
            m_objErrorInfo = null;
            
            m_backupReqQueue = new Queue<TaskJobInfo>();
            
            m_thBackupExecuter = new Thread(this);
            m_thBackupExecuter.start();
            
            m_IsTaskStoppedOnRequest = false;
            
            DCALogManager.Trace("DCA Setting Backup Task\tstartTask(): method completed successfully");
            return true; 
        }
        catch (IllegalThreadStateException execpCreate) {
            m_objErrorInfo =  new ErrorInfo(15560, execpCreate);
        }
        catch (Exception exp) {
            m_objErrorInfo =  new ErrorInfo(15555, exp);
        }
        return false;
    }
    
    /**
     * Returns true at once when no worker was ever started. With bWaitForStop false it only
     * signals and returns true without checking that the worker has ended.
     */
    public boolean stopTask(boolean bWaitForStop, int nStopTimout)
    {
        ScheduleTimer objTimer = null; 
        boolean bRet = false;
        
        try
        {
            m_IsTaskStoppedOnRequest = true;
            DCALogManager.Trace("DCA Setting Backup Task\tstopTask(bWaitForStop:"+bWaitForStop+") method starting");
            if (null == m_thBackupExecuter){
                DCALogManager.Info("DCA Setting Backup Task\tstopTask(bWaitForStop:"+bWaitForStop+") method stopped successfully(m_thBackupExecuter = null)");
                return true;
            }
            // Creating an event here covers a thread that exists without one, so set() cannot hit
            // null.
            if (m_eventStop == null) { m_eventStop = new ManualResetEvent(false); }
            
            m_eventStop.set();
            bRet = true;
            
            if (true == bWaitForStop)
            {
                objTimer = new ScheduleTimer();
                if (!objTimer.startIntervalTimer(0, 0, nStopTimout)){
                    m_objErrorInfo = objTimer.getErrorInfo();
                    m_IsTaskStoppedOnRequest = false;
                    return false;
                }
                
                // Loops until the thread is dead, sleeping SLEEP_TIME per pass; once the timer
                // started with nStopTimout expires, stopForcefully is called once.
                boolean bForcedStop = false;
                while (true == isTaskRunning())
                {
                    if (true == objTimer.isTimeout() && false == bForcedStop){
                        stopForcefully();
                        bForcedStop = true;
                    }
                    Thread.sleep(SLEEP_TIME);
                }
                bRet = true;
            }
            DCALogManager.Trace("DCA Setting Backup Task\tstopTask(bWaitForStop:"+bWaitForStop+") method completed successfully");
            return bRet;
        }
        catch (ThreadDeath xDeath) { }
        catch (IllegalArgumentException iaExp){
            m_objErrorInfo =  new ErrorInfo(15561, iaExp);
        }
        catch (InterruptedException intExp){
            m_objErrorInfo =  new ErrorInfo(15562, intExp);
        }
        catch (Exception exp){
            m_objErrorInfo =  new ErrorInfo(15556, exp);
        }
        m_IsTaskStoppedOnRequest = false;
        return false;
    }
    
    /*Checks whether DCA Periodic Task is running or not.*/
    public boolean isTaskRunning(){
        try{
            boolean bRet = false;
            // With no thread yet the task counts as not running; an unexpected failure also
            // reports false after logging.
            if (null == m_thBackupExecuter){
                return false;
            }
            bRet = m_thBackupExecuter.isAlive();
            return bRet;
        }
        catch (ThreadDeath xDeath) { }
        catch (Exception exp){
            m_objErrorInfo = new ErrorInfo(15557, exp);
            DCALogManager.Error("DCA Setting Backup Task\tDCA Setting Backup Periodic Task is running check failed(Exception)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        return false;
    }
    
    /*This function stopped force fully the running thread.*/
    @SuppressWarnings("deprecation")
    public void stopForcefully()
    {   
        try 
        {
            // Thread.stop raises ThreadDeath inside the worker, and run catches it silently, so a
            // forced end leaves only the error log written here.
            if ((null != m_thBackupExecuter) && (true == isTaskRunning())){
                m_thBackupExecuter.stop();
                DCALogManager.Error("DCA Setting Backup Task\tstopForcefully(): Forcefully stopped.", 16196);
            }
        }
        catch (SecurityException secx){
            DCALogManager.Error("DCA Setting Backup Task\tstopForcefully(): SecurityException while terminating thread.", 16197, secx);
        }
        catch (Exception exp){
            DCALogManager.Error("DCA Setting Backup Task\tstopForcefully(): Exception while terminating thread.", 16198, exp);
        }
    }
    
    /**
     * Each request is stamped as a Backup job with Waiting status and the current time; run only
     * dequeues entries and never reads these fields. The queue is created on demand, but startTask
     * later replaces that queue with a new one.
     */
    public boolean AddBackupReq()
    {   
        try 
        {
            DCALogManager.Trace("DCA Setting Backup Task\tAddBackupReq method starting");
            
            if (null == m_backupReqQueue){
                m_backupReqQueue = new Queue<TaskJobInfo>();
            }
            
            TaskJobInfo objTaskInfo = new TaskJobInfo();
            objTaskInfo.setDCAFunctionType(EnDCAFunctionType.Backup);
            objTaskInfo.setTskJobStatus(EnTskJobStatus.Waiting);
            objTaskInfo.setTskRunTime(new Date());
            
            m_backupReqQueue.enqueue(objTaskInfo);
            
            DCALogManager.Trace("DCA Setting Backup Task\tAddBackupReq method completed Successfully");
            return true;
        }
        catch (QueueException qExp) {  
            m_objErrorInfo =  new ErrorInfo(15620, qExp); 
        }
        catch (Exception exp) {
            m_objErrorInfo =  new ErrorInfo(15558, exp);
        }
        return false;
    }
    
    /*Periodic Task run method*/
    @Override
    public void run()
    {   
        DCAServiceConfigSetting objConfigSetting = null;
        DCAServiceConfigSetup objConfigSetup = null;
        DCAServiceConfigSetupInfo objConfigSetupInfo = null;
        // These fallbacks of 3 attempts and 1 second apply only until the configuration is read;
        // if reading it throws, run ends before any backup.
        int nRetryCount = DCADef.DEF_CONFIG_APPSETTINGBACKUPRETRYCOUNT;
        int nRetryInterval = DCADef.DEF_CONFIG_APPSETTINGBACKUPRETRYINTERVAL;
        
        Boolean bRet = false;
        WebIFWrapper objWebIFWrap = null;
        DataType<Boolean> objDoRetry = null;
        
        try {
            DCALogManager.Info("DCA Setting Backup Task\trun():  method starting");
            
            objConfigSetting = new DCAServiceConfigSetting();
            objConfigSetup = objConfigSetting.getConfigSetting();
            objConfigSetupInfo = objConfigSetup.getDCAServiceConfigSetupInfo();
            nRetryCount = objConfigSetupInfo.getAppSettingBackupRetryCount();
            DCALogManager.Debug("DCA Setting Backup Task\trun(): Setting Backup Max Retry Count : "+nRetryCount);
            nRetryInterval = objConfigSetupInfo.getAppSettingBackupRetryInterval();
            DCALogManager.Debug("DCA Setting Backup Task\trun(): Setting Backup Retry Interval : "+nRetryInterval);
            
            // The initial request makes every start perform one backup without outside input; if
            // it cannot be queued, the worker ends at once.
            if (true != AddBackupReq()) {
                DCALogManager.Error("DCA Setting Backup Task\trun(): Add setting backup req funtion failed.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return;
            }
            
            DCALogManager.Info("DCA Setting Backup Task\trun(): Setting Backup Request is added when setting backup request started for first time.");
            
            // waitOne returns true once stopTask has signalled, which ends the loop; otherwise it
            // waits SLEEP_TIME and then checks the queue.
            while (!m_eventStop.waitOne(SLEEP_TIME))
            {
                if ((null != m_backupReqQueue) && (!m_backupReqQueue.isEmpty())) {
                    TaskJobInfo objJobInfo = m_backupReqQueue.dequeue();
                    // A null entry is skipped, and the next pass polls again.
                    if(objJobInfo == null) {
                        continue; 
                    }
                    
                    Backup objBackup = null;
                    // Tries at most nRetryCount times; with a count of 0 or less the dequeued
                    // request is dropped without any attempt. Example: a count of 3 and an
                    // interval of 1 give attempts 1, 2 and 3, with a 1000 ms sleep after the first
                    // two only.
                    for(int nIndx = 1; nIndx <= nRetryCount; nIndx ++) {
                        DCALogManager.Debug("DCA Setting Backup Task\trun(): Do Setting Backup with Retry Count : "+nIndx+", Max Retry Count : "+nRetryCount);
                        // A stop signal between attempts discards every pending request and ends
                        // the worker. A stop seen at the outer loop instead leaves the queue as it
                        // is.
                        if (m_eventStop.waitOne(SLEEP_TIME))
                        {
                            if (null != m_backupReqQueue) {  m_backupReqQueue.clear(); }
                            DCALogManager.Info("DCA Setting Backup Task\trun(): Setting Backup Process is stopped from outside.");
                            return;
                        }                        
                        objBackup = new Backup();
                        
                        // The wrapper is fetched again for each attempt, so a retry uses whatever
                        // the child process manager holds at that moment.
                        objWebIFWrap = m_objDCAChildProcessMng.getWebIFWrapper();

                        objDoRetry = new DataType<Boolean>();
                        
                        // doBackup's result drives the loop: null ends the worker with the
                        // backup's error info, true ends the retries, and false retries unless the
                        // retry flag it fills is false.
                        bRet = objBackup.doBackup(objWebIFWrap, objDoRetry);
                        if(bRet == null) {
                            m_objErrorInfo = objBackup.getErrorInfo();
                            DCALogManager.Error("DCA Setting Backup Task\trun(): doBackup internal error.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            return;
                        }else if(bRet == true) {
                            DCALogManager.Info("DCA Setting Backup Task\trun(): Setting Backup is completed successfully.");
                            break;
                        }else if(objDoRetry.getValue() == false) {
                            break;
                        }
                        
                        if(nIndx != nRetryCount) {
                            // A stop signalled during this sleep is only seen at the next
                            // attempt's check, so a stop may be delayed by up to the retry
                            // interval.
                            Thread.sleep(nRetryInterval*1000);
                        }
                        
                    }
                    
                }
            }
            DCALogManager.Info("DCA Setting Backup Task\trun():  method ended normally");
        }
        catch (ThreadDeath xDeath) { }
        catch (QueueException qExp) { 
            m_objErrorInfo =  new ErrorInfo(15621, qExp); 
            DCALogManager.Error("DCA Setting Backup Task\tQueueException caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch (InterruptedException intExp)
        {
            m_objErrorInfo =  new ErrorInfo(15563, intExp);
            DCALogManager.Error("DCA Setting Backup Task\tInterruptedException caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch (Exception exp) {
            m_objErrorInfo =  new ErrorInfo(15559, exp);
            DCALogManager.Error("DCA Setting Backup Task\tUnknown exception caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
    }
    
}
