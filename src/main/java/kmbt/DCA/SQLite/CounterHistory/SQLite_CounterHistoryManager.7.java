/*
 * Prunes counter history kept in one SQLite database and keeps each device's recorded history
 * period in step with the rows that remain. deleteOptionData removes OPTION_INFO rows older than a
 * save term. It then reads the earliest and latest surviving DCA_DATETIME and either narrows the
 * device's option period or drops it. deleteCounterDataFile wipes one counter table for a device,
 * but only when the caller's copy of that period still matches the stored one. Both methods hold
 * one class-wide lock, open a fresh connection per attempt, retry a SQLITE_BUSY failure once after
 * 100 ms, and report failure through m_objErrorInfo and a false return rather than by throwing.
 */
package kmbt.DCA.SQLite.CounterHistory;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.File.CounterHistory.HistoryPeriodData;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.TcpIpComm.DataType;

/**
 * 
 * SQLite_CounterHistoryManager. This class provides counter history management API using SQLite
 * database.
 * 
 */
public class SQLite_CounterHistoryManager {

    /**
     * Anchored with ^ and used through find(), so an SQLException counts as retryable only when
     * its message begins with the literal [SQLITE_BUSY] tag; the same tag appearing later in the
     * message does not match.
     */
    protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");

    /**
     * Static, so every instance loaded with this class shares it and the two public methods never
     * touch the database at the same time, even from different manager objects; the retry sleep
     * happens while the lock is held, so other callers wait through it.
     */
    private static final Object m_Lock = new Object();

    /**
     * Last error reported in a function.
     */
    private ErrorInfo m_objErrorInfo;

