/*
 * Runs a background scheduler that loads the operate mode and search schedule from SQLite
 * settings, starts a DeviceSearchController built with a reference to this task, and then loops
 * until a stop event is set, queuing DCA search jobs once a day at a configured time or at a fixed
 * interval. Outside callers add work through doCSRCDevSearch, which aborts any running search and
 * registration first, and doDCADevSrearch; both run under one static lock that also guards the
 * queue getters. startTask creates the stop event and job queue and starts the thread. stopTask
 * sets the event and can wait, then kill both threads once a timeout passes. Failures are not
 * thrown: each one stores an ErrorInfo with a numeric code, and outcomes are written to
 * last-execution-state and operation-history tables.
 */
package kmbt.DCA.Task.DeviceSearch;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.EnSearchSchedule;
import kmbt.DCA.File.AppSetting.SearchSchedule;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.LastExecutionProcessState.LastExecuteProcItem;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.DeviceSerchJobQueue;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.EnDevSearchOpResult;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

/**
 * 
 * <h2>DeviceSearchPeriodicTask class</h2>
 * 
 * This is Device Search Periodic task class. this is comprised of main thread
 * and search controller thread.
 * 
 * 
 */
public class DeviceSearchPeriodicTask implements Runnable {

	/**
	 * Task loop sleep time
	 */
	private final int SLEEP_TIME = 10;

	/**
	 * DCA child process manager
	 */
	private DCAChildProcessMng m_objDCAChildProcessMng;

	/**
	 * Search thread object
	 */
	private Thread m_devSrchTimeChkThread;

	/**
	 * Task Stop event
	 */
	private ManualResetEvent m_eventStop;

	/**
	 * Device search job queue
	 */
	private volatile DeviceSerchJobQueue m_devSrchJobQueue;

	/**
	 * Device search thread count
	 */
	private int m_nDeviceSearchThreadCount;

	/**
	 * DCA operation mode
	 */
	private volatile EnOperateMode m_enDCAOperationMode;

	/**
	 * Device search Controller object
	 */
	private DeviceSearchController m_objDevSrchController;

	/**
	 * Device Search schedule
	 */
	private volatile SearchSchedule m_objDevSrchSchedule;

	/**
	 * Search Schedule change flag
	 */
	private boolean m_bSerchScheduleChangeFlag;

	/**
	 * Object reference for synchronized lock
	 */
	private static final Object m_Lock = new Object();

	/**
	 * Error information
	 */
	private ErrorInfo m_objErrorInfo;

	/**
	 * Task stop on request flag
	 */
	private boolean m_IsTaskStoppedOnRequest;

	/**
	 * Get m_objDCAChildProcessMng
	 * 
	 * @return m_objDCAChildProcessMng
	 */
	public DCAChildProcessMng getDCAChildProcessMng() {
		// Set once in the constructor and never replaced. doCSRCDevSearch and doDCADevSrearch use
		// it to reach the registration task, and setDCACoreJobStatus uses it to reach the WebIF
		// wrapper.
		return m_objDCAChildProcessMng;
	}

	/**
	 * Get Device Search Job Queue
	 * 
	 * @return m_devSrchJobQueue
	 */
	public DeviceSerchJobQueue getSrchJobQueue() {
		// m_Lock is static, so every instance of this class shares it. The read waits for any
		// doCSRCDevSearch or doDCADevSrearch in progress to finish. Each startTask creates a new
		// queue, so a caller that kept an earlier reference still holds the previous run's queue.
		synchronized (m_Lock) {
			return this.m_devSrchJobQueue;
		}
	}

	/**
	 * Get Device Search Thread Count
	 * 
	 * @return m_nDeviceSearchThreadCount
	 */
	public int getDeviceSearchThreadCount() {
		synchronized (m_Lock) {
			return this.m_nDeviceSearchThreadCount;
		}
	}

	/**
	 * Get DCA Operation mode
	 * 
	 * @return m_enDCAOperationMode
	 */
	EnOperateMode getDCAOperationMode() {
		// Holds the operate mode that LoadAppSetting reads when the thread starts. It is null
		// until run() has loaded the settings.
		synchronized (m_Lock) {
			return this.m_enDCAOperationMode;
		}
	}

	/**
	 * Get error Information
	 * 
	 * @return m_objErrorInfo
	 */
	public ErrorInfo getErrorInfo() {
		// Holds the most recent failure from any method here. It is explicitly cleared only in the
		// constructor and in startTask, so it can describe a failure older than the latest false
		// return.
		return m_objErrorInfo;
	}

	/**
	 * Get Task stop request flag
	 * 
	 * @return m_IsTaskStoppedOnRequest
	 */
	public boolean getTaskStoppedOnRequest() {

		// Becomes true at the start of stopTask. It goes back to false at the next startTask or
		// run() start, or when stopTask itself fails.
		return m_IsTaskStoppedOnRequest;

	}

	/**
	 * Get Device search controller object
	 * 
	 * @return m_objDevSrchController
	 */
	public DeviceSearchController getDevSrchController() {
		// Null until run() starts the controller. Nothing resets it to null, so the reference
		// remains after the controller's thread has ended.
		return m_objDevSrchController;
	}

	/**
	 * Constructor for the class (Initialization of variables)
	 * 
	 * @param objChildProcMng
	 *            - DCA Child Process Manger Object
	 */
	public DeviceSearchPeriodicTask(DCAChildProcessMng objChildProcMng) {
		// The constructor only stores the manager and clears state. No thread, queue or stop event
		// exists until startTask, so a doCSRCDevSearch call made before then fails on the null
		// queue and goes through its failure reporting.
		m_objDCAChildProcessMng = objChildProcMng;
		m_devSrchTimeChkThread = null;
		m_eventStop = null;
		m_devSrchJobQueue = null;
		m_objErrorInfo = null;
		m_enDCAOperationMode = null;
		m_objDevSrchController = null;
		m_bSerchScheduleChangeFlag = false;
		m_IsTaskStoppedOnRequest = false;
	}

