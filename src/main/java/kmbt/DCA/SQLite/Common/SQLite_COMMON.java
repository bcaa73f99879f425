/*
 * Builds SQL statement text for a SQLite store that holds alert filters, device search address
 * ranges, SNMPv3 profiles, abnormal notification times, a device-not-found history, counter jobs,
 * data fix processes and a temporary per-IP search list. No method runs SQL. Each returns a string
 * for the caller to execute, or null after recording an ErrorInfo in the shared m_objErrorInfo
 * field, which getErrorInfo exposes. Values are formatted straight into the text: strings go
 * inside double quotes through escapeDoubleQuotes, and dates go through the two shared
 * SimpleDateFormat fields. Some statements only work in a set order, such as the backup, drop and
 * rename trio for the search address table.
 */
package kmbt.DCA.SQLite.Common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AbnormalNotifySetting.DCAServiceAbnormalNotifyInfo;
import kmbt.DCA.File.AppSetting.DeviceSearchSetupInfo;
import kmbt.DCA.File.AppSetting.EnIPAddressSetupMethod;
import kmbt.DCA.File.AppSetting.EnIndividualIPSearchStatus;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobResult;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleDay;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobStatus;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;
import kmbt.DCA.File.DevNotFoundHistSetting.DCADeviceInfo;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.File.XmlAdapters.UTCDateTimeAdapter;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Task.FixOldData.EnFixOldData;

/// <summary>
/// Common SQLite class
/// </summary>
public class SQLite_COMMON
{
    /**
     * Full date-time pattern used by convertDateToString, which sets its zone to UTC on every
     * call. DONE_DATE, RESERVED_DATE and PROCESS_EXECUTION_DATE are therefore stored as UTC text
     * with slashes between year, month and day and a 24-hour time, for example 14:03:09 for a
     * moment three minutes past two in the afternoon UTC.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * Hour-and-minute pattern for JOB_TIME. No zone is set on it here, so it formats in the JVM
     * default zone and drops seconds; for example 7:05:40 is written as 07:05.
     */
    private SimpleDateFormat dateFormatTime = new SimpleDateFormat("HH:mm");

    /**
     * Last error recorded by any builder on this instance. Only failing paths assign it and
     * nothing resets it, so a value read after a successful call may belong to an earlier failure.
     * Callers should test the returned string for null before reading it.
     */
    private ErrorInfo m_objErrorInfo;

    /**
     * Get Error info
     * 
     * @return ErrorInfo
     */
    public ErrorInfo getErrorInfo()
    {
        // Returns null until the first failure on this instance, because the field is only
        // assigned on error paths.
        return m_objErrorInfo;
    }

    /**
     * Create query for Alert FilterSetting table command
     * 
     * @return string - create query for AlertFilter table command
     */
    public String createAlertFilterSettingTableQurey()
    {
        try
        {
            String sQuery = "";

            // The two-column table keys ALERT_FILTER_ID as the primary key, so there is at most
            // one status row per alert id. That is what lets the INSERT OR REPLACE / INSERT OR
            // IGNORE builder below overwrite or keep rows by id. The empty fourth argument leaves
            // the status column with only NOT NULL.
            sQuery += String.format("CREATE TABLE %s (%s %s %s %s, %s %s %s %s)",
                    "ALERT_FILTER_SETTING",
                    "ALERT_FILTER_ID", "INTEGER",
                    "PRIMARY KEY", "NOT NULL",
                    "ALERT_FILTER_STATUS", "INTEGER",
                    "", "NOT NULL");

            return sQuery;
        }
        catch (Exception e)
        {
            // Every builder uses one code for a caught exception and separate codes for each
            // argument it rejects. The code therefore shows whether formatting threw or an input
            // was refused.
            m_objErrorInfo = new ErrorInfo(23402, e);
            return null;
        }
    }

