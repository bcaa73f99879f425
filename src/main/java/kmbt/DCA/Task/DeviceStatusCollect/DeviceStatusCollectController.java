/*
 * Drives one device status collection pass per job of its DeviceStatusCollectPeriodicTask. run
 * waits for a job string from the periodic task, loads the SNMP and performance settings, puts
 * every managed device with an address on a queue and starts DeviceStatusCollect workers that
 * take devices from it. Each worker hands the status of a changed device back through
 * setDSInfoToList, which keeps three maps keyed by device ID: the still-active (previous
 * location) status, the newly raised alerts (location) and the released alerts (release). Once
 * the workers are done, DevAlertDataHelper turns the location and release maps into the binary
 * tables the center takes, they are sent with setDCADeviceData (AlertReg, AlertRel), and for the
 * devices the center accepted the new status is stored with writeDSData and writeDSToDSHistory
 * so the next pass compares against it; an operation history row is written per upload. With
 * IgnoreAlertDataRegistration set, the changes are neither sent nor stored.
 */
package kmbt.DCA.Task.DeviceStatusCollect;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.AlertDataRegist;
import kmbt.DCA.File.AppSetting.GeneralSetup;
import kmbt.DCA.File.AppSetting.PerformanceSetup;
import kmbt.DCA.File.AppSetting.SNMPSetup;
import kmbt.DCA.File.CounterHistory.DS;
import kmbt.DCA.File.DevGetStatus.AlertBinaryData;
import kmbt.DCA.File.DevGetStatus.DevAlertDataHelper;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.OperationHistory.DeviceInformation;
import kmbt.DCA.File.OperationHistory.DeviceList;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.Queue;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import kmbt.DCA.Utility.ManualResetEvent;

/**
 * One instance owns one controller thread; the workers and the periodic task reach it through
 * the public getters, getDeviceFromQueue and setDSInfoToList.
 */
public class DeviceStatusCollectController implements Runnable
{
	/** Wait time in milliseconds between polls of the stop event */
	private final int SLEEP_TIME = 100;

	/** Log prefix shared with the periodic task and the workers */
	private static final String LOG_PREFIX = "Device Status Collect Periodic Task\t";

	/** Periodic task that creates this controller and hands it the jobs */
	private DeviceStatusCollectPeriodicTask m_objDevStatClctPerTask;

	/** Controller thread */
	private Thread m_threadController;

	/** Event set by stop to end the controller thread */
	private ManualResetEvent m_eventStop;

	/** Last occurred error */
	private volatile ErrorInfo m_objErrorInfo;

	/** Workers of the current pass */
	private DeviceStatusCollect[] m_arobjDevStatusCollectThread;

	/** Devices of the current pass, taken by the workers */
	private Queue<DeviceInfo> m_queueDeviceInfo;

	/** Managed devices of the current pass, for the operation history */
	private List<DeviceInfo> m_lstManagedDevice;

	/** SNMP retry count and timeout handed to the workers */
	private volatile SNMPSetup m_objSNMPSetup;

	/** Number of workers, from the performance setup (warning registration thread count) */
	private volatile int m_nDevStatusCollectThreadCount;

	/** Third party device support flag handed to the device plugin */
	private volatile boolean m_bThirdDeviceSupport;

	/** Alert data registration to the center is switched off (IgnoreAlertDataRegistration) */
	private volatile boolean m_bIgnoreAlertDataRegist;

	/** True while a pass is executing */
	private volatile boolean m_bTaskRunning;

	/** Still-active status of the changed devices (previous location), keyed by device ID */
	private Map<String, DS> m_mapPrevLocDSData;

	/** Newly raised alerts and current status of the devices with a location change */
	private Map<String, DS> m_mapLocationDSData;

	/** Released alerts of the devices with a release change */
	private Map<String, DS> m_mapReleaseDSData;

	/** Lock for the maps and settings shared with the workers */
	private static final Object m_Lock = new Object();

