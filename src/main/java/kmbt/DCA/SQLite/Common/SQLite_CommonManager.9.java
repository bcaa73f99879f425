/*
 * Hands out counter job IDs, rewrites the counter job list, tracks which fix-old-data processes
 * are still pending, and writes fixed alert filter rows, all in the common SQLite database. Every
 * public method locks on one static monitor, so calls from all instances run one at a time. Each
 * method opens its own connection on m_sCommonDBPath, creates its table on first use, and ends by
 * committing and closing. Failures are stored in m_objErrorInfo and reported through a -1, false
 * or null return. Most methods retry once, after 100 ms, when an SQLException message starts with
 * the SQLITE_BUSY tag; resetCounterJobTable uses the connection that setCounterJobList passes in.
 */
package kmbt.DCA.SQLite.Common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnDCAAlertMinorType;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.Task.FixOldData.EnFixOldData;

/**
 * Manager for the common SQLite database. Among others it reads and updates the counter job,
 * fix-old-data and alert filter tables, with retry handling for busy database errors.
 */
public class SQLite_CommonManager {
	
	
	/**
	 * Used with find() on the SQLException message. Because of the ^ anchor, only messages that
	 * begin with "[SQLITE_BUSY]" lead to a retry; a busy error worded any other way is rethrown at
	 * once.
	 */
	protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
	
	/**
	 * Static, so every instance uses the same database path. Each method passes it unchanged to
	 * getSQliteConnection.
	 */
	private static String m_sCommonDBPath;
	/**
	 * Holds the error of the last failed call on this instance. Methods overwrite it on failure
	 * but never reset it on success, so read it only after a -1, false or null return.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Static, so the synchronized blocks below exclude each other across all instances.
	 * resetCounterJobTable takes this lock again while setCounterJobList already holds it; Java
	 * monitors are reentrant, so this does not deadlock.
	 */
	private static final Object m_Lock = new Object();
	

