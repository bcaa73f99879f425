/*
 * Manages the lifecycle of the DCA background modules (communication managers, a TCP/IP server and
 * many periodic tasks), each held in its own field. startDCAModules walks every EnDCAFunctionType
 * value and starts each selected module that is not already running. stopService reads the operate
 * mode from SQLite app settings, turns its communication type into a module set, sends stop
 * requests and then waits on that same set. sendEmailAttachmentSetting pushes an attachment
 * password through the web-interface wrapper and only then persists it. Every failure overwrites
 * the shared m_objErrorInfo, so it always holds the latest error from any of these methods.
 */
package kmbt.DCA;
import java.util.EnumSet;
import java.util.HashMap;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.EnDCAFunctionType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.Task.CSRCCommCheck.CSRCCommCheckPeriodicTask;
import kmbt.DCA.Task.CSRCCommMng.CSRCCommMng;
import kmbt.DCA.Task.CSRCManagedInfoAutoRestore.CSRCManagedInfoAutoRestoreTask;
import kmbt.DCA.Task.CommHistoryDelete.CommHistDelPeriodicTask;
import kmbt.DCA.Task.CounterDataCollection.CounterDataCollectPeriodicTask;
import kmbt.DCA.Task.CounterHistoryDelete.CntrHistDelPeriodicTask;
import kmbt.DCA.Task.DCAPluginFileUpdate.DCAPluginFileUpdateTask;
import kmbt.DCA.Task.DeviceRegister.DeviceRegisterPeriodicTask;
import kmbt.DCA.Task.DeviceSearch.DeviceSearchPeriodicTask;
import kmbt.DCA.Task.DeviceStatusCollect.DeviceStatusCollectPeriodicTask;
import kmbt.DCA.Task.FixOldData.FixOldDataTask;
import kmbt.DCA.Task.GatewayConnCheck.GatewayConnCheckPeriodicTask;
import kmbt.DCA.Task.NetworkDevExistCheck.DevExistCheckPeriodicTask;
import kmbt.DCA.Task.OperationHistoryDelete.OperationHistDelPeriodicTask;
import kmbt.DCA.Task.SettingBackup.DCASettingBackupTask;
import kmbt.DCA.Task.TcpIpServer.TcpIpServerMng;

/**
 * Owns one reference per DCA module; the methods here only call start, stop and status methods on
 * them and never create them, so each field must be assigned before startDCAModules or stopService
 * can use it.
 */
public class DCAChildProcessMng implements Runnable
{
	/**
	 * Last error recorded by any method of this class or copied from a module or settings manager;
	 * later failures replace it, so it reflects only the most recent problem.
	 */
	private ErrorInfo m_objErrorInfo = null ;
	
	//DCA Modules
		
	private CSRCCommMng m_objCSRCCommMng;
	/**
	 * Unlike the periodic tasks, this server and m_objCSRCCommMng report their state through
	 * isRunning and start rather than isTaskRunning and startTask.
	 */
	private TcpIpServerMng m_objTcpIpSerMng;
	private CounterDataCollectPeriodicTask m_objCntDataCollecPerTsk;
    private DeviceSearchPeriodicTask m_objDevSearchPerTsk;
    private DeviceRegisterPeriodicTask m_objDevRegistPerTask;
    private CntrHistDelPeriodicTask m_objCntrHistDelPeriodicTsk;
    private CommHistDelPeriodicTask m_objCommHistDelPeriodicTsk;
    private DevExistCheckPeriodicTask m_objDevExistChkPerTsk;
    private CSRCCommCheckPeriodicTask m_objCSRCCommChkTsk;
    private DeviceStatusCollectPeriodicTask m_objDevStatusGetPerTsk;
    
    private OperationHistDelPeriodicTask m_objOpHistDelPeriodicTsk;
    
    private DCASettingBackupTask m_objSettingBackup;
    
    private DCAPluginFileUpdateTask m_objDCAPluginFileUpdate;
    
    /**
     * Declared volatile, so a reference assigned on one thread is visible to the thread that calls
     * sendEmailAttachmentSetting without extra locking.
     */
    private volatile WebIFWrapper m_objWebIfWraper;
	private GatewayConnCheckPeriodicTask m_objGatewayConnCheckPeriodicTask;
    
	/**
	 * Explicitly starts as null; if startDCAModules reaches CSRCManagedInfoAutoRestore before this
	 * is assigned, the resulting exception is caught per module and logged with code 18171.
	 */
	private CSRCManagedInfoAutoRestoreTask m_objCSRCManagedInfoAutoRestoreTask = null;
    
