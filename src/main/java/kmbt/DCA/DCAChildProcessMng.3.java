/*
 * Controls the DCA modules run by a child process. It can signal a monitor thread to stop, report
 * whether that thread is alive, react to setting changes, pause and resume the modules, and
 * restore application settings. Pause, resume and restore all read the communication type from
 * SQLite_AppSettingManager, turn it into a module set through getDCAModuleList, and then stop,
 * wait for or start that set. settingChange holds a static lock shared by every instance while it
 * queues a setting backup and dispatches each changed setting to its handler. Each failure is
 * stored in m_objErrorInfo and logged, and the caller learns of it through a false return or,
 * during restore, a call to stop.
 */
package kmbt.DCA;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import kmbt.DCA.Common.EnDCAFunctionType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.Task.DeviceRegister.DeviceRegisterPeriodicTask;
import kmbt.DCA.Task.SettingBackup.DCASettingBackupTask;
import kmbt.DCA.TcpIpComm.EnDCASetting;
import kmbt.DCA.Utility.ManualResetEvent;

/** 
 * Class Name:          DCAChildProcessMng
 * 
 * DCA child process manager class.
 */
public class DCAChildProcessMng implements Runnable
{	
	/**
	 * Read only by isRunning here; while it is null the manager reports that it is not running.
	 */
	private Thread m_monitorThread = null; //Monitor thread instance
	/**
	 * May still be null when stop is called, so stop creates it in the unsignalled state before
	 * setting it.
	 */
	private ManualResetEvent m_eventStopMonitor; 	//Stop event for monitor thread
	/**
	 * Static, so all instances share one lock and settingChange calls run one at a time across the
	 * whole process.
	 */
	private static final Object m_Lock = new Object(); //Object for synchronized block
	/**
	 * Holds the most recent failure. Each failing path replaces it, or takes it from the settings
	 * manager, just before logging its code and exception.
	 */
	private ErrorInfo m_objErrorInfo;	//Error Info Instance
	/**
	 * Told of DeviceRegisterSetting changes through notifyChange.
	 */
	private DeviceRegisterPeriodicTask m_objDevRegistPerTask; //Periodic task for device registration.	
	/**
	 * Stays null until assigned. While it is null, settingChange logs error 15754 but still
	 * dispatches the changed settings.
	 */
	private DCASettingBackupTask m_objSettingBackup = null;//Setting backup task.
	
