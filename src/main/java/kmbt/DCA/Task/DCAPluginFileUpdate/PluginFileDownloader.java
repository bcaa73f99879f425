package kmbt.DCA.Task.DCAPluginFileUpdate;

import jakarta.activation.DataHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.GeneralSetup;
import kmbt.DCA.File.VersionInfo.FileVersionUtility;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.ThirdDeviceProductInfo.SQLite_ThirdDeviceProductInfoSettingManager;
import kmbt.DCA.Utility.FileZipUtility;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

import org.apache.commons.io.FileUtils;

public class PluginFileDownloader implements Runnable 
{
	private final int SLEEP_TIME = 10;
	private final String TARGET_FOLDER = "PluginFiles";

	private DCAChildProcessMng m_objChildMng;
	private Thread m_downloadThrd;
	private ManualResetEvent m_eventStop;
	private boolean m_bPluginFileDownload = true;
	private boolean m_bThirdDeviceProductDataDownload = true;
	private boolean m_bResetData = false;
	private PluginDownloadOpeResult m_objOpeResult = null;
	private ErrorInfo m_objErrorInfo;

	/*
	----------------------------------------------------------------
	C'tor
	----------------------------------------------------------------
	*/
	public PluginFileDownloader(DCAChildProcessMng objChildMng)
	{
		//initialization
		m_objChildMng = objChildMng;
		m_downloadThrd = null;
		m_eventStop = null;
		m_objErrorInfo = null;
		m_objOpeResult = null;
	}//end of PluginFileDownloader(objChildMng) method

	/*
	----------------------------------------------------------------
	Error Info.
	----------------------------------------------------------------
	*/
	public ErrorInfo getErrorInfo()
	{
		return this.m_objErrorInfo;
	}//end of getErrorInfo() method

	/*
	----------------------------------------------------------------
	Operation Result
	----------------------------------------------------------------
	*/
	public PluginDownloadOpeResult getOperationResult()
	{
		return this.m_objOpeResult;
	}//end of getOperationResult() method

