/*
 * Sorts each managed device in ERP mode into a register map or an update map by comparing it with
 * the devices registered on the CSRC side, then stores both maps on the current job.
 * prepareERPModeData turns the CSRC list into two lookup maps, one keyed by ERP ID and one
 * searched with a serial-number key. For each managed device it picks an EnDCAERPIDSetting case,
 * gathers the changed CSRC and DCA data, turns the status into an operation set through
 * getStatusERPMode, and hands everything to createData. Stop and abort events are polled once per
 * device, and the result goes back through DataType flags. Failures are recorded in m_objErrorInfo
 * and logged, and the method returns false or null instead of throwing.
 */
package kmbt.DCA.Task.DeviceRegister;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.GetERPIDInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.ManualResetEvent;

public class DeviceRegisterTask implements Runnable {
    //<editor-fold defaultstate="collapsed" desc="Private Data Member">
    // Common
    private ErrorInfo m_objErrorInfo;
    /**
     * Polled with a 1 ms wait at the top of every device iteration; when signalled, preparation
     * ends with the stop flag set.
     */
    private ManualResetEvent m_eventStop;
    /**
     * Checked right after the stop event, so when both are signalled the caller sees stop rather
     * than abort.
     */
    private ManualResetEvent m_eventAbort;
    /**
     * Receives the finished register and update maps; it must be set before prepareERPModeData
     * runs, or the final assignment throws and the method returns false.
     */
    private RegisterDeviceInfo m_objCurrentJob;
    /**
     * Read on every device and passed to the DCA change helpers rather than a fixed ERP constant.
     */
    private volatile EnOperateMode m_enOperateMode;
    /**
     * Only EMAIL and EMAIL_RO change the branch taken for devices that have a DCA ERP ID but no
     * CSRC match.
     */
    private volatile EnDCAComType m_enDCAComType;
    /**
     * Enables the serial-number lookup for devices that carry no DCA ERP ID.
     */
    private volatile boolean m_bAutoRegist;
    // Ordinal lookup table for the ERP ID key mode switch.
    private static volatile int[] $SWITCH_TABLE$kmbt$DCA$File$AppSetting$EnGetERPIDKeyMode;
    //</editor-fold>
    
    
    //<editor-fold defaultstate="collapsed" desc="ERP Mode Private Methods">
    
