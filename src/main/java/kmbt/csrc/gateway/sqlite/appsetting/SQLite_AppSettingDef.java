/*
 * Holds string constants only: the app-setting database file name, the key names for each
 * application setting, and the name, type and constraints of the APP_SETTING table's two columns.
 * SQLite_APPSETTING reads the nested table constants to format its CREATE and SELECT statements,
 * so the columns in that SQL come only from the values here. There is no state and no method, so
 * there is no order of calls to keep.
 */
package kmbt.csrc.gateway.sqlite.appsetting;

/**
 * Every member is a public static final String. Code elsewhere can refer to each one by qualified
 * name without creating an instance.
 */
public class SQLite_AppSettingDef {

    /**
     * File name string for the app-setting database. Nothing in this class opens or creates the
     * file.
     */
    public static final String DEF_SQLITE_DATABSE_APPSETTING = "AppSetting.db";
    /**
     * From here on, each key constant's value equals its Java name with the KEY_APPSETTING_ prefix
     * removed. Changing a value changes the string that code compares against, while every Java
     * reference still compiles unchanged.
     */
    public static final String KEY_APPSETTING_OPE_MODE = "OPE_MODE";
    public static final String KEY_APPSETTING_COM_MODE = "COM_MODE";
    /**
     * Unlike the surrounding keys, this one is not preceded by a line naming it; its value still
     * follows the prefix rule.
     */
    public static final String KEY_APPSETTING_COUNTER_HIST_SAVE_TERM = "COUNTER_HIST_SAVE_TERM";
    //  AUTO_UPDATE
    public static final String KEY_APPSETTING_AUTO_UPDATE = "AUTO_UPDATE";
    //  DEV_CHECK_INTERVAL
    public static final String KEY_APPSETTING_DEV_CHECK_INTERVAL = "DEV_CHECK_INTERVAL";
    /**
     * This key sits between the DEV_CHECK interval and term keys and shares their DEV_CHECK_
     * prefix.
     */
    public static final String KEY_APPSETTING_DEV_CHECK_DETER_NOT_EXIST = "DEV_CHECK_DETER_NOT_EXIST";
    //  DEV_CHECK_TERM
    public static final String KEY_APPSETTING_DEV_CHECK_TERM = "DEV_CHECK_TERM";
    //  DEV_REG_AUTO
    public static final String KEY_APPSETTING_DEV_REG_AUTO = "DEV_REG_AUTO";
    //  DEV_REG_RES_AUTO_NOTIFY
    public static final String KEY_APPSETTING_DEV_REG_RES_AUTO_NOTIFY = "DEV_REG_RES_AUTO_NOTIFY";
    //  DEV_REG_RES_NOTIFY_TO
    public static final String KEY_APPSETTING_DEV_REG_RES_NOTIFY_TO = "DEV_REG_RES_NOTIFY_TO";
    /**
     * The two DEV_REG_ deletion keys follow the registration notify keys and share the DEV_REG_
     * prefix with them.
     */
    public static final String KEY_APPSETTING_DEV_REG_AUTO_DEL = "DEV_REG_AUTO_DEL";
    public static final String KEY_APPSETTING_DEV_REG_DATA_DEL = "DEV_REG_DATA_DEL";
    public static final String KEY_APPSETTING_USE_HOST_NAME = "USE_HOST_NAME";
    /**
     * Five DEV_SEARCH_ keys: schedule, time, interval, and separate timeouts for the
     * broadcast/multicast and unicast cases. The misspelled MUTICAST appears in both the constant
     * name and its value, so the two always match.
     */
    public static final String KEY_APPSETTING_DEV_SEARCH_SCHEDULE = "DEV_SEARCH_SCHEDULE";
    public static final String KEY_APPSETTING_DEV_SEARCH_TIME = "DEV_SEARCH_TIME";
    public static final String KEY_APPSETTING_DEV_SEARCH_INTERVAL = "DEV_SEARCH_INTERVAL";
    public static final String KEY_APPSETTING_DEV_SEARCH_BROADCAST_MUTICAST_TIMEOUT = "DEV_SEARCH_BROADCAST_MUTICAST_TIMEOUT";
    public static final String KEY_APPSETTING_DEV_SEARCH_UNICAST_TIMEOUT = "DEV_SEARCH_UNICAST_TIMEOUT";
    //  Retry Err Notif
    public static final String KEY_APPSETTING_RETRY_ERR_NOTIFY = "RETRY_ERR_NOTIFY";
    //  RETRY_ERR_EMAIL_SUBJECT
    public static final String KEY_APPSETTING_RETRY_ERR_EMAIL_SUBJECT = "RETRY_ERR_EMAIL_SUBJECT";
    //  RETRY_ERR_EMAIL_BODY
    public static final String KEY_APPSETTING_RETRY_ERR_EMAIL_BODY = "RETRY_ERR_EMAIL_BODY";
    //  SERVICE_ERR_NOTIFY
    public static final String KEY_APPSETTING_SERVICE_ERR_NOTIFY = "SERVICE_ERR_NOTIFY";
    /**
     * SERVICE_ERR_ keys cover time, count, subject and body. RETRY_ERR and CSRC_COMM_ERR follow
     * the same pattern of a notify flag plus email subject and body.
     */
    public static final String KEY_APPSETTING_SERVICE_ERR_NOTIFY_TIME = "SERVICE_ERR_NOTIFY_TIME";
    public static final String KEY_APPSETTING_SERVICE_ERR_NOTIFY_COUNT = "SERVICE_ERR_NOTIFY_COUNT";
    public static final String KEY_APPSETTING_SERVICE_ERR_EMAIL_SUBJECT = "SERVICE_ERR_EMAIL_SUBJECT";
    public static final String KEY_APPSETTING_SERVICE_ERR_EMAIL_BODY = "SERVICE_ERR_EMAIL_BODY";
    //  CSRC_COMM_ERR_NOTIFY
    public static final String KEY_APPSETTING_CSRC_COMM_ERR_NOTIFY = "CSRC_COMM_ERR_NOTIFY";
    /**
     * CSRC_COMM_ERR uses NO_RES_TIME where the service-error group uses TIME and COUNT.
     */
    public static final String KEY_APPSETTING_CSRC_COMM_ERR_NO_RES_TIME = "CSRC_COMM_ERR_NO_RES_TIME";
    public static final String KEY_APPSETTING_CSRC_COMM_ERR_EMAIL_SUBJECT = "CSRC_COMM_ERR_EMAIL_SUBJECT";
    public static final String KEY_APPSETTING_CSRC_COMM_ERR_EMAIL_BODY = "CSRC_COMM_ERR_EMAIL_BODY";
    /**
     * General email keys: a notification switch and addresses, including a separate _SE address
     * pair.
     */
    public static final String KEY_APPSETTING_EMAIL_NOTIFICATION = "EMAIL_NOTIFICATION";
    public static final String KEY_APPSETTING_EMAIL_ADDRESS = "EMAIL_ADDRESS";
    public static final String KEY_APPSETTING_EMAIL_TO_SE = "EMAIL_TO_SE";
    public static final String KEY_APPSETTING_EMAIL_ADDRESS_SE = "EMAIL_ADDRESS_SE";
    /**
     * Mail-sending keys: server name, port, SSL, sender, and an auth switch. Three separate keys
     * select the auth mechanisms, followed by the user name and password key names.
     */
    public static final String KEY_APPSETTING_USE_CSRC_MAIL_FEATURE = "USE_CSRC_MAIL_FEATURE";
    public static final String KEY_APPSETTING_USE_OTHER_MAIL_SERVER = "USE_OTHER_MAIL_SERVER";
    public static final String KEY_APPSETTING_SMTP_SERVER_NAME = "SMTP_SERVER_NAME";
    public static final String KEY_APPSETTING_SMTP_SERVER_PORT_NUMBER = "SMTP_SERVER_PORT_NUMBER";
    public static final String KEY_APPSETTING_SMTP_OVER_SSL = "SMTP_OVER_SSL";
    public static final String KEY_APPSETTING_SMTP_EMAIL_FROM = "SMTP_EMAIL_FROM";
    public static final String KEY_APPSETTING_SMTP_AUTH = "SMTP_AUTH";
    public static final String KEY_APPSETTING_SMTP_AUTH_CHAM_MD5 = "SMTP_AUTH_CHAM_MD5";
    public static final String KEY_APPSETTING_SMTP_AUTH_LOGIN = "SMTP_AUTH_LOGIN";
    public static final String KEY_APPSETTING_SMTP_AUTH_PLAIN = "SMTP_AUTH_PLAIN";
    public static final String KEY_APPSETTING_SMTP_AUTH_USER_NAME = "SMTP_AUTH_USER_NAME";
    public static final String KEY_APPSETTING_SMTP_AUTH_PASSWORD = "SMTP_AUTH_PASSWORD";
    /**
     * POP_ keys mirror the SMTP_ group: server, port, user, password and SSL. APOP_AUTH adds one
     * more auth option.
     */
    public static final String KEY_APPSETTING_POP_SETTING = "POP_SETTING";
    public static final String KEY_APPSETTING_POP_SERVER_NAME = "POP_SERVER_NAME";
    public static final String KEY_APPSETTING_POP_SERVER_PORT_NUMBER = "POP_SERVER_PORT_NUMBER";
    public static final String KEY_APPSETTING_POP_SERVER_USER_NAME = "POP_SERVER_USER_NAME";
    public static final String KEY_APPSETTING_POP_SERVER_PASSWORD = "POP_SERVER_PASSWORD";
    public static final String KEY_APPSETTING_POP_OVER_SSL = "POP_OVER_SSL";
    public static final String KEY_APPSETTING_APOP_AUTH = "APOP_AUTH";
    /**
     * SNMP_SLEEP plus four *_THREAD keys, one each for the device, counter, warning and
     * existence-check work.
     */
    public static final String KEY_APPSETTING_SNMP_SLEEP = "SNMP_SLEEP";
    public static final String KEY_APPSETTING_DEV_THREAD = "DEV_THREAD";
    public static final String KEY_APPSETTING_COUNTER_THREAD = "COUNTER_THREAD";
    public static final String KEY_APPSETTING_WARN_THREAD = "WARN_THREAD";
    public static final String KEY_APPSETTING_EXIST_CHECK_THREAD = "EXIST_CHECK_THREAD";
    /**
     * Web service endpoint keys: URL, a certificate-related flag, and AUTH_ method, user ID,
     * password and domain.
     */
    public static final String KEY_APPSETTING_WEB_SERVICE_URL = "WEB_SERVICE_URL";
    public static final String KEY_APPSETTING_WITHOUT_SSL_SER_CERT = "WITHOUT_SSL_SER_CERT";
    public static final String KEY_APPSETTING_AUTH_METHOD = "AUTH_METHOD";
    public static final String KEY_APPSETTING_AUTH_USER_ID = "AUTH_USER_ID";
    public static final String KEY_APPSETTING_AUTH_PASSWORD = "AUTH_PASSWORD";
    public static final String KEY_APPSETTING_AUTH_DOMAIN = "AUTH_DOMAIN";
    /**
     * CSRC login and activation keys. ACTIVATION_KEY_MODE and ACTIVATION_KEY are stored under two
     * distinct key strings.
     */
    public static final String KEY_APPSETTING_CSRC_USERID = "CSRC_USERID";
    public static final String KEY_APPSETTING_CSRC_PASSWORD = "CSRC_PASSWORD";
    public static final String KEY_APPSETTING_ACTIVATION_KEY_MODE = "ACTIVATION_KEY_MODE";
    public static final String KEY_APPSETTING_ACTIVATION_KEY = "ACTIVATION_KEY";
    /**
     * PROXY_ keys: on/off setting, address, port, auth method, user, password, domain and realm.
     * GATEWAYINFO_ has its own proxy keys, so the two sets are read and written independently.
     */
    public static final String KEY_APPSETTING_PROXY_SETTING = "PROXY_SETTING";
    public static final String KEY_APPSETTING_PROXY_ADDR = "PROXY_ADDR";
    public static final String KEY_APPSETTING_PROXY_PORT_NO = "PROXY_PORT_NO";
    public static final String KEY_APPSETTING_PROXY_AUTH_METHOD = "PROXY_AUTH_METHOD";
    public static final String KEY_APPSETTING_PROXY_USER_ID = "PROXY_USER_ID";
    public static final String KEY_APPSETTING_PROXY_PASSWORD = "PROXY_PASSWORD";
    public static final String KEY_APPSETTING_PROXY_DOMAIN = "PROXY_DOMAIN";
    public static final String KEY_APPSETTING_PROXY_REALM = "PROXY_REALM";
    /**
     * Identity keys, mostly in _ID/_NAME pairs for centre, DCA, customer, department, service
     * office, SE and sales office. DCA_GUID and DEV_NAME_PREFIX stand alone.
     */
    public static final String KEY_APPSETTING_DCA_CENTER_ID = "DCA_CENTER_ID";
    public static final String KEY_APPSETTING_DCA_CENTER_NAME = "DCA_CENTER_NAME";
    public static final String KEY_APPSETTING_DCA_ID = "DCA_ID";
    public static final String KEY_APPSETTING_DCA_NAME = "DCA_NAME";
    public static final String KEY_APPSETTING_DCA_GUID = "DCA_GUID";
    public static final String KEY_APPSETTING_DEV_CUST_ID = "DEV_CUST_ID";
    public static final String KEY_APPSETTING_DEV_CUST_NAME = "DEV_CUST_NAME";
    public static final String KEY_APPSETTING_DEV_DEPT_ID = "DEV_DEPT_ID";
    public static final String KEY_APPSETTING_DEV_DEPT_NAME = "DEV_DEPT_NAME";
    public static final String KEY_APPSETTING_DEV_SERVICE_OFFICE_ID = "DEV_SERVICE_OFFICE_ID";
    public static final String KEY_APPSETTING_DEV_SERVICE_OFFICE_NAME = "DEV_SERVICE_OFFICE_NAME";
    public static final String KEY_APPSETTING_DEV_SE_ID = "DEV_SE_ID";
    public static final String KEY_APPSETTING_DEV_SE_NAME = "DEV_SE_NAME";
    public static final String KEY_APPSETTING_DEV_SALES_OFFICE_ID = "DEV_SALES_OFFICE_ID";
    public static final String KEY_APPSETTING_DEV_SALES_OFFICE_NAME = "DEV_SALES_OFFICE_NAME";
    public static final String KEY_APPSETTING_DEV_NAME_PREFIX = "DEV_NAME_PREFIX";
    /**
     * COMM_LOG_ keys cover saving, the save directory, deletion and the save term. COMM_RETRY_
     * keys give a count and an interval.
     */
    public static final String KEY_APPSETTING_ALERT_DATA_REG_IGNORE = "ALERT_DATA_REG_IGNORE";
    public static final String KEY_APPSETTING_COMM_LOG_SAVE = "COMM_LOG_SAVE";
    public static final String KEY_APPSETTING_COMM_LOG_SAVE_DIR = "COMM_LOG_SAVE_DIR";
    public static final String KEY_APPSETTING_COMM_LOG_DEL = "COMM_LOG_DEL";
    public static final String KEY_APPSETTING_COMM_LOG_SAVE_TERM = "COMM_LOG_SAVE_TERM";
    public static final String KEY_APPSETTING_COMM_RETRY_COUNT = "COMM_RETRY_COUNT";
    public static final String KEY_APPSETTING_COMM_RETRY_INTERVAL = "COMM_RETRY_INTERVAL";
    /**
     * Polling and retry keys. Several share the RETRY_COUNT / INTERVAL pattern: SNMP, ALERT and
     * APP_SETTING_BACKUP.
     */
    public static final String KEY_APPSETTING_CSRC_JOB_POL_INTERVAL = "CSRC_JOB_POL_INTERVAL";
    public static final String KEY_APPSETTING_SNMP_RETRY_COUNT = "SNMP_RETRY_COUNT";
    public static final String KEY_APPSETTING_SNMP_TIMEOUT = "SNMP_TIMEOUT";
    public static final String KEY_APPSETTING_DEV_STATUS_INTERVAL = "DEV_STATUS_INTERVAL";
    public static final String KEY_APPSETTING_ALERT_RETRY_COUNT = "ALERT_RETRY_COUNT";
    public static final String KEY_APPSETTING_ALERT_INTERVAL = "ALERT_INTERVAL";
    public static final String KEY_APPSETTING_APP_SETTING_BACKUP_RETRY_COUNT = "APP_SETTING_BACKUP_RETRY_COUNT";
    public static final String KEY_APPSETTING_APP_SETTING_BACKUP_INTERVAL = "APP_SETTING_BACKUP_INTERVAL";
    public static final String KEY_APPSETTING_DEV_REG_INTERVAL = "DEV_REG_INTERVAL";
    /**
     * CSRC_WEBIF_ keys for language and app ID, then a history-page display key.
     */
    public static final String KEY_APPSETTING_CSRC_WEBIF_LANG = "CSRC_WEBIF_LANG";
    public static final String KEY_APPSETTING_CSRC_WEBIF_APP_ID = "CSRC_WEBIF_APP_ID";
    public static final String KEY_APPSETTING_ETC_DISP_HIST_PAGE = "ETC_DISP_HIST_PAGE";
    /**
     * LOG_ keys: level, maximum file size, maximum backup index, transfer days, buffered I/O and
     * buffer size. GETERPID_KEY_MODE is placed among them.
     */
    public static final String KEY_APPSETTING_LOG_LEVEL = "LOG_LEVEL";
    public static final String KEY_APPSETTING_LOG_MAX_FILE_SIZE = "LOG_MAX_FILE_SIZE";
    public static final String KEY_APPSETTING_LOG_MAX_BACKUP_INDEX = "LOG_MAX_BACKUP_INDEX";
    public static final String KEY_APPSETTING_LOG_TRANSFER_DAYS = "LOG_TRANSFER_DAYS";
    public static final String KEY_APPSETTING_GETERPID_KEY_MODE = "GETERPID_KEY_MODE";
    public static final String KEY_APPSETTING_LOG_BUFFERED_IO = "LOG_BUFFERED_IO";
    public static final String KEY_APPSETTING_LOG_BUFFER_SIZE = "LOG_BUFFER_SIZE";
    /**
     * Operation-history buffer keys: a size, and a flush time whose name ends in _SEC.
     */
    public static final String KEY_APPSETTING_OPE_HIST_BUFFER_SIZE = "OPE_HIST_BUFFER_SIZE";
    public static final String KEY_APPSETTING_OPE_HIST_FLUSH_TIME_SEC = "OPE_HIST_FLUSH_TIME_SEC";
    public static final String KEY_APPSETTING_DEV_PLUGIN_FILE_CACHE = "DEV_PLUGIN_FILE_CACHE";
    /**
     * GATEWAYINFO_ keys form a self-contained block: local directory, interval, centre ID, remote
     * URL and credentials, its own proxy settings, MFP account and password, and a flag named
     * PASSWORD_ISENCRYPTED.
     */
    public static final String KEY_APPSETTING_GATEWAYINFO_LOCAL_DIR = "GATEWAYINFO_LOCAL_DIR";
    public static final String KEY_APPSETTING_GATEWAYINFO_INTERVAL = "GATEWAYINFO_INTERVAL";
    public static final String KEY_APPSETTING_GATEWAYINFO_CENTERID = "GATEWAYINFO_CENTERID";
    public static final String KEY_APPSETTING_GATEWAYINFO_REMOTE_URL = "GATEWAYINFO_REMOTE_URL";
    public static final String KEY_APPSETTING_GATEWAYINFO_REMOTE_USERID = "GATEWAYINFO_REMOTE_USERID";
    public static final String KEY_APPSETTING_GATEWAYINFO_REMOTE_PASSWORD = "GATEWAYINFO_REMOTE_PASSWORD";
    public static final String KEY_APPSETTING_GATEWAYINFO_IS_PROXY_SETUP = "GATEWAYINFO_IS_PROXY_SETUP";
    public static final String KEY_APPSETTING_GATEWAYINFO_PROXY_ADDRESS = "GATEWAYINFO_PROXY_ADDRESS";
    public static final String KEY_APPSETTING_GATEWAYINFO_PROXY_PORT = "GATEWAYINFO_PROXY_PORT";
    public static final String KEY_APPSETTING_GATEWAYINFO_PROXY_USERID = "GATEWAYINFO_PROXY_USERID";
    public static final String KEY_APPSETTING_GATEWAYINFO_PROXY_PASSWORD = "GATEWAYINFO_PROXY_PASSWORD";
    public static final String KEY_APPSETTING_GATEWAYINFO_MFP_ACCOUNT = "GATEWAYINFO_MFP_ACCOUNT";
    public static final String KEY_APPSETTING_GATEWAYINFO_MFP_PASSWORD = "GATEWAYINFO_MFP_PASSWORD";
    public static final String KEY_APPSETTING_GATEWAYINFO_PASSWORD_ISENCRYPTED = "GATEWAYINFO_PASSWORD_ISENCRYPTED";
    /**
     * Last key in the list. Its value keeps the same prefix-stripped form as the rest.
     */
    public static final String KEY_APPSETTING_PRODUCT_PLUGIN_VERSION = "PRODUCT_PLUGIN_VERSION";