	/*
	----------------------------------------------------------------
	Start Download
	----------------------------------------------------------------
	*/
	public boolean startDownload(boolean bDownoladPluginFile, boolean bThirdDeviceProductData, boolean bResetData)
	{
		try
		{ 
			if(m_downloadThrd != null && isDownloadRunning() == true)
			{
				m_objErrorInfo = new ErrorInfo(18274, "startDownload(): PluginFileDownloader already running");
				DCALogManager.Debug("DCA Device Plugin Auto Update Task\tstartDownload(): PluginFileDownloader already running");
				return false;
			}//End of if block
			m_eventStop = new ManualResetEvent(false);
			m_objErrorInfo = null;
			m_bPluginFileDownload = bDownoladPluginFile;
			m_bThirdDeviceProductDataDownload = bThirdDeviceProductData;
			m_bResetData = bResetData;
			m_downloadThrd = new Thread(this);
			m_downloadThrd.start();

			DCALogManager.Debug("DCA Device Plugin Auto Update Task\tstartDownload(): PluginFileDownloader started successfully");
			return true;
		}
		catch(java.lang.IllegalThreadStateException ex)
		{
			m_objErrorInfo = new ErrorInfo(18275, ex);
		}					
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18276, ex);
		}
		return false;
	}//end of startDownload() method

	/*
	----------------------------------------------------------------
	Stop Download
	----------------------------------------------------------------
	*/
	public boolean stopDownload(boolean bWaitForStop, int nStopTimeout /*milleseconds*/)
	{
		ScheduleTimer objTimer = null;
		boolean bRet = false;
		try
		{
			//is not started yet?
			if(m_downloadThrd == null)
				return true;

			//allocating memory
			if(m_eventStop == null)
				m_eventStop = new ManualResetEvent(false);

			//signal stop event
			m_eventStop.set();
			bRet = true;

			//start the timer count
			objTimer = new ScheduleTimer();
			if(objTimer.startIntervalTimer(0, 0, nStopTimeout) == false)
			{
				m_objErrorInfo = objTimer.getErrorInfo();
				return false;
			}//end of if block

			//wait for stop condition
			if(bWaitForStop == false)
				return bRet;
			boolean bForcedStop = false;
			while(this.isDownloadRunning() == true)
			{
				//is timeout? stop forcefully once
				if(objTimer.isTimeout() == true && bForcedStop == false)
				{
					stopForcefully();
					bForcedStop = true;
				}

				//sleep
				Thread.sleep(SLEEP_TIME);
			}//end of while block
			bRet = true;
			return bRet;
		}
		catch(java.lang.ThreadDeath ex)
		{
			//ignored
		}					
		catch(InterruptedException ex)
		{
			m_objErrorInfo = new ErrorInfo(18277, ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18278, ex);
		}//end of try-catch block
		return false;
	}//end of stopDownload() method

	/*
	----------------------------------------------------------------
	Checking download thread running status
	----------------------------------------------------------------
	*/
	public boolean isDownloadRunning()
	{
		boolean bRet = false;
		try
		{
			//downloader thread is not started yet?
			if(m_downloadThrd == null)
				return false;
			bRet = m_downloadThrd.isAlive();
		}
		catch(java.lang.ThreadDeath ex)
		{
			//ignored
		}		
		catch(Exception ex)
		{
			DCALogManager.Error("DCA Device Plugin Auto Update Task\tisDownloadRunning(): Exception while checking whether PluginFileDownloader is running or not.", 18955, ex);
		}//end of try-caatch block
		return bRet;
	}//end of isDownloadRunning() method
	
	/*
	----------------------------------------------------------------
	 run() method of Thread
	----------------------------------------------------------------
	*/
	@Override
	public void run()
	{
		try
		{
			ErrorInfo objErroInfo = null;
			DCALogManager.Info("DCA Device Plugin Auto Update Task\tPluginFileDownloader : run(): download operation started successfully.");

			//Plugin file download operation
			m_objOpeResult = new PluginDownloadOpeResult();
			if(m_bPluginFileDownload == true)
				m_objOpeResult = performPluginFileDownloadOperation();
			
			// If the download was aborted or needs a retry, stop the flow.
			if(m_objOpeResult.getOpeResult() == EnDownloadResult.Abort || m_objOpeResult.getOpeResult() == EnDownloadResult.RetryRequired)
				return;

			if(m_objOpeResult.getOpeResult() == EnDownloadResult.Fail)
				objErroInfo = m_objErrorInfo; // Keep the error info for final error reporting.

			// In case of success Downlod, Dca device plugin service need to be restarted.
			if(m_objOpeResult.getOpeResult() == EnDownloadResult.Success)
				m_objOpeResult.setRestartService(true);

			// Second, download of the 3rd device product info is required.
			PluginDownloadOpeResult objResult = new PluginDownloadOpeResult();
			if(m_bThirdDeviceProductDataDownload == true)
				objResult = performThirdDeviceProductDataDwnlOpe();

			if(objResult.getOpeResult() == EnDownloadResult.RetryRequired || objResult.getOpeResult() == EnDownloadResult.Abort || objResult.getOpeResult() == EnDownloadResult.Fail)
				m_objOpeResult.setOpeResult(objResult.getOpeResult());
			else if(objResult.getOpeResult() == EnDownloadResult.NotPerformed){
				// For NotPerformed, nothing needs to be taken care.
			}
			else if(objResult.getOpeResult() == EnDownloadResult.Success && m_objOpeResult.getOpeResult() == EnDownloadResult.NotPerformed){
				// if operation success, and already downloaded result is not performed. Take the success result.
				m_objOpeResult.setOpeResult(objResult.getOpeResult());
			}

			// In case of success Downlod, Dca device plugin service need to be restarted.
			if(objResult.getOpeResult() == EnDownloadResult.Success)
				m_objOpeResult.setRestartService(true);

			// if any of the previous operation failed. then report the fail result with that operation's error code.
			if(objErroInfo != null)
				m_objErrorInfo = objErroInfo;

			DCALogManager.Info("DCA Device Plugin Auto Update Task\tPluginFileDownloader : run(): download operation end. Result: " + m_objOpeResult.getOpeResult());
		}
		catch(java.lang.ThreadDeath ex)
		{
			//ignored
		}
		catch(Exception ex)	
		{
			m_objErrorInfo = new ErrorInfo(18280, ex);
		}//end of try-catch block
	}//end of run() method

	/*
	----------------------------------------------------------------
	Download DCA Plugin files
	----------------------------------------------------------------
	*/
	public Boolean getDCAPluginFiles(String sTargetPath, String sLocalPath)
	{
		FileVersionUtility objVersionUtil = null;
		String sPluginVersion = null;
		WebIFWrapper objWebIfWrapper = null;
		String sLocalFldr=null;
		FileOutputStream objFileStream = null;
		File objFile;
		String sTempFolderPath = null;
		Boolean bResult = null;
		try  
		{
			//get installed pulgin verison
			objVersionUtil = new FileVersionUtility();
			sPluginVersion = objVersionUtil.getProdPluginVersion(this.m_objChildMng.getCSRCDevPlugin());
			if(sPluginVersion == null || sPluginVersion.isEmpty() == true)
			{
				m_objErrorInfo = objVersionUtil.getErrorInfo();
				DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader-getDCAPluginFiles(): Failed to get pulgin file version.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}//end of if block
			
			//get DCA operate mode
			SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
			DCAOperateMode objOperateMode = objAppSetingSqliteMng.getDCASettingMode();
			if(objOperateMode == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader-getDCAPluginFiles(): Failed to get DCA Communication type inforamation.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}//end of if block
			
			ServiceStub.KmGetUpdateFile objKmGetUpdateFile = new ServiceStub.KmGetUpdateFile();
			objKmGetUpdateFile.setSCurrentVersion(sPluginVersion);
			objKmGetUpdateFile.setSDBAppName("DCA_DEVICE_PLUGIN4");
			if(this.m_bResetData == true)
				objKmGetUpdateFile.setEnUpdateType(ServiceStub.EUpdateType.EqualOrGreater); 
			else
				objKmGetUpdateFile.setEnUpdateType(ServiceStub.EUpdateType.Greater); 
			objKmGetUpdateFile.setSStorePath(sTargetPath);
			objKmGetUpdateFile.setSLocalPath(sPluginVersion);
			
			// Initializing the WebIF Wrapper object.
			objWebIfWrapper = new WebIFWrapper(objOperateMode.getDCAComType());
			// Initializing the WebIF instance
			objWebIfWrapper.initialize();
			bResult = objWebIfWrapper.getUpdateFile(objKmGetUpdateFile);
				
			DCALogManager.Info("DCA Device Plugin Auto Update Task\tPluginFileDownloader-getDCAPluginFiles(): File downloaded successfully, Location: " + sLocalFldr);
			return bResult;
			
		}//end of try block
		
		catch(NullPointerException ex)
		{
			this.m_objErrorInfo = new ErrorInfo(19279, ex);
			DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader-getDCAPluginFiles(): Null Pointer Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return null;
		}
		
		catch(Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(19277, ex);
			DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader-getDCAPluginFiles(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return null;
		}
		
		
		finally
		{
			//close the binary stream and file stream
			if(objFileStream != null)
			{
				try
				{
					objFileStream.flush();
					objFileStream.close();
				}
				catch(IOException ex)
				{
					DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader-getDCAPluginFiles(): IOException occured in finally block while closing the local file.", 19275, ex);
				}
				catch(Exception ex)
				{
					DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader-getDCAPluginFiles(): Exception occured in finally block while closing the local file", 19276, ex);
				}	
			}//end of if block
			
			try	
			{		
				if(sTempFolderPath != null)
				{
						objFile = new File(sTempFolderPath);
					if(objFile.delete() == true)
						DCALogManager.Info("DCA Device Plugin Auto Update Task\tPluginFileDownloader-getDCAPluginFiles(): File deleted successfully.");
					else
						DCALogManager.Info("DCA Device Plugin Auto Update Task\tPluginFileDownloader-getDCAPluginFiles(): Failed to delete file.");	
				}
			}
			catch(NullPointerException ex)
			{
				DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader-getDCAPluginFiles():: NullPointerException occured in finally block while deleting the file.", 19281, ex);
			}
			catch(Exception ex)
			{
				DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader-getDCAPluginFiles(): Exception occured in finally block while deleting the file.", 19282, ex);
			}
		}
	}

	/*
	----------------------------------------------------------------
	Request download controlled stopping forcefully
	----------------------------------------------------------------
	*/
	private void stopForcefully()
	{
		try
		{
			//stopped already?
			if(m_downloadThrd == null)
				return;
			
			//thread already stopped?
			if(isDownloadRunning() == false)
				return;

			m_downloadThrd.stop();

			if(m_objErrorInfo == null)
				m_objErrorInfo = new ErrorInfo(18281, "PluginFileDownloader : stopForcefully(): Forcefully stopped.");
			DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader : stopForcefully(): Forcefully stopped.", 18281);
		}
		catch(SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(18282, ex);
			DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader : stopForcefully(): SecurityException while terminating thread.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
		}					
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18283, ex);
			DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader : stopForcefully(): Exception while terminating thread.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
		}//end of try-catch block
	}//end of stopForcefully() method

	/*
	----------------------------------------------------------------
	Getting Target path
	----------------------------------------------------------------
	*/
	private String getTargetPath()
	{
		FileVersionUtility objVersionUtil = null;
		DCAUtility objDCAUtil = null;
		String sPluginVersion = null;
		String sTargetPath = null;
		
		try
		{
			//get installed pulgin verison
			objVersionUtil = new FileVersionUtility();
			sPluginVersion = objVersionUtil.getProdPluginVersion(this.m_objChildMng.getCSRCDevPlugin());
			if(sPluginVersion == null)
			{
				m_objErrorInfo = objVersionUtil.getErrorInfo();
				DCALogManager.Error("DCA Device Plugin Auto Update Task\tgetTargetPath(): Failed to pulgin file version.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}//end of if block

			//get target folder path
			objDCAUtil = new DCAUtility();
			sTargetPath = objDCAUtil.combinePath(TARGET_FOLDER, sPluginVersion);
			if(sTargetPath == null)
			{
				m_objErrorInfo = objDCAUtil.getErrorInfo();
				DCALogManager.Error("DCA Device Plugin Auto Update Task\tgetTargetPath(): Failed to get target folder path.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}//end of if block
			return sTargetPath;
		}//end of try block
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18284, ex);
		}//end of try-catch block
		return null;

	}//end of getTargetPath() Method

	/*
	----------------------------------------------------------------
	Downloading file
	----------------------------------------------------------------
	*/
	private PluginDownloadOpeResult downloadFile(String sStorePath, String sLocalFldrPath) throws WebIFException
	{
		WebIFWrapper objWebIfWrapper = null;
		ServiceStub.KmDownloadGeneral objReq = null;
		int nReadPointer = 0;		
		int nTotalSize = 0;
		byte[] arbtBuffer = null;
		ServiceStub.KmDownloadGeneralResponse objResp = null;
		FileOutputStream objFileStream = null;
		Boolean bDownloadRequired = null;
		boolean bDeleteLocalFile = false;
		PluginDownloadOpeResult objDwnOpeRes = new PluginDownloadOpeResult();
		try
		{
			//null check
			if(sStorePath == null || sStorePath.isEmpty() == true)
			{
				m_objErrorInfo = new ErrorInfo(16630, "downloadFile(): (sTargetPath) Invalid target file path received from CSRC host");
				objDwnOpeRes.setRestartService(false);
				objDwnOpeRes.setOpeResult(EnDownloadResult.Fail);
				return objDwnOpeRes;
			}//end of if block
			if(sLocalFldrPath == null || sLocalFldrPath.isEmpty() == true )
			{
				m_objErrorInfo = new ErrorInfo(16631, "downloadFile(): (sLocalPath) Invalid local file path argument.");
				objDwnOpeRes.setRestartService(false);
				objDwnOpeRes.setOpeResult(EnDownloadResult.Fail);
				return objDwnOpeRes;
			}//end of if block

			// In Case of Reset data. All local files are not need to check with the local version. Forcefully downlad file.
			if(m_bResetData == false)
			{
				// check whether file needs to be downloaded or not.
				bDownloadRequired = getDCAPluginFiles(sStorePath, sLocalFldrPath);
				if(bDownloadRequired == null)
				{
					// fail operation. return value is null
					objDwnOpeRes.setRestartService(false);
					objDwnOpeRes.setOpeResult(EnDownloadResult.Fail);
					return objDwnOpeRes;
				}//end of if block
				if(bDownloadRequired == false)
				{
					// No need to continue the further process. no need to download. File available in local location.
					objDwnOpeRes.setRestartService(false);
					objDwnOpeRes.setOpeResult(EnDownloadResult.NotPerformed);
					return objDwnOpeRes;
				}//end of if block
			}
			

			//get DCA operate mode
			SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
			DCAOperateMode objOperateMode = objAppSetingSqliteMng.getDCASettingMode();
			if(objOperateMode == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader : downloadFile():  Failed to get DCA Communication type inforamation.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				// fail operation. DCA Configuration invalid
				objDwnOpeRes.setRestartService(false);
				objDwnOpeRes.setOpeResult(EnDownloadResult.Fail);
				return objDwnOpeRes;
			}//end of if block
			

			//open file stream to write local path
			sLocalFldrPath = sLocalFldrPath + File.separator + "ProductPlugin4.zip";
			//Create a zip file to store all the received contents
			
			objFileStream = new FileOutputStream(sLocalFldrPath, false);			
			//Creating the request to download file.
			objReq = new ServiceStub.KmDownloadGeneral();
			// a negative read pointer marks that no block has been received yet
			nReadPointer = -1;
			nTotalSize = 0;
			arbtBuffer = null;
			objReq.setStrFilePath(sStorePath);
			objReq.setNMaxLength(DCADef.MAX_DOWNLOADSIZE);
			// reading the zip file.
			while(nReadPointer < nTotalSize)
			{
				// Checking whether Plugin Download operation has been cancelled by the user.
				if(m_eventStop.waitOne(SLEEP_TIME) == true)
				{
					// partially received file needs to be deleted
					bDeleteLocalFile = true;
					DCALogManager.Info("DCA Device Plugin Auto Update Task\tPluginFileDownloader : downloadFile(): Stop request received while file download is running.");
					m_objErrorInfo = new ErrorInfo(16170, "PluginFileDownloader : downloadFile(): Stop request arrived, Download Incomplete");
					objDwnOpeRes.setRestartService(false);
					objDwnOpeRes.setOpeResult(EnDownloadResult.Abort);
					return objDwnOpeRes;
				}//end of if block
				nReadPointer = (nReadPointer < 0) ? 0 : nReadPointer;
				objReq.setNOffset(nReadPointer);

				// Creating and initializing the object of WebIF wrapper to communicate with CSRC.
				objWebIfWrapper = new WebIFWrapper(objOperateMode.getDCAComType());
				objWebIfWrapper.initialize();
				
				// Sending the request to CSRC to get the response object.
				objResp = objWebIfWrapper.downloadGeneral(objReq);
				
				// if response object is invalid.
				if(objResp == null)
				{
					// set the error info
					m_objErrorInfo = new ErrorInfo(13015,"downloadFile(): Invalid response received from CSRC server.");
					// Local file need to be deleted.
					bDeleteLocalFile = true;
					objDwnOpeRes.setRestartService(false);
					objDwnOpeRes.setOpeResult(EnDownloadResult.Fail);
					return objDwnOpeRes;
				}// end of if block (objResp == null)
				
				// received size and total size
				nTotalSize = objResp.getNTotalSize();
				
				// Data converter
				arbtBuffer = convertToData(objResp.getByte_aryData());
				if(arbtBuffer == null)
				{
					//error info has been set in the converter method.
					// Local file need to be deleted.
					bDeleteLocalFile = true;
					objDwnOpeRes.setRestartService(false);
					objDwnOpeRes.setOpeResult(EnDownloadResult.Fail);
					return objDwnOpeRes;
				}//end of if block
				
				// Writting the binary data to local file..
				objFileStream.write(arbtBuffer, 0 , arbtBuffer.length);
				objFileStream.flush();
				// received length plus offset is next offset.
				if(nReadPointer >= 0)
					nReadPointer = nReadPointer + arbtBuffer.length;
				else // first block
					nReadPointer = arbtBuffer.length;
			}//end of while block
			
			objDwnOpeRes.setRestartService(true);
			objDwnOpeRes.setOpeResult(EnDownloadResult.Success);
			return objDwnOpeRes;
		}//end of try block
		catch(WebIFException ex)
		{
			m_objErrorInfo = ex.getErrorInfo();
			throw ex;
		}//end of catch block
		catch(FileNotFoundException ex)
		{
			m_objErrorInfo = new ErrorInfo(16635, ex);
		}//end of catch block
		catch(SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(16636, ex);
		}//end of catch block
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16637, ex);
		}//end of catch block
		catch(IOException ex)
		{
			m_objErrorInfo = new ErrorInfo(16639, ex);
		}//end of catch block
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18286, ex);
		}//end of try-catch block
		finally
		{
			//close the binary stream and file stream
			if(objFileStream != null)
			{
				try
				{
					objFileStream.flush();
					objFileStream.close();
				}
				catch(IOException ex)
				{
					DCALogManager.Error("DCA Device Plugin Auto Update Task\tdownloadFile(): IOException occured in finally block while closing the local file.", 16171, ex);
				}
				catch(Exception ex)
				{
					DCALogManager.Error("DCA Device Plugin Auto Update Task\tdownloadFile(): Exception occured in finally block while closing the local file", 16177, ex);
				}	
			}//end of if block
			
			//delete the file in error case
			if(bDeleteLocalFile == true && sLocalFldrPath != null)
			{
				try
				{
					// file need to be deleted.
					File objFile = new File(sLocalFldrPath);
					if(objFile.delete() == true)
						DCALogManager.Info("DCA Device Plugin Auto Update Task\tPluginFileDownloader : downloadFile(): File deleted successfully.");
					else
						DCALogManager.Info("DCA Device Plugin Auto Update Task\tPluginFileDownloader : downloadFile(): Failed to delete file.");
				}
				catch(NullPointerException ex)
				{
					DCALogManager.Error("DCA Device Plugin Auto Update Task\tdownloadFile(): NullPointerException occured in finally block while deleting the file.", 16178 , ex);
				}
				catch(Exception ex)
				{
					DCALogManager.Error("DCA Device Plugin Auto Update Task\tdownloadFile(): Exception occured in finally block while deleting the file.", 16211 , ex);
				}
			}//end of if block
		}//end of try-catch-finally block
		objDwnOpeRes.setRestartService(false);
		objDwnOpeRes.setOpeResult(EnDownloadResult.Fail);
		return objDwnOpeRes;
	}//end of downloadFile(sStorePath, sLocalFldrPath) method

	/*
	----------------------------------------------------------------
	This method will convert the data type of DataHandler, contained 
	in the  KmDownloadGeneralResponse object to byte array
	----------------------------------------------------------------
	*/
	private byte[] convertToData(DataHandler objHandler) throws WebIFException
	{
		ByteArrayOutputStream objByteStream = null;
		byte[] arbtBuffer = null;

		try
		{
			//null check
			if(objHandler == null)
			{
				m_objErrorInfo = new ErrorInfo(18287, "convertToData(): Null value for byte data in CSRC response");
				return null;
			}//end of if block
			
			//allocating memory
			objByteStream = new ByteArrayOutputStream();
			
			//writing to the memory stream
			objHandler.writeTo(objByteStream);
			
			//getting byte from binary stream
			arbtBuffer = objByteStream.toByteArray();
			
			return arbtBuffer;
			
		}//end of try block
		catch(IOException ex)
		{
			m_objErrorInfo = new ErrorInfo(18288, ex);
		}//end of catch block
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18289, ex);
		}//end of try-catch block
		return null;
	}//end of convertToData(objHandler) method
	/*
	----------------------------------------------------------------
	For installation Plugin file downoad operation
	----------------------------------------------------------------
	*/
	private PluginDownloadOpeResult performPluginFileDownloadOperation()
	{
		String sTargetPath = null;
		String sLocalFldr = null;
		String sTempFolderPath = null;
		File objFile;
		DCAUtility objUtility = null;
		FileZipUtility objZipUtil = null;
		PluginDownloadOpeResult objDwnOpeRes = new PluginDownloadOpeResult();

		try
		{
			DCALogManager.Info("DCA Device Plugin Auto Update Task\tperformPluginFileDownloadOperation: File downloaded started.");
			//get target folder to restore zip file
			sTargetPath = getTargetPath();
			if(sTargetPath == null || sTargetPath.isEmpty() == true)
			{
				objDwnOpeRes.setOpeResult(EnDownloadResult.Fail);
				return objDwnOpeRes;
			}//end of if block

			//get Local Store path
			objUtility = new DCAUtility();
			sTempFolderPath = objUtility.getPluginFileTempPath();
			if(sTempFolderPath == null || sTempFolderPath.isEmpty() == true)
			{
				m_objErrorInfo = objUtility.getErrorInfo();
				DCALogManager.Error("DCA Device Plugin Auto Update Task\tperformPluginFileDownloadOperation(): Failed to get DCA plugin file temporary store path.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				objDwnOpeRes.setOpeResult(EnDownloadResult.Fail);
				return objDwnOpeRes;
			}//end of if block

				try
				{
					//File downloading
					objDwnOpeRes = downloadFile("ProductPlugin4.zip", sTempFolderPath);
				}
				catch(WebIFException ex)
				{
					objDwnOpeRes.setOpeResult(EnDownloadResult.Fail);
					m_objErrorInfo = ex.getErrorInfo();
					DCALogManager.Error("DCA Device Plugin Auto Update Task\tperformPluginFileDownloadOperation: WebIF Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					
					//check whether retry required?
					if(ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr)
					{
						objDwnOpeRes.setOpeResult(EnDownloadResult.RetryRequired);
						return objDwnOpeRes;
					}//end of if block
					
					return objDwnOpeRes;
				}//end of try-catch block
				
				if(objDwnOpeRes == null)
				{
					objDwnOpeRes = new PluginDownloadOpeResult();
					DCALogManager.Error("DCA Device Plugin Auto Update Task\tperformPluginFileDownloadOperation: Error while downloading File:  Further download terminated.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					objDwnOpeRes.setRestartService(false);
					objDwnOpeRes.setOpeResult(EnDownloadResult.Fail);
					return objDwnOpeRes;
				}//end of if block
				
				if(objDwnOpeRes.getOpeResult() == EnDownloadResult.NotPerformed)
				{
					DCALogManager.Info("DCA Device Plugin Auto Update Task\tperformPluginFileDownloadOperation: File is not required to download.");
					return objDwnOpeRes;
				}
				if(objDwnOpeRes.getOpeResult() == EnDownloadResult.Abort)
				{
					DCALogManager.Info("DCA Device Plugin Auto Update Task\tperformPluginFileDownloadOperation: Downolad operation is aborted.");
					return objDwnOpeRes;
				}//end of if block
				if(objDwnOpeRes.getOpeResult() == EnDownloadResult.Fail)
				{
					DCALogManager.Error("DCA Device Plugin Auto Update Task\tperformPluginFileDownloadOperation: Error while downloading File:  Further download terminated.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return objDwnOpeRes;
				}//end of if block

			// getting the local store path of the plugin file.
			sLocalFldr = objUtility.getPluginLocalFldrPath();
			if(sLocalFldr == null || sLocalFldr.isEmpty() == true)
			{
				m_objErrorInfo = objUtility.getErrorInfo();
				DCALogManager.Error("DCA Device Plugin Auto Update Task\tperformPluginFileDownloadOperation: Failed to get pulgin file store path.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				objDwnOpeRes.setOpeResult(EnDownloadResult.Fail);
				return objDwnOpeRes;
			}//end of if block

			//Local path is exists and not empty. delete all file from the lcoal path.
			objFile = new File(sLocalFldr); 
			FileUtils.cleanDirectory(objFile); 

			objFile = new File(sLocalFldr);
			if(objFile != null)
				FileUtils.cleanDirectory(objFile) ;

			
			//unzinp the file
			objZipUtil = new FileZipUtility();
			sTempFolderPath = sTempFolderPath + File.separator + "ProductPlugin4.zip";
			if(objZipUtil.unZipFile(sTempFolderPath, sLocalFldr) == false)
			{
				m_objErrorInfo = objZipUtil.getErrorInfo();
				DCALogManager.Error("DCA Device Plugin Auto Update Task\tperformPluginFileDownloadOperation: Error while unzipping the file : " + sTempFolderPath, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				objDwnOpeRes.setOpeResult(EnDownloadResult.Fail);
				return objDwnOpeRes;
			}//end of if block

			DCALogManager.Info("DCA Device Plugin Auto Update Task\tperformPluginFileDownloadOperation: File downloaded successfully, Location: " + sLocalFldr);
		}//end of try block
		catch(Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(19019, ex);
			DCALogManager.Error("DCA Device Plugin Auto Update Task\tperformPluginFileDownloadOperation: Exception occured", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
			objDwnOpeRes.setOpeResult(EnDownloadResult.Fail);
		}//end of try-catch block
		return objDwnOpeRes;
	}//end of performPluginFileDownloadOperation() method

	/*
	* Downloads the third party device product information list and stores it into the SQLite.
	*/
	private PluginDownloadOpeResult performThirdDeviceProductDataDwnlOpe()
	{
		SQLite_ThirdDeviceProductInfoSettingManager objThirdDeviceManager = null;
		ServiceStub.KmGetThirdProductInfoList objReq = null;
		int nStartIndex = 0;
		int nMaxCount = 1000;
		int nLoopCounter = 0;
		Date dtFrom = null;
		Date dtTo = null;
		PluginDownloadOpeResult objResult = new PluginDownloadOpeResult();
		boolean bResetAllData = this.m_bResetData;
		WebIFWrapper objWebIfWrapper = null;
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		GeneralSetup objGenSetup = null;
		boolean bThirdDevSupport = false;
		List<ServiceStub.CThirdProductInfo> lstInfo = null;
		List<ServiceStub.CThirdProductInfo> lstThirdProductInfo = null;
		try
		{
			// Creating and object of database manager.
			objThirdDeviceManager = new SQLite_ThirdDeviceProductInfoSettingManager();
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			//get DCA operate mode
			DCAOperateMode objOperateMode = objAppSetingSqliteMng.getDCASettingMode();
			if(objOperateMode == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader : performThirdDeviceProductDataDwnlOpe():  Failed to get DCA Communication type inforamation.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				// fail operation. DCA Configuration invalid
				objResult.setOpeResult(EnDownloadResult.Fail);
				return objResult;
			}//end of if block
			objGenSetup = objAppSetingSqliteMng.getGeneralSetup();
			if(objGenSetup == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader : performThirdDeviceProductDataDwnlOpe():  Failed to get Third device support flag.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				// fail operation. DCA Configuration invalid
				objResult.setOpeResult(EnDownloadResult.Fail);
				return objResult;
			}//end of if block
			bThirdDevSupport = objGenSetup.getThirdDeviceSupport();
			if(bThirdDevSupport == false)
			{
				DCALogManager.Info("DCA Device Plugin Auto Update Task\tPluginFileDownloader : performThirdDeviceProductDataDwnlOpe():  Plugin downolad operation is not perforemd.");

				// third device support is disabled, nothing to download
				objResult.setOpeResult(EnDownloadResult.NotPerformed);
				return objResult;
			}//end of if block
		
			// Getting the current date to specify the TO date attribute of request parameter
			dtTo = new Date();
			

			//in first run or when data are cleared for other reasons, all data will have to be refreshed from the server
			if(m_bResetData == false )
			{
				dtFrom = objThirdDeviceManager.getProductInfoUpdateDate();
				if(dtFrom == null)
					bResetAllData = true;
			}//end of if block

			// Initializing the WebIF Wrapper object.
			objWebIfWrapper = new WebIFWrapper(objOperateMode.getDCAComType());
			// Initializing the WebIF instance
			objWebIfWrapper.initialize();
			do
			{
				
				// Initializing the request attributes
				objReq = new ServiceStub.KmGetThirdProductInfoList();
				objReq.setBIncludeOID(true);

				// Initializing the conditions object
				ServiceStub.CConditionsEX2100R1 objCondition = new ServiceStub.CConditionsEX2100R1();
				objCondition.setStartIndex(nStartIndex + (nLoopCounter * nMaxCount));
				objCondition.setNum(nMaxCount);

				Calendar objCalFrom = Calendar.getInstance(); 
				Calendar objCalTo = Calendar.getInstance(); 
		
				if(dtFrom == null)
				{
					
					objCalFrom.setTime(new Date(0));
					objCalTo = objCalFrom;
				
				}
				else
				{
					objCalFrom.setTime(dtFrom);
					objCalTo.setTime(dtTo);
				}//end of if-else block
				objCondition.setFrom(objCalFrom);
				objCondition.setTo(objCalTo);
				objReq.setConditions(objCondition);
				
				nLoopCounter = nLoopCounter + 1;

				lstInfo = null;
				try
				{ 
					lstInfo = objWebIfWrapper.getThirdDeviceProductInfoList(objReq);
				}//end of try block
				catch(WebIFException ex)
				{
					objResult.setOpeResult(EnDownloadResult.Fail);
					m_objErrorInfo = ex.getErrorInfo();
					DCALogManager.Error("DCA Device Plugin Auto Update Task\tperformThirdDeviceProductDataDwnlOpe: WebIF Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					
					//check whether retry required?
					if(ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr)
					{
						objResult.setOpeResult(EnDownloadResult.RetryRequired);
						return objResult;
					}//end of if block
					
					return objResult;
				}//end of try-catch block

				if(lstThirdProductInfo == null)
					lstThirdProductInfo = new ArrayList<ServiceStub.CThirdProductInfo>();
				
				if(lstInfo != null)
					lstThirdProductInfo.addAll(lstInfo);
			}//end of while block
			while(lstInfo != null && lstInfo.size() >= nMaxCount);

			if(lstThirdProductInfo != null && lstThirdProductInfo.size() > 0)
			{
				if(objThirdDeviceManager.setThirdDeviceProductInfo(lstThirdProductInfo, bResetAllData, dtTo) != true)
				{
					m_objErrorInfo = objThirdDeviceManager.getErrorInfo();	
					// setting the proper operation resutl
					objResult.setOpeResult(EnDownloadResult.Fail);
					DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader : performThirdDeviceProductDataDwnlOpe():  Failed to set Third device information to DCA side.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return objResult;
				}//end of if block
				objResult.setOpeResult(EnDownloadResult.Success);
				return objResult;
			}//end of if block
			objResult.setOpeResult(EnDownloadResult.NotPerformed);
		}//end of try block
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19074, ex);
			DCALogManager.Error("DCA Device Plugin Auto Update Task\tPluginFileDownloader : performThirdDeviceProductDataDwnlOpe():  Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			objResult.setOpeResult(EnDownloadResult.Fail);
		}//end of try-catch block
		return objResult ;
	}//end of performThirdDeviceProductDataDwnlOpe() method


	/*
	METHOD: getUTCTimeCal() 
	* This method converts local date time to UTC date time format
	* and returns Calendar object
	*/
	public Calendar getUTCTimeCal(Date objDate)
	{
		Calendar objCal = null;
		
		try
		{
			//Null Check
			if(objDate == null)
			{
				m_objErrorInfo = new ErrorInfo(19441, "getUTCTimeCal(): Invalid input date given");
				return null;
			}//end of if block
			
			SimpleDateFormat objUTCFormat = null;
			SimpleDateFormat objFormat = null;
			Date dtUTCDate = null;
			String sUTCDate = null;
			
			// Initialization of SimpleDateFormat
			objUTCFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			objUTCFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			objFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			
			sUTCDate = objUTCFormat.format(objDate);
			dtUTCDate = objFormat.parse(sUTCDate);
			
			// assigning the parse data into Calendar object
			objCal = Calendar.getInstance();
			objCal.setTime(dtUTCDate);
		}//end of try block
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19442, ex);
			return null;
		}//end of try-catch block
		return objCal;
	}//end of getUTCTimeCal(objDate) method
}//end of class PluginFileDownloader
