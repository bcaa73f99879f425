/*
 * Collects compile-time string constants that describe the MANAGED_DEVICE_INFO table of the
 * ManagedDeviceInfo.db SQLite file, with one nested class per column. Each column class gives the
 * same five values: NAME, the bare column name; CONTENT, an @-prefixed token; TYPE, TEXT or
 * INTEGER; and KEY_CONSTRAINT and NULL_CONSTRAINT, which are either empty or a clause such as
 * PRIMARY KEY or NOT NULL. The nesting only groups values, so a caller writes the whole path, for
 * example ManagedDeviceInfoSQLiteTbl.MANAGED_DEVICE_INFO.FLD_INFO.STATUS.TYPE. Callers compile
 * these constants in and must be rebuilt after any edit here.
 */
package kmbt.DCA.SQLite.ManagedDeviceSetting;

public class SQLite_ManagedDeviceSettingDef{

	/**
	 * This is a bare file name with no directory part, so the code that opens the database decides
	 * where the file is placed.
	 */
	public static final String DEF_SQLITE_DATABSE_MANAGED_DEVICE_SETTING = "ManagedDeviceInfo.db";

	// データベース（テーブル）定義
	public class ManagedDeviceInfoSQLiteTbl{

		/* テーブル名：MANAGED_DEVICE_INFO */
		public class MANAGED_DEVICE_INFO{

			/**
			 * TBL_NAME sits at table level, and the per-column values sit one level deeper under
			 * FLD_INFO, so the table name and column names are reached through different paths.
			 */
			public static final String TBL_NAME = "MANAGED_DEVICE_INFO";

			/* フィールド定義 */
			public class FLD_INFO{
				/*
				 *  フィールド：MACアドレス　フィールド
				 */
				public class MAC_ADDRESS{
					/**
					 * MAC_ADDRESS is the only column whose KEY_CONSTRAINT is PRIMARY KEY, so each
					 * device row is keyed by its MAC address text, and SQLite rejects a second row
					 * with the same address. SQLite lets a PRIMARY KEY that is not INTEGER hold
					 * NULL unless NOT NULL is also stated, so the NOT NULL clause below is what
					 * makes every row carry a key.
					 */
					public static final String NAME = "MAC_ADDRESS";
					public static final String CONTENT = "@" + NAME;
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "PRIMARY KEY";
					public static final String NULL_CONSTRAINT = "NOT NULL";  // NULL制約
				}

				/*
				 *  フィールド：DEVICE_ID　フィールド
				 */
				public class DEVICE_ID{
					public static final String NAME = "DEVICE_ID";
					public static final String CONTENT = "@" + NAME;
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT= "";
					public static final String NULL_CONSTRAINT = "";  //ＮＵＬＬ条件無し
				}

				/*
				 *  フィールド：DEVICE_NAME　フィールド
				 */
				public class DEVICE_NAME{
					public static final String NAME = "DEVICE_NAME";
					public static final String CONTENT = "@" + NAME;
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT ="";
					public static final String NULL_CONSTRAINT = "";  //ＮＵＬＬ条件無し
				}

				/*
				 *  フィールド：STATUS　フィールド
				 */
				public class STATUS{
					public static final String NAME = "STATUS";
					public static final String CONTENT = "@" + NAME;
					public static final String TYPE = "INTEGER";
					public static final String KEY_CONSTRAINT = "";
					/**
					 * STATUS, PRODUCT_ID and SERIAL_NUMBER are the other NOT NULL columns. If the
					 * table is built from these constants, every insert must supply these three
					 * values and MAC_ADDRESS, since none of the four has a default. Every other
					 * column may be left NULL.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";  // NULL制約
				}

				/*
				 *  フィールド：DEV_CONNECT_TIME　フィールド
				 *  接続時間
				 */
				public class DEV_CONNECT_TIME{
					/**
					 * Both connection-time columns are TEXT, so SQLite sorts and compares them as
					 * text, not as times. The two orders match only when every stored value uses
					 * one fixed-width format.
					 */
					public static final String NAME = "DEV_CONNECT_TIME";
					public static final String CONTENT = "@" + NAME;
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";  //ＮＵＬＬ条件無し
				}

