/*
 * Runs a background worker thread that, once a day at a configured time of day, rebuilds the
 * locally stored managed device list from the actual and temporary registrations returned by the
 * web interface wrapper, then rebuilds the counter job list. The worker polls a stop event every
 * 10 ms, rereads the restore setting whenever the setting-changed event is signalled, and ends
 * when automatic restore is switched off. A later setting-change notification starts it again.
 * Each restore pauses a set of DCA modules through the child process manager and resumes them
 * however it ends, and the outcome is written to the operation history.
 */
package kmbt.DCA.Task.CSRCManagedInfoAutoRestore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.EnDCAFunctionType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.AppSetting.CSRCManagedInfoAutoRestoreConfig;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.GeneralSetup;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnCntrType;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.File.ManagedDeviceSetting.SupportCounterHistory;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

/**
 * CSRCManagedInfoAutoRestoreTask class
 */
public class CSRCManagedInfoAutoRestoreTask implements Runnable{
	
	//-------------------------------------------------------------------------
	// Private Variables
	//-------------------------------------------------------------------------
	/**
	 * CSRC Managed info Automatic restore task thread
	 */
	private Thread m_csrcMngInfoAutoRestoreTskThread;
	/**
	 * Stop event for CSRC Managed info Automatic restore task
	 */
	private ManualResetEvent m_eventStop;
	/**
	 * DCAChildprocess Manager object
	 */
	private DCAChildProcessMng m_objDCAChildProcessMng;
	/**
	 * Sleep time in milliseconds used while waiting
	 */
	private final int SLEEP_TIME= 10;
	/**
	 * Error Information object
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Private variable used to guard the task thread and its settings.
	 */
	private final static Object m_Lock = new Object();
	/**
	 * Private variable used to track setting change in CSRC managed info automatic restore
	 * setting.
	 */
	private ManualResetEvent m_bSettingChanged;	
	
	/**
	 * Boolean Flag to indicate that CSRC managed info Restore Task has stopped on request 
	 * although it might still be in running state.
	 */
	private boolean m_IsTaskStoppedOnRequest;
	
	//-------------------------------------------------------------------------
	// Public Methods
	//-------------------------------------------------------------------------

	/**
	 * Get DCA Error Information
	 * @return (ErrorInfo)object of ErrorInfo
	 */
	public ErrorInfo getErrorInfo() {
		// m_objErrorInfo is written by the caller's thread and the worker alike, so this holds
		// whichever error was recorded last; startTask clears it before launching a new worker.
		return m_objErrorInfo;
	}
	
	/**
	 * To know whether thread is stopped on correct request or not
	 * @return (boolean)true or false
	 */
	public boolean getTaskStoppedOnRequest()
	{
		// Set to true at the start of stopTask and back to false when the stop fails, when
		// startTask launches a thread, or when run begins.
		return m_IsTaskStoppedOnRequest;
	}
	
	/**
	 * Constructor
	 * @param objChildProcMgr
	 */
	public CSRCManagedInfoAutoRestoreTask(DCAChildProcessMng objChildProcMgr){
		
		//Accept parameters
		this.m_objDCAChildProcessMng = objChildProcMgr;
		
		//Initialize internal fields
		this.m_csrcMngInfoAutoRestoreTskThread = null;
		// Both events stay null until startTask runs; stopTask creates a stop event itself if it
		// is asked to stop before one exists.
		this.m_eventStop = null;
		this.m_objErrorInfo = null;
		this.m_bSettingChanged=null;
		this.m_IsTaskStoppedOnRequest = false;
	}

	/**
	 * GetChild process manager
	 * @return (DCAChildProcessMng) DCAClildProcessMng 
	 */
	public DCAChildProcessMng getDCAChildProcessMng(){
		return m_objDCAChildProcessMng;
	}
	