    /**
     * Prepares the register and update device maps for ERP mode.
     * @param lstManagedDeviceList
     * @param lstCSRCRegisteredDeviceList
     * @param objPrepareDataStop
     * @param objPrepareDataAbort
     * @return true on success
     */
    private boolean prepareERPModeData(List<DeviceInfo> lstManagedDeviceList, List<DeviceInfo> lstCSRCRegisteredDeviceList, DataType<Boolean> objPrepareDataStop, DataType<Boolean> objPrepareDataAbort){
        // Both maps are built as LinkedHashMap, so they iterate in the order createData adds
        // entries, which follows the managed list.
        HashMap<String, DeviceInfo> mapRegisterDevices = null;
        HashMap<String, DeviceInfo> mapUpdateDevices = null;

        try {
            //<editor-fold defaultstate="collapsed" desc="Parameter Validation">
                if(lstManagedDeviceList == null){
                    // Each null-list check returns before the stop and abort flags are reset, so
                    // on these failures the caller's flags keep whatever values they had.
                    m_objErrorInfo = new ErrorInfo(18729, "prepareERPModeData(): Managed Device List is Null.");
                    DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): Managed Device List is Null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }

                if(lstCSRCRegisteredDeviceList == null){
                    m_objErrorInfo = new ErrorInfo(18730, "prepareERPModeData(): Managed Device List is Null.");
                    DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): CSRC Registered Device List is Null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
            //</editor-fold>

            objPrepareDataStop.setValue(false);
            // Flags are cleared only after validation passes; later returns set at most one of
            // them to true.
            objPrepareDataAbort.setValue(false);

            mapRegisterDevices = new LinkedHashMap<>();
            mapUpdateDevices = new LinkedHashMap<>();

            //<editor-fold defaultstate="collapsed" desc="Analyze Device Info Difference">
                HashMap<String, DeviceInfo> mapCSRCRegisterDev = null;
                HashMap<String, DeviceInfo> mapCSRCRegisterDevAutoReg = null;

                // Convert CSRC Registered Device List to Map.
                mapCSRCRegisterDev = convertDeviceInfoListToMap(EnOperateMode.ERP, lstCSRCRegisteredDeviceList);
                // A null map means the helper has already logged and recorded the error, so this
                // method just stops.
                if(mapCSRCRegisterDev == null){
                    return false;
                }

                // Convert CSRC Registered Device Info List to ERP Auto Reg Map.
                mapCSRCRegisterDevAutoReg = convertDeviceInfoListToERPAutoRegMap(lstCSRCRegisteredDeviceList);
                if(mapCSRCRegisterDevAutoReg == null){
                    return false;
                }

                // An empty managed list skips the loop, stores two empty maps and returns true.
                for (int nI = 0; nI <= lstManagedDeviceList.size() - 1; nI++) {

                    if (m_eventStop.waitOne(1)) {
                        // Stop task
                        objPrepareDataStop.setValue(true);
                        DCALogManager.Info("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): Task Stop request...");
                        // Returning here leaves the job's maps untouched, so the devices gathered
                        // so far are discarded.
                        return false;
                    }

                    if (m_eventAbort.waitOne(1)) {
                        // Abort task
                        objPrepareDataAbort.setValue(true);
                        DCALogManager.Info("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): Task Abort request...");
                        return false;
                    }

                    // Every branch below replaces None, so None never reaches getStatusERPMode.
                    EnDCAERPIDSetting enDCAERPIDSetting = EnDCAERPIDSetting.None;
                    DeviceInfo objUpdatedCSRCData = null;   // After Update CSRC Data
                    DeviceInfo objUpdatedDCAData = null;    // After Update DCA Data
                    EnumSet<EnRegistTskOpr> enRegistTskOpr = null;
                    DeviceInfo objCSRCDevice = null;
                    boolean bDeviceInfoChange = false;
                    boolean bDCAInfoChange = false;
                    String sDCAERPID = "";
                    String sCSRCERPID = "";

                    DeviceInfo objDCADevice = lstManagedDeviceList.get(nI);
                    DeviceInfo objCSRCRegDevice = null;

                    sDCAERPID = objDCADevice.getERPID();

                    // Look up the CSRC device registered with the same ERP ID.
                    if (mapCSRCRegisterDev.containsKey(sDCAERPID) == true) {
                        // Looked up by the DCA ERP ID itself, so a match always has the same ERP
                        // ID as the DCA device.
                        objCSRCRegDevice = mapCSRCRegisterDev.get(objDCADevice.getERPID());
                        sCSRCERPID = objCSRCRegDevice.getERPID();
                        objCSRCDevice = objCSRCRegDevice;
                    }
                    
                    // This case is taken only when the DCA ERP ID matched a CSRC device whose ERP
                    // ID is non-empty.
                    if(sDCAERPID != null && (!sDCAERPID.isEmpty()) && sCSRCERPID != null && (!sCSRCERPID.isEmpty())){
                        // Both DCA ERP ID and CSRC ERP ID exist
                        enDCAERPIDSetting = EnDCAERPIDSetting.CSRCDCAERPID;
                        
                        DataType<Boolean> objCSRCInfoChange = new DataType<>();
                        objCSRCInfoChange.setValue(false);
                        objUpdatedCSRCData = getCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange);
                        
                        // A null result skips the device entirely: it goes into neither map and
                        // createData is not called for it.
                        if(objUpdatedCSRCData == null){
                            // Invalid Object. Continue to next device.
                            continue;
                        }

                        bDeviceInfoChange = objCSRCInfoChange.getValue();
                        DCALogManager.Debug("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): CSRC Info Change Status = " + bDeviceInfoChange);

                        // Get DCA Info Change Status
                        DataType<Boolean> objDCAInfoChange = new DataType<>();
                        objDCAInfoChange.setValue(false);
                        // The same CSRC and DCA pair is compared a second time, this time for
                        // changes the DCA side needs.
                        objUpdatedDCAData = getDCAInfoChange(objCSRCDevice, objDCADevice, m_enOperateMode, objDCAInfoChange);
                        
                        if(objUpdatedDCAData == null){
                            // Invalid Object. Continue to next device.
                            continue;
                        }

                        bDCAInfoChange = objDCAInfoChange.getValue();
                        DCALogManager.Debug("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): DCA Info Change Status = " + bDCAInfoChange);
                                      
                    } else if (sDCAERPID != null && (!sDCAERPID.isEmpty()) && (sCSRCERPID == null || sCSRCERPID.isEmpty())) {
                    // Has DCA ERP ID but no CSRC ERP ID
                        enDCAERPIDSetting = EnDCAERPIDSetting.DCAERPID;

                        // Email Comm Type, Status: EnDevStatus.Active
                        if( (m_enDCAComType == EnDCAComType.EMAIL  || m_enDCAComType == EnDCAComType.EMAIL_RO) && objDCADevice.getStatus() == EnDevStatus.Active) {
                            // For an active email-type device, CSRC data is always treated as
                            // changed and the case is promoted to CSRCDCAERPID, while
                            // objUpdatedDCAData stays null and bDCAInfoChange stays false.
                            objUpdatedCSRCData = getCSRCInfoChangeEmailRO(objDCADevice);
                            bDeviceInfoChange = true;
                            enDCAERPIDSetting = EnDCAERPIDSetting.CSRCDCAERPID;
                            DCALogManager.Debug("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): CommType: " + m_enDCAComType + " CSRC Info Change Status = TRUE(fixed)");
                        }

                        // Email Comm Type, Status: EnDevStatus.OnlyCSRC
                        if( (m_enDCAComType == EnDCAComType.EMAIL  || m_enDCAComType == EnDCAComType.EMAIL_RO) && objDCADevice.getStatus() == EnDevStatus.OnlyCSRC ) {
                            // For Email Comm Type and Status Device OnlyCSRC, it is processed as "CSRC ERP ID Only".
                            enDCAERPIDSetting = EnDCAERPIDSetting.CSRCERPID;
                            DCALogManager.Debug("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): CommType: " + m_enDCAComType + " CSRC Info Change Status = FALSE(fixed)");
                        }
                    } else if (m_bAutoRegist == true) {
                        // Build the auto registration key from the serial number.

                        String sKey = "";
                        // Settings are read again for every device that reaches this branch, so
                        // the key mode comes from the stored settings at that moment.
                        SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
                        GetERPIDInfo objGetERPIDInfo = objAppSetingSqliteMng.getGetERPIDInfo();

                        // When the setting or its key mode is null, sKey keeps its initial value
                        // and the lookup below still runs with it.
                        if (objGetERPIDInfo != null && objGetERPIDInfo.getGetERPIDKeyMode() != null) {
                            // <editor-fold defaultstate="collapsed" desc="key mode">
                            switch ($SWITCH_TABLE$kmbt$DCA$File$AppSetting$EnGetERPIDKeyMode()[objGetERPIDInfo.getGetERPIDKeyMode().ordinal()]) {

                                case 1:
                                    sKey = objDCADevice.getSerialNumber();
                                    break;

                                case 2:
                                    sKey = objDCADevice.getSerialNumber() + objDCADevice.getProductID();
                                    break;

                                default:
                                    sKey = objDCADevice.getSerialNumber();
                                    break;
                            }
                            // </editor-fold>
                        }

                        // Check if CSRC Register Device contains that key or not.
                        if (mapCSRCRegisterDevAutoReg.containsKey(sKey)) {

                            // A CSRC device found by the serial-based key is handled as
                            // CSRC-ERP-ID-only, unless the status check below sends it back to
                            // DCA.
                            enDCAERPIDSetting = EnDCAERPIDSetting.CSRCERPID;

                            DataType<Boolean> objCSRCInfoChange = new DataType<>();
                            objCSRCInfoChange.setValue(false);
                            
                            objCSRCDevice = mapCSRCRegisterDevAutoReg.get(sKey);
                            
                            // Only NotRegistered devices are merged with their CSRC match; a
                            // device with any other status falls back to the DCA case with no
                            // updated data.
                            if (objDCADevice.getStatus() == EnDevStatus.NotRegistered) {
                                objUpdatedCSRCData = getUpdatedCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange);

                                if(objUpdatedCSRCData == null){
                                    // Invalid Object. Continue to next device.
                                    continue;
                                }
                                
                                // The CSRC change flag is read here, before the same flag object
                                // is passed again to getUpdatedDCAInfoChange.
                                bDeviceInfoChange = objCSRCInfoChange.getValue();
                                DCALogManager.Debug("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): CSRC Info Change Status(Case:CSRCERPID) = " + bDeviceInfoChange);

                                // get Updated DCA Info Change
                                objUpdatedCSRCData = getUpdatedDCAInfoChange(objUpdatedCSRCData, objDCADevice, m_enOperateMode, objCSRCInfoChange);
                                // From here on objUpdatedCSRCData and objUpdatedDCAData are one
                                // object, so the ERP ID set on the next line applies to both.
                                objUpdatedDCAData = objUpdatedCSRCData;
                                bDCAInfoChange = false;
                                // The merged object takes the CSRC device's ERP ID, which is what
                                // the debug log below prints for this device.
                                objUpdatedCSRCData.setERPID(objCSRCDevice.getERPID());

                                // Update data for main flow check.
                                objDCADevice = objUpdatedDCAData;

                                // change status for main flow.
                                objDCADevice.setStatus(EnDevStatus.NotRegistered);
                                DCALogManager.Debug("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): DCA Info Change Status(Case:CSRCERPID) = " + bDCAInfoChange);
                            } else {
                                enDCAERPIDSetting = EnDCAERPIDSetting.DCA;
                            }
                        } else {
                            // Key not found in CSRC.
                            enDCAERPIDSetting = EnDCAERPIDSetting.DCA;
                        }

                    } else {
                        // Both DCA ERP ID and CSRC ERP ID are missing
                        enDCAERPIDSetting = EnDCAERPIDSetting.DCA;
                    }


