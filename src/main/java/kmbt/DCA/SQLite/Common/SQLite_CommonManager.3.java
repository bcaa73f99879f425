/*
 * Keeps the device search list and SNMP profile tables of a shared SQLite database in shape. Each
 * public method opens a connection to the static database path and checks the schema through
 * DCASQLiteUtility. It then creates, migrates, rebuilds or updates tables with queries built by
 * SQLite_COMMON. All methods hold one static lock, so only one of them runs at a time in this
 * process, and they share one retry scheme: an SQLException whose message starts with the
 * SQLITE_BUSY tag is retried once after a 100 ms pause. Any other failure is stored in
 * m_objErrorInfo, and the method returns false.
 */
package kmbt.DCA.SQLite.Common;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.DeviceSearchSetupInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;

public class SQLite_CommonManager {
    /**
     * Anchored at the start of the message, so find() matches only when the exception text begins
     * with the literal "[SQLITE_BUSY]" tag; a message carrying the tag elsewhere is not retried.
     * Being protected and static, subclasses see the same pattern.
     */
    protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
    /**
     * Static, so every instance opens the same database file; the methods here only read it.
     */
    private static String m_sCommonDBPath;
    /**
     * Per-instance record of the last failure; each method overwrites it with the failing helper's
     * error when it returns false and leaves it untouched on success.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Static monitor shared by all instances, so schema checks, changes and updates from this
     * class never interleave within the process; contention from other connections to the file
     * still shows up as the busy exceptions handled below.
     */
    private static final Object m_Lock = new Object();

