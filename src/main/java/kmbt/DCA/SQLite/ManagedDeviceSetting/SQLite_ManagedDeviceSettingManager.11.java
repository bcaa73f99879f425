/*
 * Reads and updates managed-device rows in the MANAGED_DEVICE_INFO SQLite table, under one
 * class-wide lock so that only one of these operations runs at a time. Both public methods follow
 * the same steps: open a connection through DCASQLiteUtility on the shared database path, check
 * that the table exists, build SQL text with SQLite_MANAGEDDEVICE, run it on a Statement, then
 * close the statement, commit and close the connection. A SQLException whose message starts with
 * [SQLITE_BUSY] is retried once after a 100 ms pause. Any other failure, or a second busy error,
 * is recorded in m_objErrorInfo and reported by a false or null return.
 */
package kmbt.DCA.SQLite.ManagedDeviceSetting;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV1Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV3Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SupportCounterHistory;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;

/**
 * Manages managed-device settings stored in SQLite.
 */
public class SQLite_ManagedDeviceSettingManager {

	/**
	 * The pattern is anchored with ^ and used with find(), so only messages that begin with the
	 * literal text [SQLITE_BUSY] count as a busy database. The same text appearing later in a
	 * message does not trigger a retry.
	 */
	protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
	/**
	 * This path is static, so every instance opens the same database file. Both methods pass it
	 * unchanged to DCASQLiteUtility.getSQliteConnection, and a null connection from there ends the
	 * call with that utility's error info.
	 */
	private static String m_sManagedDeviceSettingDBPath;
	/**
	 * Set on each failure path to the error behind the false or null return. Success paths do not
	 * reset it, so it can still hold an error from an earlier call.
	 */
	private ErrorInfo m_objErrorInfo;

	/**
	 * A static lock shared by all instances, so an update and a read never run this class's
	 * database logic at the same time, even when called on different instances.
	 */
	private static final Object m_Lock = new Object();	
	
