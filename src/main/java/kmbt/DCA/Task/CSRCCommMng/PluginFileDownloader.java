/*
 * Downloads a product plugin archive from the CSRC server on a background thread and unpacks it
 * into the local plugin folder. startDownload starts a worker thread running run. run builds a
 * version-based target path, then calls downloadFile. downloadFile asks getDCAPluginFiles whether
 * the server has an update for the installed plugin version and, if so, pulls the archive chunk by
 * chunk into a temporary folder. When the archive has fully arrived, run empties the local plugin
 * folder and unzips the archive into it. stopDownload sets a shared stop event that the chunk loop
 * checks, and can wait for the thread, stopping it forcibly once its timer expires; failures are
 * kept in m_objErrorInfo for getErrorInfo.
 */
package kmbt.DCA.Task.CSRCCommMng;

import jakarta.activation.DataHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.VersionInfo.FileVersionUtility;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.Utility.FileZipUtility;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

import org.apache.commons.io.FileUtils;

/**
 * The instance is its own Runnable, so the worker thread and the calling thread share every field
 * below.
 */
public class PluginFileDownloader implements Runnable {

	/**
	 * Variables
	 */
	private final int SLEEP_TIME = 10;	
	/**
	 * Leading folder name that getTargetPath combines with the installed plugin version.
	 */
	private final String TARGET_FOLDER = "PluginFiles";
	/**
	 * Thread from the most recent startDownload; it stays assigned after the thread ends, so
	 * liveness is checked through isAlive rather than by null alone.
	 */
	private Thread m_downloadThrd;
	private DCAChildProcessMng m_objChildMng;
	/**
	 * Stop signal shared with the worker; startDownload replaces it with an unset event before
	 * each start, and downloadFile waits on it before every chunk request.
	 */
	private ManualResetEvent m_eventStop;
	/**
	 * Last recorded error, written by both the caller's thread and the worker; startDownload
	 * resets it to null on a successful start.
	 */
	private ErrorInfo m_objErrorInfo;
	
	public ErrorInfo getErrorInfo() {
		return m_objErrorInfo;
	}
	
	/**
	 * Keeps the child-process manager whose CSRC device plugin supplies the installed plugin
	 * version; no thread exists until startDownload.
	 */
	public PluginFileDownloader(DCAChildProcessMng objChildMng) {
		m_objChildMng = objChildMng;
		m_downloadThrd = null;
		m_eventStop = null;
		m_objErrorInfo = null;
	}
	
	public boolean startDownload() {
		
		try {
			// A finished thread does not block a restart; only a live one makes this fail with
			// error 18274.
			if ((m_downloadThrd != null) && (isDownloadRunning())) {
				m_objErrorInfo = new ErrorInfo(18274, "startDownload(): PluginFileDownloader already running");
				DCALogManager.Debug("CSRC Communication Manager\t" + "startDownload(): PluginFileDownloader already running");
				return false;
			}
			
			// The event must exist before the thread starts because downloadFile waits on it; a
			// fresh unset event also discards a stop signal left from an earlier run.
			m_eventStop = new ManualResetEvent(false);
			m_objErrorInfo = null;
			
			// run executes on this new thread while the caller returns at once.
			m_downloadThrd = new Thread(this);
			m_downloadThrd.start();
			
			DCALogManager.Debug("CSRC Communication Manager\t" + "startDownload(): PluginFileDownloader started successfully");
			return true;
		} catch(IllegalThreadStateException ex) {
			m_objErrorInfo = new ErrorInfo(18275, ex);
		} catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(18276, ex);
		}
		
