/*
 * Static wrapper over a Log4j 2 logger named DevicePluginLogger. configure builds a LoggerContext
 * from a configuration file and caches the logger from it. The public write overloads then format
 * the module id, message, error code and optional exception text into one string. The private
 * write routes that string to the level chosen by enumLogType. All state is static and shared, so
 * configure must run before any write.
 */
package kmbt.csrc.dca.DevicePlugin.Logging;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumDPModuleID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogType;

import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configurator;

public class DevicePluginLogger {

	/////////////////////////////////////////////////
	// static
	/////////////////////////////////////////////////
	//ロガー名
	private static final String LOGGER_NAME = "DevicePluginLogger";
	//ロガーコンテキスト
	private static LoggerContext s_LoggerContext = null;
	//ログ
	private static Logger m_DPLogger = null;

	// 改行コード
	private final static String BR = System.getProperty("line.separator");

	/////////////////////////////////////////////////
	// method
	/////////////////////////////////////////////////
	/**
	 * ログ取得メソッド
	 * @return ログ
	 */
	public static Logger getLogger()
	{
		// Returns null until configure has completed.
		return m_DPLogger ;
	}

	/**
	 * ログ設定ファイルを読み込み、ロガーを生成する
	 * @param sLogConfigFile ログ設定ファイル名
	 * @throws Exception
	 */
	public static void configure(String sLogConfigFile) throws Exception
	{
		// Exceptions from Configurator.initialize or getLogger are rethrown unchanged, and a
		// repeated call replaces both cached statics.
		try
		{
			
			//ロガーコンテキスト生成
			s_LoggerContext = Configurator.initialize(null, sLogConfigFile);
			//ログインスタンス生成。(DevicePluginLogger)
			m_DPLogger = s_LoggerContext.getLogger(LOGGER_NAME);
		}
		catch (Exception ex)
		{
			//例外投げる
			throw ex;
		}
	}

	/**
	 * ログ書き込みメソッド。
	 * @param type ログの種類 ({@link enumLogType} 参照)
	 * @param id module識別ID ({@link enumDPModuleID} 参照)
	 * @param msg ログ出力するメッセージ
	 */
	public static void write(enumLogType type, enumDPModuleID id, String msg)
	{
		// For example, msg "open failed" becomes "[<id>] : open failed", with id rendered by its
		// toString.
		String _msg = String.format("[%s] : %s", id, msg);

		//write処理に回す
		write(type,_msg);
	}

	/**
	 * ログ書き込みメソッド。
	 * @param type ログの種類 ({@link enumLogType} 参照)
	 * @param id module識別ID ({@link enumDPModuleID} 参照)
	 * @param msg ログ出力するメッセージ
	 * @param code エラーコード
	 */
	public static void write(enumLogType type, enumDPModuleID id, String msg, int code)
	{
		// For msg "open failed" and code 12 this gives "[<id>] : open failed(12)". Because
		// id.toString() is called directly, a null id throws NullPointerException here, whereas
		// the other overloads print "null".
		String _msg = String.format( "[%s] : %s(%s)", id.toString(), msg, code);

		//write処理に回す
		write(type,_msg);
	}

	/**
	 * ログ書き込みメソッド。(Exceptionのメッセージ付き)
	 * @param type ログの種類 ({@link enumLogType} 参照)
	 * @param id module識別ID ({@link enumDPModuleID} 参照)
	 * @param msg ログ出力するメッセージ
	 * @param code エラーコード
	 * @param exMsg Exceptionのメッセージ
	 */
	public static void write(enumLogType type, enumDPModuleID id, String msg, int code, String exMsg)
	{
		// Appends exMsg after a tab, so only the exception text is logged and no stack trace.
		String _msg = String.format("[%s] : %s(%s) \t[Exception Messsage] : %s", id, msg, code, exMsg);

		//write処理に回す
		write(type,_msg);
	}

	/**
	 * ログ書き込みメソッド。(StackTraceを必要とするExceptionの出力)
	 * @param type ログの種類 ({@link enumLogType} 参照)
	 * @param id module識別ID ({@link enumDPModuleID} 参照)
	 * @param msg ログ出力するメッセージ
	 * @param code エラーコード
	 * @param ex Exceptionクラス
	 */
	public static void write(enumLogType type, enumDPModuleID id, String msg, int code, Exception ex)
	{
		// Collects only the frames of ex itself, each followed by the platform line separator.
		// Frames from its cause chain are left out.
		StringBuffer sbMsg = new StringBuffer();

		for (StackTraceElement el : ex.getStackTrace() )
		{
			sbMsg.append(el.toString() + BR);
		}

		// %n also gives the platform separator, so the label and the frame list each begin on new
		// lines.
		String _msg = String.format(
					"[%s] : %s(%s) \t[Exception Message] : %s%n[StackTrace] : %n%s",
					id,
					msg,
					code,
					ex.getMessage(),
					sbMsg.toString()
		);

		write(type,_msg);
	}

	/**
	 * ログ書き込みメソッド
	 * (全てのwrite処理を纏める)
	 * @param type ログの種類 ({@link enumLogType} 参照)
	 * @param msg ログ出力するメッセージ
	 */
	private static void write(enumLogType type, String msg)
	{
		// Only the six listed levels write. Any other enumLogType value falls to default and is
		// dropped, and the Log4j configuration decides whether an enabled level is actually
		// output.
		switch(type)
		{
		case Fatal:
			m_DPLogger.fatal(msg);
			break;
		case Error:
			m_DPLogger.error(msg);
			break;
		case Warn:
			m_DPLogger.warn(msg);
			break;
		case Info:
			m_DPLogger.info(msg);
			break;
		case Debug:
			m_DPLogger.debug(msg);
			break;
		case Trace:
			m_DPLogger.trace(msg);
			break;
		default:
			// 無し
			break;
		}
	}
}
