/*
 * Reads third-party device settings from one SQLite file and turns them into product descriptions
 * and lists of SNMP OIDs to poll. A caller resolves a product ID from a device's SysOID, then asks
 * for the product info, the serial-number OID and the device, total-counter and supply OID lists
 * for that SysOID. Every database method takes the same static lock and opens a fresh connection
 * through SQLiteUtility. It builds its SQL with SQLite_THIRD_DEVICE_PRODUCT_INFO, retries once
 * after 100 ms when the driver reports SQLITE_BUSY, and rewraps any other failure as DPException
 * code 70661. Lookups by SysOID also pass a shortened SysOID, cut before its seventh dot, next to
 * the full one.
 */
package kmbt.csrc.dca.DevicePlugin.SQLite.ThirdDeviceProductInfo;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Pattern;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumDPModuleID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogType;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumOIDDataType;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Logging.DevicePluginLogger;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumAvailableDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumDeviceDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumStatusDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSupplyType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataType;
import kmbt.csrc.dca.DevicePlugin.SQLite.SQLiteUtility;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceStatusInfoSNMPVarBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceSupplyInfoSNMPVarialbleBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceTotalCntrSNMPVariableBinding;

public class SQLite_ThirdDeviceProductInfoSettingManager {
	/**
	 * Matches SQLException messages that start with the literal tag [SQLITE_BUSY]; only those
	 * trigger the single retry in each query method. Because of the ^ anchor, a message with the
	 * tag anywhere else does not match and is rethrown.
	 */
	protected final static Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
	/**
	 * Product IDs at or below this value are refused by getProductIDFromSysOID. The other lookups
	 * hand the same value to the query builders as a decimal string, next to the SysOID.
	 */
	private final int THIRD_DEVICE_GENERAL_PRODUCT_ID = 100000;
	/**
	 * Stored as the manufacturer whenever a product row's MANUFACTURE column is null, empty or
	 * only whitespace.
	 */
	private final String DEFAULT_MANUFACTURE_STRING = "-";
	/**
	 * These three OIDs are used only by getOIDDeviceList, as fallbacks when the database has no
	 * row for the matching device data item.
	 */
	private final String OID_FOR_DESCRIPTION = "1.3.6.1.2.1.1.1.0";
	private final String OID_FOR_NAME = "1.3.6.1.2.1.1.5.0";
	private final String OID_FOR_LOCATION = "1.3.6.1.2.1.1.6.0";
	/**
	 * Static, so every instance and every method, including getStatusInfoOIDs, is serialised on
	 * one monitor. Two managers in this process never query the file at the same time.
	 */
	private static final Object m_Lock = new Object();
	/**
	 * Static and written by each constructor call, so the folder given to the most recently built
	 * instance is the one every instance reads from.
	 */
	private static String m_sThirdDeviceSettingDBPath;
	