	/**
	 * Constructor
	 * @param objDevStatClctPerTask periodic task that owns this controller
	 */
	public DeviceStatusCollectController(DeviceStatusCollectPeriodicTask objDevStatClctPerTask)
	{
		m_objDevStatClctPerTask = objDevStatClctPerTask;
		m_threadController = null;
		m_eventStop = null;
		m_objErrorInfo = null;
		m_arobjDevStatusCollectThread = null;
		m_queueDeviceInfo = null;
		m_lstManagedDevice = null;
		m_objSNMPSetup = null;
		m_nDevStatusCollectThreadCount = -1;
		m_bThirdDeviceSupport = false;
		m_bIgnoreAlertDataRegist = false;
		m_bTaskRunning = false;
		m_mapPrevLocDSData = new HashMap<String, DS>();
		m_mapLocationDSData = new HashMap<String, DS>();
		m_mapReleaseDSData = new HashMap<String, DS>();
	}

	/**
	 * @return the last occurred error
	 */
	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}

	/**
	 * @return the periodic task that owns this controller
	 */
	public DeviceStatusCollectPeriodicTask getDevStatusCollectPeriodicTsk()
	{
		return m_objDevStatClctPerTask;
	}

	/**
	 * @return SNMP setup of the current pass
	 */
	public SNMPSetup getSNMPSetupInfo()
	{
		synchronized(m_Lock)
		{
			return m_objSNMPSetup;
		}
	}

	/**
	 * @return third party device support flag
	 */
	public boolean getThirdDeviceSupportFlag()
	{
		return m_bThirdDeviceSupport;
	}

	/**
	 * Sets the third party device support flag; the next device taken by a worker uses it.
	 */
	public void setThirdDeviceSupportFlag(boolean bThirdDeviceSupport)
	{
		m_bThirdDeviceSupport = bThirdDeviceSupport;
	}

	/**
	 * @return true while a status collection pass is executing
	 */
	public boolean getTaskRunningStatus()
	{
		return m_bTaskRunning;
	}

	/**
	 * Starts the controller thread. The third party device support flag is read once here; later
	 * changes arrive through setThirdDeviceSupportFlag.
	 * @return true if the thread started
	 */
	public boolean start()
	{
		try
		{
			DCALogManager.Info(LOG_PREFIX + "Device status collect controller starting..");
			if(m_threadController != null && isRunning())
			{
				m_objErrorInfo = new ErrorInfo(15857, "start() : controller thread already running");
				DCALogManager.Error(LOG_PREFIX + "Failed to start controller thread",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			if(m_objDevStatClctPerTask == null)
			{
				m_objErrorInfo = new ErrorInfo(15870, "start() : Invalid periodic task object (null)");
				DCALogManager.Error(LOG_PREFIX + "Failed to start controller thread",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			GeneralSetup objGenSet = new SQLite_AppSettingManager().getGeneralSetup();
			if(objGenSet != null)
			{
				m_bThirdDeviceSupport = objGenSet.getThirdDeviceSupport();
			}
			m_eventStop = new ManualResetEvent(false);
			m_objErrorInfo = null;
			m_bTaskRunning = false;
			m_threadController = new Thread(this);
			m_threadController.start();
			DCALogManager.Info(LOG_PREFIX + "Device status collect controller started successfully.");
			return true;
		}
		catch(IllegalThreadStateException ex)
		{
			m_objErrorInfo = new ErrorInfo(15858, ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15859, ex);
		}
		DCALogManager.Error(LOG_PREFIX + "Exception in start() of controller thread",
				m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		return false;
	}

	/**
	 * @return true while the controller thread is alive
	 */
	public boolean isRunning()
	{
		try
		{
			return m_threadController != null && m_threadController.isAlive();
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15863, ex);
			DCALogManager.Error(LOG_PREFIX + "Error in checking running status of controller thread",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * Signals the controller to stop; with bWaitForStop it waits until the thread has ended.
	 * @return true unless an exception occurred
	 */
	public boolean stop(boolean bWaitForStop)
	{
		try
		{
			DCALogManager.Info(LOG_PREFIX + "Device status collect controller stop request..");
			if(m_threadController == null)
			{
				return true;
			}
			if(m_eventStop == null)
			{
				m_eventStop = new ManualResetEvent(false);
			}
			m_eventStop.set();
			if(bWaitForStop)
			{
				while(isRunning())
				{
					Thread.sleep(10);
				}
			}
			return true;
		}
		catch(ThreadDeath ex)
		{
		}
		catch(IllegalThreadStateException ex)
		{
			m_objErrorInfo = new ErrorInfo(15860, ex);
		}
		catch(InterruptedException ex)
		{
			m_objErrorInfo = new ErrorInfo(15861, ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15862, ex);
		}
		if(m_objErrorInfo != null)
		{
			DCALogManager.Error(LOG_PREFIX + "Exception in stop() of controller thread",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * Stops the workers and the controller thread forcefully.
	 */
	public void stopForcefully()
	{
		try
		{
			DeviceStatusCollect[] arobjThread = m_arobjDevStatusCollectThread;
			if(arobjThread != null)
			{
				for(int nIdx = 0; nIdx < arobjThread.length; nIdx++)
				{
					if(arobjThread[nIdx] != null)
					{
						arobjThread[nIdx].stopForcefully();
					}
				}
			}
			if(m_threadController != null && m_threadController.isAlive())
			{
				m_threadController.stop();
				DCALogManager.Error(LOG_PREFIX + "m_threadController stopped forcefully", 17152);
			}
		}
		catch(ThreadDeath ex)
		{
		}
		catch(SecurityException ex)
		{
			DCALogManager.Error(LOG_PREFIX + "SecurityException caught in DeviceStatusCollectController stopForcefully()",
					18996, ex);
		}
		catch(Exception ex)
		{
			DCALogManager.Error(LOG_PREFIX + "Unknown exception caught in DeviceStatusCollectController stopForcefully()",
					17151, ex);
		}
	}

	/**
	 * Controller thread: one status collection pass for every job of the periodic task, until
	 * the stop event is set or a pass fails with an internal error.
	 */
	@Override
	public void run()
	{
		String sJob = null;
		try
		{
			DCALogManager.Debug(LOG_PREFIX + "Entered run() in DeviceStatusCollectController");
			m_queueDeviceInfo = new Queue<DeviceInfo>();
			while(!m_eventStop.waitOne(SLEEP_TIME))
			{
				sJob = m_objDevStatClctPerTask.getTaskJobInfo();
				if(sJob == null || sJob.isEmpty())
				{
					continue;
				}
				m_bTaskRunning = true;
				DCALogManager.Info(LOG_PREFIX + "Device status collection started.");
				if(!executeStatusCollection())
				{
					break;
				}
				m_bTaskRunning = false;
				DCALogManager.Info(LOG_PREFIX + "Device status collection finished.");
			}
		}
		catch(ThreadDeath ex)
		{
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(15865, ex);
		}
		catch(InterruptedException ex)
		{
			m_objErrorInfo = new ErrorInfo(15866, ex);
		}
		catch(QueueException ex)
		{
			m_objErrorInfo = new ErrorInfo(15867, ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15868, ex);
		}
		finally
		{
			try
			{
				if(m_queueDeviceInfo != null)
				{
					m_queueDeviceInfo.clear();
				}
				stopDevStatusCollectThreads(true);
			}
			catch(QueueException ex)
			{
				m_objErrorInfo = new ErrorInfo(15871, ex);
			}
			catch(Exception ex)
			{
				m_objErrorInfo = new ErrorInfo(15872, ex);
			}
			m_bTaskRunning = false;
			if(m_objErrorInfo != null)
			{
				DCALogManager.Error(LOG_PREFIX + "Device status collect controller stopped with error.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
		}
	}

	/**
	 * Takes the next device of the current pass.
	 * @return the device, or null when the queue is empty
	 */
	public DeviceInfo getDeviceFromQueue()
	{
		try
		{
			if(m_queueDeviceInfo != null)
			{
				return m_queueDeviceInfo.dequeue();
			}
		}
		catch(QueueException ex)
		{
			m_objErrorInfo = new ErrorInfo(15873, ex);
			DCALogManager.Error(LOG_PREFIX + "QueueException caught in DeviceStatusCollectController getDeviceFromQueue()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15874, ex);
			DCALogManager.Error(LOG_PREFIX + "Unknown Exception caught in DeviceStatusCollectController getDeviceFromQueue()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return null;
	}

	/**
	 * Keeps the status of one changed device for the registration at the end of the pass.
	 * @param objPrevLocDS still-active status (current counters and status, alerts still raised)
	 * @param objCurrLocDS current status with the newly raised alerts
	 * @param objRelDS released alerts
	 * @param bLocDataChanged status or new alerts changed: objCurrLocDS is registered
	 * @param bRelDataChanged alerts were released: objRelDS is registered
	 * @return false if a DS or its device ID is missing
	 */
	public boolean setDSInfoToList(DS objPrevLocDS, DS objCurrLocDS, DS objRelDS, boolean bLocDataChanged,
			boolean bRelDataChanged)
	{
		try
		{
			if(objPrevLocDS == null || objPrevLocDS.getDeviceID() == null || objCurrLocDS == null || objRelDS == null)
			{
				m_objErrorInfo = new ErrorInfo(16424, "setDSInfoToList() : Invalid DS (null)");
				DCALogManager.Warn(LOG_PREFIX + "setDSInfoToList() : Invalid DS (null)", m_objErrorInfo.getDetailErrorCode());
				return false;
			}
			synchronized(m_Lock)
			{
				m_mapPrevLocDSData.put(objPrevLocDS.getDeviceID(), objPrevLocDS);
				if(bLocDataChanged)
				{
					m_mapLocationDSData.put(objCurrLocDS.getDeviceID(), objCurrLocDS);
				}
				if(bRelDataChanged)
				{
					m_mapReleaseDSData.put(objRelDS.getDeviceID(), objRelDS);
				}
			}
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16430, ex);
			DCALogManager.Error(LOG_PREFIX + "Unknown exception caught in setDSInfoToList()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * One pass: queue the managed devices, run the workers, register the changes.
	 * @return false on an internal error, which ends the controller
	 */
	private boolean executeStatusCollection() throws QueueException, InterruptedException
	{
		synchronized(m_Lock)
		{
			m_mapPrevLocDSData = new HashMap<String, DS>();
			m_mapLocationDSData = new HashMap<String, DS>();
			m_mapReleaseDSData = new HashMap<String, DS>();
		}
		if(!loadDCAAppSetting())
		{
			DCALogManager.Error(LOG_PREFIX + "Failed to load DCA application settings.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		m_lstManagedDevice = getManagedDeviceList();
		if(m_lstManagedDevice == null)
		{
			return false;
		}
		if(!addDeviceToQueue(m_lstManagedDevice))
		{
			return false;
		}
		if(m_queueDeviceInfo.isEmpty())
		{
			DCALogManager.Info(LOG_PREFIX + "No managed device found");
			return true;
		}
		if(m_queueDeviceInfo.size() < m_nDevStatusCollectThreadCount)
		{
			m_nDevStatusCollectThreadCount = m_queueDeviceInfo.size();
		}
		if(!startDevStatusCollectThreads())
		{
			return false;
		}
		while(isDevStatusCollectThreadRunning())
		{
			if(m_eventStop.waitOne(SLEEP_TIME))
			{
				DCALogManager.Debug(LOG_PREFIX + "Stop request while collecting device status.");
				return true;
			}
		}
		// A worker keeps the error of the last device it skipped; the devices it did collect
		// are still registered below.
		for(int nI = 0; nI < m_arobjDevStatusCollectThread.length; nI++)
		{
			ErrorInfo objWorkerError = m_arobjDevStatusCollectThread[nI].getErrorInfo();
			if(objWorkerError != null)
			{
				DCALogManager.Warn(LOG_PREFIX + "DeviceStatusCollect thread reported an error",
						objWorkerError.getDetailErrorCode(), objWorkerError.getException());
			}
		}
		if(!m_queueDeviceInfo.isEmpty())
		{
			m_objErrorInfo = new ErrorInfo(15864, "Device queue is not empty after all status collect threads stopped");
			DCALogManager.Error(LOG_PREFIX + "Device queue is not empty after all status collect threads stopped",
					m_objErrorInfo.getDetailErrorCode());
			return false;
		}
		return registerDSData();
	}

	/**
	 * Sends the location and release tables to the center and stores the new status of the
	 * devices it accepted. A failed upload is logged; the status stays unstored so the next pass
	 * finds the same change and sends it again.
	 * @return false on an internal error
	 */
	private boolean registerDSData()
	{
		DevAlertDataHelper objHelper = null;
		List<String> lstLocDevID = null;
		List<String> lstRelDevID = null;
		Set<String> setFailDevID = new HashSet<String>();
		List<DS> lstLatestDS = null;
		byte[] arbtData = null;

		synchronized(m_Lock)
		{
			if(m_mapPrevLocDSData.isEmpty())
			{
				DCALogManager.Debug(LOG_PREFIX + "No change in device status.");
				return true;
			}
			if(m_bIgnoreAlertDataRegist)
			{
				DCALogManager.Info(LOG_PREFIX + "Alert data registration is switched off; " + m_mapPrevLocDSData.size()
						+ " changed device(s) not registered.");
				return true;
			}
			lstLocDevID = new ArrayList<String>(m_mapLocationDSData.keySet());
			lstRelDevID = new ArrayList<String>(m_mapReleaseDSData.keySet());
			objHelper = new DevAlertDataHelper();
			if(!objHelper.initializeDSData(m_mapPrevLocDSData, m_mapLocationDSData, m_mapReleaseDSData))
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				return false;
			}
		}
		if(!lstLocDevID.isEmpty())
		{
			arbtData = getLocationDSData(objHelper);
			if(arbtData == null)
			{
				return false;
			}
			setFailDevID.addAll(sendDSData(EnCommType.AlertReg, EnHistContent.AlertRegister, arbtData, lstLocDevID));
		}
		if(!lstRelDevID.isEmpty())
		{
			arbtData = getReleaseDSData(objHelper);
			if(arbtData == null)
			{
				return false;
			}
			setFailDevID.addAll(sendDSData(EnCommType.AlertRel, EnHistContent.AlertRelease, arbtData, lstRelDevID));
		}
		// Still-active alerts with the new ones appended; released ones are left out.
		lstLatestDS = objHelper.getLocRelDSInfo(lstLocDevID, lstRelDevID);
		if(lstLatestDS == null)
		{
			m_objErrorInfo = objHelper.getErrorInfo();
			return false;
		}
		for(int nIdx = 0; nIdx < lstLatestDS.size(); nIdx++)
		{
			if(setFailDevID.contains(lstLatestDS.get(nIdx).getDeviceID()))
			{
				continue;
			}
			if(!writeDSInfo(lstLatestDS.get(nIdx)))
			{
				DCALogManager.Error(LOG_PREFIX + "Failed to store device status of DeviceID: "
						+ lstLatestDS.get(nIdx).getDeviceID(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
		}
		return true;
	}

	/**
	 * Binary location table of the pass.
	 */
	private byte[] getLocationDSData(DevAlertDataHelper objHelper)
	{
		try
		{
			AlertBinaryData objBinData = new AlertBinaryData();
			if(!objHelper.getLocationDSBinaryData(objBinData))
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error(LOG_PREFIX + "Failed to build location alert data.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			return objBinData.getBinaryDSData();
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17202, ex);
		}
		return null;
	}

	/**
	 * Binary release table of the pass.
	 */
	private byte[] getReleaseDSData(DevAlertDataHelper objHelper)
	{
		try
		{
			AlertBinaryData objBinData = new AlertBinaryData();
			if(!objHelper.getReleaseDSBinaryData(objBinData))
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error(LOG_PREFIX + "Failed to build release alert data.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			return objBinData.getBinaryDSData();
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17203, ex);
		}
		return null;
	}

	/**
	 * Sends one table to the center, retrying a communication or mail-send failure up to the
	 * alert registration retry count with its interval (seconds) between tries, and writes the
	 * operation history.
	 * @return the IDs of the devices the center did not accept
	 */
	private List<String> sendDSData(EnCommType enCommType, EnHistContent enContent, byte[] arbtData, List<String> lstDevID)
	{
		List<String> lstFailDevID = new ArrayList<String>(lstDevID);
		List<String> lstOkDevID = null;
		Date dtStartTime = new Date();
		EnResult enResult = EnResult.Fail;
		int nErrorCode = 0;
		int nRetryCount = m_objDevStatClctPerTask.getDevStatusRegRetryCount();
		int nInterval = m_objDevStatClctPerTask.getDevStatusRegRetryInterval();

		for(int nTry = 0; nTry <= nRetryCount; nTry++)
		{
			try
			{
				WebIFWrapper objWebIF = m_objDevStatClctPerTask.getChildProcessmanager().getWebIFWrapper();
				if(objWebIF == null)
				{
					m_objErrorInfo = new ErrorInfo(16450, "sendDSData() : Invalid Web IF wrapper (null)");
					nErrorCode = m_objErrorInfo.getDetailErrorCode();
					break;
				}
				lstOkDevID = objWebIF.setDCADeviceData(enCommType, arbtData, null, null, lstDevID);
				if(lstOkDevID != null)
				{
					lstFailDevID.removeAll(lstOkDevID);
				}
				enResult = lstFailDevID.isEmpty() ? EnResult.Success : EnResult.ErrorExist;
				DCALogManager.Info(LOG_PREFIX + enCommType + " registered to CSRC. Device count: " + lstDevID.size()
						+ ", not accepted: " + lstFailDevID.size());
				break;
			}
			catch(WebIFException ex)
			{
				nErrorCode = ex.getErrorInfo().getDetailErrorCode();
				EnErrorType enErrType = ex.getErrorInfo().getErrorType();
				if((enErrType != EnErrorType.CSRCCommFailErr && enErrType != EnErrorType.DCAAdapterMailSendErr)
						|| nTry >= nRetryCount)
				{
					m_objErrorInfo = ex.getErrorInfo();
					DCALogManager.Error(LOG_PREFIX + "Failed to register " + enCommType + " to CSRC.",
							nErrorCode, ex.getErrorInfo().getException());
					break;
				}
				DCALogManager.Warn(LOG_PREFIX + "Failed to register " + enCommType + " to CSRC, retry " + (nTry + 1)
						+ " of " + nRetryCount, nErrorCode, ex.getErrorInfo().getException());
				if(waitForRetry(nInterval))
				{
					m_objErrorInfo = new ErrorInfo(16451, "sendDSData() : Stop request while registering");
					nErrorCode = m_objErrorInfo.getDetailErrorCode();
					enResult = EnResult.Abort;
					break;
				}
			}
			catch(Exception ex)
			{
				m_objErrorInfo = new ErrorInfo(15868, ex);
				nErrorCode = m_objErrorInfo.getDetailErrorCode();
				DCALogManager.Error(LOG_PREFIX + "Exception while registering " + enCommType + " to CSRC.",
						nErrorCode, ex);
				break;
			}
		}
		writeOpeHistory(enContent, enResult, nErrorCode, dtStartTime, lstDevID, lstFailDevID);
		return lstFailDevID;
	}

	/**
	 * Waits nInterval seconds before a retry.
	 * @return true if the stop event was set (or the wait interrupted) meanwhile
	 */
	private boolean waitForRetry(int nInterval)
	{
		try
		{
			return m_eventStop.waitOne(nInterval * 1000L);
		}
		catch(InterruptedException ex)
		{
			return true;
		}
	}

	/**
	 * Stores the new status of one device and adds it to its alert history.
	 */
	private boolean writeDSInfo(DS objDS)
	{
		try
		{
			SQLite_CounterHistoryManager objCntrHistMng = new SQLite_CounterHistoryManager();
			if(!objCntrHistMng.writeDSData(objDS.getDeviceID(), objDS))
			{
				m_objErrorInfo = objCntrHistMng.getErrorInfo();
				return false;
			}
			if(!objCntrHistMng.writeDSToDSHistory(objDS.getDeviceID(), objDS.DCA_DATETIME != null ? objDS.DCA_DATETIME : new Date(),
					objDS.LATEST_TOTAL, objDS.LATEST_TOTAL_UNIT, objDS))
			{
				m_objErrorInfo = objCntrHistMng.getErrorInfo();
				return false;
			}
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17204, ex);
		}
		return false;
	}

	/**
	 * Writes one operation history row for an upload, with one entry per device.
	 */
	private void writeOpeHistory(EnHistContent enContent, EnResult enResult, int nErrorCode, Date dtStartTime,
			List<String> lstDevID, List<String> lstFailDevID)
	{
		try
		{
			OperationInfo objOpeInfo = new OperationInfo();
			objOpeInfo.setContent(enContent);
			objOpeInfo.setOperResult(enResult);
			objOpeInfo.setErrorCode(nErrorCode);
			objOpeInfo.setStartTime(dtStartTime);
			objOpeInfo.setEndTime(new Date());
			List<DeviceInformation> lstDevInfo = new ArrayList<DeviceInformation>();
			for(String sDevID : lstDevID)
			{
				DeviceInformation objDevInfo = new DeviceInformation();
				boolean bFail = lstFailDevID.contains(sDevID);
				objDevInfo.setDeviceID(sDevID);
				objDevInfo.setOperResult(bFail ? EnResult.Fail : EnResult.Success);
				objDevInfo.setErrCode(bFail ? nErrorCode : 0);
				DeviceInfo objMgdDev = getMgdDevInfoFromLst(sDevID);
				if(objMgdDev != null)
				{
					objDevInfo.setProduct(objMgdDev.getProduct());
					objDevInfo.setSerialNum(objMgdDev.getSerialNumber());
					objDevInfo.setERPID(objMgdDev.getERPID());
					objDevInfo.setManufacture(objMgdDev.getManufacture());
				}
				lstDevInfo.add(objDevInfo);
			}
			DeviceList objDevList = new DeviceList();
			objDevList.setDeviceInformation(lstDevInfo);
			objOpeInfo.setDeviceList(objDevList);
			SQLite_OperationHistoryManager objOpeHistMng = new SQLite_OperationHistoryManager();
			if(!objOpeHistMng.writeOperationHistData(objOpeInfo))
			{
				DCALogManager.Error(LOG_PREFIX + "Failed to write operation history.",
						objOpeHistMng.getErrorInfo().getDetailErrorCode(), objOpeHistMng.getErrorInfo().getException());
			}
		}
		catch(Exception ex)
		{
			DCALogManager.Error(LOG_PREFIX + "Exception while writing operation history.", 17207, ex);
		}
	}

	/**
	 * Managed device of the current pass with the given ID, or null.
	 */
	private DeviceInfo getMgdDevInfoFromLst(String sDeviceID)
	{
		if(m_lstManagedDevice != null && sDeviceID != null)
		{
			for(DeviceInfo objDev : m_lstManagedDevice)
			{
				if(objDev != null && sDeviceID.equals(objDev.getDeviceID()))
				{
					return objDev;
				}
			}
		}
		return null;
	}

	/**
	 * Loads the SNMP setup and the worker count from the application settings.
	 */
	private boolean loadDCAAppSetting()
	{
		try
		{
			SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
			PerformanceSetup objPerformance = objAppSetingSqliteMng.getPerformanceSetup();
			if(objPerformance == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			}
			SNMPSetup objSNMPSetup = objAppSetingSqliteMng.getSNMPSetup();
			if(objSNMPSetup == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			}
			AlertDataRegist objAlertDataRegist = objAppSetingSqliteMng.getAlertDataRegist();
			if(objAlertDataRegist == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			}
			m_bIgnoreAlertDataRegist = Boolean.TRUE.equals(objAlertDataRegist.getIgnoreAlertDataRegistStatus());
			synchronized(m_Lock)
			{
				m_objSNMPSetup = objSNMPSetup;
			}
			m_nDevStatusCollectThreadCount = objPerformance.getWarningRegistThreadCnt();
			DCALogManager.Debug(LOG_PREFIX + "Device status collect thread count : " + m_nDevStatusCollectThreadCount);
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15849, ex);
		}
		return false;
	}

	/**
	 * Reads the managed devices.
	 * @return the list, or null on a read failure
	 */
	private List<DeviceInfo> getManagedDeviceList()
	{
		try
		{
			SQLite_ManagedDeviceSettingManager objMgdDevMng = new SQLite_ManagedDeviceSettingManager();
			List<DeviceInfo> lstDevInfo = objMgdDevMng.getDeviceList(null);
			if(lstDevInfo == null)
			{
				m_objErrorInfo = objMgdDevMng.getErrorInfo();
				DCALogManager.Error(LOG_PREFIX + "Managed device information read failed",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
			return lstDevInfo;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16422, ex);
			DCALogManager.Error(LOG_PREFIX + "Unknown exception caught in getManagedDeviceList()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return null;
	}

	/**
	 * Queues every managed device that has an address.
	 */
	private boolean addDeviceToQueue(List<DeviceInfo> lstMgdDev)
	{
		try
		{
			m_queueDeviceInfo.clear();
			for(DeviceInfo objDev : lstMgdDev)
			{
				if(objDev.getDeviceAddress() != null && !objDev.getDeviceAddress().isEmpty())
				{
					m_queueDeviceInfo.enqueue(objDev);
				}
			}
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17201, ex);
			DCALogManager.Error(LOG_PREFIX + "Exception caught in addDeviceToQueue()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * Starts the workers of the pass.
	 */
	private boolean startDevStatusCollectThreads()
	{
		try
		{
			if(m_nDevStatusCollectThreadCount <= 0)
			{
				m_objErrorInfo = new ErrorInfo(15876, "startDevStatusCollectThreads() : Invalid thread count "
						+ m_nDevStatusCollectThreadCount);
				DCALogManager.Error(LOG_PREFIX + "Invalid device status collect thread count",
						m_objErrorInfo.getDetailErrorCode());
				return false;
			}
			m_arobjDevStatusCollectThread = new DeviceStatusCollect[m_nDevStatusCollectThreadCount];
			for(int nIdx = 0; nIdx < m_nDevStatusCollectThreadCount; nIdx++)
			{
				m_arobjDevStatusCollectThread[nIdx] = new DeviceStatusCollect(this);
				if(!m_arobjDevStatusCollectThread[nIdx].start())
				{
					m_objErrorInfo = m_arobjDevStatusCollectThread[nIdx].getErrorInfo();
					return false;
				}
			}
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15877, ex);
			DCALogManager.Error(LOG_PREFIX + "Exception in startDevStatusCollectThreads()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * @return true while any worker of the pass is alive
	 */
	private boolean isDevStatusCollectThreadRunning()
	{
		try
		{
			DeviceStatusCollect[] arobjThread = m_arobjDevStatusCollectThread;
			if(arobjThread == null)
			{
				return false;
			}
			for(int nIdx = 0; nIdx < arobjThread.length; nIdx++)
			{
				if(arobjThread[nIdx] != null && arobjThread[nIdx].isRunning())
				{
					return true;
				}
			}
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15875, ex);
			DCALogManager.Error(LOG_PREFIX + "Exception in isDevStatusCollectThreadRunning()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * Signals every worker to stop; with bWaitForStop waits until all have ended.
	 */
	private boolean stopDevStatusCollectThreads(boolean bWaitForStop)
	{
		try
		{
			DeviceStatusCollect[] arobjThread = m_arobjDevStatusCollectThread;
			if(arobjThread == null)
			{
				return true;
			}
			for(int nIdx = 0; nIdx < arobjThread.length; nIdx++)
			{
				if(arobjThread[nIdx] != null)
				{
					arobjThread[nIdx].stop(false);
				}
			}
			while(bWaitForStop && isDevStatusCollectThreadRunning())
			{
				Thread.sleep(SLEEP_TIME);
			}
			return true;
		}
		catch(ThreadDeath ex)
		{
		}
		catch(InterruptedException ex)
		{
			m_objErrorInfo = new ErrorInfo(15878, ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15879, ex);
		}
		return false;
	}
}
