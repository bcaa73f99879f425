/*
 * Supplies shared constants for the data collection agent; nothing here runs logic beyond field
 * initialisation. They cover default settings (ports, timeouts, intervals, retry counts), names of
 * the log configuration files and of the XML elements inside them, tab-terminated log prefixes
 * that name each module, patterns for file names and dates, mail notification templates and SNMPv3
 * defaults. Default values for log level and SNMPv3 security come from enums declared in the
 * kmbt.DCA.File settings classes, so those enums must load before this class. No call order is
 * required.
 */
package kmbt.DCA.Common;

import kmbt.DCA.File.AppSetting.EnLogLevel;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;

/**
 * Constant holder with no methods and no instance state, so creating an instance gains nothing.
 * Primitive and String fields that are public static final with literal values are compile-time
 * constants, so Java copies their values into every class that reads them; after changing one,
 * recompile those classes too. The enum-typed defaults and DEF_NEWLINE are not compile-time
 * constants and are read at run time. DEF_NEWLINE is static but not final, takes the JVM's
 * line.separator at class initialisation, and can be reassigned by any code. In the mail
 * templates, %s slots are meant for String.format, and each doubled percent sign comes out as a
 * single one. For example, %%[CENTER_ID]%% becomes %[CENTER_ID]%, leaving that bracketed token in
 * the formatted text.
 */
public class DCADef {

	/** TCP Server Receive Port **/
	public final static int DEF_CONFIG_TCPSERVERRECEIVEPORTNO = 2010;

	/** TCP Server Receive Timeout **/
	public final static int DEF_CONFIG_TCPSERVERRECTIMEOUT = 5000;

	/** Server Accept Timeout **/
	public final static int DEF_CONFIG_SERVERACCEPTTIMEOUT = 5000;

	/** JobFileRead Interval **/
	public final static int DEF_CONFIG_JOBFILEREADINTERVAL = 1;

	/** CounterHistDeleteInterval **/
	public final static int DEF_CONFIG_COUNTERHISTDELINTERVAL = 6;

	/** CsrcCommunicationCheck Interval **/
	public final static int DEF_CONFIG_CSRCCOMMCHKINTERVAL = 30;

	/** ChildProcessStop TimeOut **/
	public final static int DEF_CONFIG_CHILDPROCESSSTOPTIMEOUT = 10000;

	/** Mail STMP Time Out **/
	public final static int DEF_CONFIG_MAILSMPTTIMEOUT = 10000;

	/** Mail POP Time Out **/
	public final static int DEF_CONFIG_MAILPOPTIMEOUT = 10000;

	/** Mail Encoding **/
	public final static String DEF_CONFIG_MAILENCODING = "WINDOWS-31J";

	/** OperationHistoryDeleteInterval **/
	public final static int DEF_CONFIG_OPEHISTDELINTERVAL = 6;

	/** DeviceStatusCollectInterval **/
	public final static int DEF_CONFIG_DEVICESTATUSCOLLECTINTERVAL = 10;

	/** Alert Data Registration Retry Count */
	public final static int DEF_CONFIG_ALERTDATAREGRETRYCNT = 3;

	/** Alert Data Registration Retry Interval */
	public final static int DEF_CONFIG_ALERTDATAREGRETRYINTERVAL = 1;

	/** Application Setting Backup Retry Count */
	public final static int DEF_CONFIG_APPSETTINGBACKUPRETRYCOUNT = 3;

	/** Application setting Retry Interval */
	public final static int DEF_CONFIG_APPSETTINGBACKUPRETRYINTERVAL = 1;

	/** Device Plugin Update Retry Count */
	public final static int DEF_CONFIG_DEVICEPLUGINUPDATERETRYCOUNT = 3;

	/** Device Plugin Update Retry Interval */
	public final static int DEF_CONFIG_DEVICEPLUGINUPDATERETRYINTERVAL = 1;

	/** Device Plugin Update Periodic Interval */
	public final static int DEF_CONFIG_DEVICEPLUGINUPDATEINTERVAL = 1440;

	/** SendHistoryDeleteInterval **/
	public final static int DEF_CONFIG_SENDHISTORYDELETEINTERVAL = 6;

	/** CounterJobControlThreadCount **/
	public final static int DEF_CONFIG_COUNTERJOBCNTRLERTHREADCNT = 1;

	/** DeviceRegistInterval **/
	public final static int DEF_CONFIG_DEVREGISTINTERVAL = 240;

	/** MaxFileSize **/
	public final static int DEF_CONFIG_MAXFILESIZE = 70;

