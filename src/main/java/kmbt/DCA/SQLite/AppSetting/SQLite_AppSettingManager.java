/*
 * Loads and saves application settings kept as KEY/VALUE rows in the APP_SETTING table of an
 * SQLite file named AppSetting.db, and turns those strings into typed setting objects.
 * readAppSettingData reads every row into a static map that all instances share. Each getter first
 * reloads that map when it is missing or when the static reload flag is set, clears the flag, then
 * converts its keys with Integer.parseInt, numeric enum lookups or PasswordAdapter.unmarshal.
 * getAppSettingInfo and the composite getters chain the leaf getters and stop with null at the
 * first failure, so the cause is read through getErrorInfo. setAppSettingData and
 * removeUnnecessoryFieldsFromAppSetting write to the same file under one static lock, retry once
 * when SQLite reports busy, and leave the cached map alone.
 */
package kmbt.DCA.SQLite.AppSetting;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.AlertDataRegist;
import kmbt.DCA.File.AppSetting.AlertRegistrationSetup;
import kmbt.DCA.File.AppSetting.AppSettingBackupSetup;
import kmbt.DCA.File.AppSetting.Authentication;
import kmbt.DCA.File.AppSetting.AuthenticationInfo;
import kmbt.DCA.File.AppSetting.AutoRegistInfo;
import kmbt.DCA.File.AppSetting.AutoUpdateValidate;
import kmbt.DCA.File.AppSetting.BasicSetup;
import kmbt.DCA.File.AppSetting.CSRCCommErrorNotify;
import kmbt.DCA.File.AppSetting.CSRCCommSetting;
import kmbt.DCA.File.AppSetting.CSRCConnectSetup;
import kmbt.DCA.File.AppSetting.CSRCJobVerification;
import kmbt.DCA.File.AppSetting.CSRCLogin;
import kmbt.DCA.File.AppSetting.CSRCManagedInfoAutoRestoreConfig;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.CSRCWebIF;
import kmbt.DCA.File.AppSetting.CenterID;
import kmbt.DCA.File.AppSetting.CommLogSaveSetup;
import kmbt.DCA.File.AppSetting.CounterHistorySaveSetup;
import kmbt.DCA.File.AppSetting.CounterSetup;
import kmbt.DCA.File.AppSetting.Customer;
import kmbt.DCA.File.AppSetting.DCAID;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.DCARegistInformation;
import kmbt.DCA.File.AppSetting.DCAServiceSetupInfo;
import kmbt.DCA.File.AppSetting.Department;
import kmbt.DCA.File.AppSetting.DevRegist;
import kmbt.DCA.File.AppSetting.DeviceExistCheck;
import kmbt.DCA.File.AppSetting.DeviceNamePrefix;
import kmbt.DCA.File.AppSetting.DeviceRegistInformation;
import kmbt.DCA.File.AppSetting.DeviceRegistSetup;
import kmbt.DCA.File.AppSetting.DeviceSearchSetup;
import kmbt.DCA.File.AppSetting.DeviceSearchSetupInfo;
import kmbt.DCA.File.AppSetting.DeviceStatusSetup;
import kmbt.DCA.File.AppSetting.ETC;
import kmbt.DCA.File.AppSetting.EmailAttachmentSetting;
import kmbt.DCA.File.AppSetting.EmailBody;
import kmbt.DCA.File.AppSetting.EnAuthentication;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.EnGetERPIDKeyMode;
import kmbt.DCA.File.AppSetting.EnIndividualIPSearchStatus;
import kmbt.DCA.File.AppSetting.EnLogLevel;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.EnSearchMode;
import kmbt.DCA.File.AppSetting.EnSearchSchedule;
import kmbt.DCA.File.AppSetting.GatewayCommErrNotify;
import kmbt.DCA.File.AppSetting.GatewayServerConfig;
import kmbt.DCA.File.AppSetting.GeneralSetup;
import kmbt.DCA.File.AppSetting.GetERPIDInfo;
import kmbt.DCA.File.AppSetting.IndividualDevSearchSetupInfo;
import kmbt.DCA.File.AppSetting.InnerSetup;
import kmbt.DCA.File.AppSetting.Log;
import kmbt.DCA.File.AppSetting.MailServerSetting;
import kmbt.DCA.File.AppSetting.MfpInfo;
import kmbt.DCA.File.AppSetting.NotifyAutoRegistResult;
import kmbt.DCA.File.AppSetting.NotifyErrorSetup;
import kmbt.DCA.File.AppSetting.OtherMailServerSetting;
import kmbt.DCA.File.AppSetting.POPBeforeSMTP;
import kmbt.DCA.File.AppSetting.POPsetting;
import kmbt.DCA.File.AppSetting.PerformanceSetup;
import kmbt.DCA.File.AppSetting.ProxySetting;
import kmbt.DCA.File.AppSetting.RemoteServer;
import kmbt.DCA.File.AppSetting.RetryNotifyError;
import kmbt.DCA.File.AppSetting.RetrySetup;
import kmbt.DCA.File.AppSetting.SE;
import kmbt.DCA.File.AppSetting.SMTPAuthSetting;
import kmbt.DCA.File.AppSetting.SMTPAuthentication;
import kmbt.DCA.File.AppSetting.SMTPServerSetting;
import kmbt.DCA.File.AppSetting.SNMPSetup;
import kmbt.DCA.File.AppSetting.SalesOffice;
import kmbt.DCA.File.AppSetting.SearchSchedule;
import kmbt.DCA.File.AppSetting.SearchTimeout;
import kmbt.DCA.File.AppSetting.SendToAddressSetup;
import kmbt.DCA.File.AppSetting.ServiceErrorNotify;
import kmbt.DCA.File.AppSetting.ServiceOffice;
import kmbt.DCA.File.AppSetting.UseHostNameValidate;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.Utility.WindowsEnvironment;

import org.codehaus.jettison.json.JSONObject;

/**
 * Methods report failure by returning null or false after storing an ErrorInfo in the instance
 * field. That field is assigned only on failure paths, so it is meaningful only right after a call
 * that failed. Getters read the shared static cache without holding m_Lock; only the three methods
 * that open the database take the lock.
 */
public class SQLite_AppSettingManager
{
	 /**
	  * Static, so one flag serves every instance. When it is true, the next getter on any instance
	  * sets it back to false and rereads the database before using the cache. The no-argument
	  * constructor sets it to true, so creating an instance forces the next read, from whichever
	  * instance, to go to the database.
	  */
	 private static volatile boolean m_bReloadAppSetting;
	 /**
	  * Per-instance record of the last failure. It holds either a code chosen by the failing
	  * method or the ErrorInfo copied from a helper such as DCASQLiteUtility, SQLite_APPSETTING or
	  * SQLite_CommonManager.
	  */
	 private ErrorInfo m_objErrorInfo;
    /**
     * Set by the constructor. Only WINDOWS and LINUX let construction finish, so an instance that
     * exists never holds NOTSUPPORTED here.
     */
    private EnOSType m_enOSType;
    /**
     * Full path of AppSetting.db. Because it is static, each constructor call rebuilds it, and
     * every instance and every database method shares the result.
     */
    private static String m_sAppSettingPath;
    /**
     * Cache of the APP_SETTING rows, mapping column KEY to column VALUE, shared by all instances.
     * readAppSettingData returns a new map and callers assign it here, so a reload swaps the
     * reference instead of editing the old map. A caller holding the old map keeps a stable
     * snapshot.
     */
    private static volatile HashMap<String, String> m_hmAppSettingInfo;
    /**
     * Matches an SQLException message that starts with [SQLITE_BUSY]; the anchor means the tag
     * must come first. Only such errors are retried by the database methods, and every other
     * SQLException is rethrown to their outer catch.
     */
    protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
    /**
     * Static monitor shared by readAppSettingData, setAppSettingData and
     * removeUnnecessoryFieldsFromAppSetting across all instances in this JVM. Only one of them has
     * the settings file open at a time.
     */
    private static final Object m_Lock = new Object();
    
