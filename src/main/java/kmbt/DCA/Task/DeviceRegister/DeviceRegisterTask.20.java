/*
 * Supports the device registration runnable by picking out devices that are not yet registered,
 * comparing the DCA's device list with the CSRC list using keys built from the configured ERPID
 * key mode, and mailing status and failure notices to the configured address. It also writes
 * last-run state to SQLite and resolves the folder used for third-party device MIB data. Every
 * helper reports failure by storing an ErrorInfo in the shared m_objErrorInfo field and logging
 * it, then returns null, false or an empty string instead of throwing. The mail helpers read the
 * volatile address, center ID and DCA ID fields, and they build MailNotifier from
 * m_objDeviceRegisterPeriodicTask, so all of these must be set before a mail is sent.
 */
package kmbt.DCA.Task.DeviceRegister;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EmailBody;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.GetERPIDInfo;
import kmbt.DCA.File.AppSetting.SendToAddressSetup;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.LastExecutionProcessState.LastExecuteProcItem;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
import kmbt.DCA.Utility.Mail.MailBodyFormatter;
import kmbt.DCA.Utility.Mail.MailNotifier;

/**
 * This class is the Device Registration Thread Class
 */
public class DeviceRegisterTask implements Runnable{
	
	/**
	 * Holds the most recent failure from any helper. Each failure overwrites it, and success paths
	 * here do not reset it, so it can still show an older error after a later call succeeds.
	 */
	private ErrorInfo m_objErrorInfo = null;
	private DeviceRegisterPeriodicTask m_objDeviceRegisterPeriodicTask = null;
	/**
	 * Volatile, so values written by another thread are seen on the next read. The address is the
	 * mail recipient, and the two IDs are passed into every mail body.
	 */
	private volatile String m_sMailAddress = null;
	private volatile String m_sCenterID = null;
	private volatile String m_sDCAID = null;	
	
	/**
	 * This method is used to write last process execution information in SQLite
	 * @param enProcessType
	 * @param enLastProcExecStatus
	 * @param dtlastExeTime
	 * @param enLastProcExecRes
	 */
	private void writeLastProcessExecutionInfo(EnProcessType enProcessType, EnLastProcExecStatus enLastProcExecStatus, Date dtlastExeTime, EnLastProcExecRes enLastProcExecRes)
	{
        SQLite_LastExeProcStateManager objLastProcExecSetting = null;
		try
		{
			DCALogManager.Trace("Device Register task\t"+"DeviceRegisterTask_writeLastProcessExecutionInfo(enProcessType: "+ enProcessType + ", enLastProcExecStatus: " + enLastProcExecStatus + ", dtlastExeTime: " + dtlastExeTime + ", enLastProcExecRes: " + enLastProcExecRes+ "): method started...");
			// The item is created before the arguments are checked, and it is thrown away when any
			// required argument is null.
			LastExecuteProcItem objLastProcExec = new LastExecuteProcItem();
			
            // Each required argument has its own error code and causes a return before anything is
            // written, so an incomplete row never reaches SQLite.
            if (enProcessType == null)
            {                               
            	m_objErrorInfo = new ErrorInfo(19264,"Object refernce is not set (enProcessType = null).");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask_writeLastProcessExecutionInfo(): Invalid input parameter (enProcessType = null) ",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return;
            }
            
            if (enLastProcExecStatus == null)
            {               
            	m_objErrorInfo = new ErrorInfo(19265,"Object refernce is not set (enLastProcExecStatus = null).");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecStatus = null) ",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return;
            }
            if (enLastProcExecRes == null)
            {               	
            	m_objErrorInfo = new ErrorInfo(19266,"Object refernce is not set (enLastProcExecRes = null).");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecRes = null) ",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return;
            }
            
            // A missing time is not an error; it defaults to the current moment.
            if (dtlastExeTime == null)
            {
            	dtlastExeTime = new Date();
            }
            
            objLastProcExec.setProcessID(enProcessType);
            objLastProcExec.setStatus(enLastProcExecStatus);
            objLastProcExec.setExecutionTime(dtlastExeTime);
            objLastProcExec.setResult(enLastProcExecRes);
            
