/*
 * Runs a background thread that repeatedly checks whether the remote server answers over HTTP, or
 * the mail server answers over SMTP and POP, depending on the configured communication type, and
 * keeps a service status from the results. startTask creates the stop and setting-change events
 * and starts the thread. run then polls the stop event every few milliseconds, rereads the
 * error-notification settings whenever the setting-change event is set, and checks once per
 * interval-timer expiry. When failures last longer than the configured no-response time, it may
 * send a notification mail and marks the status Error. stopTask sets the stop event and can wait
 * for the thread, ending it by force on timeout. The static m_Lock is shared by every instance,
 * and m_objErrorInfo always holds the most recent error from any method.
 */
package kmbt.DCA.Task.CSRCCommCheck;

import java.util.Date;

import kmbt.DCA.CSRCWebIF.CSRCErrorInfo;
import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.AppSetting.CSRCCommErrorNotify;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.EmailBody;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.SendToAddressSetup;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetup;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetupInfo;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.LastExecutionProcessState.LastExecuteProcItem;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import kmbt.DCA.TcpIpComm.EnServiceStatus;
import kmbt.DCA.Utility.Mail.MailBodyFormatter;
import kmbt.DCA.Utility.Mail.MailNotifier;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

/**
 * Class handles the periodic CSRC Communication Task.
 */
public class CSRCCommCheckPeriodicTask implements Runnable
{
	/** 5 milli second of sleeping time for thread */
	private final int SLEEP_TIME = 5;
	/** default interval time for CSRC communication check task */
	private final int DEF_COMMCHECKINTERVAL = 1000;
	/** thread to execute periodic csrc comm task */
	private Thread m_csrcCommChkTskThread ;
	/** handles the task timer */
	private ManualResetEvent m_eventStop ;
	/** object of ManualResetEvent to save application settings change */
	private ManualResetEvent  m_bSettingChanged ;
	/** object to store the service status*/
	private volatile EnServiceStatus m_enServiceStatus ;
	/** contains child process manager object for webif operation */
	private DCAChildProcessMng m_objDCAChildProcessMng ;
	/** contains information of error occurred if any */
	private ErrorInfo m_objErrorInfo ;
	/** contains detailed error descripton for different communication error */
	private int m_nFailErrorCode;
	/** Synchronize members in first if statement for isTaskRunning */
	private static final Object m_Lock = new Object();
	/** maintains Last SMTP result code locally required to avoid record entry on operation History SQLite DB */
	private EnResult m_enSMTPResultOld = EnResult.None ;
	/** maintains last SMTP Error code locally required to avoid record entry on operation History SQLite DB*/
	private int	m_nSMTPErrorCodeOld = -1 ;
	/** maintains last POP result code locally required to avoid record entry on operation History SQLite DB */
	private EnResult m_enPOPResultOld = EnResult.None ;
	/** maintains last POP Error code locally required to avoid record entry on operation History SQLite DB*/
	private int	m_nPOPErrorCodeOld	= -1;
	/** notifies if task stopped successfully */
	private boolean m_IsTaskStoppedOnRequest = false;

	/**
	 * Gets the error information.
	 * @return ErrorInfo Error information.
	 */
	public ErrorInfo getErrorInfo()
	{
		// Holds only the latest error from whichever method failed last. Each failure overwrites
		// it, and a successful startTask clears it to null before the thread starts.
		return m_objErrorInfo ;
	}
	/**
	 * Gets the CSRC communication check task request stop result
	 * @return boolean contains true if successfully completed
	 */
	public boolean getTaskStoppedOnRequest()
	{
		// True from the moment stopTask begins until a failure path clears it. It is reset to
		// false by startTask and again by run when the thread begins.
		return m_IsTaskStoppedOnRequest ;
	}
	/**
	 * Constructor of class to handle the CSRC communication check.
	 */
	public CSRCCommCheckPeriodicTask(DCAChildProcessMng objChildProcMgr)
	{
		//child process manager used for webif operation
		m_objDCAChildProcessMng = objChildProcMgr ;
		// The thread and both events stay null until startTask runs. stopTask treats a null thread
		// as already stopped.
		m_csrcCommChkTskThread = null ;
		m_eventStop = null ;
		//initialise the variable to service normal
		m_enServiceStatus = EnServiceStatus.Normal;
		//manual reset event to set the user changed setting info
		m_bSettingChanged = null ;
		// member variables to represent the error information.
		m_objErrorInfo = null ;
		// Stays 0 until a check fails. The ping methods then store the failure reason here, and
		// getFormatedBody later places it into the notification mail.
		m_nFailErrorCode = 0 ;
		m_IsTaskStoppedOnRequest = false;
	}
	/**
	 * Start the timer task to execute the csrcCommTask Communication periodically.
	 * @return boolean True: if the task started successfully,
	 * false: if the csrcCommTask is already running.
	 */
	public boolean startTask()
	{
		try
		{
			DCALogManager.Info("CSRC Communication Check Task\tCSRC communication task starting..");
			//check for previously running thread
			if ((m_csrcCommChkTskThread != null) && ( true == isTaskRunning() ))
			{
				// member varaible to represent the error information.
				m_objErrorInfo = new ErrorInfo(15823, "startTask(): task already running");
				// A second thread would share every field of this object and run the check loop
				// twice. The running thread is kept instead, and the caller gets false with error
				// information.
				DCALogManager.Debug("CSRC Communication Check Task\tCSRC communication task already running");
				return false ;
			}
			// event for for thread to instruct the timer stop
			m_eventStop = new ManualResetEvent(false);
			//member variable to represent the error information.
			m_objErrorInfo = null ;
			// manual reset manual reset event
			m_bSettingChanged = new ManualResetEvent(true);

			// "CSRC Communication Check" thread creation and start.
			m_csrcCommChkTskThread = new Thread(this);
			// Both events must exist before start(), because run() dereferences m_eventStop and
			// m_bSettingChanged on its very first loop pass. The setting event is created already
			// set, so the first pass reads the notification settings before any check runs.
			m_csrcCommChkTskThread.start();
			m_IsTaskStoppedOnRequest = false;
			DCALogManager.Info("CSRC Communication Check Task\tCSRC communication Task statrd successfully");
			// Returns once the thread is started, not once it has run. The first check happens
			// asynchronously inside run().
			return true;
		}
		catch (IllegalThreadStateException ex)
		{
			//member variable to represent the error information.
			m_objErrorInfo = new ErrorInfo(15583,ex);
		}
		catch (Exception ex)
		{
			// member variable to represent the error information.
			m_objErrorInfo = new ErrorInfo(15584, ex);
		}
		// Reached only through the catch blocks, so m_objErrorInfo always explains why the start
		// failed.
		return false;
	}

