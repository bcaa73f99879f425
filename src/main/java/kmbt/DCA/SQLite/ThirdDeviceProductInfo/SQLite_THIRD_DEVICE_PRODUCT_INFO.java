/*
 * Builds SQL text for a local SQLite store of third-party product data. It covers four tables,
 * PRODUCT_INFO, MIB_OIDMAP, CNV_PRODUCT_MACHINE and PRODUCT_UPDATE_TIME, with CREATE TABLE, CREATE
 * INDEX, INSERT and DELETE statements, plus a SELECT of the stored update date. No method runs a
 * statement: each returns a string for the caller to execute, or null on failure. Every failure
 * writes an ErrorInfo into one shared field that getErrorInfo exposes, so a caller reads it right
 * after a null return, before the next builder call can overwrite it. Text values pass through
 * escapeValue before they are placed between double quotes, and the stub's product ID type is
 * mapped to enumThirdDeviceType before its index is stored.
 */
package kmbt.DCA.SQLite.ThirdDeviceProductInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumOIDDataType;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumThirdDeviceType;

/**
 * 
 * 概要	SQLiteに格納する第三者製品情報を取り扱うモジュールクラス。
 * 
 * クラス名 SQLite_THIRD_DEVICE_PRODUCT_INFO
 *
 */
public class SQLite_THIRD_DEVICE_PRODUCT_INFO {
	/** 処理実施時のエラー情報を格納。 */
	private ErrorInfo m_objErrorInfo;
	
	 /**
     * 概要	エラー情報を取得します。
     * 
     * 
     * @return	エラー情報
     * 
     */
    public ErrorInfo getErrorInfo(){
    	// The field is written only on failure and never reset, so after a successful call it may
    	// still hold an error from an earlier one; read it only when a builder has just returned
    	// null.
    	return m_objErrorInfo;
    }
    