	/** MaxBackupIndex **/
	public final static int DEF_CONFIG_MAXBACKUPINDEX = 12;

	/** Log backup count minimum value **/
	public final static int MIN_LOG_BACKUP_FILE_COUNT = 1;

	/** Log backup count maximum value **/
	public final static int MAX_LOG_BACKUP_FILE_COUNT = 60;

	/** Console Setup Log Config File Name **/
	public final static String LOG_CONFIG_FILENAME_CONSOLE_SETUP = "DCAConsoleSetupLog4netConfig.xml";

	/** Console Resident Log Config File Name **/
	public final static String LOG_CONFIG_FILENAME_CONSOLE_RESIDENT = "DCAConsoleResidentLog4netConfig.xml";

	/** DCA Service Log Config File Name **/
	public final static String LOG_CONFIG_FILENAME_DCA_SERVICE = "DCAServiceLog4netConfig.xml";

	/** Mongoose Service Log Config File Name **/
	public final static String LOG_CONFIG_FILENAME_MONGOOSE_SERVICE = "MongooseServiceLog4netConfig.xml";

	/** Gateway Service Log Config File Name **/
	public final static String LOG_CONFIG_FILENAME_GATEWAY_SERVICE = "DCAGatewayServiceLog4netConfig.xml";

	/** Gateway Service Log Config File Name for Log4j **/
	public final static String LOG_CONFIG_FILENAME_GATEWAY_SERVICE_LOG4J = "DCAGatewayServiceLog4jConfig.xml";

	/**
	 * Element name for one setting entry in the log configuration XML. The setting's name and
	 * value are carried in the attributes named by LOG_CONFIG_XML_ATTRIBUTE_NAME and
	 * LOG_CONFIG_XML_ATTRIBUTE_VALUE, not in the element text. XML element and attribute names are
	 * case-sensitive, so this and the neighbouring names must match the configuration files
	 * exactly, character for character.
	 */
	public final static String LOG_CONFIG_XML_NODE_PARAM = "param";
	/**
	 * Setting name for the number of rolled backup log files. Its lower-camel spelling differs
	 * from the count name below, and because XML matching is case-sensitive the two are different
	 * names. Backup counts are bounded by MIN_LOG_BACKUP_FILE_COUNT and MAX_LOG_BACKUP_FILE_COUNT,
	 * a range of 1 to 60. The default DEF_CONFIG_MAXBACKUPINDEX of 12 lies inside that range.
	 */
	public final static String LOG_CONFIG_XML_NODE_MAX_SIZE_ROLL_BACKUPS = "maxSizeRollBackups";
	/**
	 * A second, upper-camel name for the rolled file count, kept separate from maxSizeRollBackups.
	 * Both carry the same kind of number, so a change to the allowed backup range concerns
	 * whichever of the two names a given configuration file uses. Renaming either string breaks
	 * lookups against files that already use that spelling.
	 */
	public final static String LOG_CONFIG_XML_NODE_MAX_ROLL_FILE_COUNT = "MaxRollFileCount";
	/**
	 * Setting name for the size limit of one log file. The default size is the number
	 * DEF_CONFIG_MAXFILESIZE followed by a unit string. For example, 70 followed by
	 * LOG_FILE_SIZE_UNIT_MB gives the text 70MB. The number and the unit are kept apart so the
	 * number can be checked or changed on its own.
	 */
	public final static String LOG_CONFIG_XML_NODE_MAX_FILE_SIZE = "MaxFileSize";
	/**
	 * Attribute on a param element that holds the setting's name, such as MaxFileSize. The value
	 * sits in a separate attribute, so a full entry pairs both, as in a param element with name
	 * MaxFileSize and value 70MB.
	 */
	public final static String LOG_CONFIG_XML_ATTRIBUTE_NAME = "name";
	/**
	 * Attribute that holds the setting's value as text. A number read from it is still a string,
	 * and a size such as 70MB keeps its unit suffix until that suffix is removed. This name is the
	 * same as DEF_CONFIG_CONFIGFILEVALUE's text but is a separate constant, so changing one leaves
	 * the other as it is.
	 */
	public final static String LOG_CONFIG_XML_ATTRIBUTE_VALUE = "value";
	/**
	 * Element name for the logger level in the log configuration XML. The default level the agent
	 * assumes is DEF_CONFIG_LOGLEVEL, which is DEBUG from EnLogLevel. Because that default is an
	 * enum constant and not a literal, it is looked up at run time and not copied into other
	 * classes.
	 */
	public final static String LOG_CONFIG_XML_NODE_LEVEL = "level";

