/*
 * Reads, checks, lists and deletes per-device history files for each counter type, plus the latest
 * device status file. Paths come from getFilePath, and every method that touches a file first
 * takes a per-path lock from a new Mutex and synchronizes on it, releasing it both on the normal
 * path and in finally. Deletion of one counter type is guarded by comparing the caller's known
 * history period with the latest one from CnterHistRangeInfoIO. Failures are reported by a false
 * or null return, with the cause left in the shared error field.
 */
package kmbt.DCA.File.CounterHistory;

import java.io.File;
import java.util.Date;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.MutexException;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Mutex.Mutex;
import kmbt.DCA.TcpIpComm.DataType;

/**
 * 中間ファイルのIO管理クラス
 * 注：中間ファイルからデータを読み込んだり、中間ファイルに対してデータを書き込んだりする機能を提供
 */
public class CntrDataIO {
	/**
	 * Holds the cause of the most recent failure. Methods overwrite it on failure and never clear
	 * it on success, so it is only meaningful right after a false or null return.
	 */
	private ErrorInfo m_objErrorInfo;

	/**
	 * Deletes one counter type's file only if the period the caller holds still equals the latest
	 * stored period. A mismatch returns true with nothing deleted; bad input, a failed device
	 * lookup or a failed delete return false.
	 */
	public boolean deleteCounterDataFile(DeviceCnterInfo objDevInfo, EnClassification enCntrType,
			DataType<Boolean> bNoCntrData) {
		CnterHistRangeInfoIO objRangeInfo = null;
		Mutex objMutex = null;
		Object objFileLock = null;
		String sFilePath = null;
		DeviceCnterInfo objLatestDevInfo = null;
		DataType<Boolean> bDevExist = null;
		HistoryPeriodData objOldDataRange = null;
		HistoryPeriodData objLatestDataRange = null;
		boolean bReturn = true;

		try {
			// 入力チェック
			if (objDevInfo == null) {
				m_objErrorInfo = new ErrorInfo(15490,
						"deleteCounterDataFile : Invalid device information");
				return false;
			}
			if (enCntrType == null) {
				m_objErrorInfo = new ErrorInfo(15491,
						"deleteCounterDataFile : Invalid device counter type");
				return false;
			}
			if (bNoCntrData == null) {
				m_objErrorInfo = new ErrorInfo(15492,
						"deleteCounterDataFile : Invalid device counter type");
				return false;
			}

			sFilePath = getFilePath(enCntrType, objDevInfo.getDeviceID());
			// A missing or empty path ends the call with false before any lock is taken.
			if (sFilePath == null || sFilePath.isEmpty()) {
				return false;
			}

			// メミューテックス保持
			objMutex = new Mutex();
			// The object returned for this path is the monitor, so the period check and the delete
			// run as one step against other code locking the same path.
			objFileLock = objMutex.getLock(sFilePath);
			synchronized (objFileLock) {
				bDevExist = new DataType<Boolean>();
				objRangeInfo = new CnterHistRangeInfoIO();
				objLatestDevInfo = objRangeInfo.getDeviceInfo(objDevInfo.getDeviceID(), bDevExist);
				if (objLatestDevInfo == null) {
					m_objErrorInfo = objRangeInfo.getErrorInfo();
					// Returning inside the synchronized block leaves objMutex set, so the finally
					// clause releases the lock on every early exit.
					return false;
				}

				// Alert maps to the device status history period; any other type, such as
				// DeviceStatus, reaches default and fails with 15493.
				switch (enCntrType) {
					case TotalCounter:
						objOldDataRange = objDevInfo.getTotalCntrHistPeriod();
						objLatestDataRange = objLatestDevInfo.getTotalCntrHistPeriod();
						break;
					case SizeCounter:
						objOldDataRange = objDevInfo.getSizeCntrHistPeriod();
						objLatestDataRange = objLatestDevInfo.getSizeCntrHistPeriod();
						break;
					case EcoCounter:
						objOldDataRange = objDevInfo.getEcoCntrHistoryPeriod();
						objLatestDataRange = objLatestDevInfo.getEcoCntrHistoryPeriod();
						break;
					case Alert:
						objOldDataRange = objDevInfo.getDevStatusHistory();
						objLatestDataRange = objLatestDevInfo.getDevStatusHistory();
						break;
					case Supply:
						objOldDataRange = objDevInfo.getSupplyCntrHistoryPeriod();
						objLatestDataRange = objLatestDevInfo.getSupplyCntrHistoryPeriod();
						break;
					default:
						m_objErrorInfo = new ErrorInfo(15493,
								"deleteCounterDataFile : Invalid device counter type");
						return false;
				}

				Date dtStart = objOldDataRange.getStartDate();
				Date dtLatestStart = objLatestDataRange.getStartDate();
				Date dtEnd = objOldDataRange.getEndDate();
				Date dtLatestEnd = objLatestDataRange.getEndDate();
				// 期間が最新の期間と一致しない場合は削除しない
				if (dtStart.compareTo(dtLatestStart) != 0 || dtEnd.compareTo(dtLatestEnd) != 0) {
					return bReturn;
				}

				if (!deleteCounterFile(objDevInfo.getDeviceID(), enCntrType, true, bNoCntrData)) {
					return false;
				}
			}

			// Nulling after release keeps the finally clause from releasing a second time.
			if (objMutex != null) {
				objMutex.releaseLock();
				objMutex = null;
			}
		} catch (MutexException ex) {
			m_objErrorInfo = new ErrorInfo(15494, ex);
			return false;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15495, ex);
			return false;
		} finally {
			if (objMutex != null) {
				try {
					objMutex.releaseLock();
				} catch (Exception ex) {
					m_objErrorInfo = new ErrorInfo(15496, ex);
					DCALogManager.Error("Counter Data IO\tdeleteCounterDataFile mutex release error",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
			}
		}
		return true;
	}

	/*
	 * 機能：デバイスの全てのカウンタデータを削除する
	 * 
	 * 入力：sDeviceID – デバイスID
	 * 
	 * 出力：True – 削除に成功
	 * 
	 * False - 削除に失敗
	 */
	public boolean deleteCntrData(String sDeviceID) {
		DataType<Boolean> bNoCntrData = null;

		try {
			// 入力チェック
			if (sDeviceID == null || sDeviceID.isEmpty()) {
				m_objErrorInfo = new ErrorInfo(15497,
						"deleteCntrData : Invalid device id");
				return false;
			}

			// The flag starts false and is shared across the calls below. Once deleteCounterFile
			// sets it true, the short-circuit skips every remaining counter type. Each failure is
			// only logged, so the method still returns true unless the ID is empty or an exception
			// escapes.
			bNoCntrData = new DataType<Boolean>(false);

			// TCデータファイル削除
			if (!deleteCounterFile(sDeviceID, EnClassification.TotalCounter, true,
					bNoCntrData)) {
				DCALogManager.Error("Counter Data IO\tdeleteCntrData : deleteCounterFile delete TC Info failed",
						m_objErrorInfo.getDetailErrorCode());
			}
			if (bNoCntrData.getValue() == false && !deleteCounterFile(sDeviceID, EnClassification.SizeCounter, true, bNoCntrData)) {
				DCALogManager.Error("Counter Data IO\tdeleteCntrData : deleteCounterFile delete SC Info failed",
						m_objErrorInfo.getDetailErrorCode());
			}
			if (bNoCntrData.getValue() == false && !deleteCounterFile(sDeviceID, EnClassification.EcoCounter, true, bNoCntrData)) {
				DCALogManager.Error("Counter Data IO\tdeleteCntrData : deleteCounterFile delete ECO Info failed",
						m_objErrorInfo.getDetailErrorCode());
			}
			if (bNoCntrData.getValue() == false && !deleteCounterFile(sDeviceID, EnClassification.Supply, true, bNoCntrData)) {
				DCALogManager.Error("Counter Data IO\tdeleteCntrData : deleteCounterFile delete Supply Info failed",
						m_objErrorInfo.getDetailErrorCode());
			}
			if (bNoCntrData.getValue() == false && !deleteCounterFile(sDeviceID,
					EnClassification.Alert, true, bNoCntrData)) {
				DCALogManager.Error("Counter Data IO\tdeleteCntrData : deleteCounterFile delete DeviceStatusHistory Info failed",
						m_objErrorInfo.getDetailErrorCode());
			}
			// The DeviceStatus file is removed through deleteCntDataFile, whatever the flag holds.
			if (!deleteCntDataFile(sDeviceID, EnClassification.DeviceStatus)) {
				DCALogManager.Error("Counter Data IO\tdeleteCntrData : deleteCounterFile delete DeviceStatus Info failed",
						m_objErrorInfo.getDetailErrorCode());
			}
			return true;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15498, ex);
			return false;
		}
	}

