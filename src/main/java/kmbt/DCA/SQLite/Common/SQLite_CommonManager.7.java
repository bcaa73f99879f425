/*
 * Keeps the rows of a COUNTER_JOB_INFO table in a shared SQLite database up to date: pausing a
 * job, rewriting its whole schedule, or recording a run's status and result together with its next
 * reserved time. Each public method holds one class-wide lock, opens a connection, creates the
 * table if it is missing, and confirms the job row exists. It then runs one update and commits.
 * SQL text comes from SQLite_COMMON and connections from DCASQLiteUtility. Every failure returns
 * false and stores an ErrorInfo in m_objErrorInfo, and a failure whose message starts with the
 * SQLite busy tag is retried once after 100 ms.
 */
package kmbt.DCA.SQLite.Common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobResult;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleDay;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobStatus;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.Utility.ScheduleHelper;

public class SQLite_CommonManager {
	/**
	 * Last error of this instance. Every false return sets it first, but a call that returns true
	 * leaves the earlier value in place, so it is only meaningful right after a false.
	 */
	private ErrorInfo m_objErrorInfo = null;
	/**
	 * The ^ anchor means find() matches only messages that begin with "[SQLITE_BUSY]". A busy tag
	 * anywhere else in the message is treated as a hard failure and is not retried.
	 */
	protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
	/**
	 * Static, so every instance opens the same database file through getSQliteConnection.
	 */
	private static String m_sCommonDBPath = null;	
	/**
	 * Static lock shared by all instances, so at most one of these methods works on the database
	 * at a time within the JVM. A retry's 100 ms sleep also holds it.
	 */
	private static final Object m_Lock = new Object();

