/*
 * Defines, as compile-time string constants, the column layouts of SQLite tables for counter
 * history. The outer class wraps CounterHistorySQLiteTbl, which holds one nested class per table,
 * and each table's FLD_INFO holds one nested class per column. Every column class carries the same
 * five fields: the column name, an "@"-prefixed form of that name, and the SQLite type and
 * constraint clauses for that column. The file has no methods, no instances and no mutable state,
 * so callers read the values through qualified names and no call order applies.
 */
package kmbt.DCA.SQLite.CounterHistory;

/**
 * Nothing here needs an instance, because every value below is a static constant reached by its
 * full nested name, such as
 * SQLite_CounterHistoryDef.CounterHistorySQLiteTbl.ECO_COUNTER_INFO.TBL_NAME.
 */
public class SQLite_CounterHistoryDef {

    /**
     * The tables in this file are declared as non-static inner classes, which is allowed only
     * because every static field inside them is a constant variable (a static final String set
     * from a constant expression); before Java 16, adding a static member that is not such a
     * constant to any of these classes would not compile.
     */
    public class CounterHistorySQLiteTbl {
        /**
         * Unlike the two tables below it, this class declares no TBL_NAME constant; its FLD_INFO
         * follows the same five-field pattern, with INTEGER columns except for SPECIAL_COLOR.
         */
        public class TOTAL_COUNTER_INFO{
            /**
             * Each nested class here names one column, and the declaration order is the order
             * shown to readers; Java gives no way to enumerate these nested classes except by
             * reflection, so any column list kept elsewhere must be updated by hand when one is
             * added or removed.
             */
            public class FLD_INFO {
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
            }
        }//public class SIZE_COUNTER_INFO

    }

}
