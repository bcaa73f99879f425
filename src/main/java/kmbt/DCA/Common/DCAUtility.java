/*
 * Supplies shared helpers for the DCA agent: per-OS directory paths for settings, temp, logs,
 * history and plugins, OS detection, resource string lookup, folder copy and delete, dotted
 * version comparison, millisecond and UTC conversions, file name sanitising, and Kerberos
 * credentials for a proxy. Most instance methods catch every exception, store an ErrorInfo in a
 * per-instance field and return null, false or an empty string, so callers check the return value
 * and only then read getErrorInfo. Path helpers call getOSType, pick a Windows base from
 * WindowsEnvironment or the fixed Linux base, then append the same vendor and product folder
 * names. getKerberosCredential sets process-wide JVM properties before it logs in.
 */
package kmbt.DCA.Common;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.PrivilegedAction;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.DCAChildProcess;
import kmbt.DCA.File.AppSetting.CommLogSaveSetup;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.Utility.LoginCallbackHandler;
import kmbt.DCA.Utility.WindowsEnvironment;

import org.apache.hc.client5.http.auth.KerberosCredentials;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

/*******************************************************************************
 * DCAUtility.java
 *
 * Class contains all common utility functions used across DCA.
 *
 ******************************************************************************/

public class DCAUtility
{
	/**
	 * Static, so one lock is shared by every DCAUtility instance; getResString holds it while it
	 * loads the bundle and reads a key, which serializes those lookups across threads.
	 */
	private static final Object m_Lock = new Object();
	/**
	 * Standard JVM property key; getOSType reads it and tests the lowercased value against the
	 * OSTYPE_ substrings below.
	 */
	public static final String SYSTEM_PROP_OSNAME ="os.name";

	public static final String DEF_XMLFILEEXTENSION = ".xml";
	public static final String DEF_TC_PREFIX = "TC_";
	public static final String DEF_TCU_PREFIX = "TCU_";
	public static final String DEF_SC_PREFIX = "SC_";
	public static final String DEF_EC_PREFIX = "EC_";
	public static final String DEF_SI_PREFIX = "SI_";
	public static final String DEF_AI_PREFIX = "AI_";
	public static final String DEF_DS_PREFIX = "DS_";

	public static final String DEF_TOTALCOUNTERFOLDERNAME = "TotalCounterHistory";
	public static final String DEF_SIZECOUNTERFOLDERNAME = "SizeCounterHistory";
	public static final String DEF_ECOCOUNTERFOLDERNAME = "EcoCounterHistory";
	public static final String DEF_SUPPLYCOUNTERFOLDERNAME = "SupplyHistory";
	public static final String DEF_DEVICESTATUSFOLDERNAME = "LatestDeviceStatus";
	public static final String DEF_DEVICESTATUSALERTHISTORYFOLDERNAME = "DeviceStatusAlertHistory";

	/**
	 * These are substrings, not whole names: getOSType lowercases os.name and checks indexOf, so
	 * "Windows Server" matches "win" and "Linux" matches "nux".
	 */
	public static final String OSTYPE_WINDOWS ="win";
	public static final String OSTYPE_LINUX ="nux";
	public static final String OSTYPE_UNIX ="nix";
	/**
	 * Base directory used in place of a Windows environment path on Linux; with "/" as separator
	 * it is "/etc", so Linux settings resolve to /etc/KONICA MINOLTA/CS Remote Care Data
	 * Collection Agent/Settings.
	 */
	// The system property dca.linux.common.env.path moves the settings root (tests, runs here); "/etc" without it.
	public static final String DEF_LINUX_COMMON_ENV_PATH = System.getProperty("dca.linux.common.env.path", File.separator + "etc");

	public static final String DEF_KONICAMINOLTA                        = "KONICA MINOLTA";
	public static final String DEF_CSRCDCA                              = "CS Remote Care Data Collection Agent";
	public static final String DEF_SETTINGS                             = "Settings";

	public static final String DEF_LOGFOLDER                      = "Log";
	public static final String DEF_LOGFILENAME                    = "DCAChildProcessLog.txt";

	public static final String DEF_OPERATIONHISTORY                     = "OperationHistory";
	public static final String DEF_SENDHISTORY                          = "SendHistory";
	public static final String DEF_COUNTERHISTORYRANGEFILENAME        = "CounterDataHistoryRange.xml";
	public static final String DEF_COUNTERHISTORYFOLDER               = "CounterHistory";

	//The Setting files
	public static final String DEF_MANAGEDDEVICESETTINGFILENAME       = "ManagedDeviceSetting" + DCAUtility.DEF_XMLFILEEXTENSION;
	/**
	 * Each setting file name is the base name plus DEF_XMLFILEEXTENSION, so changing that
	 * extension renames all of them together.
	 */
	public static final String DEF_COUNTERJOBPERIODICSETTINGFILENAME  = "CounterJobPeriodicSetting" + DCAUtility.DEF_XMLFILEEXTENSION;
	public static final String DEF_APPSETTINGFILENAME                 = "AppSetting" + DCAUtility.DEF_XMLFILEEXTENSION;
	public static final String DEF_CONFIGSETTINGFILENAME              = "DCAServiceConfig" + DCAUtility.DEF_XMLFILEEXTENSION;
	public static final String DEF_ABNORMALNOTIFYSETTINGFILENAME      = "AbnormalFailHistory" + DCAUtility.DEF_XMLFILEEXTENSION;
	public static final String DEF_DEVNOTFOUNDHISTSETTINGFILENAME     = "DeviceNotFoundHistory" + DCAUtility.DEF_XMLFILEEXTENSION;
	public static final String DEF_PRODUCTSPLUGINVERSIONSETTINGFILENAME     = "ProductsPluginVersion" + DCAUtility.DEF_XMLFILEEXTENSION;
	public static final String DEF_CSRCDCAUPDATERSETTINGFILENAME     = "DCAUpdaterConfig" + DCAUtility.DEF_XMLFILEEXTENSION;
	public static final String DEF_FILEVERSIONINFOFILENAME     		  = "VersionInformation.csv";

