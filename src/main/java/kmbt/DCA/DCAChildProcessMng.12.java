/*
 * Moves data held in setting files into SQLite-backed managers and then removes those files, and
 * also provides helpers that delete a file or test whether one exists. Each Init method follows
 * the same path: ask a file-setting object whether its file exists, read the file into a list or
 * info object, hand that to a SQLite manager, and delete the file only after the write succeeds.
 * InitCommonDB runs the abnormal-fail history, counter job and device-not-found imports in that
 * order and combines their results. The class holds no fields; every method builds its own setting
 * and manager objects, so calls share no state and can be made in any order. Failures are logged
 * through DCALogManager with an ErrorInfo code, and every method reports success or failure
 * instead of throwing.
 */
package kmbt.DCA;

import java.io.File;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AbnormalNotifySetting.DCAServiceAbnormalNotifyInfo;
import kmbt.DCA.File.AbnormalNotifySetting.DCAServiceAbnormalNotifySetting;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetting;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.DCACounterJobIDFile.DCACounterJobIDSetting;
import kmbt.DCA.File.DevNotFoundHistSetting.DCADevNotFoundHistSetting;
import kmbt.DCA.File.DevNotFoundHistSetting.DCADeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.ManagedDeviceListSetting;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceListSetting;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;

/**
 * DCAChildProcessMng: startup routines that delete the Log4j configuration
 * file, check whether a configuration file exists, and import managed,
 * unmanaged, abnormal-failure history, counter job and device-not-found
 * history settings into the SQLite stores.
 */
public class DCAChildProcessMng implements Runnable {
	/**
	 * S @{Name:DeleteLog4jConfigFile} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This function deletes the given Log4j configuration file. <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' void deleteLog4jConfigFile(<font color=blue>String configFileName</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>configFileName</font> Path of the file to delete.<br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>void</font><br>
	 */
	private void deleteLog4jConfigFile(String configFileName)
	{
		// Stays null unless a delete failure or exception needs an ErrorInfo to carry its code to
		// the log.
		ErrorInfo errorInfo = null;

		try 
		{				
			File file = new File(configFileName);

			// A missing file is not an error: the method returns silently, so calling it twice in
			// a row is harmless.
			if (file.exists()) 
			{
				// File.delete reports failure by returning false rather than throwing, so that
				// case is turned into an ErrorInfo with code 19602 here; thrown exceptions get the
				// separate code 19603 below.
				if (!file.delete())
				{
					errorInfo = new ErrorInfo(19602, "Log4j configuration file Delete Error");
					DCALogManager.Error("DCA Manager Module\tDeleteLog4jConfigFile()-Exception occured ", errorInfo.getDetailErrorCode(), errorInfo.getException());		
				}
				else
					DCALogManager.Info("DeleteLog4jConfigFile()- " + configFileName + " deleted successfully");
			}
		}
		catch(Exception ex)
		{
			// Reached for example when configFileName is null, since new File(null) throws
			// NullPointerException, or when file access is refused; the failure is only logged and
			// the caller is never told.
			errorInfo = new ErrorInfo(19603, ex);
			DCALogManager.Error("DCA Manager Module\tDeleteLog4jConfigFile()-Exception occured ", errorInfo.getDetailErrorCode(), errorInfo.getException());
		}
	}	

	
	/**
	 * F @{Name:IsConfigFileExist} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This API checks if the given config file exists or not <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' boolean IsConfigFileExist(<font color=blue>String configFileName</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>configFileName</font> Name of the Service configuration
	 * file is to be passed to this method.<br>
	 * ' <b>Default:</b> <font color=blue>None</font> Mandatory Input Parameter <br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>boolean</font> true-If file exists <br>
	 * ' false-If file doesn't exist or error<br>
	 */
	private boolean IsConfigFileExist(String configFileName)
	{
		// Returns exactly what File.exists reports; a directory with that name also counts as
		// existing.
		try
		{
			File file = new File(configFileName);
			return file.exists();
		}
		catch(Exception ex)
		{
			// Writes to standard output instead of DCALogManager, so this failure never reaches
			// the DCA log.
			System.out.println("DCA Manager Module\t" + 
					"IsConfigFileExist()-" + "Exception occured" + "\tException Message: " + ex.getMessage());
		}

		// Reached only after an exception, so false covers both "no such file" and "could not
		// check", and callers cannot tell the two apart.
		return false;
	}
	
