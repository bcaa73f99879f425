/*
 * Runs a background thread that periodically deletes saved communication history files older than
 * a configured number of days. startTask creates the stop event and the thread. run first waits a
 * configured start delay, then reads the save settings and the check interval once. On the first
 * pass, and on each later timer expiry, it walks the save directory's year folders, their month
 * folders and the item files inside them. Older years and months are removed whole, boundary ones
 * file by file against a cutoff timestamp, and folders emptied this way are removed afterwards.
 * stopTask signals the shared stop event and can wait for the thread, then force it to end;
 * failures are kept in m_objErrorInfo for callers.
 */
package kmbt.DCA.Task.CommHistoryDelete;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.CommLogSaveSetup;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetup;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetupInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

/**
 * Implements Runnable, so the same instance is both the controller that other threads call and the
 * body of the worker thread; every field below is shared between them.
 */
public class CommHistDelPeriodicTask implements Runnable {

	// region Data Members

	private final int SLEEP_TIME = 500;
	/**
	 * The worker created anew by each successful startTask; null until the first start, and kept
	 * after the thread ends so isTaskRunning can still ask whether it is alive.
	 */
	private Thread m_commHistDeleteThread = null;
	/**
	 * Stop signal shared with the worker: stopTask sets it, and run and waitBeforeStart poll it
	 * with SLEEP_TIME as the wait, which also paces their loops. Each start makes a fresh
	 * unsignaled event, so an earlier stop does not end a new run.
	 */
	private ManualResetEvent m_eventStop = null;
	/**
	 * Last error from any method on either thread; each failure overwrites it, only startTask
	 * clears it, and run reads it when it logs a failure reported by a helper.
	 */
	private ErrorInfo m_objErrorInfo = null;
	/**
	 * True from a stopTask call until the next start, and stopTask resets it to false when it
	 * fails with an exception.
	 */
	private volatile boolean m_IsTaskStoppedOnRequest = false;

	/**
	 * Passed as bSupportedOnly to both directory listers, so only entries whose names match the
	 * expected patterns are ever considered for deletion.
	 */
	private static final boolean DEF_SUPPORTEDONLY = true;

	/**
	 * Year folder names: exactly four digits, matched against the whole name.
	 */
	private static final String DEF_YRFOLDERNAMERGX = "\\d{4}";
	/**
	 * Month folder names 01 to 12 with a leading zero; matches() requires the whole name to equal
	 * one of the two alternatives, so names such as 1 or 13 are rejected.
	 */
	private static final String DEF_MNTHFOLDERNAMERGX = "0[1-9]|1[012]";
	/**
	 * Item prefixes that begin every supported history file name; the full file name pattern is
	 * this, the date, the time and the index joined by underscores.
	 */
	private static final String DEF_ITEMNAMERGX = "(DevReg|DevRem|DevEdit|CntrReg|AlertReg|AlertRel|DevSet|DevRegTmp)";
	/**
	 * Eight-digit date part of a file name: four-digit year, then two-digit month, then two-digit
	 * day.
	 */
	private static final String DEF_YYYYMMDDRGX = "\\d{4}(0[1-9]|1[012])(0[1-9]|1[0-9]|2[0-9]|3[01])";
	/**
	 * Six-digit time part of a file name: two digits each for hour, minute and second.
	 */
	private static final String DEF_HHMMSSRGX = "(0[0-9]|1[0-9]|2[0-4])(0[0-9]|1[0-9]|2[0-9]|3[0-9]|4[0-9]|5[0-9]|6[0])(0[0-9]|1[0-9]|2[0-9]|3[0-9]|4[0-9]|5[0-9]|6[0])";
	/**
	 * Trailing five-digit index and extension; a full supported name has the shape
	 * DevReg_yyyyMMdd_HHmmss_nnnnn.txt.
	 */
	private static final String DEF_INDEXRGX = "\\d{5}.txt";

	// endregion Data Members

	// region Methods

	// region public Methods

	/**
	 * Retrieves the current error information.
	 * @return the current error information.
	 */
	public ErrorInfo getErrorInfo(){
		// Returns the object last stored by any method on either thread; null after a fresh start
		// until something fails.
		return m_objErrorInfo;
	}

	/**
	 * Retrieves the status of task i.e. task stopped/terminated on request or not.
	 * @return true of task stopper on request, false otherwise.
	 */
	public boolean getTaskStoppedOnRequest(){
		return  m_IsTaskStoppedOnRequest;
	}

