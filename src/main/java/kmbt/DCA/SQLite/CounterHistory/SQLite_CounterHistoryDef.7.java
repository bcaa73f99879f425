/*
 * Holds string constants that describe a SQLite schema for device status, alert, ROM version,
 * option and counter tables. Each table class carries its name in TBL_NAME, and each column is a
 * nested class under FLD_INFO with a NAME, an @-prefixed CONTENT, a KEY_CONSTRAINT, a TYPE and a
 * NULL_CONSTRAINT. There are no methods and no mutable state. Status and alert tables come in
 * pairs with matching column lists, a history table and a LATEST_ table, which differ only in a
 * few constraints and types. Every value is a compile-time constant, so code that reads these
 * fields copies the value in at compile time and must be recompiled after any change here.
 */
package kmbt.DCA.SQLite.CounterHistory;

/*
 * SQLite table and column definitions for the counter history tables, as nested classes
 * with name, content, key constraint, type and null constraint constants.
 */
public class SQLite_CounterHistoryDef
{

	/**
	 * Groups one class per table. These are inner classes, but their static final String fields
	 * are constant variables, so a field can be read by its full path without creating any
	 * instance of the enclosing classes.
	 */
	public class CounterHistorySQLiteTbl
	{

		/**
		 * Status history table. Because DEVICE_ID has no UNIQUE constraint here, the schema allows
		 * many rows per device. LATEST_STATUS_INFO repeats these columns but allows only one row
		 * per device.
		 */
		public class STATUS_INFO
		{
			/**
			 * Matches the class name. Renaming it changes the SQL table name but leaves any table
			 * already created under the old name as it is.
			 */
			public static final String TBL_NAME		        = "STATUS_INFO";
			public class FLD_INFO
			{
				/**
				 * INTEGER together with PRIMARY KEY AUTOINCREMENT makes this column SQLite's rowid
				 * alias. SQLite assigns increasing values when the column is left out of an insert
				 * and does not reuse the ids of deleted rows. SQLite allows AUTOINCREMENT only on
				 * an INTEGER PRIMARY KEY, so changing TYPE here would make the CREATE statement
				 * fail.
				 */
				public class ALERT_ID			{  public static final String NAME = "ALERT_ID",			CONTENT = "@ALERT_ID",	             KEY_CONSTRAINT = "PRIMARY KEY AUTOINCREMENT",TYPE = "INTEGER", NULL_CONSTRAINT = "NOT NULL";   }
				/**
				 * DEVICE_ID, DCA_DATETIME and DEVICE_DATETIME are the NOT NULL columns of this
				 * table, so an insert that leaves any of them out is rejected. The datetimes are
				 * stored as TEXT.
				 */
				public class DEVICE_ID			{  public static final String NAME = "DEVICE_ID",			CONTENT = "@DEVICE_ID",	             KEY_CONSTRAINT = "",                         TYPE = "TEXT"   ,    NULL_CONSTRAINT = "NOT NULL";   }
				public class ERP_ID			    {  public static final String NAME = "ERP_ID",	 			CONTENT = "@ERP_ID",		         KEY_CONSTRAINT = "",                         TYPE = "TEXT"   ,    NULL_CONSTRAINT = "";           }
				public class DCA_DATETIME		{  public static final String NAME = "DCA_DATETIME",		CONTENT = "@DCA_DATETIME",	         KEY_CONSTRAINT = "",                         TYPE = "TEXT"   ,    NULL_CONSTRAINT = "NOT NULL";   }
				public class DEVICE_DATETIME    {  public static final String NAME = "DEVICE_DATETIME",		CONTENT = "@DEVICE_DATETIME",        KEY_CONSTRAINT = "",                         TYPE = "TEXT"   ,    NULL_CONSTRAINT = "NOT NULL";   }
				/**
				 * The counter and status columns from here down are nullable INTEGERs. In
				 * LATEST_STATUS_INFO, LATEST_TOTAL and LATEST_PRINT are declared LONG instead.
				 */
				public class LATEST_TOTAL		{  public static final String NAME = "LATEST_TOTAL",		CONTENT = "@LATEST_TOTAL",	         KEY_CONSTRAINT = "",                         TYPE = "INTEGER",    NULL_CONSTRAINT = "";           }
				public class LATEST_TOTAL_UNIT	{  public static final String NAME = "LATEST_TOTAL_UNIT",	CONTENT = "@LATEST_TOTAL_UNIT",      KEY_CONSTRAINT = "",                         TYPE = "INTEGER",    NULL_CONSTRAINT = "";           }
				public class LATEST_PRINT		{  public static final String NAME = "LATEST_PRINT", 	    CONTENT = "@LATEST_PRINT", 	         KEY_CONSTRAINT = "",                         TYPE = "INTEGER",    NULL_CONSTRAINT = "";           }
				public class PRINTER_STATUS      {  public static final String NAME = "PRINTER_STATUS",	    CONTENT = "@PRINTER_STATUS",	     KEY_CONSTRAINT = "",                         TYPE = "INTEGER",    NULL_CONSTRAINT = "";           }
				public class SCANNER_STATUS		{  public static final String NAME = "SCANNER_STATUS",		CONTENT = "@SCANNER_STATUS",	     KEY_CONSTRAINT = "",                         TYPE = "INTEGER",    NULL_CONSTRAINT = "";           }
				public class LATEST_COLOR_TOTAL	{  public static final String NAME = "LATEST_COLOR_TOTAL",	CONTENT = "@LATEST_COLOR_TOTAL",	 KEY_CONSTRAINT = "",                         TYPE = "INTEGER",    NULL_CONSTRAINT = "";           }
				public class LATEST_BLACK_TOTAL	{  public static final String NAME = "LATEST_BLACK_TOTAL",	CONTENT = "@LATEST_BLACK_TOTAL",	 KEY_CONSTRAINT = "",                         TYPE = "INTEGER",    NULL_CONSTRAINT = "";           }
			}

		}