    /**
     * Select query for AlertFilter table command.
     * 
     * @return string - Select query.
     */
    public String getAlertSettingInfoQuery()
    {
        try
        {
            String sQuery = "";
            int nCondition = 1;

            // The status is written as single-quoted text. SQLite's INTEGER column affinity
            // converts it to a number before comparing, so rows stored with the integer status
            // still match. Only ALERT_FILTER_ID is returned.
            sQuery += String.format("SELECT \"%s\" FROM \"%s\" WHERE \"%s\" = '%d'",
                    "ALERT_FILTER_ID", "ALERT_FILTER_SETTING",
                    "ALERT_FILTER_STATUS", nCondition);

            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23403, e);
            return null;
        }
    }

    /**
     * Select query for Alert filter table command (alert filters with status 66).
     * 
     * @return string - Select query.
     */
    public String GetAlertFilterSecurityInfoQuery()
    {
        try
        {
            String sQuery = "";
            // Same query shape as getAlertSettingInfoQuery; only the status value matched differs.
            int nCondition = 66;

            sQuery += String.format("SELECT \"%s\" FROM \"%s\" WHERE \"%s\" = '%d'",
                    "ALERT_FILTER_ID", "ALERT_FILTER_SETTING",
                    "ALERT_FILTER_STATUS", nCondition);

            return sQuery;
        }
        catch (Exception e)
        {
            // Reuses the exception code of getAlertSettingInfoQuery, so the code alone does not
            // show which of the two queries failed.
            m_objErrorInfo = new ErrorInfo(23403, e);
            return null;
        }
    }

    /**
     * Write query for AlertFilter table command.
     * 
     * @param hmAlertSettingData HashMap<Integer,Integer>(alert id, status)
     * @param avoidUpdate true - keep existing rows (INSERT OR IGNORE), false - replace them
     * @return string - Write query.
     */
    public String getAlterFilterSettingInsertUpdateQuery(HashMap<Integer, Integer> hmAlertSettingData, boolean avoidUpdate)
    {
        try
        {
            StringBuilder objValues = new StringBuilder();

            // A null map and an empty map are rejected with separate codes. An empty map would
            // leave the VALUES list with no rows, which SQLite cannot parse.
            if (hmAlertSettingData == null)
            {
                m_objErrorInfo =
                        new ErrorInfo(23433,
                                "getAlterFilterSettingInsertUpdateQuery(): Invalid input param (hmAlertSettingData)");
                return null;
            }

            if (hmAlertSettingData.size() <= 0)
            {
                m_objErrorInfo =
                        new ErrorInfo(23434,
                                "getAlterFilterSettingInsertUpdateQuery(): Alert data is of size zero");
                return null;
            }

            // iterate through hashmap
            Iterator<Map.Entry<Integer, Integer>> objIterator = hmAlertSettingData.entrySet().iterator();

            // Emits one parenthesised pair per entry and adds a comma only when another entry
            // follows. For example {3=1, 5=66} gives ("3", "1"), ("5", "66"). Row order follows
            // HashMap iteration and has no effect, because each row is keyed by its id.
            while (objIterator.hasNext())
            {
                Map.Entry<Integer, Integer> pairs = objIterator.next();
                objValues.append(String.format("(\"%d\", \"%d\")", (pairs.getKey()), (pairs.getValue())));

                if (objIterator.hasNext())
                {
                    objValues.append(", ");
                }
            }

            // Build query
            String sQuery = String.format("%s INTO \"%s\" (\"%s\", \"%s\") VALUES %s", !avoidUpdate ? "INSERT OR REPLACE" : "INSERT OR IGNORE",  "ALERT_FILTER_SETTING",
                    "ALERT_FILTER_ID", "ALERT_FILTER_STATUS", objValues.toString());
            // In the statement just built, avoidUpdate false selects INSERT OR REPLACE, which
            // overwrites the status of ids already stored. True selects INSERT OR IGNORE, which
            // leaves existing ids untouched and adds only new ones.
            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23404, e);
            return null;
        }
    }

    /**
     * Create query for Search Device List table command
     * 
     * @return string - create query for Search Device List  table command
     */
    public String getDeviceSearchListTableQuery()
    {
        StringBuilder sbQuery = null;
        try
        {
            sbQuery = new StringBuilder();
            // Nine columns, each given as name, type, key clause and null clause. Only
            // IP_ADDRESS_TYPE, the community name, the port and LAST_EXECUTED_CYCLE are NOT NULL,
            // because which address columns are filled depends on the address type. The insert
            // leaves LAST_EXECUTED_CYCLE out, so it starts at 0, as in the ALTER that adds it. There is no
            // primary key, so the table itself does not stop duplicate ranges.
            sbQuery.append(String.format(
                    "CREATE TABLE %s ( %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s)",
                    "DEV_SEARCH_ADDRESS_LIST",
                    "IP_ADDRESS_TYPE", "INTEGER", ""
                            , "NOT NULL",
                    "BROADCAST_IP_ADDRESS", "TEXT", ""
                            , "",
                    "BROADCAST_SUBNET_MASK", "TEXT", ""
                            , "",
                    "UNICAST_START_ADDRESS", "TEXT", ""
                            , "",
                    "UNICAST_END_ADDRESS", "TEXT", ""
                            , "",
                    "MULTICAST_ADDRESS", "TEXT", ""
                            , "",
                    "SNMPV1_COMMUNITY_NAME", "TEXT", ""
                            , "NOT NULL",
                    "SNMPV1_SEARCH_PORTNO", "INTEGER", "",
                    "NOT NULL",
                    "LAST_EXECUTED_CYCLE", "INTEGER", "",
                    "NOT NULL DEFAULT (0)"));
            return sbQuery.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23405, e);
            return null;
        }
    }

    /**
     * Select query for Search Device List table command.
     * 
     * @param selectAll true - Select all records (false - Select search id not in last cycle)
     * @return string - Select query.
     */
    public String getDeviceSearchListInfoQuery(boolean selectAll)
    {
        String query = "";
        try
        {
            if (selectAll)
            {
                // Sorting ascending by LAST_EXECUTED_CYCLE puts the ranges with the oldest cycle
                // stamp first.
                query += String.format("SELECT * FROM \"%s\" ORDER BY \"%s\" ASC",
                        "DEV_SEARCH_ADDRESS_LIST", "LAST_EXECUTED_CYCLE");
            }
            else
            {
                // Returns only rows whose cycle is below the table's current maximum. For example,
                // cycles 4, 4, 3 return just the row stamped 3. When every row shares one cycle
                // nothing is returned, and an empty table gives a NULL maximum and no rows.
                query += String.format("SELECT * FROM \"%s\" WHERE \"%s\" NOT IN (SELECT MAX(\"%s\") FROM \"%s\") ORDER BY \"%s\" ASC",
                        "DEV_SEARCH_ADDRESS_LIST", "LAST_EXECUTED_CYCLE", "LAST_EXECUTED_CYCLE", "DEV_SEARCH_ADDRESS_LIST", "LAST_EXECUTED_CYCLE");
            }

            return query;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23853, e);
            return null;
        }
    }

    /**
     * count query for Search Device List table command.
     * 
     * @return string - Select query.
     */
    public String getLastSearchPendingRangeCountQuery()
    {
        String query = "";
        try
        {
            // Counts the same rows that getDeviceSearchListInfoQuery(false) returns, under the
            // alias ROW_COUNT. For cycles 4, 4, 3 the count is 1.
            query += String.format("SELECT COUNT(*) AS \"%s\" FROM \"%s\" WHERE \"%s\" NOT IN (SELECT MAX(\"%s\") FROM \"%s\")",
                    "ROW_COUNT", "DEV_SEARCH_ADDRESS_LIST",
                    "LAST_EXECUTED_CYCLE", "LAST_EXECUTED_CYCLE", "DEV_SEARCH_ADDRESS_LIST");

            return query;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23856, e);
            return null;
        }
    }

    /**
     * get max value for last executed cycle.
     * 
     * @return string - Select query.
     */
    public String getCurrentMaxLastExecutedCycleQuery()
    {
        String query = "";
        try
        {
            // Returns the highest LAST_EXECUTED_CYCLE under the alias MAX_VALUE. On an empty table
            // SQLite still returns one row, holding NULL.
            query += String.format("SELECT MAX(\"%s\") AS \"%s\" FROM \"%s\"",
                    "LAST_EXECUTED_CYCLE", "MAX_VALUE", "DEV_SEARCH_ADDRESS_LIST");

            return query;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23857, e);
            return null;
        }
    }
    
    /**
     * Write query for Search Device List table command.
     * 
     * @param searchItem search item
     * @return string - Write query.
     */
    public String getDeviceSearchListAddInfoQuery(DeviceSearchSetupInfo searchItem)
    {
        StringBuilder sbQuery = null;
        StringBuilder sbValues = null;
        try
        {
            // A null item is refused with its own code. A null getIPAddressSetup() or
            // getSNMPV1SearchSetup() on a non-null item throws instead and is reported as 23407.
            if (searchItem == null)
            {
                m_objErrorInfo =
                        new ErrorInfo(23435,
                                "getDeviceSearchListAddInfoQuery(): Invalid input param (searchItem)");
                return null;
            }

            sbQuery = new StringBuilder();
            sbValues = new StringBuilder();

            // IP_ADDRESS_TYPE is the setup method's index written unquoted, and the port is
            // written unquoted too. The six text values are escaped and double-quoted. All six
            // address and name fields are written whatever the method, so only the ones that fit
            // the method carry meaning.
            sbValues.append(String.format("(%d, \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", %d) ",
                    searchItem.getIPAddressSetup().getIPAddressSetupMethod().getIndex(),
                    escapeDoubleQuotes(searchItem.getIPAddressSetup().getIPAddress()),
                    escapeDoubleQuotes(searchItem.getIPAddressSetup().getSubnetMask()),
                    escapeDoubleQuotes(searchItem.getIPAddressSetup().getStartAddress()),
                    escapeDoubleQuotes(searchItem.getIPAddressSetup().getEndAddress()),
                    escapeDoubleQuotes(searchItem.getIPAddressSetup().getMulticastAddress()),
                    escapeDoubleQuotes(searchItem.getSNMPV1SearchSetup().getName()),
                    searchItem.getSNMPV1SearchSetup().getPortNo()));

            // Build query
            sbQuery.append(String.format("INSERT INTO \"%s\" (\"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\")  VALUES %s",
                    "DEV_SEARCH_ADDRESS_LIST",
                    "IP_ADDRESS_TYPE",
                    "BROADCAST_IP_ADDRESS",
                    "BROADCAST_SUBNET_MASK",
                    "UNICAST_START_ADDRESS",
                    "UNICAST_END_ADDRESS",
                    "MULTICAST_ADDRESS",
                    "SNMPV1_COMMUNITY_NAME",
                    "SNMPV1_SEARCH_PORTNO",
                    sbValues.toString()));

            return sbQuery.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23407, e);
            return null;
        }
    }

    /**
     * Update query for Search Device List table command.
     * 
     * @param searchSetup - Search device list item
     * @return string - update query.
     */
    public String getLastExecutedCycleUpdateQuery(DeviceSearchSetupInfo searchSetup)
    {
        StringBuilder query = null;
        try
        {
            // Only a null setup is refused here. A null getIPAddressSetup() inside it throws and
            // becomes 23858.
            if (searchSetup == null)
            {
                m_objErrorInfo =
                        new ErrorInfo(23854,
                                "getLastExecutedCycleUpdateQuery(): Invalid input param (searchSetup)");
                return null;
            }

            query = new StringBuilder();

            // The cycle value is written double-quoted. SQLite reads a double-quoted token that
            // names no column as a string literal, and INTEGER affinity then stores it as a
            // number. Every row with matching addresses is updated, not just one.
            query.append(String.format("UPDATE \"%s\" SET \"%s\" = \"%s\" ",
                    "DEV_SEARCH_ADDRESS_LIST",
                    "LAST_EXECUTED_CYCLE", searchSetup.getLastExecutedCycle()));

            // Chooses the match columns by setup method: unicast ranges by start and end address,
            // IPv6 multicast by multicast address, and IPv4 broadcast by address plus subnet mask.
            if (searchSetup.getIPAddressSetup().getIPAddressSetupMethod() == EnIPAddressSetupMethod.IPv4Unicast)
            {
                query.append(String.format("WHERE \"%s\" = \"%s\" AND \"%s\" = \"%s\"",
                        "UNICAST_START_ADDRESS", escapeDoubleQuotes(searchSetup.getIPAddressSetup().getStartAddress()),
                        "UNICAST_END_ADDRESS", escapeDoubleQuotes(searchSetup.getIPAddressSetup().getEndAddress())));
            }
            else if (searchSetup.getIPAddressSetup().getIPAddressSetupMethod() == EnIPAddressSetupMethod.IPv6Multicast)
            {
                query.append(String.format("WHERE \"%s\" = \"%s\"",
                            "MULTICAST_ADDRESS", escapeDoubleQuotes(searchSetup.getIPAddressSetup().getMulticastAddress())));
            }
            else if (searchSetup.getIPAddressSetup().getIPAddressSetupMethod() == EnIPAddressSetupMethod.IPv4Broadcast)
            {
                query.append(String.format("WHERE \"%s\" = \"%s\" AND \"%s\" = \"%s\"",
                        "BROADCAST_IP_ADDRESS", escapeDoubleQuotes(searchSetup.getIPAddressSetup().getIPAddress()),
                        "BROADCAST_SUBNET_MASK", escapeDoubleQuotes(searchSetup.getIPAddressSetup().getSubnetMask())));
            }
            else
            {
                // Any other method returns null after logging a warning but without setting
                // m_objErrorInfo, so getErrorInfo may still hold an unrelated earlier error.
                DCALogManager.Warn("getLastExecutedCycleUpdateQuery()-Invalid IPAddressSetupMethod");
                return null;
            }

            return query.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23858, e);
            return null;
        }
    }

     /**
     * Alter command to add last executed cycle column.
     * 
     * @return alter command string.
     */
    public String getAddColLastExecutedCycleColumnQuery()
    {
        try
        {
            StringBuilder query = new StringBuilder();

            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given.
            // DEFAULT (0) meets that and gives every existing row cycle 0, so all rows start in
            // the same cycle. Running it on a table that already has the column makes SQLite
            // reject the statement.
            query.append(String.format("ALTER TABLE \"%s\" ADD %s %s %s %s DEFAULT (0)", "DEV_SEARCH_ADDRESS_LIST",
                    "LAST_EXECUTED_CYCLE", "INTEGER", "", "NOT NULL"));

            return query.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23875, e);
            return null;
        }
    }

    /**
     * Backup create command for device search address table.
     * 
     * @return backup create command string.
     */
    public String GetQueryToCreateBackupTbl()
    {
        try
        {
            StringBuilder query = new StringBuilder();

            // Copies the nine known columns into a new DEV_SEARCH_ADDRESS_LIST_BACKUP table. This
            // is the first of three statements that must run in order: this copy, then
            // GetQueryToDropDeviceSearchAddressListTbl, then
            // GetQueryToResetDeviceSearchAddressListTblName. Dropping first would lose the rows,
            // and the copy fails if the backup table already exists.
            query.append(String.format("CREATE TABLE \"%s\" AS SELECT %s, %s, %s, %s, %s, %s, %s, %s, %s FROM \"%s\"",
                    "DEV_SEARCH_ADDRESS_LIST_BACKUP",
                    "IP_ADDRESS_TYPE",
                    "BROADCAST_IP_ADDRESS",
                    "BROADCAST_SUBNET_MASK",
                    "UNICAST_START_ADDRESS",
                    "UNICAST_END_ADDRESS",
                    "MULTICAST_ADDRESS",
                    "SNMPV1_COMMUNITY_NAME",
                    "SNMPV1_SEARCH_PORTNO",
                    "LAST_EXECUTED_CYCLE",
                    "DEV_SEARCH_ADDRESS_LIST"));

            return query.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23880, e);
            return null;
        }
    }

    /**
     * Drop command for device search address table.
     * 
     * @return drop command string.
     */
    public String GetQueryToDropDeviceSearchAddressListTbl()
    {
        try
        {
            StringBuilder query = new StringBuilder();

            // Removes the table and every row in it, so it belongs only after the backup copy has
            // succeeded.
            query.append(String.format("DROP TABLE \"%s\"",
                    "DEV_SEARCH_ADDRESS_LIST"));

            return query.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23881, e);
            return null;
        }
    }

    /**
     * Alter script command forreset device search address table name.
     * 
     * @return alter command string.
     */
    public String GetQueryToResetDeviceSearchAddressListTblName()
    {
        try
        {
            StringBuilder query = new StringBuilder();

            // Renames the backup to the original name, which completes the swap. The backup name
            // is fixed in this literal rather than passed as an argument, so it must match the
            // name used in GetQueryToCreateBackupTbl. If the drop has not run, the rename fails
            // because the target name is still taken.
            query.append(String.format("ALTER TABLE DEV_SEARCH_ADDRESS_LIST_BACKUP RENAME TO \"%s\"",
                    "DEV_SEARCH_ADDRESS_LIST"));

            return query.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23882, e);
            return null;
        }
    }
    
    /**
     * Create query for Snmp profile info table command
     * 
     * @return create query for snmp profile info table command
     */
    public String GetSnmpProfileInfoCreateTableQuery()
    {
        StringBuilder query = null;
        
        try
        {
            query = new StringBuilder();
            
            // SNMPV3_PROFILE_ID is AUTOINCREMENT, so inserts leave it out and SQLite assigns ids
            // that are never reused. Besides the id, only the port and user name are NOT NULL.
            // Context, security level, protocols and both passwords may be NULL.
            query.append(String.format(
                    "CREATE TABLE %s ( %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s)",
                    "SNMP_PROFILE_INFO",
                    "SNMPV3_PROFILE_ID", "INTEGER", "PRIMARY KEY AUTOINCREMENT", "NOT NULL", 
                    "SNMPV3_PORT_NO", "INTEGER", "", "NOT NULL",
                    "SNMPV3_USER_NAME", "TEXT", "", "NOT NULL", 
                    "SNMPV3_CONTEXT_NAME", "TEXT", "", "",
                    "SNMPV3_SECURITY_LEVEL", "INTEGER", "", "",
                    "SNMPV3_AUTH_PROTOCOL", "INTEGER", "", "",
                    "SNMPV3_AUTH_PASSWORD", "TEXT", "", "",
                    "SNMPV3_PRIVACY_PROTOCOL", "INTEGER", "", "",
                    "SNMPV3_PRIVACY_PASSWORD", "TEXT", "", ""));
            
            return query.toString();
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23885, ex);
            return null;
        }
    }

    /**
     * Select query for snmp profile info table command.
     * 
     * @return string - Select query.
     */
    public String GetSnmpProfileInfoQuery()
    {
        try
        {
            StringBuilder query = new StringBuilder();
            // Returns every column of every profile with no ORDER BY, so callers should not rely
            // on row order.
            query.append(String.format("SELECT * FROM \"%s\"", "SNMP_PROFILE_INFO"));
            return query.toString();
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23883, ex);
            return null;
        }
    }
    
    /**
     * Insert query for default snmp v3 profile object
     * 
     * @return string - Insert query.
     */
    public String GetQueryToInsertDefaultSnmpV3Profile()
    {
        StringBuilder query = null;
        StringBuilder values = null;
                
        try
        {
            query = new StringBuilder();
            values = new StringBuilder();
            
            // Builds one row: port 161 (the standard SNMP agent port), user name initial, the
            // default security level, authentication and privacy protocol indexes from DCADef, and
            // both passwords as PasswordAdapter.marshal output. The numbers are quoted too, and
            // INTEGER affinity stores them as integers. The context name is omitted and stays
            // NULL. No unique column blocks repeats, so each run of this statement adds another
            // profile row.
            values.append(String.format("(\"%s\", \"%s\", \"%d\", \"%d\", \"%s\", \"%d\", \"%s\") ",
                        DCADef.DEF_SNMPV3_PORT_NO,
                        "initial",
                        DCADef.DEF_SNMPV3_SECURITYLEVEL.getIndex(),
                        DCADef.DEF_SNMPV3_AUTHPROTOCOL.getIndex(),
                        new PasswordAdapter().marshal(""),
                        DCADef.DEF_SNMPV3_PRIVPROTOCOL.getIndex(),
                        new PasswordAdapter().marshal("")));
    
            // Build query
            query.append(String.format("INSERT INTO \"%s\" (\"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\")  VALUES %s",
                    "SNMP_PROFILE_INFO",
                    "SNMPV3_PORT_NO",
                    "SNMPV3_USER_NAME",
                    "SNMPV3_SECURITY_LEVEL",
                    "SNMPV3_AUTH_PROTOCOL",
                    "SNMPV3_AUTH_PASSWORD",
                    "SNMPV3_PRIVACY_PROTOCOL",
                    "SNMPV3_PRIVACY_PASSWORD",
                    values.toString()));
    
            return query.toString();
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23887, ex);
            return null;
        }
    }
    
    /**
     * Create query for createAbnormalNotifyInfoTableQurey table command
     * 
     * @return string - create query for Abnormal notification info table command
     */
    public String createAbnormalNotifyInfoTableQurey()
    {
        try
        {
            String sQuery = "";

            // KEY is a TEXT primary key, so the table works as a key/value store with one row per
            // name, and the writers below overwrite rows by key with INSERT OR REPLACE. VALUE is
            // nullable.
            sQuery += String.format("CREATE TABLE %s (%s %s %s %s, %s %s %s %s)",
                    "ABNORMAL_NOTIFY_INFO",
                    "KEY", "TEXT",
                    "PRIMARY KEY", "NOT NULL",
                    "VALUE", "TEXT", "",
                    "");

            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23408, e);
            return null;
        }
    }

    /**
     * Select query for Abnormal notify info table command.
     * 
     * @return string - Select query.
     */
    public String getDCAServiceAbnormalNotifyInfoQuery()
    {
        try
        {
            String sQuery = "";

            // Returns every key/value pair. The keys are the names written by the methods below:
            // START_TIME, ENDTIME, LAST_NOTIFIED_TIME and FAILURE_TIME_ followed by an index.
            sQuery += String.format("SELECT \"%s\", \"%s\" FROM \"%s\"", 
                    "KEY",
                    "VALUE",
                    "ABNORMAL_NOTIFY_INFO");

            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23409, e);
            return null;
        }
    }

    /**
     * Write query for a failure time in Abnormal Notify info table command.
     *
     * @param dtTime
     *            failure time
     * @param nIndex
     *            index of the failure time key
     * @return string - Write query.
     */
    public String getDCAServiceAbnormalNotifyValueQuery(Date dtTime, int nIndex)
    {
        try
        {
            String sQuery = "";

            StringBuilder objValues = new StringBuilder();
            UTCDateTimeAdapter objUTCDateTimeAdapter = new UTCDateTimeAdapter();
            
            // The null check runs before marshal, so a null time never reaches the adapter and
            // gets its own code instead of the exception code.
            if (dtTime == null)
            {
                m_objErrorInfo = new ErrorInfo(23634,
                        "getDCAServiceAbnormalNotifyValueQuery(): Invalid input param (dtTime)");
                return null;
            }

            // The key is FAILURE_TIME_ with nIndex appended, so nIndex 2 gives FAILURE_TIME_2. The
            // value is the UTCDateTimeAdapter text of dtTime. Because KEY is the primary key,
            // writing the same index again replaces the earlier time. nIndex is not range-checked,
            // so a negative value produces a key such as FAILURE_TIME_-1.
            objValues.append(String.format("(\"%s\", \"%s\")", "FAILURE_TIME_" + nIndex, objUTCDateTimeAdapter.marshal(dtTime)));
            // Build query

            sQuery += String.format("INSERT OR REPLACE INTO \"%s\" (\"%s\", \"%s\") VALUES %s",
                    "ABNORMAL_NOTIFY_INFO",
                    "KEY",
                    "VALUE",
                    objValues.toString());

            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23635, e);
            return null;
        }
    }
    
    /**
     * Write query for Abnormal Notify info table command.
     *
     * @param objDCAServiceAbnormalNotifyInfo Abnormal Notify Info
     * @return string - Write query.
     */
    public String getDCAServiceAbnormalNotifyWriteInfoQuery(DCAServiceAbnormalNotifyInfo objDCAServiceAbnormalNotifyInfo)
    {
        try
        {
            String sQuery = "";

            StringBuilder objValues = new StringBuilder();
            UTCDateTimeAdapter objUTCDateTimeAdapter = new UTCDateTimeAdapter();
            
            if (objDCAServiceAbnormalNotifyInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(23436,
                        "getDCAServiceAbnormalNotifyWriteInfoQuery(): Invalid input param (objDCAServiceAbnormalNotifyInfo)");
                return null;
            }
          
            // Each interval time becomes its own key row. A null time is written as an empty value
            // rather than skipped, so a stored time for that key is replaced rather than kept. A
            // null getAbnormalNotifyInterval() throws and is reported as 23410.
            if (objDCAServiceAbnormalNotifyInfo.getAbnormalNotifyInterval().getStartTime() != null)
            {
                objValues.append(String.format("(\"%s\", \"%s\")", "START_TIME", objUTCDateTimeAdapter.marshal(objDCAServiceAbnormalNotifyInfo.getAbnormalNotifyInterval().getStartTime())));
            }
            else
            {
                objValues.append(String.format("(\"%s\", \"%s\")", "START_TIME", ""));
            }
            
            // The separators are added unconditionally because exactly three rows are always
            // produced, one per fixed key.
            objValues.append(", ");
 
            if (objDCAServiceAbnormalNotifyInfo.getAbnormalNotifyInterval().getEndTime() != null)
            {
                objValues.append(String.format("(\"%s\", \"%s\")", "ENDTIME", objUTCDateTimeAdapter.marshal(objDCAServiceAbnormalNotifyInfo.getAbnormalNotifyInterval().getEndTime())));
            }
            else
            {

                objValues.append(String.format("(\"%s\", \"%s\")", "ENDTIME", ""));
            }
            
            objValues.append(", ");
  
            if (objDCAServiceAbnormalNotifyInfo.getAbnormalNotifyInterval().getLastNotifiedTime() != null)
            {
                objValues.append(String.format("(\"%s\", \"%s\")", "LAST_NOTIFIED_TIME", objUTCDateTimeAdapter.marshal(objDCAServiceAbnormalNotifyInfo.getAbnormalNotifyInterval().getLastNotifiedTime())));
            }
            else
            {
                objValues.append(String.format("(\"%s\", \"%s\")", "LAST_NOTIFIED_TIME", ""));
            }
     
            // Build query
            sQuery += String.format("INSERT OR REPLACE INTO \"%s\" (\"%s\", \"%s\") VALUES %s",
                    "ABNORMAL_NOTIFY_INFO",
                    "KEY",
                    "VALUE",
                    objValues.toString());

            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23410, e);
            return null;
        }
    }
    

    /**
     * Delete query for Abnormal Notify info table command.
     * 
     * @return string - Delete query.
     */
    public String getDCAServiceAbnormalNotifyResetQuery()
    {
        try
        {
            String sQuery = "";

            // Clears every key, including any FAILURE_TIME_ rows, not only the three interval
            // keys.
            sQuery += String.format("DELETE FROM \"%s\"", "ABNORMAL_NOTIFY_INFO");

            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23411, e);
            return null;
        }
    }

    

    /**
     * Create query for createDeviceNotFoundHistoryTableQurey table command
     * 
     * @return string - create query for Device not found history table command
     */
    public String createDeviceNotFoundHistoryTableQurey()
    {
        try
        {
            String sQuery = "";

            // MAC_ADDRESS is the primary key, so each device has at most one not-found-since time
            // and a later write replaces it.
            sQuery += String.format("CREATE TABLE %s (%s %s %s %s, %s %s %s %s)",
                    "DEV_NOT_FOUND_HIST",
                    "MAC_ADDRESS", "TEXT",
                    "PRIMARY KEY", "NOT NULL",
                    "DEV_NOT_FOUND_SINCE", "TEXT", "",
                    "NOT NULL");

            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23412, e);
            return null;
        }
    }

    /**
     * Select query for Device not found history table command.
     * 
     * @return string - Select query.
     */
    public String getDeviceNotFoundHistInfoQuery()
    {
        try
        {
            String sQuery = "";

            sQuery += String.format("SELECT \"%s\", \"%s\" FROM \"%s\"",
             "MAC_ADDRESS",
             "DEV_NOT_FOUND_SINCE", 
             "DEV_NOT_FOUND_HIST");

            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23413, e);
            return null;
        }
    }

    /**
     * Delete query for Device not found history table command.
     *
     * @param sMacAddress MAC address of the device
     * @return string - Delete query.
     */
    public String deletDeviceQuery(String sMacAddress)
    {
        try
        {
            String sQuery = "";

            // Only null is refused here. Any other string is escaped and quoted, and because
            // MAC_ADDRESS is the primary key, at most one row is deleted.
            if (sMacAddress == null)
            {
                m_objErrorInfo =
                        new ErrorInfo(23570,
                                "deletDeviceQuery(): Invalid input param (objDeviceInfo)");
                return null;
            }

            sQuery += String.format("DELETE FROM \"%s\" WHERE \"%s\" = \"%s\"",
                    "DEV_NOT_FOUND_HIST",
                    "MAC_ADDRESS", escapeDoubleQuotes(sMacAddress));

            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23571, e);
            return null;
        }
    }

    /**
     * Write query for Device not found Information.
     * 
     * @param objDeviceInfo
     *            DCADeviceInfo
     * @return string - Write query.
     */
    public String getDevNotFoundHistoryWriteInfoQuery(DCADeviceInfo objDeviceInfo)
    {
        try
        {
            String sQuery = "";

            StringBuilder objValues = new StringBuilder();
            UTCDateTimeAdapter objUTCDateTimeAdapter = new UTCDateTimeAdapter();

            if (objDeviceInfo == null)
            {
                m_objErrorInfo =
                        new ErrorInfo(23437,
                                "getDevNotFoundHistoryWriteInfoQuery(): Invalid input param (objDeviceInfo)");
                return null;
            }
           
            // A record missing its MAC address or its since-date is refused with its own code. The
            // list overload below skips such entries without reporting them.
            if(objDeviceInfo.getMacAddress() == null || objDeviceInfo.getMacAddress().isEmpty())
            {
                m_objErrorInfo =
                        new ErrorInfo(23438,
                                "getDevNotFoundHistoryWriteInfoQuery(): Invalid MAC Addresss");
                return null;
            }

            // The date is required because DEV_NOT_FOUND_SINCE is NOT NULL in the table.
            if(objDeviceInfo.getNotFoundSince() == null)
            {
                m_objErrorInfo =
                        new ErrorInfo(23439,
                                "getDevNotFoundHistoryWriteInfoQuery(): Invalid Not found since date.");
                return null;
            }

            // INSERT OR REPLACE on the MAC primary key overwrites any stored since-date, so the
            // stored time is always the one written last.
            objValues.append(String.format("(\"%s\", \"%s\")",
             escapeDoubleQuotes(objDeviceInfo.getMacAddress()), objUTCDateTimeAdapter.marshal(objDeviceInfo.getNotFoundSince())));

            // Build query
            sQuery +=
            String.format("INSERT OR REPLACE INTO \"%s\" (\"%s\", \"%s\") VALUES %s",
             "DEV_NOT_FOUND_HIST", 
             "MAC_ADDRESS",
             "DEV_NOT_FOUND_SINCE",
             objValues.toString());

            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23414, e);
            return null;
        }
    }

    /**
     * Write query for Device not found Information required for Retry.
     * 
     * @param lstDeviceInfo
     *            List<DCADeviceInfo>
     * @return string - Write query.
     */
    public String getDevNotFoundHistoryWriteInfoQuery(List<DCADeviceInfo> lstDeviceInfo)
    {
        try
        {
            String sQuery = "";

            StringBuilder objValues = new StringBuilder();
            UTCDateTimeAdapter objUTCDateTimeAdapter = new UTCDateTimeAdapter();

            // A null list is refused here. An empty list passes this check and is refused later
            // with 23441, because it produces no value rows.
            if (lstDeviceInfo == null || lstDeviceInfo.size() < 0)
            {
                m_objErrorInfo =
                        new ErrorInfo(23440,
                                "getDevNotFoundHistoryWriteInfoQuery(): Invalid input param (lstDeviceInfo)");
                return null;
            }

            for(int nIndex = 0; nIndex < lstDeviceInfo.size(); nIndex++)
            {
                // Entries that are null or lack a MAC address or date are skipped. For example, in
                // a list of three where the middle entry has no MAC address, only two value rows
                // are written.
                if(lstDeviceInfo.get(nIndex) == null || lstDeviceInfo.get(nIndex).getMacAddress() == null || lstDeviceInfo.get(nIndex).getMacAddress().isEmpty() || lstDeviceInfo.get(nIndex).getNotFoundSince() == null)
                {
                    continue;
                }

                // Separate value rows
                if (objValues.length() > 0)
                {
                    // The comma depends on whether anything has been written yet, not on the loop
                    // index, so skipped entries at the start or in the middle never leave a stray
                    // or doubled comma.
                    objValues.append(", ");
                }

                 objValues.append(String.format("(\"%s\", \"%s\")", escapeDoubleQuotes(lstDeviceInfo.get(nIndex).getMacAddress()), objUTCDateTimeAdapter.marshal(lstDeviceInfo.get(nIndex).getNotFoundSince())));
            }
            
            // Reached when the list was empty or every entry was skipped. Returning null avoids a
            // statement with no VALUES rows.
            if(objValues.length() <= 0)
            {
                m_objErrorInfo =
                           new ErrorInfo(23441,
                                   "getDevNotFoundHistoryWriteInfoQuery(): Values of the Query are null");
                return null;
            }

            // Build query
            sQuery += String.format("INSERT OR REPLACE INTO \"%s\" (\"%s\", \"%s\") VALUES %s",
             "DEV_NOT_FOUND_HIST",
             "MAC_ADDRESS",
             "DEV_NOT_FOUND_SINCE",
             objValues.toString());

            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23415, e);
            return null;
        }
    }

   
    /**
     * Delete query for Device not found history table command.
     * 
     * @return string - Delete query.
     */
    public String getDevNotFoundHistoryResetQuery()
    {
        try
        {
            String sQuery = "";

            // Deletes every history row; the table itself is kept.
            sQuery += String.format("DELETE FROM \"%s\"", "DEV_NOT_FOUND_HIST");

            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23416, e);
            return null;
        }
    }

    /**
     * Create query for createCounterJobInfoTableQuery table command
     * 
     * @return string - create query for Counter job setting table command
     */
    public String getCounterJobInfoCreateTableQuery()
    {
        StringBuilder sbQuery = null;

        try
        {
            sbQuery = new StringBuilder();

            // Fourteen columns. ID is AUTOINCREMENT, so SQLITE_SEQUENCE tracks its highest issued
            // value (see getCounterJobLatestIDQuery). JOB_ID is UNIQUE, so a plain INSERT of an
            // existing job id fails when run. Type, periodic type, device type and status are
            // required. Schedule, date, weekday, time, result and both date columns may be NULL,
            // which the quick-job insert depends on.
            sbQuery.append(String.format("CREATE TABLE %s (%s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s)",
                    "COUNTER_JOB_INFO", "ID",
                    "INTEGER", "PRIMARY KEY AUTOINCREMENT",
                    "NOT NULL", "JOB_ID",
                    "TEXT", "UNIQUE",
                    "NOT NULL", "JOB_TYPE",
                    "INTEGER", "", "NOT NULL",
                    "PERIODIC_TYPE", "INTEGER", "", "NOT NULL",
                    "DEVICE_TYPE", "INTEGER", "", "NOT NULL",
                    "DEVICE_ID", "TEXT", "", "",
                    "JOB_SCHEDULE", "INTEGER", "", "",
                    "JOB_DATE", "TEXT", "", "",
                    "JOB_WEEK", "TEXT", "", "",
                    "JOB_TIME", "TEXT", "", "",
                    "JOB_STATUS", "INTEGER", "", "NOT NULL",
                    "JOB_RESULT", "INTEGER", "", "",
                    "DONE_DATE", "TEXT", "", "",
                    "RESERVED_DATE", "TEXT", "", ""));

            return sbQuery.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23417, e);
            return null;
        }
    }

    /**
     * Write query for Counter Job table command.
     * 
     * @param objSetupInfo        CounterJobSetupInfo object
     * @return string - Write query.
     */
    public String getCounterJobInfoQuery(CounterJobSetupInfo objSetupInfo)
    {
        try
        {
            StringBuilder sbQuery = new StringBuilder();
            StringBuilder sbValues = new StringBuilder();

            String sDates = "";
            String sWeeks = "";

            if (objSetupInfo == null)
            {
                m_objErrorInfo =
                        new ErrorInfo(23442,
                                "getCounterJobInfoQuery(): Invalid input param (objSetupInfo)");
                return null;
            }

            // getJobDate and getJobWeek record their own error before returning null, so this
            // method returns null without overwriting that error.
            sDates = getJobDate(objSetupInfo.getDate());

            if (sDates == null)
            {
                return null;
            }

            sWeeks = getJobWeek(objSetupInfo.getWeek());

            if (sWeeks == null)
            {
                return null;
            }

            // Thirteen values, all double-quoted, enum indexes included; INTEGER affinity stores
            // the indexes as numbers. Dates go through convertDateToString (UTC, or empty when
            // null) and the time through convertTimeToString. The getters are not null-checked, so
            // a null enum here throws and is reported as 23418.
            sbValues.append(String
                    .format("(\"%s\", \"%s\", \"%s\",  \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\")",
                            escapeDoubleQuotes(objSetupInfo.getJobID()), objSetupInfo.getJobType().getIndex(), objSetupInfo
                                    .getPeriodicType().getIndex(), objSetupInfo.getDeviceType().getIndex(),
                            escapeDoubleQuotes(objSetupInfo.getDeviceID()), objSetupInfo.getJobSchedule().getIndex(), sDates, sWeeks,
                            convertTimeToString(objSetupInfo.getTime()), objSetupInfo.getStatus().getIndex(),
                            objSetupInfo.getResult().getIndex(), convertDateToString(objSetupInfo.getDoneDate()),
                            convertDateToString(objSetupInfo.getReservedDate())));
            // Build query
            sbQuery.append(String.format("INSERT INTO \"%s\" (\"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\") VALUES %s",
                            "COUNTER_JOB_INFO",
                            "JOB_ID",
                            "JOB_TYPE",
                            "PERIODIC_TYPE",
                            "DEVICE_TYPE",
                            "DEVICE_ID",
                            "JOB_SCHEDULE",
                            "JOB_DATE",
                            "JOB_WEEK",
                            "JOB_TIME",
                            "JOB_STATUS",
                            "JOB_RESULT",
                            "DONE_DATE",
                            "RESERVED_DATE", sbValues.toString()));

            return sbQuery.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23418, e);
            return null;
        }
    }

    /**
     * Select query for Counter Job table command.
     * 
     * @return string - Read query.
     */
    public String getCounterJobInfoQuery()
    {
        StringBuilder sbQuery = null;
        try
        {
            sbQuery = new StringBuilder();
            // Returns every job, quick and scheduled alike, with no ORDER BY.
            sbQuery.append(String.format("SELECT * FROM \"%s\"", "COUNTER_JOB_INFO"));
            return sbQuery.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23419, e);
            return null;
        }
    }

    /**
     * Select query for Counter Job table command by Job ID.
     * 
     * @param sJobID
     *            JobID
     * @return string - Read query.
     */
    public String getCounterJobIDQuery(String sJobID)
    {
        StringBuilder sbQuery = null;

        try
        {
            sbQuery = new StringBuilder();

            // Null and empty ids are refused. Otherwise the id is escaped and double-quoted so it
            // stays one literal.
            if (sJobID == null || sJobID == "" || sJobID.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(23443,
                        "getCounterJobIDQuery(): Invalid input param (sJobID)");
                return null;
            }

            // Selects only JOB_ID, so any returned row means the id is already stored. That
            // matters because JOB_ID is UNIQUE and the add queries use a plain INSERT.
            sbQuery.append(String.format("SELECT %s FROM \"%s\" WHERE \"%s\" = \"%s\"", "JOB_ID",
                    "COUNTER_JOB_INFO", "JOB_ID",
                    escapeDoubleQuotes(sJobID)));
            return sbQuery.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23420, e);
            return null;
        }
    }

    /**
     * Update query for Counter Job table command.
     * 
     * @param sJobID                  JobID
     * @param enJobType               Job type
     * @param enCntrJobPeriodicType   Periodic type
     * @param enCntrJobDevType        Device type
     * @param sDeviceID               Device ID
     * @param enJobScheduleType       Schedule type
     * @param lstDate                 Job dates
     * @param lstWeek                 Job week days
     * @param dtTime                  Job time
     * @param dtReservDate            Reserved date
     * @return string - Update query.
     */
    public String getCounterJobUpdateFromJobIDQuery(String sJobID, EnCntrJobType enJobType,
            EnCntrJobPeriodicType enCntrJobPeriodicType, EnCntrJobDevType enCntrJobDevType, String  sDeviceID,
            EnCntrJobScheduleType enJobScheduleType, List<Short> lstDate,List<EnCntrJobScheduleDay> lstWeek, Date dtTime, Date dtReservDate)
    {

        try
        {
            StringBuilder sbQuery = new StringBuilder();

            String sDates = ""; 
            String sWeeks = "";
           
            // The checks run in a fixed order and stop at the first failure, so only the first bad
            // argument is reported.
            if (sJobID == null || sJobID == "" || sJobID.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(23444,
                        "getCounterJobUpdateFromJobIDQuery(): Invalid input param (sJobID)");
                return null;
            }
            
            if (enJobType == null)
            {
                m_objErrorInfo = new ErrorInfo(23445,
                        "getCounterJobUpdateFromJobIDQuery(): Invalid input param (enJobType)");
                return null;
            }

            if (enCntrJobPeriodicType == null)
            {
                m_objErrorInfo = new ErrorInfo(23446,
                        "getCounterJobUpdateFromJobIDQuery(): Invalid input param (enCntrJobPeriodicType)");
                return null;
            }

            if (enCntrJobDevType == null)
            {
                m_objErrorInfo = new ErrorInfo(23447,
                        "getCounterJobUpdateFromJobIDQuery(): Invalid input param (enCntrJobDevType)");
                return null;
            }

            // A device id is required only when the device type is EnCntrJobDevType.Dev. For other
            // device types it is passed on without a check.
            if (enCntrJobDevType == EnCntrJobDevType.Dev)
            {
                if (sDeviceID == null || sDeviceID == "" || sDeviceID.isEmpty())
                {
                   m_objErrorInfo = new ErrorInfo(23448,
                            "getCounterJobUpdateFromJobIDQuery(): Invalid input param (sDeviceID)");
                    return null;
                }
            }
    
            if (enJobScheduleType == null)
            {
                m_objErrorInfo = new ErrorInfo(23449,
                        "getCounterJobUpdateFromJobIDQuery(): Invalid input param (enJobScheduleType)");
                return null;
            }

            // Only the counts are bounded: at most 31 month days and 7 weekdays. The values and
            // duplicates are not checked. A null list is allowed and is stored as an empty string
            // by getJobDate or getJobWeek.
            if (lstDate != null)
            {
                if (lstDate.size() > 31)
                {
                    m_objErrorInfo = new ErrorInfo(23450,
                            "getCounterJobUpdateFromJobIDQuery(): Invalid input param (lstDate)");
                    return null;
                }
            }

            if (lstWeek != null)
            {
                if (lstWeek.size() > 7)
                {
                    m_objErrorInfo = new ErrorInfo(23451,
                            "getCounterJobUpdateFromJobIDQuery(): Invalid input param (lstWeek)");
                    return null;
                }
            }

             // Check for valid time
            if (dtTime == null)
            {
                m_objErrorInfo = new ErrorInfo(23452,
                        "getCounterJobUpdateFromJobIDQuery(): Invalid input param (dtTime)");
                return null;
            }
          
            // A reserved date is mandatory for Periodic and OneTime jobs. For any other periodic
            // type, a null date becomes an empty RESERVED_DATE through convertDateToString.
            if(enCntrJobPeriodicType == EnCntrJobPeriodicType.Periodic || enCntrJobPeriodicType == EnCntrJobPeriodicType.OneTime)
            {
                if(dtReservDate == null)
                {
                    m_objErrorInfo = new ErrorInfo(23453,
                           "getCounterJobUpdateFromJobIDQuery(): Invalid input param (dtReservDate)");
                    return null;
                }
            }

            // The date list is converted only after every argument check has passed, so a
            // conversion failure is the only error left that comes from the helpers.
            sDates = getJobDate(lstDate);
            if (sDates == null)
            {
                return null;
            }

            sWeeks = getJobWeek(lstWeek);
            if (sWeeks == null)
            {
                return null;
            }

            // Overwrites every schedule column of the row with this JOB_ID and resets JOB_STATUS
            // to Standby and JOB_RESULT to Unknown; DONE_DATE is left as it was. Indexes are
            // written bare and text values quoted. The %S specifiers upper-case column names that
            // are already upper case. If no row has the id, nothing changes and no error is
            // raised.
            sbQuery.append(String.format("UPDATE \"%s\" SET  \"%s\" = %d, \"%s\" = %d, \"%s\" = %d, \"%s\" = \"%s\", \"%s\" = %d, \"%s\" = \"%s\", \"%S\" = \"%s\", \"%S\" =\"%s\", \"%S\" = %d, \"%S\" = %d, \"%s\" = \"%s\" WHERE \"%S\" = \"%s\"",    
                            "COUNTER_JOB_INFO",
                            "JOB_TYPE",
                            enJobType.getIndex(),
                            "PERIODIC_TYPE",
                            enCntrJobPeriodicType.getIndex(),
                            "DEVICE_TYPE",
                            enCntrJobDevType.getIndex(),
                            "DEVICE_ID",
                            escapeDoubleQuotes(sDeviceID),
                            "JOB_SCHEDULE",
                            enJobScheduleType.getIndex(),
                            "JOB_DATE",
                            sDates,
                            "JOB_WEEK",
                            sWeeks,
                            "JOB_TIME",
                            convertTimeToString(dtTime), 
                            "JOB_STATUS", 
                            EnCntrJobStatus.Standby.getIndex(), 
                            "JOB_RESULT",
                            EnCntrJobResult.Unknown.getIndex(),
                            "RESERVED_DATE",
                            convertDateToString(dtReservDate),
                            "JOB_ID",
                            escapeDoubleQuotes(sJobID)));
             
             return sbQuery.toString();
         }
         catch (Exception e)
         {
             m_objErrorInfo = new ErrorInfo(23421, e);
             return null;
         }
     }
    
    /**
    * Insert query for Counter Job table command.
    * 
    * @param sJobID                  JobID
    * @param enJobType               Job type
    * @param enCntrJobPeriodicType   Periodic type
    * @param enCntrJobDevType        Device type
    * @param sDeviceID               Device ID
    * @param enJobScheduleType       Schedule type
    * @param lstDate                 Job dates
    * @param lstWeek                 Job week days
    * @param dtTime                  Job time
    * @param dtReservDate            Reserved date
    * @return string - Insert query.
    */
   public String getCounterJobAddQuery(String sJobID, EnCntrJobType enJobType,
                                       EnCntrJobPeriodicType enCntrJobPeriodicType,
                                       EnCntrJobDevType enCntrJobDevType,
                                       String  sDeviceID, 
                                       EnCntrJobScheduleType enJobScheduleType,
                                       List<Short> lstDate,
                                       List<EnCntrJobScheduleDay> lstWeek, 
                                       Date dtTime,
                                       Date dtReservDate)
   {

        try
        {
           StringBuilder sbQuery = new StringBuilder();
           StringBuilder sbValues = new StringBuilder();

           String sDates = ""; 
           String sWeeks = "";
          
           // Validation matches the first getCounterJobUpdateFromJobIDQuery overload step for step
           // but uses its own error codes, so a failure can be traced to the add path.
           if (sJobID == null || sJobID == "" || sJobID.isEmpty())
           {
               m_objErrorInfo = new ErrorInfo(23454,
                       "getCounterJobAddQuery(): Invalid input param (sJobID)");
               return null;
           }
           
           if (enJobType == null)
           {
               m_objErrorInfo = new ErrorInfo(23455,
                       "getCounterJobAddQuery(): Invalid input param (enJobType)");
               return null;
           }

           if (enCntrJobPeriodicType == null)
           {
               m_objErrorInfo = new ErrorInfo(23456,
                       "getCounterJobAddQuery(): Invalid input param (enCntrJobPeriodicType)");
               return null;
           }

           if (enCntrJobDevType == null)
           {
               m_objErrorInfo = new ErrorInfo(23457,
                       "getCounterJobAddQuery(): Invalid input param (enCntrJobDevType)");
               return null;
           }

           if (enCntrJobDevType == EnCntrJobDevType.Dev)
           {
               if (sDeviceID == null || sDeviceID == "" || sDeviceID.isEmpty())
               {
                  m_objErrorInfo = new ErrorInfo(23458,
                           "getCounterJobAddQuery(): Invalid input param (sDeviceID)");
                   return null;
               }
           }
   
           if (enJobScheduleType == null)
           {
               m_objErrorInfo = new ErrorInfo(23459,
                       "getCounterJobAddQuery(): Invalid input param (enJobScheduleType)");
               return null;
           }

           if (lstDate != null)
           {
               if (lstDate.size() > 31)
               {
                   m_objErrorInfo = new ErrorInfo(23460,
                           "getCounterJobAddQuery(): Invalid input param (lstDate)");
                   return null;
               }
           }

           if (lstWeek != null)
           {
               if (lstWeek.size() > 7)
               {
                   m_objErrorInfo = new ErrorInfo(23461,
                           "getCounterJobAddQuery(): Invalid input param (lstWeek)");
                   return null;
               }
           }

            // Check for valid time
           if (dtTime == null)
           {
               m_objErrorInfo = new ErrorInfo(23462,
                       "getCounterJobAddQuery(): Invalid input param (dtTime)");
               return null;
           }
         
           if(enCntrJobPeriodicType == EnCntrJobPeriodicType.Periodic || enCntrJobPeriodicType == EnCntrJobPeriodicType.OneTime)
           {
               if(dtReservDate == null)
               {
                   m_objErrorInfo = new ErrorInfo(23463,
                          "getCounterJobAddQuery(): Invalid input param (dtReservDate)");
                   return null;
               }
           }

           sDates = getJobDate(lstDate);
           if (sDates == null)
           {
               return null;
           }

           sWeeks = getJobWeek(lstWeek);
           if (sWeeks == null)
           {
              return null;
           }

           // Twelve values in the same order as the column list below. DONE_DATE is left out so it
           // starts NULL, status starts as Standby and result as Unknown. %S upper-cases the date
           // list, weekday list, time and status, which hold only digits, commas and a colon, so
           // the text is unchanged.
           sbValues.append(String.format("(\"%s\", \"%s\", \"%s\",  \"%s\", \"%s\", \"%s\", \"%s\", \"%S\", \"%S\", \"%S\", \"%S\", \"%s\")",
                                               escapeDoubleQuotes(sJobID),
                                               enJobType.getIndex(),
                                               enCntrJobPeriodicType.getIndex(),
                                               enCntrJobDevType.getIndex(),
                                               escapeDoubleQuotes(sDeviceID),
                                               enJobScheduleType.getIndex(),
                                               sDates, 
                                               sWeeks,
                                               convertTimeToString(dtTime), 
                                               EnCntrJobStatus.Standby.getIndex(), 
                                               EnCntrJobResult.Unknown.getIndex(),
                                               convertDateToString(dtReservDate)));
            // Build query
           sbQuery.append(String.format("INSERT INTO \"%s\" (\"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%S\", \"%S\", \"%S\", \"%S\", \"%s\") VALUES %s",
                           "COUNTER_JOB_INFO",
                           "JOB_ID",
                           "JOB_TYPE",
                           "PERIODIC_TYPE",
                           "DEVICE_TYPE",
                           "DEVICE_ID",
                           "JOB_SCHEDULE",
                           "JOB_DATE",
                           "JOB_WEEK",
                           "JOB_TIME",
                           "JOB_STATUS", 
                           "JOB_RESULT",
                           "RESERVED_DATE",
                           sbValues.toString()));
         
           // A plain INSERT, so if sJobID already exists the UNIQUE constraint on JOB_ID makes
           // execution fail instead of replacing the stored job.
           return sbQuery.toString();
        }
        catch (Exception e)
        {
           m_objErrorInfo = new ErrorInfo(23422, e);
           return null;
        }
   }
   
   
   /**
   * Insert query for a quick counter job in Counter Job table.
   * 
   * @param sJobID                  JobID
   * @param enJobType               Job type
   * @param enCntrJobPeriodicType   Periodic type
   * @param enCntrJobDevType        Device type
   * @return string - Insert query.
   */
  public String getCounterQuickJobAddQuery(String sJobID, EnCntrJobType enJobType,
                                      EnCntrJobPeriodicType enCntrJobPeriodicType,
                                      EnCntrJobDevType enCntrJobDevType)
  {

       try
       {
           StringBuilder sbQuery = new StringBuilder();
           StringBuilder sbValues = new StringBuilder();
          
           // Only the four arguments this insert writes are checked, because quick jobs carry no
           // schedule, device id or time.
           if (sJobID == null || sJobID == "" || sJobID.isEmpty())
           {
               m_objErrorInfo = new ErrorInfo(23464,
                       "getCounterQuickJobAddQuery(): Invalid input param (sJobID)");
               return null;
           }
           
           if (enJobType == null)
           {
               m_objErrorInfo = new ErrorInfo(23465,
                       "getCounterQuickJobAddQuery(): Invalid input param (enJobType)");
               return null;
           }

           if (enCntrJobPeriodicType == null)
           {
               m_objErrorInfo = new ErrorInfo(23466,
                       "getCounterQuickJobAddQuery(): Invalid input param (enCntrJobPeriodicType)");
               return null;
           }

           if (enCntrJobDevType == null)
           {
               m_objErrorInfo = new ErrorInfo(23467,
                       "getCounterQuickJobAddQuery(): Invalid input param (enCntrJobDevType)");
               return null;
           }
         
           // Only five columns are set: id, type, periodic type, device type and Standby status.
           // Schedule, device id, time, result and both dates stay NULL. The periodic type is
           // taken from the caller rather than forced to Quick.
           sbValues.append(String.format("(\"%s\", \"%s\", \"%s\",  \"%s\",  \"%s\")",
                                               escapeDoubleQuotes(sJobID),
                                               enJobType.getIndex(),
                                               enCntrJobPeriodicType.getIndex(),
                                               enCntrJobDevType.getIndex(),
                                               EnCntrJobStatus.Standby.getIndex()));
            // Build query
           sbQuery.append(String.format("INSERT INTO \"%s\" (\"%s\", \"%s\", \"%s\", \"%s\", \"%s\") VALUES %s",
                                             "COUNTER_JOB_INFO",
                                             "JOB_ID",
                                             "JOB_TYPE",
                                             "PERIODIC_TYPE",
                                             "DEVICE_TYPE",
                                             "JOB_STATUS", 
                                             sbValues.toString()));
         
           return sbQuery.toString();
        }
        catch (Exception e)
        {
           m_objErrorInfo = new ErrorInfo(23423, e);
           return null;
        }
  }


  /**
   * Select query for Get job status.
   * 
   * @param sJobID
   * @return string - Select query.
   */
  public String getCounterJobStatusQuery(String sJobID)
  {
      try
      {
          StringBuilder sbQuery = new StringBuilder();
          
          if (sJobID == null || sJobID == "" || sJobID.isEmpty())
          {
              m_objErrorInfo = new ErrorInfo(23468,
                      "getCounterJobStatusQuery(): Invalid input param (sJobID)");
              return null;
          }
         
          // Returns the single JOB_STATUS column. Because JOB_ID is UNIQUE there is at most one
          // row, and none when the id is unknown.
          sbQuery.append(String.format("SELECT %s FROM %s WHERE \"%s\" = \"%s\"", "JOB_STATUS",
                          "COUNTER_JOB_INFO", "JOB_ID", escapeDoubleQuotes(sJobID)));
          return sbQuery.toString();
      }
      catch (Exception e)
      {
          m_objErrorInfo = new ErrorInfo(23424, e);
          return null;
      }
  }

  /**
   * Delete query for Delete counter job info.
   * 
   * @param sJobID JobID
   * @return string - Delete query.
   */
  public String getCounterJobDeleteQuery(String sJobID)
  {
      try
      {
          StringBuilder sbQuery = new StringBuilder();
          
          if (sJobID == null || sJobID == "" || sJobID.isEmpty())
          {
              m_objErrorInfo = new ErrorInfo(23469,
                      "getCounterJobDeleteQuery(): Invalid input param (sJobID)");
              return null;
          }
         
          // Deletes at most one row because JOB_ID is UNIQUE. An unknown id deletes nothing and
          // raises no error.
          sbQuery.append(String.format("DELETE FROM %s WHERE \"%s\" = \"%s\"",
                          "COUNTER_JOB_INFO", "JOB_ID", escapeDoubleQuotes(sJobID)));
          return sbQuery.toString();
      }
      catch (Exception e)
      {
          m_objErrorInfo = new ErrorInfo(23425, e);
          return null;
      }
   }

  /**
   * Write query for  Set job status.
   * 
   * @param sJobID
   * @param enJobStatus
   * @return string - Write query.
   */
  public String getCounterJobSetStatusQuery(String sJobID, EnCntrJobStatus enJobStatus)
  {
      try
      {
          StringBuilder sbQuery = new StringBuilder();
          
          if (sJobID == null || sJobID == "" || sJobID.isEmpty())
          {
              m_objErrorInfo = new ErrorInfo(23470,
                      "getCounterJobSetStatusQuery(): Invalid input param (sJobID)");
              return null;
          }
         
          // A null status is refused before formatting, because getIndex would otherwise throw and
          // be reported under the exception code.
          if(enJobStatus == null)
          {
              m_objErrorInfo = new ErrorInfo(23471,
                      "getCounterJobSetStatusQuery(): Invalid input param (enJobStatus)");
              return null;
          }

          // Changes only JOB_STATUS and leaves result, schedule and dates untouched. The status
          // index is written as a bare integer.
          sbQuery.append(String.format("UPDATE \"%s\" SET  \"%S\" = %d WHERE \"%S\" = \"%s\"", "COUNTER_JOB_INFO",
          "JOB_STATUS", enJobStatus.getIndex(), "JOB_ID", escapeDoubleQuotes(sJobID)));
          return sbQuery.toString();
      }
      catch (Exception e)
      {
          m_objErrorInfo = new ErrorInfo(23426, e);
          return null;
      }
  }
 
  /**
   * Select query for Counter Job table command by Job ID.
   * 
   * @param sJobID
   *            JobID
   * @return string - Read query.
   */
  public String getCounterJobInfoFromJobIDQuery(String sJobID)
  {
      StringBuilder sbQuery = null;

      try
      {
          sbQuery = new StringBuilder();
          if (sJobID == null || sJobID == "" || sJobID.isEmpty())
          {
            m_objErrorInfo = new ErrorInfo(23472,
                      "getCounterJobInfoFromJobIDQuery(): Invalid input param (sJobID)");
            return null;
          }

          // Returns every column of the job; there is at most one row because JOB_ID is UNIQUE.
          sbQuery.append(String.format(
                    "SELECT * FROM \"%s\" WHERE \"%s\" = \"%s\"",
                    "COUNTER_JOB_INFO",
                    "JOB_ID", escapeDoubleQuotes(sJobID)));
          return sbQuery.toString();
      }
      catch (Exception e)
      {
          m_objErrorInfo = new ErrorInfo(23427, e);
          return null;
      }
  }
  
  /**
   * Update query for Counter Job table command by job id.
   * 
   * @param sJobID                            JobID
   * @param enJobStatus                    Job Status
   * @param enJobRes                      Result status
   * @param dtDonedate                    Done Date
   * @param dtReserveDate                 Reserved date
   * @return string - Update query.
   */
    public String getCounterJobUpdateFromJobIDQuery(String sJobID, EnCntrJobStatus enJobStatus, EnCntrJobResult enJobRes, Date dtDonedate, Date dtReserveDate)
    {
        try
        {
            StringBuilder sbQuery = new StringBuilder();
            
            if (sJobID == null || sJobID == "" || sJobID.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(23473,
                        "getCounterJobUpdateFromJobIDQuery(): Invalid input param (sJobID)");
                return null;
            }

            if(enJobStatus == null)
            {
                m_objErrorInfo = new ErrorInfo(23474,
                        "getCounterJobUpdateFromJobIDQuery(): Invalid input param (enJobStatus)");
                return null;
            }

            if(enJobRes == null)
            {
                m_objErrorInfo = new ErrorInfo(23475,
                        "getCounterJobUpdateFromJobIDQuery(): Invalid input param (enJobRes)");
                return null;
            }

            // Both dates are required in this overload. In the add and full-update queries, a
            // reserved date is optional for periodic types other than Periodic and OneTime.
            if(dtDonedate == null)
            {
                m_objErrorInfo = new ErrorInfo(23476,
                        "getCounterJobUpdateFromJobIDQuery(): Invalid input param (dtDonedate)");
                return null;
            }

            if(dtReserveDate == null)
            {
                m_objErrorInfo = new ErrorInfo(23477,
                        "getCounterJobUpdateFromJobIDQuery(): Invalid input param (dtReserveDate)");
                return null;
            }

            // Records a run outcome: status and result as bare indexes, plus DONE_DATE and
            // RESERVED_DATE as UTC text. The schedule columns are not touched.
            sbQuery.append(String
                    .format("UPDATE \"%s\" SET  \"%S\" = %d, \"%S\" = %d, \"%s\" = \"%s\", \"%s\" = \"%s\" WHERE \"%S\" = \"%s\"",
                            "COUNTER_JOB_INFO",
                            "JOB_STATUS",
                            enJobStatus.getIndex(),
                            "JOB_RESULT",
                            enJobRes.getIndex(),
                            "DONE_DATE",
                            convertDateToString(dtDonedate),
                            "RESERVED_DATE",
                            convertDateToString(dtReserveDate),
                            "JOB_ID",
                            escapeDoubleQuotes(sJobID)));
            
            return sbQuery.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23428, e);
            return null;
        }
    }

  /**
   * Select query for Counter Job table command by Device ID.
   * 
   * @param sDeviceID
   *            Device ID
   * @return string - Read query.
   */
    public String getCounterJobInfoFromDeviceIDQuery(String sDeviceID)
    {
        StringBuilder sbQuery = null;
  
        try
        {
            sbQuery = new StringBuilder();
            // The device id must be non-empty. The match is exact, so jobs whose DEVICE_ID is NULL
            // never appear in this result.
            if (sDeviceID == null || sDeviceID == "" || sDeviceID.isEmpty())
            {
              m_objErrorInfo = new ErrorInfo(23478,
                        "getCounterJobInfoFromDeviceIDQuery(): Invalid input param (sDeviceID)");
              return null;
            }

            // Build the Query
            sbQuery.append(String.format("SELECT * FROM \"%s\" WHERE \"%s\" = \"%s\"",
                    "COUNTER_JOB_INFO", "DEVICE_ID", escapeDoubleQuotes(sDeviceID)));
            return sbQuery.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23429, e);
            return null;
        }
    }

    /**
     * Count query for Counter Job table command (jobs other than quick jobs).
     *
     * @return string - Read query.
     */
    public String getCounterJobCountQuery()
    {
        StringBuilder sbQuery = null;
  
        try
        {
            // Excludes quick jobs by comparing PERIODIC_TYPE with the Quick index, so ROW_COUNT
            // counts only non-quick rows. PERIODIC_TYPE is NOT NULL, so no row escapes the
            // comparison through a NULL.
            sbQuery = new StringBuilder();

            // Query for count of non-quick entries
            sbQuery.append(String.format("SELECT Count(*) AS \"%s\" FROM \"%s\" WHERE \"%s\" != %d", "ROW_COUNT",
                    "COUNTER_JOB_INFO", "PERIODIC_TYPE", EnCntrJobPeriodicType.Quick.getIndex()));
            return sbQuery.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23430, e);
            return null;
        }
    }

    /**
     * Query for counter job latest ID.
     * 
     * @return string - Read query.
     */
    public String getCounterJobLatestIDQuery()
    {
        StringBuilder sbQuery = null;

        try
        {
            sbQuery = new StringBuilder();

            // SQLITE_SEQUENCE is SQLite's internal table recording the largest id ever issued for
            // each AUTOINCREMENT table. It keeps that value after rows are deleted, and it has no
            // row for COUNTER_JOB_INFO until the first insert, in which case this query returns
            // nothing.
            sbQuery.append(String.format("SELECT SEQ FROM SQLITE_SEQUENCE WHERE NAME = \"%s\"",
                    "COUNTER_JOB_INFO"));
            return sbQuery.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23574, e);
            return null;
        }
    }

    /**
     * Reset query for delete periodic counterJob
     * 
     * @param    bClearQuickOneTime       if true should clean all job
     * @return string - reset query.
     */
    public String getCounterJobResetQuery(boolean bClearQuickOneTime)
    {
        try
        {
            String sQuery = "";

            // When false, keeps rows whose PERIODIC_TYPE equals either of the two quoted literals
            // in the NOT IN list and deletes the rest; affinity converts the literals for the
            // INTEGER comparison. When true, every job is deleted.
            if (!bClearQuickOneTime)
            {

                sQuery +=
                        String.format("DELETE FROM \"%s\" WHERE \"%s\" NOT IN ( '1', '9' )",
                                "COUNTER_JOB_INFO",
                                "PERIODIC_TYPE");

            }
            else
            {
                sQuery += String.format("DELETE FROM \"%s\"", "COUNTER_JOB_INFO");

            }
            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23698, e);
            return null;
        }
    }

    /**
     * Create query for create Fix OldData Table Query table command
     * 
     * @return string - create query for Fix Old Data table command
     */
    public String createFixOldDataTableQuery()
    {
        try
        {
            String sQuery = "";

            // PROCESS_NAME is UNIQUE, so INSERT OR REPLACE can key on it. PROCESS_EXECUTION_DATE
            // starts NULL, and a NULL or empty date is what the pending-only select treats as not
            // yet executed.
            sQuery += String.format("CREATE TABLE %s (%s %s %s %s, %s %s %s %s, %s %s %s %s)",
                    "FIX_OLD_DATA",
                    "ID", "INTEGER",
                    "PRIMARY KEY AUTOINCREMENT", "NOT NULL",
                    "PROCESS_NAME", "TEXT",
                    "UNIQUE", "NOT NULL",
                    "PROCESS_EXECUTION_DATE", "TEXT", "",
                    "");

            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23705, e);
            return null;
        }
    }

    /**
     * Insert query for Fix OldData.
     * 
     * @param ensetFixOldData
     *            EnumSet<EnFixOldData>
     * @return string - Write query.
     */
    public String getFixOldDataProcessInsertQuery(EnumSet<EnFixOldData> ensetFixOldData)
    {
        try
        {
            String sQuery = "";

            StringBuilder sbValues = new StringBuilder();

            // Null and empty sets are refused because no VALUES rows would remain.
            if (ensetFixOldData == null || ensetFixOldData.size() <= 0)
            {
                m_objErrorInfo =
                        new ErrorInfo(23706,
                                "getFixOldDataInsertQuery(): Invalid input param (ensetFixOldData)");
                return null;
            }

            String sPrefix = "";

            // Iterate through enum Process List values
            for (EnFixOldData enFixOldData : ensetFixOldData)
            {
                // The prefix starts empty and becomes a comma after the first row, so n processes
                // give n rows with n-1 separators. EnumSet iterates in declaration order, and each
                // row's key is the value's getName().
                sbValues.append(sPrefix);
                sPrefix = ", ";
                sbValues.append(String.format("(\"%s\")", enFixOldData.getName()));
            }

            // OR REPLACE on the UNIQUE PROCESS_NAME makes SQLite delete the old row and insert a
            // fresh one. A process already present gets a new ID and its PROCESS_EXECUTION_DATE
            // becomes NULL, which marks it pending again.
            sQuery += String.format("INSERT OR REPLACE INTO \"%s\" (\"%s\") VALUES %s",
                    "FIX_OLD_DATA",
                    "PROCESS_NAME",
                    sbValues.toString());

            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23707, e);
            return null;
        }
    }

    /**
     * get process list select query.
     * 
     * @param bOnlyNotExecutedProcess
     *            true - select only processes not yet executed
     * @return - select query.
     */
    public String getFixOldDataProcessListSelectQuery(boolean bOnlyNotExecutedProcess)
    {
        try
        {
            StringBuilder sbQuery = new StringBuilder();
           
            sbQuery.append(String.format("SELECT %s FROM %s", "PROCESS_NAME",
                    "FIX_OLD_DATA"));

            // With the flag set, only names whose execution date is NULL or empty are returned.
            // Without it, every stored name is returned.
            if (bOnlyNotExecutedProcess)
            {
                sbQuery.append(String.format(" WHERE %s IS NULL OR %s = \"%s\"", "PROCESS_EXECUTION_DATE",
                    "PROCESS_EXECUTION_DATE", ""));
            }

            return sbQuery.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23708, e);
            return null;
        }
    }

    /**
     * get fix old data process Update query.
     * 
     * @param ensetFixOldDataProcess
     *            process List
     * @return string - update query.
     */
    public String getFixOldDataProcessListUpdateQuery(EnumSet<EnFixOldData> ensetFixOldDataProcess)
    {
        try
        {
            String sQuery = "";

            StringBuilder objValues = new StringBuilder();
           
            // Null and empty sets are refused because an empty OR chain would leave the WHERE
            // clause with no condition.
            if (ensetFixOldDataProcess == null || ensetFixOldDataProcess.size() <= 0)
            {
                m_objErrorInfo =
                        new ErrorInfo(23709,
                                "getFixOldDataProcessListUpdateQuery(): Invalid input param (ensetFixOldData)");
                return null;
            }

            String sPrefix = "";

            // Iterate through enum Process List values
            for (EnFixOldData enFixOldData : ensetFixOldDataProcess)
            {
                // Builds an OR chain that matches PROCESS_NAME against each value's toString(),
                // single-quoted. For example, two processes give PROCESS_NAME = 'A' OR
                // PROCESS_NAME = 'B', and one statement stamps them all.
                objValues.append(sPrefix);
                sPrefix = " OR ";
                objValues.append(String.format("%s = '%s'", "PROCESS_NAME", enFixOldData.toString()));
            }

            // The stamp is the current moment converted to UTC text by convertDateToString, the
            // same format as the counter job dates.
            Date dtNow = new Date();

            // Convert date to string
            String sDate = convertDateToString(dtNow);

            // Build the query
            sQuery += String.format("UPDATE %s SET %s = '%s' WHERE %s",
                    "FIX_OLD_DATA",
                    "PROCESS_EXECUTION_DATE", sDate, objValues.toString());

            return sQuery;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23710, e);
            return null;
        }
    }

    /**
     * Joins day-of-month numbers with commas and no spaces; for example [1, 15, 31] gives 1,15,31.
     * A null or empty list gives an empty string, which is what JOB_DATE then stores. Returns null
     * only if appending throws, after recording 23431.
     */
    private String getJobDate(List<Short> listJobDate)
    {
        try
        {
            StringBuilder sbBuilder = new StringBuilder();

            if (listJobDate != null && listJobDate.size() > 0)
            {
                for (int nCount = 0; nCount < listJobDate.size(); nCount++)
                {
                    sbBuilder.append(listJobDate.get(nCount));
                    if (nCount != listJobDate.size() - 1)
                    {
                        sbBuilder.append(",");
                    }
                }
            }

            return sbBuilder.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23431, e);
            return null;
        }
    }

    // Convert week index to integer value
   private String getJobWeek(List<EnCntrJobScheduleDay> listJobWeek)
    {
        try
        {
            // Joins weekday indexes the same way as getJobDate; for example two days with indexes
            // 1 and 5 give 1,5. A null element makes getIndex throw, which yields null with code
            // 23432.
            StringBuilder sbJobWeek = new StringBuilder();

            if (listJobWeek != null && listJobWeek.size() > 0)
            {
                for (int nCount = 0; nCount < listJobWeek.size(); nCount++)
                {
                    sbJobWeek.append(listJobWeek.get(nCount).getIndex());
                    if (nCount != listJobWeek.size() - 1)
                    {
                        sbJobWeek.append(",");
                    }
                }
            }
            return sbJobWeek.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23432, e);
            return null;
        }
    }

    /**
     * Convert date to string
     *
     * @param dtDate
     *            Date
     * @return string
     */
    private String convertDateToString(Date dtDate)
    {
        // Forces UTC before formatting so stored dates do not depend on the machine's zone. A null
        // date yields an empty string, which is how optional date columns are written.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        if (dtDate != null)
        {

            return dateFormat.format(dtDate);
        }
        else
        {
            return "";
        }
    }

    /**
     * Convert time to string
     *
     * @param dtTime
     *            Date
     * @return string
     */
    private String convertTimeToString(Date dtTime)
    {


        // Null yields an empty string. Otherwise the result is the hour and minute on a 24-hour
        // clock in the formatter's zone.
        if (dtTime != null)
        {

            return dateFormatTime.format(dtTime);
        }
        else
        {
            return "";
        }
    }

    /**
     * Double embedded double quotes so that the value stays one quoted SQL literal
     *
     * @param value
     *            value placed inside double quotes
     * @return string (null if value is null)
     */
    private String escapeDoubleQuotes(Object value)
    {
        // Values go inside double quotes, which SQLite reads as a string literal when no column
        // has that name. Doubling each embedded quote keeps the value a single token; for example
        // ab"c becomes ab""c. Null is returned as null, and any other object is converted with
        // toString first.
        if (value == null)
        {
            return null;
        }
        return value.toString().replace("\"", "\"\"");
    }

    /**
     * Create query for temporary Search Device List table command
     * 
     * @return string - create query for temporary Search Device List  table command
     */
    public String getTempDeviceSearchListTableQuery()
    {
        StringBuilder query = null;
        try
        {
            query = new StringBuilder();
            // Fourteen columns keyed by IP_ADDRESS, so each address appears at most once. Port,
            // SNMP_COMM_TYPE, EXPIRY_DATE, STATUS and SETTING_UPDATED are required. Every SNMP
            // credential column may be NULL.
            query.append(String.format(
                    "CREATE TABLE %s ( %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s)",
                    "TEMP_DEV_SEARCH_ADDRESS_LIST",
                    "IP_ADDRESS", "TEXT", "PRIMARY KEY", "NOT NULL",
                    "SNMP_PORT_NO", "INTEGER", "", "NOT NULL",
                    "SNMP_COMM_TYPE", "INTEGER", "", "NOT NULL",
                    "SNMPV1_COMMUNITY_NAME", "TEXT", "", "",
                    "SNMPV3_USER_NAME", "TEXT", "", "",
                    "SNMPV3_CONTEXT_NAME", "TEXT", "", "",
                    "SNMPV3_SECURITY_LEVEL", "INTEGER", "", "",
                    "SNMPV3_AUTH_PROTOCOL", "INTEGER", "", "",
                    "SNMPV3_AUTH_PASSWORD", "TEXT", "", "",
                    "SNMPV3_PRIVACY_PROTOCOL", "INTEGER", "", "",
                    "SNMPV3_PRIVACY_PASSWORD", "TEXT", "", "",
                    "EXPIRY_DATE", "TEXT", "", "NOT NULL",
                    "STATUS", "INTEGER", "", "NOT NULL",
                    "SETTING_UPDATED", "INTEGER", "", "NOT NULL"));
            
            return query.toString();
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23863, e);
            return null;
        }
    }

    /**
     * Select query for temporary Search Device List table command.
     * 
     * @param individualIPsearchStatus statuses to select (null, empty or containing None - select all)
     * @return string - Select query.
     */
    public String getTempDeviceSearchListInfoQuery(EnumSet<EnIndividualIPSearchStatus> individualIPsearchStatus)
    {
        String query = "";
        try
        {
            // A null or empty set, or any set containing None, selects every row, so None acts as
            // "all statuses" rather than a status to match.
            if (individualIPsearchStatus == null || individualIPsearchStatus.size() <= 0 ||
                individualIPsearchStatus.contains(EnIndividualIPSearchStatus.None))
            {
                query += String.format("SELECT * FROM \"%s\" ORDER BY \"%s\" ASC",
                        "TEMP_DEV_SEARCH_ADDRESS_LIST", "STATUS");
            }
            else
            {                                
                StringBuilder values = new StringBuilder();
                // Iterate through search status values
                String operator = "";
                // Adds one equality per status, joined with OR, in EnumSet declaration order. For
                // example, statuses with indexes 2 and 3 give "STATUS" = '2' OR "STATUS" = '3',
                // and affinity lets the quoted numbers match the INTEGER column. Results are
                // sorted by STATUS in both branches.
                for (EnIndividualIPSearchStatus status : individualIPsearchStatus)
                {
                    values.append(operator);
                    operator = " OR ";
                    values.append(String.format("\"%s\" = '%d'", "STATUS", status.getIndex()));
                } 
                query = String.format("SELECT * FROM \"%s\" WHERE %s ORDER BY \"%s\" ASC",
                        "TEMP_DEV_SEARCH_ADDRESS_LIST", values.toString(), "STATUS");
            }
            return query;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(23864, e);
            return null;
        }
    }

    /**
     * Update query for IP status command.
     * 
     * @param ipAddress - search address
     * @param individualIPsearchStatus - Updated search status.
     * @return - update query.
     */
    public String getTempDeviceSearchInfoStatusUpdateQuery(String ipAddress, EnIndividualIPSearchStatus individualIPsearchStatus)
    {
        try
        {
            // A null or empty address is refused. Otherwise the address is escaped and
            // double-quoted for the match.
            if (ipAddress == null || ipAddress.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(23867,
                        "getTempDeviceSearchInfoStatusUpdateQuery(): Input parameter is invalid (ipAddress)...");
                return null;
            }

            // None is refused as a target status, in keeping with its "all statuses" role in
            // getTempDeviceSearchListInfoQuery.
            if (individualIPsearchStatus == null || individualIPsearchStatus.equals(EnIndividualIPSearchStatus.None))
            {
                m_objErrorInfo = new ErrorInfo(23876,
                        "getTempDeviceSearchInfoStatusUpdateQuery(): Input parameter is invalid (indivdiualIPsearchStatus)...");
                return null;
            }

            // Updates at most one row because IP_ADDRESS is the primary key. An unknown address
            // changes nothing and raises no error.
            return String.format("UPDATE \"%s\" SET \"%s\" = %d WHERE \"%s\" = \"%s\"", 
                    "TEMP_DEV_SEARCH_ADDRESS_LIST",
                    "STATUS",
                    individualIPsearchStatus.getIndex(), 
                    "IP_ADDRESS", 
                    escapeDoubleQuotes(ipAddress));
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23868, ex);
            return null;
        }
    }
}
