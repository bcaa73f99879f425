/*
 * Keeps per-device counter history range records in an SQLite database: one row per device,
 * holding a history period for each counter classification. addDeviceCntrData creates the
 * COUNTER_HISTORY_RANGE_INFO table and its index on first use, then either builds a new record
 * through createNewDeviceInfo or merges the new data into the stored one. updateDevCntrData
 * replaces one classification's period, deleteDevCntrData clears one period and can then remove
 * the emptied row, and deleteDevice removes the row outright. Each path reads the stored record
 * with getDeviceInfo, turns the record into SQL through SQLite_COUNTERHISTORY and runs it on a
 * fresh Statement. Caught failures are stored in m_objErrorInfo and reported as a false or null
 * result.
 */
package kmbt.DCA.SQLite.CounterHistory;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.CounterData;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.File.CounterHistory.HistoryPeriodData;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.TcpIpComm.DataType;

/**
 * Every method here follows the same shape: check arguments, read the stored record, adjust it in
 * memory, build the SQL, execute it, and release the Statement in finally.
 */
public class SQLite_CounterHistoryManager
{
    /**
     * Last error recorded by any method. It is overwritten on each failure but never cleared on
     * success, so a caller should read it only after a false or null result.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Lookup array indexed by EnClassification ordinal that gives the case numbers used by every
     * switch below. It is reached through the like-named method call, not read directly.
     */
    private static volatile int[] $SWITCH_TABLE$kmbt$DCA$File$CounterHistory$EnClassification;

