/*
 * Builds plain-text notification mail bodies in two ways: by expanding a caller-supplied template
 * whose lines hold %-delimited macro tokens, or by composing fixed-layout reports from device
 * lists. The template methods read the registration setup from SQLite_AppSettingManager once per
 * call, and the gateway method also reads the gateway server config. They walk the template line
 * by line and swap each recognised token for a stored value, the "-----" placeholder, or a block
 * built by the private helpers. The report methods write header lines and then a table whose
 * columns are padded or cut by toFixedLength. Every public method returns null on failure and
 * records why in the single m_objErrorInfo field, which only the constructor resets, so an
 * instance keeps its last error across calls.
 */
package kmbt.DCA.Utility.Mail;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AbnormalNotifySetting.FailureInfo;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.GatewayServerConfig;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;

/**
 *	@brief マクロ文字列をMail本文に置換するクラスである
 */
public class MailBodyFormatter {
	/**
	 * Day first with a 24-hour clock, so an afternoon hour prints as 13 to 23;
	 * getFormattedExecutionTime applies this pattern to every timestamp these bodies contain.
	 */
	private final static String DEF_DATEFORMAT = "dd/MM/yyyy HH:mm:ss";						//!< 日付フォーマット文字列
	
	/**
	 * The label strings below are written into bodies verbatim, so their trailing spaces and
	 * colons are part of the output layout; changing one changes every mail that uses it.
	 */
	public static final String DEF_EMAILBODYDETAIL = "---------- Detail ----------";			//!< 本文の詳細情報の文字列
	public static final String DEF_CONTENT = "Content : ";										//!< 本文に記載する内容の文字列
	public static final String DEF_CODE = "Code : ";											//!< 本文に記載するコードの文字列
	public static final String DEF_EXECUTIONTIME = "Excution Time : ";							//!< 本文に記載する処理時間の文字列
	public static final String DEF_RETRYCOUNT = "Retry Count : ";								//!< 本文に記載するリトライ回数の文字列
	public static final String DEF_RETRYINTERVAL = "Retry Interval : ";							//!< 本文に記載するリトライ間隔の文字列
	public static final String DEF_COUNTERREGISTERFAIL = "Counter registration failed";			//!< カウンタ登録失敗を示す文字列
	public static final String DEF_DEVICEREGISTERFAIL = "Device registration failed";			//!< 機器登録失敗を示す文字列
	public static final String DEF_DEVICEDELETEFAIL = "Device delete failed";					//!< 機器削除失敗を示す文字列
	public static final String DEF_DEVICEUPDATEFAIL = "Device update failed";					//!< 機器更新失敗を示す文字列
	public static final String DEF_ABNORMALFAILTIME = "Abnormal failure time : ";				//!< 本文に記載する異常発生時間の文字列
	public static final String DEF_GETERPIDFAIL_SUBJECT = "[CSRC DCA] Fail to Get ERPID Information.";	//!< ERPID Get FailureタイトルCSRCからのNotification Mailフォーマット文字列
	public static final String DEF_ERPREGISTSTATUS_SUBJECT = "[CSRC DCA] ERP Mode device registration status.";	//!< ERPModeタイトルCSRCからのNotification Mailフォーマット文字列
	public static final String DEF_ERPREGISTSTATUS_HEADER1 = "Successfully registered device list : ";	//! 正常登録デバイス情報文字列
	public static final String DEF_ERPREGISTSTATUS_HEADER2 = "Failed to registered device list :";		//! 登録失敗デバイス情報文字列
	/**
	 * These four labels share a width of 14 characters, because each name is padded to 12 before "
	 * : ", so the values after the colons line up in one column.
	 */
	public static final String DEF_CENTERID = "Center ID   : ";									//! ERPID Get Failureメール本文のCenterID文字列
	public static final String DEF_DCAID = "DCA ID      : ";									//! ERPID Get Failureメール本文のDCAID文字列
	public static final String DEF_TIME = "Time        : ";									//! ERPID Get Failureメール本文の取得失敗発生時刻
	public static final String DEF_DEVICELIST = "Device List : ";								//! ERPID Get Failureメール本文の機器情報文字列
	/**
	 * Column titles go through toFixedLength at the same widths as the data rows, 8 for No. and 20
	 * for the ID columns, with ERP ID left unpadded as the last column, so each title sits above
	 * its values.
	 */
	public static final String DEF_COLUMN_NO = "No.";											//! ERPID Get Failureメール本文のNo欄文字列
	public static final String DEF_COLUMN_DEVICE_ID = "Device ID";								//! ERPID Get Failureメール本文のDevice ID欄文字列
	public static final String DEF_COLUMN_SERIAL_NO = "Serial No";								//! ERPID Get Failureメール本文のSerial No欄文字列
	public static final String DEF_COLUMN_PRODUCT_ID = "Product ID";							//! ERPID Get Failureメール本文のProduct ID欄文字列
	public static final String DEF_COLUMN_ERP_ID = "ERP ID";									//! ERPID Get Failureメール本文のERP ID欄文字列
	/**
	 * Used by the gateway method and the device-list helper; the other template methods write the
	 * same CRLF as a literal, while the two ERP report methods use the platform line separator
	 * instead.
	 */
	public static final String DEF_NEWLINECHAR = "\r\n";										//! 改行文字
	
	
	/**
	 * A template piece is replaced only when it equals one of these tokens exactly, brackets and
	 * case included, after the line is split on %. A token must therefore be written as
	 * %[CENTER_ID]% and must not share its % pair with other text.
	 */
	public final static String DEF_RETRY_INFO = "[RETRY_NOTIFY_INFO]";							//!< マクロ文字列：リトライ情報
	public final static String DEF_CENTER_ID = "[CENTER_ID]";									//!< マクロ文字列：拠点ID
	public final static String DEF_APP_ID = "[APP_ID]";											//!< マクロ文字列：アプリケーションID
	public final static String DEF_CUSTOMER_ID = "[CUSTOMER_ID]";								//!< マクロ文字列：ユーザ拠点ID
	public final static String DEF_DEPARTMENT_ID = "[DEPARTMENT_ID]";							//!< マクロ文字列：部門ID
	public final static String DEF_SERVICE_OFFICE_ID = "[SERVICE_OFFICE_ID]";					//!< マクロ文字列：サービス拠点ID
	public final static String DEF_SE_ID = "[SE_ID]";											//!< マクロ文字列：SEID	
	public final static String DEF_SALES_OFFICE_ID = "[SALES_OFFICE_ID]";						//!< マクロ文字列：販売店ID
	public final static String DEF_FAILED_DEVICE_LIST = "[FAILED_DEVICE_LIST]";					//!< マクロ文字列：エラー発生機器一覧
	/**
	 * Written in place of any macro value that is missing, empty or whitespace only;
	 * getDisplayString also returns it for blank input.
	 */
	public final static String DEF_UNKNOWN = "-----";											//!< 値が取得できなかった場合の副文字列
	public final static String DEF_FAILED_DEVICELIST = "Failed Device List :";					//!< リトライ失敗機器一覧文字列	
	public final static String DEF_ABNORMAL_INFO = "[ABNORMAL_NOTIFY_INFO]";					//!< マクロ文字列：異常通知情報
	public final static String DEF_COMM_FAILL_INFO = "[COMM_FAILURE_NOTIFY_INFO]";				//!< マクロ文字列：通信失敗通知情報
	public final static String DEF_GATEWAY_EXTERNAL_WEBDAV = "[GATEWAY_EXTERNAL_WEBDAV]";		//!< マクロ文字列：外部WebDAVサーバ
	public final static String DEF_GATEWAY_INTERNAL_WEBDAV = "[GATEWAY_INTERNAL_WEBDAV]"; 		//!< マクロ文字列：内部WebDAVサーバ
	public final static String DEF_OPENING_BRACKET = "[";										//!< 開始括弧
	public final static String DEF_CLOSING_BRACKET = "]";										//!< 終了括弧
	public final static String DEF_HTTP = "http://";											//!< HTTP
	/**
	 * String.format patterns whose %d takes the running failure number kept in
	 * getGatewayCommFailedDetailedMessage, so the first failing server prints as "[1] WebDAV Type
	 * : ...".
	 */
	public final static String DEF_GATEWAY_EXTERNAL_WEBDAV_ERROR = "[%d] WebDAV Type : External"; 	//!< 外部WebDAV文字列
	public final static String DEF_GATEWAY_INTERNAL_WEBDAV_ERROR = "[%d] WebDAV Type : Internal";	//!< 内部WebDAV文字列
	public final static String DEF_URL = "    URL : ";											//!< URL文字列
	
