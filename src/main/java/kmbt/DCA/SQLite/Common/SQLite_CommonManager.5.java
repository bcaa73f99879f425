/*
 * Keeps the SQLite records for devices that failed to connect and reads the counter-job list,
 * using one database path shared by the whole class. Every public method follows the same pattern.
 * It takes the class-wide lock, opens a connection and checks or creates the needed table. It then
 * runs a query built by SQLite_COMMON, commits and closes. A SQLite busy error gets one retry
 * after 100 ms. Failures are reported through the boolean or null return value, with details left
 * in m_objErrorInfo for the caller to read.
 */
package kmbt.DCA.SQLite.Common;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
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
import kmbt.DCA.File.DevNotFoundHistSetting.DCADeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.DataType;

public class SQLite_CommonManager 
{
	/**
	 * Static, so every instance opens its connections on the same database file; all four methods
	 * pass it unchanged to getSQliteConnection.
	 */
	private static String m_sCommonDBPath;
	/**
	 * Per-instance failure detail; the methods here only write it on failure paths, so a
	 * successful call leaves any earlier value in place.
	 */
	private ErrorInfo m_objErrorInfo = null;
	
	/*
	 * Define a FINAL OBJECT for LOCK purpose.
	 */
	private static final Object m_Lock = new Object();
	
