/*
 * Gathers the DCA's startup details and sends them to CSRC, upgrades and initialises the SQLite
 * stores, clears the temp folder, and reports the DCA as inactive and logs out of CSRC.
 * setDCAStartUPInfo collects version, edition, communication mode, Java, OS, IP and host details
 * into a DCAInitialSetupInfo and passes it to the web interface wrapper. The plugin and wrapper
 * fields are shared by these methods and must be set before setDCAStartUPInfo,
 * sendStopNotification or logOutFromCSRC run, because each of them dereferences those fields
 * directly. Failures surface either as a false return with m_objErrorInfo filled or only as log
 * entries, so no Exception escapes any of these methods.
 */
package kmbt.DCA;

import java.io.File;
import java.net.InetAddress;
import java.util.Map;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.DCAInitialSetupInfo;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.BasicSetup;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.LastExecutionProcessState.LastProcExecSetting;
import kmbt.DCA.File.ProductsPluginVersion.ProductsPluginVersionSetting;
import kmbt.DCA.File.VersionInfo.FileVersionUtility;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.csrc.dca.DevicePlugin.CSRCDevicePlugin;

/**
 * Runnable, so an instance can be handed to a Thread; the two volatile fields let a reference
 * written by one thread be seen by another without locking.
 */
public class DCAChildProcessMng implements Runnable{

