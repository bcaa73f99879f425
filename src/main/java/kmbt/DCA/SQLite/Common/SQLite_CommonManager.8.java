/*
 * Sets, resets and deletes counter-job rows in the COUNTER_JOB_INFO table of one SQLite database,
 * and counts them, all with the same pattern. Each public method takes the static lock and opens a
 * connection to m_sCommonDBPath through DCASQLiteUtility. It creates the table if it is absent,
 * builds its SQL with SQLite_COMMON, runs it, then commits and closes. An SQLException whose
 * message starts with [SQLITE_BUSY] gets one more attempt after a 100 ms pause; any other failure
 * is recorded in m_objErrorInfo and returned as false or -1. A finally block commits and closes
 * any connection that an early return left open.
 */
package kmbt.DCA.SQLite.Common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobStatus;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;

/**
 * Instances differ only in their error field; the database path and the lock are static, so every
 * instance works on one database and waits for the others.
 */
public class SQLite_CommonManager {
	
	/**
	 * The ^ anchor used with find() means only a message that begins with [SQLITE_BUSY] counts as
	 * busy; the same text later in the message does not trigger a retry.
	 */
	protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
	
	/**
	 * Static, so every instance opens the same database file; it is passed as-is to
	 * getSQliteConnection on every attempt.
	 */
	private static String m_sCommonDBPath;
	
	//Error Info
	private ErrorInfo m_objErrorInfo;
  
	/**
	 * Static, so calls on different instances also exclude each other: only one of the four
	 * operations touches the database at a time, and a retry's 100 ms sleep happens while the lock
	 * is still held.
	 */
	private static final Object m_Lock = new Object();
	
