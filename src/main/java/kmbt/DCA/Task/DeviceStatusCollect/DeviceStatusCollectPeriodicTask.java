/*
 * Runs a background thread that periodically puts a device status collection job on a string queue
 * for a DeviceStatusCollectController, which it creates with a reference to this object and
 * starts. startTask builds a fresh stop event and queue and launches run on a new thread. run
 * waits a configured start delay, loads intervals from the app settings database and starts the
 * controller. It then enqueues a job at once and again each time an interval timer expires,
 * skipping it while the controller reports a task running. stopTask signals the stop event and can
 * force both threads down after a timeout, and on every exit run stops the controller, empties the
 * queue and records the process state in the SQLite last-execution store.
 */
package kmbt.DCA.Task.DeviceStatusCollect;

import java.util.Date;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.AlertRegistrationSetup;
import kmbt.DCA.File.AppSetting.DeviceStatusSetup;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.LastExecutionProcessState.LastExecuteProcItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.Queue;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

/**
 * One instance owns one worker thread that executes this same run method, while other threads
 * reach it through the public getters, the setting-change methods and the stop and status calls;
 * that is why several fields are volatile or read under m_Lock.
 */
public class DeviceStatusCollectPeriodicTask implements Runnable {

	/** Wait time in milliseconds used while polling for the stop event */
	private final int SLEEP_TIME = 100;
	
	/**
	 * The only job string the run loop ever enqueues; a consumer calling getTaskJobInfo receives
	 * this exact text.
	 */
	private static final String DEF_DEVSTATUSCOLLECTENQUEUETASK		= "Device Status Register Periodic task"; 
	/** This variable will provide handle of the device status get thread */
	private Thread m_threadDevStatusGet;
	
	/** This variable will hold the next device status collection interval, individual device registration interval and retry count*/
	private volatile int m_nDevStatusRegInterval;
	/**
	 * Period between enqueued jobs, taken from the device status setup interval and logged by run
	 * in minutes; it stays 10 until loadAppSetting succeeds.
	 */
	private volatile int m_nDevStatusRegProcessInterval;
	/**
	 * Retry count from the alert registration setup, default 3; this class only stores it and
	 * hands it out through getDevStatusRegRetryCount.
	 */
	private volatile int m_nDevStatusRegRetryCount;
	
	/** Controller which executes the device status collection */
	private DeviceStatusCollectController m_objDevStatClctControllerThread;
	
	
	/** This will be the event to wait for stopping this thread */
	private ManualResetEvent m_eventStop;
	
	/** This member will provide the last occurred error information */
	private ErrorInfo m_objErrorInfo;
		
	/** This variable will manage the tasks to enqueue for execution */
	private volatile Queue<String> m_objJobQueue;
	
	/** This object will hold the handle of parent manager thread */
	private DCAChildProcessMng m_objChildProcessMng;
	
	/** Mutex to protect the object data */
	private static final Object m_Lock = new Object();
	
	/** This variable sets if setting is changed or not */
	private volatile boolean m_bSettingChanged;
	
	/** Flag status of process execution in wait for start */
	private volatile boolean m_bWaitForStartInProgress;
	
	/** This variable sets if task is stopped on request */
	private boolean m_IsTaskStoppedOnRequest;
	
	/**
	 * This method provide the locked object of DCAChildProcess manager
	 * 
	 * @return : This will be of object of DCAChildProcessMng
	 */
	public DCAChildProcessMng getChildProcessmanager(){
		// m_Lock is static, so this accessor and every other block guarded by it contend with all
		// instances of the class, not only this one.
		synchronized(m_Lock){
			return m_objChildProcessMng;
		}
	}
	/**
	 * This method provide the device status registration retry interval
	 * 
	 */
	public int getDevStatusRegRetryInterval(){
		// Returns m_nDevStatusRegInterval, the alert registration interval that run logs in
		// seconds (default 1), read under the same lock loadAppSetting holds while it updates all
		// three values.
		int nInterval;
		synchronized(m_Lock){
			nInterval = m_nDevStatusRegInterval;
		}
		return nInterval;
	}
	/**
	 * This method provide the device status registration retry count
	 * 
	 */
	public int getDevStatusRegRetryCount(){
		int nDevStatusRegRetryCount;
		synchronized(m_Lock){
			nDevStatusRegRetryCount = m_nDevStatusRegRetryCount;
		}
		return nDevStatusRegRetryCount;
	}
	/**
	 * This method provide the last occurred error
	 * 
	 * @return : This will be of object of ErrorInfo
	 */
	public ErrorInfo getErrorInfo(){
		// Not synchronized; the field is overwritten by whichever method of this class last failed
		// on any thread, so it holds only the most recent error.
		return m_objErrorInfo;
	}
	/**
	 * This method tells whether the task was stopped on request
	 * 
	 * @return : True if the task was stopped on request
	 */
	public boolean getTaskStoppedOnRequest(){
		// Set true at the start of stopTask and set back to false by startTask, by run on entry,
		// and by stopTask when it ends through an exception.
		return m_IsTaskStoppedOnRequest;
	}