	/**
	 * Sets the job's status to Pause after checking that a row with this JOB_ID exists. Returns
	 * true only when the update ran and was committed.
	 */
	public boolean pauseJob(String sJobID)
	{
		synchronized(m_Lock){
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			
			String sQuery = "";
			SQLite_COMMON objSQliteCreator = null;
			// Attempt counter: 1 on the first pass, 2 on the single retry.
			int nRetryCount = 1;
			String sJobIDLocal = "";
			
			try{
				if( sJobID == null || sJobID.isEmpty() )
				{
					m_objErrorInfo = new ErrorInfo(23534, "pauseJob(): Invalid input param (sJobID)");
					return false;
				}			
				
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				// Each pass builds a new SQLite_COMMON and a new connection, so a retry repeats
				// every step from the table check onward.
				do {
					try{
						objSQliteCreator = new SQLite_COMMON();
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						if( objConnect == null )
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						// A false result has two meanings. With an ErrorInfo set, the check itself
						// failed and the call aborts. With none, the table is simply absent and is
						// created here, so an empty database works on first use.
						if(objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO")==false)
						{
							if(objDCASQLiteUtility.getErrorInfo()!=null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
							if(sQuery==null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false; 
							}
							
							DCALogManager.Trace("SQLITE\tSQLite_CommonManager-pauseJob()-ｇetCounterJobInfoCreateTableQuery: Query: "+ sQuery);
							if(objDCASQLiteUtility.createTable(objConnect, sQuery)==false)
							{	
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
						}					
						
						objStmt = objConnect.createStatement();
						sQuery = objSQliteCreator.getCounterJobIDQuery(sJobID);
						if(sQuery==null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false; 
						}	
						DCALogManager.Trace("SQLITE\tSQLite_CommonManager-pauseJob()-getCounterJobIDQuery: Query: "+ sQuery);
						objResultSet = objStmt.executeQuery(sQuery);
						
						if(objResultSet == null)
						{
							m_objErrorInfo = new ErrorInfo(23512, "pauseJob(): Invalid result set. (objResultSet == null)");
							return false;
						}
						
						// Keeps the JOB_ID of the last row read. With no matching row it stays "",
						// which the check below turns into error 23553.
						while( objResultSet.next() )
						{
							sJobIDLocal = objResultSet.getString("JOB_ID");
						}		
						
						if( sJobIDLocal == null || sJobIDLocal.isEmpty() || sJobIDLocal.trim().isEmpty() == true )
						{
							m_objErrorInfo = new ErrorInfo(23553, "pauseJob(): Invalid JobID. (sJobIDLocal == null)");
							return false;
						}
						
						// The update uses the caller's sJobID; sJobIDLocal only proves the row
						// exists. Checking first gives a missing job its own error code, instead
						// of an update that matches no row and still returns true.
						sQuery = objSQliteCreator.getCounterJobSetStatusQuery(sJobID, EnCntrJobStatus.Pause);
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						
						DCALogManager.Trace("SQLITE\tSQLite_CommonManager-pauseJob()-getCounterJobSetStatusQuery: Query: "+ sQuery);
						objStmt.executeUpdate(sQuery);
						
						objStmt.close();
						objStmt = null;
						// Nulling both references after the manual commit and close keeps the
						// finally block from committing or closing them a second time.
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						return true;
					} catch(SQLException ex){
						ErrorInfo objErroInfo = new ErrorInfo(27765, ex);
						DCALogManager.Error("SQLITE\tpauseJob()-[SQLITE] SQL Exception occured. RetryCount:"+nRetryCount+" (MAX Retry: 2)" , objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// Retry once when the database is busy
						if (nRetryCount >= 2 || !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							throw ex;
						}
						// Dropping the reference makes the next pass open a new connection instead
						// of reusing the one that hit the busy error.
						if(objConnect!=null)
						{
							objConnect.rollback();
							objConnect = null;
						}
						nRetryCount++;
						Thread.sleep(100);
					}
				} while (true);	
			}
			
			catch(Exception ex)
			{
				// Reached by rethrown SQL errors, by an interrupted sleep and by runtime errors.
				// The rollback and null keep the finally block from committing a partial change.
				m_objErrorInfo = new ErrorInfo(23495, ex);
				try{
					if(objConnect!=null)
					{
						objConnect.rollback();
						objConnect = null;
					}				
	
					return false;
				}catch(SQLException ex1)
				{
					return false;
				}
			}
			finally
			{
				// Runs on every exit, including the early false returns inside the loop.
				if(objStmt!=null)
				{
					try{
						objStmt.close();
						objStmt = null;
					}
					catch(SQLException ex){}
				}
				// After an early false return, such as a missing job, the connection is still
				// open. This commit therefore persists a table created on that pass before the
				// connection is closed.
				if(objConnect!=null)
				{
					try{
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch(SQLException ex){}
				}
			}
		}	
	}
	
	/**
	 * Replaces the stored schedule fields of an existing job with the given values. Returns false
	 * for invalid input, a missing row or a database error.
	 */
	public boolean editJob(String sJobID, EnCntrJobType enJobType, EnCntrJobPeriodicType enCntrJobPeriodicType, EnCntrJobDevType enCntrJobDevType, String sDeviceID, EnCntrJobScheduleType enJobScheduleType, List<Short> lstDate, List<EnCntrJobScheduleDay> lstWeek, Date dtTime, Date dtReservDate)
	{
		synchronized(m_Lock){
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			
			String sQuery = "";
			SQLite_COMMON objSQliteCreator = null;
			int nRetryCount = 1;
			String sJobIDLocal = "";
			
			try{
				// Input rules: sDeviceID is required only for EnCntrJobDevType.Dev. lstDate and
				// lstWeek may be null, but may hold at most 31 and 7 entries. dtReservDate is
				// required for Periodic and OneTime jobs, and dtTime is always required. Each rule
				// has its own code, 23535 to 23544.
				if( sJobID == null || sJobID.isEmpty() ){m_objErrorInfo = new ErrorInfo(23535, "editJob(): Invalid input param (sJobID)"); return false;}
				if( enJobType == null ){m_objErrorInfo = new ErrorInfo(23536, "editJob(): Invalid input param (enJobType)"); return false;}
				if( enCntrJobPeriodicType == null ){m_objErrorInfo = new ErrorInfo(23537, "editJob(): Invalid input param (enCntrJobPeriodicType)"); return false;}
				if( enCntrJobDevType == null ){m_objErrorInfo = new ErrorInfo(23538, "editJob(): Invalid input param (enCntrJobDevType)"); return false;}
				if(( enCntrJobDevType == EnCntrJobDevType.Dev )&&(sDeviceID == null || sDeviceID == "" || sDeviceID.isEmpty())){m_objErrorInfo = new ErrorInfo(23539, "editJob(): Invalid input param (sDeviceID)"); return false;}
				if( enJobScheduleType == null ){m_objErrorInfo = new ErrorInfo(23540, "editJob(): Invalid input param (enJobScheduleType)"); return false;}
				if( lstDate != null &&  lstDate.size() > 31 ){m_objErrorInfo = new ErrorInfo(23541, "editJob(): Invalid input param (lstDate)"); return false;}
				if( lstWeek != null &&  lstWeek.size() > 7 ){m_objErrorInfo = new ErrorInfo(23542, "editJob(): Invalid input param (lstWeek)"); return false;}
				if( dtTime == null ){m_objErrorInfo = new ErrorInfo(23543, "editJob(): Invalid input param (dtTime)"); return false;}
				if( (enCntrJobPeriodicType == EnCntrJobPeriodicType.Periodic || enCntrJobPeriodicType == EnCntrJobPeriodicType.OneTime)&&(dtReservDate == null )){m_objErrorInfo = new ErrorInfo(23544, "editJob(): Invalid input param (dtReservDate)"); return false;}
				
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				do {
					try{
						objSQliteCreator = new SQLite_COMMON();
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						if( objConnect == null )
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						if(objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO")==false)
						{
							if(objDCASQLiteUtility.getErrorInfo()!=null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
							if(sQuery==null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false; 
							}
							
							DCALogManager.Trace("SQLITE\tSQLite_CommonManager-editJob()-ｇetCounterJobInfoCreateTableQuery: Query: "+ sQuery);
							if(objDCASQLiteUtility.createTable(objConnect, sQuery)==false)
							{	
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
						}					
						
						objStmt = objConnect.createStatement();
						sQuery = objSQliteCreator.getCounterJobIDQuery(sJobID);
						if(sQuery==null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false; 
						}	
						DCALogManager.Trace("SQLITE\tSQLite_CommonManager-editJob()-getCounterJobIDQuery: Query: "+ sQuery);
						objResultSet = objStmt.executeQuery(sQuery);
						
						if(objResultSet == null)
						{
							m_objErrorInfo = new ErrorInfo(23513, "editJob(): Invalid result set. (objResultSet == null)");
							return false;
						}
						
						// Same existence check as pauseJob: the last JOB_ID read must be
						// non-blank, otherwise error 23554 is returned.
						while( objResultSet.next() )
						{
							sJobIDLocal = objResultSet.getString("JOB_ID");
						}		
						
						if( sJobIDLocal == null || sJobIDLocal.isEmpty() || sJobIDLocal.trim().isEmpty() == true )
						{
							m_objErrorInfo = new ErrorInfo(23554, "editJob(): Invalid JobID. (sJobIDLocal == null)");
							return false;
						}
						
						// A single update statement writes every schedule field for the row keyed
						// by sJobID.
						sQuery = objSQliteCreator.getCounterJobUpdateFromJobIDQuery(sJobID, enJobType, enCntrJobPeriodicType, enCntrJobDevType, sDeviceID, enJobScheduleType, lstDate, lstWeek, dtTime, dtReservDate);
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						
						DCALogManager.Trace("SQLITE\tSQLite_CommonManager-editJob()-getCounterJobUpdateFromJobIDQuery: Query: "+ sQuery);
						objStmt.executeUpdate(sQuery);
						
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						return true;
					} catch(SQLException ex){
						ErrorInfo objErroInfo = new ErrorInfo(27766, ex);
						DCALogManager.Error("SQLITE\teditJob()-[SQLITE] SQL Exception occured. RetryCount:"+nRetryCount+" (MAX Retry: 2)" , objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// Retry once when the database is busy
						if (nRetryCount >= 2 || !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							throw ex;
						}
						if(objConnect!=null)
						{
							objConnect.rollback();
							objConnect = null;
						}
						nRetryCount++;
						Thread.sleep(100);
					}
				} while (true);	
			}
			
			catch(Exception ex)
			{
				// Same error path as pauseJob under code 23496. A busy error that persists on the
				// retry also ends here.
				m_objErrorInfo = new ErrorInfo(23496, ex);
				try{
					if(objConnect!=null)
					{
						objConnect.rollback();
						objConnect = null;
					}				
	
					return false;
				}catch(SQLException ex1)
				{
					return false;
				}
			}
			finally
			{
				if(objStmt!=null)
				{
					try{
						objStmt.close();
						objStmt = null;
					}
					catch(SQLException ex){}
				}
				if(objConnect!=null)
				{
					try{
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch(SQLException ex){}
				}
			}
		}		
	}
	
	/**
	 * Records the outcome of a run. It reads the job's stored schedule, computes the next
	 * execution time, and writes status, result, done date and that time in one update. A missing
	 * or paused job returns true without writing anything.
	 */
	public boolean editJob(String sJobID, EnCntrJobStatus enJobStatus, EnCntrJobResult enJobRes, Date dtStartDate, Date dtDonedate)
	{
		synchronized(m_Lock){
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			
			String sQuery = "";
			SQLite_COMMON objSQliteCreator = null;
			CounterJobSetupInfo objCounterJobInfo = null;
			int nRetryCount = 1;
			try{
				if( sJobID == null || sJobID.isEmpty() ){m_objErrorInfo = new ErrorInfo(23545, "editJob(): Invalid input param (sJobID)"); return false;}
				if( enJobStatus == null ){m_objErrorInfo = new ErrorInfo(23546, "editJob(): Invalid input param (enJobStatus)"); return false;}
				if( enJobRes == null ){m_objErrorInfo = new ErrorInfo(23547, "editJob(): Invalid input param (enJobRes)"); return false;}
				// Among the dates, only dtDonedate must be non-null.
				if( dtDonedate == null ){m_objErrorInfo = new ErrorInfo(23548, "editJob(): Invalid input param (dtDonedate)"); return false;}
				
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				do {
					try{
						objSQliteCreator = new SQLite_COMMON();
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						if( objConnect == null )
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						if(objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO")==false)
						{
							if(objDCASQLiteUtility.getErrorInfo()!=null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
							if(sQuery==null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false; 
							}
							
							DCALogManager.Trace("SQLITE\tSQLite_CommonManager-editJob()-ｇetCounterJobInfoCreateTableQuery: Query: "+ sQuery);
							if(objDCASQLiteUtility.createTable(objConnect, sQuery)==false)
							{	
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
						}					
						
						objStmt = objConnect.createStatement();
						// Reads the full row rather than just JOB_ID, because the next reserved
						// time is derived from the stored schedule type, date list, weekday list
						// and time.
						sQuery = objSQliteCreator.getCounterJobInfoFromJobIDQuery(sJobID);
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						
						DCALogManager.Trace("SQLITE\tSQLite_CommonManager-editJob()-getCounterJobInfoFromJobIDQuery: Query: "+ sQuery);
						objResultSet = objStmt.executeQuery(sQuery);

						if(objResultSet==null)
						{
							m_objErrorInfo = new ErrorInfo(23514, "editJob(): Invalid result set. (objResultSet == null)");
							return false;
						}
						
						// Only the first matching row is read. JOB_SCHEDULE, JOB_STATUS and
						// JOB_RESULT are stored as integers and go through valueOf; each is set on
						// objCounterJobInfo only when that yields a non-null value.
						if(objResultSet.next())
						{	
							objCounterJobInfo = new CounterJobSetupInfo();
							String sJobIDLocal = objResultSet.getString("JOB_ID");
							if(sJobIDLocal != null)
							{
								objCounterJobInfo.setJobID(sJobIDLocal);
							}
							Integer nJobSchedule = objResultSet.getInt("JOB_SCHEDULE");
							EnCntrJobScheduleType enJobSchedule = EnCntrJobScheduleType.valueOf(nJobSchedule.intValue());
							if(enJobSchedule != null)
							{
								objCounterJobInfo.setJobSchedule(enJobSchedule);
							}
							String sJobDate = objResultSet.getString("JOB_DATE");
							// The date and weekday lists are decoded using the schedule type read
							// just above, so JOB_SCHEDULE must be read before them.
							List<Short> lstDate = getJobDateList(sJobDate, enJobSchedule);
							if(lstDate != null)
							{
								objCounterJobInfo.setDate(lstDate);
							}
							String sWeek = objResultSet.getString("JOB_WEEK");
							List<EnCntrJobScheduleDay> lstWeek = getJobWeekList(sWeek, enJobSchedule);
							if(lstDate != null)
							{
								objCounterJobInfo.setWeek(lstWeek);
							}
							String sTime = objResultSet.getString("JOB_TIME");
							Date dtTime = convertStringToTime(sTime);
							if(dtTime != null)
							{
								objCounterJobInfo.setTime(dtTime);
							}
							Integer nStatus = objResultSet.getInt("JOB_STATUS");
							EnCntrJobStatus enStatus = EnCntrJobStatus.valueOf(nStatus.intValue());
							if(enStatus != null)
							{
								objCounterJobInfo.setStatus(enStatus);
							}
							Integer nResult = objResultSet.getInt("JOB_RESULT");
							EnCntrJobResult enResult = EnCntrJobResult.valueOf(nResult.intValue());
							if(enResult != null)
							{
								objCounterJobInfo.setResult(enResult);
							}
						}
						
						// No row is reported as success rather than as an error, unlike the other
						// two methods.
						if(objCounterJobInfo == null)
						{		
							return true;
						}
						
						// A paused job keeps its state untouched
						if(objCounterJobInfo.getStatus() == EnCntrJobStatus.Pause)
						{
							return true;
						}
						
						ScheduleHelper objScheduleHelp = null;							
						objScheduleHelp = new ScheduleHelper();
						// The reserved time is computed only from the stored schedule fields,
						// never from the caller's arguments. It is stored on objCounterJobInfo and
						// also written by the update below.
						Date dtReserveDate = objScheduleHelp.getNextExecutionTime(objCounterJobInfo.getJobSchedule(), objCounterJobInfo.getDate(), objCounterJobInfo.getWeek(), objCounterJobInfo.getTime(), false, false, null);
						objCounterJobInfo.setReservedDate(dtReserveDate);
						
						// The Pause check above used the stored status; the status written here is
						// the caller's enJobStatus.
						sQuery = objSQliteCreator.getCounterJobUpdateFromJobIDQuery(sJobID, enJobStatus, enJobRes, dtDonedate, dtReserveDate);
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						
						DCALogManager.Trace("SQLITE\tSQLite_CommonManager-editJob()-getCounterJobUpdateFromJobIDQuery: Query: "+ sQuery);
						objStmt.executeUpdate(sQuery);
						
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						return true;
					} catch(SQLException ex){
						ErrorInfo objErroInfo = new ErrorInfo(27767, ex);
						DCALogManager.Error("SQLITE\teditJob()-[SQLITE] SQL Exception occured. RetryCount:"+nRetryCount+" (MAX Retry: 2)" , objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// Retry once when the database is busy
						if (nRetryCount >= 2 || !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							throw ex;
						}
						if(objConnect!=null)
						{
							objConnect.rollback();
							objConnect = null;
						}
						nRetryCount++;
						Thread.sleep(100);
					}
				} while (true);	
			}
			
			catch(Exception ex)
			{
				// Code 23497 marks this method's failures, including a busy error that is still
				// present on the retry.
				m_objErrorInfo = new ErrorInfo(23497, ex);
				try{
					if(objConnect!=null)
					{
						objConnect.rollback();
						objConnect = null;
					}				
	
					return false;
				}catch(SQLException ex1)
				{
					return false;
				}
			}
			finally
			{
				if(objStmt!=null)
				{
					try{
						objStmt.close();
						objStmt = null;
					}
					catch(SQLException ex){}
				}
				// Also commits on the true returns for a missing or paused job, which leave the
				// connection open. This persists a table created on that pass.
				if(objConnect!=null)
				{
					try{
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch(SQLException ex){}
				}
			}
		}		
	}
}
