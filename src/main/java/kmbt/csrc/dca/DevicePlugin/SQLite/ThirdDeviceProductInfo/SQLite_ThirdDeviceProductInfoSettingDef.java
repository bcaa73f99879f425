/*
 * Defines the SQLite database file name and, for four tables, string constants describing each
 * column: its name, an "@"-prefixed parameter placeholder, its SQL type, a key constraint and a
 * null constraint. Each table class pairs a TBL_NAME with a FLD_INFO class that holds one class
 * per column, so every value is reached through a fully qualified path of nested class names. An
 * empty KEY_CONSTRAINT or NULL_CONSTRAINT means the column carries no such constraint. Only
 * PRODUCT_INFO.PRODUCT_ID is declared PRIMARY KEY; the other three tables declare no key.
 */
package kmbt.csrc.dca.DevicePlugin.SQLite.ThirdDeviceProductInfo;

public class SQLite_ThirdDeviceProductInfoSettingDef
{
	// DBファイル名
	public static final String				DEF_SQLITE_DATABSE_THIRD_DEVICE_PRODUCT_SETTING = "ThirdDeviceProductInfo.db";

	//----------------------------------------------------------------------------
	//システム既定値
	//----------------------------------------------------------------------------
	/** ThirdDeviceProductInfoテーブル定義クラス定義 */
	public class ThirdDeviceProductInfoSQLiteTbl
	{
		/** 第三者製品情報テーブル */
		public class PRODUCT_INFO
		{
			/** テーブル名称(PRODUCT_INFO) */
			public static final String TBL_NAME = "PRODUCT_INFO";
			
			/** フィールド情報定義クラス定義 */
			public class FLD_INFO
			{
				/** 製品ID ( PRODUCT_ID ) */
				public class PRODUCT_ID
				{
					/** フィールド名称(PRODUCT_ID) */
					public static final String NAME = "PRODUCT_ID";
					/** 入力パラメータプレースホルダ名(@PRODUCT_ID) */
					public static final String CONTENT = "@" + NAME;
					/** 型(TEXT) */
					public static final String TYPE = "TEXT";
					/** 主キー(PRIMARY KEY) */
					public static final String KEY_CONSTRAINT = "PRIMARY KEY";
					/** NotNullInfo:NOT NULL */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
				/** 機種名称 ( NAME ) */
				public class NAME
				{
					/** フィールド名称(NAME) */
					public static final String NAME = "NAME";
					/** 入力パラメータプレースホルダ名(@NAME) */
					public static final String CONTENT = "@" + NAME;
					/** 型(TEXT) */
					public static final String TYPE = "TEXT";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo: */
					public static final String NULL_CONSTRAINT = "";
				}
				
				/** 機種バージョン ( VERSION ) */
				public class VERSION
				{
					/** フィールド名称(VERSION) */
					public static final String NAME = "VERSION";
					/** 入力パラメータプレースホルダ名(@VERSION) */
					public static final String CONTENT = "@" + NAME;
					/** 型(TEXT) */
					public static final String TYPE = "TEXT";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo: */
					public static final String NULL_CONSTRAINT = "";
				}
				
				/** メーカー ( MANUFACTURE ) */
				public class MANUFACTURE
				{
					/** フィールド名称(MANUFACTURE) */
					public static final String NAME = "MANUFACTURE";
					/** 入力パラメータプレースホルダ名(@MANUFACTURE) */
					public static final String CONTENT = "@" + NAME;
					/** 型(TEXT) */
					public static final String TYPE = "TEXT";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo: */
					public static final String NULL_CONSTRAINT = "";
				}
				
				/** KMIFコード ( KMIF_CODE ) */
				public class KMIF_CODE
				{
					/** フィールド名称(KMIF_CODE) */
					public static final String NAME = "KMIF_CODE";
					/** 入力パラメータプレースホルダ名(@KMIF_CODE) */
					public static final String CONTENT = "@" + NAME;
					/** 型(INTEGER) */
					public static final String TYPE = "INTEGER";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo: */
					public static final String NULL_CONSTRAINT = "";
				}
				
				/** USE_SN ( USE_SN ) */
				public class USE_SN
				{
					/** フィールド名称(USE_SN) */
					public static final String NAME = "USE_SN";
					/** 入力パラメータプレースホルダ名(@USE_SN) */
					public static final String CONTENT = "@" + NAME;
					/** 型(INTEGER) */
					public static final String TYPE = "INTEGER";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo:NOT NULL */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
				/** コード名称 CODE_NAME */
				public class CODE_NAME
				{
					/** フィールド名称(CODE_NAME) */
					public static final String NAME = "CODE_NAME";
					/** 入力パラメータプレースホルダ名(@CODE_NAME) */
					public static final String CONTENT = "@" + NAME;
					/** 型(TEXT) */
					public static final String TYPE = "TEXT";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo: */
					public static final String NULL_CONSTRAINT = "";
				}
				
				/** ベースモデル名  BASE_MODEL_NAME */
				public class BASE_MODEL_NAME
				{
					/** フィールド名称(BASE_MODEL_NAME) */
					public static final String NAME = "BASE_MODEL_NAME";
					/** 入力パラメータプレースホルダ名(@BASE_MODEL_NAME) */
					public static final String CONTENT = "@" + NAME;
					/** 型(TEXT) */
					public static final String TYPE = "TEXT";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo:NOT NULL */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
				/** FW_VERSION コード */
				public class FW_VERSION
				{
					/** フィールド名称(FW_VERSION) */
					public static final String NAME = "FW_VERSION";
					/** 入力パラメータプレースホルダ名(@FW_VERSION) */
					public static final String CONTENT = "@" + NAME;
					/** 型(INTEGER) */
					public static final String TYPE = "INTEGER";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo: */
					public static final String NULL_CONSTRAINT = "";
				}
				