				/*
				 *  フィールド：DEV_CONNECT_TIME_LOCAL　フィールド
				 *  接続時間（ローカルタイム）
				 */
				public class DEV_CONNECT_TIME_LOCAL{
					public static final String NAME = "DEV_CONNECT_TIME_LOCAL";
					public static final String CONTENT = "@" + NAME;
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";  //ＮＵＬＬ条件無し
				}
				/*
				 *  フィールド：PRODUCT_ID　フィールド
				 */
				public class PRODUCT_ID{
					public static final String NAME = "PRODUCT_ID";
					public static final String CONTENT = "@" + NAME;
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "NOT NULL";  // NULL制約
				}
				/*
				 *  フィールド：TOTAL_COUNT　フィールド
				 */
				public class TOTAL_COUNT{
					public static final String NAME = "TOTAL_COUNT";
					public static final String CONTENT = "@" + NAME;
					public static final String TYPE = "INTEGER";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";  //ＮＵＬＬ条件無し
				}
				/*
				 *  フィールド：TOTAL_COUNT_UNIT　フィールド
				 */
				public class TOTAL_COUNT_UNIT{
					public static final String NAME = "TOTAL_COUNT_UNIT";
					public static final String CONTENT = "@TOTAL_COUNTUNIT";
					public static final String TYPE = "INTEGER";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";  //ＮＵＬＬ条件無し
				}
				/*
				 *  フィールド：PRINT_COUNT　フィールド
				 */
				public class PRINT_COUNT{
					public static final String NAME = "PRINT_COUNT";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "INTEGER";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";  //ＮＵＬＬ条件無し
				}
				/*
				 *  フィールド：COM_TYPE　フィールド
				 */
				public class COM_TYPE{
					public static final String NAME = "COM_TYPE";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "INTEGER";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";
				}

				/*
				 *  フィールド：SERIAL_NUMBER　フィールド
				 */
				public class SERIAL_NUMBER{
					public static final String NAME = "SERIAL_NUMBER";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					/**
					 * SERIAL_NUMBER is NOT NULL but has no key or UNIQUE clause, so SQLite allows
					 * two rows with the same serial number. Only MAC_ADDRESS is enforced unique.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";  // NULL制約
				}
				/*
				 *  フィールド：DEVICE_ADDRESS　フィールド
				 */
				public class DEVICE_ADDRESS{
					public static final String NAME = "DEVICE_ADDRESS";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";  //ＮＵＬＬ条件無し
				}
				/*
				 *  フィールド：ERP_ID　フィールド
				 *  NULL可
				 */
				public class ERP_ID{
					/**
					 * ERP_ID, SYS_OBJ_ID, PRODUCT and SUPPORT_COUNTER_TYPE are all TEXT with empty
					 * constraint strings, which matches their comments that NULL is allowed.
					 */
					public static final String NAME = "ERP_ID";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";  //ＮＵＬＬ条件無し
				}

				/*
				 *  フィールド：SYS_OBJ_ID　フィールド
				 *  NULL可
				 */
				public class SYS_OBJ_ID{
					public static final String NAME = "SYS_OBJ_ID";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";  //ＮＵＬＬ条件無し
				}
				
				/*
				 *  フィールド：PRODUCT　フィールド
				 *  NULL可
				 */
				public class PRODUCT{
					public static final String NAME = "PRODUCT";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";  //ＮＵＬＬ条件無し
				}
				
				/*
				 *  フィールド：SUPPORT_COUNTER_TYPE　フィールド
				 *  NULL可
				 */
				public class SUPPORT_COUNTER_TYPE{
					public static final String NAME = "SUPPORT_COUNTER_TYPE";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";  //ＮＵＬＬ条件無し
				}
				
				/*
				 *  フィールド：COM_SERVER_REGIST　フィールド
				 */
				public class COM_SERVER_REGIST {
					public static final String NAME = "COM_SERVER_REGIST";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "INTEGER";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";  //ＮＵＬＬ条件無し
				}



                 // SNMP_INFO(端末通信情報）

