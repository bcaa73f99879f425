/*
 * Holds compile-time string constants that describe the LAST_EXECUTE_PROC_INFO table in the
 * LastExecuteProcInfo.db SQLite file. For each column it gives a name, an @-prefixed token, a
 * SQLite type name and the key and null constraint text. The nested classes only group these
 * values, so callers use the full path, such as
 * LastProcExeStateTbl.LAST_EXECUTE_PROC_INFO.FLD_INFO.STATUS.TYPE. Callers compile the constants
 * in, so they must be rebuilt after any edit here.
 */
package kmbt.DCA.SQLite.LastExecutionProcessState;

public class SQLite_LastProcExeStateDef {

	public static final String DEF_SQLITE_DATABSE_FILE = "LastExecuteProcInfo.db";

	// データベース（テーブル）定義
	public class LastProcExeStateTbl {

		/* テーブル名：LAST_EXECUTE_PROC_INFO */
		public class LAST_EXECUTE_PROC_INFO {
			public static final String TBL_NAME = "LAST_EXECUTE_PROC_INFO";

			/* フィールド定義 */
			public class FLD_INFO {

				/*
				 *  フィールド：プロセスID フィールド
				 */
				public class PROCESS_ID {
					public static final String NAME = "PROCESS_ID";
					public static final String CONTENT = "@" + NAME;
					public static final String TYPE = "INTEGER";
					/**
					 * If these parts form a SQLite column definition, INTEGER PRIMARY KEY makes
					 * PROCESS_ID the rowid alias; without AUTOINCREMENT, SQLite can reuse a number
					 * it assigned once the row with the highest id is deleted.
					 */
					public static final String KEY_CONSTRAINT = "PRIMARY KEY";
					public static final String NULL_CONSTRAINT = "NOT NULL";
					// AUTOINCREMENTは入れないでおく
				}

				/*
				 *  フィールド：ステータス
				 */
				public class STATUS {
					public static final String NAME = "STATUS";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = ""; //NULL条件無し
				}

				/*
				 *  フィールド：前回実行時間
				 */
				public class LAST_EXECUTION_TIME {
					public static final String NAME = "LAST_EXECUTION_TIME";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "TEXT";
					public static final String NULL_CONSTRAINT = ""; //NULL条件無し
				}

				/*
				 *  フィールド：結果
				 */
				public class RESULT {
					public static final String NAME = "RESULT";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = ""; //NULL条件無し
				}
			}
		}
	}
}