    /**
     * 概要	PRODUCT_INFOテーブル生成用クエリを作成します。
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String createProductInfoTableQuery(){
    	
    	String sQuery = null;
    	
    	try{
    		StringBuilder sbQuery = new StringBuilder();
    		
    		// Each column is formatted as name, type, key clause and null clause, and blank pieces
    		// leave extra spaces: the NAME entry becomes "NAME TEXT   , ", which SQLite accepts.
    		// The column order here matches the column list that getAddProductInfoQuery inserts.
    		sbQuery.append(String.format("CREATE TABLE %s ", "PRODUCT_INFO"));
    		sbQuery.append(String.format("(%s %s %s %s, ", "PRODUCT_ID", "TEXT", "PRIMARY KEY", "NOT NULL"));
    		sbQuery.append(String.format("%s %s %s %s, ", "NAME", "TEXT", "", ""));
    		sbQuery.append(String.format("%s %s %s %s, ", "VERSION", "TEXT", "", ""));
    		sbQuery.append(String.format("%s %s %s %s, ", "MANUFACTURE", "TEXT", "", ""));
    		sbQuery.append(String.format("%s %s %s %s, ", "KMIF_CODE", "INTEGER", "", ""));
    		// USE_SN, BASE_MODEL_NAME and CUSTOM_OID are NOT NULL, so every insert must supply
    		// them; getAddProductInfoQuery always writes 0 or 1 for USE_SN and CUSTOM_OID.
    		sbQuery.append(String.format("%s %s %s %s, ", "USE_SN", "INTEGER", "", "NOT NULL"));
    		sbQuery.append(String.format("%s %s %s %s, ", "CODE_NAME", "TEXT", "", ""));
    		sbQuery.append(String.format("%s %s %s %s, ", "BASE_MODEL_NAME", "TEXT","", "NOT NULL"));
    		sbQuery.append(String.format("%s %s %s %s, ", "FW_VERSION", "INTEGER", "", ""));
    		sbQuery.append(String.format("%s %s %s %s, ", "THIRD_DEVICE_TYPE", "INTEGER", "", ""));
    		// The last column closes the parenthesis instead of adding a comma, so a column
    		// appended after it must take over the closing parenthesis.
    		sbQuery.append(String.format("%s %s %s %s)", "CUSTOM_OID", "INTEGER", "", "NOT NULL"));
    		    		    		    		
    		sQuery = sbQuery.toString();
    		
    	}catch(Exception ex){
    		// Any exception is recorded in the shared error field and the method returns null, the
    		// contract every builder in this class follows.
    		m_objErrorInfo = new ErrorInfo(23796, ex);
    		return null;
    	}
    	
    	return sQuery;
    }

    /**
     * 概要		PRODUCT_INFOテーブルのPRODUCT_ID用インデックス生成用クエリを作成します。
     * 
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String createProductInfoIndexQuery() {
    	
    	StringBuilder sbQuery = null;
    	
      try
        {
        	// The statement has no IF NOT EXISTS clause, so SQLite rejects it if the index already
        	// exists; it also needs the table from createProductInfoTableQuery to exist first.
        	sbQuery = new StringBuilder();
        	//製品ID用インデックスを作成
        	sbQuery.append(String.format("CREATE INDEX %s ON \"%s\"(\"%s\")", "PRODUCT_INFO_PRODUCT_ID_IDX",
					   "PRODUCT_INFO", "PRODUCT_ID"));
        	
        }catch(Exception ex){
        	m_objErrorInfo = new ErrorInfo(23797, ex);
    		return null;
        }
        
        return sbQuery.toString();
    }

    /**
     * 概要		PRODUCT_INFOテーブル登録用クエリを作成します。
     * 
     * @param	[in]objProductInfo	:	第三者製品情報
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String getAddProductInfoQuery(ServiceStub.CThirdProductInfo objProductInfo){
    	
    	String sQuery = null;
    	
    	try{
    		StringBuilder sbQuery = new StringBuilder();
    		StringBuilder sbValues = new StringBuilder();
    		int nUseSN = 0;
    		int nCustOID = 0;
    		enumThirdDeviceType enThirdDevType = enumThirdDeviceType.NOTSELECTED;
    		
    		// A null product is reported here with its own code rather than through the catch
    		// block, so a missing argument is told apart from a formatting failure.
    		if(objProductInfo == null){
    			
    			m_objErrorInfo = new ErrorInfo(23833, 
    										   "Input parameter is invalid (objProductInfo = null)...");
        		return null;
    		}
    		
    		// Booleans become SQLite integers: true gives 1, and false leaves the 0 set above, so
    		// USE_SN and CUSTOM_OID are always 0 or 1.
    		if(objProductInfo.getDIDeqSN() == true){
    			nUseSN = 1;
    		}
    		
    		if(objProductInfo.getEnableCustomOID() == true){
    			nCustOID = 1;
    		}
    		
    		// The stub's product ID type is reduced to an enum and stored as its index; a null
    		// type throws inside getThirdDeviceType and lands in the catch below with code 23834.
    		enThirdDevType = getThirdDeviceType(objProductInfo.getProductIDType());
    		
    		// Text values are escaped and wrapped in double quotes, numbers use %d; the eleven
    		// placeholders match the eleven columns of the INSERT below in the same order, so
    		// adding a column means editing both lists and the table builder. A null text is
    		// written as an unquoted SQL NULL, but a null base model name, which the center may
    		// omit, as empty text for its NOT NULL column, and %d throws
    		// IllegalFormatConversionException for a non-integral argument, which the catch
    		// records. Example: product ID ab"c with KMIF code 5 yields a tuple starting (
    		// "ab""c", and holding 5 in the fifth slot.
    		sbValues.append(String.format("(  %s, %s, %s, %s, %d , %d , %s, %s, %d , %d , %d )",
					   				quoteValue(objProductInfo.getProductID()),
					   				quoteValue(objProductInfo.getProductName()),
					   				quoteValue(objProductInfo.getVersion()),
					   				quoteValue(objProductInfo.getManufacture()),
					   				objProductInfo.getKMIFCode(),
					   				nUseSN,
					   				quoteValue(objProductInfo.getCodeName()),
					   				quoteValue(objProductInfo.getBaseModelName() == null ? "" : objProductInfo.getBaseModelName()),
					   				objProductInfo.getFWVersion(),
					   				enThirdDevType.getIndex(),
					   				nCustOID));
    		
    		// Column names are quoted identifiers, and the finished tuple from sbValues follows
    		// VALUES, so each call inserts exactly one row.
    		sbQuery.append(String.format("INSERT INTO \"%s\" (  \"%s\", \"%s\", \"%s\", \"%s\", \"%s\" , \"%s\" , \"%s\", \"%s\", \"%s\" , \"%s\" , \"%s\" ) VALUES %s",
					   "PRODUCT_INFO",
					   "PRODUCT_ID",
					   "NAME",
					   "VERSION",
					   "MANUFACTURE",
					   "KMIF_CODE",
					   "USE_SN",
					   "CODE_NAME",
					   "BASE_MODEL_NAME",
					   "FW_VERSION",
					   "THIRD_DEVICE_TYPE",
					   "CUSTOM_OID",
					   sbValues.toString()));

    		sQuery = sbQuery.toString();
    		
    	}catch(Exception ex){
    		m_objErrorInfo = new ErrorInfo(23834, ex);
    		return null;
    	}
    	
    	return sQuery;
    }

    /**
     * 概要		PRODUCT_INFOテーブルデータ削除クエリを作成します。
     * 
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String getDeleteProductInfoQuery() {
    	
    	StringBuilder sbQuery = null;
    	
      try
        {
        	sbQuery = new StringBuilder();
        
        	// With no WHERE clause this empties the whole table; the overload below deletes only
        	// one product's rows.
        	sbQuery.append(String.format("DELETE FROM \"%s\"","PRODUCT_INFO"));
        	       	
        }catch(Exception ex){
        	m_objErrorInfo = new ErrorInfo(23817, ex);
    		return null;
        }
        
        return sbQuery.toString();
    }
    
    /**
     * 概要		PRODUCT_INFOテーブルデータを指定して削除します。
     * 
     * @param	[in]sProductID	:	削除対象の製品ID
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String getDeleteProductInfoQuery(String sProductID) {
    	
    	StringBuilder sbQuery = null;
    	
      try{
      	
      	sbQuery = new StringBuilder();
      	// A null or empty ID is rejected before formatting, so this overload always yields a
      	// statement filtered by PRODUCT_ID.
      	if (sProductID == null || sProductID.isEmpty())
    		{
    			m_objErrorInfo = new ErrorInfo(23815,"");
    			return null;
    		}
      	
      	// The ID is escaped and compared as a double-quoted value; the statement ends with a
      	// trailing space after the closing quote.
      	sbQuery.append(String.format("DELETE FROM \"%s\" WHERE \"%s\" = \"%s\" ",
		   					   "PRODUCT_INFO", "PRODUCT_ID", escapeValue(sProductID)));
      }
      catch (Exception e)
      {
    	  m_objErrorInfo = new ErrorInfo(23816, e);
    	  return null;
      }
      
      return sbQuery.toString();
    }

    
    
    /**
     * 概要	MIB_OIDMAPテーブル生成用クエリを作成します。
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String createMibOIDMapTableQuery(){
    	
    	String sQuery = null;
    	
    	try{
    		StringBuilder sbQuery = new StringBuilder();
    		
    		sbQuery.append(String.format("CREATE TABLE %s ", "MIB_OIDMAP"));
    		// The columns carry no key clause of their own; the composite primary key on the last
    		// line makes the triple PRODUCT_ID, DATA_TYPE, DATA_ITEM unique, so inserting the same
    		// data item twice for one product and type fails.
    		sbQuery.append(String.format("(%s %s %s %s, ", "PRODUCT_ID", "TEXT", "", "NOT NULL"));
    		sbQuery.append(String.format("%s %s %s %s, ", "DATA_TYPE", "INTEGER", "", "NOT NULL"));
    		sbQuery.append(String.format("%s %s %s %s, ", "DATA_ITEM", "INTEGER", "", "NOT NULL"));
    		sbQuery.append(String.format("%s %s %s %s, ", "OID", "TEXT", "", "NOT NULL"));
    		sbQuery.append(String.format("%s %s %s %s,", "MEMO", "TEXT", "", ""));
    		// This line also closes the column list, so new columns must be added before it.
    		sbQuery.append(String.format("PRIMARY KEY (%s, %s, %s))", "PRODUCT_ID", "DATA_TYPE", "DATA_ITEM"));
    		
    		    		    		    		
    		sQuery = sbQuery.toString();
    		
    	}catch(Exception ex){
    		m_objErrorInfo = new ErrorInfo(23798, ex);
    		return null;
    	}
    	
    	return sQuery;
    }

    /**
     * 概要		MIB_OIDMAPテーブルのPRODUCT_ID用インデックス生成用クエリを作成します。
     * 
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String createMibOIDMapIndexQuery() {
    	
    	StringBuilder sbQuery = null;
    	
      try
        {
        	// The index lists the same three columns as the primary key, in the same order.
        	sbQuery = new StringBuilder();
        	//製品ID・情報種別・情報項目用インデックスを作成
        	sbQuery.append(String.format("CREATE INDEX %s ON \"%s\"(\"%s\", \"%s\", \"%s\")", 
        							"MIB_OIDMAP_PRODUCT_ID_IDX",
    	  						    "MIB_OIDMAP", 
    	  						    "PRODUCT_ID",
    	  						    "DATA_TYPE",
    	  						    "DATA_ITEM"));
        }catch(Exception ex){
        	m_objErrorInfo = new ErrorInfo(23799, ex);
    		return null;
        }
        
        return sbQuery.toString();
    }

    /**
     * 概要		MIB_OIDMAPテーブル登録用クエリを作成します。
     * 
     * @param	[in]sProductID		:	製品ID
     * @param	[in]enDatatype		:	情報種別
     * @param	[in]objOIDInfo		:	OID情報
     * 
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String getAddMibOIDMapProductInfoQuery(String sProductID, enumOIDDataType enDatatype, ServiceStub.COIDItem objOIDInfo){
    	
    	String sQuery = null;
    	
    	try{
    		// Arguments are checked in turn, and the first failure sets its own code. The enum is
    		// compared only with Unknown, so a null enum passes this step and throws later at
    		// getIndex, which the catch records as 23825.
    		if(sProductID == null){
    			
    			m_objErrorInfo = new ErrorInfo(23836, 
    										   "Input parameter is invalid (sProductID = null)...");
        		return null;
    		}
    		
    		if(enDatatype == enumOIDDataType.Unknown){
    			
    			m_objErrorInfo = new ErrorInfo(23837, 
    										   "Input parameter is invalid (enDatatype = null)...");
        		return null;
    		}
    		
    		if(objOIDInfo == null){
    			
    			m_objErrorInfo = new ErrorInfo(23838, 
    										   "Input parameter is invalid (objOIDInfo = null)...");
        		return null;
    		}
    		
    		
    		StringBuilder sbQuery = new StringBuilder();
    		StringBuilder sbValues = new StringBuilder();
    		
    		// Two integers then three escaped texts, in the column order of the INSERT below.
    		// DATA_TYPE stores the enum's index, not its name, and getDataItem must give an
    		// integral value for %d.
    		sbValues.append(String.format("(  \"%s\",  %d ,  %d , \"%s\", %s)",
					   				escapeValue(sProductID),
					   				enDatatype.getIndex(),
					   				objOIDInfo.getDataItem(),
					   				escapeValue(objOIDInfo.getOID()),
					   				quoteValue(objOIDInfo.getMemo())));
    		
    		sbQuery.append(String.format("INSERT INTO \"%s\" (  \"%s\", \"%s\", \"%s\", \"%s\", \"%s\") VALUES %s",
    				   "MIB_OIDMAP",
					   "PRODUCT_ID",
					   "DATA_TYPE",
					   "DATA_ITEM",
					   "OID",
					   "MEMO",
					   sbValues.toString()));
    		
    		sQuery = sbQuery.toString();
    		
    	}catch(Exception ex){
    		m_objErrorInfo = new ErrorInfo(23825, ex);
    		return null;
    	}
    	
    	return sQuery;
    }
    
    /**
     * 概要		MIB_OIDMAPテーブルデータ削除クエリを作成します。
     * 
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String getDeleteMibOidDataQuery() {
    	
    	StringBuilder sbQuery = null;
    	
      try
        {
        	sbQuery = new StringBuilder();
        
        	// Removes every OID mapping for all products; the overload below limits the delete to
        	// one product.
        	sbQuery.append(String.format("DELETE FROM \"%s\"","MIB_OIDMAP"));
        	       	
        }catch(Exception ex){
        	m_objErrorInfo = new ErrorInfo(23818, ex);
    		return null;
        }
        
        return sbQuery.toString();
    }
    
    /**
     * 概要		MIB_OIDMAPテーブルデータを指定して削除します。
     * 
     * @param	[in]sProductID	:	削除対象の製品ID
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String getDeleteMibOidDataQuery(String sProductID) {
    	
    	StringBuilder sbQuery = null;
    	
      try{
      	sbQuery = new StringBuilder();
      	// As with the other filtered deletes, a null or empty ID returns null before any text is
      	// built.
      	if (sProductID == null || sProductID.isEmpty())
    		{
    			m_objErrorInfo = new ErrorInfo(23819,"");
    			return null;
    		}
      	
      	sbQuery.append(String.format("DELETE FROM \"%s\" WHERE \"%s\" = \"%s\" ",
		   					   "MIB_OIDMAP", 
		   					   "PRODUCT_ID", escapeValue(sProductID)));
      }
      catch (Exception e)
      {
    	  m_objErrorInfo = new ErrorInfo(23820, e);
    	  return null;
      }
      
      return sbQuery.toString();
    }
    
    
    /**
     * 概要		CNV_PRODUCT_MACHINEテーブル生成用クエリを作成します。
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String createCnvProductMachineTableQuery(){
    	
    	String sQuery = null;
    	
    	try{
    		StringBuilder sbQuery = new StringBuilder();
    		
    		sbQuery.append(String.format("CREATE TABLE %s ", "CNV_PRODUCT_MACHINE"));
    		// Pairs a product ID with a product code; the composite key lets one product have many
    		// codes but rejects the same pair twice.
    		sbQuery.append(String.format("(%s %s %s %s, ", "PRODUCT_ID", "TEXT", "", "NOT NULL"));
    		sbQuery.append(String.format("%s %s %s %s,", "PRODUCT_CODE", "TEXT", "", "NOT NULL"));
    		sbQuery.append(String.format("PRIMARY KEY (%s, %s))", "PRODUCT_ID", "PRODUCT_CODE"));
    		    		    		    		
    		sQuery = sbQuery.toString();
    		
    	}catch(Exception ex){
    		m_objErrorInfo = new ErrorInfo(23800, ex);
    		return null;
    	}
    	
    	return sQuery;
    }

    /**
     * 概要		CNV_PRODUCT_MACHINEテーブルのPRODUCT_ID用インデックス生成用クエリを作成します。
     * 
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String createCnvProductMachineIndexQuery() {
    	
    	StringBuilder sbQuery = null;
    	
      try
        {
        	sbQuery = new StringBuilder();
        	//製品ID・製品コード用インデックスを作成
        	sbQuery.append(String.format("CREATE INDEX %s ON \"%s\"(\"%s\",\"%s\")", 
        							"CNV_PRODUCT_MACHINE_ID_CODE_IDX",
        							"CNV_PRODUCT_MACHINE", 
        							"PRODUCT_ID", 
        							"PRODUCT_CODE"));	
        }catch(Exception ex){
        	m_objErrorInfo = new ErrorInfo(23801, ex);
    		return null;
        }
        
        return sbQuery.toString();
    }
    
    
    
    /**
     * 概要		CNV_PRODUCT_MACHINEテーブル登録用クエリを作成します。
     * 
     * @param	[in]sProductID		:	製品ID
     * @param	[in]sMachineCode		:	ModelCode
     * 
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String getAddCnvProductMachineInfoQuery(String sProductID, String sMachineCode){
    	
    	String sQuery = null;
    	
    	try{
    		StringBuilder sbQuery = new StringBuilder();
    		StringBuilder sbValues = new StringBuilder();
    		
    		// Each null input is rejected with its own code, while empty strings pass and are
    		// stored as empty text.
    		if(sProductID == null){
    			
    			m_objErrorInfo = new ErrorInfo(23839, 
    										   "Input parameter is invalid (sProductID = null)...");
        		return null;
    		}
    		
    		if(sMachineCode == null){
    			
    			m_objErrorInfo = new ErrorInfo(23840, 
    										   "Input parameter is invalid (sProductID = null)...");
        		return null;
    		}
    		    		
    		// Both values are escaped and double-quoted, in the same order as the column list of
    		// the INSERT below.
    		sbValues.append(String.format("(  \"%s\", \"%s\")",
					   				escapeValue(sProductID), escapeValue(sMachineCode)));
    		    		
    		sbQuery.append(String.format("INSERT INTO \"%s\" (  \"%s\", \"%s\") VALUES %s",
    				   "CNV_PRODUCT_MACHINE",
					   "PRODUCT_ID",
					   "PRODUCT_CODE",
					   sbValues.toString()));
    		    	
    		sQuery = sbQuery.toString();
    		
    	}catch(Exception ex){
    		m_objErrorInfo = new ErrorInfo(23832, ex);
    		return null;
    	}
    	
    	return sQuery;
    }
    
    /**
     * 概要		CNV_PRODUCT_MACHINEテーブルデータ全件削除クエリを作成します。
     * 
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String getDeleteCnvProductMachineQuery() {
    	
    	StringBuilder sbQuery = null;
    	
      try
        {
        	sbQuery = new StringBuilder();
        
        	// Removes every product-to-code pairing for all products at once.
        	sbQuery.append(String.format("DELETE FROM \"%s\"","CNV_PRODUCT_MACHINE"));
        	       	
        }catch(Exception ex){
        	m_objErrorInfo = new ErrorInfo(23821, ex);
    		return null;
        }
        
        return sbQuery.toString();
    }
    
    
    /**
     * 概要		CNV_PRODUCT_MACHINEテーブルデータを指定して削除します。
     * 
     * @param	[in]sProductID	:	削除対象の製品ID
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String getDeleteCnvProductMachineQuery(String sProductID) {
    	
    	StringBuilder sbQuery = null;
    	
      try{
      	
      	sbQuery = new StringBuilder();
      	// A null or empty ID returns null before formatting, so no unfiltered delete can come from
      	// this overload.
      	if (sProductID == null || sProductID.isEmpty())
    		{
    			m_objErrorInfo = new ErrorInfo(23822,"");
    			return null;
    		}
      	
      	sbQuery.append(String.format("DELETE FROM \"%s\" WHERE \"%s\" = \"%s\" ",
		   					   "CNV_PRODUCT_MACHINE", 
		   					   "PRODUCT_ID", 
		   					   escapeValue(sProductID)));
      }
      catch (Exception e)
      {
    	  m_objErrorInfo = new ErrorInfo(23823, e);
    	  return null;
      }
      
      return sbQuery.toString();
    }
    
    
    /**
     * 概要	PRODUCT_UPDATE_TIMEテーブル生成用クエリを作成します。
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String createProductUpdateTimeTableQuery(){
    	
    	String sQuery = null;
    	
    	try{
    		StringBuilder sbQuery = new StringBuilder();
    		
    		sbQuery.append(String.format("CREATE TABLE %s ", "PRODUCT_UPDATE_TIME"));
    		// A single-column table; nothing in it limits it to one row, so keeping a single date
    		// depends on running the delete builder before the insert builder.
    		sbQuery.append(String.format("(%s %s %s %s)", "UPDATE_DATE", "TEXT", "", "NOT NULL"));
    		    		    		    		
    		sQuery = sbQuery.toString();
    		
    	}catch(Exception ex){
    		m_objErrorInfo = new ErrorInfo(23802, ex);
    		return null;
    	}
    	
    	return sQuery;
    }
    
    /**
     * 概要	PRODUCT_UPDATE_TIMEテーブルから更新日時を取得するクエリを作成します。
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String getProductInfoUpdateDateQuery(){
    	
    	StringBuilder sbQuery = null;
    	
      try
        {
        	sbQuery = new StringBuilder();
        
        	// Reads every stored UPDATE_DATE row; the text comes back in the yyyy/MM/dd HH:mm:ss
        	// form that convertDateToString writes.
        	sbQuery.append(String.format("SELECT %s FROM \"%s\"",
        						   "UPDATE_DATE",
      						       "PRODUCT_UPDATE_TIME"));
        	        	
        }catch(Exception ex){
        	m_objErrorInfo = new ErrorInfo(23810, ex);
    		return null;
        }
        
        return sbQuery.toString();
    }

    /**
     * 概要	PRODUCT_UPDATE_TIMEテーブルにデータ登録用クエリを作成します。
     * 
     * @param	[in]dtUpdate	:	更新日時
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String getInsertProductInfoUpdateDateQuery(Date dtUpdate) {
    	
    	try{
    		
    		StringBuilder sbQuery = new StringBuilder();
    		StringBuilder sbValues = new StringBuilder();
    		
    		// A null date is rejected here; convertDateToString would otherwise turn it into an
    		// empty string.
    		if(dtUpdate == null){
    			
    			m_objErrorInfo = new ErrorInfo(23813, 
    										   "Input parameter is invalid (objDeviceInfo = null)...");
        		return null;
    		}
    		
    		// The date text is double-quoted without escapeValue, since the pattern yields only
    		// digits, slashes, a space and colons.
    		sbValues.append(String.format("(\"%s\")", convertDateToString(dtUpdate)));
    		
    		// %S upper-cases its argument; UPDATE_DATE is already upper case, so the column name
    		// comes out unchanged.
    		sbQuery.append(String.format("INSERT INTO \"%s\" (\"%S\" ) VALUES %s",
							"PRODUCT_UPDATE_TIME",
							"UPDATE_DATE",
							sbValues.toString()));
	
    		// The result is returned from inside the try, so every path out of this method is a
    		// return in the try or the catch.
    		return sbQuery.toString();
    		
    	}catch(Exception ex){
    		m_objErrorInfo = new ErrorInfo(23814, ex);
    		return null;
    	}
    	
    }
    
    /**
     * 概要	PRODUCT_UPDATE_TIMEテーブルから全データ削除するクエリを作成します。
     * 
     * @return	作成したクエリ。作成失敗の場合はNULL。
     * 
     */
    public String getDeleteProductInfoUpdateDateQuery(){
    	
    	StringBuilder sbQuery = null;
    	
      try
        {
        	sbQuery = new StringBuilder();
        
        	// Clears all stored update dates; there is no filtered overload for this table.
        	sbQuery.append(String.format("DELETE FROM \"%s\"","PRODUCT_UPDATE_TIME"));
        	        	
        }catch(Exception ex){
        	m_objErrorInfo = new ErrorInfo(23810, ex);
    		return null;
        }
        
        return sbQuery.toString();
    }

    
    /**
     * Formats with the pattern yyyy/MM/dd HH:mm:ss: four-digit year and zero-padded month, day and
     * 24-hour time, so 9:05:03 in the morning becomes 09:05:03. A new SimpleDateFormat is made per
     * call and no time zone is set on it, so the JVM default zone applies. A null date gives an
     * empty string, though the only caller rejects null first.
     */
    private String convertDateToString(Date dtDate){
    	
    	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    	
    	if(dtDate == null){
    		return "";
    	}
    	return dateFormat.format(dtDate);
    }
    
