/*
 * Reads and upgrades the MANAGED_DEVICE_INFO table of a SQLite database whose path is held in a
 * static field shared by every instance. getDevice has SQLite_MANAGEDDEVICE build a lookup query
 * by MAC address or device ID, runs it, and maps the first row with a non-empty MAC address into a
 * DeviceInfo with its SNMP v1 and v3 settings. It retries once when SQLite reports it is busy.
 * AlterManagedDeviceInfoTable creates the table when it is absent, or adds whichever of
 * TOTAL_COUNT_UNIT, DEVICE_HOST_NAME, DEVICE_LOCATION, MANUFACTURE and VENDOR is missing, all of
 * which getDevice reads. Both methods hold the same static lock for their whole run and report
 * failure by returning false with an ErrorInfo left in an instance field.
 */
package kmbt.DCA.SQLite.ManagedDeviceSetting;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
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

/**
 * Manages managed-device settings stored in SQLite: device lookup and
 * the check or upgrade of the managed device table's schema.
 */
public class SQLite_ManagedDeviceSettingManager {
    /**
     * Matches only an exception message that begins with the literal [SQLITE_BUSY] tag, because
     * the caret anchors it at the start. getDevice uses it to decide whether an SQLException earns
     * one retry. A message carrying the tag anywhere else does not match and is rethrown.
     */
    protected static final java.util.regex.Pattern BUSY_EXCEPTION_PATTERN = java.util.regex.Pattern.compile("^\\[SQLITE_BUSY\\]");

    /**
     * Error from the most recent failing call on this instance, taken from a utility or query
     * builder or built from an exception. No shown path clears it, so a successful call leaves an
     * earlier error in place; it is meaningful only after a false return.
     */
    private ErrorInfo m_objErrorInfo = null;

    // Support for SQLite Device Setting File
    private static String m_sManagedDeviceSettingDBPath;

    // Lock Object
    private static final Object m_Lock = new Object();

