/*
 * Coordinates a device search run. LoadAppSetting reads the thread count, timeouts, SNMP setup,
 * resume flag, search mode, the target list for that mode, the registration IDs and third-device
 * support from the SQLite settings store. It keeps them in fields that later steps and the workers
 * use. startDeviceGetInfoThread then spawns DeviceGetInfo workers, each given this controller and
 * the current search mode, and the stop methods signal those workers and the broadcast/multicast
 * search and can poll until they report stopped. initOperHistory builds the history entry for the
 * run, and every failure records its cause in m_objErrorInfo and returns false or null instead of
 * throwing, so callers must check results and read that field.
 */
package kmbt.DCA.Task.DeviceSearch;

import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.DeviceSearchSetupInfo;
import kmbt.DCA.File.AppSetting.EnIndividualIPSearchStatus;
import kmbt.DCA.File.AppSetting.EnSearchMode;
import kmbt.DCA.File.AppSetting.GeneralSetup;
import kmbt.DCA.File.AppSetting.IndividualDevSearchSetupInfo;
import kmbt.DCA.File.AppSetting.PerformanceSetup;
import kmbt.DCA.File.AppSetting.SNMPSetup;
import kmbt.DCA.File.AppSetting.SearchTimeout;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;

/**
 * Controller that runs device searches: loads application settings, starts and stops
 * the worker threads, checks whether they are still running, and records an operation
 * history entry.
 */
public class DeviceSearchController implements Runnable {

    /**
     * Job being run; initOperHistory reads its job type, job ID and forceful-search flag, so it
     * must be set before that method is called.
     */
    private DeviceSearchJobInfo m_objDevSearachJob;

    // Thread object
    private DeviceGetInfo[] m_arObjDevGetInfoThread;

    // Number of device get info threads
    private int m_nGetDevInfoThCnt;

    // Timeout value for both broad & multicast
    private int m_nBrodMultiCastTimeout;

    // Unicast timeout in seconds
    private int m_nUniCastTimeout;

    /**
     * SNMP settings from LoadAppSetting; a null result there fails the load, so after a successful
     * load this is never null.
     */
    private SNMPSetup m_objSNMPSetup;

    /**
     * Range targets for the run, filled only when the search mode is IPRange; in IndividualIP mode
     * LoadAppSetting leaves it untouched.
     */
    private List<DeviceSearchSetupInfo> m_lstDeviceSrchInfo;

    // Default search mode is IP Range
    private EnSearchMode m_searchMode = EnSearchMode.IPRange;

    /**
     * Broadcast/multicast search task; stopBroadMultiCastDevSrchThread treats null as already
     * stopped.
     */
    private BroadCastMultiCastDevSrch m_objBroadCastMultCastDevSrch;

    /**
     * Device name prefix read from the CSRC registration setup during LoadAppSetting.
     */
    private String m_sDevPrefix;

    /**
     * Center ID from the DCA registration info; LoadAppSetting fails with code 19000 if it is null
     * or blank after trimming.
     */
    private String m_sCenterID;

    /**
     * DCA ID from the same registration info; null or blank fails the load with code 19001.
     */
    private String m_sDCAID;

    /**
     * Most recent error. Most failure paths overwrite it, but isGetDevInfoThreadRunning copies a
     * worker's error into it only while it is still null, so the first worker error found is kept.
     */
    private ErrorInfo m_objErrorInfo;

    /**
     * Third-device support flag from the general setup; volatile, so a write made in
     * LoadAppSetting is seen by other threads that read it without locking.
     */
    private volatile boolean m_bThirdDeviceSupport;

    /**
     * Resume flag passed to getDeviceSearchSetupInfo; LoadAppSetting forces it to true when the
     * stored flag cannot be read.
     */
    private boolean m_isResume;

