/*
 * Builds the SQL text for CounterHistory.db that SQLite_CounterHistoryManager runs: the CREATE,
 * INDEX and ALTER statements of the counter, status, alert, ROM version, option and range tables,
 * the row writes for each kind of counter data, the reads of the range rows and the latest status,
 * and the deletes by device and by age. Table and column names come from SQLite_CounterHistoryDef.
 * The counter beans (TC, SC, EC, Supply, TCKIP, DS, Alert) name their fields after the columns,
 * written with or without underscores and in any case, so a row is filled by matching each column
 * of the Def class with the bean field of the same name. The manager runs each string through a
 * plain Statement, so values are written into the text as SQL literals: text between single
 * quotes with quotes doubled, numbers as digits, true/false as 1/0, dates as UTC
 * "yyyy/MM/dd HH:mm:ss" (the form the manager parses back, and one that sorts as text), and NULL
 * for an absent value. No method throws: a failure stores an ErrorInfo and returns null.
 */
package kmbt.DCA.SQLite.CounterHistory;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.Alert;
import kmbt.DCA.File.CounterHistory.DS;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EC;
import kmbt.DCA.File.CounterHistory.HistoryPeriodData;
import kmbt.DCA.File.CounterHistory.SC;
import kmbt.DCA.File.CounterHistory.Supply;
import kmbt.DCA.File.CounterHistory.TC;
import kmbt.DCA.File.CounterHistory.TCKIP;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryDef.CounterHistorySQLiteTbl;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsOptionData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsROMVersionData;

/**
 * Builds the SQLite queries for the counter history database.
 */
public class SQLite_COUNTERHISTORY
{
    /** Table names, from the Def class. */
    private static final String TBL_RANGE = CounterHistorySQLiteTbl.COUNTER_HISTORY_RANGE_INFO.TBL_NAME;
    private static final String TBL_TC = CounterHistorySQLiteTbl.TOTAL_COUNTER_INFO.TBL_NAME;
    private static final String TBL_TC_KIP = CounterHistorySQLiteTbl.TOTAL_COUNTER_INFO_KIP.TBL_NAME;
    private static final String TBL_SC = CounterHistorySQLiteTbl.SIZE_COUNTER_INFO.TBL_NAME;
    private static final String TBL_EC = CounterHistorySQLiteTbl.ECO_COUNTER_INFO.TBL_NAME;
    private static final String TBL_SUPPLY = CounterHistorySQLiteTbl.SUPPLY_COUNTER_INFO.TBL_NAME;
    private static final String TBL_STATUS = CounterHistorySQLiteTbl.STATUS_INFO.TBL_NAME;
    private static final String TBL_ALERT = CounterHistorySQLiteTbl.ALERT_INFO.TBL_NAME;
    private static final String TBL_LATEST_STATUS = CounterHistorySQLiteTbl.LATEST_STATUS_INFO.TBL_NAME;
    private static final String TBL_LATEST_ALERT = CounterHistorySQLiteTbl.LATEST_ALERT_INFO.TBL_NAME;
    private static final String TBL_ROM = CounterHistorySQLiteTbl.ROMVERSION_INFO.TBL_NAME;
    private static final String TBL_OPTION = CounterHistorySQLiteTbl.OPTION_INFO.TBL_NAME;

    /** Column names used on their own. */
    private static final String COL_DEVICE_ID = CounterHistorySQLiteTbl.TOTAL_COUNTER_INFO.FLD_INFO.DEVICE_ID.NAME;
    private static final String COL_DCA_DATETIME = CounterHistorySQLiteTbl.TOTAL_COUNTER_INFO.FLD_INFO.DCA_DATETIME.NAME;
    private static final String COL_ALERT_ID = CounterHistorySQLiteTbl.STATUS_INFO.FLD_INFO.ALERT_ID.NAME;

    /**
     * Error of the latest failing call; a later successful call leaves it as it is.
     */
    private ErrorInfo m_objErrorInfo;

    public ErrorInfo getErrorInfo()
    {
        return m_objErrorInfo;
    }

    //==========================================================================================
    // Literals and column lists
    //==========================================================================================

    /**
     * Formats a date in UTC as yyyy/MM/dd HH:mm:ss; a new formatter per call, since
     * SimpleDateFormat is not thread-safe.
     */
    private static String formatUTC(Date dtValue)
    {
        SimpleDateFormat objFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        objFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return objFormat.format(dtValue);
    }

    /**
     * Writes a value as an SQL literal: NULL for null, digits for a number, 1 or 0 for a boolean,
     * a UTC text for a date, else the text between single quotes with each quote doubled.
     */
    private static String sqlValue(Object objValue)
    {
        if (objValue == null)
        {
            return "NULL";
        }
        if (objValue instanceof Number)
        {
            return objValue.toString();
        }
        if (objValue instanceof Boolean)
        {
            return ((Boolean) objValue) ? "1" : "0";
        }
        if (objValue instanceof Date)
        {
            return sqlValue(formatUTC((Date) objValue));
        }
        return "'" + objValue.toString().replace("'", "''") + "'";
    }

