/*
 * Runs counter collection for a queue of devices on a single worker thread. startCounterCollection
 * creates the thread and a fresh stop event. run() then takes devices one at a time from the
 * controller's queue, builds SNMP v1 or v3 settings in getSNMPSetting, and asks the device plugin
 * for counter data. Each result becomes one data line in the current job's TSV file, and is
 * recorded as an operation result and a registration entry. The worker ends when the queue is
 * drained, when the stop event is set, or on the first fatal error. m_objErrorInfo is written by
 * both the caller's thread and the worker, and getErrorInfo returns whichever wrote last.
 */
package kmbt.DCA.Task.CounterDataCollection;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DevicePlugin.DeviceUtility;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.CSRCCounterDataHelper.DeviceCounterDataHelper;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.File.OperationHistory.DeviceInformation;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.Queue;
import kmbt.DCA.Utility.CSRCDataFileWriter;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.csrc.dca.DevicePlugin.CSRCDevicePlugin;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceCounterInfo;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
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
 * Each instance drives at most one live worker thread. The controller, helper and header values
 * come from the constructor, and no method here replaces them.
 */
public class CounterDataCollect implements Runnable
{

    /**
     * Returns the last error recorded by any method, including the worker thread. A successful
     * start resets it to null, but successful device passes in run never clear it.
     */
    public ErrorInfo getErrorInfo()
    {
        return m_objErrorInfo;
    }

    /**
     * Set on failure paths in every method here and read back through getErrorInfo. getSNMPSetting
     * reports its failures only through this field, and run reads it right after a null return.
     */
    private ErrorInfo m_objErrorInfo;

    /**
     * Serves two purposes: the wait passed to m_eventStop.waitOne on each pass of run, and the
     * Thread.sleep interval in milliseconds while stopCounterCollection polls for the worker to
     * exit.
     */
    private final int SLEEP_TIME = 10;

    /**
     * Source of the device queue, the plugin, SNMP retry and timeout setup, the current counter
     * job and the operation-result sink used by run.
     */
    private CounterDataCollectCtrl         m_objCntdataCollectCtrl;    
    private Thread m_counterDataCollectThread;  
    private DeviceCounterDataHelper m_objDevCntDataHelper; 
    /**
     * Replaced with a new unset event on every start; stopCounterCollection sets it, and run
     * checks it once per device.
     */
    private ManualResetEvent m_eventStop;
    /**
     * Two header pairs: the KIP pair is used for devices whose vendor resolves to KIP, and the
     * other pair for every other vendor. Each list goes to getDevCntrData, and the matching string
     * goes to CSRCDataFileWriter.
     */
    private List<String> m_lstFileHeaderItem = null;
    private String m_sDataFileHeader = null;
    private List<String> m_lstFileHeaderItemKIP = null;
    private String m_sDataFileHeaderKIP = null;

    /**
     * Only stores references; no thread or stop event exists until startCounterCollection is
     * called.
     */
    public CounterDataCollect(CounterDataCollectCtrl objCntDataCollectCtrl, 
            DeviceCounterDataHelper objDevCntDataHelper, List<String> lstFileHeaderItem,
            String sDataFileHeader, List<String> lstFileHeaderItemKIP, String sDataFileHeaderKIP)
    {          
        m_objCntdataCollectCtrl = objCntDataCollectCtrl;           
        m_objDevCntDataHelper = objDevCntDataHelper;
        m_lstFileHeaderItem = lstFileHeaderItem;
        m_sDataFileHeader = sDataFileHeader;
        m_lstFileHeaderItemKIP = lstFileHeaderItemKIP;
        m_sDataFileHeaderKIP = sDataFileHeaderKIP;
        m_counterDataCollectThread = null;
        m_eventStop = null;
        m_objErrorInfo = null;
    }   
    
    /**
     * Returns true as soon as the worker thread has started, not when collection has finished.
     * Returns false with m_objErrorInfo set if a worker is still alive or thread start fails.
     */
    public boolean startCounterCollection()
    {            
        try
        {  
            //if Counter collection thread is already running, then return false;
            if(null != m_counterDataCollectThread && isCounterCollectionRunning())
            {
                m_objErrorInfo = new ErrorInfo(16933, "isCounterCollectionRunning() : Counter Collect Thread is already running");
                return false;
            }
            
            // A new unset event is needed because the previous one stays set after a stop; reusing
            // it would make run exit at its first wait.
            this.m_eventStop = new ManualResetEvent(false);
            m_objErrorInfo = null;
            // A new Thread is built each time because a Java Thread can be started only once.
            this.m_counterDataCollectThread = new Thread(this);  
            this.m_counterDataCollectThread.start();          
            return true;
        }
        catch (IllegalThreadStateException th_E)
        {    
            m_objErrorInfo = new ErrorInfo(16934, th_E);            
        }
        catch (Exception ex)
        {      
            m_objErrorInfo = new ErrorInfo(16935, ex);              
        }

        return false;
    }