	/**
	 * F @{Name:InitManagedDeviceInfo()} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This function initializes Managed Devices info. <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' boolean InitManagedDeviceInfo(<font color=blue>none</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>none</font><br>
	 * ' <b>Default:</b> <font color=blue>None</font> <br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>TRUE</font> - If Managed Device info init successful. <br>
	 * ' <font color=red>FALSE</font> - If Managed Device info init failed.<br>
	 */	
	private boolean InitManagedDeviceInfo()
	{
		// Any unchecked exception from the setting or SQLite objects ends in the catch below,
		// which logs code 15429 and returns false.
		try
		{
			/* Trace - Entry logs of the method InitManagedDeviceInfo() */
			DCALogManager.Trace("DCA Manager Module\tInitManagedDeviceInfo() method start.");

			/* Declaration of local variables */
			ManagedDeviceListSetting objManagedDeviceListSetting = new ManagedDeviceListSetting();
			SQLite_ManagedDeviceSettingManager objManagedDevSettingMng = new SQLite_ManagedDeviceSettingManager();
			// Filled by getDeviceList; a null result signals a read failure, while an empty list
			// passes on to addDeviceInfo.
			List<DeviceInfo> lstDevInfo = null;
			List<String> lstDeviceID = null;

			// When the file is absent the method returns true in both branches below, so a failed
			// existence check is logged as an error but still counts as success for the caller.
			if(objManagedDeviceListSetting.isManagedDeviceSettingFileExist() == false) 
			{	
				if(objManagedDeviceListSetting.getErrorInfo() != null)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitManagedDeviceInfo()" + 
							"-isManagedDeviceSettingFileExist()-" + " failed ", 
							objManagedDeviceListSetting.getErrorInfo().getDetailErrorCode(), 
							objManagedDeviceListSetting.getErrorInfo().getException());
					
					// Success is reported even though the existence check itself failed; only
					// read, write or delete failures return false.
					return true;
				}

				DCALogManager.Debug("DCA Manager Module\tInitManagedDeviceInfo()-" + ": " + 
						"ManagedDeviceSetting.xml" + " file not exist.");
				return true;
			}
			
