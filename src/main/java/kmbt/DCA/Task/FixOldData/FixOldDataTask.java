/*
 * Runs a one-time repair pass on stored data in a background thread. It reads from SQLite the set
 * of repair steps still pending, runs each one, and reports back the set that succeeded. Some
 * steps hand the work to a SQLite manager: support counter types, option status, 2C color total
 * and SMTP over SSL settings. Others query each stored device over SNMP through the device plugin
 * held by DCAChildProcessMng, then write the refreshed host name, location, manufacture or vendor
 * back. Steps report failure by returning false and leaving details in m_objErrorInfo, which run()
 * logs. startTask, stopTask, isTaskRunning and stopForcefully manage the single worker thread and
 * its stop event.
 */
package kmbt.DCA.Task.FixOldData;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.GeneralSetup;
import kmbt.DCA.File.AppSetting.SMTPServerSetting;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.Task.TcpIpServer.DevReqHelper;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;
import kmbt.csrc.dca.DevicePlugin.CSRCDevicePlugin;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumAvailableDataType;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPSetting;

/**
 * The Runnable is its own thread body: startTask hands this instance to a new Thread, so run() and
 * the step methods share the instance fields below with the calling thread.
 */
public class FixOldDataTask implements Runnable
{
    /**
     * Worker thread; null until the first startTask, then replaced on each successful start.
     * isTaskRunning reads it under m_Lock, and it is never reset to null after the thread ends.
     */
    private Thread m_FixOldDataTskThread;
    /**
     * Stop signal: startTask creates it unset on every start, and stopTask sets it.
     */
    private ManualResetEvent m_eventStop;
    /**
     * Owner passed in at construction; it supplies the device plugin for the SNMP steps and is
     * paused, resumed or stopped by FixSMTPOverSSL.
     */
    private DCAChildProcessMng m_objDCAChildProcessMng;
    /**
     * Most recent error; null means none recorded. Each failing step overwrites it, so after run()
     * it holds only the last failure, and startTask clears it.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Static, so one lock is shared by every instance; it only guards the null check and isAlive
     * read in isTaskRunning.
     */
    private static final Object m_Lock = new Object();
    /** 
     device host name, device location fixed for all the device
     */
    private boolean m_bFixedDevHostNameAndDevLocAllDev;

    /** 
     get the error details.
    
     @return error details.
    */
    public ErrorInfo getErrorInfo()
    {
        return m_objErrorInfo;
    }

    /// 
    /// Gets the reference of DCAChildProcessMng class
    /// 
    public DCAChildProcessMng getDCAChildProcessMng()
    {
        return m_objDCAChildProcessMng;
    }

    /** 
     FixOldDataTask constructor
    
     @param objChildProcMgr [in] DCAChildProcessMng instance
    */
    public FixOldDataTask(DCAChildProcessMng objChildProcMgr)
    {
        // Nothing runs yet; startTask must be called to create and start the worker thread.
        m_objDCAChildProcessMng = objChildProcMgr;
        m_FixOldDataTskThread = null;
        m_eventStop = null;
        m_objErrorInfo = null;
        m_bFixedDevHostNameAndDevLocAllDev = false;
    }

    /** 
     Common start task method
    
     @return Boolean value. true: Starting task was successful false: Unable to start task.
    */
    public boolean startTask()
    {
        try
        {
            DCALogManager.Info("Fix old data task\tFix old data Task starting..");

            // A previous thread blocks a restart only while it is still alive. A finished thread
            // is simply replaced, since a Java Thread object can never be started a second time.
            if (m_FixOldDataTskThread != null)
            {
                if (isTaskRunning())
                {
                    m_objErrorInfo = new ErrorInfo(17079, "startTask(): task already running");
                    DCALogManager.Debug("Fix old data task\tFix old data Task already running");
                    return false;
                }
            }
            // A fresh unset event and a cleared error are put in place before the thread starts,
            // so a stop signal or error left from an earlier run does not carry over.
            m_eventStop = new ManualResetEvent(false);
            m_objErrorInfo = null;
            m_FixOldDataTskThread = new Thread(this);
            m_FixOldDataTskThread.start();

            DCALogManager.Info("Fix old data task\tFix old data Task started successfully");
            return true;
        }
        catch (IllegalThreadStateException ex)
        {
            // Thread.start throws this if the same Thread object was already started; either way
            // the task reports false with the error kept in m_objErrorInfo.
            m_objErrorInfo = new ErrorInfo(17080, ex);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(17081, ex);
        }
        return false;
    }