		/**
		 * Alert detail table. Its ALERT_ID has the same name as the key column of STATUS_INFO, but
		 * nothing in these definitions declares a reference between the two tables.
		 */
		public class ALERT_INFO
		{
			public static final String TBL_NAME		        = "ALERT_INFO";
			public class FLD_INFO
			{
				/**
				 * NOT NULL but with no key constraint, so several rows can share one ALERT_ID
				 * value.
				 */
				public class ALERT_ID			{  public static final String NAME = "ALERT_ID",		CONTENT = "@ALERT_ID",	          KEY_CONSTRAINT = "",             TYPE = "INTEGER",    NULL_CONSTRAINT = "NOT NULL"  ;   }
				public class A_TYPE_MAJOR		{  public static final String NAME = "A_TYPE_MAJOR",	CONTENT = "@A_TYPE_MAJOR",	      KEY_CONSTRAINT = "",             TYPE = "INTEGER",    NULL_CONSTRAINT = ""          ;   }
				public class A_TYPE_MINOR		{  public static final String NAME = "A_TYPE_MINOR",	CONTENT = "@A_TYPE_MINOR",	      KEY_CONSTRAINT = "",             TYPE = "INTEGER",    NULL_CONSTRAINT = ""          ;   }
				public class A_CODE			    {  public static final String NAME = "A_CODE", 		    CONTENT = "@A_CODE", 		      KEY_CONSTRAINT = "",             TYPE = "INTEGER",    NULL_CONSTRAINT = ""         ;   }
				/**
				 * A_DESC and A_LOCATION are the only TEXT columns of this table. The rest,
				 * ISLOCATION included, are INTEGER.
				 */
				public class A_DESC			    {  public static final String NAME = "A_DESC", 		    CONTENT = "@A_DESC", 		      KEY_CONSTRAINT = "",             TYPE = "TEXT",       NULL_CONSTRAINT = ""          ;   }
				public class ISLOCATION		    {  public static final String NAME = "ISLOCATION",		CONTENT = "@ISLOCATION",	      KEY_CONSTRAINT = "",             TYPE = "INTEGER",    NULL_CONSTRAINT = ""          ;   }
				public class A_LOCATION			{  public static final String NAME = "A_LOCATION",		CONTENT = "@A_LOCATION",	      KEY_CONSTRAINT = "",             TYPE = "TEXT",       NULL_CONSTRAINT = ""          ;   }
			}

		}

