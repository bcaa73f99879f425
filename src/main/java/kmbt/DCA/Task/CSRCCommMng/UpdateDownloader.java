/*
 * Fetches an update package for the agent from the CSRC server on a worker thread and unpacks it
 * into an Update folder under the temp path. startDownload creates a fresh stop event and starts
 * run, which picks a package name from the OS type and the command given at construction. run then
 * asks the server through GetUpdateFile whether an update is needed, pulls the file in
 * offset-based chunks and unzips it. stopDownload sets the shared stop event, which downloadFile
 * polls between chunks, and can wait for the thread or end it forcibly after a timeout. Failures
 * are kept in m_objErrorInfo and read through getErrorInfo.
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
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.VersionInfo.FileVersionUtility;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.Utility.FileZipUtility;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

/**
 * Downloads the Device communication Agent (DCA) setup files from the CSRC Server 
 *
 */
class UpdateDownloader implements Runnable {

	/**
	 * Pause in milliseconds between polls in stopDownload's wait loop; downloadFile also passes it
	 * to m_eventStop.waitOne, so a short wait for a stop request comes before every chunk request.
	 */
	private final int SLEEP_TIME = 10;

	/**
	 * Server-side package names chosen by getAutoUpdateFileName from the OS type and the command;
	 * run also uses the final path component of the chosen name as the local zip file name inside
	 * the Update folder.
	 */
	private final String TARGETFILE_WINDOWS = "Update.zip";
	private final String TARGETFILE_LINUX = "Update-Linux.zip";
        private final String TARGETFILE_WINDOWS_OPENJDK = "DCA_WIN_3X_UPDATE.zip";
	private final String TARGETFILE_LINUX_OPENJDK = "DCA_LINUX_4X_UPDATE.zip";
	private final String TARGETFILE_WINDOWS_JAVA = "DCA_WIN_3X_OPENJDK_UPDATE.zip";
	private final String TARGETFILE_LINUX_JAVA = "DCA_LINUX_4X_OPENDK_UPDATE.zip";
	/**
	 * Worker thread that executes run; it is null until the first startDownload and is kept after
	 * the thread ends, so isDownloadRunning relies on isAlive rather than on a null check alone.
	 */
	private Thread m_downloadThrd;
	/**
	 * Stop signal shared by the controlling thread and the worker: startDownload replaces it with
	 * an unset event on each start, stopDownload sets it, and downloadFile checks it before every
	 * chunk request.
	 */
	private ManualResetEvent m_eventStop = null;
	/**
	 * Last error, written by both the controlling thread and the worker thread and cleared only in
	 * startDownload, so after a run it holds whatever the most recent failing step recorded.
	 */
	private ErrorInfo m_objErrorInfo;
        /**
         * Chooses both the package name and which installed version is reported to the server; the
         * no-argument constructor leaves it at None, which matches no case in the name or version
         * lookups.
         */
        private EnCSRCCommand m_enCSRCCommand;

	/**
	 * Gets the error info object.
	 * @return object of ErrorInfo. If error occurs then it returns the object which contains error code and description else returns the null
	 */	
	public ErrorInfo getErrorInfo()	{
            return m_objErrorInfo;
	}
	
	/**
	 * Intializes the private data members of the class
	 */
	UpdateDownloader() {
            m_downloadThrd = null;
            m_objErrorInfo = null;
            m_enCSRCCommand = EnCSRCCommand.None;
	}

        /**
         * Intializes the private data members of the class
         */
        UpdateDownloader(EnCSRCCommand enCSRCCommand) {
            m_downloadThrd = null;
            m_objErrorInfo = null;
            m_enCSRCCommand = enCSRCCommand;
        }
	
