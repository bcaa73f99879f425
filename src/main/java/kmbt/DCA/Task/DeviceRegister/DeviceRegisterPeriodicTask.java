/*
 * Runs a controller thread that periodically queues device-registration jobs for a child
 * DeviceRegisterTask worker, and holds the settings and queues that the worker reads back through
 * package-level getters. startTask creates the stop event, two fresh queues and the controller
 * thread. run loads the application settings, creates and starts the worker, records an initial
 * Idle or Stopping status, then polls the stop event and, on each timer tick, enqueues a default
 * RegisterDeviceInfo when device search is not busy and nothing is queued or processing. stopTask
 * signals the event and can wait, falling back to stopForcefully once its timer expires. The
 * settings-changed methods reload single values under the static m_Lock, which the matching
 * getters also take, and failures are recorded in m_objErrorInfo and a boolean result rather than
 * thrown.
 */
package kmbt.DCA.Task.DeviceRegister;

import java.util.Date;

import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.DevRegist;
import kmbt.DCA.File.AppSetting.DeviceRegistInformation;
import kmbt.DCA.File.AppSetting.DeviceRegistSetup;
import kmbt.DCA.File.AppSetting.EmailBody;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.RetryNotifyError;
import kmbt.DCA.File.AppSetting.RetrySetup;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.LastExecutionProcessState.LastExecuteProcItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
import kmbt.DCA.Task.DeviceSearch.DeviceSearchPeriodicTask;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

/**
 * Device Register Task Periodic Task Class - All Device Register related data will start from here.
 */
public class DeviceRegisterPeriodicTask implements Runnable
{
	/**
	 * Poll period in run, which passes it to ManualResetEvent.waitOne, and the Thread.sleep period
	 * in milliseconds between checks in stopTask's wait loop.
	 */
	private final int SLEEP_TIME = 10;
	
	/**
	 * Created by startTask and never cleared in this class, so once set it stays non-null after
	 * the thread ends; startTask therefore stops it before making a new one.
	 */
	private Thread							m_thDevRegPerTaskController;		//Register Device periodic task thread.
	/**
	 * Main job queue; null until startTask replaces both queues, which it does on every start.
	 */
	private volatile RegisterDeviceQueue	m_queueDeviceRegisterTasks;			//Register device task queue.
	/**
	 * Retry queue; this class only reads it for emptiness, to decide whether the worker is still
	 * busy.
	 */
	private volatile RegisterDeviceQueue	m_queueDeviceRegisterRetryTasks;	//Register device retry task queue
	/**
	 * Filled from RetrySetup by loadAppSettingData and retrySettingChanged, and read by the worker
	 * through getMaxRetryCount under m_Lock.
	 */
	private volatile int					m_nRetryCount;						//Register device retry max count.
	private volatile int					m_nRetryInterval;					//Register device retry interval.
	/**
	 * Together with m_bAutoRegist, decides the initial status: MFP, or ERP with auto registration
	 * on, gives Idle; any other combination gives Stopping.
	 */
	private volatile EnOperateMode			m_enOperateMode;					//Operate mode (ERP/MFP)
	/**
	 * Set only by loadAppSettingData; notifyChange reads its own fresh value and leaves this field
	 * as loaded.
	 */
	private volatile boolean 				m_bAutoRegist;						//Automatic device registration flag.
	private volatile boolean				m_bSendMail;						//Send Mail or not for error.
	private volatile EmailBody				m_objEmailBody;						//Email body
	/**
	 * Set only by csrcDevRegInfoSettingChanged, so getDevRegInfo returns null until that method
	 * has succeeded once.
	 */
	private DeviceRegistInformation			m_objDevRegInfo;					//Device Registration information.
	private volatile boolean				m_bRetryFailNotifyFlag;				//Retry Notify Failure Flag.
	/**
	 * Loaded once per run; run compares it with its last used value and rearms the periodic timer
	 * when they differ.
	 */
	private volatile int					m_nDeviceRegistSetupInterval;		//Device register setup interval.
	/**
	 * The worker that executes queued jobs; run replaces it with a new instance each time it
	 * starts, and status queries return false while it is null.
	 */
	private DeviceRegisterTask				m_objDeviceRegisterTask;			//Device register Thread.	
	/**
	 * Signalled by stopTask and polled by run; startTask replaces it with an unsignalled event, so
	 * a stop request from an earlier run does not carry over.
	 */
	private ManualResetEvent				m_eventStop;						//Stop manual reset event.
	private DeviceSearchPeriodicTask        m_objDeviceSearchPeriodicTask;      //Device Search Periodic Task.
	/**
	 * Source of the WebIF wrapper and, at construction, of the device search task.
	 */
	private volatile DCAChildProcessMng		m_objDCAChildProcessMng;			//Child process manager.
	/**
	 * Most recent error; startTask clears it, and many methods overwrite it when they fail, so it
	 * reflects only the latest failure.
	 */
	private ErrorInfo 						m_objErrorInfo  		= null;  	//ErrorInfo
	/**
	 * True from the moment stopTask is called until startTask resets it; a failed stopTask
	 * also resets it to false.
	 */
	private boolean m_IsTaskStoppedOnRequest;									//True when task was stopped due to user request

	/**
	 * Static, so every instance of this class shares the one lock that guards settings reloads,
	 * the getters, queue additions and the busy check.
	 */
	private static final Object 	m_Lock 	= new Object();								//m_Lock Object
	
