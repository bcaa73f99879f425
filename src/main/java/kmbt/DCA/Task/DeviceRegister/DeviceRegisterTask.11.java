/*
 * Sends a prepared device registration batch to the CSRC service and records the outcome. The
 * batch comes from m_objCurrentJob, which supplies a device map, a CSV file path and a
 * third-device MIB folder path. doRegistrationProcess picks the communication type from
 * m_bAutoRegist and m_enOperateMode and calls sendRegistDevInfoToCSRC to upload the CSV bytes and
 * zipped folder. It then compares the returned device IDs with the devices sent, sets per-IP
 * search status in SQLite and builds an OperationInfo history entry. Hard failures are reported by
 * a null or false return plus m_objErrorInfo, while CSRC communication and mail-send errors
 * instead set a caller-supplied retry flag and m_nErrorCode.
 */
package kmbt.DCA.Task.DeviceRegister;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnIndividualIPSearchStatus;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.EnSearchMode;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataReader;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.FileZipUtility;

/**
 * Runnable task whose private methods share state through the fields below, so one instance is
 * meant to work on one m_objCurrentJob at a time.
 */
public class DeviceRegisterTask implements Runnable {
    /**
     * Last hard error recorded by any method here; it is overwritten on each failure and not
     * cleared on success, so it may still hold an earlier error.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Job being processed. It provides the device map, the CSV path and the MIB folder path, and
     * it receives the register-success flag.
     */
    private RegisterDeviceInfo m_objCurrentJob;
    /**
     * Volatile so that a value written from another thread is seen by the thread running this
     * task; MFP mode selects DevReg or DevRegTmp, and any other mode selects DevSetSameCenter.
     */
    private volatile EnOperateMode m_enOperateMode;
    /**
     * Volatile for the same reason; true means full registration, false means interim (temporary)
     * registration, which is sent only in MFP mode.
     */
    private volatile boolean m_bAutoRegist;
    /**
     * History entry built at the end of doRegistrationProcess on both the retry path and the
     * normal path.
     */
    private OperationInfo m_objDeviceRegisterOpeHistory;
    /**
     * Device IDs that CSRC reported as set; null after a failed send, which is how
     * doRegistrationProcess tells failure apart from an empty success list.
     */
    private List<String> m_lstRegisterSuccessDeviceIDs;
    /**
     * Detail code of the last retryable communication error; those paths leave m_objErrorInfo
     * untouched, so this field carries their code.
     */
    private int m_nErrorCode;
    