	/**
	 * Writes enJobStatus to the job's row unless no row exists or the stored status is Pause; both
	 * of those cases return true without writing. Returns false, with m_objErrorInfo set, on bad
	 * input or any failure.
	 */
	public boolean setActiveStatus(String sJobID, EnCntrJobStatus enJobStatus) {
		
		boolean bResult;
		Connection objConnect = null;
		Statement objStmt = null;
		ResultSet objResultSet = null;
		String sQuery = "";
		SQLite_COMMON objSQliteCreator = null;
		
		// Attempt number: 1 on the first try, 2 after one busy retry; the test nRetryCount < 2
		// allows exactly one retry, so there are at most two attempts.
		int nRetryCount = 1;
		synchronized(m_Lock){
			try {
				// Check Param
				if (sJobID == null || sJobID.isEmpty()) {
					m_objErrorInfo = new ErrorInfo(23549
							, "setActiveStatus(): Invalid input param (sJobID)");
					return false;
				}
				if (enJobStatus == null) {
					m_objErrorInfo = new ErrorInfo(23550
							, "setActiveStatus(): Invalid input param (enJobStatus)");
					return false;
				}
		
				// One utility instance serves every attempt of the call, while the connection and
				// the query builder are rebuilt on each pass of the loop below.
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				CounterJobSetupInfo objCounterJobInfo = null;
				
				// The loop ends only by a return or by an exception leaving it.
				while(true) {
				
					try {
						objSQliteCreator = new SQLite_COMMON();
						// A null connection ends the call with the utility's error and no retry.
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						
						if (objConnect == null) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						
						// Check Required table - COUNTER_JOB_INFO
						bResult = objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO");
						// False with no utility error means the table is simply missing, so it is
						// created; false with an error means the check itself failed. The early
						// returns here leave the connection open, and the finally block then
						// commits and closes it.
						if (!bResult) {
							if (objDCASQLiteUtility.getErrorInfo() != null) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							// Create COUNTER_JOB_INFO table
							sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
							
							if (sQuery == null) {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}
							DCALogManager.Trace("SQLITE\t" 
									+ "SQLite_CommonManager-setActiveStatus()-ｇetCounterJobInfoCreateTableQuery: Query: " + sQuery);
							bResult = objDCASQLiteUtility.createTable(objConnect, sQuery);
			
							if (!bResult) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
						}
						
						// Created only after the table is known to exist, and reused for both the
						// select and the update below.
						objStmt = objConnect.createStatement();
										
						// Get Info from SQLite by JobID
						sQuery = objSQliteCreator.getCounterJobInfoFromJobIDQuery(sJobID);
						if (sQuery == null) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						DCALogManager.Trace("SQLITE\t" 
								+ "SQLite_CommonManager-setActiveStatus()-getCounterJobInfoFromJobIDQuery: Query: " + sQuery);
					
						// Extract JobInfo from DB and compare
						objResultSet = objStmt.executeQuery(sQuery);
						
						if (objResultSet == null) {
							m_objErrorInfo = new ErrorInfo(23515
									, "setActiveStatus(): Invalid result set. (objResultSet == null)");
							return false;
						}
						// Only the first row is read; a job ID with no row leaves
						// objCounterJobInfo null.
						if (objResultSet.next()) {
							objCounterJobInfo = new CounterJobSetupInfo();
							
							String sJobIDLocal = objResultSet.getString("JOB_ID");
							if (sJobID != null) {
								objCounterJobInfo.setJobID(sJobIDLocal);
							}
							
							// getInt gives 0 for a SQL NULL; the status is stored only when the
							// conversion gives a non-null value.
							Integer nStatus = objResultSet.getInt("JOB_STATUS");
							EnCntrJobStatus enStatus = EnCntrJobStatus.valueOf(nStatus.intValue());
							if (enStatus != null) {
								objCounterJobInfo.setStatus(enStatus);
							}					
						}
						
						// With no stored row there is nothing to update, and the call still counts
						// as a success; the finally block commits and closes the open connection.
						if(objCounterJobInfo == null){
							return true;
						}
						
						// A paused job keeps its status
						if (objCounterJobInfo.getStatus() == EnCntrJobStatus.Pause) {
							return true;
						}
						
						// Reached only for an existing job whose stored status is not Pause. The
						// row count from the update is not read.
						sQuery = objSQliteCreator.getCounterJobSetStatusQuery(sJobID, enJobStatus);
						if (sQuery == null) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						DCALogManager.Trace("SQLITE\t" 
								+ "SQLite_CommonManager-setActiveStatus()-getCounterJobSetStatusQuery: Query: " + sQuery);
						objStmt.executeUpdate(sQuery);
						
						// The statement and connection are nulled after closing so that the
						// finally block does not commit or close them a second time.
						objStmt.close();
						objStmt = null;
						
						// Commit transaction to DB
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return true;
					} catch(SQLException ex) {
						
						// Every SQLException, busy or not, is logged with its attempt number
						// before the retry decision is made.
						ErrorInfo objErroInfo = new ErrorInfo(27768, ex);
						DCALogManager.Error("SQLITE\tsetActiveStatus()-[SQLITE] SQL Exception occured. RetryCount:" 
								+ nRetryCount + " (MAX Retry: 2)"
								, objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						
						// Retry once when the database is busy
						if (nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							// Example: a first-attempt message that begins with [SQLITE_BUSY]
							// rolls back, raises the count to 2, sleeps 100 ms and loops. A second
							// busy failure fails the 2 < 2 test and is rethrown to the outer
							// catch, which returns false.
							if (objConnect != null)
							{
								// Rollback if open transaction
								objConnect.rollback();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							// The sleep runs under m_Lock; an InterruptedException from it goes to
							// the outer catch like any other exception.
							Thread.sleep(100);
						} else {
							// Non-busy errors, and a busy error on the second attempt, leave the
							// loop here.
							throw ex;
						}
					}
				}
					
			} catch (Exception ex) {
				// Catches rethrown SQL errors, interruptions and any other exception alike. The
				// connection is rolled back and nulled so that the finally block does not commit
				// the partial work.
				m_objErrorInfo = new ErrorInfo(23498, ex);
				try {
					if (objConnect != null)
					{	
						objConnect.rollback();
						objConnect = null;
					}
					return false;
				} catch (SQLException ex2) {
					return false;
				}
			} finally {
				// Runs after every return, including the early ones inside the loop that leave the
				// statement or connection open.
				if (objStmt != null) {
					try {
						objStmt.close();
						objStmt = null;
					} catch (SQLException ex) {}
				}
				// Commits whatever the connection still holds before closing. Failures here are
				// swallowed, so they never change the value already being returned.
				if (objConnect != null) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException ex) {}
				}
			}
		}
	}
	
