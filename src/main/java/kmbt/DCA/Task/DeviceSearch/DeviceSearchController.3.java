/*
 * Runs device search jobs one at a time on its own thread. Each pass takes a paused or newly
 * queued job, loads the managed and unmanaged device lists into hash maps, and splits the search
 * targets into a broadcast/multicast list and a unicast queue. It then runs an SNMP V1 round and
 * an SNMP V3 round, and after each round polls until the worker threads end. A get-info thread
 * pool runs across both rounds and is waited on after m_bAddDevInfoToBasicQueueFinish is set.
 * Per-job fields are reset at the start of each pass and shared with the worker threads; the
 * finally block clears them whenever run exits.
 */
package kmbt.DCA.Task.DeviceSearch;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.DeviceSearchSetupInfo;
import kmbt.DCA.File.AppSetting.EnSearchMode;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.LastExecutionProcessState.LastExecuteProcItem;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.DeviceBasicInfoQueue;
import kmbt.DCA.Queue.Queue;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
import kmbt.DCA.Task.DeviceRegister.RegisterDeviceInfo;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;

/*
 * The run loop of the device search controller drives the search jobs: it
 * starts the worker threads for SNMP V1 and SNMP V3, waits for them, records
 * the operation history and the last execution state, updates the device
 * lists and handles stop and abort requests.
 */
public class DeviceSearchController implements Runnable {
    /**
     * Owner of this controller. run returns at once if it is null, and otherwise uses it to take
     * jobs from its search job queue and to reach the device register task through its child
     * process manager.
     */
    private DeviceSearchPeriodicTask m_objDevSerchPerTask;
    /**
     * Must be set before run starts; with a null value run logs error 17984 and returns before the
     * main loop.
     */
    private Thread m_devSrchControllerThread;
    /**
     * Stop request. It is checked at the top of every pass and in every wait loop; in the wait
     * loops it sets bExit and is tested before the abort event, so stop wins if both are set.
     */
    private ManualResetEvent m_eventStoptask;
    /**
     * Replaced by a new unsignalled event at the start of every pass, so an abort only ends the
     * job being run in that pass.
     */
    private ManualResetEvent m_eventAbortJob;
    /**
     * Gate for starting a pass: the loop idles until it is set. It is reset when a job is paused
     * with targets still pending, so that job only resumes after the event is set again.
     */
    private ManualResetEvent m_eventRegDone;
    /**
     * Current job. If it is non-null at the start of a pass, that paused job is resumed instead of
     * dequeuing a new one, so every path that ends a job sets it back to null.
     */
    private DeviceSearchJobInfo m_objDevSearachJob;
    /**
     * Unicast search threads; after a start, the length of this array is logged as the thread
     * count.
     */
    private UniCastDevSrch[] m_arObjUnicastDevSrchThread;
    /**
     * Number of get-info threads, logged after startDeviceGetInfoThread succeeds.
     */
    private int m_nGetDevInfoThCnt;
    /**
     * Targets still pending for the current job. A new empty list is made only for a newly
     * dequeued job. A non-empty list pauses the job after a successful pass and holds off a stop
     * request at the top of the loop.
     */
    private List<DeviceSearchSetupInfo> m_lstDeviceSrchInfo;
    /**
     * Starts as IPRange. It picks V1 or None for the first unicast round, clears the unicast queue
     * before the V3 round for IndividualIP, and together with m_isResume gates
     * updateLastExecutedCycle.
     */
    private EnSearchMode m_searchMode = EnSearchMode.IPRange; // Save the search mode type
    /**
     * Unicast targets for the current round. A new empty queue is made at the start of each pass,
     * and createUnicastDeviceInfoQueue rebuilds it before the V3 round. Failure paths set it to
     * null.
     */
    private Queue<DeviceSearchSetupInfo> m_uniCastDevSrcInfoQueue;
    /**
     * Recreated empty at the start of every pass, so no entries from an earlier job remain when
     * the get-info threads start.
     */
    private DeviceBasicInfoQueue m_deviceBasicSettingQueue;
    /**
     * Volatile because other threads read it. It is set false just before the get-info threads
     * start, and set true once no more search rounds run: after the V3 round, on a V3 thread
     * error, or on stop or abort.
     */
    private volatile boolean m_bAddDevInfoToBasicQueueFinish;
    /**
     * Volatile map of managed devices, shared with the worker threads. It is null at the start of
     * each pass until createMangedDevHashMapList succeeds.
     */
    private volatile HashMap<String, DeviceInfo> m_hmpManagedDeviceList;
    /**
     * Volatile map of unmanaged devices. Like the managed map, it is null at the start of each
     * pass until createUnMangedDevHashMapList succeeds.
     */
    private volatile HashMap<String, UnManagedDeviceInfoItem> m_hmpUnManagedDeviceList;
    /**
     * Devices to add to the managed list file. This list and the next two are null at the start of
     * a pass, and each is written and displayed only if it is non-null after a successful search.
     */
    private List<DeviceInfo> m_lstAddDevManagedInfo;
    private List<DeviceInfo> m_lstUpdateManagedDevInfo;
    private List<UnManagedDeviceInfoItem> m_lstUpdateDevUnManagedInfo;
    /**
     * Unicast search setup keyed by string. A new empty map is made every pass, and it is cleared
     * on every path that ends the pass or run.
     */
    private HashMap<String, DeviceSearchSetupInfo> m_hmpUnicastDevSrchInfo;
    /**
     * Cleared after every pass and in the finally block; run never fills it.
     */
    private List<String> m_lstDeviceSrchList;
    /**
     * Last error detail. The error logs after a helper returns false read its code and exception,
     * so they report whatever was last stored here.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Volatile MIB data, null at the start of each pass. It is handed to
     * addThirdDeviceMIBDataToFolder only when it is non-null after a successful search.
     */
    private volatile Map<String, List<clsSNMPVariableBinding>> m_hmpThirdDeviceMIBData;
    /**
     * True while a job waits for registration with targets still pending. It is set false when the
     * job ends and always in the finally block.
     */
    private boolean m_deviceSearchPaused;
    /**
     * Together with IPRange mode, decides whether the executed cycle is updated after a successful
     * search.
     */
    private boolean m_isResume;

