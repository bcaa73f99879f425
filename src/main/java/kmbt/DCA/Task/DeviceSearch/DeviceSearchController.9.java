/*
 * Controls one device search task: it takes batches of configured search ranges from a shared
 * pending list, exports per-IP SNMP MIB data as CSV files, and advances the stored last-executed
 * cycle of ranges that have run. getSearchTargetIPSettingList removes each batch it returns from
 * m_lstDeviceSrchInfo, so repeated calls work through the list until it is empty.
 * updateLastExecutedCycle then stamps the executed ranges by combining each range's own counter
 * with the database maximum through getNextLastExecutedCycle. Failures are logged and reported
 * through return values (null or false) or ErrorInfo objects rather than thrown.
 */
package kmbt.DCA.Task.DeviceSearch;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.DeviceSearchSetupInfo;
import kmbt.DCA.File.AppSetting.EnIPAddressSetupMethod;
import kmbt.DCA.File.AppSetting.EnSearchMode;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;

/**
 * \~Japanese-Style30
 * <p>機器検索タスクのコントロールクラス。</p>
 */
public class DeviceSearchController implements Runnable {
	
	/**
	 * \~Japanese-Style30
	 * <p>機器情報取得スレッド数。</p>
	 */
	private int m_nGetDevInfoThCnt;
	
	/**
	 * \~Japanese-Style30
	 * <p>機器検索範囲情報一覧。</p>
	 * <p>機器検索範囲に関する情報（機器検索設定など）を格納します。</p>
	 */
	private List<DeviceSearchSetupInfo> m_lstDeviceSrchInfo;
		
	/**
	 * \~Japanese-Style30
	 * <p>現在指定されている検索モード。</p>
	 * <p>検索モードにより、検索対象の取得処理は異なる。</p>
	 */
	private EnSearchMode m_searchMode = EnSearchMode.IPRange;
	
	/**
	 * \~Japanese-Style32
	 * <p>本体（DCA）ID格納変数。</p>
	 */
	private String m_sDCAID;
		
	/**
	 * \~Japanese-Style30
	 * <p>エラー情報。</p>
	 */
	private ErrorInfo m_objErrorInfo;

