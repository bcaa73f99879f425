/*
 * Holds process-wide settings as public static fields. The mutable ones (path separators, folder
 * suffixes, file-name filters, temp names and threading switches) are read directly by the sync
 * classes. The final strings name log4j2 XML elements, attributes and default values, plus keys
 * for the log section of the key=value config. The four folder strings are concatenated from the
 * separators once, at class initialisation, so reassigning a separator later does not change them.
 */
package kmbt.csrc.gateway;

public class Parameters {

	/**
	 * Joins local paths: the separator of the platform ("\\" on Windows, "/" on Linux). It is baked
	 * into LocalUploadFolder and LocalDownloadFolder when the class loads.
	 */
	public static String fileSeparator = java.io.File.separator;
	/**
	 * Joins WebDAV URL segments, and is baked into the two Remote*Folder strings in the same way.
	 */
	public static String URLSeperator = "/";
	
	public static String configFile = "";

	public static String sslKeystoreFile = "";

	public static String LocalUploadFolder = Parameters.fileSeparator
			+ "upload" + Parameters.fileSeparator;
	public static String LocalDownloadFolder = Parameters.fileSeparator
			+ "download" + Parameters.fileSeparator;
	/**
	 * Appended after the encoded device name under the remote root, giving root + id + "/upload/"
	 * + encoded file name.
	 */
	public static String RemoteUploadFolder = Parameters.URLSeperator
			+ "upload" + Parameters.URLSeperator;
	public static String RemoteDownloadFolder = Parameters.URLSeperator
			+ "download" + Parameters.URLSeperator;

	/**
	 * checkFilename accepts a name only if it ends with fileType and not with excludeFile. For
	 * example, "a.txt" passes, "a_tmp.txt" is rejected and "a.csv" is rejected.
	 */
	public static String fileType = ".txt";
	public static String excludeFile = "_tmp.txt";

	/**
	 * Every download for a device is first written to this one name in its local download folder
	 * and then renamed. Each download therefore overwrites the previous temp file.
	 */
	public static String readTempFile = "read_tmp.txt";
	/**
	 * Uploads are PUT to this name in the remote upload folder and then MOVEd, so the final name
	 * appears only after the PUT has returned.
	 */
	public static String writeTempFile = "write_tmp.txt";

	/**
	 * When true, transfer log lines show full paths or URLs; when false, they show bare file
	 * names.
	 */
	public static boolean LogFilePath = true;

	public static int interval = 5;
	/**
	 * Read in DirSync.run. True submits one MultiThreadFileSyncTask per device to
	 * GatewayThreadPool.taskExecutor; false walks the devices one by one on the calling thread.
	 */
	public static boolean SyncWithMultiThread = false;
	public static int maxThreads = 5;

	public static boolean isEncrypted = true;

	/**
	 * Element in configuration file.
	 */
	public static final String LOG4J2_CONFIGURATION_ELEMENT = "Configuration";
	/**
	 * Attribute and value in Element "Configuration".
	 */
	public static final String LOG4J2_STATUS_ATTRIBUTE = "status";
	public static final String LOG4J2_WARN_VALUE = "WARN";

	public static final String LOG4J2_MONITORINTERVAL_ATTRIBUTE = "monitorInterval";
	public static final String LOG4J2_MONITORINTERVAL_VALUE = "60";

	/**
	 * Element in configuration file.
	 */
	public static final String LOG4J2_APPENDERS_ELEMENT = "Appenders";

	public static final String LOG4J2_NAME_ATTRIBUTE = "name";

	public static final String LOG4J2_DCA_GATEWAY_FILEAPPENDER_VALUE = "DCAGatewayFileAppender";

	public static final String LOG4J2_ROLLINGFILE_ELEMENT = "RollingFile";

	public static final String LOG4J2_FILENAME_ATTRIBUTE = "fileName";
	/**
	 * Uses a log4j2 system-property lookup, so the GatewayLogFilepath property must be set before
	 * the configuration is loaded.
	 */
	public static final String LOG4J2_GATEWAY_LOG_FILEPATH_VALUE = "${sys:GatewayLogFilepath}";

	public static final String LOG4J2_FILEPATTERN_ATTRIBUTE = "filePattern";
	/**
	 * A rolled file gets a date and an %i counter appended and is stored as a zip archive.
	 */
	public static final String LOG4J2_FILEPATTERN_VALUE = "${sys:GatewayLogFilepath}.%d{yyyy-MM-dd}.%i.zip";