	/**
	 * Sets the job's status to Standby unconditionally, with no read first and no Pause check. The
	 * update count is ignored, so a job ID with no row still returns true.
	 */
	public boolean restartJob(String sJobID) {
		
		boolean bResult;
		Connection objConnect = null;
		Statement objStmt = null;
		String sQuery = "";
		SQLite_COMMON objSQliteCreator = null;
		
		int nRetryCount = 1;
		synchronized(m_Lock){
			try {
				// Check Param
				if (sJobID == null || sJobID.isEmpty()) {
					m_objErrorInfo = new ErrorInfo(23551
							, "restartJob(): Invalid input param (sJobID)");
					return false;
				}
		
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
											
				while(true) {
					
					try {
						objSQliteCreator = new SQLite_COMMON();
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						
						if (objConnect == null) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						
						// Check Required table - COUNTER_JOB_INFO
						bResult = objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO");
						if (!bResult) {
							if (objDCASQLiteUtility.getErrorInfo() != null) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							// Create COUNTER_JOB_INFO table
							sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
							
							if (sQuery == null) {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}
							DCALogManager.Trace("SQLITE\t" 
									+ "SQLite_CommonManager-restartJob()-ｇetCounterJobInfoCreateTableQuery: Query: " + sQuery);
							bResult = objDCASQLiteUtility.createTable(objConnect, sQuery);
			
							if (!bResult) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
						}
						
						objStmt = objConnect.createStatement();
										
						sQuery = objSQliteCreator.getCounterJobSetStatusQuery(sJobID, EnCntrJobStatus.Standby);
						if (sQuery == null) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						DCALogManager.Trace("SQLITE\t" 
								+ "SQLite_CommonManager-restartJob()-getCounterJobSetStatusQuery: Query: " + sQuery);
						objStmt.executeUpdate(sQuery);
						
						objStmt.close();
						objStmt = null;
					
						// Commit transaction to DB
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return true;
					} catch(SQLException ex) {
						
						ErrorInfo objErroInfo = new ErrorInfo(27769, ex);
						DCALogManager.Error("SQLITE\trestartJob()-[SQLITE] SQL Exception occured. RetryCount:" 
								+ nRetryCount + " (MAX Retry: 2)"
								, objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						
						// Retry once when the database is busy
						if (nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (objConnect != null)
							{
								// Rollback if open transaction
								objConnect.rollback();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							Thread.sleep(100);
						} else {
							throw ex;
						}
					}
				}
							
			} catch (Exception ex) {
				m_objErrorInfo = new ErrorInfo(23499, ex);
				try {
					if (objConnect != null)
					{	
						objConnect.rollback();
						objConnect = null;
					}
					return false;
				} catch (SQLException ex2) {
					return false;
				}
			} finally {
				if (objStmt != null) {
					try {
						objStmt.close();
						objStmt = null;
					} catch (SQLException ex) {}
				}
				if (objConnect != null) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException ex) {}
				}
			}
		}
	}
	