	/**
	 * Unit suffix that follows log file sizes. It holds the same text as DEF_LOGFILESIZEUNIT, but
	 * the two are independent constants, so editing one does not change the other. With
	 * DEF_CONFIG_MAXFILESIZE the full size text is 70 plus MB, giving 70MB; dropping the last two
	 * characters gives back 70.
	 */
	public final static String LOG_FILE_SIZE_UNIT_MB = "MB";

	/** LogLevelDefault **/
	public final static EnLogLevel DEF_CONFIG_LOGLEVEL = EnLogLevel.DEBUG;

	/** LogTransfer Days **/
	public final static int DEF_CONFIG_LOGTRANSFERDAYS = -1;

	/** SNMP Retry Count **/
	public final static int DEF_CONFIG_SNMPRETRYCOUNT = 3;

	/** SNMP Response Wait Time **/
	public final static int DEF_CONFIG_SNMPRETRYTIMEOUT = 1000;

	/** CSRC WebService Path **/
	public final static String DEF_CONFIG_WEBSERVICEPATH = "CSRC_DCA_WebIF/Service.asmx";

	/** Operation history save term **/
	public final static int DEF_CONFIG_OPERHISTSAVETERM = 30;

	/** SizeCounterMaxCount **/
	public final static int DEF_CONFIG_SIZECOUNTERMAXCOUNT = 40;

	/** SupplyCounterMaxCount **/
	public final static int DEF_CONFIG_SUPPLYCOUNTERMAXCOUNT = 30;

	/** RomVersionDataMaxCount **/
	public final static int DEF_CONFIG_ROMVERSIONDATAMAXCOUNT = 100;

	/** OptionDataMaxCount **/
	public final static int DEF_CONFIG_OPTIONDATAMAXCOUNT = 100;

	/** ROM_VerSion Table ROM Index Column Name **/
	public final static String DEF_ROMVERSION_INDEX = "ROM_INDEX";

	/** ROM_VerSion Table ROM Name Column Name **/
	public final static String DEF_ROMVERSION_NAME = "ROM_NAME";

	/** ROM_VerSion Table ROM Code Column Name **/
	public final static String DEF_ROMVERSION_CODE = "ROM_CODE";

	/** OPION_SETTING Table OPTION Index Column Name **/
	public final static String DEF_OPTION_INDEX = "OPTION_INDEX";

	/** OPION_SETTING Table OPTION Type Column Name **/
	public final static String DEF_OPTION_TYPE = "OPTION_TYPE";

	/** OPION_SETTING Table OPTION Name Column Name **/
	public final static String DEF_OPTION_NAME = "OPTION_NAME";

	/** OPION_SETTING Table OPTION Status Column Name **/
	public final static String DEF_OPTION_STATUS = "OPTION_STATUS";

	/** SupplyCounterMAxCount (KIP products) **/
	public final static int DEF_CONFIG_SUPPLYCOUNTERMAXCOUNT_KIP = 10;

	/** RomVersionDataMaxCount (KIP products) **/
	public final static int DEF_CONFIG_ROMVERSIONDATAMAXCOUNT_KIP = 6;

	/** Various Task Execution Wait Time AFter Startup **/
	/** Time until the network device existence check task is started **/
	public final static int DEF_CONFIG_DEVICEEXISTCHECKSTARTWAIT = 33;

	/** Time until the device status collection task is started **/
	public final static int DEF_CONFIG_DEVICESTATUSCOLLECTSTARTWAIT = 7;

	/** Time until the CSRC job polling task is started **/
	public final static int DEF_CONFIG_CSRCJOBPOLLINGSTARTWAIT = 1;

	/** Time until the operation history deletion task is started **/
	public final static int DEF_CONFIG_OPERHISTDELSTARTWAIT = 18;

	/** Time until the transmission history deletion task is started **/
	public final static int DEF_CONFIG_SENHISTDELSTARTWAIT = 22;

	/** Time until the counter history deletion task is started **/
	public final static int DEF_CONFIG_CNTRHISTDELSTARTWAIT = 49;

	/** DummyDCASerial **/
	public final static String DEF_CONFIG_DUMMYSERIALDCA = "dummySerialDCA";

	/** WebIF Communication Timeout(900s) **/
	public final static int DEF_CONFIG_WEBIFCOMMSOTIMEOUT = 900000;

	/** DCA TcpClient Library Send Timeout **/
	public final static int DEF_CONFIG_DCATCPCLIENTLIBSENDTIMEOUT = 60000;