    /**
     * This method deletes option data older than the save term and updates the option history period of the device.
     * 
     * @param sDeviceID
     *            DeviceID.
     * @param nSaveTerm
     *            Save term(days).
     * @param bDeleteFile
     *            Passed to deleteDevCntrData() as bDelEmptyNode when no option data is left.
     * @param bNoCntrData
     *            Set to <code>true</code> when the device has no counter history data left.
     * @return if success, return <code>true</code>; Otherwise <code>false</code>.
     */
    public boolean deleteOptionData(String sDeviceID, int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData) {

        // Argument checks, the retry loop and all cleanup run under the shared lock.
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sDBPath = "";
            String sQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            DeviceCnterInfo objDevInfo = null;
            // Attempts are counted from 1 and the catch below retries only while the count is
            // below 2, so the body runs at most twice.
            int nRetryCount = 1;
            HistoryPeriodData objHistPerData = null;
            Calendar dtTimeLine = null;
            Date dtMinStart = null;
            Date dtMaxEnd = null;
            Date dtDateLine = null;
            DeviceCnterInfo objDeviceInfo = null;

            try {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                objHistPerData = new HistoryPeriodData();
                dtTimeLine = new GregorianCalendar();
                dtDateLine = new Date();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                // Checking argument for object status.
                if (sDeviceID == null || sDeviceID.isEmpty()) {
                    // Validation failures set m_objErrorInfo and return before any connection
                    // exists, so nothing has to be rolled back.
                    m_objErrorInfo = new ErrorInfo(23669,
                            "deleteOptionData - Invalid Function Argument(sDeviceID)");

                    return false;
                }

                // Zero or a negative term is rejected, so the cutoff computed below always lies in
                // the past.
                if (nSaveTerm <= 0) {
                    m_objErrorInfo = new ErrorInfo(23670,
                            "deleteOptionData - Invalid Function Argument(nSaveTerm)");

                    return false;
                }

                // A null or empty path returns false without setting m_objErrorInfo here; any
                // error detail has to come from getCounterDataSQLiteDBPath itself.
                sDBPath = getCounterDataSQLiteDBPath();
                if (sDBPath == null || sDBPath.isEmpty()) {
                    return false;
                }

                // The cutoff is the current moment minus nSaveTerm days with the time of day kept;
                // a term of 30 used at noon gives noon thirty days earlier, and this value
                // replaces the dtDateLine set above.
                dtTimeLine.add(Calendar.DATE, -nSaveTerm);
                dtDateLine = dtTimeLine.getTime();

                // Each pass opens its own connection and ends by returning, by rethrowing a
                // non-busy or second SQLException, or by looping once more after a busy error.
                while (true) {
                    try {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

                            return false;
                        }

                        // One Statement serves the delete and both aggregate queries; running the
                        // second query closes the first ResultSet under JDBC rules, which does no
                        // harm because it has been fully read by then.
                        objStmt = objConnect.createStatement();

                        // A false from isTableExist can mean either a missing table or a failed
                        // check, so the utility's own error is preferred when it set one and 23671
                        // is used otherwise.
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "OPTION_INFO")) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            } else {
                                m_objErrorInfo = new ErrorInfo(23671, "deleteOptionData(): OPTION_INFO table is not exist");
                                return false;
                            }
                        }

                        // Delete option data.
                        sQuery = objSQliteCreator.getOptionDataDeleteQuery(sDeviceID, dtDateLine);
                        // A null query means the query builder failed; its error is copied and the
                        // connection rolled back before returning.
                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteOptionData()-getOptionDataDeleteQuery: Query: " + sQuery);

                        // Old rows go first so that the minimum and maximum read next describe
                        // only the data that survives the cutoff.
                        objStmt.executeUpdate(sQuery);

                        // Get Min DCA DateTime.
                        sQuery = objSQliteCreator.getMinDCADateTimeQuery(sDeviceID, "DCA_DATETIME", "OPTION_INFO", "DEVICE_ID");
                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteOptionData()-getMinDCADateTimeQuery: Query: " + sQuery);

                        // Reads the earliest remaining option timestamp for this device.
                        objResultSet = objStmt.executeQuery(sQuery);
                        if (objResultSet == null) {
                            m_objErrorInfo = new ErrorInfo(23672,
                                    "Invalid result set. ((objResultSet == null)");

                            return false;
                        }

                        // If the query yields no row dtMinStart stays null; if it yields several,
                        // the last one read wins.
                        while (objResultSet.next()) {
                            String sMinDate = objResultSet.getString("MIN_DCA_DATETIME");
                            dtMinStart = convertStringToDate(sMinDate);
                        }

                        // Get Max DCA DateTime.
                        sQuery = objSQliteCreator.getMaxDCADateTimeQuery(sDeviceID, "DCA_DATETIME", "OPTION_INFO", "DEVICE_ID");
                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteOptionData()-getMaxDCADateTimeQuery: Query: " + sQuery);

                        objResultSet = objStmt.executeQuery(sQuery);
                        if (objResultSet == null) {
                            m_objErrorInfo = new ErrorInfo(23673,
                                    "Invalid result set. ((objResultSet == null)");

                            return false;
                        }

                        // Same pattern for the latest remaining timestamp; together the two dates
                        // become the new option history period.
                        while (objResultSet.next()) {
                            String sMaxDate = objResultSet.getString("MAX_DCA_DATETIME");
                            dtMaxEnd = convertStringToDate(sMaxDate);
                        }

                        // Both dates null means no option rows remain for the device, so its
                        // option period is removed instead of updated, with bDeleteFile passed on
                        // as bDelEmptyNode.
                        if (dtMinStart == null && dtMaxEnd == null) {
                            objDeviceInfo = deleteDevCntrData(objConnect, sDeviceID, EnClassification.Option, bDeleteFile);
                            // A null result counts as success only while m_objErrorInfo is null;
                            // with an error present the work is rolled back and false returned.
                            if (objDeviceInfo == null) {
                                if (m_objErrorInfo == null) {
                                    return true;
                                }
                                objConnect.rollback();
                                return false;
                            } else if (objDeviceInfo.getTotalCntrHistPeriod() == null && objDeviceInfo.getSizeCntrHistPeriod() == null
                                            && objDeviceInfo.getSupplyCntrHistoryPeriod() == null && objDeviceInfo.getEcoCntrHistoryPeriod() == null
                                            && objDeviceInfo.getDevStatusHistory() == null && objDeviceInfo.getDevROMHistoryPeriod() == null
                                            && objDeviceInfo.getDevOptionHistoryPeriod() == null) {
                                // The flag is set only when all seven history periods are gone,
                                // meaning the device has no history of any kind left; otherwise
                                // bNoCntrData is left as it was, not set to false.
                                bNoCntrData.setValue(true);
                            }
                        } else if (dtMinStart != null && dtMaxEnd != null) {
                            // Example: rows stamped on the 3rd, 10th and 20th with a cutoff on the
                            // 5th lose the 3rd in the delete above, so the option period becomes
                            // the 10th to the 20th.
                            objHistPerData.setStartDate(dtMinStart);
                            objHistPerData.setEndDate(dtMaxEnd);
                            objDevInfo = updateDevCntrData(objConnect, sDeviceID, EnClassification.Option, objHistPerData);
                            if (objDevInfo == null) {
                                return false;
                            }
                        } else {
                            // Exactly one null date cannot form a period, so the pair is reported
                            // as an invalid range with 23674.
                            m_objErrorInfo = new ErrorInfo(23674,
                                            "deleteOptionData - Invalid counter history data range");
                            return false;
                        }
                        // Close Statement.
                        objStmt.close();
                        // Nulling each reference right after closing it keeps the finally block
                        // from committing or closing it a second time.
                        objStmt = null;

                        // Commit transaction.
                        objConnect.commit();

                        // Close the connection obtained.
                        objConnect.close();
                        objConnect = null;

                        return true;
                    } catch (SQLException ex) {
                        // Every SQLException is logged with its attempt number before deciding
                        // whether to retry.
                        ErrorInfo objErroInfo = new ErrorInfo(27620, ex);

                        DCALogManager.Error(
                                        "SQLITE\tdeleteOptionData()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                        objErroInfo.getDetailErrorCode(),
                                        objErroInfo.getException());

                        // Only a SQLITE_BUSY error is retried, and not more than twice in total.
                        if (nRetryCount >= 2
                                        || !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {

                            // A non-busy error, or any error on the second attempt, goes to the
                            // outer catch, which records 23675, rolls back and returns false.
                            throw ex;
                        }

                        // Before retry, rollback this transaction.
                        if (objConnect != null) {
                            // The failed attempt's work is rolled back and the reference cleared
                            // so that the next pass obtains a new connection.
                            objConnect.rollback();
                            objConnect = null;
                        }

                        // If not reach MAX_RETRY, try one more
                        nRetryCount++;
                        // An interrupt during this pause throws InterruptedException, which the
                        // outer catch turns into a 23675 failure.
                        Thread.sleep(100L);
                    }
                }
            } catch (Exception ex) {
                // Catches rethrown SQL errors, an interrupted sleep and any runtime exception, and
                // turns each into error 23675 and a false return.
                m_objErrorInfo = new ErrorInfo(23675, ex);

                try {
                    // Rollback failures are swallowed because the original error has already been
                    // recorded in m_objErrorInfo.
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                } catch (SQLException exSql) {
                    ;
                } // Ignore.

                // The finally block still runs after this return, but it finds objConnect null
                // once the rollback above succeeded.
                return false;

            } finally {
                // Closing the Statement.
                if (objStmt != null) {
                    // Closes any Statement left open by an early return or a failure; close errors
                    // are ignored.
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException sqle) {
                        ;
                    } // Ignore.
                }

                // Committing transaction and Closing the connection.
                if (objConnect != null) {
                    // A connection still open here, for example after an early return inside the
                    // loop, is committed and then closed; errors from either call are ignored so
                    // they cannot change the method's return value.
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException sqle) {
                        ;
                    } // Ignore.
                }
            }
        }
    }

    /**
     * This method deletes the counter data of a device when its history period has not changed.
     * 
     * @param objDevInfo
     *            DeviceCnterInfo instance.
     * @param enCntrType
     *            EnClassification.
     * @param bNoCntrData
     *            Set to <code>true</code> when the device has no counter history data left.
     * @return if success, return <code>true</code>; Otherwise <code>false</code>.
     */
    public boolean deleteCounterDataFile(DeviceCnterInfo objDevInfo, EnClassification enCntrType, DataType<Boolean> bNoCntrData) {

        // Same lock as deleteOptionData, so option pruning and counter deletion never interleave.
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            String sDBPath = "";
            String sQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            // Same two-attempt retry budget as deleteOptionData.
            int nRetryCount = 1;
            DeviceCnterInfo objDeviceInfo = null;
            DeviceCnterInfo objLatestDevInfo = null;
            DataType<Boolean> bDevExist = null;
            HistoryPeriodData objOldDataRange = null;
            HistoryPeriodData objLatestDataRange = null;
            String sTableName = "";

            try {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                // Checking argument for object status.
                if (objDevInfo == null) {
                    m_objErrorInfo = new ErrorInfo(23385,
                                    "deleteCounterDataFile - Invalid Function Argument(objDevInfo)");

                    return false;
                }

                if (enCntrType == null) {
                    m_objErrorInfo = new ErrorInfo(23386,
                                    "deleteCounterDataFile - Invalid Function Argument(enCntrType)");

                    return false;
                }

                // bNoCntrData must be non-null because the method may write through it after the
                // deletes.
                if (bNoCntrData == null) {
                    m_objErrorInfo = new ErrorInfo(23387,
                                    "deleteCounterDataFile - Invalid Function Argument(bNoCntrData)");

                    return false;
                }

                // As in deleteOptionData, a missing path returns false with no error set here.
                sDBPath = getCounterDataSQLiteDBPath();
                if (sDBPath == null || sDBPath.isEmpty()) {
                    return false;
                }

                while (true) {
                    try {
                        // Get SQLite connection and delete data.
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

                            return false;
                        }

                        // Get DeviceCounterInfo from SQLite DB.
                        bDevExist = new DataType<Boolean>();
                        // The device's current record is read on the same connection that will do
                        // the deletes; a null return is a failure carrying whatever error
                        // getDeviceInfo left.
                        objLatestDevInfo = getDeviceInfo(objConnect, objDevInfo.getDeviceID(), bDevExist);
                        if (objLatestDevInfo == null) {
                            return false;
                        }

                        // Compare date range.
                        switch (enCntrType) {
                            // Each case picks the caller's period, the stored period and the table
                            // holding that type's rows; a type without a case fails with 23388.
                            case TotalCounter:
                                objOldDataRange = objDevInfo.getTotalCntrHistPeriod();
                                objLatestDataRange = objLatestDevInfo.getTotalCntrHistPeriod();
                                sTableName = "TOTAL_COUNTER_INFO";
                                break;

                            case SizeCounter:
                                objOldDataRange = objDevInfo.getSizeCntrHistPeriod();
                                objLatestDataRange = objLatestDevInfo.getSizeCntrHistPeriod();
                                sTableName = "SIZE_COUNTER_INFO";
                                break;

                            case EcoCounter:
                                objOldDataRange = objDevInfo.getEcoCntrHistoryPeriod();
                                objLatestDataRange = objLatestDevInfo.getEcoCntrHistoryPeriod();
                                sTableName = "ECO_COUNTER_INFO";
                                break;

                            case DevStatus:
                                objOldDataRange = objDevInfo.getDevStatusHistory();
                                objLatestDataRange = objLatestDevInfo.getDevStatusHistory();
                                sTableName = "ALERT_INFO";
                                break;

                            case SupplyCounter:
                                objOldDataRange = objDevInfo.getSupplyCntrHistoryPeriod();
                                objLatestDataRange = objLatestDevInfo.getSupplyCntrHistoryPeriod();
                                sTableName = "SUPPLY_COUNTER_INFO";
                                break;

                            case ROMVersion:
                                objOldDataRange = objDevInfo.getDevROMHistoryPeriod();
                                objLatestDataRange = objLatestDevInfo.getDevROMHistoryPeriod();
                                sTableName = "ROMVERSION_INFO";
                                break;

                            case Option:
                                objOldDataRange = objDevInfo.getDevOptionHistoryPeriod();
                                objLatestDataRange = objLatestDevInfo.getDevOptionHistoryPeriod();
                                sTableName = "OPTION_INFO";
                                break;

                            default:
                                m_objErrorInfo = new ErrorInfo(23388,
                                                "deleteCounterDataFile - Invalid counter type");
                                return false;
                        }
                        // A null period or null date on either side makes the comparison below
                        // throw, which the outer catch reports as 23308.
                        Date dtStart = objOldDataRange.getStartDate();
                        Date dtLatestStart = objLatestDataRange.getStartDate();

                        Date dtEnd = objOldDataRange.getEndDate();
                        Date dtLatestEnd = objLatestDataRange.getEndDate();

                        // Rows are deleted only when both start and end match exactly; if the
                        // stored period changed since the caller read it, for example the caller
                        // saw the 1st to the 20th and the store now holds the 1st to the 21st, the
                        // else branch runs and the data stays.
                        if (dtStart.compareTo(dtLatestStart) == 0 && dtEnd.compareTo(dtLatestEnd) == 0) {

                            // The Statement is created only on this path, which is why the else
                            // branch checks it for null.
                            objStmt = objConnect.createStatement();

                            // As in deleteOptionData, the utility's own error is preferred;
                            // otherwise the missing table is reported with 23293.
                            if (!objDCASQLiteUtility.isTableExist(objConnect, sTableName)) {
                                if (objDCASQLiteUtility.getErrorInfo() != null) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                } else {
                                    m_objErrorInfo = new ErrorInfo(23293, "deleteDeviceInfo(): " + sTableName
                                                    + " is not exist");
                                    return false;
                                }
                            }

                            // Delete old data.
                            sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(objDevInfo.getDeviceID(), sTableName);
                            // The query removes every row of this table for the device, not only
                            // rows older than some date.
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }

                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCounterDataFile()-getDeleteCounterDataFromDeviceIDQuery: Query: "
                                                            + sQuery);
                            objStmt.executeUpdate(sQuery);

                            // TotalCounterInfoKIP should be deleted when deleting total counter.
                            if ((enCntrType == EnClassification.TotalCounter)
                                            && objDCASQLiteUtility.isTableExist(objConnect, "TOTAL_COUNTER_INFO_KIP")) {
                                // For TotalCounter the TOTAL_COUNTER_INFO_KIP rows are removed as
                                // well, but only when that table exists; a false from isTableExist
                                // here, whether from a missing table or a failed check, just skips
                                // this step.
                                sQuery = "";
                                sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(objDevInfo.getDeviceID(), "TOTAL_COUNTER_INFO_KIP");
                                if (sQuery == null) {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                                DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCounterDataFile()-getDeleteCounterDataFromDeviceIDQuery: Query: "
                                                                + sQuery);

                                objStmt.executeUpdate(sQuery);
                            }
                            // After the rows are gone the device's period for this counter type is
                            // dropped, with bDelEmptyNode true, on the same connection as the
                            // deletes.
                            objDeviceInfo = deleteDevCntrData(objConnect, objDevInfo.getDeviceID(), enCntrType, true);
                            // Same rule as in deleteOptionData: a null result is success only
                            // while m_objErrorInfo is null, otherwise the deletes are rolled back.
                            if (objDeviceInfo == null) {
                                if (m_objErrorInfo == null) {
                                    return true;
                                }
                                objConnect.rollback();
                                return false;
                            } else if (objDeviceInfo.getTotalCntrHistPeriod() == null && objDeviceInfo.getSizeCntrHistPeriod() == null
                                            && objDeviceInfo.getSupplyCntrHistoryPeriod() == null && objDeviceInfo.getEcoCntrHistoryPeriod() == null
                                            && objDeviceInfo.getDevStatusHistory() == null && objDeviceInfo.getDevROMHistoryPeriod() == null
                                            && objDeviceInfo.getDevOptionHistoryPeriod() == null) {
                                // Set only when all seven periods are gone; otherwise bNoCntrData
                                // is left unchanged.
                                bNoCntrData.setValue(true);
                            }

                            // Close Statement.
                            objStmt.close();
                            objStmt = null;

                            // Commit transaction.
                            objConnect.commit();

                            // Close the connection obtained.
                            objConnect.close();
                            objConnect = null;
                        } else {
                            // Close Statement, if one was created.
                            if (objStmt != null) {
                                // Nothing was deleted on this path; the connection is still
                                // committed and closed so the finally block has nothing left to
                                // handle.
                                objStmt.close();
                                objStmt = null;
                            }

                            // Commit transaction.
                            objConnect.commit();

                            // Close the connection obtained.
                            objConnect.close();
                            objConnect = null;
                        }
                        // Reached on both paths, so true means either the rows were removed or
                        // they were left because the stored period differed.
                        return true;
                    } catch (SQLException ex) {
                        // Every SQLException is logged with its attempt number before deciding
                        // whether to retry.
                        ErrorInfo objErroInfo = new ErrorInfo(27612, ex);

                        DCALogManager.Error(
                                        "SQLITE\tDELETECOUNTERDATAFILE()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                        objErroInfo.getDetailErrorCode(),
                                        objErroInfo.getException());

                        // Only a SQLITE_BUSY error is retried, and not more than twice in total.
                        if (nRetryCount >= 2
                                        || !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {

                            // Goes to the outer catch, which records 23308, rolls back and returns
                            // false.
                            throw ex;
                        }

                        // Before retry, rollback this transaction.
                        if (objConnect != null) {
                            // Rolls back the failed attempt and clears the reference so the next
                            // pass opens a new connection.
                            objConnect.rollback();
                            objConnect = null;
                        }

                        // If not reach MAX_RETRY, try one more
                        nRetryCount++;
                        // An interrupt during this pause ends in the outer catch as a 23308
                        // failure.
                        Thread.sleep(100L);
                    }
                }

            } catch (Exception ex) {
                // Any failure, including a null period in the comparison, a rethrown SQL error or
                // an interrupted sleep, becomes error 23308 and a false return after a best-effort
                // rollback.
                m_objErrorInfo = new ErrorInfo(23308, ex);

                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                } catch (SQLException exSql) {
                    ;
                } // Ignore.

                // The finally block still runs after this return, finding objConnect null once the
                // rollback succeeded.
                return false;

            } finally {
                // Closing the Statement.
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException sqle) {
                        ;
                    } // Ignore.
                }

                // Committing transaction and Closing the connection.
                if (objConnect != null) {
                    // A connection still open here is committed and then closed, with errors
                    // ignored so they cannot change the return value.
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException sqle) {
                        ;
                    } // Ignore.
                }
            }
        }
    }
}
