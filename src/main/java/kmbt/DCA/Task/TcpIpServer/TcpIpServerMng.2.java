/*
 * Runs a request loop on its own thread: it starts a TCP server with the configured port and
 * timeouts, then takes one request at a time from it and hands the decoded parameters to a process
 * method chosen by the request type. The server fills caller-owned holder objects through
 * GetRequest, and each switch case reads only the holders its type uses. A stop event checked
 * before each request ends the loop normally. The finally block always tries to stop the server,
 * whether run returns after a failed start, after an error or after a normal stop. A type with no
 * case is answered here with a false response.
 */
package kmbt.DCA.Task.TcpIpServer;
import java.util.ArrayList;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetup;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetupInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.TcpIpComm.DCATcpServer;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.TcpIpComm.EmailManagedDeviceRegInputParams;
import kmbt.DCA.TcpIpComm.EmailRemoveManagedDeviceInputParam;
import kmbt.DCA.TcpIpComm.EnDCASetting;
import kmbt.DCA.TcpIpComm.EnTcpIpReqType;
import kmbt.DCA.TcpIpComm.GetDCADeviceDataInputParam;
import kmbt.DCA.TcpIpComm.SNMPInformation;
import kmbt.DCA.TcpIpComm.SetDCADeviceDataInputParam;
import kmbt.DCA.Utility.ManualResetEvent;

/**
 * class Name : TcpIpServerMng
 * 
 * Description : This class is responsible to start listener loop for TCP server
 *               and distributes received request to respective module
 * 
 * 
 */

public class TcpIpServerMng implements Runnable {

    /**
     * m_objTCPServer : ADT to hold data of TCPIP Server
     */
    private DCATcpServer m_objTCPServer = null;

    /**
     * m_eventStop : ADT to hold data of ManualResetEvent
     */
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
     * m_objChildMng : Object of DCAChildProcessMng class
     */
    private DCAChildProcessMng m_objChildMng;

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

            // Initializing local variables
            m_IsTaskStoppedOnRequest = false;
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
                if (true == this.m_eventStop.waitOne(100)) {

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

                case AddManageDevice:

                    DCALogManager.Info(
                            "TCP IP Manager Module\t\u2605\u2605\u2605 Processing AddManageDevice Request \u2605\u2605\u2605");

                    // AddManageDevice uses IP address, ERP ID and SNMP info, while
                    // AddUnManageDevice below takes only IP and SNMP info; the same objSnmpInfo
                    // instance also serves ChangeDevCommSetting.
                    processAddManageDevice(objIPAddress.getValue(),
                            objERPID.getValue(), objSnmpInfo);

                    break;

                case AddUnManageDevice:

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
}
