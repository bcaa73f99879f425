/*
 * Runs a background worker thread that removes network devices from CSRC one job at a time, taking
 * each job first from the periodic task's retry queue and then from its fresh operation queue.
 * Each job's TSV data is sent through the WebIF wrapper, and the local SQLite settings, counter
 * data, operation history and TSV file are then updated to match the outcome. start() creates
 * fresh stop and abort events and the thread; stop() and abortDeleteTask() only set those events,
 * which run() polls between jobs. CSRC communication and mail-send errors re-queue a copy of the
 * job with a higher retry count until the configured maximum. Every method records its last error
 * in the shared m_objErrorInfo and reports failure by returning false or null, and run() then ends
 * the thread.
 */
package kmbt.DCA.Task.NetworkDevExistCheck;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EmailBody;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.RetryNotifyError;
import kmbt.DCA.File.AppSetting.SendToAddressSetup;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.OperationHistory.DeviceInformation;
import kmbt.DCA.File.OperationHistory.DeviceList;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.Mail.EnFunctionalityType;
import kmbt.DCA.Utility.Mail.MailBodyFormatter;
import kmbt.DCA.Utility.Mail.MailNotifier;
import kmbt.DCA.Utility.ManualResetEvent;

/**
 * To perform deletion of network devices from CSRC.<BR>
 * CSRCOperationTask deletes devices from CSRC.<BR>
 * Deletion can be done using 2 modes: ERP Mode, MFP Mode
 */
public class CSRCOperationTask implements Runnable {

	//-------------------------------------------------------------------------------------------------
	// Macro declaration
	//-------------------------------------------------------------------------------------------------

	private final int SLEEP_TIME = 100;	

	//-------------------------------------------------------------------------------------------------
	// Member Variables
	//-------------------------------------------------------------------------------------------------	
	/** 
	 * Thread : CSRC Operation thread object 
	 */
	private Thread m_threadCSRCOpeTask;
	/** 
	 * ManualResetEvent : Stop Event for CSRC thread 
	 */
	private ManualResetEvent m_eventStop;
	/** 
	 * ManualResetEvent : Abort Event for CSRC thread 
	 */
	private ManualResetEvent m_eventAbort;
	/** 
	 * ErrorInfo : Error Object 
	 */
	private ErrorInfo m_objErrorInfo;
	/** 
	 * boolean : Confirms Thread Status 
	 */
	private volatile boolean m_bCSRCOperationThreadIdle;
	/** 
	 * DevExistCheckPeriodicTask : Periodic task object 
	 */
	private DevExistCheckPeriodicTask m_objDevExistChkPerTask;

	//-------------------------------------------------------------------------------------------------
	// Constructor
	//-------------------------------------------------------------------------------------------------

	/**
	 * Class constructor.<BR>
	 *	@param objDevExistChkPerTask	Class object of DevExistCheckPeriodicTask
	 */
	public CSRCOperationTask(DevExistCheckPeriodicTask objDevExistChkPerTask) {
		// The events stay null until start() creates them, and the idle flag starts true so a
		// caller sees no job in progress before the worker has run.
		m_objDevExistChkPerTask = objDevExistChkPerTask;
		m_threadCSRCOpeTask = null;
		m_eventStop = null;
		m_eventAbort = null;
		m_objErrorInfo = null;
		m_bCSRCOperationThreadIdle = true;
	}

	//-------------------------------------------------------------------------------------------------
	// Properties
	//-------------------------------------------------------------------------------------------------

	/**
	 * To get error details object
	 * @return	Error details object
	 */
	public ErrorInfo getErrorInfo() {
		// Returns whichever error was recorded last, by the caller's thread or the worker thread;
		// only start() clears it back to null, so a stale value survives until the next start.
		return m_objErrorInfo;
	}

	/**
	 * Returns the boolean for CSRC Operation Thread.<BR>
	 *	@return	true - if CSRC Operation Thread Idle<BR>
	 *			false - if CSRC Thread is busy for executing the task	 
	 */
	public boolean isCSRCOpeartionThreadIdle(){
		// run() sets the flag true at the top of every loop pass and in its finally block, and
		// sets it false just before a job is processed, so false means a delete job is in
		// progress.
		return m_bCSRCOperationThreadIdle;
	}

	//-------------------------------------------------------------------------------------------------
	// Method: public
	//-------------------------------------------------------------------------------------------------