				/*
				 *  フィールド：SNMP_PORT_NO　フィールド
				 */
				public class SNMP_PORT_NO {
					/**
					 * The SNMP columns that start here store per-device connection settings. The
					 * port, communication type, security level and protocol choices are INTEGER,
					 * while the community name, user and context names and the two passwords are
					 * TEXT.
					 */
					public static final String NAME = "SNMP_PORT_NO";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "INTEGER";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";
                }

				/*
				 *  フィールド：SNMP_COMM_TYPE　フィールド
				 */
				public class SNMP_COMM_TYPE {
					public static final String NAME = "SNMP_COMM_TYPE";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "INTEGER";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";
                }


				/*
				 *  フィールド：SNMPV1_COMMUNITY_NAME　フィールド
				 */
				public class SNMPV1_COMMUNITY_NAME {
					public static final String NAME = "SNMPV1_COMMUNITY_NAME";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";
				}

				/*
				 *  フィールド：SNMPV3_USER_NAME　フィールド
				 */
				public class SNMPV3_USER_NAME {
					public static final String NAME = "SNMPV3_USER_NAME";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";
				}

				/*
				 *  フィールド：SNMPV3_CONTEXT_NAME　フィールド
				 */
				public class SNMPV3_CONTEXT_NAME {
					public static final String NAME = "SNMPV3_CONTEXT_NAME";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";
				}

				/*
				 *  フィールド：SNMPV3_SECURITY_LEVEL　フィールド
				 */
				public class SNMPV3_SECURITY_LEVEL {
					/**
					 * Security level, authentication protocol and privacy protocol are INTEGER
					 * columns, so the meaning of each number is set by the code that writes and
					 * reads them, not by anything in this file.
					 */
					public static final String NAME = "SNMPV3_SECURITY_LEVEL";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "INTEGER";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";
				}

				/*
				 *  フィールド：SNMPV3_AUTH_PROTOCOL　フィールド
				 */
				public class SNMPV3_AUTH_PROTOCOL {
					public static final String NAME = "SNMPV3_AUTH_PROTOCOL";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "INTEGER";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";
				}

				/*
				 *  フィールド：SNMPV3_AUTH_PASSWORD　フィールド
				 */
				public class SNMPV3_AUTH_PASSWORD {
					public static final String NAME = "SNMPV3_AUTH_PASSWORD";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";
				}

				/*
				 *  フィールド：SNMPV3_PRIVACY_PROTOCOL　フィールド
				 */
				public class SNMPV3_PRIVACY_PROTOCOL {
					public static final String NAME = "SNMPV3_PRIVACY_PROTOCOL";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "INTEGER";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";
				}

				/*
				 *  フィールド：SNMPV3_PRIVACY_PASSWORD　フィールド
				 */
				public class SNMPV3_PRIVACY_PASSWORD {
					public static final String NAME = "SNMPV3_PRIVACY_PASSWORD";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";
				}



				/*
				 *  フィールド：DEVICE_HOST_NAME　フィールド
				 */
				public class DEVICE_HOST_NAME {
					public static final String NAME = "DEVICE_HOST_NAME";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";
				}

				/*
				 *  フィールド：DEVICE_LOCATION フィールド
				 */
				public class DEVICE_LOCATION {
					public static final String NAME = "DEVICE_LOCATION";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";
				}

				/*
				 *  フィールド：MANUFACTURE フィールド
				 */
				public class MANUFACTURE {
					public static final String NAME = "MANUFACTURE";
					public static final String CONTENT = "@" + NAME + "";
					public static final String TYPE = "TEXT";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";
				}

				/*
				 *  フィールド：VENDOR フィールド
				 */
				public class VENDOR {
					public static final String NAME = "VENDOR";
					public static final String CONTENT = "@" + NAME + "";
					/**
					 * VENDOR is INTEGER while MANUFACTURE beside it is TEXT. Under SQLite type
					 * affinity, text stored in VENDOR that looks like an integer is converted to
					 * an integer, and any other text is kept as text.
					 */
					public static final String TYPE = "INTEGER";
					public static final String KEY_CONSTRAINT = "";
					public static final String NULL_CONSTRAINT = "";
				}
			}
		}
	}
}
