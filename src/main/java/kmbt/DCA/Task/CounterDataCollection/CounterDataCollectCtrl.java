/*
 * Runs one background thread that takes counter-collection jobs one at a time, first from the
 * periodic task's retry queue and then from its fresh job queue, and carries each job from start
 * to hand-off. For each job, run records operation history and the last-execution state in SQLite
 * and, for CSRC jobs, sends a start notification through WebIFWrapper. It then marks the job
 * Active, builds m_deviceQueue from the managed device settings and starts a pool of
 * CounterDataCollect workers that are given this controller. When every worker has finished, the
 * per-device results in m_lstOpeDeviceInfo are summarized and the job is passed to the register
 * job queue or closed as failed. Those fields, m_objCurrentCounterJob, m_objOperInfo and
 * m_objErrorInfo are shared between run, its helpers and the public accessors. startTask must come
 * before stopTask, and stopping drains every still-queued job into abort history.
 */
package kmbt.DCA.Task.CounterDataCollection;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.GeneralSetup;
import kmbt.DCA.File.AppSetting.PerformanceSetup;
import kmbt.DCA.File.AppSetting.RetryNotifyError;
import kmbt.DCA.File.AppSetting.SendToAddressSetup;
import kmbt.DCA.File.CSRCCounterDataHelper.DeviceCounterDataHelper;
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
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.OperationHistory.CounterJobInformation;
import kmbt.DCA.File.OperationHistory.DeviceInformation;
import kmbt.DCA.File.OperationHistory.DeviceList;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnJobType;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.Queue;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.Mail.EnFunctionalityType;
import kmbt.DCA.Utility.Mail.MailBodyFormatter;
import kmbt.DCA.Utility.Mail.MailNotifier;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleHelper;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;

/**
 * run executes on the thread created by startTask, while the public accessors are called from
 * other threads. The accessors that lock use the static m_Lock, so every instance of this class
 * shares one monitor.
 */
public class CounterDataCollectCtrl implements Runnable {

	/**
	 * Poll interval passed both to the stop event's waitOne and to Thread.sleep, where it is
	 * milliseconds. The controller therefore re-checks its queues and its workers about every 10
	 * ms.
	 */
	private final int SLEEP_TIME = 10;
	/**
	 * Extension appended to both temporary data file names built by getCounterDataTempTSVFileName,
	 * the plain one and the "_KIP" one.
	 */
	private final String TSCE_FILE_EXTENSION = ".txt";
	/**
	 * Owner of the fresh job queue, the retry queue, the register job queue, the retry limits, the
	 * mail body and the WebIFWrapper source. Nearly every step of run goes through it, and run
	 * stops the thread at once if it is null.
	 */
	private CounterDataCollectPeriodicTask m_ObjCntDataCollectPerTask;
	private Thread m_counterDataCollectCtrlThread;
	private ManualResetEvent m_eventStop;
	/**
	 * Devices still waiting to be collected for the current job. It is replaced at the start of
	 * every run iteration and again in createDeviceQueue, so a reference obtained from
	 * getDeviceQueue belongs to one job only. Whatever is still in it when a job aborts is
	 * recorded as aborted by setAllDeviceRes.
	 */
	private Queue<DeviceInfo> m_deviceQueue;
	/**
	 * Worker pool for the current job, sized in startCounterDataCollectionThread. It stays null
	 * until the first job starts workers and is not cleared after a job, so the stop helpers may
	 * still see the previous job's workers.
	 */
	private CounterDataCollect[] m_arObjCntDataCollectThread;
	/**
	 * Job being processed, or null between jobs. It is volatile because
	 * isCounterDataCollectJobRunning reads it from other threads while run writes it.
	 */
	private volatile CounterJobInfo m_objCurrentCounterJob;
	/**
	 * Operation history record of the current job. initOpeHistory builds it only when it is null,
	 * which is why run and writeAllAbortJobHistory set it to null before each new job.
	 */
	private OperationInfo m_objOperInfo;
	/**
	 * Handed unchanged to every CounterDataCollect worker. The controller itself never reads it.
	 */
	private DeviceCounterDataHelper m_objDevCntDataHelper;
	/**
	 * Header item list and header text for the plain data file, passed through to each worker. The
	 * KIP pair below plays the same role for the "_KIP" file.
	 */
	private List<String> m_lstFileHeaderItem = null;
	private String m_sDataFileHeader = null;
	private List<String> m_lstFileHeaderItemKIP = null;
	private String m_sDataFileHeaderKIP = null;
	/**
	 * Per-device results of the current job, later wrapped in a DeviceList for the history record.
	 * run replaces it with an empty list at the top of each loop, addOpeDevice appends to it,
	 * setOpeHistoryData counts failures in it and setAllDeviceRes overwrites it on abort.
	 */
	private List<DeviceInformation> m_lstOpeDeviceInfo = null;
	/**
	 * Maximum number of workers, reloaded from PerformanceSetup (getCounterRegistThreadCnt) each
	 * time workers are started.
	 */
	private volatile int m_nCounterCollectThreadCount;
	/**
	 * Most recent error. Many helpers overwrite it, callers read it after a false return, and
	 * run's CSRC branch treats a non-null value as an internal failure.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Static, so the synchronized accessors of all instances contend for one monitor.
	 */
	private static final Object m_Lock = new Object();
	/**
	 * Third-party device support setting, refreshed from GeneralSetup by LoadAppSetting before
	 * each worker pool starts.
	 */
	private volatile boolean m_bThirdDeviceSupport;

	/* 
     * Get CounterDataCollectPeriodicTask object (synchronization)
     * @return CounterDataCollectPeriodicTask object
     */
	public CounterDataCollectPeriodicTask getCntDataCollectPerTask() { synchronized (m_Lock) { return m_ObjCntDataCollectPerTask; }}
	
	/* 
     * Get Device Queue 
     * @return Device Queue
     */
	public Queue<DeviceInfo> getDeviceQueue() { return m_deviceQueue; }
	
	/* 
     * Get Current Counter JOB
     * @return Current Counter JOB
     */
	public CounterJobInfo getCurrentCounterJob() { return m_objCurrentCounterJob; }
	
	/* 
     * Gets the operation device list(get synchronization).
     * @return Operation device list.
     */
	public List<DeviceInformation> getOpeDeviceList() {
		// Returns the live list rather than a copy, so a caller that iterates it while workers
		// append needs its own coordination.
		synchronized (m_Lock) {
			return m_lstOpeDeviceInfo;
		}
	}
	
	/**
     * Set DiscoveredDeviceInformation collection(set synchronization)
     * @param lstDevice DiscoveredDeviceInformation collection
     */
    public void setOpeDeviceList(List<DeviceInformation> lstDevice) {
    	// Replaces the whole list reference under the shared lock. run later replaces it again at
    	// the start of each job.
    	synchronized (m_Lock) {
    		m_lstOpeDeviceInfo = lstDevice;
		}
    }
	
	/* 
     * Get ErrorInfo object
     * @return ErrorInfo object
     */
	public ErrorInfo getErrorInfo() { return m_objErrorInfo; }
	
	/**
     * Get the flag of if support the third party device(get synchronization)
     * @return true:support false:no support
     */
    public boolean getThirdDeviceSupportFlag() {
    	// The field is already volatile; the lock orders this read with the setter and with
    	// addOpeDevice.
    	synchronized (m_Lock) {
    		return m_bThirdDeviceSupport;
		}
    }
	
	/**
     * Set the flag of if support the third party device(set synchronization)
     * @param bThirdDeviceSupport the flag of if support the third party device
     */
    public void setThirdDeviceSupportFlag(boolean bThirdDeviceSupport) {
    	// LoadAppSetting assigns this flag directly, without the lock, each time a worker pool is
    	// started, so a value set here lasts only until then.
    	synchronized (m_Lock) {
    		m_bThirdDeviceSupport = bThirdDeviceSupport;
		}
    }
	
	/**
	 * Parameterized constructor
	 */
	public CounterDataCollectCtrl(CounterDataCollectPeriodicTask objCntDataCollect, DeviceCounterDataHelper objDevCntDataHelper, List<String> lstFileHeaderItem, String sDataFileHeader, List<String> lstFileHeaderItemKIP, String sDataFileHeaderKIP) {
		// The constructor only stores collaborators and header data. The thread, stop event and
		// device queue stay null until startTask, so stopTask called before startTask returns true
		// straight away.
		m_ObjCntDataCollectPerTask = objCntDataCollect;
		m_objDevCntDataHelper = objDevCntDataHelper;
		m_lstFileHeaderItem = lstFileHeaderItem;
		m_sDataFileHeader = sDataFileHeader;
		m_lstFileHeaderItemKIP = lstFileHeaderItemKIP;
		m_sDataFileHeaderKIP = sDataFileHeaderKIP;
		
		// A null thread reference is what stopTask and isTaskRunning test to mean "never started".
		m_counterDataCollectCtrlThread = null;
		m_eventStop = null;
		m_deviceQueue = null;
		m_arObjCntDataCollectThread = null;
		
		m_objErrorInfo = null;
		m_objCurrentCounterJob = null;
		m_objOperInfo = null;
		
		m_bThirdDeviceSupport = false;
	}
	