	/** DCA TcpClient Library Receive Timeout **/
	public final static int DEF_CONFIG_DCATCPCLIENTLIBRECVTIMEOUT = 60000;

	/** Maximum number of device search results **/
	public final static int DEF_CONFIG_MAXDEVICECOUNT = 10000;

	/** Thread force stop wait time **/
	public final static int DEF_THREADFORCESTOPTIMEOUT = 30;

	/** Max download size **/
	public final static int MAX_DOWNLOADSIZE = 4194304;

	/** Max last executed cycle **/
	public final static int DEF_MAX_LASTEXECUTEDCYCLE = 100000;

	/** Max search target devices **/
	public final static int DEF_MAX_SEARCHTARGETDEV = 100;

	/** Log File Separator - initializing log message **/
	public final static String DEF_LOGFILE_SEPARATOR = "\t";
	/** Log File Separator - Counter History Delete Task **/
	public final static String DEF_TSK_CNTHISTDEL = "Counter History Delete Task\t";
	/** Log File Separator - DCA Manager Module **/
	public final static String DEF_DCA_MNG = "DCA Manager Module\t";
	/** Log File Separator - Counter Data IO Module **/
	public final static String DEF_DCA_CNTRDATAIO = "Counter Data IO\t";
	/** Log File Separator - Abnormal notifier **/
	public final static String DEF_ABNORMAL_NOTIFY = "Abnormal notifier\t";
	/** Log File Separator - Counter data management file **/
	public final static String DEF_CNTRDATA_MNG_FILE = "Counter data management file\t";
	/** Log File Separator - DCA Setting Backup Task **/
	public final static String DEF_DCA_SETTING_BACKUP_TASK = "DCA Setting Backup Task\t";
	/** Log File Separator - DCA Device Plugin Auto Update Task **/
	public final static String DEF_DCA_DEVICE_PUGIN_UPDATE_TASK = "DCA Device Plugin Auto Update Task\t";
	/** Log File Separator - Sqlite **/
	public final static String DEF_SQLITE = "SQLITE\t";
	/** Log File Separator - TCP IP Manager Module **/
	public final static String DEF_TCP_IP_MNG = "TCP IP Manager Module\t";
	/** Log File Separator - DCA TCP Server **/
	public final static String DEF_DCA_TCPSERVER = "DCA TCP Server\t";
	/** Log File Separator - DCA TCP Request Controller Server **/
	public final static String DEF_DCA_TCPREQCONTROLLER = "DCA TCP Request Controller Server\t";
	/** Log File Separator - CSRC Communication Manager **/
	public final static String DEF_CSRC_COMM_MNG = "CSRC Communication Manager\t";
	/** Log File Separator - CSRC Communication Check Task **/
	public final static String DEF_CSRC_COMMCHK = "CSRC Communication Check Task\t";
	/** Log File Separator - Email Communication Check Task **/
	public final static String DEF_EMAIL_COMMCHK = "Email Communication Check Task\t";
	/** Log File Separator - CSRC Register Device Exists Check Task **/
	public final static String DEF_CSRC_REGDEVCHK = "CSRC Register Device Exists Check Task\t";
	/** Log File Separator - Network Device Existance Check Task **/
	public final static String DEF_DEVICE_EXIST_CHECK = "Network Device Existance Check Task\t";
	/** Log File Separator - Device CSRC Data Helper **/
	public final static String DEF_DEVCSRC_DATAHELPER = "Device CSRC Data Helper\t";
	/** Log File Separator - Device Get Status **/
	public final static String DEF_DEVGETSTATUS = "Device Get Status\t";
	/** Log File Separator - Device Status Collect Periodic Task **/
	public final static String DEF_DEVICESTATUSCOLLECT = "Device Status Collect Periodic Task\t";
	/** Log File Separator - Device Search Periodic Task **/
	public final static String DEF_DEVICE_SRCH_TASK = "Device Search Periodic Task\t";
	/** Log File Separator - Counter Data Collection Task **/
	public final static String DEF_COUNTER_DATA_COLLECT_TASK = "Counter Data Collction Periodic Task\t";
	/** Log File Separator - Communication History Delete Periodic Task **/
	public final static String DEF_COMMUNICATION_HISTDELETE = "Communication History Delete Periodic Task\t";
	/** Log File Separator - Operation History Delete Periodic Task **/
	public final static String DEF_OPERATIONHISTORY_DELETE = "Operation History Delete Periodic Task\t";

