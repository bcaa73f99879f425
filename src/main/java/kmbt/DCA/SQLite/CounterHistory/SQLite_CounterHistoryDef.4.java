/*
 * Declares the column layout of an SQLite counter-history table as nested string constants, with
 * one class per column under CounterHistorySQLiteTbl.SIZE_COUNTER_INFO.FLD_INFO. Each column class
 * carries the same five fields: NAME, CONTENT (NAME with "@" in front), KEY_CONSTRAINT, TYPE and
 * NULL_CONSTRAINT. Every TYPE is "INTEGER", and both constraint fields hold the same empty literal
 * in every column, so columns differ only in NAME and the CONTENT built from it. Nothing here runs
 * or holds state. Callers reach a value by its full nested path, and each value is a constant
 * expression that the compiler copies into the class that reads it.
 */
package kmbt.DCA.SQLite.CounterHistory;

/**
 * Acts only as the outer namespace: it declares no fields, constructors or methods of its own, so
 * every value it exposes lives in the nested classes and is read statically, never through an
 * instance.
 */
public class SQLite_CounterHistoryDef 
{
    /**
     * Table-level grouping that holds only SIZE_COUNTER_INFO. The nesting is part of every
     * constant's qualified name, so renaming or moving this class changes the path that every
     * caller writes.
     */
    public class CounterHistorySQLiteTbl
    {
        /**
         * Like the other nested levels, this is an inner class, not a static one. Java still
         * allows constant variables such as the static final String fields below inside inner
         * classes, so FLD_INFO.A5.NAME can be read without creating any enclosing instance.
         */
        public class SIZE_COUNTER_INFO
        {
            /**
             * The column classes keep two rules throughout. NAME equals the class's simple name,
             * and no two NAME values match even when letter case is ignored. The second rule
             * matters because SQLite compares column names case-insensitively and rejects a table
             * that repeats one. A new column should copy the five-field set of its neighbours and
             * keep both rules.
             */
            public class FLD_INFO
            {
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
            }
        }
        
    }
}
