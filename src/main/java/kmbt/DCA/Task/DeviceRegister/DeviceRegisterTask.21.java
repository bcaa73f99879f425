/*
 * Zips the current job's third device MIB data folder, sends it through the web interface wrapper,
 * and then deletes the folder when no retry is pending. The communication type depends on the
 * volatile auto-register flag and the operate mode. Hard failures are stored in the shared error
 * info field. Communication and mail send failures instead set the caller's retry flag, and the
 * folder is kept for the retry.
 */
package kmbt.DCA.Task.DeviceRegister;

import java.io.File;

import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.FileZipUtility;

public class DeviceRegisterTask implements Runnable {
	private ErrorInfo          m_objErrorInfo;
	private RegisterDeviceInfo m_objCurrentJob;
	private volatile EnOperateMode   m_enOperateMode; 
	private volatile boolean   m_bAutoRegist;       
	/**
	 * Detail error code of the latest failure that was queued for a retry.
	 */
	private int m_nErrorCode;
	
	private boolean doThirdDeviceMIBDataRegisterProcess(WebIFWrapper objWebIFWrapper, DataType<Boolean> objAddToRetryRegQueue)
	{
		// This default stays in force when auto-register is off and the mode is not MFP.
		EnCommType enCommType = EnCommType.DevReg; 
		FileZipUtility	objZipUtil	      = null;
		byte[]			abtThirdDevData		= null;
		ErrorInfo 		objErrorInfo        = null;
		
		try
		{			
			if(objWebIFWrapper == null)
			{
				this.m_objErrorInfo = new ErrorInfo(18903, "doThirdDeviceMIBDataRegisterProcess(): objWebIFWrapper is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->doThirdDeviceMIBDataRegisterProcess(): objWebIFWrapper is null.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
				return false;
			}

			if(objAddToRetryRegQueue == null)
			{
				this.m_objErrorInfo = new ErrorInfo(18904, "doThirdDeviceMIBDataRegisterProcess(): objAddToRetryRegQueue is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->doThirdDeviceMIBDataRegisterProcess(): objAddToRetryRegQueue is null.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
				return false;
			}
			
			// Reset first, so that a true value left by the caller cannot skip the folder deletion
			// further down.
			objAddToRetryRegQueue.setValue(false);
			if (m_bAutoRegist)
			{
				if (m_enOperateMode == EnOperateMode.MFP)
				{
					enCommType = EnCommType.DevReg;
				}
				else
				{
					enCommType = EnCommType.DevSetSameCenter;
				}
			}
			else
			{
				if (m_enOperateMode == EnOperateMode.MFP)
					enCommType = EnCommType.DevRegTmp;
			}		
			
			try
			{
				objZipUtil = new FileZipUtility();
				// A null result is logged and nothing is sent. The retry flag then stays false, so
				// the folder is still deleted below.
				abtThirdDevData = objZipUtil.zipFolder(this.m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
				if(abtThirdDevData == null)
				{
					objErrorInfo = objZipUtil.getErrorInfo();
					DCALogManager.Error("Device Search Periodic Task\tDeviceRegisterTask--->doThirdDeviceMIBDataRegisterProcess(): Third Device data[zipFolder()] function fail.", objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
				}
				
				if(abtThirdDevData != null)
					objWebIFWrapper.setDCADeviceData(enCommType, null, null, abtThirdDevData, null);					
			}
			catch (WebIFException cEx)
			{
				// Communication and mail send failures are queued for a retry.
				if(cEx.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || cEx.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr)
				{
					objAddToRetryRegQueue.setValue(true);
					m_nErrorCode = cEx.getErrorInfo().getDetailErrorCode();
					DCALogManager.Error("Device Register task\tDeviceRegisterTask--->doThirdDeviceMIBDataRegisterProcess(): WebIFException Occurred. EnErrorType: " + cEx.getErrorInfo().getErrorType(), cEx.getErrorInfo().getDetailErrorCode(), cEx.getErrorInfo().getException());
				}
				else
				{
					this.m_objErrorInfo = cEx.getErrorInfo();
					DCALogManager.Error("Device Register task\tDeviceRegisterTask--->doThirdDeviceMIBDataRegisterProcess(): WebIFException Occurred.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
					return false;
				}
			}
			
			// A queued retry leaves the folder on disk so that the same data can be zipped and
			// sent again.
			if(objAddToRetryRegQueue.getValue() == false)//It need not delete the folder which Third Device MIB Data has not regist. 
			{
				boolean bReturn = deleteFolder(this.m_objCurrentJob.getThirdDeviceMIBDataFolderPath());
				if(bReturn == false)
				{
					return false;
				}
			}	
			
			return true;
		}		
		catch(Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(18905, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->doThirdDeviceMIBDataRegisterProcess(): Exception occurred.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
			return false;
		}
	}
	
	/**
	 * Recursively empties and removes a folder. A null, empty or missing path counts as success. A
	 * false result comes only from a caught exception, for example when the path names a file and
	 * listFiles() returns null. Individual delete() results are not checked.
	 */
	public boolean deleteFolder(String sFolderPath)
	{
		try
		{			
			File objFile = null;
			if(sFolderPath == null||sFolderPath.isEmpty())
				return true;

			objFile = new File(sFolderPath);
			if(objFile == null)
				return true;
			
			if(objFile.exists())
			{
				for(File subFiles: objFile.listFiles())
				{
					if(subFiles.isDirectory())
					{
						// Empties the subdirectory first, because File.delete() only removes an
						// empty directory.
						deleteFolder(subFiles.getPath());
						
						if(subFiles.exists())
							subFiles.delete();
					}
					else
					{
						if(!objFile.getName().equals("CSRCJobInfo.xml"))
							subFiles.delete();
					}					
				}						
				
				// A failed delete of the folder itself is not detected, and the method still
				// returns true.
				if(objFile.exists())
					objFile.delete();
				else
					return true;
			}
			else
			{
				return true;
			}
		}
		catch(Exception ex)
		{
			return false;
		}
		
		return true;
	}
}
