/*
 * Holds only compile-time string constants that describe an SQLite counter-history database: the
 * database file name, two datetime labels and two tables laid out column by column. Each table is
 * a nested class with a TBL_NAME and a FLD_INFO class, and each class inside FLD_INFO describes
 * one column through NAME, CONTENT, KEY_CONSTRAINT, TYPE and NULL_CONSTRAINT. CONTENT is always
 * "@" followed by NAME, which is the form SQLite accepts for a named bound parameter, so one class
 * supplies both the column name and its placeholder. There are no methods and no mutable state.
 * Other code reads these values by qualified name, and because they are constant expressions the
 * compiler copies them into that code, so any code that uses a changed value must be rebuilt.
 */
package kmbt.DCA.SQLite.CounterHistory;

/**
 * Every member reached through this class is static, so the nesting only groups names and no
 * instance is needed to read them. The nested classes are inner, not static. Before Java 16 an
 * inner class may only hold static fields that are constant variables, so every new field must be
 * a static final String built from literals or other constants, as "@" + NAME is, or the class
 * will not compile on older compilers.
 */
public class SQLite_CounterHistoryDef {
	
	 /**
	  * A bare file name with no directory part, so the code that opens it decides where the file
	  * is placed.
	  */
	 public static final String DEF_SQLITE_DATABSE_COMMON = "CounterHistory.db";
	
	 /**
	  * DEF_MIN_DCA_DATETIME and DEF_MAX_DCA_DATETIME sit outside both tables and have no TYPE or
	  * constraint constants. Their strings also differ from the DCA_DATETIME column name, so
	  * nothing here makes them columns of either table.
	  */
	 public static final String DEF_MIN_DCA_DATETIME = "MIN_DCA_DATETIME";
	 public static final String DEF_MAX_DCA_DATETIME = "MAX_DCA_DATETIME";
	 
	 /**
	  * Each table class is self-contained. A new table is a sibling class with its own TBL_NAME
	  * and FLD_INFO that follows the pattern below.
	  */
	 public class CounterHistorySQLiteTbl{
		 //==== TBL FOR COUNTER HISTORY RANGE
	 	public class COUNTER_HISTORY_RANGE_INFO{
	 		/**
	 		 * This table holds one row per device, because DEVICE_ID is the primary key and SQLite
	 		 * rejects a second row with the same DEVICE_ID unless the write replaces the first.
	 		 * Every other column is nullable. TBL_NAME matches its class name, and every NAME
	 		 * below matches its class, so a constant maps directly to the SQL identifier it
	 		 * yields.
	 		 */
	 		public static final String TBL_NAME = "COUNTER_HISTORY_RANGE_INFO";
	 		