	//The xsd files
	public static final String DEF_APPSETTING_XSDFILEPATH             = "kmbt/DCA/Xsd/AppSetting.xsd";
	/**
	 * These are classpath-relative resource paths with "/" separators, not file system paths, so
	 * they must not be built with File.separator.
	 */
	public static final String DEF_CONFIGSETTING_XSDFILEPATH          = "kmbt/DCA/Xsd/DCAConfigSetting.xsd";
	public static final String DEF_COUNTERJOBSETTING_XSDFILEPATH      = "kmbt/DCA/Xsd/CounterJob.xsd";
	public static final String DEF_MANAGEDDEVICESETTING_XSDFILEPATH   = "kmbt/DCA/Xsd/ManagedDevice.xsd";
	public static final String DEF_UNMANAGEDDEVICESETTING_XSDFILEPATH = "kmbt/DCA/Xsd/UnManagedDeviceSetting.xsd";
	public static final String DEF_OPHIST_FILEPATH              	  = "OpHistUniqueIDInfo" + DCAUtility.DEF_XMLFILEEXTENSION;
	public static final String DEF_OPHISTID_XSDFILEPATH			 	  = "kmbt/DCA/Xsd/OpHistUniqueIDInfo.xsd";
	public static final String DEF_DCACNTRJOB_FILEPATH              = "DCACounterJobUniqueIDInfo" + DCAUtility.DEF_XMLFILEEXTENSION;
	public static final String DEF_DCACNTRJOBID_XSDFILEPATH			= "kmbt/DCA/Xsd/DCACounterJobUniqueIDInfo.xsd";

	public static final String DEF_VERSION                            = "Version";
	public static final String DEF_TEMPFOLDER                         = "TEMP";
	public static final String DEF_MESSAGERESOURCELOC                 = "kmbt.DCA.Resource.AssemblyInfo";
	public static final String DEF_PLUGINFILEFOLDER                   = "ProductsPluginFiles";
	public static final String DEF_THIRD_DEVICE_PRODCUTS_PLUGIN_FOLDER  = "ThirdDeviceProductsPluginInfo";
	public static final int DEF_DPPORTNO                              = 80;


	// Constants used for Logging Setting Information
	public static final String DEF_LOGFILEFOLDER                      = "Log";
	public static final int DEF_LOGFILELIMITSIZE                      = 10;
	public static final int DEF_LOGFILEBACKUPNUM                      = 10;

	public static final String DEF_CSRCDEVDELETETSVFILENAME 		  = "DeviceDelete.txt";

	public static final String DEF_UNMANAGEDDEVICESETTINGFILENAME     = "UnManagedDeviceSetting.xml";

	//Device register file names
	public static final String DEF_DEVICEREGISTERFILENAMEEXTENSION    = ".txt";
	public static final String DEF_DEVICEREGISTERFILENAME             = "DeviceRegister";
	public static final String DEF_DEVICETEMPREGISTERFILENAME		  = "DeviceTempRegister";
	public static final String DEF_DEVICEUPDATEFILENAME 		      = "UpdateRegisteredDevInfo";
	public static final String DEF_PLUGIN_TARGETFILE_NAME             = "DCA_DEVICE_PLUGIN4";
	public static final String DEF_PLUGIN_ZIP                         = "ProductPlugin4.zip";

	public static final String DEF_CUSTOM_PRODUCT_INFO_FOLDER     = "CustomProductInfo";
	public static final String DEF_CUSTOM_PRODUCT_INFO_XML_FILE    = "CustomProductInfo.xml";

	//Log file names
	public static final String DEF_LOGFILE_NAME_SERVICE = "Application_CSRCDCA.Service.txt";
	public static final String DEF_LOGFILE_NAME_COUNTER = "Application_CSRCDCA.Counter.txt";
	public static final String DEF_LOGFILE_NAME_DP = "Application_CSRCDCA.DP.txt";

	/**
	 * These property names must equal the ${sys:...} lookups in the LOG4J2_*_FILEPATH_VALUE and
	 * FILEPATTERN constants below; a log path set under one of these names is what those lookups
	 * resolve to.
	 */
	public static final String DEF_PROP_LOG_FILE_PATH_SERVICE = "ServiceLogFilepath";
	public static final String DEF_PROP_LOG_FILE_PATH_COUNTER = "CounterLogFilepath";
	public static final String DEF_PROP_LOG_FILE_PATH_DP = "DPLogFilepath";


	//Log4j2 file setup relative constants
    public static final String LOG4J2_CONFIGURATION_ELEMENT = "Configuration";
    public static final String LOG4J2_STATUS_ATTRIBUTE = "status";
    public static final String LOG4J2_STATUS_VALUE = "WARN";
	public static final String LOG4J2_MONITORINTERVAL_ATTRIBUTE = "monitorInterval";
	public static final String LOG4J2_MONITORINTERVAL_VALUE = "60";
    public static final String LOG4J2_APPENDERS_ELEMENT = "Appenders";
    public static final String LOG4J2_NAME_ATTRIBUTE = "name";
    public static final String LOG4J2_DCA_SERVICE_LOG_APPENDER_VALUE = "DCAChildProcessFileAppender";
    public static final String LOG4J2_DP_APPENDER_VALUE = "DevicePluginFileAppender";
    public static final String LOG4J2_FAULTY_COUNTER_DATA_APPENDER_VALUE = "FaultyCounterDataAppender";
    public static final String LOG4J2_ROLLINGFILE_ELEMENT = "RollingFile";
    public static final String LOG4J2_FILENAME_ATTRIBUTE = "fileName";
    /**
     * Resolved by Log4j2 from the ServiceLogFilepath system property at configuration time, so
     * that property has to be set before the configuration built from these constants is loaded.
     */
    public static final String LOG4J2_DCA_SERVICE_LOG_FILEPATH_VALUE = "${sys:ServiceLogFilepath}";
    public static final String LOG4J2_DP_LOG_FILEPATH_VALUE = "${sys:DPLogFilepath}";
    public static final String LOG4J2_FAULTY_COUNTER_DATA_LOG_FILEPATH_VALUE = "${sys:CounterLogFilepath}";
	public static final String LOG4J2_FILEPATTERN_ATTRIBUTE = "filePattern";
	/**
	 * Rolled files get the date and an index appended and are zipped, for example
	 * <ServiceLogFilepath>.2-part suffix %d{yyyy-MM-dd}.%i.zip, with %i counting up within one
	 * day.
	 */
	public static final String LOG4J2_DCA_SERVICE_LOG_FILEPATTERN_VALUE = "${sys:ServiceLogFilepath}.%d{yyyy-MM-dd}.%i.zip";
	public static final String LOG4J2_DP_LOG_FILEPATTERN_VALUE = "${sys:DPLogFilepath}.%d{yyyy-MM-dd}.%i.zip";
	public static final String LOG4J2_FAULTY_COUNTER_DATA_LOG_FILEPATTERN_VALUE = "${sys:CounterLogFilepath}.%d{yyyy-MM-dd}.%i.zip";
	public static final String LOG4J2_BUFFEREDIO_ATTRIBUTE = "bufferedIO";
	public static final String LOG4J2_BUFFEREDIO_VALUE = "false";
	public static final String LOG4J2_PATTERNLAYOUT_ELEMENT = "PatternLayout";
	public static final String LOG4J2_PATTERN_ELEMENT = "Pattern";
	public static final String LOG4J2_PATTERN_VALUE = "%p\\t%d{ISO8601}\\t%t\\t%m%n";
	public static final String LOG4J2_POLICIES_ELEMENT = "Policies";
	public static final String LOG4J2_TIMEBASEDTRIGGERINGPOLICY_ELEMENT = "TimeBasedTriggeringPolicy";
	public static final String LOG4J2_SIZEBASEDTRIGGERINGPOLICY_ELEMENT = "SizeBasedTriggeringPolicy";
	public static final String LOG4J2_SIZE_ATTRIBUTE = "size";
	public static final String LOG4J2_MAXIMUMFILESIZE_VALUE = "70MB";
	public static final String LOG4J2_DEFAULTROLLOVERSTRATEGY_ELEMENT = "DefaultRolloverStrategy";
	public static final String LOG4J2_MAX_ATTRIBUTE = "max";
	public static final String LOG4J2_MAXIMUMBACKUPCOUNT_VALUE = "12";
	public static final String LOG4J2_COMPRESSIONLEVEL_ATTRIBUTE = "compressionLevel";
	public static final String LOG4J2_COMPRESSIONLEVEL_VALUE = "9";
	public static final String LOG4J2_LOGGERS_ELEMENT = "Loggers";
	public static final String LOG4J2_LOGGER_ELEMENT = "Logger";
	public static final String LOG4J2_DCA_SERVICE_LOGGER_VALUE = "DCAChildProcessLogger";
	public static final String LOG4J2_DP_LOGGER_VALUE = "DevicePluginLogger";
	public static final String LOG4J2_FAULTY_COUNTER_DATA_LOGGER_VALUE = "FaultyCounterDataLogger";
	public static final String LOG4J2_LEVEL_ATTRIBUTE = "level";
	public static final String LOG4J2_LOGGER_LEVEL_DEBUG_VALUE = "DEBUG";
	public static final String LOG4J2_LOGGER_LEVEL_TRACE_VALUE = "TRACE";
    public static final String LOG4J2_APPENDERREF_ELEMENT = "AppenderRef";
    public static final String LOG4J2_REF_ATTRIBUTE = "ref";
	public static final String LOG4J2_ROOT_ELEMENT = "Root";
	public static final String LOG4J2_ERROR_VALUE = "ERROR";
	
