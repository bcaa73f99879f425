package kmbt.DCA.SQLite.CounterHistory;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.CounterData;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.File.CounterHistory.HistoryPeriodData;
import kmbt.DCA.File.CounterHistory.Option;
import kmbt.DCA.File.CounterHistory.ROMVersion;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsOptionData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsROMVersionData;

public class SQLite_CounterHistoryManager {
    protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
    private static final Object m_Lock = new Object();
    private ErrorInfo m_objErrorInfo;

    /**
     * Method       : writeROMVersionData
     * Description  : Will store the all the data for ROM version
     * Return Value : true/false (Sucess / On Error).
     *
     * @param	   sDeviceID - Device Serial Number.
     * @param	   dtLastUpdate - Last Update time.
     * @param	   objROMVersion - ROM Version Object
     * @return     boolean.
     */
    public boolean writeROMVersionData(String sDeviceID, Date dtLastUpdate, Long nTC, int nTCUnit, ROMVersion objROMVersion) {
        synchronized(m_Lock){
            Connection objConnect = null;
            Statement objStmt = null;
            String sDBPath = "";
            String sQuery = "";
            String sCreateIndexQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            CounterData objCntrData = null;
            int nRetryCount = 1;


            try {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                // Argument validation
                if ((sDeviceID == null) || sDeviceID.isEmpty()) {
                    m_objErrorInfo = new ErrorInfo(23654, "writeROMVersionCData - Invalid Function Argument(sDeviceID)");
                    return false;
                }
                if (objROMVersion == null) {
                    m_objErrorInfo = new ErrorInfo(23655, "writeROMVersionCData - Invalid Function Argument(objTROMVersion)");
                    return false;
                }
                if (objROMVersion.getROMVersion() == null) {
                    m_objErrorInfo = new ErrorInfo(23656, "writeROMVersionCData - Invalid Function Argument(objTROMVersion.getROMVersion())");
                    return false;
                }

                sDBPath = getCounterDataSQLiteDBPath();
                if ((sDBPath == null) || sDBPath.isEmpty()) {
                    // Will maintain the objError
                    return false;
                }

              /*
               * Retry once when SQLite reports 'SQLITE_BUSY'
               */
                while (true)
                {
                    try {
           /*
            * Connect to the data base.
            */
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null) {
                            // Will maintain the objError
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
            /*
             * 	Check the ROMVERSION_INFO table is exist or not
             */
                        if (objDCASQLiteUtility.isTableExist(objConnect, "ROMVERSION_INFO") == false) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                // Will maintain the objError
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            else { // ROMVERSION_INFO table does not exist
                                // Get Query for create table ROMVERSION_INFO
                                sQuery = objSQliteCreator.createROMVersionDataTableQuery();
                                if (sQuery == null) {
                                    // Will maintain the objError
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                                DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-writeROMVersionCData()-createROMVersionDataTableQuery: Query: " + sQuery);
                                // Get Query for creating the index of the table ROMVERSION_INFO
                                sCreateIndexQuery = objSQliteCreator.createROMVersionIndexQuery();
                                if (sCreateIndexQuery == null) {
                                    // Will maintain the objError
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }

                                DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-writeROMVersionCData()-createROMVersionIndexQuery: Query: " + sCreateIndexQuery);

                                // create the table ROMVERSION_INFO
                                if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false) {
                                    // Will Maintain the objError
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                                if (objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery) == false) {
                                    // Will Maintain the objError
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                            }
                        }

                        for (int nIndex = 0; nIndex < objROMVersion.getROMVersion().size(); nIndex++) {
                            sQuery = objSQliteCreator.getROMVersionDataWriteQuery(sDeviceID, objROMVersion.getERPID(),
                                    objROMVersion.getFormattedDCADateTime(), objROMVersion.getFormattedDeviceDateTime(), (clsROMVersionData) objROMVersion.getROMVersion().get(nIndex));
                            if (sQuery == null) {
                                // Will maintain the objError
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }

                            DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-writeROMVersionCData()-getROMVersionDataWriteQuery: Query" + nIndex + ": " + sQuery);

                            objStmt = objConnect.createStatement();
                            objStmt.executeUpdate(sQuery);
                        }


          /*
           * Update the device counter info
           */
                        objCntrData = new CounterData();
                        objCntrData.setCntrData(objROMVersion);
                        objCntrData.setCntrType(EnClassification.ROMVersion);
                        if (!addDeviceCntrData(objConnect, sDeviceID, dtLastUpdate, nTC, nTCUnit, objCntrData)) {
                            objConnect.rollback();
                            return false;
                        }

                        if (objStmt != null) {
                            objStmt.close();
                            objStmt = null;
                        }

                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;

                        return true;
                    }catch (SQLException ex) {
                        ErrorInfo objErroInfo = new ErrorInfo(27617, ex);
                        DCALogManager.Error("SQLITE\t" + "writeROMVersionCData()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                        if((nRetryCount < 2) && (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())){
                            if (objConnect != null){
                                objConnect.rollback();
                                objConnect = null;
                            }
                            nRetryCount++;
                            Thread.sleep(100L);
                            continue;
                        }
                        else{
                            throw ex;
                        }
                    }
                }
            }
            catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23657, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                    return false;
                }catch (SQLException e) {
                    // No Need to handle Exceptions in Rollback.
                    return false;
                }
            }finally {
                if (objStmt != null) {
                    try	{
                        objStmt.close();
                        objStmt = null;
                    }catch (SQLException ex) {
                        // No Need to handle Exceptions in closing the objStmt.
                    }
                }
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }catch (SQLException sqle) {
                        // No Need to handle Exceptions in closing the objConnect
                    }
                }
            }
        }
    }

    /**
     * Method       : deleteROMVersionData
     * Description  : Will remove ROM version data by the date line (current date - save term in days)
     *                and update the device counter info.
     * Return Value : true/false (Sucess / On Error).
     *
     * @param	    sDeviceID - Device Serial Number.
     * @param	    nSaveTerm - Save term in days
     * @param	    bDeleteFile - Delete the empty device node
     * @param	    bNoCntrData - Set to true when no counter history is left
     * @return     boolean.
     */
    public boolean deleteROMVersionData(String sDeviceID,int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData) {
        synchronized(m_Lock){
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sDBPath = "";
            String sQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator =null;
            DeviceCnterInfo objDevInfo = null;
            int nRetryCount = 1;
            HistoryPeriodData objHistPerData = null;
            Calendar dtTimeLine = null;
            Date dtMinStart = null;
            Date dtMaxEnd = null;
            Date dtDateLine = null;
            DeviceCnterInfo objDeviceInfo = null;

            try {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                objHistPerData = new HistoryPeriodData();
                dtTimeLine = new GregorianCalendar();
                dtDateLine = new Date();

                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                // Argument validation
                if((sDeviceID == null) || sDeviceID.isEmpty()) {
                    m_objErrorInfo = new ErrorInfo(23658, "deleteROMVersionData - Invalid Function Argument(sDeviceID)");
                    return false;
                }
                if(nSaveTerm <= 0) {
                    m_objErrorInfo = new ErrorInfo(23659, "deleteROMVersionData - Invalid Function Argument(nSaveTerm)");
                    return false;
                }
                sDBPath = getCounterDataSQLiteDBPath();
                if ((sDBPath == null) || sDBPath.isEmpty()) {
                    // Will maintain the objError
                    return false;
                }

                // Date line = current date - save term (days)
                dtTimeLine.add(Calendar.DATE, -nSaveTerm);
                dtDateLine = dtTimeLine.getTime();
                while (true)
                {
                    try {
              /*
               * Get Database connection
               */
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if(objConnect == null) {
                            // Will maintain the objError
                            m_objErrorInfo=objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }

                        objStmt = objConnect.createStatement();
              /*
               * 	Check the ROMVERSION_INFO table is exist or not
               */
                        if(objDCASQLiteUtility.isTableExist(objConnect, "ROMVERSION_INFO") == false){
                            if(objDCASQLiteUtility.getErrorInfo() != null) {
                                // Will maintain the objError
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }else {
                                m_objErrorInfo = new ErrorInfo(23660, "deleteROMVersionData(): ROMVERSION_INFO table is not exist");
                                return false;
                            }
                        }
                        sQuery = objSQliteCreator.getROMVersionDataDeleteQuery(sDeviceID, dtDateLine);
                        if(sQuery == null){
                            // Will maintain the objError
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }
                        DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-deleteROMVersionData()-getROMVersionDataDeleteQuery: Query: " +sQuery);
                        objStmt.executeUpdate(sQuery);

             /*
              * Get minimum DCA_DATETIME from ROMVERSION_INFO for DCA History
              */
                        sQuery = objSQliteCreator.getMinDCADateTimeQuery(sDeviceID, "DCA_DATETIME", "ROMVERSION_INFO", "DEVICE_ID");
                        if(sQuery == null){
                            // Will maintain the objError
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }
                        DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-deleteROMVersionData()-getMinDCADateTimeQuery: Query: " + sQuery);
                        objResultSet = objStmt.executeQuery(sQuery);
                        if(objResultSet == null){
                            m_objErrorInfo = new ErrorInfo(23661, "Invalid result set. ((objResultSet == null)");
                            return false;
                        }
                        while(objResultSet.next()) {
                            String sMinDate = objResultSet.getString("MIN_DCA_DATETIME");
                            dtMinStart = convertStringToDate(sMinDate);
                        }

              /*
               * Get maximum DCA_DATETIME from ROMVERSION_INFO for DCA History
               */
                        sQuery = objSQliteCreator.getMaxDCADateTimeQuery(sDeviceID, "DCA_DATETIME", "ROMVERSION_INFO", "DEVICE_ID");
                        if(sQuery == null){
                            // Will maintain the objError
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }
                        DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-deleteROMVersionData()-getMaxDCADateTimeQuery: Query: " + sQuery);
                        objResultSet = objStmt.executeQuery(sQuery);
                        if(objResultSet == null){
                            m_objErrorInfo =  new ErrorInfo(23662, "Invalid result set. ((objResultSet == null)");
                            return false;
                        }
                        while(objResultSet.next()) {
                            String sMaxDate = objResultSet.getString("MAX_DCA_DATETIME");
                            dtMaxEnd = convertStringToDate(sMaxDate);
                        }
             /*
              * Update Device info
              */
                        if( (dtMinStart == null) && (dtMaxEnd == null) ) {
                            objDeviceInfo = deleteDevCntrData(objConnect, sDeviceID, EnClassification.ROMVersion , bDeleteFile);
                            if(objDeviceInfo == null){
                                if(m_objErrorInfo == null){
                                    return true;
                                }else{
                                    objConnect.rollback();
                                    return false;
                                }
                            }
                            if(objDeviceInfo.getTotalCntrHistPeriod() == null &&
                                    objDeviceInfo.getSizeCntrHistPeriod() == null &&
                                    objDeviceInfo.getSupplyCntrHistoryPeriod() == null &&
                                    objDeviceInfo.getEcoCntrHistoryPeriod() == null &&
                                    objDeviceInfo.getDevStatusHistory()  == null &&
                                    objDeviceInfo.getDevROMHistoryPeriod() == null &&
                                    objDeviceInfo.getDevOptionHistoryPeriod() == null ){

                                bNoCntrData.setValue(true);
                            }
                        }else {
                            // If any one is null return false
                            if( (dtMinStart == null) || (dtMaxEnd == null) ) {
                                m_objErrorInfo =  new ErrorInfo(23663, "deleteROMVersionData - Invalid counter history data range");
                                return false;
                            }
                            objHistPerData.setStartDate(dtMinStart);
                            objHistPerData.setEndDate(dtMaxEnd);
                            objDevInfo = updateDevCntrData(objConnect, sDeviceID, EnClassification.ROMVersion, objHistPerData);
                            if(objDevInfo == null){
                                // Will maintain the objError
                                return false;
                            }
                        }
                        if(objStmt != null) {
                            objStmt.close();
                            objStmt = null;
                        }
                        if(objConnect != null) {
                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                        }
                        return true;
                    }catch (SQLException ex) {
                        ErrorInfo objErroInfo = new ErrorInfo(27618, ex);
                        DCALogManager.Error("SQLITE\t" + "deleteROMVersionData()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                        if((nRetryCount < 2) && (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())){
                            if (objConnect != null){
                                objConnect.rollback();
                                objConnect = null;
                            }
                            nRetryCount++;
                            Thread.sleep(100L);
                            continue;
                        }
                        else{
                            throw ex;
                        }
                    }
                }
            }catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23664, ex);
                try {
                    if(objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                    return false;
                }catch (SQLException e) {
                    return false;
                }
            }finally {
                if(objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    }catch (SQLException exsql) {
                        // No Need to handle Exception in closing the objStmt
                    }
                }
                if(objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }catch (SQLException exsql) {
                        // No Need to handle Exception in closing the objConnect
                    }
                }
            }
        }
    }

    /**
     * Method       : writeOptionData
     * Description  : Will store the all the data for Option History.
     * Return Value : true/false (Sucess / On Error).
     *
     * @param	   sDeviceID - Device Serial Number.
     * @param	   dtLastUpdate - Last Update time.
     * @param	   nTC - Total count.
     * @param	   nTCUnit - Total count unit.
     * @param	   objOption - Option class object.
     * @return     boolean.
     */

    public boolean writeOptionData(String sDeviceID, Date dtLastUpdate, Long nTC, int nTCUnit, Option objOption) {
        synchronized(m_Lock){
            Connection objConnect = null;
            Statement objStmt = null;
            String sDBPath = "";
            String sQuery = "";
            String sCreateIndexQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            CounterData objCntrData = null;
            int nRetryCount = 1;

            try {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                if ((sDeviceID == null) || sDeviceID.isEmpty()) {
                    m_objErrorInfo = new ErrorInfo(23665, "writeOptionData - Invalid Function Argument(sDeviceID)");
                    return false;
                }
                if (objOption == null) {
                    m_objErrorInfo = new ErrorInfo(23666, "writeOptionData - Invalid Function Argument(objOption)");
                    return false;
                }
                if (objOption.getOptionData() == null) {
                    m_objErrorInfo = new ErrorInfo(23667, "writeOptionData - Invalid Function Argument(objOption.getOptionData())");
                    return false;
                }
                sDBPath = getCounterDataSQLiteDBPath();
                if ((sDBPath == null) || sDBPath.isEmpty()) {
                    // Will maintain the objError
                    return false;
                }
              /*
               * Retry once when SQLite reports 'SQLITE_BUSY'
               */
                while (true)
                {
                    try {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null) {
                            // Will maintain the objError
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
            /*
             * 	Check the OPTION_INFO table is exist or not
             */
                        if (objDCASQLiteUtility.isTableExist(objConnect, "OPTION_INFO") == false) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                // Will maintain the objError
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            else { // OPTION_INFO table does not exist
                                // Get Query for create table OPTION_INFO
                                sQuery = objSQliteCreator.createOptionDataTableQuery();
                                if (sQuery == null) {
                                    // Will maintain the objError
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                                DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-writeOptionData()-createOptionDataTableQuery: Query: " + sQuery);

                                // Get Query for creating the index of the table OPTION_INFO
                                sCreateIndexQuery = objSQliteCreator.createOptionIndexQuery();
                                if (sCreateIndexQuery == null) {
                                    // Will maintain the objError
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                                DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-writeOptionData()-createOptionIndexQuery: Query: " + sCreateIndexQuery);
                                // create the table OPTION_INFO
                                if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false) {
                                    // Will Maintain the objError
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                                if (objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery) == false) {
                                    // Will Maintain the objError
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                            }
                        }
                        for (int nIndex = 0; nIndex < objOption.getOptionData().size(); nIndex++) {
                            sQuery = objSQliteCreator.getOptionDataWriteQuery(sDeviceID, objOption.getERPID(),
                                    objOption.getFormattedDCADateTime(), objOption.getFormattedDeviceDateTime(), (clsOptionData)objOption.getOptionData().get(nIndex));
                            if (sQuery == null) {
                                // Will maintain the objError
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-writeOptionData()-getOptionDataWriteQuery: Query" + nIndex + ": " + sQuery);

                            objStmt = objConnect.createStatement();
                            objStmt.executeUpdate(sQuery);
                        }

              /*
               * Update the device counter info
               */
                        objCntrData = new CounterData();
                        objCntrData.setCntrData(objOption);
                        objCntrData.setCntrType(EnClassification.Option);
                        if(!addDeviceCntrData(objConnect, sDeviceID, dtLastUpdate, nTC, nTCUnit, objCntrData)) {
                            objConnect.rollback();
                            return false;
                        }
                        if (objStmt != null) {
                            objStmt.close();
                            objStmt = null;
                        }
                        if (objConnect != null) {
                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                        }
                        return true;
                    }catch (SQLException ex) {
                        ErrorInfo objErroInfo = new ErrorInfo(27619, ex);
                        DCALogManager.Error("SQLITE\t" + "writeOptionData()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                        if((nRetryCount < 2) && (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())){
                            if (objConnect != null){
                                objConnect.rollback();
                                objConnect = null;
                            }
                            nRetryCount++;
                            Thread.sleep(100L);
                            continue;
                        }
                        else{
                            throw ex;
                        }
                    }
                }
            }catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23668, ex);
                try	{
                    if (objConnect != null)	{
                        objConnect.rollback();
                        objConnect = null;
                    }
                    return false;
                }catch (SQLException e) {
                    // No Need to handle Exceptions in Rollback.
                    return false;
                }
            }finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    }catch (SQLException ex) {
                        // No Need to handle Exceptions in closing the objStmt.
                    }
                }
                if (objConnect != null) {
                    try	{
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }catch (SQLException sqle)	{
                        // No Need to handle Exceptions in closing the objConnect
                    }
                }
            }
        }
    }

}
