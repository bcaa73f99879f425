/*
 * Handles the end of one device register/update job run on a Runnable task: it decides whether the
 * job goes back on the retry queue or is given up, and then records the outcome. doRetryOperation
 * reads the job's retry count and the periodic task's retry limits. Exhausted jobs trigger
 * optional failure mails built by sendMail and have their CSV files and MIB folder removed. Other
 * failed jobs are rescheduled through getNextExecutionTime. It then writes operation history and
 * the last-execution state to SQLite, and finally resumes device search when nothing failed along
 * the way.
 */
package kmbt.DCA.Task.DeviceRegister;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.SendToAddressSetup;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.Task.DeviceSearch.DeviceSearchPeriodicTask;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.Mail.EnFunctionalityType;
import kmbt.DCA.Utility.Mail.MailBodyFormatter;
import kmbt.DCA.Utility.Mail.MailNotifier;

public class DeviceRegisterTask implements Runnable {
	/**
	 * Owner of shared settings (retry limits, mail flag, mail body, web wrapper) and of the retry
	 * queue this task re-enqueues jobs into.
	 */
	private DeviceRegisterPeriodicTask m_objDeviceRegisterPeriodicTask;
	/**
	 * Holds the error from the most recent failing step; each failure path overwrites it before
	 * logging.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Job being processed; its retry count and execution time are changed in place before it is
	 * re-enqueued.
	 */
	private RegisterDeviceInfo m_objCurrentJob;
	/**
	 * Volatile mode and auto-register flag are read repeatedly below, so each comparison sees the
	 * latest value set from another thread.
	 */
	private volatile EnOperateMode m_enOperateMode;
	private volatile boolean m_bAutoRegist;

	/**
	 * Gate whether doRetryOperation writes the register and update operation histories and their
	 * last-execution state.
	 */
	private boolean m_bSaveRegisterHistory;
	private boolean m_bSaveUpdateHistory;
	private OperationInfo m_objDeviceRegisterOpeHistory;
	private OperationInfo m_objDeviceUpdateOpeHistory;
	/**
	 * Device IDs that succeeded, passed to writeOperationHistory together with the job's device
	 * maps.
	 */
	private List<String> m_lstRegisterSuccessDeviceIDs;
	private List<String> m_lstUpdateSuccessDeviceIDs;

	/**
	 * Its search controller is resumed only at the end of a retry pass with no file or history
	 * failures.
	 */
	private DeviceSearchPeriodicTask m_objDeviceSearchPeriodicTask;

