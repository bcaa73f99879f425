/*
 * Builds SQL query strings for looking up third-party device products; nothing here runs a query,
 * and the caller executes the returned text. CNV_PRODUCT_MACHINE maps a product code, compared
 * with a device's sysOID, to PRODUCT_IDs. PRODUCT_INFO holds per-product rows with a CUSTOM_OID
 * flag, and MIB_OIDMAP holds OIDs per product, data type and data item. Values are quoted into the
 * text after escapeSqlLiteral doubles the matching quote, and enums are written as their ordinal
 * numbers. Any failure while building becomes DPException 70661.
 */
package kmbt.csrc.dca.DevicePlugin.SQLite.ThirdDeviceProductInfo;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumOIDDataType;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumDeviceDataType;

public class SQLite_THIRD_DEVICE_PRODUCT_INFO {

	/**
	 * Table names; they go into the query text unquoted.
	 */
	private static final String PRODUCT_INFO_TABLE = 	"PRODUCT_INFO";
    private static final String CNV_PRODUCT_MACHINE_TABLE = "CNV_PRODUCT_MACHINE";
    private static final String MIB_OIDMAP_TABLE = "MIB_OIDMAP";

    private static final String PRODUCT_ID = "PRODUCT_ID";
    private static final String USE_SN = "USE_SN";

    private static final String OID = "OID";
    private static final String DATA_TYPE = "DATA_TYPE";
    private static final String DATA_ITEM = "DATA_ITEM";
    private static final String PRODUCT_CODE = "PRODUCT_CODE";
    private static final String CUSTOM_OID = "CUSTOM_OID";
    private static final String THIRD_DEVICE_TYPE = "THIRD_DEVICE_TYPE";
    
    private static final String NAME = "NAME";
    private static final String MANUFACTURE = "MANUFACTURE";
    private static final String VERSION = "VERSION";
    private static final String KMIF_CODE = 	"KMIF_CODE";
	private static final String CODE_NAME = "CODE_NAME";
	private static final String BASE_MODEL_NAME = "BASE_MODEL_NAME";
	private static final String FW_VERSION = "FW_VERSION";

	/**
	 * SQL文字列リテラルに埋め込む値の引用符を二重化してエスケープする
	 * (nullはそのまま返す)
	 */
	private static String escapeSqlLiteral(String sValue, String sQuote) {
		// A null value stays null, which String.format writes as the letters null, so the query
		// compares against that text instead of failing.
		if (sValue == null) {
			return null;
		}
		// Doubling is how SQL writes a quote inside a literal, so ab'c becomes ab''c for a
		// single-quoted value; the quote passed in must be the one that wraps the value in the
		// format string.
		return sValue.replace(sQuote, sQuote + sQuote);
	}

	public String getProductIDFromSysOIDQuery(String sysOID) throws DPException {
		
		try {
			StringBuilder sbQuery = new StringBuilder();
			// When several rows share one code, ORDER BY ... DESC LIMIT 1 keeps only the row with
			// the highest PRODUCT_ID.
			sbQuery.append(String.format("SELECT %s FROM %s WHERE %s = '%s' ORDER BY %s DESC LIMIT 1",
					PRODUCT_ID, CNV_PRODUCT_MACHINE_TABLE, PRODUCT_CODE, escapeSqlLiteral(sysOID, "'"), PRODUCT_ID));
			
			return sbQuery.toString();
		} catch(Exception ex) {
			 throw new DPException(ex.getMessage(), 70661);
		}
		
	}

