/*
 * Keeps per-device counter history in an SQLite database. One method inserts an eco counter
 * record, and the other two prune supply or eco counter rows older than a given number of days.
 * Every public method takes the class-wide static lock, opens its own connection through
 * DCASQLiteUtility, builds its SQL text through SQLite_COUNTERHISTORY and runs it. It then adjusts
 * the device's recorded history period through helper methods on that same connection before one
 * final commit. The pruning methods re-read the oldest and newest DCA_DATETIME left for the
 * device, then either narrow its history period or drop its counter data entirely. A busy database
 * gets one retry after 100 ms, and any other failure is recorded in m_objErrorInfo and reported as
 * a false return.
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
import kmbt.DCA.File.CounterHistory.CounterData;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EC;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.File.CounterHistory.HistoryPeriodData;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.TcpIpComm.DataType;

/**
 * Manages counter history data stored in an SQLite database.
 */
public class SQLite_CounterHistoryManager { 
    /**
     * Matched with find() against SQLException messages, so only a message that begins with the
     * literal text [SQLITE_BUSY] is treated as a transient busy-database error worth retrying.
     */
    protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
    /**
     * Static, so it serializes the three public methods across every instance of this class in the
     * process, not just within one object; two managers can never touch the counter database at
     * the same time through this class.
     */
    private static final Object m_Lock = new Object(); 

