/*
 * Uploads the system's Log, Settings and SendHistory folders to the CSRC server on a background
 * thread. The constructor turns a numeric log-type selection into a list of types. startUpload
 * runs run() on a new thread; for each type, run copies the source folder into a temp folder,
 * lists the files, zips each one in memory and sends it under a timestamped server path.
 * stopUpload signals a stop event that run checks between files, and it can end the thread by
 * force after a timeout. Every method records failures in one shared ErrorInfo field, and the
 * finally block in run always deletes the temp copies.
 */
package kmbt.DCA.Task.CSRCCommMng;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnDCALogType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.DCAID;
import kmbt.DCA.File.AppSetting.DCARegistInformation;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.Utility.FileZipUtility;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

import org.apache.commons.io.FileUtils;

/**
 * LogUploader can upload logs from the DCA system (Log / Settings / SendHistory) 
 * to the CSRC service host system. 
 */
class LogUploader implements Runnable
{
	// final private data members
	final private String ZIPEXTENSION = "zip";
	/**
	 * Pattern for the per-run server folder name; it has millisecond resolution, so two runs in
	 * the same second get different folders.
	 */
	final private String LOGFLDRFATEFORMAT = "yyyyMMdd-HHmmssSSS";
	/**
	 * Files with these two names are left out by getFiles at any depth of the copied tree,
	 * compared case-insensitively.
	 */
	final private String SETTINGS_USER_FILE = "User.dat";
	final private String SETTINGS_SE_FILE = "SE.dat";
	
	// Private data members
	private DCAChildProcessMng m_objChildMng;
	/**
	 * Stays null until the first startUpload. It keeps pointing at a finished thread after run
	 * ends, so liveness is judged by isAlive and not by null alone.
	 */
	private Thread m_uploadThrd;
	/**
	 * Set by stopUpload and read by run before each file; startUpload replaces it with a new one
	 * each time.
	 */
	private ManualResetEvent m_eventStop;
	private List<EnDCALogType> m_lstEnDCALogType;
	/**
	 * Written by the upload thread and by caller-side methods alike, so the last writer wins; null
	 * means no failure has been recorded.
	 */
	private ErrorInfo m_objErrorInfo;

	/**
	 * Returns ErrorInfo (null if success).
	 * @return ErrorInfo (null if success)
	 */
	public ErrorInfo getErrorInfo() 
	{
		// Read this after isUploadRunning reports false, because while the thread runs the value
		// can still change.
		return m_objErrorInfo;
	}
	
	LogUploader(DCAChildProcessMng objChildMng, int nLogType) 
	{
		m_objChildMng = objChildMng;
		// The selection is resolved once here; run and deleteTempLogFolder both walk the resulting
		// list.
		m_lstEnDCALogType = getLogTypeList(nLogType);
		m_uploadThrd = null;
		m_eventStop = null;
		m_objErrorInfo = null;
	}

	/**
	 * This function to start thread of LogUploader.
	 * 
	 * @return boolean status
	 */
	boolean startUpload() 
	{
		try 
		{
			// A previous thread that has already finished does not block a restart.
			if (m_uploadThrd != null && isUploadRunning()) 
			{
				m_objErrorInfo = new ErrorInfo(18236, "startUpload(): LogUploader already running");
				DCALogManager.Debug("CSRC Communication Manager\tstartUpload(): LogUploader already running");
				return false;
			}

			// A new, unset event for each start, so a stop signalled for an earlier run cannot end
			// this run at its first file check.
			m_eventStop = new ManualResetEvent(false);
			m_objErrorInfo = null;
			m_uploadThrd = new Thread(this);
			m_uploadThrd.start();
			DCALogManager.Debug("CSRC Communication Manager\tstartUpload(): LogUploader started successfully");
			return true;
		}
		catch (IllegalThreadStateException ex) 
		{
			m_objErrorInfo = new ErrorInfo(18237, ex);
			
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(18238, ex);
		}
		return false;
	}