	/** Log File Separator - Version Information **/
	public final static String DEF_VERSION_INFO_UTIL = "Version information utility\t";
	/** Log File Separator - file Zip utility **/
	public final static String DEF_FILEZIP_UTIL = "File zip utility\t";
	/** Log File Separator - Application Setting File **/
	public final static String DEF_APPSETTING = "Application Setting File\t";
	/** Log File Separator - Operation History ID File **/
	public final static String DEF_OPHISTIDFILE = "Operation History ID File\t";
	/** Log File Separator - Not Found Device Info Log File **/
	public final static String DEF_DEVNOTFOUNDFILE = "Not Found Device Info\t";
	/** Log File Separator - Counter Job Setting File **/
	public final static String DEF_COUNTERJOBFILE = "Counter Job Setting File\t";
	/** Log File Separator - CSRC Counter Data Helper **/
	public final static String DEF_CSRCCOUNTERDATAHELPER = "CSRC Counter Data Helper\t";
	/** Log File Separator - CSRC Job Info File **/
	public final static String DEF_CSRCJOBSETUP = "CSRC Job Info File\t";
	/** Log File Separator - Managed Device File **/
	public final static String DEF_MANAGEDDEVICEFILE = "Managed Device File\t";
	/** Log File Separator - Operation History File **/
	public final static String DEF_OPERATTIONHISTORYFILE = "Operation History File\t";
	/** Log File Separator - Operation History Controller File **/
	public final static String DEF_OPERATTIONHISTORY_CONTROLLER = "Operation History Controller\t";
	/** Log File Separator - Products Plugin Version File **/
	public final static String DEF_PRODUCTSPLUGINVERSIONFILE = "Products Plugin Version File\t";
	/** Log File Separator - Send History File **/
	public final static String DEF_SENDHISTORYFILE = "Send History File\t";
	/** Log File Separator - Un Managed Device File **/
	public final static String DEF_UNMANAGEDDEVICEFILE = "Unmanaged Device File\t";
	/** Log File Separator -  CSRC Data File Writer**/
	public final static String DEF_CSRCDATAFILEWRITER = "CSRC Data File Writer\t";
	/** File Name Separator **/
	public final static String DEF_FILENAME_SEPERATOR = "-";
	/** Communication History Delete File Date Format **/
	public final static String DEF_COMMHISTDELETEFILE_DATEFORMAT = "yyyyMMdd_HHmmss";
	/** Operation History Delete File Date Format **/
	public final static String DEF_OPEHISTDELETEFILE_DATEFORMAT = "yyyyMMdd";
	/** MIB Data File Date Format **/
	public final static String DEF_MIBDATAFILE_DATEFORMAT = "yyyyMMddHHmmss";
	/** MIB Data File Extension *.csv **/
	public final static String DEF_SENDMIBDATAFILE_EXTENSION = ".csv";
	/** Send MIB Data Directory Name **/
	public final static String DEF_SENDMIBDATADIR_NAME = "THIRD_DEVICE_MIB_DATA";
	/** Comma **/
	public final static String DEF_COMMA = ",";
	/** CSRCDCA Console Config File Name **/
	public final static String DEF_CSRCDCACONSOLECONFIGFILENAME = "CSRCDCA_Console.config";
	/** CSRC Job Info XML File Name **/
	public final static String DEF_CSRCJOBINFOFILENAME = "CSRCJobInfo.xml";
	/** Log File Size Unit **/
	public final static String DEF_LOGFILESIZEUNIT = "MB";
	/** Configuration XML File Node Key **/
	public final static String DEF_CONFIGFILEKEY = "key";
	/** Configuration XML File Node Value **/
	public final static String DEF_CONFIGFILEVALUE = "value";
	/** Configuration XML File Version **/
	public final static String DEF_CONFIGFILEVERSION = "Version";
	/** XPath Expression **/
	public final static String DEF_XPATHEXPRESSION = "configuration//appSettings//add";
	/** Operation History File Name Prefix **/
	public final static String DEF_OPEHISTFILEPREFIX = "OpeHistory_";
	/** Operation History File Name Extension **/
	public final static String DEF_OPEHISTFILEEXTENSION = ".xml";
	/** Send history file date format **/
	public final static String DEF_SENDHISTFILE_DATEFORMAT = "yyyyMMdd_HHmmss";
	/** Send history file index format **/
	public final static String DEF_SENDHISTFILE_INDEXFORMAT = "%05d";
	/** Send history file name separator **/
	public final static String DEF_SENDHISTFILE_FILENAMESEPERATOR = "_";
	/** Send history file extension **/
	public final static String DEF_SENDHISTFILE_FILEEXTENSION = ".txt";
	/** Third device file extension **/
	public final static String DEF_THIRD_DEVICE_FILEEXTENSION = ".zip";
	/** Send history max index **/
	public final static int DEF_SENDHISTFILE_MAXINDEX = 10000;
	/** CSRC Data File Helper **/
	public final static String DEF_CSRCDCACSVHELPER = "CSRCDCA CSV Helper\t";
	/** System line separator property key **/
	public final static String DEF_NEWLINECHAR = "line.separator";
	/** Send history year format **/
	public final static String DEF_SENDHIST_YEARFORMAT = "%04d";
	/** Send history month format **/
	public final static String DEF_SENDHIST_MONTHFORMAT = "%02d";
	/** Device Register Task Log Separator **/
	public final static String DEF_TASK_DEVICEREGISTER = "Device Register task\t";
	/** DCA Utility **/
	public final static String DEF_DCAUTILITY = "DCA Utility\t";
	/** DCA WebIF Wrapper **/
	public final static String DEF_WEBIF_WRAPPER = "WebIFWrapper\t";
	/** DCA WebIF Wrapper Email **/
	public final static String DEF_WEBIF_WRAPPER_EMAIL = "WebIFWrapperEmail\t";
	/** Retry Count Tab **/
	public final static String DEF_RETRY_COUNT = "Retry: ";
	/** Mail Notification Success **/
	public final static String DEF_MAIL_NOTIFY_SUCCESS = "(Retry failed, Mail notification success)";
	/** Mail Notification Fail **/
	public final static String DEF_MAIL_NOTIFY_FAIL = "(Retry failed, Mail notification failed)";
	/** Underscore **/
	public final static String DEF_UNDERSCORE = "_";
	/** Double Quotes (2) **/
	public final static String DEF_DOUBLEQUOTES = "\"\"";
	/** Single Quotes **/
	public final static String DEF_SINGLEQUOTES = "\"";
	/** TAB Characters **/
	public final static String DEF_TAB = "\t";
	/** TAB Characters Replace Characters  **/
	public final static char DEF_CHARTAB = '\t';
	/**
	 * Non-printing control character paired with DEF_CHARTAB. Many of the log prefix constants
	 * here end in a tab, which makes tab act as a field boundary in log lines. A tab inside logged
	 * data would therefore look like an extra field, and substituting this character keeps the
	 * data in one field. Both are single chars, so String.replace(char, char) can swap them one
	 * for one without changing the string's length.
	 */
	public final static char TAB_REPLACE = '\u001E';
	/** Target **/
	public final static String DEF_TARGET = "\"";
	/** Replacement **/
	public final static String DEF_REPLACEMENT = "";
	/** CarriageReturn **/
	private static String DEF_CARRIAGERETURN = "\r";
	/** LineFeed **/
	private static String DEF_LINEFEED = "\n";
	/** NewLine **/
	public static String DEF_NEWLINE = System.getProperty("line.separator");
	/** Device Status File Date Format **/
	public final static String DEF_DEVSTATUSFILE_DATEFORMAT = "yyyy/MM/dd'T'HH:mm:ss";
	/** Device Info File Date Format **/
	public final static String DEF_DEVINFOFILE_DATEFORMAT = "yyyy/MM/dd'T'HH:mm:ss";
	/** String Value "0" **/
	public final static String DEF_ZERO = "0";
	/** String Value "1" **/
	public final static String DEF_ONE = "1";
	/** Integer Value "0" **/
	public final static int DEF_INTEGERZERO = 0;
	/** Integer Value "1" **/
	public final static int DEF_INTEGERONE = 1;
	/** UTC TIMEZONE **/
	public final static String DEF_UTCTIMEZONE = "UTC";
	/** Action code to read the ini file **/
	public final static int ACTION_CODE_READ = 0;
	/** XML File Encoding **/
	public final static String DEF_XMLFILEENCODING = "UTF-8";
	/** CSRC Data File Encoding **/
	public final static String DEF_CSRCDATAFILEENCODING = "UTF-8";
	/** Device Info File Encoding **/
	public final static String DEF_DEVINFOFILEENCODING = "UTF-8";
	/** XSD File Path - Device Not Found History **/
	public final static String DEF_DEVNOTFOUNDXSDFILEPATH = "kmbt/DCA/Xsd/DeviceNotFoundHistory.xsd";
	/** Folder Name - Update Folder **/
	public final static String DEF_UPDATEFOLDERNAME = "Update";
	/** Update Exectable File Name **/
	public final static String DEF_UPDATEREXE = "DCAUpdater.exe";
	/** Update Jar file name **/
	public final static String DEF_UPDATERJAR = "DCAUpdater.jar";
	/** Java String **/
	public final static String DEF_UPDATE_JAVA = "java";
	/** Java class path argument **/
	public final static String DEF_UPDATE_JAVA_CLASSPATH = "-classpath";
	/** Java jar file argument **/
	public final static String DEF_UPDATE_JAVA_JAR = "-jar";
	/** DCA Configure UI Execute Name **/
	public final static String DEF_DCAUIEXE = "CSRCDCA_ConsoleSetup.exe";
	/** DCA Resident UI Execute Name **/
	public final static String DEF_DCATRAYEXE = "CSRCDCA_ConsoleResident.exe";
	/** Service Controller Application **/
	public final static String DEF_SERVICECNTRLR_WIN = "ServiceController.exe ";
	/**
	 * Launcher name for Linux, the counterpart of DEF_SERVICECNTRLR_WIN. Like that one it ends
	 * with a space, so an argument can be joined straight after it. For example, adding
	 * DEF_ARGSTOP gives ServiceController.sh STOP and adding DEF_ARGRESTART gives
	 * ServiceController.sh RESTART. Removing the trailing space would merge the script name and
	 * the argument into one word.
	 */
	public final static String DEF_SERVICECNTRLR_LINUX = "ServiceController.sh ";
	/** Parent Service Name **/
	public final static String DEF_PARENTSERVICENAME = "CSRemoteCare_DataCollectionAgent_Service";
	/** DCA Service Argument - Stop **/
	public final static String DEF_ARGSTOP = "STOP";
	/** DCA Service Argument - Restart **/
	public final static String DEF_ARGRESTART = "RESTART";
	/** Colon **/
	public final static String DEF_COLON = ":";
	/** Minus Sign **/
	public final static String DEF_MINUSSIGN = "-";
	/** Fix JobID Format - Quick Update Job **/
	public final static String DEF_FIXQUICKUPDATEJOBID = "DCA_QJ_";
	/** Fix JobID Format - Periodic Job **/
	public final static String DEF_FIXPERIODCJOBID = "DCA_PJ_";
	/** MAC Address Split Count **/
	public final static int DEF_MACSPLITCOUNT = 3;
	/** WebService JobInfo Format Helper Mac Address Splitter **/
	public final static String DEF_MACSPLITER = ":";
	/** WebService JobInfo Format Helper Serial No Max Length **/
	public final static int DEF_SERIALNOMAXLEN = 16;
	/** Last execution process file name **/
	public final static String DEF_LASTEXECUTIONPROCESSINFO = "LastExecuteProcInfo";
	/** Last execution process file log separator **/
	public final static String DEF_LASTEXECUTIONPROCESSFILE = "Last Execution Process File\t";
	/** Windows update file name **/
	public final static String DEF_DCAWINDOWSUPDATEFILENAME = "DCA_WINDOWS_UPDATE";
	/** Linux update file name **/
	public final static String DEF_DCALINUXUPDATEFILENAME = "DCA_LINUX_UPDATE";
	/** Mail Notification**/
	/** Old Retry Failure Notification Message **/
	public final static String DEF_OLD_RETRY_FAILURE_NOTIFY = "%s information register retry from %s %s to %s has failed.";
	/** Old Service Abnormal Operation Notification Message **/
	public final static String DEF_OLD_SERVICE_ABNORMAL_OPERATION_NOTIFY = "%s %s service has been restarted  because of abnormal termination.";
	/** Old Csrc Comm Failure Notification Message **/
	public final static String DEF_OLD_CSRC_COMM_FAILURE_NOTIFY = "Communication to %s has not been performed properly.";