	/**
	 * Starts the downloading of DCA setup file from CSRC Server  
	 * @return true on success and false on failure. If success, then getting the setup file is started in a separate thread.
	 */
	boolean startDownload() 
	{
            try {
                // A second start is refused only while the previous thread is still alive; a
                // finished thread object is simply replaced, so the same instance can be started
                // again after each completed run.
                if (m_downloadThrd != null && isDownloadRunning()) {
                    m_objErrorInfo = new ErrorInfo(18256, "startDownload(): UpdateDownloader already running");
                    DCALogManager.Debug("CSRC Communication Manager\tstartDownload(): UpdateDownloader already running");
                    return false;
                }
                // A new unset event is created before the thread starts so that a stop set during
                // an earlier run does not end the new download at its first chunk; clearing the
                // error here makes getErrorInfo report only this run.
                m_eventStop = new ManualResetEvent(false);
                m_objErrorInfo = null;
                m_downloadThrd = new Thread(this);
                m_downloadThrd.start();
                DCALogManager.Debug("CSRC Communication Manager\tstartDownload(): UpdateDownloader started successfully");
                return true;
            } catch (IllegalThreadStateException ex) {
                m_objErrorInfo = new ErrorInfo(18257, ex);
            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(18258, ex);
            }
            return false;
	}

	/**
	 * Stops the download of the setup file.
	 * request for stop file downloading is set. This method can be invoked either in Sync or Async mode. 
	 * To invoke this method in Sync mode, bWaitForStop should be true 
	 * and should specify the maximum time that a thread invoking this method can wait for stopping the download. 
	 * If the method is not able to stop in the specified time, then the download operation is stopped forcefully.
	 * @param bWaitForStop true for Sync mode, and false for Async mode 
	 * @param nStopTimeout time for which the thread can wait for the download operation to be stopped. 
	 * This parameter is applicable when the operation has to be run in Sync mode.
	 * @return true on success and false on failure.
	 */
	boolean stopDownload(boolean bWaitForStop, int nStopTimeout) 
	{
            ScheduleTimer objTimer = null;
            boolean bRet = false;

            try {
                // With no thread ever started there is nothing to stop, so the call succeeds
                // without touching the event or the timer.
                if (m_downloadThrd == null) {
                    return true;
                }
                // Guard so that set() below always has an event to act on.
                if (m_eventStop == null) {
                    m_eventStop = new ManualResetEvent(false);
                }
                // Setting the event is the cooperative request: downloadFile notices it at its
                // next check before a chunk, returns null and deletes the partial local file in
                // its finally block.
                m_eventStop.set();
                bRet = true;
                // The timer is started in both modes, but in async mode it is never read and the
                // method returns true right after signalling the event.
                objTimer = new ScheduleTimer();
                if (objTimer.startIntervalTimer(0, 0, nStopTimeout) == false) {
                    m_objErrorInfo = objTimer.getErrorInfo();
                    return false;
                }
                // In sync mode the caller polls every SLEEP_TIME milliseconds until the thread is
                // no longer alive. Once the timer reports a timeout, stopForcefully runs exactly
                // once, guarded by bForcedStop, and polling continues until the thread has
                // actually ended, so the call returns only after the worker is gone.
                if (bWaitForStop) {
                    boolean bForcedStop = false;
                    while (isDownloadRunning()) {
                        if (objTimer.isTimeout() && !bForcedStop) {
                            stopForcefully();
                            bForcedStop = true;
                        }
                        Thread.sleep(SLEEP_TIME);
                    }
                    bRet = true;
                }
                return bRet;
            } catch (ThreadDeath ex) {
            } catch (InterruptedException ex) {
                m_objErrorInfo = new ErrorInfo(18259, ex);
            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(18260, ex);
            }
            return false;
	}

	/**
	 * Checks whether downloading of DCA setup file is running or not
	 * @return true if file download is running else returns false 
	 */
	boolean isDownloadRunning() 
	{
            try {
                boolean bRet = false;
                // A downloader that was never started is reported as not running.
                if (m_downloadThrd == null) {
                    return false;
                }

                // isAlive stays true from start until run returns, which includes the unzip step
                // after the download, so running here covers the whole of run and not only the
                // transfer.
                bRet = m_downloadThrd.isAlive();
                return bRet;
            } catch (ThreadDeath e) {
            } catch (Exception ex) {
                DCALogManager.Error("CSRC Communication Manager\tisDownloadRunning(): Exception while checking whether UpdateDownloader is running or not.", 18956, ex);
            }

            return false;
        }
	
