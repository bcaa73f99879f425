/*
 * Runs one worker thread that drains the controller's device queue and asks the device plug-in,
 * over SNMP, whether each stored device still answers at its address. A reply with a matching MAC
 * address is merged field by field into the stored DeviceInfo. No reply, an unusable reply or a
 * different MAC records the device in the not-found list, which is saved through SQLite whenever
 * it changes. A decision table on operation mode, device status and the found, changed and expired
 * flags then picks CSRC deletion, DCA deletion, a status change or an update. Helpers set
 * m_objErrorInfo before returning null or false, and run() usually ends the thread then.
 */
package kmbt.DCA.Task.NetworkDevExistCheck;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.DevNotFoundHistSetting.DCADeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnCntrType;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.File.ManagedDeviceSetting.SupportCounterHistory;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.csrc.dca.DevicePlugin.CSRCDevicePlugin;
import kmbt.csrc.dca.DevicePlugin.Data.clsCSRCDataDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumCSRCDataDeviceInfoItemID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumAvailableDataType;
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
 * This class implements device existance check for each device taken from the device queue. 
 * The CSRC Device Plugin is used to read device information from each device. 
 * If device is found in network, then its information is compared with the stored 
 * information and queued for update. Else, the device is recorded in the not found 
 * device list and, depending on settings, queued for deletion. This class implements the
 * Runnable Interface for creating a Thread. 
 */
public class DeviceExistCheck implements Runnable {

    /**
     * Reference to controller thread DeviceExistCheckCtrl. It is intialized
     * in the constructor of DeviceExistCheck. It is used to get reference to
     * DeviceExistCheckPerTask and availble devices which are added to Device
     * Queue.
     */
    private DeviceExistCheckCtrl m_objDeviceExistCheckCtrl = null;  
    
    /**
     * Instance of Thread for DeviceExistCheck. It is intialized in the
     * start function.
     */
    private Thread m_threadDevExistCheck = null;
    
    /**
     * ManualResetEvent flag to stop the device exist check thread 
     * gracefully.
     */
    private ManualResetEvent m_eventStop = null;
    
    /**
     * Instance of errorInfo to store the corresponding errorInfo. 
     * For each failure case an errorinfo object is created to store the
     * detailed error information and the object is assigned to m_objErrorInfo obect.
     */
    private ErrorInfo m_objErrorInfo = null;    
    
    /**
     *  Sleep time period for DeviceExistCheck Thread
     */
    private final int SLEEP_TIME = 100;
    
    /**
     * DeviceExistCheck constructor. All local member variables of DeviceExistCheck
     * are initialized here. m_objDeviceExistCheckCtrl is initilized with the reference
     * of the controller thread.
     */
    public DeviceExistCheck(DeviceExistCheckCtrl objDevCheckCntrl) {
        // Only the controller is kept here; no thread or stop event exists until start(), so a
        // stop() call made before start() returns true at its null-thread check without signalling
        // anything.
        m_objDeviceExistCheckCtrl = objDevCheckCntrl;
        m_threadDevExistCheck = null;
        m_eventStop = null;
        m_objErrorInfo = null;
    }
    
    /**
     * It gets the errorInfo object corresponding to the data member variable. 
     * 
     * @return : value of errorInfo object
     * 
     */
    public ErrorInfo getErrorInfo() {
        // Holds the last recorded failure from any method of this object. start() clears it, and
        // it stays set after run() ends on a failure, so a caller can read it once isRunning()
        // turns false.
        return m_objErrorInfo;
    }
    
    /**
     * <b>Description:</b>
     * <ul>
     * <li>1. This method is to strart the thread for DeviceExistCheck task.</li>
     * <li>2. If there is no exception, then thread stop event is initialized, 
     *        m_threadDevExistCheck is  intialized to store thread object, and
     *        corresponding thread is started.</li>
     * </ul>
     * Side Effect
     *  <ul>
     *    <li>errorInfo object of the class is updated to null in case of sucess.</li>
     *    <li>errorInfo object is updated to correpsoning case in case of failure.</li>
     *  </ul>
     * 
     * @return start_status
     *          <ul>
     *              <li>true: Thread started Succesfully</li>
     *              <li> false: Thread failed to start.</li>
     *          </ul>
     */   
    public boolean start( ) {
        try {

            // A second start is refused only while the earlier thread is still alive, so two
            // worker threads never share this object's fields; once the previous run has returned,
            // a new thread replaces it.
            if (null != m_threadDevExistCheck && isRunning( )) {
                
               m_objErrorInfo = new ErrorInfo(15666,"startTask(): task already running" );
               DCALogManager.Error("Network Device Existance Check Task\tFailed to start DeviceExistCheck Thread",
                                      m_objErrorInfo.getDetailErrorCode(),
                                      m_objErrorInfo.getException()   );
               
               return false;
            }
 
         
            
            // A fresh, unsignalled stop event is created on every start, so a stop() signal left
            // over from an earlier run cannot end the new run at once; run() calls waitOne on it
            // without a null check and depends on this line running first.
            m_eventStop = new ManualResetEvent(false);
            // Must be cleared before the thread starts, because run() treats any non-null
            // m_objErrorInfo after reading a reply as a fatal failure; a stale error from a
            // previous run would end the new run at its first device that answers.
            m_objErrorInfo = null; 
            
            // The thread runs this object's run(), so the worker and the calling thread share
            // every field here, including m_objErrorInfo and the stop event.
            m_threadDevExistCheck = new Thread(this);
            m_threadDevExistCheck.start();  // calles run method of thread
            return true;

        } catch (IllegalThreadStateException ex) {
            this.m_objErrorInfo = new ErrorInfo(15662,ex);
            DCALogManager.Error("Network Device Existance Check Task\tIllegalThreadStateException caught in DeviceExistCheck start()",
                                   this.m_objErrorInfo.getDetailErrorCode()   ,
                                   this.m_objErrorInfo.getException()  );          
        } 
        catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(15663, ex);
            DCALogManager.Error("Network Device Existance Check Task\tUnknown exception caught in DeviceExistCheck start()",
         this.m_objErrorInfo.getDetailErrorCode()   ,
         this.m_objErrorInfo.getException()  );          
        }

