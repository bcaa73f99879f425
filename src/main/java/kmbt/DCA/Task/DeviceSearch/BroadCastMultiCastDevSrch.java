/*
 * Runs one background thread that starts an asynchronous SNMP device search through the device
 * plugin for every configured IPv4 broadcast or IPv6 multicast entry, then waits until every
 * started search reports completion or a stop is requested. For each entry, doAsyncDevSrch builds
 * an SNMPv1 or SNMPv3 setting and starts the search with objSrchDevListener as the callback. It
 * then records the returned process ID, together with that setting, in m_hsmProcessInfo. The
 * listener pairs each reported device with the setting stored for its process ID, passes the pair
 * to the controller's basic-info queue, and removes the ID once the event says the search is
 * finished. The run thread polls the size of that map to know when to exit. startTask, stopTask,
 * isTaskRunning and stopForcefully control the thread through m_eventStop, and every failure is
 * caught and left in m_objErrorInfo for getErrorInfo rather than thrown to the caller.
 */
package kmbt.DCA.Task.DeviceSearch;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.DeviceSearchSetupInfo;
import kmbt.DCA.File.AppSetting.EnIPAddressSetupMethod;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.csrc.dca.DevicePlugin.CSRCDevicePlugin;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceBasicData;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPTimeOutException;
import kmbt.csrc.dca.DevicePlugin.Listener.clsSearchDeviceEvent;
import kmbt.csrc.dca.DevicePlugin.Listener.clsSearchDeviceListener;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv1Setting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv3Setting;

import org.snmp4j.security.AuthHMAC192SHA256;
import org.snmp4j.security.AuthHMAC384SHA512;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.PrivDES;

/**
 * Runnable whose run method executes on a thread that startTask creates. The same instance can be
 * started again after its thread has ended, because startTask makes a new thread and a new stop
 * event each time.
 */
public class BroadCastMultiCastDevSrch implements Runnable
{
        /**
         * Used both as the Thread.sleep interval in milliseconds between liveness polls in
         * stopTask and as the wait passed to waitOne in run. It therefore bounds how often a stop
         * request is checked.
         */
        private final int SLEEP_TIME = 10;
        private DeviceSearchController m_objDeviceSearchController = null;
        private Thread m_braodMultCastdevSrchThread = null;
        /**
         * Stop signal shared by the caller and the run thread. startTask replaces it with a new
         * unset event, stopTask sets it, and run checks it before each entry and on each pass of
         * its wait loop.
         */
        private ManualResetEvent m_eventStop = null;
        /**
         * One element per broadcast or multicast search, read by index in run. Null elements are
         * skipped with error 18063. A null list makes size() throw, and the generic handler in run
         * records that as 18068.
         */
        private  List<DeviceSearchSetupInfo> m_lstBroadMultiCastDevInfo = null;
        /**
         * V1 selects the community-based SNMPv1 setting in doAsyncDevSrch. Every other value goes
         * through the SNMPv3 branch.
         */
        private EnSNMPVersion m_enSnmpVersion = null;        
        /**
         * Maps each plugin process ID to the SNMP setting its search was started with.
         * doAsyncDevSrch adds entries, the listener reads them and removes finished ones, and run
         * treats an empty map as the sign that all searches are done. volatile covers only the
         * reference, which run replaces with a new map on every start.
         */
        private volatile HashMap<Integer,clsSNMPSetting> m_hsmProcessInfo;
        /**
         * Guards every read and change of the map's contents across the run and listener threads.
         */
        private final Object m_objProcessInfoLock = new Object();
        /**
         * Holds the most recent error recorded by any method, including the listener. Later errors
         * overwrite earlier ones, and only a successful startTask resets it to null.
         */
        private ErrorInfo m_objErrorInfo;
        public ErrorInfo getErrorInfo()
        {
            return m_objErrorInfo;
        }
         
        /**
         * Only stores the arguments; no thread exists until startTask is called. The map created
         * here is replaced again at the start of run.
         */
        public BroadCastMultiCastDevSrch(DeviceSearchController deviceSearchController, List<DeviceSearchSetupInfo> lstBroadMultiCastDevInfo,EnSNMPVersion enSnmpVersion)
        {
            this.m_objDeviceSearchController = deviceSearchController;
            this.m_lstBroadMultiCastDevInfo = lstBroadMultiCastDevInfo;
            this.m_enSnmpVersion = enSnmpVersion;
            m_braodMultCastdevSrchThread = null;
            m_eventStop = null;
            m_objErrorInfo = null;
            m_hsmProcessInfo = new  HashMap<Integer,clsSNMPSetting>();
        }
        /**
         * Returns false with error 18053 if a previous thread is still alive. Otherwise it creates
         * a fresh stop event, clears the last error, and starts a new thread running run,
         * returning true. A previous thread that has already ended does not block the restart. Its
         * reference is simply overwritten.
         */
        public boolean startTask()
        {
            try
            {
                // Only a live thread blocks a restart. A thread that has already finished is
                // replaced without further checks.
                if(m_braodMultCastdevSrchThread != null)
                {
                    if(isTaskRunning())
                    {
                        m_objErrorInfo = new ErrorInfo(18053, "startTask() : Task already running(isTaskRunning() == true)");
                        return false;
                    }
                }
                // A new unset event is needed so that a stop set during the previous run does not
                // end this run on its first waitOne check.
                this.m_eventStop = new ManualResetEvent(false);
                m_objErrorInfo = null;
                this.m_braodMultCastdevSrchThread = new Thread(this);
                m_braodMultCastdevSrchThread.start();
                return true;                
            }
            catch(IllegalThreadStateException ex)
            {    
                m_objErrorInfo = new ErrorInfo(18054, ex);
            } 
            catch(Exception ex)
            {    
                m_objErrorInfo = new ErrorInfo(18055, ex);
            }
            return false;
        }
        