	 /** シリアル番号OID取得のクエリを取得します。
	 * <li>変数部分にテーブル、カラム情報を設定したクエリを返却します。</li>
	 * @param sysOID 対象デバイスのSysOID
	 * @param sModifiedSysOID SysOIDの変換後の値
	 * @param enDataType OIDのデータ型
	 * @param enDataItem デバイスデータの種類
	 * @param sGenProductID 汎用のプロダクトID
	 * @return クエリ文字列
	 * @throws DPException クエリの生成に失敗した場合
	 */
    public String getSerialNoOIDFromSysOIDQuery(String sysOID,String sModifiedSysOID, enumOIDDataType enDataType,
    enumDeviceDataType enDataItem, String sGenProductID) throws DPException {
        
		try {
			StringBuilder sbQuery = new StringBuilder();
			// The innermost select finds PRODUCT_IDs whose code equals the sysOID or its modified
			// form, or whose id equals the generic product ID. The middle select keeps those with
			// CUSTOM_OID "1". The outer select returns one non-empty OID of the given type and
			// item, preferring the highest PRODUCT_ID. An item with ordinal 3 gives DATA_ITEM = 3,
			// so reordering enum constants changes which rows match; a null enum throws inside the
			// try and becomes DPException 70661.
			sbQuery.append(String.format("select %s  from %s where %s IN" +
					 "(select %s  from %s where %s IN (select %s from %s where %s = \"%s\" OR %s = \"%s\" OR %s = \"%s\")AND %s = \"1\")" +
					 "AND %s != \"\" AND %s = %d AND %s = %d ORDER BY %s DESC LIMIT 1",
					 OID, MIB_OIDMAP_TABLE, PRODUCT_ID, PRODUCT_ID, PRODUCT_INFO_TABLE, PRODUCT_ID,
					 PRODUCT_ID, CNV_PRODUCT_MACHINE_TABLE, PRODUCT_CODE, escapeSqlLiteral(sysOID, "\""),
					 PRODUCT_CODE, escapeSqlLiteral(sModifiedSysOID, "\""), PRODUCT_ID, escapeSqlLiteral(sGenProductID, "\""),
					 CUSTOM_OID, OID, DATA_TYPE, enDataType.ordinal(),
					 DATA_ITEM, enDataItem.ordinal(), PRODUCT_ID));
			
			return sbQuery.toString();
		} catch(Exception ex) {
			 throw new DPException(ex.getMessage(), 70661);
		}
    }
    
    public String getProductInfoQuery() throws DPException {
    	
    	try {
			StringBuilder sbQuery = new StringBuilder();
			String sProdcutInfoTbl = PRODUCT_INFO_TABLE;
			String sCnvProdMachineTbl = CNV_PRODUCT_MACHINE_TABLE;
			
			// LEFT OUTER JOIN keeps products with no CNV_PRODUCT_MACHINE row, with PRODUCT_CODE
			// null, and repeats a product once per code it has. Columns come back in argument
			// order: eleven PRODUCT_INFO columns, then PRODUCT_CODE last.
			sbQuery.append(String.format("SELECT " + sProdcutInfoTbl + ".%s, " + sProdcutInfoTbl + ".%s, " + sProdcutInfoTbl + ".%s, " + 
								sProdcutInfoTbl + ".%s, " + sProdcutInfoTbl + ".%s, " + sProdcutInfoTbl + ".%s, " + 
								sProdcutInfoTbl + ".%s, " + sProdcutInfoTbl + ".%s, " + sProdcutInfoTbl + ".%s, " + 
								sProdcutInfoTbl + ".%s, " + sProdcutInfoTbl + ".%s, " + sCnvProdMachineTbl + ".%s FROM %s LEFT OUTER JOIN %s on " + 
								sProdcutInfoTbl + ".%s = " + sCnvProdMachineTbl + ".%s",
					 PRODUCT_ID, NAME, VERSION, MANUFACTURE, KMIF_CODE, USE_SN, 
					 CODE_NAME, BASE_MODEL_NAME, FW_VERSION, THIRD_DEVICE_TYPE, CUSTOM_OID, PRODUCT_CODE,
					 PRODUCT_INFO_TABLE, CNV_PRODUCT_MACHINE_TABLE, 
					 PRODUCT_ID, PRODUCT_ID));
			return sbQuery.toString();
		} catch(Exception ex) {
			 throw new DPException(ex.getMessage(), 70661);
		}    	
    }
	
    public String getProductInfoQuery(String sProductID) throws DPException {
    	
    	try {
			StringBuilder sbQuery = new StringBuilder();
			// Returns every column of the rows whose PRODUCT_ID equals the given id, which is
			// single-quoted.
			sbQuery.append(String.format("SELECT * FROM %s WHERE %s = '%s'",
					PRODUCT_INFO_TABLE, PRODUCT_ID, escapeSqlLiteral(sProductID, "'")));
			return sbQuery.toString();
		} catch(Exception ex) {
			 throw new DPException(ex.getMessage(), 70661);
		}    	
    }
    