	/**
	 * Holds the error of the most recent failed step in setDCAStartUPInfo or
	 * SQLiteUpdateToCurrVersion; it is only written on failure and is never reset here.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Plugin passed to getProdPluginVersion to read the product plugin version, so it must be
	 * assigned before setDCAStartUPInfo runs.
	 */
	private volatile CSRCDevicePlugin m_objCSRCDevPlugin;
	/**
	 * Wrapper used for every CSRC call in this class (status, logout, startup info); if it is
	 * null, the resulting exception is caught and only logged or turned into an error code.
	 */
	private volatile WebIFWrapper m_objWebIfWraper;
	

	
	/**
	 * Sets the DCA status at CSRC to InActive; a WebIFException is logged with the detail code and
	 * cause it carries, any other exception with a fixed code, and the caller never sees either.
	 */
	private void sendStopNotification() {
		try {
			m_objWebIfWraper.setDCAStatus(ServiceStub.EDCAStatus.InActive);
			
			DCALogManager.Info("DCA Manager Module\t" + "sendStopNotification(): DCA stop notification send to CSRC successfully.");
		} 
		catch (WebIFException ex) {
			DCALogManager.Error("DCA Manager Module\t" + "sendStopNotification(): Failed to send DCA stop notification to CSRC.", ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
		}
		catch (Exception ex) {
			DCALogManager.Error("DCA Manager Module\t" + "sendStopNotification(): Failed to send DCA stop notification to CSRC.", 18951, ex);
		}
		
	}
	/**
	 * Ends the CSRC session through the wrapper, with the same log-only error handling as
	 * sendStopNotification, so a failed logout cannot stop the caller.
	 */
	private void logOutFromCSRC() {
		try {
			m_objWebIfWraper.logout();
			
			DCALogManager.Info("DCA Manager Module\t" + "logOutFromCSRC(): successfully logout from CSRC server.");
		}
		catch (WebIFException ex) {
			DCALogManager.Error("DCA Manager Module\t" + "logOutFromCSRC(): Failed to log out from CSRC server.", ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
		}
		catch (Exception ex) {
			DCALogManager.Error("DCA Manager Module\t" + "logOutFromCSRC(): Failed to log out from CSRC server.", 19046, ex);
		}
	}
	/**
	 * Deletes the contents of the folder named by DCAUtility.getTempFolderPath through
	 * deleteFiles; returns false for a null or empty path or any exception, and true otherwise,
	 * including when nothing was found to delete.
	 */
	private boolean cleanUpTemp() {
		try {
			DCAUtility objDCAUtility = null;
			String sTempFolderPath = null;
			File objFile = null;
			
			objDCAUtility=new DCAUtility();
			
			sTempFolderPath = objDCAUtility.getTempFolderPath();
			// No path means nothing can be cleaned, and this is reported as false rather than as
			// an exception.
			if (sTempFolderPath == null || sTempFolderPath.isEmpty() == true) {
				return false;
			}
			
			objFile = new File(sTempFolderPath);
			// When neither check passes, nothing is deleted and the method still returns true.
			if (true == objFile.exists() || true == objFile.isDirectory()) {
				deleteFiles(objFile);
				DCALogManager.Info("DCA Manager Module\t" + "start(): All Files in TEMP Folder are deleted successfully");
			}
		} 
		catch (Exception e) {
			return false;
		}
		
		return true;
	}
	/**
	 * Builds the startup record in a fixed order and stops at the first missing piece, copying
	 * that source's error into m_objErrorInfo and returning false; only when every value is
	 * gathered is the record passed to setDCAInitialStartupInfo, so CSRC never receives a partly
	 * filled record.
	 */
	private boolean setDCAStartUPInfo() {
		
		String sDCAVersion = null;
		String sPluginVersion = null;
		FileVersionUtility objVersionUtil = null;
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		DCAOperateMode objOperateMode = null;
		String sJavaVersion = "";
		String sOSArchitecture = "";
		String hostname = "";
		String ipaddress = "";
		Map<String, String> mapVersionInfo = null;
		DCAInitialSetupInfo objInitSetupInfo = null;
		
		try {
			DCALogManager.Trace("DCA Manager Module\t" + "setDCAStartUPInfo()" +" method starting.");			
			objVersionUtil = new FileVersionUtility();			
			// Starts as NotSelected and is replaced by whatever DCAUtility.getDCAEdition returns.
			ServiceStub.EDCAEdition enDCAEdition = ServiceStub.EDCAEdition.NotSelected;
			
			// A null or empty DCA version ends the method, and the version utility's own error is
			// kept as the reason.
			sDCAVersion = objVersionUtil.getDCASetAppVersion();
			if (sDCAVersion == null || sDCAVersion.isEmpty() == true) {
				m_objErrorInfo = objVersionUtil.getErrorInfo();
				return false;
			}
			
			// The plugin version is read through the shared plugin field, so m_objCSRCDevPlugin
			// must already be set or the generic handler records code 19283.
			sPluginVersion = objVersionUtil.getProdPluginVersion(m_objCSRCDevPlugin);
			if (sPluginVersion == null || sPluginVersion.isEmpty() == true) {
				m_objErrorInfo = objVersionUtil.getErrorInfo();
				return false;
			}
			
			DCALogManager.Info("DCA Manager Module\t" + "Version Info\u3000--> DCAVersion: " + sDCAVersion + ", PluginVesrion: " + sPluginVersion);
			
			enDCAEdition = DCAUtility.getDCAEdition();
			DCALogManager.Info("DCA Manager Module\t" + "Edition Info\u3000--> DCAEdition: " + enDCAEdition);
			
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			// The operating mode supplies both the communication type and the operation mode
			// stored in the record; it is read once and reused for both.
			objOperateMode = objAppSetingSqliteMng.getDCASettingMode();
			if (objOperateMode == null) {
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			}
			
			DCALogManager.Info("DCA Manager Module\t" + "DCA Communication mode\u3000--> EnCommType: "+ objOperateMode.getDCAComType());
			
			// The map is looked up by the labels used below; a missing key yields null, which is
			// logged and stored as it is rather than treated as a failure.
			mapVersionInfo = objVersionUtil.readVersionInfo();
			if(mapVersionInfo == null){
				m_objErrorInfo = objVersionUtil.getErrorInfo();
				return false;
			}
			
			sJavaVersion=mapVersionInfo.get("Java Runtime Environment");
			DCALogManager.Info("DCA Manager Module\t" + "DCA Java Version: "+ sJavaVersion);
			
			sOSArchitecture=mapVersionInfo.get("OS Architecture");
			DCALogManager.Info("DCA Manager Module\t" + "DCA OS Architecture: "+ sOSArchitecture);
			
			// The IP address comes from getIPAddress and the host name from
			// InetAddress.getLocalHost; an UnknownHostException from the latter falls into the
			// generic handler with code 19283.
			ipaddress=getIPAddress();	
			DCALogManager.Info("DCA Manager Module\t" + "IP Address: " + ipaddress);
			
			hostname=InetAddress.getLocalHost().getHostName();
			
			DCALogManager.Info("DCA Manager Module\t" + "OS Hostname: "+ hostname);			
			
			objInitSetupInfo=new DCAInitialSetupInfo();
			objInitSetupInfo.setDCAVersion(sDCAVersion);
			objInitSetupInfo.setPluginVersion(sPluginVersion);
			objInitSetupInfo.setDCAEdition(enDCAEdition);
			objInitSetupInfo.setDCACommType(objOperateMode.getDCAComType());
			objInitSetupInfo.setJavaVersion(sJavaVersion);
			objInitSetupInfo.setOSArchitecture(sOSArchitecture);
			objInitSetupInfo.setOpeMode(objOperateMode.getOperateMode());
						
			DCALogManager.Info("DCA Manager Module\t" + "DCA Operation Mode: " + objOperateMode.getOperateMode());
			
			objInitSetupInfo.setIPAddress(ipaddress);			
			objInitSetupInfo.setHostname(hostname);
				
			// E-mail communication needs the registered DCA GUID
			if(objOperateMode.getDCAComType()==EnDCAComType.EMAIL 
				|| objOperateMode.getDCAComType()==EnDCAComType.EMAIL_RO)
			{
				// Only the two e-mail communication types need the GUID; if any link of this
				// settings chain is null, the whole start fails and the settings manager's last
				// error becomes the reason.
				BasicSetup objBasicSetup=objAppSetingSqliteMng.getBasicSetup();
				
				if(objBasicSetup == null 
					|| objBasicSetup.getCSRCRegistSetup() == null
					|| objBasicSetup.getCSRCRegistSetup().getDCARegistInformation() == null
					|| objBasicSetup.getCSRCRegistSetup().getDCARegistInformation().getDCAID() == null
					|| objBasicSetup.getCSRCRegistSetup().getDCARegistInformation().getDCAID().getGuid()==null)
				{
					m_objErrorInfo=objAppSetingSqliteMng.getErrorInfo();
					return false;
				}
				
				objInitSetupInfo.setGuid(objBasicSetup.getCSRCRegistSetup().getDCARegistInformation().getDCAID().getGuid());
			}			
			
			// Hands the finished record to the wrapper; a WebIFException here keeps its detail
			// code and cause in m_objErrorInfo.
			m_objWebIfWraper.setDCAInitialStartupInfo(objInitSetupInfo);
			
			DCALogManager.Trace("DCA Manager Module\t" + "setDCAStartUPInfo()" + " method End.");
			
			return true;
		}
		catch (WebIFException ex) {
			m_objErrorInfo = new ErrorInfo(ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());	
		}
		catch (Exception ex) {
			// Any other exception, including a null field dereference, is recorded under code
			// 19283 and the method returns false.
			m_objErrorInfo = new ErrorInfo(19283, ex);
		}
		
		return false;
	}
	
	/**
	 * Runs each schema upgrade step against the counter history, managed and unmanaged device,
	 * operation history and common databases; a failed step is logged and the next step still
	 * runs, so one table that cannot be upgraded does not block the others. Only an exception ends
	 * the sequence early, leaving code 19484 in m_objErrorInfo.
	 */
	private void SQLiteUpdateToCurrVersion(){
		
		try {
			
			SQLite_CounterHistoryManager objCntrManger =new SQLite_CounterHistoryManager();
			SQLite_ManagedDeviceSettingManager objMngDevManager =new SQLite_ManagedDeviceSettingManager();
			SQLite_UnManagedDeviceSettingManager objUnMngDevManager =new SQLite_UnManagedDeviceSettingManager();
			SQLite_OperationHistoryManager objOpeHistmanager=new SQLite_OperationHistoryManager();
		
			// The first three counter history steps check getErrorInfo for null and log at Info
			// level when a step failed without recording an error.
			if(!objCntrManger.AlterCounterHistoryRangeInfoTable()){
				if(objCntrManger.getErrorInfo() != null)
					DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to set alter COUNTER_HISTORY_RANGE_INFO table.", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());
				else
					DCALogManager.Info("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Error occured in AlterCounterHistoryRangeInfoTable().");
			}
			
			if(!objCntrManger.CreateROMVersionInfoTable()){
				if(objCntrManger.getErrorInfo() != null)
					DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to create ROMVERSION_INFO table.", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());
				else
					DCALogManager.Info("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Error occured in CreateROMVersionInfoTable().");
			}

			if(!objCntrManger.CreateOptionInfoTable()){
				if(objCntrManger.getErrorInfo() != null)
					DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to create OPTION_INFO table.", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());
				else
					DCALogManager.Info("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Error occured in CreateOptionInfoTable().");
			}

			if(!objCntrManger.AlterLatestStatusInfoTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter LATEST_STATUS_INFO table.", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());
			}
			
			if(!objCntrManger.AlterStatusInfoTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter STATUS_INFO table.", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());	
			}

			if (!objCntrManger.AlterTCInfoTableToAddTwoColorTotalColumn()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter TOTAL_COUNTER_INFO table, Operation : Add Two Color Total Column).", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());	
			}

			if(!objCntrManger.AlterTotalCounterInfoTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter TOTAL_COUNTER_INFO table, Operation : Failed to alter TOTAL_COUNTER_INFO table.", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());	
			}

			if(!objMngDevManager.AlterManagedDeviceInfoTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter MANAGED_DEVICE_INFO table.", objMngDevManager.getErrorInfo().getDetailErrorCode(), objMngDevManager.getErrorInfo().getException());
			}

			if(!objCntrManger.AlterSupplyCounterInfoTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter SUPPLY_COUNTER_INFO table.", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());
			}
			
			if(!objUnMngDevManager.AlterUnManagedDeviceInfoTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter UNMANAGED_DEVICE_INFO table.", objUnMngDevManager.getErrorInfo().getDetailErrorCode(), objUnMngDevManager.getErrorInfo().getException());
			}
			
			if(!objOpeHistmanager.AlterOperationHistoryDetailInfo()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter OPE_HISTORY_DETAIL_INFO table.", objOpeHistmanager.getErrorInfo().getDetailErrorCode(), objOpeHistmanager.getErrorInfo().getException());
			}
			
			// CreateThirdDeviceProductInfoTables belongs to this class; its failure is logged at
			// Info level without error details.
			if(!CreateThirdDeviceProductInfoTables()){
				DCALogManager.Info("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to create Thirt Device product info tables.");
			}
			
			// One common manager serves the remaining four steps, so the device search list is
			// altered and its SNMPv3 columns removed before the SNMP profile table is created.
			SQLite_CommonManager sqliteCommonManager=new SQLite_CommonManager();
			if(!sqliteCommonManager.alterDeviceSearchListTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter DEV_SEARCH_ADDRESS_LIST table.", sqliteCommonManager.getErrorInfo().getDetailErrorCode(), sqliteCommonManager.getErrorInfo().getException());
			}
			
			if(!sqliteCommonManager.RemoveSnmpV3ParametersFromDeviceSearchListTbl()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to drop snmpV3 setting parameters from DEV_SEARCH_ADDRESS_LIST table.", sqliteCommonManager.getErrorInfo().getDetailErrorCode(), sqliteCommonManager.getErrorInfo().getException());
			}
			if(!sqliteCommonManager.CreateSnmpProfileInfoTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to create SNMP_PROFILE_INFO table.", sqliteCommonManager.getErrorInfo().getDetailErrorCode(), sqliteCommonManager.getErrorInfo().getException());
			}			
			
			// A failure here with no recorded error is logged as a warning instead of an error.
			if(!sqliteCommonManager.UpdateRequiredAlertFilterSetting()){
				if(sqliteCommonManager.getErrorInfo() != null)
					DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to update required alert filter table.", sqliteCommonManager.getErrorInfo().getDetailErrorCode(), sqliteCommonManager.getErrorInfo().getException());
				else
					DCALogManager.Warn("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Error occured in UpdateRequiredAlertFilterSetting().");
			}			
			
		} 
		catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(19484, ex);
			
		}			
	}
	
