/*
 * Loads a device-registration worker's settings from the SQLite app settings and the service
 * config, and aborts the current job and every queued one. loadAppSettingData fills the volatile
 * fields for mode, auto-register, notification and IDs. The abort helpers read those fields to
 * decide how the last process state is recorded, which is why abortAllJobs reloads them before
 * doing anything else. Each job being aborted is first placed in m_objCurrentJob, because
 * doRegisterAbort and doUpdateAbort take their CSV and MIB folder paths from that field rather
 * than from a parameter. Failures are not thrown: they leave an ErrorInfo in m_objErrorInfo, get
 * logged, and the method returns false or null.
 */
package kmbt.DCA.Task.DeviceRegister;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.DevRegist;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetup;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;

/** 
 * Class: DeviceRegisterTask for Register and Update device of given CSV file.
 */
public class DeviceRegisterTask implements Runnable
{
	/** The device register task. */
	private DeviceRegisterPeriodicTask m_objDeviceRegisterPeriodicTask;

	/** The m_obj error info. */
	private ErrorInfo m_objErrorInfo;
                     
	/** The m_obj current job. */
	private RegisterDeviceInfo m_objCurrentJob;

	/** The m_e n operate mode. */
	private volatile EnOperateMode m_enOperateMode;

	/** The m_e n dca com type. */
	private volatile EnDCAComType m_enDCAComType;

	/** The m_b auto regist. */
	private volatile boolean m_bAutoRegist;
	
	/** Devcie registration mail  */
	private volatile boolean m_bDevRegStatusMail;
	
	/** The notification mail address. **/
	private volatile String m_sMailAddress;
		
	/** The m_s center id. */
	private volatile String m_sCenterID;

	/** The m_s dca id. */
	private volatile String m_sDCAID;

	/** The m_b is auto delete enable or disable. */
	private volatile boolean m_bAutoDelete;	

	/** The m_s se id. */
	private volatile String m_sSEID;

	/** The m_s cust id. */
	private volatile String m_sCustID;

	/** The m_s dept id. */
	private volatile String m_sDeptID;

	/** The m_s sales id. */
	private volatile String m_sSalesID;

	/** The m_s service id. */
	private volatile String m_sServiceID;	

	/** The m_s dummy serial number. */
	private String m_sDummySerialNumber;

	/** The m_b idle. */
	private boolean m_bIdle;	

	/** The m_lst edit managed devc info. */
	private List<DeviceInfo> m_lstEditManagedDevcInfo;

	/** The m_lst delete managed mac addr. */
	private List<String> m_lstDeleteManagedMacAddr;

	/** The m_lst delete managed device id. */
	private List<String> m_lstDeleteManagedDeviceID;

	/** The m_lst delete managed device info. */
	private List<DeviceInfo> m_lstDeleteManagedDeviceInfo;

	/** The m_obj device register ope history. */
	private OperationInfo m_objDeviceRegisterOpeHistory;

	/** The m_obj device update ope history. */
	private OperationInfo m_objDeviceUpdateOpeHistory;

	/** The m_lst register success device i ds. */
	private List<String> m_lstRegisterSuccessDeviceIDs;

	/** The m_lst update success device i ds. */
	private List<String> m_lstUpdateSuccessDeviceIDs;

