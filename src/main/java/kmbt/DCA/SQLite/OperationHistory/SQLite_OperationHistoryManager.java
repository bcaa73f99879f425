/*
 * Stores, prunes and upgrades an SQLite operation-history database. Each public method takes one
 * class-wide lock and resolves the database file path with getOperationHistFilePath. It then opens
 * a connection through DCASQLiteUtility, creates any missing table, runs SQL text built by
 * SQLite_OPERATIONHISTORY and commits. A failure returns false and stores an ErrorInfo in
 * m_objErrorInfo, which callers read through getErrorInfo. An SQLException whose message starts
 * with the SQLITE_BUSY tag rolls back and reruns the whole attempt once after 100 ms; any other
 * SQLException, or a second busy one, reaches the outer catch, which rolls back and returns false.
 */
package kmbt.DCA.SQLite.OperationHistory;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.Utility.WindowsEnvironment;

/**
 * One instance may serve many calls. Its error slot belongs to that instance, while the lock and
 * the resolved path are static and so are shared by every instance in the process.
 */
public class SQLite_OperationHistoryManager {

    /**
     * These methods only ever assign this field and never clear it, so it holds the most recently
     * recorded error. Read it only after a false return, and note that some false returns leave it
     * unchanged.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Static, and overwritten at the start of every public method while m_Lock is held, so each
     * call uses the path it has just resolved.
     */
    private static String m_sOperationHistoryDBPath;
    /**
     * Static, so writes, deletes and the schema change from all instances run one at a time within
     * this JVM. It does not coordinate with other processes opening the same file, and those can
     * still make SQLite report busy.
     */
    private static final Object m_Lock = new Object();
    // SQLite busy errors are retried once after a short wait
    protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");

    /**
     * Returns the error of the last failing call on this instance, or null if nothing has been
     * recorded yet.
     */
    public ErrorInfo getErrorInfo() {
        return m_objErrorInfo;
    }