    /**
     * 概要	ダブルクォートで囲む値の中のダブルクォートをエスケープします。
     * 
     * @param	[in]sValue	:	対象の値
     * 
     * @return	エスケープした値。NULLの場合はNULL。
     * 
     */
    private static String escapeValue(String sValue){
    	
    	// Null passes through unchanged, so callers that format the result see the word null
    	// rather than an exception.
    	if(sValue == null){
    		return null;
    	}
    	
    	// Doubles each double quote so the value can sit inside a double-quoted token: 12"A
    	// becomes 12""A. Other characters, single quotes included, are left as they are.
    	return sValue.replace("\"", "\"\"");
    }
    
    /**
     * Returns the escaped value in double quotes, or the unquoted word NULL for a null value.
     */
    private static String quoteValue(String sValue){
    	if(sValue == null){
    		return "NULL";
    	}
    	return "\"" + escapeValue(sValue) + "\"";
    }
    
	/**
	 * Maps the stub's type name onto enumThirdDeviceType by exact, case-sensitive match, with the
	 * ThirdParty_ names going to ThirdDevice_ constants. Any unmatched name falls to NOTSELECTED,
	 * while a null productIDType or a null value from getValue throws NullPointerException, which
	 * the calling builder's catch records.
	 */
	private enumThirdDeviceType getThirdDeviceType(ServiceStub.EProductIDType productIDType) {

		enumThirdDeviceType enThirdDevType = enumThirdDeviceType.NOTSELECTED;

		String sValue = productIDType.getValue();

		switch (sValue)
		{
			case "NOTSELECTED":
				enThirdDevType = enumThirdDeviceType.NOTSELECTED;
				break;

			case "Normal":
				enThirdDevType = enumThirdDeviceType.Normal;
				break;

			case "ThirdParty_MF_KM":
				enThirdDevType = enumThirdDeviceType.ThirdDevice_MF_KM;
				break;

			case "ThirdParty_MF_SALES":

				enThirdDevType = enumThirdDeviceType.ThirdDevice_MF_SALES;
				break;

			case "ThirdParty_PROD_KM":

				enThirdDevType = enumThirdDeviceType.ThirdDevice_PROD_KM;
				break;

			case "ThirdParty_PROD_SALES":

				enThirdDevType = enumThirdDeviceType.ThirdDevice_PROD_SALES;
				break;

			case "ThirdParty_GENERAL_KM":

				enThirdDevType = enumThirdDeviceType.ThirdDevice_GENERAL_KM;
				break;

			default:
				enThirdDevType = enumThirdDeviceType.NOTSELECTED;
				break;
		}

    	return enThirdDevType;
    }
    
}
