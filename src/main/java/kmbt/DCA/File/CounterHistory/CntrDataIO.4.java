/*
 * Removes a device's size counter entries older than a save term given in days. The device's size
 * counter file is read and filtered inside a lock obtained for that file's path. If any entries
 * remain, the file is rewritten and the earliest and latest kept timestamps are recorded as the
 * device's history range. If none remain, the work is handed to counter file deletion. Failures
 * are stored in m_objErrorInfo rather than thrown, and the outcome is reported as a boolean.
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

public class CntrDataIO {

  /**
   * Holds the last failure recorded by this instance; successful calls here never clear it, so it
   * is only meaningful after a false return.
   */
  private ErrorInfo m_objErrorInfo;
  
  /**
   * Returns true only when the retention pass finished. A null or empty device ID, or a save term
   * of zero or less, sets an argument error and returns false; bNoCntrData is passed untouched to
   * deleteCounterFile.
   */
  public boolean deleteCntrSCData(String sDeviceID, int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData) {
    Object objFileLock = null;
    HistoryPeriodData objHistPerData = null;
    CnterHistRangeInfoIO objCntrHistRangeInfo = null;
    boolean bRet = false;
    SizeCounterFile objSizeCounterFile = null;
    List<SC> lstTempSC = null;
    List<SC> lstSizeCounters = null;
    DeviceCnterInfo objDevInfo = null;
    Mutex objMutex = null;
    Calendar dtTimeLine = null;
    Date dtDateLine = null;
    Date dtMinStart = null;
    Date dtMaxEnd = null;
    String sSCFilePath = "";
    
    try {
      objHistPerData = new HistoryPeriodData();
      objCntrHistRangeInfo = new CnterHistRangeInfoIO();
      
      if((sDeviceID != null) && (!sDeviceID.isEmpty())) {
        if(nSaveTerm > 0) {
          sSCFilePath = getFilePath(EnClassification.SizeCounter, sDeviceID);
          if((sSCFilePath != null) && (!sSCFilePath.isEmpty())) {
            
            // ***************************************************************
            // Boundary Section 開始
            // ***************************************************************
            objMutex = new Mutex();
            objFileLock = objMutex.getLock(sSCFilePath);
            // The object returned for this path serves as the monitor for the whole read, filter
            // and write sequence, so the file is not rewritten between the read and the write.
            synchronized(objFileLock) {
              
              // 該当デバイスのサイズカウンタXMLファイルを取得
              objSizeCounterFile = new SizeCounterFile();
              if(readSCFile(sSCFilePath, objSizeCounterFile) == false) {
                // Early returns inside the monitor skip the explicit release below and rely on the
                // finally block, which still sees objMutex as non-null.
                return false;
              }
              
              // XMLファイルの存在判定
              if((objSizeCounterFile.getFileInfo() == null) && (objSizeCounterFile.getSizeCounter() == null)) {
                m_objErrorInfo = new ErrorInfo(11338, "Size counter File Not Exists");
                return false;
              }
                    
              // サイズカウンタリストを取得
              lstSizeCounters = objSizeCounterFile.getSizeCounter().getSCList();
              if(lstSizeCounters == null) {
                m_objErrorInfo = new ErrorInfo(11339, "Size Counter List is Null");
                return false;
              }
              
              // 現時刻を取得
              dtTimeLine = new GregorianCalendar();
              dtDateLine = new Date();
              
              // 保存期間に該当する日付を求める
              dtTimeLine.add(Calendar.DATE, -nSaveTerm);
              dtDateLine = dtTimeLine.getTime();
              
              // サイズカウンタファイルの内容から期間外のデータを削除
              lstTempSC = new ArrayList<SC>();
              
              // The source list is only read; kept entries are copied into lstTempSC, and their
              // earliest and latest DCA_DATETIME become the new history range.
              for(int i = 0; i < lstSizeCounters.size();) {
                // 取得データ
                SC objSC = lstSizeCounters.get(i);
                
                // ***********************************************
                // 保存期間よりも新しい場合はデータを残す
                // ***********************************************
                if(objSC.DCA_DATETIME.compareTo(dtDateLine) >= 0) {
                  // 集計対象とする開始日時の取得
                  if((dtMinStart == null) || (dtMinStart.compareTo(objSC.DCA_DATETIME) > 0)) {
                    dtMinStart = objSC.DCA_DATETIME;
                  }
                  // 集計対象とする終了日時の取得
                  if((dtMaxEnd == null) || (dtMaxEnd.compareTo(objSC.DCA_DATETIME) < 0)) {
                    dtMaxEnd = objSC.DCA_DATETIME;
                  }
                  lstTempSC.add(objSC);
                }
                
                i++;
              }
              // ***********************************************
              // 1件も残らない場合は対象ファイル自体削除
              // ***********************************************
              if((dtMinStart == null) &&
                (dtMaxEnd == null)) {
                if(deleteCounterFile(sDeviceID, EnClassification.SizeCounter, bDeleteFile, bNoCntrData) == false) {
                  return false;
                }
              } else {
                // ファイルにデータが残っているのに開始・終了時刻が未設定の場合NG
                if((dtMinStart == null) || (dtMaxEnd == null)) {
                  m_objErrorInfo = new ErrorInfo(15485, "deleteCntrSCData : Invalid counter histroy data range");
                  return false;
                } else {
                  // データセットする
                  objSizeCounterFile.getSizeCounter().setSCList(lstTempSC);
                  // ファイル書き込み
                  if(writeSCFileData(sSCFilePath, objSizeCounterFile) == false) {
                    return false;
                  }
                     
                  // 履歴データ更新
                  objHistPerData.setStartDate(dtMinStart);
                  objHistPerData.setEndDate(dtMaxEnd);
                  // A null result signals failure, and the range IO's own error info is copied so
                  // the caller sees its cause.
                  objDevInfo = objCntrHistRangeInfo.updateDevCntrData(sDeviceID, EnClassification.SizeCounter, objHistPerData);
                  if(objDevInfo == null) {
                    m_objErrorInfo = objCntrHistRangeInfo.getErrorInfo();
                    return false;
                  }
                }
              }
            }
            // ***************************************************************
            // Boundary Section 終了
            // ***************************************************************
            if(objMutex != null) {
              objMutex.releaseLock();
              // Nulling after the release stops the finally block from releasing the lock a second
              // time.
              objMutex = null;
            }
            // Reached without a recorded error when the file path comes back null or empty, in
            // which case bRet stays false.
            bRet = true;
          }
        } else {
          m_objErrorInfo = new ErrorInfo(15533, "deleteCntrSCData : SaveTerm Argument Error ");
        }
      } else {
        m_objErrorInfo = new ErrorInfo(15532, "deleteCntrSCData : DeviceID Argument Error ");
      }
    } catch(MutexException e) {
      // Each exception type maps to its own detail code, so the stored error tells which kind of
      // failure ended the call.
      m_objErrorInfo = new ErrorInfo(15486, e);
    }
    // ***************************************************************
    // Java標準の例外処理 ここから
    // ***************************************************************
    catch (IOException e) {
      m_objErrorInfo = new ErrorInfo(11383, e);
    } catch (IndexOutOfBoundsException e) {
      m_objErrorInfo = new ErrorInfo(11340, e);
    } catch (UnsupportedOperationException e) {
      m_objErrorInfo = new ErrorInfo(11341, e);
    } catch (ClassCastException e) {
      m_objErrorInfo = new ErrorInfo(11342, e);
    } catch (IllegalArgumentException e) {
      m_objErrorInfo = new ErrorInfo(11343, e);
    } catch (NullPointerException e) {
      m_objErrorInfo = new ErrorInfo(15535, e);
    } catch (Exception e) {
      m_objErrorInfo = new ErrorInfo(15536, e);
    }
    // ***************************************************************
    // Java標準の例外処理 ここまで
    // ***************************************************************
    finally {
      // Releases the lock only when an early return or an exception left it held; a failed release
      // is logged and overwrites m_objErrorInfo but does not change the return value.
      if(objMutex != null) {
        try {
          objMutex.releaseLock();
        } catch (Exception e) {
          m_objErrorInfo = new ErrorInfo(15487, e);
          // ロックの解除に失敗した場合でもエラーログへの出力のみとする
          DCALogManager.Error("Counter Data IO\tdeleteCntrSCData mutex release error", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
      }
    }
    
    return bRet;
  }
  
  
 
}