	/**
	 * 機能：デバイスステータス情報を読み込む
	 *
	 * 入力：sDeviceID – デバイスID
	 * 出力：デバイスステータス情報
	 */
	public DeviceStatus readDSData(String sDeviceID) {
		DeviceStatus objDeviceStatus = null;
		String sDSFilePath = "";
		Mutex objMutex = null;
		Object objFileLock = null;

		try {
			// 入力チェック
			if (sDeviceID == null || sDeviceID.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(15602, "readDSData:  FilePath argument error ");
                return null;
            }

            sDSFilePath = getFilePath(EnClassification.DeviceStatus, sDeviceID);

            if (sDSFilePath == null || sDSFilePath.isEmpty()) {
            	return null;
            }
            
            // メミューテックス保持
			objMutex = new Mutex();
			objFileLock = objMutex.getLock(sDSFilePath);
			// The result object is created before locking so the reader fills it inside the
			// synchronized block.
			objDeviceStatus = new DeviceStatus();
			synchronized(objFileLock){
				// A failed read returns null. A read that succeeds but lacks file info or DS data
				// is replaced by a fresh empty DeviceStatus, so callers see null only on failure.
				if (readDSFileData(sDSFilePath, objDeviceStatus) == false) {
                	return null;
                }
                else if(objDeviceStatus.getFileInfo() == null || objDeviceStatus.getDS() == null){
                    objDeviceStatus = new DeviceStatus();
                }
			}
			
			if (objMutex != null) {
                objMutex.releaseLock();
                objMutex = null;
            }

		} catch (MutexException ex) {
			m_objErrorInfo = new ErrorInfo(11387, ex);
			return null;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15603, ex);
			return null;
		} finally {
			if (objMutex != null) {
				try {
					objMutex.releaseLock();
				} catch (Exception ex) {
					m_objErrorInfo = new ErrorInfo(15514, ex);
					DCALogManager.Error("Counter Data IO\treadDSFileData mutex release error",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
			}
		}
		return (DeviceStatus) objDeviceStatus;
	}

	/**
	 * True means the check finished without error, not that the file exists. It is true when the
	 * file is on disk, or when the range lookup either finds the device or reports it absent. It
	 * is false when the path is null, the lookup fails without reporting absence, or an exception
	 * occurs.
	 */
	public boolean IsDevCntrDataExist(String sDevID, EnClassification enCntrType){
		boolean bNoError = true;
		CnterHistRangeInfoIO objRangeInfo = null;
		String sCntrTCPath = null;
		DeviceCnterInfo objLatestDevInfo = null;
		File objFile = null;
		DataType<Boolean> bDevExist = null;

		try
		{
			sCntrTCPath = getFilePath(enCntrType, sDevID);

			if (sCntrTCPath == null)
			{
				bNoError = false;
			}
			else
			{
				objFile = new File(sCntrTCPath);
				if (objFile.exists())
				{
					bNoError = true;
				}
				else
				{
					bDevExist = new DataType<Boolean>();
					objRangeInfo = new CnterHistRangeInfoIO();
					objLatestDevInfo = objRangeInfo.getDeviceInfo(sDevID, bDevExist);
					// Example: no file and getDeviceInfo returns null with bDevExist false gives
					// true. A null result with bDevExist true falls to the last branch, which
					// copies the range reader's error and gives false.
					if(objLatestDevInfo == null && bDevExist != null && bDevExist.getValue().booleanValue()==false)
					{
						bNoError = true;
					}
					else if (objLatestDevInfo != null)
					{
						bNoError = true;
					}
					else
					{
						m_objErrorInfo = objRangeInfo.getErrorInfo();
						bNoError = false;
					}
				}
			}
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15499, ex);
			bNoError = false;
		}
		return bNoError;
	}