	/**
	 * Returns false on null holders, scheduling failure, file/folder delete failure, history write
	 * failure or exception, and true otherwise; a true result does not mean the job itself
	 * succeeded.
	 */
	private boolean doRetryOperation(DataType<Boolean> objAddToRetryQueueReg, DataType<Boolean> objAddToRetryQueueUpdate) {
		int nMaxRetryCount =0;
		int nRetryInterval = 0;
		int nJobRetryCount = 0 ;
		boolean bMailSend =false;
		boolean bMailSendSucess = false;
		boolean bFileDeleteFail = false;
		boolean bOpeHistWriteFail = false;
		Date dtNextExecTime = null;
		// Cleared once a history block writes the last-execution state, so the generic write near
		// the end happens at most once.
		boolean bWriteLastProcExecState = true;
		boolean bSuccess = true;
		try {

			DCALogManager.Trace("Device Register task	DeviceRegisterTask--->doRetryOperation(objAddToRetryQueueReg[Ref], objAddToRetryQueueUpdate[Ref]): Retry Operation Starting..."); //$NON-NLS-1$

			// Both holders are dereferenced below, so a null one aborts before any job state is
			// touched.
			if(objAddToRetryQueueReg == null){
				m_objErrorInfo = new ErrorInfo(
						18746,
						"DeviceRegisterTask--->doRetryOperation(): bAddToRetryUpdateQueue is null."); //$NON-NLS-1$
				DCALogManager.Error("Device Register task	DeviceRegisterTask--->doRetryOperation(): bAddToRetryUpdateQueue is null.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return false;
			}

			if(objAddToRetryQueueUpdate == null){
				m_objErrorInfo = new ErrorInfo(
						18747,
						"DeviceRegisterTask--->doRetryOperation(): bAddToRetryQueueUpdate is null."); //$NON-NLS-1$
				DCALogManager.Error("Device Register task	DeviceRegisterTask--->doRetryOperation(): bAddToRetryQueueUpdate is null.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return false;
			}

			//Retrieve job retry settings value
			nJobRetryCount = m_objCurrentJob.getRetryCount();
			nMaxRetryCount = m_objDeviceRegisterPeriodicTask.getMaxRetryCount();
			nRetryInterval = m_objDeviceRegisterPeriodicTask.getRetryInterval();


			//check is there any device failed during operation
			if(objAddToRetryQueueReg.getValue() || objAddToRetryQueueUpdate.getValue()) {
				bSuccess = false;
				//Current job has failed. Let's move it to retry queue
				if(nJobRetryCount >=nMaxRetryCount) {
					//Max retry attempt exceeded. Send failure mail to administrator
					if(m_objDeviceRegisterPeriodicTask.getSendMail()) {
						bMailSend = true;
						// When both register and update mails go out, the flag ends up holding the
						// update mail's result, since it is assigned last.
						if(objAddToRetryQueueReg.getValue()) {
							if(!sendMail(EnFunctionalityType.DeviceRegister, m_objDeviceRegisterOpeHistory.getErrorCode())) {
								bMailSendSucess = false;
							}
							else {
								bMailSendSucess = true;
								DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Register Operation Mail Send successfully."); //$NON-NLS-1$
							}
						}
						if(objAddToRetryQueueUpdate.getValue()) {
							if(!sendMail(EnFunctionalityType.DeviceUpdate, m_objDeviceUpdateOpeHistory.getErrorCode())) {
								bMailSendSucess =false;
							}
							else {
								bMailSendSucess = true;
								DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Update Operation Mail Send successfully."); //$NON-NLS-1$
							}
						}
					}
					else {
						bMailSend = false;
						DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Sending Mails is OFF."); //$NON-NLS-1$
					}
					//Delete Device InfoCSV file
					if(!deleteFile(m_objCurrentJob.getRegisterDeviceCSVFilepath())) {
						bFileDeleteFail = true;
					}

					if(!deleteFile(m_objCurrentJob.getUpdateDeviceCSVFilepath())) {
						bFileDeleteFail = true;
					}
					//Delete MIB data folder for Third Party Device
					if(!deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath())) {
						bFileDeleteFail = true;
					}
				}
				else {
					//Set next retry count and next execution time and Enqueue job to retry queue
					dtNextExecTime = getNextExecutionTime(nRetryInterval);
					// A negative interval or Calendar error gives null; the job is then neither
					// enqueued nor recorded in history.
					if(dtNextExecTime == null) {
						return false;
					}
					m_objCurrentJob.setRetryCount(nJobRetryCount+1);
					m_objCurrentJob.setExecutionTime(dtNextExecTime);
					DCALogManager.Debug("Device Register task	DeviceRegisterTask--->doRetryOperation(): Job Retry Count = " + m_objCurrentJob.getRetryCount()); //$NON-NLS-1$
					DCALogManager.Debug("Device Register task	DeviceRegisterTask--->doRetryOperation(): Job Next Execution Time = " + m_objCurrentJob.getExecutionTime()); //$NON-NLS-1$

					m_objDeviceRegisterPeriodicTask.getDeviceRegisterRetryQueue().enqueue(m_objCurrentJob);
					DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Job added to Retry Queue."); //$NON-NLS-1$
				}
			}

			// Register history is saved only in MFP mode, or in ERP mode with auto-registration
			// on.
			if((m_bSaveRegisterHistory && m_enOperateMode == EnOperateMode.MFP) || (m_bSaveRegisterHistory && m_bAutoRegist && m_enOperateMode == EnOperateMode.ERP)) {
				// The retry count passed here is the value read before any increment, so the first
				// attempt is recorded as 0.
				if(!writeOperationHistory(m_objDeviceRegisterOpeHistory, m_objCurrentJob.getRegisterDevicesMap(), m_lstRegisterSuccessDeviceIDs, bMailSend, bMailSendSucess, nJobRetryCount)) {
					bOpeHistWriteFail =true;
				}

				if(m_enOperateMode != EnOperateMode.MFP && (!m_bAutoRegist || m_enOperateMode != EnOperateMode.ERP)) {
					//Write Last Execution Status of process "Device Register"
					SQLite_LastExeProcStateManager objLastProcExecSetting = new SQLite_LastExeProcStateManager();
					objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Stopping);
					DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Device last execution status written successfully."); //$NON-NLS-1$
					bWriteLastProcExecState = false;
				}
				else{
					// Maps the history's EnResult onto the last-run result; any value other than
					// Success, Abort or Warning becomes Failure, and without a history record the
					// result stays None with the current time.
					EnLastProcExecRes enRes = EnLastProcExecRes.None;
					Date dtTime = new Date();
					if(m_objDeviceRegisterOpeHistory != null){
						if(m_objDeviceRegisterOpeHistory.getOperResult() == EnResult.Success){
							enRes = EnLastProcExecRes.Success;
						}
						else if(m_objDeviceRegisterOpeHistory.getOperResult() == EnResult.Abort){
							enRes = EnLastProcExecRes.Abort;
						}
						else if(m_objDeviceRegisterOpeHistory.getOperResult() == EnResult.Warning){
							enRes = EnLastProcExecRes.Warning;
						}
						else{
							enRes = EnLastProcExecRes.Failure;
						}
						dtTime = m_objDeviceRegisterOpeHistory.getStartTime();
					}

					writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration,
							EnLastProcExecStatus.Idle,
							dtTime,
							enRes);
					bWriteLastProcExecState = false;
					DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Device last execution status written successfully."); //$NON-NLS-1$
				}
				DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Device Register Operation History written successfully."); //$NON-NLS-1$
			}
			// Update history is saved regardless of mode, so both branches of the following check
			// are reachable here.
			if(m_bSaveUpdateHistory) {
				if(!writeOperationHistory(m_objDeviceUpdateOpeHistory, m_objCurrentJob.getUpdateDevicesMap(), m_lstUpdateSuccessDeviceIDs, bMailSend, bMailSendSucess, nJobRetryCount)) {
					bOpeHistWriteFail = true;
				}

				// In modes other than MFP and auto-registering ERP, only a Stopping status is
				// written, with no time or result.
				if(m_enOperateMode != EnOperateMode.MFP && (!m_bAutoRegist || m_enOperateMode != EnOperateMode.ERP)) {
					//Write Last Execution Status of process "Device Register"
					SQLite_LastExeProcStateManager objLastProcExecSetting = new SQLite_LastExeProcStateManager();
					objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Stopping);
					DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Device last execution status written successfully."); //$NON-NLS-1$
					bWriteLastProcExecState = false;
				}
				else{
					EnLastProcExecRes enRes = EnLastProcExecRes.None;
					Date dtTime = new Date();
					if(m_objDeviceUpdateOpeHistory != null){
						if(m_objDeviceUpdateOpeHistory.getOperResult() == EnResult.Success){
							enRes = EnLastProcExecRes.Success;
						}
						else if(m_objDeviceUpdateOpeHistory.getOperResult() == EnResult.Abort){
							enRes = EnLastProcExecRes.Abort;
						}
						else if(m_objDeviceUpdateOpeHistory.getOperResult() == EnResult.Warning){
							enRes = EnLastProcExecRes.Warning;
						}
						else{
							enRes = EnLastProcExecRes.Failure;
						}
						dtTime = m_objDeviceUpdateOpeHistory.getStartTime();
					}

					// Written under the DeviceRegistration process type, like the register block,
					// so if both blocks run this write comes second.
					writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration,
							EnLastProcExecStatus.Idle,
							dtTime,
							enRes);
					bWriteLastProcExecState = false;
					DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Device last execution status written successfully."); //$NON-NLS-1$
				}

