/*
 * Runs a background thread that polls the CSRC server for pending jobs through the child manager's
 * web interface wrapper, queues them in a CSRCJobList and hands each to a handler chosen by job
 * type. start() creates fresh events and launches run(). run() waits a configured delay, reads the
 * polling interval and then polls each time the timer expires, until the stop event is set or a
 * fatal error occurs. Handlers return a boolean and leave the cause in the shared m_objErrorInfo,
 * report job statuses to the server and write operation history. processJobs folds the per-job
 * results into one last-execution record.
 */
package kmbt.DCA.Task.CSRCCommMng;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.ServiceStub.CCustomerID;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCAJobInfo;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCAJobStatus;
import kmbt.DCA.CSRCWebIF.ServiceStub.EEventJobStatus;
import kmbt.DCA.CSRCWebIF.ServiceStub.EJobEvent;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnCSRCCommType;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.EnVersionCompResult;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.AppSetting.AutoUpdateValidate;
import kmbt.DCA.File.AppSetting.CSRCJobVerification;
import kmbt.DCA.File.CSRCDCAUpdaterSetting.CSRCDCAUpdaterSetting;
import kmbt.DCA.File.CSRCDCAUpdaterSetting.VersionInfo;
import kmbt.DCA.File.CSRCJobSetup.CSRCJobInfo;
import kmbt.DCA.File.CSRCJobSetup.CSRCJobSetupSetting;
import kmbt.DCA.File.CSRCJobSetup.EnCSRCCommandType;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.LastExecutionProcessState.LastExecuteProcItem;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.File.VersionInfo.FileVersionUtility;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import kmbt.DCA.Task.DCAPluginFileUpdate.PluginFileDownloader;
import kmbt.DCA.Task.SettingBackup.Backup;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

public class CSRCCommMng implements Runnable
{
	/**
	 * Upper bound of each stop-event wait in the polling loop, so the setting and timer checks run
	 * about this often and a stop between batches is seen within one wait.
	 */
	private final int SLEEP_TIME = 100; 
	/**
	 * The worker thread. It is null until the first start and is replaced on each successful
	 * start; isRunning, stop and stopForcefully all act on the current one.
	 */
	private Thread m_csrcCommCntrlrThread = null;
	/**
	 * Set by stop(), and waited on by the run loop, waitBeforeStart, processJobs and the download
	 * and upload loops. start() recreates it each time, so a stop set for an earlier thread cannot
	 * end the new one at once.
	 */
	private ManualResetEvent m_eventStop = null;
	/**
	 * Set by csrcPollingIntervalChanged and reset by run after the interval has been read again.
	 * start() creates it already set.
	 */
	private ManualResetEvent m_bSettingChanged = null;
	EnCSRCCommType m_enCSRCCommType;
	/**
	 * Source of the web interface wrapper, the device-search task and the processors' context;
	 * start refuses to run without it.
	 */
	private DCAChildProcessMng m_objChildMng;
	/**
	 * Holds -1 until readPollingInterval succeeds and a positive value after that, because zero
	 * and negative values are rejected. It is volatile because it is written on the worker thread.
	 */
	private volatile int m_nPollingInterval;
	/**
	 * Filled from the server's job array and drained by processJobs; run fetches a new batch only
	 * while it is empty.
	 */
	private CSRCJobList m_objJobList;
	/**
	 * Static, so it is shared by every instance: only one readPollingInterval call, across all
	 * instances, reads the setting at a time.
	 */
	private final static Object m_Lock = new Object();
	/**
	 * The most recent error. Handlers set it before they return false, and processJobs reads it
	 * for logging right after a failed call. A null value means no error has been recorded since
	 * the last start or since an intended end.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Set by stop() before it signals. It is cleared again by any failed stop, by a successful
	 * start() and at the top of run(), where it is set again if a stop has already been signalled.
	 */
	private boolean m_IsTaskStoppedOnRequest = false;
	