		return false;
	}
	
	/**
	 * Returns true once the stop is signalled (when not waiting) or once the thread has ended
	 * (when waiting), and false only if the timer cannot start or an exception is caught. The
	 * deprecation warning is suppressed because of the Thread.stop call reached through
	 * stopForcefully.
	 */
	@SuppressWarnings("deprecation")
	public boolean stopDownload(boolean bWaitForStop, int nStopTimeout) {
		
		ScheduleTimer objTimer = null;
		boolean bRet = false;
		
		try {
			
			// With no thread ever started there is nothing to stop, so this counts as success.
			if (m_downloadThrd == null) {
				return true;
			}
			
			// Ensures set() below has an event to signal even if none was created.
			if (m_eventStop == null) {
				m_eventStop = new ManualResetEvent(false);
			}			
			
			m_eventStop.set();
			bRet = true;
			objTimer = new ScheduleTimer();
			
			// The timer is started with nStopTimeout; isTimeout in the wait loop reports when that
			// period has passed.
			if (!objTimer.startIntervalTimer(0, 0, nStopTimeout)) {
				m_objErrorInfo = objTimer.getErrorInfo();
				return false;
			}
			
			if (bWaitForStop) {
				boolean bForcedStop = false;
				// Polling continues after a forced stop, since the worker still has to unwind from
				// ThreadDeath before isAlive turns false; bForcedStop limits stopForcefully to one
				// call.
				while(isDownloadRunning()) {
					if (objTimer.isTimeout() && !bForcedStop) {
						
						// Stopping thread forcefully, once
						stopForcefully();
						bForcedStop = true;
					}
					
					Thread.sleep(SLEEP_TIME);
				}
				
				// Download thread has stopped
				bRet = true;
			}
			// Without waiting, true means only that the stop was signalled; the worker may still
			// be running.
			return bRet;
		} catch(ThreadDeath objDeath) {
		} catch(InterruptedException ex) {
			m_objErrorInfo = new ErrorInfo(18277, ex);
		} catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(18278, ex);
		}
		
		return false;
	}
	
	/**
	 * Any exception is logged and reported as not running, the same answer as for a thread that
	 * was never started.
	 */
	public boolean isDownloadRunning() {
		
		try {
			boolean bRet = false;
			
			if (m_downloadThrd == null) {
				return false;
			}
			
			bRet = m_downloadThrd.isAlive();
			return bRet;
		} catch(ThreadDeath objDeath) {			
		} catch(Exception ex) {
			DCALogManager.Error("CSRC Communication Manager\t" + "isDownloadRunning(): Exception while checking whether PluginFileDownloader is running or not.", 18955, ex);
		}
		
		return false;
	}

	/**
	 * Worker body. The tri-state result of downloadFile picks the branch: null for an error, false
	 * when no update is needed, true when the archive is stored in the temp folder and must be
	 * unpacked. ThreadDeath raised by stopForcefully is caught silently, so a forced stop ends
	 * without a log entry.
	 */
	@Override
	public void run() {
		
		String sTargetPath = null;
		String sLocalFldr = null;
		DCAUtility objUtility = null;
		Boolean bResult = null;
		FileZipUtility objZipUtil = null;
		
		try {
			
			DCALogManager.Info("CSRC Communication Manager\t" + "PluginFileDownloader : run(): download operation started successfully.");
			
			// The target path only decides whether work starts; a null or empty result ends the
			// run with the error getTargetPath recorded.
			sTargetPath = getTargetPath();
			if (sTargetPath != null && !sTargetPath.isEmpty()) {
				objUtility = new DCAUtility();
				String sTempFolderPath = objUtility.getPluginFileTempPath();
				
				if (sTempFolderPath != null && !sTempFolderPath.isEmpty()) {
					
					//file download
					bResult = downloadFile("ProductPlugin4.zip", sTempFolderPath);
					// The file name passed here becomes both the server file path of the chunk
					// requests and the store path of the update query, and the archive is written
					// under the temp folder with that same name.
					if (bResult == null) {
						DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader : run(): Error while downloading File:  Further download terminated.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());						
					} else {
						if (!bResult) {
							//Terminating as download is not required
							DCALogManager.Info("CSRC Communication Manager\t" + "PluginFileDownloader : run(): File is not required to download.");						
						} else {
							//Unzip File
							sLocalFldr = objUtility.getPluginLocalFldrPath();
							if (sLocalFldr != null && !sLocalFldr.isEmpty()) {
								
								//Deleting old Files
								File objFile = new File(sLocalFldr);
								// Old plugin files are removed only after a new archive has fully
								// arrived, so a failed or unneeded download leaves the current
								// plugin folder as it was; cleanDirectory empties the folder but
								// keeps it.
								FileUtils.cleanDirectory(objFile);
								
								objFile = new File(sLocalFldr);
								FileUtils.cleanDirectory(objFile);							
								
								//unziping the file
								objZipUtil = new FileZipUtility();
								// Rebuilds the exact path downloadFile wrote to: temp folder,
								// separator, ProductPlugin4.zip.
								sTempFolderPath = sTempFolderPath + File.separator + "ProductPlugin4.zip";
								
								// When unzipping fails, the plugin folder stays emptied by the
								// clean above and the error comes from the zip utility.
								if (!objZipUtil.unZipFile(sTempFolderPath, sLocalFldr)) {
									m_objErrorInfo = objZipUtil.getErrorInfo();
									DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader-getDCAPluginFiles(): Error while unzipping the file : " + sTempFolderPath, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());									
								} else {
									DCALogManager.Info("CSRC Communication Manager\t" + "PluginFileDownloader-getDCAPluginFiles(): File downloaded successfully, Location: " + sLocalFldr);									
								}																
							} else {
								m_objErrorInfo = objUtility.getErrorInfo();
								DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader : run(): Failed to get pulgin file store path.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());								
							}
						}
					}			
				} else {
					m_objErrorInfo = objUtility.getErrorInfo();
					DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader-run(): Failed to get DCA plugin file temporary store path.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());					
				}						
			}		
		} catch(ThreadDeath objDeath) {
		} catch(Exception ex) {
			// Exceptions here, including an IOException from cleanDirectory, are stored as 18280
			// but not logged; callers only see them through getErrorInfo.
			m_objErrorInfo = new ErrorInfo(18280, ex);
		}
	}
	
	/**
	 * Asks the server through getUpdateFile whether an update exists for the installed plugin
	 * version and returns that Boolean answer. It returns null when the version or the operate
	 * mode cannot be read or an exception occurs. The request names the application
	 * DCA_DEVICE_PLUGIN4, asks for an equal-or-greater version, and passes sTargetPath as store
	 * path and the version string as local path.
	 */
	public Boolean getDCAPluginFiles(String sTargetPath, String sLocalPath) {

		FileVersionUtility objVersionUtil = null;
		String sPluginVersion = null;
		WebIFWrapper objWebIfWrapper = null;
		String sLocalFldr = null;
		FileOutputStream objFileStream = null;
		String sTempFolderPath = null;
		Boolean bResult = null;
		
		try {			
			
			//Extracting plugin version
			objVersionUtil = new FileVersionUtility();
			// Unlike getTargetPath, an empty version string is treated as failure here as well as
			// null.
			sPluginVersion = objVersionUtil.getProdPluginVersion(m_objChildMng.getCSRCDevPlugin());
			if (sPluginVersion == null || sPluginVersion.isEmpty()) {
				m_objErrorInfo = objVersionUtil.getErrorInfo();
				DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader-getDCAPluginFiles(): Failed to get pulgin file version.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());								
			} else {
				
				//Create WebIF Request
				SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
				// The operate mode supplies the communication type that WebIFWrapper is built
				// with.
				DCAOperateMode objOperateMode = objAppSetingSqliteMng.getDCASettingMode();
				
				if (objOperateMode == null) {
					m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
					DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader-getDCAPluginFiles(): Failed to get DCA Communication type inforamation.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				} else {			
					
					ServiceStub.KmGetUpdateFile objKmGetUpdateFile = new ServiceStub.KmGetUpdateFile();
					objKmGetUpdateFile.setSCurrentVersion(sPluginVersion);
					objKmGetUpdateFile.setSDBAppName("DCA_DEVICE_PLUGIN4");
					objKmGetUpdateFile.setEnUpdateType(ServiceStub.EUpdateType.EqualOrGreater);
					objKmGetUpdateFile.setSStorePath(sTargetPath);
					objKmGetUpdateFile.setSLocalPath(sPluginVersion);
					
					objWebIfWrapper = new WebIFWrapper(objOperateMode.getDCAComType());
					// initialize runs before getUpdateFile; an exception from either lands in the
					// generic handler below as 19277.
					objWebIfWrapper.initialize();
					bResult = objWebIfWrapper.getUpdateFile(objKmGetUpdateFile);
					
					DCALogManager.Info("CSRC Communication Manager\t" + "PluginFileDownloader-getDCAPluginFiles(): File downloaded successfully, Location: " + sLocalFldr);
					return bResult;
				}
			}				
		} catch(NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(19279, ex);
			DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader-getDCAPluginFiles(): Null Pointer Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (Exception objExp) {
			m_objErrorInfo = new ErrorInfo(19277, objExp);
			DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader-getDCAPluginFiles(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} finally {
			
			//closing resources
			if (objFileStream != null) {				
				try {
					objFileStream.flush();
					objFileStream.close();
				} catch(IOException ex) {
					DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader-getDCAPluginFiles(): IOException occured in finally block while closing the local file.", 19275, ex);
				} catch(Exception ex) {
					DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader-getDCAPluginFiles(): Exception occured in finally block while closing the local file", 19276, ex);
				}
			}		
			
			//Deleting temporary file
			try {
				if (sTempFolderPath != null) {
					File objFile = new File(sTempFolderPath);
					if (objFile.delete()) {
						DCALogManager.Info("CSRC Communication Manager\t" + "PluginFileDownloader-getDCAPluginFiles(): File deleted successfully.");
					} else {
						DCALogManager.Info("CSRC Communication Manager\t" + "PluginFileDownloader-getDCAPluginFiles(): Failed to delete file.");
					}
					
				}				
			} catch(NullPointerException ex) {
				DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader-getDCAPluginFiles():: NullPointerException occured in finally block while deleting the file.", 19281, ex);				
			} catch(Exception ex) {
				DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader-getDCAPluginFiles(): Exception occured in finally block while deleting the file.", 19282, ex);
			}
		}

		return null;
	}
	
	/**
	 * Ends the worker with Thread.stop, which raises ThreadDeath inside it. Error 18281 is stored
	 * only when no error was recorded before, so an error the worker already set is kept.
	 */
	@SuppressWarnings("deprecation")
	private void stopForcefully() {
		try {
			if (m_downloadThrd != null) {
				if (isDownloadRunning()) {
					m_downloadThrd.stop();
					if (m_objErrorInfo == null) {
						m_objErrorInfo = new ErrorInfo(18281, "PluginFileDownloader : stopForcefully(): Forcefully stopped.");
					}
					
					DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader : stopForcefully(): Forcefully stopped.", 18281);
				}
			}
		} catch(SecurityException ex) {
			m_objErrorInfo = new ErrorInfo(18282, ex);
			DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader : stopForcefully(): SecurityException while terminating thread.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(18283, ex);
			DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader : stopForcefully(): Exception while terminating thread.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
	}
	
	/**
	 * Combines TARGET_FOLDER with the installed plugin version through combinePath. Returns null
	 * with m_objErrorInfo set when the version or the combined path cannot be obtained, or when an
	 * exception occurs.
	 */
	private String getTargetPath() {
		FileVersionUtility objVersionUtil = null;
		DCAUtility objDCAUtil = null;
		String sPluginVersion = null;
		String sTargetPath = null;
		
		try
		{
			objVersionUtil = new FileVersionUtility();
			sPluginVersion = objVersionUtil.getProdPluginVersion(m_objChildMng.getCSRCDevPlugin());
			
			// Only null is rejected; an empty version string still reaches combinePath.
			if (sPluginVersion == null) {
				m_objErrorInfo = objVersionUtil.getErrorInfo();
				DCALogManager.Error("CSRC Communication Manager\t" + "getTargetPath(): Failed to pulgin file version.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());				
			} else {
				
				objDCAUtil = new DCAUtility();
				sTargetPath = objDCAUtil.combinePath(TARGET_FOLDER, sPluginVersion);
				if (sTargetPath != null) {
					return sTargetPath;
				} else {
					m_objErrorInfo = objDCAUtil.getErrorInfo();
					DCALogManager.Error("CSRC Communication Manager\t" + "getTargetPath(): Failed to get target folder path.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());					
				}
			}			
		} catch(Exception ex) {
			// Exceptions are recorded but not logged.
			m_objErrorInfo = new ErrorInfo(18284, ex);
		}
		
		return null;
	}	
	
	/**
	 * Returns true when the whole file was written, false when the server reports that no update
	 * is needed, and null on an error or stop request. sStorePath is the path sent to the server;
	 * sLocalFldrPath is the folder that receives ProductPlugin4.zip.
	 */
	private Boolean downloadFile(String sStorePath, String sLocalFldrPath) {
		
		WebIFWrapper objWebIfWrapper = null;
		ServiceStub.KmDownloadGeneral objReq = null;
		int nReadPointer = 0;
		int nTotalSize = 0;
		byte[] arbtBuffer = null;
		ServiceStub.KmDownloadGeneralResponse objResp = null;
		FileOutputStream objFileStream = null;
		File objFile;
		Boolean bDownloadRequired = null;
		boolean bDeleteLocalFile = false;
		
		try
		{
			// Validating input argument
			if ((sStorePath == null) || (sStorePath.isEmpty())) {
				m_objErrorInfo = new ErrorInfo(16630, "downloadFile(): (sTargetPath) Invalid target file path received from CSRC host");								
			} else if ((sLocalFldrPath == null) || sLocalFldrPath.isEmpty()) {
				m_objErrorInfo = new ErrorInfo(16631, "downloadFile(): (sLocalPath) Invalid local file path argument.");
			} else {
				//checking for file need to download or not
				bDownloadRequired = getDCAPluginFiles(sStorePath, sLocalFldrPath);
				// null means the update check failed and getDCAPluginFiles already stored its
				// error, so this falls through to return null.
				if (bDownloadRequired == null) {					
					//Error while checking for require of a file
				} else {
					if (!bDownloadRequired) {
						return false;
					} else {						
						//Get Communication type
						SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
						DCAOperateMode objOperateMode = objAppSetingSqliteMng.getDCASettingMode();
						if (objOperateMode == null) {
							m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
							DCALogManager.Error("CSRC Communication Manager\t" + "PluginFileDownloader : downloadFile():  Failed to get DCA Communication type inforamation.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						} else {							
							
							// Reassigning the parameter to the full file path lets the finally
							// block delete the partial file itself rather than the folder.
							sLocalFldrPath = sLocalFldrPath + File.separator + "ProductPlugin4.zip";
							// append is false, so an archive already at this path is truncated
							// before the first chunk is written.
							objFileStream = new FileOutputStream(sLocalFldrPath, false);
							objReq = new ServiceStub.KmDownloadGeneral();
							// Starting at -1 makes sure the first pass never meets the exit test
							// (-1 >= 0 is false), since the total size is unknown until the first
							// response.
							nReadPointer = -1;
							nTotalSize = 0;
							arbtBuffer = null;
							
							// Create Request for CSRC Server to get the file
							objReq.setStrFilePath(sStorePath);
							// Each request carries DCADef.MAX_DOWNLOADSIZE as its maximum length.
							objReq.setNMaxLength(DCADef.MAX_DOWNLOADSIZE);
							
							for(;;)
							{
								// The loop ends once the bytes written reach the size the server
								// last reported: a total of 10000 delivered as 4000, 4000 and 2000
								// bytes requests offsets 0, 4000 and 8000, and after the third
								// write the pointer is 10000. Before each request the worker waits
								// up to SLEEP_TIME ms on the stop event, so a stop from
								// stopDownload is seen between chunks, returns null and marks the
								// partial file for deletion.
								if (nReadPointer >= nTotalSize) {
									break;
								}
								
								// checking stop service has not been invoked
								if (m_eventStop.waitOne(SLEEP_TIME)) {
									// Stop request arrived. Stopping file download
									bDeleteLocalFile = true;
									DCALogManager.Info("CSRC Communication Manager\t" + "PluginFileDownloader : downloadFile(): Stop request received while file download is running.");
									m_objErrorInfo = new ErrorInfo(16170, "PluginFileDownloader : downloadFile(): Stop request arrived, Download Incomplete");
									return null;
								}
								
								// Turns the initial -1 into offset 0 for the first request; later
								// passes already hold the running byte count.
								nReadPointer = (nReadPointer < 0) ? 0 : nReadPointer;
								objReq.setNOffset(nReadPointer);
								
								// A new wrapper is built and initialized for every chunk, each
								// with the communication type read once above.
								objWebIfWrapper = new WebIFWrapper(objOperateMode.getDCAComType());
								objWebIfWrapper.initialize();								
								objResp = objWebIfWrapper.downloadGeneral(objReq);							
								
								if (objResp == null)
								{
									m_objErrorInfo = new ErrorInfo(13015, "downloadFile(): Invalid response received from CSRC server.");
									bDeleteLocalFile = true;
									return null;
								}
								
								//assigning total size value
								nTotalSize = objResp.getNTotalSize();
								
								// A null DataHandler or a read failure makes convertToData return
								// null with its own error code, which aborts the download and
								// deletes the partial file.
								arbtBuffer = convertToData(objResp.getByte_aryData());							
								if (arbtBuffer == null)
								{
									bDeleteLocalFile = true;
									return null;
								}
								
								// Flushing after each chunk keeps the file on disk in step with
								// nReadPointer.
								objFileStream.write(arbtBuffer, 0, arbtBuffer.length);
								objFileStream.flush();
								
								if (nReadPointer >= 0) {
									nReadPointer += arbtBuffer.length;
								} else {
									nReadPointer = arbtBuffer.length;		
								}
							}
							
							// Reached only through the exit test, after at least one chunk has
							// been written.
							return true;
						}
					}
				}								
			}	
		} catch(WebIFException ex) {
			// A WebIFException carries its own ErrorInfo, which is kept as it is.
			m_objErrorInfo = ex.getErrorInfo();			
		} catch (FileNotFoundException ex) {
			m_objErrorInfo = new ErrorInfo(16635, ex);
		} catch(SecurityException ex) {
			m_objErrorInfo = new ErrorInfo(16636, ex);
		} catch(NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(16637, ex);
		} catch (IOException ex) {
			m_objErrorInfo = new ErrorInfo(16639, ex);
		} catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(18286, ex);
		} finally {
			
			// The stream is closed before the deletion below, so the delete acts on a closed file.
			if (objFileStream != null) {				
				try {
					objFileStream.flush();
					objFileStream.close();
				} catch(IOException ex) {
					DCALogManager.Error("CSRC Communication Manager\t" + "downloadFile(): IOException occured in finally block while closing the local file.", 16171, ex);					
				} catch(Exception ex) {
					DCALogManager.Error("CSRC Communication Manager\t" + "downloadFile(): Exception occured in finally block while closing the local file", 16177, ex);					
				}
			}		
			
			//Deleting local file in case of failure
			try {
				// Only a stop request, a null response or unreadable chunk data set this flag.
				if (bDeleteLocalFile && (sLocalFldrPath != null)) {
					objFile = new File(sLocalFldrPath);
					if (objFile.delete()) {
						DCALogManager.Info("CSRC Communication Manager\t" + "PluginFileDownloader : downloadFile(): File deleted successfully.");
					} else {
						DCALogManager.Info("CSRC Communication Manager\t" + "PluginFileDownloader : downloadFile(): Failed to delete file.");
					}
					
				}				
			} catch(NullPointerException ex) {
				DCALogManager.Error("CSRC Communication Manager\t" + "downloadFile(): NullPointerException occured in finally block while deleting the file.", 16178, ex);				
			} catch(Exception ex) {
				DCALogManager.Error("CSRC Communication Manager\t" + "downloadFile(): Exception occured in finally block while deleting the file.", 16211, ex);
			}
		}
		
		return null;
	}
	
	/**
	 * Copies every byte of the DataHandler into a new array through writeTo. Returns null and
	 * records 18287 for a null handler, or 18288 or 18289 when reading fails; a chunk with no data
	 * yields an empty array, not null.
	 */
	private byte[] convertToData(DataHandler objHandler) throws WebIFException {
		
		ByteArrayOutputStream objByteStream = null;
		byte[] arbtBuffer = null;
		
		try
		{
			if (objHandler == null) {
				m_objErrorInfo = new ErrorInfo(18287, "convertToData(): Null value for byte data in CSRC response");
			} else {			
				objByteStream = new ByteArrayOutputStream();
				objHandler.writeTo(objByteStream);
				
				arbtBuffer = objByteStream.toByteArray();				
				return arbtBuffer;
			}
		} catch(IOException ex) {
			m_objErrorInfo = new ErrorInfo(18288, ex);
		} catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(18289, ex);
		}
		
		return null;
	}
}