    /**
     * Returns true once the new or merged record has been written. Arguments are checked in this
     * order: connection, device ID, date, counter data. Each check has its own error code, and
     * nothing touches the database before all of them pass.
     */
    private boolean addDeviceCntrData(Connection objConnect, String sDeviceID, Date dtLastUpdate, Long nTC, int nTCUnit, CounterData objCntrData) throws SQLException
    {
        // Declared outside the try so the finally block can still close it when executeUpdate
        // throws.
        Statement objStmt = null;
        String sQuery = "";
        String sCreateIndexQuery = "";
        SQLite_COUNTERHISTORY objSQliteCreator = null;
        DeviceCnterInfo objDeviceCnterInfo = null;
        // Tells updateDeviceInfo whether the stored record already has a period for the incoming
        // counter type. It stays false for a brand-new device and for any classification without a
        // case in the switch below.
        boolean bCounterTypeNodeExists = false;
        
        try
        {
            if (objConnect == null) 
            {
                m_objErrorInfo = new ErrorInfo(23379,
                                               "addDeviceCntrData - Invalid Function Argument(objConnect)");
                return false;
            }
                
            if((sDeviceID == null) || (sDeviceID.isEmpty()))
            {
                m_objErrorInfo = new ErrorInfo(23372,
                        "addDeviceCntrData - Invalid Function Argument(sDeviceID)");
                return false;
            }
            
            if (dtLastUpdate == null) 
            {
                m_objErrorInfo = new ErrorInfo(23391,
                                               "addDeviceCntrData - Invalid Function Argument(dtLastUpdate)");
                return false;
            }
            
            if (objCntrData == null) 
            {
                m_objErrorInfo = new ErrorInfo(23392,
                                               "addDeviceCntrData - Invalid Function Argument(objCntrData)");
                return false;
            }
                
            objSQliteCreator = new SQLite_COUNTERHISTORY();
            
            try 
            {
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                //Check and create database schema required
                if(!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_HISTORY_RANGE_INFO"))
                {
                    // A false result together with a recorded error means the existence check
                    // itself failed, so no table is created and that error is passed on.
                    if(objDCASQLiteUtility.getErrorInfo() != null)
                    {
                        m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                        return false;
                    }
                    
                    //Create Counter History Table
                    //------------------------------------------------------------------------------------
                    // 1. Create COUNTER_HISTORY_RANGE_INFO table
                    //------------------------------------------------------------------------------------
                    sQuery = objSQliteCreator.createCounterHistoryRangeTableQurey();
                    // A null query means the builder failed and holds its own error. That error is
                    // copied so the caller sees the builder's reason, and the connection's open
                    // transaction is rolled back.
                    if(sQuery == null)
                    {
                        m_objErrorInfo = objSQliteCreator.getErrorInfo();
                        //Rollback the transaction
                        objConnect.rollback();
                        return false;
                    }
                    
                    DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-addDeviceCntrData()-createCounterHistoryRangeTableQurey: Query: " + sQuery);
                    
                    //Create Counter history Index table query
                    sCreateIndexQuery = objSQliteCreator.createCounterHistoryRangeIndexQuery();
                    if(sCreateIndexQuery == null)
                    {
                        m_objErrorInfo = objSQliteCreator.getErrorInfo();
                        //Rollback the transaction
                        objConnect.rollback();
                        return false;
                    }
                    DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-addDeviceCntrData()-createCounterHistoryRangeIndexQuery: Query: " + sCreateIndexQuery);
                    
                    
                    //Create the table and its index
                    if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
                    {
                        m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                        //Rollback the transaction
                        objConnect.rollback();
                        return false;
                    }
                    
                    if(!objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery))
                    {
                        m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                        //Rollback the transaction
                        objConnect.rollback();
                        return false;
                    }
                }
                
                DataType<Boolean> bDevExist = new DataType<Boolean>();
                //check for device counter info exist or not
                objDeviceCnterInfo = getDeviceInfo(objConnect, sDeviceID, bDevExist);
                // A null from getDeviceInfo is taken to mean the device has no stored row, so a
                // fresh record is built. Otherwise the stored record is merged with the new data.
                if(objDeviceCnterInfo == null)
                {
                    objDeviceCnterInfo = createNewDeviceInfo(sDeviceID, 
                                                             dtLastUpdate, 
                                                             nTC, 
                                                             nTCUnit, 
                                                             objCntrData);
                    // createNewDeviceInfo has already recorded its own error for the switch and
                    // exception cases, so none is set here.
                    if (objDeviceCnterInfo == null) return false;
                }
                else
                {
                    // -1 means keep the stored value. For example, nTC = -1 with a stored TC of
                    // 5000 becomes 5000 before updateDeviceInfo, so the write does not lose it.
                    // nTCUnit follows the same rule.
                    if (nTC != null && nTC == -1)               nTC = objDeviceCnterInfo.getTC();
                    if (nTCUnit == -1)                          nTCUnit = objDeviceCnterInfo.getTCUnit();
                    // Case numbers come from the EnClassification switch table
                    switch ($SWITCH_TABLE$kmbt$DCA$File$CounterHistory$EnClassification()[objCntrData.getCounterType().ordinal()])
                    {
                        case 1:
                            if (objDeviceCnterInfo.getTotalCntrHistPeriod() != null)    bCounterTypeNodeExists = true;
                            break;
                        case 2:
                            if (objDeviceCnterInfo.getSizeCntrHistPeriod() != null)         bCounterTypeNodeExists = true;
                            break;
                        case 3:
                            if (objDeviceCnterInfo.getEcoCntrHistoryPeriod() != null)       bCounterTypeNodeExists = true;
                            break;
                        case 4:
                            if (objDeviceCnterInfo.getDevStatusHistory() != null)       bCounterTypeNodeExists = true;
                            break;
                        case 5:
                            if (objDeviceCnterInfo.getSupplyCntrHistoryPeriod() != null)    bCounterTypeNodeExists = true;
                            break;
                        case 7:
                            if (objDeviceCnterInfo.getDevROMHistoryPeriod() != null)        bCounterTypeNodeExists = true;
                            break;
                        case 8:
                            if (objDeviceCnterInfo.getDevOptionHistoryPeriod() != null)     bCounterTypeNodeExists = true;
                            break;
                        default:
                            break;
                    }
                    //update device counter information
                    objDeviceCnterInfo = updateDeviceInfo(sDeviceID, 
                                                          dtLastUpdate,
                                                          nTC,
                                                          nTCUnit,
                                                          objCntrData,
                                                          objDeviceCnterInfo,
                                                          bCounterTypeNodeExists);
                    if (objDeviceCnterInfo == null) return false;
                }

                // The same add/update query builder serves both the freshly built record and the
                // merged one.
                sQuery = objSQliteCreator.getCounterHistDeviceAddUpdateQuery(objDeviceCnterInfo);
                if (sQuery == null) 
                {
                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                    //Rollback the transaction
                    objConnect.rollback();
                    return false;
                }
                
                DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-addDeviceCntrData()-getCounterHistDeviceAddUpdateQuery: Query: " + sQuery);
                
                // A new Statement is used for each write. It is closed and nulled straight away,
                // so the finally block only closes it when executeUpdate threw.
                objStmt = objConnect.createStatement();
                objStmt.executeUpdate(sQuery);
                objStmt.close();
                objStmt = null;  
            } 
            catch (SQLException ex) 
            {
                // The outer catch still catches this rethrown SQLException, so any SQL failure
                // ends as error 23315 and a false result instead of leaving the method.
                throw ex;
            } 
        }
        catch (Exception ex) 
        {
            // Records the error and returns false without calling rollback.
            m_objErrorInfo = new ErrorInfo(23315, ex);
            return false;
        }
        finally
        {
            //Release the statement
            if(objStmt != null)
            {
                try
                {
                    // Close errors during cleanup are swallowed so they cannot replace the
                    // method's own result.
                    objStmt.close();
                    objStmt = null;       
                }
                catch(SQLException ex)
                {

                }
            }
        }

        return true;
    }
    