	/** Latest mail **/
	/** Latest Retry Failure Notification Message **/
	public final static String DEF_LATEST_RETRY_FAILURE_NOTIFY = "%s information register retry from %s %s to %s has failed. \r\n\r\n%%[RETRY_NOTIFY_INFO]%%\r\n\r\n[%s Information]\r\nCenter ID: %%[CENTER_ID]%%\r\n%s ID : %%[APP_ID]%%\r\n\r\n%%[FAILED_DEVICE_LIST]%%";

	/** Latest Service Abnormal Operation Notification Message **/
	public final static String DEF_LATEST_SERVICE_ABNORMAL_OPERATION_NOTIFY = "%s %s service has been restarted  because of abnormal termination.\r\n\r\n%%[ABNORMAL_NOTIFY_INFO]%%\r\n\r\n[%s Information]\r\nCenter ID: %%[CENTER_ID]%%\r\n%s ID : %%[APP_ID]%%";

	/** Latest Csrc Comm Failure Notification Message **/
	public final static String DEF_LATEST_CSRC_COMM_FAILURE_NOTIFY = "Communication to %s has not been performed properly.\r\n\r\n%%[COMM_FAILURE_NOTIFY_INFO]%%\r\n\r\n[%s Information]\r\nCenter ID: %%[CENTER_ID]%%\r\n%s ID : %%[APP_ID]%%";
	/** Gateway Connection Check Task Log Separator **/
	public final static String DEF_GATEWAY_CONN_CHECK = "Gateway Connection Check Task\t";
	/** CSRC Managed Info Auto Restore Task Log Separator **/
	public final static String DEF_CSRC_MANAGED_INFO_AUTO_RESTORE_TASK = "CSRC managed info auto restore task\t";
	/** JRE System Info Task Log Separator **/
	public final static String STR_JAVA_RUNTIME_ENVIRONMENT = "Java Runtime Environment";
	/** OS System Info Task Log Separator **/
	public final static String STR_OS_ARCHITECTURE = "OS Architecture";
	/** Corresponding old data task log Separator **/
	public final static String DEF_FIX_OLD_DATA_TASK = "Fix old data task\t";
	/** Third Party General Info ProductID **/
	public final static int THIRD_DEVICE_GENERAL_PRODUCT_ID = 100000;
	/** Email attachment password **/
	public final static String DEF_EMAIL_ATTACH_PASSWORD = "<EMAIL_ATTACH_PASSWORD>";