	/**
	 * Starts CSRC Operation Thread<BR>
	 *	@return	true - if task successfully starts<BR>
	 *			false - if task fails to start
	 */
	public boolean start() {
		try{

			DCALogManager.Info("Network Device Existance Check Task\tCSRC Operation Thread starting...");
			// Refuses only while a previous thread is still alive; a finished thread object is
			// simply replaced by a new one below.
			if(m_threadCSRCOpeTask != null && this.isRunning()) {
				m_objErrorInfo = new ErrorInfo(17839, 
						"startTask(): task already running");
				DCALogManager.Error("Network Device Existance Check Task\tFailed to start CSRC Operation Thread", 
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			// New events are created on every start, so a stop or abort set for an earlier thread
			// cannot end the new thread as soon as it begins.
			m_eventStop = new ManualResetEvent(false);	
			m_eventAbort = new ManualResetEvent(false);
			// Clears the previous error so getErrorInfo() reflects only failures from this run.
			m_objErrorInfo = null;	
			m_threadCSRCOpeTask = new Thread(this);
			m_threadCSRCOpeTask.start();
			return true;

		}catch(IllegalThreadStateException objIllegalThreadStateEx) {
			m_objErrorInfo = new ErrorInfo(17840, 
					objIllegalThreadStateEx);
			DCALogManager.Error("Network Device Existance Check Task\tIllegalThreadStateException caught "
					+ "in CSRCOperationTask start()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}catch(Exception objEx){
			m_objErrorInfo = new ErrorInfo(17841, objEx);
			DCALogManager.Error("Network Device Existance Check Task\tUnknown exception caught "
					+ "in CSRCOperationTask start()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Reached only after one of the catch blocks above, which record the reason in
		// m_objErrorInfo.
		return false;
	}

	/**
	 * Stop CSRC Operation Thread Forcefully<BR>
	 */
	public void stopForcefully() {	
		try{
			// Thread.stop raises ThreadDeath inside the worker, so run()'s finally block still
			// clears both queues and deletes the current job's TSV file.
			if(m_threadCSRCOpeTask != null && m_threadCSRCOpeTask.isAlive()){
				m_threadCSRCOpeTask.stop();
				DCALogManager.Error("Network Device Existance Check Task\tm_threadCSRCOpeTask stopped forcefully"
						, 18016);
			}
		}catch(java.lang.ThreadDeath oThreadDeath) {
			// thread is being stopped, nothing to do
		}catch(SecurityException oSecurityEx){
			DCALogManager.Error("Network Device Existance Check Task\tSecurity exception caught "
					+ "in CSRCOperationTask stopForcefully()"
					, 17842, oSecurityEx);
		}catch(Exception objEx){
			DCALogManager.Error("Network Device Existance Check Task\tUnknown exception caught "
					+ "in CSRCOperationTask stopForcefully()"
					, 17843, objEx);
		}
	}

	/**
	 * Returns whether CSRC Operation Thread is Running<BR>
	 *	@return	true - if task is running<BR>
	 *			false - if task is stopped	 
	 */
	public boolean isRunning() {
		try{
			boolean bRet = false;
			// No thread has ever been created, so the task counts as not running; otherwise the
			// answer is simply whether the thread is still alive.
			if(m_threadCSRCOpeTask == null ) {
				return false;
			}
			bRet = m_threadCSRCOpeTask.isAlive();
			return bRet;
		}catch(java.lang.ThreadDeath oThreadDeath) {
			// thread is being stopped, nothing to do
		}catch(Exception objEx){
			m_objErrorInfo = new ErrorInfo(17844, objEx);
			DCALogManager.Error("Network Device Existance Check Task\tUnknown exception caught "
					+ "in CSRCOperationTask isRunning()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;		
	} 	

	/**
	 * Stop CSRC Operation Thread<BR>
	 * @param bWaitForStop Specifies whether to wait for task
	 * 						to get stopped
	 *						true - if wait for stop is to be done<BR>
	 *						false otherwise
	 * @return	true - if task successfully stopped<BR>
	 *			false - if task fails to stop
	 */
	public boolean stop(boolean bWaitForStop) {

		try{
			DCALogManager.Info("Network Device Existance Check Task\tCSRC operation thread stop request");
			// A task that was never started counts as already stopped, so true is returned without
			// touching any event.
			if(m_threadCSRCOpeTask == null ) {
				return true;
			}
			// Guards against a null event so set() below cannot throw.
			if(m_eventStop == null){
				m_eventStop = new ManualResetEvent(false);
			}
			// run() checks this event with a 100 ms wait at the top of each pass, so the worker
			// notices it only after the job in progress has finished.
			m_eventStop.set();
			// Polls every 10 ms with no timeout, so a waiting caller stays blocked for as long as
			// the current CSRC request and its follow-up work take.
			if(bWaitForStop) {
				while (this.isRunning()) {
					Thread.sleep(10);
				}
			}
			DCALogManager.Info("Network Device Existance Check Task\tCSRC operation thread stop returns true");
			return true;
		}catch(java.lang.ThreadDeath oThreadDeath) {
			// thread is being stopped, nothing to do
		}catch(IllegalArgumentException objIllegalArgumentEx){
			m_objErrorInfo = new ErrorInfo(17845, objIllegalArgumentEx);
			DCALogManager.Error("Network Device Existance Check Task\tIllegalArgumentException caught "
					+ "in CSRCOperationTask stop()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}catch (InterruptedException objInterruptedEx) {
			m_objErrorInfo = new ErrorInfo(17846, objInterruptedEx);
			DCALogManager.Error("Network Device Existance Check Task\tInterruptedException caught "
					+ "in CSRCOperationTask stop()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}catch(Exception objEx){
			m_objErrorInfo = new ErrorInfo(17847, objEx);
			DCALogManager.Error("Network Device Existance Check Task\tUnknown exception caught "
					+ "in CSRCOperationTask stop()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * Abort CSRC Delete Task<BR>
	 *	@return	true - if task abort success<BR>
	 *			false - if task abort fails	 
	 */
	public boolean abortDeleteTask(){
		try{
			// Unlike stop(), an abort with no thread is reported as an error and false.
			if(m_threadCSRCOpeTask == null){
				m_objErrorInfo = new ErrorInfo(17848
						, "abortDeleteTask() : CSRCOpeTask thread aborted");
				DCALogManager.Error("Network Device Existance Check Task\tm_threadCSRCOpeTask = null "
						+ " CSRCOperationTask abortDeleteTask()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}

			if (m_eventAbort == null){
				m_eventAbort = new ManualResetEvent(false);
			}

			// Setting the abort event makes run() write Abort history and delete the TSV file for
			// each entry in the retry queue, and then swap in a fresh unset abort event.
			m_eventAbort.set();
			// The pause gives run() a chance to see the set event before the wait loop below
			// starts checking it. That loop re-reads the field on every pass and ends once run()
			// has replaced it with an unset event, or once the operation thread is no longer
			// running.
			Thread.sleep(SLEEP_TIME);
			// waits till the operation thread resets the abort event
			while(m_eventAbort.waitOne(50) && this.isRunning());
			return true;
		}catch(java.lang.ThreadDeath oThreadDeath) {
			// thread is being stopped, nothing to do
		}catch(Exception objEx){
			m_objErrorInfo = new ErrorInfo(17849, objEx);
			DCALogManager.Error("Network Device Existance Check Task\tUnknown exception caught "
					+ "in CSRCOperationTask abortDeleteTask()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * Run method of CSRC Operation thread
	 */
	@Override
	public void run() {
		// Define local variables
		CSRCDevDeleteInfo objDeleteInfo = null;
		// These hold the job being handled so that the finally block can delete the TSV file of
		// the last job taken even when the loop ends by an exception.
		String sAdditionalInfo = null;
		int nErrorCode = 0;

		try{		
			DCALogManager.Info("Network Device Existance Check Task\t"
					+ "Entered run() in CSRCOperationTask");

			// checks whether periodic task object is initialized
			if(m_objDevExistChkPerTask == null){
				m_objErrorInfo = new ErrorInfo(18544
						, "Periodic Task Thread is null");
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "m_objDevExistChkPerTask = null in CSRCOperationTask run()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}

			// run this code in loop, till Stop/Abort event raises
			while(true) {
				// The idle flag is set again on every pass, so after each job the thread reports
				// idle while it waits for the next one.
				m_bCSRCOperationThreadIdle = true;
				// Waits up to 100 ms on stop and, only if stop is not set, up to 100 ms on abort;
				// with both queues empty these waits are what pace the loop.
				if(m_eventStop.waitOne(SLEEP_TIME) == true 
						|| m_eventAbort.waitOne(SLEEP_TIME) == true){
					DCALogManager.Info("Network Device Existance Check Task\t"
							+ "Entered Stop/Abort request in run() in CSRCOperationTask");					
					// Drains the retry queue on both stop and abort: every waiting retry job gets
					// an Abort history record and loses its TSV file. The fresh operation queue is
					// not drained here.
					for(int nI = 0, nRetryJobCount = m_objDevExistChkPerTask.getRetryQueueSize() ; nI < nRetryJobCount ; ++nI){
						// fetches the operation details from the retry queue
						objDeleteInfo = m_objDevExistChkPerTask.getTaskFromOperationRetryQueue(true);
						sAdditionalInfo = "";
						// The note carries the attempt number, for example a job on its second
						// retry is written as "Retry: 2"; first attempts get an empty note.
						if(objDeleteInfo.getCurrentRetryCount() > 0){
							sAdditionalInfo = "Retry: " + objDeleteInfo.getCurrentRetryCount();
						}
						// A fixed detail code is written for every job recorded as aborted.
						nErrorCode = 18029;
						// Writes Abort details to the OperationHistory file
						if(!writeOperationHistory(objDeleteInfo, new Date(), new Date(), null, sAdditionalInfo
								, EnResult.Abort, nErrorCode)){
							return;			
						}
						// Deletes the csrc tsv files
						if(!deleteDeviceDeleteTSVFile(objDeleteInfo.getCSRCDevDeleteTSVFilePath())){
							return;
						}			
					}
					// Stop was tested first in the condition above, so a 1 ms check is enough to
					// tell which event fired; if both are set, abort is handled now and stop ends
					// the thread on the next pass.
					if(m_eventAbort.waitOne(1)){
						// true case is for abort event
						DCALogManager.Info("Network Device Existance Check Task\t"
								+ "Abort request in run() in CSRCOperationTask");
						// Replacing the event is what releases the wait loop in abortDeleteTask();
						// the thread keeps running afterwards to process later jobs.
						m_eventAbort = new ManualResetEvent(false);
						continue;
					}
					// false case is for stop event
					return;
				}
				
				// fetches the operation details from the retry queue for carrying out retry operation
				objDeleteInfo = m_objDevExistChkPerTask.getTaskFromOperationRetryQueue(false);
				
				// Retry jobs take priority over fresh ones; when both queues are empty the loop
				// goes back to the timed waits, which act as its sleep.
				if(objDeleteInfo == null){
					// fetches the operation details for fresh operation from the operation queue
					objDeleteInfo = m_objDevExistChkPerTask.getTaskFromOperationQueue();
					if(objDeleteInfo == null){
						continue;
					}
					else{
						DCALogManager.Info("Network Device Existance Check Task\t"
								+ "Retrieved task from Operation fresh queue in run() in CSRCOperationTask");
					}
				}
				else{
					DCALogManager.Info("Network Device Existance Check Task\t"
							+ "Retrieved task from Operation retry queue in run() in CSRCOperationTask");
				}

				// Marked busy only once a job has actually been taken from a queue.
				m_bCSRCOperationThreadIdle = false;
				// Deletes the device
				if(!deleteDeviceFromCSRC(objDeleteInfo)){
					return;
				}

			}//while

		}catch(java.lang.ThreadDeath oThreadDeath) {
			// thread is being stopped forcefully, clean up is done in finally
		}catch(InterruptedException objInterruptedEx) {
			m_objErrorInfo = new ErrorInfo(17850, objInterruptedEx);
			DCALogManager.Error("Network Device Existance Check Task\tInterruptedException caught "
					+ "in CSRCOperationTask run()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}catch(Exception objEx) {
			m_objErrorInfo = new ErrorInfo(17851, objEx);
			DCALogManager.Error("Network Device Existance Check Task\tUnknown Exception caught "
					+ "in CSRCOperationTask run()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}finally{
			
			// Logs thread stop info
			DCALogManager.Warn("Network Device Existance Check Task\t"
					+ "CSRCOperation thread stopped execution");
			// Runs for every way the thread ends, including Thread.stop, so callers polling the
			// idle flag are never left seeing busy.
			m_bCSRCOperationThreadIdle = true;
			
			// Remaining jobs in the operation and retry queue are removed from the respective queue
			if(m_objDevExistChkPerTask != null){
				// Both queues are emptied, so pending jobs are discarded rather than resumed when
				// the task is started again.
				m_objDevExistChkPerTask.removeJobFromOperationQueue();
				m_objDevExistChkPerTask.removeJobFromOperationRetryQueue();
			}
			
			// For abort or stop, remaining tsv files are deleted
			// if operation is successful, tsv file delete process will be carried out
			// in the processDeleteSuccess() function
			if(objDeleteInfo != null){
				// objDeleteInfo is the last job taken. Its file may already have been removed by
				// processDeleteSuccess(), which is fine because the delete helper treats a missing
				// file as success.
				if(!deleteDeviceDeleteTSVFile(objDeleteInfo.getCSRCDevDeleteTSVFilePath())){
					return;
				}
			}
		}
	}

	//-------------------------------------------------------------------------------------------------
	// Method: private
	//-------------------------------------------------------------------------------------------------	

	/**
	 * Deletes network devices from CSRC
	 * @param objDeleteInfo		CSRC delete device information
	 * @return true if devices are deleted successfully from CSRC <BR>
	 * 			false if there is any problem in deleting devices
	 */
	private boolean deleteDeviceFromCSRC(CSRCDevDeleteInfo objDeleteInfo) {

		//Declaring local variables
		WebIFWrapper objWebIfWrapper = null;
		byte[] arDevDelData = null;
		String sTSVFilePath = null;
		List<String> lstDeviceID = null;
		Date dtStartTime = null;
		DataType<Boolean> objMailSent = null;
		boolean bThreadStop = false;
		String sAdditionalInfo = null;
		int nErrorCode = 0;
		EnResult enResult = null;
		
		try {			

			// reads the data from the csrc operation tsv file
			sTSVFilePath = objDeleteInfo.getCSRCDevDeleteTSVFilePath();
			// The whole TSV file is read into memory and posted as is; null means
			// readDevDeleteData() has already recorded why.
			arDevDelData = readDevDeleteData(sTSVFilePath);
			if(arDevDelData == null){
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "binary data from tsv file returns null in CSRCOperationTask deleteDeviceFromCSRC()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			// The raw bytes are decoded with the platform default charset only for the trace log;
			// the bytes sent to CSRC are unchanged.
			DCALogManager.Trace("Network Device Existance Check Task\t"+ new String(arDevDelData));

			// gets the WebIF wrapper instance
			objWebIfWrapper = m_objDevExistChkPerTask.getChildProcessManager().getWebIFWrapper();			
			// Without a WebIF wrapper nothing can be sent, so the thread is stopped rather than
			// the job being retried.
			if(objWebIfWrapper == null){
				// Set Error Information
				m_objErrorInfo = new ErrorInfo(17853,
						"deleteDeviceFromCSRC(): getChildProcessManager.getWebIFWrapper() "
						+ "function Fails(returns null)");
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "m_objDevExistChkPerTask.getChildProcessManager().getWebIFWrapper() "
						+ "returns null in CSRCOperationTask deleteDeviceFromCSRC()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;    				
			}
						
			// additional information with the retry count
			sAdditionalInfo = "";
			// This retry note is written into the operation history whether the attempt succeeds
			// or fails.
			if(objDeleteInfo.getCurrentRetryCount() > 0){
				sAdditionalInfo = "Retry: " + objDeleteInfo.getCurrentRetryCount();
			}
			
			// Process posted device delete data using WebIF
			try{				
				// The start time is taken before the request, so the history and any notification
				// mail report when the CSRC call began.
				dtStartTime = new Date();
				// function is called to get only device list
				List<String> lstRefDevID = GetDelDevIDList(objDeleteInfo.getCSRCDevDeleteList());
				// Calls setDCADeviceData to delete devices from CSRC
				switch(m_objDevExistChkPerTask.getDCAOperationMode()){
				// In MFP mode the data goes as a DevRem request and the returned IDs are the
				// devices removed from CSRC. In ERP mode it goes as DevSet, which the log
				// describes as setting the managed flag to 2. Both calls pass the job's expected
				// device IDs.
				case MFP:
					lstDeviceID = objWebIfWrapper.setDCADeviceData(EnCommType.DevRem, arDevDelData, null, null, lstRefDevID);
					// The null check only guards the logging; a null list is then rejected by
					// processDeleteSuccess(), which ends the thread.
					if(lstDeviceID != null){
						for(int nIndex = 0; nIndex < lstDeviceID.size() ; nIndex++){
							DCALogManager.Info("Network Device Existance Check Task\t"
									+ "Device deleted(MFP) from CSRC for DeviceID" 
									+ nIndex + ": " + lstDeviceID.get(nIndex));
						}
					}					
					break;
				case ERP:
					lstDeviceID = objWebIfWrapper.setDCADeviceData(EnCommType.DevSet, arDevDelData, null, null, lstRefDevID);
					if(lstDeviceID != null){
						for(int nIndex = 0; nIndex < lstDeviceID.size() ; nIndex++){
							DCALogManager.Info("Network Device Existance Check Task\t"
									+ "Device Managed Flag set(ERP) to 2 on CSRC for DeviceID: " 
									+ nIndex + ": " + lstDeviceID.get(nIndex));
						}
					}					
					break;
				// Any mode other than MFP or ERP ends the thread without writing history.
				default:
					// Set Error Information
					m_objErrorInfo = new ErrorInfo(18637, "Invalid operation mode");
					DCALogManager.Error("Network Device Existance Check Task\t"
							+ "Invalid operation mode in CSRCOperationTask deleteDeviceFromCSRC()"
							, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return false;
				}				
				// checks for delete success
				if(!processDeleteSuccess(objDeleteInfo, lstDeviceID)){
					return false;
				}	
				// status for successful device delete operation
				if(lstDeviceID.size() == objDeleteInfo.getCSRCDevDeleteList().size()){
					nErrorCode = 0;
					enResult = EnResult.Success;					
				}
				else if(lstDeviceID.size() == 0 && objDeleteInfo.getCSRCDevDeleteList().size() > 0){
					nErrorCode = 18017;
					enResult = EnResult.Fail;
				}
				// status for devices failed to delete from CSRC
				else if(lstDeviceID.size() < objDeleteInfo.getCSRCDevDeleteList().size()){
					nErrorCode = 18018;
					enResult = EnResult.ErrorExist;
				}
				// writes the details to operation history file
				if(!writeOperationHistory(objDeleteInfo, dtStartTime, new Date(), lstDeviceID, sAdditionalInfo
						, enResult, nErrorCode)){
					return false;					
				}
				return true;
			}catch(WebIFException objWebIfEx){
				// if the error is CSRC communication error or SMTP error, then retry activity is performed
				if(objWebIfEx.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || 
						objWebIfEx.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr){

					// Starts as false; doRetrySetting() replaces it with true or false after a
					// mail attempt, or with null when no mail is sent.
					objMailSent = new DataType<Boolean>(false);

					// The detail code from CSRC is passed on so it can appear in the notification
					// mail and in the history record.
					nErrorCode = objWebIfEx.getErrorInfo().getDetailErrorCode();
					// Retry settings
					if(!doRetrySetting(objDeleteInfo, dtStartTime, nErrorCode, objMailSent)){
						return false;
					}
				}
				else{
					// Error types other than communication and mail-send errors are not retried:
					// the failure is written to history below and the thread then stops.
					bThreadStop = true;
					m_objErrorInfo = objWebIfEx.getErrorInfo();
					nErrorCode = m_objErrorInfo.getDetailErrorCode();
					
					DCALogManager.Error("Network Device Existance Check Task\t"
							+ "deleteDeviceFromCSRC(): CSRCException Occured in setDCADeviceData()."
							, nErrorCode, m_objErrorInfo.getException());
				}
				
				// The mail note is added only when the last allowed attempt has failed and a
				// notification was tried; a null value adds nothing. For example, a third retry
				// with a sent mail is written as "Retry: 3(Retry failed, Mail notification
				// success)".
				if(objMailSent != null && objMailSent.getValue() != null && objMailSent.getValue() == false){
					sAdditionalInfo += "(Retry failed, Mail notification failed)";
				}
				else if(objMailSent != null && objMailSent.getValue() != null && objMailSent.getValue() == true){
					sAdditionalInfo += "(Retry failed, Mail notification success)";
				}
				// Writes operation history with error details
				if(!writeOperationHistory(objDeleteInfo, dtStartTime, new Date(), null, sAdditionalInfo
						, EnResult.Fail, nErrorCode)){
					return false;
				}
				// returns false so that the operation thread stops
				if(bThreadStop){
					// Non-retryable errors end the worker thread only after their failure has been
					// written to history.
					return false;
				}
				// After a retryable failure the copy now in the retry queue is picked up by run()
				// on a later pass.
				return true;	
			}
		}catch(Exception objEx){
			// Any other exception, such as a runtime exception thrown during the request or the
			// follow-up steps, ends the thread.
			m_objErrorInfo = new ErrorInfo(17854, objEx);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "Unknown Exception caught in CSRCOperationTask deleteDeviceFromCSRC()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}		
	}
		
	/**
	 * To perform action after CSRC delete
	 * @param objDeleteInfo		CSRC delete device information
	 * @param lstDeviceID		Device ID of device that got deleted successful
	 * @return true if no error occurs in the function<BR>
	 * 			false if error occurs
	 */
	private boolean processDeleteSuccess(CSRCDevDeleteInfo objDeleteInfo, List<String> lstDeviceID){

		SQLite_ManagedDeviceSettingManager objMgdSet = null;            
		SQLite_UnManagedDeviceSettingManager objUnmgdSet = null;
		List<UnManagedDeviceInfoItem> lstUnMgdItem = null;
		List<String> lstNonDeletedDevID = null;
		SQLite_CommonManager objSQLite_CommonManager = null;
		NotFoundDeviceInfo objNotFoundInfo = null;
		SQLite_CounterHistoryManager objCnterDataIO = null; 
		DeviceInfo objDevInfo = null;
		SQLite_CommonManager objCntrJobSet = null;
		
		try{
			
			// Only null is rejected here; an empty list passes on to the cleanup steps.
			if(lstDeviceID == null || lstDeviceID.size() < 0 ){
				// Set Error Information
				m_objErrorInfo = new ErrorInfo(18019,
						"processDeleteSuccess() : Invalid Input : lstDeviceID =" + lstDeviceID);			
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "Invalid Input lstDeviceID "
						+ ", in CSRCOperationTask processDeleteSuccess()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}

			//Instance Declaration			
			objMgdSet = new SQLite_ManagedDeviceSettingManager(); 
			objCnterDataIO = new SQLite_CounterHistoryManager();
			objCntrJobSet = new SQLite_CommonManager();
			
			// deleting cntr job from db.
			if(!objCntrJobSet.deleteCntrJob(lstDeviceID)){
				m_objErrorInfo = objCntrJobSet.getErrorInfo();
				DCALogManager.Error("Network Device Existance Check Task\t(Counter Jobs Delete Problem : "
						+ "objCntrJobSet.deleteCntrJob(lstDeviceID) returns false "
						+ ", in CSRCOperationTask processDeleteSuccess()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			// Deleting the device delete tsv file
			if(!deleteDeviceDeleteTSVFile(objDeleteInfo.getCSRCDevDeleteTSVFilePath())){
				return false;
			}
			
			// Only MFP mode changes the local managed and unmanaged device settings; in ERP mode
			// those settings are left as they are.
			if(m_objDevExistChkPerTask.getDCAOperationMode() == EnOperateMode.MFP){
				// Removing all successfully deleted device information from 
				// managed device settings
				if(objMgdSet.deleteDeviceInfo(lstDeviceID) == null){
					m_objErrorInfo = objMgdSet.getErrorInfo();
					DCALogManager.Error("Network Device Existance Check Task\t"
							+ "objMgdSet.deleteDeviceInfo(lstDeviceID) returns null "
							+ ", in CSRCOperationTask processDeleteSuccess()"
							, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return false;
				}
				// Gets information about all non deleted devices
				lstNonDeletedDevID = getNonDletedDeviceInfo(objDeleteInfo.getCSRCDevDeleteList()
						, lstDeviceID);
				// Null also comes back when the job's delete list is empty, which makes this step
				// fail in MFP mode.
				if(lstNonDeletedDevID == null){
					return false;
				}
				// Changes status of non deleted devices to Only CSRC
				if(!objMgdSet.editDeviceStatus(lstNonDeletedDevID, EnDevStatus.OnlyCSRC)){
					m_objErrorInfo = objMgdSet.getErrorInfo();
					DCALogManager.Error("Network Device Existance Check Task\t"
							+ "objMgdSet.(objMgdSet.editDeviceStatus(lstNonDeletedDevID, EnDevStatus.OnlyCSRC) "
							+ "returns false "
							+ ", in CSRCOperationTask processDeleteSuccess()"
							, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return false;
				}
				objUnmgdSet = new SQLite_UnManagedDeviceSettingManager();
				// Getting Unmanaged device list from successfully deleted device data
				lstUnMgdItem = getUnmanagedDevInfoList(objDeleteInfo.getCSRCDevDeleteList()
						, lstDeviceID);
				// The removed devices are rebuilt as unmanaged items from the job's delete list
				// and saved to the unmanaged settings.
				if(lstUnMgdItem == null){
					return false;
				}
				// Add device information to Unmanaged device settings
				if(objUnmgdSet.addUnManagedDevices(lstUnMgdItem, true) == false){
					m_objErrorInfo = objUnmgdSet.getErrorInfo();
					DCALogManager.Error("Network Device Existance Check Task\t"
							+ "objUnmgdSet.addUnManagedDevices(lstUnMgdItem, true) returns false "
							+ ", in CSRCOperationTask processDeleteSuccess()"
							, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return false;
				}
				// counter data delete operation, if flag is true
				if(objDeleteInfo.getDeleteCounterDataStatus()){
					for(int nIdx = 0; nIdx < lstDeviceID.size(); nIdx++){
						// The vendor defaults to None and is replaced by that of the first entry
						// in the delete list whose ID matches, ignoring case.
						EnProductVendor enVendor = EnProductVendor.None;
						if(objDeleteInfo.getCSRCDevDeleteList() != null 
								&& objDeleteInfo.getCSRCDevDeleteList().size() > 0  
								&& lstDeviceID.get(nIdx) != null){
							
							String sDevCheckID = lstDeviceID.get(nIdx);	
							List<DeviceInfo> lstDev = objDeleteInfo.getCSRCDevDeleteList().stream().
									filter(x -> x.getDeviceID().equalsIgnoreCase(sDevCheckID)).collect(Collectors.toList());
							if(lstDev != null && lstDev.size() > 0 && lstDev.get(0) != null){
								enVendor = lstDev.get(0).getVendor();
							}
						}
						// The first failure stops the method, and deletions already done for
						// earlier devices are not undone.
						if(objCnterDataIO.deleteCntrData(lstDeviceID.get(nIdx), enVendor) == false){
							m_objErrorInfo = objCnterDataIO.getErrorInfo();
							DCALogManager.Error("Network Device Existance Check Task\t"
									+ "deleteCntrData() Fail  in CSRCOPerationTask"
									, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
							return false;
						}
						DCALogManager.Info("Network Device Existance Check Task\t"
								+ "Counter data delete was carried out after device delete. ");
					}
				}	
			}
			// The not-found information is required in both modes; without it the method fails
			// after the earlier deletions have already happened.
			objNotFoundInfo = objDeleteInfo.getNotFoundDevInfo();
			if(objNotFoundInfo == null){
				// Set Error Information
				m_objErrorInfo = new ErrorInfo(18020,
						"processDeleteSuccess() :getNotFoundDevInfo() fails(returns null)");			
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "objDeleteInfo.getNotFoundDevInfo() returns null "
						+ ", in CSRCOperationTask processDeleteSuccess()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}

			String sDevID = null;  
			objSQLite_CommonManager = new SQLite_CommonManager();    
			// removing all the deleted devices from the not found device information
			// and from the common device settings, using their MAC address
			for(int nI = 0; nI < lstDeviceID.size(); nI++){
				sDevID = lstDeviceID.get(nI);            	
				// The device's MAC address comes from the job's DeviceInfoList, searched by exact
				// ID; the not-found information and the common settings are both keyed by MAC.
				objDevInfo =  getManagedDeviceFromList(sDevID, objDeleteInfo.getDeviceInfoList());

				// A removed ID missing from that list fails the whole method, leaving the later
				// devices in the list unprocessed.
				if(objDevInfo == null ){
					DCALogManager.Error("Network Device Existance Check Task\t"
							+ "getManagedDeviceFromList returns null "
							+ ", in CSRCOperationTask processDeleteSuccess()"
							, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return false;						
				}

				// Deleting from not found device information
				if(objNotFoundInfo.deleteDevice(objDevInfo.getMacAddress()) == null){
					DCALogManager.Error("Network Device Existance Check Task\t"
							+ "objNotFoundInfo.deleteDevice(sDevID) returns null "
							+ ", in CSRCOperationTask processDeleteSuccess()"
							, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return false;
				}
				if(!objSQLite_CommonManager.deleteDevice(objDevInfo.getMacAddress())){
					DCALogManager.Error("Network Device Existance Check Task\t"
							+ "objSQLite_CommonManager.deleteDevice(sDevID) returns null "
							+ ", in CSRCOperationTask processDeleteSuccess()"
							, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return false;
				}
			}        	
			return true;
		}catch(Exception objEx){
			// Set Error Information
			m_objErrorInfo = new ErrorInfo(17855, objEx);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "Unknown Exception caught, "
					+ "in CSRCOperationTask processDeleteSuccess()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
	}

	/**
	 * Gets the unmanaged device information items of devices that 
	 * have been deleted from CSRC
	 * @param lstDeviceInfo		List of device info items
	 * @param lstDeletedDevID	List of device IDs removed from CSRC
	 * @return	null if error occurs<BR>
	 * 			unmanaged device info items of deleted devices
	 * 			if there are no errors present	 
	 */
	private List<UnManagedDeviceInfoItem> getUnmanagedDevInfoList(List<DeviceInfo> lstDeviceInfo
			, List<String> lstDeletedDevID) {	

		//Declaring local variables
		List<UnManagedDeviceInfoItem> lstUnManagedDev = null;
		UnManagedDeviceInfoItem objUnMgdItem = null;
		boolean bFound = false;
		DeviceInfo objDevInfo = null;
		String sDevID = null;

		try{

			//Checks for the validity of input data
			if(lstDeletedDevID == null){
				// A null ID list is rejected before the input device list is checked.
				m_objErrorInfo = new ErrorInfo(17856,
						"getUnmanagedDevInfoList(): Invalid Input : lstDeletedDevID = " + lstDeletedDevID);
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "Invalid Input : lstDeletedDevID = null "
						+ ", in CSRCOperationTask getUnmanagedDevInfoList()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}			
			if(lstDeviceInfo == null){
				m_objErrorInfo = new ErrorInfo(17857,
						"getUnmanagedDevInfoList(): Invalid Input : lstDeviceInfo = " + lstDeviceInfo);
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "Invalid Input : lstDeviceInfo = null "
						+ ", in CSRCOperationTask getUnmanagedDevInfoList()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}			
			// Nested search with case-insensitive ID matching; the result keeps the order of
			// lstDeviceInfo, so "ab1" in the deleted list selects a device with ID "AB1".
			lstUnManagedDev = new ArrayList<UnManagedDeviceInfoItem>(); 
			for(int nI = 0; nI < lstDeviceInfo.size(); nI++){         
				bFound = false;
				objDevInfo = lstDeviceInfo.get(nI);
				for(int nJ = 0; nJ < lstDeletedDevID.size(); nJ++){
					sDevID = lstDeletedDevID.get(nJ);
					if(sDevID.equalsIgnoreCase(objDevInfo.getDeviceID()) == true){
						bFound = true;
						break;
					}
				}
				if(bFound == true){            		
					// Copies the address, IDs, product, serial, SNMP, system object ID, host name,
					// location and manufacturer fields from the managed entry into the new
					// unmanaged item.
					objUnMgdItem = new UnManagedDeviceInfoItem();
					objUnMgdItem.setDeviceAddress(objDevInfo.getDeviceAddress());
					objUnMgdItem.setDeviceID(objDevInfo.getDeviceID());
					objUnMgdItem.setMacAddress(objDevInfo.getMacAddress());
					objUnMgdItem.setProduct(objDevInfo.getProduct());
					objUnMgdItem.setSerialNumber(objDevInfo.getSerialNumber());
					objUnMgdItem.setSNMPSettingInfo(objDevInfo.getSNMPSettingInfo());
					objUnMgdItem.setSysObjectID(objDevInfo.getSysObjectID());
					objUnMgdItem.setDeviceHostName(objDevInfo.getDeviceHostName());
					objUnMgdItem.setDeviceLocation(objDevInfo.getDeviceLocation());
					objUnMgdItem.setManufacture(objDevInfo.getManufacture());
					lstUnManagedDev.add(objUnMgdItem);
				}
			}			
			//returns the list of unmanaged device details
			return lstUnManagedDev;		
		}catch(UnsupportedOperationException objUnsupportedOperationEx){
			m_objErrorInfo = new ErrorInfo(17858, objUnsupportedOperationEx);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "UnsupportedOperationException caught "
					+ "in CSRCOperationTask getUnmanagedDevInfoList()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());							
		} catch(ClassCastException objClassCastEx){
			m_objErrorInfo = new ErrorInfo(17859, objClassCastEx);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "ClassCastException caught "
					+ "in CSRCOperationTask getUnmanagedDevInfoList()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());	            
		}catch(NullPointerException objUnknownEx){
			m_objErrorInfo = new ErrorInfo(17860, objUnknownEx);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "NullPointerException caught "
					+ "in CSRCOperationTask getUnmanagedDevInfoList()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (IllegalArgumentException objIllegalArgExcep) {
			m_objErrorInfo = new ErrorInfo(17861, objIllegalArgExcep);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "IllegalArgumentException caught "
					+ "in CSRCOperationTask getUnmanagedDevInfoList()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}catch (Exception objException) {
			m_objErrorInfo = new ErrorInfo(17862, objException);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "Unknown Exception caught "
					+ "in CSRCOperationTask getUnmanagedDevInfoList()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Reached only after an exception, which is recorded in m_objErrorInfo.
		return null;
	}

	/**
	 * Gets the device IDs of devices that 
	 * have not been deleted from CSRC
	 * @param lstDeviceInfo		List of device info items
	 * @param lstDeletedDevID	List of device IDs removed from CSRC
	 * @return device IDs of the non deleted devices
	 * 			null if there is any error
	 */
	private List<String> getNonDletedDeviceInfo(List<DeviceInfo> lstDeviceInfo, List<String> lstDeletedDevID) {
		List<String> lstNonDeletedDevID = null;
		DeviceInfo objDevInfo = null;
		String sDevID = null;
		boolean bFound = false;
		try {
			// An empty list is treated like null and returns null, so callers cannot tell an empty
			// input from a failure.
			if(lstDeviceInfo == null || lstDeviceInfo.size() <= 0){
				// Set Error Information
				m_objErrorInfo = new ErrorInfo(18021,
						"getNonDletedDeviceInfo() Invalid Input :lstDeviceInfo =  " + lstDeviceInfo);	
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "Invalid Input lstDeviceInfo   "
						+ "in CSRCOperationTask getNonDletedDeviceInfo()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;    			
			}
			// Example: devices A, B and C with "b" reported removed give [A, C], because the IDs
			// are compared ignoring case.
			lstNonDeletedDevID = new ArrayList<String>();
			for(int nI = 0; nI < lstDeviceInfo.size(); nI++){         
				bFound = false;
				objDevInfo = lstDeviceInfo.get(nI);
				for(int nJ = 0; nJ < lstDeletedDevID.size(); nJ++){
					sDevID = lstDeletedDevID.get(nJ);
					if(sDevID.equalsIgnoreCase(objDevInfo.getDeviceID()) == true){
						bFound = true;
						break;
					}
				}
				if(bFound == false){  
					DCALogManager.Debug("Network Device Existance Check Task\t"
							+ "Devices which do not get deleted is added to list : " + objDevInfo.getDeviceID());
					// The IDs are added in the order of lstDeviceInfo, one for each entry with no
					// match in the removed list.
					lstNonDeletedDevID.add(objDevInfo.getDeviceID());
				}
			}
			return lstNonDeletedDevID;
		}catch(UnsupportedOperationException objUnsupportedOperationEx){
			m_objErrorInfo = new ErrorInfo(17863, objUnsupportedOperationEx);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "UnsupportedOperationException caught "
					+ "in CSRCOperationTask getNonDletedDeviceInfo()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());							
		} catch(ClassCastException objClassCastEx){
			m_objErrorInfo = new ErrorInfo(17864, objClassCastEx);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "ClassCastException caught "
					+ "in CSRCOperationTask getNonDletedDeviceInfo()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());	            
		}catch(NullPointerException objUnknownEx){
			m_objErrorInfo = new ErrorInfo(17865, objUnknownEx);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "NullPointerException caught "
					+ "in CSRCOperationTask getNonDletedDeviceInfo()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (IllegalArgumentException objIllegalArgExcep) {
			m_objErrorInfo = new ErrorInfo(17866, objIllegalArgExcep);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "IllegalArgumentException caught "
					+ "in CSRCOperationTask getNonDletedDeviceInfo()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}catch (Exception objException) {
			m_objErrorInfo = new ErrorInfo(17867, objException);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "Unknown Exception caught "
					+ "in CSRCOperationTask getNonDletedDeviceInfo()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Reached only after an exception, for example a null lstDeletedDevID, whose
		// NullPointerException is recorded here.
		return null;
	}

	/**
	 * Changes the device status of all given devices
	 * @param lstDeviceInfo		List of device info items
	 * @param enumDeviceStatus	Device Status Enumerator values
	 * @return true  if changes are applied successful
	 * 		   false if there is any error
	 */
	private boolean changeAllDeviceStatus(List<DeviceInfo> lstDeviceInfo, EnDevStatus enumDeviceStatus) {
		List<String> lstDeviceId = null;
		SQLite_ManagedDeviceSettingManager objMgdSet = null;

		try{
			// A null list is an error, but an empty list passes through to editDeviceStatus with
			// no IDs.
			if(lstDeviceInfo == null){
				m_objErrorInfo = new ErrorInfo(18022,
						"changeAllDeviceStatus() : Invalid Input : lstDeviceInfo =  " + lstDeviceInfo);
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "Invalid input lstDeviceInfo = null "
						+ "in CSRCOperationTask changeAllDeviceStatus()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			//Instance Creation
			lstDeviceId = new ArrayList<String>();

			// extracts the device IDs from all device info items
			for(int nIdx = 0; nIdx < lstDeviceInfo.size(); nIdx++){            	
				// A null entry in the list throws here and ends in the NullPointerException
				// branch, returning false.
				lstDeviceId.add(lstDeviceInfo.get(nIdx).getDeviceID());
			}
			objMgdSet = new SQLite_ManagedDeviceSettingManager();

			// Change the device status
			if(!objMgdSet.editDeviceStatus(lstDeviceId, enumDeviceStatus)){
				m_objErrorInfo = objMgdSet.getErrorInfo();
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "objMgdSet.editDeviceStatus(lstDeviceId, enumDeviceStatus) "
						+ "returns false in CSRCOperationTask changeAllDeviceStatus()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			return true;
		}catch(UnsupportedOperationException objUnsupportedOperationEx){
			m_objErrorInfo = new ErrorInfo(17868, objUnsupportedOperationEx);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "UnsupportedOperationException caught "
					+ "in CSRCOperationTask changeAllDeviceStatus()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());							
		} catch(ClassCastException objClassCastEx){
			m_objErrorInfo = new ErrorInfo(17869, objClassCastEx);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "ClassCastException caught "
					+ "in CSRCOperationTask changeAllDeviceStatus()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());	            
		}catch(NullPointerException objUnknownEx){
			m_objErrorInfo = new ErrorInfo(17870, objUnknownEx);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "NullPointerException caught "
					+ "in CSRCOperationTask changeAllDeviceStatus()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (IllegalArgumentException objIllegalArgExcep) {
			m_objErrorInfo = new ErrorInfo(17871, objIllegalArgExcep);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "IllegalArgumentException caught "
					+ "in CSRCOperationTask changeAllDeviceStatus()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}catch (Exception objException) {
			m_objErrorInfo = new ErrorInfo(17872, objException);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "Unknown Exception caught "
					+ "in CSRCOperationTask changeAllDeviceStatus()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * Performs retry when there is any error in CSRC delete
	 * Retry is done only for communication errors from CSRC
	 * @param objDeleteInfo		CSRC delete device information items
	 * @param dtStartTime		Start time of the delete operation
	 * @param nErrorCode		Error code of the CSRC delete error occured
	 * @param objMailSent 		Mail notification status
	 * 					true if mail was sent successfully
	 * 					false if mail send failed
	 * 					null if no mail was sent
	 * @return false  if there is any error in retry settings operation
	 * 		   true otherwise
	 */
	private boolean doRetrySetting(CSRCDevDeleteInfo objDeleteInfo, Date dtStartTime, int nErrorCode
			, DataType<Boolean> objMailSent) {
		CSRCDevDeleteInfo objRetryDeleteInfo = null;
		
		int nRetryCnt = 0;
		try{
			
			// The current count is 0 for a fresh job and increases by one with each re-queue.
			DCALogManager.Debug("Network Device Existance Check Task\t"
					+ "Current retry count : " + objDeleteInfo.getCurrentRetryCount());
			
			// Checks for maximum retry count
			if(objDeleteInfo.getCurrentRetryCount() >= 
					m_objDevExistChkPerTask.getDevDeleteMaxRetryCount()){		
				// Sends mail 
				if(m_objDevExistChkPerTask.getRetryNotifyStatus()){
					// A mail is attempted only when retry notification is enabled, and its outcome
					// is passed back through objMailSent.
					if(!sendMail(objDeleteInfo.getCurrentRetryCount(), dtStartTime, nErrorCode, objDeleteInfo.getCSRCDevDeleteList())){
						objMailSent.setValue(false);
					}
					else{
						objMailSent.setValue(true);
					}
				}
				else{
					// Null tells the caller that no mail was attempted, so no mail note is added
					// to the history.
					objMailSent.setValue(null);
				}				
				// Deleting tsv file
				if(!deleteDeviceDeleteTSVFile(objDeleteInfo.getCSRCDevDeleteTSVFilePath())){
					// The TSV file is no longer needed once retrying has stopped; a failure to
					// delete it ends the thread.
					DCALogManager.Error("Network Device Existance Check Task\t " 
							+ "Failed to delete TSV file", m_objErrorInfo.getDetailErrorCode());
					return false;
				}				
				// Changing device status
				if(!changeAllDeviceStatus(objDeleteInfo.getCSRCDevDeleteList(), EnDevStatus.OnlyCSRC)){
					// Every device in the job is marked OnlyCSRC, since none was confirmed
					// removed.
					return false;
				}
				// True lets the caller write the Fail history and keep the thread running.
				return true;	
			}
			
			// This is not the last allowed attempt, so no mail is sent and the caller adds no mail
			// note.
			objMailSent.setValue(null);
			Calendar cal = Calendar.getInstance();
			
			// The next execution time is now plus the configured interval in minutes; for example,
			// an interval of 5 set at 10:00 gives 10:05.
			cal.add(Calendar.MINUTE, m_objDevExistChkPerTask.getDevDeleteRetryInterval());
			nRetryCnt = objDeleteInfo.getCurrentRetryCount();
			// With a maximum of 3, jobs with counts 0, 1 and 2 are re-queued as 1, 2 and 3, and
			// the attempt made at count 3 hits the limit, so at most four attempts are made.
			nRetryCnt++;
			// A new job object carries the same TSV path, device lists, not-found information and
			// counter flag over; the TSV file is kept on disk so the retry can read it again.
			objRetryDeleteInfo = new CSRCDevDeleteInfo();
			objRetryDeleteInfo.setCurrentRetryCount(nRetryCnt);
			objRetryDeleteInfo.setCSRCDevDeleteList(objDeleteInfo.getCSRCDevDeleteList());
			objRetryDeleteInfo.setCSRCDevDeleteTSVFilePath(objDeleteInfo.getCSRCDevDeleteTSVFilePath());
			objRetryDeleteInfo.setDeviceInfoList(objDeleteInfo.getDeviceInfoList());
			objRetryDeleteInfo.setNextExecutionTime(cal.getTime());
			objRetryDeleteInfo.setNotFoundDevInfo(objDeleteInfo.getNotFoundDevInfo());
			objRetryDeleteInfo.setDeleteCounterDataStatus(objDeleteInfo.getDeleteCounterDataStatus());
			DCALogManager.Debug("Network Device Existance Check Task\t"
					+ "Adding retry setting to CSRCOperationRetryQueue");
			
			// adding device delete information with retry set to the operation retry queue
			if(m_objDevExistChkPerTask.addDeleteInfoToOperationRetryQueue(objRetryDeleteInfo)){
				DCALogManager.Debug("Network Device Existance Check Task\t"
						+ "Added retry setting to CSRCOperationRetryQueue");
				return true;
			}
			return false;
		}catch(Exception objEx){
			m_objErrorInfo = new ErrorInfo(17873, objEx);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "Unknown Exception caught in CSRCOperationTask doRetrySetting()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}				
	}
	
	/**
	 * Sends mail notification for CSRC delete failure
	 * @param nRetryCount	Retry number
	 * @param dtStartTime	Start time of the delete operation
	 * @param nErrorCode	Error Code of the delete failure
	 * @param lstDeviceInfo	List of devices to be deleted
	 * @return true if mail send is successful
	 * 		   false if mail fails to send
	 */
	private boolean sendMail(int nRetryCount, Date dtStartTime, int nErrorCode
			, List<DeviceInfo> lstDeviceInfo) {

		//Local variable declaration
		MailNotifier objMailNotifier = null;
		SendToAddressSetup objSendTo = null;
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		MailBodyFormatter objMailBodyFormat = null; 
		String sEmailBody = null;
		EmailBody objMailbody = null;
		
		try {

			// Gets the Send to address information
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			// The recipients are read from the app settings first; without them no mail is built.
			objSendTo = objAppSetingSqliteMng.getSendToAddress();
			if(objSendTo == null){
				// Set Error Information
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();	    				
				DCALogManager.Fatal("Network Device Existance Check Task\t"
						+ "objAppSetting.getSendToAddress() returns null "
						+ "in CSRCOperationTask sendMail()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}		    			
			objMailBodyFormat = new MailBodyFormatter();
			
			// Gets retry notify setting
			RetryNotifyError objRetryNotify = objAppSetingSqliteMng.getRetryNotifyError();
			// The retry-notify settings supply the mail template; a null result fails silently
			// apart from the copied error.
			if(objRetryNotify == null){
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			}
			
			// The shared mail body held by the periodic task is overwritten with the template just
			// read, so each mail uses the settings current at send time.
			m_objDevExistChkPerTask.getMailBody().setEmailBody(objRetryNotify.getEmailBody().getEmailBody());
			m_objDevExistChkPerTask.getMailBody().setEmailSubject(objRetryNotify.getEmailBody().getEmailSubject());
			// Gets customized mail body
			sEmailBody = objMailBodyFormat.getRetryFailureDetailedMessage(
					m_objDevExistChkPerTask.getMailBody().getEmailBody()
					, EnFunctionalityType.DeviceDelete, nErrorCode, dtStartTime, nRetryCount
					, m_objDevExistChkPerTask.getDevDeleteRetryInterval(), lstDeviceInfo);
			// The formatted body combines the template with the error code, start time, retry
			// count, retry interval and device list.
			if(sEmailBody == null){
				// Set Error Information
				m_objErrorInfo = objMailBodyFormat.getErrorInfo();
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "objMailBodyFormat.getRetryFailureDetailedMessage() Function fail(Email Body is null) "
						+ "in CSRCOperationTask sendMail()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			objMailbody = new EmailBody();
			objMailbody.setEmailBody(sEmailBody);
			objMailbody.setEmailSubject(m_objDevExistChkPerTask.getMailBody().getEmailSubject());
			// The mail is sent through the same WebIF wrapper that carries the CSRC requests.
			objMailNotifier = new MailNotifier(m_objDevExistChkPerTask.getChildProcessManager().getWebIFWrapper());
			// Returns true only when the notifier reports that the send succeeded.
			if(objMailNotifier.sendMail(objMailbody, objSendTo)){
				return true;
			}

			// Set Error Information
			m_objErrorInfo = objMailNotifier.getErrorInfo();
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "sendMail(): sendMail function fail."
					, objMailNotifier.getErrorInfo().getDetailErrorCode()
					, objMailNotifier.getErrorInfo().getException());
			return false;
		}catch(Exception objEx){
			// Set Error Information
			m_objErrorInfo = new ErrorInfo(17876, objEx);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "Unknown  Exception caught "
					+ "in CSRCOperationTask sendMail()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
	}

	/**
	 * Reads the CSRC Device delete data from tsv file
	 * @param sTSVFilePath	CSRC delete tsv file path
	 * @return null if there is any error reading the file<BR>
	 * 		   file data otherwise
	 */
	private byte[] readDevDeleteData(String sTSVFilePath) {
		byte[] abtCounterData = null;
		File objFile = null;
		try {
			DCALogManager.Debug("Network Device Existance Check Task\t"
					+ "readDevDeleteData(" + sTSVFilePath + "): method started...");

			// checks the validity of tsv file
			if(sTSVFilePath != null && !sTSVFilePath.isEmpty()){
				// A null or empty path is rejected in the else branch below, before any file
				// access.
				objFile = new File(sTSVFilePath);

				// The missing file is recorded only in m_objErrorInfo and not logged here; the
				// caller does the logging.
				if(!objFile.exists()){
					m_objErrorInfo = new ErrorInfo(17878, 
							"readDevDeleteData(): Tsv File not exists " + sTSVFilePath);					
					return null;
				}            	

				// Reads the whole file in one call; an OutOfMemoryError is an Error rather than an
				// Exception, which is why it has its own catch below.
				abtCounterData = Files.readAllBytes(Paths.get(sTSVFilePath));
				DCALogManager.Debug("Network Device Existance Check Task\t"
						+ "readDevDeleteData(" + sTSVFilePath + "): method Completed");
				return abtCounterData;
			}else{
				m_objErrorInfo = new ErrorInfo(17877,
						"readDevDeleteData(): Invalid Input data: sTSVFilePath =  " + sTSVFilePath);
				return null;
			}
		} catch (InvalidPathException objPathCnvrtExcep) {
			m_objErrorInfo = new ErrorInfo(17879, objPathCnvrtExcep);

		} catch (IOException objIOExcep) {
			m_objErrorInfo = new ErrorInfo(17880, objIOExcep);

		} catch (OutOfMemoryError objOutOfMemErr) {
			m_objErrorInfo = new ErrorInfo(17881, "readDevDeleteData() "
					+ "Out Of Memory Error Occurs");

		} catch (SecurityException objSecurityExcep) {
			m_objErrorInfo = new ErrorInfo(17882, objSecurityExcep);

		} catch (Exception objUnknownExcep) {
			m_objErrorInfo = new ErrorInfo(17883, objUnknownExcep);
		} 
		// Reached only from the catch blocks, each of which leaves a distinct detail code in
		// m_objErrorInfo.
		return null;
	}

	/**
	 * Deletes the TSV file
	 * @param sFilePath		tsv device delete file path
	 * @return true on delete success or file does not exist
	 * 		   false if file cannot be deleted
	 */
	private boolean deleteDeviceDeleteTSVFile(String sFilePath) {
		File file = null;
		try {
			DCALogManager.Debug("Network Device Existance Check Task\t"
					+ "deleteDeviceDeleteTSVFile(sFilePath = " 
					+ sFilePath + ") method started...");

			// check validity of input data
			if(sFilePath != null && !sFilePath.isEmpty()){

				file = new File(sFilePath);
				// A missing file counts as success, so the several places that delete the same
				// job's file can all call this safely in any order.
				if(!file.exists()){
					DCALogManager.Debug("Network Device Existance Check Task\t"
							+ "deleteDeviceDeleteTSVFile(): File not Exist(sFilePath = " 
							+ sFilePath + ").");
					return true;
				}
				else{
					// File.delete reports failure by returning false rather than throwing, so that
					// case gets its own error code.
					if(!file.delete()){
						m_objErrorInfo = new ErrorInfo(17885,
								"deleteDeviceDeleteTSVFile(): file.delete() fails, Cannot Delete DevDelTsv file :  " + sFilePath);
						return false;
					}

					DCALogManager.Info("Network Device Existance Check Task\t"
							+ "deleteDeviceDeleteTSVFile(): File Deleted Successfully(sFilePath = " 
							+ sFilePath + ").");	            	
					DCALogManager.Debug("Network Device Existance Check Task\t"
							+ "deleteDeviceDeleteTSVFile(sFilePath = " 
							+ sFilePath + "): method successfully completed.");
					return true;
				}
			}
			else{
				// A null or empty path is a failure, unlike a path to a file that no longer
				// exists.
				m_objErrorInfo = new ErrorInfo(17884,
						"deleteDeviceDeleteTSVFile(): Invalid Input Data: sFilePath = " + sFilePath);
				return false;
			}
		} catch (NullPointerException objNullException) {
			m_objErrorInfo = new ErrorInfo(17886, objNullException);

		} catch (SecurityException objSecurityExcep) {
			m_objErrorInfo = new ErrorInfo(17887, objSecurityExcep);

		} catch (Exception objUnknownExcep) {
			m_objErrorInfo = new ErrorInfo(17888, objUnknownExcep);
		}
		return false;

	}
	
	/**
	 * Write the operation history details
	 * @param objDeleteInfo		csrc device delete information
	 * @param dtStartDate		operation start date
	 * @param dtEndDate			operation end date
	 * @param lstDeletedDevID	List of deleted device IDs
	 * @param sAdditionalInfo	Additional information regarding the operation
	 * @param enumResult		Result of the operation
	 * @param nErrorCode		error code if error present
	 * @return true on successful write <BR>
	 * 		   false if there is problem in writing operation history
	 */
	private boolean writeOperationHistory(CSRCDevDeleteInfo objDeleteInfo, Date dtStartDate, Date dtEndDate,
			List<String> lstDeletedDevID, String sAdditionalInfo, EnResult enumResult, int nErrorCode){

		// Local variables
		OperationInfo objOpeInfo = null;
		SQLite_OperationHistoryManager objOpeHistSettng = null;

		try{

			// All three inputs are checked before the database manager is created, and each has
			// its own error code.
			if(objDeleteInfo == null){
				m_objErrorInfo = new ErrorInfo(17889
						, "writeOperationHistory(): Invalid Input: objDeleteInfo = " + objDeleteInfo);
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "Invalid Input objDeleteInfo = null  "
						+ "in CSRCOperationTask writeOperationHistory()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}

			if(dtStartDate == null){
				m_objErrorInfo = new ErrorInfo(17890,
						"writeOperationHistory(): Invalid Input: dtStartDate = " + dtStartDate);
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "Invalid Input dtStartDate = null  "
						+ "in CSRCOperationTask writeOperationHistory()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());	            
				return false;
			}

			if(dtEndDate == null){
				m_objErrorInfo = new ErrorInfo(17891,
						"writeOperationHistory(): Invalid Input: dtEndDate = " + dtEndDate);
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "Invalid Input dtEndDate = null  "
						+ "in CSRCOperationTask writeOperationHistory()"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());	            
				return false;
			}

			// Creates SQLite_OperationHistoryManager instance for writing Operation History
			objOpeHistSettng = new SQLite_OperationHistoryManager();
			// A null result means the record could not be built, and the helpers have already set
			// m_objErrorInfo.
			objOpeInfo = getOperationInfo(objDeleteInfo, dtStartDate, dtEndDate, lstDeletedDevID
					, enumResult, nErrorCode, sAdditionalInfo); 
			if(objOpeInfo == null){
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "Failed to get operation information"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			
			// Writing Operation History
			if(objOpeHistSettng.writeOperationHistData(objOpeInfo)){
				// True only when the history row has been stored.
				return true;
			}
			else{
				// Set Error Information
				m_objErrorInfo = objOpeHistSettng.getErrorInfo();
				DCALogManager.Error("Network Device Existance Check Task\t"
						+ "Failed to write operation history information"
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
		}catch(Exception objEx){
			m_objErrorInfo = new ErrorInfo(17892, objEx);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "Unknown Exception caught  "
					+ "in CSRCOperationTask writeOperationHistory()"
					, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());	            
			return false;
		}	
	}	

	/**	
	 * Gets the object for operation history	
	 * @param objDeleteInfo		csrc device delete information
	 * @param dtStartTime		operation start date
	 * @param dtEndTime			operation end date
	 * @param lstDeletedDevID	List of deleted device IDs
	 * @param enResult			Result of the operation
	 * @param nErrorCode		error code if error present
	 * @param sAdditionalInfo	Additional information regarding the operation
	 * @return null if there is any error<BR>
	 * 			Operation Info object
	 */	
	private OperationInfo getOperationInfo(CSRCDevDeleteInfo objDeleteInfo, Date dtStartTime, Date dtEndTime
			, List<String> lstDeletedDevID, EnResult enResult, int nErrorCode, String sAdditionalInfo){

		// Local variables
		OperationInfo objOpeInfo = null;	
		DeviceList objDevList = null;

		try{	

			// Sets Operation object properties
			objOpeInfo = new OperationInfo();
			// Every record written by this task is tagged as an automatic device delete, whatever
			// its result.
			objOpeInfo.setContent(EnHistContent.DevAutoDelete);	
			objOpeInfo.setOperResult(enResult);
			objOpeInfo.setErrorCode(nErrorCode);
			objOpeInfo.setStartTime(dtStartTime);
			objOpeInfo.setEndTime(dtEndTime);
			objOpeInfo.setAdditionalInfo(sAdditionalInfo);

			// The device list is required, so a failure in building it drops the whole history
			// record.
			objDevList = getDeviceListInfo(objDeleteInfo, enResult, nErrorCode, lstDeletedDevID);
			if(objDevList == null){
				return null;
			}            	
			// setting device list property
			objOpeInfo.setDeviceList(objDevList);
			// returning operation object
			return objOpeInfo;	
		}catch(Exception objEx){
			m_objErrorInfo = new ErrorInfo(17893, objEx);
			return null;
		}

	}	

	/**	
	 * Gets the device list object for operation history<BR>	
	 * @param objDeleteInfo		csrc device delete information
	 * @param enResult			Result of the operation
	 * @param nErrorCode		Contains errors present
	 * @param lstDeletedDevID	List of deleted device IDs
	 * @return null if there is any error<BR>
	 * 			Device List object if there is no error present
	 */	
	private DeviceList getDeviceListInfo(CSRCDevDeleteInfo objDeleteInfo, EnResult enResult, int nErrorCode
			, List<String> lstDeletedDevID){	

		// Local variables
		DeviceList objDevList = null;
		List<DeviceInfo> lstDelDevFileInfo = null;
		List<DeviceInfo> lstManagedDevInfo = null;

		try{
			// Getting List of devices from DeleteInfo object
			lstDelDevFileInfo = objDeleteInfo.getCSRCDevDeleteList();
			// The delete list gives the devices in the job, and the managed list supplies their
			// product, serial number and manufacturer.
			lstManagedDevInfo = objDeleteInfo.getDeviceInfoList();

			// set the device list information					
			switch(enResult){
			// Only ErrorExist uses the per-device overload with the returned IDs; every other
			// result stamps the same result and code on every device. A null result makes the
			// switch throw and is caught below.
			case Success:				
				objDevList = setDeviceInfo(EnResult.Success, nErrorCode, lstDelDevFileInfo, lstManagedDevInfo);
				break;
			case Fail:
				objDevList = setDeviceInfo(EnResult.Fail, nErrorCode, lstDelDevFileInfo, lstManagedDevInfo);
				break;
			case ErrorExist:
				objDevList = setDeviceInfo(lstDeletedDevID, nErrorCode, lstDelDevFileInfo, lstManagedDevInfo);
				break;
			case Abort:
				objDevList = setDeviceInfo(EnResult.Abort, nErrorCode, lstDelDevFileInfo, lstManagedDevInfo);
				break;
			case Warning:
				objDevList = setDeviceInfo(EnResult.Warning, nErrorCode, lstDelDevFileInfo, lstManagedDevInfo);
				break;		
			// Any other result leaves the list null, so the history write fails.
			default:
				break;				
			}  

			if(objDevList != null){
				return objDevList;
			}            	
			// returns null if no device list is set
			return null;	
		}catch(Exception objEx){
			m_objErrorInfo = new ErrorInfo(17894, objEx);
			return null;
		}
	}	

	/**	
	 * Sets the device list for operation history<BR> 
	 * @param enResult				Result of the operation
	 * @param nErrorCode			Contains errors present
	 * @param lstDelDevFileInfo		List of devices for CSRC deletion
	 * @param lstMngdDevInfo		List of managed devices
	 * @return null if there is an error:<BR>
	 * 			device list object if there is no error
	 */	
	private DeviceList setDeviceInfo(EnResult enResult, int nErrorCode, List<DeviceInfo> lstDelDevFileInfo
			, List<DeviceInfo> lstMngdDevInfo){
		// Local variables
		DeviceList objDevList = null; 
		DeviceInformation objDeviceInfo = null;
		List<DeviceInformation> lstDevInfo = null;
		DeviceInfo objMgdDevInfo = null;
		DeviceInfo objDelDev = null;
		String sDeviceId = null;     

		try{

			objDevList = new DeviceList();
			// This object is replaced for each device added below, so every entry in the list is a
			// separate instance.
			objDeviceInfo = new DeviceInformation();
			lstDevInfo = new ArrayList<DeviceInformation>();

			// checks for validity of the input data
			if(lstDelDevFileInfo == null){
				m_objErrorInfo = new ErrorInfo(17895,
						"setDeviceInfo(EnResult enResult, int nErrorCode,"
						+ "List<DeviceInfo> lstDelDevFileInfo, List<DeviceInfo> lstMngdDevInfo) "
						+ "Invalid Input : lstDelDevFileInfo = " + lstDelDevFileInfo);
				return null;
			}

			if(lstMngdDevInfo == null){
				m_objErrorInfo = new ErrorInfo(17896,
						"setDeviceInfo(EnResult enResult, int nErrorCode,"
						+ "List<DeviceInfo> lstDelDevFileInfo, List<DeviceInfo> lstMngdDevInfo) "
						+ "Invalid Input : lstMngdDevInfo = " + lstMngdDevInfo);
				return null;
			}

			// Devices absent from the managed list are skipped without a warning, so the history
			// can list fewer devices than the job held.
			for(int nIdx = 0; nIdx < lstDelDevFileInfo.size(); nIdx++){
				objDelDev = lstDelDevFileInfo.get(nIdx);

				if(objDelDev == null){
					DCALogManager.Warn("Network Device Existance Check Task\t"
							+ "objDelDev is null in setDeviceInfo()");
				}
				else{			
					// Gets device id and checks if it is in the managed device list
					sDeviceId = objDelDev.getDeviceID();

					objMgdDevInfo = getManagedDeviceFromList(sDeviceId, lstMngdDevInfo);

					if(objMgdDevInfo != null){
						// Each entry takes the overall result and error code passed in, together
						// with product details from the managed entry.
						objDeviceInfo = new DeviceInformation();
						// Initializing ObjDeviceInfo
						objDeviceInfo.setDeviceID(sDeviceId);
						objDeviceInfo.setErrCode(nErrorCode);
						objDeviceInfo.setOperResult(enResult);            	

						objDeviceInfo.setProduct(objMgdDevInfo.getProduct());
						objDeviceInfo.setSerialNum(objMgdDevInfo.getSerialNumber());
						objDeviceInfo.setManufacture(objMgdDevInfo.getManufacture());
						// Adding ObjDeviceInfo to list
						lstDevInfo.add(objDeviceInfo);
					}    					
				}
			}
			// Adding List To ObjDeviceList	
			objDevList.setDeviceInformation(lstDevInfo);
			return objDevList;
		}catch(UnsupportedOperationException objUnsupportedOperationEx){
			m_objErrorInfo = new ErrorInfo(17897
					, objUnsupportedOperationEx);
		} catch(ClassCastException objClassCastEx){
			m_objErrorInfo = new ErrorInfo(17898, objClassCastEx);
		}catch(NullPointerException objUnknownEx){
			m_objErrorInfo = new ErrorInfo(17899, objUnknownEx);
		} catch (IllegalArgumentException objIllegalArgExcep) {
			m_objErrorInfo = new ErrorInfo(17900, objIllegalArgExcep);
		}catch (Exception objException) {
			m_objErrorInfo = new ErrorInfo(17901, objException);
		}
		return null;
	}

	/**	
	 * Sets the device list object for operation history<BR> 
	 * @param lstDeviceID			List of devices that are deleted from CSRC
	 * @param nErrorCode			Contains errors present
	 * @param lstDelDevFileInfo		List of devices for CSRC deletion
	 * @param lstMngdDevInfo		List of managed devices
	 * @return null if there is an error:<BR>
	 * 			device list object if there is no error
	 */	
	private DeviceList setDeviceInfo(List<String> lstDeviceID, int nErrorCode
			, List<DeviceInfo> lstDelDevFileInfo, List<DeviceInfo> lstMngdDevInfo){

		// Local variables
		DeviceList objDevList = null;
		DeviceInformation objDeviceInfo = null;
		List<DeviceInformation> lstDevInfo = null;
		DeviceInfo objMgdDevInfo = null;
		DeviceInfo objDelDev = null;
		String sDeviceId = null;
		boolean bDevFound = false;

		try{
			// The debug line prints all four lists, which can be long for large jobs.
			DCALogManager.Debug("Network Device Existance Check Task\t"
					+ "setDeviceInfo(" + lstDeviceID + "," + nErrorCode
					+ ", " + lstDelDevFileInfo + "," + lstMngdDevInfo + ") Starting...");
			// checks for validity of the input data
			if(lstDeviceID == null){
				m_objErrorInfo = new ErrorInfo(17902,
						"setDeviceInfo(List<String> lstDeviceID,int nErrorCode,List<DeviceInfo> lstDelDevFileInfo"
						+ ",List<DeviceInfo> lstMngdDevInfo) Invalid Input Data : lstDeviceID "
						+ lstDeviceID);
				return null;
			}

			if(lstDelDevFileInfo == null){
				m_objErrorInfo = new ErrorInfo(17903,
						"setDeviceInfo(List<String> lstDeviceID,int nErrorCode,List<DeviceInfo> lstDelDevFileInfo"
						+ ",List<DeviceInfo> lstMngdDevInfo) Invalid Input Data : lstDelDevFileInfo "
						+ lstDelDevFileInfo);
				return null;
			}

			if(lstMngdDevInfo == null){
				m_objErrorInfo = new ErrorInfo(17904,
						"setDeviceInfo(List<String> lstDeviceID,int nErrorCode,List<DeviceInfo> lstDelDevFileInfo"
						+ ",List<DeviceInfo> lstMngdDevInfo) Invalid Input Data : lstMngdDevInfo "
						+ lstMngdDevInfo);
				return null;
			}

			objDevList = new DeviceList();
			lstDevInfo = new ArrayList<DeviceInformation>();

			for(int nIdx = 0; nIdx < lstDelDevFileInfo.size(); nIdx++){
				bDevFound = false;
				objDelDev = lstDelDevFileInfo.get(nIdx);

				if(objDelDev != null){

					DCALogManager.Trace("Network Device Existance Check Task\t"
							+ "Fetching device information for operation history of Device ID : " 
							+ objDelDev.getDeviceID());

					// IDs are matched here with case-sensitive equals.
					for(int nJ = 0; nJ < lstDeviceID.size(); nJ++){
						sDeviceId = lstDeviceID.get(nJ);

						if(objDelDev.getDeviceID().equals(sDeviceId)){
							bDevFound = true;
							break;
						}
					}
					objMgdDevInfo = getManagedDeviceFromList(objDelDev.getDeviceID(), lstMngdDevInfo);

					if(objMgdDevInfo != null){
						objDeviceInfo = new DeviceInformation();
						// Initializing ObjDeviceInfo
						objDeviceInfo.setDeviceID(objDelDev.getDeviceID());
						objDeviceInfo.setProduct(objMgdDevInfo.getProduct());
						objDeviceInfo.setSerialNum(objMgdDevInfo.getSerialNumber());
						objDeviceInfo.setManufacture(objMgdDevInfo.getManufacture());
						// Example: with A, B and C requested and A and C returned, A and C are
						// written as Success with code 0 and B as Fail with the job's code.
						if(!bDevFound){
							objDeviceInfo.setErrCode(nErrorCode);
							objDeviceInfo.setOperResult(EnResult.Fail);
						}
						else{
							objDeviceInfo.setErrCode(0);
							objDeviceInfo.setOperResult(EnResult.Success);
						}
						// Adding ObjDeviceInfo to list
						lstDevInfo.add(objDeviceInfo);
					}            		
				}
				else{
					DCALogManager.Warn("Network Device Existance Check Task\t"
							+ "objDS is null in setDeviceInfo()");
				}

			}
			// Adding List To ObjDeviceList	
			objDevList.setDeviceInformation(lstDevInfo);
			DCALogManager.Debug("Network Device Existance Check Task\t"
					+ "setDeviceInfo(" + lstDeviceID + "," + nErrorCode
					+ ", " + lstDelDevFileInfo + "," + lstMngdDevInfo 
					+ ") Completed successfully");
			return objDevList;

		}catch(UnsupportedOperationException objUnsupportedOperationEx){
			m_objErrorInfo = new ErrorInfo(17905
					, objUnsupportedOperationEx);
		} catch(ClassCastException objClassCastEx){
			m_objErrorInfo = new ErrorInfo(17906, objClassCastEx);
		}catch(NullPointerException objUnknownEx){
			m_objErrorInfo = new ErrorInfo(17907, objUnknownEx);
		} catch (IllegalArgumentException objIllegalArgExcep) {
			m_objErrorInfo = new ErrorInfo(17908, objIllegalArgExcep);
		}catch (Exception objException) {
			m_objErrorInfo = new ErrorInfo(17909, objException);
		}
		return null;
	}

	/**	
	 * Gets the managed device information of a device from the list<BR> 
	 * @param sDeviceID		Device ID of the device to be searched
	 * @param lstManagedDev	List of managed devices
	 * @return null if there is an error:<BR>
	 * 			device object if there is no error
	 */	
	private DeviceInfo getManagedDeviceFromList(String sDeviceID, List<DeviceInfo> lstManagedDev){
		// Local Variable 
		DeviceInfo objMgdDevInfo = null;
		boolean bDevFound = false;
		try{
			// checks for validity of input data
			if(sDeviceID == null || sDeviceID.isEmpty()){
				m_objErrorInfo = new ErrorInfo(17910 ,
						"getManagedDeviceFromList() : Invalid Input Data : sDeviceID = " + sDeviceID);
				return null;
			}

			if(lstManagedDev == null){   
				m_objErrorInfo = new ErrorInfo(17911 ,
						"getManagedDeviceFromList() : Invalid Input Data : lstManagedDev = " + lstManagedDev);
				return null;
			}

			// Linear search for the first entry whose ID is exactly equal; null entries are logged
			// and skipped.
			for(int nJ = 0 ; nJ < lstManagedDev.size(); nJ++){
				objMgdDevInfo = lstManagedDev.get(nJ);        			
				if(objMgdDevInfo == null){
					DCALogManager.Warn("Network Device Existance Check Task\t"
							+ "objMgdDevInfo is null in getManagedDeviceFromList()");
				}
				else if(sDeviceID.equals(objMgdDevInfo.getDeviceID())){
					bDevFound = true;
					break;
				}
			}

			// Not finding the ID is recorded as an error, so callers that only check for null also
			// leave this code in m_objErrorInfo.
			if(!bDevFound){
				m_objErrorInfo = new ErrorInfo(17912 ,
						"getManagedDeviceFromList() : Device Not Found ");
				return null;		
			}

			return objMgdDevInfo;
		}
		catch (IndexOutOfBoundsException objIndexOutOfBound) {
			m_objErrorInfo = new ErrorInfo(17913 ,
					objIndexOutOfBound);
		}catch (Exception objException) {
			m_objErrorInfo = new ErrorInfo(17914 , objException);
		}
		return null;
	}

	/**	
	 * Gets the device ID list from Device information list<BR> 
	 * @param lstDevInfo	List of devices to get the device ID from
	 * @return List of gathered device IDs<BR>
	 * 			empty list if there is an error
	 */
	private List<String> GetDelDevIDList(List<DeviceInfo> lstDevInfo){
		// Never returns null: a null input or any exception gives an empty list, so the CSRC
		// request always receives a list.
		List<String> lstDeviceIDlst = new ArrayList<String>();
		try{
			if(lstDevInfo == null){
				return lstDeviceIDlst;
			}
			for(int nInt = 0; nInt < lstDevInfo.size(); nInt++){
				// Null entries are skipped, so the result can be shorter than the input.
				if(lstDevInfo.get(nInt) != null){
					lstDeviceIDlst.add(lstDevInfo.get(nInt).getDeviceID());
				}				
			}
		}catch(Exception ex){
			// The partial list built before the exception is discarded in favour of an empty one.
			lstDeviceIDlst = new ArrayList<String>();
			m_objErrorInfo = new ErrorInfo(17809, ex);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "GetDelDevIDList(): error occured."
					, m_objErrorInfo.getDetailErrorCode()
					, m_objErrorInfo.getException());
		}
		return lstDeviceIDlst;
	}

}//CSRCOperationTask