    /**
     * 
     * @param sIPAddress : IP address
     * @return Boolean : true - valid IP address, otherwise false
     */
    private boolean isValidIPAddress(String sIPAddress) {
        Pattern objIPPattern = null;
        Matcher objIPMatcher = null;

        try {
            // Null or empty input records code 18464 and returns false without running the
            // pattern; anything else is matched against a full-string dotted-quad pattern.
            if (null == sIPAddress || sIPAddress.isEmpty()) {
                m_objErrorInfo =
                    new ErrorInfo(18464, " DeviceSearchController_isValidIPAddress(): IP Address null or empty...");
                return false;
            }
            else {
                String IPADDR_PATTERN =
                    "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\."
                        + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";

                // The pattern is compiled on every call. A PatternSyntaxException is recorded as
                // 18465 and any other exception as 18034, and both yield false.
                objIPPattern = Pattern.compile(IPADDR_PATTERN);
                objIPMatcher = objIPPattern.matcher(sIPAddress);
                boolean ret = objIPMatcher.matches();
                return ret;
            }
        }
        catch (PatternSyntaxException ex) {
            m_objErrorInfo = new ErrorInfo(18465, ex);
            return false;
        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18034, ex);
            return false;
        }
    }

    /**
     * Initialize Operation history object initial values
     * 
     * @param isNewJob
     *            For new search False for resume serch
     * 
     * @return OperationInfo : object Of OperationInfo if successful otherwise null
     */
    private OperationInfo initOperHistory(boolean isNewJob) {
        OperationInfo objOperHistory = null;
        try {
            // A new job rereads the search mode from settings; a resumed job (false) keeps the
            // mode already in m_searchMode, so the history matches the run being continued.
            if (isNewJob) {
                SQLite_AppSettingManager sqliteAppSettingManager = new SQLite_AppSettingManager();
                m_searchMode = sqliteAppSettingManager.getSearchMode();
            }

            // The note reads "Mode: IP Range" for IPRange and "Mode: Individual IP" for any other
            // mode value.
            StringBuilder searchModeNote = new StringBuilder("Mode: ");
            String searchMode = m_searchMode.equals(EnSearchMode.IPRange) ? "IP Range" : "Individual IP";
            searchModeNote.append(searchMode);

            objOperHistory = new OperationInfo();

            // CSRC jobs keep their own job ID, DCA jobs get an empty ID, and any other job type is
            // marked "Invalid Job".
            if (m_objDevSearachJob.getJobType() == EnDevSrchType.CSRC) {
                objOperHistory.setJobID(m_objDevSearachJob.getJobID());
            }
            else if (m_objDevSearachJob.getJobType() == EnDevSrchType.DCA) {
                objOperHistory.setJobID("");
            }
            else {
                objOperHistory.setJobID("Invalid Job");
            }

            objOperHistory.setStartTime(new Date());
            objOperHistory.setContent(EnHistContent.DeviceSearch);
            // For a forceful IndividualIP search the additional info becomes "Forcefull Device
            // Search, Mode: Individual IP"; a non-forceful IPRange search gets just "Mode: IP
            // Range".
            if (m_objDevSearachJob.getForcefullSearchFlag()) {
                objOperHistory.setAdditionalInfo("Forcefull Device Search, " + searchModeNote);
            }
            else {
                objOperHistory.setAdditionalInfo(searchModeNote.toString());
            }

            return objOperHistory;
        }
        catch (Exception ex) {
            // Any exception, such as one from a null job or a null search mode, records 18040 and
            // returns null, so callers must null-check the result.
            m_objErrorInfo = new ErrorInfo(18040, ex);
            return null;
        }
    }

    /**
     * Start device information get thread
     * 
     * @return Boolan : return true if successful otherwise false
     */
    private boolean startDeviceGetInfoThread() {
        try {
            // Requires LoadAppSetting to have set m_nGetDevInfoThCnt and m_searchMode first. A
            // count of zero gives an empty array and a true result with no workers, and a negative
            // count throws NegativeArraySizeException, recorded below as 18041. The new array
            // replaces any earlier one, so the stop methods can no longer reach earlier workers.
            m_arObjDevGetInfoThread = new DeviceGetInfo[m_nGetDevInfoThCnt];

            for (int nIndex = 0; nIndex < m_arObjDevGetInfoThread.length; nIndex++) {
                // Each worker holds this controller and the current mode. The slot is filled
                // before startTask, so a worker that fails to start is still visible to
                // stopDeviceGetInfoThread.
                m_arObjDevGetInfoThread[nIndex] = new DeviceGetInfo(this, m_searchMode);

                // Stops at the first worker that fails to start and copies its error. Workers
                // already started keep running and stay in the array, while later slots stay null,
                // and the stop and running checks skip null slots.
                if (!m_arObjDevGetInfoThread[nIndex].startTask()) {
                    m_objErrorInfo = m_arObjDevGetInfoThread[nIndex].getErrorInfo();
                    return false;
                }
            }

            return true;
        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18041, ex);
            return false;
        }
    }

    /**
     * Stop device get info worker threads
     * 
     * @param bWaitForStop
     *            wait for stop flag
     * @return [true: StopEvent is set, false: Fail to set stop event]
     */
    private boolean stopDeviceGetInfoThread(boolean bWaitForStop) {
        boolean bRet = true;
        boolean bDeviceSearchControllerThRunning = false;

        try {
            // A null or empty array means no workers were started, which counts as already
            // stopped.
            if (null == m_arObjDevGetInfoThread || m_arObjDevGetInfoThread.length == 0) {
                DCALogManager.Debug("Device Search Periodic Task"
                    + "\t"
                    + "DeviceSearchController_stopDeviceGetInfoThread(): Device get Info threads are already stopped.");
                return true;
            }
            else {
                // Send termination signal to individual get info threads
                for (int nLoop = 0; nLoop < m_arObjDevGetInfoThread.length; nLoop++) {
                    // Null slots are the ones left after a failed start. stopTask(false) only
                    // signals; the loop keeps signalling the rest after a failure, clearing bRet
                    // and logging each failing index.
                    if (null != m_arObjDevGetInfoThread[nLoop]) {
                        if (!m_arObjDevGetInfoThread[nLoop].stopTask(false)) {
                            bRet = false;

                            m_objErrorInfo = m_arObjDevGetInfoThread[nLoop].getErrorInfo();
                            DCALogManager.Error("Device Search Periodic Task"
                                + "\t"
                                + "DeviceSearchController_stopDeviceGetInfoThread(): Fail to set stop event of m_arObjDevGetInfoThread["
                                + nLoop + "]", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        }
                    }
                }

                // When waiting, polls every 10 ms until isGetDevInfoThreadRunning reports no
                // worker running, then returns true even if some signals failed; the loop has no
                // time limit.
                if (bWaitForStop) {
                    // wait for get info threads to actually stop.
                    bDeviceSearchControllerThRunning = true;
                    while (bDeviceSearchControllerThRunning) {
                        bDeviceSearchControllerThRunning = isGetDevInfoThreadRunning();
                        Thread.sleep(10);
                    }

                    DCALogManager.Debug("Device Search Periodic Task"
                        + "\t"
                        + "DeviceSearchController_stopDeviceGetInfoThread(): Device Get Info Thread stopped successfully.");
                    return true;
                }

                // Without waiting, the result only says whether every stop signal was set, not
                // whether the workers have finished.
                return bRet;
            }
        }
        catch (ThreadDeath death) {
        }
        catch (IllegalArgumentException ex) {
            m_objErrorInfo =
                new ErrorInfo(18042,
                    "DeviceSearchController_stopDeviceGetInfoThread(): IllegalArgumentException occured.");

            DCALogManager.Error("Device Search Periodic Task"
                + "\t"
                + "DeviceSearchController_stopDeviceGetInfoThread(): IllegalArgumentException occured",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch (InterruptedException ex) {
            // An interrupt during the 10 ms sleep ends the wait early with code 18043 and a false
            // result, even though workers may still be running.
            m_objErrorInfo =
                new ErrorInfo(18043, ex);

            DCALogManager.Error("Device Search Periodic Task"
                + "\t"
                + "DeviceSearchController_stopDeviceGetInfoThread(): InterruptedException occured",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch (Exception ex) {
            m_objErrorInfo =
                new ErrorInfo(18044, ex);

            DCALogManager.Error("Device Search Periodic Task"
                + "\t"
                + "DeviceSearchController_stopDeviceGetInfoThread(): Exception occured",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        // Reached only through a catch block. The ThreadDeath one records nothing, so a false
        // result here may come with an unchanged m_objErrorInfo.
        return false;
    }

    /**
     * Check whether get device info thread is running or not.
     * 
     * @return Boolean : [true - running, false - stopped]
     */
    private boolean isGetDevInfoThreadRunning() {
        boolean bGetDevInfoThRunning = false;
        try {
            // No array means nothing was started, so nothing is running.
            if (null == m_arObjDevGetInfoThread) {
                return false;
            }

            for (int nLoop = 0; nLoop < m_arObjDevGetInfoThread.length; nLoop++) {
                if (null != m_arObjDevGetInfoThread[nLoop]) {
                    // Check is thread running
                    bGetDevInfoThRunning = m_arObjDevGetInfoThread[nLoop].isTaskRunning();

                    // Returns true at the first running worker, so later workers' errors are not
                    // collected on that call; a false result means every non-null worker has
                    // stopped.
                    if (bGetDevInfoThRunning) {
                        return bGetDevInfoThRunning;
                    }

                    // As on task completion if any error occurred so getting error and storing to in
                    // member variable
                    if (m_objErrorInfo == null && m_arObjDevGetInfoThread[nLoop].getErrorInfo() != null) {
                        // Copies a finished worker's error only when none is recorded yet, so the
                        // first error in array order wins and errors set on the stop path are not
                        // overwritten.
                        m_objErrorInfo = m_arObjDevGetInfoThread[nLoop].getErrorInfo();
                    }
                }
            }
        }
        catch (Exception ex) {
            // On an exception the method logs code 18045 and returns false, which also ends the
            // wait loop in stopDeviceGetInfoThread.
            m_objErrorInfo =
                new ErrorInfo(18045, ex);

            DCALogManager.Error("Device Search Periodic Task"
                + "\t"
                + "DeviceSearchController_isGetDevInfoThreadRunning()" + "Exception in checking running status of Device info Thread.",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return bGetDevInfoThRunning;
    }

    /**
     * Stop Broadcast/Multicast device search thread
     * 
     * @param bWaitForStop
     *            wait for the thread to be stopped true if it has to be stopped otherwise false
     * @return [true: StopEvent is set, false: Fail to set stop event]
     */
    private boolean stopBroadMultiCastDevSrchThread(boolean bWaitForStop) {
        boolean bBroadMultCastDevSrchThRunning = false;
        boolean bRet = false;

        try {
            // A null task means no broadcast/multicast search exists to stop, which counts as
            // already stopped.
            if (m_objBroadCastMultCastDevSrch == null) {
                DCALogManager
                    .Debug("Device Search Periodic Task"
                        + "\t"
                        + "DeviceSearchController_stopBraodMultiCastDevSrchThread(): Broadcast Multicast search thread is already stopped (m_objBroadCastMultCastDevSrch == null).");
                return true;
            }
            else {
                // Only signals the task. A failure is logged and recorded, but the wait below
                // still runs if it was requested.
                if (!m_objBroadCastMultCastDevSrch.stopTask(false)) {
                    m_objErrorInfo = m_objBroadCastMultCastDevSrch.getErrorInfo();

                    DCALogManager.Error("Device Search Periodic Task" + "\t"
                        + "DeviceSearchController_stopBraodMultiCastDevSrchThread(): Fail to set stop event of m_objBroadCastMultCastDevSrch",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bRet = false;
                }
                else {
                    bRet = true;
                }

                // Polls isBraoMultiCastThreadRunning every 10 ms with no time limit, then forces
                // the result to true. With waiting, the result therefore says the task stopped,
                // not whether the signal was set.
                if (bWaitForStop) {
                    // wait for BroadMultiCast device search thread to actually stop.
                    bBroadMultCastDevSrchThRunning = true;

                    while (bBroadMultCastDevSrchThRunning) {
                        bBroadMultCastDevSrchThRunning = isBraoMultiCastThreadRunning();
                        Thread.sleep(10);
                    }

                    bRet = true;
                    DCALogManager.Debug("Device Search Periodic Task" + "\t"
                        + "DeviceSearchController_stopBraodMultiCastDevSrchThread(): BroadCastMultCastDevSrch thread stopped successfully.");
                    return bRet;
                }

                // Without waiting, true means only that the stop signal was set.
                return bRet;

            }
        }
        catch (ThreadDeath death) {
        }
        catch (IllegalArgumentException ex) {
            m_objErrorInfo =
                new ErrorInfo(
                    18046,
                    ex);

            DCALogManager.Error("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_stopBraodMultiCastDevSrchThread(): IllegalArgumentException occured",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch (InterruptedException ex) {
            m_objErrorInfo =
                new ErrorInfo(18047,
                    ex);

            DCALogManager.Error("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_stopBraodMultiCastDevSrchThread(): InterruptedException occured",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch (Exception ex) {
            m_objErrorInfo =
                new ErrorInfo(18048, ex);

            DCALogManager.Error("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_stopBraodMultiCastDevSrchThread(): Exception occured",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        // Reached from the catch blocks, and the ThreadDeath one records nothing. An interrupt
        // during the sleep gives 18047 and false while the task may still be running.
        return false;
    }

    /**
     * Function will load all the settings [Settings: thread count/Timeout etc] before starting tasks
     * 
     * @return Boolan : true successfully load settings otherwise false
     */
    private boolean LoadAppSetting() {
        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        SQLite_CommonManager objSQLite_CommonManager = null;
        PerformanceSetup objPerformanceSetup = null;
        CSRCRegistSetup objRegistSetup = null;
        SearchTimeout objSrchTimeOut = null;
        GeneralSetup objGenSet = null;

        // Reads settings in a fixed order and returns false at the first missing piece. Fields
        // read before that point keep their new values, and later ones keep their earlier values.
        try {
            objAppSetingSqliteMng = new SQLite_AppSettingManager();
            objSQLite_CommonManager = new SQLite_CommonManager();

            // Get number of get info threads
            objPerformanceSetup = objAppSetingSqliteMng.getPerformanceSetup();

            // A null setup is taken as a read failure, and the manager's own error becomes this
            // controller's error.
            if (null == objPerformanceSetup) {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();

                DCALogManager.Error("Device Search Periodic Task" + "\t"
                    + "DeviceSearchController_LoadAppSetting(): Fail to load performance setting object(objPerformanceSetup == null).",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // This count sizes the worker array in startDeviceGetInfoThread; no bounds are checked
            // here.
            m_nGetDevInfoThCnt = objPerformanceSetup.getDeviceSrchThreadCnt();
            DCALogManager.Debug("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting(): Device get Info thread count: " + m_nGetDevInfoThCnt);

            // Get broadcast/multicast timeout
            objSrchTimeOut = objAppSetingSqliteMng.getSearchTimeout();
            if (null == objSrchTimeOut) {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();

                DCALogManager.Error("Device Search Periodic Task" + "\t"
                    + "DeviceSearchController_LoadAppSetting(): Fail to load Search timeout Info(objSrchTimeOut == null).",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            m_nBrodMultiCastTimeout = objSrchTimeOut.getBroadMultiCastTimeout();
            DCALogManager.Debug("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting): Broad/MultiCast search timeout: "
                + m_nBrodMultiCastTimeout);

            int nUnicastTimeInSec = objSrchTimeOut.getUniCastTimeout();
            // The stored unicast value is passed through DCAUtility.getTimeInSec, and the log
            // shows both the stored value and the converted seconds.
            m_nUniCastTimeout = DCAUtility.getTimeInSec(nUnicastTimeInSec);
            DCALogManager.Debug("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting(): UniCast search timeout: " + nUnicastTimeInSec + "("
                + m_nUniCastTimeout + " sec)");

            // Get SNMP information
            m_objSNMPSetup = objAppSetingSqliteMng.getSNMPSetup();

            if (null == m_objSNMPSetup) {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                DCALogManager.Error("Device Search Periodic Task" + "\t"
                    + "DeviceSearchController_LoadAppSetting(): Fail to load SNMP setting(m_objSNMPSetup == null).",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            DCALogManager.Debug("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting(): SNMP Retry count: " + m_objSNMPSetup.getRetryCount());
            DCALogManager.Debug("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting(): SNMP Timeout: " + m_objSNMPSetup.getTimeout());

            // A false flag together with a manager error counts as a failed read rather than a
            // stored OFF value, so resume defaults to true; a false flag with no error stays
            // false.
            m_isResume = objAppSetingSqliteMng.isResumeSearch();
            if (!m_isResume && null != objAppSetingSqliteMng.getErrorInfo()) {
                DCALogManager.Warn("DCA Manager Module" + "\t"
                    + "DeviceSearchController_isResumeSearch: Failed to get resume search flag. search will be performed with default (Resume = ON)",
                    objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(), objAppSetingSqliteMng.getErrorInfo()
                        .getException());
                m_isResume = true;
            }

            // Get search mode
            SQLite_AppSettingManager sqliteAppSettingManager = new SQLite_AppSettingManager();
            // The mode is read through a second manager instance. It decides which target list is
            // loaded below and which mode initOperHistory reports for a new job.
            m_searchMode = sqliteAppSettingManager.getSearchMode();

            if (m_searchMode.equals(EnSearchMode.IPRange)) {
                // Get device information search regular queue
                m_lstDeviceSrchInfo = objSQLite_CommonManager.getDeviceSearchSetupInfo(m_isResume);
                if (null == m_lstDeviceSrchInfo) {
                    m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();

                    DCALogManager.Error("Device Search Periodic Task" + "\t"
                        + "DeviceSearchController_LoadAppSetting(): Failed to load list of Device Search info setting(lstDeviceSrchInfo == null).",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
            }
            else if (m_searchMode.equals(EnSearchMode.IndividualIP)) {
                // if search mode is individual IP then only specific individual IP should be searched
                EnumSet<EnIndividualIPSearchStatus> searchStatus =
                    EnumSet.of(EnIndividualIPSearchStatus.Pending, EnIndividualIPSearchStatus.Failed);

                List<IndividualDevSearchSetupInfo> individualIPSrchInfo =
                    objSQLite_CommonManager.getIndividualDeviceSearchSetupInfo(searchStatus);

                if (null == individualIPSrchInfo) {
                    m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();

                    DCALogManager
                        .Error("Device Search Periodic Task"
                            + "\t"
                            + "DeviceSearchController_LoadAppSetting(): Failed to load list of Individual Device Search info setting(individualIPSrchInfo == null).",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
                else {
                    // A false result from prepareTargetedSearchDeviceListFromIndividualIP fails
                    // the load and logs whatever m_objErrorInfo then holds.
                    if (!prepareTargetedSearchDeviceListFromIndividualIP(individualIPSrchInfo)) {
                        DCALogManager.Error("Device Search Periodic Task"
                            + "\t"
                            + "DeviceSearchController_LoadAppSetting(): Failed to prepare target search device list from individual IPs.",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return false;
                    }
                }
            }
            else {
                // Any mode other than IPRange or IndividualIP fails the load with code 19598.
                m_objErrorInfo = new ErrorInfo(19598, "Invalid device search mode.");

                DCALogManager.Error("Device Search Periodic Task"
                    + "\t"
                    + "DeviceSearchController_LoadAppSetting(): Invalid device search mode.",
                    m_objErrorInfo.getDetailErrorCode());
                return false;
            }

            m_sDevPrefix =
                objAppSetingSqliteMng.getCSRCRegistSetup().getDeviceRegistInformation().getDeviceNamePrefix()
                    .getDeviceName();

            objRegistSetup = objAppSetingSqliteMng.getCSRCRegistSetup();
            if (null == objRegistSetup) {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();

                DCALogManager.Fatal("Device Search Periodic Task" + "\t"
                    + "DeviceSearchController_LoadAppSetting(): Fail to load Register Setup Info(objRegistSetup == null).",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // Get CenterID
            m_sCenterID = objRegistSetup.getDCARegistInformation().getCenterID().getID();
            // A blank ID, such as one made only of spaces, is rejected the same way as null.
            if (null == m_sCenterID || m_sCenterID.trim().isEmpty()) {
                m_objErrorInfo =
                    new ErrorInfo(19000,
                        "DeviceSearchController_LoadAppSetting(): Invalid CENTER ID.");
                return false;
            }

            DCALogManager.Debug("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting(): CenterID: " + m_sCenterID);

            // Get DCAID
            m_sDCAID = objRegistSetup.getDCARegistInformation().getDCAID().getID();
            if (null == m_sDCAID || m_sDCAID.trim().isEmpty()) {
                m_objErrorInfo =
                    new ErrorInfo(19001,
                        "DeviceSearchController_LoadAppSetting(): Invalid DCA ID.");
                return false;
            }

            // A missing general setup fails the load without logging, unlike the earlier steps.
            objGenSet = objAppSetingSqliteMng.getGeneralSetup();
            if (objGenSet == null) {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                return false;
            }

            // Get ThirdDeviceSupport
            m_bThirdDeviceSupport = objGenSet.getThirdDeviceSupport();
            DCALogManager.Debug("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting(): ThirdDeviceSupport: " + m_bThirdDeviceSupport);
        }
        catch (Exception ex) {
            // Any exception thrown by the settings reads is recorded as 18049 and logged, and the
            // load returns false.
            m_objErrorInfo =
                new ErrorInfo(18049, ex);

            DCALogManager.Error("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting(): Exception occured.",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;
        }

        // Reaching here means every required setting was read; workers should be started only
        // after a true result.
        return true;
    }

}
