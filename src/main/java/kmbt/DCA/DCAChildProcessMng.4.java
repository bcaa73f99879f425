/*
 * Keeps a fixed set of background tasks and servers alive and shuts them down in order when told
 * to stop. Once initialized, run wakes every 300 ms and checks each task in turn. A task that is
 * not running, carries error info and was not stopped on request is logged, reported through the
 * abnormal-service mail notifier and restarted. When the stop event is set or an exception ends
 * the loop, the finally block stops services, sends the stop notification, logs out, writes a
 * ServiceStop history row and releases the device plugin. pauseModules and startModules stop and
 * restart chosen function types from outside the loop.
 */
package kmbt.DCA;
import java.util.Date;
import java.util.EnumSet;

import kmbt.DCA.AbnormalNotification.ServiceAbnormalNotifier;
import kmbt.DCA.Common.EnDCAFunctionType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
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
import kmbt.DCA.Task.GatewayConnCheck.GatewayConnCheckPeriodicTask;
import kmbt.DCA.Task.NetworkDevExistCheck.DevExistCheckPeriodicTask;
import kmbt.DCA.Task.OperationHistoryDelete.OperationHistDelPeriodicTask;
import kmbt.DCA.Task.SettingBackup.DCASettingBackupTask;
import kmbt.DCA.Task.TcpIpServer.TcpIpServerMng;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.csrc.dca.DevicePlugin.CSRCDevicePlugin;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;

/**
 * run is the thread body; pauseModules and startModules are separate entry points that act on the
 * selected function types and leave the supervision loop running.
 */
public class DCAChildProcessMng implements Runnable
{
	/**
	 * The supervision loop continues while waitOne(300) returns false, so it ends on the first
	 * wait that returns true.
	 */
	private ManualResetEvent m_eventStopMonitor;
	/**
	 * Holds the most recent failure. It is overwritten on each one: 15630 for an interrupt and
	 * 15631 for any other exception in run, 16128 for a plugin uninitialize failure, and 18115 or
	 * 18116 for pauseModules or startModules.
	 */
	private ErrorInfo m_objErrorInfo = null;
	/**
	 * This manager and the TCP/IP manager use isRunning and start, while the periodic tasks below
	 * use isTaskRunning and startTask.
	 */
	private CSRCCommMng m_objCSRCCommMng = null;
	private TcpIpServerMng m_objTcpIpSerMng = null;	
	/**
	 * run dereferences every task field without a null check, so all of them must be assigned
	 * before run is entered with m_bInit true. A null one throws, lands in the Exception catch
	 * with 15631 and ends supervision for good.
	 */
	private CounterDataCollectPeriodicTask m_objCntDataCollecPerTsk = null;
	private DeviceSearchPeriodicTask m_objDevSearchPerTsk = null;
	private DeviceRegisterPeriodicTask m_objDevRegistPerTask = null;
	private CntrHistDelPeriodicTask m_objCntrHistDelPeriodicTsk = null;
	private CommHistDelPeriodicTask m_objCommHistDelPeriodicTsk = null;
	private DevExistCheckPeriodicTask m_objDevExistChkPerTsk = null;
	private CSRCCommCheckPeriodicTask m_objCSRCCommChkTsk =null;
	private DeviceStatusCollectPeriodicTask m_objDevStatusGetPerTsk = null;
	private OperationHistDelPeriodicTask m_objOpHistDelPeriodicTsk = null;
	private DCASettingBackupTask m_objSettingBackup = null;
	private DCAPluginFileUpdateTask m_objDCAPluginFileUpdate = null;
	//CSRC device plugin object.
	private volatile CSRCDevicePlugin m_objCSRCDevPlugin = null;
	
	/**
	 * This task and the restore task on the next line are checked last in each pass, after the
	 * plugin update task.
	 */
	private GatewayConnCheckPeriodicTask m_objGatewayConnCheckPeriodicTask =null;
	private CSRCManagedInfoAutoRestoreTask m_objCSRCManagedInfoAutoRestoreTask = null;	

	/**
	 * Gate for run: while false, run returns at once and does no supervision and no shutdown work.
	 */
	private boolean m_bInit = false;

