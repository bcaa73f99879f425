/*
 * Holds the SQLite database file name and, as nested constant classes, the definitions of every
 * table and column in the operation history store. Each column is a class of five strings: NAME as
 * used in SQL, CONTENT as NAME prefixed with @, TYPE, KEY_CONSTRAINT and NULL_CONSTRAINT, where an
 * empty string means no constraint. SQLite_OPERATIONHISTORY reads them by full path, for example
 * OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.HIST_ID.NAME, to name tables and columns in
 * its inserts, selects, deletes and ALTER statement. Its two CREATE statements spell the names out
 * instead, so any rename here must be repeated there.
 */
package kmbt.DCA.SQLite.OperationHistory;

/**
 * Every member is a static final compile-time constant, so the nested inner classes are read by
 * type name and never need an instance.
 */
public class SQLite_OperationHistoryDef
{
    //CONTSTANTS
	public static final String  DEF_SQLITE_DATABSE_OPERATION_HISTORY			= "OperationHistory.db";
	
	/**
	 * Both tables define their own HIST_ID, RESULT and ERR_CODE classes; grouping them under
	 * per-table classes keeps those same-named columns apart by path.
	 */
	public class OpeHistoryInfoSQLiteTbl
	{
		/**
		 * Header table: one row per recorded operation, holding its times, outcome, command and
		 * optional counter job schedule.
		 */
		public class OPE_HISTORY_INFO
		{
			/**
			 * !!!! Warning !!!!
			 * given name of tables and columns has meaning need not change names;
			 * 
 			 * CREATE TABLE "OPE_HISTORY_INFO" (
			 * 		HIST_ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
			 * 		HIST_DATE TEXT NOT NULL,
			 * 		HIST_CONTENT INTEGER NOT NULL,
			 * 		RESULT INTEGER NOT NULL,
			 * 		ERR_CODE INTEGER,
			 * 		START_TIME TEXT NOT NULL,
			 * 		END_TIME TEXT,
			 * 		COMMAND INTEGER NOT NULL,
			 * 		JOB_ID TEXT,
			 * 		ADDITIONAL_INFO TEXT,
			 * 		REL_JOB_ID TEXT,
			 * 		REL_DEV_ID TEXT,
			 * 		JOB_TYPE INTEGER,
	         *      JOB_DATE TEXT,
	         *      JOB_WEEK TEXT,
	         *      JOB_TIME TEXT
			 * )
			 * 
			 */
			
			public static final String TBL_NAME 								= "OPE_HISTORY_INFO"; 
														
			/**
			 * Column classes follow table order, the same order the insert builder uses when it
			 * lists columns.
			 */
			public class FLD_INFO
			{
				/**
				 * AUTOINCREMENT stops SQLite from reusing the ID of a deleted row, so IDs keep
				 * rising after old history is purged and the highest ID is always the newest row.
				 */
				public class HIST_ID 
				{
					public static final String NAME 								= "HIST_ID";
					public static final String CONTENT 							= "@" + HIST_ID.NAME;
					public static final String TYPE 								= "INTEGER";
					public static final String KEY_CONSTRAINT 					= "PRIMARY KEY AUTOINCREMENT";
					public static final String NULL_CONSTRAINT					= "NOT NULL";
				}
				
				/**
				 * Text in yyyy/MM/dd HH:mm:ss, written in the JVM default zone; the purge queries
				 * compare this column as text against a cutoff in that same format.
				 */
				public class HIST_DATE 
				{
					public static final String NAME 								= "HIST_DATE";
					public static final String CONTENT 						= "@" + HIST_DATE.NAME;
					public static final String TYPE 								= "TEXT";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "NOT NULL";
				}
				
				/**
				 * Holds the getIndex value of the operation's content enum, just as RESULT and
				 * COMMAND hold indexes of their enums.
				 */
				public class HIST_CONTENT 
				{
					public static final String NAME 								= "HIST_CONTENT";
					public static final String CONTENT 						= "@" + HIST_CONTENT.NAME;
					public static final String TYPE 								= "INTEGER";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "NOT NULL";
				}
				
				public class RESULT 
				{
					public static final String NAME 								= "RESULT";
					public static final String CONTENT 						= "@" + RESULT.NAME;
					public static final String TYPE 								= "INTEGER";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "NOT NULL";
				}
				
				/**
				 * Both constraint strings are empty, so the column is nullable, and its definition
				 * reduces to name and type.
				 */
				public class ERR_CODE 
				{
					public static final String NAME 								= "ERR_CODE";
					public static final String CONTENT 						= "@" + ERR_CODE.NAME;
					public static final String TYPE 								= "INTEGER";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "";
				}
				
				/**
				 * Written in UTC, unlike HIST_DATE, and required, so the insert builder rejects
				 * operations without a start time.
				 */
				public class START_TIME 
				{
					public static final String NAME 								= "START_TIME";
					public static final String CONTENT 						= "@" + START_TIME.NAME;
					public static final String TYPE 								= "TEXT";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "NOT NULL";
				}
				
				/**
				 * Nullable, but the insert builder writes empty text when an operation has no end
				 * time.
				 */
				public class END_TIME 
				{
					public static final String NAME 								= "END_TIME";
					public static final String CONTENT 						= "@" + END_TIME.NAME;
					public static final String TYPE 								= "TEXT";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "";
				}
				
				public class COMMAND 
				{
					public static final String NAME 								= "COMMAND";
					public static final String CONTENT 						= "@" + COMMAND.NAME;
					public static final String TYPE 								= "INTEGER";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "NOT NULL";
				}
				
