/*
 * Saves the raw data of one communication as a log file when the application settings turn
 * communication logging on. Each public write method reads the logging switch and base directory
 * from the SQLite-backed settings and resolves that directory to a canonical path. It then asks a
 * path builder for a name made from the event type, one timestamp per call and a five-digit index,
 * and creates the file under a year/month folder, retrying with the next index until creation
 * succeeds. writeData then copies the bytes in. Every failure returns false and leaves an
 * ErrorInfo in the shared field that getErrorInfo returns.
 */
package kmbt.DCA.File.SendHistory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.IllegalFormatException;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.CommLogSaveSetup;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;

public class SendHistorySetting {
	
	/**
	 * Shared by all methods: each failure path overwrites it, and a successful call leaves
	 * whatever an earlier failure stored.
	 */
	private ErrorInfo m_objErrorInfo;	// コンポーネントで例外が発生した場合に保持する
	public SendHistorySetting(){}
	
	/**
	* 機能		：SendHistoryファイルを保存する
	* 
	* @param	：EnCommType enCommType : [入力] 交信時の契機
	* 　		　：byte[] arbtData 		: [入力] 交信データ
	* 　		　：boolean bKIPCounter	: [入力] KIPカウンタ
	* 
	* @return	：正常終了 : boolean型 true(正常終了)
	* 　　　　　異常終了 : boolean型 false(異常終了) ErrorInfo = {ゼロ以外のエラーコード：エラー内容}
	*/
	public boolean writeSendHistory(EnCommType enCommType, byte[] arbtData, boolean bKIPCounter )
	{
		// Counts filename attempts; it starts at 0 so the first name tried carries index 00001.
		int	nIndex	= 0;
		boolean	bSaveCommLog	= false;	///< 交信ログの保存有無フラグ
		boolean bFileCreated = false;
		String sSendHistFilepath = "";
		String sSendHistDir = "";
		File objFile = null;
		Date dtNow = null;
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		CommLogSaveSetup objCommLogSaveSetup = null;
		File objDirPath = null;
		try {
			// The arguments are checked before the settings manager is created, so a bad call
			// never reads the settings.
			if ( enCommType == null ) {
				m_objErrorInfo = new ErrorInfo( 12200,
					"writeSendHistory: EnCommType Argument Error" );
				return false;
			}
			
			if ( arbtData == null ) {
				m_objErrorInfo = new ErrorInfo( 12201,
					"writeSendHistory: Data Argument Error" );
				return false;
			}
			
			// 交信ログを保存するか？
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			// A null settings object means the read failed, so the manager's own ErrorInfo is
			// passed on instead of a new one.
			objCommLogSaveSetup = objAppSetingSqliteMng.getCommLogSave();
			if ( objCommLogSaveSetup == null ) {
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			}
			bSaveCommLog = objCommLogSaveSetup.getSaveCommLogStatus();
			
			// With logging switched off nothing is written and the method still reports success.
			if (bSaveCommLog == true){
				sSendHistDir = objCommLogSaveSetup.getSaveDirectory();
				if ( sSendHistDir == null || sSendHistDir.isEmpty() ) {
					m_objErrorInfo = new ErrorInfo( 12214,
						"writeSendHistory: Base Directory null or empty." );
					return false;
				}
				else{
					// 相対パス⇒正規パス変換
					objDirPath = new File(sSendHistDir);
					// A relative setting resolves against the process working directory; a failure
					// here surfaces as IOException and is recorded as 12203.
					sSendHistDir = objDirPath.getCanonicalPath();
				}
				// Taken once, so every retry in the loop keeps the same timestamp and only the
				// index changes.
				dtNow = new Date();
				 // createNewFile returns false when the name already exists, so a second log of
				 // the same type in the same second moves on to index 2, 3 and so on. The builder
				 // rejects indexes above 10000, so once 10000 names are taken the method returns
				 // false carrying the builder's error 12208.
				 while (bFileCreated == false){
					// 最大10000ファイルまで
					nIndex++;
					// ファイル名取得
					sSendHistFilepath =getSendHistFullFilepath( sSendHistDir, enCommType, dtNow, nIndex, bKIPCounter );
					// An empty path means the builder has already recorded the reason in
					// m_objErrorInfo, so none is set here.
					if ( sSendHistFilepath == null || sSendHistFilepath.isEmpty() ) {
						return false;
					}
					objFile = new File( sSendHistFilepath );
					// Creates the yyyy and MM folders the builder placed above the file; if they
					// are still missing, createNewFile throws IOException, which is caught below
					// as 12203.
					objFile.getParentFile().mkdirs(); 
					bFileCreated = objFile.createNewFile();
				}
				
				// bFileCreated is always true once the loop ends, so this only tests writeData,
				// which records its own error.
				if ((bFileCreated == true) && (writeData(arbtData, sSendHistFilepath) == false)){
					return false;
				}
			}
		} catch ( SecurityException e ) {
			// Each exception type maps to its own code, and anything not listed falls through to
			// 16160.
			m_objErrorInfo = new ErrorInfo( 12202, e );
			return false;
		
		} catch ( IOException e ) {
			m_objErrorInfo = new ErrorInfo( 12203, e );
			return false;
		} catch ( NullPointerException e ) {
			m_objErrorInfo = new ErrorInfo( 16164, e );
			return false;
		} catch ( Exception e ) {
			m_objErrorInfo = new ErrorInfo( 16160, e );
			return false;
		}
		
		return true;
	}
	