	 /**
	  * Forces a reload for everyone, detects the OS and builds the database path from the common
	  * application-setting directory, File.separator and the file name. An unsupported OS, or any
	  * exception from the utility calls, is recorded as 23005 and rethrown. The caller of new
	  * therefore gets the exception and no instance.
	  */
	 public SQLite_AppSettingManager() throws Exception
    {
        try
        {
            DCAUtility objUtil = null;
            m_enOSType = EnOSType.NOTSUPPORTED;
            String sCommEnvPath = "";
            // Set before anything that can throw. Even a construction that fails leaves the shared
            // flag set, and the next getter on any existing instance rereads the database.
            m_bReloadAppSetting = true;
            objUtil = new DCAUtility();
            m_enOSType = objUtil.getOSType();

            switch (m_enOSType)
            {
                case WINDOWS:
                    // 35 = CSIDL_COMMON_APPDATA
                    sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
                    // On Windows the base directory comes from WindowsEnvironment, is passed
                    // through getCommonAppSettingPath, and then the database file name is
                    // appended.
                    m_sAppSettingPath = objUtil.getCommonAppSettingPath(sCommEnvPath) + File.separator+ "AppSetting.db";
                    break;
                case LINUX:
                    // On Linux the fixed base path constant from DCAUtility is used instead of
                    // asking the OS. It goes through the same getCommonAppSettingPath call, so
                    // both platforms end in the same directory layout under their base.
                    m_sAppSettingPath = objUtil.getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH) + File.separator + "AppSetting.db";
                    break;
                default:
                    // Every other OS type ends construction here. The catch below records and
                    // rethrows this exception.
                    throw new Exception("This OS is not supported");
            }
        }
        catch (Exception ex)
        {
            // The exception is wrapped in an ErrorInfo for this object and then rethrown
            // unchanged, so the caller of the constructor receives the original exception and its
            // message.
            m_objErrorInfo = new ErrorInfo(23005, ex);
            throw ex;
        }
    }
    
	 /**
	  * Runs the default constructor, which sets the shared reload flag to true, and then
	  * overwrites the flag with the argument. Passing false makes the getters reuse whatever map
	  * is already cached and load only when none exists yet. Because the flag is static, this
	  * choice applies to every instance.
	  */
	 public SQLite_AppSettingManager(boolean bReloadAppSetting) throws Exception
    {
        this();
        m_bReloadAppSetting = bReloadAppSetting;
    }
	 
	 /**
	  * Returns the last failure recorded by this instance. A later successful call does not reset
	  * it.
	  */
	 public ErrorInfo getErrorInfo() { return m_objErrorInfo; }
    
    public boolean getReloadAppSetting() { return m_bReloadAppSetting; }
    
	 /**
	  * Setting true is how a caller makes getters see rows written by setAppSettingData or removed
	  * by removeUnnecessoryFieldsFromAppSetting, because neither writer touches the cache. The
	  * change reaches every instance.
	  */
	 public void setReloadAppSetting(boolean bFlag) { m_bReloadAppSetting = bFlag; }
	 
	 /// <summary>
    /// Gets the application setting information.
    /// </summary>
    /// <returns>
    /// Returns <see cref="DCAServiceSetupInfo"/> object.
    /// </returns>
    public DCAServiceSetupInfo getAppSettingInfo()
    {
        // Unlike the other getters, this one always rereads the database. It then assembles the
        // tree in a fixed order: basic setup, a default CounterSetup, inner setup. A null from any
        // part returns null with that part's error already stored. The read here does not clear
        // the reload flag, so when the flag was set, the first nested getter reads the database a
        // second time and clears it.
        DCAServiceSetupInfo objDCAServiceSetupInfo = null;
        BasicSetup objBasicSetup = null;
        CounterSetup objCounterSetup = null;
        InnerSetup objInnerSetup = null;

        try
        {
            // Replacing the shared cache means every other instance also sees this fresh snapshot
            // on its next getter call, even if its own reload flag handling would not have reread.
            m_hmAppSettingInfo = readAppSettingData();
            if (m_hmAppSettingInfo == null)
            {
                return null;
            }

            objDCAServiceSetupInfo = new DCAServiceSetupInfo();

            // 1. Basic Setup
            objBasicSetup = getBasicSetup();
            if (objBasicSetup == null)
            {
                return null;
            }

            objDCAServiceSetupInfo.setBasicSetup(objBasicSetup);

            // 2. Counter Setup
            objCounterSetup = new CounterSetup();         
            // The counter setup is a default-constructed object. No keys from the map are applied
            // to it here, so its contents depend only on CounterSetup itself.
            objDCAServiceSetupInfo.setCounterSetup(objCounterSetup);

            // 3. Inner Setup
            objInnerSetup = getInnerSetup();
            if (objInnerSetup == null)
            {
                return null;
            }

            objDCAServiceSetupInfo.setInnerSetup(objInnerSetup);

            // The tree holds only basic, counter and inner setup. The GETERPID key mode, gateway
            // server, gateway error notification, auto-restore configuration, resume-search flag
            // and product plugin version are read only through their own getters.
            return objDCAServiceSetupInfo;
        }
        catch (Exception ex)
        {
            // Only exceptions thrown directly in this method reach here with 23006. Nested getters
            // catch their own exceptions and return null, which this method turns into a plain
            // null return.
            m_objErrorInfo = new ErrorInfo(23006, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Basic setup information.
    /// </summary>
    /// <returns>
    /// Returns <see cref="BasicSetup"/> object.
    /// </returns>
    public BasicSetup getBasicSetup()
    {
        try
        {
        	  // Builds BasicSetup from nine sub-getters in order and returns null at the first one
        	  // that fails, leaving that getter's error code in place. Each sub-getter checks the
        	  // reload flag itself, so when the flag is set only the first of them,
        	  // getDCASettingMode, actually rereads the database; the rest reuse that map.
        	  BasicSetup objBasicSetup = new BasicSetup();
        	  
        	  DCAOperateMode objDCAOperateMode = getDCASettingMode();
            if (objDCAOperateMode == null)
            {
                return null;
            }

            objBasicSetup.setDCAOperateMode(objDCAOperateMode);

            // 2. General Setup
            GeneralSetup objGeneralSetup = getGeneralSetup();
            if (objGeneralSetup == null)
            {
                return null;
            }

            objBasicSetup.setGeneralSetup(objGeneralSetup);

            // 3. Device Search Setup
            DeviceSearchSetup objDeviceSearchSetup = getDevSearchSetup();
            if (objDeviceSearchSetup == null)
            {
                return null;
            }

            objBasicSetup.setDeviceSearchSetup(objDeviceSearchSetup);

            // 4. Notify Error Setup
            NotifyErrorSetup objNotifyErrorSetup = getNotifyErrorSetup();
            if (objNotifyErrorSetup == null)
            {
                return null;
            }

            objBasicSetup.setNotifyErrorSetup(objNotifyErrorSetup);

            // 5. MailServerSetting
            MailServerSetting objMailServerSetting = getMailServerSetting();
            if (objMailServerSetting == null)
            {
                return null;
            }

            objBasicSetup.setMailServerSetting(objMailServerSetting);

            // 6. Performance Setup
            PerformanceSetup objPerformanceSetup = getPerformanceSetup();
            if (objPerformanceSetup == null)
            {
                return null;
            }

            objBasicSetup.setPerformanceSetup(objPerformanceSetup);

            // 7. CSRC Connect Setup
            CSRCConnectSetup objCSRCConnectSetup = getCSRCConnect();
            if (objCSRCConnectSetup == null)
            {
                return null;
            }

            objBasicSetup.setCSRCConnectSetup(objCSRCConnectSetup);

            // 8. CSRC Regist Setup
            CSRCRegistSetup objCSRCRegistSetup = getCSRCRegistSetup();
            if (objCSRCRegistSetup == null)
            {
                return null;
            }

            objBasicSetup.setCSRCRegistSetup(objCSRCRegistSetup);

            // 9. CSRC Comm Setup
            CSRCCommSetting objCSRCCommSetting = getCSRCCommSetup();
            if (objCSRCCommSetting == null)
            {
                return null;
            }

            objBasicSetup.setCSRCCommSetting(objCSRCCommSetting);

            // Returned only when all nine parts were non-null. A caller therefore never receives a
            // BasicSetup with a missing section from this method.
            return objBasicSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23007, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the General setup information.
    /// </summary>
    /// <returns>
    /// Returns <see cref="GeneralSetup"/> object.
    /// </returns>
    public GeneralSetup getGeneralSetup()
    {
        try
        {
        	  // Collects four object-valued sub-settings, any of which can abort with null, and
        	  // then two boolean ones that cannot abort. getUseHostName and
        	  // getThirdDeviceSupportStatus return false on failure, so a read error there
        	  // produces a false setting inside a complete GeneralSetup rather than a null result.
        	  GeneralSetup objGeneralSetup = new GeneralSetup();

            // 1. Counter History Save Setup
            CounterHistorySaveSetup objCounterHistorySaveSetup = getCounterHisSave();
            if (objCounterHistorySaveSetup == null)
            {
                return null;
            }

            objGeneralSetup.setCounterHistorySaveSetup(objCounterHistorySaveSetup);

            // 2. Auto Update Validate
            AutoUpdateValidate objAutoUpdateValidate = getAutoUpdate();
            if (objAutoUpdateValidate == null)
            {
                return null;
            }

            objGeneralSetup.setAutoUpdateValidate(objAutoUpdateValidate);

            // 3. Device Exist Check
            DeviceExistCheck objDeviceExistCheck = getDeviceExistCheck();
            if (objDeviceExistCheck == null)
            {
                return null;
            }

            objGeneralSetup.setDeviceExistCheck(objDeviceExistCheck);

            // 4. Device Regist
            DevRegist objDeviceRegist = getDevRegist();
            if (objDeviceRegist == null)
            {
                return null;
            }

            objGeneralSetup.setDeviceRegist(objDeviceRegist);

            // 5. UseHost Name
            UseHostNameValidate objUseHostName = new UseHostNameValidate();
            // getUseHostName returns a primitive boolean, so it is wrapped in a
            // UseHostNameValidate object before being attached. The third-device flag below is
            // attached directly as a boolean.
            objUseHostName.setUseHostNameValidate(getUseHostName());
            objGeneralSetup.setUseHostName(objUseHostName);

            //6.Third Device Support
            objGeneralSetup.setThirdDeviceSupport(getThirdDeviceSupportStatus());

            return objGeneralSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23008, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Search setup information.
    /// </summary>
    /// <returns>
    /// Returns <see cref="DeviceSearchSetup"/> object.
    /// </returns>
    public DeviceSearchSetup getDevSearchSetup()
    {
        try
        {
        	  // A new SQLite_CommonManager is created per call. It supplies the range list or the
        	  // per-address list, which come from that manager rather than from the cached
        	  // key/value map. On failure its own ErrorInfo is copied into this object.
        	  SQLite_CommonManager objSQLite_CommonManager = new SQLite_CommonManager();
        	  DeviceSearchSetup objDeviceSearchSetup = new DeviceSearchSetup();
        	  
        	  // 1. Search Schedule
            SearchSchedule objSearchSchedule = getSearchSchedule();
            if (objSearchSchedule == null)
            {
                return null;
            }

            // The schedule and timeout parts come from the cached map, while the search lists
            // below come from SQLite_CommonManager. A failure in the map part stops before any
            // list query runs.
            objDeviceSearchSetup.setSearchSchedule(objSearchSchedule);

            // 2. Search Timeout
            SearchTimeout objSearchTimeout = getSearchTimeout();
            if (objSearchTimeout == null)
            {
                return null;
            }   
            
            objDeviceSearchSetup.setSearchTimeout(objSearchTimeout);

            // 3. Device Search Setup

            // 3.1 Update "SearchMode" from the app setting data.
            objDeviceSearchSetup.setSearchMode(getSearchMode());
            
            // 3.2 Search Mode As IP Range (Get all device search setup information from DB)
            if (objDeviceSearchSetup.getSearchMode().equals(EnSearchMode.IPRange))
            {
    				// IPRange mode loads the range list with the argument false. A null list means
    				// the manager failed, so its ErrorInfo is copied here before null is returned.
    				List<DeviceSearchSetupInfo> deviceSearchSetupInfo = objSQLite_CommonManager.getDeviceSearchSetupInfo(false);
    				if(deviceSearchSetupInfo == null)
    				{
    					m_objErrorInfo = objSQLite_CommonManager.getErrorInfo();
    					return null;
    				}
                
    				objDeviceSearchSetup.setDeviceSearchSetup(deviceSearchSetupInfo);
            }

            // 3.3 Search Mode As Individual IP (Get all individual device search setup information from DB)
            else if (objDeviceSearchSetup.getSearchMode().equals(EnSearchMode.IndividualIP))
            {
            	   // IndividualIP mode passes a set holding only EnIndividualIPSearchStatus.None
            	   // as the status selection for the per-address list. A null list again means the
            	   // manager failed and its error is copied.
            	   EnumSet<EnIndividualIPSearchStatus> individualIPSearchStatusData = EnumSet.of(EnIndividualIPSearchStatus.None);
    				List<IndividualDevSearchSetupInfo> individualDeviceSrchSetupInfo = objSQLite_CommonManager.getIndividualDeviceSearchSetupInfo(individualIPSearchStatusData);
    				if(individualDeviceSrchSetupInfo == null)
    				{
    					m_objErrorInfo = objSQLite_CommonManager.getErrorInfo();
    					return null;
    				}
    				
    				objDeviceSearchSetup.setIndividualDeviceSearchSetup(individualDeviceSrchSetupInfo);
            }
            else
            {
                // Any other mode constant is rejected with 23859 and also written to the log with
                // its detail code. Most other failures in this class are only stored, not logged.
                m_objErrorInfo = new ErrorInfo(23859, "Invalid device search mode.");
                DCALogManager.Error("SQLITE" + "\t" + "getDevSearchSetup()" + "- Invalid device search mode.", m_objErrorInfo.getDetailErrorCode());
                return null;
            }

            // Only the list that matches the mode is filled; the setter for the other list is not
            // called, so it keeps whatever DeviceSearchSetup starts with.
            return objDeviceSearchSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23009, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Notify error setting information.
    /// </summary>
    /// <returns>
    /// Returns <see cref="NotifyErrorSetup"/> object.
    /// </returns>
    public NotifyErrorSetup getNotifyErrorSetup()
    {
        try
        {
        	  // Four notification parts are read in order: retry errors, service errors, CSRC
        	  // communication errors, then the recipient addresses. The first null stops assembly,
        	  // and the partly filled NotifyErrorSetup is discarded.
        	  NotifyErrorSetup objNotifyErrorSetup = new NotifyErrorSetup();
        	  
        	  // 1. Retry Notify Error
            RetryNotifyError objRetryNotifyError = getRetryNotifyError();
            if (objRetryNotifyError == null)
            {
                return null;
            }

            objNotifyErrorSetup.setRetryNotifyErrorInfo(objRetryNotifyError);

            // 2. Service ErrorNotify
            ServiceErrorNotify objServiceErrorNotify = getServiceErrNotify();
            if (objServiceErrorNotify == null)
            {
                return null;
            }

            objNotifyErrorSetup.setServiceErrorNotifyInfo(objServiceErrorNotify);

            // 3. Notification for CSRC Communication error
            CSRCCommErrorNotify objCSRCCommErrorNotify = getCSRCCommErrNotify();
            if (objCSRCCommErrorNotify == null)
            {
                return null;
            }

            objNotifyErrorSetup.setCSRCCommErrorNotifyInfo(objCSRCCommErrorNotify);

            // 4. Send To Address
            SendToAddressSetup objSendToAddressSetup = getSendToAddress();
            if (objSendToAddressSetup == null)
            {
                return null;
            }

            objNotifyErrorSetup.setSendToAddressSetupInfo(objSendToAddressSetup);

            return objNotifyErrorSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23010, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the CSRC Comm setting information.
    /// </summary>
    /// <returns>
    /// Returns <see cref="CSRCCommSetting"/> object.
    /// </returns>
    public CSRCCommSetting getCSRCCommSetup()
    {
        try
        {
        	  // Combines communication-log saving, retry counts, job polling and the attachment
        	  // password. The attachment part is fetched last, and like the others a null from it
        	  // discards everything built so far and returns null.
        	  CSRCCommSetting objCSRCCommSetting = new CSRCCommSetting();

            // 1. Comm Log Save Setup
            CommLogSaveSetup objCommLogSaveSetup = getCommLogSave();
            if (objCommLogSaveSetup == null)
            {
                return null;
            }

            objCSRCCommSetting.setCommLogSaveSetup(objCommLogSaveSetup);

            // 2. Retry Setup
            RetrySetup objRetrySetup = getRetrySetup();
            if (objRetrySetup == null)
            {
                return null;
            }

            objCSRCCommSetting.setRetrySetup(objRetrySetup);

            // 3. CSRC Job Verify
            CSRCJobVerification objCSRCJobVerification = getCSRCJobVerify();
            if (objCSRCJobVerification == null)
            {
                return null;
            }

            objCSRCCommSetting.setCSRCJobVerification(objCSRCJobVerification);
            
            //4.Email Attachment
            EmailAttachmentSetting objEmailAttachmentSetting = getEmailAttachmentSetting();
            if (objEmailAttachmentSetting == null)
            {
                return null;
            }
            objCSRCCommSetting.setEmailAttachmentSetting(objEmailAttachmentSetting);

            return objCSRCCommSetting;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23011, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Inner setting information.
    /// </summary>
    /// <returns>
    /// Returns <see cref="InnerSetup"/> object.
    /// </returns>
    public InnerSetup getInnerSetup()
    {
        try
        {
        	  // Seven internal tuning sections are read, each by its own getter. The method
        	  // returns null at the first failure, so the InnerSetup is either complete or absent.
        	  InnerSetup objInnerSetup = new InnerSetup();

            // 01. SNMP Setup
            SNMPSetup objSnmpSetup = getSNMPSetup();
            if (objSnmpSetup == null)
            {
                return null;
            }

            objInnerSetup.setSnmpSetup(objSnmpSetup);

            // 02. Device Status Setup
            DeviceStatusSetup objDeviceStatusSetup = getDeviceStatusSetup();
            if (objDeviceStatusSetup == null)
            {
                return null;
            }

            objInnerSetup.setDeviceStatusSetup(objDeviceStatusSetup);

            // 03. Alert Regsitration Setup
            AlertRegistrationSetup objAlertRegistrationSetup = getAlertRegistrationSetup();
            if (objAlertRegistrationSetup == null)
            {
                return null;
            }

            objInnerSetup.setAlertRegistrationSetup(objAlertRegistrationSetup);

            // 04. AppSetting BackUp Setup
            AppSettingBackupSetup objAppSettingBackupSetup = getAppSettingBackupSetup();
            if (objAppSettingBackupSetup == null)
            {
                return null;
            }

            objInnerSetup.setAppSettingBackupSetup(objAppSettingBackupSetup);

            // 05. Device Regist Setup
            DeviceRegistSetup objDeviceRegistSetup = getDeviceRegistSetup();
            if (objDeviceRegistSetup == null)
            {
                return null;
            }

            objInnerSetup.setDeviceRegistSetup(objDeviceRegistSetup);

            // 06. CSRC Web IF Setup
            CSRCWebIF objCSRCWebIF = getCSRCWebIF();
            if (objCSRCWebIF == null)
            {
                return null;
            }

            objInnerSetup.setCSRCWebIF(objCSRCWebIF);

            // 07. ETC Setup
            ETC objETC = getETC();
            if (objETC == null)
            {
                return null;
            }

            objInnerSetup.setETC(objETC);

            return objInnerSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23012, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the DCA operate mode.
    /// </summary>
    /// <returns>
    /// Returns DCA mode data.
    /// </returns>
    public DCAOperateMode getDCASettingMode()
    {
        DCAOperateMode objDCAOperateMode = null;
        String sValue = null;
        int nValue = -1;
        EnOperateMode enOperateMode = null;
        EnDCAComType enComType = null;

        try
        {
        	  // Reload step shared by every getter: load when nothing is cached yet or a reload
        	  // was requested, and return null if the read failed, since readAppSettingData has
        	  // already stored the cause. The flag is cleared before the read and set again if the
        	  // read fails, so a failed read leaves it set and the next getter tries the database again.
        	  if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            objDCAOperateMode = new DCAOperateMode();

            //1. Get Operation Mode from SQLite.
            sValue = m_hmAppSettingInfo.get("OPE_MODE");
            // OPE_MODE is mandatory and a missing key is reported as 23013. Text that reaches
            // parseInt but is not a decimal integer throws NumberFormatException and is reported
            // by the catch as 23016.
            if(sValue == null || sValue.isEmpty())
            {
            	   m_objErrorInfo = new ErrorInfo(23013,"Operation mode is null or empty...");
                return null;
            }
            nValue = Integer.parseInt(sValue);
            // EnOperateMode.valueOf receives an int here, not a constant name. The null test
            // covers a number that maps to no constant, reported as 23014.
            enOperateMode = EnOperateMode.valueOf(nValue);
            if (enOperateMode == null)
            {
                m_objErrorInfo = new ErrorInfo(23014,"Operation mode enum is null");
                return null;
            }

            objDCAOperateMode.setOperateMode(enOperateMode);

            //2. Get Communication Mode from SQLite.
            sValue = m_hmAppSettingInfo.get("COM_MODE");
            // COM_MODE is optional: missing or empty falls back to HTTP. Example: with no COM_MODE
            // row the result is HTTP. A stored number is mapped by EnDCAComType.valueOf, and a
            // number with no constant gives null, reported as 23015.
            if (sValue == null || sValue.isEmpty())
            {
                enComType = EnDCAComType.HTTP;
            }
            else
            {
	            nValue = Integer.parseInt(sValue);
	            enComType = EnDCAComType.valueOf(nValue);
            }
            if (enComType == null)
            {
                m_objErrorInfo = new ErrorInfo(23015,"Communication mode enum is null");
                return null;
            }

            objDCAOperateMode.setDCAComType(enComType);

            return objDCAOperateMode;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23016, ex);
            return null;
        }
    }
    
    
    /// <summary>
    /// Gets the GETERPID key mode information.
    /// </summary>
    /// <returns>
    /// Returns <see cref="GetERPIDInfo"/> object.
    /// </returns>
    public GetERPIDInfo getGetERPIDInfo()
    {
        GetERPIDInfo objGetERPIDInfo= null;
        String sValue = null;
        int nValue = -1;
        EnGetERPIDKeyMode enGetERPIDKeyMode = null;
        try
        {
        	  if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }
            objGetERPIDInfo = new GetERPIDInfo();
            //1. Get GETERPID Key Mode from SQLite.
            sValue = m_hmAppSettingInfo.get("GETERPID_KEY_MODE");
            // GETERPID_KEY_MODE is required. A missing key gives 23583, a number with no enum
            // constant gives 23584, and text parseInt rejects gives 23585 through the catch. This
            // getter is not part of the getAppSettingInfo tree and has to be called on its own.
            if(sValue == null || sValue.isEmpty())
            {
            	   m_objErrorInfo = new ErrorInfo(23583,"GETERPID key mode is null or empty...");
                return null;
            }
            nValue = Integer.parseInt(sValue);
            enGetERPIDKeyMode = EnGetERPIDKeyMode.valueOf(nValue);
            if (enGetERPIDKeyMode == null)
            {
                m_objErrorInfo = new ErrorInfo(23584,"GETERPID key mode enum is null");
                return null;
            }
	         objGetERPIDInfo.setGetERPIDKeyMode(enGetERPIDKeyMode);
            return objGetERPIDInfo;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23585, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Counter history additions Settings.
    /// </summary>
    /// <returns>
    /// <see cref="CounterHistorySaveSetup"/> object.
    /// </returns>
    public CounterHistorySaveSetup getCounterHisSave()
    {
        CounterHistorySaveSetup objCounterHistorySaveSetup = null;
        String sValue = null;
        int nValue = -1;
        
        try
        {
        	 if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }
        	
        	  objCounterHistorySaveSetup = new CounterHistorySaveSetup();

            //1. Counter History Add Term Get From SQLite
            sValue = m_hmAppSettingInfo.get("COUNTER_HIST_SAVE_TERM");
            // COUNTER_HIST_SAVE_TERM has no null check of its own. Integer.parseInt(null) throws
            // NumberFormatException, so a missing key still ends in the catch and returns null
            // with 23017.
            nValue = Integer.parseInt(sValue);
            objCounterHistorySaveSetup.setSaveTerm(nValue);

            return objCounterHistorySaveSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23017, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Device Regist setting.
    /// </summary>
    /// <returns>
    /// <see cref="DevRegist"/> object.
    /// </returns>
    public DevRegist getDevRegist()
    {
        DevRegist objDevRegist = null;
        AutoRegistInfo objAutoRegistInfo = null;
        NotifyAutoRegistResult objNotifyAutoRegistResult = null;
        String sValue = null;
        String sNotifyTo = "";
        int nValue = -1;
        boolean bAutoDelete = false;
        boolean bAutoRegist = false;
        boolean bAutoNotify = false;
        boolean bDataDelete = false;
        
        try
        {
        	 if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }
        	
        	  objDevRegist = new DevRegist();

            //1. Auto Delete Get From SQLite
            sValue = m_hmAppSettingInfo.get("DEV_REG_AUTO_DEL");
            // DEV_REG_AUTO_DEL is the only required key in this method; a missing row gives 23019.
            // Any number above zero means true, so "1" or "5" enable auto delete and "0" or "-1"
            // disable it.
            if(sValue == null || sValue.isEmpty())
            {
            	 m_objErrorInfo = new ErrorInfo(23019,"Device register auto del setting is invalid...");
                 return null;
            }
            nValue = Integer.parseInt(sValue);
            bAutoDelete = nValue > 0 ? true : false;
            objDevRegist.setAutoDelete(bAutoDelete);

            //2. Auto Register From SQLite
            objAutoRegistInfo = new AutoRegistInfo();
            sValue = m_hmAppSettingInfo.get("DEV_REG_AUTO");
            // DEV_REG_AUTO, DEV_REG_RES_AUTO_NOTIFY and DEV_REG_DATA_DEL are optional: a null or
            // empty value counts as 0, which means false, instead of failing. A value present but
            // not numeric still throws in parseInt and returns null with 23018.
            if(sValue == null || sValue.isEmpty())
            {
            	 nValue = 0;
            }
            else
            {
            	nValue = Integer.parseInt(sValue);
            }
            bAutoRegist = nValue > 0 ? true : false;
            objAutoRegistInfo.setAutoRegist(bAutoRegist);
            objNotifyAutoRegistResult = new NotifyAutoRegistResult();

            //2.1 AutoNotify From SQLite
            sValue = m_hmAppSettingInfo.get("DEV_REG_RES_AUTO_NOTIFY");
            if (sValue == null || sValue.isEmpty())
            {
            	nValue = 0;
            }
            else
            {
	            nValue = Integer.parseInt(sValue);
            }
            bAutoNotify = nValue > 0 ? true : false;
            objNotifyAutoRegistResult.setAutoNotify(bAutoNotify);

            //2.2 NotifyTo From SQLite
            sNotifyTo = m_hmAppSettingInfo.get("DEV_REG_RES_NOTIFY_TO");
            // The notify-to address becomes an empty string when absent, so the object never holds
            // null for it.
            sNotifyTo = sNotifyTo == null ? "" : sNotifyTo;
            objNotifyAutoRegistResult.setNotifyTo(sNotifyTo);
            // Nesting order: the notify settings go inside AutoRegistInfo, which goes inside
            // DevRegist alongside the auto-delete and data-delete flags.
            objAutoRegistInfo.setNotifyAutoRegistResult(objNotifyAutoRegistResult);
            objDevRegist.setAutoRegistInfo(objAutoRegistInfo);
            
            //3. Delete Data(Regist)
            sValue = m_hmAppSettingInfo.get("DEV_REG_DATA_DEL");
            if(sValue == null || sValue.isEmpty())
            {
            	 nValue = 0;
            }
            else
            {
            	nValue = Integer.parseInt(sValue);
            }
            bDataDelete = nValue > 0 ? true: false;
            objDevRegist.setDataDelete(bDataDelete);

            return objDevRegist;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23018, ex);
            return null;
        }
    }
    
    ///  <summary>
    /// Gets the auto update verification for user settings
    /// <returns>
    /// <see cref="AutoUpdateValidate"/> object.
    /// </returns>     
    public AutoUpdateValidate getAutoUpdate()
    {
    	AutoUpdateValidate objAutoUpdateValidate = null;
        String sValue = null;
        int nValue = -1;
        Boolean bAutoUpdateValidate = false;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }
        	objAutoUpdateValidate = new AutoUpdateValidate();
        	sValue = m_hmAppSettingInfo.get("AUTO_UPDATE");
            // AUTO_UPDATE must be present, and 23020 is recorded when it is missing. Parse errors
            // go to 23021 through the catch, and a positive number enables validation, for example
            // "1" gives true and "0" gives false.
            if(sValue == null || sValue.isEmpty())
            {
            	 m_objErrorInfo = new ErrorInfo(23020,"Device auto update setting is invalid...");
                 return null;
            }
            nValue = Integer.parseInt(sValue);
            bAutoUpdateValidate = nValue > 0 ? true : false;
            objAutoUpdateValidate.setAutoUpdateValidate(bAutoUpdateValidate);
           
            return objAutoUpdateValidate;
        }
        catch (Exception ex)
        {
        	m_objErrorInfo = new ErrorInfo(23021, ex);
            return null;
        }
    }
    
    
    /// <summary>
    /// Gets the use host name setting from SQLite
    /// <returns>
    /// true/false.
    /// </returns>
    /// </summary>
    public boolean getUseHostName()
    {
        boolean bUseHostName = false;
        String sValue = null;
        int nValue = -1;
        
        try
        {
        	  // Returns false both when the setting is off and when anything fails, including a
        	  // failed reload. A caller can tell the two apart only through getErrorInfo after the
        	  // call.
        	  if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return false;
                }
            }
        	    sValue = m_hmAppSettingInfo.get("USE_HOST_NAME");
            // A null value counts as 0. Text that reaches parseInt and is not an integer throws
            // and returns false with 23022.
            if(sValue != null && !sValue.trim().isEmpty())
            {
            	nValue = Integer.parseInt(sValue);
            }
            else
            {
            	nValue = 0;
            }
             
        }
        catch (Exception ex)
        {
        	 m_objErrorInfo = new ErrorInfo(23022, ex);
        	 return false;
        }
        // Reached only after the try block finished normally. Positive values mean true, for
        // example "1" gives true and "0" or "-3" give false.
        bUseHostName = nValue > 0 ? true : false;
        
        return bUseHostName;
    }
    
    /**
     * Same shape as getUseHostName, for THIRD_DEVICE_SUPPORT: a missing key means false, a
     * positive number means true, and any exception returns false with 23790. getGeneralSetup
     * attaches this result directly, so a failure here never stops that method.
     */
    public boolean getThirdDeviceSupportStatus()
    {
        boolean bThirdDeviceSupport = false;
        String sValue = null;
        int nValue = -1;

        try
        {
            if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return false;
                }
            }
            sValue = m_hmAppSettingInfo.get("THIRD_DEVICE_SUPPORT");
            if (sValue != null && !sValue.trim().isEmpty())
            {
                nValue = Integer.parseInt(sValue);
            }
            else
            {
                nValue = 0;
            }

        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23790, ex);
            return false;
        }
        bThirdDeviceSupport = nValue > 0 ? true : false;

        return bThirdDeviceSupport;
    }
    
    /// <summary>
    /// Gets the Device search schedule setting.
    /// </summary>
    /// <returns>
    /// <see cref="SearchSchedule"/> object.
    /// </returns>
    public SearchSchedule getSearchSchedule()
    {
        String sValue = null;
        int nValue = -1;
        SearchSchedule objSearchSchedule = null;
        EnSearchSchedule enSearchSchedule = null;

        try
        {
        	 if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }
            objSearchSchedule = new SearchSchedule();

            //get search schedule status.
            sValue = m_hmAppSettingInfo.get("DEV_SEARCH_SCHEDULE");
            // DEV_SEARCH_SCHEDULE is required. A missing key gives 23049, a number with no
            // EnSearchSchedule constant gives 23050, and unparseable text gives 23023 through the
            // catch.
            if(sValue == null || sValue.trim().isEmpty())
            {
            	  m_objErrorInfo = new ErrorInfo(23049,"Device search schedule setting is invalid...");
                  return null;
            }
            nValue = Integer.parseInt(sValue);
            enSearchSchedule = EnSearchSchedule.valueOf(nValue);
            if (enSearchSchedule == null)
            {
                m_objErrorInfo = new ErrorInfo(23050,"EnSearchSchedule setting is invalid...");
                return null;
            }

            objSearchSchedule.setSearchSchedule(enSearchSchedule);

            //get search time.
            sValue = m_hmAppSettingInfo.get("DEV_SEARCH_TIME");
            if (sValue == null || sValue.trim().isEmpty())
            {
            	 m_objErrorInfo = new ErrorInfo(23051,"Device search time setting is invalid...");
                 return null;
            }
            
            // Removes every space, then turns each remaining non-digit into a colon. For example
            // "10 - 45" becomes "10-45" and then "10:45", and "9.30" becomes "9:30". Each
            // non-digit becomes its own colon, so "10--45" gives "10::45". Rows written through
            // setAppSettingData are already in this form.
            sValue = sValue.replaceAll(" +", "").replaceAll("[^0-9]",":");           
            objSearchSchedule.setFormattedSearchTime(sValue);

            //get search interval time.
            sValue = m_hmAppSettingInfo.get("DEV_SEARCH_INTERVAL");
            if (sValue == null || sValue.trim().isEmpty())
            {
            	  m_objErrorInfo = new ErrorInfo(23052,"Device search interval setting is invalid...");
                  return null;
            }
            // DEV_SEARCH_INTERVAL is required, with 23052 recorded when it is missing. The number
            // is stored as parsed, with no unit conversion here.
            nValue = Integer.parseInt(sValue);
            objSearchSchedule.setSearchInterval(nValue);

            return objSearchSchedule;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23023, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Device search and Multicast Timeout setting.
    /// </summary>
    /// <returns>
    /// <see cref="SearchTimeout"/> object.
    /// </returns>
    public SearchTimeout getSearchTimeout()
    {
        String sValue = null;
        int nValue = -1;
        SearchTimeout objSearchTimeout = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }
        	objSearchTimeout = new SearchTimeout();

            //1. Broad Multicast Search Timeout Get From SQLite
            sValue = m_hmAppSettingInfo.get("DEV_SEARCH_BROADCAST_MUTICAST_TIMEOUT");
            // Both timeout keys are effectively required: a missing one makes parseInt throw, and
            // the method returns null with 23024. The broadcast/multicast value is read first, so
            // its failure hides any problem with the unicast value.
            nValue = Integer.parseInt(sValue);
            objSearchTimeout.setBroadMultiCastTimeout(nValue);

            //2. Uni Search Timeout Get From SQLite 
            sValue = m_hmAppSettingInfo.get("DEV_SEARCH_UNICAST_TIMEOUT");
            nValue = Integer.parseInt(sValue);
            objSearchTimeout.setUniCastTimeout(nValue);

            return objSearchTimeout;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23024, ex);
            return null;
        }
    }

    /**
     * Reads DEV_SEARCH_RESUME as a boolean where a positive number means resume. A missing or
     * non-numeric value returns false with 23862. A failed reload also returns false but keeps the
     * error stored by readAppSettingData. getDevSearchSetup does not call this method.
     */
    public boolean isResumeSearch()
    {
        try
        {
            if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return false;
                }
            }
            String value = m_hmAppSettingInfo.get("DEV_SEARCH_RESUME");
            int searchResume = Integer.parseInt(value);
            return searchResume > 0 ? true : false;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23862, ex);
            return false;
        }
    }
    
    /// <summary>
    /// Gets the Device existance check interval setting.
    /// </summary>
    /// <returns>
    /// <see cref="DeviceExistCheck"/> object.
    /// </returns>
    public DeviceExistCheck getDeviceExistCheck()
    {
        String sValue = null;
        int nValue = -1;
        DeviceExistCheck objDeviceExistCheck = null;
        Boolean bIsDetermineDeviceNotExist = false;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }
            
            objDeviceExistCheck = new DeviceExistCheck();

            //1. Determine Device Not Exist.
            sValue = m_hmAppSettingInfo.get("DEV_CHECK_DETER_NOT_EXIST");
            // All three keys go straight to parseInt, so any missing one fails the whole object
            // with 23025. The first is a flag where positive means true; interval and term are
            // passed on as plain integers.
            nValue = Integer.parseInt(sValue);
            bIsDetermineDeviceNotExist = nValue > 0 ? true : false;
            objDeviceExistCheck.setDetermineDeviceNotExist(bIsDetermineDeviceNotExist);

            //2. DevExistCheckInterval
            sValue = m_hmAppSettingInfo.get("DEV_CHECK_INTERVAL");
            nValue = Integer.parseInt(sValue);
            objDeviceExistCheck.setDevExistCheckInterval(nValue);

            //3. Term
            sValue = m_hmAppSettingInfo.get("DEV_CHECK_TERM");
            nValue = Integer.parseInt(sValue);
            objDeviceExistCheck.setTerm(nValue);

            return objDeviceExistCheck;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23025, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the retry notified error.
    /// </summary>
    /// <returns>
    /// <see cref="RetryNotifyError"/> object.
    /// </returns>
    public RetryNotifyError getRetryNotifyError()
    {
        String sValue = null;
        int nValue = -1;
        RetryNotifyError objRetryNotifyError = null;
        EmailBody objEmailBody = null;
        Boolean bRetryNotifyError = false;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            objRetryNotifyError = new RetryNotifyError();
            objEmailBody = new EmailBody();

            //1. RetryNotifyError
            sValue = m_hmAppSettingInfo.get("RETRY_ERR_NOTIFY");
            // RETRY_ERR_NOTIFY is required and a positive number enables retry notification. The
            // subject and body below are optional and become empty strings when absent.
            nValue = Integer.parseInt(sValue);
            bRetryNotifyError = nValue > 0 ? true : false;
            objRetryNotifyError.setRetryNotifyErrorStatus(bRetryNotifyError);

            //2.1 Email Subject
            sValue = m_hmAppSettingInfo.get("RETRY_ERR_EMAIL_SUBJECT");
            sValue = sValue == null ? "" : sValue;
            objEmailBody.setEmailSubject(sValue);

            //2.2 Email Body
            sValue = m_hmAppSettingInfo.get("RETRY_ERR_EMAIL_BODY");
            sValue = sValue == null ? "" : sValue;
            objEmailBody.setEmailBody(sValue);
 
            objRetryNotifyError.setEmailBody(objEmailBody);

            return objRetryNotifyError;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23026, ex);
            return null;
        }
    }
    
    
    /// <summary>
    /// Gets the Notify service error setting information.
    /// </summary>
    /// <returns>
    /// <see cref="ServiceErrorNotify"/> object.
    /// </returns>
    public ServiceErrorNotify getServiceErrNotify()
    {
        String sValue = null;
        int nValue = -1;
        ServiceErrorNotify objServiceErrorNotify = null;
        EmailBody objEmailBody = null;
        Boolean bServiceNotify = false;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            objServiceErrorNotify = new ServiceErrorNotify();
            objEmailBody = new EmailBody();

            //1. Service Error notify status
            sValue = m_hmAppSettingInfo.get("SERVICE_ERR_NOTIFY");
            // The status flag, error count and notification time are all required integers; a
            // missing one returns null with 23027. Subject and body default to empty strings.
            nValue = Integer.parseInt(sValue);
            bServiceNotify = nValue > 0 ? true : false;
            objServiceErrorNotify.setServiceNotifyStatus(bServiceNotify);

            //2. Regulation error count
            sValue = m_hmAppSettingInfo.get("SERVICE_ERR_NOTIFY_COUNT");
            nValue = Integer.parseInt(sValue);
            objServiceErrorNotify.setRegulationCount(nValue);

            //3. error notify Time
            sValue = m_hmAppSettingInfo.get("SERVICE_ERR_NOTIFY_TIME");
            nValue = Integer.parseInt(sValue);
            objServiceErrorNotify.setTime(nValue);

            //4.1 Email subject
            sValue = m_hmAppSettingInfo.get("SERVICE_ERR_EMAIL_SUBJECT");
            sValue = sValue == null ? "" : sValue;
            objEmailBody.setEmailSubject(sValue);

            //4.2 Email Body
            sValue = m_hmAppSettingInfo.get("SERVICE_ERR_EMAIL_BODY");
            sValue = sValue == null ? "" : sValue;
            objEmailBody.setEmailBody(sValue);
            objServiceErrorNotify.setEmailBodyInfo(objEmailBody);

            return objServiceErrorNotify;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23027, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Notify CSRC communication error setting information.
    /// </summary>
    /// <returns>
    /// <see cref="CSRCCommErrorNotify"/> object.
    /// </returns>
    public CSRCCommErrorNotify getCSRCCommErrNotify()
    {
        String sValue = null;
        int nValue = -1;
        CSRCCommErrorNotify objCSRCCommErrorNotify = null;
        EmailBody objEmailBody = null;
        Boolean bCSRCCommErrorNotify = false;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            objCSRCCommErrorNotify = new CSRCCommErrorNotify();
            objEmailBody = new EmailBody();

            //1. CSRC communication error notify status
            sValue = m_hmAppSettingInfo.get("CSRC_COMM_ERR_NOTIFY");
            // CSRC_COMM_ERR_NOTIFY and CSRC_COMM_ERR_NO_RES_TIME are required. The body is read
            // before the subject, but both only fill the same EmailBody, so the order has no
            // effect on the result.
            nValue = Integer.parseInt(sValue);
            bCSRCCommErrorNotify= nValue > 0 ? true : false;
            objCSRCCommErrorNotify.setCSRCCommErrorNotifyStatus(bCSRCCommErrorNotify);

            //2. No Response Time
            sValue = m_hmAppSettingInfo.get("CSRC_COMM_ERR_NO_RES_TIME");
            nValue = Integer.parseInt(sValue);
            objCSRCCommErrorNotify.setCSRCNoResponseTime(nValue);

            //3.1 Email Body
            sValue = m_hmAppSettingInfo.get("CSRC_COMM_ERR_EMAIL_BODY");
            sValue = sValue == null ? "" : sValue;
            objEmailBody.setEmailBody(sValue);

            //3.2 Email Subject
            sValue = m_hmAppSettingInfo.get("CSRC_COMM_ERR_EMAIL_SUBJECT");
            sValue = sValue == null ? "" : sValue;
            objEmailBody.setEmailSubject(sValue);
            objCSRCCommErrorNotify.setEmailBody(objEmailBody);

            return objCSRCCommErrorNotify;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23028, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Email address for notification.
    /// </summary>
    /// <returns>
    /// <see cref="SendToAddressSetup"/> object.
    /// </returns>
    public SendToAddressSetup getSendToAddress()
    {
        String sValue = null;
        int nValue = -1;
        SendToAddressSetup objSendToAddressSetup = null;
        Boolean bEmailToSE = false;
        Boolean bEmailToSpecifiedUser = false;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            objSendToAddressSetup = new SendToAddressSetup();

            //1. use specified email for error notification
            sValue = m_hmAppSettingInfo.get("EMAIL_NOTIFICATION");
            // Two independent recipient switches are read: the specified address
            // (EMAIL_NOTIFICATION) and the SE address (EMAIL_TO_SE). Both flags are required, and
            // both addresses default to empty strings when absent.
            nValue = Integer.parseInt(sValue);
            bEmailToSpecifiedUser = nValue > 0 ? true : false;
            objSendToAddressSetup.setEmailToSpecifiedUserStatus(bEmailToSpecifiedUser);

            //2. use specified email address for error notification
            sValue = m_hmAppSettingInfo.get("EMAIL_ADDRESS");
            sValue = sValue == null ? "" : sValue;
            objSendToAddressSetup.setEmailAddress(sValue);

            //3. use service engineer's email address for error notification
            sValue = m_hmAppSettingInfo.get("EMAIL_TO_SE");
            nValue = Integer.parseInt(sValue);
            bEmailToSE = nValue > 0 ? true : false;
            objSendToAddressSetup.setEmailToSEStatus(bEmailToSE);

            //4. Email address for SERVICE ENGINEER
            sValue = m_hmAppSettingInfo.get("EMAIL_ADDRESS_SE");
            sValue = sValue == null ? "" : sValue;
            objSendToAddressSetup.setEmailAddressSE(sValue);

            return objSendToAddressSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23029, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Mail server setting.
    /// </summary>
    /// <returns>
    /// <see cref="MailServerSetting"/> object.
    /// </returns>
    public MailServerSetting getMailServerSetting()
    {
        String sValue = null;
        int nValue = -1;
        MailServerSetting objMailServerSetting = null;
        OtherMailServerSetting objOtherMailServerSetting = null;
        SMTPServerSetting objSMTPServerSetting = null;
        SMTPAuthentication objSMTPAuthentication = null;
        SMTPAuthSetting objSMTPAuthSetting = null;
        POPBeforeSMTP objPOPBeforeSMTP = null;
        PasswordAdapter objPasswordAdapter = null;

        Boolean bSMTPAuthentication = false;
        Boolean bUseCSRCMailFeature = true;
        Boolean bUseOtherMailServer = false;
        Boolean bCHAMMD5 = false;
        Boolean bPOPSetting = false;
        POPsetting objPOPsetting = null;
        Boolean bAPOPAuth = false;
        Boolean bPOPOverSSL = false;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            // All holder objects are created first, then filled in key order and nested: the SMTP
            // server, SMTP authentication and POP-before-SMTP parts go into
            // OtherMailServerSetting, which goes into MailServerSetting. Every flag and port key
            // is required; the first missing one aborts with 23030 through the catch.
            objMailServerSetting = new MailServerSetting();
            objOtherMailServerSetting = new OtherMailServerSetting();
            objSMTPAuthentication = new SMTPAuthentication();
            objSMTPAuthSetting = new SMTPAuthSetting();
            objPOPBeforeSMTP = new POPBeforeSMTP();
            objPOPsetting = new POPsetting();
            objSMTPServerSetting = new SMTPServerSetting();
            objPasswordAdapter = new PasswordAdapter();

            //1. use CSRC mail feature
            sValue = m_hmAppSettingInfo.get("USE_CSRC_MAIL_FEATURE");
            nValue = Integer.parseInt(sValue);
            bUseCSRCMailFeature = nValue > 0 ? true : false;
            objMailServerSetting.setUseCSRCMailFeatureStatus(bUseCSRCMailFeature);

            //2. use other mail server
            sValue = m_hmAppSettingInfo.get("USE_OTHER_MAIL_SERVER");
            nValue = Integer.parseInt(sValue);
            bUseOtherMailServer = nValue > 0 ? true: false;
            objMailServerSetting.setUseOtherMailServerStatus(bUseOtherMailServer);

            //3.1 Smtp Server address
            sValue = m_hmAppSettingInfo.get("SMTP_SERVER_NAME");
            // Server names, user names, the from address and the adapter address are stored as
            // read. A missing key leaves null in the object rather than failing.
            objSMTPServerSetting.setSMTPServer(sValue);

            //3.2 Smtp Server Port No.
            sValue = m_hmAppSettingInfo.get("SMTP_SERVER_PORT_NUMBER");
            nValue = Integer.parseInt(sValue);
            objSMTPServerSetting.setPortNumber(nValue);

            //3.3 connect by SSL.
            sValue = m_hmAppSettingInfo.get("SMTP_OVER_SSL");
            nValue = Integer.parseInt(sValue);
            Boolean bSMTPOverSSL = nValue > 0 ? true : false;
            objSMTPServerSetting.setSMTPOverSSLStatus(bSMTPOverSSL);

            //3.4 smtp email from
            sValue = m_hmAppSettingInfo.get("SMTP_EMAIL_FROM");
            objSMTPServerSetting.setEmailAddressFrom(sValue);
            objOtherMailServerSetting.setSMTPServerSetting(objSMTPServerSetting);

            //4 Smtp Auth
            sValue = m_hmAppSettingInfo.get("SMTP_AUTH");
            nValue = Integer.parseInt(sValue);
            bSMTPAuthentication = nValue > 0 ? true : false;
            objSMTPAuthentication.setSMTPAuthenticationStatus(bSMTPAuthentication);
            
            //5.1 CHAMMD5
            sValue = m_hmAppSettingInfo.get("SMTP_AUTH_CHAM_MD5");
            nValue = Integer.parseInt(sValue);
            bCHAMMD5 = nValue > 0 ? true : false;
            objSMTPAuthSetting.setCHAMMD5Info(bCHAMMD5);

            //5.2 smtp auth login
            sValue = m_hmAppSettingInfo.get("SMTP_AUTH_LOGIN");
            nValue = Integer.parseInt(sValue);
            Boolean bLogin = nValue > 0 ? true : false;
            objSMTPAuthSetting.setLoginStatus(bLogin);

            //5.3 smtp auth plane
            sValue = m_hmAppSettingInfo.get("SMTP_AUTH_PLAIN");
            nValue = Integer.parseInt(sValue);
            Boolean bPlain = nValue > 0 ? true : false;
            objSMTPAuthSetting.setPlainStatus(bPlain);

            //5.4 Smtp Auth User Name
            sValue = m_hmAppSettingInfo.get("SMTP_AUTH_USER_NAME");
            objSMTPAuthSetting.setUserName(sValue);

            //5.5 Smtp Auht Password
            sValue = m_hmAppSettingInfo.get("SMTP_AUTH_PASSWORD");
            // Stored password text is passed through PasswordAdapter.unmarshal before use. The
            // same conversion is applied to the POP, CSRC, proxy, gateway MFP, gateway remote,
            // authentication and attachment passwords in this class.
            sValue = objPasswordAdapter.unmarshal(sValue);
            objSMTPAuthSetting.setPassword(sValue);
            objSMTPAuthentication.setSMTPAuthSetting(objSMTPAuthSetting);
            objOtherMailServerSetting.setSMTPAuthentication(objSMTPAuthentication);

            //6 POP Setting
            sValue = m_hmAppSettingInfo.get("POP_SETTING");
            nValue = Integer.parseInt(sValue);
            bPOPSetting = nValue > 0 ? true : false;
            // POP_SETTING is only stored as a status. The POP server details below are still read,
            // and their required keys still fail the method, even when the flag is 0.
            objPOPBeforeSMTP.setPOPSettingStatus(bPOPSetting);
            
            //7.1 POP Server
            sValue = m_hmAppSettingInfo.get("POP_SERVER_NAME");
            objPOPsetting.setPOPServer(sValue);

            //7.2 POP Server Port No.
            sValue = m_hmAppSettingInfo.get("POP_SERVER_PORT_NUMBER");
            nValue = Integer.parseInt(sValue);
            objPOPsetting.setPortNumber(nValue);

            //7.3 Connect By Ssl
            sValue = m_hmAppSettingInfo.get("POP_OVER_SSL");
            nValue = Integer.parseInt(sValue);
            bPOPOverSSL = nValue > 0 ? true : false;
            objPOPsetting.setPOPOverSSLStatus(bPOPOverSSL);

            //7.4 APOP auth
            sValue = m_hmAppSettingInfo.get("APOP_AUTH");
            nValue = Integer.parseInt(sValue);
            bAPOPAuth = nValue > 0 ? true : false;
            objPOPsetting.setAPOPAuthStatus(bAPOPAuth);

            //7.5 POP Server User Name
            sValue = m_hmAppSettingInfo.get("POP_SERVER_USER_NAME");
            objPOPsetting.setUserName(sValue);

            //7.6 POP Server Password
            sValue = m_hmAppSettingInfo.get("POP_SERVER_PASSWORD");
            sValue = objPasswordAdapter.unmarshal(sValue);
            objPOPsetting.setPassword(sValue);
            objPOPBeforeSMTP.setPOPsetting(objPOPsetting);
            objOtherMailServerSetting.setPOPBeforeSMTP(objPOPBeforeSMTP);
            objMailServerSetting.setOtherMailServerSetting(objOtherMailServerSetting);

            //8. DCA Adapter Email Address
            sValue = m_hmAppSettingInfo.get("ADAPTER_EMAIL_ADDRESS");
            objMailServerSetting.setDcaAdapterEmailAddress(sValue);

            return objMailServerSetting;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23030, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Performance setting information.
    /// </summary>
    /// <returns>
    /// <see cref="PerformanceSetup"/> object.
    /// </returns>
    public PerformanceSetup getPerformanceSetup()
    {
        String sValue = null;
        int nValue = -1;
        PerformanceSetup objPerformanceSetup = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            objPerformanceSetup = new PerformanceSetup();

            //1. Sleep Time in Millisec
            sValue = m_hmAppSettingInfo.get("SNMP_SLEEP");
            // Five counts are read, all required integers. None is range-checked here, so zero or
            // negative values reach the setters unchanged.
            nValue = Integer.parseInt(sValue);
            objPerformanceSetup.setSnmpSleep(nValue);

            //2. Number of device search threads.
            sValue = m_hmAppSettingInfo.get("DEV_THREAD");
            nValue = Integer.parseInt(sValue);
            objPerformanceSetup.setDeviceSrchThreadCnt(nValue);

            //3. Number of counter regist threads
            sValue = m_hmAppSettingInfo.get("COUNTER_THREAD");
            nValue = Integer.parseInt(sValue);
            objPerformanceSetup.setCounterRegistThreadCnt(nValue);

            //4.  Number of warning regist threads
            sValue = m_hmAppSettingInfo.get("WARN_THREAD");
            nValue = Integer.parseInt(sValue);
            objPerformanceSetup.setWarningRegistThreadCnt(nValue);

            //5. Number of device existence confirm threads
            sValue = m_hmAppSettingInfo.get("EXIST_CHECK_THREAD");
            nValue = Integer.parseInt(sValue);
            objPerformanceSetup.setNetworkDeviceExistCheckThreadCnt(nValue);

            return objPerformanceSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23031, ex);
            return null;
        }
    }
    
    
    /// <summary>
    /// Gets the CSRC connect setup information.
    /// </summary>
    /// <returns>
    /// <see cref="CSRCConnectSetup"/> object.
    /// </returns>
    public CSRCConnectSetup getCSRCConnect()
    {
        String sValue = null;
        int nValue = -1;
        CSRCConnectSetup objCSRCConnectSetup = null;
        AuthenticationInfo objAuthenticationInfo = null;
        Authentication objProxyAuthentication = null;
        ProxySetting objProxySetting = null;
        CSRCLogin objCSRCLogin = null;
        PasswordAdapter objPasswordAdapter = null;
        EnAuthentication enAuthentication = null;
        EnAuthentication enProxyAuthentication = null;

        try
        {
            if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }
        	  
        	  objCSRCConnectSetup = new CSRCConnectSetup();
        	  objAuthenticationInfo = new AuthenticationInfo();
        	  objCSRCLogin = new CSRCLogin();
        	  objProxySetting = new ProxySetting();
        	  objProxyAuthentication = new Authentication();
        	  objPasswordAdapter = new PasswordAdapter();

            //1.1 Web Service URL.
            sValue = m_hmAppSettingInfo.get("WEB_SERVICE_URL");
            // The web service URL is taken as stored and may be null.
            objCSRCConnectSetup.setWebServiceURL(sValue);

            //1.2 WithOut SSL Ser Certificate
            sValue = m_hmAppSettingInfo.get("WITHOUT_SSL_SER_CERT");
            nValue = Integer.parseInt(sValue);
            Boolean bWithoutSSLSerCertificate = nValue > 0 ? true : false;
            objCSRCConnectSetup.setWithoutSSLSerCertificateStatus(bWithoutSSLSerCertificate);

            //1.3.1 Authentication method.
            sValue = m_hmAppSettingInfo.get("AUTH_METHOD");
            // AUTH_METHOD is mapped by number to EnAuthentication. A number with no constant gives
            // 23053, and a missing key makes parseInt throw, giving 23032.
            nValue = Integer.parseInt(sValue);
            enAuthentication = EnAuthentication.valueOf(nValue);
            if (enAuthentication == null)
            {
            	m_objErrorInfo = new ErrorInfo(23053,"Authontication method setting is invalid...");
                return null;
            }

            objAuthenticationInfo.setAuthentication(enAuthentication);

            //1.3.2 User ID
            sValue = m_hmAppSettingInfo.get("AUTH_USER_ID");
            objAuthenticationInfo.setUserID(sValue);

            //1.3.3 Password
            sValue = m_hmAppSettingInfo.get("AUTH_PASSWORD");
            sValue = objPasswordAdapter.unmarshal(sValue);
            objAuthenticationInfo.setPassword(sValue);

            //1.3.4 Domain
            sValue = m_hmAppSettingInfo.get("AUTH_DOMAIN");
            objAuthenticationInfo.setDomain(sValue);
            objCSRCConnectSetup.setAuthenticationInfo(objAuthenticationInfo);

            //1.4.1 Login via activation Key Mode(user id and password)
            sValue = m_hmAppSettingInfo.get("ACTIVATION_KEY_MODE");
            nValue = Integer.parseInt(sValue);
            Boolean bActivationKeyMode = nValue > 0 ? true : false;

            // Activation-key mode replaces the configured CSRC credentials. The user ID is DCA_ID
            // with "_Activated" appended, so "DCA01" becomes "DCA01_Activated", and the password
            // is DCA_GUID as stored, without unmarshal. A missing DCA_ID makes concat throw on
            // null, which ends in the catch with 23032.
            if (bActivationKeyMode)
            {
                sValue = m_hmAppSettingInfo.get("DCA_ID");
                sValue = sValue.concat("_Activated");
                objCSRCLogin.setUserID(sValue);

                sValue = m_hmAppSettingInfo.get("DCA_GUID");
                objCSRCLogin.setPassword(sValue);
            }

            //1.4.2 Login via Normal Mode.
            else
            {
                // Normal mode uses the stored CSRC user ID and the unmarshaled CSRC password. A
                // missing user ID is passed on as null.
                sValue = m_hmAppSettingInfo.get("CSRC_USERID");
                objCSRCLogin.setUserID(sValue);

                sValue = m_hmAppSettingInfo.get("CSRC_PASSWORD");
                sValue = objPasswordAdapter.unmarshal(sValue);
                objCSRCLogin.setPassword(sValue);
            }

            objCSRCConnectSetup.setCSRCLoginInfo(objCSRCLogin);

            //2.1 Use Proxy
            sValue = m_hmAppSettingInfo.get("PROXY_SETTING");
            // The proxy flag and the proxy details are read independently. Address, port and
            // authentication method are filled even when PROXY_SETTING is 0, and the port and
            // method keys must be present.
            nValue = Integer.parseInt(sValue);
            Boolean bProxySetting = nValue > 0 ? true : false;
            objCSRCConnectSetup.setProxySettingStatus(bProxySetting);

            //2.2.1 Address
            sValue = m_hmAppSettingInfo.get("PROXY_ADDR");
            objProxySetting.setAddress(sValue);

            //2.2.2 Port No.
            sValue = m_hmAppSettingInfo.get("PROXY_PORT_NO");
            nValue = Integer.parseInt(sValue);
            objProxySetting.setPortNo(nValue);

            //2.2.3 Auth method
            sValue = m_hmAppSettingInfo.get("PROXY_AUTH_METHOD");
            nValue = Integer.parseInt(sValue);
            // Proxy authentication uses the same EnAuthentication numbering as AUTH_METHOD. A
            // number with no constant gives 23054.
            enProxyAuthentication = EnAuthentication.valueOf(nValue);

            if (enProxyAuthentication == null)
            {
                m_objErrorInfo = new ErrorInfo(23054, "Proxy authentication setting is invalid...");
                return null;
            }

            objProxyAuthentication.setAuthenticationFormula(enProxyAuthentication);

            //2.2.4 UserID
            sValue = m_hmAppSettingInfo.get("PROXY_USER_ID");
            objProxyAuthentication.setUserID(sValue);

            //2.2.5 Password
            sValue = m_hmAppSettingInfo.get("PROXY_PASSWORD");
            sValue = objPasswordAdapter.unmarshal(sValue);
            objProxyAuthentication.setPassword(sValue);

            //2.2.6 Domain(Windows integration)
            sValue = m_hmAppSettingInfo.get("PROXY_DOMAIN");
            objProxyAuthentication.setDomain(sValue);

            //2.2.7 ProxyRealm
            sValue = m_hmAppSettingInfo.get("PROXY_REALM");
            objProxyAuthentication.setRealm(sValue);
            objProxySetting.setAuthenticationInfo(objProxyAuthentication);
            objCSRCConnectSetup.setProxySettingInfo(objProxySetting);

            return objCSRCConnectSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23032, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the CSRC regist setup information.
    /// </summary>
    /// <returns>
    /// <see cref="CSRCRegistSetup"/> object.
    /// </returns>
    public CSRCRegistSetup getCSRCRegistSetup()
    {
        String sValue = null;
        int nValue = -1;
        CSRCRegistSetup objCSRCRegistSetup = null;
        DCARegistInformation objDCARegistInformation = null;
        CenterID objCenterID = null;
        DCAID objDCAID = null;
        DeviceRegistInformation objDeviceRegistInformation = null;
        Customer objCustomer = null;
        Department objDepartment = null;
        ServiceOffice objServiceOffice = null;
        SE objSE = null;
        SalesOffice objSalesOffice = null;
        AlertDataRegist objAlertDataRegist = null;
        DeviceNamePrefix objDeviceNamePrefix = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            // Only ALERT_DATA_REG_IGNORE is parsed; all ID and name keys are copied as strings and
            // may be null. The name prefix and alert flag use the same keys as getDeviceNamePrefix
            // and getAlertDataRegist, so both routes give the same values for one cached snapshot.
            objCSRCRegistSetup = new CSRCRegistSetup();
            objDCARegistInformation = new DCARegistInformation();
            objCenterID = new CenterID();
            objDCAID = new DCAID();
            objDeviceRegistInformation = new DeviceRegistInformation();
            objCustomer = new Customer();
            objDepartment = new Department();
            objServiceOffice = new ServiceOffice();
            objSE = new SE();
            objSalesOffice = new SalesOffice();
            objAlertDataRegist = new AlertDataRegist();
            objDeviceNamePrefix = new DeviceNamePrefix();

            //1.1.1 Center ID
            sValue = m_hmAppSettingInfo.get("DCA_CENTER_ID");
            objCenterID.setID(sValue);

            //1.1.2 Center Name.
            sValue = m_hmAppSettingInfo.get("DCA_CENTER_NAME");
            objCenterID.setName(sValue);
            objDCARegistInformation.setCenterID(objCenterID);

            //1.2.1 DCA ID
            sValue = m_hmAppSettingInfo.get("DCA_ID");
            objDCAID.setID(sValue);

            //1.2.2 DCA Name
            sValue = m_hmAppSettingInfo.get("DCA_NAME");
            objDCAID.setName(sValue);

            //1.2.3 DCA GUID
            sValue = m_hmAppSettingInfo.get("DCA_GUID");
            objDCAID.setGuid(sValue);
            objDCARegistInformation.setDCAID(objDCAID);
            // Center and DCA identity form DCARegistInformation. Customer, department, service
            // office, SE, sales office and the name prefix form DeviceRegistInformation below.
            objCSRCRegistSetup.setDCARegistInformation(objDCARegistInformation);

            //2.1 Customer ID
            sValue = m_hmAppSettingInfo.get("DEV_CUST_ID");
            objCustomer.setID(sValue);

            //2.2 Customer Name
            sValue = m_hmAppSettingInfo.get("DEV_CUST_NAME");
            objCustomer.setName(sValue);
            objDeviceRegistInformation.setCustomer(objCustomer);

            //2.3.1 Department ID.
            sValue = m_hmAppSettingInfo.get("DEV_DEPT_ID");
            objDepartment.setID(sValue);

            //2.3.2 Department name
            sValue = m_hmAppSettingInfo.get("DEV_DEPT_NAME");
            objDepartment.setName(sValue);
            objDeviceRegistInformation.setDepartment(objDepartment);

            //2.4.1 Service Office ID
            sValue = m_hmAppSettingInfo.get("DEV_SERVICE_OFFICE_ID");
            objServiceOffice.setID(sValue);

            //2.4.2 Service Office Name.
            sValue = m_hmAppSettingInfo.get("DEV_SERVICE_OFFICE_NAME");
            objServiceOffice.setName(sValue);
            objDeviceRegistInformation.setServiceOffice(objServiceOffice);

            //2.5.1 SE ID
            sValue = m_hmAppSettingInfo.get("DEV_SE_ID");
            objSE.setID(sValue);

            //2.5.2 SE Name
            sValue = m_hmAppSettingInfo.get("DEV_SE_NAME");
            objSE.setName(sValue);
            objDeviceRegistInformation.setSE(objSE);

            //2.6.1 Sales Office ID
            sValue = m_hmAppSettingInfo.get("DEV_SALES_OFFICE_ID");
            objSalesOffice.setID(sValue);

            //2.6.2 Sales Office Name.
            sValue = m_hmAppSettingInfo.get("DEV_SALES_OFFICE_NAME");
            objSalesOffice.setName(sValue);
            objDeviceRegistInformation.setSalesOffice(objSalesOffice);

            //2.7 Device Name Prefix
            sValue = m_hmAppSettingInfo.get("DEV_NAME_PREFIX");
            objDeviceNamePrefix.setDeviceName(sValue);
            objDeviceRegistInformation.setDeviceNamePrefix(objDeviceNamePrefix);
            objCSRCRegistSetup.setDeviceRegistInformation(objDeviceRegistInformation);

            //3. Ignore Alert Data Regist
            sValue = m_hmAppSettingInfo.get("ALERT_DATA_REG_IGNORE");
            // The only required key in this method; a missing or non-numeric value returns null
            // with 23033, even though every identity field above was filled.
            nValue = Integer.parseInt(sValue);
            Boolean bIgnoreAlertDataRegist = nValue > 0 ? true : false;
            objAlertDataRegist.setIgnoreAlertDataRegistStatus(bIgnoreAlertDataRegist);
            objCSRCRegistSetup.setAlertDataRegist(objAlertDataRegist);

            return objCSRCRegistSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23033, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Device NAme prefix setting.
    /// </summary>
    /// <returns>
    /// <see cref="DeviceNamePrefix"/> object.
    /// </returns>
    public DeviceNamePrefix getDeviceNamePrefix()
    {
        String sValue = null;
        DeviceNamePrefix objDeviceNamePrefix = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            // Standalone reader for DEV_NAME_PREFIX. A missing key yields a prefix object holding
            // null rather than an error, so this method fails only when the reload fails.
            objDeviceNamePrefix = new DeviceNamePrefix();

            //.1 Device Name Prefix
            sValue = m_hmAppSettingInfo.get("DEV_NAME_PREFIX");
            objDeviceNamePrefix.setDeviceName(sValue);
            return objDeviceNamePrefix;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23034, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Alert regsitration setting.
    /// </summary>
    /// <returns>
    /// <see cref="AlertDataRegist"/> object.
    /// </returns>
    public AlertDataRegist getAlertDataRegist()
    {
        String sValue = null;
        int nValue = -1;
        AlertDataRegist objAlertDataRegist = null;

        try
        {
        	 if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }    	

            objAlertDataRegist = new AlertDataRegist();

            //1. Ignore Alert Data Regist
            sValue = m_hmAppSettingInfo.get("ALERT_DATA_REG_IGNORE");
            // ALERT_DATA_REG_IGNORE is required. Missing or non-numeric text returns null with
            // 23035, and a positive number means registration of alert data is ignored.
            nValue = Integer.parseInt(sValue);
            Boolean bIgnoreAlertDataRegist = nValue > 0 ? true : false;
            objAlertDataRegist.setIgnoreAlertDataRegistStatus(bIgnoreAlertDataRegist);

            return objAlertDataRegist;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23035, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the communication log save setting.
    /// </summary>
    /// <returns>
    /// <see cref="CommLogSaveSetup"/> object.
    /// </returns>
    public CommLogSaveSetup getCommLogSave()
    {
        String sValue = null;
        int nValue = -1;
        CommLogSaveSetup objCommLogSaveSetup = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            objCommLogSaveSetup = new CommLogSaveSetup();

            //1. Save Comm Log
            sValue = m_hmAppSettingInfo.get("COMM_LOG_SAVE");
            // Two required flags (save and delete) and a required term. The save directory string
            // is passed on as read and may be null; any parse failure gives 23036.
            nValue = Integer.parseInt(sValue);
            Boolean bSaveCommLog = nValue > 0 ? true : false;
            objCommLogSaveSetup.setSaveCommLogStatus(bSaveCommLog);

            //2.Save Directory
            sValue = m_hmAppSettingInfo.get("COMM_LOG_SAVE_DIR");
            objCommLogSaveSetup.setSaveDirectory(sValue);

            //3. Delete CommLog(After saving to destination directory)
            sValue = m_hmAppSettingInfo.get("COMM_LOG_DEL");
            nValue = Integer.parseInt(sValue);
            Boolean bCommLogDelete = nValue > 0 ? true : false;
            objCommLogSaveSetup.setCommLogDeleteStatus(bCommLogDelete);

            //4. Term
            sValue = m_hmAppSettingInfo.get("COMM_LOG_SAVE_TERM");
            nValue = Integer.parseInt(sValue);
            objCommLogSaveSetup.setSaveTerm(nValue);

            return objCommLogSaveSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23036, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the CSRC communication retry setting.
    /// </summary>
    /// <returns>
    /// <see cref="RetrySetup"/> object.
    /// </returns>
    public RetrySetup getRetrySetup()
    {
        String sValue = null;
        int nValue = -1;
        RetrySetup objRetrySetup = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            objRetrySetup = new RetrySetup();

            //1. Communication Retry Count
            sValue = m_hmAppSettingInfo.get("COMM_RETRY_COUNT");
            // COMM_RETRY_COUNT and COMM_RETRY_INTERVAL are copied as parsed integers with no unit
            // applied. Either one missing returns null with 23037.
            nValue = Integer.parseInt(sValue);
            objRetrySetup.setRetryCount(nValue);

            //2. Retry Interval
            sValue = m_hmAppSettingInfo.get("COMM_RETRY_INTERVAL");
            nValue = Integer.parseInt(sValue);
            objRetrySetup.setRetryInterval(nValue);

            return objRetrySetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23037, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the CSRC job polling interval time.
    /// </summary>
    /// <returns>
    /// <see cref="CSRCJobVerification"/> object.
    /// </returns>
    public CSRCJobVerification getCSRCJobVerify()
    {
        String sValue = null;
        int nValue = -1;
        CSRCJobVerification objCSRCJobVerification = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            objCSRCJobVerification = new CSRCJobVerification();

            //1. Polling Interval
            sValue = m_hmAppSettingInfo.get("CSRC_JOB_POL_INTERVAL");
            // CSRC_JOB_POL_INTERVAL is required; a missing or non-numeric value returns null with
            // 23038.
            nValue = Integer.parseInt(sValue);
            objCSRCJobVerification.setPollingInterval(nValue);

            return objCSRCJobVerification;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23038, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the SNMP setting.
    /// </summary>
    /// <returns>
    /// <see cref="SNMPSetup"/> object.
    /// </returns>
    public SNMPSetup getSNMPSetup()
    {
        String sValue = null;
        int nValue = -1;
        SNMPSetup objSNMPSetup = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }
        	
        	objSNMPSetup = new SNMPSetup();

            //1.SNMP Retry Count
            sValue = m_hmAppSettingInfo.get("SNMP_RETRY_COUNT");
            // SNMP_RETRY_COUNT and SNMP_TIMEOUT are required integers; failure records 23039.
            // These are separate from the device search timeouts in getSearchTimeout.
            nValue = Integer.parseInt(sValue);
            objSNMPSetup.setRetryCount(nValue);

            //2.SNMP Time Out
            sValue = m_hmAppSettingInfo.get("SNMP_TIMEOUT");
            nValue = Integer.parseInt(sValue);
            objSNMPSetup.setTimeout(nValue);

            return objSNMPSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23039, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the device status interval time setting.
    /// </summary>
    /// <returns>
    /// <see cref="DeviceStatusSetup"/> object.
    /// </returns>
    public DeviceStatusSetup getDeviceStatusSetup()
    {
        String sValue = null;
        int nValue = -1;
        DeviceStatusSetup objDeviceStatusSetup = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }
        	
        	objDeviceStatusSetup = new DeviceStatusSetup();

            //1. Device Status Interval
            sValue = m_hmAppSettingInfo.get("DEV_STATUS_INTERVAL");
            // DEV_STATUS_INTERVAL is required; a missing or non-numeric value returns null with
            // 23040.
            nValue = Integer.parseInt(sValue);
            objDeviceStatusSetup.setInterval(nValue);

            return objDeviceStatusSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23040, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Alert registration job regist interval and retry count time setting
    /// </summary>
    /// <returns>
    /// <see cref="AlertRegistrationSetup"/> object.
    /// </returns>
    public  AlertRegistrationSetup getAlertRegistrationSetup()
    {
        String sValue = null;
        int nValue = -1;
        AlertRegistrationSetup objAlertRegistrationSetup = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }
        	
        	objAlertRegistrationSetup = new AlertRegistrationSetup();

            //1. Retry count
            sValue = m_hmAppSettingInfo.get("ALERT_RETRY_COUNT");
            // ALERT_RETRY_COUNT and ALERT_INTERVAL are required integers; failure records 23041.
            nValue = Integer.parseInt(sValue);
            objAlertRegistrationSetup.setRetryCount(nValue);

            //2.Interval
            sValue = m_hmAppSettingInfo.get("ALERT_INTERVAL");
            nValue = Integer.parseInt(sValue);
            objAlertRegistrationSetup.setInterval(nValue);

            return objAlertRegistrationSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23041, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Application backupt time interval and retry count setting.
    /// </summary>
    /// <returns>
    /// <see cref="AppSettingBackupSetup"/> object.
    /// </returns>
    public AppSettingBackupSetup getAppSettingBackupSetup()
    {
        String sValue = null;
        int nValue = -1;
        AppSettingBackupSetup objAppSettingBackupSetup = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            objAppSettingBackupSetup = new AppSettingBackupSetup();

            //1. Retry count
            sValue = m_hmAppSettingInfo.get("APP_SETTING_BACKUP_RETRY_COUNT");
            // APP_SETTING_BACKUP_RETRY_COUNT and APP_SETTING_BACKUP_INTERVAL are required
            // integers; failure records 23042.
            nValue = Integer.parseInt(sValue);
            objAppSettingBackupSetup.setRetryCount(nValue);

            //2. Interval
            sValue = m_hmAppSettingInfo.get("APP_SETTING_BACKUP_INTERVAL");
            nValue = Integer.parseInt(sValue);
            objAppSettingBackupSetup.setInterval(nValue);
  
            return objAppSettingBackupSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23042, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Device regist time interval setting.
    /// </summary>
    /// <returns>
    /// <see cref="DeviceRegistSetup"/> object.
    /// </returns>
    public DeviceRegistSetup getDeviceRegistSetup()
    {
        String sValue = null;
        int nValue = -1;
        DeviceRegistSetup objDeviceRegistSetup = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            objDeviceRegistSetup = new DeviceRegistSetup();

            //1. Device Regist Interval
            sValue = m_hmAppSettingInfo.get("DEV_REG_INTERVAL");
            // DEV_REG_INTERVAL is required; a missing or non-numeric value returns null with
            // 23043.
            nValue = Integer.parseInt(sValue);
            objDeviceRegistSetup.setInterval(nValue);

            return objDeviceRegistSetup;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23043, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the CSRC web IF setting.
    /// </summary>
    /// <returns>
    /// <see cref="CSRCWebIF"/> object.
    /// </returns>
    public CSRCWebIF getCSRCWebIF()
    {
        String sValue = null;
        CSRCWebIF objCSRCWebIF = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            objCSRCWebIF = new CSRCWebIF();

            //1. Language
            sValue = m_hmAppSettingInfo.get("CSRC_WEBIF_LANG");
            // Both values are strings taken as stored, so this getter fails only when the reload
            // fails or an unexpected exception occurs (23044).
            objCSRCWebIF.setLanguage(sValue);

            //2. Application Id.
            sValue = m_hmAppSettingInfo.get("CSRC_WEBIF_APP_ID");
            objCSRCWebIF.setApplicationID(sValue);

            return objCSRCWebIF;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23044, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the ETC setting.
    /// </summary>
    /// <returns>
    /// <see cref="ETC"/> object.
    /// </returns>
    public ETC getETC()
    {
        String sValue = null;
        int nValue = -1;
        ETC objETC = null;
        Log objLog = null;
        EnLogLevel enLogLevel = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            objETC = new ETC();
            objLog = new Log();

            //1.Display History Page At Login.
            sValue = m_hmAppSettingInfo.get("ETC_DISP_HIST_PAGE");
            // ETC_DISP_HIST_PAGE is required and a positive number means the history page is
            // shown.
            nValue = Integer.parseInt(sValue);
            Boolean bDisplayHomePage = nValue > 0 ? true : false;
            objETC.setDisplayHistoryPage(bDisplayHomePage);

            //2.1 Log Level
            sValue = m_hmAppSettingInfo.get("LOG_LEVEL");
            // LOG_LEVEL is looked up by text through valueFromString, not by number; a null result
            // gives 23055. setAppSettingData strips the log keys before writing, so the log values
            // seen here come from what readAppSettingData merges from the log configuration.
            enLogLevel = EnLogLevel.valueFromString(sValue);

            if (enLogLevel == null)
            {
                m_objErrorInfo = new ErrorInfo(23055, "Log level setting is invalid...");
                return null;
            }
            objLog.setLogLevel(enLogLevel);

            //2.2 Maximum File Size
            sValue = m_hmAppSettingInfo.get("LOG_MAX_FILE_SIZE");
            // LOG_MAX_FILE_SIZE, LOG_MAX_BACKUP_INDEX and LOG_TRANSFER_DAYS are required integers.
            // A missing one fails the whole ETC object with 23045.
            nValue = Integer.parseInt(sValue);
            objLog.setMaxFileSize(nValue);

            //2.3 Max Backup Index
            sValue = m_hmAppSettingInfo.get("LOG_MAX_BACKUP_INDEX");
            nValue = Integer.parseInt(sValue);
            objLog.setMaxBackupIndex(nValue);
            
            //2.4 Log Transfer Days
            sValue = m_hmAppSettingInfo.get("LOG_TRANSFER_DAYS");
            nValue = Integer.parseInt(sValue);
            objLog.setLogTransferDays(nValue);
         
            objETC.setLog(objLog);
  
            return objETC;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23045, ex);
            return null;
        }
    }
    
    /// <summary>
    /// Gets the Product plugin version
    /// </summary>
    /// <returns>
    /// Returns product plugin version in string format.
    /// </returns>
    public String getProductPluginVersion()
    {
        String sVersion = "";
        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
	        {
	            m_bReloadAppSetting = false;
	            m_hmAppSettingInfo = readAppSettingData();
	            if (m_hmAppSettingInfo == null)
	            {
	                m_bReloadAppSetting = true;
	                return null;
	            }
	        }

          // Returns null both when the key is missing and when loading fails. Only the loading and
          // exception paths store an error; a missing key leaves m_objErrorInfo unchanged.
          sVersion =  m_hmAppSettingInfo.get("PRODUCT_PLUGIN_VERSION");
          
          return sVersion;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23048, ex);
            return null;
        }
    }
    
    public boolean isFileExist()
    {
        File file = null;
        boolean bFileExist = false;
        
        try
        {
        	  // Uses the static path set by the constructor and does not open the database. A file
        	  // that exists but is empty or not an SQLite file still returns true.
        	  file = new File(m_sAppSettingPath);
        	  bFileExist = file.exists();
        	  
        	  return bFileExist;
        }
        catch(Exception ex)
        {
        	 m_objErrorInfo = new ErrorInfo(23684, ex);
        	 return false;
        }
    }
    
    /**
     * Writes the given map as APP_SETTING rows after moving the log keys out, normalizing the two
     * time keys and creating the table if needed. The log keys are applied in memory only after a
     * successful commit. Neither the cached map nor the reload flag is touched, so getters keep
     * the earlier snapshot until the flag is set or getAppSettingInfo reloads.
     */
    public boolean setAppSettingData(HashMap<String, String> hmAppSettingData)
	 {
		 // Held for the whole write, including the 100 ms retry sleep, so a concurrent
		 // readAppSettingData on another instance waits until this write finishes or fails.
		 synchronized(m_Lock)
		 {
			 Connection objConnect = null;
			 Statement objStmt = null;
	        String sQuery = "";
	        SQLite_APPSETTING objSQliteCreator = null;
	        // Counts attempts. It starts at 1, and the busy handler allows another attempt only
	        // while it is below 2, so the write is tried at most twice.
	        int nRetryCount = 1;
	        
	        try
	        {
	        	  objSQliteCreator = new SQLite_APPSETTING();
	        	  DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
	        	  
	           // A null map is rejected with 23056 before any connection is opened. An empty map
	           // goes on to the query helper, which decides whether it can build a statement.
	           if (hmAppSettingData == null)
	           {
	           	 m_objErrorInfo = new ErrorInfo(23056," INPUT parameter is invalid...");
	               return false;
	           }
	           HashMap<String, String> hmLogSettingData = null;
	           
	           // Following try-catch block retries once in case of database locking problem.
	           // nRetryCount variable is used for this purpose. 
	           while(true)
	           {
	           	try
		        	  {
			        	  objConnect = objDCASQLiteUtility.getSQliteConnection(m_sAppSettingPath);
			        	  if (objConnect == null)
			           	{
			               m_objErrorInfo = new ErrorInfo(23057,"Conncetion object is invalid...");
			               return false;
			           	}
			        	  
			        	  // A false result from isTableExist means two things depending on the
			        	  // utility's error: with no error set the table is really missing and is
			        	  // created; with an error set the check itself failed and the write is
			        	  // abandoned with that error.
			        	  if(!objDCASQLiteUtility.isTableExist(objConnect,"APP_SETTING"))
		           	  {
			        		  if(objDCASQLiteUtility.getErrorInfo() == null)
			        		  {
			        			  sQuery = objSQliteCreator.createAppSettingTableQurey();
			        			  if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
			        			  {
			        				  m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
		                     return false;
			        			  }
			        		  }
			        		  else
			        		  {
			        			  m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
	                     return false;
			        		  }
		           	  }
			        	  
			        	  // Extract ONLY log4j2 related setting from hmAppSettingData
		           	  // Update the log settings immediately after saving log setting data into database.
		           	  if (hmLogSettingData == null)
		           	  {
		           	      hmLogSettingData = extractLogSetting(hmAppSettingData);
		           	  }
			           
			           // The restore time and search time are normalized the same way their
			           // getters normalize on read, for example " 7 . 05" becomes "7.05" and then
			           // "7:05". replace writes into the caller's map, so the caller sees the
			           // normalized text afterwards, just as it no longer sees the log keys.
			           if(hmAppSettingData.containsKey("AUTO_CSRC_MNG_RESTORE_TIME"))
			           {
		           	  String restoreTime = hmAppSettingData.get("AUTO_CSRC_MNG_RESTORE_TIME");
		           	  restoreTime = restoreTime.replaceAll(" +", "").replaceAll("[^0-9]",":");  
		           	  hmAppSettingData.replace("AUTO_CSRC_MNG_RESTORE_TIME", restoreTime);
			           }
			           
			           if(hmAppSettingData.containsKey("DEV_SEARCH_TIME"))
			           {
		           	  String devSearchTime = hmAppSettingData.get("DEV_SEARCH_TIME");
		           	  devSearchTime = devSearchTime.replaceAll(" +", "").replaceAll("[^0-9]",":");  
		           	  hmAppSettingData.replace("DEV_SEARCH_TIME", devSearchTime);
			           }
		           	  
	               // The helper builds one insert-or-update statement from the keys that remain. A
	               // null query means it rejected the map, and its ErrorInfo is passed on.
	               sQuery = objSQliteCreator.getAppSettingInsertUpdateQuery(hmAppSettingData);
	               if (sQuery == null)
	               {
	               	m_objErrorInfo = objSQliteCreator.getErrorInfo();
	                   return false;
	               }
		           
	               objStmt = objConnect.createStatement();
	               objStmt.executeUpdate(sQuery);
		           
	               objStmt.close();
	               objStmt = null;
	
	               // Committing before closing makes the rows durable before the log settings are
	               // applied. If commit throws, SetLogSetting is skipped and the SQLException goes
	               // to the retry logic below.
	               objConnect.commit();
	               objConnect.close();
	               objConnect = null;         
	               
	               // Update the log4j2 setting (in memory)
	               DCALogManager.SetLogSetting(hmLogSettingData);
	               // The return still runs the finally block, which finds both references null and
	               // does nothing.
	               return true;
		        	 }
		          	 catch(SQLException ex)
		          	 {
		          		 // Every SQLException is logged with 27000 before the retry decision,
		          		 // including the one that is finally rethrown.
		          		 ErrorInfo objErroInfo = new ErrorInfo(27000, ex);
		          		 DCALogManager.Error("SQLITE" + "\t" + "setAppSettingData()" + "- SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(),objErroInfo.getException());
		          		 
		          		 // Retries only on a busy message and only on the first attempt. Attempt 1
		          		 // busy: roll back, sleep 100 ms, attempt 2. Attempt 2 busy, or any other
		          		 // SQL error: rethrow to the outer catch, which returns false.
		          		 if(nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && SQLite_AppSettingManager.BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
		          		 {
		          			 if(objStmt != null)
		          			 {
		          				 objStmt.close();
		          				 objStmt = null;
		          			 }
		          			 if(objConnect != null)
		          			 {
		          				 objConnect.rollback(); // Rollback old connection
		          				 objConnect.close();
		          				 objConnect = null;
		          			 }
		          			 
		          			 // Increment retry count
		          			 nRetryCount++;
		          			 // sleep for 100 milliseconds and retry
		          			 Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
		          		 }
		          		 else
		          		 {
		          			 // something else happen, re-throw the exception
		          			 throw ex;
		          		 }
		          	 }
	           }
	        }
	        catch (Exception ex)
	        {
	            // Outer failure path, also reached by the rethrown SQLException and by an
	            // interrupted sleep. It stores 23046, rolls back the connection still referenced,
	            // and returns false; a failing rollback also returns false.
	            m_objErrorInfo = new ErrorInfo(23046, ex);              
	            try
	            {
	            	 if(objConnect != null)
	            		 objConnect.rollback();
	            	     
	                 return false;
	            }
	            catch(SQLException e)
	            {
	           	 return false;
	            }
	        }  
	        finally
	        {
	        	 // Close statement if it exists
	        	 if(objStmt != null)
	        	 {
	        		 // Runs after every return above. After a normal finish both references are
	        		 // already null, so this cleanup acts only after early returns and exceptions;
	        		 // close errors are ignored.
	        		 try
	        		 {
	        			 objStmt.close();
	        		 }
	        		 catch(SQLException exp)
	        		 {
	        			 // do nothing
	        		 }
	        	 }
	        	 
	        	 // Close database connection if it is still open.
	            if(objConnect != null)
	            {
	            	 try 
	            	 {
	            	  	 // A connection still open here is committed and then closed. This also
	            	  	 // happens after the rollback in the catch, and any error from either call
	            	  	 // is ignored.
	            	  	 objConnect.commit();
	            		 objConnect.close();
	            	 } 
	            	 catch (SQLException exp) 
	            	 {
	            		 // do nothing
	               }
	            }
	        }
			 }
	 }
    
    /**
     * Returns the whole cached setting map as JSON text, loading it first when needed. The JSON
     * keys are the APP_SETTING keys plus whatever readAppSettingData merged in, with
     * LOG_MAX_BACKUP_INDEX blanked.
     */
    public String getData()
    {
    	JSONObject objJason = null;
        HashMap<String, String> hmAppSettingData = null;
        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                // Unlike the other getters, an empty map also counts as failure here.
                // readAppSettingData already returns null when the table has no rows.
                if (m_hmAppSettingInfo == null || m_hmAppSettingInfo.size() <= 0)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            //created app setting copy and updated with required data.
            hmAppSettingData = (HashMap<String, String>)m_hmAppSettingInfo.clone();
            // Works on a shallow clone, so blanking LOG_MAX_BACKUP_INDEX leaves the shared cache
            // unchanged. replace changes the entry only when the key is present and never adds it.
            hmAppSettingData.replace("LOG_MAX_BACKUP_INDEX","");
            
            // The last test rejects blank output with 23557. An exception while building or
            // printing the JSON gives 23558.
            objJason = new JSONObject(hmAppSettingData);
            if (objJason.toString() != null && objJason.toString() != "" && !objJason.toString().trim().isEmpty())
            {
                return objJason.toString();
            }
            
            m_objErrorInfo = new ErrorInfo(23557,"SQLite_AppSettingManager-getData(): Invalid application setting data(JSON Data)");
            return null;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23558, ex);       
            return null;
        }
    }
    
    /**
     * Opens the database, creates APP_SETTING if missing, reads every row into a new map and then
     * merges the log settings through DCALogManager. Returns null on any failure, including an
     * empty table. Callers assign the result to the shared cache and clear the reload flag
     * themselves.
     */
    public HashMap<String, String> readAppSettingData()
	 {
    	 // Same static lock as the writers, so a read never sees a write in progress from this
    	 // JVM.
    	 synchronized(m_Lock)
		 {
	        Connection objConnect = null;
			  Statement objStmt = null;
			  ResultSet objResultSet = null;
	        String sQuery = "";
	         SQLite_APPSETTING objSQliteCreator = null;
	         HashMap<String, String> hmAppSettingInfo =null;
	         // At most two attempts: the loop condition and the busy check both stop after the
	         // second.
	         int nRetryCount = 1;
	          
	         try
	         {
	        	 objSQliteCreator = new SQLite_APPSETTING();
	             // A new map per call means a caller holding an earlier snapshot never sees it
	             // change when a reload happens.
	             hmAppSettingInfo = new HashMap<String, String>();
	             DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
	            
   	            // Following try-catch block retries once in case of database locking problem.
	             // nRetryCount variable is used for this purpose. 
	             while(nRetryCount <= DCASQLiteUtility.MAX_RETRYC_COUNT)
	             {
	            	try
	            	{
		            	 objConnect = objDCASQLiteUtility.getSQliteConnection(m_sAppSettingPath);
		                
		                if(objConnect == null)
		                {
		                	// A null connection is not retried; only a busy SQLException leads to
		                	// a second attempt.
		                	m_objErrorInfo = new ErrorInfo(23058, "Invalid connection object.");
		                	return null;
		                } 
		                else if(!objDCASQLiteUtility.isTableExist(objConnect,"APP_SETTING"))
		                {
		                	// When the table is missing it is created straight away. Unlike the
		                	// writers, this branch does not check the utility's ErrorInfo before
		                	// creating it.
		                	sQuery = objSQliteCreator.createAppSettingTableQurey();
		                	if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
		                	{
		                		m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
		                    return null;
		                	}
		                }
	             
		                sQuery = objSQliteCreator.getAppSettingInfoQuery();
		                if(sQuery == null)
		                {
		         	      m_objErrorInfo = objSQliteCreator.getErrorInfo();
		         	      return null;
		                 }
		                else
		                {
		                 	 objStmt = objConnect.createStatement();
		                 	 objResultSet = objStmt.executeQuery(sQuery);
		                 	 // Every row becomes one map entry. A KEY that appears in more than
		                 	 // one row keeps the value of the last row read.
		                 	 if(objResultSet != null)
		                 	 {
		                 		 while(objResultSet.next())
		      	                 {
		                 			 String sKey = objResultSet.getString("KEY");
		                 			 String sValue = objResultSet.getString("VALUE");
		      	                 			 
		                 			 hmAppSettingInfo.put(sKey, sValue);
	      	                 }
		                 	 }
		                 	 else
		                 	 {
		                 		m_objErrorInfo = new ErrorInfo(23059, "Failed to get app setting info data.");
		                 		return null;
		                 	 }
		                 	 
		                 	 // Zero rows is a failure (23692), so callers get either null or a map
		                 	 // that held at least one row.
		                 	 if(hmAppSettingInfo == null||hmAppSettingInfo.size() <= 0)  
		                 	 {
		                 		 m_objErrorInfo = new ErrorInfo(23692, "Failed to get app setting info data.");
		                 		  return null;
		                 	 }
		                 	 
		                 	 // The statement is closed, the read transaction committed and the
		                 	 // connection closed before the log-configuration merge, so that merge
		                 	 // runs without the database open.
		                 	 objStmt.close();
		                 	 objStmt = null;
		                 	 
		                 	 objConnect.commit();
			                 objConnect.close();
			                 objConnect = null;
		                }
		                
		                // Read the log settings from Log4j2.xml into the setting data.
		                DCALogManager.ReadLogSettingFromLog4J2XML(hmAppSettingInfo);
		                // Leaves the retry loop after a successful read. The map is returned after
		                // the finally block.
		                break;
	            	}
	            	catch(SQLException ex)
	            	{
	            		// Logged with 27001 whether or not a retry follows.
	            		ErrorInfo objErroInfo = new ErrorInfo(27001, ex);
	            		DCALogManager.Error("SQLITE" + "\t" + "readAppSettingData()" + "-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(),objErroInfo.getException());
	            		
	            		// Same busy rule as the writers: one retry after rolling back the old
	            		// connection and sleeping 100 ms; a second failure or any other SQL error
	            		// is rethrown.
	            		if(nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && (SQLite_AppSettingManager.BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()))
	            		{
	            			if(objStmt != null)
	            			{
	            				objStmt.close();
	            				objStmt = null;
	            			}
	            			if(objConnect != null)
	            			{
	            				objConnect.rollback();  // Rollback old connection
	            				objConnect.close();
	            				objConnect = null;
	        				}
	            			
	            			// Increment retry count
	        				nRetryCount++;
	        				// sleep for 100 milliseconds and retry
	        				Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
	            		}
	            		else
	            		{
	            			// something else happend, re-throw the exception
	            			throw  ex;	
	            		}
	            	}
	             }
	        }
	        catch (Exception ex)
	        {
	            // Any failure, including a rethrown SQLException or an interrupted sleep, stores
	            // 23047 and returns null after trying to roll back. The partly filled map is
	            // dropped.
	            m_objErrorInfo = new ErrorInfo(23047, ex);              
	            try
	            {
	            	 if(objConnect != null)
	            		 objConnect.rollback();
	            	     
	                 return null;
	            }
	            catch(SQLException e)
	            {
	           	 return null;
	            }
	        }
	        finally
	        {
	        	 // Close statement if it exists
	        	 if(objStmt != null)
	        	 {
	        		 try
	        		 {
	        			 objStmt.close();
	        		 }
	        		 catch(SQLException exp)
	        		 {
	        			 // do nothing
	        		 }
	        	 }
	        	     
	        	 // Close database connection if it is still open.
	            if(objConnect != null)
	            {
	            	 try 
	            	 {
	            		 // A connection still open here, after an early return or an exception, is
	            		 // committed and closed. Close errors are ignored so the return value is
	            		 // not affected.
	            		 objConnect.commit();
	            		 objConnect.close();
	            	 } 
	            	 catch (SQLException exp) 
	            	 {
	            		 // do nothing
	                 }
	            }
	        }
			 
			  // Reached only through the break above; every other path has already returned null.
			  return hmAppSettingInfo;
		 }
	 }
    
    /**
     * Gets the Gateway server setting information.
     * @return object of <see cref="GatewayServerConfig"/>.
    */
    public GatewayServerConfig getGatewayServerInfo()
    {
        String sValue = null;
        int nValue = -1;
        GatewayServerConfig objGatewayServerConfig = null;
        RemoteServer objRemoteServer = null;
        MfpInfo objMfpInfo = null;
        PasswordAdapter objPasswordAdapter = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            // URL, user, center ID, local directory and MFP account are stored as read. Both
            // passwords are unmarshaled. Interval, both ports and the enable flag are required
            // integers, and any missing one returns null with 23682. This getter is not part of
            // the getAppSettingInfo tree.
            objGatewayServerConfig = new GatewayServerConfig();
            objRemoteServer = new RemoteServer();
            objMfpInfo = new MfpInfo();
            objPasswordAdapter = new PasswordAdapter();

            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_REMOTE_URL");
            objRemoteServer.setUrl(sValue);

            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_REMOTE_USERID");
            objRemoteServer.setUsername(sValue);

            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_REMOTE_PASSWORD");
            sValue = objPasswordAdapter.unmarshal(sValue);
            objRemoteServer.setPassword(sValue);
            objGatewayServerConfig.setRemote(objRemoteServer);

            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_INTERVAL");
            nValue = Integer.parseInt(sValue);
            objGatewayServerConfig.setInterval(nValue);

            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_CENTERID");
            objGatewayServerConfig.setCenterid(sValue);

            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_LOCAL_DIR");
            objGatewayServerConfig.setLocalDir(sValue);

            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_MFP_ACCOUNT");
            objMfpInfo.setMfpaccont(sValue);

            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_MFP_PASSWORD");
            sValue = objPasswordAdapter.unmarshal(sValue);
            objMfpInfo.setMfppassword(sValue);
            objGatewayServerConfig.setMfpinfo(objMfpInfo);

            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_HTTP_PORT");
            nValue = Integer.parseInt(sValue);
            objGatewayServerConfig.setHTTPPort(nValue);

            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_HTTPS_PORT");
            nValue = Integer.parseInt(sValue);
            objGatewayServerConfig.setHTTPSPort(nValue);

            // The initial true is always replaced by the parsed flag, so a missing
            // GATEWAYINFO_ENABLE fails the method rather than defaulting to enabled.
            Boolean bEnable = true;
            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_ENABLE");
            nValue = Integer.parseInt(sValue);
            bEnable = nValue > 0 ? true : false;
            objGatewayServerConfig.setIsEnabled(bEnable);

            return objGatewayServerConfig;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23682, ex);
            return null;
        }
    }
    
    /**
     * Gets the Gateway communication Error notification information.
     * @return object of <see cref="GatewayCommErrNotify"/>.
    */
    public GatewayCommErrNotify getGatewayCommErrNotify()
    {
        String sValue = null;
        int nValue = -1;
        GatewayCommErrNotify objGatewayCommErrNotify = null;
        EmailBody objEmailBody = null;

        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            objGatewayCommErrNotify = new GatewayCommErrNotify();
            objEmailBody = new EmailBody();

            Boolean bEnable =true;
            // GATEWAY_CONNECTION_ERR_NOTIFY is required, with 23683 on failure. Subject and body
            // are passed on as read, so unlike the other notify getters they can be null.
            sValue = m_hmAppSettingInfo.get("GATEWAY_CONNECTION_ERR_NOTIFY");
            nValue = Integer.parseInt(sValue);

            bEnable = nValue > 0 ? true : false;
            objGatewayCommErrNotify.setGatewayCommErrorNotifyStatus(bEnable);
            

            sValue = m_hmAppSettingInfo.get("GATEWAY_CONNECTION_ERR_EMAIL_SUBJECT");
            objEmailBody.setEmailSubject(sValue);

            sValue = m_hmAppSettingInfo.get("GATEWAY_CONNECTION_ERR_EMAIL_BODY");
            objEmailBody.setEmailBody(sValue);
            objGatewayCommErrNotify.setEmailBody(objEmailBody);

            return objGatewayCommErrNotify;
        }
        catch (Exception ex)
        {
        	 m_objErrorInfo = new ErrorInfo(23683, ex);
            return null;
        }
    }
    
    
    /**
     * To get ManagedInfoAutoRestoreSetting
     * @return CSRCManagedInfoAutoRestoreConfig object. 
     */
    public CSRCManagedInfoAutoRestoreConfig getCSRCManagedInfoAutoRestoreSetting() {
    	 String sValue = null;
        CSRCManagedInfoAutoRestoreConfig objCSRCManagedInfoAutoRestoreConfig = null;
        // Local String constants declared final with literal values are constant expressions,
        // which is what lets them serve as switch case labels below.
        final String TRUE= "1";
        final String FALSE= "0";
        
        try
        {
        	if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                 m_bReloadAppSetting = false;
                 m_hmAppSettingInfo = readAppSettingData();
                 if (m_hmAppSettingInfo == null)
                 {
                  m_bReloadAppSetting = true;
                  return null;
                 }
            }
        	  
        	objCSRCManagedInfoAutoRestoreConfig = new CSRCManagedInfoAutoRestoreConfig();
        	
        	// 2.1 Restore Flag
        	sValue =  m_hmAppSettingInfo.get("AUTO_CSRC_MNG_RESTORE");

        	// AUTO_CSRC_MNG_RESTORE must be present (23701) and, after trimming, exactly "1" or
        	// "0". Anything else, such as "true" or "2", gives 23703.
        	if(sValue == null || sValue.trim().isEmpty())
        	{
        		m_objErrorInfo = new ErrorInfo(23701,"CSRC managed info auto restore flag is invalid...");
                return null;
        	}
        	
        	switch(sValue.trim())
			{
			case TRUE:
				objCSRCManagedInfoAutoRestoreConfig.setAutoRestoreFlag(true);
				break;
			case FALSE:
				objCSRCManagedInfoAutoRestoreConfig.setAutoRestoreFlag(false);
				break;
			default:
				m_objErrorInfo = new ErrorInfo(23703,"CSRC managed info auto restore flag is invalid...");
				return null;
			}
        	
        	// 2.2 Restore Time
			sValue = null;
        	sValue =  m_hmAppSettingInfo.get("AUTO_CSRC_MNG_RESTORE_TIME");
        	// AUTO_CSRC_MNG_RESTORE_TIME is required; a missing value, or one that is blank after
        	// trimming, gives 23704.
        	if(sValue == null || (sValue.trim()).isEmpty())
        	{
        		m_objErrorInfo = new ErrorInfo(23704,"CSRC managed info auto restore time is invalid...");
                return null;
        	}
        	else 
        	{	
        		// Normalized like the search time, then parsed as 24-hour HH:mm. For example "07 .
        		// 15" becomes "07.15", then "07:15", then a Date holding 07:15 with default date
        		// fields in the default time zone. parse stops at the end of the pattern, so
        		// "07:15:30" also gives 07:15. Unparseable text throws ParseException, reported as
        		// 23702.
        		sValue = sValue.replaceAll(" +", "").replaceAll("[^0-9]",":");   

        		SimpleDateFormat sdf24HourTimeFormat = new SimpleDateFormat("HH:mm");
                Date tmTime = sdf24HourTimeFormat.parse(sValue);
                objCSRCManagedInfoAutoRestoreConfig.setAutoRestoreTime(tmTime);
        	}
        }
        catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(23702, ex);
			return null;
		} 	
		// Reached only when both the flag and the time were set; every failure path has already
		// returned null.
		return objCSRCManagedInfoAutoRestoreConfig;
    }
    
    /// <summary>
    /// Gets the email attachment setting.
    /// </summary>
    /// <returns>
    /// <see cref="EmailAttachmentSetting"/> object.
    /// </returns>
    public EmailAttachmentSetting getEmailAttachmentSetting()
    {
        String sValue = null;  
        EmailAttachmentSetting objEmailAttachmentSetting = null;
        PasswordAdapter objPasswordAdapter = null;

        try
        {
            if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }

            objEmailAttachmentSetting = new EmailAttachmentSetting();
            objPasswordAdapter = new PasswordAdapter();
           
            // Only the attachment password lives here. It is unmarshaled like the other stored
            // passwords, and whatever unmarshal returns for a missing key is stored; an exception
            // gives 23294.
            sValue = m_hmAppSettingInfo.get("CSRC_COM_EMAIL_ATTACH_PSWD");

            sValue = objPasswordAdapter.unmarshal(sValue);
            objEmailAttachmentSetting.setAttachmentPassword(sValue);
                    
            return objEmailAttachmentSetting;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23294, ex);
            return null;
        }
    }
    
    /**
     * Removes fields which are in the lstFields, from appSetting SQLITE DB.
     * @param lstFields keys of the fields to remove
     * @return true on success, otherwise false
     */
    public boolean removeUnnecessoryFieldsFromAppSetting(List<String> lstFields)
    {
    	 // Same lock, table check and busy retry as setAppSettingData, but the statement comes
    	 // from GetRemoveUnnecessoryFieldsFromAppSettingQuery built from the key list. The cached
    	 // map is not updated, so removed keys stay visible to getters until a reload.
    	 synchronized(m_Lock)
		  {
    		 Connection objConnect = null;
			 Statement objStmt = null;
	       String sQuery = "";
	       SQLite_APPSETTING objSQLiteAppSetting = null;
	       int nRetryCount = 1;
	       
	       try
	       {
	    	   DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
	    	   // A null or empty list is rejected with 23848 before the database is opened.
	    	   if (lstFields == null || lstFields.size() < 1)
	           {
	           	m_objErrorInfo = new ErrorInfo(23848," INPUT parameter is invalid...");
	               return false;
	           }
	           
	           // Following try-catch block retries once in case of database locking problem.
	           // nRetryCount variable is used for this purpose. 
	           while(true)
	           {
	           	try
		        	  {
			        	  objConnect = objDCASQLiteUtility.getSQliteConnection(m_sAppSettingPath);
			        	  if (objConnect == null)
			           	{
			               m_objErrorInfo = new ErrorInfo(23849,"Conncetion object is invalid...");
			               return false;
			           	}
			        	  
			        	  // The query helper is created inside the loop, so each attempt uses a
			        	  // fresh one.
			        	  objSQLiteAppSetting = new SQLite_APPSETTING();
			        	  // check existing of table;
			        	  if(!objDCASQLiteUtility.isTableExist(objConnect,"APP_SETTING"))
		           	  {
			        		  if(objDCASQLiteUtility.getErrorInfo() == null)
			        		  {
			        			  sQuery = objSQLiteAppSetting.createAppSettingTableQurey();
			        			  if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
			        			  {
			        				  m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
		                     return false;
			        			  }
			        		  }
			        		  else
			        		  {
			        			  m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
	                     return false;
			        		  }
		           	  }
		           	  
	               // A null query means the helper rejected the key list, and its ErrorInfo is
	               // passed on.
	               sQuery = objSQLiteAppSetting.GetRemoveUnnecessoryFieldsFromAppSettingQuery(lstFields);
	               if (sQuery == null)
	               {
	               	m_objErrorInfo = objSQLiteAppSetting.getErrorInfo();
	                   return false;
	               }
	               
	               objStmt = objConnect.createStatement();
	               objStmt.executeUpdate(sQuery);
	               
	               objStmt.close();
	               objStmt = null;
	               
	               // Commit before close makes the deletion durable; a failure here goes to the
	               // busy check below like any other SQLException.
	               objConnect.commit();
	               objConnect.close();
	               objConnect = null;
	               return true;
		        	 }
		          	 catch(SQLException ex)
		          	 {
		          		 // Logged with 27002 before the retry decision, including the final
		          		 // failure.
		          		 ErrorInfo objErroInfo = new ErrorInfo(27002, ex);
		          		 DCALogManager.Error("SQLITE" + "\t" + "setAppSettingData()" + "- SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(),objErroInfo.getException());
		          		 
		          		 // One retry on a busy message after rolling back and sleeping 100 ms; a
		          		 // second busy or any other SQL error is rethrown to the outer catch.
		          		 if(nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && SQLite_AppSettingManager.BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
		          		 {
		          			 if(objStmt != null)
		          			 {
		          				 objStmt.close();
		          				 objStmt = null;
		          			 }
		          			 if(objConnect != null)
		          			 {
		          				 objConnect.rollback(); // Rollback old connection
		          				 objConnect.close();
		          				 objConnect = null;
		          			 }
		          			 
		          			 // Increment retry count
		          			 nRetryCount++;
		          			 // sleep for 100 milliseconds and retry
		          			 Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
		          		 }
		          		 else
		          		 {
		          			 // something else happen, re-throw the exception
		          			 throw ex;
		          		 }
		          	 }
	           }
	       }
	       catch (Exception ex)
	       {
	           // Stores 23850, rolls back the connection still referenced and returns false. The
	           // finally block then commits and closes it, ignoring errors.
	           m_objErrorInfo = new ErrorInfo(23850, ex);
	           
	           try
	           {
	           	 if(objConnect != null)
	           		 objConnect.rollback();
	           	     
	                return false;
	           }
	           catch(SQLException e)
	           {
	          	 return false;
	           }
	       }
	       finally
	        {
	        	 // Close statement if it exists
	        	 if(objStmt != null)
	        	 {
	        		 try
	        		 {
	        			 objStmt.close();
	        		 }
	        		 catch(SQLException exp)
	        		 {
	        			 // do nothing
	        		 }
	        	 }
	        	 
	            if(objConnect != null)
	            {
	            	 try 
	            	 {
	            	  	 objConnect.commit();
	            		 objConnect.close();
	            	 } 
	            	 catch (SQLException exp) 
	            	 {
	            		 // do nothing
	              }
	            }
	        }
		  }
    }
    
    /**
  	 * Get Device Search Mode information from App Setting Manager.
  	 *
  	 * @return EnSearchMode value.
  	 * 
  	 */
    public EnSearchMode getSearchMode()
    {
        try
        {
        	  // Shared reload step; a failed read returns null with readAppSettingData's error.
        	  if (m_hmAppSettingInfo == null || m_bReloadAppSetting)
            {
                m_bReloadAppSetting = false;
                m_hmAppSettingInfo = readAppSettingData();
                if (m_hmAppSettingInfo == null)
                {
                    m_bReloadAppSetting = true;
                    return null;
                }
            }
        	  
        	  String value = m_hmAppSettingInfo.get("DEV_SEARCH_MODE");
        	  // DEV_SEARCH_MODE is compared with equals after trimming, so a missing or blank
        	  // value is reported here as 23870.
        	  if(value == null || value.trim().equals(""))
        	  {
        		  m_objErrorInfo = new ErrorInfo(23870,"Device search mode setting is invalid...");
                  return null;
        	  }
        	  
        	  int srchMode = Integer.parseInt(value);
        	  // The number is mapped with EnSearchMode.valueOf. A number with no constant gives
        	  // 23871, and non-numeric text gives 23872 through the catch. getDevSearchSetup
        	  // chooses its list query from the constant returned here.
        	  EnSearchMode searchMode = EnSearchMode.valueOf(srchMode);
        	  if(searchMode != null)
        		  return searchMode;
        	  else
        	  {
        		  m_objErrorInfo = new ErrorInfo(23871,"Device search mode setting is invalid...");
                  return null;
        	  }
        }
        catch (Exception ex)
        {
        	 m_objErrorInfo = new ErrorInfo(23872, ex);
            return null;
        }
    }
    
    /**
     * Moves LOG_LEVEL, LOG_MAX_FILE_SIZE, LOG_MAX_BACKUP_INDEX, LOG_BUFFERED_IO and
     * LOG_BUFFER_SIZE out of the given map into a new one. The input map loses those keys, which
     * keeps them out of the database write in setAppSettingData. Keys that are absent are skipped,
     * so the result holds only what the caller supplied.
     */
    private HashMap<String, String> extractLogSetting(HashMap<String, String> hmAppSettingData)
    {
    	HashMap<String, String> hmLogSettingData = new HashMap<String, String>();
    	
    	// Null or empty input gives an empty map, not null, so setAppSettingData can pass the
    	// result on unchanged.
    	if(hmAppSettingData == null || hmAppSettingData.size() < 1)
    	{
    		return hmLogSettingData;
    	}
    	
    	try
    	{
    		// Extract ONLY "LOG_LEVEL"
    		if(hmAppSettingData.containsKey("LOG_LEVEL"))
    		{
    			// containsKey is checked before each copy, so absent keys stay absent. A key
    			// present with a null value is still moved, carrying the null.
    			hmLogSettingData.put("LOG_LEVEL", hmAppSettingData.get("LOG_LEVEL"));
    			hmAppSettingData.remove("LOG_LEVEL");
    		}
    		
    		// Extract ONLY "LOG_MAX_FILE_SIZE"
    		if(hmAppSettingData.containsKey("LOG_MAX_FILE_SIZE"))
    		{
    			hmLogSettingData.put("LOG_MAX_FILE_SIZE", hmAppSettingData.get("LOG_MAX_FILE_SIZE"));
    			hmAppSettingData.remove("LOG_MAX_FILE_SIZE");
    		}
    		
    		//Extract ONLY "LOG_MAX_BACKUP_INDEX"
    		if(hmAppSettingData.containsKey("LOG_MAX_BACKUP_INDEX"))
    		{
    			hmLogSettingData.put("LOG_MAX_BACKUP_INDEX", hmAppSettingData.get("LOG_MAX_BACKUP_INDEX"));
    			hmAppSettingData.remove("LOG_MAX_BACKUP_INDEX");
    		}
    		
    		//Extract ONLY "LOG_BUFFERED_IO"
    		if(hmAppSettingData.containsKey("LOG_BUFFERED_IO"))
    		{
    			hmLogSettingData.put("LOG_BUFFERED_IO", hmAppSettingData.get("LOG_BUFFERED_IO"));
    			hmAppSettingData.remove("LOG_BUFFERED_IO");
    		}
    		
    		//Extract ONLY "LOG_BUFFER_SIZE"
    		if(hmAppSettingData.containsKey("LOG_BUFFER_SIZE"))
    		{
    			hmLogSettingData.put("LOG_BUFFER_SIZE", hmAppSettingData.get("LOG_BUFFER_SIZE"));
    			hmAppSettingData.remove("LOG_BUFFER_SIZE");
    		}
    		
    		return hmLogSettingData;
    	}
    	catch(Exception ex)
    	{
    		// An exception here records 23851 and returns null instead of the partly filled map.
    		m_objErrorInfo = new ErrorInfo(23851, ex);
          return null;
    	}
    }
}