				/** THIRD_DEVICE_TYPE コード */
				public class THIRD_DEVICE_TYPE
				{
					/** フィールド名称(THIRD_DEVICE_TYPE) */
					public static final String NAME = "THIRD_DEVICE_TYPE";
					/** 入力パラメータプレースホルダ名(@THIRD_DEVICE_TYPE) */
					public static final String CONTENT = "@" + NAME;
					/** 型(INTEGER) */
					public static final String TYPE = "INTEGER";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo: */
					public static final String NULL_CONSTRAINT = "";
				}
				
				/** カスタムOID */
				public class CUSTOM_OID
				{
					/** フィールド名称(CUSTOM_OID) */
					public static final String NAME = "CUSTOM_OID";
					/** 入力パラメータプレースホルダ名(@CUSTOM_OID) */
					public static final String CONTENT = "@" + NAME;
					/** 型(INTEGER) */
					public static final String TYPE = "INTEGER";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo:NOT NULL */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
			}
		}
		
		/** MIB_OIDマップテーブル */
		public class MIB_OIDMAP
		{
			/** テーブル名称(MIB_OIDMAP) */
			public static final String TBL_NAME = "MIB_OIDMAP";
			
			/** フィールド情報定義クラス定義 */
			public class FLD_INFO
			{
				/** 製品ID ( PRODUCT_ID ) */
				public class PRODUCT_ID
				{
					/** フィールド名称(PRODUCT_ID) */
					public static final String NAME = "PRODUCT_ID";
					/** 入力パラメータプレースホルダ名(@PRODUCT_ID) */
					public static final String CONTENT = "@" + NAME;
					/** 型(TEXT) */
					public static final String TYPE = "TEXT";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo:NOT NULL */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
				/** DATA_TYPE ( DATA_TYPE ) */
				public class DATA_TYPE
				{
					/** フィールド名称(DATA_TYPE) */
					public static final String NAME = "DATA_TYPE";
					/** 入力パラメータプレースホルダ名(@DATA_TYPE) */
					public static final String CONTENT = "@" + NAME;
					/** 型(INTEGER) */
					public static final String TYPE = "INTEGER";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo:NOT NULL */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
				/** DATA_ITEM ( DATA_ITEM ) */
				public class DATA_ITEM
				{
					/** フィールド名称(DATA_ITEM	) */
					public static final String NAME = "DATA_ITEM";
					/** 入力パラメータプレースホルダ名(@DATA_ITEM) */
					public static final String CONTENT = "@" + NAME;
					/** 型(INTEGER) */
					public static final String TYPE = "INTEGER";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo:NOT NULL */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
				/** OID ( OID ) */
				public class OID
				{
					/** フィールド名称(OID	) */
					public static final String NAME = "OID";
					/** 入力パラメータプレースホルダ名(@OID) */
					public static final String CONTENT = "@" + NAME;
					/** 型(TEXT) */
					public static final String TYPE = "TEXT";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo:NOT NULL */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}

				/** MEMO ( MEMO ) */
				public class MEMO
				{
					/** フィールド名称(MEMO) */
					public static final String NAME = "MEMO";
					/** 入力パラメータプレースホルダ名(@MEMO) */
					public static final String CONTENT = "@" + NAME;
					/** 型(TEXT) */
					public static final String TYPE = "TEXT";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo: */
					public static final String NULL_CONSTRAINT = "";
				}
			}
		}
		
		/** CNV_PRODUCT_MACHINEテーブル */
		public class CNV_PRODUCT_MACHINE
		{
			/** テーブル名称(CNV_PRODUCT_MACHINE) */
			public static final String TBL_NAME = "CNV_PRODUCT_MACHINE";
			
			/** フィールド情報定義クラス定義 */
			public class FLD_INFO
			{
				/** 製品ID ( PRODUCT_ID ) */
				public class PRODUCT_ID
				{
					/** フィールド名称(PRODUCT_ID) */
					public static final String NAME = "PRODUCT_ID";
					/** 入力パラメータプレースホルダ名(@PRODUCT_ID) */
					public static final String CONTENT = "@" + NAME;
					/** 型(TEXT) */
					public static final String TYPE = "TEXT";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo:NOT NULL */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
				/** PRODUCT_CODE ( PRODUCT_CODE ) */
				public class PRODUCT_CODE
				{
					/** フィールド名称(PRODUCT_CODE) */
					public static final String NAME = "PRODUCT_CODE";
					/** 入力パラメータプレースホルダ名(@PRODUCT_CODE) */
					public static final String CONTENT = "@" + NAME;
					/** 型(TEXT) */
					public static final String TYPE = "TEXT";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo:NOT NULL */
					public static final String NULL_CONSTRAINT = "NOT NULL"; 
				}
			}
		}
		
		/** 第三者製品情報更新時点テーブル */
		public class PRODUCT_INFO_UPDATE_TIME
		{
			/** テーブル名称(PRODUCT_UPDATE_TIME) */
			public static final String TBL_NAME = "PRODUCT_UPDATE_TIME";
			
			/** フィールド情報定義クラス定義 */
			public class FLD_INFO
			{
				/** 更新日時 ( UPDATE_DATE ) */
				public class UPDATE_DATE
				{
					/** フィールド名称(UPDATE_DATE) */
					public static final String NAME = "UPDATE_DATE";
					/** 入力パラメータプレースホルダ名(@UPDATE_DATE) */
					public static final String CONTENT = "@" + NAME;
					/** 型(TEXT) */
					public static final String TYPE = "TEXT";
					/** 主キー() */
					public static final String KEY_CONSTRAINT = "";
					/** NotNullInfo:NOT NULL */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
			}
		}
	}
}
