/*
 * Static logger for faulty counter data, bound to a Log4j 2 logger named FaultyCounterDataLogger
 * so that its output can be told apart by logger name. configure must run first: it initialises a
 * LoggerContext from the given file and caches the named logger. Each public write overload
 * formats the module id, message, code and exception details into one line. It then hands that
 * line to the private write, which picks the Log4j level from enumLogType. The context and logger
 * are static and shared by every caller in the process.
 */
package kmbt.csrc.dca.DevicePlugin.Logging;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumDPModuleID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogType;

import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * <p>Description: Faulty CounterData 用 Logger</p>
 */
public class FaultyCounterDataLogger {

	/////////////////////////////////////////////////
	// static
	/////////////////////////////////////////////////
	//ロガー名
	private static final String LOGGER_NAME = "FaultyCounterDataLogger";
	//ロガーコンテキスト
	private static LoggerContext s_LoggerContext = null;
	//ログ
	private static Logger s_FaultyCounterDataLogger = null;

	// 改行コード
	private final static String BR = System.getProperty("line.separator");

	/////////////////////////////////////////////////
	// method
	/////////////////////////////////////////////////
	/**
	 * ログ取得メソッド
	 * @return ログ
	 */
	public static Logger getLogger() {

		// Returns null if configure has not run yet.
		return s_FaultyCounterDataLogger ;
	}

	/**
	 * ログ設定ファイルを読み込み、ロガーを生成する
	 * @param sLogConfigFile ログ設定ファイル名
	 * @throws Exception
	 */
	public static void configure(String sLogConfigFile) throws Exception{

		// Failures while reading the configuration propagate to the caller as thrown. Calling
		// configure again overwrites s_LoggerContext and s_FaultyCounterDataLogger.
		try {
			//ロガーコンテキスト生成
			s_LoggerContext = Configurator.initialize(null, sLogConfigFile);
			//ログインスタンス生成。(FaultyCounterDataLogger)
			s_FaultyCounterDataLogger = s_LoggerContext.getLogger(LOGGER_NAME);
		}
		catch (Exception ex) {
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
	public static void write(enumLogType type, enumDPModuleID id, String msg) {

		// With msg "bad value", the logged text is "[<id>] : bad value", with id formatted through
		// %s.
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
	public static void write(enumLogType type, enumDPModuleID id, String msg, int code) {

		// For msg "bad value" and code 3 the result is "[<id>] : bad value(3)". A null id throws
		// NullPointerException here because of the explicit toString().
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
	public static void write(enumLogType type, enumDPModuleID id, String msg, int code, String exMsg) {

		// Adds the caller-supplied exception text after a tab and logs it at the chosen level,
		// without any stack trace.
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
	public static void write(enumLogType type, enumDPModuleID id, String msg, int code, Exception ex) {

		// Builds the stack trace text from the frames of ex alone, one frame per line, each ending
		// in the line.separator value. Causes are not walked.
		StringBuffer sbMsg = new StringBuffer();

		for (StackTraceElement el : ex.getStackTrace() ) {
			sbMsg.append(el.toString() + BR);
		}

		// The %n separators put the header line, the StackTrace label and the frame list on
		// separate lines.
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
	private static void write(enumLogType type, String msg) {

		// Maps the six enumLogType cases to the matching Log4j calls. Any other value reaches
		// default and nothing is written, and a NullPointerException follows if configure has not
		// set the logger.
		switch(type) {
		case Fatal:
			s_FaultyCounterDataLogger.fatal(msg);
			break;
		case Error:
			s_FaultyCounterDataLogger.error(msg);
			break;
		case Warn:
			s_FaultyCounterDataLogger.warn(msg);
			break;
		case Info:
			s_FaultyCounterDataLogger.info(msg);
			break;
		case Debug:
			s_FaultyCounterDataLogger.debug(msg);
			break;
		case Trace:
			s_FaultyCounterDataLogger.trace(msg);
			break;
		default:
			// 無し
			break;
		}
	}
}