			// The device list is read in full before anything is written, so a read failure leaves
			// both the database and the file unchanged.
			lstDevInfo = objManagedDeviceListSetting.getDeviceList(null);
			// A null list means the read failed, and the setting object's ErrorInfo is expected to
			// hold the reason that is logged.
			if(null == lstDevInfo)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitManagedDeviceInfo()" + 
						"-getDeviceList()-" + " failed ", 
						objManagedDeviceListSetting.getErrorInfo().getDetailErrorCode(), 
						objManagedDeviceListSetting.getErrorInfo().getException());				
				return false;
			}
			
			// A null return marks a failed database write; the returned ID list is used only for
			// that null test.
			lstDeviceID = objManagedDevSettingMng.addDeviceInfo(lstDevInfo,false);
			// Returning here, before deleteManagedDeviceSettingFile, keeps the file on disk when
			// the database write fails.
			if(null == lstDeviceID )
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitManagedDeviceInfo()" + 
						"-addDeviceInfo()[SQLite]-" + " failed ", 
						objManagedDevSettingMng.getErrorInfo().getDetailErrorCode(), 
						objManagedDevSettingMng.getErrorInfo().getException());				
				return false;
			}
			
			// The file is deleted only after the write, so it is never lost before its contents
			// reach SQLite; if this delete fails, false is returned although the data was already
			// written.
			if (objManagedDeviceListSetting.deleteManagedDeviceSettingFile() == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitManagedDeviceInfo()" + 
						"-deleteManagedDeviceSettingFile()-" + " failed ", 
						objManagedDeviceListSetting.getErrorInfo().getDetailErrorCode(), 
						objManagedDeviceListSetting.getErrorInfo().getException());				
				return false;
			}
			DCALogManager.Trace("DCA Manager Module\tInitManagedDeviceInfo() method end.");
			return true;
			
		}
		catch(Exception ex)
		{
			// Code 15429 identifies an unexpected exception in this method, apart from the logged
			// errors of the individual steps.
			ErrorInfo objErrorInfo = new ErrorInfo(15429, ex);
			DCALogManager.Error("DCA Manager Module\tInitManagedDeviceInfo()" + "-Exception occured ", 
								objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
		}
		// Reached only through the catch block, since every path in the try returns on its own.
		return false;
	}
	
	/**
	 * F @{Name:InitUnManagedDeviceInfo()} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This function initializes Unmanaged Devices info. <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' boolean InitUnManagedDeviceInfo(<font color=blue>none</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>none</font><br>
	 * ' <b>Default:</b> <font color=blue>None</font> <br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>TRUE</font> - If UnManaged Device info init successful. <br>
	 * ' <font color=red>FALSE</font> - If UnManaged Device info init failed.<br>
	 */
	private boolean InitUnManagedDeviceInfo()
	{
		// Same flow as InitManagedDeviceInfo: existence check, read, SQLite write, delete, with
		// any exception logged under code 15435.
		try
		{

			/* Trace - Entry logs of the method InitUnManagedDeviceInfo() */
			DCALogManager.Trace("DCA Manager Module\tInitUnManagedDeviceInfo() method start.");

			/* Declaration of local variables */
			UnManagedDeviceListSetting objUnManagedDeviceListSetting = new UnManagedDeviceListSetting();
			SQLite_UnManagedDeviceSettingManager objUnManagedDevSettingMng = new SQLite_UnManagedDeviceSettingManager();
			List<UnManagedDeviceInfoItem> lstUnManagedDevItem = null;

			/* Check Device List XML File, UnManagedDeviceSetting.xml, for exist or not */
			if(objUnManagedDeviceListSetting.isUnManagedDeviceSettingFileExist() == false) 
			{	
				// Whether or not the existence check left an ErrorInfo, an absent file is reported
				// as success.
				if(objUnManagedDeviceListSetting.getErrorInfo() != null)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitUnManagedDeviceInfo()" + 
							"-isUnManagedDeviceSettingFileExist()-" + " failed ", 
							objUnManagedDeviceListSetting.getErrorInfo().getDetailErrorCode(), 
							objUnManagedDeviceListSetting.getErrorInfo().getException());

					return true;
				}

				DCALogManager.Debug("DCA Manager Module\tInitUnManagedDeviceInfo()" + ": " + 
						"UnManagedDeviceSetting.xml" + " file not exist.");
				return true;
			}
			
			/* Read info from UnManagedDeviceSetting.xml File */
			lstUnManagedDevItem = objUnManagedDeviceListSetting.getUnmanagedDeviceList();
			// Null means the read failed; an empty list goes on to addUnManagedDevices unchanged.
			if(null == lstUnManagedDevItem)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitUnManagedDeviceInfo()" + 
						"-getUnmanagedDeviceList()-" + " failed ", 
						objUnManagedDeviceListSetting.getErrorInfo().getDetailErrorCode(), 
						objUnManagedDeviceListSetting.getErrorInfo().getException());				
				return false;
			}

			/* Write info read from UnManagedDeviceSetting.xml File to the SQLite DB */
			if (objUnManagedDevSettingMng.addUnManagedDevices(lstUnManagedDevItem,false) == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitUnManagedDeviceInfo()" + 
						"-addUnManagedDevices()[SQLite]-" + " failed ", 
						objUnManagedDevSettingMng.getErrorInfo().getDetailErrorCode(), 
						objUnManagedDevSettingMng.getErrorInfo().getException());				
				return false;
			}

			/* Delete UnManagedDeviceSetting.xml File */
			if (objUnManagedDeviceListSetting.deleteUnManagedDeviceSettingFile() == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitUnManagedDeviceInfo()" + 
						"-deleteUnManagedDeviceSettingFile()-" + " failed ", 
						objUnManagedDeviceListSetting.getErrorInfo().getDetailErrorCode(), 
						objUnManagedDeviceListSetting.getErrorInfo().getException());				
				return false;
			}

			DCALogManager.Trace("DCA Manager Module\tInitUnManagedDeviceInfo() method end.");
			return true;
		}
		catch(Exception ex)
		{
			// Code 15435 belongs to this method's exception path only; step failures above log the
			// ErrorInfo of the object that failed.
			ErrorInfo objErrorInfo = new ErrorInfo(15435, ex);
			DCALogManager.Error("DCA Manager Module\tInitUnManagedDeviceInfo()" + "-Exception occured ", 
								objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
		}
		return false;
	}
	
	
	/**
	 * F @{Name:InitCommonDB()} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This function initializes Common DB. <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' boolean InitCommonDB(<font color=blue>none</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>none</font><br>
	 * ' <b>Default:</b> <font color=blue>None</font> <br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>TRUE</font> - If common DB Init successful. <br>
	 * ' <font color=red>FALSE</font> - If common DB Init failed.<br>
	 */
	private boolean InitCommonDB()
	{
		// Starts true and is only ever set to false, so the result is the logical AND of the three
		// sub-initialisations.
		boolean bRes = true;
		try
		{
			/* Trace - Entry logs of the method InitCommonDB() */
			DCALogManager.Trace("DCA Manager Module\tInitCommonDB() method start.");
			
			// Each import is called even if an earlier one failed, so one bad file does not stop
			// the others from being moved; for example, if only InitCounterJobPeriodicSetting
			// fails, the other two still run and bRes ends false.
			if(false == InitAbnormalFailHistory())
			{
				DCALogManager.Info("DCA Manager Module\t" + 
						"InitCommonDB()" + "-InitAbnormalFailHistory()" + "- failed ");
				bRes = false;
			}
			// Failures here are logged at Info level because the called method has already logged
			// its own detailed error.
			if(false == InitCounterJobPeriodicSetting())
			{
				DCALogManager.Info("DCA Manager Module\t" + 
						"InitCommonDB()" + "-InitCounterJobPeriodicSetting()" + "- failed ");
				bRes = false;
			}
			// Runs last; its outcome alone can still turn an otherwise successful bRes to false.
			if(false == InitDevNotFoundHistSetting())
			{
				DCALogManager.Info("DCA Manager Module\t" + 
						"InitCommonDB()" + "-InitDevNotFoundHistSetting()" + "- failed ");
				bRes = false;
			}
			DCALogManager.Trace("DCA Manager Module\tInitCommonDB() method end.");
			// Returns false if any of the three sub-initialisations returned false, without saying
			// which one.
			return bRes;
		}
		catch(Exception ex) 
		{
			// The sub-initialisations catch their own exceptions, so this catch handles only
			// exceptions raised by the logging calls in this method.
			ErrorInfo objErrorInfo = new ErrorInfo(15846, ex);
			DCALogManager.Error("DCA Manager Module\tInitCommonDB()" + "-Exception occured ", 
								objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * F @{Name:InitAbnormalFailHistory()} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This function initializes AbnormalFailHistory. <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' boolean InitAbnormalFailHistory(<font color=blue>none</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>none</font><br>
	 * ' <b>Default:</b> <font color=blue>None</font><br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>TRUE</font> - If Abnormal Fail History init successful. <br>
	 * ' <font color=red>FALSE</font> - If Abnormal Fail History init  failed.<br>
	 */
	private boolean InitAbnormalFailHistory()
	{
		// Unlike the other imports, a file whose contents cannot be read is deleted and the method
		// still reports success.
		try
		{
			/* Trace - Entry logs of the method InitAbnormalFailHistory() */
			DCALogManager.Trace("DCA Manager Module\tInitAbnormalFailHistory() method start.");

			/* Declaration of local variables */
			DCAServiceAbnormalNotifySetting objDCAServiceAbnormalNotifySetting = new DCAServiceAbnormalNotifySetting();
			SQLite_CommonManager objCommonManager = new SQLite_CommonManager();

			// An absent file returns true on both branches below, whether or not the existence
			// check set an ErrorInfo.
			if(objDCAServiceAbnormalNotifySetting.isFileExist() == false)
			{
				if(objDCAServiceAbnormalNotifySetting.getErrorInfo() != null)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitAbnormalFailHistory" + 
							"-isFileExist()-" + " failed ", 
							objDCAServiceAbnormalNotifySetting.getErrorInfo().getDetailErrorCode(), 
							objDCAServiceAbnormalNotifySetting.getErrorInfo().getException());

					return true;
				}

				DCALogManager.Debug("DCA Manager Module\tInitAbnormalFailHistory" + 
						"-isFileExist(): Init abnormal fail history file not exist.");
				return true;
			}

			// Null from readFileData marks a read failure; the error is logged and the branch
			// below removes the file instead of leaving it.
			DCAServiceAbnormalNotifyInfo objAbnormalNotifyInfo = objDCAServiceAbnormalNotifySetting.readFileData();
			if(objAbnormalNotifyInfo == null)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitAbnormalFailHistory" + 
						"-readFileData()-" + " failed ", 
						objDCAServiceAbnormalNotifySetting.getErrorInfo().getDetailErrorCode(), 
						objDCAServiceAbnormalNotifySetting.getErrorInfo().getException());				
				// The unreadable file is deleted so its contents are never written to SQLite;
				// false is returned only if that delete also fails.
				if(objDCAServiceAbnormalNotifySetting.deleteFile() == false)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitAbnormalFailHistory" + 
							"-deleteFile()-" + " failed ", 
							objDCAServiceAbnormalNotifySetting.getErrorInfo().getDetailErrorCode(), 
							objDCAServiceAbnormalNotifySetting.getErrorInfo().getException());				
					return false;
				}
				// Success here means only that the unreadable file was removed; no abnormal-notify
				// data was written to the database.
				return true;
			}
			else
			{
				// The data goes to SQLite first and the file is removed afterwards, so a failed
				// write returns false with the file still on disk.
				if(!objCommonManager.writeFileData(objAbnormalNotifyInfo, false))
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitAbnormalFailHistory" + 
							"-writeFileData()-" + " failed ", 
							objCommonManager.getErrorInfo().getDetailErrorCode(), 
							objCommonManager.getErrorInfo().getException());
					return false;
				}
				/* Delete the abnormal notify setting file */			
				if(objDCAServiceAbnormalNotifySetting.deleteFile() == false)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitAbnormalFailHistory" + 
							"-deleteFile()-" + " failed ", 
							objDCAServiceAbnormalNotifySetting.getErrorInfo().getDetailErrorCode(), 
							objDCAServiceAbnormalNotifySetting.getErrorInfo().getException());				
					return false;
				}
			}

			DCALogManager.Trace("DCA Manager Module\tInitAbnormalFailHistory() method end.");
			return true;
		}
		catch(Exception ex) 
		{
			// Code 15847 marks an unexpected exception in this method; step failures log the
			// ErrorInfo of the setting or manager object instead.
			ErrorInfo objErrorInfo = new ErrorInfo(15847, ex);
			DCALogManager.Error("DCA Manager Module\tInitAbnormalFailHistory()" + "-Exception occured ", 
								objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * F @{Name:InitCounterJobPeriodicSetting()} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This function initializes CounterJob. <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' boolean InitCounterJobPeriodicSetting(<font color=blue>none</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>none</font><br>
	 * ' <b>Default:</b> <font color=blue>None</font><br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>TRUE</font> - If Counter job init successful. <br>
	 * ' <font color=red>FALSE</font> - If Counter job init  failed.<br>
	 */
	private boolean InitCounterJobPeriodicSetting()
	{
		try
		{
			/* Trace - Entry logs of the method InitCounterJobPeriodicSetting() */
			DCALogManager.Trace("DCA Manager Module\tInitCounterJobPeriodicSetting() method start.");
			/* Declaration of local variables */
			CounterJobSetting objCounterJobSetting = new CounterJobSetting();
			// Both the SQLite manager and the counter job ID setting are created before the
			// existence check, because the ID file is deleted on the no-file path as well.
			SQLite_CommonManager objCommonManager = new SQLite_CommonManager();
			DCACounterJobIDSetting objCntrJobIDDel = new DCACounterJobIDSetting();
						
			// With no counter job file the method does not simply return: after the debug log it
			// still deletes the counter job ID file and reports whether that worked.
			if(objCounterJobSetting.isCounterJobFileExist() == false)
			{
				if(objCounterJobSetting.getErrorInfo() != null)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitCounterJobPeriodicSetting" + 
							"-isCounterJobFileExist()-" + " failed ", 
							objCounterJobSetting.getErrorInfo().getDetailErrorCode(), 
							objCounterJobSetting.getErrorInfo().getException());

					return true;
				}

				DCALogManager.Debug("DCA Manager Module\tInitCounterJobPeriodicSetting" + 
						"-isCounterJobFileExist(): counter job history file not exist.");
				
				// Deleting the ID file here means it is removed whether or not a counter job file
				// was present; a failed delete makes the method return false.
				if (objCntrJobIDDel.deleteFile() == false)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitCounterJobPeriodicSetting" + 
							"-deleteFile()-" + " failed ", 
							objCntrJobIDDel.getErrorInfo().getDetailErrorCode(), 
							objCntrJobIDDel.getErrorInfo().getException());
					
					return false;
				}
				
				return true;
			}

			// Null means the job list could not be read; an empty list is passed on to
			// setCounterJobList unchanged.
			List<CounterJobSetupInfo> lstCntrJobInfo = objCounterJobSetting.getJobList();
			
			if(lstCntrJobInfo == null)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitCounterJobPeriodicSetting" + 
						"-getJobList()-" + " failed ", 
						objCounterJobSetting.getErrorInfo().getDetailErrorCode(), 
						objCounterJobSetting.getErrorInfo().getException());				
				return false;
			}
			
			// The list is stored before either file is deleted, so a database failure leaves both
			// the counter job file and the ID file in place.
			if(objCommonManager.setCounterJobList(lstCntrJobInfo) == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitCounterJobPeriodicSetting" + 
						"-setCounterJobList()-" + " failed ", 
						objCommonManager.getErrorInfo().getDetailErrorCode(), 
						objCommonManager.getErrorInfo().getException());	
				return false;
			}
			
			// The counter job file is deleted before the ID file; if this delete fails the ID file
			// is left and the method returns false.
			if(objCounterJobSetting.deleteCounterJobFile() == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitCounterJobPeriodicSetting" + 
						"-deleteCounterJobFile()-" + " failed ", 
						objCounterJobSetting.getErrorInfo().getDetailErrorCode(), 
						objCounterJobSetting.getErrorInfo().getException());				
				return false;
			}
			
			
			// Last step: by now the list is stored and the counter job file is gone, so a failure
			// here leaves only the ID file behind.
			if (objCntrJobIDDel.deleteFile() == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitCounterJobPeriodicSetting" + 
						"-deleteFile()-" + " failed ", 
						objCntrJobIDDel.getErrorInfo().getDetailErrorCode(), 
						objCntrJobIDDel.getErrorInfo().getException());
				
				return false;
			}
			
			DCALogManager.Trace("DCA Manager Module\tInitCounterJobPeriodicSetting() method end.");
			return true;
		}
		catch(Exception ex)
		{
			// Code 15851 marks an unexpected exception in this method.
			ErrorInfo objErrorInfo = new ErrorInfo(15851, ex);
			DCALogManager.Error("DCA Manager Module\tInitCounterJobPeriodicSetting()" + "-Exception occured ", 
								objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * F @{Name:InitDevNotFoundHistSetting()} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This function initializes Device Not Found History info. <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' boolean InitDevNotFoundHistSetting(<font color=blue>none</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>none</font><br>
	 * ' <b>Default:</b> <font color=blue>None</font><br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>TRUE</font> - If Device Not Found History init successful. <br>
	 * ' <font color=red>FALSE</font> - If Device Not Found History Setting init  failed.<br>
	 */
	private boolean InitDevNotFoundHistSetting()
	{
		// Same existence, read, SQLite write and delete sequence as the device imports, with any
		// exception logged under code 15869.
		try
		{
			/* Trace - Entry logs of the method InitDevNotFoundHistSetting() */
			DCALogManager.Trace("DCA Manager Module\tInitDevNotFoundHistSetting() method start.");
			/* Declaration of local variables */
			DCADevNotFoundHistSetting objDCADevNotFoundHistSetting = new DCADevNotFoundHistSetting();
			SQLite_CommonManager objCommonManager = new SQLite_CommonManager();
			
			// An absent device-not-found history file counts as success, including when the
			// existence check itself set an ErrorInfo.
			if(objDCADevNotFoundHistSetting.isDeviceInfoFileExist() == false)
			{
				if(objDCADevNotFoundHistSetting.getErrorInfo() != null)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitDevNotFoundHistSetting" + 
							"-isDeviceInfoFileExist()-" + " failed ", 
							objDCADevNotFoundHistSetting.getErrorInfo().getDetailErrorCode(), 
							objDCADevNotFoundHistSetting.getErrorInfo().getException());

					return true;
				}

				DCALogManager.Debug("DCA Manager Module\tInitDevNotFoundHistSetting" + 
						"-isDeviceInfoFileExist(): operation device not found history file not exist.");
				return true;
			}
			
			// The device entries are read from the file in one call; null marks a read failure
			// rather than an empty file.
			List<DCADeviceInfo> lstDeviceInfo = objDCADevNotFoundHistSetting.getDeviceInfo();
			
			if(null == lstDeviceInfo)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitDevNotFoundHistSetting" + 
						"-getDeviceInfo()-" + " failed ", 
						objDCADevNotFoundHistSetting.getErrorInfo().getDetailErrorCode(), 
						objDCADevNotFoundHistSetting.getErrorInfo().getException());				
				return false;
			}
			
			// The history is stored through the common SQLite manager before the file is removed,
			// so a failed write keeps the file.
			if(objCommonManager.setDeviceNotFoundHistInfo(lstDeviceInfo) == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitDevNotFoundHistSetting" + 
						"-setDeviceNotFoundHistInfo()-" + " failed ", 
						objCommonManager.getErrorInfo().getDetailErrorCode(), 
						objCommonManager.getErrorInfo().getException());	
				return false;
			}
			
			// If this delete fails the history is already in SQLite but the method still returns
			// false, and InitCommonDB then reports failure too.
			if(objDCADevNotFoundHistSetting.deleteDeviceInfoFile() == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitDevNotFoundHistSetting" + 
						"-deleteDeviceInfoFile()-" + " failed ", 
						objDCADevNotFoundHistSetting.getErrorInfo().getDetailErrorCode(), 
						objDCADevNotFoundHistSetting.getErrorInfo().getException());				
				return false;
			}		
			
			DCALogManager.Trace("DCA Manager Module\tInitDevNotFoundHistSetting() method end.");
			return true;
		}
		catch(Exception ex)
		{
			// Code 15869 marks an unexpected exception in this method; InitCommonDB sees only the
			// returned false.
			ErrorInfo objErrorInfo = new ErrorInfo(15869, ex);
			DCALogManager.Error("DCA Manager Module\tInitDevNotFoundHistSetting()" + "-Exception occured ", 
								objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
		}
		return false;
	}
}
