/*
 * Runs a background controller thread that polls its parent periodic task for a job and, for each
 * job, drives one round of network existence checks over the managed devices stored in SQLite. A
 * round queues the devices that have an address, loads not-found history and application settings,
 * and starts DeviceExistCheck workers. The workers are built with this controller, so they can
 * take devices through getDeviceFromQueue() and report devices through the three add methods. Once
 * every worker has stopped, the collected lists are written to a CSRC delete TSV file, applied to
 * the DCA device tables and handed to the parent's operation queue. Shared lists and settings use
 * one static lock, and start() must come before stop().
 */
package kmbt.DCA.Task.NetworkDevExistCheck;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.DevRegist;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.GeneralSetup;
import kmbt.DCA.File.AppSetting.PerformanceSetup;
import kmbt.DCA.File.AppSetting.SNMPSetup;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataHelper;
import kmbt.DCA.File.DevNotFoundHistSetting.DCADeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.Queue;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.Utility.CSRCDataFileWriter;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.WindowsEnvironment;

/**
 * This class controls device exist check thread and manage device which are
 * managed by DCA
 * 
 */
public class DeviceExistCheckCtrl implements Runnable
{
	/**
	 * Poll interval in milliseconds. It bounds the wait on the stop event in both loops of run()
	 * and the sleep between worker status checks, so a stop request is noticed within about 100 ms
	 * while the controller is idle or waiting for workers.
	 */
	private final int SLEEP_TIME = 100;
	/**
	 * Controller thread. It is created by start() and never cleared, so after run() returns it
	 * still refers to a dead thread; isRunning() then reports false and start() may replace it.
	 */
	private Thread m_devExistChkCntrlThread;
	/**
	 * Stop signal. start() creates it unset and stop() sets it; run() waits on it with a timeout,
	 * so the thread ends at its next check rather than at the moment stop() is called.
	 */
	private ManualResetEvent m_eventStop;
	/**
	 * Last error recorded by this controller or copied from a worker or a storage manager. Each
	 * failure overwrites it, and only start() clears it. run() uses a null value here as the
	 * condition for adopting a worker's error.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Parent task. It supplies the job string and the operation mode, takes the finished CSRC
	 * delete operation, and has the job removed from its queue when run() ends.
	 */
	private DevExistCheckPeriodicTask m_objDevExistChkPerTask;
	/**
	 * Worker array, rebuilt at each round with the capped thread count. It is null until the first
	 * round starts workers, and it may hold null slots when a start failed partway.
	 */
	private DeviceExistCheck[] m_arobjNetDevExistThread;
	/**
	 * True while the loop waits for a job and after the thread has ended. It is false from the
	 * moment a job string is found until the next pass of the outer loop or the finally block.
	 */
	private boolean m_bDevExistChekCntrlerThreadIdle;
	/**
	 * Devices waiting for a worker. run() creates it and addDeviceToQueue() fills it before any
	 * worker starts. After the workers stop it must be empty, otherwise the task ends with an
	 * error.
	 */
	private Queue<DeviceInfo> m_queueDeviceInfo;
	/**
	 * Previously not found devices. They are rebuilt from the history store at each round and
	 * passed on in the CSRC delete operation.
	 */
	private NotFoundDeviceInfo m_objNotFoundDevInfo;
	/**
	 * Auto-delete flag from the device registration settings. processDCAOperation() uses it to
	 * decide whether removed devices are added to the unmanaged table.
	 */
	private volatile boolean m_bDevAutoDelete;
	/**
	 * Counter-data delete flag, also from device registration. It goes into MFP TSV rows and into
	 * the CSRC delete operation, and it enables counter deletion in MFP mode.
	 */
	private volatile boolean m_bDeleteCounterData;
	private volatile EnOperateMode m_enDCAOperationMode;
	/**
	 * Worker count from the performance settings. It is reloaded at each round and then lowered to
	 * the managed device count when that count is smaller.
	 */
	private volatile int m_nNetDevExistChkThreadCount;
	/**
	 * TSV file path. initDeviceDeleteFilePath() recomputes it at each round from the operating
	 * system, and run() checks the file's existence before handing it on.
	 */
	private volatile String m_sDevDeleteTSVFilePath;
	/**
	 * The lock is static, so a single lock is shared by every instance of this class rather than
	 * one per controller.
	 */
	private final static Object m_Lock = new Object();
	/**
	 * SNMP settings reloaded at each round by loadDCAAppSetting(). The field is exposed to the
	 * workers through getSNMPSetupInfo().
	 */
	private volatile SNMPSetup m_objSNMPSetup;
	/**
	 * Devices to delete on the CSRC server. run() replaces this list at every pass, workers append
	 * to it under the lock, and addDeviceInfoToDeleteFile() writes it out after the workers stop.
	 */
	private List<DeviceInfo> m_lstDeviceDeleteFromCSRC;
	/**
	 * Devices to remove from the managed table and add as unmanaged. start() creates this list,
	 * and the add method creates it lazily when it is null. run() renews it at every pass.
	 */
	private List<DeviceInfo> m_lstDeviceDeleteFromDCA;
	/**
	 * Devices whose stored information processDCAUpdate() edits by MAC address. The list is
	 * created the same way as the DCA delete list and is also renewed at every pass.
	 */
	private List<DeviceInfo> m_lstChangeDevInfoInDCA;
	/**
	 * Center ID from the CSRC registration setup. It is empty until the first round loads
	 * settings, and a blank value makes that load fail.
	 */
	private String m_sCenterID;
	private String m_sDCAID;
	/**
	 * Third-party support flag. loadDCAAppSetting() overwrites it at each round, so a value set
	 * through setThirdDeviceSupportFlag() lasts only until the next job loads settings.
	 */
	private volatile boolean m_bThirdDeviceSupport;

	/**
	 * Constructor
	 * 
	 * @param objDevExistChkPerTask
	 *            DevExistCheckPeriodicTask instance
	 */
	public DeviceExistCheckCtrl(DevExistCheckPeriodicTask objDevExistChkPerTask)
	{
		// Initialize Members
		m_objDevExistChkPerTask = objDevExistChkPerTask;
		// Only the parent task is kept here. The thread, stop event, queue and lists stay null
		// until start() and run() create them, so the getters return null or defaults before the
		// first round.
		m_devExistChkCntrlThread = null;
		m_eventStop = null;
		m_objErrorInfo = null;
		m_queueDeviceInfo = null;
		m_objNotFoundDevInfo = null;
		m_bDevAutoDelete = false;
		m_bDeleteCounterData = false;
		m_objSNMPSetup = null;
		m_sDevDeleteTSVFilePath = null;
		// -1 marks the count as not yet loaded. getMaxNetExistChkThreadCount() returns -1 until
		// loadDCAAppSetting() runs during the first job.
		m_nNetDevExistChkThreadCount = -1;
		m_lstDeviceDeleteFromCSRC = null;
		m_lstDeviceDeleteFromDCA = null;
		m_lstChangeDevInfoInDCA = null;
		m_enDCAOperationMode = null;
		// The controller starts out idle, so a caller polling isDevExistCheckCntrlThdIdle() before
		// any job sees no work in progress.
		m_bDevExistChekCntrlerThreadIdle = true;
		m_sCenterID = "";
		m_sDCAID = "";
		m_bThirdDeviceSupport = false;
	}

	/**
	 * To get error information
	 * 
	 * @return the ErrorInfo
	 */
	public ErrorInfo getErrorInfo()
	{
		// Read without the lock. The controller thread, a worker or an add method may replace the
		// value at any moment.
		return m_objErrorInfo;
	}

	/**
	 * whether DevExistCheckCntrlThread is in idle status
	 * 
	 * @return boolean true if in idle status
	 *         <p>
	 *         false if not in idle status
	 */
	public boolean isDevExistCheckCntrlThdIdle()
	{
		// Read without the lock. Only the controller thread writes this flag, in run() and in its
		// finally block.
		return m_bDevExistChekCntrlerThreadIdle;
	}

	/**
	 * To get NotFoundDevInfo
	 * 
	 * @return NotFoundDeviceInfo object
	 */
	public NotFoundDeviceInfo getNotFoundDevInfo()
	{
		// These getters synchronize on the static lock and return the stored reference itself. A
		// caller therefore sees any later changes made to that same object, but not a later
		// replacement of the field.
		synchronized (m_Lock)
		{
			return m_objNotFoundDevInfo;
		}
	}

	/**
	 * To get device auto delete status
	 * 
	 * @return boolean true if devices are deleted automatically
	 *         <p>
	 *         false otherwise
	 */
	public boolean getDevAutoDelete()
	{
		synchronized (m_Lock)
		{
			return m_bDevAutoDelete;
		}
	}

	/**
	 * This is used to get boolean value for counter data delete<br>
	 * 
	 * @return boolean true if counter data need to be deleted when delete
	 *         device
	 *         <p>
	 *         false otherwise
	 */
	public boolean getDevDeleteCounterData()
	{
		synchronized (m_Lock)
		{
			return m_bDeleteCounterData;
		}
	}

	/**
	 * To get maximum network exist check thread count<br>
	 * 
	 * @return count Number of network exist check thread
	 */
	public int getMaxNetExistChkThreadCount()
	{
		// Read without the lock. It returns -1 before settings are loaded and the capped value
		// afterwards; for example, 3 when the settings ask for 10 but only 3 devices are managed.
		return m_nNetDevExistChkThreadCount;
	}

	/**
	 * To get device delete tsv file path from DeviceExistCheckCtrl
	 * 
	 * @return string the tsv file path string
	 */
	public String getDevDeleteTSVFilePath()
	{
		synchronized (m_Lock)
		{
			return m_sDevDeleteTSVFilePath;
		}
	}

	/**
	 * To get current DevExistCheckPeriodicTask instance
	 * 
	 * @return DevExistCheckPeriodicTask instance
	 */
	public DevExistCheckPeriodicTask getDevExistCheckPertask()
	{
		synchronized (m_Lock)
		{
			return m_objDevExistChkPerTask;
		}
	}

	/**
	 * To get SNMP Setup Information
	 * 
	 * @return SNMPSetup instance
	 */
	public SNMPSetup getSNMPSetupInfo()
	{
		synchronized (m_Lock)
		{
			return m_objSNMPSetup;
		}
	}

	/**
	 * To get DeviceDeleteFromCSRC
	 * 
	 * @return DeviceInfo List
	 */
	public List<DeviceInfo> getDeviceDeleteFromCSRCInfo()
	{
		synchronized (m_Lock)
		{
			// Returns the live list. run() assigns a new list at each pass, so a reference taken
			// earlier keeps pointing at the list of that earlier pass.
			return m_lstDeviceDeleteFromCSRC;
		}
	}

	/**
	 * To get current DCA OperationMode
	 * 
	 * @return EnOperationMode instance
	 */
	public EnOperateMode getDCAOperationMode()
	{
		synchronized (m_Lock)
		{
			return m_enDCAOperationMode;
		}
	}

