/*
 * Keeps a record of each background process's last run in a SQLite file named
 * LastExecuteProcInfo.db, stored in a directory that depends on the OS; each record holds the
 * process, its status, its time and its result. Each public method works out the file path and
 * opens a fresh connection. If the LAST_EXECUTE_PROC_INFO table is missing, it creates the table
 * and seeds one default row per process type, then runs its own read or write and commits. All
 * public methods share one static lock, so calls from any instance run one at a time in this JVM,
 * and each call retries once after 100 ms when SQLite reports busy. Failures come back as false or
 * null, and the cause stays in the error field that getErrorInfo returns.
 */
package kmbt.DCA.SQLite.LastExecutionProcessState;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.regex.Pattern;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.LastExecutionProcessState.LastExecuteProcItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.Utility.WindowsEnvironment;

public class SQLite_LastExeProcStateManager 
{
	/**
	 * The pattern is anchored at the start, so only messages that begin with "[SQLITE_BUSY]" count
	 * as a lock conflict worth retrying. Any other SQL error, even one that mentions busy later in
	 * its text, is rethrown at once.
	 */
	protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
	/**
	 * Static and rewritten at the start of every public call, so it holds the path the latest call
	 * resolved; it is shared by all instances and written only while the lock is held.
	 */
	private static String m_sProcExecFilePath;
	/**
	 * Kept per instance while the lock is static, so instances share the lock but each keeps its
	 * own last error. A successful call does not clear it, so it can still hold an older failure.
	 */
	private ErrorInfo m_objErrorInfo;

	/**
	 * Number of default rows written when the table is first created. It must match the cases in
	 * the switch of initLastExecProcFile, because an index with no case makes the seeding fail.
	 */
	private final static int NODE_COUNT = 7;
	/**
	 * Static, so it serializes every public method across all instances, including the
	 * check-then-create of the table.
	 */
	private static final Object m_Lock = new Object();

