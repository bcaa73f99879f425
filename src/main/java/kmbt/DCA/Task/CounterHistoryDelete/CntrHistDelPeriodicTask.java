/*
 * Runs a background thread that periodically deletes counter history older than a configured save
 * term, for every device the counter history store lists. startTask creates the stop event and the
 * thread, and stopTask signals that event and can wait for the thread, stopping it forcefully on
 * timeout. In run, the thread first waits a configured start delay, then reads the save term and
 * check interval. On the first pass and each time the interval timer elapses, it walks every
 * device through seven classifications. For each one, processCounterInfo compares the stored date
 * range with the current time and either deletes the whole data, deletes older data or does
 * nothing. Errors from every method, including those on the worker thread, land in the shared
 * m_objErrorInfo.
 */
package kmbt.DCA.Task.CounterHistoryDelete;

import java.util.Date;
import java.util.List;

import kmbt.DCA.Common.EnCntrDataOp;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.DevicePlugin.DeviceUtility;
import kmbt.DCA.File.AppSetting.CounterHistorySaveSetup;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetup;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

/**
 * 
 * This class is used for Counter history delete periodic task.
 * 
 */
public class CntrHistDelPeriodicTask implements Runnable {

	/**
	 * Sleep time for thread wait.
	 */
	private final int SLEEP_TIME = 500;

	/**
	 * The counter history delete task thread.
	 */
	private Thread m_threadCounterHistDelete;

	/**
	 * Event is used stop the current thread.
	 */
	private ManualResetEvent m_eventStop;

	/**
	 * The reference to ErrorInfo instance.
	 */
	private ErrorInfo m_objErrorInfo;

	/**
	 * Flag indicates that stop is requested by main service.
	 */
	private boolean m_IsTaskStoppedOnRequest;

	/**
	 * The ChildProcessMng instance.
	 */
	DCAChildProcessMng m_objChildProcMng = null;

	/**
	 * Constructor method.
	 */
	public CntrHistDelPeriodicTask(DCAChildProcessMng objChildProcMng) {
		// Thread and event stay null until startTask creates them; the child process manager is
		// kept only to build the DeviceUtility used for vendor lookup in processCounterInfo.
		m_threadCounterHistDelete = null;
		m_eventStop = null;
		m_objErrorInfo = null;
		m_IsTaskStoppedOnRequest = false;
		m_objChildProcMng = objChildProcMng;
	}

	/**
	 * This method is used to read member field m_objErrorInfo.
	 * 
	 * @return The value of error detail information.
	 */
	public ErrorInfo getErrorInfo() {
		// Holds the last error recorded by any method, including ones running on the worker
		// thread; each error overwrites the one before, and only startTask clears it.
		return m_objErrorInfo;
	}

	/**
	 * This method is used to read member field m_IsTaskStoppedOnRequest.
	 * 
	 * @return The value of task stopped on request.
	 */
	public boolean getTaskStoppedOnRequest() {
		// stopTask sets this to true, and resets it to false when stopping fails; startTask and
		// run both set it to false.
		return m_IsTaskStoppedOnRequest;
	}

	/**
	 * This method is used to start the thread.
	 * 
	 * @return Is start method executed successfully or not?
	 */
	public boolean startTask() {

		try {
			DCALogManager.Info(
					"Counter History Delete Task" + "\t"
				  + "Counter history delete periodic task starting...");

			// A start is refused only while an earlier thread is still alive; a thread that has
			// ended is simply replaced.
			if (null != m_threadCounterHistDelete) {
				if (true == isTaskRunning()) {
					m_objErrorInfo = new ErrorInfo(
							16447,
							"isTaskRunning() : Task already running");
					return false;
				}
			}

			// A fresh, unsignalled event is made for each start so that a set() left over from an
			// earlier stopTask does not end the new run at once.
			m_eventStop = new ManualResetEvent(false);
			m_objErrorInfo = null;
			m_threadCounterHistDelete = new Thread(this);
			m_threadCounterHistDelete.start();
			m_IsTaskStoppedOnRequest = false;

			DCALogManager.Info(
					"Counter History Delete Task" + "\t"
				  + "Thread started successfully");

			return true;

		} catch (IllegalThreadStateException objException) {
			m_objErrorInfo = new ErrorInfo(
					15456,
					objException);
		} catch (Exception objException) {
			m_objErrorInfo = new ErrorInfo(
					15457,
					objException);
		}

		return false;
	}