    /**
     * This method is used to get the device information(registered/temp) from CSRC.
     * @param objWebIFWrapper
     *           WebIFWrapper object used to access the CSRC service.
     * @param enDCARecvDataType
     *           EnDCARecvDataType using which we can get device information(registered/temp) from CSRC.
     * @param objAddToRetry
     *           DataType<Boolean> boolean value is used to set the flag to add service call to the retry queue.
     * @return
     *           null, in case of failure.<p>
     *           Otherwise, returns List<DeviceInfo>.
     */
    private List<DeviceInfo> getCSRCDeviceInfo(WebIFWrapper objWebIFWrapper, ServiceStub.EDCARecvDataType enDCARecvDataType, DataType<Boolean> objAddToRetry) {
        byte[] abtCSRCDeviceData = null;
        DevInfoCSRCDataReader objDataReader = null;
        List<DeviceInfo> lstCSRCDeviceInfo = null;
        
        try {
            if (objWebIFWrapper == null) {
                m_objErrorInfo = new ErrorInfo(18886, "Device Register task\t" + "Object reference is not set(objWebIFWrapper = null)");
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCDeviceInfo(): Invalid input parameter(objWebIFWrapper = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            
            try {
                // The second argument is always true here; an empty or null payload is returned as
                // an empty list rather than null, so callers can tell "no devices" apart from a
                // failure.
                abtCSRCDeviceData = objWebIFWrapper.getDCADeviceData(enDCARecvDataType, true);
                if (abtCSRCDeviceData == null || abtCSRCDeviceData.length == 0) {
                    return (new ArrayList<DeviceInfo>());
                }
            } catch (WebIFException ex) {
                // Only communication failures and mail-send failures are treated as retryable.
                // They set the caller's flag and m_nErrorCode, and every other WebIFException
                // becomes m_objErrorInfo. Both paths return null.
                if (ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr) {
                    objAddToRetry.setValue(true);
                    m_nErrorCode = ex.getErrorInfo().getDetailErrorCode();
                    DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCDeviceInfo(): WebIFException occurred.", ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
                } else {
                    m_objErrorInfo = ex.getErrorInfo();
                    DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCDeviceInfo(): WebIFException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
                
                return null;
            }
            
            objDataReader = new DevInfoCSRCDataReader();
            // Both GetDevice and GetUnRegDevInfoInSameCenterExceptMe use the registered-device
            // format, and GetDeviceTemporary uses the temporary format. Any other type leaves the
            // list null and is reported below as a conversion failure using the reader's error
            // info.
            if (enDCARecvDataType == ServiceStub.EDCARecvDataType.GetDevice || enDCARecvDataType == ServiceStub.EDCARecvDataType.GetUnRegDevInfoInSameCenterExceptMe) {
                lstCSRCDeviceInfo = objDataReader.GetRegDeviceInfo(abtCSRCDeviceData);
            } else if (enDCARecvDataType == ServiceStub.EDCARecvDataType.GetDeviceTemporary) {
                lstCSRCDeviceInfo = objDataReader.GetTempRegDeviceInfo(abtCSRCDeviceData);
            }
            
            if (lstCSRCDeviceInfo == null) {
                m_objErrorInfo = objDataReader.getErrorInfo();
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCDeviceInfo(objWebIFWrapper, enDCARecvDataType = " + enDCARecvDataType + ", objAddToRetry): Failed to convert byte[] to List<DeviceInfo>", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            
            return lstCSRCDeviceInfo;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18423, ex);
            DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCRegisteredDeviceInfo(objWebIFWrapper, enDCARecvDataType = " + enDCARecvDataType + ", objAddToRetry): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }
    
    /**
     * This method is used to do device registration process. It checks 
     * <code>m_bAutoRegist</code> and  <code>m_enOperateMode</code> to 
     * update the EnCommType for Registration.
     *
     * @param objWebIFWrapper
     *            WebIFWrapper objWebIFWrapper is used to make the CSRC service call.
     *
     * @param objAddToRetryRegQueue
     *            DataType<Boolean> objAddToRetryRegQueue is flag to be set,
     *            if CSRCCommFailErr happens and register service has to be added to
     *            retry queue.
     *
     * @return
     *            True, if device registration process is successfully done.<p>
     *            False, if device registration process fails to do successfully.
     */
    private boolean doRegistrationProcess(WebIFWrapper objWebIFWrapper, DataType<Boolean> objAddToRetryRegQueue) {
        boolean bRegistStatus = false;
        int nErrorCode = 0;
        Date dtStartDate = null;
        EnResult enumResult = EnResult.None;
        EnHistContent enumHistContent = EnHistContent.None;
        List<DeviceInfo> lstRegisterDeviceInfo = null;
        
        try {
            if (objWebIFWrapper == null) {
                m_objErrorInfo = new ErrorInfo(18827, "doRegistrationProcess(): objWebIFWrapper is null.");
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->doRegistrationProcess(): objWebIFWrapper is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
            if (objAddToRetryRegQueue == null) {
                m_objErrorInfo = new ErrorInfo(18742, "doRegistrationProcess(): objAddToRetryRegQueue is null.");
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->doRegistrationProcess(): objAddToRetryRegQueue is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
            
            // Reset first so a true value left over from an earlier call is not read as a new
            // retry request.
            objAddToRetryRegQueue.setValue(false);
            dtStartDate = new Date();
            
            // The device map is turned into the list that the success IDs are later compared
            // against; a null list ends the process before anything is sent.
            lstRegisterDeviceInfo = getDeviceListFrmMap(m_objCurrentJob.getRegisterDevicesMap());
            if (lstRegisterDeviceInfo == null) {
                return false;
            }
            // These IDs go to CSRC together with the CSV data in sendRegistDevInfoToCSRC.
            List<String> lstDevID= GetDevIDList(lstRegisterDeviceInfo);
            
            // Auto registration sends DevReg in MFP mode and DevSetSameCenter otherwise. Without
            // auto registration, only MFP mode sends, and it uses DevRegTmp. Non-auto, non-MFP
            // runs send nothing and leave the history content as None.
            if (m_bAutoRegist) {
                if (m_enOperateMode == EnOperateMode.MFP) {
                    m_lstRegisterSuccessDeviceIDs = sendRegistDevInfoToCSRC(objWebIFWrapper, m_objCurrentJob.getRegisterDeviceCSVFilepath(), EnCommType.DevReg, objAddToRetryRegQueue,lstDevID);
                } else {
                    m_lstRegisterSuccessDeviceIDs = sendRegistDevInfoToCSRC(objWebIFWrapper, m_objCurrentJob.getRegisterDeviceCSVFilepath(), EnCommType.DevSetSameCenter, objAddToRetryRegQueue,lstDevID);
                }
                
                // null check, is for service call failure case.
                if (m_lstRegisterSuccessDeviceIDs != null) {
                    bRegistStatus = true;
                    String sDevID;
                    for (int nI = 0; nI < m_lstRegisterSuccessDeviceIDs.size(); nI++) {
                        sDevID = m_lstRegisterSuccessDeviceIDs.get(nI);
                        DCALogManager.Info("Device Register task\t" + "DeviceRegisterTask--->doRegistrationProcess(): Registered Success Device " + nI + " :" + sDevID);
                    }
                } else if (objAddToRetryRegQueue.getValue()) {
                    bRegistStatus = false;
                } else {
                    return false; //If objAddToRetryRegQueue is false but m_lstRegisterSuccessDeviceIDs is null it means something else went wrong.
                }
                
                enumHistContent = EnHistContent.DevSearchRegister;
                // Set only after a send attempt that either succeeded or is retryable; the
                // hard-failure return above leaves the job's flag unchanged.
                m_objCurrentJob.setRegisterSuccess(bRegistStatus);
            } else if (m_enOperateMode == EnOperateMode.MFP) {
                m_lstRegisterSuccessDeviceIDs = sendRegistDevInfoToCSRC(objWebIFWrapper, m_objCurrentJob.getRegisterDeviceCSVFilepath(), EnCommType.DevRegTmp, objAddToRetryRegQueue,lstDevID);
                
                // null check, is for service call failure case.
                if (m_lstRegisterSuccessDeviceIDs != null) {
                    bRegistStatus = true;
                    String sDevID;
                    for (int nI = 0; nI < m_lstRegisterSuccessDeviceIDs.size(); nI++) {
                        sDevID = m_lstRegisterSuccessDeviceIDs.get(nI);
                        DCALogManager.Info("Device Register task\t" + "DeviceRegisterTask--->doRegistrationProcess(): Temp Registered Success Device " + nI + " :" + sDevID);
                    }
                } else if (objAddToRetryRegQueue.getValue()) {
                    bRegistStatus = false;
                } else {
                    return false; //If objAddToRetryRegQueue is false but m_lstRegisterSuccessDeviceIDs is null it means something else went wrong.
                }
                
                enumHistContent = EnHistContent.DevInterimRegistration;
                m_objCurrentJob.setRegisterSuccess(bRegistStatus);
            }
            
            // The search mode is read only after the send, so a failure here returns false even
            // though CSRC may already have accepted the devices.
            SQLite_AppSettingManager sqliteAppSettingManager = new SQLite_AppSettingManager();
            EnSearchMode searchMode = sqliteAppSettingManager.getSearchMode();
            
            if (searchMode == null) {
                m_objErrorInfo = sqliteAppSettingManager.getErrorInfo();
                DCALogManager.Fatal("Device Register task\t" + "doRegistrationProcess(): Failed to load search mode info (searchMode == null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
            List<String> successRegIPList = null;
            List<String> failedRegIPList = null;
            // Per-IP status lists matter only in IndividualIP mode; in other modes no search
            // status is written to SQLite.
            if (searchMode == EnSearchMode.IndividualIP) {
                successRegIPList = new ArrayList<>();
                failedRegIPList = new ArrayList<>();
            }
            
            if (objAddToRetryRegQueue.getValue()) {
                // Prefers m_nErrorCode when no hard error object exists. The retryable path fills
                // only m_nErrorCode, so it is normally the code used here.
                if (m_objErrorInfo == null) {
                    nErrorCode = m_nErrorCode;
                } else {
                    nErrorCode = m_objErrorInfo.getDetailErrorCode();
                }

                enumResult = EnResult.Warning;
                
                // On retry every address in the batch is marked Failed, because no device ID came
                // back to show a partial success.
                if (searchMode == EnSearchMode.IndividualIP) {
                    
                    failedRegIPList = lstRegisterDeviceInfo.stream().map(n->n.getDeviceAddress()).collect(Collectors.toList());
                    
                    updateIndividualIPDeviceSearchStatus(failedRegIPList, EnIndividualIPSearchStatus.Failed);
                    failedRegIPList = null;
                }
                
            } else if (objAddToRetryRegQueue.getValue() == false) {
                // Safe to dereference here: with the retry flag false, a null list has already
                // caused a return of false above.
                int nSuccessDeviceCount = m_lstRegisterSuccessDeviceIDs.size();
                int nTotalRegisterDeviceCount = lstRegisterDeviceInfo.size();
                
                // The edit device list is updated with the confirmed IDs before the result is
                // classified; a failure there ends with false and no history entry is built.
                if (updateEditDeviceList(m_lstRegisterSuccessDeviceIDs) == false) {
                    return false;
                }
                
                // Example with 3 devices sent. If 0 IDs come back, the result is code 18469 with a
                // Warning and all 3 IPs are marked Failed. If 2 come back, it is 18470 with
                // ErrorExist. If all 3 come back, it is Success with code 0. Zero devices sent
                // with zero returned falls into the equal-count branch as a Success.
                if (nSuccessDeviceCount == 0 && nTotalRegisterDeviceCount > 0) {
                    ErrorInfo objErrorInfo = new ErrorInfo(18469, "doRegistrationProcess(): Device Registration Fail.");
                    nErrorCode = objErrorInfo.getDetailErrorCode();
                    enumResult = EnResult.Warning;   
                    
                    if (searchMode == EnSearchMode.IndividualIP) {
                    
                        failedRegIPList = lstRegisterDeviceInfo.stream().map(n->n.getDeviceAddress()).collect(Collectors.toList());
                        
                        updateIndividualIPDeviceSearchStatus(failedRegIPList, EnIndividualIPSearchStatus.Failed);
                        failedRegIPList = null;
                    }
                    
                } else if (nSuccessDeviceCount < nTotalRegisterDeviceCount) {
                    ErrorInfo objErrorInfo = new ErrorInfo(18470, "doRegistrationProcess(): Device Registration Error.");
                    nErrorCode = objErrorInfo.getDetailErrorCode();
                    enumResult = EnResult.ErrorExist; 
                    
                    if (searchMode == EnSearchMode.IndividualIP) {
                        
                        // Devices are matched to CSRC results by device ID, but status is stored
                        // by address. With IDs A and C returned from A, B and C, the addresses of
                        // A and C become Done and B's becomes Failed.
                        successRegIPList = lstRegisterDeviceInfo.stream().filter(n-> m_lstRegisterSuccessDeviceIDs.stream().anyMatch(a->a.equals(n.getDeviceID()))).map(a->a.getDeviceAddress()).collect(Collectors.toList());  
                                
                        updateIndividualIPDeviceSearchStatus(successRegIPList, EnIndividualIPSearchStatus.Done);
                        successRegIPList = null;
                                
                        failedRegIPList = lstRegisterDeviceInfo.stream().filter(n-> m_lstRegisterSuccessDeviceIDs.stream().noneMatch(a->a.equals(n.getDeviceID()))).map(a->a.getDeviceAddress()).collect(Collectors.toList());                    

                        updateIndividualIPDeviceSearchStatus(failedRegIPList, EnIndividualIPSearchStatus.Failed);
                        failedRegIPList = null;
                    }
                    
                } else if (nSuccessDeviceCount == nTotalRegisterDeviceCount) {
                    nErrorCode = 0;
                    enumResult = EnResult.Success;
                    
                    if (searchMode == EnSearchMode.IndividualIP) {
                    
                        successRegIPList = lstRegisterDeviceInfo.stream().map(n->n.getDeviceAddress()).collect(Collectors.toList());
                                
                        updateIndividualIPDeviceSearchStatus(successRegIPList, EnIndividualIPSearchStatus.Done);
                        successRegIPList = null;
                    }
                }
            }
            
            // Start time is taken before the CSRC send, so the recorded span covers the network
            // call and the SQLite updates.
            m_objDeviceRegisterOpeHistory = new OperationInfo();
            m_objDeviceRegisterOpeHistory.setStartTime(dtStartDate);
            m_objDeviceRegisterOpeHistory.setContent(enumHistContent);
            m_objDeviceRegisterOpeHistory.setOperResult(enumResult);
            m_objDeviceRegisterOpeHistory.setErrorCode(nErrorCode);
            m_objDeviceRegisterOpeHistory.setEndTime(new Date());
            
            
            // Returns before the deletions so the CSV file and MIB folder stay on disk when the
            // call is left for retry.
            if(objAddToRetryRegQueue.getValue() == true) {
                return true;
            }
            // Cleanup runs only after a non-retry outcome, including partial or full registration
            // failure; a failed delete turns the whole result into false even though the history
            // entry is already set.
            if (deleteFile(m_objCurrentJob.getRegisterDeviceCSVFilepath()) == false) {
                return false;
            }
            if (deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath()) == false) {
            
                return false;
            }
            return true;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18424, ex);
            DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->doRegistrationProcess(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;
        }
    }
    
    /**
     * Writes one status for every given address into SQLite. Any problem is logged as a warning
     * and never reaches the caller, so registration results do not depend on this update.
     */
    private void updateIndividualIPDeviceSearchStatus(List<String> ipAddresses, EnIndividualIPSearchStatus searchStatus){
        try{
            
            // A null or empty list is not an error, only a warning; it happens when, for example,
            // the batch had no devices.
            if (ipAddresses == null || ipAddresses.size() <= 0) {
                DCALogManager.Warn("Device Register task\t" + "DeviceRegisterTask" +"---> " + "updateIndividualIPDeviceSearchStatus(): input parameter(ipAddresses) is invalid.");
                return;
            }
            
            // None is rejected because it would not record any search outcome.
            if (searchStatus == null || searchStatus == EnIndividualIPSearchStatus.None) {
                DCALogManager.Warn("Device Register task\t" + "DeviceRegisterTask" +"---> " + "updateIndividualIPDeviceSearchStatus(): input parameter(searchStatus) is invalid.");
                return;
            }
            
            // The merge function keeps the later entry for a repeated address, which stops
            // Collectors.toMap from throwing on duplicate IPs; every value is the same status, so
            // which entry wins does not matter.
            HashMap<String, EnIndividualIPSearchStatus> individualIPSrchStatus = new HashMap<String, EnIndividualIPSearchStatus>(
                ipAddresses.stream().collect(Collectors.toMap(Function.identity(),
                    s -> searchStatus, (e1, e2) -> e2, HashMap::new)));

            SQLite_CommonManager sqlliteCommonManager = new SQLite_CommonManager();

            // A false return is logged using the manager's own error info, which is read through
            // getErrorInfo.
            if (sqlliteCommonManager.setIndividualDeviceSearchStatus(individualIPSrchStatus) == false) {
                DCALogManager.Warn("Device Register task\t" + "DeviceRegisterTask" +"---> " + "updateIndividualIPDeviceSearchStatus(): Failed to set individual device search status in DB.",
                    sqlliteCommonManager.getErrorInfo().getDetailErrorCode(), sqlliteCommonManager.getErrorInfo().getException());
            }
            
        }catch (Exception ex) {
            DCALogManager.Warn("Device Register task\t" + "DeviceRegisterTask" + "---> " + "updateIndividualIPDeviceSearchStatus(): Exception occurred. "
                + "Exception Message: " + ex.getMessage(), 19590);
        }
    }

    /**
     * This method send the Device Registration data to CSRC for setting to MFP.
     *
     * @param objWebIFWrapper
     *            WebIFWrapper objWebIFWrapper is used to make the CSRC service.
     * @param sFilepath
     *            String variable which contains a path to get a device info data csv file.
     *
     * @param enCommType
     *            EnCommType enumeration variable used to select the kind of registration sent to CSRC.
     *
     * @param objAddToRetryQueueReg
     *            DataType<Boolean> objAddToRetryQueueReg is the flag used to add
     *            the service call to retry queue, in case of service call failure.
     *
     * @return
     *            null for in case of some failure.<p>
     *            Otherwise, it returns list of String which have Success SetDevice at CSRC.
     */
    private List<String> sendRegistDevInfoToCSRC(WebIFWrapper objWebIFWrapper, String sFilepath, EnCommType enCommType , DataType<Boolean> objAddToRetryQueueReg,List<String> lstDevID) {
        // Uploads the CSV file bytes, plus a zip of the third-device MIB folder when one exists,
        // and returns the IDs that CSRC confirmed.
        byte[] abtData = null;
        byte[] abtThirdDevData = null;
        FileZipUtility objZipUtil = null;
       
        List<String> lstDeviceId = null;
        try {
            if (objWebIFWrapper == null) {
                m_objErrorInfo = new ErrorInfo(18824, "sendRegistDevInfoToCSRC(): WebIFWrapper is null.");
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): WebIFWrapper is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if (sFilepath == null || sFilepath.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(18425, "sendRegistDevInfoToCSRC(): Filepath is null or empty.");
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): Filepath is null or empty.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if (enCommType == null) {
                m_objErrorInfo = new ErrorInfo(19006, "sendRegistDevInfoToCSRC(): EnCommType enum is null.");
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): EnCommType enum is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if (objAddToRetryQueueReg == null) {
                m_objErrorInfo = new ErrorInfo(19007, "sendRegistDevInfoToCSRC(): objAddToRetryQueueReg is null.");
                DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): objAddToRetryQueueReg is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }
            
            // Reset so the caller reads true only when this call hits a retryable error.
            objAddToRetryQueueReg.setValue(false);
            
            // A null from reading the file ends the send with null and the retry flag false, so
            // the caller treats it as a hard failure.
            abtData = getFileData(sFilepath);
            if (abtData == null) {
                return null;
            }
            
            
            try {
                boolean bThirdDevRegFolderExist = false;
                // The folder path comes from the shared job, not from the parameters, so
                // m_objCurrentJob must be set before this method is called.
                bThirdDevRegFolderExist = checkThirdDevFolderExist(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                if (bThirdDevRegFolderExist) {
                    objZipUtil = new FileZipUtility();
                    abtThirdDevData = objZipUtil.zipFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                    // A failed zip is logged but does not stop the upload; abtThirdDevData stays
                    // null and the CSV data is still sent.
                    if (abtThirdDevData == null) 
                    {
                        ErrorInfo objErroInfo;
                        objErroInfo = objZipUtil.getErrorInfo();
                        DCALogManager.Error("Device Search Periodic Task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): Third Device data[zipFolder()] function fail.", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                    }
                }
                
                // The device ID list is passed on unchanged and the third argument is always null;
                // the returned list is what doRegistrationProcess compares with the sent devices.
                lstDeviceId = objWebIFWrapper.setDCADeviceData(enCommType, abtData, null, abtThirdDevData,lstDevID);
            } catch (WebIFException ex) {
                // Retryable errors do not return here. Control falls through to the completion log
                // and returns lstDeviceId, which is still null, so the caller sees null with the
                // flag set to true.
                if (ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr) {
                    objAddToRetryQueueReg.setValue(true);
                    m_nErrorCode = ex.getErrorInfo().getDetailErrorCode();
                    DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): WebIFException Occurred. EnErrorType: " + ex.getErrorInfo().getErrorType(), ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
                } else {
                    m_objErrorInfo = ex.getErrorInfo();
                    DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): WebIFException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return null;
                }
            }

            DCALogManager.Info("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): Device Registration at CSRC completed...");
            
            return lstDeviceId;
        } catch (Exception ex) {
            // Unexpected exceptions, including ones raised while reading the file or zipping the
            // folder, map to 18426 and leave the retry flag false.
            m_objErrorInfo = new ErrorInfo(18426, ex);
            DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->sendRegistDevInfoToCSRC(): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }
    
}
