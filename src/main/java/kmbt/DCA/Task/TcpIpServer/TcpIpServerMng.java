package kmbt.DCA.Task.TcpIpServer;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.TcpIpComm.DCATcpServer;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;
import java.util.ArrayList;
import java.util.List;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetup;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetupInfo;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.TcpIpComm.EmailManagedDeviceRegInputParams;
import kmbt.DCA.TcpIpComm.EmailRemoveManagedDeviceInputParam;
import kmbt.DCA.TcpIpComm.EnDCASetting;
import kmbt.DCA.TcpIpComm.EnTcpIpReqType;
import kmbt.DCA.TcpIpComm.GetDCADeviceDataInputParam;
import kmbt.DCA.TcpIpComm.SNMPInformation;
import kmbt.DCA.TcpIpComm.SetDCADeviceDataInputParam;
import java.util.HashMap;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.Task.DeviceSearch.DeviceBasiceSettingInfo;
import kmbt.DCA.Task.DeviceSearch.DeviceSearchPeriodicTask;
import kmbt.DCA.TcpIpComm.DeviceInformation;
import kmbt.DCA.TcpIpComm.EnAddDevRes;
import kmbt.DCA.TcpIpComm.EnDevSearchOpResult;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.Task.CSRCCommCheck.CSRCCommCheckPeriodicTask;
import kmbt.DCA.TcpIpComm.EnServiceStatus;
import java.io.IOException;
import java.util.UUID;
import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.Task.DCAPluginFileUpdate.PluginFileDownloader;
import kmbt.DCA.TcpIpComm.EnDevCommRes;
import java.util.Arrays;
import java.util.Date;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.TcpIpComm.AddCounterJobInputParam;
import kmbt.DCA.TcpIpComm.CounterJobResultOutputParam;
import kmbt.DCA.TcpIpComm.EnCounterJobResult;
import kmbt.DCA.TcpIpComm.EnJobResult;
import kmbt.DCA.TcpIpComm.EnLoginResult;
import kmbt.DCA.TcpIpComm.GetDCADeviceDataOutputParams;
import kmbt.DCA.TcpIpComm.SetDCADeviceDataOutputParams;
import kmbt.DCA.Utility.ScheduleHelper;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.GeneralSetup;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleType;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.TcpIpComm.DeleteCounterJobInputParam;
import kmbt.DCA.TcpIpComm.EmailManagedDeviceOutputParams;
import java.util.Iterator;
import java.util.stream.Collectors;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataReader;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.TcpIpComm.EmailDeviceResultItem;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.DeviceRegistInformation;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataHelper;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import java.util.LinkedHashMap;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.DevRegist;
import kmbt.DCA.File.AppSetting.GetERPIDInfo;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import kmbt.DCA.TcpIpComm.EnChangeCSRCCommResult;

/*
 * Manages the background thread that runs the TCP/IP server.
 */
public class TcpIpServerMng implements Runnable {

    private final int SLEEP_TIME = 100;
    private final int THREADCOUNT = 1;
    public static final int MAX_COUNTERJOB = 99;

    /**
     * Worker thread running this object's run method. It is null until start is called, and both
     * stop and isRunning treat null as "nothing running".
     */
    private Thread m_tcpIpServerThread = null;
    private DCATcpServer m_objTCPServer = null;
    private ManualResetEvent m_eventStop = null;

    /**
     * m_objErrorInfo : Error info
     */
    private ErrorInfo m_objErrorInfo = null;

    /**
     * m_IsTaskStoppedOnRequest : flag to maintain the state of task
     */
    private boolean m_IsTaskStoppedOnRequest = false;
    /**
     * Supplies the WebIFWrapper and the CSRC device plugin used during ERP registration.
     */
    private DCAChildProcessMng m_objChildMng = null;

    public TcpIpServerMng(DCAChildProcessMng objChildMng) {
        m_objChildMng = objChildMng;
        m_IsTaskStoppedOnRequest = false;
    }

    public ErrorInfo getErrorInfo() {
        return m_objErrorInfo;
    }

    public boolean getTaskStoppedOnRequest() {
        return m_IsTaskStoppedOnRequest;
    }

    /**
     * Starts operation of Server
     *
     * @return True or False
     */
    public boolean start() {
        // Stays false on every catch path; success returns true directly from inside the try
        // block.
        boolean bRet = false;
        try {
            DCALogManager.Info("TCP IP Manager Module" + "\tTCPIP　Server starting(start method)");
            // A fresh unsignalled event replaces any earlier one, so a set left over from a
            // previous stop is not seen through this field.
            m_eventStop = new ManualResetEvent(false);
            m_objErrorInfo = null;
            // A new Thread is built on each call; Thread.start throws IllegalThreadStateException
            // only when one Thread object is started twice, which the first catch maps to error
            // 15068.
            m_tcpIpServerThread = new Thread(this);
            m_tcpIpServerThread.start();
            m_IsTaskStoppedOnRequest = false;
            DCALogManager.Info("TCP IP Manager Module" + "\tTCPIP　Server started successfully");
            return true;

        } catch (IllegalThreadStateException ex) {
            m_objErrorInfo = new ErrorInfo(15068, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15069, ex);
        }
        return bRet;
    }

