/*
 * Moves devices out of the managed device store into the unmanaged one, and builds the pair of
 * warning history records for a retry. doDeviceDelete picks the key by operate mode: device IDs in
 * MFP mode, MAC addresses otherwise. Each delete path removes rows from the managed store, matches
 * the keys that came back against m_lstDeleteManagedDeviceInfo, converts the matches with
 * convertToUnManagedDevice and adds them to the unmanaged store, then deletes the devices' counter
 * jobs. Failures surface as false or null, with the cause left in m_objErrorInfo. makeRetryOpeHist
 * later reads that field to pick the error code for both history records, so the delete lists must
 * be filled before deletion runs.
 */
package kmbt.DCA.Task.DeviceRegister;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;

/**
 * Only the operate mode and the two flags are volatile, so only their writes are guaranteed
 * visible across threads; the delete lists, the history objects and the error fields are plain
 * fields with no such guarantee of their own.
 */
public class DeviceRegisterTask implements Runnable
{
    /**
     * Stores the error information of last executed method.
     */
    private ErrorInfo m_objErrorInfo;
    
    /**
     * Field for operate mode.
     */
    private volatile EnOperateMode m_enOperateMode;
    
    /**
     * Field for AutoRegist.
     */
    private volatile boolean m_bAutoRegist;
    
    /**
     * Field for AutoDelete.
     */
    private volatile boolean m_bAutoDelete;
    
    /**
     * Field for a list of MAC Addresses of the devices to delete.
     */
    private List<String> m_lstDeleteManagedMacAddr;
    
    /**
     * Field for a list of Device IDs of the devices to delete.
     */
    private List<String> m_lstDeleteManagedDeviceID;
    
    /**
     * Field for a list of Device Info to delete.
     */
    private List<DeviceInfo> m_lstDeleteManagedDeviceInfo;
    
    /**
     * Field for the register operation history.
     */
    private OperationInfo m_objDeviceRegisterOpeHistory;
    
    /**
     * Field for the update operation history.
     */
    private OperationInfo m_objDeviceUpdateOpeHistory;
    
    /**
     * Field for Error Code.
     */
    private int m_nErrorCode;
    