	/**
	 * This method is used to stop the thread.
	 * 
	 * @param bWaitForStop
	 *            Is thread stopping waiting?
	 * @param nStopTimeout
	 *            Thread kill interval.
	 * 
	 * @return Is stop method executed successfully or not?
	 */
	public boolean stopTask(
			boolean bWaitForStop,
			int nStopTimeout) {

		ScheduleTimer objTimer = null;
		boolean bRet = false;

		try {

			// The flag is raised before any checks, so it reads true even when no thread was ever
			// started.
			m_IsTaskStoppedOnRequest = true;
			DCALogManager.Info(
					"Counter History Delete Task" + "\t"
				  + "stopTask(bWaitForStop:" + bWaitForStop + "): "
				  + "Counter history delete perioidc task stopｐing...");

			// Nothing was ever started, so there is nothing to stop and the call counts as a
			// success.
			if (null == m_threadCounterHistDelete) {
				return true;
			}

			// If no event exists yet, one is created here so that the set() below always has an
			// object to work on.
			if (null == m_eventStop) {
				m_eventStop = new ManualResetEvent(false);
			}

			// run and waitBeforeStart poll this event every SLEEP_TIME ms, so the worker notices
			// the stop within about one poll, once the current processCounterInfo call returns.
			m_eventStop.set();
			bRet = true;

			if (true == bWaitForStop) {
				objTimer = new ScheduleTimer();

				// nStopTimeout goes in the timer's third argument; if the timer cannot be armed,
				// the event stays set but the call reports failure and clears the stop flag.
				if (!objTimer.startIntervalTimer(0, 0, nStopTimeout)) {
					m_objErrorInfo = objTimer.getErrorInfo();
					m_IsTaskStoppedOnRequest = false;
					bRet = false;
					return bRet;
				}

				// Polls every 10 ms; once the timer expires, stopForcefully is called once, and
				// the loop ends as soon as the thread is no longer alive.
				boolean bForcedStop = false;
				while (isTaskRunning()) {
					if (objTimer.isTimeout() && !bForcedStop) {
						stopForcefully();
						bForcedStop = true;
						bRet = true;
					}

					Thread.sleep(10);
				}
			}

			DCALogManager.Info(
					"Counter History Delete Task" + "\t"
				  + "stopTask(bWaitForStop:" + bWaitForStop + "): "
				  + "Counter history delete perioidc task stopped successfully.");

			return bRet;

		} catch (ThreadDeath ex) {
		} catch (InterruptedException objInterruptedException) {
			m_objErrorInfo = new ErrorInfo(15458,
					objInterruptedException);
		} catch (IllegalArgumentException exp) {
			m_objErrorInfo = new ErrorInfo(15459, exp);
		} catch (Exception objException) {
			m_objErrorInfo = new ErrorInfo(15460,
					objException);
		}
		// Every exception path ends here, including a ThreadDeath caught with no error recorded,
		// so the caller sees false and the stop flag cleared.
		m_IsTaskStoppedOnRequest = false;
		bRet = false;
		return bRet;
	}

	/**
	 * This method is used to check whether the thread is running or not?
	 * 
	 * @return Is the task thread alive or not?
	 */
	public boolean isTaskRunning() {
		try {
			boolean bRet = false;

			// A thread that was never created counts as not running.
			if (null == m_threadCounterHistDelete) {
				bRet = false;
				return bRet;
			}

			bRet = m_threadCounterHistDelete.isAlive();
			return bRet;

		} catch (ThreadDeath ex) {
			// Here is it OK to ignore since
			// if stopForcefully kills thread kill will occur.
		} catch (Exception objException) {
			m_objErrorInfo = new ErrorInfo(
					15469,
					objException);

			DCALogManager.Error(
					"Counter History Delete Task" + "\t"
				  + "Counter history delete periodic task is running check failed(Exception)",
				  m_objErrorInfo.getDetailErrorCode(),
				  m_objErrorInfo.getException());

		}

		// Reached only after an exception, which is reported as not running.
		return false;
	}

	/**
	 * This method is used to stop the thread forcefully.
	 * 
	 */
	public void stopForcefully() {
		try {
			// isTaskRunning repeats the null check and also returns false on failure, so stop is
			// called only on a live thread.
			if ((null != m_threadCounterHistDelete)
					&& (isTaskRunning())) {
				// Thread.stop raises ThreadDeath inside the worker, which run catches without
				// logging or recording an error.
				m_threadCounterHistDelete.stop();
				DCALogManager.Error(
						"Counter History Delete Task" + "\t"
					  + "stopForcefully(): "
					  + "Forcefully stopped.",
					  16199);
			}
		} catch (SecurityException objSecurityException) {

			DCALogManager.Error(
					"Counter History Delete Task" + "\t"
				  + "stopForcefully(): "
				  + "SecurityException while terminating thread.",
				  16200,
				  objSecurityException);

		} catch (Exception objException) {

			DCALogManager.Error(
					"Counter History Delete Task" + "\t"
				  + "stopForcefully(): "
				  + "Exception while terminating thread.",
				  16201,
				  objException);

		}
	}

