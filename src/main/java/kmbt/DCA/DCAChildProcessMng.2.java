/*
 * Starts the DCA child process in one ordered pass. start() first moves the log configuration to
 * the log4j2 format, prepares the SQLite databases and logging, and reads the communication mode.
 * It then sets up the Web IF wrapper used to reach the CSRC server and swaps start-up data with
 * CSRC. Last, it builds every task object with this manager as owner and starts the modules picked
 * for the mode. Failures are logged and recorded in one OperationInfo, which the finally block
 * writes to the operation history. After a failing step, start() reads the shared m_objErrorInfo
 * field for the error code and exception.
 */
package kmbt.DCA;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;

import kmbt.DCA.AbnormalNotification.ServiceAbnormalNotifier;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.EnCSRCCommType;
import kmbt.DCA.Common.EnDCAFunctionType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.Customer;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.GeneralSetup;
import kmbt.DCA.File.AppSetting.SMTPServerSetting;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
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
import kmbt.DCA.Task.FixOldData.EnFixOldData;
import kmbt.DCA.Task.FixOldData.FixOldDataTask;
import kmbt.DCA.Task.GatewayConnCheck.GatewayConnCheckPeriodicTask;
import kmbt.DCA.Task.NetworkDevExistCheck.DevExistCheckPeriodicTask;
import kmbt.DCA.Task.OperationHistoryDelete.OperationHistDelPeriodicTask;
import kmbt.DCA.Task.SettingBackup.DCASettingBackupTask;
import kmbt.DCA.Task.TcpIpServer.TcpIpServerMng;
import kmbt.DCA.Utility.ManualResetEvent;

/**
 * DCA Manager Module: initializes the DCA child process,
 * creates the objects of all DCA tasks and starts them.
 */

public class DCAChildProcessMng implements Runnable {

    //------------------------------------------------------------------------------
    //        MEMBER VARIABLES
    //------------------------------------------------------------------------------
    private Thread                            m_monitorThread                      = null;
    /**
     * Created unset only when start() succeeds, just before the monitor thread is created; until
     * then it stays null.
     */
    private ManualResetEvent                  m_eventStopMonitor;
      
    /**
     * Holds the error of the most recent failing step; start() copies errors from the setting
     * managers and from WebIFException into it before logging, and sets it to null once start-up
     * fully succeeds.
     */
    private ErrorInfo                         m_objErrorInfo;
    /**
     * The task fields stay null until start() reaches the task creation step, which is reached
     * only when both logging and the Web IF wrapper initialized and no fatal step failed before
     * it.
     */
    private CSRCCommMng                       m_objCSRCCommMng;
    private TcpIpServerMng                    m_objTcpIpSerMng;
    private CounterDataCollectPeriodicTask    m_objCntDataCollecPerTsk;
    private DeviceSearchPeriodicTask          m_objDevSearchPerTsk;
    private DeviceRegisterPeriodicTask        m_objDevRegistPerTask;
    private CntrHistDelPeriodicTask           m_objCntrHistDelPeriodicTsk;
    private CommHistDelPeriodicTask           m_objCommHistDelPeriodicTsk;
    private DevExistCheckPeriodicTask         m_objDevExistChkPerTsk;
    private CSRCCommCheckPeriodicTask         m_objCSRCCommChkTsk;
    private DeviceStatusCollectPeriodicTask   m_objDevStatusGetPerTsk;
    private OperationHistDelPeriodicTask      m_objOpHistDelPeriodicTsk;
    private DCASettingBackupTask              m_objSettingBackup;
    private DCAPluginFileUpdateTask           m_objDCAPluginFileUpdate;

    /**
     * Declared volatile, so a write to this reference is seen by other threads such as the monitor
     * thread started at the end of start(); start() uses it to fetch the customer info from CSRC.
     */
    private volatile WebIFWrapper             m_objWebIfWraper;
    /**
     * Set true only on full success, right before the monitor thread is created; a failed start
     * leaves it false, so a later start() call runs every step again.
     */
    private boolean                           m_bInit;
    private GatewayConnCheckPeriodicTask      m_objGatewayConnCheckPeriodicTask;
    private CSRCManagedInfoAutoRestoreTask    m_objCSRCManagedInfoAutoRestoreTask;
    private FixOldDataTask                    m_objFixOldDataTask;
    //------------------------------------------------------------------------------
    //        METHOD : Public
    //------------------------------------------------------------------------------
 