	/**
	 * For each listed device ID, deletes the jobs returned by that device's query whose DEVICE_ID
	 * matches it ignoring case, or whose device type is Dev, with one commit at the end. A null
	 * list is an error; an empty list returns true without opening the database.
	 */
	public boolean deleteCntrJob(List<String> lstDeviceID) {
		
		boolean bResult;
		Connection objConnect = null;
		Statement objStmt = null;
		ResultSet objResultSet = null;
		String sQuery = "";
		SQLite_COMMON objSQliteCreator = null;
		
		int nRetryCount = 1;
		synchronized(m_Lock){
			try {
				// Check Param
				if (lstDeviceID == null) {
					m_objErrorInfo = new ErrorInfo(23552
							, "deleteCntrJob(): Invalid input param (lstDeviceID)");
					return false;
				}
				if (lstDeviceID.size() <= 0) {
					return true;
				}
		
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				CounterJobSetupInfo objCounterJobInfo = null;
				
				while(true) {
					
					try {
						objSQliteCreator = new SQLite_COMMON();
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						
						if (objConnect == null) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						
						// Check Required table - COUNTER_JOB_INFO
						bResult = objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO");
						if (!bResult) {
							if (objDCASQLiteUtility.getErrorInfo() != null) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							// Create COUNTER_JOB_INFO table
							sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
							
							if (sQuery == null) {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}
							DCALogManager.Trace("SQLITE\t" 
									+ "SQLite_CommonManager-deleteCntrJob()-ｇetCounterJobInfoCreateTableQuery: Query: " + sQuery);
							bResult = objDCASQLiteUtility.createTable(objConnect, sQuery);
			
							if (!bResult) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
						}
						
						objStmt = objConnect.createStatement();
										
						// All devices share one statement and one final commit; a failure partway
						// through any device sends the whole call to the rollback path.
						for (int nIndex = 0; nIndex < lstDeviceID.size(); nIndex++) {
							
							// Get Info from SQLite by DeviceID
							sQuery = objSQliteCreator.getCounterJobInfoFromDeviceIDQuery(lstDeviceID.get(nIndex));
							// A device whose query cannot be built is skipped without failing the
							// call.
							if (sQuery == null) {
								continue;
							}
							DCALogManager.Trace("SQLITE\t" 
									+ "SQLite_CommonManager-deleteCntrJob()-getCounterJobInfoFromDeviceIDQuery: Query: " + sQuery);
						
							// Extract JobInfo from DB and compare
							objResultSet = objStmt.executeQuery(sQuery);
							
							// Job IDs are collected first and deleted only after the result set
							// has been fully read, because running executeUpdate on the same
							// Statement would close the open result set.
							List<String> lstDeleteJob = new ArrayList<String>();
							
							while (objResultSet.next()) {
								objCounterJobInfo = new CounterJobSetupInfo();
								
								String sJobID = objResultSet.getString("JOB_ID");
								if (sJobID != null) {
									objCounterJobInfo.setJobID(sJobID);
								}
								
								Integer nDeviceType = objResultSet.getInt("DEVICE_TYPE");
								EnCntrJobDevType enDeviceType = EnCntrJobDevType.valueOf(nDeviceType.intValue());
								if (enDeviceType != null) {
									objCounterJobInfo.setDeviceType(enDeviceType);
								}
								
								String sDeviceID = objResultSet.getString("DEVICE_ID");
								if (sDeviceID != null) {
									objCounterJobInfo.setDeviceID(sDeviceID);
								}
								
								/*
								 * Check deleted DeviceID or General Jobs(Dev type)
								 */
								if (objCounterJobInfo.getDeviceID().equalsIgnoreCase(lstDeviceID.get(nIndex))
										|| objCounterJobInfo.getDeviceType() == EnCntrJobDevType.Dev) {
									
									// Example: the requested ID abc matches a row whose DEVICE_ID
									// is ABC through equalsIgnoreCase, and a row of device type
									// Dev is collected whatever its device ID.
									lstDeleteJob.add(sJobID);
								} 
							}
							for (int nCnt = 0; nCnt < lstDeleteJob.size(); nCnt++ ) {
								// Delete Specified JobID
								sQuery = objSQliteCreator.getCounterJobDeleteQuery(lstDeleteJob.get(nCnt));
								// A job whose delete query cannot be built is skipped; the others
								// are still deleted.
								if (sQuery == null) {
									continue;
								}
								DCALogManager.Trace("SQLITE\t" 
										+ "SQLite_CommonManager-deleteCntrJob()-getCounterJobDeleteQuery: Query: " + sQuery);
								objStmt.executeUpdate(sQuery);
							}
						}
						
						objStmt.close();
						objStmt = null;
					
						// Commit transaction to DB
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return true;
					} catch(SQLException ex) {
						
						ErrorInfo objErroInfo = new ErrorInfo(27770, ex);
						DCALogManager.Error("SQLITE\tdeleteCntrJob()-[SQLITE] SQL Exception occured. RetryCount:" 
								+ nRetryCount + " (MAX Retry: 2)"
								, objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						
						// Retry once when the database is busy
						if (nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (objConnect != null)
							{
								// Rollback if open transaction
								objConnect.rollback();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							Thread.sleep(100);
						} else {
							throw ex;
						}
					}
				}
							
			} catch (Exception ex) {
				m_objErrorInfo = new ErrorInfo(23500, ex);
				try {
					if (objConnect != null)
					{	
						objConnect.rollback();
						objConnect = null;
					}
					return false;
				} catch (SQLException ex2) {
					return false;
				}
			} finally {
				if (objStmt != null) {
					try {
						objStmt.close();
						objStmt = null;
					} catch (SQLException ex) {}
				}
				if (objConnect != null) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException ex) {}
				}
			}
		}
	}
	