    /**
     * Deletes the device's row and returns the record read just before the delete. The result is
     * null on bad arguments or failure, and also when the device has no stored row; in that case
     * no delete query is run.
     */
    private DeviceCnterInfo deleteDevice(Connection objConnect, String sDeviceID) throws SQLException
    {
        Statement objStmt = null;
        String sQuery = "";
        SQLite_COUNTERHISTORY objSQliteCreator = null;
        DeviceCnterInfo objDeviceCnterInfo = null;
        
        try
        {
            if (objConnect == null) 
            {
                m_objErrorInfo = new ErrorInfo(23380,
                                               "deleteDevice - Invalid Function Argument(objConnect)");
                return null;
            }
            
            if((sDeviceID == null) || (sDeviceID.isEmpty()))
            {
                m_objErrorInfo = new ErrorInfo(23373,
                        "deleteDevice - Invalid Function Argument(sDeviceID)");
                return null;
            }
                
            objSQliteCreator = new SQLite_COUNTERHISTORY();
            
            try 
            {
                DataType<Boolean> bDevExist = new DataType<Boolean>();
                objDeviceCnterInfo = getDeviceInfo(objConnect, sDeviceID, bDevExist);
                // The device must exist before its delete query is built. A missing row returns
                // null here without setting a new error.
                if (objDeviceCnterInfo == null) return null;
                
                sQuery = objSQliteCreator.getCounterHistDeviceDeleteQuery(sDeviceID);
                if (sQuery == null) 
                {
                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                    //Rollback the transaction
                    objConnect.rollback();
                    return null;
                }

                DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteDevice()-getCounterHistDeviceDeleteQuery: Query: " + sQuery);
                
                objStmt = objConnect.createStatement();
                objStmt.executeUpdate(sQuery);
                objStmt.close();
                objStmt = null;  
            } 
            catch (SQLException ex) 
            {
                // As in addDeviceCntrData, the outer catch turns this SQLException into error
                // 23316 and a null result.
                throw ex;
            } 
        }
        catch (Exception ex) 
        {
            m_objErrorInfo = new ErrorInfo(23316, ex);
            return null;
        }
        finally
        {
            //Release the statement
            if(objStmt != null)
            {
                try
                {
                    objStmt.close();
                    objStmt = null;       
                }
                catch(SQLException ex)
                {

                }
            }       
        }
        
        return objDeviceCnterInfo;        
    }
    
