/*
 * Reads managed-device records from an SQLite database for a list of MAC addresses and turns each
 * row into a DeviceInfo, including its nested SNMP v1 and v3 settings, with the stored SNMPv3
 * passwords passed through a PasswordAdapter. All the work runs under one static lock, so calls
 * from every instance are serialized. Each attempt opens one connection, runs one query per
 * non-empty MAC address, and then commits and closes the connection. An SQLException whose message
 * starts with the SQLITE_BUSY tag is retried once after a short pause. Any other failure stores an
 * ErrorInfo and returns null, while a missing table yields an empty list.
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

// Manages the device settings stored in SQLite.
// Reads managed device records from the database and maps each column to a DeviceInfo.
public class SQLite_ManagedDeviceSettingManager
{

    /* Pattern matching the message of an SQLite "database busy" exception */
    protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");

    // Private Variables
    /* String variable to store the Managed Device Setting DB path */
    private static String m_sManagedDeviceSettingDBPath;

    /* Object of ErrorInfo class for storing Error code & Error string */
    private ErrorInfo m_objErrorInfo = null;

    // Private Instance Variables
    /* Object of Lock */
    private static final java.lang.Object m_Lock = new java.lang.Object();

    /**
     * This method gets the managed device list.
     * 
     * @param lstMACAddress
     * @return List<DeviceInfo>
     */
    public List<DeviceInfo> getManagedDeviceList(List<String> lstMACAddress)
    {

        // m_Lock is static, so this block excludes concurrent reads from every instance of the
        // manager, not just from this one.
        synchronized (m_Lock)
        {
            List<DeviceInfo> lstManagedDevInfo = null;
            PasswordAdapter objPasswordAdapter = null;

            String sQuery = "";
            Statement objStmt = null;
            Connection objConnect = null;
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            ResultSet objResultSet = null;
            // Counts attempts from 1. Because retry requires nRetryCount < 2, there are at most
            // two attempts: the first, and one retry after a busy error.
            int nRetryCount = 1;

            try
            {
                // The loop is left only by a return or a thrown exception; a busy error on the
                // first attempt falls through to the next iteration with fresh objects.
                while (true) // Retry loop
                {
                    try
                    {
                        // Open the Managed Device Setting DB
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        // Creating the adapter and query builder inside the loop gives each
                        // attempt new instances.
                        objPasswordAdapter = new PasswordAdapter();

                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect =
                                objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        // A failed connection is not retried. The utility's error info is copied
                        // to m_objErrorInfo and null is returned; the finally block then has
                        // nothing to close.
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return null;
                        }

                        // A missing table is not treated as an error, so the caller gets an empty
                        // list. objConnect is still open here, so the finally block commits and
                        // closes it.
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO"))
                        {
                            lstManagedDevInfo = new ArrayList<DeviceInfo>();
                            return lstManagedDevInfo;

                        }

                        lstManagedDevInfo = new ArrayList<DeviceInfo>();

                        // A null lstMACAddress throws NullPointerException here, which the outer
                        // catch turns into error 23748 and a null result.
                        for (String strMacAddress : lstMACAddress)
                        {
                            // Null or empty entries are skipped. Duplicate entries are not merged,
                            // so a MAC address listed twice contributes its rows twice.
                            if (null == strMacAddress || strMacAddress.isEmpty())
                                continue;

                            // A null query means the builder failed for this MAC. Its error is
                            // recorded and logged and the MAC is skipped, so m_objErrorInfo can be
                            // set even when a list is returned.
                            sQuery = objSQliteCreator.getManagedDeviceInfo(strMacAddress);

                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                DCALogManager.Error(
                                        "SQLITE" + "	"
                                                + "getManagedDeviceList()-[SQLITE] SQL query is null.",
                                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                                continue;
                            }

                            DCALogManager.Trace("SQLITE" + "	"
                                    + "SQLite_ManagedDeviceSettingManager-getDeviceList()-getManagedDeviceInfoFromDevStatus(enDeviceType)"
                                    + ": Query: " + sQuery);

                            // A new statement is created for each MAC and closed at the end of
                            // that MAC's rows. If an exception interrupts the rows, the finally
                            // block closes the last statement.
                            objStmt = objConnect.createStatement();
                            objResultSet = objStmt.executeQuery(sQuery);

                            // A null result set records error 23747 and skips this MAC without
                            // failing the whole call.
                            if (objResultSet == null)
                            {
                                // Error occured while retreiving the data from the DB
                                m_objErrorInfo =
                                        new ErrorInfo(
                                                23747,
                                                "Invalid result set. ((objResultSet == null)");
                                DCALogManager.Error(
                                        "SQLITE" + "	"
                                                + "getManagedDeviceList()-[SQLITE] SQL Exception occured.",
                                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                                continue;
                            }


                            // get the Managed Device Informations
                            while (objResultSet.next())
                            {
                                // get the Managed Device Information and assign it to the device
                                // information object variable
                                DeviceInfo objDeviceInfo = new DeviceInfo();
                                String sMacAddress =
                                        objResultSet.getString("MAC_ADDRESS");
                                // Rows without a usable MAC address are dropped entirely; a value
                                // of only spaces counts as empty.
                                if (sMacAddress == null || sMacAddress.trim().isEmpty())
                                {
                                    continue;
                                }

                                objDeviceInfo.setMacAddress(sMacAddress);

                                String sDeviceID =
                                        objResultSet.getString("DEVICE_ID");
                                objDeviceInfo.setDeviceID(sDeviceID);

                                String sDeviceName =
                                        objResultSet.getString("DEVICE_NAME");
                                objDeviceInfo.setDeviceName(sDeviceName);

                                // By JDBC rules getInt returns 0 for an SQL NULL, so a missing
                                // STATUS reaches valueOf as 0 rather than failing.
                                Integer nStatus =
                                        objResultSet.getInt("STATUS");
                                EnDevStatus enStatus = EnDevStatus.valueOf(nStatus.intValue());
                                objDeviceInfo.setStatus(enStatus);

                                String sDevConnectTime =
                                        objResultSet.getString("DEV_CONNECT_TIME");

                                /* set the device initial connected time & date */
                                Date dtDevInitConnectedTime = convertUTCStringToDate(sDevConnectTime);

                                objDeviceInfo.setDevInitConnectedTime(dtDevInitConnectedTime);

                                String sDevConnectTimeLocal =
                                        objResultSet.getString("DEV_CONNECT_TIME_LOCAL");

                                /* set the device initial connected local time & date */
                                Date dtDevInitConnectedTimeLocal =
                                        convertStringToDate(sDevConnectTimeLocal);

                                objDeviceInfo.setDevInitConnectedTimeLocal(dtDevInitConnectedTimeLocal);

                                String sProductID =
                                        objResultSet.getString("PRODUCT_ID");
                                objDeviceInfo.setProductID(sProductID);

                                Integer nLatestTotalCount =
                                        objResultSet.getInt("TOTAL_COUNT");
                                objDeviceInfo.setLatestTotalCount(nLatestTotalCount);

                                // The unit is read as an Object so that NULL or an empty value
                                // leaves the unit unset instead of becoming 0. Non-numeric text
                                // throws NumberFormatException, which fails the whole call with a
                                // null result.
                                Object objUnit = objResultSet.getObject("TOTAL_COUNT_UNIT");
                                if (objUnit != null && !objUnit.toString().isEmpty())
                                {
                                    objDeviceInfo.setLatestTotalCountUnit(Integer.parseInt(objUnit.toString()));
                                }

                                Integer nLatestTotalPrintCount =
                                        objResultSet.getInt("PRINT_COUNT");
                                objDeviceInfo.setLatestPrintCount(nLatestTotalPrintCount);

                                int nComType =
                                        objResultSet.getInt("COM_TYPE");
                                objDeviceInfo.setCommunicationType(nComType);

                                String sSerialNumber =
                                        objResultSet.getString("SERIAL_NUMBER");
                                objDeviceInfo.setSerialNumber(sSerialNumber);

                                String sDeviceAddress =
                                        objResultSet.getString("DEVICE_ADDRESS");
                                objDeviceInfo.setDeviceAddress(sDeviceAddress);

                                String sERPID =
                                        objResultSet.getString("ERP_ID");
                                objDeviceInfo.setERPID(sERPID);

                                String sSysObjectID =
                                        objResultSet.getString("SYS_OBJ_ID");
                                objDeviceInfo.setSysObjectID(sSysObjectID);

                                String sProduct =
                                        objResultSet.getString("PRODUCT");
                                objDeviceInfo.setProduct(sProduct);

                                /*get the supported counter list*/
                                String sSupportCounterList =
                                        objResultSet.getString("SUPPORT_COUNTER_TYPE");

                                SupportCounterHistory objSuppCnterHist =
                                        getSuppoertCounterType(sSupportCounterList);
                                // A null counter history is only logged; it is still stored on the
                                // device, so callers must accept null here.
                                if (objSuppCnterHist == null)
                                {
                                    DCALogManager.Info("SQLITE" + "	"
                                            + "SQLite_ManagedDeviceSettingManager-getSuppoertCounterType()-function failed");
                                }
                                objDeviceInfo.setSupportCounterHistory(objSuppCnterHist);

                                String sComSrvRegist =
                                        objResultSet.getString("COM_SERVER_REGIST");
                                // COM_SERVER_REGIST is read as text and parsed. Any positive
                                // number means registered, so "1" gives true while "0" or "-1"
                                // gives false. NULL or non-numeric text throws
                                // NumberFormatException, which reaches the outer catch and makes
                                // the whole call return null.
                                int nValue = Integer.parseInt(sComSrvRegist);
                                boolean bComSrvRegist;
                                if (nValue > 0)
                                    bComSrvRegist = true;
                                else
                                    bComSrvRegist = false;

                                objDeviceInfo.setCommSerRegist(bComSrvRegist);

                                // get Snmp Setting Info
                                SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();

                                // The SNMP settings are built as a separate object: port and
                                // communication type first, then the v1 community name and the v3
                                // user, context, levels, protocols and passwords.
                                int nSNMPPortNo =
                                        objResultSet.getInt("SNMP_PORT_NO");
                                objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);

                                int nSNMPComType =
                                        objResultSet.getInt("SNMP_COMM_TYPE");
                                // Unlike the vendor below, this enum conversion and the SNMPv3
                                // ones are not guarded, so an exception from them fails the whole
                                // call.
                                EnSnmpSetting enSNMPCommType = EnSnmpSetting.valueOf(nSNMPComType);
                                objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);

                                // get SNMP V1 Setting Info
                                SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
                                String sSNMPV1CommName =
                                        objResultSet.getString("SNMPV1_COMMUNITY_NAME");
                                objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);

                                objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);

                                // get SNMP V3 Setting Info
                                SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();
                                String sSNMPV3UserName =
                                        objResultSet.getString("SNMPV3_USER_NAME");
                                objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);

                                String sSNMPV3ContextName =
                                        objResultSet.getString("SNMPV3_CONTEXT_NAME");
                                objSNMPV3Setting.setSNMPV3ContextName(sSNMPV3ContextName);

                                Integer nSNMPV3ContextName =
                                        objResultSet.getInt("SNMPV3_SECURITY_LEVEL");
                                EnSecurityLevel enSNMPV3SecurityLevel =
                                        EnSecurityLevel.valueOf(nSNMPV3ContextName.intValue());
                                objSNMPV3Setting.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);

                                Integer nSNMPV3AuthProtocol =
                                        objResultSet.getInt("SNMPV3_AUTH_PROTOCOL");
                                EnAuthProtocol enSNMPV3AuthProtocol =
                                        EnAuthProtocol.valueOf(nSNMPV3AuthProtocol.intValue());
                                objSNMPV3Setting.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);

                                String sSNMPV3AuthPassword =
                                        objResultSet.getString("SNMPV3_AUTH_PASSWORD");
                                // The stored auth password goes through PasswordAdapter.unmarshal
                                // before it is set. The privacy password below is handled the same
                                // way.
                                sSNMPV3AuthPassword = objPasswordAdapter.unmarshal(sSNMPV3AuthPassword);
                                objSNMPV3Setting.setSNMPV3AuthPassword(sSNMPV3AuthPassword);

                                int nSNMPV3PrivacyPassword =
                                        objResultSet.getInt("SNMPV3_PRIVACY_PROTOCOL");
                                EnPrivacyProtocol enSNMPV3PrivacyControl =
                                        EnPrivacyProtocol.valueOf(nSNMPV3PrivacyPassword);
                                objSNMPV3Setting.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);

                                String sSNMPV3PrivacyPassword =
                                        objResultSet.getString("SNMPV3_PRIVACY_PASSWORD");
                                sSNMPV3PrivacyPassword = objPasswordAdapter.unmarshal(sSNMPV3PrivacyPassword);
                                objSNMPV3Setting.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);

                                objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);

                                // Add the SNMP setting info to the Device object
                                objDeviceInfo.setSNMPSettingInfo(objSNMPSettingInfo);

                                // Set the deviceHostName object
                                String sDeviceHostName =
                                        objResultSet.getString("DEVICE_HOST_NAME");
                                objDeviceInfo.setDeviceHostName(sDeviceHostName);

                                // Set the Device Location to device object
                                String sDeviceLocation =
                                        objResultSet.getString("DEVICE_LOCATION");

                                objDeviceInfo.setDeviceLocation(sDeviceLocation);

                                // Set the Manufacture to device object
                                String sManufacture =
                                        objResultSet.getString("MANUFACTURE");
                                // A NULL MANUFACTURE is stored as an empty string, so callers
                                // never see null for this field.
                                if (sManufacture != null)
                                    objDeviceInfo.setManufacture(sManufacture);
                                else
                                    objDeviceInfo.setManufacture("");

                                // The vendor lookup has its own catch. Any failure reading or
                                // converting VENDOR falls back to EnProductVendor.None, so a bad
                                // vendor value keeps the row instead of failing the call.
                                try
                                {

                                    // Set the Vendor to device object
                                    Integer nProdVendor =
                                            objResultSet.getInt("VENDOR");
                                    EnProductVendor enProdVendor =
                                            EnProductVendor.valueOf(nProdVendor.intValue());
                                    objDeviceInfo.setVendor(enProdVendor);
                                }
                                catch (Exception ex)
                                {
                                    objDeviceInfo.setVendor(EnProductVendor.None);
                                }

                                // Add the Device object to the Managed Device Information List object
                                lstManagedDevInfo.add(objDeviceInfo);
                            }
                            // Setting objStmt to null after closing stops the finally block from
                            // closing the same statement again.
                            objStmt.close();
                            objStmt = null;
                        }


                        // The commit and close run only after every MAC has been processed.
                        // Clearing objConnect keeps the finally block from committing and closing
                        // a second time.
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                        return lstManagedDevInfo; // return the device informations
                    }
                    catch (SQLException ex)
                    {
                        // This ErrorInfo is only logged. m_objErrorInfo is set only if the
                        // exception is rethrown, and then it holds code 23748 from the outer
                        // catch.
                        ErrorInfo objErroInfo = new ErrorInfo(27172, ex);
                        DCALogManager.Error(
                                "SQLITE" + "	" + "getDeviceList()-[SQLITE] SQL Exception occured. RetryCount:"
                                        + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                        // A retry needs both conditions: this is the first attempt, and the
                        // message begins with "[SQLITE_BUSY]". Any other SQLException, or a busy
                        // error on the second attempt, is rethrown to the outer catch.
                        if (nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                        {
                            // Any rows gathered before the busy error are discarded, so the retry
                            // rebuilds the list from the start.
                            if (lstManagedDevInfo != null)
                                lstManagedDevInfo = null;
                            if (objConnect != null)
                            {
                                // The partial work is rolled back and the reference is cleared;
                                // the next iteration opens a fresh connection.
                                objConnect.rollback();
                                objConnect = null;
                            }
                            nRetryCount++;
                            // A 100 ms pause comes before the single retry. An
                            // InterruptedException from this sleep reaches the outer catch and
                            // makes the call return null.
                            Thread.sleep(100);
                        }
                        else
                            throw ex;
                    }
                }

            }
            catch (Exception ex)
            {
                // Set the Error info
                m_objErrorInfo =
                        new ErrorInfo(23748, ex);
                // Every failure ends here, including rethrown SQLExceptions, NumberFormatException
                // from parsing, and interruption. The error is stored as code 23748 and the open
                // connection is rolled back before null is returned.
                try
                {
                    if (lstManagedDevInfo != null)
                        lstManagedDevInfo = null;

                    if (objConnect != null)
                        objConnect.rollback();

                    return null; // return null indiacates the Error
                }
                catch (SQLException e)
                {
                    // A rollback that itself fails still yields null; the original error already
                    // stored in m_objErrorInfo is kept.
                    return null; // return null indiacates the Error
                }
            }
            finally
            {
                // The finally block runs after every return above. On the success path both
                // references are already null, so it only does work after an early return or an
                // error.
                if (objStmt != null)
                {
                    try
                    {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException e)
                    {
                    }
                }
                // This closes a connection that is still open, such as after the missing-table
                // return or after an error rollback, by committing it first. Exceptions here are
                // swallowed so they cannot replace the method's result.
                if (objConnect != null)
                {
                    try
                    {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException e)
                    {
                    }
                }
            }
        }
    }
}
