/*
 * Waits for a chosen set of DCA worker modules to stop, forces them to stop when the wait runs
 * out, and restarts two periodic tasks: counter history delete and network device exist check.
 * waitForDCAModules checks each selected module's running state until a ScheduleTimer expires. If
 * any module is still running at that point, it passes the same set to terminateDCAModules. Both
 * methods send each EnDCAFunctionType through the same switch table to a case number, so the
 * case-to-field mapping must stay identical in the two switches. Failures are logged through
 * DCALogManager and, on most paths, also stored in m_objErrorInfo.
 */
package kmbt.DCA;
import java.util.EnumSet;
import kmbt.DCA.Common.EnDCAFunctionType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;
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
import kmbt.DCA.Utility.ScheduleTimer;

public class DCAChildProcessMng implements Runnable{


	/**
	 * Last failure seen by the methods below. Each failure overwrites it, and a later success does
	 * not reset it, so the value can describe an earlier call.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Module objects that the two switches check and stop. CSRCCommMng and TcpIpServerMng answer
	 * isRunning(). The device search, register, counter collect, status collect and exist check
	 * tasks answer isProcessRunning(). The rest answer isTaskRunning(). The forced-stop method is
	 * spelled stopForceFully() on some types and stopForcefully() on others, so a new case must
	 * use what its type offers.
	 */
	private CSRCCommMng m_objCSRCCommMng;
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
	private GatewayConnCheckPeriodicTask m_objGatewayConnCheckPeriodicTask;
	private CSRCManagedInfoAutoRestoreTask m_objCSRCManagedInfoAutoRestoreTask;
	private FixOldDataTask m_objFixOldDataTask;