		/**
		 * Same columns as STATUS_INFO. The differences are the UNIQUE constraint on DEVICE_ID and
		 * the LONG type on two counter columns.
		 */
		public class LATEST_STATUS_INFO
		{
			public static final String TBL_NAME		        = "LATEST_STATUS_INFO";
			public class FLD_INFO
			{
				/**
				 * As in STATUS_INFO, this is an autoincrement rowid alias, so it holds values of
				 * its own that are separate from the ALERT_ID values in STATUS_INFO.
				 */
				public class ALERT_ID			{  public static final String NAME = "ALERT_ID",			CONTENT = "@ALERT_ID",	           KEY_CONSTRAINT = "PRIMARY KEY AUTOINCREMENT",TYPE = "INTEGER", NULL_CONSTRAINT = "NOT NULL";   }
				/**
				 * UNIQUE allows only one row per device. For example, a second plain insert with
				 * DEVICE_ID "X" fails with a constraint error unless the statement uses a conflict
				 * clause such as INSERT OR REPLACE.
				 */
				public class DEVICE_ID		    {  public static final String NAME = "DEVICE_ID",			CONTENT = "@DEVICE_ID",	           KEY_CONSTRAINT = "UNIQUE",                   TYPE = "TEXT"   ,    NULL_CONSTRAINT = "NOT NULL";   }
				public class ERP_ID			    {  public static final String NAME = "ERP_ID",	 			CONTENT = "@ERP_ID",		       KEY_CONSTRAINT = "",                         TYPE = "TEXT"   ,    NULL_CONSTRAINT = "";           }
				public class DCA_DATETIME		{  public static final String NAME = "DCA_DATETIME",		CONTENT = "@DCA_DATETIME",	       KEY_CONSTRAINT = "",                         TYPE = "TEXT"   ,    NULL_CONSTRAINT = "NOT NULL";   }
				public class DEVICE_DATETIME    {  public static final String NAME = "DEVICE_DATETIME",		CONTENT = "@DEVICE_DATETIME",        KEY_CONSTRAINT = "",                         TYPE = "TEXT"   ,    NULL_CONSTRAINT = "NOT NULL";   }
				/**
				 * SQLite picks column affinity from the declared type name. LONG contains none of
				 * the substrings INT, CHAR, CLOB, TEXT, BLOB, REAL, FLOA or DOUB, so the column
				 * gets NUMERIC affinity rather than the INTEGER affinity of the matching column in
				 * STATUS_INFO. Integer values are still stored as integers.
				 */
				public class LATEST_TOTAL		{  public static final String NAME = "LATEST_TOTAL",		CONTENT = "@LATEST_TOTAL",	       KEY_CONSTRAINT = "",                         TYPE = "LONG",       NULL_CONSTRAINT = "";           }
				public class LATEST_TOTAL_UNIT	{  public static final String NAME = "LATEST_TOTAL_UNIT",	CONTENT = "@LATEST_TOTAL_UNIT",    KEY_CONSTRAINT = "",                         TYPE = "INTEGER",    NULL_CONSTRAINT = "";           }
				/**
				 * Declared LONG for the same reason as LATEST_TOTAL, so it has NUMERIC affinity,
				 * while LATEST_TOTAL_UNIT and the status columns around it stay INTEGER.
				 */
				public class LATEST_PRINT		{  public static final String NAME = "LATEST_PRINT", 	    CONTENT = "@LATEST_PRINT", 	       KEY_CONSTRAINT = "",                         TYPE = "LONG",       NULL_CONSTRAINT = "";           }
				public class PRINTER_STATUS     {  public static final String NAME = "PRINTER_STATUS",	    CONTENT = "@PRINTER_STATUS",	   KEY_CONSTRAINT = "",                         TYPE = "INTEGER",    NULL_CONSTRAINT = "";           }
				public class SCANNER_STATUS		{  public static final String NAME = "SCANNER_STATUS",		CONTENT = "@SCANNER_STATUS",	   KEY_CONSTRAINT = "",                         TYPE = "INTEGER",    NULL_CONSTRAINT = "";           }
				public class LATEST_COLOR_TOTAL	{  public static final String NAME = "LATEST_COLOR_TOTAL",	CONTENT = "@LATEST_COLOR_TOTAL",   KEY_CONSTRAINT = "",                         TYPE = "INTEGER",    NULL_CONSTRAINT = "";           }
				public class LATEST_BLACK_TOTAL	{  public static final String NAME = "LATEST_BLACK_TOTAL",	CONTENT = "@LATEST_BLACK_TOTAL",   KEY_CONSTRAINT = "",                         TYPE = "INTEGER",    NULL_CONSTRAINT = "";           }
			}

		}