	/**
	 * Execute the thread.
	 */
	@Override
	public void run() {

		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		DCAServiceConfigSetting objConfigSetting = null;
		DCAServiceConfigSetup objConfigSetup = null;
		CounterHistorySaveSetup objCntrHistSave = null;
		ScheduleTimer objCounterDelCheckTimer = null;
		SQLite_CounterHistoryManager objCounterHistRangeInfo = null;
		List<DeviceCnterInfo> lstCounterHistDevInfo = null;
		int nHistSaveTerm = 0;
		int nDeleteCheckInterval = 0;
		// Makes the first pass run at once instead of waiting a full check interval for the timer.
		boolean bCheckInitially = true;
		DataType<Boolean> bNoCntrData = null;
		boolean bCancel = false;
		Boolean bWaitBeforeStart = null;

		try {
			DCALogManager.Info(
					"Counter History Delete Task" + "\t"
				  + "Counter history delete task entered run");

			// The stop-request flag is cleared by startTask only, so a stop requested before this
			// point is still reported.

			// Tri-state result: null means the wait failed and m_objErrorInfo was set, false means
			// a stop arrived first, and true means the delay passed.
			bWaitBeforeStart = waitBeforeStart();
			if (null == bWaitBeforeStart) {
				DCALogManager.Error(
						"Counter History Delete Task" + "\t"
					  + "Failed to wait for specified period of time.",
					  m_objErrorInfo.getDetailErrorCode(),
					  m_objErrorInfo.getException());
				return;
			}

			if (!bWaitBeforeStart) {
				DCALogManager.Info(
						"Counter History Delete Task" + "\t"
					  + "Stop request arrived before starting the execution of task");
				return;
			}

			DCALogManager.Info(
					"Counter History Delete Task" + "\t"
				  + "Counter history delete task execution started.");

			// Create the instance.
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			objConfigSetting = new DCAServiceConfigSetting();
			objCounterDelCheckTimer = new ScheduleTimer();
			objCounterHistRangeInfo = new SQLite_CounterHistoryManager();
			bNoCntrData = new DataType<Boolean>();
			// bNoCntrData is one holder shared by every processCounterInfo call; delete calls may
			// set it, and the device loop reads it between steps.
			bNoCntrData.setValue(false);

			// The save term (days) is read once per thread run, so a changed setting takes effect
			// only after the task is restarted.
			objCntrHistSave = objAppSetingSqliteMng.getCounterHisSave();

			if (null == objCntrHistSave) {
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Fatal(
						"Counter History Delete Task" + "\t"
					  + "Failed to load application setting in run()",
					  m_objErrorInfo.getDetailErrorCode(),
					  m_objErrorInfo.getException());
				return;
			}

			nHistSaveTerm = objCntrHistSave.getSaveTerm();

			// A term of zero or less is rejected and the thread ends without deleting anything.
			if (0 >= nHistSaveTerm) {
				m_objErrorInfo = new ErrorInfo(
						10056,
						"Invalide save term");
				DCALogManager.Fatal(
						"Counter History Delete Task" + "\t"
					  + "Invalide save term",
					  m_objErrorInfo.getDetailErrorCode(),
					  m_objErrorInfo.getException());
				return;
			}

			objConfigSetup = objConfigSetting.getConfigSetting();
			// Read once per run; the log reports it in hours, and it is passed as the first
			// argument of startIntervalTimer below.
			nDeleteCheckInterval = objConfigSetup.getDCAServiceConfigSetupInfo().getCounterHistDelInterval();
			DCALogManager.Info(
					"Communication History Delete Periodic Task" + "\t"
				  + "Counter history delete check interval : "
				  + nDeleteCheckInterval + " hours");
			// Loop for periodic task interval.
			while (false == m_eventStop.waitOne(SLEEP_TIME)) {
				// A pass runs on the first turn or whenever the interval timer has elapsed; other
				// turns only sleep.
				if (bCheckInitially || (objCounterDelCheckTimer.isTimeout())) {
					if (!bCheckInitially) {
						DCALogManager.Info(
								"Counter History Delete Task" + "\t"
							  + "Entered thread loop on periodic interval");

						// The timer is restarted when the pass begins, before the device work, so
						// the next pass is timed from the start of this one.
						if (false == objCounterDelCheckTimer.restartTimer()) {
							m_objErrorInfo = objCounterDelCheckTimer.getErrorInfo();
							DCALogManager.Error(
									"Counter History Delete Task" + "\t"
								  + "restartTimer fail",
								  m_objErrorInfo.getDetailErrorCode(),
								  m_objErrorInfo.getException());
							return;
						}
					}

					if (bCheckInitially) {
						DCALogManager.Info(
								"Counter History Delete Task" + "\t"
							  + "Entered thread loop for first time");

						// The timer is armed only on the first pass; after that, bCheckInitially
						// stays false and later passes use restartTimer instead.
						if (!objCounterDelCheckTimer
								.startIntervalTimer(nDeleteCheckInterval, 0, 0)) {
							m_objErrorInfo = objCounterDelCheckTimer.getErrorInfo();
							DCALogManager.Error(
									"Counter History Delete Task" + "\t"
								  + "startIntervalTimer fail",
								  m_objErrorInfo.getDetailErrorCode(),
								  m_objErrorInfo.getException());
							return;
						}
						bCheckInitially = false;
					}

					// The device list is fetched again on every pass, so newly added devices are
					// picked up; a null list ends the thread.
					lstCounterHistDevInfo = objCounterHistRangeInfo.getDeviceList();
					if (null == lstCounterHistDevInfo) {
						m_objErrorInfo = objCounterHistRangeInfo.getErrorInfo();
						DCALogManager.Error(
								"Counter History Delete Task" + "\t"
							  + "getDeviceList fail",
							  m_objErrorInfo.getDetailErrorCode(),
							  m_objErrorInfo.getException());
						return;
					}
					// Loop for each device information.
					for (int nIdx = 0;nIdx < lstCounterHistDevInfo.size(); nIdx++) {
						// Reset for each device so that a value left by the previous device does
						// not skip this one's classifications.
						bNoCntrData.setValue(false);
						DeviceCnterInfo objDevInfo = null;
						objDevInfo = lstCounterHistDevInfo.get(nIdx);

						if (null == objDevInfo) {
							DCALogManager.Warn(
									"Counter History Delete Task" + "\t"
								  + "run" + "\t" + "Invalid device information");
							continue;
						}
						// Besides checking for a stop, each waitOne also pauses; with no stop
						// pending, a device with data in every classification costs eight waits of
						// 500 ms, about 4 seconds.
						if (m_eventStop.waitOne(SLEEP_TIME)) {
							bCancel = true;
							break;
						}

						processCounterInfo(
								objDevInfo,
								EnClassification.TotalCounter,
								nHistSaveTerm,
								bNoCntrData);
						if (m_eventStop.waitOne(SLEEP_TIME)) {
							bCancel = true;
							break;
						}
						// When a delete reports no counter data through the holder, the remaining
						// classifications of this device are not processed.
						if (bNoCntrData.getValue()) {
							continue;
						}

						processCounterInfo(
								objDevInfo,
								EnClassification.SizeCounter,
								nHistSaveTerm,
								bNoCntrData);
						if (m_eventStop.waitOne(SLEEP_TIME)) {
							bCancel = true;
							break;
						}
						if (bNoCntrData.getValue()) {
							continue;
						}

						processCounterInfo(
								objDevInfo,
								EnClassification.EcoCounter,
								nHistSaveTerm,
								bNoCntrData);
						if (m_eventStop.waitOne(SLEEP_TIME)) {
							bCancel = true;
							break;
						}
						if (bNoCntrData.getValue()) {
							continue;
						}

						processCounterInfo(
								objDevInfo,
								EnClassification.Supply,
								nHistSaveTerm,
								bNoCntrData);
						if (m_eventStop.waitOne(SLEEP_TIME)) {
							bCancel = true;
							break;
						}
						if (bNoCntrData.getValue()) {
							continue;
						}

						processCounterInfo(
								objDevInfo,
								EnClassification.Alert,
								nHistSaveTerm,
								bNoCntrData);
						if (m_eventStop.waitOne(SLEEP_TIME)) {
							bCancel = true;
							break;
						}
						if (bNoCntrData.getValue()) {
							continue;
						}

						processCounterInfo(
								objDevInfo,
								EnClassification.ROMVersion,
								nHistSaveTerm,
								bNoCntrData);
						if (m_eventStop.waitOne(SLEEP_TIME)) {
							bCancel = true;
							break;
						}
						if (bNoCntrData.getValue()) {
							continue;
						}

						processCounterInfo(
								objDevInfo,
								EnClassification.Option,
								nHistSaveTerm,
								bNoCntrData);
						if (m_eventStop.waitOne(SLEEP_TIME)) {
							bCancel = true;
							break;
						}
						if (bNoCntrData.getValue()) {
							continue;
						}
					}
					// Stop request arrived!

					if (bCancel) {
						break;
					}
				}
			}

			DCALogManager.Info(
					"Counter History Delete Task" + "\t"
				  + "Thread run stopped");

			// Normal exit after a stop signal; each catch below also ends the thread, after
			// recording an error.
			return;

		} catch (ThreadDeath ex) {
			// Here is it OK to ignore since
			// if stopForcefully kills thread kill will occur.
		} catch (InterruptedException objInterruptedException) {
			// Any exception ends the thread; the error is kept in m_objErrorInfo for callers of
			// getErrorInfo.
			m_objErrorInfo = new ErrorInfo(
					15461,
					objInterruptedException);
			DCALogManager.Error(
					"Counter History Delete Task" + "\t"
				  + "run : "
				  + "Current thread is interrupted",
				  m_objErrorInfo.getDetailErrorCode(),
				  objInterruptedException);

		} catch (IndexOutOfBoundsException objIndexOutOfbound) {
			// Raised if the device list shrinks during iteration or get fails; the pass is
			// abandoned and the thread ends.
			m_objErrorInfo = new ErrorInfo(
					15462,
					objIndexOutOfbound);
			DCALogManager.Error(
					"Counter History Delete Task" + "\t"
				  + "run : "
				  + "Error occurred while getting value from list",
				  m_objErrorInfo.getDetailErrorCode(),
				  objIndexOutOfbound);

		} catch (Exception objException) {
			m_objErrorInfo = new ErrorInfo(
					15463,
					objException);
			DCALogManager.Error(
					"Counter History Delete Task" + "\t"
				  + "run : "
				  + "Unknown exception caught",
				  m_objErrorInfo.getDetailErrorCode(),
				  objException);
		}
	}