    /**
     * Lists the columns of one table of the Def class, in declaration order, each as NAME, TYPE,
     * KEY_CONSTRAINT and NULL_CONSTRAINT.
     */
    private static List<String[]> getColumnDefs(Class<?> objFldInfo) throws Exception
    {
        List<String[]> lstColumns = new ArrayList<String[]>();
        Class<?>[] arColumns = objFldInfo.getDeclaredClasses();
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
     * Builds CREATE TABLE table (NAME TYPE KEY NULL, ...) from the columns of the Def class.
     */
    private static String makeCreateTableQuery(String sTable, Class<?> objFldInfo) throws Exception
    {
        StringBuilder sbColumns = new StringBuilder();
        for (String[] arColumn : getColumnDefs(objFldInfo))
        {
            if (sbColumns.length() > 0)
            {
                sbColumns.append(", ");
            }
            sbColumns.append(String.format("%s %s %s %s", arColumn[0], arColumn[1], arColumn[2], arColumn[3]).trim().replaceAll(" +", " "));
        }
        return String.format("CREATE TABLE %s (%s)", sTable, sbColumns.toString());
    }

    /**
     * Builds CREATE INDEX IF NOT EXISTS IDX_table ON table (columns).
     */
    private static String makeIndexQuery(String sTable, String sColumns)
    {
        return String.format("CREATE INDEX IF NOT EXISTS IDX_%s ON %s (%s)", sTable, sTable, sColumns);
    }

    /**
     * Reduces a name to lower case without underscores, so that the column NORMAL_PAPER and the
     * bean field normalPaper meet.
     */
    private static String normalizeName(String sName)
    {
        return sName.replace("_", "").toLowerCase();
    }

    /**
     * Builds INSERT INTO table (columns) VALUES (...) for one counter bean: the auto-numbered key
     * is left to SQLite, DEVICE_ID is the given device and every other column takes the bean field
     * of the same name; a column the bean has no field for is left out.
     */
    private static String makeBeanInsertQuery(String sTable, Class<?> objFldInfo, String sDeviceID, Object objBean,
            Map<String, Object> mapFixedValues) throws Exception
    {
        Map<String, Field> mapFields = new HashMap<String, Field>();
        for (Class<?> objClass = objBean.getClass(); objClass != null && objClass != Object.class; objClass = objClass.getSuperclass())
        {
            for (Field objField : objClass.getDeclaredFields())
            {
                mapFields.putIfAbsent(normalizeName(objField.getName()), objField);
            }
        }

        StringBuilder sbColumns = new StringBuilder();
        StringBuilder sbValues = new StringBuilder();
        for (String[] arColumn : getColumnDefs(objFldInfo))
        {
            String sColumn = arColumn[0];
            Object objValue;
            if (arColumn[2].contains("AUTOINCREMENT"))
            {
                continue;
            }
            else if (sColumn.equals(COL_DEVICE_ID))
            {
                objValue = sDeviceID;
            }
            else if (mapFixedValues != null && mapFixedValues.containsKey(sColumn))
            {
                objValue = mapFixedValues.get(sColumn);
            }
            else
            {
                Field objField = mapFields.get(normalizeName(sColumn));
                if (objField == null)
                {
                    continue;
                }
                objField.setAccessible(true);
                objValue = objField.get(objBean);
            }
            if (sbColumns.length() > 0)
            {
                sbColumns.append(", ");
                sbValues.append(", ");
            }
            sbColumns.append("\"").append(sColumn).append("\"");
            sbValues.append(sqlValue(objValue));
        }
        return String.format("INSERT INTO \"%s\" (%s) VALUES (%s)", sTable, sbColumns.toString(), sbValues.toString());
    }

    /**
     * Builds DELETE FROM table WHERE DEVICE_ID = device AND DCA_DATETIME is older than the date
     * line, the age-based removal every delete*Data method of the manager runs.
     */
    private String makeDeleteOlderQuery(String sTable, String sDeviceID, Date dtDateLine, int nErrorCode, String sMethod)
    {
        try
        {
            if (sDeviceID == null || sDeviceID.isEmpty() || dtDateLine == null)
            {
                m_objErrorInfo = new ErrorInfo(nErrorCode, sMethod + " - Invalid Function Argument(sDeviceID or dtDateLine)");
                return null;
            }
            return String.format("DELETE FROM \"%s\" WHERE \"%s\" = %s AND \"%s\" < %s", sTable, COL_DEVICE_ID, sqlValue(sDeviceID),
                    COL_DCA_DATETIME, sqlValue(dtDateLine));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrorCode, ex);
            return null;
        }
    }