	/** Open JDK **/
    /** OpenJdk Folder Name  **/
    public final static String DEF_OPENJDK_FOLDER_NAME = "LicenseFreeJava";

    /** OpenJdk Config file Name  **/
    public final static String DEF_OPENJDK_CONFIG_FILE_NAME = "LicenseFreeJava.config";

    /** OpenJdk XPath Expression **/
	public final static String DEF_OPENJDK_XPATHEXPRESSION = "LicenseFreeJava//Info//add";

    /** DCAWindows OpenJdk update file name **/
	public final static String DEF_DCAWINDOWS_OPENJDK_UPDATE_FILENAME = "DCA_WIN_3X_UPDATE";

    /** DCALinux OpenJdk update file name **/
	public final static String DEF_DCALINUX_OPENJDK_UPDATE_FILENAME = "DCA_LINUX_4X_UPDATE";

    /** Windows OpenJRE update file name **/
	public final static String DEF_OPENJRE_WINDOWS_UPDATE_FILENAME = "DCA_WIN_3X_OPENJDK_UPDATE";

    /** Linux OpenJRE update file name **/
	public final static String DEF_OPENJRE_LINUX_UPDATE_FILENAME = "DCA_LINUX_4X_OPENJDK_UPDATE";

	/** JavaUpdater Executable Name  **/
	public final static String DEF_JAVA_UPDATER_EXE = "JavaUpdater.exe";

