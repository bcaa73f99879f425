/*
 * Holds the references through which the DCA reaches its communication managers, periodic tasks,
 * device plugin and Web IF wrapper, and implements Runnable so an instance can be handed to a
 * thread. The constructor leaves every reference null, so each getter returns null until its field
 * is assigned, and callers must check for null before use. Only the plugin and Web IF fields are
 * volatile, which makes a write on one thread visible to readers on others without locking. A
 * single static lock object is shared by every instance of the class.
 */
package kmbt.DCA;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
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
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.csrc.dca.DevicePlugin.CSRCDevicePlugin;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import kmbt.DCA.AbnormalNotification.ServiceAbnormalNotifier;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.Common.EnCSRCCommType;
import kmbt.DCA.Common.EnDCAFunctionType;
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
import kmbt.DCA.Task.FixOldData.EnFixOldData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.List;
import kmbt.DCA.TcpIpComm.EnDCASetting;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.Utility.ScheduleTimer;
import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.CSRCJobSetup.CSRCJobSetupInfo;
import kmbt.DCA.File.CSRCJobSetup.CSRCJobSetupSetting;
import kmbt.DCA.File.CSRCJobSetup.EnCSRCCommandType;
import kmbt.DCA.File.CounterHistory.DS;
import kmbt.DCA.File.DevGetStatus.DevStatusReader;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.VersionInfo.FileVersionUtility;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.Utility.WindowsEnvironment;
import java.net.InetAddress;
import java.util.Map;
import kmbt.DCA.Common.DCAInitialSetupInfo;
import kmbt.DCA.File.AppSetting.BasicSetup;
import kmbt.DCA.File.LastExecutionProcessState.LastProcExecSetting;
import kmbt.DCA.File.ProductsPluginVersion.ProductsPluginVersionSetting;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import kmbt.DCA.Logging.EnLogSupportedDCAModules;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import kmbt.DCA.File.AbnormalNotifySetting.DCAServiceAbnormalNotifyInfo;
import kmbt.DCA.File.AbnormalNotifySetting.DCAServiceAbnormalNotifySetting;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetting;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.DCACounterJobIDFile.DCACounterJobIDSetting;
import kmbt.DCA.File.DevNotFoundHistSetting.DCADevNotFoundHistSetting;
import kmbt.DCA.File.DevNotFoundHistSetting.DCADeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.ManagedDeviceListSetting;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceListSetting;
import kmbt.DCA.File.CounterHistory.CnterHistRangeInfoIO;
import kmbt.DCA.File.CounterHistory.CntrDataIO;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.File.CounterHistory.SC;
import kmbt.DCA.File.CounterHistory.SizeCounterFile;
import kmbt.DCA.File.CounterHistory.Supply;
import kmbt.DCA.File.CounterHistory.SupplyInformation;
import kmbt.DCA.File.CounterHistory.TC;
import kmbt.DCA.File.CounterHistory.TotalCounterFile;
import kmbt.DCA.File.OpHistIDFile.OpHistIDSetting;
import kmbt.DCA.File.OperationHistory.OperationHistorySetting;
import kmbt.DCA.File.CounterHistory.DeviceStatus;
import kmbt.DCA.File.CounterHistory.DeviceStatusAlertHistory;
import kmbt.DCA.File.CounterHistory.EC;
import kmbt.DCA.File.CounterHistory.EcoCounterFile;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.SQLite.ThirdDeviceProductInfo.SQLite_ThirdDeviceProductInfoSettingManager;
import kmbt.DCA.Task.DCAPluginFileUpdate.EnDownloadResult;
import kmbt.DCA.Task.DCAPluginFileUpdate.PluginDownloadOpeResult;
import kmbt.DCA.Task.DCAPluginFileUpdate.PluginFileDownloader;

/**
 * Manages the child processes of the DCA: the communication managers, the periodic tasks
 * and the plugin / Web IF helpers.
 */
public class DCAChildProcessMng implements Runnable
{

	// 定数值
	// ---------------------------------------------------------------------------------------------
	private final int SLEEP_TIME = 300;

	private final int MAX_RETRY_COUNT = 2;

	// インスタンス
	// ---------------------------------------------------------------------------------------------
	// メインオブジェクト
	private Thread m_monitorThread = null;

	// メイン処理停止 Event
	private ManualResetEvent m_eventStopMonitor;

	// 共通リソース
	// ---------------------------------------------------------------------------------------------
	private static final Object m_Lock = new Object();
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
	private OperationHistDelPeriodicTask m_objOpHistDelPeriodicTsk = null; //Periodic task for device registration.	
	/**
	 * Stays null until assigned. While it is null, settingChange logs error 15754 but still
	 * dispatches the changed settings.
	 */
	private DCASettingBackupTask m_objSettingBackup = null;
	//CSRC device plugin object.
	private volatile CSRCDevicePlugin m_objCSRCDevPlugin = null;

	/**
	 * Returns the current reference as it stands, which is null from construction until the field
	 * is assigned.
	 */
	public CSRCDevicePlugin getCSRCDevPlugin() {
		return m_objCSRCDevPlugin;
	}

	/**
	 * The field uses the raw WebIFWrapper type, hence the rawtypes suppression. It is volatile for
	 * the same cross-thread visibility as the plugin field.
	 */
	@SuppressWarnings("rawtypes")
	private volatile WebIFWrapper m_objWebIfWraper;

	/**
	 * Like getCSRCDevPlugin, this hands back the reference without locking and may return null.
	 */
	public WebIFWrapper getWebIFWrapper() {
		return m_objWebIfWraper;
	}	

	/**
	 * Gate for run: while false, run returns at once and does no supervision and no shutdown work.
	 */
	private boolean m_bInit = false;
	private DCAPluginFileUpdateTask m_objDCAPluginFileUpdate = null;
	
	/**
	 * This task and the restore task on the next line are checked last in each pass, after the
	 * plugin update task.
	 */
	private GatewayConnCheckPeriodicTask m_objGatewayConnCheckPeriodicTask =null;
	private CSRCManagedInfoAutoRestoreTask m_objCSRCManagedInfoAutoRestoreTask = null;

	private FixOldDataTask m_objFixOldDataTask;

	//=============================================================================================
	/**
	 * コンストラクタ
	 */
	@SuppressWarnings("rawtypes")
	public DCAChildProcessMng()
	{
		// インスタンス生成
		// -----------------------------------------------------------------------------------------

		// メインオブジェクト
		m_monitorThread = null;

		// CSRC Communication Mng
		m_objCSRCCommMng = null;

		// TCP/IP Server Mng
		m_objTcpIpSerMng = null;

		// 定期ﾀｽｸ：カウンタデータ収集
		m_objCntDataCollecPerTsk = null;

		// 定期ﾀｽｸ：デバイス検索
		m_objDevSearchPerTsk = null;

		// 定期ﾀｽｸ：デバイス登録
		m_objDevRegistPerTask = null;

		// 定期ﾀｽｸ：　カウンタ履歴削除
		m_objCntrHistDelPeriodicTsk = null;

		// 定期ﾀｽｸ：　通信履歴削除
		m_objCommHistDelPeriodicTsk = null;

		// 定期ﾀｽｸ：ネットワークデバイス存在チェック
		m_objDevExistChkPerTsk = null;

		// 定期ﾀｽｸ：CSRC接続疎通チェック
		m_objCSRCCommChkTsk = null;

		// 定期ﾀｽｸ：デバイスステータス収集
		m_objDevStatusGetPerTsk = null;

		// 定期ﾀｽｸ：操作履歴削除
		m_objOpHistDelPeriodicTsk = null;

		// 定期ﾀｽｸ：DCA設定のバックアップ
		m_objSettingBackup = null;

		// The explicit null matches the Java default, and being a volatile write it also publishes
		// that initial state to threads reading through the getter.
		m_objCSRCDevPlugin = null;

		m_objWebIfWraper = null;

		//プラグインファイル 自動更新
		m_objDCAPluginFileUpdate = null;

		// ゲートウェイ接続チェック
		m_objGatewayConnCheckPeriodicTask = null;
	}

	/**
	 * ErrorInfo
	 * 
	 * @return errorInfo
	 */
	public ErrorInfo getErrorInfo()
	{
		// The constructor never assigns m_objErrorInfo, so this returns null until the field is
		// set.
		return m_objErrorInfo;
	}

	/**
	 * DeviceSearchPeriodicTask
	 * 
	 * @return DeviceSearch
	 */
	public DeviceSearchPeriodicTask getDevSrchPerTask()
	{
		// This is a plain read of a non-volatile field. A caller on another thread is not
		// guaranteed to see a task assigned after construction unless some other synchronization
		// orders the two.
		return m_objDevSearchPerTsk;
	}

	/**
	 * DeviceRegisterPeriodicTask
	 * 
	 * @return DeviceRegister
	 */
	public DeviceRegisterPeriodicTask getDevRegistPerTask()
	{
		// Returns null until the registration task is assigned, so callers must check before use.
		return m_objDevRegistPerTask;
	}

	/**
	 * CSRCCommCheckPeriodicTask
	 * 
	 * @return CSRCCommCheck
	 */
	public CSRCCommCheckPeriodicTask getCSRCCommChkTsk()
	{
		// Subject to the same null and visibility rules as the other non-volatile task getters.
		return m_objCSRCCommChkTsk;
	}