	/**
	 * MIB DATA交信ログ保存
	 * @param enCommType 交信時の契機
	 * @param abtThirdDeviceMIBData MIB DATA
	 */
	public boolean writeSendHistoryThirdDevMibData(EnCommType enCommType, byte[] abtThirdDeviceMIBData)
	{
		int	nIndex	= 0;
		boolean	bSaveCommLog	= false;	///< 交信ログの保存有無フラグ
		boolean bFileCreated = false;
		String sSendHistFilepath = "";
		String sSendHistDir = "";
		File objFile = null;
		Date dtNow = null;
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		CommLogSaveSetup objCommLogSaveSetup = null;
		File objDirPath = null;
		try {
			if ( enCommType == null ) {
				m_objErrorInfo = new ErrorInfo( 12219,
					"writeSendHistoryThirdDevMibData: EnCommType Argument Error" );
				return false;
			}
			
			if ( abtThirdDeviceMIBData == null ) {
				m_objErrorInfo = new ErrorInfo( 12220,
					"writeSendHistoryThirdDevMibData: Data Argument Error" );
				return false;
			}
			// 交信ログを保存するか？
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			objCommLogSaveSetup = objAppSetingSqliteMng.getCommLogSave();
			if ( objCommLogSaveSetup == null ) {
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			}
			bSaveCommLog = objCommLogSaveSetup.getSaveCommLogStatus();
			
			if (bSaveCommLog == true){
				sSendHistDir = objCommLogSaveSetup.getSaveDirectory();
				if ( sSendHistDir == null || sSendHistDir.isEmpty() ) {
					m_objErrorInfo = new ErrorInfo( 12221,
						"writeSendHistoryThirdDevMibData: Base Directory null or empty." );
					return false;
				}
				else{
					// 相対パス⇒正規パス変換
					objDirPath = new File(sSendHistDir);
					sSendHistDir = objDirPath.getCanonicalPath();
				}
				dtNow = new Date();
				// Same retry rule as above: the index grows until createNewFile succeeds, and past
				// 10000 the builder's error 12218 ends the call.
				while (bFileCreated == false){
	
					// 最大10000ファイルまで
					nIndex++;
					// ファイル名取得
					sSendHistFilepath = getSendHistThirdDevMibdataFullFilepath( sSendHistDir, enCommType, dtNow, nIndex );
					if ( sSendHistFilepath == null || sSendHistFilepath.isEmpty() ) {
						return false;
					}
					objFile = new File( sSendHistFilepath );
					objFile.getParentFile().mkdirs();
					bFileCreated = objFile.createNewFile();
				}
				
				if ((bFileCreated == true) && (writeData(abtThirdDeviceMIBData, sSendHistFilepath) == false)){
					return false;
				}
			}
		}catch ( Exception e ) {
			m_objErrorInfo = new ErrorInfo( 18925, e );
			return false;
		}
		
		return true;
	}
	/*********************************************************************************
	* 機能		：SendHistoryファイルフルパス取得
	* 
	* @param	：String sSendHistDir		: [入力] 交信ログファイル保存ベースディレクトリ
	*　　　　　	：EnCommType enCommType	: [入力] 交信時の契機
	*　　　　　	：Date dtDate				: [入力] 交信開始日付
	* 			：int nIndex				: [入力] 交信1回あたりに複数ファイル生成されることを考慮したIndex値
	* 			：boolean bKIPCounter	: [入力] KIPカウンタ
	* 
	* @return	：SendHistoryファイルフルパス
	*********************************************************************************/
	private String getSendHistFullFilepath( String sSendHistDir, EnCommType enCommType, Date dtDate, int nIndex, boolean bKIPCounter )
	{
		String	sDate	= ""; 
		String	sFilePath	= "";
		String	sFileName	= "";
		String	sFormattedIndex	= "";
		DateFormat	dtFormatter	= null;
		Calendar cal	= null;
		
		try {
			if ( sSendHistDir == null || sSendHistDir.isEmpty() ) {
				m_objErrorInfo = new ErrorInfo( 12205,
					"getSendHistFullFilepath: Send History Directory Argument Error" );
				return "";
			}
			
			if ( enCommType == null ) {
				m_objErrorInfo = new ErrorInfo( 12206,
					"getSendHistFullFilepath: EnCommType Argument Error" );
				return "";
			}
			
			if ( dtDate == null ) {
				m_objErrorInfo = new ErrorInfo( 12207,
							"getSendHistFullFilepath: Date Argument Error" );
				return "";
			}
			 
			// 0 passes this check even though callers start at 1; 10000 is the largest index
			// accepted.
			if ( ( nIndex < 0 ) || ( nIndex > DCADef.DEF_SENDHISTFILE_MAXINDEX ) ) {
				m_objErrorInfo = new ErrorInfo( 12208,
							"getSendHistFullFilepath: Index Argument Error" );
				return "";
			}
			
			// 日時文字列生成
			dtFormatter = new SimpleDateFormat( "yyyyMMdd_HHmmss" );
			sDate = dtFormatter.format( dtDate );
			// Index文字列生成
			sFormattedIndex = String.format( "%05d", nIndex );
			
			// ファイル名生成
			sFileName = enCommType.toString() + "_" + (bKIPCounter ? "KIP_" : "") + sDate + "_" + sFormattedIndex + ".txt";
			
			// フルパス構築
			cal = Calendar.getInstance(); 
			
			// ファイル日付を設定
			cal.setTime(dtDate);
			
			// Calendar.MONTH counts from 0, hence the +1: January reads as 0 and yields folder 01.
			sFilePath = sSendHistDir + File.separator + 
				String.format("%04d", cal.get(Calendar.YEAR)) + File.separator + 
				String.format("%02d", (cal.get(Calendar.MONTH)) + 1 )+ File.separator + 
				sFileName;
			
		} catch ( IllegalFormatException e ) {
			m_objErrorInfo = new ErrorInfo( 12209, e );
			
			return "";
			
		} catch ( NullPointerException e ) {
			m_objErrorInfo = new ErrorInfo( 16162, e );
			
			return "";
			
		} catch ( IllegalArgumentException e ) {
			m_objErrorInfo = new ErrorInfo( 12210, e );
			
			return "";
			
		} catch ( Exception e ) {
			m_objErrorInfo = new ErrorInfo( 16163, e );
			
			return "";
		}
		
		return sFilePath;
	}
	
