/*
 * Holds string constants that describe the columns of SQLite tables for counter history: a
 * size-counter table with one integer count per paper size or paper type, and a supply-counter
 * table with an autoincrement ID, a device identifier, two timestamps and one integer count per
 * cartridge. There are no methods or state. Each column is a nested class holding five constants:
 * the column name, that name with an "@" in front, a key constraint, an SQL type and a NULL
 * constraint. A caller reaches one by its full path, such as
 * CounterHistorySQLiteTbl.SUPPLY_COUNTER_INFO.FLD_INFO.ID.NAME. Every value is a compile-time
 * constant, which Java copies into each class that reads it, so a change here reaches those
 * classes only when they are recompiled.
 */
package kmbt.DCA.SQLite.CounterHistory;

/**
 * Serves only as a namespace. Every member is a static constant reached through the class names,
 * so no instance of this class or of any nested class is ever needed to read a column definition.
 */
public class SQLite_CounterHistoryDef {

	/**
	 * Groups the per-table definitions. The nested classes are declared without static, and they
	 * can still declare static fields because each field is a constant variable initialised from a
	 * literal or a constant expression. Any field added to them should stay a static final String
	 * built only from constants, or it may not compile under the stricter Java rules for inner
	 * classes.
	 */
	public class CounterHistorySQLiteTbl {

        //======================================================================================
        // サイズカウンター情報テーブル
        //======================================================================================
        public class SIZE_COUNTER_INFO{

            // フィールド情報
			public class FLD_INFO{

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
			}
        }
	}
}