	//Log4j2 and Log4j configuration file names
	public static final String LOG4J2_DCA_SERVICE_CONFIG_FILE = "DCAServiceLog4j2Config.xml";
	/**
	 * Each log target has a Log4j2 and a Log4j file name, kept side by side as pairs.
	 */
	public static final String LOG4J_DCA_SERVICE_CONFIG_FILE = "DCAServiceLog4jConfig.xml";
	public static final String LOG4J2_DP_CONFIG_FILE = "DPLog4j2Config.xml";
	public static final String LOG4J_DP_CONFIG_FILE = "DPLog4jConfig.xml";
	public static final String LOG4J2_FAULTY_COUNTER_DATA_CONFIG_FILE = "CounterLog4j2Config.xml";
	public static final String LOG4J_FAULTY_COUNTER_DATA_CONFIG_FILE = "CounterLog4jConfig.xml";
	
	//Appender names for Gateway log segregation
	public static final String LOG4J2_DCA_GATEWAY_FILEAPPENDER_VALUE = "DCAGatewayFileAppender";
	public static final String LOG4J2_GATEWAY_LOGGER_VALUE = "DCAGatewayLogger";
	
	
	// kerberos constants
	private static final String DEF_KERBEROS_CONFIG_FILENAME = "KerberosConfig.conf";
	/**
	 * Standard JAAS and Kerberos JVM property names; getKerberosCredential sets them with
	 * System.setProperty, so they apply to the whole process, not just one call.
	 */
	private static final String DEF_PROP_JAVA_SECURITY_AUTH_LOGIN_CONFIG = "java.security.auth.login.config";
	private static final String DEF_PROP_JAVAX_SECURITY_AUTH_USESUBJECTCREADSONLY = "javax.security.auth.useSubjectCredsOnly";
	private static final String DEF_PROP_JAVA_SECURITY_KRB5_KDC = "java.security.krb5.kdc";
	private static final String DEF_PROP_SECURITY_KRB5_REALM = "java.security.krb5.realm";
	/**
	 * Object identifier passed to Oid, per its name the Kerberos 5 mechanism; both the GSS name
	 * and the credential in getKerberosCredential are created for this mechanism.
	 */
	private static final String DEF_KRB5_MECHANISM_OID = "1.2.840.113554.1.2.2";

	/**
	 * Holds the last failure recorded by any method of this instance; success never clears it, so
	 * its value is meaningful only right after a method has returned null, false or an empty
	 * string.
	 */
	private ErrorInfo m_objErrorInfo;

	/**
	* getErrorInfo.
	*
	*
	* Function returns error information.
	* @return ErrorInfo Error Object
	*/
	public ErrorInfo getErrorInfo()
	{
		// Returns whatever the most recent failing call stored, or null if nothing on this
		// instance has failed yet.
		return m_objErrorInfo;
	}

	/**
	* getOSType.
	*
	* This function gets the name of the operating system on which the application is running.
	* @return EnOSType os type.
	*/

	public EnOSType getOSType()
	{
		// Classifies the host from os.name: a "win" substring gives WINDOWS, "nux" or "nix" gives
		// LINUX, anything else gives NOTSUPPORTED. For example "Mac OS X" lowercased contains none
		// of them and yields NOTSUPPORTED.
		try
		{
			String sOS=null;

			sOS = System.getProperty(SYSTEM_PROP_OSNAME);

			// If the property is absent sOS is null, toLowerCase throws NullPointerException, and
			// the catch below records the error and the method falls through to NOTSUPPORTED.
			if (sOS.toLowerCase().indexOf(OSTYPE_WINDOWS) >= 0)
				return EnOSType.WINDOWS;
			else if (sOS.toLowerCase().indexOf(OSTYPE_LINUX) >= 0 || sOS.toLowerCase().indexOf(OSTYPE_UNIX) >= 0)
				return EnOSType.LINUX;
			else
				return EnOSType.NOTSUPPORTED;
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(15136,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(15137,ex);
		}
		catch(SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(15604,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15138,ex);
		}
		// Reached only after an exception, so NOTSUPPORTED here can mean either an unknown OS or a
		// failed lookup; getErrorInfo tells the two apart.
		return EnOSType.NOTSUPPORTED;
	}


	/**
	* getResString
	*
	* This function gets the unicode String from resource for the given string .
	*
	* @param sResStringID is of type String holds the property string id.
	*
	* @return result of getting the property string id.
	*/
	public String getResString(String sResStringID)
	{
		ResourceBundle captions = null;
		String sResString = "";

		try
		{
			// Bundle loading and key lookup both run under the shared static lock, so concurrent
			// callers from any instance wait for each other.
			synchronized (m_Lock){
				//get the class instance to load resource.
				captions = ResourceBundle.getBundle(DEF_MESSAGERESOURCELOC);
				// A missing key throws MissingResourceException, which is recorded and turns into
				// a null return, not an empty string.
				sResString = captions.getString(sResStringID);
				return sResString;
				}
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16114,ex);
		}
		catch(MissingResourceException ex)
		{
			m_objErrorInfo = new ErrorInfo(16109,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(16112,ex);
		}			
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16106,ex);
		}