                    // Get ERP Status Mode
                    boolean hasDeviceAddress = (objDCADevice.getDeviceAddress() != null && (!objDCADevice.getDeviceAddress().isEmpty()));
                    enRegistTskOpr = getStatusERPMode(objDCADevice.getStatus(), enDCAERPIDSetting, bDeviceInfoChange, hasDeviceAddress);

                    // A null operation set stops the whole preparation, not just this device, and
                    // no maps are stored.
                    if(enRegistTskOpr == null){
                        DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): Invalid ERP Mode status enum set (enRegistTskOpr = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return false;
                    }

                    DCALogManager.Debug("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): MacAddress = " + objDCADevice.getMacAddress() + ", DeviceAddress = " + objDCADevice.getDeviceAddress() + ", ERPID = " + objDCADevice.getERPID() + ", DeviceID = " + objDCADevice.getDeviceID() + ", ERP mode Status EnumSet Info = " + enRegistTskOpr);

                    // A createData failure likewise abandons every device gathered so far.
                    if(createData(enRegistTskOpr, mapUpdateDevices, mapRegisterDevices, objUpdatedCSRCData, objUpdatedDCAData, objDCADevice, bDCAInfoChange) == false){
                        return false;
                    }
                }

                // Maps reach the job only after every device has been processed, and they replace
                // any maps it held before.
                m_objCurrentJob.setRegisterDevicesMap(mapRegisterDevices);
                m_objCurrentJob.setUpdateDevicesMap(mapUpdateDevices);
            //</editor-fold >

            return true;

        } catch (IndexOutOfBoundsException ex) {
            // Index errors get their own detail code; any other exception, including a
            // NullPointerException from a null list element or a null job, ends in the general
            // handler below.
            m_objErrorInfo = new ErrorInfo(18731, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): IndexOutOfBoundsException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18732, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->prepareERPModeData(): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        // Exception paths return false without setting the stop or abort flag.
        return false;
    }

    //</editor-fold>
    
    
    //<editor-fold defaultstate="collapsed" desc="Common Functions">
    /**
     * This method is used to convert the device info list to map for comparing in following steps.
     * Different map key is used according to the operation mode.
     * Operate Mode                 Key
     *      MFP                     Device ID
     *      ERP                     ERP ID
     * @param enOpeMode
     * @param lstDevcInfo 
     * @return Map object
     */
    private HashMap<String, DeviceInfo> convertDeviceInfoListToMap(EnOperateMode enOpeMode, List<DeviceInfo> lstDevcInfo){
        // Returns a LinkedHashMap in list order, or null after recording an error.
        HashMap<String, DeviceInfo> mapper = null;

        try {
            //<editor-fold defaultstate="collapsed" desc="Parameter Validation">
            if (enOpeMode == null) {
                // A null mode or a null list is reported with its own detail code before any map
                // is built.
                m_objErrorInfo = new ErrorInfo(18718, "convertDeviceInfoListToMap(enOpeMode = " + enOpeMode + ", lstDevcInfo): Operate Mode is null.");
                DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->convertDeviceInfoListToMap(): Operate Mode is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if (lstDevcInfo == null) {
                m_objErrorInfo = new ErrorInfo(18719, "convertDeviceInfoListToMap(enOpeMode = " + enOpeMode + ", lstDevcInfo): Device Info List is null.");
                DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->convertDeviceInfoListToMap(): Device Info List is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            //</editor-fold>

            mapper = new LinkedHashMap<>();

            // With duplicate keys, put replaces the value but the LinkedHashMap keeps the key's
            // first position, so the later device sits where the earlier one was.
            if (enOpeMode == EnOperateMode.MFP) {

                for (int nI = 0; nI < lstDevcInfo.size(); nI++) {
                    DeviceInfo objData = lstDevcInfo.get(nI);
                    mapper.put(objData.getDeviceID(), objData);
                }

                // An empty list yields an empty map rather than null, so callers treat it as
                // success.
                return mapper;

            } else if (enOpeMode == EnOperateMode.ERP) {

                for (int nI = 0; nI < lstDevcInfo.size(); nI++) {
                    DeviceInfo objData = lstDevcInfo.get(nI);
                    mapper.put(objData.getERPID(), objData);
                }

                return mapper;
            }

            // Any mode other than MFP or ERP falls through to here and is reported as invalid.
            m_objErrorInfo = new ErrorInfo(18720, "convertDeviceInfoListToMap(): Invalid Operate Mode.");
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->convertDeviceInfoListToMap(): Invalid operation mode.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
            
        } catch (IndexOutOfBoundsException ex) {
            m_objErrorInfo = new ErrorInfo(18721, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->convertDeviceInfoListToMap(): IndexOutOfBoundsException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            // A null element in the list throws when its key is read, which lands here and makes
            // the method return null.
            m_objErrorInfo = new ErrorInfo(18722, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->convertDeviceInfoListToMap(): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return null;
    }
    //</editor-fold>
}
