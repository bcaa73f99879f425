/*
 * Defines the fixed names for a SQLite-backed key/value settings store: the database file name,
 * the key strings that identify each setting row, and a nested description of the single
 * APP_SETTING table's two columns. Every member is a compile-time String constant, so the class
 * holds no state and imposes no call order. Code elsewhere reads these constants to name the file,
 * build the table and address rows. Each KEY_APPSETTING_* value is written into the KEY column,
 * whose primary-key and NOT NULL constraints allow exactly one row per distinct key string.
 */
package kmbt.DCA.SQLite.AppSetting;

/**
 * Every member is a static constant, so callers reach them through the class name and never need
 * an instance.
 */
public class SQLite_AppSettingDef {

	/**
	 * The constructor sets nothing; an instance carries no data beyond what the static constants
	 * already provide.
	 */
	public SQLite_AppSettingDef() {
		
	}
	
	/**
	 * File name of the settings database; changing it makes the program open a different file, so
	 * settings saved under the old name would no longer be read.
	 */
	public static final String DEF_SQLITE_DATABSE_APPSETTING     = "AppSetting.db";
	
	/**
	 * Key constants start here. The string value, not the Java name, is what lands in the KEY
	 * column, so renaming a constant is harmless, while changing its string leaves rows already
	 * stored under the old string unreachable through it. The strings must stay distinct, because
	 * two constants sharing one value would read and overwrite the same primary-key row.
	 */
	public static final String KEY_APPSETTING_OPE_MODE                                 = "OPE_MODE";
	public static final String KEY_APPSETTING_COM_MODE                                 = "COM_MODE";
	public static final String KEY_APPSETTING_COUNTER_HIST_SAVE_TERM                  = "COUNTER_HIST_SAVE_TERM";
	public static final String KEY_APPSETTING_AUTO_UPDATE                              = "AUTO_UPDATE";
	/**
	 * The DEV_CHECK_ and DEV_REG_ keys form families by prefix. Like every value in this store,
	 * theirs come back as text from the TEXT-typed VALUE column, and the reader must convert them.
	 */
	public static final String KEY_APPSETTING_DEV_CHECK_INTERVAL                       = "DEV_CHECK_INTERVAL";
	public static final String KEY_APPSETTING_DEV_CHECK_DETER_NOT_EXIST                = "DEV_CHECK_DETER_NOT_EXIST";
	public static final String KEY_APPSETTING_DEV_CHECK_TERM                           = "DEV_CHECK_TERM";
	public static final String KEY_APPSETTING_DEV_REG_AUTO                             = "DEV_REG_AUTO";
	public static final String KEY_APPSETTING_DEV_REG_RES_AUTO_NOTIFY                  = "DEV_REG_RES_AUTO_NOTIFY";
	public static final String KEY_APPSETTING_DEV_REG_RES_NOTIFY_TO                    = "DEV_REG_RES_NOTIFY_TO";
	public static final String KEY_APPSETTING_DEV_REG_AUTO_DEL                         = "DEV_REG_AUTO_DEL";
	public static final String KEY_APPSETTING_DEV_REG_DATA_DEL                         = "DEV_REG_DATA_DEL";
	public static final String KEY_APPSETTING_USE_HOST_NAME                            = "USE_HOST_NAME";
	public static final String KEY_APPSETTING_THIRD_DEVICE_SUPPORT                     = "THIRD_DEVICE_SUPPORT";
	/**
	 * Two more DEV_SEARCH_ keys, DEV_SEARCH_RESUME and DEV_SEARCH_MODE, sit apart at the end of
	 * the list, so a search for the whole family must cover that part too.
	 */
	public static final String KEY_APPSETTING_DEV_SEARCH_SCHEDULE                      = "DEV_SEARCH_SCHEDULE";
	public static final String KEY_APPSETTING_DEV_SEARCH_TIME                          = "DEV_SEARCH_TIME";
	public static final String KEY_APPSETTING_DEV_SEARCH_INTERVAL                      = "DEV_SEARCH_INTERVAL";
	public static final String KEY_APPSETTING_DEV_SEARCH_BROADCAST_MUTICAST_TIMEOUT    = "DEV_SEARCH_BROADCAST_MUTICAST_TIMEOUT";
	public static final String KEY_APPSETTING_DEV_SEARCH_UNICAST_TIMEOUT               = "DEV_SEARCH_UNICAST_TIMEOUT";
	/**
	 * The retry, service and CSRC_COMM error groups, and later GATEWAY_CONNECTION_ERR, share one
	 * layout: a *_NOTIFY key plus *_EMAIL_SUBJECT and *_EMAIL_BODY keys. Another group of the same
	 * kind reads most clearly if it follows that pattern.
	 */
	public static final String KEY_APPSETTING_RETRY_ERR_NOTIFY                         = "RETRY_ERR_NOTIFY";
	public static final String KEY_APPSETTING_RETRY_ERR_EMAIL_SUBJECT                  = "RETRY_ERR_EMAIL_SUBJECT";
	public static final String KEY_APPSETTING_RETRY_ERR_EMAIL_BODY                     = "RETRY_ERR_EMAIL_BODY";
	public static final String KEY_APPSETTING_SERVICE_ERR_NOTIFY                       = "SERVICE_ERR_NOTIFY";
	public static final String KEY_APPSETTING_SERVICE_ERR_NOTIFY_TIME                  = "SERVICE_ERR_NOTIFY_TIME";
	public static final String KEY_APPSETTING_SERVICE_ERR_NOTIFY_COUNT                 = "SERVICE_ERR_NOTIFY_COUNT";
	public static final String KEY_APPSETTING_SERVICE_ERR_EMAIL_SUBJECT                = "SERVICE_ERR_EMAIL_SUBJECT";
	public static final String KEY_APPSETTING_SERVICE_ERR_EMAIL_BODY                   = "SERVICE_ERR_EMAIL_BODY";
	public static final String KEY_APPSETTING_CSRC_COMM_ERR_NOTIFY                     = "CSRC_COMM_ERR_NOTIFY";
	public static final String KEY_APPSETTING_CSRC_COMM_ERR_NO_RES_TIME                = "CSRC_COMM_ERR_NO_RES_TIME";
	public static final String KEY_APPSETTING_CSRC_COMM_ERR_EMAIL_SUBJECT              = "CSRC_COMM_ERR_EMAIL_SUBJECT";
	public static final String KEY_APPSETTING_CSRC_COMM_ERR_EMAIL_BODY                 = "CSRC_COMM_ERR_EMAIL_BODY";
	public static final String KEY_APPSETTING_EMAIL_NOTIFICATION                       = "EMAIL_NOTIFICATION";
	public static final String KEY_APPSETTING_EMAIL_ADDRESS                            = "EMAIL_ADDRESS";
	public static final String KEY_APPSETTING_EMAIL_TO_SE                              = "EMAIL_TO_SE";
	public static final String KEY_APPSETTING_EMAIL_ADDRESS_SE                         = "EMAIL_ADDRESS_SE";
	public static final String KEY_APPSETTING_USE_CSRC_MAIL_FEATURE                    = "USE_CSRC_MAIL_FEATURE";
	public static final String KEY_APPSETTING_USE_OTHER_MAIL_SERVER                    = "USE_OTHER_MAIL_SERVER";
	/**
	 * Here the stored string drops the DCA_ part of the constant's name, so a search of the
	 * database must use ADAPTER_EMAIL_ADDRESS rather than the constant's name.
	 */
	public static final String KEY_APPSETTING_DCA_ADAPTER_EMAIL_ADDRESS                = "ADAPTER_EMAIL_ADDRESS";
	/**
	 * The SMTP_ and POP_ groups store server name and port number as separate keys. The port
	 * arrives as text and must be parsed to a number before it can be used.
	 */
	public static final String KEY_APPSETTING_SMTP_SERVER_NAME                         = "SMTP_SERVER_NAME";
	public static final String KEY_APPSETTING_SMTP_SERVER_PORT_NUMBER                  = "SMTP_SERVER_PORT_NUMBER";
	public static final String KEY_APPSETTING_SMTP_OVER_SSL                            = "SMTP_OVER_SSL";
	public static final String KEY_APPSETTING_SMTP_EMAIL_FROM                          = "SMTP_EMAIL_FROM";
	public static final String KEY_APPSETTING_SMTP_AUTH                                = "SMTP_AUTH";
	public static final String KEY_APPSETTING_SMTP_AUTH_CHAM_MD5                       = "SMTP_AUTH_CHAM_MD5";
	public static final String KEY_APPSETTING_SMTP_AUTH_LOGIN                           = "SMTP_AUTH_LOGIN";
	public static final String KEY_APPSETTING_SMTP_AUTH_PLAIN                          = "SMTP_AUTH_PLAIN";
	public static final String KEY_APPSETTING_SMTP_AUTH_USER_NAME                      = "SMTP_AUTH_USER_NAME";
	public static final String KEY_APPSETTING_SMTP_AUTH_PASSWORD                       = "SMTP_AUTH_PASSWORD";
	public static final String KEY_APPSETTING_POP_SETTING                              = "POP_SETTING";
	public static final String KEY_APPSETTING_POP_SERVER_NAME                          = "POP_SERVER_NAME";
	public static final String KEY_APPSETTING_POP_SERVER_PORT_NUMBER                   = "POP_SERVER_PORT_NUMBER";
	public static final String KEY_APPSETTING_POP_SERVER_USER_NAME                     = "POP_SERVER_USER_NAME";
	public static final String KEY_APPSETTING_POP_SERVER_PASSWORD                      = "POP_SERVER_PASSWORD";
	public static final String KEY_APPSETTING_POP_OVER_SSL                             = "POP_OVER_SSL";
	public static final String KEY_APPSETTING_APOP_AUTH                                = "APOP_AUTH";
	/**
	 * Numeric-looking keys such as the thread, count, interval and timeout entries still hold
	 * text, since the only value column is TEXT. A key with no row yields no value at all rather
	 * than a zero, so readers need their own default.
	 */
	public static final String KEY_APPSETTING_SNMP_SLEEP                               = "SNMP_SLEEP";
	public static final String KEY_APPSETTING_DEV_THREAD                               = "DEV_THREAD";
	public static final String KEY_APPSETTING_COUNTER_THREAD                           = "COUNTER_THREAD";
	public static final String KEY_APPSETTING_WARN_THREAD                              = "WARN_THREAD";
	public static final String KEY_APPSETTING_EXIST_CHECK_THREAD                       = "EXIST_CHECK_THREAD";
	public static final String KEY_APPSETTING_WEB_SERVICE_URL                          = "WEB_SERVICE_URL";
	public static final String KEY_APPSETTING_WITHOUT_SSL_SER_CERT                     = "WITHOUT_SSL_SER_CERT";
	/**
	 * The AUTH_ keys and the later PROXY_ keys share suffixes such as USER_ID, PASSWORD and
	 * DOMAIN. Mixing up the two prefixes reads the wrong row without any error, since both are
	 * valid keys.
	 */
	public static final String KEY_APPSETTING_AUTH_METHOD                              = "AUTH_METHOD";
	public static final String KEY_APPSETTING_AUTH_USER_ID                             = "AUTH_USER_ID";
	public static final String KEY_APPSETTING_AUTH_PASSWORD                            = "AUTH_PASSWORD";
	public static final String KEY_APPSETTING_AUTH_DOMAIN                              = "AUTH_DOMAIN";
	public static final String KEY_APPSETTING_CSRC_USERID                              = "CSRC_USERID";
	public static final String KEY_APPSETTING_CSRC_PASSWORD                            = "CSRC_PASSWORD";
	public static final String KEY_APPSETTING_ACTIVATION_KEY_MODE                      = "ACTIVATION_KEY_MODE";
	public static final String KEY_APPSETTING_ACTIVATION_KEY                           = "ACTIVATION_KEY";
	public static final String KEY_APPSETTING_PROXY_SETTING                            = "PROXY_SETTING";
	public static final String KEY_APPSETTING_PROXY_ADDR                               = "PROXY_ADDR";
	public static final String KEY_APPSETTING_PROXY_PORT_NO                            = "PROXY_PORT_NO";
	public static final String KEY_APPSETTING_PROXY_AUTH_METHOD                        = "PROXY_AUTH_METHOD";
	public static final String KEY_APPSETTING_PROXY_USER_ID                            = "PROXY_USER_ID";
	public static final String KEY_APPSETTING_PROXY_PASSWORD                           = "PROXY_PASSWORD";
	public static final String KEY_APPSETTING_PROXY_DOMAIN                             = "PROXY_DOMAIN";
	public static final String KEY_APPSETTING_PROXY_REALM                              = "PROXY_REALM";
	/**
	 * The DCA_ and DEV_ identity keys come in ID and NAME pairs. Each is its own row, so updating
	 * one does not change its partner.
	 */
	public static final String KEY_APPSETTING_DCA_CENTER_ID                            = "DCA_CENTER_ID";
	public static final String KEY_APPSETTING_DCA_CENTER_NAME                          = "DCA_CENTER_NAME";
	public static final String KEY_APPSETTING_DCA_ID                                   = "DCA_ID";
	public static final String KEY_APPSETTING_DCA_NAME                                 = "DCA_NAME";
	public static final String KEY_APPSETTING_DCA_GUID                                 = "DCA_GUID";
	public static final String KEY_APPSETTING_DEV_CUST_ID                              = "DEV_CUST_ID";
	public static final String KEY_APPSETTING_DEV_CUST_NAME                            = "DEV_CUST_NAME";
	public static final String KEY_APPSETTING_DEV_DEPT_ID                              = "DEV_DEPT_ID";
	public static final String KEY_APPSETTING_DEV_DEPT_NAME                            = "DEV_DEPT_NAME";
	public static final String KEY_APPSETTING_DEV_SERVICE_OFFICE_ID                    = "DEV_SERVICE_OFFICE_ID";
	public static final String KEY_APPSETTING_DEV_SERVICE_OFFICE_NAME                  = "DEV_SERVICE_OFFICE_NAME";
	public static final String KEY_APPSETTING_DEV_SE_ID                                = "DEV_SE_ID";
	public static final String KEY_APPSETTING_DEV_SE_NAME                              = "DEV_SE_NAME";
	public static final String KEY_APPSETTING_DEV_SALES_OFFICE_ID                      = "DEV_SALES_OFFICE_ID";
	public static final String KEY_APPSETTING_DEV_SALES_OFFICE_NAME                    = "DEV_SALES_OFFICE_NAME";
	public static final String KEY_APPSETTING_DEV_NAME_PREFIX                          = "DEV_NAME_PREFIX";
	public static final String KEY_APPSETTING_ALERT_DATA_REG_IGNORE                    = "ALERT_DATA_REG_IGNORE";
	/**
	 * The COMM_LOG_ keys are separate rows, so a save switch, a directory and a retention term can
	 * each be present or absent on its own.
	 */
	public static final String KEY_APPSETTING_COMM_LOG_SAVE                            = "COMM_LOG_SAVE";
	public static final String KEY_APPSETTING_COMM_LOG_SAVE_DIR                        = "COMM_LOG_SAVE_DIR";
	public static final String KEY_APPSETTING_COMM_LOG_DEL                             = "COMM_LOG_DEL";
	public static final String KEY_APPSETTING_COMM_LOG_SAVE_TERM                       = "COMM_LOG_SAVE_TERM";
	public static final String KEY_APPSETTING_CSRC_COM_EMAIL_ATTACH_PSWD               = "CSRC_COM_EMAIL_ATTACH_PSWD";
	public static final String KEY_APPSETTING_COMM_RETRY_COUNT                         = "COMM_RETRY_COUNT";
	public static final String KEY_APPSETTING_COMM_RETRY_INTERVAL                      = "COMM_RETRY_INTERVAL";
	public static final String KEY_APPSETTING_CSRC_JOB_POL_INTERVAL                    = "CSRC_JOB_POL_INTERVAL";
	public static final String KEY_APPSETTING_SNMP_RETRY_COUNT                         = "SNMP_RETRY_COUNT";
	public static final String KEY_APPSETTING_SNMP_TIMEOUT                             = "SNMP_TIMEOUT";
	public static final String KEY_APPSETTING_DEV_STATUS_INTERVAL                      = "DEV_STATUS_INTERVAL";
	public static final String KEY_APPSETTING_ALERT_RETRY_COUNT                        = "ALERT_RETRY_COUNT";
	public static final String KEY_APPSETTING_ALERT_INTERVAL                           = "ALERT_INTERVAL";
	public static final String KEY_APPSETTING_APP_SETTING_BACKUP_RETRY_COUNT           = "APP_SETTING_BACKUP_RETRY_COUNT";
	public static final String KEY_APPSETTING_APP_SETTING_BACKUP_INTERVAL              = "APP_SETTING_BACKUP_INTERVAL";
	public static final String KEY_APPSETTING_DEV_REG_INTERVAL                         = "DEV_REG_INTERVAL";
	public static final String KEY_APPSETTING_CSRC_WEBIF_LANG                          = "CSRC_WEBIF_LANG";
	public static final String KEY_APPSETTING_CSRC_WEBIF_APP_ID                        = "CSRC_WEBIF_APP_ID";
	public static final String KEY_APPSETTING_ETC_DISP_HIST_PAGE                       = "ETC_DISP_HIST_PAGE";
	public static final String KEY_APPSETTING_LOG_LEVEL                                = "LOG_LEVEL";
	public static final String KEY_APPSETTING_LOG_MAX_FILE_SIZE                        = "LOG_MAX_FILE_SIZE";
	public static final String KEY_APPSETTING_LOG_MAX_BACKUP_INDEX                     = "LOG_MAX_BACKUP_INDEX";
	public static final String KEY_APPSETTING_LOG_TRANSFER_DAYS                        = "LOG_TRANSFER_DAYS";
	public static final String KEY_APPSETTING_GETERPID_KEY_MODE                        = "GETERPID_KEY_MODE";
	public static final String KEY_APPSETTING_PRODUCT_PLUGIN_VERSION                   = "PRODUCT_PLUGIN_VERSION";
	public static final String KEY_APPSETTING_LOG_BUFFERED_IO                          = "LOG_BUFFERED_IO";
	public static final String KEY_APPSETTING_LOG_BUFFER_SIZE                          = "LOG_BUFFER_SIZE";
	public static final String KEY_APPSETTING_OPE_HIST_BUFFER_SIZE                     = "OPE_HIST_BUFFER_SIZE";
	public static final String KEY_APPSETTING_OPE_HIST_FLUSH_TIME_SEC                  = "OPE_HIST_FLUSH_TIME_SEC";
	public static final String KEY_APPSETTING_DEV_PLUGIN_FILE_CACHE                    = "DEV_PLUGIN_FILE_CACHE";
	/**
	 * The GATEWAYINFO_ block keeps remote access, local directory, account and port entries as
	 * separate rows under one shared prefix.
	 */
	public static final String KEY_APPSETTING_GATEWAYINFO_REMOTE_URL 			      	= "GATEWAYINFO_REMOTE_URL";
	public static final String KEY_APPSETTING_GATEWAYINFO_REMOTE_USERID 				= "GATEWAYINFO_REMOTE_USERID";
	public static final String KEY_APPSETTING_GATEWAYINFO_REMOTE_PASSWORD 			   	= "GATEWAYINFO_REMOTE_PASSWORD";
	public static final String KEY_APPSETTING_GATEWAYINFO_INTERVAL					  	= "GATEWAYINFO_INTERVAL";
	public static final String KEY_APPSETTING_GATEWAYINFO_CENTERID					  	= "GATEWAYINFO_CENTERID";
	/**
	 * The constant's name ends in _URL, but the stored string is GATEWAYINFO_LOCAL_DIR, so the two
	 * must not be assumed to match when searching stored data.
	 */
	public static final String KEY_APPSETTING_GATEWAYINFO_LOCAL_DIR_URL	    			= "GATEWAYINFO_LOCAL_DIR";
	public static final String KEY_APPSETTING_GATEWAYINFO_MFP_ACCOUNT					= "GATEWAYINFO_MFP_ACCOUNT";
	public static final String KEY_APPSETTING_GATEWAYINFO_MFP_PASSWORD					= "GATEWAYINFO_MFP_PASSWORD";
	public static final String KEY_APPSETTING_GATEWAYINFO_ENABLE						= "GATEWAYINFO_ENABLE";
	public static final String KEY_APPSETTING_GATEWAYINFO_HTTP_PORT						= "GATEWAYINFO_HTTP_PORT";
	public static final String KEY_APPSETTING_GATEWAYINFO_HTTPS_PORT					= "GATEWAYINFO_HTTPS_PORT";
	public static final String KEY_APPSETTING_GATEWAY_CONNECTION_ERR_NOTIFY             = "GATEWAY_CONNECTION_ERR_NOTIFY";
	public static final String KEY_APPSETTING_GATEWAY_CONNECTION_ERR_EMAIL_SUBJECT      = "GATEWAY_CONNECTION_ERR_EMAIL_SUBJECT";
	public static final String KEY_APPSETTING_GATEWAY_CONNECTION_ERR_EMAIL_BODY         = "GATEWAY_CONNECTION_ERR_EMAIL_BODY";
	public static final String KEY_APPSETTING_AUTO_CSRC_MNG_RESTORE_TIME                = "AUTO_CSRC_MNG_RESTORE_TIME";
	public static final String KEY_APPSETTING_AUTO_CSRC_MNG_RESTORE                     = "AUTO_CSRC_MNG_RESTORE";
	/**
	 * Adding a setting only takes a new constant with a unique string. Settings are rows, not
	 * columns, so the table definition below does not change.
	 */
	public static final String KEY_APPSETTING_DEV_SEARCH_RESUME							= "DEV_SEARCH_RESUME";
	public static final String KEY_APPSETTING_DEV_SEARCH_MODE							= "DEV_SEARCH_MODE";

	
/**
 * Groups the table definitions. Because the nested constants are static, they are reachable as
 * SQLite_AppSettingDef.AppSettingSQLiteTbl.APP_SETTING.TBL_NAME without creating any enclosing
 * instance.
 */
public class AppSettingSQLiteTbl {
		