				DCALogManager.Info("Device Register task	DeviceRegisterTask--->doRetryOperation(): Device Update Operation History written successfully."); //$NON-NLS-1$
			}


			// Runs only when neither history block recorded the last-execution state.
			if((m_enOperateMode == EnOperateMode.MFP && bWriteLastProcExecState) || (m_bAutoRegist && m_enOperateMode == EnOperateMode.ERP && bWriteLastProcExecState)) {
				if(bSuccess == true) {
					writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration,
							EnLastProcExecStatus.Idle,
							new Date(),
							EnLastProcExecRes.Success);
				}
				else if(bSuccess == false) {
					// A failed job is marked Warning only when cleanup and history writes
					// succeeded; otherwise no last-execution state is written.
					if(!bFileDeleteFail && !bOpeHistWriteFail) {
						writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration,
								EnLastProcExecStatus.Idle,
								new Date(),
								EnLastProcExecRes.Warning);
					}
				}
			}

			// Any cleanup or history failure returns before search is resumed.
			if(bFileDeleteFail || bOpeHistWriteFail) {
				return false;
			}

			m_objDeviceSearchPeriodicTask.getDevSrchController().resumeSearch();

			DCALogManager.Trace("Device Register task	DeviceRegisterTask--->doRetryOperation(objAddToRetryQueueReg, objAddToRetryQueueUpdate): method completed."); //$NON-NLS-1$
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(18432, ex );
			DCALogManager.Error("Device Register task	DeviceRegisterTask--->doRetryOperation(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException()); //$NON-NLS-1$
			return false;
		}
		return true;
	}

	/**
	 * Gets the Next Execution Time
	 * @param nRetryInterval
	 * @return Next Exec Time.
	 */
	private Date getNextExecutionTime(int nRetryInterval) {

		// Computes now plus the interval in minutes, for example 10 gives a time ten minutes from
		// the call; 0 gives the current time.
		Calendar calNextExecTime = null;
		try {
			// Negative intervals are rejected with null, so callers must null-check before
			// scheduling.
			if(nRetryInterval < 0 ) {
				m_objErrorInfo = new ErrorInfo(18433
						,"getNextExecutionTime(nRetryInterval = " + nRetryInterval + "): Invalid Retry Interval."); //$NON-NLS-1$ //$NON-NLS-2$
				DCALogManager.Error("Device Register task	DeviceRegisterTask--->getNextExecutionTime(): Invalid Retry Interval.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException()); //$NON-NLS-1$
				return null;
			}

			calNextExecTime = Calendar.getInstance();
			calNextExecTime.setTime(new Date());
			calNextExecTime.add(Calendar.MINUTE, nRetryInterval);
			Date dtNextExecTime = calNextExecTime.getTime();

			DCALogManager.Debug("Device Register task	DeviceRegisterTask--->sendUpdateDevInfoToCSRC(): Next Excecution Time = " + dtNextExecTime);  //$NON-NLS-1$
			return dtNextExecTime;
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(18434, ex );
			DCALogManager.Error("Device Register task	DeviceRegisterTask--->getNextExecutionTime(): Exception Occurred.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException()); //$NON-NLS-1$
			return null;
		}
	}

	/**
	 * This method sends E-mail of error notification
	 * @param enFuncType [IN] - Functionality Type
	 * @param nErrorCode [IN] - Error Code that caused the failure
	 * @return true on success and fale on failure
	 */
	private boolean sendMail(EnFunctionalityType enFuncType, int nErrorCode) {

		MailNotifier objMailNotifier=null;
		SendToAddressSetup objSendTo = null;
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		SQLite_ManagedDeviceSettingManager objMangDevMng = null;
		try {
			objMangDevMng = new SQLite_ManagedDeviceSettingManager();
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			objSendTo = objAppSetingSqliteMng.getSendToAddress();
			// Without a recipient there is nothing to send, so the mail counts as failed.
			if(objSendTo == null)
			{
				m_objErrorInfo = new ErrorInfo(18473,
						"sendMail(): Failed to read AppSetting File for Mail SendTo Address properly."); //$NON-NLS-1$
				DCALogManager.Error("Device Register task	DeviceRegisterTask--->sendMail(): Failed to read AppSetting File for Mail SendTo Address properly.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException()); //$NON-NLS-1$
				return false;
			}

			MailBodyFormatter objMailBodyFormat = new MailBodyFormatter();
			// Original template saved so the shared mail body can be restored after the formatted
			// text is swapped in.
			String sEmaliBodyOrg = m_objDeviceRegisterPeriodicTask.getMailBody().getEmailBody();
			List<DeviceInfo> lstDeviceInfo = new ArrayList<DeviceInfo>();
			// Device list chosen by case: register with auto-registration gives OnlyDCA devices in
			// MFP mode and NotRegistered devices in ERP mode, otherwise none; update gives Active
			// devices; other types give none.
			if(enFuncType == EnFunctionalityType.DeviceRegister) {
				if(m_bAutoRegist && m_enOperateMode == EnOperateMode.MFP) {
					lstDeviceInfo = objMangDevMng.getDeviceList(EnDevStatus.OnlyDCA);
				}
				else if(m_bAutoRegist && m_enOperateMode == EnOperateMode.ERP) {
					lstDeviceInfo = objMangDevMng.getDeviceList(EnDevStatus.NotRegistered);
				}
				else {
					lstDeviceInfo = new ArrayList<DeviceInfo>();
				}
			}
			else if(enFuncType == EnFunctionalityType.DeviceUpdate) {
				lstDeviceInfo = objMangDevMng.getDeviceList(EnDevStatus.Active);
			}
			else {
				lstDeviceInfo = new ArrayList<DeviceInfo>();
			}
			// Uses the job's current execution time and retry count, which on the give-up path are
			// those of the final attempt.
			String sEmailBodyFormat = objMailBodyFormat.getRetryFailureDetailedMessage(sEmaliBodyOrg, enFuncType, nErrorCode, m_objCurrentJob.getExecutionTime(), m_objCurrentJob.getRetryCount(), m_objDeviceRegisterPeriodicTask.getRetryInterval(), lstDeviceInfo);

			// Formatted text temporarily replaces the shared body because MailNotifier takes the
			// mail body object rather than a string.
			m_objDeviceRegisterPeriodicTask.getMailBody().setEmailBody(sEmailBodyFormat);
			objMailNotifier = new MailNotifier(m_objDeviceRegisterPeriodicTask.getWebIFWrapper());
			if(!objMailNotifier.sendMail(m_objDeviceRegisterPeriodicTask.getMailBody(), objSendTo)) {
				// Template restored before returning on send failure so later mails still format
				// from the original text.
				m_objDeviceRegisterPeriodicTask.getMailBody().setEmailBody(sEmaliBodyOrg);
				m_objErrorInfo = new ErrorInfo(18475,
						"sendMail(): Mail sending failed."); //$NON-NLS-1$
				// The error code and exception logged here come from the notifier, although
				// m_objErrorInfo is also set.
				DCALogManager.Error("Device Register task	DeviceRegisterTask--->sendMail(): sendMail function fail.", objMailNotifier.getErrorInfo().getDetailErrorCode(),objMailNotifier.getErrorInfo().getException());
				return false;
			}
			m_objDeviceRegisterPeriodicTask.getMailBody().setEmailBody(sEmaliBodyOrg);
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(18476,ex);
			DCALogManager.Error("Device Register task	DeviceRegisterTask--->sendMail(): Exception occured.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException()); //$NON-NLS-1$
			return false;
		}
		return true;
	}

}