	/**
	 * Returns the ROW_COUNT value from the count query, or -1 on any failure; only m_objErrorInfo
	 * tells one failure from another.
	 */
	public int getPeriodicJobCount() {
		
		boolean bResult;
		Connection objConnect = null;
		Statement objStmt = null;
		ResultSet objResultSet = null;
		String sQuery = "";
		SQLite_COMMON objSQliteCreator = null;
		
		// Stays -1 if the query returns no row; when several rows come back, the last row's value
		// wins.
		int nRowCount = -1;
		int nRetryCount = 1;
		synchronized(m_Lock){
			try {
		
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
									
				while(true) {
					try {
						objSQliteCreator = new SQLite_COMMON();
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						
						if (objConnect == null) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return -1;
						}
						
						// Check Required table - COUNTER_JOB_INFO
						bResult = objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO");
						if (!bResult) {
							if (objDCASQLiteUtility.getErrorInfo() != null) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return -1;
							}
							// Create COUNTER_JOB_INFO table
							sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
							
							if (sQuery == null) {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return -1;
							}
							DCALogManager.Trace("SQLITE\t" 
									+ "SQLite_CommonManager-getPeriodicJobCount()-ｇetCounterJobInfoCreateTableQuery: Query: " + sQuery);
							bResult = objDCASQLiteUtility.createTable(objConnect, sQuery);
			
							if (!bResult) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return -1;
							}
						}
						
						objStmt = objConnect.createStatement();
										
						// Get job count from SQLite
						sQuery = objSQliteCreator.getCounterJobCountQuery();
						if (sQuery == null) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return -1;
						}
						DCALogManager.Trace("SQLITE\t" 
								+ "SQLite_CommonManager-getPeriodicJobCount()-getCounterJobCountQuery: Query: " + sQuery);
					
						// Extract RowCount from DB
						objResultSet = objStmt.executeQuery(sQuery);
						
						if (objResultSet == null) {
							m_objErrorInfo = new ErrorInfo(23516
									, "getPeriodicJobCount(): Invalid result set. (objResultSet == null)");
							return -1;
						}
						while (objResultSet.next()) {
							nRowCount = objResultSet.getInt("ROW_COUNT");
						}
						
						objStmt.close();
						objStmt = null;
					
						// Commit transaction to DB
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return nRowCount;
					} catch(SQLException ex) {
						
						ErrorInfo objErroInfo = new ErrorInfo(27771, ex);
						DCALogManager.Error("SQLITE\tgetPeriodicJobCount()-[SQLITE] SQL Exception occured. RetryCount:" 
								+ nRetryCount + " (MAX Retry: 2)"
								, objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						
						// Retry once when the database is busy
						if (nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (objConnect != null)
							{
								// Rollback if open transaction
								objConnect.rollback();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							Thread.sleep(100);
						} else {
							throw ex;
						}
					}
				}
	                    
			} catch (Exception ex) {
				m_objErrorInfo = new ErrorInfo(23501, ex);
				try {
					if (objConnect != null)
					{	
						objConnect.rollback();
						objConnect = null;
					}
					return -1;
				} catch (SQLException ex2) {
					return -1;
				}
			} finally {
				if (objStmt != null) {
					try {
						objStmt.close();
						objStmt = null;
					} catch (SQLException ex) {}
				}
				if (objConnect != null) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException ex) {}
				}
			}
		}
	}
	
}