    /**
     * Thread body. It loops until a stop request ends it, or any failure returns or throws; after
     * that the finally block aborts any running work and records the last execution state.
     */
    @Override
    public void run() {
        // Stays null until initOperHistory succeeds. The finally block then uses its start time
        // instead of the current time when it records a failure.
        OperationInfo objOperHistory = null;
        // Holder that createDevSerchSetupInfo fills with the broadcast/multicast targets; both
        // search rounds read the list through getValue().
        DataType<List<DeviceSearchSetupInfo>> objBroadMultiCastDevInfoList = null;
        List<DeviceInfo> lstManagedDeviceList = null;
        List<UnManagedDeviceInfoItem> lstUnManagedDeviceList = null;
        EnResult enResult;
        List<DeviceSearchSetupInfo> lstSearchSetting;
        // Holder for the status value returned by setDCACoreJobStatus; a positive value turns a
        // success into a warning.
        DataType<Integer> objsetDCASetStatus = null;
        // bExit and bAbort are set only by the wait loops. The job counts as a success only when
        // both are still false after the rounds.
        boolean bExit = false;
        boolean bAbort = false;
        int nErroCode = 0;
        ErrorInfo objErroInfo;
        boolean bErrorExist = false;
        // The finally block writes a Stopping/Failure state only when this is false. Every failure
        // path clears it, and the success and abort paths set it true after writing their own
        // state.
        boolean bLastProcExecStatSaved = true;
        SQLite_LastExeProcStateManager objLastProcExecSetting = null;
        // True only for a job dequeued in this pass. It is passed to initOperHistory and makes the
        // application settings load again; a resumed job skips that load.
        boolean isNewJob = false;
        try {
            DCALogManager.Info(
                    "Device Search Periodic Task" + "\t" + "DeviceSearchController_run(): Device Search controller thread started...");
            // Variable Null Check
            if (m_objDevSerchPerTask == null) {
                // The early checks run before the loop, so a missing owner or thread ends run
                // without handling any job; the finally block then records a Failure state stamped
                // with the current time.
                m_objErrorInfo = new ErrorInfo(17983,
                        "DeviceSearchControllerl_run(): Object reference is not set (m_objDevSerchPerTask == null)");
                DCALogManager.Error("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run() : Object reference not set (m_objDevSerchPerTask == null).",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                bLastProcExecStatSaved = false;
                return;
            }
            if (m_devSrchControllerThread == null) {
                m_objErrorInfo = new ErrorInfo(17984,
                        "DeviceSearchController_run(): Object reference is not set (m_devSrchControllerThread = null)");
                DCALogManager.Error("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run() : Invalid Memeber variable (m_devSrchControllerThread == null).",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                bLastProcExecStatSaved = false;
                return;
            }
            // One pass per job or resumed job. continue starts the next poll, return ends the
            // thread, and every return goes through the finally block.
            while (true) {
                // a stop request waits until the pending search list is empty
                if (m_eventStoptask.waitOne(10)) {
                    // While targets are pending, continue skips the rest of the pass. Because the
                    // stop event stays set, every later pass takes this branch again and no new
                    // job work starts.
                    if (m_lstDeviceSrchInfo != null && m_lstDeviceSrchInfo.size() > 0) {
                        continue;
                    }
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Device Search controller thread stopped successfully.");
                    return;
                }
                if (!m_eventRegDone.waitOne(10)) {
                    continue;
                }

                // Per-pass reset. Without it, result lists, maps or MIB data from the previous job
                // could be written again for this one.
                objBroadMultiCastDevInfoList = new DataType<List<DeviceSearchSetupInfo>>();
                m_uniCastDevSrcInfoQueue = new Queue<DeviceSearchSetupInfo>();
                m_deviceBasicSettingQueue = new DeviceBasicInfoQueue();
                m_lstAddDevManagedInfo = null;//Device List Added in managed list 
                m_lstUpdateManagedDevInfo = null;//Managed Device List Updated 
                m_lstUpdateDevUnManagedInfo = null;//UnManaged Device List Updated
                m_hmpManagedDeviceList = null;//HashMap of managed list 
                m_hmpUnManagedDeviceList = null;//HashMap of unmanaged list 
                m_hmpUnicastDevSrchInfo = new HashMap<String, DeviceSearchSetupInfo>();
                // A new event is needed because the previous job's abort would otherwise still be
                // signalled and end this job's first wait loop at once.
                m_eventAbortJob = new ManualResetEvent(false);
                bExit = false;
                bAbort = false;
                nErroCode = 0;
                bErrorExist = false;
                objsetDCASetStatus = new DataType<Integer>();
                bLastProcExecStatSaved = true;
                m_hmpThirdDeviceMIBData = null;
                isNewJob = false;

                // a paused job is resumed, otherwise the next job is taken from the queue
                if (m_objDevSearachJob == null) {
                    m_objDevSearachJob = m_objDevSerchPerTask.getSrchJobQueue().dequeue();
                    // An empty job queue returns null here, and the loop goes back to polling the
                    // stop and registration events.
                    if (m_objDevSearachJob == null) {
                        continue;
                    }
                    isNewJob = true;
                    // Only a new job gets an empty pending list; a resumed job keeps its remaining
                    // targets.
                    m_lstDeviceSrchInfo = new ArrayList<DeviceSearchSetupInfo>();
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Retrived Job Info(Fresh Queue). JobID: "
                            + m_objDevSearachJob.getJobID() + ", JobType: " + m_objDevSearachJob.getJobType() + ", Forcible Search: "
                            + m_objDevSearachJob.getForcefullSearchFlag());
                }
                // A null return ends run. Because objOperHistory is still null, the finally block
                // stamps the failure with the current time.
                objOperHistory = initOperHistory(isNewJob);
                if (objOperHistory == null) {
                    DCALogManager.Error("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Fail to initilize operation history(objOperHistory == null).",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bLastProcExecStatSaved = false;
                    return;
                }
                // getting Process last start time & result 
                objLastProcExecSetting = new SQLite_LastExeProcStateManager();
                LastExecuteProcItem objLastProcInfo = objLastProcExecSetting.getProcesLastExecResult(EnProcessType.DeviceSearching);
                if (objLastProcInfo == null) {
                    objLastProcInfo = new LastExecuteProcItem();
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "Failed to get process last execution result.(Set default to EnLastProcExecRes.None)");
                }
                writeLastProcessExecutionInfo(EnProcessType.DeviceSearching, EnLastProcExecStatus.Executing,
                        objLastProcInfo.getExecutionTime(), objLastProcInfo.getResult());

                // reading application settings for a new job
                if (isNewJob) {
                    // Settings load only for a new job; a resumed job keeps using the settings
                    // loaded when it was first dequeued.
                    if (!LoadAppSetting()) {
                        bLastProcExecStatSaved = false;
                        return;
                    }
                }

                DCALogManager.Info("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): Application setting loaded successfully.");
                //Get manged device list
                lstManagedDeviceList = getManagedDeviceListFromFile();

                if (lstManagedDeviceList == null) {
                    //Not able to read manged device list from file
                    DCALogManager.Fatal("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Fail to read managed device list(lstManagedDeviceList == null).",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bLastProcExecStatSaved = false;
                    return;
                }
                // converting list to hash map, whihc source can be used by others
                if (!createMangedDevHashMapList(lstManagedDeviceList)) {
                    DCALogManager.Error("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): createMangedDevHashMapList() function failed.",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bLastProcExecStatSaved = false;
                    return;
                }
                DCALogManager.Info("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): Managed Device list is read properly & converted into HashMap successfully.");
                //Get unmanaged device list
                lstUnManagedDeviceList = getUnManagedDeviceListFromFile();

                if (lstUnManagedDeviceList == null) {
                    //Not able to read unmanaged device list from file
                    DCALogManager.Fatal("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Fail to read unmanaged device list(m_lstUnManagedDeviceList == null).",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bLastProcExecStatSaved = false;
                    return;
                }

                // converting list to hash map, which source can be used by others
                if (!createUnMangedDevHashMapList(lstUnManagedDeviceList)) {
                    DCALogManager.Error("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): createUnMangedDevHashMapList() function failed.",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bLastProcExecStatSaved = false;
                    return;
                }

                DCALogManager.Info("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): Unmanaged device list is read properly & converted into HashMap successfully.");
                // Get New Job Details, generating IPs from job info
                lstSearchSetting = getSearchTargetIPSettingList();

                // Seggregation of lstSearchSetting into broadcast, multicast and unicast List<DeviceSearchSetupInfo> 
                if (!createDevSerchSetupInfo(lstSearchSetting, objBroadMultiCastDevInfoList)) {
                    DCALogManager.Error("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): createBraodMultiCastSerchSetupList function failed.",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bLastProcExecStatSaved = false;
                    return;
                }
                DCALogManager.Info("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): Device Search setup info(broadcast/multicast/unicast list) created successfully.");

                // An empty broadcast/multicast list is allowed, but a null one is not, since both
                // rounds call size() on getValue().
                if (objBroadMultiCastDevInfoList.getValue() == null) {
                    m_objErrorInfo = new ErrorInfo(17985,
                            "DeviceSearchControllerl_run(): list of broad cast/ multi cast not found (objBroadMultiCastDevInfoList.getValue() == null)");
                    bLastProcExecStatSaved = false;
                    return;
                }

                //Start Device Get Info thread                
                m_bAddDevInfoToBasicQueueFinish = false;
                if (!startDeviceGetInfoThread()) {
                    DCALogManager.Error("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Fail to start device get info function(startDeviceGetInfoThread() == false).",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bLastProcExecStatSaved = false;
                    return;
                }

                DCALogManager.Info("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): Device Get Info Thread started successfully. Thread Count = " + m_nGetDevInfoThCnt);

                //Start Broad Cast,MultiCast thread working on SNMP V1 setting
                DCALogManager.Info("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): device Search Process started with SNMP V1 setting.");

                // checking available braodcast/multicast  list before starting device search thread 
                if (objBroadMultiCastDevInfoList.getValue().size() <= 0) {
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Braod/Multi cast thread not started because of Empty List for SNMP V1 setting.");
                } else {
                    if (!startBroadMultiCastSrchThread(objBroadMultiCastDevInfoList.getValue(), EnSNMPVersion.V1)) {
                        DCALogManager.Error("Device Search Periodic Task"
                                + "\t" + "DeviceSearchController_run(): startBroadMultiCastSrchThread function failed.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        // Unicast state is dropped before returning so that a failed start leaves
                        // no queued targets behind.
                        m_hmpUnicastDevSrchInfo.clear();
                        m_uniCastDevSrcInfoQueue = null;
                        bLastProcExecStatSaved = false;
                        return;
                    }
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Braod/Multi cast thread started successfully for SNMP V1 setting.");
                }

                //checking available unicast list before starting device search thread 
                if (m_uniCastDevSrcInfoQueue != null && !m_uniCastDevSrcInfoQueue.isEmpty()) {
                    // starting unicast device search thread
                    // SNMP V1 is only used for an IP range search
                    EnSNMPVersion snmpVersion = (m_searchMode==  EnSearchMode.IPRange? EnSNMPVersion.V1 : EnSNMPVersion.None);
                    // For example, IPRange mode passes V1 and IndividualIP passes None; the V3
                    // round below always passes V3.
                    if (!startUnicastDevSrchThread(snmpVersion)) {
                        DCALogManager.Error("Device Search Periodic Task"
                                + "\t" + "DeviceSearchController_run(): startUniastDevSrchThread function failed.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        objBroadMultiCastDevInfoList = null;
                        m_hmpUnicastDevSrchInfo.clear();
                        m_uniCastDevSrcInfoQueue = null;
                        bLastProcExecStatSaved = false;
                        return;
                    }
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Unicast Search Thread started successfully for SNMP v1. Thread Count = "
                            + m_arObjUnicastDevSrchThread.length);
                } else {
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): UniCast threads not started because of Empty Queue(m_uniCastDevSrcInfoQueue) for SNMP V1 setting.");
                }

                // waiting for broadcast/multicast and unicast threads to end
                while (true) {
                    if (m_eventStoptask.waitOne(10)) {
                        bExit = true;
                        break;//stop task event set
                    } else if (m_eventAbortJob.waitOne(10)) {
                        bAbort = true;//abort task event set
                        break;
                    }

                    if (isBraoMultiCastThreadRunning() || isUnicastSrchThreadRunning()) {
                        continue;//check if any of broadcast/multicast and unicast thread is runnig
                    }

                    // The first two flags select the broadcast/multicast and unicast threads and
                    // the third the get-info threads; a true result means a thread ended with an
                    // error.
                    bErrorExist = checkThreadEndStatus(true, true, false);
                    if (bErrorExist) {
                        // On an error the job is dropped rather than paused, so the next pass
                        // dequeues a new one.
                        m_objDevSearachJob = null;
                        m_hmpUnicastDevSrchInfo.clear();
                        m_uniCastDevSrcInfoQueue = null;
                        bLastProcExecStatSaved = false;
                        return;
                    }

                    //All broadcast/multicast thread on SNMP v1 execution completed succesfully
                    //All unicast thread on SNMP v1 execution completed successfully
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): device Search Process Ended successfully for SNMP V1 setting.");
                    break;
                }

                // The V3 round and the get-info wait are skipped entirely on stop or abort, and
                // control goes straight to the abort handling.
                if (!bExit && !bAbort) {
                    //Start Broad Cast,MultiCast thread working on SNMP V3 setting
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): device Search Process started with SNMP V3 setting.");

                    // The unicast queue is rebuilt for V3, while the same broadcast/multicast list
                    // from the V1 round is used again.
                    if (!createUnicastDeviceInfoQueue()) {
                        DCALogManager.Error("Device Search Periodic Task"
                                + "\t" + "run(): createUnicastDeviceInfoQueue function failed.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        m_objDevSearachJob = null;
                        m_hmpUnicastDevSrchInfo.clear();
                        m_uniCastDevSrcInfoQueue = null;
                        bLastProcExecStatSaved = false;
                        return;
                    }

                    //checking available braodcast/multicast  list before starting device search thread 
                     if (objBroadMultiCastDevInfoList.getValue().size() <= 0) {
                        DCALogManager.Info("Device Search Periodic Task"
                                + "\t" + "DeviceSearchController_run(): Braod/Multi cast thread not started because of Empty List for SNMP V3 setting.");
                    } else {
                         if (!startBroadMultiCastSrchThread(objBroadMultiCastDevInfoList.getValue(), EnSNMPVersion.V3)) {
                             DCALogManager.Error("Device Search Periodic Task"
                                     + "\t" + "run(): startBroadMultiCastSrchThread function failed.",
                                     m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                             m_objDevSearachJob = null;
                             m_hmpUnicastDevSrchInfo.clear();
                             m_uniCastDevSrcInfoQueue = null;
                             bLastProcExecStatSaved = false;
                             return;
                         }
                         DCALogManager.Info("Device Search Periodic Task"
                                 + "\t" + "DeviceSearchController_run(): Braod/Multi cast thread started successfully for SNMP V3 setting.");
                     }

                    // an individual IP search starts no unicast threads for SNMP V3
                    if(m_searchMode == EnSearchMode.IndividualIP)
                    {
                        // The queue is cleared rather than set to null, so the check below simply
                        // logs that no unicast threads were started.
                        m_uniCastDevSrcInfoQueue.clear();
                    }
                    //checking available unicast list before starting device search thread 
                    if (m_uniCastDevSrcInfoQueue != null && !m_uniCastDevSrcInfoQueue.isEmpty()) {
                        if (!startUnicastDevSrchThread(EnSNMPVersion.V3)) {
                            DCALogManager.Error("Device Search Periodic Task"
                                    + "\t" + "run(): startUniastDevSrchThread function failed.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            m_objDevSearachJob = null;
                            m_hmpUnicastDevSrchInfo.clear();
                            m_uniCastDevSrcInfoQueue = null;
                            bLastProcExecStatSaved = false;
                            return;
                        }
                        DCALogManager.Info("Device Search Periodic Task"
                                + "\t" + "DeviceSearchController_run(): Unicast Search Thread started successfully for SNMP V3. Thread Count = "
                                + m_arObjUnicastDevSrchThread.length);
                    } else {
                        DCALogManager.Info("Device Search Periodic Task"
                                + "\t" + "DeviceSearchController_run(): UniCast threads not started because of Empty Queue(m_uniCastDevSrcInfoQueue) for SNMP V3 setting.");
                    }

                    // waiting for broadcast/multicast and unicast threads to end
                    while (true) {
                        if (m_eventStoptask.waitOne(10)) {
                            bExit = true;
                            break;//stop task event set
                        } else if (m_eventAbortJob.waitOne(10)) {
                            bAbort = true;//abort task event set
                            break;
                        }
                        if (isBraoMultiCastThreadRunning() || isUnicastSrchThreadRunning()) {
                            continue;//check if any of broadcast/multicast and unicast thread is runnig
                        }

                        // Same end check as in the V1 round; on error the finish flag is also set
                        // before returning.
                        bErrorExist = checkThreadEndStatus(true, true, false);
                        if (bErrorExist) {
                            m_bAddDevInfoToBasicQueueFinish = true;
                            m_objDevSearachJob = null;
                            m_hmpUnicastDevSrchInfo.clear();
                            m_uniCastDevSrcInfoQueue = null;
                            bLastProcExecStatSaved = false;
                            return;
                        }
                        //All broadcast/multicast thread on SNMP v3 execution completed succesfully
                        //All unicast thread on SNMP v3 execution completed successfully
                        DCALogManager.Info("Device Search Periodic Task"
                                + "\t" + "DeviceSearchController_run(): device Search Process Ended successfully for SNMPv3 setting.");
                        break;
                    }

                    // Set after the V3 wait even on stop or abort. The get-info wait below only
                    // starts after this, so it begins once the search threads have stopped.
                    m_bAddDevInfoToBasicQueueFinish = true;
                    // waiting for device Get Info thread to finish, if any
                    if (!bExit && !bAbort) {
                        // Waits for the get-info threads with the same stop-then-abort polling;
                        // their end status is checked only after none is running.
                        while (true) {
                            if (m_eventStoptask.waitOne(10)) {
                                bExit = true;
                                break;
                            } else if (m_eventAbortJob.waitOne(10)) {
                                bAbort = true;
                                break;
                            }
                            if (!isGetDevInfoThreadRunning()) {
                                bErrorExist = checkThreadEndStatus(false, false, true);
                                if (bErrorExist) {
                                    m_objDevSearachJob = null;
                                    m_hmpUnicastDevSrchInfo.clear();
                                    m_uniCastDevSrcInfoQueue = null;
                                    bLastProcExecStatSaved = false;
                                    return;
                                }
                                DCALogManager.Info("Device Search Periodic Task"
                                        + "\t" + "DeviceSearchController_run(): Get Device Info thread completed successfully.");
                                break;
                            }
                        }
                    }
                }

                // Runs on both the success and the stop/abort path, so search lists never carry
                // over into the next pass.
                objBroadMultiCastDevInfoList = null;
                if (m_lstDeviceSrchList != null) {
                    m_lstDeviceSrchList.clear();
                }
                if (m_hmpUnicastDevSrchInfo != null) {
                    m_hmpUnicastDevSrchInfo.clear();
                }

                // search finished without stop or abort request
                if (!bExit && !bAbort) {
                    enResult = EnResult.Success;
                    nErroCode = 0;
                    // A CSRC job reports Finish. For example, a returned status of 3 gives a
                    // Warning history entry with error code 3 and a Warning last result; 0 keeps
                    // Success.
                    if (m_objDevSearachJob.getJobType() == EnDevSrchType.CSRC) {
                        objsetDCASetStatus = new DataType<Integer>();
                        objsetDCASetStatus.setValue(0);
                        // A failed report ends run before any history is written, and the finally
                        // block records a Failure state.
                        if (!setDCACoreJobStatus(ServiceStub.EJobEvent.Finish, objsetDCASetStatus)) {
                            m_objDevSearachJob = null;
                            m_hmpUnicastDevSrchInfo.clear();
                            m_uniCastDevSrcInfoQueue = null;
                            bLastProcExecStatSaved = false;
                            return;
                        }
                        if (objsetDCASetStatus.getValue().intValue() > 0) {
                            enResult = EnResult.Warning;
                            nErroCode = objsetDCASetStatus.getValue().intValue();
                        }
                    }
                    // History and the Idle state are written before the device list files. If a
                    // file write then fails, the success entry stays, but bLastProcExecStatSaved
                    // goes false and the finally block writes Stopping/Failure over the state.
                    writeOperationHistory(objOperHistory, enResult, new Date(), nErroCode);
                    EnLastProcExecRes enLastProcExecRes = EnLastProcExecRes.Success;
                    if (nErroCode != 0) {
                        enLastProcExecRes = EnLastProcExecRes.Warning;
                    }
                    writeLastProcessExecutionInfo(EnProcessType.DeviceSearching, EnLastProcExecStatus.Idle,
                            objOperHistory.getStartTime(), enLastProcExecRes);
                    bLastProcExecStatSaved = true;

                    if (m_hmpThirdDeviceMIBData != null) {
                        addThirdDeviceMIBDataToFolder();
                    }
                    // Each result list is written to its file first and displayed only after the
                    // write succeeds.
                    if (m_lstAddDevManagedInfo != null) {
                        if (!addDeviceToManagedDeviceListFile(m_lstAddDevManagedInfo)) {
                            DCALogManager.Error("Device Search Periodic Task"
                                    + "\t" + "DeviceSearchController_run(): addDeviceToManagedDeviceListFile() function fail.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            bLastProcExecStatSaved = false;
                            return;
                        }
                        dispNewManagedDeviceInfo(m_lstAddDevManagedInfo);
                    }
                    if (m_lstUpdateManagedDevInfo != null) {
                        if (!updateDeviceToManagedDeviceListFile(m_lstUpdateManagedDevInfo)) {
                            DCALogManager.Error("Device Search Periodic Task"
                                    + "\t" + "DeviceSearchController_run(): updateDeviceToManagedDeviceListFile() function fail.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            m_objDevSearachJob = null;
                            bLastProcExecStatSaved = false;
                            return;
                        }
                        dispUpdatedManagedDeviceInfo(m_lstUpdateManagedDevInfo);
                    }
                    if (m_lstUpdateDevUnManagedInfo != null) {
                        if (!updateDeviceToUnManagedDeviceListFile(m_lstUpdateDevUnManagedInfo)) {
                            DCALogManager.Error("Device Search Periodic Task"
                                    + "\t" + "DeviceSearchController_run(): updateDeviceToUnManagedDeviceListFile() function fail.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            m_objDevSearachJob = null;
                            bLastProcExecStatSaved = false;
                            return;
                        }
                        dispUnManagedDeviceInfo(m_lstUpdateDevUnManagedInfo);
                    }
                    // Only an IP range search that resumes updates the executed cycle.
                    if (m_searchMode.equals(EnSearchMode.IPRange) && m_isResume) {
                        updateLastExecutedCycle(lstSearchSetting);
                    }
                    // hand the found devices over to the device register task
                    if (m_objDevSerchPerTask.getDCAChildProcessMng().getDevRegistPerTask() != null) {
                        if (m_objDevSerchPerTask.getDCAChildProcessMng().getDevRegistPerTask().isTaskRunning()) {
                            m_objDevSerchPerTask.getDCAChildProcessMng().getDevRegistPerTask()
                                    .addRegiterDeviceQueueJob(new RegisterDeviceInfo());
                        } else {
                            DCALogManager.Info("Device Search Periodic Task"
                                    + "\t" + "DeviceSearchController_run(): Job is not added because Device Register Periodic Task is not running currently.");
                        }
                    }
                    // targets are still pending: pause the job until the registration is done
                    if (m_lstDeviceSrchInfo != null && m_lstDeviceSrchInfo.size() > 0) {
                        // The job is kept and registration-done is reset, so the next pass waits
                        // at the gate and then resumes this job with isNewJob false.
                        m_deviceSearchPaused = true;
                        m_eventRegDone.reset();
                        continue;
                    }
                    // No targets are pending, so the job is finished and the next pass dequeues a
                    // new one.
                    m_deviceSearchPaused = false;
                    m_objDevSearachJob = null;
                    continue;
                }

                // stop or abort requested
                m_bAddDevInfoToBasicQueueFinish = true;
                // A failure here is only logged; the job is still recorded as aborted below.
                if (!abortDevSrchJob(true)) {
                    DCALogManager.Error("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): abortDevSrchJob function failed.",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
                // A CSRC job reports Fail to the core on both stop and abort.
                if (m_objDevSearachJob.getJobType() == EnDevSrchType.CSRC) {
                    objsetDCASetStatus = new DataType<Integer>();
                    objsetDCASetStatus.setValue(0);
                    if (!setDCACoreJobStatus(ServiceStub.EJobEvent.Fail, objsetDCASetStatus)) {
                        m_objDevSearachJob = null;
                        m_hmpUnicastDevSrchInfo.clear();
                        m_uniCastDevSrcInfoQueue = null;
                        bLastProcExecStatSaved = false;
                        return;
                    }
                }
                // Error 18559 is used only as the error code of the Abort history entry.
                objErroInfo = new ErrorInfo(18559,
                        "DeviceSearchController_run(): Device search job is aborted.  JobID: "
                        + m_objDevSearachJob.getJobID() + ", JobType: " + m_objDevSearachJob.getJobType());
                writeOperationHistory(objOperHistory, EnResult.Abort, new Date(), objErroInfo.getDetailErrorCode());
                writeLastProcessExecutionInfo(EnProcessType.DeviceSearching, EnLastProcExecStatus.Idle,
                        objOperHistory.getStartTime(), EnLastProcExecRes.Abort);
                bLastProcExecStatSaved = true;
                // An abort drops only this job and the loop goes on to the next one; a stop
                // request ends run after the same recording.
                if (bAbort) {
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Job is stopped beacause of abort request. Job Info. JobID: "
                            + m_objDevSearachJob.getJobID() + ", JobType: " + m_objDevSearachJob.getJobType());
                    m_objDevSearachJob = null;
                    continue;
                }
                DCALogManager.Info("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): Job is stopped beacause of stop request. Job Info. JobID: "
                        + m_objDevSearachJob.getJobID() + ", JobType: " + m_objDevSearachJob.getJobType());
                m_objDevSearachJob = null;
                return;
            }
        } catch (ThreadDeath stopEx) {
            // the thread is being stopped; the cleanup below still runs
        } catch (QueueException queueEx) {
            // Each caught exception stores its error code and clears the saved flag, so the
            // finally block records a Failure state.
            m_objErrorInfo = new ErrorInfo(18462, queueEx);
            bLastProcExecStatSaved = false;
        } catch (InterruptedException intrEx) {
            m_objErrorInfo = new ErrorInfo(18463, intrEx);
            bLastProcExecStatSaved = false;
        } catch (Exception ex) {           
            m_objErrorInfo = new ErrorInfo(17987, ex);
            bLastProcExecStatSaved = false;
        } finally {
            // Runs on every exit, including a normal stop, so no paused job or search list remains
            // if run is started again.
            m_deviceSearchPaused = false;
            if (m_objDevSearachJob != null) {
                m_objDevSearachJob = null;
            }
            if (m_lstDeviceSrchList != null) {
                m_lstDeviceSrchList.clear();
            }
            if (m_hmpUnicastDevSrchInfo != null) {
               m_hmpUnicastDevSrchInfo.clear();
            }
            // stopping the current operation before the last execution state is written
            if (!abortDevSrchJob(false)) {
                DCALogManager.Error("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): abortDevSrchJob function failed.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
            if (!handleStopOperatoin()) {
                DCALogManager.Error("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): handleStopOperatoin function failed.",
                         m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
            // Only when no state was written: the failure is stamped with the job's start time if
            // an operation history exists, otherwise with the current time.
            if (!bLastProcExecStatSaved) {
                if (objOperHistory == null) {
                    writeLastProcessExecutionInfo(EnProcessType.DeviceSearching, EnLastProcExecStatus.Stopping,
                            new Date(), EnLastProcExecRes.Failure);
                } else {
                    writeLastProcessExecutionInfo(EnProcessType.DeviceSearching, EnLastProcExecStatus.Stopping,
                            objOperHistory.getStartTime(), EnLastProcExecRes.Failure);
                }
            }
        }
    }
}