	/**
	 * Stops the timer for CSRC communication task.
	 * @param bWaitForStop If set to 'true', the function returns after stopping the timer for CSRC communication task and the thread task.
	 * If set to 'false', the function returns immediately after the stop signal is sent to the timer for CSRC communication.
	 * @param nStopTimeout Time to wait for the thread to stop before it is stopped forcefully.
	 * @return 'true', if the function completed without errors, 'false' otherwise.
	 */
	public boolean stopTask(boolean bWaitForStop, int nStopTimeout)
	{
		//timer for the stop timeout
		ScheduleTimer objTimer = null;
		// Stays false unless the stop signal is actually sent. Any exception before that point
		// therefore reports failure.
		boolean bRet = false;
		try
		{
			// Set first so that getTaskStoppedOnRequest reads true while the stop is in progress.
			// Every failure path below clears it again.
			m_IsTaskStoppedOnRequest = true;
			DCALogManager.Info("CSRC Communication Check Task\tCSRC communication stop request..");

			//Timer already stopped. Immediate return
			if(m_csrcCommChkTskThread == null)
			{
				DCALogManager.Info("CSRC Communication Check Task\tCSRC communication stop request return: true");
				// A null thread means startTask never succeeded. Nothing needs stopping, so the
				// events are not touched.
				return true;
			}

			// Makes sure set() has a target. run() reads the field on each loop pass, so it sees
			// whichever event is stored here.
			if (m_eventStop== null)
			{
				m_eventStop= new ManualResetEvent(false);
			}
			// set the stop flag
			m_eventStop.set();
			// After the event is set, the request counts as delivered. A caller that does not wait
			// gets true even though the thread may still be mid-check.
			bRet = true;

			if (bWaitForStop == true)
			{
				objTimer = new ScheduleTimer();
				// Without a running timer the wait below could not be bounded. The method
				// therefore reports the timer's error and returns before waiting.
				if( objTimer.startIntervalTimer(0, 0, nStopTimeout) != true)
				{
					m_objErrorInfo = objTimer.getErrorInfo();
					m_IsTaskStoppedOnRequest = false;
					return false ;
				}

				//set once the thread has been stopped forcefully
				boolean bForcedStop = false;
				//loop until timeout
				while(isTaskRunning() == true )
				{
					//Check for timer expiration or service shutdown
					if(objTimer.isTimeout() == true && bForcedStop == false)
					{
						// Called once after the timer has expired. The wait then continues
						// until isTaskRunning turns false. The forced stop surfaces in run() as
						// ThreadDeath, and run's finally block still executes.
						stopForcefully();
						bForcedStop = true;
					}
					Thread.sleep(10) ;
				}
				// The thread is no longer alive here, so run()'s own final Stopping write has
				// already completed. This Abort record with the current time is the one left
				// stored after a waited stop.
				writeLastProcessExecutionInfo(EnProcessType.CSRCConnectionCheck,EnLastProcExecStatus.Stopping, new Date(), EnLastProcExecRes.Abort);
				bRet = true;
			}
			DCALogManager.Info("CSRC Communication Check Task\tCSRC communication stop request return:" + bRet );
			return bRet ;

		}
		catch (ThreadDeath ex)
		{
			// thread is being terminated
		}
		catch (InterruptedException ex)
		{
			// Thread.sleep in the wait loop is the only call in this try block that declares
			// InterruptedException.
			m_objErrorInfo = new ErrorInfo(15585,ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15586, ex);
		}
		// Shared exit for all failure paths. It undoes the early true so the flag never claims a
		// stop that did not complete.
		m_IsTaskStoppedOnRequest = false;
		return false;
	}

