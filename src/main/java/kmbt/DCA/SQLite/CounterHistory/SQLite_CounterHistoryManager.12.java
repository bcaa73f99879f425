/*
 * Loads device counter-history records from the COUNTER_HISTORY_RANGE_INFO table of an SQLite
 * connection and maps each row into a DeviceCnterInfo that holds the total counter, TC unit, last
 * update date and seven start/end history periods. getDeviceList reads every row and returns an
 * empty list when the table is absent. getDeviceInfo reads one device by ID, and it first creates
 * the table and its index when they are missing. Both methods build their SQL through
 * SQLite_COUNTERHISTORY, parse date text with UTCDateTimeAdapter and trace each query. On failure
 * they return null and leave the reason in the shared m_objErrorInfo field.
 */
package kmbt.DCA.SQLite.CounterHistory;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.HistoryPeriodData;
import kmbt.DCA.File.XmlAdapters.UTCDateTimeAdapter;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.TcpIpComm.DataType;

/**
 * SQLite counter history manager. Reads device counter records from the database,
 * or looks up a single device, creating the range table when it is missing, and
 * fills in each device's counter, size, eco, supply, status, ROM and option
 * history periods.
 */
public class SQLite_CounterHistoryManager {
    /**
     * Holds the last failure recorded by either method, whether it was built here with a numeric
     * code or copied from a helper. Both methods write it only on failure and never reset it, so
     * after a successful call it can still hold an older error; callers should check the return
     * value before they read it.
     */
    private ErrorInfo m_objErrorInfo;