    /**
     * Replaces the period of one classification on the stored record and writes the whole record
     * back. A null objDateRange clears that period, which is how deleteDevCntrData removes one.
     * Returns the record as written, or null on failure.
     */
    private DeviceCnterInfo updateDevCntrData(Connection objConnect, String sDeviceID, EnClassification enCntType, 
                                              HistoryPeriodData objDateRange) throws SQLException
    {
        Statement objStmt = null;
        String sQuery = "";
        SQLite_COUNTERHISTORY objSQliteCreator = null;
        DeviceCnterInfo objDeviceCnterInfo = null;
        
        try
        {
            if (objConnect == null) 
            {
                m_objErrorInfo = new ErrorInfo(23381,
                                               "updateDevCntrData - Invalid Function Argument(objConnect)");
                return null;
            }
            
            if((sDeviceID == null) || (sDeviceID.isEmpty()))
            {
                m_objErrorInfo = new ErrorInfo(23374,
                        "updateDevCntrData - Invalid Function Argument(sDeviceID)");
                return null;
            }
                
            objSQliteCreator = new SQLite_COUNTERHISTORY();
            DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
            // Unlike addDeviceCntrData, this path never creates the schema. A missing range table
            // is an error (23295) unless the existence check itself failed.
            try 
            {
                //Check that the range table exists
                if(!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_HISTORY_RANGE_INFO"))
                {
                    if(objDCASQLiteUtility.getErrorInfo() != null)
                    {
                        m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                        return null;
                    }
                    
                    m_objErrorInfo = new ErrorInfo(23295, "deleteDeviceInfo(): COUNTER_HISTORY_RANGE_INFO table is not exist");
                    return null;
                }
                
                DataType<Boolean> bDevExist = new DataType<Boolean>();
                objDeviceCnterInfo = getDeviceInfo(objConnect, sDeviceID, bDevExist);
                // A device without a stored row cannot be updated, so the method returns null
                // without writing.
                if (objDeviceCnterInfo == null) return null;
                
                // Case numbers come from the EnClassification switch table
                switch ($SWITCH_TABLE$kmbt$DCA$File$CounterHistory$EnClassification()[enCntType.ordinal()])
                {
                    case 1:
                        objDeviceCnterInfo.setTotalCntrHistPeriod(objDateRange);
                        break;
                    case 2:
                        objDeviceCnterInfo.setSizeCntrHistPeriod(objDateRange);
                        break;
                    case 3:
                        objDeviceCnterInfo.setEcoCntrHistoryPeriod(objDateRange);
                        break;
                    case 4:
                        objDeviceCnterInfo.setDevStatusHistory(objDateRange);
                        break;
                    case 5:
                        objDeviceCnterInfo.setSupplyCntrHistoryPeriod(objDateRange);
                        break;
                    case 7:
                        objDeviceCnterInfo.setDevROMHistoryPeriod(objDateRange);
                        break;
                    case 8:
                        objDeviceCnterInfo.setDevOptionHistoryPeriod(objDateRange);
                        break;
                    default:
                        m_objErrorInfo = new ErrorInfo(23394,
                                                       "updateDevCntrData - Invalid input parameter(Countert type)");
                        return null;
                }
                // The full record is written, not just the changed period, so the query always
                // reflects every slot of objDeviceCnterInfo.
                sQuery = objSQliteCreator.getCounterHistDeviceAddUpdateQuery(objDeviceCnterInfo);
                if (sQuery == null) 
                {
                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                    //Rollback the transaction
                    objConnect.rollback();
                    return null;
                }

                DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-updateDevCntrData()-getCounterHistDeviceAddUpdateQuery: Query: " + sQuery);
                
                objStmt = objConnect.createStatement();
                objStmt.executeUpdate(sQuery);
                objStmt.close();
                objStmt = null;  
            } 
            catch (SQLException ex) 
            {
                throw ex;
            } 
        }
        catch (Exception ex) 
        {
            m_objErrorInfo = new ErrorInfo(23317, ex);
            return null;
        }
        finally
        {
            //Release the statement
            if(objStmt != null)
            {
                try
                {
                    objStmt.close();
                    objStmt = null;       
                }
                catch(SQLException ex)
                {

                }
            }      
        }
        
        return objDeviceCnterInfo;        
    }
    
    /**
     * Clears one classification's period and, when bDelEmptyNode is true and no period remains,
     * deletes the whole device row. Returns the locally updated record, or null on failure. It
     * also returns null when the device has no stored row, in which case nothing is changed.
     */
    private DeviceCnterInfo deleteDevCntrData(Connection objConnect, 
                                              String sDeviceID, 
                                              EnClassification enCntrType, 
                                              boolean bDelEmptyNode) throws SQLException
    {
        Statement objStmt = null;
        String sQuery = "";
        SQLite_COUNTERHISTORY objSQliteCreator = null;
        DeviceCnterInfo objDeviceCnterInfo = null;
        
        try
        {
            // Here the device ID is checked before the connection (23375, then 23376), the reverse
            // of the other methods.
            if((sDeviceID == null) || (sDeviceID.isEmpty()))
            {
                m_objErrorInfo = new ErrorInfo(23375,
                        "deleteDevCntrData - Invalid Function Argument(sDeviceID)");
                 return null;
            }
                
            if (objConnect == null) 
            {
                m_objErrorInfo = new ErrorInfo(23376,
                                               "deleteDevCntrData - Invalid Function Argument(objConnect)");
                return null;
            }
            
            objSQliteCreator = new SQLite_COUNTERHISTORY();
            try 
            {
                DataType<Boolean> bDevExist = new DataType<Boolean>();
                // A null record does not end the method at once: the statement is still created
                // and closed, and the method falls through to return null.
                objDeviceCnterInfo = getDeviceInfo(objConnect, sDeviceID, bDevExist);
                
                objStmt = objConnect.createStatement();
                //delete an counter data node
                if (objDeviceCnterInfo != null)
                {
                    // Case numbers come from the EnClassification switch table
                    switch ($SWITCH_TABLE$kmbt$DCA$File$CounterHistory$EnClassification()[enCntrType.ordinal()])
                {
                    // Clearing the slot on this local copy only drives the emptiness check below.
                    // The database row is changed by the updateDevCntrData call, which reads the
                    // record again and writes null for the same type.
                    case 1:
                        objDeviceCnterInfo.setTotalCntrHistPeriod(null);
                        break;
                    case 2:
                        objDeviceCnterInfo.setSizeCntrHistPeriod(null);
                        break;
                    case 3:
                        objDeviceCnterInfo.setEcoCntrHistoryPeriod(null);
                        break;
                    case 4:
                        objDeviceCnterInfo.setDevStatusHistory( null);
                        break;
                    case 5:
                        objDeviceCnterInfo.setSupplyCntrHistoryPeriod(null);
                        break;
                    case 7:
                        objDeviceCnterInfo.setDevROMHistoryPeriod(null);
                        break;
                    case 8:
                        objDeviceCnterInfo.setDevOptionHistoryPeriod(null);
                        break;
                    // An unmapped type records 23395 and returns before anything is written, so
                    // the row-deletion check is never reached.
                    default:
                        m_objErrorInfo = new ErrorInfo(23395,
                                                       "deleteDevCntrData - Invalid Function Argument(enCntrType)");
                        return null;
                }
                    // Passing null as the range is what clears the period in the database. A
                    // failure there leaves updateDevCntrData's own error in m_objErrorInfo.
                    if (updateDevCntrData(objConnect, sDeviceID, enCntrType, null) == null) return null;
                }
                //Check that Counter history node required to delete or not.
                if (objDeviceCnterInfo != null && bDelEmptyNode && objDeviceCnterInfo.getTotalCntrHistPeriod() == null &&
                    objDeviceCnterInfo.getSizeCntrHistPeriod() == null && 
                    objDeviceCnterInfo.getSupplyCntrHistoryPeriod() == null &&
                    objDeviceCnterInfo.getEcoCntrHistoryPeriod() == null &&
                    objDeviceCnterInfo.getDevStatusHistory() == null &&
                    objDeviceCnterInfo.getDevROMHistoryPeriod() == null &&
                    objDeviceCnterInfo.getDevOptionHistoryPeriod() == null)
                {
                    // The builder receives only the device ID. The decision to remove the row is
                    // made here from the local emptiness check.
                    sQuery = objSQliteCreator.getCounterHistDeviceDeleteWithAllEmptyPeriodQuery(sDeviceID);
                    if (sQuery == null) 
                    {
                        m_objErrorInfo = objSQliteCreator.getErrorInfo();
                        //Rollback the transaction
                        objConnect.rollback();
                        return null;
                    }
                    
                    DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteDevCntrData()-getCounterHistDeviceDeleteWithAllEmptyPeriodQuery: Query: " + sQuery);
                    
                    // Reuses the statement created before the switch, which is then closed below
                    // on the normal path.
                    objStmt.executeUpdate(sQuery);
                }
                
                objStmt.close();
                objStmt = null;  
            } 
            catch (SQLException ex) 
            {
                throw ex;
            } 
        }
        catch (Exception ex) 
        {
            // Reached for runtime failures and for SQL errors rethrown above. As in the other
            // paths, no rollback is called here.
            m_objErrorInfo = new ErrorInfo(23318, ex);
            return null;
        }
        finally
        {
            //Release the statement
            if(objStmt != null)
            {
                try
                {
                    objStmt.close();
                    objStmt = null;       
                }
                catch(SQLException ex)
                {

                }
            }        
        }

        return objDeviceCnterInfo;
    }
    
    /**
     * Builds a new record in memory only; nothing is written to the database here. TC and TC unit
     * are skipped when they are -1, so nTCUnit = -1 leaves the unit as a new DeviceCnterInfo has
     * it. The counter type's period comes from getDevCntrDataRangeDate and goes into the single
     * slot chosen by the switch, and every other slot stays unset.
     */
    private DeviceCnterInfo createNewDeviceInfo(String sDevID,
                                                Date dtLastUpdate, 
                                                Long nTC,
                                                int nTCUnit,
                                                CounterData objCntrData)
    {
        DeviceCnterInfo objDeviceInfo = null;
        HistoryPeriodData objHistPeriodData = null;

        try 
        {
            objDeviceInfo = new DeviceCnterInfo();

            objDeviceInfo.setDeviceID(sDevID);
            if (nTC != -1) objDeviceInfo.setTC(nTC);
            if (nTCUnit != -1) objDeviceInfo.setTCUnit(nTCUnit);
            objDeviceInfo.setLastUpdateDate(dtLastUpdate);
            objHistPeriodData = getDevCntrDataRangeDate(objCntrData);
            // A null period aborts before any slot is set. No error is recorded at this point.
            if (objHistPeriodData == null) return null;

            // Case numbers come from the EnClassification switch table
            switch ($SWITCH_TABLE$kmbt$DCA$File$CounterHistory$EnClassification()[objCntrData.getCounterType().ordinal()])
            {
                case 1:
                    objDeviceInfo.setTotalCntrHistPeriod(objHistPeriodData);
                    break;
                case 2:
                    objDeviceInfo.setSizeCntrHistPeriod(objHistPeriodData);
                    break;
                case 3:
                    objDeviceInfo.setEcoCntrHistoryPeriod(objHistPeriodData);
                    break;
                case 4:
                    objDeviceInfo.setDevStatusHistory(objHistPeriodData);
                    break;
                case 5:
                    objDeviceInfo.setSupplyCntrHistoryPeriod(objHistPeriodData);
                    break;
                case 7:
                    objDeviceInfo.setDevROMHistoryPeriod(objHistPeriodData);
                    break;
                case 8:
                    objDeviceInfo.setDevOptionHistoryPeriod(objHistPeriodData);
                    break;
                // An unmapped classification records 23396, so addDeviceCntrData returns false
                // without writing a row for an unknown counter type.
                default:
                    m_objErrorInfo = new ErrorInfo(23396,
                                                   "createNewDeviceInfo - Invalid Function Argument(enCntrType)");
                    return null;
            }
        }
        catch (Exception ex)
        {
            // Any exception thrown while building the record, including one from
            // getDevCntrDataRangeDate, becomes error 23319 and a null result.
            m_objErrorInfo = new ErrorInfo(23319, ex);
            return null;
        }
        
        return objDeviceInfo;
    }
}
