/*
 * Registers a device reported over TCP in the managed-device list, choosing the path from the
 * operate mode and auto-registration setting stored in SQLite. addToMngDevList reads the settings,
 * lets DevReqHelper update the device info, and then does one of two things. In one path it builds
 * CSV data and posts it to CSRC through the WebIFWrapper. In the other it fetches device lists
 * from CSRC and matches them through getCSRCDeviceInfo, getFilteredCSRCDataErpMode and
 * convertDeviceInfoListToERPAutoRegMap. It then stores the device with addToMngDevListMacAddr.
 * Every step reports failure by returning false or null and leaving the reason in the shared
 * m_objErrorInfo field.
 */
package kmbt.DCA.Task.TcpIpServer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.DevRegist;
import kmbt.DCA.File.AppSetting.GetERPIDInfo;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataReader;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.TcpIpComm.DeviceInformation;

/**
 * Holds the last error and the child process manager, which the registration helpers below share.
 */
public class TcpIpServerMng implements Runnable {

    /**
     * Last failure reason. Each failing step overwrites it and no shown code clears it on success,
     * so read it only after a false or null return.
     */
    private ErrorInfo m_objErrorInfo = null;
    /**
     * Supplies the CSRC device plugin and the WebIFWrapper. addToMngDevList dereferences it
     * directly, so it has to be assigned before that method runs.
     */
    private DCAChildProcessMng m_objChildMng = null;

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
                case ManualOperation:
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
                case ERPOperation: {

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

                                    case SerialNumber: {
                                        sDevKey = sDevSerialNo;
                                        break;
                                    }

                                    case SerialNumberAndProductID: {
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
                        case SerialNumber: {

                            sKey = objData.getSerialNumber();
                            break;
                        }

                        case SerialNumberAndProductID: {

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

}