	/**
	 * This methos is to process counter information of the specified device.
	 * 
	 * @param objDevInfo
	 *            Specified device information.
	 * @param enCntrTyp
	 *            Type of counter.
	 * @param nSaveTerm
	 *            Save term(days).
	 * @param bNoCntrData
	 *            Is no counter data or not?
	 */
	private void processCounterInfo(
			DeviceCnterInfo objDevInfo,
			EnClassification enCntrTyp,
			int nSaveTerm,
			DataType<Boolean> bNoCntrData) {
		EnCntrDataOp enCntrDataOp = EnCntrDataOp.None;
		Date dtStartDate = null;
		Date dtEndDate = null;
		String sDeviceID = null;
		SQLite_CounterHistoryManager objCntrDataIO = null;
		String sTitle = null;
		DeviceUtility objProdPluginUtility = null;
		EnProductVendor enProdVendor = EnProductVendor.None;

		try {
			DCALogManager.Debug(
					"Counter History Delete Task" + "\t"
				  + "processCounterInfo(" + objDevInfo + ","
				  + enCntrTyp + "," + nSaveTerm + ","
				  + String.valueOf(bNoCntrData.getValue()) + ") Starting....");

			// Get the Vendor division.
			objProdPluginUtility = new DeviceUtility(m_objChildProcMng);
			// The vendor is looked up again for every classification of a device, and is passed
			// both to the existence check and to the total counter delete.
			enProdVendor = objProdPluginUtility.getDeviceProductVendor(objDevInfo.getDeviceID());

			objCntrDataIO = new SQLite_CounterHistoryManager();

			// When no data exists for this classification the method returns without touching
			// bNoCntrData; an error is logged only if the manager recorded one.
			if (!objCntrDataIO.IsDevCntrDataExist(objDevInfo.getDeviceID(), enCntrTyp, enProdVendor)) {
				if (null != objCntrDataIO.getErrorInfo()) {
					DCALogManager.Error(
							"Counter History Delete Task" + "\t"
						  + "processCounterInfo(" + enCntrTyp + "): "
						  + "IsDevCntrDataExist fail",
						  objCntrDataIO.getErrorInfo().getDetailErrorCode());
				}
				return;
			}

			// Picks the stored date range for the classification; a missing period leaves both
			// dates null, and the method then returns at the check below.
			switch (enCntrTyp) {
			case TotalCounter:
				if (null != objDevInfo.getTotalCntrHistPeriod()) {
					dtStartDate = objDevInfo.getTotalCntrHistPeriod()
							.getStartDate();
					dtEndDate = objDevInfo.getTotalCntrHistPeriod().getEndDate();
				}
				break;

			case SizeCounter:
				if (null != objDevInfo.getSizeCntrHistPeriod()) {
					dtStartDate = objDevInfo.getSizeCntrHistPeriod()
							.getStartDate();
					dtEndDate = objDevInfo.getSizeCntrHistPeriod().getEndDate();
				}
				break;

			case EcoCounter:
				if (null != objDevInfo.getEcoCntrHistoryPeriod()) {
					dtStartDate = objDevInfo.getEcoCntrHistoryPeriod()
							.getStartDate();
					dtEndDate = objDevInfo.getEcoCntrHistoryPeriod().getEndDate();
				}
				break;

			case Alert:
				if (null != objDevInfo.getDevStatusHistory()) {
					dtStartDate = objDevInfo.getDevStatusHistory()
							.getStartDate();
					dtEndDate = objDevInfo.getDevStatusHistory().getEndDate();
				}
				break;

			case Supply:
				if (null != objDevInfo.getSupplyCntrHistoryPeriod()) {
					dtStartDate = objDevInfo.getSupplyCntrHistoryPeriod()
							.getStartDate();
					dtEndDate = objDevInfo.getSupplyCntrHistoryPeriod()
							.getEndDate();
				}
				break;
				
			case ROMVersion:
				if (null != objDevInfo.getDevROMHistoryPeriod()) {
					dtStartDate = objDevInfo.getDevROMHistoryPeriod()
							.getStartDate();
					dtEndDate = objDevInfo.getDevROMHistoryPeriod()
							.getEndDate();
				}
				break;
			case Option:
				if (null != objDevInfo.getDevOptionHistoryPeriod()) {
					dtStartDate = objDevInfo.getDevOptionHistoryPeriod()
							.getStartDate();
					dtEndDate = objDevInfo.getDevOptionHistoryPeriod()
							.getEndDate();
				}
				break;

			default:
				// Reached only for a classification without a case above; run never passes one.
				m_objErrorInfo = new ErrorInfo(
						15467,
						"Invalid counter type");
				DCALogManager.Error(
						"Counter History Delete Task" + "\t"
					  + "processCounterInfo Invalid counter type",
					  m_objErrorInfo.getDetailErrorCode(),
					  m_objErrorInfo.getException());
				return;
			}

			DCALogManager.Debug(
					"Counter History Delete Task" + "\t"
				  + "Time range of counter type : "
				  + enCntrTyp + " is start date : "
				  + dtStartDate + ", end date : " + dtEndDate);

			// No range at all means nothing is stored, so there is nothing to compare with the
			// save term.
			if ((null == dtStartDate) && (null == dtEndDate)) {
				return;
			}

			sDeviceID = objDevInfo.getDeviceID();
			
			// Exactly one null date makes getCounterOperationType return Error, which is logged
			// below.
			enCntrDataOp = getCounterOperationType(
					dtStartDate,
					dtEndDate,
					nSaveTerm);

			sTitle = "Counter History Delete Task" + "\t"
					+ "run : processCounterInfo(" + enCntrTyp + ")";

			// Display the log.
			sTitle += "\t" + "DeviceID = " + sDeviceID;
			sTitle += "\t" + "HistorySaveTerm = " + nSaveTerm;
			sTitle += "\t" + "CounterDataType = " + enCntrTyp;
			sTitle += "\t" + "CounterDataOperationType = " + enCntrDataOp;

			DCALogManager.Debug(sTitle);

			switch (enCntrDataOp) {
			// The entire range is older than the term, so the whole data for this classification
			// is removed via the device info object.
			case DeleteFile:
				if (!objCntrDataIO.deleteCounterDataFile(
						objDevInfo,
						enCntrTyp,
						bNoCntrData)) {
					m_objErrorInfo = objCntrDataIO.getErrorInfo();
					DCALogManager.Error(
							"Counter History Delete Task" + "\t"
						  + "processCounterInfo(" + enCntrTyp
						  + "): deleteCounterFile fail",
						  m_objErrorInfo.getDetailErrorCode(),
						  m_objErrorInfo.getException());
					return;
				}

				sTitle = "Counter History Delete Task" + "\t"
						+ "run:" + "　processCounterInfo(" + enCntrTyp
						+ ")"+ "　-> deleteCounterFile";
				sTitle += "\t" + "No Counter Data Status = "
						+ String.valueOf(bNoCntrData.getValue());

				DCALogManager.Debug(sTitle);
				break;

			// Only the start of the range is older than the term, so only records older than the
			// term are deleted.
			case DeleteData:
				if (!deleteCounterData(
						sDeviceID,
						enCntrTyp,
						nSaveTerm,
						bNoCntrData,
						enProdVendor)) {
					DCALogManager.Error(
							"Counter History Delete Task" + "\t"
						  + "processCounterInfo(" + enCntrTyp
						  + ") : deleteCounterData fail",
						  m_objErrorInfo.getDetailErrorCode(),
						  m_objErrorInfo.getException());
					return;
				}

				sTitle = "Counter History Delete Task" + "\t"
						+ "run :" + "　processCounterInfo(" + enCntrTyp
						+ ")" + "　-> deleteCounterData";
				sTitle += "\t" + "No Counter Data Status = "
						+ String.valueOf(bNoCntrData.getValue());

				DCALogManager.Debug(sTitle);
				break;

			case None:
				break;

			// getCounterOperationType has already stored the reason in m_objErrorInfo.
			case Error:
				DCALogManager.Error(
						"Counter History Delete Task" + "\t"
					  + "processCounterInfo(" + enCntrTyp
					  + ") : getCounterOperationType fail",
					  m_objErrorInfo.getDetailErrorCode(),
					  m_objErrorInfo.getException());
				return;

			default:
				// Reached only for an enum value not handled above; the error is logged and the
				// method returns.
				m_objErrorInfo = new ErrorInfo(
						15464,
						"processCounterInfo(" + enCntrTyp
								+ ") : Invalid counteroperationtype");
				DCALogManager.Error(
						"Counter History Delete Task" + "\t"
					  + "processTotalCounterInfo : Invalid counteroperationtype",
					  m_objErrorInfo.getDetailErrorCode(),
					  m_objErrorInfo.getException());
			}

		} catch (Exception objException) {
			// Exceptions are swallowed here, so run goes on with the next classification of the
			// same device.
			m_objErrorInfo = new ErrorInfo(
					15465,
					objException);
			DCALogManager.Error(
					"Counter History Delete Task" + "\t"
				  + "processCounterInfo(" + enCntrTyp + ") : "
				  + "Unknown exception caught",
				  m_objErrorInfo.getDetailErrorCode(),
				  objException);
		}
	}

