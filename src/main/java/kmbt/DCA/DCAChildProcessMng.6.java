/*
 * Stops a selected group of DCA modules, the CSRC communication manager, the TCP-IP server manager
 * and thirteen periodic or one-shot tasks, and then blocks until each one reports it is no longer
 * running. The caller picks modules with an EnumSet of EnDCAFunctionType, where All selects every
 * module. stopDCAModules walks every enum constant in declaration order and calls the matching
 * field's stop method with (false, -1), keeping the module's ErrorInfo when that call returns
 * false. waitForDCAModules walks the same constants and spins on each selected module's running
 * flag. Both methods read the same module fields, so stop is called before wait for the same set,
 * since a wait loop only ends once its module has stopped.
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

/**
 * DCA child process manage class.
 * 
 * This class provides functions to stop DCA modules and to wait for them to stop.
 * 
 *
 */
public class DCAChildProcessMng implements Runnable  {
	
	/**
	 * Holds the ErrorInfo of the most recent module whose stop call returned false. Each failure
	 * overwrites it and a successful stop leaves it unchanged, so after a pass with several
	 * failures it describes the last failing module in enum declaration order.
	 */
	private ErrorInfo m_objErrorInfo;

    /* CSRC communication Manager module */
    private CSRCCommMng m_objCSRCCommMng;

    /* TCP/IP Server Manager Module */
    private TcpIpServerMng m_objTcpIpSerMng;
    
	/* DCA task */
    private CounterDataCollectPeriodicTask m_objCntDataCollecPerTsk;
	/**
	 * Selected by DeviceSearchTask. This field and every task field below are stopped with
	 * stopTask(false, -1) and polled with isTaskRunning, whereas the two manager fields above use
	 * stop and isRunning.
	 */
	private DeviceSearchPeriodicTask m_objDevSearchPerTsk;
	/**
	 * Selected by DeviceRegistTask.
	 */
	private DeviceRegisterPeriodicTask m_objDevRegistPerTask;
	/**
	 * Selected by CntrHistoryDelTask.
	 */
	private CntrHistDelPeriodicTask m_objCntrHistDelPeriodicTsk;
	/**
	 * Selected by CommHistoryDelTask.
	 */
	private CommHistDelPeriodicTask m_objCommHistDelPeriodicTsk;
	/**
	 * Selected by DevExistChkNTTask, the network device existence check.
	 */
	private DevExistCheckPeriodicTask m_objDevExistChkPerTsk;
	/**
	 * Selected by CSRCCommCheckTask.
	 */
	private CSRCCommCheckPeriodicTask m_objCSRCCommChkTsk;
	/**
	 * Selected by DeviceStatusGetTask.
	 */
	private DeviceStatusCollectPeriodicTask m_objDevStatusGetPerTsk;
	/**
	 * Selected by OperationHistoryPeriodicTask.
	 */
	private OperationHistDelPeriodicTask m_objOpHistDelPeriodicTsk;
	/**
	 * Selected by DCASettingFileBackup.
	 */
	private DCASettingBackupTask m_objSettingBackup;
    /**
     * Selected by DCAPluginFileUpdate.
     */
    private DCAPluginFileUpdateTask m_objDCAPluginFileUpdate;
    /**
     * Selected by GatewayConnCheckTask.
     */
    private GatewayConnCheckPeriodicTask m_objGatewayConnCheckPeriodicTask;
	/**
	 * Selected by CSRCManagedInfoAutoRestoreTask.
	 */
	private CSRCManagedInfoAutoRestoreTask m_objCSRCManagedInfoAutoRestoreTask;
	/**
	 * Selected by FixOldData.
	 */
	private FixOldDataTask m_objFixOldDataTask;
	