    /**
     * Initializes the DCA manager module: migrates the log4j configuration file, initializes the
     * databases and the logging, sets up the Web IF wrapper, creates the DCA task objects,
     * starts the DCA modules and the monitor thread. The result is written to the operation history.
     * @return <br>true:  Process success:success activate all DCA Fuction block <br>false: Process Fail:Fail activate all DCA Fuction block.<br>
     */
    public boolean start()
    {
        boolean                              bInitLogResult       = false;
        boolean                              bInitWebIFResult     = false;
        OperationInfo                        objOprInfo           = null;
        SQLite_OperationHistoryManager       objOprSetting        = null;
        SQLite_LastExeProcStateManager       objLastProcExecSetting         = null;
        CSRCRegistSetup                      objRegSetup          = null;
        SQLite_AppSettingManager             objAppSetingSqliteMng            = null;
        // These four strings stay null when a step does not fill them; equalsIgnoreCase with a
        // null argument returns false, so a missing DCA-side customer always counts as different
        // from the CSRC one.
        String                               sDCASideCustomerID   = null;
        String                               sDCASideCustomerName = null;
        String                               sCSRCSideCustomerID   = null;
        String                               sCSRCSideCustomerName = null;
        Customer                             objCustomerInfo        = null;
        GeneralSetup                         objGeneralSetup        = null;

        try{
            // A repeated call after a successful start does nothing and creates no OperationInfo,
            // so the finally block writes no second history entry.
            if(m_bInit){
                return true;
            }
            // Migrate log4j to log4j2 logging properties
            if (!migrateLog4jToLog4j2ConfigFile()) {
                // Logging is not set up yet, so the failure goes to standard output; objOprInfo is
                // still null, so this attempt leaves no operation history entry.
                System.out.println("DCA Manager Module\tstart(): " + "Failed to migrate Log4j2 configuration file.");
                return false;
            }
            
            DCALogManager.Info("DCA Manager Module\tstart(): "
                    + "DCA service log4j2 configuration file migrated successfully.");
 			// Initialize the databases
            InitSQLite();
                
            // Called after InitSQLite, so the databases are prepared before they are brought to
            // the current version; both run before logging is started.
            SQLiteUpdateToCurrVersion();
 
            // Start Logging
            bInitLogResult = InitDCALogging();
            // From here on objOprInfo is non-null, so every later return or caught exception ends
            // with one ServiceStart entry written by the finally block.
            objOprInfo     = new OperationInfo();
            
            objOprInfo.setStartTime(new Date());
            objOprInfo.setContent(EnHistContent.ServiceStart);
 
            // A logging failure does not stop start-up here; it marks the entry failed, and
            // because bInitLogResult stays false the whole CSRC and task block is later skipped
            // and start() returns false.
            if(! bInitLogResult){
                objOprInfo.setOperResult(EnResult.Fail);
                objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                DCALogManager.Error("DCA Manager Module\tstart(): "
                    + "Error in initializing the logging.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
            
            // Failing to clear the TEMP folder is only logged at Info level and never stops
            // start-up.
            if (! cleanUpTemp())
            {
                 DCALogManager.Info("DCA Manager Module\tstart(): " +
                      "All Files in TEMP Folder are not deleted successfully");
            }
            
            // Get DCA communication type
            objAppSetingSqliteMng =  new SQLite_AppSettingManager();
            // The mode drives several branches below: HTTP_RO and EMAIL_RO mark CSRC receiving as
            // not used, EMAIL and EMAIL_RO pass on the attachment password, and the module list
            // started at the end is chosen from it.
            DCAOperateMode objOperateMode = objAppSetingSqliteMng.getDCASettingMode();
            // A null mode means the setting could not be read; this is fatal, and the manager's
            // error is copied so the history entry gets its code.
            if(objOperateMode == null)      
            {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                DCALogManager.Error("DCA Manager Module\tstart(): " +
                    "Failed to get DCA Communication type inforamation.", 
                     m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                objOprInfo.setOperResult(EnResult.Fail);
                objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                return false;
            }
            //Initialize the LastExecuteProcInfo.xml
            objLastProcExecSetting =  new SQLite_LastExeProcStateManager();
            // Failure to initialize the last-execution state is logged but not fatal; the same
            // manager is still used for the status update below.
            if (!objLastProcExecSetting.initializeLastExecProcFile())
            {
                m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
                DCALogManager.Error("DCA Manager Module\t"
                        + "Fail to Initialize Process Last Execute time File(LastExecuteProcInfo.xml).",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }

            // For example, with mode HTTP_RO the ReceivingDataFromCSRC process is set to Notused,
            // while with HTTP or EMAIL it is left as stored; a failed update is only logged.
            if ((objOperateMode.getDCAComType() == EnDCAComType.HTTP_RO) ||
            		   (objOperateMode.getDCAComType() == EnDCAComType.EMAIL_RO)
            		  ){
                 if (!objLastProcExecSetting.setLastProcExecStatus(EnProcessType.ReceivingDataFromCSRC, EnLastProcExecStatus.Notused))
                 {
                     m_objErrorInfo = objLastProcExecSetting.getErrorInfo();
                     DCALogManager.Error("DCA Manager Module\t"
                             + "Failed to set Notused status of ReceivingDataFromCSRC process.",
                     m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                 }
            }
            
            // The result is kept and checked again before the task block, so a failed wrapper
            // marks the entry failed but start-up still runs the email and abnormal-notification
            // steps before returning false.
            bInitWebIFResult = initWebIFWrapper(objOperateMode.getDCAComType());
            if(! bInitWebIFResult)
            {
                objOprInfo.setOperResult(EnResult.Fail);
                objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                DCALogManager.Error("DCA Manager Module\tstart(): " + 
                        "Failed to initialize Web IF Wrapper.", 
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
             }

            DCALogManager.Info("DCA Manager Module\tstart(): "
                    + "Web IF wrapper successfully initialized.");

            //When Port email is set,send the email attachment password setting to DCAEmailAdapter
            if((objOperateMode.getDCAComType() == EnDCAComType.EMAIL) ||
               (objOperateMode.getDCAComType() == EnDCAComType.EMAIL_RO))
            {
                // In EMAIL and EMAIL_RO modes the stored attachment password is sent on; if that
                // fails, the SMTP setting and the list of pending old-data fixes read next decide
                // whether start-up may go on.
                if (!sendEmailAttachmentSetting(objAppSetingSqliteMng.getEmailAttachmentSetting().getAttachmentPassword()))
                {
                    DCALogManager.Error("DCA Manager Module\t"
                       + "Failed to send email attachment setting to DCAEmailAdapter.",
                       m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() ); 
                    
                       SQLite_CommonManager objSQLiteCommonManager = new SQLite_CommonManager();
                       SMTPServerSetting objSMTPServerSetting = new SQLite_AppSettingManager().getMailServerSetting().getOtherMailServerSetting().getSMTPServerSetting();
                       EnumSet<EnFixOldData> objFixOldDataList = objSQLiteCommonManager.getFixOldDataProcessList();
                       // Start goes on only while SMTP over SSL is off and its old data fix is still pending
                       if (objSMTPServerSetting.getSMTPOverSSLStatus() || !objFixOldDataList.contains(EnFixOldData.FixSMTPOverSSL))
                       {
                           // For example, with SMTP over SSL switched on, start() ends here with
                           // false even when FixSMTPOverSSL is still pending.
                           return false;
                       }
                    }
            }

            // Runs whatever the Web IF result was; a failure is only logged, with its error taken
            // from the notifier rather than from m_objErrorInfo.
            ServiceAbnormalNotifier objServiceAbnormalNotifier = new ServiceAbnormalNotifier(this);
            if (!objServiceAbnormalNotifier.handleServiceAbnormalMailNotification())
            {
               DCALogManager.Error("DCA Manager Module\tstart(): "
               + "Abnormal notification check fail at java child process startup", 
               objServiceAbnormalNotifier.getErrorInfo().getDetailErrorCode(), 
               objServiceAbnormalNotifier.getErrorInfo().getException() );
            }
            else
            {
               DCALogManager.Info("DCA Manager Module\tstart(): " + "Abnormal notfication check successfully done.");
            }
            
            // CSRC is contacted and tasks are started only when both logging and the Web IF
            // wrapper came up; otherwise control falls through to the final return false.
            if(bInitLogResult && bInitWebIFResult){
                
                DCALogManager.Info("DCA Manager Module\tstart(): " +
                        "Log manager successfully initialized.");
                 // The start notification goes out before pending jobs are reported; its result is
                 // not checked.
                 sendStartNotification();
                //if any pending job is available at the time of service start,
                //send a notification to CSRC Server.
                 if(!notifyPendingJob()){
                     DCALogManager.Error("DCA Manager Module\tstart(): " + 
                             "Error in Notifying the pending job status to CSRC server.", 
                             m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
                 }else{
                     DCALogManager.Info("DCA Manager Module\tstart(): "
                             + "Notification of pending job done successfully.");
                 }
                 
                 //Get latest product info from CSRC when Third Device Support is ON.
                 objGeneralSetup = objAppSetingSqliteMng.getGeneralSetup();
                 // The latest product info for third-party devices is fetched only when that
                 // support is switched on; a failure is only logged.
                 if (objGeneralSetup.getThirdDeviceSupport())
                 {
                     if (!GetLatestThirdDeviceProductInfo())
                     {
                         DCALogManager.Error("DCA Manager Module\t"
                                 + "Failed to get latest Third Device Product Info from CSRC Host",
                                 m_objErrorInfo.getDetailErrorCode(),
                                 m_objErrorInfo.getException());
                     }
                     else
                     {
                         DCALogManager.Info("DCA Manager Module\tstart(): "
                                 + "Latest Third Device Product Info successfully get from CSRC.");
                     }
                 }
                 
                 // Initialize Device Plugin Set
 
                 if(! initCSRCPlugin())
                 {   
                     // Plugin initialization is fatal: the entry is marked failed and start()
                     // returns before any task object is created.
                     objOprInfo.setOperResult(EnResult.Fail);
                     objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                     DCALogManager.Error("DCA Manager Module\tstart(): " + 
                     "Failed to initialize CSRC device plugin.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                     return false;
                 }
                 else
                 {
                     DCALogManager.Info("DCA Manager Module\tstart(): "
                             + "CSRC device plugin successfully initialized.");
                 }
                 
                 // Writing the product plugin version file is fatal in the same way as the plugin
                 // step before it.
                 if (!setProductPluginVesrion())
                 {
                     objOprInfo.setOperResult(EnResult.Fail);
                     objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                     DCALogManager.Error("DCA Manager Module\tstart(): "
                             + "Error while creating product plugin version file.", 
                             m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                     return false;
                 }
                 else
                 {
                     DCALogManager.Info("DCA Manager Module\tstart(): "
                             + "Product plugin version file successfully created.");
                 }
                 
                 // The third-device flag read above is passed on; a failure to write the version
                 // information is only logged.
                 if(!initVersionFileInfo(objGeneralSetup.getThirdDeviceSupport())) {
                     DCALogManager.Error("DCA Manager Module\t" + 
                             "Error while writing version information.", m_objErrorInfo.getDetailErrorCode(),
                             m_objErrorInfo.getException());
                 } 
                 else {
                     DCALogManager.Info("DCA Manager Module\tstart(): "
                             + "File version information written successfully.");
                 }
                 // A failure to fetch the latest device status from CSRC is only logged and
                 // start-up continues.
                 if(!getLatestDeviceStatusFromCSRCHost()) {
                     DCALogManager.Error("DCA Manager Module\t" + 
                             "Failed to get latest device status from CSRC Host", 
                             m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                 } 
                 else {
                     DCALogManager.Info("DCA Manager Module\tstart(): "
                             + "Latest device status successfully get from CSRC.");
                 }
                 
                 //Get Customer ID and Customer Name from CSRC side and compare with that of DCA side
                 //If both are different, write the CSRC side Customer ID and CSRC side Customer Name to the application setting information
                 
                 objRegSetup=objAppSetingSqliteMng.getCSRCRegistSetup();
                 // A missing registration setup is fatal; the manager's error is copied so the
                 // history entry gets its code, and no log line is written at this point.
                 if(objRegSetup == null){
                     m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                     objOprInfo.setOperResult(EnResult.Fail);
                     objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                     return false;
                 }
                 
                //check whether customer found in application setting file
                 if (objRegSetup.getDeviceRegistInformation().getCustomer() != null) {
                     //customer info found in application setting file, fetch Customer ID and Customer name and set in string variable
                     sDCASideCustomerID=objRegSetup.getDeviceRegistInformation().getCustomer().getID();
                     // When the stored registration has no customer, both DCA-side values stay
                     // null and the compare below always finds them different.
                     sDCASideCustomerName=objRegSetup.getDeviceRegistInformation().getCustomer().getName();
                 } 
                 
                 try
                 {
                     DCALogManager.Trace("DCA Manager Module\tGetting Customer info from CSRC side.");
                     // A WebIFException is caught here, not by the outer handler: the entry is
                     // marked failed but start-up goes on, and objCustomerInfo stays null so the
                     // compare is skipped.
                     objCustomerInfo = m_objWebIfWraper.getCustomerInfo();
                 }
                 catch (WebIFException ex)
                 {
                     m_objErrorInfo = ex.getErrorInfo();
                     DCALogManager.Error("DCA Manager Module\tprocessCSRCConnectSetting(): Failed to get DCAInfo.",
                             m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                     objOprInfo.setOperResult(EnResult.Fail);
                     objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                 }
                 //Compare CSRC customer id and customer name with DCA side customer id and customer name
                 if (objCustomerInfo != null) {
                     // equalsIgnoreCase is called on the CSRC values, so they are expected to be
                     // non-null; a null DCA-side value only makes the compare false.
                     sCSRCSideCustomerID=objCustomerInfo.getID();
                     sCSRCSideCustomerName=objCustomerInfo.getName();
                     DCALogManager.Trace("DCA Manager Module\tCustomer info received successfully from CSRC side.");
                     //if customer id and customer name received from csrc side are the same as in DCA side,
                     //the application setting file is not updated.
                     if (sCSRCSideCustomerID.equalsIgnoreCase(sDCASideCustomerID) &&
                             sCSRCSideCustomerName.equalsIgnoreCase(sDCASideCustomerName))
                     {
                         DCALogManager.Trace("DCA Manager Module\t" + "customer id and customer name received from csrc side not written to application setting file,"
                                 + " as they are same as in dca side : customer id :" + sCSRCSideCustomerID + ", customer name : " + sCSRCSideCustomerName);
                         DCALogManager.Trace("DCA Manager Module\t" + "department id and department name not written to application setting file,"
                                 + " as CSRC side customer id and customer name are same as in dca side : customer id :" + sCSRCSideCustomerID + ", customer name : " + sCSRCSideCustomerName);
                     }
                     else//customer id and customer name are different
                     {
                         // The four keys are written in one setAppSettingData call, and the
                         // department ID and name are written empty whenever the customer changes,
                         // so any stored department is cleared.
                         HashMap<String, String> hmAppData = new HashMap<String, String>();
                         hmAppData.put("DEV_CUST_ID", sCSRCSideCustomerID);
                         hmAppData.put("DEV_CUST_NAME", sCSRCSideCustomerName);
                         
                         hmAppData.put("DEV_DEPT_ID", "");
                         hmAppData.put("DEV_DEPT_NAME", "");
                         // A failed write is only logged with the manager's own error, and
                         // start-up continues.
                         if (!objAppSetingSqliteMng.setAppSettingData(hmAppData))
                         {
                             DCALogManager.Error("DCA Manager Module\t"
                                     + "Error while setting customer-id, customer name, department-id and department-name to application setting file: customer id :" + sCSRCSideCustomerID + ", customer name : "
                                     + sCSRCSideCustomerName + ", department-id : , department name : ",
                                     objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(), objAppSetingSqliteMng.getErrorInfo().getException());
                         }
                         else
                         {
                             DCALogManager.Trace("DCA Manager Module\t" + "customer-id, customer name, department-id and department-name successfully written to application setting file: customer id :" +
                                     sCSRCSideCustomerID + ", customer name : " + sCSRCSideCustomerName + ", department-id : , department name : ");
                         }
                     }
                 }
                 
                 //Send DCA Version/ Plugin Vesrion/ Edition info to CSRC
                 if(!setDCAStartUPInfo()){
                     // Sending the version and edition info to CSRC is not fatal; start-up
                     // continues either way.
                     DCALogManager.Error("DCA Manager Module\t"
                             + "Failed to set DCA Version/ Plugin Vesrion/ Edition info to CSRC.", m_objErrorInfo.getDetailErrorCode(), 
                             m_objErrorInfo.getException() );
                 }else
                 {
                     DCALogManager.Info("DCA Manager Module\tstart(): "
                             + "DCA Version/ Plugin Vesrion is successfully send to CSRC.");
                 }
                 
                 // Create the DCA Tasks Objects
                 m_objDevSearchPerTsk      = new DeviceSearchPeriodicTask(this);                
                 // Every task object is built here, before the module list is known, so after a
                 // successful start all task fields are non-null whatever the mode. Most
                 // constructors get this manager; CommHistDelPeriodicTask and
                 // OperationHistDelPeriodicTask take no argument.
                 m_objDevRegistPerTask        = new DeviceRegisterPeriodicTask(this);
                 m_objCSRCCommChkTsk         = new CSRCCommCheckPeriodicTask(this);
                 m_objTcpIpSerMng            = new TcpIpServerMng(this);                
                 // The CSRC communication manager is always built for the WebIF communication
                 // type, whatever the mode read above.
                 m_objCSRCCommMng          = new CSRCCommMng(this, EnCSRCCommType.WebIF);   
                 m_objDevStatusGetPerTsk       = new DeviceStatusCollectPeriodicTask(this);    
                 m_objCntDataCollecPerTsk  = new CounterDataCollectPeriodicTask(this);
                 m_objDevExistChkPerTsk    = new DevExistCheckPeriodicTask(this);
                 m_objCommHistDelPeriodicTsk = new CommHistDelPeriodicTask();     
                 m_objCntrHistDelPeriodicTsk = new CntrHistDelPeriodicTask(this);        
                 m_objOpHistDelPeriodicTsk  = new OperationHistDelPeriodicTask();
                 m_objSettingBackup            = new DCASettingBackupTask(this);
                 m_objDCAPluginFileUpdate     = new DCAPluginFileUpdateTask(this);
                 m_objGatewayConnCheckPeriodicTask = new GatewayConnCheckPeriodicTask(this);
                 m_objCSRCManagedInfoAutoRestoreTask = new CSRCManagedInfoAutoRestoreTask(this);
                 m_objFixOldDataTask            = new FixOldDataTask(this);
                 
                 // Gives the Modules which shall need to be started.
                 EnumSet<EnDCAFunctionType> ensetStartModule = getDCAModuleList(objOperateMode.getDCAComType(),false);
                 // A null module list stops start-up before any module is started and before the
                 // monitor thread exists.
                 if(ensetStartModule == null)
                 {
                    DCALogManager.Error("DCA Manager Module\tstart(): " + 
                    "Failed to get DCA module list." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                     return false;
                 }
                 // Only the modules in the chosen set are passed to startDCAModules; the task
                 // objects built above are not started by this method.
                 startDCAModules(ensetStartModule);
                 
                //Create MonitorThread Event Manage Object
                m_eventStopMonitor = new ManualResetEvent(false);
                // The error field is cleared only on full success, just before m_bInit is set.
                m_objErrorInfo     = null;
                
                // Initialize completed
                m_bInit = true;
                
                // Start the Monitor Thread
                m_monitorThread = new Thread(this);
                // Thread.start can throw IllegalThreadStateException, which the first catch
                // handles with its own error code.
                m_monitorThread.start();
                DCALogManager.Info("DCA Manager Module\t" + 
                "DCA Child Process started successfully.");
                // Sets Success over any Fail set earlier in this block by non-fatal steps, such as
                // a failed customer fetch, so a complete start is recorded as Success.
                objOprInfo.setOperResult(EnResult.Success);
                return true;
             }
            // Reached when logging or the Web IF wrapper failed; the entry already holds Fail from
            // those checks.
            return false;
         }
         catch(IllegalThreadStateException expIlligle)
         {
             objOprInfo.setOperResult(EnResult.Fail);
             // Fixed code 15622 marks this exception type, kept apart from 15623 used below for
             // every other exception.
             objOprInfo.setErrorCode(15622);
             DCALogManager.Error("DCA Manager Module\t"
                     + "DCA Child Process start failed(IllegalThreadStateException).", 15622, expIlligle);
             return false;
         }
         catch(Exception expGeneral)
         {
             objOprInfo.setOperResult(EnResult.Fail);
             // Any other exception ends start-up with code 15623; the history entry is still
             // written by the finally block.
             objOprInfo.setErrorCode(15623);
             DCALogManager.Error("DCA Manager Module\t" + 
                     "DCA Child Process start failed(Exception).", 15623, expGeneral); 
             return false;
         }
         finally
         {
                // write operation History
                if(objOprInfo != null)
                {
                         // Runs on every exit once objOprInfo exists, including early returns and
                         // caught exceptions, so each attempt past the logging set-up leaves one
                         // ServiceStart entry; a failed write is only logged.
                         objOprSetting = new SQLite_OperationHistoryManager();
                         if(! objOprSetting.writeOperationHistData(objOprInfo))
                         {
                             DCALogManager.Error("DCA Manager Module\tstart(): " + 
                                     "Failed to write Operation history", 
                             objOprSetting.getErrorInfo().getDetailErrorCode(), objOprSetting.getErrorInfo().getException());
                        }
                    }
         }
    }        

}
