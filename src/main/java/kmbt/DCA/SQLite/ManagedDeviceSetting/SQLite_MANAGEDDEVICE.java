/*
 * Builds the SQL text for the MANAGED_DEVICE_INFO table of ManagedDeviceInfo.db: its CREATE and
 * ALTER statements, the selects by status, MAC address, device ID and serial number, the inserts,
 * updates and deletes that SQLite_ManagedDeviceSettingManager runs. Table and column names come
 * from SQLite_ManagedDeviceSettingDef. The manager runs each string through a plain Statement, so
 * values are written into the text as SQL literals: text between single quotes with embedded
 * quotes doubled, numbers through %d, and NULL for an absent value. No method throws: a failure
 * stores an ErrorInfo and returns null.
 */
package kmbt.DCA.SQLite.ManagedDeviceSetting;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnCntrType;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingDef.ManagedDeviceInfoSQLiteTbl.MANAGED_DEVICE_INFO;

/**
 * Builds the SQLite queries for the Managed Device Info table.
 */
public class SQLite_MANAGEDDEVICE
{
    /** Table name, from the Def class. */
    private static final String TBL = MANAGED_DEVICE_INFO.TBL_NAME;

    /** Column names used on their own in WHERE clauses and selects. */
    private static final String COL_MAC = MANAGED_DEVICE_INFO.FLD_INFO.MAC_ADDRESS.NAME;
    private static final String COL_DEVICE_ID = MANAGED_DEVICE_INFO.FLD_INFO.DEVICE_ID.NAME;
    private static final String COL_STATUS = MANAGED_DEVICE_INFO.FLD_INFO.STATUS.NAME;
    private static final String COL_SERIAL = MANAGED_DEVICE_INFO.FLD_INFO.SERIAL_NUMBER.NAME;
    private static final String COL_SYS_OBJ_ID = MANAGED_DEVICE_INFO.FLD_INFO.SYS_OBJ_ID.NAME;
    private static final String COL_SUPPORT_COUNTER = MANAGED_DEVICE_INFO.FLD_INFO.SUPPORT_COUNTER_TYPE.NAME;
    private static final String COL_ADDRESS = MANAGED_DEVICE_INFO.FLD_INFO.DEVICE_ADDRESS.NAME;
    private static final String COL_HOST_NAME = MANAGED_DEVICE_INFO.FLD_INFO.DEVICE_HOST_NAME.NAME;
    private static final String COL_LOCATION = MANAGED_DEVICE_INFO.FLD_INFO.DEVICE_LOCATION.NAME;
    private static final String COL_MANUFACTURE = MANAGED_DEVICE_INFO.FLD_INFO.MANUFACTURE.NAME;
    private static final String COL_VENDOR = MANAGED_DEVICE_INFO.FLD_INFO.VENDOR.NAME;

    /**
     * Error of the latest failing call; a later successful call leaves it as it is.
     */
    private ErrorInfo m_objErrorInfo;

    public ErrorInfo getErrorInfo()
    {
        return m_objErrorInfo;
    }

    /**
     * Writes a text value as an SQL literal: null gives NULL, anything else is put between single
     * quotes with each single quote doubled, so O'Neil becomes 'O''Neil'.
     */
    private static String sqlText(Object value)
    {
        return value == null ? "NULL" : "'" + value.toString().replace("'", "''") + "'";
    }

    /**
     * Lists the columns of the table in declaration order of the Def class, each as NAME, TYPE,
     * KEY_CONSTRAINT and NULL_CONSTRAINT.
     */
    private static List<String[]> getColumnDefs() throws Exception
    {
        List<String[]> lstColumns = new ArrayList<String[]>();
        Class<?>[] arColumns = MANAGED_DEVICE_INFO.FLD_INFO.class.getDeclaredClasses();
        // The JVM lists nested classes last-declared first, so the list is read backwards.
        for (int nIndex = arColumns.length - 1; nIndex >= 0; nIndex--)
        {
            Class<?> objColumn = arColumns[nIndex];
            lstColumns.add(new String[] {
                (String) objColumn.getField("NAME").get(null),
                (String) objColumn.getField("TYPE").get(null),
                (String) objColumn.getField("KEY_CONSTRAINT").get(null),
                (String) objColumn.getField("NULL_CONSTRAINT").get(null) });
        }
        return lstColumns;
    }

