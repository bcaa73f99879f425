/*
 * Reads and writes rows of the MANAGED_DEVICE_INFO table in an SQLite database. getDevice maps one
 * row into a DeviceInfo with nested SNMP v1 and v3 settings, and addDeviceInfo inserts a device
 * or, when asked, updates an existing one. Both methods hold one static lock, so calls from every
 * instance run one at a time. Each follows the same cycle: open a connection through
 * DCASQLiteUtility, check the table, build SQL with SQLite_MANAGEDDEVICE, run it, commit and
 * close. An SQLException whose message begins with [SQLITE_BUSY] is retried once after 100 ms; any
 * other failure is stored in the shared m_objErrorInfo field and the method returns false.
 */
package kmbt.DCA.SQLite.ManagedDeviceSetting;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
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
import kmbt.DCA.TcpIpComm.DataType;

/*
 * Manages managed-device settings stored in an SQLite database.
 */
public class SQLite_ManagedDeviceSettingManager {

    /**
     * BUSY EXCEPTION REGEX
     */
    protected final static Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
    /**
     * Path of Managed Device Setting Database
     */
    private static String m_sManagedDeviceSettingDBPath;
    /**
     * Contains the properties of error
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Lock object
     */
    private static final Object m_Lock = new Object();
    /*
     * This method retrieves device details and updates the device setting info provided by the Parameter
     * @param sDeviceID             [in]:String type device id information
     * @param objDeviceInfo         [out]:DeviceInfo type output parameter which contains the details of specified Device
     *                                    (null if no device was found)
     * @return returns true: If the device information was queried from the DB.
     *                 false: Upon fail.
     */
    public boolean getDevice(String sDeviceID, DataType<DeviceInfo> objDeviceInfo) {
        // thread lock object
        synchronized (m_Lock) {
            final String DEV_CONNECT_TIME = "DEV_CONNECT_TIME";
            final String DEV_CONNECT_TIME_LOCAL = "DEV_CONNECT_TIME_LOCAL";
            // Created anew on each attempt inside the retry loop. Both stored SNMPv3 passwords
            // pass through its unmarshal before they are placed in the result.
            PasswordAdapter objPasswordAdapter = null;
            // Connection object
            Connection objConnect = null;
            // Statement object
            Statement objStmt = null;
            // Resultset object
            ResultSet objResultSet = null;
            // Contain SQLite query
            String sQuery = "";
            // create object
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            // retry count
            int nRetryCount = 1;
            // The outer try catches everything the inner loop lets escape. That includes non-busy
            // SQLExceptions, a second busy failure, number parsing failures and an interrupted
            // sleep, and each becomes error 23636 with a false return.
            try {
                // Init to null
                objDeviceInfo.setValue(null);
                // SQLite utility for internal function
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                // Check device ID
                if (sDeviceID != null && !sDeviceID.isEmpty()) {
                    // Each pass is one full attempt on a fresh connection. It ends with a return
                    // on success or on a handled failure, a continue for a busy retry, or a throw.
                    // nRetryCount starts at 1 and a retry is allowed only while it is below 2, so
                    // there are at most two attempts.
                    while (true) {
                        // Only SQLException is caught here; any other exception skips the retry
                        // logic and goes straight to the outer handler.
                        try {
                            // Creating SQLite query object
                            objSQliteCreator = new SQLite_MANAGEDDEVICE();
                            // Creating PasswordAdapter  object
                            objPasswordAdapter = new PasswordAdapter();
                            // Creating SQLite connection to SQLite database
                            objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                            // Check DB connection
                            if (objConnect == null) {
                                // A null connection means the utility recorded the cause, so its
                                // error info is copied for the caller. The finally block then has
                                // nothing to close.
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                // Failed to DB connection
                                return false;
                            }

                            // To check the table is available or not.
                            boolean bTableExist = objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO");
                            // Unlike addDeviceInfo, a missing table is not created here; it is
                            // reported as a failure.
                            if (!bTableExist) {
                                //Check result code
                                if (objDCASQLiteUtility.getErrorInfo() != null) {
                                    // Error info present after isTableExist returned false means
                                    // the check itself failed. That error is reported in
                                    // preference to the generic 23112 "table does not exist"
                                    // error.
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                } else {
                                    // Error:MANAGED_DEVICE_INFO table is not exist
                                    m_objErrorInfo = new ErrorInfo(23112, "getDevice(): MANAGED_DEVICE_INFO table is not exist");
                                    // Reaching here means the check worked and the table is
                                    // absent; code 23112 tells this apart from a failed check. The
                                    // finally block still commits and closes the open connection.
                                    return false;
                                }
                            }
                            // Get query for the device ID
                            sQuery = objSQliteCreator.getManagedDeviceInfoFromDeviceID(sDeviceID);
                            // Check result code
                            if (sQuery == null) {
                                // A null query means the builder rejected the device ID, and its
                                // own error info is passed on.
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            //Trace log
                            DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-getDevice()-getManagedDeviceInfoFromDeviceID: Query: " + sQuery);
                            // Statement object
                            objStmt = objConnect.createStatement();
                            // Create  ResultSet object
                            // Executing query
                            objResultSet = objStmt.executeQuery(sQuery);
                            // ResultSet object
                            if (objResultSet == null) {
                                // Indicate the result set is invalid
                                m_objErrorInfo = new ErrorInfo(23106, "Invalid result set. ((objResultSet == null)");
                                // Returning here still runs the finally block, which closes the
                                // statement and commits and closes the connection.
                                return false;
                            }
                            // Rows are scanned until one has a non-empty MAC_ADDRESS. That row
                            // alone is mapped, and the loop is left with break; rows without a MAC
                            // address are skipped. If no row qualifies, the method still returns
                            // true with the output left null, meaning the query ran but found no
                            // usable device.
                            while (objResultSet.next()) {
                                // Create DeviceInfo object
                                DeviceInfo objDeviceInfoLocal = new DeviceInfo();
                                // Get MacAddress
                                String sMacAddress = objResultSet.getString("MAC_ADDRESS");
                                // Check macAddress
                                if (sMacAddress != null && !sMacAddress.isEmpty()) {
                                    // From here the row is accepted and its columns are copied
                                    // into a local DeviceInfo. The caller's output is set only
                                    // after every field succeeds, so a failure midway leaves the
                                    // output null.
                                    objDeviceInfoLocal.setMacAddress(sMacAddress);
                                    // Get DeviceID
                                    String sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
                                    // Set DeviceID
                                    objDeviceInfoLocal.setDeviceID(sDeviceIDLocal);
                                    // Get DeviceName
                                    String sDeviceName = objResultSet.getString("DEVICE_NAME");
                                    // set DeviceName
                                    objDeviceInfoLocal.setDeviceName(sDeviceName);
                                    // Get Status
                                    Integer nStatus = objResultSet.getInt("STATUS");
                                    // getInt returns 0 for an SQL NULL, so a NULL STATUS reaches
                                    // EnDevStatus.valueOf as 0.
                                    EnDevStatus enStatus = EnDevStatus.valueOf(nStatus);
                                    objDeviceInfoLocal.setStatus(enStatus);
                                    // Get DevConnectTime
                                    String sDevConnectTime = objResultSet.getString(DEV_CONNECT_TIME);
                                    // DEV_CONNECT_TIME is converted with convertUTCStringToDate,
                                    // while DEV_CONNECT_TIME_LOCAL below goes through
                                    // convertStringToDate. The two columns therefore cannot share
                                    // a converter.
                                    Date dtDevInitConnectedTime = convertUTCStringToDate(sDevConnectTime);
                                    objDeviceInfoLocal.setDevInitConnectedTime(dtDevInitConnectedTime);
                                    // Get DevConnectTime (Localtime)
                                    String sDevConnectTimeLocal = objResultSet.getString(DEV_CONNECT_TIME_LOCAL);
                                    Date dtDevInitConnectedTimeLocal = convertStringToDate(sDevConnectTimeLocal);
                                    objDeviceInfoLocal.setDevInitConnectedTimeLocal(dtDevInitConnectedTimeLocal);
                                    // Get ProductID
                                    String sProductID = objResultSet.getString("PRODUCT_ID");
                                    //Set ProductID
                                    objDeviceInfoLocal.setProductID(sProductID);
                                    // Get TotalCount
                                    Integer nLatestTotalCount = objResultSet.getInt("TOTAL_COUNT");
                                    // A NULL TOTAL_COUNT becomes 0 through getInt, so an unset
                                    // count and a zero count look the same to callers.
                                    objDeviceInfoLocal.setLatestTotalCount(nLatestTotalCount);
                                    // Get TotalCountUnit
                                    Object objValue = objResultSet.getObject("TOTAL_COUNT_UNIT");
                                    // TOTAL_COUNT_UNIT is read as an Object so that NULL and empty
                                    // values can be told apart from a number. In those cases the
                                    // setter is not called and the DeviceInfo keeps its default. A
                                    // non-numeric value makes parseInt throw
                                    // NumberFormatException, which is not an SQLException, so the
                                    // whole lookup fails with 23636 and no retry.
                                    if (objValue != null && !objValue.toString().isEmpty()) {
                                        objDeviceInfoLocal.setLatestTotalCountUnit(Integer.parseInt(objValue.toString()));
                                    }
                                    // Get PrintCount
                                    Integer nLatestTotalPrintCount = objResultSet.getInt("PRINT_COUNT");
                                    // Like TOTAL_COUNT, a NULL PRINT_COUNT arrives here as 0.
                                    objDeviceInfoLocal.setLatestPrintCount(nLatestTotalPrintCount);
                                    // Get Communication type
                                    int nComType = objResultSet.getInt("COM_TYPE");
                                    // Set communication type
                                    objDeviceInfoLocal.setCommunicationType(nComType);
                                    // Get SerialNumber
                                    String sSerialNumber = objResultSet.getString("SERIAL_NUMBER");
                                    // Set SerialNumber
                                    objDeviceInfoLocal.setSerialNumber(sSerialNumber);
                                    // Get device address
                                    String sDeviceAddress = objResultSet.getString("DEVICE_ADDRESS");
                                    // Set device address
                                    objDeviceInfoLocal.setDeviceAddress(sDeviceAddress);
                                    // Get ERP ID
                                    String sERPID = objResultSet.getString("ERP_ID");
                                    // Set ERP ID
                                    objDeviceInfoLocal.setERPID(sERPID);
                                    // Get system object ID
                                    String sSysObjectID = objResultSet.getString("SYS_OBJ_ID");
                                    // Set system object ID
                                    objDeviceInfoLocal.setSysObjectID(sSysObjectID);
                                    // Get Product
                                    String sProduct = objResultSet.getString("PRODUCT");
                                    // Set Product
                                    objDeviceInfoLocal.setProduct(sProduct);
                                    // Get supported counter type list
                                    String sSupportCounterList = objResultSet.getString("SUPPORT_COUNTER_TYPE");
                                    // Get Supported Counter Type from sSupportCounterList
                                    SupportCounterHistory objSuppCnterHist = getSuppoertCounterType(sSupportCounterList);
                                    // Set supported counter type
                                    objDeviceInfoLocal.setSupportCounterHistory(objSuppCnterHist);
                                    // Get comm server regist
                                    String sComSrvRegist = objResultSet.getString("COM_SERVER_REGIST");
                                    // COM_SERVER_REGIST is parsed from its string form. A NULL or
                                    // non-numeric value throws NumberFormatException, which fails
                                    // the lookup through the outer handler without a retry.
                                    int nValue = Integer.parseInt(sComSrvRegist);
                                    // Any positive number counts as registered: "1" or "2" give
                                    // true, while "0" or "-1" give false.
                                    boolean bComSrvRegist = (nValue > 0) ? true : false;
                                    objDeviceInfoLocal.setCommSerRegist(bComSrvRegist);
                                    // Create SNMPSettingInfo object
                                    SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();
                                    // Get snmp port no
                                    int nSNMPPortNo = objResultSet.getInt("SNMP_PORT_NO");
                                    // Set SNMP port no
                                    objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);
                                    // Get comm type
                                    int nSNMPComType = objResultSet.getInt("SNMP_COMM_TYPE");
                                    // As with STATUS, a NULL SNMP_COMM_TYPE reaches
                                    // EnSnmpSetting.valueOf as 0.
                                    EnSnmpSetting enSNMPCommType = EnSnmpSetting.valueOf(nSNMPComType);
                                    // Set SNMP comm type
                                    objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);
                                    // Create SNMPV1Setting object
                                    SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
                                    // Get comm name
                                    String sSNMPV1CommName = objResultSet.getString("SNMPV1_COMMUNITY_NAME");
                                    // Set community name
                                    objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);
                                    // Set SNMPV1Setting
                                    objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);
                                    // Create SNMPV3Setting
                                    SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();
                                    // Get v3 username
                                    String sSNMPV3UserName = objResultSet.getString("SNMPV3_USER_NAME");
                                    // Set username
                                    objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);
                                    // Get v3 context name
                                    String sSNMPV3ContextName = objResultSet.getString("SNMPV3_CONTEXT_NAME");
                                    // Set context name
                                    objSNMPV3Setting.setSNMPV3ContextName(sSNMPV3ContextName);
                                    // Get v3 security level
                                    Integer nSNMPV3ContextName = objResultSet.getInt("SNMPV3_SECURITY_LEVEL");
                                    // nSNMPV3ContextName holds the SNMPV3_SECURITY_LEVEL column,
                                    // not the context name read above.
                                    EnSecurityLevel enSNMPV3SecurityLevel = EnSecurityLevel.valueOf(nSNMPV3ContextName);
                                    // Set security level
                                    objSNMPV3Setting.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);
                                    // Get Auth protocol
                                    Integer nSNMPV3AuthProtocol = objResultSet.getInt("SNMPV3_AUTH_PROTOCOL");
                                    EnAuthProtocol enSNMPV3AuthProtocol = EnAuthProtocol.valueOf(nSNMPV3AuthProtocol);
                                    //Set auth protocol
                                    objSNMPV3Setting.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);
                                    // Get auth password
                                    String sSNMPV3AuthPassword = objResultSet.getString("SNMPV3_AUTH_PASSWORD");
                                    // unmarshal the password
                                    sSNMPV3AuthPassword = objPasswordAdapter.unmarshal(sSNMPV3AuthPassword);
                                    // Set auth password
                                    objSNMPV3Setting.setSNMPV3AuthPassword(sSNMPV3AuthPassword);
                                    // Get privacy protocol
                                    int nSNMPV3PrivacyPassword = objResultSet.getInt("SNMPV3_PRIVACY_PROTOCOL");
                                    // nSNMPV3PrivacyPassword holds the integer from
                                    // SNMPV3_PRIVACY_PROTOCOL, which selects the
                                    // EnPrivacyProtocol. The privacy password itself is read in
                                    // the next step.
                                    EnPrivacyProtocol enSNMPV3PrivacyControl = EnPrivacyProtocol.valueOf(nSNMPV3PrivacyPassword);
                                    // Set privacy protocol
                                    objSNMPV3Setting.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);
                                    // Get privacy password
                                    String sSNMPV3PrivacyPassword = objResultSet.getString("SNMPV3_PRIVACY_PASSWORD");
                                    // unmarshal the privacy password
                                    sSNMPV3PrivacyPassword = objPasswordAdapter.unmarshal(sSNMPV3PrivacyPassword);
                                    // Set privacy password
                                    objSNMPV3Setting.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);
                                    // Set SNMPV3Setting
                                    objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
                                    // Set SNMPSettingInfo
                                    objDeviceInfoLocal.setSNMPSettingInfo(objSNMPSettingInfo);
                                    // Get device host name
                                    String sDeviceHostName = objResultSet.getString("DEVICE_HOST_NAME");
                                    // Set device host name
                                    objDeviceInfoLocal.setDeviceHostName(sDeviceHostName);
                                    // Get device location
                                    String sDeviceLocation = objResultSet.getString("DEVICE_LOCATION");
                                    // Set device location
                                    objDeviceInfoLocal.setDeviceLocation(sDeviceLocation);
                                    // Get Manufacture
                                    String sManufacture = objResultSet.getString("MANUFACTURE");
                                    // A NULL MANUFACTURE is stored as an empty string, so from
                                    // this path the DeviceInfo gets "" rather than null for this
                                    // field.
                                    if (sManufacture != null) {
                                        objDeviceInfoLocal.setManufacture(sManufacture);
                                    } else {
                                        objDeviceInfoLocal.setManufacture("");
                                    }
                                    // Vendor mapping is the only step with its own handler. Any
                                    // exception from reading VENDOR or from
                                    // EnProductVendor.valueOf falls back to EnProductVendor.None
                                    // instead of failing the lookup. Because this catch also
                                    // absorbs an SQLException, a failure here never triggers the
                                    // busy retry.
                                    try {
                                        //Get Vendor
                                        Integer nProdVendor = objResultSet.getInt("VENDOR");
                                        EnProductVendor enProdVendor = EnProductVendor.valueOf(nProdVendor);
                                        objDeviceInfoLocal.setVendor(enProdVendor);
                                    } catch (Exception ex) {
                                        // Fall back to no vendor when the vendor cannot be read
                                        objDeviceInfoLocal.setVendor(EnProductVendor.None);
                                    }
                                    // Check and set
                                    objDeviceInfo.setValue(objDeviceInfoLocal);
                                    // exit from while loop
                                    break;
                                }
                            }
                            // Closing the statement also closes the ResultSet it produced, so the
                            // result set needs no separate close.
                            objStmt.close();
                            objStmt = null;
                            // Commit
                            objConnect.commit();
                            // Close DB connection
                            objConnect.close();
                            // The statement and connection references are nulled after closing, so
                            // the finally block does not close them again or commit on a closed
                            // connection.
                            objConnect = null;
                            // True covers both outcomes of a query that ran: the output holds the
                            // device, or it stays null when no row with a MAC address matched.
                            return true;
                        } catch (SQLException ex) {
                            // Assign output parameter to null
                            objDeviceInfo.setValue(null);
                            //Fill error information.
                            ErrorInfo objErroInfo = new ErrorInfo(27152, ex);
                            // Every SQL failure is logged with its attempt number, including a
                            // busy one that is about to be retried. The 27152 code is only logged
                            // here; it is not stored in m_objErrorInfo.
                            DCALogManager.Error("SQLITE\tgetDevice()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                            // Check for SQLITE_BUSY Exception
                            if (nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                                //Increment the retryCount
                                nRetryCount = nRetryCount + 1;
                                // close DB Connection
                                if (objConnect != null) {
                                    // Before a retry, pending work on the failed connection is
                                    // rolled back and the reference is dropped. The next attempt
                                    // opens a new connection, and the finally block will not
                                    // commit the failed one. If rollback itself throws, that
                                    // exception leaves the loop and is handled by the outer catch.
                                    objConnect.rollback();
                                    objConnect = null;
                                }
                                // break the current cycle , it wait for 100 ms then retry
                                Thread.sleep(100);
                                /*Executing same code once again */
                                continue;
                            }
                            // A second busy failure, or any other SQL error, leaves the loop here.
                            // The outer handler records it as 23636.
                            throw ex;
                        }
                    }
                } else {
                    // A null or empty device ID is rejected without touching the database.
                    // Execution falls through to the end, which clears the output and returns
                    // false.
                    m_objErrorInfo = new ErrorInfo(23111, "getDevice(): Invalid device ID");
                }
            } catch (Exception ex) {
                // Fill error information
                m_objErrorInfo = new ErrorInfo(23636, ex);
                // After an error the connection is rolled back and dropped, so the finally block
                // does not commit partial work. A failure during rollback is swallowed so the
                // original error stays in m_objErrorInfo. In that case the reference stays set,
                // and finally still commits and closes it.
                try {
                    // close DB Connection
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                } catch (SQLException objException) {
                    // ignored
                }
            } finally {
                // close
                if (objStmt != null) {
                    // Each cleanup step has its own try, so a failure closing the statement does
                    // not stop the connection from being closed.
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException objException) {
                        // ignored
                    }
                }
                // Check connection
                if (objConnect != null) {
                    // Reached when a path returned or failed with the connection still open, such
                    // as the early returns for a missing table or an unbuildable query. The
                    // connection is committed before close, as on the success path.
                    try {
                        // commit changes
                        objConnect.commit();
                        // DB connection close
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException objException) {
                        // ignored
                    }
                }
            }
            // Init to null
            objDeviceInfo.setValue(null);
            // Invalid input or exception case.
            return false;
        }
    }

    /*
     * This method add	or update device settings in managed device db
     * @param objDeviceInfo          [in]:DeviceInfo type input parameter which contains device details
     * @param bOverWrite             [in]:Boolean type input parameter,if the device Information is already exist inside the DB.This
     *                                     flag will indicate whether overwrite the device details or not
     * @return returns true :Upon success
     *                 false:Upon fail
     */
    public boolean addDeviceInfo(DeviceInfo objDeviceInfo, boolean bOverWrite) {
        // thread lock object
        synchronized (m_Lock) {
            // Connection object
            Connection objConnect = null;
            // Statement object
            Statement objStmt = null;
            // Resultset object
            ResultSet objResultSet = null;
            // Contain SQLite query
            String sQuery = "";
            // create object
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            // retry count
            int nRetryCount = 1;
            // local
            String sDeviceIDLocal = "";
            // Same structure as getDevice: an outer try turns any escaping exception into error
            // 23091, an inner loop retries once on SQLITE_BUSY, and finally closes whatever is
            // still open.
            try {
                // Check input parameters
                if (objDeviceInfo == null) {
                    // A null DeviceInfo is rejected before any connection is opened.
                    m_objErrorInfo = new ErrorInfo(23113, "addDeviceInfo(): Invalid input paramater(objDeviceInfo == null)");
                    return false;
                }
                // At most two passes: nRetryCount starts at 1, and a busy failure is retried only
                // while it is below 2.
                while (true) {
                    // The query builder, utility and connection are created anew for each attempt,
                    // so error info from a failed attempt does not carry over.
                    try {
                        // Creating SQLite query object
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        // SQLite utility for internal function
                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        // Creating SQLite connection to SQLite database
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        // Check DB connection
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            // Failed to DB connection
                            return false;
                        }
                        // To check the table is available or not.
                        boolean bTableExist = objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO");
                        // A missing table is created here, so adding the first device to an empty
                        // database works. A failed existence check, signalled by error info being
                        // present, is still reported as an error.
                        if (!bTableExist) {
                            //Check result code
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            } else {
                                // Get create table query
                                sQuery = objSQliteCreator.createManagedDeviceInfoTableQurey();
                                // Check result code
                                if (sQuery == null) {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    return false;
                                }
                                //Trace log
                                DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-createManagedDeviceInfoTableQurey: Query: " + sQuery);
                                // To create table
                                boolean bCreateTableResult = objDCASQLiteUtility.createTable(objConnect, sQuery);
                                // Check create table performed correctly or not
                                if (!bCreateTableResult) {
                                    // createTable reports failure through the utility's error
                                    // info, which is passed on unchanged.
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }
                            }
                        }
                        // Statement object
                        objStmt = objConnect.createStatement();
                        // Get query for the device ID
                        sQuery = objSQliteCreator.getManagedDeviceIDQuery(objDeviceInfo.getDeviceID());
                        // check whether query is available or not
                        if (sQuery == null) {
                            // Set error info
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            // Early returns like this still pass through finally, which closes the
                            // statement and commits and closes the connection.
                            return false;
                        }
                        //Trace log
                        DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-getManagedDeviceIDQuery: Query: " + sQuery);
                        // Create local result set
                        objResultSet = objStmt.executeQuery(sQuery);
                        // ResultSet object
                        if (objResultSet == null) {
                            // Append log detail as error
                            m_objErrorInfo = new ErrorInfo(23107, "Invalid result set. ((objResultSet == null)");
                            // Failed to execute the query
                            return false;
                        }
                        // If several rows come back, the loop keeps the DEVICE_ID of the last one.
                        // If none come back, the value held before the loop is kept.
                        while (objResultSet.next()) {
                            sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
                        }
                        // The ID match below ignores case, so a stored "ABC123" and an incoming
                        // "abc123" count as the same device. bExecuteQuery stays false only when
                        // the device exists and bOverWrite is false. The method then commits
                        // without writing and still returns true, so leaving an existing device
                        // unchanged counts as success.
                        boolean bExecuteQuery = false;
                        // Check if same Device ID is available or not.
                        if (sDeviceIDLocal != null && sDeviceIDLocal.equalsIgnoreCase(objDeviceInfo.getDeviceID())) {
                            // check for overwrite
                            if (bOverWrite) {
                                // To indicate query is available
                                bExecuteQuery = true;
                                // Get update query for the device ID
                                sQuery = objSQliteCreator.getManagedDeviceUpdateFromDeviceIDQuery(objDeviceInfo);
                                //check for getManagedDeviceUpdateFromDeviceIDQuery
                                if (sQuery == null) {
                                    // Fill error info
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    // Query formation failed
                                    return false;
                                }
                                //Trace log
                                DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-getManagedDeviceUpdateFromDeviceIDQuery: Query: " + sQuery);
                            }
                        } else {
                            // Get insert query for the device
                            sQuery = objSQliteCreator.getManagedDeviceAddInfoQuery(objDeviceInfo);
                            // check for get managed device add info query
                            if (sQuery == null) {
                                // Fill error info
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                // Query formation failed
                                return false;
                            }
                            // A device not found in the table is always inserted, whatever
                            // bOverWrite says.
                            bExecuteQuery = true;
                        }
                        // Check the query is available or not.
                        if (bExecuteQuery) {
                            // Execute the query
                            objStmt.executeUpdate(sQuery);
                        }
                        // close
                        objStmt.close();
                        // As in getDevice, the statement is closed and nulled, then the connection
                        // is committed, closed and nulled, so on success the finally block finds
                        // nothing left to close.
                        objStmt = null;
                        // Commit the transaction
                        objConnect.commit();
                        // close DB connection
                        objConnect.close();
                        objConnect = null;
                        // QUERY EXECUTED SUCCESSFULLY.
                        return true;
                    } catch (SQLException ex) {
                        //Fill error information.
                        ErrorInfo objErroInfo = new ErrorInfo(27153, ex);
                        // Logged with code 27153 and the attempt number. If the error is later
                        // rethrown, the code stored for callers is 23091.
                        DCALogManager.Error("SQLITE\taddDeviceInfo()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                        // Check for SQLITE_BUSY Exception
                        if (nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                            //Increment the retryCount
                            nRetryCount = nRetryCount + 1;
                            // close DB Connection
                            if (objConnect != null) {
                                // Rollback discards any partial insert or update from the failed
                                // attempt before the 100 ms wait and the retry on a new
                                // connection.
                                objConnect.rollback();
                                objConnect = null;
                            }
                            // break the current cycle , it wait for 100 ms then retry
                            Thread.sleep(100);
                            /*Executing same code once again */
                            continue;
                        }
                        // Non-busy errors and a second busy failure are rethrown to the outer
                        // handler, which records them as 23091.
                        throw ex;
                    }
                }
            } catch (Exception ex) {
                // Fill error information
                m_objErrorInfo = new ErrorInfo(23091, ex);
                // If rollback fails here, objConnect stays set, and the finally block still
                // commits and closes it.
                try {
                    // close DB Connection
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                } catch (SQLException objException) {
                    // ignored
                }
            } finally {
                // close
                if (objStmt != null) {
                    // The statement is closed in its own try, so a failure here does not keep the
                    // connection below from being committed and closed.
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException objException) {
                        // ignored
                    }
                }
                // Check connection
                if (objConnect != null) {
                    // Reached on early returns with the connection still open, for example when a
                    // query could not be built after the table was created. The connection is
                    // committed before closing, as on the success path.
                    try {
                        // commit changes
                        objConnect.commit();
                        // DB connection close
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException objException) {
                        // ignored
                    }
                }
            }
            // Reached only after the outer catch has recorded the error; every other path returns
            // from inside the loop or before it.
            return false;
        }
    }

}