    /**
     * Stops the specified DCA modules.
     * 
     * This function stops specified DCA modules, if any exception occurred while Stopping DCA modules
     * then exception information logged by this function itself.
     * 
     * @param ensetStopModules
     * 				Enum set of DCA modules which are to be stopped
     */
    private void stopDCAModules(EnumSet<EnDCAFunctionType> ensetStopModules)
    {
	    // The outer try catches anything thrown outside the per-module try below, such as while
	    // iterating the enum or querying the set. It logs the exception with its own code and
	    // returns, so in that case the modules not yet reached are not stopped.
	    try
		{
		    // If no modules specified then log Error and return
	        if (ensetStopModules == null)
	        {
	            // A null set is logged as an error and nothing is stopped. An empty set passes
	            // this check, but no constant matches in the loop below, so nothing is stopped and
	            // nothing is logged.
	            DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
	                        + ": Enum set to stop DCA modules is null, No module will be stopped", 18173);
	            // Returning here also leaves m_objErrorInfo untouched.
	            return;
	        }
	    	
	    	/* Iterate all module types */
	    	for (EnDCAFunctionType enFuncType : EnDCAFunctionType.values())
	    	{
	    		/* If "All" is specified or if the module type is specified then stop the module */
	    		if (ensetStopModules.contains(EnDCAFunctionType.All) || ensetStopModules.contains(enFuncType))
	    		{
	    			// Each selected module gets its own try. An exception from one module, for
	    			// example one thrown by its stop call, is logged under that module's name, and
	    			// the loop goes on to the next selected module.
	    			try
		    		{
	    				// Example: with {All}, every constant passes the test above and the cases
	    				// run in enum declaration order, while All itself falls to default. With
	    				// {DeviceSearchTask, FixOldData}, only those two cases run, in the order
	    				// the enum declares them, not the order of the cases here.
	    				switch (enFuncType)
	    				{
						// The same arguments (false, -1) are passed to every module in this
						// switch. Their effect is decided by each module's own stop method.
						case CSRCCommMgr:
				            /* If there is an error while stopping CSRC communication manager module */
			                if (false == m_objCSRCCommMng.stop(false, -1))
			                {
			                    /* Keep the error information and log it */
			                    m_objErrorInfo = m_objCSRCCommMng.getErrorInfo();
			                    // The error is logged with the detail code and exception from the
			                    // module's own ErrorInfo, rather than with a code of this class.
			                    DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
			                                + ": Failed to stop CSRC Communication Manager module.",
			                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			                }
			                // This debug line sits after the if block, so it is reached on both
			                // outcomes of the stop call.
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
		                                + ": Stop request to CSRC Communication Manager sent successfully.");
				            break;
						// The TCP-IP server manager follows the same stop(false, -1) and
						// getErrorInfo pattern as the CSRC communication manager.
						case TCPServerMgr:
				            /* If there is an error while stopping TCP server manager module */
			                if (false == m_objTcpIpSerMng.stop(false, -1))
			                {
			                    /* Keep the error information and log it */
			                    m_objErrorInfo = m_objTcpIpSerMng.getErrorInfo();
			                    // As with every failure here, m_objErrorInfo now points at this
			                    // manager's ErrorInfo until a later failure replaces it.
			                    DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
			                                + ": Failed to stop TCP-IP Server Manager module.",
			                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			                }
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
			                            + ": Stop request to TCP-IP Server Manager module sent successfully.");
			                break;
						// From here on each case targets a task object and calls stopTask instead
						// of stop, with the same arguments and the same failure handling.
						case DeviceSearchTask:
							/* If there is an error while stopping device search periodic task */
				            if (false == m_objDevSearchPerTsk.stopTask(false, -1))
				            {
				                /* Keep the error information and log it */
				                m_objErrorInfo = m_objDevSearchPerTsk.getErrorInfo();
				                DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
				                            + ": Failed to stop Device Search Periodic Task.",
				                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				            }
				            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
		                                + ": Stop request to Device Search Periodic Task sent successfully.");
				            break;
						// On failure the task's ErrorInfo replaces whatever an earlier failing
						// module left in m_objErrorInfo.
						case DeviceRegistTask:
				            /* If there is an error while stopping Device Register periodic task */
				            if (false == m_objDevRegistPerTask.stopTask(false, -1))
				            {
				                /* Keep the error information and log it */
				                m_objErrorInfo = m_objDevRegistPerTask.getErrorInfo();
				                DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
				                            + ": Failed to stop Device Register Periodic Task.",
				                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				            }
				            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
	                                + ": Stop request to Device Register Periodic Task sent successfully.");
				            break;
						// RegularCntrTask maps to the counter data collection task,
						// m_objCntDataCollecPerTsk.
						case RegularCntrTask:
				            /* If there is an error while stopping Counter Data Collection periodic task */
				            if (false == m_objCntDataCollecPerTsk.stopTask(false, -1))
				            {
				                /* Keep the error information and log it */
				                m_objErrorInfo = m_objCntDataCollecPerTsk.getErrorInfo();
				                DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
				                            + ": Failed to stop Counter Data Collection Periodic Task.",
				                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				            }
				            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
	                                + ": Stop request to Counter Data Collection Periodic Task sent successfully.");
				            break;
						case CSRCCommCheckTask:
				            /* If there is an error while stopping CSRC Communication check periodic task */
				            if (false == m_objCSRCCommChkTsk.stopTask(false, -1))
				            {
				                /* Keep the error information and log it */
				                m_objErrorInfo = m_objCSRCCommChkTsk.getErrorInfo();
				                DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
				                            + ": Failed to stop CSRC Communication Check Periodic Task.",
				                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				            }
				            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
	                                + ": Stop request to CSRC Communication Check Periodic Task sent successfully.");
				            break;
						// DCASettingFileBackup maps to m_objSettingBackup.
						case DCASettingFileBackup:
				            /* If there is an error while stopping DCA setting backup task */
				            if (false == m_objSettingBackup.stopTask(false, -1))
				            {
				                /* Keep the error information and log it */
				                m_objErrorInfo = m_objSettingBackup.getErrorInfo();
				                DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
				                            + ": Failed to stop DCA Setting Backup Task.",
				                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				            }
				            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
	                                + ": Stop request to DCA Setting Backup Task sent successfully.");
				            break;
						// DeviceStatusGetTask maps to m_objDevStatusGetPerTsk.
						case DeviceStatusGetTask:
				            /* If there is an error while stopping Device status collection periodic task */
				            if (false == m_objDevStatusGetPerTsk.stopTask(false, -1))
				            {
				                /* Keep the error information and log it */
				                m_objErrorInfo = m_objDevStatusGetPerTsk.getErrorInfo();
				                DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
				                            + ": Failed to stop Device Status Get Periodic Task.",
				                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				            }
				            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
	                                + ": Stop request to Device Status Get Periodic Task sent successfully.");
				            break;
						case CommHistoryDelTask:
				            /* If there is an error while stopping Communication history delete periodic task */
				            if (false == m_objCommHistDelPeriodicTsk.stopTask(false, -1))
				            {
				                /* Keep the error information and log it */
				                m_objErrorInfo = m_objCommHistDelPeriodicTsk.getErrorInfo();
				                DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
				                            + ": Failed to stop Communication History Delete Periodic Task.",
				                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				            }
				            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
	                                + ": Stop request to Communication History Delete Periodic Task sent successfully.");
				            break;
						case CntrHistoryDelTask:
				            /* If there is an error while stopping Counter history delete periodic task */
				            if (false == m_objCntrHistDelPeriodicTsk.stopTask(false, -1))
				            {
				                /* Keep the error information and log it */
				                m_objErrorInfo = m_objCntrHistDelPeriodicTsk.getErrorInfo();
				                DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
				                            + ": Failed to stop Counter History Delete Periodic Task.",
				                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				            }
				            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
	                                + ": Stop request to Counter History Delete Periodic Task sent successfully.");
				            break;
						// DevExistChkNTTask maps to m_objDevExistChkPerTsk.
						case DevExistChkNTTask:
				            /* If there is an error while stopping Device exist check(Network) periodic task */
				            if (false == m_objDevExistChkPerTsk.stopTask(false, -1))
				            {
				                /* Keep the error information and log it */
				                m_objErrorInfo = m_objDevExistChkPerTsk.getErrorInfo();
				                DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
				                            + ": Failed to stop Device Exist Check(Network) Periodic Task.",
				                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				            }
				            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
	                                + ": Stop request to Device Exist Check(Network) Periodic Task sent successfully.");
				            break;
						// OperationHistoryPeriodicTask maps to the operation history delete task,
						// m_objOpHistDelPeriodicTsk.
						case OperationHistoryPeriodicTask:
						    /* If there is an error while stopping Operational history periodic task */
				            if (false == m_objOpHistDelPeriodicTsk.stopTask(false, -1))
				            {
				                /* Keep the error information and log it */
				                m_objErrorInfo = m_objOpHistDelPeriodicTsk.getErrorInfo();
				                DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
				                            + ": Failed to stop Operational History Periodic Task.",
				                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				            }
				            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
	                                + ": Stop request to Operational History Periodic Task sent successfully.");
				            break;
						// DCAPluginFileUpdate maps to the plugin file update task.
						case DCAPluginFileUpdate:
                            /* If there is an error while stopping DCA device plugin auto update task */
                            if (false == m_objDCAPluginFileUpdate.stopTask(false, -1))
                            {
                                /* Keep the error information and log it */
                                m_objErrorInfo = m_objDCAPluginFileUpdate.getErrorInfo();
                                DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
                                            + ": Failed to stop DCA device plugin auto update Task.",
                                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            }
                            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
                                    + ": Stop request to plugin auto update Task sent successfully.");
                            break;
						case GatewayConnCheckTask:
						    /* If there is an error while stopping Gateway connection check task */
                            if (false == m_objGatewayConnCheckPeriodicTask.stopTask(false, -1))
                            {
                                /* Keep the error information and log it */
                                m_objErrorInfo = m_objGatewayConnCheckPeriodicTask.getErrorInfo();
                                DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
                                            + ": Failed to stop Gateway connection check Task.",
                                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            }
                            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
                                    + ": Stop request to Gateway connection check Task sent successfully.");
                            break;
						// FixOldData maps to m_objFixOldDataTask.
						case FixOldData:
							/* If there is an error while stopping fix old data task */
							if (false == m_objFixOldDataTask.stopTask(false, -1))
							{
								/* Keep the error information and log it */
								m_objErrorInfo = m_objFixOldDataTask.getErrorInfo();
								DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
											+ ": Failed to stop Fix old data Task.",
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
							}
							DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
										+ ": Stop request to Fix old data Task sent successfully.");
							break;
						case CSRCManagedInfoAutoRestoreTask:
							// This case uses the same failure handling as the other tasks.
							if (false == m_objCSRCManagedInfoAutoRestoreTask.stopTask(false, -1))
							{
								/* Keep the error information and log it */
								m_objErrorInfo = m_objCSRCManagedInfoAutoRestoreTask.getErrorInfo();
								DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
										+ ": Failed to stop CSRC managed info auto restore task.",
										m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
							}
							DCALogManager.Debug("DCA Manager Module" + "\t" + "stopDCAModules()"
									+ ": Stop request to CSRC managed info auto restore Task sent successfully.");
							break;
						// Reached by All and by any constant with no case here, so selecting such
						// a constant alone stops nothing.
						default:
							break;
	    				}
		    		}
	    			catch(Exception ex)
	    			{
	    				// The message names the module by its enum constant, so the log shows
	    				// which module threw. After this entry the for loop moves to the next
	    				// constant.
	    				DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
	    									+ ": Exception while sending Stop request to :" + enFuncType,
	    									18174, ex);
	    			}
	    			    			
	    		}
	    	}
	    
		    return;
		}
	    catch(Exception ex)
	    {
	        // Reached only for exceptions outside the per-module try. The method returns without
	        // touching the remaining modules.
	        DCALogManager.Error("DCA Manager Module" + "\t" + "stopDCAModules()"
	                            + ": Exception occured while execution.", 18175, ex);
		    return;
	    }
    }
    
    /**
     * Waits for DCA modules to stop.
     * 
     * This function waits until the specified DCA modules have stopped, if any exception occurred while waiting DCA modules
     * then exception information logged by this function itself.
     * 
     * @param ensetStopModules
     * 				Enum set of DCA modules which are to be stopped
     */
    private void waitForDCAModules(EnumSet<EnDCAFunctionType> ensetStopModules)
    {
	    // Follows the same layout as stopDCAModules: a null check, a pass over all constants in
	    // declaration order, and a per-module try. An exception while waiting for one module
	    // therefore does not skip the waits for later modules.
	    try
		{
		    // If no modules specified then log Error and return
	        if (ensetStopModules == null)
	        {
	            // A null set is logged with its own code and nothing is waited for. An empty set
	            // passes this check and matches nothing, so the method returns at once.
	            DCALogManager.Error("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                        + ": Enum set to stop DCA modules is null.", 18176);
	            return;
	        }
	    	
	    	/* Iterate all module types */
	    	for (EnDCAFunctionType enFuncType : EnDCAFunctionType.values())
	    	{
	    		/* If "All" is specified or if the module type is specified then wait for the module to stop */
	    		if (ensetStopModules.contains(EnDCAFunctionType.All) || ensetStopModules.contains(enFuncType))
	    		{
	    			// Modules are waited for one after another in enum order. Example: if an
	    			// earlier module takes a long time to stop and a later one has already
	    			// stopped, the later loop exits on its first check once its turn comes.
	    			try
		    		{
	    				switch (enFuncType)
	    				{
						case CSRCCommMgr:
			                while(m_objCSRCCommMng.isRunning());
			                // Written only after the loop ends, so this log entry marks when the
			                // manager was seen stopped.
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": CSRC Communication Manager stopped successfully.");
			                
				            break;
						case TCPServerMgr:
			                while(m_objTcpIpSerMng.isRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": TCP-IP Server Manager module stopped successfully.");
			                break;
						case DeviceSearchTask:
				            while(m_objDevSearchPerTsk.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": Device Search Periodic Task stopped successfully.");
			                break;
						case DeviceRegistTask:
				            while(m_objDevRegistPerTask.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": Device Register Periodic Task stopped successfully.");
			                break;
						case RegularCntrTask:
				            while(m_objCntDataCollecPerTsk.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": Counter Data Collection Periodic Task stopped successfully.");
			                break;
						case CSRCCommCheckTask:
				            while(m_objCSRCCommChkTsk.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": CSRC Communication Check Periodic Task stopped successfully.");
			                break;
						case DCASettingFileBackup:
				            while(m_objSettingBackup.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "stopService()"
	                                + ": DCA Setting Backup Task stopped successfully.");
				            break;
						case DeviceStatusGetTask:
				            while(m_objDevStatusGetPerTsk.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": Device Status Get Periodic Task stopped successfully.");
				            break;
						case CommHistoryDelTask:
				            while(m_objCommHistDelPeriodicTsk.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": Communication History Delete Periodic Task stopped successfully.");
				            break;
						case CntrHistoryDelTask:
				            while(m_objCntrHistDelPeriodicTsk.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": Counter History Delete Periodic Task stopped successfully.");
				            break;
						case DevExistChkNTTask:
				            while(m_objDevExistChkPerTsk.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": Device Exist Check(Network) Periodic Task stopped successfully.");
				            break;
						case OperationHistoryPeriodicTask:
						    while(m_objOpHistDelPeriodicTsk.isTaskRunning());
		                    DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
                                    + ": Operational History Periodic Task stopped successfully.");
				            break;
						case DCAPluginFileUpdate:
                            while(m_objDCAPluginFileUpdate.isTaskRunning());
                            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopService()"
                                    + ": DCA device plugin auto update Task stopped successfully.");
                            break;
						case GatewayConnCheckTask:
                            while(m_objGatewayConnCheckPeriodicTask.isTaskRunning());
                            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopService()"
                                    + ": Gateway connection check Task stopped successfully.");
                            break;
						case FixOldData:
							while(m_objFixOldDataTask.isTaskRunning());
							DCALogManager.Debug("DCA Manager Module" + "\t" + "stopService()"
										+ ": Fix old data Task stopped successfully.");
							break;
						case CSRCManagedInfoAutoRestoreTask:
							while(m_objCSRCManagedInfoAutoRestoreTask.isTaskRunning());
							DCALogManager.Debug("DCA Manager Module" + "\t" + "stopService()"
										+ ": CSRC managed info auto restore Task stopped successfully.");
							break;
						// All and any constant without a case here pass straight through, so
						// nothing is waited for on their account.
						default:
							break;
	    				}		    				
		    		}
	    			catch(Exception ex)
	    			{
	    				// An exception ends only the wait for this module. The log entry names the
	    				// module, and the loop carries on with the next selected one.
	    				DCALogManager.Error("DCA Manager Module" + "\t" + "waitForDCAModules()"
	    									+ ": Exception while waiting for :" + enFuncType + " to stop.",
	    									18177, ex);
	    			}
	    			    			
	    		}
	    	}	       
		    return;
		}
	    catch(Exception ex)
	    {
	        // Reached only for exceptions outside the per-module try. Any modules not yet reached
	        // are left unchecked.
	        DCALogManager.Error("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                            + ": Exception occured while execution.", 18178, ex);
		    return;
	    }
    }
    
    
}