	/**
	 * Repeatedly checks the selected modules until none is running or the timer built from
	 * nTimeOut expires, then forces the set to stop if any module is still running. A set that
	 * contains EnDCAFunctionType.All selects every type. When nTimeOut is not positive or the set
	 * is null, it only logs and returns: it stores no ErrorInfo and stops nothing.
	 */
	private void waitForDCAModules(EnumSet<EnDCAFunctionType> ensetStopModules, //DCAモジュールの終了を待つ
										int nTimeOut){

		ScheduleTimer objStopTimer = null;
		boolean	bAllModuleStopped = false;
		try{
			if(nTimeOut <= 0){
				DCALogManager.Error("DCA Manager Module\twaitForDCAModules(): Invalid time out value given.",18838);
				return;
			}
			if(ensetStopModules == null){
				DCALogManager.Error("DCA Manager Module\twaitForDCAModules(): Enum set of DCA modules is null.",18839);
				return;
			}

			// The timer gets zeros for its first two arguments and nTimeOut as its third. If it
			// cannot start, its ErrorInfo is kept and the method returns without waiting or
			// forcing any stop.
			objStopTimer = new ScheduleTimer();
			if(!objStopTimer.startIntervalTimer(0, 0, nTimeOut)){
				m_objErrorInfo = objStopTimer.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\twaitForDCAModules(): Failed to start the timer.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}

			// Each pass sleeps before it checks, so even when every module is already stopped the
			// method returns only after about 300 ms. Example: a module that stops 1 s after the
			// call is first seen stopped on the fourth pass, at about 1200 ms.
			while(objStopTimer.isTimeout() == false ){
				Thread.sleep(300);
				// The flag is set to true at the start of every pass and cleared by any selected
				// module that is still running. It therefore stays true only when one whole pass
				// found every selected module stopped.
				bAllModuleStopped = true;
				for(EnDCAFunctionType enFuncType : EnDCAFunctionType.values()){
					// Types not in the set are skipped. If All is in the set, every value,
					// including All itself, goes through the switch.
					if(ensetStopModules.contains(EnDCAFunctionType.All) || ensetStopModules.contains(enFuncType)){

						try{
							// Case labels are the positions given by the function type switch table
							switch($SWITCH_TABLE$kmbt$DCA$Common$EnDCAFunctionType()[enFuncType.ordinal()]){
								case 2:
									if(m_objCSRCCommMng.isRunning()){
										bAllModuleStopped = false;
									}
									break;
									
								case 3:
									if(m_objTcpIpSerMng.isRunning()){
										bAllModuleStopped = false;
									}
									break;
									
								case 4:
									if(m_objDevSearchPerTsk.isProcessRunning()){
										bAllModuleStopped = false;
									}
									break;
									
								case 5:
									if(m_objDevRegistPerTask.isProcessRunning()){
										bAllModuleStopped = false;
									}
									break;
									
								case 6:
									if(m_objCntDataCollecPerTsk.isProcessRunning()){
										bAllModuleStopped = false;
									}
									break;
									
								case 7:
									if(m_objCSRCCommChkTsk.isTaskRunning()){
										bAllModuleStopped = false;
									}
									break;

								case 8:
									if(this.m_objSettingBackup.isTaskRunning()){
										bAllModuleStopped = false;
									}
									break;

								case 9:
									if(m_objDevStatusGetPerTsk.isProcessRunning()){
										bAllModuleStopped = false;
									}
									break;

								case 10:
									if(m_objCommHistDelPeriodicTsk.isTaskRunning()){
										bAllModuleStopped = false;
									}
									break;

								case 11:
									if(m_objCntrHistDelPeriodicTsk.isTaskRunning()){
										bAllModuleStopped = false;
									}
									break;

								case 12:
									if(m_objDevExistChkPerTsk.isProcessRunning()){
										bAllModuleStopped = false;
									}
									break;
									
								case 13:
									if(m_objOpHistDelPeriodicTsk.isTaskRunning()){
										bAllModuleStopped = false;
									}
									break;
									
								case 14:
									if(m_objDCAPluginFileUpdate.isTaskRunning()){
										bAllModuleStopped = false;
									}
									break;
									
								case 15:
									if(m_objGatewayConnCheckPeriodicTask.isTaskRunning()){
										bAllModuleStopped = false;
									}
									break;
									
								case 16:
									if(m_objFixOldDataTask.isTaskRunning()){
										bAllModuleStopped = false;
									}
									break;
									
								case 17:
									if (m_objCSRCManagedInfoAutoRestoreTask.isTaskRunning()) {
										bAllModuleStopped = false;
									}
									break;

								// A type whose position has no case here has no module to check
								// and never holds up the wait.
								default:
									break;
							}
						} catch(Exception ex){
							// A check that throws is only logged. That module does not clear the
							// flag, so it counts as stopped for this pass.
							DCALogManager.Error("DCA Manager Module\twaitForDCAModules(): Exception while checking if :"+enFuncType+" is running.", 18840, ex);
						}
					}
				}
				// One clean pass ends the wait early, before the timer expires.
				if(bAllModuleStopped){
					DCALogManager.Debug("DCA Manager Module\twaitForDCAModules(): All modules stopped successfully, No need to stop them forcefully.");
					break;
				}
			}

			// The loop ends either after a clean pass or when the timer expires. Only the timeout
			// path forces a stop, and it passes the same set so the same modules are handled.
			if(!bAllModuleStopped){
				DCALogManager.Debug("DCA Manager Module\twaitForDCAModules(): All modules did not stop successfully, stopping them forcefully.");
				this.terminateDCAModules(ensetStopModules);
			}
		} catch(InterruptedException ex){
			
			//Interrupted while waiting
			m_objErrorInfo = new ErrorInfo(18842, ex);
		} catch (ThreadDeath ex){
			//ThreadDeath is ignored here.
		} catch(Exception ex){
			// Any failure outside the per-module checks is stored here without a log entry. The
			// remaining steps, including the forced stop, are skipped.
			m_objErrorInfo = new ErrorInfo(18841, ex);
		}
	}
	

