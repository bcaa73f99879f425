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
import kmbt.DCA.File.AppSetting.DeviceSearchSetupInfo;
import kmbt.DCA.File.AppSetting.EnIPAddressSetupMethod;
import kmbt.DCA.File.AppSetting.IPAddressSetup;
import kmbt.DCA.File.AppSetting.SNMPV1SearchSetup;
import kmbt.DCA.File.AppSetting.SNMPV3SearchSetup;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import java.sql.DatabaseMetaData;
import java.util.Date;
import kmbt.DCA.File.AbnormalNotifySetting.AbnormalFailInfo;
import kmbt.DCA.File.AbnormalNotifySetting.AbnormalNotifyInterval;
import kmbt.DCA.File.AbnormalNotifySetting.DCAServiceAbnormalNotifyInfo;
import kmbt.DCA.File.AbnormalNotifySetting.FailureInfo;
import kmbt.DCA.File.DevNotFoundHistSetting.DCADeviceInfo;
import kmbt.DCA.File.XmlAdapters.UTCDateTimeAdapter;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobResult;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleDay;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobStatus;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.ScheduleHelper;
import java.util.EnumSet;
import kmbt.DCA.Task.FixOldData.EnFixOldData;
import java.util.Map;
import java.util.TimeZone;
import kmbt.DCA.File.AppSetting.EnIndividualIPSearchStatus;
import kmbt.DCA.File.AppSetting.IndividualDevSearchSetupInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV1Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV3Setting;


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
	private static volatile int[] m_arrOSTypeSwitchTable;

	// Maps an EnOSType ordinal to its 1-based position in the enum's declaration, the case
	// index used by the switches on this table.
	private static int[] getOSTypeSwitchTable() {
		if (m_arrOSTypeSwitchTable == null) {
			int[] arTable = new int[EnOSType.values().length];
			for (EnOSType en : EnOSType.values())
				arTable[en.ordinal()] = en.ordinal() + 1;
			m_arrOSTypeSwitchTable = arTable;
		}
		return m_arrOSTypeSwitchTable;
	}
	/**
	 * Lookup table mapping EnCntrJobScheduleType ordinals to switch case numbers; no switch in this
	 * class reads it.
	 */
	private static volatile int[] m_arrCntrJobScheduleTypeSwitchTable;
    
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
			switch (getOSTypeSwitchTable()[m_enOSType.ordinal()])
			{
				case 1:
					// Windows: common application data folder
					sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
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
	        		    if ((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT)
	        		         && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
	        		    {
	        		    	// The current transaction is rolled back before the next pass opens a
	        		    	// new connection.
	        		    	if (objConnect != null)
	        		    	{
	        		    		objConnect.rollback();
	        		    		objConnect.close();
	        		    		objConnect = null;
	        		    	}
	        		    	nRetryCount++;
	        		    	// The 100 ms pause gives the other writer time to release the database
	        		    	// lock before the retry.
	        		    	Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
		        		objConnect.close();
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
		    // The statement and then the connection are closed here.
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
		    if (objConnect != null)
			{
				try
				{
					objConnect.commit();
					objConnect.close();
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
	        		    if ((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT)
	        		         && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
	        		    {
	        		    	if (objConnect != null)
	        		    	{
	        		    		objConnect.rollback();
	        		    		objConnect.close();
	        		    		objConnect = null;
	        		    	}
	        		    	nRetryCount++;
	        		    	Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
		        		objConnect.close();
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
    
    /*************************************************************************
     * Public Methods
     *************************************************************************/    
    
	/****************************************************************************
	 * Purpose 
	 *     This member function is used to get the Device Search Address setup
	 *     information.    
	 * 
	 * @param    boolean isResume - true to read only the ranges still pending
	 *                              from the last search, if there are any.
	 * 
	 * @return   If the function succeeds, the return code is List of SearchList
	 *           Setup class. If the function fails, the return code is null.
	 * 
	 **************************************************************************/
    public List<DeviceSearchSetupInfo> getDeviceSearchSetupInfo(boolean isResume)
    {
        //Lock the resource against concurrent access.
        synchronized (m_Lock)
        { 
            // Declared outside the retry loop so that the outer catch can roll back, and the
            // finally block can commit and close, whatever connection and statement the latest
            // attempt left open.
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            // Holds the SQL text of whichever step runs last; it is only logged and executed,
            // never read back afterwards.
            String query = "";
            // SQLite_COMMON builds every query used here; when one of its builders returns null,
            // its own error info is copied into m_objErrorInfo and the method returns null.
            SQLite_COMMON objSQliteCreator = null;
            // Counts attempts, starting at 1. The busy check below allows a retry only while the
            // count is below 2, so the loop body runs at most twice.
            int nRetryCount = 1;
            
            try
            {
                objSQliteCreator = new SQLite_COMMON();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                
                // Each pass is one full attempt. A pass leaves the loop only by returning or by
                // throwing to the outer catch; a busy failure on the first pass comes back here
                // and opens a new connection.
                while(true)
                {
                    try
                    {            
                        // Created inside the loop so that a retried attempt starts with an empty
                        // list rather than adding to rows read before the busy error.
                        List<DeviceSearchSetupInfo> lstDeviceSearchSetupInfo = 
                            new ArrayList<DeviceSearchSetupInfo>();
                        
                        objConnect = 
                            objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                        
                        // A null connection means the utility could not open the database; its
                        // error info gives the reason, and there is nothing to roll back.
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return null;
                        }

                        //Check whether the table exists.   
                        if (!objDCASQLiteUtility.isTableExist(objConnect,"DEV_SEARCH_ADDRESS_LIST"))
                        {
                            // A false result from isTableExist has two meanings: with error info
                            // set the check itself failed, and without it the table has simply not
                            // been created yet.
                            if (objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return null;
                            }
                            else
                            {
                                // A missing table is not treated as a failure: no ranges have been
                                // stored, so an empty list comes back and m_objErrorInfo is left
                                // untouched. The finally block still commits and closes the open
                                // connection.
                                return new ArrayList<DeviceSearchSetupInfo>();
                            }
                        }  
                        
                        // Decides which rows the device list query fetches: true asks for every
                        // stored range, false only for those still pending from the last search.
                        boolean selectAll = false;
                        
                        if(isResume)
                        {
                            // In resume mode the pending range count is read first, to decide
                            // whether there is anything to resume.
                            query = objSQliteCreator.getLastSearchPendingRangeCountQuery();
                            if (query == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return null;
                            }    
                            
                            DCALogManager.Trace("SQLITE\tSQLite_CommonManager-" +
                                    "getDeviceSearchSetupInfo()-getLastSearchPendingRangeCount: " +
                                    "Query: " + query);
                            
                            objStmt = objConnect.createStatement();
                            
                            objResultSet = objStmt.executeQuery(query);
                            
                            if (objResultSet == null)
                            {
                                m_objErrorInfo = new ErrorInfo(
                                        23855,
                                                "SQLite_CommonManager-" +
                                                "getDeviceSearchSetupInfo()-getLastSearchPendingRangeCount: " +
                                                "Invalid result set. " +
                                                "(objResultSet == null)");
                                return null;
                            }
                            
                            // Stays -1 when the count query yields no row, which the check below
                            // treats the same as a count of zero.
                            int lastSearchPendingRangeCount = -1;
                            
                            while (objResultSet.next()) 
                            {
                                // Only the last row's ROW_COUNT survives the loop, so if the query
                                // returns several rows, the final one decides.
                                lastSearchPendingRangeCount = objResultSet.getInt("ROW_COUNT");
                            }
                            objStmt.close();
                            objStmt = null;
                            
                            // Example: a resume call that finds ROW_COUNT 3 keeps selectAll false
                            // and reads only the pending ranges. ROW_COUNT 0, or no row at all,
                            // falls back to reading every range, as a fresh search would.
                            if(lastSearchPendingRangeCount <= 0)
                            {
                                selectAll = true;
                            }                            
                        }
                        else
                        {
                            // A call that is not resuming always reads every stored range.
                            selectAll = true;
                        }
                        
                        //Get SNMP Profile info
                        query = objSQliteCreator.GetSnmpProfileInfoQuery();
                        // The SNMPv3 profile is read before the range list because every entry
                        // built below is given the same profile object.
                        if (query == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            return null;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CommonManager-" +
                                "getDeviceSearchSetupInfo()-GetSnmpProfileInfoQuery: " +
                                "Query: " + query);

                        objStmt = objConnect.createStatement();

                        objResultSet = objStmt.executeQuery(query);

                        if (objResultSet == null)
                        {
                            m_objErrorInfo = new ErrorInfo(
                                    23884,
                                            "SQLite_CommonManager-" +
                                            "getDeviceSearchSetupInfo()-GetSnmpProfileInfoQuery: " +
                                            "Invalid result set. " +
                                            "(objResultSet == null)");
                            return null;
                        }
                        
                        // One instance serves all entries: every DeviceSearchSetupInfo added below
                        // gets this same reference, so a change made through one entry shows
                        // through all of them. If the profile query returns no rows, it keeps its
                        // default-constructed values.
                        SNMPV3SearchSetup snmpV3SearchSetup = 
                            new SNMPV3SearchSetup();
                        // PasswordAdapter.unmarshal turns the stored form of both SNMPv3 pass
                        // phrases, authentication and privacy, back into the form the setup object
                        // keeps.
                        PasswordAdapter passwordAdapter = 
                            new PasswordAdapter();
                        
                        String snmpV3ContextName;
                        String userName;
                        int snmpV3PortNo;
                        int snmpV3SecurityLevelIndex;
                        EnSecurityLevel snmpV3SecurityLevel;
                        int snmpV3AuthProtocolIndex;
                        EnAuthProtocol snmpV3AuthProtocol;
                        String snmpV3AuthPassword;
                        int snmpV3PrivacyProtocolIndex;
                        EnPrivacyProtocol snmpV3PrivacyProtocol;
                        String snmpV3PrivacyPassword;
                        
                        // Each row overwrites every field of the single profile object, so when
                        // several rows come back the last one wins.
                        while (objResultSet.next())
                        {
                            snmpV3ContextName = 
                                objResultSet.getString("SNMPV3_CONTEXT_NAME");
                            snmpV3SearchSetup.setName(snmpV3ContextName);
                            
                            userName = objResultSet.getString("SNMPV3_USER_NAME");
                            snmpV3SearchSetup.setUserName(userName);                            
                            
                            // JDBC getInt returns 0 for an SQL NULL, so a missing port number is
                            // stored as 0.
                            snmpV3PortNo = objResultSet.getInt("SNMPV3_PORT_NO");
                            snmpV3SearchSetup.setPortNo(snmpV3PortNo);

                            // Security level, authentication protocol and privacy protocol are
                            // stored as integers and mapped back to their enums through
                            // valueOf(int). The mapped value is passed to the setter as returned,
                            // with no check here.
                            snmpV3SecurityLevelIndex = 
                                objResultSet.getInt("SNMPV3_SECURITY_LEVEL");
                            snmpV3SecurityLevel = 
                                EnSecurityLevel.valueOf(snmpV3SecurityLevelIndex);
                            snmpV3SearchSetup.setSecurityLevel(snmpV3SecurityLevel);

                            snmpV3AuthProtocolIndex = 
                                objResultSet.getInt("SNMPV3_AUTH_PROTOCOL");
                            snmpV3AuthProtocol = 
                                EnAuthProtocol.valueOf(snmpV3AuthProtocolIndex);
                            snmpV3SearchSetup.setAuthProtocol(snmpV3AuthProtocol);

                            snmpV3AuthPassword = objResultSet.getString("SNMPV3_AUTH_PASSWORD");
                            snmpV3AuthPassword = 
                                passwordAdapter.unmarshal(snmpV3AuthPassword);
                            snmpV3SearchSetup.setAuthPassphrase(snmpV3AuthPassword);
                            
                            snmpV3PrivacyProtocolIndex = 
                                objResultSet.getInt("SNMPV3_PRIVACY_PROTOCOL");
                            snmpV3PrivacyProtocol = 
                                EnPrivacyProtocol.valueOf(snmpV3PrivacyProtocolIndex);
                            snmpV3SearchSetup.setPrivProtocol(snmpV3PrivacyProtocol);

                            snmpV3PrivacyPassword = objResultSet.getString("SNMPV3_PRIVACY_PASSWORD");
                            snmpV3PrivacyPassword = 
                                passwordAdapter.unmarshal(snmpV3PrivacyPassword);
                            snmpV3SearchSetup.setPrivPassphrase(snmpV3PrivacyPassword);
                        }
                        objStmt.close();
                        objStmt = null;
                        
                        // selectAll, chosen above from the resume flag and the pending count,
                        // picks between the query for all ranges and the query for pending ones.
                        query = objSQliteCreator.getDeviceSearchListInfoQuery(selectAll);
                        
                        if (query == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            return null;
                        }
                        
                        DCALogManager.Trace("SQLITE\tSQLite_CommonManager-" +
                                "getDeviceSearchSetupInfo()-getDeviceSearchListInfoQuery: " +
                                "Query: " + query);
                        
                        objStmt = objConnect.createStatement();
                        
                        objResultSet = objStmt.executeQuery(query);
                        
                        if (objResultSet == null)
                        {
                            m_objErrorInfo = new ErrorInfo(23507,
                                                            "getDeviceSearchSetupInfo(): " +
                                                            "Invalid result set. " +
                                                            "(objResultSet == null)");
                            return null;                            
                        }
        
                        // Each row becomes one DeviceSearchSetupInfo. Rows that cannot be mapped
                        // are skipped instead of failing the whole read.
                        while (objResultSet.next()) 
                        {
                            DeviceSearchSetupInfo objDeviceSearchSetupInfo = new DeviceSearchSetupInfo();
                                                        
                            IPAddressSetup objIPAddressSetup = new IPAddressSetup();
                            // An SQL NULL in IP_ADDRESS_TYPE is read by getInt as 0 and goes
                            // through the same enum mapping as any other value.
                            Integer objInt = objResultSet.getInt("IP_ADDRESS_TYPE");
                            EnIPAddressSetupMethod enEnIPAddressSetupMethod = EnIPAddressSetupMethod.valueOf(objInt.intValue());
                                
                            // A type value with no matching enum is skipped with continue, so the
                            // list can hold fewer entries than the table has rows.
                            if(enEnIPAddressSetupMethod == null) {
                                //error case
                                continue;
                            }
                            
                            objIPAddressSetup.setIPAddressSetupMethod(enEnIPAddressSetupMethod);
                            
                            // Only the columns that belong to the row's address type are read:
                            // address and mask for IPv4 broadcast, start and end address for an
                            // IPv4 unicast range, and the multicast address for IPv6 multicast.
                            // The other address fields keep their defaults.
                            if(enEnIPAddressSetupMethod == EnIPAddressSetupMethod.IPv4Broadcast) {
                                String sIPAddress = objResultSet.getString("BROADCAST_IP_ADDRESS");
                                objIPAddressSetup.setIPAddress(sIPAddress);

                                String sSubNetMask = objResultSet.getString("BROADCAST_SUBNET_MASK");
                                objIPAddressSetup.setSubnetMask(sSubNetMask);
                            }
                            else if (enEnIPAddressSetupMethod == EnIPAddressSetupMethod.IPv4Unicast) {
                                String sStartIPAddress = objResultSet.getString("UNICAST_START_ADDRESS");
                                objIPAddressSetup.setStartAddress(sStartIPAddress);
                                
                                String sEndIPAddress = objResultSet.getString("UNICAST_END_ADDRESS");
                                objIPAddressSetup.setEndAddress(sEndIPAddress);
                            }
                            else if (enEnIPAddressSetupMethod == EnIPAddressSetupMethod.IPv6Multicast) {
                                String sMultiCastIPAddress = objResultSet.getString("MULTICAST_ADDRESS");
                                objIPAddressSetup.setMulticastAddress(sMultiCastIPAddress);
                            }
                            else { 
                                //error case
                                continue;
                            }
                            
                            // Reached only for the three handled address types; any other enum
                            // value has already left this iteration through the else branch's
                            // continue.
                            objDeviceSearchSetupInfo.setIPAddressSetup(objIPAddressSetup);
                            
                            // A new SNMPv1 setup is built for each row, unlike the shared SNMPv3
                            // profile, because the community name and port are read per range.
                            SNMPV1SearchSetup objSNMPV1SearchSetup = new SNMPV1SearchSetup();
                                                        
                            String sSNMPv1Name = objResultSet.getString("SNMPV1_COMMUNITY_NAME");
                            objSNMPV1SearchSetup.setName(sSNMPv1Name);
                            
                            int nSNMPv1PortNo = objResultSet.getInt("SNMPV1_SEARCH_PORTNO");
                            objSNMPV1SearchSetup.setPortNo(nSNMPv1PortNo);
                            
                            objDeviceSearchSetupInfo.setSNMPV1SearchSetup(objSNMPV1SearchSetup);
                            
                            // Attaches the profile read earlier; all entries share this one
                            // object.
                            objDeviceSearchSetupInfo.setSNMPV3SearchSetup
                                (snmpV3SearchSetup);
                            
                            // Copied into each entry as stored. getMaxLastExecutedCycle reports
                            // the largest cycle through a separate query.
                            int lastExecutedCycle = 
                                objResultSet.getInt("LAST_EXECUTED_CYCLE");
                            objDeviceSearchSetupInfo.setLastExecutedCycle(lastExecutedCycle);
                                        
                            lstDeviceSearchSetupInfo.add(objDeviceSearchSetupInfo);                    
                        }
                        // Closing and nulling the statement here keeps the finally block from
                        // closing it a second time.
                        objStmt.close();
                        objStmt = null;
                                
                        //Commit all the DB operations.
                        objConnect.commit();
                        // The connection is nulled after closing, so the finally block does not
                        // commit or close it again.
                        objConnect.close();
                        objConnect=null;
                        
                        // The list is empty if the table has no rows, or if every row was skipped
                        // above.
                        return lstDeviceSearchSetupInfo;
                    }
                    catch(SQLException ex)
                    {
                        ErrorInfo objErroInfo;                  

                        // Every SQLException is logged with the attempt number before the handler
                        // chooses between one retry and giving up.
                        objErroInfo = new ErrorInfo(27752,ex);
                        DCALogManager.Error("SQLITE\t" +
                                "getDeviceSearchSetupInfo()-[SQLITE] SQL Exception occured. " +
                                "RetryCount:" + nRetryCount + " (MAX Retry: " +
                                 DCASQLiteUtility.MAX_RETRYC_COUNT + ")", 
                                objErroInfo.getDetailErrorCode(),objErroInfo.getException()); 

                        //Retry once when the database is busy.
                        if((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && 
                                  BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                        {
                            // Before a retry, the failed attempt's work is rolled back and the
                            // reference dropped, so the next pass opens a fresh connection through
                            // getSQliteConnection.
                            if(objConnect != null)
                            {
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            
                            // Example: the first attempt hits SQLITE_BUSY with nRetryCount at 1,
                            // which becomes 2. If the second attempt is busy again, 2 < 2 is false
                            // and the exception is rethrown.
                            nRetryCount++;
                            
                            // Pauses 100 ms while still holding m_Lock, so other callers of this
                            // class wait as well. An interruption here throws InterruptedException
                            // to the outer catch.
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            
                            continue;
                        }       

                        // Errors that are not busy errors, and a busy error on the second attempt,
                        // go to the outer catch, which records them and returns null.
                        throw ex;            
                    }
                }                
            }
            catch (Exception ex)
            {          
                // Catches the rethrown SQLException as well as interruption and runtime errors
                // raised while reading rows, and records the error for this method.
                m_objErrorInfo = new ErrorInfo(23482, ex);
                
                try
                {            
                    //Roll back the DB operations on failure.
                    if (objConnect != null)
                    {
                        // Nulling the reference after the rollback stops the finally block from
                        // committing the failed work.
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                    
                    return null;
                }
                catch (SQLException e) 
                {
                    // A failed rollback still gives null. The rollback error is not recorded, so
                    // m_objErrorInfo keeps the original error.
                    return null;
                }
            }
            finally
            {
                // Runs on every exit, including the early returns made after the connection was
                // opened. It closes any statement still referenced and ignores errors from
                // closing.
                if (null != objStmt)
                {
                    try
                    {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException e1)
                    {
                    }
                }

                // A connection still referenced here comes from an early return (missing table,
                // null query or null result set), not from a failure, so it is committed before it
                // is closed.
                if (null != objConnect)
                {
                    try
                    {
                        //Commit all the DB operations.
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
    }
    
    /***************************************************************************
     * Purpose 
     *     This member function returns the maximum value from last executed cycle column
     * 
     * @param    none.
     * 
     * @return   Returns the maximum value from last executed cycle column from the
     *           common database, or -1 if there is none or on failure.
     * 
     **************************************************************************/
    public int getMaxLastExecutedCycle()
    {     
        //Lock the resource against concurrent access.
        synchronized (m_Lock)
        {
            Connection objConnect = null;
            Statement objStmt = null;
            String sQuery = "";
            // Returned unchanged, as -1, when the table is missing or the query yields no row.
            // Failures also return -1, but only failures set m_objErrorInfo.
            int maxCycle = -1;
            int nRetryCount = 1;
            
            try
            {
                while(true)
                {
                    try
                    {                   
                        // A new utility is created on every attempt, so each retry starts with
                        // that utility's error info in its initial state.
                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                        //Open the Common Database
                        objConnect =  
                                objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                      
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return -1;
                        }

                        //Check whether the table exists.          
                        if (!objDCASQLiteUtility.isTableExist(objConnect,"DEV_SEARCH_ADDRESS_LIST"))
                        {
                            // As in the read method, error info separates a failed existence check
                            // from a table that was never created. A table that was never created
                            // gives -1 with no error recorded.
                            if (objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return -1;
                            }
                            else
                            {
                                return maxCycle;
                            }
                        }

                        SQLite_COMMON objSQliteCreator = new SQLite_COMMON();
                        // The SQL text comes from SQLite_COMMON; a null result means it could not
                        // be built, and that builder's error info is copied.
                        sQuery = objSQliteCreator.getCurrentMaxLastExecutedCycleQuery();

                        if (sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            return -1;
                        }
                        
                        DCALogManager.Trace("SQLITE\tSQLite_CommonManager-" +
                                "getMaxLastExecutedCycle()-getCurrentMaxLastExecutedCycle: " +
                                "Query: " + sQuery);

                        objStmt = objConnect.createStatement();

                        ResultSet executedCycleResultSet = objStmt.executeQuery(sQuery);
                                
                        // Only the first row is read. The method returns from inside the loop and
                        // skips the close and commit below, which the finally block then performs
                        // on the still-open statement and connection.
                        while (executedCycleResultSet.next())
                        {
                            // getInt reads an SQL NULL as 0, so a NULL MAX_VALUE gives 0 rather
                            // than -1.
                            maxCycle = executedCycleResultSet.getInt("MAX_VALUE");
                            return maxCycle;
                        }
                        
                        // Reached only when the query returned no rows, so maxCycle is still -1
                        // here.
                        objStmt.close();
                        objStmt = null;

                        //Commit all the DB operations.
                        objConnect.commit();
                        objConnect.close();
                        objConnect=null;
    
                        return maxCycle;
                    }
                    catch(SQLException ex)
                    {
                        ErrorInfo objErroInfo;                  

                        // Same busy handling as the read method: log, then one retry after 100 ms
                        // only for a message starting with the SQLITE_BUSY marker.
                        objErroInfo = new ErrorInfo(27780,ex);
                        DCALogManager.Error("SQLITE\t" +
                                "getMaxLastExecutedCycle()-[SQLITE] SQL Exception occured. " +
                                "RetryCount:" + nRetryCount + " (MAX Retry: " +
                                 DCASQLiteUtility.MAX_RETRYC_COUNT + ")", 
                                objErroInfo.getDetailErrorCode(),objErroInfo.getException());                    

                        //Retry once when the database is busy.
                        if((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && 
                                  BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                        {
                            // The failed attempt is rolled back and the reference dropped, so the
                            // retry opens a new connection.
                            if(objConnect != null)
                            {
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            
                            nRetryCount++;
                            
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            
                            continue;
                        }       

                        // The rethrown exception reaches the outer catch, which records it and
                        // returns -1.
                        throw ex;             
                    }
                }                
            }
            catch (Exception ex)
            {
                // Also catches InterruptedException from the retry pause and runtime errors from
                // the query.
                m_objErrorInfo = new ErrorInfo(23860, ex);

                try
                {            
                    //Roll back the DB operations on failure.
                    if (objConnect != null)
                    {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                }
                catch (SQLException e)
                {                    
                } 
                
                // Returned after every failure, whether or not the rollback succeeded.
                return -1;
            }
            finally
            {
                if (null != objStmt)
                {
                    try
                    {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException e1)                    
                    {                        
                    }
                }

                // Commits and closes the connection left open by the return from inside the read
                // loop or by an early return after a failed lookup.
                if (null != objConnect)
                {
                    try
                    {
                        //Commit all the DB operations.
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
    }

    /****************************************************************************
     * Purpose 
     *     This member function is used to Store the Device Search Address setup
     *     information in the common db.    
     * 
     * @param    List<DeviceSearchSetupInfo> lstDevSearchSetup - List of 
     *                                                           Device Search
     *                                                           Address Setup
     *                                                           Information.
     * 
     * @return   If the function succeeds, true is returned.
     *           If the function fails, false is returned. 
     *           Call getErrorInfo for detailed 
     * 
     **************************************************************************/
    public boolean setDeviceSearchSetupInfo(List<DeviceSearchSetupInfo> lstDevSearchSetup)
    {
        //Lock the resource against concurrent access.
        synchronized (m_Lock)
        {           
            Connection objConnect = null;
            Statement objStmt = null;
            String sQuery = "";
            SQLite_COMMON objSQliteCreator = null;
            
            // At most two attempts, as in the other methods: one retry on a busy error.
            int nRetryCount = 1;
            
            try
            {
                objSQliteCreator = new SQLite_COMMON();                
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                
                while(true)
                {
                    try
                    {            
                        // The connection is opened on every attempt, so a retry repeats the table
                        // check and every insert from the first entry.
                        objConnect = 
                            objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                        
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
                            
                        //Check whether the table name exists or not.
                        if (!objDCASQLiteUtility.isTableExist(objConnect,"DEV_SEARCH_ADDRESS_LIST"))
                        {
                            // Error info set means the existence check itself failed. No error
                            // info means the table is absent and is created below.
                            if (objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            else
                            {
                                //Get the Device Search Setup Information.
                                sQuery = objSQliteCreator.getDeviceSearchListTableQuery();
                                // On a fresh database the first save both creates the table and
                                // fills it in the same attempt.
                                if (sQuery == null)
                                {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    return false;
                                }

                                DCALogManager.Trace("SQLITE\tSQLite_CommonManager-" +
                                        "setDeviceSearchSetupInfo()-getDeviceSearchListTableQuery: " +
                                        "Query: " + sQuery);

                                //Create the DEVICE SEARCH LIST table.
                                if (!objDCASQLiteUtility.createTable(objConnect, sQuery))
                                {
                                    // A failed create leaves the connection open; the finally
                                    // block commits and closes it.
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }
                            }
                        }                    
                           
                        //Set the information if list is available.
                        if (lstDevSearchSetup != null && lstDevSearchSetup.size() > 0)
                        {
                            // One statement is reused for every insert in the list.
                            objStmt = objConnect.createStatement(); 

                            for(int nIndex = 0; nIndex < lstDevSearchSetup.size(); nIndex++)
                            {
                                // Null entries are skipped without error.
                                if (lstDevSearchSetup.get(nIndex) != null)
                                {
                                    // Each entry gets its own query text from SQLite_COMMON.
                                    sQuery = objSQliteCreator.getDeviceSearchListAddInfoQuery
                                                                    (lstDevSearchSetup.get(nIndex));

                                    // A null query for one entry skips only that entry and sets no
                                    // error info, so the method can still return true when that
                                    // entry was not written.
                                    if (sQuery != null)
                                    {
                                        DCALogManager.Trace("SQLITE\tSQLite_CommonManager-" +
                                                "setDeviceSearchSetupInfo()-getDeviceSearchListAddInfoQuery: " +
                                                "Query: " + sQuery);              

                                        // The update count is not checked. An SQLException here
                                        // stops the remaining entries and goes to the handler
                                        // below.
                                        objStmt.executeUpdate(sQuery); 
                                    }
                                }
                            }  

                            // The statement and connection are closed and nulled after the single
                            // commit, so the finally block has nothing left to do.
                            objStmt.close();
                            objStmt = null;

                            //Commit all the DB operations.
                            objConnect.commit();
                            objConnect.close();
                            objConnect=null;
                        }   

                        // For a null or empty list the connection is still open here, and the
                        // finally block commits it, keeping any table created above.
                        return true;
                    }
                    catch(SQLException ex)
                    {
                        ErrorInfo objErroInfo;                  

                        // Logs the failure and its attempt number before deciding on a retry.
                        objErroInfo = new ErrorInfo(27753,ex);
                        DCALogManager.Error("SQLITE\t" +
                                "setDeviceSearchSetupInfo()-[SQLITE] SQL Exception occured. " +
                                "RetryCount:" + nRetryCount + " (MAX Retry: " +
                                 DCASQLiteUtility.MAX_RETRYC_COUNT + ")", 
                                objErroInfo.getDetailErrorCode(),objErroInfo.getException());                    

                        //Retry once when the database is busy.
                        if((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && 
                                  BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                        {
                            // Rolls back the inserts of the failed attempt so that the retry,
                            // which repeats every insert, starts from the same state.
                            if(objConnect != null)
                            {
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            
                            nRetryCount++;
                            
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            
                            continue;
                        }       

                        // The rethrown exception reaches the outer catch, which records it and
                        // returns false.
                        throw ex;             
                    }
                }                
            }
            catch (Exception ex)
            {
                // Also catches InterruptedException from the pause and runtime errors raised while
                // building or running the inserts.
                m_objErrorInfo = new ErrorInfo(23483, ex);

                try
                {            
                    //Roll back the DB operations on failure.
                    if (objConnect != null)
                    {
                        // The reference is nulled so the finally block does not commit the
                        // rolled-back work.
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                }
                catch (SQLException e)
                {                    
                } 
                
                // Returned after every failure, whether or not the rollback succeeded.
                return false;
            }
            finally
            {
                // Closes a statement left open by a failure, ignoring errors from closing.
                if (null != objStmt)
                {
                    try
                    {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException e1)                    
                    {                        
                    }
                }

                // Commits and closes a connection left open by the empty-list path or a failed
                // table creation.
                if (null != objConnect)
                {
                    try
                    {
                        //Commit all the DB operations.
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
    }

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
                                + DCASQLiteUtility.MAX_RETRYC_COUNT + ")", oErrorInfo.getDetailErrorCode(), oErrorInfo.getException());
                        //if max retry count is not reached then retry
                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == true) {
                            // Clearing the reference after rollback keeps the finally block from
                            // committing this connection.
                            if (objConn != null) {
                                objConn.rollback();
                                objConn.close();
                                objConn = null;
                            }
                            nRetryCount++;
                            // An InterruptedException from the sleep is not an SQLException, so it
                            // goes to the outer catch and ends the method with false.
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
                        objConn.close();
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
                                + DCASQLiteUtility.MAX_RETRYC_COUNT + ")", oErrorInfo.getDetailErrorCode(), oErrorInfo.getException());
                        //if max retry count is not reached then retry
                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == true) {
                            if (objConn != null) {
                                objConn.rollback();
                                objConn.close();
                                objConn = null;
                            }
                            nRetryCount++;
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
                        objConn.close();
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
                            objConn.close();
                            objConn = null;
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
                            objConn.close();
                            objConn = null;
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
                                + DCASQLiteUtility.MAX_RETRYC_COUNT + ")", oErrorInfo.getDetailErrorCode(), oErrorInfo.getException());

                        //if max retry count is not reached then retry
                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == true) {
                            if (objConn != null) {
                                objConn.rollback();
                                objConn.close();
                                objConn = null;
                            }
                            nRetryCount++;
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
                        objConn.close();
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
                            objConn.close();
                            objConn = null;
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
                                + DCASQLiteUtility.MAX_RETRYC_COUNT + ")", oErrorInfo.getDetailErrorCode(), oErrorInfo.getException());
                        //if max retry count is not reached then retry
                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == true) {
                            if (objConn != null) {
                                objConn.rollback();
                                objConn.close();
                                objConn = null;
                            }
                            nRetryCount++;
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
                        objConn.close();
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

	/**
	 * Returns the stored notification info, an empty object when the table is absent, or null on
	 * failure with m_objErrorInfo set. START_TIME, LAST_NOTIFIED_TIME and ENDTIME rows fill one
	 * shared interval object. Every key containing FAILURE_TIME_ appends one FailureInfo in
	 * result-set order. A null or empty VALUE stores a null date rather than skipping the row.
	 */
	public DCAServiceAbnormalNotifyInfo readFileData() {

		// The lock is static, so a read on one instance also waits for a write or read on any
		// other instance of this class.
		synchronized (m_Lock) {

			DCAServiceAbnormalNotifyInfo objDCAServiceAbnormalNotifyInfo = null;
			AbnormalNotifyInterval objAbnormalNotifyInterval = null;
			UTCDateTimeAdapter objUTCDateTimeAdapter = null;
			AbnormalFailInfo objAbnormalFailInfo = null;
			List<FailureInfo> objFailureInfoList = null;

			Connection objConnect = null;
			Statement objStatement = null;
			ResultSet objResultSet = null;
			String sDBQuery = ""; //$NON-NLS-1$
			SQLite_COMMON objSQLite = null;

			// nCnt counts attempts. It starts at 1 and becomes 2 after one busy failure, so the
			// loop runs at most twice.
			int nCnt = 1;
			try {
				// The loop repeats only through the busy branch of the catch below; every other
				// path returns or throws out of it.
				do {
					try {
						objSQLite = new SQLite_COMMON();

						DCASQLiteUtility objSqliteUtil = new DCASQLiteUtility();
						objConnect = objSqliteUtil.getSQliteConnection(m_sCommonDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objSqliteUtil.getErrorInfo();
							return null;
						}

						// Before read, check table exist in DB or not
						boolean isTableExist = objSqliteUtil.isTableExist(objConnect, "ABNORMAL_NOTIFY_INFO"); //$NON-NLS-1$
						if (!isTableExist) {
							// isTableExist returns false both for a missing table and for a failed
							// check, so the utility's error info decides which case applies.
							if (null != objSqliteUtil.getErrorInfo()) {
								m_objErrorInfo = objSqliteUtil.getErrorInfo();
								return null;
							}
							// Table does not exist return blank object.
							return new DCAServiceAbnormalNotifyInfo();
						}

						// Get Query to read abnormal notify info data
						sDBQuery = objSQLite.getDCAServiceAbnormalNotifyInfoQuery();
						if (sDBQuery == null) {
							m_objErrorInfo = objSQLite.getErrorInfo();
							return null;
						}

						DCALogManager.Trace("SQLITE\tSQLite_CommonManager-readFileData()-getDCAServiceAbnormalNotifyInfoQuery: Query: " //$NON-NLS-1$
								+ sDBQuery);
						objStatement = objConnect.createStatement();
						objResultSet = objStatement.executeQuery(sDBQuery);
						if (objResultSet == null) {
							m_objErrorInfo = new ErrorInfo(23508, "readFileData(): Invalid result set. (objResultSet == null)"); //$NON-NLS-1$
							return null;
						}

						// The result objects are created only after the query succeeds, so a
						// retried attempt starts from fresh ones and carries nothing over from the
						// failed try.
						objDCAServiceAbnormalNotifyInfo = new DCAServiceAbnormalNotifyInfo();
						objAbnormalNotifyInterval = new AbnormalNotifyInterval();
						objUTCDateTimeAdapter = new UTCDateTimeAdapter();
						objAbnormalFailInfo = new AbnormalFailInfo();
						objFailureInfoList = new ArrayList<FailureInfo>();

						String sKey = ""; //$NON-NLS-1$
						while (objResultSet.next()) {
							String sValue = ""; //$NON-NLS-1$
							sKey = objResultSet.getString("KEY"); //$NON-NLS-1$
							sValue = objResultSet.getString("VALUE"); //$NON-NLS-1$
							// A null KEY makes this string switch throw NullPointerException,
							// which is not retried and ends in the outer catch with error 23484.
							switch (sKey) {
							case "START_TIME": //$NON-NLS-1$
								if (sValue != null && !sValue.isEmpty()) {
									Date dtStartTimeInterval = objUTCDateTimeAdapter.unmarshal(sValue);
									objAbnormalNotifyInterval.setStartTime(dtStartTimeInterval);
								} else {
									objAbnormalNotifyInterval.setStartTime(null);
								}
								objDCAServiceAbnormalNotifyInfo.setAbnormalNotifyInterval(objAbnormalNotifyInterval);
								break;

							case "LAST_NOTIFIED_TIME": //$NON-NLS-1$
								objDCAServiceAbnormalNotifyInfo.setAbnormalNotifyInterval(objAbnormalNotifyInterval);
								if (sValue != null && !sValue.isEmpty()) {
									Date dtLastMailnotifyTime = objUTCDateTimeAdapter.unmarshal(sValue);
									objAbnormalNotifyInterval.setLastNotifiedTime(dtLastMailnotifyTime);
								} else {
									objAbnormalNotifyInterval.setLastNotifiedTime(null);
								}
								objDCAServiceAbnormalNotifyInfo.setAbnormalNotifyInterval(objAbnormalNotifyInterval);
								break;

							case "ENDTIME": //$NON-NLS-1$
								objDCAServiceAbnormalNotifyInfo.setAbnormalNotifyInterval(objAbnormalNotifyInterval);
								if (sValue != null && !sValue.isEmpty()) {
									Date dtEndTimeInterval = objUTCDateTimeAdapter.unmarshal(sValue);
									objAbnormalNotifyInterval.setEndTime(dtEndTimeInterval);
								} else {
									objAbnormalNotifyInterval.setEndTime(null);
								}
								objDCAServiceAbnormalNotifyInfo.setAbnormalNotifyInterval(objAbnormalNotifyInterval);
								break;

							default:
								break;
							}

							// Failure keys are matched by substring, apart from the switch. For
							// example, a FAILURE_TIME_ row with an empty value still adds a
							// FailureInfo, with a null time, so the list length equals the number
							// of such rows.
							if (sKey != null && sKey.contains("FAILURE_TIME_")) { //$NON-NLS-1$
								FailureInfo objFailureInfo = new FailureInfo();
								if (sValue != null && !sValue.isEmpty()) {
									Date dtFailureTime = objUTCDateTimeAdapter.unmarshal(sValue);
									objFailureInfo.setFailureTime(dtFailureTime);
								} else {
									objFailureInfo.setFailureTime(null);
								}
								objFailureInfoList.add(objFailureInfo);
								// The same list and AbnormalFailInfo are set again on every match;
								// with no failure rows, setAbnormalFailInfo is never called on the
								// returned object.
								objAbnormalFailInfo.setFailureInfoList(objFailureInfoList);
								objDCAServiceAbnormalNotifyInfo.setAbnormalFailInfo(objAbnormalFailInfo);
							}
						}

						// Closing and nulling here tells the finally block that nothing is left to
						// commit or close.
						objStatement.close();
						objStatement = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;

						return objDCAServiceAbnormalNotifyInfo;
					} catch (SQLException objEx) {
						// Get log details
						ErrorInfo objExLog = new ErrorInfo(27754, objEx);
						DCALogManager.Error("SQLITE\treadFileData()-[SQLITE] SQL Exception occured. RetryCount:" + nCnt + " (MAX Retry: 2)", objExLog.getDetailErrorCode(), objExLog.getException()); //$NON-NLS-1$  //$NON-NLS-2$
						// Retry happens only on the first attempt and only when the message starts
						// with [SQLITE_BUSY]. Example: busy on try 1 rolls back, sets nCnt to 2,
						// waits 100 ms and loops; busy again on try 2 fails nCnt < 2 and is
						// rethrown. A null message makes matcher throw, which also reaches the
						// outer catch.
						if (((nCnt < DCASQLiteUtility.MAX_RETRYC_COUNT) && BUSY_EXCEPTION_PATTERN.matcher(objEx.getMessage()).find())) {
							// On exception only, Rollback the uncommitted SQL
							// operations
							if (null != objConnect) {
								// The reference is dropped without closing; the next pass opens a
								// new connection.
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nCnt++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
						} else {
							throw objEx;
						}
					}
				} while (true);
			} catch (Exception objEx) {
				// A rethrown SQLException, an InterruptedException from the sleep or any runtime
				// exception lands here. The error is recorded and control falls through to return
				// null.
				m_objErrorInfo = new ErrorInfo(23484, objEx);
				try {
					// Rollback the uncommitted SQL operations on exception
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				} catch (SQLException objSQLException) {
				}
			} finally {
				// Close statement object if it is not null
				if (null != objStatement) {
					try {
						objStatement.close();
						objStatement = null;
					} catch (SQLException objSQLException) {
					}
				}

				// Commit and close the connection if it is not null and not closed
				if (null != objConnect) {
					// Reached only when an early return left the connection open, because the
					// success path and the rollback above both null it. Commit and close errors
					// are ignored.
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException objSQLException) {
					}
				}
			}
		}
		// Reached only after the outer catch has handled an exception.
		return null;
	}

	/**
	 * Writes the notification info and returns true on success, or false with m_objErrorInfo set.
	 * The table is created on first use. When isReset is true, the reset query runs first on the
	 * same statement. Then the write query runs, followed by one value query per failure entry,
	 * each keyed by that entry's list index. Everything shares one connection and is committed
	 * before close.
	 */
	public boolean writeFileData(DCAServiceAbnormalNotifyInfo objDCAServiceAbnormalNotifyInfo, boolean isReset) {

		synchronized (m_Lock) {

			Connection objConnect = null;
			Statement objStatement = null;
			String sDBQry = ""; //$NON-NLS-1$

			SQLite_COMMON objSQLite = null;
			DCASQLiteUtility objSqliteUtility = null;

			int nCnt = 1;
			try {
				objSqliteUtility = new DCASQLiteUtility();
				do {
					try {
						// The null check sits inside the loop but fails on the first pass, before
						// any connection is opened.
						if (objDCAServiceAbnormalNotifyInfo == null) {
							m_objErrorInfo = new ErrorInfo(23517, "writeFileData(): Invalid input param (objDCAServiceAbnormalNotifyInfo)"); //$NON-NLS-1$
							return false;
						}

						objSQLite = new SQLite_COMMON();
						objConnect = objSqliteUtility.getSQliteConnection(m_sCommonDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objSqliteUtility.getErrorInfo();
							return false;
						}

						// Create table first, if table is not present
						boolean isAbnormalNotifyTblExist = objSqliteUtility.isTableExist(objConnect, "ABNORMAL_NOTIFY_INFO"); //$NON-NLS-1$
						// A false result with a utility error means the check itself failed.
						// Without one, the table is created from SQLite_COMMON's create query
						// before anything is written.
						if (!isAbnormalNotifyTblExist) {
							if (null != objSqliteUtility.getErrorInfo()) {
								m_objErrorInfo = objSqliteUtility.getErrorInfo();
								return false;
							}

							sDBQry = objSQLite.createAbnormalNotifyInfoTableQurey();
							if (null == sDBQry) {
								m_objErrorInfo = objSQLite.getErrorInfo();
								return false;

							}

							DCALogManager.Trace("SQLITE\tSQLite_CommonManager-writeFileData()-createAbnormalNotifyInfoTableQurey: Query: " //$NON-NLS-1$
									+ sDBQry);

							boolean isTableCreated = objSqliteUtility.createTable(objConnect, sDBQry);
							if (!isTableCreated) {
								m_objErrorInfo = objSqliteUtility.getErrorInfo();
								return false;
							}
						}

						objStatement = objConnect.createStatement();

						// The reset must run before the write query so the new values are stored
						// after the reset.
						if (isReset == true) {
							sDBQry = objSQLite.getDCAServiceAbnormalNotifyResetQuery();
							objStatement.executeUpdate(sDBQry);
							sDBQry = ""; //$NON-NLS-1$
						}

						sDBQry = objSQLite.getDCAServiceAbnormalNotifyWriteInfoQuery(objDCAServiceAbnormalNotifyInfo);
						if (sDBQry == null) {
							m_objErrorInfo = objSQLite.getErrorInfo();
							return false;
						}

						DCALogManager.Trace("SQLITE\tSQLite_CommonManager-writeFileData()-getDCAServiceAbnormalNotifyWriteInfoQuery: Query: " //$NON-NLS-1$
								+ sDBQry);
						objStatement.executeUpdate(sDBQry);

						if ((objDCAServiceAbnormalNotifyInfo.getAbnormalFailInfo() != null) && (objDCAServiceAbnormalNotifyInfo.getAbnormalFailInfo().getFailureInfoList() != null)) {
							for (int i = 0; i < objDCAServiceAbnormalNotifyInfo.getAbnormalFailInfo().getFailureInfoList().size(); i++) {

								// Entries with a null time are skipped, but i still advances, so
								// indices match list positions. For [t0, null, t2], value queries
								// are built for indices 0 and 2 only.
								if (objDCAServiceAbnormalNotifyInfo.getAbnormalFailInfo().getFailureInfoList().get(i).getFailureTime() != null) {
									Date dtFailureTime = objDCAServiceAbnormalNotifyInfo.getAbnormalFailInfo().getFailureInfoList().get(i).getFailureTime();
									sDBQry = objSQLite.getDCAServiceAbnormalNotifyValueQuery(dtFailureTime, i);
									// A null value query records the error but does not stop the
									// loop, so the method can still return true while
									// m_objErrorInfo holds that error.
									if (sDBQry == null) {
										m_objErrorInfo = objSQLite.getErrorInfo();
									} else {
										DCALogManager.Trace("SQLITE\tSQLite_CommonManager-writeFileData()-getDCAServiceAbnormalNotifyValueQuery: Query: " //$NON-NLS-1$
												+ sDBQry);
										objStatement.executeUpdate(sDBQry);
									}
								}
							}
						}

						// Close Statement, Connection and set to null
						objStatement.close();
						objStatement = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;

						return true;
					} catch (SQLException objEx) {
						// Get log details
						ErrorInfo objExLog = new ErrorInfo(27755, objEx);
						DCALogManager.Error("SQLITE\twriteFileData()-[SQLITE] SQL Exception occured. RetryCount:" + nCnt + " (MAX Retry: 2)", objExLog.getDetailErrorCode(), objExLog.getException()); //$NON-NLS-1$  //$NON-NLS-2$

						// Same single busy retry as readFileData. The rollback discards the failed
						// attempt's uncommitted statements, and the next pass re-runs the table
						// check, the reset and every write from the start.
						if ((nCnt < DCASQLiteUtility.MAX_RETRYC_COUNT) && BUSY_EXCEPTION_PATTERN.matcher(objEx.getMessage()).find()) {
							// On exception only, Rollback the uncommitted SQL
							// operations
							if (null != objConnect) {
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nCnt++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
						} else {
							throw objEx;
						}
					}
				} while (true);
			} catch (Exception objEx) {
				// Reaching here means the write failed; the method returns false below.
				m_objErrorInfo = new ErrorInfo(23485, objEx);
				try {
					// Rollback the uncommitted SQL operations on exception
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				} catch (SQLException objSQLException) {
				}
			} finally {
				// Close statement object if it is not null
				if (null != objStatement) {
					try {
						objStatement.close();
						objStatement = null;
					} catch (SQLException objSQLException) {
					}
				}

				// Commit and close the connection if it is not null and not closed
				if (null != objConnect) {
					try {
						// Commits work on a connection that an early return left open. For
						// example, when the table was just created but the write query came back
						// null, the new table is still committed here.
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException objSQLException) {
					}
				}
			}
		}
		// Reached only after the outer catch has handled an exception.
		return false;
	}

	/**
	 * Reports whether ABNORMAL_NOTIFY_INFO exists, opening a connection only for the check. A
	 * false result has three causes, told apart by m_objErrorInfo: a utility error from connecting
	 * or checking, error 23505 when the table is simply absent, or error 23486 after an exception
	 * or a second busy failure.
	 */
	public boolean isAbnormalNootifyTableExist() {

		synchronized (m_Lock) {

			Connection objConnect = null;
			Statement objStatement = null;

			int nCnt = 1;
			try {
				DCASQLiteUtility objSqliteUtil = new DCASQLiteUtility();
				do {
					try {
						// Get a Connection object
						objConnect = objSqliteUtil.getSQliteConnection(m_sCommonDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objSqliteUtil.getErrorInfo();
							return false;
						}

						// Exists the ABNORMAL_NOTIFY_INFO table?
						boolean isTableExist = objSqliteUtil.isTableExist(objConnect, "ABNORMAL_NOTIFY_INFO"); //$NON-NLS-1$
						// With no utility error recorded, false here means only that the table is
						// absent.
						if (false == isTableExist) {
							if (null != objSqliteUtil.getErrorInfo()) {
								m_objErrorInfo = objSqliteUtil.getErrorInfo();
								return false;
							}
							// Set the error info
							m_objErrorInfo = new ErrorInfo(23505, "getDevice(): ABNORMAL_NOTIFY_INFO table is not exist"); //$NON-NLS-1$
							//	Return false ( table does not exist )
							return false;
						}
						// The connection is still open here; the finally block commits and closes
						// it after the return value is fixed.
						return true;
					} catch (SQLException objEx) {
						// Get log details
						ErrorInfo objExLog = new ErrorInfo(27756, objEx);
						DCALogManager.Error(
								"SQLITE\tisAbnormalNootifyTableExist()-[SQLITE] SQL Exception occured. RetryCount:" + nCnt + " (MAX Retry: 2)", objExLog.getDetailErrorCode(), objExLog.getException()); //$NON-NLS-1$  //$NON-NLS-2$

						// Same single busy retry: at most two attempts with a 100 ms pause between
						// them.
						if ((nCnt < DCASQLiteUtility.MAX_RETRYC_COUNT) && BUSY_EXCEPTION_PATTERN.matcher(objEx.getMessage()).find()) {
							// On exception only, Rollback the uncommitted SQL
							// operations
							if (null != objConnect) {
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nCnt++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
						} else {
							throw objEx;
						}
					}
				} while (true);
			} catch (Exception objEx) {
				// Reaching here means the check failed; the method returns false below.
				m_objErrorInfo = new ErrorInfo(23486, objEx);
				try {
					// Rollback the uncommitted SQL operations on exception
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				} catch (SQLException objSQLException) {
					//Ignore
				}
			} finally {
				// Close statement object if it is not null
				if (null != objStatement) {
					try {
						objStatement.close();
						objStatement = null;
					} catch (SQLException objSQLException) {
					}
				}

				// Commit and close the connection if it is not null and not closed
				if (null != objConnect) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException objSQLException) {
					}
				}
			}
		}
		return false;
	}

	/**
	 * Returns one DCADeviceInfo per DEV_NOT_FOUND_HIST row that has both a MAC address and a
	 * not-found-since time. It returns an empty list when the table is absent, or null on failure
	 * with m_objErrorInfo set. The list keeps result-set order.
	 */
	public List<DCADeviceInfo> getDeviceNotFoundHistInfo() {

		synchronized (m_Lock) {

			List<DCADeviceInfo> lstDCADeviceInfo = null;
			UTCDateTimeAdapter objUTCDateTimeAdapter = null;

			Connection objConnect = null;
			Statement objStatement = null;
			ResultSet objResultSet = null;
			String sDBStr = ""; //$NON-NLS-1$

			SQLite_COMMON objSQLite = null;

			int nCnt = 1;
			try {
				DCASQLiteUtility objSqliteUtil = new DCASQLiteUtility();
				do {
					try {
						objSQLite = new SQLite_COMMON();

						objConnect = objSqliteUtil.getSQliteConnection(m_sCommonDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objSqliteUtil.getErrorInfo();
							return null;
						}

						// Before read, check table exist in DB or not
						boolean isTableExist = objSqliteUtil.isTableExist(objConnect, "DEV_NOT_FOUND_HIST"); //$NON-NLS-1$
						// As in readFileData, a false result with no utility error means only that
						// the table is missing, so an empty list is returned and the finally block
						// commits and closes the connection.
						if (!isTableExist) {
							if (null != objSqliteUtil.getErrorInfo()) {
								m_objErrorInfo = objSqliteUtil.getErrorInfo();
								return null;
							}
							// Table does not exist return new object.
							return new ArrayList<DCADeviceInfo>();
						}

						// Get Query to read DCA Device Info List Data
						sDBStr = objSQLite.getDeviceNotFoundHistInfoQuery();
						if (sDBStr == null) {
							m_objErrorInfo = objSQLite.getErrorInfo();
							return null;
						}

						DCALogManager.Trace("SQLITE\tSQLite_CommonManager-getDeviceNotFoundHistInfo()-getDeviceNotFoundHistInfoQuery: Query: " //$NON-NLS-1$
								+ sDBStr);
						objStatement = objConnect.createStatement();
						objResultSet = objStatement.executeQuery(sDBStr);

						if (objResultSet == null) {
							m_objErrorInfo = new ErrorInfo(23509, "getDeviceNotFoundHistInfo(): Invalid result set. (objResultSet == null)"); //$NON-NLS-1$
							return null;
						}

						// The list is created only after a successful query, so a retried attempt
						// never returns rows gathered before the failure.
						lstDCADeviceInfo = new ArrayList<DCADeviceInfo>();
						objUTCDateTimeAdapter = new UTCDateTimeAdapter();

						while (objResultSet.next()) {
							DCADeviceInfo objDCADeviceInfo = new DCADeviceInfo();
							String sMacAddress = ""; //$NON-NLS-1$
							String sDevNotFoundSience = ""; //$NON-NLS-1$

							sMacAddress = objResultSet.getString("MAC_ADDRESS"); //$NON-NLS-1$
							// Rows with a null, empty or whitespace-only MAC, such as "  ", are
							// skipped without any log or error.
							if ((sMacAddress == null) || sMacAddress.isEmpty() || sMacAddress.trim().isEmpty()) {
								continue;
							}
							objDCADeviceInfo.setMacAddress(sMacAddress);

							sDevNotFoundSience = objResultSet.getString("DEV_NOT_FOUND_SINCE"); //$NON-NLS-1$
							// A row with a blank time is dropped entirely, even though the MAC was
							// already set on the discarded object.
							if ((sDevNotFoundSience == null) || sDevNotFoundSience.isEmpty() || sDevNotFoundSience.trim().isEmpty()) {
								continue;
							}
							// The time is parsed with the same UTC adapter used for the
							// notification times. Any exception from parsing is not an
							// SQLException, so it skips the retry and makes the method return
							// null.
							objDCADeviceInfo.setNotFoundSince(objUTCDateTimeAdapter.unmarshal(sDevNotFoundSience));

							lstDCADeviceInfo.add(objDCADeviceInfo);
						}

						// Close Statement, Connection and set to null
						objStatement.close();
						objStatement = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;

						return lstDCADeviceInfo;
					} catch (SQLException objEx) {
						// Get log details
						ErrorInfo objExLog = new ErrorInfo(27757, objEx);
						DCALogManager.Error(
								"SQLITE\tgetDeviceNotFoundHistInfo()-[SQLITE] SQL Exception occured. RetryCount:" + nCnt + " (MAX Retry: 2)", objExLog.getDetailErrorCode(), objExLog.getException()); //$NON-NLS-1$  //$NON-NLS-2$

						// Same single busy retry; any other SQLException, or a second busy
						// failure, is rethrown to the outer catch.
						if ((nCnt < DCASQLiteUtility.MAX_RETRYC_COUNT) && BUSY_EXCEPTION_PATTERN.matcher(objEx.getMessage()).find()) {
							// On exception only, Rollback the uncommitted SQL
							// operations
							if (null != objConnect) {
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nCnt++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
						} else {
							throw objEx;
						}
					}
				} while (true);
			} catch (Exception objEx) {
				// Reaching here means the read failed; the method returns null below.
				m_objErrorInfo = new ErrorInfo(23487, objEx);
				try {
					// Rollback the uncommitted SQL operations on exception
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				} catch (SQLException objSQLException) {
					//Ignore
				}
			} finally {
				// Close statement object if it is not null
				if (null != objStatement) {
					try {
						objStatement.close();
						objStatement = null;
					} catch (SQLException objSQLException) {
					}
				}

				// Commit and close the connection if it is not null and not closed
				if (null != objConnect) {
					try {
						// Commits and closes a connection that an early return left open, such as
						// after the table-missing or null-query returns.
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException objSQLException) {
					}
				}
			}
		}
		return null;
	}
	
	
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
								objConnect.commit();
								objConnect.close();
								objConnect = null;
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
                    	if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())).find())
                		{
                			if (null != objConnect)
                			{
                				// The failed transaction is rolled back and the reference dropped,
                				// so the next attempt starts on a new connection.
                				objConnect.rollback();
                				objConnect.close();
                    			objConnect = null;	
                			}
                			
                			nRetryCount  = nRetryCount + 1;
                			// An interrupt during this wait is caught by the outer handler, and
                			// the call returns false.
                			Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                			continue;
                		}
                		else
                		{
                			// Throw the SQL Exception
                			throw ex;
                		}
                    }
	        	} 
	        	while (nRetryCount <= DCASQLiteUtility.MAX_RETRYC_COUNT);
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
						objConnect.close();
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
                    	if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())).find())
                		{
                			if (null != objConnect)
                			{
                				objConnect.rollback();
                				objConnect.close();
                    			objConnect = null;	
                			}
                			
                			nRetryCount  = nRetryCount + 1;
                			Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                			continue;
                		}
                		else
                		{
                			// Throw the SQL Exception
                			throw ex;
                		}
                    }
				}
				while (nRetryCount <= DCASQLiteUtility.MAX_RETRYC_COUNT);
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
						objConnect.close();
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
                    	if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())).find())
                		{
                			if (null != objConnect)
                			{
                				objConnect.rollback();
                				objConnect.close();
                    			objConnect = null;	
                			}
                			
                			nRetryCount  = nRetryCount + 1;
                			Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                			continue;
                		}
                		else
                		{
                			// Throw the SQL Exception
                			throw ex;
                		}
                    }
				}
				while (nRetryCount <= DCASQLiteUtility.MAX_RETRYC_COUNT);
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
						objConnect.close();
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
                    	if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())).find())
                		{
                			if (null != objConnect)
                			{
                				objConnect.rollback();
                				objConnect.close();
                    			objConnect = null;	
                			}
                			
                			nRetryCount  = nRetryCount + 1;
                			Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                			continue;
                		}
                		else
                		{
                			// Throw the SQL Exception
                			throw ex;
                		}
                    }
				}
				while (nRetryCount <= DCASQLiteUtility.MAX_RETRYC_COUNT);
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
						objConnect.close();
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

    public boolean setCounterJobList(List<CounterJobSetupInfo> lstCounterJobInfo)
    {
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            String sQuery = "";
            SQLite_COMMON objSQliteCreator = null;
            int nRetryCount = 1;

            try {
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                while (true) {
                    try {
                        objSQliteCreator = new SQLite_COMMON();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }

                        if (!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO")) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CommonManager-setCounterJobList()-ｇetCounterJobInfoCreateTableQuery: " + "Query: " + sQuery);
                            if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                        }

                        if (lstCounterJobInfo != null && lstCounterJobInfo.size() > 0) {
                            for (int nIndex = 0; nIndex < lstCounterJobInfo.size(); nIndex++) {
                                if (lstCounterJobInfo.get(nIndex) != null) {
                                    sQuery = objSQliteCreator.getCounterJobInfoQuery(lstCounterJobInfo.get(nIndex));
                                    if (sQuery != null) {
                                        DCALogManager.Trace("SQLITE\tSQLite_CommonManager-setCounterJobList()-getCounterJobInfoQuery: " + "Query: " + sQuery);
                                        if (objStmt == null) {
                                            objStmt = objConnect.createStatement();
                                        }
                                        objStmt.executeUpdate(sQuery);
                                    }
                                }
                            }
                            if (objStmt != null) {
                                objStmt.close();
                                objStmt = null;
                            }

                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                        } else {
                            return true;
                        }
                        return true;
                    } catch (SQLException ex) {
                        ErrorInfo objErroInfo = new ErrorInfo(27761, ex);
                        DCALogManager.Error("SQLITE\tsetCounterJobList()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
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
                m_objErrorInfo = new ErrorInfo(23491, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                    return false;
                } catch (SQLException e) {
                    return false;
                }
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException e) {
                    }
                }
                if (objConnect != null) {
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

    public boolean addJob(String sJobID, EnCntrJobType enJobType, EnCntrJobPeriodicType enCntrJobPeriodicType, EnCntrJobDevType enCntrJobDevType, String sDeviceID, EnCntrJobScheduleType enJobScheduleType,
                          List<Short> lstDate, List<EnCntrJobScheduleDay> lstWeek, Date dtTime, Date dtReservDate, boolean bOverWrite)
    {
        synchronized (m_Lock) {

            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sQuery = "";
            SQLite_COMMON objSQliteCreator = null;
            int nRetryCount = 1;
            String sJobIDLocal = "";

            try {
                if (sJobID == null || sJobID.isEmpty()) {
                    m_objErrorInfo = new ErrorInfo(23519, "addJob(): Invalid input param (sJobID)");
                    return false;
                } else if (enJobType == null) {
                    m_objErrorInfo = new ErrorInfo(23520, "addJob(): Invalid input param (enJobType)");
                    return false;
                } else if (enCntrJobPeriodicType == null) {
                    m_objErrorInfo = new ErrorInfo(23521, "addJob(): Invalid input param (enCntrJobPeriodicType)");
                    return false;
                } else if (enCntrJobDevType == null) {
                    m_objErrorInfo = new ErrorInfo(23522, "addJob(): Invalid input param (enCntrJobDevType)");
                    return false;
                } else if ((enCntrJobDevType == EnCntrJobDevType.Dev) && (sDeviceID == null || sDeviceID == "" || sDeviceID.isEmpty())) {
                    m_objErrorInfo = new ErrorInfo(23523, "addJob(): Invalid input param (sDeviceID)");
                    return false;
                } else if (enJobScheduleType == null) {
                    m_objErrorInfo = new ErrorInfo(23524, "addJob(): Invalid input param (enJobScheduleType)");
                    return false;
                } else if (lstDate != null && lstDate.size() > 31) {
                    m_objErrorInfo = new ErrorInfo(23525, "addJob(): Invalid input param (lstDate)");
                    return false;
                } else if (lstWeek != null && lstWeek.size() > 7) {
                    m_objErrorInfo = new ErrorInfo(23526, "addJob(): Invalid input param (lstWeek)");
                    return false;
                } else if (dtTime == null) {
                    m_objErrorInfo = new ErrorInfo(23527, "addJob(): Invalid input param (dtTime)");
                    return false;
                } else if ((enCntrJobPeriodicType == EnCntrJobPeriodicType.Periodic || enCntrJobPeriodicType == EnCntrJobPeriodicType.OneTime) && dtReservDate == null) {
                    m_objErrorInfo = new ErrorInfo(23528, "addJob(): Invalid input param (dtReservDate)");
                    return false;
                } else {
                    DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                    while (true) {
                        try {
                            objSQliteCreator = new SQLite_COMMON();
                            objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                            if (objConnect == null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            if (!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO")) {
                                if (objDCASQLiteUtility.getErrorInfo() != null) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }

                                sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
                                if (sQuery == null) {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    return false;
                                }
                                DCALogManager.Trace("SQLITE\tSQLite_CommonManager-addJob()-ｇetCounterJobInfoCreateTableQuery: " + "Query: " + sQuery);
                                if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }
                            }
                            objStmt = objConnect.createStatement();
                            sQuery = objSQliteCreator.getCounterJobIDQuery(sJobID);
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CommonManager-addJob()-getCounterJobIDQuery: " + "Query: " + sQuery);
                            objResultSet = objStmt.executeQuery(sQuery);
                            if (objResultSet == null) {
                                m_objErrorInfo = new ErrorInfo(23511, "addJob(): Invalid result set. (objResultSet == null)");
                                return false;
                            }
                            while (objResultSet.next()) {
                                sJobIDLocal = objResultSet.getString("JOB_ID");
                            }

                            boolean bExecuteQuery = false;
                            if (sJobIDLocal == null || !(sJobIDLocal.equalsIgnoreCase(sJobID))) {
                                sQuery = objSQliteCreator.getCounterJobAddQuery(sJobID, enJobType, enCntrJobPeriodicType, enCntrJobDevType, sDeviceID, enJobScheduleType, lstDate, lstWeek, dtTime, dtReservDate);
                                if (sQuery == null) {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    return false;
                                }
                                bExecuteQuery = true;
                            } else {
                                if (bOverWrite) {
                                    sQuery = objSQliteCreator.getCounterJobUpdateFromJobIDQuery(sJobID, enJobType, enCntrJobPeriodicType, enCntrJobDevType, sDeviceID, enJobScheduleType, lstDate, lstWeek, dtTime, dtReservDate);
                                    if (sQuery == null) {
                                        m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                        return false;
                                    }
                                    DCALogManager.Trace("SQLITE\tSQLite_CommonManager-addJob()-getCounterJobUpdateFromJobIDQuery: " + "Query: " + sQuery);
                                    bExecuteQuery = true;
                                }
                            }

                            if (bExecuteQuery) {
                                objStmt.executeUpdate(sQuery);
                            }
                            objStmt.close();
                            objStmt = null;
                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                            return true;

                        } catch (SQLException ex) {
                            ErrorInfo objErroInfo = new ErrorInfo(27762, ex);
                            DCALogManager.Error("SQLITE\taddJob()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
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
                }
            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23492, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                    return false;
                } catch (SQLException e) {
                    return false;
                }
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException e) {
                    }
                }
                if (objConnect != null) {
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

    public boolean addQuickJob(String sJobID, EnCntrJobType enJobType, EnCntrJobPeriodicType  enPeriiodicType, EnCntrJobDevType enJobDevType) {
        synchronized (m_Lock) {

            Connection objConnect = null;
            Statement objStmt = null;
            String sQuery = "";
            SQLite_COMMON objSQliteCreator = null;
            int nRetryCount = 1;

            try {
                if (sJobID == null || sJobID.isEmpty()) {
                    m_objErrorInfo = new ErrorInfo(23529, "addQuickJob(): Invalid input param (sJobID)");
                    return false;
                } else if (enJobType == null) {
                    m_objErrorInfo = new ErrorInfo(23530, "addQuickJob(): Invalid input param (enJobType)");
                    return false;
                } else if (enPeriiodicType == null) {
                    m_objErrorInfo = new ErrorInfo(23531, "addQuickJob(): Invalid input param (enPeriiodicType)");
                    return false;
                } else if (enJobDevType == null) {
                    m_objErrorInfo = new ErrorInfo(23532, "addQuickJob(): Invalid input param (enJobDevType)");
                    return false;
                } else {

                    DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                    while (true) {
                        try {
                            objSQliteCreator = new SQLite_COMMON();
                            objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                            if (objConnect == null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            if (!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO")) {
                                if (objDCASQLiteUtility.getErrorInfo() != null) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }

                                sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
                                if (sQuery == null) {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    return false;
                                }
                                DCALogManager.Trace("SQLITE\tSQLite_CommonManager-addQuickJob()-ｇetCounterJobInfoCreateTableQuery: " + "Query: " + sQuery);
                                if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }
                            }

                            objStmt = objConnect.createStatement();
                            sQuery = objSQliteCreator.getCounterQuickJobAddQuery(sJobID, enJobType, enPeriiodicType, enJobDevType);
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            objStmt.executeUpdate(sQuery);
                            objStmt.close();
                            objStmt = null;

                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                            return true;
                        } catch (SQLException ex) {
                            ErrorInfo objErroInfo = new ErrorInfo(27763, ex);
                            DCALogManager.Error("SQLITE\taddQuickJob()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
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
                }

            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23493, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                    return false;
                } catch (SQLException e) {
                    return false;
                }
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException e) {
                    }
                }
                if (objConnect != null) {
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

    public boolean cancelJob(String sJobID, boolean bDCAReq)
    {
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            String sQuery = "";
            SQLite_COMMON objSQliteCreator = null;
            ResultSet objResultSet = null;
            Integer nJobStatus = -1;
            int nRetryCount = 1;
            EnCntrJobStatus enJobStatus = EnCntrJobStatus.None;

            try {
                if (sJobID == null || sJobID.isEmpty()) {
                    m_objErrorInfo = new ErrorInfo(23533, "cancelJob(): Invalid input param (sJobID)");
                    return false;
                } else {

                    DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                    while (true) {
                        try {
                            objSQliteCreator = new SQLite_COMMON();
                            objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                            if (objConnect == null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            if (!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO")) {
                                if (objDCASQLiteUtility.getErrorInfo() != null) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }

                                sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
                                if (sQuery == null) {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    return false;
                                }
                                DCALogManager.Trace("SQLITE\tSQLite_CommonManager-cancelJob()-ｇetCounterJobInfoCreateTableQuery: " + "Query: " + sQuery);
                                if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }
                            }

                            objStmt = objConnect.createStatement();

                            // A paused job is kept when the cancel request comes from DCA
                            if (bDCAReq) {
                                sQuery = objSQliteCreator.getCounterJobStatusQuery(sJobID);
                                if (sQuery == null) {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    return false;
                                }
                                objStmt.executeUpdate(sQuery);

                                objResultSet = objStmt.executeQuery(sQuery);
                                while (objResultSet.next()) {
                                    nJobStatus = objResultSet.getInt("JOB_STATUS");
                                    enJobStatus = EnCntrJobStatus.valueOf(nJobStatus.intValue());
                                }

                                if (enJobStatus == EnCntrJobStatus.Pause) {
                                    return true;
                                }
                            }

                            sQuery = objSQliteCreator.getCounterJobDeleteQuery(sJobID);
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            objStmt.executeUpdate(sQuery);
                            objStmt.close();
                            objStmt = null;
                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                            return true;
                        } catch (SQLException ex) {
                            ErrorInfo objErroInfo = new ErrorInfo(27764, ex);
                            DCALogManager.Error("SQLITE\tcancelJob()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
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
                }
            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23494, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                    return false;
                } catch (SQLException e) {
                    return false;
                }
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException e) {
                    }
                }
                if (objConnect != null) {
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
						if (nRetryCount >= DCASQLiteUtility.MAX_RETRYC_COUNT || !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							throw ex;
						}
						// Dropping the reference makes the next pass open a new connection instead
						// of reusing the one that hit the busy error.
						if(objConnect!=null)
						{
							objConnect.rollback();
							objConnect.close();
							objConnect = null;
						}
						nRetryCount++;
						Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
						objConnect.close();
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
						if (nRetryCount >= DCASQLiteUtility.MAX_RETRYC_COUNT || !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							throw ex;
						}
						if(objConnect!=null)
						{
							objConnect.rollback();
							objConnect.close();
							objConnect = null;
						}
						nRetryCount++;
						Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
						objConnect.close();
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
							if(lstWeek != null)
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
						if (nRetryCount >= DCASQLiteUtility.MAX_RETRYC_COUNT || !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							throw ex;
						}
						if(objConnect!=null)
						{
							objConnect.rollback();
							objConnect.close();
							objConnect = null;
						}
						nRetryCount++;
						Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
						objConnect.close();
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
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							// Example: a first-attempt message that begins with [SQLITE_BUSY]
							// rolls back, raises the count to 2, sleeps 100 ms and loops. A second
							// busy failure fails the 2 < 2 test and is rethrown to the outer
							// catch, which returns false.
							if (objConnect != null)
							{
								// Rollback if open transaction
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							// The sleep runs under m_Lock; an InterruptedException from it goes to
							// the outer catch like any other exception.
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
						objConnect.close();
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
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (objConnect != null)
							{
								// Rollback if open transaction
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
						objConnect.close();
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
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (objConnect != null)
							{
								// Rollback if open transaction
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
						objConnect.close();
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
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (objConnect != null)
							{
								// Rollback if open transaction
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
						objConnect.close();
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
						if(nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if(objConnect != null) {
								// The failed attempt's work is rolled back and the reference
								// dropped, so the next attempt opens a new connection through
								// getSQliteConnection.
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nRetryCount++;
							// An InterruptedException from the sleep is not an SQLException, so it
							// goes to the outer catch and the method returns -1.
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
						objConnect.close();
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

										if(objStmt == null) {
											objStmt = objConnect.createStatement();
										}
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
						if(nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if(objStmt != null) {
								objStmt.close();
								objStmt = null;
							}
							if(objConnect != null) {
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
						objConnect.close();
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
						if(nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
					objStmt.close();
					objStmt = null;
					 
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
							objConnect.close();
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
						objConnect.close();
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
							objConnect.close();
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
						if (retryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (connection != null) {
								connection.rollback();
								connection.close();
								connection = null;
							}
							retryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
	
	/**
	 * Method getJobDateList().
	 *        This method is used to get date values for Monthly and DayOfOrderWeek schedules
	 * @param sJobDates  : String : Job dates string to be converted
	 * @param enJobScheduleType : EnCntrJobScheduleType : schedule Type 
	 *
	 * @return  listJobDate : List<Short> : List of dates from JobDates string
	 */
	private List<Short> getJobDateList(String sJobDates, EnCntrJobScheduleType enJobScheduleType) {
		
		// Returned as-is, and empty, for schedule types that carry no job dates, so callers get an
		// empty list rather than null in that case.
		List<Short> listJobDate = new ArrayList<Short>();
		
		// Separator used for Job Dates
		String sSeparator = ",";
		
		// Any exception in the body, such as a number that will not parse, is caught below and
		// turns into a null result.
		try {
			
			// Only Monthly and DayOfOrderWeek schedules carry job dates
			if( (enJobScheduleType !=EnCntrJobScheduleType.DayOfOrderWeek) 
					&&(enJobScheduleType !=EnCntrJobScheduleType.Monthly)) {
				
				// A null schedule type differs from both constants, so it also takes this early
				// return and yields an empty list.
				return listJobDate;
			}
			
			String[] sarrJobDate = new String[0];;
			if (sJobDates != null)
			{
				// Splitting "1,15,28" gives three entries; String.split drops trailing empty
				// strings, so "5," gives one entry, while a null input keeps the empty array.
				sarrJobDate = sJobDates.split(sSeparator);
			}
			// Checking Schedule type to return corresponding List of JobDates
			switch(enJobScheduleType)
			{
			case Monthly:
				// The test only passes when split returns no elements, which happens for input
				// made only of separators, such as ",".
				if(sarrJobDate.length <=0)
				{
					ErrorInfo objErrorInfo = new ErrorInfo(23556,
							"getJobDateList(): Invalid job dates for Monthly");
					DCALogManager.Warn
					("SQLITE\tJobdate array length is not equal to 1(Monthly)",
							objErrorInfo.getDetailErrorCode());
					
						// break leaves the switch and falls through to the final return null, so
						// this case yields null after the warning is logged.
						break;
				}// end of if
				else
				{
					for(String sDate:sarrJobDate)
					{
						// Short.parseShort rejects blanks and padding, so an entry like " 5" or ""
						// throws, and the catch records error 23502 and returns null; "1,15" gives
						// [1, 15].
						listJobDate.add(Short.parseShort(sDate));
					}
					return listJobDate;
				}
								
			case DayOfOrderWeek:
				// DayOfOrderWeek needs exactly one value: "3" gives [3], while "2,3" has length 2
				// and returns null without setting m_objErrorInfo.
				if(sarrJobDate.length !=1)
				{
					ErrorInfo objErrorInfo = new ErrorInfo(23555,
							"getJobDateList(): Invalid job dates for DayOfOrderWeek");
					DCALogManager.Warn
					("SQLITE\tJobdate array length is not equal to 1(DayOfOrderWeek)",
							objErrorInfo.getDetailErrorCode());
					
						// Only a warning is logged here; m_objErrorInfo is left unchanged, so
						// callers see null with no new error recorded.
						return null;
				}// end of if
				else
				{
					listJobDate.add(Short.parseShort(sarrJobDate[0]));
				
					return listJobDate;
				}
			default:
				return listJobDate;
				
			}//end of switch statement
			
		} catch (Exception ex) {
			// Records the exception under 23502 in the shared error field, replacing any earlier
			// error.
			m_objErrorInfo = new ErrorInfo(23502, ex);
			return null;
		} 
		return null;
	}
	
	/**
	 * Method getJobWeekList().
	 *        This method is used to get week values for Weekly and DayOfOrderWeek schedules
	 * @param sJobWeeks  : String : Job week strings to be converted
	 * @param enJobScheduleType : EnCntrJobScheduleType : schedule Type 
	 *
	 * @return  listJobWeek : List<EnCntrJobScheduleDay> : List of week's from JobWeeks string
	 */
	private List<EnCntrJobScheduleDay> getJobWeekList(String sJobWeeks, EnCntrJobScheduleType enJobScheduleType) {
		
		// An empty list is the result for schedule types with no weekday part; null marks a
		// failure.
		List<EnCntrJobScheduleDay> listJobWeek = new ArrayList<EnCntrJobScheduleDay>();
		
		try 
		{
			
			// Only Weekly and DayOfOrderWeek schedules carry job weeks
			if( (enJobScheduleType !=EnCntrJobScheduleType.DayOfOrderWeek) 
					&&(enJobScheduleType !=EnCntrJobScheduleType.Weekly)) {
				
				return listJobWeek;
			}
			
			String[] sarrJobWeeks = new String[0];;
			if (sJobWeeks != null)
			{
				// "1,3" splits into two entries, each of which is mapped through
				// EnCntrJobScheduleDay.valueOf(int) below.
				sarrJobWeeks = sJobWeeks.split(",");
			}
			switch(enJobScheduleType)
			{
			case Weekly:
				
				// An array with no elements breaks out to the final return null instead of
				// returning the empty list.
				if(sarrJobWeeks.length <= 0)
				{
					
						break;
				}
				else
				{
					for(String sweek:sarrJobWeeks)
					{
						// Integer.parseInt throws on blank or non-numeric text, and the catch then
						// returns null with error 23503.
						listJobWeek.add(EnCntrJobScheduleDay.valueOf(
								Integer.parseInt(sweek)));
					}	
				
					return listJobWeek;
				}
			case Monthly:
				
				if(sarrJobWeeks.length <=0)
				{
					return null;
				}
				else
				{
					for(String sweek:sarrJobWeeks)
					{
						listJobWeek.add(EnCntrJobScheduleDay.valueOf(
								Integer.parseInt(sweek)));
					}					
					return listJobWeek;
				}
			case DayOfOrderWeek:
				
				// As with the date list, a DayOfOrderWeek schedule needs exactly one weekday
				// value; any other count returns null.
				if(sarrJobWeeks.length != 1)
				{
					return null;
				}
				else
				{
					listJobWeek.add(EnCntrJobScheduleDay.valueOf(Integer.parseInt(sarrJobWeeks[0])));
					
					return listJobWeek;
				}
			default:
				return listJobWeek;
			
			}
		} catch (Exception ex) {
			// Stored in the shared error field under 23503, replacing whatever was recorded
			// before.
			m_objErrorInfo = new ErrorInfo(23503, ex);
			return null;
		} 
		return null;
	}
	
	/**
	 * This Method converts a "HH:mm" String to Date.
	 * 
	 * @param sTime
	 *            : String : Parameter which stores String
	 * 
	 * @return Date : Returns the parsed Date, or null if parsing fails.
	 */
	
	private Date convertStringToTime(String sTime) {
		
		Date dt = null;
		try {
			// An input such as "09:30" gives 09:30 on the epoch day in the default zone;
			// SimpleDateFormat is lenient by default, so an out-of-range value like "25:00" rolls
			// over instead of failing.
			dt =  dateFormatTime.parse(sTime);
			return dt;
		} catch (Exception e) {
			// A null or unparsable input throws inside parse and ends up here, so the caller
			// receives null.
			dt = null;
		}
		return dt;
	}
	/**
	 * This Method converts String to Date, parsing it in TimeZone 'UTC'.
	 * 
	 * @param sDate
	 *            : String : Parameter which stores String
	 * 
	 * @return Date : Returns the parsed Date, or null if parsing fails.
	 */
	private Date convertStringToDate(String sDate) {
		
		Date dt = null;

		try {
			// The zone is set before each parse so the text is always read as UTC, whatever an
			// earlier use of the field left behind.
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			dt =  dateFormat.parse(sDate);
			return dt;
		} catch (Exception e) {
			dt = null;
		}
		return dt;
	}
	
	/**
	 * This method retrieve the individual device search setup information from 
	 * TEMP_DEV_SEARCH_ADDRESS_LIST table.
	 * @param  ensetStatus : Category Status.
	 * @return List<IndividualDevSearchSetupInfo> : Return null value if there is
	 *                             something wrong with while reading from database
	 *                             -table schema information.
	 *                             Return not null value sucessfully retrieved from 
	 *                             database.
	 */
	public List<IndividualDevSearchSetupInfo> getIndividualDeviceSearchSetupInfo(
			                                  EnumSet<EnIndividualIPSearchStatus> ensetStatus)
	{
		// The lock is static, so all instances queue on it, and reads and writes to the table
		// never overlap within this JVM.
		synchronized (m_Lock) {
			List<IndividualDevSearchSetupInfo> individualDevSrchSetupInfo = null;
			Connection connection = null;
			Statement statement = null;
			String query = "";
			// With a start of 1 and a limit test of retryCount < 2, at most one retry happens: a
			// busy error on the first try retries, and a second busy error is rethrown.
			int retryCount = 1; // Starting with 1 to avoid comparing it with another
								// value after increment in catch block.

			try {
				// SQLite_COMMON
				SQLite_COMMON sqliteCommon = new SQLite_COMMON();
				// DCASQLiteUtility
				DCASQLiteUtility dcaSQLiteUtility = new DCASQLiteUtility();

				do {
					try {
						// Rebuilt on each attempt so rows read before a busy failure are not kept
						// in the retry's result.
						individualDevSrchSetupInfo = new ArrayList<IndividualDevSearchSetupInfo>();
						
						/* Open a connection to the common database. */
						connection = dcaSQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						/* Return null if connection is null, and there may be some description
						 * for the failure */
						if (connection == null) {
							// The utility's error describes why no connection could be opened;
							// null tells the caller to read that error.
							m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
							return null;
						}
						
						/* Check if table exists. */
						if(!dcaSQLiteUtility.isTableExist(connection,"TEMP_DEV_SEARCH_ADDRESS_LIST"))
						{
							// A missing table with an error set means the existence check itself
							// failed; a missing table with no error is treated as "no entries" and
							// returns an empty list, not null.
							if(dcaSQLiteUtility.getErrorInfo()!= null)
							{
								m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
								return null;
							}
							/* Return an empty list object*/
							return new ArrayList<IndividualDevSearchSetupInfo>();
						}
						
						// Get table query from common impl
						query = sqliteCommon.getTempDeviceSearchListInfoQuery(ensetStatus);
						// The status set is passed to SQLite_COMMON, which builds the SELECT; a
						// null query means it could not build one.
						if (query == null) {
							m_objErrorInfo = sqliteCommon.getErrorInfo();
							return null;
						}
						
						DCALogManager.Trace
						("SQLITE\tSQLite_CommonManager-getIndividualDeviceSearchSetupInfo()-getTempDeviceSearchListInfoQuery: Query: "
								+ query);
						
						 /* Create a Statement object for sending SQL statements to the database.
						 */
						statement = connection.createStatement();
						
						/* Execute the query and get the ResultSet.
						 */
						ResultSet resultSet = statement.executeQuery(query);

						/* validate the resultSet object is null or not, if resultSet object
						 * value is null record the error and return null value.
						 */ 
						if(resultSet == null)
						{
							m_objErrorInfo = new ErrorInfo(23865, "getIndividualDeviceSearchSetupInfo(): " +
									"Invalid result set. (resultSet == null)");
							return null;
						}
						
						// Creating PasswordAdapter object
						PasswordAdapter passwordAdapter = new PasswordAdapter();
						
						// Each row becomes one IndividualDevSearchSetupInfo with a nested
						// SNMPSettingInfo that holds both a V1 and a V3 setting, whichever one the
						// comm type selects.
						while (resultSet.next())
						{
							IndividualDevSearchSetupInfo individualDeviceSearchSetupInfo = new IndividualDevSearchSetupInfo();
							
							//Reading IPAddress
							individualDeviceSearchSetupInfo.setIPAddress(resultSet.getString("IP_ADDRESS"));
							
							//Reading Expiry date
							String expiryDate =(String) resultSet.getString("EXPIRY_DATE");
							// Uses a formatter created for this call, so a null or empty
							// EXPIRY_DATE gives a null expiry date instead of a parse error.
							Date dtExpiryDate = convertUTCStringToDate(expiryDate);
							individualDeviceSearchSetupInfo.setExpiryDate(dtExpiryDate);
							
							//Reading individual IP search status
							int status = resultSet.getInt("STATUS");
							EnIndividualIPSearchStatus individualIPSearchStatus = 
									EnIndividualIPSearchStatus.valueOf(status);
							individualDeviceSearchSetupInfo.setStatus(individualIPSearchStatus);
									
									
							//Reading setting update flag
							int settingUpdated = resultSet.getInt("SETTING_UPDATED");
							// Only the value 1 counts as updated; 0, 2 or a SQL NULL (read as 0 by
							// getInt) all give false.
							boolean updateFlag = (settingUpdated == 1);
							individualDeviceSearchSetupInfo.setSettingUpdate(updateFlag);
							
							// SNMP Setting
							/* Creating SNMPSettingInfo object to store SNMP
							 * setting information
							 */
							SNMPSettingInfo snmpSettingInfo = new SNMPSettingInfo();
							
							// SNMP Port no
							int snmpPortNo = resultSet.getInt("SNMP_PORT_NO");
							snmpSettingInfo.setSNMPPortNo(snmpPortNo);
							//Reading snmpCommType
							int snmpComType = resultSet.getInt("SNMP_COMM_TYPE");
							EnSnmpSetting snmpCommType = EnSnmpSetting.valueOf(snmpComType);		
							snmpSettingInfo.setSNMPCommType(snmpCommType);
							
							// SNMPV1 setting
							/* Creating SNMPV1Setting object to store
							 * SNMPV1 related setting values
							 */
							SNMPV1Setting snmpV1Setting = new SNMPV1Setting();
							//SNMPV1CommName
							String snmpV1CommName = resultSet.getString("SNMPV1_COMMUNITY_NAME");
							snmpV1Setting.setSNMPV1CommName(snmpV1CommName );
							snmpSettingInfo.setSNMPV1Setting(snmpV1Setting);
							
							// SNMPV3 Setting
							/* Creating SNMPV3Setting object to store
							 * SNMPV3 related setting values
							 */
							SNMPV3Setting snmpV3Setting = new SNMPV3Setting();
							
							//SNMPV3UserName
							String snmpV3UserName = resultSet.getString("SNMPV3_USER_NAME");
							snmpV3Setting.setSNMPV3UserName(snmpV3UserName);
							
							//SNMPV3ContextName
							String snmpV3ContextName = resultSet.getString("SNMPV3_CONTEXT_NAME");
							snmpV3Setting.setSNMPV3ContextName(snmpV3ContextName);
							
							//Reading SNMPV3SecurityLevel
							Integer snmpV3SecurityLevelIndex = resultSet.getInt("SNMPV3_SECURITY_LEVEL");
							EnSecurityLevel snmpV3SecurityLevel =
									EnSecurityLevel.valueOf(
											snmpV3SecurityLevelIndex.intValue());
									
							snmpV3Setting.setSNMPV3SecurityLevel(snmpV3SecurityLevel);
							
							//Reading SNMPV3AuthProtocol
							Integer snmpV3AuthProtocolIndex = resultSet.getInt("SNMPV3_AUTH_PROTOCOL");
							EnAuthProtocol snmpV3AuthProtocol =
									EnAuthProtocol.valueOf(
											snmpV3AuthProtocolIndex.intValue());

							snmpV3Setting.setSNMPV3AuthProtocol(snmpV3AuthProtocol);
							
							//Reading SNMPV3AuthPassword
							String	snmpV3AuthPassword = resultSet.getString("SNMPV3_AUTH_PASSWORD");
							//Unmarshalling passowerd
							snmpV3AuthPassword = passwordAdapter.unmarshal(snmpV3AuthPassword);
							snmpV3Setting.setSNMPV3AuthPassword(snmpV3AuthPassword);
							
							//Reading SNMPV3PrivacyControl
							int	snmpV3PrivacyProtocolIndex = resultSet.getInt("SNMPV3_PRIVACY_PROTOCOL");
							EnPrivacyProtocol snmpV3PrivacyProtocol =
									EnPrivacyProtocol.valueOf(snmpV3PrivacyProtocolIndex);
							snmpV3Setting.setSNMPV3PrivacyControl(snmpV3PrivacyProtocol);
							
							//Reading SNMPV3PrivacyPassword
							String snmpV3PrivacyPassword = resultSet.getString("SNMPV3_PRIVACY_PASSWORD");
							//Unmarshalling passowerd
							snmpV3PrivacyPassword = passwordAdapter.unmarshal(snmpV3PrivacyPassword);
							snmpV3Setting.setSNMPV3PrivacyPassword(snmpV3PrivacyPassword);
							
							snmpSettingInfo.setSNMPV3Setting(snmpV3Setting);								
							
							individualDeviceSearchSetupInfo.setSNMPSettingInfo(snmpSettingInfo);
							
							// Rows are appended in the order the query returns them.
							individualDevSrchSetupInfo.add(individualDeviceSearchSetupInfo);
						}// end of while statement
						
						// Closing the Statement object
						statement.close();
						statement = null;

						// committing and closing the connection
						connection.commit();
						connection.close();
						connection = null;

						return individualDevSrchSetupInfo;
					} catch (SQLException ex) {
						// Every SQL failure is logged with the current attempt number, including
						// the one that triggers the retry.
						ErrorInfo objErroInfo = new ErrorInfo(27781, ex);

						DCALogManager
								.Error("SQLITE\tgetIndividualDeviceSearchSetupInfo()-[SQLITE] SQL Exception occured. RetryCount:"
										+ retryCount + " (MAX Retry: 2)",
										objErroInfo.getDetailErrorCode(),objErroInfo.getException());
						
						// Only messages beginning with [SQLITE_BUSY] qualify for a retry; any
						// other SQLException, or a second busy error, goes to the rethrow branch.
						if (retryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (connection != null) {
								// The busy attempt is rolled back and the reference dropped so the
								// next pass opens a fresh connection.
								connection.rollback();
								connection.close();
								connection = null;
							}
							retryCount++;
							// An interrupt during this pause throws InterruptedException, which
							// the outer catch turns into a null result with error 23866.
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
						} else {
							// Rethrown to the outer catch, which records error 23866 and returns
							// null.
							throw ex;
						}
					}
				} while (true);
			} catch (Exception ex) {
				m_objErrorInfo = new ErrorInfo(23866, ex);
				
				try {
					// Rolling back and nulling the connection here keeps the finally block from
					// committing partial work.
					if (connection != null) {
						connection.rollback();
						connection.close();
						connection = null;
					}

				} catch (SQLException e) {
				}
				// The finally block still runs after this return and closes any open statement.
				return null;

			} finally {
				// Also runs after the early returns inside the loop, such as a null query, where
				// the statement or connection is still open, and closes them there.
				if (statement != null) {
					try {
						statement.close();
						statement = null;
					} catch (SQLException e) {
					}
				}
				// Close failures are ignored, so the value already chosen for return stays as it
				// is.
				if (connection != null) {
					try {
						//Commiting the data and Closing the connection
						connection.commit();
						connection.close();
						connection = null;
					} catch (SQLException e) {
					}
				}
			}
		}
	}
	/**
	 * Returns null for null or empty text, and null again if the text does not match "yyyy/MM/dd
	 * HH:mm:ss".
	 */
	private Date convertUTCStringToDate(String date) {
		if ((date == null) || (date.isEmpty()))
		{
			return null;
		}
		
		// A new formatter per call keeps the UTC parse free of the instance's shared formatter
		// state.
		SimpleDateFormat dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date dt = null;

		try {
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
			dt =  dateFormatUTC.parse(date);
			return dt;
		} catch (Exception e) {
			dt = null;
		}

		return dt;
	}
	
	
	
	/**
	 * This method update the individual device search setup information from 
	 * individualIPSrchStatus input parameter.
	 * @param  	HashMap<String, EnIndividualIPSearchStatus> individualIPSrchStatus 
	 * @return  boolean : Return false value if there is something
	 *  		wrong with while writing to database
	 *  		-table schema information.
	 *  		Return true value sucessfully updated in the database.
	 */
	public boolean setIndividualDeviceSearchStatus(
			HashMap<String, EnIndividualIPSearchStatus> individualIPSrchStatus)
	{
		// The same static lock as the reader, so an update never runs while entries are being
		// read.
		synchronized (m_Lock) {
			Connection connection = null;
			Statement statement = null;
			String query = "";
			int retryCount = 1; // Starting with 1 to avoid comparing it with another
			// value after increment in catch block.

			try {
				// Check state of the parameter 'individualIPSrchStatus'.
				if (individualIPSrchStatus == null
						|| individualIPSrchStatus.size() <= 0) {

					// Rejects a null or empty map before any database work, records error 23869
					// and returns false.
					m_objErrorInfo = new ErrorInfo(23869,
							"SQLite_CommonManager-"
									+ "setIndividualDeviceSearchInfo(): Invalid input parameter(individualIPSrchStatus is null or empty)");
					return false;
				}// end of if
				// Both helpers are rebuilt on each attempt, so a retry starts with no error left
				// over from the busy attempt.
				do {
					try {
						// SQLite_COMMON
						SQLite_COMMON sqliteCommon = new SQLite_COMMON();
						// DCASQLiteUtility
						DCASQLiteUtility dcaSQLiteUtility = new DCASQLiteUtility();
						/*
						 * Open a connection to the common database.
						 */
						connection = dcaSQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						/*
						 * Return false if connection is null, and there may be some
						 * description for the failure
						 */
						if (connection == null) {
							m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
							return false;
						}
						
						/* Check if table does not table exists.
						 * If table doesn't exist then create the table
						 * and return false if the table could not be created.
						 */
						if ((!dcaSQLiteUtility.isTableExist(connection,
								"TEMP_DEV_SEARCH_ADDRESS_LIST"))) {
							
							// An error after the existence check means the check itself failed, so
							// the method stops rather than trying to create the table.
							if (dcaSQLiteUtility.getErrorInfo() != null) {
								m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
								return false;
							}
							
							// Table query from common implementation
							query = sqliteCommon.getTempDeviceSearchListTableQuery();
							if (query == null) {
								m_objErrorInfo = sqliteCommon.getErrorInfo();
								return false;
							}
							
							DCALogManager.Trace
							("SQLITE\tSQLite_CommonManager-setIndividualDeviceSearchInfo()-getTempDeviceSearchListTableQuery: Query: "
									+ query);
							
							//Create table if table does not exists
							if (!dcaSQLiteUtility.createTable(connection, query)) {
								m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
								return false;
							}
						}
						
						/* Create a Statement object for sending SQL statements to the
						 * database.
						 */
						statement = connection.createStatement();
						
						// One UPDATE is built per map entry, keyed by IP address and set to the
						// new status, and all of them run on the same statement and connection
						// before the single commit below.
						for(Map.Entry<String, EnIndividualIPSearchStatus> item : individualIPSrchStatus.entrySet())
						{
							// Get table query from common impl
							query = sqliteCommon.getTempDeviceSearchInfoStatusUpdateQuery(item.getKey(), item.getValue());
							// A null query aborts the whole loop; updates already run on this
							// connection are committed by the finally block before it closes.
							if (query == null) {
								m_objErrorInfo = sqliteCommon.getErrorInfo();
								return false;
							}
							
							DCALogManager.Trace
							("SQLITE\tSQLite_CommonManager-setIndividualDeviceSearchStatus()" +
									"-getTempDeviceSearchInfoStatusUpdateQuery: Query: "
									+ query);
							
							// The count of rows changed is not checked, so an IP address with no
							// row in the table is skipped with no error.
							statement.executeUpdate(query);
						}// end of for statement	
										
						// Closing the Statement object
						statement.close();
						statement = null;

						// committing and closing the connection
						connection.commit();
						connection.close();
						connection = null;

						return true;
					} catch (SQLException ex) {
						// Logged on every SQL failure, whether or not a retry follows.
						ErrorInfo erroInfo = new ErrorInfo(27782, ex);
						DCALogManager
								.Error("SQLITE\tsetIndividualDeviceSearchStatus()-[SQLITE] SQL Exception occured. RetryCount:"
										+ retryCount + " (MAX Retry: 2)",
										erroInfo.getDetailErrorCode(),erroInfo.getException());

						/*
						 * If an SQLITE_BUSY exception occurs, retry once more after a
						 * pause of 100 milliseconds, since the database may be occupied
						 * by another connection.
						 */
						if (retryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& BUSY_EXCEPTION_PATTERN
								.matcher(ex.getMessage()).find()) {
							// The connection is rolled back and dropped so the retry reopens it
							// and replays every entry from the start.
							if (connection != null) {
								connection.rollback();
								connection.close();
								connection = null;
							}
							retryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
						} else {
							// Goes to the outer catch, which records error 23874, rolls back and
							// returns false.
							throw ex;
						}
					}
				} while (true);
			} catch (Exception ex) {
				m_objErrorInfo = new ErrorInfo(23874, ex);
				
				try {
					if (connection != null) {
						// Rollback here means the finally block sees a null connection and commits
						// nothing from the failed attempt.
						connection.rollback();
						connection.close();
						connection = null;
					}

				} catch (SQLException e) {
				}
				return false;

			} finally {
				if (statement != null) {
					try {
						statement.close();
						statement = null;
					} catch (SQLException e) {
					}
				}
				// On an early return inside the loop the connection is still set, so it is
				// committed and closed here, and any close error is ignored.
				if (connection != null) {
					try {
						// Commiting the data and Closing the connection
						connection.commit();
						connection.close();
						connection = null;
					} catch (SQLException e) {
					}
				}
			}
		}
	}

}