	 		/**
	 		 * Apart from TC, TC_UNIT and LAST_UPDATE_DATE, the columns come in start and end
	 		 * pairs: total, size, eco and supply counters, device status alert, ROM version and
	 		 * option info, all TEXT. TC and TC_UNIT are the only INTEGER columns in this table.
	 		 */
	 		public class FLD_INFO{
	 			/**
	 			 * NOT NULL is declared explicitly because SQLite lets a non-integer PRIMARY KEY
	 			 * column hold NULL, and several NULL keys would not clash with each other. Without
	 			 * it, the one-row-per-device rule would not hold for NULL.
	 			 */
	 			public class DEVICE_ID{public static final String NAME = "DEVICE_ID"; 			 public static final String CONTENT = "@" + NAME;  
						public static final String KEY_CONSTRAINT = "PRIMARY KEY"; public static final String TYPE = "TEXT";	public static final String NULL_CONSTRAINT = "NOT NULL"; }
	 			public class TC{public static final String NAME = "TC"; 	  public static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class TC_UNIT{public static final String NAME = "TC_UNIT"; 	  public static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			/**
	 			 * SQLite has no date type, so this column and every *_TIME and *_DATE column is
	 			 * compared as text. Ordering, MIN and MAX are only right when every value uses one
	 			 * fixed-width, most-significant-first layout such as YYYY-MM-DD HH:MM:SS, because
	 			 * as text '9' sorts after '10'.
	 			 */
	 			public class LAST_UPDATE_DATE{public static final String NAME = "LAST_UPDATE_DATE"; 	  public static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";public static final String NULL_CONSTRAINT = "";    }
	 			/**
	 			 * The start and end of each pair are separate nullable columns. The schema
	 			 * enforces neither that start is not later than end nor that both halves are set
	 			 * together, so a row may hold a start with a NULL end.
	 			 */
	 			public class TOTAL_COUNTER_START_TIME{public static final String NAME = "TOTAL_COUNTER_START_TIME";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "";  }
	 			public class TOTAL_COUNTER_END_TIME{public static final String NAME = "TOTAL_COUNTER_END_TIME";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "";  }
	 			public class SIZE_COUNTER_START_TIME{public static final String NAME = "SIZE_COUNTER_START_TIME";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "";  }
	 			public class SIZE_COUNTER_END_TIME{public static final String NAME = "SIZE_COUNTER_END_TIME";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "";  }
	 			public class ECO_COUNTER_START_TIME{public static final String NAME = "ECO_COUNTER_START_TIME";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "";  }
	 			public class ECO_COUNTER_END_TIME{public static final String NAME = "ECO_COUNTER_END_TIME";	 			public  static final String CONTENT = "@" + NAME;
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "";  }
	 			public class SUPPLY_COUNTER_START_TIME{public static final String NAME = "SUPPLY_COUNTER_START_TIME";	 			public  static final String CONTENT = "@" + NAME; 					
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "";  }
	 			public class SUPPLY_COUNTER_END_TIME{public static final String NAME = "SUPPLY_COUNTER_END_TIME";	 			public  static final String CONTENT = "@" + NAME;
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "";  }
	 			/**
	 			 * The device status alert pair follows the same TEXT, nullable, no-key layout as
	 			 * the counter pairs above it.
	 			 */
	 			public class DEVICE_STATUS_ALERT_START_TIME{public static final String NAME = "DEVICE_STATUS_ALERT_START_TIME";	 			public  static final String CONTENT = "@" + NAME; 
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "";  }
	 			public class DEVICE_STATUS_ALERT_END_TIME{public static final String NAME = "DEVICE_STATUS_ALERT_END_TIME";	 			public  static final String CONTENT = "@" + NAME; 
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "";  }
	 			/**
	 			 * The ROM version and option info pairs end in _DATE instead of _TIME, so a name
	 			 * written as ROM_VERSION_START_TIME or OPTION_INFO_END_TIME matches no column in
	 			 * this table.
	 			 */
	 			public class ROM_VERSION_START_DATE{public static final String NAME = "ROM_VERSION_START_DATE";	 			public  static final String CONTENT = "@" + NAME; 
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "";  }
	 			public class ROM_VERSION_END_DATE{public static final String NAME = "ROM_VERSION_END_DATE";	 			public  static final String CONTENT = "@" + NAME; 
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "";  }
	 			public class OPTION_INFO_START_DATE{public static final String NAME = "OPTION_INFO_START_DATE";	 			public  static final String CONTENT = "@" + NAME; 
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "";  }
	 			public class OPTION_INFO_END_DATE{public static final String NAME = "OPTION_INFO_END_DATE";	 			public  static final String CONTENT = "@" + NAME; 
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "";  }
	 			}
	 		}
	 	/**
	 	 * Rows here form a history. DEVICE_ID is NOT NULL but not a key, so one device may have
	 	 * many rows, and the ID column tells them apart.
	 	 */
	 	public class TOTAL_COUNTER_INFO{
	 		public static final String TBL_NAME = "TOTAL_COUNTER_INFO";
	 		