	/**
	 * \~Japanese-Style30
	 * <p>サードデバイス用MIB情報（IPアドレス単位）。</p>
	 */
	private volatile Map<String, List<clsSNMPVariableBinding>> m_hmpThirdDeviceMIBData;
	
//====================================================================================
// Methods
//====================================================================================
//------------------------------------------------------------------------------------
// Method(private)
//------------------------------------------------------------------------------------
/**
 * \~Japanese-Style30
 * <p>サードデバイス用MIB情報のフォルダ保存処理。</p>
 * <p>サードデバイス用MIB情報を保持するクラス変数を確認し、<BR>
 * ・保持している場合：展開先のフォルダを作成し、IPアドレス単位でMIB情報をCSV形式で保持するファイルを保存<BR>
 * ・保持していない場合：ログ出力のみを行い処理終了<BR>
 * を行います。</p>
 */
	private void addThirdDeviceMIBDataToFolder(){
		final String TRACE_METHOD_NAME = "DeviceSearchController_addThirdDeviceMIBDataToFolder(): ";
		final String ERR_MSG_INFO = "Device Search Periodic Task\t" + TRACE_METHOD_NAME;
		final String NO_DATA_MSG_INFO = "No data to write.";
		final String THIRD_DIR_NAME = "THIRD_DEVICE_MIB_DATA";
		final String CSV_STR = ".csv";
		String sFolderPath = "";
		ErrorInfo objErroInfo = null;
		DCAUtility objUtility = null;
		File objDir = null;
		Date objDate = null;
		DateFormat objFormat = null;
		String sFormatedDate = "";
		Writer objWriter = null;

		try{
			//サードデバイスのMIB情報の有無
			if(m_hmpThirdDeviceMIBData == null || m_hmpThirdDeviceMIBData.isEmpty()){
				//なしのため、処理終了
				DCALogManager.Info(ERR_MSG_INFO + NO_DATA_MSG_INFO + "(m_hmpThirdDeviceMIBData = null or empty)");
				// The check comes before any folder work, so with no data an export folder left by
				// an earlier call is not deleted.
				return;
			}

			//一時フォルダ・展開先フォルダの作成
			objUtility = new DCAUtility();
			objDate = new Date(); 
			// The timestamp is taken once, so every file from one call shares the same 14-digit
			// year-to-second suffix.
			objFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			sFormatedDate = objFormat.format(objDate);
			sFolderPath = objUtility.getTempFolderPath();
			// A null or empty temp path stops the export before any directory is touched; the
			// cause is read from the utility's own error info.
			if(sFolderPath == null || sFolderPath.isEmpty()){
				objErroInfo = objUtility.getErrorInfo();
				DCALogManager.Error(ERR_MSG_INFO + "getTempFolderPath() function fail.", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
				return;
			}
			sFolderPath = sFolderPath + File.separator + THIRD_DIR_NAME;
			objDir = new File(sFolderPath);
			// The old folder is deleted first so that only this call's files remain, and mkdirs
			// then recreates it along with any missing parents.
			if(objDir.exists() && objDir.isDirectory()){
				objUtility.deleteFolder(objDir);
			}
			objDir.mkdirs();
			Iterator<Map.Entry<String, List<clsSNMPVariableBinding>>> objIterator = m_hmpThirdDeviceMIBData.entrySet().iterator();
			while(objIterator.hasNext()){
				Map.Entry<String, List<clsSNMPVariableBinding>> objEntryPair = null;
				List<clsSNMPVariableBinding> lstMIBData = null;
				String sIPAddress = "";
				objEntryPair = objIterator.next();
				sIPAddress = objEntryPair.getKey();
				//ファイル名用に、ピリオドをアンダースコアに変換
				sIPAddress = sIPAddress.replace(".", "_");
				lstMIBData = objEntryPair.getValue();
				String strFileName;
				// The file name is <DCA ID>_<address>_<timestamp>.csv, one file per map entry.
				strFileName = sFolderPath + File.separator + m_sDCAID  + "_"  + sIPAddress + "_" + sFormatedDate + CSV_STR;
				objWriter = new FileWriter(strFileName);
				StringBuilder sb = new StringBuilder();
				for (int nIndex = 0; nIndex < lstMIBData.size(); nIndex++){
					String sValue;
					String sLine;
					clsSNMPVariableBinding	objInfo = lstMIBData.get(nIndex);
					// Null bindings and bindings with no OID are skipped, yet the file is still
					// created, so an entry whose bindings are all skipped yields an empty file.
					if(objInfo == null || objInfo.getOID() == null || objInfo.getOID().isEmpty()){
						continue;
					}
					sValue = objInfo.getValue().toString();
					// Each row is the OID, a comma and the value in double quotes, ended by
					// DCADef.DEF_NEWLINE.
					sLine = objInfo.getOID() + ",\"" + sValue + "\"" + DCADef.DEF_NEWLINE;
					sb.append(sLine);
				}
				// All rows are written in one call. The writer is set to null after closing so the
				// finally block does not close it again, and if the write throws, the finally
				// block closes it instead.
				objWriter.write(sb.toString());
				objWriter.close();
				objWriter = null;
			}
		}catch(IOException e){
			// An I/O failure ends the loop, so the remaining entries get no file, while files
			// already written stay on disk.
			objErroInfo = new ErrorInfo(18846, e);
			DCALogManager.Error(ERR_MSG_INFO + "IOException occured.", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
		}catch(Exception e){
			objErroInfo = new ErrorInfo(18872, e);
			DCALogManager.Error(ERR_MSG_INFO + "Exception occured.", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
		}finally{
			if(objWriter != null){
				try{
					objWriter.close();
					objWriter = null;
				}catch (Exception e) {
					//クローズ時の例外は無視
				}
			}
		}
	}
	
//------------------------------------------------------------------------------------
// Method(private)
//------------------------------------------------------------------------------------
/**
 * \~Japanese-Style30
 * <p>機器検索取得範囲の取得。</p>
 * <p>検索範囲モードに応じて、実行範囲を取得する。<BR> 
 * <BR>▼検索範囲モードが「IP範囲」の場合<BR>
 * 累計IP数が100以上になるまで範囲を取得する。IPv4ブロードキャストまたはIPv6マルチキャストの範囲があれば、それを加えて終了する。<BR>
 * <BR>▼検索範囲モードが「単独IPアドレス」の場合<BR>
 * 機器情報取得スレッド数まで取得する。<BR> 
 * <BR>▼上記処理の後に、取得した範囲は機器検索範囲情報一覧から必ず削除する。<BR>
 * <BR>戻り値：実行範囲のリスト、null：エラー</p>
 */
	private List<DeviceSearchSetupInfo>	getSearchTargetIPSettingList(){
		final String TRACE_METHOD_NAME = "DeviceSearchController_getSearchTargetIPSettingList(): ";
		final String ERR_MSG_INFO = "Device Search Periodic Task\t" + TRACE_METHOD_NAME;
		List<DeviceSearchSetupInfo> listSearchTargetIPSettingList = new ArrayList<DeviceSearchSetupInfo>();
		long	ulTotalIPCnt = 0;
		ErrorInfo objErroInfo = null;
		try{
			// The mode defaults to IPRange unless it is changed elsewhere.
			if (m_searchMode.equals(EnSearchMode.IPRange)) {
				//検索範囲モードが「IP範囲」
				//累計IP数が100以上になったらループを抜ける
				for (DeviceSearchSetupInfo DeviceSrchInfo : m_lstDeviceSrchInfo) {
					//IPv4ブロードキャストまたはIPv6マルチキャストの場合、それを加えて終了する
					if (DeviceSrchInfo.getIPAddressSetup().getIPAddressSetupMethod() == EnIPAddressSetupMethod.IPv4Broadcast
							|| DeviceSrchInfo.getIPAddressSetup().getIPAddressSetupMethod() == EnIPAddressSetupMethod.IPv6Multicast) {
						// A broadcast or multicast entry always ends the batch, whatever the
						// running count, whether it is first or follows other ranges.
						listSearchTargetIPSettingList.add(DeviceSrchInfo);
						break;
					}
					// A range's size is end minus start plus one. For example, ranges of 50, 30
					// and 40 addresses reach 120 on the third, so the batch holds those three.
					ulTotalIPCnt = ulTotalIPCnt + (ipToLong(DeviceSrchInfo.getIPAddressSetup().getEndAddress())- ipToLong(DeviceSrchInfo.getIPAddressSetup().getStartAddress()) + 1);
					listSearchTargetIPSettingList.add(DeviceSrchInfo);
					if(ulTotalIPCnt >= 100){
						break;
					}
				}
			}else if(m_searchMode.equals(EnSearchMode.IndividualIP)){
				//検索範囲モードが「単独IP」
				//機器情報取得スレッド数に達したらループを抜ける
				for (DeviceSearchSetupInfo DeviceSrchInfo : m_lstDeviceSrchInfo) {
					// The batch holds at most m_nGetDevInfoThCnt entries, and a count of zero or
					// less gives an empty batch.
					if(ulTotalIPCnt >= m_nGetDevInfoThCnt){
						break;
					}
					ulTotalIPCnt++;
					listSearchTargetIPSettingList.add(DeviceSrchInfo);
				}
			}else{
				//エラー
				m_objErrorInfo = new ErrorInfo(19597, "Invalid device search mode.");
				DCALogManager.Error(ERR_MSG_INFO + "Invalid device search mode.", m_objErrorInfo.getDetailErrorCode());
			}
		}catch(Exception e){
			//上記以外のエラーの場合
			objErroInfo = new ErrorInfo(19583, e);
			DCALogManager.Error(ERR_MSG_INFO + "Exception occured.", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
			// The finally block still runs, so ranges gathered before the exception leave the
			// pending list even though null is returned.
			return null;
		}finally{
			//取得した範囲を機器検索範囲情報一覧から削除
			for (DeviceSearchSetupInfo DeviceSrchInfo : listSearchTargetIPSettingList) {
				// remove matches by equals and drops only the first matching element.
				m_lstDeviceSrchInfo.remove(DeviceSrchInfo);
			}
		}
		return listSearchTargetIPSettingList;
	}

	
	private long ipToLong(String ipAddress) {
		String[] ipAddressInArray = ipAddress.split("\\.");
		long result = 0;
		for (int i = 0; i < ipAddressInArray.length; i++) {
			int power = 3 - i;
			int ip = Integer.parseInt(ipAddressInArray[i]);
			// Math.pow returns a double, and the compound assignment converts the sum back to
			// long.
			result += ip * Math.pow(256, power);
		}
		return result;
	}

	private boolean updateLastExecutedCycle(List<DeviceSearchSetupInfo> executedSearchRange) {
		final String METHOD_NAME = "DeviceSearchController_updateLastExecutedCycle(): ";
		final String ERR_MSG = "DCA Manager Module\t" + "updateLastExecutedCycle()- ";

		try {
			SQLite_CommonManager sqlite_CommonManager = new SQLite_CommonManager();
			// A value of -1 is the manager's failure signal, so no counters are changed in that
			// case.
			int maxLastExecutedCycle = sqlite_CommonManager.getMaxLastExecutedCycle();
			if (maxLastExecutedCycle == -1) {
				DCALogManager.Error(ERR_MSG + "getMaxLastExecutedCycle fails. ", sqlite_CommonManager.getErrorInfo().getDetailErrorCode(), sqlite_CommonManager.getErrorInfo().getException());
				return false;
			}
			for (DeviceSearchSetupInfo devSearchSetup : executedSearchRange) {
				// Each executed range gets a new cycle computed from its own previous value and
				// the shared maximum read once above.
				devSearchSetup.setLastExecutedCycle(getNextLastExecutedCycle(devSearchSetup.getLastExecutedCycle(), maxLastExecutedCycle));
			}
			// The whole batch is saved in one call, so the in-memory objects already hold the new
			// values even if saving fails.
			if(!sqlite_CommonManager.setDeviceSearchSetupLastExecutedCycle(executedSearchRange)) {
				DCALogManager.Error(ERR_MSG + "setDeviceSearchSetupLastExecutedCycle fails. ", sqlite_CommonManager.getErrorInfo().getDetailErrorCode(), sqlite_CommonManager.getErrorInfo().getException());
				return false;
			}
			DCALogManager.Trace("DCA Manager Module\t" + "updateLastExecutedCycle() method end.");
			return true;
		} catch (Exception e) {
			ErrorInfo objErroInfo = new ErrorInfo(19584, e);
			DCALogManager.Error("Device Search Periodic Task\t" + METHOD_NAME + "Exception occured.", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
		}
		// This is reached only after an exception has been logged.
		return false;
	}

	private int getNextLastExecutedCycle(int prevLastExecutedCycle, int maxLastExecutedCycle) {
		int lastExecutedCycle = prevLastExecutedCycle;
		// A range below the maximum catches up to it: prev 3, max 5 gives 5. Otherwise the counter
		// goes up by one (prev 5, max 5 gives 6, and prev 7, max 5 gives 8), except when the
		// maximum is exactly 100000, which wraps it to 0.
		if (lastExecutedCycle < maxLastExecutedCycle) {
			lastExecutedCycle = maxLastExecutedCycle;
		} else if(maxLastExecutedCycle == 100000){
			lastExecutedCycle = 0;
		} else {
			lastExecutedCycle++;
		}
		return lastExecutedCycle;
	}

}