	/**
	 * Load application setting data.
	 *
	 * @return true, if successful
	 */
	private boolean loadAppSettingData()
	{
		// All four locals start as null, so a failure partway through leaves nothing half-assigned
		// in these locals; only the fields set before the failure change.
		SQLite_AppSettingManager	objAppSetingSqliteMng	=	null;
		DCAOperateMode			objDCAOperateMode	=	null;
		DevRegist   			objDevRegist    	=	null;
		CSRCRegistSetup			objRegistSetup		=	null;		

		try
		{
			// A fresh settings manager is created on every call. Each of the three reads below
			// stops on a null result and copies the manager's own error info, so the caller can
			// find the cause through m_objErrorInfo.
			objAppSetingSqliteMng =	new SQLite_AppSettingManager();

			//Get DCA Setting Mode
			objDCAOperateMode = objAppSetingSqliteMng.getDCASettingMode(); //Get Operate mode from DB
			// A missing mode ends loading before any later field is written, so fields filled by
			// an earlier successful call keep their old values.
			if(objDCAOperateMode == null)
			{
				m_objErrorInfo  = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData(): " +
						"DCAOperateMode is null." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			else
			{
				// The operate mode has to be set before the DevRegist block, because that block's
				// ERP check reads it.
				m_enOperateMode = objDCAOperateMode.getOperateMode();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->OperateMode = "
						+ m_enOperateMode);

				m_enDCAComType = objDCAOperateMode.getDCAComType();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->CommunicationMode = "
						+ m_enDCAComType);
			}

			//Get DevRegist setup 
			objDevRegist = objAppSetingSqliteMng.getDevRegist(); //Get device regis status from DB
			if(objDevRegist == null)
			{
				m_objErrorInfo  = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData(): " +
						"DevRegist is null." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			else
			{
				// These are chained getters, so a null intermediate object throws
				// NullPointerException. The outer catch records it with its own detail code and
				// the method returns false.
				m_bAutoRegist=objDevRegist.getAutoRegistInfo().getAutoRegist();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->AutoRegist = "
						+ m_bAutoRegist);

				//If Operate mode is ERP then get notification status
				if(m_enOperateMode==EnOperateMode.ERP)
				{  
					// The notification flag and address are read only in ERP mode. In any other
					// mode they keep their previous values, which on a new instance are false and
					// null.
					m_bDevRegStatusMail=objDevRegist.getAutoRegistInfo().getNotifyAutoRegistResult().getAutoNotify();
					DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()"
							+ "--->m_bDevRegStatusMail = "
							+ m_bDevRegStatusMail);

					m_sMailAddress = objDevRegist.getAutoRegistInfo().getNotifyAutoRegistResult().getNotifyTo();
					DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()"
							+ "--->m_sMailAddress = "
							+ m_sMailAddress);
				}