	/**
	 * To get CenterID
	 * 
	 * @return String CenterID
	 */
	public String getCenterID()
	{
		synchronized (m_Lock)
		{
			return m_sCenterID;
		}
	}

	/**
	 * To get DCAID
	 * 
	 * @return String DCAID
	 */
	public String getDCAID()
	{
		synchronized (m_Lock)
		{
			return m_sDCAID;
		}
	}

	/**
	 * To get Third Party Device support flag
	 * 
	 * @return boolean flag
	 */
	public boolean getThirdDeviceSupportFlag()
	{
		synchronized (m_Lock)
		{
			return m_bThirdDeviceSupport;
		}
	}

	/**
	 * To set Third Party Device support flag
	 */
	public void setThirdDeviceSupportFlag(boolean bThirdDeviceSupport)
	{
		synchronized (m_Lock)
		{
			// Written under the lock. loadDCAAppSetting() assigns the field directly at the next
			// round, replacing whatever was set here.
			m_bThirdDeviceSupport = bThirdDeviceSupport;
		}
	}

	/**
	 * To starts controller thread
	 * 
	 * @return boolean true if controller thread started successfully
	 *         <p>
	 *         false if controller failed to start thread
	 */
	public boolean start()
	{
		// A live controller thread is refused with an error instead of being restarted. A finished
		// thread passes this check, because isRunning() only reports a thread that is still alive.
		try
		{
			// Entry Log
			DCALogManager.Info("Network Device Existance Check Task\tDevice exist controller starting..");
			// Pre-Condition: 1. check whether devsearch controller thread is
			// already running
			if (null != m_devExistChkCntrlThread && true == isRunning())
			{
				// Update Local Members
				m_objErrorInfo = new ErrorInfo(15693,
						"startTask(): task already running");
				// Error log : Already Running
				DCALogManager.Error(
						"Network Device Existance Check Task\tFailed to start controller thread",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				// Return failure
				return false;
			}
			// Pre-Condition: 2. Task parent object is not null
			if (null == m_objDevExistChkPerTask)
			{
				// Update Local Members
				m_objErrorInfo = new ErrorInfo(17778,
						"startTask() : Fail to start controller : m_objDevExistChkPerTask = null");
				// Error log
				DCALogManager.Error(
						"Network Device Existance Check Task\tFailed to start controller.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				// Return failure
				return false;
			}
			// Pre-Conditions are Successful : Run Task Thread
			// Generate new manual reset event for stopping thread
			m_eventStop = new ManualResetEvent(false);
			// Necessary Initializations
			m_objErrorInfo = null;
			// New lists drop entries left from a previous run. All three lists are renewed again
			// at every pass of run().
			m_lstDeviceDeleteFromCSRC = new ArrayList<DeviceInfo>();
			m_lstDeviceDeleteFromDCA = new ArrayList<DeviceInfo>();
			m_lstChangeDevInfoInDCA = new ArrayList<DeviceInfo>();
			// Snapshot of the parent's mode for getDCAOperationMode(). The file-writing and
			// DCA-processing methods read the mode from the parent again instead of using this
			// field.
			m_enDCAOperationMode = m_objDevExistChkPerTask.getDCAOperationMode();
			// Allocate and start Thread for Run
			m_devExistChkCntrlThread = new Thread(this);
			// The stop event and the lists must exist before this call, because run() waits on the
			// event at once and the workers append to the lists.
			m_devExistChkCntrlThread.start();
			// Success Log
			DCALogManager.Info("Network Device Existance Check Task\tDevice exist controller started successfully.");
			// Return success
			return true;
		}
		catch (IllegalThreadStateException ex)
		{
			// Update Local Member
			m_objErrorInfo = new ErrorInfo(15690, ex);
			// Error Logging
			DCALogManager.Error(
					"Network Device Existance Check Task\tIllegalThreadStateException in start() for controller thread",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			// Update Local Members
			m_objErrorInfo = new ErrorInfo(15691, ex);
			// Error Logging
			DCALogManager.Error(
					"Network Device Existance Check Task\tException in start() for controller thread",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Reached only after an exception; the matching catch has already recorded the error.
		return false;
	}

	/**
	 * [DeviceExistCheckCtrl] callee: [DeviceExistCheckCtrl.start], <br>
	 * [DeviceExistCheckCtrl.stop]
	 * <br>
	 * To get current controller thread's running status
	 * 
	 * @return boolean true if thread is still running
	 *         <p>
	 *         false if no thread is running
	 */
	public boolean isRunning()
	{
		try
		{
			// Gives false when the thread was never created, has finished, or the check throws.
			// Only a thread that is still alive gives true.
			boolean bRet = false;
			// Pre-Condition : Check whether devexist controller thread instance
			// is created
			if (null == m_devExistChkCntrlThread)
			{
				// already stopped
				return false;
			}
			// Get thread running status
			bRet = m_devExistChkCntrlThread.isAlive();
			// Check Return
			if (true == bRet)
			{
				// still running
				return true;
			}
		}
		catch (ThreadDeath ex)
		{
			// Ignored: reported as not running
		}
		catch (Exception ex)
		{
			// Update Object Members
			m_objErrorInfo = new ErrorInfo(15681,
					ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tError in checking running status of controller thread",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Default not running
		return false;
	}

	/**
	 * To stops controller thread
	 * 
	 * @param bWaitForStop boolean true if wait for stop
	 *            <p>
	 *            false otherwise
	 * @return boolean true if thread stopped successfully
	 *         <p>
	 *         false if unable to stop
	 */
	public boolean stop(boolean bWaitForStop)
	{
		boolean bRet = false;
		// With bWaitForStop set, the caller polls isRunning() every 10 ms. It returns only after
		// run() has left its finally block, which means the workers have stopped and the job has
		// been removed from the parent queue.
		try
		{
			// Entry Log
			DCALogManager.Info("Network Device Existance Check Task\tDevice exist controller stop request..");
			// Pre-Condition : Check if controller thread is not running
			if (null == m_devExistChkCntrlThread)
			{
				// Nothing was ever started, so there is nothing to signal and success is reported.
				DCALogManager
						.Info("Network Device Existance Check Task\tDevice exist controller stop request return: true");
				// Return
				return true;
			}
			// Check whether stop event instance is null
			if (null == m_eventStop)
			{
				// Allocate new event
				m_eventStop = new ManualResetEvent(false);
			}
			// Send Stop Signal
			m_eventStop.set();
			// Success is set once the signal is sent. Without waiting, the method returns true
			// while the thread may still be stopping its workers; only an exception gives false.
			bRet = true;
			// Check for wait
			if (true == bWaitForStop)
			{
				// Wait until thread is running
				while (true == isRunning())
				{
					// Make the thread sleep for ten millis
					// This is to ensure more CPU cycles are devoted to other
					// threads.
					Thread.sleep(10);
				}
				// Reset return value
				bRet = true;
			}
			// Success Log
			DCALogManager.Info("Network Device Existance Check Task\tDevice exist controller stop request return: "
					+ bRet);
			// Return
			return bRet;
		}
		catch (ThreadDeath ex)
		{
			// Ignored: reported as failure
		}
		catch (InterruptedException ex)
		{
			// Update Local Members
			m_objErrorInfo = new ErrorInfo(15692, ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tInterruptedException in stop() for controller thread",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			// Update Local Members
			m_objErrorInfo = new ErrorInfo(15694, ex);
			// Error Logging
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnknown Exception in stop() for controller thread",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Return
		return false;
	}

	/**
	 * To stop controller thread forcefully<br>
	 * 
	 * @param - None
	 */
	public void stopForcefully()
	{
		// Workers are stopped before the controller thread. A null array, meaning no round has
		// started yet, skips this step. Stopping the controller thread raises ThreadDeath inside
		// run(), whose finally block still stops the workers and removes the job.
		try
		{
			// Entry Log 
			DCALogManager.Debug("Network Device Existance Check Task\tstopForcefully() started in DeviceExistCheckCtrl");
			// Pre-Condition: Stop all DeviceExistCheck threads forcefully
			if (null != m_arobjNetDevExistThread)
			{
				// Stop all ExistCheck threads forcefully
				for (int nIdx = 0; nIdx < m_arobjNetDevExistThread.length; nIdx++)
				{
					if (null != m_arobjNetDevExistThread[nIdx])
					{
						m_arobjNetDevExistThread[nIdx].stopForcefully();
					}
				}
			}
			// Pre-Condition: Stop DeviceExistCheckCtrl thread forcefully
			if (null != m_devExistChkCntrlThread && m_devExistChkCntrlThread.isAlive())
			{
				// To force the thread to stop we call stop method
				// The thread will throw thread death error - ex. go to catch
				// section and then finally.
				m_devExistChkCntrlThread.stop();
				// error log, thread stopped foecefully
				DCALogManager.Error(
						"Network Device Existance Check Task\tm_devExistChkCntrlThread stopped forcefully",
						18015);
			}
			// Exit Log
			DCALogManager.Debug("Network Device Existance Check Task\tstopForcefully() completed in DeviceExistCheckCtrl");
		}
		catch (ThreadDeath ex)
		{
			// Ignored
		}
		catch (SecurityException ex)
		{
			// Error Logging
			DCALogManager.Error(
					"Network Device Existance Check Task\tSecurityException caught in stopForcefully()",
					18993, ex);
		}
		catch (Exception ex)
		{
			// Error Logging
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnknown exception caught in DeviceExistCheckCtrl stopForcefully()",
					17724, ex);
		}
	}

	/**
	 * [DeviceExistCheckCtrl] callee: [DeviceExistCheckCtrl] start<br>
	 * to run the device exist control thread
	 * 
	 * @param - None
	 */
	@Override
	public void run()
	{
		// These hold the current pass's managed device list and operation object. The operation
		// object is recreated at every pass, so an object queued to the parent is never reused.
		List<DeviceInfo> lstManagedDevice = null;
		CSRCDevDeleteInfo objCSRCDevDelInfo = null;
		String sDevExistJob = null;
		File objFile = null;
		// The outer loop waits for a job and starts a round of workers, and the inner loop polls
		// until they finish and then applies the results. Any break leaves both loops, after which
		// the finally block stops the workers and removes the job from the parent.
		try
		{
			DCALogManager.Debug("Network Device Existance Check Task\tEntered run() in DeviceExistCheckCtrl");
			// Initialize Queue
			m_queueDeviceInfo = new Queue<DeviceInfo>();
			// Task Loop
			taskLoop:
			while (true)
			{
				// Wait for 100 milliseconds
				// Check for stop request
				if (true == m_eventStop.waitOne(SLEEP_TIME))
				{
					// Stop Request send
					break;
				}
				// initialize m_objCSRCDevDelInfo
				objCSRCDevDelInfo = new CSRCDevDeleteInfo();
				// The flag is set back to idle at the start of every pass, so it shows idle while
				// no job is pending. It turns false only once a non-empty job string is found.
				m_bDevExistChekCntrlerThreadIdle = true;
				// initialize m_lstDeviceDeleteFromCSRC
				m_lstDeviceDeleteFromCSRC = new ArrayList<DeviceInfo>();
				m_lstDeviceDeleteFromDCA = new ArrayList<DeviceInfo>();
				m_lstChangeDevInfoInDCA = new ArrayList<DeviceInfo>();
				// Pre-Condition: Check for valid DeviceExist periodic task
				// Get Current Device Exist Task job
				sDevExistJob = m_objDevExistChkPerTask.getTaskJobInfo();
				// Post-Condition: Current Job Exists
				if (null == sDevExistJob || true == sDevExistJob.isEmpty())
				{
					// continue to check in next loop
					continue;
				}
				// Set idle status to false
				m_bDevExistChekCntrlerThreadIdle = false;
				// Get managed device information
				lstManagedDevice = getManagedDeviceList();
				// Check if list is null
				if (null == lstManagedDevice)
				{
					// A failed read of the managed devices ends the controller thread altogether.
					// An empty list is different: it only logs and waits for the next pass.
					break;
				}
				DCALogManager.Debug("Network Device Existance Check Task\t"
						+ "Loaded managed devices internally in run() in DeviceExistCheckCtrl");
				// Pre-Condition: Managed device list size
				if (lstManagedDevice.size() <= 0)
				{
					// Log No managed device found
					DCALogManager.Info("Network Device Existance Check Task\tNo managed device found");
					// goto next loop
					continue;
				}
				// Else: Start Processing Task
				// Pre-Condition: Initialize device exists check controller
				if (false == initDevExistCheckController(lstManagedDevice))
				{
					// A failure during setup also ends the controller thread. Any workers that did
					// start are stopped by the finally block.
					break;
				}
				// Wait Loop
				while (true)
				{
					// Check if DevExistChk Threads are still running
					if (false == isDevExistChkThreadsRunning())
					{
						// Check whether any device exist check thread stopped
						// with an error
						for (int nI = 0; nI < m_arobjNetDevExistThread.length; nI++)
						{
							// Worker errors are examined only while the controller has none of its
							// own recorded. The first worker reporting an error supplies
							// m_objErrorInfo, and the whole task ends.
							if ((null == m_objErrorInfo) && (null != m_arobjNetDevExistThread[nI].getErrorInfo()))
							{
								// Update Local Members
								m_objErrorInfo = m_arobjNetDevExistThread[nI].getErrorInfo();
								// Error logging
								DCALogManager.Error("Network Device Existance Check Task\t"
										+ " DevExistCheck Thread stopped due to internal error ",
										m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								// Stop the task
								break taskLoop;
							}
						}
						// Check if device queue is empty, i.e. all devices were
						// processed at this stage
						if (false == m_queueDeviceInfo.isEmpty())
						{
							// Update Local Members
							m_objErrorInfo = new ErrorInfo(17725,
									"Device Queue is not empty even after all device exist check threads stopped running");
							// Error Logging
							DCALogManager.Error("Network Device Existance Check Task\t"
									+ "Device Queue is not empty even after all device exist check threads stopped running",
									m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
							// Stop the task
							break taskLoop;
						}
						// Write the devices to be deleted from CSRC Server to
						// the delete TSV file
						if (false == addDeviceInfoToDeleteFile())
						{
							// A failure to write the TSV file ends the task before any DCA table
							// is changed.
							break taskLoop;
						}
						// Add Unregistered Device Info to DCA SettingFile
						if (false == processDCAOperation())
						{
							// Deletion from the DCA tables runs before the update step. A failure
							// here skips both the update and the hand-off to the parent.
							break taskLoop;
						}
						// Process DCA setting file update operations
						if (false == processDCAUpdate())
						{
							break taskLoop;
						}
						// check whether file exist
						objFile = new File(m_sDevDeleteTSVFilePath);
						// When the CSRC list was empty, addDeviceInfoToDeleteFile() writes
						// nothing. Unless a file already exists at this path, the pass ends here
						// without queuing a CSRC operation, although the DCA tables have already
						// been changed.
						if (false == objFile.exists())
						{
							DCALogManager.Warn("Network Device Existance Check Task\t"
									+ "m_sDevDeleteTSVFilePath doesnot exist in run() in DeviceExistCheckCtrl");
							// Continuing the outer loop goes back to waiting on the stop event and
							// reading the parent's job.
							continue taskLoop;
						}
						DCALogManager.Trace("Network Device Existance Check Task\tDevice Delete TSV file path : "
								+ m_sDevDeleteTSVFilePath);
						// initialize objCSRCDevDelInfo
						objCSRCDevDelInfo.setCSRCDevDeleteTSVFilePath(m_sDevDeleteTSVFilePath);
						// The operation object carries everything the later CSRC step uses: the
						// file path, a zero retry count, a null next execution time, the full
						// managed list, this pass's CSRC delete list, the not-found history and
						// the counter-data flag.
						objCSRCDevDelInfo.setCurrentRetryCount(0);
						objCSRCDevDelInfo.setNextExecutionTime(null);
						objCSRCDevDelInfo.setDeviceInfoList(lstManagedDevice);
						objCSRCDevDelInfo.setCSRCDevDeleteList(m_lstDeviceDeleteFromCSRC);
						objCSRCDevDelInfo.setNotFoundDevInfo(m_objNotFoundDevInfo);
						objCSRCDevDelInfo.setDeleteCounterDataStatus(m_bDeleteCounterData);
						// If the parent does not accept the operation, the task ends. On success
						// the loop continues and waits for the next job.
						if (false == m_objDevExistChkPerTask.addDeleteInfoToOperationQueue(objCSRCDevDelInfo))
						{
							break taskLoop;
						}
						DCALogManager.Info("Network Device Existance Check Task\t"
								+ "Task added to CSRC Operation Queue Successfully");
						continue taskLoop;
					}
					// Sleep for a while - before next check
					else
					{
						// check whether stop signal is set
						if (true == m_eventStop.waitOne(SLEEP_TIME))
						{
							// A stop request while the workers are still running breaks out of
							// both loops. The finally block then signals the workers and waits for
							// them.
							DCALogManager.Debug("Network Device Existance Check Task\t"
									+ " Breaking DeviceExistCheckCtrl thread due to stop request. Thread ID : "
									+ Thread.currentThread().getId() + "  Thread name : "
									+ Thread.currentThread().getName());
							break taskLoop;
						}
					}
				}
			}
		}
		// Task Thread Exits because of stop() forceful stopping
		catch (ThreadDeath ex)
		{
		}
		catch (QueueException ex)
		{
			// Set Error Code
			m_objErrorInfo = new ErrorInfo(15695, ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tQueueException in run() of DevExistChkThread.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (SecurityException ex)
		{
			// Set Error Code
			m_objErrorInfo = new ErrorInfo(17726, ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tSecurityException in run() of DevExistChkThread.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (InterruptedException ex)
		{
			// Set Error Code
			m_objErrorInfo = new ErrorInfo(15696, ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tInterruptedException in run() of DevExistChkThread.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (NullPointerException ex)
		{
			// Set Error Code
			m_objErrorInfo = new ErrorInfo(17727, ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tNullPointerException in run() of DevExistChkThread.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			// Set Error Code
			m_objErrorInfo = new ErrorInfo(15697, ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnknown Exception in run() of DevExistChkThread.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		finally
		{
			// Cleanup order: the idle flag is restored, the device queue is emptied, the workers
			// are signalled and awaited, and only then is the job removed from the parent's queue.
			// A queue error or other exception here is recorded instead of propagating.
			try
			{
				// Set the status
				m_bDevExistChekCntrlerThreadIdle = true;
				// Clear the Queue
				// Pre-Condition: Check if device queue is instantiated
				if (null != m_queueDeviceInfo)
				{
					// Remove all element from queue
					m_queueDeviceInfo.clear();
				}
				// stop all network device exist check threads : need to wait
				// for stopping the threads
				stopNetExistChkThreads(true);
				// Remove task from paren task queue
				m_objDevExistChkPerTask.removeJobFromOperationQueue();
			}
			catch (QueueException ex)
			{
				// Set the error code
				m_objErrorInfo = new ErrorInfo(17728, ex);
				// Log Error
				DCALogManager.Error(
						"Network Device Existance Check Task\t"
								+ "QueueException in finally block of run() of DevExistChkThread.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
			catch (Exception ex)
			{
				// Set the error code
				m_objErrorInfo = new ErrorInfo(17729, ex);
				// Log Error
				DCALogManager.Error(
						"Network Device Existance Check Task\t"
								+ "Unknown Exception in finally block of run() of DevExistChkThread.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
		}
	}

	/**
	 * To get the device information from queue which are in device queue
	 * 
	 * @return DeviceInfo device information
	 */
	public DeviceInfo getDeviceFromQueue()
	{
		DeviceInfo objDevInfo = null;
		try
		{
			// Returns null when run() has not created the queue yet. When dequeue throws, the
			// method also returns null and records the error.
			if (null != m_queueDeviceInfo)
			{
				objDevInfo = m_queueDeviceInfo.dequeue();
			}
			return objDevInfo;
		}
		catch (QueueException ex)
		{
			// Update object members
			m_objErrorInfo = new ErrorInfo(17730, ex);
			// Log Error
			DCALogManager.Error("Network Device Existance Check Task\tQueueException caught in DeviceExistCheckCtrl getDeviceFromQueue()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			// Update object members
			m_objErrorInfo = new ErrorInfo(17731, ex);
			// Log Error
			DCALogManager.Error("Network Device Existance Check Task\tUnknown Exception caught in DeviceExistCheckCtrl getDeviceFromQueue()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return null;
	}

	/**
	 * To add deviceInfo object which were not exist in Network
	 * 
	 * @param objDeviceInfo
	 *           device Information
	 * @return boolean true if successfully adds device information
	 *         <p>
	 *         false otherwise
	 */
	public boolean addDeviceInfoToCSRCDeleteList(DeviceInfo objDeviceInfo)
	{
		try
		{
			// The lock keeps concurrent callers from interleaving their writes to the ArrayList.
			// No duplicate check is made, so the same device may appear twice and would then get
			// two TSV rows.
			synchronized (m_Lock)
			{
				// Pre-Condition: check for valid device info
				if (null == objDeviceInfo)
				{
					// Set error info 
					m_objErrorInfo = new ErrorInfo(17732,
							"addDeviceInfoToCSRCDeleteList() : Invalid Input : objDeviceInfo :" + objDeviceInfo);
					// Log Error
					DCALogManager.Error(
							"Network Device Existance Check Task\tInvalid Input objDeviceInfo caught in DeviceExistCheckCtrl addDeviceInfoToCSRCDeleteList()",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return false;
				}
				// Check the device delete list to add the device
				if (null == m_lstDeviceDeleteFromCSRC)
				{
					// Lazy creation covers a call made before start() has built the list; run()
					// still replaces the list at its next pass.
					m_lstDeviceDeleteFromCSRC = new ArrayList<DeviceInfo>();
				}
				m_lstDeviceDeleteFromCSRC.add(objDeviceInfo);
				return true;
			}
		}
		catch (UnsupportedOperationException ex)
		{
			// Update object members
			m_objErrorInfo = new ErrorInfo(17733, ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnsupportedOperationException Exception caught in DeviceExistCheckCtrl addDeviceInfoToCSRCDeleteList()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (ClassCastException ex)
		{
			// Update object members
			m_objErrorInfo = new ErrorInfo(17734, ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tClassCastException Exception caught in DeviceExistCheckCtrl addDeviceInfoToCSRCDeleteList()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (NullPointerException ex)
		{
			// Update object members
			m_objErrorInfo = new ErrorInfo(17735, ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tNullPointerException Exception caught in DeviceExistCheckCtrl addDeviceInfoToCSRCDeleteList()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (IllegalArgumentException ex)
		{
			// Update object members
			m_objErrorInfo = new ErrorInfo(17736,
					ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tIllegalArgumentException Exception caught in DeviceExistCheckCtrl addDeviceInfoToCSRCDeleteList()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			// Update object members
			m_objErrorInfo = new ErrorInfo(17737, ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnknown Exception caught in DeviceExistCheckCtrl addDeviceInfoToCSRCDeleteList()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * To add unregistered deviceInfo in DCA
	 * 
	 * @param objDeviceInfo
	 *           DeviceInfo data
	 * @return boolean true if successfully added
	 *         <p>
	 *         false otherwise
	 */
	public boolean addDeviceInfoToDCADeleteList(DeviceInfo objDeviceInfo)
	{
		try
		{
			// This follows the same pattern as the CSRC list. Duplicates are kept, and each device
			// in this list later becomes one unmanaged item and one MAC address to delete.
			synchronized (m_Lock)
			{
				// Pre-Condition: check for valid device info
				if (null == objDeviceInfo)
				{
					// Set error info 
					m_objErrorInfo = new ErrorInfo(17738,
							"addDeviceInfoToDCADeleteList() : Invalid Input : objDeviceInfo :" + objDeviceInfo);
					// Log Error
					DCALogManager.Error(
							"Network Device Existance Check Task\tInvalid Input objDeviceInfo caught in DeviceExistCheckCtrl addDeviceInfoToDCADeleteList()",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return false;
				}
				// Check the device delete list to add the device
				if (null == m_lstDeviceDeleteFromDCA)
				{
					m_lstDeviceDeleteFromDCA = new ArrayList<DeviceInfo>();
				}
				m_lstDeviceDeleteFromDCA.add(objDeviceInfo);
				return true;
			}
		}
		catch (UnsupportedOperationException ex)
		{
			// Update object members
			m_objErrorInfo = new ErrorInfo(
					17739,
					ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnsupportedOperationException Exception caught in DeviceExistCheckCtrl addDeviceInfoToDCADeleteList()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (ClassCastException ex)
		{
			// Update object members
			m_objErrorInfo = new ErrorInfo(17740,
					ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tClassCastException Exception caught in DeviceExistCheckCtrl addDeviceInfoToDCADeleteList()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (NullPointerException ex)
		{
			// Update object members
			m_objErrorInfo = new ErrorInfo(17741,
					ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tNullPointerException Exception caught in DeviceExistCheckCtrl addDeviceInfoToDCADeleteList()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (IllegalArgumentException ex)
		{
			// Update object members
			m_objErrorInfo = new ErrorInfo(17742,
					ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tIllegalArgumentException Exception caught in DeviceExistCheckCtrl addDeviceInfoToDCADeleteList()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			// Update object members
			m_objErrorInfo = new ErrorInfo(17743, ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnknown Exception caught in DeviceExistCheckCtrl addDeviceInfoToDCADeleteList()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	 /**
    * To queue deviceInfo into DCA setting list
    * 
    * @param objDeviceInfo
    *           device information
    * @return boolean true if successfully added to List
    *         <p>
    *         false otherwise
    */
   public boolean addDeviceInfoToDCAUpdateList(DeviceInfo objDeviceInfo)
   {
      try
      {
         // Same pattern again, under the same lock. Every entry, duplicates included, is passed to
         // the MAC-based edit call in processDCAUpdate().
         synchronized (m_Lock)
         {
            // Pre-Condition: check for valid device info
            if (null == objDeviceInfo)
            {
               // Update object members
               m_objErrorInfo = new ErrorInfo(17744,
                     "addDeviceInfoToDCAUpdateList() : Invalid Input : (objDeviceInfo = null)");
               // Log Error
               DCALogManager.Error(
                     "Network Device Existance Check Task\tInvalid Input objDeviceInfo caught in DeviceExistCheckCtrl addDeviceInfoToDCAUpdateList()",
                     m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
               return false;
            }
            // Check the device information list to queue the device information
            if (null == m_lstChangeDevInfoInDCA)
            {
               m_lstChangeDevInfoInDCA = new ArrayList<DeviceInfo>();
            }
            m_lstChangeDevInfoInDCA.add(objDeviceInfo);
            return true;
         }
      }
      catch (UnsupportedOperationException ex)
      {
         // Update object members
         m_objErrorInfo = new ErrorInfo(17745, ex);
         // Log Error
         DCALogManager.Error(
               "Network Device Existance Check Task\tUnsupportedOperationException Exception caught in DeviceExistCheckCtrl addDeviceInfoToDCAUpdateList()",
               m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
      }
      catch (ClassCastException ex)
      {
         // Update object members
         m_objErrorInfo = new ErrorInfo(17746, ex);
         // Log Error
         DCALogManager.Error(
               "Network Device Existance Check Task\tClassCastException Exception caught in DeviceExistCheckCtrl addDeviceInfoToDCAUpdateList()",
               m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
      }
      catch (NullPointerException ex)
      {
         // Update object members
         m_objErrorInfo = new ErrorInfo(17747, ex);
         // Log Error
         DCALogManager.Error(
               "Network Device Existance Check Task\tNullPointerException Exception caught in DeviceExistCheckCtrl addDeviceInfoToDCAUpdateList()",
               m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
      }
      catch (IllegalArgumentException ex)
      {
         // Update object members
         m_objErrorInfo = new ErrorInfo(17748, ex);
         DCALogManager
               .Error("Network Device Existance Check Task\tIllegalArgumentException Exception caught in DeviceExistCheckCtrl addDeviceInfoToDCAUpdateList()",
                     m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
      }
      catch (Exception ex)
      {
         // Set error code
         m_objErrorInfo = new ErrorInfo(17749, ex);
         // Log Error
         DCALogManager.Error(
               "Network Device Existance Check Task\tUnknown Exception caught in DeviceExistCheckCtrl addDeviceInfoToDCAUpdateList()",
               m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
      }
      return false;
   }

	/**
	 * [DeviceExistCheckCtrl] callee: [DeviceExistCheckCtrl.run]<br>
	 * To add device into file which needs to be deleted in CSRC Server
	 * 
	 * @param - None
	 * @return boolean true add device info to delete file successfully.
	 *         <p>
	 *         false otherwise
	 */
	private boolean addDeviceInfoToDeleteFile()
	{
		// Declarations
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		CSRCRegistSetup objRegistSetup = null;
		String sHeader = null;
		DevInfoCSRCDataHelper objDataHelper = null;
		String sDeviceData = null;
		CSRCDataFileWriter objWriter = null;
		DeviceInfo objDeviceInfo = null;
		// A single DeviceInfo is reused for every ERP row. Each iteration overwrites its ID,
		// manage flag, ERP ID, both initial times, SNMPv3 security level, host name and location,
		// so only those fields differ between rows.
		DeviceInfo objErpDevInfo = null;
		List<String> lstDeviceData = null;
		List<String> lstFileHeader = null;
		Calendar calTime = null;
		// Calendar months are zero-based, so the constructor's month 0 is January. The date is
		// year 1, January 1, 05:30:00 in the default time zone, and this fixed value fills both
		// initial connected time fields of each ERP row.
		Date objInitDate = null;
		EnOperateMode enOpeMode = null;
		// The TSV content is built as a header line followed by one row per CSRC delete entry. In
		// MFP mode the rows are delete records that include the counter-data flag; in ERP mode
		// they are device-info update records that mark the device as unmanaged.
		try
		{
			// Create a DevInfoCSRCDataHelper object
			objDataHelper = new DevInfoCSRCDataHelper();
			// Create device object
			objErpDevInfo = new DeviceInfo();
			// Create AppSetingSqliteMng object
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			// Create object of calendar for setting the calendar date as
			// initial date as 01/JAN/0001 05:30:00
			calTime = new GregorianCalendar(1, 0, 1, 5, 30, 0);
			// Get the date from calendar object
			objInitDate = calTime.getTime();
			// Check the size of device delete list
			if (0 >= m_lstDeviceDeleteFromCSRC.size())
			{
				// The info is not there. So returning success.
				DCALogManager.Warn("Network Device Existance Check Task\t"
						+ "There is no device information to be deleted from CSRC Server");
				// An empty list counts as success and no file is written. run() then finds no file
				// at the path and skips the hand-off.
				return true;
			}
			else
			{
				// The mode is read from the parent at this point, not taken from the value
				// captured in start(). Any mode other than MFP or ERP fails, both here and in the
				// row loop below.
				enOpeMode = m_objDevExistChkPerTask.getDCAOperationMode();
				// Get the Device Delete Header String
				switch (enOpeMode)
				{
					case MFP:
						lstFileHeader = objDataHelper.getDevDelFileHeaderItem();
						break;

					case ERP:
						lstFileHeader = objDataHelper.getDevInfoUpdateFileHeaderItems();
						break;

					default:
						// Update error info
						m_objErrorInfo = new ErrorInfo(18636,
								"Invalid Operation mode");
						// Error logging
						DCALogManager
								.Error("Network Device Existance Check Task\tInvalid Operation mode in DeviceExistCheckCtrl addDeviceInfoToDeleteFile()",
										m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						return false;
				}
				// check list is not null
				if (null == lstFileHeader)
				{
					// Update error info
					m_objErrorInfo = objDataHelper.getErrorInfo();
					// Error Logging
					DCALogManager
							.Error("Network Device Existance Check Task\tlstFileHeader is null "
									+ " in DeviceExistCheckCtrl addDeviceInfoToDeleteFile()"
									+ " in Operation Mode " + enOpeMode,
									m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					// Return Failure
					return false;
				}
				// The header items are joined into one header string. That string is given to the
				// writer and is also stored as the first data line.
				sHeader = objDataHelper.getDevDelFileHeader(lstFileHeader);
				// Check if SHeader is null
				if (null == sHeader)
				{
					// Update error info
					m_objErrorInfo = objDataHelper.getErrorInfo();
					// Error Logging
					DCALogManager
							.Error("Network Device Existance Check Task\tHeader String is Empty while adding DevInfo to DeleteFile in "
									+ " DeviceExistCheckCtrl addDeviceInfoToDeleteFile()",
									m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					// Return Failure
					return false;
				}
				// lstDeviceData holds the header at index 0 followed by one row per device, so a
				// file for 2 devices has 3 lines. A null entry in the list aborts without writing
				// anything.
				DCALogManager.Trace("Network Device Existance Check Task\tHeader of TSV File : " + sHeader);
				// Create the CSRCDataWriter Object
				objWriter = new CSRCDataFileWriter(sHeader);
				// Create the List of device data
				lstDeviceData = new ArrayList<String>();
				// Add Header to List
				lstDeviceData.add(sHeader);
				// Iterate through each device info
				for (int nI = 0; nI < m_lstDeviceDeleteFromCSRC.size(); nI++)
				{
					// Get the device info from list
					objDeviceInfo = m_lstDeviceDeleteFromCSRC.get(nI);
					// Pre-Condition: Check for valid input
					if (null == objDeviceInfo)
					{
						// Update error info
						m_objErrorInfo = new ErrorInfo(17750,
								"Device Info Object null");
						// Error Logging
						DCALogManager.Error("Network Device Existance Check Task\tDevice Info is null "
								+ " in  DeviceExistCheckCtrl addDeviceInfoToDeleteFile()",
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						// return failure
						return false;
					}
					// Get the data from Device Information
					switch (enOpeMode)
					{
						case MFP:
							// An MFP row is built from the device itself, the header items and
							// m_bDeleteCounterData.
							sDeviceData = objDataHelper.getDevDelFileData(objDeviceInfo, lstFileHeader,
									m_bDeleteCounterData);
							break;
						case ERP:
							// In ERP mode the registration setup and the operate mode are read
							// again for every device. A failed read of either aborts the whole
							// file, so no partial TSV is written.
							objRegistSetup = objAppSetingSqliteMng.getCSRCRegistSetup();
							if (null == objRegistSetup)
							{
								// Update error info
								m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
								// Error Logging
								DCALogManager
										.Fatal("Network Device Existance Check Task\tFailed to load objRegistSetup from DCA Application setting file.",
												m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								// Return Failure
								return false;
							}

							// Update DeviceID
							objErpDevInfo.setDeviceID(objDeviceInfo.getDeviceID());
							// Update ManageFlag
							objErpDevInfo.setManageFlag(EnDevMng.UnManaged);
							// Update ERPID
							objErpDevInfo.setERPID(objDeviceInfo.getERPID());
							// Update DevInitConnectedTime
							objErpDevInfo.setDevInitConnectedTime(objInitDate);
							// Update DevInitConnectedTimeLocal
							objErpDevInfo.setDevInitConnectedTimeLocal(objInitDate);
							// Update SNMPv3 security level
							objErpDevInfo.getSNMPSettingInfo().getSNMPV3Setting().
								setSNMPV3SecurityLevel(EnSecurityLevel.None);
							// Update DeviceHostName
							objErpDevInfo.setDeviceHostName(objDeviceInfo.getDeviceHostName());
							// Update DeviceLocation
							objErpDevInfo.setDeviceLocation(objDeviceInfo.getDeviceLocation());
							
							
							// The communication type from the operate mode is passed to the row
							// builder along with five empty string arguments and the header items.
							DCAOperateMode objDCAOperateMode = objAppSetingSqliteMng.getDCASettingMode();
							if (null == objDCAOperateMode)
							{
								// Update error info 
								m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
								// Error Logging
								DCALogManager
										.Fatal("Network Device Existance Check Task\tFailed to load objDCAOperateMode from DCA Application setting file.",
												m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								// Return Failure
								return false;
							}
							// Get Device Info TSV data
							sDeviceData = objDataHelper.getDevInfoUpdateFileData(objErpDevInfo, "", "", "", "", "",
									lstFileHeader, objDCAOperateMode.getDCAComType());
							break;

						default:
							// Update error info
							m_objErrorInfo = new ErrorInfo(18635,
									"Invalid Operation mode");
							// Error logging
							DCALogManager
									.Error("Network Device Existance Check Task\tInvalid Operation mode in DeviceExistCheckCtrl addDeviceInfoToDeleteFile()",
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
							return false;

					}
					// Pre condition: Check if String is null
					if (null == sDeviceData)
					{
						// Update error info
						m_objErrorInfo = objDataHelper.getErrorInfo();
						// Error logging
						DCALogManager
								.Error("Network Device Existance Check Task\tDelete Dev Data is Empty while adding DevInfo to DeleteFile in "
										+ " DeviceExistCheckCtrl addDeviceInfoToDeleteFile()",
										m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						// Return Failure
						return false;
					}
					DCALogManager.Trace("Network Device Existance Check Task\tDevice Info Contents to TSV File : "
							+ sDeviceData);
					// Add it to list
					lstDeviceData.add(sDeviceData);
				}
				// Post Condition: Create the tsv file along with data for
				// deleting device
				if (false == objWriter.createDeviceDeleteTSVFile(m_sDevDeleteTSVFilePath, lstDeviceData))
				{
					// Update error info 
					m_objErrorInfo = objWriter.getErrorInfo();
					// Log Error
					DCALogManager
							.Error("Network Device Existance Check Task\tcreateDeviceDeleteTSVFile() Fail while creating delete device information TSV file in "
									+ " DeviceExistCheckCtrl addDeviceInfoToDeleteFile()",
									m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					// When writing fails, the writer's own error becomes the controller's error.
					// The caller then ends the task before touching the DCA tables.
					return false;
				}
			}
			// Return Success
			return true;
		}
		catch (UnsupportedOperationException ex)
		{
			// Update error info
			m_objErrorInfo = new ErrorInfo(18140,
					ex);
			// Error logging
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnsupportedOperationException Occured in DeviceExistCheckCtrl addDeviceInfoToDeleteFile()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (ClassCastException ex)
		{
			// Update error info
			m_objErrorInfo = new ErrorInfo(18141, ex);
			// Error logging
			DCALogManager.Error("Network Device Existance Check Task\tClassCastException Occured in DeviceExistCheckCtrl addDeviceInfoToDeleteFile()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (NullPointerException ex)
		{
			// Update error info
			m_objErrorInfo = new ErrorInfo(18142, ex);
			// Error logging
			DCALogManager.Error("Network Device Existance Check Task\tNullPointerException Occured in DeviceExistCheckCtrl addDeviceInfoToDeleteFile()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (IllegalArgumentException ex)
		{
			// Update error info
			m_objErrorInfo = new ErrorInfo(18143, ex);
			// Error logging
			DCALogManager.Error("Network Device Existance Check Task\tIllegalArgumentException Occured in DeviceExistCheckCtrl addDeviceInfoToDeleteFile()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (IndexOutOfBoundsException ex)
		{
			// Update error info
			m_objErrorInfo = new ErrorInfo(17751, ex);
			// Error logging
			DCALogManager.Error(
					"Network Device Existance Check Task\tIndexOutOfBoundsException Occured in DeviceExistCheckCtrl addDeviceInfoToDeleteFile()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			// Update error info
			m_objErrorInfo = new ErrorInfo(17752, ex);
			// Error logging
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnknown Exception Occured in DeviceExistCheckCtrl addDeviceInfoToDeleteFile()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * [DeviceExistCheckCtrl] callee: [DeviceExistCheckCtrl.run]<br>
	 * To process device information lists to DCA for delete
	 * 
	 * @param - None
	 * @return boolean true if successfully process DCA device information
	 *         <p>
	 *         false otherwise
	 */
	private boolean processDCAOperation()
	{
		// Declarations
		SQLite_ManagedDeviceSettingManager objManagedDevSet = null;
		SQLite_UnManagedDeviceSettingManager objUnmanagedListSet = null;
		SQLite_CounterHistoryManager objCnterDataIO = null;
		List<String> lstMacAddress = null;
		List<String> lstDeviceId = null;
		List<String> lstDelDeviceID = null;
		DeviceInfo objDevInfo = null;
		List<UnManagedDeviceInfoItem> lstUnMgdItem = null;
		UnManagedDeviceInfoItem objItem = null;
		EnOperateMode enOpeMode = null;
		// Copies each device into an unmanaged item and collects its MAC address and ID, then
		// removes the managed entries by MAC. Depending on the mode and the auto-delete flag, it
		// adds the items to the unmanaged table and, in MFP mode, may delete counter data.
		try
		{
			// Check if list of DeviceDelete is not null
			if (null == m_lstDeviceDeleteFromDCA)
			{
				// Update Local Memebr
				m_objErrorInfo = new ErrorInfo(17753,
						"list of DeviceDelete  is null");
				// Log Error
				DCALogManager.Error("Network Device Existance Check Task\tm_lstDeviceDeleteFromDCA is null "
						+ " in DeviceExistCheckCtrl processDCAOperation()", m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				// Return Failure : Internal Error
				return false;
			}
			// Pre Condition: Check if list size is zero
			if (0 == m_lstDeviceDeleteFromDCA.size())
			{
				// Log no device to be deleted
				DCALogManager.Info("Network Device Existance Check Task\t"
						+ "No Devices to be deleted from DCA Setting File (m_lstDeviceDeleteFromDCA = 0)");
				// An empty list is success with nothing changed; a null list is an internal error.
				return true;
			}
			// Create the lists: for data to be deleted
			lstMacAddress = new ArrayList<String>();
			lstDeviceId = new ArrayList<String>();
			lstUnMgdItem = new ArrayList<UnManagedDeviceInfoItem>();
			// Create the Object: Managed Device Info Mng
			objManagedDevSet = new SQLite_ManagedDeviceSettingManager();
			// A null entry aborts before any table is touched, because the delete call runs only
			// after the whole list has been copied.
			for (int nI = 0; nI < m_lstDeviceDeleteFromDCA.size(); nI++)
			{
				// Get the device info from list
				objDevInfo = m_lstDeviceDeleteFromDCA.get(nI);
				// Pre-Condition: Device Info is Valid
				if (null == objDevInfo)
				{
					// Update Local members
					m_objErrorInfo = new ErrorInfo(17755,
							"processDCAOperation() : Device Info is null");
					// Log Error
					DCALogManager.Error(
							"Network Device Existance Check Task\tDevice Info is Null" + " in DeviceExistCheckCtrl processDCAOperation()",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return false;
				}
				// Get the data to be updated in Network Device List
				objItem = new UnManagedDeviceInfoItem();
				// Post-Condition: Update Members of Network Device Item
				objItem.setDeviceAddress(objDevInfo.getDeviceAddress());
				// The unmanaged item takes the address, ID, MAC, product, serial number, SNMP
				// settings, sysObjectID, host name, location and manufacturer from the managed
				// device.
				objItem.setDeviceID(objDevInfo.getDeviceID());
				objItem.setMacAddress(objDevInfo.getMacAddress());
				objItem.setProduct(objDevInfo.getProduct());
				objItem.setSerialNumber(objDevInfo.getSerialNumber());
				objItem.setSNMPSettingInfo(objDevInfo.getSNMPSettingInfo());
				objItem.setSysObjectID(objDevInfo.getSysObjectID());
				objItem.setDeviceHostName(objDevInfo.getDeviceHostName());
				objItem.setDeviceLocation(objDevInfo.getDeviceLocation());
				objItem.setManufacture(objDevInfo.getManufacture());
				// Add item to List
				lstUnMgdItem.add(objItem);
				// Add the device data : mac Add and DeviceID
				lstMacAddress.add(objDevInfo.getMacAddress());
				// The MAC list, ID list and item list stay aligned with m_lstDeviceDeleteFromDCA:
				// entry i of each comes from device i.
				lstDeviceId.add(objDevInfo.getDeviceID());
			}
			// Post Condition: Delete the device entry from DCA device list
			lstDelDeviceID = objManagedDevSet.deleteDevInfoFromMacAddress(lstMacAddress);
			// Pre-Condition: check for lst of deletd device Id
			if (null == lstDelDeviceID)
			{
				// Update error info
				m_objErrorInfo = objManagedDevSet.getErrorInfo();
				// Log Error
				DCALogManager.Error("Network Device Existance Check Task\tList of Del DeviceID is Null" + " in DeviceExistCheckCtrl processDCAOperation()",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				// Return false
				return false;
			}
			// Create an object of UnmanagedDeviceInfoData
			objUnmanagedListSet = new SQLite_UnManagedDeviceSettingManager();
			// Create the counter history manager for deleting counter data
			objCnterDataIO = new SQLite_CounterHistoryManager();
			// Only a null result from the MAC delete counts as failure. The mode is then read
			// again from the parent, and modes other than MFP and ERP leave the switch and report
			// success.
			enOpeMode = m_objDevExistChkPerTask.getDCAOperationMode();
			// Pre-Condition: Check Delete auto Mode
			switch (enOpeMode)
			{
				case MFP:
					// The auto-delete flag decides whether the devices go into the unmanaged table
					// and whether counter data is removed. When it is off, the method returns
					// success here.
					if (false == m_bDevAutoDelete)
					{
						DCALogManager.Debug("Network Device Existance Check Task\tprocessDCAOperation() DCAOperationMode is MFP...");
						return true;
					}
					// Add the devices to the Unmanaged list in DCA
					if (false == objUnmanagedListSet.addUnManagedDevices(lstUnMgdItem, true))
					{
						// Update error info
						m_objErrorInfo = objUnmanagedListSet.getErrorInfo();
						// Log Error
						DCALogManager.Error(
								"Network Device Existance Check Task\taddUnManagedDevices() Fail" + "  in DeviceExistCheckCtrl processDCAOperation()",
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						// Return failure
						return false;
					}
					// Counter data is deleted only in MFP mode, and only when both auto-delete and
					// data-delete are set.
					if (m_bDeleteCounterData)
					{
						for (int nIdx = 0; nIdx < lstDeviceId.size(); nIdx++)
						{
							// The vendor defaults to None when no device in the delete list has
							// this ID.
							EnProductVendor enVendor = EnProductVendor.None;
							if ((null != m_lstDeviceDeleteFromDCA) && (0 < m_lstDeviceDeleteFromDCA.size()))
							{
								// Entry condition : m_lstDeviceDeleteFromDCA
								// size is not 0 and deviceID is not null.
								if (null != lstDeviceId.get(nIdx))
								{
									String sDevCheckID = lstDeviceId.get(nIdx);

									// Matching ignores case, so the ID "ab12" finds a device
									// stored as "AB12", and the first match supplies the vendor.
									// An entry whose device ID is null makes the filter throw, and
									// the catch below then reports failure.
									List<DeviceInfo> lstDev = m_lstDeviceDeleteFromDCA.stream()
									.filter(x -> x.getDeviceID().equalsIgnoreCase(sDevCheckID))
									.collect(Collectors.toList());

									if ((null != lstDev) && (0 < lstDev.size()) && (null != lstDev.get(0)))
									{
										enVendor = lstDev.get(0).getVendor();
									}
								}
							}
							// A failure for one device stops the loop. Counter data for the
							// earlier devices stays deleted, and the later devices are left
							// untouched.
							if (false == objCnterDataIO.deleteCntrData(lstDeviceId.get(nIdx), enVendor))
							{
								// Update error info
								m_objErrorInfo = objCnterDataIO.getErrorInfo();
								// error Logging
								DCALogManager.Error("Network Device Existance Check Task\tdeleteCntrData() Fail"
										+ "  in DeviceExistCheckCtrl processDCAOperation()",
										m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								// Return false
								return false;
							}
						}
					}
					break;
				// ERP mode adds the items through the MAC-based variant and never deletes counter
				// data, even when the data-delete flag is set.
				case ERP:
					// AutoDelete Flag should be checked to unmanaged the
					// devices in ERP
					if (false == m_bDevAutoDelete)
					{
						DCALogManager.Debug("Network Device Existance Check Task\tprocessDCAOperation() DCAOperationMode is ERP...");
						return true;
					}
					// Add the devices to the Unmanaged list in DCA
					if (false == objUnmanagedListSet.addUnManagedDevicesFromMacAddress(lstUnMgdItem, true))
					{
						// Update error info
						m_objErrorInfo = objUnmanagedListSet.getErrorInfo();
						// Log Error
						DCALogManager.Error(
								"Network Device Existance Check Task\taddUnManagedDevices() Fail" + "  in DeviceExistCheckCtrl processDCAOperation()",
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						// Return failure
						return false;
					}
					break;
			}

			DCALogManager.Debug("Network Device Existance Check Task\tprocessDCAOperation() Completed");
			return true;
		}
		catch (NullPointerException ex)
		{
			// Set Error Info
			m_objErrorInfo = new ErrorInfo(17756, ex);
			// Log Error
			DCALogManager.Error("Network Device Existance Check Task\tNullPointerException in DeviceExistCheckCtrl processDCAOperation()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (ClassCastException ex)
		{
			// Set Error Info
			m_objErrorInfo = new ErrorInfo(17757, ex);
			// Log Error
			DCALogManager.Error("Network Device Existance Check Task\tClassCastException in DeviceExistCheckCtrl processDCAOperation()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (IndexOutOfBoundsException ex)
		{
			// Set Error Info
			m_objErrorInfo = new ErrorInfo(17758, ex);
			// Log Error
			DCALogManager.Error("Network Device Existance Check Task\tIndexOutOfBoundsException in DeviceExistCheckCtrl processDCAOperation()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (UnsupportedOperationException ex)
		{
			// Set Error Info
			m_objErrorInfo = new ErrorInfo(17759, ex);
			// Log Error
			DCALogManager.Error("Network Device Existance Check Task\tUnsupportedOperationException in DeviceExistCheckCtrl processDCAOperation()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (IllegalArgumentException ex)
		{
			// Set Error Info
			m_objErrorInfo = new ErrorInfo(17760, ex);
			// Log Error
			DCALogManager.Error("Network Device Existance Check Task\tIllegalArgumentException in DeviceExistCheckCtrl processDCAOperation()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			// Set Error Info
			m_objErrorInfo = new ErrorInfo(17761, ex);
			// Log Error
			DCALogManager.Error("Network Device Existance Check Task\tUnknown Exception in DeviceExistCheckCtrl processDCAOperation()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Default failure
		return false;
	}

	/**
	 * [DeviceExistCheckCtrl] callee: [DeviceExistCheckCtrl.run]
	 * <p>
	 * To process device information lists to DCA for update
	 * 
	 * @param - None
	 * @return boolean true if successfully process DCA device information
	 *         <p>
	 *         false otherwise
	 */
	private boolean processDCAUpdate()
	{
		// Declarations
		SQLite_ManagedDeviceSettingManager objManagedDevSet = null;
		// The whole list is applied in one call keyed by MAC address. A null result means failure;
		// any non-null result means success.
		try
		{
			// Pre Condition: Check List is null
			if (null == m_lstChangeDevInfoInDCA)
			{
				// Update Local Members
				m_objErrorInfo = new ErrorInfo(17762,
						"processDCAUpdate() : Change device info list in DCA is null");
				// Log Error
				DCALogManager.Error("Network Device Existance Check Task\tm_lstChangeDevInfoInDCA is null " + "in DeviceExistCheckCtrl processDCAUpdate()",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				// Return Failure : Internal Error
				return false;
			}
			// Pre Condition: Check list size is zero
			if (0 == m_lstChangeDevInfoInDCA.size())
			{
				// Log Debug Info
				DCALogManager.Debug("Network Device Existance Check Task\tprocessDCAUpdate() m_lstChangeDevInfoInDCA.size() == 0");
				// Return success : no device info to update
				return true;
			}
			// Else: Some device information to be updated in DCA
			// Create the Object: Device Info Setting Mng
			objManagedDevSet = new SQLite_ManagedDeviceSettingManager();
			if (null == objManagedDevSet.editDeviceInfoFromMacAddress(m_lstChangeDevInfoInDCA))
			{
				// Update Local members
				m_objErrorInfo = objManagedDevSet.getErrorInfo();
				// Error logging
				DCALogManager
						.Error("Network Device Existance Check Task\teditDeviceInfo() Fail" + " in DeviceExistCheckCtrl processDCAUpdate()",
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				// Return false
				return false;
			}
			
			//print updated DeviceInfo IDs
			if((null != m_lstChangeDevInfoInDCA) && (0 < m_lstChangeDevInfoInDCA.size()))
			{
				// Each updated device is logged by ID, MAC, address and ERP ID. Null entries are
				// skipped in this log even though they were passed to the edit call.
				for(int nIndex = 0; nIndex < m_lstChangeDevInfoInDCA.size(); nIndex++)
				{
					DeviceInfo objDevInfo = m_lstChangeDevInfoInDCA.get(nIndex);
					if(null != objDevInfo)
					{
						DCALogManager.Info("Network Device Existance Check Task\tDevice Info Updated for " + 
								"DeviceID: " + objDevInfo.getDeviceID() + ", MACAddress: " + objDevInfo.getMacAddress() + 
								", DeviceAddress: " + objDevInfo.getDeviceAddress() +
								", ERPID: " + objDevInfo.getERPID());
					}
				}
			}
			DCALogManager.Debug("Network Device Existance Check Task\tprocessDCAUpdate() Completed");
			// Return success
			return true;
		}
		catch (Exception ex)
		{
			// Set Error Info 
			m_objErrorInfo = new ErrorInfo(17763, ex);
			// Log Error
			DCALogManager.Error("Network Device Existance Check Task\tUnknown Exception occured in DeviceExistCheckCtrl processDCAUpdate()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * [DeviceExistCheckCtrl] callee: [DeviceExistCheckCtrl.run]<br>
	 * This method is used to initialize device exist controller
	 * 
	 * @param lstManagedDevice
	 *           managed device deatils
	 * @return boolean true if method return normally
	 *         <p>
	 *         false otherwise
	 */
	private boolean initDevExistCheckController(List<DeviceInfo> lstManagedDevice)
	{
		// Declarations
		List<DCADeviceInfo> lstPrevNotFoundDevice = null;
		// Order matters. Devices are queued before any worker exists, and settings are loaded
		// before the cap because they reset the count every round. For example, a setting of 8
		// with 5 managed devices starts 5 workers, and a later round with 20 devices starts 8.
		// Devices without an address still count toward the cap.
		try
		{
			// Pre-Condition: Care must be taken to add managed device before
			// starting network device exist check threads

			if (false == addDeviceToQueue(lstManagedDevice))
			{
				return false;
			}
			// Not-found history is read after queuing. A null list fails the round, while an empty
			// list yields an empty NotFoundDeviceInfo.
			lstPrevNotFoundDevice = getPrevNotFoundDevList();
			// Pre-Condition: Check whether prev not found device list is valid
			if (null == lstPrevNotFoundDevice)
			{
				return false;
			}
			// Load previously not found device information to memory
			m_objNotFoundDevInfo = new NotFoundDeviceInfo(lstPrevNotFoundDevice);
			DCALogManager.Debug("Network Device Existance Check Task\t"
					+ "Previously not found device informatinon loaded to memory successfully.");
			// Pre-Condition: check whether application setting information is
			// loaded
			if (false == loadDCAAppSetting())
			{
				// Log Fatal Error
				DCALogManager.Fatal("Network Device Existance Check Task\tFailed to load data from DCA Application setting file.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				// The error comes from loadDCAAppSetting(), which records it without logging.
				return false;
			}
			// Pre-condition: Check if managed devices are less than network
			// device exist check thread count
			if (lstManagedDevice.size() < m_nNetDevExistChkThreadCount)
			{
				// set network device exist check thread count as managed
				// devices size; starting extra threads is not needed.
				m_nNetDevExistChkThreadCount = lstManagedDevice.size();
			}
			// Create Temp Directory Path for Device Delete
			if (false == initDeviceDeleteFilePath())
			{
				return false;
			}
			// Post-Condition: start device exist check threads
			if (true == startNetExistChkThreads())
			{
				// Returns true only when every worker started; any start failure falls through to
				// false.
				return true;
			}
		}
		// Exception during process
		catch (Exception ex)
		{
			// Update object members
			m_objErrorInfo = new ErrorInfo(17764, ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnknown Exception occured in DeviceExistCheckCtrl initDevExistCheckController()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Default : failure
		return false;
	}

	/**
	 * [DeviceExistCheckCtrl] callee: [DeviceExistCheckCtrl.initDevExistCheckController]<br>
	 * To initialize device delete file path
	 * 
	 * @param - None
	 * @return boolean true if successfully inits device delete file path
	 *         <p>
	 *         false otherwise
	 */
	private boolean initDeviceDeleteFilePath()
	{
		// Declarations
		DCAUtility objUtil = null;
		EnOSType enOSType = EnOSType.NOTSUPPORTED;
		String sCommEnvPath = "";
		try
		{
			// Get the OSType
			objUtil = new DCAUtility();
			// The file location depends on the operating system. Windows builds it from
			// WindowsEnvironment.getPath(35), Linux uses DCAUtility.DEF_LINUX_COMMON_ENV_PATH, and
			// any other system fails the round.
			enOSType = objUtil.getOSType();
			switch (enOSType)
			{
				// Window OS
				case WINDOWS:
					sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
					// The path is recomputed every round and overwrites the previous value. run()
					// later checks whether a file exists at this path.
					m_sDevDeleteTSVFilePath = objUtil.getCSRCDeviceDeleteFilePath(sCommEnvPath);
					break;
				// Linux OS
				case LINUX:
					m_sDevDeleteTSVFilePath = objUtil.getCSRCDeviceDeleteFilePath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH);
					break;
				default:
					// Update Local Members
					m_objErrorInfo = new ErrorInfo(17766,
							"OS Not Supported");
					// error logging
					DCALogManager.Error("Network Device Existance Check Task\tUnsupported OS " + " in DeviceExistCheckCtrl initDeviceDeleteFilePath()",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					// Return failure
					return false;
			}
			// Check valid string
			if (null != m_sDevDeleteTSVFilePath)
			{
				// Return success
				return true;
			}
			// fall through is error
			// Error logging
			DCALogManager.Error("Network Device Existance Check Task\tDevDeleteTSVFile Path is null "
					+ " in DeviceExistCheckCtrl initDeviceDeleteFilePath()", m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			// Update Local members
			m_objErrorInfo = new ErrorInfo(17768, ex);
			// Error logging
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnknown Exception Occured in DeviceExistCheckCtrl initDeviceDeleteFilePath()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * [DeviceExistCheckCtrl] callee: [DeviceExistCheckCtrl.run]<br>
	 * This method gets the managed device list from DCA Device Setting file
	 * 
	 * @return List<DeviceInfo> deviceInfo object is returned
	 */
	private List<DeviceInfo> getManagedDeviceList()
	{
		// Declarations
		SQLite_ManagedDeviceSettingManager objMgdDevList = null;
		List<DeviceInfo> lstDevInfo = null;
		try
		{
			DCALogManager.Debug("Network Device Existance Check Task\tgetManagedDeviceList Started...");
			// Create the object: Managed Device Info Data 
			objMgdDevList = new SQLite_ManagedDeviceSettingManager();
			// Post-Condition: load the managed devices
			lstDevInfo = objMgdDevList.getDeviceList(null);
			// A null list means the read failed, and the error is taken from the manager. run()
			// ends the thread on null, whereas an empty list is valid.
			if (null != lstDevInfo)
			{
				return lstDevInfo;
			}
			// Update Local Members
			m_objErrorInfo = objMgdDevList.getErrorInfo();
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tManaged device information file read failed",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			// Update Local Memvers
			m_objErrorInfo = new ErrorInfo(17769, ex);
			// Error logging
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnknown exception caught in DeviceExistCheckCtrl getManagedDeviceList()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return null;
	}

	/**
	 * [DeviceExistCheckCtrl] callee: [DeviceExistCheckCtrl.initDevExistCheckController]<br>
	 * This method gets previously not found device infomrations
	 * 
	 * @return List<DCADeviceInfo> deviceinfo object is returned
	 */
	private List<DCADeviceInfo> getPrevNotFoundDevList()
	{
		// Declarations
		SQLite_CommonManager objSQLite_CommonManager = null;
		List<DCADeviceInfo> lstDevInfo = null;
		try
		{
			DCALogManager.Debug("Network Device Existance Check Task\tgetPrevNotFoundDevList() Starting...");
			// Create Object: Not Fount history file data
			objSQLite_CommonManager = new SQLite_CommonManager();
			// Post Condition: Read Device Info from Not Found History File
			lstDevInfo = objSQLite_CommonManager.getDeviceNotFoundHistInfo();
			// A null result records the manager's error and is returned as is. An empty list
			// passes through as success.
			if (null == lstDevInfo)
			{
				// Update Class Members
				m_objErrorInfo = objSQLite_CommonManager.getErrorInfo();
				// Log Error
				DCALogManager.Error(
						"Network Device Existance Check Task\tFailed to load previously not found device information from file",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
			return lstDevInfo;
		}
		catch (Exception ex)
		{
			// Update Class Members
			m_objErrorInfo = new ErrorInfo(17770, ex);
			// Error logging
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnknown Exception caught in getPrevNotFoundDevList() in DeviceExistCheckCtrl",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return null;
	}

	/**
	 * [DeviceExistCheckCtrl] callee: [DeviceExistCheckCtrl.initDevExistCheckController]<br>
	 * To load all devices from DCA Device Setting
	 * 
	 * @param lstMgdDev
	 *           - list of all managed device items
	 * @return boolean true if successfully save all device to queue
	 *         <p>
	 *         false otherwise
	 *         </p>
	 */
	private boolean addDeviceToQueue(List<DeviceInfo> lstMgdDev)
	{
		try
		{
			for (int nIdx = 0; nIdx < lstMgdDev.size(); nIdx++)
			{
				// Only devices with a non-empty address are queued. For example, three devices
				// whose addresses are "a", "" and null put 1 device in the queue. A null element
				// in the list throws, and the catch below reports failure.
				if ((null != lstMgdDev.get(nIdx).getDeviceAddress())
						&& (false == lstMgdDev.get(nIdx).getDeviceAddress().isEmpty()))
				{
					m_queueDeviceInfo.enqueue(lstMgdDev.get(nIdx));
					DCALogManager.Debug(
							"Network Device Existance Check Task\t" + " Device added to queue having MacAddress : "
									+ lstMgdDev.get(nIdx).getMacAddress());
				}
				else
				{
					DCALogManager.Debug(
							"Network Device Existance Check Task\t"
									+ " Device not added to queue due to Device Address is null or empty");
				}				
			}
			// Devices are queued in list order, and the method succeeds even when no device
			// qualified.
			return true;
		}
		catch (QueueException ex)
		{
			// Update information
			m_objErrorInfo = new ErrorInfo(17771, ex);
			// error logging
			DCALogManager.Error(
					"Network Device Existance Check Task\tQueueException caught in DeviceExistCheckCtrl addDeviceToQueue()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			// Update information
			m_objErrorInfo = new ErrorInfo(17772, ex);
			// error logging
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnknown Exception caught in DeviceExistCheckCtrl addDeviceToQueue()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * [DeviceExistCheckCtrl] callee: [DeviceExistCheckCtrl.run]
	 * <p>
	 * This method is used to check whether all device exist checkthreads are running
	 * 
	 * @return boolean true if device exist check thread is still running
	 *         <p>
	 *         false otherwise
	 */
	private boolean isDevExistChkThreadsRunning()
	{
		// Declaration
		boolean bDevExistRunning = false;
		try
		{
			// Pre Condition: Network device exist check thread array is not
			// null
			if (null == m_arobjNetDevExistThread)
			{
				return false;
			}
			// Iterate through all collection threads
			for (int nLoop = 0; nLoop < m_arobjNetDevExistThread.length; nLoop++)
			{
				// Set loop to false as default
				bDevExistRunning = false;
				// The scan stops at the first running worker, and null slots count as stopped. A
				// null array or an exception returns false, which run() treats as every worker
				// having finished.
				if ((null != m_arobjNetDevExistThread[nLoop]) && (m_arobjNetDevExistThread[nLoop].isRunning()))
				{
					// something still running : no sense of looping other
					// threads
					bDevExistRunning = true;
					break;
				}
			}
			return bDevExistRunning;
		}
		catch (Exception ex)
		{
			// Update information
			m_objErrorInfo = new ErrorInfo(17773, ex);
			// Error logging
			DCALogManager.Error(
					"Network Device Existance Check Task\tException in DeviceExistCheckCtrl  isDevExistChkThreadsRunning().",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
	}

	/**
	 * [DeviceExistCheckCtrl] callee: [DeviceExistCheckCtrl.initDevExistCheckController]<br>
	 * This method is used to load application settings from File
	 * 
	 * @param - None
	 * @return boolean true if loading is successful
	 *         <p>
	 *         false otherwise
	 */
	private boolean loadDCAAppSetting()
	{
		// Declarations
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		CSRCRegistSetup objRegistSetup = null;
		PerformanceSetup objPerformance = null;
		DevRegist objDevRegist = null;
		GeneralSetup objGenSet = null;
		try
		{
			// Create Object For DCAAppSettingData
			objAppSetingSqliteMng = new SQLite_AppSettingManager();			
			// Post-Condition: read DevRegist Setup parameters
			objDevRegist = objAppSetingSqliteMng.getDevRegist();
			// Each read returns null on failure. The manager's error is then copied and false
			// returned without logging, and the caller logs it.
			if (null == objDevRegist)
			{
				// Update error info
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			}
			// Post-Condition: read Performance Setup Parameters
			objPerformance = objAppSetingSqliteMng.getPerformanceSetup();
			if (null == objPerformance)
			{
				// Update error info
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			}
			// Post-Condition: read SNMP Setup parameters from DCA
			m_objSNMPSetup = objAppSetingSqliteMng.getSNMPSetup();
			if (null == m_objSNMPSetup)
			{
				// Update error info
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			}
			// Valid data
			// Load Delete Capability Status
			m_bDevAutoDelete = objDevRegist.getAutoDelete();
			m_bDeleteCounterData = objDevRegist.getDataDelete();
			// The count is loaded here every round, so the cap applied in the previous round does
			// not carry over.
			m_nNetDevExistChkThreadCount = objPerformance.getNetworkDeviceExistCheckThreadCnt();
			// Log AutoDelete status
			DCALogManager.Debug("Network Device Existance Check Task\t" + " Device AutoDelete status : "
					+ m_bDevAutoDelete);
			DCALogManager.Debug("Network Device Existance Check Task\t" + " Device Delete counter data status : "
					+ m_bDeleteCounterData);
			DCALogManager.Debug("Network Device Existance Check Task\t"
					+ " DeviceExistCheck thread count from AppSetting File  : " + m_nNetDevExistChkThreadCount);

			objRegistSetup = objAppSetingSqliteMng.getCSRCRegistSetup();
			// Values assigned above stay in the fields even when this or a later read fails.
			if (null == objRegistSetup)
			{
				// Update error info
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			}
			// Center ID from the registration information. A null value, or one that is blank
			// after trimming such as "  ", fails with its own error.
			m_sCenterID = objRegistSetup.getDCARegistInformation().getCenterID().getID();
			if((null == m_sCenterID) || (m_sCenterID.trim().isEmpty()))
			{
				// Set Error Code.
				m_objErrorInfo = new ErrorInfo(19097,
					"DeviceExistCheckCtrl_loadDCAAppSetting(): Invalid CENTER ID.");
				return false;
			}	
			// log centerID
			DCALogManager.Debug("Network Device Existance Check Task\t" +
					"DeviceExistCheckCtrl_loadDCAAppSetting(): CenterID: " + m_sCenterID);
			
			// DCA ID, checked the same way as the center ID with a separate error.
			m_sDCAID = objRegistSetup.getDCARegistInformation().getDCAID().getID();
			if((null == m_sDCAID) || (m_sDCAID.trim().isEmpty()))
			{
				// Set Error Code.
				m_objErrorInfo = new ErrorInfo(19098,
					"DeviceExistCheckCtrl_loadDCAAppSetting(): Invalid DCA ID.");
				return false;
			}
			objGenSet = objAppSetingSqliteMng.getGeneralSetup();
			if (null == objGenSet)
			{
				// Update error info
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			}
			
			// Overwrites any value set earlier through setThirdDeviceSupportFlag().
			m_bThirdDeviceSupport = objGenSet.getThirdDeviceSupport();
			// log Third Party Device Support
			DCALogManager.Debug("Network Device Existance Check Task\t" +
					"DeviceExistCheckCtrl_loadDCAAppSetting(): ThirdDeviceSupport: " + m_bThirdDeviceSupport);
			
			// Success
			return true;
		}
		// Exception
		catch (Exception ex)
		{
			// Update Local Members
			m_objErrorInfo = new ErrorInfo(17774, ex);
		}
		// default failure
		return false;
	}

	/**
	 * [DeviceExistCheckCtrl] callee: [DeviceExistCheckCtrl.initDevExistCheckController]<br>
	 * To start detect not exist thread
	 * 
	 * @return boolean true if successfully start threads
	 *         <p>
	 *         false otherwise
	 */
	private boolean startNetExistChkThreads()
	{
		// A count of zero or less, such as a performance setting of 0, fails before any array is
		// made. run() reaches this point only with a non-empty managed list, so the cap alone
		// never brings the count to 0.
		try
		{
			// Pre Condition: check for valid network device exist check thread
			if (m_nNetDevExistChkThreadCount <= 0)
			{
				// Update Class Members
				m_objErrorInfo = new ErrorInfo(17775,
						"startNetExistChkThreads(): Network Device Exists Thread count is zero");
				// log error
				DCALogManager.Error("Network Device Existance Check Task\tInvalid Device Exist check thread count"
						+ " in DeviceExistCheckCtrl startNetExistChkThreads()",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			// Log on success
			DCALogManager.Debug("Network Device Existance Check Task\tstartNetExistChkThreads() Started Successfully");
			DCALogManager.Info("Network Device Existance Check Task\tDev Exists Check Thread Count is " + m_nNetDevExistChkThreadCount);
			// The previous round's array is replaced. Its workers had all stopped, because a round
			// ends only once none of them is running.
			m_arobjNetDevExistThread = new DeviceExistCheck[m_nNetDevExistChkThreadCount];
			// Pre Condition: Create Device Exist Check thread items
			for (int nLoop = 0; nLoop < m_nNetDevExistChkThreadCount; nLoop++)
			{
				// Create the object : DeviceExistCheck thread
				m_arobjNetDevExistThread[nLoop] = new DeviceExistCheck(this);
				// Post Condition: start DeviceExistCheck thread
				if (false == m_arobjNetDevExistThread[nLoop].start())
				{
					// Update Error Info
					m_objErrorInfo = m_arobjNetDevExistThread[nLoop].getErrorInfo();
					// log error
					DCALogManager.Error(
							"Network Device Existance Check Task\tFailed to start DeviceExistCheck threads"
									+ " in DeviceExistCheckCtrl startNetExistChkThreads()",
									m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					// A start failure returns at once. Workers already started stay in the array,
					// the remaining slots stay null, and run()'s finally block stops the started
					// workers.
					return false;
				}
			}
			// log success
			DCALogManager.Debug("Network Device Existance Check Task\tstartNetExistChkThreads() Completed Successfully");
			return true;
		}
		catch (Exception ex)
		{
			// Update Error Info  
			m_objErrorInfo = new ErrorInfo(17776, ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnknown Exception in DeviceExistCheckCtrl startNetExistChkThreads().",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			// Exit log
			DCALogManager.Debug("Network Device Existance Check Task\tstartNetExistChkThreads() returned with Exception");
		}
		// failure
		return false;
	}

	/**
	 * [DeviceExistCheckCtrl] callee: [DeviceExistCheckCtrl.run]
	 * <p>
	 * This method is used to stop all device exist check threads
	 * 
	 * @param bWaitForStop boolean true if wait for stop
	 *            <p>
	 *            false otherwise
	 * @return boolean true if successfully stops threads
	 *         <p>
	 *         false otherwise
	 *         </p>
	 */
	private boolean stopNetExistChkThreads(boolean bWaitForStop)
	{
		// Delclarations
		boolean bDevExistChkThreadRunning = false;
		boolean bRet = false;
		try
		{
			// Entry Log
			DCALogManager.Debug("Network Device Existance Check Task\tstopDeviceExistCollectThreads(" + bWaitForStop
					+ ") Starting...");
			// Pre-Condition: threads were created
			if ((null == m_arobjNetDevExistThread) || (0 == m_arobjNetDevExistThread.length))
			{
				// There is nothing to stop when no round has created workers.
				return true;
			}
			// stop(false) only signals a worker. Every worker is signalled even after one fails,
			// and any failure makes the result false while the wait below still takes place.
			bRet = true;
			// Pre-condition: Iterate through the thread list
			for (int nLoop = 0; nLoop < m_arobjNetDevExistThread.length; nLoop++)
			{
				// Pre-Condition: check whether thread is null
				if ((null != m_arobjNetDevExistThread[nLoop])
						&& (false == m_arobjNetDevExistThread[nLoop].stop(false)))
				{
					// Update Error Info
					m_objErrorInfo = m_arobjNetDevExistThread[nLoop].getErrorInfo();
					// Log Error
					DCALogManager.Error(
							"Network Device Existance Check Task\tstop() Fail" + " in DeviceExistCheckCtrl stopNetExistChkThreads().",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					bRet = false;
				}
			}
			// The loop sleeps after every check, including the last one, so waiting always takes
			// at least 100 ms once a worker array exists.
			if (true == bWaitForStop)
			{
				// Set Initial Value
				bDevExistChkThreadRunning = true;
				// Loop: check for network: item location detect running status
				while (true == bDevExistChkThreadRunning)
				{
					// Check the thread running status
					bDevExistChkThreadRunning = isDevExistChkThreadsRunning();
					// Sleep for while
					Thread.sleep(SLEEP_TIME);
				}
			}
			DCALogManager.Debug("Network Device Existance Check Task\tstopDeviceExistCollectThreads(" + bWaitForStop
					+ ") Completed Successfully");
			return bRet;
		}
		// Task Thread Exits because of stop() forceful stopping
		catch (ThreadDeath ex)
		{
		}
		catch (Exception ex)
		{
			// Set Error Code
			m_objErrorInfo = new ErrorInfo(17777, ex);
			// Log Error
			DCALogManager.Error(
					"Network Device Existance Check Task\tUnknown Exception Occured in DeviceExistCheckCtrl stopNetExistChkThreads().",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Reached after an exception, or after a forced stop that raised ThreadDeath during the
		// wait.
		return false;
	}
}