	/**
	 * Gets the status of CSRC Communication Check thread.
	 * @return 'true' if the thread is in the running state, 'false' otherwise.
	 */
	public boolean isTaskRunning()
	{
		//flag to hold the return value
		try
		{
			boolean bRet = false;
			// Add the synchronization so no other thread can modify when one
			// is checking at the same time
			synchronized(m_Lock)
			{
				// Checked under the same static lock used by csrcCommFailNotifySetChange and
				// getServiceStatus. A task never started reads as not running.
				if(m_csrcCommChkTskThread == null)
				{
					return false;
				}

				// isAlive is false both before start and after run() returns, including a return
				// caused by a forced stop.
				bRet = m_csrcCommChkTskThread.isAlive();
				return bRet;
			}
		}
		catch (ThreadDeath ex)
		{
			// thread is being terminated
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15822, ex) ;
			DCALogManager.Error("CSRC Communication Check Task\tUnknown exception caught in isTaskRunning()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Any unexpected failure reads as not running. stopTask's wait loop will then exit rather
		// than spin.
		return false;
	}

	/**
	 * Stops the CSRC communication Task.
	 */
	public void stopForcefully()
	{
		try
		{
			// Thread.stop raises ThreadDeath inside the check thread at whatever statement it is
			// executing, which may be a database write or a server call. run() catches ThreadDeath
			// and records its stop in finally.
			if (m_csrcCommChkTskThread != null && isTaskRunning() == true )
			{
				// If the thread is running, forcefully stop the thread.
				m_csrcCommChkTskThread.stop();

				// Log that the task was terminated
				DCALogManager.Error("CSRC Communication Check Task\t" + "stopForcefully(): Forcefully stopped.",15580);
			}
		}
		catch (java.lang.SecurityException ex)
		{
			// Log the exception caught
			DCALogManager.Error( "CSRC Communication Check Task\t" + "stopForcefully(): SecurityException while terminating thread." ,15581, ex) ;
		}
		catch (Exception ex)
		{
			// Log the exception caught
			DCALogManager.Error( "CSRC Communication Check Task\t" + "stopForcefully(): Exception while terminating thread.",15582, ex);
		}
	}

	/**
	 * notifies csrc communication failure notification related setting changes by user
	 * @return boolean True if csrc communication setting change successful
	 */
	public boolean csrcCommFailNotifySetChange()
	{
		try
		{	
			// Called from outside the check thread. It only sets the event; the actual reread
			// happens on the check thread's next loop pass, within about 5 ms.
			DCALogManager.Debug("CSRC Communication Check Task\tCSRC communication Task setting change called.");
			// Add the synchronization so no other thread can modify the flag at the same time
			synchronized (m_Lock)
			{
				// run() tests and resets this event while holding m_Lock. Taking the lock here
				// means a set cannot land between that test and the reset and be lost.
				m_bSettingChanged.set();
			}
			// True means only that the signal was set, not that the new settings were read
			// successfully. A failed reread stops the task instead.
			return true;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15569, ex) ;
			DCALogManager.Error("CSRC Communication Check Task\tUnknown exception caught in csrcCommFailNotifySetChange()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
	}


	/**
	 * gets the service status for csrc communication (Webif) connection
	 * @return EnServiceStatus This method will return the service status as shown below.
	 * 1)EnServiceStatus.Normal, 2)EnServiceStatus.Warning, 3)EnServiceStatus.Error.
	 */
	public EnServiceStatus getServiceStatus()
	{
		try
		{
			// Add the synchronization so no other thread can modify when one
			// is checking at the same time
			synchronized (m_Lock)
			{
				// Normal after a successful check. Error once failures have lasted past the
				// no-response time. A short run of failures leaves the previous value unchanged,
				// so the first failure after a Normal period still reports Normal.
				return m_enServiceStatus;
			}
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15587, ex) ;
			DCALogManager.Error( "CSRC Communication Check Task\tUnknown exception caught in getServiceStatus()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return EnServiceStatus.Error;
		}
	}

	/**
	 * method to check CSRC server or mail server communication. Once in every CSRC communication check interval time.
	 * @see CSRCErrorInfo
	 */
	@Override
	public void run()
	{
		//First Attempt flag to start interval timer once in every Communication check time
		boolean bFirstAttempt = false;

		/** flag holds the status of csrc communication and email Communication (true if successful)*/
		Boolean bCommServerPingReply = false;

		//flag to check if the device failed once
		boolean bIsFailedBefore = false ;

		//CSRC communication task interval time in seconds
		int nCsrcCommCheckInterval = -1 ;

		//schedule timer for communication task
		ScheduleTimer objCommCheckTimer = null;
		//sceduled timer for sending mail
		ScheduleTimer objFailureNotifyTimer = null;
		//read setting file object to read csrc communication error notification related info
		CSRCCommErrorNotify objErrNotifySetting = null;
		//read setting file object to read csrc communication error notification related info
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		//csrc ,mail notification object
		MailNotifier objMailNotifier = null;
		//read setting file object to read send to mail address detail
		SendToAddressSetup objSendToAddressSetup = null;
		//class to get the formated mail to send
		EmailBody objFormatedBody = null ;

		// Contains last csrc communication check  task process execution time.
		SQLite_LastExeProcStateManager objLastProcExecSetting = null;
		// Remains null until the first check pass. finally uses it to tell a stop before any check
		// (nothing written) from a stop after checks (the previous time and result are kept).
		LastExecuteProcItem objLastProcInfo = null ;
		boolean bError = false ;
		//set when the thread is left through an exception
		boolean bStoppedOnException = false ;
		// Only a default; it is replaced by the configured type before the loop starts. HTTP and
		// HTTP_RO select the server check, and any other type selects the mail checks.
		EnDCAComType enComType = EnDCAComType.HTTP;

		try
		{
			// start event
			DCALogManager.Info("CSRC Communication Check Task\tCSRC communication thread started");

			// first attempt flag to start interval timer once in every Communication check time
			bFirstAttempt = true ;
			//initialise to no reply on ping server
			bCommServerPingReply = false ;
			//first time failure flag
			bIsFailedBefore = false ;

			//initialise the schedule timer
			objCommCheckTimer = new ScheduleTimer() ;
			// Two independent timers. One paces the checks. The other measures how long a run of
			// consecutive failures has lasted before it is reported.
			objFailureNotifyTimer = new ScheduleTimer() ;

			// Get the communication check schedule time (in seconds)
			nCsrcCommCheckInterval = getCSRCCommChkInterval() ;
			// A negative value means the configuration read failed, because getCSRCCommChkInterval
			// returns -1 on any exception. Zero and positive values pass through unchanged.
			if(nCsrcCommCheckInterval < 0)
			{
				nCsrcCommCheckInterval = DEF_COMMCHECKINTERVAL;
				DCALogManager.Warn("CSRC Communication Check Task\tInvalid Communication check interval. Currently assigned default value", 15568);
			}
			DCALogManager.Info("CSRC Communication Check Task\tCSRC communication check interval:" +  nCsrcCommCheckInterval + " seconds");

			// Read the setting file and get the Operation mode Configuration
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			// The communication type is read only once per thread start. A changed type takes
			// effect only after the task is stopped and started again.
			DCAOperateMode objDCAOperateMode = objAppSetingSqliteMng.getDCASettingMode();
			if(objDCAOperateMode == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo() ;
				DCALogManager.Fatal( "CSRC Communication Check Task\tFailed to read operation mode info", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				// Leaves bError false and objLastProcInfo null, so the finally block writes no
				// process state for this exit.
				return;
			}
			//gets the Enum value for Email configuration of DCA mode
			enComType = objDCAOperateMode.getDCAComType();
			// Each pass waits up to 5 ms on the stop event. That wait, not the check interval,
			// sets how quickly a stop request is noticed between checks.
			while(true)
			{
				// waitOne returns true once stopTask has set the event, which sends control to the
				// else branch and a clean exit.
				if( false == m_eventStop.waitOne(SLEEP_TIME))
				{
					// The test, the reread and the reset all happen under the lock. A setting
					// change made concurrently is either seen now or left set for the next pass.
					synchronized (m_Lock)
					{
						//wait for setting change
						if (true == m_bSettingChanged.waitOne(1))
						{

							// A new manager per read, so each reread sees the current stored
							// settings rather than a cached copy.
							objAppSetingSqliteMng = new SQLite_AppSettingManager();
							// get the updated setting info
							objErrNotifySetting = objAppSetingSqliteMng.getCSRCCommErrNotify();
							if(objErrNotifySetting == null)
							{
								m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo() ;
								DCALogManager.Fatal( "CSRC Communication Check Task\tFailed to read application setting file", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								bError = true ;
								// A failed settings read ends the thread with bError true. finally
								// then records Stopping with result Failure.
								break ;
							}

							// The event is reset only after a successful read. If the read fails,
							// the loop exits before the reset.
							DCALogManager.Debug("CSRC Communication Check Task\tCSRC communication error notify settings read successfully.");

							// reset the change flag
							m_bSettingChanged.reset();
						}
					}
				}
				else
				{
					DCALogManager.Info("CSRC Communication Check Task\tCSRC communication thread stopped success.");
					break;
				}
				//first attempt or once on csrc Communication check interval time
				if(objCommCheckTimer.isTimeout() || bFirstAttempt)
				{
					//Store the Last Csrc Communication check  task execution process details
					objLastProcExecSetting = new SQLite_LastExeProcStateManager() ;
					// Loads the previous record so the Executing marker below keeps the earlier
					// execution time and result. A clean stop later writes those same values back
					// with status Stopping.
					objLastProcInfo = objLastProcExecSetting.getProcesLastExecResult(EnProcessType.CSRCConnectionCheck) ;
					if(objLastProcInfo == null)
					{
						// A fresh item stands in when no earlier record exists. Its time and
						// result are passed on as they are, and writeLastProcessExecutionInfo
						// replaces a null time with the current time.
						objLastProcInfo = new LastExecuteProcItem() ;
						DCALogManager.Info("CSRC Communication Check Task\tFailed to get process last execution result.(Set default to EnLastProcExecRes.None)");
					}
					// Marks the check as in progress before contacting the server. A thread ended
					// mid-check leaves this Executing state behind unless finally overwrites it.
					writeLastProcessExecutionInfo(EnProcessType.CSRCConnectionCheck, EnLastProcExecStatus.Executing, objLastProcInfo.getExecutionTime(), objLastProcInfo.getResult() );
					//ping the Csrc server
					if( enComType == EnDCAComType.HTTP || enComType == EnDCAComType.HTTP_RO )
					{
						// The Boolean has three states: true means reachable, false means
						// unreachable, and null means the check itself could not run. Only null
						// ends the task.
						bCommServerPingReply = pingCSRCServer();
						if(bCommServerPingReply == null)
						{
							bError = true ;
							break ;
						}
					}
					//ping for Email Server
					else
					{
						// EMAIL_RO checks SMTP only, and EMAIL checks SMTP and POP. Both write
						// operation-history records inside pingEmailServer.
						bCommServerPingReply = pingEmailServer(enComType);
						if(bCommServerPingReply == null)
						{
							bError = true ;
							break ;
						}
					}

					if(bFirstAttempt)
					{
						// The interval timer starts only after the first check finishes. Later
						// passes restart it, also after the check. For example, with a 60 s
						// interval and a check taking 5 s, consecutive checks begin about 65 s
						// apart.
						bFirstAttempt = false;
						//start the communication check interval timer repeated ,need not eventually stop this timer. this will be executed again and again
						//inform true(external event) on service shutdown request.
						if (false == objCommCheckTimer.startIntervalTimer(0,0,nCsrcCommCheckInterval))
						{
							m_objErrorInfo = objCommCheckTimer.getErrorInfo();
							DCALogManager.Error( "CSRC Communication Check Task\tFailed to start interval timer", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
							bError = true ;
							break ;
						}
					}
					else	//restart the interval timer
					{
						// Restarting after every check keeps the spacing measured from the end of
						// the previous check rather than from a fixed schedule.
						if (false == objCommCheckTimer.restartTimer())
						{
							m_objErrorInfo = objCommCheckTimer.getErrorInfo();
							DCALogManager.Error( "CSRC Communication Check Task\tFailed to restart interval timer", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
							bError = true ;
							break ;
						}
					}

					//if communication check succeeded
					if(bCommServerPingReply == true)
					{
						// Update the service status
						m_enServiceStatus = EnServiceStatus.Normal;
						// clears first Failure flag
						bIsFailedBefore = false ;
						// Any success ends the failure run. A later failure will start the
						// no-response timer from zero again.
						DCALogManager.Debug("CSRC Communication Check Task\tCSRC communicaton OK.");
						// set the last process execution time as current time
						writeLastProcessExecutionInfo(EnProcessType.CSRCConnectionCheck, EnLastProcExecStatus.Idle,  new Date(), EnLastProcExecRes.Success)  ;
					}
					else if( bCommServerPingReply == false)
					{
						// A failed check records Warning for the process but leaves the service
						// status unchanged. The status becomes Error only when the no-response
						// timer expires below.
						writeLastProcessExecutionInfo(EnProcessType.CSRCConnectionCheck, EnLastProcExecStatus.Idle,  new Date(), EnLastProcExecRes.Warning)  ;
						//check whether the failure result is came for the first time
						if(bIsFailedBefore == false)
						{
							// The first failure of a run starts the no-response timer from the
							// freshly read setting. Later failures in the same run skip this
							// block, so the timer keeps counting from that first failure.
							DCALogManager.Debug("CSRC Communication Check Task\tCSRC communicaton failed first time.");
							//starts interval timer for failure notification of communication failures(no reply) error.
							bIsFailedBefore = true ;
							objAppSetingSqliteMng = new SQLite_AppSettingManager();
							objErrNotifySetting = objAppSetingSqliteMng.getCSRCCommErrNotify();
							//start the communication failure notification
							if (false == objFailureNotifyTimer.startIntervalTimer(0,objErrNotifySetting.getCSRCNoResponseTime(),0))
							{
								m_objErrorInfo = objFailureNotifyTimer.getErrorInfo();
								DCALogManager.Error( "CSRC Communication Check Task\tFailed to start interval timer as per no response time setting", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								bError = true ;
								break ;
							}
						}
						// check for no response time exceeded
						if(objFailureNotifyTimer.isTimeout())
						{
							// Tested on every failed pass. Example: with a 60 s interval and a 300
							// s no-response time, failures start the timer at t=0, stay silent at
							// 60 to 240 s, and report at about 300 s. bIsFailedBefore is then
							// cleared, so the next failure restarts the timer and another 300 s
							// passes before the next report.
							DCALogManager.Info("CSRC Communication Check Task\tCSRC communication failed for given time.");
							// check for mail notification enabled
 							if(objErrNotifySetting.getCSRCCommErrorNotifyStatus())
 							{
								//read setting file object to read send to mail address detail
								objAppSetingSqliteMng = new SQLite_AppSettingManager();
								// Recipients are read at send time, so address changes apply to
								// the next notification without a restart.
								objSendToAddressSetup = objAppSetingSqliteMng.getSendToAddress();
								if(objSendToAddressSetup == null)
								{
									m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo() ;
									DCALogManager.Fatal( "CSRC Communication Check Task\tsetting file read failed", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
									bError = true ;
									break ;
								}

								//read setting file object to read csrc communication error notification related info if mail notification enabled
								objErrNotifySetting = objAppSetingSqliteMng.getCSRCCommErrNotify();
								if(objErrNotifySetting == null)
								{
									m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo() ;
									DCALogManager.Fatal( "CSRC Communication Check Task\tFailed to read application setting file(latest)" , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
									bError = true ;
									break ;
								}

								//try to get the formated mail body
								objFormatedBody = getFormatedBody(objErrNotifySetting.getEmailBody());
								if(objFormatedBody == null)
								{
									DCALogManager.Error("CSRC Communication Check Task\tFailed to format mail body", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
									bError = true ;
									break ;
								}

								// The notifier sends through the same wrapper used for the checks.
								// A communication failure can therefore also make the send fail.
								objMailNotifier = new MailNotifier(m_objDCAChildProcessMng.getWebIFWrapper());
								if(objMailNotifier.sendMail(objFormatedBody, objSendToAddressSetup) == false)
								{
									m_objErrorInfo = objMailNotifier.getErrorInfo() ;
									DCALogManager.Error( "CSRC Communication Check Task\tMail send failed" , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

									//communication failure and adapter mail send errors do not stop the task
									if(m_objErrorInfo instanceof CSRCErrorInfo)
									{
										// A send failure of type CSRCCommFailErr or
										// DCAAdapterMailSendErr is only logged, and the loop goes
										// on to set status Error. Any other CSRC error type, or an
										// error that is not a CSRCErrorInfo, ends the task with
										// bError set.
										if(((CSRCErrorInfo)m_objErrorInfo).getErrorType() !=  EnErrorType.CSRCCommFailErr
												&& ((CSRCErrorInfo)m_objErrorInfo).getErrorType() !=  EnErrorType.DCAAdapterMailSendErr)
										{
											bError = true ;
											break ;
										}
									}
									else
									{
										bError = true ;
										break ;
									}
								}
 							}
							// update the service status
							m_enServiceStatus = EnServiceStatus.Error;
							// clears first Failure flag
							bIsFailedBefore = false ;
						}
					}
				}
			}
		}
		catch (ThreadDeath ex)
		{
			// Produced by stopForcefully. bError stays false, so finally writes Stopping with the
			// previous time and result, as for a clean stop.
			bStoppedOnException = true ;
		}
		catch (InterruptedException ex)
		{
			// Treated as a task failure. Both flags are set, so finally records Failure and logs
			// the abnormal stop.
			m_objErrorInfo = new ErrorInfo(15588, ex) ;
			 DCALogManager.Error( "CSRC Communication Check Task\tInterruptedException caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
	         bError = true ;
	         bStoppedOnException = true ;
	    }
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15589, ex) ;
			DCALogManager.Error( "CSRC Communication Check Task\tUnknown exception caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			bError = true ;
			bStoppedOnException = true ;
		}
		finally
		{
			//Update the csrc communication check task as failed on error
			if(bError)
			{
				// Covers every exit with bError set: failed setting reads, a null ping result,
				// timer failures, mail-body or fatal mail errors, and the caught exceptions. The
				// current time is stored with result Failure.
				writeLastProcessExecutionInfo(EnProcessType.CSRCConnectionCheck, EnLastProcExecStatus.Stopping, new Date(), EnLastProcExecRes.Failure)  ;
			}
			else
			{
				// A clean or forced stop keeps the last known execution time and result and
				// changes only the status to Stopping. A stop before the first check has no item,
				// so nothing is written.
				if(objLastProcInfo != null)
				{
					writeLastProcessExecutionInfo(EnProcessType.CSRCConnectionCheck, EnLastProcExecStatus.Stopping, objLastProcInfo.getExecutionTime(), objLastProcInfo.getResult() );
				}
			}
			if(bStoppedOnException)
			{
				// Logged only for exits through an exception. A stop-event exit has already logged
				// its own success message in the loop.
				DCALogManager.Info("CSRC Communication Check Task\tCSRC communication thread stopped with error.");
			}
		}
	}


	/**
	 * Gets the communication task execution interval time from setting file. Configuration setting file should be read only.
	 * @return int Inteval time in seconds.
	 */
	private int getCSRCCommChkInterval()
	{
		//initialise to invalid interval time
		int nCsrcCommCheckInterval = -1;
		//holds the configuration setting object
		DCAServiceConfigSetting objConfigSetting = null ;
		// Any null in the chain of configuration objects throws inside the try block and ends in
		// the -1 path.
		DCAServiceConfigSetup objDCASetup = null ;
		DCAServiceConfigSetupInfo objSettingInfo = null ;
		try
		{
			DCALogManager.Debug("CSRC Communication Check Task\tgetCSRCCommChkInterval() starting...");
			//get configuration setting details for communiucation to the CSRC
			objConfigSetting = new DCAServiceConfigSetting();
			objDCASetup = objConfigSetting.getConfigSetting();
			objSettingInfo = objDCASetup.getDCAServiceConfigSetupInfo();

			// get the communication task execution interval time
			nCsrcCommCheckInterval = objSettingInfo.getCSRCCommChkInterval();

			DCALogManager.Debug("CSRC Communication Check Task\tgetCSRCCommChkInterval() completed successfully");
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15590, ex) ;
			// The exception is recorded and logged but not rethrown. run() sees only the -1 and
			// substitutes the default interval.
			DCALogManager.Error("CSRC Communication Check Task\tgetCSRCCommChkInterval function failed(Exception)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
			return -1;
		}
		// Returned as read, with no range check. run() replaces only negative values.
		return nCsrcCommCheckInterval;
	}

	/**
	 * Send Http requests to the CSRC server and waits for the response.
	 * @return Boolean return the true if successfully communicated else false.
	 */
	private Boolean pingCSRCServer()
	{
		//child process manager object for webif operation
		WebIFWrapper objWebIfWrapper = null;

		//store the result of CSRC communication
		Boolean bCSRCCommCheck = false ;
		// Returns null only when the check cannot be attempted at all. An unreachable server is
		// reported as false.
		try
		{
			// First check the m_objDCAChildProcessMng validity
			if(m_objDCAChildProcessMng == null)
			{
				m_objErrorInfo = new ErrorInfo(16465, "Invalid member variable m_objDCAChildProcessMng") ;
				DCALogManager.Error("CSRC Communication Check Task\tm_objDCAChildProcessMng = null in pingCSRCServer()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				// A missing process manager is fatal for the caller. run() treats null as an error
				// and ends the task.
				return null;
			}

			//assign the WebIFWrapper to objWebIfWrapper;
			objWebIfWrapper = m_objDCAChildProcessMng.getWebIFWrapper();
			try
			{
				// Send the Http request message to CSRC server
				bCSRCCommCheck = objWebIfWrapper.csrcCommCheck(EnCommChkType.Http);
				//if failed then assign the fail reason to this member variable
				if(bCSRCCommCheck == false)
				{
					// The fixed code marks a plain negative answer, as opposed to an exception.
					// getFormatedBody later uses it to build the mail text.
					m_nFailErrorCode = 16475;
				}
			}
			catch (WebIFException ex)
			{
				// A WebIFException counts as an unreachable server, not a task error. The result
				// stays false, and the exception's detail code becomes the failure reason.
				m_objErrorInfo = ex.getErrorInfo() ;
				DCALogManager.Error("CSRC Communication Check Task\tWebIFException caught in pingCSRCServer().", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				m_nFailErrorCode = m_objErrorInfo.getDetailErrorCode();
			}
			//return the result of CSRC communication
			return bCSRCCommCheck;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16464, ex);
			DCALogManager.Error("CSRC Communication Check Task\tUnknown exception caught in PingCSRCServer().", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return null;
		}
	}

	/**
	 * Send Smtp (and, in email mode, Pop) requests to the mail server and waits for the response.
	 * @return Boolean return the true if successfully communicated else false.
	 */
	private Boolean pingEmailServer(EnDCAComType enDCAComType)
	{
		//child process manager object for webif operationw
		WebIFWrapper objWebIfWrapper = null;
		//store the result of Email communication
		Boolean bEmailCommCheck = false ;
		//store the operation information(SMTP) create setting object
		OperationInfo objOprInfoSMTP = null;
		//store the operation information(POP) create setting object
		OperationInfo objOprInfoPOP = null;
		//to write the operation data in different operation (SMTP/POP)
		SQLite_OperationHistoryManager objOprSetting = null;
		//saves the result of SMTP communication
		boolean bSMTPCheck = false;
		//saves the result of POP communication
		boolean bPOPCheck = false;

		// As with the HTTP check, null means the check could not be run. Unreachable mail servers
		// are reported as false, with operation-history records written in finally.
		try
		{
			// First check the m_objDCAChildProcessMng validity
			if(m_objDCAChildProcessMng == null)
			{
				m_objErrorInfo = new ErrorInfo(16524, "Invalid member variable m_objDCAChildProcessMng") ;
				DCALogManager.Error("Email Communication Check Task\tm_objDCAChildProcessMng = null in pingEmailServer()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				// finally still runs on this return. Because no SMTP record exists yet, it writes
				// a Fail record carrying the current m_nFailErrorCode.
				return null;
			}

			//assign the WebIFWrapper to objWebIfWrapper;
			objWebIfWrapper = m_objDCAChildProcessMng.getWebIFWrapper();

			// The SMTP record is always created, even in EMAIL_RO mode. The start and end times
			// bracket just the SMTP check.
			objOprInfoSMTP= new OperationInfo();
			//add the log of email Communication with server in operation History
			objOprInfoSMTP.setStartTime(new Date());
			objOprInfoSMTP.setContent(EnHistContent.CsrcConCheckSMTP);

			try
			{
				// Runs for both email modes. Its result alone decides the outcome in EMAIL_RO
				// mode, and it is combined with POP in EMAIL mode.
				bSMTPCheck = objWebIfWrapper.csrcCommCheck(EnCommChkType.Smtp);
				//set the log for Email Communication result
				if(bSMTPCheck )
				{
					objOprInfoSMTP.setOperResult(EnResult.Success);
				}
				else
				{
					// A negative answer without an exception is logged in history as Warning with
					// a fixed code.
					objOprInfoSMTP.setOperResult(EnResult.Warning);
					m_nFailErrorCode = 16526;
					objOprInfoSMTP.setErrorCode(m_nFailErrorCode);
				}
			}
			catch (WebIFException ex)
			{
				// Set the Error information
				m_objErrorInfo = ex.getErrorInfo() ;
				DCALogManager.Error("Email Communication Check Task\tWebIFException(SMTP) caught in pingEmailServer().", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				// A WebIFException on SMTP is also recorded as Warning. The error code comes from
				// the exception, so history can tell the two kinds of failure apart.
				objOprInfoSMTP.setOperResult(EnResult.Warning);
				m_nFailErrorCode = m_objErrorInfo.getDetailErrorCode();
				objOprInfoSMTP.setErrorCode(m_nFailErrorCode);
			}


			//set the time in both Email Communication result
			objOprInfoSMTP.setEndTime(new Date());

			//incase communication type is email RO only smtp needed
			if(enDCAComType == EnDCAComType.EMAIL_RO)
			{
				// In EMAIL_RO mode only SMTP is checked. Any type other than EMAIL_RO and EMAIL
				// leaves the result at its initial false.
				bEmailCommCheck = bSMTPCheck ;
			}

			//incase of email type com need pop execution
			if(enDCAComType == EnDCAComType.EMAIL)
			{
				// EMAIL mode adds a POP check with its own history record and timing.
				objOprInfoPOP= new OperationInfo();
				//add the log of email Communication with server in operation History
				objOprInfoPOP.setStartTime(new Date());
				objOprInfoPOP.setContent(EnHistContent.CsrcConCheckPOP);

				try
				{
					bPOPCheck = objWebIfWrapper.csrcCommCheck(EnCommChkType.Pop);
					//set the log for Pop communication result
					if(bPOPCheck)
					{
						// A negative POP answer leaves the result unset here. The combination
						// branches below give it Warning and a code.
						objOprInfoPOP.setOperResult(EnResult.Success);
					}

				}
				catch (WebIFException ex)
				{
					// Set the Error information
					bPOPCheck = false;
					// A POP exception is logged, but unlike SMTP it does not change
					// m_nFailErrorCode. The combination branches below choose the final code.
					objOprInfoPOP.setOperResult(EnResult.Warning);
					m_objErrorInfo = ex.getErrorInfo() ;
					DCALogManager.Error("Email Communication Check Task\tWebIFException(POP) caught in pingEmailServer().", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}

				objOprInfoPOP.setEndTime(new Date());

				//SMTP communication check failed while POP succeeded
				if(bSMTPCheck == false && bPOPCheck == true)
				{
					// In EMAIL mode these branches override the single-protocol code set earlier.
					// For example, SMTP returning false gives 16526 first, and POP succeeding then
					// replaces it with 16518 on the SMTP record.
					m_nFailErrorCode = 16518;
					objOprInfoSMTP.setErrorCode(m_nFailErrorCode);
					objOprInfoSMTP.setOperResult(EnResult.Warning);
				}
				else if(bSMTPCheck == true && bPOPCheck == false)
				{
					//POP communication check failed while SMTP succeeded
					m_nFailErrorCode = 16519;
					// Only the POP record is marked here. The SMTP record keeps Success.
					objOprInfoPOP.setErrorCode(m_nFailErrorCode);
					objOprInfoPOP.setOperResult(EnResult.Warning);
				}
				else if(bSMTPCheck == false && bPOPCheck == false)
				{
					//both SMTP and POP communication check failed
					m_nFailErrorCode = 16523;
					objOprInfoPOP.setErrorCode(m_nFailErrorCode);
					objOprInfoPOP.setOperResult(EnResult.Warning);
					objOprInfoSMTP.setErrorCode(m_nFailErrorCode);
					objOprInfoSMTP.setOperResult(EnResult.Warning);
				}

				//set the result of Email communication
				bEmailCommCheck = bSMTPCheck || bPOPCheck;
			}

			//return the result of Email communication
			return bEmailCommCheck;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16525, ex);
			DCALogManager.Error("Email Communication Check Task\tUnknown exception caught in pingEmailServer().", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			m_nFailErrorCode = m_objErrorInfo.getDetailErrorCode();
			// The exception's detail code becomes the failure reason. finally uses it for any Fail
			// record it has to create.
			return null;
		}
		finally
		{
			// Runs on every return, including the null and exception paths. History is therefore
			// written for every check that reaches the try block.
			objOprSetting = new SQLite_OperationHistoryManager();
			//Incase of SMTP Communication failed
			if(bSMTPCheck == false && objOprInfoSMTP == null)
			{
				// Only when no SMTP record was created, that is, on the early return or an
				// exception before it. The synthesized record uses Fail rather than Warning and
				// carries the current m_nFailErrorCode.
				objOprInfoSMTP= new OperationInfo();
				//add the log of Email Communication with server in operation History
				objOprInfoSMTP.setStartTime(new Date());
				objOprInfoSMTP.setOperResult(EnResult.Fail);
				objOprInfoSMTP.setErrorCode(m_nFailErrorCode);
				//add the log of Email Communication with server in operation History
				objOprInfoSMTP.setContent(EnHistContent.CsrcConCheckSMTP);

				//set the time in both Email Communication result and exit
				objOprInfoSMTP.setEndTime(new Date());
			}

			//write only when the result or error code differs from the last written record
			if( (objOprInfoSMTP != null) && (m_enSMTPResultOld != objOprInfoSMTP.getOperResult() ||
					m_nSMTPErrorCodeOld != objOprInfoSMTP.getErrorCode()) )
			{
				//write the operation history record
				if(objOprSetting.writeOperationHistData(objOprInfoSMTP) == false)
				{
					// A failed history write is logged but does not change the check result
					// returned to run().
					DCALogManager.Error("Email Communication Check Task\tpingEmailServer(): Failed to write Operation history(CommCheckSMTP)", objOprSetting.getErrorInfo().getDetailErrorCode(), objOprSetting.getErrorInfo().getException());
				}
				else
				{
					//store the reference for future use to avoid multiple entry of same result and error code
					m_enSMTPResultOld = objOprInfoSMTP.getOperResult();
					// The remembered values change only after a successful write. A failed write
					// is therefore attempted again on the next check that produces the same
					// values.
					m_nSMTPErrorCodeOld = objOprInfoSMTP.getErrorCode() ;
				}
			}


			// POP history is handled only in EMAIL mode, so EMAIL_RO never writes POP records.
			if(enDCAComType == EnDCAComType.EMAIL)
			{
				//Incase of POP Communication failed
				if(bPOPCheck == false && objOprInfoPOP == null)
				{
					// Mirrors the SMTP case: an exception before the POP record existed still
					// produces a Fail entry.
					objOprInfoPOP= new OperationInfo();
					//add the log of Email Communication with server in operation History
					objOprInfoPOP.setStartTime(new Date());
					objOprInfoPOP.setOperResult(EnResult.Fail);
					objOprInfoPOP.setErrorCode(m_nFailErrorCode);
					//add the log of Email Communication with server in operation History
					objOprInfoPOP.setContent(EnHistContent.CsrcConCheckPOP);
					//set the time in both Email Communication result and exit
					objOprInfoPOP.setEndTime(new Date());
				}

				//write only when the result or error code differs from the last written record
				if( (objOprInfoPOP != null) && (m_enPOPResultOld != objOprInfoPOP.getOperResult() ||
						m_nPOPErrorCodeOld != objOprInfoPOP.getErrorCode()))
				{
					//write the operation history record
					if(objOprSetting.writeOperationHistData(objOprInfoPOP) == false)
					{
						// As for SMTP, a write failure is logged only and does not change the
						// returned result.
						DCALogManager.Error("Email Communication Check Task\tpingEmailServer(): Failed to write Operation history(CommCheckPOP)", objOprSetting.getErrorInfo().getDetailErrorCode(), objOprSetting.getErrorInfo().getException());
					}
					else
					{
						//store the reference for future use to avoid multiple entry of same result and error code
						m_enPOPResultOld = objOprInfoPOP.getOperResult();
						// Kept separate from the SMTP values, so each protocol's history is
						// filtered against its own last written record.
						m_nPOPErrorCodeOld= objOprInfoPOP.getErrorCode() ;
					}
				}
			}
		}
	}

	/**
	 * Gets the formated Email body based on different error code.
	 * @param objOldBody Mail body/subject which needs to be formated.
	 * @return EmailBody The mail body/Subject which already formatted.
	 */
	private EmailBody getFormatedBody(EmailBody objOldBody)
	{
		//object for mail body formater
		MailBodyFormatter objBodyFormater = null;
		//holds the new email body which need to returne with formated mail body/Subject object
		EmailBody objNewBody = null ;
		//holds the final formated mail body
		String sFormatedMailBody = null;
		try
		{
			//invalid input parameter
			if(objOldBody == null)
			{
				// A missing template is reported as an error. run() then ends the task rather than
				// sending an empty mail.
				m_objErrorInfo = new ErrorInfo(16476, "getFormatedBody(): Invalid mail body argument to format.") ;
				return null ;
			}

			//object to get the formated mail body class
			objBodyFormater = new MailBodyFormatter();

			//try to get the formatedMailBody
			sFormatedMailBody =  objBodyFormater.getCSRCCommFailedDetailedMessage( objOldBody.getEmailBody(), m_nFailErrorCode);
			// The formatter builds the text from the template and m_nFailErrorCode. A null result
			// carries its reason in the formatter's error information.
			if(sFormatedMailBody == null)
			{
				m_objErrorInfo = objBodyFormater.getErrorInfo() ;
				return null ;
			}

			//create a new body object
			objNewBody = new EmailBody();
			//set the new formated mail body detail
			objNewBody.setEmailBody(sFormatedMailBody);
			//set the old subject message
			objNewBody.setEmailSubject(objOldBody.getEmailSubject());

			// A new EmailBody object is returned with the formatted text and the original subject.
			// The settings object passed in is not modified.
			return objNewBody;
		}
		catch(Exception ex)
		{
			// Any exception yields null. run() treats that the same as a formatting failure.
			m_objErrorInfo = new ErrorInfo(16477, ex) ;
			return null ;
		}
	}

	/**
	* Write the last process execution information.
	* @param enProcessType one of the values of EnProcessType enumeration.
	* @param enLastProcExecStatus one of the values of EnLastProcExecStatus enumeration.
	* @param dtlastExeTime Last executed time.
	* @param enLastProcExecRes one of the EnLastProcExecRes enumeration values.
	**/
	private void writeLastProcessExecutionInfo(EnProcessType enProcessType, EnLastProcExecStatus enLastProcExecStatus, Date dtlastExeTime, EnLastProcExecRes enLastProcExecRes)
	{
		// A new manager per call, so each write goes through its own instance.
		SQLite_LastExeProcStateManager objLastProcExecSetting = null; //object to write the last process state record
		
		try
		{
			DCALogManager.Trace("CSRC Communication Check Task\tDeviceRegisterTask_writeLastProcessExecutionInfo(" + "enProcessType: "+ enProcessType + ", enLastProcExecStatus: " + enLastProcExecStatus +
					", dtlastExeTime: " + dtlastExeTime + ", enLastProcExecRes: " +  enLastProcExecRes + "): "  + "method started...");
			
			
			// Created before the checks, but stored only after all three enum arguments pass their
			// null tests.
			LastExecuteProcItem objLastProcExec = new LastExecuteProcItem() ;
			// Check for input parameters are valid.
			if(enProcessType == null)
			{
				// member varaible to represent the error information.
				m_objErrorInfo = new ErrorInfo(19463,"Object refernce is not set (enProcessType = null).") ;
				DCALogManager.Error("CSRC Communication Check Task\tDeviceRegisterTask_writeLastProcessExecutionInfo(): Invalid input parameter (enProcessType = null) " , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException()) ;
				// Each null argument returns without writing and only records the error. Callers
				// do not check for this, so it shows only through getErrorInfo and the log.
				return ;
			}
			
			// Check for input parameters are valid.
			if(enLastProcExecStatus == null)
			{
				// member varaible to represent the error information.
				m_objErrorInfo = new ErrorInfo(19464,"Object refernce is not set (enLastProcExecStatus = null).") ;
				DCALogManager.Error("CSRC Communication Check Task\tDeviceRegisterTask_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecStatus = null) " , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException()) ;
				return ;
			}
			
			//Check for input parameters are valid.
			if(enLastProcExecRes == null )
			{
				// member varaible to represent the error information.
				m_objErrorInfo = new ErrorInfo(19465,"Object refernce is not set (enLastProcExecRes = null).") ;
				DCALogManager.Error("CSRC Communication Check Task\tDeviceRegisterTask_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecRes = null) " , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException()) ;
				return ;
			}
			
			// A null time, for example from a default item with no stored time, is replaced by the
			// current time, so a record is still written.
			if(dtlastExeTime == null)
				dtlastExeTime = new Date();

			
			objLastProcExec.setProcessID(enProcessType);
			objLastProcExec.setStatus(enLastProcExecStatus) ;
			objLastProcExec.setExecutionTime(dtlastExeTime);
			objLastProcExec.setResult(enLastProcExecRes);
			
			objLastProcExecSetting = new SQLite_LastExeProcStateManager() ;

			// Add or edit keyed by the process ID set above. Repeated calls for
			// CSRCConnectionCheck update one record, and the last write before the thread ends is
			// the state that remains.
			if(objLastProcExecSetting.addEditLastExecProcData(objLastProcExec) != true)
			{
				m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
			}
			
			DCALogManager.Trace( "Device Register task\tDeviceRegisterTask_writeLastProcessExecutionInfo(): method successfully completed." ) ;
		}
		catch (Exception ex)
		{
			// member varaible to represent the error information.
			m_objErrorInfo = new ErrorInfo(19466, ex) ;
			// Exceptions are swallowed after being recorded, so a failed state write never stops
			// the check loop or a stop request.
			DCALogManager.Error("Device Register task\tDeviceRegisterTask_writeLastProcessExecutionInfo(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException()) ;
		}
	}
}
