package kmbt.DCA.SQLite.CounterHistory;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.TcpIpComm.DataType;

public class SQLite_CounterHistoryManager
{

    private ErrorInfo m_objErrorInfo;
    protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
    private static final Object m_Lock = new Object();

  public boolean AlterCounterHistoryRangeInfoTable()
    {
        synchronized (m_Lock)
        {
            Connection objConnect = null;
            Statement objStmt = null;
            String sDBPath = "";
            String sQuery = "";
            String sCreateIndexQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            ResultSet objResultSet = null;
            int nRetryCount = 1;
            boolean bColumExist = false;

            try
            {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                sDBPath = getCounterDataSQLiteDBPath();
                if (sDBPath == null || sDBPath.isEmpty())
                {
                    return false;
                }

                while (true)
                {
                    try
                    {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
                        boolean isTableExists = objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_HISTORY_RANGE_INFO");
                        if (!isTableExists)
                        {
                            if (objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            sQuery = objSQliteCreator.createCounterHistoryRangeTableQurey();
                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "AlterCounterHistoryRangeInfoTable()-createCounterHistoryRangeTableQurey: Query: " + sQuery);
                            sCreateIndexQuery = objSQliteCreator.createCounterHistoryRangeIndexQuery();
                            if (sCreateIndexQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "AlterCounterHistoryRangeInfoTable()-createCounterHistoryRangeIndexQuery: Query: " + sCreateIndexQuery);
                            boolean bCreateTable = objDCASQLiteUtility.createTable(objConnect, sQuery);
                            if (!bCreateTable)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            bCreateTable = objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery);
                            if (!bCreateTable)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Debug("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "AlterCounterHistoryRangeInfoTable()- Table created with new columns.");

                        }
                        else
                        {
                            objStmt = objConnect.createStatement();
                            DatabaseMetaData objTblMetaData = objConnect.getMetaData();

                            //Check Column Is already exists or not.
                            objResultSet = objTblMetaData.getColumns(null, null,
                                    "COUNTER_HISTORY_RANGE_INFO", "ROM_VERSION_END_DATE");

                            if (objResultSet.next()) {
                                bColumExist = true;
                            }
                            if (!bColumExist) {
                                sQuery = "ALTER TABLE COUNTER_HISTORY_RANGE_INFO "
                                        + "ADD COLUMN ROM_VERSION_START_DATE TEXT  ";
                                boolean bAlterTable = objDCASQLiteUtility.alterTable(objConnect, sQuery);
                                if (!bAlterTable) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }

                                sQuery = "ALTER TABLE COUNTER_HISTORY_RANGE_INFO "
                                        + "ADD COLUMN ROM_VERSION_END_DATE TEXT  ";
                                bAlterTable = objDCASQLiteUtility.alterTable(objConnect, sQuery);
                                if (!bAlterTable) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                                sQuery = "ALTER TABLE COUNTER_HISTORY_RANGE_INFO "
                                        + "ADD COLUMN OPTION_INFO_START_DATE TEXT  ";
                                bAlterTable = objDCASQLiteUtility.alterTable(objConnect, sQuery);
                                if (!bAlterTable) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }

                                sQuery = "ALTER TABLE COUNTER_HISTORY_RANGE_INFO "
                                        + "ADD COLUMN OPTION_INFO_END_DATE TEXT  ";
                                bAlterTable = objDCASQLiteUtility.alterTable(objConnect, sQuery);
                                if (!bAlterTable) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }

                            }

                            bColumExist = false;

                            objStmt = objConnect.createStatement();
                            objTblMetaData = objConnect.getMetaData();
                            objResultSet = objTblMetaData.getColumns(null, null,
                                    "COUNTER_HISTORY_RANGE_INFO", "TC_UNIT");

                            if (objResultSet.next()) {
                                bColumExist = true;
                            }
                            // Alter the table only if the column "TC_UNIT" does not exist
                            if (!bColumExist) {
                                sQuery = "ALTER TABLE COUNTER_HISTORY_RANGE_INFO "
                                        + "ADD COLUMN TC_UNIT INTEGER  ";
                                boolean bAlterTable =objDCASQLiteUtility.alterTable(objConnect, sQuery);
                                if (!bAlterTable)
                                {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                            }

                        }


                        return true;
                    }
                    catch (SQLException ex)
                    {
                        ErrorInfo objErroInfo = new ErrorInfo(27621, ex);

                        DCALogManager.Error("SQLITE\tAlterCounterHistoryRangeInfoTable()-[SQLITE] SQL Exception occured. "
                                + "RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());

                        if (nRetryCount < 2)
                        {
                            if (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                            {
                                if (objConnect != null)
                                {
                                    objConnect.rollback();
                                    objConnect = null;
                                }
                                // SQLITE BUSY EXCEPTION, RETRY ONE MORE TIME
                                ++nRetryCount;
                                Thread.sleep(100);
                            }
                            else
                            {
                                // OTHER SQL EXCEPTION, THROW EXCEPTION IMMEDIATELY
                                throw ex;
                            }
                        }
                        else
                        {
                            throw ex;
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                m_objErrorInfo = new ErrorInfo(23676, ex);
                try
                {
                    if (objConnect != null)
                    {
                        objConnect.rollback();
                        objConnect = null;
                    }
                    return false;
                }
                catch (SQLException e1)
                {
                    return false;
                }
            }
            finally
            {
                if (objStmt != null)
                {
                    try
                    {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException ex)
                    {
                        // NO OPERATION
                    }
                }
                if (objConnect != null)
                {
                    try
                    {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException ex)
                    {
                        // NO OPERATION
                    }
                }
            }
        }
    }


   public boolean CreateROMVersionInfoTable()
    {
        synchronized (m_Lock)
        {
            Connection objConnect = null;
            Statement objStmt = null;
            String sDBPath = "";
            String sQuery = "";
            String sCreateIndexQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            int nRetryCount = 1;
            try
            {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                sDBPath = getCounterDataSQLiteDBPath();
                if (sDBPath == null || sDBPath.isEmpty())
                {
                    return false;
                }

                while (true)
                {
                    try
                    {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
                        boolean isTableExists = objDCASQLiteUtility.isTableExist(objConnect, "ROMVERSION_INFO");
                        if (!isTableExists)
                        {
                            if (objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            sQuery = objSQliteCreator.createROMVersionDataTableQuery();
                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "CreateROMVersionInfoTable()-createROMVersionDataTableQuery: Query: " + sQuery);
                            sCreateIndexQuery = objSQliteCreator.createROMVersionIndexQuery();
                            if (sCreateIndexQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "CreateROMVersionInfoTable()-createROMVersionIndexQuery: Query: " + sCreateIndexQuery);
                            boolean bCreateTable = objDCASQLiteUtility.createTable(objConnect, sQuery);
                            if (!bCreateTable)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            bCreateTable = objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery);
                            if (!bCreateTable)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                        }
                        return true;
                    }
                    catch (SQLException ex)
                    {
                        ErrorInfo objErroInfo = new ErrorInfo(27622, ex);

                        DCALogManager.Error("SQLITE\tCreateROMVersionInfoTable()-[SQLITE] SQL Exception occured. "
                                + "RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());

                        if (nRetryCount < 2)
                        {
                            if (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                            {
                                if (objConnect != null)
                                {
                                    objConnect.rollback();
                                    objConnect = null;
                                }
                                // SQLITE BUSY EXCEPTION, RETRY ONE MORE TIME
                                ++nRetryCount;
                                Thread.sleep(100);
                            }
                            else
                            {
                                // OTHER SQL EXCEPTION, THROW EXCEPTION IMMEDIATELY
                                throw ex;
                            }
                        }
                        else
                        {
                            throw ex;
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                m_objErrorInfo = new ErrorInfo(23677, ex);
                try
                {
                    if (objConnect != null)
                    {
                        objConnect.rollback();
                        objConnect = null;
                    }
                    return false;
                }
                catch (SQLException e1)
                {
                    return false;
                }
            }
            finally
            {
                if (objStmt != null)
                {
                    try
                    {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException ex)
                    {
                        // NO OPERATION
                    }
                }
                if (objConnect != null)
                {
                    try
                    {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException ex)
                    {
                        // NO OPERATION
                    }
                }
            }
        }
    }


       public boolean CreateOptionInfoTable()
    {
        synchronized (m_Lock)
        {
            Connection objConnect = null;
            Statement objStmt = null;
            String sDBPath = "";
            String sQuery = "";
            String sCreateIndexQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            int nRetryCount = 1;
            try
            {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                sDBPath = getCounterDataSQLiteDBPath();
                if (sDBPath == null || sDBPath.isEmpty())
                {
                    return false;
                }

                while (true)
                {
                    try
                    {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
                        boolean isTableExists = objDCASQLiteUtility.isTableExist(objConnect, "OPTION_INFO");
                        if (!isTableExists)
                        {
                            if (objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            sQuery = objSQliteCreator.createOptionDataTableQuery();
                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "CreateOptionInfoTable()-createROMVersionDataTableQuery: Query: " + sQuery);

                            sCreateIndexQuery = objSQliteCreator.createOptionIndexQuery();
                            if (sCreateIndexQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "CreateOptionInfoTable()-createOptionIndexQuery: Query: " + sCreateIndexQuery);

                            boolean bCreateTable = objDCASQLiteUtility.createTable(objConnect, sQuery);
                            if (!bCreateTable)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }

                            bCreateTable = objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery);
                            if (!bCreateTable)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                        }
                        return true;
                    }
                    catch (SQLException ex)
                    {
                        ErrorInfo objErroInfo = new ErrorInfo(27623, ex);

                        DCALogManager.Error("SQLITE\tCreateROMVersionInfoTable()-[SQLITE] SQL Exception occured. "
                                + "RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());

                        if (nRetryCount < 2)
                        {
                            if (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                            {
                                if (objConnect != null)
                                {
                                    objConnect.rollback();
                                    objConnect = null;
                                }
                                // SQLITE BUSY EXCEPTION, RETRY ONE MORE TIME
                                ++nRetryCount;
                                Thread.sleep(100);
                            }
                            else
                            {
                                // OTHER SQL EXCEPTION, THROW EXCEPTION IMMEDIATELY
                                throw ex;
                            }
                        }
                        else
                        {
                            throw ex;
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                m_objErrorInfo = new ErrorInfo(23678, ex);
                try
                {
                    if (objConnect != null)
                    {
                        objConnect.rollback();
                        objConnect = null;
                    }
                    return false;
                }
                catch (SQLException e1)
                {
                    return false;
                }
            }
            finally
            {
                if (objStmt != null)
                {
                    try
                    {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException ex)
                    {
                        // NO OPERATION
                    }
                }
                if (objConnect != null)
                {
                    try
                    {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException ex)
                    {
                        // NO OPERATION
                    }
                }
            }
        }
    }


    public boolean IsDevCntrDataExist(String sDeviceID, EnClassification enCntrType, EnProductVendor enProdVendor)
    {
        synchronized (m_Lock)
        {
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sDBPath = "";
            String sQuery = "";

            SQLite_COUNTERHISTORY objSQliteCreator = null;
            int nRetryCount = 1;
            String sTableName = "";

            DataType<Boolean> bDevExist = null;
            String sDeviceIDLocal = "";
            DeviceCnterInfo objLatestDevInfo = null;
            String sKey = "";

            try
            {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                if (sDeviceID == null || sDeviceID.isEmpty())
                {
                    m_objErrorInfo = new ErrorInfo(23370, "IsDevCntrDataExist - Invalid Function Argument(sDeviceID)");
                    return false;
                }
                sDBPath = getCounterDataSQLiteDBPath();
                if (sDBPath == null || sDBPath.isEmpty())
                {
                    return false;
                }

                switch (enCntrType)
                {
                    case TOTAL_CNTR:
                        if (enProdVendor == EnProductVendor.KIP)
                        {
                            sTableName = "TOTAL_COUNTER_INFO_KIP";
                            sKey = "DEVICE_ID";
                        }
                        else
                        {
                            sTableName = "TOTAL_COUNTER_INFO";
                            sKey = "DEVICE_ID";
                        }
                        break;
                    case SIZE_CNTR:
                        sTableName = "SIZE_COUNTER_INFO";
                        sKey = "DEVICE_ID";
                        break;
                    case ECO_CNTR:
                        sTableName = "ECO_COUNTER_INFO";
                        sKey = "DEVICE_ID";
                        break;
                    case DEVICE_STATUS:
                        sTableName = "STATUS_INFO";
                        sKey = "DEVICE_ID";
                        break;
                    case CONSUMABLE_CNTR:
                        sTableName = "SUPPLY_COUNTER_INFO";
                        sKey = "DEVICE_ID";
                        break;
                    case LATEST_DEVICE_STATUS:
                        sTableName = "LATEST_STATUS_INFO";
                        sKey = "DEVICE_ID";
                        break;
                    case ROMVERSION:
                        sTableName = "ROMVERSION_INFO";
                        sKey = "DEVICE_ID";
                        break;
                    case OPTION_INFO:
                        sTableName = "OPTION_INFO";
                        sKey = "DEVICE_ID";
                        break;
                    case UNKNOWN:
                        m_objErrorInfo = new ErrorInfo(23389, "IsDevCntrDataExist(): Invalid Funtion Input: Counter Type Not Exists");
                        return false;
                    default:
                        break;
                }

                while (true)
                {
                    try
                    {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }

                        objStmt = objConnect.createStatement();

                        boolean isTableExist = objDCASQLiteUtility.isTableExist(objConnect, sTableName);
                        if (!isTableExist)
                        {
                            if (objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            DCALogManager.Warn("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "IsDevCntrDataExist(): " + sTableName + " table does not exist");
                            return false;
                        }

                        sQuery = objSQliteCreator.getIsCounterExistQuery(sDeviceID, sTableName, sKey);
                        if (sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }
                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-"
                                + "IsDevCntrDataExist()-getIsCounterExistQuery: Query: " + sQuery);
                        objResultSet = objStmt.executeQuery(sQuery);
                        if (objResultSet == null)
                        {
                            m_objErrorInfo = new ErrorInfo(23335, "IsDevCntrDataExist(): Invalid result set. ((objResultSet == null)");
                            return false;
                        }
                        if (objResultSet.next())
                        {
                            sDeviceIDLocal = objResultSet.getString(sKey);
                        }
                        if (sDeviceIDLocal == null || !sDeviceIDLocal.equalsIgnoreCase(sDeviceID))
                        {
                            bDevExist = new DataType<Boolean>();
                            objLatestDevInfo = getDeviceInfo(objConnect, sDeviceID, bDevExist);
                            if (objLatestDevInfo == null && (bDevExist != null && !bDevExist.getValue()))
                            {
                                return true;
                            }
                            if (objLatestDevInfo == null)
                            {
                                if (m_objErrorInfo == null)
                                {
                                    m_objErrorInfo = new ErrorInfo(23390, "IsDevCntrDataExist(): latest device info is null");
                                }
                                return false;
                            }
                        }
                        objStmt.close();
                        objStmt = null;
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                        return true;
                    }
                    catch (SQLException ex)
                    {
                        ErrorInfo objErroInfo = new ErrorInfo(27614, ex);

                        DCALogManager.Error("SQLITE\tISDEVCNTRDATAEXIST()-[SQLITE] SQL Exception occured. "
                                + "RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());

                        if (nRetryCount < 2)
                        {
                            if (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                            {
                                if (objConnect != null)
                                {
                                    objConnect.rollback();
                                    objConnect = null;
                                }
                                // SQLITE BUSY EXCEPTION, RETRY ONE MORE TIME
                                ++nRetryCount;
                                Thread.sleep(100);
                            }
                            else
                            {
                                // OTHER SQL EXCEPTION, THROW EXCEPTION IMMEDIATELY
                                throw ex;
                            }
                        }
                        else
                        {
                            throw ex;
                        }
                    }
                }
            }

            catch (Exception ex)
            {
                m_objErrorInfo = new ErrorInfo(23310, ex);
                try
                {
                    if (objConnect != null)
                    {
                        objConnect.rollback();
                        objConnect = null;
                    }
                    return false;
                }
                catch (SQLException e1)
                {
                    return false;
                }
            }
            finally
            {
                if (objStmt != null)
                {
                    try
                    {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException ex)
                    {
                        // NO OPERATION
                    }
                }
                if (objConnect != null)
                {
                    try
                    {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException ex)
                    {
                        // NO OPERATION
                    }
                }
            }
        }
    }

}