    /**
     * Shared body of the table builders, so each public method only names its table.
     */
    private String createTable(String sTable, Class<?> objFldInfo, int nErrorCode)
    {
        try
        {
            return makeCreateTableQuery(sTable, objFldInfo);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrorCode, ex);
            return null;
        }
    }

    /**
     * Shared body of the bean writes: rejects a null device or bean, else builds the insert.
     */
    private String writeBean(String sTable, Class<?> objFldInfo, String sDeviceID, Object objBean,
            Map<String, Object> mapFixedValues, int nErrorCode, String sMethod)
    {
        try
        {
            if (sDeviceID == null || sDeviceID.isEmpty() || objBean == null)
            {
                m_objErrorInfo = new ErrorInfo(nErrorCode, sMethod + " - Invalid Function Argument(sDeviceID or data)");
                return null;
            }
            return makeBeanInsertQuery(sTable, objFldInfo, sDeviceID, objBean, mapFixedValues);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrorCode, ex);
            return null;
        }
    }

    //==========================================================================================
    // Total counter
    //==========================================================================================

    public String createTCDataTableQuery()
    {
        return createTable(TBL_TC, CounterHistorySQLiteTbl.TOTAL_COUNTER_INFO.FLD_INFO.class, 23209);
    }

    public String createTCIndexQuery()
    {
        return makeIndexQuery(TBL_TC, COL_DEVICE_ID + ", " + COL_DCA_DATETIME);
    }

    public String getCounterTCDataWriteQuery(String sDeviceID, TC objTCData)
    {
        return writeBean(TBL_TC, CounterHistorySQLiteTbl.TOTAL_COUNTER_INFO.FLD_INFO.class, sDeviceID, objTCData, null,
                23210, "getCounterTCDataWriteQuery");
    }

    public String getCounterTCDataDeleteQuery(String sDeviceID, Date dtDateLine)
    {
        return makeDeleteOlderQuery(TBL_TC, sDeviceID, dtDateLine, 23211, "getCounterTCDataDeleteQuery");
    }

    public String createTCDataTableQueryKIP()
    {
        return createTable(TBL_TC_KIP, CounterHistorySQLiteTbl.TOTAL_COUNTER_INFO_KIP.FLD_INFO.class, 23212);
    }

    public String createTCIndexQueryKIP()
    {
        return makeIndexQuery(TBL_TC_KIP, COL_DEVICE_ID + ", " + COL_DCA_DATETIME);
    }

    public String getCounterTCDataWriteQueryKIP(String sDeviceID, TCKIP objTCDataKIP)
    {
        return writeBean(TBL_TC_KIP, CounterHistorySQLiteTbl.TOTAL_COUNTER_INFO_KIP.FLD_INFO.class, sDeviceID, objTCDataKIP, null,
                23213, "getCounterTCDataWriteQueryKIP");
    }

    public String getCounterTCDataDeleteQueryKIP(String sDeviceID, Date dtDateLine)
    {
        return makeDeleteOlderQuery(TBL_TC_KIP, sDeviceID, dtDateLine, 23214, "getCounterTCDataDeleteQueryKIP");
    }

    /**
     * Adds TWO_COLOR_TOTAL to a TOTAL_COUNTER_INFO table made before the column existed.
     */
    public String getAlterTCInfoTableToAddTwoColorTotalColumnQuery()
    {
        return makeAddColumnQuery(TBL_TC, CounterHistorySQLiteTbl.TOTAL_COUNTER_INFO.FLD_INFO.TWO_COLOR_TOTAL.NAME,
                CounterHistorySQLiteTbl.TOTAL_COUNTER_INFO.FLD_INFO.TWO_COLOR_TOTAL.TYPE, "", "");
    }

    /**
     * Fills TWO_COLOR_TOTAL ("2C + colour") on the rows that lack it: the two-colour copy and print
     * counts plus the colour total, each missing count read as 0. Rows with none of the three
     * counts stay NULL.
     */
    public String getQueryToSet2CColorTotal()
    {
        try
        {
            return String.format("UPDATE \"%s\" SET \"%s\" = IFNULL(\"%s\", 0) + IFNULL(\"%s\", 0) + IFNULL(\"%s\", 0) "
                    + "WHERE \"%s\" IS NULL AND (\"%s\" IS NOT NULL OR \"%s\" IS NOT NULL OR \"%s\" IS NOT NULL)", TBL_TC,
                    "TWO_COLOR_TOTAL", "C_TWO", "P_TWO", "TOTAL_COLOR", "TWO_COLOR_TOTAL", "C_TWO", "P_TWO", "TOTAL_COLOR");
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23215, ex);
            return null;
        }
    }

    //==========================================================================================
    // Size, eco and supply counters
    //==========================================================================================

    public String createSCDataTableQuery()
    {
        return createTable(TBL_SC, CounterHistorySQLiteTbl.SIZE_COUNTER_INFO.FLD_INFO.class, 23216);
    }

    public String createSCIndexQuery()
    {
        return makeIndexQuery(TBL_SC, COL_DEVICE_ID + ", " + COL_DCA_DATETIME);
    }

    public String getCounterSCDataWriteQuery(String sDeviceID, SC objSCData)
    {
        return writeBean(TBL_SC, CounterHistorySQLiteTbl.SIZE_COUNTER_INFO.FLD_INFO.class, sDeviceID, objSCData, null,
                23217, "getCounterSCDataWriteQuery");
    }

    public String getCounterSCDataDeleteQuery(String sDeviceID, Date dtDateLine)
    {
        return makeDeleteOlderQuery(TBL_SC, sDeviceID, dtDateLine, 23218, "getCounterSCDataDeleteQuery");
    }

    public String createEcoDataTableQuery()
    {
        return createTable(TBL_EC, CounterHistorySQLiteTbl.ECO_COUNTER_INFO.FLD_INFO.class, 23219);
    }

    public String createEcoIndexQuery()
    {
        return makeIndexQuery(TBL_EC, COL_DEVICE_ID + ", " + COL_DCA_DATETIME);
    }

    public String getCounterEcoDataWriteQuery(String sDeviceID, EC objECData)
    {
        return writeBean(TBL_EC, CounterHistorySQLiteTbl.ECO_COUNTER_INFO.FLD_INFO.class, sDeviceID, objECData, null,
                23220, "getCounterEcoDataWriteQuery");
    }

    public String getCounterEcoDataDeleteQuery(String sDeviceID, Date dtDateLine)
    {
        return makeDeleteOlderQuery(TBL_EC, sDeviceID, dtDateLine, 23221, "getCounterEcoDataDeleteQuery");
    }

    public String createSupplyDataTableQuery()
    {
        return createTable(TBL_SUPPLY, CounterHistorySQLiteTbl.SUPPLY_COUNTER_INFO.FLD_INFO.class, 23222);
    }

    public String createSupplyIndexQuery()
    {
        return makeIndexQuery(TBL_SUPPLY, COL_DEVICE_ID + ", " + COL_DCA_DATETIME);
    }

    public String getCounterSupplyDataWriteQuery(String sDeviceID, Supply objSupplyData)
    {
        return writeBean(TBL_SUPPLY, CounterHistorySQLiteTbl.SUPPLY_COUNTER_INFO.FLD_INFO.class, sDeviceID, objSupplyData, null,
                23223, "getCounterSupplyDataWriteQuery");
    }

    public String getCounterSupplyDataDeleteQuery(String sDeviceID, Date dtDateLine)
    {
        return makeDeleteOlderQuery(TBL_SUPPLY, sDeviceID, dtDateLine, 23224, "getCounterSupplyDataDeleteQuery");
    }

    /**
     * Adds CYCLONE_BOX, the last supply column, to a SUPPLY_COUNTER_INFO table made before it.
     */
    public String alterSupplyCounterInfoTableQurey()
    {
        return makeAddColumnQuery(TBL_SUPPLY, CounterHistorySQLiteTbl.SUPPLY_COUNTER_INFO.FLD_INFO.CYCLONE_BOX.NAME,
                CounterHistorySQLiteTbl.SUPPLY_COUNTER_INFO.FLD_INFO.CYCLONE_BOX.TYPE, "", "");
    }

    //==========================================================================================
    // Status and alert history
    //==========================================================================================

    public String createStatusInfoDataTableQuery()
    {
        return createTable(TBL_STATUS, CounterHistorySQLiteTbl.STATUS_INFO.FLD_INFO.class, 23225);
    }

    public String createStatusIndexQuery()
    {
        return makeIndexQuery(TBL_STATUS, COL_DEVICE_ID + ", " + COL_DCA_DATETIME);
    }

    public String createAlertDataTableQuery()
    {
        return createTable(TBL_ALERT, CounterHistorySQLiteTbl.ALERT_INFO.FLD_INFO.class, 23226);
    }

    public String createAlertIndexQuery()
    {
        return makeIndexQuery(TBL_ALERT, COL_ALERT_ID);
    }

    /**
     * Writes one status row; its ALERT_ID is numbered by SQLite and read back with
     * getStatusHistoryLatestIDQuery to key the alert rows.
     */
    public String getCounterStatusDataWriteQuery(String sDeviceID, DS objDSData)
    {
        return writeBean(TBL_STATUS, CounterHistorySQLiteTbl.STATUS_INFO.FLD_INFO.class, sDeviceID, objDSData, null,
                23227, "getCounterStatusDataWriteQuery");
    }

    /**
     * Reads the ALERT_ID of the newest status row.
     */
    public String getStatusHistoryLatestIDQuery()
    {
        return makeLatestIDQuery(TBL_STATUS, 23228);
    }

    /**
     * Writes one alert of the status row nID.
     */
    public String getCounterAlertDataWriteQuery(int nID, Alert objAlert)
    {
        return writeAlert(TBL_ALERT, CounterHistorySQLiteTbl.ALERT_INFO.FLD_INFO.class, nID, objAlert, 23229, "getCounterAlertDataWriteQuery");
    }

    /**
     * Reads the ALERT_ID of the device's status rows older than the date line, whose alerts go
     * with them.
     */
    public String getDeleteAlertIDQuery(String sDeviceID, Date dtDateLine)
    {
        try
        {
            if (sDeviceID == null || sDeviceID.isEmpty() || dtDateLine == null)
            {
                m_objErrorInfo = new ErrorInfo(23230, "getDeleteAlertIDQuery - Invalid Function Argument(sDeviceID or dtDateLine)");
                return null;
            }
            return String.format("SELECT \"%s\" FROM \"%s\" WHERE \"%s\" = %s AND \"%s\" < %s", COL_ALERT_ID, TBL_STATUS,
                    COL_DEVICE_ID, sqlValue(sDeviceID), COL_DCA_DATETIME, sqlValue(dtDateLine));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23230, ex);
            return null;
        }
    }

    /**
     * Reads the ALERT_ID of every status row of the device.
     */
    public String getDeleteAlertIDFromDeviceIDQuery(String sDeviceID)
    {
        return makeSelectByDevice(COL_ALERT_ID, TBL_STATUS, sDeviceID, 23231, "getDeleteAlertIDFromDeviceIDQuery");
    }

    public String getCounterStatusDataDeleteQuery(String sDeviceID, Date dtDateLine)
    {
        return makeDeleteOlderQuery(TBL_STATUS, sDeviceID, dtDateLine, 23232, "getCounterStatusDataDeleteQuery");
    }

    /**
     * Deletes the alerts of the status row nID.
     */
    public String getCounterAlertDataDeleteQuery(int nID)
    {
        return makeDeleteByAlertID(TBL_ALERT, nID, 23233);
    }

    public String alterStatusInfoTableQurey()
    {
        return makeAddColumnQuery(TBL_STATUS, CounterHistorySQLiteTbl.STATUS_INFO.FLD_INFO.LATEST_TOTAL_UNIT.NAME,
                CounterHistorySQLiteTbl.STATUS_INFO.FLD_INFO.LATEST_TOTAL_UNIT.TYPE, "", "");
    }

    public String getAddLatestColorTotalColumnInStatusInfoQuery()
    {
        return makeAddColumnQuery(TBL_STATUS, CounterHistorySQLiteTbl.STATUS_INFO.FLD_INFO.LATEST_COLOR_TOTAL.NAME,
                CounterHistorySQLiteTbl.STATUS_INFO.FLD_INFO.LATEST_COLOR_TOTAL.TYPE, "", "");
    }

    public String getAddLatestBlackTotalColumnInStatusInfoQuery()
    {
        return makeAddColumnQuery(TBL_STATUS, CounterHistorySQLiteTbl.STATUS_INFO.FLD_INFO.LATEST_BLACK_TOTAL.NAME,
                CounterHistorySQLiteTbl.STATUS_INFO.FLD_INFO.LATEST_BLACK_TOTAL.TYPE, "", "");
    }

    //==========================================================================================
    // Latest status and alerts (one status row per device)
    //==========================================================================================

    public String createLatestStatusDataTableQuery()
    {
        return createTable(TBL_LATEST_STATUS, CounterHistorySQLiteTbl.LATEST_STATUS_INFO.FLD_INFO.class, 23234);
    }

    public String createLatestStatusIndexQuery()
    {
        return makeIndexQuery(TBL_LATEST_STATUS, COL_DEVICE_ID);
    }

    public String createLatestAlertDataTableQuery()
    {
        return createTable(TBL_LATEST_ALERT, CounterHistorySQLiteTbl.LATEST_ALERT_INFO.FLD_INFO.class, 23235);
    }

    public String createLatestAlertIndexQuery()
    {
        return makeIndexQuery(TBL_LATEST_ALERT, COL_ALERT_ID);
    }

    /**
     * Reads the ALERT_ID of the device's latest status row.
     */
    public String getCounterLatestStatusIDFromDeviceID(String sDeviceID)
    {
        return makeSelectByDevice(COL_ALERT_ID, TBL_LATEST_STATUS, sDeviceID, 23236, "getCounterLatestStatusIDFromDeviceID");
    }

    public String getCounterLatestStatusDeleteQuery(int nID)
    {
        return makeDeleteByAlertID(TBL_LATEST_STATUS, nID, 23237);
    }

    public String getCounterLatestAlertDeleteQuery(int nID)
    {
        return makeDeleteByAlertID(TBL_LATEST_ALERT, nID, 23238);
    }

    public String getCounterLatestStatusDataWriteQuery(String sDeviceID, DS objDSData)
    {
        return writeBean(TBL_LATEST_STATUS, CounterHistorySQLiteTbl.LATEST_STATUS_INFO.FLD_INFO.class, sDeviceID, objDSData, null,
                23239, "getCounterLatestStatusDataWriteQuery");
    }

    public String getLatestStatusHistoryLatestIDQuery()
    {
        return makeLatestIDQuery(TBL_LATEST_STATUS, 23240);
    }

    public String getCounterLatestAlertDataWriteQuery(int nID, Alert objAlert)
    {
        return writeAlert(TBL_LATEST_ALERT, CounterHistorySQLiteTbl.LATEST_ALERT_INFO.FLD_INFO.class, nID, objAlert, 23241,
                "getCounterLatestAlertDataWriteQuery");
    }

    /**
     * Reads the latest status row of the device.
     */
    public String getLatestStatusDataQuery(String sDeviceID)
    {
        return makeSelectByDevice("*", TBL_LATEST_STATUS, sDeviceID, 23242, "getLatestStatusDataQuery");
    }

    /**
     * Reads the alerts of the latest status row nID.
     */
    public String getLatestAlertDataQuery(int nID)
    {
        try
        {
            return String.format("SELECT * FROM \"%s\" WHERE \"%s\" = %d", TBL_LATEST_ALERT, COL_ALERT_ID, nID);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23243, ex);
            return null;
        }
    }

    public String alterLatestStatusInfoTableQurey()
    {
        return makeAddColumnQuery(TBL_LATEST_STATUS, CounterHistorySQLiteTbl.LATEST_STATUS_INFO.FLD_INFO.LATEST_TOTAL_UNIT.NAME,
                CounterHistorySQLiteTbl.LATEST_STATUS_INFO.FLD_INFO.LATEST_TOTAL_UNIT.TYPE, "", "");
    }

    public String getAddLatestColorTotalColumnQuery()
    {
        return makeAddColumnQuery(TBL_LATEST_STATUS, CounterHistorySQLiteTbl.LATEST_STATUS_INFO.FLD_INFO.LATEST_COLOR_TOTAL.NAME,
                CounterHistorySQLiteTbl.LATEST_STATUS_INFO.FLD_INFO.LATEST_COLOR_TOTAL.TYPE, "", "");
    }

    public String getAddLatestBlackTotalColumnQuery()
    {
        return makeAddColumnQuery(TBL_LATEST_STATUS, CounterHistorySQLiteTbl.LATEST_STATUS_INFO.FLD_INFO.LATEST_BLACK_TOTAL.NAME,
                CounterHistorySQLiteTbl.LATEST_STATUS_INFO.FLD_INFO.LATEST_BLACK_TOTAL.TYPE, "", "");
    }

    /**
     * Shared body of the alert writes: the alert fields plus the ALERT_ID of its status row.
     */
    private String writeAlert(String sTable, Class<?> objFldInfo, int nID, Alert objAlert, int nErrorCode, String sMethod)
    {
        try
        {
            if (objAlert == null)
            {
                m_objErrorInfo = new ErrorInfo(nErrorCode, sMethod + " - Invalid Function Argument(objAlert)");
                return null;
            }
            Map<String, Object> mapFixed = new HashMap<String, Object>();
            mapFixed.put(COL_ALERT_ID, nID);
            return makeBeanInsertQuery(sTable, objFldInfo, null, objAlert, mapFixed);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrorCode, ex);
            return null;
        }
    }

    /**
     * Builds SELECT MAX(ALERT_ID) AS ALERT_ID FROM table, run in the same transaction right after
     * the status row was written.
     */
    private String makeLatestIDQuery(String sTable, int nErrorCode)
    {
        try
        {
            return String.format("SELECT MAX(\"%s\") AS %s FROM \"%s\"", COL_ALERT_ID, COL_ALERT_ID, sTable);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrorCode, ex);
            return null;
        }
    }

    /**
     * Builds DELETE FROM table WHERE ALERT_ID = nID.
     */
    private String makeDeleteByAlertID(String sTable, int nID, int nErrorCode)
    {
        try
        {
            return String.format("DELETE FROM \"%s\" WHERE \"%s\" = %d", sTable, COL_ALERT_ID, nID);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrorCode, ex);
            return null;
        }
    }

    /**
     * Builds SELECT columns FROM table WHERE DEVICE_ID = device.
     */
    private String makeSelectByDevice(String sColumns, String sTable, String sDeviceID, int nErrorCode, String sMethod)
    {
        try
        {
            if (sDeviceID == null || sDeviceID.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(nErrorCode, sMethod + " - Invalid Function Argument(sDeviceID)");
                return null;
            }
            String sSelect = "*".equals(sColumns) ? sColumns : "\"" + sColumns + "\"";
            return String.format("SELECT %s FROM \"%s\" WHERE \"%s\" = %s", sSelect, sTable, COL_DEVICE_ID, sqlValue(sDeviceID));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrorCode, ex);
            return null;
        }
    }

    //==========================================================================================
    // ROM version and option rows (one row per item)
    //==========================================================================================

    public String createROMVersionDataTableQuery()
    {
        return createTable(TBL_ROM, CounterHistorySQLiteTbl.ROMVERSION_INFO.FLD_INFO.class, 23244);
    }

    public String createROMVersionIndexQuery()
    {
        return makeIndexQuery(TBL_ROM, COL_DEVICE_ID + ", " + COL_DCA_DATETIME);
    }

    /**
     * Writes one ROM version item; the times are the already formatted UTC texts of the record.
     */
    public String getROMVersionDataWriteQuery(String sDeviceID, String sERPID, String sDCADateTime, String sDeviceDateTime,
            clsROMVersionData objROMVersionData)
    {
        try
        {
            if (sDeviceID == null || sDeviceID.isEmpty() || objROMVersionData == null)
            {
                m_objErrorInfo = new ErrorInfo(23245, "getROMVersionDataWriteQuery - Invalid Function Argument(sDeviceID or objROMVersionData)");
                return null;
            }
            return String.format("INSERT INTO \"%s\" (\"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\") VALUES (%s, %s, %s, %s, %d, %s, %s)",
                    TBL_ROM, COL_DEVICE_ID, "ERP_ID", COL_DCA_DATETIME, "DEVICE_DATETIME", "ROM_ITEM_INDEX", "ROM_VERSION_NAME", "ROM_VERSION_CODE",
                    sqlValue(sDeviceID), sqlValue(sERPID), sqlValue(sDCADateTime), sqlValue(sDeviceDateTime),
                    objROMVersionData.getRomVersionIndex(), sqlValue(objROMVersionData.getROMVersionName()),
                    sqlValue(objROMVersionData.getROMVersionCode()));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23245, ex);
            return null;
        }
    }

    public String getROMVersionDataDeleteQuery(String sDeviceID, Date dtDateLine)
    {
        return makeDeleteOlderQuery(TBL_ROM, sDeviceID, dtDateLine, 23246, "getROMVersionDataDeleteQuery");
    }

    public String createOptionDataTableQuery()
    {
        return createTable(TBL_OPTION, CounterHistorySQLiteTbl.OPTION_INFO.FLD_INFO.class, 23247);
    }

    public String createOptionIndexQuery()
    {
        return makeIndexQuery(TBL_OPTION, COL_DEVICE_ID + ", " + COL_DCA_DATETIME);
    }

    /**
     * Writes one option item; the times are the already formatted UTC texts of the record.
     */
    public String getOptionDataWriteQuery(String sDeviceID, String sERPID, String sDCADateTime, String sDeviceDateTime,
            clsOptionData objOptionData)
    {
        try
        {
            if (sDeviceID == null || sDeviceID.isEmpty() || objOptionData == null)
            {
                m_objErrorInfo = new ErrorInfo(23248, "getOptionDataWriteQuery - Invalid Function Argument(sDeviceID or objOptionData)");
                return null;
            }
            return String.format("INSERT INTO \"%s\" (\"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\") VALUES (%s, %s, %s, %s, %d, %d, %s, %s)",
                    TBL_OPTION, COL_DEVICE_ID, "ERP_ID", COL_DCA_DATETIME, "DEVICE_DATETIME", "OPT_ITEM_INDEX", "OPT_TYPE", "OPT_NAME", "OPT_STATUS",
                    sqlValue(sDeviceID), sqlValue(sERPID), sqlValue(sDCADateTime), sqlValue(sDeviceDateTime),
                    objOptionData.getOptionIndex(), objOptionData.getOptionType(), sqlValue(objOptionData.getOptionName()),
                    sqlValue(String.valueOf(objOptionData.getOptionStatus())));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23248, ex);
            return null;
        }
    }

    public String getOptionDataDeleteQuery(String sDeviceID, Date dtDateLine)
    {
        return makeDeleteOlderQuery(TBL_OPTION, sDeviceID, dtDateLine, 23249, "getOptionDataDeleteQuery");
    }

    /**
     * Gives the option rows stored without a status the status 0, the default of an option item,
     * since the status is read back as a number.
     */
    public String getOptionStatusUpdateQuery()
    {
        try
        {
            return String.format("UPDATE \"%s\" SET \"%s\" = '0' WHERE \"%s\" IS NULL OR TRIM(\"%s\") = ''", TBL_OPTION,
                    "OPT_STATUS", "OPT_STATUS", "OPT_STATUS");
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23250, ex);
            return null;
        }
    }

    //==========================================================================================
    // Whole-device reads and deletes
    //==========================================================================================

    /**
     * Builds SELECT MIN(column) AS MIN_DCA_DATETIME FROM table WHERE key = device.
     */
    public String getMinDCADateTimeQuery(String sDeviceID, String sColumn, String sTable, String sKey)
    {
        return makeMinMaxQuery("MIN", SQLite_CounterHistoryDef.DEF_MIN_DCA_DATETIME, sDeviceID, sColumn, sTable, sKey, 23251);
    }

    /**
     * Builds SELECT MAX(column) AS MAX_DCA_DATETIME FROM table WHERE key = device.
     */
    public String getMaxDCADateTimeQuery(String sDeviceID, String sColumn, String sTable, String sKey)
    {
        return makeMinMaxQuery("MAX", SQLite_CounterHistoryDef.DEF_MAX_DCA_DATETIME, sDeviceID, sColumn, sTable, sKey, 23252);
    }

    private String makeMinMaxQuery(String sFunction, String sAlias, String sDeviceID, String sColumn, String sTable, String sKey,
            int nErrorCode)
    {
        try
        {
            if (sDeviceID == null || sDeviceID.isEmpty() || sColumn == null || sTable == null || sKey == null)
            {
                m_objErrorInfo = new ErrorInfo(nErrorCode, "get" + sFunction + "DCADateTimeQuery - Invalid Function Argument");
                return null;
            }
            return String.format("SELECT %s(\"%s\") AS %s FROM \"%s\" WHERE \"%s\" = %s", sFunction, sColumn, sAlias, sTable, sKey,
                    sqlValue(sDeviceID));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrorCode, ex);
            return null;
        }
    }

    /**
     * Deletes every row of the device from the given table.
     */
    public String getDeleteCounterDataFromDeviceIDQuery(String sDeviceID, String sTable)
    {
        try
        {
            if (sDeviceID == null || sDeviceID.isEmpty() || sTable == null || sTable.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(23253, "getDeleteCounterDataFromDeviceIDQuery - Invalid Function Argument(sDeviceID or sTable)");
                return null;
            }
            return String.format("DELETE FROM \"%s\" WHERE \"%s\" = %s", sTable, COL_DEVICE_ID, sqlValue(sDeviceID));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23253, ex);
            return null;
        }
    }

    /**
     * Reads the key of one row of the device in the given table, to tell whether any is left.
     */
    public String getIsCounterExistQuery(String sDeviceID, String sTable, String sKey)
    {
        try
        {
            if (sDeviceID == null || sDeviceID.isEmpty() || sTable == null || sKey == null)
            {
                m_objErrorInfo = new ErrorInfo(23254, "getIsCounterExistQuery - Invalid Function Argument");
                return null;
            }
            return String.format("SELECT \"%s\" FROM \"%s\" WHERE \"%s\" = %s LIMIT 1", sKey, sTable, sKey, sqlValue(sDeviceID));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23254, ex);
            return null;
        }
    }

    /**
     * Builds ALTER TABLE table ADD column type key null; the empty clauses are dropped.
     */
    public String makeAddColumnQuery(String sTable, String sColumn, String sType, String sKeyConstraint, String sNullConstraint)
    {
        try
        {
            return String.format("ALTER TABLE %s ADD %s %s %s %s", sTable, sColumn, sType,
                    sKeyConstraint == null ? "" : sKeyConstraint, sNullConstraint == null ? "" : sNullConstraint).trim();
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23255, ex);
            return null;
        }
    }

    //==========================================================================================
    // Counter history range (one row per device)
    //==========================================================================================

    public String createCounterHistoryRangeTableQurey()
    {
        return createTable(TBL_RANGE, CounterHistorySQLiteTbl.COUNTER_HISTORY_RANGE_INFO.FLD_INFO.class, 23256);
    }

    public String createCounterHistoryRangeIndexQuery()
    {
        return makeIndexQuery(TBL_RANGE, COL_DEVICE_ID);
    }

    /**
     * Reads every range row.
     */
    public String getCounterHistDeviceRangeQuery()
    {
        try
        {
            return String.format("SELECT * FROM \"%s\"", TBL_RANGE);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23257, ex);
            return null;
        }
    }

    /**
     * Reads the range row of the device.
     */
    public String getCounterHistDeviceFromDeviceIDQuery(String sDeviceID)
    {
        return makeSelectByDevice("*", TBL_RANGE, sDeviceID, 23258, "getCounterHistDeviceFromDeviceIDQuery");
    }

    /**
     * Deletes the range row of the device.
     */
    public String getCounterHistDeviceDeleteQuery(String sDeviceID)
    {
        return getDeleteCounterDataFromDeviceIDQuery(sDeviceID, TBL_RANGE);
    }

    /**
     * Deletes the range row of the device when none of its periods is set any more.
     */
    public String getCounterHistDeviceDeleteWithAllEmptyPeriodQuery(String sDeviceID)
    {
        try
        {
            if (sDeviceID == null || sDeviceID.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(23259, "getCounterHistDeviceDeleteWithAllEmptyPeriodQuery - Invalid Function Argument(sDeviceID)");
                return null;
            }
            StringBuilder sbWhere = new StringBuilder();
            for (String[] arColumn : getColumnDefs(CounterHistorySQLiteTbl.COUNTER_HISTORY_RANGE_INFO.FLD_INFO.class))
            {
                if (arColumn[0].endsWith("_TIME") || (arColumn[0].endsWith("_DATE") && !arColumn[0].equals("LAST_UPDATE_DATE")))
                {
                    sbWhere.append(String.format(" AND \"%s\" IS NULL", arColumn[0]));
                }
            }
            return String.format("DELETE FROM \"%s\" WHERE \"%s\" = %s%s", TBL_RANGE, COL_DEVICE_ID, sqlValue(sDeviceID), sbWhere.toString());
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23259, ex);
            return null;
        }
    }

    /**
     * Writes the whole range row of a device, replacing the row it had; an unset period is
     * written as NULL in both of its columns.
     */
    public String getCounterHistDeviceAddUpdateQuery(DeviceCnterInfo objDeviceCnterInfo)
    {
        try
        {
            if (objDeviceCnterInfo == null || objDeviceCnterInfo.getDeviceID() == null || objDeviceCnterInfo.getDeviceID().isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(23260, "getCounterHistDeviceAddUpdateQuery - Invalid Function Argument(objDeviceCnterInfo)");
                return null;
            }
            HistoryPeriodData[] arPeriods = {
                objDeviceCnterInfo.getTotalCntrHistPeriod(), objDeviceCnterInfo.getSizeCntrHistPeriod(),
                objDeviceCnterInfo.getEcoCntrHistoryPeriod(), objDeviceCnterInfo.getSupplyCntrHistoryPeriod(),
                objDeviceCnterInfo.getDevStatusHistory(), objDeviceCnterInfo.getDevROMHistoryPeriod(),
                objDeviceCnterInfo.getDevOptionHistoryPeriod() };
            String[] arPeriodColumns = {
                "TOTAL_COUNTER_START_TIME", "TOTAL_COUNTER_END_TIME", "SIZE_COUNTER_START_TIME", "SIZE_COUNTER_END_TIME",
                "ECO_COUNTER_START_TIME", "ECO_COUNTER_END_TIME", "SUPPLY_COUNTER_START_TIME", "SUPPLY_COUNTER_END_TIME",
                "DEVICE_STATUS_ALERT_START_TIME", "DEVICE_STATUS_ALERT_END_TIME", "ROM_VERSION_START_DATE", "ROM_VERSION_END_DATE",
                "OPTION_INFO_START_DATE", "OPTION_INFO_END_DATE" };

            StringBuilder sbColumns = new StringBuilder(String.format("\"%s\", \"%s\", \"%s\", \"%s\"", COL_DEVICE_ID, "TC", "TC_UNIT", "LAST_UPDATE_DATE"));
            StringBuilder sbValues = new StringBuilder(String.format("%s, %s, %d, %s", sqlValue(objDeviceCnterInfo.getDeviceID()),
                    sqlValue(objDeviceCnterInfo.getTC()), objDeviceCnterInfo.getTCUnit(), sqlValue(objDeviceCnterInfo.getLastUpdateDate())));
            for (int nIndex = 0; nIndex < arPeriods.length; nIndex++)
            {
                HistoryPeriodData objPeriod = arPeriods[nIndex];
                sbColumns.append(String.format(", \"%s\", \"%s\"", arPeriodColumns[2 * nIndex], arPeriodColumns[2 * nIndex + 1]));
                sbValues.append(String.format(", %s, %s", sqlValue(objPeriod == null ? null : objPeriod.getStartDate()),
                        sqlValue(objPeriod == null ? null : objPeriod.getEndDate())));
            }
            return String.format("INSERT OR REPLACE INTO \"%s\" (%s) VALUES (%s)", TBL_RANGE, sbColumns.toString(), sbValues.toString());
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23260, ex);
            return null;
        }
    }
}