    /** 
     Common stop task method
    
     @param bWaitForStop [in] Boolean value. true: Wait for completing current Task false: Stop current Task
     without wait for finish.
     @param nStopTimeout [in] Contains time for stopping the task without reattempt.
     @return Boolean value. true: Stopping task was successful false: Unable to stop task or if given
     timeout exceeded.
    */
    public boolean stopTask(boolean bWaitForStop, int nStopTimeout)
    {
        // With bWaitForStop false the method only sets the stop event and returns true at once;
        // with true it blocks until the worker thread has ended.
        ScheduleTimer objTimer = null;
        boolean bRet = false;
        try
        {
            DCALogManager.Info("Fix old data task\tFix old data stop request..");

            // Never started means there is nothing to stop, which counts as success.
            if (m_FixOldDataTskThread == null)
            {
                DCALogManager.Info("Fix old data task\tFix old data stop request return: true");
                return true;
            }

            // Guards set() against a null event when no event was ever created for this instance.
            if (m_eventStop == null)
            {
                m_eventStop = new ManualResetEvent(false);
            }
            // The event is set before any waiting, so it stays set even if the timer setup below
            // fails and false is returned.
            m_eventStop.set();
            bRet = true;

            if (bWaitForStop == true)
            {
                objTimer = new ScheduleTimer();
                // The timer bounds the wait by nStopTimeout. If it cannot start, its error is
                // copied and false is returned without waiting for the thread.
                if (objTimer.startIntervalTimer(0, 0, nStopTimeout) == false)
                {
                    m_objErrorInfo = objTimer.getErrorInfo();
                    return false;
                }
                // Polls every 10 ms. Once the timer reports a timeout, stopForcefully is called
                // once, the loop only exits when the thread is no longer alive, and the
                // method then returns true even after a forced stop.
                boolean bForcedStop = false;
                while (isTaskRunning())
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
            DCALogManager.Info("Fix old data task\tFix old data stop request return:" + bRet);
            return bRet;
        }
        catch (ThreadDeath ex)
        {
        }    
        catch (InterruptedException ex)
        {
            m_objErrorInfo = new ErrorInfo(17082, ex);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(17092, ex);
        }
        return false;
    }

    /** 
     Check Thread is running or not
    
     @return Boolean value. true: The Thread is running or thread is in suspended state. false: The Thead is in
     stopped state which is not yet started, is completed or aborted.
    */
    public boolean isTaskRunning()
    {
        // Returns false both when no thread was ever created and when any exception occurs, so
        // callers cannot tell an error from a stopped task except by getErrorInfo.
        try
        {
            boolean bRet = false;
            synchronized (m_Lock)
            {
                if (m_FixOldDataTskThread == null)
                {
                    return false;
                }
                // isAlive is true from Thread.start until run() returns or the thread is ended by
                // an uncaught throwable.
                bRet = m_FixOldDataTskThread.isAlive();
            }

            return bRet;
        }
        catch (ThreadDeath ex)
        {   
        }  
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(17093, ex);
            DCALogManager.Error("Fix old data task\tUnknown exception caught in isTaskRunning()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        return false;
    }

    /** 
     Common Force stop method to kill the threads which does not stop gracefully
    */
    public void stopForcefully()
    {
        try
        {
            if (m_FixOldDataTskThread != null)
            {
                if (isTaskRunning())
                {
                    // Thread.stop raises ThreadDeath in the worker. run() catches only Exception,
                    // and ThreadDeath is an Error, so it passes through and ends the thread
                    // wherever it was.
                    m_FixOldDataTskThread.stop();
                    DCALogManager.Error("Fix old data task\tstopForcefully(): Forcefully stopped.", 17161);
                }
            }
        }
        catch (SecurityException ex)
        {
            DCALogManager.Error("Fix old data task\tstopForcefully(): SecurityException while terminating thread.", 17173, ex);
        }
        catch (Exception ex)
        {
            DCALogManager.Error("Fix old data task\tstopForcefully(): Exception while terminating thread.", 17174, ex);
        }
    }

    @Override
    public void run()
    {
        // Flow: read the pending steps, load general setup once, run each step in turn, then
        // report the completed steps in one update. A failing step is logged and the loop moves on
        // to the next step.
        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        GeneralSetup objGenSet = null;
        try
        {
            // The first set holds the steps read from the database. The second collects only the
            // steps that finished, and it is the only set written back.
            EnumSet<EnFixOldData> enSetFixOldDataProcess = EnumSet.noneOf(EnFixOldData.class);
            EnumSet<EnFixOldData> enSetCompletedFixOldData = EnumSet.noneOf(EnFixOldData.class);

            // A null return means the read failed and m_objErrorInfo is set. An empty set means
            // nothing is pending. The else branch below uses m_objErrorInfo to tell these two
            // cases apart.
            enSetFixOldDataProcess = getFixOldDataProcessList();
            if (enSetFixOldDataProcess != null && enSetFixOldDataProcess.size() > 0)
            {
                // General setup is read once before the loop, only for the ThirdDeviceSupport flag
                // used by the host name step. If it cannot be read, no step runs at all.
                objAppSetingSqliteMng = new SQLite_AppSettingManager();
                objGenSet = objAppSetingSqliteMng.getGeneralSetup();
                if (objGenSet == null)
                {
                    if (objAppSetingSqliteMng.getErrorInfo() != null)
                    {
                        m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                        DCALogManager.Error("Fix old data task\tFixOldData_Run() -> Error occured while geting general setup info(ThirdDeviceSupportFlag).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return;
                    }
                    else
                    {
                        DCALogManager.Debug("Fix old data task\tFixOldData_Run() -> Failed to get general setup info.(ThirdDeviceSupportFlag)");
                        return;
                    }
                }

                // An EnumSet always iterates in the enum's declaration order, so steps run in the
                // order EnFixOldData declares them, whatever order they were stored in.
                for (EnFixOldData enFixOldData : enSetFixOldDataProcess)
                {
                    switch (enFixOldData)
                    {
                        case FixDeviceSupportCounter:

                            // Note:-import device support counter info(fix old data)

                             if (FixSupportCounterType() == false)
                             {  
                                // The step method filled m_objErrorInfo before returning false,
                                // and that is what gets logged here.
                                DCALogManager.Error("Fix old data task\tFixOldData_Run() -> Failed to fix support counter type.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                             }
                             else
                             {
                                 DCALogManager.Info("Fix old data task\tFixOldData_Run()  -> Fix device support counter type process completed successfully.");
                                 // Only a step that returned true is added, so a failed step is
                                 // not reported as completed.
                                 enSetCompletedFixOldData.add(EnFixOldData.FixDeviceSupportCounter);
                             }
                            break;


                        case FixOptionStatus:
                             // Note:-import option info(fix old data)
                             if (FixOptionStatusInfo() == false)
                             {
                                DCALogManager.Error("Fix old data task\tFixOldData_Run() -> Failed to fix option status information.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                             }
                             else
                             {
                                 DCALogManager.Info("Fix old data task\tFixOldData_Run()  -> Fix option status info process completed successfully.");
                                 enSetCompletedFixOldData.add(EnFixOldData.FixOptionStatus);
                             }
                            break;

                        case Set2CColorTotal:

                            // Note:--Set 2C color total (fix old data)

                            if (Set2CColorTotal() == false)
                            {
                                DCALogManager.Error("Fix old data task\tFixOldData_Run() -> Failed to set 2C color total.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            }
                            else
                            {
                                DCALogManager.Info("Fix old data task\tFixOldData_Run()  -> Set 2C color total process completed successfully.");
                                enSetCompletedFixOldData.add(EnFixOldData.Set2CColorTotal);
                            }
                            break;

                        case FixDeviceHostNameAndDeviceLocation:  
                            // The third-party flag from general setup decides whether the plugin
                            // may query devices by third-party support for their SysObjectID.
                            if (FixDeviceHostNameAndDeviceLocation(objGenSet.getThirdDeviceSupport()) == false)
                             {
                                 DCALogManager.Error("Fix old data task\tFixOldData_Run() -> fix device host name and device location throws an error.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                             }
                             else
                             {
                                 DCALogManager.Info("Fix old data task\tFixOldData_Run()  -> fix device host name and device location completed successfully.");
                                 // A true return alone is not enough. The step counts as completed
                                 // only when every managed and unmanaged device got a record,
                                 // which is what m_bFixedDevHostNameAndDevLocAllDev tracks.
                                 if (m_bFixedDevHostNameAndDevLocAllDev == true)
                                {
                                    enSetCompletedFixOldData.add(EnFixOldData.FixDeviceHostNameAndDeviceLocation);
                                }
                             }
                            break;
                        case FixDeviceManufactureAndVendor:
                            if (FixDeviceManufactureAndVendor() == false)
                             {
                                DCALogManager.Error("Fix old data task\tFixOldData_Run() -> fix device manufacture and vendor throws an error.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                             }
                             else
                             {
                                 DCALogManager.Info("Fix old data task\tFixOldData_Run()  -> fix device manufacture and vendor completed successfully.");
                                 // Unlike the host name step, this one is marked complete on any
                                 // true return, even if some devices were skipped for unresolvable
                                 // addresses or plugin errors.
                                 enSetCompletedFixOldData.add(EnFixOldData.FixDeviceManufactureAndVendor);
                             }
                            break;
                        case FixSMTPOverSSL:
                            
                            // Note:--Set DCA SMTP Over SSL setting (fix old data)

                            if (!FixSMTPOverSSL())
                            {
                                DCALogManager.Error("Fix old data task\tFixOldData_Run() -> fix DCA Email communication SMTP over SSL setting", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            }
                            else
                            {
                                DCALogManager.Info("Fix old data task\tFixOldData_Run()  -> fix DCA Email communication SMTP over SSL setting completed successfully.");
                                enSetCompletedFixOldData.add(EnFixOldData.FixSMTPOverSSL);
                            }                        
                            break;                        
                        // An EnFixOldData value with no case here is skipped and never added to
                        // the completed set.
                        default:
                            break;
                    }
                }
                // The completed set is written once, after all steps. If no step succeeded, the
                // helper returns true without touching the database.
                if (updateFixOldDataProcessList(enSetCompletedFixOldData) == false)
                {
                    DCALogManager.Error("Fix old data task\tFixOldData_Run() -> Error occurred while updating the list of fix old data process list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return;
                }
            }
            else
            {
                // m_objErrorInfo is non-null only if getFixOldDataProcessList failed, because it
                // was cleared in startTask and nothing else has run yet.
                if (m_objErrorInfo != null)
                {
                    DCALogManager.Error("Fix old data task\tFixOldData_Run() -> Error occured while geting the list of fix old data process list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return;                
                }
                else
                {
                    DCALogManager.Info("Fix old data task\tFixOldData_Run()  -> No old data to fix.");
                    return;
                }            
            }
        }
        catch (Exception ex)
        {
            // Only Exception is caught; an Error such as ThreadDeath from stopForcefully ends the
            // thread without being logged here.
            m_objErrorInfo = new ErrorInfo(19515, ex);
            DCALogManager.Error("Fix old data task\tUnknown exception caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } 
    }

    /** 
     Update support counter info (Resource, Function)
     This program is processed for fix old data. This method only operate once. 
     
     
     @return boolean value. true: Support counter update is successful. false: Failed to update support counter. 
    */
    private boolean FixSupportCounterType()
    {
        // Builds two maps and has the managed device manager join them. The first maps MAC address
        // to SysObjectID from the database. The second maps SysObjectID to counter type from the
        // plugin.
        SQLite_ManagedDeviceSettingManager objSQLite_ManagedDeviceSettingManager = null;
        HashMap<String, String> hmMacAddressSysOID = null;
        HashMap<String, String> hmSysOIDSupportCounter = null;//Sysobjectids as keys and counter_type as values
        List<String> lstSysOID = null;
        List<String> lstGeneralDataType = null;
        clsProductsInfo objGeneralProductInfo = null;
        String[] sarrDistinctSysOID;
        try
        {
            // The general product info supplies the list of available data types. An absent object
            // is an error, because the query filter below cannot be built without it.
            objGeneralProductInfo = getDCAChildProcessMng().getCSRCDevPlugin().getGeneralProductInfo();
            if (objGeneralProductInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(17177, "FixOldData_getGeneralProductInfo(): Unable to get general product info (general.dca).");
                return false;
            }
            lstGeneralDataType = new ArrayList<String>();
            
            for (enumAvailableDataType enDataType : objGeneralProductInfo.getAvailableDataType())
            {              
            // Each data type is passed as its index in decimal text, e.g. types with indexes 1 and
            // 3 give the list ["1", "3"], which filters the MAC/SysObjectID query.
            lstGeneralDataType.add(Integer.toString(enDataType.getIndex()));
            }

            objSQLite_ManagedDeviceSettingManager = new SQLite_ManagedDeviceSettingManager();
            hmMacAddressSysOID = objSQLite_ManagedDeviceSettingManager.getMACAddressAndSysOID(lstGeneralDataType);//For fix old data
            // A null map without an error, or an empty map, means no device needs fixing, and that
            // counts as success.
            if (hmMacAddressSysOID == null)
            {
                if (objSQLite_ManagedDeviceSettingManager.getErrorInfo() != null) // error occured in getting the Mac address and SysObjectID
                {
                    m_objErrorInfo = objSQLite_ManagedDeviceSettingManager.getErrorInfo();
                    return false;
                }            
                return true;
            }
            else if (hmMacAddressSysOID.isEmpty())
            {
                return true;
            }
           
            
            
            // Duplicates are removed so the plugin is asked once per model, e.g. three devices
            // with SysObjectIDs A, A and B give the list [A, B].
            sarrDistinctSysOID = hmMacAddressSysOID.values().stream().distinct().toArray(String[]::new);/*get counter type(function,resource type) with 
                                                                                                     filtering distinct sysobjectid*/
            lstSysOID = Arrays.asList(sarrDistinctSysOID);
            // A null result is treated as failure. An empty map is passed on to setSupportCounter
            // as is.
            hmSysOIDSupportCounter = getDCAChildProcessMng().getCSRCDevPlugin().getSupportCounterInfo(lstSysOID);
            if (hmSysOIDSupportCounter == null)
            {
                m_objErrorInfo = new ErrorInfo(17191, "FixOldData_getSupportCounterInfo(): Unable to get support counter info (ProductPluginFiles).");
                return false;
            }

            // setSupportCounter links each MAC to its counter type through the shared SysObjectID
            // key of the two maps.
            if (objSQLite_ManagedDeviceSettingManager.setSupportCounter(hmMacAddressSysOID, hmSysOIDSupportCounter) == false)
            {
                m_objErrorInfo = objSQLite_ManagedDeviceSettingManager.getErrorInfo();
                return false;
            }
        }
        catch(Exception ex)
        {
            // Only the exception message is kept in the ErrorInfo, not the exception object, so
            // the stack trace is lost in the later log call.
            String sMessage = "FixOldData_FixSupportCounterType(): Exception occured, " + ex.getMessage();
            m_objErrorInfo = new ErrorInfo(17176, sMessage);
            return false;
        }
        return true;
    }

    /** 
     Update option status info
     This program is processed for fix old data. This method only operate once. 
    * 
     @return boolean value. true: option status info update is successful. false: Failed to update option status info. 
    */

    private boolean FixOptionStatusInfo()
    {
        SQLite_CounterHistoryManager objSQLite_CounterHistoryManager = null;

        try
        {
            // All the work is done inside setOptionStatusInfo. On false the manager's own
            // ErrorInfo is copied so run() can log it.
            objSQLite_CounterHistoryManager = new SQLite_CounterHistoryManager();
            if (objSQLite_CounterHistoryManager.setOptionStatusInfo() == true)
            {
                return true;
            }
            m_objErrorInfo = objSQLite_CounterHistoryManager.getErrorInfo();
            return false;
        }        
        catch (Exception ex)
        {
            String sMessage = "FixOldData_FixOptionStatusInfo(): Exception occured, " + ex.getMessage();
            m_objErrorInfo = new ErrorInfo(19516, sMessage);
            return false;
        }    
    }

    /** 
     Update 2C color total
     This program is processed for fix old data. This method only operate once. 
     
     @return boolean value. true: Update is successful. false: Failed to update. 
    */
    private boolean Set2CColorTotal()
    {
        SQLite_CounterHistoryManager objSQLite_CounterHistoryManager = null;
        try
        {
            // All the work is done inside set2CColorTotal. On false the manager's own ErrorInfo is
            // copied so run() can log it.
            objSQLite_CounterHistoryManager = new SQLite_CounterHistoryManager();
            if (objSQLite_CounterHistoryManager.set2CColorTotal())
            {
                return true;
            }
            m_objErrorInfo = objSQLite_CounterHistoryManager.getErrorInfo();
            return false;
        }
        catch (Exception ex)
        {
            String sMessage = "FixOldData_Set2CColorTotal(): Exception occured, " + ex.getMessage();
            m_objErrorInfo = new ErrorInfo(19519, sMessage);
            return false;
        }    
    }

    /** 
     get fix old data process List ensetFixOldData 
     This program is processed for fix old data. This method only operate once.
     
     @return enumset value, or null on error.  
    */
    private EnumSet<EnFixOldData> getFixOldDataProcessList()
    {
        SQLite_CommonManager objSQLite_CommonManager = null;
        // The initial empty set is replaced by the database result. A null result is passed on as
        // null, with the manager's error in m_objErrorInfo.
        EnumSet<EnFixOldData> enSetFixOldDataProcessList = EnumSet.noneOf(EnFixOldData.class);
        
        try
        {
            objSQLite_CommonManager = new SQLite_CommonManager();
            enSetFixOldDataProcessList = objSQLite_CommonManager.getFixOldDataProcessList();
            if (enSetFixOldDataProcessList != null)
            {
                return enSetFixOldDataProcessList;
            }
            m_objErrorInfo = objSQLite_CommonManager.getErrorInfo();
            return null;
        }
        catch (Exception ex)
        {
            String sMessage = "FixOldData_Run() - getFixOldDataProcessList() : Exception occured, " + ex.getMessage();
            m_objErrorInfo = new ErrorInfo(19517, sMessage);
            return null;
        }
    }

    /** 
     update fix old data process List ensetFixOldData 
     This program is processed for fix old data. This method only operate once.
     
     @return boolean value.  
    */
    private boolean updateFixOldDataProcessList(EnumSet<EnFixOldData> ensetFixOldData)
    {

        SQLite_CommonManager objSQLite_CommonManager = null;
        try
        {
             // A null or empty set means no step completed. The database is left untouched and
             // true is returned, so run() does not log this as an error.
             if (ensetFixOldData != null && (ensetFixOldData.size() > 0))
            {
                objSQLite_CommonManager = new SQLite_CommonManager();
                // Only the steps in the given set are passed to UpdateFixOldDataProcessList; steps
                // that failed are not included.
                if (objSQLite_CommonManager.UpdateFixOldDataProcessList(ensetFixOldData) == true)
                {
                    return true;
                }
                m_objErrorInfo = objSQLite_CommonManager.getErrorInfo();
                return false;
            }
            else
            {
                DCALogManager.Info("Fix old data task\tFixOldData_Run() - updateFixOldDataProcessList(ensetFixOldData) : Old data not fixed.");
                // All process failed, no need to update. No need to throw exception
                return true;
            }
        }
        catch (Exception ex)
        {
            String sMessage = "FixOldData_Run()-updateFixOldDataProcessList(ensetFixOldData) : Exception occured, " + ex.getMessage();
            m_objErrorInfo = new ErrorInfo(19518, sMessage);
            return false;
        }    

    }
    
    /**
     Fixes the old data DeviceHostName and DeviceLocation in managed and unmanaged device list.
    
     @param bThirdDeviceSupoort the flag to get device information from 3rd party device
     for particular SysObjectID
    
     @return Boolean value. true: Update was successful. false: Failed to update.
    */
    private boolean FixDeviceHostNameAndDeviceLocation(boolean bThirdDeviceSupoort)
    {
        // Both flags start true. The managed pass runs before the unmanaged pass because the
        // unmanaged pass combines its own result with the all-devices flag the managed pass left.
        // The unmanaged pass runs even if the managed pass failed.
        boolean IsManagedDevFixed = true, IsUnManagedDevFixed = true;

        try
        {
            if (FixMngDevHostNameAndLocation(bThirdDeviceSupoort) == false)
            {
                // A false return counts as a failure only when m_objErrorInfo is non-null.
                if (m_objErrorInfo != null)
                {
                    DCALogManager.Error("Fix old data task\tFailed to fix DeviceHostName and DeviceLocation of managed device list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    IsManagedDevFixed = false;
                }
            }

            if (FixUnMngDevHostNameAndLocation(bThirdDeviceSupoort) == false)
            {
                if (m_objErrorInfo != null)
                {
                    DCALogManager.Error("Fix old data task\tFailed to fix DeviceHostName and DeviceLocation of unmanaged device list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    IsUnManagedDevFixed = false;
                }
            }

            if (IsManagedDevFixed == false || IsUnManagedDevFixed == false)
            {
                return false;
            }
        }
        catch (Exception ex)
        {
            String sMessage = "FixOldData_FixDeviceHostNameAndDeviceLocation(): Exception occured, " + ex.getMessage();
            m_objErrorInfo = new ErrorInfo(18347, sMessage);
            return false;
        }
        return true;
    }

    /**
     Fixes the old data DeviceHostName and DeviceLocation in managed device list.
    
     @param bThirdDeviceSupoort the flag to get device information from 3rd party device
     for particular SysObjectID
    
     @return Boolean value. true: Update was successful. false: Failed to update.
    */
    private boolean FixMngDevHostNameAndLocation(boolean bThirdDeviceSupoort)
    {
        // Per device, the steps are: resolve the address, build plugin SNMP settings, query name
        // and location, and queue a record. All queued records are then written in one update, and
        // the all-devices flag is set from the counts.
        InetAddress objInetAddress = null;
        EnSnmpSetting enumSNMPSetting = null;
        clsSNMPSetting objDPSNMPSetting = null;
        DeviceInfo objDevInfoDP = null;
        List<DeviceInfo> lstMngDeviceInfo = null;
        List<DeviceInfo> lstUpdatedMngDeviceInfo = null;
        clsDeviceInfo objClsDeviceInfo = null;
        CSRCDevicePlugin objCSRCDevPlugin = null;
        SQLite_ManagedDeviceSettingManager objMngDevList = null;
        // -1 only until the first device's port is read; each device then overwrites it before it
        // is used.
        int nSnmpPortNo = -1;
        DevReqHelper objDevHelper = null;

        try
        {
            objMngDevList = new SQLite_ManagedDeviceSettingManager();
            objDevHelper = new DevReqHelper(objCSRCDevPlugin);

            // Loads the managed devices whose host name and location need updating.
            lstMngDeviceInfo = objMngDevList.getMngDevListToUpdateDevHostNameAndDevLocation();
            if (lstMngDeviceInfo != null && lstMngDeviceInfo.isEmpty() == false)
            {
                    // The plugin is fetched only when there is at least one device to query.
                    objCSRCDevPlugin = getDCAChildProcessMng().getCSRCDevPlugin();
                    lstUpdatedMngDeviceInfo = new ArrayList<DeviceInfo>();
                    for (DeviceInfo objDevInfo : lstMngDeviceInfo)
                    {
                        try
                        {
                        // If the address cannot be resolved, the device is skipped with a warning.
                        // It is then missing from the updated list, which makes the size
                        // comparison below fail.
                        objInetAddress = InetAddress.getByName(objDevInfo.getDeviceAddress());
                        }
                        catch (UnknownHostException ex)
                        {
                            DCALogManager.Warn("Fix old data task\tFixMngDevHostNameAndLocation() : Failed getByName of Device : DeviceAddress: " + objDevInfo.getDeviceAddress());
                            continue;
                        }
                        enumSNMPSetting = objDevInfo.getSNMPSettingInfo().getSNMPCommType();
                        nSnmpPortNo = objDevInfo.getSNMPSettingInfo().getSNMPPortNo();
                        objDPSNMPSetting = objDevHelper.getSNMPSetting(objDevInfo.getSNMPSettingInfo(), enumSNMPSetting);// To construct the clsSNMPSetting data 

                        // A device whose SNMP settings cannot be converted ends the whole pass
                        // with false, and nothing is written for the devices already queued.
                        if (objDPSNMPSetting == null)
                        {
                            m_objErrorInfo = objDevHelper.getErrorInfo();
                            if (m_objErrorInfo == null)
                            {
                                m_objErrorInfo = new ErrorInfo(18418, "FixMngDevHostNameAndLocation(): Invalid SNMPSetting of Device : " + objDevInfo.getMacAddress());
                            }
                            DCALogManager.Error("Fix old data task\tFixMngDevHostNameAndLocation() : Invalid SNMPSetting in getSNMPSetting() of Device : " + objDevInfo.getMacAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            return false;
                        }

                        try
                        {
                            // A live SNMP query of the device; the third-party flag is passed
                            // through to the plugin.
                            objClsDeviceInfo = objCSRCDevPlugin.getDeviceInfo(objInetAddress, nSnmpPortNo, objDPSNMPSetting, bThirdDeviceSupoort);
                        }
                        catch (DPException objUnKnownException)
                        {
                            // Device info not available; the stored values are kept.
                        }
                    
                       // Each record is new and carries only device ID, MAC, host name and
                       // location, copied from the stored row, so no other stored field is sent to
                       // the update.
                       objDevInfoDP = new DeviceInfo();
                        if ((objDevInfo.getDeviceID() != null) && (objDevInfo.getDeviceID().isEmpty() == false))
                        {
                            objDevInfoDP.setDeviceID(objDevInfo.getDeviceID());
                        }
                        if ((objDevInfo.getMacAddress() != null) && (objDevInfo.getMacAddress().isEmpty() == false))
                        {
                            objDevInfoDP.setMacAddress(objDevInfo.getMacAddress());
                        }
                        // A null or empty stored value becomes "" so the record never carries a
                        // null host name or location.
                        if ((objDevInfo.getDeviceHostName() != null) && (objDevInfo.getDeviceHostName().isEmpty() == false))
                        {
                            objDevInfoDP.setDeviceHostName(objDevInfo.getDeviceHostName());
                        }
                        else
                        {
                            objDevInfoDP.setDeviceHostName("");
                        }
                        if ((objDevInfo.getDeviceLocation() != null) && (objDevInfo.getDeviceLocation().isEmpty() == false))
                        {
                            objDevInfoDP.setDeviceLocation(objDevInfo.getDeviceLocation());
                        }
                        else
                        {
                            objDevInfoDP.setDeviceLocation("");
                        }
                        // Any non-null value from the device replaces the stored one, even an
                        // empty string, e.g. stored "PrinterA" with a device reply of "" writes
                        // "".
                        if (objClsDeviceInfo != null)
                        {
                            if (objClsDeviceInfo.getName() != null )
                            {
                            objDevInfoDP.setDeviceHostName(objClsDeviceInfo.getName());
                            }

                            if ( objClsDeviceInfo.getLocation() != null )
                            {
                            objDevInfoDP.setDeviceLocation(objClsDeviceInfo.getLocation());
                        }
                        }                                         
                        lstUpdatedMngDeviceInfo.add(objDevInfoDP);
                        // Reset so that if the next device's query throws DPException, it does not
                        // reuse this device's answer.
                        objClsDeviceInfo = null;
                    }                      

                    // If every device was skipped, nothing is written and
                    // m_bFixedDevHostNameAndDevLocAllDev keeps whatever value it had before.
                    if (lstUpdatedMngDeviceInfo != null && (lstUpdatedMngDeviceInfo.isEmpty() == false))
                    {
                        if (objMngDevList.UpdateDeviceHostNameAndDeviceLocation(lstUpdatedMngDeviceInfo) == false)
                        {
                            m_objErrorInfo = objMngDevList.getErrorInfo();
                            return false;
                        }
                        // The flag is true only if no device was skipped, e.g. 5 stored devices
                        // with one unresolvable address give 4 records against 5, so the flag
                        // becomes false.
                        if ((lstUpdatedMngDeviceInfo != null && lstMngDeviceInfo != null) && (lstUpdatedMngDeviceInfo.size() == lstMngDeviceInfo.size()))
                        {
                            m_bFixedDevHostNameAndDevLocAllDev = true;
                        }
                        else
                        {
                            m_bFixedDevHostNameAndDevLocAllDev = false;
                        }
                    }
            }
            else
            {
                // A null list with an error is a failure. An empty list, or a null one without an
                // error, means there is nothing to fix and counts as all devices fixed.
                if (objMngDevList.getErrorInfo() != null)
                {
                    m_objErrorInfo = objMngDevList.getErrorInfo();
                    return false;
                }
                else
                {
                    DCALogManager.Debug("Fix old data task\tFixMngDevHostNameAndLocation() : No managed device to fix.");
                    m_bFixedDevHostNameAndDevLocAllDev = true;
                }
            }
        }
        catch(Exception ex)
        {
            String sMessage = "FixDeviceHostNameAndDeviceLocation_FixMngDevHostNameAndLocation(): Exception occured, " + ex.getMessage();
            m_objErrorInfo = new ErrorInfo(18418, sMessage);
            return false;
        }
        finally
        {
            // Only local variables are cleared here; the return value is not affected.
            objDPSNMPSetting = null;
            objDevInfoDP = null;
            lstMngDeviceInfo = null;
            lstUpdatedMngDeviceInfo = null;
            objClsDeviceInfo = null;
            objCSRCDevPlugin = null;
            objMngDevList = null;
        }    
        return true;
    }

    /**
     Fixes the old data DeviceHostName and DeviceLocation in unmanaged device list.
    
     @param bThirdDeviceSupoort the flag to get device information from 3rd party device
     for particular SysObjectID
    
     @return Boolean value. true: Update was successful. false: Failed to update.
    */
    private boolean FixUnMngDevHostNameAndLocation(boolean bThirdDeviceSupoort)
    {
        // Same steps as the managed pass, but on UnManagedDeviceInfoItem records, which carry MAC,
        // host name and location but no device ID.
        EnSnmpSetting enumSNMPSetting = null;
        CSRCDevicePlugin objCSRCDevPlugin = null;
        clsSNMPSetting objDPSNMPSetting = null;
        clsDeviceInfo objClsDeviceInfo = null;
        List<UnManagedDeviceInfoItem> lstUnMngDeviceInfo = null;
        List<UnManagedDeviceInfoItem> lstUpdatedUnMngDeviceInfo = null;
        InetAddress objInetAddress = null;
        UnManagedDeviceInfoItem objDevInfoDP = null;
        SQLite_UnManagedDeviceSettingManager objUnMngDevList = null;
        int nSnmpPortNo = -1;
        DevReqHelper objDevHelper = null;

        try
        {
            objUnMngDevList = new SQLite_UnManagedDeviceSettingManager();
            objDevHelper = new DevReqHelper(objCSRCDevPlugin);
            // Loads the unmanaged devices whose host name and location need updating.
            lstUnMngDeviceInfo = objUnMngDevList.getUnMngDevListToUpdateDevHostNameAndDevLocation();
            if (lstUnMngDeviceInfo != null && lstUnMngDeviceInfo.isEmpty() == false)
            {
                objCSRCDevPlugin = getDCAChildProcessMng().getCSRCDevPlugin();
                lstUpdatedUnMngDeviceInfo = new ArrayList<UnManagedDeviceInfoItem>();

                for (UnManagedDeviceInfoItem objDevInfo : lstUnMngDeviceInfo)
                {
                    // Reads the SNMP settings before the address is resolved, so a device with no
                    // settings object throws, and the catch below fails the whole pass.
                    enumSNMPSetting = objDevInfo.getSNMPSettingInfo().getSNMPCommType();
                    try
                    {
                        objInetAddress = InetAddress.getByName(objDevInfo.getDeviceAddress());
                    }
                    catch (UnknownHostException exIp)
                    {
                        DCALogManager.Warn("Fix old data task\tFailed getByName of Device : DeviceAddress: " + objDevInfo.getDeviceAddress());
                        continue;
                    }
                    nSnmpPortNo = objDevInfo.getSNMPSettingInfo().getSNMPPortNo();
                    objDPSNMPSetting = objDevHelper.getSNMPSetting(objDevInfo.getSNMPSettingInfo(), enumSNMPSetting);// To construct the clsSNMPSetting data 
                    // A device whose SNMP settings cannot be converted ends the pass with false,
                    // and none of the queued unmanaged records are written.
                    if (objDPSNMPSetting == null)
                    {
                        m_objErrorInfo = objDevHelper.getErrorInfo();
                        if (m_objErrorInfo == null)
                        {
                            m_objErrorInfo = new ErrorInfo(18480, "FixUnMngDevHostNameAndLocation(): Invalid SNMPSetting of Device : " + objDevInfo.getMacAddress());
                        }
                        DCALogManager.Error("Fix old data task\tInvalid SNMPSetting in getSNMPSetting() of Device : " + objDevInfo.getMacAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return false;
                    }

                    try
                    {
                        objClsDeviceInfo = objCSRCDevPlugin.getDeviceInfo(objInetAddress, nSnmpPortNo, objDPSNMPSetting, bThirdDeviceSupoort);
                    }
                    catch (DPException objUnKnownException)
                    {
                        // Device info not available; the stored values are kept.
                    }
                    
                    // Starts from empty fields; stored values are copied in, with "" in place of
                    // null or empty text.
                    objDevInfoDP = new UnManagedDeviceInfoItem();
                    if ((objDevInfo.getMacAddress() != null) && (objDevInfo.getMacAddress().isEmpty() == false))
                    {
                        objDevInfoDP.setMacAddress(objDevInfo.getMacAddress());
                    }
                    if ((objDevInfo.getDeviceHostName() != null) && (objDevInfo.getDeviceHostName().isEmpty() == false))
                    {
                        objDevInfoDP.setDeviceHostName(objDevInfo.getDeviceHostName());
                    }
                    else
                    {
                        objDevInfoDP.setDeviceHostName("");
                    }
                    if ((objDevInfo.getDeviceLocation() != null) && (objDevInfo.getDeviceLocation().isEmpty() == false))
                    {
                        objDevInfoDP.setDeviceLocation(objDevInfo.getDeviceLocation());
                    }
                    else
                    {
                        objDevInfoDP.setDeviceLocation("");
                    }
                    // A non-null name or location from the device overrides the stored value, just
                    // as in the managed pass.
                    if (objClsDeviceInfo != null)
                    {
                        if (objClsDeviceInfo.getName() != null )
                        {
                            objDevInfoDP.setDeviceHostName(objClsDeviceInfo.getName());
                        }

                        if ( objClsDeviceInfo.getLocation() != null )
                        {
                            objDevInfoDP.setDeviceLocation(objClsDeviceInfo.getLocation());
                        }
                    }                                         
                    lstUpdatedUnMngDeviceInfo.add(objDevInfoDP);
                    // Reset so that a DPException on the next device leaves that device with its
                    // stored values only.
                    objClsDeviceInfo = null;
                }
                    
                    if (lstUpdatedUnMngDeviceInfo != null && (lstUpdatedUnMngDeviceInfo.isEmpty() == false))
                {
                    if (objUnMngDevList.UpdateDeviceHostNameAndDeviceLocation(lstUpdatedUnMngDeviceInfo) == false)
                    {
                        m_objErrorInfo = objUnMngDevList.getErrorInfo();
                        return false;
                    }
                    // Combines with the managed pass through the flag, e.g. managed 5 of 5 (true)
                    // and unmanaged 3 of 4 gives false, so run() does not mark the step completed.
                    if ((lstUpdatedUnMngDeviceInfo != null && lstUnMngDeviceInfo != null) && (m_bFixedDevHostNameAndDevLocAllDev == true) && (lstUpdatedUnMngDeviceInfo.size() == lstUnMngDeviceInfo.size()))
                    {
                        m_bFixedDevHostNameAndDevLocAllDev = true;
                    }
                    else
                    {
                        m_bFixedDevHostNameAndDevLocAllDev = false;
                    }
                }
            }
            else
            {
                // A null list with an error is a failure. Otherwise there is nothing to fix, and
                // the flag keeps whatever the managed pass stored.
                if (objUnMngDevList.getErrorInfo() != null)
                {
                    m_objErrorInfo = objUnMngDevList.getErrorInfo();
                    return false;
                }
                else
                {            
                    DCALogManager.Debug("Fix old data task\tFixUnMngDevHostNameAndLocation() : No unmanaged device to fix.");
                }
            }
        }
        catch(Exception ex)
        {
            String sMessage = "FixDeviceHostNameAndDeviceLocation_FixUnMngDevHostNameAndLocation(): Exception occured, " + ex.getMessage();
            m_objErrorInfo = new ErrorInfo(18480, sMessage);
            return false;
        }
        finally
        {
            objCSRCDevPlugin = null;
            objDPSNMPSetting = null;
            objClsDeviceInfo = null;
            lstUnMngDeviceInfo = null;
            lstUpdatedUnMngDeviceInfo = null;
            objInetAddress = null;
            objDevInfoDP = null;
            objUnMngDevList = null;
        }    
        return true;
    }
    
    /**
     Fixes the old data Manufacture and Vendor in managed and unmanaged device list.
    
     @return Boolean value. true: Update was successful. false: Failed to update.
    */
    private boolean FixDeviceManufactureAndVendor()
    {
        // Same pattern as the host name step: managed then unmanaged, both always run, and a
        // failure counts only when m_objErrorInfo is set. No all-devices flag is kept.
        boolean IsManagedDevFixed = true, IsUnManagedDevFixed = true;

        try
        {
            if (FixMngDevManufactureAndVendor() == false)
            {
                if (m_objErrorInfo != null)
                {
                    DCALogManager.Error("Fix old data task\tFailed to fix Manufacture and Vendor of managed device list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    IsManagedDevFixed = false;
                }
            }

            if (FixUnMngDevManufacture() == false)
            {
                if (m_objErrorInfo != null)
                {
                    DCALogManager.Error("Fix old data task\tFailed to fix Manufacture of unmanaged device list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    IsUnManagedDevFixed = false;
                }
            }

            if (IsManagedDevFixed == false || IsUnManagedDevFixed == false)
            {
                return false;
            }
        }
        catch (Exception ex)
        {
            String sMessage = "FixOldData_FixDeviceManufactureAndVendor(): Exception occured, " + ex.getMessage();
            m_objErrorInfo = new ErrorInfo(18568, sMessage);
            return false;
        }
        return true;
    }

    /**
     Fixes the old data Manufacture and Vendor in managed device list.
    
     @return Boolean value. true: Update was successful. false: Failed to update.
    */
    private boolean FixMngDevManufactureAndVendor()
    {
        // Per managed device: resolve the address, build SNMP settings, ask the plugin for product
        // info, and update vendor and manufacture in the stored object. Only the changed devices
        // are written, in one batch.
        InetAddress objInetAddress = null;
        EnSnmpSetting enumSNMPSetting = null;
        clsSNMPSetting objDPSNMPSetting = null;
        List<DeviceInfo> lstMngDeviceInfo = null;
        List<DeviceInfo> lstUpdatedMngDeviceInfo = null;
        CSRCDevicePlugin objCSRCDevPlugin = null;
        SQLite_ManagedDeviceSettingManager objMngDevList = null;
        int nSnmpPortNo = -1;
        clsProductsInfo objProductsInfo = null;
        DevReqHelper objDevHelper = null;

        try
        {
            objMngDevList = new SQLite_ManagedDeviceSettingManager();
            objDevHelper = new DevReqHelper(objCSRCDevPlugin);

            // Loads the managed devices whose manufacture and vendor need updating.
            lstMngDeviceInfo = objMngDevList.getMngDevListToUpdateManufactureAndVendor();
            if (lstMngDeviceInfo != null && lstMngDeviceInfo.isEmpty() == false)
            {
                    objCSRCDevPlugin = getDCAChildProcessMng().getCSRCDevPlugin();
                    lstUpdatedMngDeviceInfo = new ArrayList<DeviceInfo>();
                    for (DeviceInfo objDevInfo : lstMngDeviceInfo)
                    {
                        try
                        {
                            objInetAddress = InetAddress.getByName(objDevInfo.getDeviceAddress());
                        }
                        catch (UnknownHostException ex)
                        {
                            DCALogManager.Warn("Fix old data task\tFixMngDevManufactureAndVendor() : Failed getByName of Device : DeviceAddress: " + objDevInfo.getDeviceAddress());
                            continue;
                        }
                        enumSNMPSetting = objDevInfo.getSNMPSettingInfo().getSNMPCommType();
                        nSnmpPortNo = objDevInfo.getSNMPSettingInfo().getSNMPPortNo();
                        objDPSNMPSetting = objDevHelper.getSNMPSetting(objDevInfo.getSNMPSettingInfo(), enumSNMPSetting);// To construct the clsSNMPSetting data 

                        if (objDPSNMPSetting == null)
                        {
                            m_objErrorInfo = objDevHelper.getErrorInfo();
                            if (m_objErrorInfo == null)
                            {
                                m_objErrorInfo = new ErrorInfo(18573, "FixMngDevManufactureAndVendor(): Invalid SNMPSetting of Device : " + objDevInfo.getMacAddress());
                            }
                            DCALogManager.Error("Fix old data task\tFixMngDevManufactureAndVendor() : Invalid SNMPSetting in getSNMPSetting() of Device : " + objDevInfo.getMacAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            return false;
                        }

                        try
                        {
                            // The stored SysObjectID, product ID and serial number are passed
                            // along with the live SNMP target.
                            objProductsInfo = objCSRCDevPlugin.getProductsInfo(objInetAddress, nSnmpPortNo, objDPSNMPSetting, objDevInfo.getSysObjectID(), objDevInfo.getProductID(), objDevInfo.getSerialNumber(), true);
                        }
                        catch (DPException objUnKnownException)
                        {
                            // Unlike the host name pass, a DPException here is logged with its
                            // plugin error code and the device is skipped entirely.
                            ErrorInfo objErrorInfo = new ErrorInfo(18572, objUnKnownException);
                            DCALogManager.Warn("Fix old data task\tDPException caught in FixOldData_run() -> FixMngDevManufactureAndVendor(). DP Exception Details :  DP Error Code :" + objUnKnownException.getErrorCode() + " For DeviceID: " + objDevInfo.getDeviceID() + ", DeviceAddress: " + objDevInfo.getDeviceAddress() + ", MACAddress: " + objDevInfo.getMacAddress(), objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
                            continue;
                        }
                        if (objProductsInfo != null)
                        { 
                           // A device is queued only if the plugin gives a vendor other than None,
                           // a non-empty manufacture, or both. The stored DeviceInfo itself is
                           // changed and queued, not a copy.
                           boolean bUpdate = false;
                            if (objProductsInfo.getVendor() != null && (objProductsInfo.getVendor() != enumProductVendor.None))
                            {
                             // Converted by the ordinal position of the plugin enum, so
                             // EnProductVendor.valueOf must map each position to the same vendor
                             // as enumProductVendor.
                             objDevInfo.setVendor(EnProductVendor.valueOf(objProductsInfo.getVendor().ordinal()));
                             bUpdate =true;
                            }
                            if(objProductsInfo.getManufacture() != null && objProductsInfo.getManufacture().isEmpty() == false)
                          {
                             objDevInfo.setManufacture(objProductsInfo.getManufacture());
                             bUpdate =true;
                          }
                           if (bUpdate == true)
                               lstUpdatedMngDeviceInfo.add(objDevInfo);
                        }
                    }

                    // Writes only if at least one device changed; a second manager instance is
                    // created for the update.
                    if (lstUpdatedMngDeviceInfo != null && (lstUpdatedMngDeviceInfo.size() > 0))
                    {
                        objMngDevList = new SQLite_ManagedDeviceSettingManager();
                        if (objMngDevList.UpdateManufactureAndVendor(lstUpdatedMngDeviceInfo) == false)
                        {
                            m_objErrorInfo = objMngDevList.getErrorInfo();
                            return false;
                        }
                    }
            }
            else
            {
                // A null list with an error is a failure. An empty list, or a null one without an
                // error, only logs a debug line and returns true.
                if (objMngDevList.getErrorInfo() != null)
                {
                    m_objErrorInfo = objMngDevList.getErrorInfo();
                    return false;
                }
                else
                {
                    DCALogManager.Debug("Fix old data task\tFixMngDevManufactureAndVendor() : No managed device to fix.");
                }
            }
        }
        catch (Exception ex)
        {
            String sMessage = "FixDeviceManufactureAndVendor_FixMngDevManufactureAndVendor(): Exception occured, " + ex.getMessage();
            m_objErrorInfo = new ErrorInfo(18573, sMessage);
            return false;
        }
        finally
        {
            objDPSNMPSetting = null;
            lstMngDeviceInfo = null;
            lstUpdatedMngDeviceInfo = null;
            objCSRCDevPlugin = null;
            objMngDevList = null;
        }
        return true;
    }

    /**
     Fixes the old data Manufacture in unmanaged device list.
    
     @return Boolean value. true: Update was successful. false: Failed to update.
    */
    private boolean FixUnMngDevManufacture()
    {
        // Same steps as the managed pass, but only manufacture is updated, since unmanaged items
        // get no vendor here.
        EnSnmpSetting enumSNMPSetting = null;
        CSRCDevicePlugin objCSRCDevPlugin = null;
        clsSNMPSetting objDPSNMPSetting = null;
        List<UnManagedDeviceInfoItem> lstUnMngDeviceInfo = null;
        List<UnManagedDeviceInfoItem> lstUpdatedUnMngDeviceInfo = null;
        InetAddress objInetAddress = null;
        SQLite_UnManagedDeviceSettingManager objUnMngDevList = null;
        int nSnmpPortNo = -1;
        clsProductsInfo objProductsInfo = null;
        DevReqHelper objDevHelper = null;

        try
        {
            objUnMngDevList = new SQLite_UnManagedDeviceSettingManager();
            objDevHelper = new DevReqHelper(objCSRCDevPlugin);
            // Loads the unmanaged devices whose manufacture needs updating.
            lstUnMngDeviceInfo = objUnMngDevList.getUnMngDevListToUpdateManufacture();
            if (lstUnMngDeviceInfo != null && lstUnMngDeviceInfo.isEmpty() == false)
            {
                objCSRCDevPlugin = getDCAChildProcessMng().getCSRCDevPlugin();
                lstUpdatedUnMngDeviceInfo = new ArrayList<UnManagedDeviceInfoItem>();

                for (UnManagedDeviceInfoItem objDevInfo : lstUnMngDeviceInfo)
                {
                    enumSNMPSetting = objDevInfo.getSNMPSettingInfo().getSNMPCommType();
                    try
                    {
                        objInetAddress = InetAddress.getByName(objDevInfo.getDeviceAddress());
                    }
                    catch (UnknownHostException exIp)
                    {
                        DCALogManager.Warn("Fix old data task\tFailed getByName of Device : DeviceAddress: " + objDevInfo.getDeviceAddress());
                        continue;
                    }
                    nSnmpPortNo = objDevInfo.getSNMPSettingInfo().getSNMPPortNo();
                    objDPSNMPSetting = objDevHelper.getSNMPSetting(objDevInfo.getSNMPSettingInfo(), enumSNMPSetting);// To construct the clsSNMPSetting data 
                    if (objDPSNMPSetting == null)
                    {
                        m_objErrorInfo = objDevHelper.getErrorInfo();
                        if (m_objErrorInfo == null)
                        {
                            m_objErrorInfo = new ErrorInfo(18617, "FixUnMngDevManufacture(): Invalid SNMPSetting of Device : " + objDevInfo.getMacAddress());
                        }
                        DCALogManager.Error("Fix old data task\tInvalid SNMPSetting in getSNMPSetting() of Device : " + objDevInfo.getMacAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return false;
                    }

                    try
                    {
                        // The managed pass gives the stored product ID in this position; here the
                        // fixed "-1" is passed instead.
                        objProductsInfo = objCSRCDevPlugin.getProductsInfo(objInetAddress, nSnmpPortNo, objDPSNMPSetting, objDevInfo.getSysObjectID(), "-1", objDevInfo.getSerialNumber(), true);
                    }
                    catch (DPException objUnKnownException)
                    {
                        ErrorInfo objErrorInfo = new ErrorInfo(18665, objUnKnownException);
                        DCALogManager.Warn("Network Device Existance Check Task\tDPException caught in FixOldData_run() -> FixUnMngDevManufacture(). DP Exception Details :  DP Error Code :" + objUnKnownException.getErrorCode() + " For DeviceID: " + objDevInfo.getDeviceID() + ", DeviceAddress: " + objDevInfo.getDeviceAddress() + ", MACAddress: " + objDevInfo.getMacAddress(), objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
                        continue;
                    }
                    if (objProductsInfo != null)
                    {
                        // Only a non-empty manufacture causes the stored item to be changed and
                        // queued.
                        if ((objProductsInfo.getManufacture() != null) && (objProductsInfo.getManufacture().isEmpty() == false))
                        {
                            objDevInfo.setManufacture(objProductsInfo.getManufacture());
                            lstUpdatedUnMngDeviceInfo.add(objDevInfo);
                        }
                    }
                }

                // The size test also accepts an empty list, so UpdateDeviceManufacture is called
                // even when no device changed.
                if (lstUpdatedUnMngDeviceInfo != null && (lstUpdatedUnMngDeviceInfo.size() >= 0))
                {
                    if (objUnMngDevList.UpdateDeviceManufacture(lstUpdatedUnMngDeviceInfo) == false)
                    {
                        m_objErrorInfo = objUnMngDevList.getErrorInfo();
                        return false;
                    }
                }
            }
            else
            {
                // A null list with an error is a failure. Otherwise there is nothing to fix, and
                // the result is success.
                if (objUnMngDevList.getErrorInfo() != null)
                {
                    m_objErrorInfo = objUnMngDevList.getErrorInfo();
                    return false;
                }
                else
                {
                    DCALogManager.Debug("Fix old data task\tFixUnMngDevManufacture() : No unmanaged device to fix.");
                }
            }
        }
        catch (Exception ex)
        {
            String sMessage = "FixDeviceHostNameAndDeviceLocation_FixUnMngDevManufacture(): Exception occured, " + ex.getMessage();
            m_objErrorInfo = new ErrorInfo(18617, sMessage);
            return false;
        }
        finally
        {
            objCSRCDevPlugin = null;
            objDPSNMPSetting = null;
            lstUnMngDeviceInfo = null;
            lstUpdatedUnMngDeviceInfo = null;
            objInetAddress = null;
            objUnMngDevList = null;
        }
        return true;
    }
    
    /** 
     Update SMTP Over SSL Setting
     This program is processed for fix old data. This method only operate once. 
    * 
     @return boolean value. true: SMTP over SSL setting update is successful or not needed. false: Failed to update SMTP over SSL setting. 
    */
    private boolean FixSMTPOverSSL()
    {
        // Stays false until the settings write succeeds; the finally block below resumes the
        // service only while it is false.
        boolean bSettingUpdate = false;

        try
        {
            SQLite_AppSettingManager objAppSettingMng = new SQLite_AppSettingManager();

            // Note: Only applies in EMail communication mode; the default SMTP port 25 is switched to the SSL port.
            DCAOperateMode objDCAOperateMode = objAppSettingMng.getDCASettingMode();

            // For any other communication type nothing is changed, and the method returns true.
            if (objDCAOperateMode.getDCAComType() == EnDCAComType.EMAIL || objDCAOperateMode.getDCAComType() == EnDCAComType.EMAIL_RO)
            {
             // If any getter in this chain returns null, the resulting exception is caught below
             // and reported as a failure.
             SMTPServerSetting objSMTPServerSetting = objAppSettingMng.getMailServerSetting().getOtherMailServerSetting().getSMTPServerSetting();
             
                // If SSL is already on, nothing is written, and the step still counts as
                // completed.
                if (objSMTPServerSetting.getSMTPOverSSLStatus() == false)
                {
                    // SSL is stored as "1". The port is rewritten only when it is exactly 25, e.g.
                    // a configured port 587 is left unchanged.
                    HashMap<String, String> hmAppSettingUpdate = new HashMap<String, String>();
                    hmAppSettingUpdate.put("SMTP_OVER_SSL", Integer.toString(DCADef.DEF_EMAIL_SMTP_OVER_SSL_ON));

                    if (objSMTPServerSetting.getPortNumber() == DCADef.DEF_EMAIL_SMTP_NON_SSL_PORT)
                    {
                        hmAppSettingUpdate.put("SMTP_SERVER_PORT_NUMBER", Integer.toString(DCADef.DEF_EMAIL_SMTP_SSL_PORT));
                    }

                    // Pauses the service before writing the settings. If the write fails or
                    // throws, the finally block resumes it. If the write succeeds, the child
                    // process manager is stopped instead and is not resumed here.
                    m_objDCAChildProcessMng.pauseService();
                    try
                    {
                        bSettingUpdate = objAppSettingMng.setAppSettingData(hmAppSettingUpdate);

                        if (!bSettingUpdate)
                        {
                            m_objErrorInfo = objAppSettingMng.getErrorInfo();
                            return false;
                        }

                        // Runs only after a successful write. If stop() throws, bSettingUpdate is
                        // already true, so no resume happens and the outer catch returns false.
                        m_objDCAChildProcessMng.stop();
                    }
                    finally { if(!bSettingUpdate) {m_objDCAChildProcessMng.resumeService();} }
                }
            }
        }
        catch (Exception ex)
        {
            String sMessage = "FixSMTPOverSSL(): Exception occured, " + ex.getMessage();
            m_objErrorInfo = new ErrorInfo(19578, sMessage);
            return false;
        }
        return true;
    }
                              
}
