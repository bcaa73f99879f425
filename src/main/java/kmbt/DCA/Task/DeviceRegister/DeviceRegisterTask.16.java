/*
 * Records abort entries in the operation history for device registration and device update jobs,
 * and gives file and database helpers to the rest of the task: delete a file, test whether it
 * exists, read it whole into memory, and load the managed device list from SQLite. Every helper
 * signals failure by returning false or null and by storing an ErrorInfo in the shared
 * m_objErrorInfo field, after logging it through DCALogManager. The abort-history methods read
 * m_objCurrentJob, m_bAutoRegist and m_enOperateMode, so the job must be assigned before either of
 * them is called. Both build an OperationInfo and hand it to writeOperationHistory together with
 * the job's device map and retry count.
 */
package kmbt.DCA.Task.DeviceRegister;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;

/**
 * Because the class is a Runnable, its fields can be touched from more than one thread; only the
 * operate mode and the auto-registration flag are declared volatile.
 */
public class DeviceRegisterTask implements Runnable
{
	/**
	 * Holds the most recent failure from any helper; each failure replaces it and success never
	 * clears it, so read it right after a false or null return.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Supplies the retry count and the register or update device maps to the abort-history
	 * methods; if it is null, they fail inside their try block and return false with 18517 or
	 * 18519.
	 */
	private RegisterDeviceInfo m_objCurrentJob;
	/**
	 * Read together with m_bAutoRegist to choose which history content a registration abort is
	 * filed under.
	 */
	private volatile EnOperateMode m_enOperateMode;
	private volatile boolean m_bAutoRegist;
	