    /**
     *  Makes a retry operation history.
     *  
     *  @param None.
     *
     *  @return true if succeeds, otherwise false.
     */
    private boolean makeRetryOpeHist()
    {
        // The content starts as None and the code starts as -1, but the branches below always
        // replace both unless an exception is thrown first.
        EnHistContent enumHistContent = EnHistContent.None;
        int nErrorCode = -1;
        try
        {
            //initialize
            this.m_objDeviceRegisterOpeHistory = new OperationInfo();
            // Both history objects are rebuilt on every call, so records built by an earlier call
            // are dropped rather than updated.
            this.m_objDeviceUpdateOpeHistory = new OperationInfo();
            
            // Auto-register takes priority over the mode: with m_bAutoRegist set, the content is
            // DevSearchRegister even in MFP mode.
            if (this.m_bAutoRegist)
            {
                enumHistContent = EnHistContent.DevSearchRegister;
            }
            else if (this.m_enOperateMode == EnOperateMode.MFP)
            {
                // Reached only when auto-register is off and the mode is MFP.
                enumHistContent = EnHistContent.DevInterimRegistration;
            }
            else
            {
                // Every mode other than MFP, with auto-register off, is recorded as an information
                // update.
                enumHistContent = EnHistContent.DevInfoUpdate;
            }
            
            // A detailed ErrorInfo wins over the plain m_nErrorCode; the int field is used only
            // when no ErrorInfo has been stored. For example, if an earlier step stored ErrorInfo
            // 18940, both records carry 18940 whatever m_nErrorCode holds.
            if (this.m_objErrorInfo == null)
            {
                nErrorCode = this.m_nErrorCode;
            }
            else
            {
                nErrorCode = this.m_objErrorInfo.getDetailErrorCode();
            }
            
            // set StartTime
            this.m_objDeviceRegisterOpeHistory.setStartTime(new Date());

            // set Histcontent
            this.m_objDeviceRegisterOpeHistory.setContent(enumHistContent);

            // set OperResult
            this.m_objDeviceRegisterOpeHistory.setOperResult(EnResult.Warning);
            
            // The register record and the update record share the same error code and the same
            // Warning result; only their content and timestamps differ.
            this.m_objDeviceRegisterOpeHistory.setErrorCode(nErrorCode);
            
            // set EndTime
            this.m_objDeviceRegisterOpeHistory.setEndTime(new Date());
            
            // These five debug lines echo the register record field by field, so the log shows
            // exactly what was built.
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Register Operation History: " + "StartTime = "
                    + this.m_objDeviceRegisterOpeHistory.getStartTime());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Register Operation History: " + "HistContent = "
                    + this.m_objDeviceRegisterOpeHistory.getContent());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Register Operation History: " + "OperationResult = "
                    + this.m_objDeviceRegisterOpeHistory.getOperResult());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Register Operation History: " + "ErrorCode = "
                    + this.m_objDeviceRegisterOpeHistory.getErrorCode());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Register Operation History: " + "EndTime = "
                    + this.m_objDeviceRegisterOpeHistory.getEndTime());
            
            // Register Operation History End 

            //Update Operation History Start
            // set StartTime
            this.m_objDeviceUpdateOpeHistory.setStartTime(new Date());

            // set Histcontent
            this.m_objDeviceUpdateOpeHistory.setContent(EnHistContent.DevInfoUpdate);

            // set OperResult
            this.m_objDeviceUpdateOpeHistory.setOperResult(EnResult.Warning);
            
            // The update record always has DevInfoUpdate as its content, whatever the mode or
            // flags, so a non-MFP run without auto-register yields two records with identical
            // content.
            this.m_objDeviceUpdateOpeHistory.setErrorCode(nErrorCode);
            
            // set EndTime
            this.m_objDeviceUpdateOpeHistory.setEndTime(new Date());
            
            // These debug lines mirror the register record's logging for the update record.
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Update Operation History: " + "StartTime = "
                    + this.m_objDeviceUpdateOpeHistory.getStartTime());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Update Operation History: " + "HistContent = "
                    + this.m_objDeviceUpdateOpeHistory.getContent());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Update Operation History: " + "OperationResult = "
                    + this.m_objDeviceUpdateOpeHistory.getOperResult());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Update Operation History: " + "ErrorCode = "
                    + this.m_objDeviceUpdateOpeHistory.getErrorCode());
            
            DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "makeRetryOpeHist(): " + "Update Operation History: " + "EndTime = "
                    + this.m_objDeviceUpdateOpeHistory.getEndTime());
            
            // Update Operation History End
            
            return true;
        }
        catch (Exception ex)
        {
            // Any exception replaces whatever error was stored before, so the earlier cause is
            // lost, and the history objects may be left half filled.
            this.m_objErrorInfo = new ErrorInfo(18835, ex);
            DCALogManager.Error(
                    "Device Register task\t"
                            + DeviceRegisterTask.class.getSimpleName()
                            + "--->"
                            + "makeRetryOpeHist(): "
                            + "Exception occurred.",
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
            // A false result means the history objects cannot be relied on; callers should check
            // it before reading them.
            return false;
        }
    }

    //******************************************************************************************//
    
    /**
    * Deletes devices by Device ID in MFP mode, otherwise by MAC Address.<br><br>
    *
    *  @param None.
    *
    *  @return true if succeeds, otherwise false.
    */
    private boolean doDeviceDelete()
    {
        // Returns exactly what the chosen delete method returns; the two if/else pairs below only
        // pass that value through.
        boolean bRet = false;
        try
        {
            // MFP mode deletes by device ID, which also allows the counter-data cleanup in
            // deleteDeviceFromDeviceID; every other mode deletes by MAC address and never touches
            // counter data.
            if (this.m_enOperateMode == EnOperateMode.MFP)
            {
                bRet = deleteDeviceFromDeviceID();
                if (!bRet)
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }
            else
            {
                bRet = deleteDeviceFromMacAddr();
                if (!bRet)
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }
        }
        catch (Exception ex)
        {
            // Code 18477 marks an exception that escaped the delete method itself; errors caught
            // inside the delete methods keep their own codes.
            this.m_objErrorInfo = new ErrorInfo(18477, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "doDeviceDelete(): " + "Exception occured.", this.m_objErrorInfo.getDetailErrorCode(),
                    this.m_objErrorInfo.getException());
                
            return false;
        }
    }

    //******************************************************************************************//

    /**
     * Deletes device info from ManagedDeviceSetting using MAC Address and adds such devices to UnManagedDeviceSetting.
     * Also deletes the counter jobs of the devices.
     * 
     * @param None
     * 
     * @return true if succeeds, otherwise false.
     */
    private boolean deleteDeviceFromMacAddr()
    {
        // Working variables are declared up front and reset inside the loops, so each pass starts
        // from a known state.
        int nI = 0;
        int nJ = 0;
        boolean bDevFound = false;
        SQLite_ManagedDeviceSettingManager objMngdDevcSetting = null;
        SQLite_UnManagedDeviceSettingManager objUnManagedDeviceListSetting = null;
        List<String> lstMgdDevcDelMacAddrs = null;
        DeviceInfo objData = null;
        List<UnManagedDeviceInfoItem> lstUnmanagedDevice = null;
        UnManagedDeviceInfoItem objUnManagedDeviceInfoItem = null;
        String sMacAddr = null;
        String sDataMacAddr = null;
        String sDelMACAddrs = null;

        try
        {
            //Initialize
            objMngdDevcSetting = new SQLite_ManagedDeviceSettingManager();

            // delete the managed devices from ManagedDeviceSetting
            if (this.m_lstDeleteManagedMacAddr != null && this.m_lstDeleteManagedMacAddr.size() > 0)
            {
                // The manager returns the MAC addresses it actually deleted, or null on failure.
                // Everything after this works from that returned list rather than the requested
                // one.
                lstMgdDevcDelMacAddrs = objMngdDevcSetting.deleteDevInfoFromMacAddress(this.m_lstDeleteManagedMacAddr);
                    
                // Error log if failed
                if (lstMgdDevcDelMacAddrs == null)
                {
                    // The manager's own ErrorInfo is kept, so the caller sees the store's failure
                    // code, not a code from this class.
                    this.m_objErrorInfo = objMngdDevcSetting.getErrorInfo();
                    
                    DCALogManager.Error(
                            "Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromMacAddr(): "
                                    + "Failed to Delete Devices from ManagedDevice file.", 
                                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                    
                    // If the list is null or empty, the method skips every step and reports
                    // success at the final return, since there is nothing to delete.
                    return false;
                }

                // Logs one line per deleted address, with its index in the returned list.
                for (nI = 0; nI < lstMgdDevcDelMacAddrs.size(); nI++)
                {
                    sDelMACAddrs = lstMgdDevcDelMacAddrs.get(nI);
                    
                    DCALogManager.Info(
                            "Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromMacAddr(): "
                                    + "Delete Device Info " + nI + " MAC Address = " + sDelMACAddrs);
                }

                // Builds the list of unmanaged items from scratch, so only devices deleted in this
                // call are moved.
                lstUnmanagedDevice = new ArrayList<UnManagedDeviceInfoItem>();
                objUnManagedDeviceListSetting = new SQLite_UnManagedDeviceSettingManager();
                
                // For each deleted MAC, scans the info list for the first entry whose MAC is
                // exactly equal, case included; the cost is deleted count times info count.
                for (nI = 0; nI < lstMgdDevcDelMacAddrs.size(); nI++)
                {
                    // The flag is cleared on every pass. Without that, a match from an earlier
                    // address would make an unmatched one reuse the previous device data.
                    bDevFound = false;
                    objData = null;
                    objUnManagedDeviceInfoItem = null;
                    sMacAddr = lstMgdDevcDelMacAddrs.get(nI);
                    
                    // m_lstDeleteManagedDeviceInfo must be non-null here; a null list throws
                    // NullPointerException, caught below as 18940, after the managed rows are
                    // already gone.
                    for (nJ = 0; nJ < this.m_lstDeleteManagedDeviceInfo.size(); nJ++)
                    {
                        objData = this.m_lstDeleteManagedDeviceInfo.get(nJ);
                        sDataMacAddr = objData.getMacAddress();
                        if (sDataMacAddr.equals(sMacAddr))
                        {
                            bDevFound = true;
                            break;
                        }
                    }
                    
                    // A deleted address with no matching info entry is dropped silently. For
                    // example, if deleted is [A, B] and the info list holds only A, one unmanaged
                    // item is added.
                    if (bDevFound)
                    {
                        objUnManagedDeviceInfoItem = convertToUnManagedDevice(objData);
                        lstUnmanagedDevice.add(objUnManagedDeviceInfoItem);
                    }
                }

                // Adds device list to UnManagedDevice List
                if (!objUnManagedDeviceListSetting.addUnManagedDevicesFromMacAddress(lstUnmanagedDevice, true))
                {
                    // Failure is recorded from the unmanaged store without a log line here, and
                    // the managed rows deleted above stay deleted.
                    this.m_objErrorInfo = objUnManagedDeviceListSetting.getErrorInfo();
                    
                    return false;
                }
                
                // The counter-job IDs come from the whole info list, not only from the entries
                // matched to deleted addresses.
                List<String> lstDeviceIDList = getDeviceIDList(this.m_lstDeleteManagedDeviceInfo);
                
                if (lstDeviceIDList == null)
                {
                    // Returns false without setting m_objErrorInfo here, so any error code is
                    // whatever getDeviceIDList left.
                    return false;
                }
                
                // Deletes CntrJob data of the deleted devices
                SQLite_CommonManager objCntrJobSetting = new SQLite_CommonManager();
                // Counter-job deletion runs last, only after the unmanaged store has accepted the
                // moved devices.
                if (!objCntrJobSetting.deleteCntrJob(lstDeviceIDList))
                {
                    this.m_objErrorInfo = objCntrJobSetting.getErrorInfo();
                    return false;
                }

                return true;
            }

            // Reached only when there was nothing to delete.
            return true;
        }
        
        catch (UnsupportedOperationException ex)
        {
            // Each exception type gets its own detail code, so the log shows which kind of failure
            // stopped the move; all of them fall through to the false return.
            this.m_objErrorInfo = new ErrorInfo(18938, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromMacAddr(): " + "UnsupportedOperationException occured.",
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        catch (ClassCastException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18939, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromMacAddr(): " + "ClassCastException occured.", 
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        catch (NullPointerException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18940, ex);
         
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromMacAddr(): " + "NullPointerException occured.", 
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        catch (IllegalArgumentException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18941, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromMacAddr(): " + "IllegalArgumentException occured.", 
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18942, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromMacAddr(): " + "Exception occured.",
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }

        // Shared exit for every caught exception; steps that completed before the exception are
        // not rolled back.
        return false;
    }

    //******************************************************************************************//
    
    /**
     * Deletes device info from ManagedDeviceSetting using Device ID and adds such devices to UnManagedDeviceSetting.
     * Also deletes the counter data (on auto delete in MFP mode) and the counter jobs of the devices.
     * 
     * @param None
     * 
     * @return true if succeeds, otherwise false.
     */
    private boolean deleteDeviceFromDeviceID()
    {
        // Mirrors deleteDeviceFromMacAddr, but keys on device ID and can also delete counter data.
        int nI = 0;
        int nJ = 0;
        boolean bDevFound = false;
        SQLite_ManagedDeviceSettingManager objMngdDevcSetting = null;
        SQLite_UnManagedDeviceSettingManager objUnManagedDeviceListSetting = null;
        List<String> lstMgdDevcDelDevID = null;
        DeviceInfo objData = null;
        List<UnManagedDeviceInfoItem> lstUnmanagedDevice = null;
        UnManagedDeviceInfoItem objUnManagedDeviceInfoItem = null;
        String sDeviceID = null;
        String sDataDeviceID = null;
        String sDelDevID = null;
            
        try
        {    
            //Initialize
            objMngdDevcSetting = new SQLite_ManagedDeviceSettingManager();

            // delete the managed devices from ManagedDeviceSetting
            if (this.m_lstDeleteManagedDeviceID != null && this.m_lstDeleteManagedDeviceID.size() > 0)
            {   
                // Returns the device IDs actually deleted, or null on failure; the unmanaged list
                // is built from this returned list.
                lstMgdDevcDelDevID = objMngdDevcSetting.deleteDeviceInfo(this.m_lstDeleteManagedDeviceID);
                
                // Error log if failed
                if (lstMgdDevcDelDevID == null)
                {
                    // Keeps the managed-store manager's ErrorInfo as the reported cause.
                    this.m_objErrorInfo = objMngdDevcSetting.getErrorInfo();
                    
                    DCALogManager.Error(
                            "Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromDeviceID(): "
                                    + "Failed to Delete Devices from ManagedDevice file.", 
                                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                    
                    return false;
                }

                // Logs each deleted device ID with its index in the returned list.
                for (nI = 0; nI < lstMgdDevcDelDevID.size(); nI++)
                {
                    sDelDevID = lstMgdDevcDelDevID.get(nI);
                    
                    DCALogManager.Info(
                            "Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromDeviceID(): "
                                    + "Delete Device Info " + nI + " DeviceID = " + sDelDevID);
                }

                lstUnmanagedDevice = new ArrayList<UnManagedDeviceInfoItem>();
                objUnManagedDeviceListSetting = new SQLite_UnManagedDeviceSettingManager();    
                
                // Same first-match scan as the MAC path, but on device ID with exact,
                // case-sensitive equality.
                for (nI = 0; nI < lstMgdDevcDelDevID.size(); nI++)
                {
                    // These resets keep a previous iteration's match from carrying over when the
                    // scan finds nothing.
                    bDevFound = false;
                    objData = null;
                    objUnManagedDeviceInfoItem = null;
                    sDeviceID = lstMgdDevcDelDevID.get(nI);
                    
                    // A null info list throws NullPointerException here, reported as 18934, after
                    // the managed rows are already deleted.
                    for (nJ = 0; nJ < this.m_lstDeleteManagedDeviceInfo.size(); nJ++)
                    {
                        objData = this.m_lstDeleteManagedDeviceInfo.get(nJ);
                        sDataDeviceID = objData.getDeviceID();
                        
                        if (sDataDeviceID.equals(sDeviceID))
                        {
                            bDevFound = true;
                            break;
                        }
                    }
                    
                    // IDs that were deleted but have no info entry are not added to the unmanaged
                    // store.
                    if (bDevFound)
                    {
                        objUnManagedDeviceInfoItem = convertToUnManagedDevice(objData);
                        lstUnmanagedDevice.add(objUnManagedDeviceInfoItem);
                    }
                }

                // Adds device list to UnManagedDevice List
                if (!objUnManagedDeviceListSetting.addUnManagedDevices(lstUnmanagedDevice, true))
                {
                    // No log line on this failure; the unmanaged store's ErrorInfo is passed up as
                    // is.
                    this.m_objErrorInfo = objUnManagedDeviceListSetting.getErrorInfo();
                    
                    return false;
                }
                
                DCALogManager.Trace(
                        "Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromDeviceID(): "
                                + "Device(s) added to Unmanaged Device List.");
                
                // The logged flag and mode are separate reads of volatile fields, so they may
                // differ from the values tested just below if another thread changes them.
                DCALogManager.Debug(
                        "Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromDeviceID(): "
                                + "AutoDelete = " + this.m_bAutoDelete);
                
                DCALogManager.Debug(
                        "Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromDeviceID(): "
                                + "OperateMode = " + this.m_enOperateMode);
                
                // When reached through doDeviceDelete the mode is already MFP, so in practice
                // m_bAutoDelete alone decides whether counter data is deleted.
                if (this.m_bAutoDelete && this.m_enOperateMode == EnOperateMode.MFP)
                {
                    //The Following is used for deleting the Counter data of the managed device
                    SQLite_CounterHistoryManager objCntrDataIO = new SQLite_CounterHistoryManager();
                    
                    // Iterates the requested IDs, not the ones the store reported as deleted, so
                    // counter data is also deleted for requested IDs that the store did not
                    // delete.
                    for (nI = 0; nI < this.m_lstDeleteManagedDeviceID.size(); nI++)
                    {
                        String sCntrDeviceID = this.m_lstDeleteManagedDeviceID.get(nI);
                        //Fetch Vendor Info
                        EnProductVendor enVendor = EnProductVendor.None;
                        
                        // The vendor stays None when the info list is empty or has no entry for
                        // this ID.
                        if (this.m_lstDeleteManagedDeviceInfo != null && this.m_lstDeleteManagedDeviceInfo.size()>0)
                        {
                            // This lookup ignores case, unlike the exact match used to build the
                            // unmanaged list. For example, "abc" finds an entry with ID "ABC" here
                            // but not in the loop above.
                            List<DeviceInfo> lstDev = this.m_lstDeleteManagedDeviceInfo.stream().filter(x -> x.getDeviceID().equalsIgnoreCase(sCntrDeviceID)).collect(Collectors.toList());
                            // When several entries share the ID, ignoring case, the first one's
                            // vendor is used.
                            if (lstDev != null && lstDev.size() > 0 && lstDev.get(0) != null)
                            {
                                enVendor = lstDev.get(0).getVendor();
                            }
                        }

                        // Deletes the counter data of current device; the result is ignored
                        if (!objCntrDataIO.deleteCntrData(sCntrDeviceID, enVendor))
                        {
                        }
                    }
                    
                    // Logged after the loop whatever the individual results, since failed
                    // counter-data deletions are not tracked.
                    DCALogManager.Debug("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->" + "deleteDeviceFromDeviceID(): "
                            + "Device Counter Data deleted.");
                }
                
                // Deletes CntrJob data of the deleted devices
                SQLite_CommonManager objCntrJobSetting = new SQLite_CommonManager();
                // Counter jobs are deleted for the requested ID list, whether or not each ID was
                // actually deleted from the managed store.
                if (!objCntrJobSetting.deleteCntrJob(this.m_lstDeleteManagedDeviceID))
                {
                    this.m_objErrorInfo = objCntrJobSetting.getErrorInfo();

                    return false;
                }

                // Success here means the managed delete, the unmanaged add and the counter-job
                // delete all succeeded; counter-data results play no part.
                return true;
            }
    
            // Reached only when the ID list is null or empty; nothing is changed and success is
            // reported.
            return true;
        }
        
        catch (IndexOutOfBoundsException ex)
        {
            // This handler exists only on the ID path; each exception type has its own code, and
            // all of them fall through to the false return.
            this.m_objErrorInfo = new ErrorInfo(18748, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromDeviceID(): " + "IndexOutOfBoundsException occured.",
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        
        catch (UnsupportedOperationException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18932, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromDeviceID(): " + "UnsupportedOperationException occured.",
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        catch (ClassCastException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18933, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromDeviceID(): " + "ClassCastException occured.", 
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        catch (NullPointerException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18934, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromDeviceID(): " + "NullPointerException occured.", 
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        
        catch (IllegalArgumentException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18936, ex);
            
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromDeviceID(): " + "IllegalArgumentException occured.", 
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18937, ex);
             
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "deleteDeviceFromDeviceID(): " + "Exception occured.",
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        
        // Shared exit for every caught exception; nothing done before the exception is undone.
        return false;
    }

    //******************************************************************************************//
    
    /**
     * Converts from Managed Device information to UnManaged Device information.
     * @param objDeviceInfo
     * Managed Device information
     * @return If succeeds, UnManaged Device information. If failed, null.
     */
    private UnManagedDeviceInfoItem convertToUnManagedDevice(DeviceInfo objDeviceInfo)
    {
        // instance to store UnManaged Device Info
        UnManagedDeviceInfoItem objUnmanagedDevice = null;
        try
        {
            // A null input is reported as an error, code 18478, rather than thrown, and the caller
            // gets null.
            if (objDeviceInfo == null)
            {
                this.m_objErrorInfo = new ErrorInfo(18478, "convertToUnManagedDevice(objDeviceInfo): DeviceInfo is null.");
                
                DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                        + "convertToUnManagedDevice(objDeviceInfo): " + "DeviceInfo is null.", 
                        this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                
                return null;
            }
            // Passes each DeviceInfo getter's result straight to the matching setter. Only these
            // ten values move across; the vendor, for example, is not carried to the unmanaged
            // item.
            objUnmanagedDevice = new UnManagedDeviceInfoItem();
            
            // sets the DeviceID
            objUnmanagedDevice.setDeviceID(objDeviceInfo.getDeviceID());
    
            // sets the Address
            objUnmanagedDevice.setDeviceAddress(objDeviceInfo.getDeviceAddress());
    
            // sets the MacAddress
            objUnmanagedDevice.setMacAddress(objDeviceInfo.getMacAddress());
    
            // sets the Product
            objUnmanagedDevice.setProduct(objDeviceInfo.getProduct());
    
            // sets the SerialNumber
            objUnmanagedDevice.setSerialNumber(objDeviceInfo.getSerialNumber());
    
            // sets the SNMPSettingInfo
            objUnmanagedDevice.setSNMPSettingInfo(objDeviceInfo.getSNMPSettingInfo());
    
            // sets the SysObjectID
            objUnmanagedDevice.setSysObjectID(objDeviceInfo.getSysObjectID());
    
            // sets the Host Name
            objUnmanagedDevice.setDeviceHostName(objDeviceInfo.getDeviceHostName());
    
            // sets the Location
            objUnmanagedDevice.setDeviceLocation(objDeviceInfo.getDeviceLocation());
    
            // sets the Manufacture
            objUnmanagedDevice.setManufacture(objDeviceInfo.getManufacture());
            
            // Returns a new item on every call, so the unmanaged list never holds the same object
            // twice.
            return objUnmanagedDevice;
        }
        catch (Exception ex)
        {
            // Error Log
            this.m_objErrorInfo = new ErrorInfo(18479, ex);
            
            // Any exception from a getter or setter is logged with code 18479 and turned into a
            // null return.
            DCALogManager.Error("Device Register task\t" + DeviceRegisterTask.class.getSimpleName() + "--->"
                    + "convertToUnManagedDevice(objDeviceInfo): " + "Exception Occurred.", 
                    this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
            
            return null;
        }
    }
}