	/**
	 * Forces each selected module that still reports running to stop, using the same type-to-case
	 * mapping as waitForDCAModules. Its only output is log entries: it returns nothing and does
	 * not touch m_objErrorInfo.
	 */
	private void terminateDCAModules(EnumSet<EnDCAFunctionType> ensetStopModules){
		try{
			// A null set is logged and ignored, and no module is stopped.
			if(ensetStopModules == null){
				DCALogManager.Error("DCA Manager Module\tterminateDCAModules(): Enum set to stop DCA modules is null.", 18843);
				return;
			}

			DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): Focefully stopping all the modules.");
			for(EnDCAFunctionType enFuncType : EnDCAFunctionType.values()){
				if(ensetStopModules.contains(EnDCAFunctionType.All) || ensetStopModules.contains(enFuncType)){
					// Each stop runs in its own try, so one failing module is logged and the loop
					// goes on to the remaining types.
					try{
						switch($SWITCH_TABLE$kmbt$DCA$Common$EnDCAFunctionType()[enFuncType.ordinal()]){
							// Each case checks the running state first, so a module that has
							// already finished is only logged, not stopped again.
							case 2:
								if(m_objCSRCCommMng.isRunning()){
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" found running and will be stopped forcefully");
									m_objCSRCCommMng.stopForcefully();
								} else{
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" not found running.");
								}
								break;
								
							case 3:
								if(m_objTcpIpSerMng.isRunning()){
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" found running and will be stopped forcefully");
									m_objTcpIpSerMng.stopForcefully();
								} else{
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" not found running.");
								}
								break;
								
							case 4:
								if(m_objDevSearchPerTsk.isProcessRunning()){
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" found running and will be stopped forcefully");
									m_objDevSearchPerTsk.stopForceFully();
								} else{
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" not found running.");
								}
								break;
								
							case 5:
								if(m_objDevRegistPerTask.isProcessRunning()){
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" found running and will be stopped forcefully");
									m_objDevRegistPerTask.stopForcefully();
								} else{
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" not found running.");
								}
								break;
								
							case 6:
								if(m_objCntDataCollecPerTsk.isProcessRunning()){
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" found running and will be stopped forcefully");
									m_objCntDataCollecPerTsk.stopForceFully();
								} else{
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" not found running.");
								}
								break;
								
							case 7:
								if(m_objCSRCCommChkTsk.isTaskRunning()){
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" found running and will be stopped forcefully");
									m_objCSRCCommChkTsk.stopForcefully();
								} else{
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" not found running.");
								}
								break;

							case 8:
								if(this.m_objSettingBackup.isTaskRunning()){
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" found running and will be stopped forcefully");
									m_objSettingBackup.stopForcefully();
								} else{
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" not found running.");
								}
								break;

							case 9:
								if(m_objDevStatusGetPerTsk.isProcessRunning()){
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" found running and will be stopped forcefully");
									m_objDevStatusGetPerTsk.stopForceFully();
								} else{
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" not found running.");
								}
								break;

							case 10:
								if(m_objCommHistDelPeriodicTsk.isTaskRunning()){
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" found running and will be stopped forcefully");
									m_objCommHistDelPeriodicTsk.stopForceFully();
								} else{
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" not found running.");
								}
								break;

							case 11:
								if(m_objCntrHistDelPeriodicTsk.isTaskRunning()){
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" found running and will be stopped forcefully");
									m_objCntrHistDelPeriodicTsk.stopForcefully();
								} else{
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" not found running.");
								}
								break;

							case 12:
								if(m_objDevExistChkPerTsk.isProcessRunning()){
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" found running and will be stopped forcefully");
									m_objDevExistChkPerTsk.stopForceFully();
								} else{
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" not found running.");
								}
								break;
								
							case 13:
								if(m_objOpHistDelPeriodicTsk.isTaskRunning()){
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" found running and will be stopped forcefully");
									m_objOpHistDelPeriodicTsk.stopForceFully();
								} else{
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" not found running.");
								}
								break;
								
							case 14:
								if(m_objDCAPluginFileUpdate.isTaskRunning()){
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" DCA device plugin auto update found running and will be stopped forcefully");
									m_objDCAPluginFileUpdate.stopForcefully();
								} else{
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" DCA device plugin auto update not found running.");
								}
								break;
								
							case 15:
								if(m_objGatewayConnCheckPeriodicTask.isTaskRunning()){
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" Gateway connection check found running and will be stopped forcefully");
									m_objDCAPluginFileUpdate.stopForcefully();
								} else{
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" Gateway connection check not found running.");
								}
								break;
								
							case 16:
								if(m_objFixOldDataTask.isTaskRunning()){
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" Fix old data found running and will be stopped forcefully");
									m_objFixOldDataTask.stopForcefully();
								} else{
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): "+enFuncType+" Fix old data not found running.");
								}
								break;
								
							case 17:
								if (m_objCSRCManagedInfoAutoRestoreTask.isTaskRunning()) {
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): " + enFuncType + " CSRC managed info auto restore task found running and will be stopped forcefully");
									m_objCSRCManagedInfoAutoRestoreTask.stopForcefully();
								} else {
									DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): " + enFuncType + " CSRC managed info auto restore task not found running.");
								}
								break;

							// Positions without a module need no stop.
							default:
								break;
						}
					} catch(Exception ex){
						DCALogManager.Error("DCA Manager Module\tterminateDCAModules(): Exception while forcefully stopping module :"+enFuncType, 18844, ex);
					}
				}
			}

			// This line is logged after the loop even when some stops threw, because those
			// failures were already caught per module.
			DCALogManager.Debug("DCA Manager Module\tterminateDCAModules(): All the modules focefully stopped.");
		} catch(Exception ex){
			// Catches anything thrown outside the per-module tries, so waitForDCAModules never
			// receives an exception from this method.
			DCALogManager.Error("DCA Manager Module\tterminateDCAModules(): Exception while forcefully stopping all module :",18845, ex);
		}
		return;
	}
	
	/**
	 * Configures logging from the named XML configuration. Any exception is dropped and reported
	 * only as a false result, so the return value is the only sign that logging could not be set
	 * up.
	 */
	private boolean InitDCALogging(){

		boolean bInitSuccess = false;

		try
		{
			//log4jを設定する（ConfigurationFactoryは利用しないこと）
			DCALogManager.configure("DCAServiceLog4j2Config.xml");
			bInitSuccess = true;
		}
		catch(Exception ex){
			bInitSuccess = false;
		}

		return bInitSuccess;
	}
	
	/**
	 * Restarts the counter history delete periodic task by stopping it and starting it again, and
	 * returns true only when both steps succeed. On failure, the reason is stored in
	 * m_objErrorInfo and logged, and the task stays where the failing step left it: for example,
	 * stopped but not running again when startTask() fails.
	 */
	private boolean processCounterHistTerm(){
		try {
			// The task must already be assigned. A null field is reported with its own ErrorInfo
			// instead of raising a NullPointerException.
			if(m_objCntrHistDelPeriodicTsk == null){
				m_objErrorInfo = new ErrorInfo(15757, "processCounterHistTerm(): Member (m_objCntrHistDelPeriodicTsk = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\tprocessCounterHistTerm(): Invalid member functions(m_objCntrHistDelPeriodicTsk = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			
			// Timeout given to stopTask. processDevExistCheck writes the same value inline, so
			// changing one leaves the other as it was.
			int nStopTimeout = 30;

			// Starting is tried only after a successful stop. If the stop fails, the task's own
			// ErrorInfo is copied and the method returns false without calling startTask().
			if(!m_objCntrHistDelPeriodicTsk.stopTask(true, nStopTimeout)){
				m_objErrorInfo = m_objCntrHistDelPeriodicTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\tFailed to stop Counter History Delete Periodic Task(processCounterHistTerm).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}

			DCALogManager.Info("DCA Manager Module\tprocessCounterHistTerm(): Counter History Delete Periodic Task stopped successfully.");

			// Reached only after the stop succeeded, so a failure here leaves the task stopped.
			if(!m_objCntrHistDelPeriodicTsk.startTask()){
				m_objErrorInfo = m_objCntrHistDelPeriodicTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\tprocessCounterHistTerm(): Failed to start Counter History Delete Periodic Task.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}

			DCALogManager.Info("DCA Manager Module\tprocessCounterHistTerm(): Counter History Delete Periodic Task started successfully.");
		} catch (Exception ex) {
			// An unexpected exception from either step is wrapped in a new ErrorInfo, which
			// replaces any value the task reported.
			m_objErrorInfo = new ErrorInfo(15756, ex);
			DCALogManager.Error("DCA Manager Module\tprocessCounterHistTerm():  method failed(Exception)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}

		return true;
	}

	/*********************************************************************************
	* Method to restart the periodic task for Device Exist Check (Network)
	* @Param		: Nothing
	* @Return	: true if the task is stopped and started successfully, false otherwise.
	*********************************************************************************/
	private boolean processDevExistCheck(){
		try {
			// Same null guard as processCounterHistTerm, with its own error code so a log entry
			// shows which task was missing.
			if(m_objDevExistChkPerTsk == null){
				m_objErrorInfo = new ErrorInfo(15758, "processDevExistCheck(): Member (m_objDevExistChkPerTsk = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\tprocessDevExistCheck(): Invalid member functions(m_objDevExistChkPerTsk = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}

			// Same stop-then-start sequence and timeout as processCounterHistTerm. A failed stop
			// returns false before startTask() is called.
			if(!m_objDevExistChkPerTsk.stopTask(true, 30)){
				m_objErrorInfo = m_objDevExistChkPerTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\tprocessDevExistCheck(): Failed to stop Device Exist Check(Network) Periodic Task.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}

			DCALogManager.Info("DCA Manager Module\tprocessDevExistCheck(): Device Exist Check(Network) Periodic Task stopped successfully.");
			
			// If starting fails, the task stays stopped, and the caller gets false with the task's
			// ErrorInfo in m_objErrorInfo.
			if(!m_objDevExistChkPerTsk.startTask()){
				m_objErrorInfo = m_objDevExistChkPerTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\tprocessDevExistCheck(): Failed to start Device Exist Check(Network) Periodic Task.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			
			DCALogManager.Info("DCA Manager Module\tprocessDevExistCheck(): Device Exist Check(Network) Periodic Task started successfully.");
			}catch (Exception ex) {
			// Exceptions from either step end up here and return false, whatever state the task
			// was left in.
			m_objErrorInfo = new ErrorInfo(15759, ex);
			DCALogManager.Error("DCA Manager Module\tprocessDevExistCheck(): method failed(Exception)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		
		return true;
	}
}