    public String getAvailableDataTypeQuery(String sysOID, String sModifiedSysOID, String sGenProductID)  throws DPException {    	
		try {
			StringBuilder sbQuery = new StringBuilder();
			// Uses the same three-level product filter as the serial-number query, including
			// CUSTOM_OID "1", but returns each DATA_TYPE once and does not skip empty OIDs.
			sbQuery.append(String.format("select distinct %s from %s where %s IN" +
					 "(select %s from %s where %s IN (select %s from %s where %s = \"%s\" OR %s = \"%s\" OR %s = \"%s\")AND %s = \"1\")",
					 DATA_TYPE, MIB_OIDMAP_TABLE, PRODUCT_ID, PRODUCT_ID, PRODUCT_INFO_TABLE, PRODUCT_ID,
					 PRODUCT_ID, CNV_PRODUCT_MACHINE_TABLE, PRODUCT_CODE, escapeSqlLiteral(sysOID, "\""),
					 PRODUCT_CODE, escapeSqlLiteral(sModifiedSysOID, "\""), PRODUCT_ID, escapeSqlLiteral(sGenProductID, "\""),
					 CUSTOM_OID));
			
			return sbQuery.toString();
		} catch(Exception ex) {
			 throw new DPException(ex.getMessage(), 70661);
		}
    }
    
    public String getAvailableDataTypeQuery(String sysOID)  throws DPException {    	
		try {
			StringBuilder sbQuery = new StringBuilder();
			// Matches only the sysOID, with no modified form, generic id or CUSTOM_OID filter, so
			// it can return types that the three-argument overload leaves out.
			sbQuery.append(String.format("select distinct %s from %s where %s IN" +
					 "(select %s from %s where %s IN (select %s from %s where %s = \"%s\" ))",
					 DATA_TYPE, MIB_OIDMAP_TABLE, PRODUCT_ID, PRODUCT_ID, PRODUCT_INFO_TABLE, PRODUCT_ID,
					 PRODUCT_ID, CNV_PRODUCT_MACHINE_TABLE, PRODUCT_CODE, escapeSqlLiteral(sysOID, "\"")));
			
			return sbQuery.toString();
		} catch(Exception ex) {
			 throw new DPException(ex.getMessage(), 70661);
		}
    }
    
    public String getOIDQuery(String sysOID, String sModifiedSysOID, String sGenProductID, enumOIDDataType enDataType)  throws DPException {
		try {
			StringBuilder sbQuery = new StringBuilder();
			// Returns OID and DATA_ITEM pairs for one data-type ordinal, grouped by DATA_ITEM so
			// each item appears once; the product filter and the non-empty OID rule match the
			// serial-number query.
			sbQuery.append(String.format("select %s,  %s  from %s where %s IN" +
					 "(select %s  from %s where %s IN (select %s from %s where %s = \"%s\" OR %s = \"%s\" OR %s = \"%s\")AND %s = \"1\")" +
					 "AND %s != \"\" AND %s = %d GROUP BY %s HAVING MAX(%s)",
					 OID,DATA_ITEM, MIB_OIDMAP_TABLE, PRODUCT_ID, PRODUCT_ID, PRODUCT_INFO_TABLE, PRODUCT_ID,
					 PRODUCT_ID, CNV_PRODUCT_MACHINE_TABLE, PRODUCT_CODE, escapeSqlLiteral(sysOID, "\""),
					 PRODUCT_CODE, escapeSqlLiteral(sModifiedSysOID, "\""), PRODUCT_ID, escapeSqlLiteral(sGenProductID, "\""),
					 CUSTOM_OID, OID, DATA_TYPE, enDataType.ordinal(),
					 DATA_ITEM, PRODUCT_ID));
			
			return sbQuery.toString();
		} catch(Exception ex) {
			 throw new DPException(ex.getMessage(), 70661);
		}
    }


}
