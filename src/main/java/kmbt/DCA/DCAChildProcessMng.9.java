/*
 * Brings the agent's link with the remote care server and its product plugin layer into working
 * order, and keeps both in step with local storage. initCSRCPlugin and initWebIFWrapper create the
 * two shared volatile members that the other methods rely on, so they must run before version
 * writing, status fetching, job reporting and notifications. Each boolean method reports failure
 * by returning false and leaving the cause in m_objErrorInfo, either copied from the helper that
 * failed or built from a fixed code and the caught exception; the void methods only log.
 * notifyPendingJob reads a job file left behind before a restart or update, reports Finish or Fail
 * for it, then clears that file and the update folder.
 */
package kmbt.DCA;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.CSRCJobSetup.CSRCJobSetupInfo;
import kmbt.DCA.File.CSRCJobSetup.CSRCJobSetupSetting;
import kmbt.DCA.File.CSRCJobSetup.EnCSRCCommandType;
import kmbt.DCA.File.CounterHistory.DS;
import kmbt.DCA.File.DevGetStatus.DevStatusReader;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.VersionInfo.FileVersionUtility;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.Utility.WindowsEnvironment;
import kmbt.csrc.dca.DevicePlugin.CSRCDevicePlugin;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;

/**
 * This class is responsible to receive command from CSRC server and transfer it to Data collection agent(DCA).
 * CSRC Web IF library provides the interface methods to be used to receive commands from server. 
 */
public class DCAChildProcessMng implements Runnable 
{
	/** 
	 * Member:
	 * Member to store result of classes methods call.
	 */
	private ErrorInfo m_objErrorInfo = null;
    
	
	/**
	 * Data member for product plugin interface between DCA application and DPs (product plugins)
	 */
	private volatile CSRCDevicePlugin m_objCSRCDevPlugin = null;
	
	/**
	 * Data member for the web interface wrapper used to communicate with CSRC server
	 */
	private volatile WebIFWrapper m_objWebIfWraper = null;
	