	/**
	 * Runs each initialisation step in turn and only logs a false result, so later steps still
	 * run; an exception stops the remaining steps and is logged under code 15203 without touching
	 * m_objErrorInfo.
	 */
	private void InitSQLite(){
		
		ProductsPluginVersionSetting objProductSetting = null;

		try {
			
			DCALogManager.Trace("DCA Manager Module\t" + "InitSQLite() method start.");
			
			if(!InitAppSetting()){				
				DCALogManager.Info("DCA Manager Module\t" + "InitSQLite()-InitAppSetting()- failed ");
			}	
			
			// The product plugin version file is deleted after the app settings are initialised
			// and before the device and history stores.
			objProductSetting = new ProductsPluginVersionSetting();
			if(!objProductSetting.deleteProductPluginFile()){
				DCALogManager.Error("DCA Manager Module\t" + "InitSQLite()-deleteProductPluginFile()- failed ", objProductSetting.getErrorInfo().getDetailErrorCode(), objProductSetting.getErrorInfo().getException());
			}					
			
			if(!InitManagedDeviceInfo()){					
				DCALogManager.Info("DCA Manager Module\t" + "InitSQLite()-InitManagedDeviceInfo()- failed ");
			}
			if(!InitUnManagedDeviceInfo()){				
				DCALogManager.Info("DCA Manager Module\t" + "InitSQLite()-InitUnManagedDeviceInfo()- failed ");
			}
			if(!InitCommonDB()){					
				DCALogManager.Info("DCA Manager Module\t" + "InitSQLite()-InitCommonDB()-[SQLlite] failed ");
			}
			if(!InitOperationHistory()){					
				DCALogManager.Info("DCA Manager Module\t" + "InitSQLite()-InitOperationHistory()- failed ");
			}
			if(!InitCounterHistory()){					
				DCALogManager.Info("DCA Manager Module\t" + "InitSQLite()-InitCounterHistory()-[SQLlite] failed ");
			}
			
			// The last-execution status file is deleted as the final step, after every store has
			// been initialised.
			LastProcExecSetting objSetting = new LastProcExecSetting();
			if(!objSetting.deleteLastExercutionProcStatusFile()){				
				DCALogManager.Info("DCA Manager Module\t" + "InitSQLite()-deleteLastExercutionProcStatusFile()-" + "function failed.");
			}
			
			DCALogManager.Trace("DCA Manager Module\t" + "InitSQLite() method end.");
		} 
		catch (Exception ex) {

			ErrorInfo objErrorInfo = new ErrorInfo(15203, ex);
			DCALogManager.Error("DCA Manager Module\t" + "InitSQLite()-Exception occured ",objErrorInfo.getDetailErrorCode(),objErrorInfo.getException());
			
		}
	}
	

	
}