		//app setting 
		public class APP_SETTING {
			/**
			 * Name of the only table described. It holds one row per setting, so the whole
			 * configuration lives in this table.
			 */
			public static final String TBL_NAME = "APP_SETTING";
			/**
			 * FLD_INFO holds one nested class per column, each giving the same five fields: column
			 * name, an @-prefixed counterpart, key constraint, type and null constraint.
			 */
			public class FLD_INFO{
				
				/**
				 * Column that holds the KEY_APPSETTING_* strings and identifies each row.
				 */
				public class KEY
				{
					public static final String NAME              = "KEY";
					/**
					 * CONTENT is the column name with a leading @ and differs from NAME, so code
					 * that builds statements from these fields must pick the one that matches its
					 * use.
					 */
					public static final String CONTENT           = "@KEY";
					/**
					 * As the primary key, this column admits only one row per key string.
					 * Inserting a second row for an existing key violates the constraint unless
					 * the statement replaces the row.
					 */
					public static final String KEY_CONSTRAINT    = "PRIMARY KEY";
					public static final String TYPE              = "TEXT";
					/**
					 * With NOT NULL, every row must name its key, and a null key cannot be stored.
					 */
					public static final String NULL_CONSTRAINT   = "NOT NULL";			  
				}
				
				/**
				 * Column holding the setting's value for the row's key.
				 */
				public class VALUE{
					public static final String NAME              = "VALUE";
					public static final String CONTENT           = "@VALUE";
					public static final String KEY_CONSTRAINT    = "";
					/**
					 * Under TEXT affinity, numbers and flags are stored and returned as strings,
					 * and parsing is left to the code that reads them.
					 */
					public static final String TYPE              = "TEXT";
					public static final String NULL_CONSTRAINT   = "";
				}
			}
		}
		
	}
}