    //************************************************************
    // Method:			getDevice
    // Description:	Get device.
    // Parameters:	sID
    // Parameters:	bByMACAddress
    // Parameters:	objDeviceInfo
    //************************************************************
    public boolean getDevice(String sID, boolean bByMACAddress, DataType<DeviceInfo> objDeviceInfo) {

        // Holding the class-wide lock for the whole lookup serializes it with
        // AlterManagedDeviceInfoTable and with lookups from other instances. As a result, no
        // lookup through this class runs while the table is being altered through it.
        synchronized (SQLite_ManagedDeviceSettingManager.m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sQuery = "";
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            // Counts attempts starting at 1. The busy check allows another pass only while the
            // count is below 2, so the query runs at most twice.
            int nRetryCount = 1;

            // The output holder is cleared first, so every failing return, including the
            // invalid-ID check, leaves it null rather than holding an earlier DeviceInfo.
            try {
                // Initialize
                objDeviceInfo.setValue(null);
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                // Check input parameters
                if (sID == null || sID.isEmpty() == true) {
                    // A null or empty ID fails before any connection is opened, so no database
                    // work is done for it.
                    m_objErrorInfo = new ErrorInfo(23580, "getDevice(sID, bByMACAddress, out objDeviceInfo): Invalid device ID");
                    return false;
                }

                // Each pass opens a fresh connection and rebuilds the query. A pass ends in one of
                // three ways: a break on success, a return on a setup failure, or the catch below,
                // which either schedules one more pass or rethrows.
                while (true) {
                    try {
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        PasswordAdapter objPasswordAdapter = new PasswordAdapter();

                        // Get Connection
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        // A null connection means the utility recorded why, and its ErrorInfo
                        // becomes this call's error. Returning from inside the try still runs the
                        // finally block, which closes anything that was opened.
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }

                        // Chek Table existance
                        if (objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO") == false) {
                            // A false from isTableExist is ambiguous. If the utility recorded an
                            // error, the check itself failed; otherwise the table really is
                            // missing and a separate error is raised. Either way the lookup does
                            // not create the table, which is AlterManagedDeviceInfoTable's work.
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            } else {
                                m_objErrorInfo = new ErrorInfo(23112, "getDevice(sID, bByMACAddress, out objDeviceInfo): MANAGED_DEVICE_INFO table is not exist");
                                return false;
                            }
                        }

                        // The flag only chooses which builder of SQLite_MANAGEDDEVICE turns sID
                        // into SQL text. Both queries lead to the same row parsing below, so both
                        // must return every column read there.
                        if (bByMACAddress == true) {
                            // Get query string when search by mac address
                            sQuery = objSQliteCreator.getManagedDeviceMacAddressQuery(sID);
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            // The full query text is traced before execution, so a failing
                            // statement can be matched to its SQL in the log.
                            DCALogManager.Trace("SQLITE\t" +
                                                "SQLite_ManagedDeviceSettingManager-getDevice(sID, bByMACAddress, out objDeviceInfo)-getManagedDeviceMacAddressQuery: Query: " + sQuery);
                        } else {
                            // Get query string when search by device ID
                            sQuery = objSQliteCreator.getManagedDeviceInfoFromDeviceID(sID);
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\t" +
                                                "SQLite_ManagedDeviceSettingManager-getDevice(sID, bByMACAddress, out objDeviceInfo)-getManagedDeviceInfoFromDeviceID: Query: " + sQuery);
                        }

                        // Executing the query statement
                        objStmt = objConnect.createStatement();
                        // A null result set is a failure with its own error code, separate from
                        // the no-row case that is handled after the retry loop.
                        objResultSet = objStmt.executeQuery(sQuery);
                        if (objResultSet == null) {
                            m_objErrorInfo = new ErrorInfo(23581, "SQLite_ManagedDeviceSettingManager-getDevice(sID, bByMACAddress, out objDeviceInfo): Invalid result set. ((objResultSet == null)");
                            return false;
                        }

                        // Parse result data
                        while (objResultSet.next()) {
                            // Rows are read until one has a usable MAC address. That row alone
                            // fills the output and the loop breaks, so when several rows match,
                            // only the first qualifying one in result order is returned.
                            DeviceInfo objDeviceInfoLocal = new DeviceInfo();

                            // Get MAC Address
                            String sMacAddress = objResultSet.getString("MAC_ADDRESS");
                            if (sMacAddress != null && sMacAddress.isEmpty() == false) {
                                objDeviceInfoLocal.setMacAddress(sMacAddress);
                            } else {
                                // A row whose MAC_ADDRESS is null or empty is skipped entirely. If
                                // every row is like this, the output stays null and the call ends
                                // with the device-not-found error.
                                continue;
                            }

                            // Get Device ID
                            String sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
                            objDeviceInfoLocal.setDeviceID(sDeviceIDLocal);

                            // Get Device Name
                            String sDeviceName = objResultSet.getString("DEVICE_NAME");
                            objDeviceInfoLocal.setDeviceName(sDeviceName);

                            // Get Status
                            Integer nStatus = objResultSet.getInt("STATUS");
                            // getInt yields 0 for a SQL NULL, so a missing status reaches
                            // EnDevStatus.valueOf as 0. The same holds for every column read with
                            // getInt below.
                            EnDevStatus enStatus = EnDevStatus.valueOf(nStatus);
                            objDeviceInfoLocal.setStatus(enStatus);

                            // Get first connected time UTC
                            String sDevConnectTime = objResultSet.getString("DEV_CONNECT_TIME");
                            // The two connect times come from separate columns and use different
                            // converters of this class. The UTC column goes through
                            // convertUTCStringToDate and the local column through
                            // convertStringToDate, so the two must not be swapped.
                            Date dtDevInitConnectedTime = this.convertUTCStringToDate(sDevConnectTime);
                            objDeviceInfoLocal.setDevInitConnectedTime(dtDevInitConnectedTime);

                            // Get first connected time Local
                            String sDevConnectTimeLocal = objResultSet.getString("DEV_CONNECT_TIME_LOCAL");
                            Date dtDevInitConnectedTimeLocal = this.convertStringToDate(sDevConnectTimeLocal);
                            objDeviceInfoLocal.setDevInitConnectedTimeLocal(dtDevInitConnectedTimeLocal);

                            // Get Product ID
                            String sProductID = objResultSet.getString("PRODUCT_ID");
                            objDeviceInfoLocal.setProductID(sProductID);

                            // Get Latest Total Count
                            Integer nLatestTotalCount = objResultSet.getInt("TOTAL_COUNT");
                            objDeviceInfoLocal.setLatestTotalCount(nLatestTotalCount);

                            // Get Latest Total Count Unit
                            Object objValue = objResultSet.getObject("TOTAL_COUNT_UNIT");
                            // This column is read with getObject rather than getInt so that NULL
                            // or an empty string can be told apart from 0; in that case the setter
                            // is skipped and the DeviceInfo keeps its own default. A non-numeric
                            // value makes parseInt throw, which is not an SQLException, so it
                            // bypasses the retry and fails the whole call through the outer catch.
                            if (objValue != null && objValue.toString().isEmpty() == false) {
                                objDeviceInfoLocal.setLatestTotalCountUnit(Integer.parseInt(objValue.toString()));
                            }

                            // Get Latest Total Print Count
                            Integer nLatestTotalPrintCount = objResultSet.getInt("PRINT_COUNT");
                            objDeviceInfoLocal.setLatestPrintCount(nLatestTotalPrintCount);

                            // Get Communication Type
                            int nComType = objResultSet.getInt("COM_TYPE");
                            objDeviceInfoLocal.setCommunicationType(nComType);

                            // Get SerialNumber
                            String sSerialNumber = objResultSet.getString("SERIAL_NUMBER");
                            objDeviceInfoLocal.setSerialNumber(sSerialNumber);

                            // Get Device Address
                            String sDeviceAddress = objResultSet.getString("DEVICE_ADDRESS");
                            objDeviceInfoLocal.setDeviceAddress(sDeviceAddress);

                            // Get ERP ID
                            String sERPID = objResultSet.getString("ERP_ID");
                            objDeviceInfoLocal.setERPID(sERPID);

                            // Get System Object ID
                            String sSysObjectID = objResultSet.getString("SYS_OBJ_ID");
                            objDeviceInfoLocal.setSysObjectID(sSysObjectID);

                            // Get Product Name
                            String sProduct = objResultSet.getString("PRODUCT");
                            objDeviceInfoLocal.setProduct(sProduct);

                            // Get Support Counter Type
                            String sSupportCounterList = objResultSet.getString("SUPPORT_COUNTER_TYPE");

                            // The raw SUPPORT_COUNTER_TYPE text is handed to this class's
                            // getSuppoertCounterType, and its result is stored unchanged as the
                            // device's counter history.
                            SupportCounterHistory objSuppCnterHist = this.getSuppoertCounterType(sSupportCounterList);
                            objDeviceInfoLocal.setSupportCounterHistory(objSuppCnterHist);

                            // Get Communication Server Registration
                            String sComSrvRegist = objResultSet.getString("COM_SERVER_REGIST");
                            // Any integer above zero counts as registered: 1 or 5 give true, while
                            // 0 or -1 give false. A NULL or non-numeric value makes parseInt throw
                            // a NumberFormatException, which fails the whole lookup through the
                            // outer catch without a retry.
                            int nValue = Integer.parseInt(sComSrvRegist);
                            boolean bComSrvRegist = (nValue > 0);
                            objDeviceInfoLocal.setCommSerRegist(bComSrvRegist);

                            // Get SNMP Setting
                            SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();

                            // Get SNMP Port Number
                            int nSNMPPortNo = objResultSet.getInt("SNMP_PORT_NO");
                            objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);

                            // Get SNMP Communication Type
                            int nSNMPComType = objResultSet.getInt("SNMP_COMM_TYPE");
                            // The SNMP communication type is mapped through EnSnmpSetting.valueOf.
                            // Both the v1 and v3 blocks below are filled whatever type it names,
                            // so the returned setting always carries both.
                            EnSnmpSetting enSNMPCommType = EnSnmpSetting.valueOf((nSNMPComType));
                            objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);

                            // Get SNMP V1 Setting
                            SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
                            // Only the community name is read for SNMP v1, and the v1 object is
                            // attached to the setting before any v3 field is read.
                            String sSNMPV1CommName = objResultSet.getString("SNMPV1_COMMUNITY_NAME");
                            objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);