	/**
	 * Create new thread and start it.
	 * This will start Communication history delete Periodic task. This implies that starting of the threads helps us in invoking the
	 * run method on a thread different than the main thread.
	 * @return true if Communication history delete Periodic task is started asynchronously.
	 */
	public boolean startTask() {

		try {
			DCALogManager.Info("Communication History Delete Periodic Task" + '\t'
					+ "Communication history delete Periodic task starting...");
			// Refuses a second start while the previous worker is alive, leaving that worker
			// untouched and reporting the refusal through m_objErrorInfo.
			if (m_commHistDeleteThread != null && isTaskRunning()) {

				m_objErrorInfo = new ErrorInfo(15905,
						"isProcessRunning() : Task already running");
				return false;
			}
			// The new stop event must exist before start(), because run reads it at once in
			// waitBeforeStart; reusing an already signaled event would end the new thread
			// immediately.
			m_eventStop = new ManualResetEvent(false);
			// Clears the previous error so that getErrorInfo reflects only this run.
			m_objErrorInfo = null;
			m_commHistDeleteThread = new Thread(this);
			m_commHistDeleteThread.start();
			// Only startTask clears this flag, so a stop requested after it returns is kept.
			m_IsTaskStoppedOnRequest = false;
			DCALogManager.Info("Communication History Delete Periodic Task" + '\t'
					+ "Communication history delete thread started successfully");
			return true;
		}
		catch (IllegalThreadStateException ex) {
			m_objErrorInfo = new ErrorInfo(15906, ex);
		}
		catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15907, ex);
		}
		return false;
	}

	/**
	 * Stop Communication history delete Periodic task.
	 * @param bWaitForStop       if true, waits for thread to stop. If false, only signals the stop request and returns.
	 * @param nForceStopTimeout If Wait for stop is false, this parameter is useless. If Wait for stop is true and we failed to stop the thread within the given timeout, then this task stops the thread forcefully.
	 * @return True if thread stopped successfully. False in case of exceptions.
	 */
	public boolean stopTask(boolean bWaitForStop, int nForceStopTimeout) {

		try{
			boolean bStopForceFully = false;
			// Set before signaling so that callers of getTaskStoppedOnRequest see the request even
			// while the worker is still finishing.
			m_IsTaskStoppedOnRequest = true;

			DCALogManager.Info("Communication History Delete Periodic Task" + '\t' + "stopTask(bWaitForStop:" + bWaitForStop
					+ "): Communication history delete perioidc task stopping...");
			// No worker was ever started, so there is nothing to signal; this is reported as
			// success.
			if (m_commHistDeleteThread == null){
				DCALogManager.Info("Communication History Delete Periodic Task" + '\t' + "Communication history delete stop request return: true(m_commHistDeleteThread = null)");
				return true;
			}
			if (m_eventStop == null){
				m_eventStop = new ManualResetEvent(false);
			}

			// Wakes every waitOne in run and waitBeforeStart. The worker notices the signal only
			// at its loop head or before the next year folder, so a year folder already in
			// progress is finished first unless stopForceFully ends the thread.
			m_eventStop.set();

			ScheduleTimer objTimer = new ScheduleTimer();

			// The force-stop deadline is nForceStopTimeout in the third argument position; the
			// timer is started even when not waiting, in which case nothing reads it.
			objTimer.startIntervalTimer(0, 0, nForceStopTimeout);

			// Polls liveness every 10 ms until the worker ends or the deadline passes; with
			// bWaitForStop false, the method returns right after signaling.
			if (bWaitForStop) {
				while (isTaskRunning())
				{
					if (objTimer.isTimeout()) {
						bStopForceFully = true;
						break;
					}
					Thread.sleep(10);
				}

				// Reached only when the deadline expired while the worker was still alive.
				if (bStopForceFully) {
					stopForceFully();
				}
			}

			DCALogManager.Info("Communication History Delete Periodic Task" + '\t' + "Communication history delete task stopped successfully.");
			return true;
		}
		catch(ThreadDeath ex){

		}
		catch(IllegalArgumentException ex){
			m_objErrorInfo = new ErrorInfo(15908, ex);
		}catch (InterruptedException ex) {
			m_objErrorInfo = new ErrorInfo(15909, ex);
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15910, ex);
		}
		// Any exception above means the stop did not complete, so the request flag is withdrawn.
		m_IsTaskStoppedOnRequest = false;
		return false;
	}

	/**
	 * Stop the thread forcefully
	 */
	public void stopForceFully() {

		try {
			// Checks liveness so that a finished or never-started worker is left alone.
			if (m_commHistDeleteThread != null && m_commHistDeleteThread.isAlive()) {
				// Thread.stop throws ThreadDeath inside the worker; run catches it without
				// logging, so this Error entry is the only record of the forced end.
				m_commHistDeleteThread.stop();
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
						+ "m_commHistDeleteThread stopped forcefully", 17210);
			}
		}catch(ThreadDeath death){

		}catch (SecurityException ex) {
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "SecurityException caught in stopForcefully()", 18991,ex);
		} catch (Exception ex) {
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "Unknown exception caught in stopForcefully()", 17211,ex);
		}
	}

	/**
	 * Check whether the Communication history delete Periodic thread is running or not.
	 * @return True if running, false otherwise.
	 */
	public boolean isTaskRunning() {
		boolean bRet = false;

		try {
			// A thread that has not been created yet counts as not running.
			if (m_commHistDeleteThread == null){

				return false;
			}
			bRet = m_commHistDeleteThread.isAlive();
			return bRet;
		}
		catch(ThreadDeath death){

		}
		catch(Exception ex){
			// The error is both stored and logged, and the method then reports not running.
			m_objErrorInfo = new ErrorInfo(15911, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t' + "Unknown exception caught in isTaskRunning()",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * Thread method to start the work of the thread.
	 */
	@Override
	public void run() {

		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		CommLogSaveSetup objCommLogSaveSetup = null;
		DCAServiceConfigSetting objConfigSetting = null;
		DCAServiceConfigSetup objDCASetup = null;
		DCAServiceConfigSetupInfo objSettingInfo = null;
		ScheduleTimer objAlertDatRegTimer = null;
		// Counts the year folders removed in one pass; a new one is made each pass and handed to
		// processYearWiseFolder, which adds the year folders it removes once they are empty.
		DataType<Integer> objYearDeletedCount = null;
		List<File> lstFolder = null;
		File objFolder = null;
		Calendar dtSaveStart = null;
		int nDeleteCheckInterval = 0;
		boolean bCommHistSave = false;
		boolean bCommHistDelete = false;
		// Makes the first pass run immediately after the start delay instead of waiting a full
		// interval.
		boolean bCheckInitially = true ;
		Boolean bWaitBeforeStart = null;
		String sSaveDirectory = "";
		String sFolderYear = "";
		int nSaveTerm = 0;
		int nFolderYear = 0;
		int nSaveStartYear = 0;
		int nCount = 0;
		try {
			DCALogManager.Info("Communication History Delete Periodic Task" + '\t'
					+ "Communication history delete task entered run");

			// Wait for configurable period of time defined in configuration file.
			bWaitBeforeStart = waitBeforeStart();

			// null means the delay timer could not start, and waitBeforeStart stored the reason in
			// m_objErrorInfo, which this log reads; false means a stop arrived during the delay.
			if(bWaitBeforeStart == null){
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
						+ "Failed to wait for specified period of time.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return;
			}else if(!bWaitBeforeStart){
				DCALogManager.Info("Communication History Delete Periodic Task" + '\t'
						+ "Stop request arrived before starting the execution of task");
				return;
			}
			DCALogManager.Info("Communication History Delete Periodic Task" + '\t'
					+ "Communication history delete task execution started.");
			// The settings and the timer are obtained only after the delay, so a stop during the
			// delay ends the thread before any settings are read.
			objAppSetingSqliteMng 	= new SQLite_AppSettingManager();
			objConfigSetting 		= new DCAServiceConfigSetting();
			objAlertDatRegTimer 	= new ScheduleTimer();


			// The save flags, directory and term are read once here and held for the life of this
			// thread; a change to them takes effect only after the task is restarted.
			objCommLogSaveSetup = objAppSetingSqliteMng.getCommLogSave();

			// Without these settings the thread ends; the manager's own error is copied so that
			// getErrorInfo shows it.
			if (objCommLogSaveSetup == null){

				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Fatal("Communication History Delete Periodic Task" + '\t'
						+ "Failed to load application setting(Communication Log Info) in run()",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return;
			}

			bCommHistSave 		= objCommLogSaveSetup.getSaveCommLogStatus();
			bCommHistDelete 	= objCommLogSaveSetup.getCommLogDeleteStatus();
			sSaveDirectory 		= objCommLogSaveSetup.getSaveDirectory();
			nSaveTerm 			= objCommLogSaveSetup.getSaveTerm();

			DCALogManager.Info("Communication History Delete Periodic Task" + '\t'
					+ "Communication history delete save term status : "+bCommHistSave);
			DCALogManager.Info("Communication History Delete Periodic Task" + '\t'
					+ "Communication history delete check status : "+bCommHistDelete);
			DCALogManager.Info("Communication History Delete Periodic Task" + '\t'
					+ "Communication history save directory : "+sSaveDirectory);
			DCALogManager.Info("Communication History Delete Periodic Task" + '\t'
					+ "Communication history save term : "+nSaveTerm);

			// The check interval comes from the service configuration, not from the application
			// settings read above, and it is also fixed for this run.
			objDCASetup = objConfigSetting.getConfigSetting();
			objSettingInfo = objDCASetup.getDCAServiceConfigSetupInfo();
			nDeleteCheckInterval = objSettingInfo.getSendHistoryDeleteInterval();

			DCALogManager.Info("Communication History Delete Periodic Task" + '\t'
					+ "Communication history delete task check interval : "+nDeleteCheckInterval+" minutes");

			// Each iteration waits up to SLEEP_TIME on the stop event; this paces the polling of
			// the interval timer and ends the loop once stopTask signals.
			while (!m_eventStop.waitOne(SLEEP_TIME)) {
				// Work happens on the first iteration and afterwards only when the interval timer
				// has expired.
				if(objAlertDatRegTimer.isTimeout() || bCheckInitially) {

					if(!bCheckInitially) {
						DCALogManager.Info("Communication History Delete Periodic Task" + '\t'
								+ "Entered thread loop on periodic interval in run()");

						// The timer is restarted before the deletion work rather than after it; if
						// the restart fails, the thread ends.
						if(!objAlertDatRegTimer.restartTimer()){

							m_objErrorInfo = objAlertDatRegTimer.getErrorInfo();
							DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
									+ "Failed to restart timer.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							return;
						}
					}

					if(bCheckInitially) {
						DCALogManager.Info("Communication History Delete Periodic Task" + '\t'
								+ "Entered thread loop for first time in run()");
						// The first pass starts the interval timer with nDeleteCheckInterval in
						// the first argument position, the value logged above as minutes; if the
						// timer fails to start, the thread ends.
						if(!objAlertDatRegTimer.startIntervalTimer(nDeleteCheckInterval, 0, 0)){

							m_objErrorInfo = objAlertDatRegTimer.getErrorInfo();
							DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
									+ "Failed to start timer.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
							return;
						}

						// From here on, only timer expiry triggers a pass.
						bCheckInitially=false;
					}

					// Deletes only when both saving and deleting are enabled; otherwise each pass
					// just logs, while the timer keeps running.
					if (bCommHistSave && bCommHistDelete) {

						objYearDeletedCount = new DataType<Integer>();
						objYearDeletedCount.setValue(0);
						// The cutoff is recomputed each pass from the current time, so it moves
						// forward while the task keeps running; a null result ends the thread.
						dtSaveStart = getSaveTermStartDate(nSaveTerm);
						if (dtSaveStart == null) { return; }

						// Year folders are the direct subfolders of the save directory with
						// four-digit names. A missing or unreadable directory returns null and
						// ends the thread, while an empty list just makes the pass do nothing.
						lstFolder = getFolderListFromDir(sSaveDirectory, DEF_YRFOLDERNAMERGX, DEF_SUPPORTEDONLY);
						if (lstFolder == null) { return; }

						for (int nIdx = 0; nIdx < lstFolder.size(); nIdx++) {

							// Waits SLEEP_TIME on the stop event before each year folder; this
							// spaces the work out and is the only point inside a pass where a stop
							// is noticed.
							if (m_eventStop.waitOne(SLEEP_TIME)) {
								DCALogManager.Info("Communication History Delete Periodic Task" + '\t'
										+ "Thread breaking due to stop request");
								return;
							}

							objFolder = lstFolder.get(nIdx);
							if (objFolder == null) {
								DCALogManager.Warn("Communication History Delete Periodic Task" + '\t'
										+ "run: Invalid YearFolder (objFolder = null) at Index " + nIdx);
								continue;
							}

							DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
									+ "Processing year folder name : " + objFolder.getName());
							sFolderYear = objFolder.getName();

							if (sFolderYear == null || sFolderYear.isEmpty()) {
								DCALogManager.Warn("Communication History Delete Periodic Task" + '\t'
										+ "run: Invalid Folder path (sFolderYear = null OR Empty) at : "
										+ objFolder.getAbsolutePath());
								continue;
							}

							// Names have already passed the four-digit filter, so parsing normally
							// succeeds; -1 means failure, and that folder is skipped.
							nFolderYear = convertStringToInt(sFolderYear);
							if (nFolderYear < 0) { continue; }
							// Year decision, e.g. with a cutoff year of Y: folder Y+1 is skipped,
							// folder Y-1 or older is removed whole, and folder Y goes to
							// month-level processing.
							nSaveStartYear = dtSaveStart.get(Calendar.YEAR);
							if (nFolderYear > nSaveStartYear) {
								DCALogManager.Warn("Communication History Delete Periodic Task" + '\t'
										+ "Skipped Folder having name : " + sFolderYear);
								continue;
							}
							if (nFolderYear < nSaveStartYear) {
								// deleteDir removes the tree bottom-up and refuses to delete any
								// entry whose name fails the folder or file patterns. A year
								// folder holding such foreign entries therefore survives and falls
								// through to month processing below.
								if (deleteDir(objFolder)) {

									nCount = objYearDeletedCount.getValue();
									nCount++;
									objYearDeletedCount.setValue(nCount);

									DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
											+ "Deleted year folder name : " + objFolder.getName()
											+ " in function run()");
									// Skips month processing for a folder that no longer exists.
									continue;
								}
								else {
									DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
											+ "Problem Deleting year folder : " + objFolder.getName()
											+ " in function processYearWiseFolder()");
								}
							}
							// Reached for the cutoff year and for an older year that could not be
							// removed whole; the result is not used, and the loop goes on to the
							// next year.
							if (!processYearWiseFolder(objFolder, dtSaveStart, false, objYearDeletedCount));
						}
					} else {
						DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
								+ "Communication history related checkbox unchecked in application setting");
					}
				}
			}
		} catch(ThreadDeath death){}
		catch (NumberFormatException ex) {
			m_objErrorInfo = new ErrorInfo(15912, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "NumberFormatException caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}catch (SecurityException ex) {
			m_objErrorInfo = new ErrorInfo(15915, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "SecurityException caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}catch (ArrayIndexOutOfBoundsException ex) {
			m_objErrorInfo = new ErrorInfo(15916, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "ArrayIndexOutOfBoundsException caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}catch (Exception ex) {
			// Any failure ends the thread after the error is recorded; periodic work does not
			// resume until startTask is called again.
			m_objErrorInfo = new ErrorInfo(15913, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "Unknown exception caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
	}

	// endregion

	// region Helper Methods
	/**
	 * processYearWiseFolder(File objYearFolder, Calendar calSaveStart, boolean bDeleteUnexpected, DataType<Integer> objYearDeletedCount)
	 * Goes through all the month folders in Year folders one by one and compares Date of month folder with that of Save Start date
     * If the month folder date falls before Save Start date it is deleted.
     * Else If the month folder date is same as the Save Start date then it is processed by the function processMonthWiseFolder()
     * the function will also delete the year folder when it found empty...
	 *
	 * @param objYearFolder: 	File object of YearWise folder which needs to be processed
	 * @param calSaveStart: 		Save Start Date object according to the Configuration
	 * @return true if succeed to browse all folders, false otherwise
	 */
	private boolean processYearWiseFolder(File objYearFolder, Calendar calSaveStart, boolean bDeleteUnexpected, DataType<Integer> objYearDeletedCount) {

		List<File> lstFolder = null;
		DataType<Integer> objMonthDeletedCount = null;
		File objFolder = null;
		int nCurrentMnthsYear = 0;
		String sFolderMonth = null;
		int nSaveTermYear = 0;
		int nFolderMonth = 0;
		int nSaveStartMonth = 0;
		int nCount = 0;

		try {
			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					+ "processYearWiseFolder(" + objYearFolder + ", calSaveStart," + bDeleteUnexpected
					+ " , objYearDeletedCount) Starting....");

			// All three arguments are required; a missing one is recorded in m_objErrorInfo and
			// the method returns false.
			if (objYearFolder == null || calSaveStart == null) {
				m_objErrorInfo = new ErrorInfo(15914,
						"processYearWiseFolder() : Invalid argument");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
								+ "Invalid argument", m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				return false;
			}

			if(objYearDeletedCount == null){
				m_objErrorInfo = new ErrorInfo(15983,
						"processYearWiseFolder() : Invalid Deleted Count object argument");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
								+ "Invalid YearDeletedCount argument in processYearWiseFolder() ",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				return false;
			}

			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					+ "processYearWiseFolder() started with calSaveStart Value =" + calSaveStart.get(Calendar.YEAR)
					+ ",objYearDeletedCount = " + String.valueOf(objYearDeletedCount.getValue()));

			// Counts the month folders gone from this year, whether removed whole here or removed
			// as empty by processMonthWiseFolder; it is compared with the listed count below.
			objMonthDeletedCount = new DataType<Integer>();
			objMonthDeletedCount.setValue(0);

			// Only subfolders named 01 to 12 are listed. Other entries are ignored here, but they
			// still keep the year folder from being deleted later.
			lstFolder = getFolderListFromDir(objYearFolder.getAbsolutePath(), DEF_MNTHFOLDERNAMERGX, DEF_SUPPORTEDONLY);

			if (lstFolder == null) {
				return false;
			}

			// The year folder's own name as a number, used in the month test to tell the cutoff
			// year from earlier years.
			nCurrentMnthsYear = convertStringToInt(objYearFolder.getName());

			if (nCurrentMnthsYear < 0) {
				return false;
			}

			for (int nIdx = 0; nIdx < lstFolder.size(); nIdx++) {
				objFolder = lstFolder.get(nIdx);
				if (objFolder == null) {
					DCALogManager.Warn("Communication History Delete Periodic Task" + '\t'
							+ "processYearWiseFolder: Invalid MonthFolder (objFolder = null) at Index " + nIdx);
					continue;
				}

				sFolderMonth = objFolder.getName();
				if (sFolderMonth == null || sFolderMonth.isEmpty()) {
					DCALogManager.Warn("Communication History Delete Periodic Task" + '\t'
							+ "processYearWiseFolder: Invalid Folder path (sFolderMonth = null OR Empty) at : "
							+ objFolder.getAbsolutePath());
				    continue;
				}

				DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
						+ "Processing Month folder name : " + objFolder.getName());

				nFolderMonth = convertStringToInt(sFolderMonth);
				if (nFolderMonth < 0) {
					continue;
				}

				// Calendar.MONTH counts from 0, so 1 is added to compare with folder names 01 to
				// 12; e.g. a cutoff in March gives 3.
				nSaveStartMonth = calSaveStart.get(Calendar.MONTH) + 1;
				nSaveTermYear = calSaveStart.get(Calendar.YEAR);

				// Months after the cutoff month are skipped only in the cutoff year or later. In
				// an earlier year, reached when its whole removal failed, such months are
				// processed file by file. E.g. with cutoff month 3 in year Y, Y/04 is skipped
				// while Y-1/04 goes on to processMonthWiseFolder.
				if ((nFolderMonth > nSaveStartMonth) && (nCurrentMnthsYear >= nSaveTermYear)) {
					DCALogManager.Warn("Communication History Delete Periodic Task" + '\t'
							+ "Skipped month folder having name : " + sFolderMonth);
					continue;
				}

				// Months before the cutoff month are removed whole through deleteDir; if that
				// fails, the folder falls through to file-by-file processing.
				if (nFolderMonth < nSaveStartMonth) {
					if (deleteDir(objFolder)) {
						nCount = objMonthDeletedCount.getValue();
						nCount++;
						objMonthDeletedCount.setValue(nCount);
						DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
								+ "Deleted month folder : " + objFolder.getName()
								+ " in function processYearWiseFolder()");
						continue;
					}
					else {
						DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
								+ "Problem Deleting month folder : " + objFolder.getName()
								+ " in function processYearWiseFolder()");
					}
				}
				// Reached for the cutoff month, for later months of an earlier year, and for
				// months whose whole removal failed; the result is not used. If the callee removes
				// the month folder as empty, it adds one to objMonthDeletedCount.
				if (!processMonthWiseFolder(objFolder, calSaveStart, false, objMonthDeletedCount));
			}
			// When every listed month folder is gone, the year folder may be empty, and
			// deleteEmptyFolder removes it only if no other entries remain. E.g. 3 listed months,
			// 2 deleted whole and 1 emptied by file deletion gives 3 == 3 and triggers the check.
			// An empty list gives 0 == 0, so a year with no month folders is checked too.
			if (objMonthDeletedCount.getValue() == lstFolder.size()) {

				DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
						+ "Checking if the year folder : " + objYearFolder.getName()
						+ " is empty in function processYearWiseFolder()");
				if (!deleteEmptyFolder(objYearFolder, objYearDeletedCount)) {
					return false;
				}
			}

			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					+ "processYearWiseFolder(" + objYearFolder + ", calSaveStart ," + bDeleteUnexpected
					+ " , objYearDeletedCount) ) Sucessfully Completed.");

			return true;

		}catch (NumberFormatException ex) {
			m_objErrorInfo = new ErrorInfo(15917, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "NumberFormatException caught in processYearWiseFolder()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}catch (ArrayIndexOutOfBoundsException ex) {
			m_objErrorInfo = new ErrorInfo(15918, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "ArrayIndexOutOfBoundsException caught in processYearWiseFolder()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}catch (SecurityException ex) {
			m_objErrorInfo = new ErrorInfo(15919, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "SecurityException caught in processYearWiseFolder()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}catch (IndexOutOfBoundsException ex) {
			m_objErrorInfo = new ErrorInfo(15923, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "IndexOutOfBoundsException caught in processYearWiseFolder()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15920, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "Unknown exception caught in processYearWiseFolder()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}

		return false;
	}

	/**
	 * processMonthWiseFolder(File objMonthFolder, Calendar calSaveStart, boolean bDeleteUnexpected, DataType<Integer> objMonthDeletedCount)
     * Goes through all the Files in month folder one by one and compares Date of file with that of Save Start date
     * If the file date falls before Save Start date it is deleted.
     * the function will also delete the month folder when it found empty...
	 * @param objMonthFolder 		: Monthwise Folder to be processed
	 * @param calSaveStart			: Save Start Date Object according to the Configuration
	 * @return true if succeed to browse through all files, false otherwise
	 */
	private boolean processMonthWiseFolder(File objMonthFolder, Calendar calSaveStart, boolean bDeleteUnexpected, DataType<Integer> objMonthDeletedCount) {

		List<File> lstFile = null;
		File objFile = null;
		String sFileDate = null;
		Date dtFileName  = null;
		Date dtSaveStart = null;
		int nCount = 0;

		try {

			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t' + "processMonthWiseFolder(" + objMonthFolder
					+ ",calSaveStart ," + bDeleteUnexpected + ", objMonthDeletedCount ) Starting....");

			if (objMonthFolder == null) {
				m_objErrorInfo = new ErrorInfo(15921,
						"processMonthWiseFolder() : Invalid file object argument");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
								+ "Invalid file object argument in processMonthWiseFolder() ",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				return false;
			}


			if (calSaveStart == null) {
				m_objErrorInfo = new ErrorInfo(15922,
						"processMonthWiseFolder() : Invalid date argument");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
								+ "Invalid date argument in processMonthWiseFolder()",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				return false;
			}


			if(objMonthDeletedCount == null){
				m_objErrorInfo = new ErrorInfo(15970,
						"processMonthWiseFolder() : Invalid Deleted Count object argument");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
								+ "Invalid MonthDeletedCount argument in processMonthWiseFolder() ",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				return false;
			}

			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					+ "processMonthWiseFolder() started with calSaveStart Value =" + (calSaveStart.get(Calendar.MONTH) + 1)
					+ " ,objMonthDeletedCount = " + String.valueOf(objMonthDeletedCount.getValue()));

			// Lists only files whose whole name matches the item pattern; subfolders and other
			// files are left alone, and they keep the month folder from being removed.
			lstFile = getFilesFromDirectory(objMonthFolder.getAbsolutePath(),DEF_SUPPORTEDONLY);

			if (lstFile == null) {
				return false;
			}
			for(int nIdx = 0;nIdx < lstFile.size();nIdx++){

				objFile = lstFile.get(nIdx);

				if (objFile == null) {
					DCALogManager.Warn("Communication History Delete Periodic Task" + '\t'
							+ "processMonthWiseFolder: Invalid File (objFile = null) at Index " + nIdx);
					continue;
				}

				DCALogManager.Debug("Communication History Delete Periodic Task" + '\t' + "Processing File : "
						+ objFile.getName());

				// Extracts yyyyMMdd_HHmmss from the name; a name that yields nothing parseable is
				// skipped and counts as kept.
				sFileDate = getDateFromPath(objFile);
				if(sFileDate == null){ continue; }
				dtFileName = convertFileNameToDateFormat(sFileDate);
				if(dtFileName == null) { continue;}

				// The cutoff is a full timestamp, not just a day: with a cutoff at 10:00 on some
				// day, a file stamped 09:59 that day is older and deleted, while one stamped 10:01
				// is kept.
				dtSaveStart = calSaveStart.getTime();

				// Files older than the cutoff are deleted and counted, and the count drives the
				// empty-folder check below.
				if(dtFileName.compareTo(dtSaveStart) < 0) {
					objFile.delete();
					DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
							+ "Deleted file : "+ objFile.getName()+" in function processMonthWiseFolder()");
					nCount++;
				}
			}
			// All listed files were older, so the folder may now be empty; deleteEmptyFolder
			// checks for remaining entries before removing it and adding one to the caller's month
			// count. An empty list gives 0 == 0, so a month folder with no supported files is also
			// checked.
			if(nCount == lstFile.size()) {

				DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
						+ "Checking if the Month folder : "+ objMonthFolder.getName()
						  + " is Empty in function processMonthWiseFolder()");
				if(!deleteEmptyFolder(objMonthFolder, objMonthDeletedCount)){

					return false;
				}
			}
			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					+ "processMonthWiseFolder(" + objMonthFolder + ",calSaveStart ," + bDeleteUnexpected +  ",objMonthDeletedCount"
					+ " ,) Sucessfully Completed.");

			return true;

		} catch (IndexOutOfBoundsException ex) {
			m_objErrorInfo = new ErrorInfo(15924, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "IndexOutOfBoundsException caught in processMonthWiseFolder()",
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());

		} catch (SecurityException ex) {
			m_objErrorInfo = new ErrorInfo(15925, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "SecurityException caught in processMonthWiseFolder()", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}catch (NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(15926, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "NullPointerException caught in processMonthWiseFolder()", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15927, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "Unknown exception caught in processMonthWiseFolder()", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}

		return false;
	}

	/**
	 * deleteDir(File objdir)
	 * deletes the folder recursively and display relevant Message in Case of failure to delete
	 * @param objdir : Folder to be deleted
	 * @return True in Case of success, false otherwise
	 */
	private boolean deleteDir(File objdir) {

		try {
			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t' + "DeleteDir(" + objdir + ") Starting....");

			if (objdir == null) {
				m_objErrorInfo = new ErrorInfo(15961,
						"DeleteDir() : Invalid file object argument");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
						  + "Invalid file object argument in DeleteDir() ",
						  m_objErrorInfo.getDetailErrorCode(),
						  m_objErrorInfo.getException());
			return false;
			}

			// Children are removed first, depth-first, because File.delete removes a directory
			// only when it is empty.
			if (objdir.isDirectory())
			{
				String[] arrchildren = objdir.list();

				if(arrchildren == null){
					DCALogManager.Debug("Communication History Delete Periodic Task" + '\t' + "The Directory : "+ objdir.getName() +
							"  returns NULL when trying to get its Content in  function DeleteDir()");
				}

				for (int i = 0; i < arrchildren.length; i++) {
					// Any child that cannot be removed aborts the whole removal and returns false,
					// leaving this directory and its remaining entries in place; entries already
					// removed stay removed.
					boolean success = deleteDir(new File(objdir, arrchildren[i]));
					if (!success) {

						DCALogManager.Warn("Communication History Delete Periodic Task" + '\t'
								+ "Not able to delete : " + arrchildren[i] + " in the Directory "
								+ objdir.getAbsolutePath());
						return false;
					}
				}
			}
			// The entry itself is removed only if its name passes ValidateDirName: a directory
			// named like a year or a month, or a file matching the full item pattern. Anything
			// else returns false, which makes every enclosing deleteDir call fail as well.
			if(ValidateDirName(objdir)){
				DCALogManager.Debug("Communication History Delete Periodic Task" + '\t' + "DeleteDir(" + objdir + ") Sucessfully Completed.");

				// Returns File.delete's own result, which is false if the entry could not be
				// removed.
				return objdir.delete();
			}
		} catch (SecurityException ex) {
			m_objErrorInfo = new ErrorInfo(15962, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "SecurityException caught in DeleteDir()", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());

		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15963, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "Unknown exception caught in DeleteDir()", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}

		return false;

	}

	/**
	 * ValidateDirName(File objDir)
	 * Validate the folder name of year folder, month folder or if item name to be delete if any Yr or Mnth Condition not match
	 * @param objDir : Folder to be deleted
	 * @return	true if Folder names fulfils the regular expressions..
	 */
	private boolean ValidateDirName(File objDir){

		try {
			Pattern objPattern = null;
			Matcher objMatch = null;
			String sFolderName = null;
			if (objDir == null) {
				return false;
			}
			sFolderName = objDir.getName();

			// A directory passes if its name matches either the year or the month pattern; its
			// position in the tree is not checked.
			if(objDir.isDirectory()) {

				objPattern = Pattern.compile(DEF_YRFOLDERNAMERGX, Pattern.CASE_INSENSITIVE);
				objMatch = objPattern.matcher(sFolderName);

				if (!objMatch.matches()) {

					objPattern = Pattern.compile(DEF_MNTHFOLDERNAMERGX, Pattern.CASE_INSENSITIVE);
					objMatch = objPattern.matcher(sFolderName);

					if (!objMatch.matches()) {
						return false;
					}
				}
				return true;
			}

			// A non-directory must match the same full item file pattern that
			// getFilesFromDirectory uses, ignoring case.
			objPattern = Pattern.compile(DEF_ITEMNAMERGX+"_"+DEF_YYYYMMDDRGX+"_"+DEF_HHMMSSRGX+"_"+DEF_INDEXRGX, Pattern.CASE_INSENSITIVE);
			objMatch = objPattern.matcher(sFolderName);

			if (objMatch.matches()) {
				return true;
			}
		} catch (Exception ex) {
			// Any failure is treated as an invalid name, so the entry is not deleted.
			return false;
		}

		return false;
	}


	/**
	 * getFilesFromDirectory(String sMonthFolderPath , boolean bSupportedOnly)
	 * get the list of file from directory path passed as argument
	 * If bSupportedOnly is true, then it will be checked whether file name follows the pattern
	 * 						 defined in file name pattern regular expression
	 *						 if file name matches with it, then only it is added to the file list
	 * @param sMonthFolderPath : directory path to be browsed
	 * @param bSupportedOnly : only supported file flag
	 * @return List<File> containing list of file found inside folder
	 */
	private List<File> getFilesFromDirectory(String sMonthFolderPath , boolean bSupportedOnly){

		File[] arFile = null;
		File objFile = null;
		List<File> lstFile = null;
		File objTempFile = null;
		String sFileName = "";
		Pattern objPattern = null;
		Matcher objMatch = null;
		try{

			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					+ "getFilesFromDirectory(" + sMonthFolderPath + "," + bSupportedOnly + ") Starting....");

			// Returns null for every failure and an empty list when the folder has no supported
			// files; callers treat null as a reason to stop.
			if (sMonthFolderPath == null || sMonthFolderPath.isEmpty()) {

				m_objErrorInfo = new ErrorInfo(15929,
						"Invalid argument");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
								+ "Invalid argument in getFilesFromDirectory()",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());

				return null;
			}

			objFile = new File(sMonthFolderPath);
			lstFile = new ArrayList<File>();

			// A path that is missing or is not a directory counts as a failure.
			if(!objFile.isDirectory()){
				m_objErrorInfo = new ErrorInfo(15928,
						"Directory doesnot exists");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
						 + "Directory doesnot exists check in getFilesFromDirectory()",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());

				return null;
			}

			// listFiles returns null when the directory cannot be read.
			arFile = objFile.listFiles();

			if(arFile == null){
				m_objErrorInfo = new ErrorInfo(15930,
						"Failed to get files from directory");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
						+ "Failed to get files from directory in getFilesFromDirectory()",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return null;
			}

			for(int nIdx = 0; nIdx < arFile.length; nIdx++){

				objTempFile = arFile[nIdx];

				if (objTempFile == null) {
					DCALogManager.Warn("Communication History Delete Periodic Task" + '\t'
							+ "getFilesFromDirectory: Invalid File path (objTempFile = null)");
					continue;
				}

				// Subdirectories and other entries that are not regular files are never returned.
				if(!objTempFile.isFile()){
					DCALogManager.Warn("Communication History Delete Periodic Task" + '\t'
							+ "Content Skipped other than file with name in getFilesFromDirectory() : "
							+ objTempFile.getName());
					continue;
				}

				sFileName = objTempFile.getName();

				if (sFileName == null || sFileName.isEmpty()) {

					DCALogManager.Warn("Communication History Delete Periodic Task" + '\t'
							+ "getFilesFromDirectory(): Invalid File path. Path : "
							+ objTempFile.getAbsolutePath());
					continue;
				}

				// With bSupportedOnly, the whole name must match the item pattern, e.g.
				// DevReg_yyyyMMdd_HHmmss_nnnnn.txt, ignoring case; files that do not match are
				// left out.
				if (bSupportedOnly) {
					objPattern = Pattern.compile(DEF_ITEMNAMERGX+"_"+DEF_YYYYMMDDRGX+"_"+DEF_HHMMSSRGX+"_"+DEF_INDEXRGX, Pattern.CASE_INSENSITIVE);
					objMatch = objPattern.matcher(sFileName);
					if (!objMatch.matches()) {
						DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
								+ "Unsupported file is skipped in getFilesFromDirectory(): " + sFileName);
						continue;
					}
				}
				lstFile.add(objTempFile);
				DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
						+ "Added file to the list in getFilesFromDirectory() : " + objTempFile.getName());
			}
			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					+ "getFilesFromDirectory(" + sMonthFolderPath + "," + bSupportedOnly + ") Sucessfully Completed.");

			return lstFile;
		} catch (PatternSyntaxException ex) {
			m_objErrorInfo = new ErrorInfo(15947, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "PatternSyntaxException caught in getFilesFromDirectory()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(15931, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "UnsupportedOperationException caught in getFilesFromDirectory()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (ClassCastException ex) {
			m_objErrorInfo = new ErrorInfo(15932, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "ClassCastException caught in getFilesFromDirectory()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(15933, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "ClassCastException caught in getFilesFromDirectory()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(15934, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "IllegalArgumentException caught in getFilesFromDirectory()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (SecurityException ex) {
			m_objErrorInfo = new ErrorInfo(15935, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "SecurityException caught in getFilesFromDirectory()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15936, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "Unknown exception caught in getFilesFromDirectory()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return null;
	}


	/**
	 * getFolderListFromDir(String sDirectory , String sCheckExpression , boolean bSupportedOnly)
	 * get the List of month Name Or year Name from sDirectory path passed as argument with Regular Expression
	 * 		-if bSupportedOnly is true, then it will be checked whether month folder name follows
	 *		 the pattern defined in file name pattern regular expression.
	 *		-if folder name matches with pattern, then only it is added to the file list
	 * @param sDirectory : Directory path to be browsed
	 * @param sCheckExpression : regular expression for validator
	 * @param bSupportedOnly : only supported file flag
	 * @return File list containing list of folder of sDirectory
	 */
	private List<File> getFolderListFromDir(String sDirectory , String sCheckExpression , boolean bSupportedOnly){

		File[] arFile = null;
		File objFile = null;
		List<File> lstFolder = null;
		File objTempFile = null;
		String sFolderName = "";
		Pattern objPattern = null;
		Matcher objMatch = null;

		try{
			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					+ "getFolderListFromDir(" + sDirectory + "," + sCheckExpression + "," + bSupportedOnly + ") Starting....");
			// Same contract as getFilesFromDirectory, but for subfolders: null on any failure,
			// otherwise a list that may be empty.
			if (sDirectory == null || sDirectory.isEmpty()) {

				m_objErrorInfo = new ErrorInfo(15938, "Invalid argument");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
						+ "Invalid argument(sDirectory) in getFolderListFromDir()",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				return null;
			}

			if (sCheckExpression.isEmpty() || sCheckExpression == null ) {

				m_objErrorInfo = new ErrorInfo(15971, "Invalid argument");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
								+ "Invalid argument(sCheckExpression) in getFolderListFromDir()",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				return null;
			}

			objFile = new File(sDirectory);
			lstFolder = new ArrayList<File>();


			if(!objFile.isDirectory()){
				m_objErrorInfo = new ErrorInfo(15937,
						"Directory doesnot exists");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
						 + "Directory doesnot exists check in getFolderListFromDir()",
						 m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());

				return null;
			}

			arFile = objFile.listFiles();

			if(arFile == null){
				m_objErrorInfo = new ErrorInfo(15939,
						"listFile function failed");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
						+ "listFile functioon failed in getFolderListFromDir()",
						 m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return null;
			}
			for(int nIdx = 0; nIdx < arFile.length; nIdx++){
				objTempFile = arFile[nIdx];

				if (objTempFile == null) {
					DCALogManager.Warn("Communication History Delete Periodic Task" + '\t'
							+ "Invalid Folder (objTempFile = null) in getFolderListFromDir() at index: " + nIdx);
					continue;
				}

				// Only direct subdirectories are considered; files at this level are skipped.
				if(!objTempFile.isDirectory()){
					DCALogManager.Warn("Communication History Delete Periodic Task" + '\t'
							+ "Content Skipped other than folder with name in getFolderListFromDir() : "
							+ objTempFile.getName());
					continue;
				}
				sFolderName = objTempFile.getName();

				if (sFolderName == null || sFolderName.isEmpty()) {

					DCALogManager.Warn("Communication History Delete Periodic Task" + '\t'
							+ "getFolderListFromDir(): Invalid Folder path. Path : "
							+ objTempFile.getAbsolutePath());
					continue;
				}

				if (bSupportedOnly) {
					// The caller's expression must match the entire folder name, ignoring case;
					// e.g. with the year expression, folders named 12345 or 123 are left out.
					objPattern = Pattern.compile(sCheckExpression, Pattern.CASE_INSENSITIVE);
					objMatch = objPattern.matcher(sFolderName);
					if (!objMatch.matches()) {
						DCALogManager.Warn("Communication History Delete Periodic Task" + '\t'
								+ "Unsupported folder is skipped in getFolderListFromDir(): " + sFolderName);
						continue;
					}
				}
				lstFolder.add(objTempFile);
				DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
							+ "Added folder to the list in getFolderListFromDir() : " + objTempFile.getName());
			}
			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					+ "getFolderListFromDir(" + sDirectory + "," + sCheckExpression	+ "," +  bSupportedOnly + ") Sucessfully Completed.");

			return lstFolder;

		} catch (PatternSyntaxException ex) {
			m_objErrorInfo = new ErrorInfo(15948, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					  + "PatternSyntaxException caught in getFolderListFromDir()",
					  m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		} catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(15940, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					  + "UnsupportedOperationException caught in getFolderListFromDir()",
					  m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		} catch (ClassCastException ex) {
			m_objErrorInfo = new ErrorInfo(15941, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					  + "ClassCastException caught in getFolderListFromDir()",
					  m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		} catch (NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(15942, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "NullPointerException caught in getFolderListFromDir()",
					m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(15943, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "IllegalArgumentException caught in getFolderListFromDir()",
					m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		} catch (SecurityException ex) {
			m_objErrorInfo = new ErrorInfo(15944, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
			  	    + "SecurityException caught in getFolderListFromDir()",
			  	    m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15945, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					  + "Unknown exception caught in getFolderListFromDir()",
					  m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
		return null;
	}


	/**
	 * getDateFromPath(File objFile)
	 * Extract the date part (between the first and third '_') from the file name
	 * @param objFile		File object to be browsed
	 * @return date part of the file name in the form yyyyMMdd_HHmmss
	 */
	private String getDateFromPath(File objFile) {

		String sFolderName = null;
		char[] arrItemName = null;
		StringBuffer sbDate = new StringBuffer();
		int nCount = 0;

		try {
			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					+ "getDateFromPath(" + objFile + ") Starting....");
			if(objFile == null){
				m_objErrorInfo = new ErrorInfo(15946,
						"Invalid argument(objFile) in getNameFromPath()");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					    + "Invalid argument(objFile) in getNameFromPath()",
					    m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return null;
			}

			sFolderName = objFile.getName();
			if(sFolderName == null || sFolderName.isEmpty()){

				m_objErrorInfo = new ErrorInfo(15979,
						"objFile.getName() function failed");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					   	+ "Invalid Foldername(sFolderName = null Or Empty) AT : gteNameFromPath",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return null;
			}
			// Walks the name once, counting underscores: characters after the first underscore are
			// kept up to the third underscore, so the second underscore stays in the result.
			arrItemName = sFolderName.toCharArray();

			for(int nIndx = 0; nIndx < arrItemName.length; nIndx++){

				// The ++nCount runs only for an underscore because && short-circuits. For
				// DevReg_yyyyMMdd_HHmmss_nnnnn.txt, the first underscore makes the count 1 and is
				// dropped, and the date digits are appended. The second underscore makes the count
				// 2, fails the ==1 test and is appended by the last branch, followed by the time
				// digits. The third underscore makes the count 3 and the loop breaks, giving
				// yyyyMMdd_HHmmss.
				if((arrItemName[nIndx] == '_') && (++nCount == 1)) {
					continue;
				}
				else if (nCount == 3){
					break;
				}
				else if(nCount > 0 && nCount < 3){
					sbDate.append(arrItemName[nIndx]);
				}
			}
			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					+ "getDateFromPath(" + objFile + ") Sucessfully Completed.");
			// A name with no underscore returns an empty string, which convertFileNameToDateFormat
			// rejects; a name with only one underscore returns everything after it.
			return sbDate.toString();

		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15949, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
				    + "Unknown exception caught in getNameFromPath()",
				    m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
		return null;
	}


	/**
	 *getSaveTermStartDate(int nSaveTerm)
	 *	its subtract specified Save Term No Of days from
	 *  Current Date and returns The Date to be Considered as SaveStart Date
	 * @param nSaveTerm  : config parameter which is decided by user
	 * @return calSaveStart : Date which user want to keep as Save start Date
	 */
	private Calendar getSaveTermStartDate(int nSaveTerm) {

		Calendar calSaveStart    = null;

		try {

			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					  + "getSaveTermStartDate("+ nSaveTerm + ") Starting....");
			// A new GregorianCalendar holds the current date and time in the default time zone.
			calSaveStart = new GregorianCalendar();
			// Subtracting whole days keeps the time of day and rolls over months and years as
			// needed; e.g. a term of 30 moves the cutoff to the same clock time 30 days ago, and a
			// term of 0 makes the cutoff the current moment.
			calSaveStart.add(Calendar.DATE, -nSaveTerm);
			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					 + "getSaveTermStartDate(" + nSaveTerm + ") Successfully completed.");
			return calSaveStart;

		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15952, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					 + "Unknown exception caught in getSaveTermStartDate()",
					 m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
		return null;
	}


	/**
	 * convertFileNameToDateFormat(String sFileName)
	 * convert the String into Date Object
	 * @param sFileName	 date String to be converted to Date Object
	 * @return dtFileName Converted Date of Specified String
	 */
	private Date convertFileNameToDateFormat(String sFileName){
		Date dtFileName 		 = null;
		DateFormat dtFormatter   = null;

		DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
				 + "convertFileNameToDateFormat(" + sFileName + ") Starting....");

		try {

			if (sFileName == null || sFileName.isEmpty()) {

				m_objErrorInfo = new ErrorInfo(15955,
						"Invalid argument");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
						  + "Invalid argument in convertFileNameToDateFormat()",
						  m_objErrorInfo.getDetailErrorCode(),
						  m_objErrorInfo.getException());
				return null;
			}

			// Parses the yyyyMMdd_HHmmss text from getDateFromPath in the default time zone, the
			// same zone used for the cutoff. SimpleDateFormat is lenient by default, so
			// out-of-range fields roll into the next unit instead of failing, and parse reads from
			// the start of the text.
			dtFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
			dtFileName = dtFormatter.parse(sFileName);

			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
						 + "convertFileNameToDateFormat(" + sFileName + ") Completed Successfully.");
			return dtFileName;
		}catch (ParseException ex) {
			// Unparseable text gives null, which makes processMonthWiseFolder keep the file.
			m_objErrorInfo = new ErrorInfo(15956, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					 + "ParseEception caught in convertFileNameToDateFormat()",
					 m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15957, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "Unknown exception caught in convertFileNameToDateFormat()",
					m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
		return null;
	}


	/**
	 * deleteEmptyFolder(File objFolder, DataType<Integer> objDeletedCount)
	 * Delete the folder if a folder is empty and increase the deleted Count
	 * @param objFolder		 : folder to be browsed
	 * @param objDeletedCount: count of folders deleted
	 * @return true if the folder was deleted or found not empty, false otherwise
	 */
	private boolean deleteEmptyFolder(File objFolder, DataType<Integer> objDeletedCount){

		File[] arFile = null;
		int nCount    = 0;


		try{

			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					+ "deleteEmptyFolder(" + objFolder + ", objDeletedCount) Starting....");

			// Returns true both when the folder is removed and when it still has entries; false
			// means a bad argument, a missing folder or a failed removal.
			if (objFolder == null || objDeletedCount == null) {

				m_objErrorInfo = new ErrorInfo(15958,
						"Invalid argument");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
						+ "Invalid argument in deleteEmptyFolder()",
						m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
			return false;
			}

			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					+ "deleteEmptyFolder() started with objDeletedCount = " + String.valueOf(objDeletedCount.getValue()));
			// A folder that no longer exists counts as a failure, not a success.
			if(!objFolder.exists()){

				m_objErrorInfo = new ErrorInfo(15976,
						"Folder Not Exist");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
						+ "Folder Not Exist in deleteEmptyFolder()",m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				return false;
			}

			// Lists every entry, not only supported ones, so any leftover file or subfolder keeps
			// the folder.
			arFile = objFolder.listFiles();
			if(arFile == null){

				m_objErrorInfo = new ErrorInfo(15977,
						"objFolder.listFile() function failed");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
						+ "listFile function failed in deleteEmptyFolder()",m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}

			if(arFile.length == 0) {

				if(!objFolder.delete()){
					m_objErrorInfo = new ErrorInfo(15978,
							"objFolder.delete() function failed");
					DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
							+ "delete function failed in deleteEmptyFolder()",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
					return false;
				}

				DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
						+ "Folder : "+objFolder.getName()+" is empty Hence Deleted in function deleteEmptyFolder()");

				// The caller's counter goes up only for an actual removal, and the caller compares
				// it with the number of folders it listed.
				nCount = objDeletedCount.getValue();
				nCount++;
				objDeletedCount.setValue(nCount);
			}else{
				DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
						+ "Folder : "+objFolder.getName()+" not found empty in function deleteEmptyFolder()");
			}

			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					+ "deleteEmptyFolder(" + objFolder + ",objDeletedCount) Completed Successfully.");

			return true;

		} catch (SecurityException ex) {
			m_objErrorInfo = new ErrorInfo(15959, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
				   + "SecurityException caught in deleteEmptyFolder()",
				   m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15960, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					+ "Unknown exception caught in deleteEmptyFolder()",
					m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 *  convertStringToInt(String sInputString)
	 *  convert the monthFolder name or year folder name to its converted Int value
	 * @param sInputString		monthFolder Name or year folder name to be converted
	 * @return the converted value, or -1 on failure
	 */
	private int convertStringToInt(String sInputString) {
		int nFolderName = 0;

		try {
			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t'
					 + "ConvertStringToInt(" + sInputString + ") Starting...");

			if (sInputString == null || sInputString.isEmpty()) {

				m_objErrorInfo = new ErrorInfo(15973,
						          "Invalid argument");
				DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
						 + "Invalid argument in ConvertStringToInt()",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return -1;
			}

			// Integer.parseInt accepts leading zeros, so a month folder named 07 gives 7; callers
			// skip any negative result as a failure.
			nFolderName = Integer.parseInt(sInputString);

			DCALogManager.Debug("Communication History Delete Periodic Task" + '\t' + "ConvertStringToInt( "
						+ sInputString + ")Completed successfully.");

			return nFolderName;

		} catch (NumberFormatException ex) {
			m_objErrorInfo = new ErrorInfo(15974, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					 + "SecurityException caught in ConvertStringToInt()",
					 m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15975, ex);
			DCALogManager.Error("Communication History Delete Periodic Task" + '\t'
					 + "Unknown Exception caught in ConvertStringToInt()",
					 m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
		return -1;
	}



	/**
	 * This method waits on stop event for the start wait time defined in the configuration.
	 * If it doesn't get signal for stop even in given time, it returns true after specified time.
	 * If it gets signal for stop even, it returns false.
	 * @return true if it didn't receive signal for stop even and elapsed specified time, false otherwise, null on failure.
	 */
	private Boolean waitBeforeStart(){
		int nStartWaitTime = 0;
		ScheduleTimer objTimer = null;
		DCAServiceConfigSetting objConfigSetting = null;

		try{
			objConfigSetting = new DCAServiceConfigSetting();
			// The start delay comes from the service configuration and is read anew on each start.
			nStartWaitTime = objConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getSenHistDelStartWait();
			objTimer = new ScheduleTimer();

			// The delay is passed in the second argument position of startIntervalTimer; if the
			// timer cannot start, its error is copied and null is returned, which run logs through
			// m_objErrorInfo.
			if(objTimer.startIntervalTimer(0, nStartWaitTime, 0)){

				while(true){

					// Timeout is tested before the stop event, so when both hold, the delay counts
					// as completed; each waitOne also spaces the checks by SLEEP_TIME. m_eventStop
					// must already exist, which startTask ensures before starting the thread.
					if(objTimer.isTimeout()){ 	return true;}
					else if(m_eventStop.waitOne(SLEEP_TIME)){ return false; }
				}
			}else{
				m_objErrorInfo = objTimer.getErrorInfo();
				return null;
			}
		}
		catch (InterruptedException ex) {
			// Every null return path sets m_objErrorInfo, which run reads when it logs the
			// failure.
			m_objErrorInfo = new ErrorInfo(18889, ex);
		}
		catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(18890, ex);
		}
		return null;
	}
	// endregion
	// endregion Methods
}
