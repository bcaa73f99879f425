/*
 * Defines the integer error codes the products plug-in reports. Each code is built by adding a
 * category offset and a running index to one shared base. Codes with no offset cover the plug-in's
 * own operations, the third-party device handling, special colours and alert information. Offset
 * 0x1000 covers cache management, 0x2000 formula calculation, and 0x3000 products-file analysis.
 * The class holds only static final constants, so nothing in it changes at run time.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Exception;

/**
 * Only static int constants; nothing here needs an instance.
 */
public class ProductsPluginErrorCode {

	/**
	 * 1 << 18 is 0x40000 (262144); every code below is this base plus smaller offsets, e.g.
	 * BASE_CODE + 1 = 0x40001.
	 */
	public static final int BASE_CODE = (1 << 18); //BASE

	//********** プラグイン内部処理を区分ける値
	public static final int PRODUCTS_PLUGIN = 0; 		//ProductsPlugin内処理

	/**
	 * Category offsets sit in bits 12 and 13 as 0x1000, 0x2000 and 0x3000; codes written as plain
	 * BASE_CODE + n fall in the zero-offset range that PRODUCTS_PLUGIN names.
	 */
	public static final int PRODUCTS_CACHE_MANAGER =(1 << 12); 	//Productsキャッシュ管理部分
	public static final int CALCULATE_FORMULA = (1 << 13); 		//特殊色算出時の計算処理
	/**
	 * 3 << 12 is 0x3000, the sum of the other two offsets, so categories are distinct values of a
	 * two-bit field rather than independent flags; an index added on top must stay below 0x1000 or
	 * it spills into that field and lands in another category.
	 */
	public static final int ANALYZE_PRODUCTS_FILE = (3 << 12); 	//Productsファイル解析時

	//Products内部エラー
	public static final int PRODUCTS_PLUGIN_IS_ALREADY_OPEN = (BASE_CODE + 0x0000001);
	/**
	 * Indexes count up by one in the zero-offset range, e.g. FAILED_OPEN = 0x40000 + 2 = 0x40002
	 * and FAILED_FORMAT_SUPPLY_DATA = 0x40000 + 0xD = 0x4000D.
	 */
	public static final int PRODUCTS_PLUGIN_FAILED_OPEN = (BASE_CODE + 0x0000002);
	public static final int PRODUCTS_PLUGIN_FAILED_CLEAR_CACHE = (BASE_CODE + 0x0000003);
	public static final int PRODUCTS_PLUGIN_FAILED_GET_PRODUCTS_INFO_LIST = (BASE_CODE + 0x0000004);
	public static final int PRODUCTS_PLUGIN_FAILED_GET_DATA_CLASSIFICATION = (BASE_CODE + 0x0000005);
	public static final int PRODUCTS_PLUGIN_FAILED_GET_OID_FOR_DEVICE = (BASE_CODE + 0x0000006);
	public static final int PRODUCTS_PLUGIN_FAILED_GET_OID_FOR_STATUS = (BASE_CODE + 0x0000007);
	public static final int PRODUCTS_PLUGIN_FAILED_GET_OID_FOR_COUNTER = (BASE_CODE + 0x0000008);
	public static final int PRODUCTS_PLUGIN_FAILED_GET_OID_FOR_SUPPLY = (BASE_CODE + 0x0000009);
	public static final int PRODUCTS_PLUGIN_FAILED_FORMAT_DEVICE_DATA = (BASE_CODE + 0x000000A);
	public static final int PRODUCTS_PLUGIN_FAILED_FORMAT_STATUS_DATA = (BASE_CODE + 0x000000B);
	public static final int PRODUCTS_PLUGIN_FAILED_FORMAT_COUNTER_DATA = (BASE_CODE + 0x000000C);
	public static final int PRODUCTS_PLUGIN_FAILED_FORMAT_SUPPLY_DATA = (BASE_CODE + 0x000000D);

	public static final int PRODUCTS_PLUGIN_ANALYSIS_OF_ERROR_TYPE_FAILED= (BASE_CODE + 0x000000E);

	public static final int PRODUCTS_PLUGIN_FAILED_GET_PRODUCT_STATUS	= (BASE_CODE + 0x000000F);

	public static final int PRODUCTS_PLUGIN_FAILED_GET_SYMBOLS	= (BASE_CODE + 0x0000010);

	public static final int PRODUCTS_PLUGIN_FAILED_ANALYZE_COUNTER_FORMULA	= (BASE_CODE + 0x0000011);

	public static final int PRODUCTS_PLUGIN_FAILED_ANALYZE_DEVICE_INFO	= (BASE_CODE + 0x0000012);

	public static final int PRODUCTS_PLUGIN_FAILED_GET_STANDARD_ERROR_CODE	= (BASE_CODE + 0x0000013);

