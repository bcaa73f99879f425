/*
 * Turns one device's registration operations into pending changes and filters CSRC records for ERP
 * mode. createData reads a set of EnRegistTskOpr flags and applies them in a fixed order. Create
 * flags put the DCA device into the registered map, SetDevice puts the CSRC copy into the update
 * map and the update CSV, then a status flag is stamped on the DCA record and the record is queued
 * for editing, and finally a delete flag queues removal. All failures are recorded in
 * m_objErrorInfo and logged, and the method returns false. getFilteredCSRCDataErpMode keeps only
 * records that carry an ERP ID.
 */
package kmbt.DCA.Task.DeviceRegister;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.Logging.DCALogManager;

/**
 * Each instance holds its own error record and pending lists, and the lists grow across calls to
 * createData.
 */
public class DeviceRegisterTask implements Runnable
{
    /**
     * Holds the most recent failure: the detail code and message or exception set just before a
     * method returns false or null.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Read in the delete step of createData to choose the delete key: MAC address in ERP mode,
     * device ID otherwise. It is volatile, so a mode written by another thread is seen here.
     */
    private volatile EnOperateMode m_enOperateMode;

    /**
     * Receives every device record whose registration or status createData changes.
     */
    private List<DeviceInfo> m_lstEditManagedDevcInfo;
    /**
     * Filled only in ERP mode, with the MAC addresses of devices to delete.
     */
    private List<String> m_lstDeleteManagedMacAddr;
    /**
     * Filled only outside ERP mode, with the IDs of devices to delete.
     */
    private List<String> m_lstDeleteManagedDeviceID;
    /**
     * Receives every device passed for deletion, whatever the mode, before its key is checked.
     */
    private List<DeviceInfo> m_lstDeleteManagedDeviceInfo;