	/**
	 * MIB DATAログファイルフルパス取得
	 * @param sSendHistDir 交信ログディレクトリ
	 * @param enCommType 交信契機
	 * @param dtDate 日付日時
	 * @param nIndex インデックス
	 * @return 交信ログファイルフルパス
	 */
	private String getSendHistThirdDevMibdataFullFilepath( String sSendHistDir, EnCommType enCommType, Date dtDate, int nIndex )
	{
		String	sDate	= ""; 
		String	sFilePath	= "";
		String	sFileName	= "";
		String	sFormattedIndex	= "";
		DateFormat	dtFormatter	= null;
		Calendar cal	= null;
		
		try {
			if ( sSendHistDir == null || sSendHistDir.isEmpty() ) {
				m_objErrorInfo = new ErrorInfo( 12215,
					"getSendHistThirdDevMibdataFullFilepath: Send History Directory Argument Error" );
				return "";
			}
			
			if ( enCommType == null ) {
				m_objErrorInfo = new ErrorInfo( 12216,
					"getSendHistThirdDevMibdataFullFilepath: EnCommType Argument Error" );
				return "";
			}
			
			if ( dtDate == null ) {
				m_objErrorInfo = new ErrorInfo( 12217,
							"getSendHistThirdDevMibdataFullFilepath: Date Argument Error" );
				return "";
			}
			 
			if ( ( nIndex < 0 ) || ( nIndex > DCADef.DEF_SENDHISTFILE_MAXINDEX ) ) {
				m_objErrorInfo = new ErrorInfo( 12218,
							"getSendHistThirdDevMibdataFullFilepath: Index Argument Error" );
				return "";
			}
			
			// 日時文字列生成
			dtFormatter = new SimpleDateFormat( "yyyyMMdd_HHmmss" );
			sDate = dtFormatter.format( dtDate );
			// Index文字列生成
			sFormattedIndex = String.format( "%05d", nIndex );
			
			// ファイル名生成
			sFileName = enCommType.toString() + "_MIBData_" + sDate + "_" + sFormattedIndex + ".zip";
			
			// フルパス構築
			cal = Calendar.getInstance(); 
			
			// ファイル日付を設定
			cal.setTime(dtDate);
			
			sFilePath = sSendHistDir + File.separator + 
				String.format("%04d", cal.get(Calendar.YEAR)) + File.separator + 
				String.format("%02d", (cal.get(Calendar.MONTH)) + 1 )+ File.separator + 
				sFileName;
			
		} catch ( Exception e ) {
			m_objErrorInfo = new ErrorInfo( 18926, e );
			
			return "";
		}
		
		return sFilePath;
	}
	