	/**
	 * Constructor to initialize all the member variables.
	 */
	public DeviceRegisterPeriodicTask(DCAChildProcessMng objDCAChildProcessMng)
	{
		m_objDeviceRegisterTask 			= new DeviceRegisterTask(this);
		m_queueDeviceRegisterTasks			= null;
		m_queueDeviceRegisterRetryTasks		= null;
		m_thDevRegPerTaskController			= null;
		m_nRetryCount						= 0;
		m_nRetryInterval					= 0;
		m_bSendMail							= false;
		m_objEmailBody						= null;
		m_objDevRegInfo						= null;
		m_bRetryFailNotifyFlag				= false;
		m_nDeviceRegistSetupInterval		= 0;
		m_objDeviceRegisterTask				= null;
		m_eventStop							= null;
		// The search task reference is taken once here and not refreshed, so run always checks the
		// search task that existed at construction; a null manager throws NullPointerException at
		// this point.
		m_objDeviceSearchPeriodicTask       = objDCAChildProcessMng.getDevSrchPerTask();
		m_objDCAChildProcessMng				= objDCAChildProcessMng;
		m_IsTaskStoppedOnRequest 			= false;
	}

	/**
	 * Method to get Register Device Task.
	 * @return Register Device Queue
	 */
	RegisterDeviceQueue getDeviceRegisterQueue()	
	{
		// Returns null before the first startTask; after each restart it is the new queue, not the
		// one from the previous run.
		return m_queueDeviceRegisterTasks;
	}
	
	/**
	 * Method to get Register Device Task Retry Queue.
	 * @return Register Device Retry Queue.
	 */
	RegisterDeviceQueue getDeviceRegisterRetryQueue()	
	{
		return m_queueDeviceRegisterRetryTasks;
	}
	
	/**
	 * Method to get retry count
	 * This method will return the retry count.
	 * @return int - Returns maximum allowed retry count.
	 */
	int getMaxRetryCount()
	{
		// Locked so the worker reads the value that a concurrent retrySettingChanged writes inside
		// the same lock.
		synchronized(m_Lock)
		{
			return m_nRetryCount;
		}
	}
		
	/**
	 * Method to get Retry Interval
	 * This method will return retry interval stored in the application.
	 * @return int - Returns Retry interval.
	 */
	int getRetryInterval()
	{
		synchronized(m_Lock)
		{
			return m_nRetryInterval;
		}
	}
	
	/**
	 * Method to get Send Mail Flag.
	 * This method will return the Mail sent flag.
	 * @return boolean - Mail Sent Flag.
	 */
	boolean getSendMail()
	{		
		synchronized(m_Lock)
		{
			return m_bSendMail;
		}
	}
	
	/**
	 * Method to get Mail Format Body
	 * This method will return Mail Format.
	 * @return EmailBody - EmailBody Format.
	 */
	EmailBody getMailBody()
	{
		synchronized(m_Lock)
		{		
			return m_objEmailBody;
		}
	}
	
	/**
	 * Method to get Device Registration Information. 
	 * This method will return the CSRC Registration information.
	 * @return objDevRegInfo - CSRC Registration information.
	 */	
	DeviceRegistInformation getDevRegInfo()
	{			
		// Taken under m_Lock, like the other settings getters.
		synchronized(m_Lock)
		{
			return m_objDevRegInfo;
		}
	}

	/**
	 * Method to get the RetryFail NotifyFlag
	 * This method will return the RertyFail flag.When this flag set as true, mail sent
	 * @return m_bRetryFailNotifyFlag - fail retry flag
	 */
	boolean getRetryFailNotifyFlag()
	{
		synchronized(m_Lock)
		{		
			return m_bRetryFailNotifyFlag;
		}
	}
	
	/**
	 * Method to get Error Information
	 * This method will return the Error Information.
	 * @return m_objErrorInfo - Error Information.
	 */
	public ErrorInfo getErrorInfo()
	{
		// Null after a successful startTask until some later call fails.
		return m_objErrorInfo;
	}

	/**
	 * Lets callers tell a stop requested through stopTask apart from a run that ended by itself,
	 * for example after an error.
	 */
	public  boolean getTaskStoppedOnRequest()
	{
		return m_IsTaskStoppedOnRequest;
	}
	

	/**
	 * Method to get Device search Periodic Task
	 * @return DeviceSearchPeriodicTask
	 */
	public DeviceSearchPeriodicTask getDevSearchPerTask()
	{
	    return m_objDeviceSearchPeriodicTask;
	}

	/**
	 * Method to start Register Device Task
	 * @return true on success
	 */
	public boolean startTask()
	{		
		
		try
		{
			DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->startTask(): Starting CSRC Register Device Periodic Task...");
			// A controller thread from an earlier start is stopped first, waiting up to 30
			// seconds; if that stop fails the method gives up without creating anything new.
			if(m_thDevRegPerTaskController == null)
			{
				//do nothing
			}
			else
			{
				if(stopTask(true,DCADef.DEF_THREADFORCESTOPTIMEOUT) == false)
				{
					DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->startTask(): CSRC Register Device Periodic Task fail to stop.",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return false;
				}
				DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->startTask():  CSRC Register Device Periodic Task stopped.");
			}
							
			//Create m_eventStop event
			m_eventStop = new ManualResetEvent(false);
			//if event is null, return false
			if(m_eventStop == null)
			{
					m_objErrorInfo = new ErrorInfo(18333, "DeviceRegisterPeriodicTask--->startTask(): m_eventStop is null.");
					return false;
			}
			// The error is cleared only after any earlier thread has been stopped, so an error
			// from that stop stays visible when this method returns false.
			m_objErrorInfo = null; //initialize object to null
			// Both queues are created before the thread starts because run checks their sizes and
			// enqueues into them on its first pass.
			m_queueDeviceRegisterTasks = new RegisterDeviceQueue();
			m_queueDeviceRegisterRetryTasks = new RegisterDeviceQueue();
			m_thDevRegPerTaskController = new Thread(this);	
			// run starts immediately on the new thread; it loads settings and starts the worker on
			// its own, so this method reports success before that work has finished or could fail.
			m_thDevRegPerTaskController.start();
			
			// Reset after the thread is started only, so a stop requested after this line is kept.
			m_IsTaskStoppedOnRequest = false;

			DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->startTask(): method ends...");
					
			return true;
		}
		catch(IllegalThreadStateException thEx)
		{
			// Thread.start throws this if the thread has already been started.
			m_objErrorInfo = new ErrorInfo(18335, thEx); 
		}
		catch (Exception ex) 
		{	
			m_objErrorInfo = new ErrorInfo(18336, ex); 
		} 
		return false;
	}
	