    /**
     * Method to get the latest counter job ID count
     * 
     * @return counter job ID count, -1 on error
     */
	public long getCounterJobLatestID()
	{
		// The result is the SEQ value of the first row of the latest-ID query plus one, which is
		// the ID the next job should get. For example, SEQ 41 gives 42. A missing table (created
		// here) or an empty result gives 1, and any failure gives -1.
		synchronized(m_Lock)
		{
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_COMMON objSQliteCreator = null;
			long nLatestIDCount = -1;
			// Attempts are counted from 1, and the catch retries only while the count is below 2,
			// so at most two attempts run.
			int nRetryCount = 1;
			
			try
			{

				// Reused across attempts. Its getErrorInfo reports the error from its last failing
				// call, which is why it is read right after each failed check.
				DCASQLiteUtility objDCASQLiteUtility = new  DCASQLiteUtility();
				
				while(true) {
					try {
						objSQliteCreator = new SQLite_COMMON();
						
						//SQlite Database connection creation
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						
						//Check for SQlite Database connection successfully created; if not just exit with latest id -1
						if(objConnect == null)
						{
							//Check for Error Info
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							// Connection failures return at once and are never retried.
							return -1;
						}
						
						//Check for COUNTER_JOB_INFO table is exist
						if(!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO"))
						{
							//Check for error occurred during tableExist method call
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return -1;
							}
							
							//Frame the query
							sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
							
							//Check for query generated with out any error
							if(sQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return -1;
							}
							
							DCALogManager.Trace("SQLITE\tSQLite_CommonManager-getCounterJobLatestID()-ｇetCounterJobInfoCreateTableQuery: Query: "+sQuery);
							
							//Execute the query to create table in DB
							if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return -1;
							}
							
							DCALogManager.Info("SQLITE\tSQLite_CommonManager-getCounterJobLatestID()-COUNTER_JOB_INFO　Table　is Not found. Latest ID count set to 0.");
							
							// A newly created table has no rows, so the first ID is 1. The
							// connection is still open here; the finally block commits the CREATE
							// and closes it.
							return 1; //consider it as a first entry counter job request
						}
						
						//Create the statement object
						objStmt = objConnect.createStatement();
						sQuery = objSQliteCreator.getCounterJobLatestIDQuery();
						
						//Check for query generated with out any error
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return -1;
						}
						
						//Execute query to get latest ID from COUNTER_JOB_INFO table
						DCALogManager.Trace("SQLITE\tSQLite_CommonManager-getCounterJobLatestID()-getCounterJobLatestIDQuery: Query: " +sQuery);
						objResultSet = objStmt.executeQuery(sQuery);
						
						if(objResultSet == null){
							m_objErrorInfo = new ErrorInfo(23572, "getCounterJobLatestID(): Invalid result set. (objResultSet == null)");
							return -1;
						}

						// Only the first row is read; any further rows are ignored.
						if(objResultSet.next()) {
							//read the latest ID count from DB
							nLatestIDCount = objResultSet.getLong("SEQ");

							try {
								//increment latest ID from DB
								nLatestIDCount += 1;
							}
							catch(Exception ex){
								//during exception set latest ID as 1
								nLatestIDCount = 1;
							}
						}
						else {
							//Consider as first time assigning the ID for DCA
							nLatestIDCount = 1;
						}

						//close resources
						objStmt.close();
						objStmt = null;
						// On success the connection is committed, closed and nulled, so the
						// finally block finds nothing left to release.
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch(SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(27773, ex);
						DCALogManager.Error("SQLITE\t" + "getCounterJobLatestID()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// A retry happens only on the first attempt and only for a busy message.
						// Example: a busy error on attempt 1 sets the count to 2, sleeps 100 ms
						// and loops; a busy error on attempt 2 fails this test, is rethrown, and
						// the outer catch returns -1.
						if(nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if(objConnect != null) {
								// The failed attempt's work is rolled back and the reference
								// dropped, so the next attempt opens a new connection through
								// getSQliteConnection.
								objConnect.rollback();
								objConnect = null;
							}
							nRetryCount++;
							// An InterruptedException from the sleep is not an SQLException, so it
							// goes to the outer catch and the method returns -1.
							Thread.sleep(100L);
							continue;
						}
						// Non-busy errors, and busy errors on the last attempt, go to the outer
						// catch, which records code 23573.
						throw ex;
					}

					//Check for returning if there is any issue in counter job ID
					if(nLatestIDCount < 0)
					{
						//default to 1 as we got some issue in getting counter job ID from DB
						nLatestIDCount = 1;
						DCALogManager.Info("SQLITE\tSQLite_CommonManager-getCounterJobLatestID()-DCA counter job ID not read properly. Latest IF count set to 0.");
					}
					break;
				}
				return nLatestIDCount;
			}
			catch(Exception ex)
			{
				// The method returns -1 whether or not the rollback succeeds.
				m_objErrorInfo = new ErrorInfo(23573, ex);
			
				try
				{
					if(objConnect != null)
					{
						//Roll back the changes as we got exception in between
						objConnect.rollback();
						objConnect = null;
					}
					return -1;
				
				}catch(SQLException e) 
				{
					return -1;
				}
			}
			finally
			{
				// Runs on every exit, early returns included. Any connection still held is
				// committed and closed here, so an early return keeps the work its connection has
				// done.
				try
				{
					if(objStmt != null)
					{
						objStmt.close();
						objStmt = null; 
					}
				}
				catch(SQLException e) {
					
				}
				
				try
				{
					if(objConnect != null)
					{
						// After a rollback in the catch, objConnect is null, so this commit is
						// skipped. Errors are swallowed so they cannot replace the value already
						// being returned.
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
				
				}catch(SQLException e) 
				{
					
				}
			}
		}
	}


    /**
     * Method to create/edit the Counter Job List to DB
     * 
     * @return true if successful else false
     */
	public boolean setCounterJobList(List<CounterJobSetupInfo> lstCounterJobInfo, boolean bClearQuickOneTime)
	{
		// Clears the table through resetCounterJobTable, or creates it if it is missing, and then
		// inserts one row for each non-null entry. Entries whose query builder returns null are
		// skipped without any error. All statements use one connection, and commit is called once,
		// after the last insert.
		synchronized(m_Lock)
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			SQLite_COMMON objSQliteCreator = null;
			int nRetryCount = 1;
			
			try
			{
				DCASQLiteUtility objDCASQLiteUtility = new  DCASQLiteUtility();
				
				while(true) {
					try {
						objSQliteCreator = new SQLite_COMMON();
						
						
						//SQlite Database connection creation
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						
						//Check for SQlite Database connection successfully created; if not just exit with false
						if(objConnect == null)
						{
							//Check for Error Info
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						
						//Check for COUNTER_JOB_INFO table is exist
						if(!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO"))
						{
							//Check for error occurred during tableExist method call
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							
							//Frame the query
							sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
							
							//Check for query generated with out any error
							if(sQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}
							
							DCALogManager.Trace("SQLITE\tSQLite_CommonManager-setCounterJobList()-ｇetCounterJobInfoCreateTableQuery: Query: "+sQuery);
							
							//Execute the query to create table in DB
							if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							
						}
						else {
							// The reset runs on this same connection, so the clear and the inserts
							// are committed together. bClearQuickOneTime is passed through to
							// choose the reset query.
							if(!resetCounterJobTable(objConnect,bClearQuickOneTime) )
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false; 
							}
						}
						
						// A null or empty list inserts nothing and returns true. The finally block
						// then commits and closes, so the table is left created or reset but
						// empty.
						if(lstCounterJobInfo != null && lstCounterJobInfo.size() > 0) {


							for(int nIndex = 0; nIndex < lstCounterJobInfo.size(); nIndex++)
							{
								if(lstCounterJobInfo.get(nIndex) != null) {

									//Frame the query
									sQuery = objSQliteCreator.getCounterJobInfoQuery(lstCounterJobInfo.get(nIndex));

									if(sQuery != null) {
										//Execute query to write the counter job into COUNTER_JOB_INFO table
										DCALogManager.Trace("SQLITE\tSQLite_CommonManager-setCounterJobList()-getCounterJobInfoQuery: Query: " +sQuery);

										objStmt = objConnect.createStatement();
										objStmt.executeUpdate(sQuery);

									}
								}
							}

							//close resources
							if(objStmt != null) {
								objStmt.close();
								objStmt = null;
							}
							objConnect.commit();
							objConnect.close();
							objConnect = null;
							return true;
						}
						return true;
					} catch(SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(27775, ex);
						DCALogManager.Error("SQLITE\t" + "setCounterJobList()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// Same retry rule as getCounterJobLatestID. A second attempt repeats
						// everything from the start: the table check, the reset and all the
						// inserts.
						if(nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if(objConnect != null) {
								objConnect.rollback();
								objConnect = null;
							}
							nRetryCount++;
							Thread.sleep(100L);
							continue;
						}
						throw ex;
					}
				}

			}
			catch(Exception ex)
			{
				// Code 23699. A false return also covers a failed rollback.
				m_objErrorInfo = new ErrorInfo(23699, ex);
			
				try
				{
					if(objConnect != null)
					{
						//Roll back the changes as we got exception in between
						objConnect.rollback();
						objConnect = null;
					}
					return false;
				
				}catch(SQLException e) 
				{
					return false;
				}
			}
			finally
			{
				try
				{
					if(objStmt != null)
					{
						objStmt.close();
						objStmt = null; 
					}
				}
				catch(SQLException e) {
					
				}
				
				try
				{
					if(objConnect != null)
					{
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
				
				}catch(SQLException e) 
				{
					
				}
			}
		}
	}


    /**
     * Method to reset the COUNTER_JOB_INFO table on the given connection.
     * The connection is owned and closed by the caller.
     * 
     * @return true if successful or the table does not exist, else false
     */
	public boolean resetCounterJobTable(Connection objConnect, boolean bClearQuickOneTime)
	{
		// Never opens, commits or closes a connection; it only runs the reset query on the
		// caller's connection. A missing table counts as success, because there is nothing to
		// reset.
		synchronized(m_Lock)
		{
			Statement objStmt = null;
			SQLite_COMMON objSQliteCreator = null;
			int nRetryCount = 1;
			String sQuery = "";

			try
			{
				DCASQLiteUtility objDCASQLiteUtility = new  DCASQLiteUtility();
				
				while(true) {
					try {
						//Check for COUNTER_JOB_INFO table is exist
						if(!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO"))
						{
							//Check for error occurred during tableExist method call
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}

							return true; //Table is not found so nothing to reset
						}

						objSQliteCreator = new SQLite_COMMON();
						objStmt = objConnect.createStatement();
						// Which reset query is built depends on bClearQuickOneTime; the choice is
						// made in SQLite_COMMON.
						sQuery = objSQliteCreator.getCounterJobResetQuery(bClearQuickOneTime);

						//Execute the reset query
						objStmt.executeUpdate(sQuery); 

						//close resources
						objStmt.close();
						objStmt = null;
					} catch(SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(27774, ex);
						DCALogManager.Error("SQLITE\t" + "resetCounterJobTable()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// Unlike the other retries, there is no rollback and no reconnect, because
						// the connection belongs to the caller. The second attempt runs again on
						// the same connection.
						if(nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							nRetryCount++;
							Thread.sleep(100L);
							continue;
						}
						throw ex;
					}

					break;
				}
				return true;
			}
			catch(Exception ex)
			{
				// Code 23700. The caller sees false and handles rollback and closing.
				m_objErrorInfo = new ErrorInfo(23700, ex);
			
				return false;
			}
			finally
			{
				// Only the statement is closed here; the connection stays open for the caller.
				try
				{
					if(objStmt != null)
					{
						objStmt.close();
					}
				}
				catch(SQLException e) {
					
				}
			}
		}
	}

    /**
     * Method to get fix old data process list
     * 
     * @return set of fix old data process, null on error
     */
	public EnumSet<EnFixOldData> getFixOldDataProcessList()
	{
		// Returns the set of processes still pending. If the table is missing, it creates it,
		// inserts every value except None, and returns all of them. Otherwise it adds rows for any
		// values the select with false does not list, then returns exactly the names read by the
		// select with true. Example: with values None, A, B and C, and rows for A and B, C is
		// inserted and the second query decides the result.
		synchronized(m_Lock)
		{
			EnumSet<EnFixOldData> ensetFixOldDataProcess = EnumSet.noneOf(EnFixOldData.class);
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;

			String sQuery = "";
			SQLite_COMMON objSQliteCreator = null;
			
			try
			{
				objSQliteCreator = new SQLite_COMMON();
				DCASQLiteUtility objDCASQLiteUtility = new  DCASQLiteUtility();
				try
				{
					//Get the connection object to database
					objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
					if(objConnect == null)
					{
						m_objErrorInfo = new ErrorInfo(23711,"Conncetion object is invalid...");
						return null;
					}
					
					//Check for the table is already exist in database
					if(!objDCASQLiteUtility.isTableExist(objConnect, "FIX_OLD_DATA"))
					{
						//Error occured during table Exist method call 
						if(objDCASQLiteUtility.getErrorInfo() != null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return null;
						}
						
						sQuery = objSQliteCreator.createFixOldDataTableQuery();
						
						if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return null;
						}
						
						//Insert all process
						ensetFixOldDataProcess = EnumSet.allOf(EnFixOldData.class);
						// None is never stored or returned.
						ensetFixOldDataProcess.remove(EnFixOldData.None);
						sQuery = objSQliteCreator.getFixOldDataProcessInsertQuery(ensetFixOldDataProcess);
						
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return null;
						}

						
						//prepeare the statement and execute the query
						objStmt = objConnect.createStatement();
						objStmt.executeUpdate(sQuery);

						//close resources
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						
						return ensetFixOldDataProcess; //Table is not found so all process will be send as not completed process
					}
					 
					
					sQuery = objSQliteCreator.getFixOldDataProcessListSelectQuery(false);
					objStmt = objConnect.createStatement();
					// Starts from every value except None; each name read below is removed, so
					// whatever remains has no row yet.
					ensetFixOldDataProcess = EnumSet.allOf(EnFixOldData.class);
					ensetFixOldDataProcess.remove(EnFixOldData.None);
					objResultSet = objStmt.executeQuery(sQuery);
					
					if(objResultSet == null)
					{
						m_objErrorInfo = new ErrorInfo(23712, "SQLite_CommonManager-getFixOldDataProcessList(): Invalid result set.");
						return null;
					}
					
					 while (objResultSet.next()) {
						 // valueOf throws IllegalArgumentException for a stored name with no
						 // matching constant. The outer catch handles it and the method returns
						 // null.
						 ensetFixOldDataProcess.remove(EnFixOldData.valueOf(objResultSet.getString("PROCESS_NAME")));
					}
					 
					 if(ensetFixOldDataProcess.size() > 0)
					 {
						 //Insert the missing process
						 sQuery = objSQliteCreator.getFixOldDataProcessInsertQuery(ensetFixOldDataProcess);
								
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return null;
						}

						
						//prepeare the statement and execute the query
						objStmt = objConnect.createStatement();
						objStmt.executeUpdate(sQuery);
						
						// Removing the set from itself empties it, so it can collect the second
						// query's results.
						ensetFixOldDataProcess.removeAll(ensetFixOldDataProcess);
						objStmt.close();
						objResultSet = null;
						objStmt = null;
					}

					
					sQuery = objSQliteCreator.getFixOldDataProcessListSelectQuery(true);
					objStmt = objConnect.createStatement();
					objResultSet = objStmt.executeQuery(sQuery);
					
					if(objResultSet == null)
					{
						m_objErrorInfo = new ErrorInfo(23719, "SQLite_CommonManager-getFixOldDataProcessList(): Invalid result set.");
						return null;
					}
					
					while (objResultSet.next()) {
						ensetFixOldDataProcess.add(EnFixOldData.valueOf(objResultSet.getString("PROCESS_NAME")));
					}

					//close resources
					objStmt.close();
					objStmt = null;
					objConnect.commit();
					objConnect.close();
					objConnect = null;

				}
				catch(SQLException ex)
				{
					// Code 27776. After the rollback, the set is set to null, so the return below
					// gives null instead of a partial set.
					m_objErrorInfo = new ErrorInfo(27776, ex);
					if(objConnect != null)
					{
						try {
							objConnect.rollback();
							objConnect = null;
							ensetFixOldDataProcess = null;
						} catch (SQLException e) {
							
						}
					}
				}
				return ensetFixOldDataProcess;
			}
			catch(Exception ex)
			{
				// Code 23713. This catches non-SQL failures such as an unknown process name, and
				// the result is null.
				m_objErrorInfo = new ErrorInfo(23713, ex);
				try
				{
					if(objConnect != null)
					{
						//Roll back the changes as we got exception in between
						objConnect.rollback();
						objConnect = null;
					}
				}
				catch(SQLException exSQLE)
				{
					return null;
				}
				return null;
			}
			finally
			{
				try
				{
					if(objStmt != null)
					{
						objStmt.close();
						objStmt = null; 
					}
				}
				catch(SQLException ex)
				{
				}
				
				try
				{
					if(objConnect != null)
					{
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
				}
				catch(SQLException ex)
				{
				}
			}
		}
	}



    /**
     * Method to update the  fix old data process list
     * 
     * @return true if successful else false
     */
	public boolean UpdateFixOldDataProcessList(EnumSet<EnFixOldData> ensetFixOldDataProcess)
	{
		// Runs one update built from the given set and requires the affected row count to equal
		// the set size. Example: a set of three processes but only two rows updated means a
		// rollback, code 23715 and false. Only a full match is committed.
		synchronized(m_Lock)
		{
			boolean bResult = false;
			String sQuery = "";
			Connection objConnect = null;
			Statement objStmt = null;
			SQLite_COMMON objSQliteCreator = null;
			
			try
			{
				objSQliteCreator = new SQLite_COMMON();
				
				DCASQLiteUtility objDCASQLiteUtility = new  DCASQLiteUtility();
				
				try
				{
					//Get the connection object to database
					objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
					if(objConnect == null)
					{
						m_objErrorInfo = new ErrorInfo(23714, "Conncetion object is invalid...");
						return false;
					}
					
					
					sQuery = objSQliteCreator.getFixOldDataProcessListUpdateQuery(ensetFixOldDataProcess);
					objStmt = objConnect.createStatement();
					int nResult = objStmt.executeUpdate(sQuery);
					
					if(ensetFixOldDataProcess.size() !=  nResult)
					{
						m_objErrorInfo = new ErrorInfo(23715, "SQLite_CommonManager-UpdateFixOldDataProcessList(EnumSet<EnFixOldData>): Invalid result.");
						// After this rollback the connection is still held, so the finally block
						// closes it; its commit there has nothing pending.
						objConnect.rollback();
						return false;
					}
					
					//close resources
					objStmt.close();
					objStmt = null;
					objConnect.commit();
					objConnect.close();
					objConnect = null;
					
					bResult = true;

				}
				catch(SQLException ex)
				{
					// Code 27777. bResult stays false, so the method returns false.
					m_objErrorInfo = new ErrorInfo(27777, ex);
					if(objConnect != null)
					{
						try {
							objConnect.rollback();
							objConnect = null;
							bResult = false;
						} catch (SQLException e) {
							
						}
					}
				}
				return bResult;
			}
			catch(Exception ex)
			{
				// Code 23716. The connection is not nulled after the rollback, so the finally
				// block still closes it.
				m_objErrorInfo = new ErrorInfo(23716, ex);
				try
				{
					if(objConnect != null)
					{
						//Roll back the changes as we got exception in between
						objConnect.rollback();
					}
				}
				catch(SQLException exSQLE)
				{
					return false;
				}
				return false;
			}
			finally
			{
				try
				{
					if(objStmt != null)
					{
						objStmt.close();
						objStmt = null; 
					}
				}
				catch(SQLException ex)
				{
				}
				
				try
				{
					if(objConnect != null)
					{
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
				}
				catch(SQLException ex)
				{
				}
			}
		}
	}

    /**
     * Method to replace values from ALERT_FILTER_SETTING if required.
     * 
     * @return true if successful update filter setting or the table does not exist, else false
     */
	public boolean UpdateRequiredAlertFilterSetting() throws SQLException
	{
		// Writes fixed values into ALERT_FILTER_SETTING: Security 1, Trimmer_Unit_Dust_Box_Full 0
		// and Auth 1 through the builder with true, then Unknown 1 through the builder with false.
		// Both updates use one statement and are committed together. A missing table is only
		// logged, not created, and counts as success. All exceptions are caught and turned into
		// false.
		synchronized(m_Lock)
		{
			Connection connection = null;
			Statement statement = null;
			
			int retryCount = 1;
			try {
				DCASQLiteUtility dcaSQLiteUtility = new DCASQLiteUtility();

				// prepare connection
				connection = dcaSQLiteUtility.getSQliteConnection(m_sCommonDBPath);

				// check for ALERT_FILTER_SETTING table is exist
				if (!dcaSQLiteUtility.isTableExist(connection, "ALERT_FILTER_SETTING")) {
					DCALogManager
							.Warn("SQLITE\t" + "SQLite_CommonManager-UpdateRequiredAlertFilterSetting(): ALERT_FILTER_SETTING table not exist.");
					// The connection opened above is committed and closed by the finally block.
					return true;
				}

				SQLite_COMMON sqliteCommon = null;
				String query = null;
				
				// Keys are the minor types' getIndex values; values are the settings written for
				// those types.
				HashMap<Integer, Integer> alertTypes = new HashMap<Integer, Integer>(); 
				alertTypes.put(EnDCAAlertMinorType.Security.getIndex(), 1);
				alertTypes.put(EnDCAAlertMinorType.Trimmer_Unit_Dust_Box_Full.getIndex(), 0);
				alertTypes.put(EnDCAAlertMinorType.Auth.getIndex(), 1);

				while (true) {
					try {
						// reconnect when the previous attempt was rolled back
						if (connection == null) {
							connection = dcaSQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						}

						sqliteCommon = new SQLite_COMMON();
						
						statement = connection.createStatement();
						String updateQuery = sqliteCommon.getAlterFilterSettingInsertUpdateQuery(alertTypes, true);
						statement.executeUpdate(updateQuery);
						
						HashMap<Integer, Integer> alertSettingInfo = new HashMap<Integer, Integer>(); 
						alertSettingInfo.put(EnDCAAlertMinorType.Unknown.getIndex(), 1);
						updateQuery = sqliteCommon.getAlterFilterSettingInsertUpdateQuery(alertSettingInfo, false);
						
						statement.executeUpdate(updateQuery);

						// close resources
						statement.close();
						statement = null;

						connection.commit();
						connection.close();
						connection = null;
					} catch (SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(27785, ex);
						DCALogManager.Error("SQLITE\t" + "UpdateRequiredAlertFilterSetting()-[SQLITE] SQL Exception occured. RetryCount:"
								+ retryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(),
								objErroInfo.getException());
						// Same single retry as the other methods: first attempt only, busy message
						// only, and a 100 ms pause.
						if (retryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (connection != null) {
								connection.rollback();
								connection = null;
							}
							retryCount++;
							Thread.sleep(100L);
							continue;
						}
						throw ex;
					}

					break;
				}
			} catch (Exception ex) {
				// Code 23891. Rethrown SQL errors and interrupted sleeps both end here.
				m_objErrorInfo = new ErrorInfo(23891, ex);
				return false;
			} finally {
				try {
					if (statement != null) {
						statement.close();
						statement = null;
					}
				} catch (SQLException ex) {

				}

				try {
					if (connection != null) {
						connection.commit();
						connection.close();
						connection = null;
					}
				} catch (SQLException ex) {

				}
			}

			// Reached only after the loop breaks following a successful commit.
			return true;
		}
	}
}