    /**
     * Inserts one history row for objOperationInfo into OPE_HISTORY_INFO. When the record carries
     * devices, it also inserts one OPE_HISTORY_DETAIL_INFO row per device, keyed by that row's
     * HIST_ID, all under one commit. Both tables are created first if absent, and the method
     * returns true only after the commit succeeds.
     */
    public boolean writeOperationHistData(OperationInfo objOperationInfo) {
        // The lock is held for the whole call, including the 100 ms retry pause, so another caller
        // blocks until this one finishes or fails.
        synchronized (m_Lock) {
            Connection objConnect = null;
            java.sql.Statement objStmt = null;
            java.sql.ResultSet objResultSet = null;
            String sQuery = "";
            SQLite_OPERATIONHISTORY objSQliteCreator = null;
            // Counts attempts, starting at 1. The check nRetryCount < 2 therefore allows exactly
            // one retry: a first busy failure raises the count to 2 and retries, and any failure
            // on the second attempt is rethrown.
            int nRetryCount = 1;
            Date dtStartTime = null;
            // -1 marks "not found". It stays negative when the latest-ID query returns no row, and
            // that aborts the write.
            Integer nHistID = -1;

            try {
                // Argument checks run before any file or database work, so a rejected call leaves
                // the database untouched.
                if (objOperationInfo == null) {
                    m_objErrorInfo = new ErrorInfo(23195, "writeOperationHistData: OperationInfo Argument Error");
                    return false;
                }

                // Only the start time is checked here. The rest of the record is handled, if at
                // all, when getOperationHistoryAddQuery builds the insert text.
                dtStartTime = objOperationInfo.getStartTime();
                if (dtStartTime == null) {
                    m_objErrorInfo = new ErrorInfo(23196, "writeOperationHistData: Invalid operation start time (dtStartTime == null)");
                    return false;
                }

                // An empty result means getOperationHistFilePath has already stored the reason in
                // m_objErrorInfo, so this return adds no error of its own.
                m_sOperationHistoryDBPath = getOperationHistFilePath();
                if (m_sOperationHistoryDBPath == null || m_sOperationHistoryDBPath.isEmpty()) {
                    return false;
                }

                // Created once and kept across retries. Its getErrorInfo is how failures inside
                // getSQliteConnection, isTableExist and createTable are reported back.
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                // The loop is left only by a return or by a rethrown exception. The busy branch of
                // the catch below falls through and loops back for the second attempt.
                while (true) {
                    try {
                        objSQliteCreator = new SQLite_OPERATIONHISTORY();

                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sOperationHistoryDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
                        // A false result from isTableExist means either a missing table or a
                        // failed check. A non-null utility error tells the two apart, and only the
                        // missing case goes on to create the table.
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "OPE_HISTORY_INFO")) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            // Operation History Table Create
                            sQuery = objSQliteCreator.createOperationHistoryTableQurey();
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            // Each generated query is traced before it runs, so the log shows the
                            // exact SQL of the step that failed.
                            DCALogManager.Trace("SQLITE"
                                    + "	SQLite_OperationHistoryManager-writeOperationHistData()-"
                                    + "createOperationHistoryTableQurey: Query: " + sQuery);
                            if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                        }

                        // The detail table is ensured even when this record has no devices, so
                        // after a first successful write both tables exist.
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "OPE_HISTORY_DETAIL_INFO")) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            // Device Information Table Create
                            sQuery = objSQliteCreator.createOpeHistoryDetailInfoTableQuery();
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE"
                                    + "	SQLite_OperationHistoryManager-writeOperationHistData()-"
                                    + "createOpeHistoryDetailInfoTableQuery: Query: " + sQuery);
                            // If this create fails, the method returns without a rollback, and the
                            // finally block still commits and closes the connection.
                            if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                        }

                        // Created only after both tables exist. The same statement serves the
                        // insert, the ID query and every device insert.
                        objStmt = objConnect.createStatement();

                        sQuery = objSQliteCreator.getOperationHistoryAddQuery(objOperationInfo);

                        // If the insert text cannot be built, the attempt ends with the builder's
                        // error. The rollback discards any uncommitted work on this connection
                        // before the finally block commits and closes it.
                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }
                        DCALogManager.Trace("SQLITE"
                                + "	SQLite_OperationHistoryManager-writeOperationHistData()-"
                                + "getOperationHistoryAddQuery: Query: " + sQuery);
                        // The history row is written but not committed; it becomes durable only at
                        // the commit below.
                        objStmt.executeUpdate(sQuery);

                        //Get Latest ID and insert device information
                        if (objOperationInfo.getDeviceList() != null
                                && objOperationInfo.getDeviceList().getDeviceInformation() != null
                                && objOperationInfo.getDeviceList().getDeviceInformation().size() > 0) {
                            // get latest ID
                            sQuery = objSQliteCreator.getOperationHistoryLatestIDQuery();
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE"
                                    + "	SQLite_OperationHistoryManager-writeOperationHistData()-"
                                    + "getOperationHistoryLatestIDQuery: Query: "
                                    + sQuery);
                            // Runs on the same connection before the commit, so the uncommitted
                            // row just inserted is visible to it. Which row counts as latest is
                            // decided by the text that getOperationHistoryLatestIDQuery builds.
                            objResultSet = objStmt.executeQuery(sQuery);
                            // Only the first returned row is read. With no row, nHistID keeps its
                            // -1.
                            if (objResultSet.next()) {
                                nHistID = objResultSet.getInt("HIST_ID");
                            }
                            // This false return rolls back the history insert but does not assign
                            // m_objErrorInfo.
                            if (nHistID < 0) {
                                objConnect.rollback();
                                return false;
                            }
                            //Insert each device into the detail info table
                            for (int nDevCnt = 0; nDevCnt < objOperationInfo.getDeviceList().getDeviceInformation().size(); nDevCnt++) {
                                // Devices are taken in list order, and each element is cast to
                                // DeviceInformation; a ClassCastException here lands in the outer
                                // catch as error 23190. For a record with three devices, the
                                // attempt runs one history insert, one ID query and three detail
                                // inserts, then a single commit.
                                sQuery = objSQliteCreator.getOperationHistoryDetailInfoAddQuery(nHistID, objOperationInfo.getDeviceList().getDeviceInformation().get(nDevCnt));
                                if (sQuery == null) {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                                DCALogManager.Trace("SQLITE"
                                        + "	SQLite_OperationHistoryManager-writeOperationHistData()-"
                                        + "getOperationHistoryDetailInfoAddQuery: Query: "
                                        + sQuery);
                                objStmt.executeUpdate(sQuery);
                            }
                        }

                        // Each resource is set to null right after closing, so the finally block,
                        // which acts on any non-null resource, does not close or commit it a
                        // second time.
                        objStmt.close();
                        objStmt = null;

                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                        return true;
                    } catch (SQLException ex) {

                        // Built only to feed the log line. m_objErrorInfo is set later, by the
                        // outer catch, and only if the exception is rethrown.
                        ErrorInfo objErroInfo = new ErrorInfo(27450, ex);

                        DCALogManager.Error("SQLITE	writeOperationHistData()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());

                        // Example: a busy failure on the first attempt has nRetryCount 1 and a
                        // matching message, so the method rolls back, raises the count to 2 and
                        // sleeps. A failure of any kind on the second attempt is rethrown.
                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                            if (objStmt != null) {
                                objStmt.close();
                                objStmt = null;
                            }
                            if (objConnect != null) {
                                // The rolled-back connection is closed so the next attempt opens
                                // a new one through getSQliteConnection.
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            nRetryCount++;
                            // An interruption during this pause throws InterruptedException, which
                            // the outer catch turns into error 23190 and a false return.
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                        } else {
                            // Non-busy errors are never retried; rethrowing sends them to the
                            // outer catch.
                            throw ex;
                        }
                    }
                }
            } catch (Exception ex) {
                // Every failure not handled inside the loop ends here with code 23190, including
                // rethrown SQLExceptions. The rollback is best effort, and its own SQLException is
                // ignored so that false is still returned.
                m_objErrorInfo = new ErrorInfo(23190, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                } catch (SQLException e) {
                }
                return false;
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException ex) {
                    }
                }
                // The connection is non-null here only after an early return that did not close
                // it, such as a failed table creation or a missing query. Those paths still get a
                // commit and close, and errors from either are ignored.
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException ex) {
                    }
                }
            }
        }
    }

    /**
     * Writes every record of lstOperationInfo in one transaction, each history row followed by its
     * device rows, the same way the single-record overload handles one record. An empty list still
     * opens the database, creates missing tables and returns true after an empty commit.
     */
    public boolean writeOperationHistData(List<OperationInfo> lstOperationInfo) {
        synchronized (m_Lock) {
            Connection objConnect = null;
            java.sql.Statement objStmt = null;
            java.sql.ResultSet objResultSet = null;
            String sQuery = "";
            SQLite_OPERATIONHISTORY objSQliteCreator = null;
            int nRetryCount = 1;
            Date dtStartTime = null;
            Integer nHistID = -1;

            try {
                if (lstOperationInfo == null) {
                    m_objErrorInfo = new ErrorInfo(23197, "writeOperationHistData: OperationInfo Argument Error(lstOperationInfo == null)");
                    return false;
                }

                m_sOperationHistoryDBPath = getOperationHistFilePath();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                if (m_sOperationHistoryDBPath == null || m_sOperationHistoryDBPath.isEmpty()) {
                    return false;
                }

                // All start times are checked before the database is opened, so one record without
                // a start time rejects the whole list with 23198 and nothing is written.
                for (int nIndex = 0; nIndex < lstOperationInfo.size(); nIndex++) {
                    if (lstOperationInfo.get(nIndex) == null) {
                        continue;
                    }
                    dtStartTime = lstOperationInfo.get(nIndex).getStartTime();
                    if (dtStartTime == null) {
                        m_objErrorInfo = new ErrorInfo(23198, "writeOperationHistData: Invalid operation start time (dtStartTime == null)");
                        return false;
                    }
                }

                // A retry reruns the full list, because the busy rollback discarded every row
                // written by the failed attempt.
                while (true) {
                    try {
                        objSQliteCreator = new SQLite_OPERATIONHISTORY();

                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sOperationHistoryDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "OPE_HISTORY_INFO")) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            // Operation History Table Create
                            sQuery = objSQliteCreator.createOperationHistoryTableQurey();
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE"
                                    + "	SQLite_OperationHistoryManager-writeOperationHistData()-"
                                    + "createOperationHistoryTableQurey: Query: " + sQuery);
                            if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                        }

                        if (!objDCASQLiteUtility.isTableExist(objConnect, "OPE_HISTORY_DETAIL_INFO")) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            // Device Information Table Create
                            sQuery = objSQliteCreator.createOpeHistoryDetailInfoTableQuery();
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE"
                                    + "	SQLite_OperationHistoryManager-writeOperationHistData()-"
                                    + "createOpeHistoryDetailInfoTableQuery: Query: " + sQuery);
                            if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                        }
                        objStmt = objConnect.createStatement();

                        // Records share one statement and one commit. For a list of two records
                        // where the first has two devices and the second none, the attempt runs
                        // two history inserts, one ID query, two detail inserts and one commit.
                        for (int nIndex = 0; nIndex < lstOperationInfo.size(); nIndex++) {

                            OperationInfo objOperationInfo = lstOperationInfo.get(nIndex);
                            // A null record is skipped, and so is a record whose insert text
                            // cannot be built. Neither case sets an error, and the rest of the
                            // list is still written.
                            if (objOperationInfo != null) {
                                sQuery = objSQliteCreator.getOperationHistoryAddQuery(objOperationInfo);
                                if (sQuery != null) {
                                    DCALogManager.Trace("SQLITE"
                                            + "	SQLite_OperationHistoryManager-writeOperationHistData()-"
                                            + "getOperationHistoryAddQuery: Query: " + sQuery);
                                    objStmt.executeUpdate(sQuery);

                                    //Get Latest ID and insert device information
                                    if (objOperationInfo.getDeviceList() != null
                                            && objOperationInfo.getDeviceList().getDeviceInformation() != null
                                            && objOperationInfo.getDeviceList().getDeviceInformation().size() > 0) {
                                        // get latest ID
                                        sQuery = objSQliteCreator.getOperationHistoryLatestIDQuery();
                                        if (sQuery == null) {
                                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                            objConnect.rollback();
                                            return false;
                                        }
                                        DCALogManager.Trace("SQLITE"
                                                + "	SQLite_OperationHistoryManager-writeOperationHistData()-"
                                                + "getOperationHistoryLatestIDQuery: Query: " + sQuery);
                                        // Executing a new query on the same statement closes its
                                        // previous ResultSet, so each record's ID lookup replaces
                                        // the last one.
                                        objResultSet = objStmt.executeQuery(sQuery);
                                        if (objResultSet.next()) {
                                            nHistID = objResultSet.getInt("HIST_ID");
                                        }
                                        // A lookup failure rolls back every record written so far
                                        // in this attempt, not only the current one.
                                        if (nHistID < 0) {
                                            objConnect.rollback();
                                            return false;
                                        }
                                        //Insert each device into the detail info table
                                        for (int nDevCnt = 0; nDevCnt < objOperationInfo.getDeviceList().getDeviceInformation().size(); nDevCnt++) {
                                            sQuery = objSQliteCreator.getOperationHistoryDetailInfoAddQuery(nHistID, objOperationInfo.getDeviceList().getDeviceInformation().get(nDevCnt));
                                            if (sQuery == null) {
                                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                                objConnect.rollback();
                                                return false;
                                            }
                                            DCALogManager.Trace("SQLITE"
                                                    + "	SQLite_OperationHistoryManager-writeOperationHistData()-"
                                                    + "getOperationHistoryDetailInfoAddQuery: Query: " + sQuery);
                                            objStmt.executeUpdate(sQuery);
                                        }
                                    }
                                }
                            }
                        }
                        objStmt.close();
                        objStmt = null;

                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                        return true;
                    } catch (SQLException ex) {
                        // Same logging and single retry as the single-record overload, with detail
                        // code 27451 instead of 27450.
                        ErrorInfo objErroInfo = new ErrorInfo(27451, ex);

                        DCALogManager.Error("SQLITE	writeOperationHistData()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                            if (objStmt != null) {
                                objStmt.close();
                                objStmt = null;
                            }
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            nRetryCount++;
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                        } else {
                            throw ex;
                        }
                    }
                }
            } catch (Exception ex) {
                // The outer failure code for the list overload is 23191.
                m_objErrorInfo = new ErrorInfo(23191, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                } catch (SQLException e) {
                }
                return false;
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException ex) {
                    }
                }
                // As in the single-record overload, only early returns reach this commit with the
                // connection still open.
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException ex) {
                    }
                }
            }
        }
    }

    /**
     * Deletes the history rows selected by dtStartDate and the detail rows linked to them by
     * HIST_ID, in one commit. A missing history table counts as nothing to delete: the method
     * returns true without creating any table.
     */
    public boolean deleteOperationHistoryData(Date dtStartDate) {
        synchronized (m_Lock) {

            Connection objConnect = null;
            java.sql.Statement objStmt = null;
            java.sql.ResultSet objResultSet = null;
            String sQuery = "";
            SQLite_OPERATIONHISTORY objSQliteCreator = null;
            int nRetryCount = 1;
            Integer nHistID = -1;
            List<Integer> lstHistID = null;
            // Cleared when the detail table does not exist, which skips both the ID collection and
            // the detail delete.
            boolean bDelDetailInfo = true;

            try {
                if (dtStartDate == null) {
                    m_objErrorInfo = new ErrorInfo(23623, "deleteOperationHistoryData: OperationInfo Argument Error(deStartDate == null)");
                    return false;
                }

                m_sOperationHistoryDBPath = getOperationHistFilePath();

                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                if (m_sOperationHistoryDBPath == null || m_sOperationHistoryDBPath.isEmpty()) {
                    return false;
                }
                while (true) {
                    try {

                        objSQliteCreator = new SQLite_OPERATIONHISTORY();

                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sOperationHistoryDBPath);

                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "OPE_HISTORY_INFO")) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            // No table is created on this path; the finally block commits and
                            // closes the still-open connection.
                            return true;
                        }
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "OPE_HISTORY_DETAIL_INFO")) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            // History rows can still be deleted without the detail table; only the
                            // detail steps are skipped.
                            bDelDetailInfo = false;
                        }
                        objStmt = objConnect.createStatement();

                        //Collect the history IDs whose detail rows are to be deleted
                        if (bDelDetailInfo) {
                            // The IDs must be read before the history rows are deleted below,
                            // because afterwards the rows that link them to detail rows are gone.
                            lstHistID = new ArrayList<Integer>();
                            sQuery = objSQliteCreator.getOperationHistoryDeleteIDQuery(dtStartDate);
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE"
                                    + "	SQLite_OperationHistoryManager-deleteOperationHistoryData()-"
                                    + "getOperationHistoryDeleteIDQuery: Query: " + sQuery);
                            objResultSet = objStmt.executeQuery(sQuery);
                            while (objResultSet.next()) {
                                nHistID = objResultSet.getInt("HIST_ID");
                                // Only positive IDs are kept; zero and negative HIST_ID values are
                                // skipped.
                                if (nHistID > 0) {
                                    lstHistID.add(nHistID);
                                }
                            }
                        }

                        //Delete information from the operation history table
                        sQuery = objSQliteCreator.getOperationHistoryInfoDelete(dtStartDate);

                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            return false;
                        }
                        DCALogManager.Trace("SQLITE"
                                + "	SQLite_OperationHistoryManager-deleteOperationHistoryData()-"
                                + "getOperationHistoryInfoDelete: Query: " + sQuery);
                        objStmt.executeUpdate(sQuery);

                        //Delete information from the detail info table
                        if (bDelDetailInfo && lstHistID != null && lstHistID.size() > 0) {
                            // All collected IDs go into one delete. For IDs 4, 7 and 9, a single
                            // statement built by getOperationHistoryDetailInfoDelete removes the
                            // detail rows of all three. It runs only when at least one ID was
                            // collected.
                            sQuery = objSQliteCreator.getOperationHistoryDetailInfoDelete(lstHistID);

                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                // This return has no rollback, so the history delete above is
                                // still pending and the finally block commits it, leaving the
                                // matching detail rows in place.
                                return false;
                            }
                            DCALogManager.Trace("SQLITE"
                                    + "	SQLite_OperationHistoryManager-deleteOperationHistoryData()-"
                                    + "getOperationHistoryDetailInfoDelete: Query: " + sQuery);
                            objStmt.executeUpdate(sQuery);
                        }
                        objStmt.close();
                        objStmt = null;

                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;

                        return true;
                    } catch (SQLException ex) {
                        ErrorInfo objErroInfo = new ErrorInfo(27452, ex);

                        DCALogManager.Error("SQLITE	deleteOperationHistoryData()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                            if (objStmt != null) {
                                objStmt.close();
                                objStmt = null;
                            }
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            nRetryCount++;
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                        } else {
                            throw ex;
                        }
                    }
                }
            } catch (Exception ex) {
                // The outer failure code for the delete is 23624. A rethrown non-busy error or an
                // interrupted retry pause lands here.
                m_objErrorInfo = new ErrorInfo(23624, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                } catch (SQLException e) {
                }
                return false;
            } finally {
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
                    } catch (SQLException ex) {
                    }
                }
            }
        }
    }

    /**
     * Ensures OPE_HISTORY_DETAIL_INFO exists and has a MANUFACTURE column. It creates the table
     * when absent; otherwise it adds the column when the metadata lookup finds none. Returns true
     * when the table was created, the column already existed or the column was added.
     */
    public boolean AlterOperationHistoryDetailInfo() {
        synchronized (m_Lock) {

            Connection objConnect = null;
            java.sql.Statement objStmt = null;
            String sQuery = "";
            SQLite_OPERATIONHISTORY objSQliteCreator = null;
            DatabaseMetaData MetaData = null;
            ResultSet objResultSet = null;
            int nRetryCount = 1;

            try {

                // Created once outside the loop, so both attempts share the same query builder.
                objSQliteCreator = new SQLite_OPERATIONHISTORY();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                while (true) {
                    try {
                    	// Unlike the other methods, the path is resolved inside the loop, so a
                    	// busy retry resolves it again.
                    	m_sOperationHistoryDBPath = getOperationHistFilePath();

	                    if (m_sOperationHistoryDBPath == null || m_sOperationHistoryDBPath.isEmpty()) {
	                        return false;
	                    }

                        // A null connection means the utility has stored the reason, which is
                        // copied into m_objErrorInfo.
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sOperationHistoryDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "OPE_HISTORY_DETAIL_INFO")) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            // Device Information Table Create
                            sQuery = objSQliteCreator.createOpeHistoryDetailInfoTableQuery();
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE"
                                    + "	SQLite_OperationHistoryManager-AlterOperationHistoryDetailInfo()-"
                                    + "createOpeHistoryDetailInfoTableQuery: Query: " + sQuery);
                            if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            // The new table is committed as created. Its columns come from
                            // createOpeHistoryDetailInfoTableQuery and are not checked for
                            // MANUFACTURE here.
                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                            return true;
                        } else {
                            MetaData = objConnect.getMetaData();
                            // Asks the driver's metadata for a column named MANUFACTURE on the
                            // detail table; an empty result means the column is missing.
                            objResultSet = MetaData.getColumns(null, null, "OPE_HISTORY_DETAIL_INFO", "MANUFACTURE");

                            if (!objResultSet.next()) {
                                sQuery = objSQliteCreator.getAlterOperationHistoryDetailInfoToAddDeviceManufactureColumnQuery();
                                // A missing query ends the call with the builder's error; nothing
                                // has been changed on this connection yet.
                                if (sQuery == null || sQuery == "") {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    return false;
                                }
                                // On failure the rollback discards the change, and the finally
                                // block then commits and closes the connection.
                                if (!objDCASQLiteUtility.alterTable(objConnect, sQuery)) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                            }

                            // Reached both when the column already existed and when it was just
                            // added.
                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;

                            return true;
                        }
                    } catch (SQLException ex) {
                        // Detail code 27453 in the log and outer code 23789 identify this method.
                        ErrorInfo objErroInfo = new ErrorInfo(27453, ex);

                        DCALogManager.Error("SQLITE	AlterOperationHistoryDetailInfo()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            nRetryCount++;
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                        } else {
                            throw ex;
                        }
                    }
                }

            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23789, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                } catch (SQLException e) {
                }
                return false;
            } finally {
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
                    } catch (SQLException ex) {
                    }
                }
            }
        }
    }

    /**
     * Builds the full path of OperationHistory.db inside the operation-history directory that
     * DCAUtility derives from an OS-specific base path. On an unsupported OS or any exception, it
     * stores the matching error code in m_objErrorInfo and returns an empty string, never null.
     */
    private String getOperationHistFilePath() {
        DCAUtility objUtil = null;
        EnOSType enOSType = EnOSType.NOTSUPPORTED;
        String sCommEnvPath = "";
        String sDirectory = "";
        String sFilePath = "";

        try {
            objUtil = new DCAUtility();
            enOSType = objUtil.getOSType();

            // Only WINDOWS and LINUX are handled. Any other value, including the initial
            // NOTSUPPORTED, yields error 23199 and an empty path.
            switch (enOSType) {
                case WINDOWS:
                    // On Windows the base path comes from WindowsEnvironment.getPath with the
                    // argument 35 as given; on Linux a fixed constant from DCAUtility is used
                    // instead.
                    sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
                    sDirectory = objUtil.getOperationHistDirectory(sCommEnvPath);
                    break;
                case LINUX:
                    sDirectory = objUtil.getOperationHistDirectory(DCAUtility.DEF_LINUX_COMMON_ENV_PATH);
                    break;
                default:
                    m_objErrorInfo = new ErrorInfo(23199, "getOperationHistFilePath: This OS is not supported");
                    return "";
            }

            // The file name is appended with the platform separator, so a directory D yields
            // D/OperationHistory.db on Linux and D\OperationHistory.db on Windows. A null
            // directory becomes the text "null" here rather than raising an error.
            sFilePath = sDirectory + File.separator + "OperationHistory.db";

            return sFilePath;

        } catch (IllegalArgumentException ex) {
            // Each exception kind gets its own code: 23192 for IllegalArgumentException, 23193 for
            // NullPointerException and 23194 for anything else. All of them fall through to the
            // empty return.
            m_objErrorInfo = new ErrorInfo(23192, ex);
        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(23193, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(23194, ex);
        }
        return "";
    }
}