    /**
     * Steps run in order (create, temp create, SetDevice, status, delete), and each step runs only
     * if its flag is present. A step that fails returns false at once, and entries already put
     * into the maps or lists by earlier steps stay in place. A null enRegistTskOpr set throws
     * NullPointerException on its first contains call, which is caught below as code 18380.
     */
    private boolean createData(EnumSet<EnRegistTskOpr> enRegistTskOpr, HashMap<String, DeviceInfo> mapUpdateDevices,
            HashMap<String, DeviceInfo> mapRegisterDevices, DeviceInfo objUpdatedCSRCData, DeviceInfo objUpdatedDCAData,
            DeviceInfo objDCADevice, boolean bDCAInfoChange) {

        DeviceInfo objTempDevice;
        try {
            // Both maps are checked before any flag is read, so a null map fails even when no step
            // would use it.
            if (mapRegisterDevices == null) {
                m_objErrorInfo = new ErrorInfo(18733, "createData(): Registered Device Map is Null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): Registered Device Map is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            if (mapUpdateDevices == null) {
                m_objErrorInfo = new ErrorInfo(18737, "createData(): Update Device Map is Null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): Update Device Map is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;                
            }

            if (enRegistTskOpr.contains(EnRegistTskOpr.CreateDevice)) {
                
                if(objDCADevice==null){
                    m_objErrorInfo = new ErrorInfo(18736, "createData(): CreateDevice DCADevice is Null.");
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): CreateDevice DCADevice is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
                objTempDevice = objDCADevice;
                // Keyed by device ID, so registering an ID already in the map replaces the earlier
                // record.
                mapRegisterDevices.put(objTempDevice.getDeviceID(), objTempDevice);
                m_lstEditManagedDevcInfo.add(objDCADevice);
            }

            // Does the same as CreateDevice: it registers under the device ID and queues an edit.
            // Only its error code differs.
            if (enRegistTskOpr.contains(EnRegistTskOpr.CreateTempDevice)) {
                if(objDCADevice==null){
                    m_objErrorInfo = new ErrorInfo(18829, "createData(): CreateTempDevice DCADevice is Null.");
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): CreateTempDevice DCADevice is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;                    
                }
                objTempDevice = objDCADevice;
                mapRegisterDevices.put(objDCADevice.getDeviceID(), objDCADevice);
                m_lstEditManagedDevcInfo.add(objDCADevice);
            }
            
            if (enRegistTskOpr.contains(EnRegistTskOpr.SetDevice)) {
                if(objUpdatedCSRCData==null){
                    m_objErrorInfo = new ErrorInfo(18734, "createData(): SetDevice Updated CSRC Device is Null.");
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): SetDevice Updated CSRC Device is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
                objTempDevice = objUpdatedCSRCData;
                // The CSRC copy goes into the update map first, so it stays there even when the
                // CSV write below fails.
                mapUpdateDevices.put(objUpdatedCSRCData.getDeviceID(), objUpdatedCSRCData);
                // Returns false when writeToUpdateRegisteredDeviceCSV reports failure, with no
                // extra error record or log set here.
                if(!writeToUpdateRegisteredDeviceCSV(objTempDevice)){
                    return false;
                }
                DCALogManager.Debug("Device Register task\tDeviceRegisterTask--->createData(): "+ objUpdatedCSRCData.getDeviceID() +" added to Device Update CSV File.");
            }

            // When the DCA information changed, the updated DCA record gets the status and is
            // always queued, even with no status flag. Otherwise the original DCA device is used
            // and is queued only if a status flag is set.
            if (bDCAInfoChange) {
                if(objUpdatedDCAData==null){
                    m_objErrorInfo = new ErrorInfo(18735, "createData(): Updated DCA Device is Null.");
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): Updated DCA Device is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
                objTempDevice = objUpdatedDCAData;

                // Only one status is applied, in priority order Active, InterimRegistration,
                // NotRegistered, OnlyDCA. For example, flags {DCAStatusNotRegist, DCAStatusActive}
                // give Active.
                if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusActive)) {
                    // setStatus changes the passed object itself, so any map or list already
                    // holding the same reference sees the new status.
                    objTempDevice.setStatus(EnDevStatus.Active);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
                else if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusIntermRegister)) {
                    objTempDevice.setStatus(EnDevStatus.InterimRegistration);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
                else if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusNotRegist)) {
                    objTempDevice.setStatus(EnDevStatus.NotRegistered);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
                else if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusOnlyDCA)) {
                    objTempDevice.setStatus(EnDevStatus.OnlyDCA);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
                else {
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
            }
            else {
                // Without a DCA change this branch needs objDCADevice even when no status flag is
                // set and the device would not be queued.
                if(objDCADevice==null){
                    m_objErrorInfo = new ErrorInfo(18870, "createData(): DCADevice is Null.");
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): DCADevice is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
                
                objTempDevice = objDCADevice;
                // Same priority chain as above, but with no fallback branch. With no status flag
                // the device is neither changed nor queued here.
                if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusActive)) {
                    objTempDevice.setStatus(EnDevStatus.Active);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
                else if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusIntermRegister)) {
                    objTempDevice.setStatus(EnDevStatus.InterimRegistration);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
                else if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusNotRegist)) {
                    objTempDevice.setStatus(EnDevStatus.NotRegistered);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
                else if (enRegistTskOpr.contains(EnRegistTskOpr.DCAStatusOnlyDCA)) {
                    objTempDevice.setStatus(EnDevStatus.OnlyDCA);
                    m_lstEditManagedDevcInfo.add(objTempDevice);
                }
            }

            // Runs after the status steps, so a device flagged for both status and deletion
            // appears in the edit list and the delete lists.
            if (enRegistTskOpr.contains(EnRegistTskOpr.DCADevDelete)) {
                if(objDCADevice==null){
                    m_objErrorInfo = new ErrorInfo(18873, "createData(): DCADevDelete DCADevice is Null.");
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): DCADevDelete DCADevice is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;                    
                }
                objTempDevice = objDCADevice;
                // Added before the key is checked, so a device with a missing MAC or ID still
                // remains in this list when false is returned.
                m_lstDeleteManagedDeviceInfo.add(objTempDevice);
                // ERP mode tracks devices to delete by MAC address, other modes by device ID
                if (m_enOperateMode == EnOperateMode.ERP) {
                    String sMacAddr = objTempDevice.getMacAddress();
                    // A null or empty MAC address stops the whole call with false rather than
                    // skipping the device.
                    if (sMacAddr != null && !sMacAddr.isEmpty()) {
                        m_lstDeleteManagedMacAddr.add(sMacAddr);
                    }
                    else {
                        m_objErrorInfo = new ErrorInfo(18377, "prepareData(): DCADevDelete MacAddress is null or Empty.");
                        DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): DCADevDelete MacAddress is null or Empty.",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return false;                         
                    }
                }
                else {
                    String sDeviceID = objTempDevice.getDeviceID();
                    // Outside ERP mode the device ID is the delete key. A null or empty ID fails
                    // in the same way as a missing MAC in ERP mode.
                    if (sDeviceID != null && !sDeviceID.isEmpty()) {
                        m_lstDeleteManagedDeviceID.add(sDeviceID);
                    }
                    else {
                        m_objErrorInfo = new ErrorInfo(18922, "prepareData(): DCADevDelete DeviceID is null or Empty.");
                        DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): DCADevDelete DeviceID is null or Empty.",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return false;                        
                    }
                }
            }
            // Also reached when no flag matches: both maps were non-null and objDCADevice was
            // present for the non-change path.
            return true;
        }
        catch (UnsupportedOperationException e) {
            m_objErrorInfo = new ErrorInfo(18378, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): UnsupportedOperationException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
        }
        catch (ClassCastException e) {
            m_objErrorInfo = new ErrorInfo(18379, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): ClassCastException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
        }
        catch (NullPointerException e) {
            m_objErrorInfo = new ErrorInfo(18380, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): NullPointerException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
        }
        catch (IllegalArgumentException e) {
            m_objErrorInfo = new ErrorInfo(18381, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): IllegalArgumentException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
        }
        catch (Exception e) {
             m_objErrorInfo = new ErrorInfo(18736, e);
               DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createData(): DCA Device is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
        }
    }

    /**
     * Returns a new list with the input order kept, or null on failure. The input list itself is
     * never changed.
     */
    private List<DeviceInfo> getFilteredCSRCDataErpMode(List<DeviceInfo> lstCSRCData) {
        List<DeviceInfo> lstFilteredData = null;
        try {
            // A null input is an error and returns null, while an empty input returns an empty
            // list. Callers must tell these two apart.
            if (lstCSRCData == null) {
                m_objErrorInfo = new ErrorInfo(18739, "getFilteredCSRCDataErpMode(lstCSRCData): CSRC Data is Null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getFilteredCSRCDataErpMode(lstCSRCData): CSRC Data is Null.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            lstFilteredData = new ArrayList<>();
            // Uses index access, so any List works, though a linked list costs a walk per get.
            for (int nI = 0; nI < lstCSRCData.size(); nI++) {
                DeviceInfo objData = lstCSRCData.get(nI);
                String sERPID = objData.getERPID();
                // Null and empty ERP IDs are both dropped. Given three records with ERP IDs "A",
                // "" and null, only the first is kept.
                if (sERPID == null || sERPID.isEmpty()) {
                    continue;
                }
                // The same DeviceInfo references are added, not copies, so later changes through
                // either list affect both.
                lstFilteredData.add(objData);
            }
            return lstFilteredData;
        }
        catch (UnsupportedOperationException e) {
            m_objErrorInfo = new ErrorInfo(18383, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getFilteredCSRCDataErpMode(lstCSRCData): UnsupportedOperationException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
           return null;
        }
        catch (ClassCastException e) {
             m_objErrorInfo = new ErrorInfo(18384, e);
             DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getFilteredCSRCDataErpMode(lstCSRCData): ClassCastException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
           return null;
        }
        catch (NullPointerException e) {
             // A null element in the input makes getERPID throw. The whole call then returns null
             // with code 18385, and no partial result is returned.
             m_objErrorInfo = new ErrorInfo(18385, e);
             DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getFilteredCSRCDataErpMode(lstCSRCData): NullPointerException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
           return null;
        }        
        catch (IllegalArgumentException e) {
             m_objErrorInfo = new ErrorInfo(18386, e);
             DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getFilteredCSRCDataErpMode(lstCSRCData): IllegalArgumentException occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
           return null;
        }  
        catch (Exception e){
              m_objErrorInfo = new ErrorInfo(18387, e);
              DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getFilteredCSRCDataErpMode(lstCSRCData): Exception occured.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
           return null;            
        }
    }
}