	/** Mail setting non-SSL PORT 25.**/
	public final static int DEF_EMAIL_SMTP_NON_SSL_PORT = 25;

	/** Mail setting SSL PORT 465.**/
	public final static int DEF_EMAIL_SMTP_SSL_PORT = 465;

	/** Mail setting Over SSL ON. **/
	public final static int DEF_EMAIL_SMTP_OVER_SSL_ON = 1;

	/** Mail setting Over SSL OFF. **/
	public final static int DEF_EMAIL_SMTP_OVER_SSL_OFF = 0;

	/** SNMPV3 Port No. **/
	public final static int DEF_SNMPV3_PORT_NO = 161;

	/** SNMPV3 User Nmae. **/
	public final static String DEF_SNMPV3_USER_NAME = "initial";

	/** SNMPV3 Security Level. **/
	public final static EnSecurityLevel DEF_SNMPV3_SECURITYLEVEL = EnSecurityLevel.NoAuthNoPriv;

	/** SNMPV3 Auth Protocol. **/
	public final static EnAuthProtocol DEF_SNMPV3_AUTHPROTOCOL = EnAuthProtocol.None;

	/** SNMPV3 Auth Password. **/
	public final static String DEF_SNMPV3_AUTHPASSWORD = "";

	/** SNMPV3 Privacy Protocol. **/
	public final static EnPrivacyProtocol DEF_SNMPV3_PRIVPROTOCOL = EnPrivacyProtocol.None;

	/** SNMPV3 Privacy Password. **/
	public final static String DEF_SNMPV3_PRIVPASSWORD = "";

}