	 		/**
	 		 * Apart from ID, DEVICE_ID, ERP_ID and the two datetimes, every column is a nullable
	 		 * INTEGER counter named by a prefix (C, P, L, LC, LP, D, DC, DP, LD, LDC) plus a
	 		 * suffix. The TOTAL group uses TOTAL, TOTAL_COLOR and TOTAL_BW instead.
	 		 */
	 		public class FLD_INFO{
	 			/**
	 			 * SQLite accepts AUTOINCREMENT only on a column declared exactly INTEGER PRIMARY
	 			 * KEY, so TYPE must stay "INTEGER"; "INT" would make table creation fail. The
	 			 * column then aliases the rowid, and SQLite never reuses the id of a deleted row.
	 			 */
	 			public class ID{public static final String NAME = "ID"; 			 public static final String CONTENT = "@" + NAME;  
						public static final String KEY_CONSTRAINT = "PRIMARY KEY AUTOINCREMENT"; public static final String TYPE = "INTEGER";	public static final String NULL_CONSTRAINT = "NOT NULL"; }
	 			public class DEVICE_ID{public static final String NAME = "DEVICE_ID"; 	public static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "NOT NULL";  }
	 			/**
	 			 * ERP_ID is the one nullable TEXT column. DEVICE_ID, DCA_DATETIME and
	 			 * DEVICE_DATETIME are NOT NULL, so an insert that omits any of the three fails.
	 			 */
	 			public class ERP_ID{public static final String NAME = "ERP_ID";	public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "";  }
	 			/**
	 			 * Each row keeps two separate datetimes, both NOT NULL TEXT. The text-ordering
	 			 * rule noted for the range table applies to both, and to any MIN or MAX taken over
	 			 * them.
	 			 */
	 			public class DCA_DATETIME{public static final String NAME = "DCA_DATETIME";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "NOT NULL";  }
	 			public class DEVICE_DATETIME{public static final String NAME = "DEVICE_DATETIME";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "TEXT";  public static final String NULL_CONSTRAINT = "NOT NULL";  }
	 			/**
	 			 * The TOTAL group has only three columns. The C, P, LC, LP, DC and DP groups each
	 			 * have five suffixes (TOTAL, COLOR, BW, MONO, TWO), while L, D, LD and LDC each
	 			 * have three (TOTAL, COLOR, BW). So a name such as L_MONO or LDC_TWO has no
	 			 * column.
	 			 */
	 			public class TOTAL{public static final String NAME = "TOTAL";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class TOTAL_COLOR{public static final String NAME = "TOTAL_COLOR";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class TOTAL_BW{public static final String NAME = "TOTAL_BW";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class C_TOTAL{public static final String NAME = "C_TOTAL";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class C_COLOR{public static final String NAME = "C_COLOR";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class C_BW{public static final String NAME = "C_BW";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			/**
	 			 * The counters have INTEGER affinity and no NOT NULL, so a missing value stays
	 			 * NULL. In SQL, C_MONO + C_TWO is NULL if either is NULL, while SUM over a column
	 			 * skips NULL rows. Queries that combine counters must account for this.
	 			 */
	 			public class C_MONO{public static final String NAME = "C_MONO";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class C_TWO{public static final String NAME = "C_TWO";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class P_TOTAL{public static final String NAME = "P_TOTAL";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class P_COLOR{public static final String NAME = "P_COLOR";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class P_BW{public static final String NAME = "P_BW";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class P_MONO{public static final String NAME = "P_MONO";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class P_TWO{public static final String NAME = "P_TWO";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			/**
	 			 * L_TOTAL starts the L-prefixed block. L itself has three suffixes, but LC and LP
	 			 * below it have five each, mirroring C and P.
	 			 */
	 			public class L_TOTAL{public static final String NAME = "L_TOTAL";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class L_COLOR{public static final String NAME = "L_COLOR";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class L_BW{public static final String NAME = "L_BW";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class LC_TOTAL{public static final String NAME = "LC_TOTAL";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class LC_COLOR{public static final String NAME = "LC_COLOR";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class LC_BW{public static final String NAME = "LC_BW";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class LC_MONO{public static final String NAME = "LC_MONO";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class LC_TWO{public static final String NAME = "LC_TWO";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }	 				 			
	 			/**
	 			 * LP_TOTAL begins a five-column block matching C, P and LC. All its columns are
	 			 * nullable INTEGER, like every counter in this table.
	 			 */
	 			public class LP_TOTAL{public static final String NAME = "LP_TOTAL";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class LP_COLOR{public static final String NAME = "LP_COLOR";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class LP_BW{public static final String NAME = "LP_BW";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class LP_MONO{public static final String NAME = "LP_MONO";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class LP_TWO{public static final String NAME = "LP_TWO";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			/**
	 			 * The D blocks repeat the L pattern: D has three suffixes, and DC and DP have five
	 			 * each.
	 			 */
	 			public class D_TOTAL{public static final String NAME = "D_TOTAL";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class D_COLOR{public static final String NAME = "D_COLOR";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class D_BW{public static final String NAME = "D_BW";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class DC_TOTAL{public static final String NAME = "DC_TOTAL";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class DC_COLOR{public static final String NAME = "DC_COLOR";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class DC_BW{public static final String NAME = "DC_BW";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			/**
	 			 * DC_MONO and DC_TWO exist, but D_MONO and D_TWO do not, so code that walks the
	 			 * suffixes must not assume every prefix has all five.
	 			 */
	 			public class DC_MONO{public static final String NAME = "DC_MONO";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class DC_TWO{public static final String NAME = "DC_TWO";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class DP_TOTAL{public static final String NAME = "DP_TOTAL";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class DP_COLOR{public static final String NAME = "DP_COLOR";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class DP_BW{public static final String NAME = "DP_BW";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class DP_MONO{public static final String NAME = "DP_MONO";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class DP_TWO{public static final String NAME = "DP_TWO";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			/**
	 			 * LD and LDC each have three suffixes, and there is no LDP block, so a name such
	 			 * as LDP_TOTAL matches no column.
	 			 */
	 			public class LD_TOTAL{public static final String NAME = "LD_TOTAL";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class LD_COLOR{public static final String NAME = "LD_COLOR";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class LD_BW{public static final String NAME = "LD_BW";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class LDC_TOTAL{public static final String NAME = "LDC_TOTAL";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			public class LDC_COLOR{public static final String NAME = "LDC_COLOR";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 			/**
	 			 * LDC_BW is the last column. A new column goes inside FLD_INFO as another nested
	 			 * class that defines all five constants, so code reading NAME, CONTENT,
	 			 * KEY_CONSTRAINT, TYPE and NULL_CONSTRAINT for each column still compiles.
	 			 */
	 			public class LDC_BW{public static final String NAME = "LDC_BW";	 			public  static final String CONTENT = "@" + NAME;  
	 					public static final String KEY_CONSTRAINT = ""; public static final String TYPE = "INTEGER";  public static final String NULL_CONSTRAINT = "";  }
	 		 }
	 	}
	 }
}
