/*
 * Builds the operation-history record for a device registration run and writes it to the SQLite
 * history store. writeOperationHistory is the entry point. getOperationInfo fills the caller's
 * OperationInfo with a retry/mail note and a device list. getDeviceListInfo chooses how per-device
 * results are set from the overall result, and the two setDeviceInfo overloads join each CSV
 * device with its managed-device record through getManagedDeviceFromList. Failures are logged,
 * stored in m_objErrorInfo with their own detail code, and reported upward as false or null rather
 * than thrown.
 */
package kmbt.DCA.Task.DeviceRegister;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.OperationHistory.DeviceInformation;
import kmbt.DCA.File.OperationHistory.DeviceList;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;

public class DeviceRegisterTask implements Runnable {

    /**
     * Holds the most recent error from any method here. Each failure path overwrites it, and
     * success paths never reset it, so after a successful write it may still hold an earlier
     * lookup miss.
     */
    private ErrorInfo m_objErrorInfo = null;
    /**
     * Supplies the managed-device list used to look up product, serial number and manufacturer. It
     * must be set before a write; if it is null, getDeviceListInfo's generic catch turns the
     * failure into detail code 18754 and a null list.
     */
    private RegisterDeviceInfo m_objCurrentJob = null;
    private static volatile int[] $SWITCH_TABLE$kmbt$DCA$File$OperationHistory$EnResult;