		/**
		 * Alert detail table that pairs with LATEST_STATUS_INFO. It uses the same column list as
		 * ALERT_INFO.
		 */
		public class LATEST_ALERT_INFO
		{
			public static final String TBL_NAME		        = "LATEST_ALERT_INFO";
			public class FLD_INFO
			{
				public class ALERT_ID			{  public static final String NAME = "ALERT_ID",		CONTENT = "@ALERT_ID",	          KEY_CONSTRAINT = "",             TYPE = "INTEGER",    NULL_CONSTRAINT = "NOT NULL"  ;   }
				public class A_TYPE_MAJOR		{  public static final String NAME = "A_TYPE_MAJOR",	CONTENT = "@A_TYPE_MAJOR",	      KEY_CONSTRAINT = "",             TYPE = "INTEGER",    NULL_CONSTRAINT = ""          ;   }
				public class A_TYPE_MINOR		{  public static final String NAME = "A_TYPE_MINOR",	CONTENT = "@A_TYPE_MINOR",	      KEY_CONSTRAINT = "",             TYPE = "INTEGER",    NULL_CONSTRAINT = ""          ;   }
				/**
				 * The only column that differs from ALERT_INFO. It is declared LONG, which gives
				 * NUMERIC affinity, where ALERT_INFO.A_CODE is INTEGER.
				 */
				public class A_CODE			    {  public static final String NAME = "A_CODE", 		    CONTENT = "@A_CODE", 		      KEY_CONSTRAINT = "",             TYPE = "LONG",       NULL_CONSTRAINT = ""         ;   }
				public class A_DESC			    {  public static final String NAME = "A_DESC", 		    CONTENT = "@A_DESC", 		      KEY_CONSTRAINT = "",             TYPE = "TEXT", 	  NULL_CONSTRAINT = ""          ;   }
				public class ISLOCATION		    {  public static final String NAME = "ISLOCATION",		CONTENT = "@ISLOCATION",	      KEY_CONSTRAINT = "",             TYPE = "INTEGER",    NULL_CONSTRAINT = ""          ;   }
				public class A_LOCATION			{  public static final String NAME = "A_LOCATION",		CONTENT = "@A_LOCATION",	      KEY_CONSTRAINT = "",             TYPE = "TEXT",       NULL_CONSTRAINT = ""          ;   }
			}

		}

