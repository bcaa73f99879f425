/*
 * Declares, as nested compile-time string constants, the name, type and derived strings for each
 * column of a SQLite table, one nested class per column. The classes nest four deep: the outer
 * class, then CounterHistorySQLiteTbl, then SUPPLY_COUNTER_INFO, then FLD_INFO. Every column class
 * repeats the same five fields, so callers reach a value by its full dotted path, such as
 * FLD_INFO.FUSER_UNIT.TYPE. Nothing here runs or holds mutable state, so there is no order of
 * calls to keep. Each CONTENT is built from its own NAME with an "@" prefix, and every column is
 * INTEGER except SPECIAL_COLOR, which is TEXT.
 */
package kmbt.DCA.SQLite.CounterHistory;

/**
 * Serves only as the outermost holder and declares no fields or methods of its own. The nested
 * classes are inner (non-static) classes. Java long allowed such classes to declare static members
 * only when they are constant variables, so every field below is a static final String set by a
 * constant expression. Reading any of them needs no instance of these classes.
 */
public class SQLite_CounterHistoryDef {
	/**
	 * INNER CLASS
	 * NAME : CounterHistorySQLiteTbl
	 * Column INFO for SQLITE Table
	 */
	public class CounterHistorySQLiteTbl
	{
		/**
		 * INNER CLASS
		 * NAME : SUPPLY_COUNTER_INFO
		 * COLUMN SCHEMA
		 *        NAME : SUPPLY_COUNTER_INFO
		 *     CONTENT : Information of Supply Counter
		 * KEY_CONSTRAINT : NONE
		 *        TYPE  : NONE
		 * NULL_CONSTRAINT : NONE
		 *
		 */
		public class SUPPLY_COUNTER_INFO {
			/**
			 * INNER CLASS
			 * NAME : FLD_INFO
			 * COLUMN SCHEMA
			 *        NAME : FLD_INFO
			 *     CONTENT : field information
			 * KEY_CONSTRAINT : NONE
			 *        TYPE  : NONE
			 * NULL_CONSTRAINT : NONE
			 *
			 */
			public class FLD_INFO {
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
	}
}