    /**
    Name: getDeviceList
    Description: This function is used to get the all device information from the
                COUNTER_HISTORY_RANGE_INFO table.
    Parameter(s)
       objConnect: Holds database connection object.(Input Parameter)
    Return Value:
       Returns list of DeviceCnterInfo (empty if the table does not exist), or null on error.
    */
    private List<DeviceCnterInfo> getDeviceList(Connection objConnect) throws SQLException {
        // The statement is declared outside both try blocks so the finally clause can close it on
        // every exit path. Closing the statement also closes the ResultSet it produced, which is
        // why the ResultSet is never closed on its own.
        Statement objStmt = null;
        ResultSet objResultSet;
        String sQuery = "";
        SQLite_COUNTERHISTORY objSQliteCreator = null;
        DeviceCnterInfo objDeviceCntrInfo;
        List<DeviceCnterInfo> lstDeviceCounterInfo;
        String sDeviceID;
        String sTCCntrStartDate, sTCCntrEndDate;
        String sSizeCntrStartDate, sLastUpdateDate, sSizeCntrEndDate;
        String sEcoCntrStartDate, sEcoCntrEndDate;
        String sSupplyCntrStartDate, sSupplyCntrEndDate;
        String sDevStatusCntrStartDate, sDevStatusCntrEndDate;
        String sROMVersionStartDate, sROMVersionEndDate;
        String sOptionStartDate, sOptionEndDate;

        HistoryPeriodData objHistoryPeriodData;
        HistoryPeriodData objSizePeriodData;
        HistoryPeriodData objEcoCntrHistoryPeriod;
        HistoryPeriodData objSupplyCntrHistoryPeriod;
        HistoryPeriodData objDevStatusHistory;
        HistoryPeriodData objROMVersionData;
        HistoryPeriodData objOptionData;

        UTCDateTimeAdapter objTimeAdapter = null;
        
        try
        {            
            // These helpers are created before the connection is checked, so a null connection
            // still costs three allocations before the method returns with error 23377.
            objSQliteCreator = new SQLite_COUNTERHISTORY();
            
            objTimeAdapter = new UTCDateTimeAdapter();
            
            DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
            
            // A null connection is reported through m_objErrorInfo with code 23377 instead of an
            // exception, and the caller sees only a null return.
            if(objConnect == null)
            {
                m_objErrorInfo = new ErrorInfo(23377, "getDeviceList - Invalid Function Argument(objConnect)");
                return null;
            }
            
            try{
                
                // isTableExist returns false both when the table is absent and when the check
                // itself failed. The helper's error info tells the two apart: when it is set, the
                // call is a failure and returns null. When it is not set, the table simply has no
                // data yet and the method returns an empty list, so callers can tell "no devices"
                // (empty) from "error" (null).
                if(objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_HISTORY_RANGE_INFO") == false) {
                    
                    if(objDCASQLiteUtility.getErrorInfo() != null) {
                        
                        m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                        return null;
                    }
                    else {
                        // No need to proceed further. This function is get list
                        return new ArrayList<DeviceCnterInfo>();
                    }
                }
                
                // The select statement comes from SQLite_COUNTERHISTORY and reads the whole range
                // table. A null return means the builder failed, and its own error info is copied
                // here.
                sQuery = objSQliteCreator.getCounterHistDeviceRangeQuery();
                
                if(sQuery == null) {

                    // The rollback discards any work the caller has pending on this connection. If
                    // the connection is in auto-commit mode, JDBC's rollback throws SQLException,
                    // and the outer catch then records it as error 23313.
                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                    
                    // Rollback the transaction
                    objConnect.rollback();
                    return null;
                }

                // The full query text is traced under the SQLITE tag before it runs, so a failing
                // statement can be matched to its log entry.
                DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-getDeviceList()-getCounterHistDeviceRangeQuery: Query: " + sQuery);
                
                objStmt = objConnect.createStatement();
                
                objResultSet = objStmt.executeQuery(sQuery);
                
                // This null check is a guard that sets error 23336; executeQuery normally throws
                // rather than returning null.
                if(objResultSet == null) {
                    
                    m_objErrorInfo = new ErrorInfo(23336, "Invalid result set. ((objResultSet == null)");
                    return null;
                }
                
                // The list is created only after the query succeeded, so every row in the result
                // becomes exactly one entry in the same order, with no de-duplication by
                // DEVICE_ID.
                lstDeviceCounterInfo =  new ArrayList<DeviceCnterInfo>() ;
                while(objResultSet.next()){
                    
                    objDeviceCntrInfo = new DeviceCnterInfo();

                    // Get Device ID
                    sDeviceID = objResultSet.getString("DEVICE_ID");
                    objDeviceCntrInfo.setDeviceID(sDeviceID);
                    
                    // JDBC getLong returns 0 for an SQL NULL, so TC is never null here. A row with
                    // no counter value reads as 0, not as missing.
                    Long nTC = objResultSet.getLong("TC");
                    objDeviceCntrInfo.setTC(nTC);
                    
                    // TC_UNIT is read as a generic object and parsed from its text, so it works
                    // whether SQLite stored it as an integer or as text. For example, a stored 3
                    // or "3" gives 3. A null or empty value leaves the unit unset. Text such as
                    // "3.0" makes parseInt throw NumberFormatException, which the outer catch
                    // turns into error 23313 and a null list for the whole call.
                    Object objValue= objResultSet.getObject("TC_UNIT");
                    if(objValue != null && !objValue.toString().isEmpty()){
                        objDeviceCntrInfo.setTCUnit(Integer.parseInt(objValue.toString()));
                    }
                    
                    // LAST_UPDATE_DATE
                    sLastUpdateDate = objResultSet.getString("LAST_UPDATE_DATE");
                    // Dates are stored as text and converted by UTCDateTimeAdapter.unmarshal. A
                    // null or empty column leaves the date unset instead of being parsed. Any
                    // parse failure escapes to the outer catch and aborts the whole list, not just
                    // this row.
                    if(sLastUpdateDate != null && !sLastUpdateDate.isEmpty()) {
                        
                        objDeviceCntrInfo.setLastUpdateDate(objTimeAdapter.unmarshal(sLastUpdateDate));
                    }
                    
                    // Get Total Counter History Start Date
                    objHistoryPeriodData = new HistoryPeriodData();
                    
                    // In this method the total counter period is always attached to the device,
                    // even when both dates are missing. In that case it is an empty
                    // HistoryPeriodData, not null. getDeviceInfo instead stores null unless both
                    // dates are present.
                    sTCCntrStartDate = objResultSet.getString("TOTAL_COUNTER_START_TIME");
                    if(sTCCntrStartDate != null && !sTCCntrStartDate.isEmpty()) {

                        objHistoryPeriodData.setStartDate(objTimeAdapter.unmarshal(sTCCntrStartDate));	
                    }
                    
                    // Get Total Counter History End Date
                    sTCCntrEndDate = objResultSet.getString("TOTAL_COUNTER_END_TIME");
                    if(sTCCntrEndDate != null && !sTCCntrEndDate.isEmpty()) {
                        
                        objHistoryPeriodData.setEndDate(objTimeAdapter.unmarshal(sTCCntrEndDate));		
                    }
                    
                    // Set Total Counter History Period
                    objDeviceCntrInfo.setTotalCntrHistPeriod(objHistoryPeriodData);
                    
                    // Get Size Counter History Start Date
                    objSizePeriodData = new HistoryPeriodData();
                    
                    // The size period follows the same rule as the total period: it is always
                    // attached, and each missing date stays unset on the object.
                    sSizeCntrStartDate = objResultSet.getString("SIZE_COUNTER_START_TIME");
                    if(sSizeCntrStartDate != null && !sSizeCntrStartDate.isEmpty()) {
                            
                        objSizePeriodData.setStartDate(objTimeAdapter.unmarshal(sSizeCntrStartDate));	
                    }

                    sSizeCntrEndDate =objResultSet.getString("SIZE_COUNTER_END_TIME");
                    if(sSizeCntrEndDate != null && !sSizeCntrEndDate.isEmpty()) {

                        objSizePeriodData.setEndDate(objTimeAdapter.unmarshal(sSizeCntrEndDate));		
                    }
                    
                    // Set Size Counter History Period
                    objDeviceCntrInfo.setSizeCntrHistPeriod(objSizePeriodData);
                    
                    // Get Eco Counter History Start Date
                    objEcoCntrHistoryPeriod = new HistoryPeriodData();
                    
                    // The eco period is always attached here as well, even when neither date
                    // column has a value.
                    sEcoCntrStartDate = objResultSet.getString("ECO_COUNTER_START_TIME");
                    if(sEcoCntrStartDate != null && !sEcoCntrStartDate.isEmpty()) {
                            
                        objEcoCntrHistoryPeriod.setStartDate(objTimeAdapter.unmarshal(sEcoCntrStartDate));
                    }
                    
                    // Get Eco Counter History End Date
                    sEcoCntrEndDate = objResultSet.getString("ECO_COUNTER_END_TIME");
                    if(sEcoCntrEndDate != null && !sEcoCntrEndDate.isEmpty()) {

                        objEcoCntrHistoryPeriod.setEndDate(objTimeAdapter.unmarshal(sEcoCntrEndDate));
                    }
                    
                    // Set Eco Counter History Period
                    objDeviceCntrInfo.setEcoCntrHistoryPeriod(objEcoCntrHistoryPeriod);
                    
                    // Get Supply Counter History Start Date
                    objSupplyCntrHistoryPeriod = new HistoryPeriodData();
                    
                    // The supply period is always attached, with only the dates that are present
                    // filled in.
                    sSupplyCntrStartDate = objResultSet.getString("SUPPLY_COUNTER_START_TIME");
                    if(sSupplyCntrStartDate != null && !sSupplyCntrStartDate.isEmpty()) {
                            
                        objSupplyCntrHistoryPeriod.setStartDate(objTimeAdapter.unmarshal(sSupplyCntrStartDate));
                    }
                    
                    // Get Supply Counter History End Date
                    sSupplyCntrEndDate = objResultSet.getString("SUPPLY_COUNTER_END_TIME");
                    if(sSupplyCntrEndDate != null && !sSupplyCntrEndDate.isEmpty()) {

                        objSupplyCntrHistoryPeriod.setEndDate(objTimeAdapter.unmarshal(sSupplyCntrEndDate));
                    }
                    
                    // Set Supply Counter History Period
                    objDeviceCntrInfo.setSupplyCntrHistoryPeriod(objSupplyCntrHistoryPeriod);
                    
                    // Get Device Status History Start Date
                    objDevStatusHistory = new HistoryPeriodData();
                    
                    // The device status alert period is always attached in this method.
                    // getDeviceInfo replaces it with null when either date is absent.
                    sDevStatusCntrStartDate = objResultSet.getString("DEVICE_STATUS_ALERT_START_TIME");
                    if(sDevStatusCntrStartDate != null && !sDevStatusCntrStartDate.isEmpty()) {
                            
                        objDevStatusHistory.setStartDate(objTimeAdapter.unmarshal(sDevStatusCntrStartDate));
                    }
                    
                    // Get Device Status History End Date
                    sDevStatusCntrEndDate = objResultSet.getString("DEVICE_STATUS_ALERT_END_TIME");
                    if(sDevStatusCntrEndDate != null && !sDevStatusCntrEndDate.isEmpty()) {

                        objDevStatusHistory.setEndDate(objTimeAdapter.unmarshal(sDevStatusCntrEndDate));
                    }
                    
                    // Set Device Status History Period
                    objDeviceCntrInfo.setDevStatusHistory(objDevStatusHistory);
                    
                    // Get Device ROM Version History Start Date
                    objROMVersionData = new HistoryPeriodData();
                    
                    sROMVersionStartDate = objResultSet.getString("ROM_VERSION_START_DATE");
                    if(sROMVersionStartDate != null && !sROMVersionStartDate.isEmpty()) {
                            
                        objROMVersionData.setStartDate(objTimeAdapter.unmarshal(sROMVersionStartDate));
                    }
                    
                    // Get Device ROM Version History End Date
                    sROMVersionEndDate = objResultSet.getString("ROM_VERSION_END_DATE");
                    if(sROMVersionEndDate != null && !sROMVersionEndDate.isEmpty()) {

                        objROMVersionData.setEndDate(objTimeAdapter.unmarshal(sROMVersionEndDate));
                    }
                    
                    // Unlike the five periods above, the ROM version period is kept only when both
                    // dates parsed. For example, a start date with an empty ROM_VERSION_END_DATE
                    // gives a null ROM period, not a half-filled one.
                    if(objROMVersionData.getStartDate() != null && objROMVersionData.getEndDate() != null) {
                        // Set Device ROM Version History Period
                        objDeviceCntrInfo.setDevROMHistoryPeriod(objROMVersionData);
                    }
                    else {
                        objDeviceCntrInfo.setDevROMHistoryPeriod(null);
                    }
                    
                     // Get Option History Start Date
                    objOptionData = new HistoryPeriodData();
                    
                    sOptionStartDate = objResultSet.getString("OPTION_INFO_START_DATE");
                    if(sOptionStartDate != null && !sOptionStartDate.isEmpty()) {
                            
                        objOptionData.setStartDate(objTimeAdapter.unmarshal(sOptionStartDate));
                    }
                    
                    // Get Option History End Date
                    sOptionEndDate = objResultSet.getString("OPTION_INFO_END_DATE");
                    if(sOptionEndDate != null && !sOptionEndDate.isEmpty()) {

                        objOptionData.setEndDate(objTimeAdapter.unmarshal(sOptionEndDate));
                    }				
                    
                    // The option period uses the same rule as the ROM period: both dates must be
                    // present, or the device gets null.
                    if(objOptionData.getStartDate() != null && objOptionData.getEndDate() != null) {
                        // Set Option History Period
                        objDeviceCntrInfo.setDevOptionHistoryPeriod(objOptionData);
                    }
                    else {
                        objDeviceCntrInfo.setDevOptionHistoryPeriod(null);
                    }
                    
                    // Each device object is new per row, so list entries never share period
                    // objects. They do share the single objTimeAdapter used for parsing.
                    lstDeviceCounterInfo.add(objDeviceCntrInfo);
                }
                
                // Close the statement
                objStmt.close();
                // Clearing the reference after an explicit close stops the finally clause from
                // closing the statement a second time.
                objStmt = null;
                
                return lstDeviceCounterInfo;
            }
            catch(SQLException ex){
                
                // Re throw
                throw ex;
            }	
        }
        catch (Exception ex) {

            // This handler also catches the SQLException rethrown by the inner catch, as well as
            // parse and unmarshal failures. So in practice every failure inside the try reaches
            // the caller as a null return with error 23313, not as a thrown exception.
            m_objErrorInfo = new ErrorInfo(23313, ex);
            return null;
        }
        finally {

            // The statement is still open here only on paths that returned early after it was
            // created, such as a null ResultSet, or on paths that threw. A failure while closing
            // it is ignored so that it cannot replace the result or error already decided.
            if(objStmt != null) {
                // Release the statement
                try {
                    objStmt.close();
                    objStmt = null;
                }
                catch(SQLException ex)
                {	
                }
            }
        }
    }
    