		/**
		 * ROM version rows for each device. None of its columns carries a key constraint, and
		 * ROM_ITEM_INDEX sits beside the version name and code, so one device and timestamp can
		 * have several rows.
		 */
		public class ROMVERSION_INFO
		{
			public static final String TBL_NAME		        = "ROMVERSION_INFO";
			public class FLD_INFO
			{
				/**
				 * Same DEVICE_ID, ERP_ID and datetime columns, with the same NOT NULL rules, as
				 * the status tables.
				 */
				public class DEVICE_ID			{  public static final String NAME = "DEVICE_ID",			CONTENT = "@DEVICE_ID",		 	KEY_CONSTRAINT = "",                   TYPE = "TEXT",		NULL_CONSTRAINT = "NOT NULL";		}
				public class ERP_ID			    {  public static final String NAME = "ERP_ID",			    CONTENT = "@ERP_ID",			KEY_CONSTRAINT = "",                   TYPE = "TEXT",		NULL_CONSTRAINT = "";				}
				public class DCA_DATETIME		{  public static final String NAME = "DCA_DATETIME",		CONTENT = "@DCA_DATETIME",		KEY_CONSTRAINT = "",                   TYPE = "TEXT",		NULL_CONSTRAINT = "NOT NULL";		}
				public class DEVICE_DATETIME    {  public static final String NAME = "DEVICE_DATETIME",		CONTENT = "@DEVICE_DATETIME",	KEY_CONSTRAINT = "",				   TYPE = "TEXT",		NULL_CONSTRAINT = "NOT NULL";		}
				/**
				 * Nullable INTEGER. ROM_VERSION_NAME and ROM_VERSION_CODE are both TEXT, so a
				 * version code is compared as a string, not as a number.
				 */
				public class ROM_ITEM_INDEX		{  public static final String NAME = "ROM_ITEM_INDEX",		CONTENT = "@ROM_ITEM_INDEX",	KEY_CONSTRAINT = "",                   TYPE = "INTEGER",	NULL_CONSTRAINT = "";				}
				public class ROM_VERSION_NAME	{  public static final String NAME = "ROM_VERSION_NAME",	CONTENT = "@ROM_VERSION_NAME",	KEY_CONSTRAINT = "",                   TYPE = "TEXT",		NULL_CONSTRAINT = "";				}
				public class ROM_VERSION_CODE	{  public static final String NAME = "ROM_VERSION_CODE",	CONTENT = "@ROM_VERSION_CODE",	KEY_CONSTRAINT = "",                   TYPE = "TEXT",		NULL_CONSTRAINT = "";				}

			}

		}

		/**
		 * Option rows for each device. Like ROMVERSION_INFO it has no key column, and
		 * OPT_ITEM_INDEX plays the same role as ROM_ITEM_INDEX.
		 */
		public class OPTION_INFO
		{
			public static final String TBL_NAME		        = "OPTION_INFO";
			public class FLD_INFO
			{
				/**
				 * NOT NULL, like the two datetime columns below it. ERP_ID is the only shared
				 * header column that may be null.
				 */
				public class DEVICE_ID	{  public static final String NAME = "DEVICE_ID",		CONTENT = "@DEVICE_ID",		   KEY_CONSTRAINT = "",		TYPE = "TEXT",		NULL_CONSTRAINT = "NOT NULL";	}
				public class ERP_ID 	{  public static final String NAME = "ERP_ID", 			CONTENT = "@ERP_ID",			   KEY_CONSTRAINT = "",		TYPE = "TEXT",		NULL_CONSTRAINT = "";			}
				public class DCA_DATETIME	{  public static final String NAME = "DCA_DATETIME",	CONTENT = "@DCA_DATETIME",		   KEY_CONSTRAINT = "",		TYPE = "TEXT",		NULL_CONSTRAINT = "NOT NULL";	}
				public class DEVICE_DATETIME{  public static final String NAME = "DEVICE_DATETIME",	CONTENT = "@DEVICE_DATETIME",	   KEY_CONSTRAINT = "",		TYPE = "TEXT",		NULL_CONSTRAINT = "NOT NULL";	}
				public class OPT_ITEM_INDEX {  public static final String NAME = "OPT_ITEM_INDEX",	CONTENT = "@OPT_ITEM_INDEX",	   KEY_CONSTRAINT = "",		TYPE = "INTEGER",	NULL_CONSTRAINT = "";			}

				/**
				 * OPT_TYPE is an INTEGER, while OPT_NAME and OPT_STATUS are TEXT, so the status is
				 * stored as a string value.
				 */
				public class OPT_TYPE		{  public static final String NAME = "OPT_TYPE",		CONTENT = "@OPT_TYPE",			   KEY_CONSTRAINT = "",		TYPE = "INTEGER",	NULL_CONSTRAINT = "";			}
				public class OPT_NAME		{  public static final String NAME = "OPT_NAME",		CONTENT = "@OPT_NAME",			   KEY_CONSTRAINT = "",		TYPE = "TEXT",		NULL_CONSTRAINT = "";			}
				public class OPT_STATUS     {  public static final String NAME = "OPT_STATUS",		CONTENT = "@OPT_STATUS",		   KEY_CONSTRAINT = "",		TYPE = "TEXT",		NULL_CONSTRAINT = "";			}

			}
		}