	/**
	 * This method is to delete counter data from specified counter type.
	 * 
	 * @param sDeviceID
	 *            Device id.
	 * @param enCnterType
	 *            Type of counter.
	 * @param nSaveTerm
	 *            Save term(days).
	 * @param bNoCntrData
	 *            Is no counter data or not?
	 * @param enVendor
	 *            The enum of vender.
	 * @return Is deleteCounterData executed successfully or fail?
	 */
	private boolean deleteCounterData(
			String sDeviceID,
			EnClassification enCnterType,
			int nSaveTerm,
			DataType<Boolean> bNoCntrData,
			EnProductVendor  enVendor) {

		boolean bRet = false;
		SQLite_CounterHistoryManager objCntrData = null;

		try {
			DCALogManager.Debug(
					"Counter History Delete Task" + "\t"
				  + "deleteCounterData(" + sDeviceID + ","
				  + enCnterType + "," + nSaveTerm + ","
				  + String.valueOf(bNoCntrData.getValue()) + ") Starting....");

			objCntrData = new SQLite_CounterHistoryManager();

			// An empty or null device id is rejected with 15476 before any delete is attempted.
			if ((null == sDeviceID) || (sDeviceID.isEmpty())) {
				m_objErrorInfo = new ErrorInfo(
						15476,
						"deleteCounterData : Invalid deviceID");
				bRet = false;
				return bRet;
			}

			// Each classification maps to its own manager delete, which gets the device id, the
			// save term and the shared holder; Alert uses the status history delete.
			switch (enCnterType) {
			case TotalCounter:
				if (!objCntrData.deleteCntrTCData(sDeviceID, nSaveTerm, true, bNoCntrData, enVendor)) {
					m_objErrorInfo = objCntrData.getErrorInfo();
					bRet = false;
					return bRet;
				}
				break;

			case SizeCounter:
				if (!objCntrData.deleteCntrSCData(sDeviceID, nSaveTerm, true,
						bNoCntrData)) {
					m_objErrorInfo = objCntrData.getErrorInfo();
					bRet = false;
					return bRet;
				}
				break;

			case EcoCounter:
				if (!objCntrData.deleteCntrECData(sDeviceID, nSaveTerm, true,
						bNoCntrData)) {
					m_objErrorInfo = objCntrData.getErrorInfo();
					bRet = false;
					return bRet;
				}
				break;

			case Alert:
				if (!objCntrData.deleteCntrDSDataToHistory(sDeviceID, nSaveTerm,
						true, bNoCntrData)) {
					m_objErrorInfo = objCntrData.getErrorInfo();
					bRet = false;
					return bRet;
				}
				break;

			case Supply:
				if (!objCntrData.deleteCntrSupplyData(sDeviceID, nSaveTerm,
						true, bNoCntrData)) {
					m_objErrorInfo = objCntrData.getErrorInfo();
					bRet = false;
					return bRet;
				}
				break;
				
			case ROMVersion:
				if (!objCntrData.deleteROMVersionData(sDeviceID, nSaveTerm,
						true, bNoCntrData)) {
					m_objErrorInfo = objCntrData.getErrorInfo();
					bRet = false;
					return bRet;
				}
				break;
			case Option:
				if (!objCntrData.deleteOptionData(sDeviceID, nSaveTerm,
						true, bNoCntrData)) {
					m_objErrorInfo = objCntrData.getErrorInfo();
					bRet = false;
					return bRet;
				}
				break;

			default:
				m_objErrorInfo = new ErrorInfo(
						15477,
						"deleteCounterData : Invalid counter type");
				bRet = false;
				return bRet;
			}

			// True only when the chosen delete reported success; every failure leaves its reason
			// in m_objErrorInfo.
			bRet = true;
			return bRet;

		} catch (Exception objException) {
			m_objErrorInfo = new ErrorInfo(
					15479,
					objException);

			bRet = false;
			return bRet;
		}
	}