    /**
     * Maps every column of a device row to its SQL literal. The SNMPv3 passwords go through
     * PasswordAdapter.marshal, which the manager undoes with unmarshal when it reads them; the
     * counter types are stored as their indexes separated by commas, the form the manager splits.
     */
    private static Map<String, String> getColumnValues(DeviceInfo objDeviceInfo) throws Exception
    {
        PasswordAdapter objAdapter = new PasswordAdapter();
        SNMPSettingInfo objSNMP = objDeviceInfo.getSNMPSettingInfo();
        Map<String, String> mapValues = new LinkedHashMap<String, String>();

        StringBuilder sbCounterTypes = new StringBuilder();
        if (objDeviceInfo.getSupportCounterHistory() != null
                && objDeviceInfo.getSupportCounterHistory().getCounterClassification() != null)
        {
            for (EnCntrType enType : objDeviceInfo.getSupportCounterHistory().getCounterClassification())
            {
                if (enType == null)
                {
                    continue;
                }
                if (sbCounterTypes.length() > 0)
                {
                    sbCounterTypes.append(",");
                }
                sbCounterTypes.append(enType.getIndex());
            }
        }

        mapValues.put(COL_MAC, sqlText(objDeviceInfo.getMacAddress()));
        mapValues.put(COL_DEVICE_ID, sqlText(objDeviceInfo.getDeviceID()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.DEVICE_NAME.NAME, sqlText(objDeviceInfo.getDeviceName()));
        mapValues.put(COL_STATUS, String.format("%d", objDeviceInfo.getStatus().getIndex()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.DEV_CONNECT_TIME.NAME, sqlText(objDeviceInfo.getFormattedDevInitConnectedTime()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.DEV_CONNECT_TIME_LOCAL.NAME, sqlText(objDeviceInfo.getFormattedDevInitConnectedTimeLocal()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.PRODUCT_ID.NAME, sqlText(objDeviceInfo.getProductID()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.TOTAL_COUNT.NAME, String.format("%d", objDeviceInfo.getLatestTotalCount()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.TOTAL_COUNT_UNIT.NAME, String.format("%d", objDeviceInfo.getLatestTotalCountUnit()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.PRINT_COUNT.NAME, String.format("%d", objDeviceInfo.getLatestPrintCount()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.COM_TYPE.NAME, String.format("%d", objDeviceInfo.getCommunicationType()));
        mapValues.put(COL_SERIAL, sqlText(objDeviceInfo.getSerialNumber()));
        mapValues.put(COL_ADDRESS, sqlText(objDeviceInfo.getDeviceAddress()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.ERP_ID.NAME, sqlText(objDeviceInfo.getERPID()));
        mapValues.put(COL_SYS_OBJ_ID, sqlText(objDeviceInfo.getSysObjectID()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.PRODUCT.NAME, sqlText(objDeviceInfo.getProduct()));
        mapValues.put(COL_SUPPORT_COUNTER, sqlText(sbCounterTypes.toString()));
        // The manager parses this column as a number, so it is always 1 or 0, never NULL.
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.COM_SERVER_REGIST.NAME,
                Boolean.TRUE.equals(objDeviceInfo.getCommSerRegist()) ? "1" : "0");
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.SNMP_PORT_NO.NAME, String.format("%d", objSNMP.getSNMPPortNo()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.SNMP_COMM_TYPE.NAME, String.format("%d", objSNMP.getSNMPCommType().getIndex()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.SNMPV1_COMMUNITY_NAME.NAME, sqlText(objSNMP.getSNMPV1Setting().getSNMPV1CommName()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.SNMPV3_USER_NAME.NAME, sqlText(objSNMP.getSNMPV3Setting().getSNMPV3UserName()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.SNMPV3_CONTEXT_NAME.NAME, sqlText(objSNMP.getSNMPV3Setting().getSNMPV3ContextName()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.SNMPV3_SECURITY_LEVEL.NAME, String.format("%d", objSNMP.getSNMPV3Setting().getSNMPV3SecurityLevel().getIndex()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.SNMPV3_AUTH_PROTOCOL.NAME, String.format("%d", objSNMP.getSNMPV3Setting().getSNMPV3AuthProtocol().getIndex()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.SNMPV3_AUTH_PASSWORD.NAME, sqlText(objAdapter.marshal(objSNMP.getSNMPV3Setting().getSNMPV3AuthPassword())));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.SNMPV3_PRIVACY_PROTOCOL.NAME, String.format("%d", objSNMP.getSNMPV3Setting().getSNMPV3PrivacyControl().getIndex()));
        mapValues.put(MANAGED_DEVICE_INFO.FLD_INFO.SNMPV3_PRIVACY_PASSWORD.NAME, sqlText(objAdapter.marshal(objSNMP.getSNMPV3Setting().getSNMPV3PrivacyPassword())));
        mapValues.put(COL_HOST_NAME, sqlText(objDeviceInfo.getDeviceHostName()));
        mapValues.put(COL_LOCATION, sqlText(objDeviceInfo.getDeviceLocation()));
        mapValues.put(COL_MANUFACTURE, sqlText(objDeviceInfo.getManufacture()));
        mapValues.put(COL_VENDOR, String.format("%d", objDeviceInfo.getVendor() == null ? 0 : objDeviceInfo.getVendor().getIndex()));
        return mapValues;
    }

    /**
     * Builds INSERT [OR REPLACE] INTO MANAGED_DEVICE_INFO (all columns) VALUES (...).
     */
    private static String makeInsertQuery(DeviceInfo objDeviceInfo, boolean bReplace) throws Exception
    {
        Map<String, String> mapValues = getColumnValues(objDeviceInfo);
        return String.format("INSERT %sINTO \"%s\" (%s) VALUES (%s)", bReplace ? "OR REPLACE " : "", TBL,
                "\"" + String.join("\", \"", mapValues.keySet()) + "\"", String.join(", ", mapValues.values()));
    }

    /**
     * Builds UPDATE MANAGED_DEVICE_INFO SET (every column but MAC_ADDRESS) WHERE sKeyColumn = sKeyValue.
     * MAC_ADDRESS is the primary key and only ever appears in a WHERE clause.
     */
    private static String makeUpdateQuery(DeviceInfo objDeviceInfo, String sKeyColumn, String sKeyValue) throws Exception
    {
        StringBuilder sbSet = new StringBuilder();
        for (Map.Entry<String, String> entry : getColumnValues(objDeviceInfo).entrySet())
        {
            if (entry.getKey().equals(COL_MAC))
            {
                continue;
            }
            if (sbSet.length() > 0)
            {
                sbSet.append(", ");
            }
            sbSet.append(String.format("\"%s\" = %s", entry.getKey(), entry.getValue()));
        }
        return String.format("UPDATE \"%s\" SET %s WHERE \"%s\" = %s", TBL, sbSet.toString(), sKeyColumn, sqlText(sKeyValue));
    }

    /**
     * Gets the query creating the Managed Device information table with every column of the Def
     * class, e.g. CREATE TABLE MANAGED_DEVICE_INFO (MAC_ADDRESS TEXT PRIMARY KEY NOT NULL, ...).
     */
    public String createManagedDeviceInfoTableQurey()
    {
        try
        {
            StringBuilder sbColumns = new StringBuilder();
            for (String[] arColumn : getColumnDefs())
            {
                if (sbColumns.length() > 0)
                {
                    sbColumns.append(", ");
                }
                sbColumns.append(String.format("%s %s %s %s", arColumn[0], arColumn[1], arColumn[2], arColumn[3]).trim().replaceAll(" +", " "));
            }
            return String.format("CREATE TABLE %s (%s)", TBL, sbColumns.toString());
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23060, ex);
            return null;
        }
    }

    /**
     * Gets the query selecting the devices of one status; a null status selects every device.
     */
    public String getManagedDeviceInfoFromDevStatus(EnDevStatus enDeviceStatus)
    {
        try
        {
            if (enDeviceStatus == null)
            {
                return String.format("SELECT * FROM \"%s\"", TBL);
            }
            return String.format("SELECT * FROM \"%s\" WHERE \"%s\" = %d", TBL, COL_STATUS, enDeviceStatus.getIndex());
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23061, ex);
            return null;
        }
    }

    /**
     * Gets the query selecting the whole row of the device with the given MAC address.
     */
    public String getManagedDeviceInfo(String sMacAddress)
    {
        return selectAllWhere(COL_MAC, sMacAddress, 23062, "getManagedDeviceInfo");
    }

    /**
     * Gets the query selecting the whole row of the device with the given device ID.
     */
    public String getManagedDeviceInfoFromDeviceID(String sDeviceID)
    {
        return selectAllWhere(COL_DEVICE_ID, sDeviceID, 23063, "getManagedDeviceInfoFromDeviceID");
    }

    /**
     * Gets the query checking whether the given MAC address is in the table. It returns the whole
     * row, because getDevice(sID, true, ...) maps every column of it.
     */
    public String getManagedDeviceMacAddressQuery(String sMacAddress)
    {
        return selectAllWhere(COL_MAC, sMacAddress, 23064, "getManagedDeviceMacAddressQuery");
    }

    /**
     * Shared body of the whole-row selects: rejects a null or empty key, else builds
     * SELECT * FROM "MANAGED_DEVICE_INFO" WHERE "column" = 'value'.
     */
    private String selectAllWhere(String sColumn, String sValue, int nErrorCode, String sMethod)
    {
        try
        {
            if (sValue == null || sValue.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(nErrorCode, sMethod + "- Invalid input parameter(" + sColumn + " = null OR Empty)");
                return null;
            }
            return String.format("SELECT * FROM \"%s\" WHERE \"%s\" = %s", TBL, sColumn, sqlText(sValue));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrorCode, ex);
            return null;
        }
    }

    /**
     * Gets the query checking whether the given device ID is in the table; it returns DEVICE_ID only.
     */
    public String getManagedDeviceIDQuery(String sDeviceID)
    {
        return selectKeyWhere(COL_DEVICE_ID, sDeviceID, 23065, "getManagedDeviceIDQuery");
    }

    /**
     * Gets the query checking whether the given serial number is in the table; it returns
     * SERIAL_NUMBER only.
     */
    public String getManagedDeviceSerailNumberQuery(String sSerialNumber)
    {
        return selectKeyWhere(COL_SERIAL, sSerialNumber, 23066, "getManagedDeviceSerailNumberQuery");
    }

    /**
     * Shared body of the existence checks: SELECT "column" FROM "MANAGED_DEVICE_INFO" WHERE "column" = 'value'.
     */
    private String selectKeyWhere(String sColumn, String sValue, int nErrorCode, String sMethod)
    {
        try
        {
            if (sValue == null || sValue.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(nErrorCode, sMethod + "- Invalid input parameter(" + sColumn + " = null OR Empty)");
                return null;
            }
            return String.format("SELECT \"%s\" FROM \"%s\" WHERE \"%s\" = %s", sColumn, TBL, sColumn, sqlText(sValue));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrorCode, ex);
            return null;
        }
    }

    /**
     * Gets the query counting the devices; the count is the first column of its only row.
     */
    public String getManagedDeviceCountQuery()
    {
        try
        {
            return String.format("SELECT COUNT(*) FROM \"%s\"", TBL);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23067, ex);
            return null;
        }
    }

    /**
     * Gets the query adding a device. The insert fails on a MAC address already in the table, so
     * callers check for the device first.
     */
    public String getManagedDeviceAddInfoQuery(DeviceInfo objDeviceInfo)
    {
        try
        {
            if (objDeviceInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(23068, "getManagedDeviceAddInfoQuery- Invalid input parameter(objDeviceInfo = null)");
                return null;
            }
            return makeInsertQuery(objDeviceInfo, false);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23068, ex);
            return null;
        }
    }

    /**
     * Gets the query adding a device or replacing the row with the same MAC address.
     */
    public String getManagedDeviceAddOrReplaceInfoQuery(DeviceInfo objDeviceInfo)
    {
        try
        {
            if (objDeviceInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(23069, "getManagedDeviceAddOrReplaceInfoQuery- Invalid input parameter(objDeviceInfo = null)");
                return null;
            }
            return makeInsertQuery(objDeviceInfo, true);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23069, ex);
            return null;
        }
    }

    /**
     * Gets the query rewriting the row of the device with the device ID of the given item.
     */
    public String getManagedDeviceUpdateFromDeviceIDQuery(DeviceInfo objDeviceInfo)
    {
        try
        {
            if (objDeviceInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(23070, "getManagedDeviceUpdateFromDeviceIDQuery- Invalid input parameter(objDeviceInfo = null)");
                return null;
            }
            return makeUpdateQuery(objDeviceInfo, COL_DEVICE_ID, objDeviceInfo.getDeviceID());
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23070, ex);
            return null;
        }
    }

    /**
     * Gets the query rewriting the row of the device with the serial number of the given item.
     */
    public String getManagedDeviceUpdateFromSerialNumberQuery(DeviceInfo objDeviceInfo)
    {
        try
        {
            if (objDeviceInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(23071, "getManagedDeviceUpdateFromSerialNumberQuery- Invalid input parameter(objDeviceInfo = null)");
                return null;
            }
            return makeUpdateQuery(objDeviceInfo, COL_SERIAL, objDeviceInfo.getSerialNumber());
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23071, ex);
            return null;
        }
    }

    /**
     * Gets the query rewriting the row of the device with the MAC address of the given item.
     */
    public String getUpdateManagedDeviceInfoFromMACAddressQuery(DeviceInfo objDeviceInfo)
    {
        try
        {
            if (objDeviceInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(23072, "getUpdateManagedDeviceInfoFromMACAddressQuery- Invalid input parameter(objDeviceInfo = null)");
                return null;
            }
            return makeUpdateQuery(objDeviceInfo, COL_MAC, objDeviceInfo.getMacAddress());
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23072, ex);
            return null;
        }
    }

    /**
     * Gets the query setting the status of the device with the given device ID.
     */
    public String getMangetDeviceUpdateDeviceStatusFromDeviceIDQuery(String sDeviceID, EnDevStatus enStatus)
    {
        try
        {
            if (sDeviceID == null || sDeviceID.isEmpty() || enStatus == null)
            {
                m_objErrorInfo = new ErrorInfo(23073, "getMangetDeviceUpdateDeviceStatusFromDeviceIDQuery- Invalid input parameter(sDeviceID or enStatus)");
                return null;
            }
            return String.format("UPDATE \"%s\" SET \"%s\" = %d WHERE \"%s\" = %s", TBL, COL_STATUS, enStatus.getIndex(),
                    COL_DEVICE_ID, sqlText(sDeviceID));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23073, ex);
            return null;
        }
    }

    /**
     * Gets the query deleting the device with the given device ID.
     */
    public String getManagedDeviceDeleteFromDeviceIDQuery(String sDeviceID)
    {
        return deleteWhere(COL_DEVICE_ID, sDeviceID, 23074, "getManagedDeviceDeleteFromDeviceIDQuery");
    }

    /**
     * Gets the query deleting the device with the given MAC address.
     */
    public String getManagedDeviceDeleteFromMACAddressQuery(String sMacAddress)
    {
        return deleteWhere(COL_MAC, sMacAddress, 23075, "getManagedDeviceDeleteFromMACAddressQuery");
    }

    /**
     * Shared body of the deletes: DELETE FROM "MANAGED_DEVICE_INFO" WHERE "column" = 'value'.
     */
    private String deleteWhere(String sColumn, String sValue, int nErrorCode, String sMethod)
    {
        try
        {
            if (sValue == null || sValue.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(nErrorCode, sMethod + "- Invalid input parameter(" + sColumn + " = null OR Empty)");
                return null;
            }
            return String.format("DELETE FROM \"%s\" WHERE \"%s\" = %s", TBL, sColumn, sqlText(sValue));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrorCode, ex);
            return null;
        }
    }

    /**
     * Gets the query deleting every device while keeping the table.
     */
    public String getDeleteAllDeviceQuery()
    {
        try
        {
            return String.format("DELETE FROM \"%s\"", TBL);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23076, ex);
            return null;
        }
    }

    /**
     * Gets the query adding the TOTAL_COUNT_UNIT column to a table made before it existed.
     */
    public String alterManagedDeviceInfoTableQurey()
    {
        return makeAddColumnQuery(MANAGED_DEVICE_INFO.FLD_INFO.TOTAL_COUNT_UNIT.NAME, MANAGED_DEVICE_INFO.FLD_INFO.TOTAL_COUNT_UNIT.TYPE, 23077);
    }

    /**
     * Gets the query adding the DEVICE_HOST_NAME column.
     */
    public String getAlterManageDeviceInfoTableToAddDeviceHostNameColumnQuery()
    {
        return makeAddColumnQuery(COL_HOST_NAME, MANAGED_DEVICE_INFO.FLD_INFO.DEVICE_HOST_NAME.TYPE, 23078);
    }

    /**
     * Gets the query adding the DEVICE_LOCATION column.
     */
    public String getAlterManageDeviceInfoTableToAddDeviceLocationColumnQuery()
    {
        return makeAddColumnQuery(COL_LOCATION, MANAGED_DEVICE_INFO.FLD_INFO.DEVICE_LOCATION.TYPE, 23079);
    }

    /**
     * Gets the query adding the MANUFACTURE column.
     */
    public String getAlterManageDeviceInfoTableToAddManufactureColumnQuery()
    {
        return makeAddColumnQuery(COL_MANUFACTURE, MANAGED_DEVICE_INFO.FLD_INFO.MANUFACTURE.TYPE, 23080);
    }

    /**
     * Gets the query adding the VENDOR column.
     */
    public String getAlterManageDeviceInfoTableToAddVendorColumnQuery()
    {
        return makeAddColumnQuery(COL_VENDOR, MANAGED_DEVICE_INFO.FLD_INFO.VENDOR.TYPE, 23081);
    }

    /**
     * Shared body of the ALTER builders: ALTER TABLE MANAGED_DEVICE_INFO ADD column type. SQLite
     * puts the new column last and leaves it NULL in the existing rows.
     */
    private String makeAddColumnQuery(String sColumn, String sType, int nErrorCode)
    {
        try
        {
            return String.format("ALTER TABLE %s ADD %s %s", TBL, sColumn, sType);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrorCode, ex);
            return null;
        }
    }

