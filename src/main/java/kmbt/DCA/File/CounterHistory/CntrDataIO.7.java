/*
 * Prunes one device's status alert history file down to a retention window and keeps its range
 * info in step with what remains. The single method checks its arguments, resolves the Alert file
 * path and takes a per-path lock from Mutex. Inside a block synchronized on that lock it reads the
 * history and keeps only entries no older than the cutoff. It then either deletes the counter file
 * or rewrites it and records the earliest and latest surviving timestamps. Every failure returns
 * false and leaves the reason in m_objErrorInfo, which stays on the instance until the next error
 * overwrites it.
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
 *	カウンタ操作クラス
 */
public class CntrDataIO {
	/** エラー情報 */
	private ErrorInfo m_objErrorInfo = null;
	
	/**
	 * 個々のデバイスステータス履歴データ設定関数
	 * <li>指定されたデバイスステータス履歴のファイルを読み込む</li>
	 * <li>デバイスステータスを設定する</li>
	 * <li>各デバイスステータスのDCA_DATETIMEの値からnSaveTermの範囲外のデータを削除する</li>
	 * <li>範囲情報ファイルの期間情報を更新する</li>
	 * <li>ファイルロック</li>
	 * <p>@param sDeviceID</p>
	 * <p>@param nSaveTerm</p>
	 * <p>@param bDeleteFile 同じカウンタが無い場合、ファイルを削除するか否か</p>
	 * <p>@param bNoCntrData （OUT) カウンタが無いという情報</p>
	 * <p>@return true:成功, false:失敗</p>
	 */
	public boolean deleteCntrDSDataToHistory(String sDeviceID, int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData){
		DeviceStatusAlertHistory objDeviceStatusAlertHistory = null;
		HistoryPeriodData objHistPerData = null;
		CnterHistRangeInfoIO objCntrHistRangeInfo = null;
		Mutex objMutex = null;
		DeviceCnterInfo objDevInfo = null;
		Date dtDateLine = null;
		Calendar dtTimeLine = null;
		Date dtMinStart = null;
		Date dtMaxEnd = null;
		String sDSFilePath = "";
		List<DS> lstTempDS = null;
		List<DS> lstDeviceStatusCounters = null;

		Object objFileLock = null;
		
		try{
			objHistPerData = new HistoryPeriodData();
			objCntrHistRangeInfo = new CnterHistRangeInfoIO();
		
			// A null or empty id is refused before any file is touched.
			if(sDeviceID == null || sDeviceID.isEmpty()){
				m_objErrorInfo = new ErrorInfo( 15547, "deleteCntrDSDataToHistory : DeviceID Argument Error ");
				return false;
			}
			
			//保存期間引数判定
			if(nSaveTerm <= 0){
				// A term of zero or less would put the cutoff at or after the current time, so it
				// is refused with its own code.
				m_objErrorInfo = new ErrorInfo( 15548, "deleteCntrDSDataToHistory : SaveTerm Argument Error ");
				return false;
			}
			
			//ファイルパスの取得
			sDSFilePath = this.getFilePath(EnClassification.Alert, sDeviceID);
			if(sDSFilePath == null || sDSFilePath.isEmpty()){
				return false;
			}
			
			//ロックを取得
			objMutex = new Mutex();
			// The lock object is looked up by file path, so callers working on the same history
			// file are serialized here.
			objFileLock = objMutex.getLock(sDSFilePath);
			
			//ロックを取得
			synchronized(objFileLock){
				//------------------------------------------
				// カウンタファイルデータ読み込み
				//------------------------------------------
				objDeviceStatusAlertHistory = new DeviceStatusAlertHistory();
				if(!this.readDSHistoryFile(sDSFilePath, objDeviceStatusAlertHistory)){
					return false;
				}
				
				// Only the case where both parts are missing gets code 11356; a missing status
				// history alone fails on the next call and lands in the NullPointerException
				// handler.
				if(objDeviceStatusAlertHistory.getFileInfo() == null && objDeviceStatusAlertHistory.getDeviceStatusHistory() == null){
					m_objErrorInfo = new ErrorInfo( 11356, "Device status history file not Exists");
					return false;
				}				
				
				dtDateLine = new Date();
				dtTimeLine = new GregorianCalendar();
				//DS配列取得
				lstDeviceStatusCounters = objDeviceStatusAlertHistory.getDeviceStatusHistory().getDSList();
				
				if(lstDeviceStatusCounters == null){
					m_objErrorInfo = new ErrorInfo( 11357, "Device status history list is null");
					return false;
				}
				
				//保存期間を日に換算
				dtTimeLine.add(Calendar.DATE, -nSaveTerm);
				
				// The cutoff keeps the current time of day. For example, with nSaveTerm 30 it is
				// exactly 30 calendar days before now.
				dtDateLine = dtTimeLine.getTime();
				lstTempDS = new ArrayList<DS>();
				
				for(int nI=0; nI< lstDeviceStatusCounters.size(); nI++){
					DS objDS = lstDeviceStatusCounters.get(nI);
					// An entry stamped exactly at the cutoff is kept, while one a minute older is
					// dropped; the kept entries keep their original order.
					if( objDS.DCA_DATETIME.compareTo(dtDateLine) >= 0){
						// 最小日付更新
						if(dtMinStart == null || dtMinStart.compareTo(objDS.DCA_DATETIME) > 0){
							dtMinStart = objDS.DCA_DATETIME;
						}
						// 最大日付更新
						if(dtMaxEnd == null || dtMaxEnd.compareTo(objDS.DCA_DATETIME) < 0){
							dtMaxEnd = objDS.DCA_DATETIME;
						}
						lstTempDS.add(objDS);
					}
				}
				
				// Both bounds are still null only when no entry survived, including when the list
				// was empty. The file is then handed to deleteCounterFile, which receives
				// bDeleteFile and the bNoCntrData output.
				if(dtMinStart == null && dtMaxEnd == null){
					//残ってデータが無い場合
					if(!this.deleteCounterFile(sDeviceID, EnClassification.Alert, bDeleteFile, bNoCntrData)){
						return false;
					}
				}else{
					if(dtMinStart == null || dtMaxEnd == null){
						//範囲チェック
						m_objErrorInfo = new ErrorInfo( 15549, "deleteCntrDSData : Invalid counter histroy data range");
						return false;
					}
					//まだカウタが残っている場合
					//取得した最小、最大日付の範囲で、DS配列を上書きします。
					objDeviceStatusAlertHistory.getDeviceStatusHistory().setDSList(lstTempDS);
					
					// The file is rewritten before the range info is updated, so a failed write
					// leaves the range info untouched.
					if(!this.writeDSHistoryFileData(sDSFilePath, objDeviceStatusAlertHistory)){
						return false;
					}
					
					//範囲情報ファイルの期間情報を残っている取得カウンター値の最小データ時刻、最大データ秒刻に更新
					objHistPerData.setStartDate(dtMinStart);
					objHistPerData.setEndDate(dtMaxEnd);
					// A null result means the range update failed, and that object's own error
					// info is copied in.
					objDevInfo = objCntrHistRangeInfo.updateDevCntrData(sDeviceID, EnClassification.Alert, objHistPerData);
					if(objDevInfo == null){
						m_objErrorInfo = objCntrHistRangeInfo.getErrorInfo();
						return false;
					}
				}
				
				// The lock is released here and the field cleared, so the finally block does not
				// release it a second time; early returns skip this, and finally releases it for
				// them.
				if(objMutex != null){
					objMutex.releaseLock();
					objMutex = null;
				}
			}//synchronized()		
		} catch (MutexException _x){
			// Each exception type maps to its own error code, and all of them end in false.
			m_objErrorInfo = new ErrorInfo( 15488, _x);
			return false;
		} catch (IOException _x){
			m_objErrorInfo = new ErrorInfo(11386, _x);
			return false;
		}catch (IndexOutOfBoundsException _x){
			m_objErrorInfo = new ErrorInfo(11358, _x);
			return false;
		}catch (UnsupportedOperationException _x){
			m_objErrorInfo = new ErrorInfo(11359, _x);
			return false;
		}catch (ClassCastException _x){
			m_objErrorInfo = new ErrorInfo(11360, _x);
			return false;
		}catch (IllegalArgumentException _x){
			m_objErrorInfo = new ErrorInfo(11361, _x);
			return false;
		}catch (NullPointerException _x){
			m_objErrorInfo = new ErrorInfo(15550, _x);
			return false;
		}catch (Exception _x){
			m_objErrorInfo = new ErrorInfo(15551, _x);
			return false;
		}
		finally{
			//例外があってもなくてもロックを解除します。
			if(objMutex != null){
				// This runs only on failing paths; a release error is logged and replaces the
				// stored error info, but the result stays false.
				try{
					objMutex.releaseLock();
				}catch(Exception e){
					m_objErrorInfo = new ErrorInfo( 15489, e);
					DCALogManager.Error("Counter Data IO\tdeleteCntrDSData mutex release error", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
			}
		}
		
		// Reached when entries were pruned and the range info updated, or when deleteCounterFile
		// succeeded.
		return true;
	}
}