	/**
	 * CounterDataCollectPeriodicTask
	 * 
	 * @return CounterDataCollect
	 */
	public CounterDataCollectPeriodicTask getCntDataCollecPerTsk()
	{
		// Returns null until the counter collection task is assigned, so callers must check before
		// use.
		return m_objCntDataCollecPerTsk;
	}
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
//Setting backup task.
	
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
	    boolean bSettingRet = false; 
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
				    // Settings that are only logged set bSettingRet to true, so they can never make the
				    // call fail.
				    case Performance:
				        
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Performance setting change: Ignored." );
				        bSettingRet = true;
				        break;
				    case NotifyAlert:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): NotifyAlert setting change: Ignored." );
				        bSettingRet = true;
				        break;
				    case AutoUpdate:
                        DCALogManager.Info( "DCA Manager Module	★★EsettingChange(): AutoUpdate setting change: Ignored." );
                        bSettingRet = true;
                        break;
				    case ReceiverAddress:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): ReceiverAddress setting change: Ignored." );
				        // bSettingRet is set to true right after this call, so this case always counts
				        // as a success whatever processMailServerSetting returns.
				        bSettingRet = processMailServerSetting();
				        bSettingRet=true;
				        break;
				    case MailServer:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): MailServerSeting setting change: Ignored." );
				        bSettingRet = true;
				        break;
				    case DevExistCheck:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing DevExistCheck setting change." );
				        // From here on, each handled setting's handler result decides whether this
				        // entry counts as a failure.
				        bSettingRet = processDevExistCheck();
				        break;
				    case DeviceSearch:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing DeviceSearch setting change." );
				        bSettingRet = processDeviceSearch();
				        break;
				    case RetryNotify:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing RetryNotify setting change." );
				        bSettingRet = processRetryNotify();
				        break;
				    case CommHistorySave:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing CommHistorySave setting change." );
				        bSettingRet = processCommHistorySave();
				        break;
				    case Retry:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing Retry setting change." );
				        bSettingRet = processRetry();
				        break;
				    case CSRCConnect:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing CSRCConnectSetting setting change." );
				        bSettingRet = processCSRCConnectSetting();
				        break;
				    case CSRCPollingInterval:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing CSRCPollingInterval setting change." );
				        bSettingRet = processCSRCPollingInterval();
				        break;
				    case DeviceUseHostName:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing DeviceUseHostName setting change." );
				        bSettingRet = true;
				        break;
				    case DeviceAutoRegister:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): DeviceRegisterSetting setting change: Ignored." );
				        // The log text says the change is ignored, yet the periodic device
				        // registration task is told of it through notifyChange.
				        m_objDevRegistPerTask.notifyChange();
				        bSettingRet = true;
				        break;
				    case CounterHistTerm:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing CounterHistTerm setting change." );
				        bSettingRet = processCounterHistTerm();
				        break;
				    case DevStatusCollect:
				    	DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing DevStatusCollect(Polling Interaval) setting change." );
				        bSettingRet = processStatusCollectSetting();
				        break;
				    case DeviceAutoDelete:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): DeviceAutoDelete setting change: Ignored." );
				        bSettingRet = true;
				        break;
				    case AlertDataReg:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): AlertDataReg  setting change: Ignored." );
				        bSettingRet = true;
				        break;
				    case AbnormalNotifiy:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): AbnormalNotify  setting change: Ignored." );
				        bSettingRet = true;
				        break;
				    case CSRCDevRegInfo:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): CSRCDevRegInfo setting change: Ignored." );
				        bSettingRet = true;
				        break;
				    case CSRCCommFailNotify:
				        DCALogManager.Info( "DCA Manager Module	★★EettingChange(): Processing CSRCCommFailNotify setting change." );
				        bSettingRet = processCSRCCommFailNotify();
				        break;
				    case WebDAVConnErrNotify:
				    	// This case logs nothing before it calls its handler.
				    	bSettingRet = processGatewayConnFailNotify();
				    	break;
				    case GatewayInfo:
				    	// GatewayInfo is routed to processGatewayConnFailNotify, the
				    	// same handler as WebDAVConnErrNotify.
				    	bSettingRet = processGatewayConnFailNotify();
				    	break;	
				    case CSRCManagedInfoAutoRestore:
				    	// As with the two cases above, no log line comes before the handler call.
				    	bSettingRet = processMngDevAutoRestoreSettingNotify();
				    	break;
				    case ThirdDeviceSupport:
				        DCALogManager.Info( "DCA Manager Module	SettingChange(): Processing ThirdDeviceSupport setting change.." );
				        bSettingRet = processThirdDeviceSupportSettingNotify();
				        break;				        
				    // An unlisted setting leaves bSettingRet as it was. It therefore takes on the
				    // previous entry's result, or false when it is the first entry.
				    default:
				        break;
				    }
				    // Worked example: entry results true, false, true give a bRet of true, then
				    // false, then still false, so the call returns false.
				    if( bRet == true )
				    {
				        if( bSettingRet == false )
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
			waitForDCAModules(ensetPauseModule, DCADef.DEF_THREADFORCESTOPTIMEOUT);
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
			
            waitForDCAModules(ensetDCDAModules, DCADef.DEF_THREADFORCESTOPTIMEOUT);
            			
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
			waitForDCAModules(setDCAFunctionType, DCADef.DEF_THREADFORCESTOPTIMEOUT);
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
	
	
	//Send email attachment setting
	public boolean sendEmailAttachmentSetting(String sEmailAttachPswd)
	{
		// Local counter that starts at 0 on every call; its value appears in the failure log
		// message.
		int nRetryCount 								= 0 ;
		SQLite_AppSettingManager objAppSettingMng = null; 
		PasswordAdapter objPassAdapter = null;
		
		//Validate input
		
		try
		{
			// Null and empty passwords are rejected before any send or database access, recording
			// error 19526 and returning false.
			if(sEmailAttachPswd == null || sEmailAttachPswd.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(19526, "SetEmailAttachmentSetting(): Invalid (sEmailAttachPswd) email attachment password");
				DCALogManager.Error("DCA Manager Module\tSetEmailAttachmentSetting(): Invalid (sEmailAttachPswd) email attachment password" 
						, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			
			// Inner try separates web-interface failures (WebIFException, handled below with code
			// 19579) from every other exception, which falls through to the outer catch with code
			// 19527.
			try
			{
				// The password is sent first; the local settings are written only if this call
				// returns without throwing, so a failed send never changes the stored value.
				m_objWebIfWraper.SetEmailAttachmentSetting(sEmailAttachPswd);
				DCALogManager.Info("DCA Manager Module\tsendEmailAttachmentSetting(): Email attachment setting sent to DCAEmailAdapter successfully.");
				
				//Store the email attachment password in the app settings if it is not already stored 
				objAppSettingMng = new SQLite_AppSettingManager();
				// Compares the stored password with the argument; when they are equal the method
				// returns true without writing, so resending the same password costs only a read.
				if(objAppSettingMng.getEmailAttachmentSetting().getAttachmentPassword().equals(sEmailAttachPswd))
				{
					return true;
				}
				
				// The adapter converts the plain password into its marshalled form, and that form,
				// not the argument itself, is what gets stored.
				objPassAdapter = new PasswordAdapter();
				
				HashMap<String, String> hmAppData = new HashMap<String,String>();
				// Single-entry map passed to setAppSettingData; the key CSRC_COM_EMAIL_ATTACH_PSWD
				// selects which app setting is replaced.
				hmAppData.put("CSRC_COM_EMAIL_ATTACH_PSWD", objPassAdapter.marshal(sEmailAttachPswd) );
				
				// On success the method returns true; on failure the settings manager's own
				// ErrorInfo is logged and false is returned, while m_objErrorInfo is left
				// unchanged.
				if(objAppSettingMng.setAppSettingData(hmAppData) )
				{
					// Reached only after a successful write, so the reload flag is set only when
					// the stored password actually changed.
					objAppSettingMng.setReloadAppSetting(true);
					return true;
				}
				
				DCALogManager.Error("DCA Manager Module\tsendEmailAttachmentSetting()-setAppSettingData failed.", 
						objAppSettingMng.getErrorInfo().getDetailErrorCode(), 
						objAppSettingMng.getErrorInfo().getException());
				return false;
			}
			catch (WebIFException ex)
			{
				// Records 19579 in m_objErrorInfo and logs the detail code and exception carried
				// by the WebIFException, not a new one.
				m_objErrorInfo = new ErrorInfo(19579, "SetEmailAttachmentSetting(): Failed to send email attachment setting to DCAEmailAdapter.");
				
				DCALogManager.Error("DCA Manager Module\tsendEmailAttachmentSetting()-Failed to send email attachment setting to DCAEmailAdapter. RetryCount:"+ nRetryCount + " (MAX Retry: 2)" 
						, ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
				
				// A rethrown exception would be caught by the outer catch below, logged with code
				// 19527 and still end in a false return.
				if(++nRetryCount > MAX_RETRY_COUNT)
					throw ex;
				
				// A send failure returns false before any settings access, leaving the stored
				// password as it was.
				return false;
			}
			
		}
		
		catch (Exception ex)
		{
			// Catches anything else, for example a failure from the settings manager or the
			// adapter, logs it with the fixed code 19527 and returns false without touching
			// m_objErrorInfo.
			DCALogManager.Error("DCA Manager Module\tsendEmailAttachmentSetting(): Failed to send email attachment setting to DCAEmailAdapter.", 19527, ex);
			return false;
		}
		
	}
	
	
	/**
	 * Stop sequence: read the operate mode, derive the module set with getDCAModuleList using
	 * false as its second argument, send stop requests, then wait. Every exception is caught and
	 * logged with code 15625, so callers never see a failure directly.
	 */
	private void stopService()
	{
		try
		{
			
			DCALogManager.Debug("DCA Manager Module\tstopService: stopService enum setting");
			
			// A new settings manager is created on each call; its ErrorInfo is the one copied into
			// m_objErrorInfo when the mode lookup fails.
			SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
			DCAOperateMode objOperateMode  = objAppSetingSqliteMng.getDCASettingMode();
			// A null mode means the lookup failed; the method returns before any stop request, so
			// every module stays in whatever state it was in.
			if(objOperateMode == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\tstopService: Failed to get DCA Communication type inforamation."  , 
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				return ;	
			}
			
			
			// The communication type from the operate mode decides which modules are stopped, so a
			// change in the stored mode between start and stop changes the set handled here.
			EnumSet<EnDCAFunctionType> ensetDCDAModules = getDCAModuleList(objOperateMode.getDCAComType(), false);
	            
			
			// On a null set the logged error is whatever m_objErrorInfo already holds, and no
			// module is stopped.
			if ( ensetDCDAModules == null)
			{
	            	
				DCALogManager.Error("DCA Manager Module\tstart(): Failed to get DCA module list." , 
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				return;	
			}
			
	        
			// Stop requests go out to all modules before any waiting starts, so the modules can
			// shut down in parallel rather than one after another.
			DCALogManager.Debug("DCA Manager Module\tstopService(): Sending stop request to all modules..");
			// send stop request to modules
			stopDCAModules(ensetDCDAModules);
			
			// wait for all modules to stop
			DCALogManager.Debug("DCA Manager Module\tstopService(): Waiting for all DCA modules to stop..");
			// Waits on exactly the set that received stop requests, passing 30 as the limit
			// argument of waitForDCAModules.
			waitForDCAModules(ensetDCDAModules, DCADef.DEF_THREADFORCESTOPTIMEOUT);
			DCALogManager.Debug("DCA Manager Module\tstopService():  all DCA modules stopped successfully.");
			
		}
		catch (Exception e)
		{
			// Any exception from the lookup, stop or wait steps ends the whole sequence here, and
			// the remaining steps are skipped.
			m_objErrorInfo = new ErrorInfo(15625, e);
			DCALogManager.Error("DCA Manager Module\tDCA Child Process stop service failed(Exception)", 
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
	}
	

	/** Lookup table mapping EnDCAFunctionType ordinals to switch case numbers. */
	private static volatile int[] m_arrDCAFunctionTypeSwitchTable;

    /** Builds the switch table: each constant's case number is its declaration position, from 1. */
    private static int[] getDCAFunctionTypeSwitchTable() {
        if (m_arrDCAFunctionTypeSwitchTable == null) {
            int[] arTable = new int[EnDCAFunctionType.values().length];
            for (EnDCAFunctionType e : EnDCAFunctionType.values()) arTable[e.ordinal()] = e.ordinal() + 1;
            m_arrDCAFunctionTypeSwitchTable = arTable;
        }
        return m_arrDCAFunctionTypeSwitchTable;
    }

	/**
	 * ensetStartModules selects the modules to start. A null set records error
	 * 18170 and starts nothing. Modules are started in the declaration order of EnDCAFunctionType,
	 * not in the order of the set; for example {DeviceSearch, CSRCCom} visits every enum value but
	 * starts only those two.
	 */
	private void startDCAModules( EnumSet<EnDCAFunctionType> ensetStartModules)
	{
		
		try
		{
			// Only m_objErrorInfo is set here; nothing is logged, so a caller must read the error
			// info to learn why no module started.
			if (ensetStartModules == null)
			{
				m_objErrorInfo = new ErrorInfo(18170, "startDCAModules(): Enum set to stop DCA modules is null, No module will be started");
				return;
			}
			
			
			// send start request to each module
			for (EnDCAFunctionType enFuncType : EnDCAFunctionType.values())
			{
				// A set containing All matches every enum value; for example {All} makes each case
				// below run once, while {DeviceSearch} matches only one value and skips the rest
				// of the loop body for the others.
				if(ensetStartModules.contains(EnDCAFunctionType.All) || ensetStartModules.contains(enFuncType))
				{
				// Per-module try: an exception from one module, such as a null field, is logged
				// with code 18171 and the loop continues with the next enum value, so one bad
				// module does not block the others.
				try
				{
					// Each case follows the same pattern: check the running state, call start only
					// if the module is not running, and on a false return copy that module's
					// ErrorInfo into m_objErrorInfo and log it.
					switch (enFuncType)
					{
						// CSRC Communication Process
						case CSRCComm:

							// The running check makes repeated calls harmless for modules that are
							// already up; they get a debug log instead of a second start.
							if (m_objCSRCCommMng.isRunning() == false)
							{
								// start task
								if (m_objCSRCCommMng.start() == false)
								{
									// On a failed start the module's own ErrorInfo replaces
									// m_objErrorInfo, so after the loop it holds only the last
									// failure among all the modules.
									m_objErrorInfo = m_objCSRCCommMng.getErrorInfo();
									//TODO Recovery ?
			                        
			    					DCALogManager.Error("DCA Manager Module\tstartDCAModules(): CSRC Communication task start failed." ,
			    							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): CSRC Communication task started successfully.");
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): CSRC Communication task is already running.");
							}
							break;

						case UIServTcpIP:
							// Same pattern, but for the TCP/IP server, which uses isRunning and
							// start like the CSRC communication manager.
							if (m_objTcpIpSerMng.isRunning() == false)
							{
								// start server
								if (m_objTcpIpSerMng.start() == false)
								{
									m_objErrorInfo = m_objTcpIpSerMng.getErrorInfo();
									//TODO Recovery ?
									
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): TCPIP Server start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}

								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): TCP IP server started successfully.");
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): TCP IP server is already running.");
							}
							break;

						// Device Search
						case DeviceSearch:
	
							// The periodic tasks from here on use isTaskRunning and startTask;
							// each is checked and started independently of the others.
							if (m_objDevSearchPerTsk.isTaskRunning() == false)
							{
								//start periodic task
								if(m_objDevSearchPerTsk.startTask() == false)
								{
									m_objErrorInfo = m_objDevSearchPerTsk.getErrorInfo();
									//TODO Recovery ?
									
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Device search periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device search periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device search periodic task is already running.");
							}
							break;
						// Device register
						case DeviceRegister:

							if (m_objDevRegistPerTask.isTaskRunning() == false)
							{
								//start periodic task
								if(m_objDevRegistPerTask.startTask() == false)
								{
									m_objErrorInfo = m_objDevRegistPerTask.getErrorInfo();
									//TODO Recovery ?
									
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Device register periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device register periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device register periodic task is already running.");
							}
							break;
							
						// Counter data collection
						case CounterDataCollect:
							
							if (m_objCntDataCollecPerTsk.isTaskRunning() == false)
							{
								//start periodic task
								if(m_objCntDataCollecPerTsk.startTask() == false)
								{
									m_objErrorInfo = m_objCntDataCollecPerTsk.getErrorInfo();
									//TODO Recovery ?
									
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Counter data collection Periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Counter data collection Periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Counter data collection Periodic task is already running.");
							}
							break;
							
						// CSRC Communication Check
						case CSRCCommCheck:
							if (m_objCSRCCommChkTsk.isTaskRunning() == false)
							{
								// start periodic task
								if (m_objCSRCCommChkTsk.startTask() == false)
								{
									m_objErrorInfo = m_objCSRCCommChkTsk.getErrorInfo();

									//TODO Recovery ?
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): CSRC Communication Check Periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): CSRC Communication Check Periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): CSRC Communication Check Periodic task is already running.");
							}
							break;
						// DCASettingBackup follows the same start-if-not-running rule as the
						// periodic tasks.
						case Backup:	
							
							if (m_objSettingBackup.isTaskRunning() == false)
							{
								// start periodic task
								if (m_objSettingBackup.startTask() == false)
								{
									m_objErrorInfo = m_objSettingBackup.getErrorInfo();
									//TODO Recovery ?
									
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): DCA Setting Backup task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): DCA Setting Backup task started successfully.");
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): DCA Setting Backup task is already running.");
							}
							break;
						// Device Status Get
						case DevStatusGet:
							if (m_objDevStatusGetPerTsk.isTaskRunning() == false)
							{
								//start periodic task
								if(m_objDevStatusGetPerTsk.startTask() == false)
								{
									m_objErrorInfo = m_objDevStatusGetPerTsk.getErrorInfo();
									// TODO Recovery ?
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Device Status Get Periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device Status Get Periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device Status Get Periodic task is already running.");
							}
							break;

						// Communication History Delete by time (Periodically)
						case CommHistoryDel:
							if (m_objCommHistDelPeriodicTsk.isTaskRunning() == false)
							{
								// start task
								if (m_objCommHistDelPeriodicTsk.startTask() == false)
								{
									m_objErrorInfo = m_objCommHistDelPeriodicTsk.getErrorInfo();
									//TODO Recovery ?
									
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Communication History Delete Periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Communication History Delete Periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Communication History Delete Periodic task is already running.");
							}
							break;

						// Counter History Delete by time (Periodically)
						case CounterHistoryDel:
							if (m_objCntrHistDelPeriodicTsk.isTaskRunning() == false)
							{
								// start task
								if (m_objCntrHistDelPeriodicTsk.startTask() == false)
								{
									m_objErrorInfo = m_objCntrHistDelPeriodicTsk.getErrorInfo();
			                        //TODO Recovery ?
			    					
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Counter History Delete Periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Counter History Delete Periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Counter History Delete Periodic task is already running.");
							}
							break;

						// Device exist check (Network) (Periodically)
						case NetworkDevExistChk:
							if (m_objDevExistChkPerTsk.isTaskRunning() == false)
							{
								//start periodic task
								if(m_objDevExistChkPerTsk.startTask() == false)
								{
									m_objErrorInfo = m_objDevExistChkPerTsk.getErrorInfo();
									
									//TODO Recovery ?
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Device Exist Check(Network) Periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device Exist Check(Network) Periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Device Exist Check(Network) Periodic task is already running.");
							}
							break;
							
						// Operation History Delete
						case OperationHistDel:
							if (m_objOpHistDelPeriodicTsk.isTaskRunning() == false)
							{
								// start task
								if (m_objOpHistDelPeriodicTsk.startTask() == false)
								{
									m_objErrorInfo = m_objOpHistDelPeriodicTsk.getErrorInfo();
                                   //TODO Recovery ?
				    				
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Operationl History Delete Periodic task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Operationl History Delete Periodic task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Operationl History Delete Periodic task is already running.");
							}
							break;

						case DevicePluginAutoUpdate:
							if (m_objDCAPluginFileUpdate.isTaskRunning() == false)
							{
								// start task
								if (m_objDCAPluginFileUpdate.startTask() == false)
								{
									m_objErrorInfo = m_objDCAPluginFileUpdate.getErrorInfo();
                                   //TODO Recovery ?
				    				
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): DCA device plugin atuo update task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): DCA device plugin atuo update task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): DCA device plugin atuo update task is already running.");
							}
							break;
							
						case GatewayConnectionCheck:
							if (m_objGatewayConnCheckPeriodicTask.isTaskRunning() == false)
							{
								// start task
								if (m_objGatewayConnCheckPeriodicTask.startTask() == false)
								{
									m_objErrorInfo = m_objGatewayConnCheckPeriodicTask.getErrorInfo();
                                   //TODO Recovery ?
				    				
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Gateway connectio check task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Gateway connection check task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Gateway connection check task is already running.");
							}
							break;
							
			    		// InstallFixOldData drives m_objFixOldDataTask; unlike the other cases it
			    		// has no recovery placeholder but behaves the same way.
			    		case FixOldData: 
			    			if (m_objFixOldDataTask.isTaskRunning() == false)
							{
								// start task
								if (m_objFixOldDataTask.startTask() == false)
								{
									m_objErrorInfo = m_objFixOldDataTask.getErrorInfo();
				    				
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Fix old data task start failed." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Fix old data task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): Fix old data task is already running.");
							}
							break;
			    			
						// m_objCSRCManagedInfoAutoRestoreTask is the only module field given an
						// explicit null initial value.
						case CSRCManagedInfoAutoRestore:
							if (m_objCSRCManagedInfoAutoRestoreTask.isTaskRunning() == false)
							{
								// start task
								if (m_objCSRCManagedInfoAutoRestoreTask.startTask() == false)
								{
									m_objErrorInfo = m_objCSRCManagedInfoAutoRestoreTask.getErrorInfo();
				    				//TODO Recovery ?
									
									DCALogManager.Error("DCA Manager Module\tstartDCAModules(): CSRC managed info auto restore task failed to start." , 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								}
								
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): CSRC managed info auto restore task started successfully.");
								
							}
							else
							{
								DCALogManager.Debug("DCA Manager Module\tstartDCAModules(): CSRC managed info auto restore task is already running.");
							}
							break;
							
						// Enum values with no case here, including All itself, do nothing even
						// when selected.
						default:
							break;
							
					} // end of switch

				}
				catch (Exception ex)
				{
					// Records 18171 for a failure in a single module; the loop keeps going, so a
					// later failure can replace this error info.
					m_objErrorInfo = new ErrorInfo(18171, ex);
					DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Exception occured while sending start request to one of the modules." , 
        					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				}
			}// end of foreach
		}
       catch (Exception ex)
       {
       		// Outer catch with code 18172 covers failures outside the per-module try, such as a
       		// failure while iterating the enum values or testing the set; it ends the loop, so
       		// later modules are not started.
       		m_objErrorInfo = new ErrorInfo(18172, ex);
    		DCALogManager.Error("DCA Manager Module\tstartDCAModules(): Exception occured while sending start request to all the modules." , 
    					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
       }

	}
	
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
						case CSRCComm:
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
						case UIServTcpIP:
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
						case DeviceSearch:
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
						case DeviceRegister:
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
						case CounterDataCollect:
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
						case CSRCCommCheck:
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
						case Backup:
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
						case DevStatusGet:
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
						case CommHistoryDel:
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
						case CounterHistoryDel:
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
						case NetworkDevExistChk:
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
						case OperationHistDel:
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
						case DevicePluginAutoUpdate:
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
						case GatewayConnectionCheck:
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
						case CSRCManagedInfoAutoRestore:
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
						case CSRCComm:
			                while(m_objCSRCCommMng.isRunning());
			                // Written only after the loop ends, so this log entry marks when the
			                // manager was seen stopped.
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": CSRC Communication Manager stopped successfully.");
			                
				            break;
						case UIServTcpIP:
			                while(m_objTcpIpSerMng.isRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": TCP-IP Server Manager module stopped successfully.");
			                break;
						case DeviceSearch:
				            while(m_objDevSearchPerTsk.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": Device Search Periodic Task stopped successfully.");
			                break;
						case DeviceRegister:
				            while(m_objDevRegistPerTask.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": Device Register Periodic Task stopped successfully.");
			                break;
						case CounterDataCollect:
				            while(m_objCntDataCollecPerTsk.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": Counter Data Collection Periodic Task stopped successfully.");
			                break;
						case CSRCCommCheck:
				            while(m_objCSRCCommChkTsk.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": CSRC Communication Check Periodic Task stopped successfully.");
			                break;
						case Backup:
				            while(m_objSettingBackup.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "stopService()"
	                                + ": DCA Setting Backup Task stopped successfully.");
				            break;
						case DevStatusGet:
				            while(m_objDevStatusGetPerTsk.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": Device Status Get Periodic Task stopped successfully.");
				            break;
						case CommHistoryDel:
				            while(m_objCommHistDelPeriodicTsk.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": Communication History Delete Periodic Task stopped successfully.");
				            break;
						case CounterHistoryDel:
				            while(m_objCntrHistDelPeriodicTsk.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": Counter History Delete Periodic Task stopped successfully.");
				            break;
						case NetworkDevExistChk:
				            while(m_objDevExistChkPerTsk.isTaskRunning());
			                DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
	                                + ": Device Exist Check(Network) Periodic Task stopped successfully.");
				            break;
						case OperationHistDel:
						    while(m_objOpHistDelPeriodicTsk.isTaskRunning());
		                    DCALogManager.Debug("DCA Manager Module" + "\t" + "waitForDCAModules()"
                                    + ": Operational History Periodic Task stopped successfully.");
				            break;
						case DevicePluginAutoUpdate:
                            while(m_objDCAPluginFileUpdate.isTaskRunning());
                            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopService()"
                                    + ": DCA device plugin auto update Task stopped successfully.");
                            break;
						case GatewayConnectionCheck:
                            while(m_objGatewayConnCheckPeriodicTask.isTaskRunning());
                            DCALogManager.Debug("DCA Manager Module" + "\t" + "stopService()"
                                    + ": Gateway connection check Task stopped successfully.");
                            break;
						case FixOldData:
							while(m_objFixOldDataTask.isTaskRunning());
							DCALogManager.Debug("DCA Manager Module" + "\t" + "stopService()"
										+ ": Fix old data Task stopped successfully.");
							break;
						case CSRCManagedInfoAutoRestore:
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
				Thread.sleep(SLEEP_TIME);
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
							switch(getDCAFunctionTypeSwitchTable()[enFuncType.ordinal()]){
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
						switch(getDCAFunctionTypeSwitchTable()[enFuncType.ordinal()]){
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
									m_objGatewayConnCheckPeriodicTask.stopForcefully();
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
			if(!m_objDevExistChkPerTsk.stopTask(true, DCADef.DEF_THREADFORCESTOPTIMEOUT)){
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

    /**
     * Forwards a device search schedule change to the device search task. Example: with
     * m_objDevSearchPerTsk still null it stores ErrorInfo 18415 and returns false without touching
     * any task. If devSrchScheduleSettingChanged() throws, the catch stores 18416 instead.
     */
    private boolean processDeviceSearch()
    {
        final String METHOD_NAME = "processDeviceSearch";
        // Starts false so every early return reports failure. It becomes true only after the task
        // has accepted the change.
        boolean blnRetVal = false;

        try
        {
            if (m_objDevSearchPerTsk == null)
            {
                m_objErrorInfo = new ErrorInfo(18415, "processDeviceSearch(): Member (m_objDevSearchPerTsk = null) is not initialized yet");
                DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(m_objDevSearchPerTsk == null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return blnRetVal;
            }

            if (m_objDevSearchPerTsk.devSrchScheduleSettingChanged() == false)
            {
                // Takes the task's own ErrorInfo rather than building a new one, so the logged
                // detail code is the one the task recorded for its failure.
                m_objErrorInfo = m_objDevSearchPerTsk.getErrorInfo();
                DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): devSrchScheduleSettingChanged() is failed.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return blnRetVal;
            }

            DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME +"(): device search setting change function is successful.");
            blnRetVal = true;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(18416,ex);
            DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME +"(): method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
            blnRetVal = false;
        }
        return blnRetVal;
    }

	/**
	 * Forwards a retry notify setting change to three tasks in a fixed order: counter data
	 * collection, then device exist check, then device registration.
	 */
	private boolean processRetryNotify()
	{
		final String METHOD_NAME = "processRetryNotify";
		boolean blnRetVal = false;

		try
		{
			// CounterDataCollectPeriodicTask クラスの内部変数
			if (m_objCntDataCollecPerTsk == null)
			{
				m_objErrorInfo = new ErrorInfo(15761, "processRetryNotify(): Member (m_objCntDataCollecPerTsk = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(m_objCntDataCollecPerTsk = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

            // All three null checks run before any task is called, so a missing task stops the
            // method before any setting has been changed.
            if (m_objDevExistChkPerTsk == null)
			{
                m_objErrorInfo = new ErrorInfo(15762, "processRetryNotify(): Member (m_objDevExistChkPerTsk = null) is not initialized yet");
                DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Invalid member functions(m_objDevExistChkPerTsk = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			if (m_objDevRegistPerTask == null)
			{
				m_objErrorInfo = new ErrorInfo(15415, "processRetryNotify(): Member (m_objDevRegistPerTask = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Invalid member functions(m_objDevRegistPerTask = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			// The tasks are updated one at a time and nothing is undone. If a later call returns
			// false, the earlier tasks keep the new setting while this method returns false, and
			// the later tasks are not called at all.
			if (m_objCntDataCollecPerTsk.retryNotifySettingChanged() == false)
			{
				m_objErrorInfo = m_objCntDataCollecPerTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set RetryNotify setting in CounterDataCollectPerTsk.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): RetryNotify setting is set successfully in CounterDataCollectPerTsk.");

			// Reached only after the counter data collection task has accepted the change.
			if (m_objDevExistChkPerTsk.retryNotifySettingChanged() == false)
			{
				m_objErrorInfo = m_objDevExistChkPerTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set RetryNotify setting in DevExistChkPerTsk.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): RetryNotify setting is set successfully in DevExistChkPerTsk.");

			// Reached only after both earlier tasks have accepted the change.
			if (m_objDevRegistPerTask.retryNotifySettingChanged() == false)
			{
				m_objErrorInfo = m_objDevRegistPerTask.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set RetryNotify setting in DevRegisterPerTsk.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): RetryNotify setting is set successfully in DevRegisterChkPerTsk.");

			blnRetVal = true;
		}
		catch (Exception ex)
		{
			// Code 15763 covers an exception from any of the three calls, so the code alone does
			// not tell which task threw; the logged exception does.
			m_objErrorInfo = new ErrorInfo(15763, ex);
			DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}

		return blnRetVal;
	}

	/**
	 * Forwards the CSRC communication failure notify change to the CSRC communication check task
	 * alone. Code 15764 marks a null task and 15765 an exception.
	 */
	private boolean processCSRCCommFailNotify()
	{
		final String METHOD_NAME = "processCSRCCommFailNotify";
		boolean blnRetVal = false;

		try
		{
			// Only one task is involved here, so unlike processRetryNotify a failure cannot leave
			// some tasks updated and others not.
			if (m_objCSRCCommChkTsk == null)
			{
				m_objErrorInfo = new ErrorInfo(15764, "processCSRCCommFailNotify(): Member (m_objCSRCCommChkTsk = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(m_objCSRCCommChkTsk = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			if (m_objCSRCCommChkTsk.csrcCommFailNotifySetChange() == false)
			{
				m_objErrorInfo = m_objCSRCCommChkTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "():Failed to set CSRCCommFailNotify setting in CSRCCommChkTsk.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): CSRCCommFailNotify setting is set successfully in CSRCCommChkTsk.");

			blnRetVal = true;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15765, ex);
			DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}
		return blnRetVal;
	}

    /** Passes the gateway connection failure notify setting change to the gateway connection check task.
     * @return true if the setting change was applied, otherwise false
     */
    private boolean processGatewayConnFailNotify()
    {
        final String METHOD_NAME = "processGatewayConnFailNotify";
        boolean blnRetVal = false;

        try
        {
            // A null task gives code 16448 and no call is made. An exception thrown from the
            // change call gives 16449.
            if (m_objGatewayConnCheckPeriodicTask == null)
            {
                m_objErrorInfo = new ErrorInfo(16448, "processGatewayConnFailNotify(): Member (m_objGatewayConnCheckPeriodicTask = null) is not initialized yet");
                DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(processGatewayConnFailNotify = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return blnRetVal;
            }

            if (m_objGatewayConnCheckPeriodicTask.GatewayConnFailNotifySetChange() == false)
            {
                // On a false result the stored error comes from the gateway connection check task
                // itself.
                m_objErrorInfo = m_objGatewayConnCheckPeriodicTask.getErrorInfo();
                DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "():Failed to set CSRCCommFailNotify setting in GatewayConnectionCheckTask.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return blnRetVal;
            }

            DCALogManager.Info("DCA Manager Module\t" + "processCSRCCommFailNotify(): CSRCCommFailNotify setting is set successfully in GatewayConnectionCheckTask.");

            blnRetVal = true;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(16449, ex);
            DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
            return blnRetVal;
        }
        return blnRetVal;
    }

	/**
	 * Applies a connection setting change to the Web interface wrapper rather than to a periodic
	 * task.
	 */
	private boolean processCSRCConnectSetting()
	{
		boolean blnRetVal = false;
		final String METHOD_NAME = "processCSRCConnectSetting";

		try
		{
			if (m_objWebIfWraper == null)
			{
				m_objErrorInfo = new ErrorInfo(15776, "processCSRCConnectSetting(): Member (m_objWebIfWraper = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Invalid member functions(m_objWebIfWraper = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			// The result of connectionSettingChanged() is not checked; failure is reported through
			// WebIFException. That exception's own ErrorInfo is kept in place of a new code from
			// this class.
			try
            {
				m_objWebIfWraper.connectionSettingChanged();

            }
			catch (WebIFException ex)
			{
				m_objErrorInfo = ex.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set CSRC Connect Setting in WebIFWrapper.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): CSRC Connect Setting is set successfully in WebIFWrapper.");

			blnRetVal = true;
		}
		catch (Exception ex)
		{
			// Exceptions other than WebIFException reach this outer catch and get code 15781.
			m_objErrorInfo = new ErrorInfo(15781, ex);
			DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "():  method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}

		return blnRetVal;
	}

	/**
	 * Forwards a CSRC device registration info change to the device registration task only. This
	 * is the same task that processRetry and processRetryNotify update, but reached through its
	 * csrcDevRegInfoSettingChanged() call.
	 */
	private boolean processCSRCDevRegInfo()
	{
		final String METHOD_NAME = "processCSRCDevRegInfo";
		boolean blnRetVal = false;

		try
		{
			if (m_objDevRegistPerTask == null)
			{
				// Code 15766 marks a null task; an exception during the change call gives 15767.
				m_objErrorInfo = new ErrorInfo(15766, "processCSRCDevRegInfo(): Member (m_objDevRegistPerTask = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(m_objDevRegistPerTask = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			if (m_objDevRegistPerTask.csrcDevRegInfoSettingChanged() == false)
			{
				m_objErrorInfo = m_objDevRegistPerTask.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + "Failed to set CSRCDevRegInfo setting in DevRegisterPerTsk" + "(" + METHOD_NAME + ").", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + "CSRCDevRegInfo setting is set successfully in DevRegisterPerTsk" + "(" + METHOD_NAME +  ").");

			blnRetVal = true;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15767, ex);
			DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME+ " method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}

		return blnRetVal;
	}

	/**
	 * Applies a history save setting change by stopping and then starting the history delete task,
	 * not through a setting-changed call.
	 */
	private boolean processCommHistorySave()
	{
		final String METHOD_NAME = "processCommHistorySave";
		boolean blnRetVal = false;

		try
		{
			if (m_objCommHistDelPeriodicTsk == null)
			{
				m_objErrorInfo = new ErrorInfo(15782, "processCommHistorySave(): Member (m_objCommHistDelPeriodicTsk = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Invalid member functions(m_objCommHistDelPeriodicTsk = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			// Restart the task so that it picks up the new history save setting
			if (m_objCommHistDelPeriodicTsk.stopTask(true, DCADef.DEF_THREADFORCESTOPTIMEOUT) == false)
			{
				m_objErrorInfo = m_objCommHistDelPeriodicTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to stop Communication History Delete Periodic Task.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): Communication History Delete Periodic Task stoped successfully.");

			// If the start fails, the task has already been stopped. It stays stopped and the
			// method returns false with the task's error.
			if (m_objCommHistDelPeriodicTsk.startTask() == false)
			{
				m_objErrorInfo = m_objCommHistDelPeriodicTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to start Communication History Delete Periodic Task.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): Communication History Delete Periodic Task started successfully.");

			blnRetVal = true;
		}
		catch (Exception ex)
		{
			// Code 15784 covers an exception from either the stop or the start, so the task may be
			// running or stopped at this point.
			m_objErrorInfo = new ErrorInfo(15784, ex);
			DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME+ "():  method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}

		return blnRetVal;
	}

	/**
	 * Forwards a retry setting change to the same three tasks, in the same order as
	 * processRetryNotify, but calls retrySettingChanged(). Its codes are 15769, 15770 and 15427
	 * for the three null tasks and 15771 for an exception.
	 */
	private boolean processRetry()
	{
		final String METHOD_NAME = "processRetry";
		boolean blnRetVal = false;

		try
		{
			DCALogManager.Debug("DCA Manager Module\t" + METHOD_NAME + "():  method starting.");

			// As in processRetryNotify, every null check finishes before the first task is
			// changed.
			if (m_objCntDataCollecPerTsk == null)
			{
				m_objErrorInfo = new ErrorInfo(15769, "processRetry(): Member (m_objCntDataCollecPerTsk = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(m_objCntDataCollecPerTsk = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			if (m_objDevExistChkPerTsk == null)
			{
				m_objErrorInfo = new ErrorInfo(15770, "processRetry(): Member (m_objDevExistChkPerTsk = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(m_objDevExistChkPerTsk = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			if (m_objDevRegistPerTask == null)
			{
				m_objErrorInfo = new ErrorInfo(15427, "processRetry(): Member (m_objDevRegistPerTask = null) is not initialized yet.");
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Invalid member functions(m_objDevRegistPerTask = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			// A false result from the device exist check or registration task leaves the tasks
			// before it already updated, since nothing is rolled back.
			if (m_objCntDataCollecPerTsk.retrySettingChanged() == false)
			{
				m_objErrorInfo = m_objCntDataCollecPerTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set Retry setting in CounterDataCollectPerTsk.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): Retry setting event is set successfully in CounterDataCollectPerTsk.");

			if (m_objDevExistChkPerTsk.retrySettingChanged() == false)
			{
				m_objErrorInfo = m_objDevExistChkPerTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set Retry setting in DevExistChkPerTsk.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): Retry setting is set successfully in DevExistChkPerTsk.");


			if (m_objDevRegistPerTask.retrySettingChanged() == false)
			{
				m_objErrorInfo = m_objDevRegistPerTask.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set Retry setting in DevRegisterPerTsk.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): Retry setting is set successfully in DevRegisterPerTsk.");

			DCALogManager.Debug("DCA Manager Module\t" + METHOD_NAME + "(): method completed.");

			blnRetVal = true;
		}
		catch (Exception ex)
		{
			// Like processRetryNotify, one code covers an exception from any of the three tasks.
			m_objErrorInfo = new ErrorInfo(15771, ex);
			DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "():  method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}

		return blnRetVal;
	}

	/**
	 * Forwards a polling interval change to the CSRC communication manager. This is the only
	 * method here that updates CSRCCommMng.
	 */
	private boolean processCSRCPollingInterval()
	{
		final String METHOD_NAME = "processCSRCPollingInterval";
		boolean blnRetVal = false;

		try
		{
			DCALogManager.Debug("DCA Manager Module\t" + METHOD_NAME + " method starting.");

			// A null manager gives code 15772, and an exception anywhere in the try block gives
			// 15773.
			if (m_objCSRCCommMng == null)
			{
				m_objErrorInfo = new ErrorInfo(15772, "processCSRCPollingInterval(): Member (m_objCSRCCommMng = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(m_objCSRCCommMng = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			if (m_objCSRCCommMng.csrcPollingIntervalChanged() == false)
			{
				m_objErrorInfo = m_objCSRCCommMng.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + "Failed to set CSRCPollingInterval setting in CSRCComm Manager(" + METHOD_NAME + ").", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + "CSRCPollingInterval setting is set successfully in CSRCComm Manager(" + METHOD_NAME + ").");

			blnRetVal = true;

			DCALogManager.Debug("DCA Manager Module\t" + METHOD_NAME +  " method completed.");
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15773, ex);
			DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME+ " method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}

		return blnRetVal;
	}

	/**
	 * Passes the device status collect setting change to DeviceStatusCollectPeriodicTask.
	 * If the task is not set or fails to apply the change, the error information is
	 * kept and false is returned; otherwise true is returned.
	 */
	private boolean processStatusCollectSetting()
	{
		final String METHOD_NAME = "processStatusCollectSetting";
		boolean blnRetVal = false;

		try
		{
			// Codes 19216 and 19217 separate a null task from an exception thrown during the
			// change call.
			if (m_objDevStatusGetPerTsk == null)
			{
				m_objErrorInfo = new ErrorInfo(19216, "processStatusCollectSetting(): Member (m_objDevStatusGetPerTsk = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Invalid member functions(m_objDevStatusGetPerTsk = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			if (m_objDevStatusGetPerTsk.deviceStatusCollectSettingChanged() == false)
			{
				// The error stored here is the one recorded by DeviceStatusCollectPeriodicTask for
				// its failure, not a code from this class.
				m_objErrorInfo = m_objDevStatusGetPerTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set Device Status collect task setting  in DeviceStatusCollectPeriodicTask.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): Device Status collect task Setting is set successfully in DeviceStatusCollectPeriodicTask.");

			blnRetVal = true;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19217, ex);
			DCALogManager.Error("DCA Manager Module\t" + "processCSRCConnectSetting():  method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}

		return blnRetVal;
	}
	

	/**
	 * Method to process(e.g, apply setting of ) mailserver if any connection settings changed by user.  
	 * 
	 * @return  if processing mailserver setting successful true else false.
	 */
	private boolean processMailServerSetting()
	{
		// The settings manager is created inside the try, so an exception from its constructor
		// lands in the outer handler with its own code instead of escaping the method.
		SQLite_AppSettingManager objAppSetingSqliteMng = null; 			//application settings manager
		// Stays NotSelected until the operate mode has been read, so the mail check below only
		// ever sees a type taken from settings.
		EnDCAComType enComType = EnDCAComType.NotSelected;	//selected communication type
		
		try
    	{
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			//Getting selected communication type
			DCAOperateMode objDCAOperateMode = objAppSetingSqliteMng.getDCASettingMode();
			// A null mode means the read failed; the manager's own error info is kept and logged
			// as fatal, and the wrapper is never touched.
			if (objDCAOperateMode == null) 
			{
				//Read operation Mode information failed : store error information and log system error with log module
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Fatal("DCA Manager Module"
									+"\t"
									+"Failed to read operation mode info"
									, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			//getting enum of selected communication type
			enComType = objDCAOperateMode.getDCAComType();
			
			//WebIfWrapper member not initialized yet
			if(m_objWebIfWraper == null)
			{
				// The wrapper check comes after the mode is read, so a missing wrapper fails the
				// call even when the selected type is not mail and nothing would have been
				// applied.
				m_objErrorInfo = new ErrorInfo(16505
												,"processMailServerSetting(): "
												+"Member (m_objWebIfWraper = null)"
												+" "
												+"is not initialized yet");
            	DCALogManager.Error("DCA Manager Module"
    								+"\t"
    								+"processMailServerSetting(): "
    								+"Invalid member functions"
    								+"("+"m_objWebIfWraper"+" = null)."
    								, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}		
			
			// The inner try keeps wrapper failures, whose ErrorInfo comes from the WebIFException,
			// apart from any other exception, which the outer handler wraps with a fixed code.
			try {
				// Only the two email types make the wrapper reload its connection settings; any
				// other type is logged as ignored and the method still returns true.
				if (enComType == EnDCAComType.EMAIL || enComType == EnDCAComType.EMAIL_RO) {
					//Communication mode is email mode
					m_objWebIfWraper.connectionSettingChanged();
					DCALogManager.Info("DCA Manager Module" + "\t" + "processMailServerSetting(): " + "CSRC Connect Setting(mail)"
							+ " is set successfully in "	+ "WebIFWrapper" + ".");
				} else {
					DCALogManager.Info("DCA Manager Module" + "\t" + "processMailServerSetting(): " 
											
											+ "MailServerSeting setting change: Ignored");
				}
			} 
			catch (WebIFException ex) {
				m_objErrorInfo = ex.getErrorInfo();
				//Failed to set CSRC connection setting in WebIf wrapper
				DCALogManager.Error("DCA Manager Module"
									+"\t"
									+"processMailServerSetting(): "
									+"Failed to " 
									+"set CSRC Connect Setting"
									+" in WebIFWrapper."
									, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}

		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16506 
											,ex);
			DCALogManager.Error("DCA Manager Module"
								+"\t"
								+"processMailServerSetting():  method failed(Exception)"
								, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		// Reached both when the mail setting was applied and when the change was ignored.
		return true;
	}
	
	
	/**
	 * Method to get latest device data from CSRC host after launching application.
	 * Steps:
	 * 1.Get latest device status for currently monitored devices from CSRC
	 * 2.Parse the device status and store it into database. 
	 *
	 * @return boolean return true if getting status and saving it for all devices successful else false.
	 */
	private boolean getLatestDeviceStatusFromCSRCHost() 
	{
		SQLite_ManagedDeviceSettingManager objMgdDevSet= null; //Managedevice setting manager object
		SQLite_CounterHistoryManager objCnterDataIO = null; 	//device counter data manager object
		DS objDS = null;  										//device status data object
		List<DS> lstDSData = null;				//list of all device status data, which are got from csrc in a set
		List<DeviceInfo> lstMgdDevInfo = null;					//list of all managed currently active devices list. 
		DeviceInfo objDevInfo = null;							//device information instance
		byte[] btLatestDSData = null;							//byte[] data type latest device status data
		List<String> lstDeviceID = null;						//list of device id of currently active(saved inside DCA) devices
		DevStatusReader objStatusReader = null;
		try
        {
    		// All three helpers are built before any work starts, so an exception from a
    		// constructor is caught by the typed handlers at the end of the method.
    		objCnterDataIO = new SQLite_CounterHistoryManager();
			objMgdDevSet= new SQLite_ManagedDeviceSettingManager();
			objStatusReader = new DevStatusReader();
			//Steps:
			//1.Get the list of currently managed active devices list. 
			lstMgdDevInfo = objMgdDevSet.getDeviceList(EnDevStatus.Active);

			// A null list signals a read error, not an empty set; an empty list instead reaches
			// the warning branch further down and returns true.
			if (lstMgdDevInfo == null)
			{
				//Failed to read list of currently active managed devices list
				m_objErrorInfo = objMgdDevSet.getErrorInfo();
				return false; 
			}
			
			//Converting list of all currently active devices list(lstMgdDevInfo)
			//into list of their device id
			lstDeviceID = new ArrayList<String>();
			// Null entries are skipped, so three active devices with one null entry produce a
			// request for two device IDs.
			for(int nI = 0  ;nI < lstMgdDevInfo.size() ;nI++)
			{
				objDevInfo = lstMgdDevInfo.get(nI);
				if (objDevInfo != null)
				{
					lstDeviceID.add(objDevInfo.getDeviceID());					
				}
			}
			// The server is asked only when at least one ID remains; with none, the method logs a
			// warning and succeeds without any network call.
			if (lstDeviceID.size() > 0)
			{
				// Needs initWebIFWrapper to have run; there is no null check on the wrapper here,
				// so an unset wrapper surfaces as a NullPointerException handled below with its
				// own code.
				try
				{
					//2.Get the list of all currently managed active devices latest status data from CSRC site. 
					btLatestDSData = m_objWebIfWraper.getDCADeviceData(ServiceStub.EDCARecvDataType.GetLatestAlert,lstDeviceID,true);
				}
				catch(WebIFException ex)
				{
					// A server error ends the method before any parsing, so nothing is written for
					// any device.
					m_objErrorInfo = ex.getErrorInfo();
					return false;
				}

				//3.Parse the given byte stream containing gotten xml device status to list of device status object
				lstDSData = objStatusReader.getDeviceStatus(btLatestDSData);
				// A null list means the received bytes could not be parsed into device status
				// objects; the reader's error info is kept.
				if(lstDSData == null)
				{
					//Failed, Error information already set in objStatusReader object. Just copy it and use it whenever needed.
					m_objErrorInfo = objStatusReader.getErrorInfo();
					return false;
				}
				//4.For each device status objects execute step 5
				for(int nIdx = 0 ; nIdx < lstDSData.size(); nIdx++)
				{
					// Each failed write is logged and skipped, so one device's failure neither
					// stops the remaining devices nor changes the true result.
					objDS = lstDSData.get(nIdx);
					if (objDS != null)
					{
						// 5.Store device status of its device id.
						if(objCnterDataIO.writeDSData(objDS.getDeviceID()	, objDS) == false)
						{
							//Failed to store device status of its device id.
							m_objErrorInfo = objCnterDataIO.getErrorInfo();
							DCALogManager.Error("DCA Manager Module"							
												+"\t"
												+" Failed to store DS information of Device having ID :"+objDS.getDeviceID()
												, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						}	
					}
				}
			}
			else
			{
				// Having no active devices is not an error: the call only logs a warning.
				DCALogManager.Warn("DCA Manager Module"
								      +"\t"
								      +"There is no active device saved previously");
				return true;
			}
        } 
    	catch (java.lang.UnsupportedOperationException ex)
		{
    		// Each runtime exception type maps to its own detail code, so the stored ErrorInfo
    		// shows what kind of failure ended the fetch; the general Exception handler has to
    		// stay last for the specific ones to be reachable.
    		m_objErrorInfo = new ErrorInfo(
		    						16455
		    						,ex);
			return false;
		}
    	catch (java.lang.ClassCastException ex)
		{
    		m_objErrorInfo = new ErrorInfo(
		    						16456
		    						,ex);
			return false;
		}
    	catch (java.lang.IllegalArgumentException ex)
		{
    		m_objErrorInfo = new ErrorInfo(
		    						16457
		    						,ex);
			return false;
		}
    	catch (java.lang.NullPointerException ex)
		{
    		m_objErrorInfo = new ErrorInfo(
		    						16458
		    						,ex);
			return false;
		}
    	catch (java.lang.IndexOutOfBoundsException ex)
		{
    		m_objErrorInfo = new ErrorInfo(
		    						16445
		    						,ex);
			return false;
		}
    	catch (Exception ex)		    	
		{			
    		m_objErrorInfo = new ErrorInfo(
		    						16446
		    						,ex);
			return false;
		}
		// Returned even if some device writes failed above, since those failures are only logged.
		return true;
	}
	
	
	/**
	 * Method to set latest current product plugin version in Appsetting table. 
	 * @return boolean return true if saving product plugin version successful else false.
	 */
	private boolean setProductPluginVesrion() 
	{
		try
        {
			String sVersion = "";				//latest product plugin version
			FileVersionUtility objVersionUtil = null;	//FileVersionUtility instance
			SQLite_AppSettingManager objAppSettingMng = null;		//Appsetting manager instance
			HashMap<String, String> hmAppSettingData = null; //hash map for storing application settings data
			
			objVersionUtil = new FileVersionUtility();
			objAppSettingMng = new SQLite_AppSettingManager();
			
			// The version is read from the plugin member, so initCSRCPlugin must have set
			// m_objCSRCDevPlugin first; a null result means the utility recorded its own error.
			sVersion = objVersionUtil.getProdPluginVersion(m_objCSRCDevPlugin);
			
			if(sVersion == null)
			{
				//Failed to get product plugin version, Error occurred and information is set in objVersionUtil.
				m_objErrorInfo =  objVersionUtil.getErrorInfo();
				return false;
			}
			
			hmAppSettingData = new HashMap<String, String>();
			// The map carries a single key, so only the PRODUCT_PLUGIN_VERSION setting is written;
			// a version string such as 2.1 is stored under that key.
			hmAppSettingData.put("PRODUCT_PLUGIN_VERSION", sVersion);
			
			// On failure the manager's own error info is kept rather than a new one being built.
			if (objAppSettingMng.setAppSettingData(hmAppSettingData) == false)
			{
				//Failed to set product plugin version in Appsetting table
				m_objErrorInfo = objAppSettingMng.getErrorInfo();
				return false;
			}
        } 
        catch(Exception e)
        {
			// Anything thrown, including from the helper constructors, is wrapped under one fixed
			// code.
			m_objErrorInfo = new ErrorInfo(
									18542
									,e);
			return false;
	    }
		return true;
	}
	
	/**
	 * Method that writes the version information using the product plugin interface.
	 * 
	 * @param bThirdDeviceSupport whether third device support is enabled.
	 * @return true if initialization is successful else false.
	 */
	private boolean initVersionFileInfo(boolean bThirdDeviceSupport)
	{
		FileVersionUtility objFileVersion = null; //FileVersionUtility instance
		
		try
		{
			objFileVersion = new FileVersionUtility();
			// Passes the third-device flag through unchanged; the plugin member must already have
			// been set by initCSRCPlugin.
			if (objFileVersion.writeVersionInfo(m_objCSRCDevPlugin,bThirdDeviceSupport) == true)
			{
				//Update done successfully
				return true; 
			}
			//Failed to write version info. Error info set in fileversion object
			
			m_objErrorInfo = objFileVersion.getErrorInfo();
			return false;	//Failed to write the version info
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(16129,ex);
			return false;
		}
	}
	
	/**
	 * Method to notify pending job data:
	 * Steps:
	 * 1.Read notified job information from CSRC job info file, if the file exists.
	 * 2.For a restart job, set job status(FINISH) to CSRC.
	 * 3.For a DCA update job, compare the version saved in the job info file with the present DCA version:
	 *   if equal set job status(FINISH) to CSRC else set job status(FAIL).
	 * 4.For a Java update job, compare the version saved in the job info file with the present OpenJDK version:
	 *   if equal set job status(FINISH) to CSRC else set job status(FAIL).
	 * 5.Remove notified data in any case.
	 *
	 * @return boolean, true if no job info file exists or the job status is sent successfully else false. 
	 */
	private boolean notifyPendingJob()
	{
		CSRCJobSetupSetting objCSRCJobSetupSetting = null; //CSRC job setup settings
		String sCSRCJobInfoFilepath = ""; 		//CSRCJobInfoFile path
		String sNewUpdateVersion = null; 		//New version to software
		String sOldUpdateVersion = null; 		//Old version to software
		String sJobID = null; 					//Job id
		File objFile = null; 					//File instance
		CSRCJobSetupInfo objCSRCJobSetupInfo = null; //CSRCJobSetupInfo instance
		FileVersionUtility objVersionUtil = null; //FileVersionUtility instance
		
		try 
		{
			DCALogManager.Debug("DCA Manager Module"
								+ "\t"
								+ "notifyPendingJob() Starting...");
			objCSRCJobSetupSetting = new CSRCJobSetupSetting();
			//1.Get CSRC job setup info file path
			//2.Read notified job info from CSRC set up info file
			sCSRCJobInfoFilepath = objCSRCJobSetupSetting.getCSRCJobInfoFilepath();
			// A missing path is treated as a read failure; the settings object's code and
			// exception are copied into a fresh ErrorInfo rather than its instance being shared.
			if (sCSRCJobInfoFilepath == null || sCSRCJobInfoFilepath.isEmpty())
			{
				//Failed to get CSRC job info file path
				m_objErrorInfo = new ErrorInfo(
												objCSRCJobSetupSetting.getErrorInfo().getDetailErrorCode(),
												objCSRCJobSetupSetting.getErrorInfo().getException());
				return false;
			}	
			objFile = new File(sCSRCJobInfoFilepath);
			//Checks if CSRC job info file exists in file system
			if (!objFile.exists())
			{
				// Having no job file is the normal case and returns true, yet the finally block
				// still runs removeNotifiedData, so the update folder is cleared on every call.
				return true;	//Even no notification found
			}	

			objCSRCJobSetupInfo = objCSRCJobSetupSetting.readCSRCJobInfo();
			// A null result means the file existed but could not be read; the error is copied the
			// same way as for the path.
			if (objCSRCJobSetupInfo == null)
			{
				//Failed to read notified job info from CSRC Job info file
				m_objErrorInfo = new ErrorInfo(
												objCSRCJobSetupSetting.getErrorInfo().getDetailErrorCode(),
												objCSRCJobSetupSetting.getErrorInfo().getException());
				return false;
			}

			// The command type, job ID and the version recorded in the file are read once; that
			// recorded version is the reference for both the DCA and the Java update cases.
			EnCSRCCommandType enCSRCCmdType = objCSRCJobSetupInfo.getCsrcJobInfo().getCSRCCmdType();	//CSRC command type
			sJobID = objCSRCJobSetupInfo.getCsrcJobInfo().getJobID();
			sOldUpdateVersion = objCSRCJobSetupInfo.getCsrcJobInfo().getDCAAppVersion();
			switch(enCSRCCmdType)
			{
				// Both update kinds compare the version the installed setup reports with the
				// version recorded in the job file; for example 5.0 against 5.0 sends Finish,
				// while 5.0 against 4.9 sends Fail.
				case Update:
				case UpdateDCAOpenJDK:
					//Get the version to which it is updating
					objVersionUtil = new FileVersionUtility();
					sNewUpdateVersion = objVersionUtil.getDCASetAppVersion();
					if(sNewUpdateVersion == null || sNewUpdateVersion.isEmpty())
					{
						//Failed to get DCA Version to which it has been updated.
						m_objErrorInfo = objVersionUtil.getErrorInfo();
						return false;
					}
					DCALogManager.Debug("DCA Manager Module"
										  +"\t"
										  +"Old Version (from CSRCJobInfo file) is: "
										  + sOldUpdateVersion);
					DCALogManager.Debug("DCA Manager Module"
		  								+"\t"
		  								+"New version is: "
		  								+ sNewUpdateVersion);
					DCALogManager.Debug("DCA Manager Module"
		  								+"\t"
		  								+"Sending status of Update job to CSRC, JobID: "
		  								+sJobID);
					// equals is called on the new version, which was checked non-null above, so a
					// missing recorded version simply leads to Fail.
					if(sNewUpdateVersion.equals(sOldUpdateVersion))
					{
						DCALogManager.Debug("DCA Manager Module"
				            				 +"\t"
				            				 +"Sending Finish stattus to CSRC.");
						if(sendStatus(sJobID,ServiceStub.EJobEvent.Finish) == false)
						{
							//Failed to send finish status to CSRC
							return false;
						}
						return true;
					}
					else
					{
						DCALogManager.Debug("DCA Manager Module"
								            +"\t"
								            +"Sending Fail stattus to CSRC.");
						// The result reflects only whether the status reached the server: a Fail
						// status that is sent successfully still returns true.
						if(sendStatus(sJobID,ServiceStub.EJobEvent.Fail) == false)
						{
							//Failed to send fail status to CSRC
							return false;
						}
						return true;						
					}
				// Same comparison as the DCA update, but against the OpenJDK version now present,
				// with the recorded version from the same field of the job file.
				case UpdateJava:
					//Get new java version
					objVersionUtil = new FileVersionUtility();
					String sNewJavaVersion = objVersionUtil.getOpenJDKVersion(false);	//New java software version
					if(sNewJavaVersion == null || sNewJavaVersion.isEmpty())
					{
						//Failed to get Java Version, after CS remote care sends update software command for OpenJDK
						m_objErrorInfo = objVersionUtil.getErrorInfo();
						return false;
					}
					DCALogManager.Debug("DCA Manager Module"
										  +"\t"
										  +"Old Java Version is: "
										  + sOldUpdateVersion);
					DCALogManager.Debug("DCA Manager Module"
		  								+"\t"
		  								+"New Java version is: "
		  								+ sNewJavaVersion);
					DCALogManager.Debug("DCA Manager Module"
		  								+"\t"
		  								+"Sending status of Update job to CSRC, JobID: "
		  								+sJobID);
					if(sNewJavaVersion.equals(sOldUpdateVersion))
					{
						DCALogManager.Debug("DCA Manager Module"
				            				 +"\t"
				            				 +"Sending Finish stattus to CSRC.");
						if(sendStatus(sJobID,ServiceStub.EJobEvent.Finish) == false)
						{
							//Failed to send finish status to CSRC
							return false;
						}
						return true;
					}
					else
					{
						DCALogManager.Debug("DCA Manager Module"
								            +"\t"
								            +"Sending Fail stattus to CSRC.");
						if(sendStatus(sJobID,ServiceStub.EJobEvent.Fail) == false)
						{
							//Failed to send fail status to CSRC
							return false;
						}
						return true;						
					}
				// A restart job is reported as Finish without any version check.
				case Restart:
					DCALogManager.Debug("DCA Manager Module"
			                			+"\t"
			                			+"Sending status of Restart job to CSRC, JobID: "
			                			+sJobID);
					if(sendStatus(sJobID,ServiceStub.EJobEvent.Finish) == false)
					{
						//Failed to send finish status to CSRC
						return false;
					}
					return true;
				// An unknown command type records an error and breaks out, so after the cleanup in
				// finally the method reaches the final return false.
				default:
					m_objErrorInfo = new ErrorInfo(17178
													,"notifyPendingJob(): Invalid CSRC command type found from CSRCJobinfoFile.");
					break;
			}
		}
		catch(java.lang.SecurityException ex)
        {
        	// Handlers only record codes; the finally block still removes the job file and update
        	// folder, so the job file is gone even when reporting failed.
        	m_objErrorInfo = new ErrorInfo(17179
    									,ex);
		    return false;
	    }
        catch(java.lang.NullPointerException ex)
        {
        	m_objErrorInfo = new ErrorInfo(17180
    									,ex);
		    return false;
	    }
        catch(Exception ex)
        {
        	m_objErrorInfo = new ErrorInfo(17181
    									,ex);
		    return false;
	    }
		finally
		{
			//Delete notified job data
			removeNotifiedData();			
		}
		// Reached only through the default branch of the switch.
		return false;
	}
	
	/**
	 * Method to initialize(start) CSRC DP (Product plug in) Interface.
	 * 
	 * @return boolean return true if product plugin started successful else false.
	 */
	private boolean initCSRCPlugin()
	{
		DCAUtility objUtil = null; 				//generic utility instance
		String sJarPath = null;					//jar file path
    	String sDPFolderPath = null;			//DP (product plugin) folder path, where DPs are stored
		String sLogConfigFilePath = null; 		//configuration info for logging utility
		String sLogFileFolderPath = null;		//log file folder path
		String sThirdDeviceDPFolderPath = null; //Third devices product plugins folder path
		try
		{
			objUtil = new DCAUtility();
			sJarPath = objUtil.getJarLocation();	
			// A null or empty jar location stops setup before any path is built; otherwise a jar
			// folder such as C:\DCA yields C:\DCA\ProductsPluginFiles for plugins and
			// C:\DCA\DCAServiceLog4j2Config.xml for the log configuration.
			if (sJarPath == null || sJarPath.isEmpty())
			{
				//Failed to get jar file current directory
				m_objErrorInfo = objUtil.getErrorInfo();
				return false;
			}

			//Create product plugin folder path
			sDPFolderPath = sJarPath
							+ File.separator 
							+ "ProductsPluginFiles";
			//Create log configuration file path for product plugin
			sLogConfigFilePath = sJarPath
									+ File.separator
									+ "DCAServiceLog4j2Config.xml";
			//Log file folder path (35: common application data folder)
			sLogFileFolderPath = Paths.get(
											WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA)
											,"ExampleVendor"
											,"CS Remote Care Data Collection Agent"
											,"Log")
											.toString();  
			
			// Create the Third Device DP Folder path.
			sThirdDeviceDPFolderPath = objUtil.getThirdDeviceProductPluginsFolderPath();
			// The third-device plugin folder is also required: without it the plugin is never
			// created and m_objCSRCDevPlugin keeps its earlier value.
			if (sThirdDeviceDPFolderPath == null || sThirdDeviceDPFolderPath.isEmpty())
			{
				//Failed to get Third Device DP Folder path
				m_objErrorInfo = objUtil.getErrorInfo();
				return false;
			}
			
			
			// making instance of external product plugin, to interact with device and to use product specific information and features. 
			m_objCSRCDevPlugin = new CSRCDevicePlugin();
		
			// Initializing CS Remote Care Product plug in interface with required information.
			m_objCSRCDevPlugin.initialize(
										sDPFolderPath
										,DCAUtility.DEF_DPPORTNO
										,sLogConfigFilePath
										,sLogConfigFilePath
										,sLogFileFolderPath
										,sThirdDeviceDPFolderPath);
		}
		catch (DPException ex)
		{
			// A DPException from the plugin's initialize gets its own code; any other exception,
			// including one raised while building the paths, gets a separate code.
			m_objErrorInfo 
			= new ErrorInfo(
								16108
						    	,ex);
			return false;
		}
		catch(java.lang.Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(
										16463,
										ex);
			return false;
		}
		return true;
	}
	
	/**
	 * Method to initialize(start) DCA web interface			
	 * 
	 * @param enComType Selected communication type.
	 * @return boolean return true if started successful else false.
	 */
	private boolean initWebIFWrapper(EnDCAComType enComType)
	{
		try
		{
	      	// The member is assigned before initialize runs, so it refers to the new wrapper
	      	// whether or not initialize succeeds.
	      	m_objWebIfWraper = new WebIFWrapper(enComType);
	      	try
	      	{
	      		m_objWebIfWraper.initialize();
	      		return true;
	      	}
        	catch(WebIFException ex)
        	{
		    	// A WebIFException keeps the wrapper's own ErrorInfo; other exceptions, such as
		    	// one from the constructor, get the fixed code in the outer handler.
		    	m_objErrorInfo = ex.getErrorInfo();
		    	return false;
	    	}
        }
        catch(Exception ex)
        {
        	m_objErrorInfo = new ErrorInfo(
    									17182
    									,ex);
		    return false;
	    }
	}
	
	/**
	 * Method to sends/set DCA job status information to CS Remote Care server 
	 * 
	 * @param sJobID job id
	 * @param enJobStatus job status to send
	 * @return true if setting job status success full else false.
	 */
	private boolean sendStatus(String sJobID
								,ServiceStub.EJobEvent enJobStatus)
	{
		List<ServiceStub.CDCAJobStatus> lstJobStatus = null;
		ServiceStub.CDCAJobStatus objJobStatus = null;
		try
        {
			// Inputs are checked before anything is built, so an empty job ID or a NOTSELECTED
			// status never reaches the server.
			if(sJobID == null || sJobID.isEmpty())
			{
				//job id is null or empty, Nothing to do.
				m_objErrorInfo = new ErrorInfo(17183
												,"sendStatus(): Invalid (sJobID) job id.");
				return false;
			}
			if(enJobStatus == null || enJobStatus == ServiceStub.EJobEvent.NOTSELECTED)
			{
				//Invalid job status found, Done nothing
				m_objErrorInfo = new ErrorInfo(17184
												,"sendStatus(): Invalid (enJobStatus) job status.");
				return false;
			}
			// The single status is placed in a one-element list, since the wrapper's call takes a
			// list of job statuses.
			objJobStatus = new ServiceStub.CDCAJobStatus();
			objJobStatus.setEvent(enJobStatus);
			objJobStatus.setJobID(sJobID);
			
			lstJobStatus = new ArrayList<ServiceStub.CDCAJobStatus>();
			lstJobStatus.add(objJobStatus);
			
			DCALogManager.Info("DCA Manager Module"
								+"\t"
								+"Status of job processing.. JobID: "
								+sJobID
								+" ,Status: "
								+enJobStatus);
			// Needs initWebIFWrapper to have run; a null wrapper ends up in the
			// NullPointerException handler with its own code.
			m_objWebIfWraper.setDCAJobStatus(lstJobStatus);	
        }
		catch(WebIFException ex)
		{
        	// The wrapper's code and exception are copied into a new ErrorInfo rather than its
        	// instance being reused.
        	m_objErrorInfo = new ErrorInfo(
							        		ex.getErrorInfo().getDetailErrorCode()
							        		, ex.getErrorInfo().getException());
		    return false;
		}
		catch(java.lang.UnsupportedOperationException ex)
        {
        	m_objErrorInfo = new ErrorInfo(
    									17185
    									,ex);
			return false;
        }
        catch(java.lang.ClassCastException ex)
        {
        	m_objErrorInfo = new ErrorInfo(
    									17186
    									,ex);
			return false;
        }
        catch(java.lang.NullPointerException ex)
        {
        	m_objErrorInfo = new ErrorInfo(
    									17187
    									,ex);
			return false;
        }
        catch(java.lang.IllegalArgumentException ex)
        {
        	m_objErrorInfo = new ErrorInfo(
    									17188
    									,ex);
			return false;
        }
        catch(Exception ex)
        {
        	m_objErrorInfo = new ErrorInfo(
    									17189
    									,ex);
		    return false;
	    }
		return true;
	}
	
	/**
	 * Method responsible to delete notified data:
	 * Steps:
	 * 1.Delete the CSRC job info file
	 * 2.Get temp folder location
	 * 3.Delete update folder and its content
	 */
	private void removeNotifiedData()
	{
		CSRCJobSetupSetting objCSRCJobSetupSetting = null; //CSRC job settings
		DCAUtility objDCAUtil = null;	//Generic utility object
		String sLocalFolderLoc = null; //Update folder location
		File objFile = null; //File object
		
		try 
		{
			// Step 1: Delete the job info file
			objCSRCJobSetupSetting = new CSRCJobSetupSetting();
			
			// Delete CSRC job info file
			if(objCSRCJobSetupSetting.deleteCSRCJobInfoFile() == false)
			{
				// A failed delete is only logged; the method goes on to clear the update folder
				// either way.
				DCALogManager.Error("DCA Manager Module"
									+"\t"
									+"removeNotifiedData(): Failed to Delete CSRC job info file."
									, objCSRCJobSetupSetting.getErrorInfo().getDetailErrorCode(), objCSRCJobSetupSetting.getErrorInfo().getException());	
			}
        	DCALogManager.Debug("DCA Manager Module"
                                +"\t"
                                +"removeFailedUpdateData(): CSRC Job info file successfullly deleted.");
			
			// Step 2: Get Temp folder location
			objDCAUtil = new DCAUtility();
			// A null or empty temp path is logged here, and the method returns without deleting
			// the update folder.
			sLocalFolderLoc = objDCAUtil.getTempFolderPath();
			if(sLocalFolderLoc == null || sLocalFolderLoc.isEmpty())
			{
				DCALogManager.Error("DCA Manager Module"
									+"\t"
									+"removeNotifiedData(): Failed to get temp folder path, Update folder not deletd."
									, objDCAUtil.getErrorInfo().getDetailErrorCode(), objDCAUtil.getErrorInfo().getException());
				return;
			}
			
			// Step 3: Delete Update folder
			sLocalFolderLoc = sLocalFolderLoc
								+File.separator
								+"Update";
			// The update folder sits directly under the temp folder, so a temp path of C:\Temp
			// gives C:\Temp\Update.
			objFile = new File(sLocalFolderLoc);
			// A failed folder delete is only logged, with the utility's own code and exception.
			if (objDCAUtil.deleteFolder(objFile) == false)
			{
				DCALogManager.Error("DCA Manager Module"
									+"\t"
									+"removeNotifiedData(): Failed to delete update folder and its content."
									, objDCAUtil.getErrorInfo().getDetailErrorCode(), objDCAUtil.getErrorInfo().getException());
				
			}
        	DCALogManager.Debug("DCA Manager Module"
                                +"\t"
                                +"removeNotifiedData(): Update folder successfullly deleted.");
			
		} 
        catch (NullPointerException ex)
		{
        	// Nothing is thrown to the caller; every failure is logged with a fixed code, which
        	// matters because this runs from notifyPendingJob's finally block, where an exception
        	// would replace that method's result.
        	DCALogManager.Error("DCA Manager Module"
                    +"\t"
                    +"removeNotifiedData(): NullPointerException while removing failed update data."
                    , 16209, ex);
		}
        catch (Exception ex)
		{
        	DCALogManager.Error("DCA Manager Module"
                    +"\t"
                    +"removeNotifiedData(): Exception while removing failed update data."
                    , 16210, ex);
		}
	}
	
	/**
	 * Method to send DCA start Notification, to tell CSRC host that DCA is started and active now.   
	 */
	private void sendStartNotification()
	{
		try
		{
			// Reports the agent as Active to the server and needs the wrapper created by
			// initWebIFWrapper.
			m_objWebIfWraper.setDCAStatus(ServiceStub.EDCAStatus.Active);
			DCALogManager.Info("DCA Manager Module"
					+"\t"
					+"sendStartNotification(): DCA start notification send to CSRC successfully.");

		}
		catch(WebIFException ex)
		{
            // Failures are only logged and m_objErrorInfo is left unchanged, so a caller cannot
            // tell that the notification was not delivered.
            DCALogManager.Error("DCA Manager Module"
                    			+"\t"
                    			+"sendStartNotification(): Failed to send DCA start notification to server."
                    			,ex.getErrorInfo().getDetailErrorCode()
                    			,ex.getErrorInfo().getException());  			
		}
        catch(Exception ex)
		{
            DCALogManager.Error("DCA Manager Module"
                     			+"\t"
                     			+"sendStartNotification(): Failed to send DCA start notification to server."
                     			,18950
                     			,ex);  			
		}
	}
	

	
	/**
	 * Sets the DCA status at CSRC to InActive; a WebIFException is logged with the detail code and
	 * cause it carries, any other exception with a fixed code, and the caller never sees either.
	 */
	private void sendStopNotification() {
		try {
			m_objWebIfWraper.setDCAStatus(ServiceStub.EDCAStatus.InActive);
			
			DCALogManager.Info("DCA Manager Module\t" + "sendStopNotification(): DCA stop notification send to CSRC successfully.");
		} 
		catch (WebIFException ex) {
			DCALogManager.Error("DCA Manager Module\t" + "sendStopNotification(): Failed to send DCA stop notification to CSRC.", ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
		}
		catch (Exception ex) {
			DCALogManager.Error("DCA Manager Module\t" + "sendStopNotification(): Failed to send DCA stop notification to CSRC.", 18951, ex);
		}
		
	}
	/**
	 * Ends the CSRC session through the wrapper, with the same log-only error handling as
	 * sendStopNotification, so a failed logout cannot stop the caller.
	 */
	private void logOutFromCSRC() {
		try {
			m_objWebIfWraper.logout();
			
			DCALogManager.Info("DCA Manager Module\t" + "logOutFromCSRC(): successfully logout from CSRC server.");
		}
		catch (WebIFException ex) {
			DCALogManager.Error("DCA Manager Module\t" + "logOutFromCSRC(): Failed to log out from CSRC server.", ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
		}
		catch (Exception ex) {
			DCALogManager.Error("DCA Manager Module\t" + "logOutFromCSRC(): Failed to log out from CSRC server.", 19046, ex);
		}
	}
	/**
	 * Deletes the contents of the folder named by DCAUtility.getTempFolderPath through
	 * deleteFiles; returns false for a null or empty path or any exception, and true otherwise,
	 * including when nothing was found to delete.
	 */
	private boolean cleanUpTemp() {
		try {
			DCAUtility objDCAUtility = null;
			String sTempFolderPath = null;
			File objFile = null;
			
			objDCAUtility=new DCAUtility();
			
			sTempFolderPath = objDCAUtility.getTempFolderPath();
			// No path means nothing can be cleaned, and this is reported as false rather than as
			// an exception.
			if (sTempFolderPath == null || sTempFolderPath.isEmpty() == true) {
				return false;
			}
			
			objFile = new File(sTempFolderPath);
			// When neither check passes, nothing is deleted and the method still returns true.
			if (true == objFile.exists() || true == objFile.isDirectory()) {
				deleteFiles(objFile);
				DCALogManager.Info("DCA Manager Module\t" + "start(): All Files in TEMP Folder are deleted successfully");
			}
		} 
		catch (Exception e) {
			return false;
		}
		
		return true;
	}
	/**
	 * Builds the startup record in a fixed order and stops at the first missing piece, copying
	 * that source's error into m_objErrorInfo and returning false; only when every value is
	 * gathered is the record passed to setDCAInitialStartupInfo, so CSRC never receives a partly
	 * filled record.
	 */
	private boolean setDCAStartUPInfo() {
		
		String sDCAVersion = null;
		String sPluginVersion = null;
		FileVersionUtility objVersionUtil = null;
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		DCAOperateMode objOperateMode = null;
		String sJavaVersion = "";
		String sOSArchitecture = "";
		String hostname = "";
		String ipaddress = "";
		Map<String, String> mapVersionInfo = null;
		DCAInitialSetupInfo objInitSetupInfo = null;
		
		try {
			DCALogManager.Trace("DCA Manager Module\t" + "setDCAStartUPInfo()" +" method starting.");			
			objVersionUtil = new FileVersionUtility();			
			// Starts as NotSelected and is replaced by whatever DCAUtility.getDCAEdition returns.
			ServiceStub.EDCAEdition enDCAEdition = ServiceStub.EDCAEdition.NotSelected;
			
			// A null or empty DCA version ends the method, and the version utility's own error is
			// kept as the reason.
			sDCAVersion = objVersionUtil.getDCASetAppVersion();
			if (sDCAVersion == null || sDCAVersion.isEmpty() == true) {
				m_objErrorInfo = objVersionUtil.getErrorInfo();
				return false;
			}
			
			// The plugin version is read through the shared plugin field, so m_objCSRCDevPlugin
			// must already be set or the generic handler records code 19283.
			sPluginVersion = objVersionUtil.getProdPluginVersion(m_objCSRCDevPlugin);
			if (sPluginVersion == null || sPluginVersion.isEmpty() == true) {
				m_objErrorInfo = objVersionUtil.getErrorInfo();
				return false;
			}
			
			DCALogManager.Info("DCA Manager Module\t" + "Version Info\u3000--> DCAVersion: " + sDCAVersion + ", PluginVesrion: " + sPluginVersion);
			
			enDCAEdition = DCAUtility.getDCAEdition();
			DCALogManager.Info("DCA Manager Module\t" + "Edition Info\u3000--> DCAEdition: " + enDCAEdition);
			
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			// The operating mode supplies both the communication type and the operation mode
			// stored in the record; it is read once and reused for both.
			objOperateMode = objAppSetingSqliteMng.getDCASettingMode();
			if (objOperateMode == null) {
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			}
			
			DCALogManager.Info("DCA Manager Module\t" + "DCA Communication mode\u3000--> EnCommType: "+ objOperateMode.getDCAComType());
			
			// The map is looked up by the labels used below; a missing key yields null, which is
			// logged and stored as it is rather than treated as a failure.
			mapVersionInfo = objVersionUtil.readVersionInfo();
			if(mapVersionInfo == null){
				m_objErrorInfo = objVersionUtil.getErrorInfo();
				return false;
			}
			
			sJavaVersion=mapVersionInfo.get("Java Runtime Environment");
			DCALogManager.Info("DCA Manager Module\t" + "DCA Java Version: "+ sJavaVersion);
			
			sOSArchitecture=mapVersionInfo.get("OS Architecture");
			DCALogManager.Info("DCA Manager Module\t" + "DCA OS Architecture: "+ sOSArchitecture);
			
			// The IP address comes from getIPAddress and the host name from
			// InetAddress.getLocalHost; an UnknownHostException from the latter falls into the
			// generic handler with code 19283.
			ipaddress=getIPAddress();	
			DCALogManager.Info("DCA Manager Module\t" + "IP Address: " + ipaddress);
			
			hostname=InetAddress.getLocalHost().getHostName();
			
			DCALogManager.Info("DCA Manager Module\t" + "OS Hostname: "+ hostname);			
			
			objInitSetupInfo=new DCAInitialSetupInfo();
			objInitSetupInfo.setDCAVersion(sDCAVersion);
			objInitSetupInfo.setPluginVersion(sPluginVersion);
			objInitSetupInfo.setDCAEdition(enDCAEdition);
			objInitSetupInfo.setDCACommType(objOperateMode.getDCAComType());
			objInitSetupInfo.setJavaVersion(sJavaVersion);
			objInitSetupInfo.setOSArchitecture(sOSArchitecture);
			objInitSetupInfo.setOpeMode(objOperateMode.getOperateMode());
						
			DCALogManager.Info("DCA Manager Module\t" + "DCA Operation Mode: " + objOperateMode.getOperateMode());
			
			objInitSetupInfo.setIPAddress(ipaddress);			
			objInitSetupInfo.setHostname(hostname);
				
			// E-mail communication needs the registered DCA GUID
			if(objOperateMode.getDCAComType()==EnDCAComType.EMAIL 
				|| objOperateMode.getDCAComType()==EnDCAComType.EMAIL_RO)
			{
				// Only the two e-mail communication types need the GUID; if any link of this
				// settings chain is null, the whole start fails and the settings manager's last
				// error becomes the reason.
				BasicSetup objBasicSetup=objAppSetingSqliteMng.getBasicSetup();
				
				if(objBasicSetup == null 
					|| objBasicSetup.getCSRCRegistSetup() == null
					|| objBasicSetup.getCSRCRegistSetup().getDCARegistInformation() == null
					|| objBasicSetup.getCSRCRegistSetup().getDCARegistInformation().getDCAID() == null
					|| objBasicSetup.getCSRCRegistSetup().getDCARegistInformation().getDCAID().getGuid()==null)
				{
					m_objErrorInfo=objAppSetingSqliteMng.getErrorInfo();
					return false;
				}
				
				objInitSetupInfo.setGuid(objBasicSetup.getCSRCRegistSetup().getDCARegistInformation().getDCAID().getGuid());
			}			
			
			// Hands the finished record to the wrapper; a WebIFException here keeps its detail
			// code and cause in m_objErrorInfo.
			m_objWebIfWraper.setDCAInitialStartupInfo(objInitSetupInfo);
			
			DCALogManager.Trace("DCA Manager Module\t" + "setDCAStartUPInfo()" + " method End.");
			
			return true;
		}
		catch (WebIFException ex) {
			m_objErrorInfo = new ErrorInfo(ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());	
		}
		catch (Exception ex) {
			// Any other exception, including a null field dereference, is recorded under code
			// 19283 and the method returns false.
			m_objErrorInfo = new ErrorInfo(19283, ex);
		}
		
		return false;
	}
	
	/**
	 * Runs each schema upgrade step against the counter history, managed and unmanaged device,
	 * operation history and common databases; a failed step is logged and the next step still
	 * runs, so one table that cannot be upgraded does not block the others. Only an exception ends
	 * the sequence early, leaving code 19484 in m_objErrorInfo.
	 */
	private void SQLiteUpdateToCurrVersion(){
		
		try {
			
			SQLite_CounterHistoryManager objCntrManger =new SQLite_CounterHistoryManager();
			SQLite_ManagedDeviceSettingManager objMngDevManager =new SQLite_ManagedDeviceSettingManager();
			SQLite_UnManagedDeviceSettingManager objUnMngDevManager =new SQLite_UnManagedDeviceSettingManager();
			SQLite_OperationHistoryManager objOpeHistmanager=new SQLite_OperationHistoryManager();
		
			// The first three counter history steps check getErrorInfo for null and log at Info
			// level when a step failed without recording an error.
			if(!objCntrManger.AlterCounterHistoryRangeInfoTable()){
				if(objCntrManger.getErrorInfo() != null)
					DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to set alter COUNTER_HISTORY_RANGE_INFO table.", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());
				else
					DCALogManager.Info("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Error occured in AlterCounterHistoryRangeInfoTable().");
			}
			
			if(!objCntrManger.CreateROMVersionInfoTable()){
				if(objCntrManger.getErrorInfo() != null)
					DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to create ROMVERSION_INFO table.", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());
				else
					DCALogManager.Info("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Error occured in CreateROMVersionInfoTable().");
			}

			if(!objCntrManger.CreateOptionInfoTable()){
				if(objCntrManger.getErrorInfo() != null)
					DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to create OPTION_INFO table.", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());
				else
					DCALogManager.Info("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Error occured in CreateOptionInfoTable().");
			}

			if(!objCntrManger.AlterLatestStatusInfoTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter LATEST_STATUS_INFO table.", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());
			}
			
			if(!objCntrManger.AlterStatusInfoTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter STATUS_INFO table.", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());	
			}

			if (!objCntrManger.AlterTCInfoTableToAddTwoColorTotalColumn()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter TOTAL_COUNTER_INFO table, Operation : Add Two Color Total Column).", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());	
			}

			if(!objCntrManger.AlterTotalCounterInfoTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter TOTAL_COUNTER_INFO table, Operation : Failed to alter TOTAL_COUNTER_INFO table.", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());	
			}

			if(!objMngDevManager.AlterManagedDeviceInfoTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter MANAGED_DEVICE_INFO table.", objMngDevManager.getErrorInfo().getDetailErrorCode(), objMngDevManager.getErrorInfo().getException());
			}

			if(!objCntrManger.AlterSupplyCounterInfoTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter SUPPLY_COUNTER_INFO table.", objCntrManger.getErrorInfo().getDetailErrorCode(), objCntrManger.getErrorInfo().getException());
			}
			
			if(!objUnMngDevManager.AlterUnManagedDeviceInfoTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter UNMANAGED_DEVICE_INFO table.", objUnMngDevManager.getErrorInfo().getDetailErrorCode(), objUnMngDevManager.getErrorInfo().getException());
			}
			
			if(!objOpeHistmanager.AlterOperationHistoryDetailInfo()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter OPE_HISTORY_DETAIL_INFO table.", objOpeHistmanager.getErrorInfo().getDetailErrorCode(), objOpeHistmanager.getErrorInfo().getException());
			}
			
			// CreateThirdDeviceProductInfoTables belongs to this class; its failure is logged at
			// Info level without error details.
			if(!CreateThirdDeviceProductInfoTables()){
				DCALogManager.Info("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to create Thirt Device product info tables.");
			}
			
			// One common manager serves the remaining four steps, so the device search list is
			// altered and its SNMPv3 columns removed before the SNMP profile table is created.
			SQLite_CommonManager sqliteCommonManager=new SQLite_CommonManager();
			if(!sqliteCommonManager.alterDeviceSearchListTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to alter DEV_SEARCH_ADDRESS_LIST table.", sqliteCommonManager.getErrorInfo().getDetailErrorCode(), sqliteCommonManager.getErrorInfo().getException());
			}
			
			if(!sqliteCommonManager.RemoveSnmpV3ParametersFromDeviceSearchListTbl()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to drop snmpV3 setting parameters from DEV_SEARCH_ADDRESS_LIST table.", sqliteCommonManager.getErrorInfo().getDetailErrorCode(), sqliteCommonManager.getErrorInfo().getException());
			}
			if(!sqliteCommonManager.CreateSnmpProfileInfoTable()){
				DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to create SNMP_PROFILE_INFO table.", sqliteCommonManager.getErrorInfo().getDetailErrorCode(), sqliteCommonManager.getErrorInfo().getException());
			}			
			
			// A failure here with no recorded error is logged as a warning instead of an error.
			if(!sqliteCommonManager.UpdateRequiredAlertFilterSetting()){
				if(sqliteCommonManager.getErrorInfo() != null)
					DCALogManager.Error("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Failed to update required alert filter table.", sqliteCommonManager.getErrorInfo().getDetailErrorCode(), sqliteCommonManager.getErrorInfo().getException());
				else
					DCALogManager.Warn("DCA Manager Module\t" + "SQLiteUpdateToCurrVersion: Error occured in UpdateRequiredAlertFilterSetting().");
			}			
			
		} 
		catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(19484, ex);
			
		}			
	}
	
	/**
	 * Runs each initialisation step in turn and only logs a false result, so later steps still
	 * run; an exception stops the remaining steps and is logged under code 15203 without touching
	 * m_objErrorInfo.
	 */
	private void InitSQLite(){
		
		ProductsPluginVersionSetting objProductSetting = null;

		try {
			
			DCALogManager.Trace("DCA Manager Module\t" + "InitSQLite() method start.");
			
			if(!InitAppSetting()){				
				DCALogManager.Info("DCA Manager Module\t" + "InitSQLite()-InitAppSetting()- failed ");
			}	
			
			// The product plugin version file is deleted after the app settings are initialised
			// and before the device and history stores.
			objProductSetting = new ProductsPluginVersionSetting();
			if(!objProductSetting.deleteProductPluginFile()){
				DCALogManager.Error("DCA Manager Module\t" + "InitSQLite()-deleteProductPluginFile()- failed ", objProductSetting.getErrorInfo().getDetailErrorCode(), objProductSetting.getErrorInfo().getException());
			}					
			
			if(!InitManagedDeviceInfo()){					
				DCALogManager.Info("DCA Manager Module\t" + "InitSQLite()-InitManagedDeviceInfo()- failed ");
			}
			if(!InitUnManagedDeviceInfo()){				
				DCALogManager.Info("DCA Manager Module\t" + "InitSQLite()-InitUnManagedDeviceInfo()- failed ");
			}
			if(!InitCommonDB()){					
				DCALogManager.Info("DCA Manager Module\t" + "InitSQLite()-InitCommonDB()-[SQLlite] failed ");
			}
			if(!InitOperationHistory()){					
				DCALogManager.Info("DCA Manager Module\t" + "InitSQLite()-InitOperationHistory()- failed ");
			}
			if(!InitCounterHistory()){					
				DCALogManager.Info("DCA Manager Module\t" + "InitSQLite()-InitCounterHistory()-[SQLlite] failed ");
			}
			
			// The last-execution status file is deleted as the final step, after every store has
			// been initialised.
			LastProcExecSetting objSetting = new LastProcExecSetting();
			if(!objSetting.deleteLastExercutionProcStatusFile()){				
				DCALogManager.Info("DCA Manager Module\t" + "InitSQLite()-deleteLastExercutionProcStatusFile()-" + "function failed.");
			}
			
			DCALogManager.Trace("DCA Manager Module\t" + "InitSQLite() method end.");
		} 
		catch (Exception ex) {

			ErrorInfo objErrorInfo = new ErrorInfo(15203, ex);
			DCALogManager.Error("DCA Manager Module\t" + "InitSQLite()-Exception occured ",objErrorInfo.getDetailErrorCode(),objErrorInfo.getException());
			
		}
	}
    /**
     * Adds defaults only for keys that are absent, so values already stored are never overwritten.
     * For example, if the stored map lacks only GATEWAYINFO_HTTP_PORT, the write-back map holds
     * just {GATEWAYINFO_HTTP_PORT: "80"}. Any exception is caught and logged, and the method
     * returns false.
     */
    private boolean InitAppSetting()
    {
        try
        {
            DCALogManager.Trace("DCA Manager Module\tInitAppSetting() method start.");
            
            // The one manager instance serves three purposes: the existence check, the read and
            // write of settings, and the field removal below. After a failed call, its
            // getErrorInfo supplies the error code and exception that get logged.
            SQLite_AppSettingManager objAppSettingMng = new SQLite_AppSettingManager();
            
            /*read out current application setting data*/
            HashMap<String,String> objHasMap =new HashMap<String, String>();
            // Stays null when the settings file does not exist, because it is only created inside
            // the existence branch.
            HashMap<String,String> objTempHasMap =null;
            // These two scratch variables are reused by every default below, so each block must
            // assign its own value before the put.
            Integer nValue = -1;
            String sValue ="";
            
            // Password defaults go through this adapter's marshal before they are stored, while
            // every other key is stored as plain text.
            PasswordAdapter objPassAdapter = new PasswordAdapter();
            
            /*check application setting data file exist or not*/
            if(objAppSettingMng.isFileExist())
            {
                /*application setting data exist*/
                objHasMap = objAppSettingMng.readAppSettingData();
                
                /*Initialize the variable*/
                objTempHasMap = new HashMap<String,String>();
                
                //check GATEWAYINFO_REMOTE_URL
                if(!objHasMap.containsKey("GATEWAYINFO_REMOTE_URL"))
                {
                    // This default applies only when the stored map has no GATEWAYINFO_REMOTE_URL
                    // key at all; an existing empty value is kept as it is.
                    sValue = "http://127.0.0.1/WebDAV/";
                    objTempHasMap.put("GATEWAYINFO_REMOTE_URL", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_REMOTE_URL: " + sValue);
                }
                
                //check GATEWAYINFO_REMOTE_USERID
                if(!objHasMap.containsKey("GATEWAYINFO_REMOTE_USERID"))
                {
                    sValue = "";
                    objTempHasMap.put("GATEWAYINFO_REMOTE_USERID", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_REMOTE_USERID: " + sValue);
                }
                
                //check GATEWAYINFO_REMOTE_PASSWORD
                if(!objHasMap.containsKey("GATEWAYINFO_REMOTE_PASSWORD"))
                {
                    sValue = "";
                    // The empty default password is stored in marshalled form, so code reading
                    // this key sees the same form as for a password saved later.
                    objTempHasMap.put("GATEWAYINFO_REMOTE_PASSWORD", objPassAdapter.marshal(sValue));
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_REMOTE_PASSWORD: " + sValue);
                } 

                //check GATEWAYINFO_INTERVAL
                if(!objHasMap.containsKey("GATEWAYINFO_INTERVAL"))
                {
                    // Numeric defaults are written with Integer.toString because the setting map
                    // holds only strings; 10 is stored as "10".
                    nValue = 10;
                    objTempHasMap.put("GATEWAYINFO_INTERVAL", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_INTERVAL: " + nValue.toString());
                } 
                
                //check GATEWAYINFO_CENTERID
                if(!objHasMap.containsKey("GATEWAYINFO_CENTERID"))
                {
                    sValue = "";
                    objTempHasMap.put("GATEWAYINFO_CENTERID", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_CENTERID: " + sValue);
                } 

                //check GATEWAYINFO_LOCAL_DIR
                if(!objHasMap.containsKey("GATEWAYINFO_LOCAL_DIR"))
                {
                    sValue = "";
                    objTempHasMap.put("GATEWAYINFO_LOCAL_DIR", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_LOCAL_DIR_URL: " + sValue);
                } 
                
                //check GATEWAYINFO_MFP_ACCOUNT
                if(!objHasMap.containsKey("GATEWAYINFO_MFP_ACCOUNT"))
                {
                    sValue = "";
                    objTempHasMap.put("GATEWAYINFO_MFP_ACCOUNT", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_MFP_ACCOUNT: " + sValue);
                } 

                //check GATEWAYINFO_MFP_PASSWORD
                if(!objHasMap.containsKey("GATEWAYINFO_MFP_PASSWORD"))
                {
                    sValue = "";
                    objTempHasMap.put("GATEWAYINFO_MFP_PASSWORD", objPassAdapter.marshal(sValue));
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_MFP_PASSWORD: " + sValue);
                } 
                
                //check GATEWAYINFO_ENABLE
                if(!objHasMap.containsKey("GATEWAYINFO_ENABLE"))
                {
                    // Gateway use stays off by default, with "0" stored for GATEWAYINFO_ENABLE.
                    nValue = 0;
                    objTempHasMap.put("GATEWAYINFO_ENABLE", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_ENABLE: " + nValue.toString());
                } 
                
                //check GATEWAYINFO_HTTP_PORT
                if(!objHasMap.containsKey("GATEWAYINFO_HTTP_PORT"))
                {
                    // The port defaults are 80 for HTTP here and 443 for HTTPS below, each stored
                    // as a decimal string.
                    nValue = 80;
                    objTempHasMap.put("GATEWAYINFO_HTTP_PORT", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_HTTP_PORT: " + nValue.toString());
                } 
                
                //check GATEWAYINFO_HTTPS_PORT
                if(!objHasMap.containsKey("GATEWAYINFO_HTTPS_PORT"))
                {
                    nValue = 443;
                    objTempHasMap.put("GATEWAYINFO_HTTPS_PORT", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_HTTPS_PORT: " + nValue.toString());
                } 
                
                //check GATEWAY_CONNECTION_ERR_NOTIFY
                if(!objHasMap.containsKey("GATEWAY_CONNECTION_ERR_NOTIFY"))
                {
                    nValue = 0;
                    objTempHasMap.put("GATEWAY_CONNECTION_ERR_NOTIFY", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAY_CONNECTION_ERR_NOTIFY: " + nValue.toString());
                } 
                
                //check GATEWAY_CONNECTION_ERR_EMAIL_SUBJECT
                if(!objHasMap.containsKey("GATEWAY_CONNECTION_ERR_EMAIL_SUBJECT"))
                {
                    sValue = "";
                    objTempHasMap.put("GATEWAY_CONNECTION_ERR_EMAIL_SUBJECT", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAY_CONNECTION_ERR_NOTIFY: " + sValue);
                } 
                
                //check GATEWAY_CONNECTION_ERR_EMAIL_BODY
                if(!objHasMap.containsKey("GATEWAY_CONNECTION_ERR_EMAIL_BODY"))
                {
                    sValue = "";
                    objTempHasMap.put("GATEWAY_CONNECTION_ERR_EMAIL_BODY", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:GATEWAY_CONNECTION_ERR_EMAIL_BODY: " + sValue);
                } 
                
                //check ADAPTER_EMAIL_ADDRESS
                if(!objHasMap.containsKey("ADAPTER_EMAIL_ADDRESS"))
                {
                    sValue = "";
                    objTempHasMap.put("ADAPTER_EMAIL_ADDRESS", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:DCA_ADAPTER_EMAIL_ADDRESS: " + sValue);
                } 
                
                //check AUTO_CSRC_MNG_RESTORE
                if(!objHasMap.containsKey("AUTO_CSRC_MNG_RESTORE"))
                {
                    // AUTO_CSRC_MNG_RESTORE defaults to on ("1"), and its time below defaults to
                    // the text "03:00".
                    nValue = 1;
                    objTempHasMap.put("AUTO_CSRC_MNG_RESTORE", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:AUTO_CSRC_MNG_RESTORE: " + nValue.toString());
                } 
                
                //check AUTO_CSRC_MNG_RESTORE_TIME
                if(!objHasMap.containsKey("AUTO_CSRC_MNG_RESTORE_TIME"))
                {
                    sValue = "03:00";
                    objTempHasMap.put("AUTO_CSRC_MNG_RESTORE_TIME", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:AUTO_CSRC_MNG_RESTORE_TIME: " + sValue);
                }
                
                //check THIRD_DEVICE_SUPPORT
                if(!objHasMap.containsKey("THIRD_DEVICE_SUPPORT"))
                {
                    // THIRD_DEVICE_SUPPORT and the two DEV_REG keys that follow all default to
                    // "0".
                    nValue = 0; 
                    objTempHasMap.put("THIRD_DEVICE_SUPPORT", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:THIRD_DEVICE_SUPPORT: " + sValue);
                }
                
                //Check the device register auto or none
                if(!objHasMap.containsKey("DEV_REG_AUTO"))
                {
                    nValue = 0; 
                    objTempHasMap.put("DEV_REG_AUTO", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:DEV_REG_AUTO: " + sValue);
                } 
                
                //check DEV_REG_AUTO_DEL
                if(!objHasMap.containsKey("DEV_REG_AUTO_DEL"))
                {
                    nValue = 0; 
                    objTempHasMap.put("DEV_REG_AUTO_DEL", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:DEV_REG_AUTO_DEL: " + sValue);
                }
                
                //check CSRC_COM_EMAIL_ATTACH_PSWD, stored encoded
                if(!objHasMap.containsKey("CSRC_COM_EMAIL_ATTACH_PSWD"))
                {
                    // The literal default is passed through marshal, like the other password keys,
                    // and the log line prints asterisks instead of the value.
                    objTempHasMap.put("CSRC_COM_EMAIL_ATTACH_PSWD", objPassAdapter.marshal("<ATTACH_PASSWORD>"));
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:CSRC_COM_EMAIL_ATTACH_PSWD: ****");
                }
                
                //check PROXY_REALM
                if(!objHasMap.containsKey("PROXY_REALM"))
                {
                    sValue = "";
                    objTempHasMap.put("PROXY_REALM", sValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:PROXY_REALM: " + sValue);
                }
                
                //check DEV_SEARCH_RESUME
                if(!objHasMap.containsKey("DEV_SEARCH_RESUME"))
                {
                    nValue = 1; 
                    objTempHasMap.put("DEV_SEARCH_RESUME", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:DEV_SEARCH_RESUME: " + nValue.toString());
                }
                
                //check DEV_SEARCH_MODE
                if(!objHasMap.containsKey("DEV_SEARCH_MODE"))
                {
                    nValue = 0; 
                    objTempHasMap.put("DEV_SEARCH_MODE", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:DEV_SEARCH_MODE: " + nValue.toString());
                }
                
                //set application setting data
                if ((objTempHasMap.size() > 0) && !(objAppSettingMng.setAppSettingData(objTempHasMap)))
                {
                    // Reached only when at least one key was missing and the write failed; a map
                    // with nothing missing skips the write entirely and cannot fail here.
                    DCALogManager.Error("DCA Manager Module\tInitAppSetting()-setAppSettingData failed.",objAppSettingMng.getErrorInfo().getDetailErrorCode(),objAppSettingMng.getErrorInfo().getException());
                    return false;
                }
            }
            
            //remove unnecessary fields from "appsetting" table
            List<String> lstFields = new ArrayList<String>(); 
            // These three key names are the ones createLog4j2ConfigFile looks up in the maps read
            // from the Log4j files, so here they are removed from the application settings.
            lstFields.add("LOG_LEVEL");
            lstFields.add("LOG_MAX_FILE_SIZE");
            lstFields.add("LOG_MAX_BACKUP_INDEX");
            // The removal runs even when the settings file did not exist and no defaults were
            // written, because it sits outside the existence branch.
            if(!objAppSettingMng.removeUnnecessoryFieldsFromAppSetting(lstFields))
            {
                // A failed removal returns false even when the defaults above were already
                // written, so those writes are not undone.
                DCALogManager.Error("DCA Manager Module\tInitAppSetting()-removeUnnecessoryFieldsFromAppSetting failed.",objAppSettingMng.getErrorInfo().getDetailErrorCode(),objAppSettingMng.getErrorInfo().getException());
                return false;
            }
            // The end trace is logged only after both the default write-back and the removal
            // succeeded.
            DCALogManager.Trace("DCA Manager Module\tInitAppSetting() method end.");
        }
        catch(Exception ex)
        {
            // Every exception from the reads, the marshalling or the writes ends here and is
            // wrapped in an ErrorInfo with this fixed code, so the log gives no sign of which step
            // failed.
            ErrorInfo objErrorInfo = new ErrorInfo(15821, ex);
            DCALogManager.Error("DCA Manager Module\tInitAppSetting()-Exception occured ", objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
            return false;
        }
        
        // Returns true both after a full default pass and when the settings file was absent,
        // provided the field removal succeeded.
        return true;
    }
    
    /**
     * To migrate Log4j config files to Log4j2 config file
     * 
     */
    private boolean migrateLog4jToLog4j2ConfigFile()
    {
        // The three maps are declared outside the try so that the finally block can still pass
        // them on when reading failed partway; any map that was not filled stays empty.
        HashMap<String,String> dcaServiceLog4jConfigSetting = new HashMap<String, String>();
        HashMap<String,String> dpLog4jConfigSetting = new HashMap<String, String>();
        HashMap<String,String> fualtyCounterLog4jConfigSetting = new HashMap<String, String>();
        
        // Messages here go to System.out rather than DCALogManager, because the logging
        // configuration is the very thing being migrated.
        try
        {
            // Each old file is read only if it exists, so a missing file leaves its map empty and
            // its module falls back to defaults in createLog4j2ConfigFile.
            if(IsConfigFileExist("DCAServiceLog4jConfig.xml"))
            {
                //Get Log Setting Data
                DCALogManager.ReadLogSettingFromLog4JXML("DCAServiceLog4jConfig.xml", dcaServiceLog4jConfigSetting);    
            }
            
            if(IsConfigFileExist("DPLog4jConfig.xml"))
            {
                //Get Log Setting Data
                DCALogManager.ReadLogSettingFromLog4JXML("DPLog4jConfig.xml", dpLog4jConfigSetting);   
            }
            
            if(IsConfigFileExist("CounterLog4jConfig.xml"))
            {
                //Get Log Setting Data
                DCALogManager.ReadLogSettingFromLog4JXML("CounterLog4jConfig.xml", fualtyCounterLog4jConfigSetting);    
            }
            
            // Having no settings at all is not an error; the finally block still writes a Log4j2
            // file with every value taken from the defaults.
            if(dcaServiceLog4jConfigSetting.isEmpty() && dpLog4jConfigSetting.isEmpty() && fualtyCounterLog4jConfigSetting.isEmpty())
            {
                System.out.println("DCA Manager Module\tmigrateLog4jToLog4j2ConfigFile(): Log Settings are not present for migration.");
            }
        }
        catch(Exception ex)
        {
            // This returns false, but the finally block below still runs afterwards, so the Log4j2
            // file can still be created and the old files deleted.
            System.out.println("DCA Manager Module\tmigrateLog4jToLog4j2ConfigFile()-Exception occured" + "\tException Message: "+ex.getMessage());
            return false;
        }
        finally
        {
            //Create DCAServiceLog4j2Config.xml file
            if(!IsConfigFileExist("DCAServiceLog4j2Config.xml"))
            {
                // The new file is built only when it does not exist yet, so calling the method a
                // second time keeps a Log4j2 file that was already written. A false from here
                // replaces any return value already pending from the try or catch.
                if(!createLog4j2ConfigFile(dcaServiceLog4jConfigSetting, dpLog4jConfigSetting, fualtyCounterLog4jConfigSetting))
                {
                    return false;
                }
            }
            
            // The old files are deleted only after the new file is in place, either newly created
            // or already present, because a failed creation returns before reaching this point.
            if(IsConfigFileExist("DCAServiceLog4jConfig.xml"))
            {
                deleteLog4jConfigFile("DCAServiceLog4jConfig.xml");
            }
            
            if(IsConfigFileExist("DPLog4jConfig.xml"))
            {
               deleteLog4jConfigFile("DPLog4jConfig.xml");
            }
            
            if(IsConfigFileExist("CounterLog4jConfig.xml"))
            {
               deleteLog4jConfigFile("CounterLog4jConfig.xml");
            }
        }
        // Reached only when the try block finished without an exception and the finally block did
        // not return false.
        return true;
    }
    
    
    /**
     * Create DCA Service Log4j2 Config file
     * 
     */
    private boolean createLog4j2ConfigFile(HashMap<String,String> dcaServiceLog4jConfigSetting, HashMap<String,String> dpLog4jConfigSetting, HashMap<String,String> fualtyCounterLog4jConfigSetting)
    {
        try
        {
            // A null map is replaced by an empty one, so the containsKey lookups below fall
            // through to the default values instead of throwing.
            if(dcaServiceLog4jConfigSetting == null)
            {
                dcaServiceLog4jConfigSetting = new HashMap<String,String>();
            }
            
            if(dpLog4jConfigSetting == null)
            {
                dpLog4jConfigSetting = new HashMap<String,String>();
            }
            
            if(fualtyCounterLog4jConfigSetting == null)
            {
                fualtyCounterLog4jConfigSetting = new HashMap<String,String>();
            }
            
            // Points at whichever input map belongs to the module in the current loop pass; the
            // switch sets it before any lookup.
            HashMap<String,String> log4jConfigSettings = null;
            
            //Create New Config XML Document
            
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // The document is built in memory and written to disk in one transform at the end, so
            // a failure at any earlier step leaves no partial file.
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

            // root elements
            Document document  = docBuilder.newDocument();

            //1. Configuration 
            Element configuration = document.createElement("Configuration");
            // The result has the shape Configuration > (Appenders, Loggers). Each module adds one
            // RollingFile under Appenders and one Logger under Loggers, and Root is appended last.
            document.appendChild(configuration);
            // status sets the level of Log4j2's own internal messages, and monitorInterval makes
            // Log4j2 check the file for changes every 60 seconds.
            configuration.setAttribute("status","WARN");
            configuration.setAttribute("monitorInterval","60");
            
            //2. Appenders
            Element appenders = document.createElement("Appenders");
            configuration.appendChild(appenders);
            
            //3. Loggers
            Element loggers = document.createElement("Loggers");
            configuration.appendChild(loggers);
            
            // An EnumSet iterates in enum declaration order, not in the order given to of(), so
            // the order of appenders and loggers in the file follows EnLogSupportedDCAModules.
            EnumSet<EnLogSupportedDCAModules> log4jLogSupportedDCAModule = EnumSet.of(EnLogSupportedDCAModules.DCAChildProcess,EnLogSupportedDCAModules.DCADevicePluginDP,EnLogSupportedDCAModules.DCADevicePluginCounter);
            
            for (EnLogSupportedDCAModules en : log4jLogSupportedDCAModule)
            {
                // New elements are created on each pass, so every module gets its own appender,
                // logger and reference.
                Element rollingFile = document.createElement("RollingFile");
                Element logger = document.createElement("Logger");
                Element appenderRef = document.createElement("AppenderRef");
                
                // The switch picks the input map, the appender name, the log path property and the
                // logger name for each module. The logger's AppenderRef must name the same
                // appender the RollingFile declares.
                switch (en)
                {
                    case DCAChildProcess:
                        log4jConfigSettings = dcaServiceLog4jConfigSetting;
                        
                        //2.1. RollingFile 
                        rollingFile.setAttribute("name", "DCAChildProcessFileAppender");
                        // ${sys:ServiceLogFilepath} is resolved by Log4j2 from a Java system
                        // property when the configuration loads, so that property must be set
                        // before logging starts.
                        rollingFile.setAttribute("fileName", "${sys:ServiceLogFilepath}");
                        // The date and %i index in the pattern name each rolled file. For example,
                        // a second size-based roll on the same day gets index 2, and the .zip
                        // suffix makes Log4j2 compress the rolled file.
                        rollingFile.setAttribute("filePattern", "${sys:ServiceLogFilepath}.%d{yyyy-MM-dd}.%i.zip");
                        
                        //3.1. Logger
                        logger.setAttribute("name", "DCAChildProcessLogger");
                        
                        //3.1.1 Appender Ref
                        appenderRef.setAttribute("ref", "DCAChildProcessFileAppender");
                        
                        break;
                        
                    case DCADevicePluginDP:
                        log4jConfigSettings = dpLog4jConfigSetting;
                        
                        //2.3. RollingFile 
                        rollingFile.setAttribute("name", "DevicePluginFileAppender");
                        rollingFile.setAttribute("fileName", "${sys:DPLogFilepath}");
                        rollingFile.setAttribute("filePattern", "${sys:DPLogFilepath}.%d{yyyy-MM-dd}.%i.zip");
                        
                        //3.3. Logger
                        logger.setAttribute("name", "DevicePluginLogger");
                        
                        //3.3.1 Appender Ref
                        appenderRef.setAttribute("ref", "DevicePluginFileAppender");
                        break;
                        
                    case DCADevicePluginCounter:
                        log4jConfigSettings = fualtyCounterLog4jConfigSetting;
                        //2.2. RollingFile 
                        rollingFile.setAttribute("name", "FaultyCounterDataAppender");
                        rollingFile.setAttribute("fileName", "${sys:CounterLogFilepath}");
                        rollingFile.setAttribute("filePattern", "${sys:CounterLogFilepath}.%d{yyyy-MM-dd}.%i.zip");
                        
                        //3.2. Logger
                        logger.setAttribute("name", "FaultyCounterDataLogger");
                        
                        //3.2.1 Appender Ref
                        appenderRef.setAttribute("ref", "FaultyCounterDataAppender");
                        
                        break;
                        
                    default:
                        System.out.println("CreateLog4j2ConfigFile()- Invalid log4j2 config file");
                        return false;
                }
                
                // Everything from here to the end of the loop is shared by all three modules; only
                // the values taken from log4jConfigSettings differ.
                rollingFile.setAttribute("bufferedIO", "false");
                appenders.appendChild(rollingFile);
                
                //2.1.1 PatternLayout
                Element patternLayout = document.createElement("PatternLayout");
                rollingFile.appendChild(patternLayout);
                
                //2.1.1.1 Pattern
                Element pattern = document.createElement("Pattern");
                // The doubled backslashes put a literal backslash-t and backslash-n into the XML
                // text rather than real tab or newline characters, and the pattern layout reads
                // those escapes.
                pattern.appendChild(document.createTextNode("%p\\t%d{ISO8601}\\t%t\\t%m%n"));
                patternLayout.appendChild(pattern);
                
                //2.1.2 Policies
                Element policies = document.createElement("Policies");
                rollingFile.appendChild(policies);
                
                //2.1.2.1 SizeBasedTriggeringPolicy
                Element sizeBasedTriggeringPolicy = document.createElement("SizeBasedTriggeringPolicy");
                // The value is copied as it was read from the old Log4j file, without any check,
                // so its format must already be one the Log4j2 size attribute accepts.
                if (log4jConfigSettings.containsKey("LOG_MAX_FILE_SIZE"))
                {
                    sizeBasedTriggeringPolicy.setAttribute("size", log4jConfigSettings.get("LOG_MAX_FILE_SIZE"));
                }
                else
                {
                    // Without a stored size, each file rolls over once it reaches 70MB.
                    sizeBasedTriggeringPolicy.setAttribute("size", "70MB");
                }
                policies.appendChild(sizeBasedTriggeringPolicy);  
                
                //2.1.2.2 TimeBasedTriggeringPolicy
                Element timeBasedTriggeringPolicy = document.createElement("TimeBasedTriggeringPolicy");
                policies.appendChild(timeBasedTriggeringPolicy);   
                
                //2.1.3 DefaultRolloverStrategy
                Element defaultRolloverStrategy = document.createElement("DefaultRolloverStrategy");
                // The old backup-index setting becomes the rollover strategy's max, which limits
                // how many rolled files are kept for each date and index pattern.
                if (log4jConfigSettings.containsKey("LOG_MAX_BACKUP_INDEX"))
                {
                    defaultRolloverStrategy.setAttribute("max", log4jConfigSettings.get("LOG_MAX_BACKUP_INDEX"));
                }
                else
                {
                    // The default keeps 12 rolled files, and compression level 9 is always set no
                    // matter where max came from.
                    defaultRolloverStrategy.setAttribute("max", "12");
                }
                defaultRolloverStrategy.setAttribute("compressionLevel", "9");
                rollingFile.appendChild(defaultRolloverStrategy); 
                
                //3.x Logger
                if ((log4jConfigSettings.containsKey("LOG_LEVEL")))
                {
                    logger.setAttribute("level", log4jConfigSettings.get("LOG_LEVEL"));
                }
                else
                {
                    // The compareTo check against zero is true only for the same constant, so this
                    // picks the default level by module.
                    if (en.compareTo(EnLogSupportedDCAModules.DCAChildProcess) == 0)
                    {
                        // The service logger defaults to DEBUG and both device plugin loggers to
                        // TRACE; a stored LOG_LEVEL overrides either default.
                        logger.setAttribute("level", "DEBUG");
                    }
                    else if ((en.compareTo(EnLogSupportedDCAModules.DCADevicePluginDP) == 0) || (en.compareTo(EnLogSupportedDCAModules.DCADevicePluginCounter) == 0))
                    {
                        logger.setAttribute("level", "TRACE");
                    }
                }
                loggers.appendChild(logger);
                
                //3.x.1 Appender Ref
                logger.appendChild(appenderRef);   
            }
            //4. Root
            Element root = document.createElement("Root");
            // Root is set to ERROR, so any logger not named above only writes errors.
            root.setAttribute("level","ERROR");
            loggers.appendChild(root);   
            
            // write the content into xml file
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // The transformer has no stylesheet, so it copies the DOM to the output unchanged and
            // only the output properties below affect the formatting.
            Transformer transformer = transformerFactory.newTransformer();
             
            //set properties for Transformer
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // The XML declaration is kept, and the file is written with indentation.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            // This property key is read by the JDK's built-in transformer and sets the indent to
            // four spaces; plain INDENT alone does not set the width.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");

            DOMSource domSource = new DOMSource(document);
            // The relative file name resolves against the process working directory, which must be
            // the same directory that IsConfigFileExist checks in the caller.
            StreamResult streamResult = new StreamResult(new File("DCAServiceLog4j2Config.xml"));
            // This single write call is where an I/O failure surfaces; it is caught below and
            // reported by returning false.
            transformer.transform(domSource, streamResult);
            
            // The caller deletes the old Log4j files only after this returns true.
            return true;
        }
        catch(Exception ex)
        {
            // Any failure to build or write the document is printed and turned into false, so the
            // caller skips deleting the old files.
            System.out.println("DCA Manager Module\tCreateLog4j2ConfigFile()-Exception occured" + "\tException Message: "+ex.getMessage());
            return false;
        }
    }
	/**
	 * S @{Name:DeleteLog4jConfigFile} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This function deletes the given Log4j configuration file. <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' void deleteLog4jConfigFile(<font color=blue>String configFileName</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>configFileName</font> Path of the file to delete.<br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>void</font><br>
	 */
	private void deleteLog4jConfigFile(String configFileName)
	{
		// Stays null unless a delete failure or exception needs an ErrorInfo to carry its code to
		// the log.
		ErrorInfo errorInfo = null;

		try 
		{				
			File file = new File(configFileName);

			// A missing file is not an error: the method returns silently, so calling it twice in
			// a row is harmless.
			if (file.exists()) 
			{
				// File.delete reports failure by returning false rather than throwing, so that
				// case is turned into an ErrorInfo with code 19602 here; thrown exceptions get the
				// separate code 19603 below.
				if (!file.delete())
				{
					errorInfo = new ErrorInfo(19602, "Log4j configuration file Delete Error");
					DCALogManager.Error("DCA Manager Module\tDeleteLog4jConfigFile()-Exception occured ", errorInfo.getDetailErrorCode(), errorInfo.getException());		
				}
				else
					DCALogManager.Info("DeleteLog4jConfigFile()- " + configFileName + " deleted successfully");
			}
		}
		catch(Exception ex)
		{
			// Reached for example when configFileName is null, since new File(null) throws
			// NullPointerException, or when file access is refused; the failure is only logged and
			// the caller is never told.
			errorInfo = new ErrorInfo(19603, ex);
			DCALogManager.Error("DCA Manager Module\tDeleteLog4jConfigFile()-Exception occured ", errorInfo.getDetailErrorCode(), errorInfo.getException());
		}
	}
	

	
	/**
	 * F @{Name:IsConfigFileExist} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This API checks if the given config file exists or not <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' boolean IsConfigFileExist(<font color=blue>String configFileName</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>configFileName</font> Name of the Service configuration
	 * file is to be passed to this method.<br>
	 * ' <b>Default:</b> <font color=blue>None</font> Mandatory Input Parameter <br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>boolean</font> true-If file exists <br>
	 * ' false-If file doesn't exist or error<br>
	 */
	private boolean IsConfigFileExist(String configFileName)
	{
		// Returns exactly what File.exists reports; a directory with that name also counts as
		// existing.
		try
		{
			File file = new File(configFileName);
			return file.exists();
		}
		catch(Exception ex)
		{
			// Writes to standard output instead of DCALogManager, so this failure never reaches
			// the DCA log.
			System.out.println("DCA Manager Module\t" + 
					"IsConfigFileExist()-" + "Exception occured" + "\tException Message: " + ex.getMessage());
		}

		// Reached only after an exception, so false covers both "no such file" and "could not
		// check", and callers cannot tell the two apart.
		return false;
	}
	
	/**
	 * F @{Name:InitManagedDeviceInfo()} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This function initializes Managed Devices info. <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' boolean InitManagedDeviceInfo(<font color=blue>none</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>none</font><br>
	 * ' <b>Default:</b> <font color=blue>None</font> <br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>TRUE</font> - If Managed Device info init successful. <br>
	 * ' <font color=red>FALSE</font> - If Managed Device info init failed.<br>
	 */	
	private boolean InitManagedDeviceInfo()
	{
		// Any unchecked exception from the setting or SQLite objects ends in the catch below,
		// which logs code 15429 and returns false.
		try
		{
			/* Trace - Entry logs of the method InitManagedDeviceInfo() */
			DCALogManager.Trace("DCA Manager Module\tInitManagedDeviceInfo() method start.");

			/* Declaration of local variables */
			ManagedDeviceListSetting objManagedDeviceListSetting = new ManagedDeviceListSetting();
			SQLite_ManagedDeviceSettingManager objManagedDevSettingMng = new SQLite_ManagedDeviceSettingManager();
			// Filled by getDeviceList; a null result signals a read failure, while an empty list
			// passes on to addDeviceInfo.
			List<DeviceInfo> lstDevInfo = null;
			List<String> lstDeviceID = null;

			// When the file is absent the method returns true in both branches below, so a failed
			// existence check is logged as an error but still counts as success for the caller.
			if(objManagedDeviceListSetting.isManagedDeviceSettingFileExist() == false) 
			{	
				if(objManagedDeviceListSetting.getErrorInfo() != null)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitManagedDeviceInfo()" + 
							"-isManagedDeviceSettingFileExist()-" + " failed ", 
							objManagedDeviceListSetting.getErrorInfo().getDetailErrorCode(), 
							objManagedDeviceListSetting.getErrorInfo().getException());
					
					// Success is reported even though the existence check itself failed; only
					// read, write or delete failures return false.
					return true;
				}

				DCALogManager.Debug("DCA Manager Module\tInitManagedDeviceInfo()-" + ": " + 
						"ManagedDeviceSetting.xml" + " file not exist.");
				return true;
			}
			
			// The device list is read in full before anything is written, so a read failure leaves
			// both the database and the file unchanged.
			lstDevInfo = objManagedDeviceListSetting.getDeviceList(null);
			// A null list means the read failed, and the setting object's ErrorInfo is expected to
			// hold the reason that is logged.
			if(null == lstDevInfo)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitManagedDeviceInfo()" + 
						"-getDeviceList()-" + " failed ", 
						objManagedDeviceListSetting.getErrorInfo().getDetailErrorCode(), 
						objManagedDeviceListSetting.getErrorInfo().getException());				
				return false;
			}
			
			// A null return marks a failed database write; the returned ID list is used only for
			// that null test.
			lstDeviceID = objManagedDevSettingMng.addDeviceInfo(lstDevInfo,false);
			// Returning here, before deleteManagedDeviceSettingFile, keeps the file on disk when
			// the database write fails.
			if(null == lstDeviceID )
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitManagedDeviceInfo()" + 
						"-addDeviceInfo()[SQLite]-" + " failed ", 
						objManagedDevSettingMng.getErrorInfo().getDetailErrorCode(), 
						objManagedDevSettingMng.getErrorInfo().getException());				
				return false;
			}
			
			// The file is deleted only after the write, so it is never lost before its contents
			// reach SQLite; if this delete fails, false is returned although the data was already
			// written.
			if (objManagedDeviceListSetting.deleteManagedDeviceSettingFile() == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitManagedDeviceInfo()" + 
						"-deleteManagedDeviceSettingFile()-" + " failed ", 
						objManagedDeviceListSetting.getErrorInfo().getDetailErrorCode(), 
						objManagedDeviceListSetting.getErrorInfo().getException());				
				return false;
			}
			DCALogManager.Trace("DCA Manager Module\tInitManagedDeviceInfo() method end.");
			return true;
			
		}
		catch(Exception ex)
		{
			// Code 15429 identifies an unexpected exception in this method, apart from the logged
			// errors of the individual steps.
			ErrorInfo objErrorInfo = new ErrorInfo(15429, ex);
			DCALogManager.Error("DCA Manager Module\tInitManagedDeviceInfo()" + "-Exception occured ", 
								objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
		}
		// Reached only through the catch block, since every path in the try returns on its own.
		return false;
	}
	
	/**
	 * F @{Name:InitUnManagedDeviceInfo()} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This function initializes Unmanaged Devices info. <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' boolean InitUnManagedDeviceInfo(<font color=blue>none</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>none</font><br>
	 * ' <b>Default:</b> <font color=blue>None</font> <br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>TRUE</font> - If UnManaged Device info init successful. <br>
	 * ' <font color=red>FALSE</font> - If UnManaged Device info init failed.<br>
	 */
	private boolean InitUnManagedDeviceInfo()
	{
		// Same flow as InitManagedDeviceInfo: existence check, read, SQLite write, delete, with
		// any exception logged under code 15435.
		try
		{

			/* Trace - Entry logs of the method InitUnManagedDeviceInfo() */
			DCALogManager.Trace("DCA Manager Module\tInitUnManagedDeviceInfo() method start.");

			/* Declaration of local variables */
			UnManagedDeviceListSetting objUnManagedDeviceListSetting = new UnManagedDeviceListSetting();
			SQLite_UnManagedDeviceSettingManager objUnManagedDevSettingMng = new SQLite_UnManagedDeviceSettingManager();
			List<UnManagedDeviceInfoItem> lstUnManagedDevItem = null;

			/* Check Device List XML File, UnManagedDeviceSetting.xml, for exist or not */
			if(objUnManagedDeviceListSetting.isUnManagedDeviceSettingFileExist() == false) 
			{	
				// Whether or not the existence check left an ErrorInfo, an absent file is reported
				// as success.
				if(objUnManagedDeviceListSetting.getErrorInfo() != null)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitUnManagedDeviceInfo()" + 
							"-isUnManagedDeviceSettingFileExist()-" + " failed ", 
							objUnManagedDeviceListSetting.getErrorInfo().getDetailErrorCode(), 
							objUnManagedDeviceListSetting.getErrorInfo().getException());

					return true;
				}

				DCALogManager.Debug("DCA Manager Module\tInitUnManagedDeviceInfo()" + ": " + 
						"UnManagedDeviceSetting.xml" + " file not exist.");
				return true;
			}
			
			/* Read info from UnManagedDeviceSetting.xml File */
			lstUnManagedDevItem = objUnManagedDeviceListSetting.getUnmanagedDeviceList();
			// Null means the read failed; an empty list goes on to addUnManagedDevices unchanged.
			if(null == lstUnManagedDevItem)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitUnManagedDeviceInfo()" + 
						"-getUnmanagedDeviceList()-" + " failed ", 
						objUnManagedDeviceListSetting.getErrorInfo().getDetailErrorCode(), 
						objUnManagedDeviceListSetting.getErrorInfo().getException());				
				return false;
			}

			/* Write info read from UnManagedDeviceSetting.xml File to the SQLite DB */
			if (objUnManagedDevSettingMng.addUnManagedDevices(lstUnManagedDevItem,false) == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitUnManagedDeviceInfo()" + 
						"-addUnManagedDevices()[SQLite]-" + " failed ", 
						objUnManagedDevSettingMng.getErrorInfo().getDetailErrorCode(), 
						objUnManagedDevSettingMng.getErrorInfo().getException());				
				return false;
			}

			/* Delete UnManagedDeviceSetting.xml File */
			if (objUnManagedDeviceListSetting.deleteUnManagedDeviceSettingFile() == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitUnManagedDeviceInfo()" + 
						"-deleteUnManagedDeviceSettingFile()-" + " failed ", 
						objUnManagedDeviceListSetting.getErrorInfo().getDetailErrorCode(), 
						objUnManagedDeviceListSetting.getErrorInfo().getException());				
				return false;
			}

			DCALogManager.Trace("DCA Manager Module\tInitUnManagedDeviceInfo() method end.");
			return true;
		}
		catch(Exception ex)
		{
			// Code 15435 belongs to this method's exception path only; step failures above log the
			// ErrorInfo of the object that failed.
			ErrorInfo objErrorInfo = new ErrorInfo(15435, ex);
			DCALogManager.Error("DCA Manager Module\tInitUnManagedDeviceInfo()" + "-Exception occured ", 
								objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
		}
		return false;
	}
	
	
	/**
	 * F @{Name:InitCommonDB()} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This function initializes Common DB. <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' boolean InitCommonDB(<font color=blue>none</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>none</font><br>
	 * ' <b>Default:</b> <font color=blue>None</font> <br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>TRUE</font> - If common DB Init successful. <br>
	 * ' <font color=red>FALSE</font> - If common DB Init failed.<br>
	 */
	private boolean InitCommonDB()
	{
		// Starts true and is only ever set to false, so the result is the logical AND of the three
		// sub-initialisations.
		boolean bRes = true;
		try
		{
			/* Trace - Entry logs of the method InitCommonDB() */
			DCALogManager.Trace("DCA Manager Module\tInitCommonDB() method start.");
			
			// Each import is called even if an earlier one failed, so one bad file does not stop
			// the others from being moved; for example, if only InitCounterJobPeriodicSetting
			// fails, the other two still run and bRes ends false.
			if(false == InitAbnormalFailHistory())
			{
				DCALogManager.Info("DCA Manager Module\t" + 
						"InitCommonDB()" + "-InitAbnormalFailHistory()" + "- failed ");
				bRes = false;
			}
			// Failures here are logged at Info level because the called method has already logged
			// its own detailed error.
			if(false == InitCounterJobPeriodicSetting())
			{
				DCALogManager.Info("DCA Manager Module\t" + 
						"InitCommonDB()" + "-InitCounterJobPeriodicSetting()" + "- failed ");
				bRes = false;
			}
			// Runs last; its outcome alone can still turn an otherwise successful bRes to false.
			if(false == InitDevNotFoundHistSetting())
			{
				DCALogManager.Info("DCA Manager Module\t" + 
						"InitCommonDB()" + "-InitDevNotFoundHistSetting()" + "- failed ");
				bRes = false;
			}
			DCALogManager.Trace("DCA Manager Module\tInitCommonDB() method end.");
			// Returns false if any of the three sub-initialisations returned false, without saying
			// which one.
			return bRes;
		}
		catch(Exception ex) 
		{
			// The sub-initialisations catch their own exceptions, so this catch handles only
			// exceptions raised by the logging calls in this method.
			ErrorInfo objErrorInfo = new ErrorInfo(15846, ex);
			DCALogManager.Error("DCA Manager Module\tInitCommonDB()" + "-Exception occured ", 
								objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * F @{Name:InitAbnormalFailHistory()} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This function initializes AbnormalFailHistory. <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' boolean InitAbnormalFailHistory(<font color=blue>none</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>none</font><br>
	 * ' <b>Default:</b> <font color=blue>None</font><br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>TRUE</font> - If Abnormal Fail History init successful. <br>
	 * ' <font color=red>FALSE</font> - If Abnormal Fail History init  failed.<br>
	 */
	private boolean InitAbnormalFailHistory()
	{
		// Unlike the other imports, a file whose contents cannot be read is deleted and the method
		// still reports success.
		try
		{
			/* Trace - Entry logs of the method InitAbnormalFailHistory() */
			DCALogManager.Trace("DCA Manager Module\tInitAbnormalFailHistory() method start.");

			/* Declaration of local variables */
			DCAServiceAbnormalNotifySetting objDCAServiceAbnormalNotifySetting = new DCAServiceAbnormalNotifySetting();
			SQLite_CommonManager objCommonManager = new SQLite_CommonManager();

			// An absent file returns true on both branches below, whether or not the existence
			// check set an ErrorInfo.
			if(objDCAServiceAbnormalNotifySetting.isFileExist() == false)
			{
				if(objDCAServiceAbnormalNotifySetting.getErrorInfo() != null)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitAbnormalFailHistory" + 
							"-isFileExist()-" + " failed ", 
							objDCAServiceAbnormalNotifySetting.getErrorInfo().getDetailErrorCode(), 
							objDCAServiceAbnormalNotifySetting.getErrorInfo().getException());

					return true;
				}

				DCALogManager.Debug("DCA Manager Module\tInitAbnormalFailHistory" + 
						"-isFileExist(): Init abnormal fail history file not exist.");
				return true;
			}

			// Null from readFileData marks a read failure; the error is logged and the branch
			// below removes the file instead of leaving it.
			DCAServiceAbnormalNotifyInfo objAbnormalNotifyInfo = objDCAServiceAbnormalNotifySetting.readFileData();
			if(objAbnormalNotifyInfo == null)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitAbnormalFailHistory" + 
						"-readFileData()-" + " failed ", 
						objDCAServiceAbnormalNotifySetting.getErrorInfo().getDetailErrorCode(), 
						objDCAServiceAbnormalNotifySetting.getErrorInfo().getException());				
				// The unreadable file is deleted so its contents are never written to SQLite;
				// false is returned only if that delete also fails.
				if(objDCAServiceAbnormalNotifySetting.deleteFile() == false)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitAbnormalFailHistory" + 
							"-deleteFile()-" + " failed ", 
							objDCAServiceAbnormalNotifySetting.getErrorInfo().getDetailErrorCode(), 
							objDCAServiceAbnormalNotifySetting.getErrorInfo().getException());				
					return false;
				}
				// Success here means only that the unreadable file was removed; no abnormal-notify
				// data was written to the database.
				return true;
			}
			else
			{
				// The data goes to SQLite first and the file is removed afterwards, so a failed
				// write returns false with the file still on disk.
				if(!objCommonManager.writeFileData(objAbnormalNotifyInfo, false))
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitAbnormalFailHistory" + 
							"-writeFileData()-" + " failed ", 
							objCommonManager.getErrorInfo().getDetailErrorCode(), 
							objCommonManager.getErrorInfo().getException());
					return false;
				}
				/* Delete the abnormal notify setting file */			
				if(objDCAServiceAbnormalNotifySetting.deleteFile() == false)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitAbnormalFailHistory" + 
							"-deleteFile()-" + " failed ", 
							objDCAServiceAbnormalNotifySetting.getErrorInfo().getDetailErrorCode(), 
							objDCAServiceAbnormalNotifySetting.getErrorInfo().getException());				
					return false;
				}
			}

			DCALogManager.Trace("DCA Manager Module\tInitAbnormalFailHistory() method end.");
			return true;
		}
		catch(Exception ex) 
		{
			// Code 15847 marks an unexpected exception in this method; step failures log the
			// ErrorInfo of the setting or manager object instead.
			ErrorInfo objErrorInfo = new ErrorInfo(15847, ex);
			DCALogManager.Error("DCA Manager Module\tInitAbnormalFailHistory()" + "-Exception occured ", 
								objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * F @{Name:InitCounterJobPeriodicSetting()} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This function initializes CounterJob. <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' boolean InitCounterJobPeriodicSetting(<font color=blue>none</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>none</font><br>
	 * ' <b>Default:</b> <font color=blue>None</font><br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>TRUE</font> - If Counter job init successful. <br>
	 * ' <font color=red>FALSE</font> - If Counter job init  failed.<br>
	 */
	private boolean InitCounterJobPeriodicSetting()
	{
		try
		{
			/* Trace - Entry logs of the method InitCounterJobPeriodicSetting() */
			DCALogManager.Trace("DCA Manager Module\tInitCounterJobPeriodicSetting() method start.");
			/* Declaration of local variables */
			CounterJobSetting objCounterJobSetting = new CounterJobSetting();
			// Both the SQLite manager and the counter job ID setting are created before the
			// existence check, because the ID file is deleted on the no-file path as well.
			SQLite_CommonManager objCommonManager = new SQLite_CommonManager();
			DCACounterJobIDSetting objCntrJobIDDel = new DCACounterJobIDSetting();
						
			// With no counter job file the method does not simply return: after the debug log it
			// still deletes the counter job ID file and reports whether that worked.
			if(objCounterJobSetting.isCounterJobFileExist() == false)
			{
				if(objCounterJobSetting.getErrorInfo() != null)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitCounterJobPeriodicSetting" + 
							"-isCounterJobFileExist()-" + " failed ", 
							objCounterJobSetting.getErrorInfo().getDetailErrorCode(), 
							objCounterJobSetting.getErrorInfo().getException());

					return true;
				}

				DCALogManager.Debug("DCA Manager Module\tInitCounterJobPeriodicSetting" + 
						"-isCounterJobFileExist(): counter job history file not exist.");
				
				// Deleting the ID file here means it is removed whether or not a counter job file
				// was present; a failed delete makes the method return false.
				if (objCntrJobIDDel.deleteFile() == false)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitCounterJobPeriodicSetting" + 
							"-deleteFile()-" + " failed ", 
							objCntrJobIDDel.getErrorInfo().getDetailErrorCode(), 
							objCntrJobIDDel.getErrorInfo().getException());
					
					return false;
				}
				
				return true;
			}

			// Null means the job list could not be read; an empty list is passed on to
			// setCounterJobList unchanged.
			List<CounterJobSetupInfo> lstCntrJobInfo = objCounterJobSetting.getJobList();
			
			if(lstCntrJobInfo == null)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitCounterJobPeriodicSetting" + 
						"-getJobList()-" + " failed ", 
						objCounterJobSetting.getErrorInfo().getDetailErrorCode(), 
						objCounterJobSetting.getErrorInfo().getException());				
				return false;
			}
			
			// The list is stored before either file is deleted, so a database failure leaves both
			// the counter job file and the ID file in place.
			if(objCommonManager.setCounterJobList(lstCntrJobInfo) == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitCounterJobPeriodicSetting" + 
						"-setCounterJobList()-" + " failed ", 
						objCommonManager.getErrorInfo().getDetailErrorCode(), 
						objCommonManager.getErrorInfo().getException());	
				return false;
			}
			
			// The counter job file is deleted before the ID file; if this delete fails the ID file
			// is left and the method returns false.
			if(objCounterJobSetting.deleteCounterJobFile() == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitCounterJobPeriodicSetting" + 
						"-deleteCounterJobFile()-" + " failed ", 
						objCounterJobSetting.getErrorInfo().getDetailErrorCode(), 
						objCounterJobSetting.getErrorInfo().getException());				
				return false;
			}
			
			
			// Last step: by now the list is stored and the counter job file is gone, so a failure
			// here leaves only the ID file behind.
			if (objCntrJobIDDel.deleteFile() == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitCounterJobPeriodicSetting" + 
						"-deleteFile()-" + " failed ", 
						objCntrJobIDDel.getErrorInfo().getDetailErrorCode(), 
						objCntrJobIDDel.getErrorInfo().getException());
				
				return false;
			}
			
			DCALogManager.Trace("DCA Manager Module\tInitCounterJobPeriodicSetting() method end.");
			return true;
		}
		catch(Exception ex)
		{
			// Code 15851 marks an unexpected exception in this method.
			ErrorInfo objErrorInfo = new ErrorInfo(15851, ex);
			DCALogManager.Error("DCA Manager Module\tInitCounterJobPeriodicSetting()" + "-Exception occured ", 
								objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * F @{Name:InitDevNotFoundHistSetting()} <br>
	 * '<br>
	 * '<b>Description:</b> <br>
	 * ' This function initializes Device Not Found History info. <br>
	 * '<br>
	 * '<b>Function/Method Name:</b><br>
	 * ' boolean InitDevNotFoundHistSetting(<font color=blue>none</font>) <br>
	 * '<br>
	 * '<b>Parameter:</b> <br>
	 * ' <font color=blue>none</font><br>
	 * ' <b>Default:</b> <font color=blue>None</font><br>
	 * '<br>
	 * '<b>Return:</b><br>
	 * ' <font color=blue>TRUE</font> - If Device Not Found History init successful. <br>
	 * ' <font color=red>FALSE</font> - If Device Not Found History Setting init  failed.<br>
	 */
	private boolean InitDevNotFoundHistSetting()
	{
		// Same existence, read, SQLite write and delete sequence as the device imports, with any
		// exception logged under code 15869.
		try
		{
			/* Trace - Entry logs of the method InitDevNotFoundHistSetting() */
			DCALogManager.Trace("DCA Manager Module\tInitDevNotFoundHistSetting() method start.");
			/* Declaration of local variables */
			DCADevNotFoundHistSetting objDCADevNotFoundHistSetting = new DCADevNotFoundHistSetting();
			SQLite_CommonManager objCommonManager = new SQLite_CommonManager();
			
			// An absent device-not-found history file counts as success, including when the
			// existence check itself set an ErrorInfo.
			if(objDCADevNotFoundHistSetting.isDeviceInfoFileExist() == false)
			{
				if(objDCADevNotFoundHistSetting.getErrorInfo() != null)
				{
					DCALogManager.Error(
							"DCA Manager Module\tInitDevNotFoundHistSetting" + 
							"-isDeviceInfoFileExist()-" + " failed ", 
							objDCADevNotFoundHistSetting.getErrorInfo().getDetailErrorCode(), 
							objDCADevNotFoundHistSetting.getErrorInfo().getException());

					return true;
				}

				DCALogManager.Debug("DCA Manager Module\tInitDevNotFoundHistSetting" + 
						"-isDeviceInfoFileExist(): operation device not found history file not exist.");
				return true;
			}
			
			// The device entries are read from the file in one call; null marks a read failure
			// rather than an empty file.
			List<DCADeviceInfo> lstDeviceInfo = objDCADevNotFoundHistSetting.getDeviceInfo();
			
			if(null == lstDeviceInfo)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitDevNotFoundHistSetting" + 
						"-getDeviceInfo()-" + " failed ", 
						objDCADevNotFoundHistSetting.getErrorInfo().getDetailErrorCode(), 
						objDCADevNotFoundHistSetting.getErrorInfo().getException());				
				return false;
			}
			
			// The history is stored through the common SQLite manager before the file is removed,
			// so a failed write keeps the file.
			if(objCommonManager.setDeviceNotFoundHistInfo(lstDeviceInfo) == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitDevNotFoundHistSetting" + 
						"-setDeviceNotFoundHistInfo()-" + " failed ", 
						objCommonManager.getErrorInfo().getDetailErrorCode(), 
						objCommonManager.getErrorInfo().getException());	
				return false;
			}
			
			// If this delete fails the history is already in SQLite but the method still returns
			// false, and InitCommonDB then reports failure too.
			if(objDCADevNotFoundHistSetting.deleteDeviceInfoFile() == false)
			{
				DCALogManager.Error(
						"DCA Manager Module\tInitDevNotFoundHistSetting" + 
						"-deleteDeviceInfoFile()-" + " failed ", 
						objDCADevNotFoundHistSetting.getErrorInfo().getDetailErrorCode(), 
						objDCADevNotFoundHistSetting.getErrorInfo().getException());				
				return false;
			}		
			
			DCALogManager.Trace("DCA Manager Module\tInitDevNotFoundHistSetting() method end.");
			return true;
		}
		catch(Exception ex)
		{
			// Code 15869 marks an unexpected exception in this method; InitCommonDB sees only the
			// returned false.
			ErrorInfo objErrorInfo = new ErrorInfo(15869, ex);
			DCALogManager.Error("DCA Manager Module\tInitDevNotFoundHistSetting()" + "-Exception occured ", 
								objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
		}
		return false;
	}

    /**
     * Returns true when no files are listed, or when every file was handled even though some reads
     * or deletions failed. Returns false on a database write failure or an exception; the failing
     * file and any later files then stay on disk, and the ID file is not deleted.
     */
    private boolean InitOperationHistory()
    {
        try
        {
            DCALogManager.Trace("DCA Manager Module	InitOperationHistory() method start.");
        
            OpHistIDSetting objHistIDMng = new OpHistIDSetting();
            OperationHistorySetting objOpeHistorySetting = new OperationHistorySetting();
            SQLite_OperationHistoryManager objOpeHistManager = new SQLite_OperationHistoryManager();
            List<OperationInfo> lstOpeInfo = null;
            List<File> objFileList = null;
            // A null list means either that listing failed, in which case ErrorInfo is set and the
            // error is logged, or that no file exists. Both cases return true, so an unreadable
            // folder never blocks the caller.
            objFileList = objOpeHistorySetting.getOpeHistFileList();
            if(objFileList == null )
            {
            	if( objOpeHistorySetting.getErrorInfo() != null ){
					DCALogManager.Error("DCA Manager Module	InitOperationHistory-getOpeHistFileList()- failed ",  objOpeHistorySetting.getErrorInfo().getDetailErrorCode(), objOpeHistorySetting.getErrorInfo().getException());
				}
				else
				{
					DCALogManager.Debug("DCA Manager Module	InitOperationHistory-getOpeHistFileList(): operation history file not exist.");
				}
				return true;
            }
            
            for(int nIndex=0; nIndex<objFileList.size(); nIndex++)
            {
            	// When a file cannot be parsed, only the error is logged and the loop moves on.
            	// The file is not deleted, so it stays for a later call.
            	lstOpeInfo = objOpeHistorySetting.getOperationHistList(objFileList.get(nIndex).getCanonicalPath());
				if( lstOpeInfo == null )
				{              	
					if( objOpeHistorySetting.getErrorInfo() != null )
					{
						DCALogManager.Error("DCA Manager Module	InitOperationHistory-getOpeHistFileList()- failed FilePath: " + objFileList.get(nIndex).getCanonicalPath(), objOpeHistorySetting.getErrorInfo().getDetailErrorCode(), objOpeHistorySetting.getErrorInfo().getException());
					}
				}
				else
				{
					// A failed write ends the whole method at once. Files already imported in
					// earlier iterations are gone, but this file, all remaining files and the ID
					// file stay untouched.
					if( !objOpeHistManager.writeOperationHistData(lstOpeInfo ))
					{
						if( objOpeHistManager.getErrorInfo() != null )
						{
							DCALogManager.Error("DCA Manager Module	InitOperationHistory-writeOperationHistData()- failed FilePath: " + objFileList.get(nIndex).getCanonicalPath(), objOpeHistManager.getErrorInfo().getDetailErrorCode(), objOpeHistManager.getErrorInfo().getException());
						}					
						return false;
					}
					// Deletion comes only after a successful write, so a file is never removed
					// before its records are stored. A failed delete is logged and does not change
					// the return value.
					if( !objOpeHistorySetting.deleteOpeHistoryFile(objFileList.get(nIndex).getCanonicalPath()) && objOpeHistorySetting.getErrorInfo() != null)
					{
						DCALogManager.Error("DCA Manager Module	InitOperationHistory-deleteOpeHistoryFile()- failed FilePath: " + objFileList.get(nIndex).getCanonicalPath(), objOpeHistorySetting.getErrorInfo().getDetailErrorCode(), objOpeHistorySetting.getErrorInfo().getException());
					}
				}
            }
			// This line is reached only when no write failed for any listed file. A failure here
			// is logged only when ErrorInfo explains it.
			if( !objHistIDMng.deleteFile() && objHistIDMng.getErrorInfo() != null)
			{
				DCALogManager.Error("DCA Manager Module	InitOperationHistory-deleteFile()- failed.", objHistIDMng.getErrorInfo().getDetailErrorCode(), objHistIDMng.getErrorInfo().getException());
			}
			DCALogManager.Trace("DCA Manager Module	InitOperationHistory() method end.");
            return true;
        } 
        catch(Exception ex)
        {
        	// Any exception, including one from getCanonicalPath, is wrapped with this method's
        	// own detail code, logged, and reported as false.
        	ErrorInfo objErrorInfo = new ErrorInfo(15579, ex);
			DCALogManager.Error("DCA Manager Module	InitOperationHistory()-Exception occured ", objErrorInfo.getDetailErrorCode(),objErrorInfo.getException());
			return false;
        }     	
    }
    
    /**
     * Each importer's false result is logged at Info level and the next importer still runs. The
     * method therefore returns true unless an exception escapes, whatever the importers report.
     */
    private boolean InitCounterHistory()
    {
        try
        {
			DCALogManager.Trace("DCA Manager Module	InitCounterHistory() method start.");

			CnterHistRangeInfoIO objHistRangIO =new CnterHistRangeInfoIO();

			if( !initTCHistory() )
			{
				DCALogManager.Info("DCA Manager Module	InitCounterHistory()-initTCHistory()- failed ");
			}
			if( !initSupplyHistory() )
			{
				DCALogManager.Info("DCA Manager Module	InitCounterHistory()-initSupplyHistory()- failed ");
			}
			if( !initSCHistory() )
			{
				DCALogManager.Info("DCA Manager Module	InitCounterHistory()-initSCHistory()- failed ");
			}
			if( !initECHistory() )
			{
				DCALogManager.Info("DCA Manager Module	InitCounterHistory()-initECHistory()- failed ");
			}
			if( !initDSToDSHistory() )
			{
				DCALogManager.Info("DCA Manager Module	InitCounterHistory()-initDSToDSHistory()- failed ");
			}
			if( !initDSHistory() )
			{
				DCALogManager.Info("DCA Manager Module	InitCounterHistory()-initDSHistory()- failed ");
			}

			// The range-info file is deleted only after all importers have run, because the TC,
			// Supply and SC importers each read their device list from it through getDeviceList.
			// Moving this delete earlier would leave them with no last update dates.
			if( !objHistRangIO.deleteFile() )
			{
				DCALogManager.Error("DCA Manager Module	InitCounterHistory-deleteFile()- failed.", objHistRangIO.getErrorInfo().getDetailErrorCode(), objHistRangIO.getErrorInfo().getException());
			}
			DCALogManager.Trace("DCA Manager Module	InitCounterHistory() method end.");
			return true;
        } 
        catch(Exception ex)
        {
        	ErrorInfo objErrorInfo = new ErrorInfo(15633, ex);
			DCALogManager.Error("DCA Manager Module	InitCounterHistory()-Exception occured ", objErrorInfo.getDetailErrorCode(),objErrorInfo.getException());
			return false;
        }     	
    }

	/**
	 * Imports total-counter files. It returns true when nothing is listed or when the loop
	 * finishes, even if individual files or records failed, and returns false only on an
	 * exception.
	 */
	private boolean initTCHistory()
	{
		try
		{
			DCALogManager.Trace("DCA Manager Module	initTCHistory() method start.");

			SQLite_CounterHistoryManager objMng = new SQLite_CounterHistoryManager();
			CntrDataIO objCntrIO = new CntrDataIO();
			File[] objFileList = null;

			// Null handling matches InitOperationHistory: a listing error is logged and a missing
			// folder is noted at Debug level. Either way the method returns true without touching
			// the database.
			objFileList = objCntrIO.getCounterFileList(EnClassification.TotalCounter);
			if( objFileList == null )
			{
				if( objCntrIO.getErrorInfo() != null ){
					DCALogManager.Error("DCA Manager Module	initTCHistory-getCounterFileList() TC- failed ",  objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
				}
				else
				{
					DCALogManager.Debug("DCA Manager Module	initTCHistory-getCounterFileList(): counter history file's TC not exist.");
				}
				return true;
			}

			List<DeviceCnterInfo> lstDevcInfo = null;
			// The device list is read once and reused for every record in every file. If it is
			// null, every lookup returns null, so no record is written, but the files are still
			// deleted.
			CnterHistRangeInfoIO objCntrHistRange = new CnterHistRangeInfoIO();
			lstDevcInfo = objCntrHistRange.getDeviceList();

			for(int nIndex=0; nIndex<objFileList.length; nIndex++)
			{
				// An unreadable file is logged and skipped without being deleted. The else branch
				// that stores its records and deletes it never runs for that file.
				TotalCounterFile objCounterFile = objCntrIO.initReadTCFile(objFileList[nIndex].getCanonicalPath());
				if( objCounterFile == null )
				{
					DCALogManager.Error("DCA Manager Module	initTCHistory-initReadTCFile() TC- failed. FilePath: " + objFileList[nIndex].getCanonicalPath(), objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
				}
				else
				{
					// A missing counter block or list skips the record loop, yet the file is still
					// deleted below. Null list entries are skipped one by one inside the loop.
					if( objCounterFile.getTotalCounter() != null && objCounterFile.getTotalCounter().getTCList() != null )
					{
						for( int nTCCount = 0; nTCCount < objCounterFile.getTotalCounter().getTCList().size(); nTCCount ++ )
						{
							TC objTCData = objCounterFile.getTotalCounter().getTCList().get(nTCCount);
							if( objTCData != null) {
								// The Date created here is replaced immediately. The timestamp
								// actually written is the device's recorded last update date, not
								// the current time.
								Date dtLastUpdateDate = new Date();
								dtLastUpdateDate = getDeviceCntrLastUpdateDate(lstDevcInfo, objTCData.getDeviceID());
								// When a device has no date, that record is not written and the
								// loop continues. The file is still deleted afterwards, so the
								// record is not kept anywhere.
								if (dtLastUpdateDate == null)
								{
									DCALogManager.Error("DCA Manager Module	initTCHistory-getDeviceCntrLastUpdateDate() TC- failed.", 16006);
								}
								else if( !objMng.writeCntrTCData(objTCData.getDeviceID(), dtLastUpdateDate, objTCData.TOTAL, -1, objTCData))
								{
									DCALogManager.Error("DCA Manager Module	initTCHistory-writeCntrTCData() TC- failed.", objMng.getErrorInfo().getDetailErrorCode(), objMng.getErrorInfo().getException());
								}
							}
						}
					}
					// The file is deleted after the record loop whatever the outcome of each
					// write, so records whose write failed are not retried on a later call.
					if( !objCntrIO.deleteFile(objFileList[nIndex].getCanonicalPath()))
					{
						DCALogManager.Error("DCA Manager Module	initTCHistory-deleteFile() TC- failed.", objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
					}
				}
			}

			// The folder is removed only after every listed file has been processed. Its failure
			// is logged but still leads to a true result.
			if( !objCntrIO.deleteFolder(EnClassification.TotalCounter, false) )
			{
				DCALogManager.Error("DCA Manager Module	initTCHistory-deleteFolder() TC- failed.", objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
			}
			DCALogManager.Trace("DCA Manager Module	initTCHistory() method end.");
			return true;
		}
		catch(Exception ex)
		{
			ErrorInfo objErrorInfo = new ErrorInfo(15634, ex);
			DCALogManager.Error("DCA Manager Module	initTCHistory()-Exception occured ", objErrorInfo.getDetailErrorCode(),objErrorInfo.getException());
			return false;
		}
	}

	// Returns the last update date recorded for the device, or null when the device is not listed.
	private Date getDeviceCntrLastUpdateDate(List<DeviceCnterInfo> lstDevcInfo, String sDeviceID)
	{
		// A linear scan matches device IDs without regard to case and never breaks, so the last
		// matching entry wins. For example, entries "A" with date d1 and "a" with date d2,
		// searched for "A", return d2, and a later match with a null date yields null.
		try {
			DeviceCnterInfo devInfo = new DeviceCnterInfo();
			Date dtLastUpdateDate = null;
			if ( lstDevcInfo != null ){
				for(int nI=0; nI<lstDevcInfo.size(); nI++)
				{
					devInfo = lstDevcInfo.get(nI);
					if (devInfo.getDeviceID().equalsIgnoreCase(sDeviceID))
					{
						dtLastUpdateDate = devInfo.getLastUpdateDate();
					}
				}
			}
			// Reaching this point with null covers both an unknown device and a null list. The
			// not-found code is logged here, and callers log their own error on top of it.
			if (dtLastUpdateDate == null)
			{
				ErrorInfo objErrorInfo = new ErrorInfo(16006, "Counter device not found.");
				DCALogManager.Error("DCA Manager Module	getDeviceCntrLastUpdateDate()-Counter device not found ", objErrorInfo.getDetailErrorCode());

			}
			return dtLastUpdateDate;
		} catch(Exception ex)
		{
			ErrorInfo objErrorInfo = new ErrorInfo(16049, "Exception occured.");
			DCALogManager.Error("DCA Manager Module	getDeviceCntrLastUpdateDate()-Exception occured ", objErrorInfo.getDetailErrorCode());
			return null;
		}
	}

	/**
	 * Follows the same path as initTCHistory, but for the Supply classification. Each Supply
	 * record is written through writeCntrSupplyData with fixed -1L and -1 arguments after its date
	 * is looked up.
	 */
	private boolean initSupplyHistory()
	{
		try
		{
			DCALogManager.Trace("DCA Manager Module	initSupplyHistory() method start.");

			SQLite_CounterHistoryManager objMng = new SQLite_CounterHistoryManager();
			CntrDataIO objCntrIO = new CntrDataIO();
			File[] objFileList = null;

			// The same null contract as the other importers applies: a listing error or a missing
			// folder both return true.
			objFileList = objCntrIO.getCounterFileList(EnClassification.Supply);
			if( objFileList == null )
			{
				if( objCntrIO.getErrorInfo() != null ){
					DCALogManager.Error("DCA Manager Module	initSupplyHistory-getCounterFileList() Supply- failed ",  objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
				}
				else
				{
					DCALogManager.Debug("DCA Manager Module	initSupplyHistory-getCounterFileList(): counter history file's Supply not exist.");
				}
				return true;
			}

			List<DeviceCnterInfo> lstDevcInfo = null;
			CnterHistRangeInfoIO objCntrHistRange = new CnterHistRangeInfoIO();
			lstDevcInfo = objCntrHistRange.getDeviceList();
			
			for(int nIndex=0; nIndex<objFileList.length; nIndex++)
			{
				// A null result from initReadSupplyFile leaves the file on disk and moves on to
				// the next file.
				SupplyInformation objInfo = objCntrIO.initReadSupplyFile(objFileList[nIndex].getCanonicalPath());
				if( objInfo == null )
				{
					DCALogManager.Error("DCA Manager Module	initSupplyHistory-initReadSupplyFile() Supply- failed. FilePath: " + objFileList[nIndex].getCanonicalPath(), objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
				}
				else
				{
					// Records are taken in list order. A null entry is skipped, and a record whose
					// device has no date is not written.
					if( objInfo.getSupplyCounter() != null && objInfo.getSupplyCounter().getSupplyList() != null )
					{
						for( int nTCCount = 0; nTCCount < objInfo.getSupplyCounter().getSupplyList().size(); nTCCount ++ )
						{
							Supply objData = objInfo.getSupplyCounter().getSupplyList().get(nTCCount);
							if( objData != null) {
								Date dtLastUpdateDate = new Date();
								// The lookup goes against the device list read once above, so
								// every Supply record of the same device gets the same timestamp.
								dtLastUpdateDate = getDeviceCntrLastUpdateDate(lstDevcInfo, objData.getDeviceID());
								if (dtLastUpdateDate == null)
								{
									DCALogManager.Error("DCA Manager Module	initSupplyHistory-getDeviceCntrLastUpdateDate() Supply- failed.", 16006);
								}
								else if( !objMng.writeCntrSupplyData(objData.getDeviceID(), dtLastUpdateDate, -1L, -1, objData ) )
								{
									DCALogManager.Error("DCA Manager Module	initSupplyHistory-writeCntrSupplyData() Supply- failed.", objMng.getErrorInfo().getDetailErrorCode(), objMng.getErrorInfo().getException());
								}
							}
						}
					}
					// Deletion follows the record loop whatever the outcome of each write, exactly
					// as in initTCHistory.
					if( !objCntrIO.deleteFile(objFileList[nIndex].getCanonicalPath()))
					{
						DCALogManager.Error("DCA Manager Module	initSupplyHistory-deleteFile() TC- failed.", objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
					}
				}
			}

			// Folder removal comes last, and its failure is logged without changing the true
			// result.
			if( !objCntrIO.deleteFolder(EnClassification.Supply, false) )
			{
				DCALogManager.Error("DCA Manager Module	initSupplyHistory-deleteFolder() TC- failed.", objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
			}
			DCALogManager.Trace("DCA Manager Module	initSupplyHistory() method end.");
			return true;
		}
		catch(Exception ex)
		{
			ErrorInfo objErrorInfo = new ErrorInfo(15643, ex);
			DCALogManager.Error("DCA Manager Module	initSupplyHistory()-Exception occured ", objErrorInfo.getDetailErrorCode(),objErrorInfo.getException());
			return false;
		}
	}

	/**
	 * Follows the same path as initTCHistory, but for the SizeCounter classification. Each SC
	 * record is written through writeCntrSCData with the same fixed -1L and -1 arguments used for
	 * Supply.
	 */
	private boolean initSCHistory()
	{
		try
		{
			DCALogManager.Trace("DCA Manager Module	initSCHistory() method start.");

			SQLite_CounterHistoryManager objMng = new SQLite_CounterHistoryManager();
			CntrDataIO objCntrIO = new CntrDataIO();
			File[] objFileList = null;

			// Returns true without any work when no size-counter files are listed, whether or not
			// listing reported an error.
			objFileList = objCntrIO.getCounterFileList(EnClassification.SizeCounter);
			if( objFileList == null )
			{
				if( objCntrIO.getErrorInfo() != null ){
					DCALogManager.Error("DCA Manager Module	initSCHistory-getCounterFileList() Supply- failed ",  objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
				}
				else
				{
					DCALogManager.Debug("DCA Manager Module	initSCHistory-getCounterFileList(): counter history file's SC not exist.");
				}
				return true;
			}

			List<DeviceCnterInfo> lstDevcInfo = null;
			CnterHistRangeInfoIO objCntrHistRange = new CnterHistRangeInfoIO();
			lstDevcInfo = objCntrHistRange.getDeviceList();
			
			for(int nIndex=0; nIndex<objFileList.length; nIndex++)
			{
				// An unreadable size-counter file is logged and kept on disk, and the next file is
				// processed.
				SizeCounterFile objInfo = objCntrIO.initReadSCFile(objFileList[nIndex].getCanonicalPath());
				if( objInfo == null )
				{
					DCALogManager.Error("DCA Manager Module	initSCHistory-initReadSCFile() SC- failed. FilePath: " + objFileList[nIndex].getCanonicalPath(), objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
				}
				else
				{
					// A missing size-counter block or list still leads to the file being deleted,
					// so such a file leaves no record in the database.
					if( objInfo.getSizeCounter() != null && objInfo.getSizeCounter().getSCList() != null )
					{
						for( int nTCCount = 0; nTCCount < objInfo.getSizeCounter().getSCList().size(); nTCCount ++ )
						{
							SC objData = objInfo.getSizeCounter().getSCList().get(nTCCount);
							if( objData != null) {
								Date dtLastUpdateDate = new Date();
								// As in the other importers, a record whose device is missing from
								// the range list is not written.
								dtLastUpdateDate = getDeviceCntrLastUpdateDate(lstDevcInfo, objData.getDeviceID());
								if (dtLastUpdateDate == null)
								{
									DCALogManager.Error("DCA Manager Module	initSCHistory-getDeviceCntrLastUpdateDate() SC- failed.", 16006);
								}
								else if( !objMng.writeCntrSCData(objData.getDeviceID(), dtLastUpdateDate, -1L, -1, objData ) )
								{
									DCALogManager.Error("DCA Manager Module	initSCHistory-writeCntrSCData() SC- failed.", objMng.getErrorInfo().getDetailErrorCode(), objMng.getErrorInfo().getException());
								}
							}
						}
					}
					// The file is removed after its records were attempted. Its failed writes are
					// not retried.
					if( !objCntrIO.deleteFile(objFileList[nIndex].getCanonicalPath()))
					{
						DCALogManager.Error("DCA Manager Module	initSCHistory-deleteFile() SC- failed.", objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
					}
				}
			}

			// Runs after all files, so the folder is removed only once its listed files have been
			// processed or skipped.
			if( !objCntrIO.deleteFolder(EnClassification.SizeCounter, false) )
			{
				DCALogManager.Error("DCA Manager Module	initSCHistory-deleteFolder() TC- failed.", objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
			}
			DCALogManager.Trace("DCA Manager Module	initSCHistory() method end.");
			return true;
		}
		catch(Exception ex)
		{
			// An exception anywhere in this method, including mid-file, returns false. Files
			// already processed by then have been deleted.
			ErrorInfo objErrorInfo = new ErrorInfo(15644, ex);
			DCALogManager.Error("DCA Manager Module	initSCHistory()-Exception occured ", objErrorInfo.getDetailErrorCode(),objErrorInfo.getException());
			return false;
		}
	}

    /**
     * Reads the eco counter (EC) history files, writes their data to the counter history
     * database and deletes the files and their folder.
     * 
     * @return true: successful, false: failed.
     */
    private boolean initECHistory() {
        SQLite_CounterHistoryManager objMng;
        CntrDataIO objCntrIO;
        EcoCounterFile objInfo;
        CnterHistRangeInfoIO objCntrHistRange;
        try {
            DCALogManager.Trace("DCA Manager Module\tinitECHistory() method start.");

            // Each import builds its own manager and IO objects, so the three init*History methods
            // share no state and can run in any order.
            objMng = new SQLite_CounterHistoryManager();
            objCntrIO = new CntrDataIO();
            File[] objFileList = null;

            //get all EC file list
            objFileList = objCntrIO.getCounterFileList(EnClassification.EcoCounter);
            // A null list has two meanings. If the IO object holds error info, the listing failed;
            // if not, there are no EC files. Both branches return true, so a listing failure does
            // not stop the caller.
            if (objFileList == null) {
                if (objCntrIO.getErrorInfo() != null) {
                    DCALogManager.Error(
                            "DCA Manager Module\tinitECHistory-getCounterFileList() Supply- failed ",
                            objCntrIO.getErrorInfo()
                                    .getDetailErrorCode(), objCntrIO.getErrorInfo().getException());

                    // The failure is only logged and reported as success. Any EC files stay where
                    // they are, and nothing is written to the database.
                    return true;//error skip
                } else {
                    DCALogManager
                            .Debug("DCA Manager Module\tinitECHistory-getCounterFileList(): counter history file's EC not exist.");
                    return true;
                }
            }

            List<DeviceCnterInfo> lstDevcInfo = null;

            objCntrHistRange = new CnterHistRangeInfoIO();
            // The device list is read once, before the loop, and every record of every file is
            // matched against this same snapshot.
            lstDevcInfo = objCntrHistRange.getDeviceList();

            //get device data from EC file 
            for (int nIndex = 0; nIndex < objFileList.length; nIndex++) {
                // Files are handled one at a time in the order getCounterFileList returned them.
                // Each file's canonical path is passed to the reader and, later, to deleteFile.
                objInfo = objCntrIO.initReadECFile(objFileList[nIndex].getCanonicalPath());
                // When a file cannot be read, the failure is logged and the loop moves to the next
                // file. The unreadable file is not deleted, because the delete step sits in the
                // else branch.
                if (objInfo == null) {
                    // The reader's error info is dereferenced directly here. Any exception raised
                    // while building this log call ends in the outer catch and returns false.
                    DCALogManager.Error("DCA Manager Module\tinitECHistory-initReadECFile() EC- failed. FilePath: "
                            + objFileList[nIndex].getCanonicalPath(), objCntrIO.getErrorInfo()
                            .getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
                } else {
                    // A file that parses but has no EcoCounter, or no EC list, writes nothing. It
                    // still falls through to the delete below, so it is removed without any record
                    // written.
                    if ((objInfo.getEcoCounter() != null)
                            && (objInfo.getEcoCounter().getECList() != null)) {
                        for (int nTCCount = 0; nTCCount < objInfo.getEcoCounter().getECList()
                                .size(); nTCCount++) {
                            // Each list element is cast to EC. An element of another type throws
                            // ClassCastException, which aborts the whole import through the outer
                            // catch.
                            EC objData = objInfo.getEcoCounter().getECList().get(nTCCount);

                            // Null entries in the EC list are skipped without a log entry.
                            if (objData != null) {
                                //write EC data with the device's last update date
                                Date dtLastUpdateDate = new Date();
                                // The date is looked up per record by the record's device ID. For
                                // example, with three EC entries for devices A, B and A, the
                                // lookup runs three times against the same lstDevcInfo.
                                dtLastUpdateDate = getDeviceCntrLastUpdateDate(lstDevcInfo,
                                        objData.getDeviceID());
                                // When no date comes back, only this record is skipped. Later
                                // records in the same file are still written, and the file is
                                // still deleted afterwards.
                                if (dtLastUpdateDate == null) {
                                    DCALogManager.Error(
                                            "DCA Manager Module\tinitECHistory-getDeviceCntrLastUpdateDate() EC- failed.",
                                            16006);
                                } else {
                                    // The same fixed -1L and -1 arguments go with every EC record,
                                    // exactly as initDSToDSHistory does for its records. A failed
                                    // write is logged and the loop continues.
                                    if (!objMng.writeCntrECData(objData.getDeviceID(),
                                            dtLastUpdateDate, -1L, -1, objData)) {
                                        DCALogManager.Error(
                                                "DCA Manager Module\tinitECHistory-writeCntrECData() EC- failed.",
                                                objMng.getErrorInfo()
                                                .getDetailErrorCode(), objMng.getErrorInfo()
                                                .getException());
                                    }
                                }
                            }
                        }
                    }

                    //delete temporary file in EC folder
                    if (!objCntrIO.deleteFile(objFileList[nIndex].getCanonicalPath())) {
                        // A failed delete is only logged. The file stays in place, and the next
                        // file is still processed.
                        DCALogManager.Error("DCA Manager Module\tinitECHistory-deleteFile() EC- failed.",
                                objCntrIO.getErrorInfo().getDetailErrorCode(),
                                objCntrIO.getErrorInfo().getException());
                    }
                }
            }

            //delete temporary folder of EC folder.
            if (!objCntrIO.deleteFolder(EnClassification.EcoCounter, false)) {
                // The folder delete runs even if some files were left behind by read or delete
                // failures. Its failure is logged but does not change the result.
                DCALogManager.Error("DCA Manager Module\tinitECHistory-deleteFolder() TC- failed.",
                        objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO
                        .getErrorInfo().getException());
            }

            DCALogManager.Trace("DCA Manager Module\tinitECHistory() method end.");

            // A true result means the loop finished. It does not mean every record was written,
            // because per-record and per-file failures were logged and skipped.
            return true;

        } catch (Exception ex) {
            // Any exception, such as an IOException from getCanonicalPath or a runtime error from
            // a nested call, stops the import at once. Files already handled are deleted, while
            // the current file and later ones, plus the folder, remain.
            ErrorInfo objErrorInfo = new ErrorInfo(15645, ex);

            DCALogManager.Error("DCA Manager Module\tinitECHistory()-Exception occured ",
                    objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());

            return false;
        }
    }

    /**
     * Reads the device status alert (DSToDS) history files, writes their data to the counter
     * history database and deletes the files and their folder.
     * 
     * @return true: successful, false: failed.
     */
    private boolean initDSToDSHistory() {
        SQLite_CounterHistoryManager objMng;
        CntrDataIO objCntrIO;
        DeviceStatusAlertHistory objInfo;
        CnterHistRangeInfoIO objCntrHistRange;

        try {
            DCALogManager.Trace("DCA Manager Module\tinitDSToDSHistory() method start.");

            // Same structure as initECHistory, but for the EnClassification.Alert files, read as
            // DeviceStatusAlertHistory and written record by record with writeDSToDSHistory.
            objMng = new SQLite_CounterHistoryManager();
            objCntrIO = new CntrDataIO();
            File[] objFileList = null;

            //get all DSToDS file list
            objFileList = objCntrIO.getCounterFileList(EnClassification.Alert);
            // A null list returns true in both branches. A listing error is treated like an empty
            // folder, apart from the log level.
            if (objFileList == null) {
                if (objCntrIO.getErrorInfo() != null) {
                    DCALogManager.Error("DCA Manager Module\tinitDSToDSHistory-getCounterFileList() Supply- failed ",
                            objCntrIO.getErrorInfo().getDetailErrorCode(),
                            objCntrIO.getErrorInfo().getException());

                    return true;//error skip
                } else {
                    DCALogManager
                            .Debug("DCA Manager Module\tinitDSToDSHistory-getCounterFileList(): counter history file's DSToDS not exist.");
                    return true;
                }
            }

            List<DeviceCnterInfo> lstDevcInfo = null;

            objCntrHistRange = new CnterHistRangeInfoIO();
            // The device list is loaded once and reused for every DS record in every alert file.
            lstDevcInfo = objCntrHistRange.getDeviceList();

            //get device data from DSToDS file 
            for (int nIndex = 0; nIndex < objFileList.length; nIndex++) {
                // An unreadable alert file is logged, left undeleted, and skipped. The loop
                // continues with the next file.
                objInfo = objCntrIO.initReadDStoDSFile(objFileList[nIndex].getCanonicalPath());
                if (objInfo == null) {
                    DCALogManager.Error("DCA Manager Module\tinitDSToDSHistory-initReadDStoDSFile() DSToDS- failed. FilePath: "
                            + objFileList[nIndex].getCanonicalPath(), objCntrIO.getErrorInfo()
                            .getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
                } else {
                    // A file without a DeviceStatusHistory or DS list writes nothing but is still
                    // deleted below.
                    if ((objInfo.getDeviceStatusHistory() != null)
                            && (objInfo.getDeviceStatusHistory().getDSList() != null)) {
                        for (int nTCCount = 0; nTCCount < objInfo.getDeviceStatusHistory()
                                .getDSList().size(); nTCCount++) {
                            // Elements are cast to DS. A wrong element type throws and aborts the
                            // whole import through the catch.
                            DS objData = objInfo.getDeviceStatusHistory().getDSList()
                                    .get(nTCCount);

                            if (objData != null) {
                                //write DSToDS data with the device's last update date
                                Date dtLastUpdateDate = new Date();
                                // The last update date comes from lstDevcInfo by device ID. When
                                // it is null, only this record is skipped, and the rest of the
                                // file is still written.
                                dtLastUpdateDate = getDeviceCntrLastUpdateDate(lstDevcInfo,
                                        objData.getDeviceID());
                                if (dtLastUpdateDate == null) {
                                    DCALogManager.Error(
                                            "DCA Manager Module\tinitDSToDSHistory-getDeviceCntrLastUpdateDate() DSToDS- failed.",
                                            16006);
                                } else {
                                    // A write failure is logged and the loop goes on. Because the
                                    // file is deleted afterwards regardless, a record that failed
                                    // to write is not kept anywhere.
                                    if (!objMng.writeDSToDSHistory(objData.getDeviceID(),
                                            dtLastUpdateDate, -1L, -1, objData)) {
                                        DCALogManager.Error(
                                                "DCA Manager Module\tinitDSToDSHistory-writeDSToDSHistory() DSToDS- failed.",
                                                objMng.getErrorInfo()
                                                .getDetailErrorCode(), objMng.getErrorInfo()
                                                .getException());
                                    }
                                }
                            }
                        }
                    }

                    //delete temporary file in DSToDS folder
                    if (!objCntrIO.deleteFile(objFileList[nIndex].getCanonicalPath())) {
                        // A failed delete leaves the alert file in place and only logs the error.
                        DCALogManager.Error("DCA Manager Module\tinitDSToDSHistory-deleteFile() DSToDS- failed.",
                                objCntrIO.getErrorInfo().getDetailErrorCode(),
                                objCntrIO.getErrorInfo().getException());
                    }
                }
            }

            //delete temporary folder of DSToDS folder.
            if (!objCntrIO.deleteFolder(EnClassification.Alert, false)) {
                // Runs after the loop whatever the per-file outcome. A failure is logged, and the
                // method still returns true.
                DCALogManager.Error("DCA Manager Module\tinitDSToDSHistory-deleteFolder() TC- failed.",
                        objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO
                        .getErrorInfo().getException());
            }

            DCALogManager.Trace("DCA Manager Module\tinitDSToDSHistory() method end.");

            return true;

        } catch (Exception ex) {
            // An exception stops the remaining files and skips the folder delete. Files handled
            // before the exception have already been deleted.
            ErrorInfo objErrorInfo = new ErrorInfo(15646, ex);

            DCALogManager.Error("DCA Manager Module\tinitDSToDSHistory()-Exception occured ",
                    objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());

            return false;
        }
    }

    /**
     * Reads the device status (DS) files, writes their data to the counter history database
     * and deletes the files and their folder.
     * 
     * @return true: successful, false: failed.
     */
    private boolean initDSHistory() {
        SQLite_CounterHistoryManager objMng;
        CntrDataIO objCntrIO;
        DeviceStatus objInfo;
        try {
            DCALogManager.Trace("DCA Manager Module\tinitDSHistory() method start.");

            // Unlike the EC and DSToDS imports, this one needs no device list. Each DS file holds
            // a single DS record, written with its own device ID and no last update date.
            objMng = new SQLite_CounterHistoryManager();
            objCntrIO = new CntrDataIO();
            File[] objFileList = null;

            //get all DS file list
            objFileList = objCntrIO.getCounterFileList(EnClassification.DeviceStatus);
            // A null list returns true in both branches, so neither a listing error nor an empty
            // folder stops the caller.
            if (objFileList == null) {
                if (objCntrIO.getErrorInfo() != null) {
                    DCALogManager.Error("DCA Manager Module\tinitDSHistory-getCounterFileList() Supply- failed ",
                            objCntrIO.getErrorInfo().getDetailErrorCode(),
                            objCntrIO.getErrorInfo().getException());

                    return true;//error skip
                } else {
                    DCALogManager.Debug(
                            "DCA Manager Module\tinitDSHistory-getCounterFileList(): counter history file's DS not exist.");
                    return true;
                }
            }

            //get device data from DS file 
            for (int nIndex = 0; nIndex < objFileList.length; nIndex++) {
                // Reads one DS file by its canonical path. The following check needs both the
                // parsed object and its DS record to be non-null before anything is written.
                objInfo = objCntrIO.initReadDSData(objFileList[nIndex].getCanonicalPath());
                //read file success and device data exists
                if (objInfo != null && objInfo.getDS() != null) {
                    // The device ID is taken from the DS record itself. The whole DS object is
                    // handed to writeDSData.
                    if (!objMng.writeDSData(objInfo.getDS().getDeviceID(), objInfo.getDS())) {
                        DCALogManager.Error("DCA Manager Module\tinitDSHistory-writeDSData() DS- failed.",
                                objMng.getErrorInfo().getDetailErrorCode(),
                                objMng.getErrorInfo().getException());

                        // Unlike the other imports, one failed write ends the method with false.
                        // The failing file, any later files and the folder all remain, and files
                        // handled earlier are already deleted.
                        return false;
                    }

                    //delete temporary file in DS folder
                    if (!objCntrIO.deleteFile(objFileList[nIndex].getCanonicalPath())) {
                        DCALogManager.Error("DCA Manager Module\tinitDSHistory-deleteFile() DS- failed.",
                                objCntrIO.getErrorInfo().getDetailErrorCode(),
                                objCntrIO.getErrorInfo().getException());

                        // A failed delete also ends the method with false. This file's record has
                        // already been written at this point, but the file remains.
                        return false;
                    }
                } else {
                    // A file that cannot be read, or that has no DS record, is logged and skipped
                    // without being deleted. Unlike a write failure, this does not stop the loop.
                    DCALogManager.Error("DCA Manager Module\tinitDSHistory-initReadDSData(): DS- failed. FilePath: "
                            + objFileList[nIndex].getCanonicalPath(), objCntrIO.getErrorInfo()
                            .getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
                }
            }

            //delete temporary folder of DS folder.
            if (!objCntrIO.deleteFolder(EnClassification.DeviceStatus, false)) {
                // Reached only if no write or delete failed. A folder delete failure is just
                // logged, and the method returns true.
                DCALogManager.Error("DCA Manager Module\tinitDSHistory-deleteFolder() TC- failed.",
                        objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO
                        .getErrorInfo().getException());
            }

            DCALogManager.Trace("DCA Manager Module\tinitDSHistory() method end.");
            return true;

        } catch (Exception ex) {
            // Any exception ends the import with false. Files handled before it are deleted, while
            // the current and later files, plus the folder, remain.
            ErrorInfo objErrorInfo = new ErrorInfo(15647, ex);

            DCALogManager.Error("DCA Manager Module\tinitDSHistory()-Exception occured ",
                    objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());

            return false;
        }
    }

    /**
     * this method used to get the modules to start for a certain DCA communication type.
     * 
     * @param enDCAComType: DCA Communication type.
     * @param bRestartService: if true the service is restarted and UIServTcpIP is not started.
     *            if false all modules of the communication type are started.
     * @return modules to start for the communication type; return null otherwise.
     */
    private EnumSet<EnDCAFunctionType> getDCAModuleList(EnDCAComType enDCAComType,
            boolean bRestartService) {
        try {
            // Stays null when the switch reaches its default branch, so a null return always means
            // failure, with the reason in m_objErrorInfo.
            EnumSet<EnDCAFunctionType> ensetStartModule = null;

            // communication types are told apart by their position in EnDCAComType
            switch (enDCAComType.ordinal()) {
                // The cases are tied to ordinal positions, so reordering the constants of
                // EnDCAComType changes which module set each type gets. Ordinal 0, and any ordinal
                // above 4, fall to the default branch. Ordinals 1 and 3 get identical sets.
                case 1:
                case 3:
                    // A normal start includes UIServTcpIP. The restart branch below is the same
                    // set without it: 16 modules here against 15 on restart. Both include
                    // CSRCComm.
                    if (!bRestartService) {
                        ensetStartModule = EnumSet.of(EnDCAFunctionType.CSRCComm,
                                EnDCAFunctionType.UIServTcpIP,
                                EnDCAFunctionType.DeviceRegister,
                                EnDCAFunctionType.CounterDataCollect,
                                EnDCAFunctionType.DeviceSearch,
                                EnDCAFunctionType.CounterHistoryDel,
                                EnDCAFunctionType.CommHistoryDel,
                                EnDCAFunctionType.NetworkDevExistChk,
                                EnDCAFunctionType.CSRCCommCheck,
                                EnDCAFunctionType.DevStatusGet,
                                EnDCAFunctionType.Backup,
                                EnDCAFunctionType.OperationHistDel,
                                EnDCAFunctionType.DevicePluginAutoUpdate,
                                EnDCAFunctionType.GatewayConnectionCheck,
                                EnDCAFunctionType.CSRCManagedInfoAutoRestore,
                                EnDCAFunctionType.FixOldData);
                        DCALogManager.Info(
                                "DCA Manager Module\tgetDCAModuleList(): bStopService(false) DCA running mode is Interactive. Type: "
                                + enDCAComType);
                    } else {
                        //service restart
                        ensetStartModule = EnumSet.of(EnDCAFunctionType.CSRCComm,
                                EnDCAFunctionType.CounterDataCollect,
                                EnDCAFunctionType.DeviceSearch,
                                EnDCAFunctionType.DeviceRegister,
                                EnDCAFunctionType.CounterHistoryDel,
                                EnDCAFunctionType.CommHistoryDel,
                                EnDCAFunctionType.NetworkDevExistChk,
                                EnDCAFunctionType.CSRCCommCheck,
                                EnDCAFunctionType.DevStatusGet,
                                EnDCAFunctionType.Backup,
                                EnDCAFunctionType.OperationHistDel,
                                EnDCAFunctionType.DevicePluginAutoUpdate,
                                EnDCAFunctionType.GatewayConnectionCheck,
                                EnDCAFunctionType.CSRCManagedInfoAutoRestore,
                                EnDCAFunctionType.FixOldData);
                        DCALogManager.Debug(
                                "DCA Manager Module\tgetDCAModuleList(): bStopService(true) Service restart (All modules Except TCPIPModule). Type: "
                                + enDCAComType);
                    }
                    // EnumSet keeps its own enum order, so the order in which modules are listed
                    // in these EnumSet.of calls has no effect on the result.
                    break;
                // Ordinal 2 never includes CSRCComm. A normal start gives 15 modules, and a
                // restart gives 14 because UIServTcpIP is also dropped.
                case 2:
                    if (!bRestartService) {
                        ensetStartModule = EnumSet.of(EnDCAFunctionType.UIServTcpIP,
                                EnDCAFunctionType.DeviceRegister,
                                EnDCAFunctionType.CounterDataCollect,
                                EnDCAFunctionType.DeviceSearch,
                                EnDCAFunctionType.CounterHistoryDel,
                                EnDCAFunctionType.CommHistoryDel,
                                EnDCAFunctionType.NetworkDevExistChk,
                                EnDCAFunctionType.CSRCCommCheck,
                                EnDCAFunctionType.DevStatusGet,
                                EnDCAFunctionType.Backup,
                                EnDCAFunctionType.OperationHistDel,
                                EnDCAFunctionType.DevicePluginAutoUpdate,
                                EnDCAFunctionType.GatewayConnectionCheck,
                                EnDCAFunctionType.CSRCManagedInfoAutoRestore,
                                EnDCAFunctionType.FixOldData);
                        DCALogManager.Info(
                                "DCA Manager Module\tgetDCAModuleList(): bStopService(false) DCA running mode is Non Interactive. Type: "
                                + enDCAComType);
                    } else {
                        // service restart
                        ensetStartModule = EnumSet.of(EnDCAFunctionType.CounterDataCollect,
                                EnDCAFunctionType.DeviceSearch,
                                EnDCAFunctionType.DeviceRegister,
                                EnDCAFunctionType.CounterHistoryDel,
                                EnDCAFunctionType.CommHistoryDel,
                                EnDCAFunctionType.NetworkDevExistChk,
                                EnDCAFunctionType.CSRCCommCheck,
                                EnDCAFunctionType.DevStatusGet,
                                EnDCAFunctionType.Backup,
                                EnDCAFunctionType.OperationHistDel,
                                EnDCAFunctionType.DevicePluginAutoUpdate,
                                EnDCAFunctionType.GatewayConnectionCheck,
                                EnDCAFunctionType.CSRCManagedInfoAutoRestore,
                                EnDCAFunctionType.FixOldData);
                        DCALogManager.Debug(
                                "DCA Manager Module\tgetDCAModuleList(): bStopService(true) Service restart (All modules Except TCPIP and CSRCComm Module) Type: "
                                + enDCAComType);
                    }
                    break;
                // Ordinal 4 also never includes CSRCComm. It further leaves out
                // DevicePluginAutoUpdate and CSRCManagedInfoAutoRestore, giving 13 modules on a
                // normal start and 12 on restart.
                case 4:
                    if (!bRestartService) {
                        ensetStartModule = EnumSet.of(EnDCAFunctionType.UIServTcpIP,
                                EnDCAFunctionType.DeviceRegister,
                                EnDCAFunctionType.CounterDataCollect,
                                EnDCAFunctionType.DeviceSearch,
                                EnDCAFunctionType.CounterHistoryDel,
                                EnDCAFunctionType.CommHistoryDel,
                                EnDCAFunctionType.NetworkDevExistChk,
                                EnDCAFunctionType.CSRCCommCheck,
                                EnDCAFunctionType.DevStatusGet,
                                EnDCAFunctionType.Backup,
                                EnDCAFunctionType.OperationHistDel,
                                EnDCAFunctionType.GatewayConnectionCheck,
                                EnDCAFunctionType.FixOldData);
                        DCALogManager.Info(
                                "DCA Manager Module\tgetDCAModuleList(): bStopService(false) DCA running mode is non Interactive. Type: "
                                + enDCAComType);
                    } else {
                        // service restart
                        ensetStartModule = EnumSet.of(EnDCAFunctionType.CounterDataCollect,
                                EnDCAFunctionType.DeviceSearch,
                                EnDCAFunctionType.DeviceRegister,
                                EnDCAFunctionType.CounterHistoryDel,
                                EnDCAFunctionType.CommHistoryDel,
                                EnDCAFunctionType.NetworkDevExistChk,
                                EnDCAFunctionType.CSRCCommCheck,
                                EnDCAFunctionType.DevStatusGet,
                                EnDCAFunctionType.Backup,
                                EnDCAFunctionType.OperationHistDel,
                                EnDCAFunctionType.GatewayConnectionCheck,
                                EnDCAFunctionType.FixOldData);

                        DCALogManager
                                .Debug("DCA Manager Module\tgetDCAModuleList(): bStopService(true) Service restart (All modules Except TCPIP and CSRCComm Module) Type: "
                                        + enDCAComType);
                    }
                    break;
                // Any unmatched ordinal records error 17810 and leaves the set null. Nothing is
                // logged here, so the caller must read m_objErrorInfo to learn the reason.
                default:
                    // Error code and details setting.
                    m_objErrorInfo = new ErrorInfo(17810,
                            "getDCAModuleList: Invalid DCA communication type.");
                    break;
            }
            // Returns a new set on every call, so a caller may change it without affecting later
            // calls.
            return ensetStartModule;
        } catch (Exception ex) {
            // Error details and code setting.
            m_objErrorInfo = new ErrorInfo(17820, ex);

            // Also reached when enDCAComType is null, because calling ordinal() on null throws
            // NullPointerException. The error is recorded as 17820 and null is returned.
            return null;
        }
    }

    /**
     * This function calls CSRCManagedInfoAutoRestoreTask function to notify auto restore setting
     * 
     * Returns:
     * true- If successfully notify the auto restore setting
     * false- Otherwise
     */
    private boolean processMngDevAutoRestoreSettingNotify() {
        try {
            // The task field must have been set beforehand. While it is null, the method records
            // 19513, logs, and returns false without calling anything.
            if (this.m_objCSRCManagedInfoAutoRestoreTask == null) {
                m_objErrorInfo = new ErrorInfo(19513,
                        "processMngDevAutoRestoreSettingNotify(): Member (m_objCSRCManagedInfoAutoRestoreTask = null) is not initialized yet");
                DCALogManager.Error(
                        "DCA Manager Module\tInvalid member (processCSRCmngAutoRestoreSetting = null).",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // Calls the CSRCMngAutoRestoreNotifySetChange function to notify the auto
            // restore setting change to CSRCManagedInfoAutoRestoreTask
            if (!m_objCSRCManagedInfoAutoRestoreTask.CSRCMngAutoRestoreNotifySetChange()) {
                // On failure the task's own ErrorInfo replaces m_objErrorInfo, so the caller sees
                // the reason the task reported rather than a code from this class.
                m_objErrorInfo = this.m_objCSRCManagedInfoAutoRestoreTask.getErrorInfo();
                DCALogManager
                        .Error("DCA Manager Module\tprocessMngDevAutoRestoreSettingNotify():Failed to notify auto restore setting to CSRCManagedInfoAutoRestoreTask.",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                return false;
            }

            DCALogManager
                    .Info("DCA Manager Module\tprocessMngDevAutoRestoreSettingNotify(): Auto restore setting successfully notified to CSRCManagedInfoAutoRestoreTask.");
            // True means only that the task accepted the change notification. What the task then
            // does with the new setting is up to the task.
            return true;
        } catch (Exception ex) {
            // Any exception, including one thrown inside the task's notify call, is recorded as
            // 19514, logged, and turned into false.
            m_objErrorInfo = new ErrorInfo(19514, ex);
            DCALogManager.Error(
                    "DCA Manager Module\tprocessMngDevAutoRestoreSettingNotify(): method failed(Exception)",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;
        }
    }
	
	

	/**
	 * Process third device support setting change: restart the DCA service when
	 * third device support is enabled, otherwise notify all sub tasks.
	 *    
	 * @return boolean: Operation result
	 */
	private boolean processThirdDeviceSupportSettingNotify() {
		try{
			SQLite_AppSettingManager objAppSetingSqliteMng = null;
			GeneralSetup objGeneralSetup = null;			
			
			// A new manager is created on every call, and its own ErrorInfo is the one taken over
			// when the setup comes back null.
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			objGeneralSetup = objAppSetingSqliteMng.getGeneralSetup();
			
			//Get third device support setting
			if( objGeneralSetup == null ) {
				// The manager's error becomes this instance's last error, so callers reading
				// m_objErrorInfo see the storage cause rather than a generic code.
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" +
										"Failed to get Third device support flag from setting file",
												m_objErrorInfo.getDetailErrorCode(),
													m_objErrorInfo.getException());
				return false;
			}
			
			//If third device support is true then do not notify to sub task but restart Child DCA
			if( objGeneralSetup.getThirdDeviceSupport() == true ) {
				//Restart child
				if( restartDCAService() == false ) {
					// m_objErrorInfo here was set by restartDCAService: either 18766 for an
					// unsupported OS or 18767 for a launch exception.
					DCALogManager.Error("DCA Manager Module\t" + 
											"Failed to restart DCA Service(DCAChildPrcess).",
												m_objErrorInfo.getDetailErrorCode(),
													m_objErrorInfo.getException());
					return false;
				}				
				
				// True only means the controller process was launched; on this path none of the
				// four tasks is notified.
				return true;
			}
			
			//Notify third device support setting to all sub task modules in child process
			//for Device search periodic task
			if( m_objDevSearchPerTsk == null ) {
				m_objErrorInfo = new ErrorInfo(18687,
									"processThirdDeviceSupportSettingNotify(): Member "
									+ "(m_objDevSearchPerTsk = null) is not initialized yet");
				
				DCALogManager.Error("DCA Manager Module\t" +
										"Invalid member (processThirdDeviceSupportSettingNotify = null).",
												m_objErrorInfo.getDetailErrorCode(),
													m_objErrorInfo.getException());
				
				return false;
			}
			
			// Each task is passed false and must report success before the next one is tried; the
			// first failure returns false, leaves later tasks unnotified and makes that task's
			// ErrorInfo the last error.
			if (!m_objDevSearchPerTsk.thirdDeviceSupportSettingChanged(false)) {
				m_objErrorInfo = m_objDevSearchPerTsk.getErrorInfo();
				
				DCALogManager.Error("DCA Manager Module\t" +
						"processThirdDeviceSupportSettingNotify():Failed to notify third device "
						+ "support setting change to DevSearchPerTsk.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				
				return false;
			}
			else{
				DCALogManager.Info("DCA Manager Module\t" +
										"processThirdDeviceSupportSettingNotify(): "
										+ "third device support setting successfully notified to DevSearchPerTsk.");	
			}
			
			
			//for CounterDataCollection periodic task 
			if(m_objCntDataCollecPerTsk == null) {
				m_objErrorInfo = new ErrorInfo(18688,
									"processThirdDeviceSupportSettingNotify(): Member "
									+ "(m_objCntDataCollecPerTsk = null) is not initialized yet");
				
				DCALogManager.Error("DCA Manager Module\t" +
										"Invalid member (processThirdDeviceSupportSettingNotify = null).",
												m_objErrorInfo.getDetailErrorCode(),
													m_objErrorInfo.getException());
				
				return false;				
			}
			
			// Reached only after the device search task has accepted the change.
			if (!m_objCntDataCollecPerTsk.thirdDeviceSupportSettingChanged(false)) {
				m_objErrorInfo = m_objCntDataCollecPerTsk.getErrorInfo();
				
				DCALogManager.Error("DCA Manager Module\t" +
						"processThirdDeviceSupportSettingNotify():Failed to notify third device "
						+ "support setting change to CntDataCollecPerTsk.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				
				return false;
			}
			else{
				DCALogManager.Info("DCA Manager Module\t" +
										"processThirdDeviceSupportSettingNotify(): "
										+ "third device support setting successfully notified to CntDataCollecPerTsk.");	
			}
			
			//for Device Existence check periodic task 
			if(m_objDevExistChkPerTsk == null) {
				m_objErrorInfo = new ErrorInfo(18689,
									"processThirdDeviceSupportSettingNotify(): Member "
									+ "(m_objDevExistChkPerTsk = null) is not initialized yet");
				
				DCALogManager.Error("DCA Manager Module\t" +
										"Invalid member (processThirdDeviceSupportSettingNotify = null).",
												m_objErrorInfo.getDetailErrorCode(),
													m_objErrorInfo.getException());
				
				return false;				
			}
			
			if (!m_objDevExistChkPerTsk.thirdDeviceSupportSettingChanged(false)) {
				m_objErrorInfo = m_objDevExistChkPerTsk.getErrorInfo();
				
				DCALogManager.Error("DCA Manager Module\t" +
						"processThirdDeviceSupportSettingNotify():Failed to notify third device "
						+ "support setting change to DevExistChkPerTsk.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				
				return false;
			}
			else{
				DCALogManager.Info("DCA Manager Module\t" +
										"processThirdDeviceSupportSettingNotify(): "
										+ "third device support setting successfully notified to DevExistChkPerTsk.");	
			}
			
			//for Status collection task
			if(m_objDevStatusGetPerTsk == null) {
				m_objErrorInfo = new ErrorInfo(18690,
									"processThirdDeviceSupportSettingNotify(): Member "
									+ "(m_objDevStatusGetPerTsk = null) is not initialized yet");
				
				DCALogManager.Error("DCA Manager Module\t" +
										"Invalid member (processThirdDeviceSupportSettingNotify = null).",
												m_objErrorInfo.getDetailErrorCode(),
													m_objErrorInfo.getException());
				
				return false;				
			}
			
			if (!m_objDevStatusGetPerTsk.thirdDeviceSupportSettingChanged(false)) {
				m_objErrorInfo = m_objDevStatusGetPerTsk.getErrorInfo();
				
				DCALogManager.Error("DCA Manager Module\t" +
						"processThirdDeviceSupportSettingNotify():Failed to notify third device "
						+ "support setting change to status collection task.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				
				return false;
			}
			else{
				DCALogManager.Info("DCA Manager Module\t" +
										"processThirdDeviceSupportSettingNotify(): "
										+ "third device support setting successfully notified to status collection task.");	
			}
			
			// All four tasks have accepted the change, in order.
			return true;
		}catch(Exception ex){
			// Any unexpected runtime failure, including one thrown inside a task's notify call,
			// becomes code 18691 instead of reaching the caller.
			m_objErrorInfo = new ErrorInfo(18691, ex);
			DCALogManager.Error("DCA Manager Module\t" +
										"processThirdDeviceSupportSettingNotify(): method failed(Exception)",
											m_objErrorInfo.getDetailErrorCode(),
												m_objErrorInfo.getException());
			return false;
		}
	}
	
	/**
	 * This method operates the Service controller to restart the DCA service.
	 *
	 * @return boolean :   True : Service controller successfully executed. 
	 * 				   	   False: Failed to execute Service controller.
	 */
	private boolean restartDCAService(){
		
		EnOSType  enOSType = EnOSType.NOTSUPPORTED;
		DCAUtility objUtil = null;
		ProcessBuilder objProcBuilder = null;

		try {
			objUtil = new DCAUtility();
			
			// The OS type picks the controller program; any value other than Windows or Linux
			// fails with 18766 without starting a process.
			enOSType 		= objUtil.getOSType();

			switch (enOSType) {
			
				case WINDOWS:
					// The arguments after the program are the service name and the RESTART action.
					objProcBuilder = new ProcessBuilder("ServiceController.exe", 
							"CSRemoteCare_DataCollectionAgent_Service", "RESTART");
				
				break;
				
				case LINUX:
					objProcBuilder = new ProcessBuilder("ServiceController.sh", 
							"CSRemoteCare_DataCollectionAgent_Service", "RESTART");
				break;
				
				default:
					m_objErrorInfo = new ErrorInfo(18766,
							"restartDCAService(): Invalid OS type.");
					return false;
			}
			
			// start() returns as soon as the process is launched and neither its exit status nor
			// its output is read, so true does not mean the restart succeeded; a launch that
			// throws is caught as 18767.
			objProcBuilder.start();
			
			DCALogManager.Debug("TCP IP Manager Module\trestartDCAService(): Service controller executed successfully.");
			
			return true;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(18767, ex);
			return false;
		}
	}
	
		
	
	/**
	 * Create table of third device.
	 * 
	 * @return boolean: Operation result
	 */
	@SuppressWarnings("unused")
	private boolean CreateThirdDeviceProductInfoTables() {
		
		try{			
			SQLite_ThirdDeviceProductInfoSettingManager obj3rdDeviceManger = null;
			
			// bRes starts true and any failing step clears it, but all four create calls are
			// always attempted, so one failure does not stop the other tables from being created.
			boolean bRes = true;
				
			obj3rdDeviceManger = new SQLite_ThirdDeviceProductInfoSettingManager();
			
			//Create PRODUCT_INFO table
			if (obj3rdDeviceManger.createProductInfoTable() == false) {
				bRes = false;
				// When the manager has no ErrorInfo only an Info line is logged; a failed table
				// never changes m_objErrorInfo, only an exception does.
				if (obj3rdDeviceManger.getErrorInfo() != null) {
					DCALogManager.Error
						("DCA Manager Module\t" + "CreateThirdDeviceProductInfoTables: Failed to create PRODUCT_INFO table.",
							obj3rdDeviceManger.getErrorInfo().getDetailErrorCode(),
								obj3rdDeviceManger.getErrorInfo().getException());
				}
				else {
					DCALogManager.Info("DCA Manager Module\t" + 
							"CreateThirdDeviceProductInfoTables: Error occured in createProductInfoTable().");
				}
			}
			
			//Create MIB_OIDMAP table
			if (obj3rdDeviceManger.createMibOIDMapTable() == false) {
				bRes = false;
				if (obj3rdDeviceManger.getErrorInfo() != null) {
					DCALogManager.Error
						("DCA Manager Module\t" + "CreateThirdDeviceProductInfoTables: Failed to create MIB_OIDMAP table.",
							obj3rdDeviceManger.getErrorInfo().getDetailErrorCode(),
								obj3rdDeviceManger.getErrorInfo().getException());
				}
				else {
					DCALogManager.Info("DCA Manager Module\t" + 
							"CreateThirdDeviceProductInfoTables: Error occured in createMibOIDMapTable().");
				}
			}

			//Create CNV_PRODUCT_MACHINE table
			if (obj3rdDeviceManger.createCnvProductMachineTable() == false) {
				bRes = false;
				if (obj3rdDeviceManger.getErrorInfo() != null) {
					DCALogManager.Error
						("DCA Manager Module\t" + "CreateThirdDeviceProductInfoTables: Failed to create CNV_PRODUCT_MACHINE table.",
							obj3rdDeviceManger.getErrorInfo().getDetailErrorCode(),
								obj3rdDeviceManger.getErrorInfo().getException());
				}
				else {
					DCALogManager.Info("DCA Manager Module\t" + 
							"CreateThirdDeviceProductInfoTables: Error occured in createCnvProductMachineTable().");
				}
			}
			
			//Create PRODUCT_INFO_UPDATE_TIME table
			if (obj3rdDeviceManger.createProductUpdateTimeTable() == false) {
				bRes = false;
				if (obj3rdDeviceManger.getErrorInfo() != null) {
					DCALogManager.Error
						("DCA Manager Module\t" + "CreateThirdDeviceProductInfoTables: Failed to create PRODUCT_INFO_UPDATE_TIME table.",
							obj3rdDeviceManger.getErrorInfo().getDetailErrorCode(),
								obj3rdDeviceManger.getErrorInfo().getException());
				}
				else {
					DCALogManager.Info("DCA Manager Module\t" + 
							"CreateThirdDeviceProductInfoTables: Error occured in createProductUpdateTimeTable().");
				}
			}
			
			// For example, if only MIB_OIDMAP fails, the other three tables are still created and
			// false is returned.
			return bRes;
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(18670, 
											ex);
			DCALogManager.Error("DCA Manager Module\t" +
					"CreateThirdDeviceProductInfoTables(): method failed(Exception)",
						m_objErrorInfo.getDetailErrorCode(),
							m_objErrorInfo.getException());
			
			return false;			
		}
	}
	
	
	/**
	 * Get latest product info.
	 * 
	 * @return boolean: Operation result
	 */
	@SuppressWarnings("unused")
	private boolean GetLatestThirdDeviceProductInfo() {
		
		PluginFileDownloader objDownloader = null;
		PluginDownloadOpeResult objOpeResult = null;
		
		try
		{
			//Download whole machine information XML file from server
			objDownloader = new PluginFileDownloader(this);
			
			// A false from startDownload means no download is running, so the method returns at
			// once with the downloader's error.
			if (objDownloader.startDownload(false, true, false) == false) {
				m_objErrorInfo = objDownloader.getErrorInfo();
				objOpeResult = objDownloader.getOperationResult();
				return false;
			}
			
			//Wait until download ends
			while(objDownloader.isDownloadRunning() == true) {
				Thread.sleep(SLEEP_TIME);
			}
			objOpeResult = objDownloader.getOperationResult();
			
			DCALogManager.Info("DCA Device Plugin Auto Update Task\t" + 
					"run(): Device Plugin update operation end Result: " + objOpeResult.getOpeResult()); 

			// Abort, Fail and RetryRequired count as failure; any other result counts as success.
			if ((objOpeResult.getOpeResult() == EnDownloadResult.Abort) 	|| 
				(objOpeResult.getOpeResult() == EnDownloadResult.Fail)	|| 
					(objOpeResult.getOpeResult() == EnDownloadResult.RetryRequired)) {
				
				// The downloader's own error is preferred; 19075 is used only when it has none.
				if (objDownloader.getErrorInfo() != null) {
					m_objErrorInfo = objDownloader.getErrorInfo(); 
					return false;
				}
				
				m_objErrorInfo = new ErrorInfo (
						19075,
						"GetLatestThirdDeviceProductInfo():- Failed to get latest third device information.");	
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (Exception e) {
			m_objErrorInfo = new ErrorInfo(18831, e);			
			return false;
		}			
	}
	
	/**
	 * Delete the contents of the given directory recursively, keeping CSRCJobInfo.xml files.
	 */
	@SuppressWarnings("unused")
	public void deleteFiles(File objFile) {
		
		try {
			
			if (objFile == null) {
				return;
			}
			
			// listFiles returns null when objFile is not a readable directory, and the
			// NullPointerException that follows is swallowed by the empty catch like every other
			// failure, so the caller never learns that deletion stopped.
			for (File subFiles : objFile.listFiles()) {
				
				if(subFiles.isDirectory()) {
					// A directory's children are cleared first because File.delete removes only
					// empty directories; a subdirectory that still holds a kept CSRCJobInfo.xml
					// survives because its delete fails quietly.
					deleteFiles(subFiles);
		            subFiles.delete();
		        } else {
		        	// The exact, case-sensitive name is kept at every depth, and objFile itself is
		        	// never deleted.
		        	if(!subFiles.getName().equals("CSRCJobInfo.xml")){
			            subFiles.delete();
		        	}
		        }
			}
		}catch(Exception e) {
			
		}
	}

	/*
	 * Method collects IP addresses of the active, non loop back network interfaces
	 * 		and returns IP4 IP(s) and IP6 IP(s) joined with " | ".
	 * @return joined IP addresses configured on system.
	 * @return "" if no IP address is found, null on error.
	 */
	private String getIPAddress() {
		// ipAddress starts as the " | " separator, is used as the join delimiter, and is then
		// overwritten with the result.
		String ipAddress = " | ";
		try {
			List<String> ipv4Addresses = new ArrayList<>();
			List<String> ipv6Addresses = new ArrayList<>();
			Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
			while(networkInterfaces.hasMoreElements()) {

				// Getting the NetworkInterface instance
				NetworkInterface networkInterfaceInstance = networkInterfaces.nextElement();

				// Check if current network interface is up and it is not a loop back interface
				if (networkInterfaceInstance.isUp() && !networkInterfaceInstance.isLoopback()) {
					Enumeration<InetAddress> inetAddresses = networkInterfaceInstance.getInetAddresses();
					while (inetAddresses.hasMoreElements()) {
						InetAddress inetAddress = inetAddresses.nextElement();
						if (inetAddress.isLoopbackAddress())
							continue;
						
						// Check if current inetaddress is an instance of IPV4
						if (inetAddress instanceof Inet4Address) {
							ipv4Addresses.add(inetAddress.getHostAddress());
						}
						// Check if current inetaddress is an instance of IPV6
						if (inetAddress instanceof Inet6Address) {
							// For link-local IPv6 addresses, getHostAddress text can carry a
							// %scope suffix.
							ipv6Addresses.add(inetAddress.getHostAddress());
						}
					}
				}
			}
			
			// If any IP is found
			if (ipv4Addresses.size() > 0 || ipv6Addresses.size() > 0) {
				// Example: IPv4 [A, B] and no IPv6 gives "A | B".
				if (ipv4Addresses.size() > 0 && ipv6Addresses.size() <= 0)
					ipAddress = String.join(ipAddress, ipv4Addresses);
				
				else if (ipv4Addresses.size() <=0 && ipv6Addresses.size() > 0)
					ipAddress = String.join(ipAddress, ipv6Addresses);
				
				else {
					// Example: IPv4 [A, B] and IPv6 [C] give "A | B" and "C", which join to "A | B
					// | C"; IPv4 addresses always come first.
					String ip4Address = String.join(ipAddress, ipv4Addresses);
					String ip6Address = String.join(ipAddress, ipv6Addresses);
					ipAddress = String.join(ipAddress, ip4Address, ip6Address);
				}
			}
	        else  ipAddress = "";
		} catch (SocketException socketException) {
			// getNetworkInterfaces and isUp can throw SocketException; it is logged as 19606
			// through a local ErrorInfo, so m_objErrorInfo is left unchanged.
			ErrorInfo errorInfo = new ErrorInfo(19606, socketException);
			DCALogManager.Error(
					"DCA Manager Module\t" +
							"getIPAddress()- Socket exception occured... (retun null as result.)",
							errorInfo.getDetailErrorCode(),
							errorInfo.getException());
			return null;
		} catch (NoSuchElementException noSuchElementException) {
			// Thrown only if nextElement runs past the end; it is logged as 19607 and null is
			// returned.
			ErrorInfo errorInfo = new ErrorInfo(19607, noSuchElementException);
			DCALogManager.Error(
					"DCA Manager Module\t" +
							"getIPAddress()-No such element exception occured... (retun null as result.)",
							errorInfo.getDetailErrorCode(),
							errorInfo.getException());
			return null;
		}
		// Returns "" when no address qualified and null only for the two caught exceptions; any
		// other runtime exception reaches the caller.
		return ipAddress;
	}
}