    /**
     * Non-static inner classes can still declare these static final String fields because each is
     * a compile-time constant. That is what lets SQLite_APPSETTING reach them through the dotted
     * class path without an instance.
     */
    public class AppSettingSQLiteTbl {

        public class APP_SETTING {

            /**
             * The same table name feeds both the CREATE and the SELECT, so renaming it here
             * renames it in both statements at once.
             */
            public static final String TBL_NAME = "APP_SETTING";

            /**
             * One nested class per column, each giving NAME, CONTENT, TYPE, KEY_CONSTRAINT and
             * NULL_CONSTRAINT. The CREATE statement lists KEY before VALUE because of its format
             * arguments, not because of the order here.
             */
            public class FLD_INFO {

                public class KEY {

                    /**
                     * Appears unquoted in the CREATE statement and double-quoted in the SELECT.
                     */
                    public static final String NAME = "KEY";
                    /**
                     * CONTENT is "@" followed by the column name; VALUE's CONTENT follows the same
                     * form.
                     */
                    public static final String CONTENT = "@KEY";
                    public static final String TYPE = "TEXT";
                    /**
                     * With PRIMARY KEY and NOT NULL on this column, SQLite rejects a second row
                     * with the same key string and rejects a null key. Each setting key can
                     * therefore occur at most once in the table.
                     */
                    public static final String KEY_CONSTRAINT = "PRIMARY KEY";
                    public static final String NULL_CONSTRAINT = "NOT NULL";
                }

                public class VALUE {

                    /**
                     * VALUE's NAME appears as the second selected column and the second column in
                     * the CREATE statement.
                     */
                    public static final String NAME = "VALUE";
                    public static final String CONTENT = "@VALUE";
                    public static final String KEY_CONSTRAINT = "";
                    /**
                     * Both columns are declared TEXT, so every setting value goes into a TEXT
                     * column whatever its meaning.
                     */
                    public static final String TYPE = "TEXT";
                    public static final String NULL_CONSTRAINT = "";
                }
            }
        }
    }
}