	/**
	 * Method to process(e.g, apply setting of ) mailserver if any connection settings changed by user.  
	 * 
	 * @return  if processing mailserver setting successful true else false.
	 */
	private boolean processMailServerSetting()
	{
		// The settings manager is created inside the try, so an exception from its constructor
		// lands in the outer handler with its own code instead of escaping the method.
		SQLite_AppSettingManager objAppSetingSqliteMng = null; 			//application settings manager
		// Stays NotSelected until the operate mode has been read, so the mail check below only
		// ever sees a type taken from settings.
		EnDCAComType enComType = EnDCAComType.NotSelected;	//selected communication type
		
		try
    	{
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			//Getting selected communication type
			DCAOperateMode objDCAOperateMode = objAppSetingSqliteMng.getDCASettingMode();
			// A null mode means the read failed; the manager's own error info is kept and logged
			// as fatal, and the wrapper is never touched.
			if (objDCAOperateMode == null) 
			{
				//Read operation Mode information failed : store error information and log system error with log module
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Fatal("DCA Manager Module"
									+"\t"
									+"Failed to read operation mode info"
									, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			//getting enum of selected communication type
			enComType = objDCAOperateMode.getDCAComType();
			
			//WebIfWrapper member not initialized yet
			if(m_objWebIfWraper == null)
			{
				// The wrapper check comes after the mode is read, so a missing wrapper fails the
				// call even when the selected type is not mail and nothing would have been
				// applied.
				m_objErrorInfo = new ErrorInfo(16505
												,"processMailServerSetting(): "
												+"Member (m_objWebIfWraper = null)"
												+" "
												+"is not initialized yet");
            	DCALogManager.Error("DCA Manager Module"
    								+"\t"
    								+"processMailServerSetting(): "
    								+"Invalid member functions"
    								+"("+"m_objWebIfWraper"+" = null)."
    								, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}		
			
			// The inner try keeps wrapper failures, whose ErrorInfo comes from the WebIFException,
			// apart from any other exception, which the outer handler wraps with a fixed code.
			try {
				// Only the two email types make the wrapper reload its connection settings; any
				// other type is logged as ignored and the method still returns true.
				if (enComType == EnDCAComType.EMAIL || enComType == EnDCAComType.EMAIL_RO) {
					//Communication mode is email mode
					m_objWebIfWraper.connectionSettingChanged();
					DCALogManager.Info("DCA Manager Module" + "\t" + "processMailServerSetting(): " + "CSRC Connect Setting(mail)"
							+ " is set successfully in "	+ "WebIFWrapper" + ".");
				} else {
					DCALogManager.Info("DCA Manager Module" + "\t" + "processMailServerSetting(): " 
											
											+ "MailServerSeting setting change: Ignored");
				}
			} 
			catch (WebIFException ex) {
				m_objErrorInfo = ex.getErrorInfo();
				//Failed to set CSRC connection setting in WebIf wrapper
				DCALogManager.Error("DCA Manager Module"
									+"\t"
									+"processMailServerSetting(): "
									+"Failed to " 
									+"set CSRC Connect Setting"
									+" in WebIFWrapper."
									, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}

		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16506 
											,ex);
			DCALogManager.Error("DCA Manager Module"
								+"\t"
								+"processMailServerSetting():  method failed(Exception)"
								, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		// Reached both when the mail setting was applied and when the change was ignored.
		return true;
	}
	
	
	/**
	 * Method to get latest device data from CSRC host after launching application.
	 * Steps:
	 * 1.Get latest device status for currently monitored devices from CSRC
	 * 2.Parse the device status and store it into database. 
	 *
	 * @return boolean return true if getting status and saving it for all devices successful else false.
	 */
	private boolean getLatestDeviceStatusFromCSRCHost() 
	{
		SQLite_ManagedDeviceSettingManager objMgdDevSet= null; //Managedevice setting manager object
		SQLite_CounterHistoryManager objCnterDataIO = null; 	//device counter data manager object
		DS objDS = null;  										//device status data object
		List<DS> lstDSData = null;				//list of all device status data, which are got from csrc in a set
		List<DeviceInfo> lstMgdDevInfo = null;					//list of all managed currently active devices list. 
		DeviceInfo objDevInfo = null;							//device information instance
		byte[] btLatestDSData = null;							//byte[] data type latest device status data
		List<String> lstDeviceID = null;						//list of device id of currently active(saved inside DCA) devices
		DevStatusReader objStatusReader = null;
		try
        {
    		// All three helpers are built before any work starts, so an exception from a
    		// constructor is caught by the typed handlers at the end of the method.
    		objCnterDataIO = new SQLite_CounterHistoryManager();
			objMgdDevSet= new SQLite_ManagedDeviceSettingManager();
			objStatusReader = new DevStatusReader();
			//Steps:
			//1.Get the list of currently managed active devices list. 
			lstMgdDevInfo = objMgdDevSet.getDeviceList(EnDevStatus.Active);

			// A null list signals a read error, not an empty set; an empty list instead reaches
			// the warning branch further down and returns true.
			if (lstMgdDevInfo == null)
			{
				//Failed to read list of currently active managed devices list
				m_objErrorInfo = objMgdDevSet.getErrorInfo();
				return false; 
			}
			
			//Converting list of all currently active devices list(lstMgdDevInfo)
			//into list of their device id
			lstDeviceID = new ArrayList<String>();
			// Null entries are skipped, so three active devices with one null entry produce a
			// request for two device IDs.
			for(int nI = 0  ;nI < lstMgdDevInfo.size() ;nI++)
			{
				objDevInfo = lstMgdDevInfo.get(nI);
				if (objDevInfo != null)
				{
					lstDeviceID.add(objDevInfo.getDeviceID());					
				}
			}
			// The server is asked only when at least one ID remains; with none, the method logs a
			// warning and succeeds without any network call.
			if (lstDeviceID.size() > 0)
			{
				// Needs initWebIFWrapper to have run; there is no null check on the wrapper here,
				// so an unset wrapper surfaces as a NullPointerException handled below with its
				// own code.
				try
				{
					//2.Get the list of all currently managed active devices latest status data from CSRC site. 
					btLatestDSData = m_objWebIfWraper.getDCADeviceData(ServiceStub.EDCARecvDataType.GetLatestAlert,lstDeviceID,true);
				}
				catch(WebIFException ex)
				{
					// A server error ends the method before any parsing, so nothing is written for
					// any device.
					m_objErrorInfo = ex.getErrorInfo();
					return false;
				}

				//3.Parse the given byte stream containing gotten xml device status to list of device status object
				lstDSData = objStatusReader.getDeviceStatus(btLatestDSData);
				// A null list means the received bytes could not be parsed into device status
				// objects; the reader's error info is kept.
				if(lstDSData == null)
				{
					//Failed, Error information already set in objStatusReader object. Just copy it and use it whenever needed.
					m_objErrorInfo = objStatusReader.getErrorInfo();
					return false;
				}
				//4.For each device status objects execute step 5
				for(int nIdx = 0 ; nIdx < lstDSData.size(); nIdx++)
				{
					// Each failed write is logged and skipped, so one device's failure neither
					// stops the remaining devices nor changes the true result.
					objDS = lstDSData.get(nIdx);
					if (objDS != null)
					{
						// 5.Store device status of its device id.
						if(objCnterDataIO.writeDSData(objDS.getDeviceID()	, objDS) == false)
						{
							//Failed to store device status of its device id.
							m_objErrorInfo = objCnterDataIO.getErrorInfo();
							DCALogManager.Error("DCA Manager Module"							
												+"\t"
												+" Failed to store DS information of Device having ID :"+objDS.getDeviceID()
												, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						}	
					}
				}
			}
			else
			{
				// Having no active devices is not an error: the call only logs a warning.
				DCALogManager.Warn("DCA Manager Module"
								      +"\t"
								      +"There is no active device saved previously");
				return true;
			}
        } 
    	catch (java.lang.UnsupportedOperationException ex)
		{
    		// Each runtime exception type maps to its own detail code, so the stored ErrorInfo
    		// shows what kind of failure ended the fetch; the general Exception handler has to
    		// stay last for the specific ones to be reachable.
    		m_objErrorInfo = new ErrorInfo(
		    						16455
		    						,ex);
			return false;
		}
    	catch (java.lang.ClassCastException ex)
		{
    		m_objErrorInfo = new ErrorInfo(
		    						16456
		    						,ex);
			return false;
		}
    	catch (java.lang.IllegalArgumentException ex)
		{
    		m_objErrorInfo = new ErrorInfo(
		    						16457
		    						,ex);
			return false;
		}
    	catch (java.lang.NullPointerException ex)
		{
    		m_objErrorInfo = new ErrorInfo(
		    						16458
		    						,ex);
			return false;
		}
    	catch (java.lang.IndexOutOfBoundsException ex)
		{
    		m_objErrorInfo = new ErrorInfo(
		    						16445
		    						,ex);
			return false;
		}
    	catch (Exception ex)		    	
		{			
    		m_objErrorInfo = new ErrorInfo(
		    						16446
		    						,ex);
			return false;
		}
		// Returned even if some device writes failed above, since those failures are only logged.
		return true;
	}
	
	
	/**
	 * Method to set latest current product plugin version in Appsetting table. 
	 * @return boolean return true if saving product plugin version successful else false.
	 */
	private boolean setProductPluginVesrion() 
	{
		try
        {
			String sVersion = "";				//latest product plugin version
			FileVersionUtility objVersionUtil = null;	//FileVersionUtility instance
			SQLite_AppSettingManager objAppSettingMng = null;		//Appsetting manager instance
			HashMap<String, String> hmAppSettingData = null; //hash map for storing application settings data
			
			objVersionUtil = new FileVersionUtility();
			objAppSettingMng = new SQLite_AppSettingManager();
			
			// The version is read from the plugin member, so initCSRCPlugin must have set
			// m_objCSRCDevPlugin first; a null result means the utility recorded its own error.
			sVersion = objVersionUtil.getProdPluginVersion(m_objCSRCDevPlugin);
			
			if(sVersion == null)
			{
				//Failed to get product plugin version, Error occurred and information is set in objVersionUtil.
				m_objErrorInfo =  objVersionUtil.getErrorInfo();
				return false;
			}
			
			hmAppSettingData = new HashMap<String, String>();
			// The map carries a single key, so only the PRODUCT_PLUGIN_VERSION setting is written;
			// a version string such as 2.1 is stored under that key.
			hmAppSettingData.put("PRODUCT_PLUGIN_VERSION", sVersion);
			
			// On failure the manager's own error info is kept rather than a new one being built.
			if (objAppSettingMng.setAppSettingData(hmAppSettingData) == false)
			{
				//Failed to set product plugin version in Appsetting table
				m_objErrorInfo = objAppSettingMng.getErrorInfo();
				return false;
			}
        } 
        catch(Exception e)
        {
			// Anything thrown, including from the helper constructors, is wrapped under one fixed
			// code.
			m_objErrorInfo = new ErrorInfo(
									18542
									,e);
			return false;
	    }
		return true;
	}
	
	/**
	 * Method that writes the version information using the product plugin interface.
	 * 
	 * @param bThirdDeviceSupport whether third device support is enabled.
	 * @return true if initialization is successful else false.
	 */
	private boolean initVersionFileInfo(boolean bThirdDeviceSupport)
	{
		FileVersionUtility objFileVersion = null; //FileVersionUtility instance
		
		try
		{
			objFileVersion = new FileVersionUtility();
			// Passes the third-device flag through unchanged; the plugin member must already have
			// been set by initCSRCPlugin.
			if (objFileVersion.writeVersionInfo(m_objCSRCDevPlugin,bThirdDeviceSupport) == true)
			{
				//Update done successfully
				return true; 
			}
			//Failed to write version info. Error info set in fileversion object
			
			m_objErrorInfo = objFileVersion.getErrorInfo();
			return false;	//Failed to write the version info
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(16129,ex);
			return false;
		}
	}
	
	/**
	 * Method to notify pending job data:
	 * Steps:
	 * 1.Read notified job information from CSRC job info file, if the file exists.
	 * 2.For a restart job, set job status(FINISH) to CSRC.
	 * 3.For a DCA update job, compare the version saved in the job info file with the present DCA version:
	 *   if equal set job status(FINISH) to CSRC else set job status(FAIL).
	 * 4.For a Java update job, compare the version saved in the job info file with the present OpenJDK version:
	 *   if equal set job status(FINISH) to CSRC else set job status(FAIL).
	 * 5.Remove notified data in any case.
	 *
	 * @return boolean, true if no job info file exists or the job status is sent successfully else false. 
	 */
	private boolean notifyPendingJob()
	{
		CSRCJobSetupSetting objCSRCJobSetupSetting = null; //CSRC job setup settings
		String sCSRCJobInfoFilepath = ""; 		//CSRCJobInfoFile path
		String sNewUpdateVersion = null; 		//New version to software
		String sOldUpdateVersion = null; 		//Old version to software
		String sJobID = null; 					//Job id
		File objFile = null; 					//File instance
		CSRCJobSetupInfo objCSRCJobSetupInfo = null; //CSRCJobSetupInfo instance
		FileVersionUtility objVersionUtil = null; //FileVersionUtility instance
		
		try 
		{
			DCALogManager.Debug("DCA Manager Module"
								+ "\t"
								+ "notifyPendingJob() Starting...");
			objCSRCJobSetupSetting = new CSRCJobSetupSetting();
			//1.Get CSRC job setup info file path
			//2.Read notified job info from CSRC set up info file
			sCSRCJobInfoFilepath = objCSRCJobSetupSetting.getCSRCJobInfoFilepath();
			// A missing path is treated as a read failure; the settings object's code and
			// exception are copied into a fresh ErrorInfo rather than its instance being shared.
			if (sCSRCJobInfoFilepath == null || sCSRCJobInfoFilepath.isEmpty())
			{
				//Failed to get CSRC job info file path
				m_objErrorInfo = new ErrorInfo(
												objCSRCJobSetupSetting.getErrorInfo().getDetailErrorCode(),
												objCSRCJobSetupSetting.getErrorInfo().getException());
				return false;
			}	
			objFile = new File(sCSRCJobInfoFilepath);
			//Checks if CSRC job info file exists in file system
			if (!objFile.exists())
			{
				// Having no job file is the normal case and returns true, yet the finally block
				// still runs removeNotifiedData, so the update folder is cleared on every call.
				return true;	//Even no notification found
			}	

			objCSRCJobSetupInfo = objCSRCJobSetupSetting.readCSRCJobInfo();
			// A null result means the file existed but could not be read; the error is copied the
			// same way as for the path.
			if (objCSRCJobSetupInfo == null)
			{
				//Failed to read notified job info from CSRC Job info file
				m_objErrorInfo = new ErrorInfo(
												objCSRCJobSetupSetting.getErrorInfo().getDetailErrorCode(),
												objCSRCJobSetupSetting.getErrorInfo().getException());
				return false;
			}

			// The command type, job ID and the version recorded in the file are read once; that
			// recorded version is the reference for both the DCA and the Java update cases.
			EnCSRCCommandType enCSRCCmdType = objCSRCJobSetupInfo.getCsrcJobInfo().getCSRCCmdType();	//CSRC command type
			sJobID = objCSRCJobSetupInfo.getCsrcJobInfo().getJobID();
			sOldUpdateVersion = objCSRCJobSetupInfo.getCsrcJobInfo().getDCAAppVersion();
			switch(enCSRCCmdType)
			{
				// Both update kinds compare the version the installed setup reports with the
				// version recorded in the job file; for example 5.0 against 5.0 sends Finish,
				// while 5.0 against 4.9 sends Fail.
				case Update:
				case Update_Remote:
					//Get the version to which it is updating
					objVersionUtil = new FileVersionUtility();
					sNewUpdateVersion = objVersionUtil.getDCASetAppVersion();
					if(sNewUpdateVersion == null || sNewUpdateVersion.isEmpty())
					{
						//Failed to get DCA Version to which it has been updated.
						m_objErrorInfo = objVersionUtil.getErrorInfo();
						return false;
					}
					DCALogManager.Debug("DCA Manager Module"
										  +"\t"
										  +"Old Version (from CSRCJobInfo file) is: "
										  + sOldUpdateVersion);
					DCALogManager.Debug("DCA Manager Module"
		  								+"\t"
		  								+"New version is: "
		  								+ sNewUpdateVersion);
					DCALogManager.Debug("DCA Manager Module"
		  								+"\t"
		  								+"Sending status of Update job to CSRC, JobID: "
		  								+sJobID);
					// equals is called on the new version, which was checked non-null above, so a
					// missing recorded version simply leads to Fail.
					if(sNewUpdateVersion.equals(sOldUpdateVersion))
					{
						DCALogManager.Debug("DCA Manager Module"
				            				 +"\t"
				            				 +"Sending Finish stattus to CSRC.");
						if(sendStatus(sJobID,ServiceStub.EJobEvent.Finish) == false)
						{
							//Failed to send finish status to CSRC
							return false;
						}
						return true;
					}
					else
					{
						DCALogManager.Debug("DCA Manager Module"
								            +"\t"
								            +"Sending Fail stattus to CSRC.");
						// The result reflects only whether the status reached the server: a Fail
						// status that is sent successfully still returns true.
						if(sendStatus(sJobID,ServiceStub.EJobEvent.Fail) == false)
						{
							//Failed to send fail status to CSRC
							return false;
						}
						return true;						
					}
				// Same comparison as the DCA update, but against the OpenJDK version now present,
				// with the recorded version from the same field of the job file.
				case Update_JavaOS:
					//Get new java version
					objVersionUtil = new FileVersionUtility();
					String sNewJavaVersion = objVersionUtil.getOpenJDKVersion(false);	//New java software version
					if(sNewJavaVersion == null || sNewJavaVersion.isEmpty())
					{
						//Failed to get Java Version, after CS remote care sends update software command for OpenJDK
						m_objErrorInfo = objVersionUtil.getErrorInfo();
						return false;
					}
					DCALogManager.Debug("DCA Manager Module"
										  +"\t"
										  +"Old Java Version is: "
										  + sOldUpdateVersion);
					DCALogManager.Debug("DCA Manager Module"
		  								+"\t"
		  								+"New Java version is: "
		  								+ sNewJavaVersion);
					DCALogManager.Debug("DCA Manager Module"
		  								+"\t"
		  								+"Sending status of Update job to CSRC, JobID: "
		  								+sJobID);
					if(sNewJavaVersion.equals(sOldUpdateVersion))
					{
						DCALogManager.Debug("DCA Manager Module"
				            				 +"\t"
				            				 +"Sending Finish stattus to CSRC.");
						if(sendStatus(sJobID,ServiceStub.EJobEvent.Finish) == false)
						{
							//Failed to send finish status to CSRC
							return false;
						}
						return true;
					}
					else
					{
						DCALogManager.Debug("DCA Manager Module"
								            +"\t"
								            +"Sending Fail stattus to CSRC.");
						if(sendStatus(sJobID,ServiceStub.EJobEvent.Fail) == false)
						{
							//Failed to send fail status to CSRC
							return false;
						}
						return true;						
					}
				// A restart job is reported as Finish without any version check.
				case Restart:
					DCALogManager.Debug("DCA Manager Module"
			                			+"\t"
			                			+"Sending status of Restart job to CSRC, JobID: "
			                			+sJobID);
					if(sendStatus(sJobID,ServiceStub.EJobEvent.Finish) == false)
					{
						//Failed to send finish status to CSRC
						return false;
					}
					return true;
				// An unknown command type records an error and breaks out, so after the cleanup in
				// finally the method reaches the final return false.
				default:
					m_objErrorInfo = new ErrorInfo(17178
													,"notifyPendingJob(): Invalid CSRC command type found from CSRCJobinfoFile.");
					break;
			}
		}
		catch(java.lang.SecurityException ex)
        {
        	// Handlers only record codes; the finally block still removes the job file and update
        	// folder, so the job file is gone even when reporting failed.
        	m_objErrorInfo = new ErrorInfo(17179
    									,ex);
		    return false;
	    }
        catch(java.lang.NullPointerException ex)
        {
        	m_objErrorInfo = new ErrorInfo(17180
    									,ex);
		    return false;
	    }
        catch(Exception ex)
        {
        	m_objErrorInfo = new ErrorInfo(17181
    									,ex);
		    return false;
	    }
		finally
		{
			//Delete notified job data
			removeNotifiedData();			
		}
		// Reached only through the default branch of the switch.
		return false;
	}
	
	/**
	 * Method to initialize(start) CSRC DP (Product plug in) Interface.
	 * 
	 * @return boolean return true if product plugin started successful else false.
	 */
	private boolean initCSRCPlugin()
	{
		DCAUtility objUtil = null; 				//generic utility instance
		String sJarPath = null;					//jar file path
    	String sDPFolderPath = null;			//DP (product plugin) folder path, where DPs are stored
		String sLogConfigFilePath = null; 		//configuration info for logging utility
		String sLogFileFolderPath = null;		//log file folder path
		String sThirdDeviceDPFolderPath = null; //Third devices product plugins folder path
		try
		{
			objUtil = new DCAUtility();
			sJarPath = objUtil.getJarLocation();	
			// A null or empty jar location stops setup before any path is built; otherwise a jar
			// folder such as C:\DCA yields C:\DCA\ProductsPluginFiles for plugins and
			// C:\DCA\DCAServiceLog4j2Config.xml for the log configuration.
			if (sJarPath == null || sJarPath.isEmpty())
			{
				//Failed to get jar file current directory
				m_objErrorInfo = objUtil.getErrorInfo();
				return false;
			}

			//Create product plugin folder path
			sDPFolderPath = sJarPath
							+ File.separator 
							+ "ProductsPluginFiles";
			//Create log configuration file path for product plugin
			sLogConfigFilePath = sJarPath
									+ File.separator
									+ "DCAServiceLog4j2Config.xml";
			//Log file folder path (35: common application data folder)
			sLogFileFolderPath = Paths.get(
											WindowsEnvironment.getPath(35)
											,"ExampleVendor"
											,"CS Remote Care Data Collection Agent"
											,"Log")
											.toString();  
			
			// Create the Third Device DP Folder path.
			sThirdDeviceDPFolderPath = objUtil.getThirdDeviceProductPluginsFolderPath();
			// The third-device plugin folder is also required: without it the plugin is never
			// created and m_objCSRCDevPlugin keeps its earlier value.
			if (sThirdDeviceDPFolderPath == null || sThirdDeviceDPFolderPath.isEmpty())
			{
				//Failed to get Third Device DP Folder path
				m_objErrorInfo = objUtil.getErrorInfo();
				return false;
			}
			
			
			// making instance of external product plugin, to interact with device and to use product specific information and features. 
			m_objCSRCDevPlugin = new CSRCDevicePlugin();
		
			// Initializing CS Remote Care Product plug in interface with required information.
			m_objCSRCDevPlugin.initialize(
										sDPFolderPath
										,80
										,sLogConfigFilePath
										,sLogConfigFilePath
										,sLogFileFolderPath
										,sThirdDeviceDPFolderPath);
		}
		catch (DPException ex)
		{
			// A DPException from the plugin's initialize gets its own code; any other exception,
			// including one raised while building the paths, gets a separate code.
			m_objErrorInfo 
			= new ErrorInfo(
								16108
						    	,ex);
			return false;
		}
		catch(java.lang.Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(
										16463,
										ex);
			return false;
		}
		return true;
	}
	
	/**
	 * Method to initialize(start) DCA web interface			
	 * 
	 * @param enComType Selected communication type.
	 * @return boolean return true if started successful else false.
	 */
	private boolean initWebIFWrapper(EnDCAComType enComType)
	{
		try
		{
	      	// The member is assigned before initialize runs, so it refers to the new wrapper
	      	// whether or not initialize succeeds.
	      	m_objWebIfWraper = new WebIFWrapper(enComType);
	      	try
	      	{
	      		m_objWebIfWraper.initialize();
	      		return true;
	      	}
        	catch(WebIFException ex)
        	{
		    	// A WebIFException keeps the wrapper's own ErrorInfo; other exceptions, such as
		    	// one from the constructor, get the fixed code in the outer handler.
		    	m_objErrorInfo = ex.getErrorInfo();
		    	return false;
	    	}
        }
        catch(Exception ex)
        {
        	m_objErrorInfo = new ErrorInfo(
    									17182
    									,ex);
		    return false;
	    }
	}
	
	/**
	 * Method to sends/set DCA job status information to CS Remote Care server 
	 * 
	 * @param sJobID job id
	 * @param enJobStatus job status to send
	 * @return true if setting job status success full else false.
	 */
	private boolean sendStatus(String sJobID
								,ServiceStub.EJobEvent enJobStatus)
	{
		List<ServiceStub.CDCAJobStatus> lstJobStatus = null;
		ServiceStub.CDCAJobStatus objJobStatus = null;
		try
        {
			// Inputs are checked before anything is built, so an empty job ID or a NOTSELECTED
			// status never reaches the server.
			if(sJobID == null || sJobID.isEmpty())
			{
				//job id is null or empty, Nothing to do.
				m_objErrorInfo = new ErrorInfo(17183
												,"sendStatus(): Invalid (sJobID) job id.");
				return false;
			}
			if(enJobStatus == null || enJobStatus == ServiceStub.EJobEvent.NOTSELECTED)
			{
				//Invalid job status found, Done nothing
				m_objErrorInfo = new ErrorInfo(17184
												,"sendStatus(): Invalid (enJobStatus) job status.");
				return false;
			}
			// The single status is placed in a one-element list, since the wrapper's call takes a
			// list of job statuses.
			objJobStatus = new ServiceStub.CDCAJobStatus();
			objJobStatus.setEvent(enJobStatus);
			objJobStatus.setJobID(sJobID);
			
			lstJobStatus = new ArrayList<ServiceStub.CDCAJobStatus>();
			lstJobStatus.add(objJobStatus);
			
			DCALogManager.Info("DCA Manager Module"
								+"\t"
								+"Status of job processing.. JobID: "
								+sJobID
								+" ,Status: "
								+enJobStatus);
			// Needs initWebIFWrapper to have run; a null wrapper ends up in the
			// NullPointerException handler with its own code.
			m_objWebIfWraper.setDCAJobStatus(lstJobStatus);	
        }
		catch(WebIFException ex)
		{
        	// The wrapper's code and exception are copied into a new ErrorInfo rather than its
        	// instance being reused.
        	m_objErrorInfo = new ErrorInfo(
							        		ex.getErrorInfo().getDetailErrorCode()
							        		, ex.getErrorInfo().getException());
		    return false;
		}
		catch(java.lang.UnsupportedOperationException ex)
        {
        	m_objErrorInfo = new ErrorInfo(
    									17185
    									,ex);
			return false;
        }
        catch(java.lang.ClassCastException ex)
        {
        	m_objErrorInfo = new ErrorInfo(
    									17186
    									,ex);
			return false;
        }
        catch(java.lang.NullPointerException ex)
        {
        	m_objErrorInfo = new ErrorInfo(
    									17187
    									,ex);
			return false;
        }
        catch(java.lang.IllegalArgumentException ex)
        {
        	m_objErrorInfo = new ErrorInfo(
    									17188
    									,ex);
			return false;
        }
        catch(Exception ex)
        {
        	m_objErrorInfo = new ErrorInfo(
    									17189
    									,ex);
		    return false;
	    }
		return true;
	}
	
	/**
	 * Method responsible to delete notified data:
	 * Steps:
	 * 1.Delete the CSRC job info file
	 * 2.Get temp folder location
	 * 3.Delete update folder and its content
	 */
	private void removeNotifiedData()
	{
		CSRCJobSetupSetting objCSRCJobSetupSetting = null; //CSRC job settings
		DCAUtility objDCAUtil = null;	//Generic utility object
		String sLocalFolderLoc = null; //Update folder location
		File objFile = null; //File object
		
		try 
		{
			// Step 1: Delete the job info file
			objCSRCJobSetupSetting = new CSRCJobSetupSetting();
			
			// Delete CSRC job info file
			if(objCSRCJobSetupSetting.deleteCSRCJobInfoFile() == false)
			{
				// A failed delete is only logged; the method goes on to clear the update folder
				// either way.
				DCALogManager.Error("DCA Manager Module"
									+"\t"
									+"removeNotifiedData(): Failed to Delete CSRC job info file."
									, objCSRCJobSetupSetting.getErrorInfo().getDetailErrorCode(), objCSRCJobSetupSetting.getErrorInfo().getException());	
			}
        	DCALogManager.Debug("DCA Manager Module"
                                +"\t"
                                +"removeFailedUpdateData(): CSRC Job info file successfullly deleted.");
			
			// Step 2: Get Temp folder location
			objDCAUtil = new DCAUtility();
			// A null or empty temp path is logged here, but the steps below still run inside the
			// same try.
			sLocalFolderLoc = objDCAUtil.getTempFolderPath();
			if(sLocalFolderLoc == null || sLocalFolderLoc.isEmpty())
			{
				DCALogManager.Error("DCA Manager Module"
									+"\t"
									+"removeNotifiedData(): Failed to get temp folder path, Update folder not deletd."
									, objDCAUtil.getErrorInfo().getDetailErrorCode(), objDCAUtil.getErrorInfo().getException());
			}
			
			// Step 3: Delete Update folder
			sLocalFolderLoc = sLocalFolderLoc
								+File.separator
								+"Update";
			// The update folder sits directly under the temp folder, so a temp path of C:\Temp
			// gives C:\Temp\Update.
			objFile = new File(sLocalFolderLoc);
			// A failed folder delete is only logged, with the utility's own code and exception.
			if (objDCAUtil.deleteFolder(objFile) == false)
			{
				DCALogManager.Error("DCA Manager Module"
									+"\t"
									+"removeNotifiedData(): Failed to delete update folder and its content."
									, objDCAUtil.getErrorInfo().getDetailErrorCode(), objDCAUtil.getErrorInfo().getException());
				
			}
        	DCALogManager.Debug("DCA Manager Module"
                                +"\t"
                                +"removeNotifiedData(): Update folder successfullly deleted.");
			
		} 
        catch (NullPointerException ex)
		{
        	// Nothing is thrown to the caller; every failure is logged with a fixed code, which
        	// matters because this runs from notifyPendingJob's finally block, where an exception
        	// would replace that method's result.
        	DCALogManager.Error("DCA Manager Module"
                    +"\t"
                    +"removeNotifiedData(): NullPointerException while removing failed update data."
                    , 16209, ex);
		}
        catch (Exception ex)
		{
        	DCALogManager.Error("DCA Manager Module"
                    +"\t"
                    +"removeNotifiedData(): Exception while removing failed update data."
                    , 16210, ex);
		}
	}
	
	/**
	 * Method to send DCA start Notification, to tell CSRC host that DCA is started and active now.   
	 */
	private void sendStartNotification()
	{
		try
		{
			// Reports the agent as Active to the server and needs the wrapper created by
			// initWebIFWrapper.
			m_objWebIfWraper.setDCAStatus(ServiceStub.EDCAStatus.Active);
			DCALogManager.Info("DCA Manager Module"
					+"\t"
					+"sendStartNotification(): DCA start notification send to CSRC successfully.");

		}
		catch(WebIFException ex)
		{
            // Failures are only logged and m_objErrorInfo is left unchanged, so a caller cannot
            // tell that the notification was not delivered.
            DCALogManager.Error("DCA Manager Module"
                    			+"\t"
                    			+"sendStartNotification(): Failed to send DCA start notification to server."
                    			,ex.getErrorInfo().getDetailErrorCode()
                    			,ex.getErrorInfo().getException());  			
		}
        catch(Exception ex)
		{
            DCALogManager.Error("DCA Manager Module"
                     			+"\t"
                     			+"sendStartNotification(): Failed to send DCA start notification to server."
                     			,18950
                     			,ex);  			
		}
	}
}