     /**
    Name: getDeviceInfo
    Description: This function is used to get the device record from the
                COUNTER_HISTORY_RANGE_INFO table.
    Parameter(s)
       objConnect: Holds database connection object.(Input Parameter)
       sDeviceID: Holds device ID(Input Parameter).
       bDevExist: To hold whether the device already exists in the table or not (output Parameter)
    Return Value:
       Returns DeviceCnterInfo if given device already there otherwise returns null.
    */
    private DeviceCnterInfo getDeviceInfo(Connection objConnect, String sDeviceID,DataType<Boolean>bDevExist) throws SQLException {
        // The statement is kept outside the try blocks for the same reason as in getDeviceList:
        // the finally clause must be able to close it.
        Statement objStmt = null;
        ResultSet objResultSet;
        String sQuery = "", sDeviceLocalID = "";
        String sCreateIndexQuery = "";
        SQLite_COUNTERHISTORY objSQliteCreator = null;
        DeviceCnterInfo objDeviceCnterInfo = null;
        Object objValue;
        String sTCCntrStartDate, sTCCntrEndDate;
        String sSizeCntrStartDate, sSizeCntrEndDate, sLastUpdateDate;
        String sEcoCntrStartDate, sEcoCntrEndDate;
        String sSupplyCntrStartDate, sSupplyCntrEndDate;
        String sDevStatusCntrStartDate, sDevStatusCntrEndDate;
        String sROMVersionStartDate, sROMVersionEndDate;
        String sOptionStartDate, sOptionEndDate;

        HistoryPeriodData objHistoryPeriodData;
        HistoryPeriodData objSizePeriodData;
        HistoryPeriodData objEcoCntrHistoryPeriod;
        HistoryPeriodData objSupplyCntrHistoryPeriod;
        HistoryPeriodData objDevStatusHistory;
        HistoryPeriodData objROMVersionData;
        HistoryPeriodData objOptionData;

        UTCDateTimeAdapter objTimeAdapter = null;
        
        // bDevExist is set to false first, so the caller's holder reads false on every path that
        // does not find a row, including all error paths. A null bDevExist makes this first call
        // throw NullPointerException, which the outer catch records as error 23314.
        try
        {
            // Set the Default value
            bDevExist.setValue(false);
            
            // The device ID is checked before the connection, so when both are invalid the
            // recorded code is 23371.
            if((sDeviceID == null) || (sDeviceID.isEmpty() == true))
            {
                m_objErrorInfo = new ErrorInfo(23371, "getDeviceInfo - Invalid Function Argument(sDeviceID)");
                // Setting the parameter to null only changes this method's local reference. The
                // caller's holder keeps the false value set on entry, so callers must tell an
                // error apart from "not found" through m_objErrorInfo.
                bDevExist=null;
                return null;
            }
            
            if(objConnect == null)
            {
                m_objErrorInfo = new ErrorInfo(23378, "getDeviceInfo - Invalid Function Argument(objConnect)");
                bDevExist=null;
                return null;
            }
            
            objSQliteCreator = new SQLite_COUNTERHISTORY();
            
            objTimeAdapter = new UTCDateTimeAdapter();
            
            DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
            
            try {

                // In contrast to getDeviceList, a missing table is created here, together with its
                // index, so a lookup on a fresh database leaves the table in place. The query then
                // finds no row and returns null with bDevExist false.
                if(objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_HISTORY_RANGE_INFO") == false) {
                    
                    if(objDCASQLiteUtility.getErrorInfo() != null) {
                        
                        m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                        bDevExist=null;
                        return null;
                    }
                    else {
                        // Create Table
                        sQuery = objSQliteCreator.createCounterHistoryRangeTableQurey();
                        
                        // Both the table and the index statements are built before either one
                        // runs. A failure to build either statement therefore returns before
                        // anything is created in the database.
                        if(sQuery == null){
                        
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            bDevExist=null;
                            return null;
                        }

                        DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-getDeviceInfo()-createCounterHistoryRangeTableQurey: Query: " + sQuery);
                        
                        // Create Table Index
                        sCreateIndexQuery = objSQliteCreator.createCounterHistoryRangeIndexQuery();
                        
                        if(sCreateIndexQuery == null) {

                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            bDevExist=null;
                            return null;
                        }

                        DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-getDeviceInfo()-createCounterHistoryRangeIndexQuery: Query: " + sCreateIndexQuery);
                        
                        // Create the table in the database
                        if(objDCASQLiteUtility.createTable(objConnect, sQuery) == false) {

                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            
                            // Rollback the transaction
                            objConnect.rollback();
                            bDevExist=null;
                            return null;
                        }
                        
                        // Create the index
                        if(objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery) == false) {

                            // If the index creation fails, the table created just before it is
                            // part of the same rollback. Whether it is really undone depends on
                            // the connection's transaction mode and on how createTable executes
                            // its statement.
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            
                            // Rollback the transaction
                            objConnect.rollback();
                            bDevExist=null;
                            return null;
                        }				
                    }
                }

                // The device ID goes to the query builder, and the builder alone decides how it is
                // placed into the SQL text. A null query means the builder failed.
                sQuery = objSQliteCreator.getCounterHistDeviceFromDeviceIDQuery(sDeviceID);
                
                if(sQuery == null){
                    
                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                    
                    // Rollback the transaction
                    objConnect.rollback();
                    bDevExist=null;
                    return null;
                }

                DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-getDeviceInfo()-getCounterHistDeviceFromDeviceIDQuery: Query: " + sQuery);

                objStmt = objConnect.createStatement();
                
                objResultSet = objStmt.executeQuery(sQuery);
                
                if(objResultSet == null){
                    // This guard sets error 23337 and mirrors the null-ResultSet check in
                    // getDeviceList.
                    m_objErrorInfo = new ErrorInfo(23337, "Invalid result set. ((objResultSet == null)");
                    bDevExist=null;
                    return null;       
                }
                
                // Only the first matching row is read. If several rows share a DEVICE_ID, the rest
                // are ignored, and their order depends on the query.
                if(objResultSet.next()){
                    
                    objDeviceCnterInfo = new DeviceCnterInfo();
                    
                    // Get Device ID
                    sDeviceLocalID = objResultSet.getString("DEVICE_ID");
                    objDeviceCnterInfo.setDeviceID(sDeviceLocalID);
                    
                    // As in getDeviceList, an SQL NULL in TC reads as 0, and a TC_UNIT value that
                    // cannot be parsed aborts the lookup with error 23314.
                    Long nTC = objResultSet.getLong("TC");
                    objDeviceCnterInfo.setTC(nTC);
                    
                    objValue= objResultSet.getObject("TC_UNIT");
                    if(objValue != null && !objValue.toString().isEmpty()){
                        objDeviceCnterInfo.setTCUnit(Integer.parseInt(objValue.toString()));
                    }
                    
                    // LAST_UPDATE_DATE
                    sLastUpdateDate = objResultSet.getString("LAST_UPDATE_DATE");
                    if(sLastUpdateDate != null && !sLastUpdateDate.isEmpty()) {
                        
                        objDeviceCnterInfo.setLastUpdateDate(objTimeAdapter.unmarshal(sLastUpdateDate));
                    }
                    
                    // Get Total Counter History Start Date
                    objHistoryPeriodData = new HistoryPeriodData();
                    
                    sTCCntrStartDate = objResultSet.getString("TOTAL_COUNTER_START_TIME");
                    if(sTCCntrStartDate != null && !sTCCntrStartDate.isEmpty()) {

                        objHistoryPeriodData.setStartDate(objTimeAdapter.unmarshal(sTCCntrStartDate));	
                    }
                    
                    // Get Total Counter History End Date
                    sTCCntrEndDate = objResultSet.getString("TOTAL_COUNTER_END_TIME");
                    if(sTCCntrEndDate != null && !sTCCntrEndDate.isEmpty()) {
                        
                        objHistoryPeriodData.setEndDate(objTimeAdapter.unmarshal(sTCCntrEndDate));		
                    }
                    
                    // In this method every period is stored only when both its start and end dates
                    // parsed, and otherwise it is null. For example, a TOTAL_COUNTER_START_TIME
                    // with an empty end time gives a null total period here, while getDeviceList
                    // would attach a period with only the start date set.
                    if(objHistoryPeriodData.getStartDate() != null && objHistoryPeriodData.getEndDate() != null) {
                        // Set Total Counter History Period
                        objDeviceCnterInfo.setTotalCntrHistPeriod(objHistoryPeriodData);
                    }
                    else {
                        objDeviceCnterInfo.setTotalCntrHistPeriod(null);
                    }
                    
                    // Get Size Counter History Start Date
                    objSizePeriodData = new HistoryPeriodData();
                    
                    sSizeCntrStartDate = objResultSet.getString("SIZE_COUNTER_START_TIME");
                    if(sSizeCntrStartDate != null && !sSizeCntrStartDate.isEmpty()) {
                            
                        objSizePeriodData.setStartDate(objTimeAdapter.unmarshal(sSizeCntrStartDate));	
                    }

                    sSizeCntrEndDate =objResultSet.getString("SIZE_COUNTER_END_TIME");
                    if(sSizeCntrEndDate != null && !sSizeCntrEndDate.isEmpty()) {

                        objSizePeriodData.setEndDate(objTimeAdapter.unmarshal(sSizeCntrEndDate));		
                    }
                    
                    // The size period is dropped to null unless both SIZE_COUNTER dates are
                    // present.
                    if(objSizePeriodData.getStartDate() != null && objSizePeriodData.getEndDate() != null) {
                        // Set Size Counter History Period
                        objDeviceCnterInfo.setSizeCntrHistPeriod(objSizePeriodData);
                    }
                    else {
                        objDeviceCnterInfo.setSizeCntrHistPeriod(null);
                    }
                    
                    // Get Eco Counter History Start Date
                    objEcoCntrHistoryPeriod = new HistoryPeriodData();
                    
                    sEcoCntrStartDate = objResultSet.getString("ECO_COUNTER_START_TIME");
                    if(sEcoCntrStartDate != null && !sEcoCntrStartDate.isEmpty()) {
                            
                        objEcoCntrHistoryPeriod.setStartDate(objTimeAdapter.unmarshal(sEcoCntrStartDate));
                    }
                    
                    // Get Eco Counter History End Date
                    sEcoCntrEndDate = objResultSet.getString("ECO_COUNTER_END_TIME");
                    if(sEcoCntrEndDate != null && !sEcoCntrEndDate.isEmpty()) {

                        objEcoCntrHistoryPeriod.setEndDate(objTimeAdapter.unmarshal(sEcoCntrEndDate));
                    }

                    // The eco period follows the same both-dates-or-null rule.
                    if(objEcoCntrHistoryPeriod.getStartDate() != null && objEcoCntrHistoryPeriod.getEndDate() != null) {
                        // Set Eco Counter History Period
                        objDeviceCnterInfo.setEcoCntrHistoryPeriod(objEcoCntrHistoryPeriod);
                    }
                    else {
                        objDeviceCnterInfo.setEcoCntrHistoryPeriod(null);
                    }
                    
                    // Get Supply Counter History Start Date
                    objSupplyCntrHistoryPeriod = new HistoryPeriodData();
                    
                    sSupplyCntrStartDate = objResultSet.getString("SUPPLY_COUNTER_START_TIME");
                    if(sSupplyCntrStartDate != null && !sSupplyCntrStartDate.isEmpty()) {
                            
                        objSupplyCntrHistoryPeriod.setStartDate(objTimeAdapter.unmarshal(sSupplyCntrStartDate));
                    }
                    
                    // Get Supply Counter History End Date
                    sSupplyCntrEndDate = objResultSet.getString("SUPPLY_COUNTER_END_TIME");
                    if(sSupplyCntrEndDate != null && !sSupplyCntrEndDate.isEmpty()) {

                        objSupplyCntrHistoryPeriod.setEndDate(objTimeAdapter.unmarshal(sSupplyCntrEndDate));
                    }
                    
                    // The supply period is null unless both supply dates parsed.
                    if(objSupplyCntrHistoryPeriod.getStartDate() != null && objSupplyCntrHistoryPeriod.getEndDate() != null) {
                        // Set Supply Counter History Period
                        objDeviceCnterInfo.setSupplyCntrHistoryPeriod(objSupplyCntrHistoryPeriod);
                    }
                    else {
                        objDeviceCnterInfo.setSupplyCntrHistoryPeriod(null);
                    }
                    
                    // Get Device Status History Start Date
                    objDevStatusHistory = new HistoryPeriodData();
                    
                    sDevStatusCntrStartDate = objResultSet.getString("DEVICE_STATUS_ALERT_START_TIME");
                    if(sDevStatusCntrStartDate != null && !sDevStatusCntrStartDate.isEmpty()) {
                            
                        objDevStatusHistory.setStartDate(objTimeAdapter.unmarshal(sDevStatusCntrStartDate));
                    }
                    
                    // Get Device Status History End Date
                    sDevStatusCntrEndDate = objResultSet.getString("DEVICE_STATUS_ALERT_END_TIME");
                    if(sDevStatusCntrEndDate != null && !sDevStatusCntrEndDate.isEmpty()) {

                        objDevStatusHistory.setEndDate(objTimeAdapter.unmarshal(sDevStatusCntrEndDate));
                    }
                    
                    // Set Device Status History Period
                    objDeviceCnterInfo.setDevStatusHistory(objDevStatusHistory);
                    
                     // The status period was already attached just above. This check then replaces
                     // it with null when either alert date is missing, so its final value follows
                     // the same both-dates rule as the other periods.
                     if(objDevStatusHistory.getStartDate() != null && objDevStatusHistory.getEndDate() != null) {
                        // Set Device Status History Period
                        objDeviceCnterInfo.setDevStatusHistory(objDevStatusHistory);
                    }
                    else {
                        objDeviceCnterInfo.setDevStatusHistory(null);
                    }
                     
                    // Get Device ROM Version History Start Date
                    objROMVersionData = new HistoryPeriodData();
                    
                    sROMVersionStartDate = objResultSet.getString("ROM_VERSION_START_DATE");
                    if(sROMVersionStartDate != null && !sROMVersionStartDate.isEmpty()) {
                            
                        objROMVersionData.setStartDate(objTimeAdapter.unmarshal(sROMVersionStartDate));
                    }
                    
                    // Get Device ROM Version History End Date
                    sROMVersionEndDate = objResultSet.getString("ROM_VERSION_END_DATE");
                    if(sROMVersionEndDate != null && !sROMVersionEndDate.isEmpty()) {

                        objROMVersionData.setEndDate(objTimeAdapter.unmarshal(sROMVersionEndDate));
                    }
                    
                    // The ROM version period is kept only with both dates, as in getDeviceList.
                    if(objROMVersionData.getStartDate() != null && objROMVersionData.getEndDate() != null) {
                        // Set Device ROM Version History Period
                        objDeviceCnterInfo.setDevROMHistoryPeriod(objROMVersionData);
                    }
                    else {
                        objDeviceCnterInfo.setDevROMHistoryPeriod(null);
                    }
                    
                    // Get Option History Start Date
                    objOptionData = new HistoryPeriodData();
                    
                    sOptionStartDate = objResultSet.getString("OPTION_INFO_START_DATE");
                    if(sOptionStartDate != null && !sOptionStartDate.isEmpty()) {
                            
                        objOptionData.setStartDate(objTimeAdapter.unmarshal(sOptionStartDate));
                    }
                    
                    // Get Option History End Date
                    sOptionEndDate = objResultSet.getString("OPTION_INFO_END_DATE");
                    if(sOptionEndDate != null && !sOptionEndDate.isEmpty()) {

                        objOptionData.setEndDate(objTimeAdapter.unmarshal(sOptionEndDate));
                    }				
                    
                    // The option period is kept only with both dates, as in getDeviceList.
                    if(objOptionData.getStartDate() != null && objOptionData.getEndDate() != null) {
                        // Set Option History Period
                        objDeviceCnterInfo.setDevOptionHistoryPeriod(objOptionData);
                    }
                    else {
                        objDeviceCnterInfo.setDevOptionHistoryPeriod(null);
                    }
                    
                    // The flag becomes true only after a row has been fully mapped. A parse
                    // failure part-way through the row leaves it false and returns null through
                    // the outer catch.
                    bDevExist.setValue(true);
                }
                
                // Close the statement
                objStmt.close();
                // The explicit close on the normal path is followed by clearing the reference, so
                // the finally clause skips this statement.
                objStmt = null;
                
                // The result is null both when no row matched and on every error. The combination
                // of bDevExist and m_objErrorInfo is the only way to tell those cases apart.
                return objDeviceCnterInfo;
            }
            catch(SQLException ex){
                // The SQLException rethrown here is caught by the enclosing catch(Exception), so
                // it is recorded as error 23314 and never leaves the method.
                bDevExist=null;
                
                // Re throw
                throw ex;
            }	
        }
        catch (Exception ex) {

            // This handler receives rethrown SQL errors, date unmarshal failures, TC_UNIT parse
            // failures and a NullPointerException from a null bDevExist. All of them are reported
            // as code 23314 with a null return.
            m_objErrorInfo = new ErrorInfo(23314, ex);
            bDevExist=null;
            return null;
        }
        finally {

            // This cleanup runs only when an early return or an exception left the statement open.
            // A failure while closing it is ignored so that it cannot replace the result already
            // decided.
            if(objStmt != null) {
                // Release the statement
                try {
                    objStmt.close();
                    objStmt = null;
                }
                catch(SQLException ex)
                {	
                }
            }
        }
    }
    
  
}
