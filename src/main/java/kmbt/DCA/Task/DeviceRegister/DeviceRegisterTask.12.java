/*
 * Sends a batch of edited device records to CSRC, turns the outcome into one operation-history
 * record, and marks each device's status. doUpdateProcess reads the pending devices from
 * m_objCurrentJob and gets their IDs. It calls sendUpdateDevInfoToCSRC, which reads the CSV file,
 * zips any third-device MIB folder and makes the web call. A shared DataType<Boolean> flag tells
 * the caller that a failure was a communication or mail error rather than a hard error. Failures
 * are reported through the return value (false or null) plus m_objErrorInfo or m_nErrorCode.
 * updateEditDeviceList sets the status of edited devices whose IDs CSRC accepted; m_objCurrentJob
 * must be set before doUpdateProcess runs.
 */
package kmbt.DCA.Task.DeviceRegister;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnIndividualIPSearchStatus;
import kmbt.DCA.File.AppSetting.EnSearchMode;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.FileZipUtility;

/**
 * Runnable task whose methods share state through fields, so one instance should drive one job at
 * a time; each step overwrites the error fields of the previous one.
 */
public class DeviceRegisterTask implements Runnable {

    /**
     * Read by updateEditDeviceList to choose between Active and InterimRegistration; volatile
     * makes a write from another thread visible to the thread running the task.
     */
    private volatile boolean m_bAutoRegist;
    /**
     * Set only when a CSRC-communication or mail-send WebIFException is caught; doUpdateProcess
     * falls back to it for the history error code when m_objErrorInfo is null.
     */
    private int m_nErrorCode;
    /**
     * Holds the last recorded error; every failing step replaces it, and callers read it after a
     * false or null return.
     */
    private ErrorInfo m_objErrorInfo;

    // Retry manage related objects
    private RegisterDeviceInfo m_objCurrentJob;

    /*Device Information objects*/
    private List<DeviceInfo> m_lstEditManagedDevcInfo;

    // Operation History object
    private OperationInfo m_objDeviceUpdateOpeHistory;

    // Success device list
    private List<String> m_lstUpdateSuccessDeviceIDs;

