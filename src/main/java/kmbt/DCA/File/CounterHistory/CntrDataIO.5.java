/*
 * Removes supply history records older than a retention window for one device and keeps the
 * device's counter-history range in step with what is left. The method checks its arguments, gets
 * the device's supply file path from getFilePath and a lock object for that path from Mutex.
 * Inside a block synchronized on that lock it reads the file, filters the records and then does
 * one of two things. If records remain, it writes them back and sends their earliest and latest
 * timestamps to CnterHistRangeInfoIO; if none remain, it hands off to deleteCounterFile. Every
 * failure returns false and leaves a code in m_objErrorInfo, the only state kept between calls.
 */
package kmbt.DCA.File.CounterHistory;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.MutexException;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Mutex.Mutex;
import kmbt.DCA.TcpIpComm.DataType;

/**
 * <pre>
 * Class / Interface   : CntrDataIO.java
 * Description         : Counter/Supply History File IO Class ->delete Counter / Supply data older than specified days
 * </pre>
 */
public class CntrDataIO 
{

    /**
     * ErrorInfo object
     */
    private ErrorInfo m_objErrorInfo;
    
    
    /**
     * delete file data older than specified days 
     * @param sDeviceID device ID for fetching data
     * @param nSaveTerm saving period in days
     * @param bDeleteFile passed on to deleteCounterFile when no supply data is left
     * @param bNoCntrData passed on to deleteCounterFile when no supply data is left
     * @return true if the routine succeeds, false otherwise
     */
    public boolean deleteCntrSupplyData(String sDeviceID, int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData) 
    {
        String sSupplyInfoFilePath = "";
        CnterHistRangeInfoIO objCntrHistRangeInfo = null;
        SupplyInformation objSupplyInformation = null;
        DeviceCnterInfo objDevInfo = null;
        HistoryPeriodData objHistPerData = null;
        List<Supply> lstTempSupplyInfo = null;
        List<Supply> lstSupplyInformation = null;
        // Mutex Object 
        Mutex objMutex = null;
        // file lock 
        Object objFileLock = null;
        // dtTimeLine is moved back by the save term, and the Date taken from it becomes the cutoff
        // that each record is compared against.
        Calendar dtTimeLine = null;
        Date dtDateLine = null;
        // Both bounds stay null until the first record is kept and are then set in the same pass,
        // so they are either both null or both set.
        Date dtMinStart = null;
        Date dtMaxEnd = null;
        
        try 
        {
            // Both helpers are built before any check; objCntrHistRangeInfo is later asked for its
            // own error when the range update fails.
            objHistPerData = new HistoryPeriodData();
            objCntrHistRangeInfo = new CnterHistRangeInfoIO();
            // 1. validate device ID parameter 
            if ((sDeviceID != null) && (!sDeviceID.isEmpty()))
            {
                // 2. check Save Term Argument is correct or not 
                if ( nSaveTerm <= 0)
                {
                    // A zero or negative term is rejected, so the cutoff is always at least one
                    // day before the time of the call.
                    m_objErrorInfo = new ErrorInfo(15538, "deleteCntrSupplyData : SaveTerm Argument Error ");
                    return false;
                }
                else
                {
                    // 3. get supply information file path 
                    sSupplyInfoFilePath = getFilePath(EnClassification.Supply, sDeviceID);
                    // A null or empty path returns false without this method setting a new error,
                    // so m_objErrorInfo keeps whatever value it held before.
                    if (sSupplyInfoFilePath != null && !sSupplyInfoFilePath.isEmpty()) 
                    {
                        // 4. create Mutex Object 
                        objMutex = new Mutex();
                        //5.get Lock for current file 
                        objFileLock = objMutex.getLock(sSupplyInfoFilePath);
                        // Reading, filtering and writing back all happen inside this block, so
                        // other code synchronized on the same lock object cannot act on the file
                        // between the read and the write.
                        synchronized (objFileLock) 
                        {
                            // 6.create Object for SupplyInformation class
                            objSupplyInformation = new SupplyInformation();
                            
                            // 7. read the supply information if any error occurs return the error
                            if (readSupplyFile(sSupplyInfoFilePath, objSupplyInformation)) 
                            {                            
                                // The file counts as not found only when both the file info and
                                // the supply counter are missing.
                                if ((objSupplyInformation.getFileInfo() == null) && (objSupplyInformation.getSupplyCounter() == null))
                                {
                                    m_objErrorInfo = new ErrorInfo(11344, "Supply counter file not found"); 
                                    return false;
                                }
                                else
                                {
                                    // 8. get list of Supply
                                    lstSupplyInformation = objSupplyInformation.getSupplyCounter().getSupplyList();
                                    // A missing list is reported as an error rather than treated
                                    // as empty, so deleteCounterFile is not reached in that case.
                                    if (lstSupplyInformation != null)
                                    {
                                        // 9. get current time 
                                        dtTimeLine= new GregorianCalendar();
                                        dtDateLine= new Date();
                                        // 13. create new date for deleting history  date
                                        dtTimeLine.add(Calendar.DATE, -nSaveTerm);
                                        // The cutoff is the current moment minus nSaveTerm
                                        // calendar days, at the same time of day. With nSaveTerm
                                        // 30, a record 29 days old is kept, a record 31 days old
                                        // is dropped, and a record stamped exactly at the cutoff
                                        // is kept.
                                        dtDateLine = dtTimeLine.getTime();
                                        // 14. create new List for Supply                                            
                                        lstTempSupplyInfo = new ArrayList<Supply>();
                                        // A single forward pass copies the kept records into
                                        // lstTempSupplyInfo in their original order, so the
                                        // rewritten file keeps the same sequence minus the dropped
                                        // entries.
                                        for(int nI = 0 ;nI < lstSupplyInformation.size(); nI++)
                                        {                                                
                                            Supply objSupply =lstSupplyInformation.get(nI);                                             
                                            // 15. add supply information and collect min and max end data 
                                            if ((objSupply.DCA_DATETIME.compareTo(dtDateLine) >= 0))
                                            {
                                                // 16. get min and max value 
                                                if ((dtMinStart == null) || (dtMinStart.compareTo((objSupply.DCA_DATETIME)) > 0))
                                                {
                                                    // Keeps the earliest kept timestamp. For kept
                                                    // records that are 5, 2 and 8 days old, dtMinStart
                                                    // ends as the 8-day-old one.
                                                    dtMinStart = objSupply.DCA_DATETIME;
                                                }
                                                
                                                // 17. get maximum range for the end period data 
                                                if ((dtMaxEnd == null) || (dtMaxEnd.compareTo((objSupply.DCA_DATETIME)) < 0))
                                                {
                                                    // Keeps the latest kept timestamp. For the same 5, 2
                                                    // and 8 days, dtMaxEnd ends as the 2-day-old one.
                                                    dtMaxEnd = objSupply.DCA_DATETIME;
                                                }

                                            // 18 .add the data to update value in History 
                                                lstTempSupplyInfo.add(objSupply);
                                            }
                                        }
                                        
                                        // 19. check min and max values   are not empty
                                        if ( (dtMinStart == null)&&(dtMaxEnd == null))
                                        {
                                            // 20. delete the file 
                                            if (!deleteCounterFile(sDeviceID, EnClassification.Supply, bDeleteFile, bNoCntrData))
                                            {
                                                return false;
                                            }
                                        }
                                        else
                                        {
                                            if ((dtMinStart != null) && (dtMaxEnd != null))
                                            {
                                                //21. update the counter data to file 
                                                objSupplyInformation.getSupplyCounter().setSupplyList(lstTempSupplyInfo);
                                                if (!writeSupplyFileData(sSupplyInfoFilePath, objSupplyInformation))
                                                {
                                                    return false;
                                                }
                                                else
                                                {
                                                    // 22. update the counter range 
                                                    objHistPerData.setStartDate(dtMinStart);
                                                    objHistPerData.setEndDate(dtMaxEnd);
                                                    // 23. call the update from counter history 
                                                    objDevInfo = objCntrHistRangeInfo.updateDevCntrData(sDeviceID, EnClassification.Supply, objHistPerData);
                                                    // A null result means the range update failed, and
                                                    // the error comes from objCntrHistRangeInfo. By this
                                                    // point the supply file has already been rewritten.
                                                    if (objDevInfo == null)
                                                    {
                                                        m_objErrorInfo = objCntrHistRangeInfo.getErrorInfo();
                                                        return false;
                                                    }
                                                }
                                            }
                                            else
                                            {
                                                // Sets the error code for the case where the two
                                                // bounds disagree, one set and the other null.
                                                m_objErrorInfo = new ErrorInfo(15534, "deleteCntrSupplyData : Invalid counter histroy data range");
                                                return false;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        m_objErrorInfo = new ErrorInfo(11345,"Supply Counter List is Null");
                                        return false;
                                    }
                                }
                            }
                            else
                            {
                                return false;
                            }
                        }
                        // 24. release lock after successful update
                        if (objMutex != null)
                        {
                            // Releases the lock after a full pass, and sets objMutex to null so
                            // the finally block does not release it a second time.
                            objMutex.releaseLock();
                            objMutex = null;
                        }
                    }
                    else
                    {
                        return false;
                    }
                }
            
            }
            else
            {
                m_objErrorInfo = new ErrorInfo(15537, "deleteCntrSupplyData : DeviceID Argument Error ");
                return false;
            }
            // Both successful outcomes reach this line: the write-back followed by the range
            // update, and the handoff to deleteCounterFile.
            return true;
        } 
        catch (MutexException ex) 
        {
            // Each exception type gets its own error code. The return value is false in every
            // case, and the lock is still released in the finally block.
            m_objErrorInfo = new ErrorInfo(15539, ex);
            return false;
        } 
        catch (IOException ex)
        {
            m_objErrorInfo = new ErrorInfo(11384, ex);
            return false;
        
        }
        catch (IndexOutOfBoundsException ex) 
        {
            m_objErrorInfo = new ErrorInfo(11346, ex);
            return false;
        }
        catch (UnsupportedOperationException ex) 
        {
            m_objErrorInfo = new ErrorInfo(11347, ex);
            return false;
        }
        catch (ClassCastException ex) 
        {
            m_objErrorInfo = new ErrorInfo(11348, ex);
            return false;
        }
        catch (IllegalArgumentException ex) 
        {
            m_objErrorInfo = new ErrorInfo(11349, ex);
            return false;
        }
        catch (NullPointerException ex) 
        {
            m_objErrorInfo = new ErrorInfo(15540, ex);
            return false;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15541, ex);
            return false;
        }
        finally
        {//25. release lock
            // The early returns inside the synchronized block skip step 24 and leave objMutex set,
            // so this is where the lock is released on those paths. A failed release is logged and
            // overwrites m_objErrorInfo, but because the finally block has no return, the value
            // already chosen is still what the caller gets.
            if(objMutex!=null){
                try{
                    objMutex.releaseLock();
                }catch(Exception ex){
                    m_objErrorInfo = new ErrorInfo(15552, ex);
                    DCALogManager.Error("Counter Data IO\tdeleteCntrSupplyData mutex release error", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                }
            }
        }
    }

}