	/**
	 * This method is used to get counter data operation type.
	 * 
	 * @param dtStart
	 *            Start datetime.
	 * @param dtEnd
	 *            End datetime.
	 * @param nSaveTerm
	 *            Save term(days).
	 * 
	 * @return Operation type determined based on current datetime.
	 */
	private EnCntrDataOp getCounterOperationType(
			Date dtStart,
			Date dtEnd,
			int nSaveTerm) {

		Date dtCurrent = null;
		long lCurrentDtInMs = 0;
		long lStartDtInMs = 0;
		long lEndDtInMs = 0;
		long lMsInDay = 0;
		String sTitle = null;

		try {
			DCALogManager.Debug(
					"Counter History Delete Task" + "\t"
				  + "getCounterOperationType(" + dtStart + ","
				  + dtEnd + "," + nSaveTerm + ") Starting....");

			// A range with both ends missing means there is no history, which is not an error.
			if ((null == dtStart) && (null == dtEnd)) {

				sTitle = "Counter History Delete Task" + "\t"
						+ "run :" + "　getCounterOperationType" + "\t"
						+ "No Counter history date range";

				DCALogManager.Debug(sTitle);
				return EnCntrDataOp.None;
			}

			// Only one end missing is treated as an invalid range.
			if (null == dtStart) {
				m_objErrorInfo = new ErrorInfo(
						15480,
						"getCounterOperationType : Invalid start date");
				return EnCntrDataOp.Error;
			}

			if (null == dtEnd) {
				m_objErrorInfo = new ErrorInfo(
						15481,
						"getCounterOperationType : Invalid end date");
				return EnCntrDataOp.Error;
			}

			dtCurrent = new Date();
			lCurrentDtInMs = dtCurrent.getTime();
			lStartDtInMs = dtStart.getTime();
			lEndDtInMs = dtEnd.getTime();
			// 86,400,000 ms in a day, used to turn millisecond differences into fractional days.
			lMsInDay = 24 * 60 * 60 * 1000;

			// Days since the end of the range above the term means even the newest data is too
			// old. For example, with a term of 30 and an end 35 days ago, 35 > 30 gives
			// DeleteFile.
			if (((((float) (lCurrentDtInMs - lEndDtInMs)) / lMsInDay) > nSaveTerm)) {
				return EnCntrDataOp.DeleteFile;
			} else if (((((float) (lCurrentDtInMs - lStartDtInMs)) / lMsInDay) > nSaveTerm)) {
				return EnCntrDataOp.DeleteData;
			} else if (((((float) (lCurrentDtInMs - lStartDtInMs)) / lMsInDay) <= nSaveTerm)) {
				return EnCntrDataOp.None;
			}

		} catch (Exception objException) {
			m_objErrorInfo = new ErrorInfo(
					15482,
					objException);
		}

		// Reached after an exception, with the reason stored in m_objErrorInfo.
		return EnCntrDataOp.Error;
	}