        /**
         * Returns true immediately if no thread was ever started. Otherwise it sets the stop event
         * and, when bWaitForStop is true, polls isTaskRunning every SLEEP_TIME until the thread
         * ends. run reacts only at its waitOne checks, so a doAsyncDevSrch call that is already in
         * progress completes before the thread notices the stop. An interrupt while waiting is
         * recorded as 18094, and the method then returns false.
         */
        public boolean stopTask(boolean bWaitForStop)
        {
            try
            {
                DCALogManager.Trace("Device Search Periodic Task\tBroadCastMultiCastDevSrch_stopTask(bWaitForStop:" + bWaitForStop + "): stoptTask method starting...");

                if(this.m_braodMultCastdevSrchThread == null)
                {
                    return true;
                }                
                if(this.m_eventStop == null)
                {
                    this.m_eventStop = new ManualResetEvent(false);
                }                
                // From here the run thread sees the stop at its next waitOne check. It then calls
                // stopSearchDeviceAll on the plugin and leaves its current loop.
                this.m_eventStop.set();
                
                if(bWaitForStop)
                {
                   // The wait has no time limit. It returns only when run has finished, however
                   // long the current plugin call inside run takes.
                   while(this.isTaskRunning())
                   {                       
                       Thread.sleep(this.SLEEP_TIME);
                   }                    
                }                    
                
                DCALogManager.Trace("Device Search Periodic Task\tBroadCastMultiCastDevSrch_stopTask(bWaitForStop:" + bWaitForStop + "): stopTask method completed successfully.");                    
           
                return true;            
            }
            catch(ThreadDeath thd)
            {
                //Just ignore to stop thread
            }
            catch(InterruptedException ex)
            {
                m_objErrorInfo = new ErrorInfo(18094, ex);   
            }           
            catch(IllegalArgumentException ex)
            {
                m_objErrorInfo = new ErrorInfo(18056, ex);
            }
            catch(Exception ex)
            {         
                m_objErrorInfo = new ErrorInfo(18057, ex);
            }
            return false;
        }
        