				public class JOB_ID 
				{
					public static final String NAME 								= "JOB_ID";
					public static final String CONTENT 						= "@" + JOB_ID.NAME;
					public static final String TYPE 								= "TEXT";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "";
				}
				
				public class ADDITIONAL_INFO
				{
					public static final String NAME 								= "ADDITIONAL_INFO";
					public static final String CONTENT 						= "@" + ADDITIONAL_INFO.NAME;
					public static final String TYPE 								= "TEXT";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "";
				}
				
				public class REL_JOB_ID
				{
					public static final String NAME 								= "REL_JOB_ID";
					public static final String CONTENT 						= "@" + REL_JOB_ID.NAME;
					public static final String TYPE 								= "TEXT";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "";
				}
				
				public class REL_DEV_ID
				{
					public static final String NAME 								= "REL_DEV_ID";
					public static final String CONTENT 						= "@" + REL_DEV_ID.NAME;
					public static final String TYPE 								= "TEXT";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "";
				}
				
				/**
				 * Written as 0 when the operation has no counter job info or no job type.
				 */
				public class JOB_TYPE
				{
					public static final String NAME 								= "JOB_TYPE";
					public static final String CONTENT 						= "@" + JOB_TYPE.NAME;
					public static final String TYPE 								= "INTEGER";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "";
				}
				
				/**
				 * Comma-separated day numbers taken from the counter job info, for example 1,15.
				 */
				public class JOB_DATE
				{
					public static final String NAME 								= "JOB_DATE";
					public static final String CONTENT 						= "@" + JOB_DATE.NAME;
					public static final String TYPE 								= "TEXT";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "";
				}
				
				/**
				 * Comma-separated getIndex values of the scheduled days, in the order they are
				 * listed.
				 */
				public class JOB_WEEK
				{
					public static final String NAME 								= "JOB_WEEK";
					public static final String CONTENT 						= "@" + JOB_WEEK.NAME;
					public static final String TYPE 								= "TEXT";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "";
				}
				
				/**
				 * Takes the counter job info's getFormattedTime text as it is given.
				 */
				public class JOB_TIME
				{
					public static final String NAME 								= "JOB_TIME";
					public static final String CONTENT 						= "@" + JOB_TIME.NAME;
					public static final String TYPE 								= "TEXT";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "";
				}
			}
			
		}
		
		/**
		 * Detail table: one row per device involved in an operation, linked to its header row by
		 * HIST_ID.
		 */
		public class OPE_HISTORY_DETAIL_INFO
		{
			/**
			 * !!!! Warning !!!!
			 * given name of tables and columns has meaning need not change names;
			 * 
 			 * CREATE TABLE OPE_HISTORY_DETAIL_INFO (
			 * 		HIST_ID INTEGER NOT NULL,
			 * 		DEVICE_ID TEXT NOT NULL,
			 * 		RESULT INTEGER NOT NULL,
			 * 		ERR_CODE INTEGER,
			 * 		SERIAL_NUMBER TEXT,
			 * 		PRODUCT TEXT,
			 *      MANUFACTURE TEXT
			 * )
			 * 
			 */
			
			public static final String TBL_NAME 								= "OPE_HISTORY_DETAIL_INFO"; 
														
			public class FLD_INFO
			{
				/**
				 * No key constraint here, unlike the header's HIST_ID, so several device rows
				 * share one value; purging deletes them with IN over a list of these IDs.
				 */
				public class HIST_ID 
				{
					public static final String NAME 								= "HIST_ID";
					public static final String CONTENT 							= "@" + HIST_ID.NAME;
					public static final String TYPE 								= "INTEGER";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "NOT NULL";
				}
				
				/**
				 * Required: the detail insert always writes this as a quoted value, escaped for
				 * embedded quotes.
				 */
				public class DEVICE_ID 
				{
					public static final String NAME 								= "DEVICE_ID";
					public static final String CONTENT 							= "@" + DEVICE_ID.NAME;
					public static final String TYPE 								= "TEXT";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "NOT NULL";
				}
				
				/**
				 * Holds the getIndex value of each device's own result, separate from the header's
				 * overall RESULT.
				 */
				public class RESULT 
				{
					public static final String NAME 								= "RESULT";
					public static final String CONTENT 						= "@" + RESULT.NAME;
					public static final String TYPE 								= "INTEGER";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "NOT NULL";
				}
				
				public class ERR_CODE 
				{
					public static final String NAME 								= "ERR_CODE";
					public static final String CONTENT 							= "@" + ERR_CODE.NAME;
					public static final String TYPE 								= "INTEGER";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "";
				}
				
				public class SERIAL_NUMBER 
				{
					public static final String NAME 								= "SERIAL_NUMBER";
					public static final String CONTENT 						= "@" + SERIAL_NUMBER.NAME;
					public static final String TYPE 								= "TEXT";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "";
				}
				
				public class PRODUCT 
				{
					public static final String NAME 								= "PRODUCT";
					public static final String CONTENT 						= "@" + PRODUCT.NAME;
					public static final String TYPE 								= "TEXT";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "";
				}
				
				/**
				 * The ALTER builder reads all four strings of this class; the empty KEY_CONSTRAINT
				 * and NULL_CONSTRAINT leave the added column nullable and unkeyed.
				 */
				public class MANUFACTURE 
				{
					public static final String NAME 								= "MANUFACTURE";
					public static final String CONTENT 							= "@" + MANUFACTURE.NAME;
					public static final String TYPE 								= "TEXT";
					public static final String KEY_CONSTRAINT 					= "";
					public static final String NULL_CONSTRAINT					= "";
				}
			}
			
		}
	}

}