	/**
	 *  Method to stop Register Device Task
	 * @param bWaitForStop - Wait for stop or not
	 * @param nStopTimeout - Stop time out in seconds.
	 * @return true on success
	 */
	public boolean stopTask(boolean bWaitForStop,int nStopTimeout) 
	{
		ScheduleTimer objTimer = null;
		boolean bRet = false;
		try
		{
		    // Set before any check, so even the early return for a task that was never started
		    // marks the stop as requested.
		    m_IsTaskStoppedOnRequest = true;  // This is set to false when startTask() is called again.
		    
			DCALogManager.Trace("Device Register task\tDeviceRegisterPeriodicTask--->stopTask(bWaitForStop: " + bWaitForStop + "nStopTimeout" + nStopTimeout + "): Stopping CSRC Register Device Periodic Task...");
			
			// Never started: there is nothing to signal, so this counts as a successful stop.
			if(m_thDevRegPerTaskController == null) //Check Control thread is running or not.			
			{						
				//Device register task is already stopped.				
				DCALogManager.Debug("Device Register task\tDeviceRegisterPeriodicTask--->stopTask(): Device register task is already stopped(m_thDevRegPerTaskController = null)");				
				return true;
			}
			
			// Ensures set() has an event to signal even if startTask did not reach the point where
			// it creates one.
			if (m_eventStop == null)
            {
			    m_eventStop = new ManualResetEvent(false);
            }
			
			// run sees the signal on its next poll, stops the worker and returns, after which its
			// finally block records the Stopping status.
			m_eventStop.set(); //Set manualresetevent .
			bRet = true;
				
			// When not waiting, the method returns true right after signalling, whether or not the
			// threads have ended yet.
			if(bWaitForStop == true)
			{
				objTimer = new ScheduleTimer();				
				// The stop timer is armed with nStopTimeout as its third argument, while run arms
				// its periodic timer through the second argument; a failure to start it aborts the
				// wait and returns false.
				if(objTimer.startIntervalTimer(0, 0, nStopTimeout) == false) //Start timer 				
				{					
						m_objErrorInfo = objTimer.getErrorInfo();
						DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->stopTask(): Failed to start force fully terminate timer.",
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						m_IsTaskStoppedOnRequest = false;
						return false;									
				}
				
				// Loops while the worker reports running or the controller thread is alive,
				// sleeping SLEEP_TIME ms per pass. Once the timer expires, stopForcefully is
				// called once and the wait goes on until both have ended; with a timeout of 30,
				// that gives about 30 seconds of polling every 10 ms before force is used.
				boolean bForcedStop = false;
				while(isProcessRunning())
				{
					if(objTimer.isTimeout() && !bForcedStop) //Check Timer is expired					
					{
						stopForcefully();	//Stop the device register thread forcefully.				
						bForcedStop = true;
					}
					Thread.sleep(SLEEP_TIME);
				}
				bRet = true;
			}
			DCALogManager.Trace("Device Register task\tDeviceRegisterPeriodicTask--->stopTask(): Device Register Periodic task stop request end: bRet:" + bRet);
			
			return bRet;			
		}
		catch(ThreadDeath th)
		{
			//Do Nothing.
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(18337, ex);
		}
		catch(InterruptedException ex)
		{
			m_objErrorInfo = new ErrorInfo(18338, ex);
		}
		catch (Exception ex) 
		{	
			m_objErrorInfo = new ErrorInfo(18339, ex);
		} 
		// Reached only through a caught exception; clearing the flag here means a failed stop is
		// not reported as a stop on request.
		m_IsTaskStoppedOnRequest = false;
		return false;
	}
	