	/**
	 * Start CSRC Managed info auto restore task.
	 * @return (boolean)
	 * true - CSRC Managed info auto restore task started successfully.
	 * false - CSRC Managed info auto restore task failed to start because of some error.
	 */
	public boolean startTask(){
		try{			
			DCALogManager.Info("CSRC managed info auto restore task	CSRC managed info auto restore task starting..");
			//Check if thread is already started
			if (m_csrcMngInfoAutoRestoreTskThread != null && this.isTaskRunning() == true){
				m_objErrorInfo = new ErrorInfo( 16988, "startTask(): task already running" );
				DCALogManager.Debug("CSRC managed info auto restore task	CSRC managed info auto restore Task already running");
				return false;
			}
						
			//Initialize the obect
			m_eventStop = new ManualResetEvent(false);
			m_bSettingChanged=new ManualResetEvent(true);
			m_objErrorInfo = null;
			
			//Initialize and start the worker thread
			this.m_csrcMngInfoAutoRestoreTskThread = new Thread(this);
			// The flag is reset only after start() returns, so a failed start leaves it as it was.
			this.m_csrcMngInfoAutoRestoreTskThread.start();
			
			this.m_IsTaskStoppedOnRequest=false;
			DCALogManager.Info("CSRC managed info auto restore task	CSRC managed info auto restore Task started successfully");
			return true;
			
		}catch(IllegalThreadStateException ex){
			// Thread.start throws this when the thread object has already been started.
			m_objErrorInfo = new ErrorInfo( 16989, ex );
		}catch(Exception ex){			
			m_objErrorInfo = new ErrorInfo( 16990, ex );
		}
		return false;
	}
	
	
	/**
	 * Stop the DCA CSRC managed info auto restore task.
	 * @param bWaitForStop
	 * @param nStopTimeout
	 * @return (boolean) 
	 * true - If the CSRC managed info auto restore task stopped successfully.
	 * false - If stopping CSRC managed info auto restore task failed because of some error
	 * or timeout happened.
	 */
	public boolean stopTask(boolean bWaitForStop,int nStopTimeout){
		ScheduleTimer objTimer = null;
		boolean bRet = false;
		try{			
			// The flag is raised before signalling, so getTaskStoppedOnRequest already reports a
			// requested stop while the worker is still winding down.
			this.m_IsTaskStoppedOnRequest=true;
			DCALogManager.Info("CSRC managed info auto restore task	CSRC managed info auto restore stop request..");
			// A task that was never started counts as stopped.
			if(this.m_csrcMngInfoAutoRestoreTskThread == null){
				DCALogManager.Info("CSRC managed info auto restore task	CSRC managed info auto restore stop request return: true");
				return true;
			}
			
			//Check if we have everything ready for proper stoppage of thread.
			if(this.m_eventStop==null){
				// Signalling the stop event makes the worker's next waitOne return true and leave
				// its loop; if the worker is inside a restore, it notices only after that restore
				// returns.
				this.m_eventStop=new ManualResetEvent(false);
			}
			//Set the signal
			m_eventStop.set();
			bRet = true;
			//Wait for specified milliseconds for thread to stop.
			if(bWaitForStop){
				// With bWaitForStop false the method returns true right after signalling, without
				// knowing whether the thread has ended.
				objTimer=new ScheduleTimer();
				// If the timeout timer cannot start, its error is copied and the stop counts as
				// failed, with the request flag cleared again.
				if(objTimer.startIntervalTimer(0, 0, nStopTimeout) == false){
					m_objErrorInfo=objTimer.getErrorInfo();
					this.m_IsTaskStoppedOnRequest=false;
					return false;
				}
				
				// Polls every SLEEP_TIME ms until the thread is dead. Once the timer reports a
				// timeout, stopForcefully is called once, and the wait goes on until isAlive
				// turns false.
				boolean bForcedStop = false;
				while( isTaskRunning() ){
					if( objTimer.isTimeout() && !bForcedStop ){
						stopForcefully();
						bForcedStop = true;
					}
					//Sleep the thread, to save the CPU.
					Thread.sleep(SLEEP_TIME);
				}
				bRet = true;
			}	
			DCALogManager.Info("CSRC managed info auto restore task	CSRC communication stop request return:" + bRet);
			return bRet;
		}catch(ThreadDeath ex){
		}catch(InterruptedException ex){
			m_objErrorInfo = new ErrorInfo( 16991, ex );
		}catch(Exception ex){
			m_objErrorInfo = new ErrorInfo( 16992, ex );
		}
		// Every failing path, including a ThreadDeath caught here, ends by clearing the request
		// flag and returning false.
		this.m_IsTaskStoppedOnRequest=false;
		return false;
	}
	