    /**
     * Error of the latest failing call on this instance; each failure path assigns it before
     * returning false, and the success paths leave whatever value it already had.
     */
    private ErrorInfo m_objErrorInfo; 
    /**
     * To delete history of Supply counter data of specified device ID.
     * 
     * @param sDeviceID Specifies the Device ID
     * @param nSaveTerm Number that specifies the number of days to store the counter data are wrriten to SQLite DB. If counter data are more than nSaveTerm days old, delete them.
     * @param bDeleteFile Count history file delete flag.
     * @param bNoCntrData Set to true when the device has no counter history left. 
     * @return Returns true on success, false if failure.
     */
    public boolean deleteCntrSupplyData(String sDeviceID, int nSaveTerm, boolean bDeleteFile,
            DataType<Boolean> bNoCntrData) { 
        // The whole read-modify-write sequence (delete, re-read the date range, update the history
        // period) runs under the shared lock so no other call of this class can change the same
        // tables in between.
        synchronized (m_Lock) 
        { 
            Connection objConnect = null; 
            Statement objStmt = null; 
            ResultSet objResultSet = null; 

            String sDBPath = "";
            String sQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            DeviceCnterInfo objDevInfo = null;
            // Counts attempts, starting at 1; the catch below allows a second attempt only while
            // the count is below 2, so the body runs at most twice.
            int nRetryCount = 1;
            HistoryPeriodData objHistPerData = null;
            Calendar dtTimeLine = null;
            Date dtMinStart= null;
            Date dtMaxEnd = null;
            Date dtDateLine = null;
            DeviceCnterInfo objDeviceInfo = null;

            try 
            { 
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                objHistPerData = new HistoryPeriodData();
                dtTimeLine = new GregorianCalendar();
                dtDateLine = new Date();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility(); 

                // Argument checks run before any database access, so a bad argument never opens a
                // connection.
                if(sDeviceID == null || sDeviceID.isEmpty())
                {
                    m_objErrorInfo = new ErrorInfo(23362,
                            "deleteCntrSupplyData - Invalid Function Argument(sDeviceID)");
                    return false;
                }

                // A save term of zero or less is rejected because the cutoff below would then be
                // now or in the future, which would delete current data.
                if(nSaveTerm <= 0)
                {
                    m_objErrorInfo = new ErrorInfo(23345,
                            "deleteCntrSupplyData - Invalid Function Argument(nSaveTerm)");
                    return false;
                }

                // An empty or null path ends the call with false without a new error being set
                // here; the helper that computes the path is expected to record its own error.
                sDBPath = getCounterDataSQLiteDBPath();
                if(sDBPath == null || sDBPath.isEmpty())
                    return false;

                /*Calculate the date "nSaveTerm" days before now(current date)*/
                dtTimeLine.add(Calendar.DATE, -nSaveTerm);
                // The cutoff is the current moment moved back nSaveTerm calendar days, keeping the
                // time of day; for example, with nSaveTerm of 30 every supply row stamped more
                // than 30 days before the call is targeted by the delete query.
                dtDateLine = dtTimeLine.getTime();

                // Loops only to retry: every path inside either returns or throws, except the busy
                // branch of the catch, which falls through to a fresh attempt with a new
                // connection.
                while (true) { 
                    try
                    { 
                        // A new connection is opened on every attempt because the busy branch
                        // drops the previous one.
                        objConnect  = objDCASQLiteUtility.getSQliteConnection(sDBPath); 

                        if (objConnect == null) 
                        { 
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo(); 
                            return false; 
                        } 

                        objStmt = objConnect.createStatement(); 

                        // Pruning never creates the table; a missing SUPPLY_COUNTER_INFO is
                        // reported as error 23290 unless the existence check itself recorded an
                        // error, which then takes precedence.
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "SUPPLY_COUNTER_INFO"))
                        {
                            if(objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            m_objErrorInfo = new ErrorInfo(23290, "deleteDeviceInfo(): SUPPLY_COUNTER_INFO table is not exist");
                            return false;
                        }

                        /*Create query to delete the counter data that over supply counter save term of specific device.*/
                        sQuery = objSQliteCreator.getCounterSupplyDataDeleteQuery(sDeviceID, dtDateLine);
                        // The query builder returns null on failure and keeps its own error, which
                        // is copied here so the caller sees the builder's reason.
                        if (sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            // Undoes the work of this attempt so that a half-finished prune is not
                            // kept.
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrSupplyData()-getCounterSupplyDataDeleteQuery: Query: " +
                                sQuery);

                        /*Execute counter data delete query.*/
                        objStmt.executeUpdate(sQuery);

                        /*After the delete, the remaining min and max date of the device's
                         * counter data are read again to update its history period.*/

                        /*Get the Minimum DCA Date Time from SQLite.*/
                        sQuery = objSQliteCreator.getMinDCADateTimeQuery(sDeviceID,
                                "DCA_DATETIME", "SUPPLY_COUNTER_INFO", "DEVICE_ID");
                        if(sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrSupplyData()-getMinDCADateTimeQuery: Query: " +
                                sQuery);

                        // Aggregate query; the loop below keeps the value of the last row
                        // returned, and if no row comes back dtMinStart stays null.
                        objResultSet = objStmt.executeQuery(sQuery);

                        // Guards the result of executeQuery with its own error code; the maximum
                        // query below repeats the check with code 23328.
                        if(objResultSet == null){
                            m_objErrorInfo = new ErrorInfo(23327, "Invalid result set. ((objResultSet == null)");
                            return false;
                        }

                        // Column name MIN_DCA_DATETIME must match the alias produced by
                        // getMinDCADateTimeQuery, otherwise getString throws an SQLException that
                        // falls into the catch below.
                        while(objResultSet.next())
                        {
                            String sMinDate = objResultSet.getString("MIN_DCA_DATETIME");
                            dtMinStart = convertStringToDate(sMinDate);
                        }

                        /*Get the Maximum DCA Date Time from SQLite.*/
                        sQuery = objSQliteCreator.getMaxDCADateTimeQuery(sDeviceID,
                                "DCA_DATETIME", "SUPPLY_COUNTER_INFO", "DEVICE_ID");
                        // Same pattern as the minimum query, now for the newest remaining
                        // DCA_DATETIME of the device.
                        if(sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrSupplyData()-getMaxDCADateTimeQuery: Query: " +
                                sQuery);

                        // Reusing objStmt for a second query means the previous result set is no
                        // longer usable, which is why the minimum value was read out fully before
                        // this line.
                        objResultSet = objStmt.executeQuery(sQuery);

                        if(objResultSet == null){
                            m_objErrorInfo = new ErrorInfo(23328, "Invalid result set. ((objResultSet == null)");
                            return false;
                        }

                        // As with the minimum, only the last row counts and no row leaves dtMaxEnd
                        // null.
                        while(objResultSet.next())
                        {
                            String sMaxDate = objResultSet.getString("MAX_DCA_DATETIME");
                            dtMaxEnd = convertStringToDate(sMaxDate);
                        }

                        /* if dtMinStart is null and dtMaxEnd is null, it means to delete all info of 
                         * corresponding device*/
                        if(dtMinStart == null && dtMaxEnd == null)
                        {
                            // Both dates null means the device has no supply rows left after the
                            // delete, so its supply counter data is removed on the same
                            // connection; bDeleteFile is passed through to govern deletion of the
                            // device's count history file.
                            objDeviceInfo = deleteDevCntrData(objConnect, sDeviceID, EnClassification.Supply, bDeleteFile);

                            /*No device counter info and no error: nothing left to update.*/
                            if(objDeviceInfo == null && m_objErrorInfo == null)
                                return true;

                            // A null result together with a recorded error means the removal
                            // failed, so this attempt is rolled back.
                            if(objDeviceInfo == null)
                            {
                                objConnect.rollback();
                                return false;
                            }
                            else if((objDeviceInfo.getTotalCntrHistPeriod() == null) && 
                                    (objDeviceInfo.getSizeCntrHistPeriod() == null) &&
                                    (objDeviceInfo.getSupplyCntrHistoryPeriod() == null) &&
                                    (objDeviceInfo.getEcoCntrHistoryPeriod() == null) &&
                                    (objDeviceInfo.getDevStatusHistory() == null))
                            {
                                // Only set to true, never to false, so the caller must initialize
                                // it; it becomes true when none of the five history periods of the
                                // device remains after the removal.
                                bNoCntrData.setValue(true);
                            }
                        }
                        else if(dtMinStart != null && dtMaxEnd != null)
                        {
                            /*Set the StartDate to minStart.*/
                            objHistPerData.setStartDate(dtMinStart);
                            /*Set the EndDate to maxEnd.*/
                            objHistPerData.setEndDate(dtMaxEnd);
                            /*update the counter date range for specific device.*/
                            objDevInfo = updateDevCntrData(objConnect, sDeviceID, EnClassification.Supply, objHistPerData);
                            // A null return from the period update is taken as failure; the error,
                            // if any, is expected to have been recorded by updateDevCntrData.
                            if(objDevInfo == null)
                                return false;
                        }
                        else
                        {
                            // Reached when exactly one of the two dates is null, an inconsistent
                            // range that is reported without changing the history period.
                            m_objErrorInfo = new ErrorInfo(23346,
                                    "deleteCntrTCData - Invalid counter history data range");
                            return false;
                        }

                        // Closing and nulling both objects before returning means the finally
                        // block finds nothing to close and does not commit a second time.
                        objStmt.close(); 
                        objStmt =  null; 
                        // Single commit for the delete and the history period update, so both take
                        // effect together.
                        objConnect.commit();                              
                        objConnect.close(); 
                        objConnect = null; 

                        return true;
                    }
                    catch (SQLException ex)
                    {
                        // Error code 27605 is used only for the log entry; the error kept for the
                        // caller is set in the outer catch if the exception is rethrown.
                        ErrorInfo objErroInfo = new ErrorInfo(27605, ex);
                        DCALogManager.Error("SQLITE\tDELETECNTRSUPPLYDATA()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());

                        // Trace of the retry rule: first failure has nRetryCount 1, so a busy
                        // error rolls back and retries; on the second failure the count is 2 and
                        // the exception is rethrown regardless of its message.
                        if ((nRetryCount < 2) &&
                                (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())).find())
                        {
                            // Rollback clears this attempt's partial delete before the next
                            // attempt reopens a connection from scratch.
                            if (objConnect != null)
                            {
                                objConnect.rollback();
                                objConnect = null;
                            }

                            nRetryCount++;
                            // Short pause to give the other SQLite writer time to release its
                            // lock; an interruption here is an Exception and lands in the outer
                            // catch.
                            Thread.sleep(100);
                        }
                        else
                        {
                            // Non-busy errors, and busy errors on the second attempt, leave the
                            // loop and are turned into error 23301 below.
                            throw ex;
                        }
                    } 
                } 
            } 
            catch (Exception ex) 
            { 
                // Catches argument-independent failures of any kind, including the rethrown
                // SQLException, and records them for the caller.
                m_objErrorInfo = new ErrorInfo(23301, ex); 
                try 
                { 
                    // Nulling the reference after rollback keeps the finally block from committing
                    // it.
                    if (objConnect != null) 
                    { 
                        objConnect.rollback(); 
                        objConnect = null; 
                    } 
                } 
                catch (SQLException e) 
                { 
                    return false; 
                } 

                return false; 
            } 
            finally 
            { 
                // Runs on every exit path; close failures are ignored so they cannot replace the
                // method's return value.
                if (objStmt != null)
                { 
                    try 
                    { 
                        objStmt.close(); 
                        objStmt = null; 
                    } 
                    catch (SQLException ex){} 
                } 
                // A connection still held here belongs to an early-return path; it is committed
                // and closed, and on paths that rolled back first there is nothing pending left to
                // commit.
                if (objConnect != null) 
                { 
                    try 
                    { 
                        objConnect.commit(); 
                        objConnect.close(); 
                        objConnect = null; 
                    } 
                    catch (SQLException ex) {} 
                } 
            } 
        } 
    } 
    /**
     * To store ECO counter data of specified device ID.
     * 
     * @param sDeviceID Specifies the Device ID
     * @param dtLastUpdate Specifies the date and time last updated.
     * @param nTC Total counter.
     * @param nTCUnit Total counter unit.
     * @param objECData Counter EC data class object 
     * @return Returns true on success; otherwise returns false. 
     */
    public boolean writeCntrECData(String sDeviceID, Date dtLastUpdate,
            Long nTC, int nTCUnit, EC objECData)
    { 
        // Holds the shared lock for table creation, the insert and the history period update, so
        // concurrent writers through this class cannot interleave.
        synchronized (m_Lock) 
        { 
            Connection objConnect = null; 
            Statement objStmt = null; 

            String sDBPath = "";
            String sQuery = "";
            String sCreateIndexQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            CounterData objCntrData = null;
            // Same two-attempt retry budget as the pruning methods.
            int nRetryCount = 1;

            try 
            { 
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility(); 

                if(sDeviceID == null || sDeviceID.isEmpty())
                {
                    m_objErrorInfo = new ErrorInfo(23363,
                            "writeCntrECData - Invalid Function Argument(sDeviceID)");
                    return false;
                }

                // Only the device ID and the EC record are checked; dtLastUpdate, nTC and nTCUnit
                // are passed to addDeviceCntrData unchecked.
                if (objECData == null)
                {
                    m_objErrorInfo = new ErrorInfo(23347,
                            "writeCntrECData - Invalid Function Argument(objECData)");
                    return false;
                }

                // Path failure returns false with no error set by this method.
                sDBPath = getCounterDataSQLiteDBPath();
                if(sDBPath == null || sDBPath.isEmpty())
                    return false;

                // Retry loop: only a busy error on the first attempt causes another pass.
                while (true) { 
                    try
                    { 
                        objConnect  = objDCASQLiteUtility.getSQliteConnection(sDBPath); 

                        if (objConnect == null) 
                        { 
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo(); 
                            return false; 
                        } 

                        // Unlike pruning, writing creates ECO_COUNTER_INFO and its index on first
                        // use, so the first eco record for a fresh database sets up the table.
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "ECO_COUNTER_INFO"))
                        {
                            // If the existence check itself failed, its error wins and no table is
                            // created.
                            if(objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            // Both the table query and the index query are built before anything
                            // is executed, so a builder failure leaves the database untouched.
                            sQuery = objSQliteCreator.createEcoDataTableQuery();
                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrECData()-createEcoDataTableQuery: Query: " +
                                    sQuery);

                            /*Create the index for Counter History eco data table.*/
                            sCreateIndexQuery = objSQliteCreator.createEcoIndexQuery();
                            // Failure of the index query builder aborts before the table is
                            // created.
                            if (sCreateIndexQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrECData()-createEcoIndexQuery: Query: " +
                                    sCreateIndexQuery);

                            /*Create table of Eco counter data.*/
                            if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
                            {
                                // Table creation must come before the index, since the index
                                // refers to the table.
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }

                            /*Create Index for above created table.*/
                            if(!objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery))
                            {
                                // A failed index creation rolls back, so the table is not kept
                                // without its index.
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                        }

                        /*Create query to write the eco counter data of the device into SQLITE*/
                        sQuery = objSQliteCreator.getCounterEcoDataWriteQuery(sDeviceID, objECData);
                        // Builds the insert text from the device ID and the EC record; a null
                        // return means the builder rejected the data and its error is passed on.
                        if (sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrECData()-getCounterEcoDataWriteQuery: Query: " +
                                sQuery);

                        // The statement is created only now because the table-creation path above
                        // works through the utility's own calls on the connection.
                        objStmt = objConnect.createStatement(); 

                        objStmt.executeUpdate(sQuery);

                        /* History period writing corresponding to eco counter value */
                        objCntrData = new CounterData();
                        // Wraps the EC record so addDeviceCntrData can extend the device's eco
                        // history period, with nTC and nTCUnit stored alongside it.
                        objCntrData.setCntrData(objECData);
                        // The classification tells addDeviceCntrData which of the device's history
                        // periods to update.
                        objCntrData.setCntrType(EnClassification.EcoCounter);

                        // Runs on the same connection before the single commit below, so an eco
                        // row is never committed without its history period update; on failure the
                        // insert is rolled back too.
                        if(!addDeviceCntrData(objConnect, sDeviceID, dtLastUpdate, nTC,nTCUnit, objCntrData))
                        {
                            objConnect.rollback();
                            return false;
                        }

                        // Closing and nulling before return keeps the finally block from
                        // committing again.
                        objStmt.close(); 
                        objStmt =  null; 
                        objConnect.commit();                              
                        objConnect.close(); 
                        objConnect = null; 

                        return true;
                    }
                    catch (SQLException ex)
                    {
                        // Logged under code 27606; the caller's error becomes 23302 if the
                        // exception is finally rethrown.
                        ErrorInfo objErroInfo = new ErrorInfo(27606, ex);
                        DCALogManager.Error("SQLITE\tWRITECNTRECDATA()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());

                        // One retry only when the message starts with [SQLITE_BUSY]; the rollback
                        // discards the insert and any table created in this attempt.
                        if ((nRetryCount < 2) &&
                                (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())).find())
                        {
                            if (objConnect != null)
                            {
                                objConnect.rollback();
                                objConnect = null;
                            }

                            nRetryCount++;
                            Thread.sleep(100);
                        }
                        else
                        {
                            // Any other SQLException, or a busy error on the second attempt, ends
                            // the call through the outer catch.
                            throw ex;
                        }
                    }
                } 
            } 
            catch (Exception ex) 
            { 
                // Records the failure, rolls back what is still open and nulls the connection so
                // the finally block does not commit it.
                m_objErrorInfo = new ErrorInfo(23302, ex); 
                try 
                { 
                    if (objConnect != null) 
                    { 
                        objConnect.rollback(); 
                        objConnect = null; 
                    } 
                } 
                catch (SQLException e) 
                { 
                    return false; 
                } 

                return false; 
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
                    catch (SQLException ex){} 
                } 
                // Commits and closes a connection left open by an early return; closing errors are
                // swallowed so the return value is unchanged.
                if (objConnect != null) 
                { 
                    try 
                    { 
                        objConnect.commit(); 
                        objConnect.close(); 
                        objConnect = null; 
                    } 
                    catch (SQLException ex) {} 
                } 
            } 
        } 
    } 

    /**
     * To delete history of ECO counter data of specified device ID.
     * 
     * @param sDeviceID Specifies the Device ID
     * @param nSaveTerm Number that specifies the number of days to store the counter data are wrriten to SQLite DB. If counter data are more than nSaveTerm days old, delete them.
     * @param bDeleteFile Count history file delete flag.
     * @param bNoCntrData Set to true when the device has no counter history left. 
     * @return Returns true on success, false if failure.
     */
    public boolean deleteCntrECData(String sDeviceID, int nSaveTerm, boolean bDeleteFile,
            DataType<Boolean> bNoCntrData)
    { 
        // Same pruning sequence as deleteCntrSupplyData, applied to ECO_COUNTER_INFO and the
        // device's eco history period, under the same shared lock.
        synchronized (m_Lock) 
        { 
            Connection objConnect = null; 
            Statement objStmt = null; 
            ResultSet objResultSet = null; 

            String sDBPath = "";
            String sQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            DeviceCnterInfo objDevInfo = null;
            int nRetryCount = 1;
            HistoryPeriodData objHistPerData = null;
            Calendar dtTimeLine = null;
            Date dtMinStart= null;
            Date dtMaxEnd = null;
            Date dtDateLine = null;
            DeviceCnterInfo objDeviceInfo = null;

            try 
            { 
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                objHistPerData = new HistoryPeriodData();
                dtTimeLine = new GregorianCalendar();
                dtDateLine = new Date();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility(); 

                if(sDeviceID == null || sDeviceID.isEmpty())
                {
                    m_objErrorInfo = new ErrorInfo(23364,
                            "deleteCntrECData - Invalid Function Argument(sDeviceID)");
                    return false;
                }

                // Zero or negative save terms are rejected before the cutoff is computed.
                if(nSaveTerm <= 0)
                {
                    m_objErrorInfo = new ErrorInfo(23348,
                            "deleteCntrECData - Invalid Function Argument(nSaveTerm)");
                    return false;
                }

                sDBPath = getCounterDataSQLiteDBPath();
                if(sDBPath == null || sDBPath.isEmpty())
                    return false;

                /*Calculate the date "nSaveTerm" days before now(current date)*/
                dtTimeLine.add(Calendar.DATE, -nSaveTerm);
                // Cutoff example: with nSaveTerm of 7, eco rows older than the current moment
                // minus seven calendar days are deleted.
                dtDateLine = dtTimeLine.getTime();

                while (true) { 
                    try
                    { 
                        objConnect  = objDCASQLiteUtility.getSQliteConnection(sDBPath); 

                        if (objConnect == null) 
                        { 
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo(); 
                            return false; 
                        } 

                        objStmt = objConnect.createStatement(); 

                        // No table is created here; a missing ECO_COUNTER_INFO fails with error
                        // 23291 unless the existence check recorded its own error.
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "ECO_COUNTER_INFO"))
                        {
                            if(objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            m_objErrorInfo = new ErrorInfo(23291, "deleteDeviceInfo(): ECO_COUNTER_INFO table is not exist");
                            return false;
                        }

                        /*Create query to delete the counter data that over eco counter save term of specific device.*/
                        sQuery = objSQliteCreator.getCounterEcoDataDeleteQuery(sDeviceID, dtDateLine);
                        // Null from the builder means no delete query could be formed; its error
                        // is passed on and the attempt is rolled back.
                        if (sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrECData()-getCounterEcoDataDeleteQuery: Query: " +
                                sQuery);

                        /*Execute counter data delete query.*/
                        objStmt.executeUpdate(sQuery);

                        /*After the delete, the remaining min and max date of the device's
                         * counter data are read again to update its history period.*/

                        /*Get the Minimum DCA Date Time from SQLite.*/
                        sQuery = objSQliteCreator.getMinDCADateTimeQuery(sDeviceID,
                                "DCA_DATETIME", "ECO_COUNTER_INFO", "DEVICE_ID");
                        if(sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrECData()-getMinDCADateTimeQuery: Query: " +
                                sQuery);

                        // Must run after the delete so the minimum reflects only the eco rows that
                        // survived; no row leaves dtMinStart null.
                        objResultSet = objStmt.executeQuery(sQuery);

                        if(objResultSet == null){
                            m_objErrorInfo = new ErrorInfo(23329, "Invalid result set. ((objResultSet == null)");
                            return false;
                        }

                        // Keeps the last row's value; MIN_DCA_DATETIME must match the alias the
                        // query builder produces.
                        while(objResultSet.next())
                        {
                            String sMinDate = objResultSet.getString("MIN_DCA_DATETIME");
                            dtMinStart = convertStringToDate(sMinDate);
                        }

                        /*Get the Maximum DCA Date Time from SQLite.*/
                        sQuery = objSQliteCreator.getMaxDCADateTimeQuery(sDeviceID,
                                "DCA_DATETIME", "ECO_COUNTER_INFO", "DEVICE_ID");
                        if(sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrECData()-getMaxDCADateTimeQuery: Query: " +
                                sQuery);

                        objResultSet = objStmt.executeQuery(sQuery);

                        if(objResultSet == null){
                            m_objErrorInfo = new ErrorInfo(23330, "Invalid result set. ((objResultSet == null)");
                            return false;
                        }

                        // Same for the newest remaining eco timestamp; a missing MAX_DCA_DATETIME
                        // column throws into the catch.
                        while(objResultSet.next())
                        {
                            String sMaxDate = objResultSet.getString("MAX_DCA_DATETIME");
                            dtMaxEnd = convertStringToDate(sMaxDate);
                        }

                        /* if dtMinStart is null and dtMaxEnd is null, it means to delete all info of 
                         * corresponding device*/
                        if(dtMinStart == null && dtMaxEnd == null)
                        {
                            // No eco rows left for the device, so its eco counter data is removed;
                            // a null result with no recorded error ends the call successfully.
                            objDeviceInfo = deleteDevCntrData(objConnect, sDeviceID, EnClassification.EcoCounter, bDeleteFile);

                            /*No device counter info and no error: nothing left to update.*/
                            if(objDeviceInfo == null && m_objErrorInfo == null)
                                return true;

                            if(objDeviceInfo == null)
                            {
                                objConnect.rollback();
                                return false;
                            }
                            else if((objDeviceInfo.getTotalCntrHistPeriod() == null) && 
                                    (objDeviceInfo.getSizeCntrHistPeriod() == null) &&
                                    (objDeviceInfo.getSupplyCntrHistoryPeriod() == null) &&
                                    (objDeviceInfo.getEcoCntrHistoryPeriod() == null) &&
                                    (objDeviceInfo.getDevStatusHistory() == null))
                            {
                                // Set only when every history period of the device is gone after
                                // the removal; otherwise the caller's value is left as it was.
                                bNoCntrData.setValue(true);
                            }
                        }
                        else if(dtMinStart != null && dtMaxEnd != null)
                        {
                            /*Set the StartDate to minStart.*/
                            objHistPerData.setStartDate(dtMinStart);
                            /*Set the EndDate to maxEnd.*/
                            objHistPerData.setEndDate(dtMaxEnd);
                            /*update the counter date range for specific device.*/
                            objDevInfo = updateDevCntrData(objConnect, sDeviceID, EnClassification.EcoCounter, objHistPerData);
                            // Both dates present: the eco history period is narrowed to the
                            // remaining range, and a null result fails the call without a rollback
                            // here.
                            if(objDevInfo == null)
                                return false;
                        }
                        else
                        {
                            // Exactly one date null is treated as an inconsistent range and
                            // reported as error 23349.
                            m_objErrorInfo = new ErrorInfo(23349,
                                    "deleteCntrECData - Invalid counter history data range");
                            return false;
                        }

                        objStmt.close(); 
                        objStmt =  null; 
                        objConnect.commit();                              
                        objConnect.close(); 
                        objConnect = null; 

                        return true;
                    }
                    catch (SQLException ex)
                    {
                        ErrorInfo objErroInfo = new ErrorInfo(27607, ex);
                        DCALogManager.Error("SQLITE\tdeleteCntrECData()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());

                        // Retry rule identical to the supply pruning: one retry after 100 ms on a
                        // busy error, then rethrow.
                        if ((nRetryCount < 2) &&
                                (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())).find())
                        {
                            if (objConnect != null)
                            {
                                objConnect.rollback();
                                objConnect = null;
                            }

                            nRetryCount++;
                            Thread.sleep(100);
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
                // Any failure, including the rethrown SQLException or an interrupted sleep,
                // becomes error 23303 with the connection rolled back.
                m_objErrorInfo = new ErrorInfo(23303, ex); 
                try 
                { 
                    if (objConnect != null) 
                    { 
                        objConnect.rollback(); 
                        objConnect = null; 
                    } 
                } 
                catch (SQLException e) 
                { 
                    return false; 
                } 

                return false; 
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
                    catch (SQLException ex){} 
                } 
                // Commits and closes a connection left open by an early return; the success path
                // has already nulled it.
                if (objConnect != null) 
                { 
                    try 
                    { 
                        objConnect.commit(); 
                        objConnect.close(); 
                        objConnect = null; 
                    } 
                    catch (SQLException ex) {} 
                } 
            } 
        } 
    }   
}