	/**
	 * The monitor loop, its catch blocks and the finally block all live in this one method.
	 * Shutdown work runs exactly once, when the loop ends for any reason after initialization.
	 */
	@Override
	public void run()
	{
			
		//Service Abnormal Notification.
		ServiceAbnormalNotifier objServiceAbnormalNotifier = null;
		
		//Operational history
		OperationInfo objOprInfo = null;
		// Created only in the finally block, to record the service stop.
		SQLite_OperationHistoryManager objOprSetting = null;
		
		// The return comes before the try, so the finally steps (stopService, stop notification,
		// logout, history row, plugin release) are all skipped for an uninitialized instance.
		if (m_bInit == false)
		{
			return;
		}

		try
		{			
			// One notifier is built per run and shared by every restart branch. It is given this
			// manager as its argument.
			objServiceAbnormalNotifier = new ServiceAbnormalNotifier(this);
			
			//Every 300 ms, restart each task that stopped without a stop request, until stop is signalled.
			while (m_eventStopMonitor.waitOne(300) == false)
			{
				// All three tests must hold to restart. A task that is not running but has null
				// error info is left alone, and so is a task stopped through a stop request, such
				// as one paused by pauseModules.
				if (m_objCSRCCommMng.isRunning() == false && m_objCSRCCommMng.getErrorInfo() != null && m_objCSRCCommMng.getTaskStoppedOnRequest() == false)
				{
					// The error info is read before the restart, so this line logs the failure
					// that stopped the task.
					DCALogManager.Error("DCA Manager Module\tCSRC Communication Check Task not running. ", m_objCSRCCommMng.getErrorInfo().getDetailErrorCode(), m_objCSRCCommMng.getErrorInfo().getException());
					
					// The notification is sent before the restart attempt, so it goes out even
					// when the restart then succeeds.
					objServiceAbnormalNotifier.manageServiceAbnormalMailNotification();
					
					// When start returns false the task stays down. The next pass, 300 ms later,
					// finds it again and repeats the log, notification and restart.
					if (m_objCSRCCommMng.start() == false)
					{
						DCALogManager.Error("DCA Manager Module\tCSRC Communication task restart failed(Abnormal).", m_objCSRCCommMng.getErrorInfo().getDetailErrorCode(), m_objCSRCCommMng.getErrorInfo().getException());
					}						
				}
					
				// The TCP/IP server is handled the same way. Several tasks found down in one pass
				// each cause their own notification call.
				if (m_objTcpIpSerMng.isRunning() == false && m_objTcpIpSerMng.getErrorInfo() != null && m_objTcpIpSerMng.getTaskStoppedOnRequest() == false)
				{
					DCALogManager.Error("DCA Manager Module\tTCPIP Server not running. ", m_objTcpIpSerMng.getErrorInfo().getDetailErrorCode(), m_objTcpIpSerMng.getErrorInfo().getException());
					
					objServiceAbnormalNotifier.manageServiceAbnormalMailNotification();
					
					if (m_objTcpIpSerMng.start() == false)
					{
						DCALogManager.Error("DCA Manager Module\tTCPIP Server restart failed(Abnormal).", m_objTcpIpSerMng.getErrorInfo().getDetailErrorCode(),m_objTcpIpSerMng.getErrorInfo().getException());
					}						
				}					
				
				// From here on each periodic task follows the same check, log, notify and restart
				// pattern, in fixed field order.
				if (m_objCntDataCollecPerTsk.isTaskRunning() == false && m_objCntDataCollecPerTsk.getErrorInfo() != null && m_objCntDataCollecPerTsk.getTaskStoppedOnRequest() == false)
				{
					DCALogManager.Error("DCA Manager Module\tCounter data get & register task not running.", m_objCntDataCollecPerTsk.getErrorInfo().getDetailErrorCode(), m_objCntDataCollecPerTsk.getErrorInfo().getException());				

					objServiceAbnormalNotifier.manageServiceAbnormalMailNotification();
					
					if (m_objCntDataCollecPerTsk.startTask() == false)
					{
						DCALogManager.Error("DCA Manager Module\tCounter data get & register task restart failed(Abnormal).", m_objCntDataCollecPerTsk.getErrorInfo().getDetailErrorCode(), m_objCntDataCollecPerTsk.getErrorInfo().getException());				
					}						
				}			
		
				// Each restart is attempted at most once per pass, so a task that keeps failing is
				// retried about every 300 ms.
				if (m_objDevSearchPerTsk.isTaskRunning() == false && m_objDevSearchPerTsk.getErrorInfo() != null && m_objDevSearchPerTsk.getTaskStoppedOnRequest() == false)
				{
					DCALogManager.Error("DCA Manager Module\tDevice search task not running.", m_objDevSearchPerTsk.getErrorInfo().getDetailErrorCode(), m_objDevSearchPerTsk.getErrorInfo().getException());
					
					objServiceAbnormalNotifier.manageServiceAbnormalMailNotification();
					
					if (m_objDevSearchPerTsk.startTask() == false)
					{
						DCALogManager.Error("DCA Manager Module\tDevice search task restart failed(Abnormal).", m_objDevSearchPerTsk.getErrorInfo().getDetailErrorCode(), m_objDevSearchPerTsk.getErrorInfo().getException());
					}						
				}	
		
				if (m_objDevRegistPerTask.isTaskRunning() == false && m_objDevRegistPerTask.getErrorInfo() != null && m_objDevRegistPerTask.getTaskStoppedOnRequest() == false)
				{
					DCALogManager.Error("DCA Manager Module\tDevice register task not running.", m_objDevRegistPerTask.getErrorInfo().getDetailErrorCode(), m_objDevRegistPerTask.getErrorInfo().getException());
					
					objServiceAbnormalNotifier.manageServiceAbnormalMailNotification();
					
					if (m_objDevRegistPerTask.startTask() == false)
					{
						DCALogManager.Error("DCA Manager Module\tDevice register task restart failed(Abnormal).", m_objDevRegistPerTask.getErrorInfo().getDetailErrorCode(), m_objDevRegistPerTask.getErrorInfo().getException());
					}						
				}	
				
				if (m_objCntrHistDelPeriodicTsk.isTaskRunning() == false && m_objCntrHistDelPeriodicTsk.getErrorInfo() != null && m_objCntrHistDelPeriodicTsk.getTaskStoppedOnRequest() == false)
				{
					DCALogManager.Error("DCA Manager Module\tCounter data history delete task not running.", m_objCntrHistDelPeriodicTsk.getErrorInfo().getDetailErrorCode(), m_objCntrHistDelPeriodicTsk.getErrorInfo().getException());
					
					objServiceAbnormalNotifier.manageServiceAbnormalMailNotification();
					
					if (m_objCntrHistDelPeriodicTsk.startTask() == false)
					{
						DCALogManager.Error("DCA Manager Module\tCounter data history delete task restart failed(Abnormal).", m_objCntrHistDelPeriodicTsk.getErrorInfo().getDetailErrorCode(), m_objCntrHistDelPeriodicTsk.getErrorInfo().getException());
					}						
				}	
				
				if (m_objCommHistDelPeriodicTsk.isTaskRunning() == false && m_objCommHistDelPeriodicTsk.getErrorInfo() != null && m_objCommHistDelPeriodicTsk.getTaskStoppedOnRequest() == false)
				{
					DCALogManager.Error("DCA Manager Module\tCSRC communication history delete task not running.", m_objCommHistDelPeriodicTsk.getErrorInfo().getDetailErrorCode(), m_objCommHistDelPeriodicTsk.getErrorInfo().getException());
					
					objServiceAbnormalNotifier.manageServiceAbnormalMailNotification();
					
					if (m_objCommHistDelPeriodicTsk.startTask() == false)
					{
						DCALogManager.Error("DCA Manager Module\tCSRC communication history delete task rstart failed(Abnormal).", m_objCommHistDelPeriodicTsk.getErrorInfo().getDetailErrorCode(), m_objCommHistDelPeriodicTsk.getErrorInfo().getException());
					}						
				}	
				
				// This check only restarts the network existence task; it does not look at the
				// task's results.
				if (m_objDevExistChkPerTsk.isTaskRunning() == false && m_objDevExistChkPerTsk.getErrorInfo() != null && m_objDevExistChkPerTsk.getTaskStoppedOnRequest() == false)
				{
					DCALogManager.Error("DCA Manager Module\tCheck device existance on network task not running.", m_objDevExistChkPerTsk.getErrorInfo().getDetailErrorCode(), m_objDevExistChkPerTsk.getErrorInfo().getException());
					
					objServiceAbnormalNotifier.manageServiceAbnormalMailNotification();
					
					if (m_objDevExistChkPerTsk.startTask() == false)
					{
						DCALogManager.Error("DCA Manager Module\tCheck device existance on network task restart failed(Abnormal).", m_objDevExistChkPerTsk.getErrorInfo().getDetailErrorCode(), m_objDevExistChkPerTsk.getErrorInfo().getException());
					}						
				}	
				
				if (m_objCSRCCommChkTsk.isTaskRunning() == false && m_objCSRCCommChkTsk.getErrorInfo() != null && m_objCSRCCommChkTsk.getTaskStoppedOnRequest() == false)
				{
					DCALogManager.Error("DCA Manager Module\tCSRC Communication task not running.", m_objCSRCCommChkTsk.getErrorInfo().getDetailErrorCode(), m_objCSRCCommChkTsk.getErrorInfo().getException());
					
					objServiceAbnormalNotifier.manageServiceAbnormalMailNotification();
					
					if (m_objCSRCCommChkTsk.startTask() == false)
					{
						DCALogManager.Error("DCA Manager Module\tCSRC Communication task restart failed(Abnormal).", m_objCSRCCommChkTsk.getErrorInfo().getDetailErrorCode(), m_objCSRCCommChkTsk.getErrorInfo().getException());
					}						
				}	
				
				if (m_objDevStatusGetPerTsk.isTaskRunning() == false && m_objDevStatusGetPerTsk.getErrorInfo() != null && m_objDevStatusGetPerTsk.getTaskStoppedOnRequest() == false)
				{
					DCALogManager.Error("DCA Manager Module\tDevice status(Alert) get & register task not running.", m_objDevStatusGetPerTsk.getErrorInfo().getDetailErrorCode(), m_objDevStatusGetPerTsk.getErrorInfo().getException());
					
					objServiceAbnormalNotifier.manageServiceAbnormalMailNotification();
					
					if (m_objDevStatusGetPerTsk.startTask() == false)
					{
						DCALogManager.Error("DCA Manager Module\tDevice status(Alert) get & register task restart failed(Abnormal).", m_objDevStatusGetPerTsk.getErrorInfo().getDetailErrorCode(), m_objDevStatusGetPerTsk.getErrorInfo().getException());
					}						
				}	
				
				// The setting backup task is supervised on the same terms as the periodic tasks.
				if (m_objSettingBackup.isTaskRunning() == false && m_objSettingBackup.getErrorInfo() != null && m_objSettingBackup.getTaskStoppedOnRequest() == false)
				{
					DCALogManager.Error("DCA Manager Module\tSetting Backup task not running.", m_objSettingBackup.getErrorInfo().getDetailErrorCode(), m_objSettingBackup.getErrorInfo().getException());
					
					objServiceAbnormalNotifier.manageServiceAbnormalMailNotification();
					
					if (m_objSettingBackup.startTask() == false)
					{
						DCALogManager.Error("DCA Manager Module\tSetting Backup task not restart failed(Abnormal).", m_objSettingBackup.getErrorInfo().getDetailErrorCode(), m_objSettingBackup.getErrorInfo().getException());
					}						
				}	
				
				// The operation history delete task has its own entry and is not grouped with the
				// other history delete tasks.
				if (m_objOpHistDelPeriodicTsk.isTaskRunning() == false && m_objOpHistDelPeriodicTsk.getErrorInfo() != null && m_objOpHistDelPeriodicTsk.getTaskStoppedOnRequest() == false)
				{
					DCALogManager.Error("DCA Manager Module\tOperational history delete task not running.", m_objOpHistDelPeriodicTsk.getErrorInfo().getDetailErrorCode(), m_objOpHistDelPeriodicTsk.getErrorInfo().getException());
					
					objServiceAbnormalNotifier.manageServiceAbnormalMailNotification();
					
					if (m_objOpHistDelPeriodicTsk.startTask() == false)
					{
						DCALogManager.Error("DCA Manager Module\tOperational history delete task restart failed(Abnormal).", m_objOpHistDelPeriodicTsk.getErrorInfo().getDetailErrorCode(), m_objOpHistDelPeriodicTsk.getErrorInfo().getException());
					}				
				}	
		
				// A plugin update task that stops with error info is restarted the same way as the
				// others.
				if (m_objDCAPluginFileUpdate.isTaskRunning() == false && m_objDCAPluginFileUpdate.getErrorInfo() != null && m_objDCAPluginFileUpdate.getTaskStoppedOnRequest() == false)
				{
					DCALogManager.Error("DCA Manager Module\tDCA device plugin auto update task not running.", m_objDCAPluginFileUpdate.getErrorInfo().getDetailErrorCode(), m_objDCAPluginFileUpdate.getErrorInfo().getException());
					
					objServiceAbnormalNotifier.manageServiceAbnormalMailNotification();
				
					if (m_objDCAPluginFileUpdate.startTask() == false)
					{
						DCALogManager.Error("DCA Manager Module\tDCA device plugin auto update task not restart failed(Abnormal).", m_objDCAPluginFileUpdate.getErrorInfo().getDetailErrorCode(), m_objDCAPluginFileUpdate.getErrorInfo().getException());
					}				
				}	
				
				if (m_objGatewayConnCheckPeriodicTask.isTaskRunning() == false && m_objGatewayConnCheckPeriodicTask.getErrorInfo() != null && m_objGatewayConnCheckPeriodicTask.getTaskStoppedOnRequest() == false)
				{
					DCALogManager.Error("DCA Manager Module\tGateway connection check task not running.", m_objGatewayConnCheckPeriodicTask.getErrorInfo().getDetailErrorCode(), m_objGatewayConnCheckPeriodicTask.getErrorInfo().getException());
					
					objServiceAbnormalNotifier.manageServiceAbnormalMailNotification();
					
					if (m_objGatewayConnCheckPeriodicTask.startTask() == false)
					{
						DCALogManager.Error("DCA Manager Module\tGateway connection check task not restart failed(Abnormal).", m_objGatewayConnCheckPeriodicTask.getErrorInfo().getDetailErrorCode(), m_objGatewayConnCheckPeriodicTask.getErrorInfo().getException());
					}				
				}
				
				// Last check in the pass. After it the loop goes back to waitOne, so a pass costs
				// the checks plus up to 300 ms of waiting.
				if (m_objCSRCManagedInfoAutoRestoreTask.isTaskRunning() == false && m_objCSRCManagedInfoAutoRestoreTask.getErrorInfo() != null && m_objCSRCManagedInfoAutoRestoreTask.getTaskStoppedOnRequest() == false)
				{
					DCALogManager.Error("DCA Manager Module\tCSRC managed info auto restore task is not running.", m_objCSRCManagedInfoAutoRestoreTask.getErrorInfo().getDetailErrorCode(), m_objCSRCManagedInfoAutoRestoreTask.getErrorInfo().getException());
					
					objServiceAbnormalNotifier.manageServiceAbnormalMailNotification();

					
					if (m_objCSRCManagedInfoAutoRestoreTask.startTask() == false)
					{
						DCALogManager.Error("DCA Manager Module\tCSRC managed info auto restore task restart failed(Abnormal).", m_objCSRCManagedInfoAutoRestoreTask.getErrorInfo().getDetailErrorCode(), m_objCSRCManagedInfoAutoRestoreTask.getErrorInfo().getException());
					}						
				}
				
			}			
		}
		catch (ThreadDeath expThreaDeath)
		{

		}		
		catch (InterruptedException expInterupt)
		{
			// An interrupted wait ends supervision without a retry, and the finally block then
			// shuts everything down.
			m_objErrorInfo = new ErrorInfo(15630,expInterupt);
			DCALogManager.Error("DCA Manager Module\tDCA Child Process run failed(InterruptedException)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception expAll)
		{
			// Any other exception also ends the loop permanently. That includes a failure thrown
			// from a notifier or a restart call, not only from the wait.
			m_objErrorInfo = new ErrorInfo(15631,expAll);
			DCALogManager.Error("DCA Manager Module\tDCA Child Process run failed(Exception)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		finally
		{
			// The finally block runs after a normal stop signal and after every caught exception.
			// Services are stopped before the notification and logout, and the history row and
			// plugin release come after them.
			stopService();
			
            sendStopNotification();
            
            logOutFromCSRC();
            
            // The history entry is stamped with the current time.
            objOprInfo = new OperationInfo();
            objOprInfo.setStartTime(new Date());
            objOprInfo.setContent(EnHistContent.ServiceStop);
            // Success is recorded on every path through finally, including exits through the
            // exception handlers.
            objOprInfo.setOperResult(EnResult.Success);
            
            // A failed history write is only logged, and shutdown carries on to the plugin
            // release.
            objOprSetting = new SQLite_OperationHistoryManager();
            if (objOprSetting.writeOperationHistData(objOprInfo) == false)
            {
            	DCALogManager.Error("DCA Manager Module\trun(): Failed to write service stop Operation history", objOprSetting.getErrorInfo().getDetailErrorCode(), objOprSetting.getErrorInfo().getException());
            }

            //If there is any DP running release it. 
            if (m_objCSRCDevPlugin !=null)
            {
            	// Only DPException is caught here, so the final Info log still runs after a plugin
            	// error. Any other exception from uninitialize leaves run without that log.
            	try
            	{
    				m_objCSRCDevPlugin.uninitialize();
				} catch (DPException expDP) {
					m_objErrorInfo = new ErrorInfo(16128, expDP);
					// The plugin's own error code is put into the message text, beside the
					// manager's 16128 detail code.
					DCALogManager.Error("DCA Manager Module\tDCA Child Process DPException while uninitializing the CSRC device plugin in finally.DP Exception Details :  DP Error Code :"+ expDP.getErrorCode(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
            }          
			
			// Reached only when the steps above completed without an uncaught exception.
			DCALogManager.Info("DCA Manager Module\tDCA Child Process stopped..");
		}		
	}
	
	/**
	 * Stops the modules for the given function types and then waits for them. Returns true once
	 * waitForDCAModules returns without throwing, and false with error 18115 on any exception.
	 */
	public boolean pauseModules(EnumSet<EnDCAFunctionType> setDCAFunctionType)
	{
		try
		{

			// Every stop request is sent before any waiting starts, so all selected modules are
			// told to stop before the wait begins.
			stopDCAModules(setDCAFunctionType);
			DCALogManager.Debug("DCA Manager Module\tpauseModules(): Stop request sent to all the modules.");
			
			// 30 is the limit handed to waitForDCAModules. Its unit and timeout behaviour are set
			// by that method.
			waitForDCAModules(setDCAFunctionType, 30);
			DCALogManager.Debug("DCA Manager Module\tpauseModules(): All modules stoped.");
			
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18115, ex);
			DCALogManager.Error("DCA Manager Module\tpauseModules(): DCA Child Process pauseModules failed(Exception)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			// On failure some modules may already have received the stop request, because nothing
			// here undoes that.
			return false;	
		}
	}
	
	/**
	 * Sends start requests for the given function types and returns without waiting for the
	 * modules to run. True means only that no exception was thrown.
	 */
	public boolean startModules(EnumSet<EnDCAFunctionType> setDCAFunctionType)
	{				
		try
		{
			
			DCALogManager.Debug("DCA Manager Module\tstartModules(): Sending start request to all the modules.");
			
			// Modules restarted here are also checked by the run loop on its following passes.
			startDCAModules(setDCAFunctionType);
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18116, ex);
			// The error code 18116 is stored in m_objErrorInfo, replacing any earlier error, and
			// false is returned to the caller.
			DCALogManager.Error("DCA Manager Module\tstartModules(): DCA Child Process startModules failed(Exception)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;	
		}
	}
}