	/**
	 * Start Device search Thread
	 * 
	 * @return true - on success. <br>
	 *         false - on error.
	 */
	public boolean startTask() {

		try {
			// A restart replaces the thread. Any existing thread is stopped first, waiting up to
			// 30 (seconds, according to stopTask's parameter) before it is forced down. If that
			// stop fails, the start is abandoned and returns false.
			DCALogManager.Info("Device Search Periodic Task	"
					+ "startTask(): Device search periodic task method started...");
			if (m_devSrchTimeChkThread != null) {
				if (!stopTask(true, DCADef.DEF_THREADFORCESTOPTIMEOUT)) {
					DCALogManager.Error("Device Search Periodic Task	"
							+ "startTask(): Device search periodic task fail to stop from .",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return false;
				}

				DCALogManager.Info("Device Search Periodic Task	"
						+ "startTask(): Device search periodic task stopped.");
			}

			// The stop event and the queue must exist before the thread starts, because run()
			// polls m_eventStop from its first pass and its doDCADevSrearch calls enqueue into the
			// queue. A new event also discards the set state left by the previous stopTask.
			m_eventStop = new ManualResetEvent(false);
			// Clears the previous run's error so that getErrorInfo reports only failures from this
			// run.
			m_objErrorInfo = null;
			m_devSrchJobQueue = new DeviceSerchJobQueue();

			m_devSrchTimeChkThread = new Thread(this);
			m_devSrchTimeChkThread.start();
			// Cleared here only, so a stop requested after this line is still reported.
			m_IsTaskStoppedOnRequest = false;
			DCALogManager.Info("Device Search Periodic Task	"
					+ "startTask(): Device search periodic task method completed successfully.");

			return true;
		} catch (java.lang.IllegalThreadStateException ex) {
			// Both failure kinds are recorded with their own code and not rethrown. The caller
			// reads them through getErrorInfo.
			m_objErrorInfo = new ErrorInfo(17926, ex);
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(17928, ex);
		}
		return false;

	}

	/**
	 * Stop Device search Task
	 * 
	 * @param bWaitForStop
	 *            - wait flag for stop task
	 * @param nForceStopTimeout
	 *            - force stop in seconds
	 * @return true - success </br>
	 *         false - on error
	 */
	public boolean stopTask(boolean bWaitForStop, int nForceStopTimeout) {

		boolean bStopForceFully = false;
		ScheduleTimer objTimer = null;

		try {

			// Set before any other check, so getTaskStoppedOnRequest reports a requested stop
			// while the threads are still winding down.
			m_IsTaskStoppedOnRequest = true;

			DCALogManager
					.Info("Device Search Periodic Task	"
							+ "stopTask(bWaitForStop:"
							+ bWaitForStop
							+ ", nForceStopTimeout:"
							+ nForceStopTimeout
							+ "): "
							+ "Device search periodic task stopping...");

			// The thread was never started, so there is nothing to stop and the call counts as
			// success.
			if (m_devSrchTimeChkThread == null) {

				DCALogManager.Info("Device Search Periodic Task	"
						+ "stopTask(bWaitForStop:"
						+ bWaitForStop
						+ ", nForceStopTimeout:"
						+ nForceStopTimeout
						+ "): "
						+ "Device search periodic task stop\uff50ed successfully(m_devSrchTimeChkThread = null).");

				return true;

			}

			// Created when missing so the set() call below cannot fail on null. run() leaves its
			// loop only through this event or an error.
			if (m_eventStop == null) {

				m_eventStop = new ManualResetEvent(false);

			}

			// Signals run(), which checks the event on every pass and leaves its loop. Its finally
			// block then stops the controller and writes the stopping status.
			m_eventStop.set();

			// start timer
			objTimer = new ScheduleTimer();
			// The timeout goes into the timer's third argument, and the javadoc gives it in
			// seconds. With startTask's value of 30, the wait below polls every SLEEP_TIME ms for
			// up to that long.
			objTimer.startIntervalTimer(0, 0, nForceStopTimeout);

			// When bWaitForStop is false, the method returns true right after signalling, and both
			// threads may still be running at that point.
			if (bWaitForStop) {
				// isProcessRunning stays true while either the controller or this task's thread is
				// alive, so the loop waits for both to end.
				while (isProcessRunning()) {
					if (objTimer.isTimeout()) {
						bStopForceFully = true;
						break;
					}
					Thread.sleep(SLEEP_TIME);
				}
				// Reached only when the timeout passed with a thread still running. Both threads
				// are then killed.
				if (bStopForceFully) {
					stopForceFully();

				}
			}

			DCALogManager.Info("Device Search Periodic Task	"
					+ "stopTask(bWaitForStop:" + bWaitForStop + ", nForceStopTimeout:"
					+ nForceStopTimeout + "): "
					+ "Device search periodic task stopped successfully.");

			return true;

		} catch (ThreadDeath e) {

		} catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(17929, ex);
		} catch (InterruptedException ex) {
			m_objErrorInfo = new ErrorInfo(17930, ex);
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(17931, ex);
		}

		// Every failure path, including a swallowed ThreadDeath, lands here. The flag is restored
		// so callers do not see a stop request that did not take effect.
		m_IsTaskStoppedOnRequest = false;

		return false;
	}