	 /**
     * API for update device host name and device location
     * @param lstDeviceInfo
     * @return boolean
     */
	public boolean UpdateDeviceHostNameAndDeviceLocation(List<DeviceInfo> lstDeviceInfo) {
        synchronized (m_Lock) {
	        Connection objConnect = null;
	        Statement objStmt = null;
	        ResultSet objResultSet = null;
	        String sQuery = "";
	        SQLite_MANAGEDDEVICE objSQliteCreator = null;
	        // Counts attempts, starting at 1. The catch below allows a retry only while the count
	        // is below 2, so the loop runs at most twice. Example: a first busy error rolls back,
	        // raises the count to 2, sleeps and retries; a second busy error fails the test and is
	        // rethrown to the outer catch, which returns false with code 23767.
	        int nRetryCount = 1;
	        // Holds the MAC_ADDRESS read by a lookup, which is compared below with the device's
	        // own address.
	        String sMACAddress = "";
	
	        try {
	
	            // A null list is rejected before any connection is opened, so there is nothing to
	            // clean up.
	            if (lstDeviceInfo == null) {
	                this.m_objErrorInfo = new ErrorInfo(
	                        23765,
	                        "UpdateDeviceHostNameAndDeviceLocation(lstDeviceInfo): "
	                                + "Invalid input parameter(lstDeviceInfo == null)");
	                return false;
	            }
	
	            // Each pass builds a fresh SQLite_MANAGEDDEVICE and a fresh connection. The loop
	            // is left only by a return or by an exception rethrown from the catch.
	            while (true) {
	                try {
	                    objSQliteCreator = new SQLite_MANAGEDDEVICE();
	
	                    // get the sqlite connection
	                    DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
	                    objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
	
	                    if (objConnect == null) {
	                        this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
	                        return false;
	                    }
	
	                    // if table does not exist, fail
	                    if (!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO")) {
	
	                        // isTableExist returns false both for an absent table and for a failed
	                        // check. A non-null error info from the utility marks the failed
	                        // check, and that error is passed on instead of the 23766 error. Both
	                        // early returns leave objConnect set, so the finally block commits and
	                        // closes it.
	                        if (objDCASQLiteUtility.getErrorInfo() != null) {
	                            this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
	                            return false;
	                        }
	
	                        this.m_objErrorInfo = new ErrorInfo(
	                                23766,
	                                "UpdateDeviceHostNameAndDeviceLocation(): " + "MANAGED_DEVICE_INFO"
	                                        + " table is not exist");
	                        return false;
	                    }
	
	                    // Devices are handled one at a time. Null entries, and entries whose
	                    // lookup query comes back null, are skipped without an error. The whole
	                    // list shares one transaction, which is committed only after the loop.
	                    for (int nIndex = 0; nIndex < lstDeviceInfo.size(); nIndex++) {
	
	                        DeviceInfo objDevInfo = lstDeviceInfo.get(nIndex);
	
	                        if (objDevInfo != null) {
	
	                            sQuery = objSQliteCreator.getManagedDeviceMacAddressQuery(objDevInfo.getMacAddress());
	                            if (sQuery != null) {
	
	                                // Trace the query
	                                DCALogManager.Trace("SQLITE\t" + "SQLite_ManagedDeviceSettingManager" + "-"
	                                        + "UpdateDeviceHostNameAndDeviceLocation()" + "-"
	                                        + "getManagedDeviceMacAddressQuery: " + "Query: " + sQuery);
	                                objStmt = objConnect.createStatement();
	                                objResultSet = objStmt.executeQuery(sQuery);
	
	                                if (objResultSet != null) {
	
	                                    // If the lookup returns several rows, only the last row's
	                                    // MAC_ADDRESS remains in sMACAddress.
	                                    while (objResultSet.next()) {
	                                        sMACAddress = objResultSet.getString("MAC_ADDRESS");
	                                    }
	                                    // The compare ignores case, so a stored 00:1A:2B:3C:4D:5E
	                                    // matches an input of 00:1a:2b:3c:4d:5e. Only a match
	                                    // leads to the update query; otherwise the device is just
	                                    // logged at debug level.
	                                    if (sMACAddress != null
	                                            && sMACAddress.equalsIgnoreCase(objDevInfo.getMacAddress())) {
	
	                                        sQuery = objSQliteCreator
	                                                .getUpdateDeviceHostNameAndDeviceLocationFromMACAddressQuery(objDevInfo);
	
	                                        // A null update query records the builder's error and
	                                        // moves on to the next device with continue. The
	                                        // method can still reach the final return true, so
	                                        // m_objErrorInfo may be set even when the result is
	                                        // true.
	                                        if (sQuery == null) {
	                                            this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
	                                            DCALogManager.Error(
	                                                    "SQLITE\t"
	                                                            + "UpdateDeviceHostNameAndDeviceLocation()"
	                                                            + "- Update device info query is null for device MAC address : "
	                                                            + objDevInfo.getMacAddress(),
	                                                    this.m_objErrorInfo.getDetailErrorCode(),
	                                                    this.m_objErrorInfo.getException());
	                                            continue;
	                                        }
	
	                                        // Trace the query
	                                        DCALogManager.Trace("SQLITE\t" + "SQLite_ManagedDeviceSettingManager" + "-"
	                                                + "UpdateDeviceHostNameAndDeviceLocation()" + "-"
	                                                + "getUpdateDeciceHostNameAndDeviceLocationFromMACAddressQuery: "
	                                                + "Query: " + sQuery);
	                                        // Runs on the same Statement used for the lookup. The
	                                        // change becomes permanent only with the commit after
	                                        // the loop.
	                                        objStmt.executeUpdate(sQuery);
	                                    } else {
	                                        DCALogManager.Debug("SQLITE\t" + "SQLite_ManagedDeviceSettingManager" + "-"
	                                                + "UpdateDeviceHostNameAndDeviceLocation()" + "-"
	                                                + "No MAC Address found. MAC Address: " + objDevInfo.getMacAddress());
	                                    }
	                                }
	                            }
	                        }
	                    }
	
	                    // After all record updation is done, SQL connection
	                    // should be closed.
	                    objStmt.close();
	                    objStmt = null;
	                    // Committing before close saves all updates from the loop together. The
	                    // fields are nulled afterwards so the finally block does not commit or
	                    // close them a second time.
	                    objConnect.commit();
	                    objConnect.close();
	                    objConnect = null;
	
	                    return true;
	                   
	                } catch (SQLException ex) {// retried when [SQLITE_BUSY]
	               
	                    ErrorInfo objErroInfo = new ErrorInfo(
	                        27173, ex);
	                    DCALogManager.Error("SQLITE\t"
	                                     + "editDeviceInfoFromMacAddress()"
	                                     + "-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount 
	                                     + " (MAX Retry: " + 2 + ")", 
	                        objErroInfo.getDetailErrorCode(),
	                        objErroInfo.getException());               
	                              
	    			// A retry happens only on the first attempt and only for a busy error. The
	    			// rollback undoes any updates already run in this attempt, so the retry starts
	    			// the whole list again from the first device. Any other SQLException, or a
	    			// busy error on the second attempt, is rethrown to the outer catch.
	    			if (nRetryCount < 2 &&
	    			        BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
	    				
	    				if (objConnect != null) {
	    					objConnect.rollback();
	    					objConnect = null;
	    				}
	    				
	                    nRetryCount++;
	                    // Pauses 100 ms before reopening. An interrupt here throws
	                    // InterruptedException, which the outer catch turns into error 23767 and a
	                    // false result.
	                    Thread.sleep(100L);
	    				
	    			} else {
	    				throw ex;
	    			}
	                }
	            }
	        } catch (Exception ex) {
	
	            // Reached for a rethrown SQLException and for any other exception, including
	            // runtime ones from the query builder or DeviceInfo. The rollback discards the
	            // uncommitted updates of the current attempt, and a failing rollback is ignored
	            // because false is returned either way.
	            this.m_objErrorInfo = new ErrorInfo(
	                    23767, ex);
	
	            try {
	
	                if (objConnect != null) {
	                    objConnect.rollback();
	                    objConnect = null;
	                }
	                return false;
	
	            } catch (SQLException exSql) {
	            }
	            return false;
	
	        } finally {
	
	            // Runs after every return, including the early ones. It commits and closes
	            // whatever the body left open, and it swallows errors so that cleanup cannot
	            // change the method's result.
	            if (objStmt != null) {
	
	                try {
	                    objStmt.close();
	                    objStmt = null;
	                } catch (SQLException ex) {
	                }
	            }
	            if (objConnect != null) {
	                try {
	                    objConnect.commit();
	                    objConnect.close();
	                    objConnect = null;
	                } catch (SQLException e) {
	                }
	            }           
	        }
	    }
	}
	