            objLastProcExecSetting = new SQLite_LastExeProcStateManager();

            // When the write fails, the manager's ErrorInfo is copied into this task. The method
            // is void, so callers can only detect the failure through m_objErrorInfo.
            if (!objLastProcExecSetting.addEditLastExecProcData(objLastProcExec))
            {
            	m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
            }
			
			DCALogManager.Trace("Device Register task\tDeviceRegisterTask_writeLastProcessExecutionInfo(): method successfully completed.");
		}
		catch(Exception ex)
		{			
			// Any exception is absorbed here and becomes error 19267. Nothing is rethrown.
			m_objErrorInfo = new ErrorInfo(19267,ex);				
			DCALogManager.Error("Device Register task\tDeviceRegisterTask_writeLastProcessExecutionInfo(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());			
		}
	}
	
	/**
	 * This method is used to get not registered device list
	 * @param lstManagedDeviceList
	 * @return 
	 */
	private List<DeviceInfo> getNotRegisterdDeviceList(List<DeviceInfo> lstManagedDeviceList)
	{		
		try {						
			List<DeviceInfo> lstNotRegDeviceList = new ArrayList<DeviceInfo>();
			// A null input and an empty input are handled differently. Null returns null with
			// error 19376, while an empty list returns a new empty list with no error.
			if(lstManagedDeviceList == null)
            {
	            m_objErrorInfo = new ErrorInfo(19376,"Object refernce is not set (lstManagedDeviceList = null).");
	            DCALogManager.Error("Device Register task\tDeviceRegisterTask_getNotRegisterdDeviceList(): invalid input parameter(lstManagedDeviceList = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return null;
            }
			
			if(lstManagedDeviceList.size() <= 0)
            {

                return new ArrayList<DeviceInfo>();
            }
			// Null entries are skipped, and list order is kept. For example, [A(Registered), null,
			// B(NotRegistered)] gives [B].
			for(int nIndex = 0; nIndex < lstManagedDeviceList.size(); nIndex++)
			{				
				DeviceInfo objDevInfo = lstManagedDeviceList.get(nIndex);
				if(objDevInfo != null)
				{
					if(objDevInfo.getStatus() == EnDevStatus.NotRegistered)
					{
						lstNotRegDeviceList.add(objDevInfo);
					}
				}
			}
			
			return lstNotRegDeviceList;

		} catch (Exception ex) {
			// An exception returns null, the same as a null input, so callers must treat null as
			// failure.
			m_objErrorInfo = new ErrorInfo(19377, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask_getNotRegisterdDeviceList(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
            return null;
		}				
	}
		
	/**
	 * This function is used to convert "DeviceInfo Class List value" to the 
	 * "HashMap where Key is SerialNo or SerialNo+ProductID (depending on the ERPID key mode)
	 * and Value is DeviceInfo class object" for ERP Auto Register.
	 * @param lstDevcInfo
	 * @return the map, or null on failure
	 */
	private HashMap<String,DeviceInfo> convertDeviceInfoListToERPAutoRegMap(List<DeviceInfo> lstDevcInfo )
	{
		HashMap<String,DeviceInfo> mapper = null;
		try {
			if(lstDevcInfo == null)
			{			 
				m_objErrorInfo = new ErrorInfo(19359,"convertDeviceInfoListToERPAutoRegMap(lstDevcInfo): Device Info List is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->convertDeviceInfoListToERPAutoRegMap(): Device Info List is null.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return null;
			}
			
			// A LinkedHashMap is used so that iteration follows the input list order. If a key
			// repeats, the later device replaces the value but the key keeps its first position.
			mapper = new LinkedHashMap<String,DeviceInfo>();
			DeviceInfo objData = null;
			String sKey = "";
			GetERPIDInfo objGetERPIDInfo = null;
			SQLite_AppSettingManager objAppSetingSqliteMng = null;
			for(int nI = 0; nI <  lstDevcInfo.size(); nI++)
			{
				objData = lstDevcInfo.get(nI);
				sKey = "";
				// A new settings manager is created and the key mode is read from SQLite again for
				// every device in the list.
				objAppSetingSqliteMng = new SQLite_AppSettingManager();
				objGetERPIDInfo = objAppSetingSqliteMng.getGetERPIDInfo();
				// If the setting or its key mode is missing, sKey stays empty for that device.
				if (objGetERPIDInfo != null && objGetERPIDInfo.getGetERPIDKeyMode() != null) 
				{
					switch (objGetERPIDInfo.getGetERPIDKeyMode()) 
					{
						case SERIALNO:
							sKey = objData.getSerialNumber();
							break;
						// The serial number and product ID are joined with no separator. For
						// example, serial "S1" and product "P9" give the key "S1P9".
						case SERIALNO_PRODUCTID:
							sKey = objData.getSerialNumber()+objData.getProductID();
							break;
						// Any other key mode falls back to the serial number alone.
						default:
							sKey = objData.getSerialNumber();

					}
				}
				mapper.put(sKey,objData);				
			}
			return mapper;
		}
		catch (IndexOutOfBoundsException ex) {
			// An index error gets its own code, 19360, and every other exception gets 19361. Both
			// fall through to return null.
			m_objErrorInfo = new ErrorInfo(19360, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->convertDeviceInfoListToERPAutoRegMap(): IndexOutOfBoundsException Occurred.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
		catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(19361, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->convertDeviceInfoListToERPAutoRegMap(): Exception Occurred.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
		
		return null;
	}
	
	/**
	 * This method sends a notification mail containing the list of MFPs of lstDevDCA
	 * that are not found in lstDevCSRC (Fail to Get ERPID Information)
	 * @param lstDevDCA
	 * @param lstDevCSRC
	 * @return if successfully send then true else Fail
	 */
	private boolean sendERPIDGetInfoFailMail(List<DeviceInfo> lstDevDCA, List<DeviceInfo> lstDevCSRC) {
		try {						
			List<DeviceInfo> lstNotifyDevInfo = new ArrayList<DeviceInfo>();
			MailNotifier objMailNotifier = null;
			SendToAddressSetup objSendTo = null;

			// A null DCA list or a null CSRC list returns false, each with its own error code.
			if (lstDevDCA == null) {
				m_objErrorInfo = new ErrorInfo(19366,"Object refernce is not set (lstDevDCA = null).");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask_sendERPIDGetInfoFailMail(): Invalid input parameter (lstDevDCA = null) ",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return false;
			}
			if (lstDevCSRC == null) {
				m_objErrorInfo = new ErrorInfo(19367,"Object refernce is not set (lstDevCSRC = null).");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask_sendERPIDGetInfoFailMail(): Invalid input parameter (lstDevCSRC = null) ",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return false;
			}						
			
			// When the CSRC list has entries, only DCA devices whose key is absent from it are
			// reported. For example, in SERIALNO mode with DCA serials [S1, S2] and CSRC serials
			// [S2], only S1 is mailed.
			if (lstDevCSRC.size() > 0) 
			{
				HashMap<String, DeviceInfo> mapCSRCRegisterDevAutoReg = null;
				mapCSRCRegisterDevAutoReg = this.convertDeviceInfoListToERPAutoRegMap(lstDevCSRC);
				// A null map means the conversion already stored its own ErrorInfo, so it is
				// returned without being replaced.
				if (mapCSRCRegisterDevAutoReg == null) 
				{
					return false;
				}

				DeviceInfo objDevInfo = null;				
				String sKey = "";
				SQLite_AppSettingManager objAppSetingSqliteMng = null;
				GetERPIDInfo objGetERPIDInfo = null;
				
				for (int nIndex = 0; nIndex < lstDevDCA.size(); nIndex++) {
					objDevInfo = lstDevDCA.get(nIndex);
					if (objDevInfo != null) 
					{
						sKey = "";
						// The key must be built exactly as convertDeviceInfoListToERPAutoRegMap
						// builds it, or containsKey will never match. Any change to one key rule
						// must be made in both places.
						objAppSetingSqliteMng = new SQLite_AppSettingManager();
						objGetERPIDInfo = objAppSetingSqliteMng.getGetERPIDInfo();
						if (objGetERPIDInfo != null && objGetERPIDInfo.getGetERPIDKeyMode() != null) 
						{
							switch (objGetERPIDInfo.getGetERPIDKeyMode()) 
							{
								case SERIALNO:
									sKey = objDevInfo.getSerialNumber();
									break;
								case SERIALNO_PRODUCTID:
									sKey = objDevInfo.getSerialNumber()+ objDevInfo.getProductID();
									break;
								default:
									sKey = objDevInfo.getSerialNumber();

							}
						}
						if (!mapCSRCRegisterDevAutoReg.containsKey(sKey))
						{
							lstNotifyDevInfo.add(objDevInfo);
						}
					}
				}
			}
			else
			{
				// When the CSRC list is empty, every DCA device is reported. The caller's list
				// object is used directly, not copied.
				lstNotifyDevInfo = lstDevDCA;
			}
			
			// Having nothing to report counts as success, and no mail is sent.
			if(lstNotifyDevInfo == null || lstNotifyDevInfo.size()<=0)
			{	
				DCALogManager.Info("Device Register task\tDeviceRegisterTask--->sendERPIDGetInfoFailMail(): NO device for which notification should be send.");			
				return true;
			}
			
			MailBodyFormatter objMailBodyFormat = new MailBodyFormatter();			
			String sEmailBodyFormat = objMailBodyFormat.getERPIDGetFailNotfyDetailedMessage(m_sCenterID, m_sDCAID,lstNotifyDevInfo);					
			// A null body records and logs the formatter's error, and execution then continues to
			// the send step.
			if(sEmailBodyFormat == null)
			{
				m_objErrorInfo = objMailBodyFormat.getErrorInfo();	
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->sendERPIDGetInfoFailMail(): getERPIDGetFailNotfyDetailedMessage function fail.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
			}
			
			EmailBody objEmailBOdy = new EmailBody();
			objSendTo = new SendToAddressSetup();
			objEmailBOdy.setEmailBody(sEmailBodyFormat);
			objEmailBOdy.setEmailSubject("[CSRC DCA] Fail to Get ERPID Information.");
			objSendTo.setEmailAddress(m_sMailAddress);
			// The mail goes only to the specified user address and not to the SE recipient.
			objSendTo.setEmailToSEStatus(false);
			objSendTo.setEmailToSpecifiedUserStatus(true);
			// A new notifier is built on the periodic task's web interface wrapper on each call.
			objMailNotifier = new MailNotifier(m_objDeviceRegisterPeriodicTask.getWebIFWrapper());

			// A send failure returns false with the notifier's ErrorInfo.
			if(objMailNotifier.sendMail(objEmailBOdy, objSendTo) == false)
			{
				m_objErrorInfo = objMailNotifier.getErrorInfo();	
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->sendERPIDGetInfoFailMail(): sendMail function fail.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return false;
			}				
			
			return true;

		} catch (Exception ex) {
			// Any exception returns false with code 19369.
			m_objErrorInfo = new ErrorInfo(19369, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->sendERPIDGetInfoFailMail(): Exception occured.", m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
			return false;
		}
	}
		
	/**
	 * This method sends a mail notification about the devices
	 * which are successfully registered and those which failed to register.
	 * @param lstRegisterSuccessDeviceID
	 * @param registerDevicesMap
	 * @return
	 */
	private boolean sendDeviceRegTaskNotifyMail(List<String> lstRegisterSuccessDeviceID, HashMap<String, DeviceInfo> registerDevicesMap) {
		
		List<DeviceInfo> lstManageDevInfo 	= null;
		HashMap<String, DeviceInfo> mapCSRCRegisterDev = null;
		List<DeviceInfo> lstRegSuccessDev = null;
		List<DeviceInfo> lstRegFailDev = null;
		SendToAddressSetup objSendTo = null;
		MailNotifier objMailNotifier = null;
		
		try {

			// The map is required, and a null map returns false with error 19368.
			if (registerDevicesMap == null) {

				m_objErrorInfo = new ErrorInfo(19368,"Object refernce is not set (registerDevicesMap = null).");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->sendDeviceRegTaskNotifyMail(): Invalid input param.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}

			// Successful IDs are looked up in the current managed device list, keyed for MFP mode.
			// Each one found is moved from registerDevicesMap into the success list, so the
			// caller's map is changed and afterwards holds only failures. For example, with a map
			// of {D1, D2, D3} and successes [D1, D3], success is [D1, D3] and the failures are
			// [D2].
			if (lstRegisterSuccessDeviceID != null) 
			{
				lstManageDevInfo = getManagedDeviceList();
				if (lstManageDevInfo != null) {					
					mapCSRCRegisterDev = convertDeviceInfoListToMap(EnOperateMode.MFP,lstManageDevInfo);
					lstRegSuccessDev = new ArrayList<DeviceInfo>();

					String sDevID = "";
					for (int nIndex = 0; nIndex < lstRegisterSuccessDeviceID.size(); nIndex++) {
						sDevID = lstRegisterSuccessDeviceID.get(nIndex);
						// An ID that is null or missing from the managed list is skipped. It stays
						// in the map, so it is reported as a failure.
						if (sDevID != null && mapCSRCRegisterDev.containsKey(sDevID))
						{
							DeviceInfo objInfo = mapCSRCRegisterDev.get(sDevID);
							lstRegSuccessDev.add(objInfo);
							registerDevicesMap.remove(sDevID);
						}
					}
				}
				else
				{
					// Without a managed list, no success can be confirmed, and every map entry
					// ends up in the failure list.
					lstManageDevInfo = new ArrayList<DeviceInfo>();
					lstRegSuccessDev = new ArrayList<DeviceInfo>();
				}
			}
			else
			{
				// A null success list is treated the same as an empty one, so all map entries are
				// reported as failures.
				lstRegSuccessDev = new ArrayList<DeviceInfo>();
			}
			
			// Whatever is left in the map becomes the failure list, and a null result is treated
			// as empty.
			lstRegFailDev = getDeviceListFrmMap(registerDevicesMap);
			if (lstRegFailDev == null)
			{
				lstRegFailDev = new ArrayList<DeviceInfo>();
			}								

			// The mail is skipped only when both the success list and the failure list are empty,
			// and that case returns true.
			if (lstRegFailDev.size() <= 0 && lstRegSuccessDev.size() <= 0)
			{				
				DCALogManager.Info("Device Register task\tDeviceRegisterTask--->sendDeviceRegTaskNotifyMail(): NO device for which notification should be send.");
				return true;
			}
			

			MailBodyFormatter objMailBodyFormat = new MailBodyFormatter();
			
			String sEmailBodyFormat = objMailBodyFormat.getERPAutoRegStatusNotfyDetailedMessage(m_sCenterID, m_sDCAID,	lstRegSuccessDev, lstRegFailDev);
			// A null body records and logs the formatter's error, and the mail is still built and
			// sent afterwards.
			if (sEmailBodyFormat == null) {
				m_objErrorInfo = objMailBodyFormat.getErrorInfo();				
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->sendDeviceRegTaskNotifyMail(): getERPAutoRegStatusNotfyDetailedMessage function fail.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
			
			EmailBody objEmailBOdy = new EmailBody();
			objSendTo = new SendToAddressSetup();
			objEmailBOdy.setEmailBody(sEmailBodyFormat);
			objEmailBOdy.setEmailSubject("[CSRC DCA] ERP Mode device registration status.");
			objSendTo.setEmailAddress(m_sMailAddress);
			objSendTo.setEmailToSEStatus(false);
			objSendTo.setEmailToSpecifiedUserStatus(true);
			objMailNotifier = new MailNotifier(m_objDeviceRegisterPeriodicTask.getWebIFWrapper());

			if (objMailNotifier.sendMail(objEmailBOdy, objSendTo) == false) {
				m_objErrorInfo = objMailNotifier.getErrorInfo();
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->sendDeviceRegTaskNotifyMail(): sendMail function fail.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			return true;
		}

		catch (Exception ex) {
			// Every exception is mapped to code 19375 with a fixed message.
			m_objErrorInfo = new ErrorInfo(19375,"sendDeviceRegTaskNotifyMail(): Mail sending failed.");							
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->sendDeviceRegTaskNotifyMail(): sendMail function fail.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
	}
	
	
	
	/**
	 * This method is used to get the list of deviceID from DeviceInfo object 
	 * list and converting in a simple object list.
	 * @param lstDevInfo 
	 * @return List of DeviceID
	 */
	private List<String> GetDevIDList(List<DeviceInfo> lstDevInfo){
		
		// The list is created before the try block, so every path returns a list and never null.
		List<String> lstDeviceIDlst = new ArrayList<String>();
		try {			

			
			// A null input gives an empty list, not an error.
			if(lstDevInfo == null)
			{
				return lstDeviceIDlst;
			}
			for(int nInt = 0; nInt < lstDevInfo.size(); nInt++)
			{				
				// Null entries are skipped. A device whose ID is null still adds a null element.
				if(lstDevInfo.get(nInt) != null)
				{
					lstDeviceIDlst.add(lstDevInfo.get(nInt).getDeviceID());	
				}				
			}
			
			return lstDeviceIDlst;

		} catch (Exception ex) {
			// On an exception, any partly filled result is discarded and an empty list is returned
			// with error 18104.
			lstDeviceIDlst = new ArrayList<String>();
			m_objErrorInfo = new ErrorInfo(18104,"GetDevIDList(): function failed.");
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->GetDevIDList(): function failed.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return lstDeviceIDlst;
	}
	
	/**
	 * This method returns the status of folder existence
	 * @param sThirdDevFolderMIBDataPath - path of folder
	 * @return status of folder existence
	 */
	private boolean checkThirdDevFolderExist(String sThirdDevFolderMIBDataPath) {		
		File objFile = null;
	
		try {
			// A null path makes the File constructor throw NullPointerException. That is caught
			// below as error 18887, and the method returns false.
			objFile = new File(sThirdDevFolderMIBDataPath);
			// File.exists is also true for a regular file at this path, not only for a directory.
			if (objFile != null && objFile.exists()) {
				return true;
			} else {
				// A missing path is logged only at debug level and sets no ErrorInfo. This lets
				// callers tell absence apart from the error cases, which do set one.
				DCALogManager.Debug("Device Register task\t"+ String.format("DeviceRegisterTask--->checkFolderExist(): File[%s] does not exists.",sThirdDevFolderMIBDataPath));						
			}

		} catch (SecurityException ex) {
			// A SecurityException thrown while checking access is recorded as 18676 and also gives
			// false.
			m_objErrorInfo = new ErrorInfo(18676,ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->checkFolderExist(): SecurityException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(18887,ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->checkFolderExist(): NullPointerException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(18902,ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->checkFolderExist(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * This method gets the path of third device folder
	 * @return sThirdDevFolderPath
	 */
	private String getThirdDeviceFolderPath() {		
		String sThirdDevFolderPath = "";
		DCAUtility objUtility = null;
		try {			

			objUtility = new DCAUtility();
			// The MIB data folder is placed under the DCA temp folder that DCAUtility reports.
			sThirdDevFolderPath = objUtility.getTempFolderPath();
			// A null or empty temp path copies the utility's ErrorInfo and returns an empty
			// string.
			if (sThirdDevFolderPath == null || sThirdDevFolderPath.isEmpty()){
				m_objErrorInfo = objUtility.getErrorInfo();
				DCALogManager.Error("Device Search Periodic Task\tDeviceRegisterTask--->getTempFolderPath() function fail.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return "";
			}

			// For example, on a system with a "/" separator, "/tmp/dca" becomes
			// "/tmp/dca/THIRD_DEVICE_MIB_DATA".
			sThirdDevFolderPath = sThirdDevFolderPath + File.separator + "THIRD_DEVICE_MIB_DATA";

			return sThirdDevFolderPath;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(18685,ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getThirdDeviceFolderPath(): Exception occurred.",	m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}

		// An empty string, never null, is the failure result, so callers should check isEmpty.
		return "";
	}
	
}
