/*
 * Handles device requests that arrive through a DCATcpServer: starting a device search, asking
 * whether a search is running, and registering a device as managed. Each process method works out
 * a result, records any failure in the shared m_objErrorInfo field, and then sends exactly one
 * reply from its finally block, so the peer gets an answer even after an early return or an
 * exception. m_objChildMng provides the collaborators: the periodic device search task, the device
 * plugin used by DevReqHelper, and the web interface wrapper. m_objTCPServer must be set before
 * any process method runs, because every finally block calls it without a null check.
 */
package kmbt.DCA.Task.TcpIpServer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.Task.DeviceSearch.DeviceBasiceSettingInfo;
import kmbt.DCA.Task.DeviceSearch.DeviceSearchPeriodicTask;
import kmbt.DCA.TcpIpComm.DCATcpServer;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.TcpIpComm.DeviceInformation;
import kmbt.DCA.TcpIpComm.EnAddDevRes;
import kmbt.DCA.TcpIpComm.EnDevSearchOpResult;
import kmbt.DCA.TcpIpComm.SNMPInformation;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;

/**
 * Declared Runnable; the request handlers below are private, and each one finishes by sending its
 * own reply through m_objTCPServer.
 */
public class TcpIpServerMng implements Runnable {

    /**
     * Holds the most recent failure, overwritten by whichever step failed last; it is either
     * copied from a collaborator's getErrorInfo() or built here with a detail code and message or
     * exception.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Channel that receives every reply; starts null and is dereferenced in every finally block,
     * so it must be assigned before any request is processed.
     */
    private DCATcpServer m_objTCPServer = null;
    /**
     * Source of the device search task, the device plugin and the web interface wrapper; a null
     * search task is reported as a failed request rather than thrown.
     */
    private DCAChildProcessMng m_objChildMng;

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

}
