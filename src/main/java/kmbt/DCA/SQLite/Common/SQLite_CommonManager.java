/*
 * Reads and writes the alert notification filter kept in the ALERT_FILTER_SETTING table of a
 * shared Common.db SQLite file. The constructor works out the database path from the detected OS
 * and stores it in a static field, so an instance must be built before any query method runs, and
 * all instances then share that path. getDCANotifyAlert and setDCANotifyAlert serialize on one
 * static lock, open a new connection for each attempt, and retry once after 100 ms when the driver
 * reports SQLITE_BUSY. Failures come back as null or false, with an ErrorInfo stored for
 * getErrorInfo to return.
 */
package kmbt.DCA.SQLite.Common;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.DCANotifyAlert;
import kmbt.DCA.File.AppSetting.EnDCAAlertMinorType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.Utility.WindowsEnvironment;

public class SQLite_CommonManager
{
	// Static variables
	private static String m_sCommonDBPath;
	
	// member variables
	private ErrorInfo m_objErrorInfo;
	/**
	 * Starts as NOTSUPPORTED and is then overwritten with the detected OS type; only the
	 * constructor reads it.
	 */
	private EnOSType m_enOSType;
	private SimpleDateFormat dateFormatTime = new SimpleDateFormat("HH:mm");
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	
	/**
	 * Synchronize object
	 */
	private static final Object m_Lock = new Object();
	
	/**
	 * The pattern is anchored with ^ and used with find(), so only exception messages that begin
	 * with "[SQLITE_BUSY]" count as busy and lead to a retry.
	 */
	protected static final Pattern BUSY_EXCEPTION_PATTERN =
	    Pattern.compile("^\\[SQLITE_BUSY\\]");
	
	// Lookup tables mapping enum ordinals to switch case numbers
	private static volatile int[] $SWITCH_TABLE$kmbt$DCA$Common$EnOSType;
	/**
	 * Filled and read by the $SWITCH_TABLE$ lookup for EnOSType, which the constructor's switch
	 * uses to turn an enum ordinal into a case number.
	 */
	private static volatile int[] $SWITCH_TABLE$kmbt$DCA$File$CounterJobSetting$EnCntrJobScheduleType;
    