		// Reached only through one of the catches; callers must treat null as a failed lookup.
		return null;
	}

	/**
	* getDCAProgramFilesPath
	*
	* This function gets the DCA path from ProgramData path of the file system.
	*
	* @param sEnvPath is of type String holds the program data path.
	*
	* @return result of the program data files path.
	*/
	public String getDCAProgramFilesPath(String sEnvPath)
	{
		// Joins the base with the vendor and product folder names using the platform separator.
		// For example "/etc" gives "/etc/KONICA MINOLTA/CS Remote Care Data Collection Agent". The
		// base is not checked; a null base is rendered as the text null by string concatenation.
		String sFilePath = "";
		try
		{
			sFilePath = sEnvPath + File.separator + DEF_KONICAMINOLTA + File.separator + DEF_CSRCDCA;
			return sFilePath;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18370, ex);
			DCALogManager.Error("DCA Utility\tDCAUtility--->getDCAProgramFilesPath(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return "";
		}
	}

	/**
	* getCommonAppSettingPath
	*
	* This function gets the App settings folder path from ProgramData path.
	*
	* @param sEnvPath is of type String holds the program data path.
	*
	* @return result of the file path of settings folder.
	*/
	public String getCommonAppSettingPath(String sEnvPath)
	{
		// Same product root as getDCAProgramFilesPath with the Settings folder appended;
		// getSettingFolderDirectory uses this after choosing the base per OS.
		String sFilePath = "";
		try
		{
			sFilePath = sEnvPath + File.separator + DEF_KONICAMINOLTA + File.separator + DEF_CSRCDCA + File.separator + DEF_SETTINGS;
			return sFilePath;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18369, ex);
			DCALogManager.Error("DCA Utility\tDCAUtility--->getCommonAppSettingPath(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return "";
		}
	}

	/**
	* getOperationHistDirectory
	*
	* This function gets the Operation history folder path from ProgramData path.
	*
	* @param sEnvPath is of type String holds the program data path.
	*
	* @return result of the file path of operation history folder.
	*/
	public String getOperationHistDirectory(String sEnvPath)
	{
		// Product root plus the OperationHistory folder; nothing is created on disk, only the path
		// text is built.
		String sDirectory = "";
		try
		{
			sDirectory = sEnvPath + File.separator + DEF_KONICAMINOLTA + File.separator + DEF_CSRCDCA +
					File.separator + DCAUtility.DEF_OPERATIONHISTORY;
			return sDirectory;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18371, ex);
			DCALogManager.Error("DCA Utility\tDCAUtility--->getOperationHistDirectory(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return "";
		}
	}

	/**
	* getLastProcExecutionDirectory
	*
	* This function gets the last proc execution folder path from ProgramData path.
	*
	* @param sEnvPath is of type String holds the program data path.
	*
	* @return result of the file path of last proc execution folder.
	*/
	public String getLastProcExecutionDirectory(String sEnvPath)
	{
		// Produces exactly the same Settings path as getCommonAppSettingPath for the same base; it
		// only records a different error code on failure.
		String sDirectory = "";
		try
		{
			sDirectory = sEnvPath + File.separator + DEF_KONICAMINOLTA + File.separator + DEF_CSRCDCA +
					File.separator + DEF_SETTINGS;
			return sDirectory;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19246, ex);
			DCALogManager.Error("DCA Utility\tDCAUtility--->getLastProcExecutionDirectory(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return "";
		}
	}


	/**
	* getDCAFileVersionInfoPath
	*
	* This function gets the DCA version folder path file system path.
	*
	* @param sEnvPath is of type String holds the program data path.
	*
	* @return result of the file path of version folder.
	*/
	public String getDCAFileVersionInfoPath(String sEnvPath)
	{
		// Product root plus the Version folder; the result is only a path string and its existence
		// is not checked.
		String sFilePath = "";
		try
		{
			sFilePath = sEnvPath + File.separator + DEF_KONICAMINOLTA + File.separator + DEF_CSRCDCA + File.separator + DEF_VERSION;
			return sFilePath;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18372, ex);
			DCALogManager.Error("DCA Utility\tDCAUtility--->getDCAFileVersionInfoPath(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return "";
		}
	}

	
	/**
	* getJarLocation.
	*
	*
	* Function gets JAR location.
	* @return sRet of type String
	*/
	public String getJarLocation()
	{
		// Derives the install directory from where DCAChildProcess was loaded, so the answer
		// follows that class, not this one.
		try
		{
			// get the jar file path
			String sJarPath = DCAChildProcess.class.getProtectionDomain().getCodeSource().getLocation().getPath();
			// The code source location is URL-encoded, for example a space arrives as %20;
			// decoding turns it back into a usable file system path.
			sJarPath = java.net.URLDecoder.decode(sJarPath, "UTF-8");

			// Takes the parent of the jar file, so /opt/dca/dca.jar gives /opt/dca. If the code
			// source has no parent, getParentFile is null and the NullPointerException is
			// recorded, leading to a null return.
			return new File(sJarPath).getParentFile().getPath();

		}
		catch(java.io.UnsupportedEncodingException ex)
		{
			m_objErrorInfo = new ErrorInfo(16459, ex);
		}
		catch( SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(16460, ex);
		}
		catch( NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16462, ex);
		}
		catch( Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16461, ex);
		}

		return null;
	}

	/**
	* getCSRCDeviceDeleteFilePath
	*
	* This function gives the file path of device delete file.
	* @param sEnvPath is of type String holds the program data path.
	* @return of type String.
	*/
	public String getCSRCDeviceDeleteFilePath(String sEnvPath)
	{
		String sFilePath = "";
		try
		{
			// Product root, TEMP folder, then the device delete file name. Unlike the other path
			// builders, a failure here returns null rather than an empty string.
			sFilePath = sEnvPath + File.separator + DEF_KONICAMINOLTA + File.separator + DEF_CSRCDCA
					+ File.separator + DEF_TEMPFOLDER + File.separator
					+ DEF_CSRCDEVDELETETSVFILENAME;
			return sFilePath;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18373, ex);
			DCALogManager.Error("DCA Utility\tDCAUtility--->getCSRCDeviceDeleteFilePath(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return null;
		}

	}

	/**
	* getTempFolderPath.
	*
	* This function gives the temp folder path.
	* @return of type String.
	*/
	public String getTempFolderPath()
	{
		// Windows base comes from WindowsEnvironment.getPath(35); Linux uses the fixed /etc base;
		// both then append the product TEMP folder.
		String sCommEnvPath = "";
		String sTmpFldrPath = "";
		EnOSType enOSType = EnOSType.NOTSUPPORTED;

		try
		{
			// Based on operating systems, program data path varies
			enOSType = getOSType();
			switch(enOSType)
			{
				case WINDOWS:
					sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
					sTmpFldrPath = sCommEnvPath + File.separator + DEF_KONICAMINOLTA + File.separator +
							DEF_CSRCDCA + File.separator + DEF_TEMPFOLDER;
					break;

				case LINUX:
					sTmpFldrPath = DEF_LINUX_COMMON_ENV_PATH + File.separator + DEF_KONICAMINOLTA + File.separator +
							DEF_CSRCDCA + File.separator + DEF_TEMPFOLDER;
					break;

				default:
					// An unsupported OS returns null without setting m_objErrorInfo, so a caller
					// may see a stale or null error for this case.
					return null;
			}

			return sTmpFldrPath;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17067, ex);
			return null;
		}
	}

	/**
	* getCounterHistFolderPath.
	*
	* This function gets the CounterHistFolder path from ProgramData path.
	*
	* @param sEnvPath is lf type String holds the program data path.
	*
	* @return result of the folder path holding the counter history
	*/
	public String getCounterHistFolderPath(String sEnvPath)
	{
		// Product root plus CounterHistory; only the path text is built, no folder is created.
		String sFilePath = "";
		try
		{
			sFilePath = sEnvPath + File.separator + DEF_KONICAMINOLTA + File.separator + DEF_CSRCDCA
					+ File.separator + DEF_COUNTERHISTORYFOLDER;
			return sFilePath;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18990, ex);
			DCALogManager.Error("DCA Utility\tDCAUtility--->getCounterHistFolderPath(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return "";
		}
	}

	/**
	* combinePath.
	*
	* This function combines two paths and returns combined file path.
	* @param sPath1 is of type String.
	* @param sPath2 is of type String.
	* @return s of type String.
	*/

	public String combinePath(String sPath1, String sPath2) throws WebIFException
	{
		// Joins two path parts with the platform separator via File(parent, child). For example
		// ("/opt/dca", "ProductsPluginFiles") gives "/opt/dca/ProductsPluginFiles". Null or empty
		// parts are rejected with distinct error codes for each argument.
		File objF1 = null;
		File objF2 = null;

		try
		{
			//Validate the parameters
			if((sPath1 == null) || (sPath1.isEmpty() == true))
			{
				m_objErrorInfo= new ErrorInfo(17069, "combinePath(): Invalid file-1 path");
				return null;
			}
			if((sPath2 == null) || (sPath2.isEmpty() == true))
			{
				m_objErrorInfo= new ErrorInfo(17070, "combinePath(): Invalid file-2 path");
				return null;
			}

			objF1 = new File(sPath1);
			// File(parent, child) inserts the separator itself, so neither part should carry a
			// trailing or leading one for a clean result.
			objF2 = new File(objF1, sPath2);

			return objF2.getPath();
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(17071,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17072,ex);
		}

		return null;
	}

	/**
	* copyFolder.
	*
	* This function copies one directory to another.
	* @param objSourceFolder is of type File.
	* @param objDestFolder is of type File.
	* @return bool.
	*/

	public boolean copyFolder(File objSourceFolder, File objDestFolder) throws WebIFException
	{
		// Copies only the direct entries of the source into the destination, creating the
		// destination first if missing; existing files with the same names are overwritten because
		// of REPLACE_EXISTING.
		String[] arFiles = null;
		File objSrcFile = null;
		File objDestFile = null;

		try
		{
			//Validate the parameters
			if(objSourceFolder == null)
			{
				m_objErrorInfo= new ErrorInfo(16649, "copyFolder(): Invalid source folder");
				return false;
			}
			if(objDestFolder == null)
			{
				m_objErrorInfo= new ErrorInfo(16650, "copyFolder(): Invalid destination folder");
				return false;
			}

			//Create dest folder
			if(objDestFolder.exists() == false)
			{
				// The mkdirs result is not checked; if creation fails, the first Files.copy fails
				// with an IOException that is recorded as the error.
				objDestFolder.mkdirs();
			}

			//Loop through each file of the source folder and copy
			arFiles = objSourceFolder.list();
			for(String sFile : arFiles)
			{
				objSrcFile = new File(objSourceFolder,sFile);
				objDestFile = new File(objDestFolder,sFile);

				//copy the file
				Files.copy(objSrcFile.toPath(), objDestFile.toPath(),StandardCopyOption.REPLACE_EXISTING);
			}

			return true;
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16651,ex);
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(16652,ex);
		}
		catch(FileAlreadyExistsException ex)
		{
			m_objErrorInfo = new ErrorInfo(16653,ex);
		}
		catch(DirectoryNotEmptyException ex)
		{
			m_objErrorInfo = new ErrorInfo(16654,ex);
		}
		catch(IOException ex)
		{
			m_objErrorInfo = new ErrorInfo(16655,ex);
		}
		catch(SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(16656,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16657,ex);
		}

		return false;
	}

	/**
	* deleteFolder.
	*
	* This function deletes a file/folder and its content.
	* @param objFile is of type File.
	* @return bool.
	*/
	public boolean deleteFolder(File objFile)
	{
		// Deletes depth first: children are removed before their parent, because File.delete
		// cannot remove a non-empty directory. A path that does not exist counts as success.
		String[] arobjFiles = null;
		File objTempFile = null;

		try
		{
			//Validate the parameters
			if(objFile == null)
			{
				m_objErrorInfo = new ErrorInfo(17073, "deleteFolder(): Invalid (objFile file to delete");
				return false;
			}

			if(objFile.exists() == false)
			{
				return true;
			}

			//Call this method recursively to delete files in Directory
			if(objFile.isDirectory() == true)
			{
				//Get Files
				arobjFiles = objFile.list();

				//Loop through each file and delete it
				for(int i =0; i < arobjFiles.length; i++)
				{
					//Create new file object
					objTempFile = new File(objFile, arobjFiles[i]);

					//Call delete function recursively
					deleteFolder(objTempFile);
				}
			}

			//Delete the immidiate file
			if((objFile != null) && (objFile.delete() == false))
			{
				DCALogManager.Error(("DCA Utility\tdeleteFolder(): Failed to delete file : " + objFile.getName()),17068);
				m_objErrorInfo = new ErrorInfo(17068, "deleteFolder(): Failed to delete file");
				return false;
			}

			return true;

		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(17074,ex);
		}
		catch(SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(17075,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17076,ex);
		}

		return false;
	}

	/**
	* compareVersion
	*
	* This function compares two versions and returns the result.
	* @param sOldVersion is of type String as old version
	* @param sNewVersion is of type String as new version
	* @return EnVersionCompResult
	*/
	public EnVersionCompResult compareVersion(String sOldVersion, String sNewVersion)
	{
		// Compares up to three dot-separated numeric parts of the new version against the old one,
		// left to right, and returns at the first difference. For example "2.1.3" to "2.1.4"
		// compares 2=2, 1=1, then 4>3 and returns Newer.
		StringTokenizer objTokenizerOld = null;
		StringTokenizer objTokenizerNew = null;
		String sTokenOld = null;
		String sTokenNew = null;
		int nTokenOld = -1;
		int nTokenNew = -1;
		boolean bOracletoOpenJDK = false;
		boolean bOlderVersionOracleDCA = false;
		boolean bNewerVersionOpenJDKDCA = false;
		// These are the leading digits used to tell the two families apart: an old version
		// starting with 1 and a new one starting with 3 sets bOracletoOpenJDK.
		int VERSION_ORACLE_DCA_START = 1;
		int VERSION_OPENJDK_DCA_START = 3;
		try
		{
			//Validate parameters
			if( (sOldVersion == null) || (sOldVersion.isEmpty() == true) )
			{
				m_objErrorInfo = new ErrorInfo(16212, "compareVersion(): Invalid old version." );
				return null;
			}
			if( (sNewVersion == null) || (sNewVersion.isEmpty() == true) )
			{
				m_objErrorInfo = new ErrorInfo(16213, "compareVersion(): Invalid new version." );
				return null;
			}

			//If exact match if found then return saying both versions are same
			if(sOldVersion.equals(sNewVersion) == true)
			{
				// Exact text equality is checked before parsing, so identical strings return Equal
				// even if they contain non-numeric parts.
				return EnVersionCompResult.Equal;
			}

			//Split the two versions to compare.
			objTokenizerOld = new StringTokenizer(sOldVersion, ".");
			objTokenizerNew = new StringTokenizer(sNewVersion, ".");

			// If Old version is Oracle JDK based DCA and new version is OpenJDK, then we have to upgrade DCA irrespective supplied version number is.
			bOlderVersionOracleDCA = sOldVersion.startsWith(String.valueOf(VERSION_ORACLE_DCA_START));
			if(bOlderVersionOracleDCA == true)
			{
				bNewerVersionOpenJDKDCA = sNewVersion.startsWith(String.valueOf(VERSION_OPENJDK_DCA_START));
				bOracletoOpenJDK = (bOlderVersionOracleDCA && bNewerVersionOpenJDKDCA);
			}

			//Loop through each and compare
			for(int nTokenCount=0; (objTokenizerNew.hasMoreTokens() == true) && (nTokenCount <3); nTokenCount++)
			{
				//Get next token
				sTokenOld = objTokenizerOld.hasMoreTokens() ? objTokenizerOld.nextToken() : "0";
				sTokenNew = objTokenizerNew.nextToken();

				//Convert each string token to number.
				nTokenOld = Integer.parseInt(sTokenOld);
				// A non-numeric part such as "2a" throws NumberFormatException and the method
				// returns null with error 16215.
				nTokenNew = Integer.parseInt(sTokenNew);

				//Based on major, minor, Patch if ant higher number then return immidiately
				if(nTokenNew > nTokenOld)
				{
					// For the 1 to 3 family switch the major difference alone decides, so the
					// minor and patch parts are not compared.
					if( nTokenOld == 1 && nTokenNew == 3 && bOracletoOpenJDK == true )
					{
						return EnVersionCompResult.Newer;
					}
					else
					{
						return EnVersionCompResult.Newer;
					}
				}
				else if (nTokenNew < nTokenOld)
				{

					return EnVersionCompResult.Older;
				}
				else
				{
					//Both are same, continue to next level
				}
			}
			
			// Reached only when no compared part differed; a family switch is then reported as
			// Newer; otherwise the compared parts were equal.
			if(bOracletoOpenJDK == true)
			{
				return EnVersionCompResult.Newer;
			}
			else
			{
				return EnVersionCompResult.Equal;
			}
			
		}
		catch(NumberFormatException ex)
		{
			m_objErrorInfo = new ErrorInfo(16215, ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16216, ex);
		}
		catch(NoSuchElementException ex)
		{
			m_objErrorInfo = new ErrorInfo(16217, ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16218, ex);
		}

		// Null means the comparison could not be made; callers must distinguish it from the three
		// enum results.
		return null;
	}

	/**
	* getTimeInSec.
	*
	* This function get the second value, always increase to make the time bigger.
	* @param nMiliSec is the millisecond of the time.
	*/
	public static int getTimeInSec(int nMiliSec)
	{
		// Rounds milliseconds up to whole seconds, with 1 as the minimum. For example 1500 gives
		// 1.5 and then 2; 1000 gives exactly 1; 0 or any negative value ends at 0 or below after
		// ceil and is raised to 1.
		int nSec = 1;
		double dblSec = 0.0;

		try
		{
			//convert millisecond to second
			dblSec = ((double)nMiliSec / 1000.0);

			//get the bigger integer number
			nSec = (int)Math.ceil(dblSec);

			//for tiny value like 0.001, bigger number is 0. so avoid retuning 0
			if(nSec <= 0)
			{
				nSec = 1;
			}

			return nSec;
		}
		catch(Exception e)
		{
			// Any failure also yields the one-second minimum, so callers always get a positive
			// value.
			return 1;
		}
	}

	/**
	* getDCAEdition.
	*
	* Return DCA edition, Windows/Linux.
	* @return DCAEdition of current DCA edition.
	*/
	public static ServiceStub.EDCAEdition getDCAEdition()
	{
		// Maps the detected OS onto the web interface edition enum; WINDOWS and LINUX map directly
		// and everything else is NotSelected.
		try {
			ServiceStub.EDCAEdition enDCAEdition = ServiceStub.EDCAEdition.NotSelected;
			DCAUtility objUtil = null;
			EnOSType enOSType = EnOSType.NOTSUPPORTED;

			//Check OS type
			objUtil = new DCAUtility();
			enOSType = objUtil.getOSType();

			//Switch based on OS
			switch(enOSType)
			{
				case WINDOWS:
					enDCAEdition = ServiceStub.EDCAEdition.Windows;
					break;

				case LINUX:
					enDCAEdition = ServiceStub.EDCAEdition.Linux;
					break;

				default:
					enDCAEdition = ServiceStub.EDCAEdition.NotSelected;
					break;
			}

			return enDCAEdition;
		}
		catch(Exception e)
		{
			return ServiceStub.EDCAEdition.NotSelected;
		}
	}

	/**
	* getLogFolderDirectory.
	*
	* Return Log folder path
	* @return STring log folder path.
	*/
	public String getLogFolderDirectory() {
  		// Always uses the Windows base from WindowsEnvironment.getPath(35) without checking the
  		// OS, then joins vendor, product and Log folders with Paths.get.
  		try{
  			String sLogFolderPath = "";

  			sLogFolderPath = Paths.get(WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA), DCAUtility.DEF_KONICAMINOLTA,
  					DCAUtility.DEF_CSRCDCA, DCAUtility.DEF_LOGFOLDER).toString();

  			return sLogFolderPath;
  		}
  		catch(Exception ex){
  			m_objErrorInfo = new ErrorInfo(19298, ex);
  			return null;
  		}
  	}

	/**
	* getSettingFolderDirectory.
	*
	* Return settings folder path
	* @return String settings folder path.
	*/
	public String getSettingFolderDirectory()
	{
		// Chooses the base per OS and reuses getCommonAppSettingPath, so the Settings folder
		// layout stays identical on both platforms.
		try{

			EnOSType enOSType = EnOSType.NOTSUPPORTED;
			String sCommEnvPath = "",sSettingPath="";

			//Check OS type
			enOSType = getOSType();
			//Switch based on OS and call respective utility
			switch(enOSType)
			{
				case WINDOWS:
					sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
					sSettingPath = getCommonAppSettingPath(sCommEnvPath);
					break;
				case LINUX:
					sSettingPath = getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH);
					break;
				default:
					// Throwing here routes an unsupported OS into the catch, so this case is
					// recorded with error 19299 and returns null.
					throw new Exception("This OS is not supported");
			}
			return sSettingPath;
		}
		catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(19299, ex);
			return null;
		}
	}

	/**
	* getSendHistoryDirectory.
	*
	* Return send history folder path
	* @return String sendhistory folder path.
	*/
	public String getSendHistoryDirectory()
	{
		// The send history folder is not derived from a fixed layout; it is read from the
		// communication log save setting stored through SQLite_AppSettingManager.
		try {
			String sSettingPath ="";
			SQLite_AppSettingManager objAppSetingSqliteMng = null;
			CommLogSaveSetup objCommLogSaveSetup = null;

			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			objCommLogSaveSetup = objAppSetingSqliteMng.getCommLogSave();
			if(objCommLogSaveSetup == null)
			{
				// On failure the manager's own ErrorInfo is copied into this instance so callers
				// see the root cause.
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return null;
			}
			sSettingPath = objCommLogSaveSetup.getSaveDirectory();
			return sSettingPath;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19300, ex);
			return null;
		}

	}

	/**
	* getPluginLocalFldrPath.
	*
	* gets Plugin Local Folder Path
	* @return sDPFolderPath of type String.
	*/
	public String getPluginLocalFldrPath()
	{
		// Builds <jar directory>/ProductsPluginFiles using a separate instance for the helper
		// calls, then copies that instance's error into this one whenever a step returns null.
		DCAUtility objUtil = null;
		String sDPFolderPath = null;
		String sJarPath = null;
		try
		{
			objUtil = new DCAUtility();

			sJarPath = objUtil.getJarLocation();

			if(sJarPath == null)
			{
				m_objErrorInfo = objUtil.getErrorInfo();
				return null;
			}

			sDPFolderPath =	objUtil.combinePath(sJarPath,
					DCAUtility.DEF_PLUGINFILEFOLDER);

			if(sDPFolderPath == null)
			{
				m_objErrorInfo = objUtil.getErrorInfo();
				return null;
			}

			return sDPFolderPath;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18285, ex);
			return null;
		}

	}


	/**
	* getPluginFileTempPath.
	*
	* get Plugin File Temp Path
	* @return sTempFolderPath of type String
	*/
	public String getPluginFileTempPath()
	{
		// Returns the product TEMP folder, creating it if it is absent.
		DCAUtility objUtility = null;
		String sTempFolderPath = null;

		try
		{
			//Get TEMP folder path
			objUtility = new DCAUtility();
			sTempFolderPath = objUtility.getTempFolderPath();

			// If getTempFolderPath returned null, new File(null) throws NullPointerException and
			// the catch returns an empty string, not null.
			File objFileTemp = new File(sTempFolderPath);
			if(!objFileTemp.exists())
			{
				// mkdir creates only the last level, so the product folder above TEMP must already
				// exist; its result is not checked and the path is returned either way.
				objFileTemp.mkdir();
			}

			return sTempFolderPath;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19280, ex);
			return "";
		}
	}


	/**
	* replaceInvalidFileNameChar.
	*
	* function replaces the invalid chars for file name with the passed replacement char.
	* @param sFileName of type String holds the filename.
	* @param cReplanceChar of type char holds the replacement char.
	* @return sFileName of type String
	*/
	public String replaceInvalidFileNameChar(String sFileName, char cReplanceChar)
	{
		// Replaces every character whose code is in the table with the given character and keeps
		// all others. For example "a" has code 97, not in the table, so it is kept unchanged.
		try {
			StringBuilder sbFileName = new StringBuilder();
			int nChar = 0;

			//Array to hold Illegal characters as per ASCII
			int[] arIllegalChars = {0,1,2,3,4,5,6,7,8,9,
					10,11,12,13,14,15,16,17,18,19,
					20,21,22,23,24,25,26,27,28,29,
					30,31,34,42,47,58,60,62,63,92,124};

			//Validate parameters
			if((sFileName == null))
			{
				m_objErrorInfo = new ErrorInfo(17801, "replaceInvalidFileNameChar(): Invalid File Name.");
				return null;
			}

			//loop through each char of the string
			for(int nIndex = 0; nIndex < sFileName.length(); nIndex++)
			{
				//get char as integer
				nChar = (int) sFileName.charAt(nIndex);

				//Replace illegal characters, keep the others
				if(Arrays.binarySearch(arIllegalChars, nChar) < 0)
				{
					sbFileName.append((char) nChar);	//Only append valid char on string builder
				}
				else
				{
					// Each illegal character is replaced one for one, so the result always has the
					// same length as the input.
					sbFileName.append(cReplanceChar);
				}
			}

			return sbFileName.toString();	//Return the string after replacing all illegal characters
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17925, ex);
			return null;
		}
	}

	/**
	* GetUTCDate
	*
	* This function gets current date in UTC time zone.
	*
	* @param dtDate current date.
	*
	* @return date in UTC time zone.
	*/
	public Date GetUTCDate(Date dtDate)
	{

		// Formats the date in UTC and parses it back in UTC, so the result is the same instant
		// truncated to whole seconds. For example 12:00:00.750 UTC becomes 12:00:00.000 UTC. A
		// null argument is replaced by the current time.
		SimpleDateFormat objDtFormtter = null;
		String sDate = "";
		Date dtDateUTC = null;

		try {

			//Validate parameter
			if(dtDate==null)
			{
				dtDate = new Date();
			}

			//Format current instance of time to day time format
			objDtFormtter  = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

			//Set timezone of formatter to UTC
			objDtFormtter.setTimeZone(TimeZone.getTimeZone("UTC"));

			//Get date in UTC in string format
			sDate = objDtFormtter.format(dtDate);
			// Parse uses the same UTC formatter, so no zone shift occurs; only the millisecond
			// part is dropped because the pattern has no field for it.
			dtDateUTC = objDtFormtter.parse(sDate);

			return dtDateUTC;
		}
		catch(Exception e)
		{
			m_objErrorInfo = new ErrorInfo(18671, e);
			return null;
		}
	}

	/**
	* getThirdDeviceProductPluginsFolderPath.
	* get third device products plugin folder path
	* @return Folder path where the third party device plugin information files are stored.
	*/
	public String getThirdDeviceProductPluginsFolderPath()
	{
		// Windows builds the folder under the product root from WindowsEnvironment.getPath(38);
		// Linux places it next to the jar. Unsupported OS is routed to the catch with error 19076.
		String sCommEnvPath = "";
		String sThirdDeviceProductInfoFolderPath = "";
		EnOSType enOSType = EnOSType.NOTSUPPORTED;
		String sJarPath = "";

		try{
			// Based on operating systems, environment path varies
			enOSType = EnOSType.NOTSUPPORTED;
			enOSType = getOSType();

			switch(enOSType)
			{
				case WINDOWS:
					sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_PROGRAM_FILE);
					sThirdDeviceProductInfoFolderPath = getDCAProgramFilesPath(sCommEnvPath) + File.separator + DEF_THIRD_DEVICE_PRODCUTS_PLUGIN_FOLDER;
					return sThirdDeviceProductInfoFolderPath;
				case LINUX:
					sJarPath = getJarLocation();
					if(sJarPath != null && sJarPath.isEmpty() != true)
					{
						sThirdDeviceProductInfoFolderPath = sJarPath + File.separator + DEF_THIRD_DEVICE_PRODCUTS_PLUGIN_FOLDER;
						return sThirdDeviceProductInfoFolderPath;
					}
					// When the jar location is null or empty the switch breaks and the method
					// returns null without recording a new error; any error from getJarLocation
					// remains in m_objErrorInfo.
					break;
				default:
					throw new Exception("This OS is not supported");
			}
		}
		catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(19076, ex);
		}
		return null;
	}
	
	/**
	* getKerberosCredential.
	* @param userName proxy user name
	* @param password proxy password
	* @param realm proxy realm name
	* @param domain proxy domain name
	* @return KerberosCredential credential on proxy server with provided user name and password
	*/
	public static KerberosCredentials getKerberosCredential(String userName, String password, String realm, String domain) throws LoginException
	{
		// Argument checks log and return null instead of throwing. Password is only checked for
		// null, so an empty password reaches the login.
		if(userName == null || userName.isEmpty() == true)
		{
			DCALogManager.Error("DCA Utility\tgetKerberosCredential(): Invalid argument proxy user name.", 19613);
			return null;
		}
		if(password == null)
		{
			DCALogManager.Error("DCA Utility\tgetKerberosCredential(): Invalid argument proxy password.", 19614);
			return null;
		}
		if(realm == null || realm.isEmpty() == true)
		{
			DCALogManager.Error("DCA Utility\tgetKerberosCredential(): Invalid argument proxy realm.", 19612);
			return null;
		}
		if(domain == null || domain.isEmpty() == true)
		{
			DCALogManager.Error("DCA Utility\tgetKerberosCredential(): Invalid argument proxy domain.", 19609);
			return null;
		}
		try
		{
			// The relative file name is resolved against the process working directory, so
			// KerberosConfig.conf must sit there.
			File configFile = new File(DEF_KERBEROS_CONFIG_FILENAME);
			// These System.setProperty calls change JVM-wide state; every later JAAS or Kerberos
			// use in the process sees the last realm and KDC set here.
			System.setProperty(DEF_PROP_JAVA_SECURITY_AUTH_LOGIN_CONFIG, configFile.getAbsolutePath());
			// With subject credentials only, GSS takes credentials from the current Subject, which
			// is why the credential is created inside Subject.doAs below.
			System.setProperty(DEF_PROP_JAVAX_SECURITY_AUTH_USESUBJECTCREADSONLY, "true");
			System.setProperty(DEF_PROP_SECURITY_KRB5_REALM, realm);
			System.setProperty(DEF_PROP_JAVA_SECURITY_KRB5_KDC, domain);

			// "Client" must name an entry in the login configuration file; the callback handler
			// supplies the user name and password when the login module asks.
			LoginContext loginCtx = new LoginContext("Client", new LoginCallbackHandler(userName, password));
			loginCtx.login();

			final Subject subject = loginCtx.getSubject();
			// Runs the GSS calls as the logged-in Subject so the Kerberos ticket obtained by
			// login() is available when the credential is created.
			final GSSCredential gssCred = Subject.doAs( subject, (PrivilegedAction<GSSCredential>)() -> {
				try
				{
					final Oid krb5MechOid = new Oid(DEF_KRB5_MECHANISM_OID);
					GSSManager manager = GSSManager.getInstance();
					GSSName gssUserName = manager.createName( userName, GSSName.NT_USER_NAME, krb5MechOid);
					// INITIATE_ONLY gives a credential usable only to start a security context, as
					// a client toward the proxy; DEFAULT_LIFETIME leaves the lifetime to the
					// mechanism.
					return manager.createCredential( gssUserName, GSSCredential.DEFAULT_LIFETIME, krb5MechOid, GSSCredential.INITIATE_ONLY);
				}
				catch (Exception ex2) {
					DCALogManager.Error("DCA Utility\t", 19610, ex2);
					return null;
				}
			});

			if(gssCred == null)
			{
				return null;
			}
			// Wraps the GSS credential for use by the Apache HttpClient 5 authentication code.
			return new KerberosCredentials(gssCred);
		}
		catch(Exception ex1) {
			// Any failure during configuration, login or wrapping is logged with error 19611 and
			// turned into a null return, so callers test for null rather than catching
			// LoginException.
			DCALogManager.Error("DCA Utility\t", 19611, ex1);
			return null;
		}
	}

}