 /** 
 * get Mng Dev List To Update Manufacture And Vendor
 * @return list of managed devices, or null on error
 */
    public List<DeviceInfo> getMngDevListToUpdateManufactureAndVendor() {
    	synchronized (m_Lock) {
	        List<DeviceInfo> lstManagedDevInfo = null;
	        PasswordAdapter objPasswordAdapter = null;
	        Connection objConnect = null;
	        Statement objStmt = null;
	        ResultSet objResultSet = null;
	        String sQuery = "";
	        SQLite_MANAGEDDEVICE objSQliteCreator = null;
	        // The same two-attempt limit as the update method applies. A busy error on attempt 1
	        // causes a retry; anything else, or a second busy error, ends in the outer catch with
	        // code 23780 and a null result.
	        int nRetryCount = 1;
	        try {		
	            while (true) {
	                try {
	                    objSQliteCreator = new SQLite_MANAGEDDEVICE();
	                    objPasswordAdapter = new PasswordAdapter();
	
	                    // get the sqlite connection
	                    DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
	                    objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
	
	                    if (objConnect == null) {
	                        this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
	                        return null;
	                    }
	
	                    // if table is not exists, return empty list
	                    if (!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO")) {
	                        // A missing table yields an empty list rather than null, so callers
	                        // can tell "no devices yet" apart from a failure, which always returns
	                        // null. The connection stays open here and is committed and closed by
	                        // the finally block.
	                        return new ArrayList<DeviceInfo>();
	                    }
	
	                    // get query for select
	                    sQuery = objSQliteCreator.getMngDevListToUpdateManufactureAndVendorSelectQuery();
	
	                    // A null select query means the builder failed. Its error is kept and null
	                    // is returned, and the open connection is closed in finally.
	                    if (sQuery == null) {
	                        this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
	                        return null;
	                    }
	
	                    // Trace the query
	                    DCALogManager.Trace("SQLITE\t" + "SQLite_ManagedDeviceSettingManager" + "-"
	                        + "getMngDevListToUpdateManufactureAndVendor()" + "-"
	                            + "getMngDevListToUpdateManufactureAndVendorSelectQuery(): " + "Query: " + sQuery);
	                    // Execute the query
	                    objStmt = objConnect.createStatement();
	                    objResultSet = objStmt.executeQuery(sQuery);
	
	                    if (objResultSet == null) {
	                        this.m_objErrorInfo = new ErrorInfo(
	                                23779,
	                                "Invalid result set. ((objResultSet == null)");
	                        return null;
	                    }
	
	                    // The list is created only after the query has run, so a failure before
	                    // this point never returns a partly filled list.
	                    lstManagedDevInfo = new ArrayList<DeviceInfo>();
	                    while (objResultSet.next()) {
	                        DeviceInfo objDeviceInfo = new DeviceInfo();
	
	                        String sMacAddress = objResultSet.getString("MAC_ADDRESS");
	                        // Rows without a usable MAC address, whether null or only whitespace,
	                        // are skipped entirely and never reach the result.
	                        if (sMacAddress == null || sMacAddress.trim().isEmpty()) {
	                            continue;
	                        }
	                        objDeviceInfo.setMacAddress(sMacAddress);
	
	                        String sDeviceID = objResultSet.getString("DEVICE_ID");
	                        objDeviceInfo.setDeviceID(sDeviceID);
	
	                        String sDeviceName = objResultSet.getString("DEVICE_NAME");
	                        objDeviceInfo.setDeviceName(sDeviceName);
	
	                        // getInt returns 0 for an SQL NULL, so a missing STATUS is passed to
	                        // EnDevStatus.valueOf as 0. The same holds for the other getInt
	                        // columns below.
	                        Integer nStatus = objResultSet.getInt("STATUS");
	                        EnDevStatus enStatus = EnDevStatus.valueOf(nStatus.intValue());
	                        objDeviceInfo.setStatus(enStatus);
	
	                        String sDevConnectTime = objResultSet.getString("DEV_CONNECT_TIME"); 
	                        // The two connect times are read as text and parsed by different
	                        // helpers: the UTC column by convertUTCStringToDate and the local
	                        // column by convertStringToDate.
	                        Date dtDevInitConnectedTime = this.convertUTCStringToDate(sDevConnectTime);
	                        objDeviceInfo.setDevInitConnectedTime(dtDevInitConnectedTime);
	
	                        String sDevConnectTimeLocal = objResultSet.getString("DEV_CONNECT_TIME_LOCAL"); 
	                        Date dtDevInitConnectedTimeLocal = this.convertStringToDate(sDevConnectTimeLocal);
	                        objDeviceInfo.setDevInitConnectedTimeLocal(dtDevInitConnectedTimeLocal);
	
	                        String sProductID = objResultSet.getString("PRODUCT_ID");
	                        objDeviceInfo.setProductID(sProductID);
	
	                        // Boxing the getInt result never yields null here; a NULL count
	                        // arrives as 0.
	                        Integer nLatestTotalCount = objResultSet.getInt("TOTAL_COUNT");
	                        objDeviceInfo.setLatestTotalCount(nLatestTotalCount);
	
	                        Integer nLatestTotalPrintCount = objResultSet.getInt("PRINT_COUNT");
	                        objDeviceInfo.setLatestPrintCount(nLatestTotalPrintCount);
	
	                        int nComType = objResultSet.getInt("COM_TYPE");
	                        objDeviceInfo.setCommunicationType(nComType);
	
	                        String sSerialNumber = objResultSet.getString("SERIAL_NUMBER");
	                        objDeviceInfo.setSerialNumber(sSerialNumber);
	                        
	                        String sDeviceAddress = objResultSet.getString("DEVICE_ADDRESS");
	                        objDeviceInfo.setDeviceAddress(sDeviceAddress);
	
	                        String sERPID = objResultSet.getString("ERP_ID");
	                        objDeviceInfo.setERPID(sERPID);
	
	                        String sSysObjectID = objResultSet.getString("SYS_OBJ_ID");
	                        objDeviceInfo.setSysObjectID(sSysObjectID);
	
	                        String sProduct = objResultSet.getString("PRODUCT");
	                        objDeviceInfo.setProduct(sProduct);
	
	                        String sSupportCounterList = objResultSet.getString("SUPPORT_COUNTER_TYPE");
	                        SupportCounterHistory objSuppCnterHist = this.getSuppoertCounterType(sSupportCounterList);
	                        objDeviceInfo.setSupportCounterHistory(objSuppCnterHist);
	
	                        String sComSrvRegist = objResultSet.getString("COM_SERVER_REGIST");
	                        // COM_SERVER_REGIST is stored as text and parsed as an int, and any
	                        // value above zero counts as registered: "1" gives true, while "0" or
	                        // "-1" give false. Non-numeric or NULL text throws
	                        // NumberFormatException, which is not a SQLException, so it skips the
	                        // retry and goes straight to the outer catch, returning null for the
	                        // whole list.
	                        int nValue = Integer.parseInt(sComSrvRegist);
	                        boolean bComSrvRegist = nValue > 0;
	                        objDeviceInfo.setCommSerRegist(bComSrvRegist);
	
	                        // The SNMP settings are built as a nested object: port and
	                        // communication type, a v1 part with the community name, and a v3 part
	                        // with user, context, security level, protocols and passwords.
	                        SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();
	
	                        int nSNMPPortNo = objResultSet.getInt("SNMP_PORT_NO");
	                        objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);
	
	                        int nSNMPComType = objResultSet.getInt("SNMP_COMM_TYPE");
	                        EnSnmpSetting enSNMPCommType = EnSnmpSetting.valueOf(nSNMPComType);
	                        objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);
	
	                        SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
	
	                        String sSNMPV1CommName = objResultSet.getString("SNMPV1_COMMUNITY_NAME");
	                        objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);
	
	                        objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);
	
	                        SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();
	
	                        String sSNMPV3UserName = objResultSet.getString("SNMPV3_USER_NAME");
	                        objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);
	
	                        String sSNMPV3ContextName = objResultSet.getString("SNMPV3_CONTEXT_NAME");
	                        objSNMPV3Setting.setSNMPV3ContextName(sSNMPV3ContextName);
	
	                        Integer nSNMPV3ContextName = objResultSet.getInt("SNMPV3_SECURITY_LEVEL");
	                        EnSecurityLevel enSNMPV3SecurityLevel = EnSecurityLevel.valueOf(nSNMPV3ContextName.intValue());
	                        objSNMPV3Setting.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);
	