                            objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);

                            // Get SNMP V3 Setting
                            SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();

                            // Get SNMP V3 User Name
                            String sSNMPV3UserName = objResultSet.getString("SNMPV3_USER_NAME");
                            objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);

                            // Get SNMP V3 Context Name
                            String sSNMPV3ContextName = objResultSet.getString("SNMPV3_CONTEXT_NAME");
                            objSNMPV3Setting.setSNMPV3ContextName(sSNMPV3ContextName);

                            // Get SNMP V3 Security Level
                            Integer nSNMPV3ContextName = objResultSet.getInt("SNMPV3_SECURITY_LEVEL");
                            // Security level, authentication protocol and privacy protocol are all
                            // stored as integers and turned into enums through each enum's
                            // valueOf, with a NULL column arriving as 0.
                            EnSecurityLevel enSNMPV3SecurityLevel = EnSecurityLevel.valueOf(nSNMPV3ContextName);
                            objSNMPV3Setting.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);

                            // Get SNMP V3 Authetication Protocol
                            Integer nSNMPV3AuthProtocol = objResultSet.getInt("SNMPV3_AUTH_PROTOCOL");
                            EnAuthProtocol enSNMPV3AuthProtocol = EnAuthProtocol.valueOf(nSNMPV3AuthProtocol);
                            objSNMPV3Setting.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);

                            // Get SNMP V3 Authetication Password
                            String sSNMPV3AuthPassword = objResultSet.getString("SNMPV3_AUTH_PASSWORD");
                            // Both SNMP v3 password columns pass through PasswordAdapter.unmarshal
                            // before being set, so DeviceInfo receives the adapter's output rather
                            // than the raw column text. One adapter instance, created per pass,
                            // serves both calls.
                            sSNMPV3AuthPassword = objPasswordAdapter.unmarshal(sSNMPV3AuthPassword);
                            objSNMPV3Setting.setSNMPV3AuthPassword(sSNMPV3AuthPassword);

                            // Get SNMP V3 Privacy Protocol
                            int nSNMPV3PrivacyPassword = objResultSet.getInt("SNMPV3_PRIVACY_PROTOCOL");
                            EnPrivacyProtocol enSNMPV3PrivacyControl = EnPrivacyProtocol.valueOf(nSNMPV3PrivacyPassword);
                            objSNMPV3Setting.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);

                            // Get SNMP V3 Privacy Password
                            String sSNMPV3PrivacyPassword = objResultSet.getString("SNMPV3_PRIVACY_PASSWORD");
                            sSNMPV3PrivacyPassword = objPasswordAdapter.unmarshal(sSNMPV3PrivacyPassword);
                            objSNMPV3Setting.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);

                            objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
                            objDeviceInfoLocal.setSNMPSettingInfo(objSNMPSettingInfo);

                            // Get DeviceHostName
                            String sDeviceHostName = objResultSet.getString("DEVICE_HOST_NAME");
                            objDeviceInfoLocal.setDeviceHostName(sDeviceHostName);

                            String sDeviceLocation = objResultSet.getString("DEVICE_LOCATION");
                            objDeviceInfoLocal.setDeviceLocation(sDeviceLocation);

                            String sManufacture = objResultSet.getString("MANUFACTURE");
                            // A NULL manufacturer is normalized to an empty string, so a returned
                            // device always has a non-null manufacturer.
                            if (sManufacture != null) {
                                objDeviceInfoLocal.setManufacture(sManufacture);
                            } else {
                                objDeviceInfoLocal.setManufacture("");
                            }

                            // VENDOR is the only column read inside its own try. Any exception,
                            // whether from getInt on a table that lacks the column or from
                            // EnProductVendor.valueOf, falls back to EnProductVendor.None instead
                            // of failing the lookup.
                            try {
                                Integer nProdVendor = objResultSet.getInt("VENDOR");
                                EnProductVendor enProdVendor = EnProductVendor.valueOf(nProdVendor);
                                objDeviceInfoLocal.setVendor(enProdVendor);
                            } catch (Exception ex) {
                                objDeviceInfoLocal.setVendor(EnProductVendor.None);
                            }

                            // Storing the device and breaking here ends the row loop, leaving the
                            // rest of the result set unread.
                            objDeviceInfo.setValue(objDeviceInfoLocal);
                            break;
                        }

                        // Close statement (and its result set)
                        objStmt.close();
                        // Closing the statement also closes its result set under JDBC. Nulling the
                        // reference tells the finally block there is nothing left to close.
                        objStmt = null;

                        // On the success path the connection is committed, closed and nulled here.
                        // Because the finally block commits and closes only a connection that is
                        // still set, it does nothing more.
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;

                        // This break is the only way a pass ends without a return or an exception.
                        // Whether a device was found is decided after the loop.
                        break;
                    } catch (java.sql.SQLException ex) {
                        // A pass can fail after a device was already stored, for example in close
                        // or commit, so the output is cleared before deciding whether to retry.
                        objDeviceInfo.setValue(null);

                        ErrorInfo objErroInfo = new ErrorInfo(27166, ex);
                        DCALogManager.Error("SQLITE\t" +
                                            "getDevice(sID, bByMACAddress, out objDeviceInfo)-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                            objErroInfo.getDetailErrorCode(),
                                            objErroInfo.getException());
                        // Retry once when the database is busy
                        if (nRetryCount < 2 &&
                            SQLite_ManagedDeviceSettingManager.BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == true) {
                            // Worked example: the first attempt fails with a message starting
                            // [SQLITE_BUSY] while nRetryCount is 1. The connection is rolled back
                            // and dropped, the count becomes 2, and the thread sleeps 100 ms while
                            // still holding m_Lock. The second pass then opens a new connection.
                            // If that pass fails the same way, 2 < 2 is false and the exception is
                            // rethrown.
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect = null;
                            }
                            nRetryCount++;
                            Thread.sleep(100L);
                        } else {
                            // Rethrowing sends non-busy errors, and a second busy error, to the
                            // outer catch, which records them as this call's error.
                            throw ex;
                        }
                    }
                }

                // This point is reached only after a pass ended with break. A null value here
                // means the query ran but no row had a non-empty MAC address, which is reported
                // under its own error code.
                if (objDeviceInfo.getValue() == null) {
                    m_objErrorInfo = new ErrorInfo(23582, "Device not found. ((objDeviceInfo.getValue(sID, bByMACAddress, out objDeviceInfo) == null)");
                    return false;
                }
                return true;
            } catch (Exception ex) {
                // Every exception from the try lands here and becomes the recorded error. That
                // includes a rethrown SQLException, a NumberFormatException from parsing, and
                // anything thrown by the enum, converter or adapter calls.
                m_objErrorInfo = new ErrorInfo(23090, ex);
                try {
                    // The connection is rolled back and nulled so the finally block will not
                    // commit it. A failure of the rollback itself is ignored, and the recorded
                    // error keeps the original exception.
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                } catch (SQLException ex1) {
                }
            } finally {
                // The finally block runs on every exit, including the early returns inside the
                // loop, and closes a statement that is still open.
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException ex1) {
                    }
                }
                // A connection still set at this point came from an early return and is committed
                // before closing. The lookup only runs a query, so this commit carries no change
                // made by this method.
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException ex) {
                    }
                }
            }

            // Return fail
            objDeviceInfo.setValue(null);
            // Reached only after the outer catch, since every path through the try returns. The
            // output is cleared again so that a device stored before the failure is not handed
            // back.
            return false;
        }
    }

    //************************************************************
    // Method:			AlterManagedDeviceInfoTable
    // Description:	alter 'MANAGED_DEVICE_INFO' Table
    //************************************************************
    public boolean AlterManagedDeviceInfoTable() {

        // Uses the same class-wide lock as getDevice, so no lookup through this class overlaps a
        // schema change made here.
        synchronized (SQLite_ManagedDeviceSettingManager.m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            String sQuery = "";
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            DatabaseMetaData MetaData = null;
            ResultSet objResultSet = null;
            try {
                objSQliteCreator = new SQLite_MANAGEDDEVICE();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                // The inner try records SQL failures under one error code. Every other exception
                // reaches the outer catch and is recorded under another.
                try {
                    objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                    // A null connection carries the utility's recorded error. The early return
                    // still passes through the finally block.
                    if (objConnect == null) {
                        m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                        return false;
                    }

                    // ************************************************************
                    // 1. Chek managed_devices table & Crate table if not existing
                    // ************************************************************
                    if (objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO") == false) {
                        // As in getDevice, a false from isTableExist means failure only when the
                        // utility recorded an error. With no error the table is missing and is
                        // created from scratch.
                        if (objDCASQLiteUtility.getErrorInfo() != null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        } else {
                            // Get query string
                            sQuery = objSQliteCreator.createManagedDeviceInfoTableQurey();
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }

                            DCALogManager.Trace("SQLITE\t" +
                                                "SQLite_ManagedDeviceSettingManager-alterManagedDeviceInfoTable()-createManagedDeviceInfoTableQurey: Query: " + sQuery);

                            if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            // A freshly created table needs no column upgrades, so the connection
                            // is committed, closed and nulled here and true is returned without
                            // reaching the column checks. The null keeps the finally block from
                            // committing a second time.
                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                            return true;
                        }
                    } else {   // Managed_device_info is exist, need to check column change
                        // getColumns with a null catalog and schema pattern returns one row per
                        // matching column, so next() returning false means the column is absent
                        // and must be added. Every check below follows this test-then-add pattern,
                        // so calling the method again on an up-to-date table runs no statement.
                        MetaData = objConnect.getMetaData();
                        objResultSet = MetaData.getColumns(null, null, "MANAGED_DEVICE_INFO", "TOTAL_COUNT_UNIT");

                        // TOTAL_COUNT_UNIT is added with a plain Statement.executeUpdate, unlike
                        // the later columns, which go through the utility's alterTable. An
                        // SQLException from this update goes to the inner catch.
                        if (objResultSet.next() == false) {
                            // Get query string
                            sQuery = objSQliteCreator.alterManagedDeviceInfoTableQurey();
                            if (sQuery == null || sQuery == "") {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }

                            DCALogManager.Trace("SQLITE\t" +
                                                "SQLite_ManagedDeviceSettingManager-alterManagedDeviceInfoTable()-alterManagedDeviceInfoTableQurey: Query: " + sQuery);
                            objStmt = objConnect.createStatement();
                            objStmt.executeUpdate(sQuery);

                            objStmt.close();
                            objStmt = null;
                        }

                        // Check Device Host Name & Device Location
                        MetaData = objConnect.getMetaData();
                        objResultSet = MetaData.getColumns(null, null, "MANAGED_DEVICE_INFO", "DEVICE_HOST_NAME");

                        // DEVICE_HOST_NAME and DEVICE_LOCATION are checked and added
                        // independently, so a table that already has one of them gets only the
                        // other.
                        if (objResultSet.next() == false) {
                            // Get query string
                            sQuery = objSQliteCreator.getAlterManageDeviceInfoTableToAddDeviceHostNameColumnQuery();
                            if (sQuery == null || sQuery == "") {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }

                            // If alterTable fails, the utility's error is taken and the connection
                            // is rolled back before false is returned. The finally block then
                            // commits and closes the connection.
                            if (objDCASQLiteUtility.alterTable(objConnect, sQuery) == false) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                        }

                        MetaData = objConnect.getMetaData();
                        objResultSet = MetaData.getColumns(null, null, "MANAGED_DEVICE_INFO", "DEVICE_LOCATION");

                        if (objResultSet.next() == false) {
                            // Get query string
                            sQuery = objSQliteCreator.getAlterManageDeviceInfoTableToAddDeviceLocationColumnQuery();
                            if (sQuery == null || sQuery == "") {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }

                            if (objDCASQLiteUtility.alterTable(objConnect, sQuery) == false) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                        }

                        // Check Manufacture Column
                        objResultSet = MetaData.getColumns(null, null, "MANAGED_DEVICE_INFO", "MANUFACTURE");
                        if (objResultSet.next() == false) {
                            // Get query string
                            sQuery = objSQliteCreator.getAlterManageDeviceInfoTableToAddManufactureColumnQuery();
                            if (sQuery == null || sQuery == "") {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }

                            if (objDCASQLiteUtility.alterTable(objConnect, sQuery) == false) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                        }
                        
                        // Check Vendor Column
                        objResultSet = MetaData.getColumns(null, null, "MANAGED_DEVICE_INFO", "VENDOR");
                        if (objResultSet.next() == false) {
                            // Get query string
                            sQuery = objSQliteCreator.getAlterManageDeviceInfoTableToAddVendorColumnQuery();
                            if (sQuery == null || sQuery == "") {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }

                            if (objDCASQLiteUtility.alterTable(objConnect, sQuery) == false) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                        }
                    }

                    // Success with the connection still set leaves its commit and close to the
                    // finally block. A table that already had every column reaches this point
                    // without running any statement.
                    return true;

                } catch (java.sql.SQLException ex) {
                    // SQL errors inside the upgrade are recorded under their own code and reported
                    // as false. The connection is left set, so the finally block commits and
                    // closes it.
                    m_objErrorInfo = new ErrorInfo(27171, ex);
                    return false;
                }
            } catch (Exception ex) {
                // Any exception other than SQLException is recorded under a separate code. The
                // connection is rolled back and nulled so the finally block skips its commit. If
                // the rollback itself throws, the method returns false at once; otherwise it falls
                // through to the final return false.
                m_objErrorInfo = new ErrorInfo(23739, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                } catch (SQLException ex1) {
                    return false;
                }
            } finally {
                // The finally block closes a statement left open when the TOTAL_COUNT_UNIT update
                // threw. It also commits and closes any connection still set, which covers every
                // return made inside the inner try.
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException ex1) {
                    }
                }
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException ex) {
                    }
                }
            }

            // Return fail
            return false;
        }
    }

}