    /**
     * Returns true only when the record was built and the history manager reported a successful
     * write. On false, m_objErrorInfo holds the cause, either from the build steps or copied from
     * the manager.
     */
    private boolean writeOperationHistory(OperationInfo objOperationInfo, HashMap<String, DeviceInfo> mapDeviceData, List<String> lstSuccessDeviceId, boolean bMailSend, boolean bMailSendSuccess, int nRetryCount) {
        OperationInfo objOpeInfo = null;
        SQLite_OperationHistoryManager objOpeHistSettng = null;
        try {
            DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->writeOperationHistory(objOperationInfo, mapDeviceData, bMailSend = " + bMailSend + ", bMailSendSuccess = " + bMailSendSuccess + ", nRetryCount = " + nRetryCount + "): Method Starting...");
            // A null result means the cause was already logged and recorded further down, so the
            // method returns false without logging again.
            objOpeInfo = getOperationInfo(objOperationInfo, mapDeviceData, lstSuccessDeviceId, bMailSend, bMailSendSuccess, nRetryCount);
            if (objOpeInfo == null) {
                return false;
            } else {
                objOpeHistSettng = new SQLite_OperationHistoryManager();
                // A fresh history manager is created for each write, and its own error object is
                // copied into m_objErrorInfo on failure so callers see the storage error.
                if (objOpeHistSettng.writeOperationHistData(objOpeInfo) == false) {
                    m_objErrorInfo = objOpeHistSettng.getErrorInfo();
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeOperationHistory(objOperationInfo, mapDeviceData, bMailSend = " + bMailSend + ", bMailSendSuccess = " + bMailSendSuccess + ", nRetryCount = " + nRetryCount + "): Failed to write operation history information.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
            }
            DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->writeOperationHistory(): Method Ends...");
            return true;
        } catch (Exception ex) {
            // Any exception in the build or write is reported as detail code 18749 and a false
            // result.
            m_objErrorInfo = new ErrorInfo(18749, "writeOperationHistory(): Exception Occurred.");
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeOperationHistory(): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;
        }
    }

    /**
     * Validates inputs, then decorates objOperationInfo in place with the additional-info text and
     * the device list built from mapDeviceData. It returns the same object, or null on any
     * failure.
     */
    private OperationInfo getOperationInfo(OperationInfo objOperationInfo, HashMap<String, DeviceInfo> mapDeviceData, List<String> lstSuccessDeviceId, boolean bMailSend, boolean bMailSendSuccess, int nRetryCount) {
        OperationInfo objOpeInfo = null;
        DeviceList objDevList = null;
        String sAdditionalInfo = "";
        try {
            if (objOperationInfo == null) {
                m_objErrorInfo = new ErrorInfo(18750, "getOperationInfo(): Operation Info Object is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getOperationInfo(): Operation Info Object is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            } else if (mapDeviceData == null) {
                m_objErrorInfo = new ErrorInfo(18751, "getOperationInfo(): Device Data map is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getOperationInfo(): Device Data map is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            // The caller's object is modified directly: its additional info and device list change
            // even if a later step returns null.
            objOpeInfo = objOperationInfo;
            // Clearing first means a null return from a later step never leaves the previous
            // call's note on the object.
            objOpeInfo.setAdditionalInfo("");
            // A zero retry count adds no prefix. For example, a count of 2 with a failed mail
            // gives "Retry: 2(Retry failed, Mail notification failed)". With a count of 0, no mail
            // and a successful mail flag ignored, the note is the empty string.
            if (nRetryCount != 0) {
                sAdditionalInfo = "Retry: " + nRetryCount;
            }
            // bMailSendSuccess matters only when bMailSend is true. With no mail sent, only the
            // retry prefix, if any, is written.
            if (bMailSend) {
                if (bMailSendSuccess) {
                    sAdditionalInfo += "(Retry failed, Mail notification success)";
                } else {
                    sAdditionalInfo += "(Retry failed, Mail notification failed)";
                }
            }
            objOpeInfo.setAdditionalInfo(sAdditionalInfo);
            // The overall result and error code already on the object drive how each device's
            // outcome is filled in.
            objDevList = getDeviceListInfo(mapDeviceData, lstSuccessDeviceId, objOpeInfo.getOperResult(), objOpeInfo.getErrorCode());
            if (objDevList == null) {
                return null;
            } else {
                objOpeInfo.setDeviceList(objDevList);
            }
            return objOpeInfo;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18753, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getOperationInfo(): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Turns the device map into a list, then builds per-device entries according to enumResult. It
     * returns null when the map conversion fails, the managed list is missing, the builder fails,
     * or the result matches no case.
     */
    private DeviceList getDeviceListInfo(HashMap<String, DeviceInfo> mapDeviceData, List<String> lstSuccessDeviceId, EnResult enumResult, int nErrorCode) {
        DeviceList objDevList = null;
        List<DeviceInfo> lstCSVFileDeviceInfo = null;
        List<DeviceInfo> lstManagedDevInfo = null;
        try {
            // Whatever list getDeviceListFrmMap produces from the map is the set of devices
            // reported. A null result stops here without recording a new error in this method.
            lstCSVFileDeviceInfo = getDeviceListFrmMap(mapDeviceData);
            if (lstCSVFileDeviceInfo == null) {
                return null;
            }
            // Throws if m_objCurrentJob is null; the catch below then records 18754.
            lstManagedDevInfo = m_objCurrentJob.getManagedDeviceList();
            // case labels are the result's ordinal + 1
            switch ($SWITCH_TABLE$kmbt$DCA$File$OperationHistory$EnResult()[enumResult.ordinal()]) {
                // These cases apply one shared result and error code to every device that is found
                // in the managed list.
                case 2:
                    objDevList = setDeviceInfo(EnResult.Success, nErrorCode, lstCSVFileDeviceInfo, lstManagedDevInfo);
                    break;
                case 3:
                    objDevList = setDeviceInfo(EnResult.Fail, nErrorCode, lstCSVFileDeviceInfo, lstManagedDevInfo);
                    break;
                case 4:
                    // This case alone uses lstSuccessDeviceId, giving each device its own Success
                    // or Fail outcome instead of one shared result.
                    objDevList = setDeviceInfo(lstSuccessDeviceId, nErrorCode, lstCSVFileDeviceInfo, lstManagedDevInfo);
                    break;
                case 5:
                    objDevList = setDeviceInfo(EnResult.Abort, nErrorCode, lstCSVFileDeviceInfo, lstManagedDevInfo);
                    break;
                case 6:
                    objDevList = setDeviceInfo(EnResult.Warning, nErrorCode, lstCSVFileDeviceInfo, lstManagedDevInfo);
                    break;
                // An unmatched result leaves objDevList null, so the method returns null without
                // writing a new error into m_objErrorInfo.
                default:
                    break;
            }
            if (objDevList == null) {
                return null;
            } else {
                return objDevList;
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18754, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getOperationInfo(mapDeviceData, lstSuccessDeviceId, enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + "): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Builds one DeviceInformation per CSV device that is also in the managed list. Every entry
     * gets the same result and error code, and device details come from the managed record rather
     * than the CSV record. Devices missing from the managed list are skipped, not reported.
     */
    private DeviceList setDeviceInfo(EnResult enumResult, int nErrorCode, List<DeviceInfo> lstCSVFileInfo, List<DeviceInfo> lstManagedDeviceInfo) {
        DeviceList objDevList = null;
        DeviceInformation objDeviceInfo = null;
        List<DeviceInformation> lstDevInfo = null;
        DeviceInfo objDevData = null;
        try {
            if (lstCSVFileInfo == null) {
                m_objErrorInfo = new ErrorInfo(18483, "setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): CSVFile Info list is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): CSVFile Info list is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            } else if (lstManagedDeviceInfo == null) {
                m_objErrorInfo = new ErrorInfo(18484, "setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): Managed device file data is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): Managed device file data is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            objDevList = new DeviceList();
            objDeviceInfo = new DeviceInformation();
            lstDevInfo = new ArrayList<>();
            // Order follows the CSV list. A device ID that appears twice in the CSV list produces
            // two entries.
            for (int nI = 0; nI < lstCSVFileInfo.size(); nI++) {
                // A null element here throws NullPointerException, which ends the whole build with
                // detail code 18487 and a null list.
                objDevData = lstCSVFileInfo.get(nI);
                String sDeviceID = objDevData.getDeviceID();
                // objDevData is reused. From here it refers to the managed record, while sDeviceID
                // keeps the CSV ID written to the entry.
                objDevData = getManagedDeviceFromList(sDeviceID, lstManagedDeviceInfo);
                // A null lookup result covers an empty or null ID as well as an unknown ID. Each
                // of these skips the device, but the lookup still overwrites m_objErrorInfo with
                // its own code.
                if (objDevData != null) {
                    objDeviceInfo = new DeviceInformation();
                    objDeviceInfo.setDeviceID(sDeviceID);
                    objDeviceInfo.setErrCode(nErrorCode);
                    objDeviceInfo.setOperResult(enumResult);
                    objDeviceInfo.setProduct(objDevData.getProduct());
                    objDeviceInfo.setSerialNum(objDevData.getSerialNumber());
                    objDeviceInfo.setManufacture(objDevData.getManufacture());
                    lstDevInfo.add(objDeviceInfo);
                }
            }
            objDevList.setDeviceInformation(lstDevInfo);
            return objDevList;
        } catch (java.lang.UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(18485, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): UnsupportedOperationException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (java.lang.ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(18486, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): ClassCastException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (java.lang.NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(18487, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): NullPointerException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (java.lang.IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(18488, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): IllegalArgumentException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (IndexOutOfBoundsException ex) {
            m_objErrorInfo = new ErrorInfo(18755, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): IndexOutOfBoundsException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18489, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(enumResult = " + enumResult + ", nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        // Reached only through one of the catch blocks above, each of which maps its exception
        // type to a distinct detail code before falling through to this null.
        return null;
    }

    /**
     * Linear search returning the first managed record whose device ID equals sDeviceID exactly
     * (case-sensitive), or null. Every miss or bad input is logged and recorded, so callers that
     * skip missing devices still leave an error in m_objErrorInfo.
     */
    private DeviceInfo getManagedDeviceFromList(String sDeviceID, List<DeviceInfo> lstManagedDev) {
        DeviceInfo objMgdDevInfo = null;
        boolean bDevFound = false;
        try {
            // An empty ID is rejected the same way as null, with code 18490, before the list is
            // searched.
            if ((sDeviceID == null) || (sDeviceID.isEmpty())) {
                m_objErrorInfo = new ErrorInfo(18490, "getManagedDeviceFromList(sDeviceID = " + sDeviceID + ", lstManagedDev): DeviceID Invalid.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getManagedDeviceFromList(sDeviceID = " + sDeviceID + ", lstManagedDev): DeviceID Invalid.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            } else if (lstManagedDev == null) {
                m_objErrorInfo = new ErrorInfo(18491, "getManagedDeviceFromList(sDeviceID = " + sDeviceID + ", lstManagedDev): Managed Device List is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getManagedDeviceFromList(sDeviceID = " + sDeviceID + ", lstManagedDev): Managed Device List is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            // With duplicate IDs in the managed list, the earliest one wins because the loop
            // breaks on the first match.
            for (int nI = 0; nI < lstManagedDev.size(); nI++) {
                objMgdDevInfo = lstManagedDev.get(nI);
                // Calling equals on sDeviceID, which is known to be non-null, keeps a managed
                // record with a null ID from throwing; such a record simply never matches.
                if (sDeviceID.equals(objMgdDevInfo.getDeviceID())) {
                    bDevFound = true;
                    break;
                }
            }
            // The flag is needed because objMgdDevInfo still holds the last element examined when
            // no match is found. For example, searching "X" in a list of A and B leaves it
            // pointing at B.
            if (!bDevFound) {
                m_objErrorInfo = new ErrorInfo(18492, "getManagedDeviceFromList(sDeviceID = " + sDeviceID + ", lstManagedDev): Device not found.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getManagedDeviceFromList(): Device not found.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            // A null element in the managed list would throw in the loop and end up here as code
            // 18510 instead.
            return objMgdDevInfo;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18510, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getManagedDeviceFromList(sDeviceID = " + sDeviceID + ", lstManagedDev): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Gives each CSV device found in the managed list its own outcome. IDs listed in lstDeviceID
     * get Success with error code 0, and all others get Fail with nErrorCode. For example, CSV
     * devices A, B and C with success list [A, C] and managed list [A, B] yield A as Success/0, B
     * as Fail/nErrorCode, and C dropped.
     */
    private DeviceList setDeviceInfo(List<String> lstDeviceID, int nErrorCode, List<DeviceInfo> lstCSVFileInfo, List<DeviceInfo> lstManagedDeviceInfo) {
        DeviceList objDevList = null;
        DeviceInformation objDeviceInfo = null;
        DeviceInfo objDevData = null;
        DeviceInfo objMgdDevInfo = null;
        List<DeviceInformation> lstDevInfo = null;
        boolean bDevFound = false;
        try {
            if (lstDeviceID == null) {
                m_objErrorInfo = new ErrorInfo(18756, "setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): DeviceID list is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): DeviceID list is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            } else if (lstCSVFileInfo == null) {
                m_objErrorInfo = new ErrorInfo(18757, "setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): DeviceID Invalid.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): DeviceInfo List is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            } else if (lstManagedDeviceInfo == null) {
                m_objErrorInfo = new ErrorInfo(18758, "setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): Managed DeviceInfo List is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): Managed DeviceInfo List is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            objDevList = new DeviceList();
            lstDevInfo = new ArrayList<>();
            // bDevFound is reset for every CSV device so an earlier match cannot mark a later
            // device as successful.
            for (int nI = 0; nI < lstCSVFileInfo.size(); nI++) {
                bDevFound = false;
                objDevData = lstCSVFileInfo.get(nI);
                // Unlike the other overload, null CSV elements are skipped here rather than
                // failing the whole list.
                if (objDevData != null) {
                    for (int nJ = 0; nJ < lstDeviceID.size(); nJ++) {
                        String sDeviceId = lstDeviceID.get(nJ);
                        // A CSV device with a null ID throws NullPointerException here, turning
                        // the whole result into null with code 18513. A null entry in lstDeviceID
                        // simply never matches.
                        if (objDevData.getDeviceID().equals(sDeviceId)) {
                            bDevFound = true;
                            break;
                        }
                    }
                    // Membership in the success list does not matter if the device is not managed:
                    // unmatched devices are left out entirely.
                    objMgdDevInfo = getManagedDeviceFromList(objDevData.getDeviceID(), lstManagedDeviceInfo);
                    if (objMgdDevInfo != null) {
                        objDeviceInfo = new DeviceInformation();
                        objDeviceInfo.setDeviceID(objDevData.getDeviceID());
                        objDeviceInfo.setProduct(objMgdDevInfo.getProduct());
                        objDeviceInfo.setSerialNum(objMgdDevInfo.getSerialNumber());
                        objDeviceInfo.setManufacture(objMgdDevInfo.getManufacture());
                        // A device not found in the success list is treated as failed, so an empty
                        // success list marks every managed device Fail.
                        if (bDevFound == false) {
                            objDeviceInfo.setErrCode(nErrorCode);
                            objDeviceInfo.setOperResult(EnResult.Fail);
                        } else {
                            objDeviceInfo.setErrCode(0);
                            objDeviceInfo.setOperResult(EnResult.Success);
                        }
                        lstDevInfo.add(objDeviceInfo);
                    }
                }
            }
            objDevList.setDeviceInformation(lstDevInfo);
            return objDevList;
        } catch (java.lang.UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(18511, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): UnsupportedOperationException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (java.lang.ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(18512, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): ClassCastException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (java.lang.NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(18513, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): NullPointerException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (java.lang.IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(18514, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): IllegalArgumentException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18515, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->setDeviceInfo(lstDeviceID, nErrorCode = " + nErrorCode + ", lstCSVFileInfo, lstManagedDeviceInfo): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        // Reached only after one of the catch blocks has recorded its detail code, so a null
        // return always has a matching entry in m_objErrorInfo.
        return null;
    }
}