    /**
     * Started under the InstallFixOldData function type rather than a name matching this field.
     */
    private FixOldDataTask m_objFixOldDataTask;
	
	
	//Send email attachment setting
	public boolean sendEmailAttachmentSetting(String sEmailAttachPswd)
	{
		// Local counter that starts at 0 on every call; its value appears in the failure log
		// message.
		int nRetryCount 								= 0 ;
		SQLite_AppSettingManager objAppSettingMng = null; 
		PasswordAdapter objPassAdapter = null;
		
		//Validate input
		
		try
		{
			// Null and empty passwords are rejected before any send or database access, recording
			// error 19526 and returning false.
			if(sEmailAttachPswd == null || sEmailAttachPswd.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(19526, "SetEmailAttachmentSetting(): Invalid (sEmailAttachPswd) email attachment password");
				DCALogManager.Error("DCA Manager Module\tSetEmailAttachmentSetting(): Invalid (sEmailAttachPswd) email attachment password" 
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			
			// Inner try separates web-interface failures (WebIFException, handled below with code
			// 19579) from every other exception, which falls through to the outer catch with code
			// 19527.
			try
			{
				// The password is sent first; the local settings are written only if this call
				// returns without throwing, so a failed send never changes the stored value.
				m_objWebIfWraper.SetEmailAttachmentSetting(sEmailAttachPswd);
				DCALogManager.Info("DCA Manager Module\tsendEmailAttachmentSetting(): Email attachment setting sent to DCAEmailAdapter successfully.");
				
				//Store the email attachment password in the app settings if it is not already stored 
				objAppSettingMng = new SQLite_AppSettingManager();
				// Compares the stored password with the argument; when they are equal the method
				// returns true without writing, so resending the same password costs only a read.
				if(objAppSettingMng.getEmailAttachmentSetting().getAttachmentPassword().equals(sEmailAttachPswd))
				{
					return true;
				}
				
				// The adapter converts the plain password into its marshalled form, and that form,
				// not the argument itself, is what gets stored.
				objPassAdapter = new PasswordAdapter();
				
				HashMap<String, String> hmAppData = new HashMap<String,String>();
				// Single-entry map passed to setAppSettingData; the key CSRC_COM_EMAIL_ATTACH_PSWD
				// selects which app setting is replaced.
				hmAppData.put("CSRC_COM_EMAIL_ATTACH_PSWD", objPassAdapter.marshal(sEmailAttachPswd) );
				
				// On success the method returns true; on failure the settings manager's own
				// ErrorInfo is logged and false is returned, while m_objErrorInfo is left
				// unchanged.
				if(objAppSettingMng.setAppSettingData(hmAppData) )
				{
					// Reached only after a successful write, so the reload flag is set only when
					// the stored password actually changed.
					objAppSettingMng.setReloadAppSetting(true);
					return true;
				}
				
				DCALogManager.Error("DCA Manager Module\tsendEmailAttachmentSetting()-setAppSettingData failed.", 
						objAppSettingMng.getErrorInfo().getDetailErrorCode(), 
						objAppSettingMng.getErrorInfo().getException());
				return false;
			}
			catch (WebIFException ex)
			{
				// Records 19579 in m_objErrorInfo and logs the detail code and exception carried
				// by the WebIFException, not a new one.
				m_objErrorInfo = new ErrorInfo(19579, "SetEmailAttachmentSetting(): Failed to send email attachment setting to DCAEmailAdapter.");
				
				DCALogManager.Error("DCA Manager Module\tsendEmailAttachmentSetting()-Failed to send email attachment setting to DCAEmailAdapter. RetryCount:"+ nRetryCount + " (MAX Retry: 2)" 
						, ((WebIFException) ex).getErrorInfo().getDetailErrorCode(), ((WebIFException) ex).getErrorInfo().getException());
				
				// A rethrown exception would be caught by the outer catch below, logged with code
				// 19527 and still end in a false return.
				if(++nRetryCount > 2)
					throw ex;
				
				// A send failure returns false before any settings access, leaving the stored
				// password as it was.
				return false;
			}
			
		}
		
		catch (Exception ex)
		{
			// Catches anything else, for example a failure from the settings manager or the
			// adapter, logs it with the fixed code 19527 and returns false without touching
			// m_objErrorInfo.
			DCALogManager.Error("DCA Manager Module\tsendEmailAttachmentSetting(): Failed to send email attachment setting to DCAEmailAdapter.", 19527, ex);
			return false;
		}
		
	}
	
	
	/**
	 * Stop sequence: read the operate mode, derive the module set with getDCAModuleList using
	 * false as its second argument, send stop requests, then wait. Every exception is caught and
	 * logged with code 15625, so callers never see a failure directly.
	 */
	private void stopService()
	{
		try
		{
			
			DCALogManager.Debug("DCA Manager Module\tstopService: stopService enum setting");
			
			// A new settings manager is created on each call; its ErrorInfo is the one copied into
			// m_objErrorInfo when the mode lookup fails.
			SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
			DCAOperateMode objOperateMode  = objAppSetingSqliteMng.getDCASettingMode();
			// A null mode means the lookup failed; the method returns before any stop request, so
			// every module stays in whatever state it was in.
			if(objOperateMode == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\tstopService: Failed to get DCA Communication type inforamation."  , 
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				return ;	
			}
			
			
			// The communication type from the operate mode decides which modules are stopped, so a
			// change in the stored mode between start and stop changes the set handled here.
			EnumSet<EnDCAFunctionType> ensetDCDAModules = getDCAModuleList(objOperateMode.getDCAComType(), false);
	            
			
			// On a null set the logged error is whatever m_objErrorInfo already holds, and no
			// module is stopped.
			if ( ensetDCDAModules == null)
			{
	            	
				DCALogManager.Error("DCA Manager Module\tstart(): Failed to get DCA module list." , 
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				return;	
			}
			
	        
			// Stop requests go out to all modules before any waiting starts, so the modules can
			// shut down in parallel rather than one after another.
			DCALogManager.Debug("DCA Manager Module\tstopService(): Sending stop request to all modules..");
			// send stop request to modules
			stopDCAModules(ensetDCDAModules);
			
			// wait for all modules to stop
			DCALogManager.Debug("DCA Manager Module\tstopService(): Waiting for all DCA modules to stop..");
			// Waits on exactly the set that received stop requests, passing 30 as the limit
			// argument of waitForDCAModules.
			waitForDCAModules(ensetDCDAModules, 30);
			DCALogManager.Debug("DCA Manager Module\tstopService():  all DCA modules stopped successfully.");
			
		}
		catch (Exception e)
		{
			// Any exception from the lookup, stop or wait steps ends the whole sequence here, and
			// the remaining steps are skipped.
			m_objErrorInfo = new ErrorInfo(15625, e);
			DCALogManager.Error("DCA Manager Module\tDCA Child Process stop service failed(Exception)", 
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
	}
	
	/**
	 * Despite its name, ensetStopModules selects the modules to start. A null set records error
	 * 18170 and starts nothing. Modules are started in the declaration order of EnDCAFunctionType,
	 * not in the order of the set; for example {DeviceSearch, CSRCCom} visits every enum value but
	 * starts only those two.
	 */
	private void startDCAModules( EnumSet<EnDCAFunctionType> ensetStopModules)
	{
		
		try
		{
			// Only m_objErrorInfo is set here; nothing is logged, so a caller must read the error
			// info to learn why no module started.
			if (ensetStopModules == null)
			{
				m_objErrorInfo = new ErrorInfo(18170, "startDCAModules(): Enum set to stop DCA modules is null, No module will be started");
				return;
			}
			
			
			// send start request to each module
			for (EnDCAFunctionType enFuncType : EnDCAFunctionType.values())
			{
				// A set containing All matches every enum value; for example {All} makes each case
				// below run once, while {DeviceSearch} matches only one value and skips the rest
				// of the loop body for the others.
				if(ensetStopModules.contains(EnDCAFunctionType.All) || ensetStopModules.contains(enFuncType))
				{
				// Per-module try: an exception from one module, such as a null field, is logged
				// with code 18171 and the loop continues with the next enum value, so one bad
				// module does not block the others.
				try
				{
					// Each case follows the same pattern: check the running state, call start only
					// if the module is not running, and on a false return copy that module's
					// ErrorInfo into m_objErrorInfo and log it.
					switch (enFuncType)
					{
						// CSRC Communication Process
						case CSRCCom:

							// The running check makes repeated calls harmless for modules that are
							// already up; they get a debug log instead of a second start.
							if (m_objCSRCCommMng.isRunning() == false)
							{
								// start task
								if (m_objCSRCCommMng.start() == false)
								{
									// On a failed start the module's own ErrorInfo replaces
									// m_objErrorInfo, so after the loop it holds only the last
									// failure among all the modules.
									m_objErrorInfo = m_objCSRCCommMng.getErrorInfo();
									//TODO Recovery ?
			                        
			    					DCALogManager.Error("DCA Manager Module\tstartDCAModules(): CSRC Communication task start failed." ,
			    							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): CSRC Communication task started successfully.");
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): CSRC Communication task is already running.");
							}
							break;

						case DCAComm:
							// Same pattern, but for the TCP/IP server, which uses isRunning and
							// start like the CSRC communication manager.
							if (m_objTcpIpSerMng.isRunning() == false)
							{
								// start server
								if (m_objTcpIpSerMng.start() == false)
								{
									m_objErrorInfo = m_objTcpIpSerMng.getErrorInfo();
									//TODO Recovery ?
									
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): TCPIP Server start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}

								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): TCP IP server started successfully.");
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): TCP IP server is already running.");
							}
							break;

						// Device Search
						case DeviceSearch:
	
							// The periodic tasks from here on use isTaskRunning and startTask;
							// each is checked and started independently of the others.
							if (m_objDevSearchPerTsk.isTaskRunning() == false)
							{
								//start periodic task
								if(m_objDevSearchPerTsk.startTask() == false)
								{
									m_objErrorInfo = m_objDevSearchPerTsk.getErrorInfo();
									//TODO Recovery ?
									
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Device search periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device search periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device search periodic task is already running.");
							}
							break;
						// Device register
						case DeviceRegister:

							if (m_objDevRegistPerTask.isTaskRunning() == false)
							{
								//start periodic task
								if(m_objDevRegistPerTask.startTask() == false)
								{
									m_objErrorInfo = m_objDevRegistPerTask.getErrorInfo();
									//TODO Recovery ?
									
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Device register periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device register periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device register periodic task is already running.");
							}
							break;
							
						// Counter data collection
						case CounterDataCollection:
							
							if (m_objCntDataCollecPerTsk.isTaskRunning() == false)
							{
								//start periodic task
								if(m_objCntDataCollecPerTsk.startTask() == false)
								{
									m_objErrorInfo = m_objCntDataCollecPerTsk.getErrorInfo();
									//TODO Recovery ?
									
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Counter data collection Periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Counter data collection Periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Counter data collection Periodic task is already running.");
							}
							break;
							
						// CSRC Communication Check
						case CSRCCommCheck:
							if (m_objCSRCCommChkTsk.isTaskRunning() == false)
							{
								// start periodic task
								if (m_objCSRCCommChkTsk.startTask() == false)
								{
									m_objErrorInfo = m_objCSRCCommChkTsk.getErrorInfo();

									//TODO Recovery ?
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): CSRC Communication Check Periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): CSRC Communication Check Periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): CSRC Communication Check Periodic task is already running.");
							}
							break;
						// DCASettingBackup follows the same start-if-not-running rule as the
						// periodic tasks.
						case DCASettingBackup:	
							
							if (m_objSettingBackup.isTaskRunning() == false)
							{
								// start periodic task
								if (m_objSettingBackup.startTask() == false)
								{
									m_objErrorInfo = m_objSettingBackup.getErrorInfo();
									//TODO Recovery ?
									
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): DCA Setting Backup task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): DCA Setting Backup task started successfully.");
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): DCA Setting Backup task is already running.");
							}
							break;
						// Device Status Get
						case DeviceStatusGet:
							if (m_objDevStatusGetPerTsk.isTaskRunning() == false)
							{
								//start periodic task
								if(m_objDevStatusGetPerTsk.startTask() == false)
								{
									m_objErrorInfo = m_objDevStatusGetPerTsk.getErrorInfo();
									// TODO Recovery ?
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Device Status Get Periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device Status Get Periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device Status Get Periodic task is already running.");
							}
							break;

						// Communication History Delete by time (Periodically)
						case CommHistoryDelete:
							if (m_objCommHistDelPeriodicTsk.isTaskRunning() == false)
							{
								// start task
								if (m_objCommHistDelPeriodicTsk.startTask() == false)
								{
									m_objErrorInfo = m_objCommHistDelPeriodicTsk.getErrorInfo();
									//TODO Recovery ?
									
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Communication History Delete Periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Communication History Delete Periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Communication History Delete Periodic task is already running.");
							}
							break;

						// Counter History Delete by time (Periodically)
						case CounterHistoryDelete:
							if (m_objCntrHistDelPeriodicTsk.isTaskRunning() == false)
							{
								// start task
								if (m_objCntrHistDelPeriodicTsk.startTask() == false)
								{
									m_objErrorInfo = m_objCntrHistDelPeriodicTsk.getErrorInfo();
			                        //TODO Recovery ?
			    					
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Counter History Delete Periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Counter History Delete Periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Counter History Delete Periodic task is already running.");
							}
							break;

						// Device exist check (Network) (Periodically)
						case DeviceExistCheck:
							if (m_objDevExistChkPerTsk.isTaskRunning() == false)
							{
								//start periodic task
								if(m_objDevExistChkPerTsk.startTask() == false)
								{
									m_objErrorInfo = m_objDevExistChkPerTsk.getErrorInfo();
									
									//TODO Recovery ?
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Device Exist Check(Network) Periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device Exist Check(Network) Periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device Exist Check(Network) Periodic task is already running.");
							}
							break;
							
						// Operation History Delete
						case OperationHistoryDelete:
							if (m_objOpHistDelPeriodicTsk.isTaskRunning() == false)
							{
								// start task
								if (m_objOpHistDelPeriodicTsk.startTask() == false)
								{
									m_objErrorInfo = m_objOpHistDelPeriodicTsk.getErrorInfo();
                                   //TODO Recovery ?
				    				
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Operationl History Delete Periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Operationl History Delete Periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Operationl History Delete Periodic task is already running.");
							}
							break;

						case DCAPluginAutoUpdate:
							if (m_objDCAPluginFileUpdate.isTaskRunning() == false)
							{
								// start task
								if (m_objDCAPluginFileUpdate.startTask() == false)
								{
									m_objErrorInfo = m_objDCAPluginFileUpdate.getErrorInfo();
                                   //TODO Recovery ?
				    				
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): DCA device plugin atuo update task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): DCA device plugin atuo update task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): DCA device plugin atuo update task is already running.");
							}
							break;
							
						case GatewayConnectionCheck:
							if (m_objGatewayConnCheckPeriodicTask.isTaskRunning() == false)
							{
								// start task
								if (m_objGatewayConnCheckPeriodicTask.startTask() == false)
								{
									m_objErrorInfo = m_objGatewayConnCheckPeriodicTask.getErrorInfo();
                                   //TODO Recovery ?
				    				
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Gateway connectio check task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Gateway connection check task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Gateway connection check task is already running.");
							}
							break;
							
			    		// InstallFixOldData drives m_objFixOldDataTask; unlike the other cases it
			    		// has no recovery placeholder but behaves the same way.
			    		case InstallFixOldData: 
			    			if (m_objFixOldDataTask.isTaskRunning() == false)
							{
								// start task
								if (m_objFixOldDataTask.startTask() == false)
								{
									m_objErrorInfo = m_objFixOldDataTask.getErrorInfo();
				    				
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Fix old data task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Fix old data task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Fix old data task is already running.");
							}
							break;
			    			
						// m_objCSRCManagedInfoAutoRestoreTask is the only module field given an
						// explicit null initial value.
						case CSRCManagedInfoAutoRestore:
							if (m_objCSRCManagedInfoAutoRestoreTask.isTaskRunning() == false)
							{
								// start task
								if (m_objCSRCManagedInfoAutoRestoreTask.startTask() == false)
								{
									m_objErrorInfo = m_objCSRCManagedInfoAutoRestoreTask.getErrorInfo();
				    				//TODO Recovery ?
									
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): CSRC managed info auto restore task failed to start." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): CSRC managed info auto restore task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): CSRC managed info auto restore task is already running.");
							}
							break;
							
						// Enum values with no case here, including All itself, do nothing even
						// when selected.
						default:
							break;
							
					} // end of switch

				}
				catch (Exception ex)
				{
					// Records 18171 for a failure in a single module; the loop keeps going, so a
					// later failure can replace this error info.
					m_objErrorInfo = new ErrorInfo(18171, ex);
					DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Exception occured while sending start request to one of the modules." , 
        					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				}
			}// end of foreach
		}
       catch (Exception ex)
       {
       		// Outer catch with code 18172 covers failures outside the per-module try, such as a
       		// failure while iterating the enum values or testing the set; it ends the loop, so
       		// later modules are not started.
       		m_objErrorInfo = new ErrorInfo(18172, ex);
    		DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Exception occured while sending start request to all the modules." , 
    					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
       }

	}    
}
