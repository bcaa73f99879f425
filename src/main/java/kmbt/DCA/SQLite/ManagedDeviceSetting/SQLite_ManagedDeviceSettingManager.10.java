/*
 * Reads and updates rows of the MANAGED_DEVICE_INFO table in an SQLite database whose path is held
 * in a static field. Every public method takes one shared static lock, opens a fresh connection
 * through DCASQLiteUtility, checks that the table exists, asks SQLite_MANAGEDDEVICE for the SQL
 * text, runs it, and then commits and closes the connection. getMACAddressAndSysOID builds a
 * MAC-address-to-system-OID map. setSupportCounter takes a map of that shape together with a
 * system-OID-to-counter map and writes one support counter per device.
 * getMngDevListToUpdateDevHostNameAndDevLocation turns each usable row into a DeviceInfo with
 * nested SNMP settings. A busy database is retried once after a 100 ms pause, and failures are
 * recorded in an instance error field instead of being thrown to the caller.
 */
package kmbt.DCA.SQLite.ManagedDeviceSetting;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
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
 * Each instance keeps only its own last error, but all database work is serialized through a lock
 * shared by every instance. Callers read the outcome from the return value: null or false means
 * failure, and the detail is in the error field.
 */
public class SQLite_ManagedDeviceSettingManager
{
    /**
     * Static and shared by all instances, so its value at the time of a call decides which
     * database file every method opens. It is passed unchanged to getSQliteConnection on each
     * attempt.
     */
    private static String m_sManagedDeviceSettingDBPath = null;
    
    /**
     * The caret anchors the match, so find() succeeds only when the exception message begins with
     * "[SQLITE_BUSY]". A message that contains that text later does not count. Only matching
     * exceptions are retried, and any other SQLException is rethrown at once.
     */
    protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
    
    /**
     * Per-instance record of the last failure. It is written inside the static lock but belongs to
     * one object, so two instances used by different threads each keep their own error even though
     * their database calls never overlap.
     */
    private ErrorInfo m_objErrorInfo = null;
    
    // Lock guarding database access
    private static final Object m_Lock = new Object();
    
