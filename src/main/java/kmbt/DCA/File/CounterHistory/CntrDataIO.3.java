/*
 * Removes one device's total counter records that are older than a retention period given in days.
 * The method locks on an object obtained for the counter file's path, reads the file and keeps
 * only records dated on or after the cutoff. It tracks the earliest and latest kept timestamps as
 * it goes. If nothing is kept, the device's total counter data is deleted. Otherwise the file is
 * rewritten with the kept records and the device's history range is updated to the new earliest
 * and latest dates. Failures return false and leave their reason in m_objErrorInfo.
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

public class CntrDataIO 
{
    /**
     * Holds the reason for the most recent failure. It is only assigned on failure paths and is
     * never cleared when a call succeeds.
     */
    private ErrorInfo m_objErrorInfo;
    
    
    //<editor-fold defaultstate="collapsed" desc="deleteCntrTCData(String sDeviceID, int nSaveTerm, boolean bDeleteFile, [R]DataType<Boolean> bNoCntrData)">
    /** 
     *
     * 機  能	CntrDataIO.deleteCntrTCData
     * 概  要	デバイスID毎に保存期間を過ぎたトータルカウンタデータを削除する。<br/>
     * @return true:成功<br/>false:失敗
     */
    public boolean deleteCntrTCData(String sDeviceID, int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData)
    {
    	CnterHistRangeInfoIO objCntrHistRangeInfo = null;
        TotalCounterFile objTotalCounterFile = null;
        DeviceCnterInfo objDevInfo = null;
        HistoryPeriodData objHistPerData = null;
        List<TC> lstTempTC     = null;
        List<TC>    lstTotalCounters = null;
        Mutex objMutex = null;
        
        Calendar dtTimeLine = null;
        Date     dtMinStart = null;
        Date     dtMaxEnd   = null;
        Date     dtDateLine = null;
        
        String sTCFilePath = "";
        Object objFileLock = null;
        

        
        //<editor-fold defaultstate="collapsed" desc="0.前処理">
        try
        {
           
            objHistPerData = new HistoryPeriodData();
            objCntrHistRangeInfo= new CnterHistRangeInfoIO();
            //Argument Check
            if( sDeviceID == null || sDeviceID.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(15527, "deleteCntrTCData : DeviceID Argument Error ");
                return false;
            }
            
            // A zero or negative term is rejected before any file access, so the cutoff below
            // always lies at least one day in the past.
            if( nSaveTerm <= 0)
            {
                m_objErrorInfo = new ErrorInfo(15528, "deleteCntrTCData : SaveTerm Argument Error ");
                return false;
            }
            
            //Get File Path
            sTCFilePath = getFilePath(EnClassification.TotalCounter, sDeviceID) ;
            
            if( sTCFilePath == null || sTCFilePath.isEmpty())
            {
                return false;
            }
            
            //Get Mutex
            objMutex = new Mutex();
            // The returned object is the monitor for the read, filter and write block below. Once
            // objMutex is assigned, the finally block releases it on every early return or
            // exception.
            objFileLock = objMutex.getLock(sTCFilePath);
        //</editor-fold>
            
        
        //<editor-fold defaultstate="collapsed" desc="1.0掃引日付以前データ削除">
            synchronized(objFileLock)
            {
                objTotalCounterFile = new TotalCounterFile();
                //Read TCF
                if( !readTCFile(sTCFilePath, objTotalCounterFile) )
                {
                    return false;
                }

                if( objTotalCounterFile.getFileInfo() == null && objTotalCounterFile.getTotalCounter() == null )
                {
                    m_objErrorInfo = new ErrorInfo(11332, "Total counter file not found");
                    return false;
                }

                lstTotalCounters = objTotalCounterFile.getTotalCounter().getTCList();

                if( lstTotalCounters == null )
                {
                    m_objErrorInfo = new ErrorInfo(11333, "Total Counter List is Null");
                    return false;
                }

                //削除掃引日付の算出
                dtTimeLine = new GregorianCalendar();
                dtDateLine = new Date();

                // The cutoff is the current moment minus nSaveTerm days, and the time of day is
                // kept. For example, with nSaveTerm = 30 and a current time of 10:00, the cutoff
                // is 10:00 thirty days earlier.
                dtTimeLine.add(Calendar.DATE, -nSaveTerm);
                dtDateLine = dtTimeLine.getTime();

                lstTempTC  = new ArrayList<>();

                // A single pass keeps the records at or after the cutoff, in their original order.
                // It tracks the minimum and maximum kept DCA_DATETIME at the same time, so no
                // second scan is needed.
                for( int nI = 0 ; nI < lstTotalCounters.size() ; nI++)
                {
                    TC objTC = lstTotalCounters.get(nI);

                    // The comparison is >= 0, so a record stamped exactly at the cutoff is kept.
                    if( objTC.DCA_DATETIME.compareTo(dtDateLine) >= 0 )
                    {
                        //最小日時更新(大⇔小逆)
                        if( dtMinStart == null
                                || dtMinStart.compareTo(objTC.DCA_DATETIME) > 0 )
                        {
                            dtMinStart = objTC.DCA_DATETIME;
                        }

                        //最大日時更新
                        if( dtMaxEnd == null
                                || dtMaxEnd.compareTo(objTC.DCA_DATETIME) < 0 )
                        {
                            dtMaxEnd = objTC.DCA_DATETIME;
                        }

                        //レコードの追加
                        lstTempTC.add(objTC);
                    }
                }

                // Both bounds stay null only when no record survived the filter, so every record
                // is older than the cutoff.
                if( dtMinStart == null && dtMaxEnd == null )
                {
                    //全レコード削除⇔全ファイル削除
                    if( !deleteCounterFile(sDeviceID, EnClassification.TotalCounter, bDeleteFile,bNoCntrData   ) )
                    {
                        return false;
                    }
                }
                else if ( dtMinStart != null && dtMaxEnd != null)
                {
                    //一部レコード削除⇔掃引後のデータを更新
                    objTotalCounterFile.getTotalCounter().setTCList(lstTempTC);

                    //トータルカウンタファイルの更新
                    if( !writeTCFileData(sTCFilePath, objTotalCounterFile) )
                    {
                        return false;
                    }

                    //更新されたレコードがある時
                    objHistPerData.setStartDate(dtMinStart);
                    objHistPerData.setEndDate(dtMaxEnd);

                    // The new range passed here runs from the oldest kept record to the newest
                    // kept record. A null result means the update failed, and that object's own
                    // error info is copied.
                    objDevInfo = objCntrHistRangeInfo.updateDevCntrData(sDeviceID, EnClassification.TotalCounter, objHistPerData);

                    if ( objDevInfo == null )
                    {
                        m_objErrorInfo = objCntrHistRangeInfo.getErrorInfo();
                        return false;
                    }
                }
                else
                {
                    m_objErrorInfo = new ErrorInfo(15478, "deleteCntrTCData : Invalid counter histroy data range");
                    return false;
                }
            }
            
            //<editor-fold defaultstate="collapsed" desc="3.正常終了">   
            //Release Mutex (a release error is handled by the catch blocks below)
            if( objMutex != null )
            {
                // The lock is released here, and objMutex is then nulled so that the finally block
                // does not release it a second time on success.
                objMutex.releaseLock();
                objMutex = null;
            }

                return true;

            //</editor-fold>   
            
        }
        catch (MutexException E)
        {
            // Each exception type maps to its own error code. After the catch blocks, control
            // falls through to the final return false.
            m_objErrorInfo = new ErrorInfo(15529, E);
        }
        catch(IOException E)
        {
            m_objErrorInfo = new ErrorInfo(11382, E);
        }
        catch (IndexOutOfBoundsException E)
        {
            m_objErrorInfo = new ErrorInfo(11334, E);
        }
        catch( UnsupportedOperationException E)
        {
            m_objErrorInfo = new ErrorInfo(11335, E);
        }
        catch( ClassCastException E)
        {
            m_objErrorInfo = new ErrorInfo(11336, E);
        }
        catch( IllegalArgumentException E)
        {
            m_objErrorInfo = new ErrorInfo(11337, E);
        }
        catch( NullPointerException E)
        {
            m_objErrorInfo = new ErrorInfo(15530, E);
        }
        catch( Exception E )
        {
            m_objErrorInfo = new ErrorInfo(15531, E);
        }
        finally
        {
            // On the success path objMutex is already null. Otherwise the release happens here,
            // whether the method returned early or an exception was caught.
            if( objMutex != null )
            {
                try
                {
                    //Release Mutex 
                    objMutex.releaseLock(); 
                }
                catch(Exception E)
                {
                    // A release failure replaces any error info recorded earlier and is also
                    // logged.
                    m_objErrorInfo = new ErrorInfo(15524, E);
                	DCALogManager.Error("Counter Data IO\tdeleteCntrTCData mutex release error", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
            }
        }
        
        // Only reached after an exception has been caught, because every non-exception path has
        // already returned.
        return false;
    }
    //</editor-fold> 
}