	/**
	 * Start the counter collection controller thread
	 */
	public boolean startTask()
    {
    	try
    	{
    		// A second start while the thread is alive fails with an error. If an earlier thread
    		// has already ended, a new one replaces it.
    		if(m_counterDataCollectCtrlThread != null && isTaskRunning())
			{
				m_objErrorInfo = new ErrorInfo(17038, "CounterDataCollectCtrl_startTask(): Counter Collection controller Thread is already running (isTaskRunning() == true)");
				return false;
			}
			
			// A fresh, unsignalled stop event for each start, so a set() left over from an earlier
			// stop cannot end the new run at once. The device queue and the last error are reset
			// too.
			m_eventStop = new ManualResetEvent(false);
			m_deviceQueue = new Queue<DeviceInfo>();
			m_objErrorInfo = null;
			
    		// The new thread runs this object's run method. startTask returns as soon as the
    		// thread starts and does not wait for any job.
    		m_counterDataCollectCtrlThread = new Thread(this);
    		m_counterDataCollectCtrlThread.start();
			return true;
    	}
    	catch (IllegalThreadStateException ex) { m_objErrorInfo = new ErrorInfo(17039, ex); }
    	catch (Exception ex) { m_objErrorInfo = new ErrorInfo(17040, ex); }
    	
    	return false;
    }
    /**
     * Stop the counter collection controller thread
     */
    public boolean stopTask(boolean bWaitForStop)
    {
    	try
    	{
    		// Never started counts as already stopped.
    		if (m_counterDataCollectCtrlThread == null) {
				DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_stopTask(bWaitForStop:"+ bWaitForStop + "):\u3000Counter data collect controller process stopped successfully(m_counterDataCollectCtrlThread = null).");
				return true;
			}
			
			// Creates an event only so that set() below has something to signal when no event
			// exists yet.
			if (m_eventStop == null) m_eventStop = new ManualResetEvent(false);
			
			// run sees the signal either at the top of its outer loop or while waiting for
			// workers. In both cases it unwinds through its finally block, which drains the queues
			// as aborted.
			m_eventStop.set();
			if(bWaitForStop)
			{
				// Polls isAlive every 10 ms. The loop ends only when run has returned, finally
				// block included, so the caller may block for as long as the abort notifications
				// take.
				while(isTaskRunning())
				{
					Thread.sleep(SLEEP_TIME);
				}
				return true;
			}
			
			return true;
    	}
    	catch(ThreadDeath threadDeath) { }
    	catch (IllegalArgumentException ex) { m_objErrorInfo = new ErrorInfo(17041, ex); }
    	catch (InterruptedException ex) { m_objErrorInfo = new ErrorInfo(17042, ex); }
    	catch (Exception ex) { m_objErrorInfo = new ErrorInfo(17043, ex); }
    	
    	return false;
    }
    /**
     * Check for running status of counter collection controller thread
     */
 	public boolean isTaskRunning()
 	{ 		
 		try
 		{
 			boolean bRet = false;
 			// A thread that was never created counts as not running.
 			if (m_counterDataCollectCtrlThread == null)
 				return false;
 			
 			// isAlive is false both before the thread starts and after run has returned.
 			bRet = m_counterDataCollectCtrlThread.isAlive();
 		
 			return bRet;
 		} catch(ThreadDeath threadDeath) { }
 		catch(Exception ex) { 
 			m_objErrorInfo = new ErrorInfo(17044, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_isTaskRunning() : Exception occured.", 
									m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
		}
		
		return false;
 	}
 	
 	/**
 	 * Function to check counter collection job is running or not. 
 	 * @param sJobID - JobID for which status is to be checked for running
 	 */
 	public boolean isCounterDataCollectJobRunning(String sJobID)
 	{
 		// Result stays false for a bad ID, when no job is current, or when any exception occurs.
 		boolean bJobRunning = false;
 		
 		// The job ID is compared with the job run is processing right now. A job waiting in a
 		// queue or already passed to the register queue does not count as running.
 		try {
 			// check JobID
 			if (sJobID == null || sJobID.isEmpty()) {
 				// A null or empty ID is treated as invalid, never as a match.
 				m_objErrorInfo = new ErrorInfo(17046, "CounterDataCollectCtrl_isCounterDataCollectJobRunning(): Invalid Input parameter (JobID)");
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_isCounterDataCollectJobRunning() : Invalid Job ID (sJobID == null || sJobID.isEmpty().", 
												m_objErrorInfo.getDetailErrorCode(),
												m_objErrorInfo.getException());
				return bJobRunning;
 			}
 			// check Current Counter JOB
 			CounterJobInfo objCurrentJob = m_objCurrentCounterJob;
 			if (objCurrentJob == null) {
 				// Between jobs run sets the current job to null, so every ID answers false then.
 				return bJobRunning;
 			}
 			
 			// compare JobID
 			if (objCurrentJob.getCounterJobInfo().getJobID().equals(sJobID)) {
 				// Exact, case-sensitive match with String.equals.
 				bJobRunning = true;
 			}
 			else {
 				bJobRunning = false;
 			}
 		}
 		catch(Exception ex) {
 			// Any failure, such as a job without job info, reports not running.
 			m_objErrorInfo = new ErrorInfo(17045, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_isCounterDataCollectJobRunning() : Exception occured.", 
													m_objErrorInfo.getDetailErrorCode(),
													m_objErrorInfo.getException());
 			bJobRunning = false;
 		}
 		return bJobRunning;
 	}
 	 /**
     * Add operation device(synchronization)
     * @param devInfo DeviceInformation
     */
    public boolean addOpeDevice(DeviceInformation devInfo) {
    	// Stays false for a null device or any exception, and becomes true only once the entry is
    	// in the list.
    	boolean bRet = false;
    	// Called with results for the current job. Duplicates are not checked, so the same device
    	// added twice counts twice in setOpeHistoryData.
    	try{
    		// The lock keeps the lazy creation and the add atomic with respect to other
    		// addOpeDevice calls and to the synchronized accessors.
    		synchronized (m_Lock) {
    			//check input data 
    			if(devInfo == null){
    				// A null entry is refused here, so nulls in the list can only come from
    				// setOpeDeviceList.
    				m_objErrorInfo = new ErrorInfo(17562, 
    						"CounterDataCollectCtrl_addOpeDevice(DeviceInformation): Object Reference not set (devInfo == null)");
    				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_addOpeDevice(DeviceInformation): Invalid Input Parameter.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        			return bRet;
    			}
    			
    			//List initialize
    			if(m_lstOpeDeviceInfo == null){
    				// Created lazily because setOpeDeviceList or the finally block of run may have
    				// left the list null.
    				m_lstOpeDeviceInfo = new ArrayList<DeviceInformation>();
    			}

    			//set to list
    			m_lstOpeDeviceInfo.add(devInfo);
    			// Success is reported only after the element is in the list.
    			bRet = true;
			}
    	}
    	catch(UnsupportedOperationException ex){
    		// Each exception type gets its own error code, so the logged code alone tells the
    		// failure kind.
    		m_objErrorInfo = new ErrorInfo(17292, ex);
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_addOpeDevice(DeviceInformation): UnsupportedOperationException occured.",
    				m_objErrorInfo.getDetailErrorCode(),
    				m_objErrorInfo.getException());
    	}
    	catch(ClassCastException ex){
    		m_objErrorInfo = new ErrorInfo(17293, ex);
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_addOpeDevice(DeviceInformation): ClassCastException occured.",
    				m_objErrorInfo.getDetailErrorCode(),
    				m_objErrorInfo.getException());
    	}
    	catch(NullPointerException ex){
    		m_objErrorInfo = new ErrorInfo(17294, ex);
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_addOpeDevice(DeviceInformation): NullPointerException occured.",
    				m_objErrorInfo.getDetailErrorCode(),
    				m_objErrorInfo.getException());
    	}
    	catch(IllegalArgumentException ex){
    		m_objErrorInfo = new ErrorInfo(17295, ex);
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_addOpeDevice(DeviceInformation): IllegalArgumentException occured.",
    				m_objErrorInfo.getDetailErrorCode(),
    				m_objErrorInfo.getException());
    	}
    	catch(IndexOutOfBoundsException ex){
    		m_objErrorInfo = new ErrorInfo(17296, ex);
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_addOpeDevice(DeviceInformation): IndexOutOfBoundsException occured.",
    				m_objErrorInfo.getDetailErrorCode(),
    				m_objErrorInfo.getException());
    	}
    	catch(Exception ex){
    		m_objErrorInfo = new ErrorInfo(17297, ex);
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_addOpeDevice(DeviceInformation): Exception occured.",
    				m_objErrorInfo.getDetailErrorCode(),
    				m_objErrorInfo.getException());
    	}
    	return bRet;
    }
 	/**
 	 * Function for stopping the counter collection controller and counter collection thread threads
 	 */
 	public boolean stopForcefully()
 	{
 		// Forcibly stops the workers of the most recent pool first and the controller thread
 		// second. It does not wait, and it writes no history itself.
 		try{
 			//stop counter collection collector threds forcefully
 			if( m_arObjCntDataCollectThread != null){
 				// Null slots are skipped; they occur when startCounterDataCollectionThread fails
 				// partway through the array.
 				for(int nIndex = 0; nIndex < m_arObjCntDataCollectThread.length; nIndex++){
 					if(m_arObjCntDataCollectThread[nIndex] != null){
 						//stop counter collection collector thread forcefully
 						m_arObjCntDataCollectThread[nIndex].stopForcefully();
 					}
 				}
 				
 				// The count logged is the array length, null slots included.
 				DCALogManager.Debug("Counter Data Collction Periodic Task\tstopForceFully(): m_arObjCntDataCollectThread threads stopped successfully. ThreadCount: " + m_arObjCntDataCollectThread.length);
 			}
 			else{
 				DCALogManager.Debug("Counter Data Collction Periodic Task\tstopForceFully(): Counter Collect collector threds are already stopped(m_arObjCntDataCollectThread == null)");
 			}
 			//stop counter collection collector controller thread forcefully
 			m_counterDataCollectCtrlThread.stop();
 			// Reached after Thread.stop has been requested on the controller thread. Thread.stop
 			// raises ThreadDeath inside run, whose catch ignores it, so run's finally still stops
 			// the workers and writes the closing history. If the thread was never started, the
 			// null reference ends up in the general catch and the method returns false.
 			return true;
 		}
 		catch (SecurityException ex) { DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_stopForcefully(): SecurityException occured.", 17345, ex); }
 		catch (Exception ex) { DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_stopForcefully(): Exception occured.", 17346, ex); }

 		return false;
 	}
 	/**
 	 * Function that gets called on starting the counter collection controller
 	 * Collector selection - select devices from report queue/ device queue
 	 * Controls the start and stop of counter collection process(Counter collection controller thread)
 	 */
    @Override
    public void run() {
    	// Fetched per job inside the loop. The finally block fetches it again if the thread ends
    	// before the first fetch.
    	WebIFWrapper objWebIFWrapper = null;
    	SQLite_OperationHistoryManager objOperHistSetting = null;
    	DataType<Boolean> objSkipJob = null;
    	// Chooses the finally path: false means an ordinary stop (drain the queues as aborted),
    	// true means an internal failure (record Stopping/Failure).
    	boolean bInternalError = false;
    	SQLite_LastExeProcStateManager objLastProcExecSetting = null;
    	
    	// The outer loop handles one job per pass. Every return inside it ends the controller
    	// thread for good, not just the current job.
    	try {
    		// From here on, every exit passes through the finally block below.
    		DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Counter collection controller thread started...");
    		// Each pass first waits up to SLEEP_TIME for the stop event. When no job is queued,
    		// that wait is all the pass does before looping.
    		while (true) {
    			// check stop request
    			if (m_eventStop.waitOne(SLEEP_TIME)) {
    				// Counter Collection controller thread is stopped
    				m_objCurrentCounterJob = null;
    				// The current job is cleared before returning, so the finally block sees no
    				// job in progress.
    				DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Counter collection Controller thread stopped successfully.");
    				// bInternalError is still false here, so finally treats this as an ordinary
    				// stop.
    				return;
    			}
    			// reset the members
    			m_objCurrentCounterJob = null;
    			// Clearing the history record forces initOpeHistory to build a new one for the
    			// next job.
    			m_objOperInfo = null;
    			m_lstOpeDeviceInfo = new ArrayList<DeviceInformation>();
    			m_deviceQueue = new Queue<DeviceInfo>();
    			// Resets the flag for each job, so errors reported by the previous job's workers
    			// do not carry over to the finally path.
    			bInternalError = false;
    			
    			// validation
    			if (m_ObjCntDataCollectPerTask == null) {
    				// Without the periodic task there is no queue to poll, so the thread ends.
    				m_objErrorInfo = new ErrorInfo(17047, "CounterDataCollectCtrl_run(): Object reference is not set (m_ObjCntDataCollectPerTask)");
    				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run() : Invalid Memeber variable (m_ObjCntDataCollectPerTask == null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
    				bInternalError = true;
    				return;
    			}

    			// Defensive check; run executes on exactly this thread, so the reference is
    			// expected to be set.
    			if (m_counterDataCollectCtrlThread == null) {
    				m_objErrorInfo = new ErrorInfo(17048, "CounterDataCollectCtrl_run(): Object reference is not set (m_counterDataCollectCtrlThread = null)");
    				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run() : Invalid Memeber variable (m_counterDataCollectCtrlThread == null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
    				bInternalError = true;
    				return;
    			}
    			
    			// Job Dequeue from Retry queue
    			m_objCurrentCounterJob = m_ObjCntDataCollectPerTask.getCounterDataCollectJobRetryQueue().getRetryJob();
    			String sDebugInfo = "";
    			// A job from the retry queue, if any, is taken before the fresh queue is
    			// consulted.
    			if (m_objCurrentCounterJob == null) {
    				// Only when no retry job is available is the fresh queue consulted.
    				m_objCurrentCounterJob = m_ObjCntDataCollectPerTask.getCounterDataCollectJobQueue().dequeue();
    				// Nothing to do: continue goes back to the stop check, which paces the polling
    				// at SLEEP_TIME.
    				if(m_objCurrentCounterJob == null){
    					//Nothing to dequeue. hence sleep is done and start from initial step
    					continue;
    				}
    				sDebugInfo = "jOBid: " + m_objCurrentCounterJob.getCounterJobInfo().getJobID() + ", PeriodicType: " + m_objCurrentCounterJob.getCounterJobInfo().getPeriodicType() + ", Status: " + m_objCurrentCounterJob.getCounterJobInfo().getStatus() + ", ExecTime: " + m_objCurrentCounterJob.getCounterJobInfo().getReservedDate() + ", Retry Count: " + m_objCurrentCounterJob.getRetryCount();
    				DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Retrived Job Info(Fresh Queue). " + sDebugInfo);
    			} else {
    				sDebugInfo = "jOBid: " + m_objCurrentCounterJob.getCounterJobInfo().getJobID() + ", PeriodicType: " + m_objCurrentCounterJob.getCounterJobInfo().getPeriodicType() + ", Status: " + m_objCurrentCounterJob.getCounterJobInfo().getStatus() + ", ExecTime: " + m_objCurrentCounterJob.getCounterJobInfo().getReservedDate() + ", Retry Count: " + m_objCurrentCounterJob.getRetryCount();
    				DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Retrived Job Info(Retry Queue). " + sDebugInfo);
    			}
    			
    			// Used only for the total-time trace written when the job is handed to the
    			// register queue.
    			long startCounterCollectionTime = System.currentTimeMillis();
				// set counter collection JOB start time
				m_objCurrentCounterJob.setCounterCollectJobStartDate(new Date());
				// The end date is cleared here and not set anywhere in this class, so later reads
				// of it see whatever the job object holds after this point.
				m_objCurrentCounterJob.setCounterCollectJobEndDate(null);
				
				// initialize the operation history manager
				objOperHistSetting = new SQLite_OperationHistoryManager();
				// initialize the operation history data
				if (!initOpeHistory()) {
					// Without a history record no later step can report, so the thread ends.
					m_objCurrentCounterJob = null;
					bInternalError = true;
					return;
				}
    			
    			// write last execution process result into last process execution file.
    			objLastProcExecSetting = new SQLite_LastExeProcStateManager();
    			// Reads the previous record so the Executing entry below keeps the earlier
    			// execution time and result and changes only the status.
    			LastExecuteProcItem objLastProcInfo = objLastProcExecSetting.getProcesLastExecResult(EnProcessType.CounterCollection);
    			// A missing record is replaced with a default item instead of stopping the job.
    			if (objLastProcInfo == null) {
    				objLastProcInfo = new LastExecuteProcItem();
    				DCALogManager.Info("Counter Data Collction Periodic Task\tFailed to get process last execution result.(Set default to EnLastProcExecRes.None)");
    			}
    			// Marks counter collection as Executing while this job runs.
    			writeLastProcessExecutionInfo(EnProcessType.CounterCollection, EnLastProcExecStatus.Executing, objLastProcInfo.getExecutionTime(), objLastProcInfo.getResult());
    			
    			// Get WebIFWrapper
				objWebIFWrapper = m_ObjCntDataCollectPerTask.getDCAChildProcessMng().getWebIFWrapper();
				// Both the CSRC notifications and the abort notifications need the wrapper, so a
				// null one ends the thread.
				if (objWebIFWrapper == null) {
					m_objErrorInfo = new ErrorInfo(17085, "Null Object Pointer (objWebIFWrapper == null)");
					DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Invalid Web IF wrapper object(objWebIFWrapper == null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					m_objCurrentCounterJob = null;
					bInternalError = true;
					return;
				}
    			
    			//save to the new TSV filename for KM MFP and KIP MFP
    			enumProductVendor eProductVendor = enumProductVendor.KM;
    			// Builds the plain data file path from the job ID and reserved date. For job ID
    			// "J1" it is "<temp>" + separator + "J1_" + yyyyMMdd_HHmm + ".txt".
    			String sFilePath = getCounterDataTempTSVFileName(m_objCurrentCounterJob.getCounterJobInfo().getJobID(), m_objCurrentCounterJob.getCounterJobInfo().getReservedDate(), TSCE_FILE_EXTENSION, eProductVendor);
    			// getCounterDataTempTSVFileName has already set m_objErrorInfo on this path, and
    			// that is what gets logged.
    			if(sFilePath == null){
    				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): getCounterDataTempTSVFileName function failed.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					m_objCurrentCounterJob = null;
					bInternalError = true;
					return;
    			}
    			// Same job ID and time with the KIP vendor, so the two files differ only by the
    			// "_KIP" suffix.
    			eProductVendor = enumProductVendor.KIP;
    			// The KIP path is built the same way; a failure is handled exactly like the plain
    			// path.
    			String sFilePathKIP = getCounterDataTempTSVFileName(m_objCurrentCounterJob.getCounterJobInfo().getJobID(), m_objCurrentCounterJob.getCounterJobInfo().getReservedDate(), TSCE_FILE_EXTENSION, eProductVendor);
    			if(sFilePathKIP == null){
    				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): getCounterDataTempTSVFileName function failed.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					m_objCurrentCounterJob = null;
					bInternalError = true;
					return;
    			}
    			
    			// Set to counter job information
    			m_objCurrentCounterJob.setTSVFilePath(sFilePath);
    			// Both paths travel with the job object, so they stay available to the workers and
    			// to the register stage once the job is enqueued there.
    			m_objCurrentCounterJob.setTSVFilePathKIP(sFilePathKIP);

    			// depends on JOB type(I/B/DCA) Start Notification to the CSRC server
    			switch (m_objCurrentCounterJob.getCounterJobInfo().getJobType()){
    			// CSRC jobs must be announced to the server before collection starts.
    			case CSRC:
    				m_objErrorInfo = null;
    				// sen counter collection start notification, if success in adding to core JOB, set the Active Status to file
    				if (counterCollectStartNotify(objWebIFWrapper)) {
    					// break leaves only the switch, and the job goes on to be marked Active.
    					DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Counter collection start notification is sended successfully to CSRC Server. JobID : " + m_objCurrentCounterJob.getCounterJobInfo().getJobID());
    					break;
    				}
    				// counterCollectStartNotify sets m_objErrorInfo on non-communication errors
    				// and exceptions. A communication error instead passes the job to
    				// doRetryOperation, which either re-queues or closes it, and then continues
    				// below.
    				if(m_objErrorInfo != null) {
    					DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Counter collection start notification failed due to internal Error.");
    					m_objCurrentCounterJob = null;
    					bInternalError = true;
    					return;
    				}
    				// write history for this failure
    				// Operation history write
    				m_objOperInfo.setEndTime(m_objCurrentCounterJob.getCounterCollectJobEndDate());
    				// The job was re-queued or closed, so this pass is recorded as a Warning, both
    				// in history and in the last execution state.
    				m_objOperInfo.setOperResult(EnResult.Warning);
    				// The outcome of this history write is not checked.
    				objOperHistSetting.writeOperationHistData(m_objOperInfo);
    				// write last execution process result into last process execution file.
					writeLastProcessExecutionInfo(EnProcessType.CounterCollection, EnLastProcExecStatus.Idle, m_objOperInfo.getStartTime(), EnLastProcExecRes.Warning);
					
    				// go to next fresh JOB
    				continue;
    			// DCA jobs start without any server notification.
    			case DCA:
    				// not Performing any action
    				break;
    			default:
    				// Any other job type ends the controller thread, not just this job.
    				m_objErrorInfo = new ErrorInfo(17533, "CounterDataCollectCtrl_run(): Invalid Job Type(JobType = EnCntrJobType.None) for JobID: " + m_objCurrentCounterJob.getCounterJobInfo().getJobID());
    				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Invalid Counter Job Type: " + m_objCurrentCounterJob.getCounterJobInfo().getJobType(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
    				m_objCurrentCounterJob = null;
    				bInternalError = true;
    				return;
    			}
    			// set active status to file
    			if (!setJobActiveStatusToFile()) {
    				// Failing to mark the job Active ends the thread; setJobActiveStatusToFile has
    				// already stored the error.
    				m_objCurrentCounterJob = null;
    				bInternalError = true;
    				return;
    			}
    			// From here on the job counts as Active in the job table.
    			DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Jaob Staus is set to Active successfully. JobID : " + m_objCurrentCounterJob.getCounterJobInfo().getJobID());
    			
    			// Output flag of createDeviceQueue; true means the job was already closed because
    			// no device can be collected.
    			objSkipJob =  new DataType<Boolean>();			
				// A false result means a database error or a failed skip handling. It is treated
				// as fatal: the history is written as Fail and the thread ends.
				if (!createDeviceQueue(objWebIFWrapper, objSkipJob)) { // device queue creation failed
					// Operation history write
					m_objOperInfo.setEndTime(m_objCurrentCounterJob.getCounterCollectJobEndDate());
					// createDeviceQueue has already closed the job (failure notification or
					// standby) in its finally block.
					m_objOperInfo.setOperResult(EnResult.Fail);
					objOperHistSetting.writeOperationHistData(m_objOperInfo);
					m_objCurrentCounterJob = null;
					bInternalError = true;
					return;
				}
				
				// No active device: createDeviceQueue has already notified the server or set the
				// job to standby, so the pass is recorded as a Warning and the next job is taken.
				if (objSkipJob.getValue() == true) {
					// Operation history write
					m_objOperInfo.setEndTime(m_objCurrentCounterJob.getCounterCollectJobEndDate());
					// The error code recorded here was set inside createDeviceQueue.
					m_objOperInfo.setOperResult(EnResult.Warning);
					objOperHistSetting.writeOperationHistData(m_objOperInfo);
					// write last execution process result into last process execution file.
					writeLastProcessExecutionInfo(EnProcessType.CounterCollection, EnLastProcExecStatus.Idle, m_objOperInfo.getStartTime(), EnLastProcExecRes.Warning);
					// Skips the worker start entirely.
					continue;
				}
				// Debug
				DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Device List for counter collection created successfully. JobID : " + m_objCurrentCounterJob.getCounterJobInfo().getJobID());
				
				// Start Counter collection Threads
				if (!startCounterDataCollectionThread()) {
					// Workers that did start before the failure are stopped by the finally block
					// after this return.
					DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): startCounterDataCollectionThread function failed.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					m_objCurrentCounterJob = null;
					bInternalError = true;
					return;
				}
				// The count logged is the actual pool size, which may be smaller than the
				// configured thread count.
				DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Counter data collection thread started successfully. JobID : " + m_objCurrentCounterJob.getCounterJobInfo().getJobID() + ", ThreadCount: " + m_arObjCntDataCollectThread.length);
				 
				// Waits for the workers. While any is running, each pass waits up to SLEEP_TIME
				// for the stop event, so a stop takes effect within one poll.
				while(true) {
					// check counter collection threads are completed
					if (!isCouterDataCollectorThreadRunning()) {
						// check for internal error in the counter collection threads
						for (int nIndex = 0; nIndex < m_arObjCntDataCollectThread.length; nIndex++) {
							// Null slots are skipped, the same way stopForcefully skips them.
							if (m_arObjCntDataCollectThread[nIndex] == null)
								continue;
							
							// get error information, if required
							if (m_arObjCntDataCollectThread[nIndex].getErrorInfo() == null) 
								continue;
								
							// keep the first error information
							if (m_objErrorInfo == null)
								m_objErrorInfo = m_arObjCntDataCollectThread[nIndex].getErrorInfo();
							
							// Logged once for every worker that reports an error, while only the
							// first error is kept in m_objErrorInfo.
							DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Counter Data Collection Thread Stop due to internal Error in Counter Data Collect controller thread. JobID: " + m_objCurrentCounterJob.getCounterJobInfo().getJobID() + ", Thread Index: " + nIndex);
							// The flag is reset at the top of the next pass, so worker errors by
							// themselves do not end the controller thread.
							bInternalError = true;
						}
						
						// counter collect operation history write
						setOpeHistoryData();
						// write last execution process result into last process execution file.
						EnLastProcExecRes enProcExecRes = EnLastProcExecRes.Success;
						// Any result other than Success (Warning or ErrorExist) becomes a Warning
						// in the last execution state.
						if (m_objOperInfo.getOperResult() != EnResult.Success) {
							enProcExecRes = EnLastProcExecRes.Warning;
						}
						// Written before the history record, so the last execution state changes
						// even if the history write below fails.
						writeLastProcessExecutionInfo(EnProcessType.CounterCollection, EnLastProcExecStatus.Idle, m_objOperInfo.getStartTime(), enProcExecRes);
						// write operation history information
						if (!objOperHistSetting.writeOperationHistData(m_objOperInfo)) {
							// write error into dca log
							m_objErrorInfo = objOperHistSetting.getErrorInfo();
							// A failed history write ends the controller thread.
							DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataRegister_run(): writeOperationHistData() function fail.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
							m_objCurrentCounterJob = null;
							bInternalError = true;
							return;
						}
						
						// check the registration Queue and if there are no devices for registering, send stop notification to the server otherwise add Counter JOB to Register job queue
						if (m_objCurrentCounterJob.getRegistDeviceInfoList() == null || m_objCurrentCounterJob.getRegistDeviceInfoList().size() == 0) {
							// Without registration data the job cannot continue to the register
							// stage, so it is closed here.
							DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): As there is no Device for counter collection job is not added to Register Queue(JobID : " + m_objCurrentCounterJob.getCounterJobInfo().getJobID() + ").");
							
							// The CSRC path also resets the job on the server. Its notification is
							// sent without retry, so this job is not re-queued.
							if (m_objCurrentCounterJob.getCounterJobInfo().getJobType() == EnCntrJobType.CSRC) {
								// The error code sent comes from the operation history, set by
								// setOpeHistoryData from the first failing device.
								if (sendFailureNotificationToServer(objWebIFWrapper, m_objOperInfo.getErrorCode(), false)) {
									DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Failure notification is sended to CSRC successfully. JobID: " + m_objCurrentCounterJob.getCounterJobInfo().getJobID());
								}
							} else {
								// DCA jobs are closed locally: periodic jobs are set to
								// Standby/AllError, quick and one-time jobs are cancelled.
								changeJobInfoInFile(EnCntrJobStatus.Standby, EnCntrJobResult.AllError);
							}
							
							m_objCurrentCounterJob = null;
							break;
						} else {
							// The retry count restarts at 0 before the job moves to the register
							// queue, so a collection retry count does not carry over to the
							// register stage.
							m_objCurrentCounterJob.setRetryCount(0);
							
							// From here the register job queue holds the job, and this controller
							// drops its reference.
							m_ObjCntDataCollectPerTask.getCounterDataRegisterJobQueue().enqueue(m_objCurrentCounterJob);
							DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Job is added to Register Queue(JobID : " + m_objCurrentCounterJob.getCounterJobInfo().getJobID() + ").");
							
							m_objCurrentCounterJob = null;
							long endCounterCollectionTime = System.currentTimeMillis();
							// Elapsed milliseconds from dequeue to hand-off.
							DCALogManager.Trace("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Counter collection total time: ." + (endCounterCollectionTime - startCounterCollectionTime));
							break;
						}
					}
					else {
						// check stop request
						if (m_eventStop.waitOne(SLEEP_TIME)) {
							// A stop while workers run aborts the current job here instead of
							// finishing it.
							DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Thread is stopping because of stop request.");
							
							// stop counter collection threads
							stopCounterDataCollectionThread(true);
							// send aborted StatusCode Notification to Server and Write Operation history, last process executiojn info.
							writeAbortJobHistory(objWebIFWrapper);
							// Delete temporary file
							if (m_objCurrentCounterJob.getTSVFilePath() != null && !m_objCurrentCounterJob.getTSVFilePath().isEmpty()) {
								// Deletes the partly written data file; a missing file counts as
								// success.
								if (!deleteCounterDataTSVFile(m_objCurrentCounterJob.getTSVFilePath())) {
									DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataRegister_run(): deleteCounterDataTSVFile() function fail.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
							}
							// Delete temporary KIP file
							if (m_objCurrentCounterJob.getTSVFilePathKIP() != null && !m_objCurrentCounterJob.getTSVFilePathKIP().isEmpty()) {
								if (!deleteCounterDataTSVFile(m_objCurrentCounterJob.getTSVFilePathKIP())) {
									DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataRegister_run(): deleteCounterDataTSVFile() function failed.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
							}
							
							// log information
							DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Thread is stopped because of stop request.");
							// Returning with bInternalError false means the finally block also
							// drains every still-queued job as aborted.
							m_objCurrentCounterJob = null;
							return;
						}
					}
				}
    		}
    	}
    	catch(ThreadDeath threadDeath) { }
    	catch (QueueException ex) { 
    		// Each catch below marks an internal failure, so finally writes Stopping/Failure
    		// instead of draining the queues.
    		m_objErrorInfo = new ErrorInfo(17321, ex);
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): QueueException occured.", 
														m_objErrorInfo.getDetailErrorCode(),
														m_objErrorInfo.getException());
    		bInternalError = true;
    	}
    	catch(IllegalArgumentException ex) {
    		m_objErrorInfo = new ErrorInfo(17158, ex);
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): IllegalArgumentException exception occured.", 
														m_objErrorInfo.getDetailErrorCode(),
														m_objErrorInfo.getException());
    		bInternalError = true;
    	}
    	catch(InterruptedException ex) {
    		m_objErrorInfo = new ErrorInfo(17159, ex);
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Interrupted exception occured.", 
														m_objErrorInfo.getDetailErrorCode(),
														m_objErrorInfo.getException());
    		bInternalError = true;
    	}
    	catch (Exception ex) {
    		m_objErrorInfo = new ErrorInfo(17160, ex);
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Exception occured.", 
														m_objErrorInfo.getDetailErrorCode(),
														m_objErrorInfo.getException());
    		bInternalError = true;
    	}
    	finally 
    	{
    		// Stop Counter Collection threads
    		if (stopCounterDataCollectionThread(true)) {
    			// Runs on every exit, ThreadDeath included, so no worker outlives the controller.
    			// It waits until every worker reports stopped.
    			DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): Counter data collection thread stopped successfully in finally.");
    		}
    		
    		// An ordinary stop: every job still queued is closed as aborted, with server
    		// notifications where needed.
    		if (bInternalError == false) {
    			// Write Operatio History
    			if (objWebIFWrapper == null) objWebIFWrapper = m_ObjCntDataCollectPerTask.getDCAChildProcessMng().getWebIFWrapper();
    			
    			// The return value only affects logging.
    			if(!writeAllAbortJobHistory( objWebIFWrapper)) {
    				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): writeAllAbortJobHistory function failed.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
    			}
    		}
    		else {
    			// write last execution process result into last process execution file.
    			Date dtDate = new Date();
    			// The history start time is used when a job record exists; otherwise the current
    			// time is written.
    			if (m_objOperInfo != null) dtDate = m_objOperInfo.getStartTime();
    			// Stopping/Failure marks that the controller ended because of an internal error.
    			writeLastProcessExecutionInfo(EnProcessType.CounterCollection, EnLastProcExecStatus.Stopping, dtDate, EnLastProcExecRes.Failure);
    		}
    		
    		// Clears the shared state so isCounterDataCollectJobRunning reports false and old
    		// results are not reused.
    		m_objCurrentCounterJob = null;
    		if (m_lstOpeDeviceInfo != null)
    			m_lstOpeDeviceInfo = null;
    		DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_run(): finally completed.");
    	}
    }
    /*
     * set all device operational Result to the given result(in case of stopping)
     * @param enAbort : operation result to set for every device
     */
    private void setAllDeviceRes(EnResult enAbort)
    {	
    	// Its error code is used only to mark devices as stopped.
    	ErrorInfo objErrorInfo = null;
    	boolean bSetOpeHistErrCode = false;
    	
    	try {
    		// One error code is shared by every aborted device.
    		objErrorInfo = new ErrorInfo(14204, "CounterDataCollectCtrl_setAllDeviceRes(): Due to stop request set Device result to Abort");
    		
    		// Devices that already have results are overwritten with the abort result and code,
    		// including ones that succeeded.
    		if (m_lstOpeDeviceInfo != null) {
    			// For example, 2 finished devices and 3 still queued give a list of 5 entries, all
    			// set to the given result.
    			for (int nIndex = 0; nIndex < m_lstOpeDeviceInfo.size(); nIndex++) {
    				if (m_lstOpeDeviceInfo.get(nIndex) != null) {
    					// The device's error code is replaced first, so the history code set just
    					// below takes the abort code.
    					m_lstOpeDeviceInfo.get(nIndex).setErrCode(objErrorInfo.getDetailErrorCode());
    					m_lstOpeDeviceInfo.get(nIndex).setOperResult(enAbort);
    					
    					// Set Operation Code for corresponding count result
    					if (!bSetOpeHistErrCode) {
        					// Only the first non-null device sets the history error code.
        					m_objOperInfo.setErrorCode(m_lstOpeDeviceInfo.get(nIndex).getErrCode());
        					bSetOpeHistErrCode = true;
        				}
    				}
    			}
    		} else {
    			// With no result list yet, only the queued devices end up in it.
    			m_lstOpeDeviceInfo = new ArrayList<DeviceInformation>();
    		}
    		
    		// Devices never taken by a worker are turned into result records so the history lists
    		// them too.
    		if (m_deviceQueue != null) {
    			// Draining the queue leaves it empty, so a second call adds no more entries.
    			while (!m_deviceQueue.isEmpty()) {
    				DeviceInformation objDevOperationInfo = new DeviceInformation();
    				// Null entries are skipped without creating a record.
    				DeviceInfo objDevInfo = m_deviceQueue.dequeue();
    				if (objDevInfo == null)
    					continue;
    				// Set device id, serial number, product and operation result
        			objDevOperationInfo.setDeviceID(objDevInfo.getDeviceID());
    				// Only device ID, serial number, product and manufacturer are copied from the
    				// device settings.
    				objDevOperationInfo.setSerialNum(objDevInfo.getSerialNumber());
    				objDevOperationInfo.setProduct(objDevInfo.getProduct());
    				
    				objDevOperationInfo.setErrCode(objErrorInfo.getDetailErrorCode());
    				objDevOperationInfo.setOperResult(enAbort);
    				objDevOperationInfo.setManufacture(objDevInfo.getManufacture());
    				
    				// add into list
    				m_lstOpeDeviceInfo.add(objDevOperationInfo);
    				// Set Operation Code for corresponding count result
        			if (!bSetOpeHistErrCode) {
    					// Sets the history code only if no earlier device did.
    					m_objOperInfo.setErrorCode(objErrorInfo.getDetailErrorCode());
    					bSetOpeHistErrCode = true;
    				}
    			}
    		}
	    	
	    	// The full list, old and new entries, becomes the device list of the history record.
	    	DeviceList objDevList = new DeviceList();
	    	objDevList.setDeviceInformation(m_lstOpeDeviceInfo);
	    	// The history record must be non-null here; otherwise the general catch logs the
	    	// failure.
	    	m_objOperInfo.setDeviceList(objDevList);
    	} catch (QueueException ex) { m_objErrorInfo = new ErrorInfo(17324, ex);
  			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_setAllDeviceRes(): QueueException occured.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
    	}		
    	catch (UnsupportedOperationException ex) { 
				m_objErrorInfo = new ErrorInfo(17298, ex);
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_setAllDeviceRes(): UnsupportedOperationException occured.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
			catch (ClassCastException ex) { 
				m_objErrorInfo = new ErrorInfo(17299, ex);
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_setAllDeviceRes(): ClassCastException occured.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
			catch (NullPointerException ex) { 
				m_objErrorInfo = new ErrorInfo(17300, ex);
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_setAllDeviceRes(): NullPointerException occured.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
			catch (IllegalArgumentException ex) { 
				m_objErrorInfo = new ErrorInfo(17301, ex);
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_setAllDeviceRes(): IllegalArgumentException occured.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
			catch (IndexOutOfBoundsException ex) { 
				m_objErrorInfo = new ErrorInfo(17302, ex);
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_setAllDeviceRes(): IndexOutOfBoundsException occured.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
    	catch (Exception ex) { m_objErrorInfo = new ErrorInfo(17162, ex);
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_setAllDeviceRes(): Exception occured.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
    	} 
    }
    /**
     * set active status of the current job in the job settings
     */
    private boolean setJobActiveStatusToFile()
    {
    	// Marks the current job Active by its ID in the job table.
    	SQLite_CommonManager objCounterJobSetting = null;

		try {
			
			// A new manager per call; this method keeps no database state.
			objCounterJobSetting = new SQLite_CommonManager();
			
			// change status for JobID
			if (objCounterJobSetting.setActiveStatus(m_objCurrentCounterJob.getCounterJobInfo().getJobID(), EnCntrJobStatus.Active)) {
				// Success leaves m_objErrorInfo and the history record unchanged.
				return true;
			}
			// error occured result fail
			m_objErrorInfo = objCounterJobSetting.getErrorInfo();
			// The manager's error becomes the controller's last error.
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_setJobActiveStatusToFile(): setActiveStatus function failed.", 
							m_objErrorInfo.getDetailErrorCode(),
							m_objErrorInfo.getException());
			
			// The history record also carries the code, so a later history write includes it.
			m_objOperInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
			return false;
		}
		catch (Exception ex) 
		{ 
			m_objErrorInfo = new ErrorInfo(17091, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_setJobActiveStatusToFile(): Exception occured.", 
									m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
			return false;
		}
    }
    /**
     * Set the operation history result, error code and device list from the device operation results
     */
    private void setOpeHistoryData()
    {
    	// 	m_objOperInfo variable must have been set. The following code caters the logic to set Operation History Result
    	DeviceInformation objDevInfo = null;
    	// Counts devices that are null or did not report Success.
    	int nFailCnt = 0;
    	DeviceList objDevList = null;
    	
    	try {
    		// The history record must already exist, from initOpeHistory.
    		if (m_objOperInfo == null) {
    			m_objErrorInfo = new ErrorInfo(17561, "Object Regerence is not set(m_objOperInfo == null)");
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_setJobActiveStatusToFile(): Invalid Input parameter (m_objOperInfo == null).", 
										m_objErrorInfo.getDetailErrorCode(),
										m_objErrorInfo.getException());
				return;
    		}
    		
    		// The end time comes from the job object.
    		m_objOperInfo.setEndTime(m_objCurrentCounterJob.getCounterCollectJobEndDate());
    		
    		// Without registration data the history is marked Warning without looking at the
    		// device results.
    		if(m_objCurrentCounterJob.getRegistDeviceInfoList() == null) {
				m_objErrorInfo = new ErrorInfo(17163, "Object Regerence is not set(m_objCntRegistDevInfo == null)");
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_setJobActiveStatusToFile(): Invalid member variable (m_objCntRegistDevInfo == null).", 
										m_objErrorInfo.getDetailErrorCode(),
										m_objErrorInfo.getException());
				
				// mark the Operation History as Warning
	    		m_objOperInfo.setOperResult(EnResult.Warning);
	    		// The detail code is copied so the history shows why the result is a Warning.
	    		m_objOperInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
				return;
    		}
    		
    		// run replaces the list at the start of each job, so this is reached only if it was
    		// cleared since then.
    		if (m_lstOpeDeviceInfo == null) {
    			m_objErrorInfo = new ErrorInfo(17164, "Object Regerence is not set(m_lstOpeDeviceInfo == null)");
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_setJobActiveStatusToFile(): Invalid member variale (m_lstOpeDeviceInfo == null).", 
										m_objErrorInfo.getDetailErrorCode(),
										m_objErrorInfo.getException());
				
				// mark the Operation History as Warning
	    		m_objOperInfo.setOperResult(EnResult.Warning);
	    		m_objOperInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
				return;
    		}
    		
    		// The device list is attached before the count, so it is in the record whatever result
    		// follows.
    		objDevList = new DeviceList();
    		objDevList.setDeviceInformation(m_lstOpeDeviceInfo);
    		
    		// The history record refers to the live list.
    		m_objOperInfo.setDeviceList(objDevList);
    		
    		// Makes sure the history error code comes from the first failing device in list order.
    		boolean bSetError = false;
    		// For example, 4 entries with one Fail give nFailCnt 1; null entries count as failures
    		// too.
    		for(int nIndex = 0; nIndex < m_lstOpeDeviceInfo.size(); nIndex++) {
    			objDevInfo = m_lstOpeDeviceInfo.get(nIndex);
    			// A null entry counts as a failure but cannot supply an error code.
    			if (objDevInfo == null) {
    				nFailCnt++;
    				continue;
    			}
    			
    			// Any result other than Success, Warning and Abort included, counts as a failure.
    			if (objDevInfo.getOperResult() != EnResult.Success) {
    				nFailCnt++;
    				
    				// set Operation History error code for device process error
    				if (!bSetError) {
    					// Later failing devices do not change the code.
    					m_objOperInfo.setErrorCode(objDevInfo.getErrCode());
    					bSetError = true;
    				}
    				continue;
    			}
    		}
    		
    		// Set result in Operation history
    		if (nFailCnt == 0) {
    			// Also reached with an empty list, because 0 failures out of 0 counts as Success.
    			m_objOperInfo.setOperResult(EnResult.Success);
    			return;
    		}
    		
    		// All failed, e.g. 4 of 4, gives Warning.
    		if (nFailCnt == m_lstOpeDeviceInfo.size()) {
    			// An all-failed job becomes a Warning in history, not a failure.
    			m_objOperInfo.setOperResult(EnResult.Warning);
    			return;
    		}
    		
    		// Some failed, e.g. 1 of 4, gives ErrorExist.
    		m_objOperInfo.setOperResult(EnResult.ErrorExist);
    		return;
    	} catch (IndexOutOfBoundsException ex) {
    		m_objErrorInfo = new ErrorInfo(17303, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_setAllDeviceRes(): IndexOutOfBoundsException occured.",
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
    	} catch (Exception ex) {
    		m_objErrorInfo = new ErrorInfo(17165, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_setJobActiveStatusToFile(): Exception occured.", 
									m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
    	}
    	
    	// Reached only through the catches, which have just set m_objErrorInfo.
    	m_objOperInfo.setOperResult(EnResult.Warning);
		m_objOperInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
    }
    /**
     * Create device queue for device list selected for current Counter Job
     */
    private boolean createDeviceQueue(WebIFWrapper objWebIFWrapper, DataType<Boolean> objSkipJob)
   	{
   		// Fills m_deviceQueue for the current job and reports through objSkipJob whether the job
   		// was skipped for lack of an active device.
   		SQLite_ManagedDeviceSettingManager objMngDevLstSetting = null;
   		List<DeviceInfo> lstDevInfo = null;
   		DeviceInfo objDevInfo = null;
   		DataType<Boolean> bAddedToRetryQueue = null;
   		DataType<DeviceInfo> objDeviceInfo = null;
   		// Set for database or queue errors. The finally block then closes the job: failure
   		// notification without retry, or standby.
   		boolean bInternalErr = false;
   		
   		ErrorInfo objErrInfo = null;
   		
   		// The caller must pass a non-null objSkipJob.
   		try {
   			// A new queue, so no devices from an earlier job remain.
   			m_deviceQueue = new Queue<DeviceInfo>();
   			bAddedToRetryQueue = new DataType<Boolean>();
   			bAddedToRetryQueue.setValue(false);
   			// Skip defaults to false so every early return reports "not skipped".
   			objSkipJob.setValue(false);
   			
			
			// get device list from the managed device settings
   			objMngDevLstSetting = new SQLite_ManagedDeviceSettingManager();
			// A job for all devices takes every Active managed device; any other device type
			// targets the single device given by the job's device ID.
			if (m_objCurrentCounterJob.getCounterJobInfo().getDeviceType() == EnCntrJobDevType.AllDev) {
				// In case of DeviceType = All devices
    			lstDevInfo = objMngDevLstSetting.getDeviceList(EnDevStatus.Active);
    			// Null means the query failed; an empty list means there is no active device.
    			if (lstDevInfo == null) {
	    			// get error information
	    			bInternalErr = true;
	    			// The manager's error becomes the controller's last error and is also copied
	    			// into the history.
	    			m_objErrorInfo = objMngDevLstSetting.getErrorInfo(); 
	    			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_createDeviceQueue(): getDeviceList function failed.", 
							m_objErrorInfo.getDetailErrorCode(),
							m_objErrorInfo.getException());
	    			
	    			// log only
	    			m_objOperInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
	    			
	    			return false;
    			}
    			
	    		// The devices are queued in the order the database returns them.
	    		if (lstDevInfo.size() > 0) {
	    			// there is an active status device
	    			// make device list from the device list in the managed device setting
	    			DCALogManager.Trace("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_createDeviceQueue(): >>>>>> Active Device List(Count : "+ lstDevInfo.size() + ")");
	    			// Null entries are skipped.
	    			for (int nDevCnt = 0; nDevCnt < lstDevInfo.size(); nDevCnt++) {
	    				objDevInfo = lstDevInfo.get(nDevCnt);
	    				if (objDevInfo == null)
	    					continue;
	    				// The workers later share this queue.
	    				m_deviceQueue.enqueue(objDevInfo);
	    				DCALogManager.Trace("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_createDeviceQueue(): Active DeviceID: " + objDevInfo.getDeviceID() 
	    																		+ ", MACAddress: " + objDevInfo.getMacAddress()
	    																		+ ", DeviceAddress: " + objDevInfo.getDeviceAddress());
	    			}
					
	    			DCALogManager.Trace("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_createDeviceQueue(): >>>>>> Active Device List(End)");
	    		} else {
	    			// skip counter collection
	    			objSkipJob.setValue(true);
	    			
	    			// no active device found
	    			objErrInfo = new ErrorInfo(14205, "CounterDataCollectCtrl_createDeviceQueue(): No active device found.");
	    			// This is a skip, not an error: it is logged as a warning and bInternalErr
	    			// stays false.
	    			DCALogManager.Warn("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_createDeviceQueue(): No Active device found.", 
												objErrInfo.getDetailErrorCode(),
												objErrInfo.getException());
	    			m_objOperInfo.setErrorCode(objErrInfo.getDetailErrorCode());
	    		}
			} else {
				//In case of DeviceType = Target
				objDeviceInfo = new DataType<DeviceInfo>();
    			// False means the lookup itself failed, as opposed to the device being absent or
    			// inactive.
    			if (!objMngDevLstSetting.getDevice(m_objCurrentCounterJob.getCounterJobInfo().getDeviceID(), objDeviceInfo)) {
    				// local error occured
    				// log
    				bInternalErr = true;
    				m_objErrorInfo = objMngDevLstSetting.getErrorInfo();
    				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_createDeviceQueue(): getDevice() function failed.", 
							m_objErrorInfo.getDetailErrorCode(),
							m_objErrorInfo.getException());
    				// log only 
    				m_objOperInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());

    		 		return false;
    			}

    			// A device that is missing or not Active skips the job, the same way as an empty
    			// all-devices list.
    			if (objDeviceInfo.getValue() != null && objDeviceInfo.getValue().getStatus() == EnDevStatus.Active) {
    				// if device is active, then add to device queue
    				m_deviceQueue.enqueue(objDeviceInfo.getValue());
    				// Only one device is queued in this case.
    				DCALogManager.Trace("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_createDeviceQueue(): Active DeviceID: " + objDeviceInfo.getValue().getDeviceID() 
																			+ ", MACAddress: " + objDeviceInfo.getValue().getMacAddress()
																			+ ", DeviceAddress: " + objDeviceInfo.getValue().getDeviceAddress());
    			} else {
    				// no active device, so skip the current counter collection job
    				objSkipJob.setValue(true);
    				
    				// no active device found
	    			objErrInfo = new ErrorInfo(14206, "CounterDataCollectCtrl_createDeviceQueue(): No active device found.");
	    			// The job's device ID is appended after the closing parenthesis of the message
	    			// text.
	    			DCALogManager.Warn("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_createDeviceQueue(): Given Device is not Active.(DeviceID: )" + m_objCurrentCounterJob.getCounterJobInfo().getDeviceID(), 
												objErrInfo.getDetailErrorCode(),
												objErrInfo.getException());
	    			
	    			// log only
	    			m_objOperInfo.setErrorCode(objErrInfo.getDetailErrorCode());
    			}
			}
			
			// set Skip flag
			if (objSkipJob.getValue()) {
				// skip the current job, send notification to CSRC or set job status to standby with all error result
				if (m_objCurrentCounterJob.getCounterJobInfo().getJobType() == EnCntrJobType.CSRC) {
					// Skipped CSRC jobs are reported with retry allowed, so a communication
					// failure can re-queue the job through doRetryOperation.
					if (sendFailureNotificationToServer(objWebIFWrapper, m_objOperInfo.getErrorCode(), true)) {
						DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_createDeviceQueue(): Failure notification is sended to CSRC successfully. JobID: " + m_objCurrentCounterJob.getCounterJobInfo().getJobID());
					}
					else {
						// A failed notification makes the caller treat the whole job as failed
						// (history Fail, thread ends).
						return false;
					}
				} else {
					// DCA jobs return the result of the standby change directly.
					if (changeJobInfoInFile(EnCntrJobStatus.Standby, EnCntrJobResult.AllError)) return true;
					else return false;
				}
			}
			
			// successfully created the device queue
			return true;
   		} catch (QueueException ex) { 
   			// Setting bInternalErr makes the finally block close the job before the false result
   			// reaches run.
   			bInternalErr = true;
   			m_objErrorInfo = new ErrorInfo(17322, ex);
   			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_createDeviceQueue(): QueueException occured.",
									m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
   			return false;
   		}
		catch (IndexOutOfBoundsException ex) { 
			// This catch has no return of its own; after the finally block the method returns
			// false at the end.
			bInternalErr = true;
			m_objErrorInfo = new ErrorInfo(17320, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_createDeviceQueue(): IndexOutOfBoundsException occured.",
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
		} 
		catch (Exception ex) { 
			// Any other exception also closes the job through the finally block.
			bInternalErr = true;
			m_objErrorInfo = new ErrorInfo(17094, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_createDeviceQueue(): Exception occured.",
									m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
			return false;
		} 
		finally {
			// Runs on every exit, including the successful returns above, but acts only when
			// bInternalErr was set.
			if (bInternalErr) {
				// CSRC jobs are reported to the server, others are set to standby locally.
				if (m_objCurrentCounterJob.getCounterJobInfo().getJobType() == EnCntrJobType.CSRC) {
					// The notification is sent without retry, so a communication error does not
					// re-queue the job. Its result is not checked.
					sendFailureNotificationToServer(objWebIFWrapper, m_objErrorInfo.getDetailErrorCode(), false);
					DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_createDeviceQueue(): Failure notification is sended to CSRC successfully. JobID: " + m_objCurrentCounterJob.getCounterJobInfo().getDeviceID());
				}
				else {
					// Periodic jobs become Standby/AllError, quick and one-time jobs are
					// cancelled.
					changeJobInfoInFile(EnCntrJobStatus.Standby, EnCntrJobResult.AllError);
				}
			}
		}
		// Reached only from the IndexOutOfBoundsException path.
		return false;
    }
    /**
     * Send failure notification to CSRC Server via WebIF
     * @param nErrorCode : Error Code
     * @param bRetry : flag for retry operation
     */
    private boolean sendFailureNotificationToServer(WebIFWrapper objWebIFWrapper, int nErrorCode, boolean bRetry)
    {    	
    	// Tells the server the current job ended in failure and resets it to Standby, then deletes
    	// it on the server for quick and one-time jobs and closes it locally. With bRetry, a
    	// communication failure re-queues the job instead.
    	ScheduleHelper objScheduleHelp = null;
    	List<ServiceStub.CDCACoreJob> lstCoreJob = null;
    	List<String> lstJobID = null;
    	DataType<Boolean> bAddedToRetryQueue = null;
    	boolean bJobChangedInFile = false;
    	// Becomes false only for server errors other than the two communication types; the final
    	// local job change can also force false.
    	boolean bRes = true;
			
    	try {

    		// Set by doRetryOperation when the job is re-queued; that suppresses the server-side
    		// delete below.
    		bAddedToRetryQueue = new DataType<Boolean>();
			bAddedToRetryQueue.setValue(false); // default false
    		// Provides the category code, the minimum date and the UTC conversions used below.
    		objScheduleHelp = new ScheduleHelper();
    		
    		// prepare parameters
    		lstCoreJob = new ArrayList<ServiceStub.CDCACoreJob>();
        	ServiceStub.CDCACoreJob objCoreJOb = new ServiceStub.CDCACoreJob();
        	// An all-devices job is sent with target type DCA, any other job with target type
        	// Device.
        	if (m_objCurrentCounterJob.getCounterJobInfo().getDeviceType() == EnCntrJobDevType.AllDev) {
        		objCoreJOb.setDeviceID(m_objCurrentCounterJob.getCounterJobInfo().getDeviceID());
        		objCoreJOb.setTargetType(ServiceStub.EDCADeviceJobTargetType.DCA);
        	} else {
        		objCoreJOb.setDeviceID(m_objCurrentCounterJob.getCounterJobInfo().getDeviceID());
        		objCoreJOb.setTargetType(ServiceStub.EDCADeviceJobTargetType.Device);
        	}
        	// Center and DCA IDs come from the periodic task.
        	objCoreJOb.setCenterID(m_ObjCntDataCollectPerTask.getCenterID());
        	objCoreJOb.setDCAID(m_ObjCntDataCollectPerTask.getDCAID());
        	// The job is reported back in Standby status with an AllError result.
        	objCoreJOb.setStatusCode((EnCntrJobStatus.Standby).getIndex());
        	objCoreJOb.setActionCode(0);
        	objCoreJOb.setJobID(m_objCurrentCounterJob.getCounterJobInfo().getJobID());
        	
        	// -1 is the failure value of getCSRCCategoryCode.
        	int nCategoryID = objScheduleHelp.getCSRCCategoryCode(m_objCurrentCounterJob.getCounterJobInfo().getPeriodicType(), m_objCurrentCounterJob.getCounterJobInfo().getJobSchedule());
    		// Without a category no message is sent, and the job stays as it is locally.
    		if (nCategoryID == -1) {
    			// log error
    			m_objErrorInfo = objScheduleHelp.getErrorInfo();
    			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendFailureNotificationToServer(): getCSRCCategoryCode function failed.", 
											m_objErrorInfo.getDetailErrorCode(),
											m_objErrorInfo.getException());
    			// result fail
    			return false;
    		}
    		// The category code goes into the message only after it was found valid.
    		objCoreJOb.setCategoryCode(nCategoryID);
        	// The nErrorCode argument is not used here; the message carries this fixed code.
        	objCoreJOb.setErrorCode(1);
        	// The job result is reported as AllError.
        	objCoreJOb.setDCAJobResult((EnCntrJobResult.AllError).getIndex());
        	
        	Date dtNextExeCutionDate = null;
    		Calendar calNextTime = null;
    		
    		// get reserved date in UTC format
    		if (m_objCurrentCounterJob.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.OneTime  || m_objCurrentCounterJob.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.Quick) {
    			// Quick and one-time jobs have no next run, so they are reported with the helper's
    			// minimum date.
    			calNextTime = Calendar.getInstance();
    			// The calendar is cleared before setTime.
    			dtNextExeCutionDate = objScheduleHelp.getMinimumDateVal();
    			calNextTime.clear();
    			calNextTime.setTime(dtNextExeCutionDate);
    		} else {
    			// retrieve the Newly Calculated Reserved Date
        		dtNextExeCutionDate = objScheduleHelp.getNextExecutionTime(m_objCurrentCounterJob.getCounterJobInfo().getJobSchedule(), m_objCurrentCounterJob.getCounterJobInfo().getDate(), m_objCurrentCounterJob.getCounterJobInfo().getWeek(), m_objCurrentCounterJob.getCounterJobInfo().getTime(), true, true, m_objCurrentCounterJob.getCounterJobInfo().getReservedDate());
        		// convert to UTC format
        		calNextTime = objScheduleHelp.getUTCTimeCal(dtNextExeCutionDate);
        		// Periodic jobs are reported with their next execution time in UTC; a failed
        		// conversion stops the notification.
        		if (calNextTime == null) {
        			m_objErrorInfo = objScheduleHelp.getErrorInfo();
        			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendFailureNotificationToServer(): Invalid Next Execution time calendar object(calNextTime == null).",
        					m_objErrorInfo.getDetailErrorCode(),
        					m_objErrorInfo.getException());
    				return false;
        		}
    		}
    		// Reserved date and start date share the same calendar object.
    		objCoreJOb.setReservedDate(calNextTime);
    		objCoreJOb.setStartDate(calNextTime);
        	
        	// get jobdonedate in UTC
    		Calendar calDonedate = objScheduleHelp.getUTCTimeCal(m_objCurrentCounterJob.getCounterCollectJobEndDate());
    		// The done date is the job end date converted to UTC; a failed conversion stops the
    		// notification.
    		if(calDonedate == null) {
    			m_objErrorInfo = objScheduleHelp.getErrorInfo();
    			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendFailureNotificationToServer(): Invalid Counter Collection end time calendar object(calEnd == null).",
    					m_objErrorInfo.getDetailErrorCode(),
    					m_objErrorInfo.getException());
				return false;
    		}
    		 // All three dates are now set.
    		 objCoreJOb.setDoneDate(calDonedate);
    		
        	// The list carries exactly one job.
        	lstCoreJob.add(objCoreJOb);
    		// A nested try lets the server failure be sorted by error type instead of reaching the
    		// outer catches.
    		try {
    			// call the WEBIFWrapper
    			objWebIFWrapper.setDCACoreJob(lstCoreJob);
    			DCALogManager.Debug("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendFailureNotificationToServer(): setDCACoreJob function success.");
    		}
    		catch (WebIFException ex ) { // error occured set result fail
    			
    			// Communication and mail-send failures are treated as temporary: logged as
    			// warnings, the result stays true and the job may be retried.
    			if (ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr) {
    				DCALogManager.Warn("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendFailureNotificationToServer(): CSRCException occured in setDCACoreJob function. EnErrorType: " + ex.getErrorInfo().getErrorType(), 
															ex.getErrorInfo().getDetailErrorCode(),
															ex.getErrorInfo().getException());
    				
    				// Only callers passing bRetry re-queue. Otherwise the job is closed locally at
    				// the end.
    				if (bRetry) {
	    				// add to retry queue for next retry count
	    				doRetryOperation(bAddedToRetryQueue);
	    				// Marked as handled even if the retry limit was reached, because
	    				// doRetryOperation then closes the job itself.
	    				bJobChangedInFile = true;
    				}
    			}
    			else {
    				// Any other server error makes the result false, but the job is still closed
    				// locally below.
    				bRes = false;
    				
    				//save error information
    				m_objErrorInfo = ex.getErrorInfo();
    				
    				// other than EnErrorType.CSRCCommFailErr/DCAAdapterMailSendErr, log to DCALog
    				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendFailureNotificationToServer(): CSRCException occured in setDCACoreJob function(Error other than EnErrorType.CSRCCommFailErr).", 
															m_objErrorInfo.getDetailErrorCode(),
															m_objErrorInfo.getException());
    			}
    		}
    		
    		
    		// If not retried and the periodic type is quick/one time job, delete job
    		if (bAddedToRetryQueue.getValue() == false) {
    			// Quick and one-time jobs that were not re-queued are also deleted on the server.
    			if (m_objCurrentCounterJob.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.Quick || m_objCurrentCounterJob.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.OneTime) {
    				// The delete call takes a list of job IDs; only the current one is sent.
    				lstJobID = new ArrayList<String>();
    				// delete JOB
    				lstJobID.add(m_objCurrentCounterJob.getCounterJobInfo().getJobID());
    	    		// Delete errors are sorted the same way as setDCACoreJob errors.
    	    		try {
    	    			// call the WEBIFWrapper Notification function
    	    			objWebIFWrapper.deleteDCACoreJob(lstJobID);
    	    		}
    				catch (WebIFException ex ) { // error occured set result fail
    					
    					// A communication failure during delete may also re-queue the job when
    					// bRetry is true.
    					if (ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr) {
    						DCALogManager.Warn("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendFailureNotificationToServer(): CSRCException occured in deleteDCACoreJob() function. EnErrorType: " + ex.getErrorInfo().getErrorType(), 
																ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
    						
    						// A re-queue at this point is the first one; the flag was still false
    						// when this branch was entered.
    						if (bRetry) {
	    						// add to retry queue for next retry count
	    						doRetryOperation(bAddedToRetryQueue);
	    						// Stops the local standby change below from running twice.
	    						bJobChangedInFile = true;
    						}
    					}
    					else {
    						// Other delete errors fail the call, but local closing still happens.
    						bRes = false;
    						
    						m_objErrorInfo = ex.getErrorInfo();
    						// other than EnErrorType.CSRCCommFailErr/DCAAdapterMailSendErr, log to DCALog
    						DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendFailureNotificationToServer(): CSRCException occured in deleteDCACoreJob() function. (Error other than EnErrorType.CSRCCommFailErr/DCAAdapterMailSendErr)", 
																m_objErrorInfo.getDetailErrorCode(),
																m_objErrorInfo.getException());
    					}
    				}
    			}
    		}
    		
    		// job status is standby
    		if (!bJobChangedInFile) {
    			// Unless doRetryOperation already handled it, the job is closed locally; a failure
    			// there overrides bRes with false.
    			if (!changeJobInfoInFile(EnCntrJobStatus.Standby, EnCntrJobResult.AllError)) {
    				return false;
    			}
    		}
    		
    		// True when the server accepted the calls or the failure was only temporary.
    		return bRes;
    	}
    	catch (UnsupportedOperationException ex) { 
    		m_objErrorInfo = new ErrorInfo(17304, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendFailureNotificationToServer(): UnsupportedOperationException occured.",
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
		}
		catch (ClassCastException ex) { 
			m_objErrorInfo = new ErrorInfo(17305, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendFailureNotificationToServer(): ClassCastException occured.",
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
		}
		catch (NullPointerException ex) { 
			m_objErrorInfo = new ErrorInfo(17306, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendFailureNotificationToServer(): NullPointerException occured.",
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
		}
		catch (IllegalArgumentException ex) { 
			m_objErrorInfo = new ErrorInfo(17307, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendFailureNotificationToServer(): IllegalArgumentException occured.",
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
		}
		catch (Exception ex) { 
			m_objErrorInfo = new ErrorInfo(17166, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendFailureNotificationToServer(): Exception occured.",
									m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
		} 
		
		// Reached only from the catch blocks.
		return false;
    }
    /**
     * Invoke the counter collect start notification via WebIf
     */
    private boolean counterCollectStartNotify(WebIFWrapper objWebIFWrapper)
    {
    	List<ServiceStub.CDCACoreJob> lstCoreJob = null;
    	ServiceStub.CDCACoreJob objCoreJOb = null;
    	DataType<Boolean> bAddedToRetryQueue = null;
    	ScheduleHelper objScheduleHelp = null;
    	
    	// Announces the job to the server as Active before collection. It returns true only on
    	// success; on failure the caller tells a retried or closed job from an internal error by
    	// whether m_objErrorInfo was set.
    	try {
    		lstCoreJob = new ArrayList<ServiceStub.CDCACoreJob>();
        	objCoreJOb = new ServiceStub.CDCACoreJob();
        	objScheduleHelp = new ScheduleHelper();

    		// prepare parameters
    		lstCoreJob = new ArrayList<ServiceStub.CDCACoreJob>();
    		objCoreJOb = new ServiceStub.CDCACoreJob();
        	// Same device ID and target type rule as the failure notification.
        	if (m_objCurrentCounterJob.getCounterJobInfo().getDeviceType() == EnCntrJobDevType.AllDev) {
        		objCoreJOb.setDeviceID(m_objCurrentCounterJob.getCounterJobInfo().getDeviceID());
        		objCoreJOb.setTargetType(ServiceStub.EDCADeviceJobTargetType.DCA);
        	} else {
        		objCoreJOb.setDeviceID(m_objCurrentCounterJob.getCounterJobInfo().getDeviceID());
        		objCoreJOb.setTargetType(ServiceStub.EDCADeviceJobTargetType.Device);
        	}
        	
        	objCoreJOb.setCenterID(m_ObjCntDataCollectPerTask.getCenterID());
        	objCoreJOb.setDCAID(m_ObjCntDataCollectPerTask.getDCAID());
        	// Active status, unlike the Standby used in the failure message.
        	objCoreJOb.setStatusCode((EnCntrJobStatus.Active).getIndex());
        	objCoreJOb.setActionCode(0);
        	objCoreJOb.setJobID(m_objCurrentCounterJob.getCounterJobInfo().getJobID());
        	// -1 is the mode code used for a start notification.
        	objCoreJOb.setModeCode(-1); //Notify Start => Initial Value
        	
        	// A category failure here leaves m_objErrorInfo set, so run treats it as internal and
        	// ends the thread.
        	int nCategoryID = objScheduleHelp.getCSRCCategoryCode(m_objCurrentCounterJob.getCounterJobInfo().getPeriodicType(), m_objCurrentCounterJob.getCounterJobInfo().getJobSchedule());
    		// -1 is the failure value of getCSRCCategoryCode.
    		if (nCategoryID == -1) {
    			// log error
    			m_objErrorInfo = objScheduleHelp.getErrorInfo();
    			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_counterCollectStartNotify(): getCSRCCategoryCode function failed.", 
											m_objErrorInfo.getDetailErrorCode(),
											m_objErrorInfo.getException());
    			
    			// result fail
    			return false;
    		}
    		// The category code is set only after the check.
    		objCoreJOb.setCategoryCode(nCategoryID);
        	// Start notifications carry -1 as error code and 0 as job result.
        	objCoreJOb.setErrorCode(-1);
        	// No outcome is known at start, so the job result is 0.
        	objCoreJOb.setDCAJobResult(0);
        	
        	// Initial date values
        	Calendar dInitDate = Calendar.getInstance();
        	// The calendar is cleared before setTime.
        	dInitDate.clear();
    		// Reserved, start and done dates all get the helper's minimum date at start.
    		dInitDate.setTime(objScheduleHelp.getMinimumDateVal());
        	// All three dates refer to the same calendar object.
        	objCoreJOb.setReservedDate(dInitDate);
        	objCoreJOb.setStartDate(dInitDate);
        	objCoreJOb.setDoneDate(dInitDate);
        	
        	// add core JOB
    		lstCoreJob.add(objCoreJOb);
    		
    		// A nested try lets server errors be sorted by type.
    		try {
    			// call the WEBIFWrapper
    			objWebIFWrapper.setDCACoreJob(lstCoreJob);
    			// Only this path reports success.
    			return true;
    		}
    		catch (WebIFException ex ) { 
    			// error occured set result fail
    			m_objOperInfo.setErrorCode(ex.getErrorInfo().getDetailErrorCode());
    			
    			// A communication failure re-queues the job through doRetryOperation, which closes
    			// it instead once the limit is reached. m_objErrorInfo is left alone unless that
    			// step fails.
    			if (ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr) {
    				
    				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_CounterCollectStartNotify(): CSRCException Occured in setDCACoreJob() function. EnErrorType: " + ex.getErrorInfo().getErrorType(), 
														ex.getErrorInfo().getDetailErrorCode(),
														ex.getErrorInfo().getException());
    				
    				// add to the retry queue
    				bAddedToRetryQueue = new DataType<Boolean>();
    				// The retry outcome is read by neither this method nor run.
    				bAddedToRetryQueue.setValue(false);
    				// Its return value is not checked here.
    				doRetryOperation(bAddedToRetryQueue);
    			}
    			else {
    				// Other server errors are stored, so run ends the thread after this job is
    				// closed.
    				m_objErrorInfo = ex.getErrorInfo();
    				// other than EnErrorType.CSRCCommFailErr/DCAAdapterMailSendErr, log to DCALog
    				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_CounterCollectStartNotify(): CSRCException Occured in setDCACoreJob() function.", 
														m_objErrorInfo.getDetailErrorCode(),
														m_objErrorInfo.getException());

    				//	if fail, failed/failure/jobResult(2:all error) change in job information file
    				changeJobInfoInFile(EnCntrJobStatus.Standby, EnCntrJobResult.AllError);
    			}
    			// False on both failure paths; the caller checks m_objErrorInfo to tell them
    			// apart.
    			return false;
    		}
    	} catch (UnsupportedOperationException ex) { 
			m_objErrorInfo = new ErrorInfo(17316, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_CounterCollectStartNotify(): UnsupportedOperationException occured.",
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
		}
		catch (ClassCastException ex) { 
			m_objErrorInfo = new ErrorInfo(17317, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_CounterCollectStartNotify(): ClassCastException occured.",
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
		}
		catch (NullPointerException ex) { 
			m_objErrorInfo = new ErrorInfo(17318, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_CounterCollectStartNotify(): NullPointerException occured.",
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
		}
		catch (IllegalArgumentException ex) { 
			m_objErrorInfo = new ErrorInfo(17319, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_CounterCollectStartNotify(): IllegalArgumentException occured.",
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
		}
    	catch (Exception ex) { 
    		m_objErrorInfo = new ErrorInfo(17090, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_CounterCollectStartNotify(): Exception occured.", 
									m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
    	} 
    	// Reached only from the catch blocks, all of which set m_objErrorInfo.
    	return false;
    }
    /**
     * Function to start the counter data collection process
     * Here the statistical data collection thread is also started
     */
    private boolean startCounterDataCollectionThread()
	{
    	// Starts one CounterDataCollect worker for each slot of the new pool. It assumes
    	// m_deviceQueue has already been filled by createDeviceQueue.
    	try {
    		// load app setting
			if (!LoadAppSetting()) return false;
			// Settings are reloaded for every job, so thread count changes apply from the next
			// job.
			DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_startCounterDataCollectionThread(): App setting loaded successfully.");
			// start counter collection threads as per required thread count
			int nCntDataThrCnt = m_nCounterCollectThreadCount;
			// The pool size is the smaller of the configured count and the queued devices. For
			// example, 5 threads and 3 devices give 3 workers, and 0 queued devices give an empty
			// pool.
			if (m_deviceQueue.size() < m_nCounterCollectThreadCount) {
				// if device count < counter collection thread count, assign as counter collection thread count = device count
				nCntDataThrCnt = m_deviceQueue.size();
			}
			// Replaces the previous job's array; its workers are expected to have stopped already.
			m_arObjCntDataCollectThread = new CounterDataCollect[nCntDataThrCnt];
			// An empty pool starts no workers, so the wait loop in run sees no running worker and
			// finishes at once.
			for (int nIndex = 0; nIndex < m_arObjCntDataCollectThread.length; nIndex++) {
				// Every worker receives this controller and the same header data.
				m_arObjCntDataCollectThread[nIndex] = new CounterDataCollect(this, m_objDevCntDataHelper, m_lstFileHeaderItem, m_sDataFileHeader, m_lstFileHeaderItemKIP, m_sDataFileHeaderKIP);
				// Workers already started stay running after a failure; run's finally block stops
				// them.
				if (!m_arObjCntDataCollectThread[nIndex].startCounterCollection()) {
					// The failing worker's error becomes the controller's last error.
					m_objErrorInfo = m_arObjCntDataCollectThread[nIndex].getErrorInfo();
					return false;
				}
			}
			// True only after every worker has started.
			return true;
    	} catch (QueueException qEx) 
   		{
    		m_objErrorInfo = new ErrorInfo(17563, qEx);
    	} catch (Exception exp)
    	{
    		m_objErrorInfo = new ErrorInfo(17097, exp);
    	}
    	// Reached only from the catch blocks.
    	return false;
	}
    /**
     * Load application setup settings from SQLite DB
     */
    private boolean LoadAppSetting() {
    	SQLite_AppSettingManager objAppSetingSqliteMng = null;
    	PerformanceSetup objPerfonceSetup = null;
    	GeneralSetup objGenSet = null;
    	
    	try {
    		// A new manager per load.
    		objAppSetingSqliteMng = new SQLite_AppSettingManager();
    		objPerfonceSetup = objAppSetingSqliteMng.getPerformanceSetup();
    		// A null setup means the read failed; the manager holds the error.
    		if (objPerfonceSetup == null) {
				// get error information
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_LoadAppSetting(): Fail to load Performance Setup Info(objPerfonceSetup == null).", 
										m_objErrorInfo.getDetailErrorCode(),
										m_objErrorInfo.getException());
				return false;
			}
    		// 0 or a negative value would give no workers; the count is used as returned.
    		m_nCounterCollectThreadCount = objPerfonceSetup.getCounterRegistThreadCnt();
    		DCALogManager.Debug("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_LoadAppSetting(): Counter Data Collect Thread Count: " + m_nCounterCollectThreadCount);
    		
    		objGenSet = objAppSetingSqliteMng.getGeneralSetup();
			// This failure is not logged here; only m_objErrorInfo is set.
			if (objGenSet == null) {
				// get error information
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			}
			
			// Written directly to the volatile field, without m_Lock.
			m_bThirdDeviceSupport = objGenSet.getThirdDeviceSupport();
			DCALogManager.Debug("Network Device Existance Check Task\tCounterDataCollectCtrl_LoadAppSetting(): ThirdDeviceSupport: "+ m_bThirdDeviceSupport);
    	} catch (Exception exp)
    	{
    		m_objErrorInfo = new ErrorInfo(17462, exp);
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_LoadAppSetting(): Exception.", 
    								m_objErrorInfo.getDetailErrorCode(),
    								m_objErrorInfo.getException());
    		return false;
    	}
    	return true;
    }
    /**
     * Stop counter data collection thread
     * @param bWaitForStop - parameter for stopping the thread
     */
    private boolean stopCounterDataCollectionThread(boolean bWaitForStop)
    {
    	// Signals every worker to stop and, when asked, waits until none is running.
    	boolean bCounterDataCollectThRunning = false;
		boolean bRet = true;
		
    	try {
    		// With no pool there is nothing to stop.
    		if (m_arObjCntDataCollectThread == null || m_arObjCntDataCollectThread.length == 0) {
    			DCALogManager.Debug("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_stopCounterDataCollectionThread(): Counter data Collect threads are already stopped.");
    			return true;
    		}
    		
    		// stop counter collection threads
    		for (int nLoop = 0; nLoop < m_arObjCntDataCollectThread.length; nLoop++) {
    			// Null slots are skipped.
    			if (m_arObjCntDataCollectThread[nLoop] == null) continue;
    			
    			// false asks the worker only to stop, without waiting, so all workers are
    			// signalled before the shared wait below.
    			if (!m_arObjCntDataCollectThread[nLoop].stopCounterCollection(false)) {
    				m_objErrorInfo = m_arObjCntDataCollectThread[nLoop].getErrorInfo();
    				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_stopCounterDataCollectionThread(): Fail to set stop event of m_arObjCntDataCollectThread[" + nLoop + "]",
    												m_objErrorInfo.getDetailErrorCode(),
    												m_objErrorInfo.getException());
    				bRet = false;
    			}
    		}
    		
    		// Without waiting, the result reflects only whether every signal was delivered.
    		if(bWaitForStop) {
				// wait for the stop completion
				bCounterDataCollectThRunning = true;
				// Polls every SLEEP_TIME until no worker reports running. With no timeout, the
				// caller waits as long as the slowest worker.
				while (bCounterDataCollectThRunning) {
					// check running of thread
					bCounterDataCollectThRunning = isCouterDataCollectorThreadRunning();
					// The sleep comes after the check, so even when all workers have stopped one
					// more interval passes before returning.
					Thread.sleep(SLEEP_TIME);
				}
				DCALogManager.Debug("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_stopCounterDataCollectionThread(): CntDataCollectThread stopped successfully");
				// After the wait the result is true, even if a signal failed above.
				bRet = true;
			}
    		// ThreadDeath is swallowed and the method falls through to false.
    		return bRet;
    	} catch(ThreadDeath threadDeath) { }
    	catch (IllegalArgumentException illgArgExp) { m_objErrorInfo = new ErrorInfo(17167, illgArgExp);
    				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_stopCounterDataCollectionThread(): IllegalArgumentException occured",
    												m_objErrorInfo.getDetailErrorCode(),
    												m_objErrorInfo.getException());
    	}		
    	catch (InterruptedException intExp) { m_objErrorInfo = new ErrorInfo(17168, intExp);
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_stopCounterDataCollectionThread(): InterruptedException occured",
												m_objErrorInfo.getDetailErrorCode(),
												m_objErrorInfo.getException());
		}
    	catch (Exception exp) { m_objErrorInfo = new ErrorInfo(17169, exp);
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_stopCounterDataCollectionThread(): Exception occured",
												m_objErrorInfo.getDetailErrorCode(),
												m_objErrorInfo.getException());
		}
    	// Reached only from the catch blocks.
    	return false;
    }
    /**
     * Returns true if counter data collection thread is running, otherwise false
     */
    private boolean isCouterDataCollectorThreadRunning()
    {
    	// Reports whether any worker of the current pool is still running.
    	boolean bDevSrchThRunning = false;
    	
    	try {
    		// A missing pool counts as not running.
    		if (m_arObjCntDataCollectThread == null)  {
    			// counter collection threads are not running
    			return false;
    		}
    		
    		for (int nLoop = 0; nLoop < m_arObjCntDataCollectThread.length; nLoop++) {
    			// Returns on the first running worker; null slots count as stopped.
    			if (m_arObjCntDataCollectThread[nLoop] != null && m_arObjCntDataCollectThread[nLoop].isCounterCollectionRunning()) {
        			// counter collection services is still running
        			bDevSrchThRunning = true;
        			return bDevSrchThRunning;
    			}
           	}
    		// All threads are stopped
    		return bDevSrchThRunning;
    	} catch (Exception exp) { 
    		// An exception reports not running, which also ends the wait loops of its callers.
    		m_objErrorInfo = new ErrorInfo(17170, exp);
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollect_isCouterDataCollectorThreadRunning()" +
					"Exception in checking running status of Counter data Collect Ctrl Thread.", 
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
    	}
    	// Reached only after an exception.
    	return false;
    }
    /**
     * add the job to retry in case of fail to the tail of retry queue.
     */
    private boolean doRetryOperation(DataType<Boolean> bAddedToRetryQueue)
	{
		// Keeps the history's additional info, e.g. "Retry: 2", so the mail outcome is appended to
		// it.
		String sOpeHistAddInfo = "";
		
		try {
			
			// A missing history record leaves the text empty.
			if (m_objOperInfo != null) sOpeHistAddInfo = m_objOperInfo.getAdditionalInfo();
			
			// The caller reads this flag; it becomes true only when the job really is re-queued.
			bAddedToRetryQueue.setValue(false);
			// check maximum retry count
			if (m_objCurrentCounterJob.getRetryCount() < m_ObjCntDataCollectPerTask.getDevRegMaxRetryCount()) {
				// add the Counter Job to retry queue.
				m_objCurrentCounterJob.setRetryCount(m_objCurrentCounterJob.getRetryCount() + 1);
				// For example, with a maximum of 3 a job at count 2 becomes count 3 and is
				// re-queued; at count 3 it is given up.
				Calendar cal = Calendar.getInstance();
		        // The next attempt is reserved RetryInterval minutes from now.
		        cal.add(Calendar.MINUTE, m_ObjCntDataCollectPerTask.getRetryInterval());
		        // The reserved date in the job info is overwritten, and later notifications use
		        // it.
		        m_objCurrentCounterJob.getCounterJobInfo().setReservedDate(cal.getTime());
				// The job is appended to the tail of the retry queue, which run consults before
				// the fresh queue.
				m_ObjCntDataCollectPerTask.getCounterDataCollectJobRetryQueue().enqueue(m_objCurrentCounterJob);
				bAddedToRetryQueue.setValue(true);
				
				// successfully add the job to retry job queue
				DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_doRetryOperation(): Job is Added to retry Queue. JobID: " + m_objCurrentCounterJob.getCounterJobInfo().getJobID());
				return true;
			}
			else {
				
				// Send Mail if there are any failure devices
				if (m_ObjCntDataCollectPerTask.getSendMail()) {
					if (!sendMail()) {
						// Once retries are used up, a mail (if enabled) reports the failure, and
						// its outcome is appended to the history text.
						sOpeHistAddInfo += "(Retry failed, Mail notification failed)";
					}
					else {
						sOpeHistAddInfo += "(Retry failed, Mail notification success)";
						DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_doRetryOperation(): mail sended successfully.");
					}
				}
				
				// change JOB information in file return true/false
				if (changeJobInfoInFile(EnCntrJobStatus.Standby, EnCntrJobResult.AllError)) {
					// The job is closed locally once retries are used up; the result is true only
					// if that succeeds.
					return true;
				}
			}
			
			// error occured result fail
			return false;
		}
		catch (QueueException ex) { 
			m_objErrorInfo = new ErrorInfo(17323, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_doRetryOperation(): QueueException occured.", 
								m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
			return false;
		}
		catch (Exception ex) { 
			m_objErrorInfo = new ErrorInfo(17086, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_doRetryOperation(): Exception occured.", 
									m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
			return false;
		}
		finally {
			// set the Operation History additional info
			if (m_objOperInfo != null) m_objOperInfo.setAdditionalInfo(sOpeHistAddInfo);
		}
	}
    /**
     * change the job information in the job settings(edit if periodic job/ delete if OneTime job/quick job)
     * @param enJobStatus : job status to set
     * @param enJobRes : job result to set
     * @return true if information edit/delete is successful
     */
    private boolean changeJobInfoInFile(EnCntrJobStatus enJobStatus, EnCntrJobResult enJobRes)
    {
    	// Periodic jobs are edited in place, quick and one-time jobs are cancelled, any other
    	// periodic type fails.
    	SQLite_CommonManager objCounterJobSetting = null;
    	
    	try {
    		// A new manager per call.
    		objCounterJobSetting = new SQLite_CommonManager();
    		
    		// check with job type
    		if (m_objCurrentCounterJob.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.Periodic) {
    			
    			// edit job
    			if (!objCounterJobSetting.editJob(m_objCurrentCounterJob.getCounterJobInfo().getJobID(), enJobStatus, enJobRes, m_objCurrentCounterJob.getCounterJobInfo().getReservedDate(), m_objCurrentCounterJob.getCounterCollectJobEndDate())) {
    				// get error information
        			m_objErrorInfo = objCounterJobSetting.getErrorInfo();
        			
        			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_changeJobInfoInFile(): editJob function failed.", 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
    				// result fail
        			return false;
    			}
    			// editJob stores the given status and result together with the job's reserved date
    			// and end date.
    			DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_changeJobInfoInFile(): Job is edited successfully in file.(JobID : " + m_objCurrentCounterJob.getCounterJobInfo().getJobID() + ")");
    			return true;
    		} 
    		else if (m_objCurrentCounterJob.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.Quick || m_objCurrentCounterJob.getCounterJobInfo().getPeriodicType() == EnCntrJobPeriodicType.OneTime) {
    			// Quick and one-time jobs have no later run, so they are cancelled instead of
    			// edited.
    			if (!objCounterJobSetting.cancelJob(m_objCurrentCounterJob.getCounterJobInfo().getJobID(), true)) {
        			// get error information
        			m_objErrorInfo = objCounterJobSetting.getErrorInfo();
        			
        			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_changeJobInfoInFile(): cancelJob function failed.", 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
    				// result fail
        			return false;
        		}
    			
    			DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_changeJobInfoInFile(): Job is deleted successfully from file.(JobID : " + m_objCurrentCounterJob.getCounterJobInfo().getJobID() + ")");
    			return true;
    		}
    		
    		// any other periodic type is invalid
    		m_objErrorInfo = new ErrorInfo(18901, "CounterDataCollectCtrl_changeJobInfoInFile(): Invalid Periodic type: " + m_objCurrentCounterJob.getCounterJobInfo().getPeriodicType());
    		// Any other periodic type is refused without touching the job table.
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_changeJobInfoInFile(): Invalid Periodic type.", 
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
			return false;
    		
    	}
    	catch (Exception ex) { 
    		m_objErrorInfo = new ErrorInfo(17087, ex);
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_changeJobInfoInFile(): Exception occured.", 
				m_objErrorInfo.getDetailErrorCode(),
				m_objErrorInfo.getException());
    	}
    	
    	// result fail
    	return false;
    }
    /**
     * Send mail notification to the configured send-to addresses
     */
    private boolean sendMail() 
    {
    	MailNotifier objMailNotifier = null;
    	SendToAddressSetup objSendTo = null;
    	SQLite_AppSettingManager objAppSetingSqliteMng = null;
    	
    	// Stays 0 when neither an error nor a history record is available.
    	int nErroCode = 0;
    	
    	try {

	    		// A new manager per call; it also provides the retry notification template.
	    		objAppSetingSqliteMng = new SQLite_AppSettingManager();
    		
    		// Without recipients no mail is sent.
    		objSendTo = objAppSetingSqliteMng.getSendToAddress();
    		if (objSendTo == null) {
    			// log error
    			m_objErrorInfo = new ErrorInfo(17088, "CounterDataCollectCtrl_sendMail: Object reference is not set(objSendTo = null).");
    			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendMail: objSendTo object is null(objSendTo = null).", 
								m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
    			return false;
    		}
    		
    		// Null if the device query failed; the formatter receives that value as it is.
    		List<DeviceInfo> lstDeviceInfo = getFailureDeviceList();
    		
    		// get error information, if available
    		if (m_objErrorInfo == null) {
    			// The error code sent is m_objErrorInfo's when set, otherwise the history record's
    			// code.
    			if (m_objOperInfo != null)
    				nErroCode = m_objOperInfo.getErrorCode();
    		}
    		else {
    			// A stored controller error takes precedence over the history code.
    			nErroCode = m_objErrorInfo.getDetailErrorCode();
    		}
    		
    		// The retry notification setup supplies both the mail body template and the subject.
    		RetryNotifyError objRetryNotify = objAppSetingSqliteMng.getRetryNotifyError();
    		if (objRetryNotify == null) {
    			// get error information
    			m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
    			return false;
    		}
    		
    		// Loads the template into the periodic task's shared mail body.
    		m_ObjCntDataCollectPerTask.getMailBody().setEmailBody(objRetryNotify.getEmailBody().getEmailBody());
    		m_ObjCntDataCollectPerTask.getMailBody().setEmailSubject(objRetryNotify.getEmailBody().getEmailSubject());
    		
    		// format the mail body
    		MailBodyFormatter objMailBodyFormat = new MailBodyFormatter();
    		// Keeps the template so it can be put back after sending.
    		String sEmaliBodyOrg = m_ObjCntDataCollectPerTask.getMailBody().getEmailBody();
    		// Fills the template with the error code, job start date, retry count, retry interval
    		// and the job's target devices.
    		String sEmailBodyFormat = objMailBodyFormat.getRetryFailureDetailedMessage(sEmaliBodyOrg, EnFunctionalityType.CounterRegister, nErroCode, m_objCurrentCounterJob.getCounterCollectJobStartDate(), m_objCurrentCounterJob.getRetryCount(), m_ObjCntDataCollectPerTask.getRetryInterval(), lstDeviceInfo);
    		m_ObjCntDataCollectPerTask.getMailBody().setEmailBody(sEmailBodyFormat);
			
    		DCALogManager.Debug("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendMail(): Email Body: " + sEmailBodyFormat);
    		
    		// send mail
    		objMailNotifier = new MailNotifier(m_ObjCntDataCollectPerTask.getDCAChildProcessMng().getWebIFWrapper());
			// The shared mail body is sent through a notifier that uses the child process
			// manager's WebIFWrapper.
			if (!(objMailNotifier.sendMail(m_ObjCntDataCollectPerTask.getMailBody(), objSendTo))) {
				// revert back the orginal email content
				m_ObjCntDataCollectPerTask.getMailBody().setEmailBody(sEmaliBodyOrg);
				
				// log error
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendMail(): sendMail function fail.", 
									objMailNotifier.getErrorInfo().getDetailErrorCode(),
									objMailNotifier.getErrorInfo().getException());
				// The template has already been restored at this point, so the next mail starts
				// from it again.
				return false;
			}
			// revert back the orginal email content
			m_ObjCntDataCollectPerTask.getMailBody().setEmailBody(sEmaliBodyOrg);
			
    		// Restoring the template on success as well keeps the shared body free of filled-in
    		// text.
    		return true;
    	}
    	catch (Exception ex) { 
    		m_objErrorInfo = new ErrorInfo(17089, ex);
    		DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_sendMail(): Exception occured.", 
    							m_objErrorInfo.getDetailErrorCode(),
    							m_objErrorInfo.getException());
    	}
    	
    	return false;
    }
	/**
	 * Get counter collection TSV file name for storing the counter collected data
	 */
	private String getCounterDataTempTSVFileName(String sJobID, Date dtJobStartTime, String sExt, enumProductVendor eProductVendor)
	{
		// Returns the full temp file path, or null with m_objErrorInfo set.
		String sTSVFileName = "";
		
		try {
			
			DCAUtility objUtil = null;
			String sTempFolderPath = "";
			String sDate = "";
			
			// An empty job ID would give a file name with no job part, so it is refused.
			if (sJobID == null || sJobID.isEmpty()) {
				// set error information
        		m_objErrorInfo = new ErrorInfo(17096, "Invalid Job (sJobID == null || sJobID.isEmpty())");
				return null;
			}

			// A missing reserved date falls back to the current time.
			if (dtJobStartTime == null) {
				dtJobStartTime = new Date();
			}
			
			//get the temporary folder path
			objUtil = new DCAUtility();
			// Minute precision, so two calls in the same minute for one job and vendor give the
			// same name.
			SimpleDateFormat dtFormat = new SimpleDateFormat("yyyyMMdd_HHmm");	// seconds ignored
			sDate = dtFormat.format(dtJobStartTime);
			
			// An empty or missing temp folder fails the whole path.
			sTempFolderPath = objUtil.getTempFolderPath();
			if(sTempFolderPath == null || sTempFolderPath.isEmpty()) {
				// set error information
				m_objErrorInfo = objUtil.getErrorInfo();
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_getCounterDataTempTSVFileName(JobID = " + sJobID + ", JobStartTime = " + dtJobStartTime + "Extension = " + sExt + "): Failed to get Temp Folder path.", m_objErrorInfo.getDetailErrorCode(),
																																					m_objErrorInfo.getException());
				return null;
			}

			// JobID_date(_KIP).ext file name generation
			if (eProductVendor.equals(enumProductVendor.KIP)) {
				// KIP gets "_KIP" before the extension, e.g. "J1_" + date + "_KIP.txt".
				sTSVFileName = sTempFolderPath + File.separator + sJobID + "_" + sDate + "_KIP" + sExt;	
			} else {
				// Every other vendor gets the plain name.
				sTSVFileName = sTempFolderPath + File.separator + sJobID + "_" + sDate + sExt;	
			}
			DCALogManager.Debug("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_getCounterDataTempTSVFileName(): TSV file name: " + sTSVFileName);
			return sTSVFileName;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(17095, ex);
			return null;
		}
	}
	
	/**
	 * Initialize the OperationHIstory Information before counter collection job is started. 
	 */
	private boolean initOpeHistory()
	{
		CounterJobInformation cntJobInformation = null;
		ScheduleHelper objScheduleHelp = null;
		
		try {
			// set the basic data
			if(m_objOperInfo == null) {
				// Created only when missing, so an existing record is reused with its fields
				// overwritten.
				m_objOperInfo = new OperationInfo();
			}
			
			// set Job id
			// if JobTpe = DCA : String.empty, else value
			if (m_objCurrentCounterJob.getCounterJobInfo().getJobType() == EnCntrJobType.CSRC) {
				// Only CSRC jobs carry their job ID in the history.
				m_objOperInfo.setJobID(m_objCurrentCounterJob.getCounterJobInfo().getJobID());
			}
			else {
				// Other jobs are stored with an empty job ID.
				m_objOperInfo.setJobID("");
			}

			// set start time
			m_objOperInfo.setStartTime(new Date());
			
			// set operation history content
			m_objOperInfo.setContent(EnHistContent.CntrCollect);
			
			// set counter collection Job Information
			cntJobInformation = new CounterJobInformation();
			
			// Date, week and time come from the job's schedule.
			cntJobInformation.setDate(m_objCurrentCounterJob.getCounterJobInfo().getDate());
			
			// set the job type by job schedule
			objScheduleHelp = new ScheduleHelper();
			// The history's job type comes from the periodic type, schedule and job type together.
			EnJobType enJobType = objScheduleHelp.getCounterOpeJobType(m_objCurrentCounterJob.getCounterJobInfo().getPeriodicType(), m_objCurrentCounterJob.getCounterJobInfo().getJobSchedule(), m_objCurrentCounterJob.getCounterJobInfo().getJobType());
			cntJobInformation.setJobType(enJobType);
			
			cntJobInformation.setTime(m_objCurrentCounterJob.getCounterJobInfo().getTime());
			cntJobInformation.setWeek(m_objCurrentCounterJob.getCounterJobInfo().getWeek());
			
			m_objOperInfo.setCntrJobInfo(cntJobInformation);
			
			// A retried job is marked in the history, e.g. "Retry: 2"; doRetryOperation may append
			// to this text later.
			if (m_objCurrentCounterJob.getRetryCount() > 0) {
				m_objOperInfo.setAdditionalInfo("Retry: " + m_objCurrentCounterJob.getRetryCount());
			}
			
			return true;
		} catch (Exception exp) {
			m_objErrorInfo = new ErrorInfo(17050, exp);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_initOpeHistory(): Fail to Initialize Operation History Object.", 
									m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
			return false;
			
		}
	}
	
	/**
	 * Write all aborted job history(Operation history, last process execution, aborted status code notification to CSRC).
	 * job is forcefully stoppped when DCA is stopping.
	 */
	private boolean writeAllAbortJobHistory(WebIFWrapper objWebIFWrapper)
	{
		// Closes every job still queued when the controller stops, the retry queue first and then
		// the fresh queue.
		try {
			
			// Retry Queue JOB
			if (m_ObjCntDataCollectPerTask.getCounterDataCollectJobRetryQueue() != null && m_ObjCntDataCollectPerTask.getCounterDataCollectJobRetryQueue().size() > 0) {
				// Drains the queue completely, so no job survives the stop.
				while (!m_ObjCntDataCollectPerTask.getCounterDataCollectJobRetryQueue().isEmpty()) {
					// Each dequeued job becomes the current job, because the helpers below act on
					// m_objCurrentCounterJob.
					m_objCurrentCounterJob = m_ObjCntDataCollectPerTask.getCounterDataCollectJobRetryQueue().dequeue();
					
					// initialize operation history object to null, so it is initialized fresh
					m_objOperInfo = null;
					
					// A failure for one job is logged and the drain goes on.
					if (!writeAbortJobHistory(objWebIFWrapper)) {
						DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_writeAllAbortJobHistory(): writeAbortJobHistory function failed.", 
											m_objErrorInfo.getDetailErrorCode(),
											m_objErrorInfo.getException());
					}
					
					// Delete temporary file
					if (m_objCurrentCounterJob.getTSVFilePath() != null && !m_objCurrentCounterJob.getTSVFilePath().isEmpty()) {
						// Queued jobs have a file path only if they ran before and were re-queued;
						// only the plain file is deleted here.
						if (!deleteCounterDataTSVFile(m_objCurrentCounterJob.getTSVFilePath())) {
							DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_writeAllAbortJobHistory(): deleteCounterDataTSVFile() function fail.", 
												m_objErrorInfo.getDetailErrorCode(),
												m_objErrorInfo.getException());
						}
					}
				}
			}
			
			// Non Retry Queue counter job
			if (m_ObjCntDataCollectPerTask.getCounterDataCollectJobQueue() != null && m_ObjCntDataCollectPerTask.getCounterDataCollectJobQueue().size() > 0) {
				// Same handling for the fresh queue.
				while (!m_ObjCntDataCollectPerTask.getCounterDataCollectJobQueue().isEmpty()) {
					m_objCurrentCounterJob = m_ObjCntDataCollectPerTask.getCounterDataCollectJobQueue().dequeue();
					
					// initialize operation history object to null, so it is initialized fresh
					m_objOperInfo = null;
					
					if (!writeAbortJobHistory(objWebIFWrapper)) {
						DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_writeAllAbortJobHistory(): writeAbortJobHistory function failed.", 
											m_objErrorInfo.getDetailErrorCode(),
											m_objErrorInfo.getException());
					}
					
					// Delete temporary file
					if (m_objCurrentCounterJob.getTSVFilePath() != null && !m_objCurrentCounterJob.getTSVFilePath().isEmpty()) {
						if (!deleteCounterDataTSVFile(m_objCurrentCounterJob.getTSVFilePath())) {
							DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_writeAllAbortJobHistory(): deleteCounterDataTSVFile() function fail.", 
												m_objErrorInfo.getDetailErrorCode(),
												m_objErrorInfo.getException());
						}
					}
				}
				// Both return paths report success once the queues have been drained.
				return true;
			}
			
			return true;
		} catch (QueueException queExp) {
			m_objErrorInfo = new ErrorInfo(17519, queExp);
		} catch (Exception exp) {
			m_objErrorInfo = new ErrorInfo(17520, exp);
		}
		return false;
	}

	/**
	 * Write aborted job history(Operation history, last process execution, aborted status code notification to CSRC).
	 * job is forcefully stoppped when DCA is stopping.
	 */
	private boolean writeAbortJobHistory(WebIFWrapper objWebIFWrapper)
	{
		// Records the current job as aborted: devices, server or job table, history and last
		// execution state.
		SQLite_OperationHistoryManager objOperHistSetting = null;
		
		// m_objOperInfo is reused when present (run's stop path) and built new when null (queued
		// jobs).
		try {
			// initialize the operation history
			if (m_objOperInfo == null)
				if(!initOpeHistory()) return false;
			
			// Set Job End time
			m_objOperInfo.setEndTime(m_objCurrentCounterJob.getCounterCollectJobEndDate());
			// set Operation History result to Abort
			m_objOperInfo.setOperResult(EnResult.Abort);
			
			// register the counter operation result of all devices in the device queue to Abort status
			setAllDeviceRes(EnResult.Abort);

			// Send the failure ststus code to CSRC server
			// JOB type = CSCRC
			if (m_objCurrentCounterJob.getCounterJobInfo().getJobType() == EnCntrJobType.CSRC) {
				// Sent without retry, so an aborted job is never re-queued.
				if (sendFailureNotificationToServer(objWebIFWrapper, m_objOperInfo.getErrorCode(), false)) {
					// send notification is success. log
					DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_writeAbortJobHistory(): Failure notification is sended to CSRC successfully. JobID: " + m_objCurrentCounterJob.getCounterJobInfo().getDeviceID());
				}
			}
			// JOB type = DCA
			else {
				// change the job information : EnCntrJobStatus.Standby, EnCntrJobResult.AllError
				changeJobInfoInFile(EnCntrJobStatus.Standby, EnCntrJobResult.AllError);
			}
			
			// operation history write
			objOperHistSetting = new SQLite_OperationHistoryManager();
			// The outcomes of the history write, the notification and the local change do not
			// affect the result.
			objOperHistSetting.writeOperationHistData(m_objOperInfo);
			
			// write last execution process result into last process execution file.
			writeLastProcessExecutionInfo(EnProcessType.CounterCollection, EnLastProcExecStatus.Idle, m_objOperInfo.getStartTime(), EnLastProcExecRes.Abort);
			
			// success
			return true;
		}
		catch (Exception exp) {
			m_objErrorInfo = new ErrorInfo(17518, exp);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_writeAbortJobHistory(): Exception occured.", 
									m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * Delete counter collected TSV file
	 */
	private boolean deleteCounterDataTSVFile(String sFilePath)
	{
		// A missing file counts as deleted; only a failed delete, a bad path or an exception
		// returns false.
		File file = null;
		try {
			// file exist check
			if (sFilePath != null && !sFilePath.isEmpty()) {
				// A non-empty path is required before the file is touched.
				file = new File(sFilePath);
				// Nothing to delete.
				if (!file.exists()) {
					// file itself is not exist in the given path
					DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_deleteCounterDataTSVFile(): File not Exist(sFilePath = " + sFilePath + ").");
					// A missing file is treated as success.
					return true;
				}
				
				// delete file
				if (!file.delete()) {
					// delete returned false, so the file still exists.
					m_objErrorInfo = new ErrorInfo(17522, "CounterDataCollectCtrl_deleteCntDataTSVFile(): Unable to Delete File");
					return false;
				}
				else {
					DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_deleteCntDataTSVFile(): File Deleted Successfully(sFilePath = " + sFilePath + ").");
				}
				return true;
			}
			
			// Reached only for a null or empty path.
			m_objErrorInfo = new ErrorInfo(17521, "CounterDataCollectCtrl_deleteCounterDataTSVFile(): Invalid file path(sFilePath == null || sFilePath.isEmpty())");
			return false;
		}
		catch (NullPointerException ex) { 
			m_objErrorInfo = new ErrorInfo(17523, ex);
		}
		catch (SecurityException ex) { 
			m_objErrorInfo = new ErrorInfo(17524, ex);
		}
		catch (Exception ex) { 
			m_objErrorInfo = new ErrorInfo(17525, ex);
		}
		return false;
	}
	
	/**
	 * Write last process execution information for DeviceCounterDataCollect process.
	 *
	 * @param enProcessType - process type.
	 * @param enLastProcExecStatus - last execution data status. 
	 * @param dtlastExeTime - last execution data time.
	 * @param enLastProcExecRes - last execution data result. 
	 */
	private void writeLastProcessExecutionInfo(EnProcessType enProcessType , EnLastProcExecStatus enLastProcExecStatus, Date dtlastExeTime, EnLastProcExecRes enLastProcExecRes )
	{
		// Errors are logged and stored in m_objErrorInfo, never thrown, so callers carry on
		// regardless.
		SQLite_LastExeProcStateManager objLastProcExecSetting = null;
		try {
			DCALogManager.Trace("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_writeLastProcessExecutionInfo(enProcessType: " + enProcessType 
																									+ ", enLastProcExecStatus: " + enLastProcExecStatus
																									+ ", dtlastExeTime: " + dtlastExeTime
																									+ ", enLastProcExecRes: " + enLastProcExecRes + "): method started...");
			
			// A new record is built on every call.
			LastExecuteProcItem objLastProcExec = new LastExecuteProcItem();
			
			// check input parameter.
			if(enProcessType == null) {
				m_objErrorInfo = new ErrorInfo(19247, "Object refernce is not set (enProcessType = null).");
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_writeLastProcessExecutionInfo(): " + "Invalid input parameter (enProcessType = null) ", m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				return;
			}
			
			if(enLastProcExecStatus == null) {
				m_objErrorInfo = new ErrorInfo(19248, "Object refernce is not set (enLastProcExecStatus = null).");
				DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_writeLastProcessExecutionInfo(): " + "Invalid input parameter (enLastProcExecStatus = null) ", m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				return;
			}
			
			if(enLastProcExecRes == null) {
				m_objErrorInfo = new ErrorInfo(19249, "Object refernce is not set (enLastProcExecRes = null).");
				DCALogManager.Error("Counter Data Collction Periodic Task\tCOUNTERDATACOLLECTCTRL_writeLastProcessExecutionInfo(): " + "Invalid input parameter (enLastProcExecRes = null) ", m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				return;
			}
			
			// A missing time is replaced by the current time.
			if(dtlastExeTime == null) {
				dtlastExeTime = new Date();
			}
			
			// set data
			objLastProcExec.setProcessID(enProcessType);
			// Status, time and result are written together, so the stored record always reflects
			// one call.
			objLastProcExec.setStatus(enLastProcExecStatus);
			objLastProcExec.setExecutionTime(dtlastExeTime);
			objLastProcExec.setResult(enLastProcExecRes);
			
			// A new manager per call.
			objLastProcExecSetting = new SQLite_LastExeProcStateManager();
			// The record is added or updated; a failure only sets m_objErrorInfo.
			if (!objLastProcExecSetting.addEditLastExecProcData(objLastProcExec)) {
				m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
			}
			
			DCALogManager.Trace("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_writeLastProcessExecutionInfo(): " + "method successfully completed.");
		} catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(19250, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_writeLastProcessExecutionInfo(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
	}
	
	/**
	 * Get failed device list.
	 */
	private List<DeviceInfo> getFailureDeviceList()
	{
		// Builds the list of devices the current job targets, using the same selection as
		// createDeviceQueue. It lists the targeted devices, not per-device results.
		List<DeviceInfo> lstDevInfo = null;
		
		try {
			// Reads the managed devices again, so the list reflects the database at mail time.
			SQLite_ManagedDeviceSettingManager objMngDevLstSetting = new SQLite_ManagedDeviceSettingManager();
			// An empty list is returned when the single targeted device is not active.
			lstDevInfo = new ArrayList<DeviceInfo>();
			
			// check device type.
			if (m_objCurrentCounterJob.getCounterJobInfo().getDeviceType() == EnCntrJobDevType.AllDev) {
				// In case of DeviceType = All devices
    			lstDevInfo = objMngDevLstSetting.getDeviceList(EnDevStatus.Active);
    			// A failed query gives null instead of an empty list.
    			if (lstDevInfo == null) {
	    			// log error
	    			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_getFailureDeviceList(): getDeviceList function failed.", 
							objMngDevLstSetting.getErrorInfo().getDetailErrorCode(),
							objMngDevLstSetting.getErrorInfo().getException());
	    			return null;
    			}
    			
	    		// An empty result is only logged as a warning; the empty list is still returned.
	    		if (lstDevInfo.size() <= 0) {
	    			// no active device found
	    			ErrorInfo objErrInfo = new ErrorInfo(14210, "CounterDataCollectCtrl_getFailureDeviceList(): No active device found.");
	    			DCALogManager.Warn("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_getFailureDeviceList(): No Active device found.", 
												objErrInfo.getDetailErrorCode(),
												objErrInfo.getException());
	    		}
			} else {
				//In case of DeviceType = Target
				DataType<DeviceInfo> objDeviceInfo = new DataType<DeviceInfo>();
    			// True means the lookup worked, even if no device was found.
    			if (objMngDevLstSetting.getDevice(m_objCurrentCounterJob.getCounterJobInfo().getDeviceID(), objDeviceInfo)) {
    				// Only a device that exists and is Active is listed.
    				if (objDeviceInfo.getValue() != null && objDeviceInfo.getValue().getStatus() == EnDevStatus.Active) {
    					lstDevInfo.add(objDeviceInfo.getValue());
    				} else {
    	    			// no active device found
    	    			ErrorInfo objErrInfo = new ErrorInfo(14211, "CounterDataCollectCtrl_getFailureDeviceList(): No active device found.");
    	    			DCALogManager.Warn("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_getFailureDeviceList(): Given Device is not Active.(DeviceID: )" + m_objCurrentCounterJob.getCounterJobInfo().getDeviceID(), 
    												objErrInfo.getDetailErrorCode(),
    												objErrInfo.getException());
    	    			
    	    			// log only
    	    			m_objOperInfo.setErrorCode(objErrInfo.getDetailErrorCode());
    				}
    			}
    			else {
    				// log error
        			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_getFailureDeviceList(): getDevice() function failed.", 
						objMngDevLstSetting.getErrorInfo().getDetailErrorCode(),
					objMngDevLstSetting.getErrorInfo().getException());
        			
        			// log only 
        			m_objOperInfo.setErrorCode(objMngDevLstSetting.getErrorInfo().getDetailErrorCode());
        			// A failed lookup gives null.
        			return null;
    			}
			}
			
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(16126, ex);
			DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollectCtrl_getFailureDeviceList(): Exception occurred.", 
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
			return null;
		}
		// May be empty, but is never null on this path.
		return lstDevInfo;
	}
}