	                        Integer nSNMPV3AuthProtocol = objResultSet.getInt("SNMPV3_AUTH_PROTOCOL");
	                        EnAuthProtocol enSNMPV3AuthProtocol = EnAuthProtocol.valueOf(nSNMPV3AuthProtocol.intValue());
	                        objSNMPV3Setting.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);
	
	                        String sSNMPV3AuthPassword = objResultSet.getString("SNMPV3_AUTH_PASSWORD");
	                        // Both stored passwords pass through PasswordAdapter.unmarshal before
	                        // being set, so the DeviceInfo carries the adapter's output rather
	                        // than the raw column text. An exception from it aborts the whole
	                        // read.
	                        sSNMPV3AuthPassword = objPasswordAdapter.unmarshal(sSNMPV3AuthPassword);
	                        objSNMPV3Setting.setSNMPV3AuthPassword(sSNMPV3AuthPassword);
	
	                        int nSNMPV3PrivacyPassword = objResultSet.getInt("SNMPV3_PRIVACY_PROTOCOL");
	                        EnPrivacyProtocol enSNMPV3PrivacyControl = EnPrivacyProtocol.valueOf(nSNMPV3PrivacyPassword);
	                        objSNMPV3Setting.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);
	
	                        String sSNMPV3PrivacyPassword = objResultSet.getString("SNMPV3_PRIVACY_PASSWORD");
	                        sSNMPV3PrivacyPassword = objPasswordAdapter.unmarshal(sSNMPV3PrivacyPassword);
	                        objSNMPV3Setting.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);
	
	                        objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
	                        objDeviceInfo.setSNMPSettingInfo(objSNMPSettingInfo);
	
	                        String sDeviceHostName = objResultSet.getString("DEVICE_HOST_NAME");
	                        objDeviceInfo.setDeviceHostName(sDeviceHostName);
	
	                        String sDeviceLocation = objResultSet.getString("DEVICE_LOCATION");
	                        objDeviceInfo.setDeviceLocation(sDeviceLocation);
	                        
	    					String sManufacture = objResultSet.getString("MANUFACTURE");
	    					// A NULL MANUFACTURE becomes an empty string, so callers never see
	    					// null for this field.
	    					if (sManufacture != null) objDeviceInfo.setManufacture(sManufacture);
	    					else objDeviceInfo.setManufacture("");
	    					
	    					// Any exception while reading or converting VENDOR, including a
	    					// SQLException for a missing column, is caught here and falls back to
	    					// EnProductVendor.None. As a result, the vendor never makes the read
	    					// fail or trigger a retry.
	    					try{
	    						Integer nProdVendor = objResultSet.getInt("VENDOR");
	    						EnProductVendor enProdVendor = EnProductVendor.valueOf(nProdVendor.intValue());
	    						objDeviceInfo.setVendor(enProdVendor);
	    					}catch(Exception ex){
	    						objDeviceInfo.setVendor(EnProductVendor.None);
	    					}
	    					
	                        lstManagedDevInfo.add(objDeviceInfo);
	                    }
	
	                    // After all records are read, SQL connection
	                    // should be closed.
	                    objStmt.close();
	                    objStmt = null;
	                    // The commit ends the read's transaction before the close. Nulling the
	                    // fields keeps the finally block from touching them again.
	                    objConnect.commit();
	                    objConnect.close();
	                    objConnect = null;
	
	                    return lstManagedDevInfo;
	                } catch (SQLException ex) {// retried when [SQLITE_BUSY]
	                    
	                    ErrorInfo objErroInfo = new ErrorInfo(27175, ex);
	                    DCALogManager.Error("SQLITE\t"
	                        + "getMngDevListToUpdateManufactureAndVendor()" + "-" + "[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount 
	                        + " (MAX Retry: " + 2 + ")", objErroInfo.getDetailErrorCode(),
	                        objErroInfo.getException()); 
	                    
	    			// On a busy error during the first attempt, the connection is rolled back and
	    			// dropped and the whole query is rerun. The list built so far is replaced by a
	    			// new one on the next pass.
	    			if (nRetryCount < 2 &&
	    			        BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {     				
	    				if (objConnect != null) {
	    					objConnect.rollback();
	    					objConnect = null;
	    				}                   
	                    nRetryCount++;
	                    Thread.sleep(100L);    				
	    			} else {
	    				throw ex;
	    			}
	                }
	            }
	        } catch (Exception ex) {
	            // Any failure, including a rethrown SQLException or a parse error, discards the
	            // partial list and returns null. objConnect is not cleared after the rollback, so
	            // the finally block still commits and closes it.
	            this.m_objErrorInfo = new ErrorInfo(
	                    23780, ex);
	            try {
	                if (objConnect != null) {
	                    objConnect.rollback();
	                }
	                return null;
	            } catch (SQLException exSql) {
	            }
	            return null;
	        } finally {
	            // Closes whatever the body left open, including after the early returns for a null
	            // query, a null result set or a missing table. Close errors are ignored so the
	            // chosen return value stands.
	            if (objStmt != null) {
	                try {
	                    objStmt.close();
	                    objStmt = null;
	                } catch (SQLException ex) {
	                }
	            }
	            if (objConnect != null) {
	                try {
	                    objConnect.commit();
	                    objConnect.close();
	                    objConnect = null;
	                } catch (SQLException e) {
	                }
	            }          
	        }
	    }
    }
}
