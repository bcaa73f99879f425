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
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Task.DeviceSearch.DeviceSearchPeriodicTask;
import kmbt.DCA.Utility.ManualResetEvent;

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
	
}