	/**
	 * Returns whichever error was stored last; the worker thread overwrites this field as it runs,
	 * so a caller sees the latest failure from either thread.
	 */
	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}
		// This function returns the status if the CSRC communication manager task can be considered stopped or not
	public boolean getTaskStoppedOnRequest()
	{
		return m_IsTaskStoppedOnRequest;		
	}	
	
		// Constructor has been marked as public as it is required by the child process
		// such creation of object of this class should only be possible using this constructor 
		// where the handles of the child process manager has to be passed
	public CSRCCommMng(DCAChildProcessMng objChildMng, EnCSRCCommType enCSRCCommType)
	{
		m_enCSRCCommType = enCSRCCommType;
		m_objChildMng = objChildMng;
		// -1 marks the interval as not yet read; run always reads it before first use, because the
		// setting-changed event starts in the set state.
		m_nPollingInterval = -1;
		// One job list per instance, kept across restarts; a restarted thread first processes
		// whatever jobs are still queued in it.
		m_objJobList = new CSRCJobList();
		m_objErrorInfo = null;
		m_IsTaskStoppedOnRequest = false;
	}
	
		/**This function created a new thread and starts that thread
		  *and starts CSRC command polling task
		  *Start is public function so that it can be called from child process manager
		  *which also a public function and will be called from service main to start
		  *the CSRC polling task
		  */	
	public boolean start()
	{
		try
		{
			// Without a child manager there is no web wrapper or device-search task to reach, so
			// start refuses with detail code 17594 and no thread is created.
			if(m_objChildMng == null)
			{
				m_objErrorInfo = new ErrorInfo(17594, "start(): Invalid child manager reference, can not start task");
				return false;
			}
			// Start the task only if it is not already running
			if(m_csrcCommCntrlrThread == null || isRunning() == false)
			{
				// Start the task here
				m_eventStop = new ManualResetEvent(false);
				// Created already set, so the first pass of the run loop reads the polling
				// interval and starts the polling timer before any poll. The timer is only ever
				// started in that branch.
				m_bSettingChanged = new ManualResetEvent(true);
				// Clears the error left by an earlier run or a failed start, so getErrorInfo
				// reflects only the new thread.
				m_objErrorInfo = null;
				m_csrcCommCntrlrThread = new Thread(this);
				// Returns as soon as the thread is launched; the thread then spends the configured
				// start wait in waitBeforeStart before its first poll, so true means launched, not
				// yet polling.
				m_csrcCommCntrlrThread.start();
				// The task started successfully
				m_IsTaskStoppedOnRequest = false;
				DCALogManager.Debug("CSRC Communication Manager"+"\t"+"start(): CSRC command manager task started successfully");
				return true;
			}
			else
			{
				// Reached while the previous thread is still alive; that thread and its events are
				// left untouched and only the 15787 error is recorded.
				m_objErrorInfo = new ErrorInfo(15787,"startTask(): task already running");
				DCALogManager.Debug("CSRC Communication Manager"+"\t"+"start(): CSRC command manager task already running");
				return false;
			}			
		}
		catch(IllegalThreadStateException ex)
		{
			// Thread.start throws this if a thread is started twice; it is recorded with 15788.
			m_objErrorInfo = new ErrorInfo(15788,ex);
		}
		catch(Exception ex)
		{
			// Unexpected error 
			m_objErrorInfo = new ErrorInfo(15789, ex);
		}
		// Reached only after one of the catch blocks above has recorded an error.
		DCALogManager.Debug("CSRC Communication Manager"+"\t"+"start(): CSRC command manager task failed to start");
		return false;
	}
        /**
         * Only signals the setting-changed event; the run loop notices it on its next pass, reads
         * the interval again under m_Lock and restarts the timer with it. If this is called before
         * start(), the event is still null, the exception is caught, 17349 is stored and false is
         * returned.
         */
        public boolean csrcPollingIntervalChanged()
        {
            try{
                DCALogManager.Info("CSRC Communication Manager"+"\t"+"csrcPollingIntervalChanged(): CSRC polling interval setting changed request..");
                m_bSettingChanged.set();
                return true;
            }
            catch (Exception ex)
            {
                m_objErrorInfo = new ErrorInfo(17349, ex);
            }		
            return false;
        }
	/**
	 * Signals the worker to end and can wait for it. Returns true when no thread was ever started,
	 * right after signalling when bWaitForStop is false, or once the thread has died. Returns
	 * false when the wait timer cannot start or an exception occurs; in that case the
	 * stopped-on-request flag is cleared again.
	 */
	public boolean stop(boolean bWaitForStop, int nStopTimeout)
	{
		ScheduleTimer objTimer = null;
		boolean bRet = false;
		
		try
		{
			// Set before signalling, so a caller that checks getTaskStoppedOnRequest while the
			// thread winds down already sees true.
			m_IsTaskStoppedOnRequest = true;
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"stop(): Stop request received..");
			// No thread was ever started, so there is nothing to signal and the stop counts as
			// done.
			if(m_csrcCommCntrlrThread == null)
			{
				// The thread itself is not running
				return true;
			}
			// Gives set() a target when a thread object exists but the event does not.
			if(m_eventStop == null)
			{
				m_eventStop = new ManualResetEvent(false);
			}
			// Set the event of the task to terminate
			m_eventStop.set();
			bRet = true;
			
			if(bWaitForStop == true)
			{
				// Check whether the thread gets terminated within the timeout period or not
				objTimer = new ScheduleTimer();
				// The timeout goes in as the third argument of startIntervalTimer. If the timer
				// cannot start, the stop event stays set, but the caller gets false together with
				// the timer's error.
				if(objTimer.startIntervalTimer(0, 0, nStopTimeout) == false)
				{
					m_objErrorInfo = objTimer.getErrorInfo();
					m_IsTaskStoppedOnRequest = false;     
					return false;		
				}
				else
				{
					// Checks liveness every 10 sleep units. Once the timer expires, stopForcefully
					// is called once, and the loop ends only when the thread dies.
					boolean bForcedStop = false;
					while(isRunning() == true)
					{
						if(true == objTimer.isTimeout() && bForcedStop == false)
						{
							stopForcefully();
							bForcedStop = true;
						}
						Thread.sleep(10);
					}
					bRet = true;
				}
			}
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"stop(): Stop request finished successfully..");
			return bRet;
		}				
		catch(ThreadDeath th)
		{
			// Ignore the death of the thread
		}
		catch(InterruptedException ex)
		{
			// Thread.sleep in the wait loop was interrupted; this is recorded with 17350.
			m_objErrorInfo = new ErrorInfo(17350, ex);			
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15790, ex);			
		}
		DCALogManager.Info("CSRC Communication Manager"+"\t"+"stop(): Stop request finished with error..");
                // Every failure path clears the flag, so a failed stop never leaves the task
                // reported as stopped on request.
                m_IsTaskStoppedOnRequest = false;
		return false;		
	}
	/**
	 * Reports true only while the worker thread object exists and is alive. A manager that was
	 * never started, or whose thread has finished, reports false. A check that throws is logged
	 * with 18953 and also reports false.
	 */
	public boolean isRunning()
	{
		try
		{
			boolean bRet = false;
			if(m_csrcCommCntrlrThread != null)
			{
				bRet =  m_csrcCommCntrlrThread.isAlive();
			}
			else
			{
				// Periodic task itself is not running
				bRet = false;
			}
			return bRet;
		}
		catch(ThreadDeath th)
		{
			// Ignore the death of the thread
		}
		catch(Exception ex)
		{
			DCALogManager.Error("CSRC Communication Manager"+"\t"+"isRunning(): Exception while checking whether CSRCCommMng is running or not.",18953,ex);
		}
		return false;
	}
	
	/**
	 * Ends the worker with Thread.stop, only while it is still alive; stop() calls this once its
	 * timeout has passed. Outcomes are only logged and never stored in m_objErrorInfo.
	 */
	public void stopForcefully()
	{
		try
		{
			if(m_csrcCommCntrlrThread != null && isRunning() == true)
			{
				// Forcefully stop the thread
				m_csrcCommCntrlrThread.stop();
				DCALogManager.Error("CSRC Communication Manager"+"\t"+"stopForcefully(): Forcefully stopped.",16203);
			}
		}
		catch(SecurityException ex)
		{
			DCALogManager.Error("CSRC Communication Manager"+"\t"+"stopForcefully(): SecurityException while terminating thread.", 16204, ex);
		}
		catch(Exception ex)
		{
			DCALogManager.Error("CSRC Communication Manager"+"\t"+"stopForcefully(): Exception while terminating thread.",16205,ex);
		}
	}
	/** This function process, polling task request from CSRC with polling interval.*/
	@Override
	public void run()
	{
		// True only for the first pass after the start wait, so the first poll happens at once
		// instead of after a full polling interval.
		boolean bFirstAttempt = false;
		// Decides what the finally block writes: true stores Stopping with a Failure result and
		// the current time, false only moves the status to Stopping. Each pass resets it, so only
		// the reason the loop actually ended counts.
		boolean bTaskStopDueToError = false;
		// Three-way result of waitBeforeStart: null for an error, false for a stop during the
		// wait, true when the wait elapsed.
		Boolean bWaitBeforeStart = null;
		ScheduleTimer objPollingTimer = null;
		CDCAJobInfo[] arobjJobs = null;
		SQLite_LastExeProcStateManager objLastProcExecSetting = null;
		
		try
		{
			DCALogManager.Debug("CSRC Communication Manager"+"\t"+"run(): Entered in thread run method.");
                        
				// Reset the task stopped on request flag
			m_IsTaskStoppedOnRequest = false;	
			// A stop signalled before this point keeps the flag set
			if(m_eventStop.waitOne(1) == true)
			{
				m_IsTaskStoppedOnRequest = true;
			}
			// First wait for the specified amount of time before starting with the task operation
			// If the stop request arrives then simply return and terminate the thread,
			// else start with the actual task
			bWaitBeforeStart = waitBeforeStart();
			// An error while waiting ends the thread before any polling, and finally records
			// Stopping with Failure. The logged code comes from m_objErrorInfo, which
			// waitBeforeStart fills on every null return.
			if(bWaitBeforeStart == null)
			{
				// Unexpected error while waiting
				DCALogManager.Error("CSRC Communication Manager"+"\t"+"Failed to wait for specified period of time.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());				
				bTaskStopDueToError = true;																
				return;
			}
			else if(bWaitBeforeStart == false)
			{
				// Stop request arrived before starting the actual execution of taks, simply quit the tasks
				DCALogManager.Info("CSRC Communication Manager"+"\t"+"Stop request arrived before starting the execution of task");
				// A stop during the wait is a normal end: bTaskStopDueToError stays false, and
				// finally writes only the Stopping status.
				return;
			}
			
			
			// Do not wait at very first attempt
			DCALogManager.Debug("CSRC Communication Manager"+"\t"+"run(): Thread execution started.");
			// Created here but started only in the setting-changed branch below, which the
			// initially set event makes sure runs on the first pass.
			objPollingTimer = new ScheduleTimer();
			bFirstAttempt = true;
							
			objLastProcExecSetting = new SQLite_LastExeProcStateManager();
			// Marks the ReceivingDataFromCSRC process Idle before polling begins; a failure here
			// is only logged, and polling goes ahead.
			if(objLastProcExecSetting.setLastProcExecStatus(EnProcessType.ReceivingDataFromCSRC, EnLastProcExecStatus.Idle) == false)
			{
				m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
				DCALogManager.Error("CSRC Communication Manager"+"\t"+"run(): Fail to set CounterRegistration Initial process Ideal status.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
			}
			
                	// Each pass waits up to SLEEP_TIME on the stop event. Once it is set, the loop
                	// ends normally and finally records a plain Stopping status. While a batch is
                	// running, the stop is noticed only inside processJobs or a handler.
                	while(m_eventStop.waitOne(SLEEP_TIME) == false)
                	{
				// Cleared on each pass so that the outcome of an earlier pass does not decide the
				// final status.
				bTaskStopDueToError = false;
                		// A one-unit wait works as an almost immediate test of the setting-changed
                		// event without holding up the poll.
                		if(m_bSettingChanged.waitOne(1) == true)
                		{
                			// An interval that cannot be read or is not positive ends the thread,
                			// and finally writes Failure.
                			if(readPollingInterval() == false)
                                        {
                                            bTaskStopDueToError = true;
                                            return;
                                        }
                			// Submit the polling interval to the shedule timer now
                			objPollingTimer.startIntervalTimer(0, m_nPollingInterval, 0);
                			// Reset the setting changed event
                			m_bSettingChanged.reset();
                		}				
                		// Polls on the first pass, and after that only when the timer has run out.
                		// restartTimer is called before the fetch and the job processing, not
                		// after them, so the time spent processing counts toward the next
                		// interval.
                		if(bFirstAttempt == true || objPollingTimer.isTimeout() == true) 
                		{
                			if(bFirstAttempt == true)
                			{
                				// Reset the first attempt flag
                				bFirstAttempt = false;
                			}
                			else
                			{
                				// Restart the timer
                				objPollingTimer.restartTimer();
                			}
                			// A new batch is fetched only once the previous one is used up. If
                			// jobs are still in the list, they are processed on this pass without
                			// contacting the server.
                			if(m_objJobList.isEmpty() == true)
                			{
                				try 
                				{
                					// Asks the server only for jobs in the Pending state.
                					arobjJobs = m_objChildMng.getWebIFWrapper().getDCAJob(EEventJobStatus.Pending);
                				}
                				catch(WebIFException ex)
                				{
                					// If there is communication failure then the next attempt of polling would be made at polling interval 
                					// and there is no problem with that and all timer are set already so simply ignore this error
                					if(ex.getErrorInfo() == null)
                					{
                						// A WebIFException without error info cannot be
                						// classified, so it is logged with 15786 and polling
                						// simply tries again at the next interval.
                						DCALogManager.Error("CSRC Communication Manager"+"\t"+"run(): Caught web exception but error info is null.", 15786);						
                						continue;
                					}
                					else if(ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr	|| ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr)
                					{
                                                            //If mail configuration setting fail, still throw mail exception
               							DCALogManager.Error("CSRC Communication Manager"+"\t"+"run(): Communication failure while receiving jobs from CSRC, job polling will be done at next interval.", ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
               							// Communication and mail-sending errors are treated as
               							// temporary: the timer has already been restarted, so the
               							// next attempt comes one interval later and the thread
               							// keeps running.
               							continue;
               						}
               						else 
               						{
               							// Assign the error and break from the loop for terminating this thread
               							m_objErrorInfo = ex.getErrorInfo();
               							DCALogManager.Error("CSRC Communication Manager"+"\t"+"run(): Error while receiving jobs from CSRC server..", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                                                                        bTaskStopDueToError = true;
               							// Any other web-interface error ends the thread: the error
               							// is kept in m_objErrorInfo, and finally records Failure.
               							break;
               						}
                				}	
                				// Jobs has been received , set the same for processing
                				if(arobjJobs == null || arobjJobs.length <= 0)
                				{
                					DCALogManager.Debug("CSRC Communication Manager"+"\t"+"run(): No jobs received from CSRC server");
                					// An empty or null answer skips processing; the list stays
                					// empty, so the next expiry fetches again.
                					continue; 
                				}
                				else
                				{
                					DCALogManager.Info("CSRC Communication Manager"+"\t"+"run(): Total "+ arobjJobs.length + " jobs received from CSRC server for processing.");
                				}
                				// If the jobs cannot be queued, the thread ends with the job
                				// list's error and a Failure status.
                				if(m_objJobList.setJobs(arobjJobs) == false)
                				{
                					// Assign the error and break out
                					m_objErrorInfo = m_objJobList.getErrorInfo();
                                                        bTaskStopDueToError = true;
                					break;
                				}
                			}
                				// Now process all the jobs
            			if(processJobs() == false)
            			{
            				// Break for terminating 
            				// The error type has been set in the ProcessJobs function already
            				break;
            			}
                		}
                	}
		}
		catch(ThreadDeath th)
		{
			// Simply ignore the death of this thread
		}
		catch(InterruptedException ex)
		{
			// Thrown by the waits inside the loop; it ends the thread with Failure and detail code
			// 15792.
			m_objErrorInfo = new ErrorInfo(15792, ex);
                        bTaskStopDueToError = true;
		}
		catch(Exception ex)
		{
			// Any other unexpected exception, for example from the fetch or from queueing the
			// jobs, ends the thread with Failure and 15791.
			m_objErrorInfo = new ErrorInfo(15791, ex);	
                        bTaskStopDueToError = true;
		}
		finally 
		{
                    // Runs on every exit, including the early returns after waitBeforeStart, so
                    // the ReceivingDataFromCSRC record is always told to end in Stopping.
                    if(bTaskStopDueToError == true)
                    {
                        // The current time is passed as the execution time of the failed run.
                        writeLastProcessExecutionInfo(EnProcessType.ReceivingDataFromCSRC, EnLastProcExecStatus.Stopping, new Date(), EnLastProcExecRes.Failure);                        
                    }
                    else
                    {
                        // On a normal end, setLastProcExecStatus receives only the Stopping
                        // status, with no result or time, unlike the failure branch above.
                        objLastProcExecSetting = new SQLite_LastExeProcStateManager();
                        if(objLastProcExecSetting.setLastProcExecStatus(EnProcessType.ReceivingDataFromCSRC, EnLastProcExecStatus.Stopping) == false)
                        {
                            m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
                            DCALogManager.Error("CSRC Communication Manager"+"\t"+"run(): Fail to set CounterRegistration Initial process Stopping status.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                        }
                    }
		}
	}
		/** This function process list of jobs in the job list.*/
	private boolean processJobs()
	{
		// Drains m_objJobList one job at a time. Returns false when the polling thread must end,
		// which makes run break its loop: a stop request, or a Restore, Stop, Restart or update
		// hand-over that succeeded. Returns true when the list was emptied or an exception was
		// caught, so polling continues.
		CDCAJobInfo objDCAJob = null;
		// Job type parsed from the server's string; each constant selects one handler in the
		// switch below.
		EnCSRCCommand enJobType = null;
		Boolean bResult = null; 
		SQLite_LastExeProcStateManager objLastProcExecSetting = null;
		LastExecuteProcItem objLastExecProcInfo = null;
		// Result of the current job. It is set to Success before each switch and lowered by a
		// failing handler or supplied by a handler's holder.
		EnLastProcExecRes enRes = EnLastProcExecRes.None;
		// The first job's result is stored as it is; later jobs can only replace it with a worse
		// one, following the merge rules at the end of the loop.
		boolean bFirstRes = true;
		// Out-parameter holder for handlers that choose their own result, such as Abort for a
		// download that was stopped.
		DataType<EnLastProcExecRes> objLastProcExecRes = null;
                
                
		try
		{
			// Called with nothing to do: the error is recorded, but true is returned so the
			// polling loop keeps running.
			if(m_objJobList == null || m_objJobList.isEmpty() == true)
			{
				// Empty or invalid job list
				m_objErrorInfo  = new ErrorInfo(17351, "processJobs(): Empty job lsit while proccessing jobs");
				DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Empty job lsit while proccessing jobs", m_objErrorInfo.getDetailErrorCode());
				// A return false would result in the task termination loop in run method which is not required
				return true;
			}
			while(m_objJobList.isEmpty() == false)
			{
				// Prepared on the first pass only. Branches that end the thread set it back to
				// null after writing the record themselves, so finally does not write a second
				// one.
				if(objLastExecProcInfo == null)
                                {
                                        objLastProcExecSetting = new SQLite_LastExeProcStateManager();
                                        // Reads the last stored item for
                                        // EnProcessType.ReceivingDataFromCSRC; when none comes back,
                                        // a default item stands in.
                                        objLastExecProcInfo = objLastProcExecSetting.getProcesLastExecResult(EnProcessType.ReceivingDataFromCSRC);
                                        if(objLastExecProcInfo == null)
                                        {
                                                objLastExecProcInfo = new LastExecuteProcItem();
                                                DCALogManager.Info("CSRC Communication Manager"+"\t"+"processJobs(): Failed to get ReceivingDataFromCSRC process last execution result.(Set default to EnLastProcExecRes.None)");
                                        }
                                        // Marks the ReceivingDataFromCSRC process Executing while
                                        // keeping the previous execution time and result, until
                                        // this batch's own outcome is written.
                                        writeLastProcessExecutionInfo(EnProcessType.ReceivingDataFromCSRC, EnLastProcExecStatus.Executing, objLastExecProcInfo.getExecutionTime(), objLastExecProcInfo.getResult());
                                        // Stamps the start time of this batch; finally, or a
                                        // branch that ends the thread, writes it back at the end.
                                        objLastExecProcInfo.setExecutionTime(new Date());;

                                }
				// Wait for the stop event first in case there are large number of jobs
				if(m_eventStop.waitOne(1) == true)
				{
                                        // Checked before every job, so a large batch stops between
                                        // jobs. finally writes the Abort result as Idle, and false
                                        // makes run leave its loop.
                                        if (objLastExecProcInfo != null)
                                        {
                                                objLastExecProcInfo.setResult(EnLastProcExecRes.Abort);
                                        }
					// The stop event is there so return from here
					return false;
				}
				// Asks the list for the next job; null signals a list error.
				objDCAJob = m_objJobList.getNextJob();
				if(objDCAJob == null)
				{
					// The loop keeps going: whether it ends depends on isEmpty, not on this
					// failure.
					m_objErrorInfo = m_objJobList.getErrorInfo();
					DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while getting job from the job list",
                                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					// An error here means, there is no way to get the job from the job list theoretically, 
					// so simply continue with the remaining jobs
						continue;
				}
				// Matches the job-type string exactly against the constant names. An unknown or
				// null name throws instead of returning null. The catch below then records Warning
				// and returns true, and the jobs still in the list are picked up on a later pass.
				enJobType = EnCSRCCommand.valueOf(objDCAJob.getJobType());
				if(enJobType == null)
				{
					// Invalid job type received, there is no point breaking out from here but the only thing
					// that can be done is to error log the record
					DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Invalid job type found in the command with JobID: " + objDCAJob.getJobID(), 17352);
					// Continue processing the other jobs 
					continue;
				}
				// Each job starts as Success. Handler failures lower it to Warning, while handlers
				// that use a holder set the result themselves.
				enRes = EnLastProcExecRes.Success; 
                                switch(enJobType)
				{
					case DeviceSearch:
						//Do normal device search
						if(processDeviceSearch(objDCAJob) == false)
						{
							// Logged with the error the handler left in m_objErrorInfo; the job
							// counts as Warning and the batch continues.
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing DeviceSearch job, JobID: " + objDCAJob.getJobID(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
						}
						break;
					// Register and edit requests from the server are only logged, and they count
					// as Success.
					case DeviceRegister:
						// Normal device register job, there should not be any request of device register
						DCALogManager.Warn("CSRC Communication Manager"+"\t"+"processJobs(): The job type \"DeviceRegister\" is not supported by DCA, JobID: " + objDCAJob.getJobID(), 12800);
						enRes = EnLastProcExecRes.Success;						
						break;
					case DeviceEdit:
						// Normal device edit job, there should not be any request of device edit
						DCALogManager.Warn("CSRC Communication Manager"+"\t"+"processJobs(): Th job type \"DeviceEdit\" is not supported by DCA, JobID: " + objDCAJob.getJobID(), 12801);						
						enRes = EnLastProcExecRes.Success;
						break;
					// DeviceDelete, like the other device and counter batch jobs below, passes
					// every similar job in the list to a processor in a single call.
					case DeviceDelete:
						if(processDeviceDelete(objDCAJob) == false)
						{
							// Simply log , that even this operation failed
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing DeviceDelete job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
						}
						break;
					case CounterJobRegister:
						if(processCounterJobRegister(objDCAJob) == false)
						{
							// Log the error
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing CounterJobRegister job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
						}
						break;
					case CounterJobEdit:
						if(processCounterJobEdit(objDCAJob) == false)
						{
							// Log the error
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing CounterJobEdit job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
						}						
						break;
					case CounterJobDelete:
						if(processCounterJobDelete(objDCAJob) == false)
						{
							// Log the error
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing CounterJobDelete job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
						}						
						break;
					case CounterJobPause:
						if(processCounterJobPause(objDCAJob) == false)
						{
							// Log the error
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing CounterJobPause job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;																
						}
						break;
					case CounterJobRestart:
						if(processCounterJobRestart(objDCAJob) == false)
						{
							// Log the error
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing CounterJobRestart job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
						}						
						break;
					// processBackup returns true whenever the status reached the server, even when
					// the backup itself failed, so a failed backup still counts as Success here.
					case Backup:
						if(processBackup(objDCAJob) == false)
						{
							// Log the error
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing Backup job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
						}						
						break;
					// A successful restore ends the thread. Idle and Success are written here with
					// the batch time, the info object is cleared so finally writes nothing more,
					// the error is cleared, and false makes run leave its loop. A failed restore
					// counts as Warning, and the batch goes on.
					case Restore:
						if( processRestore(objDCAJob) == false)
						{
							// Log the error
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing Restore job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
                                                        break;
						}
						else
						{
                                                    writeLastProcessExecutionInfo(EnProcessType.ReceivingDataFromCSRC, EnLastProcExecStatus.Idle, objLastExecProcInfo.getExecutionTime(), EnLastProcExecRes.Success);
                                                    // Last execution status has been set already, so do null.
                                                    objLastExecProcInfo = null;
                                                    // Cleared because this return is an intended end,
                                                    // not a failure, for anyone who reads getErrorInfo
                                                    // afterwards.
                                                    m_objErrorInfo = null;
                                                    return false;
						}
					// The three update commands share processUpdate, which tells them apart by the
					// job's type string.
					case Update:
					case UpdateDCAOpenJDK:
					case UpdateJava:
						objLastProcExecRes = new DataType<EnLastProcExecRes>();
						bResult = processUpdate(objDCAJob,objLastProcExecRes);
						// Taken from the holder whatever processUpdate returned; processUpdate
						// sets it to Failure early and overwrites it for each outcome it reaches.
						enRes = objLastProcExecRes.getValue();
						if(bResult == null)
						{
							// Log the error and break out
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing Update job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
						}
						else if(bResult == false)
						{
							// This means, either auto-update is set to false or
							// the downloaded version is the same as the current version
							DCALogManager.Warn("CSRC Communication Manager"+"\t"+"processJobs(): Update process not carried  out",m_objErrorInfo.getDetailErrorCode());
						}
						else
						{
							// There is more work to do with the update operation, so simply
							// return here
							// Set the idle status
                                                        writeLastProcessExecutionInfo(EnProcessType.ReceivingDataFromCSRC, EnLastProcExecStatus.Idle, objLastExecProcInfo.getExecutionTime(), enRes);
                                                        // Last execution status has been set already, so do null.
                                                        objLastExecProcInfo = null;

                                                        // processUpdate returned true, so the thread ends on
                                                        // purpose after writing Idle with the holder's
                                                        // result, just as for Restore.
                                                        m_objErrorInfo = null;
							return false;
                        			}
						break;
					// The batch continues even on success; processProductInfoUpdate has already
					// asked the service controller to restart the service.
					case ProductInfoUpdate:
						objLastProcExecRes = new DataType<EnLastProcExecRes>();
						if(processProductInfoUpdate(objDCAJob,objLastProcExecRes) == false)
						{
							// log the error and break out
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing ProductInfoUpdate job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
						}
						// Taken from the holder for both outcomes, so a stopped download counts as
						// Abort and other failures as Warning.
						enRes = objLastProcExecRes.getValue();
						break;
					// A successful Stop ends the thread the same way as Restore; a failed one
					// counts as Warning, and the batch continues.
					case Stop:
						if(processStop(objDCAJob) == false)
						{
							// log the error and break out
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing Stop job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
                                                        break;
						}
						else
						{
							// Set the idle status
                                                        writeLastProcessExecutionInfo(EnProcessType.ReceivingDataFromCSRC, EnLastProcExecStatus.Idle, objLastExecProcInfo.getExecutionTime(), EnLastProcExecRes.Success);
                                                        // Last execution status has been set already, so do null.
                                                        objLastExecProcInfo = null;

                                                        m_objErrorInfo = null;
							return false;
                        			}
					// Restart is handled like Stop: success writes Idle and ends the thread,
					// failure is a Warning.
					case Restart:
						if(processRestart(objDCAJob) == false)
						{
							// log the error and break out
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing Restart job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
                                                        break;
						}
						else
						{
							// Set the idle status
                                                        writeLastProcessExecutionInfo(EnProcessType.ReceivingDataFromCSRC, EnLastProcExecStatus.Idle, objLastExecProcInfo.getExecutionTime(), EnLastProcExecRes.Success);
                                                        // Last execution status has been set already, so do null.
                                                        objLastExecProcInfo = null;

                                                        m_objErrorInfo = null;
							return false;
						}
					// Manage and Unmanage pass their batches to DeviceJobProccessor.
					case ManageDevice:
						if(processManageDevice(objDCAJob) == false)
						{
							// log the error and break out
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing ManageDevice job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
						}
						break;
					case UnmanageDevice:
						if(processUnmanageDevice(objDCAJob) == false)
						{
							// log the error and break out
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing UnmanageDevice job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
						}
						break;
					// Log collection reports through its holder: Success, Abort for uploader
					// detail code 18328, or Warning otherwise.
					case DCALogCollection:	
						objLastProcExecRes = new DataType<EnLastProcExecRes>();
						if(processDCALogCollection(objDCAJob, objLastProcExecRes) == false)
						{
							// log the error and break out
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing DCALogCollection job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
						}
						enRes = objLastProcExecRes.getValue();												
						break;
					// The new host is stored and the web wrapper re-initialised inside the
					// handler; the batch then goes on with the next job.
					case HostSettingChange:
						if(processHostSettingChange(objDCAJob) == false)
						{
							// log the error and break out
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing HostSettingChange job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
						}
						break;
					case ForceRegisterDevice:
						if(processForceRegisterDevice(objDCAJob) == false)
						{
							// log the error and break out
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing DeviceRecieve job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
						}
						break;
					case DeleteDeviceRelationDataForMoving:
						if(processDeleteDeviceRelationDataForMoving(objDCAJob) == false)
						{
							// log the error and break out
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing DeleteDeviceRelationDataForMoving job",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
						}
						break;
					// Customer updates go through processCustomerEdit, which also re-initialises
					// the web wrapper on success.
					case UpdateDCACustomer:
						if(processCustomerEdit(objDCAJob) == false)
						{
							// Log the error
							DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Error while processing customer edit job, JobID: " + objDCAJob.getJobID(),m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							enRes = EnLastProcExecRes.Warning;
						}
						break;						
					// Reached by enum constants that have no case above; counted as Warning.
					default:
						DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Invalid Job type found for job ID: " + objDCAJob.getJobID(), 12802);
						enRes = EnLastProcExecRes.Warning;
						break;								
				}
				// Merges this job's result into the batch result. The first job sets it, a later
				// Abort always replaces it, a later Failure replaces it unless it is already Abort,
				// and a later Warning replaces it unless it is already Abort or Failure; Success
				// never replaces anything. Example: Success, Warning,
				// Abort, Failure gives Success, then Warning, then Abort, and Abort stays to the
				// end.
				if(bFirstRes == true)
				{
					objLastExecProcInfo.setResult(enRes);
                                        bFirstRes = false;
				}
                                else if(enRes == EnLastProcExecRes.Abort)
                                {
                                        objLastExecProcInfo.setResult(enRes);
                                }
                                else if(enRes == EnLastProcExecRes.Failure && objLastExecProcInfo.getResult() != EnLastProcExecRes.Abort)
                                {
                                    objLastExecProcInfo.setResult(enRes);
                                }
                                else if(enRes == EnLastProcExecRes.Warning && objLastExecProcInfo.getResult() != EnLastProcExecRes.Abort && objLastExecProcInfo.getResult() != EnLastProcExecRes.Failure)
                                {
                                    objLastExecProcInfo.setResult(enRes);
                                }
			}
		}
		catch(InterruptedException ex)
		{
			// InterruptedException from the stop-event wait: the batch result is lowered to
			// Warning, and true keeps polling alive.
			DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): InterruptedException caught while processing jobs",17354,ex);
                        if (objLastExecProcInfo != null)
                        {
                                objLastExecProcInfo.setResult(EnLastProcExecRes.Warning);
                        }
                        
		}
		catch(Exception ex)
		{
			// Any other exception, including an unknown job type from valueOf, lowers the batch
			// result to Warning; jobs still in the list are picked up on a later pass.
			DCALogManager.Error("CSRC Communication Manager"+"\t"+"processJobs(): Unexpected exception caught while processing jobs", 17353, ex);		        
                        if (objLastExecProcInfo != null)
                        {
                                objLastExecProcInfo.setResult(EnLastProcExecRes.Warning);
                        }
                        
		}
                finally
                {
                        // Writes the batch outcome as Idle with this batch's start time, except
                        // when a branch that ends the thread has already written it and cleared
                        // the object.
                        if (objLastExecProcInfo != null)
                        {
                                writeLastProcessExecutionInfo(EnProcessType.ReceivingDataFromCSRC, EnLastProcExecStatus.Idle, objLastExecProcInfo.getExecutionTime(), objLastExecProcInfo.getResult());
                        }
                }

                // Also true after exceptions, so only the explicit false returns above end
                // polling.
                return true;
	}
	
	/**
	 * Reads the CSRC job-verification settings under the class-wide lock and stores their polling
	 * interval. Returns false when the settings cannot be read or the interval is zero or
	 * negative. The value is assigned before that check, so a rejected 0 stays in the field, but
	 * run ends the thread on false before using it.
	 */
	private boolean readPollingInterval()
	{
		SQLite_AppSettingManager objAppSetingSqliteMng = null;

		
		try
		{
			// Get the lock over configuration setting 
			synchronized(m_Lock)
			{
				DCALogManager.Debug("CSRC Communication Manager"+"\t"+"readPollingInterval(): Reading polling interval from setting file.");
				objAppSetingSqliteMng = new SQLite_AppSettingManager();
				CSRCJobVerification objJobVerification = objAppSetingSqliteMng.getCSRCJobVerify();
				if(objJobVerification == null)
				{					
					m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
					return false;
				}
				m_nPollingInterval = objJobVerification.getPollingInterval();				
				if(m_nPollingInterval <= 0)
				{
					m_objErrorInfo = new ErrorInfo(17355, "readPollingInterval(): Invalid polling interval from setting file");
					return false;
				}
				else
				{
					DCALogManager.Debug("CSRC Communication Manager"+"\t"+"readPollingInterval(): CSRC polling interval setting read successfully");
				}
			}
			return true;
		}
                catch(Exception ex)
                {
                	// Any exception while reading the settings is stored with 17356 and reported
                	// as false.
                	m_objErrorInfo = new ErrorInfo(17356, ex);
                }
                return false;
	}
	
	/**
	 * Runs one device search through the child manager's device-search task, forced or normal
	 * according to the boolean carried in the job, and records one operation history row for it.
	 * No job status is sent from this method.
	 */
	private boolean processDeviceSearch(CDCAJobInfo objDCAJob)
	{
		String sJobID = null;
		// Holds the parsed payload; null from the helper means no boolean could be read from the
		// job.
		Boolean bSearchFocibly = false;		
		CSRCCommHelper objHelper = null;
		OperationInfo objOprInfo = null;
		SQLite_OperationHistoryManager objOprSetting = null;
		
		try
		{
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processDeviceSearch(): Processing of CSRC job DeviceSearch started");
			if(objDCAJob == null)
			{
				m_objErrorInfo = new ErrorInfo(17357, "processDeviceSearch(): Invalid DCA job object argument.");
				return false;
			}
			sJobID = objDCAJob.getJobID();
			// Checked before the history object is built, so a missing or empty ID leaves no
			// history entry.
			if(sJobID == null || sJobID.isEmpty() == true)
			{
				m_objErrorInfo = new ErrorInfo(17358, "processDeviceSearch(): No job ID found in the DCA job object.");
				return  false;
			}
			objOprInfo = new OperationInfo();
			objOprInfo.setStartTime(new Date());
			objOprInfo.setContent(EnHistContent.CSRCJobRun);
			objOprInfo.setJobID(objDCAJob.getJobID());
			// Starts as a normal search and is switched to the forced command below, so the
			// history shows which kind actually ran.
			objOprInfo.setCommand(kmbt.DCA.File.OperationHistory.EnCSRCCommand.NormalDevSearch);
			// Check whether the search has to be done forcibly
			objHelper = new CSRCCommHelper();
			bSearchFocibly = objHelper.getBoolObj(objDCAJob);
			// The helper's error explains why the payload could not be read; the history records
			// the failure with that code.
			if(bSearchFocibly == null)
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
				objOprInfo.setOperResult(EnResult.Fail);
				return false;
			}
			if(bSearchFocibly == true)
			{
				objOprInfo.setCommand(kmbt.DCA.File.OperationHistory.EnCSRCCommand.ForcedDevSearch);
			}
			// The job ID and the forced flag go to the device-search task, whose error is copied
			// on failure.
			if(m_objChildMng.getDevSrchPerTask().doCSRCDevSearch(sJobID, bSearchFocibly) == false)
			{
				// Set data for operation history and return
				m_objErrorInfo = m_objChildMng.getDevSrchPerTask().getErrorInfo();
				objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
				objOprInfo.setOperResult(EnResult.Fail); 
				return false;
			}			
			objOprInfo.setOperResult(EnResult.Success);
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processDeviceSearch(): Processing of CSRC job DeviceSearch finished successfully.");
			return true;
		}              
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17359, ex);
		}		
		finally
		{
			// Runs on every path once the history object exists, whatever the outcome.
			if(objOprInfo != null)
			{
				objOprSetting = new SQLite_OperationHistoryManager();
				if(objOprSetting.writeOperationHistData(objOprInfo) ==  false)
				{
					DCALogManager.Error("CSRC Communication Manager"+"\t"+"processDeviceSearch(): Failed to write Operation history", objOprSetting.getErrorInfo().getDetailErrorCode(), objOprSetting.getErrorInfo().getException());
				}
			}
		}
		// Reached after an exception; finally has still written the history row.
		DCALogManager.Info("CSRC Communication Manager"+"\t"+"processDeviceSearch(): Processing of CSRC job DeviceSearch finished with error.");
		return false;
	}
	
	/**
	 * Collects every job in the list that is similar to this one and deletes their devices in one
	 * DeviceJobProccessor call. No job status or history is written here; the result is only the
	 * processor's success flag and error.
	 */
	private boolean processDeviceDelete(CDCAJobInfo objDCAJob)
	{
		List<CDCAJobInfo> lstDCADelJobs = null;
		DeviceJobProccessor objJobProccesser = null;
		
		try
		{
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processDeviceDelete(): Processing of multiple DeviceDelete jobs started");
			if(objDCAJob == null)
			{
				m_objErrorInfo = new ErrorInfo(17360, "processDeviceDelete(): Invalid DCA job object argument.");
				return false;
			}
			// Get all the similar delete jobs from the job list
			lstDCADelJobs = m_objJobList.getSimilarJobs(objDCAJob);
			if(lstDCADelJobs == null)
			{
				m_objErrorInfo = m_objJobList.getErrorInfo();
				return false;
			}
			// A new processor is built from the child manager for each batch.
			objJobProccesser = new DeviceJobProccessor(m_objChildMng);
			if(objJobProccesser.deleteDevices(lstDCADelJobs) == false)
			{
				m_objErrorInfo = objJobProccesser.getErrorInfo();
				DCALogManager.Info("CSRC Communication Manager"+"\t"+"processDeviceDelete(): Processing of multiple DeviceDelete jobs finished with error");
				return false;
			}
			else
			{
				DCALogManager.Info("CSRC Communication Manager"+"\t"+"processDeviceDelete(): Processing of multiple DeviceDelete jobs finished successfully.");
				return true;
			}
		}		
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17366, ex);
		}
		DCALogManager.Info("CSRC Communication Manager"+"\t"+"processDeviceDelete(): Processing of multiple DeviceDelete jobs finished with error(Exception)");
		return false;
	}
	
    /**
     * Batch handler for ForceRegisterDevice jobs with the same shape as processDeviceDelete: the
     * similar jobs from the list go to DeviceJobProccessor.forceRegisterDevice together.
     */
    private boolean processForceRegisterDevice(CDCAJobInfo objDCAJob)
    {
        // One template serves every log line; its %s slot takes started, finished with error or
        // finished successfully.
        String logMsg = "CSRC Communication Manager" + "\t" + "processForceRegisterDevice(): Processing of multiple DeviceRecieve jobs %s";
        DCALogManager.Info(String.format(logMsg, "started"));

        try
        {
            if (objDCAJob == null)
            {
                m_objErrorInfo = new ErrorInfo(19198, "processDeviceRecieve(): Invalid DCA job object argument.");
                DCALogManager.Info(String.format(logMsg, "finished with error"));
                return false;
            }

            // Get all the similar jobs from the job list
            List<CDCAJobInfo> lstDCADelJobs = m_objJobList.getSimilarJobs(objDCAJob);
            // Null means the job list failed, and its error is taken over.
            if (lstDCADelJobs == null)
            {
                m_objErrorInfo = m_objJobList.getErrorInfo();
                DCALogManager.Info(String.format(logMsg, "finished with error"));
                return false;
            }

            DeviceJobProccessor objJobProccesser = new DeviceJobProccessor(m_objChildMng);
            if (!objJobProccesser.forceRegisterDevice(lstDCADelJobs))
            {
                m_objErrorInfo = objJobProccesser.getErrorInfo();
                DCALogManager.Info(String.format(logMsg, "finished with error"));
                return false;
            }
            else
            {
                DCALogManager.Info(String.format(logMsg, "finished successfully."));
                return true;
            }
        }
        catch (Exception ex)
        {
            // Any exception is recorded with 19199, and the error variant of the template is
            // logged below.
            m_objErrorInfo = new ErrorInfo(19199, ex);
        }
        DCALogManager.Info(String.format(logMsg, "finished with error(Exception)"));
        return false;
    } 
	
	/**
	 * Passes every job similar to this one to
	 * CounterJobProccessor.deleteDeviceRelationDataForMoving in a single call, returning the
	 * processor's outcome and error.
	 */
	private boolean processDeleteDeviceRelationDataForMoving(CDCAJobInfo objDCAJob)
	{
		List<CDCAJobInfo> lstDeleteJobs = null;
		CounterJobProccessor objJobProccesser = null;
		
		try
		{
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processDeleteDeviceRelationDataForMoving(): Processing of multiple CounterJobDelete jobs started");
			if(objDCAJob == null)
			{
				m_objErrorInfo = new ErrorInfo(19206, "processDeleteDeviceRelationDataForMoving(): Invalid DCA job object argument.");
				return false;
			}
			// Get all the similar deletion jobs in the job list
			lstDeleteJobs = m_objJobList.getSimilarJobs(objDCAJob);
			if(lstDeleteJobs== null)
			{
				m_objErrorInfo = m_objJobList.getErrorInfo();
				return false;
			}
			
			objJobProccesser = new CounterJobProccessor(m_objChildMng);
			if(objJobProccesser.deleteDeviceRelationDataForMoving(lstDeleteJobs) == false)
			{
				m_objErrorInfo = objJobProccesser.getErrorInfo();
				DCALogManager.Info("CSRC Communication Manager"+"\t"+"processDeleteDeviceRelationDataForMoving(): Processing of multiple CounterJobDelete jobs finished with error.");
				return false;
			}
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processDeleteDeviceRelationDataForMoving(): Processing of multiple CounterJobDelete jobs finished successfully.");
			return true;
		}		
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19207, ex);
		}
		DCALogManager.Info("CSRC Communication Manager"+"\t"+"processDeleteDeviceRelationDataForMoving(): Processing of multiple CounterJobDelete jobs finished with error(Exception).");
		return false;
	}

	/**
	 * Registers all counter jobs in the list that match this one through a single
	 * CounterJobProccessor.registerJobs call, returning the processor's outcome and error.
	 */
	private boolean processCounterJobRegister(CDCAJobInfo objDCAJob)
	{
		CounterJobProccessor objJobProccesser = null;
		List<CDCAJobInfo> lstRegJobs = null;

		try
		{
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobRegister(): Processing of multiple CounterJobRegister jobs started");
			if(objDCAJob == null)
			{
				m_objErrorInfo = new ErrorInfo(17367, "processCounterJobRegister(): Invalid DCA job object argument.");
				return false;
			}
			// Get all the registration jobs from the job list
			lstRegJobs = m_objJobList.getSimilarJobs(objDCAJob);
			// Null only when the job list itself failed.
			if(lstRegJobs == null)
			{
				m_objErrorInfo = m_objJobList.getErrorInfo();
				return false;
			}
			objJobProccesser = new CounterJobProccessor(m_objChildMng);
			if(objJobProccesser.registerJobs(lstRegJobs) == false)
			{
				m_objErrorInfo = objJobProccesser.getErrorInfo();
				DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobRegister(): Processing of multiple CounterJobRegister jobs finished with error");
				return false;
			}
			else
			{
				DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobRegister(): Processing of multiple CounterJobRegister jobs finished successfully");
				return true;
			}
		}
		catch(Exception ex)
		{
			// Each batch handler records its own exception code, 17374 here, so the log tells them
			// apart.
			m_objErrorInfo = new ErrorInfo(17374, ex);
		}
		DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobRegister(): Processing of multiple CounterJobRegister jobs finished with error(Exception)");		
		return false;
	}
	
	/**
	 * Batches like registration does, but edits the matched counter jobs with editJobs.
	 */
	private boolean processCounterJobEdit(CDCAJobInfo objDCAJob)
	{
		List<CDCAJobInfo> lstEditJobs = null;
		CounterJobProccessor objJobProccesser = null;
		
		try
		{
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobEdit(): Processing of multiple CounterJobEdit jobs started");
			if(objDCAJob == null)
			{
				m_objErrorInfo = new ErrorInfo(17375, "processCounterJobEdit(): Invalid DCA job object argument.");
				return false;
			}
			// Get all the editing jobs for this job from in the job list
			lstEditJobs = m_objJobList.getSimilarJobs(objDCAJob);
			if(lstEditJobs== null)
			{
				m_objErrorInfo = m_objJobList.getErrorInfo();
				return false;
			}
			
			objJobProccesser = new CounterJobProccessor(m_objChildMng);
			if(objJobProccesser.editJobs(lstEditJobs) == false)
			{
				m_objErrorInfo = objJobProccesser.getErrorInfo();
				DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobEdit(): Processing of multiple CounterJobEdit jobs finished with error.");
				return false;
			}
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobEdit(): Processing of multiple CounterJobEdit jobs finished successfully.");
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17382, ex);
		}
		DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobEdit(): Processing of multiple CounterJobEdit jobs finished with error(Exception).");
		return false;
	}
	
	/**
	 * Batches like registration does, deleting the matched counter jobs with deleteJobs.
	 */
	private boolean processCounterJobDelete(CDCAJobInfo objDCAJob)
	{
		List<CDCAJobInfo> lstDeleteJobs = null;
		CounterJobProccessor objJobProccesser = null;
		
		try
		{
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobDelete(): Processing of multiple CounterJobDelete jobs started");
			if(objDCAJob == null)
			{
				m_objErrorInfo = new ErrorInfo(17383, "processCounterJobDelete(): Invalid DCA job object argument.");
				return false;
			}
			// Get all the similar deletion jobs in the job list
			lstDeleteJobs = m_objJobList.getSimilarJobs(objDCAJob);
			if(lstDeleteJobs== null)
			{
				m_objErrorInfo = m_objJobList.getErrorInfo();
				return false;
			}
			
			objJobProccesser = new CounterJobProccessor(m_objChildMng);
			if(objJobProccesser.deleteJobs(lstDeleteJobs) == false)
			{
				m_objErrorInfo = objJobProccesser.getErrorInfo();
				DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobDelete(): Processing of multiple CounterJobDelete jobs finished with error.");
				return false;
			}
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobDelete(): Processing of multiple CounterJobDelete jobs finished successfully.");
			return true;
		}		
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17390, ex);
		}
		DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobDelete(): Processing of multiple CounterJobDelete jobs finished with error(Exception).");
		return false;
	}
	
	/**
	 * Batches like registration does, pausing the matched counter jobs with pauseJobs.
	 */
	private boolean processCounterJobPause(CDCAJobInfo objDCAJob)
	{
		List<CDCAJobInfo> lstPauseJobs = null;
		CounterJobProccessor objJobProccesser = null;
		
		try
		{
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobPause(): Processing of multiple CounterJobPause jobs started");
			if(objDCAJob == null)
			{
				m_objErrorInfo = new ErrorInfo(17391, "processCounterJobPause(): Invalid DCA job object argument.");
				return false;
			}
			lstPauseJobs = m_objJobList.getSimilarJobs(objDCAJob);
			if(lstPauseJobs == null)
			{
				m_objErrorInfo = m_objJobList.getErrorInfo();
				return false;
			}
			
			objJobProccesser = new CounterJobProccessor(m_objChildMng);
			if(objJobProccesser.pauseJobs(lstPauseJobs) == false)
			{
				m_objErrorInfo = objJobProccesser.getErrorInfo();
				DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobPause(): Processing of multiple CounterJobPause jobs finished with error");
				return false;
			}
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobPause(): Processing of multiple CounterJobPause jobs finished successfully");
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17398, ex);
		}

		DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobPause(): Processing of multiple CounterJobPause jobs finished with error(Exception).");
		return false;
	}

	/**
	 * Batches like registration does, restarting the matched counter jobs with restartJobs.
	 */
	private boolean processCounterJobRestart(CDCAJobInfo objDCAJob)
	{
		List<CDCAJobInfo> lstRestartJobs = null;
		CounterJobProccessor objJobProccesser = null;
		
		try
		{
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobRestart(): Processing of multiple CounterJobRestart jobs started");
			if(objDCAJob == null)
			{
				m_objErrorInfo = new ErrorInfo(17399, "processCounterJobRestart(): Invalid DCA job object argument.");
				return false;
			}
			lstRestartJobs = m_objJobList.getSimilarJobs(objDCAJob);
			if(lstRestartJobs == null)
			{
				m_objErrorInfo = m_objJobList.getErrorInfo();
				return false;
			}
			
			objJobProccesser = new CounterJobProccessor(m_objChildMng);
			if(objJobProccesser.restartJobs(lstRestartJobs) == false)
			{
				m_objErrorInfo = objJobProccesser.getErrorInfo();
				DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobRestart(): Processing of multiple CounterJobRestart jobs finished with error.");
				return false;
			}
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobRestart(): Processing of multiple CounterJobRestart jobs finished successfully.");
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17406, ex);
		}
		DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCounterJobRestart(): Processing of multiple CounterJobRestart jobs finished with error(Exception).");
		return false;
	}
	
	/**
	 * Takes a settings backup through Backup.doBackup with the web wrapper, reports Finish or Fail
	 * for this job to the server and writes an operation history row. Returns true once the status
	 * has been sent, whatever the backup outcome. Returns false for a null argument, a missing job
	 * ID or an exception, including a failure to send the status.
	 */
	private boolean processBackup(CDCAJobInfo objDCAJob)
        {
            List<CDCAJobStatus> lstJobStatus = null;
            CDCAJobStatus objTempStatus = null;
            OperationInfo objOprInfo = null;
            SQLite_OperationHistoryManager objOprSetting = null;
            Backup objBackup = null;
            // Three-way result of doBackup: null for an unexpected error, false for a failure,
            // true for done.
            Boolean bBackUpResult = null;
            // Filled by doBackup. When doBackup returns false, true here marks a server
            // communication failure and selects error code 18921 instead of 18980.
            DataType<Boolean> objDoRetry = null;

            try {
                DCALogManager.Info("CSRC Communication Manager" + "\t" + "processBackup(): Processing of Backup job started");

                if (objDCAJob == null) {
                    m_objErrorInfo = new ErrorInfo(17407, "processBackup(): Invalid DCA job object argument.");
                    return false;
                }

                objOprInfo = new OperationInfo();
                objOprInfo.setStartTime(new Date());
                objOprInfo.setContent(EnHistContent.CSRCJobRun);
                objOprInfo.setJobID(objDCAJob.getJobID());
                objOprInfo.setCommand(kmbt.DCA.File.OperationHistory.EnCSRCCommand.SettingFileBackup);

                // Create the job status information and add in the list
                objTempStatus = new CDCAJobStatus();
                objTempStatus.setJobID(objDCAJob.getJobID());
                // Assume that the Backup job has failed
                objTempStatus.setEvent(EJobEvent.Fail);

                // Checked after the history object exists, so a missing ID is still recorded as a
                // failure with 17408, but no status is sent.
                if (objDCAJob.getJobID() == null) {
                    m_objErrorInfo = new ErrorInfo(17408, "processBackup(): No Job ID found in the job info object");
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(17408);
                    return false;
                }

                // Take the backup using the WebIFWrapper reference
                objBackup = new Backup();
                objDoRetry = new DataType<Boolean>();
                bBackUpResult = objBackup.doBackup(m_objChildMng.getWebIFWrapper(), objDoRetry);
                // The history takes the backup's own error code, and the status stays Fail.
                if (bBackUpResult == null) {
                    // Unexpected error
                    DCALogManager.Error("CSRC Communication Manager" + "\t" + "processBackup(): doBackup() operation failed.", objBackup.getErrorInfo().getDetailErrorCode(), objBackup.getErrorInfo().getException());
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(objBackup.getErrorInfo().getDetailErrorCode());
                } else if (bBackUpResult == false) {
                    // False was returned so either communication failed or some 
                    // other exception occurred
                    if (objDoRetry.getValue() == true) {
                        // Error must be due to CSRC communication failure
                        DCALogManager.Error("CSRC Communication Manager" + "\t" + "processBackup(): doBackup() operation failed because of CSRC communication failure.", 18921);
                        objOprInfo.setErrorCode(18921);
                    } else {
                        // Non CSRCCommFailError must be returned 
                        DCALogManager.Error("CSRC Communication Manager" + "\t" + "processBackup(): doBackup() operation failed because of Web IF exception(Other than CSRCCommFailErr).", 18980);
                        objOprInfo.setErrorCode(18980);
                    }
                    objOprInfo.setOperResult(EnResult.Fail);
                } else {
                    // The operation successful in this case
                    objTempStatus.setEvent(EJobEvent.Finish);
                    objOprInfo.setOperResult(EnResult.Success);
                }

                // Set the CSRC job status to CSRC
                lstJobStatus = new ArrayList<CDCAJobStatus>();
                lstJobStatus.add(objTempStatus);
                // Sent for success and failure alike, as a one-entry list for this job.
                m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);
                DCALogManager.Info("CSRC Communication Manager" + "\t" + "processBackup(): Processing of Backup job finished successfully");
                return true;
            } catch (WebIFException ex) {
                // A WebIFException, such as one from sending the status, takes over its error
                // info; the history result chosen above is left as it was.
                m_objErrorInfo = ex.getErrorInfo();
            } catch (UnsupportedOperationException ex) {
                // This exception should not occur but just for safe side we added here
                m_objErrorInfo = new ErrorInfo(17410, ex);
                // Set the status to fail
                objTempStatus.setEvent(EJobEvent.Fail);
                objOprInfo.setOperResult(EnResult.Fail);
                objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
            } catch (ClassCastException ex) {
                // This exception should not occur but just for safe side we added here
                m_objErrorInfo = new ErrorInfo(17411, ex);
                // Set the status to fail
                objTempStatus.setEvent(EJobEvent.Fail);
                objOprInfo.setOperResult(EnResult.Fail);
                objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
            } catch (NullPointerException ex) {
                // This exception should not occur but just for safe side we added here
                m_objErrorInfo = new ErrorInfo(17412, ex);
                // Set the status to fail
                objTempStatus.setEvent(EJobEvent.Fail);
                objOprInfo.setOperResult(EnResult.Fail);
                objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
            } catch (IllegalArgumentException ex) {
                // This exception should not occur but just for safe side we added here
                m_objErrorInfo = new ErrorInfo(17413, ex);
                // Set the status to fail
                objTempStatus.setEvent(EJobEvent.Fail);
                objOprInfo.setOperResult(EnResult.Fail);
                objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
            } catch (Exception ex) {
                // Unknown exception
                m_objErrorInfo = new ErrorInfo(17414, ex);
                objTempStatus.setEvent(EJobEvent.Fail);
                objOprInfo.setOperResult(EnResult.Fail);
                objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
            } finally {
                // The history row is written on every path after its object was built, including a
                // failed status send.
                if (objOprInfo != null) {
                    objOprSetting = new SQLite_OperationHistoryManager();
                    if (objOprSetting.writeOperationHistData(objOprInfo) == false) {
                        DCALogManager.Error("CSRC Communication Manager" + "\t" + "processBackup(): Failed to write Operation history", objOprSetting.getErrorInfo().getDetailErrorCode(), objOprSetting.getErrorInfo().getException());
                    }
                }

                // Logs the final status event for this job, which is Fail unless the backup
                // succeeded.
                if (objDCAJob != null && objTempStatus != null) {
                    DCALogManager.Info("CSRC Communication Manager" + "\t" + "Status of Backup job processing.. JobID: " + objDCAJob.getJobID() + " ,Status: " + objTempStatus.getEvent());
                }
            }

            // Reached only through the catch blocks.
            DCALogManager.Info("CSRC Communication Manager" + "\t" + "processBackup(): Processing of Backup job finished with error(Exception).");
            return false;
        }
	
	/**
	 * Passes the restore to a RestoreJobProccessor built from the child manager, giving it only
	 * the job ID. No status or history is written here; on success, processJobs ends the polling
	 * thread.
	 */
	private boolean processRestore(CDCAJobInfo objDCAJob)
	{
            RestoreJobProccessor objRestore = null;
            try
            {
                DCALogManager.Info("CSRC Communication Manager"+"\t"+"processRestore(): Processing of restore job started");
                if(objDCAJob == null)
                {
                    m_objErrorInfo = new ErrorInfo(18180, "processRestore(): Invalid DCA job object argument.");
                    return false;
                }
                // Creation of restore and calling of restore function here
                objRestore = new RestoreJobProccessor(m_objChildMng);
                if(objRestore.restoreDCA(objDCAJob.getJobID()) == false)
                {
                    // Take over the error of the restore processor
                    m_objErrorInfo = objRestore.getErrorInfo();
                    return false;
                }
                DCALogManager.Info("CSRC Communication Manager"+"\t"+"processRestore(): Processing of restore job finished successfully");
                return true;
            }
            catch(Exception ex)
            {
                // Exceptions are stored with 18181 and reported as false, which processJobs counts
                // as a Warning.
                m_objErrorInfo = new ErrorInfo(18181, ex);
            }
            return false;
	}
	
	/**
	 * Handles Update, UpdateDCAOpenJDK and UpdateJava. It checks the auto-update setting, runs an
	 * UpdateDownloader and compares versions; when the download is newer, it writes the job info
	 * file and launches the updater. Returns true when that hand-over happened, false when the
	 * update was skipped (setting off, same version, wrong type) and null on errors. The holder
	 * receives Success, Failure or Abort.
	 */
	private Boolean processUpdate(CDCAJobInfo objDCAJob, DataType<EnLastProcExecRes> objEnLastProcExecRes)
	{
                Boolean bAutoUpdate = null;
                // Also read in finally: any value but true sends the status to the server and
                // removes the downloaded data.
                Boolean bReturn = null;
                String sJobID = null;
                List<CDCAJobStatus> lstJobStatus = null;
                CDCAJobStatus objTempStatus = null;
                OperationInfo objOprInfo = null;
                SQLite_OperationHistoryManager objOprSetting = null;
                UpdateDownloader objDownloader = null;
                EnVersionCompResult enResult = null;

                try
                {
                    DCALogManager.Info("CSRC Communication Manager"+"\t"+"processUpdate(): Processing of Update job started");

                    if(objDCAJob == null)
                    {
                    	m_objErrorInfo = new ErrorInfo(18182, "processUpdate(): Invalid DCA job object argument.");
                    	// Invalid arguments return before the history object exists, so no
                    	// history, status or cleanup happens.
                    	bReturn = null;
                    	return bReturn;
                    }
                    sJobID = objDCAJob.getJobID();
                    if(sJobID == null)
                    {
                	m_objErrorInfo = new ErrorInfo(18183, "processUpdate(): Invalid job id in job.");
			bReturn = null;
			return bReturn; 
                    }
                    // Failure is the default from here on; the two earlier returns leave the
                    // holder as it was created.
                    objEnLastProcExecRes.setValue(EnLastProcExecRes.Failure);
                    objOprInfo = new OperationInfo();
                    objOprInfo.setContent(EnHistContent.CSRCJobRun);
                    // Parsed again from the job's type string; it decides the history command, the
                    // downloader and which version check runs.
                    EnCSRCCommand enCSRCCommand = EnCSRCCommand.valueOf(objDCAJob.getJobType());
                    switch (enCSRCCommand) {
                        case Update:
                            objOprInfo.setCommand(kmbt.DCA.File.OperationHistory.EnCSRCCommand.Update);
                            break;
                        case UpdateDCAOpenJDK:
                            objOprInfo.setCommand(kmbt.DCA.File.OperationHistory.EnCSRCCommand.UpdateDCAOpenJDK);
                            break;
                        case UpdateJava:
                            objOprInfo.setCommand(kmbt.DCA.File.OperationHistory.EnCSRCCommand.UpdateJava);
                            break;
                        // Reached only for another job type; recorded as a failed job with 19550
                        // and returned as false, which processJobs logs as not carried out.
                        default:
                            objOprInfo.setOperResult(EnResult.Fail);
                            objOprInfo.setErrorCode(19550);
                            m_objErrorInfo = new ErrorInfo(19550,"processUpdate(): Update job is invalid.");
                            bReturn = false;
                            return bReturn;
                    }

                    objOprInfo.setJobID(sJobID);
                    objOprInfo.setStartTime(new Date());

                    // Prepare the job status, assumed failed until the update succeeds
                    lstJobStatus = new ArrayList<CDCAJobStatus>();
                    objTempStatus = new CDCAJobStatus();
                    objTempStatus.setJobID(sJobID);
                    objTempStatus.setEvent(EJobEvent.Fail);
                    // The list holds exactly this one status object, so setting objTempStatus also
                    // changes the entry that finally sends.
                    lstJobStatus.add(objTempStatus);
                    
                    // Null when the setting could not be read; getAutoUpdateSetting has already
                    // set m_objErrorInfo.
                    bAutoUpdate = getAutoUpdateSetting();
                    if(bAutoUpdate == null)
                    {
                        // Some error occurred
                        objOprInfo.setOperResult(EnResult.Fail);
                        objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                        bReturn = null;
                        return bReturn;
                    }
                    else if(bAutoUpdate == false)
                    {
                        // Auto update setting is false, so the update is not carried out
                        objOprInfo.setOperResult(EnResult.Fail);
                        // With auto-update off, the job is recorded as failed with 16206 but
                        // returned as false, so processJobs only warns; the Fail status is still
                        // sent.
                        objOprInfo.setErrorCode(16206);
                        m_objErrorInfo = new ErrorInfo(16206, "processUpdate(): Autoupdate setting is false.");
                        bReturn = false;
                        return bReturn;
                    }
                    objDownloader = new UpdateDownloader(enCSRCCommand);
                    // If the download cannot start, the downloader's error becomes the result and
                    // null is returned.
                    if (objDownloader.startDownload() == false) {
                        m_objErrorInfo = objDownloader.getErrorInfo();
                        objOprInfo.setOperResult(EnResult.Fail);
                        objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                        bReturn = null;
                        return bReturn;
                    }

                    // Polls the running download: sleep 100, then a 10-unit check of the stop
                    // event. After a stop request is accepted, the loop keeps polling until the
                    // downloader reports it has stopped, so a stop never skips the result check
                    // below.
                    while(objDownloader.isDownloadRunning() == true)
                    {
                        Thread.sleep(100);
                            
						if(m_eventStop.waitOne(10) == true)
                        {
                                // Actually the downloader is running so so wait here until it get stopped and then return
			    		DCALogManager.Info("CSRC Communication Manager"+"\t"+"processUpdate(): Stop request received while download was running.");
			    		// Set the downloader stop event and wait for certain period of time first
			    		if(objDownloader.stopDownload(true, DCADef.DEF_THREADFORCESTOPTIMEOUT) == false)
			    		{
                                            // Set the failure status
                                            m_objErrorInfo = objDownloader.getErrorInfo();
                                            // The downloader did not stop within the wait passed
                                            // as 30; its error is returned with null.
                                            objOprInfo.setOperResult(EnResult.Fail);
                                            objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                                            bReturn = null;
                                        	return bReturn;
			    		}						
			    		else
			    		{
                                            // The download is stopped within the timeout so this can be considered that even with the download operation if the stop
			    			// operation was performed , then it can be considered complete
			    			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processUpdate(): Stop request sent to UpdateDownloader successfully.");
			    		}		
                        }
                    }
                    
                    // Success is judged by whether the downloader stored an error, not by how the
                    // loop ended.
                    if(objDownloader.getErrorInfo() != null)
                    {
                        // Error encountered so return appropriate value
                        m_objErrorInfo = objDownloader.getErrorInfo();
                        // Detail code 18327 from the downloader is recorded as Abort in both the
                        // history and the holder; any other code as Fail and Failure.
                        if(m_objErrorInfo.getDetailErrorCode() == 18327)
                        {
                            // Abort
                            objOprInfo.setOperResult(EnResult.Abort);
                            objEnLastProcExecRes.setValue(EnLastProcExecRes.Abort);
                        }
                        else
                        {
                            objOprInfo.setOperResult(EnResult.Fail);
                            objEnLastProcExecRes.setValue(EnLastProcExecRes.Failure);
                        }
                        objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                        bReturn = null;
                        return bReturn;
                    }
                    else
                    {
                        DCALogManager.Info("CSRC Communication Manager"+"\t"+"processUpdate(): Download operation completed successfully.");
                    }
                        
                    // Now we can check for the version compare if the downloaded version is higher than the current version or not
                    if(enCSRCCommand == EnCSRCCommand.Update || enCSRCCommand == EnCSRCCommand.UpdateDCAOpenJDK)
                    {
                        // Update and UpdateDCAOpenJDK compare against the current DCA version;
                        // UpdateJava compares OpenJDK versions in its own method.
                        enResult = checkDownloadedVersion(sJobID, enCSRCCommand);
                    }
                    else if(enCSRCCommand == EnCSRCCommand.UpdateJava)
                    {
                        enResult = checkDownloadedVersionJava(sJobID);
                    }
                    // A null from a version check carries its error in m_objErrorInfo, and the
                    // holder keeps Failure.
                    if(enResult == null)
                    {
                        // Some error occurred
                        objOprInfo.setOperResult(EnResult.Fail);
                        objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                        bReturn = null;
                    }
                    else if(enResult == EnVersionCompResult.Equal)
                    {
                        // EnResult.Success: since the downloaded version and the current version are same
                        objOprInfo.setOperResult(EnResult.Success);
                        // Equal versions count as a successful job with Finish status, but false
                        // is returned: processJobs warns with 16166 and goes on, and finally sends
                        // the Finish status and removes the download.
                        objEnLastProcExecRes.setValue(EnLastProcExecRes.Success);
                        objTempStatus.setEvent(EJobEvent.Finish);
                        lstJobStatus.get(0).setEvent(EJobEvent.Finish);
                        m_objErrorInfo = new ErrorInfo(16166, "processUpdate(): Same version downloaded from CSRC.");
                        bReturn = false;
                    }
                    else
                    {
                        // Download succeeded and version comparison also succeeded and downloaded version is 
                        // newer than the version on DCA, so now call the updater
                        if(callDCAUpdater(enCSRCCommand) == false)
                        {
                            // The updater could not be launched after the job info file was
                            // written; finally removes both through removeFailedUpdateData.
                            objOprInfo.setOperResult(EnResult.Fail);
                            objEnLastProcExecRes.setValue(EnLastProcExecRes.Failure);
                            objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                            bReturn = null;
                        }
                        else
                        {
                            // This is the only branch that returns true. finally then sends no
                            // status, and processJobs ends the polling thread.
                            objTempStatus.setEvent(EJobEvent.Finish);
                            objOprInfo.setOperResult(EnResult.Success);
                            objEnLastProcExecRes.setValue(EnLastProcExecRes.Success);
                            DCALogManager.Info("CSRC Communication Manager"+"\t"+"processUpdate(): Processing of Update job finished successfully");
                            bReturn = true;
                        }
                    }
                    return bReturn;
                }
                catch(ThreadDeath th)
                {
                        // Just ignore the thread death
                }
                catch(IndexOutOfBoundsException ex)
		{
			// Each exception type has its own detail code. All of them record a failed job and
			// Failure, while bReturn stays null so finally reports and cleans up.
			m_objErrorInfo = new ErrorInfo(17059, ex);
			objOprInfo.setOperResult(EnResult.Fail);
			objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
			objEnLastProcExecRes.setValue(EnLastProcExecRes.Failure);
		}
                catch(UnsupportedOperationException ex)
		{
                	m_objErrorInfo = new ErrorInfo(18185, ex);
                        objOprInfo.setOperResult(EnResult.Fail);
                        objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                        objEnLastProcExecRes.setValue(EnLastProcExecRes.Failure);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(18186, ex);
			objOprInfo.setOperResult(EnResult.Fail);
			objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
			objEnLastProcExecRes.setValue(EnLastProcExecRes.Failure);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18187, ex);
			objOprInfo.setOperResult(EnResult.Fail);
			objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
			objEnLastProcExecRes.setValue(EnLastProcExecRes.Failure);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(18188, ex);
			objOprInfo.setOperResult(EnResult.Fail);
			objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
			objEnLastProcExecRes.setValue(EnLastProcExecRes.Failure);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18189, ex);
			objOprInfo.setOperResult(EnResult.Fail);
			objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
			objEnLastProcExecRes.setValue(EnLastProcExecRes.Failure);
		}
		finally 
		{
                    // Sends the single status only when the update did not end in true.
                    if(lstJobStatus != null && lstJobStatus.size() > 0)
                    {
                        try
                        {
                                if (bReturn == null || bReturn == false)
                                {
                                    m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);
                                }
                        }
                        catch(WebIFException ex)
                        {
                                // Simply log the error that Failed to send the status
                                DCALogManager.Error("CSRC Communication Manager"+"\t"+"processUpdate(): Failed to send status of Update job to CSRC.", ex.getErrorInfo().getDetailErrorCode(),ex.getErrorInfo().getException());
                        }
                    }
		
                    if(objOprInfo != null)
                    {
                        objOprSetting = new SQLite_OperationHistoryManager();
                        if(objOprSetting.writeOperationHistData(objOprInfo) == false)
                        {
                        DCALogManager.Error("CSRC Communication Manager"+"\t"+"processUpdate(): Failed to write Operation history", objOprSetting.getErrorInfo().getDetailErrorCode(), objOprSetting.getErrorInfo().getException());
                        }
                        // Any outcome other than true deletes the job info file and the Update
                        // folder, so an Equal download is removed too.
                        if (bReturn == null || bReturn == false)
                        {
                            removeFailedUpdateData();			
                        }
                    }
                    if(objDCAJob != null && objTempStatus != null)
                    {
                        DCALogManager.Info("CSRC Communication Manager"+"\t"+"Status of Update job processing.. JobID: " + objDCAJob.getJobID() + " ,Status: " + objTempStatus.getEvent());
                    }
	        }
                // Reached after a catch block. false rather than null is returned here, so
                // processJobs takes its not-carried-out branch.
                DCALogManager.Info("CSRC Communication Manager"+"\t"+"processUpdate(): Processing of Update job finished with error");
                return false;
	}
	
	/**
	 * Downloads plug-in files with PluginFileDownloader and, on success, restarts the service
	 * through the service controller. It reports Finish or Fail to the server and writes history.
	 * The holder ends as Success, Abort for detail code 18329, or Warning for other failures.
	 * Returns true only after the restart command was launched.
	 */
	private boolean processProductInfoUpdate(CDCAJobInfo objDCAJob, DataType<EnLastProcExecRes> objEnLastProcExecRes)
	{
                String sJobID = null;
                List<CDCAJobStatus> lstJobStatus = null;
                CDCAJobStatus objTempStatus = null;
                OperationInfo objOprInfo = null;
                SQLite_OperationHistoryManager objOprSetting = null;
                PluginFileDownloader objDownloader = null;

                try
                {
                    DCALogManager.Info("CSRC Communication Manager"+"\t"+"processProductInfoUpdate(): Processing of ProductInfoUpdate job started");

                    if(objDCAJob == null)
                    {
                    	m_objErrorInfo = new ErrorInfo(18190, "processProductInfoUpdate(): Invalid DCA job object argument.");
        			return false;
                    }
                    sJobID = objDCAJob.getJobID();
                    if(sJobID == null)
                    {
                	m_objErrorInfo = new ErrorInfo(18191, "processProductInfoUpdate(): Invalid job id in job.");
			return false;
                    }
                    
                    // Failure until a later branch sets Success, Abort or Warning.
                    objEnLastProcExecRes.setValue(EnLastProcExecRes.Failure);
                    objOprInfo = new OperationInfo();
                    objOprInfo.setContent(EnHistContent.CSRCJobRun);
                    objOprInfo.setCommand(kmbt.DCA.File.OperationHistory.EnCSRCCommand.MFPInfoChange);
                    objOprInfo.setJobID(sJobID);
                    objOprInfo.setStartTime(new Date());

                    // Prepare the job status, assumed failed until the update succeeds
                    objTempStatus = new CDCAJobStatus();
                    objTempStatus.setJobID(sJobID);
                    objTempStatus.setEvent(EJobEvent.Fail);
                    lstJobStatus = new ArrayList<CDCAJobStatus>();
                    lstJobStatus.add(objTempStatus);

                    // Product Info update has been called so now start the download for update file
                    objDownloader = new PluginFileDownloader(m_objChildMng);
                    // If the download cannot start, the downloader's error is recorded, and the
                    // Fail status still goes out from finally.
                    if(objDownloader.startDownload(true, true,false) == false)
                    {
                        m_objErrorInfo = objDownloader.getErrorInfo();
			objOprInfo.setOperResult(EnResult.Fail);
			objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
			return false;
                    }

                    // Polls like the update download: sleep 100, check the stop event for 10, and
                    // after an accepted stop keep polling until the downloader finishes.
                    while(objDownloader.isDownloadRunning() == true)
                    {
			Thread.sleep(100);
			if(m_eventStop.waitOne(10) == true)
			{
				// Actually the downloader is running so so wait here until it get stopped and then return
			    	DCALogManager.Info("CSRC Communication Manager"+"\t"+"processProductInfoUpdate(): Stop request received while download was running.");
			    	// Set the downloader stop event and wait for certain period of time first
			    	if(objDownloader.stopDownload(true,DCADef.DEF_THREADFORCESTOPTIMEOUT) == false)
			    	{
			    		m_objErrorInfo = objDownloader.getErrorInfo();
						objOprInfo.setOperResult(EnResult.Fail);
						objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
						return false;
			    	}						
			    	else
			    	{
                                    // The download is stopped within the timeout so this can be considered that even with the download operation if the stop
			    			// operation was performed , then it can be considered complete
			    	    DCALogManager.Info("CSRC Communication Manager"+"\t"+"processProductInfoUpdate(): Stop request sent to PluginFileDownloader successfully.");
			    	}						
			}
                    }
                    // Actual download operation completed / not completed now so verify it 
                    if(objDownloader.getErrorInfo() != null)
                    {
                        // Log the error and return
                        m_objErrorInfo = objDownloader.getErrorInfo();                            
                        // 18329 is recorded as Abort; any other downloader error counts as Warning
                        // here, not Failure as in processUpdate.
                        if(m_objErrorInfo.getDetailErrorCode() == 18329)
                        {
                            // Abort
                            objOprInfo.setOperResult(EnResult.Abort);
                            objEnLastProcExecRes.setValue(EnLastProcExecRes.Abort);
                        }
                        else
                        {
                            objOprInfo.setOperResult(EnResult.Fail);
                            objEnLastProcExecRes.setValue(EnLastProcExecRes.Warning);
                        }
                        // Even a failed download restarts the service when the downloader's
                        // operation result asks for it; the restart's outcome is not checked,
                        // because the job has already failed.
                        if(objDownloader.getOperationResult() != null && objDownloader.getOperationResult().getRestartService() == true)
                        {
                            //Restart the service since the downloader requires it even on failure
                            restartService();
                            // Since this is a failure so no need to evaluate the return value of the restartservice here
                        }
                        objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                        return false;
                    }
                    else
                    {
                        // Restart the service, calling the restart service will start it using a new process
                        if(restartService() == false)
                        {
                            // Log , unable to restart service
                            objEnLastProcExecRes.setValue(EnLastProcExecRes.Warning);
                            // The download succeeded, but the restart could not be launched:
                            // Warning, a failed history row and a Fail status.
                            objOprInfo.setOperResult(EnResult.Fail);
                            objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                            return false;
                        }
                        
                        objTempStatus.setEvent(EJobEvent.Finish);;
                        lstJobStatus.get(0).setEvent(EJobEvent.Finish);
                        objOprInfo.setOperResult(EnResult.Success);
                    }
                    // Reached only after the restart command was launched.
                    objEnLastProcExecRes.setValue(EnLastProcExecRes.Success);
                    DCALogManager.Info("CSRC Communication Manager"+"\t"+"processProductInfoUpdate(): Products info update operation completed successfully.");
                    return true;
		}
                catch(ThreadDeath th)
                {
                    // Ignore the throwable
                }
                catch(UnsupportedOperationException ex)
		{
                    m_objErrorInfo = new ErrorInfo(18193, ex);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                    objEnLastProcExecRes.setValue(EnLastProcExecRes.Warning);
		}
		catch(ClassCastException ex)
		{
                    m_objErrorInfo = new ErrorInfo(18194, ex);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                    objEnLastProcExecRes.setValue(EnLastProcExecRes.Warning);
		}
		catch(NullPointerException ex)
		{
                    m_objErrorInfo = new ErrorInfo(18195, ex);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                    objEnLastProcExecRes.setValue(EnLastProcExecRes.Warning);
		}
		catch(IllegalArgumentException ex)
		{
                    m_objErrorInfo = new ErrorInfo(18196, ex);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                    objEnLastProcExecRes.setValue(EnLastProcExecRes.Warning);
		}
		catch(Exception ex)
		{
                    m_objErrorInfo = new ErrorInfo(18197, ex);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                    objEnLastProcExecRes.setValue(EnLastProcExecRes.Warning);
		}
		finally 
		{
                    // Unlike processUpdate, the status is sent on every path once the list exists.
                    if(lstJobStatus != null && lstJobStatus.size() > 0)
                    {
                        try
                        {
                            m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);
                        }
                        catch(WebIFException ex)
                        {
                            // Simply log the error that Failed to send the status
                            DCALogManager.Error("CSRC Communication Manager"+"\t"+"processProductInfoUpdate(): Failed to send status of ProductInfoUpdate job.", ex.getErrorInfo().getDetailErrorCode(),ex.getErrorInfo().getException());
                        }
                    }
		
                    if(objOprInfo != null)
                    {
                        objOprSetting = new SQLite_OperationHistoryManager();
                        if(objOprSetting.writeOperationHistData(objOprInfo) == false)
                        {
                            DCALogManager.Error("CSRC Communication Manager"+"\t"+"processProductInfoUpdate(): Failed to write Operation history", objOprSetting.getErrorInfo().getDetailErrorCode(), objOprSetting.getErrorInfo().getException());
                        }
                    }

                    if(objDCAJob != null && objTempStatus != null)
                    {
                        DCALogManager.Info("CSRC Communication Manager"+"\t"+"Status of ProductInfoUpdate job processing.. JobID: " + objDCAJob.getJobID() + " ,Status: " + objTempStatus.getEvent());
                    }
	        }
                // Reached only after one of the catch blocks.
                return false;
	}
	
	/**
	 * Reports Finish for the Stop job to the server first, then asks the service controller to
	 * stop the service; history is written in finally. Returns true once the stop command was
	 * launched, which makes processJobs end the polling thread.
	 */
	private boolean processStop(CDCAJobInfo objDCAJob)
	{
                List<CDCAJobStatus> lstJobStatus = null;
                CDCAJobStatus objTempStatus = null;
                OperationInfo objOprInfo = null;
                SQLite_OperationHistoryManager objOprSetting = null;

                try
                {
                    DCALogManager.Info("CSRC Communication Manager"+"\t"+"processStop(): Processing of Stop job started");

                    if(objDCAJob == null)
                    {
                	m_objErrorInfo = new ErrorInfo(17595, "processStop(): Invalid DCA job object argument.");
			return false;
                    }
                    objOprInfo = new OperationInfo();
                    objOprInfo.setStartTime(new Date());
                    objOprInfo.setContent(EnHistContent.CSRCJobRun);
                    objOprInfo.setJobID(objDCAJob.getJobID());
                    objOprInfo.setCommand(kmbt.DCA.File.OperationHistory.EnCSRCCommand.ServiceStop);
                    // Create the job status information and add in the list
                    objTempStatus = new CDCAJobStatus();
                    objTempStatus.setJobID(objDCAJob.getJobID());
                    // Assume that the Stop job has failed
                    objTempStatus.setEvent(EJobEvent.Fail);

                    // A missing job ID fails the job before anything is sent; the history records
                    // 17596.
                    if(objDCAJob.getJobID() == null)
                    {
                    	DCALogManager.Error("CSRC Communication Manager"+"\t"+"processStop(): No Job ID found in the job info object", 17596);
        			objTempStatus.setEvent(EJobEvent.Fail);    		
			objOprInfo.setOperResult(EnResult.Fail);
        			objOprInfo.setErrorCode(17596);
        			return false;
                    }

                    // Add the job status of the added jobs to the web IF wrapper
                    lstJobStatus = new ArrayList<CDCAJobStatus>();
                    // Finish is set before sending, because the stop command follows and the job
                    // is reported as done ahead of it.
                    objTempStatus.setEvent(EJobEvent.Finish);
                    lstJobStatus.add(objTempStatus);
                    DCALogManager.Info("CSRC Communication Manager"+"\t"+"Status of Stop job processing (sent to CSRC) .. JobID: " + objDCAJob.getJobID() + " ,Status: " + objTempStatus.getEvent());
                    // If sending throws WebIFException, the catch below fails the job and the stop
                    // command is never issued.
                    m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);
                    
                    // After sending the success status now just stop the service
                    // it is the service controller that has to do this stop operation
                    if(stopService() == false)
                    {
                    	// Log the error and return 
                    	objOprInfo.setOperResult(EnResult.Fail);
                    	// The stop command could not be launched; the history records the error
                    	// from stopService.
                    	objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                    	objTempStatus.setEvent(EJobEvent.Fail);
                    	return false;
                    } 
                    else
                    {
                    	// Stop service command has been executed successfully, nothing to do now
                    	objOprInfo.setOperResult(EnResult.Success);
                    }
                    DCALogManager.Info("CSRC Communication Manager"+"\t"+"processStop(): Processing of Stop job finished successfully");
                    return true;
		}
                catch(WebIFException ex)
                {
                    // The send failed, so the job is failed and stopService is not reached.
                    m_objErrorInfo = ex.getErrorInfo();
                    objTempStatus.setEvent(EJobEvent.Fail);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                }
                catch(UnsupportedOperationException ex)
                {
                    // This exception should not occur but just for safe side we added here
                    m_objErrorInfo = new ErrorInfo(17597, ex);
                    // Set the status to fail
                    objTempStatus.setEvent(EJobEvent.Fail);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                }
                catch(ClassCastException ex)
                {
                    // This exception should not occur but just for safe side we added here
                    m_objErrorInfo = new ErrorInfo(17598, ex);
                    // Set the status to fail
                    objTempStatus.setEvent(EJobEvent.Fail);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                }
                catch(NullPointerException ex)
                {
                    // This exception should not occur but just for safe side we added here
                    m_objErrorInfo = new ErrorInfo(15795, ex);
                    // Set the status to fail
                    objTempStatus.setEvent(EJobEvent.Fail);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                }
                catch(IllegalArgumentException ex)
                {
                    // This exception should not occur but just for safe side we added here
                    m_objErrorInfo = new ErrorInfo(15796, ex);
                    // Set the status to fail
                    objTempStatus.setEvent(EJobEvent.Fail);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                }
                catch(Exception ex)
                {
                    // Unknown exception
                    m_objErrorInfo = new ErrorInfo(15797, ex);
                    objTempStatus.setEvent(EJobEvent.Fail);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                }
                finally
                {
                    if(objOprInfo != null)
                    {
                        objOprSetting = new SQLite_OperationHistoryManager();
                        if(objOprSetting.writeOperationHistData(objOprInfo) == false)
                        {
                            DCALogManager.Error("CSRC Communication Manager"+"\t"+"processStop(): Failed to write Operation history", objOprSetting.getErrorInfo().getDetailErrorCode(), objOprSetting.getErrorInfo().getException());
                        }
                    }
                    if(objDCAJob != null && objTempStatus != null)
                    {
                        DCALogManager.Info("CSRC Communication Manager"+"\t"+"Status of Stop job processing (for log file) .. JobID: " + objDCAJob.getJobID() + " ,Status: " + objTempStatus.getEvent());
                    }
                }
                DCALogManager.Info("CSRC Communication Manager"+"\t"+"processStop(): Processing of Stop job finished with error");
		return false;
	}
	
	private boolean processRestart(CDCAJobInfo objDCAJob)
	{
            CSRCJobSetupSetting objCSRCJobSetupSetting = null;
            CSRCJobInfo objCSRCJobInfo = null;
            CDCAJobStatus objTempStatus = null;
            OperationInfo objOprInfo = null;
            SQLite_OperationHistoryManager objOprSetting = null;


            try
            {
                DCALogManager.Info("CSRC Communication Manager"+"\t"+"processRestart(): Processing of Restart job started");

                if(objDCAJob == null)
                {
                    m_objErrorInfo = new ErrorInfo(17599, "processRestart(): Invalid DCA job object argument.");
		
                    return false;
                }
                objOprInfo = new OperationInfo();
                objOprInfo.setStartTime(new Date());
                objOprInfo.setContent(EnHistContent.CSRCJobRun);
                objOprInfo.setJobID(objDCAJob.getJobID());
                objOprInfo.setCommand(kmbt.DCA.File.OperationHistory.EnCSRCCommand.ServiceRestart);
                // Created before any check so that finally can delete the job info file when the
                // job fails.
                objCSRCJobSetupSetting = new CSRCJobSetupSetting();
                // Create the job status information and add in the list
                objTempStatus = new CDCAJobStatus();
                objTempStatus.setJobID(objDCAJob.getJobID());
                // Assume that the Restart job has failed
                objTempStatus.setEvent(EJobEvent.Fail);

                // A missing ID is a failure with 17600; finally then also deletes the job info
                // file.
                if(objDCAJob.getJobID() == null)
                {
                    DCALogManager.Error("CSRC Communication Manager"+"\t"+"processRestart(): No Job ID found in the job info object", 17600);
        		objOprInfo.setOperResult(EnResult.Fail);
        		objOprInfo.setErrorCode(17600);
        		return false;
                }

                // Restart service is not called immediately but rather called at the end with the job file
                // and using the service controller
                objCSRCJobInfo = new CSRCJobInfo();
                // The record holds the job ID, the Restart type and an empty version, since no
                // version is involved.
                objCSRCJobInfo.setJobID(objDCAJob.getJobID());
                objCSRCJobInfo.setCSRCCmdType(EnCSRCCommandType.Restart);
                objCSRCJobInfo.setDCAAppVersion("");
                // The file is written before the restart is requested, so the restart only happens
                // once the record is in place.
                if(objCSRCJobSetupSetting.writeCSRCJobInfo(objCSRCJobInfo) == false)
                {
                    // Log the error and return
                    m_objErrorInfo = objCSRCJobSetupSetting.getErrorInfo();
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                    return false;
                }
                else
                {
                    // CSRC job info has been written successfully now issue the restart service command
                    if(restartService() == false)
                    {
                        // Log the error and break 
                        objOprInfo.setOperResult(EnResult.Fail);
                        objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                        objTempStatus.setEvent(EJobEvent.Fail);
                        return false;
                    } 
                    else
                    {
                        // Restart service command has been executed successfully, nothing to do now
                        objOprInfo.setOperResult(EnResult.Success);
                        objTempStatus.setEvent(EJobEvent.Finish);
                    }
                }
                DCALogManager.Info("CSRC Communication Manager"+"\t"+"processRestart(): Processing of Restart job finished successfully");
                return true;
            }
            catch(Exception ex)
            {
                m_objErrorInfo = new ErrorInfo(15802, ex);
                objOprInfo.setOperResult(EnResult.Fail);
                objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
            }
            finally
            {
                if(objOprInfo != null)
                {
                    objOprSetting = new SQLite_OperationHistoryManager();
                    if(objOprSetting.writeOperationHistData(objOprInfo) == false)
                    {
                            DCALogManager.Error("CSRC Communication Manager"+"\t"+"processRestart(): Failed to write Operation history", objOprSetting.getErrorInfo().getDetailErrorCode(), objOprSetting.getErrorInfo().getException());
                    }
                    // A failed restart leaves no job info record behind: the file written above is
                    // deleted.
                    if(objOprInfo.getOperResult() == EnResult.Fail)
                    {
                            if(objCSRCJobSetupSetting == null)
                            {
                                    objCSRCJobSetupSetting = new CSRCJobSetupSetting();
                            }
                            if(objCSRCJobSetupSetting.deleteCSRCJobInfoFile() == false)
                            {
                                    DCALogManager.Error("CSRC Communication Manager"+"\t"+"processRestart(): Failed to Delete CSRC job info file.", objCSRCJobSetupSetting.getErrorInfo().getDetailErrorCode(), objCSRCJobSetupSetting.getErrorInfo().getException());
                            }

                            DCALogManager.Debug("CSRC Communication Manager"+"\t"+"processRestart(): CSRC Job info file successfullly deleted.");
                    }
                }
                if(objDCAJob != null && objTempStatus != null)
                {
                    DCALogManager.Info("CSRC Communication Manager"+"\t"+"Status of Restart job processing.. JobID: " + objDCAJob.getJobID() + " ,Status: " + objTempStatus.getEvent());
                }
            }
            DCALogManager.Info("CSRC Communication Manager"+"\t"+"processRestart(): Processing of Restart job finished with error");
            return false;
	}
	
	/**
	 * Gathers the matching ManageDevice jobs from the list and passes them to
	 * DeviceJobProccessor.manageDevice together; the result and error come from the processor.
	 */
	private boolean processManageDevice(CDCAJobInfo objDCAJob)
	{
		List<CDCAJobInfo> lstMnjDevJobs = null;
		DeviceJobProccessor objJobProccesser = null;
		
		try
		{
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processManageDevice(): Processing of multiple ManageDevice jobs started");
			if(objDCAJob == null)
			{
				m_objErrorInfo = new ErrorInfo(17601, "processManageDevice(): Invalid DCA job object argument.");
				return false;
			}
			// Retrive all the similar manage device jobs from the job list and process all together
			lstMnjDevJobs = m_objJobList.getSimilarJobs(objDCAJob);
			if(lstMnjDevJobs == null)
			{
				m_objErrorInfo = m_objJobList.getErrorInfo();
				return false;
			}
			objJobProccesser = new DeviceJobProccessor(m_objChildMng);
			if(objJobProccesser.manageDevice(lstMnjDevJobs) == false)
			{
				m_objErrorInfo = objJobProccesser.getErrorInfo();
				DCALogManager.Info("CSRC Communication Manager"+"\t"+"processManageDevice(): Processing of multiple ManageDevice jobs finished with error");
				return false;
			}
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processManageDevice(): Processing of multiple ManageDevice jobs finished successfully.");
			return true;
		}		
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17602, ex);
		}
		DCALogManager.Info("CSRC Communication Manager"+"\t"+"processManageDevice(): Processing of multiple ManageDevice jobs finished with error(Exception)");
		return false;
	}
	
	/**
	 * Counterpart of processManageDevice for UnmanageDevice jobs, using unmanageDevice.
	 */
	private boolean processUnmanageDevice(CDCAJobInfo objDCAJob)
	{
		List<CDCAJobInfo> lstUnMnjDevJobs = null;
		DeviceJobProccessor objJobProccesser = null;
		
		try
		{
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processUnmanageDevice(): Processing of multiple UnmanageDevice jobs started");
			if(objDCAJob == null)
			{
				m_objErrorInfo = new ErrorInfo(17603, "processUnmanageDevice(): Invalid DCA job object argument.");
				return false;
			}
			// Retrive all the similar unmanage device jobs from the job list and process all together
			lstUnMnjDevJobs = m_objJobList.getSimilarJobs(objDCAJob);
			if(lstUnMnjDevJobs == null)
			{
				m_objErrorInfo = m_objJobList.getErrorInfo();
				return false;
			}
			objJobProccesser = new DeviceJobProccessor(m_objChildMng);
			if(objJobProccesser.unmanageDevice(lstUnMnjDevJobs) == false)
			{
				m_objErrorInfo = objJobProccesser.getErrorInfo();
				DCALogManager.Info("CSRC Communication Manager"+"\t"+"processUnmanageDevice(): Processing of multiple UnmanageDevice jobs finished with error");
				return false;
			}
			DCALogManager.Info("CSRC Communication Manager"+"\t"+"processUnmanageDevice(): Processing of multiple UnmanageDevice jobs finished successfully.");
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17604, ex);
		}
		DCALogManager.Info("CSRC Communication Manager"+"\t"+"processUnmanageDevice(): Processing of multiple UnmanageDevice jobs finished with error(Exception)");
		return false;
	}
	
	/**
	 * Uploads logs of the type named in the job with a LogUploader and reports Finish or Fail to
	 * the server directly on each path, then writes history in finally. The holder ends as
	 * Success, Abort for uploader detail code 18328, or Warning. Returns true only after a
	 * successful upload whose status was sent.
	 */
	private boolean processDCALogCollection(CDCAJobInfo objDCAJob, DataType<EnLastProcExecRes> objEnLastProcExecRes)
	{
                LogUploader objUploader = null;
                String sJobID = null;
                List<CDCAJobStatus> lstJobStatus = null;
                CDCAJobStatus objTempStatus = null;
                OperationInfo objOprInfo = null;
                SQLite_OperationHistoryManager objOprSetting = null;

                try
                {
                    DCALogManager.Info("CSRC Communication Manager"+"\t"+"processDCALogCollection(): Processing of DCALogCollection job started");

                    if(objDCAJob == null)
                    {
                	m_objErrorInfo = new ErrorInfo(18198, "processDCALogCollection(): Invalid DCA job object argument.");
        			return false;
                    }
                    sJobID = objDCAJob.getJobID();
                    if(sJobID == null)
                    {
                	m_objErrorInfo = new ErrorInfo(18199, "processDCALogCollection(): Invalid job id in job.");
			return false;
                    }

                    // Failure until a later branch decides; the catch blocks lower it to Warning.
                    objEnLastProcExecRes.setValue(EnLastProcExecRes.Failure);
                    objOprInfo = new OperationInfo();
                    objOprInfo.setContent(EnHistContent.CSRCJobRun);
                    objOprInfo.setCommand(kmbt.DCA.File.OperationHistory.EnCSRCCommand.AppLogCollect);
                    objOprInfo.setJobID(sJobID);
                    objOprInfo.setStartTime(new Date());

                    // Prepare the job status, assumed failed until the upload succeeds
                    objTempStatus = new CDCAJobStatus();
                    objTempStatus.setJobID(sJobID);
                    objTempStatus.setEvent(EJobEvent.Fail);
                    // Created empty; each exit adds the single status just before sending, so an
                    // exception before that point sends nothing.
                    lstJobStatus = new ArrayList<CDCAJobStatus>();

                    // Create the log uploader and pass the log type as the argument
                    objUploader = new LogUploader(m_objChildMng, objDCAJob.getCDCAJobInfoChoice_type0().getDCALogType());
                    // Start the uploader task, now this StartUpload will itself create the 
                    // thread for handlong the log upload operation
                    if(objUploader.startUpload() == false)
                    {
                        // Error occurred, send the failed status to CSRC
                        m_objErrorInfo = objUploader.getErrorInfo();
			objOprInfo.setOperResult(EnResult.Fail);
			objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
			lstJobStatus.add(objTempStatus);
			// On this path the Fail status is sent right away.
			m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);
			return false;
                    }

                    // Polled like the downloads: sleep 100, check the stop event for 10, and after
                    // an accepted stop keep waiting for the uploader to finish.
                    while(objUploader.isUploadRunning() == true)
                    {
                        Thread.sleep(100);
			if(m_eventStop.waitOne(10) == true)
			{
			    // Actually the uploader is running so so wait here until it get stopped and then return
			    DCALogManager.Info("CSRC Communication Manager"+"\t"+"processDCALogCollection(): Stop request received while log upload was running.");
			    // Set the uploader stop event and wait for certain period of time first
			    if(objUploader.stopUpload(true,DCADef.DEF_THREADFORCESTOPTIMEOUT) == false)
			    {
			    	m_objErrorInfo = objUploader.getErrorInfo();
				objOprInfo.setOperResult(EnResult.Fail);
				objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
				lstJobStatus.add(objTempStatus);
				m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);
				return false;
			    }
			    else
			    {
			    	// The stop request has been accepted by the uploader
			    	DCALogManager.Info("CSRC Communication Manager"+"\t"+"processDCALogCollection(): Stop request sent to LogUploader successfully.");
			    }			
			}
                    }
			
			// The upload's success is judged by the uploader's stored error.
			if(objUploader.getErrorInfo() != null)
			{
				// Log upload operation has failed so send the said error
				m_objErrorInfo = objUploader.getErrorInfo();
                                // 18328 is recorded as Abort; anything else is recorded as a
                                // failed job with Warning.
                                if(m_objErrorInfo.getDetailErrorCode() == 18328)
                                {
                                    // Abort
                                    objOprInfo.setOperResult(EnResult.Abort);
                                    objEnLastProcExecRes.setValue(EnLastProcExecRes.Abort);
                                }
                                else
                                {
                                    objOprInfo.setOperResult(EnResult.Fail);
                                    objEnLastProcExecRes.setValue(EnLastProcExecRes.Warning);
                                }
				objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
				lstJobStatus.add(objTempStatus);
				m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);
                                return false;
			}
			else
			{
				// Upload operation success
				DCALogManager.Info("CSRC Communication Manager"+"\t"+"processDCALogCollection(): Log upload operation completed successfully.");
				objOprInfo.setOperResult(EnResult.Success);
                                objEnLastProcExecRes.setValue(EnLastProcExecRes.Success);
				objTempStatus.setEvent(EJobEvent.Finish);;
				lstJobStatus.add(objTempStatus);
				// If this send throws, the WebIFException catch turns the result into Fail and
				// Warning, even though the upload itself succeeded.
				m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);
                                return true;
			}
                }
                catch(ThreadDeath th)
                {
                    // Just ignore the thread death
                }
                catch(WebIFException ex)
                {
                    // Sending the status failed, so the job is recorded as failed with Warning.
                    m_objErrorInfo = ex.getErrorInfo();
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                    objEnLastProcExecRes.setValue(EnLastProcExecRes.Warning);
                }
		catch(InterruptedException ex)
		{
			m_objErrorInfo = new ErrorInfo(18200, ex);
			objOprInfo.setOperResult(EnResult.Fail);
			objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                        objEnLastProcExecRes.setValue(EnLastProcExecRes.Warning);
		}
                catch(UnsupportedOperationException ex)
		{
                	m_objErrorInfo = new ErrorInfo(18201, ex);
                        objOprInfo.setOperResult(EnResult.Fail);
                        objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                        objEnLastProcExecRes.setValue(EnLastProcExecRes.Warning);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(18202, ex);
			objOprInfo.setOperResult(EnResult.Fail);
			objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                        objEnLastProcExecRes.setValue(EnLastProcExecRes.Warning);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18203, ex);
			objOprInfo.setOperResult(EnResult.Fail);
			objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                        objEnLastProcExecRes.setValue(EnLastProcExecRes.Warning);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(18204, ex);
			objOprInfo.setOperResult(EnResult.Fail);
			objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                        objEnLastProcExecRes.setValue(EnLastProcExecRes.Warning);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18205, ex);
			objOprInfo.setOperResult(EnResult.Fail);
			objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                        objEnLastProcExecRes.setValue(EnLastProcExecRes.Warning);
		}
		finally 
		{
                    if(objOprInfo != null)
                    {
                        objOprSetting = new SQLite_OperationHistoryManager();
                        if(objOprSetting.writeOperationHistData(objOprInfo) == false)
                        {
                            DCALogManager.Error("CSRC Communication Manager"+"\t"+"processDCALogCollection(): Failed to write Operation history", objOprSetting.getErrorInfo().getDetailErrorCode(), objOprSetting.getErrorInfo().getException());
                        }
                    }
                    if(objDCAJob != null && objTempStatus != null)
                    {
                        DCALogManager.Info("CSRC Communication Manager"+"\t"+"Status of DCALogCollect job processing.. JobID: " + objDCAJob.getJobID() + " ,Status: " + objTempStatus.getEvent());
                    }
	        }
                // Reached only after one of the catch blocks.
                return false;
	}
	
	/**
	 * Replaces the stored web service base address with one sent by the server. The new address
	 * must end with the fixed web-service path from the service configuration, and the remaining
	 * base part is stored under WEB_SERVICE_URL. The status is sent in finally; only on success is
	 * the web wrapper then re-initialised.
	 */
	private boolean processHostSettingChange(CDCAJobInfo objDCAJob)
	{
            String sFixURL = null;
            String sJobID = null;
            String sNewUrl = null;
            String sURLToStore = null;
            CSRCCommHelper objHelper = null;
            OperationInfo objOprInfo = null;
            DCAServiceConfigSetting objConfig = null;
            SQLite_OperationHistoryManager objOprSetting = null;
            List<CDCAJobStatus> lstJobStatus = null;
            CDCAJobStatus objTempStatus = null;
            SQLite_AppSettingManager objAppSetingSqliteMng = null;
		
            try
            {
                DCALogManager.Info("CSRC Communication Manager"+"\t"+"processHostSettingChange(): Processing of HostSettingChange job started");

                if(objDCAJob == null)
                {
                    m_objErrorInfo = new ErrorInfo(17605, "processHostSettingChange(): Invalid DCA job object argument.");
                    return false;
                }
                sJobID = objDCAJob.getJobID();
                if(sJobID == null || sJobID.isEmpty() == true)
                {
                    m_objErrorInfo = new ErrorInfo(17606, "processHostSettingChange(): No job ID found in the DCA job object.");
                    return  false;
                }
                objOprInfo = new OperationInfo();
                objOprInfo.setStartTime(new Date());
                objOprInfo.setContent(EnHistContent.CSRCJobRun);
                objOprInfo.setJobID(sJobID);
                objOprInfo.setCommand(kmbt.DCA.File.OperationHistory.EnCSRCCommand.TargetHostChange);

                // Prepare the job status, assumed failed until the job succeeds
                objTempStatus = new CDCAJobStatus();
                objTempStatus.setJobID(sJobID);
                objTempStatus.setEvent(EJobEvent.Fail);
                lstJobStatus = new ArrayList<CDCAJobStatus>();
                lstJobStatus.add(objTempStatus);
                // Get the new target URL
                objHelper = new CSRCCommHelper();
                // The new address comes from the job's string payload; null or empty fails the job
                // with the helper's error.
                sNewUrl = objHelper.getStrObj(objDCAJob);
                if(sNewUrl == null || sNewUrl.isEmpty() == true)
                {
                    // CSRC must send invalid URL so return false;
                    m_objErrorInfo = objHelper.getErrorInfo();
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                    return false;
                }
                // Now read the configuration setting for retrieving the fix part of the URL
                objConfig = new DCAServiceConfigSetting();

                // Fix Part 
                sFixURL = objConfig.getConfigSetting().getDCAServiceConfigSetupInfo().getWebServicePath();


                // Now match the URL 
                if(sNewUrl.endsWith(sFixURL) == false)
                {
                    // The address must end with the configured fixed path. Example with a fixed
                    // path of /svc: hostA/base/svc is accepted, while hostA/base/other is rejected
                    // with 17607.
                    m_objErrorInfo = new ErrorInfo(17607, "processHostSettingChange(): Invalid url received from CSRC host, does not end with Fix part.");
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(17607);
                    return false;
                }
                // Now check the received URl for validity
                m_objChildMng.getWebIFWrapper().checkURL(sNewUrl);

                // The new URL is basically formed by removing the fixpart from the total part so now 
                // perform with the operation now
                sURLToStore = sNewUrl.substring(0, sNewUrl.length() - sFixURL.length());
                                
                // The fixed path is cut from the end to leave the base part: hostA/base/svc with
                // /svc gives hostA/base, which is what gets stored.
                objAppSetingSqliteMng = new SQLite_AppSettingManager();
				HashMap<String,String> hmAppData = new HashMap<String,String>();
				// Only this one key is written in the app settings.
				hmAppData.put("WEB_SERVICE_URL", sURLToStore);
				if(objAppSetingSqliteMng.setAppSettingData(hmAppData) == false)
				{
					m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
					objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                    return false;					
				}
                
                // This is the same object as objTempStatus, so both lines set the one status that
                // finally sends.
                lstJobStatus.get(0).setEvent(EJobEvent.Finish);
                objTempStatus.setEvent(EJobEvent.Finish);
                objOprInfo.setOperResult(EnResult.Success);
                DCALogManager.Info("CSRC Communication Manager"+"\t"+"processHostSettingChange(): Processing of HostSettingChange job finished successfully.");
                return true;
            }
            catch(WebIFException ex)
            {
                    // A WebIFException, for instance from checkURL, arrives before the new address
                    // is stored.
                    m_objErrorInfo = ex.getErrorInfo();
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
            }
            catch(UnsupportedOperationException ex)
            {
                    // This exception should not occur but just for safe side we added here
                    m_objErrorInfo = new ErrorInfo(17608, ex);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
            }
            catch(ClassCastException ex)
            {
                    // This exception should not occur but just for safe side we added here
                    m_objErrorInfo = new ErrorInfo(17609, ex);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
            }
            catch(NullPointerException ex)
            {
                    // This exception should not occur but just for safe side we added here
                    m_objErrorInfo = new ErrorInfo(17610, ex);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
            }
            catch(IllegalArgumentException ex)
            {
                    // This exception should not occur but just for safe side we added here
                    m_objErrorInfo = new ErrorInfo(17611, ex);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
            }
            catch(IndexOutOfBoundsException ex)
            {
                    // This exception should not occur but just for safe side we added here
                    m_objErrorInfo = new ErrorInfo(17058, ex);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
            }
            catch(Exception ex)
            {
                    // Unknown exception
                    m_objErrorInfo = new ErrorInfo(17612, ex);
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
            }
            finally
            {
                // The status goes out first, and the wrapper is re-initialised only afterwards and
                // only on success, so the status is sent before the wrapper is rebuilt.
                if(lstJobStatus != null && lstJobStatus.size() > 0)
                {
                	try
                	{
                		m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);
                	}
                	catch(WebIFException ex)
                	{
                		// Simply log the error that Failed to send the status
                         DCALogManager.Error("CSRC Communication Manager"+"\t"+"processHostSettingChange(): Failed to send status of HostSettingChange job to CSRC.", ex.getErrorInfo().getDetailErrorCode(),ex.getErrorInfo().getException());
                	}
                	try
                	{
                		if(objOprInfo != null && objOprInfo.getOperResult() == EnResult.Success)
                		{                    		
                    		m_objChildMng.getWebIFWrapper().initialize();
                		}
                	}
                	catch(WebIFException ex)
                	{
                		// Simply log the error that Failed to initialize
                         DCALogManager.Error("CSRC Communication Manager"+"\t"+"processHostSettingChange(): Failed to Initialize the WebIFWrapper.", ex.getErrorInfo().getDetailErrorCode(),ex.getErrorInfo().getException());
                	}                	
                }
                if(objOprInfo != null)
                {
                    objOprSetting = new SQLite_OperationHistoryManager();
                    if(objOprSetting.writeOperationHistData(objOprInfo) == false)
                    {
                            DCALogManager.Error("CSRC Communication Manager"+"\t"+"processHostSettingChange(): Failed to write Operation history", objOprSetting.getErrorInfo().getDetailErrorCode(), objOprSetting.getErrorInfo().getException());
                    }
                }
                if(objDCAJob != null && objTempStatus != null)
                {
                    DCALogManager.Info("CSRC Communication Manager"+"\t"+"Status of HostSettingChange job processing.. JobID: " + objDCAJob.getJobID() + " ,Status: " + objTempStatus.getEvent());
                }
            }
            DCALogManager.Info("CSRC Communication Manager"+"\t"+"processHostSettingChange(): Processing of HostSettingChange job finished with error.");
            return false;
	}
	
	/**
	 * Reads the auto-update flag from the app settings. Returns null when the setting cannot be
	 * read (with the manager's error) or when the stored value is null (with 18206); otherwise
	 * returns the stored Boolean.
	 */
	private Boolean getAutoUpdateSetting()
	{
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		AutoUpdateValidate objUpdateSetting = null;
		try
		{
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			objUpdateSetting = objAppSetingSqliteMng.getAutoUpdate();
			if(objUpdateSetting == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return null;
			}
			if(objUpdateSetting.getAutoUpdateValidate() == null)
			{
				m_objErrorInfo = new ErrorInfo(18206, "getAutoUpdateSetting(): Invalid value for Auto update in setting file.");
			}
			return objUpdateSetting.getAutoUpdateValidate();
		}              
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18207, ex);
		}	
		return null;
	}
	
	/**
	 * Builds the path of the updater program in the Update folder under the temp folder and
	 * launches it there on Windows. On Linux nothing is launched and true is returned; any other
	 * OS type fails with 16165.
	 */
	private boolean callDCAUpdater(EnCSRCCommand enCSRCCommand)
        {
            EnOSType enOSType = EnOSType.NOTSUPPORTED;
            DCAUtility objUtil = null;
            String sUpdaterName = null;
            String sLocalFolderLoc = null;
            try
            {
                //1. Get the OS Type, if the OS Type is NOTSUPPORTED, then return error
                //2. Get the Local folder path, if its return is null then just return error
                //3. Execute the updater exe
                objUtil = new DCAUtility();
                enOSType = objUtil.getOSType();

                sLocalFolderLoc = objUtil.getTempFolderPath();
                if (sLocalFolderLoc == null || sLocalFolderLoc.isEmpty() == true) 
                {
                    // Error info has been set by get temp folder path so just return from here
                    m_objErrorInfo = objUtil.getErrorInfo();				
                    return false;
                }
                // Example: a temp folder T gives T, separator, Update, separator, so the Windows
                // updater path becomes T/Update/DCAUpdater.exe, with / standing for the platform
                // separator.
                sLocalFolderLoc = sLocalFolderLoc + File.separator + "Update" + File.separator;
                switch(enOSType)
                {
                    case WINDOWS:
						// Update and UpdateDCAOpenJDK share the DCA updater, and UpdateJava uses
						// the Java updater. Any other command leaves the name null, which
						// callWinUpdater rejects with 16185.
						switch(enCSRCCommand)
						{
							case Update:
							case UpdateDCAOpenJDK:
								sUpdaterName = sLocalFolderLoc + "DCAUpdater.exe";
								break;
							case UpdateJava:
								sUpdaterName = sLocalFolderLoc + "JavaUpdater.exe";
								break;
							default:
								break;
						}
                        if(callWinUpdater(sLocalFolderLoc, sUpdaterName) == false)
                        {
                                return false;
                        }
                        else
                        {
                                // The updater has been started
                                return true;
                        }                            
                    // On Linux, true is returned without launching anything, so processUpdate
                    // treats the update as handed over.
                    case LINUX:
                        // The updater is not executed on Linux
                        sUpdaterName = sLocalFolderLoc + "DCAUpdater.exe";
                        return true;
                    default:
                        m_objErrorInfo = new ErrorInfo(16165, "callDCAUpdater(): Invalid OS type.");
                        break;
                }
            }
            catch(Exception ex)
            {
                m_objErrorInfo = new ErrorInfo(16172, ex);
                }
		return false;
	}
		
	/**
	 * Cleans up after an update that did not end in true: it deletes the CSRC job info file, then
	 * the Update folder under the temp folder with all its content. Each step only logs its
	 * failure, and the folder step runs even if the file step failed.
	 */
	private void removeFailedUpdateData()
        {
            CSRCJobSetupSetting objCSRCJobSetupSetting = null;
            DCAUtility objDCAUtil = null;
            String sLocalFolderLoc = null;
            File objFile = null;
            try
            {
                    objCSRCJobSetupSetting = new CSRCJobSetupSetting();
                    if(objCSRCJobSetupSetting.deleteCSRCJobInfoFile() == false)
                    {
                            DCALogManager.Error("CSRC Communication Manager"+"\t"+"removeFailedUpdateData(): Failed to Delete CSRC job info file.", objCSRCJobSetupSetting.getErrorInfo().getDetailErrorCode(), objCSRCJobSetupSetting.getErrorInfo().getException());
                    }
                    DCALogManager.Debug("CSRC Communication Manager"+"\t"+"removeFailedUpdateData(): CSRC Job info file successfullly deleted.");
                    objDCAUtil = new DCAUtility();
                    sLocalFolderLoc = objDCAUtil.getTempFolderPath();
                    if(sLocalFolderLoc == null || sLocalFolderLoc.isEmpty() == true)
                    {
                            // Log the error and return 
                            DCALogManager.Error("CSRC Communication Manager"+"\t"+"removeFailedUpdateData(): Failed to get temp folder path, Update folder not deletd.", objDCAUtil.getErrorInfo().getDetailErrorCode(), objDCAUtil.getErrorInfo().getException());
                            return;
                    }
                    // The same folder that callDCAUpdater uses, without the trailing separator.
                    sLocalFolderLoc = sLocalFolderLoc + File.separator + "Update";
                    // Delete the Update folder and all its content
                    objFile = new File(sLocalFolderLoc);
                    if(objDCAUtil.deleteFolder(objFile) == false)
                    {
                            DCALogManager.Error("CSRC Communication Manager"+"\t"+"removeFailedUpdateData(): Failed to delete update folder and its content.", objDCAUtil.getErrorInfo().getDetailErrorCode(), objDCAUtil.getErrorInfo().getException());		
                    }
                    DCALogManager.Debug("CSRC Communication Manager"+"\t"+"removeFailedUpdateData(): Update folder successfullly deleted.");
            }
            catch(NullPointerException ex)
            {
                    DCALogManager.Error("CSRC Communication Manager"+"\t"+"removeFailedUpdateData(): NullPointerException while removing failed update data.", 16207, ex);
            }
            catch(Exception ex)
            {
                    DCALogManager.Error("CSRC Communication Manager"+"\t"+"removeFailedUpdateData(): Exception while removing failed update data.", 16208, ex);
            }
	}
        
        /**
         * Compares the current DCA version with the version in the downloaded updater setting
         * file. Returns Newer after writing a job info file with the job ID, command type and
         * downloaded version; returns Equal without writing. Returns null for errors or for an
         * older download (16174).
         */
        private EnVersionCompResult checkDownloadedVersion(String sJobID, EnCSRCCommand enCSRCCommand)
        {
            CSRCDCAUpdaterSetting objUpdateSetting = null;
            VersionInfo objUpdateVersionInfo = null;				
            CSRCJobSetupSetting objCSRCJobSetupSetting = null;
            CSRCJobInfo objCSRCJobInfo = null;
            FileVersionUtility objVersionInfo = null;
            String sCurrentDCAVersion = null;
            String sDownloadedVersion = null;
            DCAUtility objDCAUtil = null;
            try
            {
                objVersionInfo = new FileVersionUtility();

                // Get the version info of the current DCA and the version info saved in the setting file
                sCurrentDCAVersion = objVersionInfo.getDCASetAppVersion();
                if(sCurrentDCAVersion == null)
                {
                    m_objErrorInfo = objVersionInfo.getErrorInfo();
                    return null;
                }
                DCALogManager.Debug("CSRC Communication Manager"+"\t"+"checkDownloadedVersion(): Current DCA version info retrived successfully");
                objUpdateSetting = new CSRCDCAUpdaterSetting();
                // The downloaded version is read from the CSRCDCAUpdaterSetting file; a missing or
                // empty version fails with 16173.
                objUpdateVersionInfo = objUpdateSetting.readCSRCDCAUpdaterSettingFile();
                if(objUpdateVersionInfo == null)
                {
                    m_objErrorInfo = objUpdateSetting.getErrorInfo();
                    return null;
                }
                sDownloadedVersion = objUpdateVersionInfo.getVersion();
                if(sDownloadedVersion == null || sDownloadedVersion.isEmpty() == true)
                {
                    m_objErrorInfo = new ErrorInfo(16173, "checkDownloadedVersion(): No version info found in UpdaterSettingFile.");
                    return null;
                }
                DCALogManager.Debug("CSRC Communication Manager"+"\t"+"checkDownloadedVersion(): Downloaded DCA version info retrived successfully");
                
                objDCAUtil = new DCAUtility();
                // Compares the current version against the downloaded one: Newer means the
                // download is newer, Older means it is older, and only Newer writes the job info
                // file below.
                EnVersionCompResult enResult = objDCAUtil.compareVersion(sCurrentDCAVersion, sDownloadedVersion);
                if(enResult == null)
                {
                    // Log the error
                    m_objErrorInfo = objDCAUtil.getErrorInfo();
                    return null;
                }
                else if(enResult ==  EnVersionCompResult.Older)
                {
                    // Invalid case, so log the error and return null
                    m_objErrorInfo = new ErrorInfo(16174, "checkDownloadedVersion(): Downloaded version is older than the current version.");
                    return null;
                }
                else if(enResult == EnVersionCompResult.Newer)
                {
                // Version comparison success, downloaded version is newer than the current version
                // Now write a setting file for the next DCA updater service runn to perform the update operation
                DCALogManager.Debug("CSRC Communication Manager"+"\t"+"checkDownloadedVersion(): Downloaded DCA version is newer than current version.");
                // Write the job status file
                objCSRCJobInfo = new CSRCJobInfo();                        
                objCSRCJobInfo.setJobID(sJobID);

                // Update is the default type; for UpdateDCAOpenJDK it is replaced by that type
                // before the record is written.
                objCSRCJobInfo.setCSRCCmdType(EnCSRCCommandType.Update);
                if(enCSRCCommand == EnCSRCCommand.UpdateDCAOpenJDK)
                {
                    objCSRCJobInfo.setCSRCCmdType(EnCSRCCommandType.UpdateDCAOpenJDK);
                }

                objCSRCJobInfo.setDCAAppVersion(sDownloadedVersion);
                objCSRCJobSetupSetting = new CSRCJobSetupSetting();
                if(objCSRCJobSetupSetting.writeCSRCJobInfo(objCSRCJobInfo) == false)
                {
                    // Any error while writing the file just log and return
                    m_objErrorInfo = objCSRCJobSetupSetting.getErrorInfo();
                    return null;
                }
                DCALogManager.Debug("CSRC Communication Manager"+"\t"+"checkDownloadedVersion(): CSRC job info file written successfully");
                }
                // Only Newer or Equal reach this return.
                return enResult;
            }
            catch(Exception ex)
            {
                m_objErrorInfo = new ErrorInfo(16175, ex);
            }
            return null;
        }

		/**
		 * OpenJDK counterpart of checkDownloadedVersion: getOpenJDKVersion(false) gives the
		 * current version and getOpenJDKVersion(true) the downloaded one. Newer writes a job info
		 * file of type UpdateJava with the downloaded version; Older and errors give null.
		 */
		private EnVersionCompResult checkDownloadedVersionJava(String sJobID)
		{
			CSRCJobSetupSetting objCSRCJobSetupSetting = null;
			CSRCJobInfo objCSRCJobInfo = null;
			FileVersionUtility objVersionInfo = null;
			String sCurrentJavaVersion = null;
			String sDownloadedVersion = null;
			DCAUtility objDCAUtil = null;
			try
			{
				objVersionInfo = new FileVersionUtility();
				// Get the version info of the current and the downloaded OpenJDK
				sCurrentJavaVersion = objVersionInfo.getOpenJDKVersion(false);
                if(sCurrentJavaVersion == null)
                {
                	m_objErrorInfo = objVersionInfo.getErrorInfo();
                    return null;
                }
				DCALogManager.Debug("CSRC Communication Manager"+"\t"+"checkDownloadedVersionJava(): Current Java version info retrived successfully");
                sDownloadedVersion = objVersionInfo.getOpenJDKVersion(true);
                if(sDownloadedVersion == null || sDownloadedVersion.isEmpty() == true)
                {
                    m_objErrorInfo = new ErrorInfo(19547, "checkDownloadedVersionJava(): No version info found in UpdaterSettingFile.");
                    return null;
                }
				DCALogManager.Debug("CSRC Communication Manager"+"\t"+"checkDownloadedVersionJava(): Downloaded Java version info retrived successfully");
                
				objDCAUtil = new DCAUtility();
				EnVersionCompResult enResult = objDCAUtil.compareVersion(sCurrentJavaVersion, sDownloadedVersion);
                if(enResult == null)
				{
                	// Log the error
                	m_objErrorInfo = objDCAUtil.getErrorInfo();
                	return null;
				}
                else if(enResult ==  EnVersionCompResult.Older)
				{
                	// Invalid case, so log the error and return null
                	m_objErrorInfo = new ErrorInfo(19548, "checkDownloadedVersionJava(): Downloaded version is older than the current version.");
                	return null;
				}
                else if(enResult == EnVersionCompResult.Newer)
				{
                	// Version comparison success, downloaded version is newer than the current version
					// Now write a setting file for the next DCA updater service run to perform the update operation
					DCALogManager.Debug("CSRC Communication Manager"+"\t"+"checkDownloadedVersionJava(): Downloaded OpenJDK version is newer than current version.");
					// Write the job status file
					objCSRCJobInfo = new CSRCJobInfo();                        
					objCSRCJobInfo.setJobID(sJobID);
					objCSRCJobInfo.setCSRCCmdType(EnCSRCCommandType.UpdateJava);
					objCSRCJobInfo.setDCAAppVersion(sDownloadedVersion);
					objCSRCJobSetupSetting = new CSRCJobSetupSetting();
                	if(objCSRCJobSetupSetting.writeCSRCJobInfo(objCSRCJobInfo) == false)
                	{
                		// Any error while writing the file just log and return
                		m_objErrorInfo = objCSRCJobSetupSetting.getErrorInfo();
                        return null;
                	}
				DCALogManager.Debug("CSRC Communication Manager"+"\t"+"checkDownloadedVersionJava(): CSRC job info file written successfully");
                }
                // Only Newer or Equal reach this return.
                return enResult;
			}
			catch(Exception ex)
            {
				m_objErrorInfo = new ErrorInfo(19549, ex);
			}
            return null;
		}
	
        /**
         * Launches the service controller program with the service name and STOP, choosing the
         * Windows or Linux controller by OS type. ProcessBuilder.start does not wait, so true only
         * means the controller process was started.
         */
        private boolean stopService()
	{
            EnOSType enOSType = EnOSType.NOTSUPPORTED;
            DCAUtility objUtil = null;
            ProcessBuilder objProcBuilder = null;

            try
            {
                // Find the OS type and call the service controller to stop this service
                objUtil = new DCAUtility();
                enOSType = objUtil.getOSType();

                switch(enOSType)
                {
                case WINDOWS:
                    objProcBuilder = new ProcessBuilder("ServiceController.exe","CSRemoteCare_DataCollectionAgent_Service", "STOP");
                    break;
                case LINUX:
                    objProcBuilder = new ProcessBuilder("ServiceController.sh","CSRemoteCare_DataCollectionAgent_Service", "STOP");
                    break;
                default:
                    m_objErrorInfo = new ErrorInfo(16176, "stopService(): Invalid OS type.");
                    return false;
                }
                objProcBuilder.start();
                DCALogManager.Debug("CSRC Communication Manager"+"\t"+"stopService(): Service controller executed successfully.");
                return true;
            }
            catch(NullPointerException ex)
            {
                    m_objErrorInfo = new ErrorInfo(13400, ex);
            }
            catch(IndexOutOfBoundsException ex)
            {
                    m_objErrorInfo = new ErrorInfo(13401, ex);
            }
            catch(SecurityException ex)
            {
                    m_objErrorInfo = new ErrorInfo(13402, ex);
            }
            catch(IOException ex)
            {
                    m_objErrorInfo = new ErrorInfo(13403, ex);
            }
            catch(Exception ex)
            {
					m_objErrorInfo = new ErrorInfo(16179, ex);
            }
            return false;
	}
	
	// Future :: There can be a common call for calling stop service and restart service which requires
	// only to change the parameter to the function eliminating duplicate lines of code
	private boolean restartService()
	{
		// Works like stopService with RESTART as the command; true only means the controller
		// process was started. Used by processRestart and processProductInfoUpdate.
		EnOSType enOSType = EnOSType.NOTSUPPORTED;
        DCAUtility objUtil = null;
        ProcessBuilder objProcBuilder = null;

        try
        {
                // Find the OS type.                
                objUtil = new DCAUtility();
                enOSType = objUtil.getOSType();

                switch(enOSType)
                {
                case WINDOWS:
                    objProcBuilder = new ProcessBuilder("ServiceController.exe","CSRemoteCare_DataCollectionAgent_Service", "RESTART");
                    break;
                case LINUX:
                    objProcBuilder = new ProcessBuilder("ServiceController.sh","CSRemoteCare_DataCollectionAgent_Service", "RESTART");
                    break;
                default:
                    m_objErrorInfo = new ErrorInfo(16180, "restartService(): Invalid OS type.");
                    return false;
                }
                objProcBuilder.start();
                DCALogManager.Debug("CSRC Communication Manager"+"\t"+"restartService(): Service controller executed successfully.");
                return true;
        }
        catch(NullPointerException ex)
        {
                m_objErrorInfo = new ErrorInfo(13404, ex);
        }
        catch(IndexOutOfBoundsException ex)
        {
                m_objErrorInfo = new ErrorInfo(13405, ex);
        }
        catch(SecurityException ex)
        {
                m_objErrorInfo = new ErrorInfo(13406, ex);
        }
        catch(IOException ex)
        {
                m_objErrorInfo = new ErrorInfo(13407, ex);
        }
        catch(Exception ex)
        {
        		m_objErrorInfo = new ErrorInfo(16181, ex);
        }
        return false;
	}
	
	/**
	 * Starts the updater program with the given folder as its working directory. Both arguments
	 * must be non-empty, otherwise the call fails with 16184 or 16185. Returns once the process
	 * has been started, without waiting for it.
	 */
	private boolean callWinUpdater(String sLocalFolderLoc, String sUpdaterName)
	{
            ProcessBuilder objProcBuilder = null;
            try
            {
                if(sLocalFolderLoc == null || sLocalFolderLoc.isEmpty() == true)
                {
                    m_objErrorInfo = new ErrorInfo(16184,"callWinUpdater(): Invalid local folder location");
                    return false;
                }

                if(sUpdaterName == null || sUpdaterName.isEmpty() == true)
                {
                    m_objErrorInfo = new ErrorInfo(16185,"callWinUpdater(): Invalid updater name");
                    return false;
                }

                // As updaterName is already a proper path so pass it as it is
                objProcBuilder = new ProcessBuilder(sUpdaterName);
                objProcBuilder.directory(new File(sLocalFolderLoc));
                objProcBuilder.start();
                DCALogManager.Info("CSRC Communication Manager"+"\t"+"callDCAUpdater(): Updater exe: " + sUpdaterName + " executed successfully.");
                return true;
            }
            catch(NullPointerException ex)
            {
                m_objErrorInfo = new ErrorInfo(13200, ex);
            }
            catch(IndexOutOfBoundsException ex)
            {
                m_objErrorInfo = new ErrorInfo(13201, ex);
            }
            catch(SecurityException ex)
            {
                m_objErrorInfo = new ErrorInfo(13202, ex);
            }
            catch(IOException ex)
            {
                m_objErrorInfo = new ErrorInfo(13203, ex);
            }
            catch(Exception ex)
            {
            	m_objErrorInfo = new ErrorInfo(16167, ex);
            }
            return false;
	}
	
	/**
	 * Waits the configured CSRCJobPollingStartWait before polling begins, checking the stop event
	 * in steps of 100 until the timer expires. Returns true when the wait elapsed, false when a
	 * stop arrived first, and null with m_objErrorInfo set when the timer or the configuration
	 * failed.
	 */
	private Boolean waitBeforeStart()
	{
		int nStartWaitTime = 0;
		ScheduleTimer objTimer = null;
		DCAServiceConfigSetting objConfigSetting = null;
		
		try
		{
			objConfigSetting = new DCAServiceConfigSetting();
			nStartWaitTime = objConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getCSRCJobPollingStartWait();
			// Start the interval timer
			objTimer = new ScheduleTimer();
	    	// The start wait goes in the same argument slot that run uses for the polling
	    	// interval.
	    	if(objTimer.startIntervalTimer(0, nStartWaitTime, 0) == false)
	    	{
	    		m_objErrorInfo = objTimer.getErrorInfo();
	    		return null;
	    	}
	    	// Each pass checks the timer first, then waits up to 100 on the stop event, so both a
	    	// stop and the end of the wait are noticed within one step.
	    	while(true)
	    	{
	    		// Check whether the time out has occured or not?
	    		if(objTimer.isTimeout() == true)
	    		{
	    			// Timeout has occurred so return from here
	    			return true;
	    		}
	    		// Wait for 100 mlsec i.e. 0.1 sec on stop event
	    		if(m_eventStop.waitOne(100) == true)
	    		{
	    			return false;
	    		}
	    	}
		}
		catch(InterruptedException ex)
		{
			m_objErrorInfo = new ErrorInfo(18893, ex);
		}	    	
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18894, ex);
		}
		return null;
	}

        /**
         * Stores one last-execution record for a process: status, execution time and result. A
         * null process, status or result is rejected with 19268, 19269 or 19270 and logged, and a
         * null time becomes now. Failures only land in m_objErrorInfo, so callers continue either
         * way.
         */
        private void writeLastProcessExecutionInfo(EnProcessType enProcessType, EnLastProcExecStatus enLastProcExecStatus, Date dtlastExeTime, EnLastProcExecRes enLastProcExecRes)
        {
            SQLite_LastExeProcStateManager objLastProcExecSetting = null;
            
            try
            {
                LastExecuteProcItem objLastProcExec = new LastExecuteProcItem();
                if (enProcessType == null) {
                    m_objErrorInfo = new ErrorInfo(19268, "Object refernce is not set (enProcessType = null).");
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\t" + "CSRCCOMMMNG_writeLastProcessExecutionInfo(): Invalid input parameter (enProcessType = null) ", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return;
                }
                if (enLastProcExecStatus == null) {
                    m_objErrorInfo = new ErrorInfo(19269, "Object refernce is not set (enLastProcExecStatus = null).");
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\t" + "CSRCCOMMMNG_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecStatus = null) ", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return;
                }
                if (enLastProcExecRes == null) {
                    m_objErrorInfo = new ErrorInfo(19270, "Object refernce is not set (enLastProcExecRes = null).");
                    DCALogManager.Error("Counter Data Collction Periodic Task" + "\t" + "CSRCCOMMMNG_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecRes = null) ", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return;
                }
                // A missing time is replaced by the current one rather than rejected.
                if (dtlastExeTime == null) {
                    dtlastExeTime = new Date();
                }

                objLastProcExec.setProcessID(enProcessType);
                objLastProcExec.setStatus(enLastProcExecStatus);
                objLastProcExec.setExecutionTime(dtlastExeTime);
                objLastProcExec.setResult(enLastProcExecRes);
                
                objLastProcExecSetting = new SQLite_LastExeProcStateManager();
                // A failed write is kept in m_objErrorInfo, replacing any earlier error.
                if(objLastProcExecSetting.addEditLastExecProcData(objLastProcExec) == false){
                    m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
                }
            }
            catch(Exception ex)
            {
                // Unknown exception, so log the error
                m_objErrorInfo = new ErrorInfo(19271, ex);
                DCALogManager.Error("Counter Data Collction Periodic Task"+"\t"+"CSRCCOMMMNG_writeLastProcessExecutionInfo(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
        }
        
        /**
         * Stores the customer ID and name sent by the server in the app settings and clears the
         * department ID and name. It then reports Finish or Fail to the server and writes history.
         * On success, the web wrapper is re-initialised after the status has been sent.
         */
        private boolean processCustomerEdit(CDCAJobInfo objDCAJob)
        {
                String sJobID = null;
                OperationInfo objOprInfo = null;
                SQLite_OperationHistoryManager objOprSetting = null;
                List<CDCAJobStatus> lstJobStatus = null;
                CDCAJobStatus objTempStatus = null;
        	SQLite_AppSettingManager objAppSetingSqliteMng = null;
	
	try
	{
            DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCustomerEdit(): Processing of customer edit job started");

            if(objDCAJob == null)
            {
		m_objErrorInfo = new ErrorInfo(15826, "processCustomerEdit(): Invalid DCA job object argument.");
		return false;
            }
            sJobID = objDCAJob.getJobID(); 
            if(sJobID == null || sJobID.isEmpty() == true)
            {
		m_objErrorInfo = new ErrorInfo(15981, "processCustomerEdit(): No job ID found in the DCA job object.");
		return  false;
            }
            objOprInfo = new OperationInfo();
            objOprInfo.setStartTime(new Date());
            objOprInfo.setContent(EnHistContent.CSRCJobRun);
            objOprInfo.setJobID(sJobID);
            objOprInfo.setCommand(kmbt.DCA.File.OperationHistory.EnCSRCCommand.UpdateDCACustomer);

            // Prepare the job status, assumed failed until the job succeeds
            objTempStatus = new CDCAJobStatus();
            objTempStatus.setJobID(sJobID);
            objTempStatus.setEvent(EJobEvent.Fail);

            lstJobStatus = new ArrayList<CDCAJobStatus>();
            lstJobStatus.add(objTempStatus);

            // Read the customer name and ID from Job object, if there is some error
            // just retrun false after storng the same in the opearation history
            CCustomerID objCustInfo = objDCAJob.getCDCAJobInfoChoice_type0().getDCACustomerInfo();
            // The customer info is checked in three steps (object, ID, name), each failing with
            // its own code: 16043, 16119 or 16124.
            if(objCustInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(16043, "processCustomerEdit(): Invalid customer info recieved from CSRC.");
                objOprInfo.setOperResult(EnResult.Fail);
		objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                return false;
            }
            if(objCustInfo.getID() == null || objCustInfo.getID().isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(16119, "processCustomerEdit(): Invalid customer ID recieved from CSRC.");
                objOprInfo.setOperResult(EnResult.Fail);
		objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                return false;
            }
            if(objCustInfo.getName() == null || objCustInfo.getName().isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(16124, "processCustomerEdit(): Invalid customer Name recieved from CSRC.");
                objOprInfo.setOperResult(EnResult.Fail);
		objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                return false;
            }
            
			objAppSetingSqliteMng = new SQLite_AppSettingManager();   
	        HashMap<String,String> hmAppData = new HashMap<String,String>();
	        hmAppData.put("DEV_CUST_ID", objCustInfo.getID());
	        hmAppData.put("DEV_CUST_NAME", objCustInfo.getName());
	        // The department fields are written as empty strings together with the new customer.
	        hmAppData.put("DEV_DEPT_ID", "");
	        hmAppData.put("DEV_DEPT_NAME", "");
	        if(objAppSetingSqliteMng.setAppSettingData(hmAppData) == false)
	        {
	            m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				objOprInfo.setOperResult(EnResult.Fail);
                objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                return false;					
	        }

            lstJobStatus.get(0).setEvent(EJobEvent.Finish);
            objTempStatus.setEvent(EJobEvent.Finish);
            objOprInfo.setOperResult(EnResult.Success);
            DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCustomerEdit(): Processing of DCA customer edit job finished successfully.");
            return true;
	}
        catch(WebIFException ex)
        {
            m_objErrorInfo = ex.getErrorInfo();
            objOprInfo.setOperResult(EnResult.Fail);
            objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
        }
        catch(UnsupportedOperationException ex)
	{
                m_objErrorInfo = new ErrorInfo(15982, ex);
                objOprInfo.setOperResult(EnResult.Fail);
                objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
	}
	catch(ClassCastException ex)
	{
		m_objErrorInfo = new ErrorInfo(16001, ex);
		objOprInfo.setOperResult(EnResult.Fail);
		objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
	}
	catch(NullPointerException ex)
	{
		m_objErrorInfo = new ErrorInfo(16002, ex);
		objOprInfo.setOperResult(EnResult.Fail);
		objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
	}
	catch(IllegalArgumentException ex)
	{
		m_objErrorInfo = new ErrorInfo(16003, ex);
		objOprInfo.setOperResult(EnResult.Fail);
		objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
	}
        catch(IndexOutOfBoundsException ex)
	{
		 m_objErrorInfo = new ErrorInfo(16004, ex);
		objOprInfo.setOperResult(EnResult.Fail);
		objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
	}
	catch(Exception ex)
	{
		m_objErrorInfo = new ErrorInfo(16005, ex);
		objOprInfo.setOperResult(EnResult.Fail);
		objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
	}
	finally
	{
            // Sends the status on every path once the list exists; re-initialisation follows only
            // on success.
            if(lstJobStatus != null && lstJobStatus.size() > 0)
            {
		try
                {
                    m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);
		}
                catch(WebIFException ex)
                {
                    // Simply log the error that Failed to send the status
                    DCALogManager.Error("CSRC Communication Manager"+"\t"+"processCustomerEdit(): Failed to send status of customer edit job to CSRC.", ex.getErrorInfo().getDetailErrorCode(),ex.getErrorInfo().getException());
		}                
                try
                {
                    if(objOprInfo != null && objOprInfo.getOperResult() == EnResult.Success)
                    {
                	    m_objChildMng.getWebIFWrapper().initialize();
                    }
                }
                catch(WebIFException ex)
                {
                    // Simply log the error that Failed to initialize
                    DCALogManager.Error("CSRC Communication Manager"+"\t"+"processCustomerEdit(): Failed to Initialize the WebIFWrapper.", ex.getErrorInfo().getDetailErrorCode(),ex.getErrorInfo().getException());
		}                	
            }

            if(objOprInfo != null)
            {
                objOprSetting = new SQLite_OperationHistoryManager();
	        if(objOprSetting.writeOperationHistData(objOprInfo) == false)
                {
		    DCALogManager.Error("CSRC Communication Manager"+"\t"+"processCustomerEdit(): Failed to write Operation history", objOprSetting.getErrorInfo().getDetailErrorCode(), objOprSetting.getErrorInfo().getException());
            	}
	    }
	    if(objDCAJob != null && objTempStatus != null)
	    {
		DCALogManager.Info("CSRC Communication Manager"+"\t"+"Status of DCA customer job processing.. JobID: " + objDCAJob.getJobID() + " ,Status: " + objTempStatus.getEvent());
	    }
	}
	DCALogManager.Info("CSRC Communication Manager"+"\t"+"processCustomerEdit(): Processing of DCA customer edit job finished with error.");
	return false;
    }
}