	/**
	 * Check Device search periodic task is running
	 * 
	 * @return true - running </br>
	 *         false - not running
	 */
	public boolean isTaskRunning() {

		try {
			boolean bRet = false;
			// Reports not running until run() has built the controller, which includes the short
			// window after startTask before the thread gets that far.
			if (m_objDevSrchController == null) {
				return false;
			}

			// A controller that stopped with an error means the task is dead, even if this thread
			// is still alive. Its error is copied only when none is stored here, so an earlier
			// error from this task is kept.
			if (!m_objDevSrchController.isDevSrchCtrlRunning()
					&& m_objDevSrchController.getErrorInfo() != null) {

				if (m_objErrorInfo == null) {
					m_objErrorInfo = m_objDevSrchController.getErrorInfo();
				}

				return false;

			}

			if (m_devSrchTimeChkThread == null) {
				return false;
			}
			// Reached when the controller is running, or has stopped without an error. The answer
			// is then just whether this task's own thread is alive.
			bRet = m_devSrchTimeChkThread.isAlive();
			return bRet;
		}

		catch (ThreadDeath e) {
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(17932, ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "isTaskRunning(): "
					+ "Exception in checking running status of Device search preriodic task",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}

		return false;

	}

	/**
	 * Get Device serach controller and device search periodic task actual
	 * running status
	 * 
	 * @return true - running </br>
	 *         false - not running/error
	 */
	public boolean isProcessRunning() {
		try {
			boolean bRet = false;
			// Unlike isTaskRunning, this ignores controller errors. It is true while either thread
			// still runs, which is the condition stopTask waits on.
			if (m_objDevSrchController != null && m_objDevSrchController.isDevSrchCtrlRunning()) {
				return true;
			}

			if (m_devSrchTimeChkThread != null) {
				bRet = m_devSrchTimeChkThread.isAlive();
			}

			return bRet;
		} catch (ThreadDeath e) {
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(18944, ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "isProcessRunning(): "
					+ "Exception in checking running status of Device search preriodic task",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * Stop All running threads by force
	 */
	public void stopForceFully() {
		// Kills the controller first, then this task's thread through Thread.stop. That raises
		// ThreadDeath inside run(), which catches it, and run()'s finally block still tries to
		// stop the controller and write the stopping status.
		try {
			DCALogManager.Info("Device Search Periodic Task	"
					+ "stopForceFully(): method starting ...");

			if (m_objDevSrchController == null) {
				DCALogManager
						.Debug("Device Search Periodic Task	"
								+ "stopForceFully(): "
								+ "Device search controller threds is already stopped(m_objDevSrchController == null)");
			} else {
				m_objDevSrchController.stopForceFully();
				DCALogManager.Debug("Device Search Periodic Task	"
						+ "stopForceFully(): " + "m_objDevSrchController thread stopped.");
			}

			// Requires startTask to have created the thread. A null thread throws here and is
			// logged by the generic catch below.
			m_devSrchTimeChkThread.stop();

			DCALogManager.Info("Device Search Periodic Task	"
					+ "stopForceFully(): method completed successfully.");
		} catch (java.lang.SecurityException ex) {
			DCALogManager.Error("Device Search Periodic Task	"
					+ "stopForcefully(): " + "SecurityException occured.",
					17953,
					ex);
		} catch (Exception ex) {
			DCALogManager.Error("Device Search Periodic Task	"
					+ "stopForcefully(): " + "Exception occured.",
					17954, ex);
		}
	}

	/**
	 * Enqueue a device search job requested by CSRC
	 * 
	 * @param sJobID
	 *            - CSRC job ID
	 * @param bForcible
	 *            - forcible search flag
	 * @return true - job enqueued </br>
	 *         false - on error
	 */
	public boolean doCSRCDevSearch(String sJobID, boolean bForcible) {
		// bRes stays false on every early return and on every exception. The finally block uses it
		// to decide whether to report the failure.
		SQLite_UnManagedDeviceSettingManager objUnManagedDeviceListSetting = null;
		boolean bRes = false;

		try {
			// The whole request holds m_Lock, so a concurrent doDCADevSrearch cannot queue a job
			// between the clear and the enqueue below.
			synchronized (m_Lock) {
				DCALogManager.Info("Device Search Periodic Task	"
						+ "doCSRCDevSearch(sJobID :" + sJobID + ", bForcible :" + bForcible
						+ "): method started...");

				// Step 1: Parameter validation
				if (sJobID == null || sJobID.isEmpty()) {
					// A missing ID still passes through the finally block, which reports a Fail
					// event for that null or empty ID.
					m_objErrorInfo = new ErrorInfo(
							17933,
							"doCSRCDevSearch() : Object reference not set or empty (sJobID == null || sJobID.isEmpty() == true)");
					return bRes;
				}

				// Step 2:
				// stop the running search and initiate new search
				if (isDevSearching()) {
					// A CSRC request always pre-empts a running search of any type, aborting it
					// with a wait and a timeout of 30. If the abort fails, the controller's error
					// becomes this request's error.
					if (!m_objDevSrchController.abortJob(true, DCADef.DEF_THREADFORCESTOPTIMEOUT)) {
						m_objErrorInfo = m_objDevSrchController.getErrorInfo();
						return bRes;
					}
				}

				// Step 3: Remove existing jobs from the job queue
				if (!m_devSrchJobQueue.isEmpty()) {
					// Pending jobs are dropped so that the CSRC job will be the only one queued.
					// If startTask never ran, the queue is null and the isEmpty check above throws
					// into the generic catch.
					m_devSrchJobQueue.clear();
				}

				// check for Registration task,
				// if it is running abort it
				// and start the search

				if (m_objDCAChildProcessMng.getDevRegistPerTask() != null
						&& m_objDCAChildProcessMng.getDevRegistPerTask()
								.checkRegisterTaskRunningStatus()) {

					// abort registration task
					if (!m_objDCAChildProcessMng.getDevRegistPerTask().abortTask()) {
						// If the registration task refuses to abort, its error is recorded and no
						// job is queued. By this point the running search has already been aborted
						// and the queue already cleared.
						m_objErrorInfo = m_objDCAChildProcessMng.getDevRegistPerTask()
								.getErrorInfo();
						return bRes;

					}

					DCALogManager.Info("Device Search Periodic Task	"
							+ "doCSRCDevSearch(): "
							+ "Device register per. tasks aborted successfully.");

				}

				// Step 4:
				// Forcible job.To get the complete list from device again,
				// clear existing unmanaged device list
				if (bForcible) {
					// A forcible search first deletes the whole unmanaged-device table, so the
					// next search rebuilds that list from nothing. If the delete fails, no job is
					// queued.
					objUnManagedDeviceListSetting = new SQLite_UnManagedDeviceSettingManager();
					if (!objUnManagedDeviceListSetting.deleteAllUnmanagedDevice()) {

						m_objErrorInfo = objUnManagedDeviceListSetting.getErrorInfo();
						return bRes;

					}

					DCALogManager.Info("Device Search Periodic Task	"
							+ "doCSRCDevSearch(): "
							+ "All Unmanaged devices are deleted from UnmanagedDevListSetting successfully.");

				}

				// Step 5 :Enqueue the job
				DeviceSearchJobInfo objDevSrchJobInfo = new DeviceSearchJobInfo();
				// CSRC jobs carry the caller's ID and are never marked periodic. DCA jobs from the
				// scheduler have an empty ID and are periodic.
				objDevSrchJobInfo.setJobID(sJobID);
				objDevSrchJobInfo.setJobType(EnDevSrchType.CSRC);
				objDevSrchJobInfo.setForcefullSearchFlag(bForcible);
				objDevSrchJobInfo.setPeriodicSearchFlag(false);

				// enqueue can throw QueueException, which is caught below with its own code.
				m_devSrchJobQueue.enqueue(objDevSrchJobInfo);
				DCALogManager.Info("Device Search Periodic Task	"
						+ "doCSRCDevSearch(): "
						+ "Device search job is added to queue. sJobID: "
						+ objDevSrchJobInfo.getJobID() + ", JobType: "
						+ objDevSrchJobInfo.getJobType() + ", Forcible_Search: "
						+ objDevSrchJobInfo.getForcefullSearchFlag());

				DCALogManager.Info("Device Search Periodic Task	"
						+ "doCSRCDevSearch(): method completed successfully.");

				bRes = true;
				return bRes;
			}
		} catch (QueueException ex) {
			m_objErrorInfo = new ErrorInfo(17934,
					ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "doCSRCDevSearch(): "
					+ "QueueException occurred while Device search job is added to queue.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(17935, ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "doCSRCDevSearch(): "
					+ "QueueException occurred while Device search job is added to queue.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} finally {
			// Every early return and every caught exception reaches this block. It sends a Fail
			// event for the job and writes a history row whose start and end times are the same
			// moment, since no search ran. setDCACoreJobStatus runs first and can replace
			// m_objErrorInfo with its own error, in which case the history row records that code
			// instead.
			if (!bRes) {
				setDCACoreJobStatus(sJobID, ServiceStub.EJobEvent.Fail);
				writeOperationHistory(new Date(), new Date(), sJobID, EnDevSrchType.CSRC,
						bForcible, m_objErrorInfo.getDetailErrorCode());

			}
		}
		// Reached only after an exception, because the try block returns on every other path.
		return false;
	}

	/**
	 * Clear Existing job from job queue and start Device search(DCA) type job
	 * 
	 * @param bRestartSearch
	 *            - Restart search flag
	 * @param bUIRequest
	 *            - from UI or not
	 * @return Operation result
	 */
	public EnDevSearchOpResult doDCADevSrearch(boolean bRestartSearch, boolean bUIRequest) {

		// Returns Started, Failed, CSRCSrchRunning or DCASrchRunning instead of a boolean. For UI
		// requests (bUIRequest true), the two precondition failures below return Failed without
		// touching m_objErrorInfo, so a UI call does not overwrite the task's recorded error.
		try {
			synchronized (m_Lock) {
				DCALogManager.Trace("Device Search Periodic Task	"
						+ "doDCADevSrearch(bRestartSearch :" + bRestartSearch
						+ "): method started...");

				// Step 1: Parameter validation
				if (m_objDCAChildProcessMng == null) {
					if (!bUIRequest) {
						m_objErrorInfo = new ErrorInfo(
								18713,
								"doDCADevSrearch(): Objcet Reference is not set(m_objDCAChildProcessMng = null)");
						DCALogManager.Error("Device Search Periodic Task	"
								+ "doDCADevSrearch(): Invalid input parameter(m_objDCAChildProcessMng = null).",
								m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
					}

					return EnDevSearchOpResult.Failed;
				}

				// The controller must exist and be running. When called from run() this holds once
				// startDevSrchControllerThread has succeeded, so a failure here means the
				// controller has since stopped.
				if (m_objDevSrchController == null || !m_objDevSrchController.isDevSrchCtrlRunning()) {
					if (!bUIRequest) {
						m_objErrorInfo = new ErrorInfo(
								18714,
								"doDCADevSrearch(): Invalid iput parameter(m_objDevSrchController == null || m_objDevSrchController.isDevSrchCtrlRunning() == false).");
						DCALogManager.Error("Device Search Periodic Task	"
								+ "doDCADevSrearch(): Invalid input parameter(m_objDevSrchController == null || m_objDevSrchController.isDevSrchCtrlRunning() == false).",
								m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
					}

					return EnDevSearchOpResult.Failed;
				}

				// Step 2: Check Device searching is in progress
				if (getDeviceSrchTaskRunningStatus()) {
					// Step 3: Get the device searching operation type
					DCALogManager.Debug("Device Search Periodic Task	"
							+ "doDCADevSrearch(): Device Search process is running.");

					// Busy means the controller is searching or a job is already waiting in the
					// queue. The type is always read from the controller, even when the busy state
					// comes only from a queued job.
					EnDevSrchType enDevSrchType = m_objDevSrchController.getDevSrchOpeType();
					// A null type is treated as a failure, and the controller's error is taken
					// over.
					if (enDevSrchType == null) {
						m_objErrorInfo = m_objDevSrchController.getErrorInfo();
						DCALogManager.Error("Device Search Periodic Task	"
								+ "doDCADevSrearch(): getDevSrchOpeType function failed.",
								m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
						return EnDevSearchOpResult.Failed;
					}

					// a running CSRC search is never interrupted
					if (enDevSrchType == EnDevSrchType.CSRC) {
						// doDCADevSrearch never aborts a CSRC search, whatever bRestartSearch
						// says. It only reports that one is running.
						return EnDevSearchOpResult.CSRCSrchRunning;
					}

					// Step 4: if Restart search flag is not set, then return
					// for already running DCA
					if (!bRestartSearch) {

						// DCA device serach is already running
						if (enDevSrchType == EnDevSrchType.DCA) {
							// Without restart, a running DCA search is left alone and reported. A
							// running type other than CSRC or DCA falls through, and a new job is
							// queued after it.
							return EnDevSearchOpResult.DCASrchRunning;
						}

					} else {

						// Step 5:
						// stop the running search and initiate new search
						if (!m_objDevSrchController.abortJob(true, DCADef.DEF_THREADFORCESTOPTIMEOUT)) {
							// With restart, the running search (which is not CSRC at this point)
							// is aborted with a wait and a timeout of 30 before the new job is
							// queued.
							m_objErrorInfo = m_objDevSrchController.getErrorInfo();
							DCALogManager.Error("Device Search Periodic Task	"
									+ "doDCADevSrearch(): abortJob function failed.",
									m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
							return EnDevSearchOpResult.Failed;
						}

					}
				} else {

					DCALogManager.Debug("Device Search Periodic Task	"
							+ "doDCADevSrearch(): Device Search process is not running.");

				}

				// if device register task is running then abort it immediately
				if (m_objDCAChildProcessMng.getDevRegistPerTask() != null) {
					// Registration is aborted on every DCA search request, whether or not a search
					// was running. Unlike doCSRCDevSearch, a failed abort returns Failed without
					// recording anything in m_objErrorInfo.
					if (m_objDCAChildProcessMng.getDevRegistPerTask().checkRegisterTaskRunningStatus()) {
						DCALogManager.Debug("Device Search Periodic Task	"
								+ "doDCADevSrearch(): Device register process is running(Not Ideal).");
						// Step 6: Abort the Running registration
						if (!m_objDCAChildProcessMng.getDevRegistPerTask().abortTask()) {
							DCALogManager.Debug("Device Search Periodic Task	"
									+ "doDCADevSrearch(): Device register process is fail to abort.");
							return EnDevSearchOpResult.Failed;
						}

						DCALogManager.Debug("Device Search Periodic Task	"
								+ "doDCADevSrearch(): Device register process is aborted.");
					} else {
						DCALogManager.Debug("Device Search Periodic Task	"
								+ "doDCADevSrearch(): Device register process is not running(Ideal).");
					}
				}

				// Step 7 :Enqueue the job
				DeviceSearchJobInfo objDevSrchJobInfo = new DeviceSearchJobInfo();
				// DCA jobs carry an empty ID. The job is marked periodic unless it came from the
				// UI.
				objDevSrchJobInfo.setJobID("");
				objDevSrchJobInfo.setJobType(EnDevSrchType.DCA);
				objDevSrchJobInfo.setPeriodicSearchFlag(!bUIRequest);
				// Clearing before the enqueue keeps at most one pending DCA job, so repeated calls
				// replace the waiting job instead of stacking new ones.
				m_devSrchJobQueue.clear();
				m_devSrchJobQueue.enqueue(objDevSrchJobInfo);
				DCALogManager.Info("Device Search Periodic Task	"
						+ "doDCADevSrearch(): "
						+ "Device search job is added to queue. sJobID: "
						+ objDevSrchJobInfo.getJobID() + ", JobType: "
						+ objDevSrchJobInfo.getJobType());

				DCALogManager.Trace("Device Search Periodic Task	"
						+ "doDCADevSrearch(): method completed successfully...");
				return EnDevSearchOpResult.Started;
			}

		} catch (QueueException ex) {
			// clear and enqueue can both throw QueueException. Like the generic catch below, it
			// falls through to a Failed result.
			m_objErrorInfo = new ErrorInfo(
					17936, ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "doDCADevSrearch(): " + "QueueException occured.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(17937, ex);
			DCALogManager.Error("Device Search Periodic Task	" + "doDCADevSrearch(): "
					+ "Exception occured.", m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
		}

		return EnDevSearchOpResult.Failed;

	}

	/**
	 * Check device search is running or a search job is waiting in the queue
	 * 
	 * @return true - running </br>
	 *         false - not running/error
	 */
	public boolean getDeviceSrchTaskRunningStatus() {

		// Busy means the controller reports that it is searching, or the queue holds a job not yet
		// taken. A null queue, before startTask, counts as idle.
		boolean bDeviceSrching = false;

		try {
			// Java monitors are reentrant, so doDCADevSrearch can call this while it already holds
			// m_Lock.
			synchronized (m_Lock) {
				// check device searching
				if (isDevSearching()) {
					bDeviceSrching = true;
				} else if (m_devSrchJobQueue != null && !m_devSrchJobQueue.isEmpty()) {
					bDeviceSrching = true;
				}

				return bDeviceSrching;
			}

		} catch (QueueException ex) {
			// isEmpty can throw QueueException. Any error here makes the method answer false,
			// which reads as idle.
			m_objErrorInfo = new ErrorInfo(
					17945, ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "getDeviceSrchTaskRunningStatus(): QueueException occured.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(
					17946, ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "getDeviceSrchTaskRunningStatus(): Exception occured.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}

		return false;
	}

	/**
	 * Check Device serach pause status
	 * 
	 * @return true: device search paused </br>
	 *         false : device search running
	 */
	public boolean getDeviceSrchPauseStatus() {

		try {
			// isDevSearchPaused already catches its own exceptions and answers false when no
			// controller exists, so this catch is a second layer.
			return isDevSearchPaused();

		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(
					19585, ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "getDeviceSrchPauseStatus(): Exception occured.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}

		return false;
	}

	/**
	 * Do actual change in Device search schedule
	 * 
	 * @return true - success </br>
	 *         false - on error
	 */
	public boolean devSrchScheduleSettingChanged() {

		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		SearchSchedule objSearchSchedule = null;

		try {
			DCALogManager.Info("Device Search Periodic Task	"
					+ "devSrchScheduleSettingChanged(): "
					+ "Device Search schedule setting changed request..");

			synchronized (m_Lock) {

				// Reads the schedule from SQLite again and swaps it in only when the type,
				// interval or formatted time differs. run() picks up the new object on its next
				// pass, since the field is volatile.
				objAppSetingSqliteMng = new SQLite_AppSettingManager();
				objSearchSchedule = objAppSetingSqliteMng.getSearchSchedule();
				if (objSearchSchedule == null) {
					// Load SQLite appsettings Error
					m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
					DCALogManager
							.Fatal(
									"Device Search Periodic Task	"
											+ "devSrchScheduleSettingChanged(): "
											+ "Fail to load Search Schedule Info(objDevSrchSchedule == null).",
									m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
					return false;
				}

				// A schedule without a time is rejected, the same as in LoadAppSetting, because
				// run()'s daily branch builds its trigger from getSearchTime.
				if (objSearchSchedule.getSearchTime() == null) {
					m_objErrorInfo = new ErrorInfo(
							18998,
							"devSrchScheduleSettingChanged(): Invalid Search Schedule Time.");
					return false;

				}

				// Compares against the schedule that run() loaded. If LoadAppSetting has not run
				// yet, m_objDevSrchSchedule is null, and the catch below turns the resulting
				// exception into false. Time is compared through getFormattedSearchTime, not
				// through the Date itself.
				if (objSearchSchedule.getSearchSchedule() != m_objDevSrchSchedule
						.getSearchSchedule()
						|| objSearchSchedule.getSearchInterval() != m_objDevSrchSchedule
								.getSearchInterval()
						|| !objSearchSchedule.getFormattedSearchTime().equals(
								m_objDevSrchSchedule.getFormattedSearchTime())) {

					m_objDevSrchSchedule = objSearchSchedule;

					// Only run() reads this flag. In the Interval branch it forces the timer to
					// restart with the new interval; a scheduled daily search also clears it.
					m_bSerchScheduleChangeFlag = true;

				}

				DCALogManager.Debug("Device Search Periodic Task	"
						+ "devSrchScheduleSettingChanged(): Search Schedule Type: "
						+ m_objDevSrchSchedule.getSearchSchedule());

				DCALogManager.Debug("Device Search Periodic Task	"
						+ "devSrchScheduleSettingChanged(): Search Time: "
						+ m_objDevSrchSchedule.getSearchTime());

				DCALogManager.Info("Device Search Periodic Task	"
						+ "devSrchScheduleSettingChanged(): "
						+ "Device Search schedule setting changed request completed.");
			}

			// An unchanged schedule also returns true and leaves the change flag as it was.
			return true;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(
					18958, ex);
		}
		return false;
	}

	/**
	 * Set third device support flag
	 * 
	 * @param bThirdDeviceSupport
	 *            - true: support </br>
	 *            false: not support
	 * @return true - success </br>
	 *         false - on error
	 */
	public boolean thirdDeviceSupportSettingChanged(boolean bThirdDeviceSupport) {

		try {
			DCALogManager.Info("Device Search Periodic Task	"
					+ "Third Device Support Setting Changed request..");

			synchronized (m_Lock) {
				// Before run() builds the controller, the setting is dropped here but still
				// reported as success.
				if (m_objDevSrchController == null) {
					DCALogManager
							.Info("Device Search Periodic Task	"
									+ "thirdDeviceSupportSettingChanged() -> Device exist check thread is not initialized, setting change is not applied. ");
					return true;
				}
				// Forwarded under m_Lock, so it cannot interleave with job submission in
				// doCSRCDevSearch or doDCADevSrearch.
				m_objDevSrchController.setThirdDeviceSupportFlag(bThirdDeviceSupport);
				DCALogManager.Info("Device Search Periodic Task	"
						+ " Third device Support setting changed thirdDeviceSupportSettingChanged "
						+ bThirdDeviceSupport);
				DCALogManager.Info("Device Search Periodic Task	"
						+ "Third Device Support Setting Changed request executed successfully");
			}
			return true;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(
					18677, ex);
			return false;
		}

	}

	/** Device Search Periodic Task Main Thread */
	@Override
	public void run() {

		// bFirstAttempt forces one search on the first pass of either schedule.
		// bFirstTimeScheduleRunFlag arms the daily trigger, and bIntervalScheduleRunFlag forces
		// the interval timer to start or restart.
		boolean bFirstAttempt = true; // first time flag
		boolean bIntervalScheduleRunFlag = true; // Interval first time flag
		boolean bFirstTimeScheduleRunFlag = true; // daily first time flag
		// Decides which status the finally block writes. It is reset on every pass, so only the
		// failure that ends the loop counts.
		boolean bTaskStopDueToError = false;
		EnDevSearchOpResult enRes = null;
		ScheduleTimer objDevSrchChkTimer = null;
		SQLite_LastExeProcStateManager objLastProcExecSetting = null;

		try {
			DCALogManager.Info("Device Search Periodic Task	run(): "
					+ "Device Search periodic task thread started...");

			// startTask assigns this field before calling start(), so null means run() was invoked
			// some other way. The finally block still runs and records the failure.
			if (m_devSrchTimeChkThread == null) {
				m_objErrorInfo = new ErrorInfo(
						17939,
						"run() : Invalid thread object (m_devSrchTimeChkThread == null)");

				DCALogManager.Error("Device Search Periodic Task	"
						+ "run(): " + "Fail to start Device search periodic task.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				bTaskStopDueToError = true;
				return;
			}

			// load the application settings
			if (!LoadAppSetting()) {
				// The operate mode and the schedule must load before anything else, because the
				// loop reads m_objDevSrchSchedule on every pass.
				bTaskStopDueToError = true;
				return;
			}

			DCALogManager.Info("Device Search Periodic Task	"
					+ "run(): " + "Application Setting loaded successfully.");

			// Start the device search controller thread
			if (!startDevSrchControllerThread()) {
				// Without a running controller doDCADevSrearch would always fail, so the task
				// gives up and records the failure.
				DCALogManager.Error("Device Search Periodic Task	"
						+ "run(): " + "Fail to start device serach controller thread.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				bTaskStopDueToError = true;
				return;
			}

			DCALogManager.Info("Device Search Periodic Task	"
					+ "run(): " + "Device search controller thread stated successfully.");

			// This timer serves the Interval schedule. The daily branch replaces it on every pass,
			// so after a switch to Interval the timer starts unstarted and is restarted through
			// the change flag or the first attempt.
			objDevSrchChkTimer = new ScheduleTimer();

			bFirstAttempt = true;
			// Marks searching as Idle before the first pass. A failure is only logged, and the
			// loop still starts.
			objLastProcExecSetting = new SQLite_LastExeProcStateManager();
			if (!objLastProcExecSetting.setLastProcExecStatus(
					EnProcessType.DeviceSearching, EnLastProcExecStatus.Idle)) {
				m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
				DCALogManager.Error("Device Search Periodic Task	"
						+ "Fail to set Device search Initial process Ideal status.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}

			while (true) {
				// The only normal exit. Each pass waits SLEEP_TIME on the stop event that stopTask
				// sets.
				if (m_eventStop.waitOne(SLEEP_TIME)) {
					DCALogManager.Info("Device Search Periodic Task	"
							+ "run(): "
							+ "Device Search periodic task thread stopped successfully.");
					break;

				}
				bTaskStopDueToError = false;
				// schdule is daily
				if (m_objDevSrchSchedule.getSearchSchedule() == EnSearchSchedule.Daily) {
					// Builds today's date with the time of day taken from getSearchTime. Only the
					// hour, minute, second and millisecond of the stored value matter.
					objDevSrchChkTimer = new ScheduleTimer();
					// get current time
					Calendar calCurrentDate = Calendar.getInstance();
					Calendar calScheduleDate = Calendar.getInstance();

					Calendar calTmpDate = Calendar.getInstance();
					calTmpDate.setTimeInMillis(m_objDevSrchSchedule.getSearchTime().getTime());
					calScheduleDate.set(Calendar.HOUR_OF_DAY, calTmpDate.get(Calendar.HOUR_OF_DAY));
					calScheduleDate.set(Calendar.MINUTE, calTmpDate.get(Calendar.MINUTE));
					calScheduleDate.set(Calendar.SECOND, calTmpDate.get(Calendar.SECOND));
					calScheduleDate.set(Calendar.MILLISECOND, calTmpDate.get(Calendar.MILLISECOND));

					// The trigger fires on the edge: once now reaches today's time the flag is
					// consumed, and it is re-armed only while now is before that time, which
					// happens after midnight. Example with 02:00 and a start at 10:00: the search
					// runs at once and not again until 02:00 the next day. With a start at 01:00,
					// the first-attempt block below runs a search at once and the scheduled one
					// follows at 02:00.
					if (calCurrentDate.getTime().compareTo(calScheduleDate.getTime()) >= 0) {
						if (bFirstTimeScheduleRunFlag) {
							// check controller thread is on search
							if (m_objDevSrchController.isDeviceSearching()) {
								// If the controller is already searching at the scheduled time,
								// that day's run is skipped, not postponed.
								bFirstTimeScheduleRunFlag = false;
								continue;
							}
							// Clears bFirstAttempt along with the daily and interval flags, so the
							// block below does not queue a second search on the same pass.
							enRes = doDCADevSrearch(false, false);
							bFirstAttempt = false; // reset first attempt flag
							bIntervalScheduleRunFlag = false;
							bFirstTimeScheduleRunFlag = false;
							m_bSerchScheduleChangeFlag = false;

							if (enRes == null) {
								bTaskStopDueToError = true;
								break;
							}

							DCALogManager.Info("Device Search Periodic Task	"
									+ "Device serach periodic job(doDCADevSrearch) Result : "
									+ enRes);
						}

					} else {
						bFirstTimeScheduleRunFlag = true;
					}

					// First pass only: a search is queued at startup even when the daily time has
					// not yet come.
					if (bFirstAttempt) {
						enRes = doDCADevSrearch(false, false);
						bFirstAttempt = false; // reset first attempt flag
						if (enRes == null) {
							bTaskStopDueToError = true;
							break;
						}
						DCALogManager.Info("Device Search Periodic Task	"
								+ "Device serach periodic job(doDCADevSrearch) Result : "
								+ enRes);
					}
				} else {
					// schedule is Interval
					if (m_objDevSrchSchedule.getSearchSchedule() == EnSearchSchedule.Interval) {
						// Step 1 :
						// check the schedule setting changed
						if (m_bSerchScheduleChangeFlag) {
							// A changed schedule forces entry into the timer block below, so the
							// timer restarts with the new interval.
							bIntervalScheduleRunFlag = true;
							m_bSerchScheduleChangeFlag = false;
						}

						// execution interval validation
						if (m_objDevSrchSchedule.getSearchInterval() <= 0) {
							// invalid execution interval

							m_objErrorInfo = new ErrorInfo(
									18752,
									" run(): Invalid schedule Interval Time.");

							// A zero or negative interval ends the task instead of polling an
							// invalid timer. The task needs a valid setting and a new startTask to
							// run again.
							DCALogManager.Error("Device Search Periodic Task	" + " run(): "
									+ "Invalid schedule Interval Time.",
									m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());

							bTaskStopDueToError = true;
							break;
						}

						// Enters when the timer has expired or a restart is forced. Example: on
						// the first pass a search is queued and the timer starts. When the timer
						// expires with the controller idle, another search is queued and the timer
						// restarts. If the controller is still searching, that tick is skipped and
						// only the timer restarts. After a schedule change, bFirstAttempt is false
						// and the timer has usually not expired, so only the timer restarts, with
						// the new interval.
						if (bIntervalScheduleRunFlag || objDevSrchChkTimer.isTimeout()) {
							if (EnSearchSchedule.Interval == m_objDevSrchSchedule
									.getSearchSchedule()) {
								// on the first attempt, or when the interval has
								// expired and no search is running, do the job
								// immediately; otherwise only restart the timer
								if (bFirstAttempt
										|| (!m_objDevSrchController.isDeviceSearching() && objDevSrchChkTimer
												.isTimeout())) {

									enRes = doDCADevSrearch(false, false);
									// Consumes the daily flag, so a later switch to Daily does not
									// fire at once for a time that already passed today.
									bFirstTimeScheduleRunFlag = false;

									if (enRes == null) {
										bTaskStopDueToError = true;
										break;
									}
									DCALogManager.Info("Device Search Periodic Task	"
											+ "Device serach periodic job(doDCADevSrearch) Result : "
											+ enRes);

									// The interval goes into the timer's first argument. It is
									// measured from this point, right after the job is queued, not
									// from when the search finishes.
									if (!objDevSrchChkTimer.startIntervalTimer(
											m_objDevSrchSchedule.getSearchInterval(), 0, 0)) {
										m_objErrorInfo = objDevSrchChkTimer.getErrorInfo();
										DCALogManager.Error("Device Search Periodic Task	"
												+ "run(): " + "Failed to start timer.",
												m_objErrorInfo.getDetailErrorCode(),
												m_objErrorInfo.getException());
										bTaskStopDueToError = true;
										break;
									}

									bIntervalScheduleRunFlag = false;
									if (m_bSerchScheduleChangeFlag) {
										m_bSerchScheduleChangeFlag = false;
									}

									if (bFirstAttempt) {
										bFirstAttempt = false;
									}

								} else {
									// The controller is busy, so no search is queued, but the
									// timer restarts so the next check is one full interval away.
									if (!objDevSrchChkTimer.startIntervalTimer(
											m_objDevSrchSchedule.getSearchInterval(), 0, 0)) {
										m_objErrorInfo = objDevSrchChkTimer.getErrorInfo();
										DCALogManager.Error("Device Search Periodic Task	"
												+ "run(): " + "Failed to start timer.",
												m_objErrorInfo.getDetailErrorCode(),
												m_objErrorInfo.getException());
										bTaskStopDueToError = true;
										break;
									}

									bIntervalScheduleRunFlag = false;

									if (m_bSerchScheduleChangeFlag) {
										m_bSerchScheduleChangeFlag = false;
									}
								}

							}
						}

					}
					else {
						// Any schedule that is neither Daily nor Interval ends the task with an
						// error.
						m_objErrorInfo = new ErrorInfo(
								17940,
								"run(): Invalid Device Search schedule.");

						DCALogManager.Error("Device Search Periodic Task	"
								+ "run(): Invalid Device Search schedule.",
								m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());

						bTaskStopDueToError = true;

						break;
					}
				}

			}

		} catch (ThreadDeath e) {
		} catch (NullPointerException ex) {
			// Each exception type is recorded with its own code and marks the stop as an error. A
			// ThreadDeath from stopForceFully is swallowed and counts as a normal stop.
			m_objErrorInfo = new ErrorInfo(
					17948,
					ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "NullPointer Exception caught in run()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			bTaskStopDueToError = true;
		} catch (InterruptedException ex) {

			m_objErrorInfo = new ErrorInfo(
					17941,
					ex);

			DCALogManager.Error("Device Search Periodic Task	"
					+ "Interrupted exception caught in run()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			bTaskStopDueToError = true;

		} catch (Exception ex) {

			m_objErrorInfo = new ErrorInfo(17942,
					ex);

			DCALogManager.Error("Device Search Periodic Task	"
					+ "Exception caught in run()", m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
			bTaskStopDueToError = true;

		} finally {

			// Stop the device search controller thread
			if (stopDevSrchControllerThread(true)) {
				DCALogManager.Info("Device Search Periodic Task	"
						+ "run(): "
						+ "Device Search Controller thread stopped successfully.");
			}

			// The controller is stopped above with no timeout, so this point is reached only after
			// that thread ends. An error stop writes Stopping with a Failure result and the
			// current time. A requested stop only updates the status to Stopping.
			if (bTaskStopDueToError) {
				writeLastProcessExecutionInfo(EnProcessType.DeviceSearching,
						EnLastProcExecStatus.Stopping, new Date(), EnLastProcExecRes.Failure);
			} else {
				objLastProcExecSetting = new SQLite_LastExeProcStateManager();
				if (!objLastProcExecSetting.setLastProcExecStatus(
						EnProcessType.DeviceSearching, EnLastProcExecStatus.Stopping)) {
					m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
					DCALogManager.Error("Device Search Periodic Task	"
							+ "run(): "
							+ "Fail to set Device search Initial process Stopping status.",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
			}
		}
	}

	/**
	 * Write Last Execution Process Status
	 * 
	 * @param enProcessType
	 * @param enLastProcExecStatus
	 * @param dtlastExeTime
	 * @param enLastProcExecRes
	 */
	private void writeLastProcessExecutionInfo(EnProcessType enProcessType,
			EnLastProcExecStatus enLastProcExecStatus, Date dtlastExeTime,
			EnLastProcExecRes enLastProcExecRes) {

		// Builds one record keyed by process type and writes it through addEditLastExecProcData. A
		// null enum argument records an error and writes nothing, while a null time is replaced by
		// the current time.
		LastExecuteProcItem objLastProcExec = null;
		SQLite_LastExeProcStateManager objLastProcExecSetting = null;

		try {

			DCALogManager.Trace("Device Register task	"
					+ "DeviceSearchPeriodicTask_writeLastProcessExecutionInfo(enProcessType: "
					+ enProcessType + ", enLastProcExecStatus: " + enLastProcExecStatus
					+ ", dtlastExeTime: " + dtlastExeTime + ", enLastProcExecRes: "
					+ enLastProcExecRes + "): method started...");

			objLastProcExec = new LastExecuteProcItem();

			if (enProcessType == null) {

				m_objErrorInfo = new ErrorInfo(19472,
						"Object refernce is not set (enProcessType = null).");
				DCALogManager
						.Error("Device Register task	"
								+ "DeviceSearchPeriodicTask_writeLastProcessExecutionInfo(): "
								+ "Invalid input parameter (enProcessType = null) ",
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}

			if (enLastProcExecStatus == null) {

				m_objErrorInfo = new ErrorInfo(19473,
						"Object refernce is not set (enLastProcExecStatus = null).");

				DCALogManager
						.Error("Device Register task	"
								+ "DeviceSearchPeriodicTask_writeLastProcessExecutionInfo(): "
								+ "Invalid input parameter (enLastProcExecStatus = null) ",
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}

			if (enLastProcExecRes == null) {

				m_objErrorInfo = new ErrorInfo(19474,
						"Object refernce is not set (enLastProcExecRes = null).");

				DCALogManager.Error("Device Register task	"
						+ "DeviceSearchPeriodicTask_writeLastProcessExecutionInfo(): "
						+ "Invalid input parameter (enLastProcExecRes = null) ",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}

			if (dtlastExeTime == null) {
				dtlastExeTime = new Date();
			}

			objLastProcExec.setProcessID(enProcessType);
			objLastProcExec.setStatus(enLastProcExecStatus);
			objLastProcExec.setExecutionTime(dtlastExeTime);
			objLastProcExec.setResult(enLastProcExecRes);

			objLastProcExecSetting = new SQLite_LastExeProcStateManager();
			// A failed write only records the error. The method returns nothing, so callers such
			// as run()'s finally block do not learn of it.
			if (!objLastProcExecSetting.addEditLastExecProcData(objLastProcExec)) {

				m_objErrorInfo = objLastProcExecSetting.getErrorInfo();

			}

			DCALogManager.Trace("Device Register task	"
					+ "DeviceSearchPeriodicTask_writeLastProcessExecutionInfo(): "
					+ "method successfully completed.");

		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(
					19475, ex);
			DCALogManager.Error("Device Register task	"
					+ "DeviceSearchPeriodicTask_writeLastProcessExecutionInfo(): "
					+ "Exception occurred.", m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
		}
	}

	/**
	 * Load Application Settings
	 * 
	 * @return true - success </br>
	 *         false - on error
	 */
	private boolean LoadAppSetting() {

		// Both settings come from one manager. If either is missing, that manager's error is kept
		// and false is returned, which stops run() before the controller starts.
		// m_enDCAOperationMode is already set if the schedule load then fails.
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		DCAOperateMode objOperateMode = null;

		try {
			// load the application setting info from sqlite database
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			objOperateMode = objAppSetingSqliteMng.getDCASettingMode();
			if (objOperateMode == null) {
				// Load SQLite appsettings Error
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Fatal("Device Search Periodic Task	" + "LoadAppSetting(): "
						+ "Fail to load Operate mode Info(objOperateMode == null).",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			m_enDCAOperationMode = objOperateMode.getOperateMode();

			DCALogManager.Debug("Device Search Periodic Task	"
					+ "LoadAppSetting(): OperationMode: " + m_enDCAOperationMode);

			m_objDevSrchSchedule = objAppSetingSqliteMng.getSearchSchedule();
			if (m_objDevSrchSchedule == null) {
				// Load SQLite appsettings Error
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Fatal("Device Search Periodic Task	" + "LoadAppSetting(): "
						+ "Fail to load Search Schedule Info(objDevSrchSchedule == null).",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}

			// A schedule without a time is rejected even when it is an Interval schedule, which
			// does not use the time.
			if (m_objDevSrchSchedule.getSearchTime() == null) {
				m_objErrorInfo = new ErrorInfo(
						18999,
						"LoadAppSetting(): Invalid Schedule Time");
				return false;
			}

			DCALogManager.Debug("Device Search Periodic Task	"
					+ "LoadAppSetting(): Search Schedule Type: "
					+ m_objDevSrchSchedule.getSearchSchedule());

			DCALogManager.Debug("Device Search Periodic Task	"
					+ "LoadAppSetting(): Search Time: " + m_objDevSrchSchedule.getSearchTime());

		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(
					17947, ex);
			DCALogManager.Error("Device Search Periodic Task	" + "LoadAppSetting(): "
					+ "Exception occured.", m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
			return false;
		}

		return true;
	}

	/**
	 * Start device search controller thread
	 * 
	 * @return true - success </br>
	 *         false - on error
	 */
	private boolean startDevSrchControllerThread() {
		try {
			// A new controller is built on every run and given this task. If its start fails, the
			// object stays in the field, so isTaskRunning can pick up its error.
			m_objDevSrchController = new DeviceSearchController(this);
			// start the thread
			if (!m_objDevSrchController.startTask()) {
				m_objErrorInfo = m_objDevSrchController.getErrorInfo();
				return false;
			}

		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(
					17949, ex);
			return false;
		}

		return true;
	}

	/**
	 * Stop device search controller thread
	 * 
	 * @param bWaitForStop
	 *            - wait flag
	 * @return true - success </br>
	 *         false - on error
	 */
	private boolean stopDevSrchControllerThread(boolean bWaitForStop) {

		boolean bRet;
		boolean bBroadMultCastDevSrchThRunning = false;

		try {
			DCALogManager.Trace("Device Search Periodic Task	"
					+ "stopDevSrchControllerThread(bWaitForStop: " + bWaitForStop
					+ "): method starting...");

			if (m_objDevSrchController == null) {
				DCALogManager.Debug("Device Search Periodic Task	"
						+ "stopDevSrchControllerThread(): "
						+ "Broadcast Multicast search thread is already stopped (m_objDevSrchController == null).");
				return true;
			}

			// bRet ends false only when signalling fails and no wait follows. With bWaitForStop, a
			// completed wait reports true even if the signal had failed.
			bRet = true;
			// Stop Device search controller thread, set the stop request
			if (!m_objDevSrchController.stopTask(false)) {
				m_objErrorInfo = m_objDevSrchController.getErrorInfo();
				DCALogManager
						.Error("Device Search Periodic Task	"
								+ "stopDevSrchControllerThread(): "
								+ "Fail to set stop event of m_objDevSrchController",
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				bRet = false;
			} else {
				DCALogManager.Debug("Device Search Periodic Task	"
						+ "stopDevSrchControllerThread(): "
						+ "Success to set stop event of m_objDevSrchController");
			}

			if (bWaitForStop) {
				bBroadMultCastDevSrchThRunning = true;

				// There is no timeout: the loop ends only when the controller reports it is no
				// longer running, and each check sleeps SLEEP_TIME ms.
				while (bBroadMultCastDevSrchThRunning) {
					bBroadMultCastDevSrchThRunning = m_objDevSrchController.isDevSrchCtrlRunning();
					Thread.sleep(SLEEP_TIME);
				}
				bRet = true;
			}

			DCALogManager.Trace("Device Search Periodic Task	"
					+ "stopDevSrchControllerThread(): methos stopped successfully.");

			return bRet;

		} catch (ThreadDeath e) {

		} catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(
					17950, ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "stopDevSrchControllerThread(): " + "IllegalArgumentException occured",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (InterruptedException ex) {
			m_objErrorInfo = new ErrorInfo(
					17951,
					ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "stopDevSrchControllerThread(): " + "InterruptedException occured",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(
					17952, ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "stopDevSrchControllerThread(): " + "Exception occured",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * Write operation history.
	 * 
	 * @param dtStartTime
	 *            - Start Time
	 * @param dtEndTime
	 *            - end time
	 * @param sJobID
	 *            JobId
	 * @param enDevSrchTyp
	 *            Device Search Type
	 * @param bForcible
	 *            Forcible flag
	 * @param nErrorCode
	 *            - Error code
	 */
	private void writeOperationHistory(Date dtStartTime, Date dtEndTime, String sJobID,
			EnDevSrchType enDevSrchTyp, boolean bForcible, int nErrorCode) {

		OperationInfo objOperHistory = null;
		SQLite_OperationHistoryManager objOperHistSetting = null;

		try {

			DCALogManager.Trace("Device Search Periodic Task	"
					+ "writeOperationHistory(dtStartTime: " + dtStartTime + ", dtEndTime: "
					+ dtEndTime + ", sJobID: " + sJobID + ", enDevSrchTyp: " + enDevSrchTyp
					+ ", bForcible: " + bForcible + ", nErrorCode: " + nErrorCode
					+ "): method started...");

			objOperHistory = new OperationInfo();
			// Step 1.1 :
			// add CSRC job Id to opertion history info if CSRC job
			// Or add empty if it is DCA job
			if (enDevSrchTyp == EnDevSrchType.CSRC) {
				// CSRC rows carry the job ID and DCA rows an empty ID; any other type gets the
				// marker text instead.
				objOperHistory.setJobID(sJobID);
			} else if (enDevSrchTyp == EnDevSrchType.DCA) {
				objOperHistory.setJobID("");
			} else {
				objOperHistory.setJobID("Invalid Job");
			}
			objOperHistory.setStartTime(dtStartTime);
			objOperHistory.setEndTime(dtEndTime);
			objOperHistory.setContent(EnHistContent.DeviceSearch);

			if (bForcible) {
				// The forcible flag is recorded only as this additional-info text.
				objOperHistory.setAdditionalInfo("Forcefull Device Search");
			} else {
				objOperHistory.setAdditionalInfo("");
			}

			objOperHistory.setErrorCode(nErrorCode);

			objOperHistSetting = new SQLite_OperationHistoryManager();
			if (!objOperHistSetting.writeOperationHistData(objOperHistory)) {
				// write operation history error
				m_objErrorInfo = objOperHistSetting.getErrorInfo();
				// A write failure replaces m_objErrorInfo, so getErrorInfo then reports the
				// history failure, not the error being recorded.
				DCALogManager.Error("Device Search Periodic Task	"
						+ "writeOperationHistory(): "
						+ "writeOperationHistData function failed.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}

			DCALogManager.Trace("Device Search Periodic Task	"
					+ "writeOperationHistory(): method successfully completed.");

		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(
					18959, ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "writeOperationHistory(): Exception occured.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
	}

	/**
	 * Set DCA Core Job status
	 * 
	 * @param sJobID
	 *            - JOb Id
	 * @param enJobEvent
	 *            - Job Event
	 * @return true - Success </br>
	 *         false/Error - On Error
	 */
	private boolean setDCACoreJobStatus(String sJobID, ServiceStub.EJobEvent enJobEvent) {
		List<ServiceStub.CDCAJobStatus> lstDCAJobStatus = null;
		WebIFWrapper objWebIFWrapper = null;

		try {

			DCALogManager.Trace("Device Search Periodic Task	"
					+ "setDCACoreJobStatus(sJobID: " + sJobID + ", EJobEvent: " + enJobEvent
					+ "): method started...");

			// The job status goes back through the WebIF wrapper held by the child process
			// manager. A missing wrapper fails before anything is sent.
			objWebIFWrapper = m_objDCAChildProcessMng.getWebIFWrapper();
			if (objWebIFWrapper == null) {

				m_objErrorInfo = new ErrorInfo(
						17955,
						"setDCACoreJobStatus(): Object reference not set (objWebIFWrapper == null)");
				DCALogManager
						.Error("Device Search Periodic Task	"
								+ "setDCACoreJobStatus(): Invalid WebIF wrapper object(objWebIFWrapper = null).",
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}

			if (enJobEvent == null) {
				m_objErrorInfo = new ErrorInfo(
						17956,
						"setDCACoreJobStatus(): Object reference not set (enJobEvent == null)");
				return false;
			}

			// The status is sent as a one-element list holding the job ID and the event.
			lstDCAJobStatus = new ArrayList<ServiceStub.CDCAJobStatus>();

			ServiceStub.CDCAJobStatus objDCAJobStatus = new ServiceStub.CDCAJobStatus();
			objDCAJobStatus.setJobID(sJobID);
			objDCAJobStatus.setEvent(enJobEvent);

			lstDCAJobStatus.add(objDCAJobStatus);

			try {
				objWebIFWrapper.setDCAJobStatus(lstDCAJobStatus);

			} catch (WebIFException ex) {
				// Communication and mail-send failures are logged from the exception but leave
				// m_objErrorInfo unchanged, so doCSRCDevSearch's history row keeps the original
				// error. Any other WebIF error replaces it.
				if (ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr
						|| ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr) {
					DCALogManager.Error("Device Search Periodic Task	"
							+ "setDCACoreJobStatus(): " + "WebIFException occured. ErrorType = "
							+ ex.getErrorInfo().getErrorType(),
							ex.getErrorInfo().getDetailErrorCode(),
							ex.getErrorInfo().getException());
					return false;
				}

				m_objErrorInfo = ex.getErrorInfo();
				DCALogManager.Error("Device Search Periodic Task	"
						+ "setDCACoreJobStatus(): " + "WebIFException occured.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				return false;
			}

			DCALogManager.Trace("Device Search Periodic Task	"
					+ "setDCACoreJobStatus(): method successfully completed.");
			return true;

		} catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(
					17957,
					ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "setDCACoreJobStatus(): UnsupportedOperationException occured.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

		} catch (ClassCastException ex) {
			m_objErrorInfo = new ErrorInfo(
					17958,
					ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "setDCACoreJobStatus(): ClassCastException occured.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

		} catch (NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(
					17959,
					ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "setDCACoreJobStatus(): NullPointerException occured.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

		} catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(
					17960,
					ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "setDCACoreJobStatus(): IllegalArgumentException occured.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(
					17961, ex);
			DCALogManager.Error("Device Search Periodic Task	"
					+ "setDCACoreJobStatus(): " + "Exception occured.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * Check Device serching is running inside device search controller process
	 * 
	 * @return true - on searching </br>
	 *         false - not running/error
	 */
	private boolean isDevSearching() {
		Boolean bRes = false;

		try {

			// A missing controller, before run() creates it, counts as not searching. Any
			// exception also answers false.
			if (m_objDevSrchController == null) {
				return false;
			}
			bRes = m_objDevSrchController.isDeviceSearching();
			return bRes;

		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(17938,
					ex);
			DCALogManager.Error("Device Search Periodic Task	" + "isDevSearching(): "
					+ "Exception in checking Device searching inside Device search Controller process.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}

		return false;
	}

	/**
	 * Check device serach pause status
	 * 
	 * @return true: Device serach paused </br>
	 *         false: Device serach is not pause
	 */
	private boolean isDevSearchPaused() {

		try {
			// With no controller there is no pause. Exceptions also answer false, so false alone
			// does not prove that a search is running.
			if (m_objDevSrchController == null) {
				return false;
			}
			return m_objDevSrchController.getDeviceSearchPausedStatus();

		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(
					19586, ex);
			DCALogManager
					.Error("Device Search Periodic Task	"
							+ "isDevSearchPaused(): "
							+ "Exception in checking Device search pause status inside Device search Controller process.",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}

		return false;
	}

}