    /**
     * Sets the stop event, so run exits before taking its next device; a device request already in
     * progress is not interrupted. With bWaitForStop, the method polls isAlive every SLEEP_TIME
     * milliseconds with no upper bound. The wait can therefore last as long as the current
     * device's plugin call, file write and bookkeeping. Without bWaitForStop, true means only that
     * the event was set.
     */
    public boolean stopCounterCollection(boolean bWaitForStop)
    {
        try
        {
            // A worker was never started, so there is nothing to signal and this counts as
            // stopped.
            if (null == m_counterDataCollectThread)
            {
                DCALogManager.Debug("Counter Data Collction Periodic Task\tCounterDataCollect_stopCounterCollection(bWaitForStop:"+bWaitForStop+"):\u3000Counter data collection process stop\uff50ed successfully(m_counterDataCollectThread = null).");
                return true;
            }
                        
            // Guarantees set() below has an event to act on even if none was created by a start.
            if (null == m_eventStop)
            {
                m_eventStop = new ManualResetEvent(false);
            }
            
            (this.m_eventStop).set();
                        
            // Waiting is done by polling rather than Thread.join, so the loop ends as soon as
            // isAlive turns false.
            if (bWaitForStop)
            {
                while (isCounterCollectionRunning())
                {
                    Thread.sleep(SLEEP_TIME);
                }  
                return true;
            }
            
            return true;           
        }
        catch (ThreadDeath thdDeath)
        { 
            // Thrown when Thread.stop() is called; nothing to log.
        }       
        catch (IllegalArgumentException iae)
        {
            m_objErrorInfo = new ErrorInfo(16936, iae);               
                      
        }
        catch (InterruptedException inte)
        {
            m_objErrorInfo = new ErrorInfo(16937, inte);               
                       
        }
        catch (Exception ex)
        {           
            m_objErrorInfo = new ErrorInfo(16938, ex);
        }
        return false;
    }  

    /**
     * Calls Thread.stop on the worker, which raises ThreadDeath inside run; run catches it and
     * ends without logging. If no worker was ever started, the resulting exception is caught below
     * and logged with its code, not stored in m_objErrorInfo.
     */
    public void stopForcefully()
    {        
        try
        {      
            (this.m_counterDataCollectThread).stop();         
        }
        catch (SecurityException th_E)
        {
            DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollect_stopForcefully(): SecurityException occured.", 17347, th_E);            
        }        
        catch (Exception ex)
        {
            DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollect_stopForcefully(): Exception occured.", 17348, ex);
        }
    }