	/**
	* This method is used to write Device Registration Abort Operation History;
	* @param dtAbortTime is for Abort DateTime.
	* @return boolean This method returns true if Device Registration Abort Operation History was written successfully, else it returns false.
	*/
	private boolean writeDeviceRegisterAbortHistory(Date dtAbortTime)
	{
		
		OperationInfo objOpeInfo = null;
		EnHistContent enumHistContent = EnHistContent.None;
		EnResult enumResult = EnResult.None;
		String sAdditionalInfo = "";
		int nErrorCode = 0;
		
		try
		{
			// Automatic registration or ERP mode files the abort as a search registration;
			// otherwise it is an interim registration, e.g. manual registration outside ERP mode
			// gives DevInterimRegistration.
			if(m_bAutoRegist || m_enOperateMode == EnOperateMode.ERP)
			{
				enumHistContent = EnHistContent.DevSearchRegister;
			}
			else
			{
				enumHistContent = EnHistContent.DevInterimRegistration;
			}
			
			// Fixed detail code written into the history entry itself, separate from 18517, which
			// is used only when writing the entry fails.
			nErrorCode = 18516;
			
			// A null time becomes the current time, so the entry always has start and end values.
			if(dtAbortTime == null)
			{
				dtAbortTime = new Date();
			}
			
			enumResult = EnResult.Abort;
			sAdditionalInfo = "";
			// The retry note is added only for a positive count: a count of 2 gives "Retry: 2",
			// while 0 leaves the text empty.
			if(m_objCurrentJob.getRetryCount() > 0)
			{
				sAdditionalInfo = "Retry: "+m_objCurrentJob.getRetryCount();
			}
			
			// Operation History Write
			objOpeInfo = new OperationInfo();
			objOpeInfo.setContent(enumHistContent);
			objOpeInfo.setErrorCode(nErrorCode);
			// Start and end get the same instant because the abort is recorded as a single point
			// in time.
			objOpeInfo.setStartTime(dtAbortTime);
			objOpeInfo.setEndTime(dtAbortTime);
			objOpeInfo.setOperResult(enumResult);
			objOpeInfo.setAdditionalInfo(sAdditionalInfo);
			
			// Passes the job's register device map; a false result is returned without a log here,
			// and success is traced afterwards.
			if(!writeOperationHistory(objOpeInfo, m_objCurrentJob.getRegisterDevicesMap(), null, false, false, m_objCurrentJob.getRetryCount()))
			{
				return false;
			}
			DCALogManager.Trace("Device Register task\t" +"DeviceRegisterTask--->writeDeviceRegisterAbortHistory(): Device register abort operation history written successfully. "+"HistoryType: "+enumHistContent);
			return true;
		}
		catch(Exception ex)
		{
			// Any exception, including a null current job or a failure inside the history write,
			// ends up here as 18517.
			m_objErrorInfo = new ErrorInfo(18517, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->writeDeviceRegisterAbortHistory(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		
	}
	
	
	/**
	* This method is used to write Device Update Abort Operation History;
	* @param dtAbortTime is for Abort DateTime.
	* @return boolean This method returns true if Device Update Abort Operation History was written successfully, else it returns false.
	*/
	private boolean writeDeviceUpdateAbortHistory(Date dtAbortTime)
	{
		
		OperationInfo objOpeInfo = null;
		EnHistContent enumHistContent = EnHistContent.None;
		EnResult enumResult = EnResult.None;
		String sAdditionalInfo = "";
		int nErrorCode = 0;
		
		try
		{
			// Update aborts are always filed as DevInfoUpdate, whatever the operate mode or
			// auto-registration flag.
			enumHistContent = EnHistContent.DevInfoUpdate;
			
			// Detail code stored in the entry; 18519 is kept for a failure to write it.
			nErrorCode = 18518;
			
			if(dtAbortTime == null)
			{
				dtAbortTime = new Date();
			}
			
			enumResult = EnResult.Abort;
			sAdditionalInfo = "";
			if(m_objCurrentJob.getRetryCount() > 0)
			{
				sAdditionalInfo = "Retry: "+m_objCurrentJob.getRetryCount();
			}
			
			// Operation History Write
			objOpeInfo = new OperationInfo();
			objOpeInfo.setContent(enumHistContent);
			objOpeInfo.setErrorCode(nErrorCode);
			objOpeInfo.setStartTime(dtAbortTime);
			objOpeInfo.setEndTime(dtAbortTime);
			objOpeInfo.setOperResult(enumResult);
			objOpeInfo.setAdditionalInfo(sAdditionalInfo);
			
			// Same as the registration path except that the job's update device map is recorded.
			if(!writeOperationHistory(objOpeInfo, m_objCurrentJob.getUpdateDevicesMap(), null, false, false, m_objCurrentJob.getRetryCount()))
			{
				return false;
			}
			DCALogManager.Trace("Device Register task\t" +"DeviceRegisterTask--->writeDeviceUpdateAbortHistory(): Device update abort operation history written successfully. "+"HistoryType: "+enumHistContent);
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18519, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->writeDeviceUpdateAbortHistory(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		
	}
	
	
	/**
	* This method is used to delete a file.
	* @param sFilepath is filepath.
	* @return boolean This method returns true if file deleted successfully, else it returns false.
	*/
	private boolean deleteFile(String sFilepath)
	{
		File objFile = null;
		try
		{
			// A null or empty path counts as nothing to delete and succeeds, unlike
			// checkFileExists, which treats it as a failure with a warning.
			if(sFilepath == null || sFilepath.isEmpty())
			{
				return true;
			}
			
			objFile = new File(sFilepath);
			// A file that is already gone counts as deleted, so calling this twice for one path
			// still returns true.
			if(!objFile.exists())
			{
				DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->deleteFile(): file does not exists.");
				return true;
			}
			
			// File.delete reports failure by returning false rather than throwing, so this case
			// records its own error code 18888.
			if(!objFile.delete())
			{
				m_objErrorInfo = new ErrorInfo(18888, "deleteFile(): Failed to delete file.");
				DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->deleteFile(): Failed to delete file.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			
			DCALogManager.Debug("Device Register task\t" + "DeviceRegisterTask--->deleteFile(): File Deleted Successfully...");
			return true;	
				
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18522, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->deleteFile(): NullPointerException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(18523, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->deleteFile(): SecurityException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18524, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->deleteFile(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Reached only after one of the catch blocks above has recorded the error.
		return false;
	}
	
	
	/**
	* This method is used to check a file exists or not.
	* @param sFilepath is filepath.
	* @return boolean This method returns true if file exists, else it returns false.
	*/
	private boolean checkFileExists(String sFilepath)
	{
		File objFile = null;
		
		try
		{
			// An unusable path is reported as a warning with code 18525 and gives false, the same
			// result as a missing file.
			if(sFilepath == null || sFilepath.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(18525, "checkFileExists(): Filepath is null or empty.");
				DCALogManager.Warn("Device Register task\t" + "DeviceRegisterTask--->checkFileExists(): File path null or Empty.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			
			objFile = new File(sFilepath);
			// A missing file is only a debug message and leaves m_objErrorInfo unchanged, so a
			// false result does not always mean a new error was recorded.
			if(!objFile.exists())
			{
				DCALogManager.Debug("Device Register task\t" +String.format("DeviceRegisterTask--->checkFileExists(): File[%s] does not exists.", sFilepath));
				return false;
			}
			
			return true; 	
				
		}
		catch(SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(18526, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->checkFileExists(): SecurityException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18527, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->checkFileExists(): NullPointerException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18528, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->checkFileExists(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		
		// Caught exceptions also give false, so only m_objErrorInfo tells a failure apart from a
		// missing file.
		return false;
	}
	
	
	/**
	* This method is used to get file data.
	* @param sFilepath is filepath.
	* @return byte This method returns the data read from the file, or null on failure.
	*/
	private byte[] getFileData(String sFilepath)
	{
		File file = null;
		byte[] arBytes = null;
		int nBytesRead = -1;
		FileInputStream fis = null;
		int nFileLength = 0;
		
		try
		{
			// Unlike deleteFile, an empty path is an error here with code 18828 and gives null.
			if(sFilepath == null || sFilepath.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(18828, "getFileData(sFilepath = '" + sFilepath+"'): File path is null or empty.");
				DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath = '" + sFilepath+"'): File path is null or empty.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			
			file = new File(sFilepath);
			if(!file.exists())
			{
				DCALogManager.Debug("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): "+sFilepath+" does not exists.");
				m_objErrorInfo = new ErrorInfo(18529, "getFileData(sFilepath): File not Exists.");
				DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath = '" + sFilepath+"'): File not exists.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			
			// The buffer is sized from the length reported at this moment, so the whole file is
			// expected to fit in one array.
			nFileLength = (int)file.length();
			DCALogManager.Debug("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): "+sFilepath+" File Length = "+nFileLength+" bytes.");
			
			arBytes = new byte [nFileLength];
			fis = new FileInputStream(file);
			
			// A single read call is made; it may return fewer bytes than the buffer holds.
			nBytesRead = fis.read(arBytes);
			// The stream is closed and nulled before the count is checked, so the finally block
			// does not close it a second time.
			fis.close();
			fis = null;
		
			DCALogManager.Debug("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): "+sFilepath+" file closed successfully.");
			
			// A short read is rejected: for a 100-byte file that yields 60 bytes, null is returned
			// with 18530. An empty file gives a zero-length buffer, reads 0 bytes and returns the
			// empty array.
			if((nBytesRead != -1) && (nBytesRead != arBytes.length))
			{
				m_objErrorInfo = new ErrorInfo(18530, "getFileData(sFilepath): Unable to successfully read bytes to buffer.");
				DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): Unable to successfully read bytes to buffer.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			
			return arBytes;
			
		}
		catch(FileNotFoundException ex)
		{
			m_objErrorInfo = new ErrorInfo(18531, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): FileNotFoundException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(18532, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): SecurityException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18533, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): NullPointerException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (IOException ex) 
		{
			m_objErrorInfo = new ErrorInfo(18534, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): IOException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18535, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		finally
		{	
			// Closes the stream only when an exception skipped the normal close; a failure here is
			// recorded as 18536 and overwrites any earlier error.
			try 
			{
				if (fis != null)
				{
					fis.close();
					fis = null;
					DCALogManager.Debug("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): "+sFilepath+" file closed successfully.");
				}
			} 
			catch (Exception ex) 
			{
				m_objErrorInfo = new ErrorInfo(18536, ex);
				DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getFileData(sFilepath): FileClose Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
		}
		
		// Reached only after a caught exception, so a null result always comes with a recorded
		// error except in the early-return cases above.
		return null;
	}
	
	/**
	* This method is used to get Managed devices List.
	* @return List of DeviceInfo This method returns List of Device Information objects.
	*/
	private List<DeviceInfo> getManagedDeviceList()
	{
		SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = null;
		List<DeviceInfo> lstManagedDeviceList = null;
		
		try
		{
			objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();
			// A new manager is created on each call and getDeviceList is called with a null
			// argument.
			lstManagedDeviceList = objManagedDeviceListSetting.getDeviceList(null);
			
			// A null list means the manager failed, so its own ErrorInfo is copied here to keep
			// its detail code; an empty list is returned unchanged as success.
			if(lstManagedDeviceList == null)
			{
				m_objErrorInfo = objManagedDeviceListSetting.getErrorInfo();
				DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getManagedDeviceList(): Invalid manage device list (lstManagedDeviceList = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			
			return lstManagedDeviceList;
		}
		catch(Exception ex)
		{
			// Exceptions thrown by the manager itself, such as during construction, are recorded
			// as 18537.
			m_objErrorInfo = new ErrorInfo(18537, ex);
			DCALogManager.Error("Device Register task\t" +"DeviceRegisterTask--->getManagedDeviceList(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return null;
		}
		
	}
}
