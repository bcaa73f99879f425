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
                /**
                 * This column class sets the pattern that every other column repeats: NAME,
                 * CONTENT, KEY_CONSTRAINT, TYPE and NULL_CONSTRAINT, all static final Strings.
                 */
                public class LDC_MONO {
                    /**
                     * NAME is the column identifier as it appears in SQL; changing it renames the
                     * column for any code that reads this constant, but an existing database file
                     * keeps its old column until it is migrated.
                     */
                    public static final String NAME = "LDC_MONO";
                    public static final String CONTENT = "@"+NAME;
                    /**
                     * KEY_CONSTRAINT is empty for this column; the tables below put their key
                     * clause in this field instead.
                     */
                    public static final String KEY_CONSTRAINT = "";
                    /**
                     * SQLite stores INTEGER values as signed integers of up to 8 bytes, so a
                     * counter here can hold up to 9223372036854775807 before it no longer fits the
                     * integer storage class.
                     */
                    public static final String TYPE = "INTEGER";
                    /**
                     * NULL_CONSTRAINT is empty here, while the ID, DEVICE_ID and datetime columns
                     * of the tables below set it to "NOT NULL".
                     */
                    public static final String NULL_CONSTRAINT = "";
                }
                public class LDC_TWO {
                    public static final String NAME = "LDC_TWO";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                /**
                 * The LDP group begins here with LDP_TOTAL, followed by LDP_COLOR, LDP_BW,
                 * LDP_MONO and LDP_TWO, all INTEGER with no constraints.
                 */
                public class LDP_TOTAL {
                    public static final String NAME = "LDP_TOTAL";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class LDP_COLOR {
                    public static final String NAME = "LDP_COLOR";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class LDP_BW {
                    public static final String NAME = "LDP_BW";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class LDP_MONO {
                    public static final String NAME = "LDP_MONO";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class LDP_TWO {
                    public static final String NAME = "LDP_TWO";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                /**
                 * The SF group starts here with TOTAL, COLOR and BW columns, and SF_READTOTAL
                 * further down belongs to the same prefix.
                 */
                public class SF_TOTAL {
                    public static final String NAME = "SF_TOTAL";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class SF_COLOR {
                    public static final String NAME = "SF_COLOR";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class SF_BW {
                    public static final String NAME = "SF_BW";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                /**
                 * The LSF group mirrors the SF group: TOTAL, COLOR and BW here, plus LSF_READTOTAL
                 * after SF_READTOTAL.
                 */
                public class LSF_TOTAL {
                    public static final String NAME = "LSF_TOTAL";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class LSF_COLOR {
                    public static final String NAME = "LSF_COLOR";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class LSF_BW {
                    public static final String NAME = "LSF_BW";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                /**
                 * SF_READTOTAL and LSF_READTOTAL are declared after both groups rather than inside
                 * them, so any code that lists columns in declaration order sees them there.
                 */
                public class SF_READTOTAL {
                    public static final String NAME = "SF_READTOTAL";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class LSF_READTOTAL {
                    public static final String NAME = "LSF_READTOTAL";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                /**
                 * SCAN_SEND and SCAN_RECV are a pair of INTEGER columns with identical
                 * constraints; only their NAME and CONTENT values differ.
                 */
                public class SCAN_SEND {
                    public static final String NAME = "SCAN_SEND";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class SCAN_RECV {
                    public static final String NAME = "SCAN_RECV";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                /**
                 * JAM_TOTAL and TROUBLE_TOTAL are plain INTEGER columns; with NULL_CONSTRAINT
                 * empty, nothing in this definition forces a value to be present.
                 */
                public class JAM_TOTAL {
                    public static final String NAME = "JAM_TOTAL";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class TROUBLE_TOTAL {
                    public static final String NAME = "TROUBLE_TOTAL";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class ORIGINAL_TOTAL {
                    public static final String NAME = "ORIGINAL_TOTAL";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class PAPER_TOTAL {
                    public static final String NAME = "PAPER_TOTAL";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class TWO_COLOR_TOTAL {
                    public static final String NAME = "TWO_COLOR_TOTAL";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                /**
                 * SPECIAL_TOTAL, C_SPECIAL and P_SPECIAL are INTEGER columns grouped by the
                 * SPECIAL naming; C_SPECIAL and P_SPECIAL are used here only as they stand.
                 */
                public class SPECIAL_TOTAL {
                    public static final String NAME = "SPECIAL_TOTAL";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class C_SPECIAL {
                    public static final String NAME = "C_SPECIAL";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                public class P_SPECIAL {
                    public static final String NAME = "P_SPECIAL";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                /**
                 * SPECIAL_COLOR is the one column in this table whose TYPE is not INTEGER.
                 */
                public class SPECIAL_COLOR {
                    public static final String NAME = "SPECIAL_COLOR";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    /**
                     * With TEXT affinity SQLite stores numbers given for this column as text, so
                     * values read back from it are strings, not numbers.
                     */
                    public static final String TYPE = "TEXT";
                    public static final String NULL_CONSTRAINT = "";
                }
                /**
                 * TOTAL_UNITS_OUTPUT is the last column of this table and keeps the INTEGER,
                 * unconstrained pattern.
                 */
                public class TOTAL_UNITS_OUTPUT {
                    public static final String NAME = "TOTAL_UNITS_OUTPUT";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
	 		 }
	 	}//public class TOTAL_COUNTER_INFO

        /**
         * Describes a table named by TBL_NAME, with an auto-numbered ID, device and time columns,
         * and REAL-valued ECO_*_12 columns.
         */
        public class ECO_COUNTER_INFO{
            /**
             * TBL_NAME matches the class name; as a constant it can be placed directly into SQL
             * text without any instance of this class.
             */
            public static final String TBL_NAME = "ECO_COUNTER_INFO";
            /**
             * The first five columns here (ID, DEVICE_ID, ERP_ID, DCA_DATETIME, DEVICE_DATETIME)
             * appear with identical definitions in SIZE_COUNTER_INFO, declared separately in each
             * table.
             */
            public class FLD_INFO {
                /**
                 * ID is the row key; its three fields together make the column an INTEGER PRIMARY
                 * KEY AUTOINCREMENT that is NOT NULL.
                 */
                public class ID {
                    public static final String NAME = "ID";
                    public static final String CONTENT = "@"+NAME;
                    /**
                     * SQLite permits AUTOINCREMENT only on a column declared INTEGER PRIMARY KEY,
                     * so TYPE must stay "INTEGER" for this clause to be accepted; AUTOINCREMENT
                     * also means SQLite does not reuse the ids of deleted rows.
                     */
                    public static final String KEY_CONSTRAINT = "PRIMARY KEY AUTOINCREMENT";
                    public static final String TYPE = "INTEGER";
                    /**
                     * SQLite fills an INTEGER PRIMARY KEY itself when an insert leaves it out, so
                     * NOT NULL here does not require callers to supply ID.
                     */
                    public static final String NULL_CONSTRAINT = "NOT NULL";
                }
                
                /**
                 * DEVICE_ID is TEXT and NOT NULL, so an insert into this table that omits it, or
                 * gives NULL for it, fails with a constraint error.
                 */
                public class DEVICE_ID {
                    public static final String NAME = "DEVICE_ID";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "TEXT";
                    /**
                     * DEVICE_ID has no key clause, so nothing in this definition stops two rows
                     * from sharing the same DEVICE_ID; the table can hold many rows per device.
                     */
                    public static final String NULL_CONSTRAINT = "NOT NULL";
                }
                
                /**
                 * ERP_ID is TEXT with both constraints empty, so unlike DEVICE_ID it may be
                 * missing from a row and is then stored as NULL.
                 */
                public class ERP_ID {
                    public static final String NAME = "ERP_ID";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "TEXT";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                /**
                 * DCA_DATETIME is TEXT and NOT NULL; SQLite has no separate date type, so the
                 * value is kept as a string in whatever format the writer uses.
                 */
                public class DCA_DATETIME {
                    public static final String NAME = "DCA_DATETIME";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "TEXT";
                    /**
                     * Since these datetimes are strings, ordering or range filters on them compare
                     * text, and they give time order only if every row uses one fixed-width
                     * format.
                     */
                    public static final String NULL_CONSTRAINT = "NOT NULL";
                }
                
                /**
                 * DEVICE_DATETIME has the same TEXT, NOT NULL definition as DCA_DATETIME, so both
                 * must be given on every insert into this table.
                 */
                public class DEVICE_DATETIME {
                    public static final String NAME = "DEVICE_DATETIME";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "TEXT";
                    public static final String NULL_CONSTRAINT = "NOT NULL";
                }
                
                /**
                 * The six ECO_*_12 columns all have TYPE "REAL" and no constraints, so each may be
                 * NULL and holds a floating-point value.
                 */
                public class ECO_ENG_12 {
                    public static final String NAME = "ECO_ENG_12";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    /**
                     * With REAL affinity SQLite converts an integer written here to a
                     * floating-point value, so reading it back yields a double, for example 5
                     * comes back as 5.0.
                     */
                    public static final String TYPE = "REAL";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class ECO_CO2_12 {
                    public static final String NAME = "ECO_CO2_12";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "REAL";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                /**
                 * ECO_OPE_12 repeats the REAL, unconstrained definition of the other ECO_*_12
                 * columns.
                 */
                public class ECO_OPE_12 {
                    public static final String NAME = "ECO_OPE_12";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "REAL";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                /**
                 * ECO_PWR_12, ECO_IDLE_12 and ECO_SAVE_12 follow with the same definition; only
                 * NAME and CONTENT change.
                 */
                public class ECO_PWR_12 {
                    public static final String NAME = "ECO_PWR_12";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "REAL";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class ECO_IDLE_12 {
                    public static final String NAME = "ECO_IDLE_12";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "REAL";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                /**
                 * ECO_SAVE_12 is the last column of this table.
                 */
                public class ECO_SAVE_12 {
                    public static final String NAME = "ECO_SAVE_12";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "REAL";
                    public static final String NULL_CONSTRAINT = "";
                }
            }
        }//public class ECO_COUNTER_INFO

        /**
         * Describes a second table with the same five leading columns as ECO_COUNTER_INFO,
         * followed by INTEGER counters for the size and paper names listed here.
         */
        public class SIZE_COUNTER_INFO{
            /**
             * TBL_NAME is the only table-level constant; there are no index or foreign-key
             * definitions in this file.
             */
            public static final String TBL_NAME = "SIZE_COUNTER_INFO";
            public class FLD_INFO {
                /**
                 * Same definition as ECO_COUNTER_INFO's ID, but a separate class, so a change to
                 * one table's key leaves the other unchanged.
                 */
                public class ID {
                    public static final String NAME = "ID";
                    public static final String CONTENT = "@"+NAME;
                    /**
                     * As in the other table, this AUTOINCREMENT clause depends on TYPE being
                     * INTEGER and on the column being the primary key.
                     */
                    public static final String KEY_CONSTRAINT = "PRIMARY KEY AUTOINCREMENT";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "NOT NULL";
                }
                
                /**
                 * DEVICE_ID is required here too; NOT NULL and the lack of a key clause mean each
                 * row names a device and many rows may share one.
                 */
                public class DEVICE_ID {
                    public static final String NAME = "DEVICE_ID";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "TEXT";
                    public static final String NULL_CONSTRAINT = "NOT NULL";
                }
                
                /**
                 * ERP_ID may be NULL in this table as well, since both of its constraint fields
                 * are empty.
                 */
                public class ERP_ID {
                    public static final String NAME = "ERP_ID";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "TEXT";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                /**
                 * DCA_DATETIME and DEVICE_DATETIME, declared next, are both NOT NULL TEXT here, so
                 * the same format rule for text dates applies.
                 */
                public class DCA_DATETIME {
                    public static final String NAME = "DCA_DATETIME";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "TEXT";
                    public static final String NULL_CONSTRAINT = "NOT NULL";
                }
                
                public class DEVICE_DATETIME {
                    public static final String NAME = "DEVICE_DATETIME";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "TEXT";
                    public static final String NULL_CONSTRAINT = "NOT NULL";
                }
                
                /**
                 * The counters of this table start here; from OTHER through USER_DEFINED5 every
                 * column is INTEGER with no key or null constraint.
                 */
                public class OTHER {
                    public static final String NAME = "OTHER";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class NORMAL_PAPER {
                    public static final String NAME = "NORMAL_PAPER";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                /**
                 * UNKNOWN is an ordinary column name here; it carries no special meaning in SQLite
                 * and needs no quoting.
                 */
                public class UNKNOWN {
                    public static final String NAME = "UNKNOWN";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class BANNER {
                    public static final String NAME = "BANNER";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                /**
                 * Numbered pairs such as RECYCLED_PAPER1 and RECYCLED_PAPER2 are separate columns
                 * with identical definitions.
                 */
                public class RECYCLED_PAPER1 {
                    public static final String NAME = "RECYCLED_PAPER1";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class RECYCLED_PAPER2 {
                    public static final String NAME = "RECYCLED_PAPER2";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class FINE_PAPER1 {
                    public static final String NAME = "FINE_PAPER1";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class FINE_PAPER2 {
                    public static final String NAME = "FINE_PAPER2";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                /**
                 * POSTCARD, ENVELOPE, OHP and OHP2 continue the INTEGER counters; OHP and OHP2 are
                 * kept as named.
                 */
                public class POSTCARD {
                    public static final String NAME = "POSTCARD";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class ENVELOPE {
                    public static final String NAME = "ENVELOPE";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class OHP {
                    public static final String NAME = "OHP";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class OHP2 {
                    public static final String NAME = "OHP2";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                /**
                 * LABEL_PAPER and TRACE_PAPER follow the same pattern; any counter left out of an
                 * insert is stored as NULL rather than zero, because no column here declares a
                 * default.
                 */
                public class LABEL_PAPER {
                    public static final String NAME = "LABEL_PAPER";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class TRACE_PAPER {
                    public static final String NAME = "TRACE_PAPER";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                /**
                 * BASE_PAPER1 and BASE_PAPER2, then COATED_PAPER1 and COATED_PAPER2, are further
                 * numbered pairs with the same INTEGER definition.
                 */
                public class BASE_PAPER1 {
                    public static final String NAME = "BASE_PAPER1";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class BASE_PAPER2 {
                    public static final String NAME = "BASE_PAPER2";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class COATED_PAPER1 {
                    public static final String NAME = "COATED_PAPER1";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class COATED_PAPER2 {
                    public static final String NAME = "COATED_PAPER2";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                /**
                 * BOOK_PAPER, ROUGH_PAPER and BLANK_INSERT_SHEET keep the same unconstrained
                 * INTEGER layout.
                 */
                public class BOOK_PAPER {
                    public static final String NAME = "BOOK_PAPER";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class ROUGH_PAPER {
                    public static final String NAME = "ROUGH_PAPER";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class BLANK_INSERT_SHEET {
                    public static final String NAME = "BLANK_INSERT_SHEET";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                /**
                 * USER_DEFINED1 to USER_DEFINED5 are five separate INTEGER columns; adding a sixth
                 * means declaring another class in this pattern, since nothing generates them from
                 * the number.
                 */
                public class USER_DEFINED1 {
                    public static final String NAME = "USER_DEFINED1";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class USER_DEFINED2 {
                    public static final String NAME = "USER_DEFINED2";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class USER_DEFINED3 {
                    public static final String NAME = "USER_DEFINED3";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                public class USER_DEFINED4 {
                    public static final String NAME = "USER_DEFINED4";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
                
                /**
                 * USER_DEFINED5 is the last column of the last table in this file.
                 */
                public class USER_DEFINED5 {
                    public static final String NAME = "USER_DEFINED5";
                    public static final String CONTENT = "@"+NAME;
                    public static final String KEY_CONSTRAINT = "";
                    public static final String TYPE = "INTEGER";
                    public static final String NULL_CONSTRAINT = "";
                }
				/**
				 * First column of the group. Its five-field shape is repeated word for word by
				 * every later class, and only the NAME literal changes.
				 */
				public class USER_DEFINED6
				{
					/**
					 * NAME is the only place the column identifier is written out. CONTENT is
					 * derived from it, so editing this literal also changes CONTENT.
					 */
					public static final String NAME = "USER_DEFINED6";
					public static final String CONTENT = "@" + NAME;
					/**
					 * This value is the same in every column class of this file, so no column
					 * differs from another by its key constraint.
					 */
					public static final String KEY_CONSTRAINT = "";
					/**
					 * INTEGER is an SQLite type name, and a column declared with it gets integer
					 * affinity. SQLite stores whole numbers in such a column as signed values of
					 * up to eight bytes.
					 */
					public static final String TYPE = "INTEGER";
					/**
					 * Like KEY_CONSTRAINT, this is identical across all columns here, which leaves
					 * NAME as the only field that varies.
					 */
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * USER_DEFINED7 continues the numbered run that starts at USER_DEFINED6. This
				 * group declares no USER_DEFINED columns numbered below 6.
				 */
				public class USER_DEFINED7
				{
					public static final String NAME = "USER_DEFINED7";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class USER_DEFINED8
				{
					public static final String NAME = "USER_DEFINED8";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class GLOSSY
				{
					public static final String NAME = "GLOSSY";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class HEAVY_GLOSSY
				{
					public static final String NAME = "HEAVY_GLOSSY";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class HIGH_GLOSS
				{
					public static final String NAME = "HIGH_GLOSS";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM1
				{
					public static final String NAME = "CUSTOM1";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM2
				{
					public static final String NAME = "CUSTOM2";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM3
				{
					public static final String NAME = "CUSTOM3";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM4
				{
					public static final String NAME = "CUSTOM4";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM5
				{
					/**
					 * Every NAME in the CUSTOM run is a distinct string, and that distinctness is
					 * what keeps the columns apart.
					 */
					public static final String NAME = "CUSTOM5";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM6
				{
					public static final String NAME = "CUSTOM6";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM7
				{
					public static final String NAME = "CUSTOM7";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM8
				{
					public static final String NAME = "CUSTOM8";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM9
				{
					public static final String NAME = "CUSTOM9";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * Two-digit suffixes start here. Names are plain strings, so a text ordering puts
				 * "CUSTOM10" before "CUSTOM2", because the character '1' sorts before '2' at the
				 * seventh position.
				 */
				public class CUSTOM10
				{
					public static final String NAME = "CUSTOM10";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM11
				{
					public static final String NAME = "CUSTOM11";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM12
				{
					public static final String NAME = "CUSTOM12";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM13
				{
					public static final String NAME = "CUSTOM13";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM14
				{
					public static final String NAME = "CUSTOM14";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM15
				{
					public static final String NAME = "CUSTOM15";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM16
				{
					/**
					 * CUSTOM16 follows the same five-field template. Only this NAME literal
					 * separates it from its neighbours in the run.
					 */
					public static final String NAME = "CUSTOM16";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM17
				{
					public static final String NAME = "CUSTOM17";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM18
				{
					public static final String NAME = "CUSTOM18";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM19
				{
					public static final String NAME = "CUSTOM19";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class CUSTOM20
				{
					public static final String NAME = "CUSTOM20";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * Named single columns come after the numbered CUSTOM run. TAB_PAPER, LETTER_HEAD
				 * and FORMATED_PAPER each use their class name, spelled exactly as shown, as NAME.
				 */
				public class TAB_PAPER
				{
					public static final String NAME = "TAB_PAPER";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class LETTER_HEAD
				{
					public static final String NAME = "LETTER_HEAD";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class FORMATED_PAPER
				{
					/**
					 * The identifier is the literal exactly as written here. Any SQL or lookup
					 * that uses this column must match this spelling character for character.
					 */
					public static final String NAME = "FORMATED_PAPER";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class SPECIAL_PAPER1
				{
					public static final String NAME = "SPECIAL_PAPER1";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class SPECIAL_PAPER2
				{
					public static final String NAME = "SPECIAL_PAPER2";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class PRINTED_PAPER1
				{
					public static final String NAME = "PRINTED_PAPER1";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class PRINTED_PAPER2
				{
					public static final String NAME = "PRINTED_PAPER2";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXCLUSIVE1
				{
					public static final String NAME = "EXCLUSIVE1";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXCLUSIVE2
				{
					public static final String NAME = "EXCLUSIVE2";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXCLUSIVE3
				{
					public static final String NAME = "EXCLUSIVE3";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXCLUSIVE4
				{
					public static final String NAME = "EXCLUSIVE4";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXCLUSIVE5
				{
					public static final String NAME = "EXCLUSIVE5";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXCLUSIVE6
				{
					public static final String NAME = "EXCLUSIVE6";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXCLUSIVE7
				{
					public static final String NAME = "EXCLUSIVE7";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXCLUSIVE8
				{
					public static final String NAME = "EXCLUSIVE8";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXCLUSIVE9
				{
					public static final String NAME = "EXCLUSIVE9";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * EXCLUSIVE10 through EXCLUSIVE13 have two-digit suffixes, so in text order they
				 * sort between EXCLUSIVE1 and EXCLUSIVE2, as in the CUSTOM run.
				 */
				public class EXCLUSIVE10
				{
					public static final String NAME = "EXCLUSIVE10";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXCLUSIVE11
				{
					/**
					 * All fields are public static final, so any class can read them, and none can
					 * reassign them.
					 */
					public static final String NAME = "EXCLUSIVE11";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXCLUSIVE12
				{
					public static final String NAME = "EXCLUSIVE12";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXCLUSIVE13
				{
					public static final String NAME = "EXCLUSIVE13";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * THIN_PAPER1 to THIN_PAPER5 and THICK_PAPER1 to THICK_PAPER5 are two runs of five
				 * that use the same indexes. "THIN_PAPER3" and "THICK_PAPER3" differ only in their
				 * stem.
				 */
				public class THIN_PAPER1
				{
					public static final String NAME = "THIN_PAPER1";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class THIN_PAPER2
				{
					public static final String NAME = "THIN_PAPER2";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class THIN_PAPER3
				{
					public static final String NAME = "THIN_PAPER3";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class THIN_PAPER4
				{
					public static final String NAME = "THIN_PAPER4";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class THIN_PAPER5
				{
					public static final String NAME = "THIN_PAPER5";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class THICK_PAPER1
				{
					public static final String NAME = "THICK_PAPER1";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class THICK_PAPER2
				{
					public static final String NAME = "THICK_PAPER2";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class THICK_PAPER3
				{
					public static final String NAME = "THICK_PAPER3";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class THICK_PAPER4
				{
					public static final String NAME = "THICK_PAPER4";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class THICK_PAPER5
				{
					public static final String NAME = "THICK_PAPER5";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * This run has six columns, one more than the THICK_PAPER run, so
				 * EXPANDED_THICK_PAPER6 has no THICK_PAPER6 counterpart in this group.
				 */
				public class EXPANDED_THICK_PAPER1
				{
					public static final String NAME = "EXPANDED_THICK_PAPER1";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXPANDED_THICK_PAPER2
				{
					public static final String NAME = "EXPANDED_THICK_PAPER2";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXPANDED_THICK_PAPER3
				{
					public static final String NAME = "EXPANDED_THICK_PAPER3";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXPANDED_THICK_PAPER4
				{
					public static final String NAME = "EXPANDED_THICK_PAPER4";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXPANDED_THICK_PAPER5
				{
					public static final String NAME = "EXPANDED_THICK_PAPER5";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class EXPANDED_THICK_PAPER6
				{
					public static final String NAME = "EXPANDED_THICK_PAPER6";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * USER_CUSTOM1 to USER_CUSTOM5 are separate from the CUSTOM run, because
				 * "USER_CUSTOM1" and "CUSTOM1" are different strings. Each therefore produces its
				 * own column and its own placeholder.
				 */
				public class USER_CUSTOM1
				{
					public static final String NAME = "USER_CUSTOM1";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class USER_CUSTOM2
				{
					public static final String NAME = "USER_CUSTOM2";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class USER_CUSTOM3
				{
					public static final String NAME = "USER_CUSTOM3";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class USER_CUSTOM4
				{
					public static final String NAME = "USER_CUSTOM4";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class USER_CUSTOM5
				{
					public static final String NAME = "USER_CUSTOM5";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				public class A3
				{
					public static final String NAME = "A3";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * Last column class. A column added after it should follow the same five-field
				 * shape: keep the NAME literal equal to the class name, and derive CONTENT from
				 * NAME instead of writing it out.
				 */
				public class A4
				{
					public static final String NAME = "A4";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}
                public class A5
                {
                    /**
                     * As a constant expression, this value is inlined into each class that
                     * references it. An edit takes effect elsewhere only once those referencing
                     * classes are recompiled; a stale build keeps the old text.
                     */
                    public static final String NAME      						= "A5";
                    public static final String CONTENT   						= "@" + NAME;
                    /**
                     * Every column in FLD_INFO uses the identical empty literal here, so
                     * KEY_CONSTRAINT currently sets no column apart from another.
                     */
                    public static final String KEY_CONSTRAINT					= "";
                    /**
                     * SQLite gives a column declared INTEGER integer affinity, so text that reads
                     * as a whole number is stored as an integer; for example, the text "42"
                     * becomes the integer 42.
                     */
                    public static final String TYPE								= "INTEGER";
                    /**
                     * Same empty literal as every other column uses. Because the field is declared
                     * per column, changing it here alters only A5.
                     */
                    public static final String NULL_CONSTRAINT					= "";
                }
                public class A6
                {
                    public static final String NAME      						= "A6";
                    public static final String CONTENT   						= "@" + NAME;
                    public static final String KEY_CONSTRAINT					= "";
                    public static final String TYPE								= "INTEGER";
                    public static final String NULL_CONSTRAINT					= ""; 
                }
                public class B4
                {
                    public static final String NAME      						= "B4";
                    public static final String CONTENT   						= "@" + NAME;
                    public static final String KEY_CONSTRAINT					= "";
                    public static final String TYPE								= "INTEGER";
                    public static final String NULL_CONSTRAINT					= "";
                }
                public class B5
                {
                    public static final String NAME      						= "B5";
                    public static final String CONTENT   						= "@" + NAME;
                    public static final String KEY_CONSTRAINT					= "";
                    public static final String TYPE								= "INTEGER";
                    public static final String NULL_CONSTRAINT					= "";
                }
                public class B6
                {
                    public static final String NAME      						= "B6";
                    public static final String CONTENT   						= "@" + NAME;
                    public static final String KEY_CONSTRAINT					= "";
                    public static final String TYPE								= "INTEGER";
                    public static final String NULL_CONSTRAINT					= "";
                }
                /**
                 * The name contains only letters, digits and underscores and starts with a letter,
                 * so it is a valid unquoted SQLite identifier. A name with a hyphen or a leading
                 * digit would need quoting to serve as a column name.
                 */
                public class ISO_B4
                {
                    public static final String NAME      						= "ISO_B4";
                    public static final String CONTENT   						= "@" + NAME;
                    public static final String KEY_CONSTRAINT					= "";
                    public static final String TYPE								= "INTEGER";
                    public static final String NULL_CONSTRAINT					= "";
                }
                public class ISO_B5
                {
                    public static final String NAME      						= "ISO_B5";
                    public static final String CONTENT   						= "@" + NAME;
                    public static final String KEY_CONSTRAINT					= "";
                    public static final String TYPE								= "INTEGER";
                    public static final String NULL_CONSTRAINT					= "";
                }
                public class ISO_B6
                {
                    public static final String NAME      						= "ISO_B6";
                    public static final String CONTENT   						= "@" + NAME;
                    public static final String KEY_CONSTRAINT					= "";
                    public static final String TYPE								= "INTEGER";
                    public static final String NULL_CONSTRAINT					= "";
                }
                public class C5
                {
                    public static final String NAME      						= "C5";
                    public static final String CONTENT   						= "@" + NAME;
                    public static final String KEY_CONSTRAINT					= "";
                    public static final String TYPE								= "INTEGER";
                    public static final String NULL_CONSTRAINT					= ""; 
                }
                /**
                 * This name uses a lowercase x, while the next three METRIC_ names use an
                 * uppercase X. Java treats such spellings as distinct identifiers, but SQLite
                 * column names ignore case, so a future column that differs from an existing one
                 * only in x versus X would collide in the table.
                 */
                public class METRIC_220x330
                {
                	public static final String NAME								= "METRIC_220x330";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT              	= "";
                }
                /**
                 * Uppercase X here. The mixed casing across METRIC_ and NA_ names causes no clash
                 * only while no two names are otherwise identical, which holds for every pair in
                 * FLD_INFO.
                 */
                public class METRIC_13X18
                {
                	public static final String NAME								= "METRIC_13X18";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class METRIC_10X15 
                {
                	public static final String NAME								= "METRIC_10X15";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class METRIC_9X13
                {
                	public static final String NAME								= "METRIC_9X13";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                /**
                 * From here on, most NA_ columns use a lowercase x; NA_9X11 and NA_2_1_4X3_1_4
                 * further down use an uppercase X. Search for both casings when locating a size
                 * column in this class.
                 */
                public class NA_13x19
                {
                	public static final String NAME								= "NA_13x19";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT              	= "";
                }
                /**
                 * NA_12x18 and NA_12_1_4x18 share "NA_12" but part at the next character, x versus
                 * underscore, so neither token is the leading part of the other.
                 */
                public class NA_12x18
                {
                	public static final String NAME								= "NA_12x18";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                /**
                 * Three names start with "NA_11x", ending in 17, 15 and 14. Their tokens differ in
                 * the last two digits, so none is a prefix of another.
                 */
                public class NA_11x17
                {
                	public static final String NAME								= "NA_11x17";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class NA_11x15 
                {
                	public static final String NAME								= "NA_11x15";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class NA_11x14
                {
                	public static final String NAME								= "NA_11x14";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class NA_10x14
                {
                	public static final String NAME								= "NA_10x14";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class NA_8_1_2x14
                {
                	public static final String NAME								= "NA_8_1_2x14";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class NA_8_1_2x13_1_2
                {
                	public static final String NAME								= "NA_8_1_2x13_1_2";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class NA_8_1_2x13
                {
                	public static final String NAME								= "NA_8_1_2x13";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class NA_8_1_2x11
                {
                	public static final String NAME								= "NA_8_1_2x11";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class NA_8_1_4x13
                {
                	public static final String NAME								= "NA_8_1_4x13";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class NA_8_1_8x13_1_4 
                {
                	public static final String NAME								= "NA_8_1_8x13_1_4";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                /**
                 * "NA_8x13" and "NA_8_1_2x13" share a start and an end, yet neither token is a
                 * prefix of the other, because they split at the character after "NA_8".
                 */
                public class NA_8x13
                {
                	public static final String NAME								= "NA_8x13";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT              	= "";
                }
                public class NA_8x10_1_2
                {
                	public static final String NAME								= "NA_8x10_1_2";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class NA_8x10
                {
                	public static final String NAME        						= "NA_8x10";
                	public static final String CONTENT   						= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT                  = "";
                }
                public class NA_7_1_4x10_1_2
                {
                	public static final String NAME        						= "NA_7_1_4x10_1_2";
                	public static final String CONTENT   						= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT                  = "";
                }
                public class NA_5_1_2x8_1_2
                {
                	public static final String NAME        						= "NA_5_1_2x8_1_2";
                	public static final String CONTENT   						= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT                  = "";
                }
                /**
                 * Declared away from NA_12x18 rather than beside it. Every constant is reached by
                 * its qualified name, so declaration order changes no value, and moving this class
                 * is harmless.
                 */
                public class NA_12_1_4x18
                {
                	public static final String NAME								= "NA_12_1_4x18";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class LETTER_PLUS
                {
                	public static final String NAME								= "LETTER_PLUS";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class KAI_8K
                {
                	public static final String NAME								= "KAI_8K";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class KAI_16K 
                {
                	public static final String NAME								= "KAI_16K";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                /**
                 * Shortest of the KAI_8 family. A lookup that accepts a name by its start, rather
                 * than by equality, would match this entry for KAI_8K and KAI_8P as well.
                 */
                public class KAI_8
                {
                	public static final String NAME								= "KAI_8";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class KAI_16
                {
                	public static final String NAME								= "KAI_16";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class KAI_32
                {
                	public static final String NAME								= "KAI_32";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class KAI_8P
                {
                	public static final String NAME								= "KAI_8P";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class KAI_16P
                {
                	public static final String NAME								= "KAI_16P";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class KAI_32P
                {
                	public static final String NAME								= "KAI_32P";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class RA_0 
                {
                	public static final String NAME								= "RA_0";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class RA_1
                {
                	public static final String NAME								= "RA_1";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class RA_2 
                {
                	public static final String NAME								= "RA_2";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class RA_3 
                {
                	public static final String NAME								= "RA_3";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class RA_4
                {
                	public static final String NAME								= "RA_4";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                /**
                 * SRA_0 through SRA_4 mirror RA_0 through RA_4 one for one, five columns each, all
                 * declared INTEGER.
                 */
                public class SRA_0
                {
                	public static final String NAME								= "SRA_0";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class SRA_1
                {
                	public static final String NAME								= "SRA_1";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class SRA_2 
                {
                	public static final String NAME								= "SRA_2";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class SRA_3 
                {
                	public static final String NAME								= "SRA_3";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class SRA_4
                {
                	public static final String NAME								= "SRA_4";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class CHOU_KEI_3
                {
                	public static final String NAME								= "CHOU_KEI_3";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class CHOU_KEI_4
                {
                	public static final String NAME								= "CHOU_KEI_4";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                /**
                 * KAKU_KEI_ numbers are declared in the order 1, 2, 20, 3 rather than numerically.
                 * The order has no bearing on any value, since every constant is read by its name.
                 */
                public class KAKU_KEI_1 
                {
                	public static final String NAME								= "KAKU_KEI_1";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class KAKU_KEI_2
                {
                	public static final String NAME								= "KAKU_KEI_2";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class KAKU_KEI_20
                {
                	public static final String NAME								= "KAKU_KEI_20";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class KAKU_KEI_3 
                {
                	public static final String NAME								= "KAKU_KEI_3";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class YOU_KEI_1
                {
                	public static final String NAME								= "YOU_KEI_1";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class YOU_KEI_2 
                {
                	public static final String NAME								= "YOU_KEI_2";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class YOU_KEI_3 
                {
                	public static final String NAME								= "YOU_KEI_3";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class YOU_KEI_4
                {
                	public static final String NAME								= "YOU_KEI_4";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                /**
                 * The YOU_KEI_ columns run 1, 2, 3, 4 and 6, with no 5 declared. A reference to a
                 * YOU_KEI_5 constant would therefore fail to compile rather than yield some
                 * default.
                 */
                public class YOU_KEI_6 
                {
                	public static final String NAME								= "YOU_KEI_6";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class DL
                {
                	public static final String NAME								= "DL";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                /**
                 * The three ENV_ columns share nothing beyond "ENV_", so none of their tokens is
                 * the leading part of another.
                 */
                public class ENV_MONARCH 
                {
                	public static final String NAME								= "ENV_MONARCH";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class ENV_COM_10
                {
                	public static final String NAME								= "ENV_COM_10";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class ENV_PERSONAL 
                {
                	public static final String NAME								= "ENV_PERSONAL";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                /**
                 * Uppercase X here, unlike most NA_ names. A case-sensitive Java string comparison
                 * would treat "NA_9x11" as a different name, while SQLite would accept either
                 * spelling for this column.
                 */
                public class NA_9X11
                {
                	public static final String NAME								= "NA_9X11";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class JAPANESE_DOUBLE_POST_CARD 
                {
                	public static final String NAME								= "JAPANESE_DOUBLE_POST_CARD";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                /**
                 * JAPANESE_POST_CARD and JAPANESE_DOUBLE_POST_CARD share their first and last
                 * words but diverge right after "JAPANESE_", so both exact and prefix comparisons
                 * keep them apart.
                 */
                public class JAPANESE_POST_CARD
                {
                	public static final String NAME								= "JAPANESE_POST_CARD";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                /**
                 * POST_CARD_4X6 and POST_CARD_3X5 both use an uppercase X and differ at the first
                 * digit after "POST_CARD_", so their tokens never overlap.
                 */
                public class POST_CARD_4X6
                {
                	public static final String NAME								= "POST_CARD_4X6";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class POST_CARD_3X5
                {
                	public static final String NAME								= "POST_CARD_3X5";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                public class NA_2_1_4X3_1_4 
                {
                	public static final String NAME								= "NA_2_1_4X3_1_4";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }
                /**
                 * Last column class in FLD_INFO. A new column goes after it, inside FLD_INFO's
                 * braces, with all five fields, a NAME equal to its class name, and a name
                 * distinct from every other regardless of case.
                 */
                public class L_SIZE
                {
                	public static final String NAME								= "L_SIZE";
                	public static final String CONTENT							= "@" + NAME;
                	public static final String KEY_CONSTRAINT					= "";
                	public static final String TYPE								= "INTEGER";
                	public static final String NULL_CONSTRAINT					= ""; 
                }

                // E_SIZE
				public class E_SIZE{
					/**
					 * First of the size-counter columns. Every column in SIZE_COUNTER_INFO follows
					 * the same five-constant shape, with TYPE set to INTEGER and both constraints
					 * empty, so only NAME and CONTENT differ from one column to the next.
					 */
					public static final String NAME = "E_SIZE";										// カラム名
					public static final String CONTENT = "@" + E_SIZE.NAME;						// フィールドの内容
					/**
					 * Empty, unlike SUPPLY_COUNTER_INFO.ID, which is the only column in this file
					 * that carries a key constraint.
					 */
					public static final String KEY_CONSTRAINT = "";									// キー制約
					/**
					 * With INTEGER affinity, SQLite stores a bound text value that reads as a
					 * whole number, such as "12", as the integer 12. Other text is kept as text.
					 * Stored integers are signed and at most 8 bytes, so counts up to
					 * 9223372036854775807 fit.
					 */
					public static final String TYPE	= "INTEGER";									// フィールドのデータ型
					/**
					 * Left empty, as for every size-counter column, so nothing in these constants
					 * prevents a NULL count. Readers of this table should expect NULL as well as
					 * 0.
					 */
					public static final String NULL_CONSTRAINT = "";		        				// NULLを指定できるか
				}

                // DSC_SIZE
				public class DSC_SIZE{
					public static final String NAME = "DSC_SIZE";									// カラム名
					public static final String CONTENT = "@" + DSC_SIZE.NAME;						// フィールドの内容
					public static final String KEY_CONSTRAINT = "";									// キー制約
					public static final String TYPE	= "INTEGER";									// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        			// NULLを指定できるか
				}

                // COLOR_PAPER
				public class COLOR_PAPER{
					public static final String NAME = "COLOR_PAPER";								// カラム名
					public static final String CONTENT = "@" + COLOR_PAPER.NAME;					// フィールドの内容
					public static final String KEY_CONSTRAINT = "";									// キー制約
					public static final String TYPE	= "INTEGER";									// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        			// NULLを指定できるか
				}

                // NORMAL_PAPER_SECOND_SIDE
				public class NORMAL_PAPER_SECOND_SIDE{
					/**
					 * Starts a run of SECOND_SIDE columns, followed by USER_DEFINED1 to
					 * USER_DEFINED6. Each one uses the same five constants, and its CONTENT is
					 * built from its own NAME.
					 */
					public static final String NAME = "NORMAL_PAPER_SECOND_SIDE";							// カラム名
					public static final String CONTENT = "@" + NORMAL_PAPER_SECOND_SIDE.NAME;				// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // USER_DEFINED1_SECOND_SIDE
				public class USER_DEFINED1_SECOND_SIDE{
					public static final String NAME = "USER_DEFINED1_SECOND_SIDE";							// カラム名
					public static final String CONTENT = "@" + USER_DEFINED1_SECOND_SIDE.NAME;				// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // USER_DEFINED2_SECOND_SIDE
				public class USER_DEFINED2_SECOND_SIDE{
					/**
					 * Same shape as USER_DEFINED1_SECOND_SIDE, differing only in the digit within
					 * the name.
					 */
					public static final String NAME = "USER_DEFINED2_SECOND_SIDE";							// カラム名
					public static final String CONTENT = "@" + USER_DEFINED2_SECOND_SIDE.NAME;				// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // USER_DEFINED3_SECOND_SIDE
				public class USER_DEFINED3_SECOND_SIDE{
					/**
					 * Same shape again. CONTENT refers to its own class's NAME, so copying this
					 * block for another column needs both class references renamed, or the
					 * parameter would carry the wrong column name.
					 */
					public static final String NAME = "USER_DEFINED3_SECOND_SIDE";							// カラム名
					public static final String CONTENT = "@" + USER_DEFINED3_SECOND_SIDE.NAME;				// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // USER_DEFINED4_SECOND_SIDE
				public class USER_DEFINED4_SECOND_SIDE{
					public static final String NAME = "USER_DEFINED4_SECOND_SIDE";							// カラム名
					public static final String CONTENT = "@" + USER_DEFINED4_SECOND_SIDE.NAME;				// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // USER_DEFINED5_SECOND_SIDE
				public class USER_DEFINED5_SECOND_SIDE{
					/**
					 * Another member of the USER_DEFINED series. Its TYPE and both constraints are
					 * the same as those of its neighbours.
					 */
					public static final String NAME = "USER_DEFINED5_SECOND_SIDE";							// カラム名
					public static final String CONTENT = "@" + USER_DEFINED5_SECOND_SIDE.NAME;				// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // USER_DEFINED6_SECOND_SIDE
				public class USER_DEFINED6_SECOND_SIDE{
					/**
					 * Last of the USER_DEFINED series. The CUSTOM columns follow with the same
					 * shape.
					 */
					public static final String NAME = "USER_DEFINED6_SECOND_SIDE";							// カラム名
					public static final String CONTENT = "@" + USER_DEFINED6_SECOND_SIDE.NAME;				// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM1_4231
				public class CUSTOM1_4231{
					/**
					 * Starts twenty CUSTOM columns. Each name pairs a running index, 1 to 20, with
					 * a four-digit suffix that goes up in step from 4231 to 4250. The whole
					 * string, suffix included, is the column name.
					 */
					public static final String NAME = "CUSTOM1_4231";										// カラム名
					public static final String CONTENT = "@" + CUSTOM1_4231.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM2_4232
				public class CUSTOM2_4232{
					public static final String NAME = "CUSTOM2_4232";										// カラム名
					public static final String CONTENT = "@" + CUSTOM2_4232.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM3_4233
				public class CUSTOM3_4233{
					public static final String NAME = "CUSTOM3_4233";										// カラム名
					public static final String CONTENT = "@" + CUSTOM3_4233.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM4_4234
				public class CUSTOM4_4234{
					public static final String NAME = "CUSTOM4_4234";										// カラム名
					public static final String CONTENT = "@" + CUSTOM4_4234.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM5_4235
				public class CUSTOM5_4235{
					/**
					 * Part of the CUSTOM run. The class name, NAME and CONTENT all carry the same
					 * index and suffix, so the three must change together if the column is
					 * renamed.
					 */
					public static final String NAME = "CUSTOM5_4235";										// カラム名
					public static final String CONTENT = "@" + CUSTOM5_4235.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM6_4236
				public class CUSTOM6_4236{
					public static final String NAME = "CUSTOM6_4236";										// カラム名
					public static final String CONTENT = "@" + CUSTOM6_4236.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM7_4237
				public class CUSTOM7_4237{
					public static final String NAME = "CUSTOM7_4237";										// カラム名
					public static final String CONTENT = "@" + CUSTOM7_4237.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM8_4238
				public class CUSTOM8_4238{
					public static final String NAME = "CUSTOM8_4238";										// カラム名
					public static final String CONTENT = "@" + CUSTOM8_4238.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM9_4239
				public class CUSTOM9_4239{
					public static final String NAME = "CUSTOM9_4239";										// カラム名
					public static final String CONTENT = "@" + CUSTOM9_4239.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM10_4240
				public class CUSTOM10_4240{
					/**
					 * CUSTOM10_4240 is the first name in the run with a two-digit index. NAME is
					 * still the class name written out exactly.
					 */
					public static final String NAME = "CUSTOM10_4240";										// カラム名
					public static final String CONTENT = "@" + CUSTOM10_4240.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM11_4241
				public class CUSTOM11_4241{
					public static final String NAME = "CUSTOM11_4241";										// カラム名
					public static final String CONTENT = "@" + CUSTOM11_4241.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM12_4242
				public class CUSTOM12_4242{
					public static final String NAME = "CUSTOM12_4242";										// カラム名
					public static final String CONTENT = "@" + CUSTOM12_4242.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM13_4243
				public class CUSTOM13_4243{
					public static final String NAME = "CUSTOM13_4243";										// カラム名
					public static final String CONTENT = "@" + CUSTOM13_4243.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM14_4244
				public class CUSTOM14_4244{
					public static final String NAME = "CUSTOM14_4244";										// カラム名
					public static final String CONTENT = "@" + CUSTOM14_4244.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM15_4245
				public class CUSTOM15_4245{
					public static final String NAME = "CUSTOM15_4245";										// カラム名
					public static final String CONTENT = "@" + CUSTOM15_4245.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM16_4246
				public class CUSTOM16_4246{
					/**
					 * Same shape as the other CUSTOM columns. All of them are INTEGER with empty
					 * constraints.
					 */
					public static final String NAME = "CUSTOM16_4246";										// カラム名
					public static final String CONTENT = "@" + CUSTOM16_4246.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM17_4247
				public class CUSTOM17_4247{
					public static final String NAME = "CUSTOM17_4247";										// カラム名
					public static final String CONTENT = "@" + CUSTOM17_4247.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM18_4248
				public class CUSTOM18_4248{
					public static final String NAME = "CUSTOM18_4248";										// カラム名
					public static final String CONTENT = "@" + CUSTOM18_4248.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM19_4249
				public class CUSTOM19_4249{
					public static final String NAME = "CUSTOM19_4249";										// カラム名
					public static final String CONTENT = "@" + CUSTOM19_4249.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // CUSTOM20_4250
				public class CUSTOM20_4250{
					/**
					 * Last of the CUSTOM run, with suffix 4250. The THICK_PAPER columns follow.
					 */
					public static final String NAME = "CUSTOM20_4250";										// カラム名
					public static final String CONTENT = "@" + CUSTOM20_4250.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // THICK_PAPER1_SECOND_SIDE
				public class THICK_PAPER1_SECOND_SIDE{
					public static final String NAME = "THICK_PAPER1_SECOND_SIDE";									// カラム名
					public static final String CONTENT = "@" + THICK_PAPER1_SECOND_SIDE.NAME;						// フィールドの内容
					public static final String KEY_CONSTRAINT = "";													// キー制約
					public static final String TYPE	= "INTEGER";													// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        							// NULLを指定できるか
				}

                // THICK_PAPER2_SECOND_SIDE
				public class THICK_PAPER2_SECOND_SIDE{
					public static final String NAME = "THICK_PAPER2_SECOND_SIDE";									// カラム名
					public static final String CONTENT = "@" + THICK_PAPER2_SECOND_SIDE.NAME;						// フィールドの内容
					public static final String KEY_CONSTRAINT = "";													// キー制約
					public static final String TYPE	= "INTEGER";													// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        							// NULLを指定できるか
				}

                // THICK_PAPER3_SECONDSIDE
				public class THICK_PAPER3_SECONDSIDE{
					/**
					 * This column name is spelled SECONDSIDE with no underscore, unlike
					 * THICK_PAPER1 and THICK_PAPER2. SQL text or a lookup that builds the name
					 * from a pattern must use this exact spelling to reach the column.
					 */
					public static final String NAME = "THICK_PAPER3_SECONDSIDE";									// カラム名
					public static final String CONTENT = "@" + THICK_PAPER3_SECONDSIDE.NAME;						// フィールドの内容
					public static final String KEY_CONSTRAINT = "";													// キー制約
					public static final String TYPE	= "INTEGER";													// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        							// NULLを指定できるか
				}

                // THICK_PAPER4_SECONDSIDE
				public class THICK_PAPER4_SECONDSIDE{
					/**
					 * Also spelled SECONDSIDE with no underscore. NAME and CONTENT use the class
					 * name exactly, so the constants agree with each other.
					 */
					public static final String NAME = "THICK_PAPER4_SECONDSIDE";									// カラム名
					public static final String CONTENT = "@" + THICK_PAPER4_SECONDSIDE.NAME;						// フィールドの内容
					public static final String KEY_CONSTRAINT = "";													// キー制約
					public static final String TYPE	= "INTEGER";													// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        							// NULLを指定できるか
				}

                // EXPANDED_THICK_PAPER1_SECOND_SIDE
				public class EXPANDED_THICK_PAPER1_SECOND_SIDE{
					public static final String NAME = "EXPANDED_THICK_PAPER1_SECOND_SIDE";									// カラム名
					public static final String CONTENT = "@" + EXPANDED_THICK_PAPER1_SECOND_SIDE.NAME;						// フィールドの内容
					public static final String KEY_CONSTRAINT = "";															// キー制約
					public static final String TYPE	= "INTEGER";															// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        									// NULLを指定できるか
				}

                // A3_WIDE
				public class A3_WIDE{
					/**
					 * Starts a run of WIDE columns, followed by a run of INDEX columns. All of
					 * them are INTEGER with empty constraints, the same shape as the rest of
					 * SIZE_COUNTER_INFO.
					 */
					public static final String NAME = "A3_WIDE";										// カラム名
					public static final String CONTENT = "@" + A3_WIDE.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // A4_WIDE
				public class A4_WIDE{
					public static final String NAME = "A4_WIDE";										// カラム名
					public static final String CONTENT = "@" + A4_WIDE.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // A5_WIDE
				public class A5_WIDE{
					public static final String NAME = "A5_WIDE";										// カラム名
					public static final String CONTENT = "@" + A5_WIDE.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // B4_WIDE
				public class B4_WIDE{
					public static final String NAME = "B4_WIDE";										// カラム名
					public static final String CONTENT = "@" + B4_WIDE.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // B5_WIDE
				public class B5_WIDE{
					public static final String NAME = "B5_WIDE";										// カラム名
					public static final String CONTENT = "@" + B5_WIDE.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // NA_11X17_WIDE
				public class NA_11X17_WIDE{
					/**
					 * The NA_ names are used as they stand. The "X" and the underscores between
					 * digits are ordinary identifier characters, so the name needs no quoting in
					 * SQL.
					 */
					public static final String NAME = "NA_11X17_WIDE";										// カラム名
					public static final String CONTENT = "@" + NA_11X17_WIDE.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // NA_8_1_2X14_WIDE
				public class NA_8_1_2X14_WIDE{
					/**
					 * Same shape as NA_11X17_WIDE. NAME and CONTENT keep every underscore of the
					 * class name.
					 */
					public static final String NAME = "NA_8_1_2X14_WIDE";										// カラム名
					public static final String CONTENT = "@" + NA_8_1_2X14_WIDE.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // NA_8_1_2X11_WIDE
				public class NA_8_1_2X11_WIDE{
					public static final String NAME = "NA_8_1_2X11_WIDE";										// カラム名
					public static final String CONTENT = "@" + NA_8_1_2X11_WIDE.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // NA_5_1_2X8_1_2_WIDE
				public class NA_5_1_2X8_1_2_WIDE{
					public static final String NAME = "NA_5_1_2X8_1_2_WIDE";										// カラム名
					public static final String CONTENT = "@" + NA_5_1_2X8_1_2_WIDE.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";												// キー制約
					public static final String TYPE	= "INTEGER";												// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        						// NULLを指定できるか
				}

                // A3_INDEX
				public class A3_INDEX{
					/**
					 * Starts the INDEX columns. Each is an INTEGER count defined exactly like the
					 * WIDE columns, differing only in its name.
					 */
					public static final String NAME = "A3_INDEX";										// カラム名
					public static final String CONTENT = "@" + A3_INDEX.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // A4_INDEX
				public class A4_INDEX{
					public static final String NAME = "A4_INDEX";										// カラム名
					public static final String CONTENT = "@" + A4_INDEX.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // B4_INDEX
				public class B4_INDEX{
					public static final String NAME = "B4_INDEX";										// カラム名
					public static final String CONTENT = "@" + B4_INDEX.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // B5_INDEX
				public class B5_INDEX{
					public static final String NAME = "B5_INDEX";										// カラム名
					public static final String CONTENT = "@" + B5_INDEX.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // NA_8_1_2X14_INDEX
				public class NA_8_1_2X14_INDEX{
					/**
					 * Same shape as the other INDEX columns. The NA_ name is kept exactly as
					 * written.
					 */
					public static final String NAME = "NA_8_1_2X14_INDEX";										// カラム名
					public static final String CONTENT = "@" + NA_8_1_2X14_INDEX.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}

                // NA_8_1_2X11_INDEX
				public class NA_8_1_2X11_INDEX{
					/**
					 * The last column of SIZE_COUNTER_INFO. SUPPLY_COUNTER_INFO below is the table
					 * that also defines a TBL_NAME constant next to its FLD_INFO.
					 */
					public static final String NAME = "NA_8_1_2X11_INDEX";										// カラム名
					public static final String CONTENT = "@" + NA_8_1_2X11_INDEX.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";											// キー制約
					public static final String TYPE	= "INTEGER";											// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";				        					// NULLを指定できるか
				}
            }
        }

        //======================================================================================
        // 消耗品情報テーブル
        //======================================================================================
        public class SUPPLY_COUNTER_INFO{
            // テーブル名
            public static final String TBL_NAME	= "SUPPLY_COUNTER_INFO";
            // フィールド情報
			public class FLD_INFO{
                // ID
				public class ID{
					/**
					 * Unlike the size-counter columns, this table mixes constraints and types. ID
					 * is the key, DEVICE_ID and the two timestamps are TEXT and NOT NULL, and the
					 * remaining columns are nullable INTEGER counts.
					 */
					public static final String NAME = "ID";									// カラム名
					public static final String CONTENT = "@" + ID.NAME;						// フィールドの内容
					/**
					 * SQLite accepts AUTOINCREMENT only on a column declared INTEGER PRIMARY KEY,
					 * so TYPE on the next line must stay INTEGER. With it, new IDs always rise and
					 * are never reused after a delete. SQLite tracks the highest ID in its
					 * sqlite_sequence table, and an insert fails with SQLITE_FULL once the largest
					 * 64-bit value has been used.
					 */
					public static final String KEY_CONSTRAINT = "PRIMARY KEY AUTOINCREMENT";		// キー制約
					public static final String TYPE	= "INTEGER";									// フィールドのデータ型
					/**
					 * Rejects an explicit NULL. For an INTEGER PRIMARY KEY column, an insert that
					 * leaves the value out still gets the next ID.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";		        			// NULLを指定できるか
				}
                // DEVICE_ID
				public class DEVICE_ID{
					/**
					 * Stored as TEXT, so comparisons use SQLite's default BINARY collation. "abc"
					 * and "ABC" count as different devices.
					 */
					public static final String NAME = "DEVICE_ID";									// カラム名
					public static final String CONTENT = "@" + DEVICE_ID.NAME;						// フィールドの内容
					public static final String KEY_CONSTRAINT = "";									// キー制約
					public static final String TYPE	= "TEXT";										// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "NOT NULL";				        		// NULLを指定できるか
				}
                // ERP_ID
				public class ERP_ID{
					/**
					 * The only TEXT column here without NOT NULL, so rows may be stored without it
					 * and readers must allow for NULL.
					 */
					public static final String NAME = "ERP_ID";										// カラム名
					public static final String CONTENT = "@" + ERP_ID.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";									// キー制約
					public static final String TYPE	= "TEXT";										// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";						        		// NULLを指定できるか
				}
                // DCA_DATETIME
				public class DCA_DATETIME{
					/**
					 * SQLite has no date type. Declared TEXT, values are stored as given and sort
					 * as strings, so ORDER BY on this column is chronological only if every value
					 * has the same fixed-width layout.
					 */
					public static final String NAME = "DCA_DATETIME";									// カラム名
					public static final String CONTENT = "@" + DCA_DATETIME.NAME;						// フィールドの内容
					public static final String KEY_CONSTRAINT = "";										// キー制約
					public static final String TYPE	= "TEXT";										// フィールドのデータ型
					/**
					 * Required, like DEVICE_DATETIME. Each row must carry both timestamps or the
					 * insert fails.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";					        		// NULLを指定できるか
				}
                // DEVICE_DATETIME
				public class DEVICE_DATETIME{
					/**
					 * Kept apart from DCA_DATETIME, so a row can hold two different times. The
					 * same rules on string ordering and NOT NULL apply.
					 */
					public static final String NAME = "DEVICE_DATETIME";								// カラム名
					public static final String CONTENT = "@" + DEVICE_DATETIME.NAME;					// フィールドの内容
					public static final String KEY_CONSTRAINT = "";										// キー制約
					public static final String TYPE	= "TEXT";										// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "NOT NULL";					        		// NULLを指定できるか
				}
                // OTHER
				public class OTHER{
					/**
					 * First of the nullable INTEGER count columns that fill the rest of this
					 * table. All have empty key and NULL constraints.
					 */
					public static final String NAME = "OTHER";											// カラム名
					public static final String CONTENT = "@" + OTHER.NAME;								// フィールドの内容
					public static final String KEY_CONSTRAINT = "";										// キー制約
					public static final String TYPE	= "INTEGER";										// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";					        			// NULLを指定できるか
				}
                // UNKNOWN
				public class UNKNOWN{
					public static final String NAME = "UNKNOWN";										// カラム名
					public static final String CONTENT = "@" + UNKNOWN.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";										// キー制約
					public static final String TYPE	= "INTEGER";										// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";					        			// NULLを指定できるか
				}
                // TONER_CARTRIDGE_BLACK
				public class TONER_CARTRIDGE_BLACK{
					/**
					 * Starts the TONER_CARTRIDGE columns: BLACK, CYAN, MAGENTA, YELLOW and
					 * SPECIAL. Each is a separate INTEGER column, so every colour has its own
					 * count in a row.
					 */
					public static final String NAME = "TONER_CARTRIDGE_BLACK";										// カラム名
					public static final String CONTENT = "@" + TONER_CARTRIDGE_BLACK.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";												// キー制約
					public static final String TYPE	= "INTEGER";												// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";							        		// NULLを指定できるか
				}
                // TONER_CARTRIDGE_CYAN
				public class TONER_CARTRIDGE_CYAN{
					public static final String NAME = "TONER_CARTRIDGE_CYAN";										// カラム名
					public static final String CONTENT = "@" + TONER_CARTRIDGE_CYAN.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";												// キー制約
					public static final String TYPE	= "INTEGER";												// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";							        		// NULLを指定できるか
				}
                // TONER_CARTRIDGE_MAGENTA
				public class TONER_CARTRIDGE_MAGENTA{
					public static final String NAME = "TONER_CARTRIDGE_MAGENTA";										// カラム名
					public static final String CONTENT = "@" + TONER_CARTRIDGE_MAGENTA.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";												// キー制約
					public static final String TYPE	= "INTEGER";												// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";							        		// NULLを指定できるか
				}
                // TONER_CARTRIDGE_YELLOW
				public class TONER_CARTRIDGE_YELLOW{
					public static final String NAME = "TONER_CARTRIDGE_YELLOW";										// カラム名
					public static final String CONTENT = "@" + TONER_CARTRIDGE_YELLOW.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";												// キー制約
					public static final String TYPE	= "INTEGER";												// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";							        		// NULLを指定できるか
				}
                // TONER_CARTRIDGE_SPECIAL
				public class TONER_CARTRIDGE_SPECIAL{
					/**
					 * Last of the toner columns. It has the same INTEGER type and empty
					 * constraints as the four colours.
					 */
					public static final String NAME = "TONER_CARTRIDGE_SPECIAL";										// カラム名
					public static final String CONTENT = "@" + TONER_CARTRIDGE_SPECIAL.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";												// キー制約
					public static final String TYPE	= "INTEGER";												// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";							        		// NULLを指定できるか
				}
                // DEVELOPER_CARTRIDGE_BLACK
				public class DEVELOPER_CARTRIDGE_BLACK{
					/**
					 * Starts the DEVELOPER_CARTRIDGE columns. This block defines only BLACK and
					 * CYAN, each a nullable INTEGER built in the same five-constant shape.
					 */
					public static final String NAME = "DEVELOPER_CARTRIDGE_BLACK";										// カラム名
					public static final String CONTENT = "@" + DEVELOPER_CARTRIDGE_BLACK.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";												// キー制約
					public static final String TYPE	= "INTEGER";												// フィールドのデータ型
					public static final String NULL_CONSTRAINT = "";							        		// NULLを指定できるか
				}
                // DEVELOPER_CARTRIDGE_CYAN
				public class DEVELOPER_CARTRIDGE_CYAN{
					public static final String NAME = "DEVELOPER_CARTRIDGE_CYAN";										// カラム名
					public static final String CONTENT = "@" + DEVELOPER_CARTRIDGE_CYAN.NAME;							// フィールドの内容
					public static final String KEY_CONSTRAINT = "";												// キー制約
					public static final String TYPE	= "INTEGER";												// フィールドのデータ型
					/**
					 * The last constant of SUPPLY_COUNTER_INFO. A new column added after it needs
					 * all five constants, with CONTENT built from its own class's NAME.
					 */
					public static final String NULL_CONSTRAINT = "";							        		// NULLを指定できるか
				}
				/**
				 * INNER CLASS
				 * NAME : DEVELOPER_CARTRIDGE_MAGENTA
				 * COLUMN SCHEMA
				 *        NAME : DEVELOPER_CARTRIDGE_MAGENTA
				 *     CONTENT : Developer Cartridge Magenta
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class DEVELOPER_CARTRIDGE_MAGENTA {
					/**
					 * NAME is the only literal each column class depends on, since CONTENT below
					 * is derived from it. It has to be kept equal to the class name by hand,
					 * because nothing in the code ties the two together.
					 */
					public static final String NAME = "DEVELOPER_CARTRIDGE_MAGENTA";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					/**
					 * TYPE is the bare SQLite type word INTEGER. Every column class in FLD_INFO
					 * uses it except SPECIAL_COLOR at the end, which uses TEXT.
					 */
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : DEVELOPER_CARTRIDGE_YELLOW
				 * COLUMN SCHEMA
				 *        NAME : DEVELOPER_CARTRIDGE_YELLOW
				 *     CONTENT : Developer Cartridge Yellow
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class DEVELOPER_CARTRIDGE_YELLOW {
					public static final String NAME = "DEVELOPER_CARTRIDGE_YELLOW";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : DRUM_CARTRIDGE_BLACK
				 * COLUMN SCHEMA
				 *        NAME : DRUM_CARTRIDGE_BLACK
				 *     CONTENT : Drum Cartridge Black
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class DRUM_CARTRIDGE_BLACK {
					public static final String NAME = "DRUM_CARTRIDGE_BLACK";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : DRUM_CARTRIDGE_CYAN
				 * COLUMN SCHEMA
				 *        NAME : DRUM_CARTRIDGE_CYAN
				 *     CONTENT : Drum Cartridge Cyan
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class DRUM_CARTRIDGE_CYAN {
					/**
					 * To copy this class for a new colour, change both the class name and this
					 * literal. TYPE and the other fields carry nothing colour-specific, and
					 * CONTENT follows NAME automatically.
					 */
					public static final String NAME = "DRUM_CARTRIDGE_CYAN";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : DRUM_CARTRIDGE_MAGENTA
				 * COLUMN SCHEMA
				 *        NAME : DRUM_CARTRIDGE_MAGENTA
				 *     CONTENT : Drum Cartridge Magenta
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class DRUM_CARTRIDGE_MAGENTA {
					public static final String NAME = "DRUM_CARTRIDGE_MAGENTA";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : DRUM_CARTRIDGE_YELLOW
				 * COLUMN SCHEMA
				 *        NAME : DRUM_CARTRIDGE_YELLOW
				 *     CONTENT : Drum Cartridge Yellow
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class DRUM_CARTRIDGE_YELLOW {
					public static final String NAME = "DRUM_CARTRIDGE_YELLOW";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : IMAGING_UNIT_BLACK
				 * COLUMN SCHEMA
				 *        NAME : IMAGING_UNIT_BLACK
				 *     CONTENT : Imaging Unit Black
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class IMAGING_UNIT_BLACK {
					public static final String NAME = "IMAGING_UNIT_BLACK";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : IMAGING_UNIT_CYAN
				 * COLUMN SCHEMA
				 *        NAME : IMAGING_UNIT_CYAN
				 *     CONTENT : Imaging Unit Cyan
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class IMAGING_UNIT_CYAN {
					public static final String NAME = "IMAGING_UNIT_CYAN";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : IMAGING_UNIT_MAGENTA
				 * COLUMN SCHEMA
				 *        NAME : IMAGING_UNIT_MAGENTA
				 *     CONTENT : Imaging Unit Magenta
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class IMAGING_UNIT_MAGENTA {
					public static final String NAME = "IMAGING_UNIT_MAGENTA";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : IMAGING_UNIT_YELLOW
				 * COLUMN SCHEMA
				 *        NAME : IMAGING_UNIT_YELLOW
				 *     CONTENT : Imaging Unit Yellow
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class IMAGING_UNIT_YELLOW {
					public static final String NAME = "IMAGING_UNIT_YELLOW";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : PRINT_UNIT_BLACK
				 * COLUMN SCHEMA
				 *        NAME : PRINT_UNIT_BLACK
				 *     CONTENT : Print Unit Black
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class PRINT_UNIT_BLACK {
					public static final String NAME = "PRINT_UNIT_BLACK";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : PRINT_UNIT_CYAN
				 * COLUMN SCHEMA
				 *        NAME : PRINT_UNIT_CYAN
				 *     CONTENT : Print Unit Cyan
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class PRINT_UNIT_CYAN {
					public static final String NAME = "PRINT_UNIT_CYAN";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : PRINT_UNIT_MAGENTA
				 * COLUMN SCHEMA
				 *        NAME : PRINT_UNIT_MAGENTA
				 *     CONTENT : Print Unit Magenta
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class PRINT_UNIT_MAGENTA {
					public static final String NAME = "PRINT_UNIT_MAGENTA";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : PRINT_UNIT_YELLOW
				 * COLUMN SCHEMA
				 *        NAME : PRINT_UNIT_YELLOW
				 *     CONTENT : Print Unit Yellow
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class PRINT_UNIT_YELLOW {
					public static final String NAME = "PRINT_UNIT_YELLOW";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : OPC_DRUM_CARTRIDGE
				 * COLUMN SCHEMA
				 *        NAME : OPC_DRUM_CARTRIDGE
				 *     CONTENT : OPC Drum Cartridge
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class OPC_DRUM_CARTRIDGE {
					public static final String NAME = "OPC_DRUM_CARTRIDGE";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : TONER_FILTER
				 * COLUMN SCHEMA
				 *        NAME : TONER_FILTER
				 *     CONTENT : Toner Filter
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class TONER_FILTER {
					public static final String NAME = "TONER_FILTER";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : TONER_RECOVERY_BOX
				 * COLUMN SCHEMA
				 *        NAME : TONER_RECOVERY_BOX
				 *     CONTENT : Toner Recovery Box
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class TONER_RECOVERY_BOX {
					public static final String NAME = "TONER_RECOVERY_BOX";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : DEVELOPER_UNIT
				 * COLUMN SCHEMA
				 *        NAME : DEVELOPER_UNIT
				 *     CONTENT : Developer Unit
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class DEVELOPER_UNIT{
					public static final String NAME = "DEVELOPER_UNIT";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : DC_UNIT
				 * COLUMN SCHEMA
				 *        NAME : DC_UNIT
				 *     CONTENT : DC Unit
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class DC_UNIT{
					public static final String NAME = "DC_UNIT";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : IMAGING_CARTRIDGE
				 * COLUMN SCHEMA
				 *        NAME : IMAGING_CARTRIDGE
				 *     CONTENT : Imaging Cartridge
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class IMAGING_CARTRIDGE{
					public static final String NAME = "IMAGING_CARTRIDGE";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : IMAGE_TRANSFER_BELT_UNIT
				 * COLUMN SCHEMA
				 *        NAME : IMAGE_TRANSFER_BELT_UNIT
				 *     CONTENT : Image Transfer Belt Unit
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class IMAGE_TRANSFER_BELT_UNIT{
					public static final String NAME = "IMAGE_TRANSFER_BELT_UNIT";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : FUSER_UNIT
				 * COLUMN SCHEMA
				 *        NAME : FUSER_UNIT
				 *     CONTENT : Fuser Unit
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class FUSER_UNIT{
					public static final String NAME = "FUSER_UNIT";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : HUMIDIFIER_TANK
				 * COLUMN SCHEMA
				 *        NAME : HUMIDIFIER_TANK
				 *     CONTENT : Humidifier Tank
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class HUMIDIFIER_TANK{
					public static final String NAME = "HUMIDIFIER_TANK";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : COLOR_TONER_DUST_FILTER
				 * COLUMN SCHEMA
				 *        NAME : COLOR_TONER_DUST_FILTER
				 *     CONTENT : Color Toner Dust Filter
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class COLOR_TONER_DUST_FILTER{
					public static final String NAME = "COLOR_TONER_DUST_FILTER";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : OZONE_FILTER
				 * COLUMN SCHEMA
				 *        NAME : OZONE_FILTER
				 *     CONTENT : Ozone Filter
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class OZONE_FILTER{
					public static final String NAME = "OZONE_FILTER";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : PAPER_DUST_REMOVER
				 * COLUMN SCHEMA
				 *        NAME : PAPER_DUST_REMOVER
				 *     CONTENT : Paper Dust Remover
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class PAPER_DUST_REMOVER{
					public static final String NAME = "PAPER_DUST_REMOVER";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : PASTE_HOPPER
				 * COLUMN SCHEMA
				 *        NAME : PASTE_HOPPER
				 *     CONTENT : Paste Hopper
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class PASTE_HOPPER{
					public static final String NAME = "PASTE_HOPPER";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : BINDING_ELEMENT
				 * COLUMN SCHEMA
				 *        NAME : BINDING_ELEMENT
				 *     CONTENT : Binding Element
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class BINDING_ELEMENT{
					public static final String NAME = "BINDING_ELEMENT";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : PERFECT_BINDER_COVER_TRAY
				 * COLUMN SCHEMA
				 *        NAME : PERFECT_BINDER_COVER_TRAY
				 *     CONTENT : Perfect Binder Cover Tray
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class PERFECT_BINDER_COVER_TRAY{
					public static final String NAME = "PERFECT_BINDER_COVER_TRAY";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : PI_MAIN_TRAY
				 * COLUMN SCHEMA
				 *        NAME : PI_MAIN_TRAY
				 *     CONTENT : PI Main Tray
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class PI_MAIN_TRAY{
					public static final String NAME = "PI_MAIN_TRAY";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : PI_SUB_TRAY
				 * COLUMN SCHEMA
				 *        NAME : PI_SUB_TRAY
				 *     CONTENT : PI Sub Tray
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class PI_SUB_TRAY{
					public static final String NAME = "PI_SUB_TRAY";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : HOLE_PUNCH_SCRAP_BOX
				 * COLUMN SCHEMA
				 *        NAME : HOLE_PUNCH_SCRAP_BOX
				 *     CONTENT : Hole Punch Scrap Box
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class HOLE_PUNCH_SCRAP_BOX{
					public static final String NAME = "HOLE_PUNCH_SCRAP_BOX";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : PUNCH_DUST_BOX
				 * COLUMN SCHEMA
				 *        NAME : PUNCH_DUST_BOX
				 *     CONTENT : Punch Dust Box
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class PUNCH_DUST_BOX{
					public static final String NAME = "PUNCH_DUST_BOX";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : Z_FOLD_PUNCH_DUST_BOX
				 * COLUMN SCHEMA
				 *        NAME : Z_FOLD_PUNCH_DUST_BOX
				 *     CONTENT : Z Fold Punch Dust Box
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class Z_FOLD_PUNCH_DUST_BOX{
					public static final String NAME = "Z_FOLD_PUNCH_DUST_BOX";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : STAPLE_CARTRIDGE
				 * COLUMN SCHEMA
				 *        NAME : STAPLE_CARTRIDGE
				 *     CONTENT : Staple Cartridge
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class STAPLE_CARTRIDGE{
					public static final String NAME = "STAPLE_CARTRIDGE";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : STAPLE_DUST_BOX
				 * COLUMN SCHEMA
				 *        NAME : STAPLE_DUST_BOX
				 *     CONTENT : Staple Dust Box
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class STAPLE_DUST_BOX{
					public static final String NAME = "STAPLE_DUST_BOX";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : STAPLE_UNIT
				 * COLUMN SCHEMA
				 *        NAME : STAPLE_UNIT
				 *     CONTENT : Staple Unit
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class STAPLE_UNIT{
					public static final String NAME = "STAPLE_UNIT";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : STAPLE_UNIT1
				 * COLUMN SCHEMA
				 *        NAME : STAPLE_UNIT1
				 *     CONTENT : Staple Unit 1
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class STAPLE_UNIT1{
					public static final String NAME = "STAPLE_UNIT1";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : STAPLE_UNIT2
				 * COLUMN SCHEMA
				 *        NAME : STAPLE_UNIT2
				 *     CONTENT : Staple Unit 2
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class STAPLE_UNIT2{
					public static final String NAME = "STAPLE_UNIT2";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : STAPLE_UNIT3
				 * COLUMN SCHEMA
				 *        NAME : STAPLE_UNIT3
				 *     CONTENT : Staple Unit 3
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class STAPLE_UNIT3{
					public static final String NAME = "STAPLE_UNIT3";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : FRONT_STAPLE
				 * COLUMN SCHEMA
				 *        NAME : FRONT_STAPLE
				 *     CONTENT : Front Staple
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class FRONT_STAPLE{
					public static final String NAME = "FRONT_STAPLE";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : REAR_STAPLE
				 * COLUMN SCHEMA
				 *        NAME : REAR_STAPLE
				 *     CONTENT : Rear Staple
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class REAR_STAPLE{
					public static final String NAME = "REAR_STAPLE";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : SADDLE_STAPLE_CARTRIDGE
				 * COLUMN SCHEMA
				 *        NAME : SADDLE_STAPLE_CARTRIDGE
				 *     CONTENT : Saddle Staple Cartridge
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class SADDLE_STAPLE_CARTRIDGE{
					public static final String NAME = "SADDLE_STAPLE_CARTRIDGE";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : SADDLE_STAPLE_CARTRIDGE1
				 * COLUMN SCHEMA
				 *        NAME : SADDLE_STAPLE_CARTRIDGE1
				 *     CONTENT : Saddle Staple Cartridge 1
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class SADDLE_STAPLE_CARTRIDGE1{
					public static final String NAME = "SADDLE_STAPLE_CARTRIDGE1";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : SADDLE_STAPLE_CARTRIDGE2
				 * COLUMN SCHEMA
				 *        NAME : SADDLE_STAPLE_CARTRIDGE2
				 *     CONTENT : Saddle Staple Cartridge 2
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class SADDLE_STAPLE_CARTRIDGE2{
					public static final String NAME = "SADDLE_STAPLE_CARTRIDGE2";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : TRANSFER_BELT
				 * COLUMN SCHEMA
				 *        NAME : TRANSFER_BELT
				 *     CONTENT : Transfer Belt
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class TRANSFER_BELT{
					public static final String NAME = "TRANSFER_BELT";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : TRANSFER_ROLLER
				 * COLUMN SCHEMA
				 *        NAME : TRANSFER_ROLLER
				 *     CONTENT : Transfer Roller
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class TRANSFER_ROLLER{
					public static final String NAME = "TRANSFER_ROLLER";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : TRANSFER_UNIT
				 * COLUMN SCHEMA
				 *        NAME : TRANSFER_UNIT
				 *     CONTENT : Transfer Unit
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class TRANSFER_UNIT{
					public static final String NAME = "TRANSFER_UNIT";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : TRIM_SCRAP_BOX
				 * COLUMN SCHEMA
				 *        NAME : TRIM_SCRAP_BOX
				 *     CONTENT : Trim Scrap Box
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class TRIM_SCRAP_BOX{
					public static final String NAME = "TRIM_SCRAP_BOX";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : TRIMMER_RECEIVER
				 * COLUMN SCHEMA
				 *        NAME : TRIMMER_RECEIVER
				 *     CONTENT : Trimmer Receiver
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class TRIMMER_RECEIVER{
					public static final String NAME = "TRIMMER_RECEIVER";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : TRIMMING_DUST_BOX
				 * COLUMN SCHEMA
				 *        NAME : TRIMMING_DUST_BOX
				 *     CONTENT : Trimming Dust Box
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class TRIMMING_DUST_BOX{
					public static final String NAME = "TRIMMING_DUST_BOX";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : WASTE_PAPER_BOX
				 * COLUMN SCHEMA
				 *        NAME : WASTE_PAPER_BOX
				 *     CONTENT : Waste Paper Box
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class WASTE_PAPER_BOX{
					public static final String NAME = "WASTE_PAPER_BOX";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : WASTE_TONER_BOX
				 * COLUMN SCHEMA
				 *        NAME : WASTE_TONER_BOX
				 *     CONTENT : Waste Toner Box
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class WASTE_TONER_BOX{
					public static final String NAME = "WASTE_TONER_BOX";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : MAINTENANCE_KIT
				 * COLUMN SCHEMA
				 *        NAME : MAINTENANCE_KIT
				 *     CONTENT : Maintenance Kit
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class MAINTENANCE_KIT{
					public static final String NAME = "MAINTENANCE_KIT";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : SADDLE_STITCHER_TRIM_SCRAP_BOX
				 * COLUMN SCHEMA
				 *        NAME : SADDLE_STITCHER_TRIM_SCRAP_BOX
				 *     CONTENT : Saddle Stitcher Trim Scrap Box
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class SADDLE_STITCHER_TRIM_SCRAP_BOX{
					public static final String NAME = "SADDLE_STITCHER_TRIM_SCRAP_BOX";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : PB_TRIM_SCRAP_BOX
				 * COLUMN SCHEMA
				 *        NAME : PB_TRIM_SCRAP_BOX
				 *     CONTENT : PB TRIM Scrap Box
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class PB_TRIM_SCRAP_BOX{
					public static final String NAME = "PB_TRIM_SCRAP_BOX";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : SADDLE_STITCHER_SLITTER_BOX
				 * COLUMN SCHEMA
				 *        NAME : SADDLE_STITCHER_SLITTER_BOX
				 *     CONTENT : Saddle Stitcher Slitter Box
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class SADDLE_STITCHER_SLITTER_BOX{
					public static final String NAME = "SADDLE_STITCHER_SLITTER_BOX";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : CYCLONE_BOX
				 * COLUMN SCHEMA
				 *        NAME : CYCLONE_BOX
				 *     CONTENT : Cyclone Box
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : INTEGER
				 * NULL_CONSTRAINT : NONE
				 */
				public class CYCLONE_BOX{
					public static final String NAME = "CYCLONE_BOX";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					public static final String TYPE = "INTEGER";
					public static final String NULL_CONSTRAINT = "";
				}

				/**
				 * INNER CLASS
				 * NAME : SPECIAL_COLOR
				 * COLUMN SCHEMA
				 *        NAME : SPECIAL_COLOR
				 *     CONTENT : Special Color
				 * KEY_CONSTRAINT : NONE
				 *        TYPE : TEXT
				 * NULL_CONSTRAINT : NONE
				 */
				public class SPECIAL_COLOR {
					public static final String NAME = "SPECIAL_COLOR";
					public static final String CONTENT = "@" + NAME;
					public static final String KEY_CONSTRAINT = "";
					/**
					 * TEXT rather than INTEGER, so anything that reads or writes this column by
					 * TYPE has to treat it as a string value, unlike every other column in
					 * FLD_INFO.
					 */
					public static final String TYPE = "TEXT";
					public static final String NULL_CONSTRAINT = "";
				}
			}
        }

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
