/*
 * Gives the gateway service one shared log4j logger behind static level methods. Class
 * initialization first publishes the log file path as a system property; then configure loads a
 * configuration file once and caches the context and logger in static fields guarded by m_bInit.
 * Every level method calls configure with the default file name if nothing is loaded yet, and
 * skips logging while the logger is still null. The overloads that take an error code route the
 * text through FormatMessage, which flattens an optional exception and its stack trace into one
 * tab-separated line.
 */
package kmbt.csrc.gateway.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Paths;

import kmbt.csrc.gateway.help.WindowsEnvironment;

import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * Log manager of the gateway service, backed by log4j.
 */
public class DCALogManager 
{

	/**
	 * Name passed to getLogger, so the configuration file controls this logger's level and output
	 * by that name.
	 */
	private static final String LOGGER_NAME = "DCAGatewayLogger";
	/**
	 * Default location that the level methods pass to configure when no caller configured first;
	 * log4j resolves it, not this class.
	 */
	private static final String CONFIG_FILENAME = "DCAGatewayServiceLog4j2Config.xml";
	
	
	public static final String SPACE = " ";
	public static final String TAB = "\t";
	public static final String NEW_LINE = "\n";
	private static final String DEF_NEWLINECHAR = "line.separator";
	
	
	public static final String DEF_KONICAMINOLTA = "KONICA MINOLTA";
	public static final String DEF_CSRCDCA = "CS Remote Care Data Collection Agent";
	public static final String DEF_LOGFOLDER = "Log";
	public static final String DEF_LOGFILE_NAME  = "Application_CSRCDCA.GatewayService.txt";
	public static final String DEF_PROP_GATEWAY = "GatewayLogFilepath";
	