    /**
     *
     * Creates the device search list table if it is missing, otherwise adds the LAST_EXECUTED_CYCLE column
     * when the existing table does not have it yet.
     * @return True if success else False.
     */
    public boolean alterDeviceSearchListTable() {
        // Takes the same monitor as the other methods (written with the class name here), so the
        // table check and the change that follows it run with no other method of this class in
        // between.
        synchronized (SQLite_CommonManager.m_Lock) {
            Connection objConn = null;
            Statement objStmt = null;
            // Attempt counter starting at 1; the busy check allows a retry only while it is below
            // 2, so the body runs at most twice.
            int nRetryCount = 1;
            String sQuery = "";
            try {
                SQLite_COMMON objSQLite_COMMON = new SQLite_COMMON();
                // Each pass builds a new helper and opens a new connection, so a retry after a
                // busy error never reuses the rolled-back connection.
                while (true) {
                    try {
                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConn = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                        // A null connection means the helper could not open the file; no exception
                        // was thrown, so this failure is not retried.
                        if (objConn == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
                        // A false result is ambiguous: the helper's error info tells a failed
                        // lookup apart from a table that is truly absent.
                        if (!objDCASQLiteUtility.isTableExist(objConn, "DEV_SEARCH_ADDRESS_LIST")) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            // When the table is missing it is created from the full definition,
                            // and the method returns right after, without reaching the column
                            // check.
                            sQuery = objSQLite_COMMON.getDeviceSearchListTableQuery();
                            if (sQuery == null) {
                                m_objErrorInfo = objSQLite_COMMON.getErrorInfo();
                                objConn.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CommonManager-AlterDeviceSearchListTable()-getDeviceSearchListTableQuery: Query: " + sQuery);
                            // Create table
                            if (!objDCASQLiteUtility.createTable(objConn, sQuery)) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConn.rollback();
                                return false;
                            }
                            objConn.commit();
                            objConn.close();
                            objConn = null;
                            return true;
                        }
                        DatabaseMetaData objDbMetaData = null;
                        ResultSet objColRes = null;
                        //Check if table contains column LAST_EXECUTED_CYCLE
                        objDbMetaData = objConn.getMetaData();
                        // JDBC metadata lookup filtered to this table and this column name; an
                        // empty result set means the column is absent and the table needs the
                        // ALTER.
                        objColRes = objDbMetaData.getColumns(null, null, "DEV_SEARCH_ADDRESS_LIST", "LAST_EXECUTED_CYCLE");
                        // LAST_EXECUTED_CYCLE column does not exist.
                        if (!objColRes.next()) {
                            // Get the query to alter the table and add the column.
                            sQuery = objSQLite_COMMON.getAddColLastExecutedCycleColumnQuery();
                            // Unlike the create-table query above, an empty string is also treated
                            // as a failure here.
                            if (sQuery == null || sQuery.equals("")) {
                                m_objErrorInfo = objSQLite_COMMON.getErrorInfo();
                                return false;
                            }
                            // Execute the query to alter the table.
                            if (!objDCASQLiteUtility.alterTable(objConn, sQuery)) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConn.rollback();
                                return false;
                            }
                        }
                        // Reached both after adding the column and when it already existed, so an
                        // up-to-date table still yields true.
                        objConn.commit();
                        objConn.close();
                        objConn = null;
                        return true;
                    } catch (SQLException ex) {
                        // Logged on every failed attempt, busy or not, with the current attempt
                        // number against the maximum of 2.
                        ErrorInfo oErrorInfo = new ErrorInfo(27778, ex);
                        DCALogManager.Error("SQLITE\tAlterDeviceSearchListTable()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: "
                                + 2 + ")", oErrorInfo.getDetailErrorCode(), oErrorInfo.getException());
                        //if max retry count is not reached then retry
                        if (nRetryCount < 2
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == true) {
                            // Clearing the reference after rollback keeps the finally block from
                            // committing this connection.
                            if (objConn != null) {
                                objConn.rollback();
                                objConn = null;
                            }
                            nRetryCount++;
                            // An InterruptedException from the sleep is not an SQLException, so it
                            // goes to the outer catch and ends the method with false.
                            Thread.sleep(100);
                        } else {
                            throw ex;
                        }
                    }
                }
            } catch (Exception e) {
                // Everything that escapes the retry loop, including a rethrown SQLException,
                // records this method's final error code, rolls back the open connection and falls
                // through to return false.
                m_objErrorInfo = new ErrorInfo(23852, e);
                try {
                    if (objConn != null) {
                        objConn.rollback();
                        objConn = null;
                    }
                } catch (SQLException ex) {
                    // If the rollback itself fails the method returns false at once; the finally
                    // block still runs and, since the reference was not cleared, tries commit and
                    // close with their errors ignored.
                    return false;
                }
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException ex) {
                    }
                }
                // Any connection still referenced here, such as after an early return that only
                // rolled back, is committed and closed; errors are swallowed so the result already
                // chosen stands.
                if (objConn != null) {
                    try {
                        objConn.commit();
                        objConn.close();
                        objConn = null;
                    } catch (SQLException ex) {
                    }
                }
            }
            // Only reached through the outer catch, so m_objErrorInfo has always been set on this
            // path.
            return false;
        }
    }

    /**
     *
     * @param p_objDeviceSearchSetupList: DeviceSearchSetup list which needs to be updated
     * @return True if operation is successful, else False
     */
    public boolean setDeviceSearchSetupLastExecutedCycle(List<DeviceSearchSetupInfo> p_objDeviceSearchSetupList) {
        synchronized (m_Lock) {
            Connection objConn = null;
            Statement objStmt = null;
            String sQuery = "";
            int nRetryCount = 1;
            try {
                SQLite_COMMON objSQLite_COMMON = new SQLite_COMMON();
                while (true) {
                    try {
                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConn = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                        if (objConn == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
                        // Unlike alterDeviceSearchListTable, creating a missing table here does
                        // not return; execution goes on to write the cycle values into the new
                        // table.
                        if (!objDCASQLiteUtility.isTableExist(objConn, "DEV_SEARCH_ADDRESS_LIST")) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            sQuery = objSQLite_COMMON.getDeviceSearchListTableQuery();
                            if (sQuery == null) {
                                m_objErrorInfo = objSQLite_COMMON.getErrorInfo();
                                // These early returns skip rollback, so the finally block commits
                                // and closes the still-open connection.
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CommonManager-setDeviceSearchSetupLastExecutedCycle()-getDeviceSearchListTableQuery: Query: " + sQuery);
                            // Create table
                            if (!objDCASQLiteUtility.createTable(objConn, sQuery)) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                        }
                        // With a null or empty list nothing is updated and the method still
                        // returns true; the finally block then commits and closes the connection,
                        // which keeps any table just created.
                        if (p_objDeviceSearchSetupList != null && p_objDeviceSearchSetupList.size() > 0) {
                            objStmt = objConn.createStatement();

                            // One UPDATE per entry, built by SQLite_COMMON from each
                            // DeviceSearchSetupInfo; an entry whose query comes back null is
                            // skipped without error, so true can be returned while some entries
                            // were not written.
                            for (int nCurrentCount = 0; nCurrentCount < p_objDeviceSearchSetupList.size(); nCurrentCount++) {
                                sQuery = objSQLite_COMMON.getLastExecutedCycleUpdateQuery(p_objDeviceSearchSetupList.get(nCurrentCount));
                                if (sQuery != null) {
                                    DCALogManager.Trace("SQLITE\tSQLite_CommonManager-setDeviceSearchSetupLastExecutedCycle()-getRangeLastExecutedCycleUpdateQuery: Query: " + sQuery);
                                    // All updates share one statement and one commit after the
                                    // loop; if one throws, the handler rolls back the attempt, and
                                    // a busy retry replays the whole list from the first entry on
                                    // a fresh connection.
                                    objStmt.executeUpdate(sQuery);
                                }
                            }
                            objStmt.close();
                            objStmt = null;
                            objConn.commit();
                            objConn.close();
                            objConn = null;
                            return true;
                        }
                        return true;
                    } catch (SQLException ex) {
                        // Same retry scheme as alterDeviceSearchListTable, with this method's own
                        // codes for the logged error and for the final failure.
                        ErrorInfo oErrorInfo = new ErrorInfo(27779, ex);
                        DCALogManager.Error("SQLITE\tsetDeviceSearchSetupLastExecutedCycle()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: "
                                + 2 + ")", oErrorInfo.getDetailErrorCode(), oErrorInfo.getException());
                        //if max retry count is not reached then retry
                        if (nRetryCount < 2
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == true) {
                            if (objConn != null) {
                                objConn.rollback();
                                objConn = null;
                            }
                            nRetryCount++;
                            Thread.sleep(100);
                        } else {
                            throw ex;
                        }
                    }
                }
            } catch (Exception e) {
                // Reached when the retry limit is hit, for a non-busy SQL error, or for any other
                // exception such as one thrown while building a query.
                m_objErrorInfo = new ErrorInfo(23861, e);
                try {
                    if (objConn != null) {
                        objConn.rollback();
                        objConn = null;
                    }
                } catch (SQLException ex) {
                    return false;
                }
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException ex) {
                    }
                }
                if (objConn != null) {
                    try {
                        objConn.commit();
                        objConn.close();
                        objConn = null;
                    } catch (SQLException ex) {
                    }
                }
            }
            // Only reached after the outer catch has stored the error.
            return false;
        }
    }

    /**
     *
     * Rebuilds the device search list table without the SNMPv3 columns if any of them exist.
     * @return True if operation is successful, else False
     */
    public boolean RemoveSnmpV3ParametersFromDeviceSearchListTbl() {
        synchronized (m_Lock) {
            Connection objConn = null;
            Statement objStmt = null;
            String sQuery = "";
            int nRetryCount = 1;
            try {
                SQLite_COMMON objSQLite_COMMON = new SQLite_COMMON();
                while (true) {
                    try {
                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConn = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                        if (objConn == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
                        // A missing table is created from the current definition and the method
                        // ends there without the SNMPv3 column check.
                        if (!objDCASQLiteUtility.isTableExist(objConn, "DEV_SEARCH_ADDRESS_LIST")) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            sQuery = objSQLite_COMMON.getDeviceSearchListTableQuery();
                            if (sQuery == null) {
                                m_objErrorInfo = objSQLite_COMMON.getErrorInfo();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CommonManager-RemoveSnmpV3ParametersFromDeviceSearchListTbl()-getDeviceSearchListTableQuery(): Query: "
                                    + sQuery);
                            // Create table
                            if (!objDCASQLiteUtility.createTable(objConn, sQuery)) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConn.rollback();
                                return false;
                            }
                            objConn.commit();
                            objConn.close();
                            objConn = null;
                            return true;
                        }
                        DatabaseMetaData objDbMetaData = null;
                        ResultSet objUsNmRes = null;
                        ResultSet objCnNmRes = null;
                        ResultSet objPnRes = null;

                        //Check if table contains any of the SNMPv3 search columns
                        objDbMetaData = objConn.getMetaData();
                        // Three separate metadata lookups, one per SNMPv3 column; finding any one
                        // of them triggers the rebuild.
                        objUsNmRes = objDbMetaData.getColumns(null, null, "DEV_SEARCH_ADDRESS_LIST", "SNMPV3_SEARCH_USER_NAME");
                        objCnNmRes = objDbMetaData.getColumns(null, null, "DEV_SEARCH_ADDRESS_LIST", "SNMPV3_SEARCH_CONTEXT_NAME");
                        objPnRes = objDbMetaData.getColumns(null, null, "DEV_SEARCH_ADDRESS_LIST", "SNMPV3_SEARCH_PORT_NO");
                        // At least one SNMPv3 column exists.
                        if (objUsNmRes.next() || objCnNmRes.next() || objPnRes.next()) {
                            // Get the query to create the backup table.
                            sQuery = objSQLite_COMMON.GetQueryToCreateBackupTbl();
                            if (sQuery == null || sQuery.equals("")) {
                                m_objErrorInfo = objSQLite_COMMON.getErrorInfo();
                                return false;
                            }
                            // Execute the query to create backup table.
                            if (!objDCASQLiteUtility.createTable(objConn, sQuery)) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConn.rollback();
                                return false;
                            }
                            // Each step is committed before the next, so a failure in a later step
                            // does not undo earlier ones; the handlers roll back only the step in
                            // progress.
                            objConn.commit();
                            // The next step runs on a newly opened connection to the same path,
                            // which replaces the reference held so far.
                            objConn = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                            sQuery = objSQLite_COMMON.GetQueryToDropDeviceSearchAddressListTbl();
                            if (sQuery == null || sQuery.equals("")) {
                                m_objErrorInfo = objSQLite_COMMON.getErrorInfo();
                                return false;
                            }
                            // Execute the query to drop the table.
                            if (!objDCASQLiteUtility.alterTable(objConn, sQuery)) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConn.rollback();
                                return false;
                            }
                            objConn.commit();
                            objConn = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                            sQuery = objSQLite_COMMON.GetQueryToResetDeviceSearchAddressListTblName();
                            // Only null is rejected for the rename query, not the empty string.
                            if (sQuery == null) {
                                m_objErrorInfo = objSQLite_COMMON.getErrorInfo();
                                return false;
                            }
                            // Execute the query to reset the table name.
                            if (!objDCASQLiteUtility.alterTable(objConn, sQuery)) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConn.rollback();
                                return false;
                            }
                        }
                        // Reached both after a rebuild and when no SNMPv3 column was found; in the
                        // rebuild case this commit covers the rename.
                        objConn.commit();
                        objConn.close();
                        objConn = null;
                        return true;
                    } catch (SQLException ex) {
                        // Retried under the same busy rule; a retry restarts from the table check,
                        // so the column lookup reflects whatever steps were already committed.
                        ErrorInfo oErrorInfo = new ErrorInfo(27783, ex);
                        DCALogManager.Error("SQLITE\tRemoveSnmpV3ParametersFromDeviceSearchListTbl()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: "
                                + 2 + ")", oErrorInfo.getDetailErrorCode(), oErrorInfo.getException());

                        //if max retry count is not reached then retry
                        if (nRetryCount < 2
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == true) {
                            if (objConn != null) {
                                objConn.rollback();
                                objConn = null;
                            }
                            nRetryCount++;
                            Thread.sleep(100);
                        } else {
                            throw ex;
                        }
                    }
                }
            } catch (Exception e) {
                // Final failure code for this method, separate from the code logged for each SQL
                // error.
                m_objErrorInfo = new ErrorInfo(23879, e);
                try {
                    if (objConn != null) {
                        objConn.rollback();
                        objConn = null;
                    }
                } catch (SQLException ex) {
                    return false;
                }
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException ex) {
                    }
                }
                if (objConn != null) {
                    try {
                        objConn.commit();
                        objConn.close();
                        objConn = null;
                    } catch (SQLException ex) {
                    }
                }
            }
            return false;
        }
    }
    /**
     *
     * Creates the SNMP profile info table with the default SNMPv3 profile if the table is missing.
     * @return True if operation is successful, else False
     */
    public boolean CreateSnmpProfileInfoTable() {
        synchronized (m_Lock) {
            Connection objConn = null;
            int nRetryCount = 1;
            String sQuery = "";
            try {
                SQLite_COMMON objSQLite_COMMON = new SQLite_COMMON();
                while (true) {
                    try {
                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConn = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                        if (objConn == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
                        // Only a missing table triggers work; when the table exists the method
                        // returns true without looking at its rows.
                        if (!objDCASQLiteUtility.isTableExist(objConn, "SNMP_PROFILE_INFO")) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            sQuery = objSQLite_COMMON.GetSnmpProfileInfoCreateTableQuery();
                            if (sQuery == null) {
                                m_objErrorInfo = objSQLite_COMMON.getErrorInfo();
                                objConn.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CommonManager-CreateSnmpProfileInfoTable()-GetSnmpProfileInfoTableQuery: Query: " + sQuery);
                            // Create table
                            if (!objDCASQLiteUtility.createTable(objConn, sQuery)) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConn.rollback();
                                return false;
                            }
                            // The creation is committed before the default row is inserted, so if
                            // the insert query cannot be built the method returns false with the
                            // empty table already stored.
                            objConn.commit();
                            // The insert runs on a newly opened connection to the same path.
                            objConn = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                            sQuery = objSQLite_COMMON.GetQueryToInsertDefaultSnmpV3Profile();
                            if (sQuery == null || sQuery.equals("")) {
                                m_objErrorInfo = objSQLite_COMMON.getErrorInfo();
                                return false;
                            }
                            // The statement is local to this branch and is closed here, since this
                            // method has no statement for the finally block to close.
                            Statement objStmt = objConn.createStatement();
                            objStmt.executeUpdate(sQuery);
                            objStmt.close();
                            objStmt = null;
                            // The insert gets its own commit, separate from the one for the table
                            // creation.
                            objConn.commit();
                            objConn.close();
                            objConn = null;
                            return true;
                        }
                        // Existing table: returns true, and the finally block commits and closes
                        // the connection.
                        return true;
                    } catch (SQLException ex) {
                        // Same two-attempt busy retry as the other methods; a retry after the
                        // creation commit finds the table present and returns true at the
                        // existence check.
                        ErrorInfo oErrorInfo = new ErrorInfo(27784, ex);
                        DCALogManager.Error("SQLITE\tCreateSnmpProfileInfoTable()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: "
                                + 2 + ")", oErrorInfo.getDetailErrorCode(), oErrorInfo.getException());
                        //if max retry count is not reached then retry
                        if (nRetryCount < 2
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == true) {
                            if (objConn != null) {
                                objConn.rollback();
                                objConn = null;
                            }
                            nRetryCount++;
                            Thread.sleep(100);
                        } else {
                            throw ex;
                        }
                    }
                }
            } catch (Exception e) {
                // Any escaped exception lands here; the open connection is rolled back before
                // false is returned.
                m_objErrorInfo = new ErrorInfo(23886, e);
                try {
                    if (objConn != null) {
                        objConn.rollback();
                        objConn = null;
                    }
                } catch (SQLException ex) {
                    return false;
                }
            } finally {
                // Commits and closes any connection left open by an early return, ignoring errors.
                if (objConn != null) {
                    try {
                        objConn.commit();
                        objConn.close();
                        objConn = null;
                    } catch (SQLException ex) {
                    }
                }
            }
            // Only reached after the outer catch has recorded the failure.
            return false;
        }
    }
}