	public static final String LOG4J2_BUFFEREDIO_ATTRIBUTE = "bufferedIO";
	public static final String LOG4J2_BUFFEREDIO_VALUE = "false";

	/**
	 * Element in configuration file.
	 */
	public static final String LOG4J2_PATTERNLAYOUT_ELEMENT = "PatternLayout";

	public static final String LOG4J2_PATTERN_ELEMENT = "Pattern";
	/**
	 * Fields are level, ISO8601 timestamp, thread name and message, separated by tab escapes and
	 * followed by a line break.
	 */
	public static final String LOG4J2_PATTERN_VALUE = "%p\\t%d{ISO8601}\\t%t\\t%m%n";

	/**
	 * Element in configuration file.
	 */
	public static final String LOG4J2_POLICIES_ELEMENT = "Policies";

	public static final String LOG4J2_TIMEBASEDTRIGGERINGPOLICY_ELEMENT = "TimeBasedTriggeringPolicy";

	public static final String LOG4J2_SIZEBASEDTRIGGERINGPOLICY_ELEMENT = "SizeBasedTriggeringPolicy";
	public static final String LOG4J2_SIZE_ATTRIBUTE = "size";
	/**
	 * The size trigger rolls the file at 70 MB, alongside the time trigger.
	 */
	public static final String LOG4J2_MAXIMUM_FILESIZE_VALUE = "70 MB";

	/**
	 * Element in configuration file.
	 */
	public static final String LOG4J2_DEFAULTROLLOVERSTRATEGY_ELEMENT = "DefaultRolloverStrategy";

	public static final String LOG4J2_MAX_ATTRIBUTE = "max";
	/**
	 * Caps the rollover counter at 12 archives.
	 */
	public static final String LOG4J2_MAXIMUMBACKUPCOUNT_VALUE = "12";

	public static final String LOG4J2_COMPRESSIONLEVEL_ATTRIBUTE = "compressionLevel";
	// Maximum compression.
	public static final String LOG4J2_COMPRESSIONLEVEL_VALUE = "9";

	/**
	 * Element in configuration file.
	 */
	public static final String LOG4J2_LOGGERS_ELEMENT = "Loggers";

	public static final String LOG4J2_LOGGER_ELEMENT = "Logger";

	public static final String LOG4J2_GATEWAY_LOGGER_VALUE = "DCAGatewayLogger";

	public static final String LOG4J2_LEVEL_ATTRIBUTE = "level";
	public static final String LOG4J2_LOGGER_LEVEL_VALUE = "INFO";

	/**
	 * Element in configuration file.
	 */
	public static final String LOG4J2_APPENDERREF_ELEMENT = "AppenderRef";

	public static final String LOG4J2_REF_ATTRIBUTE = "ref";

	/**
	 * Element in configuration file.
	 */
	public static final String LOG4J2_ROOT_ELEMENT = "Root";

	public static final String LOG4J2_ERROR_VALUE = "ERROR";

	///config file name
	public static final String LOG4J2_CONFIG_FILENAME = "DCAGatewayServiceLog4j2Config.xml";
	public static final String LOG4J_CONFIG_FILENAME = "DCAGatewayServiceLog4jConfig.xml";

	public static final String LOG_CONFIG_XML_NODE_PARAM = "param";
	public static final String LOG_CONFIG_XML_NODE_MAX_ROLL_FILE_COUNT = "MaxRollFileCount";
	public static final String LOG_CONFIG_XML_NODE_MAX_FILE_SIZE = "MaxFileSize";
	public static final String LOG_CONFIG_XML_ATTRIBUTE_NAME = "name";
	public static final String LOG_CONFIG_XML_ATTRIBUTE_VALUE = "value";
	public static final String LOG_CONFIG_XML_NODE_LEVEL = "level";

	///config file key=value format key name
	public static final String KEY_CONFIG_LOG_LEVEL = "LOG_LEVEL";
	public static final String KEY_CONFIG_LOG_MAX_FILE_SIZE = "LOG_MAX_FILE_SIZE";
	public static final String KEY_CONFIG_LOG_MAX_BACKUP_INDEX = "LOG_MAX_BACKUP_INDEX";
}