    /**
     * <dd>
     * 
     * <dt>Method Name :
     * 
     * <dd>getMACAddressAndSysOID <dl>
     * 
     * <dt>Purpose : <dd> This method reads the Mac address and system OID of
     * the managed devices selected for the given general data types.
     * 
     * <dt>Pre-Condition :
     * 
     * <dt>Post-Condition :
     * 
     * @param lstGeneralDataType
     *            : The list contains {@link java.lang.String}.
     * 
     * @return {@link java.util.HashMap} mapping information
     * 
     *         </dl>
     */
    public HashMap<String, String> getMACAddressAndSysOID(List<String> lstGeneralDataType) {
        // The lock is static, so only one of these three methods runs at a time across all
        // instances in this process. A busy error can still come from connections that do not take
        // this lock.
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            
            ResultSet objResultSet = null;
            
            String sQuery = "";
            
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            
            // Hash map to store MAC address and Sys OID
            HashMap<String, String> objMacAddandSysOID = null;
            // Clears any error left by an earlier call, so a successful map is never returned next
            // to a stale error.
            m_objErrorInfo = null;
            // Attempts are counted from 1, and the check nRetryCount < 2 allows at most two
            // attempts. The first busy failure raises the count to 2 and retries; a second busy
            // failure is rethrown.
            int nRetryCount = 1;
            
            try {
                // Precondition: a null or empty list returns null with error 23688, and the
                // database is never opened.
                if (lstGeneralDataType != null && !lstGeneralDataType.isEmpty()) {
                    DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                    // The loop exists only to retry. It ends through a return, through the break
                    // after a successful pass, or through a rethrow. A busy failure continues it,
                    // and each pass builds a new query creator and a new connection.
                    while (true) {
                        try {
                            objSQliteCreator = new SQLite_MANAGEDDEVICE();
                            
                            // Returning from inside this try still runs the finally block below.
                            // That block commits and closes any connection that is still
                            // referenced, so early returns do not leave it open.
                            objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                            if (objConnect == null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return null;
                            }
                            
                            // If the table is missing, the method returns null. The error field is
                            // set only when the utility reported an error, so a null result with
                            // no error means the table does not exist.
                            boolean bIsTableExist = objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO");
                            if (!bIsTableExist) {
                                if (objDCASQLiteUtility.getErrorInfo() != null) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                }
                                return null;
                            }
                            
                            // Get query for selection of MAC address and Sys OID
                            sQuery = objSQliteCreator.getDeviceMacAddressandSysOIDSelectQuery(lstGeneralDataType);
                            // The list is handed to SQLite_MANAGEDDEVICE to build the SELECT. A
                            // null query means it could not be built, and the creator's own error
                            // is passed up.
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return null;
                            }
                            DCALogManager.Trace("SQLITE" + "\t" + "SQLite_ManagedDeviceSettingManager-getSysOIDAndSupportCounter()-getDeviceSysOIDAndSupportCounterSelectQuery: Query: " + sQuery);
                           
                            
                            objStmt = objConnect.createStatement();
                            
                            objResultSet = objStmt.executeQuery(sQuery);
                            
                            // A null result set is treated as a failure: error 23693 is recorded
                            // and null is returned.
                            if (objResultSet != null) {
                                
                                // Map keyed by MAC address. A query with no rows gives an empty
                                // map, not null. When two rows share a MAC address, put replaces
                                // the earlier value, so rows (M1, O1) then (M1, O2) leave M1
                                // mapped to O2.
                                objMacAddandSysOID = new HashMap<String, String>();
                                String sMacAdd = "";
                                String sSysOID = "";
                                while (objResultSet.next()) {
                                    
                                    sMacAdd = objResultSet.getString("MAC_ADDRESS");
                                    sSysOID = objResultSet.getString("SYS_OBJ_ID");
                                    objMacAddandSysOID.put(sMacAdd, sSysOID);
                                }
                            }
                            else {
                                m_objErrorInfo =
                                                 new ErrorInfo(
                                                               23693,
                                                               "SQLite_ManagedDeviceSettingManager-getSysOIDAndSupportCounter(bIsOnlyEmptySupportCounter): Invalid result set. ((objResultSet == null)");
                                return null;
                            }
                            
                            // Statement and connection are released here and set to null so the
                            // finally block finds nothing left to close or commit twice.
                            objStmt.close();
                            objStmt = null;
                            
                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                        }
                        catch (SQLException ex) {
                            // Any partial map from the failed attempt is dropped, so data from an
                            // incomplete read is never returned.
                            objMacAddandSysOID = null;
                            ErrorInfo objErroInfo =
                                                    new ErrorInfo(
                                                                  27168,
                                                                  ex);
                            DCALogManager.Error("SQLITE" + "\t"
                                        + "getSysOIDAndSupportCounter(bIsOnlyEmptySupportCounter)"
                                        + "-" + "[SQLITE] SQL Exception occured. RetryCount:"
                                        + (nRetryCount) + " (MAX Retry: "
                                        + 2 + ")",
                                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                            
                            // Retries only while this is the first attempt and the message marks a
                            // busy database. With two busy failures in a row, the second reaches
                            // the else branch.
                            if ((nRetryCount < 2)
                                    && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                                // The failed attempt's connection is rolled back and the reference
                                // cleared, so the next pass opens a new one.
                                if (objConnect != null) {
                                    objConnect.rollback();
                                    objConnect = null;
                                }
                                nRetryCount++;
                                
                                // The pause can throw InterruptedException. That is not an
                                // SQLException, so it goes to the outer catch and the call returns
                                // null with error 23690.
                                Thread.sleep(100L);
                                continue;
                            }
                            else {
                                // The rethrown exception reaches the outer catch, which records
                                // 23690 in place of the 27168 that was only logged.
                                throw ex;
                            }
                        }
                        
                        if (objMacAddandSysOID == null) {
                            m_objErrorInfo =
                                             new ErrorInfo(
                                                           23689,
                                                           "Sys OID not found. (((lstSysOIDAndSupportCounter == null)");
                        }
                        
                        // Leaves the retry loop after a successful pass. The map is returned after
                        // the finally block has run.
                        break;
                    }
                }
                else {
                    m_objErrorInfo =
                                     new ErrorInfo(
                                                   23688,
                                                   "getSysOIDAndMACAddress(lstGeneralDataType): lstGeneralDataType is empty or null");
                    return null;
                }
            }
            catch (Exception ex) {
                // Handles SQL errors rethrown from the loop and any other failure. It discards the
                // map so the method returns null, rolls back, and clears the reference so the
                // finally block does not commit that connection. A failing rollback is ignored.
                objMacAddandSysOID = null;
                m_objErrorInfo =
                                 new ErrorInfo(
                                               23690,
                                               ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                }
                catch (SQLException e) {
                }
            }
            finally {
                // Runs on every exit, including early returns inside the loop. Errors while
                // closing are swallowed so they cannot replace the method's result.
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException e) {
                    }
                }
                
                // Commits and closes only a connection that is still referenced. After normal
                // completion there is none. After an early return, such as a missing table or a
                // null query, it is the connection opened by that attempt.
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException e) {
                    }
                }
            }
            
            // On success this is a map, possibly empty. It is null after any failure, and
            // m_objErrorInfo then holds the reason, except when the table was missing with no
            // utility error.
            return objMacAddandSysOID;
        }
    }
    
    /**
     * <dd>
     * 
     * <dt>Method Name :
     * 
     * <dd>setSupportCounter <dl>
     * 
     * <dt>Purpose : <dd> This method set Support counter data of device in
     * managed device table.
     * 
     * <dt>Pre-Condition :
     * 
     * <dt>Post-Condition :
     * 
     * @param objMACAddAndSysOID
     *            :MAC address mapped to Sys OID of the devices to update
     * @param objSysOIDAndSupportCounter
     *            :Sys OID mapped to the support counter value to set.
     * 
     * @return either true in case of success or false in case of error.
     * 
     *         </dl>
     */
    public boolean setSupportCounter(HashMap<String, String> objMACAddAndSysOID,
                                     HashMap<String, String> objSysOIDAndSupportCounter) {
        // Takes the same static lock as the read methods, so no listing or read of this class can
        // interleave with these updates.
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            String sQuery = "";
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;
            m_objErrorInfo = null;
            
            try {
                // Both maps must be non-null and non-empty; otherwise the method returns false
                // with error 23694 and does not touch the database.
                if (objMACAddAndSysOID != null && !objMACAddAndSysOID.isEmpty()
                        && objSysOIDAndSupportCounter != null && !objSysOIDAndSupportCounter.isEmpty()) {
                    DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                    while (true) {
                        try {
                            objSQliteCreator = new SQLite_MANAGEDDEVICE();
                            
                            objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                            if (objConnect == null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            
                            boolean bIsTableExist = objDCASQLiteUtility.isTableExist(objConnect,
                                                                        "MANAGED_DEVICE_INFO");
                            // Unlike getMACAddressAndSysOID, a missing table always produces an
                            // error here. The utility's error is used if it has one, and 23695
                            // otherwise.
                            if (!bIsTableExist) {
                                if (objDCASQLiteUtility.getErrorInfo() != null) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }
                                else {
                                    m_objErrorInfo =
                                                     new ErrorInfo(
                                                                   23695,
                                                                   "SetSupportCounter(bIsOnlyEmptySupportCounter, objSysOIDAndSupportCounter): MANAGED_DEVICE_INFO table is not exist");
                                    return false;
                                }
                            }
                            
                            String sSupportCounter = "";
                            // One statement is created per attempt and reused for every update in
                            // the loop below.
                            objStmt = objConnect.createStatement();
                            
                            int nResult = -1;
                            
                            // Looks up each device's counter by its system OID. Example: the MAC
                            // map {A: X, B: Y} and the counter map {X: "5"} update only device A,
                            // with "5". B is skipped because Y has no counter, and the method
                            // still returns true even if no device matched.
                            for (Map.Entry<String, String> entry : objMACAddAndSysOID.entrySet()) {
                                
                                sSupportCounter = objSysOIDAndSupportCounter.get(entry.getValue());
                                
                                // A null or empty counter skips the device, so this method never
                                // writes an empty counter.
                                if (sSupportCounter != null && !sSupportCounter.isEmpty()) {
                                    // Get query for update support counter of
                                    // managed device
                                    sQuery =
                                             objSQliteCreator.getDeviceSupportCounterUpdateQuery(sSupportCounter,
                                                                                                 entry.getKey());
                                    
                                    // A null query ends the method with false. Devices updated in
                                    // earlier iterations stay changed, because each update is
                                    // committed on its own.
                                    if (sQuery == null) {
                                        m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                        
                                        return false;
                                    }
                                    // executeUpdate returns the number of rows changed, so 0 means
                                    // no row had this MAC address. Only a negative count is
                                    // traced, and neither case stops the loop or changes the
                                    // return value.
                                    nResult = objStmt.executeUpdate(sQuery);
                                    if (nResult < 0) {
                                        DCALogManager.Trace("SQLITE"
                                            + "\t"
                                            + "SQLite_ManagedDeviceSettingManager-SetSupportCounter()"
                                            + "-getDeviceSupportCounterUpdateQuery() : Fail to update MAC address : "
                                            + entry.getKey());
                                    }
                                    // Committing after each device makes every update durable at
                                    // once. After a busy failure the retry restarts from the first
                                    // entry and writes the already-committed values again.
                                    objConnect.commit();
                                }
                            }
                            objStmt.close();
                            objStmt = null;
                            
                            objConnect.close();
                            objConnect = null;
                            // The connection was closed and cleared just above, so the finally
                            // block has nothing left to commit.
                            return true;
                        }
                        catch (SQLException ex) {
                            ErrorInfo objErroInfo =
                                                    new ErrorInfo(
                                                                  27169,
                                                                  ex);
                            DCALogManager.Error("SQLITE"
                                                        + "\t"
                                                        + "SetSupportCounter(bIsOnlyEmptySupportCounter)"
                                                        + "-"
                                                        + "[SQLITE] SQL Exception occured. RetryCount:"
                                                        + (nRetryCount)
                                                        + " (MAX Retry: "
                                                        + 2
                                                        + ")",
                                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                            
                            // Same retry rule as the read method: one extra attempt, and only for
                            // a busy message. There is no continue here, but the loop still
                            // repeats because a successful pass can only leave by returning.
                            if ((nRetryCount < 2)
                                    && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                                if (objConnect != null) {
                                    objConnect.rollback();
                                    objConnect = null;
                                }
                                nRetryCount++;
                                
                                // After the pause the while loop reopens the connection and starts
                                // the updates again. An interrupt during the sleep goes to the
                                // outer catch.
                                Thread.sleep(100L);
                            }
                            else {
                                // A non-busy error, or a second busy error, goes to the outer
                                // catch and ends the call with false.
                                throw ex;
                            }
                        }
                    }
                    
                }
                else {
                    m_objErrorInfo =
                                     new ErrorInfo(
                                                   23694,
                                                   "SetSupportCounter(bIsOnlyEmptySupportCounter, objSysOIDAndSupportCounter): objSysOIDAndSupportCounter is empty or null");
                    return false;
                }
            }
            catch (Exception ex) {
                // Every exception that leaves the loop is recorded as 23696, replacing the 27169
                // that was only logged. The method then falls through to return false.
                m_objErrorInfo =
                                 new ErrorInfo(
                                               23696,
                                               ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                }
                catch (SQLException e) {
                }
            }
            finally {
                // Runs on every exit. It closes only what a failed or early-returning path left
                // open and ignores errors while closing.
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException e) {
                    }
                }
                
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException e) {
                    }
                }
            }
            // Reached only after the outer catch, because every successful or validating path
            // returns inside the try.
            return false;
        }
    }
    
    /**
     * <dd>
     * 
     * <dt>Method Name :
     * 
     * <dd>getMngDevListToUpdateDevHostNameAndDevLocation <dl>
     * 
     * <dt>Purpose : <dd> This method is used to get the Managed device list to
     * update the Devive hostname and device location ID column.
     * 
     * <dt>Pre-Condition :
     * 
     * <dt>Post-Condition :
     * 
     * @return <code>List<DeviceInfo></code>.
     * 
     *         </dl>
     */
    public List<DeviceInfo> getMngDevListToUpdateDevHostNameAndDevLocation() {
        // Serialized with the other methods through the shared static lock. This method starts
        // without clearing m_objErrorInfo.
        synchronized (m_Lock) {
            List<DeviceInfo> lstManagedDevInfo = null;
            PasswordAdapter objPasswordAdapter = null;
            
            Connection objConnect = null;
            Statement objStmt = null;
            
            ResultSet objResultSet = null;
            
            String sQuery = "";
            
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;
            
            try {
                while (true) {
                    try {
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        
                        // A single adapter instance handles both SNMPv3 password columns of every
                        // row.
                        objPasswordAdapter = new PasswordAdapter();
                        
                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return null;
                        }
                        
                        boolean bIsTableExist = objDCASQLiteUtility.isTableExist(objConnect,
                                                            "MANAGED_DEVICE_INFO");
                        // A missing table is not treated as an error here. An empty list is
                        // returned and the error field is not written, so only a null return
                        // signals failure.
                        if (!bIsTableExist) {
                        	return new ArrayList<DeviceInfo>();
                        }
                        // query to select the managed devices
                        sQuery = objSQliteCreator.getMngDevListToUpdateDevHostNameAndDevLocationSelectQuery();
                        // A null query means SQLite_MANAGEDDEVICE could not build the SELECT. Its
                        // error is passed up and null is returned.
                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            return null;
                        }
                        DCALogManager.Trace("SQLITE"
                                + "\t"
                                + "SQLite_ManagedDeviceSettingManager-getMngDevListToUpdateDevHostNameAndDevLocation()-getMngDevListToUpdateDevHostNameAndDevLocationSelectQuery(): Query: "
                                + sQuery);

                        objStmt = objConnect.createStatement();
                        objResultSet = objStmt.executeQuery(sQuery);
                        
                        if (objResultSet != null) {
                            // The list is created fresh on each attempt, so rows read by an
                            // attempt that failed as busy are discarded.
                            lstManagedDevInfo = new ArrayList<DeviceInfo>();
                            
                            while (objResultSet.next()) {
                                // Device information
                                DeviceInfo objDeviceInfo = new DeviceInfo();
                                
                                // Mac Address
                                String sMacAddress =
                                                     objResultSet.getString("MAC_ADDRESS");
                                // Rows whose MAC address is null, empty or only whitespace reach
                                // the continue below and never enter the list. The stored MAC
                                // keeps any surrounding spaces, because the trimmed form is used
                                // only for this test.
                                if (sMacAddress != null && !sMacAddress.isEmpty() && !sMacAddress.trim().isEmpty()) {
                                    objDeviceInfo.setMacAddress(sMacAddress);
                                    
                                    // Device id
                                    String sDeviceID =
                                                       objResultSet.getString("DEVICE_ID");
                                    objDeviceInfo.setDeviceID(sDeviceID);
                                    
                                    // Device name
                                    String sDeviceName =
                                                         objResultSet.getString("DEVICE_NAME");
                                    objDeviceInfo.setDeviceName(sDeviceName);
                                    
                                    // Status
                                    Integer nStatus = objResultSet.getInt("STATUS");
                                    // getInt returns 0 for an SQL NULL, so a missing status
                                    // reaches EnDevStatus.valueOf as 0.
                                    EnDevStatus enStatus = EnDevStatus.valueOf(nStatus.intValue());
                                    objDeviceInfo.setStatus(enStatus);
                                    
                                    // Initial connected time
                                    String sDevConnectTime =
                                                             objResultSet.getString("DEV_CONNECT_TIME");
                                    // The two connect times are parsed by different helpers:
                                    // DEV_CONNECT_TIME by convertUTCStringToDate and
                                    // DEV_CONNECT_TIME_LOCAL by convertStringToDate.
                                    Date dtDevInitConnectedTime = convertUTCStringToDate(sDevConnectTime);
                                    objDeviceInfo.setDevInitConnectedTime(dtDevInitConnectedTime);
                                    
                                    // Initial connected local time
                                    String sDevConnectTimeLocal =
                                                                  objResultSet.getString("DEV_CONNECT_TIME_LOCAL");
                                    Date dtDevInitConnectedTimeLocal = convertStringToDate(sDevConnectTimeLocal);
                                    objDeviceInfo.setDevInitConnectedTimeLocal(dtDevInitConnectedTimeLocal);
                                    
                                    // Product ID
                                    String sProductID =
                                                        objResultSet.getString("PRODUCT_ID");
                                    objDeviceInfo.setProductID(sProductID);
                                    
                                    // Latest total count
                                    Integer nLatestTotalCount =
                                                                objResultSet.getInt("TOTAL_COUNT");
                                    // TOTAL_COUNT and PRINT_COUNT are read with getInt and
                                    // autoboxed, so a NULL column becomes 0, not a null Integer.
                                    objDeviceInfo.setLatestTotalCount(nLatestTotalCount);
                                    
                                    // Latest total print count
                                    Integer nLatestTotalPrintCount =
                                                                     objResultSet.getInt("PRINT_COUNT");
                                    objDeviceInfo.setLatestPrintCount(nLatestTotalPrintCount);
                                    
                                    // communication type
                                    int nComType = objResultSet.getInt("COM_TYPE");
                                    objDeviceInfo.setCommunicationType(nComType);
                                    
                                    // Serial number
                                    String sSerialNumber =
                                                           objResultSet.getString("SERIAL_NUMBER");
                                    objDeviceInfo.setSerialNumber(sSerialNumber);
                                    
                                    // Device address
                                    String sDeviceAddress =
                                                            objResultSet.getString("DEVICE_ADDRESS");
                                    objDeviceInfo.setDeviceAddress(sDeviceAddress);
                                    
                                    // ERP ID
                                    String sERPID = objResultSet.getString("ERP_ID");
                                    objDeviceInfo.setERPID(sERPID);
                                    
                                    // Sys object ID
                                    String sSysObjectID =
                                                          objResultSet.getString("SYS_OBJ_ID");
                                    objDeviceInfo.setSysObjectID(sSysObjectID);
                                    
                                    // Product
                                    String sProduct = objResultSet.getString("PRODUCT");
                                    objDeviceInfo.setProduct(sProduct);
                                    
                                    // Support counter history
                                    String sSupportCounterList = objResultSet.getString("SUPPORT_COUNTER_TYPE");
                                    
                                    // convert the stored support counter list to its object
                                    SupportCounterHistory objSuppCnterHist = getSuppoertCounterType(sSupportCounterList);
                                    
                                    // The SUPPORT_COUNTER_TYPE text is converted into a
                                    // SupportCounterHistory by getSuppoertCounterType before it is
                                    // stored on the device.
                                    objDeviceInfo.setSupportCounterHistory(objSuppCnterHist);
                                    
                                    // Communication server registration
                                    String sComSrvRegist = objResultSet.getString("COM_SERVER_REGIST");
                                    // The registration flag is stored as text and parsed. "1" or
                                    // any positive number gives true, and "0" or a negative number
                                    // gives false. A null or non-numeric value throws
                                    // NumberFormatException, which is not an SQLException, so the
                                    // whole call ends with null and error 23758 rather than only
                                    // this row being skipped.
                                    int nValue = Integer.parseInt(sComSrvRegist);
                                    boolean bComSrvRegist = false;
                                    if (nValue > 0){
                                        bComSrvRegist = true;
                                    }
                                    objDeviceInfo.setCommSerRegist(bComSrvRegist);
                                    
                                    // Device host name
                                    String sDeviceHostName = objResultSet.getString("DEVICE_HOST_NAME");
                                    objDeviceInfo.setDeviceHostName(sDeviceHostName);
                                    
                                    // Device Location
                                    String sDeviceLocation = objResultSet.getString("DEVICE_LOCATION");
                                    objDeviceInfo.setDeviceLocation(sDeviceLocation);

                                    // SNMP setting information
                                    SNMPSettingInfo objSNMPSettingInfo  = new  SNMPSettingInfo();
                                    
                                    //set SNMP Port number
                                    int nSNMPPortNo = objResultSet.getInt("SNMP_PORT_NO");
                                    // A new SNMPSettingInfo is built for every row. It holds the
                                    // port, the communication type, and one SNMPV1Setting and one
                                    // SNMPV3Setting.
                                    objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);
                                    
                                    //set SNMP Comm type
                                    int nSNMPComType = objResultSet.getInt("SNMP_COMM_TYPE");
                                    // SNMP_COMM_TYPE is stored as an integer and mapped through
                                    // EnSnmpSetting.valueOf. A NULL column arrives as 0.
                                    EnSnmpSetting enSNMPCommType = EnSnmpSetting.valueOf(nSNMPComType);
                                    objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);
                                    
                                    // SNMPV1 Setting object
                                    SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
                                    
                                    //set SNMP v1 community name
                                    String sSNMPV1CommName = objResultSet.getString("SNMPV1_COMMUNITY_NAME");
                                    objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);
                                    
                                    // The v1 setting carries only the community name and is
                                    // attached before the v3 fields are read.
                                    objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);
                                    
                                    // SNMPV3 Setting object
                                    SNMPV3Setting objSNMPV3Setting = new  SNMPV3Setting();
                                    
                                    //set SNMP V3 user name
                                    String sSNMPV3UserName = objResultSet.getString("SNMPV3_USER_NAME");
                                    objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);
                                    
                                    //set SMNP V3 context name
                                    String sSNMPV3ContextName = objResultSet.getString("SNMPV3_CONTEXT_NAME");
                                    objSNMPV3Setting.setSNMPV3ContextName(sSNMPV3ContextName);
                                    
                                    //set SNMP V3 security level
                                    Integer nSNMPV3ContextName = objResultSet.getInt("SNMPV3_SECURITY_LEVEL");
                                    // The security level, authentication protocol and privacy
                                    // protocol columns are integers. Each is mapped through the
                                    // valueOf(int) of EnSecurityLevel, EnAuthProtocol and
                                    // EnPrivacyProtocol respectively.
                                    EnSecurityLevel enSNMPV3SecurityLevel = EnSecurityLevel.valueOf(nSNMPV3ContextName.intValue());
                                    objSNMPV3Setting.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);
                                    
                                    //set SMNP V3 authentication protocol
                                    Integer nSNMPV3AuthProtocol = objResultSet.getInt("SNMPV3_AUTH_PROTOCOL");
                                    EnAuthProtocol enSNMPV3AuthProtocol = EnAuthProtocol.valueOf(nSNMPV3AuthProtocol.intValue());
                                    objSNMPV3Setting.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);
                                    
                                    //set SMNP V3 authentication password
                                    String sSNMPV3AuthPassword = objResultSet.getString("SNMPV3_AUTH_PASSWORD");
                                    // Both SNMPv3 passwords are read in their stored form and
                                    // passed through PasswordAdapter.unmarshal before being set,
                                    // so the DeviceInfo holds the unmarshalled value. Any
                                    // exception from unmarshal goes to the outer catch.
                                    sSNMPV3AuthPassword = objPasswordAdapter.unmarshal(sSNMPV3AuthPassword);
                                    objSNMPV3Setting.setSNMPV3AuthPassword(sSNMPV3AuthPassword);
                                    
                                    //set SNMP V3 privacy protocol
                                    int nSNMPV3PrivacyPassword = objResultSet.getInt("SNMPV3_PRIVACY_PROTOCOL");
                                    EnPrivacyProtocol enSNMPV3PrivacyControl =  EnPrivacyProtocol.valueOf(nSNMPV3PrivacyPassword);
                                    objSNMPV3Setting.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);
                                    
                                    //set SNMP V3 privacy password
                                    String sSNMPV3PrivacyPassword = objResultSet.getString("SNMPV3_PRIVACY_PASSWORD");
                                    sSNMPV3PrivacyPassword = objPasswordAdapter.unmarshal(sSNMPV3PrivacyPassword);
                                    objSNMPV3Setting.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);
                                    
                                    // The v3 setting is attached last, and the complete
                                    // SNMPSettingInfo is then set on the device.
                                    objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
                                    
                                    objDeviceInfo.setSNMPSettingInfo(objSNMPSettingInfo);
                                }
                                else {
                                    // Skips the add below, so a row without a usable MAC address
                                    // leaves no trace in the result.
                                    continue;
                                }
                                lstManagedDevInfo.add(objDeviceInfo);
                            }
                        }
                        else {
                            // A null result set is treated as a failure with error 23757.
                            m_objErrorInfo =
                                             new ErrorInfo(
                                                           23757,
                                                           "Invalid result set. ((objResultSet == null)");
                            return null;
                        }
                        
                        // On success the statement and connection are released and cleared before
                        // the return, so the finally block has nothing left to commit or close.
                        objStmt.close();
                        objStmt = null;
                        
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                        return lstManagedDevInfo;
                    }//try
                    catch (SQLException ex) {
                        // The SQL error is logged as 27174 with the current attempt number. Only
                        // an error that leaves the loop is stored in the error field.
                        ErrorInfo objErroInfo =
                                                new ErrorInfo(
                                                              27174,
                                                              ex);
                        DCALogManager.Error("SQLITE"
                                                    + "\t"
                                                    + "getMngDevListToUpadateDevHostNameAndDevLocation()"
                                                    + "-"
                                                    + "[SQLITE] SQL Exception occured. RetryCount:"
                                                    + (nRetryCount)
                                                    + " (MAX Retry: "
                                                    + 2
                                                    + ")", objErroInfo.getDetailErrorCode(),
                                            objErroInfo.getException());
                        
                        // Same single-retry rule for busy messages as the other methods. Without
                        // continue, the loop repeats because the try block can only leave by
                        // returning.
                        if ((nRetryCount < 2)
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect = null;
                            }
                            nRetryCount++;
                            
                            // After the pause the loop reopens the connection, rebuilds the query
                            // and reads every row again.
                            Thread.sleep(100L);
                        }
                        else {
                            throw ex;
                        }
                    }
                }//while
            }//try
            catch (Exception ex) {
                // Records 23758 for any failure that leaves the loop. The connection is rolled
                // back, but unlike the other two methods the reference is kept, so the finally
                // block still commits and closes it.
                m_objErrorInfo =
                                 new ErrorInfo(
                                               23758,
                                               ex);
                
                try {
                    if (null != objConnect) {
                        objConnect.rollback();
                    }
                }
                catch (SQLException e) {
                }
            }
            finally {
                // Runs on every exit and ignores errors while closing, so the return value decided
                // above is kept.
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException e) {
                    }
                }
                
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException e) {
                    }
                }
            }
            
            // Reached only after the outer catch, so a null from this line always comes with error
            // 23758 set.
            return null;
        }
    }
}