	/**
	 * Method To check Register Device task is running .
	 * @return TRUE if task is running
	 * This method checks the thread is alive or not to identify is the thread running or not throughout application life time.
	 * This method check the thread although the task is stopped manually or due to an error.
	 * @param None
	 * @return true if the task is running
	 */
	public boolean isTaskRunning()
	{	
		boolean bRet = false;		
		try
		{
			
			// The worker is created only inside run, so before that point the task counts as not
			// running.
			if(m_objDeviceRegisterTask == null)
			{
				return false;
			}
			// A worker that has stopped and left an error means the task is down. Its error is
			// copied only when none is recorded here, so an earlier error in this class is kept.
			if(m_objDeviceRegisterTask.isTaskRunning() == false && m_objDeviceRegisterTask.getErrorInfo() != null)
			{
				if(m_objErrorInfo == null)
				{
					m_objErrorInfo = m_objDeviceRegisterTask.getErrorInfo();					
				}
				return false;
			}
			if(m_thDevRegPerTaskController == null)
			{
				return false;
			}
			// Otherwise the answer depends only on whether the controller thread is still alive,
			// which stays true between timer ticks.
			bRet = m_thDevRegPerTaskController.isAlive();
			return bRet;
					
		}
		catch(ThreadDeath th)
		{
			
		}
		catch (Exception ex) 
		{		
			m_objErrorInfo = new ErrorInfo(18340, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->isTaskRunning(): Exception occured.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}	
		return false;
	}
	
	/**
	 * Method To check Task or queue is currently processing 
	 * This method check the thread is alive or not to identify is the thread running or not. 
	 * Just like isTaskRunning function it will check thread is alive or not but thread will be alive detween two schedule call also.
	 * So we need different method to identify is the thread is doing it's periodic task. so we written two method as
	 * IsTaskRunning() and isProcessRunning() and this methos is specifically written to find out the task is trying to read the member
	 * @return true if the task is running
	 */
	public boolean isProcessRunning()
	{	
		boolean bRet = false;
		try
		{
			
			if(m_objDeviceRegisterTask == null)
			{
				return false;
			}
			// A running worker counts as busy even if the controller thread has already ended;
			// stopTask waits on this method.
			if(m_objDeviceRegisterTask.isTaskRunning())
			{
				return true;
			}
			
			// With the worker stopped, the task is busy only while the controller thread is still
			// alive.
			bRet = m_thDevRegPerTaskController.isAlive();
			return bRet;
			
		}
		catch(ThreadDeath th)
		{
			
		}
		catch (Exception ex) 
		{		
			m_objErrorInfo = new ErrorInfo(18943, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->isProcessRunning(): Exception occured.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}	
		return false;
	}

	
	/**	
	 * Method to device register information Setting changed.
	 * This method will notify UI interface to DeviceRegisterTask class when CSRC Device Registration information setting changed.
	 * @return TRUE if success else false.
	 */
	public boolean csrcDevRegInfoSettingChanged()
	{
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		try
		{
			DCALogManager.Trace("Device Register task\tDeviceRegisterPeriodicTask--->csrcDevRegInfoSettingChanged(): Device register info setting changed request..");
			
			synchronized(m_Lock)
			{				
				// A new settings manager is created for every reload, and the read happens inside
				// m_Lock so it does not overlap with the other reloads and getters.
				objAppSetingSqliteMng = new SQLite_AppSettingManager();
				
				CSRCRegistSetup objRegistSetup = objAppSetingSqliteMng.getCSRCRegistSetup();
				
				// A null result means the read failed; the manager's own error becomes this
				// object's error, and the previous registration information is kept.
				if(objRegistSetup == null)
				{						
					DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->csrcDevRegInfoSettingChanged(): Device register info setting changed request failed to execute.");								
					m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo(); 
					return false;
				}
				
				// The new information replaces the old only after a successful read, so the worker
				// sees it the next time it calls getDevRegInfo.
				m_objDevRegInfo = objRegistSetup.getDeviceRegistInformation();
			}
			
			DCALogManager.Trace("Device Register task\tDeviceRegisterPeriodicTask--->csrcDevRegInfoSettingChanged(): Device register info setting changed request executed successfully");
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18341, ex);
			
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->csrcDevRegInfoSettingChanged(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
			return false;
		}		
	}

	
	/**		
	 * Method to abort Current Register Device.
	 * This method will  notify UI interface to DeviceRegisterTask class when Abort button in the UI Pressed.	
	 * @return TRUE if successfully completed.
	 */
	public boolean abortTask()
	{		
		try
		{
			DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->abortTask(): method started..");
			if(m_objDeviceRegisterTask != null)
			{
				// Asks the worker to abort its current job; a refusal copies the worker's error
				// and returns at once, without waiting.
				if(m_objDeviceRegisterTask.abortDeviceRegisterTask() == false)
				{
					m_objErrorInfo = m_objDeviceRegisterTask.getErrorInfo();
					DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->abortTask(): Failed to Abort Device Register Child Thread..",m_objErrorInfo.getDetailErrorCode());
					return false;
				}
			}			
			
			
			//Waiting till Abort completely finishes.
			while(checkRegisterTaskRunningStatus()){}
			
			// Reached only after the preceding loop sees checkRegisterTaskRunningStatus return
			// false, meaning the worker is not processing and both queues are empty. That loop has
			// no sleep or timeout, and an exception inside the check also ends it, because the
			// check then returns false.
			DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->abortTask(): method completed successfully");
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18342, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->abortTask(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}	
	}

	/**
	 * Method to get WebIF wrapper.
	 * This method returns the WebIF wrapper
	 * @return objWebIFWrapper - WebIF Wrapper.
	 */
	public WebIFWrapper getWebIFWrapper()
	{
		WebIFWrapper objWebIFWrapper = null;
		synchronized(m_Lock)
		{
			try
			{
				// Delegates to the child process manager under m_Lock; if that call throws, the
				// error is recorded and null is returned.
				objWebIFWrapper = m_objDCAChildProcessMng.getWebIFWrapper();
				
				return objWebIFWrapper;
			}
			catch(Exception ex)
			{
				m_objErrorInfo = new ErrorInfo(18344, ex);
				DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->getWebIFWrapper(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
			return null;
		}
	}
	
	
	/**
	 * Method to get child process manager object.
	 * @return DCAChildProcessMng object
	 */
	public DCAChildProcessMng getChildProcessManager()
	{
		synchronized(m_Lock)
		{
			try 
			{					
				// Returns the manager passed to the constructor.
				return m_objDCAChildProcessMng;
			} 
			catch (Exception ex) 
			{
				m_objErrorInfo = new ErrorInfo(19440, ex);
				DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->getChildProcessManager(): Exception occurred.", 
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}		
			return null;
		}
	}
	
	
	/**
	 * Method to retry notify setting changed.
	 * This method will notify UI interface to DeviceRegisterTask class when Retry failure notify occurred.
	 * @return true if successfull else false...
	 */
	public boolean retryNotifySettingChanged()
	{
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		RetryNotifyError objRetryNotify = null;		
					
		try 
		{			
			DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->retryNotifySettingChanged(): Retry notify setting changed request..");
			//Reloading the application setting again.
			synchronized (m_Lock)
			{
				objAppSetingSqliteMng = new SQLite_AppSettingManager();
				// The notify flag and mail body come from one RetryNotifyError read, and both are
				// assigned inside the lock, so getSendMail and getMailBody never see one half
				// updated.
				objRetryNotify = objAppSetingSqliteMng.getRetryNotifyError();
				// On a failed read, both previous values stay in place and the manager's error is
				// recorded.
				if(objRetryNotify == null)
				{				
					m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
					DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->retryNotifySettingChanged(): Failed to read AppSetting File properly.",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					
					return false;
				}
				m_bSendMail				= objRetryNotify.getRetryNotifyErrorStatus();
				m_objEmailBody 			= objRetryNotify.getEmailBody();
				DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->retryNotifySettingChanged(): Retry notify setting changed request executed successfully");
			}
			return true;
		}
		catch (Exception ex) 
		{		
			m_objErrorInfo = new ErrorInfo(18345, ex); 
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->retryNotifySettingChanged(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} 
		return false;
	}

	/**
	 * Method to retry setting changed.
	 * This method will  notify UI interface to DeviceRegisterTask class when Retry information setting encountered.
	 * @return TRUE if successful
	 */
	public boolean retrySettingChanged()
	{			
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		RetrySetup objRetryInfo = null;		
					
		try 
		{			
			DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->retrySettingChanged(): Retry setting changed request..");
			
			//Reloading the application setting again.
			synchronized (m_Lock)
			{
				objAppSetingSqliteMng = new SQLite_AppSettingManager();
				
				// Count and interval are replaced together from one RetrySetup read; a null read
				// leaves both unchanged.
				objRetryInfo = objAppSetingSqliteMng.getRetrySetup();
				if(objRetryInfo == null)
				{				
					m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
					DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->retrySettingChanged(): Failed to read AppSetting File properly.",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					
					return false;
				}
				m_nRetryCount		= objRetryInfo.getRetryCount();
				m_nRetryInterval	= objRetryInfo.getRetryInterval();
				DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->retrySettingChanged(): Retry setting changed request executed successfully");
			}
			return true;
		}
		catch (Exception ex) 
		{		
			m_objErrorInfo = new ErrorInfo(18346, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->retrySettingChanged(): Failed to read AppSetting File properly.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} 	
		return false;
	}
	
	
	/**
	 * Method to add RegisterDeviceInfo objects to queue.
	 * This method accepts a RegisterDeviceInfo objects and add that objects to Register device queue.
	 * When the objects added to queue corresponding Job executed.
	 * @param objTask - RegisterDeviceInfo objects.
	 * @return true if successful else FALSE	
	 */
	public boolean addRegiterDeviceQueueJob(RegisterDeviceInfo objTask)
	{		
		try 
		{
		    // The lock keeps additions from interleaving with checkRegisterTaskRunningStatus,
		    // which reads the same queues under m_Lock.
		    synchronized(m_Lock)
		    {
		        DCALogManager.Trace("Device Register task\tDeviceRegisterPeriodicTask--->addRegiterDeviceQueueJob(RegisterDeviceInfo): method started..");
		        //if objTask is null means  we are trying to add manual process to the queue.
		        if (objTask == null)
		        {
		            // A null job is replaced by a default RegisterDeviceInfo, the same kind of job
		            // run adds on each timer tick.
		            objTask = new RegisterDeviceInfo();
		        }
		        // Before startTask the queue is still null, so this throws; the generic catch
		        // below then records the error and the method returns false.
		        m_queueDeviceRegisterTasks.enqueue(objTask);
		        DCALogManager.Trace("Device Register task\tDeviceRegisterPeriodicTask--->addRegiterDeviceQueueJob(RegisterDeviceInfo): method completed successfully..");
		        return true;
		    }			
		}		
		catch (QueueException ex) 
		{				
			m_objErrorInfo = new ErrorInfo(18355, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->addRegiterDeviceQueueJob(RegisterDeviceInfo): QueueException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException()); 
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(18356, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->addRegiterDeviceQueueJob(RegisterDeviceInfo): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}
	
	
	/**
	 * Method to check Register Device task is running.
	 * @return true if the task is running.
	 */
	public boolean checkRegisterTaskRunningStatus()
	{		
		try 			
		{
			synchronized(m_Lock)
			{
				//Waiting for Register task to complete, if availabled.
				if(m_objDeviceRegisterTask == null) //Checks the Register task thread is running or not.
				{					
					return false;
				}
				else if((m_objDeviceRegisterTask.isProcessing() == false) && 
						m_queueDeviceRegisterTasks.isEmpty() && m_queueDeviceRegisterRetryTasks.isEmpty()) //Checks for blocks execution.This also checks for retry task which is about to execute.
				{					
					return false;
				}
				else
				{
					return true;
				}
			}
		}		
		catch (QueueException ex) 
		{				
			// Both catches return false, which callers read as idle; the busy-wait in abortTask
			// and the job gate in run therefore treat a failed check as not busy.
			m_objErrorInfo = new ErrorInfo(18833, ex); 
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->checkRegisterTaskRunningStatus(): QueueException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (Exception ex) 
		{		
			m_objErrorInfo = new ErrorInfo(18343, ex); 
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->checkRegisterTaskRunningStatus(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}	
		return false;
	}	
	
	
	/**
	 * Method to stop forcefully.
	 * This will stop all threads forcefully.
	 * @param None
	 */
	public void stopForcefully()
	{
		try
		{
			
			DCALogManager.Info("Device Register task\tstopForceFully(): method starting ...");
			//Stopping Device Register task
			if(m_objDeviceRegisterTask == null)
			{
				DCALogManager.Debug("Device Register task\tstopForceFully(): Device register task threds is already stopped(m_objDeviceRegisterTask == null)");				
			}
			else
			{
				m_objDeviceRegisterTask.stopForcefully();
				DCALogManager.Debug("Device Register task\tstopForceFully(): m_objDeviceRegisterTask thread stopped.");	
			}
			//Stopping Control thread.
			if(m_thDevRegPerTaskController != null)
			{
				// isTaskRunning is true only while the worker has not stopped with an error and
				// the controller thread is alive; otherwise the controller thread is left alone.
				if (isTaskRunning())
				{
					// Thread.stop raises ThreadDeath in the controller thread; run catches it
					// without logging, and its finally block still stops the worker and records
					// the Stopping status.
					m_thDevRegPerTaskController.stop();
				}
			}
		
			DCALogManager.Info("Device Register task\tstopForceFully(): method completed successfully.");
			
		}
		catch(SecurityException sec)
		{
			// Thread.stop can throw SecurityException; only the log records it, and m_objErrorInfo
			// is not changed here.
			DCALogManager.Error("Device Register task\tstopForcefully(): SecurityException while terminating thread.", 
					18348, sec);			
		}
		catch(Exception ex)
		{						
			DCALogManager.Error("Device Register task\tstopForcefully(): Exception while terminating thread.", 
					18349, ex);
		}
	}
	
	
	/**
	 * Method to start Device register thread.
	 * @param None
	 * @return true if the device register thread started successfully.
	 */
	private boolean startDeviceRegisterThread()
	{	
		try
		{			

			// A null worker skips the start, yet the method still logs and reports success.
			if(m_objDeviceRegisterTask != null)
			{				
				// On failure the worker's own error is adopted, so callers reading getErrorInfo
				// see why the child thread did not start.
				if(m_objDeviceRegisterTask.startTask() == false) //Start Child Thread.
				{					
					m_objErrorInfo = m_objDeviceRegisterTask.getErrorInfo(); 
					DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->startDeviceRegisterThread(): Failed to Start Child Thread. Check Child Thread Error Log for more info...",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return false;
				}
			}
			DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->startDeviceRegisterThread():" + "Device Register Thread (Child Thread) started successfully....");
			return true;
		}
		catch (Exception ex) 
		{		
			m_objErrorInfo = new ErrorInfo(18349, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->startDeviceRegisterThread(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} 
		return false;
	}
	
	
	/**
	 * Method to stop Device register thread.
	 * @param None
	 */
	private void stopDeviceRegisterThread()
	{	
		try
		{			
			// Only a running worker is stopped, and stopTask(true) waits for it. run calls this
			// both on the stop event and again in finally, and the second call does nothing
			// because the worker has already stopped.
			if(m_objDeviceRegisterTask != null && m_objDeviceRegisterTask.isTaskRunning())
			{					
				if(m_objDeviceRegisterTask.stopTask(true) == false) //Stop Child Thread.
				{					
					m_objErrorInfo = m_objDeviceRegisterTask.getErrorInfo(); 
					DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->stopDeviceRegisterThread(): Failed to Stop Child Thread in finally{}. Check Child Thead Error Code for more info...",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());					
				}				
			}						
		}		
		catch (Exception ex) 
		{		
			m_objErrorInfo = new ErrorInfo(18354, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->stopDeviceRegisterThread(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} 
	}
	
	
	/**
	 * Load Application setting from application setting file.
	 * @return TRUE if success.
	 */
	private boolean loadAppSettingData()
	{
		SQLite_AppSettingManager objAppSetingSqliteMng		= null;
		RetrySetup objRetrySetup 			= null;
		RetryNotifyError objRetryNotifyError= null;
		DeviceRegistSetup objDeviceRegistSetup= null;
		DCAOperateMode objDCAOperateMode	= null;
		DevRegist	objDevRegist			= null;
		try 
		{
			// The reads run in a fixed order and stop at the first null result, which records the
			// manager's error and returns false. Fields assigned before the failure keep their new
			// values; for example, if RetryNotifyError cannot be read, the retry count and
			// interval are already updated while the mail and later settings keep their old
			// values.
			objAppSetingSqliteMng = new SQLite_AppSettingManager(); 
			
			objRetrySetup = objAppSetingSqliteMng.getRetrySetup();
			if(objRetrySetup == null)
			{				
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo(); 
				DCALogManager.Fatal("Device Register task\tDeviceRegisterPeriodicTask--->loadAppSettingData(): RetrySetup is null.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				
				return false;
			}
			m_nRetryCount		= objRetrySetup.getRetryCount();
			DCALogManager.Debug("Device Register task\tDeviceRegisterPeriodicTask--->loadAppSettingData()--->Retry Count: " + m_nRetryCount);

			m_nRetryInterval	= objRetrySetup.getRetryInterval();
			DCALogManager.Debug("Device Register task\tDeviceRegisterPeriodicTask--->loadAppSettingData()--->Retry Interval: " + m_nRetryInterval);
			
			objRetryNotifyError = objAppSetingSqliteMng.getRetryNotifyError();			
			if(objRetryNotifyError == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo(); 
				DCALogManager.Fatal("Device Register task\tDeviceRegisterPeriodicTask--->loadAppSettingData(): RetryNotifyError is null.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				
				return false;
			}
			m_bSendMail = objRetryNotifyError.getRetryNotifyErrorStatus();
			DCALogManager.Debug("Device Register task\tDeviceRegisterPeriodicTask--->loadAppSettingData()--->RetryFailNotifyFlag: " + m_bSendMail);
			
			m_objEmailBody = objRetryNotifyError.getEmailBody();			
			// The subject and body are logged only at debug level; the EmailBody object itself is
			// what getMailBody later hands to the worker.
			DCALogManager.Debug("Device Register task\tDeviceRegisterPeriodicTask--->loadAppSettingData()--->Mail Body Subject: " + m_objEmailBody.getEmailSubject());
			DCALogManager.Debug("Device Register task\tDeviceRegisterPeriodicTask--->loadAppSettingData()--->Mail Body Data: " + m_objEmailBody.getEmailBody());

			objDeviceRegistSetup=objAppSetingSqliteMng.getDeviceRegistSetup();
			if(objDeviceRegistSetup == null)
			{			    
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo(); 
				DCALogManager.Fatal("Device Register task\tDeviceRegisterPeriodicTask--->loadAppSettingData(): DeviceRegistSetup is null.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				
				return false;
			}
			// The interval is later passed to the periodic timer in run as its second argument.
			m_nDeviceRegistSetupInterval=objDeviceRegistSetup.getInterval();
			DCALogManager.Debug("Device Register task\tDeviceRegisterPeriodicTask--->loadAppSettingData()--->DeviceRegistSetupInterval: " + m_nDeviceRegistSetupInterval);

			objDCAOperateMode = objAppSetingSqliteMng.getDCASettingMode();
			if (objDCAOperateMode == null)
			{			
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo(); 
				DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->loadAppSettingData(): DCAOperateMode is null.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			m_enOperateMode 	= objDCAOperateMode.getOperateMode();
			DCALogManager.Debug("Device Register task\tDeviceRegisterPeriodicTask--->loadAppSettingData()--->OperateMode = " + m_enOperateMode);

			objDevRegist = objAppSetingSqliteMng.getDevRegist();
			if(objDevRegist == null)
			{				
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo(); 
				DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->loadAppSettingData(): DevRegist is null.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());				
				return false;
			}
			// Auto registration is read through DevRegist's nested auto-regist info and matters
			// only in ERP mode, as run's status decision shows.
			m_bAutoRegist = objDevRegist.getAutoRegistInfo().getAutoRegist();
			DCALogManager.Debug("Device Register task\tDeviceRegisterPeriodicTask--->loadAppSettingData()--->AutoRegist = " + m_bAutoRegist);
			
			return true;
		}
		catch (Exception ex) 
		{		
			m_objErrorInfo = new ErrorInfo(18357, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->loadAppSettingData(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		} 		
	}


	/**
	 * Recomputes the initial DeviceRegistration status from a freshly read auto-regist flag and
	 * the operate mode loaded at run start, without updating m_bAutoRegist. For example, in ERP
	 * mode with auto registration now on, the status becomes Idle; in MFP mode it becomes Idle
	 * whatever the flag. If DevRegist cannot be read, the status is left unchanged.
	 */
	public void notifyChange()
	{
		SQLite_AppSettingManager objAppSetingSqliteMng	= null;
		DevRegist	objDevRegist			= null;
		boolean bAutoRegist=false;
		SQLite_LastExeProcStateManager objLastProcExecSetting = null;
		
		try
		{
			objAppSetingSqliteMng = new SQLite_AppSettingManager(); 
			
			//Load the device register information which is necessary
			objDevRegist = objAppSetingSqliteMng.getDevRegist();
			
			if(objDevRegist == null)
			{				
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->notifyChange(): DevRegist is null.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());				
				return;
			}
			bAutoRegist = objDevRegist.getAutoRegistInfo().getAutoRegist();
			DCALogManager.Debug("Device Register task\tDeviceRegisterPeriodicTask--->notifyChange()--->AutoRegist = " + bAutoRegist);
			
			objLastProcExecSetting = new SQLite_LastExeProcStateManager();
			// Same decision as run makes at startup, so a settings change and a fresh start
			// produce the same status.
			if( (m_enOperateMode == EnOperateMode.MFP) || (bAutoRegist == true && m_enOperateMode == EnOperateMode.ERP) )
			{
				if (objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Idle) == false)
				{
					m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
					DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->run(): Fail to set DeviceRegistration Initial process Ideal status.", 
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
			}
			else			
			{				
				if (objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Stopping) == false)
				{
					m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
					DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->run(): Fail to set DeviceRegistration Initial process Stopping status.", 
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
			}			
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19415, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->notifyChange(): Exception occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());	
		}	
		
	}
	
	
	/**
	 * Device Register Child Process Execution information to Infomation File.
	 * @param enProcessType, enLastProcExecStatus, dtlastExeTime, enLastExecuteProcResult
	 */
	private void writeLastProcessExecutionInfo(EnProcessType enProcessType, EnLastProcExecStatus enLastProcExecStatus,
												Date dtlastExeTime, EnLastProcExecRes enLastProcExecRes)
	{
		LastExecuteProcItem objLastProcExec				= null;
		SQLite_LastExeProcStateManager objLastProcExecSetting	= null;
		
		try
		{
			DCALogManager.Trace("Device Register task\tDeviceRegisterPeriodicTask_writeLastProcessExecutionInfo(enProcessType: " + enProcessType +
                    ", enLastProcExecStatus: " + enLastProcExecStatus + ", dtlastExeTime: " + dtlastExeTime +
                     ", enLastProcExecRes: " + enLastProcExecRes + "): method started...");
            
            // Each required argument is checked in turn; the first null one records an error and
            // returns before anything is written.
            objLastProcExec = new LastExecuteProcItem();
            
            if (enProcessType == null)
            {
                m_objErrorInfo = new ErrorInfo(19278, "Object refernce is not set (enProcessType = null).");
                DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask_writeLastProcessExecutionInfo(): Invalid input parameter (enProcessType = null) ", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return;
            }
            
            if (enLastProcExecStatus == null)
            {
                m_objErrorInfo = new ErrorInfo(19469, "Object refernce is not set (enLastProcExecStatus = null).");
                DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecStatus = null) ", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return;
            }
            
            if (enLastProcExecRes == null)
            {
                m_objErrorInfo = new ErrorInfo(19470, "Object refernce is not set (enLastProcExecRes = null).");
                DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecRes = null) ", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return;
            }
            
			//If the time field of the input variable is null, the current time is set as the execution time.
			if(dtlastExeTime == null)
			{
				// Only the time is optional; a null time becomes the current time, so the record
				// always carries a timestamp.
				dtlastExeTime = new java.util.Date();
			}
			
			objLastProcExec.setProcessID(enProcessType);
			objLastProcExec.setStatus(enLastProcExecStatus);
			objLastProcExec.setExecutionTime(dtlastExeTime);
			objLastProcExec.setResult(enLastProcExecRes);
			
			objLastProcExecSetting = new SQLite_LastExeProcStateManager();
			
			//Add or edit the last execution process data
			if(objLastProcExecSetting.addEditLastExecProcData(objLastProcExec) == false)
			{
				m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
			}
			
			DCALogManager.Trace("Device Register task\tDeviceRegisterPeriodicTask_writeLastProcessExecutionInfo(): method successfully completed.");
		}
		catch (Exception ex) 
		{		
			m_objErrorInfo = new ErrorInfo(19471, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask_writeLastProcessExecutionInfo(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} 
    }


	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */	
	public void run()
	{
		//Flag to check whether this is the first time server status check is executed or not.
		//We don't have to wait the time in the first time execution check. 
		boolean bCheckInitially 		= true;
		// Decides which status the finally block writes: true leaves a Failure record, false
		// leaves a plain Stopping status.
		boolean bTaskStopDueToError 	= false;
		ScheduleTimer objDeviceRegisterTaskTimer = null;
		// Starts at -1 so it differs from any loaded interval, which forces the periodic timer to
		// be armed on the first loop pass.
		int nTimerInterval=-1;
		SQLite_LastExeProcStateManager objLastProcExecSetting = null;
		
		try
		{
			DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->run(): Method Starting...");
			
			objDeviceRegisterTaskTimer = new ScheduleTimer();
			//Load the Application setting file.
			if(loadAppSettingData()==false)
			{
				bTaskStopDueToError = true;
				return;
			}
			
			DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->run(): Application Setting loaded successfully.");
			
			// A new worker for every run replaces any earlier instance, which the status methods
			// then stop looking at.
			m_objDeviceRegisterTask = new DeviceRegisterTask(this);
			
			//Start Device Register task.
			if(startDeviceRegisterThread()== false)
			{
				bTaskStopDueToError = true;
				return;
			}	
			
			//Set DeviceRegistrationInitialRegistration setting to Idel or stopping value. If deviceregistration not enabled , device register last process result automatically updated to stopping state.
			objLastProcExecSetting = new SQLite_LastExeProcStateManager();
			// The initial status is written only after the worker has started, so a failed start
			// takes the Failure path in finally instead.
			if( (m_enOperateMode == EnOperateMode.MFP) || (m_bAutoRegist == true && m_enOperateMode == EnOperateMode.ERP) )
			{
				if (objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Idle) == false)
				{
					m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
					DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->run(): Fail to set DeviceRegistration Initial process Ideal status.", 
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
			}
			else			
			{				
				if (objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Stopping) == false)
				{
					m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
					DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->run(): Fail to set DeviceRegistration Initial process Stopping status.", 
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
			}	
			
			//Loop till the stop event will be set.			
			while(true)
			{				
				// Cleared on every pass, so only a failure in the current pass marks the exit as
				// an error.
				bTaskStopDueToError = false;
				// A true result means stopTask has signalled; the worker is stopped before
				// returning, and the normal exit in finally writes Stopping without a Failure
				// record.
				if(m_eventStop.waitOne(SLEEP_TIME) == true) //Check input m_eventStop is set or not.
				{					
					DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->run(): Task stop request..");
					//stop the device register thread if it has been set. 
					stopDeviceRegisterThread();
					
					DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->run(): Method Ending...");
					return;
				}
				
				// The timer is rearmed only when the interval differs from the one in use. With an
				// interval of 60, the first pass compares -1 with 60 and arms the timer; later
				// passes find them equal and skip this step.
				if(nTimerInterval!=m_nDeviceRegistSetupInterval)
				{
					nTimerInterval=m_nDeviceRegistSetupInterval;
					//Start timer
					if(objDeviceRegisterTaskTimer.startIntervalTimer(0, m_nDeviceRegistSetupInterval, 0) == false) //Start periodic timer.					
					{
						m_objErrorInfo = objDeviceRegisterTaskTimer.getErrorInfo();
						DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->run(): Failed to start timer.",
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						bTaskStopDueToError = true;
						return;
					}
				}
				
				// The first pass acts at once instead of waiting a full interval; later passes act
				// only when the timer has expired, and restarting it then begins the next
				// interval.
				if((bCheckInitially == true) ||(objDeviceRegisterTaskTimer.isTimeout() == true)) //Check timer elapsed.					
				{					
					if(bCheckInitially == true)
					{
						bCheckInitially = false;
					}
					else
					{
						objDeviceRegisterTaskTimer.restartTimer(); //restart timer					
					}	
					
					//Devicesearch  task Running status is checked, if status is true then device register will not perform any task.
					//If status is flase then device registerwill perform any process.
					if((m_objDeviceSearchPeriodicTask == null) || (m_objDeviceSearchPeriodicTask.getDeviceSrchTaskRunningStatus() == false) ||
					   (m_objDeviceSearchPeriodicTask.getDeviceSrchPauseStatus() == true))
					{
						// Jobs are added only when device search is absent, not running or paused,
						// and the worker is idle with both queues empty. At most one periodic job
						// is ever pending: a tick that finds a job still queued, a retry waiting,
						// or the worker processing adds nothing.
						if(m_objDeviceRegisterTask == null || (checkRegisterTaskRunningStatus() == false))
						{																			
							if(m_queueDeviceRegisterTasks.size() == 0)
							{								
								if(m_queueDeviceRegisterRetryTasks.size() == 0)
								{									
									// A failure to enqueue ends the controller thread and takes
									// the error path in finally.
									if(addRegiterDeviceQueueJob(new RegisterDeviceInfo()) == false)
									{										
										bTaskStopDueToError = true;
										return;
									}
									DCALogManager.Info("Device Register task\tDeviceRegisterPeriodicTask--->run():" + "Device Register Job added to queue...");
								}
							}
						}
					}					
				}
			}				
		}
		catch (ThreadDeath th)
		{			
			//Do nothing.
		}
		catch (Exception ex) 
		{			
			// Any other exception ends the loop as an error, so finally records a Failure.
			m_objErrorInfo = new ErrorInfo(18358, ex); 
			DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->run(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
			bTaskStopDueToError = true;
		} 
		finally 
		{					
			// Runs on every exit, including ThreadDeath from stopForcefully, so the worker never
			// outlives the controller thread.
			stopDeviceRegisterThread();
			
			// An error exit writes a full record with Stopping status, the current time and a
			// Failure result; a normal exit only changes the status to Stopping and leaves the
			// last result and time as they were.
			if (bTaskStopDueToError == true)
			{
				writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Stopping, new java.util.Date(), EnLastProcExecRes.Failure);
			}
			else
			{
				objLastProcExecSetting = new SQLite_LastExeProcStateManager();
				
				if (objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Stopping) == false)
				{
					m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
					DCALogManager.Error("Device Register task\tDeviceRegisterPeriodicTask--->run(): Fail to set DeviceRegistration Initial process Stopping status.", 
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
			}	
		}	
	}

}