	/**
	 * Method       	stop
	 * @return			bool
	 * 					True:	Signal set to stop monitor thread.
	 * 					False:	Failed to set the stop event for monitor thread.
	 * @description		This method prompts the monitor thread to stop by setting a signal.
	 */
	public boolean stop()
	{
		// Stays true unless creating or setting the event throws.
		boolean bResult = true;
		try
		{
			DCALogManager.Info("DCA Manager Module	DCA Child Process stop request..");
			// Lazy creation lets a stop request succeed even when nothing has created the event
			// yet.
			if( m_eventStopMonitor == null )
			{
				m_eventStopMonitor = new ManualResetEvent( false );
			}
		    m_eventStopMonitor.set();
		}
		catch( Exception expAll )
		{
			bResult = false;
			// Error code 15624 marks a stop failure. The method still returns normally, with
			// false.
			m_objErrorInfo = new ErrorInfo( 15624,expAll);
			DCALogManager.Error( "DCA Manager Module	DCA Child Process stop failed(Exception)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
		}
		return bResult;
	}
	
	/**
	 * Method       	isRunning
	 * @return			bool
	 * 					True:	If monitor thread is alive and running. 
	 *					False:	If monitor thread is not running. 
	 * @description		This method check whether DCAChildProcessMng(Monitor thread) is running 
	 */
	public boolean isRunning()
	{
		try
		{
		    // A thread that was never assigned is treated the same as one that has ended.
		    if( m_monitorThread != null )
		    {
		        return m_monitorThread.isAlive();
		    }
		}
		catch( ThreadDeath objTD )
		{			
		}
		catch( Exception ex )
		{
		    // Error code 18952. The method then falls through and reports not running.
		    DCALogManager.Error( "DCA Manager Module	isRunning(): Exception while checking whether DCAChildMng is running or not.", 18952, ex );
		}
		
		// Reached when no thread exists, when a ThreadDeath was swallowed, or after a logged
		// exception; each case counts as not running.
		return false;
	}
	
	/**
	 * Method       	settingChange
	 * @param 			lstDCASetting
	 * 					List which contains the information about the changed setting info	
	 * Return Value		bool
	 * 					True:	Successfully performed the setting information processing.
	 * 					False:	Failed to processing setting information.	
	 * @description		This method is called when any setting information is modified.
	 */
	public boolean settingChange(List<EnDCASetting> lstDCASetting)
	{
	    // Overall result. It starts true, turns false at the first handler that fails, and never
	    // turns true again, yet every later entry is still processed.
	    boolean bRet = true;
	    // Holds the result of the current entry only. It is not reset between iterations.
	    boolean bTemp = false; 
		try
		{	
			// The whole check, backup and dispatch runs under the shared lock. The early return
			// inside it releases the lock as usual.
			synchronized( m_Lock )
			{
			    int nCount = 0;
				// A null or empty list fails at once, before any backup request is queued.
				if( lstDCASetting == null || lstDCASetting.size() == 0 )
				{
					m_objErrorInfo = new ErrorInfo( 15753, "settingChange(): Invalid funtion argument (lstDCASetting)" );
					DCALogManager.Error( "DCA Manager Module	Invalid Input parameter(lstDCASetting = null or Empty).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
					return false;
				}
				
			    if( m_objSettingBackup != null )
			    {
			        // A new backup request is added only when the queue is absent or empty. For
			        // example, a queue that already holds one request means this change only logs
			        // "not added" and skips AddBackupReq.
			        if( ( m_objSettingBackup.getBackupReqQueue() != null ) && ( m_objSettingBackup.getBackupReqQueue().isEmpty() == false ) )
			        {
			            DCALogManager.Info( "DCA Manager Module	settingChange(): Do Setting Backup Request is not added" );
			        }
			        else if( m_objSettingBackup.AddBackupReq() == false )
			        {
			            // A failed backup request is logged from the backup task's own error info
			            // and does not change the returned result.
			            DCALogManager.Error( "DCA Manager Module	settingChange(): Failed to add Setting Backup Request", m_objSettingBackup.getErrorInfo().getDetailErrorCode(), m_objSettingBackup.getErrorInfo().getException() );
			        }
			        else
			        {
			            DCALogManager.Info( "DCA Manager Module	settingChange(): Setting Backup Request added successfully." );
			        }
			    }
			    else
			    {
			        // A missing backup task is logged but does not make settingChange fail.
			        m_objErrorInfo = new ErrorInfo( 15754, "settingChange(): Member (m_objSettingBackup = null) is not initialized yet" );
			        DCALogManager.Error( "DCA Manager Module	settingChange(): Invalid member functions(m_objSettingBackup = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
			    }
			    
				EnDCASetting enSetting;
				// Walks the list by index, so a duplicate entry runs its handler again each time
				// it appears.
				while( nCount < lstDCASetting.size() )
				{
				    enSetting = lstDCASetting.get( nCount );
				    // A null element makes the enum switch throw NullPointerException, which the
				    // catch below turns into a false return.
				    switch( enSetting )
				    {
				    // Settings that are only logged set bTemp to true, so they can never make the
				    // call fail.
				    case Performance:
				        
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Performance setting change: Ignored." );
				        bTemp = true;
				        break;
				    case NotifyAlert:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): NotifyAlert setting change: Ignored." );
				        bTemp = true;
				        break;
				    case AutoUpdate:
                        DCALogManager.Info( "DCA Manager Module	★★EsettingChange(): AutoUpdate setting change: Ignored." );
                        bTemp = true;
                        break;
				    case ReceiverAddress:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): ReceiverAddress setting change: Ignored." );
				        // bTemp is set to true right after this call, so this case always counts
				        // as a success whatever processMailServerSetting returns.
				        bTemp = processMailServerSetting();
				        bTemp=true;
				        break;
				    case MailServerSeting:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): MailServerSeting setting change: Ignored." );
				        bTemp = true;
				        break;
				    case DevExistCheck:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing DevExistCheck setting change." );
				        // From here on, each handled setting's handler result decides whether this
				        // entry counts as a failure.
				        bTemp = processDevExistCheck();
				        break;
				    case DeviceSearch:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing DeviceSearch setting change." );
				        bTemp = processDeviceSearch();
				        break;
				    case RetryNotify:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing RetryNotify setting change." );
				        bTemp = processRetryNotify();
				        break;
				    case CommHistorySave:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing CommHistorySave setting change." );
				        bTemp = processCommHistorySave();
				        break;
				    case Retry:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing Retry setting change." );
				        bTemp = processRetry();
				        break;
				    case CSRCConnectSetting:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing CSRCConnectSetting setting change." );
				        bTemp = processCSRCConnectSetting();
				        break;
				    case CSRCPollingInterval:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing CSRCPollingInterval setting change." );
				        bTemp = processCSRCPollingInterval();
				        break;
				    case DeviceUseHostName:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing DeviceUseHostName setting change." );
				        bTemp = true;
				        break;
				    case DeviceRegisterSetting:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): DeviceRegisterSetting setting change: Ignored." );
				        // The log text says the change is ignored, yet the periodic device
				        // registration task is told of it through notifyChange.
				        m_objDevRegistPerTask.notifyChange();
				        bTemp = true;
				        break;
				    case CounterHistTerm:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing CounterHistTerm setting change." );
				        bTemp = processCounterHistTerm();
				        break;
				    case DevStatusCollect:
				    	DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing DevStatusCollect(Polling Interaval) setting change." );
				        bTemp = processStatusCollectSetting();
				        break;
				    case DeviceAutoDelete:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): DeviceAutoDelete setting change: Ignored." );
				        bTemp = true;
				        break;
				    case AlertDataReg:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): AlertDataReg  setting change: Ignored." );
				        bTemp = true;
				        break;
				    case AbnormalNotify:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): AbnormalNotify  setting change: Ignored." );
				        bTemp = true;
				        break;
				    case CSRCDevRegInfo:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): CSRCDevRegInfo setting change: Ignored." );
				        bTemp = true;
				        break;
				    case CSRCCommFailNotify:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing CSRCCommFailNotify setting change." );
				        bTemp = processCSRCCommFailNotify();
				        break;
				    case GatewayConnFailNotify:
				    	// This case logs nothing before it calls its handler.
				    	bTemp = processGatewayConnFailNotify();
				    	break;
				    case NotifyUpdateSDKVersion:
				    	// NotifyUpdateSDKVersion is routed to processGatewayConnFailNotify, the
				    	// same handler as GatewayConnFailNotify.
				    	bTemp = processGatewayConnFailNotify();
				    	break;	
				    case RestoreDevStatusAfterAutoRecovery:
				    	// As with the two cases above, no log line comes before the handler call.
				    	bTemp = processMngDevAutoRestoreSettingNotify();
				    	break;
				    case ThirdDeviceSupport:
				        DCALogManager.Info( "DCA Manager Module	SettingChange(): Processing ThirdDeviceSupport setting change.." );
				        bTemp = processThirdDeviceSupportSettingNotify();
				        break;				        
				    // An unlisted setting leaves bTemp as it was. It therefore takes on the
				    // previous entry's result, or false when it is the first entry.
				    default:
				        break;
				    }
				    // Worked example: entry results true, false, true give a bRet of true, then
				    // false, then still false, so the call returns false.
				    if( bRet == true )
				    {
				        if( bTemp == false )
				        {
				            bRet = false;
				        }
				    }
				    nCount += 1;
				}
				
				// One debug summary is written for the whole list, after every entry has been
				// handled.
				if( bRet == false )
				{
				    DCALogManager.Debug( "DCA Manager Module	settingChange(): Setting Change Fail" );
				}
				else
				{
				    DCALogManager.Debug( "DCA Manager Module	settingChange(): Setting Change Success" );
				}
			}
		}
		catch( Exception ex )
		{
			// An exception anywhere in the body, including inside a handler, makes the whole call
			// fail with error 15626.
			bRet = false;
			m_objErrorInfo = new ErrorInfo( 15626, ex);
			DCALogManager.Error( "DCA Manager Module	settingChange(): DCA Child Process setting changed failed(Exception)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
			DCALogManager.Debug( "DCA Manager Module	settingChange(): Setting Change Fail" );
		}
		return bRet;
	}
	
	/**
	 * Method       	pauseService
	 * @return			bool
	 * 					True:	Successfully stopped the modules.
	 *					False:	Failed to stop the modules.
	 * @description		This method stops the DCA modules and hence pauses the operation.
	 */
	public boolean pauseService()
	{
		// Stays false on every early return. It becomes true only after the stop-and-wait sequence
		// finishes.
		boolean bRetValue = false;
		EnumSet<EnDCAFunctionType> ensetPauseModule = null;
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		DCAOperateMode			 objOperateMode = null;
		try
		{
			DCALogManager.Debug( "DCA Manager Module	pauseService(): pauseService enum setting" );
			// A new settings manager is made on each call, so the communication type is read fresh
			// from storage.
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			objOperateMode = objAppSetingSqliteMng.getDCASettingMode();
			// When the mode cannot be read, the settings manager's own error info is logged and
			// nothing is stopped.
			if( objOperateMode == null )
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error( "DCA Manager Module	pauseService(): Failed to get DCA Communication type inforamation.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				return bRetValue;
			}
			
			// Pause and resume both pass true, so resume starts the same set that pause stopped,
			// provided the stored type has not changed in between.
			ensetPauseModule = getDCAModuleList( objOperateMode.getDCAComType(), true );
			if( ensetPauseModule == null )
			{
				DCALogManager.Error( "DCA Manager Module	start(): Failed to get DCA module list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				return bRetValue;
			}
							
			// Stop requests go out first. The wait below then blocks with a limit of 30.
			stopDCAModules(ensetPauseModule);
			
			DCALogManager.Debug( "DCA Manager Module	pauseService(): Stop request sent to all the modules." );
			// The value returned by the wait is not checked, so pause reports success once the
			// wait returns.
			waitForDCAModules(ensetPauseModule, 30);
			DCALogManager.Debug( "DCA Manager Module	pauseService(): All modules stoped." );	
			bRetValue = true;
		}
		catch( Exception ex )
		{
			// Error code 15627 marks a pause failure that was raised as an exception.
			m_objErrorInfo = new ErrorInfo( 15627, ex);
			DCALogManager.Error( "DCA Manager Module	pauseService(): DCA Child Process pauseService failed(Exception)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
		}
		return bRetValue;
	}
	
	/**
	 * Method       	resumeService
	 * @return			bool
	 * 					True:	Successfully start the modules.
	 *					False:	Failed to start the modules.
	 * @description		This method starts the DCA modules again.
	 */
	public boolean resumeService()
	{
		// Set to true only after startDCAModules returns without throwing.
		boolean bRetValue = false;
		EnumSet<EnDCAFunctionType> ensetStartModule = null;
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		DCAOperateMode			 objOperateMode = null;
		try
		{
			DCALogManager.Debug( "DCA Manager Module	resumeService(): start the restart procedure of all module except TCPIP Module" );
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			// Reads the stored mode again rather than reusing what pause read.
			objOperateMode = objAppSetingSqliteMng.getDCASettingMode();
			if( objOperateMode == null )
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error( "DCA Manager Module	resumeService(): Failed to get DCA Communication type inforamation.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				return bRetValue;
			}
			
			// Uses the same true flag as pauseService, so the same set of modules is targeted.
			ensetStartModule = getDCAModuleList( objOperateMode.getDCAComType(), true );
			if( ensetStartModule == null )
			{
				DCALogManager.Error( "DCA Manager Module	resumeService(): Failed to get DCA module list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				return bRetValue;
			}
			
			// Unlike pause, this path does not wait for the modules after starting them.
			startDCAModules(ensetStartModule);
			DCALogManager.Debug( "DCA Manager Module	resumeService(): Service restarted successfully." );
			bRetValue = true;
		}
		catch( Exception ex )
		{
			// Error code 15628 marks a resume failure that was raised as an exception.
			m_objErrorInfo = new ErrorInfo( 15628, ex);
			DCALogManager.Error( "DCA Manager Module	resumeService(): DCA Child Process resumeService failed(Exception)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
		}
		return bRetValue;
	}
	
	/**
	 * Method       	settignRestore
	 * @param 			sApplicationSettingData
	 *  				DCA application setting data in the JSON format.
	 * 					It is parsed into a hash map whose key holds the JSON item name and value holds the respective value to the key.						  
	 * @param 			sJobID
	 * 					Job ID; must not be null or empty.
	 * @param			dtStartTime
	 * 					Not used.	
	 * @description		This method is called when DCA Application Setting is restored.
	 */
	public void settignRestore( String sApplicationSettingData, String sJobID, Date dtStartTime )
	{
		// The method returns nothing, so every failure shows up only in the log and, for some of
		// them, in a stop call.
		EnumSet<EnDCAFunctionType> 			ensetDCDAModules = null;
		SQLite_AppSettingManager			objAppSetingSqliteMng = null;
		DCAOperateMode						objOperateMode = null;
		HashMap<String, String> 			hmAppSettingData = null;
		try
		{						
			//Checking input obejcts to be valid
			if( sApplicationSettingData == null || sApplicationSettingData.isEmpty() )
			{				
				// Error code 18168. Nothing has been stopped yet, so the running modules are left
				// untouched.
				DCALogManager.Error( "DCA Manager Module	settignRestore(): Invalid application setting file data.",18168 );
				return;
			}
			
			if( sJobID == null || sJobID.isEmpty() )
			{
				// Error code 18169 marks an empty or null job ID. This also returns before any
				// module is stopped.
				DCALogManager.Error( "DCA Manager Module	settignRestore(): Invalid Job ID.",18169 );
				return;
			}
						
			//Get the DCA module list to be stopped/started
			DCALogManager.Debug( "DCA Manager Module	settignRestore(): Sending stop request to all modules" );
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			// The communication type is read before the settings are overwritten. That pre-restore
			// type is what selects the modules and configures the Web IF wrapper below.
			objOperateMode = objAppSetingSqliteMng.getDCASettingMode();
			if( objOperateMode == null )
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error( "DCA Manager Module	settignRestore(): Failed to get DCA Communication type inforamation.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				return;
			}
			
			// Restore passes false, while pause and resume pass true, so restore may act on a
			// different module set.
			ensetDCDAModules = getDCAModuleList( objOperateMode.getDCAComType(), false );
			if( ensetDCDAModules == null )
			{
				DCALogManager.Error( "DCA Manager Module	start(): Failed to get DCA module list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				return;
			}
			
			// Modules are stopped and waited for before the stored settings are overwritten. They
			// are started again only after logging and the Web IF wrapper have been reinitialized.
			stopDCAModules(ensetDCDAModules);
			
            waitForDCAModules(ensetDCDAModules, 30);
            			
			if( sApplicationSettingData != null && !sApplicationSettingData.isEmpty() )
			{
				Gson objJson = new Gson();
				
				//Parse the JSON data into a map
				hmAppSettingData = objJson.fromJson( sApplicationSettingData, new TypeToken<HashMap<String, String>>(){}.getType() );
				// A failed write signals the monitor thread to stop through stop and returns,
				// without starting the modules again.
				if( objAppSetingSqliteMng.setAppSettingData(hmAppSettingData) == false )
				{
					m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
					DCALogManager.Error( "DCA Manager Module	settignRestore(): Failed to over write application setting file.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
					stop();
					return;
				}
			}
			DCALogManager.Debug( "DCA Manager Module	settignRestore(): Application setting file over-write operation finished successfully." );
			
			// Logging is reinitialized after the overwrite and before any module starts; if that
			// fails, the monitor thread is told to stop.
			if( InitDCALogging() == false )
			{
				DCALogManager.Error( "DCA Manager Module	settignRestore(): Failed to initialize log manager.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				stop();
				return;
			}						
			DCALogManager.Debug( "DCA Manager Module	settignRestore(): DCALogManager initialized successfully." );
			
			// The wrapper is set up with the communication type read before the restore, not one
			// read from the restored settings.
			if( initWebIFWrapper(objOperateMode.getDCAComType()) == false )
			{
				DCALogManager.Error( "DCA Manager Module	settignRestore(): Failed to initialize Web IF wrapper.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				stop();
				return;
			}
			DCALogManager.Debug( "DCA Manager Module	settignRestore(): Web IF wrapper initialized successfully." );
			
			DCALogManager.Debug( "DCA Manager Module	settignRestore(): Sending start request to all the modules." );
			// Restarts exactly the set that was stopped above.
			startDCAModules(ensetDCDAModules);
			DCALogManager.Debug( "DCA Manager Module	settignRestore(): Method execution finished successfully." );
		}
		catch( Exception ex )
		{
			// Error code 15629. The modules are left in whatever state they reached when the
			// exception was thrown.
			m_objErrorInfo = new ErrorInfo( 15629, ex);
			DCALogManager.Error( "DCA Manager Module	settignRestore(): DCA Child Process settignRestore failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
		}
	}

}//End of class DCAChildProcessMng.