    /**
     * Compares every edited device with every success ID, so cost grows as edited count times
     * success count. Returns true after a full pass, false if the input is null or any exception
     * is raised. Devices whose IDs are not in the list keep their current status.
     */
    private boolean updateEditDeviceList(List<String> lstSuccessDeviceIds) {
        try {

            // A null list is an error (18427), while an empty list is valid and returns true with
            // nothing changed.
            if (lstSuccessDeviceIds == null) {
                m_objErrorInfo = new ErrorInfo(
                        18427
                        , "updateEditDeviceList(lstSuccessDeviceIds): Success DeviceIds list is null."
                );
                DCALogManager.Error(
                        "Device Register task"
                        + "\t" + "DeviceRegisterTask--->updateEditDeviceList(lstSuccessDeviceIds): Input List of SuccessDeviceIds is null."
                        , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException()
                );
                return false;
            }

            // Iterates m_lstEditManagedDevcInfo in place, so status changes land on the shared
            // DeviceInfo objects; a null list throws and is caught below as 18428.
            for (int nJ = 0; nJ < m_lstEditManagedDevcInfo.size(); nJ++) {

                DeviceInfo objEditDeviceInfo = m_lstEditManagedDevcInfo.get(nJ);

                for (int nI = 0;nI < lstSuccessDeviceIds.size(); nI++) {

                    String sDeviceId = lstSuccessDeviceIds.get(nI);

                    // A null device ID throws NullPointerException here, which the general catch
                    // turns into 18428 and a false result.
                    if (objEditDeviceInfo.getDeviceID().equals(sDeviceId)) {

                        // The edit device list goes to Active status only during Daily/Auto Registration.
                        // During Manual Registration it is changed to Interim only.
                        if (m_bAutoRegist) { // Daily Registration

                            objEditDeviceInfo.setStatus(EnDevStatus.Active);
                        } else { // Manual Registration

                            objEditDeviceInfo.setStatus(EnDevStatus.InterimRegistration);
                        }

                        // Stops at the first matching ID, so duplicate IDs in the success list set
                        // the status only once.
                        break; // Break out of list lstSuccessDeviceIds
                    }
                }
            }

            return true;

        } catch (IndexOutOfBoundsException ex) {

            // Index errors get their own code (18743) so they can be told apart from other
            // failures (18428) in the log.
            m_objErrorInfo = new ErrorInfo(18743, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->updateEditDeviceList(lstSuccessDeviceIds): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

        } catch (Exception ex) {

            m_objErrorInfo = new ErrorInfo(18428, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->updateEditDeviceList(lstSuccessDeviceIds): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return false;
    }

    /**
     * Sends the update devices to CSRC and records the operation history.
     * The flag in objAddToRetryUpdateQueue is set by this method on CSRC communication error.
     * @param objWebIFWrapper
     * @param objAddToRetryUpdateQueue
     * @return true if processing finished, false on error
     */
    private boolean doUpdateProcess(WebIFWrapper objWebIFWrapper, DataType<Boolean> objAddToRetryUpdateQueue) {

        // Stays true only when CSRC returned a success list; it decides whether the CSV file and
        // MIB folder are deleted at the end.
        boolean bUpdateStatus = false;
        int nErrorCode = 0;
        // Captured before any work, so the history start time covers validation, the CSRC call and
        // the status updates.
        Date dtStartDate = new Date();
        EnResult enumResult = EnResult.None;
        EnHistContent enumHistContent = EnHistContent.None;
        List<DeviceInfo> lstUpdateDeviceInfo = null;

        try {

            DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->doUpdateProcess(objWebIFWrapper, objAddToRetryUpdateQueue): Method Starting...");

            if (objWebIFWrapper == null) {

                m_objErrorInfo = new ErrorInfo(18825, "doUpdateProcess(objWebIFWrapper, objAddToRetryUpdateQueue): WebIFWrapper is null.");
                DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->doUpdateProcess(): WebIFWrapper is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // The objAddToRetryUpdateQueue reference object must not be changed for every CSRC communication call.
            // So as to check whether the flag is set at any communication to CSRC during Register process.
            if (objAddToRetryUpdateQueue == null) {

                m_objErrorInfo = new ErrorInfo(18744, "doUpdateProcess(objWebIFWrapper, objAddToRetryUpdateQueue): objAddToRetryUpdateQueue is null.");
                DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->doUpdateProcess(): bAddToRetryUpdateQueue is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // Reset the flag for checking CSRC Communication Error at the start of the method.
            objAddToRetryUpdateQueue.setValue(false);
            // Content is set only after validation passes; the early returns above write no
            // history.
            enumHistContent = EnHistContent.DevInfoUpdate;

            // Get the update devices map as a list
            lstUpdateDeviceInfo = getDeviceListFrmMap(m_objCurrentJob.getUpdateDevicesMap());
            // Returns false without writing an error here; whatever the list conversion recorded
            // stays in place.
            if (lstUpdateDeviceInfo == null) {
                return false;
            }

            // Device IDs of the devices to be updated, passed on to CSRC
            List<String> lstDevID = GetDevIDList(lstUpdateDeviceInfo);

            // Send the updated devices to CSRC
            m_lstUpdateSuccessDeviceIDs = sendUpdateDevInfoToCSRC(objWebIFWrapper, m_objCurrentJob.getUpdateDeviceCSVFilepath(), objAddToRetryUpdateQueue, lstDevID);

            // A non-null result means CSRC answered, even if the list is empty, for example when
            // none of the devices were accepted.
            if (m_lstUpdateSuccessDeviceIDs != null) {

                bUpdateStatus = true;

                for (int nI = 0; nI < m_lstUpdateSuccessDeviceIDs.size(); nI++) {

                    String sDevID = m_lstUpdateSuccessDeviceIDs.get(nI); // gets the device ID at the specified position in the list
                    DCALogManager.Info("Device Register task" + "\t" + "DeviceRegisterTask--->doUpdateProcess(): Update Success Device " + nI + " :" + sDevID);
                }
            } else {

                /*Communication Error occured*/
                if (objAddToRetryUpdateQueue.getValue() == true) {

                    /*The CSV file and MIB data folder of the devices are not deleted on communication error*/
                    bUpdateStatus = false;
                } else {

                    // Null with the flag still false means a hard failure (bad input, file read,
                    // non-retryable WebIFException), so no history is written and nothing is
                    // deleted.
                    return false;
                }
            }

            // The search mode is read from SQLite on every call; only IndividualIP mode records a
            // per-address Done or Failed status.
            SQLite_AppSettingManager sqliteAppSettingManager = new SQLite_AppSettingManager();
            EnSearchMode searchMode = sqliteAppSettingManager.getSearchMode();
            if (searchMode == null) {

                m_objErrorInfo = sqliteAppSettingManager.getErrorInfo();
                DCALogManager.Fatal("Device Register task" + "\t" + "doUpdateProcess(): Fail to load Search Mode Info(searchMode == null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            List<String> successIPUpdateList = null;
            List<String> failedIPUpdateList = null;
            if (searchMode == EnSearchMode.IndividualIP) {

                successIPUpdateList = new ArrayList<>();
                failedIPUpdateList = new ArrayList<>();
            }

            // CSRC communication error: all update devices are marked as failed
            if (objAddToRetryUpdateQueue.getValue() == true) {

                // Prefers the error already in m_objErrorInfo; otherwise uses the detail code kept
                // from the retryable WebIFException.
                if (m_objErrorInfo == null) {

                    nErrorCode = m_nErrorCode;
                } else {
                    nErrorCode = m_objErrorInfo.getDetailErrorCode();
                }

                enumResult = EnResult.Warning;

                if (searchMode == EnSearchMode.IndividualIP) {

                    // On a communication error every address in the batch is marked Failed,
                    // because CSRC gave no per-device answer.
                    failedIPUpdateList = lstUpdateDeviceInfo.stream()
                            .map(n -> n.getDeviceAddress())
                            .collect(Collectors.toList());

                    updateIndividualIPDeviceSearchStatus(failedIPUpdateList, EnIndividualIPSearchStatus.Failed);
                    failedIPUpdateList = null;
                }
            } else if (objAddToRetryUpdateQueue.getValue() == false) {

                // Compare count of success list and count of current list
                int nSuccessDeviceCount = m_lstUpdateSuccessDeviceIDs.size();
                // Example: with 3 devices, 0 successes gives Warning (18471); 2 successes gives
                // ErrorExist (18472); 3 successes gives Success with code 0. With 0 devices and 0
                // successes the equality branch applies, so the result is Success. If successes
                // exceed the total, no branch matches and the result stays None with code 0.
                int nTotalUpdateDeviceCount = lstUpdateDeviceInfo.size();

                // A total failure while CSRC was reachable is recorded as Warning, the same level
                // as a communication error, not as ErrorExist.
                if ((nSuccessDeviceCount == 0) && (nTotalUpdateDeviceCount > 0)) {

                    ErrorInfo objErrorInfo = new ErrorInfo(18471, "doUpdateProcess(objWebIFWrapper, objAddToRetryUpdateQueue): Device Update Fail.");
                    nErrorCode = objErrorInfo.getDetailErrorCode();
                    enumResult = EnResult.Warning;

                    if (searchMode == EnSearchMode.IndividualIP) {

                        failedIPUpdateList = lstUpdateDeviceInfo.stream()
                                .map(n -> n.getDeviceAddress())
                                .collect(Collectors.toList());

                        updateIndividualIPDeviceSearchStatus(failedIPUpdateList, EnIndividualIPSearchStatus.Failed);
                        failedIPUpdateList = null;
                    }
                } else if (nSuccessDeviceCount < nTotalUpdateDeviceCount) {

                    ErrorInfo objErrorInfo = new ErrorInfo(18472, "doUpdateProcess(objWebIFWrapper, objAddToRetryUpdateQueue): Device Update Error.");
                    nErrorCode = objErrorInfo.getDetailErrorCode();
                    enumResult = EnResult.ErrorExist;

                    if (searchMode == EnSearchMode.IndividualIP) {

                        // Splits the batch by ID membership in the success list: addresses of
                        // accepted devices become Done and the rest become Failed. Each device is
                        // checked against the whole success list.
                        successIPUpdateList = lstUpdateDeviceInfo
                                .stream()
                                .filter(n -> m_lstUpdateSuccessDeviceIDs.stream()
                                                .anyMatch(a -> a.equals(n.getDeviceID())))
                                .map(a -> a.getDeviceAddress())
                                .collect(Collectors.toList());

                        updateIndividualIPDeviceSearchStatus(successIPUpdateList, EnIndividualIPSearchStatus.Done);
                        successIPUpdateList = null;

                        // noneMatch is the exact complement of the anyMatch filter above, so every
                        // address lands in exactly one of the two lists.
                        failedIPUpdateList = lstUpdateDeviceInfo
                                .stream()
                                .filter(n -> m_lstUpdateSuccessDeviceIDs.stream()
                                                .noneMatch(a -> a.equals(n.getDeviceID())))
                                .map(a -> a.getDeviceAddress())
                                .collect(Collectors.toList());

                        updateIndividualIPDeviceSearchStatus(failedIPUpdateList, EnIndividualIPSearchStatus.Failed);
                        failedIPUpdateList = null;
                    }

                } else if (nSuccessDeviceCount == nTotalUpdateDeviceCount) {
                    nErrorCode = 0;
                    enumResult = EnResult.Success;

                    if (searchMode == EnSearchMode.IndividualIP) {

                        successIPUpdateList = lstUpdateDeviceInfo.stream()
                                .map(n -> n.getDeviceAddress())
                                .collect(Collectors.toList());

                        updateIndividualIPDeviceSearchStatus(successIPUpdateList, EnIndividualIPSearchStatus.Done);
                        successIPUpdateList = null;
                    }
                }
            }

            // Add Operation History for UpdateDeviceList
            m_objDeviceUpdateOpeHistory = new OperationInfo();
            // The record is only built and kept in m_objDeviceUpdateOpeHistory. The end time is
            // taken after the per-IP status writes, so those writes count toward the recorded
            // duration.
            m_objDeviceUpdateOpeHistory.setStartTime(dtStartDate);
            m_objDeviceUpdateOpeHistory.setContent(enumHistContent);
            m_objDeviceUpdateOpeHistory.setOperResult(enumResult);
            m_objDeviceUpdateOpeHistory.setErrorCode(nErrorCode);
            m_objDeviceUpdateOpeHistory.setEndTime(new Date());

            // After a communication error the CSV file and MIB folder are kept, so the same job
            // data can be sent again on retry.
            if (bUpdateStatus) {

                // Delete the update device CSV file
                if (!deleteFile(m_objCurrentJob.getUpdateDeviceCSVFilepath())) {
                    // A delete failure returns false even though the history record has already
                    // been built.
                    return false;
                }

                // Delete the third device MIB data folder
                if (!deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath())) {
                    return false;
                }

                // Both branches return true once history is built. Callers must read
                // objAddToRetryUpdateQueue to tell a full success from a retryable communication
                // failure.
                return true;

            } else {
                return true;
            }

        } catch (Exception ex) {

            m_objErrorInfo = new ErrorInfo(18429, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->doUpdateProcess(objWebIFWrapper, objAddToRetryUpdateQueue): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return false;
    }

    /**
     * Sends the update device data to CSRC. The flag in objAddToRetryUpdateQueue is set on CSRC communication error.
     * @param objWebIFWrapper
     * @param sFilepath
     * @param objAddToRetryUpdateQueue
     * @param lstDevID => DeviceIDs of current devices to be updated
     * @return  the list of DeviceIDs returned by CSRC for which device update is successful.
     * @return null, if fail to update devices
     */
    private List<String> sendUpdateDevInfoToCSRC(WebIFWrapper objWebIFWrapper, String sFilepath, DataType<Boolean> objAddToRetryUpdateQueue, List<String> lstDevID) {

        // Holds the whole CSV file in memory; it is sent as the main payload of the web call.
        byte[] abtData = null;
        List<String> lstDeviceId = null;

        // The third device MIB data folder is sent zipped.
        FileZipUtility objZipUtil = null; // TO ZIP the 3rdDevice Folder
        // Stays null when no third-device folder exists or zipping fails; the web call is then
        // made without third-device data.
        byte[] abtThirdDevData = null; // TO STORE 3RDDEVICE FOLDER DATA AFTER ZIP.

        try {

            DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): Method Starting...");

            // Each guard returns null before the flag is reset, so on bad input the caller's flag
            // keeps whatever value it had.
            if (objWebIFWrapper == null) {

                m_objErrorInfo = new ErrorInfo(18826, "sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): WebIFWrapper is null.");
                DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): WebIFWrapper is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            // Check if function parameters are valid
            if (sFilepath == null || sFilepath.isEmpty()) {

                m_objErrorInfo = new ErrorInfo(18430, "sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): Filepath is null or empty.");
                DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): Filepath is null or empty.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            // The objAddToRetryUpdateQueue reference object must not be changed for every CSRC communication call.
            // So as to check whether the flag is set at any communication to CSRC during Register process.
            if (objAddToRetryUpdateQueue == null) {

                m_objErrorInfo = new ErrorInfo(18745, "sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): bAddToRetryUpdateQueue is null.");
                DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): bAddToRetryUpdateQueue is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            // Reset the flag for checking CSRC Communication Error at the start of the method.
            objAddToRetryUpdateQueue.setValue(false);

            // Method to read File as binary data
            abtData = getFileData(sFilepath);
            // A failed read returns null with the flag false, which doUpdateProcess treats as a
            // hard failure.
            if (abtData == null) {
                return null;
            }

            try {

                // Send update device info to CSRC
                /*submit devices with third device data only if present*/

                // Check whether Third Device MIB Data Folder exists
                boolean bThirdDevRegFolderExist = false;
                // The folder path comes from the shared m_objCurrentJob, so the job must be set
                // before this call.
                bThirdDevRegFolderExist = checkThirdDevFolderExist(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                if (bThirdDevRegFolderExist) {

                    objZipUtil = new FileZipUtility();
                    abtThirdDevData = objZipUtil.zipFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                    // A zip failure is only logged, under a different task label; the device data
                    // is still sent, just without the third-device payload.
                    if (abtThirdDevData == null) {

                        ErrorInfo objErroInfo = objZipUtil.getErrorInfo();
                        DCALogManager.Error("Device Search Periodic Task" + "\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): Third Device data[zipFolder()] function fail.", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                    }
                }

                // The passed ID list tells CSRC which devices this batch covers; the result lists
                // the IDs CSRC accepted.
                lstDeviceId = objWebIFWrapper.setDCADeviceData(EnCommType.DevSet, abtData, null, abtThirdDevData, lstDevID);

            } catch (WebIFException ex) {

                // CSRC communication and mail send errors mark the update for retry
                if ((ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr) ||
                        (ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr)) {

                    // Only the flag and m_nErrorCode are set, not m_objErrorInfo. Execution then
                    // falls through to the success log and returns lstDeviceId, which is still
                    // null, so the caller sees null with the flag true.
                    objAddToRetryUpdateQueue.setValue(true);
                    m_nErrorCode = ex.getErrorInfo().getDetailErrorCode();
                    DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(): WebIFException Occurred. EnErrorType: ." + ex.getErrorInfo().getErrorType(), ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
                } else {

                    // Any other WebIFException type is a hard failure: the error is stored and
                    // null is returned with the flag still false.
                    m_objErrorInfo = ex.getErrorInfo();
                    DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(): WebIFException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return null;
                }
            }

            DCALogManager.Info("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(): Device Updation at CSRC completed successfully...");
            return lstDeviceId;

        } catch (Exception ex) {

            // Catches failures from reading the file, zipping, or the web call that are not
            // WebIFException; the flag has already been reset to false, so the caller treats these
            // as hard failures.
            m_objErrorInfo = new ErrorInfo(18431, ex);
            DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->sendUpdateDevInfoToCSRC(objWebIFWrapper, sFilepath = " + sFilepath + ", objAddToRetryUpdateQueue): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return null;
    }
}