        /**
         * Returns false when no thread has been created, and otherwise the thread's isAlive
         * result. An unexpected exception is logged with 18058 and also yields false.
         */
        public boolean isTaskRunning()
        {
            boolean bRet = false;
            
            try
            {
                if(this.m_braodMultCastdevSrchThread == null)
                {
                    return false;
                }    
                bRet = this.m_braodMultCastdevSrchThread.isAlive();   
                return bRet;
            }
            catch(ThreadDeath thd)
            {
                //Just ignore to stop thread
            }        
            catch(Exception ex)
            {
                 m_objErrorInfo = new ErrorInfo(18058, ex);
                 DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_isDevSrchCtrlRunning(): Exception occured." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
            return false;
        }
        
        /**
         * Thread.stop raises ThreadDeath inside the run thread, and run catches that silently, so
         * no error is recorded for a forced stop. If startTask was never called, the thread
         * reference is null, and the resulting exception is only logged, with 18060.
         */
        public void stopForcefully()
        {
            try
            {
                //NOTE: Thread.stop() is deprecated; associated child processes should be stopped before using this method.
                this.m_braodMultCastdevSrchThread.stop();
            }
            catch(SecurityException ex)
            {        
                DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_stopForcefully(): Exception occured.", 18059, ex);
            }        
            catch(Exception ex)
            {
                DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_stopForcefully(): Exception occured." ,18060, ex);
            }
        }

        //===========================================Event Handling========================================================================
        clsSearchDeviceListener objSrchDevListener = new clsSearchDeviceListener()
        {
            // Called by the plugin for each search that doAsyncDevSrch started with this listener.
            // Each event carries a process ID, an optional batch of devices, and a finished flag.
            // Devices are forwarded only while their process ID is still in the map. Responses for
            // IDs that have already finished, or that run cleared after a stop during its start
            // loop, are dropped.
            public void onResponse(clsSearchDeviceEvent objSrchDevevent)
            {             
                int nProcessID = -1;
                List<clsDeviceBasicData> lstdevAddr = null;
                             
                try
                {        
                    // An interrupt during this pause skips the whole event, including its finished
                    // flag, and is recorded as 18567.
                    Thread.sleep(5);
                    
                    nProcessID = objSrchDevevent.getProcessID();
                    
                    lstdevAddr = objSrchDevevent.getDeviceBasicData();

                    if (lstdevAddr != null)
                    {
                        for (clsDeviceBasicData objDevBasicData : lstdevAddr)
                        {
                            if (objDevBasicData != null)
                            {
                                DeviceBasiceSettingInfo objBasicSettingInfo = new DeviceBasiceSettingInfo();
                                // Each device gets its own holder pairing it with the setting that
                                // found it. The queue consumer therefore receives the same SNMP
                                // parameters the device answered to.
                                clsSNMPSetting objSNMPSetting = getProcessInfo(nProcessID);
                                if (objSNMPSetting != null)
                                {
                                    objBasicSettingInfo.setDeviceBasicInfo(objDevBasicData);
                                    objBasicSettingInfo.setSNMPSettingInfo(objSNMPSetting);
                                    // The controller's boolean result only chooses between a debug
                                    // and a warning log. A device that is not queued is not
                                    // retried.
                                    if (m_objDeviceSearchController.addDeviceInfoToBasicInfoQueue(objBasicSettingInfo))
                                    {
                                        DCALogManager.Debug("Device Search Periodic Task\tBroadCastMultiCastDevSrch_clsSearchDeviceListener_onResponse(): Searched Device basic info is added to Device Basic Info Queue." + " ProcessID: " + nProcessID + ", Port : " + objDevBasicData.getPort() + ", IPAddress: " + objDevBasicData.getIPAddress().getHostAddress() + ", SnmpVersion: " + m_enSnmpVersion);
                                    }
                                    else
                                    {
                                        DCALogManager.Warn("Device Search Periodic Task\tBroadCastMultiCastDevSrch_clsSearchDeviceListener_onResponse(): Searched Device basic info is not added to Device Basic Info Queue." + " ProcessID: " + nProcessID + ", Port : " + objDevBasicData.getPort() + ", IPAddress: " + objDevBasicData.getIPAddress().getHostAddress() + ", SnmpVersion: " + m_enSnmpVersion);
                                    }
                                }                               
                            }                           
                        }
                    } 
                    // Removing a finished ID is what lets run's wait loop end. For example, two
                    // entries start IDs 7 and 8, giving a map size of 2. A finished event for 7
                    // leaves 1, and a finished event for 8 leaves 0, after which run exits.
                    if (objSrchDevevent.isFinished())
                    {
                        DCALogManager.Trace("Device Search Periodic Task\tBroadCastMultiCastDevSrch_clsSearchDeviceListener_onResponse(): Search Finish status for ProcessID " + nProcessID + " is  ----> " + objSrchDevevent.isFinished() + " for SnmpVersion: " + m_enSnmpVersion);
                        if(removeProcessInfo(nProcessID))
                        {                            
                            DCALogManager.Trace("Device Search Periodic Task\tBroadCastMultiCastDevSrch_clsSearchDeviceListener_onResponse(): Process ID is remove from Process info HashMap List. nProcessID: " + nProcessID +" for SnmpVersion: " + m_enSnmpVersion);
                        }                        
                    }
                }
                catch(ThreadDeath ex)
                {    
                }
                catch(InterruptedException ex)
                {
                    m_objErrorInfo = new ErrorInfo(18567,ex);
                    DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_clsSearchDeviceListener_onResponse(): InterruptedException occurred." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
                catch(Exception ex)
                {    
                    // Any failure while handling a device is recorded here. The remaining devices
                    // of this event and its finished check are then skipped, so the ID stays in
                    // the map.
                    m_objErrorInfo = new ErrorInfo(18076,ex);
                    DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_clsSearchDeviceListener_onResponse(): Exception occurred." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
            }
        };
        //===========================================Event Handling========================================================================
        public void run()
        {        
            DeviceSearchSetupInfo objDeviceSearchSetupInfo = null;            
            CSRCDevicePlugin objCSRCDevPlugin = null;
            
            try
            {                
                DCALogManager.Trace("Device Search Periodic Task\tBroadCastMultiCastDevSrch_run(): BroadCast / MultiCast Device Search thread started..." );
                // A fresh map ensures IDs left over from an earlier run cannot keep this run's
                // wait loop alive. The listener reads the field on every event, so it sees the new
                // map.
                this.m_hsmProcessInfo = new HashMap<Integer,clsSNMPSetting>();
                
                if(this.m_objDeviceSearchController == null)
                {
                    m_objErrorInfo = new ErrorInfo(18061, "BroadCastMultiCastDevSrch_run(): Object reference not set(m_objDeviceSearchController == null).");
                    DCALogManager.Info("Device Search Periodic Task\tBroadCastMultiCastDevSrch_run(): Object reference not set(m_objDeviceSearchController == null).");
                    return;
                }         
                // The plugin is reached through the controller's periodic task and child-process
                // manager. If it is null, the thread ends with 18062 before any search is started.
                objCSRCDevPlugin = m_objDeviceSearchController.getDeviceSearchPeriodicTask().getDCAChildProcessMng().getCSRCDevPlugin();
                if(objCSRCDevPlugin == null)
                {
                    m_objErrorInfo = new ErrorInfo(18062, "BroadCastMultiCastDevSrch_run(): Object reference not set(objCSRCDevPlugin == null).");
                    DCALogManager.Info("Device Search Periodic Task\tBroadCastMultiCastDevSrch_run(): Object reference not set(objCSRCDevPlugin == null).");
                    return;
                } 
                
                //Adding List of BroadCast/Multicast Address Device Discovery
                for(int nIndx = 0; nIndx < this.m_lstBroadMultiCastDevInfo.size(); nIndx++)
                {
                    // On stop, all plugin searches are cancelled and the map is cleared. The wait
                    // loop below is therefore skipped, and the listener drops any late responses.
                    if(this.m_eventStop.waitOne(this.SLEEP_TIME) == true)
                    {
                        objCSRCDevPlugin.stopSearchDeviceAll();
                        synchronized (m_objProcessInfoLock)
                        {
                            this.m_hsmProcessInfo.clear();
                        }
                        DCALogManager.Info("Device Search Periodic Task\tBroadCastMultiCastDevSrch_run():Due to stop request all device searcing stop.");                        
                        break;
                    }                   
                    
                    objDeviceSearchSetupInfo = this.m_lstBroadMultiCastDevInfo.get(nIndx);
                    
                    // A null entry is recorded as 18063, and the loop continues with the next
                    // index.
                    if(objDeviceSearchSetupInfo == null)
                    {
                        m_objErrorInfo = new ErrorInfo(18063, "BroadCastMultiCastDevSrch_run(): Object reference not set(objDeviceSearchSetupInfo == null).");
                        DCALogManager.Info("Device Search Periodic Task\tBroadCastMultiCastDevSrch_run(): Object reference not set(objDeviceSearchSetupInfo == null).");
                        continue;
                    }    
                    
                    // The setup method is read here, outside doAsyncDevSrch's own handler. A
                    // missing IP address setup therefore ends the whole run with 18068 instead of
                    // skipping only this entry.
                    doAsyncDevSrch(objCSRCDevPlugin, objDeviceSearchSetupInfo, objDeviceSearchSetupInfo.getIPAddressSetup().getIPAddressSetupMethod());             
                }                
                
                // Wait until all started searches report completion or a stop is requested
                while (getProcessInfoSize() != 0 )
                {   
                    // Polls once per SLEEP_TIME until the listener has removed every ID. If no
                    // search was registered, for example because every entry failed to start, the
                    // map is already empty and this loop is skipped. The loop itself has no time
                    // limit; it relies on the plugin reporting a finished event for each ID.
                    if(this.m_eventStop.waitOne(this.SLEEP_TIME) == true)
                    {
                        // Unlike the start loop, this path leaves the map filled. Finished events
                        // still remove IDs, but the thread exits right after this call.
                        objCSRCDevPlugin.stopSearchDeviceAll();  
                        DCALogManager.Info("Device Search Periodic Task\tBroadCastMultiCastDevSrch_run(): Search Process stopped due to stop request.");                        
                        break;
                    }                     
                }                     
                
                // Reached both on normal completion and after either stop break.
                DCALogManager.Trace("Device Search Periodic Task\tBroadCastMultiCastDevSrch_run(): BroadCast / MultiCast Device Search thread stopped successfully.");                               
            }
            catch(ThreadDeath thd)
            {
                //Just ignore to stop thread
            }
            catch(DPTimeOutException ex)
            {
                m_objErrorInfo = new ErrorInfo(18064, ex);
                DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_run(): DPTimeOutException occurred." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
            catch(DPException ex)
            {
                m_objErrorInfo = new ErrorInfo(18065, ex);
                DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_run(): DPException occurred. DP Exception Details :  DP Error Code :" + ex.getErrorCode() ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
            catch(InterruptedException ex)
            {
                m_objErrorInfo = new ErrorInfo(18066, ex);
                DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_run(): InterruptedException occurred." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
            catch(IndexOutOfBoundsException ex)
            {
                m_objErrorInfo = new ErrorInfo(18067, ex);
                DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_run(): IndexOutOfBoundsException occurred." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
            catch(Exception ex)
            {
                m_objErrorInfo = new ErrorInfo(18068, ex);
                DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_run(): Exception occurred." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
        }
        
        /**
         * Builds the SNMP setting for one entry, starts a broadcast or multicast search with it,
         * and registers the returned process ID so run waits for it. Every failure is caught here,
         * so one bad entry never prevents the following entries from starting. A DPException from
         * the plugin is only logged as a warning. All other errors are also stored in
         * m_objErrorInfo.
         */
        private void doAsyncDevSrch(CSRCDevicePlugin objCSRCDevPlugin, DeviceSearchSetupInfo objDeviceSearchSetupInfo, EnIPAddressSetupMethod enIPAddSetMethod)
        {
            clsSNMPv1Setting objSNMPv1Setting = null;
            clsSNMPv3Setting objSNMPv3Setting = null;
            Inet4Address iNetBroadcastAddr = null;
            int nProcessID = -1;
            
            try
            {
                // Only V1 takes this branch; every other version value builds an SNMPv3 setting
                // below.
                if (m_enSnmpVersion == EnSNMPVersion.V1)
                {
                    objSNMPv1Setting = new clsSNMPv1Setting();
                    // Timeout and retry count come from the controller's shared SNMP setup. The
                    // community name and port come from this entry.
                    objSNMPv1Setting.setTimeout(this.m_objDeviceSearchController.getSNMPSetup().getTimeout());
                    objSNMPv1Setting.setRetryCount(this.m_objDeviceSearchController.getSNMPSetup().getRetryCount());
                    objSNMPv1Setting.setCommunityName(objDeviceSearchSetupInfo.getSNMPV1SearchSetup().getName());
                    if (enIPAddSetMethod == EnIPAddressSetupMethod.IPv4Broadcast)
                    {
                        // Both strings are resolved with getByName and cast to Inet4Address. Text
                        // that resolves to an IPv6 address fails the cast and ends in the generic
                        // handler with 18074. Unresolvable text raises UnknownHostException,
                        // recorded as 19045.
                        iNetBroadcastAddr = getBroadcastAddress((Inet4Address)Inet4Address.getByName(objDeviceSearchSetupInfo.getIPAddressSetup().getIPAddress()), (Inet4Address)Inet4Address.getByName(objDeviceSearchSetupInfo.getIPAddressSetup().getSubnetMask()));
                        // getBroadcastAddress returns null after recording its own error. That
                        // error is then overwritten by 18961, and no search is started for this
                        // entry.
                        if (iNetBroadcastAddr == null)
                        {
                            m_objErrorInfo = new ErrorInfo(18961, "BroadCastMultiCastDevSrch_doAsyncDevSrch(): INet Broadcast Address not set in Version V1 (iNetBroadcastAddr == null).");
                            DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_doAsyncDevSrch(): Object reference not set in Version V1 (iNetBroadcastAddr == null)" , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            return;
                        }
                        
                        DCALogManager.Debug("Device Search Periodic Task\tBroadCastMultiCastDevSrch_doAsyncDevSrch(): device search start with SNMPv1(IPv4Broadcast) setting. SNMP1_Timeout: " + objSNMPv1Setting.getTimeout() + ", SNMP1_RetryCount: " + objSNMPv1Setting.getRetryCount() + ", SNMP_CommunityName: " + objSNMPv1Setting.getCommunityName() + ", IP_Address: " + objDeviceSearchSetupInfo.getIPAddressSetup().getIPAddress() + ", SubnetMask: " + objDeviceSearchSetupInfo.getIPAddressSetup().getSubnetMask() + ", iNetBraodCastAddress: " + iNetBroadcastAddr.getHostAddress());                        
                        // The returned process ID becomes the map key. The controller's
                        // broadcast/multicast timeout is passed separately from the per-request
                        // SNMP timeout set above.
                        nProcessID = objCSRCDevPlugin.startSearchDeviceBroadcast(iNetBroadcastAddr, objDeviceSearchSetupInfo.getSNMPV1SearchSetup().getPortNo(), objSNMPv1Setting, this.m_objDeviceSearchController.getBrodMultiCastTimeout(), objSrchDevListener);                      
                    }
                    else if (enIPAddSetMethod == EnIPAddressSetupMethod.IPv6Multicast)
                    {
                        DCALogManager.Debug("Device Search Periodic Task\tBroadCastMultiCastDevSrch_doAsyncDevSrch(): device search start with SNMPv1(IPv6Multicast) setting. SNMP1_Timeout: " + objSNMPv1Setting.getTimeout() + ", SNMP1_RetryCount: " + objSNMPv1Setting.getRetryCount() + ", SNMP_CommunityName: " + objSNMPv1Setting.getCommunityName() + ", IP_Address: " + objDeviceSearchSetupInfo.getIPAddressSetup().getMulticastAddress());                        
                        // The multicast text must resolve to an IPv6 address. An IPv4 result fails
                        // the cast and is recorded as 18074.
                        nProcessID = objCSRCDevPlugin.startSearchDeviceMulticast((Inet6Address)Inet6Address.getByName(objDeviceSearchSetupInfo.getIPAddressSetup().getMulticastAddress()), objDeviceSearchSetupInfo.getSNMPV1SearchSetup().getPortNo(), objSNMPv1Setting, this.m_objDeviceSearchController.getBrodMultiCastTimeout(), objSrchDevListener);
                       
                    }
                    else
                    {
                        // Any other setup method records 18069 and starts nothing, so this entry
                        // adds nothing to the map that run waits on.
                        m_objErrorInfo = new ErrorInfo(18069, "BroadCastMultiCastDevSrch_doAsyncDevSrch(): Invalid Ip Address setup method for (SNMP Version V1 Search).");
                        DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_doAsyncDevSrch(): Invalid IP Address setup Method." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return;
                    }
                    
                    // The setting is registered only if the plugin returned an ID not already
                    // present. For a repeated ID, the earlier setting stays in place.
                    if(addProcessInfo(nProcessID, objSNMPv1Setting))
                    {
                        DCALogManager.Debug("Device Search Periodic Task\tBroadCastMultiCastDevSrch_doAsyncDevSrch(): Process ID is added to Process info HashMap List. nProcessID: " + nProcessID );
                    }                    
                }
                else
                {
                    // For SNMPv3, the entry's name is used as the context name and its user name
                    // as the security name. Timeout and retry come from the same shared setup as
                    // in the v1 branch.
                    objSNMPv3Setting = new clsSNMPv3Setting();
                    objSNMPv3Setting.setTimeout(this.m_objDeviceSearchController.getSNMPSetup().getTimeout());
                    objSNMPv3Setting.setRetryCount(this.m_objDeviceSearchController.getSNMPSetup().getRetryCount());
                    objSNMPv3Setting.setContextName(objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getName());
                    objSNMPv3Setting.setSecurityName(objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getUserName());
                    
                    // The index is passed unchanged to the setting and decides which protocol
                    // blocks below run. Any other index, such as 1, sets neither protocols nor
                    // passphrases.
                    int securityLevelIndex = objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getSecurityLevel().getIndex();
                    objSNMPv3Setting.setSecurityLevel(securityLevelIndex);
                    
                    // Security level 2 = authentication without privacy, 3 = authentication with privacy
                    if(securityLevelIndex == EnSecurityLevel.AuthNoPriv.getIndex() || securityLevelIndex == EnSecurityLevel.AuthPriv.getIndex())
                    {
                        // Maps the configured authentication enum to the snmp4j protocol ID. An
                        // unknown value logs warning 19600 and leaves the protocol unset, but the
                        // passphrase is still stored and the search still starts.
                        switch(objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getAuthProtocol())
                        {
                            case MD5:
                                objSNMPv3Setting.setAuthProtocol(AuthMD5.ID);
                            break;
                            case SHA1:
                                objSNMPv3Setting.setAuthProtocol(AuthSHA.ID);
                            break;
                            case SHA256:
                                objSNMPv3Setting.setAuthProtocol(AuthHMAC192SHA256.ID);
                            break;
                            case SHA512:
                                objSNMPv3Setting.setAuthProtocol(AuthHMAC384SHA512.ID);
                            break;
                            default:
                                DCALogManager.Warn("BroadcastMulticastDevSrch_doAsyncDevSrch(): Invalid AuthenticationProtocol." ,19600);
                            break;
                        }
                    
                        objSNMPv3Setting.setAuthPassphrase(objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getAuthPassphrase());                
                    }
                    // Level 3 passes both this check and the one above, so a privacy setting
                    // always comes with authentication. An unknown privacy protocol logs warning
                    // 19601 and leaves the protocol unset.
                    if(securityLevelIndex == EnSecurityLevel.AuthPriv.getIndex())
                    {
                        switch(objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getPrivProtocol())
                        {
                            case DES:
                                objSNMPv3Setting.setPrivProtocol(PrivDES.ID);
                            break;
                            case AES128:
                                objSNMPv3Setting.setPrivProtocol(PrivAES128.ID);
                            break;                            
                            case AES256:
                                objSNMPv3Setting.setPrivProtocol(PrivAES256.ID);
                            break;
                            default:
                                DCALogManager.Warn("BroadcastMulticastDevSrch_doAsyncDevSrch(): Invalid PrivacyProtocol." ,19601);
                            break;
                        }
                   
                        objSNMPv3Setting.setPrivPassphrase(objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getPrivPassphrase());
                    }     
                    
                    // Address handling matches the v1 branch, except that a failed broadcast
                    // calculation is recorded as 18962.
                    if (enIPAddSetMethod == EnIPAddressSetupMethod.IPv4Broadcast)
                    {
                        iNetBroadcastAddr = getBroadcastAddress((Inet4Address)Inet4Address.getByName(objDeviceSearchSetupInfo.getIPAddressSetup().getIPAddress()), (Inet4Address)Inet4Address.getByName(objDeviceSearchSetupInfo.getIPAddressSetup().getSubnetMask()));
                        if (iNetBroadcastAddr == null)
                        {
                            m_objErrorInfo = new ErrorInfo(18962, "BroadCastMultiCastDevSrch_doAsyncDevSrch(): INet Broadcast Address not set in Version V3 (iNetBroadcastAddr == null).");
                            DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_doAsyncDevSrch(): Object reference not set in Version V3 (iNetBroadcastAddr == null)" , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            return;
                        }

                        // Only the authentication passphrase is mentioned in this log line, and it
                        // is masked with a fixed text. The privacy passphrase is not included.
                        DCALogManager.Debug("Device Search Periodic Task\tBroadCastMultiCastDevSrch_doAsyncDevSrch(): device search start with SNMPv3 (IPv4Broadcast) setting. SNMP1_Timeout: " + objSNMPv3Setting.getTimeout() + ", SNMP_RetryCount: " + objSNMPv3Setting.getRetryCount() + ", IP_Address: " + objDeviceSearchSetupInfo.getIPAddressSetup().getIPAddress() + ", SubnetMask: " + objDeviceSearchSetupInfo.getIPAddressSetup().getSubnetMask() + ", iNetBraodCastAddress: " + iNetBroadcastAddr.getHostAddress() +  ", SNMP_SecurityName: " + objSNMPv3Setting.getSecurityName() + ", SNMP_SecurityLevel: " + objSNMPv3Setting.getSecurityLevel() + ", SNMP_AuthProtocol: " + objSNMPv3Setting.getAuthProtocol() + ", SNMP_AuthPassphrase: " + "****" + ", SNMP_PrivProtocol: " + objSNMPv3Setting.getPrivProtocol() + ", SNMP_ContextName: " + objSNMPv3Setting.getContextName());                        
                        nProcessID = objCSRCDevPlugin.startSearchDeviceBroadcast(iNetBroadcastAddr, objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getPortNo(), objSNMPv3Setting, this.m_objDeviceSearchController.getBrodMultiCastTimeout(), objSrchDevListener);                       
                    }                         
                    else if (enIPAddSetMethod == EnIPAddressSetupMethod.IPv6Multicast)
                    {
                        DCALogManager.Debug("Device Search Periodic Task\tBroadCastMultiCastDevSrch_doAsyncDevSrch(): device search start with SNMPv3 (IPv6Multicast) setting. SNMP1_Timeout: " + objSNMPv3Setting.getTimeout() + ", SNMP_RetryCount: " + objSNMPv3Setting.getRetryCount() + ", IP_Address: " + objDeviceSearchSetupInfo.getIPAddressSetup().getMulticastAddress() + ", SNMP_SecurityName: " + objSNMPv3Setting.getSecurityName() + ", SNMP_SecurityLevel: " + objSNMPv3Setting.getSecurityLevel() + ", SNMP_AuthProtocol: " + objSNMPv3Setting.getAuthProtocol() + ", SNMP_AuthPassphrase: " + "****" + ", SNMP_PrivProtocol: " + objSNMPv3Setting.getPrivProtocol() + ", SNMP_ContextName: " + objSNMPv3Setting.getContextName());                        
                        nProcessID = objCSRCDevPlugin.startSearchDeviceMulticast((Inet6Address)Inet6Address.getByName(objDeviceSearchSetupInfo.getIPAddressSetup().getMulticastAddress()), objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getPortNo(), objSNMPv3Setting, this.m_objDeviceSearchController.getBrodMultiCastTimeout(), objSrchDevListener);
                    }
                    else
                    {
                        m_objErrorInfo = new ErrorInfo(18070, "BroadCastMultiCastDevSrch_doAsyncDevSrch(): Invalid Ip Address setup method for (SNMP Version V3 Serach).");
                        DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_doAsyncDevSrch(): Invalid IP Address setup Method." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return;
                    }                    
                    
                    // Registration works the same way as in the v1 branch, storing the v3 setting
                    // under the returned process ID.
                    if(addProcessInfo(nProcessID, objSNMPv3Setting))
                    {
                        DCALogManager.Debug("Device Search Periodic Task\tBroadCastMultiCastDevSrch_doAsyncDevSrch(): Process ID is added to Process info HashMap List. nProcessID: " + nProcessID + ", SnmpVersion: " + this.m_enSnmpVersion );
                    }                        
                }       
            }
            catch(DPException ex)
            {
                // A plugin failure is kept in a local ErrorInfo and logged as a warning with the
                // entry's address. m_objErrorInfo keeps its previous value, and no ID is
                // registered, so run does not wait for this entry.
                ErrorInfo objErrorInfo = new ErrorInfo(14009, ex);
                
                String sIPAddress = "";
                // The logged address depends on the setup method: the IPv4 address for broadcast
                // and the multicast address for IPv6.
                if(enIPAddSetMethod == EnIPAddressSetupMethod.IPv4Broadcast)
                {
                    sIPAddress = objDeviceSearchSetupInfo.getIPAddressSetup().getIPAddress();
                }
                else if(enIPAddSetMethod == EnIPAddressSetupMethod.IPv6Multicast)
                {
                    sIPAddress = objDeviceSearchSetupInfo.getIPAddressSetup().getMulticastAddress();
                }
                                
                DCALogManager.Warn("Device Search Periodic Task\tBroadCastMultiCastDevSrch_doAsyncDevSrch(): DPException occurred. DP Exception Details :  DP Error Code :" + ex.getErrorCode() + " For Device IP_Address: " + sIPAddress ,objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
            }
            catch(UnknownHostException ex)
            {   
                // Raised by getByName when an address or mask text cannot be resolved.
                m_objErrorInfo = new ErrorInfo(19045, ex);
                DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_doAsyncDevSrch(): UnknownHostException occurred." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
            catch(SecurityException ex)
            {
                m_objErrorInfo = new ErrorInfo(18436, ex);
                DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_doAsyncDevSrch(): SecurityException occurred." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
            catch(Exception ex)
            {
                m_objErrorInfo = new ErrorInfo(18074, ex);
                DCALogManager.Error("Device Search Periodic Task\tBroadCastMultiCastDevSrch_doAsyncDevSrch(): Exception occurred." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
        }    
        
        private boolean addProcessInfo(int nProcessID, clsSNMPSetting objSetting)
        {
            synchronized (m_objProcessInfoLock)
            {
                HashMap<Integer,clsSNMPSetting> hsmInfo = m_hsmProcessInfo;
                if(hsmInfo == null || hsmInfo.containsKey(nProcessID))
                {
                    return false;
                }
                hsmInfo.put(nProcessID, objSetting);
                return true;
            }
        }

        private clsSNMPSetting getProcessInfo(int nProcessID)
        {
            synchronized (m_objProcessInfoLock)
            {
                HashMap<Integer,clsSNMPSetting> hsmInfo = m_hsmProcessInfo;
                return (hsmInfo == null) ? null : hsmInfo.get(nProcessID);
            }
        }

        private boolean removeProcessInfo(int nProcessID)
        {
            synchronized (m_objProcessInfoLock)
            {
                HashMap<Integer,clsSNMPSetting> hsmInfo = m_hsmProcessInfo;
                if(hsmInfo == null || !hsmInfo.containsKey(nProcessID))
                {
                    return false;
                }
                hsmInfo.remove(nProcessID);
                return true;
            }
        }

        private int getProcessInfoSize()
        {
            synchronized (m_objProcessInfoLock)
            {
                return m_hsmProcessInfo.size();
            }
        }

        private Inet4Address getBroadcastAddress(Inet4Address objIpAddress, Inet4Address objSubnetMask)
        {   
           
            byte[]  arbIpAddr = null;
            byte[]  arbSubnetMask = null;
            byte[]  arbBroadcastAddr = null;
           
            try
            {   
                
                if (objIpAddress == null)
                {
                    m_objErrorInfo = new ErrorInfo(18963, " BroadCastMultiCastDevSrch_getBroadcastAddress(objIpAddress, objSubnetMask): Object reference not set (IpAddress == null)");
                    return null;
                }
                if (objSubnetMask == null)
                {
                    m_objErrorInfo = new ErrorInfo(18964, "BroadCastMultiCastDevSrch_getBroadcastAddress(objIpAddress, objSubnetMask): Object reference not set (SubnetMask == null).");
                    return null;
                }
                arbIpAddr = objIpAddress.getAddress();
                arbSubnetMask = objSubnetMask.getAddress();

                arbBroadcastAddr = new byte[arbIpAddr.length];
                
                // Broadcast address = IP address OR inverted subnet mask
                for (int nI = 0; nI < arbIpAddr.length; nI++)
                {
                    // Java widens each byte to an int with its sign, so a mask byte of 0xFF is -1.
                    // -1 ^ 255 has a low byte of 0, so ORing with address byte 0x0A leaves 0x0A,
                    // and the cast back to byte keeps only those low 8 bits. A mask byte of 0x00
                    // gives 255, which turns the result byte into 0xFF.
                    arbBroadcastAddr[nI] = (byte)(arbIpAddr[nI] | (arbSubnetMask[nI] ^ 255));
                }
           
                // getByAddress with four bytes builds an Inet4Address directly from the array
                // without any name lookup.
                return (Inet4Address)Inet4Address.getByAddress(arbBroadcastAddr);
            }
            
            catch(UnknownHostException ex)
            {
                m_objErrorInfo = new ErrorInfo(18965, ex);
            }
            catch(Exception ex)
            {
                m_objErrorInfo = new ErrorInfo(18966, ex);
            }
            return null;
        }        
}