		/**
		 * Counter history table with its own autoincrement ID key and no uniqueness on DEVICE_ID,
		 * so each insert adds a new row rather than replacing an earlier one.
		 */
		public class TOTAL_COUNTER_INFO_KIP
		{
			public static final String TBL_NAME		        = "TOTAL_COUNTER_INFO_KIP";
			public class FLD_INFO
			{
				/**
				 * Named ID rather than ALERT_ID, but built the same way: an INTEGER rowid alias
				 * with AUTOINCREMENT.
				 */
				public class ID				{  public static final String NAME = "ID",				CONTENT = "@ID",			   KEY_CONSTRAINT = "PRIMARY KEY AUTOINCREMENT",TYPE = "INTEGER",NULL_CONSTRAINT = "NOT NULL";	}
				public class DEVICE_ID		{  public static final String NAME = "DEVICE_ID",		CONTENT = "@DEVICE_ID",		   KEY_CONSTRAINT = "",TYPE = "TEXT",NULL_CONSTRAINT = "NOT NULL";			}
				public class ERP_ID 		{  public static final String NAME = "ERP_ID", 			CONTENT = "@ERP_ID",			   KEY_CONSTRAINT = "",TYPE = "TEXT",NULL_CONSTRAINT = "";					}
				public class DCA_DATETIME	{  public static final String NAME = "DCA_DATETIME",	CONTENT = "@DCA_DATETIME",		   KEY_CONSTRAINT = "",TYPE = "TEXT",NULL_CONSTRAINT = "NOT NULL";			}
				public class DEVICE_DATETIME{  public static final String NAME = "DEVICE_DATETIME",	CONTENT = "@DEVICE_DATETIME",	   KEY_CONSTRAINT = "",TYPE = "TEXT",NULL_CONSTRAINT = "NOT NULL";			}
				/**
				 * TOTAL and METER_A to METER_C are nullable INTEGER counters. Each has a matching
				 * _UNIT column further down.
				 */
				public class TOTAL			{  public static final String NAME = "TOTAL",			CONTENT = "@TOTAL",			   KEY_CONSTRAINT = "",TYPE = "INTEGER",			NULL_CONSTRAINT = "";	}
				public class METER_A		{  public static final String NAME = "METER_A",			CONTENT = "@METER_A",		   KEY_CONSTRAINT = "",TYPE = "INTEGER",			NULL_CONSTRAINT = "";	}
				public class METER_B		{  public static final String NAME = "METER_B",			CONTENT = "@METER_B",		   KEY_CONSTRAINT = "",TYPE = "INTEGER",			NULL_CONSTRAINT = "";	}
				public class METER_C		{  public static final String NAME = "METER_C",			CONTENT = "@METER_C",		   KEY_CONSTRAINT = "",TYPE = "INTEGER",			NULL_CONSTRAINT = "";	}
				/**
				 * Unit columns paired by name with the counters above: TOTAL with TOTAL_UNIT, and
				 * METER_A with METER_A_UNIT. All of them are nullable INTEGER.
				 */
				public class TOTAL_UNIT		{  public static final String NAME = "TOTAL_UNIT",		CONTENT = "@TOTAL_UNIT",	   KEY_CONSTRAINT = "",TYPE = "INTEGER",			NULL_CONSTRAINT = "";	}
				public class METER_A_UNIT	{  public static final String NAME = "METER_A_UNIT",		CONTENT = "@METER_A_UNIT",	   KEY_CONSTRAINT = "",TYPE = "INTEGER",			NULL_CONSTRAINT = "";	}
				public class METER_B_UNIT	{  public static final String NAME = "METER_B_UNIT",	CONTENT = "@METER_B_UNIT",	   KEY_CONSTRAINT = "",TYPE = "INTEGER",			NULL_CONSTRAINT = ""; 	}
				public class METER_C_UNIT	{  public static final String NAME = "METER_C_UNIT",	CONTENT = "@METER_C_UNIT",	   KEY_CONSTRAINT = "",TYPE = "INTEGER",			NULL_CONSTRAINT = ""; 	}
			}
		}



	}




}