	/*********************************************************************************
	* 機能		：交信データ保存
	* 
	* @param	：byte[] arbtData		: [入力] 交信データ
	*　　　　　	：String sFilePath		: [入力] ログファイルフルパス
	* 
	* @return	：true:OK　false:NG
	*********************************************************************************/
	private boolean writeData(byte[] arbtData, String sFilePath)
	{
		OutputStream	output	= null;
		try {
			output = new BufferedOutputStream(new FileOutputStream(sFilePath));
			output.write(arbtData);
			
			output.close();
			// Clearing the reference after a successful close stops the finally block from closing
			// the stream a second time.
			output = null;
		} catch ( SecurityException e ) {
			m_objErrorInfo = new ErrorInfo( 12211, e );
			
			return false;
			
		} catch ( FileNotFoundException e ) {
			m_objErrorInfo = new ErrorInfo( 12212, e );
			
			return false;
			
		} catch ( IOException e ) {
			m_objErrorInfo = new ErrorInfo( 12213, e );
			
			return false;
			
		} finally {
			// Output is still set here only when an exception skipped the close above; a failure
			// at this point is only logged and does not change the return value.
			try {
				if (output != null) {
					output.close();
					output = null;
				}
			} catch (Exception e) {
				DCALogManager.Error("Send History File\tFailed to close Send History File.", 
					16392, e);
			}
		}
		return true;
	}
	
	/**
	 * エラー情報を返す
	 * @return ErrorInfo クラス
	 */
	public ErrorInfo getErrorInfo(){
		// Returns the last recorded error, or null if this instance has never failed.
		return this.m_objErrorInfo;
	}
}