	/**
	 * Returns the files in the folder for the given type under the settings data path.
	 * MaxCntrTypeValue sets error 15654 and returns null. The default case leaves the base path as
	 * it is, so the settings folder itself is listed.
	 */
	public File[] getCounterFileList(EnClassification enCounterType)
	{
		String sCounterFolderPath = "";
		File objFolder = null;

		try
		{
			sCounterFolderPath = getDCASettingDataPath();
			if (sCounterFolderPath == null || sCounterFolderPath.isEmpty())
			{
				return null;
			}

			switch (enCounterType)
			{
				case TotalCounter:
					sCounterFolderPath += File.separator + "TotalCounterHistory";
					break;
				case SizeCounter:
					sCounterFolderPath += File.separator + "SizeCounterHistory";
					break;
				case EcoCounter:
					sCounterFolderPath += File.separator + "EcoCounterHistory";
					break;
				case Alert:
					sCounterFolderPath += File.separator + "DeviceStatusAlertHistory";
					break;
				case Supply:
					sCounterFolderPath += File.separator + "SupplyHistory";
					break;
				case DeviceStatus:
					sCounterFolderPath += File.separator + "LatestDeviceStatus";
					break;
				case MaxCntrTypeValue:
					m_objErrorInfo = new ErrorInfo(15654, "Invalid Funtion Input: Counter Type Not Exists");
					return null;
				default:
					break;
			}

			objFolder = new File(sCounterFolderPath);
			// File.listFiles returns null when the folder does not exist or is not a directory, so
			// null here can mean a missing folder as well as a caught exception.
			return objFolder.listFiles();
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15655, ex);
		}
		return null;
	}
}