	/**
	 * To check whether CSRC managed info auto restore task running or not.
	 * @return (boolean)
	 * true - Task is running and
	 * false - Task is not running.
	 */
	public boolean isTaskRunning(){
		boolean bRet = false;
		try{
			//Lock the object
			synchronized (m_Lock) {
				if (m_csrcMngInfoAutoRestoreTskThread == null){
					return false;
				}else{
					bRet = m_csrcMngInfoAutoRestoreTskThread.isAlive();
					return bRet;
				}
			}
		}catch(ThreadDeath ex){
		}catch( Exception ex ) {
			m_objErrorInfo = new ErrorInfo( 16993, ex );
        	DCALogManager.Error("CSRC managed info auto restore task	Unknown exception caught in isTaskRunning()" ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * Terminate the thread forcefully.
	 */
	public void stopForcefully(){
		try{
			// Thread.stop raises ThreadDeath inside the worker. run catches it without setting
			// bErrorOccured, so its finally block logs the thread as stopped with success and
			// writes no history.
			if(m_csrcMngInfoAutoRestoreTskThread!=null && isTaskRunning()==true){
				m_csrcMngInfoAutoRestoreTskThread.stop();
				DCALogManager.Error("CSRC managed info auto restore task	stopForcefully(): Forcefully stopped.", 16994);					
			}
		}catch(SecurityException ex){
			DCALogManager.Error("CSRC managed info auto restore task	stopForcefully(): SecurityException while terminating thread.", 16995, ex);					
		}catch(Exception ex){
			DCALogManager.Error("CSRC managed info auto restore task	stopForcefully(): Exception while terminating thread.", 16996, ex);					
		}
	}
	
	/**
	 * The thread worker method.
	 */
	public void run() {
		boolean bErrorOccured = false;
		// bRunFlag arms the daily restore. It is set while the current time is before today's
		// schedule and cleared after a restore attempt.
		boolean bRunFlag = false;
		OperationInfo objOperHistory=null;
		SQLite_AppSettingManager objAppSetingSqliteMng=null;

		CSRCManagedInfoAutoRestoreConfig objCSRCManagedInfoAutoRestoreConfig=null;
		Calendar calCurrentDate=null;
		Calendar calScheduleDate=null;
		Calendar calTmpDate=null;

		try{
			DCALogManager.Info("CSRC managed info auto restore task	CSRC managed info auto restore thread started");
			this.m_IsTaskStoppedOnRequest=false;
			//Loop till we are not asked for closing
			while(m_eventStop.waitOne(SLEEP_TIME)==false){
				// The setting is read under m_Lock, the same lock
				// CSRCMngAutoRestoreNotifySetChange holds when it signals a change.
				synchronized (m_Lock) {
					//Get the latest settings.
					if(m_bSettingChanged.waitOne(1)==true){
						objAppSetingSqliteMng=new SQLite_AppSettingManager();
						//Get CSRC managed info auto restore settings.
						objCSRCManagedInfoAutoRestoreConfig=objAppSetingSqliteMng.getCSRCManagedInfoAutoRestoreSetting();
						// A failed setting read ends the thread and leads to a Fail entry in the
						// operation history from the finally block.
						if(objCSRCManagedInfoAutoRestoreConfig==null){
							this.m_objErrorInfo=objAppSetingSqliteMng.getErrorInfo();
							DCALogManager.Error("CSRC managed info auto restore task	Failed to read csrc managed info auto restore setting.",
									this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
							bErrorOccured=true;
							break;
						}
						//CSRC Managed Info Automatic Restore Setting read successful
						DCALogManager.Debug("CSRC managed info auto restore task	CSRC managed info auto restore settings read successfully.");
						// The event is reset only after a successful read, so a failed read never
						// leaves it cleared.
						m_bSettingChanged.reset();
					}
				}
				//If automatic restore is disabled, stop the thread; a setting change starts it again.
				if(objCSRCManagedInfoAutoRestoreConfig.getAutoRestoreFlag()==false){
					// Under the lock, a setting change that has already arrived is reread; otherwise
					// the thread reference is cleared so that the next notification starts a new thread.
					synchronized (m_Lock) {
						if(m_bSettingChanged.waitOne(1)==true){
							continue;
						}
						if(m_csrcMngInfoAutoRestoreTskThread==Thread.currentThread()){
							m_csrcMngInfoAutoRestoreTskThread=null;
						}
					}
					break;
				}
				// The schedule is today's date with the hour, minute, second and millisecond taken
				// from the configured restore time. For example, with 02:30:00.000 configured and
				// the clock at 01:00, the schedule is 02:30 today and the restore is armed.
				calCurrentDate=Calendar.getInstance();
				calScheduleDate=Calendar.getInstance();
				calTmpDate=Calendar.getInstance();

				calTmpDate.setTimeInMillis(objCSRCManagedInfoAutoRestoreConfig.getAutoRestoreTime().getTime());
				
				calScheduleDate.set(Calendar.HOUR_OF_DAY, calTmpDate.get(Calendar.HOUR_OF_DAY));
				calScheduleDate.set(Calendar.MINUTE, calTmpDate.get(Calendar.MINUTE));
				calScheduleDate.set(Calendar.SECOND,calTmpDate.get(Calendar.SECOND));
				calScheduleDate.set(Calendar.MILLISECOND, calTmpDate.get(Calendar.MILLISECOND));

				// Continuing the example, the first pass at or after 02:30 runs the restore once
				// and disarms it. After midnight the schedule moves to the new day's 02:30, the
				// clock is before it again, and the restore is re-armed. A thread that starts
				// after today's time does not run until the next day.
				if(calCurrentDate.getTime().compareTo(calScheduleDate.getTime())>=0){
					//Run once after the scheduled time has been reached.
					if(bRunFlag==true){
						//Create Operation History object
						objOperHistory=initOperHistory();
						// Success or failure, bRunFlag is cleared, so a failed restore is not
						// retried until the schedule is armed again on a later day.
						if( this.processRestoreManagedInfo() == false ){
							DCALogManager.Info("CSRC managed info auto restore task	CSRC managed info auto restore process failed.");
							objOperHistory.setEndTime(new Date());
							// Create Operation Ope History for Warning
							writeOperationHistory(objOperHistory, EnResult.Warning,	m_objErrorInfo.getDetailErrorCode() );
							bRunFlag=false;
							continue;
						}else{
							DCALogManager.Info("CSRC managed info auto restore task	CSRC managed info auto restore process successful.");
							// Create Operation Ope History for success
							objOperHistory.setEndTime(new Date());
							writeOperationHistory(objOperHistory, EnResult.Success, 0);	
							bRunFlag=false;
						}
					}
				}else{
					//Arm the restore until the scheduled time is reached.
					bRunFlag=true;
				}
			}
		}catch(ThreadDeath ex){
		}catch(InterruptedException ex){
			// Reached when the wait is interrupted; the finally block then writes a Fail history
			// entry with this error code.
			m_objErrorInfo = new ErrorInfo( 16997, ex );
			DCALogManager.Error("CSRC managed info auto restore task	InterruptedException caught in run()" ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			bErrorOccured = true;
		}catch(Exception ex){
			m_objErrorInfo = new ErrorInfo( 16998, ex );
			DCALogManager.Error("CSRC managed info auto restore task	Unknown exception caught in run()" ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			bErrorOccured = true;
		}finally{
			if(bErrorOccured){
				// objOperHistory is null when no restore has been attempted yet, and
				// writeOperationHistory then builds a fresh entry. Otherwise the entry of the last
				// attempt is reused and its result is overwritten.
				writeOperationHistory(objOperHistory, EnResult.Fail, m_objErrorInfo.getDetailErrorCode() );
				DCALogManager.Info("CSRC managed info auto restore task	CSRC managed info auto restore thread stopped with error.");
			}else{
				DCALogManager.Info("CSRC managed info auto restore task	CSRC managed info auto restore thread stopped with success.");
			}
		}
	}
	
	/**
	 * Notification about CSRC managed info automatic restore setting modifications.
	 * Starts the task if it is not running, otherwise signals the setting change.
	 * @return (boolean) 
	 * True, if the notification was handled
	 * False, otherwise
	 */
	public boolean CSRCMngAutoRestoreNotifySetChange(){
		try{
			DCALogManager.Debug("CSRC managed info auto restore task	CSRC managed info auto restore setting change called.");
			// The lock is held across the running check and the start, so two notifications cannot
			// both start a thread; startTask re-enters the same lock through isTaskRunning.
			synchronized (m_Lock){
				// A newly started thread reads the setting anyway, because its setting-changed
				// event starts signalled. A running thread is signalled and rereads the setting on
				// its next pass. The method returns true even when startTask fails; that failure
				// shows only in getErrorInfo.
				if(isTaskRunning()==false){
					// Restart the thread when first notification Setting Change received.
					if(startTask()==true){
						DCALogManager.Debug("CSRC managed info auto restore task	CSRCMngAutoRestoreNotifySetChange() : CSRC managed info auto restore tast started successfully.");
					}
					else{
						DCALogManager.Debug("CSRC managed info auto restore task	CSRCMngAutoRestoreNotifySetChange() : CSRC managed info auto restore tast failed to start.");
					}	
				}else{
					//Notify running task about the setting changed.
					m_bSettingChanged.set();
				}
			}
			//Return sucess.
			return true;
		}catch( Exception ex ) {
        	// Only an exception makes the notification report false.
        	m_objErrorInfo = new ErrorInfo( 19512, ex );
        	DCALogManager.Error("CSRC managed info auto restore task	Unknown exception caught in CSRCMngAutoRestoreNotifySetChange()" ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
		return false;
	}
	
	//-------------------------------------------------------------------------
	// Private Methods
	//-------------------------------------------------------------------------
	/**
	 * Process to restore managed info  based on settings.
	 * @return (boolean) 
	 */
	private boolean processRestoreManagedInfo(){
		// The wrapper comes from the child process manager and serves both device lists and, in
		// HTTP mode, the periodic counter jobs.
		WebIFWrapper objWebIFWrapper = m_objDCAChildProcessMng.getWebIFWrapper();
		DeviceInfo objDeviceInfo = null;
		EnCntrType[] enarrCounterType=null;
		SupportCounterHistory objSuppCnterHist=null;
		List<DeviceInfo> lstCSRCRegistredDeviceInfo=null;
		List<DeviceInfo> lstCSRCTempRegistredDeviceInfo = null;
		List<DeviceInfo> lstMngDeviceInfo = null;
		List<DeviceInfo> lstNewDeviceInfo = null;
		List<String> lstCSRCRegistredDeviceMACAdd = null;
		SQLite_AppSettingManager objAppSettingMngr = null;
		// bStartModules tracks whether the paused modules still have to be resumed by the finally
		// block.
		boolean bStartModules=false;
		EnumSet<EnDCAFunctionType> setDCAFunctionType=null;
		SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting=null;
		try{
			// The pause set depends on the communication mode. A failed read returns null, and
			// that null is passed to pauseModules and startModules unchanged.
			setDCAFunctionType=getPauseResumeFunctionSet();
			//Pause the DCA modules of the function set.
			if(this.m_objDCAChildProcessMng.pauseModules(setDCAFunctionType)==false){
				// Nothing has been paused yet, so the early return needs no resume.
				m_objErrorInfo=m_objDCAChildProcessMng.getErrorInfo();
				DCALogManager.Error("CSRC managed info auto restore task	Failed to pause DCA modules.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			// From here on, every exit resumes the modules: either the explicit resume near the
			// end or the finally block.
			bStartModules=true;
			//Create List for new device list
			lstNewDeviceInfo = new ArrayList<DeviceInfo>();
			//Get Managed device information
			objManagedDeviceListSetting=  new SQLite_ManagedDeviceSettingManager();
			//get Application settings object
			objAppSettingMngr = new SQLite_AppSettingManager();
			// The general setup decides whether devices whose product IDs pass the numeric
			// threshold below are filtered out.
			GeneralSetup objGenSetup = objAppSettingMngr.getGeneralSetup();
			if(objGenSetup==null){
				m_objErrorInfo=objAppSettingMngr.getErrorInfo();
				DCALogManager.Error("CSRC managed info auto restore task	Failed to get Gemeral setup information(third device support).",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			// Get Massive Device List
			lstCSRCRegistredDeviceInfo = objWebIFWrapper.getActualRegisteredDevice(false);
			// Device list for getting Managed device information
			if( lstCSRCRegistredDeviceInfo != null && lstCSRCRegistredDeviceInfo.size() > 0 )
			{
				// Create list for device Mac address
				lstCSRCRegistredDeviceMACAdd = new ArrayList<String>();
				// CSRC Device List-1
				for( DeviceInfo objCSRCDeviceInfo : lstCSRCRegistredDeviceInfo )
				{
					// With third device support off, a device whose product ID parses to 100000 or
					// more is skipped. For example "100000" is skipped and "99999" is kept; a
					// non-numeric ID fails to parse, the exception is swallowed and the device is
					// kept.
					if(!objGenSetup.getThirdDeviceSupport()){
						try{
							if(Integer.parseInt(objCSRCDeviceInfo.getProductID())>=100000 ){
								continue;
							}
						}catch(Exception err){
						}
					}
					// The MAC addresses become the key for fetching the matching managed device
					// rows from the local database.
					lstCSRCRegistredDeviceMACAdd.add(objCSRCDeviceInfo.getMacAddress());					
				}
			}
			
			/**
	         * Processing CSRC device info with Managed device
	         * for Massive devices
	         */
			// Check If the_CSRC contains the device information 
			if( lstCSRCRegistredDeviceMACAdd != null && lstCSRCRegistredDeviceMACAdd.size() > 0 )
			{
				//Get Managed Device information based on MAC information
				lstMngDeviceInfo = objManagedDeviceListSetting.getManagedDeviceList(lstCSRCRegistredDeviceMACAdd);				
				
				/***************************************************************************
	             *要監視_拠点済_軸足以外のすべてのプリント機器はON_CSRCに新規登録 拠点済
	             *要監視_拠点済_軸足以外の機器 CSRCに存在する 変更無 拠点済
	             ***************************************************************************/
				// CSRC device list 
				for( DeviceInfo objCSRCDeviceInfo : lstCSRCRegistredDeviceInfo )
				{
					//if flag is none or UnRegister, Skip
	                if( objCSRCDeviceInfo.getManageFlag() == EnDevMng.None ||
	                	objCSRCDeviceInfo.getManageFlag() == EnDevMng.UnManaged )
					{
						// Devices flagged None or UnManaged are left out of the new list, although
						// their MACs were part of the lookup above.
						continue;
					}
	                // The same product ID filter as in the MAC loop, so this pass considers the
	                // same devices that were looked up.
	                if(!objGenSetup.getThirdDeviceSupport()){
						try{
							if(Integer.parseInt(objCSRCDeviceInfo.getProductID())>=100000  ){
								continue;
							}
						}catch(Exception err){
						}
					}
	                //Boolean flag check
	                boolean bAdded = false;
					// Only a managed row with the same device ID and Active status counts as a
					// match, and the first such row is used.
					for(DeviceInfo objMngDeviceInfo : lstMngDeviceInfo )
					{
						if( objMngDeviceInfo.getDeviceID().equals(objCSRCDeviceInfo.getDeviceID())
								&& objMngDeviceInfo.getStatus() == EnDevStatus.Active )
						{							
							objDeviceInfo = new DeviceInfo();
							// objDeviceInfo ends up referring to the managed row itself. The row
							// is updated in place, so stored fields not set below, such as its
							// counter history support, keep their values.
							objDeviceInfo = objMngDeviceInfo;
							objDeviceInfo.setDeviceID(objCSRCDeviceInfo.getDeviceID());			 //デバイスＩＤ
							objDeviceInfo.setDeviceName(objCSRCDeviceInfo.getDeviceName());			 //機種名
							objDeviceInfo.setStatus(EnDevStatus.Active);		//ステータス  Active
							objDeviceInfo.setProductID(objCSRCDeviceInfo.getProductID());			 //商品コード
							objDeviceInfo.setLatestTotalCount(objCSRCDeviceInfo.getLatestTotalCount());		 //最終トータルカウンタ値
							objDeviceInfo.setLatestPrintCount(objCSRCDeviceInfo.getLatestPrintCount());		 //最終プリントカウンタ値
							objDeviceInfo.setCommunicationType(objCSRCDeviceInfo.getCommunicationType());	 //通信種別
							objDeviceInfo.setSerialNumber(objCSRCDeviceInfo.getSerialNumber());			 //シリアル番号
							objDeviceInfo.setDeviceAddress( objCSRCDeviceInfo.getDeviceAddress() ); //IP／ダイアルアップアドレス
							objDeviceInfo.setMacAddress( objCSRCDeviceInfo.getMacAddress() ); //MACアドレス
							objDeviceInfo.setERPID( objCSRCDeviceInfo.getERPID() );		   //ＥＲＰＩＤ
							objDeviceInfo.setSysObjectID( objCSRCDeviceInfo.getSysObjectID() ); //MAC or Serial基準設置場所取得タグ
							objDeviceInfo.setCommSerRegist( objCSRCDeviceInfo.getCommSerRegist() ); // CommServiceからの登録フラグ
							// SNMP settings are copied only when the reported communication type
							// is not None; otherwise the stored row keeps its own SNMP settings.
							if(objCSRCDeviceInfo.getSNMPSettingInfo().getSNMPCommType() != EnSnmpSetting.None){
								objDeviceInfo.setSNMPSettingInfo(objCSRCDeviceInfo.getSNMPSettingInfo());
							}
							objDeviceInfo.setDeviceHostName(objCSRCDeviceInfo.getDeviceHostName());
							objDeviceInfo.setDeviceLocation(objCSRCDeviceInfo.getDeviceLocation());
							lstNewDeviceInfo.add(objDeviceInfo);	
							bAdded = true;
							break;
						}
					}
					// A device without an Active managed row is added as a new OnlyCSRC entry.
					if( bAdded == false )
			        {
						//Create new DeviceInfo object
			            objDeviceInfo = new DeviceInfo();
			            objDeviceInfo.setDeviceID(objCSRCDeviceInfo.getDeviceID() );								   //デバイスＩＤ
			            objDeviceInfo.setDeviceName(objCSRCDeviceInfo.getDeviceName());								       //機種名
			            objDeviceInfo.setStatus(EnDevStatus.OnlyCSRC);									   //ステータス  OnlyCSRC
			            objDeviceInfo.setProductID(objCSRCDeviceInfo.getProductID());								   //商品コード
			            objDeviceInfo.setLatestTotalCount(objCSRCDeviceInfo.getLatestTotalCount());    				//最終トータルカウンタ値
			            objDeviceInfo.setLatestPrintCount(objCSRCDeviceInfo.getLatestPrintCount());  					//最終プリントカウンタ値
			            objDeviceInfo.setCommunicationType(objCSRCDeviceInfo.getCommunicationType());   //通信種別
			            objDeviceInfo.setSerialNumber(objCSRCDeviceInfo.getSerialNumber());			 	//シリアル番号
			            objDeviceInfo.setDeviceAddress( objCSRCDeviceInfo.getDeviceAddress() ); //IP／ダイアルアップアドレス
			            objDeviceInfo.setMacAddress( objCSRCDeviceInfo.getMacAddress() ); //MACアドレス
			            objDeviceInfo.setERPID( objCSRCDeviceInfo.getERPID() );			   //ＥＲＰＩＤ
			            objDeviceInfo.setSysObjectID( objCSRCDeviceInfo.getSysObjectID() ); //MAC or Serial基準設置場所取得タグ
						objDeviceInfo.setCommSerRegist( objCSRCDeviceInfo.getCommSerRegist() ); // CommServiceからの登録フラグ
						
			            // New entries get a counter history classification holding only Status.
			            enarrCounterType=new EnCntrType[1];
			            enarrCounterType[0]=EnCntrType.Status;
			            objSuppCnterHist=new SupportCounterHistory();
			            objSuppCnterHist.setCounterClassification(enarrCounterType);
			            objDeviceInfo.setSupportCounterHistory(objSuppCnterHist);
			            if(objCSRCDeviceInfo.getSNMPSettingInfo().getSNMPCommType() != EnSnmpSetting.None){
			            	objDeviceInfo.setSNMPSettingInfo(objCSRCDeviceInfo.getSNMPSettingInfo());
			            }
			            objDeviceInfo.setDeviceHostName(objCSRCDeviceInfo.getDeviceHostName());
						objDeviceInfo.setDeviceLocation(objCSRCDeviceInfo.getDeviceLocation());
			            
			            lstNewDeviceInfo.add(objDeviceInfo);
			        }
				}
			}
			
			// Get Temporary Massive device from the CSRC
			lstCSRCTempRegistredDeviceInfo = objWebIFWrapper.getTemporaryRegisteredDevice(false);
			lstCSRCRegistredDeviceMACAdd = null;
			// The MAC list is rebuilt from the temporary registrations, so the second lookup below
			// uses only those devices.
			if( lstCSRCTempRegistredDeviceInfo != null && lstCSRCTempRegistredDeviceInfo.size() > 0 )			
			{
				// Create list for device Mac address
				lstCSRCRegistredDeviceMACAdd = new ArrayList<String>();
				// CSRC Device List-1
				for( DeviceInfo objCSRCDeviceInfo : lstCSRCTempRegistredDeviceInfo )
				{
					if(!objGenSetup.getThirdDeviceSupport()){
						try{
							if(Integer.parseInt(objCSRCDeviceInfo.getProductID())>=100000 ){
								continue;
							}
						}catch(Exception err){
						}
					}
					lstCSRCRegistredDeviceMACAdd.add(objCSRCDeviceInfo.getMacAddress());
				}
			}
			/***************************************************************************
             *要監視_拠点済_軸足以外のすべてのプリント機器はON_CSRCに新規登録 未拠点
             *要監視_拠点済_軸足以外の機器_拠点済_CSRCに存在しない_軸足一時登録
             ***************************************************************************/
			// Check If the_CSRC contains the device information 
			if( lstCSRCRegistredDeviceMACAdd != null && lstCSRCRegistredDeviceMACAdd.size() > 0 )
			{
				//Get Managed Device information based on MAC information
				lstMngDeviceInfo = objManagedDeviceListSetting.getManagedDeviceList(lstCSRCRegistredDeviceMACAdd);
				// Temporary devices are not checked for the None or UnManaged flags, unlike the
				// actual devices.
				for(DeviceInfo objCSRCTempDeviceInfo : lstCSRCTempRegistredDeviceInfo )
				{
					if(!objGenSetup.getThirdDeviceSupport()){
						try{
							if(Integer.parseInt(objCSRCTempDeviceInfo.getProductID())>=100000  ){
								continue;
							}
						}catch(Exception err){
						}
					}
					//Boolean flag check
	                boolean bAdded = false;
					// A row matches when its device ID is equal and it is Active or
					// InterimRegistration. The loop has no break, so every matching row is added.
					for(DeviceInfo objMngDeviceInfo : lstMngDeviceInfo )
					{
						if( objMngDeviceInfo.getDeviceID().equals(objCSRCTempDeviceInfo.getDeviceID()) 
								&& (objMngDeviceInfo.getStatus() == EnDevStatus.Active || 
								objMngDeviceInfo.getStatus() == EnDevStatus.InterimRegistration) )
						{
							objDeviceInfo = new DeviceInfo();
							objDeviceInfo = objMngDeviceInfo;
							objDeviceInfo.setDeviceID( objCSRCTempDeviceInfo.getDeviceID());			   //デバイスＩＤ			
							objDeviceInfo.setDeviceName(objCSRCTempDeviceInfo.getDeviceName()); 				   //機種名
				            // A matched row is forced to InterimRegistration, and only the
				            // identity and address fields are refreshed; its counters, serial
				            // number and ERP ID stay as stored.
				            objDeviceInfo.setStatus(EnDevStatus.InterimRegistration);                           //ステータス
				            objDeviceInfo.setProductID(objCSRCTempDeviceInfo.getProductID());					   //商品コード
				            objDeviceInfo.setDeviceAddress( objCSRCTempDeviceInfo.getDeviceAddress() ); //IP／ダイアルアップアドレス
				            objDeviceInfo.setMacAddress( objCSRCTempDeviceInfo.getMacAddress() ); //MACアドレス
				            objDeviceInfo.setSysObjectID( objCSRCTempDeviceInfo.getSysObjectID() ); //MAC or Serial基準設置場所取得タグ
							lstNewDeviceInfo.add(objDeviceInfo);
							bAdded = true;
						}
					}
					// An unmatched temporary device is added as OnlyCSRC with fewer fields than an
					// unmatched actual device, and with no counter history or SNMP settings set.
					if( bAdded == false )
					{
				        objDeviceInfo = new DeviceInfo();
				        objDeviceInfo.setDeviceID( objCSRCTempDeviceInfo.getDeviceID());			      //デバイスＩＤ
				        objDeviceInfo.setDeviceName(objCSRCTempDeviceInfo.getDeviceName());                  //機種名
				        objDeviceInfo.setStatus(EnDevStatus.OnlyCSRC);                            //ステータス
				        objDeviceInfo.setProductID(objCSRCTempDeviceInfo.getProductID());                     //商品コード
				        objDeviceInfo.setDeviceAddress( objCSRCTempDeviceInfo.getDeviceAddress() ); //IP／ダイアルアップアドレス
				        objDeviceInfo.setMacAddress( objCSRCTempDeviceInfo.getMacAddress() ); //MACアドレス
				        objDeviceInfo.setSysObjectID( objCSRCTempDeviceInfo.getSysObjectID() ); //MAC or Serial基準設置場所取得タグ
				        
				        // Add details to new device list
						lstNewDeviceInfo.add(objDeviceInfo);
					}
				}
			}
			//Update Tabel based on list data.
			objManagedDeviceListSetting.restoreManagedList(lstNewDeviceInfo);
			
			// The counter job list is rebuilt after the device list so that per-device jobs can be
			// checked against lstNewDeviceInfo.
			SQLite_CommonManager objCounterJobSetting=  new SQLite_CommonManager();
			List<CounterJobSetupInfo> lstCounterJob=null;
			SQLite_AppSettingManager objApplicationSettings = new SQLite_AppSettingManager();
			EnDCAComType enComType = objApplicationSettings.getDCASettingMode().getDCAComType();
			// In every mode other than HTTP, the existing local jobs are filtered; in HTTP mode
			// the periodic jobs are fetched from the web interface instead.
			if(enComType!=EnDCAComType.HTTP)
			{
				lstCounterJob=new ArrayList<CounterJobSetupInfo>();
				
				List<CounterJobSetupInfo> lstExstingJob=objCounterJobSetting.getJobList();
				
				for(CounterJobSetupInfo existingJob : lstExstingJob)
				{
					// Jobs for all devices are always kept, jobs for one device are kept when that
					// device is in the new list, and jobs of any other device type are dropped.
					if(existingJob.getDeviceType()==EnCntrJobDevType.AllDev)
					{
						lstCounterJob.add(existingJob);
					}
					else if(existingJob.getDeviceType()==EnCntrJobDevType.Dev)
					{
						for(DeviceInfo info : lstNewDeviceInfo)
						{
							// Objects.equals treats two null IDs as equal. A job is added once for
							// each matching entry, so a device ID that appears twice in the new
							// list adds its job twice.
							if(Objects.equals(info.getDeviceID(), existingJob.getDeviceID()))
							{
								lstCounterJob.add(existingJob);
							}
						}
					}
				}
			}
			else
			{
				lstCounterJob = objWebIFWrapper.getDCAPeriodicJob();
			}

			//Save the counter job list
			objCounterJobSetting.setCounterJobList(lstCounterJob, false);

			//Resume DCA modules 
			if(this.m_objDCAChildProcessMng.startModules(setDCAFunctionType)==false){
				// When the resume fails, bStartModules is still true, so the finally block tries
				// once more.
				m_objErrorInfo=m_objDCAChildProcessMng.getErrorInfo();
				DCALogManager.Error("CSRC managed info auto restore task	Failed to start DCA modules.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			// Cleared so the finally block does not resume the modules a second time.
			bStartModules=false;
			return true;
		}catch(WebIFException ex){
			// Raised by the wrapper calls that fetch the device lists or the periodic jobs.
			m_objErrorInfo = new ErrorInfo( 17011, ex );
			DCALogManager.Error("CSRC managed info auto restore task	processRestoreManagedInfo method failed(WebIFException)." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}catch(Exception ex){
			m_objErrorInfo = new ErrorInfo( 17009, ex );
			DCALogManager.Error("CSRC managed info auto restore task	processRestoreManagedInfo method failed(Exception)." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}finally{
			try{
				// Resumes the modules after an early return or an exception. A failed resume
				// overwrites m_objErrorInfo, and any exception here is swallowed so the original
				// result stands.
				if(bStartModules==true){
					if(this.m_objDCAChildProcessMng.startModules(setDCAFunctionType)==false){
						m_objErrorInfo=m_objDCAChildProcessMng.getErrorInfo();
						DCALogManager.Error("CSRC managed info auto restore task	Failed to start DCA modules.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					}
				}
			}catch(Exception ferr){}			
		}
		return false;
	}
	
	/**
	 * Set the function set which need to be stopped during CSRC managed info restore
	 * @return enSetDCAFuntion
	 */
	private EnumSet<EnDCAFunctionType> getPauseResumeFunctionSet(){
		EnumSet<EnDCAFunctionType> enSetDCAFuntion=null;
		try{
			SQLite_AppSettingManager objAppSetingSqliteMng=null;
			DCAOperateMode objOperateMode=null;
			// Get DCA Communication Setting
			objAppSetingSqliteMng=new SQLite_AppSettingManager();
			objOperateMode=objAppSetingSqliteMng.getDCASettingMode();
			if(objOperateMode==null){
				m_objErrorInfo=objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("CSRC managed info auto restore task	getPauseResumeFunctionSet(): Failed to get DCA Communication type inforamation.", 
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			// In HTTP_RO mode CSRCComm is left out of the set and keeps running; every other mode
			// also pauses CSRCComm. The other ten functions are identical in both sets.
			if(objOperateMode.getDCAComType() == EnDCAComType.HTTP_RO){
				enSetDCAFuntion=EnumSet.of(EnDCAFunctionType.CounterDataCollect,EnDCAFunctionType.DeviceSearch,EnDCAFunctionType.DeviceRegister,
						EnDCAFunctionType.CounterHistoryDel,EnDCAFunctionType.CommHistoryDel,EnDCAFunctionType.NetworkDevExistChk,
						EnDCAFunctionType.CSRCCommCheck,EnDCAFunctionType.DevStatusGet,EnDCAFunctionType.Backup,
						EnDCAFunctionType.OperationHistDel);
			}else{
				enSetDCAFuntion=EnumSet.of(EnDCAFunctionType.CSRCComm,EnDCAFunctionType.CounterDataCollect,EnDCAFunctionType.DeviceSearch,EnDCAFunctionType.DeviceRegister,
						EnDCAFunctionType.CounterHistoryDel,EnDCAFunctionType.CommHistoryDel,EnDCAFunctionType.NetworkDevExistChk,
						EnDCAFunctionType.CSRCCommCheck,EnDCAFunctionType.DevStatusGet,EnDCAFunctionType.Backup,
						EnDCAFunctionType.OperationHistDel);
			}
		}catch(Exception ferr){
			// On an exception the method returns whatever set it had built, which is null unless
			// the exception came after the set was built.
			m_objErrorInfo = new ErrorInfo( 17008, ferr );
			DCALogManager.Error("CSRC managed info auto restore task	getPauseResumeFunctionSet(): Exception occured." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return enSetDCAFuntion;
	}
	
	/**
	 * Initialize the Operation History
	 * @return (OperationInfo)OperationInfo
	 */
	private OperationInfo initOperHistory()
	{
		// Start and end time are both set to now. run sets the end time again when the restore
		// finishes, and the job ID and additional information stay empty.
		OperationInfo objOperHistory=null;
		try{
			//Create Operation History object
			objOperHistory=new OperationInfo();
			//Set Job ID in Operation History
			objOperHistory.setJobID("");
			//Set start time for Operation History
			objOperHistory.setStartTime(new Date());
			//Set end time for Operation History
			objOperHistory.setEndTime(new Date());
			//Set content for Operation History
			objOperHistory.setContent(EnHistContent.CSRCManagedInfoAutoRestore);
			//Set additional information for Operation History
			objOperHistory.setAdditionalInfo("");
			return objOperHistory;
		}catch(Exception ferr){
			// A null return leaves the caller without a history object; writeOperationHistory
			// makes its own in that case.
			m_objErrorInfo = new ErrorInfo( 16999, ferr );
			return null;
		}
	}
	
	/**
	 * write Operation history
	 * @param objOperHistory
	 * @param enOpeRes
	 * @param nErrorCode
	 */
	private void writeOperationHistory(OperationInfo objOperHistory,
			EnResult enOpeRes, int nErrorCode) {
		SQLite_OperationHistoryManager objOperHistSetting=null;
		try {
			// This replacement gives a failure history a start time of now, as happens when the
			// thread fails before any restore was attempted.
			if(objOperHistory==null){
				objOperHistory=initOperHistory();
			}

			DCALogManager.Trace("CSRC managed info auto restore task	CSRCInfoAutoRestore_writeOperationHistory(OperationInfo: "+ ", dtEndTime: "+ objOperHistory.getEndTime() 
								+ ", nErrorCode: "+ nErrorCode+ "): method started...");
			//Check object
			if (enOpeRes == null) {
				// A null result is rejected before anything is written, and the entry is dropped.
				m_objErrorInfo = new ErrorInfo( 17000, "Object refernce is not set (enOpeRes = null)." );
				DCALogManager.Error("CSRC managed info auto restore task	CSRCInfoAutoRestore_writeOperationHistory(): Invalid input parameter (enOpeRes = null) " ,
									m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}	
			
			//Set operation result
			objOperHistory.setOperResult(enOpeRes);
			//Set error code
			objOperHistory.setErrorCode(nErrorCode);
			//Create object
			objOperHistSetting=new SQLite_OperationHistoryManager();
			//Write Operation History
			if(objOperHistSetting.writeOperationHistData(objOperHistory)==false){
				// A failed write only records the error. The debug line below still reports
				// completion, and no exception reaches the caller.
				m_objErrorInfo=objOperHistSetting.getErrorInfo();
			}
			
			DCALogManager.Debug("CSRC managed info auto restore task	CSRCManagedInfoAutoRestore_writeOperationHistory(): method successfully completed.");
		} catch( Exception ex ) {
			// Exceptions are logged and kept in m_objErrorInfo, so writing history never makes run
			// or its finally block fail.
			m_objErrorInfo = new ErrorInfo( 17001, ex );
			DCALogManager.Error("CSRC managed info auto restore task	CSRCManagedInfoAutoRestore_writeOperationHistory(): Exception occured." ,
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
	}
	
}