	/**
	 * Downloads the concerned DCA setup file from CSRC Server
	 */
	public void run() 
	{
            String sLocalFilePath = null;
            String sLocalFolderLoc = null;
            File objTempFile = null;
            File objFile = null;
            DCAUtility objDCAUtil = null;
            FileZipUtility objZipUtil = null;
            String sTargetFileName = null;
            Boolean bDownloadResult = null;

            try {
                DCALogManager.Info("CSRC Communication Manager\tUpdateDownloader : run(): download file operation started successfully.");

                objDCAUtil = new DCAUtility();
                sLocalFolderLoc = objDCAUtil.getTempFolderPath();
                // A null or empty temp path ends the run at once with the utility's error info;
                // otherwise the Update subfolder and any missing parents are created before
                // anything is downloaded.
                if (sLocalFolderLoc != null && sLocalFolderLoc.isEmpty() == false) {
                    // Example: a temp path of /tmp/dca on Linux gives /tmp/dca/Update/, which is
                    // both the parent of the local zip and the unzip destination.
                    sLocalFolderLoc = sLocalFolderLoc + File.separator + "Update" + File.separator;

                    objTempFile = new File(sLocalFolderLoc);

                    if (objTempFile.exists() == false) {
                        objTempFile.mkdirs();
                    }

                    //Get the Target file name according to OS type
                    sTargetFileName = getAutoUpdateFileName(m_enCSRCCommand);
                    if (sTargetFileName == null) {
                        DCALogManager.Error("CSRC Communication Manager\tUpdateDownloader : run(): Error while getting auto update file name : " + sTargetFileName, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return;
                    }

                    // The File object is used only to take the final path component of the server
                    // name, so for Update.zip the local file becomes the Update folder plus
                    // Update.zip.
                    objFile = new File(sTargetFileName);

                    sLocalFilePath = objDCAUtil.combinePath(sLocalFolderLoc, objFile.getName());
                    if (sLocalFilePath != null && sLocalFilePath.isEmpty() == false) {
                            // downloadFile is tri-state: null for any error with details in
                            // m_objErrorInfo, false when the server reports no update is needed,
                            // and true once the whole file has been written locally.
                            bDownloadResult = downloadFile(sTargetFileName, sLocalFilePath);
                    } else {
                            m_objErrorInfo = objDCAUtil.getErrorInfo();
                            return;
                    }
                } else {
                    m_objErrorInfo = objDCAUtil.getErrorInfo();
                    return;
                }

                if (bDownloadResult == null) {
                    DCALogManager.Error("CSRC Communication Manager\tUpdateDownloader : run(): Error while downloading a file : " + sTargetFileName, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return;
                } else if (bDownloadResult == false) {
                    DCALogManager.Info("CSRC Communication Manager\tUpdateDownloader : run(): File is not required to download.");
                    return;
                } else {
                    DCALogManager.Info("CSRC Communication Manager\tUpdateDownloader : run(): download file operation finished successfully.");

                    // Extraction happens only after a true result, into the same Update folder
                    // that holds the zip; a failed unzip records the zip utility's error and ends
                    // the run.
                    objZipUtil = new FileZipUtility();
                    if (objZipUtil.unZipFile(sLocalFilePath, sLocalFolderLoc)) {
                        DCALogManager.Info("CSRC Communication Manager\tUpdateDownloader : run(): File extracted successfully at: " + sLocalFolderLoc);
                    } else {
                        m_objErrorInfo = objZipUtil.getErrorInfo();
                        DCALogManager.Error("CSRC Communication Manager\tUpdateDownloader : run(): Error while unzipping the file : " + sLocalFilePath, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return;
                    }
                }
            } catch (ThreadDeath ex) {
            } catch (NullPointerException ex) {
                m_objErrorInfo = new ErrorInfo(18261, ex);
            } catch (SecurityException ex) {
                m_objErrorInfo = new ErrorInfo(18326, ex);
            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(18262, ex);
            }
	}
        
        /**
         * Maps the OS type and command to the application name sent as SDBAppName in the server's
         * update query; unlike the package names these carry no .zip extension. Example: Linux
         * with UpdateJava gives DCA_LINUX_4X_OPENJDK_UPDATE. An unsupported OS records error 19448
         * and returns null, while a command with no case also returns null but leaves
         * m_objErrorInfo as it was.
         */
        public String GetDCAUpdateFileName(EnCSRCCommand enCSRCCommand){
            try {
                String sDCAUpdateFileName = null;
                DCAUtility objUtil = null;
                EnOSType enOSType = EnOSType.NOTSUPPORTED;  

                objUtil = new DCAUtility();
                enOSType = objUtil.getOSType();

                switch (enOSType) {
                case WINDOWS:
                    switch (enCSRCCommand) {
                        case Update:
                            sDCAUpdateFileName = "DCA_WINDOWS_UPDATE";
                            break;
                        case UpdateDCAOpenJDK:
                            sDCAUpdateFileName = "DCA_WIN_3X_UPDATE";
                            break;
                        case UpdateJava:
                            sDCAUpdateFileName = "DCA_WIN_3X_OPENJDK_UPDATE";
                            break;
                        default:
                            break;
                    }
                    break;
                case LINUX:
                    switch (enCSRCCommand) {
                        case Update:
                            sDCAUpdateFileName = "DCA_LINUX_UPDATE";
                            break;
                        case UpdateDCAOpenJDK:
                            sDCAUpdateFileName = "DCA_LINUX_4X_UPDATE";
                            break;
                        case UpdateJava:
                            sDCAUpdateFileName = "DCA_LINUX_4X_OPENJDK_UPDATE";
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    m_objErrorInfo = new ErrorInfo(19448, "This OS is Not Supported...");
                    break;
                }
                return sDCAUpdateFileName;
            }
            catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(19449, ex);
                return null;
            }
        }
	
	/**
	 * Stops the thread forcefully 
	 */
	private void stopForcefully() 
	{
            // Thread.stop makes the worker throw ThreadDeath wherever it is; that passes through
            // downloadFile's finally block, which closes the local stream, and is swallowed in
            // run. Error 18263 is recorded only when no earlier error exists, so a prior cause is
            // kept.
            try {
                if (m_downloadThrd != null && isDownloadRunning()) {
                    m_downloadThrd.stop();
                    if (m_objErrorInfo == null) {
                        m_objErrorInfo = new ErrorInfo(18263, "UpdateDownloader : stopForcefully(): Forcefully stopped.");
                    }
                    DCALogManager.Error("CSRC Communication Manager\tUpdateDownloader : stopForcefully(): Forcefully stopped.", 18263);
                }
            } catch (SecurityException ex) {
                m_objErrorInfo = new ErrorInfo(18264, ex);
                DCALogManager.Error("CSRC Communication Manager\tUpdateDownloader : stopForcefully(): SecurityException while terminating thread.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(18265, ex);
                DCALogManager.Error("CSRC Communication Manager\tUpdateDownloader : stopForcefully(): Exception while terminating thread.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
	}
	
	/**
	 * Asks the CSRC server whether an update file has to be downloaded.	
	 * @param sTargetPath path of the DCA setup file on the CSRC server.	
	 * @param sLocalPath path to which the DCA setup file has to be downloaded.
	 * @return true if file is download is required. return false if file is not required to download.
         * @return null if there has any error.
	 */        
        public Boolean GetUpdateFile(String sTargetPath, String sLocalPath) {
        String sCurrentVersion = null;
        String sDCAUpdateFileName = null;
        WebIFWrapper objWebIfWrapper = null;
        FileOutputStream objFileStream = null;
        File objFile = null;
        FileVersionUtility objVersionUtil = null;
        String sTempFolderPath = null;
        Boolean bResult = null;

            try {
                    objVersionUtil = new FileVersionUtility();

                    // Update and UpdateDCAOpenJDK report the installed agent version and
                    // UpdateJava reports the installed OpenJDK version; any other command leaves
                    // the version null, which takes the error path below.
                    switch (m_enCSRCCommand) {
                        case Update:
                        case UpdateDCAOpenJDK:
                            sCurrentVersion = objVersionUtil.getDCASetAppVersion();
                            break;
                        case UpdateJava:
                            sCurrentVersion = objVersionUtil.getOpenJDKVersion(false);
                            break;
                        default:
                            break;
                    }
                    if (sCurrentVersion == null || sCurrentVersion.isEmpty()) {
                        m_objErrorInfo = objVersionUtil.getErrorInfo();
                        DCALogManager.Error("CSRC Communication Manager\tUpdateDownloader-GetUpdateFile(): Failed to get current DCA version.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return null;
                    }
                    // This is the server-side application name, a lookup distinct from the zip
                    // name that run passes in as sTargetPath.
                    sDCAUpdateFileName = GetDCAUpdateFileName(m_enCSRCCommand);
                    if (sDCAUpdateFileName == null || sDCAUpdateFileName.isEmpty()) {
                        DCALogManager.Error("CSRC Communication Manager\tUpdateDownloader-GetUpdateFile(): Failed to get update file name.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return null;
                    }
                    //Get the Communication Type
                    SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();	
                    DCAOperateMode objOperateMode = objAppSetingSqliteMng.getDCASettingMode();	
                    if (objOperateMode == null)
                    {	
                            m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();	
                            DCALogManager.Error("CSRC Communication Manager\tUpdateDownloader-GetUpdateFile():  Failed to get DCA Communication type inforamation.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            return null;	
                    }
                    
		// The request carries the current version, the application name, update type Greater, the
		// server store path and the local path; the wrapper's Boolean is returned unchanged, so a
		// null from the wrapper is also treated as an error by downloadFile.
		ServiceStub.KmGetUpdateFile objKmGetUpdateFile = new ServiceStub.KmGetUpdateFile();
			objKmGetUpdateFile.setSCurrentVersion(sCurrentVersion);
			objKmGetUpdateFile.setSDBAppName(sDCAUpdateFileName);
			objKmGetUpdateFile.setEnUpdateType(ServiceStub.EUpdateType.Greater);
                        objKmGetUpdateFile.setSStorePath(sTargetPath);
			objKmGetUpdateFile.setSLocalPath(sLocalPath);

                        objWebIfWrapper = new WebIFWrapper(objOperateMode.getDCAComType());
                        objWebIfWrapper.initialize();
                        bResult = objWebIfWrapper.getUpdateFile(objKmGetUpdateFile);
                        return bResult;
            } 
            catch (NullPointerException ex) {
                    m_objErrorInfo = new ErrorInfo(19450, ex);
                    DCALogManager.Error("CSRC Communication Manager\tUpdateDownloader-GetUpdateFile(): Null Pointer Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
                    return null;
            } catch (Exception ex) {
                    m_objErrorInfo = new ErrorInfo(19451, ex);
                    DCALogManager.Error("CSRC Communication Manager\tUpdateDownloader-GetUpdateFile(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return null;
            }
            finally {
                    if (objFileStream != null) {
                            try {
                                    objFileStream.flush();
                                    objFileStream.close();
                            } 
                            catch (IOException ex) {
                                    DCALogManager.Error("CSRC Communication Manager\tUpdateDownloader-GetUpdateFile(): IOException occured in finally block while closing the local file.", 19452, ex);
                            } 
                            catch (Exception ex) {
                                    DCALogManager.Error("CSRC Communication Manager\tUpdateDownloader-GetUpdateFile(): Exception occured in finally block while closing the local file.", 19453, ex);
                            }
                    }
                    try {
                            if (sTempFolderPath != null) {
                                    objFile = new File(sTempFolderPath);
                                    if (objFile.delete()) {
                                            DCALogManager.Info("CSRC Communication Manager\tUpdateDownloader-GetUpdateFile(): File deleted successfully.");
                                    } else {
                                            DCALogManager.Info("CSRC Communication Manager\tUpdateDownloader-GetUpdateFile(): Failed to delete file.");
                                    }
                            }
                    } 
                    catch (NullPointerException ex) {
                            DCALogManager.Error("CSRC Communication Manager\tUpdateDownloader-GetUpdateFile():: NullPointerException occured in finally block while deleting the file.", 19454, ex);
                    } 
                    catch (Exception ex) {
                            DCALogManager.Error("CSRC Communication Manager\tUpdateDownloader-GetUpdateFile(): Exception occured in finally block while deleting the file.", 19455, ex);
                    }
            }
	}	
	
	/**
	 * Downloads the dca setup file from the CSRC server.	
	 * @param sTargetPath path of the DCA setup file on the CSRC server.	
	 * @param sLocalPath path to which the DCA setup file has to be downloaded.
	 * @return true if file is downloaded successfully.
         * @return false if file is not required to download.
         * @return null if there has any error.
	 */
        private Boolean downloadFile(String sTargetPath, String sLocalPath) 
	{
            WebIFWrapper objWebIfWrapper = null;
            ServiceStub.KmDownloadGeneral objReq = null;
            ServiceStub.KmDownloadGeneralResponse objResp = null;
            int nReadPointer = 0;
            int nTotalSize = 0;
            byte[] arbtBuffer = null;
            FileOutputStream objFileStream = null;
            boolean bDeleteLocalFile = false;
            Boolean bDownloadRequired = null;
            File objFile = null;
        
            try {
                // Both paths must be non-empty before any settings are read or the server is
                // contacted; each failure records its own error code.
                if ((sTargetPath == null) || (sTargetPath.isEmpty())) {
                    m_objErrorInfo = new ErrorInfo(16558, "downloadFile(): Invalid (sTargetPath) target path argument.");
                    return null;
                }

                if ((sLocalPath == null) || (sLocalPath.isEmpty())) {
                    m_objErrorInfo = new ErrorInfo(16559, "downloadFile(): Invalid (sLocalPath) local path argument.");
                    return null;
                }

                //Get the Communication Type
                SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
                DCAOperateMode objOperateMode = objAppSetingSqliteMng.getDCASettingMode();
                if (objOperateMode == null) {
                    m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                    DCALogManager.Error("CSRC Communication Manager\tdownloadFile():  Failed to get DCA Communication type inforamation.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return null;
                }


                // Only true continues; null, with its error already recorded by GetUpdateFile, and
                // false both return at once without creating or touching the local file.
                bDownloadRequired = GetUpdateFile(sTargetPath, sLocalPath);

                if (bDownloadRequired == null) {
                    return null;
                } else if (bDownloadRequired == false) {
                    return bDownloadRequired;
                }

                // Opening with append set to false truncates any existing file at sLocalPath, so a
                // zip left by an earlier run is overwritten rather than extended.
                objFileStream = new FileOutputStream(sLocalPath, false);

                objReq = new ServiceStub.KmDownloadGeneral();

	        
                // Starting the pointer at -1 with a total of 0 forces at least one request,
                // because -1 >= 0 is false; the first response then supplies the real total.
                // Example: with a 4 MB chunk limit, a 10 MB file is requested at offsets 0, 4 MB
                // and 8 MB, after which the pointer reaches 10 MB, equals the total and the loop
                // returns true.
                nReadPointer = -1;
                nTotalSize = 0;
                arbtBuffer = null;
                objReq.setStrFilePath(sTargetPath);
                // Download in chunks of 4 MB
                objReq.setNMaxLength(DCADef.MAX_DOWNLOADSIZE);

                while (true) {
                    // Completion is judged only by bytes received against the total from the
                    // latest response; a first response reporting a total of 0 ends the loop after
                    // its data has been written.
                    if (nReadPointer >= nTotalSize) {
                        DCALogManager.Info("CSRC Communication Manager\tUpdateDownloader : downloadFile(): File downloaded successfully, Location: " + sLocalPath);
                        bDownloadRequired = true;
                        return bDownloadRequired;
                    } else {
                        // waitOne waits up to SLEEP_TIME for the stop event; when it returns true
                        // the download ends with null and error 18327, and the finally block
                        // deletes the partial file.
                        if (m_eventStop.waitOne(SLEEP_TIME)) {
                            bDeleteLocalFile = true;
                            DCALogManager.Info("CSRC Communication Manager\tUpdateDownloader : downloadFile(): Stop request received while file download is running.");
                            m_objErrorInfo = new ErrorInfo(18327, "UpdateDownloader : downloadFile(): Stop request arrived, Download Incomplete");
                            return null;
                        }
                        // The initial -1 becomes offset 0 for the first request; later offsets are
                        // the running count of bytes already written.
                        nReadPointer = nReadPointer < 0 ? 0 : nReadPointer;
                        objReq.setNOffset(nReadPointer);

                        // A new wrapper is built and initialized for every chunk, using the
                        // communication type read at the start of the method.
                        objWebIfWrapper = new WebIFWrapper(objOperateMode.getDCAComType());
                        objWebIfWrapper.initialize();
                        objResp = objWebIfWrapper.downloadGeneral(objReq);
                        if (objResp == null) {
                            m_objErrorInfo = new ErrorInfo(13002, "downloadFile(): Invalid response received from CSRC server.");
                            bDeleteLocalFile = true;
                            return null;
                        }
                        // The total is taken again from each response, so the loop's end condition
                        // follows what the server last reported.
                        nTotalSize = objResp.getNTotalSize();
                        arbtBuffer = convertToData(objResp.getByte_aryData());
                        // convertToData records its own error before returning null, so only the
                        // delete flag needs setting here.
                        if (arbtBuffer == null) {
                            bDeleteLocalFile = true;
                            return null;
                        }
                        // Each chunk is flushed immediately and the pointer advances by the bytes
                        // actually received, not by the requested maximum length.
                        objFileStream.write(arbtBuffer, 0, arbtBuffer.length);
                        objFileStream.flush();
                        if (nReadPointer < 0) {
                            nReadPointer = arbtBuffer.length;
                        } else {
                            nReadPointer += arbtBuffer.length;
                        }
                    }
                }
            } 
            catch (WebIFException ex) {
                m_objErrorInfo = ex.getErrorInfo();
                bDeleteLocalFile = true;
                return null;
            } 
            catch (FileNotFoundException ex) {
                m_objErrorInfo = new ErrorInfo(16563, ex);
                return null;
            } 
            catch (SecurityException ex) {
                m_objErrorInfo = new ErrorInfo(16564, ex);
                return null;
            } 
            catch (IOException ex) {
                m_objErrorInfo = new ErrorInfo(16567, ex);
                bDeleteLocalFile = true;
                return null;
            } 
            catch (InterruptedException ex) {
                m_objErrorInfo = new ErrorInfo(18267, ex);
                bDeleteLocalFile = true;
                return null;
            } 
            catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(18268, ex);
                bDeleteLocalFile = true;
                return null;
            }
            finally {
                // The stream is closed on every exit, including success; the file is deleted only
                // when a flag was set, so a completed download keeps its file for run to unzip.
                if (objFileStream != null) {
                    try {
                        objFileStream.flush();
                        objFileStream.close();
                    } 
                    catch (IOException ex) {
                        DCALogManager.Error("CSRC Communication Manager\tdownloadFile(): IOException occured in finally block while closing the local file.", 16569, ex);
                        } 
                    catch (Exception ex) {
                        DCALogManager.Error("CSRC Communication Manager\tdownloadFile(): Exception occured in finally block while closing the local file", 16570, ex);
                    }
                }

                if (bDeleteLocalFile && sLocalPath != null) {
                    try {
                        objFile = new File(sLocalPath);
                        if (objFile.delete()) {
                            DCALogManager.Info("CSRC Communication Manager\tUpdateDownloader : downloadFile(): File deleted successfully.");
                        } else {
                            DCALogManager.Info("CSRC Communication Manager\tUpdateDownloader : downloadFile(): Failed to delete file.");
                        }
                    } 
                    catch (NullPointerException ex) {
                        DCALogManager.Error("CSRC Communication Manager\tdownloadFile(): NullPointerException occured in finally block while deleting the file.", 18269, ex);
                        } 
                    catch (Exception ex) {
                        DCALogManager.Error("CSRC Communication Manager\tdownloadFile(): Exception occured in finally block while deleting the file.", 18270, ex);
                    }
                }
            }
        }

	/**
	 * Converts DataHandler to data. 
	 * @param objHandler object from the data has to be retrived.
	 * @return on success returns data (byte array). On failure returns null
	 */
	private byte[] convertToData(DataHandler objHandler)
            throws WebIFException 
	{
            // The whole chunk is copied into memory through writeTo and returned as one array; a
            // null handler records error 18271, and read failures record 18272 or 18273 and return
            // null.
            ByteArrayOutputStream objByteStream = null;
            byte[] arbtBuffer = null;

            try {
                if (objHandler == null) {
                    m_objErrorInfo = new ErrorInfo(18271, "convertToData(): Null value for byte data in CSRC response");
                    return null;
                }

                objByteStream = new ByteArrayOutputStream();
                objHandler.writeTo(objByteStream);
                arbtBuffer = objByteStream.toByteArray();
                return arbtBuffer;
            } 
            catch (IOException ex) {
                m_objErrorInfo = new ErrorInfo(18272, ex);
            } 
            catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(18273, ex);
            }
            return null;
        }
        
        /**
        * getAutoUpdateFileName. 
	* @param enCSRCCommand CSRC enum command
	* @return on success returns data (string). On failure returns null
	*/
	private String getAutoUpdateFileName(EnCSRCCommand enCSRCCommand) {
            DCAUtility objDCAUtil = null;
            String sTargetFileName = null;

            try {
                objDCAUtil = new DCAUtility();
                EnOSType enOSType = objDCAUtil.getOSType();

                if (enOSType == EnOSType.WINDOWS) {
                    switch (enCSRCCommand) {
                        case Update:
                            sTargetFileName = TARGETFILE_WINDOWS;
                            break;
                        case UpdateDCAOpenJDK:
                            sTargetFileName = TARGETFILE_WINDOWS_OPENJDK;
                            break;
                        case UpdateJava:
                            sTargetFileName = TARGETFILE_WINDOWS_JAVA;
                            break;
                        default:
                            break;
                    }
                } else if (enOSType == EnOSType.LINUX) {
                    switch (enCSRCCommand) {
                        case Update:
                            sTargetFileName = TARGETFILE_LINUX;
                            break;
                        case UpdateDCAOpenJDK:
                            sTargetFileName = TARGETFILE_LINUX_OPENJDK;
                            break;
                        case UpdateJava:
                            sTargetFileName = TARGETFILE_LINUX_JAVA;
                            break;
                        default:
                            break;
                    }
                } else {
                    m_objErrorInfo = new ErrorInfo(19348, "run(): Invalid OS Type.");
                    return null;
                }

                return sTargetFileName;
            } 
            catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(19349, ex);
                return null;
            }
        }
}