	/*
	 * Detects SQLITE_BUSY errors, which are retried
	 */
	protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
	
	
	/**
	 * Method used to set the Device Not Found history info
	 * @param lstDCADeviceInfo : List of Devices failed in connetion
	 * @return true if device table update else return false
	 */
	public boolean setDeviceNotFoundHistInfo(List<DCADeviceInfo> lstDCADeviceInfo)
	{
		// The lock is static, so calls from every instance are serialized. Java monitors are
		// reentrant, which lets the nested call to resetDeviceNotFoundHistTable below take the
		// same lock without deadlocking.
		synchronized(m_Lock)
		{
			Connection objConnect = null;
	        Statement objStmt = null;
	        String sQuery = "";
	        SQLite_COMMON objSQliteCreator = null;
	        // Counts attempts: 1 on the first pass, raised to 2 before the single busy retry.
	        // Since the do-while runs while it is at most 2, the loop ends only by return or by
	        // rethrowing.
	        int nRetryCount = 1;
	        
	        try 
	        {
	        	DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
	        	
	        	do
	    		{
	    			try
	    			{
			        	// A null list is rejected before any connection is opened, with error
			        	// 23518.
			        	if (null == lstDCADeviceInfo)
			        	{
			        		m_objErrorInfo = new ErrorInfo(23518, 
					        					"setDeviceNotFoundHistInfo(): " + "Invalid input param (lstDCADeviceInfo)");
					        return false;
			        	}
			        	
			        	objSQliteCreator = new SQLite_COMMON();
						
			        	objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						if(null == objConnect)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;				
						}
						// A missing table is created empty. An existing one is cleared first, so
						// after a successful call the table holds only rows from this call's list.
						if(!objDCASQLiteUtility.isTableExist(objConnect, "DEV_NOT_FOUND_HIST"))
				        {
							// isTableExist returning false together with a set error means the
							// check itself failed, not that the table is absent.
							if (null != objDCASQLiteUtility.getErrorInfo())
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							else
							{
					        	
						        sQuery = objSQliteCreator.createDeviceNotFoundHistoryTableQurey();
						        if(null == sQuery)
						        {
						        	m_objErrorInfo = objSQliteCreator.getErrorInfo();
						        	return false;
						        }
						        
						       DCALogManager.Trace("SQLITE\t" + "SQLite_CommonManager-setDeviceNotFoundHistInfo()-createDeviceNotFoundHistoryTableQurey: Query: " + sQuery);
							        							        
						        if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
						        {
						        	m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
						        	return false;
						        }						        
							}							
				        }
						else
						{
							// The reset runs and commits on its own connection under the same
							// lock. A fresh connection is then opened for the inserts.
							if (!resetDeviceNotFoundHistTable())
							{
								return false;
							}
							else
							{
								objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
							}
						}
						
						objStmt = objConnect.createStatement();
						
						// The holder is reused for every element, so the MAC comparison below is
						// what ties a returned record to the current device.
						DataType<DeviceInfo> objDeviceInfo = new DataType<DeviceInfo>();
						DCADeviceInfo objDCADeviceInfo = null;
						SQLite_ManagedDeviceSettingManager objManagedDevManager = null;
						
						for (int nIndex=0; nIndex<lstDCADeviceInfo.size();nIndex++)
				        {
							// A null element ends the call with false and leaves no new error
							// info.
							if (null == lstDCADeviceInfo.get(nIndex))
							{
								return false;
							}
							else
							{	
								objDCADeviceInfo = lstDCADeviceInfo.get(nIndex);
								if (null != objDCADeviceInfo)
								{
									objManagedDevManager = new SQLite_ManagedDeviceSettingManager();
									objManagedDevManager.getDevice(objDCADeviceInfo.getMacAddress(), true, objDeviceInfo);
									if(null != objDeviceInfo && null != objDeviceInfo.getValue())
									{
										DeviceInfo objDevInfo = objDeviceInfo.getValue();
										// Devices already registered in the managed-device store
										// with status InterimRegistration are not written as
										// not-found.
										if (objDevInfo.getMacAddress().equals(objDCADeviceInfo.getMacAddress()) && 
												objDevInfo.getStatus().equals(EnDevStatus.InterimRegistration))
										{
											continue;
										}
									}
								}
								sQuery = objSQliteCreator.getDevNotFoundHistoryWriteInfoQuery(lstDCADeviceInfo.get(nIndex));
								// A null or empty insert query ends the call with false.
								if (null == sQuery || sQuery == "")
							    {
							    	return false;
							    }								
								objStmt.executeUpdate(sQuery);								
							}							
				        }
						objStmt.close();
						objStmt = null;
				        // Committing and then nulling the references keeps the finally block from
				        // committing or closing a second time.
				        objConnect.commit();
				        objConnect.close();
				        objConnect = null;
				        return true; 				        
	    			}
	    			catch (SQLException ex)
                    {
                    	ErrorInfo objErroInfo = new ErrorInfo(27758, ex);
                    	DCALogManager.Error("SQLITE\t" + "setDeviceNotFoundHistInfo()-" + "[SQLITE] SQL Exception occured. " + "RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                    	
                    	// Only messages that begin with "[SQLITE_BUSY]" are retried, and only
                    	// once. For example, busy on attempt 1 gives a rollback, a count of 2, a
                    	// 100 ms wait and a rerun. Busy again on attempt 2 fails the nRetryCount <
                    	// 2 test and is rethrown.
                    	if (nRetryCount < 2 && (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())).find())
                		{
                			if (null != objConnect)
                			{
                				// The failed transaction is rolled back and the reference dropped,
                				// so the next attempt starts on a new connection.
                				objConnect.rollback();
                    			objConnect = null;	
                			}
                			
                			nRetryCount  = nRetryCount + 1;
                			// An interrupt during this wait is caught by the outer handler, and
                			// the call returns false.
                			Thread.sleep(100);
                			continue;
                		}
                		else
                		{
                			// Throw the SQL Exception
                			throw ex;
                		}
                    }
	        	} 
	        	while (nRetryCount <= 2);
		    }
	        catch ( Exception ex)
			{
	        	// Reached by a rethrown SQL error from the last attempt or by any other exception.
	        	// The rollback undoes this call's uncommitted inserts.
	        	m_objErrorInfo = new ErrorInfo
					(23488, ex);
	        	
				try
				{
					if (null != objConnect)
					{
						objConnect.rollback();
						objConnect = null;
					}
					
	        		return false;    			
				}
	        	catch (SQLException e)
	        	{
	        		
	        	}
			}
			finally 
			{
				if(null != objStmt)
				{
					 try 
					 {
						 objStmt.close();
						 objStmt = null;
					 } 
					 catch (SQLException e) 
					 {
						
					 }
				 } 
				 // Early returns inside the loop leave the connection open. Here it is committed
				 // and closed whether the call succeeded or not.
				 if(null != objConnect)
				 {
					 try
					 {	
						 objConnect.commit();
						 objConnect.close();
						 objConnect = null;
					 } 
					 catch (SQLException e) 
					 {
						
					 }
			     }
			}  
		}
		// Reached only when the rollback in the handler above itself throws, since every path
		// through the loop returns or throws.
		return false;
	}
	
	
	/**
	 * Removes one device's not-found history row by MAC address. Returns true once the delete
	 * statement has run, even if no row matched.
	 */
	public boolean deleteDevice(String sMacAddress)
	{
		synchronized(m_Lock)
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			SQLite_COMMON objSQliteCreator = null;
			int nRetryCount = 1;
			
			try
			{
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				do
	    		{
					try
					{
						if(null == sMacAddress)
						{
							// A null MAC is rejected with error 23568 before any connection is
							// opened.
							m_objErrorInfo = new ErrorInfo(23568, "deleteDevice(): " + "Invalid input param (sMacAddress)");
							return false;
						}
						objSQliteCreator = new SQLite_COMMON();
						
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						if(null == objConnect)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;				
						}
						// Creating the table when it is missing lets the delete run on a fresh
						// database instead of failing on an unknown table.
						if(!objDCASQLiteUtility.isTableExist(objConnect, "DEV_NOT_FOUND_HIST"))
				        {
							if (null != objDCASQLiteUtility.getErrorInfo())
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							else
							{
					        	
						        sQuery = objSQliteCreator.createDeviceNotFoundHistoryTableQurey();
						        if(null == sQuery)
						        {
						        	m_objErrorInfo = objSQliteCreator.getErrorInfo();
						        	return false;
						        }
						        
						        DCALogManager.Trace("SQLITE\t" + "SQLite_CommonManager-deleteDevice()-createDeviceNotFoundHistoryTableQurey: Query: " + sQuery);
							        							        
						        if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
						        {
						        	m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
						        	return false;
						        }						        
							}							
				        }
						
						objStmt = objConnect.createStatement();
						
						// The delete statement is built for this MAC by SQLite_COMMON. A null
						// result means it could not be built, and its error is passed on.
						sQuery = objSQliteCreator.deletDeviceQuery(sMacAddress);
						        
						if(null == sQuery)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						
						DCALogManager.Trace("SQLITE\t" + "SQLite_CommonManager-deleteDevice()-deletDeviceQuery: Query: " + sQuery);
						 
						objStmt.executeUpdate(sQuery);
						objStmt.close();
						objStmt = null;
						
						objConnect.commit();
						objConnect.close();
						objConnect = null;						
						
						return true;									
					}
					catch (SQLException ex)
                    {
                    	ErrorInfo objErroInfo = new ErrorInfo(27772, ex);
                    	DCALogManager.Error("SQLITE\t" + "deletDeviceQuery()-" + "[SQLITE] SQL Exception occured. " + "RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                    	
                    	// Same single busy retry as in setDeviceNotFoundHistInfo, with error code
                    	// 27772 in the log.
                    	if (nRetryCount < 2 && (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())).find())
                		{
                			if (null != objConnect)
                			{
                				objConnect.rollback();
                    			objConnect = null;	
                			}
                			
                			nRetryCount  = nRetryCount + 1;
                			Thread.sleep(100);
                			continue;
                		}
                		else
                		{
                			// Throw the SQL Exception
                			throw ex;
                		}
                    }
				}
				while (nRetryCount <= 2);
			}
			catch (Exception ex)
			{
				// Final failure is recorded as 23569 and any open transaction is rolled back.
				m_objErrorInfo = new ErrorInfo
						(23569, ex);
				try
				{
					if (null != objConnect)
					{
						objConnect.rollback();
						objConnect = null;
					}
					
					return false;
				}
				catch(SQLException e)
				{
					
				}
			}
			finally
			{
				if(null != objStmt)
				{
					 try 
					 {
						 objStmt.close();
						 objStmt = null;
					 } 
					 catch (SQLException e) 
					 {
						
					 }
				 } 
				 // Commits and closes a connection left open by an early return inside the loop.
				 if(null != objConnect)
				 {
					 try
					 {	
						 objConnect.commit();
						 objConnect.close();
						 objConnect = null;
					 } 
					 catch (SQLException e) 
					 {
						
					 }
			     }
			}
			
			return false;
		}
	}
	
	
	/**
	 * Clears the not-found history table by running the reset query from SQLite_COMMON. It is
	 * called directly and from setDeviceNotFoundHistInfo before new rows are written.
	 */
	public boolean resetDeviceNotFoundHistTable()
	{
		synchronized(m_Lock)
		{
			Connection objConnect = null;
			Statement objStmt = null;
			SQLite_COMMON objSQliteCreator = null;
			int nRetryCount = 1;
			String sQuery = "";
			
			try
			{
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				do
	    		{
					try
					{
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						if(null == objConnect)
						{
							m_objErrorInfo =  objDCASQLiteUtility.getErrorInfo();
							return false;				
						}
						
						if(!objDCASQLiteUtility.isTableExist(objConnect, "DEV_NOT_FOUND_HIST"))
						{		
							if (null != objDCASQLiteUtility.getErrorInfo())
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							else
							{
								// A missing table counts as already reset, so this returns true
								// without creating it.
								return true;
							}
						}
						
						objSQliteCreator = new SQLite_COMMON();
						
						objStmt = objConnect.createStatement();
						
						sQuery = objSQliteCreator.getDevNotFoundHistoryResetQuery();
						
						// The reset statement and its commit happen on this method's own
						// connection, before the caller opens the connection for its inserts.
						objStmt.executeUpdate(sQuery);
						objStmt.close();
						objStmt = null;
						
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						return true;						
					}
					catch (SQLException ex)
                    {
                    	ErrorInfo objErroInfo = new ErrorInfo(27759, ex);
                    	DCALogManager.Error("SQLITE\t" + "resetDeviceNotFoundHistTable()-" + "[SQLITE] SQL Exception occured. " + "RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                    	
                    	// Same busy-retry rule as the other methods, logged under 27759.
                    	if (nRetryCount < 2 && (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())).find())
                		{
                			if (null != objConnect)
                			{
                				objConnect.rollback();
                    			objConnect = null;	
                			}
                			
                			nRetryCount  = nRetryCount + 1;
                			Thread.sleep(100);
                			continue;
                		}
                		else
                		{
                			// Throw the SQL Exception
                			throw ex;
                		}
                    }
				}
				while (nRetryCount <= 2);
			}
			catch (Exception ex)
			{
				// Final failure is recorded as 23489.
				m_objErrorInfo = new ErrorInfo(23489, ex);
				try
				{
					if (null != objConnect)
					{
						objConnect.rollback();
						objConnect = null;						
					}
					
					return false;
				}
				catch (SQLException e)
				{
					
				}				
			}
			finally 
			{
				if(null != objStmt)
				{
					 try 
					 {
						 objStmt.close();
						 objStmt = null;
					 } 
					 catch (SQLException e) 
					 {
						
					 }
				 } 
				 if(null != objConnect)
				 {
					 try
					 {	
						 objConnect.commit();
						 objConnect.close();
						 objConnect = null;
					 } 
					 catch (SQLException e) 
					 {
						
					 }
			     }
			}  
			return false;
		}
	}
	
	/**
	 * Reads every counter-job row into CounterJobSetupInfo objects. An empty list means the table
	 * is absent or has no rows; null means failure, with m_objErrorInfo set.
	 */
	public List<CounterJobSetupInfo> getJobList()
	{
		synchronized(m_Lock)
		{
			List<CounterJobSetupInfo> lstCounterJobInfo = null;
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_COMMON objSQliteCreator = null;
			int nRetryCount = 1;
			
			try
			{
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				do
	    		{
					try
					{
						objSQliteCreator = new SQLite_COMMON();
						
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						if(null == objConnect)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return null;				
						}
						if(!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO"))
				        {
							if (null != objDCASQLiteUtility.getErrorInfo())
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return null;
							}
							else
							{
								// A missing COUNTER_JOB_INFO table is treated as having no jobs,
								// not as an error.
								return new ArrayList<CounterJobSetupInfo>();
							}								
				        }
						
						sQuery = objSQliteCreator.getCounterJobInfoQuery();
						if(null == sQuery)
				        {
				        	m_objErrorInfo = objSQliteCreator.getErrorInfo();
				        	return null;
				        }
						
						DCALogManager.Trace("SQLITE\t" + "SQLite_CommonManager-getJobList()-getCounterJobInfoQuery: Query: " + sQuery);
						
						objStmt = objConnect.createStatement();
						objResultSet = objStmt.executeQuery(sQuery);
						
						if (null != objResultSet)
						{		
							// The list is built again on every attempt, so rows read before a busy
							// failure are not carried into the retry.
							lstCounterJobInfo = new ArrayList<CounterJobSetupInfo>();
							while(objResultSet.next())
							{
								CounterJobSetupInfo objCounterJobInfo =  new CounterJobSetupInfo();
								
								String sJobID = objResultSet.getString("JOB_ID");
								if (null != sJobID)
								{
									objCounterJobInfo.setJobID(sJobID);
								}
								
								// getInt returns 0 for SQL NULL. When valueOf finds no matching
								// constant for a code, the null check skips the setter, and that
								// field keeps whatever CounterJobSetupInfo starts with.
								Integer nJobType = objResultSet.getInt("JOB_TYPE");
								EnCntrJobType enJobType = EnCntrJobType.valueOf(nJobType.intValue());
								if(null != enJobType)
								{
									objCounterJobInfo.setJobType(enJobType);
								}
								
								Integer nPeriodicType = objResultSet.getInt("PERIODIC_TYPE");
								EnCntrJobPeriodicType enPeriodicType = EnCntrJobPeriodicType.valueOf(nPeriodicType.intValue());
								if(null != enPeriodicType)
								{
									objCounterJobInfo.setPeriodicType(enPeriodicType);
								}
								
								Integer nDeviceType = objResultSet.getInt("DEVICE_TYPE");
								EnCntrJobDevType enDeviceType = EnCntrJobDevType.valueOf(nDeviceType.intValue());
								if(null != enDeviceType)
								{
									objCounterJobInfo.setDeviceType(enDeviceType);
								}
								
								String sDeviceID = objResultSet.getString("DEVICE_ID");
								if(null != sDeviceID)
								{
									objCounterJobInfo.setDeviceID(sDeviceID);
								}
								
								Integer nJobSchedule = objResultSet.getInt("JOB_SCHEDULE");
								EnCntrJobScheduleType enJobSchedule = EnCntrJobScheduleType.valueOf(nJobSchedule.intValue());
								if(null != enJobSchedule)
								{
									objCounterJobInfo.setJobSchedule(enJobSchedule);
								}
								
								
								String sJobDate = objResultSet.getString("JOB_DATE");
								// The decoded schedule type goes in with the raw JOB_DATE text,
								// and the same applies to JOB_WEEK below. A null result leaves the
								// date list unset.
								List<Short> lstDate = getJobDateList(sJobDate, enJobSchedule);
								if(null != lstDate)
								{
									objCounterJobInfo.setDate(lstDate);	
								}
									
								
								String sWeek = objResultSet.getString("JOB_WEEK");
								List<EnCntrJobScheduleDay> lstWeek = getJobWeekList(sWeek, enJobSchedule);
								if(null != lstWeek)
								{
									objCounterJobInfo.setWeek(lstWeek);	
								}
								
								
								String sTime = objResultSet.getString("JOB_TIME");
								// JOB_TIME is set only when the conversion gives a non-null Date.
								Date dtTime = convertStringToTime(sTime);
								if(null != dtTime)
								{
									objCounterJobInfo.setTime(dtTime);	
								}
									
								
								
								Integer nStatus = objResultSet.getInt("JOB_STATUS");
								EnCntrJobStatus enStatus = EnCntrJobStatus.valueOf(nStatus.intValue());
								if(null != enStatus)
								{
									objCounterJobInfo.setStatus(enStatus);
								}
								
								Integer nResult = objResultSet.getInt("JOB_RESULT");
								EnCntrJobResult enResult = EnCntrJobResult.valueOf(nResult.intValue());
								if(null != enResult)
								{
									objCounterJobInfo.setResult(enResult);
								}
								
								String sDoneDate = objResultSet.getString("DONE_DATE");
								Date dtDoneDate = convertStringToDate(sDoneDate);
								// Unlike the time, both date fields are set even when the
								// conversion returns null.
								objCounterJobInfo.setDoneDate(dtDoneDate);
								
								String sReserveeDate = objResultSet.getString("RESERVED_DATE");
								Date dtReserveDate = convertStringToDate(sReserveeDate);
								objCounterJobInfo.setReservedDate(dtReserveDate);
								
								lstCounterJobInfo.add(objCounterJobInfo);
								
							}	
							objStmt.close();
							objStmt = null;
							
							// The commit on this read-only path just ends the transaction before
							// the connection is closed.
							objConnect.commit();
							objConnect.close();
							objConnect = null;
							
							return lstCounterJobInfo;
						}
						else
						{
							// A null result set is reported as error 23510 instead of returning an
							// empty list.
							m_objErrorInfo = new ErrorInfo(23510, "getJobList(): " + "Invalid result set. (objResultSet == null)");
							return null;
						}	
					}
					catch (SQLException ex)
                    {
                    	ErrorInfo objErroInfo = new ErrorInfo(27760, ex);
                    	DCALogManager.Error("SQLITE\t" + "getJobList()-" + "[SQLITE] SQL Exception occured. " + "RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                    	
                    	// Busy errors while reading are retried once under the same rule, logged
                    	// as 27760.
                    	if (nRetryCount < 2 && (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())).find())
                		{
                			if (null != objConnect)
                			{
                				objConnect.rollback();
                    			objConnect = null;	
                			}
                			
                			nRetryCount  = nRetryCount + 1;
                			Thread.sleep(100);
                			continue;
                		}
                		else
                		{
                			// Throw the SQL Exception
                			throw ex;
                		}
                    }
				}
				while (nRetryCount <= 2);
			}
			catch (Exception ex)
			{
				// Final failure is recorded as 23490 and the method returns null.
				m_objErrorInfo = new ErrorInfo
						(23490, ex);
				try
				{
					if (null != objConnect)
					{	
						objConnect.rollback();
						objConnect = null;
					}
					
					return null;
				}
				catch (SQLException e)
				{
					
				}				
			}
			finally 
			{				
				if(null != objStmt)
				{
					 try 
					 {
						 objStmt.close();
						 objStmt = null;
					 } 
					 catch (SQLException e) 
					 {
						
					 }
				 } 
				 if(null != objConnect)
				 {
					 try
					 {	
						 objConnect.commit();
						 objConnect.close();
						 objConnect = null;
					 } 
					 catch (SQLException e) 
					 {
						
					 }
			     }
			}
			
			// Reached only when the rollback in the handler above throws; callers see the same
			// null as any other failure.
			return null;
		}
	}
}