    /**
     * Gets the query reading MAC address and SysObjectID of the devices whose stored counter types
     * lack at least one of the given data types (indexes as decimal text), i.e. the devices
     * registered before the plugin knew those types. The stored list is compared with commas
     * around it, so type 1 does not match inside 11.
     */
    public String getDeviceMacAddressandSysOIDSelectQuery(List<String> lstGeneralDataType)
    {
        try
        {
            if (lstGeneralDataType == null || lstGeneralDataType.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(23082, "getDeviceMacAddressandSysOIDSelectQuery- Invalid input parameter(lstGeneralDataType = null OR Empty)");
                return null;
            }
            String sStoredList = String.format("(',' || REPLACE(IFNULL(\"%s\", ''), ' ', '') || ',')", COL_SUPPORT_COUNTER);
            StringBuilder sbWhere = new StringBuilder();
            for (String sDataType : lstGeneralDataType)
            {
                if (sbWhere.length() > 0)
                {
                    sbWhere.append(" OR ");
                }
                sbWhere.append(String.format("%s NOT LIKE %s", sStoredList, sqlText("%," + Integer.parseInt(sDataType.trim()) + ",%")));
            }
            return String.format("SELECT \"%s\", \"%s\" FROM \"%s\" WHERE %s", COL_MAC, COL_SYS_OBJ_ID, TBL, sbWhere.toString());
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23082, ex);
            return null;
        }
    }

    /**
     * Gets the query storing the counter types (comma separated indexes) of the device with the
     * given MAC address.
     */
    public String getDeviceSupportCounterUpdateQuery(String sSupportCounter, String sMacAddress)
    {
        try
        {
            if (sMacAddress == null || sMacAddress.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(23083, "getDeviceSupportCounterUpdateQuery- Invalid input parameter(sMacAddress = null OR Empty)");
                return null;
            }
            return String.format("UPDATE \"%s\" SET \"%s\" = %s WHERE \"%s\" = %s", TBL, COL_SUPPORT_COUNTER, sqlText(sSupportCounter),
                    COL_MAC, sqlText(sMacAddress));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23083, ex);
            return null;
        }
    }

    /**
     * Gets the query selecting the devices whose host name or location is still NULL, as left by
     * the ALTER that added those columns.
     */
    public String getMngDevListToUpdateDevHostNameAndDevLocationSelectQuery()
    {
        try
        {
            return String.format("SELECT * FROM \"%s\" WHERE \"%s\" IS NULL OR \"%s\" IS NULL", TBL, COL_HOST_NAME, COL_LOCATION);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23084, ex);
            return null;
        }
    }

    /**
     * Gets the query writing host name and location of the device with the item's MAC address.
     */
    public String getUpdateDeviceHostNameAndDeviceLocationFromMACAddressQuery(DeviceInfo objDeviceInfo)
    {
        try
        {
            if (objDeviceInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(23085, "getUpdateDeviceHostNameAndDeviceLocationFromMACAddressQuery- Invalid input parameter(objDeviceInfo = null)");
                return null;
            }
            return String.format("UPDATE \"%s\" SET \"%s\" = %s, \"%s\" = %s WHERE \"%s\" = %s", TBL,
                    COL_HOST_NAME, sqlText(objDeviceInfo.getDeviceHostName()),
                    COL_LOCATION, sqlText(objDeviceInfo.getDeviceLocation()),
                    COL_MAC, sqlText(objDeviceInfo.getMacAddress()));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23085, ex);
            return null;
        }
    }

    /**
     * Gets the query selecting the devices with no manufacturer (NULL or blank) or no vendor yet.
     */
    public String getMngDevListToUpdateManufactureAndVendorSelectQuery()
    {
        try
        {
            return String.format("SELECT * FROM \"%s\" WHERE \"%s\" IS NULL OR TRIM(\"%s\") = '' OR \"%s\" IS NULL", TBL,
                    COL_MANUFACTURE, COL_MANUFACTURE, COL_VENDOR);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23086, ex);
            return null;
        }
    }

    /**
     * Gets the query writing manufacturer and vendor of the device with the item's MAC address.
     */
    public String getUpdateManufactureAndVendorFromMACAddressQuery(DeviceInfo objDeviceInfo)
    {
        try
        {
            if (objDeviceInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(23087, "getUpdateManufactureAndVendorFromMACAddressQuery- Invalid input parameter(objDeviceInfo = null)");
                return null;
            }
            return String.format("UPDATE \"%s\" SET \"%s\" = %s, \"%s\" = %d WHERE \"%s\" = %s", TBL,
                    COL_MANUFACTURE, sqlText(objDeviceInfo.getManufacture()),
                    COL_VENDOR, objDeviceInfo.getVendor() == null ? 0 : objDeviceInfo.getVendor().getIndex(),
                    COL_MAC, sqlText(objDeviceInfo.getMacAddress()));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23087, ex);
            return null;
        }
    }

    /**
     * Gets the query selecting the devices whose status is one of the given list.
     */
    public String getManagedDeviceInfoFromDevListStatus(List<EnDevStatus> lstDeviceStatus)
    {
        try
        {
            if (lstDeviceStatus == null || lstDeviceStatus.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(23899, "getManagedDeviceInfoFromDevListStatus- Invalid input parameter(lstDeviceStatus = null OR Empty)");
                return null;
            }
            return String.format("SELECT * FROM \"%s\" WHERE \"%s\" IN (%s)", TBL, COL_STATUS, getStatusList(lstDeviceStatus));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23899, ex);
            return null;
        }
    }

    /**
     * Gets the query reading the addresses of the devices in the given states.
     */
    public String getManagedDeviceIPListQuery(EnumSet<EnDevStatus> enumSetStatus)
    {
        try
        {
            if (enumSetStatus == null || enumSetStatus.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(23898, "getManagedDeviceIPListQuery- Invalid input parameter(enumSetStatus = null OR Empty)");
                return null;
            }
            return String.format("SELECT \"%s\" FROM \"%s\" WHERE \"%s\" IN (%s)", COL_ADDRESS, TBL, COL_STATUS, getStatusList(enumSetStatus));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23898, ex);
            return null;
        }
    }

    /**
     * Joins the status indexes with commas for an IN list, e.g. Active and OnlyDCA give "0, 2".
     */
    private static String getStatusList(Iterable<EnDevStatus> itStatus)
    {
        StringBuilder sbStatus = new StringBuilder();
        for (EnDevStatus enStatus : itStatus)
        {
            if (sbStatus.length() > 0)
            {
                sbStatus.append(", ");
            }
            sbStatus.append(enStatus.getIndex());
        }
        return sbStatus.toString();
    }
}