        // Reached only after one of the catch blocks has recorded and logged the failure; the
        // thread reference is then whatever it was before.
        return false;
    }
    
    /**
     * Description: <ul>
     * <li>1. This method is to check if the thread is currently running.</li>
     * <li>2. It returns the status of the corresponding.</li>
     * </ul>
     * 
     * @return isrunning
     *          <ul>
     *              <li>true: Thread is still running</li>
     *              <li> false: Thread is not running.</li>
     *          </ul>   
     * 
     */
    public boolean isRunning( ) {

        try {
            boolean bRet = false;

            // check thread reference
            if (null == m_threadDevExistCheck) {
                // Before the first start() there is no thread, so the task counts as not running.
                return false;
            }

            // check if thread is alive
            bRet = m_threadDevExistCheck.isAlive( );
            // isAlive stays true from start until run() returns, which happens on its own once the
            // device queue is empty, on a stop signal, or on a fatal failure.
            return bRet;

        } catch (ThreadDeath ex) {
        }
        catch (Exception ex) {
           this.m_objErrorInfo = new ErrorInfo(15670, ex);
           DCALogManager.Error("Network Device Existance Check Task\tUnknown exception caught in DeviceExistCheck isRunning()",
                                this.m_objErrorInfo.getDetailErrorCode()   ,
                                this.m_objErrorInfo.getException()  ); 
        }
        // Both catch paths fall through to false; a ThreadDeath is swallowed here without
        // recording any error.
        return false;
    }

    /**
     * Description: <ul>
     * <li>This method is to immediately stop thread</li>
     * <li>This will cause DeviceExistCheck to stop immediately</li>
     * </ul>
     * Side Efects:
     * <ul>
     *     <li> the exception is logged in case of failure.</li>
     * </ul>
     */
    public void stopForcefully( ) {
        
        try {

            DCALogManager.Debug("Network Device Existance Check Task\tstopForcefully() Started..."  );
            
            // Only a thread that exists and is still alive is stopped; for a finished or
            // never-started thread the method just writes its two debug lines.
            if (m_threadDevExistCheck != null && m_threadDevExistCheck.isAlive( )) {
                
                // Thread.stop makes the worker throw ThreadDeath wherever it currently is, and
                // run() catches ThreadDeath without logging, so the error line below is the only
                // record. A device being processed at that moment is left wherever its handling
                // had reached, for example with the not-found list changed but not yet saved.
                m_threadDevExistCheck.stop();

                DCALogManager.Error("Network Device Existance Check Task\tm_threadDevExistCheck stopped forcefully",
                                      18023 );
            }

            DCALogManager.Debug("Network Device Existance Check Task\tstopForcefully() completed"  );

        } catch (SecurityException ex) {
             // Thread.stop throws SecurityException when the caller may not modify the worker
             // thread; the failure is only logged and m_objErrorInfo is left unchanged.
             DCALogManager.Error("Network Device Existance Check Task\tUnknown exception caught in DeviceExistCheck stopForcefully()",
                                       19003,
                                       ex  );
        } catch (Exception ex) {
             DCALogManager.Error("Network Device Existance Check Task\tUnknown exception caught in DeviceExistCheck stopForcefully()",
                                       17799,
                                       ex  );            
        }
    }
    
     

    /**
     * <b>Description:</b>
     * <ul>
     * <li>1. This method is to signal the device exist check thread to stop it gracefully.</li>
     * <li>2. It signals thread stop event.</li>
     * <li>3. If bWaitForStop is true, then it waits till corresponding thread
     *        is stopped and then returns to the call function.</li>
     * <li>4. In case of exception, the control is returned immediately.</li>
     * </ul>
     * Side Effect
     *  <ul>
     *    <li>errorInfo object is updated to correpsoning case in case of failure.</li>
     *  </ul>
     * @param bWaitForStop
     *        <ul>
     *            <li>true : wait for stop and return after corresponding thread is stopped </li>
     *            <li>false : return immeditaly after signalling the thread</li>
     *        </ul>
     * 
     * @return stop_status
     *          <ul>
     *              <li>true: Thread stopped Succesfully</li>
     *              <li> false: Thread failed to stop.</li>
     *          </ul> 
     */
    public boolean stop(boolean bWaitForStop) {
        try {
            
            DCALogManager.Debug("Network Device Existance Check Task\tDeviceExistCheck thread stop"  );

            if (null == m_threadDevExistCheck) {
                // No thread was ever created, so there is nothing to signal and the stop counts as
                // successful.
                return true;
            }            
            
            if (null == m_eventStop) {
                // Creating an event here keeps set() from failing on a null reference; start()
                // normally makes the event before the thread, so this branch only matters when no
                // event was ever created.
                m_eventStop = new ManualResetEvent(false);
            }

            // The worker only looks at this event at the top of its loop, so the device currently
            // in progress finishes its SNMP calls, comparisons and list updates first, and the
            // thread exits at its next waitOne.
            m_eventStop.set();

            if (bWaitForStop) {                
                // Polls isRunning() every 10 ms with no time limit, so the caller blocks for as
                // long as the worker's current plug-in call takes. If the calling thread is
                // interrupted, the wait ends with InterruptedException and false, although the
                // stop signal has already been set.
                while (isRunning( )) {
                    Thread.sleep(10);
                }
            }

            // The logged return value is the literal true; a failure never reaches this line.
            DCALogManager.Debug("Network Device Existance Check Task\tDeviceExistCheck thread stop return: "+true  );

            return true;

        } catch (ThreadDeath ex) {
        } catch (IllegalArgumentException ex) {
            this.m_objErrorInfo = new ErrorInfo(17800, ex);
            DCALogManager.Error("Network Device Existance Check Task\tIllegalArgumentException caught in DeviceExistCheck stop()",
                                    this.m_objErrorInfo.getDetailErrorCode()   ,
                                    this.m_objErrorInfo.getException()  );              
        } catch (InterruptedException ex) {
            this.m_objErrorInfo = new ErrorInfo(15665, ex);
            DCALogManager.Error("Network Device Existance Check Task\tInterruptedException caught in DeviceExistCheck stop()",
                                 this.m_objErrorInfo.getDetailErrorCode()   ,
                                 this.m_objErrorInfo.getException()  ); 
        }
        catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(15667, ex);
            DCALogManager.Error("Network Device Existance Check Task\tUnknown exception caught in DeviceExistCheck stop()",
                                  this.m_objErrorInfo.getDetailErrorCode()   ,
                                  this.m_objErrorInfo.getException()  );            
        }

        // False is returned only after an exception; the stop event may already have been set by
        // then, so the worker can still end on its own.
        return false;
    }   
    
    /**
     * <b>Description:</b>
     * <ul>
     * <li>1. This method is the main thread entry point.</li>
     * <li>2. It takes each device from the device queue and checks whether it exists in the network.</li>
     * <li>3. Depending on the result, the device is queued for update or deletion.</li>
     * 
     * </ul>
     * <b>Side Effect</b>
     *  <ul>
     *    <li>errorInfo object is updated to correpsoning case in case of failure.</li>
     *  </ul>
     */
    @Override
    public void run() {
        
        CSRCDevicePlugin objCSRCDevPlugin = null;
        clsSNMPSetting objDPSNMPSetting = null;
        clsDeviceInfo objClsDeviceInfo = null;
        DeviceInfo objDevInfo = null;
        DeviceInfo objLatestDevInfo = null;
        InetAddress objInetAddress = null;
        int nSnmpPortNo = -1;
        EnSnmpSetting enumSNMPSetting = null;        
        DeviceInfo objDPDevInfo = null;
        boolean bDevExistCheck = false;
        // Kept as a Boolean because deleteDevice on the not-found list reports failure by
        // returning null, which is checked below.
        Boolean bDevNotFoundInfoChange = false;
        NotFoundDeviceInfo objNotFndDevInfo = null;
        DataType<Boolean> objDevInfoChanged = null;
        boolean bDevInfoChanged = false;
        // Boolean so that a null from compareMACAddress, meaning an exception, can be told apart
        // from true or false.
        Boolean bMacAddressSame = true;
        boolean bDeviceFound = false;
        DataType<Boolean> objDevNotFoundinfoChange = null;
        DataType<Boolean> objDeleteDevice = null;
        boolean bDeleteDeviceFromCSRC = false;
        SQLite_CommonManager objSQLite_CommonManager = null;

        try {
            
            // Without a controller there is no queue, plug-in or setting to work with, so the
            // error is recorded and run() ends before the loop. After this check the plug-in and
            // the exist-check flag are fetched once and used for every device of this run, so a
            // change to that flag only takes effect at the next start.
            if (m_objDeviceExistCheckCtrl == null) {
                m_objErrorInfo = new ErrorInfo(18543,
                        "Controller Thread Object is null"
                        );
                DCALogManager.Error("Network Device Existance Check Task\tm_objDeviceExistCheckCtrl = null : "
                        + " in run() of DevExistCheck",
                         m_objErrorInfo.getDetailErrorCode(),
                        m_objErrorInfo.getException());
                return;
            }
            
            // Get objCSRCDevPlugin from DeviceExistCheckPerTask
            
            objCSRCDevPlugin = m_objDeviceExistCheckCtrl.getDevExistCheckPertask( ).getChildProcessManager( ).getCSRCDevPlugin( );
            
            // Get DeviceExistance Flag From Parent task
            
            bDevExistCheck = m_objDeviceExistCheckCtrl.getDevExistCheckPertask( ).getDeviceExistCheckStatus( );
            
            // loop to read available devices from queue and check device Exist
            
            while (m_eventStop.waitOne(SLEEP_TIME) == false) {
               
                // if this flasg is true, the not found device information
                // has changed and must be saved.
                
                 bDevNotFoundInfoChange = false;
                 // Per-device state is reset at the top of every pass. objClsDeviceInfo must be
                 // null so that a device whose plug-in call throws DPException is handled as not
                 // found instead of reusing the previous device's reply. Each pass first calls
                 // waitOne on the stop event with SLEEP_TIME (100), and the loop ends when that
                 // returns true.
                 bDeviceFound = false; 
                 bDevInfoChanged = false;
                 objClsDeviceInfo = null;
                 
                // A null from the queue means every queued device has been handled; run() then
                // returns normally with m_objErrorInfo still null, and isRunning() turns false.
                objDevInfo = m_objDeviceExistCheckCtrl.getDeviceFromQueue( );
                
                if (objDevInfo == null)
                {
                    // DeviceQueue is Empty
                    return;
                }
                
                DCALogManager.Debug("Network Device Existance Check Task\tLoaded Device from DeviceQueue : " + objDevInfo.getMacAddress( ));
                
                // The stored SNMP communication type decides in getSNMPSetting whether v1 or v3
                // settings are built for this device.
                enumSNMPSetting = objDevInfo.getSNMPSettingInfo( ).getSNMPCommType( );
                
                try 
                {
                    // The stored address may be a literal IP or a host name needing a lookup. A
                    // name that cannot be resolved only skips this device with a warning: it is
                    // neither recorded in the not-found list nor passed to processDeleteOperation.
                    objInetAddress = InetAddress.getByName(objDevInfo.getDeviceAddress());
                    
                }
                catch(UnknownHostException ex)
                {
                    DCALogManager.Warn("Network Device Existance Check Task\tFailed getByName of Device : "
                            + "DeviceAddress: " + objDevInfo.getDeviceAddress());
                    continue;
                }
                
                nSnmpPortNo = objDevInfo.getSNMPSettingInfo().getSNMPPortNo();
                
                // Settings are rebuilt for every device because each stored device carries its own
                // community name or SNMPv3 credentials.
                objDPSNMPSetting = getSNMPSetting(objDevInfo, enumSNMPSetting);
                
                // getSNMPSetting returns null only after setting m_objErrorInfo, so the log can
                // read its code; the return ends the whole thread, leaving the devices still in
                // the queue unchecked in this run.
                if (objDPSNMPSetting == null) {
                    // the error object is already set in case of null
                    DCALogManager.Error("Network Device Existance Check Task\tInvalid SNMPSetting in getSNMPSetting() of Device : "
                            + objDevInfo.getMacAddress(),m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                    return;
                }
                try {

                    // The deep-sleep query uses the stored sysObjectID, product, serial number and
                    // vendor. The vendor is mapped by constant name, so enumProductVendor.valueOf
                    // throws IllegalArgumentException when the plug-in enum has no constant of
                    // that name; that exception escapes the inner DPException catch and ends the
                    // run in the outer catch.
                    boolean isDeviceInDeepSleep = objCSRCDevPlugin.isDeviceInDeepSleep(objInetAddress,
                            nSnmpPortNo,
                            objDPSNMPSetting,
                            objDevInfo.getSysObjectID(),
                            objDevInfo.getProduct(),
                            objDevInfo.getSerialNumber(),
                            enumProductVendor.valueOf(objDevInfo.getVendor( ).getName( )));

                    // A sleeping device is skipped completely: no not-found record, no comparison
                    // and no update or delete queueing, so time spent asleep never counts toward
                    // the delete period.
                    if (isDeviceInDeepSleep == true) {

                        // Device is in deep sleep, skip it
                        DCALogManager.Debug("Network Device Existance Check Task\tDevice is in Deep sleep for IP : "
                                            + objDevInfo.getDeviceAddress());
                        
                        continue;
                    }

                    // The reply carries the device's classification data, which
                    // getDeviceInfoFromDP turns into a DeviceInfo; the controller's third-party
                    // support flag is passed through unchanged.
                    objClsDeviceInfo = objCSRCDevPlugin.getDeviceInfo(objInetAddress,
                            nSnmpPortNo,
                            objDPSNMPSetting, m_objDeviceExistCheckCtrl.getThirdDeviceSupportFlag( ));

                } catch (DPException ex) {

                    // Device did not respond; it is handled as not found below
                    
                    ErrorInfo objErrorInfo = new ErrorInfo(14034,ex);
                    // A DPException from either plug-in call is only logged as a warning;
                    // objClsDeviceInfo stays null, so the code below handles the device as not
                    // found.
                    DCALogManager.Warn("Network Device Existance Check Task\tDPException caught in DeviceExistCheck run()."
                    		+ " DP Exception Details : "
                                            +" DP Error Code :" + ex.getErrorCode( ) 
                                            +" For DeviceID: " + objDevInfo.getDeviceID( )
                                            + ", DeviceAddress: " + objDevInfo.getDeviceAddress( )
                                            + ", ERPID: " + objDevInfo.getERPID( )
                                            + ", MACAddress: " + objDevInfo.getMacAddress( )
                    		, objErrorInfo.getDetailErrorCode(),
                    		  objErrorInfo.getException()
                    		);                
                }
             
                    // The same not-found list object is used by deleteDevice below, by
                    // processDeviceNotExist and by the SQLite save at the end of the pass.
                    objNotFndDevInfo = m_objDeviceExistCheckCtrl.getNotFoundDevInfo();
                    // Starts false for every device; compareDevInfo only ever sets it to true.
                    objDevInfoChanged = new DataType<Boolean>(false);
                    // The stored record is the default input to processDeleteOperation. When the
                    // device answers with the stored MAC address, compareDevInfo writes the new
                    // values into this same object and returns it, so the queued DeviceInfo itself
                    // is updated in place.
                    objLatestDevInfo = objDevInfo;
                // Device responded
                if (objClsDeviceInfo != null) 
                { 
                    DCALogManager.Debug("Network Device Existance Check Task\tDevice found in Network having DeviceID : " + objDevInfo.getDeviceID( )
                                            + ", DeviceAddress: " + objDevInfo.getDeviceAddress( )
                                            + ", ERPID: " + objDevInfo.getERPID( )
                                            + ", MACAddress: " + objDevInfo.getMacAddress( ));

                    // Set only when the plug-in replied; it is cleared again below when the
                    // replying device has a different MAC address.
                    bDeviceFound = true;
                    objDPDevInfo = getDeviceInfoFromDP( objClsDeviceInfo);
                    
                    // getDeviceInfoFromDP sets m_objErrorInfo only for failures it treats as fatal
                    // (missing center ID, failed serial generation, exceptions), and those end the
                    // run here. Its other null returns leave the field null and reach the continue
                    // below.
                    if(m_objErrorInfo != null)
                    {
                        // the error object is already set in case of null
                        return;
                    }
                 
                    if(objDPDevInfo == null)
                    {
                        // Incomplete replies (missing required items, a serial over 16 characters,
                        // no product name or MAC) skip the device with no not-found, update or
                        // delete handling.
                        continue;
                    }
                  
                    // The reply's MAC address is never empty here, because getDeviceInfoFromDP
                    // returns null without one.
                    bMacAddressSame = compareMACAddress(objDevInfo, objDPDevInfo);

                    // compareDevInfo returns null only on a null input or an exception, both of
                    // which set m_objErrorInfo first. It runs only for the same MAC address.
                    objLatestDevInfo = Boolean.TRUE.equals(bMacAddressSame)
                            ? compareDevInfo(objDevInfo, objDPDevInfo, objDevInfoChanged) : objDevInfo;
                     if(objLatestDevInfo == null)
                    {
                        // the error object is already set in case of null
                        return;
                    }
                    
                    // True when at least one stored field differed from the reply and was
                    // overwritten; it later decides whether the record is queued for update.
                    bDevInfoChanged = objDevInfoChanged.getValue().booleanValue();
                   
                    DCALogManager.Debug("Network Device Existance Check Task\tDevice Information changed status : "
                            +bDevInfoChanged );
                  

                    DCALogManager.Debug("Network Device Existance Check Task\tMACAddress Same status : "
                            +bMacAddressSame);
                    
                    // The check follows the debug line, so a failed comparison is first logged
                    // with the value null and then ends the run.
                    if(bMacAddressSame == null)
                    {
                        // the error object is already set in case of null
                        return;
                    }
                
                // The device answered with its stored MAC address, so when existence checking is
                // enabled any not-found entry is removed and its not-found time starts over if it
                // vanishes again. The Boolean result is used as the change flag: true triggers the
                // SQLite save below, null is a failure.
                if( bDevExistCheck == true && bMacAddressSame == true)
                {
                   bDevNotFoundInfoChange =  objNotFndDevInfo.deleteDevice(objDevInfo.getMacAddress());
                   if(bDevNotFoundInfoChange == null)
                   {
                       m_objErrorInfo = objNotFndDevInfo.getErrorInfo();
                       DCALogManager.Error("Network Device Existance Check Task\tdeleteDevice() Fail(returns null) in DeviceExistCheck run()",
                       m_objErrorInfo.getDetailErrorCode(),  m_objErrorInfo.getException());
                       return;
                   }
                   DCALogManager.Debug("Network Device Existance Check Task\tDeviceNotFoundInfo change status : "+bDevNotFoundInfoChange);
                   
                }
                
                if(bMacAddressSame == false)
                {
                    // A different MAC address means another device answers at this address; the
                    // stored device is then handled as not found, and the reply's data is not used
                    // to mark it as updated.
                    bDeviceFound = false;
                    bDevInfoChanged = false;
                }
               }
                
                // Not found covers three cases: no reply or a DPException, a null reply, and a
                // reply with a different MAC address. With existence checking disabled, no
                // not-found entry is made and both flags below stay false, so getDeleteTskStatus
                // never chooses a delete for that device.
                if(objClsDeviceInfo == null || bDeviceFound == false )
                {
                    DCALogManager.Debug("Network Device Existance Check Task\tDevice not found in network having DeviceID: " + objDevInfo.getDeviceID( )
                                            + ", DeviceAddress: " + objDevInfo.getDeviceAddress( )
                                            + ", ERPID: " + objDevInfo.getERPID( )
                                            + ", MACAddress: " + objDevInfo.getMacAddress( ));
                
                    // Created false for each not-found device; processDeviceNotExist sets them
                    // only when it adds a new entry or finds the delete period expired.
                    objDevNotFoundinfoChange = new DataType<Boolean>(false);
                    objDeleteDevice = new DataType<Boolean>(false);
                    
                   if( bDevExistCheck == true)
                   {     
                      // For device Not Found Case
                      if(processDeviceNotExist(objDevInfo.getMacAddress(),objDevNotFoundinfoChange,objDeleteDevice) == false)
                        {
                            // the error object is already set in case of null
                            return;
                        }
                   } 
                   // Copied after the call. When existence checking is off, both keep the false
                   // they were created with.
                   bDevNotFoundInfoChange = objDevNotFoundinfoChange.getValue();
                   bDeleteDeviceFromCSRC = objDeleteDevice.getValue().booleanValue();
                }
                
                // The whole not-found list is saved whenever it changed: after a first-time miss
                // added an entry, or after a device that answered again was removed. A failed save
                // ends the run.
                if(bDevNotFoundInfoChange == true)
                {
                    DCALogManager.Debug("Network Device Existance Check Task\tDeviceNotFound Info change Status : "+bDevNotFoundInfoChange +" For DeviceID: " + objDevInfo.getDeviceID( )
                                    + ", DeviceAddress: " + objDevInfo.getDeviceAddress( )
                                    + ", ERPID: " + objDevInfo.getERPID( )
                                    + ", MACAddress: " + objDevInfo.getMacAddress( ));
                    objSQLite_CommonManager = new SQLite_CommonManager();
                    // The list is fetched again from the controller rather than from
                    // objNotFndDevInfo; both come from getNotFoundDevInfo().
                    List<DCADeviceInfo> lstDevInfo = m_objDeviceExistCheckCtrl.getNotFoundDevInfo().getDCADevInfoListClone();
                      if(objSQLite_CommonManager.setDeviceNotFoundHistInfo(lstDevInfo)== false)
                       {
                            m_objErrorInfo = objSQLite_CommonManager.getErrorInfo();
                            DCALogManager.Error("Network Device Existance Check Task\tsetDeviceInfo() Fail(returns false) in DeviceExistCheck run()",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            return;
                       }         
                }
                  
                    // Every device reaching this point, found or not, goes through the decision
                    // table. objLatestDevInfo is the merged record for a device that answered and
                    // the stored record otherwise. A false result ends the thread; the
                    // controller's list methods can fail without this object setting
                    // m_objErrorInfo.
                    if(processDeleteOperation(objLatestDevInfo,bDeviceFound,bDevInfoChanged,bDeleteDeviceFromCSRC,bDevExistCheck) == false)
                    {
                            return;
                    }
                
            }

        } 
         catch (ThreadDeath ex) {   
        } catch (UnknownHostException ex)
        {
            m_objErrorInfo = new ErrorInfo(17802, ex);
            DCALogManager.Error("Network Device Existance Check Task\tUnknownHost Exception in run() of DevExistCheck",
                                    m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException() );
        } catch (InterruptedException ex) {
            m_objErrorInfo = new ErrorInfo(15669, ex);
            DCALogManager.Error("Network Device Existance Check Task\tInterruptedException in run() of DevExistCheck",
            					m_objErrorInfo.getDetailErrorCode(),
            					m_objErrorInfo.getException()
            					);
        } catch (SecurityException ex) {
                m_objErrorInfo = new ErrorInfo(17803, ex);
                DCALogManager.Error("Network Device Existance Check Task\tSecurity Exception in run() of DevExistCheck",
                                        m_objErrorInfo.getDetailErrorCode(),
                                        m_objErrorInfo.getException()
                                        );
            
        } 
        catch (Exception ex) {
            // Any unchecked exception from the loop, such as a cast failure inside the plug-in
            // data, ends the thread with this code recorded.
            m_objErrorInfo = new ErrorInfo(15671, ex);
            DCALogManager.Error("Network Device Existance Check Task\tUnknown Exception in run() of DevExistCheck",
                                 m_objErrorInfo.getDetailErrorCode(),
                                 m_objErrorInfo.getException()
                                 ); 
        }

    }
     
     /**
     * This method is used to build clsSNMPSetting from the snmp setting 
     * in the device information and the SNMP setup information of the controller. 
     * It respectively assigns SNMPv1 settings or SNMPv3 settings to clsSNMPSetting.
     * 
     * @return objSNMPSetting
     *          <ul>
     *              <li>clsSNMPSetting within clsSNMPv1Setting if snmp is v1/v2c</li>
     *              <li>clsSNMPSetting within clsSNMPv3Setting if snmp is v3</li>
     *              <li>null and errorinfo is updated in case of failure</li>
     *          </ul>
     */    
    private clsSNMPSetting getSNMPSetting(DeviceInfo objDevInfo, EnSnmpSetting enumSNMPSetting )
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
            // Retry count and timeout come from the controller's shared SNMP setup, so every
            // device in a run uses the same values whatever its own settings are.
            nRetryCount = m_objDeviceExistCheckCtrl.getSNMPSetupInfo().getRetryCount();
            nTimeOut = m_objDeviceExistCheckCtrl.getSNMPSetupInfo().getTimeout();
            
            // A null communication type makes this switch throw NullPointerException, which the
            // catch below turns into error 17807 and a null result.
            switch (enumSNMPSetting) {
                case SnmpV1:
                    // v1 settings carry only the community name plus the shared retry count and
                    // timeout.
                    snmpV1Setting = new clsSNMPv1Setting();
                    snmpV1Setting.setCommunityName(objDevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName());
                    snmpV1Setting.setRetryCount(nRetryCount);
                    snmpV1Setting.setTimeout(nTimeOut);
                    objSNMPSetting = snmpV1Setting;
                    break;
                case SnmpV3:
                    snmpV3Setting = new clsSNMPv3Setting();
                    
                    enumSecurityLevel = objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel();                    
                    // The plug-in receives the security level as the enum's index number, not as
                    // the enum itself.
                    nSecurityLevel  = enumSecurityLevel.getIndex();
                    
                    enumAuthProtocol =  objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol();
                    
                    // The authentication protocol is mapped only for levels that use
                    // authentication; for any other level the stored protocol is read but never
                    // checked, so an unusual value there does not fail.
                    if(enumSecurityLevel == EnSecurityLevel.AuthNoPriv ||
                       enumSecurityLevel == EnSecurityLevel.AuthPriv 
                        )
                    {
                       switch (enumAuthProtocol) {
                            case MD5:
                                // The SNMP4J protocol IDs are OIDs that name the protocol for the
                                // SNMP library used by the plug-in.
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
                            // An authentication protocol outside the four mapped ones fails the
                            // whole device; run() then ends the thread.
                            m_objErrorInfo = new ErrorInfo(17804,"Invalid AuthProtocol");
                            return null; 
                        }   
                    }
                    
                    enumPrivProtocol = objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl();
                    // A privacy protocol is mapped only for AuthPriv; for other levels the stored
                    // privacy protocol is ignored, even if it is unknown.
                    if(enumSecurityLevel == EnSecurityLevel.AuthPriv)
                    {
                        switch (enumPrivProtocol) {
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
                                m_objErrorInfo = new ErrorInfo(17805,"Invalid PrivProtocol");
                                return null; 
                        }   
                    }
                    
                    // Both passphrases are copied for every security level, including levels that
                    // use neither.
                    snmpV3Setting.setAuthPassphrase(objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword());
                    snmpV3Setting.setPrivPassphrase(objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword());
                    
                    snmpV3Setting.setSecurityLevel(nSecurityLevel);
                    snmpV3Setting.setContextName(objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName());
                   
                    snmpV3Setting.setRetryCount(nRetryCount);
                    snmpV3Setting.setTimeout(nTimeOut);
                    
                    snmpV3Setting.setSecurityName(objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName());
                    objSNMPSetting = snmpV3Setting;
                    break;
                default:
                    m_objErrorInfo = new ErrorInfo(17806,"Invalid SNMPSetting");
                    // objSNMPSetting is still null at this point, so an unhandled communication
                    // type returns null with error 17806.
                    return objSNMPSetting; 
            }
        }
        catch (Exception ex)
        {
            // Any exception, including a null in the stored SNMP settings chain, yields null and
            // error 17807.
            m_objErrorInfo = new ErrorInfo(17807,ex);
            return null;
        }
        
       return objSNMPSetting;
    }
    
    
    /**
     * This method gets device information from CSRC Device Plugin and 
     * sets to the corresponding fields in DeviceInfo. 
     * @param  objClsDeviceInfo
     *         <ul>
     *          <li> Represents CSRC Device Plugin objct for device information  </li>
     *         </ul>    
     *         
     * @return objDevInfo             
     *          <ul>
     *              <li> objDevInfo in case of success</li>
     *              <li> null in case of failure</li>
     *              <li>  errorInfo object is updaetd to correpsoning error in case of exception</li>
     *         </ul> 
     */   
    private DeviceInfo getDeviceInfoFromDP(clsDeviceInfo objClsDeviceInfo)
    {
        List<clsCSRCDataDeviceInfo> lstDataDevInfo = null;
        clsCSRCDataDeviceInfo objDataDevInfo = null;
        DeviceInfo objDevInfo = null; //  Object to get device specific information             
        EnumSet<enumAvailableDataType> ensetAvailDataType = null;
        EnCntrType[] arenCounterType = null;
        SupportCounterHistory objCounterHistory = null;
        String sProductName = null;
        String sMacAddress = null;
        Long lLatestVal = null;
        int nLatestVal = -1;
        EnumMap<enumCSRCDataDeviceInfoItemID, Boolean> map = null;
        String sDeviceHostName = null;
        String sDeviceLocation = null;
        String sManufacture = null;
        EnProductVendor enVendor = null; 
        
        try
        {
             // A new record is filled only from the reply, so fields absent from the reply keep
             // DeviceInfo's defaults; compareDevInfo then decides which of them may overwrite the
             // stored ones.
             objDevInfo = new DeviceInfo();
             objCounterHistory = new SupportCounterHistory();
             // Get the List of CSRCDataDeviceInfo
             lstDataDevInfo = objClsDeviceInfo.getCSRCDataDeviceInfo();
             
            // Items that must be retrieved from the device; each is removed once read.

               map = new EnumMap<enumCSRCDataDeviceInfoItemID, Boolean>(enumCSRCDataDeviceInfoItemID.class);
               // Three items are required; each case below removes its key when read, and a key
               // left over means the reply is incomplete. Example: a reply with PRODUCT_ID and
               // SYS_OID but no COMM_TYPE leaves {COMM_TYPE}, logs "COMM_TYPE/" and returns null.
               map.put(enumCSRCDataDeviceInfoItemID.PRODUCT_ID, true);
               map.put(enumCSRCDataDeviceInfoItemID.COMM_TYPE, true);
               map.put(enumCSRCDataDeviceInfoItemID.SYS_OID, true);
            
            // Loop for each clsCSRCDataDeviceInfo to read Device Clssification Info
             
             for(int nI = 0;nI < lstDataDevInfo.size();nI++)
             {
                 objDataDevInfo = lstDataDevInfo.get(nI);
                 
                 // Entries without a value are skipped, so a required item whose value is null
                 // counts as missing.
                 if(objDataDevInfo == null || objDataDevInfo.getValueObject()== null)
                 {
                    continue;
                 }
             
                 switch(objDataDevInfo.getItemID())
                 {
                    case PRODUCT_ID:
                        objDevInfo.setProductID(objDataDevInfo.getValueObject().toString());
                         map.remove(enumCSRCDataDeviceInfoItemID.PRODUCT_ID);
                        break;
                    case SYS_OID:
                        objDevInfo.setSysObjectID(objDataDevInfo.getValueObject().toString());
                         map.remove(enumCSRCDataDeviceInfoItemID.SYS_OID);
                        break;
                    case SERIAL_NO:
                        String sSerialNo = objDataDevInfo.getValueObject().toString();
                        // A serial longer than 16 characters rejects the whole reply without
                        // setting m_objErrorInfo: a 17-character serial logs a warning and the
                        // device is skipped. An empty serial is stored here and later replaced by
                        // a generated one.
                        if(sSerialNo != null && sSerialNo.isEmpty() != true && sSerialNo.length() > DCADef.DEF_SERIALNOMAXLEN) {
							DCALogManager.Warn("Network Device Existance Check Task\tgetDeviceInfoFromDP() : Invalid Serial Number Length: Serail No: "
									+ sSerialNo + " Current Serial No Length: " + sSerialNo.length()+ " Valid Serial No Length: 16",
							        14044);
							return null;
                        }
                        objDevInfo.setSerialNumber(sSerialNo);
                        break;
                    case COMM_TYPE:
                        // The value must be an Integer; a different type throws
                        // ClassCastException, caught below as error 17814, and run() then ends the
                        // thread.
                        objDevInfo.setCommunicationType((Integer)objDataDevInfo.getValueObject());
                        map.remove(enumCSRCDataDeviceInfoItemID.COMM_TYPE);
                        break;
                    case LATEST_TOTAL:
                        lLatestVal =  (Long)(objDataDevInfo.getValueObject());
                        // The plug-in supplies counts as Long; they are narrowed with intValue
                        // because DeviceInfo stores them as int.
                        nLatestVal = lLatestVal.intValue();
                        objDevInfo.setLatestTotalCount(nLatestVal);
                        break;
                        
                     case LATEST_PRINT:
                        lLatestVal =  (Long)(objDataDevInfo.getValueObject());
                        nLatestVal = lLatestVal.intValue();
                        objDevInfo.setLatestPrintCount(nLatestVal);
                        break;
                     case LATEST_TOTAL_UNIT:
                        nLatestVal =  (Integer)(objDataDevInfo.getValueObject());
                        objDevInfo.setLatestTotalCountUnit(nLatestVal);
                        break;
                     default:
                        break;
                 }    
             }
             
		// Any required item still in the map rejects the reply; the missing keys are joined with
		// "/" for the warning, and m_objErrorInfo is left null so run() skips just this device.
		if(0 != map.size()) {
			StringBuffer sbTemp = new StringBuffer();
			for (Map.Entry<enumCSRCDataDeviceInfoItemID, Boolean> entry : map.entrySet()) {
				if(null != entry) {
					sbTemp.append(String.valueOf(entry.getKey()) + "/");
				}
			}
			DCALogManager.Warn("Network Device Existance Check Task\tgetDeviceInfoFromDP() : some device data is not retrieved from device. Not retrived data : "
					+ sbTemp.toString(), 14036);

		return null;
		}
            
            // The product's available data types become the counter classification that
            // compareDevInfo later compares with the stored one.
            ensetAvailDataType = objClsDeviceInfo.getProductsInfo().getAvailableDataType();
            
            if(ensetAvailDataType == null)
            {
                DCALogManager.Error("Network Device Existance Check Task\t" +
                        "objClsDeviceInfo.getProductsInfo().getAvailableDataType() " +
                                "returns null in getDeviceInfoFromDP() of DevExistCheck",
                                14035);
                
                return null;
            }
            DCALogManager.Trace("Network Device Existance Check Task\t"+
                    String.format("%s : %s", "getDeviceInfoFromDP(): availableDataType: ", ensetAvailDataType));
          
            // The array has one slot per set element, filled in EnumSet iteration order, which is
            // the enum's declaration order. A type outside the eight listed leaves its slot null.
            arenCounterType = new EnCntrType[ensetAvailDataType.size()];
            int nI = 0;
            for(enumAvailableDataType enumAvailDataType:ensetAvailDataType)
            {
                if(enumAvailDataType == enumAvailableDataType.Total)
                {
                    arenCounterType[nI] = EnCntrType.Total; 
                }
                else if(enumAvailDataType == enumAvailableDataType.Size)
                {
                    arenCounterType[nI] = EnCntrType.Size;
                }
                else if(enumAvailDataType == enumAvailableDataType.Eco)
                {
                     arenCounterType[nI] = EnCntrType.Eco;
                }
                else if(enumAvailDataType == enumAvailableDataType.Supply)
                {
                     arenCounterType[nI] = EnCntrType.Supply;
                }
                else if(enumAvailDataType == enumAvailableDataType.Status)
                {
                     arenCounterType[nI] = EnCntrType.Status;
                }
                else if(enumAvailDataType == enumAvailableDataType.Rom)
                {
                     arenCounterType[nI] = EnCntrType.Rom;
                }
                else if(enumAvailDataType == enumAvailableDataType.Option)
                {
                     arenCounterType[nI] = EnCntrType.Option;
                }
                else if(enumAvailDataType == enumAvailableDataType.Unknown)
                {
                     arenCounterType[nI] = EnCntrType.Unknown;
                }
                nI++;
            }
    
            objCounterHistory.setCounterClassification(arenCounterType);
            objDevInfo.setSupportCounterHistory(objCounterHistory);
        
            //-------------------------------------------------------------------
             // set product name
            //-------------------------------------------------------------------
            sProductName = objClsDeviceInfo.getProductsInfo().getProductName();
            
            // A missing or empty product name rejects the reply without setting m_objErrorInfo.
            if(sProductName == null || sProductName.isEmpty() == true)
            {
                DCALogManager.Error("Network Device Existance Check Task\t" +
                        "objClsDeviceInfo.getProductsInfo().getProductName()" +
                                " fails in getDeviceInfoFromDP() of DevExistCheck",14037);
                return null;
            }
            
            objDevInfo.setProduct(sProductName);
            
            // set MAC Adress
            
            sMacAddress = objClsDeviceInfo.getMACAddress();
            
            // A missing or empty MAC address rejects the reply; compareMACAddress in run() depends
            // on this value being present.
            if(sMacAddress == null || sMacAddress.isEmpty() == true)
            {
                  DCALogManager.Error("Network Device Existance Check Task\t" +
                          "objClsDeviceInfo.getProductsInfo().getMACAddress()" +
                                  " fails in getDeviceInfoFromDP() of DevExistCheck",
                                  14038);
                  return null;
            }
            
            objDevInfo.setMacAddress(sMacAddress);
            
            // Without a usable serial from the reply, one is generated from the center ID and the
            // MAC address.
            if(objDevInfo.getSerialNumber() == null ||
                    objDevInfo.getSerialNumber().isEmpty() == true   
                   )
            {
                //----------------------------------------------
                // get Center ID for serial no generation 
                //----------------------------------------------
                         
                String sCenterID = m_objDeviceExistCheckCtrl.getCenterID();
                
                // A missing center ID sets m_objErrorInfo, so unlike the rejections above it makes
                // run() end the thread.
                if ((sCenterID == null) || sCenterID.isEmpty()) {
                   m_objErrorInfo = new ErrorInfo(19099,
                           "getDeviceInfoFromDP: Invalid center ID.");

                    DCALogManager.Error("Network Device Existance Check Task\t"
                            +"getDeviceInfoFromDP(): Invalid center ID. Failed to set serial number values.",
                     m_objErrorInfo.getDetailErrorCode(),
                     m_objErrorInfo.getException());
                   return null;
                }
                
                // The plug-in vendor is converted by ordinal through EnProductVendor.valueOf(int),
                // so the match depends on both enums listing vendors in the same order;
                // getSerialNo uses the result to choose how much of the MAC address to take.
                EnProductVendor enProdVendor = null;
                if (objClsDeviceInfo.getProductsInfo().getVendor() != null)
                {
                    enProdVendor = EnProductVendor.valueOf(objClsDeviceInfo.getProductsInfo().getVendor().ordinal());
                }
                
                //generate serial No 
                String sSerailNo = getSerialNo(sCenterID, objDevInfo.getMacAddress(),enProdVendor);
                
                // getSerialNo sets m_objErrorInfo before returning null, so this log can read its
                // code and run() ends the thread.
                if(sSerailNo == null)
                {
                    DCALogManager.Error("Network Device Existance Check Task\t"
                            +"getDeviceInfoFromDP(): getDeviceID function failed(sSerailNo == null).",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());
                    return null;
                }
                
                objDevInfo.setSerialNumber(sSerailNo);
            }
                 
            sDeviceHostName = objClsDeviceInfo.getName();
             
            // Host name, location and manufacturer are optional; a null leaves the field unset,
            // and compareDevInfo then keeps the stored value because it only compares when both
            // sides are non-null.
            if(sDeviceHostName != null)
            {
                objDevInfo.setDeviceHostName(sDeviceHostName);
            }
            
            sDeviceLocation = objClsDeviceInfo.getLocation();
            if(sDeviceLocation != null)
            {
                objDevInfo.setDeviceLocation(sDeviceLocation);
            }
            
            sManufacture = objClsDeviceInfo.getProductsInfo().getManufacture();
            
            if(sManufacture != null)
            {
                objDevInfo.setManufacture(sManufacture);
            }
            
             // The vendor is mapped by ordinal again, as for serial generation, and stored only
             // when the mapping gives a value.
             enVendor = (objClsDeviceInfo.getProductsInfo().getVendor() == null) ? null
                     : EnProductVendor.valueOf(objClsDeviceInfo.getProductsInfo().getVendor().ordinal());
            
            if(enVendor != null)
            {
                objDevInfo.setVendor(enVendor);
            }
            
            return objDevInfo;
                       
        }catch(IndexOutOfBoundsException ex)
        {
             // An out-of-range index during the reply loops records error 17813 and returns null,
             // which makes run() end the thread.
             m_objErrorInfo = new ErrorInfo(17813,ex);
             DCALogManager.Error("Network Device Existance Check Task\t"
                     + "IndexOutOfBoundsException occurs in getDeviceInfoFromDP() of DevExistCheck",
                     m_objErrorInfo.getDetailErrorCode(),
                     m_objErrorInfo.getException()
                     ); 
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(17814,ex);
             DCALogManager.Error("Network Device Existance Check Task\t"
                     + "Unknown Exception occurs in getDeviceInfoFromDP() of DevExistCheck",
                     m_objErrorInfo.getDetailErrorCode(),
                     m_objErrorInfo.getException()
                     ); 
        }
         return null;
    }
    
    /**
     * Generates the serial number from the center ID and the MAC address. 
     * For third party devices the whole MAC address is appended to the center ID, 
     * for other devices the last three parts of the MAC address.
     *         
     * @return sDevID             
     *          <ul>
     *              <li> sDevID in case of success</li>
     *              <li> null in case of failure</li>
     *         </ul> 
     */   
    private String getSerialNo(String sCenterID, String sMACAddress, EnProductVendor enVendor){
    	
    	 String[] arrsMacAddressParts = null;
    	 String sDevID = "";
    	 String sMacHexPart = "";
    	 // Three MAC parts are the default for non-third-party vendors; third-party devices
    	 // replace it with the full part count.
    	 int nLoopCnt = DCADef.DEF_MACSPLITCOUNT;
    	 
         try {
             /** split by ":" */
     		arrsMacAddressParts = sMACAddress.split(":");
     		
     		// Third-party devices use every part of the split MAC address, so their serial is
     		// longer.
     		if (enVendor == EnProductVendor.ThirdDevice) {
     			/** use whole MAC address for third party devices */
     			nLoopCnt = arrsMacAddressParts.length;
     		} else {

     			// Fewer than three parts cannot supply the lower three bytes, so the MAC is
     			// rejected with error 19100 and null, which ends the run in run().
     			if (arrsMacAddressParts.length < DCADef.DEF_MACSPLITCOUNT) {
     				m_objErrorInfo = new ErrorInfo(19100,
                                 "getSerialNo(): fail due to Wrong MAC Address");
     				DCALogManager.Info("Network Device Existance Check Task\t"
                                +"getSerialNo(): fail due to Wrong MAC Address.");

     				return null;
     			}

     			/** use lower(last) 3 byte of MAC address. */
     			nLoopCnt = DCADef.DEF_MACSPLITCOUNT;
     		}
     		
     		// Parts are taken from the end and each is prepended, so they keep their original
     		// order. Example: "00:11:22:AA:BB:CC" gives "AABBCC", or "001122AABBCC" for a
     		// third-party device.
     		for(int i = 1; i <=  nLoopCnt; i++ ){
           		sMacHexPart = arrsMacAddressParts[arrsMacAddressParts.length - i] + sMacHexPart;
           	}
     		
        	// The center ID and the hex parts are joined with no separator: center ID "C1" and the
        	// example above give "C1AABBCC".
        	sDevID = sCenterID + sMacHexPart;
        	return sDevID;
         } catch (IndexOutOfBoundsException ex) {
             // Each failure sets a distinct error code and falls through to the null return;
             // nothing is logged here, the caller logs.
             m_objErrorInfo = new ErrorInfo(19101,
                                      "getSerialNo(): IndexOutOfBoundsException occurred.");
                               
          } catch (NullPointerException ex) {
             m_objErrorInfo = new ErrorInfo(19102,
                                      "getSerialNo():  NullPointerException occurred.");
                               
          } catch (Exception ex) {
             m_objErrorInfo = new ErrorInfo(19103,
                                      "getSerialNo(): Exception occurred.");
                                  
          }

    	
    	return null;
  
    }
    
    /**
     * This method compares the device information read from DeviceFile and the device 
     * information read from device using CSRC Device Plugin. It takes these two 
     * objects and compare the corresponding fields of udpate the latest device info
     * to memeory if some changes in device fields are found.
     * @param  objDevInfo             
     *       <ul>
     *          <li> Reference to device information object , read from  DeviceFile</li>
     *       </ul>  
     * @param  objDPDevInfo             
     *       <ul>
     *          <li> Reference to device information object , read from  Data placed by CSRC Device Plugin in memory</li>
     *       </ul>    
     * @param  objInfoChanged             
     *       <ul>
     *          <li> data type containing device info change status</li>
     *       </ul>  
     * 
     * @return objLatestDevInfo             
     *          <ul>
     *              <li> objDevInfo objet if succes and objInfoChanged flag value updated</li>
     *              <li> null in case of failure and error object is updated to corespoding errorInfo</li>
     *         </ul> 
     */ 
    private DeviceInfo compareDevInfo(DeviceInfo objDevInfo, DeviceInfo objDPDevInfo, DataType<Boolean> objInfoChanged)
    {
       DeviceInfo objLatestDevInfo = null;
       EnCntrType[] enCnterData = null;
       EnCntrType[] enDPCnterData = null;
       boolean bInfoFound = false;
       
        try
        {
            // The three null checks record separate error codes so the caller can tell which input
            // was missing.
            if(objDevInfo == null)
            {
                      m_objErrorInfo = new ErrorInfo(17815,
                      "compareDevInfo(); Invalid Input: objDevInfo = " + objDevInfo );
                      DCALogManager.Error("Network Device Existance Check Task\t"
                              + "Invalid Input: objDevInfo = null " 
                              + " in compareDevInfo() of DevExistCheck",
                              m_objErrorInfo.getDetailErrorCode(),
                              m_objErrorInfo.getException());
                      
                      return null;
            }
            
            if(objDPDevInfo == null)
            {
                  m_objErrorInfo = new ErrorInfo(17816,
                          "compareDevInfo(); Invalid Input: objDPDevInfo = " + objDPDevInfo);
                      
                  DCALogManager.Error("Network Device Existance Check Task\t"
                          + "Invalid Input: objDPDevInfo = null " 
                          + " in compareDevInfo() of DevExistCheck",
                          m_objErrorInfo.getDetailErrorCode(),
                          m_objErrorInfo.getException()
                          );
                      
                  return null;
            }
            
            if(objInfoChanged == null)
            {
                  m_objErrorInfo = new ErrorInfo(17817,
                           "compareDevInfo(); Invalid Input: objInfoChanged = " + objInfoChanged);
                      
                  DCALogManager.Error("Network Device Existance Check Task\t"
                          + "Invalid Input: objInfoChanged = null " 
                          + " in compareDevInfo() of DevExistCheck",
                          m_objErrorInfo.getDetailErrorCode(),
                          m_objErrorInfo.getException()
                          );
                      
                  return null;
            }
            
            // The result is the stored object itself, so every set call below changes the caller's
            // stored DeviceInfo directly and no copy is made.
            objLatestDevInfo = objDevInfo;
            
            // product id check
            
            if(objDevInfo.getProductID() != null && objDPDevInfo.getProductID() != null)
            {
                
                // Product ID, serial number, sysObjectID and product name are copied only when
                // both sides are present and the reply is non-empty, so an empty reply never
                // erases a stored value.
                if(objDPDevInfo.getProductID().isEmpty() != true )
                {   
                      // compareTo is case-sensitive, so a difference in letter case alone counts
                      // as a change.
                      if(objDevInfo.getProductID().compareTo(objDPDevInfo.getProductID())!=0)
                      {
                          objLatestDevInfo.setProductID(objDPDevInfo.getProductID());
                          objInfoChanged.setValue(true);
                      }
                }
            }
            
            // latest total count
            
            if(objDPDevInfo.getLatestTotalCount()>=-1 )
            {
               // Any reply count of -1 or more replaces a differing stored count; values below -1
               // are ignored. Example: stored 1200, reply 1350 stores 1350 and sets the change
               // flag; reply -2 keeps 1200.
               if(objDevInfo.getLatestTotalCount() != objDPDevInfo.getLatestTotalCount())
                {
                     objLatestDevInfo.setLatestTotalCount(objDPDevInfo.getLatestTotalCount());
                     objInfoChanged.setValue(true);
                }
            }
            
            /* Comaring Latest Total Count Unit Info */

            if (objDPDevInfo.getLatestTotalCountUnit() >= -1) {
                // The count unit follows the same rule as the total count: taken when it is -1 or
                // more and differs.
                if (objDevInfo.getLatestTotalCountUnit() != objDPDevInfo .getLatestTotalCountUnit()) {
                    objLatestDevInfo.setLatestTotalCountUnit(objDPDevInfo .getLatestTotalCountUnit());
                    objInfoChanged.setValue(true);
                }
            }
            
            if(objDPDevInfo.getLatestPrintCount()>=-1)
            {
                if(objDevInfo.getLatestPrintCount() != objDPDevInfo.getLatestPrintCount())
                {
                    objLatestDevInfo.setLatestPrintCount(objDPDevInfo.getLatestPrintCount());
                    objInfoChanged.setValue(true);
                }
            }
            
           
            
            // Cmmunication Type
            
            if(objDevInfo.getCommunicationType() != objDPDevInfo.getCommunicationType())
            {
               // Communication type has no presence check: any difference overwrites the stored
               // value, including a default value in the reply.
               objLatestDevInfo.setCommunicationType(objDPDevInfo.getCommunicationType());
               objInfoChanged.setValue(true);
            }
            
            // Serial Number
            
            if(objDevInfo.getSerialNumber() != null &&  objDPDevInfo.getSerialNumber() != null )
            {
                if(objDPDevInfo.getSerialNumber().isEmpty() != true)
               { 
                        if(objDevInfo.getSerialNumber().compareTo(objDPDevInfo.getSerialNumber())!=0)
                        {
                            // A differing serial from the reply, possibly one generated in
                            // getDeviceInfoFromDP, replaces the stored serial.
                            objLatestDevInfo.setSerialNumber(objDPDevInfo.getSerialNumber());
                            objInfoChanged.setValue(true);
                        } 
                }
            }
            
            // System Object ID
            
           if(objDevInfo.getSysObjectID() != null &&  objDPDevInfo.getSysObjectID() != null )
            {   
                
              if(objDPDevInfo.getSysObjectID().isEmpty() != true)
               { 
                
                   if(objDevInfo.getSysObjectID().compareTo(objDPDevInfo.getSysObjectID())!=0)
                      {
                          objLatestDevInfo.setSysObjectID(objDPDevInfo.getSysObjectID());
                          objInfoChanged.setValue(true);
                      } 
               } 
            }
           
           // Product
           
           if(objDevInfo.getProduct()!= null && objDPDevInfo.getProduct() != null )
            {                    
              if(objDPDevInfo.getProduct().isEmpty() != true )
               {
              if(objDevInfo.getProduct().compareTo(objDPDevInfo.getProduct())!=0)
                      {
                          objLatestDevInfo.setProduct(objDPDevInfo.getProduct());
                          objInfoChanged.setValue(true);
                      } 
               }
            }
          
           // Device Host Name
           
           if(objDevInfo.getDeviceHostName() != null && 
                   objDPDevInfo.getDeviceHostName() != null)
            {
                // Host name, location and manufacturer need both sides present but have no empty
                // check, so an empty reply value does overwrite a non-empty stored one.
                if(objDevInfo.getDeviceHostName().compareTo(objDPDevInfo.getDeviceHostName()) != 0)
                {
                    objLatestDevInfo.setDeviceHostName(objDPDevInfo.getDeviceHostName());
                    objInfoChanged.setValue(true);
                }
            }
           
           // Device Location
           
           if(objDevInfo.getDeviceLocation() != null && 
                   objDPDevInfo.getDeviceLocation() != null)
            {
                if(objDevInfo.getDeviceLocation().compareTo(objDPDevInfo.getDeviceLocation()) != 0)
                {
                    objLatestDevInfo.setDeviceLocation(objDPDevInfo.getDeviceLocation());
                    objInfoChanged.setValue(true);
                }
            }
           
           // Manufacture
           
           if(objDevInfo.getManufacture() != null && 
                   objDPDevInfo.getManufacture() != null)
            {
                if(objDevInfo.getManufacture().compareTo(objDPDevInfo.getManufacture()) != 0)
                {
                    objLatestDevInfo.setManufacture(objDPDevInfo.getManufacture());
                    objInfoChanged.setValue(true);
                }
            }
           
           // Vendor
           
           if(objDPDevInfo.getVendor() != null )
            {
                // Vendors are enum constants compared by identity; a null vendor in the reply
                // leaves the stored one untouched.
                if(objDevInfo.getVendor() != objDPDevInfo.getVendor())
                {
                    objLatestDevInfo.setVendor(objDPDevInfo.getVendor());
                    objInfoChanged.setValue(true);
                }
            }
           
           // counter Info
           
            if(objDevInfo.getSupportCounterHistory() != null)
            {
                 enCnterData =  objDevInfo.getSupportCounterHistory().getCounterClassification();              
            }
                  
          
            if(objDPDevInfo.getSupportCounterHistory() != null)
            {
                enDPCnterData = objDPDevInfo.getSupportCounterHistory().getCounterClassification();
            }
              
            // With no classification on either side there is nothing to compare, and the record is
            // returned with only the changes above.
            if(enCnterData == null && enDPCnterData == null )
            {
                //nothing to do
                return objLatestDevInfo;
            }
            
            
            if(enCnterData == null)
            {
                // With no stored classification the reply's whole SupportCounterHistory object is
                // adopted, not just its array.
                objLatestDevInfo.setSupportCounterHistory(objDPDevInfo.getSupportCounterHistory());
                objInfoChanged.setValue(true);
                return objLatestDevInfo;
            }
            
            // Different lengths already prove the sets differ, so the reply's history is adopted
            // without the element loop.
            if(enCnterData.length != enDPCnterData.length )
            {
                objLatestDevInfo.setSupportCounterHistory(objDPDevInfo.getSupportCounterHistory());
                objInfoChanged.setValue(true);
                return objLatestDevInfo;
            }
            
            // Each stored type is looked up anywhere in the reply array, so order is ignored.
            // Example: [Total, Size] against [Size, Total] finds both and changes nothing; against
            // [Total, Eco] Size is missing, the loop stops and the reply's history is adopted.
            for(int nI = 0; nI < enCnterData.length; nI++)
            {
                bInfoFound = false;
                for(int nJ = 0 ; nJ < enDPCnterData.length ; nJ++)
                {
                    if(enCnterData[nI] == enDPCnterData[nJ])
                    {
                        bInfoFound = true;
                        break;
                    }
                }
                if(bInfoFound == false)
                {
                    break;
                }
            }
            
            if(bInfoFound == false)
            {
                objLatestDevInfo.setSupportCounterHistory(objDPDevInfo.getSupportCounterHistory());
                objInfoChanged.setValue(true);
            }
            
        }
        catch(Exception ex)
        {
            // Any exception during the merge returns null; fields already overwritten before it
            // stay changed on the stored object.
            m_objErrorInfo = new ErrorInfo(17818,ex);
            DCALogManager.Error("Network Device Existance Check Task\tUnknown Exception Occured in compareDevInfo()"
                   + " of DevExistCheck",
                     m_objErrorInfo.getDetailErrorCode(),
                     m_objErrorInfo.getException()
                     );  
            
            return null;
        }
        
       return objLatestDevInfo;
    }

    /**
     * This method compares the mac addresses from DeviceFile and the device 
     * information read from device using CSRC Device Plugin into memory . 
     * It modfies flag as per mac address comparison result.
     * @param  objDevInfo             
     *        <ul>
     *          <li> Reference to device information object , read from  DeviceFile</li>
     *        </ul>  
     * @param  objDPDevInfo             
     *        <ul>
     *          <li> Reference to device information object , read from  Data placed by CSRC Device Plugin in memory</li>
     *        </ul>    
     * 
     * @return bMacAddressSmame             
     *          <ul>
     *              <li>  Return flag of compairson result, null in case of failure </li>
     *         </ul> 
     */ 
    
    private Boolean compareMACAddress(DeviceInfo objDevInfo, DeviceInfo objDPDevInfo)
    {
        // Starts true, so a missing reply MAC counts as the same address.
        boolean bMacAddressSame = true;
        
        try
        {
            if(objDevInfo.getMacAddress() != null && objDPDevInfo.getMacAddress() != null)
                {
                    // Both sides are upper-cased, so letter case is ignored but separators must
                    // match: "aa:bb:cc" equals "AA:BB:CC", while "AA-BB-CC" differs from
                    // "AA:BB:CC".
                    if(objDevInfo.getMacAddress().toUpperCase().compareTo(objDPDevInfo.getMacAddress().toUpperCase()) != 0)
                    {
                        bMacAddressSame = false;
                    }   
                }
            else if(objDevInfo.getMacAddress() == null && objDPDevInfo.getMacAddress() != null)
                {
                    // A stored record without a MAC address never matches a reply that has one.
                    bMacAddressSame = false;
                }
        }
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(17819,ex);
            DCALogManager.Error("Network Device Existance Check Task\t"+
                    "Unknown Exception Occured in compareMACAddress()"
                    + " of DevExistCheck",
                    m_objErrorInfo.getDetailErrorCode(), 
                    m_objErrorInfo.getException()
                    );  
            // Null signals an exception; run() ends the thread on it.
            return null;
        }
        return bMacAddressSame;
    }
    
    /**
     * <b>Description:</b>
     * <ul>
     * <li>1. This method process for device not Exisit case.</li>
     * <li>2. First we will check if device entry is found in the not found device
     *        list. If not found, entry is made to the not found device list, 
     *        else it checks whether the device delete time period has expired 
     *        since the device was first not found.
     *        In case of exception, the control is returned immediately.</li>
     * </ul>
     * 
     * <b>Side Effect</b>
     *  <ul>
     *    <li>objDeleteDevice is updated to true if the device has not been found
     *        for longer than the device delete time period, else updated to false.</li>
     *    <li>objDevNotFoundInfoChange object is updated to true if the device
     *        was added to the not found device list.</li>
     *    <li>errorInfo object of the class is updated to corresponding case in case of failure.</li>
     *  </ul>
     * @param sMacAddress
     *        <ul>
     *           <li>Mac address of the device read from device File</li>           
     *        </ul>
     * @param objDevNotFoundinfoChange
     *        <ul>
     *           <li>Will notify some changes occured in the not found device list or not</li>           
     *        </ul>
     * @param objDeleteDevice
     *        <ul>
     *           <li> set to true if the device delete time has expired, otherwise false </li>           
     *        </ul>
     *                
     * 
     * @return process_status
     *          <ul>
     *              <li>true: processed successfully</li>
     *              <li> false: processing failed.</li>
     *          </ul> 
     */    
    
    private boolean processDeviceNotExist(String sMacAddress,DataType<Boolean> objDevNotFoundinfoChange,DataType<Boolean> objDeleteDevice)
    {
        Boolean bDevPrevNotFound = null;  // will check if device was previously not found.
        Boolean bDevDelTimeExpired = null; // will check if device delete time is expired or not
        Date dtDevNotFoundSince = null; //Time since which device is not found 
        try
        {
            // A missing MAC address cannot be looked up in the not-found list, so the call fails
            // and run() ends the thread.
            if(sMacAddress == null || sMacAddress.isEmpty() == true)
            {
                 m_objErrorInfo = new ErrorInfo(18012,
                    "processDeviceNotExist(): Invalid Input Data :sMacAddress = "+ sMacAddress );
            
                return false;
            }
            
            // Only a placeholder: checkDeviceExistance overwrites it with the stored not-found
            // time when the device already has an entry.
            dtDevNotFoundSince = new Date();
                                
            // Null from the lookup means failure with m_objErrorInfo already set.
            bDevPrevNotFound = checkDeviceExistance(sMacAddress,dtDevNotFoundSince);
            if(bDevPrevNotFound == null)
            {
                 // the error object is already set in case of null
                return false;
            } 
             
            // A first miss adds an entry stamped with the current time and sets the change flag so
            // run() saves the list. objDeleteDevice is left false, so a first miss never deletes.
            if(bDevPrevNotFound == false)
                {
                    //Add entry to notfound device list and set change flag
                    
                    if(m_objDeviceExistCheckCtrl.getNotFoundDevInfo().addDevice(sMacAddress, new Date())== false)
                    {
                       m_objErrorInfo = m_objDeviceExistCheckCtrl.getNotFoundDevInfo().getErrorInfo();                      
                       DCALogManager.Error("Network Device Existance Check Task\tError while adding device in not found device list having Mac Address: "+sMacAddress, m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());    
                       return false;
                    }
                    
                    DCALogManager.Debug("Network Device Existance Check Task\tDevice having MacAddress: "+sMacAddress+ " added in not found device file.");
                    
                    objDevNotFoundinfoChange.setValue(true);
                    return true;
                }
                
            if(bDevPrevNotFound == false)
            {
                return true;
            }
                
               // The delete period, in days, comes from the per-task settings and is measured from
               // the stored not-found time.
               bDevDelTimeExpired = checkTimeExpired(dtDevNotFoundSince, m_objDeviceExistCheckCtrl.getDevExistCheckPertask().getDevDeleteTimePeriod());
               if(bDevDelTimeExpired != null)
               {
                   if(bDevDelTimeExpired == false)
                   {
                        // Within the period the device is kept; the not-found list itself is
                        // unchanged, so no save follows.
                        objDeleteDevice.setValue(false);
                        //Delete device delete time is not expired
                        
                        DCALogManager.Debug("Network Device Existance Check Task\tDevDelTimeExpired is false for Device having Mac Address : "+ sMacAddress);
                        return true;
                   }
                   else if(bDevDelTimeExpired == true)
                   {
                       // Past the period the delete flag is raised, and getDeleteTskStatus may
                       // then choose a delete for this device.
                       objDeleteDevice.setValue(true);
                       //Device delete time is expired
                       
                       DCALogManager.Debug("Network Device Existance Check Task\tDevDelTimeExpired is true for Device having Mac Address: "+ sMacAddress);
                   }
                   return true;
               }
               else
               {
                  // A null from checkTimeExpired, for example a period of zero or less, ends
                  // processing with its error already recorded.
                  DCALogManager.Error("Network Device Existance Check Task\tcheckTimeExpired() for device Mac Address = "+sMacAddress+ " returns Null in processDeviceNotExist() of DevExistCheck" , m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());  
                  return false;
               }
        }
        catch(Exception ex)
        {
               // Any exception records error 17821 and returns false, which makes run() end the
               // thread.
               m_objErrorInfo = new ErrorInfo(17821,ex);
               DCALogManager.Error("Network Device Existance Check Task\tUnknown Exception Occured in processDeviceNotExist()"
                       + " of DevExistCheck",
                             m_objErrorInfo.getDetailErrorCode(),
                             m_objErrorInfo.getException());  
               return false;                            
        }
    }
    
    /**
     * <b>Description:</b>
     * <ul>
     * <li>1. This method checks device entry is in not found list or not and also checks entry time
     *        of the device in not found list which will set to the input parameter date type</li>
     * </ul>
     * 
     * <b>Side Effect</b>
     *  <ul>
     *    <li>dtNotFoundTime is updated to correpsonding date</li>
     *    <li>errorInfo object is updated to correpsoning case in case of failure.</li>
     *  </ul>
     * @param sMacAddress
     *        <ul>
     *           <li>Mac address of the device read from device File</li>           
     *        </ul>
     * @param  dtNotFoundTime
     *        <ul>
     *           <li>set to the not found time of the matched entry in not found list</li>           
     *        </ul>         
     * 
     * @return value for checking device existance  
     *          <ul>
     *              <li>true: notfound device exists in not found device list</li>
     *              <li> false: notfound device does not exists in not found device list.</li>
     *              <li> null: internal faliure</li>
     *          </ul> 
     */ 
    private synchronized Boolean checkDeviceExistance(String sMacAddress, Date dtNotFoundTime)
    {                 
        List<DCADeviceInfo> lstPrevNotFound = null; // will be used to read previously stored non found devices
        try
        {
            if(sMacAddress == null)
            {
                 m_objErrorInfo = new ErrorInfo(17822,
                    "checkDeviceExistance(): Invalid Input : sMacAddress = "+ sMacAddress    );
                     return null;
            }
            
            if(dtNotFoundTime == null)
            {
                m_objErrorInfo = new ErrorInfo(17823,
                    "checkDeviceExistance(): Invalid Input : dtNotFoundTime = "+ dtNotFoundTime   );
                return null;
            }
            
            // The lookup works on the list returned by getDCADevInfoListClone; a null list is a
            // failure.
            lstPrevNotFound =  m_objDeviceExistCheckCtrl.getNotFoundDevInfo().getDCADevInfoListClone();
            if( lstPrevNotFound == null)
            {
                m_objErrorInfo = new ErrorInfo(17824,
                    "getNotFoundDevInfo().getDevList() Fails(returns null)");
                return null;
            }
            
             // Check if device info already present in the list then, confirm that device is in previously not found.
        for(int nLoop = 0; nLoop < lstPrevNotFound.size(); nLoop++)
        {
            // MACs are compared ignoring case and the first matching entry wins; an entry with a
            // null MAC address throws, which the catch below turns into null.
            if( lstPrevNotFound.get(nLoop).getMacAddress().equalsIgnoreCase( sMacAddress))
            {
                // The stored time is copied into the caller's Date object, which serves as an
                // out-parameter for processDeviceNotExist.
                dtNotFoundTime.setTime( lstPrevNotFound.get(nLoop).getNotFoundSince().getTime());
                return true;
            }
        }
        }catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(17825,
                    ex);
            return null;
        }
       
         // No matching entry means the device was not missing before this check.
         return false;
    }
    
    /**
     * <b>Description:</b>
     * <ul>
     * <li>1. This method checks for the input time expires or not for 
     *        number of days specified</li>
     * </ul>
     * 
     * <b>Side Effect</b>
     *  <ul>
     *    <li>errorInfo object is updated to correpsoning case in case of failure.</li>
     *  </ul>
     * @param objCheckTime
     *        <ul>
     *           <li>input time for checking</li>           
     *        </ul>
     * @param nDays
     *        <ul>
     *           <li>number of days to be added over time</li>           
     *        </ul>
     *                
     * 
     * @return value for checking time expiration  
     *          <ul>
     *              <li>true: time Expired</li>
     *              <li> false: time not Expired.</li>
     *              <li> null: internal faliure</li>
     *          </ul> 
     */ 
    private Boolean checkTimeExpired(Date objCheckTime, int nDays)
    {
        try{
          if(objCheckTime == null)
          {
              m_objErrorInfo = new ErrorInfo(17826,
                    "checkTimeExpired() Invalid Input: objCheckTime =  "+objCheckTime);
                return null;
          }
          
          // Only positive day counts are accepted; zero or less is a failure, not an immediate
          // expiry.
          if(nDays <= 0)
          {
              m_objErrorInfo = new ErrorInfo(17827,
                    "checkTimeExpired() Invalid Input: nDays =  "+nDays);
                return null;
          }
          
          Calendar calExpireTime =  Calendar.getInstance();
          calExpireTime.setTime(objCheckTime);
       
          // Calendar.add carries across month and year ends. Example: not found since 28 December
          // at 10:00 with 7 days gives 4 January at 10:00.
          calExpireTime.add(Calendar.DAY_OF_YEAR, nDays);
          
          Date objCurrentDate = new Date();
          // Expiry needs the current time to be strictly after that moment, so at exactly 10:00 on
          // 4 January the device is still kept.
          return objCurrentDate.after(calExpireTime.getTime());
          
        }
        catch(NullPointerException ex)
        {
            m_objErrorInfo =  new ErrorInfo(17828,
                ex);
           
        }catch(Exception ex)
        {
            m_objErrorInfo =   new ErrorInfo(17829,
                ex);
        }
       return null;
    }
    
    /**
     * <b>Description:</b>
     * <ul>
     * <li>1. This method adds the device to the CSRC delete list, the DCA delete list or
     *        the DCA update list depending on the delete task operation</li>
     * </ul>
     *  
     * @param objDevInfo
     *        <ul>
     *           <li>Device info read from device file</li>           
     *        </ul>
     * @param bDeviceFound
     *        <ul>
     *           <li>flag for device found status</li>           
     *        </ul>
     * @param bChangeInData
     *        <ul>
     *           <li>flag for data chnaged status</li>           
     *        </ul>
     * @param bDevDelete
     *        <ul>
     *           <li>flag for Device delete status</li>           
     *        </ul>
     * @param bDevExistCheck
     *        <ul>
     *           <li>flag for Device exist check</li>           
     *        </ul>
     *                 
     * 
     * @return process_status  
     *          <ul>
     *              <li>true: opertaion processed properly</li>
     *              <li> false: operation failed.</li>
     *          </ul> 
     */
    
     private boolean processDeleteOperation(DeviceInfo objDevInfo, boolean bDeviceFound,
                boolean bChangeInData, boolean bDevDelete, boolean bDevExistCheck)
     {
           EnOperateMode enOprMode = null;
           boolean bAutoDelete = false;
           boolean bDevDeleteFromDCA = false;
           boolean bDevStatusChanged = false;
           EnumSet<EnDelTskOpr> ensetDelTaskOpe = null;
           
           try
           {
           if(objDevInfo == null)
           {
               m_objErrorInfo = new ErrorInfo(18013,
                        "processDeleteOperation() : Invalid Input : objDevInfo = "+objDevInfo   );
               DCALogManager.Error("Network Device Existance Check Task\tInvalid Input objDevInfo = null"
                       + " in processDeleteOperation() of DevExistCheck",
                        m_objErrorInfo.getDetailErrorCode(),
                        m_objErrorInfo.getException());
               
                return false;
           }
           
           // Operation mode and the auto-delete option come from the controller and, with the
           // flags passed in, feed the decision table below.
           enOprMode = m_objDeviceExistCheckCtrl.getDCAOperationMode();
                    
           bAutoDelete = m_objDeviceExistCheckCtrl.getDevAutoDelete();
           
           ensetDelTaskOpe = getDeleteTskStatus(enOprMode,objDevInfo.getStatus(),bDevExistCheck,bAutoDelete,bDeviceFound,bChangeInData,bDevDelete);
            
           // getDeleteTskStatus sets m_objErrorInfo before returning null, so this log can read
           // its code.
           if(ensetDelTaskOpe == null)
           {
                DCALogManager.Error("Network Device Existance Check Task\t"
                        + "Delete Task Operation Enumset is null"
                        + " in processDeleteOperation() of DevExistCheck",
                        m_objErrorInfo.getDetailErrorCode(),
                        m_objErrorInfo.getException()
                        );
                return false;
           }
           
           // The table always returns a single-element set, so any other size is treated as a
           // failure.
           if (ensetDelTaskOpe.size()!= 1)
            {
                m_objErrorInfo = new ErrorInfo(17831,
                        "EnumSet of DelTaskOperation size is not 1");
                return false;
            }
           
            // CSRCDevDelete only queues the record for CSRC deletion; it is not put on the DCA
            // delete list, so a changed record can still be queued for update below.
            if(ensetDelTaskOpe.contains(EnDelTskOpr.CSRCDevDelete))
            {
               if(m_objDeviceExistCheckCtrl.addDeviceInfoToCSRCDeleteList(objDevInfo) ==false)
               {
                   return false;
               } 
            }else if(ensetDelTaskOpe.contains(EnDelTskOpr.CSRCDevUnmanage))
               {
                   // Unmanaging removes the device from both sides: it goes on the CSRC delete
                   // list here and on the DCA delete list below.
                   bDevDeleteFromDCA = true;
                   if(m_objDeviceExistCheckCtrl.addDeviceInfoToCSRCDeleteList(objDevInfo)== false)
                  {
                    return false;
                  } 
          
               }else if(ensetDelTaskOpe.contains(EnDelTskOpr.DCADevDelete))
               {
                   bDevDeleteFromDCA = true;
              
               }else if(ensetDelTaskOpe.contains(EnDelTskOpr.StatusOnlyCSRC))
               {
                   bDevStatusChanged = true;
                   // A status change is written into the record, and the update list below stores
                   // it.
                   objDevInfo.setStatus(EnDevStatus.OnlyCSRC);
                   
               }else if(ensetDelTaskOpe.contains(EnDelTskOpr.StatusOnlyDCA))
               {
                  bDevStatusChanged   = true; 
                  objDevInfo.setStatus(EnDevStatus.OnlyDCA);
                  
               }else if(ensetDelTaskOpe.contains(EnDelTskOpr.StatusNotRegister))
               {
                   bDevStatusChanged = true;
                   objDevInfo.setStatus(EnDevStatus.NotRegistered);  
                   
               }
               else if(ensetDelTaskOpe.contains(EnDelTskOpr.None))
               {
                // Device status is unchanged, so nothing to be done
               }
               else
               {
                    // Reached only if the set holds an operation none of the branches above
                    // handle.
                    m_objErrorInfo = new ErrorInfo(18014,
                        "processDeleteOperation() : Invalid Device Status "  );
                    
                     DCALogManager.Error("Network Device Existance Check Task\tInvalid Device Status Option in processDeleteOperation() of DevExistCheck",
                             m_objErrorInfo.getDetailErrorCode(),
                             m_objErrorInfo.getException()
                             );
                     return false;
               }
                // A DCA deletion takes precedence, so a record being deleted is never also queued
                // for update, even if its data changed.
                if(bDevDeleteFromDCA == true)
                {
                    if(m_objDeviceExistCheckCtrl.addDeviceInfoToDCADeleteList(objDevInfo) == false )
                    {
                         return false;
                    }
                    
                }
                else if(bChangeInData == true || bDevStatusChanged == true)
                {
                    // queue the changed device information for update
                    
                    if(m_objDeviceExistCheckCtrl.addDeviceInfoToDCAUpdateList(objDevInfo) == false)
                    {
                        // Records are queued for update only when data or status changed; an
                        // unchanged device that answered produces no list entry.
                        return false;
                    }
                }                 
         }catch(Exception ex)
         {
             m_objErrorInfo = new ErrorInfo(17832,
                        ex);
             
             DCALogManager.Error("Network Device Existance Check Task\t"
                     + "Unknown Exception Occured in processDeleteOperation()"
                     + " of DevExistCheck",
                     m_objErrorInfo.getDetailErrorCode(),
                     m_objErrorInfo.getException());
                                 
                     return false;
         }
      return true;
   }
     
     /**
     * <b>Description:</b>
     * <ul>
     * <li>1. This method return status of delete task based on current device status,
     *         operation mode of DCA and other provided conditions  </li>
     * <li>2. The condition checks for different parameters other than 
     *        device status and Operation mode are grouped to different flags and on 
     *        the combination of all the flags and other conditions delete task status are calculated. </li>
     * </ul>
     *  
     * @param enOprMode
     *        <ul>
     *           <li>Current DCA operation Mode </li>           
     *        </ul>
     * @param enCurrStatus
     *        <ul>
     *           <li>flag for Current Device Status</li>           
     *        </ul>
     * @param bOption
     *        <ul>
     *           <li>flag for device existence check option</li>           
     *        </ul>
     * @param bAutoDelete
     *        <ul>
     *           <li>flag for Auto Delete exists or not</li>           
     *        </ul>
     * @param bDevFound
     *        <ul>
     *           <li>flag for device found status</li>           
     *        </ul>
     * @param bChangeInData
     *        <ul>
     *           <li>flag for data chnaged status</li>           
     *        </ul>
     * @param bDevDelete
     *        <ul>
     *           <li>flag for Device delete status</li>           
     *        </ul>
     *                 
     * 
     * @return delete task operation  
     *          <ul>
     *              <li> DCA delete Task Operation Code, null in case of failure  </li>            
     *          </ul> 
     */
      private EnumSet<EnDelTskOpr> getDeleteTskStatus(EnOperateMode enOprMode, EnDevStatus enCurrStatus, 
                boolean bOption, boolean bAutoDelete, boolean bDevFound, boolean bChangeInData, boolean bDevDelete)
      {
          try
          {
              // Null mode or status is a failure with its own error code rather than a None
              // result.
              if(enOprMode == null)
              {
                  m_objErrorInfo = new ErrorInfo(17833,
                        "getDeleteTskStatus() : Invalid Input: enOprMode = "+enOprMode   );
                  
                  return null;
              }
              
              if(enCurrStatus == null)
              {
                  m_objErrorInfo = new ErrorInfo(17834,
                        "getDeleteTskStatus() : Invalid Input: enCurrStatus = "+enCurrStatus  );
               
                  return null;
              }
              
              // Every path returns a single-element set; a combination with no matching rule
              // breaks out of the switch to None at the end.
              switch(enOprMode)
              {
                  case MFP:
                      switch(enCurrStatus)
                      {
                          // For an Active device in MFP mode, only a device not found past the
                          // delete period with existence checking on is acted on: auto-delete
                          // removes it from CSRC, otherwise its status becomes OnlyCSRC.
                          case Active:
                                  if(bOption == true)
                                  {
                                      if(bAutoDelete == true)
                                      {
                                          if(bDevFound == false &&  bDevDelete == true)
                                          {
                                              return EnumSet.of(EnDelTskOpr.CSRCDevDelete);
                                          }
                                      }
                                      else
                                      {
                                        if(bDevFound == false &&  bDevDelete == true)
                                        {
                                           return EnumSet.of(EnDelTskOpr.StatusOnlyCSRC);
                                        }
                                      }
                                      
                                  }
                                  break;
                          // Interim registrations are never changed by this task and always get
                          // None.
                          case InterimRegistration:
                              /*nothing to do */
                              break;    
                          // An OnlyDCA device not found past the delete period is deleted from DCA
                          // whether auto-delete is on or off; existence checking must be on.
                          case OnlyDCA:
                                  if(bOption == true)
                                  {
                                      if(bAutoDelete == true)
                                      {
                                          if(bDevFound == false &&  bDevDelete == true)
                                          {
                                              return EnumSet.of(EnDelTskOpr.DCADevDelete);
                                          }
                                      }
                                      else
                                      { 
                                          if(bDevFound == false &&  bDevDelete == true)
                                          {
                                             
                                             return EnumSet.of(EnDelTskOpr.DCADevDelete);
                                          }
                                      }
                                      
                                  }
                              break;
                          // An OnlyCSRC device that answers always becomes OnlyDCA in MFP mode,
                          // whatever the option, auto-delete and change flags. It is deleted from
                          // CSRC only when not found past the period with existence checking and
                          // auto-delete both on.
                          case OnlyCSRC:
                                  if(bOption == true)
                                  {
                                  if(bAutoDelete == true)
                                  {
                                      if(bDevFound == true)
                                      {
                                              if(bChangeInData == true)
                                              {
                                               return EnumSet.of(EnDelTskOpr.StatusOnlyDCA);
                                              }
                                              else
                                              {
                                   
                                              return EnumSet.of(EnDelTskOpr.StatusOnlyDCA);
                                              }
                                          
                                      }
                                      else if (bDevDelete == true)
                                      {
                                          return EnumSet.of(EnDelTskOpr.CSRCDevDelete);
                                      }
                                  }
                                  else if(bDevFound == true)
                                  {
                                      if(bChangeInData == true)
                                      {
                                             return EnumSet.of(EnDelTskOpr.StatusOnlyDCA);
                                      }
                                      else
                                      {
                        
                                      return EnumSet.of(EnDelTskOpr.StatusOnlyDCA);
                                      }
       
                                  }
                                  
                                  }
                                  else
                                  {
                                   if(bAutoDelete == true)
                                  {
                                      if(bDevFound == true)
                                      {
                                              if(bChangeInData == true)
                                              {
                                               
                                              return EnumSet.of(EnDelTskOpr.StatusOnlyDCA);
                                              }
                                              else
                                              {
                        
                                              return EnumSet.of(EnDelTskOpr.StatusOnlyDCA);
                                              }
                                          
                                      }
                                  }
                                  else if(bDevFound == true)
                                  {
                                      if(bChangeInData == true)
                                      {
                                              return EnumSet.of(EnDelTskOpr.StatusOnlyDCA);
                                      }
                                      else
                                      {
                                        return EnumSet.of(EnDelTskOpr.StatusOnlyDCA);
                                      }
       
                                  }    
                                  }
                                  
                                  break;    
                          default:
                               // Any other status in MFP mode, for example NotRegistered, is a
                               // failure with error 17835.
                               m_objErrorInfo = new ErrorInfo(17835,
                                     "getDeleteTskStatus() : Invalid CurrStatus within MFP Operation Mode "  );
                               return null;    
                      }
                      break;
                      // ERP mode uses its own table: Active, OnlyCSRC and NotRegistered are
                      // handled, and any other status, including InterimRegistration, fails.
                      case ERP:
                          switch(enCurrStatus)
                      {
                          case Active:
                                  // An Active ERP device not found past the period is unmanaged
                                  // with auto-delete on, which puts it on both delete lists;
                                  // otherwise its status becomes OnlyCSRC.
                                  if(bOption == true)
                                  {
                                      if(bAutoDelete == true)
                                      {
                                          if(bDevFound == false &&  bDevDelete == true)
                                          {
                                              return EnumSet.of(EnDelTskOpr.CSRCDevUnmanage );
                                          }
                                      }
                                      else if(bDevFound == false &&  bDevDelete == true)
                                      {
                                      return EnumSet.of(EnDelTskOpr.StatusOnlyCSRC);
                                      }
                                  }
                              break;
                          case OnlyCSRC:
                              // An OnlyCSRC device that answers always becomes NotRegistered in
                              // ERP mode. It is deleted from DCA only when not found past the
                              // period with existence checking and auto-delete on.
                              if(bOption == true)
                                  {
                                  if(bAutoDelete == true)
                                  {
                                      if(bDevFound == true)
                                      {
                                              if(bChangeInData == true)
                                              {
                                               return EnumSet.of(EnDelTskOpr.StatusNotRegister);
                                              }
                                              else
                                              {
                                   
                                              return EnumSet.of(EnDelTskOpr.StatusNotRegister);
                                              }
                                          
                                      }
                                      else if (bDevDelete == true)
                                      {
                                          return EnumSet.of(EnDelTskOpr.DCADevDelete);
                                      }
                                  }
                                  else if(bDevFound == true)
                                  {
                                      if(bChangeInData == true)
                                      {
                                             return EnumSet.of(EnDelTskOpr.StatusNotRegister);
                                      }
                                      else
                                      {
                        
                                      return EnumSet.of(EnDelTskOpr.StatusNotRegister);
                                      }
       
                                  }
                                  
                                  }
                                  else
                                  {
                                  if(bAutoDelete == true)
                                  {
                                      if(bDevFound == true)
                                      {
                                              if(bChangeInData == true)
                                              {
                                               return EnumSet.of(EnDelTskOpr.StatusNotRegister);
                                              }
                                              else
                                              {
                                   
                                              return EnumSet.of(EnDelTskOpr.StatusNotRegister);
                                              }
                                          
                                      }
                                  }
                                  else if(bDevFound == true)
                                  {
                                      if(bChangeInData == true)
                                      {
                                             return EnumSet.of(EnDelTskOpr.StatusNotRegister);
                                      }
                                      else
                                      {
                        
                                      return EnumSet.of(EnDelTskOpr.StatusNotRegister);
                                      }
       
                                  }
                                  }
                          break;
                          case NotRegistered:
                                 // A NotRegistered device not found past the delete period is
                                 // deleted from DCA regardless of auto-delete, provided existence
                                 // checking is on.
                                 if(bOption == true)
                                  {
                                      if(bAutoDelete == true)
                                      {
                                          if(bDevFound == false &&  bDevDelete == true)
                                          {
                                              return EnumSet.of(EnDelTskOpr.DCADevDelete);
                                          }
                                      }
                                      else
                                      {
                                        if(bDevFound == false &&  bDevDelete == true)
                                        {
                                           return EnumSet.of(EnDelTskOpr.DCADevDelete);
                                        }
                                      }
                                      
                                  }
                          break;
                         default:
                               m_objErrorInfo = new ErrorInfo(17836,
                                     "getDeleteTskStatus() : Invalid CurrStatus within ERP Operation Mode " );
                             return null;    
                      }    
                          break;
                      
                  default:
                           // An operation mode other than MFP or ERP has no rules and fails with
                           // error 17837.
                           m_objErrorInfo = new ErrorInfo(17837,
                                     "getDeleteTskStatus() : Invalid Operation Mode "  );
                           return null; 
              }
              
              // No rule matched, so the device keeps its status; processDeleteOperation still
              // queues an update when its data changed.
              return EnumSet.of(EnDelTskOpr.None);
          }
          catch(Exception ex)
          {
              // Any exception here returns null with error 17838, which processDeleteOperation
              // turns into false and run() into the end of the thread.
              m_objErrorInfo = new ErrorInfo(17838,
                        ex);
              return null;
          }
      }

}