	/**
	 * Constructor of SQLite_CommonManager
	 * @throws Exception Component exception
	 */
	public SQLite_CommonManager() throws Exception
	{
		// The path is written to the static m_sCommonDBPath, so building a new instance changes
		// the path for every existing instance as well.
		try
		{
			String sCommEnvPath;
			DCAUtility objUtil = null;
			m_enOSType = EnOSType.NOTSUPPORTED;
			sCommEnvPath = "";
			
			
			// Get common setting path
			objUtil = new DCAUtility();
			m_enOSType = objUtil.getOSType();
			// The switch maps the OS enum through the lookup table rather than its raw ordinal:
			// case 1 builds the path under a Windows folder, case 2 under the Linux common
			// environment path, and any other value ends construction.
			switch ($SWITCH_TABLE$kmbt$DCA$Common$EnOSType()[m_enOSType.ordinal()])
			{
				case 1:
					// Windows: common application data folder
					sCommEnvPath = WindowsEnvironment.getPath(35);
					m_sCommonDBPath = objUtil.getCommonAppSettingPath(sCommEnvPath) +
											  File.separator +
											  "Common.db";
					break;
					
				case 2:
					m_sCommonDBPath = objUtil.getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH) +
											  File.separator +
											  "Common.db";
					break;
					
				default:
					throw new Exception("This OS is not supported");
			}
		}
	    catch (Exception ex)
	    {
	        // The error is stored and then rethrown, so the caller gets the exception and a
	        // half-built object is never returned.
	        m_objErrorInfo = new ErrorInfo(23479,ex);
            throw ex;
	    }
	}
	
	/**
	 * Get error info
	 * @return ErrorInfo 
	 */
	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}
	
	/**
	 * Get alert notification setting
	 * @return DCANotifyAlert object, or null on error
	 */
    public DCANotifyAlert getDCANotifyAlert()
    {
    	// The lock is static, so reads and writes from every instance in the process run one at a
    	// time against Common.db.
    	synchronized (m_Lock)
		{
	        Connection objConnect = null;
	        Statement objStmt = null ;
	        ResultSet objResultSet = null;
	        String sQuery = "";
	        SQLite_COMMON objSQliteCreator = null;
    		// Attempt number: 1 on the first try, and raised to 2 only after a busy failure, which
    		// allows at most two attempts.
    		int nRetryCount = 1;
    		DCANotifyAlert objDCANotifyAlert = null;
    		
    		try
    		{
    			objSQliteCreator = new SQLite_COMMON();
    			objDCANotifyAlert = new DCANotifyAlert();
    			DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
    			// Each pass opens its own connection; a pass ends with return, continue (busy
    			// retry) or a thrown exception.
    			while(true)
    			{
    				List<EnDCAAlertMinorType> lstNoifyMinorType;
			        try
			        {
			            //get connection and check for table alert filter setting
			            objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
			            // A null connection means the utility already recorded why, so its
			            // ErrorInfo is copied and the method returns null without retrying.
			            if (objConnect == null)
			            {
			          	    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
			          	    return null;
			            }
			            
			            //check for table
			            if (false == objDCASQLiteUtility.isTableExist(objConnect,"ALERT_FILTER_SETTING"))
			            {
			            	//if critical error in sqlite then return 
			        	    if (objDCASQLiteUtility.getErrorInfo() != null)
			        	    {
			        	    	m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
			        	    	return null;
			        	    }
			        	    
			        	    //no error but table does not exist and thus return  no alert
						    m_objErrorInfo = new ErrorInfo(23504,"getDevice(): ALERT_FILTER_SETTING table is not exist");
						    return null;
			            }
			            
			            //get query to retrieve alert
			            sQuery = objSQliteCreator.getAlertSettingInfoQuery();
			            // A null query means the query builder failed and holds the reason in its
			            // own ErrorInfo.
			            if (sQuery == null)
			            {
			                m_objErrorInfo =  objSQliteCreator.getErrorInfo();
			                return null;
		        	    }
			            DCALogManager.Trace("SQLITE\tSQLite_CommonManager-getDCANotifyAlert()-getAlertSettingInfoQuery: Query: "+sQuery);
			            //create statement & execute result set
				        objStmt = objConnect.createStatement();
				        objResultSet = objStmt.executeQuery( sQuery );
				        
				        if(objResultSet == null)
				        {
			            	m_objErrorInfo = new ErrorInfo(23506,"getDCANotifyAlert(): Invalid result set. (objResultSet == null)");
			            	return null;
				        }
				        
				        // The list is rebuilt on every pass, so rows read during a failed attempt
				        // never carry over into a retry.
				        lstNoifyMinorType = new ArrayList<EnDCAAlertMinorType>();
				        //fill result in minor type 
				        while ( objResultSet.next() )
				        {
				        	// Each row's ALERT_FILTER_ID is turned into a minor type; IDs that
				        	// valueOf maps to null are skipped.
				        	Integer objInt = objResultSet.getInt("ALERT_FILTER_ID");
				        	EnDCAAlertMinorType enAlertFilter = EnDCAAlertMinorType.valueOf(objInt.intValue());
				        	if(enAlertFilter != null)
				        		lstNoifyMinorType.add(enAlertFilter);
				        }
				        // Unknown is always part of the result. Example: rows with IDs that map to
				        // types X and Y give [X, Y, Unknown]; a row that maps to Unknown stops it
				        // being added twice.
				        if(!lstNoifyMinorType.contains(EnDCAAlertMinorType.Unknown))
				        	//add unknown this is default ON in real
				        	lstNoifyMinorType.add(EnDCAAlertMinorType.Unknown);
				        
						//free result resources
				        objStmt.close();
				        objStmt = null;
				        // After a successful read the connection is committed and closed here and
				        // set to null, so the finally block has nothing left to do for it.
				        objConnect.commit();
				        objConnect.close();
				        objConnect = null;
			        } catch (SQLException ex) {
			            // SQL exception occurred; retry once when the database is busy.
	        		    ErrorInfo objErroInfo = new ErrorInfo(27750, ex);
	        		    DCALogManager.Error("SQLITE\t" +
	        		    		"getDCANotifyAlert()-[SQLITE] SQL Exception occured. RetryCount:" +
	        		    		nRetryCount + " (MAX Retry: 2)",
	        		    		objErroInfo.getDetailErrorCode(),
	        		    		objErroInfo.getException());
	        		    // Example: a first failure with "[SQLITE_BUSY] ..." has count 1 < 2 and is
	        		    // retried; a second busy failure, or any non-busy failure, is rethrown to
	        		    // the outer catch, which returns null.
	        		    if ((nRetryCount < 2)
	        		         && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
	        		    {
	        		    	// The current transaction is rolled back before the next pass opens a
	        		    	// new connection.
	        		    	if (objConnect != null)
	        		    	{
	        		    		objConnect.rollback();
	        		    		objConnect = null;
	        		    	}
	        		    	nRetryCount++;
	        		    	// The 100 ms pause gives the other writer time to release the database
	        		    	// lock before the retry.
	        		    	Thread.sleep(100L);
						}
						else
						{
							throw ex;
						}
	        		    // Skips building the result and starts the next pass of the loop.
	        		    continue;				            
			        }
			        objDCANotifyAlert.setNotifyMinorType(lstNoifyMinorType);
		    	    return objDCANotifyAlert;	            
    			}
		    }
		    catch (Exception ex)
		    {
		        // Any exception, including a rethrown SQLException or an interrupted sleep, is
		        // recorded under one error code and ends in null after a best-effort rollback.
		        m_objErrorInfo = new ErrorInfo(23480,ex);
		        try
        		{
            		if(objConnect != null) {
		        		objConnect.rollback();
                		objConnect = null;
            		}
				}
				catch (SQLException sqlEx)
				{
				}
	            return null;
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
				    }
			    }
			
			    // Runs only when an early return or exception left the connection open; the commit
			    // and close are best effort and their errors are dropped.
			    if(objConnect != null)
                {
			    	try
					{
					    objConnect.commit();
					    objConnect.close();
					    objConnect = null;
					}
					catch (SQLException ex)
					{
					}
                }
        	}
		}
    }
    
    /**
     * Check whether the alert filter setting table needs an update to the schema with security related information
     * @return true if the table exists and the security info query returns no rows, else false
     * @throws SQLException 
     */
    public boolean IsUpdateRequiredForAlertFilterSetting() throws SQLException
    {
	    // Not guarded by m_Lock. Returns true only when the table exists and the security-info
	    // query returns no row; a missing table, a returned row or any exception, including a null
	    // connection, returns false.
	    Connection objConnect = null;
	    Statement objStmt = null;
	    ResultSet objResult = null;
        SQLite_COMMON objSQliteCreator = null;
        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
        String sQuery = "";
        
		try
		{
		    //get connection and check for table alert filter setting
		    objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
		    
		    //check for table
		    if (false == objDCASQLiteUtility.isTableExist(objConnect,"ALERT_FILTER_SETTING"))
		    	return false;
		    
		    //create statement 
		    objSQliteCreator = new SQLite_COMMON();
		    // The SQLite_COMMON builder is made only once the table is known to exist, so a
		    // missing table returns without building any query.
		    objStmt = objConnect.createStatement();
		    
		    //try to execute new query to check if it is new schema has security info
            sQuery = objSQliteCreator.GetAlertFilterSecurityInfoQuery();
            
            //execute resut set
            objResult = objStmt.executeQuery(sQuery);
		    
		    //result contains alert information, so no update is required
		    if(objResult.next())
		    	return false;
		}
	    catch (Exception ex)
	    {
	        // On error the result is false, so "no update" cannot be told apart from a failure
	        // except through getErrorInfo.
	        m_objErrorInfo = new ErrorInfo(23403,ex);
            return false;
	    }
	    finally
	    {
		    // Only the statement is closed here.
		    if (objStmt != null)
			{
				try
				{
					objStmt.close();
				}
				catch (SQLException ex)
				{
				}
			}
	    }
	    
	    //no result on executing the security info query, so update is required
	    return true;
    }

    /**
     * Set Alert filter setting object
     * @param objDCANotifyAlert
     * @return true if set successfully else false.
     */
    public boolean setDCANotifyAlert(DCANotifyAlert objDCANotifyAlert)
    {
    	// The same static lock as getDCANotifyAlert, so a read never sees a half-applied write
    	// from another instance.
    	synchronized (m_Lock)
		{
	        Connection objConnect = null;
	        Statement objStmt = null ;
	        String sQuery = "";
	        SQLite_COMMON objSQliteCreator = null;
    		// Same retry scheme as the read: at most two attempts, with the second made only after
    		// a busy failure.
    		int nRetryCount = 1;
    		
            try
            {
            	objSQliteCreator = new SQLite_COMMON();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
            	while(true)
            	{
            		try
            		{
			            // If the table is missing it is created first; a creation failure returns
			            // false without retrying.
			            objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
			            if (objConnect == null)
			            {
			    		    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
			    		    return false;
			            }
			            
			            //check if table is not exist then create table.
			            if (false == objDCASQLiteUtility.isTableExist(objConnect, "ALERT_FILTER_SETTING"))
			            {
			            	//if critical error in sqlite then return
			            	if (objDCASQLiteUtility.getErrorInfo() != null)
				            {
				    	        m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
				    	        return false;
				            }
			            	//get create table query
		    			    sQuery = objSQliteCreator.createAlertFilterSettingTableQurey();
		    			    if (sQuery == null)
		    			    {
		    			    	m_objErrorInfo =  objSQliteCreator.getErrorInfo();
		    			    	return false;
		    			    }
		    			    DCALogManager.Trace("SQLITE\tSQLite_CommonManager-setDCANotifyAlert()-createAlertFilterSettingTableQurey: Query: "+sQuery);
		    			    
		    			    //create table
			                if (false == objDCASQLiteUtility.createTable(objConnect, sQuery))
                            {
                	            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                	            return false;
                            }
			            }
			            //initilaize hashmap with minor type and 0 i.e. dont know if this filter setting exists
			            HashMap<Integer,Integer> hmAlertFilter = new HashMap<Integer, Integer>();
			            	// Every known minor type index starts at 0, so the insert/update query
			            	// covers every filter, including those the caller left out.
			            	EnDCAAlertMinorType[] arrValues = EnDCAAlertMinorType.values();                		
	            		for(int nIndex=0;nIndex<arrValues.length;nIndex++)
	            		{
		            		// Keys are getIndex() values, not ordinals, and they must match the
		            		// ALERT_FILTER_ID values the read turns back into types.
		            		hmAlertFilter.put(arrValues[nIndex].getIndex(), 0);
		            	}
	            		
			            //now loop through that setting object and set inforamtion to hashmap
			            if(objDCANotifyAlert != null && objDCANotifyAlert.getNotifyMinorType() != null && objDCANotifyAlert.getNotifyMinorType().size() > 0)
			            {
			            	// Each type listed in the alert is switched to 1. Example: with types
			            	// A, B and C and a list of [B], the map becomes {A:0, B:1, C:0}; a
			            	// duplicate entry only sets the same key to 1 again. A null or empty
			            	// list leaves every value at 0.
			            	for(int nCount=0;nCount < objDCANotifyAlert.getNotifyMinorType().size();nCount++)
			            	{
			            		//replace value if it is exist else add as true
			            		if(hmAlertFilter.containsKey(objDCANotifyAlert.getNotifyMinorType().get(nCount).getIndex()))
			            		{
			            			// Removing before putting ends with the same mapping as a
			            			// plain put: the key keeps the value 1.
			            			hmAlertFilter.remove(Integer.valueOf(objDCANotifyAlert.getNotifyMinorType().get(nCount).getIndex()));
			            			hmAlertFilter.put(objDCANotifyAlert.getNotifyMinorType().get(nCount).getIndex(), 1);
			            		}
			            		else
			            		{
			            			hmAlertFilter.put(objDCANotifyAlert.getNotifyMinorType().get(nCount).getIndex(), 1);
			            		}
			            	}
			            }
	                    
			            //generate query
	    			    sQuery = objSQliteCreator.getAlterFilterSettingInsertUpdateQuery(hmAlertFilter,false);
	    			    // The builder gets the full map; a null result means it failed and holds
	    			    // the reason in its own ErrorInfo.
	    			    if (sQuery == null)
	    			    {
	    			    	m_objErrorInfo =  objSQliteCreator.getErrorInfo();
	    			    	return false;
	    			    }
	    			    DCALogManager.Trace("SQLITE\tSQLite_CommonManager-setDCANotifyAlert()-getAlterFilterSettingInsertUpdateQuery: Query: "+sQuery);
	    			    
	    			    //execute update
	    			    objStmt = objConnect.createStatement();
	                    // The statement is closed and the connection committed and closed only
	                    // after executeUpdate succeeds, so any SQL error goes to the busy-retry
	                    // handler with the connection still open.
	                    objStmt.executeUpdate(sQuery);
	                    objStmt.close();
	                    objStmt = null;
	            	    objConnect.commit();
				        objConnect.close();
				        objConnect = null;
	                    // On success objStmt and objConnect are both null, so the finally block
	                    // does nothing.
	                    return true;
            		}catch (SQLException ex) {
			            // SQL exception occurred; retry once when the database is busy.
	        		    ErrorInfo objErroInfo = new ErrorInfo(27751, ex);
	        		    DCALogManager.Error("SQLITE\t" +
	        		    		"setDCANotifyAlert()-[SQLITE] SQL Exception occured. RetryCount:" +
	        		    		nRetryCount + " (MAX Retry: 2)",
	        		    		objErroInfo.getDetailErrorCode(),
	        		    		objErroInfo.getException());
	        		    // A busy failure on attempt 1 rolls back, waits 100 ms and loops again;
	        		    // any other failure, or a second busy one, is rethrown and reported as
	        		    // false.
	        		    if ((nRetryCount < 2)
	        		         && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
	        		    {
	        		    	if (objConnect != null)
	        		    	{
	        		    		objConnect.rollback();
	        		    		objConnect = null;
	        		    	}
	        		    	nRetryCount++;
	        		    	Thread.sleep(100L);
						}
						else
						{
							throw ex;
						}
	        		    // Restarts the loop, which opens a new connection and checks the table
	        		    // again.
	        		    continue;
            		}
            	}
            }
            catch(Exception ex)
		    {
		        // Every failure that reaches here is recorded under one error code, and the write
		        // is rolled back so no partial filter update is committed.
		        m_objErrorInfo = new ErrorInfo(23481,ex);
		        try
        		{
            		if(objConnect != null)
            		{
		        		objConnect.rollback();
                		objConnect = null;
            		}
				}
				catch (SQLException sqlEx)
				{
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
				    catch (SQLException ex)
				    {
				    }
			    }
			
			    // Runs only when an early return left the connection open; it commits and closes,
			    // for example after the table was created but the insert/update query came back
			    // null.
			    if(objConnect != null)
                {
			    	try
					{
					    objConnect.commit();
					    objConnect.close();
					    objConnect = null;
					}
					catch (SQLException ex)
					{
					}
                }
            }
		}
    }

}
