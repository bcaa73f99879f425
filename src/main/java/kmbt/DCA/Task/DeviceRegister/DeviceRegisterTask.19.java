/*
 * Runs a worker loop that sends device-registration jobs to CSRC through a WebIFWrapper. It takes
 * each job from a retry queue first and then from a fresh queue; both queues belong to the
 * DeviceRegisterPeriodicTask it references. For each job it prepares data and may filter out
 * devices registered with another DCA. It then runs, in a fixed order, registration, local
 * managed-device edits, device deletion, update and third-device MIB sending, and finally passes
 * the collected retry flags to the retry step. Stop and abort requests arrive through two
 * ManualResetEvents, checked at the top of every pass and reported back by data preparation.
 * Per-job state lives in instance fields reset each pass, and any fatal failure ends the loop with
 * a failed Stopping record for the DeviceRegistration process.
 */
package kmbt.DCA.Task.DeviceRegister;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.ManualResetEvent;

/**
 * Jobs are handled one at a time on the thread that calls run(), and the m_ fields describing the
 * current job are cleared whenever the task goes back to idle.
 */
public class DeviceRegisterTask implements Runnable {

    /*
     * * Entry point for device Register task. *
     */
    @Override
    public void run() {
        // Reused as the loop variable when each edited managed-device entry is traced before the
        // local edit.
        DeviceInfo objDCADevice;
        /// Holds information about the managed device file.
        SQLite_ManagedDeviceSettingManager objDeviceListSetting = null;
        /// Specifies whether to add Job to Retry queue or not.
        DataType<Boolean> objAddToRetryQueueReg = null;
        // These DataType<Boolean> wrappers work as out-parameters: the step methods set them, and
        // run() reads them afterwards to choose between retry, abort, stop or a fatal exit.
        DataType<Boolean> objAddToRetryQueueUpdate = null;
        DataType<Boolean> objAddToRetryOtherDCAFilter = null;
        DataType<Boolean> objPrepareDataAbort = null;
        DataType<Boolean> objPrepareDataStop = null;
        DataType<Boolean> objAddToRetry = null;
        /// WebIF wrapper class object
        WebIFWrapper objWebIFWrapper = null;
        // Set true just before every error return; the finally block writes a failed Stopping
        // record only when it is true, so a plain stop request leaves no such record.
        boolean bTaskStopDueToError = false;
        try {
            // Shared index for the two logging loops over edited devices.
            int nI = 0;
            DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Method Starting...");
            // The loop has no exit condition; it ends only through a return on stop or error, or
            // through an exception. When both queues are empty, the timed waits on the events
            // below are the only pause between polls.
            while (true) {
                // Per-job state is reset at the start of every pass, including after a job that
                // ended in a retry, so the success-ID lists start empty and the history flags
                // start false.
                m_bIdle = true;
                m_objCurrentJob = null;
                m_lstRegisterSuccessDeviceIDs = new ArrayList<String>();
                m_lstUpdateSuccessDeviceIDs = new ArrayList<String>();
                m_bSaveRegisterHistory = false;
                m_bSaveUpdateHistory = false;
                bTaskStopDueToError = false;

                //check if stop or abort request is set or not
                if (m_eventStop.waitOne(10) || m_eventAbort.waitOne(10)) {
                    // Abort drops all jobs and resets the abort event so the next pass does not
                    // abort again, then polling resumes.
                    if (m_eventAbort.waitOne(1)) {
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Abort Request. Aborting all Jobs...");
                        this.abortAllJobs();
                        m_eventAbort.reset();
                    } else {
                        // Stop returns without resetting the stop event or setting the error flag,
                        // and because no job is held, the finally block neither aborts jobs nor
                        // records a failure.
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Stop Request. Aborting all Jobs...");
                        // the task is going to stop, so a failed abort is not handled
                        this.abortAllJobs();
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Task stop request done...");
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Method Ending...");
                        return;
                    }
                    continue;
                }

                // Fresh wrappers set to false are built on every pass so that a flag set for the
                // previous job never carries into the next one.
                objAddToRetryQueueReg = new DataType<Boolean>();
                objAddToRetryQueueReg.setValue(false);

                objAddToRetryQueueUpdate = new DataType<Boolean>();
                objAddToRetryQueueUpdate.setValue(false);

                objAddToRetryOtherDCAFilter = new DataType<Boolean>();
                objAddToRetryOtherDCAFilter.setValue(false);

                objPrepareDataAbort = new DataType<Boolean>();
                objPrepareDataAbort.setValue(false);

                objPrepareDataStop = new DataType<Boolean>();
                objPrepareDataStop.setValue(false);

                objAddToRetry = new DataType<Boolean>();
                objAddToRetry.setValue(false);

                // take a job from the retry queue first, then from the fresh queue
                m_objCurrentJob = m_objDeviceRegisterPeriodicTask.getDeviceRegisterRetryQueue().getRetryJob();
                // Retry jobs take priority: a fresh job is dequeued only when getRetryJob() gives
                // null, and with both queues empty the pass ends and polling starts again.
                if (m_objCurrentJob == null) {

                    m_objCurrentJob = m_objDeviceRegisterPeriodicTask.getDeviceRegisterQueue().dequeue();
                    if (m_objCurrentJob == null) {
                        continue;
                    }
                    DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Retrived Job Info(Fresh Queue). RetryCount: " + m_objCurrentJob.getRetryCount());
                } else {
                    DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Retrived Job Info(Retry Queue). RetryCount: " + m_objCurrentJob.getRetryCount());
                }
                // set third device MIB data folder of the current job
                String sFolderPath = getThirdDeviceFolderPath();
                // The MIB folder path is fixed on the job before any step runs, so every cleanup
                // and the third-device step below refer to the same folder.
                m_objCurrentJob.setThirdDeviceMIBDataFolderPath(sFolderPath);
                // From here until the job is cleared, the task reports itself busy.
                m_bIdle = false;
                objWebIFWrapper = m_objDeviceRegisterPeriodicTask.getWebIFWrapper();

                // A missing wrapper is fatal with error 18820 instead of a retry. The job is
                // cleared before returning, so the finally block does not abort the queued jobs.
                if (objWebIFWrapper == null) {
                    m_objErrorInfo = new ErrorInfo(18820, "DeviceRegisterTask--->run(): WebIFWrapper is null.");
                    DCALogManager.Error("Device Register task\tDeviceRegisterTask--->doUpdateAbort(): UnsupportedOperationException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                    m_bIdle = true;
                    m_objCurrentJob = null;
                    bTaskStopDueToError = true;
                    return;
                }

                DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Preparing data for Device Registration.");

                // When prepareData fails it reports why through three flags, checked here in the
                // order retry, abort, stop; a failure with none of them set falls through to the
                // fatal return further down.
                if (!this.prepareData(objWebIFWrapper, objPrepareDataStop, objPrepareDataAbort, objAddToRetry)) {
                    // retry the job if preparing data asked for it
                    if (objAddToRetry.getValue()) {
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Failed to prepare data for " + "Device Registration. Performing Retry operation.");
                        // A retry history record must be written before the retry itself; if
                        // writing it fails, the task stops.
                        if (!this.makeRetryOpeHist()) {
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        // set history save parameters
                        // (registration history saved only in MFP mode or in ERP mode with auto registration)
                        if (m_enOperateMode == EnOperateMode.MFP
                                || (m_bAutoRegist && m_enOperateMode == EnOperateMode.ERP)) {
                            // These fields are set before doRetryOperation is called. For example,
                            // ERP mode without auto registration gives register=false and
                            // update=true, while MFP mode, or ERP mode with auto registration,
                            // gives true for both.
                            m_bSaveRegisterHistory = true;
                            m_bSaveUpdateHistory = true;
                        } else {
                            m_bSaveRegisterHistory = false;
                            m_bSaveUpdateHistory = true;
                        }

                        // Both retry flags are forced to true, so the whole job, registration and
                        // update alike, goes to the retry step; on success the loop moves on to
                        // the next job.
                        if (!this.doRetryOperation(new DataType<Boolean>(true), new DataType<Boolean>(true))) {
                            DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Failed to Perform Retry " + "operation.");
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        m_bIdle = true;
                        m_objCurrentJob = null;
                        continue;
                    } else if (objPrepareDataAbort.getValue()) {
                        // abort jobs if an abort request arrived while preparing data
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Abort request received. Aborting all Jobs...");
                        // An abort received during preparation drops all jobs and resets the abort
                        // event, but the task keeps running.
                        this.abortAllJobs();
                        // reset abort event
                        m_eventAbort.reset();
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): All Jobs aborted...");

                        m_bIdle = true;
                        m_objCurrentJob = null;
                        continue;
                    } else if (objPrepareDataStop.getValue()) {
                        // stop the task if a stop request arrived while preparing data
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Stop request received. Aborting all Jobs...");
                        // the task is going to stop, so a failed abort is not handled
                        this.abortAllJobs();
                        // reset stop event
                        m_eventStop.reset();
                        // After the stop event is reset, control falls through to the shared fatal
                        // exit below.
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): All Jobs aborted. Stopping "
                                + "Device Register Task.");
                    }

                    // Reached after a stop received during preparation or after a failure with no
                    // flag set. Both end the task with the error flag set, so both leave a failed
                    // Stopping record.
                    m_bIdle = true;
                    m_objCurrentJob = null;
                    bTaskStopDueToError = true;
                    return;
                } else if (!this.checkFileExists(m_objCurrentJob.getRegisterDeviceCSVFilepath()) && m_enOperateMode == EnOperateMode.MFP
                        && !this.filterDeviceRegisteredWithOtherDCA(objWebIFWrapper, objAddToRetryOtherDCAFilter)) {
                    // On a filter failure, this flag decides between retrying the whole job and
                    // stopping the task.
                    if (objAddToRetryOtherDCAFilter.getValue()) {
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Failed to filter data for Device Registration. Performing Retry operation.");
                        if (!this.makeRetryOpeHist()) {
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        // set history save parameters
                        // (registration history saved only in MFP mode or in ERP mode with auto registration)
                        if (m_enOperateMode == EnOperateMode.MFP
                                || (m_bAutoRegist && m_enOperateMode == EnOperateMode.ERP)) {
                            m_bSaveRegisterHistory = true;
                            m_bSaveUpdateHistory = true;
                        } else {
                            m_bSaveRegisterHistory = false;
                            m_bSaveUpdateHistory = true;
                        }
                        if (!this.doRetryOperation(new DataType<Boolean>(true), new DataType<Boolean>(true))) {
                            DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Failed to Perform Retry "
                                    + "operation after data filter for failure to prepare Device Registration Data.");
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        // There is no continue after a successful retry, but nothing follows the
                        // if chain inside the loop, so the next pass starts.
                        m_bIdle = true;
                        m_objCurrentJob = null;
                    } else {
                        m_bIdle = true;
                        m_objCurrentJob = null;
                        bTaskStopDueToError = true;
                        return;
                    }
                } else if (!this.checkFileExists(m_objCurrentJob.getRegisterDeviceCSVFilepath()) && (m_enOperateMode == EnOperateMode.ERP && m_bAutoRegist)
                        && !this.filterDeviceRegisteredWithOtherDCA(objWebIFWrapper, objAddToRetryOtherDCAFilter)) {
                    if (objAddToRetryOtherDCAFilter.getValue()) {
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Failed to filter data for Device Registration. Performing Retry operation.");
                        if (!this.makeRetryOpeHist()) {
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        // set history save parameters
                        // (registration history saved only in MFP mode or in ERP mode with auto registration)
                        if (m_enOperateMode == EnOperateMode.MFP
                                || (m_bAutoRegist && m_enOperateMode == EnOperateMode.ERP)) {
                            m_bSaveRegisterHistory = true;
                            m_bSaveUpdateHistory = true;
                        } else {
                            m_bSaveRegisterHistory = false;
                            m_bSaveUpdateHistory = true;
                        }
                        if (!this.doRetryOperation(new DataType<Boolean>(true), new DataType<Boolean>(true))) {
                            DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Failed to Perform Retry "
                                    + "operation after data filter for failure to prepare Device Registration Data.");
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        m_bIdle = true;
                        m_objCurrentJob = null;
                    } else {
                        m_bIdle = true;
                        m_objCurrentJob = null;
                        bTaskStopDueToError = true;
                        return;
                    }
                } else {
                    // Reached when preparation succeeded and no filter branch was taken, including
                    // the case where filtering itself succeeded.
                    DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Device Registration data Prepared.");

                    //Before sending data to CSRC, the registration history is not saved by default
                    m_bSaveRegisterHistory = false;

                    // Registration runs only if the prepared registration CSV exists; a job that
                    // holds only updates goes straight to the local edit.
                    if (this.checkFileExists(m_objCurrentJob.getRegisterDeviceCSVFilepath())) {
                        // make device registration call
                        if (!this.doRegistrationProcess(objWebIFWrapper, objAddToRetryQueueReg)) {
                            // delete registration file, update file and third device folder
                            this.deleteFile(m_objCurrentJob.getRegisterDeviceCSVFilepath());
                            this.deleteFile(m_objCurrentJob.getUpdateDeviceCSVFilepath());
                            this.deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Device Registration Process Completed Successfully...");

                        // set save register history
                        // as the data has been registered at CSRC
                        m_bSaveRegisterHistory = true;

                    }
                    objDeviceListSetting = new SQLite_ManagedDeviceSettingManager();

                    // Local managed-device edits run only when m_lstEditManagedDevcInfo holds
                    // entries. Unlike the success-ID lists, this field is not reset at the top of
                    // the loop, so the list checked here is whatever was last assigned to it.
                    if (m_lstEditManagedDevcInfo != null && m_lstEditManagedDevcInfo.size() > 0) {
                        for (nI = 0; nI < m_lstEditManagedDevcInfo.size(); ++nI) {
                            objDCADevice = m_lstEditManagedDevcInfo.get(nI);
                            DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->run(): " + "DCAUpdate Device Info " + nI + " MacAddress = " + objDCADevice.getMacAddress() + ", ERPID = " + objDCADevice.getERPID() + ", DeviceID = " + objDCADevice.getDeviceID());
                        }
                        // The manager returns the MAC addresses it edited, which are logged one by
                        // one below, or null on failure; on null the manager's own ErrorInfo
                        // becomes the task's error.
                        List<String> lstEdittedDevices = objDeviceListSetting.editDeviceInfoFromMacAddress(m_lstEditManagedDevcInfo);

                        if (lstEdittedDevices == null) {
                            m_objErrorInfo = objDeviceListSetting.getErrorInfo();
                            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->run(): Edit to ManagedDevice file Failed. " + "Stopping Device Register Task...", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

                            this.deleteFile(m_objCurrentJob.getRegisterDeviceCSVFilepath());
                            this.deleteFile(m_objCurrentJob.getUpdateDeviceCSVFilepath());
                            this.deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }

                        for (nI = 0; nI < lstEdittedDevices.size(); ++nI) {
                            String sDCAUpdateMACAddr = lstEdittedDevices.get(nI);
                            DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): " + "DCAUpdate Device Info " + nI + " : MAC Address = " + sDCAUpdateMACAddr);
                        }
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Device Updation at DCA Completed Successfully...");
                    }
                    // Device deletion runs for every job that gets this far, whether or not
                    // registration or edits took place; its failure is fatal and gets the same
                    // cleanup.
                    if (!this.doDeviceDelete()) {

                        this.deleteFile(m_objCurrentJob.getRegisterDeviceCSVFilepath());
                        this.deleteFile(m_objCurrentJob.getUpdateDeviceCSVFilepath());
                        this.deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                        m_bIdle = true;
                        m_objCurrentJob = null;
                        bTaskStopDueToError = true;
                        return;
                    }

                    // make Update call
                    //Before sending data to CSRC, reset the update history save flag
                    m_bSaveUpdateHistory = false;

                    // The update step mirrors registration: it runs only when the update CSV
                    // exists, and m_bSaveUpdateHistory turns true only after the CSRC call
                    // succeeded.
                    if (this.checkFileExists(m_objCurrentJob.getUpdateDeviceCSVFilepath())) {
                        if (!this.doUpdateProcess(objWebIFWrapper,
                                objAddToRetryQueueUpdate)) {

                            this.deleteFile(m_objCurrentJob.getRegisterDeviceCSVFilepath());
                            this.deleteFile(m_objCurrentJob.getUpdateDeviceCSVFilepath());
                            this.deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                            m_bIdle = true;
                            m_objCurrentJob = null;
                            bTaskStopDueToError = true;
                            return;
                        }
                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Device Updation Process at CSRC Completed Successfully...");
                        // set save update history
                        //as the device has been updated at CSRC
                        m_bSaveUpdateHistory = true;
                    }

                    // Third-device MIB data is sent only when neither CSV exists at this point,
                    // which is after registration and update have run, and only if the job's MIB
                    // folder exists.
                    if (!this.checkFileExists(m_objCurrentJob.getRegisterDeviceCSVFilepath()) && !this.checkFileExists(m_objCurrentJob.getUpdateDeviceCSVFilepath())) {
                        // make Third Device call
                        if (this.checkThirdDevFolderExist(m_objCurrentJob.getThirdDeviceMIBDataFolderPath())) {
                            // This call receives the same registration retry wrapper that
                            // doRegistrationProcess received, so the retry step below sees a
                            // single registration flag for both.
                            if (!this.doThirdDeviceMIBDataRegisterProcess(
                                    objWebIFWrapper, objAddToRetryQueueReg)) {
                                // On failure only the MIB folder is removed, since this branch
                                // runs only when both CSV files are absent.
                                this.deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
                                m_bIdle = true;
                                m_objCurrentJob = null;
                                bTaskStopDueToError = true;
                                return;
                            }
                            if (objAddToRetryQueueUpdate.getValue()) {
                                DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Third Device MIB data sent successfully to CSRC...");
                            }
                        }

                    }//if update and reg file not exist then only send third device call
                    // send status mail if registration history is saved in ERP mode with auto registration
                    if (m_bSaveRegisterHistory && m_bAutoRegist
                            && m_bDevRegStatusMail && m_enOperateMode == EnOperateMode.ERP) {
                        // The mail carries the device IDs registered in this job together with the
                        // job's register-device map. It is sent only in ERP mode with auto
                        // registration, with status mails enabled, and only when registration
                        // reached CSRC.
                        sendDeviceRegTaskNotifyMail(m_lstRegisterSuccessDeviceIDs, m_objCurrentJob.getRegisterDevicesMap());
                    }
                    // perform retry operation for the registration and update results
                    if (!this.doRetryOperation(objAddToRetryQueueReg, objAddToRetryQueueUpdate)) {
                        m_bIdle = true;
                        m_objCurrentJob = null;
                        bTaskStopDueToError = true;
                        return;
                    }
                }
            }
        } catch (ThreadDeath ex) {
            /*
             * Thrown when task is abruptly stopped.Typically occurs when task
             * is killed.
             */
        } catch (QueueException ex) {
            // Queue failures get error 18540 and any other exception gets 18541; both end the loop
            // and mark the stop as an error. ThreadDeath above is swallowed without setting the
            // flag, so a killed thread records nothing.
            m_objErrorInfo = new ErrorInfo(18540, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->run(): QueueException Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            bTaskStopDueToError = true;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18541, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->run(): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            bTaskStopDueToError = true;
        } finally {
            // A job still held here means an exception interrupted it partway, so all queued jobs
            // are aborted; the error returns clear the job first and therefore skip this.
            if (m_objCurrentJob != null) {
                // abort job if job is not executed/aborted fully
                DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): Aborting all Jobs(finally block)...");
                // the task is going to stop, so a failed abort is not handled
                this.abortAllJobs();
                DCALogManager.Info("Device Register task\tDeviceRegisterTask--->run(): All Jobs Aborted(finally block)...");
            }

            m_bIdle = true;
            m_objCurrentJob = null;
            // Records the DeviceRegistration process as Stopping, with result Failure and the
            // current time, only for error exits.
            if (bTaskStopDueToError) {
                writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Stopping, new Date(), EnLastProcExecRes.Failure);
            }
        }
    }

    /**
     * This function gets the device ID List.
     *
     * @param lstDeviceInfo list of device info
     * @return List<String> Returns List of device ID, or null on error.
     */
    private List<String> getDeviceIDList(List<DeviceInfo> lstDeviceInfo) {
        List<String> lstDeviceId = null;
        DeviceInfo objDevInfo;

        try {
            // A null input returns null without setting m_objErrorInfo, while the exception paths
            // below also return null but record an ErrorInfo first. An empty input gives an empty
            // list.
            if (lstDeviceInfo == null) {
                return null;
            }
            lstDeviceId = new ArrayList<String>();
            for (int nI = 0; nI < lstDeviceInfo.size(); nI++) {
                objDevInfo = lstDeviceInfo.get(nI);
                // Null entries, and entries whose ID is null or empty, are skipped. For example,
                // three entries A, null and one with an empty ID give just [A], so the result can
                // be shorter than the input.
                if (objDevInfo != null) {
                    String sDevID = objDevInfo.getDeviceID();
                    if (sDevID != null && !sDevID.isEmpty()) {
                        lstDeviceId.add(sDevID);
                    }
                }
            }
            return lstDeviceId;

        } catch (IndexOutOfBoundsException ex) {
            // Each exception type gets its own error code, from 19128 to 19133, is logged, and
            // then falls through to the final return of null.
            m_objErrorInfo = new ErrorInfo(19128, ex);
            DCALogManager.Error(
                    "Device Register task\tDeviceRegisterTask--->"
                    + "getDeviceIDList(): IndexOutOfBoundsException occurred.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
        } catch (UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(19129, ex);
            DCALogManager.Error(
                    "Device Register task\tDeviceRegisterTask--->"
                    + "getDeviceIDList(): UnsupportedOperationException occurred.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
        } catch (ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(19130, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->"
                    + "getDeviceIDList(): ClassCastException occurred.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(19131, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->"
                    + "getDeviceIDList(): NullPointerException occurred.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
        } catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(19132, ex);
            DCALogManager.Error(
                    "Device Register task\tDeviceRegisterTask--->"
                    + "getDeviceIDList(): IllegalArgumentException occurred.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(19133, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->"
                    + "getDeviceIDList(): Exception occurred.",
                    m_objErrorInfo.getDetailErrorCode(),
                    m_objErrorInfo.getException());
        }
        return null;
    }

    /* Reference to a class which has the added task details. */
    private DeviceRegisterPeriodicTask m_objDeviceRegisterPeriodicTask;
    /* Holds the instance reference of abort event */
    private ManualResetEvent m_eventAbort;
    /* Holds the instance reference of Stop event */
    private ManualResetEvent m_eventStop;
    /* Holds information about the error. */
    private ErrorInfo m_objErrorInfo;
    /* Holds info of job taken up by the task. */
    private RegisterDeviceInfo m_objCurrentJob;
    /* Hold information about operation Mode either MFP or ERP. */
    private volatile EnOperateMode m_enOperateMode;
    /* Hold information about whether AutoRegist set or not. */
    private volatile boolean m_bAutoRegist;
    /* Hold information about whether status mail need to be sent or not. */
    private volatile boolean m_bDevRegStatusMail;
    /* Holds information about whether task is idle or not*/
    private boolean m_bIdle;
    /* Holds a flag whether register history needs to be saved or not*/
    private boolean m_bSaveRegisterHistory;
    /* Holds a flag whether update history needs to be saved or not*/
    private boolean m_bSaveUpdateHistory;

    /* List of edited Managed Device Info from DCA */
    private List<DeviceInfo> m_lstEditManagedDevcInfo;
    /* List of Device IDs which got successfully registered at CSRC */
    private List<String> m_lstRegisterSuccessDeviceIDs;
    /* List of Device IDs which got successfully updated at CSRC */
    private List<String> m_lstUpdateSuccessDeviceIDs;
}
