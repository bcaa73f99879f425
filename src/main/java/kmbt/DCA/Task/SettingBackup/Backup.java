/*
 * Backs up the DCA application settings by reading them from the SQLite settings store and sending
 * them through WebIFWrapper.setDCABackupConfig. doBackup returns true on success and false when
 * the web call fails. It returns null when an input is missing or when reading the settings or any
 * other step fails, and the reason is then in getErrorInfo.
 */
package kmbt.DCA.Task.SettingBackup;

import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.TcpIpComm.DataType;

/**
* 設定バックアップ処理実行クラス
*/
public class Backup {

	/** UTF-8*/
	private String CHARSET_UTF8 = "UTF-8";
	
	/** エラー情報*/
	private ErrorInfo m_objErrorInfo = null;

	/**
	 * エラー情報取得メソッド
	 * @return ErrorInfo エラー情報
	 */
	public ErrorInfo getErrorInfo() {
	
		return m_objErrorInfo;
	}

	/**
	 * バックアップ実行
	 * 
	 * @param WebIFWrapper objWebIFWrap
	 * @param DataType<Boolean> objDoRetry
	 * @return Boolean True:成功、false:失敗、null:エラー
	 */
	public Boolean doBackup(WebIFWrapper objWebIFWrap, DataType<Boolean> objDoRetry) {
		SQLite_AppSettingManager objAppSetingSqliteMng = null; // DCAアプリの設定値情報
		String sAppSetting = null;
		
		try {
			// Cleared on every call, so getErrorInfo describes only the latest doBackup.
			m_objErrorInfo = null;
			
			if(objWebIFWrap == null)
			{
				m_objErrorInfo = new ErrorInfo(16467, "Backup_doBackup(): objWebIFWrap is null");
				return null;
			}
			if (objDoRetry == null) {
				m_objErrorInfo = new ErrorInfo(
						18981,
						"Backup_doBackup(): objDoRetry is null");
				return null;
			}

			objAppSetingSqliteMng = new SQLite_AppSettingManager();			
			// Reset before any work so that a reused holder never keeps an old true. It stays
			// false on every path except a retryable web error.
			objDoRetry.setValue(false);			
			//DCA 設定取得
			sAppSetting = objAppSetingSqliteMng.getData();
			if (sAppSetting == null) {
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return null;
			}


			// DCA設定バックアップIFコール
			try {
				objWebIFWrap.setDCABackupConfig(sAppSetting);
			} catch (WebIFException ex) {
				DCALogManager.Error(
						"DCA Setting Backup Task\t"
								+ "Setting Backup process is failed.",
						ex.getErrorInfo().getDetailErrorCode(),
						ex.getErrorInfo().getException());

				// 通信に関するエラーの場合リトライ
				if (ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr
						|| ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr) {
					objDoRetry.setValue(true);
				}
				return false;
			}

		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(
					15619, ex);
			return null;
		}

		return true;
	}
}