	/**
	 * Constructor of class DeviceStatusCollectPeriodicTask
	 * @param  objChildProcessMng : Object of DCAChildProcessMng
	 */
	public DeviceStatusCollectPeriodicTask(DCAChildProcessMng objChildProcessMng){
		// Only stores the manager and defaults; nothing runs until startTask, and m_eventStop and
		// m_objJobQueue stay null until then, which is why getTaskJobInfo and stopTask test them
		// for null.
		m_objChildProcessMng = objChildProcessMng;
		m_objDevStatClctControllerThread = null;
		m_threadDevStatusGet = null;
		m_objJobQueue = null;
		m_eventStop = null;
		m_objErrorInfo = null;
		// The defaults 10, 3 and 1 stay in effect until loadAppSetting reads both setups
		// successfully; a failed load leaves whatever values were there.
		m_nDevStatusRegProcessInterval =10;
		m_nDevStatusRegRetryCount =3;
		m_nDevStatusRegInterval = 1;
		m_bSettingChanged = false;
		m_IsTaskStoppedOnRequest = false;
	}
	
	/**
	 * Restarts the task from a clean state: an earlier thread is stopped first, waiting up to 30
	 * seconds before forcing it, and a false from stopTask, which only happens when it catches an
	 * exception, aborts the start.
	 */
	public boolean startTask(){
		try{
			DCALogManager.Info("Device Status Collect Periodic Task\tDevice status get task starting...");
			boolean bRet = false;
			
			// Try to stop the thread, just in case if it is already running from before.
			if(m_threadDevStatusGet != null){
				// Wait for maximum 30 seconds to stop the thread properly
				bRet = stopTask(true, DCADef.DEF_THREADFORCESTOPTIMEOUT);
				if(!bRet){
					DCALogManager.Error("Device Status Collect Periodic Task\tFail to stop Device status collect Task from startTask() method.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return false;
				}
			}
		
			// Initialize all members
			m_eventStop = new ManualResetEvent(false);
			// The stop event was replaced just above because the old manual-reset event stays
			// signaled after stopTask; clearing the error lets isDeviceCreateThreadRunning copy
			// the first controller error of this run, since it only copies when none is recorded.
			m_objErrorInfo = null;
			// A new queue discards jobs left from the previous run, and because getTaskJobInfo
			// reads this field, consumers switch to the new queue at once.
			m_objJobQueue = new Queue<String>();
		
			// Now start the device status get thread
			m_threadDevStatusGet = new Thread(this);
			m_threadDevStatusGet.start();
			m_IsTaskStoppedOnRequest = false;
			DCALogManager.Info("Device Status Collect Periodic Task\tDevice status get started successfully");
			return true;
		} // try{

		catch(IllegalThreadStateException e){
			// Either failure returns false with the cause in m_objErrorInfo and leaves the newly
			// assigned event and queue in place.
			m_objErrorInfo = new ErrorInfo(15834, e);
		}
		catch(Exception e){
			m_objErrorInfo = new ErrorInfo(15835, e);
		}
		
		return false;
	}


	/**
	 * Signals the stop event and, when bWaitForStop is true, polls isProcessRunning every 10 ms
	 * until both the worker and the controller are down or nForceStopTimeout seconds pass, then
	 * calls stopForceFully. Returns true whether the stop was graceful, forced or not awaited;
	 * false comes only from a caught exception.
	 */
	public boolean stopTask(boolean bWaitForStop, int nForceStopTimeout){
		try{
			m_IsTaskStoppedOnRequest = true;
			DCALogManager.Info("Device Status Collect Periodic Task\tDevice status get task stopping...");
			// If the thread itself is not running then return true
			if(m_threadDevStatusGet == null){
				// With no thread ever started there is nothing to signal, but the request flag set
				// above still stays true.
				DCALogManager.Info("Device Status Collect Periodic Task\tDevice status get stop request return: true");
				return true;
			}
			
			// Covers a stop issued before startTask has built the event, so set() below always has
			// an object to act on.
			if(m_eventStop == null)
				m_eventStop = new ManualResetEvent(false);
			
			// The manual-reset event stays signaled, so both the waitBeforeStart loop and the main
			// run loop see it on their next 100 ms wait.
			m_eventStop.set();
			
			boolean bStopForceFully = false;
			ScheduleTimer objTimer = new ScheduleTimer();
			// Started even when bWaitForStop is false; in that case it is simply never checked.
			objTimer.startIntervalTimer(0, 0, nForceStopTimeout);
			// Wait for sometime to allow the thread to stop
			if(bWaitForStop){
				// isProcessRunning is true while either thread is alive, so this loop continues
				// until both have ended. Example: with nForceStopTimeout 30 and a controller that
				// never stops, roughly 3000 polls of 10 ms pass before the forced stop.
				while(isProcessRunning()){
					if(objTimer.isTimeout()){
						bStopForceFully = true;
						break;
					}
					Thread.sleep(10);
				}
				
				// Check if the thread is still running
				if(bStopForceFully)
				{
					// Stop all the thread forcefully
					stopForceFully();
				}	
			}
			DCALogManager.Info("Device Status Collect Periodic Task\tDevice status get task stopped successfully");
			return true;
		}// try
		catch(ThreadDeath e){
		
		}
		catch(IllegalArgumentException e){
			m_objErrorInfo = new ErrorInfo(15836, e);
		}
		catch(InterruptedException e){
			m_objErrorInfo = new ErrorInfo(15837, e);
		}
		catch(Exception e){
			m_objErrorInfo = new ErrorInfo(15838, e);
		}
		
		// Reached only after a caught exception or ThreadDeath; the request flag is withdrawn
		// because the stop did not complete.
		m_IsTaskStoppedOnRequest = false;
		return false;
	}

	
	/**
	 * This method stops controller threads and task thread forcefully 
	 */
	public void stopForceFully(){
		try{
			
			m_objDevStatClctControllerThread.stopForcefully();
			
			if(m_threadDevStatusGet != null){
				if(m_threadDevStatusGet.isAlive()){
					// Thread.stop makes the worker throw ThreadDeath; run catches it, so its
					// finally block still stops the controller, empties the queue and records the
					// Stopping state.
					m_threadDevStatusGet.stop();
					DCALogManager.Error("Device Status Collect Periodic Task\tm_threadDevStatusGet stopped forcefully", 17155);
				}
			}
			
			DCALogManager.Trace("Device Status Collect Periodic Task\t>>> DeviceStatusCollectPeriodicTask thread stopped forcefully");
		}
		catch(ThreadDeath e){
		}
		catch(SecurityException e){
			DCALogManager.Error("Device Status Collect Periodic Task\tSecurityException caught in DeviceStatusCollectPeriodicTask stopForcefully()", 18994, e);
		}
		catch(Exception e){
			DCALogManager.Error("Device Status Collect Periodic Task\tUnknown exception caught in DeviceStatusCollectPeriodicTask stopForcefully()", 17156, e);
			
		}
	}

	/**
	 * This method is called from app setting mng when device status setting changed.
	 * 
	 * @return boolean : Method returns true on success else it returns false and sets m_objErrorInfo
	 */
	public boolean deviceStatusCollectSettingChanged(){	
		// Reloads all three values under m_Lock and raises m_bSettingChanged only on success. The
		// run loop applies the new interval only when the current timer next expires: a 10-minute
		// interval changed to 5 after 2 minutes still enqueues at minute 10, then at minute 15.
		boolean bRet = false;
		try{
				
			DCALogManager.Debug("Device Status Collect Periodic Task\tDevice Status collect setting change(polling interval) called.");
			
			bRet = loadAppSetting();
			if(!bRet){
				// On failure the earlier values stay and m_bSettingChanged is set to false, which
				// also cancels a pending change flagged by an earlier successful call.
				DCALogManager.Warn("Device Status Collect Periodic Task\tFailed to read DCA App file(Status collect polling interval). Object contains default values", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
			m_bSettingChanged = bRet;
			return bRet;
		}
		catch(Exception e){
			m_objErrorInfo = new ErrorInfo(19218, e);
			DCALogManager.Error("Device Status Collect Periodic Task\tUnknown exception caught in deviceStatusCollectSettingChanged()", 
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}
	/**
	 * This method is called from app setting mng when device status setting changed. for Third party
	 * 
	 * @return boolean : Method returns true on success else it returns false and sets m_objErrorInfo
	 */
	public boolean thirdDeviceSupportSettingChanged(boolean bThirdDeviceSupport){
		// Checks and uses the controller under m_Lock and returns true even when no controller
		// exists yet; the flag is then not stored anywhere in this class, so a controller started
		// later does not receive it from here.
		try{
			DCALogManager.Info("Device Status Collect Periodic Task\tThird Device Support Setting Changed request..");
			synchronized(m_Lock){
				if(m_objDevStatClctControllerThread == null){
					DCALogManager.Info("Device Search Periodic Task\tthirdDeviceSupportSettingChanged() -> Device status collect thread is not initialized, setting change is not applied. ");
					return true;
				}
				m_objDevStatClctControllerThread.setThirdDeviceSupportFlag(bThirdDeviceSupport);
				DCALogManager.Info("Device Status Collect Periodic Task\t Third device Support setting changed thirdDeviceSupportSettingChanged " + bThirdDeviceSupport);
				DCALogManager.Info("Device Status Collect Periodic Task\tThird Device Support Setting Changed request executed successfully");
				}
			return true;
		}catch(Exception e){
			m_objErrorInfo= new ErrorInfo(18679, e);
			return false;
		}
	}

	/**
	 * Worker body. It returns early when the start wait or the controller start fails, marking the
	 * run as failed, and otherwise loops until the stop event. Every exit, including ThreadDeath
	 * from a forced stop, passes through the finally block.
	 */
	@Override
	public void run(){
		ScheduleTimer objAlertDatRegTimer = null;
		// True until the first pass, so the first job is enqueued right after start instead of one
		// full interval later.
		boolean bCheckInitially = true;
		// Tri-state result of waitBeforeStart: null for an error, false for a stop request, true
		// to continue.
		Boolean bWaitBeforeStart = null;
		// Read in finally to choose between a full Failure record and a plain Stopping status
		// change.
		boolean bTaskStopDueToError = false;
		SQLite_LastExeProcStateManager objLastProcExecSetting = null;
		
		try{
			DCALogManager.Info("Device Status Collect Periodic Task\tEntered in run method of device status get thread.");
			
			//Starting DeviceStatusCollect Task at given wait.
			bWaitBeforeStart = waitBeforeStart();
			// Both early returns still run the finally block, which finds no controller yet, so
			// stopDeviceStatusCollectCntrlerThread returns at once.
			if(bWaitBeforeStart == null){
				DCALogManager.Error("Device Status Collect Periodic Task\tFailed to wait for specified period of time.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				bTaskStopDueToError = true;
				return;
			}else if(!bWaitBeforeStart){
				// Stop request arrived
				DCALogManager.Info("Device Status Collect Periodic Task\tStop request arrived before starting the execution of task");
				return;
			}
			DCALogManager.Info("Device Status Collect Periodic Task\tDevice status get thread execution started.");
			// Create the timers
			objAlertDatRegTimer = new ScheduleTimer();
			
			// Load the app settings to get the polling interval
			if(!loadAppSetting()){
				// A failed load is not fatal: the defaults or the last loaded values stay in
				// effect for the timer below.
				DCALogManager.Warn("Device Status Collect Periodic Task\tFailed to read DCA config file. Object contains default values", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
			
			DCALogManager.Debug("Device Status Collect Periodic Task\tDevice status collect interval : "+ m_nDevStatusRegProcessInterval + " minute(s)");
			DCALogManager.Debug("Device Status Collect Periodic Task\tDevice status collect Retry count : "+ m_nDevStatusRegRetryCount);
			DCALogManager.Debug("Device Status Collect Periodic Task\tDevice status collect register interval : "+ m_nDevStatusRegInterval + " second(s)");
			
			// Start the device status collect controller
			if(!startDevStatClctControllerThread()){
				DCALogManager.Error("Device Status Collect Periodic Task\tError in starting device creater threads.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());				
				bTaskStopDueToError = true;
				return;
			}	
			
			// Write the process status as Idle in database
			objLastProcExecSetting = new SQLite_LastExeProcStateManager();
			// Idle marks the process as started and waiting; the finally block later overwrites it
			// with Stopping.
			if(!objLastProcExecSetting.setLastProcExecStatus(EnProcessType.StatusRegistration, EnLastProcExecStatus.Idle))
			{
				m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
				DCALogManager.Error("Device Status Collect Periodic Task\tFail to set StatusRegistration Initial process Ideal status.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
			
			// Infinite loop till event set
			while(true){
				
				// Wait for sometime to check if event set
				if(m_eventStop.waitOne(SLEEP_TIME))
					break;
				
				// Reset each pass; only the return paths below and the catch blocks set it again
				// before the finally block reads it. The 100 ms wait above bounds how late a stop
				// or a timer expiry is noticed.
				bTaskStopDueToError = false;
				// Check if timer timed out or it is checking condition initially
				if(objAlertDatRegTimer.isTimeout() || bCheckInitially){
					
					// Restarting the timer
					if(!bCheckInitially){
						DCALogManager.Info("Device Status Collect Periodic Task\tEntered thread loop on periodic interval in run()");
						// restartTimer runs first on every expiry; when a setting change is
						// pending, the branch below replaces it with a timer of the new interval,
						// so the restarted one is discarded.
						if(!objAlertDatRegTimer.restartTimer()){
							m_objErrorInfo = objAlertDatRegTimer.getErrorInfo();
							DCALogManager.Error("Device Status Collect Periodic Task\tFailed to restart timer.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());					
							bTaskStopDueToError = true;
							return;
						}
					}
					
					// Starting the timer
					if(bCheckInitially){
						DCALogManager.Info("Device Status Collect Periodic Task\tEntered thread loop for first time in run()");
						// Example: an interval value of 10 starts a timer that expires after 10
						// minutes, matching the unit the log above gives for this value.
						if(!objAlertDatRegTimer.startIntervalTimer(0, m_nDevStatusRegProcessInterval, 0)){
							m_objErrorInfo = objAlertDatRegTimer.getErrorInfo();
							DCALogManager.Error("Device Status Collect Periodic Task\tFailed to start timer.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());				
							bTaskStopDueToError = true;
							return;
						}
						// Cleared only after the timer starts, so the else branch below never runs
						// on the first pass, and a change flagged before then stays pending until
						// the first expiry.
						bCheckInitially = false;
					}
					
					else if (m_bSettingChanged)
					{	
						DCALogManager.Info("Device Status Collect Periodic Task\tTimer restarted with new value because of setting changed.");
						if(!objAlertDatRegTimer.startIntervalTimer(0, m_nDevStatusRegProcessInterval, 0)){
							m_objErrorInfo = objAlertDatRegTimer.getErrorInfo();
							DCALogManager.Error("Device Status Collect Periodic Task\tFailed to start timer.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());					
							bTaskStopDueToError = true;
							return;
						}	
						// Cleared only after the new timer started; a failed restart returns with
						// the flag still set.
						m_bSettingChanged = false;
					}
					
					// Add the device status collect task to the job queue
					if(!m_objDevStatClctControllerThread.getTaskRunningStatus())
					{
						// A job is enqueued only when the controller's getTaskRunningStatus is
						// false; a skipped interval is not made up later, and the next chance
						// comes at the following expiry.
						m_objJobQueue.enqueue(DEF_DEVSTATUSCOLLECTENQUEUETASK);
						DCALogManager.Debug("Device Status Collect Periodic Task\tTask added for execution successfully.");
					}
					else
						DCALogManager.Debug("Device Status Collect Periodic Task\tNew task is not added to queue since another task is in already running state");
					
				}
				
			}// while(true){
		}// try{
		catch(ThreadDeath e){
		}
		catch(IllegalArgumentException e){
			m_objErrorInfo = new ErrorInfo(15840, e);
			DCALogManager.Error("Device Status Collect Periodic Task\tIllegal argument exception caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());					
			bTaskStopDueToError = true;
		}
		catch(InterruptedException e){
			m_objErrorInfo = new ErrorInfo(15841, e);
			DCALogManager.Error("Device Status Collect Periodic Task\tInterrupted exception caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			bTaskStopDueToError = true;
		}
		catch(QueueException e){
			m_objErrorInfo = new ErrorInfo(15842, e);
			DCALogManager.Error("Device Status Collect Periodic Task\tQueue exception caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			bTaskStopDueToError = true;
		}
		catch(Exception e){
			m_objErrorInfo = new ErrorInfo(15843, e);
			DCALogManager.Error("Device Status Collect Periodic Task\tUnknown exception caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			bTaskStopDueToError = true;
		}
		finally{
			
			// Waits with no time limit until the controller reports it is no longer running, then
			// drops any job not yet taken.
			stopDeviceStatusCollectCntrlerThread(true);
			
			// Clear all the waiting jobs in the queue
			clearAllWaitingTasks();
			
			// A failure stores a full record with the current time and a Failure result; a normal
			// stop only goes through setLastProcExecStatus and supplies no time or result.
			if(bTaskStopDueToError){
				// Writing the process Stopping status into database
				writeLastProcessExecutionInfo(EnProcessType.StatusRegistration, EnLastProcExecStatus.Stopping, new Date(), EnLastProcExecRes.Failure);
			}else{
				// Write the process status as stopping status in database
				objLastProcExecSetting = new SQLite_LastExeProcStateManager();
				if(!objLastProcExecSetting.setLastProcExecStatus(EnProcessType.StatusRegistration, EnLastProcExecStatus.Stopping))
				{
					m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
					DCALogManager.Error("Device Status Collect Periodic Task\tFail to set StatusRegistration process Stopping status.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
			}
		}
		
		// Reached only after the loop breaks on the stop event or after a caught exception; the
		// early returns above skip it.
		DCALogManager.Debug("Device Status Collect Periodic Task\tDevice status get thread stopped with error.");
	}
	
	/**
	 * This method will provide the next available job in the queue
	 * 
	 * @return : This will be of type string and contains the job information
	 */
	public String getTaskJobInfo(){
		// Returns null before the first startTask and on a queue error, which is then left in
		// m_objErrorInfo; otherwise it returns whatever dequeue gives for the queue of the current
		// run.
		try{
			if(m_objJobQueue == null)
				return null;
			
			return m_objJobQueue.dequeue();
		}// try{
		catch(QueueException e){
			m_objErrorInfo = new ErrorInfo(15844, e);
			return null;
		}
		catch(Exception e){
			m_objErrorInfo = new ErrorInfo(15845, e);
			return null;
		}
		
	}
	
	/**
	 * This method checks whether the device status collect process is running
	 * 
	 * @return : Return true if process running else return false
	 */
	public boolean isTaskRunning(){
		// Stricter than isProcessRunning: true only while the start wait is in progress or when
		// both the controller and the worker thread are alive. Example: a controller that has
		// stopped while the worker still loops gives false here but true from isProcessRunning.
		try{
			
			boolean bParentRunning = false;
			boolean bDeviceCreateThreadRunning = false;
			
			if(m_threadDevStatusGet == null)
				return false;
			
			// Checking the process flag if process is in wait before start
			if(m_bWaitForStartInProgress){
				// During the start wait the controller does not exist yet, so without this check a
				// task that is about to run would be reported as not running.
				return true;
			}
			
			// Checking the device create thread alive status
			bDeviceCreateThreadRunning = isDeviceCreateThreadRunning();
			if(!bDeviceCreateThreadRunning){
				return false;
			}
			
			// Checking the parent thread status
			bParentRunning = m_threadDevStatusGet.isAlive();
			if(!bParentRunning)
				return false;
			
			return true;
		}// try
		catch(ThreadDeath e){
		}
		catch(Exception e){
			m_objErrorInfo = new ErrorInfo(15893, e);
			DCALogManager.Error("Device Status Collect Periodic Task\tException in checking running status of parent and device create threads", 
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * This method checks whether the device status task process is running
	 * 
	 * @return : Return true if process running else return false
	 */
	public boolean isProcessRunning(){
		// True if either the controller or the worker thread is alive; stopTask polls this, so it
		// keeps waiting until both have ended.
		try{
			boolean bParentRunning = false;
			boolean bDevCreateThreadRunning = false;
			
			if(m_threadDevStatusGet == null)
				return false;
			
			// Checking the device create thread alive status
			bDevCreateThreadRunning = isDeviceCreateThreadRunning();
			if(bDevCreateThreadRunning)
				return true;
			
			// Checking the parent thread status
			bParentRunning = m_threadDevStatusGet.isAlive();
			if(bParentRunning)
				return true;
			
			return false;
		}// try
		catch(ThreadDeath e){
		}
		catch(Exception e){
			m_objErrorInfo = new ErrorInfo(15839, e);
			DCALogManager.Error("Device Status Collect Periodic Task\tUnknown exception caught in isProcessRunning()", 
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}
	/**
	 * Builds a full LastExecuteProcItem and stores it with addEditLastExecProcData. A null enum
	 * aborts with an error and nothing is written, while a null time becomes the current time. A
	 * database failure is only kept in m_objErrorInfo and is not logged.
	 */
	private  void writeLastProcessExecutionInfo(EnProcessType enProcessType, EnLastProcExecStatus enLastProcExecStatus, Date dtlastExeTime, EnLastProcExecRes enLastProcExecRes ){
		SQLite_LastExeProcStateManager objLastProcExecSetting = null;
		try{
			DCALogManager.Trace("Device Register task\tDeviceStatusCollectPeriodicTask_writeLastProcessExecutionInfo(enProcessType: " 
					+enProcessType+ ", enLastProcExecStatus: "+enLastProcExecStatus+", dtlastExeTime: "
					+dtlastExeTime+", enLastProcExecRes: "+enLastProcExecRes+"): method started...");

			LastExecuteProcItem objLastProcExec = new LastExecuteProcItem();
			if(enProcessType == null){
				m_objErrorInfo = new ErrorInfo(19476, "Object refernce is not set (enProcessType = null).");
				DCALogManager.Error("Device Register task\tDeviceStatusCollectPeriodicTask_writeLastProcessExecutionInfo(): Invalid input parameter (enProcessType = null) ", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}
			
			if(enLastProcExecStatus == null){
				m_objErrorInfo = new ErrorInfo(19477, "Object refernce is not set (enLastProcExecStatus = null).");
				DCALogManager.Error("Device Register task\tDeviceStatusCollectPeriodicTask_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecStatus = null) ", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}
			
			if(enLastProcExecRes == null){
				m_objErrorInfo = new ErrorInfo(19478, "Object refernce is not set (enLastProcExecRes = null).");
				DCALogManager.Error("Device Register task\tDeviceStatusCollectPeriodicTask_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecRes = null) ", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}
			if(dtlastExeTime == null){
				dtlastExeTime = new Date();
			}
			
			objLastProcExec.setProcessID(enProcessType);
			objLastProcExec.setStatus(enLastProcExecStatus);
			objLastProcExec.setExecutionTime(dtlastExeTime);
			objLastProcExec.setResult(enLastProcExecRes);
			
			// Store the last process execution data in SQLite database
			objLastProcExecSetting = new SQLite_LastExeProcStateManager();
			if(!objLastProcExecSetting.addEditLastExecProcData(objLastProcExec))
			{
				m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
			}
			DCALogManager.Trace("Device Register task\tDeviceStatusCollectPeriodicTask_writeLastProcessExecutionInfo(): method successfully completed.");
		}
		catch(Exception e){
			m_objErrorInfo = new ErrorInfo(19479, e);
			DCALogManager.Error("Device Register task\tDeviceStatusCollectPeriodicTask_writeLastProcessExecutionInfo(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
	}	
	
	/**
	 * This method checks whether the device create thread is running or not
	 * 
	 * @return : Return true if device create thread is running otherwise return false
	 */
	private boolean isDeviceCreateThreadRunning(){
		// False when no controller exists yet. When the controller has stopped, its error is
		// copied only if none is recorded, so the first failure of a run survives later polls.
		boolean bDevCreateThreadRunning = false;
		try{
			if(m_objDevStatClctControllerThread == null)
				return false;
			
			if(m_objDevStatClctControllerThread.isRunning())
				bDevCreateThreadRunning = true;
			else
			{
				// If no error info is set yet then copy the controller error information
				if(m_objErrorInfo == null && m_objDevStatClctControllerThread.getErrorInfo() != null)
					m_objErrorInfo = m_objDevStatClctControllerThread.getErrorInfo();
			}
			return bDevCreateThreadRunning;
		}
		catch(Exception e){
			m_objErrorInfo = new ErrorInfo(15848, e);
			DCALogManager.Error("Device Status Collect Periodic Task\tUnknown exception caught in isDeviceCreateThreadRunning()", 
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * This method loads the app settings from the SQLite database
	 * 
	 * @return : Return true if Configuration parameter set else return false
	 */
	private boolean loadAppSetting(){
		// Holds m_Lock for the whole read so the getters never see values from different loads.
		// Both setups must be read before any field changes: if the alert registration setup fails
		// after the device status setup succeeded, all three keep their previous values.
		synchronized(m_Lock){
			SQLite_AppSettingManager objAppSetingSqliteMng = null;
			DeviceStatusSetup objDevStatSetup = null;
			AlertRegistrationSetup objAlRegSetup = null;
			
			try{
				// Get the device status and alert registration set up from SQLite database
				objAppSetingSqliteMng = new SQLite_AppSettingManager();
				objDevStatSetup = objAppSetingSqliteMng.getDeviceStatusSetup();
				if(objDevStatSetup == null)
				{
					m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
					return false;
				}
				
				objAlRegSetup = objAppSetingSqliteMng.getAlertRegistrationSetup();
				if(objAlRegSetup == null)
				{
					m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
					return false;
				}
				
				// The device status interval becomes the enqueue period; the alert registration
				// interval and retry count are only stored for the getters.
				m_nDevStatusRegProcessInterval	=  objDevStatSetup.getInterval();
				m_nDevStatusRegRetryCount 		=  objAlRegSetup.getRetryCount();
				m_nDevStatusRegInterval 		=  objAlRegSetup.getInterval();
				
				return true;
			}
			catch(Exception e){
				m_objErrorInfo = new ErrorInfo(15850, e);
				return false;
			}
		}
	}
	
	/**
	 * This method will start the device status collect controller
	 * @return boolean : If the controller started successfully then method returns true else return false
	 */
	private boolean startDevStatClctControllerThread(){
		// Creates a new controller for every run and passes this object to it; the field is
		// replaced even when start fails, so the finally block in run later tries to stop that
		// controller.
		try{
			DCALogManager.Info("Device Status Collect Periodic Task\tstartDevStatClctControllerThread() Starting...");
			m_objDevStatClctControllerThread = new DeviceStatusCollectController(this);
			if(!m_objDevStatClctControllerThread.start()){
				m_objErrorInfo = m_objDevStatClctControllerThread.getErrorInfo();
				return false;
			}
			return true;
		}
		catch(Exception e){
			m_objErrorInfo = new ErrorInfo(15852, e);
		}
		return false;
	}
	
	/**
	 * This method will stop the device status collect controller
	 * @param : boolean : If true, the method waits until the controller has stopped
	 *                    
	 * @return boolean : If the controller stopped successfully then method returns true else return false
	 */
	private boolean stopDeviceStatusCollectCntrlerThread(boolean bWaitForStop){
		// Asks the controller to stop without waiting, then, if bWaitForStop is true, polls until
		// it reports it is no longer running. A false from the controller's stop is recorded but
		// the waiting still follows, and the result reflects only that stop call; a null
		// controller counts as already stopped.
		boolean bDevCreateThreadRunning = false;
		boolean bRet = false;
		
		try{
			if(m_objDevStatClctControllerThread == null)
				return true;
		
			bRet = true;
			// Stop the device status collect controller
			if(!m_objDevStatClctControllerThread.stop(false)){
				bRet = false;
				m_objErrorInfo = m_objDevStatClctControllerThread.getErrorInfo();
			}
			
			if(bWaitForStop){
				
				// Wait till the controller is stopped
				bDevCreateThreadRunning = true;
				while(bDevCreateThreadRunning)
				{	
					bDevCreateThreadRunning = isDeviceCreateThreadRunning();
					// The sleep follows every check, so even an already stopped controller costs
					// one 100 ms pause.
					Thread.sleep(SLEEP_TIME);
				}
				
				return bRet;
			}
			
			return bRet;
		}
		catch(ThreadDeath e){
		}
		catch(InterruptedException e){
			m_objErrorInfo = new ErrorInfo(15853, e);
			DCALogManager.Error("Device Status Collect Periodic Task\tInterruptedException in stopAlertDataDeviceCreateThreads()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception e){
			m_objErrorInfo = new ErrorInfo(15854, e);
			DCALogManager.Error("Device Status Collect Periodic Task\tUnknown exception in stopAlertDataDeviceCreateThreads()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		
		return false;
	}
	
	/**
	 * This method will clear all the tasks in the job queue
	 * 
	 */
	private void clearAllWaitingTasks(){
		// Removes jobs not yet dequeued; the queue object itself stays, so getTaskJobInfo keeps
		// reading an empty queue until the next startTask replaces it.
		try{
			if(m_objJobQueue != null)
			m_objJobQueue.clear();
		}
		catch(QueueException e){
			m_objErrorInfo = new ErrorInfo(15855, e);
			DCALogManager.Error("Device Status Collect Periodic Task\tQueueexception caught in clearAllWaitingTasks()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception e){
			m_objErrorInfo = new ErrorInfo(15856, e);
			DCALogManager.Error("Device Status Collect Periodic Task\tUnknnown exception caught in clearAllWaitingTasks()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
	}
	/**
	 * This method makes the process wait for the configured start wait time.
	 * 
	 * @return Boolean : True if Process will run for after waiting , False if stop request arrived and null if some exception occur.
	 */
	private Boolean waitBeforeStart(){
		
		// Reads the start delay from the service config and waits it out in 100 ms steps on the
		// stop event, using the same minutes slot of startIntervalTimer that run uses for its
		// interval. Example: a configured wait of 2 delays the controller start by about 2
		// minutes, ending early with false if stopTask signals the event.
		int nStartWaitTime = 0;
		ScheduleTimer objTimer = null;
		DCAServiceConfigSetting objConfigSetting = null; 
		try{
			// Raised before any work so isTaskRunning reports true throughout the delay; the
			// finally block clears it on every exit, including the error returns.
			m_bWaitForStartInProgress = true;
			// Getting the Start wait time
			objConfigSetting = new DCAServiceConfigSetting();
			nStartWaitTime = objConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getDeviceStatusCollectStartWait();
			DCALogManager.Info("Device Status Collect Periodic Task\tGet status task wait start.... : " + nStartWaitTime);
			objTimer = new ScheduleTimer();
			if(!objTimer.startIntervalTimer(0, nStartWaitTime, 0)){
				m_objErrorInfo = objTimer.getErrorInfo();
				return null;
			}
			while(true){
				if(objTimer.isTimeout()){
					DCALogManager.Info("Device Status Collect Periodic Task\tGet status task wait Finish....");
					break;
				}
				// If request to stop arrived then break from loop and return false
				if(m_eventStop.waitOne(SLEEP_TIME)){
					return false;
				}
			}
			return true; // Start wait time is over, now start the process
		}
		catch(InterruptedException e){
			m_objErrorInfo = new ErrorInfo(18895, e);
		}
		catch(Exception e){
			m_objErrorInfo = new ErrorInfo(18896, e);
		}
		finally{
			m_bWaitForStartInProgress = false;
		}
		
		// Reached after either catch; null tells run to treat the start as failed and write a
		// Failure record on exit.
		return null;
	}
	
}// public class DeviceStatusCollectPeriodicTask implements Runnable {