	/**
	 * This method is used to wait before starting the execution of the task.
	 * 
	 * @return True when the wait period elapsed, false when a stop request
	 *         arrived, null on failure.
	 */
	private Boolean waitBeforeStart() {

		int nStartWaitTime = 0;
		ScheduleTimer objTimer = null;
		DCAServiceConfigSetting objConfigSetting = null;

		try {
			// Initialization of instance.
			objConfigSetting = new DCAServiceConfigSetting();
			// The start delay comes from the service configuration and is read on every thread
			// start.
			nStartWaitTime = objConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getCntrHistDelStartWait();

			objTimer = new ScheduleTimer();
			// The start wait goes in the timer's second argument, while the check interval uses
			// the first and the stop timeout the third.
			if (!objTimer.startIntervalTimer(0, nStartWaitTime, 0)) {
				m_objErrorInfo = objTimer.getErrorInfo();
				return null;
			}

			// Each turn checks the timer first and then waits up to SLEEP_TIME ms for the stop
			// event, so a stop is noticed within about 500 ms, and an elapsed delay wins when both
			// are true.
			while (true) {
				if (objTimer.isTimeout()) {
					return true;
				} else if (m_eventStop.waitOne(SLEEP_TIME)) {
					return false;
				}
			}

		} catch (InterruptedException ex) {
			// An interrupted wait counts as a failure, not a stop, so run logs an error and
			// returns.
			m_objErrorInfo = new ErrorInfo(18891,
					ex);
		} catch (Exception objException) {
			m_objErrorInfo = new ErrorInfo(18892,
					objException);
		}
		// null reports failure to run, which ends the thread.
		return null;
	}
}