	/**
	 * Only computes the database path; no file is opened or checked here, so a wrong folder shows
	 * up later as a connection failure. A null folder raises code 70662, which the catch below
	 * rethrows with the same message as code 70661.
	 */
	public SQLite_ThirdDeviceProductInfoSettingManager(String sDBFolderPath) throws Exception {
		try{
            if(sDBFolderPath == null){
                throw new DPException("Invalid parameter.", 70662);
			}
			
			// For a folder /data this gives /data + File.separator + ThirdDeviceProductInfo.db,
			// e.g. /data/ThirdDeviceProductInfo.db where the separator is a slash.
			m_sThirdDeviceSettingDBPath = sDBFolderPath + File.separator + "ThirdDeviceProductInfo.db";
        } catch (Exception ex){
			throw new DPException(ex.getMessage(), 70661);
        }
	}
	
	
	/**
	 * Resolves the numeric product ID for a SysOID, first by the full SysOID and, if no row comes
	 * back, by the SysOID cut before its seventh dot. Any ID not above
	 * THIRD_DEVICE_GENERAL_PRODUCT_ID becomes a DPException, including the 0 left when neither
	 * lookup finds a row. The method returns 0 only when rolling back the connection fails inside
	 * the outer catch.
	 */
	public int getProductIDFromSysOID(String sysOID) throws DPException {
        synchronized (m_Lock){
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sQuery = "";
            int nProductID = 0;
            SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null;
            // Counts attempts: the loop body first runs with 1, and a busy error bumps it to 2 for
            // a second and last attempt. The same scheme is used by every query method below.
            int nRetryCount = 1;
            boolean bRecordExist = false;
			
            try{
                objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
                SQLiteUtility objDCASQLiteUtility = new SQLiteUtility();

                while (nRetryCount >= 1) {
                    try {
                        // A new connection is opened on every attempt, so a retry does not run its
                        // queries on the connection that saw the busy error.
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sThirdDeviceSettingDBPath);
                        if(objConnect == null){
                            throw new DPException("Invalid SQLite connection", 70656);
                        }

                        // To get the product id
                        sQuery = objSQliteCreator.getProductIDFromSysOIDQuery(sysOID);
                        if(sQuery == null){
                            throw new DPException("Invalid SQLite query", 70657);
                        }

                        objStmt = objConnect.createStatement();
                        objResultSet = objStmt.executeQuery(sQuery);
                        if(objResultSet == null){
                            throw new DPException("Invalid SQLite resultSet", 70658);
                        }

                        // Reset on each attempt so a retry does not inherit the found flag from
                        // the failed attempt.
                        bRecordExist = false;
                        // If several rows match, the last row's PRODUCT_ID wins. A non-numeric
                        // value throws NumberFormatException, which is not an SQLException, so it
                        // is not retried and ends as code 70661.
                        while (objResultSet.next()) {
                            nProductID = Integer.parseInt(objResultSet.getString("PRODUCT_ID"));
                            bRecordExist =  true;
                        }

                        if(!bRecordExist) {
                            // Retry with the SysOID cut before its 7th dot
                            String sModifiedSysOID = this.getSubstringFromNthOccurrenceOfChar(sysOID, ".", 7);
                            // Unlike the other lookups, there is no fallback to the full SysOID
                            // here. A SysOID with fewer than seven dots makes the helper return an
                            // empty string and fails with code 70659.
                            if(sModifiedSysOID == null || sModifiedSysOID.isEmpty()){
                                throw new DPException("Invalid modified SysOID", 70659);
                            }

                            // To get the product id
                            sQuery = objSQliteCreator.getProductIDFromSysOIDQuery(sModifiedSysOID);
                            if(sQuery == null){
                                throw new DPException("Invalid SQLite query", 70657);
                            }

                            // Runs on the same Statement, and executing it closes the first
                            // ResultSet. That ResultSet has already been read to its end, so
                            // nothing is lost.
                            objResultSet = objStmt.executeQuery(sQuery);
                            // No found flag is kept for this fallback. When it also returns
                            // nothing, nProductID stays 0 and the check below rejects it.
                            while (objResultSet.next()) {
                                nProductID = Integer.parseInt(objResultSet.getString("PRODUCT_ID"));
                            }
                        }


                        // Example: a row with PRODUCT_ID 100000 is rejected just like a missing
                        // row, while 100001 passes. This DPException is not an SQLException, so it
                        // skips the retry and goes straight to the outer catch.
                        if(nProductID <= THIRD_DEVICE_GENERAL_PRODUCT_ID){
                            throw new DPException("Invalid product ID.", 70663);
                        }
                        // Closing and nulling here, before the commit, keeps the finally block
                        // from closing the statement or committing the connection a second time on
                        // the success path.
                        objStmt.close();
                        objStmt = null;

                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;

                        break;
                    } catch (SQLException ex) {
                        // Only the first busy failure is retried: nRetryCount is 1, becomes 2, and
                        // a second busy failure fails the nRetryCount < 2 test and is rethrown.
                        // The rollback ends the failed attempt's transaction before the loop opens
                        // a new connection.
                        if (nRetryCount < SQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()){
                            if(objConnect != null){
                                objConnect.rollback();
                            }
                            closeQuietly(objStmt, objConnect);
                            objStmt = null;
                            objConnect = null;
                            nRetryCount++;
                            // The 100 ms pause leaves time for whoever holds the database lock to
                            // release it. An InterruptedException from the sleep lands in the
                            // outer catch as code 70661.
                            Thread.sleep(SQLiteUtility.SLEEP_INTERVAL);
                            continue;
                        }else{
                            throw ex;
                        }
                    }
                }
                return nProductID;
            }catch (Exception ex){
                // Every failure, including the DPExceptions raised above, is rewrapped with code
                // 70661 and the original message. Callers therefore see only the message text, not
                // the specific codes 70656 to 70663.
                try{
                    if(objConnect != null)
                        objConnect.rollback();

                    throw new DPException(ex.getMessage(), 70661);
                }catch (SQLException inr_ex){
                    // Reached only when the rollback itself throws. The method then returns 0
                    // instead of raising, so a failed lookup can end either in 0 or in an
                    // exception.
                    return 0;
                }
            }finally{
                // Runs on every exit. After a success both references are already null, so this
                // only releases what a failure left open.
                if(objStmt != null){
                    try{
                        objStmt.close();
                    }catch(SQLException ex){}
                }

                // Commit and close errors are swallowed here so they cannot replace the exception
                // already leaving through the catch.
                if(objConnect != null){
                    try{

                        objConnect.commit();
                        objConnect.close();
                    }catch(SQLException ex){}
                }

            }
        }
	}
	
	
	/**
	 * Returns the OID from which the serial number is read, for this SysOID, data type and data
	 * item. The full SysOID, the SysOID cut before its seventh dot and
	 * THIRD_DEVICE_GENERAL_PRODUCT_ID all go to the query builder, which decides how they are
	 * combined. No row, or an empty OID, raises a DPException that is rewrapped as code 70661;
	 * null is returned only if the rollback fails.
	 */
	public String getSerialNoOID(String sysOID, enumOIDDataType enDataType, enumDeviceDataType enDataItem)  throws DPException {
		synchronized (m_Lock){
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sQuery = "";
            String sModifiedSysOID = "";
            String sSerialNoOID = "";
            SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null;
            int nRetryCount = 1;
			
            try{
                objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
                SQLiteUtility objDCASQLiteUtility = new SQLiteUtility();

                while (nRetryCount >= 1) {
                    try {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sThirdDeviceSettingDBPath);
                        if(objConnect == null){
                            throw new DPException("Invalid SQLite connection", 70656);
                        }

                        // SysOID cut before its 7th dot, or the whole SysOID if that fails
                        sModifiedSysOID = this.getSubstringFromNthOccurrenceOfChar(sysOID, ".", 7);
                        if(sModifiedSysOID == null || sModifiedSysOID.isEmpty()){
                            sModifiedSysOID = sysOID;
                        }

                        // To get the serial number OID
                        sQuery = objSQliteCreator.getSerialNoOIDFromSysOIDQuery(sysOID, sModifiedSysOID, enDataType, enDataItem, Integer.toString(THIRD_DEVICE_GENERAL_PRODUCT_ID));
                        if(sQuery == null){
                            throw new DPException("Invalid SQLite query", 70657);
                        }

                        objStmt = objConnect.createStatement();
                        objResultSet = objStmt.executeQuery(sQuery);
                        if(objResultSet == null){
                            throw new DPException("Invalid SQLite resultSet", 70658);
                        }
                        // When several rows come back, only the final row's OID is kept. A null
                        // OID in that last row replaces any earlier non-null one and then fails
                        // the check below.
                        while (objResultSet.next()) {
                            sSerialNoOID = objResultSet.getString("OID");
                        }

                        if(sSerialNoOID == null || sSerialNoOID.isEmpty()){
                            throw new DPException("Invalid Serial number OID.", 70660);
                        }
                        objStmt.close();
                        objStmt = null;

                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;

                        break;
                    } catch (SQLException ex) {
                        // Same single retry on SQLITE_BUSY as in getProductIDFromSysOID; any other
                        // SQLException, or a second busy error, is rethrown.
                        if (nRetryCount < SQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()){
                            if(objConnect != null){
                                objConnect.rollback();
                            }
                            closeQuietly(objStmt, objConnect);
                            objStmt = null;
                            objConnect = null;
                            nRetryCount++;
                            Thread.sleep(SQLiteUtility.SLEEP_INTERVAL);
                            continue;
                        }else{
                            throw ex;
                        }
                    }
                }
                return sSerialNoOID;
            }catch (Exception ex){
                try{
                    if(objConnect != null)
                        objConnect.rollback();

                    throw new DPException(ex.getMessage(), 70661);
                }catch (SQLException inr_ex){
                    // As in the other lookups, null is returned only when the rollback inside the
                    // catch fails.
                    return null;
                }
            }finally{
                if(objStmt != null){
                    try{
                        objStmt.close();
                    }catch(SQLException ex){}
                }
                if(objConnect != null){
                    try{
                        objConnect.commit();
                        objConnect.close();
                    }catch(SQLException ex){}
                }
            }
        }
	}
	
	
	/**
	 * Builds a clsProductsInfo for one product ID. The product row fills name, version,
	 * manufacturer, serial-number use and code, and a second query decides the available data
	 * types. The object is created before any rows are read, so an unknown product ID still
	 * returns an object carrying only the SysOID, the model ID and the ThirdDevice vendor. A
	 * non-numeric sProductID fails in Integer.parseInt and surfaces as code 70661.
	 */
	public clsProductsInfo getProductInfo(String sysOID, String sProductID) throws DPException {
		clsProductsInfo productinfo = null;	
        synchronized (m_Lock){
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sQuery = "";
            String sProductName = "";
            String sCode = "";
            String sManufacture = "";
            int nUseSrNo = -1;
            boolean bUseSerialNumber = false;
            String sVersion = "";
            SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null;
            int nRetryCount = 1;
            // availableDataType is rebuilt on each attempt below, but lstAvaliableDataType lives
            // outside the retry loop. A retried attempt therefore appends the same codes again,
            // and the EnumSet built from the list absorbs the duplicates.
            EnumSet<enumAvailableDataType> availableDataType = EnumSet.noneOf(enumAvailableDataType.class);
            List<Integer> lstAvaliableDataType = new ArrayList<Integer>();

            try{
                objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
                SQLiteUtility objDCASQLiteUtility = new SQLiteUtility();

                while (nRetryCount >= 1) {
                    try {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sThirdDeviceSettingDBPath);
                        if(objConnect == null){
                            throw new DPException("Invalid SQLite connection", 70656);
                        }

                        // To get the product info
                        sQuery = objSQliteCreator.getProductInfoQuery(sProductID);
                        if(sQuery == null){
                            throw new DPException("Invalid SQLite query", 70657);
                        }

                        objStmt = objConnect.createStatement();
                        objResultSet = objStmt.executeQuery(sQuery);
                        if(objResultSet == null){
                            throw new DPException("Invalid SQLite resultSet", 70658);
                        }

                        productinfo = new clsProductsInfo();
                        productinfo.setSysObjectOID(sysOID);
                        productinfo.setCSRCModelID(Integer.parseInt(sProductID));
                        productinfo.setVendor(enumProductVendor.ThirdDevice);

                        // If more than one row matches, each field ends up with the last row's
                        // value.
                        while (objResultSet.next()) {
                            sProductName = objResultSet.getString("NAME");
                            productinfo.setProductName(sProductName);

                            sVersion = objResultSet.getString("VERSION");
                            productinfo.setVersion(sVersion);

                            sManufacture = objResultSet.getString("MANUFACTURE");
                            // For every row read, a blank manufacturer is replaced by
                            // DEFAULT_MANUFACTURE_STRING, so the value set on the product is never
                            // null or whitespace-only.
                            if(sManufacture == null || sManufacture.trim().isEmpty()){
                                sManufacture = DEFAULT_MANUFACTURE_STRING;
                            }
                            productinfo.setManufacture(sManufacture);

                            nUseSrNo = objResultSet.getInt("USE_SN");
                            // Any positive USE_SN turns serial numbers on. Zero, negative values
                            // and SQL NULL, which getInt returns as 0, turn them off.
                            bUseSerialNumber = nUseSrNo > 0;
                            productinfo.setUseSerialNumber(bUseSerialNumber);

                            sCode = objResultSet.getString("CODE_NAME");
                            productinfo.setCode(sCode);
                        }

                        // To get Available Data Type list of product,
                        // using the SysOID cut before its 7th dot, or the whole SysOID if that fails
                        String sModifiedSysOID = this.getSubstringFromNthOccurrenceOfChar(sysOID, ".", 7);
                        if(sModifiedSysOID == null || sModifiedSysOID.isEmpty()){
                            sModifiedSysOID = sysOID;
                        }

                        sQuery = objSQliteCreator.getAvailableDataTypeQuery(sysOID, sModifiedSysOID, Integer.toString(THIRD_DEVICE_GENERAL_PRODUCT_ID));
                        if(sQuery == null){
                            throw new DPException("Invalid SQLite query", 70657);
                        }
                        
                        // Reuses the statement, so this call closes the product-row ResultSet; all
                        // of its fields have already been copied into productinfo.
                        objResultSet = objStmt.executeQuery(sQuery);
                        if(objResultSet == null){
                            throw new DPException("Invalid SQLite resultSet", 70658);
                        }

                        // Collects the raw DATA_TYPE integers first, so the mapping below can skip
                        // unknown values one at a time without abandoning the read.
                        while (objResultSet.next()) {
                            int nDataTaype = objResultSet.getInt("DATA_TYPE");
                            lstAvaliableDataType.add(nDataTaype);
                        }
                        
                        availableDataType = EnumSet.noneOf(enumAvailableDataType.class);
                        for (int dataType : lstAvaliableDataType) {
                            try{
                                // Only TotalCounter and Supply add anything, mapped to Total and
                                // Supply; other recognised types such as Device are ignored. If
                                // converting the integer throws, the value is logged as a warning
                                // and skipped rather than failing the whole lookup.
                                enumOIDDataType enOIDType = enumOIDDataType.valueOf(dataType);

                                switch (enOIDType) {
                                    case TotalCounter:
                                        availableDataType.add(enumAvailableDataType.Total);
                                        break;
                                    case Supply:
                                        availableDataType.add(enumAvailableDataType.Supply);
                                        break;
                                    default:
                                        break;
                                }
                            }catch(Exception ex){
                                // Skip the unsupported avaliable data type
                                DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.ProductsPlugin, 
                                    "SQLite_ThirdDeviceProductInfoSettingManager->getProductInfo(): Skip the unsupported avaliable data type: " + dataType);
                            }
                        }
                        
                        // Status is added unconditionally, so every product reports it even with
                        // no DATA_TYPE rows. For example, rows for TotalCounter and Supply give
                        // {Total, Supply, Status}, and no rows give {Status}.
                        if (!availableDataType.contains(enumAvailableDataType.Status)) {
                            availableDataType.add(enumAvailableDataType.Status);
                        }

                        productinfo.setAvailableDataType(availableDataType);

                        objStmt.close();
                        objStmt = null;

                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;

                        break;
                    } catch (SQLException ex) {
                        if (nRetryCount < SQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()){
                            if(objConnect != null){
                                objConnect.rollback();
                            }
                            closeQuietly(objStmt, objConnect);
                            objStmt = null;
                            objConnect = null;
                            nRetryCount++;
                            Thread.sleep(SQLiteUtility.SLEEP_INTERVAL);
                            continue;
                        }else{
                            throw ex;
                        }
                    }
                }
				
                return productinfo;
            }catch (Exception ex){
                try{
                    if(objConnect != null)
                        objConnect.rollback();

                    throw new DPException(ex.getMessage(), 70661);
                }catch (SQLException inr_ex){
                    return null;
                }
            }finally{
                if(objStmt != null){
                    try{
                        objStmt.close();
                    }catch(SQLException ex){}
                }
                if(objConnect != null){
                    try{
                        objConnect.commit();
                        objConnect.close();
                    }catch(SQLException ex){}
                }
            }
        }
	}
	

	/**
	 * Lists every product in the database with the same fields as getProductInfo, but takes each
	 * SysOID from the PRODUCT_CODE column. The available-data-type query here is built from that
	 * stored SysOID alone, with no shortened SysOID and no general product ID. An empty table
	 * gives an empty list; null comes back only when the rollback in the catch fails.
	 */
	public List<clsProductsInfo> getProductInfoList() throws DPException {
		List<clsProductsInfo> lstProductinfo = null;
        synchronized (m_Lock){
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sQuery = "";
            String sProductID = "";
            String sProductName = "";
            String sVersion = "";
            String sManufacture = "";
            String sSysOID = "";
            String sCode = "";
            int nUseSrNo = -1;
            boolean bUseSerialNumber = false;
            SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null;
            int nRetryCount = 1;
			EnumSet<enumAvailableDataType> availableDataType = null;
		
            try{
                objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
                SQLiteUtility objDCASQLiteUtility = new SQLiteUtility();

                while (nRetryCount >= 1) {
                    try {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sThirdDeviceSettingDBPath);
                        if(objConnect == null){
                            throw new DPException("Invalid SQLite connection", 70656);
                        }

                        sQuery = objSQliteCreator.getProductInfoQuery();
                        if(sQuery == null){
                            throw new DPException("Invalid SQLite query", 70657);
                        }

                        objStmt = objConnect.createStatement();
                        objResultSet = objStmt.executeQuery(sQuery);
                        if(objResultSet == null){
                            throw new DPException("Invalid SQLite resultSet", 70658);
                        }

                        // Created inside the retry loop, so a retried attempt starts from an empty
                        // list instead of duplicating products.
                        lstProductinfo = new ArrayList<clsProductsInfo>();
                        while (objResultSet.next()) {
                            clsProductsInfo productinfo = new clsProductsInfo();
                            sProductID = objResultSet.getString("PRODUCT_ID");
                            // A PRODUCT_ID that is not a decimal integer aborts the whole listing
                            // with code 70661; it is not retried.
                            productinfo.setCSRCModelID(Integer.parseInt(sProductID));

                            sSysOID = objResultSet.getString("PRODUCT_CODE");
                            productinfo.setSysObjectOID(sSysOID);

                            productinfo.setVendor(enumProductVendor.ThirdDevice);

                            sProductName = objResultSet.getString("NAME");
                            productinfo.setProductName(sProductName);

                            sVersion = objResultSet.getString("VERSION");
                            productinfo.setVersion(sVersion);

                            sManufacture = objResultSet.getString("MANUFACTURE");
                            if(sManufacture == null || sManufacture.trim().isEmpty()){
                                sManufacture = DEFAULT_MANUFACTURE_STRING;
                            }
                            productinfo.setManufacture(sManufacture);

                            nUseSrNo = objResultSet.getInt("USE_SN");
                            bUseSerialNumber = nUseSrNo > 0;
                            productinfo.setUseSerialNumber(bUseSerialNumber);

                            sCode = objResultSet.getString("CODE_NAME");
                            productinfo.setCode(sCode);

                            lstProductinfo.add(productinfo);
                        }

                        // To get Available Data Type list of each product
                        for (clsProductsInfo prodInfo : lstProductinfo){
                            // All product rows are already copied into lstProductinfo, so the
                            // shared statement can run one query per product. Each executeQuery
                            // closes the previous ResultSet without losing data.
                            sQuery = objSQliteCreator.getAvailableDataTypeQuery(prodInfo.getSysObjectOID());
                            if(sQuery == null){
                                throw new DPException("Invalid SQLite query", 70657);
                            }

                            objResultSet = objStmt.executeQuery(sQuery);
                            if(objResultSet == null){
                                throw new DPException("Invalid SQLite resultSet", 70658);
                            }

                            // A fresh list per product keeps one product's DATA_TYPE codes from
                            // leaking into the next product's set.
                            List<Integer> lstAvaliableDataType = new ArrayList<Integer>();
                            while (objResultSet.next()) {
                                int nDataTaype = objResultSet.getInt("DATA_TYPE");
                                lstAvaliableDataType.add(nDataTaype);
                            }
                            
                            // A new EnumSet per product. The mapping rules match getProductInfo:
                            // TotalCounter gives Total, Supply gives Supply, and codes that fail
                            // conversion are logged and skipped.
                            availableDataType = EnumSet.noneOf(enumAvailableDataType.class);
                            for (int dataType : lstAvaliableDataType) {
                                try{
                                    enumOIDDataType enOIDType = enumOIDDataType.valueOf(dataType);

                                    switch (enOIDType) {
                                        case TotalCounter:
                                            availableDataType.add(enumAvailableDataType.Total);
                                            break;
                                        case Supply:
                                            availableDataType.add(enumAvailableDataType.Supply);
                                            break;
                                        default:
                                            break;
                                    }
                                }catch(Exception ex){
                                    // Skip the unsupported avaliable data type
                                    DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.ProductsPlugin, 
                                        "SQLite_ThirdDeviceProductInfoSettingManager->getProductInfoList(): Skip the unsupported avaliable data type: " + dataType);
                                }
                            }
                            
                            // Added to every product, so even a product without DATA_TYPE rows
                            // reports {Status}.
                            if (!availableDataType.contains(enumAvailableDataType.Status)) {
                                availableDataType.add(enumAvailableDataType.Status);
                            }
                            
                            prodInfo.setAvailableDataType(availableDataType);
                        }

                        objStmt.close();
                        objStmt = null;

                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;

                        break;
                    } catch (SQLException ex) {
                        if (nRetryCount < SQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()){
                            if(objConnect != null){
                                objConnect.rollback();
                            }
                            closeQuietly(objStmt, objConnect);
                            objStmt = null;
                            objConnect = null;
                            nRetryCount++;
                            Thread.sleep(SQLiteUtility.SLEEP_INTERVAL);
                            continue;
                        }else{
                            throw ex;
                        }
                    }
                }
				
                return lstProductinfo;
            }catch (Exception ex){
                try{
                    if(objConnect != null)
                        objConnect.rollback();

                    throw new DPException(ex.getMessage(), 70661);
                }catch (SQLException inr_ex){
                    return null;
                }
            }finally{
                if(objStmt != null){
                    try{
                        objStmt.close();
                    }catch(SQLException ex){}
                }
                if(objConnect != null){
                    try{
                        objConnect.commit();
                        objConnect.close();
                    }catch(SQLException ex){}
                }
            }
        }
	}
	
	
	/**
	 * Returns the OIDs from which device data is read for a SysOID. The Device-type rows from the
	 * database come first, each paired with its enumDeviceDataType. Fixed fallbacks for
	 * Description, Name and Location follow, in that order, for each item the database did not
	 * supply.
	 */
	public List<clsThirdDeviceSNMPVariableBinding> getOIDDeviceList(String sysOID) throws DPException {
		List<clsThirdDeviceSNMPVariableBinding> lstSNMPDeviceInfo = null;
        synchronized (m_Lock){
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sQuery = "";
            String sModifiedSysOID = "";
            SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null;
            int nRetryCount = 1;

            try{
                objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
                SQLiteUtility objDCASQLiteUtility = new SQLiteUtility();

                while (nRetryCount >= 1) {
                    try {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sThirdDeviceSettingDBPath);
                        if(objConnect == null){
                            throw new DPException("Invalid SQLite connection", 70656);
                        }

                        // SysOID cut before its 7th dot, or the whole SysOID if that fails
                        sModifiedSysOID = this.getSubstringFromNthOccurrenceOfChar(sysOID, ".", 7);
                        if(sModifiedSysOID == null || sModifiedSysOID.isEmpty()){
                            sModifiedSysOID = sysOID;
                        }

                        // To get the OID list of Device type
                        sQuery = objSQliteCreator.getOIDQuery(sysOID, sModifiedSysOID, Integer.toString(THIRD_DEVICE_GENERAL_PRODUCT_ID), enumOIDDataType.Device);
                        if(sQuery == null){
                            throw new DPException("Invalid SQLite query", 70657);
                        }


                        objStmt = objConnect.createStatement();
                        objResultSet = objStmt.executeQuery(sQuery);
                        if(objResultSet == null){
                            throw new DPException("Invalid SQLite resultSet", 70658);
                        }

                        lstSNMPDeviceInfo = new ArrayList<clsThirdDeviceSNMPVariableBinding>();
                        while (objResultSet.next()) {
                            clsThirdDeviceSNMPVariableBinding objSNMPInfo = new clsThirdDeviceSNMPVariableBinding();

                            String sOID = objResultSet.getString("OID");
                            objSNMPInfo.setOID(sOID);

                            int nDataItem = objResultSet.getInt("DATA_ITEM");
                            // DATA_ITEM is converted with enumDeviceDataType.valueOf. If that
                            // throws, the exception is not an SQLException, so the whole list
                            // fails with code 70661 rather than skipping the row.
                            objSNMPInfo.setDataItem(enumDeviceDataType.valueOf(nDataItem));

                            lstSNMPDeviceInfo.add(objSNMPInfo);
                        }

                        clsThirdDeviceSNMPVariableBinding objSNMPInfo = null;

                        // Add default OID for device description info
                        boolean bIsDescriptionExists = lstSNMPDeviceInfo.stream().anyMatch(objDevInfo -> objDevInfo.getDataItem().equals(enumDeviceDataType.Description));
                        if(!bIsDescriptionExists) {
                            objSNMPInfo = new clsThirdDeviceSNMPVariableBinding();
                            objSNMPInfo.setDataItem(enumDeviceDataType.Description);
                            objSNMPInfo.setOID(this.OID_FOR_DESCRIPTION);
                            lstSNMPDeviceInfo.add(objSNMPInfo);
                        }

                        // Add default OID for device name info
                        boolean bIsNameExists = lstSNMPDeviceInfo.stream().anyMatch(objDevInfo -> objDevInfo.getDataItem().equals(enumDeviceDataType.Name));
                        if(!bIsNameExists) {
                            objSNMPInfo = new clsThirdDeviceSNMPVariableBinding();
                            objSNMPInfo.setDataItem(enumDeviceDataType.Name);
                            objSNMPInfo.setOID(this.OID_FOR_NAME);
                            lstSNMPDeviceInfo.add(objSNMPInfo);
                        }

                        // Add default OID for device location info
                        boolean bIsLocationExists = lstSNMPDeviceInfo.stream().anyMatch(objDevInfo -> objDevInfo.getDataItem().equals(enumDeviceDataType.Location));
                        if(!bIsLocationExists) {
                            objSNMPInfo = new clsThirdDeviceSNMPVariableBinding();
                            objSNMPInfo.setDataItem(enumDeviceDataType.Location);
                            objSNMPInfo.setOID(this.OID_FOR_LOCATION);
                            lstSNMPDeviceInfo.add(objSNMPInfo);
                        }

                        objStmt.close();
                        objStmt = null;

                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;

                        break;
                    } catch (SQLException ex) {
                        if (nRetryCount < SQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()){
                            if(objConnect != null){
                                objConnect.rollback();
                            }
                            closeQuietly(objStmt, objConnect);
                            objStmt = null;
                            objConnect = null;
                            nRetryCount++;
                            Thread.sleep(SQLiteUtility.SLEEP_INTERVAL);
                            continue;
                        }else{
                            throw ex;
                        }
                    }
                }

			return lstSNMPDeviceInfo;
            }catch (Exception ex){
                try{
                    if(objConnect != null)
                        objConnect.rollback();

                    throw new DPException(ex.getMessage(), 70661);
                }catch (SQLException inr_ex){
                    return null;
                }
            }finally{
                if(objStmt != null){
                    try{
                        objStmt.close();
                    }catch(SQLException ex){}
                }
                if(objConnect != null){
                    try{
                        objConnect.commit();
						objConnect.close();
                    }catch(SQLException ex){}
                }

            }
        }
	}
	
	
	/**
	 * Returns the TotalCounter OIDs for a SysOID, each tagged with the enumTotalCounterDataType
	 * from its DATA_ITEM. The shortened SysOID and general product ID are passed as in
	 * getOIDDeviceList, but no fallback entries are added, so no matching rows give an empty list.
	 */
	public List<clsThirdDeviceTotalCntrSNMPVariableBinding> getOIDTotalCounterList(String sysOID) throws DPException {
		List<clsThirdDeviceTotalCntrSNMPVariableBinding> lstSNMPThirdDeviceCntrInfo = null;
        synchronized (m_Lock){
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sQuery = "";
            String sModifiedSysOID = "";
            SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null;
            int nRetryCount = 1;
		
            try{
                objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
                SQLiteUtility objDCASQLiteUtility = new SQLiteUtility();

                while (nRetryCount >= 1) {
                    try {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sThirdDeviceSettingDBPath);
                        if(objConnect == null){
                            throw new DPException("Invalid SQLite connection", 70656);
                        }

                        // SysOID cut before its 7th dot, or the whole SysOID if that fails
                        sModifiedSysOID = this.getSubstringFromNthOccurrenceOfChar(sysOID, ".", 7);
                        if(sModifiedSysOID == null || sModifiedSysOID.isEmpty()){
                            sModifiedSysOID = sysOID;
                        }

                        // To get the OID list of Total counter type
                        sQuery = objSQliteCreator.getOIDQuery(sysOID, sModifiedSysOID, Integer.toString(THIRD_DEVICE_GENERAL_PRODUCT_ID), enumOIDDataType.TotalCounter);
                        if(sQuery == null){
                            throw new DPException("Invalid SQLite query", 70657);
                        }

                        objStmt = objConnect.createStatement();
                        objResultSet = objStmt.executeQuery(sQuery);
                        if(objResultSet == null){
                            throw new DPException("Invalid SQLite resultSet", 70658);
                        }

                        lstSNMPThirdDeviceCntrInfo = new ArrayList<clsThirdDeviceTotalCntrSNMPVariableBinding>();
                        while (objResultSet.next()) {
                            clsThirdDeviceTotalCntrSNMPVariableBinding objSNMPInfo = new clsThirdDeviceTotalCntrSNMPVariableBinding();

                            String sOID = objResultSet.getString("OID");
                            objSNMPInfo.setOID(sOID);

                            int nDataItem = objResultSet.getInt("DATA_ITEM");
                            // A DATA_ITEM that the enum conversion rejects fails the whole list
                            // with code 70661 instead of skipping the row.
                            objSNMPInfo.setDataItem(enumTotalCounterDataType.valueOf(nDataItem));

                            lstSNMPThirdDeviceCntrInfo.add(objSNMPInfo);
                        }

                        objStmt.close();
                        objStmt = null;

                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;

                        break;
                    } catch (SQLException ex) {
                        if (nRetryCount < SQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()){
                            if(objConnect != null){
                                objConnect.rollback();
                            }
                            closeQuietly(objStmt, objConnect);
                            objStmt = null;
                            objConnect = null;
                            nRetryCount++;
                            Thread.sleep(SQLiteUtility.SLEEP_INTERVAL);
                            continue;
                        }else{
                            throw ex;
                        }
                    }
                }
                return lstSNMPThirdDeviceCntrInfo;
            }catch (Exception ex){
                try{
                    if(objConnect != null)
                        objConnect.rollback();

                    throw new DPException(ex.getMessage(), 70661);
                }catch (SQLException inr_ex){
                    return null;
                }
            }finally{
                if(objStmt != null){
                    try{
                        objStmt.close();
                    }catch(SQLException ex){}
                }
                if(objConnect != null){
                    try{
                        objConnect.commit();
						objConnect.close();
                    }catch(SQLException ex){}
                }
            }
        }
	}
				
	
	/**
	 * Returns one supply entry per usable Supply row for a SysOID. Each row's OID is stored as the
	 * supplies-type OID. Whatever follows the reference prefix is appended to five sibling
	 * prefixes to form the class, description, unit, max-capacity and level OIDs. Rows whose OID
	 * does not start with the reference prefix are dropped.
	 */
	public List<clsThirdDeviceSupplyInfoSNMPVarialbleBinding> getOIDSupplyInfoList(String sysOID) throws DPException {
		List<clsThirdDeviceSupplyInfoSNMPVarialbleBinding> lstSNMPSupplyInfo = null;
        synchronized (m_Lock){
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sQuery = "";
            String sModifiedSysOID = "";
            SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null;
            int nRetryCount = 1;
		
            try{
                objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
                SQLiteUtility objDCASQLiteUtility = new SQLiteUtility();

                while (nRetryCount >= 1) {
                    try {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sThirdDeviceSettingDBPath);
                        if(objConnect == null){
                            throw new DPException("Invalid SQLite connection", 70656);
                        }

                        // SysOID cut before its 7th dot, or the whole SysOID if that fails
                        sModifiedSysOID = this.getSubstringFromNthOccurrenceOfChar(sysOID, ".", 7);
                        if(sModifiedSysOID == null || sModifiedSysOID.isEmpty()){
                            sModifiedSysOID = sysOID;
                        }

                        // To get the OID list of Supply type
                        sQuery = objSQliteCreator.getOIDQuery(sysOID, sModifiedSysOID, Integer.toString(THIRD_DEVICE_GENERAL_PRODUCT_ID), enumOIDDataType.Supply);
                        if(sQuery == null){
                            throw new DPException("Invalid SQLite query", 70657);
                        }

                        objStmt = objConnect.createStatement();
                        objResultSet = objStmt.executeQuery(sQuery);
                        if(objResultSet == null){
                            throw new DPException("Invalid SQLite resultSet", 70658);
                        }

                        lstSNMPSupplyInfo = new ArrayList<clsThirdDeviceSupplyInfoSNMPVarialbleBinding>();
                        while (objResultSet.next()) {
                            clsThirdDeviceSupplyInfoSNMPVarialbleBinding objSVBSupplyInfo = new clsThirdDeviceSupplyInfoSNMPVarialbleBinding();

                            // This OID serves twice: it is stored as the supplies-type binding,
                            // and it is the source of the suffix derived below.
                            String sOIDSupplyType = objResultSet.getString("OID");

                            int nDataItem = objResultSet.getInt("DATA_ITEM");
                            // The supply type comes from the row's DATA_ITEM through
                            // enumSupplyType.valueOf; a value that makes the conversion throw
                            // fails the whole list with code 70661.
                            objSVBSupplyInfo.setSupplyType(enumSupplyType.valueOf(nDataItem));

                            clsSNMPVariableBinding objMarkerSuppliesType = new clsSNMPVariableBinding();
                            objMarkerSuppliesType.setOID(sOIDSupplyType);
                            objSVBSupplyInfo.setMarkerSuppliesType(objMarkerSuppliesType);

                            // Extract the sub-OID that follows the supplies type OID
                            final String sRefSuppliesTypeOID = "1.3.6.1.2.1.43.11.1.1.5";  // OID for Supplies type
                            // Example: 1.3.6.1.2.1.43.11.1.1.5.1.2 gives the suffix .1.2, which is
                            // appended to each prefix below, e.g. 1.3.6.1.2.1.43.11.1.1.4.1.2 for
                            // the class.
                            String sOID = getSypplySubOID(sOIDSupplyType, sRefSuppliesTypeOID);
                            // An OID outside the reference prefix, or equal to it, gives an empty
                            // suffix, and the row is skipped. The objSVBSupplyInfo already built
                            // for it is dropped without being added.
                            if(sOID == null || sOID == "" || sOID.isEmpty()){
                                continue;
                            }

                            clsSNMPVariableBinding objMarkerSuppliesClass = new clsSNMPVariableBinding();
                            // The suffix keeps its leading dot, so plain concatenation gives a
                            // well-formed OID with no extra separator.
                            objMarkerSuppliesClass.setOID("1.3.6.1.2.1.43.11.1.1.4" + sOID);
                            objSVBSupplyInfo.setSupplyClass(objMarkerSuppliesClass);

                            clsSNMPVariableBinding objMarkerSuppliesDescription = new clsSNMPVariableBinding();
                            objMarkerSuppliesDescription.setOID("1.3.6.1.2.1.43.11.1.1.6" + sOID);
                            objSVBSupplyInfo.setSupplyDescription(objMarkerSuppliesDescription);

                            clsSNMPVariableBinding objMarkerSuppliesSupplyUnit = new clsSNMPVariableBinding();
                            objMarkerSuppliesSupplyUnit.setOID("1.3.6.1.2.1.43.11.1.1.7" + sOID);
                            objSVBSupplyInfo.setSupplyUnit(objMarkerSuppliesSupplyUnit);

                            clsSNMPVariableBinding objMarkerSuppliesMaxCapacity = new clsSNMPVariableBinding();
                            objMarkerSuppliesMaxCapacity.setOID("1.3.6.1.2.1.43.11.1.1.8" + sOID);
                            objSVBSupplyInfo.setMaxCapacity(objMarkerSuppliesMaxCapacity);

                            clsSNMPVariableBinding objMarkerSuppliesLevel = new clsSNMPVariableBinding();
                            objMarkerSuppliesLevel.setOID("1.3.6.1.2.1.43.11.1.1.9" + sOID);
                            objSVBSupplyInfo.setSupplyLevel(objMarkerSuppliesLevel);

                            // Only rows that produced a suffix reach the list, so the result can
                            // be shorter than the number of Supply rows.
                            lstSNMPSupplyInfo.add(objSVBSupplyInfo);
                        }
						
                        objStmt.close();
                        objStmt = null;

                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;

                        break;
                    } catch (SQLException ex) {
                        if (nRetryCount < SQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()){
                            if(objConnect != null){
                                objConnect.rollback();
                            }
                            closeQuietly(objStmt, objConnect);
                            objStmt = null;
                            objConnect = null;
                            nRetryCount++;
                            Thread.sleep(SQLiteUtility.SLEEP_INTERVAL);
                            continue;
                        }else{
                            throw ex;
                        }
                    }
                }
                return lstSNMPSupplyInfo;
            }catch (Exception ex){
                try{
                    if(objConnect != null)
                        objConnect.rollback();

                    throw new DPException(ex.getMessage(), 70661);
                }catch (SQLException inr_ex){
                    return null;
                }
            }finally{
                if(objStmt != null){
                    try{
                        objStmt.close();
                    }catch(SQLException ex){}
                }
                if(objConnect != null){
                    try{
                        objConnect.commit();
						objConnect.close();
                    }catch(SQLException ex){}
                }
            }
        }
	}
	
	
	/**
	 * This method gets the default Status information OIDs
	 * @param sProductID String, Product ID
	 * @return List<clsThirdDeviceStatusInfoSNMPVarBinding> List of Status information OIDs, or null on invalid input
	 */
	public List<clsThirdDeviceStatusInfoSNMPVarBinding> getStatusInfoOIDs(String sProductID) {
		// Does not touch the database. The product ID is only checked for null or empty, and every
		// non-empty ID receives the same three entries, in the order alert code, alert location,
		// alert description, with the OIDs exactly as the literals below.
		List<clsThirdDeviceStatusInfoSNMPVarBinding> lstStatusInfoOIDs = null;
        synchronized (m_Lock){
            try{
                // This DPException is caught just below and turned into a null return, so the
                // method never throws to its caller.
                if(sProductID == null || sProductID.isEmpty()){
                    throw new DPException("Invalid parameter.", 70662);
                }

                // Return the default values for Status Info OIDs
                lstStatusInfoOIDs = new ArrayList<clsThirdDeviceStatusInfoSNMPVarBinding>();
				
                clsThirdDeviceStatusInfoSNMPVarBinding objSVBAlertCode = new clsThirdDeviceStatusInfoSNMPVarBinding();
                objSVBAlertCode.setOID("w1.3.6.1.2.1.43.18.1.1.7");
                objSVBAlertCode.setDataType(enumStatusDataType.AlertCode);
                lstStatusInfoOIDs.add(objSVBAlertCode);
				
                clsThirdDeviceStatusInfoSNMPVarBinding objSVBAlertLocation = new clsThirdDeviceStatusInfoSNMPVarBinding();
                objSVBAlertLocation.setOID("w1.3.6.1.2.1.43.18.1.1.6");
                objSVBAlertLocation.setDataType(enumStatusDataType.AlertLocation);
                lstStatusInfoOIDs.add(objSVBAlertLocation);
				
                clsThirdDeviceStatusInfoSNMPVarBinding objSVBAlertDescription = new clsThirdDeviceStatusInfoSNMPVarBinding();
                objSVBAlertDescription.setOID("w1.3.6.1.2.1.43.18.1.1.8");
                objSVBAlertDescription.setDataType(enumStatusDataType.AlertDescription);
                lstStatusInfoOIDs.add(objSVBAlertDescription);
				
                return lstStatusInfoOIDs;
            }catch (Exception ex){
                // Any failure, including the invalid-parameter case, returns null rather than an
                // empty list.
                return null;
            }
        }
	}
	
	
	/**
     * Closes the statement and connection of an attempt that met a busy error, before the retry
     * opens new ones; close errors are ignored.
     */
    private static void closeQuietly(Statement objStmt, Connection objConnect) {
        try{
            if(objStmt != null)
                objStmt.close();
        }catch(SQLException ex){}
        try{
            if(objConnect != null)
                objConnect.close();
        }catch(SQLException ex){}
    }

	/**
     * This method gets the part of the input before the nth occurrence of a character
     * 
     * @param sInput String
     * @param sCharacter String
     * @param n int
     * @return String - substring before the nth occurrence of a character, or empty string if not found
     */	
    private String getSubstringFromNthOccurrenceOfChar(String sInput, String sCharacter, int n) {
		try{
			int nPosition;
			// Trace for n = 7 on 1.3.6.1.4.1.123.4.5: the first indexOf finds the dot at index 1,
			// and each pass in which --n stays above zero moves to the next dot. After six moves
			// it rests on the seventh dot, at index 15. For n of 1 or less the loop stops at once
			// and the first dot is kept.
			for (nPosition = sInput.indexOf(sCharacter); --n > 0 && nPosition != -1; nPosition = sInput.indexOf(sCharacter, nPosition + 1));
			// substring(0, 15) gives 1.3.6.1.4.1.123. With fewer than seven dots nPosition ends at
			// -1 and substring throws, and a null input throws in indexOf. Both are caught and
			// become an empty string, which callers treat as having no shortened SysOID.
			return sInput.substring(0, nPosition);
		}catch(Exception ex){
			return "";
		}
    }
	
	/**
     * This method gets the sypply sub-oid from the input oid
     *
     * @param sInputOID String
     * @param sRefOID String
	 * @return String - Supply sub-OID
     */
    private String getSypplySubOID(String sInputOID, String sRefOID){
        // This empty default is what comes back for a null or empty input and for an input that
        // does not start with the reference OID.
        String sSubOID = "";
		
		try{
			if(sInputOID == null || sInputOID.isEmpty()){
				return sSubOID;
			}
			
			// With no reference, the whole input comes back and would be used as the suffix; the
			// supply caller always passes a fixed reference.
			if(sRefOID == null || sRefOID.isEmpty()){
				return sInputOID;
			}
			
			if (sInputOID.startsWith(sRefOID)) {
                // replace removes every occurrence of the reference, not only the leading one.
                // When the suffix does not itself contain the reference text, this is the same as
                // cutting off the prefix.
                sSubOID = sInputOID.replace(sRefOID, "");
            }
			
			return sSubOID;
		}catch(Exception ex){
			// null is returned only if an unexpected runtime exception occurs; the supply caller
			// checks for null and skips that row.
			return null;
		}
    }
	
}
