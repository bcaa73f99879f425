/*
 * Runs device registration work on a worker thread that executes this object as a Runnable, and
 * controls that thread for a DeviceRegisterPeriodicTask. startTask creates fresh stop and abort
 * ManualResetEvents and then starts the thread. stopTask and abortDeviceRegisterTask only set
 * those events, so the thread has to notice them itself. stopForcefully ends the thread directly.
 * Every method reports failures by replacing m_objErrorInfo, which getErrorInfo returns, and the
 * status methods read the thread's liveness, m_bIdle and m_objCurrentJob.
 */
package kmbt.DCA.Task.DeviceRegister;

import java.util.ArrayList;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.EnGetERPIDKeyMode;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Task.DeviceSearch.DeviceSearchPeriodicTask;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.LastExecutionProcessState.LastExecuteProcItem;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
import kmbt.DCA.TcpIpComm.DataType;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.AppSetting.GetERPIDInfo;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import java.util.Date;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV1Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV3Setting;
import java.io.File;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataHelper;
import kmbt.DCA.Utility.CSRCDataFileWriter;
import java.util.function.Function;
import java.util.stream.Collectors;
import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.File.AppSetting.EnIndividualIPSearchStatus;
import kmbt.DCA.File.AppSetting.EnSearchMode;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataReader;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.Utility.FileZipUtility;
import java.util.Calendar;
import kmbt.DCA.File.AppSetting.SendToAddressSetup;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.Utility.Mail.EnFunctionalityType;
import kmbt.DCA.Utility.Mail.MailBodyFormatter;
import kmbt.DCA.Utility.Mail.MailNotifier;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.File.OperationHistory.DeviceInformation;
import kmbt.DCA.File.OperationHistory.DeviceList;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.DevRegist;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetup;
import kmbt.DCA.File.AppSetting.EmailBody;

public class DeviceRegisterTask implements Runnable
{
	//#region # private const #

	// Sleep time for the stop wait loop.
	private final int SLEEP_TIME = 10; // 10 Msec.
	//#endregion

	//#region # Private member variables #

	/** Reference of the DeviceRegisterPeriodicTask Class */
	private DeviceRegisterPeriodicTask m_objDeviceRegisterPeriodicTask;

	/** Device register task thread */
	private Thread m_threadDeviceRegisterTask;

	/** Used to abort the running Device Register task. */
	private ManualResetEvent m_eventAbort;

	/** This event specifies that the Device Register Task gracefully terminate. */
	private ManualResetEvent m_eventStop;

	/** A reference to an ErrorInfo object. */
	private ErrorInfo m_objErrorInfo;

	/** The job currently handled by this task. */
	private RegisterDeviceInfo m_objCurrentJob;

	/** This field represents the operation mode of DCA agent */
	private volatile EnOperateMode m_enOperateMode;

	/** This field represents the type of communication between DCA and CSRC */
	private volatile EnDCAComType m_enDCAComType;

	/** Indicates whether auto registration is enabled for CSRC to DCA communication */
	private volatile boolean m_bAutoRegist;

	/** Indicates whether device registration result mail is enabled for CSRC to DCA communication */
	private volatile boolean m_bDevRegStatusMail;

	/** Contains the e-mail address for CSRC to DCA communication */
	private volatile String m_sMailAddress;

	/** DCA center identification string for CSRC to DCA communication */
	private volatile String m_sCenterID;

	/** DCA agent identification string for CSRC to DCA communication */
	private volatile String m_sDCAID;

	/** Indicates whether auto delete option is enabled for CSRC to DCA communication */
	private volatile boolean m_bAutoDelete;

	/** SE identification string for CSRC to DCA communication */
	private volatile String m_sSEID;

	/** Customer identification string for CSRC to DCA communication */
	private volatile String m_sCustID;

	/** Department identification string for CSRC to DCA communication */
	private volatile String m_sDeptID;

	/** Sales identification string for CSRC to DCA communication */
	private volatile String m_sSalesID;

	/** Service identification string for CSRC to DCA communication */
	private volatile String m_sServiceID;

	/** The dummy device serial number. */
	private String m_sDummySerialNumber;

	/** Used to store whether the Registration process is started or not. */
	private boolean m_bIdle;

	/**
	 * This field contains the history flag of DeviceRegister.
	 */
	private boolean m_bSaveRegisterHistory;

	/**
	 * This field contains the history flag of DeviceUpdate.
	 */
	// default is false
	private boolean m_bSaveUpdateHistory;

	/**
	 * The list which keeps the managed device infos to edit.
	 */
	private List<DeviceInfo> m_lstEditManagedDevcInfo;

	/**
	 * The list which keeps the MacAddresses of managed devices to delete.
	 */
	private List<String> m_lstDeleteManagedMacAddr;

	/**
	 * The list which keeps the DeviceIDs of managed devices to delete.
	 */
	private List<String> m_lstDeleteManagedDeviceID;

	/**
	 * The list which keeps the managed device infos to delete.
	 */
	private List<DeviceInfo> m_lstDeleteManagedDeviceInfo;

	/**
	 * Operation history of device registration.
	 */
	private OperationInfo m_objDeviceRegisterOpeHistory;

	/**
	 * Operation history of device update.
	 */
	private OperationInfo m_objDeviceUpdateOpeHistory;

	/**
	 * This list contains the DeviceID IDs of devices which are registered successfully.
	 */
	private List<String> m_lstRegisterSuccessDeviceIDs;

	/**
	 * This list contains the DeviceID IDs of devices which are updated successfully.
	 */
	private List<String> m_lstUpdateSuccessDeviceIDs;

	/** Error code of the device register operation, -1 when not set. */
	private int m_nErrorCode;

	/** Device search periodic task obtained from the DeviceRegisterPeriodicTask. */
	private DeviceSearchPeriodicTask m_objDeviceSearchPeriodicTask;

	//#endregion

	//#region # Constructor #
	/**
	 * Initializes a new instance of the DeviceRegisterTask class.
	 */
	public DeviceRegisterTask(DeviceRegisterPeriodicTask objDeviceRegisterTask)
	{
		// Initialize member variable.
		this.m_objDeviceRegisterPeriodicTask = objDeviceRegisterTask;
		// Starts idle with no current job, so isProcessing returns false until one of these two
		// fields is changed.
		this.m_bIdle = true;
		this.m_bAutoDelete = false;
		this.m_bAutoRegist = false;
		this.m_bDevRegStatusMail = false;
		// The identification and mail strings start as empty strings rather than null.
		this.m_sCenterID = "";
		this.m_sMailAddress = "";
		this.m_sDCAID = "";
		this.m_objErrorInfo = null;
		this.m_objCurrentJob = null;
		// The edit and delete lists stay null here; only the success ID lists and the two
		// OperationInfo objects are created at construction.
		this.m_lstEditManagedDevcInfo = null;
		this.m_lstDeleteManagedMacAddr = null;
		this.m_lstDeleteManagedDeviceID = null;
		this.m_lstDeleteManagedDeviceInfo = null;
		m_objDeviceRegisterOpeHistory = new OperationInfo();
		m_objDeviceUpdateOpeHistory = new OperationInfo();
		m_lstRegisterSuccessDeviceIDs = new ArrayList<String>();
		m_lstUpdateSuccessDeviceIDs = new ArrayList<String>();
		// -1 means no error code has been stored yet.
		m_nErrorCode = -1;
		// The periodic task is dereferenced here, so passing null makes the constructor throw a
		// NullPointerException.
		m_objDeviceSearchPeriodicTask = objDeviceRegisterTask.getDevSearchPerTask();
	}

	//#endregion

	//#region # Get/Set Property #

	/**
	 * Gets the value which indicates whether the registration process is idle or not.
	 * 
	 * @return True : DeviceRegister is idle, false : DeviceRegister is not idle
	 */
	public boolean isRegistrationProcessIdle()
	{
		return this.m_bIdle;
	}

	/**
	 * Gets an ErrorInfo object which represent the current exception or error details
	 *
	 * @return An ErrorInfo object which represent the current exception or error details
	 */
	public ErrorInfo getErrorInfo()
	{
		// Null after a successful startTask. Otherwise it holds the most recent error recorded by
		// any method, and a later successful call to another method does not clear it.
		return this.m_objErrorInfo;
	}

	//#endregion

	//#region # Public Methods #

	/**
	 * This method starts a device register task.
	 * 
	 * @return True - Device register task started successfully, False - Failed to start device register task
	 */
	public boolean startTask()
	{
		try
		{
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->startTask(): Starting CSRC register device task...");

			// A second start is refused only while the earlier thread is still alive. A thread
			// that has ended is replaced by a new Thread, because a Java Thread cannot be started
			// twice.
			if ((m_threadDeviceRegisterTask != null) && (this.isTaskRunning()))
			{
				DCALogManager.Debug("Device Register task\tDeviceRegisterTask--->startTask(): Device register Task is already Running...");
				return false;
			}

			// New events are made on every start, so a stop or abort signal set during an earlier
			// run does not carry over to the new thread.
			m_eventStop = new ManualResetEvent(false);
			if (m_eventStop == null)
			{
				m_objErrorInfo = new ErrorInfo(18359, "startTask() : Object reference is not set.");

				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->startTask(): " + "m_eventStop is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				return false;
			}

			// Errors from earlier calls are cleared only after the stop event exists, so the early
			// failure path above keeps its own error.
			m_objErrorInfo = null;
			// Both events are assigned before start() is called, so the new thread never sees them
			// unassigned.
			m_eventAbort = new ManualResetEvent(false);
			if (m_eventAbort == null)
			{
				m_objErrorInfo = new ErrorInfo(18360, "startTask() : m_eventAbort is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->startTask(): " + "m_eventAbort is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				return false;
			}

			// The thread executes this object's run method, and startTask returns as soon as the
			// thread is started without waiting for any work.
			m_threadDeviceRegisterTask = new Thread(this);
			m_threadDeviceRegisterTask.start();
			
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->startTask(): method ends...");
			
			return true;
		}
		catch (IllegalThreadStateException ex)
		{
			// Thread.start throws this when the thread object was already started.
			m_objErrorInfo = new ErrorInfo(18361, ex);

			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->startTask(): " + "IllegalThreadStateException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18362, ex);

			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->startTask(): " + "Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}

		return false;
	}

	/**
	 * This method stops a device register task.
	 * 
	 * <param name="bWaitForStop">If true, then it stops the device register task and wait. If false, then direct stops the
	 * device register Task.</param>
	 * 
	 * @return True - Device Register task stopped successfully, False - Failed to stop device register task
	 */
	public boolean stopTask(boolean bWaitForStop)
	{
		boolean bRet = false;

		try
		{
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->stopTask(bWaitForStop: " + bWaitForStop + "): Stopping CSRC Register Device Periodic Task...");

			// If no thread was ever created there is nothing to signal, and the method counts that
			// as already stopped.
			if (m_threadDeviceRegisterTask == null)
			{
				DCALogManager.Info("Device Register task\tDeviceRegisterTask--->stopTask(): Device register task is already stopped.(m_threadDeviceRegister = null)");

				return true;
			}

			// Makes sure there is an event to set even if startTask failed before it assigned
			// m_eventStop.
			if (m_eventStop == null)
			{
				m_eventStop = new ManualResetEvent(false);
			}

			// Stopping is cooperative: setting the event only asks the worker to finish, and the
			// worker must check the event itself.
			m_eventStop.set();
			bRet = true;

			if (bWaitForStop)
			{
				// Polls every SLEEP_TIME (10 ms) with no upper bound, so this call returns only
				// after the thread has ended or an interrupt throws InterruptedException.
				while (this.isTaskRunning())
				{
					Thread.sleep(SLEEP_TIME);
				}
				bRet = true;
			}

			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->stopTask(): Device Register Periodic task stop request end: bRet:" + bRet);

			return bRet;

		}
		catch (ThreadDeath tEx)
		{
			// ThreadDeath Exception is not logged.
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(18363, ex);
		}
		catch (InterruptedException ex)
		{
			m_objErrorInfo = new ErrorInfo(18364, ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18365, ex);
		}

		// Every caught case, including ThreadDeath, ends here with false. Only the three ErrorInfo
		// cases store an error, and none of them are logged.
		return false;
	}

	/**
	 * This method indicates whether the Register device task is running or not.
	 * 
	 * @return True if the Register device task is running else returns false.
	 */
	public boolean isTaskRunning()
	{
		boolean bRet = false;
		try
		{
			// Null means startTask never created a thread.
			if (m_threadDeviceRegisterTask == null)
			{
				return false;
			}
			// isAlive is false both before start() and after run returns, so a thread that has
			// finished reads as not running.
			bRet = m_threadDeviceRegisterTask.isAlive();

			return bRet;
		}
		catch (ThreadDeath tEx)
		{
			// ThreadDeath Exception is not logged.
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18366, ex);

			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->isTaskRunning(): " + "Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// A caught ThreadDeath also reaches this line and returns false without storing an error.
		return false;
	}

	/**
	 * This method posts an abort request to the currently executing Device Register Task.
	 * 
	 * @return True - Abort request is posted to Device Register Task successfully, False - Failed to post abort request to Device Register Task
	 */
	public boolean abortDeviceRegisterTask()
	{
		try
		{
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->abortDeviceRegisterTask(): method started.");

			// Only a missing thread is refused. A thread that has already ended still passes this
			// check, and its abort event gets set.
			if (m_threadDeviceRegisterTask == null)
			{
				m_objErrorInfo = new ErrorInfo(18367, "abortDeviceRegisterTask(): Device Register Task Thread is null(m_threadDeviceRegisterTask = null).");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->abortDeviceRegisterTask(): " + "Device Register Thread is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			if (m_eventAbort == null)
			{
				// Creates the event if startTask failed before assigning it, so the set below
				// always has a target.
				m_eventAbort = new ManualResetEvent(false);
			}
			// Only signals the abort request. The call does not wait for the worker to react, and
			// it does not touch the stop event.
			m_eventAbort.set();
			
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->abortDeviceRegisterTask(): method completed successfully");
			
			return true;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18368, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->abortDeviceRegisterTask(): " + "Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
	}

	/**
	 * Stops the Device Register Task forcefully.
	 */
	@SuppressWarnings("deprecation")
	public void stopForcefully()
	{
		try
		{
			DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->stopForceFully(): method starting...");

			// Thread.stop makes the target thread throw ThreadDeath at whatever point it has
			// reached, so the worker ends without reaching a point it chose to stop at.
			if ((m_threadDeviceRegisterTask != null) && (isTaskRunning()))
			{
				m_threadDeviceRegisterTask.stop();
			}

			DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->stopForceFully(): method completed successfully.");
		}
		catch (SecurityException securityEx)
		{
			// Thread.stop throws SecurityException when the caller may not modify the thread. This
			// method only logs the failure and does not change m_objErrorInfo.
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->stopForcefully(): " + "SecurityException Occurred.", 18716, securityEx);
		}
		catch (Exception ex)
		{
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->stopForcefully(): " + "SecurityException Occurred.", 18717, ex);
		}
	}

	/**
	 * This method used to return current registration process is running or not.
	 * 
	 * @return Returns false if the registration process is idle and there is no current job, else returns true.
	 *         Returns false on exception.
	 */
	public boolean isProcessing()
	{
		// Defaults to processing, so only the one combination checked below reports that the task
		// is free.
		boolean bRet = true;
		try
		{
			// Idle and no current job: not processing.
			if (m_bIdle && (m_objCurrentJob == null))
			{
				// Both conditions must hold: for example, m_bIdle true with a current job still
				// set gives true, and m_bIdle false with no job also gives true.
				bRet = false;
			}

			return bRet;
		}
		catch (Exception ex)
		{
			// On an exception the method reports not processing, which is the opposite of the
			// default above.
			m_objErrorInfo = new ErrorInfo(18823, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->isProcessing(): " + "Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
	}

	//#endregion
	

    //endregion

	//region Private Methods...
	
	/**
	 * This method prepares the data for the current task execution.
	 * It retrieves the device information from CSRC and the managed device information
	 * and prepares the data for the current operate mode.
	 * @return task execution result (true / false)
	 */
	private boolean prepareData(WebIFWrapper objWebIFWrapper
			, DataType<Boolean> objPrepareDataStop
			, DataType<Boolean> objPrepareDataAbort
			, DataType<Boolean> objAddToRetry){
		// Empty and null starting values; every early return leaves the job only partly filled.
		String sDeviceRegCSVFilepath = "";
		String sDeviceUpdateCSVFilepath = "";
		List<DeviceInfo> lstManagedDeviceList = null;
		List<DeviceInfo> lstCSRCRegisteredDeviceList = null;
		List<DeviceInfo> lstCSRCTempRegisteredDeviceList = null;
		List<DeviceInfo> lstCSRCSameCenterExceptMeDeviceList = null;
		SQLite_LastExeProcStateManager objLastProcExecSetting = null;
		LastExecuteProcItem objLastExecProcInfo = null;
		
		// Any exception below is turned into error 18382 and a false result instead of propagating
		// to the runnable's caller.
		try{
			DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->prepareData(WebIFWrapper, objPrepareDataStop, objPrepareDataAbort, objAddToRetry): Data Preparation Stage Starting...");
			
			//check parameters.
			if (objWebIFWrapper == null){
				m_objErrorInfo = new ErrorInfo(18821, 
	    				"DeviceRegisterTask--->prepareData(WebIFWrapper, objPrepareDataStop, objPrepareDataAbort, objAddToRetry): WebIFWrapper is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->prepareData(): " +
		                                   	"Invalid input parameter (objWebIFWrapper = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		        return false;
			}else if (objPrepareDataStop == null){
				m_objErrorInfo = new ErrorInfo(18832, 
	    				"DeviceRegisterTask--->prepareData(): objPrepareDataStop is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->prepareData(): " +
		                                   	"Invalid input parameter (objPrepareDataStop = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		        return false;
			}else if (objPrepareDataAbort == null){
				m_objErrorInfo = new ErrorInfo(18822, 
	    				"DeviceRegisterTask--->prepareData(): objPrepareDataAbort is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->prepareData(): " +
		                                   	"Invalid input parameter (objPrepareDataAbort = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		        return false;
			}else if (objAddToRetry == null){
				m_objErrorInfo = new ErrorInfo(18834, 
	    				"DeviceRegisterTask--->prepareData(): objAddToRetry is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->prepareData(): " +
		                                   	" Invalid input parameter (objAddToRetry = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		        return false;
			} 
			
			//get device register process queue filepath.
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): Getting Register Device CSV Filepath.");
			// Both queue paths must resolve before anything else happens; a null or empty path
			// returns false with no error recorded in this method.
			sDeviceRegCSVFilepath = getCSVFilepath("DeviceRegister", ".txt");
			if (sDeviceRegCSVFilepath == null || sDeviceRegCSVFilepath.isEmpty()){
				return false;																	
			}
			
			m_objCurrentJob.setRegisterDeviceCSVFilepath(sDeviceRegCSVFilepath);
			
			//get device update process queue filepath.
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): Getting Update Device CSV Filepath.");
			sDeviceUpdateCSVFilepath = getCSVFilepath("UpdateRegisteredDevInfo", ".txt");
			if (sDeviceUpdateCSVFilepath == null || sDeviceUpdateCSVFilepath.isEmpty()){
				return false;																	
			}
			
			m_objCurrentJob.setUpdateDeviceCSVFilepath(sDeviceUpdateCSVFilepath);
	
			//INFO: IF device update or register filepath exists (already created) for next stage, return success.
            if ((checkFileExists(m_objCurrentJob.getRegisterDeviceCSVFilepath()))
            	|| (checkFileExists(m_objCurrentJob.getUpdateDeviceCSVFilepath())))
            {
            	DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): CSV Files already exists. No need to prepare data again...");
            	// The Stopping/Executing decision below reads m_enOperateMode and m_bAutoRegist,
            	// so settings are loaded first when no mode is known yet.
            	if (m_enOperateMode == null && !loadAppSettingData() )
            	{
            		return false;
            	}
            	
            	objLastProcExecSetting = new SQLite_LastExeProcStateManager();
            	
            	// Executing is chosen only for MFP mode, or ERP mode with auto-registration on;
            	// for example ERP with m_bAutoRegist false gives (true) && (true || false), which
            	// selects Stopping.
            	if ((m_enOperateMode != EnOperateMode.MFP)
        				&& ((!m_bAutoRegist) || (m_enOperateMode != EnOperateMode.ERP))){
            		//not running (stop) state.
            		objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, 
                			EnLastProcExecStatus.Stopping);
        		}else{
        			// The Executing state keeps the previous execution time and result, so only
        			// the status changes; a missing record falls back to a default item.
        			objLastExecProcInfo = objLastProcExecSetting.getProcesLastExecResult(EnProcessType.DeviceRegistration);
    	        	if (objLastExecProcInfo == null){
    	        		//fall back to a default last execution result.
    	        		objLastExecProcInfo = new LastExecuteProcItem();
    	        		DCALogManager.Info("Counter Data Collction Periodic Task\tDeviceRegisterTask--->run():Failed to get DeviceRegistration process last execution result."
    	        				+ "(Set default to EnLastProcExecRes.None)");
    	        	}
    	        	
            		writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration, 
            			EnLastProcExecStatus.Executing, objLastExecProcInfo.getExecutionTime(), objLastExecProcInfo.getResult());
                }
            	
            	// Success here means the existing files are reused; the job's managed device list
            	// is not set on this path.
            	return true;
            }
            
            // Reached only on the full preparation path; all three caller flags start cleared so
            // that later steps can set them.
            objPrepareDataAbort.setValue(false);
            objAddToRetry.setValue(false);
            objPrepareDataStop.setValue(false);
			
			//load application settings.
			if (!loadAppSettingData()){
				return false;
			}
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): Application Settings loaded successfully...");
			
			//load device manager configuration.
			if (!loadConfigData()){
				return false;
			}
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): Configuration Settings loaded successfully...");
			
			//write process state information (Last Execution Process result)
            objLastProcExecSetting = new SQLite_LastExeProcStateManager();
            // Same Stopping/Executing rule as the shortcut path, written before any CSRC call, so
            // the state is recorded even if fetching later fails.
            if ((m_enOperateMode != EnOperateMode.MFP)
        			&& ((!m_bAutoRegist) || (m_enOperateMode != EnOperateMode.ERP)))
        	{
        		//not running (stop) state.
        		objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, 
                			EnLastProcExecStatus.Stopping);
        	}else{
        		objLastExecProcInfo = objLastProcExecSetting.getProcesLastExecResult(EnProcessType.DeviceRegistration);
	        	if (objLastExecProcInfo == null){
	        		//fall back to a default last execution result.
	        		objLastExecProcInfo = new LastExecuteProcItem();
            		DCALogManager.Info("Counter Data Collction Periodic Task\tDeviceRegisterTask--->run():Failed to get DeviceRegistration process last execution result."
            				+ "(Set default to EnLastProcExecRes.None)");
	        	}
	        	
            	writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration, 
            			EnLastProcExecStatus.Executing, objLastExecProcInfo.getExecutionTime(), objLastExecProcInfo.getResult());
            }
	    	
            m_lstEditManagedDevcInfo = new ArrayList<DeviceInfo>();
        	m_lstDeleteManagedDeviceInfo =  new ArrayList<DeviceInfo>();
        	m_lstDeleteManagedMacAddr = new ArrayList<String>();
        	m_lstDeleteManagedDeviceID = new ArrayList<String>();
		
			// Only MFP mode needs the temporarily registered devices; a failed fetch stops
			// preparation before the main registered-device request.
			if (m_enOperateMode == EnOperateMode.MFP)
			{
				// objAddToRetry is passed into each CSRC fetch, so a failed fetch can mark this
				// run for retry through the caller's flag.
				lstCSRCTempRegisteredDeviceList = getCSRCDeviceInfo(objWebIFWrapper
						, ServiceStub.EDCARecvDataType.GetDeviceTemporary
						, objAddToRetry);
				
				if (lstCSRCTempRegisteredDeviceList == null)
				{
					return false;
				}
				
				DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): CSRC TempRegisteredDeviceList acquired successfully. List Size = " + lstCSRCTempRegisteredDeviceList.size());
			}
			
			//get registered devices in the CSRC.
			lstCSRCRegisteredDeviceList = getCSRCDeviceInfo(objWebIFWrapper
					, ServiceStub.EDCARecvDataType.GetDevice
					, objAddToRetry);
		
			// A failed fetch of registered devices always ends preparation with false; in ERP mode
			// with auto-registration and status mail on, a mail listing unregistered devices is
			// attempted first.
			if (lstCSRCRegisteredDeviceList == null)
			{
				
				if (m_enOperateMode == EnOperateMode.ERP){
					if ((m_bAutoRegist) && (m_bDevRegStatusMail))
	            	{
						//Notify to CSRC.
						  lstManagedDeviceList = getManagedDeviceList();
			    		  if (lstManagedDeviceList == null){										
			        		  DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): " +
			        		   	   "ERP Mode - Mail Not send to CSRC (Case: Fail to get Device information form CSRC) Reason : getManagedDeviceList function failed");
			    		      return false;
			    		  }
						  
			    		 List<DeviceInfo> lstNotRegsterList = getNotRegisterdDeviceList(lstManagedDeviceList);

	                     if (lstNotRegsterList != null && lstNotRegsterList.size() > 0)
	                     {
	                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail send process start (Case: Fail to get Device information form CSRC)");
	    
	                        // An empty registered list is passed because CSRC data could not be
	                        // obtained; the run still returns false even after a successful mail.
	                        boolean bRet = sendERPIDGetInfoFailMail(lstNotRegsterList, new ArrayList<DeviceInfo>());
	                        if (!bRet)
	                        {
	                            DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail send process Failed. (Case: Fail to get Device information form CSRC)");                           
	                            return false;
	                        }
	                        else
	                        {
	                        	DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail send process end successfuly. (Case: Fail to get Device information form CSRC)");   
	                        	
	                        	return false;
	                        }
	                     }
	                     else
	                     {
	                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): " +
		           		    		 "ERP Mode - Mail Not send to CSRC (Case: Fail to get Device information form CSRC) Reason : Not register device is not exist.");
	       
	   		       			  return false;																		 
	                     }
			    	}
					else
					{
			    		DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): " +
			    				"ERP Mode - Mail Not send to CSRC(Case: Fail to get Device information form CSRC) Reason-" 
								+ " m_bAutoRegist :" + m_bAutoRegist
								+ ", m_bDevRegStatusMail: " + m_bDevRegStatusMail);
					}
				}
				
				return false;
			}
			
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): CSRC RegisteredDeviceList acquired successfully. List Size = " + lstCSRCRegisteredDeviceList.size());
			
			// In ERP mode the unregistered devices of the same center, other than this one, are
			// appended to the registered list and the merged list is filtered; the filtered result
			// replaces the original list.
			if (m_enOperateMode == EnOperateMode.ERP)
			{
				lstCSRCSameCenterExceptMeDeviceList = getCSRCDeviceInfo(objWebIFWrapper
						, ServiceStub.EDCARecvDataType.GetUnRegDevInfoInSameCenterExceptMe
						, objAddToRetry);
				
				if (lstCSRCSameCenterExceptMeDeviceList == null)
				{
					return false;
				}
				
				DCALogManager.Info("TCP IP Manager Module\tTcpIpServerMng--->addToMngDevList(): CSRC SameCenterExceptMeDeviceList acquired successfully. List Size = " + lstCSRCSameCenterExceptMeDeviceList.size());
				
				for(DeviceInfo devInfo:lstCSRCSameCenterExceptMeDeviceList )
            	{
            		lstCSRCRegisteredDeviceList.add(devInfo);
            	
            	}
            	
            	lstCSRCRegisteredDeviceList = getFilteredCSRCDataErpMode(lstCSRCRegisteredDeviceList);
            	
            	if (lstCSRCRegisteredDeviceList == null)
				{
					return false;
				}
			
			}
			
			// The managed list is read after all CSRC data, so a CSRC failure never touches it;
			// null means the read failed.
			lstManagedDeviceList = getManagedDeviceList();
			if (lstManagedDeviceList == null){
				return false;
			}
			
			//check if the managed device list is empty or not.
			if (lstManagedDeviceList.size() == 0){
				//no device found in the managed device list.
				DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(WebIFWrapper, objPrepareDataStop, objPrepareDataAbort, objAddToRetry): No Device found in Managed Device File.");
				return true;
			}
			
			//Set MGDeviceList to the current job.
			m_objCurrentJob.setManagedDeviceList(lstManagedDeviceList);
			
			if (m_enOperateMode == EnOperateMode.MFP)
			{
				// MFP preparation compares managed devices against both CSRC lists and may set the
				// stop or abort flags the caller inspects.
				if (!prepareMFPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, lstCSRCTempRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort))
				{
					return false;
				}
				
				DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): MFP Mode data prepared Successfully.");
			}
			else if (m_enOperateMode == EnOperateMode.ERP)
			{
				
				// Unlike the failed-fetch case above, a failed mail here is only logged and
				// preparation continues.
				if ((m_bAutoRegist) && (m_bDevRegStatusMail))
            	{
					//Notify to CSRC.
					List<DeviceInfo> lstNotRegsterList = getNotRegisterdDeviceList(lstManagedDeviceList);
					
					if (lstNotRegsterList != null && lstNotRegsterList.size() > 0)
                    {
						DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail send process start (Case: Notify list of Fail devices to Get ERPID Information.)");
		    			  
		       			//send mail
		       			boolean bRet = sendERPIDGetInfoFailMail(lstNotRegsterList, lstCSRCRegisteredDeviceList);
	           		    if (!bRet)
	           		    {
	           		       DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail send process Failed. (Case: Notify list of Fail devices to Get ERPID Information.)");
	           		    }
	           		    else
	           		    {
	           		    	DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail send process end successfuly. (Case: Notify list of Fail devices to Get ERPID Information.)");
	           		    }
                    }
					else
				    {
				       DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail Not send to CSRC (Case: Notify list of Fail devices to Get ERPID Information.) Reason : Not register device not exist.");
				    }
				   
				}
				
				// Logged for every ERP run, whether or not a mail was attempted, and shows the two
				// settings that gate the mail.
				DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail Not send to CSRC"
						+ "(Case: Notify list of Fail devices to Get ERPID Information.)" 
						+ " m_bAutoRegist :" + m_bAutoRegist + ", m_bDevRegStatusMail: "  + m_bDevRegStatusMail);
					
		    	
		    	// ERP preparation takes the filtered CSRC list built above, not the raw registered
		    	// list.
		    	if (!prepareERPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort)){
		    		return false;
		    	}
		    	
		    	DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode data prepared Successfully.");
			}
			else{
				//invalid operate mode.
				DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): Invalid Operate Mode.");
				// A mode that is neither MFP nor ERP records error 18723 and returns false after
				// the lists were already fetched.
				m_objErrorInfo = new ErrorInfo(18723,
						"prepareData(): Invalid Operate Mode.");
				return false;
			}
			
			DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->prepareData(WebIFWrapper, objPrepareDataStop, objPrepareDataAbort, objAddToRetry): Data Preparation Stage Completed...");
			
			// True means the job holds the queue paths and managed list, and the mode-specific
			// data has been prepared.
			return true;
		}
		catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(18382, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->prepareData(WebIFWrapper, objPrepareDataStop, objPrepareDataAbort, objAddToRetry): Exception Occurred.",
        			 m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		
	}

    /**
     * Prepare register data for MFP mode
     * @param lstManagedDeviceList
     * @param lstCSRCRegisteredDeviceList
     * @param lstCSRCTempRegisteredDeviceList
     * @param objPrepareDataStop
     * @param objPrepareDataAbort
     * @return true if prepare register data for MFP mode success or false if prepare register data failed
     */
    private boolean prepareMFPModeData(List<DeviceInfo> lstManagedDeviceList,
        List<DeviceInfo> lstCSRCRegisteredDeviceList, List<DeviceInfo> lstCSRCTempRegisteredDeviceList,
        DataType<Boolean> objPrepareDataStop, DataType<Boolean> objPrepareDataAbort)
    {

        HashMap<String, DeviceInfo> mapRegisterDevices = null;

        HashMap<String, DeviceInfo> mapUpdateDevices = null;



        try
        {

            // The three null checks run before the flag holders are reset, so on these early
            // returns the caller's flags keep whatever values they had.
            if (lstManagedDeviceList == null)
            {
                m_objErrorInfo = new ErrorInfo(
                    18724,
                    "prepareMFPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, lstCSRCTempRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort): Managed Device List is Null." );
                DCALogManager.Error(
                    "Device Register task	DeviceRegisterTask--->prepareMFPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, lstCSRCTempRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort): Managed Device List is Null.",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
                return false;
            }

            if (lstCSRCRegisteredDeviceList == null)
            {
                m_objErrorInfo = new ErrorInfo(
                    18725,
                    "prepareMFPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, lstCSRCTempRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort): CSRC Registered Device List is Null." );
                DCALogManager.Error(
                    "Device Register task	DeviceRegisterTask--->prepareMFPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, lstCSRCTempRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort): CSRC Registered Device List is Null.",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
                return false;
            }

            if (lstCSRCTempRegisteredDeviceList == null)
            {
                m_objErrorInfo = new ErrorInfo(
                    18726,
                    "prepareMFPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, lstCSRCTempRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort): CSRC TempRegistered Device List is Null." );
                DCALogManager.Error(
                    "Device Register task	DeviceRegisterTask--->prepareMFPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, lstCSRCTempRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort): CSRC TempRegistered Device List is Null.",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
                return false;
            }

            // Both flags are cleared only after the inputs are validated, so a true value
            // afterward means this call was interrupted by that event.
            objPrepareDataAbort.setValue( false );

            objPrepareDataStop.setValue( false );

            HashMap<String, DeviceInfo> mapCSRCRegisterDev = null;

            HashMap<String, DeviceInfo> mapCSRCTempRegisterDev = null;

            // Insertion-ordered maps keep devices in managed-list order, so createData's output
            // follows the order of the managed list.
            mapRegisterDevices = new LinkedHashMap<String, DeviceInfo>();

            mapUpdateDevices = new LinkedHashMap<String, DeviceInfo>();

            // Converts each CSRC list into a map keyed by device ID for direct lookup; a null
            // result is treated as failure, and no error is recorded here.
            mapCSRCRegisterDev = this.convertDeviceInfoListToMap( EnOperateMode.MFP, lstCSRCRegisteredDeviceList );

            if (mapCSRCRegisterDev == null)
            {
                return false;
            }

            mapCSRCTempRegisterDev = this.convertDeviceInfoListToMap( EnOperateMode.MFP,
                lstCSRCTempRegisteredDeviceList );

            if (mapCSRCTempRegisterDev == null)
            {
                return false;
            }

            DCALogManager.Trace( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): Mappers created successfully." );

            DeviceInfo objCSRCDevice = null;

            EnDevStatus enCSRCDeviceStatus = EnDevStatus.NotRegistered;

            EnumSet<EnRegistTskOpr> enRegistTskOpr = null;

            DeviceInfo objUpdatedCSRCData = null;

            DeviceInfo objUpdatedDCAData = null;

            // Walks every index from 0 to size minus 1; an empty managed list skips the loop and
            // still stores two empty maps and returns true.
            for (int nI = 0; nI <= (lstManagedDeviceList.size() - 1); nI++)
            {
                // Stop request
                if (m_eventStop.waitOne( 1 ))
                {
                    // Stop is tested before abort, so when both events are signalled only the stop
                    // flag is set.
                    objPrepareDataStop.setValue( true );
                    DCALogManager.Info( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): Task Stop request..." );
                    return false;
                }

                // Abort request
                if (m_eventAbort.waitOne( 1 ))
                {
                    objPrepareDataAbort.setValue( true );
                    DCALogManager.Info( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): Task Abort request..." );
                    return false;
                }

                // Resets every per-device result so that values from the previous device never
                // reach getStatusMFPMode or createData for this one.
                enCSRCDeviceStatus = EnDevStatus.NotRegistered;

                objUpdatedCSRCData = null;

                objUpdatedDCAData = null;

                enRegistTskOpr = null;

                objCSRCDevice = null;

                boolean bDeviceInfoChange = false;

                boolean bDCAInfoChange = false;

                DeviceInfo objDCADevice = lstManagedDeviceList.get( nI );
                // A null entry in the managed list is skipped without any error.
                if (objDCADevice != null)
                {

                    // The registered map is checked first, so an ID present in both CSRC lists is
                    // handled as Active and the temporary entry is ignored.
                    if (mapCSRCRegisterDev.containsKey( objDCADevice.getDeviceID() ))
                    {
                        DeviceInfo objCSRCRegDevice = mapCSRCRegisterDev.get( objDCADevice.getDeviceID() );

                        if (objCSRCRegDevice != null)
                        {
                            enCSRCDeviceStatus = EnDevStatus.Active;

                            objCSRCDevice = objCSRCRegDevice;

                            if (enCSRCDeviceStatus == EnDevStatus.Active)
                            {
                                DataType<Boolean> objCSRCInfoChange = new DataType<Boolean>();
                                objCSRCInfoChange.setValue( false );

                                // Compares the CSRC and managed records, returns the record to
                                // send, and sets the flag when they differ; a null result ends the
                                // whole preparation with false.
                                objUpdatedCSRCData = this.getCSRCInfoChange( objCSRCDevice, objDCADevice,
                                    objCSRCInfoChange );

                                if (objUpdatedCSRCData == null)
                                {
                                    return false;
                                }

                                bDeviceInfoChange = objCSRCInfoChange.getValue();
                                DCALogManager
                                    .Debug( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): CSRC Info Change Status = "
                                        + bDeviceInfoChange );

                                DataType<Boolean> objDCAInfoChange = new DataType<Boolean>();
                                objDCAInfoChange.setValue( false );

                                // Computes the opposite direction, the record to store locally,
                                // using the current operating mode; null again aborts everything.
                                objUpdatedDCAData = this.getDCAInfoChange( objCSRCDevice, objDCADevice,
                                    m_enOperateMode, objDCAInfoChange );

                                if (objUpdatedDCAData == null)
                                {
                                    return false;
                                }

                                bDCAInfoChange = objDCAInfoChange.getValue();
                                DCALogManager
                                    .Debug( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): DCA Info Change Status = "
                                        + bDCAInfoChange );

                            }
                        }
                        else
                        {
                            // skip this DCA device when its registered CSRC entry is null
                            continue;
                        }
                    }
                    else if (mapCSRCTempRegisterDev.containsKey( objDCADevice.getDeviceID() ))
                    {
                        // For a temporarily registered device no change data is computed: both
                        // updated records stay null and the change flags stay false.
                        DeviceInfo objCSRCTempRegDevice = mapCSRCTempRegisterDev.get( objDCADevice
                            .getDeviceID() );
                        if (objCSRCTempRegDevice != null)
                        {
                            enCSRCDeviceStatus = EnDevStatus.InterimRegistration;
                        }
                        else
                        {
                            // skip this DCA device when its temporarily registered CSRC entry is null
                            continue;
                        }
                    }
                    else
                    {
                        // The device is unknown to CSRC; this status stands unless one of the
                        // e-mail cases below overrides it.
                        enCSRCDeviceStatus = EnDevStatus.NotRegistered;

                        // Under an e-mail communication type, a device that is locally Active is
                        // pushed as Active with the change flag forced true. Only the CSRC-side
                        // record is built; the DCA-side record stays null.
                        if ((m_enDCAComType == EnDCAComType.EMAIL || m_enDCAComType == EnDCAComType.EMAIL_RO)
                            && objDCADevice.getStatus() == EnDevStatus.Active)
                        {
                            objUpdatedCSRCData = this.getCSRCInfoChangeEmailRO( objDCADevice );
                            bDeviceInfoChange = true;
                            enCSRCDeviceStatus = EnDevStatus.Active;

                            DCALogManager.Debug( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): CommType: "
                                + m_enDCAComType + " CSRC Info Change Status = TRUE(fixed)" );
                        }

                        // Cannot match together with the previous test because the local status
                        // differs; an OnlyCSRC local status is passed through as the CSRC status
                        // with no change data.
                        if ((m_enDCAComType == EnDCAComType.EMAIL || m_enDCAComType == EnDCAComType.EMAIL_RO)
                            && objDCADevice.getStatus() == EnDevStatus.OnlyCSRC)
                        {
                            enCSRCDeviceStatus = EnDevStatus.OnlyCSRC;

                            DCALogManager
                                .Debug( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): CommType: "
                                    + m_enDCAComType + " CSRC Info Change Status = FALSE(fixed)" );
                        }
                    }

                    // Combines the auto-register flag, the local status, the CSRC status and the
                    // change flag into a set of operations. Example: a device found in the
                    // registered list whose info differs arrives here as Active with change true.
                    enRegistTskOpr = this.getStatusMFPMode( m_bAutoRegist, objDCADevice.getStatus(),
                        enCSRCDeviceStatus, bDeviceInfoChange );

                    // A null set is treated as failure and stops the whole preparation, discarding
                    // the maps built so far.
                    if (enRegistTskOpr == null)
                    {
                        DCALogManager
                            .Error(
                                "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): Invalid MFP Mode status enum set (enRegistTskOpr = null)..",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
                        return false;
                    }

                    DCALogManager.Debug( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): MacAddress = "
                        + objDCADevice.getMacAddress() + ", ERPID = " + objDCADevice.getERPID() + ", DeviceID = "
                        + objDCADevice.getDeviceID() + ", MFP mode Status EnumSet Info = " + enRegistTskOpr );

                    // createData files the device into the update or register map according to the
                    // operation set, using the updated records and the DCA change flag; false from
                    // it aborts preparation.
                    if (!this.createData( enRegistTskOpr, mapUpdateDevices, mapRegisterDevices, objUpdatedCSRCData,
                        objUpdatedDCAData, objDCADevice, bDCAInfoChange ))
                    {
                        return false;
                    }

                }


            }// End for loop

            // The maps are handed to the job only after every device is processed, so any earlier
            // return, including stop and abort, leaves the job's maps as they were.
            m_objCurrentJob.setRegisterDevicesMap( mapRegisterDevices );
            m_objCurrentJob.setUpdateDevicesMap( mapUpdateDevices );

            return true;
        }
        catch (ClassCastException ex)
        {
            // Each exception type records its own detail code and then falls through to the final
            // return false, without storing any maps.
            m_objErrorInfo = new ErrorInfo( 19087, ex );
            DCALogManager
                .Error(
                    "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): ClassCastException Occurred.",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
        }
        catch (NullPointerException ex)
        {
            m_objErrorInfo = new ErrorInfo( 19088, ex );
            DCALogManager
                .Error(
                    "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): NullPointerException Occurred.",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
        }
        catch (IndexOutOfBoundsException ex)
        {
            m_objErrorInfo = new ErrorInfo( 18727, ex );
            DCALogManager
                .Error(
                    "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): IndexOutOfBoundsException Occurred.",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo( 18728, ex );
            DCALogManager.Error( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): Exception Occurred.",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
        }

        // Reached only after one of the catch blocks has recorded an error.
        return false;
    }
    // Ordinal lookup table for the ERP ID key mode switch.
    private static volatile int[] m_arrGetERPIDKeyModeSwitchTable;

    private static int[] getGetERPIDKeyModeSwitchTable() {
        if (m_arrGetERPIDKeyModeSwitchTable == null) {
            int[] arTable = new int[EnGetERPIDKeyMode.values().length];
            for (EnGetERPIDKeyMode en : EnGetERPIDKeyMode.values())
                arTable[en.ordinal()] = en.ordinal() + 1;
            m_arrGetERPIDKeyModeSwitchTable = arTable;
        }
        return m_arrGetERPIDKeyModeSwitchTable;
    }
    //</editor-fold>
    
    
    //<editor-fold defaultstate="collapsed" desc="ERP Mode Private Methods">
    
    /**
     * Prepares the register and update device maps for ERP mode.
     * @param lstManagedDeviceList
     * @param lstCSRCRegisteredDeviceList
     * @param objPrepareDataStop
     * @param objPrepareDataAbort
     * @return true on success
     */
    private boolean prepareERPModeData(List<DeviceInfo> lstManagedDeviceList, List<DeviceInfo> lstCSRCRegisteredDeviceList, DataType<Boolean> objPrepareDataStop, DataType<Boolean> objPrepareDataAbort){
        // Both maps are built as LinkedHashMap, so they iterate in the order createData adds
        // entries, which follows the managed list.
        HashMap<String, DeviceInfo> mapRegisterDevices = null;
        HashMap<String, DeviceInfo> mapUpdateDevices = null;

        try {
            //<editor-fold defaultstate="collapsed" desc="Parameter Validation">
                if(lstManagedDeviceList == null){
                    // Each null-list check returns before the stop and abort flags are reset, so
                    // on these failures the caller's flags keep whatever values they had.
                    m_objErrorInfo = new ErrorInfo(18729, "prepareERPModeData(): Managed Device List is Null.");
                    DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): Managed Device List is Null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }

                if(lstCSRCRegisteredDeviceList == null){
                    m_objErrorInfo = new ErrorInfo(18730, "prepareERPModeData(): Managed Device List is Null.");
                    DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): CSRC Registered Device List is Null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
            //</editor-fold>

            objPrepareDataStop.setValue(false);
            // Flags are cleared only after validation passes; later returns set at most one of
            // them to true.
            objPrepareDataAbort.setValue(false);

            mapRegisterDevices = new LinkedHashMap<>();
            mapUpdateDevices = new LinkedHashMap<>();

            //<editor-fold defaultstate="collapsed" desc="Analyze Device Info Difference">
                HashMap<String, DeviceInfo> mapCSRCRegisterDev = null;
                HashMap<String, DeviceInfo> mapCSRCRegisterDevAutoReg = null;

                // Convert CSRC Registered Device List to Map.
                mapCSRCRegisterDev = convertDeviceInfoListToMap(EnOperateMode.ERP, lstCSRCRegisteredDeviceList);
                // A null map means the helper has already logged and recorded the error, so this
                // method just stops.
                if(mapCSRCRegisterDev == null){
                    return false;
                }

                // Convert CSRC Registered Device Info List to ERP Auto Reg Map.
                mapCSRCRegisterDevAutoReg = convertDeviceInfoListToERPAutoRegMap(lstCSRCRegisteredDeviceList);
                if(mapCSRCRegisterDevAutoReg == null){
                    return false;
                }

                // An empty managed list skips the loop, stores two empty maps and returns true.
                for (int nI = 0; nI <= lstManagedDeviceList.size() - 1; nI++) {

                    if (m_eventStop.waitOne(1)) {
                        // Stop task
                        objPrepareDataStop.setValue(true);
                        DCALogManager.Info("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): Task Stop request...");
                        // Returning here leaves the job's maps untouched, so the devices gathered
                        // so far are discarded.
                        return false;
                    }

                    if (m_eventAbort.waitOne(1)) {
                        // Abort task
                        objPrepareDataAbort.setValue(true);
                        DCALogManager.Info("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): Task Abort request...");
                        return false;
                    }

                    // Every branch below replaces None, so None never reaches getStatusERPMode.
                    EnDCAERPIDSetting enDCAERPIDSetting = EnDCAERPIDSetting.None;
                    DeviceInfo objUpdatedCSRCData = null;   // After Update CSRC Data
                    DeviceInfo objUpdatedDCAData = null;    // After Update DCA Data
                    EnumSet<EnRegistTskOpr> enRegistTskOpr = null;
                    DeviceInfo objCSRCDevice = null;
                    boolean bDeviceInfoChange = false;
                    boolean bDCAInfoChange = false;
                    String sDCAERPID = "";
                    String sCSRCERPID = "";

                    DeviceInfo objDCADevice = lstManagedDeviceList.get(nI);
                    DeviceInfo objCSRCRegDevice = null;

                    sDCAERPID = objDCADevice.getERPID();

                    // Look up the CSRC device registered with the same ERP ID.
                    if (mapCSRCRegisterDev.containsKey(sDCAERPID) == true) {
                        // Looked up by the DCA ERP ID itself, so a match always has the same ERP
                        // ID as the DCA device.
                        objCSRCRegDevice = mapCSRCRegisterDev.get(objDCADevice.getERPID());
                        sCSRCERPID = objCSRCRegDevice.getERPID();
                        objCSRCDevice = objCSRCRegDevice;
                    }
                    
                    // This case is taken only when the DCA ERP ID matched a CSRC device whose ERP
                    // ID is non-empty.
                    if(sDCAERPID != null && (!sDCAERPID.isEmpty()) && sCSRCERPID != null && (!sCSRCERPID.isEmpty())){
                        // Both DCA ERP ID and CSRC ERP ID exist
                        enDCAERPIDSetting = EnDCAERPIDSetting.CSRCDCAERPID;
                        
                        DataType<Boolean> objCSRCInfoChange = new DataType<>();
                        objCSRCInfoChange.setValue(false);
                        objUpdatedCSRCData = getCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange);
                        
                        // A null result skips the device entirely: it goes into neither map and
                        // createData is not called for it.
                        if(objUpdatedCSRCData == null){
                            // Invalid Object. Continue to next device.
                            continue;
                        }

                        bDeviceInfoChange = objCSRCInfoChange.getValue();
                        DCALogManager.Debug("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): CSRC Info Change Status = " + bDeviceInfoChange);

                        // Get DCA Info Change Status
                        DataType<Boolean> objDCAInfoChange = new DataType<>();
                        objDCAInfoChange.setValue(false);
                        // The same CSRC and DCA pair is compared a second time, this time for
                        // changes the DCA side needs.
                        objUpdatedDCAData = getDCAInfoChange(objCSRCDevice, objDCADevice, m_enOperateMode, objDCAInfoChange);
                        
                        if(objUpdatedDCAData == null){
                            // Invalid Object. Continue to next device.
                            continue;
                        }

                        bDCAInfoChange = objDCAInfoChange.getValue();
                        DCALogManager.Debug("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): DCA Info Change Status = " + bDCAInfoChange);
                                      
                    } else if (sDCAERPID != null && (!sDCAERPID.isEmpty()) && (sCSRCERPID == null || sCSRCERPID.isEmpty())) {
                    // Has DCA ERP ID but no CSRC ERP ID
                        enDCAERPIDSetting = EnDCAERPIDSetting.DCAERPID;

                        // Email Comm Type, Status: EnDevStatus.Active
                        if( (m_enDCAComType == EnDCAComType.EMAIL  || m_enDCAComType == EnDCAComType.EMAIL_RO) && objDCADevice.getStatus() == EnDevStatus.Active) {
                            // For an active email-type device, CSRC data is always treated as
                            // changed and the case is promoted to CSRCDCAERPID, while
                            // objUpdatedDCAData stays null and bDCAInfoChange stays false.
                            objUpdatedCSRCData = getCSRCInfoChangeEmailRO(objDCADevice);
                            bDeviceInfoChange = true;
                            enDCAERPIDSetting = EnDCAERPIDSetting.CSRCDCAERPID;
                            DCALogManager.Debug("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): CommType: " + m_enDCAComType + " CSRC Info Change Status = TRUE(fixed)");
                        }

                        // Email Comm Type, Status: EnDevStatus.OnlyCSRC
                        if( (m_enDCAComType == EnDCAComType.EMAIL  || m_enDCAComType == EnDCAComType.EMAIL_RO) && objDCADevice.getStatus() == EnDevStatus.OnlyCSRC ) {
                            // For Email Comm Type and Status Device OnlyCSRC, it is processed as "CSRC ERP ID Only".
                            enDCAERPIDSetting = EnDCAERPIDSetting.CSRCERPID;
                            DCALogManager.Debug("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): CommType: " + m_enDCAComType + " CSRC Info Change Status = FALSE(fixed)");
                        }
                    } else if (m_bAutoRegist == true) {
                        // Build the auto registration key from the serial number.

                        String sKey = "";
                        // Settings are read again for every device that reaches this branch, so
                        // the key mode comes from the stored settings at that moment.
                        SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
                        GetERPIDInfo objGetERPIDInfo = objAppSetingSqliteMng.getGetERPIDInfo();

                        // When the setting or its key mode is null, sKey keeps its initial value
                        // and the lookup below still runs with it.
                        if (objGetERPIDInfo != null && objGetERPIDInfo.getGetERPIDKeyMode() != null) {
                            // <editor-fold defaultstate="collapsed" desc="key mode">
                            switch (getGetERPIDKeyModeSwitchTable()[objGetERPIDInfo.getGetERPIDKeyMode().ordinal()]) {

                                case 1:
                                    sKey = objDCADevice.getSerialNumber();
                                    break;

                                case 2:
                                    sKey = objDCADevice.getSerialNumber() + objDCADevice.getProductID();
                                    break;

                                default:
                                    sKey = objDCADevice.getSerialNumber();
                                    break;
                            }
                            // </editor-fold>
                        }

                        // Check if CSRC Register Device contains that key or not.
                        if (mapCSRCRegisterDevAutoReg.containsKey(sKey)) {

                            // A CSRC device found by the serial-based key is handled as
                            // CSRC-ERP-ID-only, unless the status check below sends it back to
                            // DCA.
                            enDCAERPIDSetting = EnDCAERPIDSetting.CSRCERPID;

                            DataType<Boolean> objCSRCInfoChange = new DataType<>();
                            objCSRCInfoChange.setValue(false);
                            
                            objCSRCDevice = mapCSRCRegisterDevAutoReg.get(sKey);
                            
                            // Only NotRegistered devices are merged with their CSRC match; a
                            // device with any other status falls back to the DCA case with no
                            // updated data.
                            if (objDCADevice.getStatus() == EnDevStatus.NotRegistered) {
                                objUpdatedCSRCData = getUpdatedCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange);

                                if(objUpdatedCSRCData == null){
                                    // Invalid Object. Continue to next device.
                                    continue;
                                }
                                
                                // The CSRC change flag is read here, before the same flag object
                                // is passed again to getUpdatedDCAInfoChange.
                                bDeviceInfoChange = objCSRCInfoChange.getValue();
                                DCALogManager.Debug("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): CSRC Info Change Status(Case:CSRCERPID) = " + bDeviceInfoChange);

                                // get Updated DCA Info Change
                                objUpdatedCSRCData = getUpdatedDCAInfoChange(objUpdatedCSRCData, objDCADevice, m_enOperateMode, objCSRCInfoChange);
                                // From here on objUpdatedCSRCData and objUpdatedDCAData are one
                                // object, so the ERP ID set on the next line applies to both.
                                objUpdatedDCAData = objUpdatedCSRCData;
                                bDCAInfoChange = false;
                                // The merged object takes the CSRC device's ERP ID, which is what
                                // the debug log below prints for this device.
                                objUpdatedCSRCData.setERPID(objCSRCDevice.getERPID());

                                // Update data for main flow check.
                                objDCADevice = objUpdatedDCAData;

                                // change status for main flow.
                                objDCADevice.setStatus(EnDevStatus.NotRegistered);
                                DCALogManager.Debug("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): DCA Info Change Status(Case:CSRCERPID) = " + bDCAInfoChange);
                            } else {
                                enDCAERPIDSetting = EnDCAERPIDSetting.DCA;
                            }
                        } else {
                            // Key not found in CSRC.
                            enDCAERPIDSetting = EnDCAERPIDSetting.DCA;
                        }

                    } else {
                        // Both DCA ERP ID and CSRC ERP ID are missing
                        enDCAERPIDSetting = EnDCAERPIDSetting.DCA;
                    }


                    // Get ERP Status Mode
                    boolean hasDeviceAddress = (objDCADevice.getDeviceAddress() != null && (!objDCADevice.getDeviceAddress().isEmpty()));
                    enRegistTskOpr = getStatusERPMode(objDCADevice.getStatus(), enDCAERPIDSetting, bDeviceInfoChange, hasDeviceAddress);

                    // A null operation set stops the whole preparation, not just this device, and
                    // no maps are stored.
                    if(enRegistTskOpr == null){
                        DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): Invalid ERP Mode status enum set (enRegistTskOpr = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return false;
                    }

                    DCALogManager.Debug("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): MacAddress = " + objDCADevice.getMacAddress() + ", DeviceAddress = " + objDCADevice.getDeviceAddress() + ", ERPID = " + objDCADevice.getERPID() + ", DeviceID = " + objDCADevice.getDeviceID() + ", ERP mode Status EnumSet Info = " + enRegistTskOpr);

                    // A createData failure likewise abandons every device gathered so far.
                    if(createData(enRegistTskOpr, mapUpdateDevices, mapRegisterDevices, objUpdatedCSRCData, objUpdatedDCAData, objDCADevice, bDCAInfoChange) == false){
                        return false;
                    }
                }

                // Maps reach the job only after every device has been processed, and they replace
                // any maps it held before.
                m_objCurrentJob.setRegisterDevicesMap(mapRegisterDevices);
                m_objCurrentJob.setUpdateDevicesMap(mapUpdateDevices);
            //</editor-fold >

            return true;

        } catch (IndexOutOfBoundsException ex) {
            // Index errors get their own detail code; any other exception, including a
            // NullPointerException from a null list element or a null job, ends in the general
            // handler below.
            m_objErrorInfo = new ErrorInfo(18731, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): IndexOutOfBoundsException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18732, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        // Exception paths return false without setting the stop or abort flag.
        return false;
    }

    //</editor-fold>
    
    
    //<editor-fold defaultstate="collapsed" desc="Common Functions">
    /**
     * This method is used to convert the device info list to map for comparing in following steps.
     * Different map key is used according to the operation mode.
     * Operate Mode                 Key
     *      MFP                     Device ID
     *      ERP                     ERP ID
     * @param enOpeMode
     * @param lstDevcInfo 
     * @return Map object
     */
    private HashMap<String, DeviceInfo> convertDeviceInfoListToMap(EnOperateMode enOpeMode, List<DeviceInfo> lstDevcInfo){
        // Returns a LinkedHashMap in list order, or null after recording an error.
        HashMap<String, DeviceInfo> mapper = null;

        try {
            //<editor-fold defaultstate="collapsed" desc="Parameter Validation">
            if (enOpeMode == null) {
                // A null mode or a null list is reported with its own detail code before any map
                // is built.
                m_objErrorInfo = new ErrorInfo(18718, "convertDeviceInfoListToMap(enOpeMode = " + enOpeMode + ", lstDevcInfo): Operate Mode is null.");
                DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->convertDeviceInfoListToMap(): Operate Mode is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if (lstDevcInfo == null) {
                m_objErrorInfo = new ErrorInfo(18719, "convertDeviceInfoListToMap(enOpeMode = " + enOpeMode + ", lstDevcInfo): Device Info List is null.");
                DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->convertDeviceInfoListToMap(): Device Info List is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            //</editor-fold>

            mapper = new LinkedHashMap<>();

            // With duplicate keys, put replaces the value but the LinkedHashMap keeps the key's
            // first position, so the later device sits where the earlier one was.
            if (enOpeMode == EnOperateMode.MFP) {

                for (int nI = 0; nI < lstDevcInfo.size(); nI++) {
                    DeviceInfo objData = lstDevcInfo.get(nI);
                    mapper.put(objData.getDeviceID(), objData);
                }

                // An empty list yields an empty map rather than null, so callers treat it as
                // success.
                return mapper;

            } else if (enOpeMode == EnOperateMode.ERP) {

                for (int nI = 0; nI < lstDevcInfo.size(); nI++) {
                    DeviceInfo objData = lstDevcInfo.get(nI);
                    mapper.put(objData.getERPID(), objData);
                }

                return mapper;
            }

            // Any mode other than MFP or ERP falls through to here and is reported as invalid.
            m_objErrorInfo = new ErrorInfo(18720, "convertDeviceInfoListToMap(): Invalid Operate Mode.");
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->convertDeviceInfoListToMap(): Invalid operation mode.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
            
        } catch (IndexOutOfBoundsException ex) {
            m_objErrorInfo = new ErrorInfo(18721, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->convertDeviceInfoListToMap(): IndexOutOfBoundsException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            // A null element in the list throws when its key is read, which lands here and makes
            // the method return null.
            m_objErrorInfo = new ErrorInfo(18722, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->convertDeviceInfoListToMap(): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return null;
    }

    /**
     * Steps run in order (create, temp create, SetDevice, status, delete), and each step runs only
     * if its flag is present. A step that fails returns false at once, and entries already put
     * into the maps or lists by earlier steps stay in place. A null enRegistTskOpr set throws
     * NullPointerException on its first contains call, which is caught below as code 18380.
     */
    private boolean createData(EnumSet<EnRegistTskOpr> enRegistTskOpr, HashMap<String, DeviceInfo> mapUpdateDevices,
            HashMap<String, DeviceInfo> mapRegisterDevices, DeviceInfo objUpdatedCSRCData, DeviceInfo objUpdatedDCAData,
            DeviceInfo objDCADevice, boolean bDCAInfoChange) {

        DeviceInfo objTempDevice;
        try {
            // Both maps are checked before any flag is read, so a null map fails even when no step
            // would use it.
            if (mapRegisterDevices == null) {
                m_objErrorInfo = new ErrorInfo(18733, "createData(): Registered Device Map is Null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): Registered Device Map is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            if (mapUpdateDevices == null) {
                m_objErrorInfo = new ErrorInfo(18737, "createData(): Update Device Map is Null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): Update Device Map is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;                
            }

            if (enRegistTskOpr.contains(EnRegistTskOpr.CreateDevice)) {
                
                if(objDCADevice==null){
                    m_objErrorInfo = new ErrorInfo(18736, "createData(): CreateDevice DCADevice is Null.");
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): CreateDevice DCADevice is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
                objTempDevice = objDCADevice;
                // Keyed by device ID, so registering an ID already in the map replaces the earlier
                // record.
                mapRegisterDevices.put(objTempDevice.getDeviceID(), objTempDevice);
                m_lstEditManagedDevcInfo.add(objDCADevice);
            }

            // Does the same as CreateDevice: it registers under the device ID and queues an edit.
            // Only its error code differs.
            if (enRegistTskOpr.contains(EnRegistTskOpr.CreateTempDevice)) {
                if(objDCADevice==null){
                    m_objErrorInfo = new ErrorInfo(18829, "createData(): CreateTempDevice DCADevice is Null.");
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): CreateTempDevice DCADevice is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;                    
                }
                objTempDevice = objDCADevice;
                mapRegisterDevices.put(objDCADevice.getDeviceID(), objDCADevice);
                m_lstEditManagedDevcInfo.add(objDCADevice);
            }
            
            if (enRegistTskOpr.contains(EnRegistTskOpr.SetDevice)) {
                if(objUpdatedCSRCData==null){
                    m_objErrorInfo = new ErrorInfo(18734, "createData(): SetDevice Updated CSRC Device is Null.");
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): SetDevice Updated CSRC Device is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
                objTempDevice = objUpdatedCSRCData;
                // The CSRC copy goes into the update map first, so it stays there even when the
                // CSV write below fails.
                mapUpdateDevices.put(objUpdatedCSRCData.getDeviceID(), objUpdatedCSRCData);
                // Returns false when writeToUpdateRegisteredDeviceCSV reports failure, with no
                // extra error record or log set here.
                if(!writeToUpdateRegisteredDeviceCSV(objTempDevice)){
                    return false;
                }
                DCALogManager.Debug("Device Register task\tDeviceRegisterTask--->createData(): "+ objUpdatedCSRCData.getDeviceID() +" added to Device Update CSV File.");
            }

            // When the DCA information changed, the updated DCA record gets the status and is
            // always queued, even with no status flag. Otherwise the original DCA device is used
            // and is queued only if a status flag is set.
            if (bDCAInfoChange) {
                if(objUpdatedDCAData==null){
                    m_objErrorInfo = new ErrorInfo(18735, "createData(): Updated DCA Device is Null.");
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): Updated DCA Device is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
                objTempDevice = objUpdatedDCAData;

                // Only one status is applied, in priority order Active, InterimRegistration,
                // NotRegistered, OnlyDCA. For example, flags {DCAStatusNotRegist, DCAStatusActive}
                // give Active.
                if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusActive)) {
                    // setStatus changes the passed object itself, so any map or list already
                    // holding the same reference sees the new status.
                    objTempDevice.setStatus(EnDevStatus.Active);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
                else if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusIntermRegister)) {
                    objTempDevice.setStatus(EnDevStatus.InterimRegistration);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
                else if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusNotRegist)) {
                    objTempDevice.setStatus(EnDevStatus.NotRegistered);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
                else if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusOnlyDCA)) {
                    objTempDevice.setStatus(EnDevStatus.OnlyDCA);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
                else {
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
            }
            else {
                // Without a DCA change this branch needs objDCADevice even when no status flag is
                // set and the device would not be queued.
                if(objDCADevice==null){
                    m_objErrorInfo = new ErrorInfo(18870, "createData(): DCADevice is Null.");
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): DCADevice is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
                
                objTempDevice = objDCADevice;
                // Same priority chain as above, but with no fallback branch. With no status flag
                // the device is neither changed nor queued here.
                if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusActive)) {
                    objTempDevice.setStatus(EnDevStatus.Active);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
                else if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusIntermRegister)) {
                    objTempDevice.setStatus(EnDevStatus.InterimRegistration);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
                else if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusNotRegist)) {
                    objTempDevice.setStatus(EnDevStatus.NotRegistered);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
                else if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusOnlyDCA)) {
                    objTempDevice.setStatus(EnDevStatus.OnlyDCA);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
            }

            // Runs after the status steps, so a device flagged for both status and deletion
            // appears in the edit list and the delete lists.
            if (enRegistTskOpr.contains(EnRegistTskOpr.DCADevDelete)) {
                if(objDCADevice==null){
                    m_objErrorInfo = new ErrorInfo(18873, "createData(): DCADevDelete DCADevice is Null.");
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): DCADevDelete DCADevice is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;                    
                }
                objTempDevice = objDCADevice;
                // Added before the key is checked, so a device with a missing MAC or ID still
                // remains in this list when false is returned.
                m_lstDeleteManagedDeviceInfo.add(objTempDevice);
                // ERP mode tracks devices to delete by MAC address, other modes by device ID
                if (m_enOperateMode == EnOperateMode.ERP) {
                    String sMacAddr = objTempDevice.getMacAddress();
                    // A null or empty MAC address stops the whole call with false rather than
                    // skipping the device.
                    if (sMacAddr != null && !sMacAddr.isEmpty()) {
                        m_lstDeleteManagedMacAddr.add(sMacAddr);
                    }
                    else {
                        m_objErrorInfo = new ErrorInfo(18377, "prepareData(): DCADevDelete MacAddress is null or Empty.");
                        DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): DCADevDelete MacAddress is null or Empty.",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return false;                         
                    }
                }
                else {
                    String sDeviceID = objTempDevice.getDeviceID();
                    // Outside ERP mode the device ID is the delete key. A null or empty ID fails
                    // in the same way as a missing MAC in ERP mode.
                    if (sDeviceID != null && !sDeviceID.isEmpty()) {
                        m_lstDeleteManagedDeviceID.add(sDeviceID);
                    }
                    else {
                        m_objErrorInfo = new ErrorInfo(18922, "prepareData(): DCADevDelete DeviceID is null or Empty.");
                        DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): DCADevDelete DeviceID is null or Empty.",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return false;                        
                    }
                }
            }
            // Also reached when no flag matches: both maps were non-null and objDCADevice was
            // present for the non-change path.
            return true;
        }
        catch (UnsupportedOperationException e) {
            m_objErrorInfo = new ErrorInfo(18378, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): UnsupportedOperationException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
        }
        catch (ClassCastException e) {
            m_objErrorInfo = new ErrorInfo(18379, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): ClassCastException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
        }
        catch (NullPointerException e) {
            m_objErrorInfo = new ErrorInfo(18380, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): NullPointerException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
        }
        catch (IllegalArgumentException e) {
            m_objErrorInfo = new ErrorInfo(18381, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): IllegalArgumentException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
        }
        catch (Exception e) {
             m_objErrorInfo = new ErrorInfo(18736, e);
               DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): DCA Device is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
        }
    }

    /**
     * Returns a new list with the input order kept, or null on failure. The input list itself is
     * never changed.
     */
    private List<DeviceInfo> getFilteredCSRCDataErpMode(List<DeviceInfo> lstCSRCData) {
        List<DeviceInfo> lstFilteredData = null;
        try {
            // A null input is an error and returns null, while an empty input returns an empty
            // list. Callers must tell these two apart.
            if (lstCSRCData == null) {
                m_objErrorInfo = new ErrorInfo(18739, "getFilteredCSRCDataErpMode(lstCSRCData): CSRC Data is Null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getFilteredCSRCDataErpMode(lstCSRCData): CSRC Data is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            lstFilteredData = new ArrayList<>();
            // Uses index access, so any List works, though a linked list costs a walk per get.
            for (int nI = 0; nI < lstCSRCData.size(); nI++) {
                DeviceInfo objData = lstCSRCData.get(nI);
                String sERPID = objData.getERPID();
                // Null and empty ERP IDs are both dropped. Given three records with ERP IDs "A",
                // "" and null, only the first is kept.
                if (sERPID == null || sERPID.isEmpty()) {
                    continue;
                }
                // The same DeviceInfo references are added, not copies, so later changes through
                // either list affect both.
                lstFilteredData.add(objData);
            }
            return lstFilteredData;
        }
        catch (UnsupportedOperationException e) {
            m_objErrorInfo = new ErrorInfo(18383, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getFilteredCSRCDataErpMode(lstCSRCData): UnsupportedOperationException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
           return null;
        }
        catch (ClassCastException e) {
             m_objErrorInfo = new ErrorInfo(18384, e);
             DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getFilteredCSRCDataErpMode(lstCSRCData): ClassCastException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
           return null;
        }
        catch (NullPointerException e) {
             // A null element in the input makes getERPID throw. The whole call then returns null
             // with code 18385, and no partial result is returned.
             m_objErrorInfo = new ErrorInfo(18385, e);
             DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getFilteredCSRCDataErpMode(lstCSRCData): NullPointerException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
           return null;
        }        
        catch (IllegalArgumentException e) {
             m_objErrorInfo = new ErrorInfo(18386, e);
             DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getFilteredCSRCDataErpMode(lstCSRCData): IllegalArgumentException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
           return null;
        }  
        catch (Exception e){
              m_objErrorInfo = new ErrorInfo(18387, e);
              DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getFilteredCSRCDataErpMode(lstCSRCData): Exception occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
           return null;            
        }
    }

    // Switch tables mapping enum ordinals to case numbers.
    private static volatile int[] m_arrDevStatusSwitchTable;

    private static int[] getDevStatusSwitchTable() {
        if (m_arrDevStatusSwitchTable == null) {
            int[] arTable = new int[EnDevStatus.values().length];
            for (EnDevStatus en : EnDevStatus.values())
                arTable[en.ordinal()] = en.ordinal() + 1;
            m_arrDevStatusSwitchTable = arTable;
        }
        return m_arrDevStatusSwitchTable;
    }
    /**
     * The case labels 1 to 5 in both methods are values read from these tables by ordinal, not raw
     * ordinals. Which enum constant a label stands for therefore depends on the table contents,
     * not on declaration order alone.
     */
    private static volatile int[] m_arrDCAERPIDSettingSwitchTable;

    private static int[] getDCAERPIDSettingSwitchTable() {
        if (m_arrDCAERPIDSettingSwitchTable == null) {
            int[] arTable = new int[EnDCAERPIDSetting.values().length];
            for (EnDCAERPIDSetting en : EnDCAERPIDSetting.values())
                arTable[en.ordinal()] = en.ordinal() + 1;
            m_arrDCAERPIDSettingSwitchTable = arTable;
        }
        return m_arrDCAERPIDSettingSwitchTable;
    }

    /**
     * Returns null, never an empty set, when a status is null or a combination has no row. Every
     * other path returns a set with at least one element, and None means nothing is to be done. A
     * successful call does not reset m_objErrorInfo, so that field holds the latest failure and
     * not necessarily this call's.
     */
    private EnumSet<EnRegistTskOpr> getStatusMFPMode(boolean bAutoRegist, EnDevStatus enDCAStatus, EnDevStatus enCSRCStatus, boolean bDataChanged) {
        EnumSet<EnRegistTskOpr> ensetRegistTaskOpr = null;
        try {
            DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getStatusMFPMode(bAutoRegist = " + bAutoRegist
                    + ", enDCAStatus = " + enDCAStatus + ", enCSRCStatus = " + enCSRCStatus + ", bDataChanged = " + bDataChanged
                    + "): Method Starting...");

            // The null checks must come before the switches, because calling ordinal() on null
            // would throw. The exception would then be caught and reported as the general code
            // 18400 instead of these specific codes.
            if (enDCAStatus == null) {
                m_objErrorInfo = new ErrorInfo(18388, "getStatusMFPMode(): enDCAStatus is null.");
                return null;
            }
            if (enCSRCStatus == null) {
                m_objErrorInfo = new ErrorInfo(18389, "getStatusMFPMode(): enCSRCStatus is null.");
                return null;
            }

            // Both tables have the same shape. The auto branch produces CreateDevice where the
            // manual branch produces CreateTempDevice, and only the manual branch accepts CSRC
            // case 4.
            if (bAutoRegist) {
                switch (getDevStatusSwitchTable()[enDCAStatus.ordinal()]) {
                case 1:
                    switch (getDevStatusSwitchTable()[enCSRCStatus.ordinal()]) {
                    case 1:
                        // For example, auto mode with DCA case 1, CSRC case 1 and changed data
                        // gives {SetDevice}. With unchanged data the same statuses give {None}.
                        if (bDataChanged) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.SetDevice);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.None);
                        }
                        return ensetRegistTaskOpr;
                    case 2:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusIntermRegister);
                        return ensetRegistTaskOpr;
                    case 5:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateDevice);
                        return ensetRegistTaskOpr;
                    // Each unmatched combination has its own error code, so a reported code shows
                    // exactly which inner or outer switch rejected the input.
                    default:
                        m_objErrorInfo = new ErrorInfo(18390, "getStatusMFPMode(): Invalid enCSRCStatus Status.");
                        return null;
                    }
                case 2:
                    switch (getDevStatusSwitchTable()[enCSRCStatus.ordinal()]) {
                    case 1:
                    case 2:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.None);
                        return ensetRegistTaskOpr;
                    case 5:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateDevice);
                        return ensetRegistTaskOpr;
                    default:
                        m_objErrorInfo = new ErrorInfo(18393, "getStatusMFPMode(): Invalid enCSRCStatus Status.");
                        return null;
                    }
                // For example, DCA case 3 with CSRC case 1 and changed data gives two operations,
                // {DCAStatusActive, SetDevice}. Callers must be ready for a set with more than one
                // element.
                case 3:
                    switch (getDevStatusSwitchTable()[enCSRCStatus.ordinal()]) {
                    case 1:
                        if (bDataChanged) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive, EnRegistTskOpr.SetDevice);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive);
                        }
                        return ensetRegistTaskOpr;
                    case 2:
                        // Both branches build the same set, so bDataChanged has no effect on the
                        // result for this status pair.
                        if (bDataChanged) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusIntermRegister);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusIntermRegister);
                        }
                        return ensetRegistTaskOpr;
                    case 5:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateDevice);
                        return ensetRegistTaskOpr;
                    default:
                        m_objErrorInfo = new ErrorInfo(18391, "getStatusMFPMode(): Invalid enCSRCStatus Status.");
                        return null;
                    }
                // In auto mode a CSRC case 4 is not listed and reaches the default, which records
                // error 18392.
                case 4:
                    switch (getDevStatusSwitchTable()[enCSRCStatus.ordinal()]) {
                    case 1:
                    case 2:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.None);
                        return ensetRegistTaskOpr;
                    case 5:
                        // DCA case 4 paired with CSRC case 5 is the only combination in this
                        // method that yields DCADevDelete, in either mode.
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCADevDelete);
                        return ensetRegistTaskOpr;
                    default:
                        m_objErrorInfo = new ErrorInfo(18392, "getStatusMFPMode(): Invalid enCSRCStatus Status.");
                        return null;
                    }
                default:
                    m_objErrorInfo = new ErrorInfo(18394, "getStatusMFPMode(): Invalid enDCAStatus Status.");
                    return null;
                }
            } else {
                // The manual-mode table differs from the auto-mode one only in the create
                // operation and in accepting CSRC case 4 under DCA case 4.
                switch (getDevStatusSwitchTable()[enDCAStatus.ordinal()]) {
                case 1:
                    switch (getDevStatusSwitchTable()[enCSRCStatus.ordinal()]) {
                    case 1:
                        if (bDataChanged) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.SetDevice);
                            return ensetRegistTaskOpr;
                        }
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.None);
                        // Only the paths that return None write this end-of-method trace. The
                        // other returns leave the method without it.
                        DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getStatusMFPMode(): Method Ends...");
                        return ensetRegistTaskOpr;
                    case 2:
                        if (bDataChanged) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusIntermRegister);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusIntermRegister);
                        }
                        return ensetRegistTaskOpr;
                    case 5:
                        // Where the auto branch creates a device, this branch returns
                        // CreateTempDevice for CSRC case 5.
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateTempDevice);
                        return ensetRegistTaskOpr;
                    default:
                        // Unlike the other error messages in this method, this one repeats all
                        // four arguments in its text.
                        m_objErrorInfo = new ErrorInfo(18395, "getStatusMFPMode(bAutoRegist = " + bAutoRegist
                                + ", enDCAStatus = " + enDCAStatus + ", enCSRCStatus = " + enCSRCStatus
                                + ", bDataChanged = " + bDataChanged + "): Invalid enCSRCStatus Status.");
                        return null;
                    }
                case 2:
                    switch (getDevStatusSwitchTable()[enCSRCStatus.ordinal()]) {
                    case 1:
                    case 2:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.None);
                        DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getStatusMFPMode(): Method Ends...");
                        return ensetRegistTaskOpr;
                    case 5:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateTempDevice);
                        return ensetRegistTaskOpr;
                    default:
                        m_objErrorInfo = new ErrorInfo(18398, "getStatusMFPMode(): Invalid enCSRCStatus Status.");
                        return null;
                    }
                case 3:
                    switch (getDevStatusSwitchTable()[enCSRCStatus.ordinal()]) {
                    case 1:
                        if (bDataChanged) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive, EnRegistTskOpr.SetDevice);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive);
                        }
                        return ensetRegistTaskOpr;
                    case 2:
                        if (bDataChanged) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusIntermRegister);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusIntermRegister);
                        }
                        return ensetRegistTaskOpr;
                    case 5:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateTempDevice);
                        return ensetRegistTaskOpr;
                    default:
                        m_objErrorInfo = new ErrorInfo(18396, "getStatusMFPMode(): Invalid enCSRCStatus Status.");
                        return null;
                    }
                case 4:
                    switch (getDevStatusSwitchTable()[enCSRCStatus.ordinal()]) {
                    case 1:
                    case 2:
                    // CSRC case 4 is treated like cases 1 and 2 here and gives {None}. In auto
                    // mode the same pair would be an error.
                    case 4:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.None);
                        DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getStatusMFPMode(): Method Ends...");
                        return ensetRegistTaskOpr;
                    case 5:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCADevDelete);
                        return ensetRegistTaskOpr;
                    default:
                        m_objErrorInfo = new ErrorInfo(18397, "getStatusMFPMode(): Invalid enCSRCStatus Status.");
                        return null;
                    }
                default:
                    m_objErrorInfo = new ErrorInfo(18399, "getStatusMFPMode(): Invalid enDCAStatus Status.");
                    return null;
                }
            }
        } catch (Exception e) {
            // Any runtime exception inside the lookups, such as a bad table index, ends up here.
            // It is logged and reported as null, the same way as an invalid combination.
            m_objErrorInfo = new ErrorInfo(18400, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getStatusMFPMode(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Has no explicit null checks. A null enDCAStatus or enDCAERPIDSetting throws on ordinal(),
     * which the catch turns into error 18405 and a null result. hasDeviceAddress matters only
     * where data changed under ERP case 4.
     */
    private EnumSet<EnRegistTskOpr> getStatusERPMode(EnDevStatus enDCAStatus, EnDCAERPIDSetting enDCAERPIDSetting,
            boolean bDataChanged, boolean hasDeviceAddress) {
        EnumSet<EnRegistTskOpr> ensetRegistTaskOpr = null;
        try {
            DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getStatusERPMode(enDCAStatus = " + enDCAStatus
                    + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged + "): Method Starting...");

            // Combinations that break out of the switch, rather than returning, fall through to
            // the default of {None} after it. Only that fall-through path writes the Debug and
            // end-of-method Trace logs.
            switch (getDevStatusSwitchTable()[enDCAStatus.ordinal()]) {
            case 1:
                // Under DCA case 1, ERP cases 2 and 3 give {DCAStatusNotRegist} whatever
                // bDataChanged is.
                switch (getDCAERPIDSettingSwitchTable()[enDCAERPIDSetting.ordinal()]) {
                case 2:
                    if (bDataChanged) {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist);
                    } else {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist);
                    }
                    return ensetRegistTaskOpr;
                case 3:
                    if (bDataChanged) {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist);
                    } else {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist);
                    }
                    return ensetRegistTaskOpr;
                case 4:
                    if (bDataChanged) {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.SetDevice);
                        return ensetRegistTaskOpr;
                    }
                    // DCA case 1 with ERP case 4 and unchanged data leaves the set null, so the
                    // method returns {None}.
                    break;
                default:
                    m_objErrorInfo = new ErrorInfo(18401, "getStatusERPMode(enDCAStatus = " + enDCAStatus
                            + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged
                            + "): Invalid enDCAERPIDSetting Status.");
                    return null;
                }
                break;
            case 4:
                switch (getDCAERPIDSettingSwitchTable()[enDCAERPIDSetting.ordinal()]) {
                // ERP case 2 under DCA case 4 produces no operation and is mapped to {None} after
                // the switch.
                case 2:
                    break;
                case 3:
                    if (bDataChanged) {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCADevDelete);
                    } else {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCADevDelete);
                    }
                    return ensetRegistTaskOpr;
                case 4:
                    if (bDataChanged) {
                        // With changed data, the device address decides the status paired with
                        // SetDevice. For example, DCA case 4, ERP case 4, changed data and no
                        // address gives {DCAStatusNotRegist, SetDevice}. With an address the same
                        // inputs give {DCAStatusActive, SetDevice}.
                        if (hasDeviceAddress) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive, EnRegistTskOpr.SetDevice);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist, EnRegistTskOpr.SetDevice);
                        }
                    } else {
                        // Unchanged data always gives {DCAStatusActive} here, whether or not a
                        // device address is present.
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive);
                    }
                    return ensetRegistTaskOpr;
                case 5:
                    ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateDevice);
                    return ensetRegistTaskOpr;
                default:
                    m_objErrorInfo = new ErrorInfo(18402, "getStatusERPMode(enDCAStatus = " + enDCAStatus
                            + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged
                            + "): Invalid enDCAERPIDSetting Status.");
                    return null;
                }
                break;
            // The DCA case 5 table matches case 4, except that ERP case 2 marks the device not
            // registered, while ERP case 3 breaks to {None} instead of deleting.
            case 5:
                switch (getDCAERPIDSettingSwitchTable()[enDCAERPIDSetting.ordinal()]) {
                case 2:
                    if (bDataChanged) {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist);
                    } else {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist);
                    }
                    return ensetRegistTaskOpr;
                case 3:
                    break;
                case 4:
                    if (bDataChanged) {
                        if (hasDeviceAddress) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive, EnRegistTskOpr.SetDevice);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist, EnRegistTskOpr.SetDevice);
                        }
                    } else {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive);
                    }
                    return ensetRegistTaskOpr;
                case 5:
                    ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateDevice);
                    return ensetRegistTaskOpr;
                default:
                    m_objErrorInfo = new ErrorInfo(18403, "getStatusERPMode(enDCAStatus = " + enDCAStatus
                            + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged
                            + "): Invalid enDCAERPIDSetting Status.");
                    return null;
                }
                break;
            // Only DCA cases 1, 4 and 5 are handled in ERP mode. Cases 2 and 3, which
            // getStatusMFPMode accepts, are rejected here with error 18404.
            default:
                m_objErrorInfo = new ErrorInfo(18404, "getStatusERPMode(enDCAStatus = " + enDCAStatus
                        + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged
                        + "): Invalid enDCAStatus Status.");
                return null;
            }
            // This turns every break path into an explicit {None}, so a successful call never
            // returns null and never returns an empty set.
            if(ensetRegistTaskOpr == null){
                ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.None);
            }
            DCALogManager.Debug("Device Register task\tDeviceRegisterTask--->getStatusERPMode(enDCAStatus = " + enDCAStatus
                    + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged
                    + "): ensetRegistTaskOpr = " + ensetRegistTaskOpr);

            DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getStatusERPMode(enDCAStatus = " + enDCAStatus
                    + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged
                    + "): Method Ends...");
        } catch (Exception e) {
            // The ErrorInfo built from the exception supplies both the detail code and the
            // exception that the Error log records.
            m_objErrorInfo = new ErrorInfo(18405, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getStatusERPMode(enDCAStatus = " + enDCAStatus
                    + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged
                    + "): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
        // Reached only through the fall-through paths, where the set has already been defaulted to
        // {None} if it was still null.
        return ensetRegistTaskOpr;
    }

	/***
	 * Get the information of Customer side device information changed
	 *@param objCSRCDevice The interface device information for CSRC
	 *@param objDCADevice The interface device information for DCA
	 *@param objCSRCInfoChange[out]Whether the information is changed
	 *@return Returns the information of Customer side changed device
	 */
    private DeviceInfo getCSRCInfoChange(DeviceInfo objCSRCDevice,DeviceInfo objDCADevice,DataType<Boolean> objCSRCInfoChange){
    	// Stays null on every early exit, so callers must treat null as failure rather than as "no
    	// change".
    	DeviceInfo objCSRCUpdatedDevInfo = null;
    	try{
    		//If Customer side device information is null,returns null
    		if(objCSRCDevice == null){
    			//Write the error log
    			m_objErrorInfo = new ErrorInfo(18406,
    					"getCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): CSRCDevice is null.");
    			DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): objCSRCDevice is null.",
    					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
    			// Returns before anything is compared, so the out-flag keeps whatever value the
    			// caller gave it.
    			return null;
    		}else if(objDCADevice == null){//If DCA side device information is null,returns null
    			//Write the error log
    			m_objErrorInfo = new ErrorInfo(18407,
    					"getCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): DCADevice is null.");
    			DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): objDCADevice is null.",
    					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
    			return null;
    		}else if(objCSRCInfoChange == null){//If modified Flag is null,returns null
    			//Write the error log
    			m_objErrorInfo = new ErrorInfo(18408,
    					"getCSRCInfoChange(): bCSRCInfoChange is null.");
    			DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): bCSRCInfoChange is null.",
    					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
    			// The out-flag is only ever set to true in this method and never to false, so the
    			// caller must initialise it to false for an unchanged device to be reported as
    			// such.
    			return null;
    		}
    		
    		// The result starts as a default DeviceInfo, and the SNMP comparisons below write into
    		// its own SNMP setting objects. If the default has no SNMP or V3 setting, the call two
    		// lines down throws, the catch block records error 18409, and the method returns null.
    		objCSRCUpdatedDevInfo = new DeviceInfo();
    		//Take over the ID and managed flag of the CSRC side device
    		objCSRCUpdatedDevInfo.setDeviceID(objCSRCDevice.getDeviceID());
    		objCSRCUpdatedDevInfo.setManageFlag(objCSRCDevice.getManageFlag());
    		//The initial value of the SNMP setting information security level is None
    		objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3SecurityLevel(EnSecurityLevel.None);
    		
    		DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
					+ objDCADevice.getMacAddress() + ", CSRC side Managed flag = " + objCSRCUpdatedDevInfo.getManageFlag());
			
    		// Any flag other than Managed marks the record as changed. Only None is promoted to
    		// Managed, and any other non-Managed value is carried over unchanged but still counts
    		// as a change.
    		if(objCSRCUpdatedDevInfo.getManageFlag() != EnDevMng.Managed){//If not management,the device becomes management
    			if(objCSRCUpdatedDevInfo.getManageFlag() == EnDevMng.None){ //If unknown,the device becomes management
    				objCSRCUpdatedDevInfo.setManageFlag(EnDevMng.Managed);
    			}

    			//Take over the DCA side initial connection time if it is set
				if(objDCADevice.getDevInitConnectedTime() != null){
					// Redundant with the unconditional set a few lines below, but harmless because
					// the flag only ever moves to true.
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.setDevInitConnectedTime(objDCADevice.getDevInitConnectedTime());
				}
			
    			objCSRCInfoChange.setValue(true);    //Modify the changed Flag
				// The local first-connection time is stamped with the current clock each time an
				// unmanaged or unknown record is seen here.
				objCSRCUpdatedDevInfo.setDevInitConnectedTimeLocal(new Date());
    		}
    		
    		// Skipped entirely when the CSRC ProductID is null. A null DCA ProductID against a
    		// non-null CSRC one counts as a difference.
    		if(objCSRCDevice.getProductID() != null && !objCSRCDevice.getProductID().equals(objDCADevice.getProductID())){    			
    			// Defaults to overwrite, so a ProductID that is not an integer falls through the
    			// catch block and is still replaced.
    			boolean wFlg = true;
    			try {
    				// Example: "550" parses to 550, which lies in the inclusive range 500 to 599,
    				// so wFlg becomes false and the CSRC value is kept. "600" or "A12" leave wFlg
    				// true and the DCA value is written.
    				int csrcPID = Integer.parseInt(objCSRCDevice.getProductID());
    				// Overwrite unless the CSRC side ProductID is in the range 500-599
    				wFlg = !(csrcPID >= 500 && csrcPID <= 599);
    			} catch (NumberFormatException e) {
    				// A non-numeric ProductID is always overwritten
    			}
    			// When wFlg is false the change flag is not touched, so a protected ProductID
    			// alone never reports the device as changed.
    			if(wFlg){
    				DCALogManager.Debug("Device Register task\t" + String.format("DeviceRegisterTask--->getCSRCInfoChange(): Rewrite ProductID:[%s] -> [%s]", objCSRCDevice.getProductID(), objDCADevice.getProductID()));
    				objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    				objCSRCUpdatedDevInfo.setProductID(objDCADevice.getProductID());
    			}
    			// Logged whenever the two IDs differ, even when the CSRC value is protected and
    			// nothing is written.
    			DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
    								+ objDCADevice.getMacAddress() + ", ProductID Change.");
    		}
    		
    		// The count, unit, print count and communication type are compared with != rather than
    		// equals. A difference copies the DCA value into the result and sets the flag.
    		if(objCSRCDevice.getLatestTotalCount() != objDCADevice.getLatestTotalCount()){
    			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    			objCSRCUpdatedDevInfo.setLatestTotalCount(objDCADevice.getLatestTotalCount());
    			DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
    								+ objDCADevice.getMacAddress() + ", LatestTotalCount Change.");
    		}

    		if(objCSRCDevice.getLatestTotalCountUnit() != objDCADevice.getLatestTotalCountUnit()){
    			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    			objCSRCUpdatedDevInfo.setLatestTotalCountUnit(objDCADevice.getLatestTotalCountUnit());
    			DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
    								+ objDCADevice.getMacAddress() + ", LatestTotalUnitUnit Change.");
    		}
    		
    		if(objCSRCDevice.getLatestPrintCount() != objDCADevice.getLatestPrintCount()){
    			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    			objCSRCUpdatedDevInfo.setLatestPrintCount(objDCADevice.getLatestPrintCount());
        		DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
								+ objDCADevice.getMacAddress() + ", LatestPrintCount Change.");
    		}
    		
    		if(objCSRCDevice.getCommunicationType() != objDCADevice.getCommunicationType()){
    			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    			objCSRCUpdatedDevInfo.setCommunicationType(objDCADevice.getCommunicationType());
        		DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
								+ objDCADevice.getMacAddress() + ", CommunicationType Change.");
    		}
    		
    		// A null CSRC serial skips the serial comparison altogether.
    		if(objCSRCDevice.getSerialNumber() != null){
    			String sDCASerialNum = objDCADevice.getSerialNumber();
    			//Keep the dummy serial number while the DCA side serial number is empty
    			if(sDCASerialNum==null || !sDCASerialNum.isEmpty() || !objCSRCDevice.getSerialNumber().equals(this.m_sDummySerialNumber)){
        			// equals against a null DCA serial is false, so in that case the result's
        			// serial is set to null and the flag is raised.
        			if(!objCSRCDevice.getSerialNumber().equals(objDCADevice.getSerialNumber())){
        				objCSRCInfoChange.setValue(true);//Modify the changed Flag
        				objCSRCUpdatedDevInfo.setSerialNumber(objDCADevice.getSerialNumber());
        				DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
    									+ objDCADevice.getMacAddress() + ", SerialNumber Change.");
        			}
    			}
    		}
    		
    		// Address and SysObjectID follow the ProductID pattern without its range check. A null
    		// CSRC value is never compared, and a null DCA value replaces a non-null CSRC one.
    		if(objCSRCDevice.getDeviceAddress() != null && !objCSRCDevice.getDeviceAddress().equals(objDCADevice.getDeviceAddress())){
    			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    			objCSRCUpdatedDevInfo.setDeviceAddress(objDCADevice.getDeviceAddress());
    			DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", DeviceAddress Change.");
    		}
    		
    		if(objCSRCDevice.getSysObjectID() != null && !objCSRCDevice.getSysObjectID().equals(objDCADevice.getSysObjectID())){
    			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    			objCSRCUpdatedDevInfo.setSysObjectID(objDCADevice.getSysObjectID());
    			DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SysObjectID Change.");
    		}
			
    		//Determine if SNMP setting information is changed
    		SNMPSettingInfo objCSRCSNMPSettingInfo = objCSRCDevice.getSNMPSettingInfo();
    		SNMPSettingInfo objDCASNMPSettingInfo = objDCADevice.getSNMPSettingInfo();
    		// When exactly one side has SNMP settings, the DCA object, which may be null, replaces
    		// the result's default SNMP object. That also discards the None security level set
    		// earlier, and the field-by-field block below is skipped because it needs both sides.
    		if((objCSRCSNMPSettingInfo == null && objDCASNMPSettingInfo != null)||
    		   (objCSRCSNMPSettingInfo != null && objDCASNMPSettingInfo == null)){
    			objCSRCInfoChange.setValue(true);
    			objCSRCUpdatedDevInfo.setSNMPSettingInfo(objDCASNMPSettingInfo);
    		}
    		
    		//Determine if DCA side SNMP setting information is consistent with customer side SNMP setting information
    		if(objCSRCSNMPSettingInfo != null && objDCASNMPSettingInfo != null){
    			if(objCSRCSNMPSettingInfo.getSNMPPortNo() != objDCASNMPSettingInfo.getSNMPPortNo()){
    				objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    				objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPPortNo(objDCASNMPSettingInfo.getSNMPPortNo());
    				DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
									+ objDCADevice.getMacAddress() + ", SNMPPortNo Change.");
    			}
    			if(objCSRCSNMPSettingInfo.getSNMPCommType() != objDCASNMPSettingInfo.getSNMPCommType()){
    				objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    				objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPCommType(objDCASNMPSettingInfo.getSNMPCommType());
    				DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
									+ objDCADevice.getMacAddress() + ", SNMPCommType Change.");
    			}

    			//Determine whether the SNMP V1_V2 setting information of the Customer side SNMP setting information is changed
    			SNMPV1Setting objCSRCSNMPV1Setting = objCSRCSNMPSettingInfo.getSNMPV1Setting();
    			SNMPV1Setting objDCASNMPV1Setting = objDCASNMPSettingInfo.getSNMPV1Setting();
    			// Same exactly-one-null rule as for the whole SNMP setting, applied to the V1/V2
    			// part inside the result's SNMP object.
    			if((objCSRCSNMPV1Setting == null && objDCASNMPV1Setting != null)||
    			   (objCSRCSNMPV1Setting != null && objDCASNMPV1Setting == null)){
    				objCSRCInfoChange.setValue(true);    //Modify the changed Flag
    				objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPV1Setting(objDCASNMPV1Setting);
    			}
    			
    			// The community name is compared only when both V1 settings exist and the CSRC
    			// name is non-null. The value is written into the result's default V1 setting,
    			// because the replacement above cannot have happened on this path.
    			if(objCSRCSNMPSettingInfo.getSNMPV1Setting() != null && objDCASNMPSettingInfo.getSNMPV1Setting() != null
    				&& objCSRCSNMPV1Setting.getSNMPV1CommName() != null && !objCSRCSNMPV1Setting.getSNMPV1CommName().equals(objDCASNMPV1Setting.getSNMPV1CommName())){
    				objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    				objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV1Setting().setSNMPV1CommName(objDCASNMPV1Setting.getSNMPV1CommName());
    				DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
									+ objDCADevice.getMacAddress() + ", SNMPV1CommName Change.");
    			}
    			
    			//Determine whether the SNMP V3 setting information of the Customer side SNMP setting information has changed
    			SNMPV3Setting objCSRCSNMPV3Setting = objCSRCSNMPSettingInfo.getSNMPV3Setting();
    			SNMPV3Setting objDCASNMPV3Setting = objDCASNMPSettingInfo.getSNMPV3Setting();
    			// Same exactly-one-null rule for the V3 part. Replacing it here also replaces the
    			// V3 object that carries the default None security level.
    			if((objCSRCSNMPV3Setting == null && objDCASNMPV3Setting != null) || 
    				(objCSRCSNMPV3Setting != null && objDCASNMPV3Setting == null)){
    				objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    				objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPV3Setting(objDCASNMPV3Setting);
    			}
    			
    			// String fields such as user name, context name and the two passwords are skipped
    			// when the CSRC value is null. Enum-like fields such as security level, auth
    			// protocol and privacy control are compared with !=.
    			if(objCSRCSNMPV3Setting != null && objDCASNMPV3Setting != null){
    				if(objCSRCSNMPV3Setting.getSNMPV3UserName() != null && !(objCSRCSNMPV3Setting.getSNMPV3UserName().equals(objDCASNMPV3Setting.getSNMPV3UserName()))){
    					objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    					objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3UserName(objDCASNMPV3Setting.getSNMPV3UserName());
    					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SNMPV3UserName Change.");
    				}
    				if(objCSRCSNMPV3Setting.getSNMPV3ContextName() != null && !(objCSRCSNMPV3Setting.getSNMPV3ContextName().equals(objDCASNMPV3Setting.getSNMPV3ContextName()))){
    					objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    					objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3ContextName(objDCASNMPV3Setting.getSNMPV3ContextName());
    					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SNMPV3ContextName Change.");
    				}
    				// Example: with CSRC level equal to the DCA level, nothing is written and the
    				// result keeps None. When they differ, the DCA level replaces None.
    				if(objCSRCSNMPV3Setting.getSNMPV3SecurityLevel() != objDCASNMPV3Setting.getSNMPV3SecurityLevel()){
    					objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    					objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3SecurityLevel(objDCASNMPV3Setting.getSNMPV3SecurityLevel());
    					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SNMPV3SecurityLevel Change.");
    				}
    				if(objCSRCSNMPV3Setting.getSNMPV3AuthProtocol() != objDCASNMPV3Setting.getSNMPV3AuthProtocol()){
    					objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    					objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3AuthProtocol(objDCASNMPV3Setting.getSNMPV3AuthProtocol());
    					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SNMPV3AuthProtocol Change.");
    				}
    				if(objCSRCSNMPV3Setting.getSNMPV3AuthPassword() != null && !(objCSRCSNMPV3Setting.getSNMPV3AuthPassword().equals(objDCASNMPV3Setting.getSNMPV3AuthPassword()))){
    					objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    					objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3AuthPassword(objDCASNMPV3Setting.getSNMPV3AuthPassword());
    					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SNMPV3AuthPassword Change.");
    				}
    				if(objCSRCSNMPV3Setting.getSNMPV3PrivacyControl() != objDCASNMPV3Setting.getSNMPV3PrivacyControl()){
    					objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    					objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3PrivacyControl(objDCASNMPV3Setting.getSNMPV3PrivacyControl());
    					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SNMPV3PrivacyControl Change.");
    				}
    				if(objCSRCSNMPV3Setting.getSNMPV3PrivacyPassword() != null && !(objCSRCSNMPV3Setting.getSNMPV3PrivacyPassword().equals(objDCASNMPV3Setting.getSNMPV3PrivacyPassword()))){
    					objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    					objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3PrivacyPassword(objDCASNMPV3Setting.getSNMPV3PrivacyPassword());
    					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SNMPV3PrivacyPassword Change.");
    				}
    			}

    		}
    		
    		//Consider only the change in case the host name is not null
    		if(objCSRCDevice.getDeviceHostName() != null){
    			if(!objCSRCDevice.getDeviceHostName().equals(objDCADevice.getDeviceHostName())){
        			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
        			DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
							+ objDCADevice.getMacAddress() + ", DeviceHosstName Change.");
        		}
    			// A null DCA host name against a non-null CSRC one is copied through as null.
    			objCSRCUpdatedDevInfo.setDeviceHostName(objDCADevice.getDeviceHostName());
    			
    		}
    		
    		//Consider only the change in the case of the setting position information is not null
    		if(objCSRCDevice.getDeviceLocation() != null){
    			if(!objCSRCDevice.getDeviceLocation().equals(objDCADevice.getDeviceLocation())){
        			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
        			DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
							+ objDCADevice.getMacAddress() + ", DeviceLocation Change.");
        		}
    			objCSRCUpdatedDevInfo.setDeviceLocation(objDCADevice.getDeviceLocation());
    		}
    		
    		// Fields that matched, were null on the CSRC side or were protected are left at the
    		// defaults of the new DeviceInfo.
    		return objCSRCUpdatedDevInfo;
    		
    	}catch(Exception ex){
    		//Write the error log
    		m_objErrorInfo = new ErrorInfo(18409,ex);
    		DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): Exception occured.",
    				m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
    		return null;
    	}
    }
	
	// DCA側デバイス情報から、CSRC更新用のデバイス情報を作成する
	private DeviceInfo getCSRCInfoChangeEmailRO(DeviceInfo objDCADevice)
	{
		DeviceInfo objCSRCUpdatedDevInfo = null;
		try
		{
			// A null source gives the same null result as the exception path, so only
			// m_objErrorInfo tells the two cases apart.
			if(objDCADevice == null)
			{
				// DCADeviceがnull
				m_objErrorInfo = new ErrorInfo(17765, "getCSRCInfoChangeEmailRO(objDCADevice): DCADevice is null.");
				DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(objDCADevice): objDCADevice is null.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			
			// 情報換えメール用の、CSRC更新デバイス情報(CSRC更新連携用の情報)
			objCSRCUpdatedDevInfo = new DeviceInfo();
			
			// DeviceIDをセット
			objCSRCUpdatedDevInfo.setDeviceID(objDCADevice.getDeviceID());
			
			// ManagedFlagをセット
			objCSRCUpdatedDevInfo.setManageFlag(EnDevMng.Managed);
			// DeviceID and the Managed flag are always set, whatever the source holds; the trace
			// reads the flag back from the new object.
			DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", DCA side Managed flag = " + objCSRCUpdatedDevInfo.getManageFlag());
			
			objCSRCUpdatedDevInfo.getManageFlag();
			EnDevMng mng = EnDevMng.Managed;
			
			// ProductID
			// 値が存在する時のみセット
			if (objDCADevice.getProductID() != null)
			{
				// Only null is skipped here, so an empty ProductID is still copied, unlike serial
				// number, address and SysObjectID below.
				objCSRCUpdatedDevInfo.setProductID(objDCADevice.getProductID());
				DCALogManager.Debug("Device Register task" + "\t" + String.format("DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): Rewrite DCA side ProductID: [%s]", objDCADevice.getProductID()));
				DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", ProductID Change.");
			}
			
			// 総印刷枚数
			objCSRCUpdatedDevInfo.setLatestTotalCount(objDCADevice.getLatestTotalCount());
			// Both counts are copied without any check, so whatever the source holds, including a
			// default value, carries over.
			DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", LatestTotalCount Change.");
			
			// 紙出力枚数
			objCSRCUpdatedDevInfo.setLatestPrintCount(objDCADevice.getLatestPrintCount());
			DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", LatestPrintCount Change.");
			
			// 検出されたデバイスのProtocolタイプ
			objCSRCUpdatedDevInfo.setCommunicationType(objDCADevice.getCommunicationType());
			DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", CommunicationType Change.");
			
			// DCA側にシリアルNoのセットがある場合はセット
			if ((objDCADevice.getSerialNumber() != null)&&
				(!objDCADevice.getSerialNumber().isEmpty()))
			{
				// A serial number of "" is treated like null and left unset on the result.
				objCSRCUpdatedDevInfo.setSerialNumber(objDCADevice.getSerialNumber());
				DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", SerialNumber Change.");
			}
			
			// IPアドレス
			// DCA側に指定があった時だけセット
			if ((objDCADevice.getDeviceAddress() != null)&&
				(!objDCADevice.getDeviceAddress().isEmpty()))
			{
				objCSRCUpdatedDevInfo.setDeviceAddress(objDCADevice.getDeviceAddress());
				DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", DeviceAddress Change.");
			}
			
			// デバイス種別
			if ((objDCADevice.getSysObjectID() != null)&&
				(!objDCADevice.getSysObjectID().isEmpty()))
			{
				objCSRCUpdatedDevInfo.setSysObjectID(objDCADevice.getSysObjectID());
				DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", SysObjectID Change.");
			}
			
			// デバイスのHostName
			if (objDCADevice.getDeviceHostName() != null)
			{
				// Host name and location check only for null, so an empty string is copied as is.
				objCSRCUpdatedDevInfo.setDeviceHostName(objDCADevice.getDeviceHostName());
				DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", DeviceHostName Change.");
			}
			
			// デバイスのLocation
			if (objDCADevice.getDeviceLocation() != null)
			{
				objCSRCUpdatedDevInfo.setDeviceLocation(objDCADevice.getDeviceLocation());
				DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", DeviceLocation Change.");
			}
			
			// DCA側にSNMPセッティング設定がある場合はセット
			SNMPSettingInfo objDCASNMPSettingInfo = objDCADevice.getSNMPSettingInfo();
			// SNMP settings are attached only when the source has them; otherwise the result keeps
			// whatever its constructor gave.
			if (objDCASNMPSettingInfo != null)
			{
				objCSRCUpdatedDevInfo.setSNMPSettingInfo(objDCASNMPSettingInfo);
			}
			
			// Any field not copied above keeps the default from new DeviceInfo().
			return objCSRCUpdatedDevInfo;
		}
		// Exception
		catch(Exception ex)
		{
			// Any exception, including one thrown by a source getter, discards the partly built
			// object and returns null with code 17767.
			m_objErrorInfo = new ErrorInfo(17767, ex);
			DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(objCSRCDevice, objDCADevice, objCSRCInfoChange): Exception occured.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return null;
		}
	}
	
	/**
	 * get updated CSRC side device's infomation including found changes by comparering with DCA side device's information.
	 * <br>if device has changes which CSRC side do not know, the changed information will be set in the target device for updating.
	 * <br>
	 * <br>Whether memeber setting or not that depends on each property implementation.
	 * In case of property which already exists on CSRC side, setting if the value is not null.
	 * However in case of property which doesn't exist on CSRC side, setting whether not.
	 * 
	 * @param objCSRCDevice device information of CSRC side
	 * @param objDCADevice device information of DCA side
	 * @param objCSRCInfoChange set to true when any CSRC side information has been changed
	 * @return updated CSRC side device information, or null on error
	 */
	private DeviceInfo getUpdatedCSRCInfoChange(DeviceInfo objCSRCDevice, DeviceInfo objDCADevice, DataType<Boolean> objCSRCInfoChange) {
		
		// Every step sits inside one try block, so an exception after some fields were written
		// leaves the CSRC object partly updated and the change flag possibly true, even though
		// null is returned.
		try{
			
			//comparison target is null.
			if(objCSRCDevice == null){
				// Each argument check records its own error code, logs it, and returns null before
				// anything is modified.
				m_objErrorInfo = new ErrorInfo(19354, "getUpdatedCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): CSRCDevice is null.");
				//CSRC side device is null.
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getUpdatedCSRCInfoChange(): objCSRCDevice is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return(null);
			}else if(objDCADevice == null){
				m_objErrorInfo = new ErrorInfo(19355, "getUpdatedCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): DCADevice is null.");
				//DCA side device is null.
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getUpdatedCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): objDCADevice is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return(null);
				
			}else if(objCSRCInfoChange == null){
				m_objErrorInfo = new ErrorInfo(19356, "getUpdatedCSRCInfoChange(): bCSRCInfoChange is null.");
				//change flag holder is null.
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getUpdatedCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): bCSRCInfoChange is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return(null);	
			}
			
			// This is an alias, not a copy: every setter below mutates objCSRCDevice itself, which
			// is why later comparisons can still read the CSRC side through either name.
			DeviceInfo objCSRCUpdatedDevInfo = objCSRCDevice;
			
			DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" 
					+ "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", CSRC side Managed flag = " + objCSRCUpdatedDevInfo.getManageFlag());

			//An unmanaged device is treated as new, so record its initial connection time.
			if(objCSRCUpdatedDevInfo.getManageFlag() != EnDevMng.Managed){
				// The DCA initial-connection time is taken only when it is present, but the local
				// timestamp below is always refreshed for an unmanaged device, so the flag is set
				// either way.
				if(objDCADevice.getDevInitConnectedTime() != null){
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.setDevInitConnectedTime(objDCADevice.getDevInitConnectedTime());
				}
				objCSRCInfoChange.setValue(true);
				objCSRCUpdatedDevInfo.setDevInitConnectedTimeLocal(new java.util.Date());
			}
			
			// A null CSRC product ID is never replaced, whatever the DCA side reports.
			if (objCSRCDevice.getProductID() != null && 
				!objCSRCDevice.getProductID().equals(objDCADevice.getProductID()) )
			{
				//product IDs 500-599 on CSRC side are kept as they are
				boolean wFlg = true;
				// Example: CSRC "550" and DCA "100" parse to 550, so wFlg becomes false and "550"
				// is kept. CSRC "ABC" throws NumberFormatException, wFlg stays true, and the DCA
				// value overwrites it.
				try{
					int	csrcPID = Integer.parseInt(objCSRCDevice.getProductID());
					wFlg = (csrcPID < 500 || 599 < csrcPID);
				}catch (NumberFormatException e) {}

				// When wFlg is false, the flag is not raised for a product ID difference, yet the
				// trace below still reports a change.
				if (wFlg)
				{
					DCALogManager.Debug("Device Register task\t" +
						String.format("DeviceRegisterTask--->getUpdatedCSRCInfoChange(): Rewrite ProductID:[%s] -> [%s]", objCSRCDevice.getProductID(), objDCADevice.getProductID()));
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.setProductID(objDCADevice.getProductID());
				}
				DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", ProductID Change.");
			}
		
			// Counters and communication type are compared on every call with no null guard, so
			// the DCA value always wins when they differ.
			if(objCSRCDevice.getLatestTotalCount() != objDCADevice.getLatestTotalCount()){
				objCSRCInfoChange.setValue(true);
				objCSRCUpdatedDevInfo.setLatestTotalCount(objDCADevice.getLatestTotalCount());
				DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", LatestTotalCount Change.");		
			}
			
			if(objCSRCDevice.getLatestTotalCountUnit() != objDCADevice.getLatestTotalCountUnit()){
				objCSRCInfoChange.setValue(true);
				objCSRCUpdatedDevInfo.setLatestTotalCountUnit(objDCADevice.getLatestTotalCountUnit());
				DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", LatestTotalCountUnit Change.");
			}
			
			if(objCSRCDevice.getLatestPrintCount() != objDCADevice.getLatestPrintCount()){
				objCSRCInfoChange.setValue(true);
				objCSRCUpdatedDevInfo.setLatestPrintCount(objDCADevice.getLatestPrintCount());
				DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", LatestPrintCount Change.");		
			}
			
			// Communication type follows the same rule as the counters: no null guard, and any
			// difference is copied from the DCA side.
			if(objCSRCDevice.getCommunicationType() != objDCADevice.getCommunicationType()){
				objCSRCInfoChange.setValue(true);
				objCSRCUpdatedDevInfo.setCommunicationType(objDCADevice.getCommunicationType());
				DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", CommunicationType Change.");
			}
		
			if(objCSRCDevice.getSerialNumber() != null){
				// The update is skipped only when the DCA serial is non-null and empty and the
				// CSRC serial equals m_sDummySerialNumber. Otherwise a DCA null or empty serial
				// replaces a differing CSRC value.
				String sDCASerialNum = objDCADevice.getSerialNumber();
				//keep the dummy serial number on CSRC side while the DCA side serial number is empty
				if (sDCASerialNum==null || !sDCASerialNum.isEmpty() || !objCSRCDevice.getSerialNumber().equals(m_sDummySerialNumber)) {
					if (!objCSRCDevice.getSerialNumber().equals(objDCADevice.getSerialNumber())) {
						objCSRCInfoChange.setValue(true);
						objCSRCUpdatedDevInfo.setSerialNumber(objDCADevice.getSerialNumber());
						DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SerialNumber Change.");
					}
				}
			}
			// Device address and sysObjectID follow the general rule: the DCA value is copied only
			// when the CSRC value is non-null and differs.
			if(objCSRCDevice.getDeviceAddress() != null){
				if(!objCSRCDevice.getDeviceAddress().equals(objDCADevice.getDeviceAddress())){
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.setDeviceAddress(objDCADevice.getDeviceAddress());
					DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", DeviceAddress Change.");		
				}
			}
		
			// As with the device address, a null CSRC sysObjectID is left null even when the DCA
			// side has one.
			if(objCSRCDevice.getSysObjectID() != null){
				if(!objCSRCDevice.getSysObjectID().equals(objDCADevice.getSysObjectID())){
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.setSysObjectID(objDCADevice.getSysObjectID());
					DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SysObjectID Change.");		
				}
			}
		
			// Unlike the fields above, host name and location are written back whenever the CSRC
			// value is non-null. Only a real difference raises the flag, so an equal value is
			// rewritten silently.
			if(objCSRCDevice.getDeviceHostName() != null){
				if(!objCSRCDevice.getDeviceHostName().equals(objDCADevice.getDeviceHostName())){
					objCSRCInfoChange.setValue(true);
					DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", DeviceHosstName Change.");						
				}
				// Runs even when the values are equal, which is harmless because the DCA value
				// then equals the current one.
				objCSRCUpdatedDevInfo.setDeviceHostName(objDCADevice.getDeviceHostName());
			}
			if(objCSRCDevice.getDeviceLocation() != null){
				if(!objCSRCDevice.getDeviceLocation().equals(objDCADevice.getDeviceLocation())){
					objCSRCInfoChange.setValue(true);
					DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", DeviceLocation Change.");
				}
				objCSRCUpdatedDevInfo.setDeviceLocation(objDCADevice.getDeviceLocation());
			}
		
			// Both settings objects are read before any write, so the presence test and the
			// field-by-field block below both see the original CSRC state.
			SNMPSettingInfo objCSRCSNMPSettingInfo = objCSRCDevice.getSNMPSettingInfo();
			SNMPSettingInfo objDCASNMPSettingInfo = objDCADevice.getSNMPSettingInfo();
		
			// When exactly one side has SNMP settings, the whole DCA object (possibly null)
			// replaces the CSRC one. The field comparison below is then skipped because the
			// captured CSRC local is unchanged.
			if(objCSRCSNMPSettingInfo == null && objDCASNMPSettingInfo != null
					|| objCSRCSNMPSettingInfo != null && objDCASNMPSettingInfo == null){
				objCSRCInfoChange.setValue(true);
				objCSRCUpdatedDevInfo.setSNMPSettingInfo(objDCASNMPSettingInfo);
			}
			
			// Field-level merging happens only when both sides have settings, writing through the
			// updated device's settings, which at this point is still the CSRC object.
			if(objCSRCSNMPSettingInfo != null && objDCASNMPSettingInfo != null){
			
				// Port number and SNMP communication type are compared unconditionally and copied
				// when different.
				if(objCSRCSNMPSettingInfo.getSNMPPortNo() != objDCASNMPSettingInfo.getSNMPPortNo()){
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPPortNo(objDCASNMPSettingInfo.getSNMPPortNo());
					DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPPortNo Change.");	
				}
					
				if(objCSRCSNMPSettingInfo.getSNMPCommType() != objDCASNMPSettingInfo.getSNMPCommType()){
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPCommType(objDCASNMPSettingInfo.getSNMPCommType());
					DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPCommType Change.");
				}
				
				// The V1 and V3 sub-settings repeat the outer pattern: presence mismatch means
				// wholesale replacement, and both present means field-by-field comparison.
				SNMPV1Setting objCSRCSNMPV1Setting = objCSRCSNMPSettingInfo.getSNMPV1Setting();
				SNMPV1Setting objDCASNMPV1Setting = objDCASNMPSettingInfo.getSNMPV1Setting();
		
				// For example, if CSRC has no V1 setting but DCA does, the DCA V1 setting is
				// assigned and its community name is never compared in this call.
				if(objCSRCSNMPV1Setting == null && objDCASNMPV1Setting != null
						|| objCSRCSNMPV1Setting != null && objDCASNMPV1Setting == null){
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPV1Setting(objDCASNMPV1Setting);		
				}
				
				// Only the community name is merged, and only when the CSRC name is non-null.
				if(objCSRCSNMPV1Setting != null && objDCASNMPV1Setting != null){
					if(objCSRCSNMPV1Setting.getSNMPV1CommName() != null){	
						if(!objCSRCSNMPV1Setting.getSNMPV1CommName().equals(objDCASNMPV1Setting.getSNMPV1CommName())){
							objCSRCInfoChange.setValue(true);
							objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV1Setting().setSNMPV1CommName(objDCASNMPV1Setting.getSNMPV1CommName());
							DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV1CommName Change.");	
						}
					}
				}
				
				// The V3 sub-setting follows the same pattern: a presence mismatch replaces it
				// wholesale, and both present leads to field-by-field merging.
				SNMPV3Setting objCSRCSNMPV3Setting = objCSRCSNMPSettingInfo.getSNMPV3Setting();
				SNMPV3Setting objDCASNMPV3Setting = objDCASNMPSettingInfo.getSNMPV3Setting();
				
				if(objCSRCSNMPV3Setting == null && objDCASNMPV3Setting != null
						|| objCSRCSNMPV3Setting != null && objDCASNMPV3Setting == null){
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPV3Setting(objDCASNMPV3Setting);		
				}
				
				// User name, context name, and both passwords are copied only when the CSRC value
				// is non-null and differs. Security level, auth protocol, and privacy control are
				// compared without a null guard.
				if(objCSRCSNMPV3Setting != null && objDCASNMPV3Setting != null){
					if(objCSRCSNMPV3Setting.getSNMPV3UserName() != null){
						if(!objCSRCSNMPV3Setting.getSNMPV3UserName().equals(objDCASNMPV3Setting.getSNMPV3UserName())){
							objCSRCInfoChange.setValue(true);
							objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3UserName(objDCASNMPV3Setting.getSNMPV3UserName());
							DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV3UserName Change.");
						}
					}
					
					if(objCSRCSNMPV3Setting.getSNMPV3ContextName() != null){
						if(!objCSRCSNMPV3Setting.getSNMPV3ContextName().equals(objDCASNMPV3Setting.getSNMPV3ContextName())){
							objCSRCInfoChange.setValue(true);
							objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3ContextName(objDCASNMPV3Setting.getSNMPV3ContextName());
							DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV3ContextName Change.");
						}
					}
					
					// A differing security level is always copied from the DCA side, whatever the
					// CSRC value is.
					if(objCSRCSNMPV3Setting.getSNMPV3SecurityLevel() != objDCASNMPV3Setting.getSNMPV3SecurityLevel()){
						objCSRCInfoChange.setValue(true);
						objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3SecurityLevel(objDCASNMPV3Setting.getSNMPV3SecurityLevel());
						DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV3SecurityLevel Change.");	
					}
					
					if(objCSRCSNMPV3Setting.getSNMPV3AuthProtocol() != objDCASNMPV3Setting.getSNMPV3AuthProtocol()){
						objCSRCInfoChange.setValue(true);
						objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3AuthProtocol(objDCASNMPV3Setting.getSNMPV3AuthProtocol());
						DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV3AuthProtocol Change.");	
					}
					
					// A null CSRC auth password stays null even when the DCA side supplies one.
					if(objCSRCSNMPV3Setting.getSNMPV3AuthPassword() != null){
						if(!objCSRCSNMPV3Setting.getSNMPV3AuthPassword().equals(objDCASNMPV3Setting.getSNMPV3AuthPassword())){
							objCSRCInfoChange.setValue(true);
							objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3AuthPassword(objDCASNMPV3Setting.getSNMPV3AuthPassword());
							DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV3AuthPassword Change.");
						}
					}
					
					if(objCSRCSNMPV3Setting.getSNMPV3PrivacyControl() != objDCASNMPV3Setting.getSNMPV3PrivacyControl()){
						objCSRCInfoChange.setValue(true);
						objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3PrivacyControl(objDCASNMPV3Setting.getSNMPV3PrivacyControl());
						DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV3PrivacyControl Change.");	
					}
		
					if(objCSRCSNMPV3Setting.getSNMPV3PrivacyPassword() != null){
						if(!objCSRCSNMPV3Setting.getSNMPV3PrivacyPassword().equals(objDCASNMPV3Setting.getSNMPV3PrivacyPassword())){
							objCSRCInfoChange.setValue(true);
							objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3PrivacyPassword(objDCASNMPV3Setting.getSNMPV3PrivacyPassword());
							DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV3PrivacyPassword Change.");
						}
					}
				}
			
			}
			// The same object passed in as objCSRCDevice is returned, so callers may use either
			// reference. The flag only ever moves to true here, so it must start false for a false
			// result to mean no change.
			return(objCSRCUpdatedDevInfo);
			
		}catch (Exception ex) {
			// Any runtime failure is wrapped with its exception, logged, and turned into a null
			// result, so the caller cannot tell it from the argument checks except through
			// m_objErrorInfo.
			m_objErrorInfo = new ErrorInfo(19357, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return(null);
		}
	}

    /**
     * Compare CSRC device information with DCA device information
     *
     * @param objCSRCDevice CSRC Device information
     * @param objDCADevice DCA Device information
     * @param enOpeMode Operation mode
     * @param objDCAInfoChange Set to true when information changed
     * @return Changed DCA device information, or null on error
     */
    private DeviceInfo getDCAInfoChange(DeviceInfo objCSRCDevice,
                                        DeviceInfo objDCADevice, 
                                        EnOperateMode enOpeMode,
                                        DataType<Boolean> objDCAInfoChange)
    {
        DeviceInfo objDCAChangedInfo = null;

        try
        {
            // The arguments are checked in order, and each one has its own code (18410 to 18413).
            // The logged code therefore shows which argument was null, even where the message text
            // repeats another argument's name.
            if(objCSRCDevice == null)
            {
                m_objErrorInfo = new ErrorInfo(18410,
                                               "getDCAInfoChange(): CSRCDevice is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): objCSRCDevice is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if(objDCADevice == null)
            {
                m_objErrorInfo = new ErrorInfo(18411,
                                               "getDCAInfoChange(): objDCADevice is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): objDCADevice is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if(enOpeMode == null)
            {
                m_objErrorInfo = new ErrorInfo(18412,
                                               "getDCAInfoChange(): objDCADevice is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(objCSRCDevice, objDCADevice, enOpeMode = " +
                                    enOpeMode + ", objDCAInfoChange): enOpeMode is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if(objDCAInfoChange == null)
            {
                m_objErrorInfo = new ErrorInfo(18413,
                                               "getDCAInfoChange(): objDCADevice is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): bDCAInfoChange is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            // This assigns a reference, not a copy. Every setter below changes the caller's
            // objDCADevice directly, and the returned object is that same instance.
            objDCAChangedInfo = objDCADevice;

            // The device ID and name are taken from CSRC only in ERP mode. In any other mode, only
            // CommSerRegist can change.
            if(enOpeMode == EnOperateMode.ERP)
            {
                // A null CSRC ID is ignored, so it never clears the DCA value. For example, CSRC
                // "D1" against DCA "D0" sets the flag and the DCA ID becomes "D1", while CSRC null
                // leaves "D0" as it is.
                if(objCSRCDevice.getDeviceID() != null &&
                   !(objCSRCDevice.getDeviceID().equals(objDCADevice.getDeviceID())))
                {
                    // The flag is only ever set to true and never reset here. The caller must
                    // preset it to false, and the same holder can collect changes across several
                    // calls.
                    objDCAInfoChange.setValue(true);
                    objDCAChangedInfo.setDeviceID(objCSRCDevice.getDeviceID());
                    DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): " +
                                        "MacAddress = " + 
                                        objDCADevice.getMacAddress() + 
                                        ", DeviceID Change.");
                }

                // The name uses the same rule as the ID: the CSRC name wins only when it is
                // non-null and differs. For example, CSRC "PrinterA" against DCA "PrinterB" sets
                // the flag and changes the DCA name to "PrinterA".
                if(objCSRCDevice.getDeviceName() != null &&
                   !(objCSRCDevice.getDeviceName().equals(objDCADevice.getDeviceName())))
                {
                    objDCAInfoChange.setValue(true);
                    objDCAChangedInfo.setDeviceName(objCSRCDevice.getDeviceName());
                    DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): " +
                                            "MacAddress = " + 
                                            objDCADevice.getMacAddress() + 
                                            ", DeviceName Change.");
                }
            }

            // Checked in every operate mode and with no null guard, so the CSRC value always
            // replaces a DCA value that differs according to !=.
            if(objCSRCDevice.getCommSerRegist() != objDCADevice.getCommSerRegist())
            {
                objDCAInfoChange.setValue(true);
                objDCAChangedInfo.setCommSerRegist(objCSRCDevice.getCommSerRegist());
                DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): " +
                                            "MacAddress = " + 
                                            objDCADevice.getMacAddress() + 
                                            ", CommSerRegist Change.");
            }

            // Returns the same object as objDCADevice. Null is returned only by the argument
            // checks and the catch block, which is how callers tell a failure apart from "no
            // change".
            return objDCAChangedInfo;
        }
        catch(Exception ex)
        {
            // Catches any runtime failure from the getters or setters, reports it as code 18414,
            // and returns null. The change flag may already be true at that point.
            m_objErrorInfo = new ErrorInfo(18414, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): Exception occured.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Runs the same comparison as getDCAInfoChange: it mutates objDCADevice in place, changes ID
     * and name only in ERP mode, always syncs CommSerRegist, and raises the flag on any change.
     * Its failures are recorded under the 19350 to 19358 codes instead of 18410 to 18414.
     */
    private DeviceInfo getUpdatedDCAInfoChange(DeviceInfo objCSRCDevice,
                                               DeviceInfo objDCADevice, 
                                               EnOperateMode enOpeMode,
                                               DataType<Boolean> objDCAInfoChange)
    {
        DeviceInfo objDCAChangedInfo = null;

        try
        {
            // Null checks map to codes 19350 (CSRC), 19351 (DCA), 19352 (mode) and 19353 (flag
            // holder), each followed by a null return.
            if(objCSRCDevice == null)
            {
                m_objErrorInfo = new ErrorInfo(19350,
                                               "getDCAInfoChange(): CSRCDevice is null.");
                return null;
            }

            if(objDCADevice == null)
            {
                m_objErrorInfo = new ErrorInfo(19351,
                                               "getDCAInfoChange(): objDCADevice is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): objDCADevice is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if(enOpeMode == null)
            {
                m_objErrorInfo = new ErrorInfo(19352,
                                               "getDCAInfoChange(): objDCADevice is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(objCSRCDevice, objDCADevice, enOpeMode = " +
                                    enOpeMode + ", objDCAInfoChange): enOpeMode is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if(objDCAInfoChange == null)
            {
                m_objErrorInfo = new ErrorInfo(19353,
                                               "getDCAInfoChange(): objDCADevice is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): bDCAInfoChange is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            // The same reference as the caller's DCA object, so the setters below change the
            // caller's record.
            objDCAChangedInfo = objDCADevice;

            // As in getDCAInfoChange, the ID and name are compared only in ERP mode, and a null
            // CSRC value never overwrites.
            if(enOpeMode == EnOperateMode.ERP)
            {
                if(objCSRCDevice.getDeviceID() != null &&
                   !(objCSRCDevice.getDeviceID().equals(objDCADevice.getDeviceID())))
                {
                    objDCAInfoChange.setValue(true);
                    objDCAChangedInfo.setDeviceID(objCSRCDevice.getDeviceID());
                    DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): " +
                                        "MacAddress = " + 
                                        objDCADevice.getMacAddress() + 
                                        ", DeviceID Change.");
                }

                if(objCSRCDevice.getDeviceName() != null &&
                   !(objCSRCDevice.getDeviceName().equals(objDCADevice.getDeviceName())))
                {
                    objDCAInfoChange.setValue(true);
                    objDCAChangedInfo.setDeviceName(objCSRCDevice.getDeviceName());
                    DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): " +
                                            "MacAddress = " + 
                                            objDCADevice.getMacAddress() + 
                                            ", DeviceName Change.");
                }
            }

            // CommSerRegist is synced whatever the mode.
            if(objCSRCDevice.getCommSerRegist() != objDCADevice.getCommSerRegist())
            {
                objDCAInfoChange.setValue(true);
                objDCAChangedInfo.setCommSerRegist(objCSRCDevice.getCommSerRegist());
                DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): " +
                                            "MacAddress = " + 
                                            objDCADevice.getMacAddress() + 
                                            ", CommSerRegist Change.");
            }

            return objDCAChangedInfo;
        }
        catch(Exception ex)
        {
            // Any exception is recorded as code 19358, and null is returned.
            m_objErrorInfo = new ErrorInfo(19358, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): Exception occured.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Get CSV file path
     *
     * @param sFileName CSV file name
     * @param sExtension CSV file extension
     * @return CSV file path
     * 
     */
    private String getCSVFilepath(String sFileName, String sExtension)
    {
        DCAUtility objUtil = null;
        String sTempFolderpath = "";
        String sCSVPath = "";

        try
        {
            objUtil = new DCAUtility();

            // The temp folder path comes from DCAUtility. When it is null or empty, the error
            // details are taken from that utility's own ErrorInfo.
            sTempFolderpath = objUtil.getTempFolderPath();

            if(sTempFolderpath == null ||
               sTempFolderpath.isEmpty())
            {
                m_objErrorInfo = objUtil.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getCSVFilepath(): Failed to get Temp Folder path.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }

            // The extension is appended directly, so it must include its dot. For example, folder
            // "/tmp", name "dev" and extension ".csv" give "/tmp/dev.csv" where the separator is
            // "/".
            sCSVPath = sTempFolderpath + File.separator + sFileName + sExtension;

            DCALogManager.Debug("Device Register task\tDeviceRegisterTask--->getCSVFilepath(): Filepath = " + sCSVPath);

            return sCSVPath;
        }
        catch(Exception e)
        {
            // An exception is recorded as code 18715, and the method returns null instead of a
            // path.
            m_objErrorInfo = new ErrorInfo(18715, e); 
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getCSVFilepath(): Exception Occurred.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Write information of added device into register device csv file
     *
     * @param objDeviceInfo Added device information
     * @return Write success(True)/Write failed(False)
     * 
     */
    private boolean writeToRegisterDeviceCSV(DeviceInfo objDeviceInfo)
    {
        CSRCDataFileWriter objCSRCDataFileWriter = null;
        DevInfoCSRCDataHelper objDevInfoDataHelper = null;
        List<String> lstDevCreateFileHeaderItems = null;
        String sDevCreateFileHeader = "";
        String sData = "";
        try
        {
            // A null device gives code 18419 and false before any helper or file work starts.
            if(objDeviceInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(18419,
                                               "writeToRegisterDeviceCSV(objDeviceInfo): objDeviceInfo is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToRegisterDeviceCSV(objDeviceInfo): DeviceInfo is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
            
            objDevInfoDataHelper = new DevInfoCSRCDataHelper();

            // The same header item list drives both the header string and the data row, which
            // keeps the columns of each row in line with the header.
            lstDevCreateFileHeaderItems = objDevInfoDataHelper.getDevCreateFileHeaderItems();
            if(lstDevCreateFileHeaderItems == null)
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToRegisterDeviceCSV(objDeviceInfo): RegisterDevice CSV File HeaderItems list is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // A null or empty header counts as failure, and the error details are copied from the
            // helper.
            sDevCreateFileHeader = objDevInfoDataHelper.getDevCreateFileHeader(lstDevCreateFileHeaderItems);
            if(sDevCreateFileHeader == null || sDevCreateFileHeader.isEmpty())
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToRegisterDeviceCSV(objDeviceInfo): RegisterDevice CSV File Header String is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // This changes the caller's DeviceInfo before the write is attempted. The device stays
            // marked Managed even if a later step returns false.
            objDeviceInfo.setManageFlag(EnDevMng.Managed);
            // An empty serial number is replaced with a placeholder before the row is built. A
            // null serial number makes equals throw instead, and the catch turns that into code
            // 18420 and false.
            if(objDeviceInfo.getSerialNumber().equals(""))
            {
                objDeviceInfo.setSerialNumber("dummySerialDCA");
            }

            // The register row combines the device with the customer, department, sales, service
            // and SE IDs, the operate mode and the communication type. A null or empty result
            // counts as failure.
            sData = objDevInfoDataHelper.getDevCreateFileData(objDeviceInfo,
                                                              m_sCustID,
                                                              m_sDeptID,
                                                              m_sSalesID,
                                                              m_sServiceID,
                                                              m_sSEID,
                                                              lstDevCreateFileHeaderItems,
                                                              m_enOperateMode, 
                                                              m_enDCAComType);
            if(sData == null || sData.isEmpty())
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToRegisterDeviceCSV(objDeviceInfo): RegisterDevice CSV File Data String is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
        
            // The writer is built with the header string, then writeDevCntrData gets the target
            // path and the single data row. Its own ErrorInfo explains a false result.
            objCSRCDataFileWriter = new CSRCDataFileWriter(sDevCreateFileHeader);

            // The target path comes from the current job's register device CSV path.
            if(!(objCSRCDataFileWriter.writeDevCntrData(m_objCurrentJob.getRegisterDeviceCSVFilepath(),
                                                        sData)))
            {
                m_objErrorInfo = objCSRCDataFileWriter.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToRegisterDeviceCSV(objDeviceInfo): Failed to write data to CSV File.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            return true;
        }
        catch(Exception e)
        {
            // Any exception is recorded as code 18420, and false is returned.
            m_objErrorInfo = new ErrorInfo(18420, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToRegisterDeviceCSV(objDeviceInfo): Exception occurred.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;
        }
    }

    /**
     * Write information of added device into temporary register device csv file
     *
     * @param objDeviceInfo Added device information
     * @return Write success(True)/Write failed(False)
     * 
     */
    private boolean writeToTempRegisterDeviceCSV(DeviceInfo objDeviceInfo)
    {
        CSRCDataFileWriter objCSRCDataFileWriter = null;
        DevInfoCSRCDataHelper objDevInfoDataHelper = null;
        List<String> lstDevCreateTempFileHeaderItems = null;
        String sDevCreateTempFileHeader = "";
        String sData = "";

        try
        {
            // A null device gives code 18740 and false.
            if(objDeviceInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(18740,
                                               "writeToTempRegisterDeviceCSV(objDeviceInfo): DeviceInfo is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToTempRegisterDeviceCSV(objDeviceInfo): DeviceInfo is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
            
            objDevInfoDataHelper = new DevInfoCSRCDataHelper();

            // The temp file uses its own header item list, which feeds both the header and the row
            // below.
            lstDevCreateTempFileHeaderItems = objDevInfoDataHelper.getDevCreateTempFileHeaderItems();
            if(lstDevCreateTempFileHeaderItems == null)
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToTempRegisterDeviceCSV(objDeviceInfo): Temp RegisterDevice CSV File HeaderItems list is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            sDevCreateTempFileHeader = objDevInfoDataHelper.getDevCreateTempFileHeader(lstDevCreateTempFileHeaderItems);
            if(sDevCreateTempFileHeader == null || sDevCreateTempFileHeader.isEmpty())
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToTempRegisterDeviceCSV(objDeviceInfo): Temp RegisterDevice CSV File Header String is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // The temp row is built only from the device and the header items. No IDs, mode or
            // communication type are passed, and this method leaves the manage flag and serial
            // number unchanged.
            sData = objDevInfoDataHelper.getDevCreateTempFileData(objDeviceInfo, lstDevCreateTempFileHeaderItems);
            if(sData == null || sData.isEmpty())
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToTempRegisterDeviceCSV(objDeviceInfo): Temp RegisterDevice CSV File Data String is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
        
            objCSRCDataFileWriter = new CSRCDataFileWriter(sDevCreateTempFileHeader);

            // Like writeToRegisterDeviceCSV, this writes to the path from
            // getRegisterDeviceCSVFilepath, using the temp header and row.
            if(!(objCSRCDataFileWriter.writeDevCntrData(m_objCurrentJob.getRegisterDeviceCSVFilepath(),
                                                        sData)))
            {
                m_objErrorInfo = objCSRCDataFileWriter.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToTempRegisterDeviceCSV(objDeviceInfo): Failed to write data to CSV File.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            return true;
        }
        catch(Exception e) 
        {
            // Any exception is recorded as code 18741, and false is returned.
            m_objErrorInfo = new ErrorInfo(18741, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToRegisterDeviceCSV(objDeviceInfo): Exception occurred.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;
        }
    }

    /**
     * Write information of added device into updated register device csv file
     *
     * @param objDeviceInfo Added device information
     * @return Write success(True)/Write failed(False)
     * 
     */
    private boolean writeToUpdateRegisteredDeviceCSV(DeviceInfo objDeviceInfo)
    {
        CSRCDataFileWriter objCSRCDataFileWriter = null;
        DevInfoCSRCDataHelper objDevInfoDataHelper = null;
        List<String> lstDevUpdateFileHeaderItems = null;
        String sDevUpdateFileHeader = "";
        String sData = "";
        try 
        {
            // A null device gives code 18421 and false.
            if(objDeviceInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(18421,
                                               "writeToUpdateRegisteredDeviceCSV(objDeviceInfo): objDeviceInfo is null.");

                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToUpdateRegisteredDeviceCSV(objDeviceInfo): DeviceInfo is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            objDevInfoDataHelper = new DevInfoCSRCDataHelper();

            // The update file uses the device-info update header items, and the same list builds
            // both the header and the row.
            lstDevUpdateFileHeaderItems = objDevInfoDataHelper.getDevInfoUpdateFileHeaderItems();
            if(lstDevUpdateFileHeaderItems == null)
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToUpdateRegisteredDeviceCSV(objDeviceInfo): UpdateDevice CSV File HeaderItems list is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            sDevUpdateFileHeader = objDevInfoDataHelper.getDevInfoUpdateFileHeader(lstDevUpdateFileHeaderItems);
            if(sDevUpdateFileHeader == null || sDevUpdateFileHeader.isEmpty())
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToUpdateRegisteredDeviceCSV(objDeviceInfo): UpdateDevice CSV File Header String is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // The update row takes the same IDs as the register row and the communication type,
            // but not the operate mode.
            sData = objDevInfoDataHelper.getDevInfoUpdateFileData(objDeviceInfo,
                                                                  m_sCustID,
                                                                  m_sDeptID,
                                                                  m_sSalesID,
                                                                  m_sServiceID,
                                                                  m_sSEID,
                                                                  lstDevUpdateFileHeaderItems,
                                                                  m_enDCAComType);

            if(sData == null || sData.isEmpty())
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToUpdateRegisteredDeviceCSV(objDeviceInfo): UpdateDevice CSV File Data String is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            objCSRCDataFileWriter = new CSRCDataFileWriter(sDevUpdateFileHeader);

            // The update row goes to the current job's update device CSV path, which differs from
            // the path the two register writers use.
            if(!(objCSRCDataFileWriter.writeDevCntrData(m_objCurrentJob.getUpdateDeviceCSVFilepath(),
                                                        sData)))
            {
                m_objErrorInfo = objCSRCDataFileWriter.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToUpdateRegisteredDeviceCSV(objDeviceInfo): Failed to write data to CSV File.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
                    
            return true;
        }
        catch(Exception e) 
        {
            // Any exception is recorded as code 18422, and false is returned.
            m_objErrorInfo = new ErrorInfo(18422, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToUpdateRegisteredDeviceCSV(objDeviceInfo): Exception occurred.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;
        }
    }
    
    /**
     * This method is used to get the device information(registered/temp) from CSRC.
     * @param objWebIFWrapper
     *           WebIFWrapper object used to access the CSRC service.
     * @param enDCARecvDataType
     *           EnDCARecvDataType using which we can get device information(registered/temp) from CSRC.
     * @param objAddToRetry
     *           DataType<Boolean> boolean value is used to set the flag to add service call to the retry queue.
     * @return
     *           null, in case of failure.<p>
     *           Otherwise, returns List<DeviceInfo>.
     */
    private List<DeviceInfo> getCSRCDeviceInfo(WebIFWrapper objWebIFWrapper, ServiceStub.EDCARecvDataType enDCARecvDataType, DataType<Boolean> objAddToRetry) {
        byte[] abtCSRCDeviceData = null;
        DevInfoCSRCDataReader objDataReader = null;
        List<DeviceInfo> lstCSRCDeviceInfo = null;
        
        try {
            if (objWebIFWrapper == null) {
                m_objErrorInfo = new ErrorInfo(18886, "Device Register task\t" + "Object reference is not set(objWebIFWrapper = null)");
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCDeviceInfo(): Invalid input parameter(objWebIFWrapper = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            
            try {
                // The second argument is always true here; an empty or null payload is returned as
                // an empty list rather than null, so callers can tell "no devices" apart from a
                // failure.
                abtCSRCDeviceData = objWebIFWrapper.getDCADeviceData(enDCARecvDataType, true);
                if (abtCSRCDeviceData == null || abtCSRCDeviceData.length == 0) {
                    return (new ArrayList<DeviceInfo>());
                }
            } catch (WebIFException ex) {
                // Only communication failures and mail-send failures are treated as retryable.
                // They set the caller's flag and m_nErrorCode, and every other WebIFException
                // becomes m_objErrorInfo. Both paths return null.
                if (ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr) {
                    objAddToRetry.setValue(true);
                    m_nErrorCode = ex.getErrorInfo().getDetailErrorCode();
                    DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCDeviceInfo(): WebIFException occurred.", ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
                } else {
                    m_objErrorInfo = ex.getErrorInfo();
                    DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCDeviceInfo(): WebIFException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
                
                return null;
            }
            
            objDataReader = new DevInfoCSRCDataReader();
            // Both GetDevice and GetUnRegDevInfoInSameCenterExceptMe use the registered-device
            // format, and GetDeviceTemporary uses the temporary format. Any other type leaves the
            // list null and is reported below as a conversion failure using the reader's error
            // info.
            if (enDCARecvDataType == ServiceStub.EDCARecvDataType.GetDevice || enDCARecvDataType == ServiceStub.EDCARecvDataType.GetUnRegDevInfoInSameCenterExceptMe) {
                lstCSRCDeviceInfo = objDataReader.GetRegDeviceInfo(abtCSRCDeviceData);
            } else if (enDCARecvDataType == ServiceStub.EDCARecvDataType.GetDeviceTemporary) {
                lstCSRCDeviceInfo = objDataReader.GetTempRegDeviceInfo(abtCSRCDeviceData);
            }
            
            if (lstCSRCDeviceInfo == null) {
                m_objErrorInfo = objDataReader.getErrorInfo();
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCDeviceInfo(objWebIFWrapper, enDCARecvDataType = " + enDCARecvDataType + ", objAddToRetry): Failed to convert byte[] to List<DeviceInfo>", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            
            return lstCSRCDeviceInfo;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18423, ex);
            DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCRegisteredDeviceInfo(objWebIFWrapper, enDCARecvDataType = " + enDCARecvDataType + ", objAddToRetry): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }
    
    /**
     * This method is used to do device registration process. It checks 
     * <code>m_bAutoRegist</code> and  <code>m_enOperateMode</code> to 
     * update the EnCommType for Registration.
     *
     * @param objWebIFWrapper
     *            WebIFWrapper objWebIFWrapper is used to make the CSRC service call.
     *
     * @param objAddToRetryRegQueue
     *            DataType<Boolean> objAddToRetryRegQueue is flag to be set,
     *            if CSRCCommFailErr happens and register service has to be added to
     *            retry queue.
     *
     * @return
     *            True, if device registration process is successfully done.<p>
     *            False, if device registration process fails to do successfully.
     */
    private boolean doRegistrationProcess(WebIFWrapper objWebIFWrapper, DataType<Boolean> objAddToRetryRegQueue) {
        boolean bRegistStatus = false;
        int nErrorCode = 0;
        Date dtStartDate = null;
        EnResult enumResult = EnResult.None;
        EnHistContent enumHistContent = EnHistContent.None;
        List<DeviceInfo> lstRegisterDeviceInfo = null;
        
        try {
            if (objWebIFWrapper == null) {
                m_objErrorInfo = new ErrorInfo(18827, "doRegistrationProcess(): objWebIFWrapper is null.");
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->doRegistrationProcess(): objWebIFWrapper is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
            if (objAddToRetryRegQueue == null) {
                m_objErrorInfo = new ErrorInfo(18742, "doRegistrationProcess(): objAddToRetryRegQueue is null.");
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->doRegistrationProcess(): objAddToRetryRegQueue is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
            
            // Reset first so a true value left over from an earlier call is not read as a new
            // retry request.
            objAddToRetryRegQueue.setValue(false);
            dtStartDate = new Date();
            
            // The device map is turned into the list that the success IDs are later compared
            // against; a null list ends the process before anything is sent.
            lstRegisterDeviceInfo = getDeviceListFrmMap(m_objCurrentJob.getRegisterDevicesMap());
            if (lstRegisterDeviceInfo == null) {
                return false;
            }
            // These IDs go to CSRC together with the CSV data in sendRegistDevInfoToCSRC.
            List<String> lstDevID= GetDevIDList(lstRegisterDeviceInfo);
            
            // Auto registration sends DevReg in MFP mode and DevSetSameCenter otherwise. Without
            // auto registration, only MFP mode sends, and it uses DevRegTmp. Non-auto, non-MFP
            // runs send nothing and leave the history content as None.
            if (m_bAutoRegist) {
                if (m_enOperateMode == EnOperateMode.MFP) {
                    m_lstRegisterSuccessDeviceIDs = sendRegistDevInfoToCSRC(objWebIFWrapper, m_objCurrentJob.getRegisterDeviceCSVFilepath(), EnCommType.DevReg, objAddToRetryRegQueue,lstDevID);
                } else {
                    m_lstRegisterSuccessDeviceIDs = sendRegistDevInfoToCSRC(objWebIFWrapper, m_objCurrentJob.getRegisterDeviceCSVFilepath(), EnCommType.DevSetSameCenter, objAddToRetryRegQueue,lstDevID);
                }
                
                // null check, is for service call failure case.
                if (m_lstRegisterSuccessDeviceIDs != null) {
                    bRegistStatus = true;
                    String sDevID;
                    for (int nI = 0; nI < m_lstRegisterSuccessDeviceIDs.size(); nI++) {
                        sDevID = m_lstRegisterSuccessDeviceIDs.get(nI);
                        DCALogManager.Info("Device Register task\t" + "DeviceRegisterTask--->doRegistrationProcess(): Registered Success Device " + nI + " :" + sDevID);
                    }
                } else if (objAddToRetryRegQueue.getValue()) {
                    bRegistStatus = false;
                } else {
                    return false; //If objAddToRetryRegQueue is false but m_lstRegisterSuccessDeviceIDs is null it means something else went wrong.
                }
                
                enumHistContent = EnHistContent.DevSearchRegister;
                // Set only after a send attempt that either succeeded or is retryable; the
                // hard-failure return above leaves the job's flag unchanged.
                m_objCurrentJob.setRegisterSuccess(bRegistStatus);
            } else if (m_enOperateMode == EnOperateMode.MFP) {
                m_lstRegisterSuccessDeviceIDs = sendRegistDevInfoToCSRC(objWebIFWrapper, m_objCurrentJob.getRegisterDeviceCSVFilepath(), EnCommType.DevRegTmp, objAddToRetryRegQueue,lstDevID);
                
                // null check, is for service call failure case.
                if (m_lstRegisterSuccessDeviceIDs != null) {
                    bRegistStatus = true;
                    String sDevID;
                    for (int nI = 0; nI < m_lstRegisterSuccessDeviceIDs.size(); nI++) {
                        sDevID = m_lstRegisterSuccessDeviceIDs.get(nI);
                        DCALogManager.Info("Device Register task\t" + "DeviceRegisterTask--->doRegistrationProcess(): Temp Registered Success Device " + nI + " :" + sDevID);
                    }
                } else if (objAddToRetryRegQueue.getValue()) {
                    bRegistStatus = false;
                } else {
                    return false; //If objAddToRetryRegQueue is false but m_lstRegisterSuccessDeviceIDs is null it means something else went wrong.
                }
                
                enumHistContent = EnHistContent.DevInterimRegistration;
                m_objCurrentJob.setRegisterSuccess(bRegistStatus);
            }
            
            // The search mode is read only after the send, so a failure here returns false even
            // though CSRC may already have accepted the devices.
            SQLite_AppSettingManager sqliteAppSettingManager = new SQLite_AppSettingManager();
            EnSearchMode searchMode = sqliteAppSettingManager.getSearchMode();
            
            if (searchMode == null) {
                m_objErrorInfo = sqliteAppSettingManager.getErrorInfo();
                DCALogManager.Fatal("Device Register task\t" + "doRegistrationProcess(): Failed to load search mode info (searchMode == null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
            List<String> successRegIPList = null;
            List<String> failedRegIPList = null;
            // Per-IP status lists matter only in IndividualIP mode; in other modes no search
            // status is written to SQLite.
            if (searchMode == EnSearchMode.IndividualIP) {
                successRegIPList = new ArrayList<>();
                failedRegIPList = new ArrayList<>();
            }
            
            if (objAddToRetryRegQueue.getValue()) {
                // Prefers m_nErrorCode when no hard error object exists. The retryable path fills
                // only m_nErrorCode, so it is normally the code used here.
                if (m_objErrorInfo == null) {
                    nErrorCode = m_nErrorCode;
                } else {
                    nErrorCode = m_objErrorInfo.getDetailErrorCode();
                }

                enumResult = EnResult.Warning;
                
                // On retry every address in the batch is marked Failed, because no device ID came
                // back to show a partial success.
                if (searchMode == EnSearchMode.IndividualIP) {
                    
                    failedRegIPList = lstRegisterDeviceInfo.stream().map(n->n.getDeviceAddress()).collect(Collectors.toList());
                    
                    updateIndividualIPDeviceSearchStatus(failedRegIPList, EnIndividualIPSearchStatus.Failed);
                    failedRegIPList = null;
                }
                
            } else if (objAddToRetryRegQueue.getValue() == false) {
                // Safe to dereference here: with the retry flag false, a null list has already
                // caused a return of false above.
                int nSuccessDeviceCount = m_lstRegisterSuccessDeviceIDs.size();
                int nTotalRegisterDeviceCount = lstRegisterDeviceInfo.size();
                
                // The edit device list is updated with the confirmed IDs before the result is
                // classified; a failure there ends with false and no history entry is built.
                if (updateEditDeviceList(m_lstRegisterSuccessDeviceIDs) == false) {
                    return false;
                }
                
                // Example with 3 devices sent. If 0 IDs come back, the result is code 18469 with a
                // Warning and all 3 IPs are marked Failed. If 2 come back, it is 18470 with
                // ErrorExist. If all 3 come back, it is Success with code 0. Zero devices sent
                // with zero returned falls into the equal-count branch as a Success.
                if (nSuccessDeviceCount == 0 && nTotalRegisterDeviceCount > 0) {
                    ErrorInfo objErrorInfo = new ErrorInfo(18469, "doRegistrationProcess(): Device Registration Fail.");
                    nErrorCode = objErrorInfo.getDetailErrorCode();
                    enumResult = EnResult.Warning;   
                    
                    if (searchMode == EnSearchMode.IndividualIP) {
                    
                        failedRegIPList = lstRegisterDeviceInfo.stream().map(n->n.getDeviceAddress()).collect(Collectors.toList());
                        
                        updateIndividualIPDeviceSearchStatus(failedRegIPList, EnIndividualIPSearchStatus.Failed);
                        failedRegIPList = null;
                    }
                    
                } else if (nSuccessDeviceCount < nTotalRegisterDeviceCount) {
                    ErrorInfo objErrorInfo = new ErrorInfo(18470, "doRegistrationProcess(): Device Registration Error.");
                    nErrorCode = objErrorInfo.getDetailErrorCode();
                    enumResult = EnResult.ErrorExist; 
                    
                    if (searchMode == EnSearchMode.IndividualIP) {
                        
                        // Devices are matched to CSRC results by device ID, but status is stored
                        // by address. With IDs A and C returned from A, B and C, the addresses of
                        // A and C become Done and B's becomes Failed.
                        successRegIPList = lstRegisterDeviceInfo.stream().filter(n-> m_lstRegisterSuccessDeviceIDs.stream().anyMatch(a->a.equals(n.getDeviceID()))).map(a->a.getDeviceAddress()).collect(Collectors.toList());  
                                
                        updateIndividualIPDeviceSearchStatus(successRegIPList, EnIndividualIPSearchStatus.Done);
                        successRegIPList = null;
                                
                        failedRegIPList = lstRegisterDeviceInfo.stream().filter(n-> m_lstRegisterSuccessDeviceIDs.stream().noneMatch(a->a.equals(n.getDeviceID()))).map(a->a.getDeviceAddress()).collect(Collectors.toList());                    

                        updateIndividualIPDeviceSearchStatus(failedRegIPList, EnIndividualIPSearchStatus.Failed);
                        failedRegIPList = null;
                    }
                    
                } else if (nSuccessDeviceCount == nTotalRegisterDeviceCount) {
                    nErrorCode = 0;
                    enumResult = EnResult.Success;
                    
                    if (searchMode == EnSearchMode.IndividualIP) {
                    
                        successRegIPList = lstRegisterDeviceInfo.stream().map(n->n.getDeviceAddress()).collect(Collectors.toList());
                                
                        updateIndividualIPDeviceSearchStatus(successRegIPList, EnIndividualIPSearchStatus.Done);
                        successRegIPList = null;
                    }
                }
            }
            
            // Start time is taken before the CSRC send, so the recorded span covers the network
            // call and the SQLite updates.
            m_objDeviceRegisterOpeHistory = new OperationInfo();
            m_objDeviceRegisterOpeHistory.setStartTime(dtStartDate);
            m_objDeviceRegisterOpeHistory.setContent(enumHistContent);
            m_objDeviceRegisterOpeHistory.setOperResult(enumResult);
            m_objDeviceRegisterOpeHistory.setErrorCode(nErrorCode);
            m_objDeviceRegisterOpeHistory.setEndTime(new Date());
            
            
            // Returns before the deletions so the CSV file and MIB folder stay on disk when the
            // call is left for retry.
            if(objAddToRetryRegQueue.getValue() == true) {
                return true;
            }
            // Cleanup runs only after a non-retry outcome, including partial or full registration
            // failure; a failed delete turns the whole result into false even though the history
            // entry is already set.
            if (deleteFile(m_objCurrentJob.getRegisterDeviceCSVFilepath()) == false) {
                return false;
            }
            if (deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath()) == false) {
            
                return false;
            }
            return true;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18424, ex);
            DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->doRegistrationProcess(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;
        }
    }
    
    /**
     * Writes one status for every given address into SQLite. Any problem is logged as a warning
     * and never reaches the caller, so registration results do not depend on this update.
     */
    private void updateIndividualIPDeviceSearchStatus(List<String> ipAddresses, EnIndividualIPSearchStatus searchStatus){
        try{
            
            // A null or empty list is not an error, only a warning; it happens when, for example,
            // the batch had no devices.
            if (ipAddresses == null || ipAddresses.size() <= 0) {
                DCALogManager.Warn("Device Register task\t" + "DeviceRegisterTask" +"---> " + "updateIndividualIPDeviceSearchStatus(): input parameter(ipAddresses) is invalid.");
                return;
            }
            
            // None is rejected because it would not record any search outcome.
            if (searchStatus == null || searchStatus == EnIndividualIPSearchStatus.None) {
                DCALogManager.Warn("Device Register task\t" + "DeviceRegisterTask" +"---> " + "updateIndividualIPDeviceSearchStatus(): input parameter(searchStatus) is invalid.");
                return;
            }
            
            // The merge function keeps the later entry for a repeated address, which stops
            // Collectors.toMap from throwing on duplicate IPs; every value is the same status, so
            // which entry wins does not matter.
            HashMap<String, EnIndividualIPSearchStatus> individualIPSrchStatus = new HashMap<String, EnIndividualIPSearchStatus>(
                ipAddresses.stream().collect(Collectors.<String, String, EnIndividualIPSearchStatus, HashMap<String, EnIndividualIPSearchStatus>>toMap(Function.identity(),
                    s -> searchStatus, (e1, e2) -> e2, HashMap::new)));

            SQLite_CommonManager sqlliteCommonManager = new SQLite_CommonManager();

            // A false return is logged using the manager's own error info, which is read through
            // getErrorInfo.
            if (sqlliteCommonManager.setIndividualDeviceSearchStatus(individualIPSrchStatus) == false) {
                DCALogManager.Warn("Device Register task\t" + "DeviceRegisterTask" +"---> " + "updateIndividualIPDeviceSearchStatus(): Failed to set individual device search status in DB.",
                    sqlliteCommonManager.getErrorInfo().getDetailErrorCode(), sqlliteCommonManager.getErrorInfo().getException());
            }
            
        }catch (Exception ex) {
            DCALogManager.Warn("Device Register task\t" + "DeviceRegisterTask" + "---> " + "updateIndividualIPDeviceSearchStatus(): Exception occurred. "
                + "Exception Message: " + ex.getMessage(), 19590);
        }
    }

    /**
     * This method send the Device Registration data to CSRC for setting to MFP.
     *
     * @param objWebIFWrapper
     *            WebIFWrapper objWebIFWrapper is used to make the CSRC service.
     * @param sFilepath
     *            String variable which contains a path to get a device info data csv file.
     *
     * @param enCommType
     *            EnCommType enumeration variable used to select the kind of registration sent to CSRC.
     *
     * @param objAddToRetryQueueReg
     *            DataType<Boolean> objAddToRetryQueueReg is the flag used to add
     *            the service call to retry queue, in case of service call failure.
     *
     * @return
     *            null for in case of some failure.<p>
     *            Otherwise, it returns list of String which have Success SetDevice at CSRC.
     */
    private List<String> sendRegistDevInfoToCSRC(WebIFWrapper objWebIFWrapper, String sFilepath, EnCommType enCommType , DataType<Boolean> objAddToRetryQueueReg,List<String> lstDevID) {
        // Uploads the CSV file bytes, plus a zip of the third-device MIB folder when one exists,
        // and returns the IDs that CSRC confirmed.
        byte[] abtData = null;
        byte[] abtThirdDevData = null;
        FileZipUtility objZipUtil = null;
       
        List<String> lstDeviceId = null;
        try {
            if (objWebIFWrapper == null) {
                m_objErrorInfo = new ErrorInfo(18824, "sendRegistDevInfoToCSRC(): WebIFWrapper is null.");
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): WebIFWrapper is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if (sFilepath == null || sFilepath.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(18425, "sendRegistDevInfoToCSRC(): Filepath is null or empty.");
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): Filepath is null or empty.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if (enCommType == null) {
                m_objErrorInfo = new ErrorInfo(19006, "sendRegistDevInfoToCSRC(): EnCommType enum is null.");
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): EnCommType enum is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if (objAddToRetryQueueReg == null) {
                m_objErrorInfo = new ErrorInfo(19007, "sendRegistDevInfoToCSRC(): objAddToRetryQueueReg is null.");
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): objAddToRetryQueueReg is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            
            // Reset so the caller reads true only when this call hits a retryable error.
            objAddToRetryQueueReg.setValue(false);
            
            // A null from reading the file ends the send with null and the retry flag false, so
            // the caller treats it as a hard failure.
            abtData = getFileData(sFilepath);
            if (abtData == null) {
                return null;
            }
            
            
            try {
                boolean bThirdDevRegFolderExist = false;
                // The folder path comes from the shared job, not from the parameters, so
                // m_objCurrentJob must be set before this method is called.
                bThirdDevRegFolderExist = checkThirdDevFolderExist(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                if (bThirdDevRegFolderExist) {
                    objZipUtil = new FileZipUtility();
                    abtThirdDevData = objZipUtil.zipFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                    // A failed zip is logged but does not stop the upload; abtThirdDevData stays
                    // null and the CSV data is still sent.
                    if (abtThirdDevData == null) 
                    {
                        ErrorInfo objErroInfo;
                        objErroInfo = objZipUtil.getErrorInfo();
                        DCALogManager.Error("Device Search Periodic Task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): Third Device data[zipFolder()] function fail.", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                    }
                }
                
                // The device ID list is passed on unchanged and the third argument is always null;
                // the returned list is what doRegistrationProcess compares with the sent devices.
                lstDeviceId = objWebIFWrapper.setDCADeviceData(enCommType, abtData, null, abtThirdDevData,lstDevID);
            } catch (WebIFException ex) {
                // Retryable errors do not return here. Control falls through to the completion log
                // and returns lstDeviceId, which is still null, so the caller sees null with the
                // flag set to true.
                if (ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr) {
                    objAddToRetryQueueReg.setValue(true);
                    m_nErrorCode = ex.getErrorInfo().getDetailErrorCode();
                    DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): WebIFException Occurred. EnErrorType: " + ex.getErrorInfo().getErrorType(), ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
                } else {
                    m_objErrorInfo = ex.getErrorInfo();
                    DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): WebIFException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return null;
                }
            }

            DCALogManager.Info("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): Device Registration at CSRC completed...");
            
            return lstDeviceId;
        } catch (Exception ex) {
            // Unexpected exceptions, including ones raised while reading the file or zipping the
            // folder, map to 18426 and leave the retry flag false.
            m_objErrorInfo = new ErrorInfo(18426, ex);
            DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Compares every edited device with every success ID, so cost grows as edited count times
     * success count. Returns true after a full pass, false if the input is null or any exception
     * is raised. Devices whose IDs are not in the list keep their current status.
     */
    private boolean updateEditDeviceList(List<String> lstSuccessDeviceIds) {
        try {

            // A null list is an error (18427), while an empty list is valid and returns true with
            // nothing changed.
            if (lstSuccessDeviceIds == null) {
                m_objErrorInfo = new ErrorInfo(
                        18427
                        , "updateEditDeviceList(lstSuccessDeviceIds): Success DeviceIds list is null."
                );
                DCALogManager.Error(
                        "Device Register task"
                        + "\t" + "DeviceRegisterTask--->updateEditDeviceList(lstSuccessDeviceIds): Input List of SuccessDeviceIds is null."
                        , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException()
                );
                return false;
            }

            // Iterates m_lstEditManagedDevcInfo in place, so status changes land on the shared
            // DeviceInfo objects; a null list throws and is caught below as 18428.
            for (int nJ = 0; nJ < m_lstEditManagedDevcInfo.size(); nJ++) {

                DeviceInfo objEditDeviceInfo = m_lstEditManagedDevcInfo.get(nJ);

                for (int nI = 0;nI < lstSuccessDeviceIds.size(); nI++) {

                    String sDeviceId = lstSuccessDeviceIds.get(nI);

                    // A null device ID throws NullPointerException here, which the general catch
                    // turns into 18428 and a false result.
                    if (objEditDeviceInfo.getDeviceID().equals(sDeviceId)) {

                        // The edit device list goes to Active status only during Daily/Auto Registration.
                        // During Manual Registration it is changed to Interim only.
                        if (m_bAutoRegist) { // Daily Registration

                            objEditDeviceInfo.setStatus(EnDevStatus.Active);
                        } else { // Manual Registration

                            objEditDeviceInfo.setStatus(EnDevStatus.InterimRegistration);
                        }

                        // Stops at the first matching ID, so duplicate IDs in the success list set
                        // the status only once.
                        break; // Break out of list lstSuccessDeviceIds
                    }
                }
            }

            return true;

        } catch (IndexOutOfBoundsException ex) {

            // Index errors get their own code (18743) so they can be told apart from other
            // failures (18428) in the log.
            m_objErrorInfo = new ErrorInfo(18743, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->updateEditDeviceList(lstSuccessDeviceIds): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

        } catch (Exception ex) {

            m_objErrorInfo = new ErrorInfo(18428, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->updateEditDeviceList(lstSuccessDeviceIds): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return false;
    }

    /**
     * Sends the update devices to CSRC and records the operation history.
     * The flag in objAddToRetryUpdateQueue is set by this method on CSRC communication error.
     * @param objWebIFWrapper
     * @param objAddToRetryUpdateQueue
     * @return true if processing finished, false on error
     */
    private boolean doUpdateProcess(WebIFWrapper objWebIFWrapper, DataType<Boolean> objAddToRetryUpdateQueue) {

        // Stays true only when CSRC returned a success list; it decides whether the CSV file and
        // MIB folder are deleted at the end.
        boolean bUpdateStatus = false;
        int nErrorCode = 0;
        // Captured before any work, so the history start time covers validation, the CSRC call and
        // the status updates.
        Date dtStartDate = new Date();
        EnResult enumResult = EnResult.None;
        EnHistContent enumHistContent = EnHistContent.None;
        List<DeviceInfo> lstUpdateDeviceInfo = null;

        try {

            DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->doUpdateProcess(objWebIFWrapper, objAddToRetryUpdateQueue): Method Starting...");

            if (objWebIFWrapper == null) {

                m_objErrorInfo = new ErrorInfo(18825, "doUpdateProcess(objWebIFWrapper, objAddToRetryUpdateQueue): WebIFWrapper is null.");
                DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->doUpdateProcess(): WebIFWrapper is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // The objAddToRetryUpdateQueue reference object must not be changed for every CSRC communication call.
            // So as to check whether the flag is set at any communication to CSRC during Register process.
            if (objAddToRetryUpdateQueue == null) {

                m_objErrorInfo = new ErrorInfo(18744, "doUpdateProcess(objWebIFWrapper, objAddToRetryUpdateQueue): objAddToRetryUpdateQueue is null.");
                DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->doUpdateProcess(): bAddToRetryUpdateQueue is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // Reset the flag for checking CSRC Communication Error at the start of the method.
            objAddToRetryUpdateQueue.setValue(false);
            // Content is set only after validation passes; the early returns above write no
            // history.
            enumHistContent = EnHistContent.DevInfoUpdate;

            // Get the update devices map as a list
            lstUpdateDeviceInfo = getDeviceListFrmMap(m_objCurrentJob.getUpdateDevicesMap());
            // Returns false without writing an error here; whatever the list conversion recorded
            // stays in place.
            if (lstUpdateDeviceInfo == null) {
                return false;
            }

            // Device IDs of the devices to be updated, passed on to CSRC
            List<String> lstDevID = GetDevIDList(lstUpdateDeviceInfo);

            // Send the updated devices to CSRC
            m_lstUpdateSuccessDeviceIDs = sendUpdateDevInfoToCSRC(objWebIFWrapper, m_objCurrentJob.getUpdateDeviceCSVFilepath(), objAddToRetryUpdateQueue, lstDevID);

            // A non-null result means CSRC answered, even if the list is empty, for example when
            // none of the devices were accepted.
            if (m_lstUpdateSuccessDeviceIDs != null) {

                bUpdateStatus = true;

                for (int nI = 0; nI < m_lstUpdateSuccessDeviceIDs.size(); nI++) {

                    String sDevID = m_lstUpdateSuccessDeviceIDs.get(nI); // gets the device ID at the specified position in the list
                    DCALogManager.Info("Device Register task" + "\t" + "DeviceRegisterTask--->doUpdateProcess(): Update Success Device " + nI + " :" + sDevID);
                }
            } else {

                /*Communication Error occured*/
                if (objAddToRetryUpdateQueue.getValue() == true) {

                    /*The CSV file and MIB data folder of the devices are not deleted on communication error*/
                    bUpdateStatus = false;
                } else {

                    // Null with the flag still false means a hard failure (bad input, file read,
                    // non-retryable WebIFException), so no history is written and nothing is
                    // deleted.
                    return false;
                }
            }

            // The search mode is read from SQLite on every call; only IndividualIP mode records a
            // per-address Done or Failed status.
            SQLite_AppSettingManager sqliteAppSettingManager = new SQLite_AppSettingManager();
            EnSearchMode searchMode = sqliteAppSettingManager.getSearchMode();
            if (searchMode == null) {

                m_objErrorInfo = sqliteAppSettingManager.getErrorInfo();
                DCALogManager.Fatal("Device Register task" + "\t" + "doUpdateProcess(): Fail to load Search Mode Info(searchMode == null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            List<String> successIPUpdateList = null;
            List<String> failedIPUpdateList = null;
            if (searchMode == EnSearchMode.IndividualIP) {

                successIPUpdateList = new ArrayList<>();
                failedIPUpdateList = new ArrayList<>();
            }

            // CSRC communication error: all update devices are marked as failed
            if (objAddToRetryUpdateQueue.getValue() == true) {

                // Prefers the error already in m_objErrorInfo; otherwise uses the detail code kept
                // from the retryable WebIFException.
                if (m_objErrorInfo == null) {

                    nErrorCode = m_nErrorCode;
                } else {
                    nErrorCode = m_objErrorInfo.getDetailErrorCode();
                }

                enumResult = EnResult.Warning;

                if (searchMode == EnSearchMode.IndividualIP) {

                    // On a communication error every address in the batch is marked Failed,
                    // because CSRC gave no per-device answer.
                    failedIPUpdateList = lstUpdateDeviceInfo.stream()
                            .map(n -> n.getDeviceAddress())
                            .collect(Collectors.toList());

                    updateIndividualIPDeviceSearchStatus(failedIPUpdateList, EnIndividualIPSearchStatus.Failed);
                    failedIPUpdateList = null;
                }
            } else if (objAddToRetryUpdateQueue.getValue() == false) {

                // Compare count of success list and count of current list
                int nSuccessDeviceCount = m_lstUpdateSuccessDeviceIDs.size();
                // Example: with 3 devices, 0 successes gives Warning (18471); 2 successes gives
                // ErrorExist (18472); 3 successes gives Success with code 0. With 0 devices and 0
                // successes the equality branch applies, so the result is Success. If successes
                // exceed the total, no branch matches and the result stays None with code 0.
                int nTotalUpdateDeviceCount = lstUpdateDeviceInfo.size();

                // A total failure while CSRC was reachable is recorded as Warning, the same level
                // as a communication error, not as ErrorExist.
                if ((nSuccessDeviceCount == 0) && (nTotalUpdateDeviceCount > 0)) {

                    ErrorInfo objErrorInfo = new ErrorInfo(18471, "doUpdateProcess(objWebIFWrapper, objAddToRetryUpdateQueue): Device Update Fail.");
                    nErrorCode = objErrorInfo.getDetailErrorCode();
                    enumResult = EnResult.Warning;

                    if (searchMode == EnSearchMode.IndividualIP) {

                        failedIPUpdateList = lstUpdateDeviceInfo.stream()
                                .map(n -> n.getDeviceAddress())
                                .collect(Collectors.toList());

                        updateIndividualIPDeviceSearchStatus(failedIPUpdateList, EnIndividualIPSearchStatus.Failed);
                        failedIPUpdateList = null;
                    }
                } else if (nSuccessDeviceCount < nTotalUpdateDeviceCount) {

                    ErrorInfo objErrorInfo = new ErrorInfo(18472, "doUpdateProcess(objWebIFWrapper, objAddToRetryUpdateQueue): Device Update Error.");
                    nErrorCode = objErrorInfo.getDetailErrorCode();
                    enumResult = EnResult.ErrorExist;

                    if (searchMode == EnSearchMode.IndividualIP) {

                        // Splits the batch by ID membership in the success list: addresses of
                        // accepted devices become Done and the rest become Failed. Each device is
                        // checked against the whole success list.
                        successIPUpdateList = lstUpdateDeviceInfo
                                .stream()
                                .filter(n -> m_lstUpdateSuccessDeviceIDs.stream()
                                                .anyMatch(a -> a.equals(n.getDeviceID())))
                                .map(a -> a.getDeviceAddress())
                                .collect(Collectors.toList());

                        updateIndividualIPDeviceSearchStatus(successIPUpdateList, EnIndividualIPSearchStatus.Done);
                        successIPUpdateList = null;

                        // noneMatch is the exact complement of the anyMatch filter above, so every
                        // address lands in exactly one of the two lists.
                        failedIPUpdateList = lstUpdateDeviceInfo
                                .stream()
                                .filter(n -> m_lstUpdateSuccessDeviceIDs.stream()
                                                .noneMatch(a -> a.equals(n.getDeviceID())))
                                .map(a -> a.getDeviceAddress())
                                .collect(Collectors.toList());

                        updateIndividualIPDeviceSearchStatus(failedIPUpdateList, EnIndividualIPSearchStatus.Failed);
                        failedIPUpdateList = null;
                    }

                } else if (nSuccessDeviceCount == nTotalUpdateDeviceCount) {
                    nErrorCode = 0;
                    enumResult = EnResult.Success;

                    if (searchMode == EnSearchMode.IndividualIP) {

                        successIPUpdateList = lstUpdateDeviceInfo.stream()
                                .map(n -> n.getDeviceAddress())
                                .collect(Collectors.toList());

                        updateIndividualIPDeviceSearchStatus(successIPUpdateList, EnIndividualIPSearchStatus.Done);
                        successIPUpdateList = null;
                    }
                }
            }

            // Add Operation History for UpdateDeviceList
            m_objDeviceUpdateOpeHistory = new OperationInfo();
            // The record is only built and kept in m_objDeviceUpdateOpeHistory. The end time is
            // taken after the per-IP status writes, so those writes count toward the recorded
            // duration.
            m_objDeviceUpdateOpeHistory.setStartTime(dtStartDate);
            m_objDeviceUpdateOpeHistory.setContent(enumHistContent);
            m_objDeviceUpdateOpeHistory.setOperResult(enumResult);
            m_objDeviceUpdateOpeHistory.setErrorCode(nErrorCode);
            m_objDeviceUpdateOpeHistory.setEndTime(new Date());

            // After a communication error the CSV file and MIB folder are kept, so the same job
            // data can be sent again on retry.
            if (bUpdateStatus) {

                // Delete the update device CSV file
                if (!deleteFile(m_objCurrentJob.getUpdateDeviceCSVFilepath())) {
                    // A delete failure returns false even though the history record has already
                    // been built.
                    return false;
                }

                // Delete the third device MIB data folder
                if (!deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath())) {
                    return false;
                }

                // Both branches return true once history is built. Callers must read
                // objAddToRetryUpdateQueue to tell a full success from a retryable communication
                // failure.
                return true;

            } else {
                return true;
            }

        } catch (Exception ex) {

            m_objErrorInfo = new ErrorInfo(18429, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->doUpdateProcess(objWebIFWrapper, objAddToRetryUpdateQueue): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return false;
    }

    /**
     * Sends the update device data to CSRC. The flag in objAddToRetryUpdateQueue is set on CSRC communication error.
     * @param objWebIFWrapper
     * @param sFilepath
     * @param objAddToRetryUpdateQueue
     * @param lstDevID => DeviceIDs of current devices to be updated
     * @return  the list of DeviceIDs returned by CSRC for which device update is successful.
     * @return null, if fail to update devices
     */
    private List<String> sendUpdateDevInfoToCSRC(WebIFWrapper objWebIFWrapper, String sFilepath, DataType<Boolean> objAddToRetryUpdateQueue, List<String> lstDevID) {

        // Holds the whole CSV file in memory; it is sent as the main payload of the web call.
        byte[] abtData = null;
        List<String> lstDeviceId = null;

        // The third device MIB data folder is sent zipped.
        FileZipUtility objZipUtil = null; // TO ZIP the 3rdDevice Folder
        // Stays null when no third-device folder exists or zipping fails; the web call is then
        // made without third-device data.
        byte[] abtThirdDevData = null; // TO STORE 3RDDEVICE FOLDER DATA AFTER ZIP.

        try {

            DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): Method Starting...");

            // Each guard returns null before the flag is reset, so on bad input the caller's flag
            // keeps whatever value it had.
            if (objWebIFWrapper == null) {

                m_objErrorInfo = new ErrorInfo(18826, "sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): WebIFWrapper is null.");
                DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): WebIFWrapper is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            // Check if function parameters are valid
            if (sFilepath == null || sFilepath.isEmpty()) {

                m_objErrorInfo = new ErrorInfo(18430, "sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): Filepath is null or empty.");
                DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): Filepath is null or empty.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            // The objAddToRetryUpdateQueue reference object must not be changed for every CSRC communication call.
            // So as to check whether the flag is set at any communication to CSRC during Register process.
            if (objAddToRetryUpdateQueue == null) {

                m_objErrorInfo = new ErrorInfo(18745, "sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): bAddToRetryUpdateQueue is null.");
                DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): bAddToRetryUpdateQueue is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            // Reset the flag for checking CSRC Communication Error at the start of the method.
            objAddToRetryUpdateQueue.setValue(false);

            // Method to read File as binary data
            abtData = getFileData(sFilepath);
            // A failed read returns null with the flag false, which doUpdateProcess treats as a
            // hard failure.
            if (abtData == null) {
                return null;
            }

            try {

                // Send update device info to CSRC
                /*submit devices with third device data only if present*/

                // Check whether Third Device MIB Data Folder exists
                boolean bThirdDevRegFolderExist = false;
                // The folder path comes from the shared m_objCurrentJob, so the job must be set
                // before this call.
                bThirdDevRegFolderExist = checkThirdDevFolderExist(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                if (bThirdDevRegFolderExist) {

                    objZipUtil = new FileZipUtility();
                    abtThirdDevData = objZipUtil.zipFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                    // A zip failure is only logged, under a different task label; the device data
                    // is still sent, just without the third-device payload.
                    if (abtThirdDevData == null) {

                        ErrorInfo objErroInfo = objZipUtil.getErrorInfo();
                        DCALogManager.Error("Device Search Periodic Task" + "\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): Third Device data[zipFolder()] function fail.", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                    }
                }

                // The passed ID list tells CSRC which devices this batch covers; the result lists
                // the IDs CSRC accepted.
                lstDeviceId = objWebIFWrapper.setDCADeviceData(EnCommType.DevSet, abtData, null, abtThirdDevData, lstDevID);

            } catch (WebIFException ex) {

                // CSRC communication and mail send errors mark the update for retry
                if ((ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr) ||
                        (ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr)) {

                    // Only the flag and m_nErrorCode are set, not m_objErrorInfo. Execution then
                    // falls through to the success log and returns lstDeviceId, which is still
                    // null, so the caller sees null with the flag true.
                    objAddToRetryUpdateQueue.setValue(true);
                    m_nErrorCode = ex.getErrorInfo().getDetailErrorCode();
                    DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(): WebIFException Occurred. EnErrorType: ." + ex.getErrorInfo().getErrorType(), ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
                } else {

                    // Any other WebIFException type is a hard failure: the error is stored and
                    // null is returned with the flag still false.
                    m_objErrorInfo = ex.getErrorInfo();
                    DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(): WebIFException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return null;
                }
            }

            DCALogManager.Info("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(): Device Updation at CSRC completed successfully...");
            return lstDeviceId;

        } catch (Exception ex) {

            // Catches failures from reading the file, zipping, or the web call that are not
            // WebIFException; the flag has already been reset to false, so the caller treats these
            // as hard failures.
            m_objErrorInfo = new ErrorInfo(18431, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return null;
    }

	/**
	 * Returns false on null holders, scheduling failure, file/folder delete failure, history write
	 * failure or exception, and true otherwise; a true result does not mean the job itself
	 * succeeded.
	 */
	private boolean doRetryOperation(DataType<Boolean> objAddToRetryQueueReg, DataType<Boolean> objAddToRetryQueueUpdate) {
		int nMaxRetryCount =0;
		int nRetryInterval = 0;
		int nJobRetryCount = 0 ;
		boolean bMailSend =false;
		boolean bMailSendSucess = false;
		boolean bFileDeleteFail = false;
		boolean bOpeHistWriteFail = false;
		Date dtNextExecTime = null;
		// Cleared once a history block writes the last-execution state, so the generic write near
		// the end happens at most once.
		boolean bWriteLastProcExecState = true;
		boolean bSuccess = true;
		try {

			DCALogManager.Trace("Device Register task	DeviceRegisterTask--->doRetryOperation(objAddToRetryQueueReg[Ref], objAddToRetryQueueUpdate[Ref]): Retry Operation Starting..."); //$NON-NLS-1$

			// Both holders are dereferenced below, so a null one aborts before any job state is
			// touched.
			if(objAddToRetryQueueReg == null){
				m_objErrorInfo = new ErrorInfo(
						18746,
						"DeviceRegisterTask--->doRetryOperation(): bAddToRetryUpdateQueue is null."); //$NON-NLS-1$
				DCALogManager.Error("Device Register task	DeviceRegisterTask--->doRetryOperation(): bAddToRetryUpdateQueue is null.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return false;
			}

			if(objAddToRetryQueueUpdate == null){
				m_objErrorInfo = new ErrorInfo(
						18747,
						"DeviceRegisterTask--->doRetryOperation(): bAddToRetryQueueUpdate is null."); //$NON-NLS-1$
				DCALogManager.Error("Device Register task	DeviceRegisterTask--->doRetryOperation(): bAddToRetryQueueUpdate is null.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return false;
			}

			//Retrieve job retry settings value
			nJobRetryCount = m_objCurrentJob.getRetryCount();
			nMaxRetryCount = m_objDeviceRegisterPeriodicTask.getMaxRetryCount();
			nRetryInterval = m_objDeviceRegisterPeriodicTask.getRetryInterval();


			//check is there any device failed during operation
			if(objAddToRetryQueueReg.getValue() || objAddToRetryQueueUpdate.getValue()) {
				bSuccess = false;
				//Current job has failed. Let's move it to retry queue
				if(nJobRetryCount >=nMaxRetryCount) {
					//Max retry attempt exceeded. Send failure mail to administrator
					if(m_objDeviceRegisterPeriodicTask.getSendMail()) {
						bMailSend = true;
						// When both register and update mails go out, the flag ends up holding the
						// update mail's result, since it is assigned last.
						if(objAddToRetryQueueReg.getValue()) {
							if(!sendMail(EnFunctionalityType.DeviceRegister, m_objDeviceRegisterOpeHistory.getErrorCode())) {
								bMailSendSucess = false;
							}
							else {
								bMailSendSucess = true;
								DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Register Operation Mail Send successfully."); //$NON-NLS-1$
							}
						}
						if(objAddToRetryQueueUpdate.getValue()) {
							if(!sendMail(EnFunctionalityType.DeviceUpdate, m_objDeviceUpdateOpeHistory.getErrorCode())) {
								bMailSendSucess =false;
							}
							else {
								bMailSendSucess = true;
								DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Update Operation Mail Send successfully."); //$NON-NLS-1$
							}
						}
					}
					else {
						bMailSend = false;
						DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Sending Mails is OFF."); //$NON-NLS-1$
					}
					//Delete Device InfoCSV file
					if(!deleteFile(m_objCurrentJob.getRegisterDeviceCSVFilepath())) {
						bFileDeleteFail = true;
					}

					if(!deleteFile(m_objCurrentJob.getUpdateDeviceCSVFilepath())) {
						bFileDeleteFail = true;
					}
					//Delete MIB data folder for Third Party Device
					if(!deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath())) {
						bFileDeleteFail = true;
					}
				}
				else {
					//Set next retry count and next execution time and Enqueue job to retry queue
					dtNextExecTime = getNextExecutionTime(nRetryInterval);
					// A negative interval or Calendar error gives null; the job is then neither
					// enqueued nor recorded in history.
					if(dtNextExecTime == null) {
						return false;
					}
					m_objCurrentJob.setRetryCount(nJobRetryCount+1);
					m_objCurrentJob.setExecutionTime(dtNextExecTime);
					DCALogManager.Debug("Device Register task	DeviceRegisterTask--->doRetryOperation(): Job Retry Count = " + m_objCurrentJob.getRetryCount()); //$NON-NLS-1$
					DCALogManager.Debug("Device Register task	DeviceRegisterTask--->doRetryOperation(): Job Next Execution Time = " + m_objCurrentJob.getExecutionTime()); //$NON-NLS-1$

					m_objDeviceRegisterPeriodicTask.getDeviceRegisterRetryQueue().enqueue(m_objCurrentJob);
					DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Job added to Retry Queue."); //$NON-NLS-1$
				}
			}

			// Register history is saved only in MFP mode, or in ERP mode with auto-registration
			// on.
			if((m_bSaveRegisterHistory && m_enOperateMode == EnOperateMode.MFP) || (m_bSaveRegisterHistory && m_bAutoRegist && m_enOperateMode == EnOperateMode.ERP)) {
				// The retry count passed here is the value read before any increment, so the first
				// attempt is recorded as 0.
				if(!writeOperationHistory(m_objDeviceRegisterOpeHistory, m_objCurrentJob.getRegisterDevicesMap(), m_lstRegisterSuccessDeviceIDs, bMailSend, bMailSendSucess, nJobRetryCount)) {
					bOpeHistWriteFail =true;
				}

				if(m_enOperateMode != EnOperateMode.MFP && (!m_bAutoRegist || m_enOperateMode != EnOperateMode.ERP)) {
					//Write Last Execution Status of process "Device Register"
					SQLite_LastExeProcStateManager objLastProcExecSetting = new SQLite_LastExeProcStateManager();
					objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Stopping);
					DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Device last execution status written successfully."); //$NON-NLS-1$
					bWriteLastProcExecState = false;
				}
				else{
					// Maps the history's EnResult onto the last-run result; any value other than
					// Success, Abort or Warning becomes Failure, and without a history record the
					// result stays None with the current time.
					EnLastProcExecRes enRes = EnLastProcExecRes.None;
					Date dtTime = new Date();
					if(m_objDeviceRegisterOpeHistory != null){
						if(m_objDeviceRegisterOpeHistory.getOperResult() == EnResult.Success){
							enRes = EnLastProcExecRes.Success;
						}
						else if(m_objDeviceRegisterOpeHistory.getOperResult() == EnResult.Abort){
							enRes = EnLastProcExecRes.Abort;
						}
						else if(m_objDeviceRegisterOpeHistory.getOperResult() == EnResult.Warning){
							enRes = EnLastProcExecRes.Warning;
						}
						else{
							enRes = EnLastProcExecRes.Failure;
						}
						dtTime = m_objDeviceRegisterOpeHistory.getStartTime();
					}

					writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration,
							EnLastProcExecStatus.Idle,
							dtTime,
							enRes);
					bWriteLastProcExecState = false;
					DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Device last execution status written successfully."); //$NON-NLS-1$
				}
				DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Device Register Operation History written successfully."); //$NON-NLS-1$
			}
			// Update history is saved regardless of mode, so both branches of the following check
			// are reachable here.
			if(m_bSaveUpdateHistory) {
				if(!writeOperationHistory(m_objDeviceUpdateOpeHistory, m_objCurrentJob.getUpdateDevicesMap(), m_lstUpdateSuccessDeviceIDs, bMailSend, bMailSendSucess, nJobRetryCount)) {
					bOpeHistWriteFail = true;
				}

				// In modes other than MFP and auto-registering ERP, only a Stopping status is
				// written, with no time or result.
				if(m_enOperateMode != EnOperateMode.MFP && (!m_bAutoRegist || m_enOperateMode != EnOperateMode.ERP)) {
					//Write Last Execution Status of process "Device Register"
					SQLite_LastExeProcStateManager objLastProcExecSetting = new SQLite_LastExeProcStateManager();
					objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Stopping);
					DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Device last execution status written successfully."); //$NON-NLS-1$
					bWriteLastProcExecState = false;
				}
				else{
					EnLastProcExecRes enRes = EnLastProcExecRes.None;
					Date dtTime = new Date();
					if(m_objDeviceUpdateOpeHistory != null){
						if(m_objDeviceUpdateOpeHistory.getOperResult() == EnResult.Success){
							enRes = EnLastProcExecRes.Success;
						}
						else if(m_objDeviceUpdateOpeHistory.getOperResult() == EnResult.Abort){
							enRes = EnLastProcExecRes.Abort;
						}
						else if(m_objDeviceUpdateOpeHistory.getOperResult() == EnResult.Warning){
							enRes = EnLastProcExecRes.Warning;
						}
						else{
							enRes = EnLastProcExecRes.Failure;
						}
						dtTime = m_objDeviceUpdateOpeHistory.getStartTime();
					}

					// Written under the DeviceRegistration process type, like the register block,
					// so if both blocks run this write comes second.
					writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration,
							EnLastProcExecStatus.Idle,
							dtTime,
							enRes);
					bWriteLastProcExecState = false;
					DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Device last execution status written successfully."); //$NON-NLS-1$
				}

				DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Device Update Operation History written successfully."); //$NON-NLS-1$
			}


			// Runs only when neither history block recorded the last-execution state.
			if((m_enOperateMode == EnOperateMode.MFP && bWriteLastProcExecState) || (m_bAutoRegist && m_enOperateMode == EnOperateMode.ERP && bWriteLastProcExecState)) {
				if(bSuccess == true) {
					writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration,
							EnLastProcExecStatus.Idle,
							new Date(),
							EnLastProcExecRes.Success);
				}
				else if(bSuccess == false) {
					// A failed job is marked Warning only when cleanup and history writes
					// succeeded; otherwise no last-execution state is written.
					if(!bFileDeleteFail && !bOpeHistWriteFail) {
						writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration,
								EnLastProcExecStatus.Idle,
								new Date(),
								EnLastProcExecRes.Warning);
					}
				}
			}

			// Any cleanup or history failure returns before search is resumed.
			if(bFileDeleteFail || bOpeHistWriteFail) {
				return false;
			}

			m_objDeviceSearchPeriodicTask.getDevSrchController().resumeSearch();

			DCALogManager.Trace("Device Register task	DeviceRegisterTask--->doRetryOperation(objAddToRetryQueueReg, objAddToRetryQueueUpdate): method completed."); //$NON-NLS-1$
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(18432, ex );
			DCALogManager.Error("Device Register task	DeviceRegisterTask--->doRetryOperation(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException()); //$NON-NLS-1$
			return false;
		}
		return true;
	}

	/**
	 * Gets the Next Execution Time
	 * @param nRetryInterval
	 * @return Next Exec Time.
	 */
	private Date getNextExecutionTime(int nRetryInterval) {

		// Computes now plus the interval in minutes, for example 10 gives a time ten minutes from
		// the call; 0 gives the current time.
		Calendar calNextExecTime = null;
		try {
			// Negative intervals are rejected with null, so callers must null-check before
			// scheduling.
			if(nRetryInterval < 0 ) {
				m_objErrorInfo = new ErrorInfo(18433
						,"getNextExecutionTime(nRetryInterval = " + nRetryInterval + "): Invalid Retry Interval."); //$NON-NLS-1$ //$NON-NLS-2$
				DCALogManager.Error("Device Register task	DeviceRegisterTask--->getNextExecutionTime(): Invalid Retry Interval.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException()); //$NON-NLS-1$
				return null;
			}

			calNextExecTime = Calendar.getInstance();
			calNextExecTime.setTime(new Date());
			calNextExecTime.add(Calendar.MINUTE, nRetryInterval);
			Date dtNextExecTime = calNextExecTime.getTime();

			DCALogManager.Debug("Device Register task	DeviceRegisterTask--->sendUpdateDevInfoToCSRC(): Next Excecution Time = " + dtNextExecTime);  //$NON-NLS-1$
			return dtNextExecTime;
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(18434, ex );
			DCALogManager.Error("Device Register task	DeviceRegisterTask--->getNextExecutionTime(): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException()); //$NON-NLS-1$
			return null;
		}
	}

	/**
	 * This method sends E-mail of error notification
	 * @param enFuncType [IN] - Functionality Type
	 * @param nErrorCode [IN] - Error Code that caused the failure
	 * @return true on success and fale on failure
	 */
	private boolean sendMail(EnFunctionalityType enFuncType, int nErrorCode) {

		MailNotifier objMailNotifier=null;
		SendToAddressSetup objSendTo = null;
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		SQLite_ManagedDeviceSettingManager objMangDevMng = null;
		try {
			objMangDevMng = new SQLite_ManagedDeviceSettingManager();
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			objSendTo = objAppSetingSqliteMng.getSendToAddress();
			// Without a recipient there is nothing to send, so the mail counts as failed.
			if(objSendTo == null)
			{
				m_objErrorInfo = new ErrorInfo(18473,
						"sendMail(): Failed to read AppSetting File for Mail SendTo Address properly."); //$NON-NLS-1$
				DCALogManager.Error("Device Register task	DeviceRegisterTask--->sendMail(): Failed to read AppSetting File for Mail SendTo Address properly.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException()); //$NON-NLS-1$
				return false;
			}

			MailBodyFormatter objMailBodyFormat = new MailBodyFormatter();
			// Original template saved so the shared mail body can be restored after the formatted
			// text is swapped in.
			String sEmaliBodyOrg = m_objDeviceRegisterPeriodicTask.getMailBody().getEmailBody();
			List<DeviceInfo> lstDeviceInfo = new ArrayList<DeviceInfo>();
			// Device list chosen by case: register with auto-registration gives OnlyDCA devices in
			// MFP mode and NotRegistered devices in ERP mode, otherwise none; update gives Active
			// devices; other types give none.
			if(enFuncType == EnFunctionalityType.DeviceRegister) {
				if(m_bAutoRegist && m_enOperateMode == EnOperateMode.MFP) {
					lstDeviceInfo = objMangDevMng.getDeviceList(EnDevStatus.OnlyDCA);
				}
				else if(m_bAutoRegist && m_enOperateMode == EnOperateMode.ERP) {
					lstDeviceInfo = objMangDevMng.getDeviceList(EnDevStatus.NotRegistered);
				}
				else {
					lstDeviceInfo = new ArrayList<DeviceInfo>();
				}
			}
			else if(enFuncType == EnFunctionalityType.DeviceUpdate) {
				lstDeviceInfo = objMangDevMng.getDeviceList(EnDevStatus.Active);
			}
			else {
				lstDeviceInfo = new ArrayList<DeviceInfo>();
			}
			// Uses the job's current execution time and retry count, which on the give-up path are
			// those of the final attempt.
			String sEmailBodyFormat = objMailBodyFormat.getRetryFailureDetailedMessage(sEmaliBodyOrg, enFuncType, nErrorCode, m_objCurrentJob.getExecutionTime(), m_objCurrentJob.getRetryCount(), m_objDeviceRegisterPeriodicTask.getRetryInterval(), lstDeviceInfo);

			// Formatted text temporarily replaces the shared body because MailNotifier takes the
			// mail body object rather than a string.
			m_objDeviceRegisterPeriodicTask.getMailBody().setEmailBody(sEmailBodyFormat);
			objMailNotifier = new MailNotifier(m_objDeviceRegisterPeriodicTask.getWebIFWrapper());
			if(!objMailNotifier.sendMail(m_objDeviceRegisterPeriodicTask.getMailBody(), objSendTo)) {
				// Template restored before returning on send failure so later mails still format
				// from the original text.
				m_objDeviceRegisterPeriodicTask.getMailBody().setEmailBody(sEmaliBodyOrg);
				m_objErrorInfo = new ErrorInfo(18475,
						"sendMail(): Mail sending failed."); //$NON-NLS-1$
				// The error code and exception logged here come from the notifier, although
				// m_objErrorInfo is also set.
				DCALogManager.Error("Device Register task	DeviceRegisterTask--->sendMail(): sendMail function fail.", objMailNotifier.getErrorInfo().getDetailErrorCode(),objMailNotifier.getErrorInfo().getException());
				return false;
			}
			m_objDeviceRegisterPeriodicTask.getMailBody().setEmailBody(sEmaliBodyOrg);
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(18476,ex);
			DCALogManager.Error("Device Register task	DeviceRegisterTask--->sendMail(): Exception occured.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException()); //$NON-NLS-1$
			return false;
		}
		return true;
	}
    
    /**
     *  Makes a retry operation history.
     *  
     *  @param None.
     *
     *  @return true if succeeds, otherwise false.
     */
    private boolean makeRetryOpeHist()
    {
        // The content starts as None and the code starts as -1, but the branches below always
        // replace both unless an exception is thrown first.
        EnHistContent enumHistContent = EnHistContent.None;
        int nErrorCode = -1;
        try
        {
            //initialize
            this.m_objDeviceRegisterOpeHistory = new OperationInfo();
            // Both history objects are rebuilt on every call, so records built by an earlier call
            // are dropped rather than updated.
            this.m_objDeviceUpdateOpeHistory = new OperationInfo();
            
            // Auto-register takes priority over the mode: with m_bAutoRegist set, the content is
            // DevSearchRegister even in MFP mode.
            if (this.m_bAutoRegist)
            {
                enumHistContent = EnHistContent.DevSearchRegister;
            }
            else if (this.m_enOperateMode == EnOperateMode.MFP)
            {
                // Reached only when auto-register is off and the mode is MFP.
                enumHistContent = EnHistContent.DevInterimRegistration;
            }
            else
            {
                // Every mode other than MFP, with auto-register off, is recorded as an information
                // update.
                enumHistContent = EnHistContent.DevInfoUpdate;
            }
            
            // A detailed ErrorInfo wins over the plain m_nErrorCode; the int field is used only
            // when no ErrorInfo has been stored. For example, if an earlier step stored ErrorInfo
            // 18940, both records carry 18940 whatever m_nErrorCode holds.
            if (this.m_objErrorInfo == null)
            {
                nErrorCode = this.m_nErrorCode;
            }
            else
            {
                nErrorCode = this.m_objErrorInfo.getDetailErrorCode();
            }
            
            // set StartTime
            this.m_objDeviceRegisterOpeHistory.setStartTime(new Date());

            // set Histcontent
            this.m_objDeviceRegisterOpeHistory.setContent(enumHistContent);

            // set OperResult
            this.m_objDeviceRegisterOpeHistory.setOperResult(EnResult.Warning);
            
            // The register record and the update record share the same error code and the same
            // Warning result; only their content and timestamps differ.
            this.m_objDeviceRegisterOpeHistory.setErrorCode(nErrorCode);
            
            // set EndTime
            this.m_objDeviceRegisterOpeHistory.setEndTime(new Date());
            
            // These five debug lines echo the register record field by field, so the log shows
            // exactly what was built.
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Register Operation History: " + "StartTime = "
                    + this.m_objDeviceRegisterOpeHistory.getStartTime());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Register Operation History: " + "HistContent = "
                    + this.m_objDeviceRegisterOpeHistory.getContent());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Register Operation History: " + "OperationResult = "
                    + this.m_objDeviceRegisterOpeHistory.getOperResult());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Register Operation History: " + "ErrorCode = "
                    + this.m_objDeviceRegisterOpeHistory.getErrorCode());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Register Operation History: " + "EndTime = "
                    + this.m_objDeviceRegisterOpeHistory.getEndTime());
            
            // Register Operation History End 

            //Update Operation History Start
            // set StartTime
            this.m_objDeviceUpdateOpeHistory.setStartTime(new Date());

            // set Histcontent
            this.m_objDeviceUpdateOpeHistory.setContent(EnHistContent.DevInfoUpdate);

            // set OperResult
            this.m_objDeviceUpdateOpeHistory.setOperResult(EnResult.Warning);
            
            // The update record always has DevInfoUpdate as its content, whatever the mode or
            // flags, so a non-MFP run without auto-register yields two records with identical
            // content.
            this.m_objDeviceUpdateOpeHistory.setErrorCode(nErrorCode);
            
            // set EndTime
            this.m_objDeviceUpdateOpeHistory.setEndTime(new Date());
            
            // These debug lines mirror the register record's logging for the update record.
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Update Operation History: " + "StartTime = "
                    + this.m_objDeviceUpdateOpeHistory.getStartTime());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Update Operation History: " + "HistContent = "
                    + this.m_objDeviceUpdateOpeHistory.getContent());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Update Operation History: " + "OperationResult = "
                    + this.m_objDeviceUpdateOpeHistory.getOperResult());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Update Operation History: " + "ErrorCode = "
                    + this.m_objDeviceUpdateOpeHistory.getErrorCode());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Update Operation History: " + "EndTime = "
                    + this.m_objDeviceUpdateOpeHistory.getEndTime());
            
            // Update Operation History End
            
            return true;
        }
        catch (Exception ex)
        {
            // Any exception replaces whatever error was stored before, so the earlier cause is
            // lost, and the history objects may be left half filled.
            this.m_objErrorInfo = new ErrorInfo(18835, ex);
            DCALogManager.Error(
                    "Device Register task\t"
                            + DeviceRegisterTask.class.getSimpleName()
                            + "--->"
                            + "makeRetryOpeHist(): "
                            + "Exception occurred.",
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
            // A false result means the history objects cannot be relied on; callers should check
            // it before reading them.
            return false;
        }
    }

    //******************************************************************************************//
    
    /**
    * Deletes devices by Device ID in MFP mode, otherwise by MAC Address.<br><br>
    *
    *  @param None.
    *
    *  @return true if succeeds, otherwise false.
    */
    private boolean doDeviceDelete()
    {
        // Returns exactly what the chosen delete method returns; the two if/else pairs below only
        // pass that value through.
        boolean bRet = false;
        try
        {
            // MFP mode deletes by device ID, which also allows the counter-data cleanup in
            // deleteDeviceFromDeviceID; every other mode deletes by MAC address and never touches
            // counter data.
            if (this.m_enOperateMode == EnOperateMode.MFP)
            {
                bRet = deleteDeviceFromDeviceID();
                if (!bRet)
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }
            else
            {
                bRet = deleteDeviceFromMacAddr();
                if (!bRet)
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }
        }
        catch (Exception ex)
        {
            // Code 18477 marks an exception that escaped the delete method itself; errors caught
            // inside the delete methods keep their own codes.
            this.m_objErrorInfo = new ErrorInfo(18477, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "doDeviceDelete(): " + "Exception occured.", this.m_objErrorInfo.getDetailErrorCode(),
                    this.m_objErrorInfo.getException());
                
            return false;
        }
    }

    //******************************************************************************************//

    /**
     * Deletes device info from ManagedDeviceSetting using MAC Address and adds such devices to UnManagedDeviceSetting.
     * Also deletes the counter jobs of the devices.
     * 
     * @param None
     * 
     * @return true if succeeds, otherwise false.
     */
    private boolean deleteDeviceFromMacAddr()
    {
        // Working variables are declared up front and reset inside the loops, so each pass starts
        // from a known state.
        int nI = 0;
        int nJ = 0;
        boolean bDevFound = false;
        SQLite_ManagedDeviceSettingManager objMngdDevcSetting = null;
        SQLite_UnManagedDeviceSettingManager objUnManagedDeviceListSetting = null;
        List<String> lstMgdDevcDelMacAddrs = null;
        DeviceInfo objData = null;
        List<UnManagedDeviceInfoItem> lstUnmanagedDevice = null;
        UnManagedDeviceInfoItem objUnManagedDeviceInfoItem = null;
        String sMacAddr = null;
        String sDataMacAddr = null;
        String sDelMACAddrs = null;

        try
        {
            //Initialize
            objMngdDevcSetting = new SQLite_ManagedDeviceSettingManager();

            // delete the managed devices from ManagedDeviceSetting
            if (this.m_lstDeleteManagedMacAddr != null && this.m_lstDeleteManagedMacAddr.size() > 0)
            {
                // The manager returns the MAC addresses it actually deleted, or null on failure.
                // Everything after this works from that returned list rather than the requested
                // one.
                lstMgdDevcDelMacAddrs = objMngdDevcSetting.deleteDevInfoFromMacAddress(this.m_lstDeleteManagedMacAddr);
                    
                // Error log if failed
                if (lstMgdDevcDelMacAddrs == null)
                {
                    // The manager's own ErrorInfo is kept, so the caller sees the store's failure
                    // code, not a code from this class.
                    this.m_objErrorInfo = objMngdDevcSetting.getErrorInfo();
                    
                    DCALogManager.Error(
                            "Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromMacAddr(): "
                                    + "Failed to Delete Devices from ManagedDevice file.", 
                                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                    
                    // If the list is null or empty, the method skips every step and reports
                    // success at the final return, since there is nothing to delete.
                    return false;
                }

                // Logs one line per deleted address, with its index in the returned list.
                for (nI = 0; nI < lstMgdDevcDelMacAddrs.size(); nI++)
                {
                    sDelMACAddrs = lstMgdDevcDelMacAddrs.get(nI);
                    
                    DCALogManager.Info(
                            "Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromMacAddr(): "
                                    + "Delete Device Info " + nI + " MAC Address = " + sDelMACAddrs);
                }

                // Builds the list of unmanaged items from scratch, so only devices deleted in this
                // call are moved.
                lstUnmanagedDevice = new ArrayList<UnManagedDeviceInfoItem>();
                objUnManagedDeviceListSetting = new SQLite_UnManagedDeviceSettingManager();
                
                // For each deleted MAC, scans the info list for the first entry whose MAC is
                // exactly equal, case included; the cost is deleted count times info count.
                for (nI = 0; nI < lstMgdDevcDelMacAddrs.size(); nI++)
                {
                    // The flag is cleared on every pass. Without that, a match from an earlier
                    // address would make an unmatched one reuse the previous device data.
                    bDevFound = false;
                    objData = null;
                    objUnManagedDeviceInfoItem = null;
                    sMacAddr = lstMgdDevcDelMacAddrs.get(nI);
                    
                    // m_lstDeleteManagedDeviceInfo must be non-null here; a null list throws
                    // NullPointerException, caught below as 18940, after the managed rows are
                    // already gone.
                    for (nJ = 0; nJ < this.m_lstDeleteManagedDeviceInfo.size(); nJ++)
                    {
                        objData = this.m_lstDeleteManagedDeviceInfo.get(nJ);
                        sDataMacAddr = objData.getMacAddress();
                        if (sDataMacAddr.equals(sMacAddr))
                        {
                            bDevFound = true;
                            break;
                        }
                    }
                    
                    // A deleted address with no matching info entry is dropped silently. For
                    // example, if deleted is [A, B] and the info list holds only A, one unmanaged
                    // item is added.
                    if (bDevFound)
                    {
                        objUnManagedDeviceInfoItem = convertToUnManagedDevice(objData);
                        lstUnmanagedDevice.add(objUnManagedDeviceInfoItem);
                    }
                }

                // Adds device list to UnManagedDevice List
                if (!objUnManagedDeviceListSetting.addUnManagedDevicesFromMacAddress(lstUnmanagedDevice, true))
                {
                    // Failure is recorded from the unmanaged store without a log line here, and
                    // the managed rows deleted above stay deleted.
                    this.m_objErrorInfo = objUnManagedDeviceListSetting.getErrorInfo();
                    
                    return false;
                }
                
                // The counter-job IDs come from the whole info list, not only from the entries
                // matched to deleted addresses.
                List<String> lstDeviceIDList = getDeviceIDList(this.m_lstDeleteManagedDeviceInfo);
                
                if (lstDeviceIDList == null)
                {
                    // Returns false without setting m_objErrorInfo here, so any error code is
                    // whatever getDeviceIDList left.
                    return false;
                }
                
                // Deletes CntrJob data of the deleted devices
                SQLite_CommonManager objCntrJobSetting = new SQLite_CommonManager();
                // Counter-job deletion runs last, only after the unmanaged store has accepted the
                // moved devices.
                if (!objCntrJobSetting.deleteCntrJob(lstDeviceIDList))
                {
                    this.m_objErrorInfo = objCntrJobSetting.getErrorInfo();
                    return false;
                }

                return true;
            }

            // Reached only when there was nothing to delete.
            return true;
        }
        
        catch (UnsupportedOperationException ex)
        {
            // Each exception type gets its own detail code, so the log shows which kind of failure
            // stopped the move; all of them fall through to the false return.
            this.m_objErrorInfo = new ErrorInfo(18938, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromMacAddr(): " + "UnsupportedOperationException occured.",
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        catch (ClassCastException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18939, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromMacAddr(): " + "ClassCastException occured.", 
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        catch (NullPointerException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18940, ex);
         
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromMacAddr(): " + "NullPointerException occured.", 
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        catch (IllegalArgumentException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18941, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromMacAddr(): " + "IllegalArgumentException occured.", 
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18942, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromMacAddr(): " + "Exception occured.",
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }

        // Shared exit for every caught exception; steps that completed before the exception are
        // not rolled back.
        return false;
    }

    //******************************************************************************************//
    
    /**
     * Deletes device info from ManagedDeviceSetting using Device ID and adds such devices to UnManagedDeviceSetting.
     * Also deletes the counter data (on auto delete in MFP mode) and the counter jobs of the devices.
     * 
     * @param None
     * 
     * @return true if succeeds, otherwise false.
     */
    private boolean deleteDeviceFromDeviceID()
    {
        // Mirrors deleteDeviceFromMacAddr, but keys on device ID and can also delete counter data.
        int nI = 0;
        int nJ = 0;
        boolean bDevFound = false;
        SQLite_ManagedDeviceSettingManager objMngdDevcSetting = null;
        SQLite_UnManagedDeviceSettingManager objUnManagedDeviceListSetting = null;
        List<String> lstMgdDevcDelDevID = null;
        DeviceInfo objData = null;
        List<UnManagedDeviceInfoItem> lstUnmanagedDevice = null;
        UnManagedDeviceInfoItem objUnManagedDeviceInfoItem = null;
        String sDeviceID = null;
        String sDataDeviceID = null;
        String sDelDevID = null;
            
        try
        {    
            //Initialize
            objMngdDevcSetting = new SQLite_ManagedDeviceSettingManager();

            // delete the managed devices from ManagedDeviceSetting
            if (this.m_lstDeleteManagedDeviceID != null && this.m_lstDeleteManagedDeviceID.size() > 0)
            {   
                // Returns the device IDs actually deleted, or null on failure; the unmanaged list
                // is built from this returned list.
                lstMgdDevcDelDevID = objMngdDevcSetting.deleteDeviceInfo(this.m_lstDeleteManagedDeviceID);
                
                // Error log if failed
                if (lstMgdDevcDelDevID == null)
                {
                    // Keeps the managed-store manager's ErrorInfo as the reported cause.
                    this.m_objErrorInfo = objMngdDevcSetting.getErrorInfo();
                    
                    DCALogManager.Error(
                            "Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromDeviceID(): "
                                    + "Failed to Delete Devices from ManagedDevice file.", 
                                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                    
                    return false;
                }

                // Logs each deleted device ID with its index in the returned list.
                for (nI = 0; nI < lstMgdDevcDelDevID.size(); nI++)
                {
                    sDelDevID = lstMgdDevcDelDevID.get(nI);
                    
                    DCALogManager.Info(
                            "Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromDeviceID(): "
                                    + "Delete Device Info " + nI + " DeviceID = " + sDelDevID);
                }

                lstUnmanagedDevice = new ArrayList<UnManagedDeviceInfoItem>();
                objUnManagedDeviceListSetting = new SQLite_UnManagedDeviceSettingManager();    
                
                // Same first-match scan as the MAC path, but on device ID with exact,
                // case-sensitive equality.
                for (nI = 0; nI < lstMgdDevcDelDevID.size(); nI++)
                {
                    // These resets keep a previous iteration's match from carrying over when the
                    // scan finds nothing.
                    bDevFound = false;
                    objData = null;
                    objUnManagedDeviceInfoItem = null;
                    sDeviceID = lstMgdDevcDelDevID.get(nI);
                    
                    // A null info list throws NullPointerException here, reported as 18934, after
                    // the managed rows are already deleted.
                    for (nJ = 0; nJ < this.m_lstDeleteManagedDeviceInfo.size(); nJ++)
                    {
                        objData = this.m_lstDeleteManagedDeviceInfo.get(nJ);
                        sDataDeviceID = objData.getDeviceID();
                        
                        if (sDataDeviceID.equals(sDeviceID))
                        {
                            bDevFound = true;
                            break;
                        }
                    }
                    
                    // IDs that were deleted but have no info entry are not added to the unmanaged
                    // store.
                    if (bDevFound)
                    {
                        objUnManagedDeviceInfoItem = convertToUnManagedDevice(objData);
                        lstUnmanagedDevice.add(objUnManagedDeviceInfoItem);
                    }
                }

                // Adds device list to UnManagedDevice List
                if (!objUnManagedDeviceListSetting.addUnManagedDevices(lstUnmanagedDevice, true))
                {
                    // No log line on this failure; the unmanaged store's ErrorInfo is passed up as
                    // is.
                    this.m_objErrorInfo = objUnManagedDeviceListSetting.getErrorInfo();
                    
                    return false;
                }
                
                DCALogManager.Trace(
                        "Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromDeviceID(): "
                                + "Device(s) added to Unmanaged Device List.");
                
                // The logged flag and mode are separate reads of volatile fields, so they may
                // differ from the values tested just below if another thread changes them.
                DCALogManager.Debug(
                        "Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromDeviceID(): "
                                + "AutoDelete = " + this.m_bAutoDelete);
                
                DCALogManager.Debug(
                        "Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromDeviceID(): "
                                + "OperateMode = " + this.m_enOperateMode);
                
                // When reached through doDeviceDelete the mode is already MFP, so in practice
                // m_bAutoDelete alone decides whether counter data is deleted.
                if (this.m_bAutoDelete && this.m_enOperateMode == EnOperateMode.MFP)
                {
                    //The Following is used for deleting the Counter data of the managed device
                    SQLite_CounterHistoryManager objCntrDataIO = new SQLite_CounterHistoryManager();
                    
                    // Iterates the requested IDs, not the ones the store reported as deleted, so
                    // counter data is also deleted for requested IDs that the store did not
                    // delete.
                    for (nI = 0; nI < this.m_lstDeleteManagedDeviceID.size(); nI++)
                    {
                        String sCntrDeviceID = this.m_lstDeleteManagedDeviceID.get(nI);
                        //Fetch Vendor Info
                        EnProductVendor enVendor = EnProductVendor.None;
                        
                        // The vendor stays None when the info list is empty or has no entry for
                        // this ID.
                        if (this.m_lstDeleteManagedDeviceInfo != null && this.m_lstDeleteManagedDeviceInfo.size()>0)
                        {
                            // This lookup ignores case, unlike the exact match used to build the
                            // unmanaged list. For example, "abc" finds an entry with ID "ABC" here
                            // but not in the loop above.
                            List<DeviceInfo> lstDev = this.m_lstDeleteManagedDeviceInfo.stream().filter(x -> x.getDeviceID().equalsIgnoreCase(sCntrDeviceID)).collect(Collectors.toList());
                            // When several entries share the ID, ignoring case, the first one's
                            // vendor is used.
                            if (lstDev != null && lstDev.size() > 0 && lstDev.get(0) != null)
                            {
                                enVendor = lstDev.get(0).getVendor();
                            }
                        }

                        // Deletes the counter data of current device; the result is ignored
                        if (!objCntrDataIO.deleteCntrData(sCntrDeviceID, enVendor))
                        {
                        }
                    }
                    
                    // Logged after the loop whatever the individual results, since failed
                    // counter-data deletions are not tracked.
                    DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromDeviceID(): "
                            + "Device Counter Data deleted.");
                }
                
                // Deletes CntrJob data of the deleted devices
                SQLite_CommonManager objCntrJobSetting = new SQLite_CommonManager();
                // Counter jobs are deleted for the requested ID list, whether or not each ID was
                // actually deleted from the managed store.
                if (!objCntrJobSetting.deleteCntrJob(this.m_lstDeleteManagedDeviceID))
                {
                    this.m_objErrorInfo = objCntrJobSetting.getErrorInfo();

                    return false;
                }

                // Success here means the managed delete, the unmanaged add and the counter-job
                // delete all succeeded; counter-data results play no part.
                return true;
            }
    
            // Reached only when the ID list is null or empty; nothing is changed and success is
            // reported.
            return true;
        }
        
        catch (IndexOutOfBoundsException ex)
        {
            // This handler exists only on the ID path; each exception type has its own code, and
            // all of them fall through to the false return.
            this.m_objErrorInfo = new ErrorInfo(18748, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromDeviceID(): " + "IndexOutOfBoundsException occured.",
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        
        catch (UnsupportedOperationException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18932, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromDeviceID(): " + "UnsupportedOperationException occured.",
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        catch (ClassCastException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18933, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromDeviceID(): " + "ClassCastException occured.", 
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        catch (NullPointerException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18934, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromDeviceID(): " + "NullPointerException occured.", 
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        
        catch (IllegalArgumentException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18936, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromDeviceID(): " + "IllegalArgumentException occured.", 
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18937, ex);
             
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromDeviceID(): " + "Exception occured.",
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        
        // Shared exit for every caught exception; nothing done before the exception is undone.
        return false;
    }

    //******************************************************************************************//
    
    /**
     * Converts from Managed Device information to UnManaged Device information.
     * @param objDeviceInfo
     * Managed Device information
     * @return If succeeds, UnManaged Device information. If failed, null.
     */
    private UnManagedDeviceInfoItem convertToUnManagedDevice(DeviceInfo objDeviceInfo)
    {
        // instance to store UnManaged Device Info
        UnManagedDeviceInfoItem objUnmanagedDevice = null;
        try
        {
            // A null input is reported as an error, code 18478, rather than thrown, and the caller
            // gets null.
            if (objDeviceInfo == null)
            {
                this.m_objErrorInfo = new ErrorInfo(18478, "convertToUnManagedDevice(objDeviceInfo): DeviceInfo is null.");
                
                DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                        + "convertToUnManagedDevice(objDeviceInfo): " + "DeviceInfo is null.", 
                        this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                
                return null;
            }
            // Passes each DeviceInfo getter's result straight to the matching setter. Only these
            // ten values move across; the vendor, for example, is not carried to the unmanaged
            // item.
            objUnmanagedDevice = new UnManagedDeviceInfoItem();
            
            // sets the DeviceID
            objUnmanagedDevice.setDeviceID(objDeviceInfo.getDeviceID());
    
            // sets the Address
            objUnmanagedDevice.setDeviceAddress(objDeviceInfo.getDeviceAddress());
    
            // sets the MacAddress
            objUnmanagedDevice.setMacAddress(objDeviceInfo.getMacAddress());
    
            // sets the Product
            objUnmanagedDevice.setProduct(objDeviceInfo.getProduct());
    
            // sets the SerialNumber
            objUnmanagedDevice.setSerialNumber(objDeviceInfo.getSerialNumber());
    
            // sets the SNMPSettingInfo
            objUnmanagedDevice.setSNMPSettingInfo(objDeviceInfo.getSNMPSettingInfo());
    
            // sets the SysObjectID
            objUnmanagedDevice.setSysObjectID(objDeviceInfo.getSysObjectID());
    
            // sets the Host Name
            objUnmanagedDevice.setDeviceHostName(objDeviceInfo.getDeviceHostName());
    
            // sets the Location
            objUnmanagedDevice.setDeviceLocation(objDeviceInfo.getDeviceLocation());
    
            // sets the Manufacture
            objUnmanagedDevice.setManufacture(objDeviceInfo.getManufacture());
            
            // Returns a new item on every call, so the unmanaged list never holds the same object
            // twice.
            return objUnmanagedDevice;
        }
        catch (Exception ex)
        {
            // Error Log
            this.m_objErrorInfo = new ErrorInfo(18479, ex);
            
            // Any exception from a getter or setter is logged with code 18479 and turned into a
            // null return.
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "convertToUnManagedDevice(objDeviceInfo): " + "Exception Occurred.", 
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
            
            return null;
        }
    }
    private static volatile int[] m_arrResultSwitchTable;

    private static int[] getResultSwitchTable() {
        if (m_arrResultSwitchTable == null) {
            int[] arTable = new int[EnResult.values().length];
            for (EnResult en : EnResult.values())
                arTable[en.ordinal()] = en.ordinal() + 1;
            m_arrResultSwitchTable = arTable;
        }
        return m_arrResultSwitchTable;
    }

    /**
     * Returns true only when the record was built and the history manager reported a successful
     * write. On false, m_objErrorInfo holds the cause, either from the build steps or copied from
     * the manager.
     */
    private boolean writeOperationHistory(OperationInfo objOperationInfo, HashMap<String, DeviceInfo> mapDeviceData, List<String> lstSuccessDeviceId, boolean bMailSend, boolean bMailSendSuccess, int nRetryCount) {
        OperationInfo objOpeInfo = null;
        SQLite_OperationHistoryManager objOpeHistSettng = null;
        try {
            DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->writeOperationHistory(objOperationInfo, mapDeviceData, bMailSend = " + bMailSend + ", bMailSendSuccess = " + bMailSendSuccess + ", nRetryCount = " + nRetryCount + "): Method Starting...");
            // A null result means the cause was already logged and recorded further down, so the
            // method returns false without logging again.
            objOpeInfo = getOperationInfo(objOperationInfo, mapDeviceData, lstSuccessDeviceId, bMailSend, bMailSendSuccess, nRetryCount);
            if (objOpeInfo == null) {
                return false;
            } else {
                objOpeHistSettng = new SQLite_OperationHistoryManager();
                // A fresh history manager is created for each write, and its own error object is
                // copied into m_objErrorInfo on failure so callers see the storage error.
                if (objOpeHistSettng.writeOperationHistData(objOpeInfo) == false) {
                    m_objErrorInfo = objOpeHistSettng.getErrorInfo();
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeOperationHistory(objOperationInfo, mapDeviceData, bMailSend = " + bMailSend + ", bMailSendSuccess = " + bMailSendSuccess + ", nRetryCount = " + nRetryCount + "): Failed to write operation history information.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
            }
            DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->writeOperationHistory(): Method Ends...");
            return true;
        } catch (Exception ex) {
            // Any exception in the build or write is reported as detail code 18749 and a false
            // result.
            m_objErrorInfo = new ErrorInfo(18749, "writeOperationHistory(): Exception Occurred.");
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeOperationHistory(): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;
        }
    }

    /**
     * Validates inputs, then decorates objOperationInfo in place with the additional-info text and
     * the device list built from mapDeviceData. It returns the same object, or null on any
     * failure.
     */
    private OperationInfo getOperationInfo(OperationInfo objOperationInfo, HashMap<String, DeviceInfo> mapDeviceData, List<String> lstSuccessDeviceId, boolean bMailSend, boolean bMailSendSuccess, int nRetryCount) {
        OperationInfo objOpeInfo = null;
        DeviceList objDevList = null;
        String sAdditionalInfo = "";
        try {
            if (objOperationInfo == null) {
                m_objErrorInfo = new ErrorInfo(18750, "getOperationInfo(): Operation Info Object is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getOperationInfo(): Operation Info Object is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            } else if (mapDeviceData == null) {
                m_objErrorInfo = new ErrorInfo(18751, "getOperationInfo(): Device Data map is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getOperationInfo(): Device Data map is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            // The caller's object is modified directly: its additional info and device list change
            // even if a later step returns null.
            objOpeInfo = objOperationInfo;
            // Clearing first means a null return from a later step never leaves the previous
            // call's note on the object.
            objOpeInfo.setAdditionalInfo("");
            // A zero retry count adds no prefix. For example, a count of 2 with a failed mail
            // gives "Retry: 2(Retry failed, Mail notification failed)". With a count of 0, no mail
            // and a successful mail flag ignored, the note is the empty string.
            if (nRetryCount != 0) {
                sAdditionalInfo = "Retry: " + nRetryCount;
            }
            // bMailSendSuccess matters only when bMailSend is true. With no mail sent, only the
            // retry prefix, if any, is written.
            if (bMailSend) {
                if (bMailSendSuccess) {
                    sAdditionalInfo += "(Retry failed, Mail notification success)";
                } else {
                    sAdditionalInfo += "(Retry failed, Mail notification failed)";
                }
            }
            objOpeInfo.setAdditionalInfo(sAdditionalInfo);
            // The overall result and error code already on the object drive how each device's
            // outcome is filled in.
            objDevList = getDeviceListInfo(mapDeviceData, lstSuccessDeviceId, objOpeInfo.getOperResult(), objOpeInfo.getErrorCode());
            if (objDevList == null) {
                return null;
            } else {
                objOpeInfo.setDeviceList(objDevList);
            }
            return objOpeInfo;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18753, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getOperationInfo(): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Turns the device map into a list, then builds per-device entries according to enumResult. It
     * returns null when the map conversion fails, the managed list is missing, the builder fails,
     * or the result matches no case.
     */
    private DeviceList getDeviceListInfo(HashMap<String, DeviceInfo> mapDeviceData, List<String> lstSuccessDeviceId, EnResult enumResult, int nErrorCode) {
        DeviceList objDevList = null;
        List<DeviceInfo> lstCSVFileDeviceInfo = null;
        List<DeviceInfo> lstManagedDevInfo = null;
        try {
            // Whatever list getDeviceListFrmMap produces from the map is the set of devices
            // reported. A null result stops here without recording a new error in this method.
            lstCSVFileDeviceInfo = getDeviceListFrmMap(mapDeviceData);
            if (lstCSVFileDeviceInfo == null) {
                return null;
            }
            // Throws if m_objCurrentJob is null; the catch below then records 18754.
            lstManagedDevInfo = m_objCurrentJob.getManagedDeviceList();
            // case labels are the result's ordinal + 1
            switch (getResultSwitchTable()[enumResult.ordinal()]) {
                // These cases apply one shared result and error code to every device that is found
                // in the managed list.
                case 2:
                    objDevList = setDeviceInfo(EnResult.Success, nErrorCode, lstCSVFileDeviceInfo, lstManagedDevInfo);
                    break;
                case 3:
                    objDevList = setDeviceInfo(EnResult.Fail, nErrorCode, lstCSVFileDeviceInfo, lstManagedDevInfo);
                    break;
                case 4:
                    // This case alone uses lstSuccessDeviceId, giving each device its own Success
                    // or Fail outcome instead of one shared result.
                    objDevList = setDeviceInfo(lstSuccessDeviceId, nErrorCode, lstCSVFileDeviceInfo, lstManagedDevInfo);
                    break;
                case 5:
                    objDevList = setDeviceInfo(EnResult.Abort, nErrorCode, lstCSVFileDeviceInfo, lstManagedDevInfo);
                    break;
                case 6:
                    objDevList = setDeviceInfo(EnResult.Warning, nErrorCode, lstCSVFileDeviceInfo, lstManagedDevInfo);
                    break;
                // An unmatched result leaves objDevList null, so the method returns null without
                // writing a new error into m_objErrorInfo.
                default:
                    break;
            }
            if (objDevList == null) {
                return null;
            } else {
                return objDevList;
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18754, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getOperationInfo(mapDeviceData, lstSuccessDeviceId, enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + "): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Builds one DeviceInformation per CSV device that is also in the managed list. Every entry
     * gets the same result and error code, and device details come from the managed record rather
     * than the CSV record. Devices missing from the managed list are skipped, not reported.
     */
    private DeviceList setDeviceInfo(EnResult enumResult, int nErrorCode, List<DeviceInfo> lstCSVFileInfo, List<DeviceInfo> lstManagedDeviceInfo) {
        DeviceList objDevList = null;
        DeviceInformation objDeviceInfo = null;
        List<DeviceInformation> lstDevInfo = null;
        DeviceInfo objDevData = null;
        try {
            if (lstCSVFileInfo == null) {
                m_objErrorInfo = new ErrorInfo(18483, "setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): CSVFile Info list is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): CSVFile Info list is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            } else if (lstManagedDeviceInfo == null) {
                m_objErrorInfo = new ErrorInfo(18484, "setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): Managed device file data is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): Managed device file data is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            objDevList = new DeviceList();
            objDeviceInfo = new DeviceInformation();
            lstDevInfo = new ArrayList<>();
            // Order follows the CSV list. A device ID that appears twice in the CSV list produces
            // two entries.
            for (int nI = 0; nI < lstCSVFileInfo.size(); nI++) {
                // A null element here throws NullPointerException, which ends the whole build with
                // detail code 18487 and a null list.
                objDevData = lstCSVFileInfo.get(nI);
                String sDeviceID = objDevData.getDeviceID();
                // objDevData is reused. From here it refers to the managed record, while sDeviceID
                // keeps the CSV ID written to the entry.
                objDevData = getManagedDeviceFromList(sDeviceID, lstManagedDeviceInfo);
                // A null lookup result covers an empty or null ID as well as an unknown ID. Each
                // of these skips the device, but the lookup still overwrites m_objErrorInfo with
                // its own code.
                if (objDevData != null) {
                    objDeviceInfo = new DeviceInformation();
                    objDeviceInfo.setDeviceID(sDeviceID);
                    objDeviceInfo.setErrCode(nErrorCode);
                    objDeviceInfo.setOperResult(enumResult);
                    objDeviceInfo.setProduct(objDevData.getProduct());
                    objDeviceInfo.setSerialNum(objDevData.getSerialNumber());
                    objDeviceInfo.setManufacture(objDevData.getManufacture());
                    lstDevInfo.add(objDeviceInfo);
                }
            }
            objDevList.setDeviceInformation(lstDevInfo);
            return objDevList;
        } catch (java.lang.UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(18485, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): UnsupportedOperationException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (java.lang.ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(18486, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): ClassCastException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (java.lang.NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(18487, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): NullPointerException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (java.lang.IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(18488, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): IllegalArgumentException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (IndexOutOfBoundsException ex) {
            m_objErrorInfo = new ErrorInfo(18755, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): IndexOutOfBoundsException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18489, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        // Reached only through one of the catch blocks above, each of which maps its exception
        // type to a distinct detail code before falling through to this null.
        return null;
    }

    /**
     * Linear search returning the first managed record whose device ID equals sDeviceID exactly
     * (case-sensitive), or null. Every miss or bad input is logged and recorded, so callers that
     * skip missing devices still leave an error in m_objErrorInfo.
     */
    private DeviceInfo getManagedDeviceFromList(String sDeviceID, List<DeviceInfo> lstManagedDev) {
        DeviceInfo objMgdDevInfo = null;
        boolean bDevFound = false;
        try {
            // An empty ID is rejected the same way as null, with code 18490, before the list is
            // searched.
            if ((sDeviceID == null) || (sDeviceID.isEmpty())) {
                m_objErrorInfo = new ErrorInfo(18490, "getManagedDeviceFromList(sDeviceID = " + sDeviceID + ", lstManagedDev): DeviceID Invalid.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getManagedDeviceFromList(sDeviceID = " + sDeviceID + ", lstManagedDev): DeviceID Invalid.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            } else if (lstManagedDev == null) {
                m_objErrorInfo = new ErrorInfo(18491, "getManagedDeviceFromList(sDeviceID = " + sDeviceID + ", lstManagedDev): Managed Device List is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getManagedDeviceFromList(sDeviceID = " + sDeviceID + ", lstManagedDev): Managed Device List is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            // With duplicate IDs in the managed list, the earliest one wins because the loop
            // breaks on the first match.
            for (int nI = 0; nI < lstManagedDev.size(); nI++) {
                objMgdDevInfo = lstManagedDev.get(nI);
                // Calling equals on sDeviceID, which is known to be non-null, keeps a managed
                // record with a null ID from throwing; such a record simply never matches.
                if (sDeviceID.equals(objMgdDevInfo.getDeviceID())) {
                    bDevFound = true;
                    break;
                }
            }
            // The flag is needed because objMgdDevInfo still holds the last element examined when
            // no match is found. For example, searching "X" in a list of A and B leaves it
            // pointing at B.
            if (!bDevFound) {
                m_objErrorInfo = new ErrorInfo(18492, "getManagedDeviceFromList(sDeviceID = " + sDeviceID + ", lstManagedDev): Device not found.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getManagedDeviceFromList(): Device not found.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            // A null element in the managed list would throw in the loop and end up here as code
            // 18510 instead.
            return objMgdDevInfo;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18510, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getManagedDeviceFromList(sDeviceID = " + sDeviceID + ", lstManagedDev): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Gives each CSV device found in the managed list its own outcome. IDs listed in lstDeviceID
     * get Success with error code 0, and all others get Fail with nErrorCode. For example, CSV
     * devices A, B and C with success list [A, C] and managed list [A, B] yield A as Success/0, B
     * as Fail/nErrorCode, and C dropped.
     */
    private DeviceList setDeviceInfo(List<String> lstDeviceID, int nErrorCode, List<DeviceInfo> lstCSVFileInfo, List<DeviceInfo> lstManagedDeviceInfo) {
        DeviceList objDevList = null;
        DeviceInformation objDeviceInfo = null;
        DeviceInfo objDevData = null;
        DeviceInfo objMgdDevInfo = null;
        List<DeviceInformation> lstDevInfo = null;
        boolean bDevFound = false;
        try {
            if (lstDeviceID == null) {
                m_objErrorInfo = new ErrorInfo(18756, "setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): DeviceID list is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): DeviceID list is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            } else if (lstCSVFileInfo == null) {
                m_objErrorInfo = new ErrorInfo(18757, "setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): DeviceID Invalid.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): DeviceInfo List is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            } else if (lstManagedDeviceInfo == null) {
                m_objErrorInfo = new ErrorInfo(18758, "setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): Managed DeviceInfo List is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): Managed DeviceInfo List is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            objDevList = new DeviceList();
            lstDevInfo = new ArrayList<>();
            // bDevFound is reset for every CSV device so an earlier match cannot mark a later
            // device as successful.
            for (int nI = 0; nI < lstCSVFileInfo.size(); nI++) {
                bDevFound = false;
                objDevData = lstCSVFileInfo.get(nI);
                // Unlike the other overload, null CSV elements are skipped here rather than
                // failing the whole list.
                if (objDevData != null) {
                    for (int nJ = 0; nJ < lstDeviceID.size(); nJ++) {
                        String sDeviceId = lstDeviceID.get(nJ);
                        // A CSV device with a null ID throws NullPointerException here, turning
                        // the whole result into null with code 18513. A null entry in lstDeviceID
                        // simply never matches.
                        if (objDevData.getDeviceID().equals(sDeviceId)) {
                            bDevFound = true;
                            break;
                        }
                    }
                    // Membership in the success list does not matter if the device is not managed:
                    // unmatched devices are left out entirely.
                    objMgdDevInfo = getManagedDeviceFromList(objDevData.getDeviceID(), lstManagedDeviceInfo);
                    if (objMgdDevInfo != null) {
                        objDeviceInfo = new DeviceInformation();
                        objDeviceInfo.setDeviceID(objDevData.getDeviceID());
                        objDeviceInfo.setProduct(objMgdDevInfo.getProduct());
                        objDeviceInfo.setSerialNum(objMgdDevInfo.getSerialNumber());
                        objDeviceInfo.setManufacture(objMgdDevInfo.getManufacture());
                        // A device not found in the success list is treated as failed, so an empty
                        // success list marks every managed device Fail.
                        if (bDevFound == false) {
                            objDeviceInfo.setErrCode(nErrorCode);
                            objDeviceInfo.setOperResult(EnResult.Fail);
                        } else {
                            objDeviceInfo.setErrCode(0);
                            objDeviceInfo.setOperResult(EnResult.Success);
                        }
                        lstDevInfo.add(objDeviceInfo);
                    }
                }
            }
            objDevList.setDeviceInformation(lstDevInfo);
            return objDevList;
        } catch (java.lang.UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(18511, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): UnsupportedOperationException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (java.lang.ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(18512, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): ClassCastException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (java.lang.NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(18513, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): NullPointerException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (java.lang.IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(18514, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): IllegalArgumentException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18515, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        // Reached only after one of the catch blocks has recorded its detail code, so a null
        // return always has a matching entry in m_objErrorInfo.
        return null;
    }
	
	/**
	* This method is used to write Device Registration Abort Operation History;
	* @param dtAbortTime is for Abort DateTime.
	* @return boolean This method returns true if Device Registration Abort Operation History was written successfully, else it returns false.
	*/
	private boolean writeDeviceRegisterAbortHistory(Date dtAbortTime)
	{
		
		OperationInfo objOpeInfo = null;
		EnHistContent enumHistContent = EnHistContent.None;
		EnResult enumResult = EnResult.None;
		String sAdditionalInfo = "";
		int nErrorCode = 0;
		
		try
		{
			// Automatic registration or ERP mode files the abort as a search registration;
			// otherwise it is an interim registration, e.g. manual registration outside ERP mode
			// gives DevInterimRegistration.
			if(m_bAutoRegist || m_enOperateMode == EnOperateMode.ERP)
			{
				enumHistContent = EnHistContent.DevSearchRegister;
			}
			else
			{
				enumHistContent = EnHistContent.DevInterimRegistration;
			}
			
			// Fixed detail code written into the history entry itself, separate from 18517, which
			// is used only when writing the entry fails.
			nErrorCode = 18516;
			
			// A null time becomes the current time, so the entry always has start and end values.
			if(dtAbortTime == null)
			{
				dtAbortTime = new Date();
			}
			
			enumResult = EnResult.Abort;
			sAdditionalInfo = "";
			// The retry note is added only for a positive count: a count of 2 gives "Retry: 2",
			// while 0 leaves the text empty.
			if(m_objCurrentJob.getRetryCount() > 0)
			{
				sAdditionalInfo = "Retry: "+m_objCurrentJob.getRetryCount();
			}
			
			// Operation History Write
			objOpeInfo = new OperationInfo();
			objOpeInfo.setContent(enumHistContent);
			objOpeInfo.setErrorCode(nErrorCode);
			// Start and end get the same instant because the abort is recorded as a single point
			// in time.
			objOpeInfo.setStartTime(dtAbortTime);
			objOpeInfo.setEndTime(dtAbortTime);
			objOpeInfo.setOperResult(enumResult);
			objOpeInfo.setAdditionalInfo(sAdditionalInfo);
			
			// Passes the job's register device map; a false result is returned without a log here,
			// and success is traced afterwards.
			if(!writeOperationHistory(objOpeInfo, m_objCurrentJob.getRegisterDevicesMap(), null, false, false, m_objCurrentJob.getRetryCount()))
			{
				return false;
			}
			DCALogManager.Trace("Device Register task\t" +"DeviceRegisterTask--->writeDeviceRegisterAbortHistory(): Device register abort operation history written successfully. "+"HistoryType: "+enumHistContent);
			return true;
		}
		catch(Exception ex)
		{
			// Any exception, including a null current job or a failure inside the history write,
			// ends up here as 18517.
			m_objErrorInfo = new ErrorInfo(18517, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->writeDeviceRegisterAbortHistory(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		
	}
	
	
	/**
	* This method is used to write Device Update Abort Operation History;
	* @param dtAbortTime is for Abort DateTime.
	* @return boolean This method returns true if Device Update Abort Operation History was written successfully, else it returns false.
	*/
	private boolean writeDeviceUpdateAbortHistory(Date dtAbortTime)
	{
		
		OperationInfo objOpeInfo = null;
		EnHistContent enumHistContent = EnHistContent.None;
		EnResult enumResult = EnResult.None;
		String sAdditionalInfo = "";
		int nErrorCode = 0;
		
		try
		{
			// Update aborts are always filed as DevInfoUpdate, whatever the operate mode or
			// auto-registration flag.
			enumHistContent = EnHistContent.DevInfoUpdate;
			
			// Detail code stored in the entry; 18519 is kept for a failure to write it.
			nErrorCode = 18518;
			
			if(dtAbortTime == null)
			{
				dtAbortTime = new Date();
			}
			
			enumResult = EnResult.Abort;
			sAdditionalInfo = "";
			if(m_objCurrentJob.getRetryCount() > 0)
			{
				sAdditionalInfo = "Retry: "+m_objCurrentJob.getRetryCount();
			}
			
			// Operation History Write
			objOpeInfo = new OperationInfo();
			objOpeInfo.setContent(enumHistContent);
			objOpeInfo.setErrorCode(nErrorCode);
			objOpeInfo.setStartTime(dtAbortTime);
			objOpeInfo.setEndTime(dtAbortTime);
			objOpeInfo.setOperResult(enumResult);
			objOpeInfo.setAdditionalInfo(sAdditionalInfo);
			
			// Same as the registration path except that the job's update device map is recorded.
			if(!writeOperationHistory(objOpeInfo, m_objCurrentJob.getUpdateDevicesMap(), null, false, false, m_objCurrentJob.getRetryCount()))
			{
				return false;
			}
			DCALogManager.Trace("Device Register task\t" +"DeviceRegisterTask--->writeDeviceUpdateAbortHistory(): Device update abort operation history written successfully. "+"HistoryType: "+enumHistContent);
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18519, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->writeDeviceUpdateAbortHistory(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		
	}
	
	
	/**
	* This method is used to delete a file.
	* @param sFilepath is filepath.
	* @return boolean This method returns true if file deleted successfully, else it returns false.
	*/
	private boolean deleteFile(String sFilepath)
	{
		File objFile = null;
		try
		{
			// A null or empty path counts as nothing to delete and succeeds, unlike
			// checkFileExists, which treats it as a failure with a warning.
			if(sFilepath == null || sFilepath.isEmpty())
			{
				return true;
			}
			
			objFile = new File(sFilepath);
			// A file that is already gone counts as deleted, so calling this twice for one path
			// still returns true.
			if(!objFile.exists())
			{
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->deleteFile(): file does not exists.");
				return true;
			}
			
			// File.delete reports failure by returning false rather than throwing, so this case
			// records its own error code 18888.
			if(!objFile.delete())
			{
				m_objErrorInfo = new ErrorInfo(18888, "deleteFile(): Failed to delete file.");
				DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->deleteFile(): Failed to delete file.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			
			DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->deleteFile(): File Deleted Successfully...");
			return true;	
				
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18522, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->deleteFile(): NullPointerException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(18523, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->deleteFile(): SecurityException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18524, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->deleteFile(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Reached only after one of the catch blocks above has recorded the error.
		return false;
	}
	
	
	/**
	* This method is used to check a file exists or not.
	* @param sFilepath is filepath.
	* @return boolean This method returns true if file exists, else it returns false.
	*/
	private boolean checkFileExists(String sFilepath)
	{
		File objFile = null;
		
		try
		{
			// An unusable path is reported as a warning with code 18525 and gives false, the same
			// result as a missing file.
			if(sFilepath == null || sFilepath.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(18525, "checkFileExists(): Filepath is null or empty.");
				DCALogManager.Warn("Device Register task\t" + "DeviceRegisterTask--->checkFileExists(): File path null or Empty.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			
			objFile = new File(sFilepath);
			// A missing file is only a debug message and leaves m_objErrorInfo unchanged, so a
			// false result does not always mean a new error was recorded.
			if(!objFile.exists())
			{
				DCALogManager.Debug("Device Register task\t" +String.format("DeviceRegisterTask--->checkFileExists(): File[%s] does not exists.", sFilepath));
				return false;
			}
			
			return true; 	
				
		}
		catch(SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(18526, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->checkFileExists(): SecurityException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18527, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->checkFileExists(): NullPointerException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18528, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->checkFileExists(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		
		// Caught exceptions also give false, so only m_objErrorInfo tells a failure apart from a
		// missing file.
		return false;
	}
	
	
	/**
	* This method is used to get file data.
	* @param sFilepath is filepath.
	* @return byte This method returns the data read from the file, or null on failure.
	*/
	private byte[] getFileData(String sFilepath)
	{
		File file = null;
		byte[] arBytes = null;
		int nBytesRead = -1;
		FileInputStream fis = null;
		int nFileLength = 0;
		
		try
		{
			// Unlike deleteFile, an empty path is an error here with code 18828 and gives null.
			if(sFilepath == null || sFilepath.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(18828, "getFileData(sFilepath = '" + sFilepath+"'): File path is null or empty.");
				DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath = '" + sFilepath+"'): File path is null or empty.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			
			file = new File(sFilepath);
			if(!file.exists())
			{
				DCALogManager.Debug("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): "+sFilepath+" does not exists.");
				m_objErrorInfo = new ErrorInfo(18529, "getFileData(sFilepath): File not Exists.");
				DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath = '" + sFilepath+"'): File not exists.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			
			// The buffer is sized from the length reported at this moment, so the whole file is
			// expected to fit in one array.
			nFileLength = (int)file.length();
			DCALogManager.Debug("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): "+sFilepath+" File Length = "+nFileLength+" bytes.");
			
			arBytes = new byte [nFileLength];
			fis = new FileInputStream(file);
			
			// A single read call is made; it may return fewer bytes than the buffer holds.
			nBytesRead = fis.read(arBytes);
			// The stream is closed and nulled before the count is checked, so the finally block
			// does not close it a second time.
			fis.close();
			fis = null;
		
			DCALogManager.Debug("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): "+sFilepath+" file closed successfully.");
			
			// A short read is rejected: for a 100-byte file that yields 60 bytes, null is returned
			// with 18530. An empty file gives a zero-length buffer, reads 0 bytes and returns the
			// empty array.
			if((nBytesRead != -1) && (nBytesRead != arBytes.length))
			{
				m_objErrorInfo = new ErrorInfo(18530, "getFileData(sFilepath): Unable to successfully read bytes to buffer.");
				DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): Unable to successfully read bytes to buffer.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			
			return arBytes;
			
		}
		catch(FileNotFoundException ex)
		{
			m_objErrorInfo = new ErrorInfo(18531, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): FileNotFoundException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(18532, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): SecurityException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18533, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): NullPointerException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (IOException ex) 
		{
			m_objErrorInfo = new ErrorInfo(18534, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): IOException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18535, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		finally
		{	
			// Closes the stream only when an exception skipped the normal close; a failure here is
			// recorded as 18536 and overwrites any earlier error.
			try 
			{
				if (fis != null)
				{
					fis.close();
					fis = null;
					DCALogManager.Debug("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): "+sFilepath+" file closed successfully.");
				}
			} 
			catch (Exception ex) 
			{
				m_objErrorInfo = new ErrorInfo(18536, ex);
				DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): FileClose Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
		}
		
		// Reached only after a caught exception, so a null result always comes with a recorded
		// error except in the early-return cases above.
		return null;
	}
	
	/**
	* This method is used to get Managed devices List.
	* @return List of DeviceInfo This method returns List of Device Information objects.
	*/
	private List<DeviceInfo> getManagedDeviceList()
	{
		SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = null;
		List<DeviceInfo> lstManagedDeviceList = null;
		
		try
		{
			objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();
			// A new manager is created on each call and getDeviceList is called with a null
			// argument.
			lstManagedDeviceList = objManagedDeviceListSetting.getDeviceList(null);
			
			// A null list means the manager failed, so its own ErrorInfo is copied here to keep
			// its detail code; an empty list is returned unchanged as success.
			if(lstManagedDeviceList == null)
			{
				m_objErrorInfo = objManagedDeviceListSetting.getErrorInfo();
				DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getManagedDeviceList(): Invalid manage device list (lstManagedDeviceList = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			
			return lstManagedDeviceList;
		}
		catch(Exception ex)
		{
			// Exceptions thrown by the manager itself, such as during construction, are recorded
			// as 18537.
			m_objErrorInfo = new ErrorInfo(18537, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getManagedDeviceList(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return null;
		}
		
	}

	/**
	 * Load application setting data.
	 *
	 * @return true, if successful
	 */
	private boolean loadAppSettingData()
	{
		// All four locals start as null, so a failure partway through leaves nothing half-assigned
		// in these locals; only the fields set before the failure change.
		SQLite_AppSettingManager	objAppSetingSqliteMng	=	null;
		DCAOperateMode			objDCAOperateMode	=	null;
		DevRegist   			objDevRegist    	=	null;
		CSRCRegistSetup			objRegistSetup		=	null;		

		try
		{
			// A fresh settings manager is created on every call. Each of the three reads below
			// stops on a null result and copies the manager's own error info, so the caller can
			// find the cause through m_objErrorInfo.
			objAppSetingSqliteMng =	new SQLite_AppSettingManager();

			//Get DCA Setting Mode
			objDCAOperateMode = objAppSetingSqliteMng.getDCASettingMode(); //Get Operate mode from DB
			// A missing mode ends loading before any later field is written, so fields filled by
			// an earlier successful call keep their old values.
			if(objDCAOperateMode == null)
			{
				m_objErrorInfo  = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData(): " +
						"DCAOperateMode is null." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			else
			{
				// The operate mode has to be set before the DevRegist block, because that block's
				// ERP check reads it.
				m_enOperateMode = objDCAOperateMode.getOperateMode();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->OperateMode = "
						+ m_enOperateMode);

				m_enDCAComType = objDCAOperateMode.getDCAComType();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->CommunicationMode = "
						+ m_enDCAComType);
			}

			//Get DevRegist setup 
			objDevRegist = objAppSetingSqliteMng.getDevRegist(); //Get device regis status from DB
			if(objDevRegist == null)
			{
				m_objErrorInfo  = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData(): " +
						"DevRegist is null." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			else
			{
				// These are chained getters, so a null intermediate object throws
				// NullPointerException. The outer catch records it with its own detail code and
				// the method returns false.
				m_bAutoRegist=objDevRegist.getAutoRegistInfo().getAutoRegist();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->AutoRegist = "
						+ m_bAutoRegist);

				//If Operate mode is ERP then get notification status
				if(m_enOperateMode==EnOperateMode.ERP)
				{  
					// The notification flag and address are read only in ERP mode. In any other
					// mode they keep their previous values, which on a new instance are false and
					// null.
					m_bDevRegStatusMail=objDevRegist.getAutoRegistInfo().getNotifyAutoRegistResult().getAutoNotify();
					DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()"
							+ "--->m_bDevRegStatusMail = "
							+ m_bDevRegStatusMail);

					m_sMailAddress = objDevRegist.getAutoRegistInfo().getNotifyAutoRegistResult().getNotifyTo();
					DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()"
							+ "--->m_sMailAddress = "
							+ m_sMailAddress);
				}

				m_bAutoDelete=objDevRegist.getAutoDelete();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->AutoDelete = "
						+ m_bAutoDelete);
			}

			//Get CSRC registration Setup information
			objRegistSetup = objAppSetingSqliteMng.getCSRCRegistSetup(); //Get CSRC registration setup from DB
			if(objRegistSetup == null)
			{
				// As with the two reads above, the manager's error info is copied before returning
				// false, so the caller sees the reason through m_objErrorInfo.
				m_objErrorInfo  = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData(): " +
						"DevRegist is null." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			else
			{
				// The customer, department, sales, service and SE IDs come from the
				// device-registration section. The center and DCA IDs below come from the
				// DCA-registration section.
				m_sCustID = objRegistSetup.getDeviceRegistInformation().getCustomer().getID();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->CustID = "
						+ m_sCustID);

				m_sDeptID = objRegistSetup.getDeviceRegistInformation().getDepartment().getID();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->DepartmentID = "
						+ m_sDeptID);

				m_sSalesID = objRegistSetup.getDeviceRegistInformation().getSalesOffice().getID();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->SalesID = "
						+ m_sSalesID);

				m_sServiceID = objRegistSetup.getDeviceRegistInformation().getServiceOffice().getID();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->ServiceID = "
						+ m_sServiceID);

				m_sSEID = objRegistSetup.getDeviceRegistInformation().getSE().getID();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->SEID = "
						+ m_sSEID);

				m_sCenterID = objRegistSetup.getDCARegistInformation().getCenterID().getID();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->CenterID = "
						+ m_sCenterID);

				m_sDCAID = objRegistSetup.getDCARegistInformation().getDCAID().getID();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->DCA ID = "
						+ m_sDCAID);                
			}
			// Returns true only when all three settings were present and every chained getter
			// succeeded.
			return true;
		}
		catch(Exception ex)
		{
			// Any runtime failure inside the getter chains lands here. m_objErrorInfo is replaced
			// so the caller sees this exception rather than an earlier one.
			m_objErrorInfo  = new ErrorInfo(18538, ex);
			DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData(): Exception occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * Gets the devices from hash map as a list.
	 *
	 * @param mapper the device info map
	 * @return the device list, or null on error.
	 */
	private List<DeviceInfo> getDeviceListFrmMap(HashMap<String, DeviceInfo> mapper)
	{
		// Copies the map's values into a new list and drops the keys. The order follows HashMap
		// iteration, which is unspecified, so callers must not rely on it.
		DeviceInfo objDevInfo;
		List<DeviceInfo> lstDeviceInfo = null;

		// An empty map yields an empty list, while a null map throws NullPointerException and
		// yields null. Callers must therefore tell "no devices" apart from failure.
		try
		{
			//Create empty list
			lstDeviceInfo = new ArrayList<DeviceInfo>();

			//Iterate through hash map elements
			for(Map.Entry<String, DeviceInfo> entry:mapper.entrySet())
			{
				objDevInfo = null;
				objDevInfo = entry.getValue();
				// A null value stored under some key is copied into the list as-is.
				lstDeviceInfo.add(objDevInfo);
			}
			return lstDeviceInfo;
		}        
		catch (IllegalStateException ex)
		{
			// Each exception type gets its own detail code so the log shows which failure
			// happened. Every catch path ends at the null return below.
			m_objErrorInfo  = new ErrorInfo(18759, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getDeviceListFrmMap(HashMap<String, DeviceInfo>):"
					+ " IllegalStateException occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            
		}
		catch (UnsupportedOperationException ex)
		{
			m_objErrorInfo  = new ErrorInfo(18760, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getDeviceListFrmMap(HashMap<String, DeviceInfo>):"
					+ " UnsupportedOperationException occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            
		}
		catch (ClassCastException ex)
		{
			m_objErrorInfo  = new ErrorInfo(18761, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getDeviceListFrmMap(HashMap<String, DeviceInfo>):"
					+ " UnsupportedOperationException occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo  = new ErrorInfo(18762, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getDeviceListFrmMap(HashMap<String, DeviceInfo>):"
					+ " IllegalArgumentException occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo  = new ErrorInfo(18763, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getDeviceListFrmMap(HashMap<String, DeviceInfo>):"
					+ " NullPointerException occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            
		}
		catch (Exception ex)
		{
			m_objErrorInfo  = new ErrorInfo(18764, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getDeviceListFrmMap(HashMap<String, DeviceInfo>):"
					+ " Exception occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            
		}

		return null;
	}

	/**
	 * Load config data.
	 *
	 * @return true, if successful
	 */
	private boolean loadConfigData()
	{
		DCAServiceConfigSetting objDCAServiceConfigSetting 		=	null;
		DCAServiceConfigSetup 	objDCAServiceConfigSetup		=	null;

		try
		{
			// Reads only the dummy serial number from the service config. Any exception, including
			// a null setup or a null info object, returns false and leaves m_sDummySerialNumber
			// unchanged.
			objDCAServiceConfigSetting = new DCAServiceConfigSetting();
			objDCAServiceConfigSetup = objDCAServiceConfigSetting.getConfigSetting(); //Get service config setting
			m_sDummySerialNumber= objDCAServiceConfigSetup.getDCAServiceConfigSetupInfo().getDummySerialDCA();
			DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadConfigData(): "
					+ "DummySerialNumber = " + m_sDummySerialNumber);
			return true;
		}
		catch (Exception ex)
		{
			m_objErrorInfo  = new ErrorInfo(18910, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getDeviceListFrmMap(HashMap<String, DeviceInfo>):"
					+ " Exception occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            

			return false;
		}

	}

	/**
	 * Abort the current job and all queued registration and update jobs.
	 * 
	 * @return true, if successful
	 */
	private boolean abortAllJobs()
	{
		// bReturnValue only decides which message is logged. A failed register or update abort for
		// one job never stops the draining of the others.
		boolean bReturnValue =	  false;
		Date	dtAbortTime	 =	  null;
		try
		{
			//Load App setting details
			loadAppSettingData();

			// One timestamp is shared by every job aborted in this call, so all history records
			// and state entries from a single abort carry the same time.
			dtAbortTime	= new Date();

			//Abort the current job
			if(m_objCurrentJob != null)
			{    

				bReturnValue = doRegisterAbort(dtAbortTime);
				if(bReturnValue == false)
				{
					//Error
					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
							+ "Fail to abort Device register job.");
				}
				else
				{
					//Success
					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
							+ "Device register job aborted successfully.");
				}

				bReturnValue = doUpdateAbort(dtAbortTime);
				if(bReturnValue == false)
				{
					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
							+ "Fail to abort Device Update job.");
				}
				else
				{
					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
							+ "Device update job aborted successfully.");
				}                
			}

			// The retry queue is drained before the main queue. Each dequeued job replaces
			// m_objCurrentJob because the abort helpers read the job from that field.
			if(m_objDeviceRegisterPeriodicTask.getDeviceRegisterRetryQueue() != null)
			{
				while(m_objDeviceRegisterPeriodicTask.getDeviceRegisterRetryQueue().isEmpty() != true)
				{
					m_objCurrentJob = m_objDeviceRegisterPeriodicTask.getDeviceRegisterRetryQueue().dequeue();
					// A null entry is still removed from the queue; it is simply not aborted.
					if(m_objCurrentJob != null)
					{
						bReturnValue = doRegisterAbort(dtAbortTime);
						if(bReturnValue == false)
						{
							//Error
							DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
									+ "Fail to abort Device register job.");
						}
						else
						{
							//Success
							DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
									+ "Device register job aborted successfully.");
						}

						bReturnValue = doUpdateAbort(dtAbortTime);
						if(bReturnValue == false)
						{
							DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
									+ "Fail to abort Device Update job.");
						}
						else
						{
							DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
									+ "Device update job aborted successfully.");
						}                        
					}
				}
			}

			// A QueueException from either dequeue leaves the remaining jobs in their queue and
			// makes the method return false.
			if(m_objDeviceRegisterPeriodicTask.getDeviceRegisterQueue() != null)
			{
				while(m_objDeviceRegisterPeriodicTask.getDeviceRegisterQueue().isEmpty() != true)
				{
					m_objCurrentJob = m_objDeviceRegisterPeriodicTask.getDeviceRegisterQueue().dequeue();
					if(m_objCurrentJob != null)
					{
						bReturnValue = doRegisterAbort(dtAbortTime);
						if(bReturnValue == false)
						{
							//Error
							DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
									+ "Fail to abort Device register job.");
						}
						DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
								+ "Device register job aborted successfully.");
						bReturnValue = doUpdateAbort(dtAbortTime);
						if(bReturnValue == false)
						{
							DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
									+ "Fail to abort Device Update job.");
						}
						DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
								+ "Device update job aborted successfully.");                        
					}
				}
				// Returns after the main queue is empty. When that queue's getter returns null,
				// control falls through to the final return after the finally block.
				return true;
			}
		}
		catch (QueueException ex)
		{
			m_objErrorInfo  = new ErrorInfo(18765, ex);
			DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
					+ "QueueException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		catch (Exception ex)
		{
			m_objErrorInfo  = new ErrorInfo(18539, ex);
			DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
					+ "Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		finally
		{
			//Initialize operation history objects            
			m_objDeviceRegisterOpeHistory = null;
			// The finally block runs on every exit, including returns from the catch blocks. The
			// per-run history objects, the success-ID lists and the edit and delete lists are
			// therefore cleared even when an abort fails.
			m_objDeviceUpdateOpeHistory = null;
			m_lstRegisterSuccessDeviceIDs=null;
			m_lstUpdateSuccessDeviceIDs=null;
			m_lstDeleteManagedDeviceID = null;
			m_lstDeleteManagedMacAddr = null;
			m_lstDeleteManagedDeviceInfo=null;
			m_lstEditManagedDevcInfo=null;				
			// Setting m_bIdle and clearing m_objCurrentJob together mark that no job is in
			// progress once the abort finishes.
			m_bIdle =true;            
			//Set current job as idle
			m_objCurrentJob =null;
		}

		return true;
	}

	/**
	 * To do register abort.
	 * 
	 * @param dtAbortTime the obj date+time
	 * @return the boolean
	 */
	private boolean doRegisterAbort(Date dtAbortTime)
	{
		SQLite_LastExeProcStateManager 	objLastProcExecSetting =	null;

		try
		{

			// A null time is replaced with the current time, so the helper can also be called on
			// its own, outside abortAllJobs.
			if(dtAbortTime == null)
			{
				dtAbortTime = new Date();
			}
			// Abort history is written only while the register CSV still exists. If the file is
			// gone, history is skipped but the last-process state is still recorded.
			if(checkFileExists(this.m_objCurrentJob.getRegisterDeviceCSVFilepath()) == true)
			{
				// A failed history write returns false at once and skips the state update,
				// although the finally block still deletes the job's files.
				if(writeDeviceRegisterAbortHistory(dtAbortTime) == false)
				{
					return false;
				}
			}
			//Abort the Register device job    

			if(m_enOperateMode == EnOperateMode.MFP || (m_bAutoRegist==true && m_enOperateMode == EnOperateMode.ERP))
			{
				// In MFP mode, or in ERP mode with auto-register on, the abort is recorded as Idle
				// with an Abort result at dtAbortTime. Example: ERP with m_bAutoRegist false takes
				// the else branch and only sets the status to Stopping, with no time or result.
				this.writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Idle, dtAbortTime, EnLastProcExecRes.Abort);
			}
			else
			{
				// A new state manager is created just for this status write.
				objLastProcExecSetting = new SQLite_LastExeProcStateManager();
				objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Stopping);
			}            
		}
		catch(Exception ex)
		{
			// Any exception returns false. The finally block still deletes the register CSV and
			// the job's MIB folder, so the job's files are removed whether or not recording
			// succeeded.
			m_objErrorInfo  = new ErrorInfo(18771, ex);
			DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->doRegisterAbort(): "
					+ "NullPointerException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		finally
		{
			//Delete the csv file.
			deleteFile(m_objCurrentJob.getRegisterDeviceCSVFilepath());

			//Delete the MIB folder and the MIB file.
			deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());            
		}
		// Reached when either no history was needed or it was written, and the state entry was
		// recorded.
		return true;
	}

	/**
	 * To do update abort.
	 *
	 * @param dtAbortTime the obj date time
	 * @return the boolean
	 */
	private boolean doUpdateAbort(Date dtAbortTime)
	{
		// Follows the same steps as doRegisterAbort, but for the update CSV. It deletes the same
		// MIB folder path again, so a second delete may find that folder already gone.
		SQLite_LastExeProcStateManager	objLastProcExecSetting =	null;
		try
		{
			if(dtAbortTime == null)
			{
				dtAbortTime = new Date();
			}

			// The update history is keyed on the update CSV, independent of whether a register CSV
			// existed for the same job.
			if(checkFileExists(this.m_objCurrentJob.getUpdateDeviceCSVFilepath()) == true)
			{
				if(writeDeviceUpdateAbortHistory(dtAbortTime) == false)
				{
					// A failed update-history write is logged at Info level and returns false
					// before any state is recorded.
					DCALogManager.Info("Device Register task\t" +"DeviceRegisterTask--->doUpdateAbort(): "
							+ "Fail to write Update Abort history Operation history file.");
					return false;
				}
				DCALogManager.Info("Device Register task\t" +"DeviceRegisterTask--->doUpdateAbort(): "
						+ "Update Abort history successfully written in Operation history file.");
			}
			// The state is recorded under the DeviceRegistration process type here too. When
			// abortAllJobs calls both helpers, this entry overwrites the one just written by
			// doRegisterAbort with the same time and result.
			if(m_enOperateMode == EnOperateMode.MFP || (m_bAutoRegist==true && m_enOperateMode == EnOperateMode.ERP))
			{
				//Record the abort in the last process execution info
				writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Idle, dtAbortTime, EnLastProcExecRes.Abort);
			}
			else
			{
				objLastProcExecSetting = new SQLite_LastExeProcStateManager();
				objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Stopping);
			}

		}
		catch(Exception ex)
		{
			// Any exception returns false. The finally block still deletes the update CSV and the
			// MIB folder for the job held in m_objCurrentJob.
			m_objErrorInfo  = new ErrorInfo(18772, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->doUpdateAbort(): "
					+ "UnsupportedOperationException occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            

			return false;
		}
		finally
		{
			//Delete the csv file.
			deleteFile(m_objCurrentJob.getUpdateDeviceCSVFilepath());

			//Delete the MIB folder and the MIB file.
			deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());                
		}
		// True means the update history, when needed, and the state entry were both recorded.
		return true;
	}
		
	/**
	 * Takes IDs from the map's values, not its keys, and skips null values and null IDs. An empty
	 * map gives an empty list. A null map or any caught exception gives null, with errors 19121 to
	 * 19127.
	 */
	private List<String> getDeviceIDListFrmMap(HashMap<String,DeviceInfo> mapper)
	{
		DeviceInfo objDevInfo = null;
		String sDevID = null;
		List<String> lstDeviceId = null;
		try
		{
			if(mapper == null)
			{
				m_objErrorInfo = new ErrorInfo(19121, "Mapper is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDeviceIDListFrmMap(): Mapper is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			
			lstDeviceId = new ArrayList<String>();
			for(Map.Entry<String, DeviceInfo> entry : mapper.entrySet())
			{
				objDevInfo = null;
				objDevInfo = entry.getValue();
				if(objDevInfo == null)
				{
					continue;
				}
				
				sDevID = objDevInfo.getDeviceID();
				if(sDevID == null)
				{
					continue;
				} 
				
				lstDeviceId.add(sDevID);
			}
			return lstDeviceId;
		}
		catch(IllegalStateException ex)
		{
			m_objErrorInfo = new ErrorInfo(19122, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDeviceIDListFrmMap(): IllegalStateException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(19123, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDeviceIDListFrmMap(): UnsupportedOperationException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(19124, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDeviceIDListFrmMap(): ClassCastException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(19125, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDeviceIDListFrmMap(): IllegalArgumentException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(19126, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDeviceIDListFrmMap(): NullPointerException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
		}
		
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19127, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDeviceIDListFrmMap(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
		}
		return null;
	}

	/**
	 * Returns A minus D, and in ERP mode also minus B. A is the IDs reported as registered with
	 * another DCA, D is the IDs the default DCA returns for GetDevice, and B is the IDs reported
	 * as unregistered elsewhere. Example in ERP mode: A=[d1,d2,d3], D=[d2], B=[d3] gives [d1]. It
	 * returns null on failure and an empty list when nothing is to be filtered.
	 */
	private List<String> getAlreadyRegisteredDeviceIDs(WebIFWrapper objWebIFWrapper, List<String> lstDeviceIDsToCheck, DataType<Boolean> objAddToRetryOtherDCAFilter)
	{
		List<String> lstAlreadyRegistDeviceIDs = null;
		// For ERP device registration
		List<String> lstOtherDCANotRegisteredDevID = null;
		byte[] abtDeviceRegWithOtherDCA = null;
		byte[] abtNotRegDeviceWithOtherDCA = null;
		DevInfoCSRCDataReader objDataReader = null;
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		DCAOperateMode objDCAOpMode = null;				
		try
		{
			if(lstDeviceIDsToCheck == null)
			{
				m_objErrorInfo = new ErrorInfo(19119, "lstDeviceIDsToCheck is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): lstDeviceIDsToCheck is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			// No IDs means nothing to query. The empty list is a success, so the caller filters
			// nothing and still writes the file.
			if(lstDeviceIDsToCheck.size() <= 0)
			{
				DCALogManager.Debug("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): lstDeviceIDsToCheck is empty.");
				return new ArrayList<String>();
			}
			
			try
			{
				abtDeviceRegWithOtherDCA = objWebIFWrapper.getDCADeviceData(ServiceStub.EDCARecvDataType.GetDeviceInSameCenterExceptMe, lstDeviceIDsToCheck, true);
				// An empty reply means no device is held elsewhere, so the later steps are
				// skipped.
				if((abtDeviceRegWithOtherDCA == null) || (abtDeviceRegWithOtherDCA.length== 0))
				{
					return new ArrayList<String>();
				}
			}
			catch(WebIFException ex)
			{
				// On communication or mail send errors, mark the filter for retry.
				if(ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr)
				{
					objAddToRetryOtherDCAFilter.setValue(true);
					m_nErrorCode = ex.getErrorInfo().getDetailErrorCode();
					DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): WebIFException occurred. EnErrorType: " + ex.getErrorInfo().getErrorType(),ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
					return null;
				}
				else
				{
					m_objErrorInfo = ex.getErrorInfo();
					DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): WebIFException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return null;
				}
			}
			
			objDataReader = new DevInfoCSRCDataReader();
			// The same parser is used for all three replies. A null result means the bytes could
			// not be parsed, and the reader's own error info is copied.
			lstAlreadyRegistDeviceIDs = objDataReader.GetRegDevIdInSameCenterExceptMe(abtDeviceRegWithOtherDCA);
			if (lstAlreadyRegistDeviceIDs == null)
			{
				m_objErrorInfo = objDataReader.getErrorInfo();
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): Failed to convert byte[] to List<String>", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			// The operate mode decides whether the extra unregistered-device query and its
			// subtraction happen.
			objDCAOpMode = objAppSetingSqliteMng.getDCASettingMode();
			if (objDCAOpMode == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): Failed to get DCA setting mode", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			if (objDCAOpMode.getOperateMode() == EnOperateMode.ERP)
			{
				try 
				{		
					// Only in ERP mode. An empty reply means no device is unregistered elsewhere, so
					// nothing is taken off the list for it.
					abtNotRegDeviceWithOtherDCA = objWebIFWrapper.getDCADeviceData(ServiceStub.EDCARecvDataType.GetUnRegDevInSameCenterExceptMe, lstDeviceIDsToCheck,true);
					if((abtNotRegDeviceWithOtherDCA == null) || (abtNotRegDeviceWithOtherDCA.length== 0))
					{
						lstOtherDCANotRegisteredDevID = new ArrayList<String>();
					}
				}catch(WebIFException ex)
				{
					// On communication or mail send errors, mark the filter for retry.
					if(ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr)
					{
						objAddToRetryOtherDCAFilter.setValue(true);
						m_nErrorCode = ex.getErrorInfo().getDetailErrorCode();
						DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): WebIFException occurred. EnErrorType: " + ex.getErrorInfo().getErrorType(),ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
						return null;
					}
					else
					{
						m_objErrorInfo = ex.getErrorInfo();
						DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): WebIFException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						return null;
					}
				}
				
				// A fresh reader is made, and it is the one reused for the default-DCA reply
				// below.
				objDataReader = new DevInfoCSRCDataReader();
				// Devices not registered with other DCAs
				if (lstOtherDCANotRegisteredDevID == null)
				{
					lstOtherDCANotRegisteredDevID = objDataReader.GetRegDevIdInSameCenterExceptMe(abtNotRegDeviceWithOtherDCA);
				}

				if (lstOtherDCANotRegisteredDevID == null)
				{
					m_objErrorInfo = objDataReader.getErrorInfo();
					DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): Failed to convert byte[] to List<String>", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return null;
				}
			}
			// Exceptions from this call are not caught locally, so any failure, a WebIFException
			// included, reaches the outer catch as error 19120 and does not set the retry flag.
			byte[] abtDefaultDCADeviceData = objWebIFWrapper.getDefaultDCADeviceData(ServiceStub.EDCARecvDataType.GetDevice, lstDeviceIDsToCheck,true);
			List<String> lstDi = null;
			if((abtDefaultDCADeviceData != null) && (abtDefaultDCADeviceData.length > 0))
			{
				// If this reply is empty, lstDi stays null and no IDs are subtracted for the
				// default DCA.
				lstDi = objDataReader.GetRegDevIdInSameCenterExceptMe(abtDefaultDCADeviceData);
			}	
			// Remove the devices returned by EDCARecvDataType.GetDevice from the list.
			if((lstAlreadyRegistDeviceIDs != null) && (lstAlreadyRegistDeviceIDs.size() > 0))
			{
				if((lstDi != null) && (lstDi.size() > 0))
				{
					for (String devid : lstDi) {
						// The index is stepped back after each removal, so adjacent duplicates are
						// all removed. Example: [x,x,y] with devid x removes index 0, steps back
						// to -1 and re-checks index 0, which leaves [y].
						for(int i=0;i< lstAlreadyRegistDeviceIDs.size();i++)
						{
							if(devid.equals(lstAlreadyRegistDeviceIDs.get(i)))
							{
								lstAlreadyRegistDeviceIDs.remove(i);
								i--;// Since one element is removed, decrement the index as it is iterated again.
							}
						}
					}
				}
			}
			// In ERP mode, also remove the devices not registered with other DCAs.
			if ((objDCAOpMode.getOperateMode() == EnOperateMode.ERP) &&
				(lstAlreadyRegistDeviceIDs != null) && (lstAlreadyRegistDeviceIDs.size() > 0) &&
				(lstOtherDCANotRegisteredDevID != null) && (lstOtherDCANotRegisteredDevID.size() > 0))
			{
				for (String devid : lstOtherDCANotRegisteredDevID) 
				{						
					// Uses the same step-back removal as above, so every copy of an ID reported as
					// unregistered elsewhere is removed.
					for(int i=0;i< lstAlreadyRegistDeviceIDs.size();i++)
					{
						if(devid.equals(lstAlreadyRegistDeviceIDs.get(i)))
						{
							lstAlreadyRegistDeviceIDs.remove(i);
							i--; // Since one element is removed, decrement the index as it is iterated again.
						}
					}
				}
				// Both returns give the same list, already reduced in place.
				return lstAlreadyRegistDeviceIDs;
			}
			return lstAlreadyRegistDeviceIDs;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19120, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return null;
		}
	}

	/**
	 * Writes every non-null device in the map with the writer chosen by m_bAutoRegist. It stops at
	 * the first failed write and returns false, and devices written before that point stay
	 * written. An empty map returns true without writing anything.
	 */
	private boolean createFilterRegistDevTSV(HashMap<String, DeviceInfo> mapper)
	{
		DeviceInfo objDevInfo = null;
		try
		{
			if(mapper == null)
			{
				m_objErrorInfo = new ErrorInfo(19116, "Mapper is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createFilterRegistDevTSV(): Mapper is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			for(Map.Entry<String, DeviceInfo> entry : mapper.entrySet())
			{
				objDevInfo = null;
				objDevInfo = entry.getValue();
				if(objDevInfo == null)
				{
					continue;
				}
				
				// The flag is read for each device, so a change during the loop can split one job
				// across both files.
				if (m_bAutoRegist == true)
				{
					if (!writeToRegisterDeviceCSV(objDevInfo))
					{
						return false;
					}
					DCALogManager.Debug("Device Register task\tDeviceRegisterTask--->createFilterRegistDevTSV(): " + objDevInfo.getDeviceID() + " added to Device Register TSV File.");
				}
				else
				{
					if (!writeToTempRegisterDeviceCSV(objDevInfo))
					{
						return false;
					}
					DCALogManager.Debug("Device Register task\tDeviceRegisterTask--->createFilterRegistDevTSV(): " + objDevInfo.getDeviceID() + " added to Device Temp Register CSV File.");
				}				
			}
			return true;
		}
		catch(IllegalStateException ex)
		{
			m_objErrorInfo = new ErrorInfo(19117, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createFilterRegistDevTSV(): IllegalStateException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());			
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19118, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createFilterRegistDevTSV(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());			
		}
		return false;
	}
	
	/**
	 * Filters the job and writes the result to the register file. It returns false on any failure.
	 * objAddToRetryOtherDCAFilter is set to true only when the server query fails with a
	 * communication or mail-send error, which lets the caller tell a retryable failure from a hard
	 * one.
	 */
	private boolean filterDeviceRegisteredWithOtherDCA(WebIFWrapper objWebIFWrapper, DataType<Boolean> objAddToRetryOtherDCAFilter)
	{
		List<String> lstDeviceIDsToCheck = null;
		List<String> lstAlreadyRegisteredDeviceList = null;
		try
		{	
			if(objWebIFWrapper == null)
			{
				m_objErrorInfo = new ErrorInfo(19108, "WebIFWrapper object is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): WebIFWrapper object is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			if(objAddToRetryOtherDCAFilter == null)
			{
				m_objErrorInfo = new ErrorInfo(19109, "objAddToRetryOtherDCAFilter is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): objAddToRetryOtherDCAFilter is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			
			// The IDs come from the map's values, while the removals below look them up as keys.
			// The map therefore has to be keyed by device ID for these removals to find their
			// entries.
			lstDeviceIDsToCheck = getDeviceIDListFrmMap(m_objCurrentJob.getRegisterDevicesMap());
			if (lstDeviceIDsToCheck == null)
			{
				// Error info already logged
				return false;
			}
			
			// An empty result is a success: nothing is removed and the whole map is written.
			lstAlreadyRegisteredDeviceList = getAlreadyRegisteredDeviceIDs(objWebIFWrapper, lstDeviceIDsToCheck, objAddToRetryOtherDCAFilter);
			if (lstAlreadyRegisteredDeviceList == null)
			{
				// Error info already logged
				return false;
			}
			
			String sDevIDKey = null;
			DeviceInfo objRemData;
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): Count of DeviceID Registered with other DCA = " + lstAlreadyRegisteredDeviceList.size());
			if (lstAlreadyRegisteredDeviceList.size() > 0)
			{
				for(int nIndex = 0; nIndex < lstAlreadyRegisteredDeviceList.size(); nIndex++)
				{
					sDevIDKey = lstAlreadyRegisteredDeviceList.get(nIndex);
					DCALogManager.Info("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): DeviceID Registered with other DCA " + nIndex + " : "  + sDevIDKey);
					// The ID and its DeviceInfo, and in ERP mode, which deletes by MAC address, its
					// MAC address, are recorded before the map entry is removed, because the
					// removal is what drops it from the job.
					m_lstDeleteManagedDeviceID.add(sDevIDKey);	
					m_lstDeleteManagedDeviceInfo.add(m_objCurrentJob.getRegisterDevicesMap().get(sDevIDKey));
					if (m_enOperateMode == EnOperateMode.ERP)
						m_lstDeleteManagedMacAddr.add(m_objCurrentJob.getRegisterDevicesMap().get(sDevIDKey).getMacAddress());
					// The value returned by remove is the same object that is then removed from
					// the edit list.
					objRemData = m_objCurrentJob.getRegisterDevicesMap().remove(sDevIDKey);
					m_lstEditManagedDevcInfo.remove(objRemData);
				}			
			}	
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): Count of Devices to be added to TSV file after filtering = " + m_objCurrentJob.getRegisterDevicesMap().size());			
			// A write failure after devices were moved out still returns false. The delete and
			// edit lists keep their changes, because nothing is rolled back.
			if (!createFilterRegistDevTSV(m_objCurrentJob.getRegisterDevicesMap()))
			{
				return false;
			}
			
			return true;
		}
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(19112, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): IndexOutOfBoundsException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(19113, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): IllegalArgumentException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(19114, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): ClassCastException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(19115, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): UnsupportedOperationException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(19111, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): NullPointerException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}		
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19110, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Reached only after one of the catches has recorded m_objErrorInfo.
		return false;
	}

    /*
     * * Entry point for device Register task. *
     */
    @Override
    public void run() {
        // Reused as the loop variable when each edited managed-device entry is traced before the
        // local edit.
        DeviceInfo objDCADevice;
        /// Holds information about the managed device file.
        SQLite_ManagedDeviceSettingManager objDeviceListSetting = null;
        /// Specifies whether to add Job to Retry queue or not.
        DataType<Boolean> objAddToRetryQueueReg = null;
        // These DataType<Boolean> wrappers work as out-parameters: the step methods set them, and
        // run() reads them afterwards to choose between retry, abort, stop or a fatal exit.
        DataType<Boolean> objAddToRetryQueueUpdate = null;
        DataType<Boolean> objAddToRetryOtherDCAFilter = null;
        DataType<Boolean> objPrepareDataAbort = null;
        DataType<Boolean> objPrepareDataStop = null;
        DataType<Boolean> objAddToRetry = null;
        /// WebIF wrapper class object
        WebIFWrapper objWebIFWrapper = null;
        // Set true just before every error return; the finally block writes a failed Stopping
        // record only when it is true, so a plain stop request leaves no such record.
        boolean bTaskStopDueToError = false;
        try {
            // Shared index for the two logging loops over edited devices.
            int nI = 0;
            DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Method Starting...");
            // The loop has no exit condition; it ends only through a return on stop or error, or
            // through an exception. When both queues are empty, the timed waits on the events
            // below are the only pause between polls.
            while (true) {
                // Per-job state is reset at the start of every pass, including after a job that
                // ended in a retry, so the success-ID lists start empty and the history flags
                // start false.
                m_bIdle = true;
                m_objCurrentJob = null;
                m_lstRegisterSuccessDeviceIDs = new ArrayList<String>();
                m_lstUpdateSuccessDeviceIDs = new ArrayList<String>();
                m_bSaveRegisterHistory = false;
                m_bSaveUpdateHistory = false;
                bTaskStopDueToError = false;

                //check if stop or abort request is set or not
                if (m_eventStop.waitOne(10) || m_eventAbort.waitOne(10)) {
                    // Abort drops all jobs and resets the abort event so the next pass does not
                    // abort again, then polling resumes.
                    if (m_eventAbort.waitOne(1)) {
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Abort Request. Aborting all Jobs...");
                        this.abortAllJobs();
                        m_eventAbort.reset();
                    } else {
                        // Stop returns without resetting the stop event or setting the error flag,
                        // and because no job is held, the finally block neither aborts jobs nor
                        // records a failure.
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Stop Request. Aborting all Jobs...");
                        // the task is going to stop, so a failed abort is not handled
                        this.abortAllJobs();
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Task stop request done...");
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Method Ending...");
                        return;
                    }
                    continue;
                }

                // Fresh wrappers set to false are built on every pass so that a flag set for the
                // previous job never carries into the next one.
                objAddToRetryQueueReg = new DataType<Boolean>();
                objAddToRetryQueueReg.setValue(false);

                objAddToRetryQueueUpdate = new DataType<Boolean>();
                objAddToRetryQueueUpdate.setValue(false);

                objAddToRetryOtherDCAFilter = new DataType<Boolean>();
                objAddToRetryOtherDCAFilter.setValue(false);

                objPrepareDataAbort = new DataType<Boolean>();
                objPrepareDataAbort.setValue(false);

                objPrepareDataStop = new DataType<Boolean>();
                objPrepareDataStop.setValue(false);

                objAddToRetry = new DataType<Boolean>();
                objAddToRetry.setValue(false);

                // take a job from the retry queue first, then from the fresh queue
                m_objCurrentJob = m_objDeviceRegisterPeriodicTask.getDeviceRegisterRetryQueue().getRetryJob();
                // Retry jobs take priority: a fresh job is dequeued only when getRetryJob() gives
                // null, and with both queues empty the pass ends and polling starts again.
                if (m_objCurrentJob == null) {

                    m_objCurrentJob = m_objDeviceRegisterPeriodicTask.getDeviceRegisterQueue().dequeue();
                    if (m_objCurrentJob == null) {
                        continue;
                    }
                    DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Retrived Job Info(Fresh Queue). RetryCount: " + m_objCurrentJob.getRetryCount());
                } else {
                    DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Retrived Job Info(Retry Queue). RetryCount: " + m_objCurrentJob.getRetryCount());
                }
                // set third device MIB data folder of the current job
                String sFolderPath = getThirdDeviceFolderPath();
                // The MIB folder path is fixed on the job before any step runs, so every cleanup
                // and the third-device step below refer to the same folder.
                m_objCurrentJob.setThirdDeviceMIBDataFolderPath(sFolderPath);
                // From here until the job is cleared, the task reports itself busy.
                m_bIdle = false;
                objWebIFWrapper = m_objDeviceRegisterPeriodicTask.getWebIFWrapper();

                // A missing wrapper is fatal with error 18820 instead of a retry. The job is
                // cleared before returning, so the finally block does not abort the queued jobs.
                if (objWebIFWrapper == null) {
                    m_objErrorInfo = new ErrorInfo(18820, "DeviceRegisterTask--->run(): WebIFWrapper is null.");
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->doUpdateAbort(): UnsupportedOperationException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    m_bIdle = true;
                    m_objCurrentJob = null;
                    bTaskStopDueToError = true;
                    return;
                }

                DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Preparing data for Device Registration.");

                // When prepareData fails it reports why through three flags, checked here in the
                // order retry, abort, stop; a failure with none of them set falls through to the
                // fatal return further down.
                if (!this.prepareData(objWebIFWrapper, objPrepareDataStop, objPrepareDataAbort, objAddToRetry)) {
                    // retry the job if preparing data asked for it
                    if (objAddToRetry.getValue()) {
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Failed to prepare data for " + "Device Registration. Performing Retry operation.");
                        // A retry history record must be written before the retry itself; if
                        // writing it fails, the task stops.
                        if (!this.makeRetryOpeHist()) {
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        // set history save parameters
                        // (registration history saved only in MFP mode or in ERP mode with auto registration)
                        if (m_enOperateMode == EnOperateMode.MFP
                                || (m_bAutoRegist && m_enOperateMode == EnOperateMode.ERP)) {
                            // These fields are set before doRetryOperation is called. For example,
                            // ERP mode without auto registration gives register=false and
                            // update=true, while MFP mode, or ERP mode with auto registration,
                            // gives true for both.
                            m_bSaveRegisterHistory = true;
                            m_bSaveUpdateHistory = true;
                        } else {
                            m_bSaveRegisterHistory = false;
                            m_bSaveUpdateHistory = true;
                        }

                        // Both retry flags are forced to true, so the whole job, registration and
                        // update alike, goes to the retry step; on success the loop moves on to
                        // the next job.
                        if (!this.doRetryOperation(new DataType<Boolean>(true), new DataType<Boolean>(true))) {
                            DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Failed to Perform Retry " + "operation.");
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        m_bIdle = true;
                        m_objCurrentJob = null;
                        continue;
                    } else if (objPrepareDataAbort.getValue()) {
                        // abort jobs if an abort request arrived while preparing data
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Abort request received. Aborting all Jobs...");
                        // An abort received during preparation drops all jobs and resets the abort
                        // event, but the task keeps running.
                        this.abortAllJobs();
                        // reset abort event
                        m_eventAbort.reset();
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): All Jobs aborted...");

                        m_bIdle = true;
                        m_objCurrentJob = null;
                        continue;
                    } else if (objPrepareDataStop.getValue()) {
                        // stop the task if a stop request arrived while preparing data
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Stop request received. Aborting all Jobs...");
                        // the task is going to stop, so a failed abort is not handled
                        this.abortAllJobs();
                        // reset stop event
                        m_eventStop.reset();
                        // After the stop event is reset, control falls through to the shared fatal
                        // exit below.
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): All Jobs aborted. Stopping "
                                + "Device Register Task.");
                    }

                    // Reached after a stop received during preparation or after a failure with no
                    // flag set. Both end the task with the error flag set, so both leave a failed
                    // Stopping record.
                    m_bIdle = true;
                    m_objCurrentJob = null;
                    bTaskStopDueToError = true;
                    return;
                } else if (!this.checkFileExists(m_objCurrentJob.getRegisterDeviceCSVFilepath()) && m_enOperateMode == EnOperateMode.MFP
                        && !this.filterDeviceRegisteredWithOtherDCA(objWebIFWrapper, objAddToRetryOtherDCAFilter)) {
                    // On a filter failure, this flag decides between retrying the whole job and
                    // stopping the task.
                    if (objAddToRetryOtherDCAFilter.getValue()) {
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Failed to filter data for Device Registration. Performing Retry operation.");
                        if (!this.makeRetryOpeHist()) {
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        // set history save parameters
                        // (registration history saved only in MFP mode or in ERP mode with auto registration)
                        if (m_enOperateMode == EnOperateMode.MFP
                                || (m_bAutoRegist && m_enOperateMode == EnOperateMode.ERP)) {
                            m_bSaveRegisterHistory = true;
                            m_bSaveUpdateHistory = true;
                        } else {
                            m_bSaveRegisterHistory = false;
                            m_bSaveUpdateHistory = true;
                        }
                        if (!this.doRetryOperation(new DataType<Boolean>(true), new DataType<Boolean>(true))) {
                            DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Failed to Perform Retry "
                                    + "operation after data filter for failure to prepare Device Registration Data.");
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        // There is no continue after a successful retry, but nothing follows the
                        // if chain inside the loop, so the next pass starts.
                        m_bIdle = true;
                        m_objCurrentJob = null;
                    } else {
                        m_bIdle = true;
                        m_objCurrentJob = null;
                        bTaskStopDueToError = true;
                        return;
                    }
                } else if (!this.checkFileExists(m_objCurrentJob.getRegisterDeviceCSVFilepath()) && (m_enOperateMode == EnOperateMode.ERP && m_bAutoRegist)
                        && !this.filterDeviceRegisteredWithOtherDCA(objWebIFWrapper, objAddToRetryOtherDCAFilter)) {
                    if (objAddToRetryOtherDCAFilter.getValue()) {
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Failed to filter data for Device Registration. Performing Retry operation.");
                        if (!this.makeRetryOpeHist()) {
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        // set history save parameters
                        // (registration history saved only in MFP mode or in ERP mode with auto registration)
                        if (m_enOperateMode == EnOperateMode.MFP
                                || (m_bAutoRegist && m_enOperateMode == EnOperateMode.ERP)) {
                            m_bSaveRegisterHistory = true;
                            m_bSaveUpdateHistory = true;
                        } else {
                            m_bSaveRegisterHistory = false;
                            m_bSaveUpdateHistory = true;
                        }
                        if (!this.doRetryOperation(new DataType<Boolean>(true), new DataType<Boolean>(true))) {
                            DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Failed to Perform Retry "
                                    + "operation after data filter for failure to prepare Device Registration Data.");
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        m_bIdle = true;
                        m_objCurrentJob = null;
                    } else {
                        m_bIdle = true;
                        m_objCurrentJob = null;
                        bTaskStopDueToError = true;
                        return;
                    }
                } else {
                    // Reached when preparation succeeded and no filter branch was taken, including
                    // the case where filtering itself succeeded.
                    DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Device Registration data Prepared.");

                    //Before sending data to CSRC, the registration history is not saved by default
                    m_bSaveRegisterHistory = false;

                    // Registration runs only if the prepared registration CSV exists; a job that
                    // holds only updates goes straight to the local edit.
                    if (this.checkFileExists(m_objCurrentJob.getRegisterDeviceCSVFilepath())) {
                        // make device registration call
                        if (!this.doRegistrationProcess(objWebIFWrapper, objAddToRetryQueueReg)) {
                            // delete registration file, update file and third device folder
                            this.deleteFile(m_objCurrentJob.getRegisterDeviceCSVFilepath());
                            this.deleteFile(m_objCurrentJob.getUpdateDeviceCSVFilepath());
                            this.deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Device Registration Process Completed Successfully...");

                        // set save register history
                        // as the data has been registered at CSRC
                        m_bSaveRegisterHistory = true;

                    }
                    objDeviceListSetting = new SQLite_ManagedDeviceSettingManager();

                    // Local managed-device edits run only when m_lstEditManagedDevcInfo holds
                    // entries. Unlike the success-ID lists, this field is not reset at the top of
                    // the loop, so the list checked here is whatever was last assigned to it.
                    if (m_lstEditManagedDevcInfo != null && m_lstEditManagedDevcInfo.size() > 0) {
                        for (nI = 0; nI < m_lstEditManagedDevcInfo.size(); ++nI) {
                            objDCADevice = m_lstEditManagedDevcInfo.get(nI);
                            DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->run(): " + "DCAUpdate Device Info " + nI + " MacAddress = " + objDCADevice.getMacAddress() + ", ERPID = " + objDCADevice.getERPID() + ", DeviceID = " + objDCADevice.getDeviceID());
                        }
                        // The manager returns the MAC addresses it edited, which are logged one by
                        // one below, or null on failure; on null the manager's own ErrorInfo
                        // becomes the task's error.
                        List<String> lstEdittedDevices = objDeviceListSetting.editDeviceInfoFromMacAddress(m_lstEditManagedDevcInfo);

                        if (lstEdittedDevices == null) {
                            m_objErrorInfo = objDeviceListSetting.getErrorInfo();
                            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->run(): Edit to ManagedDevice file Failed. " + "Stopping Device Register Task...", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                            this.deleteFile(m_objCurrentJob.getRegisterDeviceCSVFilepath());
                            this.deleteFile(m_objCurrentJob.getUpdateDeviceCSVFilepath());
                            this.deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }

                        for (nI = 0; nI < lstEdittedDevices.size(); ++nI) {
                            String sDCAUpdateMACAddr = lstEdittedDevices.get(nI);
                            DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): " + "DCAUpdate Device Info " + nI + " : MAC Address = " + sDCAUpdateMACAddr);
                        }
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Device Updation at DCA Completed Successfully...");
                    }
                    // Device deletion runs for every job that gets this far, whether or not
                    // registration or edits took place; its failure is fatal and gets the same
                    // cleanup.
                    if (!this.doDeviceDelete()) {

                        this.deleteFile(m_objCurrentJob.getRegisterDeviceCSVFilepath());
                        this.deleteFile(m_objCurrentJob.getUpdateDeviceCSVFilepath());
                        this.deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                        m_bIdle = true;
                        m_objCurrentJob = null;
                        bTaskStopDueToError = true;
                        return;
                    }

                    // make Update call
                    //Before sending data to CSRC, reset the update history save flag
                    m_bSaveUpdateHistory = false;

                    // The update step mirrors registration: it runs only when the update CSV
                    // exists, and m_bSaveUpdateHistory turns true only after the CSRC call
                    // succeeded.
                    if (this.checkFileExists(m_objCurrentJob.getUpdateDeviceCSVFilepath())) {
                        if (!this.doUpdateProcess(objWebIFWrapper,
                                objAddToRetryQueueUpdate)) {

                            this.deleteFile(m_objCurrentJob.getRegisterDeviceCSVFilepath());
                            this.deleteFile(m_objCurrentJob.getUpdateDeviceCSVFilepath());
                            this.deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Device Updation Process at CSRC Completed Successfully...");
                        // set save update history
                        //as the device has been updated at CSRC
                        m_bSaveUpdateHistory = true;
                    }

                    // Third-device MIB data is sent only when neither CSV exists at this point,
                    // which is after registration and update have run, and only if the job's MIB
                    // folder exists.
                    if (!this.checkFileExists(m_objCurrentJob.getRegisterDeviceCSVFilepath()) && !this.checkFileExists(m_objCurrentJob.getUpdateDeviceCSVFilepath())) {
                        // make Third Device call
                        if (this.checkThirdDevFolderExist(m_objCurrentJob.getThirdDeviceMIBDataFolderPath())) {
                            // This call receives the same registration retry wrapper that
                            // doRegistrationProcess received, so the retry step below sees a
                            // single registration flag for both.
                            if (!this.doThirdDeviceMIBDataRegisterProcess(
                                    objWebIFWrapper, objAddToRetryQueueReg)) {
                                // On failure only the MIB folder is removed, since this branch
                                // runs only when both CSV files are absent.
                                this.deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                                m_bIdle = true;
                                m_objCurrentJob = null;
                                bTaskStopDueToError = true;
                                return;
                            }
                            if (objAddToRetryQueueUpdate.getValue()) {
                                DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Third Device MIB data sent successfully to CSRC...");
                            }
                        }

                    }//if update and reg file not exist then only send third device call
                    // send status mail if registration history is saved in ERP mode with auto registration
                    if (m_bSaveRegisterHistory && m_bAutoRegist
                            && m_bDevRegStatusMail && m_enOperateMode == EnOperateMode.ERP) {
                        // The mail carries the device IDs registered in this job together with the
                        // job's register-device map. It is sent only in ERP mode with auto
                        // registration, with status mails enabled, and only when registration
                        // reached CSRC.
                        sendDeviceRegTaskNotifyMail(m_lstRegisterSuccessDeviceIDs, m_objCurrentJob.getRegisterDevicesMap());
                    }
                    // perform retry operation for the registration and update results
                    if (!this.doRetryOperation(objAddToRetryQueueReg, objAddToRetryQueueUpdate)) {
                        m_bIdle = true;
                        m_objCurrentJob = null;
                        bTaskStopDueToError = true;
                        return;
                    }
                }
            }
        } catch (ThreadDeath ex) {
            /*
             * Thrown when task is abruptly stopped.Typically occurs when task
             * is killed.
             */
        } catch (QueueException ex) {
            // Queue failures get error 18540 and any other exception gets 18541; both end the loop
            // and mark the stop as an error. ThreadDeath above is swallowed without setting the
            // flag, so a killed thread records nothing.
            m_objErrorInfo = new ErrorInfo(18540, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->run(): QueueException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            bTaskStopDueToError = true;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18541, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->run(): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            bTaskStopDueToError = true;
        } finally {
            // A job still held here means an exception interrupted it partway, so all queued jobs
            // are aborted; the error returns clear the job first and therefore skip this.
            if (m_objCurrentJob != null) {
                // abort job if job is not executed/aborted fully
                DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Aborting all Jobs(finally block)...");
                // the task is going to stop, so a failed abort is not handled
                this.abortAllJobs();
                DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): All Jobs Aborted(finally block)...");
            }

            m_bIdle = true;
            m_objCurrentJob = null;
            // Records the DeviceRegistration process as Stopping, with result Failure and the
            // current time, only for error exits.
            if (bTaskStopDueToError) {
                writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Stopping, new Date(), EnLastProcExecRes.Failure);
            }
        }
    }

    /**
     * This function gets the device ID List.
     *
     * @param lstDeviceInfo list of device info
     * @return List<String> Returns List of device ID, or null on error.
     */
    private List<String> getDeviceIDList(List<DeviceInfo> lstDeviceInfo) {
        List<String> lstDeviceId = null;
        DeviceInfo objDevInfo;

        try {
            // A null input returns null without setting m_objErrorInfo, while the exception paths
            // below also return null but record an ErrorInfo first. An empty input gives an empty
            // list.
            if (lstDeviceInfo == null) {
                return null;
            }
            lstDeviceId = new ArrayList<String>();
            for (int nI = 0; nI < lstDeviceInfo.size(); nI++) {
                objDevInfo = lstDeviceInfo.get(nI);
                // Null entries, and entries whose ID is null or empty, are skipped. For example,
                // three entries A, null and one with an empty ID give just [A], so the result can
                // be shorter than the input.
                if (objDevInfo != null) {
                    String sDevID = objDevInfo.getDeviceID();
                    if (sDevID != null && !sDevID.isEmpty()) {
                        lstDeviceId.add(sDevID);
                    }
                }
            }
            return lstDeviceId;

        } catch (IndexOutOfBoundsException ex) {
            // Each exception type gets its own error code, from 19128 to 19133, is logged, and
            // then falls through to the final return of null.
            m_objErrorInfo = new ErrorInfo(19128, ex);
            DCALogManager.Error(
                    "Device Register task\tDeviceRegisterTask--->"
                    + "getDeviceIDList(): IndexOutOfBoundsException occurred.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
        } catch (UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(19129, ex);
            DCALogManager.Error(
                    "Device Register task\tDeviceRegisterTask--->"
                    + "getDeviceIDList(): UnsupportedOperationException occurred.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
        } catch (ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(19130, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->"
                    + "getDeviceIDList(): ClassCastException occurred.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(19131, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->"
                    + "getDeviceIDList(): NullPointerException occurred.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
        } catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(19132, ex);
            DCALogManager.Error(
                    "Device Register task\tDeviceRegisterTask--->"
                    + "getDeviceIDList(): IllegalArgumentException occurred.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(19133, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->"
                    + "getDeviceIDList(): Exception occurred.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
        }
        return null;
    }	
	
	/**
	 * This method is used to write last process execution information in SQLite
	 * @param enProcessType
	 * @param enLastProcExecStatus
	 * @param dtlastExeTime
	 * @param enLastProcExecRes
	 */
	private void writeLastProcessExecutionInfo(EnProcessType enProcessType, EnLastProcExecStatus enLastProcExecStatus, Date dtlastExeTime, EnLastProcExecRes enLastProcExecRes)
	{
        SQLite_LastExeProcStateManager objLastProcExecSetting = null;
		try
		{
			DCALogManager.Trace("Device Register task\t"+"DeviceRegisterTask_writeLastProcessExecutionInfo(enProcessType: "+ enProcessType + ", enLastProcExecStatus: " + enLastProcExecStatus + ", dtlastExeTime: " + dtlastExeTime + ", enLastProcExecRes: " + enLastProcExecRes+ "): method started...");
			// The item is created before the arguments are checked, and it is thrown away when any
			// required argument is null.
			LastExecuteProcItem objLastProcExec = new LastExecuteProcItem();
			
            // Each required argument has its own error code and causes a return before anything is
            // written, so an incomplete row never reaches SQLite.
            if (enProcessType == null)
            {                               
            	m_objErrorInfo = new ErrorInfo(19264,"Object refernce is not set (enProcessType = null).");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask_writeLastProcessExecutionInfo(): Invalid input parameter (enProcessType = null) ",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return;
            }
            
            if (enLastProcExecStatus == null)
            {               
            	m_objErrorInfo = new ErrorInfo(19265,"Object refernce is not set (enLastProcExecStatus = null).");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecStatus = null) ",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return;
            }
            if (enLastProcExecRes == null)
            {               	
            	m_objErrorInfo = new ErrorInfo(19266,"Object refernce is not set (enLastProcExecRes = null).");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecRes = null) ",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return;
            }
            
            // A missing time is not an error; it defaults to the current moment.
            if (dtlastExeTime == null)
            {
            	dtlastExeTime = new Date();
            }
            
            objLastProcExec.setProcessID(enProcessType);
            objLastProcExec.setStatus(enLastProcExecStatus);
            objLastProcExec.setExecutionTime(dtlastExeTime);
            objLastProcExec.setResult(enLastProcExecRes);
            
            objLastProcExecSetting = new SQLite_LastExeProcStateManager();

            // When the write fails, the manager's ErrorInfo is copied into this task. The method
            // is void, so callers can only detect the failure through m_objErrorInfo.
            if (!objLastProcExecSetting.addEditLastExecProcData(objLastProcExec))
            {
            	m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
            }
			
			DCALogManager.Trace("Device Register task\tDeviceRegisterTask_writeLastProcessExecutionInfo(): method successfully completed.");
		}
		catch(Exception ex)
		{			
			// Any exception is absorbed here and becomes error 19267. Nothing is rethrown.
			m_objErrorInfo = new ErrorInfo(19267,ex);				
			DCALogManager.Error("Device Register task\tDeviceRegisterTask_writeLastProcessExecutionInfo(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());			
		}
	}
	
	/**
	 * This method is used to get not registered device list
	 * @param lstManagedDeviceList
	 * @return 
	 */
	private List<DeviceInfo> getNotRegisterdDeviceList(List<DeviceInfo> lstManagedDeviceList)
	{		
		try {						
			List<DeviceInfo> lstNotRegDeviceList = new ArrayList<DeviceInfo>();
			// A null input and an empty input are handled differently. Null returns null with
			// error 19376, while an empty list returns a new empty list with no error.
			if(lstManagedDeviceList == null)
            {
	            m_objErrorInfo = new ErrorInfo(19376,"Object refernce is not set (lstManagedDeviceList = null).");
	            DCALogManager.Error("Device Register task\tDeviceRegisterTask_getNotRegisterdDeviceList(): invalid input parameter(lstManagedDeviceList = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return null;
            }
			
			if(lstManagedDeviceList.size() <= 0)
            {

                return new ArrayList<DeviceInfo>();
            }
			// Null entries are skipped, and list order is kept. For example, [A(Registered), null,
			// B(NotRegistered)] gives [B].
			for(int nIndex = 0; nIndex < lstManagedDeviceList.size(); nIndex++)
			{				
				DeviceInfo objDevInfo = lstManagedDeviceList.get(nIndex);
				if(objDevInfo != null)
				{
					if(objDevInfo.getStatus() == EnDevStatus.NotRegistered)
					{
						lstNotRegDeviceList.add(objDevInfo);
					}
				}
			}
			
			return lstNotRegDeviceList;

		} catch (Exception ex) {
			// An exception returns null, the same as a null input, so callers must treat null as
			// failure.
			m_objErrorInfo = new ErrorInfo(19377, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask_getNotRegisterdDeviceList(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
            return null;
		}				
	}
		
	/**
	 * This function is used to convert "DeviceInfo Class List value" to the 
	 * "HashMap where Key is SerialNo or SerialNo+ProductID (depending on the ERPID key mode)
	 * and Value is DeviceInfo class object" for ERP Auto Register.
	 * @param lstDevcInfo
	 * @return the map, or null on failure
	 */
	private HashMap<String,DeviceInfo> convertDeviceInfoListToERPAutoRegMap(List<DeviceInfo> lstDevcInfo )
	{
		HashMap<String,DeviceInfo> mapper = null;
		try {
			if(lstDevcInfo == null)
			{			 
				m_objErrorInfo = new ErrorInfo(19359,"convertDeviceInfoListToERPAutoRegMap(lstDevcInfo): Device Info List is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->convertDeviceInfoListToERPAutoRegMap(): Device Info List is null.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return null;
			}
			
			// A LinkedHashMap is used so that iteration follows the input list order. If a key
			// repeats, the later device replaces the value but the key keeps its first position.
			mapper = new LinkedHashMap<String,DeviceInfo>();
			DeviceInfo objData = null;
			String sKey = "";
			GetERPIDInfo objGetERPIDInfo = null;
			SQLite_AppSettingManager objAppSetingSqliteMng = null;
			for(int nI = 0; nI <  lstDevcInfo.size(); nI++)
			{
				objData = lstDevcInfo.get(nI);
				sKey = "";
				// A new settings manager is created and the key mode is read from SQLite again for
				// every device in the list.
				objAppSetingSqliteMng = new SQLite_AppSettingManager();
				objGetERPIDInfo = objAppSetingSqliteMng.getGetERPIDInfo();
				// If the setting or its key mode is missing, sKey stays empty for that device.
				if (objGetERPIDInfo != null && objGetERPIDInfo.getGetERPIDKeyMode() != null) 
				{
					switch (objGetERPIDInfo.getGetERPIDKeyMode()) 
					{
						case SerialNum:
							sKey = objData.getSerialNumber();
							break;
						// The serial number and product ID are joined with no separator. For
						// example, serial "S1" and product "P9" give the key "S1P9".
						case SerialNumProductID:
							sKey = objData.getSerialNumber()+objData.getProductID();
							break;
						// Any other key mode falls back to the serial number alone.
						default:
							sKey = objData.getSerialNumber();

					}
				}
				mapper.put(sKey,objData);				
			}
			return mapper;
		}
		catch (IndexOutOfBoundsException ex) {
			// An index error gets its own code, 19360, and every other exception gets 19361. Both
			// fall through to return null.
			m_objErrorInfo = new ErrorInfo(19360, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->convertDeviceInfoListToERPAutoRegMap(): IndexOutOfBoundsException Occurred.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
		catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(19361, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->convertDeviceInfoListToERPAutoRegMap(): Exception Occurred.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
		
		return null;
	}
	
	/**
	 * This method sends a notification mail containing the list of MFPs of lstDevDCA
	 * that are not found in lstDevCSRC (Fail to Get ERPID Information)
	 * @param lstDevDCA
	 * @param lstDevCSRC
	 * @return if successfully send then true else Fail
	 */
	private boolean sendERPIDGetInfoFailMail(List<DeviceInfo> lstDevDCA, List<DeviceInfo> lstDevCSRC) {
		try {						
			List<DeviceInfo> lstNotifyDevInfo = new ArrayList<DeviceInfo>();
			MailNotifier objMailNotifier = null;
			SendToAddressSetup objSendTo = null;

			// A null DCA list or a null CSRC list returns false, each with its own error code.
			if (lstDevDCA == null) {
				m_objErrorInfo = new ErrorInfo(19366,"Object refernce is not set (lstDevDCA = null).");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask_sendERPIDGetInfoFailMail(): Invalid input parameter (lstDevDCA = null) ",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return false;
			}
			if (lstDevCSRC == null) {
				m_objErrorInfo = new ErrorInfo(19367,"Object refernce is not set (lstDevCSRC = null).");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask_sendERPIDGetInfoFailMail(): Invalid input parameter (lstDevCSRC = null) ",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return false;
			}						
			
			// When the CSRC list has entries, only DCA devices whose key is absent from it are
			// reported. For example, in SERIALNO mode with DCA serials [S1, S2] and CSRC serials
			// [S2], only S1 is mailed.
			if (lstDevCSRC.size() > 0) 
			{
				HashMap<String, DeviceInfo> mapCSRCRegisterDevAutoReg = null;
				mapCSRCRegisterDevAutoReg = this.convertDeviceInfoListToERPAutoRegMap(lstDevCSRC);
				// A null map means the conversion already stored its own ErrorInfo, so it is
				// returned without being replaced.
				if (mapCSRCRegisterDevAutoReg == null) 
				{
					return false;
				}

				DeviceInfo objDevInfo = null;				
				String sKey = "";
				SQLite_AppSettingManager objAppSetingSqliteMng = null;
				GetERPIDInfo objGetERPIDInfo = null;
				
				for (int nIndex = 0; nIndex < lstDevDCA.size(); nIndex++) {
					objDevInfo = lstDevDCA.get(nIndex);
					if (objDevInfo != null) 
					{
						sKey = "";
						// The key must be built exactly as convertDeviceInfoListToERPAutoRegMap
						// builds it, or containsKey will never match. Any change to one key rule
						// must be made in both places.
						objAppSetingSqliteMng = new SQLite_AppSettingManager();
						objGetERPIDInfo = objAppSetingSqliteMng.getGetERPIDInfo();
						if (objGetERPIDInfo != null && objGetERPIDInfo.getGetERPIDKeyMode() != null) 
						{
							switch (objGetERPIDInfo.getGetERPIDKeyMode()) 
							{
								case SerialNum:
									sKey = objDevInfo.getSerialNumber();
									break;
								case SerialNumProductID:
									sKey = objDevInfo.getSerialNumber()+ objDevInfo.getProductID();
									break;
								default:
									sKey = objDevInfo.getSerialNumber();

							}
						}
						if (!mapCSRCRegisterDevAutoReg.containsKey(sKey))
						{
							lstNotifyDevInfo.add(objDevInfo);
						}
					}
				}
			}
			else
			{
				// When the CSRC list is empty, every DCA device is reported. The caller's list
				// object is used directly, not copied.
				lstNotifyDevInfo = lstDevDCA;
			}
			
			// Having nothing to report counts as success, and no mail is sent.
			if(lstNotifyDevInfo == null || lstNotifyDevInfo.size()<=0)
			{	
				DCALogManager.Info("Device Register task\tDeviceRegisterTask--->sendERPIDGetInfoFailMail(): NO device for which notification should be send.");			
				return true;
			}
			
			MailBodyFormatter objMailBodyFormat = new MailBodyFormatter();			
			String sEmailBodyFormat = objMailBodyFormat.getERPIDGetFailNotfyDetailedMessage(m_sCenterID, m_sDCAID,lstNotifyDevInfo);					
			// A null body records and logs the formatter's error, and execution then continues to
			// the send step.
			if(sEmailBodyFormat == null)
			{
				m_objErrorInfo = objMailBodyFormat.getErrorInfo();	
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->sendERPIDGetInfoFailMail(): getERPIDGetFailNotfyDetailedMessage function fail.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
			}
			
			EmailBody objEmailBOdy = new EmailBody();
			objSendTo = new SendToAddressSetup();
			objEmailBOdy.setEmailBody(sEmailBodyFormat);
			objEmailBOdy.setEmailSubject("[CSRC DCA] Fail to Get ERPID Information.");
			objSendTo.setEmailAddress(m_sMailAddress);
			// The mail goes only to the specified user address and not to the SE recipient.
			objSendTo.setEmailToSEStatus(false);
			objSendTo.setEmailToSpecifiedUserStatus(true);
			// A new notifier is built on the periodic task's web interface wrapper on each call.
			objMailNotifier = new MailNotifier(m_objDeviceRegisterPeriodicTask.getWebIFWrapper());

			// A send failure returns false with the notifier's ErrorInfo.
			if(objMailNotifier.sendMail(objEmailBOdy, objSendTo) == false)
			{
				m_objErrorInfo = objMailNotifier.getErrorInfo();	
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->sendERPIDGetInfoFailMail(): sendMail function fail.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return false;
			}				
			
			return true;

		} catch (Exception ex) {
			// Any exception returns false with code 19369.
			m_objErrorInfo = new ErrorInfo(19369, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->sendERPIDGetInfoFailMail(): Exception occured.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
			return false;
		}
	}
		
	/**
	 * This method sends a mail notification about the devices
	 * which are successfully registered and those which failed to register.
	 * @param lstRegisterSuccessDeviceID
	 * @param registerDevicesMap
	 * @return
	 */
	private boolean sendDeviceRegTaskNotifyMail(List<String> lstRegisterSuccessDeviceID, HashMap<String, DeviceInfo> registerDevicesMap) {
		
		List<DeviceInfo> lstManageDevInfo 	= null;
		HashMap<String, DeviceInfo> mapCSRCRegisterDev = null;
		List<DeviceInfo> lstRegSuccessDev = null;
		List<DeviceInfo> lstRegFailDev = null;
		SendToAddressSetup objSendTo = null;
		MailNotifier objMailNotifier = null;
		
		try {

			// The map is required, and a null map returns false with error 19368.
			if (registerDevicesMap == null) {

				m_objErrorInfo = new ErrorInfo(19368,"Object refernce is not set (registerDevicesMap = null).");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->sendDeviceRegTaskNotifyMail(): Invalid input param.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			// A copy, so the job's map keeps every device for the history written after the mail.
			registerDevicesMap = new HashMap<String, DeviceInfo>(registerDevicesMap);

			// Successful IDs are looked up in the current managed device list, keyed for MFP mode.
			// Each one found is moved from the copied map into the success list, so the copy
			// afterwards holds only failures. For example, with a map of {D1, D2, D3} and
			// successes [D1, D3], success is [D1, D3] and the failures are [D2].
			if (lstRegisterSuccessDeviceID != null) 
			{
				lstManageDevInfo = getManagedDeviceList();
				if (lstManageDevInfo != null) {					
					mapCSRCRegisterDev = convertDeviceInfoListToMap(EnOperateMode.MFP,lstManageDevInfo);
					lstRegSuccessDev = new ArrayList<DeviceInfo>();

					String sDevID = "";
					for (int nIndex = 0; nIndex < lstRegisterSuccessDeviceID.size(); nIndex++) {
						sDevID = lstRegisterSuccessDeviceID.get(nIndex);
						// An ID that is null or missing from the managed list is skipped. It stays
						// in the map, so it is reported as a failure.
						if (sDevID != null && mapCSRCRegisterDev.containsKey(sDevID))
						{
							DeviceInfo objInfo = mapCSRCRegisterDev.get(sDevID);
							lstRegSuccessDev.add(objInfo);
							registerDevicesMap.remove(sDevID);
						}
					}
				}
				else
				{
					// Without a managed list, no success can be confirmed, and every map entry
					// ends up in the failure list.
					lstManageDevInfo = new ArrayList<DeviceInfo>();
					lstRegSuccessDev = new ArrayList<DeviceInfo>();
				}
			}
			else
			{
				// A null success list is treated the same as an empty one, so all map entries are
				// reported as failures.
				lstRegSuccessDev = new ArrayList<DeviceInfo>();
			}
			
			// Whatever is left in the map becomes the failure list, and a null result is treated
			// as empty.
			lstRegFailDev = getDeviceListFrmMap(registerDevicesMap);
			if (lstRegFailDev == null)
			{
				lstRegFailDev = new ArrayList<DeviceInfo>();
			}								

			// The mail is skipped only when both the success list and the failure list are empty,
			// and that case returns true.
			if (lstRegFailDev.size() <= 0 && lstRegSuccessDev.size() <= 0)
			{				
				DCALogManager.Info("Device Register task\tDeviceRegisterTask--->sendDeviceRegTaskNotifyMail(): NO device for which notification should be send.");
				return true;
			}
			

			MailBodyFormatter objMailBodyFormat = new MailBodyFormatter();
			
			String sEmailBodyFormat = objMailBodyFormat.getERPAutoRegStatusNotfyDetailedMessage(m_sCenterID, m_sDCAID,	lstRegSuccessDev, lstRegFailDev);
			// A null body records and logs the formatter's error, and the mail is still built and
			// sent afterwards.
			if (sEmailBodyFormat == null) {
				m_objErrorInfo = objMailBodyFormat.getErrorInfo();				
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->sendDeviceRegTaskNotifyMail(): getERPAutoRegStatusNotfyDetailedMessage function fail.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
			
			EmailBody objEmailBOdy = new EmailBody();
			objSendTo = new SendToAddressSetup();
			objEmailBOdy.setEmailBody(sEmailBodyFormat);
			objEmailBOdy.setEmailSubject("[CSRC DCA] ERP Mode device registration status.");
			objSendTo.setEmailAddress(m_sMailAddress);
			objSendTo.setEmailToSEStatus(false);
			objSendTo.setEmailToSpecifiedUserStatus(true);
			objMailNotifier = new MailNotifier(m_objDeviceRegisterPeriodicTask.getWebIFWrapper());

			if (objMailNotifier.sendMail(objEmailBOdy, objSendTo) == false) {
				m_objErrorInfo = objMailNotifier.getErrorInfo();
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->sendDeviceRegTaskNotifyMail(): sendMail function fail.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			return true;
		}

		catch (Exception ex) {
			// Every exception is mapped to code 19375 with a fixed message.
			m_objErrorInfo = new ErrorInfo(19375,"sendDeviceRegTaskNotifyMail(): Mail sending failed.");							
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->sendDeviceRegTaskNotifyMail(): sendMail function fail.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
	}
	
	
	
	/**
	 * This method is used to get the list of deviceID from DeviceInfo object 
	 * list and converting in a simple object list.
	 * @param lstDevInfo 
	 * @return List of DeviceID
	 */
	private List<String> GetDevIDList(List<DeviceInfo> lstDevInfo){
		
		// The list is created before the try block, so every path returns a list and never null.
		List<String> lstDeviceIDlst = new ArrayList<String>();
		try {			

			
			// A null input gives an empty list, not an error.
			if(lstDevInfo == null)
			{
				return lstDeviceIDlst;
			}
			for(int nInt = 0; nInt < lstDevInfo.size(); nInt++)
			{				
				// Null entries are skipped. A device whose ID is null still adds a null element.
				if(lstDevInfo.get(nInt) != null)
				{
					lstDeviceIDlst.add(lstDevInfo.get(nInt).getDeviceID());	
				}				
			}
			
			return lstDeviceIDlst;

		} catch (Exception ex) {
			// On an exception, any partly filled result is discarded and an empty list is returned
			// with error 18104.
			lstDeviceIDlst = new ArrayList<String>();
			m_objErrorInfo = new ErrorInfo(18104,"GetDevIDList(): function failed.");
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->GetDevIDList(): function failed.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return lstDeviceIDlst;
	}
	
	/**
	 * This method returns the status of folder existence
	 * @param sThirdDevFolderMIBDataPath - path of folder
	 * @return status of folder existence
	 */
	private boolean checkThirdDevFolderExist(String sThirdDevFolderMIBDataPath) {		
		File objFile = null;
	
		try {
			// A null path makes the File constructor throw NullPointerException. That is caught
			// below as error 18887, and the method returns false.
			objFile = new File(sThirdDevFolderMIBDataPath);
			// File.exists is also true for a regular file at this path, not only for a directory.
			if (objFile != null && objFile.exists()) {
				return true;
			} else {
				// A missing path is logged only at debug level and sets no ErrorInfo. This lets
				// callers tell absence apart from the error cases, which do set one.
				DCALogManager.Debug("Device Register task\t"+ String.format("DeviceRegisterTask--->checkFolderExist(): File[%s] does not exists.",sThirdDevFolderMIBDataPath));						
			}

		} catch (SecurityException ex) {
			// A SecurityException thrown while checking access is recorded as 18676 and also gives
			// false.
			m_objErrorInfo = new ErrorInfo(18676,ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->checkFolderExist(): SecurityException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(18887,ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->checkFolderExist(): NullPointerException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(18902,ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->checkFolderExist(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * This method gets the path of third device folder
	 * @return sThirdDevFolderPath
	 */
	private String getThirdDeviceFolderPath() {		
		String sThirdDevFolderPath = "";
		DCAUtility objUtility = null;
		try {			

			objUtility = new DCAUtility();
			// The MIB data folder is placed under the DCA temp folder that DCAUtility reports.
			sThirdDevFolderPath = objUtility.getTempFolderPath();
			// A null or empty temp path copies the utility's ErrorInfo and returns an empty
			// string.
			if (sThirdDevFolderPath == null || sThirdDevFolderPath.isEmpty()){
				m_objErrorInfo = objUtility.getErrorInfo();
				DCALogManager.Error("Device Search Periodic Task\tDeviceRegisterTask--->getTempFolderPath() function fail.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return "";
			}

			// For example, on a system with a "/" separator, "/tmp/dca" becomes
			// "/tmp/dca/THIRD_DEVICE_MIB_DATA".
			sThirdDevFolderPath = sThirdDevFolderPath + File.separator + "THIRD_DEVICE_MIB_DATA";

			return sThirdDevFolderPath;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(18685,ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getThirdDeviceFolderPath(): Exception occurred.",	m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}

		// An empty string, never null, is the failure result, so callers should check isEmpty.
		return "";
	}
	
	private boolean doThirdDeviceMIBDataRegisterProcess(WebIFWrapper objWebIFWrapper, DataType<Boolean> objAddToRetryRegQueue)
	{
		// This default stays in force when auto-register is off and the mode is not MFP.
		EnCommType enCommType = EnCommType.DevReg; 
		FileZipUtility	objZipUtil	      = null;
		byte[]			abtThirdDevData		= null;
		ErrorInfo 		objErrorInfo        = null;
		
		try
		{			
			if(objWebIFWrapper == null)
			{
				this.m_objErrorInfo = new ErrorInfo(18903, "doThirdDeviceMIBDataRegisterProcess(): objWebIFWrapper is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->doThirdDeviceMIBDataRegisterProcess(): objWebIFWrapper is null.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
				return false;
			}

			if(objAddToRetryRegQueue == null)
			{
				this.m_objErrorInfo = new ErrorInfo(18904, "doThirdDeviceMIBDataRegisterProcess(): objAddToRetryRegQueue is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->doThirdDeviceMIBDataRegisterProcess(): objAddToRetryRegQueue is null.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
				return false;
			}
			
			// Reset first, so that a true value left by the caller cannot skip the folder deletion
			// further down.
			objAddToRetryRegQueue.setValue(false);
			if (m_bAutoRegist)
			{
				if (m_enOperateMode == EnOperateMode.MFP)
				{
					enCommType = EnCommType.DevReg;
				}
				else
				{
					enCommType = EnCommType.DevSetSameCenter;
				}
			}
			else
			{
				if (m_enOperateMode == EnOperateMode.MFP)
					enCommType = EnCommType.DevRegTmp;
			}		
			
			try
			{
				objZipUtil = new FileZipUtility();
				// A null result is logged and nothing is sent. The retry flag then stays false, so
				// the folder is still deleted below.
				abtThirdDevData = objZipUtil.zipFolder(this.m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
				if(abtThirdDevData == null)
				{
					objErrorInfo = objZipUtil.getErrorInfo();
					DCALogManager.Error("Device Search Periodic Task\tDeviceRegisterTask--->doThirdDeviceMIBDataRegisterProcess(): Third Device data[zipFolder()] function fail.", objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
				}
				
				if(abtThirdDevData != null)
					objWebIFWrapper.setDCADeviceData(enCommType, null, null, abtThirdDevData, null);					
			}
			catch (WebIFException cEx)
			{
				// Communication and mail send failures are queued for a retry.
				if(cEx.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || cEx.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr)
				{
					objAddToRetryRegQueue.setValue(true);
					m_nErrorCode = cEx.getErrorInfo().getDetailErrorCode();
					DCALogManager.Error("Device Register task\tDeviceRegisterTask--->doThirdDeviceMIBDataRegisterProcess(): WebIFException Occurred. EnErrorType: " + cEx.getErrorInfo().getErrorType(), cEx.getErrorInfo().getDetailErrorCode(), cEx.getErrorInfo().getException());
				}
				else
				{
					this.m_objErrorInfo = cEx.getErrorInfo();
					DCALogManager.Error("Device Register task\tDeviceRegisterTask--->doThirdDeviceMIBDataRegisterProcess(): WebIFException Occurred.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
					return false;
				}
			}
			
			// A queued retry leaves the folder on disk so that the same data can be zipped and
			// sent again.
			if(objAddToRetryRegQueue.getValue() == false)//It need not delete the folder which Third Device MIB Data has not regist. 
			{
				boolean bReturn = deleteFolder(this.m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
				if(bReturn == false)
				{
					return false;
				}
			}	
			
			return true;
		}		
		catch(Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(18905, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->doThirdDeviceMIBDataRegisterProcess(): Exception occurred.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
			return false;
		}
	}
	
	/**
	 * Recursively empties and removes a folder, keeping any CSRCJobInfo.xml file and so the folders
	 * that hold one. A null, empty or missing path counts as success. A
	 * false result comes only from a caught exception, for example when the path names a file and
	 * listFiles() returns null. Individual delete() results are not checked.
	 */
	public boolean deleteFolder(String sFolderPath)
	{
		try
		{			
			File objFile = null;
			if(sFolderPath == null||sFolderPath.isEmpty())
				return true;

			objFile = new File(sFolderPath);
			if(objFile == null)
				return true;
			
			if(objFile.exists())
			{
				for(File subFiles: objFile.listFiles())
				{
					if(subFiles.isDirectory())
					{
						// Empties the subdirectory first, because File.delete() only removes an
						// empty directory.
						deleteFolder(subFiles.getPath());
						
						if(subFiles.exists())
							subFiles.delete();
					}
					else
					{
						if(!subFiles.getName().equals("CSRCJobInfo.xml"))
							subFiles.delete();
					}					
				}						
				
				// A failed delete of the folder itself is not detected, and the method still
				// returns true.
				if(objFile.exists())
					objFile.delete();
				else
					return true;
			}
			else
			{
				return true;
			}
		}
		catch(Exception ex)
		{
			return false;
		}
		
		return true;
	}
}
