/*
 * Reads and writes the device search address list kept in the common SQLite database, whose file
 * path sits in a static field shared by every instance. Each public method takes the same
 * class-wide lock, opens its own connection through DCASQLiteUtility, checks that the
 * DEV_SEARCH_ADDRESS_LIST table exists, gets its SQL text from SQLite_COMMON, runs it, then
 * commits and closes. An SQLException whose message starts with the SQLITE_BUSY marker gets one
 * more attempt after a 100 ms pause. Any other failure, or a second busy error, is stored in the
 * instance's error field and becomes a null, -1 or false result. Reading combines one shared
 * SNMPv3 profile with the address and SNMPv1 columns of each range, and the maximum last executed
 * cycle is read by its own query.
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
import kmbt.DCA.File.AppSetting.DeviceSearchSetupInfo;
import kmbt.DCA.File.AppSetting.EnIPAddressSetupMethod;
import kmbt.DCA.File.AppSetting.IPAddressSetup;
import kmbt.DCA.File.AppSetting.SNMPV1SearchSetup;
import kmbt.DCA.File.AppSetting.SNMPV3SearchSetup;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;

/**
 * The purpose of this class is to provide the information 
 * for the tables in the common SQLite database.
 *
 */
public class SQLite_CommonManager
{
    /*************************************************************************
     * Constants
     *************************************************************************/
    /**
     * The pattern of SQL busy exception. 
     * 
     */
    protected static final Pattern BUSY_EXCEPTION_PATTERN
            = Pattern.compile("^\\[SQLITE_BUSY\\]");	      
 
    
    /*************************************************************************
     * Attributes
     *************************************************************************/
    /**
     * The path of database file to store the common configuration information. 
     * 
     */
    private static String m_sCommonDBPath;

    /**
     * This is a member variable to lock the SQLite_CommonManager class.
     * 
     */
    private static final Object m_Lock = new Object();
    
    /**
     * The Error Information.
     * 
     */    	    
    private ErrorInfo m_objErrorInfo;	
    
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
                                 2 + ")", 
                                objErroInfo.getDetailErrorCode(),objErroInfo.getException()); 

                        //Retry once when the database is busy.
                        if((nRetryCount < 2) && 
                                  BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                        {
                            // Before a retry, the failed attempt's work is rolled back and the
                            // reference dropped, so the next pass opens a fresh connection through
                            // getSQliteConnection.
                            if(objConnect != null)
                            {
                                objConnect.rollback();
                                objConnect = null;
                            }
                            
                            // Example: the first attempt hits SQLITE_BUSY with nRetryCount at 1,
                            // which becomes 2. If the second attempt is busy again, 2 < 2 is false
                            // and the exception is rethrown.
                            nRetryCount++;
                            
                            // Pauses 100 ms while still holding m_Lock, so other callers of this
                            // class wait as well. An interruption here throws InterruptedException
                            // to the outer catch.
                            Thread.sleep(100L);
                            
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
                                 2 + ")", 
                                objErroInfo.getDetailErrorCode(),objErroInfo.getException());                    

                        //Retry once when the database is busy.
                        if((nRetryCount < 2) && 
                                  BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                        {
                            // The failed attempt is rolled back and the reference dropped, so the
                            // retry opens a new connection.
                            if(objConnect != null)
                            {
                                objConnect.rollback();
                                objConnect = null;
                            }
                            
                            nRetryCount++;
                            
                            Thread.sleep(100L);
                            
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
                                 2 + ")", 
                                objErroInfo.getDetailErrorCode(),objErroInfo.getException());                    

                        //Retry once when the database is busy.
                        if((nRetryCount < 2) && 
                                  BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                        {
                            // Rolls back the inserts of the failed attempt so that the retry,
                            // which repeats every insert, starts from the same state.
                            if(objConnect != null)
                            {
                                objConnect.rollback();
                                objConnect = null;
                            }
                            
                            nRetryCount++;
                            
                            Thread.sleep(100L);
                            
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
}