	/**
	 * This function to stop thread of LogUploader (with timeout check).
	 * 
	 * @param bWaitForStop
	 *            Stop flag (true = wait for stop / false = no wait)
	 * @param nStopTimeout
	 *            stop timeout
	 * @return boolean status
	 */
	boolean stopUpload(boolean bWaitForStop, int nStopTimeout) 
	{
		ScheduleTimer objTimer = null;
		boolean bRet = false;
		try 
		{
			// Nothing was started, so there is nothing to stop, and this counts as success.
			if (m_uploadThrd == null) 
			{
				return true;
			}

			if (m_eventStop == null) 
			{
				m_eventStop = new ManualResetEvent(false);
			}
			// For a non-waiting stop, setting the event is all that happens. The thread only sees
			// it at its next per-file check, so the upload of a single file in progress is not cut
			// short by it.
			m_eventStop.set();
			bRet = true;

			// Start timer for stopping thread.
			objTimer = new ScheduleTimer();
			// The timer measures nStopTimeout from this point. If the timer cannot start, nothing
			// waits and the timer's error is recorded.
			if (!objTimer.startIntervalTimer(0, 0, nStopTimeout)) 
			{
				m_objErrorInfo = objTimer.getErrorInfo();
				return false;
			}

			if (bWaitForStop) 
			{
				// Polls liveness every 10 ms. Once the timer reports timeout, stopForcefully is
				// called once, and the wait goes on until the thread is no longer alive.
				boolean bForcedStop = false;
				while (isUploadRunning()) 
				{
					if (objTimer.isTimeout() && !bForcedStop) 
					{
						stopForcefully();
						bForcedStop = true;
					}
					Thread.sleep(10);
				}
				bRet = true;
			}
			// Without waiting, true means only that the stop was signalled, not that the thread
			// has ended.
			return bRet;
		}
		catch (ThreadDeath e) 
		{
		}
		catch (InterruptedException ex) 
		{
			m_objErrorInfo = new ErrorInfo(18239, ex);
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(18240, ex);
		}
		
		return false;
	}