    /**
     * Reports whether the worker thread is alive. Returns false both when no thread was ever
     * created and when one has finished, including after run returned because the queue was empty.
     */
    public boolean isCounterCollectionRunning()
    {           
        try
        {
            boolean bRet = false;

            if (null == m_counterDataCollectThread)
            {
                return false;
            }
            bRet = (this.m_counterDataCollectThread).isAlive();
            return bRet;      
        }
        catch (ThreadDeath thdDeath)
        {
            // Thrown when Thread.stop() is called; nothing to log.
        }
        catch (Exception ex)
        {                                  
            m_objErrorInfo = new ErrorInfo(16939, ex);
             DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollect_isCounterCollectionRunning()" + "Exception in checking running status of Counter data Collect Thread.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        return false;
    }
    
    /**
     * Processes one device per loop pass until the stop event is set or the queue is drained. A
     * per-device failure from the plugin or address lookup moves on to the next device. A missing
     * controller, queue or plugin, an invalid SNMP setting, and a formatting or write failure all
     * end the thread.
     */
    @Override
    public void run()
    {          
        DeviceInfo objDevInfo = null;
        Queue<DeviceInfo> devInfoQueue = null;
        CSRCDevicePlugin objDevPlugin = null;        
        String sCounterData = null;
        CSRCDataFileWriter objCntrDataFileWriter =  null;
        EnSnmpSetting enumSNMPSetting = null;
        clsSNMPSetting objDPSNMPSetting = null;
        clsDeviceCounterInfo objDevCntInfo = null;
        DeviceInformation objDevOperationInfo = null;
        
        try
        {            
            // Each pass first waits up to SLEEP_TIME on m_eventStop, and a true result ends the
            // loop. The stop request is therefore only seen between devices.
            while (true != m_eventStop.waitOne(SLEEP_TIME))
            {                    
                //Initialize device model
                sCounterData = null;
                // A fresh record is made per device, so a result or error code from the previous
                // device can never carry over.
                objDevOperationInfo = new DeviceInformation();
                
                if (null == m_objCntdataCollectCtrl)
                {                   
                    m_objErrorInfo = new ErrorInfo(16940, "Counter Data Collect Controller object is null(m_objCntdataCollectCtrl == null).");
                    DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollect_run(): Invalid Counter Data Collect Controller object.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());                        
                    return;                   
                }       
               
                // Read from the controller on every pass. A null queue ends the thread with an
                // error, leaving nothing collected for later devices.
                devInfoQueue = m_objCntdataCollectCtrl.getDeviceQueue();
                
                if (null == devInfoQueue)
                {               
                    m_objErrorInfo = new ErrorInfo(16941, "Device Info queue is null(devInfoQueue == null).");
                    DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollect_run(): Invalid Device Info queue object.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());                        
                    return; 
                }
                        
                //Dequeue Device Info record.              
                objDevInfo = m_objCntdataCollectCtrl.getDeviceQueue().dequeue();   
                
                if (null == objDevInfo)
                {
                    //Check if queue has data or not
                    if (0 != devInfoQueue.size())
                    {
                        continue;
                    }
                    else
                    {
                        return;
                    }
                }
                
                DCALogManager.Debug("Counter Data Collction Periodic Task\tCounterDataCollect_run(): Counter Collection started for DeviceID: " + objDevInfo.getDeviceID() +  ", MacAddress: " + objDevInfo.getMacAddress() + ", ERPID: " + objDevInfo.getERPID());
                        
                //Assign Device ID Info
                objDevOperationInfo.setDeviceID(objDevInfo.getDeviceID());
                objDevOperationInfo.setSerialNum(objDevInfo.getSerialNumber());
                objDevOperationInfo.setProduct(objDevInfo.getProduct());
                objDevOperationInfo.setProductID(objDevInfo.getProductID());
                objDevOperationInfo.setERPID(objDevInfo.getERPID());
                objDevOperationInfo.setManufacture(objDevInfo.getManufacture());
                
                //Get Device plugin object
                objDevPlugin = m_objCntdataCollectCtrl.getCntDataCollectPerTask().getDCAChildProcessMng().getCSRCDevPlugin();
                
                // A missing plugin records this device as Fail and then ends the thread whether or
                // not addOpeDevice succeeds. The devices still queued are left unprocessed.
                if (null == objDevPlugin)
                {               
                    m_objErrorInfo = new ErrorInfo(16942, "Device Plugin Object is null(objDevPlugin == null).");
                    DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollect_run(): Invalid Device Plugin Object.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    objDevOperationInfo.setOperResult(EnResult.Fail);
                    objDevOperationInfo.setErrCode(m_objErrorInfo.getDetailErrorCode());
                    if (!m_objCntdataCollectCtrl.addOpeDevice(objDevOperationInfo))
                    {
                        return;
                    }
                    return; 
                }    
                
                //Get SNMP Setting type
                enumSNMPSetting = objDevInfo.getSNMPSettingInfo().getSNMPCommType();  
                objDPSNMPSetting = getSNMPSetting(objDevInfo, enumSNMPSetting);
                        
                // Every path in getSNMPSetting that returns null first sets m_objErrorInfo, so its
                // code is available here for both the log and the Fail record.
                if (null == objDPSNMPSetting)
                {
                    DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollect_run(): Invalid SNMPSetting in getSNMPSetting() of Device : " + objDevInfo.getDeviceID() +  ", MacAddress: " + objDevInfo.getMacAddress() + ", ERPID" + objDevInfo.getERPID(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    objDevOperationInfo.setOperResult(EnResult.Fail);
                    objDevOperationInfo.setErrCode(m_objErrorInfo.getDetailErrorCode());
                    if (!m_objCntdataCollectCtrl.addOpeDevice(objDevOperationInfo))
                    {
                        return;
                    }
                    return; 
                }

                // DPException from the plugin call is handled per device by the catch at the end.
                // That catch records a failure and lets the loop continue with the next device.
                try
                {
                    try
                    {                    
                        //Get device counter information
                        objDevCntInfo = objDevPlugin.getDeviceCounterInfo(InetAddress.getByName(objDevInfo.getDeviceAddress()), objDevInfo.getSNMPSettingInfo().getSNMPPortNo(), objDPSNMPSetting, objDevInfo.getMacAddress(), m_objCntdataCollectCtrl.getThirdDeviceSupportFlag());
                    }
                    catch (UnknownHostException unhostex)
                    {    
                        DCALogManager.Warn("Device Status Collect Periodic Task\t" + "Failed getByName of Device : " + "DeviceAddress: " + objDevInfo.getDeviceAddress() + "");  
                        continue;
                    }
                    
                    // A null result from the plugin is reported as a Fail for this device only.
                    // The loop continues, and the device is not added to the failure registration
                    // list.
                    if (null == objDevCntInfo)
                    {                    
                        ErrorInfo objErrorInfo = new ErrorInfo(14202, "Object reference is not set(objDevCntInfo == null)");
                        DCALogManager.Warn("Counter Data Collction Periodic Task\tCounterDataCollect_run(): getDeviceCounterInfo function fail(objDevCntInfo == null).", objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
                        objDevOperationInfo.setOperResult(EnResult.Fail);
                        objDevOperationInfo.setErrCode(objErrorInfo.getDetailErrorCode());
                        if (!m_objCntdataCollectCtrl.addOpeDevice(objDevOperationInfo))
                        {
                            return;
                        }
                    }
                    else
                    {
                        // Success is recorded before the data is formatted and written. A later
                        // formatting or write failure therefore ends the thread while this device
                        // is already reported as a success.
                        objDevOperationInfo.setOperResult(EnResult.Success);
                        objDevOperationInfo.setErrCode(0);
                        if (!m_objCntdataCollectCtrl.addOpeDevice(objDevOperationInfo))
                        {
                            return;
                        } 
                        //Convert Counter object of Dv Plugin in string 
                        DeviceUtility objDevPluginUtility = new DeviceUtility(m_objCntdataCollectCtrl.getCntDataCollectPerTask().getDCAChildProcessMng());                   
                        EnProductVendor eProductVendor = objDevPluginUtility.getDeviceProductVendor(objDevInfo.getDeviceID());
                        String sDataFileHeader = "";
                        List<String> lstFileHeaderItems = null;
                        if (eProductVendor.equals(EnProductVendor.KIP))
                        {
                            sDataFileHeader = m_sDataFileHeaderKIP;
                            lstFileHeaderItems = m_lstFileHeaderItemKIP;
                        }
                        else
                        {        
                            sDataFileHeader = m_sDataFileHeader;
                            lstFileHeaderItems = m_lstFileHeaderItem;
                        }
                        // The helper builds one data line from the counter info, following the
                        // order of the chosen header item list. A null result means the helper
                        // recorded its own error, which is copied into m_objErrorInfo.
                        sCounterData = m_objDevCntDataHelper.getDevCntrData(objDevInfo, lstFileHeaderItems, objDevCntInfo, eProductVendor);                
                            
                        // A formatting failure ends the whole thread, not just this device.
                        if (null == sCounterData)
                        {                       
                            m_objErrorInfo = m_objDevCntDataHelper.getErrorInfo(); 
                            DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollect_run(): DeviceID: " + objDevInfo.getDeviceAddress() + "Fail to get Device Counter Data in string format(sCounterData == null)." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            return;           
                        }
                        
                        //Write Counter data to File
                        objCntrDataFileWriter = new CSRCDataFileWriter(sDataFileHeader);
                        String sDeviceCounterTSVFilePath ="";
                        if (eProductVendor.equals(EnProductVendor.KIP))
                        {
                            sDeviceCounterTSVFilePath = m_objCntdataCollectCtrl.getCurrentCounterJob().getTSVFilePathKIP();
                        }
                        else
                        {
                            sDeviceCounterTSVFilePath = m_objCntdataCollectCtrl.getCurrentCounterJob().getTSVFilePath();
                        }                  
                        // On a write failure the writer's own ErrorInfo replaces m_objErrorInfo,
                        // and the thread ends.
                        if (!objCntrDataFileWriter.writeDevCntrData(sDeviceCounterTSVFilePath, sCounterData))
                        {
                            m_objErrorInfo = objCntrDataFileWriter.getErrorInfo();
                            DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollect_run(): Fail to write Device Counter Data to TSV File." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            return;                   
                        }
                        
                        DCALogManager.Info("Counter Data Collction Periodic Task\tCounterDataCollect_run(): Counter data collected & stored in TSV File: DeviceID: " + objDevInfo.getDeviceID() +  ", MacAddress: " + objDevInfo.getMacAddress() + ", ERPID: " + objDevInfo.getERPID() + ", DeviceAddress: " + objDevInfo.getDeviceAddress());
                        
                        // The registration list gets a separate DeviceInformation built from the
                        // operation record, not the record itself, so later changes to either one
                        // leave the other untouched.
                        CounterDataRegisterDeviceInfo cntDataRegistDevInfo = new CounterDataRegisterDeviceInfo();
                        
                        DeviceInformation objTemDevInfo = new DeviceInformation();
                        
                        objTemDevInfo.setDeviceID(objDevOperationInfo.getDeviceID());
                        objTemDevInfo.setProduct(objDevOperationInfo.getProduct());
                        objTemDevInfo.setSerialNum(objDevOperationInfo.getSerialNum());          
                        objTemDevInfo.setErrCode(0);
                        objTemDevInfo.setOperResult(EnResult.Fail);
                        objTemDevInfo.setProductID(objDevOperationInfo.getProductID());
                        objTemDevInfo.setERPID(objDevOperationInfo.getERPID());
                        objTemDevInfo.setManufacture(objDevOperationInfo.getManufacture());
                            
                        cntDataRegistDevInfo.setDeviceInformation(objTemDevInfo);
                        cntDataRegistDevInfo.setSupportCounterHistory(objDevInfo.getSupportCounterHistory());
                        
                        // A vendor flag on the job is raised once any device of that vendor
                        // succeeds. KM and ThirdDevice share the KM flag, and other vendors raise
                        // neither. Checking before setting makes later successes of the same
                        // vendor no-ops.
                        if (eProductVendor.equals(EnProductVendor.KIP))
                        {
                            if (!m_objCntdataCollectCtrl.getCurrentCounterJob().getKIPCounterFlag())
                            {
                                m_objCntdataCollectCtrl.getCurrentCounterJob().setKIPCounterFlag(true);
                            }
                        }
                        else
                        {
                            if (eProductVendor.equals(EnProductVendor.KM) || eProductVendor.equals(EnProductVendor.ThirdDevice))
                            {
                                if (!m_objCntdataCollectCtrl.getCurrentCounterJob().getKMCounterFlag())
                                {
                                    m_objCntdataCollectCtrl.getCurrentCounterJob().setKMCounterFlag(true);
                                }
                            }
                        }
                        
                        // Only devices whose data was written reach this success list; plugin
                        // failures go to the failure list instead.
                        m_objCntdataCollectCtrl.getCurrentCounterJob().getRegistDeviceInfoList().add(cntDataRegistDevInfo);
                    }
                }
                catch (DPException ex)
                {
                    ErrorInfo objErrorInfo = new ErrorInfo(14203, ex);
                    DCALogManager.Warn("Counter Data Collction Periodic Task\tCounterDataCollect_run(): DPException occured while getting Device Counter Data. DeviceID: " + objDevInfo.getDeviceID() + ", MacAddress: " + objDevInfo.getMacAddress() + ", ERPID: " + objDevInfo.getERPID() + ", DeviceAddress: " + objDevInfo.getDeviceAddress() + " . DP Exception Details :  DP Error Code :" + ex.getErrorCode(), objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
                    objDevOperationInfo.setOperResult(EnResult.Fail);
                    objDevOperationInfo.setErrCode(objErrorInfo.getDetailErrorCode());
                    // As elsewhere, if the controller refuses the operation record, the thread
                    // ends instead of registering the failure.
                    if (!m_objCntdataCollectCtrl.addOpeDevice(objDevOperationInfo))
                    {
                        return;
                    }
                    
                    //Register the device in the failure list
                    CounterDataRegisterDeviceInfo cntDataRegistDevInfo = new CounterDataRegisterDeviceInfo();
                    
                    // Unlike the success copy, this one never sets the error code or result, so
                    // those fields keep whatever values a new DeviceInformation starts with.
                    DeviceInformation objTemDevInfo = new DeviceInformation();
                    
                    objTemDevInfo.setDeviceID(objDevOperationInfo.getDeviceID());
                    objTemDevInfo.setProduct(objDevOperationInfo.getProduct());
                    objTemDevInfo.setSerialNum(objDevOperationInfo.getSerialNum());
                    objTemDevInfo.setProductID(objDevOperationInfo.getProductID());
                    objTemDevInfo.setERPID(objDevOperationInfo.getERPID());
                    objTemDevInfo.setManufacture(objDevOperationInfo.getManufacture());
                    
                    cntDataRegistDevInfo.setDeviceInformation(objTemDevInfo);
                    cntDataRegistDevInfo.setSupportCounterHistory(objDevInfo.getSupportCounterHistory());
                    
                    m_objCntdataCollectCtrl.getCurrentCounterJob().getRegistDeviceFailInfoList().add(cntDataRegistDevInfo);
                }
            }   
        }
        catch (ThreadDeath thVal)
        {
            // Thrown when Thread.stop() is called; nothing to log.
        }
        
        catch (UnsupportedOperationException ex)
        {            
            m_objErrorInfo = new ErrorInfo(17328, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollect_run(): UnsupportedOperationException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());                        
            return;            
        }
        
        catch (ClassCastException ex)
        {   
            m_objErrorInfo = new ErrorInfo(17329, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollect_run(): ClassCastException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());                        
            return;            
        }
        
        catch (NullPointerException ex)
        {
            m_objErrorInfo = new ErrorInfo(17330, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollect_run(): NullPointerException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());                        
            return;            
        } 
        
        catch (IllegalArgumentException ex)
        {            
            m_objErrorInfo = new ErrorInfo(17331, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task\tCounterDataCollect_run(): IllegalArgumentException occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());                        
            return;           
        }
        
        catch (InterruptedException ex)
        {
            m_objErrorInfo = new ErrorInfo(16945, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task\tInterrupted exception caught in CounterDataCollect_run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());                        
        }
        catch (QueueException ex)
        {
            m_objErrorInfo = new ErrorInfo(16946, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task\tQueue exception caught in CounterDataCollect_run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());                        
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(16947, ex);
            DCALogManager.Error("Counter Data Collction Periodic Task\tUnknown exception caught in CounterDataCollect_run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());            
        }        
    } 
   
    
    /**
     * Converts a device's SNMP configuration into the plugin's v1 or v3 settings object. The retry
     * count and timeout come from the task-wide SNMP setup, not the device. Returns null on every
     * failure, always with m_objErrorInfo set first, because run depends on that field.
     */
    private clsSNMPSetting getSNMPSetting(DeviceInfo objDevInfo, EnSnmpSetting enumSNMPSetting)
    {       
        clsSNMPSetting objSNMPSetting = null;
        clsSNMPv1Setting snmpV1Setting = null;
        clsSNMPv3Setting snmpV3Setting = null;
        EnSecurityLevel enumSecurityLevel = null;
        EnAuthProtocol enumAuthProtocol = null;
        EnPrivacyProtocol enumPrivProtocol = null;
        int nSecurityLevel = 0;
        int nRetryCount = 0;
        int nTimeOut = 0;
        
        try
        {  
            // These values are read before the argument checks. A null in the controller's task or
            // setup chain therefore surfaces as the generic exception code below, not the
            // null-argument codes.
            nRetryCount = m_objCntdataCollectCtrl.getCntDataCollectPerTask().getSNMPSetupInfo().getRetryCount();
            nTimeOut = this.m_objCntdataCollectCtrl.getCntDataCollectPerTask().getSNMPSetupInfo().getTimeout();
                    
            if (null == objDevInfo)
            {
                m_objErrorInfo = new ErrorInfo(16766, "CounterDataCollect_getSNMPSetting() : Object reference not set (objDevInfo == null).");
                return null;                      
            }
            
            if (null == enumSNMPSetting)
            {
                m_objErrorInfo = new ErrorInfo(16767, "CounterDataCollect_getSNMPSetting() : Object reference not set (enumSNMPSetting == null).");
                return null;                 
            }
                       
            // Only SnmpV1 and SnmpV3 produce settings; any other communication type falls to
            // default and returns null.
            switch (enumSNMPSetting)
            {
                case SnmpV1:
                    snmpV1Setting = new clsSNMPv1Setting();
                    // v1 carries only the community name plus the shared retry count and timeout.
                    snmpV1Setting.setCommunityName(objDevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName());
                    snmpV1Setting.setRetryCount(nRetryCount);
                    snmpV1Setting.setTimeout(nTimeOut);
                    objSNMPSetting = snmpV1Setting;
                    return objSNMPSetting;

                case SnmpV3:
                    snmpV3Setting = new clsSNMPv3Setting();           
                    enumSecurityLevel = objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel();               
                    // The security level is passed to the plugin as its numeric index, not as the
                    // enum.
                    nSecurityLevel = enumSecurityLevel.getIndex();
                    enumAuthProtocol = objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol();
                    
                    // The authentication protocol is mapped only for the AuthNoPriv and AuthPriv
                    // levels. At any other level the auth protocol on the settings object is left
                    // unset, even if one is configured.
                    if (enumSecurityLevel == EnSecurityLevel.AuthNoPriv || enumSecurityLevel == EnSecurityLevel.AuthPriv)
                    {
                        switch (enumAuthProtocol)
                        {
                            case MD5:
                                    // Each enum value maps to the ID constant of the matching
                                    // snmp4j authentication class. SHA256 maps to the HMAC-192
                                    // SHA-256 class and SHA512 to the HMAC-384 SHA-512 class.
                                    snmpV3Setting.setAuthProtocol(AuthMD5.ID);
                                    break;
     
                            case SHA1:
                                    snmpV3Setting.setAuthProtocol(AuthSHA.ID);
                                    break;
                                    
                            case SHA256:
                                    snmpV3Setting.setAuthProtocol(AuthHMAC192SHA256.ID);
                                    break;
                                    
                            case SHA512:
                                    snmpV3Setting.setAuthProtocol(AuthHMAC384SHA512.ID);
                                    break;
                                    
                            default:
                                    m_objErrorInfo = new ErrorInfo(16948, "Invalid AuthProtocol in CounterDataCollect_getSNMPSetting()");
                                    return null;                                                   
                        }
                    }
                    
                    // The privacy protocol is always read but applied only at AuthPriv. If it is
                    // null at that level, the switch throws and the catch below returns null.
                    enumPrivProtocol = objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl();  
                    
                    if (enumSecurityLevel == EnSecurityLevel.AuthPriv)
                    {
                        switch (enumPrivProtocol)
                        {
                            // DES, AES128 and AES256 map to the matching snmp4j privacy class IDs;
                            // any other value makes the whole setting invalid.
                            case DES:
                                snmpV3Setting.setPrivProtocol(PrivDES.ID);
                                break;
                            case AES128:
                                snmpV3Setting.setPrivProtocol(PrivAES128.ID);
                                break;
                            case AES256:
                                snmpV3Setting.setPrivProtocol(PrivAES256.ID);
                                break;
                            default:
                                m_objErrorInfo = new ErrorInfo(16949, "Invalid PrivProtocol in CounterDataCollect_getSNMPSetting()");
                                return null;
                        }
                    }
                    
                    // Passphrases, context name and user name are copied at every security level,
                    // even when the protocol fields above were left unset.
                    snmpV3Setting.setAuthPassphrase(objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword());
                    snmpV3Setting.setPrivPassphrase(objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword());
                    snmpV3Setting.setSecurityLevel(nSecurityLevel);
                    snmpV3Setting.setContextName(objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName());
                    snmpV3Setting.setRetryCount(nRetryCount);
                    snmpV3Setting.setTimeout(nTimeOut);
                    snmpV3Setting.setSecurityName(objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName());
                    objSNMPSetting = snmpV3Setting;
                    
                    return objSNMPSetting;
                    
                // The break leads to the final return null, after m_objErrorInfo has been set.
                default:                    
                    m_objErrorInfo = new ErrorInfo(16943, "Invalid SNMPSetting in CounterDataCollect_getSNMPSetting()");
                    break;
            }            
        }

        catch (Exception ex)
        {    
            m_objErrorInfo = new ErrorInfo(16950, ex);            
            return null;
        }
        return null;
    }        
}