	/**
	 * Returns the error recorded by the most recent failing call on this instance. Read it only
	 * after a method has returned false or null, since it is never reset.
	 */
	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}
	
	//*****************************************************************************************
	// Description:
	//   function to Initialized Last Exec process file
	// parameter
	//    Input: <NA>
	//    Output: <NA>
	// Return value:
	//    boolean true:success false:failed
	//*****************************************************************************************
	public boolean initializeLastExecProcFile() 
	{
		// Holds the shared lock for the whole method, including the retry sleep, so other callers
		// can wait through both attempts.
		synchronized(m_Lock)
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			SQLite_LAST_EXECUTEPROCESS_STATE objSQliteCreator = null;
			// Counts attempts, starting at 1. A busy error is retried only while the count is
			// below 2, which gives at most two attempts in total.
			int nRetryCount = 1;
			
			try
			{
				//Get file path
				m_sProcExecFilePath = getLastExecProcDBPath();
				// An empty path means getLastExecProcDBPath failed and has already set the error
				// info, so the method returns without opening anything.
				if (m_sProcExecFilePath == null || m_sProcExecFilePath.isEmpty())
				{
					return false;
				}
				
				//Create Connection
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				// Each pass builds a new query creator and a new connection, so a retry starts
				// from a fresh connection. The loop ends only by break after the commit, by
				// return, or by a rethrow.
				do
				{
					try
					{
						//Init
						objSQliteCreator =  new SQLite_LAST_EXECUTEPROCESS_STATE();
						
						// A null connection is not retried: the utility's error is copied and the
						// method fails, and the finally block has nothing to clean up.
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sProcExecFilePath);
						if (objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						objStmt = objConnect.createStatement();
						
						//Check table (LAST_EXECUTE_PROC_INFO) is exist or not
						if (!objDCASQLiteUtility.isTableExist(objConnect, "LAST_EXECUTE_PROC_INFO"))
						{
							//check error info
							if (objDCASQLiteUtility.getErrorInfo() != null)
							{
								// A false result from isTableExist can also mean the check itself
								// failed. A non-null error from the utility marks that case, so
								// the method fails instead of trying to create the table.
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							
							//create table
							sQuery = objSQliteCreator.createLastExecuteProcInfoTableQurey();
							if (sQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}
							DCALogManager.Trace("SQLITE	" + "SQLite_LastExeProcStateManager-" + "initializeLastExecProcFile()-"
							+ "createLastExecuteProcInfoTableQurey: Query: " + sQuery);
							
							// Creating the table and seeding the default rows happen on the same
							// connection and are committed together below. If seeding returns
							// false, the finally block still commits whatever was written before
							// it closes the connection.
							if (!objDCASQLiteUtility.createTable(objConnect, sQuery))
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							
							//Initialized
							if (!initLastExecProcFile(objStmt))
							{
								return false;
							}
						}
						
						// Closing, committing and nulling the references before break tells the
						// finally block that nothing is left to commit or close, so the success
						// path commits exactly once.
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						break;
					}
					catch (SQLException ex)
					{
						// The SQL error is logged on every attempt, busy or not, before the code
						// decides whether to retry.
						ErrorInfo objErroInfo = new ErrorInfo(27900, ex);
						
						DCALogManager.Error(
								"SQLITE	" + "INITIALIZELASTEXECPROCFILE()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
								objErroInfo.getDetailErrorCode(),
								objErroInfo.getException());
						
						// Retries only on the first attempt and only for a busy error. With
						// nRetryCount at 1, a "[SQLITE_BUSY]" error leads to a second attempt. On
						// that attempt nRetryCount is 2, so the same error is rethrown to the
						// outer catch.
						if (((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()))
						{
							if (objConnect != null)
							{
								// Closes the statement, rolls back the failed attempt's partial
								// work and closes the connection, so the next pass opens a new
								// connection and the finally block does not commit this one.
								if (objStmt != null)
								{
									objStmt.close();
									objStmt = null;
								}
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							
							nRetryCount++;
							
							// A 100 ms pause gives the other writer time to release the database.
							// An interrupt here escapes as InterruptedException, and the outer
							// catch handles it as a failure.
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
						else
						{
							// Non-busy errors, and a busy error on the second attempt, leave the
							// loop here and reach the outer catch, which records them as a general
							// failure.
							throw ex;
						}
					}
				} while (true);
				
				// Reached only through break, that is, after the commit succeeded.
				return true;
			}
			catch (Exception ex) {
				// Any exception, including a rethrown SQL error or an interrupt, is stored as the
				// error and rolled back. Nulling the connection stops the finally block from
				// committing the rolled-back work. A rollback that itself fails still returns
				// false.
				m_objErrorInfo = new ErrorInfo(23611, ex);
				if (ex instanceof InterruptedException) {
					Thread.currentThread().interrupt();
				}
				try {
					if(objConnect != null){
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
					return false;
				} catch (SQLException e) 
				{
					return false;
				}
			}
			finally
			{
				// Runs on every exit, including the early returns inside the loop that leave the
				// statement and connection open.
				if (objStmt != null) 
				{
					try {
						objStmt.close();
						objStmt = null;
					} catch (SQLException e) {
					}
				}
				
				// A connection still set here came from an early return, not an exception, so its
				// work is committed rather than rolled back. Errors while committing or closing
				// are ignored and do not change the result.
				if(objConnect != null){
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException e) {
					}
				}
			}
		}
	}

	//*****************************************************************************************
	// Description:
	//   function to get previous execution result of specific process
	// parameter
	//    Input: enProcessType: Process type
	//    Output: <NA>
	// Return value:
	//    LastExecuteProcItem: Process's execution info, null:failed
	//*****************************************************************************************
	public LastExecuteProcItem getProcesLastExecResult(EnProcessType enProcessType)
	{
		// Uses the same lock, path lookup, table creation and single retry as
		// initializeLastExecProcFile. The difference is a SELECT for one process type after the
		// table check.
		synchronized(m_Lock)
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			SQLite_LAST_EXECUTEPROCESS_STATE objSQliteCreator = null;
			int nRetryCount = 1;
			LastExecuteProcItem objProcInfo = null;
			ResultSet objResultSet = null;
			
			try
			{
				//Validate input
				if (enProcessType == null)
				{
					// A null type fails before any file access, with its own error code, and
					// returns null like every other failure.
					m_objErrorInfo = new ErrorInfo(23606, "getProcesLastExecResult: Argument Error(enProcessType == null)");
					return objProcInfo;
				}
				
				//Get file path
				m_sProcExecFilePath = getLastExecProcDBPath();
				if (m_sProcExecFilePath == null || m_sProcExecFilePath.isEmpty())
				{
					return null;
				}
				
				//Create Connection
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				do
				{
					try
					{
						//Init
						objSQliteCreator =  new SQLite_LAST_EXECUTEPROCESS_STATE();
						
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sProcExecFilePath);
						if (objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return null;
						}
						objStmt = objConnect.createStatement();
						
						//Check table (LAST_EXECUTE_PROC_INFO) is exist or not
						if (!objDCASQLiteUtility.isTableExist(objConnect, "LAST_EXECUTE_PROC_INFO"))
						{
							//check error info
							if (objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return null;
							}
							
							//create table
							sQuery = objSQliteCreator.createLastExecuteProcInfoTableQurey();
							if (sQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return null;
							}
							
							DCALogManager.Trace("SQLITE	" + "SQLite_LastExeProcStateManager-"
							+ "getProcesLastExecResult()-" + "createLastExecuteProcInfoTableQurey: Query: " + sQuery);
							
							if (!objDCASQLiteUtility.createTable(objConnect, sQuery))
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return null;
							}
							
							//Initialized
							if (!initLastExecProcFile(objStmt))
							{
								return null;
							}
						}
						
						//get from table
						sQuery = objSQliteCreator.getProcesLastExecResultQuery(enProcessType);
						if (sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return null;
						}
						
						DCALogManager.Trace("SQLITE	" + "SQLite_LastExeProcStateManager-"
						+ "getProcesLastExecResult()-" + "getProcesLastExecResultQuery(enProcessType): Query: " + sQuery);
						// The query text comes from the creator for this process type. A null
						// result set is treated as a failure, separate from an empty one.
						objResultSet = objStmt.executeQuery(sQuery);
						if (objResultSet == null)
						{
							m_objErrorInfo = new ErrorInfo(23616, "Invalid result set. ((objResultSet == null)");
							return null;
						}
						
						//Get Data
						while (objResultSet.next())
						{
							// One item is built per row and each row replaces the previous item,
							// so if several rows match, the last one returned wins. With no rows,
							// objProcInfo stays null.
							objProcInfo = new LastExecuteProcItem();
							
							//ID
							Integer nProcessID = objResultSet.getInt("PROCESS_ID");
							if (nProcessID == null)
							{
								nProcessID = -1;
							}
							EnProcessType enProcType = EnProcessType.valueOf(nProcessID);
							objProcInfo.setProcessID(enProcType);
							
							//Status
							Integer nStatus = objResultSet.getInt("STATUS");
							if (nStatus == null)
							{
								nStatus = 0;
							}
							EnLastProcExecStatus enStatus = EnLastProcExecStatus.valueOf(nStatus);
							objProcInfo.setStatus(enStatus);
							
							//Last Execution Date
							String sDate = objResultSet.getString("LAST_EXECUTION_TIME");
							// The time is stored exactly as the column holds it: seeded rows give
							// an empty string, and a SQL NULL comes back as null.
							objProcInfo.setLastExecutionTime(sDate);
							
							//Result
							Integer nResult = objResultSet.getInt("RESULT");
							if (nResult == null)
							{
								nResult = -1;
							}
							
							EnLastProcExecRes enProcExeRes = EnLastProcExecRes.valueOf(nResult);
							objProcInfo.setResult(enProcExeRes);
						}
						
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						break;
					}
					catch (SQLException ex)
					{
						ErrorInfo objErroInfo = new ErrorInfo(27903, ex);
						
						DCALogManager.Error(
								"SQLITE	" + "getProcesLastExecResult()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
								objErroInfo.getDetailErrorCode(),
								objErroInfo.getException());
						
						if (((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()))
						{
							if (objConnect != null)
							{
								if (objStmt != null)
								{
									objStmt.close();
									objStmt = null;
								}
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							
							nRetryCount++;
							
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
						else
						{
							throw ex;
						}
					}
				} while (true);
				
				// An empty result still returns null, but with its own error code, so callers
				// reading getErrorInfo can tell "no row" apart from a database failure.
				if (objProcInfo == null)
				{
					m_objErrorInfo = new ErrorInfo(23615, "Result not found (objProcInfo == null)");
				}
				
				return objProcInfo;
			}
			catch (Exception ex) {
				// Exceptions here end in null with error 23614. As in the other methods, the
				// rollback clears the connection so the finally block does not commit.
				m_objErrorInfo = new ErrorInfo(23614, ex);
				if (ex instanceof InterruptedException) {
					Thread.currentThread().interrupt();
				}
				
				try {
					if(objConnect != null){
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
					return null;
				} catch (SQLException e) 
				{
					return null;
				}
			}
			finally
			{
				if (objStmt != null) 
				{
					try {
						objStmt.close();
						objStmt = null;
					} catch (SQLException e) {
					}
				}
				
				if(objConnect != null){
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException e) {
					}
				}
			}
		}
		
	}

	//*****************************************************************************************
	// Description:
	//   function to Edit process's last execution details
	// parameter
	//    Input: objLastProcExecInfo: Process's execution details
	//    Output:
	// Return value:
	//    boolean true:success false:failed
	//*****************************************************************************************
	public boolean addEditLastExecProcData(LastExecuteProcItem objLastProcExecInfo)
	{
		// Uses the same lock, path lookup, table creation and retry as the other public methods,
		// and ends with one update built from the given item.
		synchronized(m_Lock)
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			SQLite_LAST_EXECUTEPROCESS_STATE objSQliteCreator = null;
			int nRetryCount = 1;
			
			try
			{
				//Validate input
				if (objLastProcExecInfo == null)
				{
					m_objErrorInfo = new ErrorInfo(23602, "addEditLastExecProcData: Invalid input parameter(objLastProcExecInfo == null).");
					return false;
				}
				
				// A process ID is required because it selects the row to write. The item's other
				// fields go to the query builder without being checked here.
				if (objLastProcExecInfo.getProcessID() == null)
				{
					m_objErrorInfo = new ErrorInfo(23603, "addEditLastExecProcData: Invalid status." +
							"(objLastProcExecInfo.getProcessID() == null)");
					return false;
				}
				
				//Get file path
				m_sProcExecFilePath = getLastExecProcDBPath();
				if (m_sProcExecFilePath == null || m_sProcExecFilePath.isEmpty())
				{
					return false;
				}
				
				//Create Connection
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				do
				{
					try
					{
						//Init
						objSQliteCreator =  new SQLite_LAST_EXECUTEPROCESS_STATE();
						
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sProcExecFilePath);
						if (objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						objStmt = objConnect.createStatement();
						
						//Check table (LAST_EXECUTE_PROC_INFO) is exist or not
						if (!objDCASQLiteUtility.isTableExist(objConnect, "LAST_EXECUTE_PROC_INFO"))
						{
							//check error info
							if (objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							
							//create table
							sQuery = objSQliteCreator.createLastExecuteProcInfoTableQurey();
							if (sQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}
							
							DCALogManager.Trace("SQLITE	" + "SQLite_LastExeProcStateManager-"
							+ "addEditLastExecProcData()-" + "createLastExecuteProcInfoTableQurey: Query: " + sQuery);
							
							if (!objDCASQLiteUtility.createTable(objConnect, sQuery))
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							
							//Initialized
							if (!initLastExecProcFile(objStmt))
							{
								return false;
							}
						}
						
						//add to table
						sQuery = objSQliteCreator.addEditLastExecProcDataQuery(objLastProcExecInfo);
						if (sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						
						DCALogManager.Trace("SQLITE	" + "SQLite_LastExeProcStateManager-"
						+ "addEditLastExecProcData()-" + "addEditLastExecProcDataQuery(enProcessType): Query: " + sQuery);
						// Success depends only on no exception being thrown; the number of
						// affected rows is not checked before the commit.
						objStmt.executeUpdate(sQuery);
						
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						break;
					}
					catch (SQLException ex)
					{
						ErrorInfo objErroInfo = new ErrorInfo(27904, ex);
						
						DCALogManager.Error(
								"SQLITE	" + "addEditLastExecProcDataQuery()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
								objErroInfo.getDetailErrorCode(),
								objErroInfo.getException());
						
						if (((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()))
						{
							if (objConnect != null)
							{
								if (objStmt != null)
								{
									objStmt.close();
									objStmt = null;
								}
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							
							nRetryCount++;
							
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
						else
						{
							throw ex;
						}
					}
				} while (true);
				
				return true;
			}
			catch (Exception ex) {
				m_objErrorInfo = new ErrorInfo(23617, ex);
				if (ex instanceof InterruptedException) {
					Thread.currentThread().interrupt();
				}
				
				try {
					if(objConnect != null){
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
					return false;
				} catch (SQLException e) 
				{
					return false;
				}
			}
			finally
			{
				if (objStmt != null) 
				{
					try {
						objStmt.close();
						objStmt = null;
					} catch (SQLException e) {
					}
				}
				
				if(objConnect != null){
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException e) {
					}
				}
			}
		}
	}

	//*****************************************************************************************
	// Description:
	//   function to Edit process's last execution status
	// parameter
	//    Input: enProcessType: Process Type, enStatus: Status
	//    Output:
	// Return value:
	//    boolean true:success false:failed
	//*****************************************************************************************
	public boolean setLastProcExecStatus(EnProcessType enProcessType, EnLastProcExecStatus enStatus) 
	{
		// Both arguments are checked before the file is opened. A retry repeats the table check as
		// well as the status update.
		synchronized(m_Lock)
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			SQLite_LAST_EXECUTEPROCESS_STATE objSQliteCreator = null;
			int nRetryCount = 1;
			
			try
			{
				//Validate input
				if (enProcessType == null)
				{
					m_objErrorInfo = new ErrorInfo(23619, "setLastProcExecStatus: Invalid Process Type." +
							"(enProcessType == null)");
					return false;
				}
				
				if (enStatus == null)
				{
					m_objErrorInfo = new ErrorInfo(23620, "setLastProcExecStatus: Invalid status." +
							"(enStatus == null)");
					return false;
				}
				
				//Get file path
				m_sProcExecFilePath = getLastExecProcDBPath();
				if (m_sProcExecFilePath == null || m_sProcExecFilePath.isEmpty())
				{
					return false;
				}
				
				//Create Connection
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				do
				{
					try
					{
						//Init
						objSQliteCreator =  new SQLite_LAST_EXECUTEPROCESS_STATE();
						
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sProcExecFilePath);
						if (objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						objStmt = objConnect.createStatement();
						
						//Check table (LAST_EXECUTE_PROC_INFO) is exist or not
						if (!objDCASQLiteUtility.isTableExist(objConnect, "LAST_EXECUTE_PROC_INFO"))
						{
							//check error info
							if (objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							
							//create table
							sQuery = objSQliteCreator.createLastExecuteProcInfoTableQurey();
							if (sQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}
							
							DCALogManager.Trace("SQLITE	" + "SQLite_LastExeProcStateManager-"
							+ "setLastProcExecStatus()-" + "createLastExecuteProcInfoTableQurey: Query: " + sQuery);
							
							if (!objDCASQLiteUtility.createTable(objConnect, sQuery))
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							
							//Initialized
							if (!initLastExecProcFile(objStmt))
							{
								return false;
							}
						}
						
						//update status in table
						sQuery = objSQliteCreator.setLastProcExecStatusQuery(enProcessType, enStatus);
						if (sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						
						DCALogManager.Trace("SQLITE	" + "SQLite_LastExeProcStateManager-"
						+ "setLastProcExecStatus()-" + "setLastProcExecStatusQuery(enProcessType, enStatus): Query: " + sQuery);
						// As in addEditLastExecProcData, success depends only on no exception
						// being thrown; the affected-row count is not checked.
						objStmt.executeUpdate(sQuery);
						
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						break;
					}
					catch (SQLException ex)
					{
						ErrorInfo objErroInfo = new ErrorInfo(27905, ex);
						
						DCALogManager.Error(
								"SQLITE	" + "setLastProcExecStatus()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
								objErroInfo.getDetailErrorCode(),
								objErroInfo.getException());
						
						if (((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()))
						{
							if (objConnect != null)
							{
								if (objStmt != null)
								{
									objStmt.close();
									objStmt = null;
								}
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							
							nRetryCount++;
							
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
						else
						{
							throw ex;
						}
					}
				} while (true);
				
				return true;
			}
			catch (Exception ex) {
				m_objErrorInfo = new ErrorInfo(23618, ex);
				if (ex instanceof InterruptedException) {
					Thread.currentThread().interrupt();
				}
				
				try {
					if(objConnect != null){
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
					return false;
				} catch (SQLException e) 
				{
					return false;
				}
			}
			finally
			{
				if (objStmt != null) 
				{
					try {
						objStmt.close();
						objStmt = null;
					} catch (SQLException e) {
					}
				}
				
				if(objConnect != null){
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException e) {
					}
				}
			}
		}
	}

	//*****************************************************************************************
	// Description:
	//   function to Get Last execution process file path
	// parameter
	//    Input:
	//    Output:
	// Return value:
	//    String (last execution process file path)
	//*****************************************************************************************
	private String getLastExecProcDBPath()
	{
		// Works out the database path from the OS type. It runs at the start of each public
		// method, so the path is recomputed on every call.
		DCAUtility objUtil = null;
		EnOSType enOSType = EnOSType.NOTSUPPORTED;
		String sCommEnvPath = "";
		String sDirectory = "";
		String sFilePath = "";
		
		
		try
		{
			//get OS type
			objUtil = new DCAUtility();
			enOSType = objUtil.getOSType();
			
			//get Common Environment path and add last process execution file
			switch (enOSType)
			{
				case WINDOWS:
					// On Windows, the base directory comes from WindowsEnvironment.getPath with
					// the argument 35 and is passed to the utility to get the final directory.
					sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
					sDirectory = objUtil.getLastProcExecutionDirectory(sCommEnvPath);
					break;
				case LINUX:
					// On Linux, the fixed base path constant from DCAUtility is used instead.
					sDirectory = objUtil.getLastProcExecutionDirectory(DCAUtility.DEF_LINUX_COMMON_ENV_PATH);
					break;
				default:
					// Any other OS gives an empty string with error 27901, which callers treat as
					// failure.
					m_objErrorInfo = new ErrorInfo(27901, "initializeLastExecProcFile : This OS is not supported");
					return "";
			}
			
			//add filename
			sFilePath = sDirectory + File.separator + "LastExecuteProcInfo.db";
			
			// The file name is appended with the platform separator: a directory D gives D +
			// File.separator + "LastExecuteProcInfo.db".
			return sFilePath;
		}
		catch (IllegalArgumentException ex)
		{
			// Every exception path also returns an empty string, leaving the cause in the error
			// field with a code for each exception kind.
			m_objErrorInfo = new ErrorInfo(27902, ex);
		}
		catch (NullPointerException ex) 
		{
			m_objErrorInfo = new ErrorInfo(23612, ex);
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(23613, ex);
		}
		
		return "";
	}

	//*****************************************************************************************
	// Description:
	//   function to Insert default values in database
	// parameter
	//    Input: objStmt: statement used to insert the default rows
	//    Output:
	// Return value:
	//    boolean true:success false:failed
	//*****************************************************************************************
	private boolean initLastExecProcFile(Statement objStmt) throws SQLException
	{
		// Writes a default row for each of the seven process types through the caller's statement,
		// so the rows become part of the caller's uncommitted work.
		String sQuery = "";
		SQLite_LAST_EXECUTEPROCESS_STATE objSQliteCreator = null;
		
		try
		{
			//Validate
			if (objStmt == null)
			{
				// A null statement fails with error 23608 before any row is written.
				m_objErrorInfo = new ErrorInfo(23608, "initLastExecProcFile: Invalid Process Type." +
						"(objStmt == null)");
				return false;
			}
			
			//Init
			objSQliteCreator =  new SQLite_LAST_EXECUTEPROCESS_STATE();
			
			//process
			for (int nIndex = 0; nIndex < NODE_COUNT; nIndex++)
			{
				//Create process data to add into table
				LastExecuteProcItem objLastProcExecInfo = new LastExecuteProcItem();
				
				// Indexes 0 to 6 map to one process type each, so the rows are inserted in this
				// fixed order. Adding a type means raising NODE_COUNT and adding a case.
				switch (nIndex)
				{
					case 0:
						objLastProcExecInfo.setProcessID(EnProcessType.DeviceSearching);
						break;
					case 1:
						objLastProcExecInfo.setProcessID(EnProcessType.DeviceRegistration);
						break;
					case 2:
						objLastProcExecInfo.setProcessID(EnProcessType.StatusRegistration);
						break;
					case 3:
						objLastProcExecInfo.setProcessID(EnProcessType.CounterCollection);
						break;
					case 4:
						objLastProcExecInfo.setProcessID(EnProcessType.CounterRegistration);
						break;
					case 5:
						objLastProcExecInfo.setProcessID(EnProcessType.ReceivingDataFromCSRC);
						break;
					case 6:
						objLastProcExecInfo.setProcessID(EnProcessType.CSRCConnectionCheck);
						break;
					default:
						// Reached only if NODE_COUNT exceeds the listed cases. Rows already
						// written stay in the caller's work, and the caller's finally block
						// commits them.
						m_objErrorInfo = new ErrorInfo(23609, "initLastExecProcFile: Last Execution Process file Initialize fail (Invalid process type");
						return false;						
				}
				
				// Every seeded row starts as Stopping, with an empty time and a result of None;
				// this is the state reads see before any process has run.
				objLastProcExecInfo.setStatus(EnLastProcExecStatus.Stopping);
				objLastProcExecInfo.setLastExecutionTime("");
				objLastProcExecInfo.setResult(EnLastProcExecRes.None);
				
				//Add process
				sQuery = objSQliteCreator.addEditLastExecProcDataQuery(objLastProcExecInfo);
				if (sQuery == null)
				{
					m_objErrorInfo = objSQliteCreator.getErrorInfo();
					return false;
				}
				
				DCALogManager.Trace("SQLITE	" + "SQLite_LastExeProcStateManager-"
				+ "initLastExecProcFile()-" + "addEditLastExecProcDataQuery(enProcessType): Query: " + sQuery);
				// Each row is written with the same builder that addEditLastExecProcData uses, so
				// seeding and later edits produce the same kind of query.
				objStmt.executeUpdate(sQuery);
			}
			
			return true;
		}
		catch (SQLException ex)
		{
			// SQL errors are rethrown unchanged so the caller's retry loop can see a busy error
			// and try again; only other exceptions become a false return here.
			throw ex;
		}
		catch (Exception ex) 
		{
			// Non-SQL exceptions are recorded with error 23610 and fall through to return false.
			m_objErrorInfo = new ErrorInfo(23610, ex);
		}
		
		return false;
	}
}
