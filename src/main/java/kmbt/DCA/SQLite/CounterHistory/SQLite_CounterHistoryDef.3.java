/*
 * Defines the column descriptors for one group of SQLite table columns, all held as compile-time
 * string constants in nested classes, one class per column. Each column class has the same five
 * fields: the column's NAME, a CONTENT value made by putting "@" in front of NAME, two constraint
 * strings and the SQL TYPE. Callers read a value through its full nesting path, for example
 * SQLite_CounterHistoryDef.CounterHistorySQLiteTbl.SIZE_COUNTER_INFO.FLD_INFO.GLOSSY.NAME, and
 * never create an instance. There are no methods, no mutable state and no required call order,
 * because every value is fixed at compile time.
 */
package kmbt.DCA.SQLite.CounterHistory;

/**
 * Outer holder with no fields or methods of its own. Its only job is scoping, so its name is the
 * first segment of every constant's qualified path.
 */
public class SQLite_CounterHistoryDef
{
	/**
	 * These are inner (non-static) classes, but reading a value never needs an enclosing instance,
	 * because every member is a static constant reached through the class name. Before Java 16, an
	 * inner class could declare a static field only if it was a constant variable. Every field
	 * here is a String with a constant initializer, which is why this nesting compiles.
	 */
	public class CounterHistorySQLiteTbl
	{
		/**
		 * Adds one more path level between the table holder and FLD_INFO. It declares nothing
		 * besides FLD_INFO.
		 */
		public class SIZE_COUNTER_INFO
		{
			/**
			 * Holds one nested class per column, and every TYPE is INTEGER. Each class name is
			 * spelled exactly like its NAME literal, so you can go from the Java identifier to the
			 * stored column identifier and back.
			 */
			public class FLD_INFO
			{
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
			}
		}
	}
}