	/**
	 * This function to check whether log uploader thread is running or not.
	 * 
	 * @return boolean status
	 */
	boolean isUploadRunning() 
	{
		try
		{			
			boolean bRet = false;
			if (m_uploadThrd == null) 
			{
				return false;
			}
	
			// isAlive is false both before the thread starts and after run returns.
			bRet = m_uploadThrd.isAlive();
			return bRet;
		}
		catch (ThreadDeath e) 
		{	
		}
		catch (Exception ex) 
		{
			DCALogManager.Error("CSRC Communication Manager\tisUploadRunning(): Exception while checking whether LogUploader is running or not.", 18954, ex);
		}
		
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() 
	{
		String sZipFileName = null;
		String sLogFolderPath = null;
		String sTmpFolderLoc = null;
		String sUploadRootPath = null;
		String sUploadStoreFolder = null;
		File objLogFolder = null;
		File objTmpFldr = null;
		DCAUtility objDCAUtil = null;
		byte[] arbtFileData = null;
		
		try 
		{
			DCALogManager.Info("CSRC Communication Manager\tLogUploader : run(): Upload file operation started successfully.");
			
			String sLogType = "";
			// An nLogType that matches no branch in getLogTypeList gives an empty list, which
			// takes the else branch and uploads nothing.
			if ((m_lstEnDCALogType != null) && (m_lstEnDCALogType.size() > 0))
			{
				// The timestamped root is computed once per run, so every type in this run shares
				// it, for example "<DCAID>/<stamp>/Log" and "<DCAID>/<stamp>/Settings". If the
				// result is null, getStorePath has already recorded the error and only the finally
				// block runs.
				sUploadRootPath = getStorePath();
				if ((sUploadRootPath != null) && (!sUploadRootPath.isEmpty()))
				{
					for (int nLoop = 0; nLoop < m_lstEnDCALogType.size(); nLoop++)
					{
						sLogFolderPath = "";
						sTmpFolderLoc = "";
						sUploadStoreFolder = "";

						// A new DCAUtility for each type, so the error check after the switch
						// reflects only this type's folder lookups.
						objDCAUtil = new DCAUtility();
						
						// Resolve source, temp and upload folders for the log type.
						switch (m_lstEnDCALogType.get(nLoop)) 
						{
							case Log:
								sLogFolderPath = objDCAUtil.getLogFolderDirectory();
								sTmpFolderLoc = objDCAUtil.getTempFolderPath() + File.separator + "Log";
								DCALogManager.Info("CSRC Communication Manager\tLogUploader : run(): Copy of Log folder contents is started.");
								sUploadStoreFolder = sUploadRootPath + File.separator + "Log";
								sLogType = "Log";
								break;
							case Settings:
								sLogFolderPath = objDCAUtil.getSettingFolderDirectory();
								sTmpFolderLoc = objDCAUtil.getTempFolderPath() + File.separator + "Settings";
								DCALogManager.Info("CSRC Communication Manager\tLogUploader : run(): Copy of Settings folder contents is started.");
								sUploadStoreFolder = sUploadRootPath + File.separator + "Settings";
								sLogType = "Settings";
								break;						
							case SendHistory:
								sLogFolderPath = objDCAUtil.getSendHistoryDirectory();
								sTmpFolderLoc = objDCAUtil.getTempFolderPath() + File.separator + "SendHistory";
								DCALogManager.Info("CSRC Communication Manager\tLogUploader : run(): Copy of SendHistory folder contents is started.");
								sUploadStoreFolder = sUploadRootPath + File.separator + "SendHistory";
								sLogType = "SendHistory";
								break;
							// The default case skips the entry and goes on to the next type;
							// getLogTypeList only ever adds Log, Settings and SendHistory.
							default:
								DCALogManager.Info("CSRC Communication Manager\tLogUploader : run(): Unsupported log type.");
								sLogType = "";
								continue;
						}
						
						if (objDCAUtil.getErrorInfo() != null)
						{
							m_objErrorInfo = objDCAUtil.getErrorInfo();
							return;
						}

						// Copy the log folder to the temp location and upload each file from there.
						objLogFolder = new File(sLogFolderPath);
						// A source folder that does not exist is skipped without an error, and the
						// loop goes on to the next type.
						if(objLogFolder.exists())
						{		
							objTmpFldr = new File(sTmpFolderLoc);
							// Files are read from this temp copy, not from the live folder; the
							// copy is removed in the finally block.
							FileUtils.copyDirectory(objLogFolder, objTmpFldr);
							DCALogManager.Info("CSRC Communication Manager\tLogUploader : run(): Contents of " + sLogType + " folder copied successfully.");

							List<String> lstFiles = getFiles(objTmpFldr);
							// A null list means enumeration failed and getFiles recorded the
							// error. The type is then skipped but the loop goes on, so later types
							// can still upload while an error is held.
							if (lstFiles != null)
							{								
								for (String sFile : lstFiles)
								{
									// The stop event is checked only between files. A stop here
									// leaves the run incomplete and records an error, and cleanup
									// still runs in finally.
									if (m_eventStop.waitOne(10))
									{
										DCALogManager.Info("CSRC Communication Manager\tLogUploader : run(): Stop request received while in the middle of uploading log files to CSRC server");
										m_objErrorInfo = new ErrorInfo(18328, "LogUploader : run(): Stop request received, Upload incomplete.");
										return;
									}
									
									if (sFile != null && !sFile.isEmpty())
									{
										arbtFileData = getFileData(sFile);
										// Null means getFileData has recorded the error; the whole
										// run ends here, not just this file.
										if (arbtFileData == null)
											return;

										File objFile = new File(sFile);
										sZipFileName = getFileName(objFile);
										if (sZipFileName != null && !sZipFileName.isEmpty())
										{											
											// Derives the subfolder below the temp root. For
											// example, with tmp root "<tmp>/Log" and file
											// "<tmp>/Log/sub/a.txt", the first replace leaves
											// "/sub/a.txt" and the second leaves "/sub/".
											String sLogInternalPath = sFile.replace(sTmpFolderLoc, "");
											sLogInternalPath = sLogInternalPath.substring(0, sLogInternalPath.length() - objFile.getName().length());
								
											String sUploadPath = sUploadStoreFolder + sLogInternalPath;
								
											// Server path uses backslash separators.
											String sStoreFinalPath = objDCAUtil.combinePath(sUploadPath, sZipFileName);											
											// Every forward slash becomes a backslash, including
											// those from File.separator on Unix. For example,
											// "<DCAID>/<stamp>/Log/sub/a.txt.zip" becomes
											// "<DCAID>\<stamp>\Log\sub\a.txt.zip".
											sStoreFinalPath = sStoreFinalPath.replace("/", "\\");
								
											if (sStoreFinalPath != null && !sStoreFinalPath.isEmpty()) 
											{
												// A failed upload throws WebIFException, which is
												// caught below; the run then ends carrying the web
												// layer's own ErrorInfo.
												m_objChildMng.getWebIFWrapper().uploadFile(sStoreFinalPath, arbtFileData);
												DCALogManager.Info("CSRC Communication Manager\tLogUploader : run(): File: " + objFile.getName() + " Uploaded to CSRC server successfully");
											} 
											else 
											{
												m_objErrorInfo = objDCAUtil.getErrorInfo();
												return;
											}
										} 
										else 
											return;
									}
								}
							}
						}					
					}
					// This is also logged when some types were skipped because their folders were
					// missing or their file lists were null.
					DCALogManager.Info("CSRC Communication Manager\tAll files Uploaded to CSRC server successfully");
				}
			}
			else
         {
				DCALogManager.Info("CSRC Communication Manager\tNo Log collection performed");
         }
		}
		catch (ThreadDeath e) 
		{
		} 
		catch(WebIFException ex) 
		{
			m_objErrorInfo = ex.getErrorInfo();
		} 
		catch (InterruptedException ex) 
		{
			m_objErrorInfo = new ErrorInfo(18241, ex);
		} 
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18242, ex);
		} 
		finally
		{
			try
			{
				// The finally block runs on every exit, including early returns, exceptions and a
				// forced stop, so the temp copies are removed even after a failure.
				if(!deleteTempLogFolder())
				{
					DCALogManager.Error("CSRC Communication Manager\tLogUploader : run(): Error occured while deleting temp log folder.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				else
				{
					DCALogManager.Info("CSRC Communication Manager\tLogUploader : run(): Temp. log folder deleted successfully.");
				}
			}
			catch(ThreadDeath e) 
			{
			}
		}
	}

	/**
	 * Stop log uploader thread 'forcefully'.
	 */
	private void stopForcefully() 
	{
		try 
		{
			if ((m_uploadThrd != null) && isUploadRunning()) 
			{
				// Thread.stop raises ThreadDeath in the upload thread; run catches it silently and
				// its finally cleanup still runs. An error recorded earlier is kept, and the
				// forced-stop error is recorded only when there was none.
				m_uploadThrd.stop();
				if(m_objErrorInfo == null)
					m_objErrorInfo = new ErrorInfo(18243, "LogUploader : stopForcefully(): Thread stopped forcefully.");
				DCALogManager.Error("CSRC Communication Manager\tLogUploader : stopForcefully(): Thread stopped forcefully.", 18243);
			}
		} 
		catch (SecurityException ex) 
		{
			m_objErrorInfo = new ErrorInfo(18244, ex);
			DCALogManager.Error("CSRC Communication Manager\tLogUploader : stopForcefully(): SecurityException while terminating thread."
									, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} 
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(18245, ex);
			DCALogManager.Error("CSRC Communication Manager\tLogUploader : stopForcefully(): Exception while terminating thread."
									, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
	}
	
	/**
	 * This function returns the path on the CSRC server where the log files are to be stored. 
	 * 
	 * @return String
	 */
	private String getStorePath()
	{
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		CSRCRegistSetup objCSRCSetup = null;
		DCARegistInformation objDCARegInfo = null;
		DCAID objDCAInfo = null;
		SimpleDateFormat objFormat = null;
		String sDCAID = null;
		String sDate = null;
		
		try 
		{
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
    		objCSRCSetup = objAppSetingSqliteMng.getCSRCRegistSetup();
    		// A null setup means the settings manager recorded the error, which is copied into
    		// m_objErrorInfo.
    		if(objCSRCSetup == null)
    		{
    			m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
    			return null;
    		}
    		
    		objDCARegInfo = objCSRCSetup.getDCARegistInformation();
    		if(objDCARegInfo == null)
    		{
    			m_objErrorInfo = new ErrorInfo(18246, "getStorePath(): No DCA registration info found in setting file");
    			return null;
    		}
    		
    		objDCAInfo = objDCARegInfo.getDCAID();
    		if(objDCAInfo == null)
    		{
    			m_objErrorInfo = new ErrorInfo(18247, "getStorePath(): No DCA ID info found in setting file");
    			return null;
    		}
    		
    		sDCAID = objDCAInfo.getID();
    		if(sDCAID == null || sDCAID.isEmpty())
    		{
    			m_objErrorInfo = new ErrorInfo(18248, "getStorePath(): No DCA ID found in setting file");
    			return null;
    		}
    		
    		objFormat = new SimpleDateFormat(LOGFLDRFATEFORMAT);
    		// The stamp is taken at call time, so each call returns a different folder name.
    		sDate = objFormat.format(new Date());
			
			// Joined with File.separator here; run converts the separators to backslashes when it
			// builds each upload path.
			return (sDCAID + File.separator + sDate);
		} 
		catch(NullPointerException e)
		{
			m_objErrorInfo = new ErrorInfo(18249, e);
			return null;
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(18250, ex);
			return null;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18251, ex);
			return null;
		}
 	}
	
	 /**
     * This method returns the file name.
     * 
     * objFile File Object
     * @return String
     */
    private String getFileName(File objFile)
    {
    	String sFileName = null;
    	
    	try
    	{	
    		if(objFile == null)
    		{
    			m_objErrorInfo = new ErrorInfo(18252, "getFileName(): Invalid file object.");
    			return null;
    		}
    		
    		sFileName = objFile.getName();
    		
    		// The suffix test has no dot, so "abczip" is kept unchanged, while "a.txt" becomes
    		// "a.txt.zip".
    		if(sFileName.endsWith(ZIPEXTENSION))
    			return sFileName;
    		
    		sFileName = sFileName + "." + ZIPEXTENSION;
    		
    		return sFileName;
    	}
    	catch (NullPointerException e) 
    	{
    		m_objErrorInfo = new ErrorInfo(18253, e);
    	}
    	catch (IndexOutOfBoundsException e) 
    	{
    		m_objErrorInfo = new ErrorInfo(18254, e);
    	}
    	catch (Exception e) 
    	{
    		m_objErrorInfo = new ErrorInfo(18255, e);
    	}
    	
    	return null;
    }
    
    /**
     * This method returns the zipped data as a byte array.
     * 
     * sFilePath file path
     * @return byte[]
     * @throws WebIFException
     */
    private byte[] getFileData(String sFilePath) throws WebIFException
    {
    	FileZipUtility objZipUtil = null;
    	Path objPath = null;
    	byte[] arbtZipData = null;
    	
    	try 
    	{
    		if(sFilePath == null || sFilePath.isEmpty())
    		{
    			m_objErrorInfo = new ErrorInfo(16658, "getFileData(): Invalid (sFilePath) input file path");
    			return null;
    		}
    		
    		// Names ending in zip are sent as their raw bytes; any other file is zipped in memory.
    		if(sFilePath.endsWith(ZIPEXTENSION))
    		{
    			objPath = Paths.get(sFilePath);
        		arbtZipData = Files.readAllBytes(objPath);
        		return arbtZipData;
    		}
    		
    		objZipUtil = new FileZipUtility();
    		arbtZipData = objZipUtil.zipFile(sFilePath);
    		// When zipping yields null, the unzipped raw bytes of the file are sent instead.
    		if(arbtZipData == null)
    		{
    			objPath = Paths.get(sFilePath);
        		arbtZipData = Files.readAllBytes(objPath);
    		}
    		return arbtZipData;
		} 
    	catch (InvalidPathException ex) 
    	{
    		m_objErrorInfo = new ErrorInfo(16660, ex);
		} 
    	catch (IOException ex) 
    	{
    		m_objErrorInfo = new ErrorInfo(16661, ex);
		}
    	catch (OutOfMemoryError ex)
    	{
    		// The whole file, or its zipped form, is held in memory, so running out of memory is
    		// recorded as an error instead of ending the thread.
    		m_objErrorInfo = new ErrorInfo(16662, ex.getMessage());
    	}
    	catch (SecurityException ex) 
    	{
    		m_objErrorInfo = new ErrorInfo(16663, ex);
		}
    	catch (Exception ex) 
    	{
    		m_objErrorInfo = new ErrorInfo(16664, ex);
		}
    	
		return null;
    }
    
    /**
     * This method returns list of files (User.dat and SE.dat are excluded).
     * 
     * objFIle File Object
     * @return List of file paths
     */
    private List<String> getFiles(File objFIle)
    {
    	List<String> lstFiles = null;
    	File[] aryfiles = null;
    	
    	try 
    	{
    		lstFiles = new ArrayList<String>();
    		if(objFIle == null)
    		{
    			m_objErrorInfo = new ErrorInfo(19295, "getFiles(): Invalid (objFIle) file object");
    			return null;
    		}
			// Recursion base case: one file gives a one-element list, or an empty list when it is
			// one of the two excluded settings files.
			if(objFIle.isFile())
			{
				if(objFIle.getName().equalsIgnoreCase(SETTINGS_USER_FILE) || objFIle.getName().equalsIgnoreCase(SETTINGS_SE_FILE))
					return lstFiles;
				
				lstFiles.add(objFIle.getCanonicalPath());
				return lstFiles;
			}
		
			// If listFiles returns null, the for loop throws NullPointerException; the generic
			// catch then records the error and the method returns null.
			aryfiles = objFIle.listFiles();
			for(File objInnerFile : aryfiles)
			{
				List<String> lstFilesInner = new ArrayList<String>();				
				if(objInnerFile != null)
				{
					// A null result from a subtree is skipped, so one unreadable subfolder drops
					// only its own files. The order follows listFiles, which is not sorted.
					lstFilesInner = getFiles(objInnerFile);
					if(lstFilesInner != null)
					{
						for(String sFileName : lstFilesInner)
						{
							if(sFileName != null && !sFileName.isEmpty())
								lstFiles.add(sFileName);
						}
					}
				}
			}
			
			return lstFiles;
		} 
    	catch (IOException ex) 
    	{
    		m_objErrorInfo = new ErrorInfo(19296, ex);			
		}
    	catch (Exception e) 
    	{
    		m_objErrorInfo = new ErrorInfo(19297, e);		
		}
    	
    	return null;
    }
    
    /**
     * This function will delete temp log folder after upload operation.
     * 
     * @return boolean success/failure
     */
    private boolean deleteTempLogFolder()
    {
    	try 
    	{		
    		// All is expanded into the three types and the scan stops; other entries are copied as
    		// they are. Since getLogTypeList never adds All, this list normally matches
    		// m_lstEnDCALogType.
    		List<EnDCALogType> lstLogType = new ArrayList<EnDCALogType>();
    		DCAUtility objDCAUtil = null;
    		String sTmpFolderLoc = "";
    		String sUploadRootPath = "";
    		File objTmpFldr = null;
    		boolean bRes = true;
    		
    		if(m_lstEnDCALogType != null)
    		{
	    		for(int nLoop = 0; nLoop < m_lstEnDCALogType.size(); nLoop++)
	        	{
	        		if(m_lstEnDCALogType.get(nLoop) == EnDCALogType.All)
	    			{
	        			lstLogType.clear();
	        			lstLogType.add(EnDCALogType.Log);
	        			lstLogType.add(EnDCALogType.Settings);	        			
	        			lstLogType.add(EnDCALogType.SendHistory);
	        			
	        			break;
	    			}
	    			else
	    				lstLogType.add(m_lstEnDCALogType.get(nLoop));
	        	}
	    		
	    		// Only used as a check: the new timestamp is ignored, and if the settings lookup
	    		// fails, no temp folder is deleted.
	    		sUploadRootPath = getStorePath();
	    		if((sUploadRootPath == null) || (sUploadRootPath.isEmpty()))
	    			return false;
	    		
	    		for(int nLoop = 0; nLoop < lstLogType.size(); nLoop++)
	    		{
	    			objDCAUtil = new DCAUtility();
	    			sTmpFolderLoc = "";
	    			
	    			switch (lstLogType.get(nLoop)) 
	    			{
						case Log:
							sTmpFolderLoc = objDCAUtil.getTempFolderPath() + File.separator + "Log";
							break;
						case Settings:
							sTmpFolderLoc = objDCAUtil.getTempFolderPath() + File.separator + "Settings";
							break;						
						case SendHistory:
							sTmpFolderLoc = objDCAUtil.getTempFolderPath() + File.separator + "SendHistory";
							break;
						default:
							DCALogManager.Info("CSRC Communication Manager\tLogUploader : run(): Unsupported log type."); 
							continue;
	    			}
	    			
	    			// A failed temp-path lookup makes the result false, but later types are still
	    			// cleaned.
	    			if(objDCAUtil.getErrorInfo() != null)
	    			{
	    				bRes = false;
	    				m_objErrorInfo = objDCAUtil.getErrorInfo();
	    			}
	    			else
	    			{
		    			objTmpFldr = new File(sTmpFolderLoc);
						if(objTmpFldr.exists())
						{
		    				// A failed delete throws IOException, caught below, and the whole
		    				// cleanup then returns false.
		    				FileUtils.deleteDirectory(objTmpFldr);
						}
	    			}
	    		}
	    		
	    		return bRes;
    		}
    		
    		// A null type list means there is nothing to clean, which counts as success.
    		return bRes;
		}
    	catch(Exception e) 
    	{
    		m_objErrorInfo = new ErrorInfo(19301, e);			
		}
    	
    	return false;
    }
    
    /**
     * This function will generate the list of EnDCALogType which is to be collected during log collection.
     *    
     * nLogType Log Type to be uploaded
     * @return List of EnDCALogType
     */
	private List<EnDCALogType> getLogTypeList(int nLogType)
	{
		List<EnDCALogType> lstEnDCALogType = new ArrayList<EnDCALogType>();
		
		// The branches are tested in order and the first equal one wins. The combined cases
		// compare against bitwise ORs of the single indices, so a Log|SendHistory value gives
		// [Log, SendHistory]. A value that matches nothing returns an empty list.
		if(nLogType == EnDCALogType.Log.getIndex())
		{
			lstEnDCALogType.add(EnDCALogType.Log);			
		}
		else if(nLogType == EnDCALogType.Settings.getIndex())
		{
			lstEnDCALogType.add(EnDCALogType.Settings);							
		}
		else if(nLogType == EnDCALogType.SendHistory.getIndex())
		{
			lstEnDCALogType.add(EnDCALogType.SendHistory);
		}
		else if(nLogType == EnDCALogType.All.getIndex())
		{
			lstEnDCALogType.add(EnDCALogType.Log);
			lstEnDCALogType.add(EnDCALogType.Settings);
			lstEnDCALogType.add(EnDCALogType.SendHistory);
		}
		else if(nLogType == (EnDCALogType.Log.getIndex() | EnDCALogType.Settings.getIndex()))
		{
			lstEnDCALogType.add(EnDCALogType.Log);
			lstEnDCALogType.add(EnDCALogType.Settings);			
		}
		else if(nLogType == (EnDCALogType.Log.getIndex() | EnDCALogType.SendHistory.getIndex()))
		{
			lstEnDCALogType.add(EnDCALogType.Log);			
			lstEnDCALogType.add(EnDCALogType.SendHistory);
		}
		else if(nLogType == (EnDCALogType.Settings.getIndex() | EnDCALogType.SendHistory.getIndex()))
		{
			lstEnDCALogType.add(EnDCALogType.Settings);
			lstEnDCALogType.add(EnDCALogType.SendHistory);
		}
		else if(nLogType == (EnDCALogType.Log.getIndex() | EnDCALogType.Settings.getIndex() | EnDCALogType.SendHistory.getIndex()))
		{
			lstEnDCALogType.add(EnDCALogType.Log);
			lstEnDCALogType.add(EnDCALogType.Settings);
			lstEnDCALogType.add(EnDCALogType.SendHistory);
		}
		
		return lstEnDCALogType;
	}
}