    /**
     * Stops operation of Server
     *
     * @param bWaitForStop whether to wait until the server thread has ended
     * @param nStopTimeout time to wait before the thread is stopped forcefully
     * @return True or False
     */
    public boolean stop(boolean bWaitForStop, int nStopTimeout) {
        boolean bRet = false;
        ScheduleTimer objTimer = null;
        try {

            // Set before any other step so it already reads true while the wait loop below runs;
            // every failure path clears it again before returning false.
            m_IsTaskStoppedOnRequest = true;

            DCALogManager.Info("TCP IP Manager Module" + "\tTCPIP server stop(bWaitForStop:" + bWaitForStop + ") request");

            // No thread was ever started, so there is nothing to stop and the request counts as
            // successful.
            if (m_tcpIpServerThread == null) {
                bRet = true;
                DCALogManager.Info("TCP IP Manager Module" + "\tstop(bWaitForStop:" + bWaitForStop + ") method completed successfully(m_tcpIpServerThread = null)");
                return bRet;
            } else {
                if (m_eventStop == null) {
                    m_eventStop = new ManualResetEvent(false);
                }
                // Signals the stop event. With bWaitForStop false the method returns true right
                // after this, without checking that the thread has ended.
                m_eventStop.set();
                bRet = true;

                if (bWaitForStop == true) {
                    objTimer = new ScheduleTimer();

                    // The timer runs with nStopTimeout as its interval. If it cannot start, the
                    // stop event is already set, but the method returns false with the timer's
                    // error and the flag cleared.
                    if (objTimer.startIntervalTimer(0, 0, nStopTimeout) == false) {
                        m_objErrorInfo = objTimer.getErrorInfo();
                        m_IsTaskStoppedOnRequest = false;
                        return false;
                    } else {
                        // Polls isAlive every 10 ms. After the timeout it calls stopForcefully
                        // once, and the loop exits only once the thread has ended.
                        boolean bForcedStop = false;
                        while (isRunning() == true) {
                            if (objTimer.isTimeout() && !bForcedStop) {
                                stopForcefully();
                                bForcedStop = true;
                            }
                            Thread.sleep(10);
                        }

                        bRet = true;
                    }
                }
            }
            DCALogManager.Info("TCP IP Manager Module" + "\tTCPIP server stop(bWaitForStop:" + bWaitForStop + ") request finished successfully");
            return bRet;

        } catch (ThreadDeath death) {
            // abnormal termination of thread is normal outcome
        } catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(15749, ex);
        } catch (InterruptedException ex) {
            m_objErrorInfo = new ErrorInfo(15070, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15071, ex);
        }
        m_IsTaskStoppedOnRequest = false;
        return false;
    }

    /**
     * To know whether service is running or not
     *
     * @return True or False
     */
    public boolean isRunning() {
        boolean bRet = false;
        try {

            // A thread that was never created is reported as not running rather than raising an
            // error.
            if (m_tcpIpServerThread == null) {
                return bRet;
            }

            bRet = m_tcpIpServerThread.isAlive();

        } catch (ThreadDeath e) {
            // abnormal termination of thread is normal outcome
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15750, ex);
            DCALogManager.Error("TCP IP Manager Module" + "\tDCA Setting Backup Periodic Task is running check failed(Exception)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        return bRet;
    }

    /*
     * Terminates the server thread if it is still alive.
     */
    public void stopForcefully() {
        try {
            // The isRunning check skips the stop call and the error log for a thread that has
            // already finished.
            if (m_tcpIpServerThread != null && isRunning()) {
                // Thread.stop makes the target thread throw ThreadDeath wherever it is executing;
                // the caller's loop keeps polling until isAlive turns false.
                m_tcpIpServerThread.stop();

                DCALogManager.Error("TCP IP Manager Module" + "\tstopForcefully(): Forcefully stopped.",
                        16193);
            }
        } catch (SecurityException ex) {
            // Thread.stop raises SecurityException when the caller is not permitted to modify the
            // target thread; the error is logged and the thread is left running.
            DCALogManager.Error("TCP IP Manager Module" + "\tstopForcefully(): SecurityException while terminating thread.",
                    16194, ex);
        } catch (Exception ex) {
            DCALogManager.Error("TCP IP Manager Module" + "\tstopForcefully(): Exception while terminating thread.",
                    16195, ex);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {

        // Holders are declared before the try and filled by GetRequest as output parameters, not
        // returned, so one set of objects serves every request for the life of the loop.
        List<EnDCASetting> lstDCASetting = null;
        SNMPInformation objSnmpInfo = null;
        DataType<EnTcpIpReqType> objMethodReq = null;
        DataType<String> objIPAddress = null;
        DataType<String> objMacAddress = null;
        DataType<Boolean> objRestartSearch = null;
        DCAServiceConfigSetting objConfigSetting = null;
        DCAServiceConfigSetup objConfigSetup = null;
        DCAServiceConfigSetupInfo objConfigSetupInfo = null;
        DataType<String> objERPID = null;
        DataType<String> sGsonResponse = null;
        EmailManagedDeviceRegInputParams objEmailMngDevRegData = null;
        EmailRemoveManagedDeviceInputParam objEmailMngDevDelData = null;
        // These two are created at declaration rather than inside the try block, but like the
        // other holders a single instance is reused for every request.
        GetDCADeviceDataInputParam objGetDeviceData = new GetDCADeviceDataInputParam();
        SetDCADeviceDataInputParam objSetDeviceData = new SetDCADeviceDataInputParam();
        DataType<String> objEmailAttachPswd = null;
        // Port and the two timeouts come from the service configuration and are passed to
        // StartServer unchanged.
        int nPortNo = 0;
        int nAcceptTmeout = 0;
        int nReceiveTimeout = 0;

        try {
            DCALogManager.Info("TCP IP Manager Module\trun method starting");

            // A new server object is made on each call of run, and the error info is cleared so
            // that an error from an earlier run is not carried over.
            m_objTCPServer = new DCATcpServer();
            m_objErrorInfo = null;
            lstDCASetting = new ArrayList<EnDCASetting>();
            objSnmpInfo = new SNMPInformation();
            objMethodReq = new DataType<EnTcpIpReqType>();
            objIPAddress = new DataType<String>();
            objMacAddress = new DataType<String>();
            objRestartSearch = new DataType<Boolean>();
            objConfigSetting = new DCAServiceConfigSetting();
            objERPID = new DataType<String>();
            sGsonResponse = new DataType<String>();
            objEmailMngDevRegData = new EmailManagedDeviceRegInputParams();
            objEmailMngDevDelData = new EmailRemoveManagedDeviceInputParam();

            // get configsetup from config file
            objConfigSetup = objConfigSetting.getConfigSetting();
            // The configuration is read once when run starts, so a changed port or timeout in the
            // file is used only on the next run of this task.
            objConfigSetupInfo = objConfigSetup.getDCAServiceConfigSetupInfo();

            // take required config settings
            nPortNo = objConfigSetupInfo.getTcpServerReceivePortNo();
            nReceiveTimeout = objConfigSetupInfo.getTcpServerRecTimeout();
            nAcceptTmeout = objConfigSetupInfo.getTCPServerAcceptTimeOut();
            objEmailAttachPswd = new DataType<String>();

            // StartServer must succeed before any GetRequest call; on failure the server's own
            // error info is logged and run returns.
            if (!this.m_objTCPServer
                    .StartServer(nPortNo, nAcceptTmeout, nReceiveTimeout)) {

                m_objErrorInfo = this.m_objTCPServer.getErrorInfo();

                DCALogManager.Error(
                        "TCP IP Manager Module\tTCP Server start failed.",
                        m_objErrorInfo.getDetailErrorCode(),
                        m_objErrorInfo.getException());

                // Returning here still runs the finally block, which calls StopServer on this
                // server object because it is not null.
                return;
            }

            DCALogManager.Info("TCP IP Manager Module\tTCP Server started successfully");

            // The loop ends only through the stop event, a return or an exception; each pass
            // handles at most one request.
            while (true) {

                // The stop event is tested with a 100 argument before each GetRequest call, so a
                // stop set while a request is being handled is seen only after that request is
                // finished.
                if (true == this.m_eventStop.waitOne(SLEEP_TIME)) {

                    DCALogManager.Info("TCP IP Manager Module\trun method ended Normally");

                    break;
                }

                // GetRequest writes the request type and all its parameters into the holders
                // passed here. On failure the loop logs and tries again instead of stopping, so
                // one bad or timed-out exchange does not end the task.
                if (!m_objTCPServer
                        .GetRequest(objMethodReq, lstDCASetting,
                                objRestartSearch, objSnmpInfo, objIPAddress,
                                objMacAddress, objERPID, sGsonResponse,
                                objEmailMngDevRegData, objEmailMngDevDelData,
                                objEmailAttachPswd, objGetDeviceData,
                                objSetDeviceData)) {

                    // The detail code and exception are taken from the server, which records why
                    // GetRequest returned false.
                    m_objErrorInfo = this.m_objTCPServer.getErrorInfo();

                    DCALogManager.Error(
                            "TCP IP Manager Module\tFailed to get Request.",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());

                    // Continue goes back to the stop check, so even repeated failures still let a
                    // stop request end the loop.
                    continue;
                }

                // Checked after every successful request; if either member is null the task ends
                // with error 15088, and the finally block still stops the server when it exists.
                if (m_objChildMng == null || m_objTCPServer == null) {

                    m_objErrorInfo = new ErrorInfo(15088,
                            "run(): Member (m_objChildMng, m_objTCPServer) are not initialized yet");

                    DCALogManager.Error(
                            "TCP IP Manager Module\tInvalid member functions(m_objChildMng, m_objTCPServer = null).",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());

                    return;
                }

                // the first request type needs no processing
                if (objMethodReq.getValue().ordinal() == 0) {
                    // Example: if the type left in objMethodReq is the first enum constant
                    // (ordinal 0), nothing is processed and no response is sent from here; the
                    // loop goes straight back to the stop check.
                    continue;
                }

                // Each case logs the type and calls one process method with the holders its type
                // uses; no case except default sends a response in this method.
                switch (objMethodReq.getValue()) {

                case NotifySettingChange:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing NotifySettingChange Request \u2605\u2605\u2605");

                    // The list holds the settings named in the request; the same list object is
                    // passed on every pass of the loop.
                    processSettingChange(lstDCASetting);

                    break;

                case DeviceSearch:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing DeviceSearch Request \u2605\u2605\u2605");

                    processDeviceSearch(objRestartSearch.getValue());

                    break;

                case IsDeviceSearching:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing IsDeviceSearching Request \u2605\u2605\u2605");

                    processIsDeviceSearching();

                    break;

                case AddManageDev:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing AddManageDevice Request \u2605\u2605\u2605");

                    // AddManageDevice uses IP address, ERP ID and SNMP info, while
                    // AddUnManageDevice below takes only IP and SNMP info; the same objSnmpInfo
                    // instance also serves ChangeDevCommSetting.
                    processAddManageDevice(objIPAddress.getValue(),
                            objERPID.getValue(), objSnmpInfo);

                    break;

                case AddUnManageDev:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing AddUnManageDevice Request \u2605\u2605\u2605");

                    processAddUnManageDevice(objIPAddress.getValue(),
                            objSnmpInfo);

                    break;

                case ServiceRunningStatus:

                    // Status requests are logged at Trace level, not Info like every other request
                    // type.
                    DCALogManager.Trace(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing ServiceRunningStatus Request \u2605\u2605\u2605");

                    processGetServiceStatus();

                    break;

                case StopDCAChildProcess:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing StopDCAChildProcess Request \u2605\u2605\u2605");

                    processStopDCAChildProcess();

                    break;

                case PauseDCAService:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing PauseDCAService Request \u2605\u2605\u2605");

                    processPauseDCAService();

                    break;

                case RestartDCAService:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing RestartDCAService Request \u2605\u2605\u2605");

                    processRestartDCAService();

                    break;

                case QuickUpdate:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing QuickUpdate Request \u2605\u2605\u2605");

                    processQuickUpdate();

                    break;

                case IsQuickUpdateRunning:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing IsQuickUpdateRunning  Request \u2605\u2605\u2605");

                    processIsQuickUpdateRunning();

                    break;

                case ChangeDevCommSetting:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing ChangeDevCommSetting  Request \u2605\u2605\u2605");

                    // The device is identified by MAC address here, not by IP, together with the
                    // shared SNMP info holder.
                    processChangeDevCommSetting(objMacAddress.getValue(),
                            objSnmpInfo);

                    break;

                case AddCounterJob:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing AddCounterJob  Request \u2605\u2605\u2605");

                    // Add and delete counter job both read sGsonResponse, the same string holder,
                    // each taking its value as the request's only parameter.
                    processAddCounterJob(sGsonResponse.getValue());

                    break;

                case DeleteCounterJob:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing DeleteCounterJob  Request \u2605\u2605\u2605");

                    processDeleteCounterJob(sGsonResponse.getValue());

                    break;

                case EmailManagedDeviceReg:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing EmailManagedDeviceReg Request \u2605\u2605\u2605");

                    // The whole holder object is passed instead of single values, so the process
                    // method sees every field GetRequest filled in.
                    processEmailManagedDeviceReg(objEmailMngDevRegData);

                    break;

                case EmailRemoveManagedDev:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing EmailRemoveManagedDev Request \u2605\u2605\u2605");

                    processEmailRemoveManagedDevice(objEmailMngDevDelData);

                    break;

                case DownloadDevInfoFile:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing DownloadDevInfoFile Request \u2605\u2605\u2605");

                    processDownloadDevInfoFile();

                    break;

                case ChangeCSRCCommSetting:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing ChangeCSRCCommSetting  Request \u2605\u2605\u2605");

                    // The objEmailAttachPswd holder is the only parameter for this request type.
                    processChangeCSRCCommSetting(objEmailAttachPswd.getValue());

                    break;

                case CSRCLogin:
                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing CSRCLogin Request \u2605\u2605\u2605");

                    processCSRCLogin();
                    break;

                case CSRCLogout:
                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing CSRCLogout Request \u2605\u2605\u2605");

                    processCSRCLogout();
                    break;

                case GetDeviceData:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing GetDeviceData Request \u2605\u2605\u2605");

                    // Get and set device data pass the objects created at the top of run, reused
                    // across requests like the other holders.
                    processGetDCADeviceData(objGetDeviceData);

                    break;

                case SetDeviceData:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing SetDeviceData Request \u2605\u2605\u2605");

                    processSetDCADeviceData(objSetDeviceData);

                    break;

                default:

                    // Handles all other requests, which are answered with a
                    // false result

                    m_objErrorInfo = new ErrorInfo(15751,
                            "Server received invalid request from client");

                    // Reached for every enum constant that has no case above; error 15751 is
                    // recorded and logged before the reply is sent.
                    DCALogManager.Error(
                            "TCP IP Manager Module\tInvalid request to process.",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());

                    // SendResponse(false) gives the client a failed result for the unhandled type;
                    // if sending fails, the server's send error replaces 15751 in m_objErrorInfo.
                    if (!m_objTCPServer.SendResponse(false)) {

                        m_objErrorInfo = this.m_objTCPServer.getErrorInfo();

                        DCALogManager.Error(
                                "TCP IP Manager Module\tFailed to send Invalid request responce. ReqResult: false",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());

                        // This break and the one below both leave only the switch, so the loop
                        // goes on to the next request either way.
                        break;
                    }
                    else {

                        DCALogManager.Info(
                                "TCP IP Manager Module\trun(): response to server send successfully for invalid Request. ReqResult: false");
                    }

                    break;
                }
            }
        }

        catch (ThreadDeath e) {

            // thread stopped; the server is still stopped below
        }

        catch (InterruptedException ex) {

            // Interruption ends the whole task with error 15072; the return still lets the finally
            // block stop the server.
            m_objErrorInfo = new ErrorInfo(15072, ex);

            DCALogManager.Error(
                    "TCP IP Manager Module\trun method failed(InterruptedException).",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());

            return;
        }

        catch (Exception ex) {

            // Any other exception, including one thrown from a process method, ends the whole task
            // with error 15073 rather than only the current request.
            m_objErrorInfo = new ErrorInfo(15073, ex);

            DCALogManager.Error(
                    "TCP IP Manager Module\trun method failed(Exception).",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());

            return;
        }

        finally {

            // Runs on every exit path, including the ThreadDeath catch and the returns above, so
            // StopServer is attempted however run ends.
            try {

                // stop TCPIP Server before exiting Server Manager
                if (m_objTCPServer != null) {

                    // A failed stop is only logged with the server's error info; run still ends
                    // without throwing.
                    if (!this.m_objTCPServer.StopServer()) {

                        // failed to stop TCPIP Server

                        m_objErrorInfo = this.m_objTCPServer.getErrorInfo();

                        DCALogManager.Error(
                                "TCP IP Manager Module\trun: Failed to stop TCP Server",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                    }
                    else {

                        DCALogManager.Info(
                                "TCP IP Manager Module\trun: TCP Server stopped successfully.");
                    }
                }
            }

            catch (Exception ex) {

                // An exception while stopping is caught here with error 15752, so it does not
                // escape run and replace the way the method was already ending.
                m_objErrorInfo = new ErrorInfo(15752, ex);

                DCALogManager.Error(
                        "TCP IP Manager Module\trun : Exception occurred in Finally block while stoping TCPIP Server",
                        m_objErrorInfo.getDetailErrorCode(),
                        m_objErrorInfo.getException());
            }
        }

    }

    /**
     * Starts or restarts a device search and replies with a request flag and the search result;
     * any result other than EnDevSearchOpResult.None counts as success.
     */
    private void processDeviceSearch(boolean bRestartSearch) {
        EnDevSearchOpResult enDevSrchRes = EnDevSearchOpResult.None;
        boolean bReqResult = true;
        DeviceSearchPeriodicTask objDevStatusGetPerTsk = null;
        try {
            objDevStatusGetPerTsk = m_objChildMng.getDevSrchPerTask();
            if (objDevStatusGetPerTsk != null) {
                // None is the failure value; the error details are then taken from the task
                // itself, not built here.
                enDevSrchRes = objDevStatusGetPerTsk.doDCADevSrearch(bRestartSearch, true);
                if (enDevSrchRes == EnDevSearchOpResult.None) {
                    bReqResult = false;
                    m_objErrorInfo = objDevStatusGetPerTsk.getErrorInfo();
                    DCALogManager.Error("TCP IP Manager Module\tprocessDeviceSearch: Failed to start Device Search task.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                } else {
                    DCALogManager.Info("TCP IP Manager Module\tprocessDeviceSearch(bRestartSearch: " + bRestartSearch + "): Device Search request processed successfully. Search Status: " + enDevSrchRes);
                }
            } else {
                bReqResult = false;
                m_objErrorInfo = new ErrorInfo(18967,
                        " processDeviceSearch(bRestartSearch): Failed to get Device Search Periodic Task object(objDevStatusGetPerTsk = null).");
                DCALogManager.Error("TCP IP Manager Module\t processDeviceSearch(): Failed to get Device Search Periodic Task object(objDevStatusGetPerTsk = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15075, ex);
            DCALogManager.Error("TCP IP Manager Module\tprocessDeviceSearch method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            // Resets the result because the exception may have been thrown after doDCADevSrearch
            // had already set a non-None value, and the reply must then report None with false.
            enDevSrchRes = EnDevSearchOpResult.None;
            bReqResult = false;
        } finally {
            // Runs on every path; for example, a missing search task gives the reply (false,
            // None), and a send failure is only logged, with the server's error stored in
            // m_objErrorInfo.
            if (!m_objTCPServer.SendResponse(bReqResult, enDevSrchRes)) {
                m_objErrorInfo = m_objTCPServer.getErrorInfo();
                DCALogManager.Error("TCP IP Manager Module\tprocessDeviceSearch(): Failed to send DevcieSearch request responce. ReqResult: " + bReqResult + ", DevSrchRes: " + enDevSrchRes, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            } else {
                DCALogManager.Info("TCP IP Manager Module\tprocessDeviceSearch(): response to server send successfully. ReqResult: " + bReqResult + ", DevSrchRes: " + enDevSrchRes);
            }
        }
    }

    /**
     * Replies whether a device search is running; the status is boxed so a null from the task can
     * be told apart from a plain false.
     */
    private void processIsDeviceSearching() {
        Boolean bReqResult = true;
        Boolean bSeachRes = true;
        DeviceSearchPeriodicTask objDevStatusGetPerTsk = null;
        try {
            objDevStatusGetPerTsk = m_objChildMng.getDevSrchPerTask();
            if (objDevStatusGetPerTsk != null) {
                // A null status means the query failed; both reply values then become false, so
                // the peer cannot read it as "not searching".
                bSeachRes = objDevStatusGetPerTsk.getDeviceSrchTaskRunningStatus();
                if (bSeachRes == null) {
                    bSeachRes = false;
                    bReqResult = false;
                    m_objErrorInfo = objDevStatusGetPerTsk.getErrorInfo();
                    DCALogManager.Error("TCP IP Manager Module\t\uff50rocessIsDeviceSearching: Failed to check DevSearching status.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                } else {
                    DCALogManager.Info("TCP IP Manager Module\t\uff50rocessIsDeviceSearching(): Device Searching status get successfully (bSeachRes : " + bSeachRes + ")");
                }

            } else {
                bSeachRes = false;
                bReqResult = false;
                // This branch logs detail code 15632 directly and does not assign m_objErrorInfo.
                DCALogManager.Error("TCP IP Manager Module\t\uff50rocessIsDeviceSearching: Failed to get Device Search Periodic Task object(objDevStatusGetPerTsk = null).", 15632);
            }
        } catch (Exception ex) {
            bSeachRes = false;
            bReqResult = false;
            m_objErrorInfo = new ErrorInfo(15076, ex);
            DCALogManager.Error("TCP IP Manager Module\t\uff50rocessIsDeviceSearching method failed(Exception).", 15076, ex);
        } finally {
            // Every failure path leaves both values false, so the reply is (true, status) on
            // success and (false, false) otherwise.
            if (!m_objTCPServer.SendIsDevSerchingResponse(bReqResult, bSeachRes)) {
                m_objErrorInfo = m_objTCPServer.getErrorInfo();
                DCALogManager.Error("TCP IP Manager Module\t\uff50rocessIsDeviceSearching: Failed to send IsDeviceSearching request responce. ReqResult: " + bReqResult + ", IsSearchRes: " + bSeachRes, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            } else {
                DCALogManager.Info("TCP IP Manager Module\t\uff50rocessIsDeviceSearching(): response to server send successfully. ReqResult: " + bReqResult + ", IsSearchRes: " + bSeachRes);
            }
        }
    }

    /**
     * Registers the device at sIPAddress as managed. It checks that the device answers on the
     * network, reads its basic info, looks up its MAC address in the managed list, and then adds
     * it, sends it to the unmanaged list, or updates the stored entry. The outcome lands in
     * enAddDevRes, and the single reply is sent in finally.
     */
    private void processAddManageDevice(String sIPAddress, String sERPID, SNMPInformation objSnmpInfo) {
        EnAddDevRes enAddDevRes = EnAddDevRes.None;
        DeviceInformation objTCPDevInfo = null;
        DeviceInfo objFileMngDevInfo = null;
        DeviceInfo objDPMngDevInfo = null;
        clsDeviceInfo objDevBasicInfo = null;
        DeviceBasiceSettingInfo objBasicSetting = null;
        DeviceInfo objLatestDevInfo = null;
        DataType<Boolean> objInfoChanged = null;
        Boolean bExistInNetwork = null;
        Boolean bExistInFile = null;
        Boolean bExistInOtherDCA = null;
        DataType<List<clsSNMPVariableBinding>> objThirdDevMIBData = null;
        HashMap<String, List<clsSNMPVariableBinding>> hmpThirdDevData = null;
        byte[] abtThirdDevMibData = null;
        // Becomes false only in the exception handler; failures detected by the checks still reply
        // with true and a Failed or other result code.
        boolean bTcpReqRes = true;

        List<DeviceInfo> lstEditDevInfo = null;
        DevReqHelper objHelper = null;
        SQLite_ManagedDeviceSettingManager objMngDevSetting = null;

        try {
            // These two validations return with enAddDevRes still None, which the finally block
            // turns into a (false, null, Failed) reply.
            if (sIPAddress == null || sIPAddress.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(13809,
                        "processAddManageDevice: Invalid (sIPAddress) IP address  not given in the TCPIP request");
                DCALogManager.Error("TCP IP Manager Module\tInvalid IP address (sIPAddress = nul or Empty).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return;
            }
            if (objSnmpInfo == null) {
                m_objErrorInfo = new ErrorInfo(13810,
                        "processAddManageDevice: Invalid (objSnmpInfo) snmp information  not given in the TCPIP request");
                DCALogManager.Error("TCP IP Manager Module\tInvalid Input Parameter (objSnmpInfo = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return;
            }
            
            // Community name and passwords are written as asterisks, and only the non-secret SNMP
            // settings reach the debug log.
            DCALogManager.Debug("TCP IP Manager Module\tprocessAddManageDevice : SNMPInformation\u3000->\u3000CommunityName: ******, ContextName: "+objSnmpInfo.getContextName()+", PortNo: "+objSnmpInfo.getPortNo()+", PrivatePassword: ******, RegPassword: ******, UserName: "+objSnmpInfo.getUserName()+", AuthProtocol: "+objSnmpInfo.getAuthProtocol()+", PrivacyProtocol: "+objSnmpInfo.getPrivacyProtocol()+", SecurityLvl: "+objSnmpInfo.getSecurityLvl()+", SnmpSetting: "+objSnmpInfo.getSnmpSetting());

            objHelper = new DevReqHelper(m_objChildMng.getCSRCDevPlugin());
            objBasicSetting = new DeviceBasiceSettingInfo();

            // Tri-state result: null means the check itself failed (Failed), false means no device
            // answered (NotExist), true continues; the same objBasicSetting instance is then
            // passed to getBasicDevInfo and getManageDeviceInfoFromDP.
            bExistInNetwork = objHelper.checkDevExistInNetwork(sIPAddress, objSnmpInfo, objBasicSetting);
            if (bExistInNetwork == null) {
                m_objErrorInfo = objHelper.getErrorInfo();
                DCALogManager.Error("TCP IP Manager Module\tprocessAddManageDevice: Failed check whether device exist in network or not, IP: " + sIPAddress, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                enAddDevRes = EnAddDevRes.Failed;
                return;
            } else if (!bExistInNetwork) {
                DCALogManager.Debug("TCP IP Manager Module\tprocessAddManageDevice: Device not found in the network, IP: " + sIPAddress);
                enAddDevRes = EnAddDevRes.NotExist;
                return;
            } else {
                DCALogManager.Debug("TCP IP Manager Module\tprocessAddManageDevice: Device found in the network, IP: " + sIPAddress);
                //To get Third device MIB data
                objThirdDevMIBData = new DataType<List<clsSNMPVariableBinding>>();
                // objThirdDevMIBData is an output holder; its value is read below and is only
                // non-null when MIB bindings came back.
                objDevBasicInfo = objHelper.getBasicDevInfo(objBasicSetting, objThirdDevMIBData);

                //If third party device MIB data is available, convert it for sending
                if (objThirdDevMIBData != null && objThirdDevMIBData.getValue() != null) {
                    // The map is keyed by the request IP and has a single entry, so
                    // getThirdDevMIBData serializes just this device's bindings.
                    hmpThirdDevData = new HashMap<>();
                    hmpThirdDevData.put(sIPAddress, objThirdDevMIBData.getValue());
                    abtThirdDevMibData = objHelper.getThirdDevMIBData(hmpThirdDevData);
                    // A conversion failure is only logged; abtThirdDevMibData stays null and
                    // registration continues.
                    if (abtThirdDevMibData == null && objHelper.getErrorInfo() != null) {
                        DCALogManager.Error("TCP IP Manager Module\tprocessAddManageDevice: Error while getting Third Device MIB data for IP:  " + sIPAddress, objHelper.getErrorInfo().getDetailErrorCode(), objHelper.getErrorInfo().getException());
                    }
                }

                if (objDevBasicInfo == null) {
                    // Even when basic info cannot be read, any MIB bytes already gathered are
                    // passed to the web interface as a DevReg communication before the request
                    // ends with DevInfoGetError.
                    if (abtThirdDevMibData != null) {
                        //Passing the third device MIB data to the web interface
                        m_objChildMng.getWebIFWrapper().setDCADeviceData(EnCommType.DevReg, null, null, abtThirdDevMibData, null);
                    }
                    m_objErrorInfo = objHelper.getErrorInfo();
                    DCALogManager.Error("TCP IP Manager Module\tprocessAddManageDevice: Error while getting basic device info for device, IP: " + sIPAddress, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    enAddDevRes = EnAddDevRes.DevInfoGetError;
                    return;
                } else {
                    DCALogManager.Debug("TCP IP Manager Module\tprocessAddManageDevice: Basic information get successfull for device, IP: " + sIPAddress);
                }

                // Builds the managed-device record from the plugin's basic info; this record is
                // the candidate that is later stored or compared.
                objDPMngDevInfo = objHelper.getManageDeviceInfoFromDP(objDevBasicInfo, objBasicSetting);
                if (objDPMngDevInfo == null) {
                    m_objErrorInfo = objHelper.getErrorInfo();
                    DCALogManager.Error("TCP IP Manager Module\tprocessAddManageDevice: Failed to get Managed device info from basic device info (DP), IP: " + sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    enAddDevRes = EnAddDevRes.Failed;
                    return;
                }
                // The ERP ID from the request is copied as given, including null or empty, with no
                // check here.
                objDPMngDevInfo.setERPID(sERPID);

                objFileMngDevInfo = new DeviceInfo();
                // The lookup is by MAC address, not IP; objFileMngDevInfo is filled with the
                // stored entry when one exists and is used below for the reply and the comparison.
                bExistInFile = objHelper.checkDevExistInMngFileMacAdd(objDevBasicInfo.getMACAddress(), objFileMngDevInfo);

                if (bExistInFile == null) {
                    m_objErrorInfo = objHelper.getErrorInfo();
                    DCALogManager.Error("TCP IP Manager Module\tprocessAddManageDevice: Failed check whether device exist in Managed device list or not, IP: " + sIPAddress, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    enAddDevRes = EnAddDevRes.Failed;
                    return;
                } else if (!bExistInFile) {
                    DCALogManager.Debug("TCP IP Manager Module\tprocessAddManageDevice: Device not found in the managed device list, IP: " + sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress());
                    // The reply object is created before the branch so that the add paths can fill
                    // it and it is sent as the reply's device info.
                    objTCPDevInfo = new DeviceInformation();
                    bExistInOtherDCA = checkDevExitInOtherDCA(objDPMngDevInfo, objDevBasicInfo.getProductsInfo().getUseSerialNumber(), objTCPDevInfo);
                    if (bExistInOtherDCA == null) {
                        // The details logged here come from m_objErrorInfo as it stands; this
                        // method does not reassign it before logging.
                        DCALogManager.Error("TCP IP Manager Module\tprocessAddManageDevice: Error while processing checkDevExitInOtherDCA() for device, IP: " + sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        enAddDevRes = EnAddDevRes.Failed;
                        return;
                    } else if (bExistInOtherDCA) {
                        DCALogManager.Debug("TCP IP Manager Module\tprocessAddManageDevice(): Given device exist in some other DCA, Device will be added to UnManage device file.");
                        // A device already handled by another DCA is not added as managed; a
                        // successful add to the unmanaged list gives DevExistInOtherDCA.
                        if (!addToUnMngDevListDevID(objDPMngDevInfo)) {
                            DCALogManager.Error("TCP IP Manager Module\tprocessAddManageDevice: Error while processing addToUnMngDevListDevID() for device, IP: " + sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            enAddDevRes = EnAddDevRes.Failed;
                            return;
                        } else {
                            DCALogManager.Debug("TCP IP Manager Module\tprocessAddManageDevice(): Device successfully added to unmanaged device file.");
                            enAddDevRes = EnAddDevRes.DevExistInOtherDCA;
                            return;
                        }
                    } else {
                        // Output holder for the ERP ID lookup done by addToMngDevList; it stays
                        // unset unless that method stores a value.
                        DataType<Boolean> objDevERPIDGetStatus = new DataType<Boolean>();
                        if (!addToMngDevList(objDPMngDevInfo, objDevBasicInfo.getProductsInfo().getUseSerialNumber(), objTCPDevInfo, objDevERPIDGetStatus, abtThirdDevMibData)) {
                            DCALogManager.Error("TCP IP Manager Module\tprocessAddManageDevice: Error while processing addToMngDevList() for device, IP: " + sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            enAddDevRes = EnAddDevRes.Failed;
                            return;
                        } else {
                            DCALogManager.Debug("TCP IP Manager Module\tprocessAddManageDevice: Processing of addToMngDevList() completed successfully for device, IP: " + sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress());
                            Boolean bDevERPIDGetStatus = objDevERPIDGetStatus.getValue();
                            // Only an explicit false downgrades the result: null or true gives
                            // Success, false gives DevERPIDNotFound, and the device stays added in
                            // both cases.
                            if ((bDevERPIDGetStatus != null) && (bDevERPIDGetStatus == false)) {
                                enAddDevRes = EnAddDevRes.DevERPIDNotFound;
                                return;
                            }
                            enAddDevRes = EnAddDevRes.Success;
                            return;
                        }
                    }
                } else {
                    DCALogManager.Debug("TCP IP Manager Module\tprocessAddManageDevice: Device found in the managed device list, IP: " + sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress());
                    objTCPDevInfo = new DeviceInformation();
                    // For a device already in the list, the reply carries the stored record's
                    // details, copied before any update.
                    setTCPDevInfo(objFileMngDevInfo, objTCPDevInfo);

                    objInfoChanged = new DataType<Boolean>();
                    // Returns the record that should be stored and sets objInfoChanged; a null
                    // return means the comparison failed and the request ends as Failed.
                    objLatestDevInfo = objHelper.compareDevInfo(objFileMngDevInfo, objDPMngDevInfo, objInfoChanged);
                    if (objLatestDevInfo == null) {
                        m_objErrorInfo = objHelper.getErrorInfo();
                        DCALogManager.Error("TCP IP Manager Module\tprocessAddManageDevice: Failed to compare device info, IP: " + sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        enAddDevRes = EnAddDevRes.Failed;
                        return;
                    } else {
                        DCALogManager.Debug("TCP IP Manager Module\tprocessAddManageDevice: Device info comparrision done successfully, IP: " + sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress());
                    }
                    // An unchanged record needs no write and is reported as DevExistInfoSame.
                    if (!objInfoChanged.getValue()) {
                        DCALogManager.Debug("TCP IP Manager Module\tprocessAddManageDevice: Device exist in managed device list with same information, IP: " + sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress());
                        enAddDevRes = EnAddDevRes.DevExistInfoSame;
                        return;
                    } else {
                        DCALogManager.Debug("TCP IP Manager Module\tprocessAddManageDevice: Device exist in managed device list with different information, IP: " + sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress());

                        // The update goes through a single-element list keyed by MAC address; a
                        // null return from editDeviceInfoFromMacAddress means the edit failed.
                        objMngDevSetting = new SQLite_ManagedDeviceSettingManager();
                        lstEditDevInfo = new ArrayList<DeviceInfo>();
                        lstEditDevInfo.add(objLatestDevInfo);
                        if (objMngDevSetting.editDeviceInfoFromMacAddress(lstEditDevInfo) == null) {
                            m_objErrorInfo = objMngDevSetting.getErrorInfo();
                            DCALogManager.Error("TCP IP Manager Module\tprocessAddManageDevice: Failed to edit device info, IP: " + sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            enAddDevRes = EnAddDevRes.Failed;
                            return;
                        } else {
                            DCALogManager.Debug("TCP IP Manager Module\tprocessAddManageDevice: Device information changed in managed device list successfully, IP: " + sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress());
                            if (!objFileMngDevInfo.getDeviceAddress().equalsIgnoreCase(objDPMngDevInfo.getDeviceAddress())) {
                                DCALogManager.Debug("TCP IP Manager Module\tprocessAddManageDevice: Device exist in managed device list with IP address change, IP: " + sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress());
                                enAddDevRes = EnAddDevRes.DevExistIPChange;
                                return;
                            } else {
                                DCALogManager.Debug("TCP IP Manager Module\tprocessAddManageDevice: Device exist in managed device list with other info change, IP: " + sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress());
                                enAddDevRes = EnAddDevRes.DevExistOtherInfoChange;
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception in the steps above ends here, and the reply is sent with ReqResult
            // false and result Failed.
            m_objErrorInfo = new ErrorInfo(15077, ex);
            DCALogManager.Error("TCP IP Manager Module\tprocessAddManageDevice method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            bTcpReqRes = false;
            enAddDevRes = EnAddDevRes.Failed;
        } finally {
            // Invalid input leaves the result at None; such requests are answered as failed
            if (enAddDevRes == EnAddDevRes.None) {
                if (!m_objTCPServer.SendAddManageResponse(false, null, EnAddDevRes.Failed)) {
                    m_objErrorInfo = m_objTCPServer.getErrorInfo();
                    DCALogManager.Error("TCP IP Manager Module\tprocessAddManageDevice: Failed to send processAddManageDevice request responce. ReqResult: " + false + ", DevInfo: null, AddDevRes: " + EnAddDevRes.Failed, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                } else {
                    DCALogManager.Info("TCP IP Manager Module\tprocessAddManageDevice(): response to server send successfully. ReqResult: " + false + ", DevInfo: null, AddDevRes: " + EnAddDevRes.Failed);
                }
            } else {
                // objTCPDevInfo is still null on the paths that return before a MAC lookup result
                // is reached (NotExist, DevInfoGetError and the early Failed cases), so those
                // replies carry no device info; a send failure is only logged.
                if (!m_objTCPServer.SendAddManageResponse(bTcpReqRes, objTCPDevInfo, enAddDevRes)) {
                    m_objErrorInfo = m_objTCPServer.getErrorInfo();
                    DCALogManager.Error("TCP IP Manager Module\tprocessAddManageDevice: Failed to send processAddManageDevice request responce. ReqResult: " + bTcpReqRes + ", DevInfo: [NotPrinted], AddDevRes: " + enAddDevRes, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                } else {
                    DCALogManager.Info("TCP IP Manager Module\tprocessAddManageDevice(): response to server send successfully. ReqResult: " + bTcpReqRes + ", DevInfo: [NotPrinted], AddDevRes: " + enAddDevRes);
                }
            }
        }
    }

	/**
	 * Validates the inputs, checks that the device answers at sIPAddress, reads its basic info and
	 * converts it into an unmanaged entry. It then looks the entry up by MAC address and sets
	 * enAddDevResult to one of NotExist, DevInfoGetError, Success, DevExistInfoSame,
	 * DevExistIPChange, DevExistOtherInfoChange or Failed, which the finally block sends back.
	 */
	private void processAddUnManageDevice(String sIPAddress, SNMPInformation objSnmpInfo)
	{
	    DevReqHelper objHelper = null;
	    DeviceBasiceSettingInfo objBasicSetting = null;
		clsDeviceInfo objDevBasicInfo = null;
	    UnManagedDeviceInfoItem objFileUnMngDevInfo = null;
	    UnManagedDeviceInfoItem objDPUnMngDevInfo = null;
	    UnManagedDeviceInfoItem objLatestUnMngDevInfo = null;

	    SQLite_UnManagedDeviceSettingManager objUnMngDevSetting = null;

	    DeviceInformation objTCPDevInfo = null;

		Boolean bExistInNetwork = null;
		Boolean bExistInFile = null;
		DataType<Boolean> objInfoChanged = null;

		// Stays true for every decided outcome, including NotExist and Failed. Only the exception
		// path sets it to false, so the peer can tell a processing outcome from a crash.
		boolean bTcpReqRes = true;

		// None means no outcome was decided. The finally block treats None as an input validation
		// failure and sends Failed with request result false and no device info.
		EnAddDevRes enAddDevResult = EnAddDevRes.None;
		List<UnManagedDeviceInfoItem> lstUnEditDevInfo = null;

		try
		{
			// Both validation failures return while enAddDevResult is still None, which selects
			// the finally branch that sends Failed with a null device.
			if (sIPAddress == null || sIPAddress.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(13813, "processAddUnManageDevice: Invalid (sIPAddress) IP address  not given in the TCPIP request");
				DCALogManager.Error("TCP IP Manager Module\tInvalid IP address (sIPAddress = nul or Empty).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				return;
			}

			if (objSnmpInfo == null)
			{
                m_objErrorInfo = new ErrorInfo(13814, "processAddUnManageDevice: Invalid (objSnmpInfo) snmp information  not given in the TCPIP request");
                DCALogManager.Error("TCP IP Manager Module\tInvalid Input Parameter (objSnmpInfo = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return;
			}
			
			//Debug Message for SNMP Information
			DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice : SNMPInformation\u3000->\u3000CommunityName: " + objSnmpInfo.getCommunityName()
					+ ", ContextName: " + objSnmpInfo.getContextName() + ", PortNo: " + objSnmpInfo.getPortNo()
					+ ", PrivatePassword: ******, RegPassword: ******"
					+ ", UserName: " + objSnmpInfo.getUserName() + ", AuthProtocol: " + objSnmpInfo.getAuthProtocol()
					+ ", PrivacyProtocol: " + objSnmpInfo.getPrivacyProtocol() + ", SecurityLvl: " + objSnmpInfo.getSecurityLvl()
					+ ", SnmpSetting: " + objSnmpInfo.getSnmpSetting());

            // Each helper call below signals failure by returning null, and the helper then holds
            // the cause in getErrorInfo, which is copied into m_objErrorInfo before logging.
            objHelper = new DevReqHelper(m_objChildMng.getCSRCDevPlugin());

			objUnMngDevSetting = new SQLite_UnManagedDeviceSettingManager();
			// This one settings object is passed to the network check, the basic info read and the
			// unmanaged entry conversion, so those three calls must stay in this order.
			objBasicSetting = new DeviceBasiceSettingInfo();

			// Three possible results: null means the check itself failed (Failed), false means no
			// device answered (NotExist), and true continues.
			bExistInNetwork = objHelper.checkDevExistInNetwork(sIPAddress, objSnmpInfo, objBasicSetting);

			if (bExistInNetwork == null)
			{
			    m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed check whether device exist in network or not, IP: " + sIPAddress,
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				enAddDevResult = EnAddDevRes.Failed;
				return;
			}

			// Unboxing is safe here because the null case has already returned.
			if (bExistInNetwork == false)
			{
				DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device not found in the network, IP: " + sIPAddress);

				enAddDevResult = EnAddDevRes.NotExist;
				return;
			}
			else
			{
				DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device found in the network, IP: " + sIPAddress);
			}

            DataType<List<clsSNMPVariableBinding>> objThirdDevMibData = new DataType<List<clsSNMPVariableBinding>>();
            objDevBasicInfo = objHelper.getBasicDevInfo(objBasicSetting, objThirdDevMibData);
			
			if (objDevBasicInfo == null)
			{
			    m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Error while getting basic device info for device, IP: " + sIPAddress,
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				enAddDevResult = EnAddDevRes.DevInfoGetError;
				return;
			}

			DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Basic information get successfull for device, IP: " + sIPAddress);

			// Gives the entry form that is used both for insertion and for comparison with the
			// stored copy.
			objDPUnMngDevInfo = objHelper.getUnmanageDeviceInfoFromDP(objDevBasicInfo, objBasicSetting);

			if (objDPUnMngDevInfo == null)
			{
			    m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed to get Un-Managed device info from basic device info (DP), IP: "
						+ sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
				enAddDevResult = EnAddDevRes.Failed;
				return;
			}

			// An empty holder passed in as an output argument. When the lookup returns true, it is
			// read as the stored entry.
			objFileUnMngDevInfo = new UnManagedDeviceInfoItem();

			// The lookup key is the MAC address, not the IP, so a device that moved to a new IP
			// still matches its existing entry.
			bExistInFile = objHelper.checkDevExistInUnMngFile(objDevBasicInfo.getMACAddress(), objFileUnMngDevInfo);

			if (bExistInFile == null)
			{
			    m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed check whether device exist in Un-Managed device list or not, IP: "
						+ sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				enAddDevResult = EnAddDevRes.Failed;
                return;
			}

			if (bExistInFile == false)
			{
				DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device not found in the un-managed device list, IP: " + sIPAddress +
						", MAC address: " + objDevBasicInfo.getMACAddress());

				EnProductVendor enProdVendor;

				// The vendor is carried over by its ordinal, so EnProductVendor.valueOf must
				// accept the same numbering as the plugin's vendor enum.
				int nVendor = objDevBasicInfo.getProductsInfo().getVendor().ordinal();
				enProdVendor = EnProductVendor.valueOf(nVendor);

				objTCPDevInfo = new DeviceInformation();

				// objTCPDevInfo is passed in so that the reply carries the details of the newly
				// added entry.
				if (addToUnMngDevList(objDPUnMngDevInfo, objDevBasicInfo.getProductsInfo().getUseSerialNumber(), objTCPDevInfo, enProdVendor) == false)
				{
					DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed add device in Un-Managed device list, IP: " + sIPAddress +
							", MAC address: " + objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

					enAddDevResult = EnAddDevRes.Failed;
					return;
				}

				DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device successfully added in the un-managed device list, IP: " + sIPAddress +
						", MAC address: " + objDevBasicInfo.getMACAddress());

				enAddDevResult = EnAddDevRes.Success;
				return;
			}

			DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device found in the un-managed device list, IP: " + sIPAddress +
					", MAC address: " + objDevBasicInfo.getMACAddress());

			// For a known device, the reply info is built from the stored entry before the
			// comparison, so it reflects the stored values, not the freshly read ones.
			objTCPDevInfo = new DeviceInformation();
			setTCPDevInfo(objFileUnMngDevInfo, objTCPDevInfo);

			objInfoChanged = new DataType<Boolean>();
			// Returns the entry to keep and reports through objInfoChanged whether anything
			// differs. A null return means the comparison failed.
			objLatestUnMngDevInfo = objHelper.compareDevInfo(objFileUnMngDevInfo, objDPUnMngDevInfo, objInfoChanged);

			if (objLatestUnMngDevInfo == null)
			{
			    m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed to compare device info, IP: " + sIPAddress + ", MAC address: " +
						objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				enAddDevResult = EnAddDevRes.Failed;
				return;
			}

			DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device info comparrision done successfully, IP: " + sIPAddress +
					", MAC address: " + objDevBasicInfo.getMACAddress());

			// If nothing changed, the store is left untouched and the reply is DevExistInfoSame.
			if (objInfoChanged.getValue() == false)
			{
				DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device exist in un-managed device list with same information, IP: " + sIPAddress +
						", MAC address: " + objDevBasicInfo.getMACAddress());

				enAddDevResult = EnAddDevRes.DevExistInfoSame;
				return;
			}

			DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device exist in un-managed device list with different information, IP: " + sIPAddress +
					", MAC address: " + objDevBasicInfo.getMACAddress());

			// The store update takes a list, so the one updated entry is wrapped in a
			// single-element list.
			lstUnEditDevInfo = new ArrayList<UnManagedDeviceInfoItem>();
			lstUnEditDevInfo.add(objLatestUnMngDevInfo);

			if (objUnMngDevSetting.addUnManagedDevicesFromMacAddress(lstUnEditDevInfo, true) == false)
			{
				m_objErrorInfo = objUnMngDevSetting.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed to edit device info, IP: " + sIPAddress + ", MAC address: " +
							objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				enAddDevResult = EnAddDevRes.Failed;
				return;
			}

			if (objFileUnMngDevInfo.getDeviceAddress().equalsIgnoreCase(objDPUnMngDevInfo.getDeviceAddress()) == false)
			{
				DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device exist in un-managed device list with IP address change, IP: " + sIPAddress +
						", MAC address: " + objDevBasicInfo.getMACAddress());

				enAddDevResult = EnAddDevRes.DevExistIPChange;
				return;
			}

			DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device exist in un-managed device list with other info change, IP: " + sIPAddress +
					", MAC address: " + objDevBasicInfo.getMACAddress());

			enAddDevResult = EnAddDevRes.DevExistOtherInfoChange;
		}
		catch (Exception ex)
		{
			// A thrown exception is the only path that sends request result false with a decided
			// outcome. objTCPDevInfo goes out as it was when the exception was thrown, which may
			// be null.
			m_objErrorInfo = new ErrorInfo(16127, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

			bTcpReqRes = false;
			enAddDevResult = EnAddDevRes.Failed;

			return;
		}
		finally
		{
		    // The finally block runs after every return above, so this is the single place where
		    // the reply is sent.
		    if (enAddDevResult == EnAddDevRes.None)
			{
				if ( m_objTCPServer.SendAddUnManageResponse(false, null, EnAddDevRes.Failed) == false )
				{
					m_objErrorInfo = m_objTCPServer.getErrorInfo();

					DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed to send processAddUnManageDevice request responce. ReqResult: false, DevInfo: null, AddDevRes: " + EnAddDevRes.Failed, 
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				else
				{
					DCALogManager.Info("TCP IP Manager Module\tprocessAddUnManageDevice(): response to server send successfully. ReqResult: false, DevInfo: null, AddDevRes: " + EnAddDevRes.Failed);
				}
			}
			else
			{
				// objTCPDevInfo is still null for outcomes decided before a DeviceInformation was
				// created, such as NotExist, DevInfoGetError and the early Failed cases.
				if ( m_objTCPServer.SendAddUnManageResponse(bTcpReqRes, objTCPDevInfo, enAddDevResult) == false )
				{
					m_objErrorInfo = m_objTCPServer.getErrorInfo();

					DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed to send processAddUnManageDevice request responce. ReqResult: " +
													bTcpReqRes + ", DevInfo: [Not Printed], AddDevRes: " + enAddDevResult, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				else
				{
					DCALogManager.Info("TCP IP Manager Module\tprocessAddUnManageDevice(): response to server send successfully. ReqResult: " +
													bTcpReqRes + ", DevInfo: [Not Printed], AddDevRes: " + enAddDevResult);
				}
			}
		}
	}

	/**
	 * Asks the communication check task for the current service status. A missing task, a null or
	 * None status, and an exception all end as None, which the finally block sends as request
	 * result false with status Error.
	 */
	private void processGetServiceStatus()
    {
		EnServiceStatus enServiceStatus = EnServiceStatus.None;
		boolean bReqResult = true;

		try
		{
			CSRCCommCheckPeriodicTask objCSRCCommChkTsk = null;

			objCSRCCommChkTsk = m_objChildMng.getCSRCCommChkTsk();

			if ( objCSRCCommChkTsk != null )
			{						
				enServiceStatus = objCSRCCommChkTsk.getServiceStatus();

				// A null status is turned into None so that the finally block needs to test only
				// one value.
				if ( enServiceStatus == null || enServiceStatus == EnServiceStatus.None )
				{
					DCALogManager.Error("TCP IP Manager Module\tprocessGetServiceStatus(): No service status returned from CSRCCommCheckPeriodicTask.",
						15575);

					enServiceStatus = EnServiceStatus.None;
				}
				else
				{		
					DCALogManager.Trace("TCP IP Manager Module\tprocessGetServiceStatus(): Success to get Service status. enServiceStatus :" + enServiceStatus);
				}			
			}
			else
			{
				DCALogManager.Error("TCP IP Manager Module\tprocessGetServiceStatus(): Failed to get CSRC Communtication Check Periodic Task object(objCSRCCommChkTsk = null).",
					15576);

				enServiceStatus = EnServiceStatus.None;				
			}
		}
		catch (Exception ex)
		{
			// The return does not skip the finally block, so the peer still gets the false/Error
			// reply.
			enServiceStatus = EnServiceStatus.None;

			m_objErrorInfo = new ErrorInfo(15078, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessGetServiceStatus(): method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

			return;
		}
		finally
		{
			if ( enServiceStatus == EnServiceStatus.None )
			{
				// None is never sent as a status; the peer sees Error instead.
				if ( m_objTCPServer.SendResponse(false, EnServiceStatus.Error) == false )
				{
					m_objErrorInfo = m_objTCPServer.getErrorInfo();

					DCALogManager.Error("TCP IP Manager Module\tprocessGetServiceStatus: Failed to send processGetServiceStatus request responce. ReqResult: false, ServiceStatus: " + EnServiceStatus.Error, 
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				else
				{
					DCALogManager.Trace("TCP IP Manager Module\tprocessGetServiceStatus():  response to server send successfully. ReqResult: false, ServiceStatus: " + EnServiceStatus.Error);
				}
			}
			else
			{
				// Reached only with a real status from the task. bReqResult is never changed from
				// true in this method.
				if ( m_objTCPServer.SendResponse(bReqResult, enServiceStatus) == false )
				{
					m_objErrorInfo = m_objTCPServer.getErrorInfo();

					DCALogManager.Error("TCP IP Manager Module\tprocessGetServiceStatus(): Failed to send processGetServiceStatus request responce ReqResult: " +  bReqResult + ", ServiceStatus: " + enServiceStatus, 
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				else
				{
					DCALogManager.Trace("TCP IP Manager Module\tprocessGetServiceStatus(): response to server send successfully. ReqResult: " + bReqResult + ", ServiceStatus: " + enServiceStatus);
				}				
			}			
		} 
    }
	
	/**
	 * Runs stopSerivceEvent and reports whether it returned without throwing.
	 */
	private void processStopDCAChildProcess()
    {
		// Starts as false so that the exception path, and any path that does not finish the try
		// block, replies false.
		boolean bReqStatus = false;

		try
		{
			stopSerivceEvent();
			bReqStatus = true;
		}
		catch (Exception ex)
		{
		    m_objErrorInfo = new ErrorInfo(15079, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessStopDCAChildProcess method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

			bReqStatus = false;
			return;
		}
		finally
		{
			// The reply goes out only after stopSerivceEvent has returned or thrown, so the peer
			// learns how the stop ended rather than just that the request arrived.
			if ( m_objTCPServer.SendResponse(bReqStatus) == false )
			{
				m_objErrorInfo = m_objTCPServer.getErrorInfo();

				DCALogManager.Error("TCP IP Manager Module\tprocessStopDCAChildProcess(): Failed to send processStopDCAChildProcess request responce. ReqResult: " + bReqStatus, 
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
			else
			{
				DCALogManager.Info("TCP IP Manager Module\tprocessStopDCAChildProcess(): response to server send successfully. ReqResult: " + bReqStatus);
			}
		}
    }
 

	/** Lookup table mapping EnOSType ordinals to switch case indexes */
	private static volatile int[] m_arrOSTypeSwitchTable;
    /** Builds the switch table: each constant's case number is its declaration position, from 1. */
    private static int[] getOSTypeSwitchTable() {
        if (m_arrOSTypeSwitchTable == null) {
            int[] arTable = new int[EnOSType.values().length];
            for (EnOSType e : EnOSType.values()) arTable[e.ordinal()] = e.ordinal() + 1;
            m_arrOSTypeSwitchTable = arTable;
        }
        return m_arrOSTypeSwitchTable;
    }


	/**
	 * This method will send response to server - pause DCA service
	 */
	private void processPauseDCAService(){
		// Starts false, so an exception thrown before pauseService returns still makes the finally
		// block send a false response.
		boolean bReqStatus = false; // Setup request status

		try {
			// pauseService reports a refused pause by returning false, and its error details are
			// then read back from the child manager rather than built here.
			bReqStatus = m_objChildMng.pauseService();
			if(!bReqStatus)
			{
				m_objErrorInfo=m_objChildMng.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessPauseDCAService failed to pause serveice.", 
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());				
			}

		} catch (Exception ex) {
			// Code 15080 marks an unexpected exception in this method, while a refused pause keeps
			// the child manager's own error.
			m_objErrorInfo=new ErrorInfo(15080, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessPauseDCAService method failed(Exception).", 
					m_objErrorInfo.getDetailErrorCode(), 
					m_objErrorInfo.getException());
			bReqStatus=false;
		}
		finally{
			//Sent response to server.
			if(!m_objTCPServer.SendResponse(bReqStatus)){
				// A failed send replaces any error stored earlier, so after a refused pause
				// followed by a failed send, m_objErrorInfo describes only the send.
				m_objErrorInfo=m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessPauseDCAService: Failed to send processPauseDCAService request responce. ReqResult: " +bReqStatus, 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
			else
			{
				DCALogManager.Info("TCP IP Manager Module\tprocessPauseDCAService():  response to server send successfully. ReqResult: "+bReqStatus);
			}
		}
	}
	
	/**
	 * This method will send response to server - restart DCA service
	 */
	private void processRestartDCAService(){
		boolean bReqStatus = false; // Setup request status
		
		try {
			// restartService sets m_objErrorInfo itself before it returns false, so the log below
			// reads the error that restartService recorded.
			bReqStatus = restartService();
			if(!bReqStatus){
				DCALogManager.Error("TCP IP Manager Module\tprocessRestartDCAService: Failed to restart the service.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
		} catch (Exception ex) {
			// Code 15081 covers exceptions thrown here, outside restartService, which catches its
			// own exceptions and returns false.
			m_objErrorInfo=new ErrorInfo(15081, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessRestartDCAService method failed(Exception).", 
					m_objErrorInfo.getDetailErrorCode(), 
					m_objErrorInfo.getException());
			
			bReqStatus=false;
		}
		finally{
			//Sent response to server.
			if(!m_objTCPServer.SendResponse(bReqStatus)){
				m_objErrorInfo=m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessRestartDCAService: Failed to send processRestartDCAService request responce. ReqResult: " +bReqStatus, 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
			else
			{
				DCALogManager.Info("TCP IP Manager Module\tprocessRestartDCAService():  response to server send successfully. ReqResult: "+bReqStatus);
			}
		}
	}
	
	/**
	 * This method will restart DCA service
	 * @return returns true on successful restart else false.
	 * @see ProcessBuilder#start()
	 */
	private boolean restartService(){
		// Starts as NOTSUPPORTED; if getOSType throws, the catch blocks below record the error and
		// the method returns false.
		EnOSType enOSType = EnOSType.NOTSUPPORTED;
		DCAUtility objUtil = null;
		ProcessBuilder objProcBuilder = null;
		
		try {
			objUtil = new DCAUtility();
			enOSType = objUtil.getOSType();
			// case 1 uses the service controller executable, case 2 the service controller script
			switch (getOSTypeSwitchTable()[enOSType.ordinal()]) {
				// The case index comes from the lookup table entry for the OS type's ordinal, and
				// any index other than 1 or 2 takes the default branch.
				case 1:
		 	        // Both cases pass the same service name and the RESTART argument, so only the
		 	        // controller program differs between them.
		 	        objProcBuilder= new ProcessBuilder("ServiceController.exe",
							"CSRemoteCare_DataCollectionAgent_Service",
							"RESTART");
		 	        break;
					
		 	    case 2:
		 	    	objProcBuilder=new ProcessBuilder("ServiceController.sh",
							"CSRemoteCare_DataCollectionAgent_Service",
							"RESTART");
		 	    	break;
				default:	
					// An unsupported OS returns false before any process is built, and error 19294
					// records the reason for the caller's log.
					m_objErrorInfo=new ErrorInfo(19294, "restartService(): Invalid OS type.");
					return false;
			}
			//start the service controller
			objProcBuilder.start();
			// True means only that the controller process was started; the method neither waits
			// for it nor reads its exit status, so true does not prove the service restarted.
			DCALogManager.Debug("TCP IP Manager Module\trestartService(): Service controller executed successfully.");
			return true;
		}
		catch (NullPointerException ex) {
			// Each exception type gets its own code, from 19289 to 19293, so logs show whether the
			// failure was a null value, an index, a security check, an I/O error while launching
			// the program, or anything else. Every catch then falls through to return false.
			m_objErrorInfo=new ErrorInfo(19289, ex);
		} 
		catch (IndexOutOfBoundsException ex) {
			m_objErrorInfo=new ErrorInfo(19290, ex);
		}
		catch (SecurityException ex) {
			m_objErrorInfo=new ErrorInfo(19291, ex);
		}
		catch (IOException ex) {
			m_objErrorInfo=new ErrorInfo(19292, ex);
		}
		catch (Exception ex) {
			m_objErrorInfo=new ErrorInfo(19293, ex);
		}
		return false;
	}
	
	/**
	 * This method will send response to server - start quick update
	 */
	private void processQuickUpdate(){
    	SQLite_CommonManager objCntrJobsetting = null; //Counter job setting instance 
		String sJobID = null; //Job ID
		boolean bResponse = false; 
    	
		try{
	    	// A new manager is created for every request rather than kept in a field, so no job
	    	// data is held between requests.
	    	objCntrJobsetting = new SQLite_CommonManager();

	    	// create the CounterJob ID
	    	sJobID = "DCA_QJ_" + UUID.randomUUID().toString();
	    	// The random UUID suffix keeps every quick job ID distinct, so two requests add two
	    	// separate jobs, each named DCA_QJ_ followed by a 36-character UUID string.
	    	DCALogManager.Trace("TCP IP Manager Module\tprocessQuickUpdate: JobID: " + sJobID);

	    	// add the quick job to the data set
	    	if(!objCntrJobsetting.addQuickJob(sJobID, EnCntrJobType.DCA, EnCntrJobPeriodicType.Quick, EnCntrJobDevType.AllDev)){
				// A false return from addQuickJob means the job was not stored. The DCA job type
				// and Quick periodic type used here are the same pair that
				// processIsQuickUpdateRunning searches for.
				m_objErrorInfo=objCntrJobsetting.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessQuickUpdate: Failed to add Quick job.", 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				bResponse = false;
			}
	    	else{
	    		DCALogManager.Info("TCP IP Manager Module\tprocessQuickUpdate: Quick job added successfully. JobID: " + sJobID);
	    		bResponse = true;
	    	}
		}catch(Exception ex){
			// Code 15082 marks an exception from creating the manager or adding the job, and the
			// response becomes false.
			m_objErrorInfo = new ErrorInfo(15082, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessQuickUpdate method failed(Exception).", 
					m_objErrorInfo.getDetailErrorCode(), 
					m_objErrorInfo.getException());
			bResponse = false;
		}
		finally{
			//Sent response to server.
			if(!m_objTCPServer.SendResponse(bResponse)){
				// The send error replaces any job error stored above, although the log still
				// reports the job result through ReqResult.
				m_objErrorInfo=m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessQuickUpdate: Failed to send processQuickUpdate request responce. ReqResult: " +bResponse, 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
			else
			{
				DCALogManager.Info("TCP IP Manager Module\tprocessQuickUpdate():  response to server send successfully. ReqResult: "+bResponse);
			}
		}    	
	}
	
	/**
	 * This method will perform setting based on the given TCP request
	 * @param lstDCASetting Represent the list of EDCASetting to be processed
	 * @see DCAChildProcessMng#settingChange(List)
	 */
	private void processSettingChange(List<EnDCASetting> lstDCASetting){
		// The response is true only when settingChange itself returns true without throwing.
		boolean bReqStatus = false; // Setup request status
		try{
			//Check parameter validity
			if(lstDCASetting == null || lstDCASetting.size() == 0){
				// A null or empty list is logged with code 13808, but execution continues to
				// settingChange below, whose result decides the response.
				m_objErrorInfo=new ErrorInfo(13808,
										"processSettingChange(): DCASettingList not given in the TCPIP request");
				DCALogManager.Error("TCP IP Manager Module\tInvalid Input parameter(lstDCASetting = null or Empty).", 
						m_objErrorInfo.getDetailErrorCode(), 
						m_objErrorInfo.getException());
			}
			//Change DCA setting
			bReqStatus = m_objChildMng.settingChange(lstDCASetting);
			// A false return from settingChange means the change was refused, and its error
			// details come from the child manager.
			if(!bReqStatus){
				m_objErrorInfo=m_objChildMng.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tError while processing setting change.", 
						m_objErrorInfo.getDetailErrorCode(), 
						m_objErrorInfo.getException());				
			}
		}catch(Exception ex){
			// Code 15074 marks an exception from the setting change, and the response becomes
			// false.
			m_objErrorInfo = new ErrorInfo(15074, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessSettingChange method failed(Exception).", 
					m_objErrorInfo.getDetailErrorCode(), 
					m_objErrorInfo.getException());
			bReqStatus=false;			
		}
		finally{
			//Sent response to server.
			if(!m_objTCPServer.SendResponse(bReqStatus)){
				m_objErrorInfo=m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tFailed to send processSettingChange request responce.", 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
			else
			{
				DCALogManager.Info("TCP IP Manager Module\tprocessSettingChange():  response to server send successfully. ReqResult: "+bReqStatus);
			}
		}
	}
	
	/**
	 * This method will send response to server - is quick update running
	 */
	private void processIsQuickUpdateRunning(){
		SQLite_CommonManager objCntrJobsetting = null; 		    				    				    
		List<CounterJobSetupInfo> lstJobs = null; //list of counter job
		// bResponse says whether the check itself worked and starts true, while bRunning says
		// whether a quick job exists; both go back to the server in one reply.
		boolean bResponse = true; //response
		boolean bRunning = false; //Quick update running status
		
		try{
			objCntrJobsetting = new SQLite_CommonManager();
			
			//Fetching existing jobs
			lstJobs = objCntrJobsetting.getJobList();
	
			// A null list signals a read failure. An empty list is not a failure: it leaves
			// bResponse true and bRunning false.
			if(lstJobs==null){
				m_objErrorInfo=objCntrJobsetting.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessIsQuickUpdateRunning Failed to get counter jobs from file.", 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				
				//in case of error response and status will be false.
				bResponse = false;
				bRunning= false;
				// Returning here still runs the finally block, so the server receives false for
				// both the result and the running status.
				return;
			}
		    //Searching Quick DCA jobs in existing list
			//If any Quick DCA job found then status will be true
			bRunning= false;
			// The search stops at the first job that is both Quick and DCA. For example, in a list
			// whose first job is DCA but not Quick and whose second is a Quick DCA job, bRunning
			// becomes true after two checks.
			for(CounterJobSetupInfo objCntrJob: lstJobs){
				if(objCntrJob.getPeriodicType() == EnCntrJobPeriodicType.Quick && objCntrJob.getJobType() == EnCntrJobType.DCA){
					DCALogManager.Debug("TCP IP Manager Module\tprocessIsQuickUpdateRunning: Quick DCA job found.");
					bRunning = true;
					break;
				}
			}	
			
		}catch(Exception ex){
			// Code 16454 marks an exception while reading or searching jobs, and both flags become
			// false so the server is not told a quick update is running.
			m_objErrorInfo = new ErrorInfo(16454, ex);
	    	DCALogManager.Error("TCP IP Manager Module\tprocessIsQuickUpdateRunning method failed(Exception).", 
	    				m_objErrorInfo.getDetailErrorCode(), 
	    				m_objErrorInfo.getException());
	    	bResponse = false;
	    	bRunning = false;
		}
		finally{
			//Sent IsQuickUpdateRuning request responce to server.
			if(!m_objTCPServer.SendIsQkUpdtRuningResp(bResponse, bRunning)){
				// The running status reply uses its own send method with two flags, but on failure
				// it stores the server's error the same way as the other responses.
				m_objErrorInfo=m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessIsQuickUpdateRunning: Failed to send IsQuickUpdateRunning request responce.  ReqResult: " +bResponse
						+ ", QuikUpdateRunStatus: " + bRunning, 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
			else
			{
				DCALogManager.Info("TCP IP Manager Module\tprocessIsQuickUpdateRunning():  response to server send successfully. ReqResult: " +bResponse
						+ ", QuikUpdateRunStatus: " + bRunning);
			}
		}
	}
	
	/**
	 * Purpose	:	Function to processChangeDevCommSetting request received from server.
	 * @param	sMacAddress			:	Mac address of the device to edit.
	 * @param	objSnmpInfo			:	new SNMP information to be applied to the managed device.
	 * @return	<pre>
	 * Nothing .<br>
	 * </pre>
	 */
	private void processChangeDevCommSetting(String sMacAddress, SNMPInformation objSnmpInfo)
	{
		DevReqHelper							objHelper = null;
		DeviceBasiceSettingInfo 				objBasicSetting = null;
		clsDeviceInfo 							objDevBasicInfo = null;
		DeviceInfo								objFileMngDevInfo = null;
		DeviceInfo								objDPMngDevInfo = null;
		DeviceInfo								objLatestDevInfo = null;
		SQLite_ManagedDeviceSettingManager		objMngDevSetting = null;
		Boolean									bExistInNetwork = null;
		Boolean									bExistInFile = null;
		DataType<Boolean>						objInfoChanged = null;
		// Stays true for every handled outcome, including NotExist and Failed; only the exception
		// path sets it false, so it says whether the request was processed, not whether the device
		// changed.
		boolean 								bTcpReqRes = true;
		// Starts as None so the finally block can tell a request rejected during input validation
		// from one that chose its own result code.
		EnDevCommRes							enDevCommRes = EnDevCommRes.None;
		String									sTempIpAddress = null;
		List<DeviceInfo>						lstEditDevInfo = null;
				
		try 
		{
			// Returning here leaves enDevCommRes as None, so the finally block replies ReqResult
			// false with Failed.
			if(sMacAddress == null || sMacAddress.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(18640, "processChangeDevCommSetting: Invalid (sMacAddress) mac address given in the TCPIP request");
				DCALogManager.Error("TCP IP Manager Module\t" + "Invalid mac address (sMacAddress = nul or Empty).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}
				
			// Same as the MAC check: a missing SNMP block ends with a false and Failed reply.
			if(objSnmpInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(18641, "processChangeDevCommSetting: Invalid (objSnmpInfo) snmp information  not given in the TCPIP request");
				DCALogManager.Error("TCP IP Manager Module\t" + "Invalid Input Parameter (objSnmpInfo = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}
			
			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting : SNMPInformation\u3000->\u3000"
					+ "CommunityName: " + objSnmpInfo.getCommunityName() + ", ContextName: " + objSnmpInfo.getContextName()
					+ ", PortNo: " + objSnmpInfo.getPortNo() + ", PrivatePassword: " +"******"
					+ ", RegPassword: " +"******" + ", UserName: " + objSnmpInfo.getUserName()
					+ ", AuthProtocol: " + objSnmpInfo.getAuthProtocol() + ", PrivacyProtocol: " + objSnmpInfo.getPrivacyProtocol() 
					+ ", SecurityLvl: " + objSnmpInfo.getSecurityLvl() + ", SnmpSetting: " + objSnmpInfo.getSnmpSetting()
					);
						
			// The helper wraps the CSRC device plugin from the child manager. Every device lookup
			// below goes through it, and after a failure its getErrorInfo supplies the error
			// copied into m_objErrorInfo.
			objHelper = new DevReqHelper(m_objChildMng.getCSRCDevPlugin());
			
			//Variable to hold managed device info.
			objFileMngDevInfo = new DeviceInfo();
			
			//Check if the device exist in the Managed device list.
			bExistInFile = objHelper.checkDevExistInMngFileMacAdd(sMacAddress, objFileMngDevInfo);
			// The check returns a three-state Boolean: null means the lookup itself failed, false
			// means no entry has this MAC, and true means found, after which objFileMngDevInfo is
			// read as the stored record.
			if(bExistInFile == null)
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Failed check whether device exist in Managed device list or not, MacAddress: "+ sMacAddress, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				enDevCommRes = EnDevCommRes.Failed;
				return;	
			}
			//Check if device exist in Managed device list.
			if(!bExistInFile)
			{
				DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device not found in the managed device list, MacAddress: "+ sMacAddress);
				enDevCommRes = EnDevCommRes.NotExist;
				return;	
			}
			
			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device found in the managed device list, MacAddress: "+ sMacAddress);
			//Get ip address of the device.
			sTempIpAddress = objFileMngDevInfo.getDeviceAddress();
			
			//Variable to hold basic setting of the new communication setting given.
			objBasicSetting = new DeviceBasiceSettingInfo();  
			
			//Check if the device is in the network.
			bExistInNetwork = objHelper.checkDevExistInNetwork(sTempIpAddress, objSnmpInfo, objBasicSetting);
			// Uses the same three-state convention. An unreachable device is reported as Failed;
			// NotExist is used only for a MAC missing from the list.
			if(bExistInNetwork == null)
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Failed check whether device exist in network or not, IP: "+ sTempIpAddress, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				enDevCommRes = EnDevCommRes.Failed;
				return;
			}
			
			//If device is not in the network.
			if(!bExistInNetwork)
			{
				DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device not found in the network, IP: "+ sTempIpAddress);
				enDevCommRes = EnDevCommRes.Failed;
				return;
			}
		
			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device found in the network, IP: "+ sTempIpAddress);
							
			//Get Basic device info.			
			DataType<List<clsSNMPVariableBinding>> objThirdDevMibData = new DataType<>();
			// objBasicSetting, filled during the network check, drives this read of the device's
			// basic information.
			objDevBasicInfo = objHelper.getBasicDevInfo(objBasicSetting, objThirdDevMibData);
			if(objDevBasicInfo == null)
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Error while getting basic device info for device, IP: "+ sTempIpAddress, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				enDevCommRes = EnDevCommRes.DevInfoGetError;
				return;	
			}
			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Basic information get successfull for device, IP: "+ sTempIpAddress);
			
			//Get Manage device info for device get from the network.
			objDPMngDevInfo = objHelper.getManageDeviceInfoFromDP(objDevBasicInfo, objBasicSetting);
			if(objDPMngDevInfo == null)
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Failed to get Managed device info from basic device info (DP), IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				enDevCommRes = EnDevCommRes.Failed;
				return;
			}
			
			objInfoChanged = new DataType<Boolean>();
			//Compare device info
			objLatestDevInfo = objHelper.compareDevInfo(objFileMngDevInfo, objDPMngDevInfo, objInfoChanged);
			if(objLatestDevInfo == null)
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Failed to compare device info, IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				enDevCommRes = EnDevCommRes.Failed;
				return;	
			}
			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device info comparrision done successfully, IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress);
		
			//Check if device MAC address is same.
			if(!objFileMngDevInfo.getMacAddress().equalsIgnoreCase(objDPMngDevInfo.getMacAddress()))
			{
				//Devices have different Mac addresses.
				DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device exist in managed device list with Different MAC address,"
						+ "Device MAC address in File: "+objFileMngDevInfo.getMacAddress() + ", MAC address from DP: "+  objDPMngDevInfo.getMacAddress());
				enDevCommRes = EnDevCommRes.Failed;
				return;
			}

			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device exist in managed device list with same MAC address, IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress);
			
			//Check if any important device info  is changed it or not.
			if(objInfoChanged.getValue() == false)
			{
				//Device information not changed.
				DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device exist in managed device list with same information, IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress);
				enDevCommRes = EnDevCommRes.Success;
				return;
			}
			
			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device exist in managed device list with different information, IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress);
			
			// editDeviceInfoFromMacAddress takes a list, so the single latest record is wrapped in
			// one. A null return means the edit failed, and the manager's own error info is used.
			objMngDevSetting = new SQLite_ManagedDeviceSettingManager();
			lstEditDevInfo = new ArrayList<DeviceInfo>();
			lstEditDevInfo.add(objLatestDevInfo);
			
			//Update information in the managed device list with new information.
			if(objMngDevSetting.editDeviceInfoFromMacAddress(lstEditDevInfo) == null)
			{
				m_objErrorInfo = objMngDevSetting.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Failed to edit device info, IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				enDevCommRes = EnDevCommRes.Failed;
				return;	
			}
			
			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device information changed in managed device list successfully, IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress);
			enDevCommRes = EnDevCommRes.Success;
		}
		catch(Exception e)
		{
			// An unexpected exception replies ReqResult false with Failed, the same reply an
			// invalid input gets, but it is logged with its own error code.
			m_objErrorInfo = new ErrorInfo(18642, e);
			DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			bTcpReqRes = false;
			//In case of exception if no DevResp sent than set to failed.
			enDevCommRes = EnDevCommRes.Failed;
			return;
		}
		finally
		{
			// None is only possible here after a validation return. Every other path has set a
			// code and sends it together with bTcpReqRes. A failed send is only logged, because no
			// other channel is left to report it.
			if(enDevCommRes == EnDevCommRes.None)
			{
				//No response parameter given, send default response.
				if(!m_objTCPServer.SendResponse(false, EnDevCommRes.Failed))
				{
					m_objErrorInfo = m_objTCPServer.getErrorInfo();
					DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Failed to send processChangeDevCommSetting request response. ReqResult: false, DevCommRes: " + EnDevCommRes.Failed, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				else
				{
					DCALogManager.Info("TCP IP Manager Module\t" + "processChangeDevCommSetting():  response to server send successfully. ReqResult: false, DevCommRes: " + EnDevCommRes.Failed);
				}
			}
			else
			{
				if(!m_objTCPServer.SendResponse(bTcpReqRes, enDevCommRes))
				{
					m_objErrorInfo = m_objTCPServer.getErrorInfo();
					DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Failed to send processChangeDevCommSetting request response. ReqResult: " + bTcpReqRes + ", DevCommRes: " + enDevCommRes, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				else
				{
					DCALogManager.Info("TCP IP Manager Module\t" + "processChangeDevCommSetting():  response to server send successfully. ReqResult: ReqResult: "  + bTcpReqRes + ", DevCommRes: " + enDevCommRes );
				}
			}
		}
	}

	/**
	 * Purpose	:	Function to processDownloadDevInfoFile request received from server.
	 * @return	<pre>
	 * Nothing .<br>
	 * </pre>
	 */
	private void processDownloadDevInfoFile()
	{
		PluginFileDownloader			objDownloader = null;
		// Starts true and turns false at any failing step; the finally block sends it as the only
		// reply.
		boolean 						bResponse = true;
		
		try 
		{
			//Create object of PluginFileDownloader
			objDownloader = new PluginFileDownloader(m_objChildMng);
			// The download then runs while isDownloadRunning is polled below. If it fails to
			// start, the method returns and the finally block sends false.
			if(objDownloader.startDownload(true, true, true) != true)
			{
				m_objErrorInfo = objDownloader.getErrorInfo();
				bResponse = false;
				return;
			}
			
			//Wait until download complete
			while(objDownloader.isDownloadRunning() == true)
			{
				// Sleeping between checks keeps the loop from spinning, and the stop check each
				// pass lets a shutdown interrupt a long download.
				Thread.sleep(100);
				
				//Check for stop 
				if(m_eventStop.waitOne(10))
				{
					DCALogManager.Info("CSRC Communication Manager\t" + "processProductInfoUpdate(): Stop request received while download was running.");
					//Send Stop request to download manager
					if(objDownloader.stopDownload(true, DCADef.DEF_THREADFORCESTOPTIMEOUT) != true)
					{
						m_objErrorInfo = objDownloader.getErrorInfo();
						bResponse = false;
					}
					else
					{
						DCALogManager.Info("CSRC Communication Manager\t" + "processProductInfoUpdate(): Stop request sent to PluginFileDownloader successfully.");
						bResponse = true;
					}
				}
			}
			
			DCALogManager.Info("TCP IP Manager Module\t" + "processProductInfoUpdate():  Operation Result: " + objDownloader.getOperationResult());
			//Update error information
			if(objDownloader.getErrorInfo() != null)
			{
				m_objErrorInfo = objDownloader.getErrorInfo();
				bResponse = false;
			}
					
			// Every path that reaches this point restarts the service, whether the download
			// completed, was stopped or reported an error.
			if(this.restartService() == false)
			{
				DCALogManager.Error("TCP IP Manager Module\t" + "processProductInfoUpdate: Failed to restart the service.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				bResponse = false;
			}
		}
		catch(Exception e)
		{
			// An exception from any step, including the sleep, is recorded under its own code and
			// makes the reply false.
			m_objErrorInfo = new ErrorInfo(19018, e);
			DCALogManager.Error("TCP IP Manager Module\t" + "processDownloadDevInfoFile method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			bResponse = false;
		}
		finally
		{
			// Unlike the device-settings reply, this one carries only the boolean result and no
			// device result code.
			if(!m_objTCPServer.SendResponse(bResponse))
			{
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "processDownloadDevInfoFile: Failed to send processDownloadDevInfoFile request responce. ReqResult: " + bResponse, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
			else
			{
				DCALogManager.Info("TCP IP Manager Module\t" + "processDownloadDevInfoFile():  response to server send successfully. ReqResult: " + bResponse);
			}
		} 
	}
	/**
	 * Parses an add-counter-job request, caps the number of new jobs so the stored job count stays
	 * at or below 99, writes one job per target into the job-setting database, and replies with
	 * AllSucceed, SomeSucceed or Fail depending on how many jobs were written.
	 */
	private void processAddCounterJob(String sGsonResponse){
		CounterJobHelper objHelper = null;
		DataType<AddCounterJobInputParam> objInputParam = null;
		CounterJobResultOutputParam objOutputParam = null;
		// The response flag turns false only on the early returns below. On an exception it stays
		// true and the Fail result travels in the output object.
		boolean bResponse = true;
		try{
			// parse the input param from the request
			objHelper = new CounterJobHelper();
			objInputParam = new DataType<>();
			objOutputParam = new CounterJobResultOutputParam();
			
			// On a parse failure, the helper's error replaces the shared error info, and the early
			// return still reaches the finally block that sends Fail.
			if(!objHelper.GetAddCounterIpParam(sGsonResponse, objInputParam ) ){
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to get Request.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				
				objOutputParam.setCounterJobResultEnumString(EnCounterJobResult.Fail);
				bResponse = false;
				return;
			}
			
			// validate the input parameters
			if(!validateCounterJobAddParam(objInputParam.getValue())) {
				DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to validate input parameters.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				objOutputParam.setCounterJobResultEnumString(EnCounterJobResult.Fail);
				bResponse = false;
				return;
			}
			
			// Number of jobs the request asks for: one shared job for AllDev, or one per listed
			// device for Dev; any other device type leaves it at 0.
			int nRecJobCount = 0;
			if (objInputParam.getValue().getCntrJobDevTypeEnumString() == EnCntrJobDevType.AllDev){
				nRecJobCount = 1; // one job for all devices
			} else if (objInputParam.getValue().getCntrJobDevTypeEnumString() == EnCntrJobDevType.Dev){
				nRecJobCount = objInputParam.getValue().getDeviceList().size(); // 1 job for each device 
			}
			
			// get total periodic job count and limit the new jobs so the total does not exceed 99
			SQLite_CommonManager objCntrJobsetting = new SQLite_CommonManager();
			int nTotalPeriodicJobCount = objCntrJobsetting.getPeriodicJobCount();
			// A negative count is the manager's failure signal, so no job is added and Fail is
			// returned.
			if(nTotalPeriodicJobCount < 0){
				m_objErrorInfo = objCntrJobsetting.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to get periodic job count.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				objOutputParam.setCounterJobResultEnumString(EnCounterJobResult.Fail);
				bResponse = false;
				return;
			}
			
			// Trims the request to the free room under 99. With 95 stored jobs and 10 requested
			// devices, 105 exceeds 99, so 10 - 6 = 4 jobs are created. The cap applies to quick
			// and periodic jobs alike.
			if((nTotalPeriodicJobCount + nRecJobCount) > MAX_COUNTERJOB) {
				nRecJobCount -= ((nTotalPeriodicJobCount + nRecJobCount) - MAX_COUNTERJOB);
			} 
			
			int nSuccessCount = 0;
			// create the job in the job setting DB 
			for(int nIndex=0; nIndex < nRecJobCount; nIndex++){
				// A fresh ID is read before each insert. A negative ID is logged, and that slot
				// creates no job and adds nothing to nSuccessCount.
				long nJobID = objCntrJobsetting.getCounterJobLatestID();
				if(nJobID < 0){
					DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to get counter job ID.", objCntrJobsetting.getErrorInfo().getDetailErrorCode(), objCntrJobsetting.getErrorInfo().getException());
				} else{
					String sJobID = null;
					EnCntrJobType enCntrJobType;
					if(objInputParam.getValue().getCntrJobTypeEnumString() == EnCntrJobType.CSRC) {
						enCntrJobType = EnCntrJobType.CSRC;
					} else {
						enCntrJobType = EnCntrJobType.DCA;
					}
					
					if(objInputParam.getValue().getCntrJobPeriodicTypeEnumString() == EnCntrJobPeriodicType.Quick) {
						// Quick jobs get the "DCA_QJ_" prefix and are stored without device,
						// schedule or reservation data.
						sJobID = "DCA_QJ_" + nJobID;
						DCALogManager.Trace("TCP IP Manager Module\tprocessAddCounterJob(Quick): JobID: " + sJobID);
						// Create new Quick job
						if(!objCntrJobsetting.addQuickJob(sJobID, objInputParam.getValue().getCntrJobTypeEnumString(), objInputParam.getValue().getCntrJobPeriodicTypeEnumString(), objInputParam.getValue().getCntrJobDevTypeEnumString())){
							// for quick job error the nSuccessCount won't be incremented, so not checking this flow
							m_objErrorInfo = objCntrJobsetting.getErrorInfo();
							DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to created Quick job.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						} else {
							nSuccessCount += 1;
							DCALogManager.Info("TCP IP Manager Module\tprocessAddCounterJob: Job added successfully(Quick). JobID: " + sJobID);
						}
					} else { // periodic job 
						sJobID = "DCA_PJ_" + nJobID;
						DCALogManager.Trace("TCP IP Manager Module\tprocessAddCounterJob(Periodic): JobID: " + sJobID);
						ScheduleHelper objScheduleHelper = new ScheduleHelper();
						// The next run time comes from the request's schedule type, dates,
						// weekdays and time. Those inputs are the same on every pass, so every job
						// from one request gets the same reservation date.
						Date dtReservDate =  objScheduleHelper.getNextExecutionTime(objInputParam.getValue().getCntrJobScheduleTypeEnumString(),objInputParam.getValue().getDateList(), objInputParam.getValue().getWeekDayListEnumString(), objInputParam.getValue().getTime(), false, false, null );
						
						if(objInputParam.getValue().getCntrJobDevTypeEnumString() == EnCntrJobDevType.AllDev){
							// An AllDev job is stored with the fixed device label
							// "AllDevices(DCA)" instead of a device from the list.
							if(!objCntrJobsetting.addJob(sJobID, objInputParam.getValue().getCntrJobTypeEnumString(), objInputParam.getValue().getCntrJobPeriodicTypeEnumString(), objInputParam.getValue().getCntrJobDevTypeEnumString(), "AllDevices(DCA)", objInputParam.getValue().getCntrJobScheduleTypeEnumString(), objInputParam.getValue().getDateList(), objInputParam.getValue().getWeekDayListEnumString(), objInputParam.getValue().getTime(), dtReservDate, false)){
								m_objErrorInfo = objCntrJobsetting.getErrorInfo();
								// in case of an error, nSuccesCount will not be incremented, so not checking it here
								DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to created job.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								// continue skips both the success count and the success log for
								// this job.
								continue;
							}
							nSuccessCount += 1;
						} else {
							// A Dev job takes the device at the loop index, so when the cap
							// applies only the first nRecJobCount listed devices get jobs.
							if(!objCntrJobsetting.addJob(sJobID, objInputParam.getValue().getCntrJobTypeEnumString(), objInputParam.getValue().getCntrJobPeriodicTypeEnumString(), objInputParam.getValue().getCntrJobDevTypeEnumString(), objInputParam.getValue().getDeviceList().get(nIndex), objInputParam.getValue().getCntrJobScheduleTypeEnumString(), objInputParam.getValue().getDateList(), objInputParam.getValue().getWeekDayListEnumString(), objInputParam.getValue().getTime(), dtReservDate, false)){
								m_objErrorInfo = objCntrJobsetting.getErrorInfo();
								// in case of an error, nSuccesCount will not be incremented, so not checking it here
								DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to created job.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								continue;
							}
							nSuccessCount += 1;
						}
						DCALogManager.Info("TCP IP Manager Module\tprocessAddCounterJob: Job added successfully(periodic). JobID: " + sJobID);
					}
				}
			} // for job count 
			
			// decide success/ fail for AllDev and for Dev separately 
			if((objInputParam.getValue().getCntrJobDevTypeEnumString() == EnCntrJobDevType.Dev && nSuccessCount == objInputParam.getValue().getDeviceList().size()) 
			   || (nSuccessCount == 1 && objInputParam.getValue().getCntrJobDevTypeEnumString() == EnCntrJobDevType.AllDev)) {
				objOutputParam.setCounterJobResultEnumString(EnCounterJobResult.AllSucceed);
			} else if(nSuccessCount == 0){
				objOutputParam.setCounterJobResultEnumString(EnCounterJobResult.Fail);
			} else {
				objOutputParam.setCounterJobResultEnumString(EnCounterJobResult.SomeSucceed);
			}
		} catch(Exception ex){
			// A fresh output object is used here because the exception may have been thrown before
			// the original one was built.
			objOutputParam = new CounterJobResultOutputParam();
			objOutputParam.setCounterJobResultEnumString(EnCounterJobResult.Fail);
			m_objErrorInfo = new ErrorInfo(19308, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} finally{
			// This send runs on every path, including the early returns, so the peer always gets
			// the result set above.
			if(!m_objTCPServer.SendResponse(bResponse, objOutputParam)){
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to send processAddCounterJob request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			} else {
				DCALogManager.Info("TCP IP Manager Module\tprocessAddCounterJob():  response to server send successfully. objOutputParam: "+objOutputParam.getCounterJobResultEnumString());
			}
		}
	}
	
	/**
	 * Runs the CSRC login through the WebIFWrapper and sends its login result back; on an
	 * exception the reply carries false and NOTSELECTED.
	 */
	private void processCSRCLogin(){
		WebIFWrapper objWebIfWrapper = m_objChildMng.getWebIFWrapper();
		EnLoginResult enRes = EnLoginResult.NOTSELECTED;
		boolean bResult = false;
		try{
			//Call CSRC login method
			enRes = objWebIfWrapper.csrcLogin();
			// The flag becomes true only when csrcLogin returns without throwing, whatever login
			// result it reports.
			bResult = true;
		} catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(19554 , ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessCSRCLogin method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} finally{
			if(!m_objTCPServer.SendResponse(bResult, enRes)){
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessCSRCLogin: Failed to send processCSRCLogin request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			} else {
				DCALogManager.Info("TCP IP Manager Module\tprocessCSRCLogin():  response to server send successfully. enRes: "+enRes);
			}
		}
	}
	
	/**
	 * Same flow as login: the flag and result stay false and NOTSELECTED unless csrcLogout returns
	 * normally.
	 */
	private void processCSRCLogout(){
		WebIFWrapper objWebIfWrapper = m_objChildMng.getWebIFWrapper();
		EnJobResult enRes = EnJobResult.NOTSELECTED;
		boolean bResult = false;
		try{
			//Call CSRC logout method
			enRes = objWebIfWrapper.csrcLogout();
			bResult = true;
		} catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(19559 , ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessCSRCLogout method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} finally{
			if(!m_objTCPServer.SendResponse(bResult, enRes)){
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessCSRCLogout: Failed to send processCSRCLogout request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			} else {
				DCALogManager.Info("TCP IP Manager Module\tprocessCSRCLogout():  response to server send successfully. enRes: "+enRes);
			}
		}
	}
	
	/**
	 * Fetches device data as a byte array through the WebIFWrapper and returns it wrapped in an
	 * output object. On an exception an empty output object is sent with a false flag.
	 */
	private void processGetDCADeviceData(GetDCADeviceDataInputParam objGetDCADeviceData){
		WebIFWrapper objWebIfWrapper = m_objChildMng.getWebIFWrapper();
		byte[] btarrResponse = null;
		boolean bResult = false;
		List<String> lstTargetDeviceIds = null;
		GetDCADeviceDataOutputParams objGetDCADeviceDataOutputParams = null;
		try{
			//Call get DCA device data method
			ServiceStub.EDCARecvDataType enDCARecvDataType = ServiceStub.EDCARecvDataType.Factory.fromValue(objGetDCADeviceData.getDataTypeEnumString().toString());
			ServiceStub.EDeviceField enDeviceFieldId = ServiceStub.EDeviceField.Factory.fromValue(objGetDCADeviceData.getDeviceFieldEnumString().toString());
			// A null or empty target list stays null, so the wrapper receives null instead of an
			// empty list.
			if(objGetDCADeviceData.getTargetIDList()!=null 
					&& objGetDCADeviceData.getTargetIDList().length > 0) {
				lstTargetDeviceIds = Arrays.asList(objGetDCADeviceData.getTargetIDList());
			}
			boolean bIncludeThirdDevice = objGetDCADeviceData.IsInclude3rdDevice();
			// The default-DCA path ignores the device field and the third-party flag and calls
			// getDefaultDCADeviceData instead.
			if(!objGetDCADeviceData.IsDefaultDCA()){
				btarrResponse = objWebIfWrapper.getDCADeviceData(enDCARecvDataType, enDeviceFieldId, lstTargetDeviceIds, false, bIncludeThirdDevice);	
			}else{
				btarrResponse = objWebIfWrapper.getDefaultDCADeviceData(enDCARecvDataType, lstTargetDeviceIds, false);
			}
			objGetDCADeviceDataOutputParams = new GetDCADeviceDataOutputParams();
			objGetDCADeviceDataOutputParams.setDCADeviceData(btarrResponse);
			bResult=true;
		} catch(Exception ex){
			objGetDCADeviceDataOutputParams = new GetDCADeviceDataOutputParams();
			m_objErrorInfo = new ErrorInfo(19568, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessGetDCADeviceData method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} finally{
			if(!m_objTCPServer.SendResponse(bResult, objGetDCADeviceDataOutputParams)){
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessGetDCADeviceData: Failed to send processGetDCADeviceData request response.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}else {
					DCALogManager.Info("TCP IP Manager Module\tprocessGetDCADeviceData():  response to server send successfully. enRes: "+btarrResponse);
				}
		}
	}

	/**
	 * Forwards the data type, data, KIP data and third-party data to the WebIFWrapper and returns
	 * the resulting device list. On an exception an empty output object is sent with a false flag.
	 */
	private void processSetDCADeviceData(SetDCADeviceDataInputParam objSetDCADeviceData){
		WebIFWrapper objWebIfWrapper = m_objChildMng.getWebIFWrapper();
		List<String> lstRes = null;
		boolean bResult = false;
		SetDCADeviceDataOutputParams objManagedDeviceOutputParams = null;
		try{
			//Call set DCA device data method
			lstRes = objWebIfWrapper.setDCADeviceData(objSetDCADeviceData.getDataTypeEnumString(), objSetDCADeviceData.getData(), 
					objSetDCADeviceData.getDataKIP(), objSetDCADeviceData.getThirdData(), new ArrayList<String>());
			
			objManagedDeviceOutputParams = new SetDCADeviceDataOutputParams();
			objManagedDeviceOutputParams.setResultDeviceList(lstRes);
			bResult=true;
		} catch(Exception ex){
			objManagedDeviceOutputParams = new SetDCADeviceDataOutputParams();
			m_objErrorInfo = new ErrorInfo(19573, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessSetDCADeviceData method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} finally{
			if(!m_objTCPServer.SendResponse(bResult, objManagedDeviceOutputParams)){
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessSetDCADeviceData: Failed to send processSetDCADeviceData request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}else {
					DCALogManager.Info("TCP IP Manager Module\tprocessSetDCADeviceData():  response to server send successfully. enRes: "+lstRes);
				}
		}
	}
	/**
	 *
	 * validateCounterJobAddParam
	 *
	 * This is a validate method. Validate input parameter of add counter
	 *
	 * file.
	 *
	 *
	 *
	 * @param
	 *
	 * objInputParam
	 *
	 *            - Inset counter job input parameter.
	 *
	 * @return bResult : true / false
	 *
	 */
	private boolean validateCounterJobAddParam( AddCounterJobInputParam objInputParam )
	{
		// Checks run in a fixed order and the first failing one sets its code and returns false,
		// so only one code is reported. For example, a periodic Weekly job with an empty weekday
		// list reports 19317 only after type, periodic type, device type and time have all passed.
		try
		{
			if( objInputParam == null )
			{
				m_objErrorInfo = new ErrorInfo( 19312, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid Input parameter." );
				return false;
			}
			// Enum constants are singletons, so == is a valid comparison; None marks a field left
			// unset in the request.
			if( objInputParam.getCntrJobTypeEnumString() == EnCntrJobType.None )
			{
				m_objErrorInfo = new ErrorInfo( 19323, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter job type." );
				return false;
			}
			if( objInputParam.getCntrJobPeriodicTypeEnumString() == EnCntrJobPeriodicType.None )
			{
				m_objErrorInfo = new ErrorInfo( 19313, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter job periodic type" );
				return false;
			}
			if( objInputParam.getCntrJobDevTypeEnumString() == EnCntrJobDevType.None )
			{
				m_objErrorInfo = new ErrorInfo( 19314, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter job device type" );
				return false;
			}
			// Only the presence of a time is required; its value is not checked here.
			if( objInputParam.getTime() == null  )
			{
				m_objErrorInfo = new ErrorInfo( 19315, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter job device type" );
				return false;
			}
			// A device list is required only for the Dev device type; other device types pass with
			// no list at all.
			if( objInputParam.getCntrJobDevTypeEnumString() == EnCntrJobDevType.Dev )
			{
				if( ( objInputParam.getDeviceList() == null ) || ( objInputParam.getDeviceList().size() <= 0 ) )
				{
					m_objErrorInfo = new ErrorInfo( 19316, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter job device list" );
					return false;
				}
			}
			// Schedule checks apply only to periodic jobs; schedule types other than Weekly,
			// Monthly and DayOfOrderWeek pass with no further checks.
			if( objInputParam.getCntrJobPeriodicTypeEnumString() == EnCntrJobPeriodicType.Periodic )
			{
				if( objInputParam.getCntrJobScheduleTypeEnumString() == EnCntrJobScheduleType.Weekly )
				{
					if( ( objInputParam.getWeekDayListEnumString() == null ) || ( objInputParam.getWeekDayListEnumString().size() <= 0 ) )
					{
						m_objErrorInfo = new ErrorInfo( 19317, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter job week day list(Weekly)" );
						return false;
					}
				}
				if( objInputParam.getCntrJobScheduleTypeEnumString() == EnCntrJobScheduleType.Monthly )
				{
					if( ( objInputParam.getDateList() == null ) || ( objInputParam.getDateList().size() <= 0 ) )
					{
						m_objErrorInfo = new ErrorInfo( 19318, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter job date list(Monthly)" );
						return false;
					}
				}
				if( objInputParam.getCntrJobScheduleTypeEnumString() == EnCntrJobScheduleType.DayOfOrderWeek )
				{
					// DayOfOrderWeek needs exactly one date entry holding 0 to 4 and exactly one
					// weekday. For example, dates [2] pass, [5] fail with 19320, and [1,2] fail
					// with 19319.
					if( ( objInputParam.getDateList() == null ) || ( objInputParam.getDateList().size() != 1 ) )
					{
						m_objErrorInfo = new ErrorInfo( 19319, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter date list(DayOfOrderWeek)" );
						return false;
					}
					// The list element is unboxed for the comparison, so a null entry throws and
					// ends in the catch with code 19322.
					if( objInputParam.getDateList().get( 0 ) < 0 || objInputParam.getDateList().get( 0 ) > 4 )
					{
						m_objErrorInfo = new ErrorInfo( 19320, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter date list value(DayOfOrderWeek)" );
						return false;
					}
					if( ( objInputParam.getWeekDayListEnumString() == null ) || ( objInputParam.getWeekDayListEnumString().size() != 1 ) )
					{
						m_objErrorInfo = new ErrorInfo( 19321, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter week day list value(DayOfOrderWeek)" );
						return false;
					}
				}
			}
		}
		catch( Exception ex )
		{
			// Any exception thrown by the getters is turned into code 19322 and a false result
			// rather than propagating.
			m_objErrorInfo = new ErrorInfo( 19322, ex );
			return false;
		}
		return true;
	}
	/**
	 *
	 * processDeleteCounterJob
	 *
	 * This is a processDeleteCounterJob method. Process delete counter job
	 *
	 * request and sends response / error message to server.
	 *
	 *
	 *
	 * @param
	 *
	 * sGsonResponse
	 *
	 *            - Gson string for processDeleteCounterJob request and
	 *
	 *            response.
	 *
	 */
	private void processDeleteCounterJob( String sGsonResponse )
	{
		CounterJobHelper objHelper = null;
		kmbt.DCA.TcpIpComm.DataType<DeleteCounterJobInputParam> objInputParam = null;
		CounterJobResultOutputParam objOutputParam = null;
		SQLite_CommonManager objCntrJobsetting = null;
		String sJobID = null;
		// Cleared only for request-level failures (parse error, missing value, empty list);
		// per-job failures keep it true and are reported through the result enum instead.
		boolean bResponse = true;
		int nFailCount = 0;
		try
		{
			objHelper = new CounterJobHelper();
			objInputParam = new DataType<DeleteCounterJobInputParam>();
			objOutputParam = new CounterJobResultOutputParam();
			objCntrJobsetting = new SQLite_CommonManager();
			// Parses the JSON text into objInputParam; on failure the helper's own error is
			// adopted.
			if( objHelper.GetDeleteCounterIpParam( sGsonResponse, objInputParam ) == false )
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error( "TCP IP Manager Module\t" + "processDeleteCounterJob: Failed to get Request.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				objOutputParam.setCounterJobResultEnumString( EnCounterJobResult.Fail );
				bResponse = false;
				// The return still runs the finally block, so a Fail reply is sent with the false
				// flag.
				return;
			}
			if( objInputParam.getValue() == null )
			{
				m_objErrorInfo = new ErrorInfo( 19324, "processDeleteCounterJob : Invalid Input parameter." );
				DCALogManager.Error( "TCP IP Manager Module\t" + "processDeleteCounterJob: Invalid Input parameter.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				objOutputParam.setCounterJobResultEnumString( EnCounterJobResult.Fail );
				bResponse = false;
				return;
			}
			if( ( objInputParam.getValue().getJobIDList() == null ) || ( objInputParam.getValue().getJobIDList().size() <= 0 ) )
			{
				m_objErrorInfo = new ErrorInfo( 19325, "processDeleteCounterJob : Invalid Input parameter(job List)." );
				DCALogManager.Error( "TCP IP Manager Module\t" + "processDeleteCounterJob: Invalid Input parameter(job List).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				objOutputParam.setCounterJobResultEnumString( EnCounterJobResult.Fail );
				bResponse = false;
				return;
			}
			// Each ID is handled on its own: a blank ID or a failed cancel is counted and logged,
			// and the loop carries on with the rest.
			for( int nIndex = 0; nIndex < objInputParam.getValue().getJobIDList().size(); nIndex++ )
			{
				sJobID = objInputParam.getValue().getJobIDList().get( nIndex );
				if( sJobID == null || sJobID.isEmpty() == true )
				{
					m_objErrorInfo = new ErrorInfo( 19326, "processDeleteCounterJob : Invalid job ID)." );
					DCALogManager.Error( "TCP IP Manager Module\t" + "processDeleteCounterJob: Invalid job ID).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
					nFailCount++;
				}
				else
				{
					if( objCntrJobsetting.cancelJob( sJobID, false ) == false )
					{
						m_objErrorInfo = objCntrJobsetting.getErrorInfo();
						DCALogManager.Error( "TCP IP Manager Module\t" + "processDeleteCounterJob: Failed to delete job.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
						nFailCount++;
					}
					else
					{
						DCALogManager.Info( "TCP IP Manager Module\t" + "processDeleteCounterJob: Job deleted successfully. JobID: " + sJobID );
					}
				}
			}
			// The result comes from comparing the fail count with the list size. For three IDs, 0
			// failures gives AllSucceed, 3 gives Fail, and 1 or 2 gives SomeSucceed.
			if( nFailCount == 0 )
			{
				objOutputParam.setCounterJobResultEnumString( EnCounterJobResult.AllSucceed );
			}
			else if( nFailCount == objInputParam.getValue().getJobIDList().size() )
			{
				objOutputParam.setCounterJobResultEnumString( EnCounterJobResult.Fail );
			}
			else
			{
				objOutputParam.setCounterJobResultEnumString( EnCounterJobResult.SomeSucceed );
			}
		}
		catch( Exception ex )
		{
			// A fresh output object replaces any half-set one. bResponse is not cleared here, so
			// the reply carries a true flag with a Fail result.
			objOutputParam = new CounterJobResultOutputParam();
			objOutputParam.setCounterJobResultEnumString( EnCounterJobResult.Fail );
			m_objErrorInfo = new ErrorInfo( 19327, ex );
			DCALogManager.Error( "TCP IP Manager Module\t" + "processDeleteCounterJob method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
		}
		finally
		{
			// Runs on every path, including the early returns and exceptions, so each request gets
			// exactly one reply attempt.
			if( m_objTCPServer.SendResponse( bResponse, objOutputParam ) == false )
			{
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error( "TCP IP Manager Module\t" + "processDeleteCounterJob: Failed to send processDeleteCounterJob request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
			}
			else
			{
				DCALogManager.Info( "TCP IP Manager Module\t" + "processDeleteCounterJob():  response to server send successfully. objOutputParam: " + objOutputParam.getCounterJobResultEnumString() );
			}
		}
	}
	/**
	 * processEmailManagedDeviceReg
	 * This is a method. Processes Email Managed Device Reg device
	 * registration request and sends response / error message to server.
	 *
	 * @param  objEmailManagedDeveRegInfo
	 *            - Email Managed Device Reg request input parameters.
	 *
	 */
	private void processEmailManagedDeviceReg( EmailManagedDeviceRegInputParams objEmailManagedDeveRegInfo )
	{
		EmailManagedDeviceOutputParams objRegisterDeviceOutputParams = null;
		boolean bErrorOccur = false;
		try
		{
			// The settings managers are created anew for each request.
			SQLite_ManagedDeviceSettingManager objManageDeviceListSetting = new SQLite_ManagedDeviceSettingManager();
			DataType<DeviceInfo> objDeviceInfo = new DataType<DeviceInfo>();
			DeviceInfo objDevInfo = null;
			List<DeviceInfo> lstDevInfo = new ArrayList<DeviceInfo>();
			SQLite_AppSettingManager objApplicationSettings = new SQLite_AppSettingManager();
			boolean bIntrerinReg = false;
			// Set when automatic registration is off; only the MFP registration call receives it.
			if (objApplicationSettings.getDevRegist().getAutoRegistInfo().getAutoRegist() == false)
			{
				bIntrerinReg = true;
			}
			EnOperateMode objOpMode = objApplicationSettings.getDCASettingMode().getOperateMode();
			EnDCAComType enComType = objApplicationSettings.getDCASettingMode().getDCAComType();
			List<String> lstDeviceID = objEmailManagedDeveRegInfo.getDeviceId();
			GeneralSetup objGenSetup = objApplicationSettings.getGeneralSetup();
			// When the general setup cannot be read, the settings manager's error is adopted and
			// the finally block sends the failure reply.
			if (objGenSetup == null)
			{
				bErrorOccur = true;
				m_objErrorInfo = objApplicationSettings.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessEmailManagedDeviceReg method failed(Error in getGeneralSetup function)." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}
			// The operating mode picks the lookup. A null mode throws inside the switch and ends
			// as code 16627. Modes other than MFP and ERP register nothing and, since no error is
			// flagged, send no reply.
			switch( objOpMode )
			{
				case MFP:
					for (int nIdx = 0; nIdx < lstDeviceID.size(); nIdx++)
					{
						// The objDeviceInfo holder is reused across iterations, so each result is
						// taken with getValue right after its getDevice call fills the holder.
						if (objManageDeviceListSetting.getDevice(lstDeviceID.get(nIdx), false, objDeviceInfo))
						{
							objDevInfo = objDeviceInfo.getValue();
							objDevInfo.setDeviceID(lstDeviceID.get(nIdx));
							lstDevInfo.add( objDevInfo );
						}
						else
						{
							bErrorOccur = true;
							m_objErrorInfo = objManageDeviceListSetting.getErrorInfo();
							DCALogManager.Error("TCP IP Manager Module\tprocessEmailManagedDeviceReg method failed(Error in getDevice function)." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
							// One failed lookup abandons the whole batch: no device in the request
							// is registered, and a failure reply is sent.
							return;
						}
					}
					/* Mutli MFP Registration */
					registerDeviceMFPMode( lstDevInfo, bIntrerinReg, enComType, objGenSetup.getThirdDeviceSupport() );
					break;
				case ERP:
					List<String> lstErpID = objEmailManagedDeveRegInfo.getERPID();
					List<String> lstMachID = objEmailManagedDeveRegInfo.getMachID();
					// The loop is bounded by the machine ID list, while the device ID and ERP ID
					// lists are read at the same index. They must be at least as long, or the
					// index error is caught as code 16627. For example, two machine IDs with one
					// ERP ID fail on the second pass.
					for (int nIdx = 0; nIdx < lstMachID.size(); nIdx++)
					{
						if (objManageDeviceListSetting.getDevice(lstMachID.get(nIdx), true, objDeviceInfo))
						{
							objDevInfo = objDeviceInfo.getValue();
							objDevInfo.setDeviceID(lstDeviceID.get(nIdx));
							objDevInfo.setERPID(lstErpID.get(nIdx));
							objDevInfo.setManageFlag(EnDevMng.Managed);
							lstDevInfo.add( objDevInfo );
						}
						else
						{
							bErrorOccur = true;
							m_objErrorInfo = objManageDeviceListSetting.getErrorInfo();
							DCALogManager.Error("TCP IP Manager Module\tprocessEmailManagedDeviceReg method failed(Error in getDevice function)." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
							return;
						}
					}
					// Receives only the devices that passed lookup; because of the early return
					// above, that means every machine ID in the request.
					registerDeviceERPMode(lstDevInfo, enComType, objGenSetup.getThirdDeviceSupport());
					break;
				default:
					break;

			}
		}
		catch( WebIFException ex )
		{
			// Keeps the ErrorInfo carried by the WebIFException instead of building a new one.
			bErrorOccur = true;
			m_objErrorInfo = ex.getErrorInfo();
			DCALogManager.Error( "TCP IP Manager Module\t" + "processEmailManagedDeviceReg method failed(WebIFException).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch( Exception ex )
		{
			bErrorOccur = true;
			m_objErrorInfo = new ErrorInfo( 16627, ex );
			DCALogManager.Error( "TCP IP Manager Module\t" + "processEmailManagedDeviceReg method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
		}
		finally
		{
			// A reply goes out only on error: an empty output object is sent with a false flag. On
			// success this method sends nothing itself.
			if( bErrorOccur == true )
			{
				objRegisterDeviceOutputParams = new EmailManagedDeviceOutputParams();
				if( m_objTCPServer.SendResponse( false, objRegisterDeviceOutputParams ) == false )
				{
					m_objErrorInfo = m_objTCPServer.getErrorInfo();
					DCALogManager.Error( "TCP IP Manager Module\t" + "processEmailManagedDeviceReg(): Failed to register device request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				}
				else
				{
					DCALogManager.Info( "TCP IP Manager Module\t" + "processEmailManagedDeviceReg():  response to server send successfully. objOutputParam: " + objRegisterDeviceOutputParams.getResultDeviceList() );
				}

			}
		}
	}

    /**
     * This function is used to register device in MFP mode. It gets device information from CSRC and
     * the devices already registered at CSRC to prepare update and new registration list.
     */
    private void registerDeviceMFPMode(List<DeviceInfo> lstMFPDevInfo, boolean bInterimReg, EnDCAComType enComType, boolean bThirdDevSupport)

    {
        WebIFWrapper objWebIFWrapper = this.m_objChildMng.getWebIFWrapper();
        byte[] abtCSRCDeviceDataSameCenterExceptMe = null;
        DevInfoCSRCDataReader objDataReader = null;

        List<DeviceInfo> lstCSRCDeviceInfoSameCenterExceptMe = null;
        List<DeviceInfo> lstCSRCDeviceInfoRegistred = null;
        List<DeviceInfo> lstSetDeviceInfo = null;
        List<DeviceInfo> lstCreateDeviceInfo = null;
        List<DeviceInfo> lstMngDeviceInfo = null;

        EmailManagedDeviceOutputParams objRegisterDeviceOutputParams = null;
        byte[] arrDeviceDataSet = null;
        byte[] arrThirdDevData = null;
        byte[] arrDeviceDataCreate = null;
        List<String> lstFailDevSet = null;
        List<String> lstFailDevReg = null;

        // Stays true unless an exception is caught or a CSV build fails; after a failed build the
        // output params carry no result list.
        boolean bResponse = true;
        DevReqHelper objHelper = null;


        try {
            lstCSRCDeviceInfoSameCenterExceptMe = new ArrayList<DeviceInfo>();
            objDataReader = new DevInfoCSRCDataReader();
            objHelper = new DevReqHelper(m_objChildMng.getCSRCDevPlugin());
            objRegisterDeviceOutputParams = new EmailManagedDeviceOutputParams();
            List<EmailDeviceResultItem> lstResultDevice = new ArrayList<EmailDeviceResultItem>();

            //Get CSRC device information from CSRC server and fill in list.
            abtCSRCDeviceDataSameCenterExceptMe = objWebIFWrapper.getDCADeviceData(ServiceStub.EDCARecvDataType.GetDeviceInSameCenterExceptMe, true);

            // Null or empty data leaves the same-center list empty, so no incoming device is
            // skipped by the check below.
            if ((abtCSRCDeviceDataSameCenterExceptMe != null)
                    && (abtCSRCDeviceDataSameCenterExceptMe.length != 0)) {
                lstCSRCDeviceInfoSameCenterExceptMe.addAll(objDataReader.GetRegDeviceInfo(abtCSRCDeviceDataSameCenterExceptMe));
            }

            //Get CSRC registered device information.
            lstCSRCDeviceInfoRegistred = objWebIFWrapper.getRegisterdDevice();

            lstSetDeviceInfo = new ArrayList<>();
            lstCreateDeviceInfo = new ArrayList<>();

            // Example: incoming A, B, C; same-center-except-me holds B; registered holds A. B is
            // skipped, A goes to the update list, and C goes to the create list.
            for (DeviceInfo objMFPDeviceInfo : lstMFPDevInfo) {
                boolean bSameCenterExceptMe = false;
                //check for device same center
                for (DeviceInfo objSameCenterExceptMeDeviceInfo : lstCSRCDeviceInfoSameCenterExceptMe) {
                    if (objMFPDeviceInfo.getDeviceID().equals(objSameCenterExceptMeDeviceInfo.getDeviceID())) {
                        bSameCenterExceptMe = true;
                        break;
                    }
                }

                // A device already in the same center is excluded from both lists, so it gets no
                // request, no result item, and no status change.
                if (bSameCenterExceptMe) {
                    continue;
                }
                //Update managed flag
                boolean bExist = false;
                //check for registered device at CSRC
                for (DeviceInfo objRegDeviceInfo : lstCSRCDeviceInfoRegistred) {
                    if (objRegDeviceInfo.getDeviceID().equals(objMFPDeviceInfo.getDeviceID())) {
                        bExist = true;
                        break;
                    }
                }

                // Mutates the caller's DeviceInfo objects in place, so the flag is set whether the
                // device is updated or created.
                objMFPDeviceInfo.setManageFlag(EnDevMng.Managed);
                if (bExist) {
                    lstSetDeviceInfo.add(objMFPDeviceInfo);
                }
                else{
                    lstCreateDeviceInfo.add(objMFPDeviceInfo);
                }

            }
            //Send device data to CSRC
            List<String> lstRegisterdDevice = new ArrayList<String>();

            if (lstSetDeviceInfo.size() > 0) {
                arrDeviceDataSet = getCSVDataRegisterDevice(lstSetDeviceInfo, EnOperateMode.MFP, enComType);

                if (arrDeviceDataSet == null) {
                    bResponse = false;
                    return;
                }
                // The same arrThirdDevData variable is reused by the create step. When
                // bThirdDevSupport is false, it stays null for both calls.
                if (bThirdDevSupport) {
                    arrThirdDevData = objHelper.getThirdDevMIBData(lstSetDeviceInfo);
                }
                List<String> lstOfDeviceID = lstSetDeviceInfo.stream().map(DeviceInfo::getDeviceID).collect(Collectors.toList());
                // The returned IDs are the ones CSRC accepted. They feed the pruning loop below
                // and the failure calculation.
                List<String> lstUpdatedDevices = objWebIFWrapper.setDCADeviceData(EnCommType.DevSet, arrDeviceDataSet, null, arrThirdDevData, lstOfDeviceID);

                lstRegisterdDevice.addAll(lstUpdatedDevices);

                // Failures are the sent IDs minus the accepted ones. For example, sending [A, D]
                // and getting back [A] gives [D].
                lstFailDevSet = lstOfDeviceID.stream().filter(line -> !lstUpdatedDevices.contains(line)).collect(Collectors.toList());
            }

            //Create user specified Registration type.
            EnCommType objRegistrationType = EnCommType.DevReg;
            // The interim flag chooses both the communication type here and, below, which CSV
            // builder is used for new devices.
            if (bInterimReg) {
                objRegistrationType = EnCommType.DevRegTmp;
            }

            if (lstCreateDeviceInfo.size() > 0) {

                if (bInterimReg) {
                    arrDeviceDataCreate = getCSVDataIntrimRegisterDevice(lstCreateDeviceInfo);
                }
                else{
                    arrDeviceDataCreate = getCSVDataRegisterDevice(lstCreateDeviceInfo, EnOperateMode.MFP, enComType);
                }

                // Returning here skips the pruning and saving, so the finally block sends a
                // failure response.
                if (arrDeviceDataCreate == null) {
                    bResponse = false;
                    return;
                }

                if (bThirdDevSupport) {
                    arrThirdDevData = objHelper.getThirdDevMIBData(lstCreateDeviceInfo);
                }
                List<String> lstOfDeviceID = lstCreateDeviceInfo.stream().map(DeviceInfo::getDeviceID).collect(Collectors.toList());
                List<String> lstRegisteredIDs = objWebIFWrapper.setDCADeviceData(objRegistrationType, arrDeviceDataCreate, null, arrThirdDevData, lstOfDeviceID);

                lstRegisterdDevice.addAll(lstRegisteredIDs);

                lstFailDevReg = lstOfDeviceID.stream().filter(line -> !lstRegisteredIDs.contains(line)).collect(Collectors.toList());
            }

            //Update the stored device list with the devices registered at CSRC.
            SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();

            lstMngDeviceInfo = objManagedDeviceListSetting.getDeviceList(null);

            DeviceInfo objDevInfo;

            // Removes every stored device whose ID was not accepted by either call, so the list
            // later saved holds only accepted devices with their new status.
            Iterator<DeviceInfo> objItrDeviceInfo = lstMngDeviceInfo.iterator();
            //object to delete unwanted list
            while (objItrDeviceInfo.hasNext()) {
                objDevInfo = objItrDeviceInfo.next();
                boolean bMatched = false;
                // The raw Iterator is why the element is cast to String below.
                Iterator itr = lstRegisterdDevice.iterator();
                //loop through registered id to remove uncesessary and for email result item
                while (itr.hasNext()) {
                    String strRegisteredDevice = (String) itr.next();
                    if (objDevInfo.getDeviceID().equals(strRegisteredDevice)) {
                        bMatched = true;
                        // Success items are filled from the stored record, not from the incoming
                        // MFP device.
                        EmailDeviceResultItem objResItem = new EmailDeviceResultItem();
                        objResItem.setDeviceID(objDevInfo.getDeviceID());
                        objResItem.setSerialNo(objDevInfo.getSerialNumber());
                        objResItem.setProductName(objDevInfo.getProduct());
                        objResItem.setManufacture(objDevInfo.getManufacture());
                        objResItem.setOpeStatus(true);
                        lstResultDevice.add(objResItem);

                        // Interim registration marks accepted devices InterimRegistration;
                        // otherwise they become Active.
                        if (bInterimReg) {
                            objDevInfo.setStatus(EnDevStatus.InterimRegistration);
                        }
                        else{
                            objDevInfo.setStatus(EnDevStatus.Active);
                        }
                    }
                }
                if (bMatched == false) {
                    objItrDeviceInfo.remove();
                }
            }

            // get all fail device which are not same center and already registered. After that create fail list of email item response.
            if ((lstFailDevSet != null) && (lstFailDevSet.size() > 0)) {
                // Failed IDs are looked up in the incoming MFP list because their stored records
                // were already removed by the pruning loop above.
                List<EmailDeviceResultItem> lstFailedResItem = GetResultItemList(lstFailDevSet, lstMFPDevInfo, false);
                if ((lstFailedResItem != null) && (lstFailedResItem.size() > 0)) {
                    lstResultDevice.addAll(lstFailedResItem);
                }
            }

            // get all fail device which are not same center and already registered. After that create fail list of email item response.
            if ((lstFailDevReg != null) && (lstFailDevReg.size() > 0)) {
                // Same handling for devices that failed new registration. They are appended after
                // the update failures, so the response lists successes first.
                List<EmailDeviceResultItem> lstFailedResItem = GetResultItemList(lstFailDevReg, lstMFPDevInfo, false);
                if ((lstFailedResItem != null) && (lstFailedResItem.size() > 0)) {
                    lstResultDevice.addAll(lstFailedResItem);
                }
            }

            // final save updated database with managed flag and update device status for devices.
            objManagedDeviceListSetting.addDeviceInfo(lstMngDeviceInfo, false, true);

            // Reached only when every step succeeds. On an exception, the output params are sent
            // without a result list.
            objRegisterDeviceOutputParams.setResultDeviceList(lstResultDevice);

        } catch (WebIFException objException) {
            // A WebIFException supplies its own ErrorInfo. Any other exception is wrapped below
            // with a fixed detail code.
            m_objErrorInfo = objException.getErrorInfo();
            DCALogManager.Error("TCP IP Manager Module\tregisterDeviceMFPMode method failed(Exception).",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            bResponse = false;
        } catch (Exception objException) {
            m_objErrorInfo = new ErrorInfo(16642, objException);
            DCALogManager.Error("TCP IP Manager Module\tregisterDeviceMFPMode method failed(Exception).",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            bResponse = false;
        } finally {
            // Runs after success, after either early return, and after a caught exception, so
            // exactly one response is sent per call. A failed send replaces m_objErrorInfo with
            // the server's error.
            if (m_objTCPServer.SendResponse(bResponse, objRegisterDeviceOutputParams)) {
                DCALogManager.Info("TCP IP Manager Module\tregisterDeviceMFPMode():  response to server send successfully. objOutputParam: " + objRegisterDeviceOutputParams.getResultDeviceList());
            } else {
                m_objErrorInfo = m_objTCPServer.getErrorInfo();
                DCALogManager.Error("TCP IP Manager Module\tregisterDeviceMFPMode(): Failed to register device request response.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
        }
    }
 

    /**
     * Sends the devices to the web interface, marks the accepted ones Active and Managed, stores
     * the whole list and replies with one result item per matched or failed ID; bThirdDevSupport
     * adds MIB data built by the plugin helper.
     */
    private void registerDeviceERPMode(List<DeviceInfo> lstDevInfo, EnDCAComType enComType,
                                        boolean bThirdDevSupport) {
        byte[] arrDeviceDataSet = null;
        byte[] arrThirdDevData = null;
        EmailManagedDeviceOutputParams objRegisterDeviceOutputParams = null;
        // Stays true unless an exception is caught, so an empty input or a reply accepting no IDs
        // still produces a success response.
        boolean bResponse = true;
        WebIFWrapper objWebIFWrapper = m_objChildMng.getWebIFWrapper();
        DevReqHelper objHelper = new DevReqHelper(m_objChildMng.getCSRCDevPlugin());

        try {
            // Created before anything can fail, so the finally block always has an object to send
            // and the requester gets exactly one reply, even after the early return for an empty
            // list.
            objRegisterDeviceOutputParams = new EmailManagedDeviceOutputParams();
            SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = null;
            List<EmailDeviceResultItem> lstResultDevice = new ArrayList<EmailDeviceResultItem>();
            List<String> lstRegisterdDevice = new ArrayList<String>();
            // Returning here still runs the finally block, which sends a success response whose
            // result list was never set by this method.
            if(lstDevInfo == null || lstDevInfo.size() <= 0) {
                return;
            }

            arrDeviceDataSet = this.getCSVDataRegisterDevice(lstDevInfo, EnOperateMode.ERP, enComType);
            // Send register device data CSV file to CSRC
            if(bThirdDevSupport) {
                // Without the flag arrThirdDevData stays null and is passed to the web interface
                // as null.
                arrThirdDevData = objHelper.getThirdDevMIBData(lstDevInfo);
            }
            
            // IDs in input order, used both for the web call and to work out which devices failed.
            List<String> lstOfDeviceID = lstDevInfo.stream().map(m -> m.getDeviceID()).collect(Collectors.toList());
            // Returns the IDs the web interface accepted; a null or empty result leaves
            // lstRegisterdDevice empty, so every device is later reported as failed.
            List<String> lstRes = objWebIFWrapper.setDCADeviceData(EnCommType.EmailERPDevSet,
                                                                    arrDeviceDataSet,
                                                                    null,
                                                                    arrThirdDevData,
                                                                    lstOfDeviceID);
            
            if(lstRes != null && lstRes.size() > 0) {
                lstRegisterdDevice.addAll(lstRes);
            }
                                                                    
            // Matches each accepted ID against every input device, so an input list holding the
            // same ID twice yields two result items. Example: input A, B, C with accepted [A, C]
            // marks A and C Active and Managed and adds successful items for them, leaving B
            // unchanged.
            for (String sDeviceID : lstRegisterdDevice) {
                for (DeviceInfo objDevInfo : lstDevInfo) {
                    if(sDeviceID.equals(objDevInfo.getDeviceID())) {
                        objDevInfo.setStatus(EnDevStatus.Active);
                        objDevInfo.setManageFlag(EnDevMng.Managed);

                        EmailDeviceResultItem objResItem = new EmailDeviceResultItem();
                        objResItem.setDeviceID(objDevInfo.getDeviceID());
                        objResItem.setSerialNo(objDevInfo.getSerialNumber());
                        objResItem.setProductName(objDevInfo.getProduct());
                        objResItem.setManufacture(objDevInfo.getManufacture());
                        objResItem.setOpeStatus(true);
                        lstResultDevice.add(objResItem);
                    }
                }
            }

            // Input IDs the web interface did not return, e.g. [B] in the example above;
            // GetResultItemList builds their result items with the false flag.
            List<String> lstFailEmailERPDevSet = lstOfDeviceID.stream().filter(line -> !lstRegisterdDevice.contains(line)).collect(Collectors.toList());

            if(lstFailEmailERPDevSet != null && lstFailEmailERPDevSet.size() > 0) {
                List<EmailDeviceResultItem> lstFailedResItem = GetResultItemList(lstFailEmailERPDevSet, lstDevInfo, false);
                if(lstFailedResItem != null && lstFailedResItem.size() > 0) {
                    lstResultDevice.addAll(lstFailedResItem);
                }
            }
            // Add new device to device list file
            objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();
            // Stores every input device, including failed ones with whatever status they already
            // had; accepted ones carry the Active and Managed values set above.
            objManagedDeviceListSetting.addDeviceInfo(lstDevInfo, true, true);
            // Reached only when nothing threw, so after an exception the response carries no
            // result list assigned here.
            objRegisterDeviceOutputParams.setResultDeviceList(lstResultDevice);

        } catch (WebIFException ex) {
            // A WebIFException carries its own ErrorInfo, which is kept as is rather than wrapped
            // in a new one.
            m_objErrorInfo = ex.getErrorInfo();
            DCALogManager.Error("TCP IP Manager Module\tregisterDeviceERPMode method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            bResponse = false;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16659, ex);
            DCALogManager.Error("TCP IP Manager Module\tregisterDeviceERPMode method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            bResponse = false;
        } finally {
            // Send the response to server
            if (objRegisterDeviceOutputParams != null) {
                // A failed send replaces the stored error with the server's, so any registration
                // error logged above no longer sits in m_objErrorInfo.
                if (!m_objTCPServer.SendResponse(bResponse, objRegisterDeviceOutputParams)) {
                    m_objErrorInfo = m_objTCPServer.getErrorInfo();
                    DCALogManager.Error("TCP IP Manager Module\tregisterDeviceERPMode(): Failed to register device request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                } else {
                    DCALogManager.Info("TCP IP Manager Module\tregisterDeviceERPMode():  response to server send successfully. objOutputParam: " + objRegisterDeviceOutputParams.getResultDeviceList());
                }
            }
        }
    }

    /**
    * This method is used to get DevCreate CSV data for register device
    * @param lstRegistDev It contains list of device information
    * @param  enOpMod <code>EnOperateMode</code> Operation mode
    * @param  enComType <code>EnDCAComType</code> Device management protocol type
    */
    private byte[] getCSVDataRegisterDevice(List<DeviceInfo> lstRegistDev,
                                            EnOperateMode enOpMod,
                                            EnDCAComType enComType) {

        DevInfoCSRCDataHelper objCSVHelper = null;
        SQLite_AppSettingManager objAppSetting = null;
        CSRCRegistSetup objRegSetup = null;
        DeviceRegistInformation objDevRegInfo = null;
        byte[] arbtCSVData = null;
        String sCustID = null;
        String sDeptID = null;
        String sSalesID = null;
        String sServiceID = null;
        String sSeID = null;

        try {
            // check for valid parameters
            if (lstRegistDev == null) {
                m_objErrorInfo = new ErrorInfo(17656, "getCSVDataRegisterDevice(): Invalid list of device info.");
                return null;
            }

            objAppSetting = new SQLite_AppSettingManager();

            // To get Customer ID, DepartmentID, SalesID, SeID, ServiceId
            objRegSetup = objAppSetting.getCSRCRegistSetup();
            // A null setup means the settings manager holds the reason, which is copied into the
            // shared error.
            if (objRegSetup == null) {
                m_objErrorInfo = objAppSetting.getErrorInfo();
                return null;
            }

            // Each required section is checked in turn, and the first missing one decides the
            // error code and the null return; an ID is read only after its section is known to
            // exist, while the ID values themselves are not checked.
            objDevRegInfo = objRegSetup.getDeviceRegistInformation();
            if (objDevRegInfo == null) {
                m_objErrorInfo = new ErrorInfo(17686, "getCSVDataRegisterDevice(): No device registration information found in setting file.");
                return null;
            }

            if (objDevRegInfo.getCustomer() == null) {
                m_objErrorInfo = new ErrorInfo(17688, "getCSVDataRegisterDevice(): No customer information found in setting file.");
                return null;
            }
            sCustID = objDevRegInfo.getCustomer().getID();

            if (objDevRegInfo.getDepartment() == null) {
                m_objErrorInfo = new ErrorInfo(17689, "getCSVDataRegisterDevice(): No department information found in setting file.");
                return null;
            }
            sDeptID = objDevRegInfo.getDepartment().getID();

            if (objDevRegInfo.getSalesOffice() == null) {
                m_objErrorInfo = new ErrorInfo(17697, "getCSVDataRegisterDevice(): No sales office information found in setting file.");
                return null;
            }
            sSalesID = objDevRegInfo.getSalesOffice().getID();

            if (objDevRegInfo.getServiceOffice() == null) {
                m_objErrorInfo = new ErrorInfo(16673, "getCSVDataRegisterDevice(): No service office information found in setting file.");
                return null;
            }
            sServiceID = objDevRegInfo.getServiceOffice().getID();

            if (objDevRegInfo.getSE() == null) {
                m_objErrorInfo = new ErrorInfo(16666, "getCSVDataRegisterDevice(): No SE information found in setting file.");
                return null;
            }
            sSeID = objDevRegInfo.getSE().getID();

            objCSVHelper = new DevInfoCSRCDataHelper();

            // Call function of CSV helper file to get DevCreate data  
            arbtCSVData = objCSVHelper.getDevCreateFileData(lstRegistDev, sCustID, sDeptID, sSalesID, sServiceID, sSeID, enOpMod, enComType);
            // A null result means the helper failed, and its ErrorInfo becomes the stored error
            // before null is returned.
            if (arbtCSVData != null) {            
                return arbtCSVData;
            } 
                
            m_objErrorInfo = objCSVHelper.getErrorInfo();

            return null;
        } catch (Exception ex) {

            // Any exception, including one from the settings manager, also ends in null with a
            // wrapped error, so callers see null on every failure path.
            m_objErrorInfo = new ErrorInfo(16646, ex);
            DCALogManager.Error("TCP IP Manager Module\tgetCSVDataRegisterDevice method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Builds temporary DevCreate CSV data from the device list alone, without the registration IDs
     * from the app settings; returns null with m_objErrorInfo set on failure.
     */
    private byte[] getCSVDataIntrimRegisterDevice(List<DeviceInfo> lstRegistDev) {
        DevInfoCSRCDataHelper objCSVHelper = null;
        byte[] arbtCSVData = null;
        try {
            // check for valid parameters
            if (lstRegistDev == null) {
                m_objErrorInfo = new ErrorInfo(17698, "getCSVDataIntrimRegisterDevice(): Invalid device info.");
                return null;
            }

            objCSVHelper = new DevInfoCSRCDataHelper();

            // Call helper method to get intrim register device CSV data
            arbtCSVData = objCSVHelper.getDevCreateTempFileData(lstRegistDev);
            
            if(arbtCSVData != null)
                return arbtCSVData;

            m_objErrorInfo = objCSVHelper.getErrorInfo();

            return null;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16647, ex);
            DCALogManager.Error("TCP IP Manager Module\tgetCSVDataIntrimRegisterDevice method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    

    /**
     * Process Email Remove Managed Device operation
     * @param   objInputParam <code>EmailRemoveManagedDeviceInputParam</code> Email Remove Managed Device Input Params
     */
    private void processEmailRemoveManagedDevice(EmailRemoveManagedDeviceInputParam objInputParam) {
        // Set by a failed lookup or a caught exception; only then does this method send a reply
        // itself.
        boolean bErrorOccur = false;

        try {
            SQLite_ManagedDeviceSettingManager objManageDeviceListSetting = new SQLite_ManagedDeviceSettingManager();
            // One holder is reused for every lookup; getDevice fills it and its current value is
            // copied into the list on each pass.
            DataType<DeviceInfo> objDeviceInfo = new DataType<DeviceInfo>();
            List<DeviceInfo> lstDevInfo = new ArrayList<DeviceInfo>();

            SQLite_AppSettingManager objApplicationSettings = new SQLite_AppSettingManager();
            // The operate mode decides which lookup flag and which delete routine are used.
            EnOperateMode objOpMode = objApplicationSettings.getDCASettingMode().getOperateMode();

            switch (objOpMode) {
                case MFP:
                    // A null or empty ID list does nothing in this mode, and no reply is sent from
                    // this method.
                    if (objInputParam.getDeviceId() != null && objInputParam.getDeviceId().size() != 0) {
                        Iterator objDeviceItr = objInputParam.getDeviceId().iterator();
                        String sDeviceID = null;
                        while (objDeviceItr.hasNext()) {
                            sDeviceID = (String) objDeviceItr.next();
                            // In MFP mode devices are looked up with false; the first ID that
                            // cannot be found stops the loop and cancels the whole removal.
                            if (!objManageDeviceListSetting.getDevice(sDeviceID, false, objDeviceInfo)) {
                                m_objErrorInfo = objManageDeviceListSetting.getErrorInfo();
                                bErrorOccur = true;
                                DCALogManager.Error("TCP IP Manager Module\tprocessEmailRemoveManagedDevice method failed(Error in getDevice function).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                                break;
                            }
                            lstDevInfo.add(objDeviceInfo.getValue());
                        }
                        // Devices are deleted only when all of them were found
                        if (!bErrorOccur) {
                            // No reply is sent here on success; deleteDeviceMFPMode receives the
                            // found devices and the delete-all flag.
                            deleteDeviceMFPMode(lstDevInfo, objInputParam.isDeleteAllData());
                        }
                    }
                    break;
                case ERP:
                    if (objInputParam.getDeviceId() != null && objInputParam.getDeviceId().size() != 0) {
                        Iterator objDeviceItr = objInputParam.getDeviceId().iterator();
                        String sDeviceID = null;
                        while (objDeviceItr.hasNext()) {
                            sDeviceID = (String) objDeviceItr.next();
                            // ERP mode looks devices up with true instead of false and otherwise
                            // follows the MFP steps.
                            if (!objManageDeviceListSetting.getDevice(sDeviceID, true, objDeviceInfo)) {
                                m_objErrorInfo = objManageDeviceListSetting.getErrorInfo();
                                bErrorOccur = true;
                                DCALogManager.Error("TCP IP Manager Module\tprocessEmailRemoveManagedDevice method failed(Error in getDevice function).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                                break;
                            }
                            lstDevInfo.add(objDeviceInfo.getValue());
                        }
                        // Devices are deleted only when all of them were found
                        if (!bErrorOccur) {
                            // ERP deletion also takes the communication type, read again from the
                            // app settings.
                            deleteDeviceERPMode(lstDevInfo, objInputParam.isDeleteAllData(), objApplicationSettings.getDCASettingMode().getDCAComType());
                        }
                    }
                    break;
            }
        } catch (Exception ex) {
            // Any exception, including one from reading the settings, is handled like a lookup
            // failure and answered in the finally block.
            bErrorOccur = true;
            m_objErrorInfo = new ErrorInfo(16632, ex);
            DCALogManager.Error("TCP IP Manager Module\tprocessEmailRemoveManagedDevice method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } finally {
            // Sends a failure reply with a fresh, empty output object, so the requester hears back
            // even though no device was deleted.
            if (bErrorOccur) {
                EmailManagedDeviceOutputParams objDeleteDeviceOutputParams = new EmailManagedDeviceOutputParams();
                if (!m_objTCPServer.SendResponse(false, objDeleteDeviceOutputParams)) {
                    m_objErrorInfo = m_objTCPServer.getErrorInfo();
                    DCALogManager.Error("TCP IP Manager Module\tprocessEmailRemoveManagedDevice(): Failed to register device request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                } else {
                    DCALogManager.Info("TCP IP Manager Module\tprocessEmailRemoveManagedDevice():  response to server send successfully. objOutputParam1: " + objDeleteDeviceOutputParams.getResultDeviceList());
                }
            }
        }
    }

	/**
	 * lstDelDevInfo is changed in place: NotFound, Interim and DCAOnly entries are taken out,
	 * leaving only devices to remove through DevRem. bDeleteAllData goes into the CSV payload and
	 * also turns on the counter purge.
	 */
	private void deleteDeviceMFPMode(List<DeviceInfo> lstDelDevInfo, Boolean bDeleteAllData)
	{
		WebIFWrapper objWebIFWrapper = m_objChildMng.getWebIFWrapper();
		List<DeviceInfo> lstMngDeviceInfo = null;
		List<UnManagedDeviceInfoItem> lstUnMngDeviceInfo = null;
		EmailManagedDeviceOutputParams objDeleteDeviceOutputParams = null;
		// Stays true unless the CSV cannot be built or an exception is caught; the finally block
		// sends it as the reply status.
		boolean bResponse = true;
		EmailDeviceResultItem objResItem = null;
		List<String> lstFailDev = null;
		List<String> lstInterimFailDev = null;
		try {
			SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();
			lstMngDeviceInfo = objManagedDeviceListSetting.getDeviceList(null);
			objDeleteDeviceOutputParams = new EmailManagedDeviceOutputParams();
			List<EmailDeviceResultItem> lstResultDevice = new ArrayList<EmailDeviceResultItem>();
			List<DeviceInfo> lstDelDevInfoDCAOnly = new ArrayList<DeviceInfo>();
			List<DeviceInfo> lstDelInterimDevInfo = new ArrayList<DeviceInfo>();
			Integer nIndex = 0;
			
			//Filter temporary added devices from list.
			Iterator<DeviceInfo> iteratorInfo = lstDelDevInfo.iterator();
			while (iteratorInfo.hasNext()) {
				DeviceInfo devInfo = iteratorInfo.next();
				// Example: input [A (other status), B NotFound, C Interim, D DCAOnly] leaves
				// lstDelDevInfo as [A], adds a success result for B, and puts C in the interim
				// list and D in the DCA-only list.
				switch (devInfo.getStatus()) {
				// A device that cannot be found is reported as deleted without contacting the web
				// interface.
				case OnlyCSRC:
					objResItem = new EmailDeviceResultItem();
					objResItem.setDeviceID(devInfo.getDeviceID());
					objResItem.setSerialNo(devInfo.getSerialNumber());
					objResItem.setProductName(devInfo.getProduct());
					objResItem.setManufacture(devInfo.getManufacture());
					objResItem.setOpeStatus(true);
					lstResultDevice.add(objResItem);
					iteratorInfo.remove();
					break;
				case InterimRegistration:
					//Add to temporary add list while removing from list.
					iteratorInfo.remove();
					lstDelInterimDevInfo.add(devInfo);
					--nIndex;
					break;
				case OnlyDCA:
					//Add to DCA-only list while removing from list.
					iteratorInfo.remove();
					lstDelDevInfoDCAOnly.add(devInfo);
					break;
				default:
					break;
				}
				++nIndex;
			}
				
			List<String> lstDeletedDevice = new ArrayList<String>();
			if(lstDelDevInfo.size() > 0)
			{
				// A null CSV ends the method here; the finally block still runs and sends a
				// failure reply.
				byte[] arrDeviceDataDel = getCSVDataDeleteDevice(lstDelDevInfo, bDeleteAllData);
				if(arrDeviceDataDel != null)
				{
					List<String> lstOfDeviceID = lstDelDevInfo.stream().map(DeviceInfo::getDeviceID).collect(Collectors.toList());
					List<String> lstDevRem = objWebIFWrapper.setDCADeviceData(EnCommType.DevRem, arrDeviceDataDel, null, null, lstOfDeviceID);
					lstDeletedDevice.addAll(lstDevRem);
					// Failures are IDs that were sent but not returned; sending [A,B] and getting
					// back [A] gives lstFailDev [B].
					lstFailDev = lstOfDeviceID.stream().filter(line -> !lstDevRem.contains(line)).collect(Collectors.toList());
				}
				else
				{
					bResponse = false;
					return;
				}	
			}
			if(lstDelInterimDevInfo.size() > 0)
			{
				byte[] arrDeviceDataDel = getCSVDataDeleteDevice(lstDelInterimDevInfo, bDeleteAllData);
				if(arrDeviceDataDel!=null)
				{
					List<String> lstOfDeviceID = lstDelInterimDevInfo.stream().map(DeviceInfo::getDeviceID).collect(Collectors.toList());
					// Interim devices go through DevRemTmp and keep their own failure list, so
					// their results are looked up in lstDelInterimDevInfo.
					List<String> lstRemTemp = objWebIFWrapper.setDCADeviceData(EnCommType.DevRemTmp, arrDeviceDataDel, null, null, lstOfDeviceID);
					lstDeletedDevice.addAll(lstRemTemp);
					lstInterimFailDev = lstOfDeviceID.stream().filter(line -> !lstRemTemp.contains(line)).collect(Collectors.toList());
				}
				else
				{
					bResponse = false;
					return;
				}	
			}
			// DCA-only devices count as deleted without any web interface call.
			for (DeviceInfo devInfo : lstDelDevInfoDCAOnly) {
				lstDeletedDevice.add(devInfo.getDeviceID());
			}
			//Get unmanaged device setting information from database.
			lstMngDeviceInfo = objManagedDeviceListSetting.getDeviceList(null);
			SQLite_UnManagedDeviceSettingManager objUnManagedDeviceListSetting = new SQLite_UnManagedDeviceSettingManager();
			lstUnMngDeviceInfo = objUnManagedDeviceListSetting.getUnmanagedDeviceList();
			
			// Each managed device whose ID is in lstDeletedDevice gets a success result, leaves
			// the managed list and is copied into an unmanaged record. NotFound devices were never
			// added to lstDeletedDevice, so they are not reported twice. IDs are compared
			// case-sensitively here.
			Iterator<DeviceInfo> objItrDeviceInfo = lstMngDeviceInfo.iterator();
			while(objItrDeviceInfo.hasNext())
			{
				DeviceInfo objDevInfo = objItrDeviceInfo.next();			
				for (String strDeletedDevice : lstDeletedDevice ) 
				{
					if(objDevInfo.getDeviceID().equals(strDeletedDevice))
					{
						objResItem = new EmailDeviceResultItem();
						objResItem.setDeviceID(objDevInfo.getDeviceID());
						objResItem.setSerialNo(objDevInfo.getSerialNumber());
						objResItem.setProductName(objDevInfo.getProduct());
						objResItem.setManufacture(objDevInfo.getManufacture());
						objResItem.setOpeStatus(true);
						lstResultDevice.add(objResItem);
						objItrDeviceInfo.remove();
						UnManagedDeviceInfoItem objUnManagedDeviceInfoItem = new UnManagedDeviceInfoItem();
						objUnManagedDeviceInfoItem.setDeviceID(objDevInfo.getDeviceID());
						objUnManagedDeviceInfoItem.setDeviceAddress(objDevInfo.getDeviceAddress());
						objUnManagedDeviceInfoItem.setMacAddress(objDevInfo.getMacAddress());
						objUnManagedDeviceInfoItem.setProduct(objDevInfo.getProduct());
						objUnManagedDeviceInfoItem.setSerialNumber(objDevInfo.getSerialNumber());
						objUnManagedDeviceInfoItem.setSNMPSettingInfo(objDevInfo.getSNMPSettingInfo());
						objUnManagedDeviceInfoItem.setSysObjectID(objDevInfo.getSysObjectID());
						objUnManagedDeviceInfoItem.setDeviceHostName(objDevInfo.getDeviceHostName());
						objUnManagedDeviceInfoItem.setDeviceLocation(objDevInfo.getDeviceLocation());
						objUnManagedDeviceInfoItem.setManufacture(objDevInfo.getManufacture());
						lstUnMngDeviceInfo.add(objUnManagedDeviceInfoItem);
					}
				}			
			}
			// Failed IDs become result items with a false status through GetResultItemList, which
			// searches the list they were sent from.
			if(lstFailDev != null && lstFailDev.size() > 0)
			{
				List<EmailDeviceResultItem> lstOfFiledDev = GetResultItemList(lstFailDev, lstDelDevInfo, false);
				if(lstOfFiledDev!= null && lstOfFiledDev.size() > 0)
				{
					lstResultDevice.addAll(lstOfFiledDev);
				}
			}
			if(lstInterimFailDev != null && lstInterimFailDev.size() > 0)
			{
				List<EmailDeviceResultItem> lstOfFiledDev = GetResultItemList(lstInterimFailDev, lstDelInterimDevInfo, false);
				if(lstOfFiledDev!= null && lstOfFiledDev.size() > 0)
				{
					lstResultDevice.addAll(lstOfFiledDev);
				}
			}
			
			// Both tables are rewritten from the edited lists. The managed list no longer holds
			// the removed devices, and the unmanaged list has the moved entries added.
			objManagedDeviceListSetting.restoreManagedList(lstMngDeviceInfo);
			objUnManagedDeviceListSetting.addUnManagedDevices(lstUnMngDeviceInfo, true);
			if(bDeleteAllData)
			{
				// Delete counter data of devices.
				SQLite_CounterHistoryManager objCntrDataIO = new SQLite_CounterHistoryManager();
				for (String strDeletedDevice : lstDeletedDevice ) 
				{
					// The vendor stays None when the ID is not in lstDelDevInfo. This is the case
					// for interim and DCA-only devices, since the first loop took them out of that
					// list.
					EnProductVendor enVendor = EnProductVendor.None;
					if(lstDelDevInfo != null && lstDelDevInfo.size() > 0)
					{
						// Matched ignoring case, unlike the equals check used when moving devices
						// to the unmanaged list.
						List<DeviceInfo> lstDev = lstDelDevInfo.stream().filter(x -> x.getDeviceID().equalsIgnoreCase(strDeletedDevice)).collect(Collectors.toList());
						if(lstDev != null && lstDev.size() > 0 && lstDev.get(0) != null)
						{
							enVendor = lstDev.get(0).getVendor();
						}
					}
					objCntrDataIO.deleteCntrData(strDeletedDevice, enVendor);				
				}
				// Remove counter job setting of devices.
				SQLite_CommonManager objCntrJobSetting = new SQLite_CommonManager();
				// Counter jobs for all deleted IDs are removed in one call after every device's
				// counter data is cleared.
				objCntrJobSetting.deleteCntrJob(lstDeletedDevice);			
			}

			// Results reach the reply only on this path; early returns and exceptions send the
			// params without a result list.
			objDeleteDeviceOutputParams.setResultDeviceList(lstResultDevice);
		} catch (WebIFException ex) {
			// A web interface failure carries its own ErrorInfo, while other exceptions are
			// wrapped below with a fixed detail code.
			m_objErrorInfo = ex.getErrorInfo();	
			DCALogManager.Error("TCP IP Manager Module\t" + "deleteDeviceMFPMode method failed(WebIFException)." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());	
			bResponse = false;
		} catch (Exception e) {
			m_objErrorInfo = new ErrorInfo(16634, e);	
			DCALogManager.Error("TCP IP Manager Module\t" + "deleteDeviceMFPMode method failed(Exception)." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());	
			bResponse = false;
		} finally {
			// A reply is sent in every outcome, early returns included. A send failure is only
			// logged, replacing m_objErrorInfo with the server's error.
			if (!m_objTCPServer.SendResponse(bResponse, objDeleteDeviceOutputParams)) {
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "deleteDeviceMFPMode: Failed to send deleteDeviceMFPMode request response." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}else {
				DCALogManager.Info("TCP IP Manager Module\t" + "deleteDeviceMFPMode():  response to server send successfully. objOutputParam: " + objDeleteDeviceOutputParams.getResultDeviceList());
			}
		}
	}
    /** Lookup table mapping device status ordinals to switch case numbers. */
    private static volatile int[] m_arrDevStatusSwitchTable;
    /** Builds the switch table: each constant's case number is its declaration position, from 1. */
    private static int[] getDevStatusSwitchTable() {
        if (m_arrDevStatusSwitchTable == null) {
            int[] arTable = new int[EnDevStatus.values().length];
            for (EnDevStatus e : EnDevStatus.values()) arTable[e.ordinal()] = e.ordinal() + 1;
            m_arrDevStatusSwitchTable = arTable;
        }
        return m_arrDevStatusSwitchTable;
    }


	/**
	 * Changes the caller's list in place: the switch removes devices answered at once or deleted
	 * only locally, and marks some remaining ones unmanaged, so afterwards the list holds only
	 * devices sent to the server. A response is sent in every outcome, with status false when an
	 * exception was caught.
	 */
	private void deleteDeviceERPMode(List<DeviceInfo> lstDelDeviceInfo, Boolean bDeleteAllData, EnDCAComType enComType)
	{
		// WebIF instance.
		WebIFWrapper objWebIFWrapper = m_objChildMng.getWebIFWrapper();

		// Managed device list
		List<DeviceInfo> lstMngDeviceInfo = null;

		// Unmanaged list loaded later; successfully removed managed devices are appended to it
		// before it is written back.
		List<UnManagedDeviceInfoItem> lstUnMngDeviceInfo = null;

		// Device IDs whose counter history and counter jobs are removed when bDeleteAllData is
		// true.
		List<String> lstCounterDataDeleteDeviceID = null;

		// Becomes false only when an exception is caught and is sent as the overall response
		// status.
		boolean bResponse = true;

		EmailManagedDeviceOutputParams objDeleteDeviceOutputParams = null;

		// Stays null when no device needs a server update, so no failure items are added.
		List<String> lstFailDev = null;

		try {
			// instance of SQLite_ManagedDeviceSettingManager.
			SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();

			// Getting the managed device data.
			lstMngDeviceInfo = objManagedDeviceListSetting.getDeviceList(null);

			// Create the response parameter.
			objDeleteDeviceOutputParams = new EmailManagedDeviceOutputParams();

			// Resultant device list
			List<EmailDeviceResultItem> lstResultDevice = new ArrayList<EmailDeviceResultItem>();

			// List of devices to be deleted only in DCA.
			List<DeviceInfo> lstDelDevInfoDCAOnly = new ArrayList<DeviceInfo>();

			// Checking for devices to be deleted in ERP mode
			Iterator<DeviceInfo> iteratorInfo = lstDelDeviceInfo.iterator();
			// Each requested device is handled by its status: some stay in the list for a server
			// update, some are answered as succeeded at once, and some are deleted only locally.
			while (iteratorInfo.hasNext()) {
				DeviceInfo devInfo = iteratorInfo.next();
				// Case numbers come from the device status switch table.
				switch (getDevStatusSwitchTable()[devInfo.getStatus()
						.ordinal()]) {
				// Keeps the device in the delete list but marks it unmanaged, so it goes into the
				// update file sent to the server.
				case 1:
					// Change Management flag as UnManaged.
					devInfo.setManageFlag(EnDevMng.UnManaged);
					break;

				// Reported as succeeded without any server or database change and dropped from all
				// further processing.
				case 2:
					EmailDeviceResultItem objResItem = new EmailDeviceResultItem();
					objResItem.setDeviceID(devInfo.getDeviceID());
					objResItem.setSerialNo(devInfo.getSerialNumber());
					objResItem.setProductName(devInfo.getProduct());
					objResItem.setManufacture(devInfo.getManufacture());
					objResItem.setOpeStatus(true);
					// Adding to result list.
					lstResultDevice.add(objResItem);
					// Removing from the delete list.
					iteratorInfo.remove();
					break;

				// Handled like case 2: the device is answered as succeeded at once and dropped
				// from the delete list.
				case 3:
            		EmailDeviceResultItem objResItemOnlyDCA = new EmailDeviceResultItem();
            		objResItemOnlyDCA.setDeviceID(devInfo.getDeviceID());
            		objResItemOnlyDCA.setSerialNo(devInfo.getSerialNumber());
            		objResItemOnlyDCA.setProductName(devInfo.getProduct());
            		objResItemOnlyDCA.setManufacture(devInfo.getManufacture());
            		objResItemOnlyDCA.setOpeStatus(true);
            		// Adding to result list.
            		lstResultDevice.add(objResItemOnlyDCA);
    				// Removing from the delete list.
            		iteratorInfo.remove();
            		break;

				// Same handling as case 1: the device stays in the list, marked unmanaged, for the
				// server update.
				case 4:
					// Change Management flag as UnManaged.
					devInfo.setManageFlag(EnDevMng.UnManaged);
					break;

				// Skips the server update; the device is still removed from the managed list below
				// and, if it has an ID, from counter data.
				case 5:
					// Removing from the delete list.
					iteratorInfo.remove();
					// Adding to DCA only delete list.
					lstDelDevInfoDCAOnly.add(devInfo);
					break;

				// Other statuses stay in the delete list unchanged and go to the server as they
				// are.
				default:
					break;
				}// end switch
			} // end of while

			// List of device ID to be deleted for collecting counter data.
			lstCounterDataDeleteDeviceID = new ArrayList<String>();

			// List of Success devices.
			List<String> lstUpdatedDevice = new ArrayList<String>();

			// Check delete list count.
			if (lstDelDeviceInfo.size() > 0) {
				// Getting device update file data.
				DevInfoCSRCDataHelper objCSVDevCSRCDataHelper = new DevInfoCSRCDataHelper();

				// Builds the update file only from the devices left after the switch; the ID list
				// below tells the WebIF call which devices the data covers.
				byte[] arrDeviceDataUpdate = objCSVDevCSRCDataHelper.getDevUpdateFileDataDeleteEmailERPMode(
						lstDelDeviceInfo, enComType);

				// This ID list is also the basis of the failure list: any ID the server does not
				// return fails. For example, IDs A, B and C with a response of A and C give the
				// failure list B, and a null or empty response fails all three.
				List<String> lstOfDeviceID = lstDelDeviceInfo.stream()
			            .map(DeviceInfo::getDeviceID)
			            .collect(Collectors.toList());

				// set DCA Device Data
				List<String> lstRes = objWebIFWrapper.setDCADeviceData(EnCommType.DevSet,
						arrDeviceDataUpdate, null, null, lstOfDeviceID);

				// Check res list count;
				if (lstRes != null && lstRes.size() > 0) {
					// Preparing SuccessList delete list.
					for (int nIn = 0; nIn < lstRes.size(); nIn++) {
						// Verify the result code.
						for (int nInner = 0; nInner < lstDelDeviceInfo.size(); nInner++) {
                            // The returned list holds the IDs the server accepted. Each ID is
                            // matched to its device so that its MAC address marks it for removal
                            // from the managed list, and the break stops at the first device with
                            // that ID.
                            if (lstRes.get(nIn)
                                    .equals(lstDelDeviceInfo.get(nInner)
                                            .getDeviceID())) {
                                // Adding to success updated device list
                                lstUpdatedDevice.add(lstDelDeviceInfo.get(nInner)
                                                             .getMacAddress());

                                // Adding counter data delete list.
                                lstCounterDataDeleteDeviceID
                                        .add(lstDelDeviceInfo.get(nInner)
                                                     .getDeviceID());
                                break;
                            }
                        } // end for loop
					} // end of for loop

					// Checking for failure devices
					lstFailDev = lstOfDeviceID.stream()
			                .filter(line -> !lstRes.contains(line))
			                .collect(Collectors.toList());
				}
				else {
					// Adding all devices to failed devices list
					lstFailDev = lstOfDeviceID;
				}
			}// end of if #lstDelDeviceInfo

			// Update list of current manage devices with the Device to be deleted in DCA.
			Iterator<DeviceInfo> iteratorDcaOnly = lstDelDevInfoDCAOnly.iterator();
			// DCA-only devices count as succeeded without a server call. Their MAC marks them for
			// removal below, and only those with a non-empty ID get counter data deleted.
			while (iteratorDcaOnly.hasNext()) {
				DeviceInfo devInfo = iteratorDcaOnly.next();
				// Adding to Updated Device
				lstUpdatedDevice.add(devInfo.getMacAddress());
				// Adding counter data delete list.
				if (devInfo.getDeviceID() != null && !devInfo.getDeviceID().isEmpty()) {
					lstCounterDataDeleteDeviceID.add(devInfo.getDeviceID());
				}
			}

			// Getting the current managed device data from DCA.
			lstMngDeviceInfo = objManagedDeviceListSetting.getDeviceList(null);

			// Creating SQLite_UnManagedDeviceSettingManager instance.
			SQLite_UnManagedDeviceSettingManager objUnManagedDeviceListSetting = new SQLite_UnManagedDeviceSettingManager();

			// Getting the un managed device data.
			lstUnMngDeviceInfo = objUnManagedDeviceListSetting.getUnmanagedDeviceList();


			// Iterating list of current managed device and update to result list.
			Iterator<DeviceInfo> objItrDeviceInfo = lstMngDeviceInfo.iterator();
			// Matching is by MAC address against the freshly loaded managed list. Devices the
			// server accepted but that are no longer stored as managed get no success result here.
			while (objItrDeviceInfo.hasNext()) {
				DeviceInfo objDevInfo = objItrDeviceInfo.next();

				// Verifying for the devices to be deleted.
				for (String strUpdatedDevice : lstUpdatedDevice) {
					if (objDevInfo.getMacAddress().equals(strUpdatedDevice)) {
						// Preparing the result data.
						EmailDeviceResultItem objResItem = new EmailDeviceResultItem();
						objResItem.setDeviceID(objDevInfo.getDeviceID());
						objResItem.setSerialNo(objDevInfo.getSerialNumber());
						objResItem.setProductName(objDevInfo.getProduct());
						objResItem.setManufacture(objDevInfo.getManufacture());
						objResItem.setOpeStatus(true);
						// Adding to result list.
						lstResultDevice.add(objResItem);

						// Removing from the list of current managed device.
						objItrDeviceInfo.remove();

						// Carries over the device's identity, address, host, location and SNMP
						// settings so it can be kept as an unmanaged device.
						UnManagedDeviceInfoItem objUnManagedDeviceInfoItem = new UnManagedDeviceInfoItem();
						objUnManagedDeviceInfoItem.setDeviceID(objDevInfo
								.getDeviceID());
						objUnManagedDeviceInfoItem.setDeviceAddress(objDevInfo
								.getDeviceAddress());
						objUnManagedDeviceInfoItem.setMacAddress(objDevInfo
								.getMacAddress());
						objUnManagedDeviceInfoItem.setProduct(objDevInfo
								.getProduct());
						objUnManagedDeviceInfoItem.setSerialNumber(objDevInfo
								.getSerialNumber());
						objUnManagedDeviceInfoItem.setSNMPSettingInfo(objDevInfo
								.getSNMPSettingInfo());
						objUnManagedDeviceInfoItem.setDeviceHostName(objDevInfo
								.getDeviceHostName());
						objUnManagedDeviceInfoItem.setDeviceLocation(objDevInfo
								.getDeviceLocation());
						objUnManagedDeviceInfoItem.setSysObjectID(objDevInfo
								.getSysObjectID());
						objUnManagedDeviceInfoItem
								.setManufacture(objDevInfo.getManufacture());
						lstUnMngDeviceInfo.add(objUnManagedDeviceInfoItem);
					}
				}
			}

			// Adding Failed Device List
			if (lstFailDev != null && lstFailDev.size() > 0) {
				// Getting the failed device list
				List<EmailDeviceResultItem> lstFailedResItem = GetResultItemList(lstFailDev, lstDelDeviceInfo, false);
				// Adding to result list.
				if (lstFailedResItem != null && lstFailedResItem.size() > 0) {
					// Failed devices are reported with operation status false, after all success
					// items.
					lstResultDevice.addAll(lstFailedResItem);
				}
			}

			// Restore all Data.
			objManagedDeviceListSetting.restoreManagedList(lstMngDeviceInfo);

			// Add Unmanaged Device Data
			objUnManagedDeviceListSetting.addUnManagedDevicesFromMacAddress(
					lstUnMngDeviceInfo, true);

			// Deleting Counter Data if bDeleteAllData enabled.
			if (bDeleteAllData) {
				// SQLite_CounterHistoryManager instance.
				SQLite_CounterHistoryManager objCntrDataIO = new SQLite_CounterHistoryManager();

				// Counter data delete from SQLite database
				Iterator itrListDeviceID = lstCounterDataDeleteDeviceID.iterator();
				// The vendor is looked up in the server-update list by a case-insensitive ID
				// match. DCA-only devices were removed from that list in the switch, so their
				// counter data is deleted with vendor None.
				while (itrListDeviceID.hasNext()) {
					String strDeletedDevice = (String)itrListDeviceID.next();
					EnProductVendor enVendor = EnProductVendor.None;
					if (lstDelDeviceInfo != null && lstDelDeviceInfo.size() > 0)
					{
						List<DeviceInfo> lstDev = lstDelDeviceInfo.stream().filter(
								x -> x.getDeviceID().equalsIgnoreCase(strDeletedDevice))
								.collect(Collectors.toList());
						if(lstDev !=null && lstDev.size() > 0 && lstDev.get(0)!=null)
						{
							enVendor = lstDev.get(0).getVendor();
						}
					}
					objCntrDataIO.deleteCntrData(strDeletedDevice, enVendor);
				}

				// SQLite_CommonManager instance.
				SQLite_CommonManager objCntrJobSetting = new SQLite_CommonManager();
				// Delete counter job data from SQLite database.
				objCntrJobSetting.deleteCntrJob(lstCounterDataDeleteDeviceID);
			}
			// Setting result list for response parameter.
			objDeleteDeviceOutputParams.setResultDeviceList(lstResultDevice);
		}

		catch (WebIFException ex) {
			// Any exception skips the remaining steps, so the managed and unmanaged lists are
			// written back only when every earlier step succeeded.
			m_objErrorInfo = ex.getErrorInfo();
			bResponse = false;
			DCALogManager.Error("TCP IP Manager Module\tdeleteDeviceERPMode method failed(WebIFException).",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(16641, ex);
			bResponse = false;
			DCALogManager.Error("TCP IP Manager Module\tdeleteDeviceERPMode method failed(Exception).",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} finally {
			// Runs after success or failure, so the client is always answered. On success the
			// params carry the full result list; after an exception they are null or carry no
			// result list.
			if (!m_objTCPServer.SendResponse(bResponse, objDeleteDeviceOutputParams)) {
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tdeleteDeviceMFPMode: Failed to send deleteDeviceMFPMode request response.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			} else {
				DCALogManager.Info("TCP IP Manager Module\tdeleteDeviceMFPMode():  response to server send successfully. "
						+ "objOutputParam: " + objDeleteDeviceOutputParams.getResultDeviceList());
			}
		}
	}
	/**
	 * Expands the single counter-data flag into one entry per device and asks the helper for the
	 * delete-file bytes; for example, three devices and true give true, true, true. Returns null
	 * on failure, with the helper's error or a new one stored in m_objErrorInfo.
	 */
	private byte[] getCSVDataDeleteDevice(List<DeviceInfo> lstDevInfo, Boolean bDeleteCounterData)
	{
		// Device Information CSRC Data Helper.
		DevInfoCSRCDataHelper objCSVHelper = null;

		// CSV data to be returned.
		byte[] arbtCSVData = null;

		List<Boolean> lstDeleteCounterData = new ArrayList<Boolean>();

		try {
			// Creating DeviceInformationCSRCDataHelper instance.
			objCSVHelper = new DevInfoCSRCDataHelper();

			for(int nCnt = 0; nCnt < lstDevInfo.size(); nCnt++ )
			{
				lstDeleteCounterData.add(bDeleteCounterData);
			}

			// Get email  Erp dev delete file data.
			arbtCSVData = objCSVHelper.getEmailERPDevDeleteFileData(lstDevInfo,
					lstDeleteCounterData);

			// If failed to get CSV data
			if (arbtCSVData == null) {
				m_objErrorInfo = objCSVHelper.getErrorInfo();
				return null;
			}
			return arbtCSVData;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(16638, ex);
			return null;
		}
	}

	/**
	 * Builds one result item per ID that matches a device, in the order of lstResultDevID and all
	 * with operation status bStatus. IDs with no matching device are skipped, and only the first
	 * device with a given ID is used. A null list gives an empty result, and an exception gives
	 * null.
	 */
	private List<EmailDeviceResultItem> GetResultItemList(
			List<String> lstResultDevID, List<DeviceInfo> lstDelDeviceInfo, boolean bStatus) {
		try {
			List<EmailDeviceResultItem> lstResultDevice = new ArrayList<EmailDeviceResultItem>();
			if (lstResultDevID != null && lstDelDeviceInfo != null) {
				for (int nIn = 0; nIn < lstResultDevID.size(); nIn++) {
					for (int nInner = 0; nInner < lstDelDeviceInfo.size(); nInner++) {
						if (lstResultDevID.get(nIn).equals(lstDelDeviceInfo.get(nInner).getDeviceID())) {
							// Preparing the result data.
							EmailDeviceResultItem objResItem = new EmailDeviceResultItem();
							objResItem.setDeviceID(lstDelDeviceInfo.get(nInner).getDeviceID());
							objResItem.setSerialNo(lstDelDeviceInfo.get(nInner).getSerialNumber());
							objResItem.setProductName(lstDelDeviceInfo.get(nInner).getProduct());
							objResItem.setManufacture(lstDelDeviceInfo.get(nInner).getManufacture());
							objResItem.setOpeStatus(bStatus);
							// Adding to result list.
							lstResultDevice.add(objResItem);
							break;
						}
					}
				}
				return lstResultDevice;
			}
			return lstResultDevice;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(17655, ex);
			return null;
		}
	}

    /**
     * Returns true once the device is stored in the managed list, and registered at CSRC where
     * that path applies; otherwise returns false with m_objErrorInfo set. objDevERPIDGetStatus is
     * an out value: it stays null on every path except ERP auto registration, where it becomes
     * true if CSRC holds a matching key and false if not. abtThirdDevMibData is passed unchanged
     * to every setDCADeviceData call.
     */
    private boolean addToMngDevList(DeviceInfo objDevInfo, boolean bUseSerialNumber, DeviceInformation objTCPDevInfo, DataType<Boolean> objDevERPIDGetStatus, byte[] abtThirdDevMibData) {

        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        DCAServiceConfigSetting objDCAServiceConfigSetting = null;
        int nMaxDeviceCnt = 0;
        DCAOperateMode objDCAOpMode = null;
        DevRegist objDevRegSetting = null;
        DevReqHelper objHelper = null;
        List<String> lstSuccDevID = null;
        byte[] arbtDevData = null;

        // Initialize with Null Value
        objDevERPIDGetStatus.setValue(null);

        try {
            // Arguments are checked before any setting is read, so bad input causes no settings
            // access or CSRC traffic.
            if (objDevInfo == null) {
                m_objErrorInfo = new ErrorInfo(
                        18643,
                        "addToMngDevList(): Invalid device information argument.");
                return false;
            }

            if (objTCPDevInfo == null) {
                m_objErrorInfo = new ErrorInfo(
                        18803,
                        "addToMngDevList(): Invalid TCP device information argument.");
                return false;
            }

            objDCAServiceConfigSetting = new DCAServiceConfigSetting();
            // The maximum device count is read once here and handed to every
            // addToMngDevListMacAddr call below.
            nMaxDeviceCnt = objDCAServiceConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getMaxDeviceCount();
            objAppSetingSqliteMng = new SQLite_AppSettingManager();
            // A null setting means the SQLite read failed, and the manager's own error info is
            // propagated unchanged.
            objDCAOpMode = objAppSetingSqliteMng.getDCASettingMode();
            if (objDCAOpMode == null) {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                return false;
            }

            objDevRegSetting = objAppSetingSqliteMng.getDevRegist();
            if (objDevRegSetting == null) {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                return false;
            }

            // The auto-registration flag is an object that may be null; rejecting null here means
            // the == true comparisons below never unbox a null value.
            if (objDevRegSetting.getAutoRegistInfo().getAutoRegist() == null) {
                m_objErrorInfo = new ErrorInfo(18644,
                        "addToMngDevList(): Invalid auto registration setting in setting file.");
                return false;
            }

            // The helper updates objDevInfo for the current operate mode before any data is built
            // from it; its failure reason is copied over.
            objHelper = new DevReqHelper(m_objChildMng.getCSRCDevPlugin());
            if (!objHelper.updateMngDevInfo(objDCAOpMode.getOperateMode(), objDevInfo, bUseSerialNumber)) {
                m_objErrorInfo = objHelper.getErrorInfo();
                return false;
            }

            // objTCPDevInfo is applied to objDevInfo before either branch builds CSV data, so both
            // branches work on the combined device info.
            setTCPDevInfo(objDevInfo, objTCPDevInfo);

            // Only ManualOperation and ERPOperation are handled; any other mode reaches default
            // and fails.
            switch (objDCAOpMode.getOperateMode()) {
                case MFP:
                    // In manual mode the device is flagged Managed before the auto-registration
                    // flag is checked, so both branches send it as managed.
                    objDevInfo.setManageFlag(EnDevMng.Managed);
                    // With auto registration on, the device is sent as a full registration
                    // (DevReg) and stored as Active.
                    if (objDevRegSetting.getAutoRegistInfo().getAutoRegist() == true) {

                        arbtDevData = getMngDeviceCSVData(objDevInfo, objDCAOpMode.getOperateMode(), objDCAOpMode.getDCAComType());
                        // A null CSV result ends the call; no error info is assigned at this
                        // point.
                        if (arbtDevData == null) {
                            return false;
                        }

                        DCALogManager.Debug("TCP IP Manager Module\taddToMngDevList(): CSV data created successfully");
                        List<String> lstDevID = new ArrayList<String>();
                        lstDevID.add(objDevInfo.getDeviceID());
                        // setDCADeviceData returns the IDs CSRC accepted. Success is judged by
                        // this device's ID being in that list, not by the call merely returning.
                        lstSuccDevID = m_objChildMng.getWebIFWrapper().setDCADeviceData(EnCommType.DevReg, arbtDevData, null, abtThirdDevMibData, lstDevID);

                        if (!lstSuccDevID.contains(objDevInfo.getDeviceID())) {
                            m_objErrorInfo = new ErrorInfo(18645,
                                    "addToMngDevList(): Device registration failed at CSRC.");
                            return false;
                        }
                        DCALogManager.Debug("TCP IP Manager Module\taddToMngDevList(): Device successfully registered at CSRC.");
                        // Status is set only after CSRC confirms, and the local write comes last.
                        // A failed local add therefore returns false after CSRC has already
                        // accepted the device.
                        objDevInfo.setStatus(EnDevStatus.Active);
                        if (!addToMngDevListMacAddr(objDevInfo, nMaxDeviceCnt)) {
                            return false;
                        }
                        DCALogManager.Debug("TCP IP Manager Module\taddToMngDevList(): Device successfully added in managed device file.");
                        return true;

                    } else {

                        // Without auto registration the unmanaged CSV format is built and sent as
                        // a temporary registration (DevRegTmp). The device is then stored as
                        // InterimRegistration; otherwise the flow mirrors the branch above.
                        arbtDevData = getUnMngDeviceCSVData(objDevInfo);
                        if (null == arbtDevData) {
                            return false;
                        }

                        DCALogManager.Debug("TCP IP Manager Module\taddToMngDevList(): CSV data created successfully");
                        List<String> lstDevID = new ArrayList<String>();
                        lstDevID.add(objDevInfo.getDeviceID());
                        lstSuccDevID = m_objChildMng.getWebIFWrapper().setDCADeviceData(EnCommType.DevRegTmp, arbtDevData, null, abtThirdDevMibData, lstDevID);

                        if (!lstSuccDevID.contains(objDevInfo.getDeviceID())) {
                            m_objErrorInfo = new ErrorInfo(18646,
                                    "addToMngDevList(): Device registration failed at CSRC.");
                            return false;
                        }
                        DCALogManager.Debug("TCP IP Manager Module\taddToMngDevList(): Device successfully registered at CSRC.");
                        objDevInfo.setStatus(EnDevStatus.InterimRegistration);
                        if (!addToMngDevListMacAddr(objDevInfo, nMaxDeviceCnt)) {
                            return false;
                        }
                        DCALogManager.Debug("TCP IP Manager Module\taddToMngDevList(): Device successfully added in managed device file.");
                        return true;

                    }

                // ERP mode does not send a plain registration; it decides by matching the device's
                // key against devices CSRC already holds.
                case ERP: {

                    if (objDevRegSetting.getAutoRegistInfo().getAutoRegist() == true) {

                        List<DeviceInfo> lstCSRCRegisteredDeviceList = null;
                        List<DeviceInfo> lstCSRCSameCenterExceptMeDeviceList = null;

                        // Get Active Device
                        lstCSRCRegisteredDeviceList = getCSRCDeviceInfo(m_objChildMng.getWebIFWrapper(), ServiceStub.EDCARecvDataType.GetDevice);
                        if (lstCSRCRegisteredDeviceList == null) {
                            return false;
                        }
                        DCALogManager.Info("TCP IP Manager Module\tTcpIpServerMng--->addToMngDevList(): CSRC RegisteredDeviceList acquired successfully. List Size = " + lstCSRCRegisteredDeviceList.size());
                        // Add To Active Device
                        lstCSRCSameCenterExceptMeDeviceList = getCSRCDeviceInfo(m_objChildMng.getWebIFWrapper(), ServiceStub.EDCARecvDataType.GetUnRegDevInfoInSameCenterExceptMe);
                        if (lstCSRCSameCenterExceptMeDeviceList == null) {
                            return false;
                        }
                        DCALogManager.Info("TCP IP Manager Module\tTcpIpServerMng--->addToMngDevList(): CSRC SameCenterExceptMeDeviceList acquired successfully. List Size = " + lstCSRCSameCenterExceptMeDeviceList.size());
                        // Merge With Active Device
                        for (DeviceInfo devInfo : lstCSRCSameCenterExceptMeDeviceList) {
                            // Same-center devices are appended after the registered ones, so a
                            // single map lookup covers both sources.
                            lstCSRCRegisteredDeviceList.add(devInfo);
                        }

                        // Filter Active Device
                        lstCSRCRegisteredDeviceList = getFilteredCSRCDataErpMode(lstCSRCRegisteredDeviceList);
                        if (lstCSRCRegisteredDeviceList == null) {
                            return false;
                        }

                        //  lstCSRCRegisteredDeviceList has all device Present at CSRC, for AutoRegister Case.
                        HashMap<String, DeviceInfo> mapCSRCRegisterDevAutoReg = null;

                        // Entries are put in list order, so where a same-center device shares a
                        // key with a registered one, the same-center entry replaces it in the map.
                        mapCSRCRegisterDevAutoReg = convertDeviceInfoListToERPAutoRegMap(lstCSRCRegisteredDeviceList);
                        if (mapCSRCRegisterDevAutoReg == null) {
                            return false;
                        }

                        String sDevSerialNo = objDevInfo.getSerialNumber();
                        String sDevProductID = objDevInfo.getProductID();
                        String sDevKey = "";

                        // Example: with key mode SerialNumberAndProductID, serial "A12" and
                        // product "P7" give key "A12P7", while a missing product ID leaves the key
                        // empty. With no serial number, or no key-mode setting, the key also stays
                        // empty.
                        if (sDevSerialNo == null || sDevSerialNo.isEmpty()) {
                            sDevKey = "";
                        } else {

                            // Get GetErpIDInfo; without a key mode the key stays empty
                            GetERPIDInfo objGetERPIDInfo = objAppSetingSqliteMng.getGetERPIDInfo();
                            if (objGetERPIDInfo != null && objGetERPIDInfo.getGetERPIDKeyMode() != null) {

                                switch (objGetERPIDInfo.getGetERPIDKeyMode()) {

                                    case SerialNum: {
                                        sDevKey = sDevSerialNo;
                                        break;
                                    }

                                    case SerialNumProductID: {
                                        if (sDevProductID == null || sDevProductID.isEmpty()) {
                                            sDevKey = "";
                                        } else {
                                            sDevKey = sDevSerialNo + sDevProductID;
                                        }
                                        break;
                                    }

                                    default: {
                                        // Default Consider KeyMode As SerialNumber
                                        sDevKey = sDevSerialNo;

                                    }
                                }
                            }
                        }

                        // No match: nothing is sent to CSRC; the device is only stored locally as
                        // NotRegistered and the out value reports false.
                        if (!mapCSRCRegisterDevAutoReg.containsKey(sDevKey)) {
                            /*
                             *  At this point:
                             *  RegisteredDev Does not have Key Generated from (SerialNumber) or (SerialNumberAndProductID)
                             */

                            objDevInfo.setStatus(EnDevStatus.NotRegistered);
                            if (!addToMngDevListMacAddr(objDevInfo, nMaxDeviceCnt)) {
                                return false;
                            }
                            DCALogManager.Info("TCP IP Manager Module\tTcpIpServerMng--->addToMngDevList(): Device ERPID not found from CSRC. Device status has been set as Not Registered.");
                            objDevERPIDGetStatus.setValue(false);
                        } else {

                            /*
                             *  At this point:
                             *  RegisteredDev Contains Key Generated from (SerialNumber) or (SerialNumberAndProductID) So Get that value,
                             *  And fill ERPID, DeviceID, DeviceNAme, Flag as Managed
                             */

                            DeviceInfo objCSRCDevice = null;
                            // The key is known to be present, so get returns an entry. CSRC's
                            // ERPID, device ID and name replace the local ones before the CSV is
                            // built, so both the ID sent and the ID checked in the success list
                            // come from CSRC.
                            objCSRCDevice = mapCSRCRegisterDevAutoReg.get(sDevKey);

                            String sDevERPID = objCSRCDevice.getERPID();
                            String sDevID = objCSRCDevice.getDeviceID();
                            String sDevName = objCSRCDevice.getDeviceName();
                            objDevInfo.setERPID(sDevERPID);
                            objDevInfo.setDeviceID(sDevID);
                            objDevInfo.setDeviceName(sDevName);
                            objDevInfo.setManageFlag(EnDevMng.Managed);

                            arbtDevData = getMngDeviceCSVData(objDevInfo, objDCAOpMode.getOperateMode(), objDCAOpMode.getDCAComType());
                            if (arbtDevData == null) {
                                return false;
                            }
                            DCALogManager.Debug("TCP IP Manager Module\taddToMngDevList(): CSV data created successfully");
                            List<String> lstDevID = new ArrayList<String>();
                            lstDevID.add(objDevInfo.getDeviceID());
                            // The matched device is sent as DevSetSameCenter, and success is
                            // judged by its ID being in the returned list, as in manual mode.
                            lstSuccDevID = m_objChildMng.getWebIFWrapper().setDCADeviceData(EnCommType.DevSetSameCenter, arbtDevData, null, abtThirdDevMibData, lstDevID);
                            if (!lstSuccDevID.contains(objDevInfo.getDeviceID())) {
                                m_objErrorInfo = new ErrorInfo(19403,
                                        "addToMngDevList(): Device registration failed at CSRC.");
                                return false;
                            }
                            DCALogManager.Debug("TCP IP Manager Module\taddToMngDevList(): Device successfully registered at CSRC.");
                            objDevInfo.setStatus(EnDevStatus.Active);
                            if (!addToMngDevListMacAddr(objDevInfo, nMaxDeviceCnt)) {
                                return false;
                            }
                            DCALogManager.Info("TCP IP Manager Module\tTcpIpServerMng--->addToMngDevList(): Device ERPID found from CSRC. "
                                    + "Device ID = " + objDevInfo.getDeviceID()
                                    + ", ERPID = " + objDevInfo.getERPID()
                                    + ", Product ID = " + objDevInfo.getProductID()
                                    + ", Serial No = " + objDevInfo.getSerialNumber());
                            objDevERPIDGetStatus.setValue(true);
                        }
                    } else {
                        // ERP mode without auto registration stores the device locally as
                        // NotRegistered, sends nothing to CSRC and leaves the out value null.
                        objDevInfo.setStatus(EnDevStatus.NotRegistered);
                        if (!addToMngDevListMacAddr(objDevInfo, nMaxDeviceCnt)) {
                            return false;
                        }
                    }

                    // The no-match, matched and no-auto-registration paths all end at this shared
                    // success return.
                    DCALogManager.Debug("TCP IP Manager Module\taddToMngDevList(): Device successfully added in managed device file.");
                    return true;
                }

                default:
                    m_objErrorInfo = new ErrorInfo(
                            18647,
                            "addToMngDevList(): Invalid DCA operation mode in setting file");
                    return false;
            }

        } catch (WebIFException ex) {
            // A WebIFException carries its own error info, which is kept; any other exception is
            // wrapped with this method's own code.
            m_objErrorInfo = ex.getErrorInfo();
            return false;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18648, ex);
            return false;
        }
    }

    /**
     * Fetches one kind of device data from CSRC and parses it into DeviceInfo entries. Returns an
     * empty list when CSRC sends no bytes, and null on failure, with m_objErrorInfo set and
     * logged. Only GetDevice, GetUnRegDevInfoInSameCenterExceptMe and GetDeviceTemporary are
     * parsed; any other kind leaves the list null and takes the failure path.
     */
    private List<DeviceInfo> getCSRCDeviceInfo(WebIFWrapper objWebIFWrapper, ServiceStub.EDCARecvDataType enDCARecvDataType) {

        byte[] abtCSRCDeviceData = null;
        DevInfoCSRCDataReader objDataReader = null;
        List<DeviceInfo> lstCSRCDeviceInfo = null;

        try {
            if (objWebIFWrapper == null) {
                m_objErrorInfo = new ErrorInfo(19404, "TCP IP Manager Module\tObject reference is not set(objWebIFWrapper = null)");
                DCALogManager.Error("TCP IP Manager Module\tTcpIpServerMng--->getCSRCDeviceInfo(): Invalid input parameter(objWebIFWrapper = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            // The inner try keeps the WebIFException's own error info instead of letting the outer
            // catch wrap it in a generic code.
            try {
                abtCSRCDeviceData = objWebIFWrapper.getDCADeviceData(enDCARecvDataType, true);
                // A null or zero-length response means CSRC has no devices of this kind, which
                // counts as success.
                if (abtCSRCDeviceData == null || abtCSRCDeviceData.length == 0) {
                    return new ArrayList<DeviceInfo>();
                }
            } catch (WebIFException ex) {
                m_objErrorInfo = ex.getErrorInfo();
                DCALogManager.Error("TCP IP Manager Module\tTcpIpServerMng--->getCSRCDeviceInfo(): WebIFException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            objDataReader = new DevInfoCSRCDataReader();
            // Registered and same-center unregistered devices share one parser; temporary
            // registrations use a separate one.
            if (enDCARecvDataType == ServiceStub.EDCARecvDataType.GetDevice
                    || enDCARecvDataType == ServiceStub.EDCARecvDataType.GetUnRegDevInfoInSameCenterExceptMe) {
                lstCSRCDeviceInfo = objDataReader.GetRegDeviceInfo(abtCSRCDeviceData);
            } else {
                if (enDCARecvDataType == ServiceStub.EDCARecvDataType.GetDeviceTemporary) {
                    lstCSRCDeviceInfo = objDataReader.GetTempRegDeviceInfo(abtCSRCDeviceData);
                }
            }

            if (lstCSRCDeviceInfo == null) {
                m_objErrorInfo = objDataReader.getErrorInfo();
                DCALogManager.Error("TCP IP Manager Module\tTcpIpServerMng--->getCSRCDeviceInfo(objWebIFWrapper, enDCARecvDataType = " + enDCARecvDataType + "): Failed to convert byte[] to List<DeviceInfo>",
                        m_objErrorInfo.getDetailErrorCode(),
                        m_objErrorInfo.getException());
                return null;
            }

            return lstCSRCDeviceInfo;

        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(19405, ex);
            DCALogManager.Error("TCP IP Manager Module\tTcpIpServerMng--->getCSRCRegisteredDeviceInfo(objWebIFWrapper, enDCARecvDataType = " + enDCARecvDataType + "): Exception occurred.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Returns a new list holding only entries with a non-null, non-empty ERPID, in input order,
     * and leaves the input list untouched. For example, three entries with ERPIDs "E1", "" and
     * null give a one-element list. Null input, or any exception, gives null with m_objErrorInfo
     * set and logged.
     */
    private List<DeviceInfo> getFilteredCSRCDataErpMode(List<DeviceInfo> lstCSRCData) {

        List<DeviceInfo> lstFilteredData = null;
        String sERPID = "";
        DeviceInfo objData = null;

        try {

            if (lstCSRCData == null) {
                m_objErrorInfo = new ErrorInfo(19406,
                        "getFilteredCSRCDataErpMode(lstCSRCData): CSRC Data is Null.");
                DCALogManager.Error("TCP IP Manager Module\tTcpIpServerMng--->getFilteredCSRCDataErpMode(lstCSRCData): CSRC Data is Null.",
                        m_objErrorInfo.getDetailErrorCode(),
                        m_objErrorInfo.getException());
                return null;
            }

            // A fresh list is built so that the caller's merged list is not modified while it is
            // read.
            lstFilteredData = new ArrayList<DeviceInfo>();

            // Keep only the devices that have an ERPID
            for (int nI = 0; nI < lstCSRCData.size(); nI++) {
                objData = lstCSRCData.get(nI);
                sERPID = objData.getERPID();
                if (sERPID != null && !sERPID.isEmpty()) {
                    lstFilteredData.add(objData);
                }
            }

            return lstFilteredData;

        } catch (UnsupportedOperationException ex) {
            // Each exception type gets its own error code; after logging, every catch falls
            // through to the shared null return.
            m_objErrorInfo = new ErrorInfo(19407, ex);
            DCALogManager.Error("TCP IP Manager Module\tTcpIpServerMng--->getFilteredCSRCDataErpMode(lstCSRCData): UnsupportedOperationException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(19408, ex);
            DCALogManager.Error("TCP IP Manager Module\tTcpIpServerMng--->getFilteredCSRCDataErpMode(lstCSRCData): ClassCastException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(19409, ex);
            DCALogManager.Error("TCP IP Manager Module\tTcpIpServerMng--->getFilteredCSRCDataErpMode(lstCSRCData): NullPointerException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(19410, ex);
            DCALogManager.Error("TCP IP Manager Module\tTcpIpServerMng--->getFilteredCSRCDataErpMode(lstCSRCData): IllegalArgumentException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(19411, ex);
            DCALogManager.Error("TCP IP Manager Module\tTcpIpServerMng--->getFilteredCSRCDataErpMode(lstCSRCData): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        // Reached only after one of the catches above has run.
        return null;

    }

    /**
     * Builds a key-to-device map from the list, using the key mode stored in SQLite so keys line
     * up with the key addToMngDevList derives for the incoming device. Entries with equal keys
     * collapse to the last one in the list. Returns null with m_objErrorInfo set on null input or
     * an exception.
     */
    private HashMap<String, DeviceInfo> convertDeviceInfoListToERPAutoRegMap(List<DeviceInfo> lstDevcInfo) {

        HashMap<String, DeviceInfo> mapper = null;
        DeviceInfo objData = null;

        try {

            if (null == lstDevcInfo) {
                m_objErrorInfo = new ErrorInfo(
                        19412,
                        "convertDeviceInfoListToERPAutoRegMap(lstDevcInfo): Device Info List is null.");
                DCALogManager.Error("TCP IP Manager Module\tTcpIpServerMng--->convertDeviceInfoListToERPAutoRegMap(): Device Info List is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            // LinkedHashMap keeps first-insertion order; a later put with the same key replaces
            // the value but keeps the original position.
            mapper = new LinkedHashMap<String, DeviceInfo>();

            for (int nI = 0; nI < lstDevcInfo.size(); nI++) {
                objData = lstDevcInfo.get(nI);
                String sKey = "";

                // The key-mode setting is read again for every entry. Here the serial number and
                // product ID are concatenated as they come, without the empty checks
                // addToMngDevList applies to the device's own key.
                SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();

                // Get GetErpIDInfo; without a key mode the key stays empty
                GetERPIDInfo objGetERPIDInfo = objAppSetingSqliteMng.getGetERPIDInfo();
                if (objGetERPIDInfo != null && objGetERPIDInfo.getGetERPIDKeyMode() != null) {

                    // Unlisted key modes fall back to the serial number alone, the same fallback
                    // used for the incoming device's key.
                    switch (objGetERPIDInfo.getGetERPIDKeyMode()) {
                        case SerialNum: {

                            sKey = objData.getSerialNumber();
                            break;
                        }

                        case SerialNumProductID: {

                            sKey = objData.getSerialNumber() + objData.getProductID();
                            break;
                        }

                        default: {
                            // Default Consider KeyMode As SerialNumber
                            sKey = objData.getSerialNumber();

                        }
                    }
                }

                // Without a key-mode setting the key stays empty, so every such entry is stored
                // under the same key.
                mapper.put(sKey, objData);

            }

            return mapper;

        } catch (IndexOutOfBoundsException ex) {
            // Failures are logged with their own codes and fall through to the null return below.
            m_objErrorInfo = new ErrorInfo(19413, ex);
            DCALogManager.Error("TCP IP Manager Module\tTcpIpServerMng--->convertDeviceInfoListToERPAutoRegMap(): IndexOutOfBoundsException Occurred.",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(19414, ex);
            DCALogManager.Error("TCP IP Manager Module\tTcpIpServerMng--->convertDeviceInfoListToERPAutoRegMap(): Exception Occurred.",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return null;
    }

	 /**
     * Add device to Managed device setting by MAC address
     * 
     * @param objDevInfo Device information
     * @param nMaxDeviceCnt Maximum number of managed devices
     * @return True if success False otherwise
     */
	private boolean addToMngDevListMacAddr(DeviceInfo objDevInfo,int nMaxDeviceCnt) 
	{
		SQLite_ManagedDeviceSettingManager objMngDevSetting = null;
		List<DeviceInfo> lstDevInfo = null;
		List<String> lstSuccMacAddrs = null;
		
		try
		{
			// A null device is rejected up front with its own error code, so the setting manager
			// is never created for it.
			if(objDevInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(19047, 
								  "addToMngDevListMacAddr(): Invalid device information argument.");
				return false;
			}
			
			// Init variables
			objMngDevSetting = new SQLite_ManagedDeviceSettingManager();
			lstDevInfo = new ArrayList<DeviceInfo>();
			lstSuccMacAddrs = new ArrayList<String>();
			
			// Add to list
			lstDevInfo.add(objDevInfo);
			
			// Add to managed list
			lstSuccMacAddrs = objMngDevSetting.addDeviceInfoFromMacAddress(lstDevInfo, true,nMaxDeviceCnt);
			// A null list means the setting manager itself failed, so its error info is passed up
			// as-is instead of a new code.
			if(lstSuccMacAddrs == null)
			{
				// Something wrong while adding managed device
				m_objErrorInfo = objMngDevSetting.getErrorInfo();
				return false;
			}

			// Convert all MAC address to upper case
			for(int i=0; i<lstSuccMacAddrs.size(); i++)
				lstSuccMacAddrs.set(i, lstSuccMacAddrs.get(i).toUpperCase());

			// The returned MACs were upper-cased just above, and the device's own MAC is
			// upper-cased for the comparison too, so "AA:BB" and "aa:bb" both match.
			if(!lstSuccMacAddrs.contains(objDevInfo.getMacAddress().toUpperCase()))
			{
				// Failed add device to managed device list
	            m_objErrorInfo = new ErrorInfo(19048, 
	            			"addToMngDevListMacAddr(): Failed add device to Managed device list, MAC address: " + objDevInfo.getMacAddress());
	            return false;
			}
			
			return true;
		}
		catch(UnsupportedOperationException ex) {
			// Each exception type gets its own code (19049 to 19053), so the log shows which kind
			// of failure occurred without a stack trace.
			m_objErrorInfo = new ErrorInfo(19049, ex);
		}
		catch(ClassCastException ex) {
			m_objErrorInfo = new ErrorInfo(19050, ex);
		}
		catch(NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(19051, ex);
		}
		catch(IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(19052, ex);
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(19053, ex);
		}

		// Reached only after one of the catch blocks has set the error info.
		return false;
	}
//end addToMngDevListMacAddr
	
	/**
     * Add un-managed device to un-Managed device setting file
     * 
     * @param objDevInfo Un-managed device information
     * @param bUseSerialNumber Flag to use serial number
     * @param objTCPDevInfo Device information for TCP response
     * @param enVendor DCA Product vendor
     * @return True if success False otherwise
     */
	private boolean addToUnMngDevList(UnManagedDeviceInfoItem objDevInfo, boolean bUseSerialNumber
                                       ,DeviceInformation objTCPDevInfo
                                       ,EnProductVendor enVendor) 
	{
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		DCAOperateMode objDCAOpMode = null;
		DevReqHelper objHelper = null;
		try
		{
			// Both arguments are required: the item is saved and the response object is filled
			// from it.
			if(objDevInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(18804, 
								  "addToMngDevList(): Invalid device information argument.");
				return false;
			}
			if(objTCPDevInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(18805, 
								  "addToMngDevList(): Invalid TCP device information argument.");
				return false;
			}
			
			// Init variables
			objAppSetingSqliteMng = new SQLite_AppSettingManager();

			// Get DCA operate mode from setting file
			objDCAOpMode = objAppSetingSqliteMng.getDCASettingMode();
			// The operate mode is needed before anything else because DevReqHelper updates the
			// device differently depending on it.
			if(objDCAOpMode == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			} 
			
			// The helper is bound to the child manager's CSRC device plugin, so that plugin is
			// what refreshes the device data.
			objHelper = new DevReqHelper(m_objChildMng.getCSRCDevPlugin());
			// If the refresh fails, the device is neither copied to the response nor saved, and
			// the helper's error info becomes this method's error.
			if(!objHelper.updateUnMngDevInfo(objDCAOpMode.getOperateMode(), objDevInfo,
                                             bUseSerialNumber, enVendor))
			{
				// Failed to update device information for un-managed device
				// (while adding to setting file)
				m_objErrorInfo = objHelper.getErrorInfo();
				return false;
			}
			
			// The response is filled before saving, so the caller's TCP response carries the
			// device data even when the save below fails.
			setTCPDevInfo(objDevInfo, objTCPDevInfo);
			// On failure the error info set by addToUnMngDevListMacAddr is left in place.
			if(addToUnMngDevListMacAddr(objDevInfo)){
				return true;
			}else{
				return false;
			}
			
		}
		catch(Exception ex) {
			// Something else wrong
			m_objErrorInfo = new ErrorInfo(18806, ex);
		}

		return false;
	}
//end addToUnMngDevList
	
	/**
     * Add un-managed device to un-Managed device setting by MAC address
     * 
     * @param objDevInfo Un-managed device information
     * @return True if success False otherwise
     */
	private boolean addToUnMngDevListMacAddr(UnManagedDeviceInfoItem objDevInfo) 
	{
		SQLite_UnManagedDeviceSettingManager objMngDevSetting = null;
		List<UnManagedDeviceInfoItem> lstDevInfo = null;
		boolean bAddResult = false;
		
		try
		{
			if(objDevInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(19054, 
								  "addToUnMngDevListMacAddr(): Invalid device information argument.");
				return false;
			}
			
			// Init variables
			objMngDevSetting = new SQLite_UnManagedDeviceSettingManager();
			// The setting manager only accepts a list, so the single device is wrapped in a
			// one-item list.
			lstDevInfo = new ArrayList<UnManagedDeviceInfoItem>();

			// Add to list
			lstDevInfo.add(objDevInfo);
			
			// Add to un-managed list
			bAddResult = objMngDevSetting.addUnManagedDevicesFromMacAddress(lstDevInfo, true);
			// A false result means the manager failed, and its own error info explains why.
			if(!bAddResult)
			{
				// Something wrong while adding unmanaged device
				m_objErrorInfo = objMngDevSetting.getErrorInfo();
				return false;
			}

			return true;
		}
		catch(UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(19055, ex);
		}
		catch(ClassCastException ex) {
			m_objErrorInfo = new ErrorInfo(19056, ex);
		}
		catch(NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(19057, ex);
		}
		catch(IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(19058, ex);
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(19059, ex);
		}

		return false;
	}
//end addToUnMngDevListMacAddr
	
	/**
     * Set device information to TCP response object
     * 
     * @param objFileDevInfo Device information in setting file
     * @param objTCPDev TCP response object
     */
	private void setTCPDevInfo(DeviceInfo objFileDevInfo, DeviceInformation objTCPDev) {
		
		// Null arguments make this a silent no-op, and exceptions are only logged (code 18807),
		// never stored in m_objErrorInfo, so callers cannot detect a failed copy.
		try
		{
			if(objFileDevInfo == null) 
				return;
			if(objTCPDev == null)
				return;
			
			// Nine fields are copied; SNMP settings are not part of the response.
			objTCPDev.setDeviceAddress(objFileDevInfo.getDeviceAddress());
			objTCPDev.setDeviceID(objFileDevInfo.getDeviceID());
			objTCPDev.setMacAddress(objFileDevInfo.getMacAddress());
			objTCPDev.setProduct( objFileDevInfo.getProduct());
			objTCPDev.setSerialNo(objFileDevInfo.getSerialNumber());
			objTCPDev.setSysObjectID(objFileDevInfo.getSysObjectID());
            objTCPDev.setDeviceHostName(objFileDevInfo.getDeviceHostName());
            objTCPDev.setDeviceLocation(objFileDevInfo.getDeviceLocation());
            objTCPDev.setManufacture(objFileDevInfo.getManufacture());
		}
		catch(Exception ex)
		{
			// Exception while setting device info
			DCALogManager.Error("TCP IP Manager Module\tsetTCPDevInfo: Exception while setting managed device info for TCP response.", 
                18807, 
                ex);
		}
	}
//end setTCPDevInfo
	
	/**
     * Set device information to TCP response object
     * 
     * @param objFileDevInfo Device information in setting file
     * @param objTCPDev TCP response object
     */
	private void setTCPDevInfo(UnManagedDeviceInfoItem objFileDevInfo, DeviceInformation objTCPDev) {
		
		// Same contract as the managed overload: null arguments return silently and exceptions are
		// logged with code 18808 without setting m_objErrorInfo.
		try
		{
			if(objFileDevInfo == null) 
				return;
			if(objTCPDev == null)
				return;
			
			// Copies the same nine fields as the managed overload, so both kinds of device produce
			// identical response content.
			objTCPDev.setDeviceAddress(objFileDevInfo.getDeviceAddress());
			objTCPDev.setDeviceID(objFileDevInfo.getDeviceID());
			objTCPDev.setMacAddress(objFileDevInfo.getMacAddress());
			objTCPDev.setProduct( objFileDevInfo.getProduct());
			objTCPDev.setSerialNo(objFileDevInfo.getSerialNumber());
			objTCPDev.setSysObjectID(objFileDevInfo.getSysObjectID());
            objTCPDev.setDeviceHostName(objFileDevInfo.getDeviceHostName());
            objTCPDev.setDeviceLocation(objFileDevInfo.getDeviceLocation());
            objTCPDev.setManufacture(objFileDevInfo.getManufacture());
		}
		catch(Exception ex)
		{
			// Exception while setting device info
			DCALogManager.Error("TCP IP Manager Module\tsetTCPDevInfo: Exception while setting un-managed device info for TCP response.", 
                18808, 
                ex);
		}
	}
//end setTCPDevInfo

	/**
     * Get managed device CSV file data to create a new managed device data
     * 
     * @param objDevInfo Device information in setting file
     * @param enMode DCA operating mode
     * @param enComType DCA communication type 
     */
	private byte[] getMngDeviceCSVData(DeviceInfo objDevInfo,
                                        EnOperateMode enMode,
                                        EnDCAComType enComType) {

		DevInfoCSRCDataHelper objCSVHelper = null;
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		CSRCRegistSetup objRegSetup = null;
		DeviceRegistInformation objDevRegInfo = null;
		byte[] arbtCSVData = null;
		
		String sCustID = null;
		String sDeptID = null;
		String sSalesID = null;
		String sServiceID = null;
		String sSeID = null;
		
		try
		{
			// Returns the CSV bytes, or null with m_objErrorInfo set; the caller must check for
			// null.
			if(objDevInfo == null) {
				m_objErrorInfo = new ErrorInfo(18649, 
								  "getMngDeviceCSVData(): Invalid device info.");
				return null;
			}
			
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			// Customer, department, office and SE IDs come from the CSRC registration setup in the
			// app settings, not from the device itself.
			objRegSetup = objAppSetingSqliteMng.getCSRCRegistSetup();
			if(objRegSetup == null) {
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return null;
			}
			objDevRegInfo = objRegSetup.getDeviceRegistInformation();
			// The five registration entries below are checked in order; the first missing one
			// stops the method with its own code, 18651 through 18655, so one missing entry is
			// enough to block the CSV data.
			if(objDevRegInfo == null) {
				m_objErrorInfo = new ErrorInfo(18650, 
								  "getMngDeviceCSVData(): No device registration information found in setting file.");
				return null;
			}
			// Get customer ID
			if(objDevRegInfo.getCustomer() == null){
				m_objErrorInfo = new ErrorInfo(18651, 
								  "getMngDeviceCSVData(): No customer information found in setting file.");
				return null;
			}
			sCustID = objDevRegInfo.getCustomer().getID(); 
			// Get department ID
			if(objDevRegInfo.getDepartment() == null){
				m_objErrorInfo = new ErrorInfo(18652, 
								  "getMngDeviceCSVData(): No department information found in setting file.");
				return null;
			}
			sDeptID = objDevRegInfo.getDepartment().getID();
			// Get sales office Id
			if(objDevRegInfo.getSalesOffice() == null){
				m_objErrorInfo = new ErrorInfo(18653, 
								  "getMngDeviceCSVData(): No sales office information found in setting file.");
				return null;
			}
			sSalesID = objDevRegInfo.getSalesOffice().getID();
			// Get Service office Id
			if(objDevRegInfo.getServiceOffice() == null){
				m_objErrorInfo = new ErrorInfo(18654, 
								  "getMngDeviceCSVData(): No service office information found in setting file.");
				return null;
			}
			sServiceID = objDevRegInfo.getServiceOffice().getID();
			// Get SE information
			if(objDevRegInfo.getSE() == null){
				m_objErrorInfo = new ErrorInfo(18655, 
								  "getMngDeviceCSVData(): No SE information found in setting file.");
				return null;
			}
			sSeID = objDevRegInfo.getSE().getID();
			
			objCSVHelper = new DevInfoCSRCDataHelper();
			// The five IDs plus the operate mode and communication type all feed into the
			// create-file data; a null result carries the helper's error info.
			arbtCSVData = objCSVHelper.getDevCreateFileData(objDevInfo, sCustID, sDeptID, 
					sSalesID, sServiceID, sSeID, enMode, enComType);
			if(arbtCSVData == null) {
				m_objErrorInfo = objCSVHelper.getErrorInfo();
				return null;
			}
			
			return arbtCSVData;
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(18656, ex);
		}
		
		return null;
	}
//end getMngDeviceCSVData
	
	
	/**
     * Get un-managed device CSV file data to create a new device
     *  
     * @param objDevInfo Device information in setting file
     */
	private byte[] getUnMngDeviceCSVData(DeviceInfo objDevInfo) {
		
		DevInfoCSRCDataHelper objCSVHelper = null;
		byte[] arbtCSVData = null;
		try
		{
			// Unlike the managed variant, this needs no registration IDs or mode, only the device
			// info itself.
			if(objDevInfo == null) {
				m_objErrorInfo = new ErrorInfo(18657, 
								  "getMngDeviceCSVData(): Invalid evice info.");
				return null;
			}
			
			objCSVHelper = new DevInfoCSRCDataHelper();
			// Uses the temporary create-file format; a null result passes the helper's error info
			// up.
			arbtCSVData = objCSVHelper.getDevCreateTempFileData(objDevInfo);
			if(arbtCSVData == null) {
				m_objErrorInfo = objCSVHelper.getErrorInfo();
				return null;
			}
			
			return arbtCSVData;
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(18658, ex);
		}
		
		return null;
	}
//end getUnMngDeviceCSVData
	
	/**
     * Check device exist on the other DCA
     *  
     * @param objDevInfo Device information
     * @param bUseSerialNumber Flag to use serial number
     * @param objTCPDevInfo Device information for TCP response
     * @return 
     *		True if device exists in the other DCA
     * 		False if device not exists in the other DCA
     * 		null if something wrong
     */
	private Boolean checkDevExitInOtherDCA(DeviceInfo objDevInfo, boolean bUseSerialNumber, DeviceInformation objTCPDevInfo)
	{
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		DCAOperateMode objDCAOpMode = null;
		DevRegist objDevRegSetting = null;
		DevReqHelper objHelper = null;
		byte[] abtCSRCDeviceData = null;
		DevInfoCSRCDataReader objDataReader = null;
		List<String> lstRegisteredDevID = null;
		List<String> lstDevIDToAdd = null;
		
		try
		{
			// The method returns a Boolean so that null can mean failure, separate from true
			// (registered on another DCA) and false (not registered).
			if(objDevInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(19077, 
								  "checkDevExitInOtherDCA(): Invalid device information argument.");
				return null;
			}
			if(objTCPDevInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(19085, 
								  "checkDevExitInOtherDCA(): Invalid TCP device information argument.");
				return null;
			}
			
			// Init variables
			objAppSetingSqliteMng = new SQLite_AppSettingManager();

			// Get DCA operate mode from setting file
			objDCAOpMode = objAppSetingSqliteMng.getDCASettingMode();
			if(objDCAOpMode == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return null;
			}
			
			// Get device registration information
			objDevRegSetting = objAppSetingSqliteMng.getDevRegist();
			if(objDevRegSetting == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return null;
			}
			
			
			// Only the presence of the auto-registration value is checked here; if
			// getAutoRegistInfo() itself returns null, the NullPointerException is caught and
			// reported as 19079.
			if(objDevRegSetting.getAutoRegistInfo().getAutoRegist() == null){
				m_objErrorInfo = new ErrorInfo(19086, 
							  "checkDevExitInOtherDCA(): Invalid auto registration setting in setting file.");
				return null;
			}
			
			// Get CSRC-DCA interface helper
			objHelper = new DevReqHelper(m_objChildMng.getCSRCDevPlugin());
			
            // Update managed device information
            if(!objHelper.updateMngDevInfo(objDCAOpMode.getOperateMode(), objDevInfo, bUseSerialNumber))
            {
                // Failed to update device information for managed device 
                m_objErrorInfo = objHelper.getErrorInfo();
                return null;
            }					

			// The response is filled after the refresh, so it carries the updated data whatever
			// the check result is.
			setTCPDevInfo(objDevInfo, objTCPDevInfo);

			// Only CSRC mode queries the web interface; every other mode falls through to false.
			switch(objDCAOpMode.getOperateMode())
			{
                case MFP:
                	// Receive device data in same center except this DCA
                	lstDevIDToAdd = new ArrayList<String>();
					lstDevIDToAdd.add(objDevInfo.getDeviceID());
					// Requests data on this one device ID from DCAs in the same center, excluding
					// this DCA; the trailing true is passed straight to the wrapper.
					abtCSRCDeviceData = m_objChildMng.getWebIFWrapper().getDCADeviceData(ServiceStub.EDCARecvDataType.GetDeviceInSameCenterExceptMe,
                                                                										lstDevIDToAdd, true);
				
					// No data or empty data means no other DCA has the device, so the answer is
					// false, not an error.
					if(abtCSRCDeviceData != null && abtCSRCDeviceData.length != 0){
						objDataReader = new DevInfoCSRCDataReader();
						lstRegisteredDevID = objDataReader.GetRegDevIdInSameCenterExceptMe(abtCSRCDeviceData);
						// A null list means the reply could not be parsed, which is an error and
						// differs from an empty list.
						if(lstRegisteredDevID == null){
							m_objErrorInfo = objDataReader.getErrorInfo();
							return null;
						}
						// A second query to the default DCA, read with the same parser, gives the
						// IDs that must not count as registered on another DCA.
						byte[] abtDefaultDCADeviceData = m_objChildMng.getWebIFWrapper().getDefaultDCADeviceData(ServiceStub.EDCARecvDataType.GetDevice,
								lstDevIDToAdd, true);
						List<String> lstDi = null;
						if(abtDefaultDCADeviceData!=null&&abtDefaultDCADeviceData.length>0)
						{
							lstDi= objDataReader.GetRegDevIdInSameCenterExceptMe(abtDefaultDCADeviceData);
						}
						// Exclude devices registered in the default DCA
						if(lstRegisteredDevID!=null && lstRegisteredDevID.size()>0&&lstDi!=null&& lstDi.size()>0)
						{
							for(String devid : lstDi)
							{
								for(int i=0;i<lstRegisteredDevID.size();i++)
								{
									if(devid.equals(lstRegisteredDevID.get(i)))
									{
										// Stepping i back after remove keeps the loop from
										// skipping the element that shifts into index i, so
										// duplicate IDs are all removed.
										lstRegisteredDevID.remove(i);
										i--;
									}
								}
							}
						}
						// If the device is not in the remaining list, the switch breaks and the
						// method returns false.
						if(lstRegisteredDevID.contains(objDevInfo.getDeviceID())){
							return true;
						}
					}else{
						return false;
					}
					break;
				default:
					break;
			}
			
			return false;
		}
		catch(WebIFException ex) {
			// WebIFException already carries its own ErrorInfo, so it is passed through instead of
			// wrapped in a new code.
			m_objErrorInfo = ex.getErrorInfo();
		}
		catch(ClassCastException ex) {
			m_objErrorInfo = new ErrorInfo(19078, ex);
		}
		catch(NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(19079, ex);
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(19080, ex);
		}
		
		return null;
		
	}
//end checkDevExitInOtherDCA
	

	/**
     * Add device to un-managed setting
     * 
     * @param objDevInfo Device information
     * @return True if success False otherwise
     */
	private boolean addToUnMngDevListDevID(DeviceInfo objDevInfo) 
	{
		SQLite_UnManagedDeviceSettingManager objUnMngDevSetting = null;
		
		try
		{
			if(objDevInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(19081, 
								  "addToUnMngDevListDevID(): Invalid device information argument.");
				return false;
			}
			
			// Convert managed device info to un-managed device item
			UnManagedDeviceInfoItem objUnMngDevInfo = getUnManageDevInfo(objDevInfo);
			if(objUnMngDevInfo == null){
				return false;
			}
			
			// Add to unmanaged list
			objUnMngDevSetting = new SQLite_UnManagedDeviceSettingManager();
			// On failure the manager's error info replaces any earlier one.
			if(objUnMngDevSetting.addUnmanagedDevice(objUnMngDevInfo, true))
					return true;
			else{
				m_objErrorInfo = objUnMngDevSetting.getErrorInfo();
				return false;
			}
			
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19082, ex);
		}
		
		return false;
	}
//end addToUnMngDevListDevID
	
	/**
     * Get un-managed device from managed device
     * 
     * @param objDevInfo Managed device
     * @return Un-managed device item
     */
	private UnManagedDeviceInfoItem getUnManageDevInfo(DeviceInfo objDevInfo) {
		
		try
		{
			if(objDevInfo == null){
				m_objErrorInfo = new ErrorInfo(19083,
								  "getUnManageDevInfo(): Invalid device information argument");
				return null;
			}
			
			// Do conversion
			UnManagedDeviceInfoItem objUnMngDevInfo = new UnManagedDeviceInfoItem();
			
			objUnMngDevInfo.setDeviceAddress(objDevInfo.getDeviceAddress());
			objUnMngDevInfo.setDeviceID(objDevInfo.getDeviceID());
			objUnMngDevInfo.setMacAddress(objDevInfo.getMacAddress());
			objUnMngDevInfo.setProduct(objDevInfo.getProduct());
			objUnMngDevInfo.setSerialNumber(objDevInfo.getSerialNumber());
			objUnMngDevInfo.setSNMPSettingInfo(objDevInfo.getSNMPSettingInfo());
			objUnMngDevInfo.setSysObjectID(objDevInfo.getSysObjectID());
	        objUnMngDevInfo.setDeviceHostName(objDevInfo.getDeviceHostName());
	        objUnMngDevInfo.setDeviceLocation(objDevInfo.getDeviceLocation());
	        objUnMngDevInfo.setManufacture(objDevInfo.getManufacture());
			
			return objUnMngDevInfo;
		}
		catch(Exception ex) {
			// Exception while converting managed info to un-managed info
			m_objErrorInfo = new ErrorInfo(19084, ex);
		}
		
		// Reached only after an exception during copying, recorded as 19084.
		return null;
	}
//end getUnManageDevInfo


    /**
     * Private stopSerivceEvent() method, which is used by TcpIpServerMng to request the stop of the services.
     * 
     */
    private void stopSerivceEvent()
    {
        // Each exception type is logged with its own detail code, from 15083 to 15087, so the log
        // shows which kind of failure occurred.
        try
        {
            // Check if the member (m_objChildMng) is null or not.
            if (m_objChildMng == null)
            {
                // When the manager is missing, the method logs and returns without creating a
                // thread, so no stop is requested.
                m_objErrorInfo = new ErrorInfo(15755,
                                                "stopSerivceEvent(): Member (m_objChildMng) is not initialized yet");
                DCALogManager.Error("TCP IP Manager Module\tInvalid member variable (m_objChildMng = null)",
                                    m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return;
            }
            
            // The stop is done by a separate thread which calls the stop() method of the (m_objChildMng) instance.
            ExecutorService     es          = Executors.newFixedThreadPool(THREADCOUNT);
            Runnable            myTask      = new Runnable() {
                                              @Override
                                              public void run() {
                                                                  // Reads m_objChildMng when the task runs on the pool
                                                                  // thread, not when the task is submitted.
                                                                  m_objChildMng.stop();
                                                                }};;
            es.execute(myTask);
            // shutdown() lets the submitted task finish but accepts no further tasks. Without it,
            // the pool's idle non-daemon worker thread would stay alive.
            es.shutdown();

            // Logged once the task is submitted, which may be before stop() has completed.
            DCALogManager.Debug("TCP IP Manager Module\tstopSerivceEvent(): method set successfully inside ChildProcessManager");
               
        }catch (RejectedExecutionException ex)
        {
            // Thrown by execute() when the pool refuses the task, in which case stop() never runs.
            m_objErrorInfo = new ErrorInfo(15083, ex);
            DCALogManager.Error("TCP IP Manager Module\tstopSerivceEvent method failed(RejectedExecutionException).", 
                                m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }catch (NullPointerException ex)
        {
            m_objErrorInfo = new ErrorInfo(15084, ex);
            DCALogManager.Error("TCP IP Manager Module\tstopSerivceEvent method failed(NullPointerException).", 
                                m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }catch (IllegalArgumentException ex)
        {
            m_objErrorInfo = new ErrorInfo(15085, ex);
            DCALogManager.Error("TCP IP Manager Module\tstopSerivceEvent method failed(IllegalArgumentException).", 
                                m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }catch (SecurityException ex)
        {
            m_objErrorInfo = new ErrorInfo(15086, ex);
            DCALogManager.Error("TCP IP Manager Module\tstopSerivceEvent method failed(SecurityException).", 
                                m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }catch (Exception ex)
        {
            // Catches anything not handled above, so no exception leaves this method.
            m_objErrorInfo = new ErrorInfo(15087, ex);
            DCALogManager.Error("TCP IP Manager Module\tstopSerivceEvent method failed(Exception).", 
                                m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }       
    }

    /**
    * Processes a change CSRC communication setting request and sends the result to the server.
    *
    * @param       sEmailAttachPswd String.
    */
    private void processChangeCSRCCommSetting(String sEmailAttachPswd)
    {
         // Initialize the method variables.
        boolean                 bTcpReqRes                  = false;
        // Tracks whether pause and resume succeeded. bTcpReqRes holds the request result that is
        // sent to the server.
        boolean                 bServiceRes                 = false;
        // Stays None only when the password check rejects the request. The finally block sends
        // (false, Failed) for None. Every other path sends bTcpReqRes together with this value.
        EnChangeCSRCCommResult  enChangeCSRCCommResult      = EnChangeCSRCCommResult.None;
        
        // The finally block sends exactly one response per call. This covers every early return
        // and the exception path.
        try
        {
            // Check if Email attachement (Encrypted DataBase) password is null or empty.
            if ( (sEmailAttachPswd == null) || (sEmailAttachPswd.isEmpty() == true) )
	    {
                // A null or empty password is rejected before pausing, so the service is never
                // paused, and the result stays None.
                m_objErrorInfo = new ErrorInfo(19528, 
                                            "processChangeCSRCCommSetting: Invalid (sEmailAttachPswd) email attachement password given in the TCPIP request");
		DCALogManager.Error("TCP IP Manager Module\tInvalid email attachement password (sEmailAttachPswd = nul or Empty).",
                                    m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return;
	    }
            
            // Call method to pause the service
            bServiceRes  =  m_objChildMng.pauseService();
            // When the pause fails, the method returns before forwarding the password. It skips
            // resume because the service was not paused.
            if (bServiceRes == false)
            {
                m_objErrorInfo = m_objChildMng.getErrorInfo();
                DCALogManager.Error("TCP IP Manager Module\tprocessChangeCSRCCommSetting failed to pause serveice.", 
                                    m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                // Always false here, so the response becomes (false, Failed).
                bTcpReqRes                  = bServiceRes;
                enChangeCSRCCommResult      = EnChangeCSRCCommResult.Failed;
                return;
            }
            
            // Send request to DCAEmailAdapter to update its email attachement DataBase password.
            bTcpReqRes  = m_objChildMng.sendEmailAttachmentSetting(sEmailAttachPswd);
            // A failed send does not return, so resumeService still runs and the service is not
            // left paused.
            if (bTcpReqRes == false)
            {
                 // Get the error info from ChildProcessMng to update the local objErrorInfo.
                m_objErrorInfo = m_objChildMng.getErrorInfo();
                DCALogManager.Error("TCP IP Manager Module\tError while processing change CSRC communication setting.", 
                                    m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                enChangeCSRCCommResult      = EnChangeCSRCCommResult.Failed;
            }
            
            // Call method to resume the service 
            bServiceRes  =  m_objChildMng.resumeService();
            // A resume failure overrides the send result. Even after a successful send, the
            // response becomes (false, Failed).
            if (bServiceRes == false)
            {
                m_objErrorInfo = m_objChildMng.getErrorInfo();
                DCALogManager.Error("TCP IP Manager Module\tprocessChangeCSRCCommSetting failed to pause serveice.", 
                                    m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                enChangeCSRCCommResult      = EnChangeCSRCCommResult.Failed;
                bTcpReqRes                  = bServiceRes;
                return;
            }            
            
            // If the sending request was OK, then enChangeCSRCCommResult = Success.	
            if (bTcpReqRes == true)
            {
                // Reached only when both the send and the resume succeed. For example, send true
                // and resume true produce (true, Success). Send false and resume true produce
                // (false, Failed).
                enChangeCSRCCommResult      = EnChangeCSRCCommResult.Success;
                DCALogManager.Debug("TCP IP Manager Module\tprocessChangeCSRCCommSetting: Email attachment setting sent to DCAEmailAdapter successfully");
            }
             
        }
        catch (Exception ex)
        {
            // Create error class and write the error to the log file.
            m_objErrorInfo = new ErrorInfo(19529, ex);
            DCALogManager.Error("TCP IP Manager Module\tprocessChangeCSRCCommSetting method failed(Exception).", 
                                m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
            
            // Any exception from pause, send or resume ends here, and the response becomes (false,
            // Failed).
            bTcpReqRes                  = false;
            enChangeCSRCCommResult      = EnChangeCSRCCommResult.Failed;
            // The finally block still runs after this return, so the failure response is sent.
            return;
        }
        finally
        {
            /*----------------------- Sending processChangeCSRCCommSetting Response to Server ---------*/    
            if( enChangeCSRCCommResult == EnChangeCSRCCommResult.None ) // result = None, when the request was rejected before processing.
            {
                // Client Failed to send reponse to server.
                if ( !(m_objTCPServer.SendResponse(false,EnChangeCSRCCommResult.Failed)) )
                {
                    // Get the error info from DCATCPServer to update the local objErrorInfo.
                    m_objErrorInfo = m_objTCPServer.getErrorInfo();
                
                    // Client Failed to send reponse to server because of sending failure or socket problem.
                    DCALogManager.Error("TCP IP Manager Module\tprocessChangeCSRCCommSetting: Failed to send processChangeCSRCCommSetting request response. ReqResult: "+false+", ChangeCSRCCommResult: "+EnChangeCSRCCommResult.Failed, 
                                        m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());  
                }
                else
                {
                    // Client has sent response to server.
                    DCALogManager.Info("TCP IP Manager Module\tprocessChangeCSRCCommSetting():  response to server send successfully. ReqResult: "+false+", ChangeCSRCCommResult: "+EnChangeCSRCCommResult.Failed);    
                }
                               
            }
            else
            {
                // Send the request result and the change result to the server.
                if ( !(m_objTCPServer.SendResponse(bTcpReqRes,enChangeCSRCCommResult)) )
                {
                    // Get the error info from DCATCPServer to update the local objErrorInfo.
                    m_objErrorInfo = m_objTCPServer.getErrorInfo();
                
                    // Client Failed to send reponse to server due to sending failure or socket problem.
                    DCALogManager.Error("TCP IP Manager Module\tprocessChangeCSRCCommSetting: Failed to send processChangeCSRCCommSetting request response. ReqResult: "+bTcpReqRes+", ChangeCSRCCommResult: "+enChangeCSRCCommResult, 
                                        m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());  
                }
                else
                {
                    // Client has sent response to server.
                    DCALogManager.Info("TCP IP Manager Module\tprocessChangeCSRCCommSetting():  response to server send successfully. ReqResult: ReqResult: "+ bTcpReqRes+", ChangeCSRCCommResult: "+enChangeCSRCCommResult);
                } 
            }
            /*----------- End of Sending Response to Server --------------------------*/
        }
    }
}