	public static final int PRODUCTS_PLUGIN_FAILED_GET_PRODUCT	= (BASE_CODE + 0x0000014);

	/**
	 * The KIP codes continue the same zero-offset sequence, taking 0x40015 through 0x40017.
	 */
	public static final int PRODUCTS_PLUGIN_KIP_IS_ALREADY_OPEN	= (BASE_CODE + 0x0000015);
	
	public static final int PRODUCTS_PLUGIN_KIP_FAILED_OPEN	= (BASE_CODE + 0x0000016);

	public static final int PRODUCTS_PLUGIN_KIP_FAILED_FORMAT_COUNTER_DATA	= (BASE_CODE + 0x0000017);

	//Productsキャッシュ管理部分のエラー
	public static final int PRODUCTS_PLUGIN_A_FATAL_ERROR = (BASE_CODE + PRODUCTS_CACHE_MANAGER + 0x0000001);

	//********** Productsファイル解析時のエラー
	public static final int PRODUCTS_PLUGIN_COLON_IS_NOT_FOUND									= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000001);
	/**
	 * Products-file analysis codes are BASE_CODE + 0x3000 + index, so INT_FORMAT_ERROR is 0x40000
	 * + 0x3000 + 2 = 0x43002.
	 */
	public static final int PRODUCTS_PLUGIN_INT_FORMAT_ERROR									= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000002);
	public static final int PRODUCTS_PLUGIN_STRING_FORMAT_ERROR									= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000003);
	public static final int PRODUCTS_PLUGIN_CLASSIFICATION_FORMAT_ERROR							= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000004);
	public static final int PRODUCTS_PLUGIN_FAILES_TO_PROCESS_SPLIT_FORMULA						= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000005);
	public static final int PRODUCTS_PLUGIN_FAILES_TO_CONVERT_REVERSE_POLISH_NOTATION			= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000006);
	public static final int PRODUCTS_PLUGIN_FAILED_GETPRODUCTSINFO								= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000007);
	public static final int PRODUCTS_PLUGIN_AVAILABLEDATATYPE_FORMAT_ERROR						= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000008);
	public static final int PRODUCTS_PLUGIN_FAILED_GETPRODUCT									= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000009);
	public static final int PRODUCTS_PLUGIN_FAILED_ANALYZE_SYMBOLS								= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x000000A);
	public static final int PRODUCTS_PLUGIN_FAILED_ANALYZE_STATUS_INFO							= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x000000B);
	public static final int PRODUCTS_PLUGIN_FAILED_ANALYZE_SUPPLY_INFO							= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x000000C);
	public static final int PRODUCTS_PLUGIN_FAILED_ANALYZE_GROUP								= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x000000D);
	public static final int PRODUCTS_PLUGIN_FAILED_ANALYZE_ERROR_CODE							= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x000000E);
	public static final int PRODUCTS_PLUGIN_FAILED_GET_COUNTER_OIDS								= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x000000F);
	public static final int PRODUCTS_PLUGIN_FAILED_GET_DEVICE_OIDS								= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000010);
	public static final int PRODUCTS_PLUGIN_FAILED_GET_STATUS_OIDS								= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000011);
	public static final int PRODUCTS_PLUGIN_FAILED_GET_SUPPLY_OIDS								= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000012);
	public static final int PRODUCTS_PLUGIN_FAILED_GET_GROUP_OIDS								= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000013);
	public static final int PRODUCTS_PLUGIN_USESERIALNUMBERVALUE_FORMAT_ERROR					= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000014);
	public static final int PRODUCTS_PLUGIN_FAILED_GETPLUGINVERSION								= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000015);
	//計算処理のエラー
	public static final int PRODUCTS_PLUGIN_FAILED_CALC_DEVICE_INFO								= (BASE_CODE + CALCULATE_FORMULA + 0x0000001);
	/**
	 * Calculation codes use the 0x2000 offset, e.g. 0x40000 + 0x2000 + 2 = 0x42002.
	 */
	public static final int PRODUCTS_PLUGIN_FAILED_CALC_STATUS_INFO								= (BASE_CODE + CALCULATE_FORMULA + 0x0000002);
	public static final int PRODUCTS_PLUGIN_FAILED_CALC_SUPPLY_INFO								= (BASE_CODE + CALCULATE_FORMULA + 0x0000003);
	//ROMVersion取得
	public static final int PRODUCTS_PLUGIN_FAILED_GET_OID_FOR_ROM_VERSION						= BASE_CODE + 0x000002C;  	//0x0004_002C
	public static final int PRODUCTS_PLUGIN_FAILED_ANALYZE_ROMVERSION_INFO						= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000016);			//0x0004_3016
	public static final int PRODUCTS_PLUGIN_FAILED_GET_ROMVERSION_OIDS							= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000017);			//0x0004_3017

	//デバイスオプション取得
	public static final int PRODUCTS_PLUGIN_FAILED_ANALYZE_OPTION_INFO							= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000018);			//0x0004_3018
	/**
	 * Continues the analysis range at 0x43019, right after the option-info code at 0x43018.
	 */
	public static final int PRODUCTS_PLUGIN_FAILED_GET_OPTION_OIDS								= (BASE_CODE + ANALYZE_PRODUCTS_FILE + 0x0000019);			//0x0004_3019

	/**
	 * Back in the zero-offset range: 0x4002D and 0x4002E for the option-version OID and the
	 * ROM-version formatting, and 0x40018 for the option formatting.
	 */
	public static final int PRODUCTS_PLUGIN_FAILED_GET_OID_FOR_OPTION_VERSION 					= BASE_CODE + 0x000002D;
	public static final int PRODUCTS_PLUGIN_FAILED_FORMAT_ROMVERSION_DATA 						= BASE_CODE + 0x000002E;
	public static final int PRODUCTS_PLUGIN_FAILED_FORMAT_OPTION_DATA 							= BASE_CODE + 0x0000018;

	//サードパーティ対応部分
	public static final int THIRD_DEVICE_PRODUCTS_PLUGIN_IS_ALREADY_OPEN 						= BASE_CODE + 0x0000019;
	/**
	 * Third-party codes continue in the zero-offset range; the sequence steps from 0x40019 to
	 * 0x4001B here, so index 0x1A is not assigned in this class.
	 */
	public static final int THIRD_DEVICE_PRODUCTS_PLUGIN_FAILED_OPEN 							= BASE_CODE + 0x000001B;
	public static final int THIRD_DEVICE_PRODUCTS_PLUGIN_FAILED_TO_GET_PRODUCT_ID_FOR_DEVICE 	= BASE_CODE + 0x000001C;
	public static final int THIRD_DEVICE_PRODUCTS_PLUGIN_FAILED_TO_GET_SERIAL_NUMBER_OID_FOR_DEVICE 	= BASE_CODE + 0x000001D;
	public static final int THIRD_DEVICE_PRODUCTS_PLUGIN_FAILED_GET_PRODUCT 					= BASE_CODE + 0x000001E;
	public static final int THIRD_DEVICE_PRODUCTS_PLUGIN_FAILED_GET_PRODUCTS_INFO_LIST 			= BASE_CODE + 0x000001F;
	public static final int THIRD_DEVICE_PRODUCTS_PLUGIN_FAILED_GET_OID_FOR_DEVICE 				= BASE_CODE + 0x0000020;
	public static final int THIRD_DEVICE_PRODUCTS_PLUGIN_FAILED_FORMAT_DEVICE_DATA 				= BASE_CODE + 0x0000021;
	public static final int THIRD_DEVICE_PRODUCTS_PLUGIN_FAILED_FORMAT_COUNTER_DATA 			= BASE_CODE + 0x0000022;
	public static final int THIRD_DEVICE_PRODUCTS_PLUGIN_FAILED_GET_OID_FOR_SUPPLY 				= BASE_CODE + 0x0000023;
	public static final int THIRD_DEVICE_PRODUCTS_PLUGIN_FAILED_FORMAT_SUPPLY_INFO_DATA 		= BASE_CODE + 0x0000024;
	public static final int THIRD_DEVICE_PRODUCTS_PLUGIN_FAILED_FORMAT_STATUSDATA 				= BASE_CODE + 0x0000025;
	/**
	 * Last third-party code, 0x40026; the special-colour check that follows picks up at 0x40027.
	 */
	public static final int THIRD_DEVICE_PRODUCTS_PLUGIN_FAILED_GET_STANDARD_ERROR_CODE 		= BASE_CODE + 0x0000026;

	//特殊色算出用OID定義のチェック
	public static final int PRODUCTS_PLUGIN_FAILED_CHECK_SPECIAL_COLOR_SUPPORT 					= BASE_CODE + 0x0000027;

	//特殊色取得
	public static final int PRODUCTS_PLUGIN_FAILED_GET_SPECIAL_COLOR 					= BASE_CODE + 0x0000028;
	/**
	 * 0x40029, kept distinct from the general special-colour failure at 0x40028 for the
	 * number-parsing case.
	 */
	public static final int PRODUCTS_PLUGIN_FAILED_GET_SPECIAL_COLOR_NUMBERFORMATEXCEPTION	= BASE_CODE + 0x0000029;

	//アラート情報取得処理の定数
	public static final int PRODUCTS_PLUGIN_ALERT_INFO_RECEIVED_INCORRECTLY = BASE_CODE + 0x000002A;
	/**
	 * 0x4002B; the ROM-version and option-version codes above take 0x2C to 0x2E, so the next free
	 * index is 0x2F.
	 */
	public static final int PRODUCTS_PLUGIN_ALERT_INFO_MISMATCH = BASE_CODE + 0x000002B;
}