				m_bAutoDelete=objDevRegist.getAutoDelete();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->AutoDelete = "
						+ m_bAutoDelete);
			}

			//Get CSRC registration Setup information
			objRegistSetup = objAppSetingSqliteMng.getCSRCRegistSetup(); //Get CSRC registration setup from DB
			if(objRegistSetup == null)
			{
				// As with the two reads above, the manager's error info is copied before returning
				// false, so the caller sees the reason through m_objErrorInfo.
				m_objErrorInfo  = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData(): " +
						"DevRegist is null." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			else
			{
				// The customer, department, sales, service and SE IDs come from the
				// device-registration section. The center and DCA IDs below come from the
				// DCA-registration section.
				m_sCustID = objRegistSetup.getDeviceRegistInformation().getCustomer().getID();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->CustID = "
						+ m_sCustID);

				m_sDeptID = objRegistSetup.getDeviceRegistInformation().getDepartment().getID();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->DepartmentID = "
						+ m_sDeptID);

				m_sSalesID = objRegistSetup.getDeviceRegistInformation().getSalesOffice().getID();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->SalesID = "
						+ m_sSalesID);

				m_sServiceID = objRegistSetup.getDeviceRegistInformation().getServiceOffice().getID();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->ServiceID = "
						+ m_sServiceID);

				m_sSEID = objRegistSetup.getDeviceRegistInformation().getSE().getID();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->SEID = "
						+ m_sSEID);

				m_sCenterID = objRegistSetup.getDCARegistInformation().getCenterID().getID();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->CenterID = "
						+ m_sCenterID);

				m_sDCAID = objRegistSetup.getDCARegistInformation().getDCAID().getID();
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData()--->DCA ID = "
						+ m_sDCAID);                
			}
			// Returns true only when all three settings were present and every chained getter
			// succeeded.
			return true;
		}
		catch(Exception ex)
		{
			// Any runtime failure inside the getter chains lands here. m_objErrorInfo is replaced
			// so the caller sees this exception rather than an earlier one.
			m_objErrorInfo  = new ErrorInfo(18538, ex);
			DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->loadAppSettingData(): Exception occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * Gets the devices from hash map as a list.
	 *
	 * @param mapper the device info map
	 * @return the device list, or null on error.
	 */
	private List<DeviceInfo> getDeviceListFrmMap(HashMap<String, DeviceInfo> mapper)
	{
		// Copies the map's values into a new list and drops the keys. The order follows HashMap
		// iteration, which is unspecified, so callers must not rely on it.
		DeviceInfo objDevInfo;
		List<DeviceInfo> lstDeviceInfo = null;

		// An empty map yields an empty list, while a null map throws NullPointerException and
		// yields null. Callers must therefore tell "no devices" apart from failure.
		try
		{
			//Create empty list
			lstDeviceInfo = new ArrayList<DeviceInfo>();

			//Iterate through hash map elements
			for(Map.Entry<String, DeviceInfo> entry:mapper.entrySet())
			{
				objDevInfo = null;
				objDevInfo = entry.getValue();
				// A null value stored under some key is copied into the list as-is.
				lstDeviceInfo.add(objDevInfo);
			}
			return lstDeviceInfo;
		}        
		catch (IllegalStateException ex)
		{
			// Each exception type gets its own detail code so the log shows which failure
			// happened. Every catch path ends at the null return below.
			m_objErrorInfo  = new ErrorInfo(18759, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getDeviceListFrmMap(HashMap<String, DeviceInfo>):"
					+ " IllegalStateException occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            
		}
		catch (UnsupportedOperationException ex)
		{
			m_objErrorInfo  = new ErrorInfo(18760, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getDeviceListFrmMap(HashMap<String, DeviceInfo>):"
					+ " UnsupportedOperationException occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            
		}
		catch (ClassCastException ex)
		{
			m_objErrorInfo  = new ErrorInfo(18761, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getDeviceListFrmMap(HashMap<String, DeviceInfo>):"
					+ " UnsupportedOperationException occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo  = new ErrorInfo(18762, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getDeviceListFrmMap(HashMap<String, DeviceInfo>):"
					+ " IllegalArgumentException occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo  = new ErrorInfo(18763, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getDeviceListFrmMap(HashMap<String, DeviceInfo>):"
					+ " NullPointerException occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            
		}
		catch (Exception ex)
		{
			m_objErrorInfo  = new ErrorInfo(18764, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getDeviceListFrmMap(HashMap<String, DeviceInfo>):"
					+ " Exception occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            
		}

		return null;
	}

	/**
	 * Load config data.
	 *
	 * @return true, if successful
	 */
	private boolean loadConfigData()
	{
		DCAServiceConfigSetting objDCAServiceConfigSetting 		=	null;
		DCAServiceConfigSetup 	objDCAServiceConfigSetup		=	null;

		try
		{
			// Reads only the dummy serial number from the service config. Any exception, including
			// a null setup or a null info object, returns false and leaves m_sDummySerialNumber
			// unchanged.
			objDCAServiceConfigSetting = new DCAServiceConfigSetting();
			objDCAServiceConfigSetup = objDCAServiceConfigSetting.getConfigSetting(); //Get service config setting
			m_sDummySerialNumber= objDCAServiceConfigSetup.getDCAServiceConfigSetupInfo().getDummySerialDCA();
			DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->loadConfigData(): "
					+ "DummySerialNumber = " + m_sDummySerialNumber);
			return true;
		}
		catch (Exception ex)
		{
			m_objErrorInfo  = new ErrorInfo(18910, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getDeviceListFrmMap(HashMap<String, DeviceInfo>):"
					+ " Exception occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            

			return false;
		}

	}

	/**
	 * Abort the current job and all queued registration and update jobs.
	 * 
	 * @return true, if successful
	 */
	private boolean abortAllJobs()
	{
		// bReturnValue only decides which message is logged. A failed register or update abort for
		// one job never stops the draining of the others.
		boolean bReturnValue =	  false;
		Date	dtAbortTime	 =	  null;
		try
		{
			//Load App setting details
			loadAppSettingData();

			// One timestamp is shared by every job aborted in this call, so all history records
			// and state entries from a single abort carry the same time.
			dtAbortTime	= new Date();

			//Abort the current job
			if(m_objCurrentJob != null)
			{    

				bReturnValue = doRegisterAbort(dtAbortTime);
				if(bReturnValue == false)
				{
					//Error
					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
							+ "Fail to abort Device register job.");
				}
				else
				{
					//Success
					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
							+ "Device register job aborted successfully.");
				}

				bReturnValue = doUpdateAbort(dtAbortTime);
				if(bReturnValue == false)
				{
					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
							+ "Fail to abort Device Update job.");
				}
				else
				{
					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
							+ "Device update job aborted successfully.");
				}                
			}

			// The retry queue is drained before the main queue. Each dequeued job replaces
			// m_objCurrentJob because the abort helpers read the job from that field.
			if(m_objDeviceRegisterPeriodicTask.getDeviceRegisterRetryQueue() != null)
			{
				while(m_objDeviceRegisterPeriodicTask.getDeviceRegisterRetryQueue().isEmpty() != true)
				{
					m_objCurrentJob = m_objDeviceRegisterPeriodicTask.getDeviceRegisterRetryQueue().dequeue();
					// A null entry is still removed from the queue; it is simply not aborted.
					if(m_objCurrentJob != null)
					{
						bReturnValue = doRegisterAbort(dtAbortTime);
						if(bReturnValue == false)
						{
							//Error
							DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
									+ "Fail to abort Device register job.");
						}
						else
						{
							//Success
							DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
									+ "Device register job aborted successfully.");
						}

						bReturnValue = doUpdateAbort(dtAbortTime);
						if(bReturnValue == false)
						{
							DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
									+ "Fail to abort Device Update job.");
						}
						else
						{
							DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
									+ "Device update job aborted successfully.");
						}                        
					}
				}
			}

			// A QueueException from either dequeue leaves the remaining jobs in their queue and
			// makes the method return false.
			if(m_objDeviceRegisterPeriodicTask.getDeviceRegisterQueue() != null)
			{
				while(m_objDeviceRegisterPeriodicTask.getDeviceRegisterQueue().isEmpty() != true)
				{
					m_objCurrentJob = m_objDeviceRegisterPeriodicTask.getDeviceRegisterQueue().dequeue();
					if(m_objCurrentJob != null)
					{
						bReturnValue = doRegisterAbort(dtAbortTime);
						if(bReturnValue == false)
						{
							//Error
							DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
									+ "Fail to abort Device register job.");
						}
						DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
								+ "Device register job aborted successfully.");
						bReturnValue = doUpdateAbort(dtAbortTime);
						if(bReturnValue == false)
						{
							DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
									+ "Fail to abort Device Update job.");
						}
						DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
								+ "Device update job aborted successfully.");                        
					}
				}
				// Returns after the main queue is empty. When that queue's getter returns null,
				// control falls through to the final return after the finally block.
				return true;
			}
		}
		catch (QueueException ex)
		{
			m_objErrorInfo  = new ErrorInfo(18765, ex);
			DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
					+ "QueueException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		catch (Exception ex)
		{
			m_objErrorInfo  = new ErrorInfo(18539, ex);
			DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->abortAllJobs(): "
					+ "Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		finally
		{
			//Initialize operation history objects            
			m_objDeviceRegisterOpeHistory = null;
			// The finally block runs on every exit, including returns from the catch blocks. The
			// per-run history objects, the success-ID lists and the edit and delete lists are
			// therefore cleared even when an abort fails.
			m_objDeviceUpdateOpeHistory = null;
			m_lstRegisterSuccessDeviceIDs=null;
			m_lstUpdateSuccessDeviceIDs=null;
			m_lstDeleteManagedDeviceID = null;
			m_lstDeleteManagedMacAddr = null;
			m_lstDeleteManagedDeviceInfo=null;
			m_lstEditManagedDevcInfo=null;				
			// Setting m_bIdle and clearing m_objCurrentJob together mark that no job is in
			// progress once the abort finishes.
			m_bIdle =true;            
			//Set current job as idle
			m_objCurrentJob =null;
		}

		return true;
	}

	/**
	 * To do register abort.
	 * 
	 * @param dtAbortTime the obj date+time
	 * @return the boolean
	 */
	private boolean doRegisterAbort(Date dtAbortTime)
	{
		SQLite_LastExeProcStateManager 	objLastProcExecSetting =	null;

		try
		{

			// A null time is replaced with the current time, so the helper can also be called on
			// its own, outside abortAllJobs.
			if(dtAbortTime == null)
			{
				dtAbortTime = new Date();
			}
			// Abort history is written only while the register CSV still exists. If the file is
			// gone, history is skipped but the last-process state is still recorded.
			if(checkFileExists(this.m_objCurrentJob.getRegisterDeviceCSVFilepath()) == true)
			{
				// A failed history write returns false at once and skips the state update,
				// although the finally block still deletes the job's files.
				if(writeDeviceRegisterAbortHistory(dtAbortTime) == false)
				{
					return false;
				}
			}
			//Abort the Register device job    

			if(m_enOperateMode == EnOperateMode.MFP || (m_bAutoRegist==true && m_enOperateMode == EnOperateMode.ERP))
			{
				// In MFP mode, or in ERP mode with auto-register on, the abort is recorded as Idle
				// with an Abort result at dtAbortTime. Example: ERP with m_bAutoRegist false takes
				// the else branch and only sets the status to Stopping, with no time or result.
				this.writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Idle, dtAbortTime, EnLastProcExecRes.Abort);
			}
			else
			{
				// A new state manager is created just for this status write.
				objLastProcExecSetting = new SQLite_LastExeProcStateManager();
				objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Stopping);
			}            
		}
		catch(Exception ex)
		{
			// Any exception returns false. The finally block still deletes the register CSV and
			// the job's MIB folder, so the job's files are removed whether or not recording
			// succeeded.
			m_objErrorInfo  = new ErrorInfo(18771, ex);
			DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->doRegisterAbort(): "
					+ "NullPointerException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		finally
		{
			//Delete the csv file.
			deleteFile(m_objCurrentJob.getRegisterDeviceCSVFilepath());

			//Delete the MIB folder and the MIB file.
			deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());            
		}
		// Reached when either no history was needed or it was written, and the state entry was
		// recorded.
		return true;
	}

	/**
	 * To do update abort.
	 *
	 * @param dtAbortTime the obj date time
	 * @return the boolean
	 */
	private boolean doUpdateAbort(Date dtAbortTime)
	{
		// Follows the same steps as doRegisterAbort, but for the update CSV. It deletes the same
		// MIB folder path again, so a second delete may find that folder already gone.
		SQLite_LastExeProcStateManager	objLastProcExecSetting =	null;
		try
		{
			if(dtAbortTime == null)
			{
				dtAbortTime = new Date();
			}

			// The update history is keyed on the update CSV, independent of whether a register CSV
			// existed for the same job.
			if(checkFileExists(this.m_objCurrentJob.getUpdateDeviceCSVFilepath()) == true)
			{
				if(writeDeviceUpdateAbortHistory(dtAbortTime) == false)
				{
					// A failed update-history write is logged at Info level and returns false
					// before any state is recorded.
					DCALogManager.Info("Device Register task\t" +"DeviceRegisterTask--->doUpdateAbort(): "
							+ "Fail to write Update Abort history Operation history file.");
					return false;
				}
				DCALogManager.Info("Device Register task\t" +"DeviceRegisterTask--->doUpdateAbort(): "
						+ "Update Abort history successfully written in Operation history file.");
			}
			// The state is recorded under the DeviceRegistration process type here too. When
			// abortAllJobs calls both helpers, this entry overwrites the one just written by
			// doRegisterAbort with the same time and result.
			if(m_enOperateMode == EnOperateMode.MFP || (m_bAutoRegist==true && m_enOperateMode == EnOperateMode.ERP))
			{
				//Record the abort in the last process execution info
				writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Idle, dtAbortTime, EnLastProcExecRes.Abort);
			}
			else
			{
				objLastProcExecSetting = new SQLite_LastExeProcStateManager();
				objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, EnLastProcExecStatus.Stopping);
			}

		}
		catch(Exception ex)
		{
			// Any exception returns false. The finally block still deletes the update CSV and the
			// MIB folder for the job held in m_objCurrentJob.
			m_objErrorInfo  = new ErrorInfo(18772, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->doUpdateAbort(): "
					+ "UnsupportedOperationException occurred.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            

			return false;
		}
		finally
		{
			//Delete the csv file.
			deleteFile(m_objCurrentJob.getUpdateDeviceCSVFilepath());

			//Delete the MIB folder and the MIB file.
			deleteFolder(m_objCurrentJob.getThirdDeviceMIBDataFolderPath());                
		}
		// True means the update history, when needed, and the state entry were both recorded.
		return true;
	}
}