	/**
	 * Runs when the class loads, before any configure call can run, so the path is already set
	 * when log4j reads the configuration.
	 */
	static 					
	{
		// Set the file path in the system property. This can be used in configuration file.
		// 35 is CSIDL_COMMON_APPDATA
		String sGatewayLogFilepath = Paths.get(WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA), DEF_KONICAMINOLTA, DEF_CSRCDCA, DEF_LOGFOLDER, DEF_LOGFILE_NAME).toString();
		System.setProperty(DEF_PROP_GATEWAY, sGatewayLogFilepath);
	}
	
	
	private static LoggerContext s_LoggerContext;
	private static Logger s_GatewayServiceLogger;
	/**
	 * Set only after a context and logger are obtained; while it is false, every level method
	 * tries configure again.
	 */
	private static boolean m_bInit;
	
	/**
	 * Function to initialize log4j objects.
	 * 
	 * @param  sLogConfigFile		: log4j file path
	 */
	public static void configure(String sLogConfigFile)
	{
		// Any exception is swallowed and leaves m_bInit false, so the next logging call retries
		// with the default file name.
		try 
		{
			// Only the first successful call takes effect; a later call with another path is
			// ignored, even if a level method already loaded the default file.
			if(!m_bInit)
			{
				s_LoggerContext = Configurator.initialize(null,sLogConfigFile);
				
				s_GatewayServiceLogger = s_LoggerContext.getLogger(LOGGER_NAME);
				
				m_bInit = true;
			}
		} 
		catch(Exception ex) 
		{
			//Should not print
		}
	}
	
	

	/**
	 * Function to set TRACE log.
	 * 
	 * @param sTraceMsg: Message to be logged
	 */
	public static void Trace ( String sTraceMsg  ) 
	{
		// Lazy setup: a caller that never called configure gets CONFIG_FILENAME here, and every
		// level method below follows the same pattern.
		if(!m_bInit)
		{
			configure(CONFIG_FILENAME);
		}

		//check null object
		if(s_GatewayServiceLogger != null)
			s_GatewayServiceLogger.trace(sTraceMsg);
	}

	
	/**
	 * Function to set DEBUG log.
	 * 
	 * @param sDebugMsg: Message to be logged
	 */
	public static void Debug (String sDebugMsg)
	{
		if(!m_bInit)
		{
			configure(CONFIG_FILENAME);
		}
		
		//check null object
		if(s_GatewayServiceLogger != null)
			s_GatewayServiceLogger.debug(sDebugMsg);
	}


	/**
	 * Function to set INFO log
	 * 
	 * @param sInfoMsg: Message to be logged
	 */
	public static void Info(String sInfoMsg)
	{
		if(!m_bInit)
		{
			configure(CONFIG_FILENAME);
		}
		
		//check null object
		if(s_GatewayServiceLogger != null)
			s_GatewayServiceLogger.info(sInfoMsg);
	}
	

	/**
	 * Function to set WARN log
	 * 
	 * @param sWarnMsg: Message to be logged
	 */
	public static void Warn(String sWarnMsg)
	{
		if(!m_bInit)
		{
			configure(CONFIG_FILENAME);
		}
		
		//check null object
		if(s_GatewayServiceLogger != null)
			s_GatewayServiceLogger.warn(sWarnMsg);
	}
	
	
	/**
	 * Function to set WARN log
	 * 
	 * @param sWarnMsg 				: Message to be logged
	 * @param nErrorCode			: error code
	 */
	public static void Warn (String sWarnMsg, int nErrorCode ) 
	{
		// Unlike the one-argument overload, the text goes through FormatMessage with an error code
		// field; a null message is allowed and yields only the code.
		if(!m_bInit)
		{
			configure(CONFIG_FILENAME);
		}
		
		//check null object
		if(s_GatewayServiceLogger != null)
		{
			String sFormattedErrorMsg = "";
			
			sFormattedErrorMsg = FormatMessage(nErrorCode, sWarnMsg, null);
			s_GatewayServiceLogger.warn(sFormattedErrorMsg);
		}
	}


	/**
	 * Function to set WARN log
	 * 
	 * @param sWarnMsg 				: Message to be logged
	 * @param nErrorCode			: error code
	 * @param ex					: Exception object
	 */
	public static void Warn (String sWarnMsg, int nErrorCode, Exception ex )
	{
		if(!m_bInit)
		{
			configure(CONFIG_FILENAME);
		}
		
		//check null object
		if(s_GatewayServiceLogger != null)
		{
			String sFormattedErrorMsg = "";
			
			// ex may be null, which gives the same output as the two-argument overload.
			sFormattedErrorMsg = FormatMessage(nErrorCode, sWarnMsg, ex);
			s_GatewayServiceLogger.warn(sFormattedErrorMsg);
		}
	}


	/**
	 * Function to set ERROR log
	 * 
	 * @param sErrorMsg 			: Message to be logged
	 * @param nErrorCode			: error code
	 */
	public static void Error (String sErrorMsg, int nErrorCode )
	{
		if(!m_bInit)
		{
			configure(CONFIG_FILENAME);
		}
		
		//check null object
		if(s_GatewayServiceLogger != null)
		{
			String sFormattedErrorMsg = "";
			
			sFormattedErrorMsg = FormatMessage(nErrorCode, sErrorMsg, null);
			s_GatewayServiceLogger.error(sFormattedErrorMsg);
		}
	}


	/**
	 * Function to set ERROR log
	 * 
	 * @param sErrorMsg 			: Message to be logged
	 * @param nErrorCode			: error code
	 * @param ex					: Exception object
	 */
	public static void Error (String sErrorMsg, int nErrorCode, Exception ex )
	{
		if(!m_bInit)
		{
			configure(CONFIG_FILENAME);
		}
		
		//check null object
		if(s_GatewayServiceLogger != null)
		{
			String sFormattedErrorMsg = "";
			
			sFormattedErrorMsg = FormatMessage(nErrorCode, sErrorMsg, ex);
			s_GatewayServiceLogger.error(sFormattedErrorMsg);
		}
	}


	/**
	 * Function to set FATAL log
	 * 
	 * @param sErrorMsg 			: Message to be logged
	 * @param nErrorCode			: error code
	 */
	public static void Fatal (String sErrorMsg, int nErrorCode )
	{
		if(!m_bInit)
		{
			configure(CONFIG_FILENAME);
		}

		//check null object
		if(s_GatewayServiceLogger != null)
		{
			String sFormattedErrorMsg = "";
			
			sFormattedErrorMsg = FormatMessage(nErrorCode, sErrorMsg, null);
			s_GatewayServiceLogger.fatal(sFormattedErrorMsg);
		}
	}


	/**
	 * Function to set FATAL log
	 * 
	 * @param sErrorMsg 			: Message to be logged
	 * @param nErrorCode			: error code
	 * @param ex					: Exception object
	 */
	public static void Fatal (String sErrorMsg, int nErrorCode, Exception ex )  
	{
		if(!m_bInit)
		{
			configure(CONFIG_FILENAME);
		}
		
		//check null object
		if(s_GatewayServiceLogger != null)
		{
			String sFormattedErrorMsg = "";
			
			sFormattedErrorMsg = FormatMessage(nErrorCode, sErrorMsg, ex);
			s_GatewayServiceLogger.fatal(sFormattedErrorMsg);
		}
	}


	/**
	 * Function to set log message in log file in specified format.
	 * 
	 * @param nErrCode	: error code
	 * @param sMsg		: error message to be logged
	 * @param ex		: Exception object
	 */
	private static String FormatMessage(int nErrCode, 
			String sMsg, Exception ex) 
	{
		String sOutput = "";
		StringBuffer sb = null;
		try 
		{
			sb = new StringBuffer();
			// For sMsg "Disk full", code 20004 and no exception, the result is "Disk
			// full\tErrorCode: 20004\t"; the trailing tab is always present.
			if ( sMsg != null) {
				sb.append(sMsg);
				sb.append(TAB);
			}
			
			
			sb.append("ErrorCode: ");
			sb.append(nErrCode);
			sb.append(TAB);

			// With an exception, its message follows (the text "null" when getMessage returns
			// null), then the stack trace flattened to a single line.
			if (ex != null) 
			{
				sb.append("Exception Message: ");
				sb.append(ex.getMessage());
				sb.append(TAB);
				
				sb.append("Stack Trace: ");
				sb.append(getStackTrace(ex));
			}
			
			sOutput = sb.toString();
			
			return sOutput;
			
		} 
		catch (Exception e) 
		{
		}

		// Reached only if building the string threw; the caller then logs an empty message.
		return "";
	}
	
	
	
	/**
	 * Function to get stack trace.
	 * 
	 * @param objEx : object of Exception
	 * @return sStackTrace	: stack trace is return in string form.
	 */
	private static String getStackTrace(Exception objEx) 
	{
		String sStackTrace = "";
		StringWriter sw = null;
		PrintWriter pw = null;

		try {
			// FormatMessage checks for null before calling, so this branch only matters for other
			// callers.
			if (objEx == null) {
				return "";
			}

			sw = new StringWriter();
			pw = new PrintWriter(sw);

			objEx.printStackTrace(pw);
			sStackTrace = sw.toString();

			try{
				// The platform separator is replaced first, so on Windows "\r\n" becomes one
				// space; stray "\n" and tabs follow, which keeps tabs free to act as field
				// separators. For example, "E: x\r\n\tat A.b" ends as "E: x  at A.b".
				sStackTrace = sStackTrace.replace(System.getProperty(DEF_NEWLINECHAR), SPACE);
				sStackTrace = sStackTrace.replace(NEW_LINE, SPACE);
				sStackTrace = sStackTrace.replace(TAB,SPACE);
			}
			catch(Exception ex)
			{
			}

			return sStackTrace;
		} catch (Exception e) {

		}
		return "";
	}
}