	/**
	 * Holds the last error recorded by any method of this instance. Methods assign it only when
	 * they fail and never clear it on success, so it describes a failure reliably only when read
	 * straight after a null return.
	 */
	private ErrorInfo m_objErrorInfo;															//!< エラー情報保持クラス

	/**
	 * @brief コンストラクタ
	 */
	public MailBodyFormatter() {
		m_objErrorInfo = null;
	}

	/**
	 * @brief	エラー情報取得メソッド
	 * @return	エラー情報(エラーが発生しなかった場合はnull)
	 */
	public ErrorInfo getErrorInfo() {
		// All formatter methods of the instance share this value, so read it immediately after the
		// call that returned null, before another call can overwrite it.
		return m_objErrorInfo;
	}

	/**
	 * @brief	リトライ発生によるメール内容の整形メソッド
	 * @param[in]	sEmailBody		メール本文のテンプレート
	 * @param[in]	enFunctionType	リトライ発生機能を示す種類
	 * @param[in]	nErrorCode		発生エラー種類
	 * @param[in]	dtExecTime		機能実行時間
	 * @param[in]	nRetryCount		リトライ回数
	 * @param[in]	nRetryInterval	リトライ間隔
	 * @param[in]	lstDeviceInfo	リトライ失敗デバイス一覧
	 * @return				メール本文
	 * @return				NULL（処理失敗or例外発生）
	 */
	public String getRetryFailureDetailedMessage(String sEmailBody, EnFunctionalityType enFunctionType, int nErrorCode, Date dtExecTime, int nRetryCount, int nRetryInterval, List<DeviceInfo> lstDeviceInfo) {
		// Validates the numeric inputs first and then expands the template. A line that yields one
		// piece is copied as is with CRLF. Otherwise each piece is either a macro, replaced by its
		// value plus CRLF, or plain text, appended without the % and without a line end. Trace:
		// "Center: %[CENTER_ID]%" splits into "Center: " and "[CENTER_ID]", which gives "Center:
		// ", then the ID, then CRLF.
		try {
			String sDisplyString = "";		// 表示情報
			BufferedReader reader;			//!< テンプレートに対するreader
			StringReader objReader;			//!< BufferedReaderに与えるReader
			StringBuilder sbEmailBody;		//!< 置換後のメール本文
			String sLine;					//!< 1行
			SQLite_AppSettingManager objAppSetingSqliteMng;		//!< AppSettingDB接続クラス
			String sSeperator;				//!< 区切り文字
			CSRCRegistSetup objRegistInfo;	//!< 設定情報データクラス
			
			// A null template is treated as empty; BufferedReader yields no lines for "", so the
			// result is an empty string once the checks and the settings read succeed.
			if (sEmailBody == null) {
				sEmailBody = "";
			}
			
			// Zero or negative error codes, a null time and negative retry values are refused,
			// each with its own error code, before any settings are read; zero retries and a zero
			// interval are accepted.
			if (nErrorCode <= 0) {
				m_objErrorInfo = new ErrorInfo(16035, "Invalid error code(nErrorCode) in getRetryFailureDetailedMessage()");
				return null;
			}

			if (dtExecTime == null) {
				m_objErrorInfo = new ErrorInfo(16036, "Invalid time(dtExecTime) in getRetryFailureDetailedMessage()");
				return null;
			}
			
			if (nRetryCount < 0) {
				m_objErrorInfo = new ErrorInfo(16037, "Invalid retry count(nRetryCount) in getRetryFailureDetailedMessage()");
				return null;
			}
			
			if (nRetryInterval < 0) {
				m_objErrorInfo = new ErrorInfo(16038, "Invalid retry interval(nRetryInterval) in getRetryFailureDetailedMessage()");
				return null;
			}
			
			// BufferedReader accepts \n, \r or \r\n as line ends in the template, while every line
			// this method copies is written back with CRLF.
			objReader = new StringReader(sEmailBody);
			reader = new BufferedReader(objReader);
			sbEmailBody = new StringBuilder();

			// Settings are read again on every call. A null setup or null registration holder
			// shows up as a NullPointerException only when a macro arm dereferences it, which the
			// catch below reports as 16408; a template without ID macros never touches
			// objRegistInfo.
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			sLine = "";
			sSeperator = "%";
			objRegistInfo = objAppSetingSqliteMng.getCSRCRegistSetup();
			
			while((sLine = reader.readLine()) != null){
				// 置換後の本文をStringBuilderに格納する
				String strSplit[] = sLine.split(sSeperator);
				if (strSplit == null) {
					continue;
				}
				
				int nSplitWordCount = strSplit.length;
				// One piece means the line had no % at all, or had % signs only at its end, since
				// split drops trailing empty strings. "Rate 50%" yields just "Rate 50" but is
				// copied whole, % included, because sLine rather than the piece is appended.
				if (nSplitWordCount == 1) {
					sbEmailBody.append(sLine + "\r\n");
					continue;
				}
				
				// DeviceRegistInformationクラス内の情報を格納
				for (String sKey : strSplit) {
					switch(sKey) {
					case DEF_CENTER_ID:
						// Center and app IDs come from the DCA registration data and the other IDs
						// from the device registration data. A missing holder or null ID gives the
						// placeholder; a present ID still passes through getDisplayString, so a
						// blank one becomes "-----" too.
						if (objRegistInfo.getDCARegistInformation().getCenterID() == null 
								|| objRegistInfo.getDCARegistInformation().getCenterID().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDCARegistInformation().getCenterID().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_APP_ID:
						if (objRegistInfo.getDCARegistInformation().getDCAID() == null
								|| objRegistInfo.getDCARegistInformation().getDCAID().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDCARegistInformation().getDCAID().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_RETRY_INFO:
						// The retry block spans several lines and ends with its own CRLF, so this
						// arm leaves a blank line after it. If the helper fails it has already set
						// m_objErrorInfo; this arm then writes only the placeholder, with no CRLF,
						// and the body is still returned.
						String sRetryInfo = getRetryInfoContent(enFunctionType, nErrorCode, dtExecTime, nRetryCount, nRetryInterval);
						if (sRetryInfo != null){
							sDisplyString = getDisplayString(sRetryInfo);
							sbEmailBody.append(sDisplyString + "\r\n");
							
						} else {
							sbEmailBody.append(DEF_UNKNOWN);
						}
						break;
					case DEF_CUSTOMER_ID:
						if (objRegistInfo.getDeviceRegistInformation().getCustomer() == null
								|| objRegistInfo.getDeviceRegistInformation().getCustomer().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break ;
						}
						sDisplyString = getDisplayString(objRegistInfo.getDeviceRegistInformation().getCustomer().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_SERVICE_OFFICE_ID:
						if (objRegistInfo.getDeviceRegistInformation().getServiceOffice() == null
								|| objRegistInfo.getDeviceRegistInformation().getServiceOffice().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDeviceRegistInformation().getServiceOffice().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_DEPARTMENT_ID:
						if (objRegistInfo.getDeviceRegistInformation().getDepartment() == null 
								|| objRegistInfo.getDeviceRegistInformation().getDepartment().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDeviceRegistInformation().getDepartment().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_SE_ID:
						if (objRegistInfo.getDeviceRegistInformation().getSE() == null
								|| objRegistInfo.getDeviceRegistInformation().getSE().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDeviceRegistInformation().getSE().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_SALES_OFFICE_ID:
						if (objRegistInfo.getDeviceRegistInformation().getSalesOffice() == null
								|| objRegistInfo.getDeviceRegistInformation().getSalesOffice().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDeviceRegistInformation().getSalesOffice().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_FAILED_DEVICE_LIST:
						// A null or empty device list still yields the "Failed Device List :"
						// heading; the helper returns null only when building the table throws.
						String sDeviceList = getFormatedDeviceListContent(lstDeviceInfo);
						if (sDeviceList != null) {
							sDisplyString = getDisplayString(sDeviceList);
							sbEmailBody.append(sDisplyString + "\r\n");

						} else {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
						}

						break;	
					default:
						// Text between macros is copied without the % separators that enclosed it.
						sbEmailBody.append(sKey);
						break;
					}
				}
			}
			
			return sbEmailBody.toString();
		}catch(SecurityException ex){
			// Catches run from specific to general so each failure kind maps to its own code;
			// 16408 is what missing settings data produces.
			m_objErrorInfo = new ErrorInfo(16407, ex);
		}catch(NullPointerException ex){
			m_objErrorInfo = new ErrorInfo(16408, ex);
		}catch(IllegalArgumentException ex){
			m_objErrorInfo = new ErrorInfo(16409, ex);
		}catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(16033, ex);
		}
		return null;
		
	}
	
	/**
	 * @brief	異常発生によるメール内容の整形メソッド
	 * @param[in]	sEmailBody		メール本文のテンプレート
	 * @param[in]	lstFailureInfo	レポートデバイス異常通知情報
	 * @return						メール本文
	 * @return						NULL（処理失敗or例外発生）
	 */
	public String getAbnormalNotifyDetailedMessage(String sEmailBody, List<FailureInfo> lstFailureInfo) {
		BufferedReader reader;			//!< テンプレートに対するreader
		StringReader objReader;			//!< BufferedReaderに与えるReader
		StringBuilder sbEmailBody;		//!< 置換後のメール本文
		String sLine;					//!< 1行
		SQLite_AppSettingManager objAppSetingSqliteMng;	//!< AppSettingDB接続クラス
		String sSeperator;				//!< 区切り文字
		CSRCRegistSetup objRegistInfo;	//!< 設定情報データクラス
		
		// 一時変数
		String sFailureTime = ""; 		//!< 異常発生時間
		Date dtTime = null;				//!< 異常発生時間
		
		// Uses the same line-and-% expansion as the retry method, but here [ABNORMAL_NOTIFY_INFO]
		// expands to a detail heading plus one formatted time per failure entry. This method has
		// no retry or device-list arm, so those tokens are copied into the body as plain text.
		try {
			
			String sDisplyString = "";		// 表示情報
			
			if (sEmailBody == null) {
				sEmailBody = "";
			}
			
			// Only null is refused; an empty list is accepted and yields the two heading lines
			// with no times under them.
			if (lstFailureInfo == null) {
				m_objErrorInfo = new ErrorInfo(16040, "Invalid failure info list(lstFailureInfo) in getAbnormalNotifyDetailedMessage()");
				return null;
			}
						
			objReader = new StringReader(sEmailBody);
			reader = new BufferedReader(objReader);
			sbEmailBody = new StringBuilder();
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			sLine = "";
			sSeperator = "%";
			objRegistInfo = objAppSetingSqliteMng.getCSRCRegistSetup();

			// Line handling matches the retry method: lines with no inner % are copied with CRLF,
			// and all other lines are rebuilt piece by piece.
			while((sLine = reader.readLine()) != null){
				// 置換後の本文をStringBuilderに格納する
				String strSplit[] = sLine.split(sSeperator);
				if (strSplit == null) {
					continue;
				}
				
				int nSplitWordCount = strSplit.length;
				if (nSplitWordCount == 1) {
					sbEmailBody.append(sLine + "\r\n");
					continue;
				}
				
				// DeviceRegistInformationクラス内の情報を格納
				for (String sKey : strSplit) {
					switch(sKey) {
					case DEF_CENTER_ID:
						if (objRegistInfo.getDCARegistInformation().getCenterID() == null 
								|| objRegistInfo.getDCARegistInformation().getCenterID().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDCARegistInformation().getCenterID().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_APP_ID:
						if (objRegistInfo.getDCARegistInformation().getDCAID() == null 
								|| objRegistInfo.getDCARegistInformation().getDCAID().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDCARegistInformation().getDCAID().getID());						
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_ABNORMAL_INFO:
						// Trace for two failures: the detail heading, then the "Abnormal failure
						// time : " label on its own line, then each time on its own line in
						// dd/MM/yyyy HH:mm:ss form, in list order.
						sbEmailBody.append(DEF_EMAILBODYDETAIL + "\r\n");
						sbEmailBody.append(DEF_ABNORMALFAILTIME + "\r\n");

						for (int nIdx = 0; nIdx < lstFailureInfo.size(); nIdx++) {
							// A null list element throws NullPointerException, reported as 16411.
							// A null time makes the formatter record 16416 and return null; that
							// entry is then left out, but the body is still returned with
							// m_objErrorInfo holding 16416.
							dtTime = lstFailureInfo.get(nIdx).getFailureTime();
							sFailureTime =  getFormattedExecutionTime(dtTime);
							
							if (sFailureTime != null) {
								sbEmailBody.append(sFailureTime + "\r\n");

							}
						}
						
						break;
					case DEF_CUSTOMER_ID:
						if (objRegistInfo.getDeviceRegistInformation().getCustomer() == null
								|| objRegistInfo.getDeviceRegistInformation().getCustomer().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break ;
						}
						
						sDisplyString = getDisplayString(objRegistInfo.getDeviceRegistInformation().getCustomer().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_SERVICE_OFFICE_ID:
						if (objRegistInfo.getDeviceRegistInformation().getServiceOffice() == null
								|| objRegistInfo.getDeviceRegistInformation().getServiceOffice().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break ;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDeviceRegistInformation().getServiceOffice().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_DEPARTMENT_ID:
						if (objRegistInfo.getDeviceRegistInformation().getDepartment() == null
								|| objRegistInfo.getDeviceRegistInformation().getDepartment().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break ;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDeviceRegistInformation().getDepartment().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_SE_ID:
						if (objRegistInfo.getDeviceRegistInformation().getSE() == null
								|| objRegistInfo.getDeviceRegistInformation().getSE().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break ;
						}
						
						sDisplyString = getDisplayString(objRegistInfo.getDeviceRegistInformation().getSE().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_SALES_OFFICE_ID:
						if (objRegistInfo.getDeviceRegistInformation().getSalesOffice() == null
								|| objRegistInfo.getDeviceRegistInformation().getSalesOffice().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break ;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDeviceRegistInformation().getSalesOffice().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					default:
						sbEmailBody.append(sKey);
						break;
					}
				}
			}

			return sbEmailBody.toString();
		} catch(SecurityException ex){
			m_objErrorInfo = new ErrorInfo(16410, ex);
		} catch(NullPointerException ex){
			m_objErrorInfo = new ErrorInfo(16411, ex);
		} catch(IllegalArgumentException ex){
			m_objErrorInfo = new ErrorInfo(16412, ex);

		} catch(IndexOutOfBoundsException ex){
			// Index errors, such as those from the failure list access, get their own code, 16041,
			// separate from the other runtime failures.
			m_objErrorInfo = new ErrorInfo(16041, ex);
		} catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(16042, ex);
		}
		
		return null;
		
	}
	
	/**
	 * @brief	CSRCとの通信失敗によるメール内容の整形メソッド
	 * @param[in]	sEmailBody	メール本文のテンプレート
	 * @param[in]	nErrorCode	エラーコード
	 * @return					メール本文
	 * @return					NULL（処理失敗or例外発生）
	 */
	public String getCSRCCommFailedDetailedMessage(String sEmailBody, int nErrorCode) {
		BufferedReader reader;			//!< テンプレートに対するreader
		StringReader objReader;			//!< BufferedReaderに与えるReader
		StringBuilder sbEmailBody;		//!< 置換後のメール本文
		String sLine;					//!< 1行
		SQLite_AppSettingManager objAppSetingSqliteMng;	//!< AppSettingDB接続クラス
		String sSeperator;				//!< 区切り文字
		CSRCRegistSetup objRegistInfo;	//!< 設定情報データクラス
		
		// Uses the same expansion again; here [COMM_FAILURE_NOTIFY_INFO] becomes the detail
		// heading followed by "Code : " and nErrorCode, so a code of 7 prints as "Code : 7".
		try {
			String sDisplyString = "";		// 表示情報
			
			if (sEmailBody == null) {
				sEmailBody = "";
			}
			
			// Only positive codes are accepted, and when this check fails neither the template nor
			// the settings are read.
			if (nErrorCode <= 0) {
				m_objErrorInfo = new ErrorInfo(16044, "Invalid error code(nErrorCode) in getCSRCCommFailedDetailedMessage()");
				return null;
			}
			
			objReader = new StringReader(sEmailBody);
			reader = new BufferedReader(objReader);
			sbEmailBody = new StringBuilder();
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			sLine = "";
			sSeperator = "%";
			objRegistInfo = objAppSetingSqliteMng.getCSRCRegistSetup();

			// Same per-line split and piece handling as the two methods above.
			while((sLine = reader.readLine()) != null){
				// 置換後の本文をStringBuilderに格納する
				String strSplit[] = sLine.split(sSeperator);
				
				if (strSplit == null) {
					continue;
				}
				
				int nSplitWordCount = strSplit.length;
				if (nSplitWordCount == 1) {
					sbEmailBody.append(sLine + "\r\n");
					continue;
				}
				
				// DeviceRegistInformationクラス内の情報を格納
				for (String sKey : strSplit) {
					switch(sKey) {
					case DEF_CENTER_ID:
						if (objRegistInfo.getDCARegistInformation().getCenterID() == null 
								|| objRegistInfo.getDCARegistInformation().getCenterID().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDCARegistInformation().getCenterID().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_APP_ID:
						if (objRegistInfo.getDCARegistInformation().getDCAID() == null 
								|| objRegistInfo.getDCARegistInformation().getDCAID().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDCARegistInformation().getDCAID().getID());						
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_COMM_FAILL_INFO:
						sbEmailBody.append(DEF_EMAILBODYDETAIL + "\r\n");
						sbEmailBody.append(DEF_CODE + nErrorCode + "\r\n");
						break;
					case DEF_CUSTOMER_ID:
						if (objRegistInfo.getDeviceRegistInformation().getCustomer() == null
								|| objRegistInfo.getDeviceRegistInformation().getCustomer().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break ;
						}
						
						sDisplyString = getDisplayString(objRegistInfo.getDeviceRegistInformation().getCustomer().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_SERVICE_OFFICE_ID:
						if (objRegistInfo.getDeviceRegistInformation().getServiceOffice() == null
								|| objRegistInfo.getDeviceRegistInformation().getServiceOffice().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break ;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDeviceRegistInformation().getServiceOffice().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_DEPARTMENT_ID:
						if (objRegistInfo.getDeviceRegistInformation().getDepartment() == null
								|| objRegistInfo.getDeviceRegistInformation().getDepartment().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break ;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDeviceRegistInformation().getDepartment().getID());						
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_SE_ID:
						if (objRegistInfo.getDeviceRegistInformation().getSE() == null
								|| objRegistInfo.getDeviceRegistInformation().getSE().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break ;
						}
						
						sDisplyString = getDisplayString(objRegistInfo.getDeviceRegistInformation().getSE().getID());
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					case DEF_SALES_OFFICE_ID:
						if (objRegistInfo.getDeviceRegistInformation().getSalesOffice() == null
								|| objRegistInfo.getDeviceRegistInformation().getSalesOffice().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + "\r\n");
							break ;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDeviceRegistInformation().getSalesOffice().getID());			
						sbEmailBody.append(sDisplyString + "\r\n");
						break;
					default:
						sbEmailBody.append(sKey);
						break;
					}
				}
			}

			return sbEmailBody.toString();
		} catch(SecurityException ex){
			m_objErrorInfo = new ErrorInfo(16413, ex);
		} catch(NullPointerException ex){
			m_objErrorInfo = new ErrorInfo(16414, ex);
		} catch(IllegalArgumentException ex){
			m_objErrorInfo = new ErrorInfo(16415, ex);
		} catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(16045, ex);
		}

		return null;
	}
	
	/**
	 * @brief	ERPID Get Failureメール内容の整形メソッド
	 * @param[in]	sCenterID	CenterID
	 * @param[in]	sDCAID		DCAID
	 * @param[in]	lstInfo		デバイス情報
	 * @return					Email本文
	 * @return					null（失敗）
	 */
	public String getERPIDGetFailNotfyDetailedMessage(String sCenterID, String sDCAID, List<DeviceInfo> lstInfo) {
		StringBuffer sbFormattedBody = new StringBuffer();		// 本文
		String sNewLineChar = "";								// 改行文字
		
		// Builds the body directly, with no template or settings lookup. It writes center ID, DCA
		// ID and the current time, then a blank line and the "Device List : " heading. A column
		// header and one row per non-null device follow.
		try {
			// centerID
			if (sCenterID == null || sCenterID.isEmpty()) {
				m_objErrorInfo = new ErrorInfo(19362, "Invalid CenterID in getERPIDGetFailNotfyDetailedMessage()");
				return null;
			}
			
			// DCAID
			if (sDCAID == null || sDCAID.isEmpty()) {
				m_objErrorInfo = new ErrorInfo(19363, "Invalid DCAID in getERPIDGetFailNotfyDetailedMessage()");
				return null;
			}
			
			// Device Info List
			if (lstInfo == null) {
				m_objErrorInfo = new ErrorInfo(19364, "Invalid list info in getERPIDGetFailNotfyDetailedMessage()");
				return null;
			}

			// Line ends in this body follow the platform separator rather than DEF_NEWLINECHAR, so
			// its line endings depend on the host system.
			sNewLineChar = System.getProperty("line.separator");
			
			// ヘッダ行設定
			sbFormattedBody.append(DEF_CENTERID + sCenterID + sNewLineChar);
			sbFormattedBody.append(DEF_DCAID + sDCAID + sNewLineChar);
			// The time shown is when the body is built, not when the failure occurred; the doubled
			// separator leaves a blank line before the device list.
			sbFormattedBody.append(DEF_TIME + getFormattedExecutionTime(new Date()) + sNewLineChar + sNewLineChar);
			
			// 機器情報
			sbFormattedBody.append(DEF_DEVICELIST + sNewLineChar);
			// Widths 8, 20 and 20 make the header row 48 characters wide, and data rows use the
			// same widths so values stay under their titles.
			sbFormattedBody.append(toFixedLength(DEF_COLUMN_NO, 8) + toFixedLength(DEF_COLUMN_SERIAL_NO, 20) + toFixedLength(DEF_COLUMN_PRODUCT_ID, 20) + sNewLineChar);
			
			for (int nIndex = 0; nIndex < lstInfo.size(); nIndex++){
				String sNo = "";				// No.情報
				String sSerailNo = "";			// Serial No情報
				String sProductID = "";			// Product ID情報;
				DeviceInfo objInfo =  lstInfo.get(nIndex) ;

				// Null elements are skipped, but numbering still follows the list index, so a list
				// of [a, null, b] gives rows numbered 1 and 3.
				if (objInfo != null) {
					// No.
					sNo = (nIndex + 1) + "";

					// Serial No
					sSerailNo = objInfo.getSerialNumber();
					// Missing or empty values print as "-" so toFixedLength never receives null; a
					// value longer than its column is cut, so a 24-character serial keeps only its
					// first 20.
					if (sSerailNo == null || sSerailNo == ""){
						sSerailNo = "-";
					}
					if (sSerailNo.length() <= 0) {
						sSerailNo = "-";
					}

					// Product ID
					sProductID = objInfo.getProductID();
					if (sProductID == null || sProductID == "") {
						sProductID = "-";
					}
					if (sProductID.length()<=0) {
						sProductID = "-";
					}

					// フォーマット変更時にここの文字列フォーマットを修正のこと
					sbFormattedBody.append(toFixedLength(sNo, 8) + toFixedLength(sSerailNo, 20) + toFixedLength(sProductID, 20) + sNewLineChar);
				}
			}
			
			return sbFormattedBody.toString();

		} catch (Exception ex) {
			// Any exception, including one thrown by a DeviceInfo getter, is reported as 19365.
			m_objErrorInfo = new ErrorInfo(19365, ex);
		}
		return null;
	}
	
	/**
	 * @brief	ERPモード機器登録状況メール内容の整形メソッド
	 * @param[in]	sCenterID		CenterID
	 * @param[in]	sDCAID			DCAID
	 * @param[in]	lstSuccessInfo	登録成功したデバイス情報
	 * @param[in]	lstFailInfo		登録失敗したデバイス情報
	 * @return						Email本文
	 * @return						null	処理失敗 or 例外発生
	 */
	public String getERPAutoRegStatusNotfyDetailedMessage(String sCenterID, String sDCAID, List<DeviceInfo> lstSuccessInfo, List<DeviceInfo> lstFailInfo) {
		StringBuffer sbFormattedBody = new StringBuffer();		// 本文
		String sNewLineChar = "";								// 改行文字

		// Writes the same header as the ERPID failure mail, then a success section and a failure
		// section. Each section appears only when its list has entries, so with both lists empty
		// the body is just the header lines.
		try {
			// centerID
			if (sCenterID == null || sCenterID.isEmpty()) {
				m_objErrorInfo = new ErrorInfo(19370, "Invalid CenterID in getERPAutoRegstatusNotfyDetailedMessage()");
				return null;
			}
			
			// DCAID
			if (sDCAID == null || sDCAID.isEmpty()) {
				m_objErrorInfo = new ErrorInfo(19371, "Invalid DCAID in getERPAutoRegstatusNotfyDetailedMessage()");
				return null;
			}
			
			// Device Info List
			if (lstSuccessInfo == null) {
				m_objErrorInfo = new ErrorInfo(19372, "Invalid list info in getERPAutoRegstatusNotfyDetailedMessage()");
				return null;
			}
			
			// Device Info List
			if (lstFailInfo == null) {
				m_objErrorInfo = new ErrorInfo(19374, "Invalid list info in getERPAutoRegstatusNotfyDetailedMessage()");
				return null;
			}

			sNewLineChar = System.getProperty("line.separator");
			
			// ヘッダ行設定
			sbFormattedBody.append(DEF_CENTERID + sCenterID + sNewLineChar);
			sbFormattedBody.append(DEF_DCAID + sDCAID + sNewLineChar);
			sbFormattedBody.append(DEF_TIME + getFormattedExecutionTime(new Date()) + sNewLineChar + sNewLineChar);
			
			// 成功情報
			if (lstSuccessInfo.size() > 0) {
				sbFormattedBody.append(DEF_ERPREGISTSTATUS_HEADER1 + sNewLineChar);
				sbFormattedBody.append(toFixedLength(DEF_COLUMN_NO, 8) 
						+ toFixedLength(DEF_COLUMN_DEVICE_ID, 20) 
						+ toFixedLength(DEF_COLUMN_SERIAL_NO, 20) 
						+ toFixedLength(DEF_COLUMN_PRODUCT_ID, 20) 
						+ DEF_COLUMN_ERP_ID 
						+ sNewLineChar);
				
				for (int nIndex = 0; nIndex < lstSuccessInfo.size(); nIndex++){
					String sDevID = "";			// Device ID
					String sNo = "";			// No.情報
					String sSerailNo = "";		// Serial No情報
					String sProductID = "";		// Product ID情報;
					String sERPID = "";			// ERP ID情報
					DeviceInfo objInfo =  lstSuccessInfo.get(nIndex) ;

					// As in the other tables, null entries are skipped but keep their index
					// number, and missing fields print as "-".
					if (objInfo != null) {
						// No.
						sNo = (nIndex + 1) + "";
						
						// Device ID
						sDevID = objInfo.getDeviceID();
						if (sDevID == null || sDevID == ""){
							sDevID = "-";
						}
						if (sDevID.length() <= 0) {
							sDevID = "-";
						}
						
						// Serial No
						sSerailNo = objInfo.getSerialNumber();
						if (sSerailNo == null || sSerailNo == ""){
							sSerailNo = "-";
						}
						if (sSerailNo.length() <= 0) {
							sSerailNo = "-";
						}

						// Product ID
						sProductID = objInfo.getProductID();
						if (sProductID == null || sProductID == "") {
							sProductID = "-";
						}
						if (sProductID.length()<=0) {
							sProductID = "-";
						}
						
						// ERP ID
						sERPID = objInfo.getERPID();
						if (sERPID == null || sERPID == "") {
							sERPID = "-";
						}
						if (sERPID.length()<=0) {
							sERPID = "-";
						}

						// フォーマット変更時にここの文字列フォーマットを修正のこと
						sbFormattedBody.append(toFixedLength(sNo, 8) 
								+ toFixedLength(sDevID, 20) 
								+ toFixedLength(sSerailNo, 20) 
								+ toFixedLength(sProductID, 20) 
								+ sERPID 
								+ sNewLineChar);
					}
				}
			}
			
			// 失敗情報
			if (lstFailInfo.size() > 0) {
				// The leading separator puts a blank line between the sections; if the success
				// section is absent, it adds a second blank line after the header.
				sbFormattedBody.append(sNewLineChar + DEF_ERPREGISTSTATUS_HEADER2 + sNewLineChar);
				sbFormattedBody.append(toFixedLength(DEF_COLUMN_NO, 8) 
						+ toFixedLength(DEF_COLUMN_DEVICE_ID, 20) 
						+ toFixedLength(DEF_COLUMN_SERIAL_NO, 20) 
						+ toFixedLength(DEF_COLUMN_PRODUCT_ID, 20) 
						+ DEF_COLUMN_ERP_ID 
						+ sNewLineChar);
				
				// Row numbering restarts at 1 for the failure list.
				for (int nIndex = 0; nIndex < lstFailInfo.size(); nIndex++){
					String sDevID = "";			// Device ID
					String sNo = "";			// No.情報
					String sSerailNo = "";		// Serial No情報
					String sProductID = "";		// Product ID情報;
					String sERPID = "";			// ERP ID情報
					DeviceInfo objInfo =  lstFailInfo.get(nIndex) ;

					if (objInfo != null) {
						// No.
						sNo = (nIndex + 1) + "";
						
						// Device ID
						sDevID = objInfo.getDeviceID();
						if (sDevID == null || sDevID == ""){
							sDevID = "-";
						}
						if (sDevID.length() <= 0) {
							sDevID = "-";
						}
						
						// Serial No
						sSerailNo = objInfo.getSerialNumber();
						if (sSerailNo == null || sSerailNo == ""){
							sSerailNo = "-";
						}
						if (sSerailNo.length() <= 0) {
							sSerailNo = "-";
						}

						// Product ID
						sProductID = objInfo.getProductID();
						if (sProductID == null || sProductID == "") {
							sProductID = "-";
						}
						if (sProductID.length()<=0) {
							sProductID = "-";
						}
						
						// ERP ID
						sERPID = objInfo.getERPID();
						if (sERPID == null || sERPID == "") {
							sERPID = "-";
						}
						if (sERPID.length()<=0) {
							sERPID = "-";
						}

						// フォーマット変更時にここの文字列フォーマットを修正のこと
						sbFormattedBody.append(toFixedLength(sNo, 8) 
								+ toFixedLength(sDevID, 20) 
								+ toFixedLength(sSerailNo, 20) 
								+ toFixedLength(sProductID, 20) 
								+ sERPID 
								+ sNewLineChar);
					}
				}
			}
			
			return sbFormattedBody.toString();

		} catch (Exception ex) {
			// Any exception from either section is reported as 19373, and null is returned instead
			// of a partial body.
			m_objErrorInfo = new ErrorInfo(19373, ex);
		}
		return null;
	}
	
	/**
	 * @brief	日付フォーマット変換メソッド
	 * @param[in]	dtTime	Date型日付情報
	 * @return 				String型日付情報
	 * @return 				null（処理失敗 or 例外発生）
	 */
	private String getFormattedExecutionTime(Date dtTime) {
		SimpleDateFormat objDtFormatter = null;		//!< 日付フォーマットクラス
		
		try{
			// A new SimpleDateFormat is made for each call, so no formatter state is shared
			// between calls. A null date throws NullPointerException inside format, which records
			// 16416 and returns null.
			objDtFormatter = new SimpleDateFormat(DEF_DATEFORMAT);
			return objDtFormatter.format(dtTime);
		} catch(NullPointerException ex){
			m_objErrorInfo = new ErrorInfo(16416, ex);
		} catch(IllegalArgumentException ex){
			m_objErrorInfo = new ErrorInfo(16417, ex);
		} catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(16046, ex);
		}
		
		return null;
	}

	/**
	 * @brief	リトライ情報生成メソッド
	 * @param[in]	enFunctionType	リトライ発生機能（カウンタ登録、機器登録、機器削除、機器更新）
	 * @param[in]	nErrorCode		エラーコード
	 * @param[in]	dtExecTime		機能実行時間
	 * @param[in]	nRetryCount		リトライ回数
	 * @param[in]	nRetryInterval	リトライ間隔
	 * @return	リトライ情報(String型)
	 * @return	null（処理失敗 or 例外発生）
	 */
	private String getRetryInfoContent(EnFunctionalityType enFunctionType, int nErrorCode, Date dtExecTime, int nRetryCount, int nRetryInterval) {
		// Builds the detail block as a heading, a content line chosen by function type, the code,
		// the execution time, the retry count and the interval, each ending in CRLF. Example for
		// DeviceDelete, code 12, 3 retries, interval 60: "Content : Device delete failed", "Code :
		// 12", the time, "Retry Count : 3", "Retry Interval : 60".
		try {
			StringBuilder sbRetryContent = new StringBuilder();
			
			sbRetryContent.append(DEF_EMAILBODYDETAIL + "\r\n");
			String sExecTime = "";
			
			// A null type throws NullPointerException when switched on, which the catch below
			// reports as 16034; an enum value with no case here is reported as 16032. Either way
			// null is returned, and the caller writes the placeholder.
			switch (enFunctionType) {
			case CounterRegister:
				sbRetryContent.append(DEF_CONTENT + DEF_COUNTERREGISTERFAIL + "\r\n");
				break;
			case DeviceRegister:
				sbRetryContent.append(DEF_CONTENT + DEF_DEVICEREGISTERFAIL + "\r\n");
				break;
			case DeviceDelete:
				sbRetryContent.append(DEF_CONTENT + DEF_DEVICEDELETEFAIL + "\r\n");
				break;
			case DeviceUpdate:
				sbRetryContent.append(DEF_CONTENT + DEF_DEVICEUPDATEFAIL + "\r\n");
				break;
			default:
				m_objErrorInfo = new ErrorInfo(16032,"Invalid template found in switch case of getRetryInfoContent()" );
				return null;
			}
			
			sbRetryContent.append(DEF_CODE + nErrorCode + "\r\n");
			sExecTime = getFormattedExecutionTime(dtExecTime);

			// The public caller has already checked the date for null, so this branch is reached
			// only if formatting throws; getFormattedExecutionTime has then already recorded the
			// error.
			if (sExecTime == null) {
				return null;
			}

			sbRetryContent.append(DEF_EXECUTIONTIME + sExecTime + "\r\n");
			sbRetryContent.append(DEF_RETRYCOUNT + nRetryCount + "\r\n");
			sbRetryContent.append(DEF_RETRYINTERVAL + nRetryInterval + "\r\n");
			
			return sbRetryContent.toString();
			
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(16034, ex);
		}
		return null;
	}	
	
	/**
	 * @brief	失敗機器一覧生成メソッド
	 * @param[in]	lstDeviceInfo	リトライ失敗デバイス一覧
	 * 
	 * @return 	リトライ失敗デバイス一覧(String型)
	 * @return 	null（処理失敗 or 例外発生）
	 */
	private String getFormatedDeviceListContent(List<DeviceInfo> lstDeviceInfo) {
		// Returns just the "Failed Device List :" heading for a null or empty list. Otherwise it
		// adds a column header and one row per non-null device, in the same layout as the ERP
		// status tables but with CRLF line ends.
		try {
			StringBuilder sbFormattedListContent = new StringBuilder();
			sbFormattedListContent.append(DEF_FAILED_DEVICELIST + "\r\n");
			
			if (lstDeviceInfo != null) {
				if (lstDeviceInfo.size() > 0) {
					sbFormattedListContent.append(toFixedLength(DEF_COLUMN_NO, 8) 
							+ toFixedLength(DEF_COLUMN_DEVICE_ID, 20) 
							+ toFixedLength(DEF_COLUMN_SERIAL_NO, 20) 
							+ toFixedLength(DEF_COLUMN_PRODUCT_ID, 20) 
							+ DEF_COLUMN_ERP_ID 
							+ DEF_NEWLINECHAR);
					
					// Null entries are skipped but keep their index number, so the row numbers can
					// show gaps.
					for (int nIndex = 0; nIndex < lstDeviceInfo.size(); nIndex++){
						String sDevID = "";			// Device ID
						String sNo = "";			// No.情報
						String sSerailNo = "";		// Serial No情報
						String sProductID = "";		// Product ID情報;
						String sERPID = "";			// ERP ID情報
						DeviceInfo objInfo =  lstDeviceInfo.get(nIndex) ;

						if (objInfo != null) {
							// No.
							sNo = (nIndex + 1) + "";
							
							// Device ID
							sDevID = objInfo.getDeviceID();
							if (sDevID == null || sDevID == ""){
								sDevID = "-";
							}
							if (sDevID.length() <= 0) {
								sDevID = "-";
							}
							
							// Serial No
							sSerailNo = objInfo.getSerialNumber();
							if (sSerailNo == null || sSerailNo == ""){
								sSerailNo = "-";
							}
							if (sSerailNo.length() <= 0) {
								sSerailNo = "-";
							}
	
							// Product ID
							sProductID = objInfo.getProductID();
							if (sProductID == null || sProductID == "") {
								sProductID = "-";
							}
							if (sProductID.length()<=0) {
								sProductID = "-";
							}
							
							// ERP ID
							sERPID = objInfo.getERPID();
							if (sERPID == null || sERPID == "") {
								sERPID = "-";
							}
							if (sERPID.length()<=0) {
								sERPID = "-";
							}
	
							// フォーマット変更時にここの文字列フォーマットを修正のこと
							sbFormattedListContent.append(toFixedLength(sNo, 8) 
									+ toFixedLength(sDevID, 20) 
									+ toFixedLength(sSerailNo, 20) 
									+ toFixedLength(sProductID, 20) 
									+ sERPID 
									+ DEF_NEWLINECHAR);
						}
					}
					
					return sbFormattedListContent.toString();
				} else {
					return sbFormattedListContent.toString();
				}
			} else {
				return sbFormattedListContent.toString();
			}
		} catch (Exception ex) {
			// Records 16039 and returns null, and the retry method then writes the placeholder
			// where the list would have gone.
			m_objErrorInfo = new ErrorInfo(16039, ex);
		}
		return null;
	}
	
	/**
	 * @brief	表示文字列が空かどうかチェックするメソッド
	 * @param[in]	sString	表示文字列
	 * 
	 * @return 表示文字列、空の場合は代替文字列("-----")を返す
	 * @return 代替文字列(String型)
	 */
	private String getDisplayString(String sString) {
		// Returns "-----" for null, empty or whitespace-only input such as "   ", and otherwise
		// returns the input unchanged. Leading and trailing spaces of a non-blank value are kept,
		// because the trimmed copy is only tested. It never returns null.
		try {
			if (sString == null || sString == "") {
				return DEF_UNKNOWN;
			} else if (sString.isEmpty() || sString.trim().isEmpty()) {
				return DEF_UNKNOWN;
			} else {
				return sString;
			}
		}catch(Exception e) {
			return DEF_UNKNOWN;
		}
	}
	
	/**
	* @brief	Fix length manager
	* @param[in]	sTarget	フィクス長対象文字列
	* @param[in]	nFormatLen フォーマット長
	* @return フィクス長対象文字列に空白が付加された文字列を返却する
	* @return フォーマット長と同じ長さの文字列
	*/
	private String toFixedLength(String sTarget, int nFormatLen) {
		// Pads on the right with spaces or truncates, so the result is exactly nFormatLen
		// characters: "No." at width 8 becomes "No." plus five spaces, and a 23-character ID at
		// width 20 keeps its first 20. A null target throws here and is caught by the caller, so
		// callers swap null fields for "-" first.
		int nTargetLen = sTarget.length();
		String sRet = null;
		if(nTargetLen == nFormatLen) {
			sRet = sTarget;
		}else if(nTargetLen > nFormatLen) {
			sRet = sTarget.substring(0, nFormatLen);
		}else {
			StringBuilder sb = new StringBuilder(sTarget);
			// The pad array holds exactly the missing count, e.g. 8 - 3 = 5 spaces for "No.".
			char ch[] = new char[nFormatLen-nTargetLen];
			Arrays.fill(ch,' ');
			sb.append(ch);
			sRet = sb.toString();
		}
		return sRet;
	}
	
	/**
	 * @brief	Gatewayとの通信失敗によるメール内容の整形メソッド
	 * @param[in]	sEmailBody	メール本文のテンプレート
	 * @param[in]	bExternal	外部WebDAVサーバとの通信結果(falseの場合に本文へ記載)
	 * @param[in]	bInternal	内部WebDAVサーバとの通信結果(falseの場合に本文へ記載)
	 * @return					メール本文
	 * @return					NULL（処理失敗or例外発生）
	 */
	public String getGatewayCommFailedDetailedMessage(String sEmailBody, Boolean bExternal, Boolean bInternal) {
		BufferedReader reader;			//!< テンプレートに対するreader
		StringReader objReader;			//!< BufferedReaderに与えるReader
		StringBuilder sbEmailBody;		//!< 置換後のメール本文
		String sLine;					//!< 1行
		SQLite_AppSettingManager objAppSetingSqliteMng;	//!< AppSettingDB接続クラス
		String sSeperator;				//!< 区切り文字
		CSRCRegistSetup objRegistInfo;	//!< 設定情報データクラス
		GatewayServerConfig objGatewayServerConfig;		//!< Gateway Server情報
		
		// Expands the template like the other methods, but besides the two IDs it knows only the
		// two WebDAV macros. Each of these becomes a numbered failure line plus a URL line when
		// its flag is false, and disappears entirely when its flag is true.
		try {
			String sDisplyString = "";		// 表示情報
			
			if (sEmailBody == null) {
				sEmailBody = "";
			}
			
			objReader = new StringReader(sEmailBody);
			reader = new BufferedReader(objReader);
			sbEmailBody = new StringBuilder();
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			sLine = "";
			sSeperator = "%";
			// One counter is shared by both WebDAV macros and advances in template order. If both
			// servers fail and the external macro comes first, they print as [1] and [2]; if only
			// the internal one fails, it prints as [1].
			int nNo = 1;
			objRegistInfo = objAppSetingSqliteMng.getCSRCRegistSetup();
			// Gateway settings are read even when both flags are true; if they are null and a
			// WebDAV entry is needed, the resulting NullPointerException is reported as 19509.
			objGatewayServerConfig = objAppSetingSqliteMng.getGatewayServerInfo();

			while((sLine = reader.readLine()) != null){
				// 置換後の本文をStringBuilderに格納する
				String strSplit[] = sLine.split(sSeperator);
				
				if (strSplit == null) {
					continue;
				}
				
				int nSplitWordCount = strSplit.length;
				if (nSplitWordCount == 1) {
					sbEmailBody.append(sLine + DEF_NEWLINECHAR);
					continue;
				}
				
				// DeviceRegistInformationクラス内の情報を格納
				for (String sKey : strSplit) {
					switch(sKey) {
					case DEF_CENTER_ID:
						if (objRegistInfo.getDCARegistInformation().getCenterID() == null 
								|| objRegistInfo.getDCARegistInformation().getCenterID().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + DEF_NEWLINECHAR);
							break;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDCARegistInformation().getCenterID().getID());
						sbEmailBody.append(sDisplyString + DEF_NEWLINECHAR);
						break;
					case DEF_APP_ID:
						if (objRegistInfo.getDCARegistInformation().getDCAID() == null 
								|| objRegistInfo.getDCARegistInformation().getDCAID().getID() == null) {
							sbEmailBody.append(DEF_UNKNOWN + DEF_NEWLINECHAR);
							break;
						}

						sDisplyString = getDisplayString(objRegistInfo.getDCARegistInformation().getDCAID().getID());						
						sbEmailBody.append(sDisplyString + DEF_NEWLINECHAR);
						break;
					case DEF_GATEWAY_EXTERNAL_WEBDAV:
						// The flags are Boolean objects, so a null flag throws
						// NullPointerException on unboxing, which is reported as 19509.
						if (!bExternal) {
							String sWebDAVLine = String.format(DEF_GATEWAY_EXTERNAL_WEBDAV_ERROR, nNo) + DEF_NEWLINECHAR;
							nNo++;
							sbEmailBody.append(sWebDAVLine);
							// The external URL is shown as stored in the gateway settings, wrapped
							// in square brackets after the "    URL : " label.
							sbEmailBody.append(DEF_URL + DEF_OPENING_BRACKET + objGatewayServerConfig.getRemote().getUrl() + DEF_CLOSING_BRACKET + DEF_NEWLINECHAR);
						}

						break;
					case DEF_GATEWAY_INTERNAL_WEBDAV:
						if (!bInternal) {
							String sWebDAVLine = String.format(DEF_GATEWAY_INTERNAL_WEBDAV_ERROR, nNo) + DEF_NEWLINECHAR;
							nNo++;
							sbEmailBody.append(sWebDAVLine);

							// 内部WebDAVサーバのURLはローカルホストのアドレスとローカルディレクトリ名から組み立てる
							InetAddress IP = InetAddress.getLocalHost();
							File objFile = new File(objGatewayServerConfig.getLocalDir());
							String sWebDAV = objFile.getName();
							String sInternalServerURL = DEF_HTTP + IP.getHostAddress() + ":" + objGatewayServerConfig.getHTTPPort() + "/" + sWebDAV + "/";
							sbEmailBody.append(DEF_URL + DEF_OPENING_BRACKET + sInternalServerURL + DEF_CLOSING_BRACKET + DEF_NEWLINECHAR);
						}
						
						break;
					default:
						sbEmailBody.append(sKey);
						break;
					}
				}
			}

			return sbEmailBody.toString();
		} catch(SecurityException ex){
			// As in the other methods, the catch order maps each failure kind to its own code,
			// here 19508 to 19511, and the method then returns null.
			m_objErrorInfo = new ErrorInfo(19508, ex);
		} catch(NullPointerException ex){
			m_objErrorInfo = new ErrorInfo(19509, ex);
		} catch(IllegalArgumentException ex){
			m_objErrorInfo = new ErrorInfo(19510, ex);
		} catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(19511, ex);
		}

		return null;
	}
}
