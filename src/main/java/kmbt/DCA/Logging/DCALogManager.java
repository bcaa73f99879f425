/*
 * Sends all logging through one log4j2 logger that is set up lazily on first use, and reads or
 * rewrites the XML logging configurations of several modules. The static initializer sets three
 * log file paths as system properties before any configuration is loaded, so they already exist
 * when log4j2 reads its config. Each level method first calls configure with the default file if
 * no configuration has succeeded yet. The error-coded variants then use FormatMessage and
 * getStackTrace to build one tab-separated line. SetLogSetting walks every module constant and
 * hands each one to WriteToLog4JXML or WriteToLog4NetXML, which parse, edit through XPath and
 * write back the same way the two read methods parse.
 */
package kmbt.DCA.Logging;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Paths;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Utility.WindowsEnvironment;

import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configurator;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.NodeList;

public class DCALogManager 
{    
	/**
	 * Used both to fetch the runtime logger and to find the matching Logger element when reading
	 * or writing CONFIG_FILENAME.
	 */
	private static final String LOGGER_NAME = "DCAChildProcessLogger";
	/**
	 * Default configuration loaded by the logging methods, and the one file shared by the
	 * DCAChildProcess, DCADevicePluginDP and DCADevicePluginCounter modules.
	 */
	private static final String CONFIG_FILENAME = "DCAServiceLog4j2Config.xml";
    /**
     * Configuration file rewritten for the CSRCGateway module.
     */
    public static final String LOG4J2_GATEWAY_CONFIG_FILENAME = "DCAGatewayServiceLog4j2Config.xml";
    /**
     * SPACE, TAB and NEW_LINE are the separators FormatMessage and getStackTrace use to keep each
     * entry on one tab-delimited line.
     */
    public static final String SPACE = " ";
    public static final String TAB = "\t";
    public static final String NEW_LINE = "\n";
    /**
     * Digits followed by KB, MB or GB; matched case-insensitively in WriteToLog4JXML.
     */
    private static final String REGEX_PATTERN_LOG_FILE_SIZE = "^[0-9]+(KB|MB|GB)$";
    /**
     * Assigned only inside configure, from the context that log4j2 returns.
     */
    private static LoggerContext s_LoggerContext = null;
    /**
     * Stays null until configure succeeds; every logging method checks it and drops the message
     * while it is null.
     */
    private static Logger m_DCAChildProcessLogger  = null;
    /**
     * Becomes true only after a configure call finishes without an exception; while it is false,
     * each logging call tries configure with CONFIG_FILENAME again.
     */
    private static boolean m_bInit = false;

	static{   
        // 35 = CSIDL_COMMON_APPDATA

        //Set Log file path for log4j2 log messages service
        System.setProperty("ServiceLogFilepath", Paths.get(WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA), "KONICA MINOLTA", "CS Remote Care Data Collection Agent", "Log", 
                "Application_CSRCDCA.Service.txt").toString());

        //Set Log file path for log4j2 log messages device plugin DP (Device Properties)
        System.setProperty("DPLogFilepath", Paths.get(WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA), "KONICA MINOLTA", "CS Remote Care Data Collection Agent", "Log", 
                "Application_CSRCDCA.DP.txt").toString());

        //Set Log file path for log4j2 log messages device plugin for faulty counter data
        System.setProperty("CounterLogFilepath", Paths.get(WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA), "KONICA MINOLTA", "CS Remote Care Data Collection Agent", "Log", 
                "Application_CSRCDCA.Counter.txt").toString());
	}  

    /**
     * Enables the Logger for the given configFileName
     * @param sLogConfigFile
     */
	public static void configure(final String sLogConfigFile) 
	{
        // Any failure is swallowed and m_bInit stays false, so logging stays silent and the next
        // log call retries.
        try
        {
            // The first successful call wins: once m_bInit is true, later calls with another file
            // are ignored, so a module that needs a different file must call configure before its
            // first log call.
            if (m_bInit == false)
            {   
                // A null class loader lets log4j2 choose its default; the returned context
                // supplies the named logger below.
                s_LoggerContext = Configurator.initialize(null, sLogConfigFile);
                m_DCAChildProcessLogger = s_LoggerContext.getLogger(LOGGER_NAME);
                m_bInit = true;
            }
        }
        catch (final Exception e) 
        {
           // Do nothing
        }
	} 

    /**
     * Writes trace message to log4j2 file
     * @param sTraceMsg
     */
	public static void Trace(final String sTraceMsg) 
    {   
        // On the first log call of the process this loads CONFIG_FILENAME, unless configure
        // already succeeded with another file.
        if (m_bInit == false)
        {   
            configure(CONFIG_FILENAME);
        }
		
        // Null when configuration failed; the message is then dropped instead of raising an error.
        if(m_DCAChildProcessLogger != null)
		{
	          m_DCAChildProcessLogger.trace(sTraceMsg);
		}
	}

    /**
     * Writes debug message to log4j2 file
     * @param sDebugMsg
     */
    public static void Debug(final String sDebugMsg) 
    {   
        if (m_bInit == false)
        {   
            configure(CONFIG_FILENAME);
        }
		
        if(m_DCAChildProcessLogger != null)
		{
	          // Whether this appears depends on the level the loaded configuration sets for
	          // LOGGER_NAME, which WriteToLog4JXML can change.
	          m_DCAChildProcessLogger.debug(sDebugMsg);
		}
	}
	 
    /**
     * Writes info message to log4j2 file
     * @param sInfoMsg
     */
    public static void Info(final String sInfoMsg) 
    {   
        if (m_bInit == false)
        {   
            configure(CONFIG_FILENAME);
        }
		
        if(m_DCAChildProcessLogger != null)
		{
	          // Plain messages are written as given, without the error-code layout.
	          m_DCAChildProcessLogger.info(sInfoMsg);
		}
	}

    /**
     * Writes warn message to log4j2 file
     * @param sWarnMsg
     */
    public static void Warn(final String sWarnMsg) 
    {   
        if (m_bInit == false)
        {   
                configure(CONFIG_FILENAME);
        }
		
        if(m_DCAChildProcessLogger != null)
		{
	          // Same lazy setup and null check as Trace; only the level differs.
	          m_DCAChildProcessLogger.warn(sWarnMsg);
		}
	}

    /**
     * Writes warning message including error code to log4j2 file
     * @param sWarnMsg
     * @param nErrorCode
     */
    public static void Warn(final String sWarnMsg, final int nErrorCode) 
    {   
        if (m_bInit == false)
        {   
                configure(CONFIG_FILENAME);
        }
		
        if(m_DCAChildProcessLogger != null)
		{
	        String sFormattedErrorMsg = "";

            // With message "Disk full" and code 5 this yields "Disk full\tErrorCode: 5\t"; there
            // is no exception part because ex is null.
            sFormattedErrorMsg = FormatMessage(nErrorCode, sWarnMsg,null);

	        m_DCAChildProcessLogger.warn(sFormattedErrorMsg);
		}
	}

    /**
     * Writes warning message including error code and exception details to log4j2 file
     * @param sWarnMsg
     * @param nErrorCode
     * @param ex
     */
    public static void Warn(final String sWarnMsg, final int nErrorCode, final Exception ex) 
    {   
        if (m_bInit == false)
        {   
                configure(CONFIG_FILENAME);
        }
		
        if(m_DCAChildProcessLogger != null)
		{
	        String sFormattedErrorMsg = "";

            // Adds "Exception Message: ..." and the stack trace flattened to one line after the
            // error code.
            sFormattedErrorMsg = FormatMessage(nErrorCode, sWarnMsg, ex);

	        m_DCAChildProcessLogger.warn(sFormattedErrorMsg);
		}
	}

    /**
     * Writes error message including error code to log4j2 file
     * @param sErrorMsg
     * @param nErrorCode
     */
    public static void Error(final String sErrorMsg, final int nErrorCode) 
    {   
        if (m_bInit == false)
        {   
                configure(CONFIG_FILENAME);
        }
		
        if(m_DCAChildProcessLogger != null)
		{
	        String sFormattedErrorMsg = "";

            // Same layout as the Warn overloads, written at error level.
            sFormattedErrorMsg = FormatMessage(nErrorCode, sErrorMsg, null);

	        m_DCAChildProcessLogger.error(sFormattedErrorMsg);
		}
	}

    /**
     * Writes error message and exception details including error code to log4j2 file
     * @param sErrorMsg
     * @param nErrorCode
     * @param ex
     */
    public static void Error(final String sErrorMsg, final int nErrorCode, final Exception ex) 
    {   
    	if (m_bInit == false)
    	{   
    		configure(CONFIG_FILENAME);
    	}

    	if(m_DCAChildProcessLogger != null)
    	{
    		String sFormattedErrorMsg = "";

    		// A null ex produces the same text as the two-argument overload.
    		sFormattedErrorMsg = FormatMessage(nErrorCode, sErrorMsg, ex);

    		m_DCAChildProcessLogger.error(sFormattedErrorMsg);
    	}
    }

    /**
     * Writes Fatal message including error code to log4j2 file
     * @param sErrorMsg
     * @param nErrorCode
     */
    public static void Fatal(final String sErrorMsg, final int nErrorCode) 
    {   
        if (m_bInit == false)
        {   
                configure(CONFIG_FILENAME);
        }
		
        if(m_DCAChildProcessLogger != null)
		{
		    String sFormattedErrorMsg = "";

            sFormattedErrorMsg = FormatMessage(nErrorCode, sErrorMsg, null);

		    // Fatal entries use the same tab-separated layout, so all error-coded lines in the
		    // file split into columns the same way.
		    m_DCAChildProcessLogger.fatal(sFormattedErrorMsg);
		}
	}

    /**
     * Writes fatal message and exception details including error code to log4j2 file
     * @param sErrorMsg
     * @param nErrorCode
     * @param ex
     */
    public static void Fatal(final String sErrorMsg, final int nErrorCode, final Exception ex) 
    {   
        if (m_bInit == false)
        {   
                configure(CONFIG_FILENAME);
        }
		
        if(m_DCAChildProcessLogger != null)
		{
		    String sFormattedErrorMsg = "";

            sFormattedErrorMsg = FormatMessage(nErrorCode, sErrorMsg, ex);

		    m_DCAChildProcessLogger.fatal(sFormattedErrorMsg);
		}
	}

    /**
     * Reads common settings for all modules from Log4j XML file
     * @param configFileName
     * @param hmAppSettingData
     * @return
     */
    public static boolean ReadLogSettingFromLog4JXML(final String configFileName, HashMap<String, String> hmAppSettingData) throws Exception
    {
        try
        { 
            // A null or empty name returns false without reading anything; every other failure,
            // including a missing element, is thrown to the caller.
            if (configFileName == null || configFileName.isEmpty())
            {
                return false;
            }
            
            NodeList nl = null;
            String sNodePathMaxFileSize = "";
            String sNodePathMaxFileCount = "";
            String sNodePathLogLevel = "";
            XPathExpression expr = null;

            if(hmAppSettingData == null)
            {
                hmAppSettingData = new HashMap<String,String>();
            }

            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            // Do not resolve external entities or DTDs
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            Document doc = docBuilder.parse(configFileName);
            XPathFactory xPathfactory = XPathFactory.newInstance();
            XPath xpath = xPathfactory.newXPath();
            

            // Read max file size
            sNodePathMaxFileSize = String.format("//%s[@%s=\"%s\"]", "param", "name", "MaxFileSize");
            // Matches every param element in the document whose name attribute is MaxFileSize;
            // only the first match is used.
            expr = xpath.compile(sNodePathMaxFileSize);
            nl = (NodeList)expr.evaluate(doc, XPathConstants.NODESET);
            org.w3c.dom.Element nl1 = (org.w3c.dom.Element)nl.item(0);
            // Upper-cased, so "10mb" is stored as "10MB". If nothing matched, item(0) is null and
            // getAttribute throws a NullPointerException, which reaches the caller.
            hmAppSettingData.put("LOG_MAX_FILE_SIZE", nl1.getAttribute("value").toUpperCase());

            // Read max file number
            sNodePathMaxFileCount = String.format("//%s[@%s=\"%s\"]", "param", "name", "MaxRollFileCount");
            expr = xpath.compile(sNodePathMaxFileCount);
            nl = (NodeList)expr.evaluate(doc, XPathConstants.NODESET);
            nl1 = (org.w3c.dom.Element)nl.item(0);
            // Stored under the same key that SetLogSetting and the write methods read.
            hmAppSettingData.put("LOG_MAX_BACKUP_INDEX", nl1.getAttribute("value"));
            
            // Read value for logger level
            sNodePathLogLevel = String.format("//%s", "level");
            // Takes the first level element in document order, whatever its parent.
            expr = xpath.compile(sNodePathLogLevel);
            nl = (NodeList)expr.evaluate(doc, XPathConstants.NODESET);
            nl1 = (org.w3c.dom.Element)nl.item(0);
            hmAppSettingData.put("LOG_LEVEL", nl1.getAttribute("value"));

            // On success all three keys are set; DOM getAttribute gives an empty string, not null,
            // for an absent attribute.
            return true;
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }

    /**
     * Updates log settings for all modules
     * @param hmLogSettingData
     * @return
     * @throws Exception
     */
    public static boolean SetLogSetting(final HashMap<String, String> hmLogSettingData) throws Exception
    {
        boolean IsJavaModule = false;
        String sLogConfigFilePath = "";

        // Nothing to apply, so it returns true without touching any file.
        if (hmLogSettingData == null || hmLogSettingData.size() < 1)
        {
            return true;
        }

        // The first module that fails ends the loop; files already written stay changed and the
        // modules after it are left as they were.
        try
        {    
            // Visits constants in declaration order, so the shared CONFIG_FILENAME is parsed and
            // rewritten three times in a row (DP, Counter, then ChildProcess), each pass changing
            // only its own appender and logger.
            for (EnLogSupportedDCAModules LogSupportedDCAModule : EnLogSupportedDCAModules.values())
            {
                IsJavaModule = false;
                sLogConfigFilePath = "";

                // Every constant needs a case here; one without a case reaches default with an
                // empty path and goes to the non-Java branch.
                switch (LogSupportedDCAModule)
                {
                case DCAConsoleResident:
                        sLogConfigFilePath = "DCAConsoleResidentLog4netConfig.xml";
                        break;
                case DCAConsoleSetup:
                    sLogConfigFilePath = "DCAConsoleSetupLog4netConfig.xml";
                    break;
                case DCAService:
                    sLogConfigFilePath = "DCAServiceLog4netConfig.xml";
                    break;
                case MongooseService:
                    sLogConfigFilePath = "MongooseServiceLog4netConfig.xml";
                    break;
                case DCAGatewayService:
                    sLogConfigFilePath = "DCAGatewayServiceLog4netConfig.xml";
                    break;
                case DCAChildProcess:
                    IsJavaModule = true;
                    sLogConfigFilePath = CONFIG_FILENAME;
                    break;
                case DCADevicePluginDP:
                        IsJavaModule = true;
                        sLogConfigFilePath = CONFIG_FILENAME;
                        break;
                case DCADevicePluginCounter:
                    IsJavaModule = true;
                    sLogConfigFilePath = CONFIG_FILENAME;
                    break;
                case CSRCGateway:
                    IsJavaModule = true;
                    sLogConfigFilePath = LOG4J2_GATEWAY_CONFIG_FILENAME;
                    break;
                default:
                    break;
                }

                if (IsJavaModule)
                {
                    // Gets the whole map, so count, level and, for the child process, size can all
                    // be applied.
                    WriteToLog4JXML(LogSupportedDCAModule, sLogConfigFilePath, hmLogSettingData);
                }
                else // For C# based applications
                {
                    // Only the backup count is applied to these files; the level and size entries
                    // are ignored.
                    WriteToLog4NetXML(sLogConfigFilePath, hmLogSettingData.get("LOG_MAX_BACKUP_INDEX"));
                }
            }

            return true;
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }
    
    /**
     * Reads common settings for all modules from the log4j2 XML file
     * @param hmAppSettingData
     * @return
     * @throws Exception
     */
    public static boolean ReadLogSettingFromLog4J2XML(HashMap<String, String> hmAppSettingData) throws Exception
    {
        try
        { 
            NodeList nl = null;
            String sNodePathMaxFileSize = "";
            String sNodePathMaxFileCount = "";
            String sNodePathLogLevel = "";
            XPathExpression expr = null;
            
            if(hmAppSettingData == null)
            {
                hmAppSettingData = new HashMap<String,String>();
            }
            
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            // Do not resolve external entities or DTDs
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            // Always reads CONFIG_FILENAME, whichever module the caller has in mind.
            Document doc = docBuilder.parse(CONFIG_FILENAME);
            XPathFactory xPathfactory = XPathFactory.newInstance();
            XPath xpath = xPathfactory.newXPath();
            
            // Read max file size
            sNodePathMaxFileSize = String.format("//%s[@%s=\"%s\"]/%s/%s", "RollingFile", "name", 
                    "DCAChildProcessFileAppender", "Policies", "SizeBasedTriggeringPolicy");
            // Resolves to the SizeBasedTriggeringPolicy under the DCAChildProcessFileAppender
            // RollingFile, the same element WriteToLog4JXML edits for DCAChildProcess, so a write
            // followed by a read gives back the same value.
            expr = xpath.compile(sNodePathMaxFileSize);
            nl = (NodeList)expr.evaluate(doc, XPathConstants.NODESET);
            org.w3c.dom.Element nl1 = (org.w3c.dom.Element)nl.item(0);
            hmAppSettingData.put("LOG_MAX_FILE_SIZE", nl1.getAttribute("size").toUpperCase());
            
            // Read max file number
            sNodePathMaxFileCount = String.format("//%s[@%s=\"%s\"]/%s", "RollingFile", "name", 
                    "DCAChildProcessFileAppender", "DefaultRolloverStrategy");
            expr = xpath.compile(sNodePathMaxFileCount);
            nl = (NodeList)expr.evaluate(doc, XPathConstants.NODESET);
            nl1 = (org.w3c.dom.Element)nl.item(0);
            // The max of DefaultRolloverStrategy maps to LOG_MAX_BACKUP_INDEX, which
            // WriteToLog4JXML checks against 1..60 before writing it back.
            hmAppSettingData.put("LOG_MAX_BACKUP_INDEX", nl1.getAttribute("max"));
            
            // Read value for logger level
            sNodePathLogLevel = String.format("//%s[@%s=\"%s\"]", "Logger", "name",LOGGER_NAME);
            expr = xpath.compile(sNodePathLogLevel);
            nl = (NodeList)expr.evaluate(doc, XPathConstants.NODESET);
            nl1 = (org.w3c.dom.Element)nl.item(0);
            // Read from the Logger element whose name is LOGGER_NAME; a missing element throws at
            // getAttribute and is rethrown.
            hmAppSettingData.put("LOG_LEVEL", nl1.getAttribute("level"));
            
            return true;
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }

    /**
     * This method formats the message so that it is displayed on a tabular format in the log file.
     * This only takes in plain text for the exception message
     * @param nErrCode
     * @param sMsg
     * @param ex
     * @return
     */
    private static String FormatMessage(final int nErrCode, final String sMsg, final Exception ex) 
    {
        String sOutput = "";
        StringBuffer sb = null;

        try
        {
            // A worked result for code 5, message "Disk full" and an exception with message
            // "boom": "Disk full\tErrorCode: 5\tException Message: boom\tStack Trace: <one-line
            // trace>".
            sb = new StringBuffer();
            
            // Add error message to the output
            if(sMsg != null)
            {
                // A null message is skipped along with its tab, so the line then starts with
                // "ErrorCode: ".
                sb.append(sMsg);
                sb.append(DCALogManager.TAB);
            }

            // Append Error Code
            sb.append("ErrorCode: ");
            sb.append(nErrCode);
            sb.append(DCALogManager.TAB);
            
            // Append Exception message
            if(ex != null)
            {
                sb.append("Exception Message: ");
                // getMessage may return null, which StringBuffer appends as the text "null".
                sb.append(ex.getMessage());
                sb.append(DCALogManager.TAB);
                
                // Append stack trace
                sb.append("Stack Trace: ");
                // getStackTrace returns the trace flattened to one line, so the whole entry stays
                // on a single log line.
                sb.append(getStackTrace(ex));
            }
            
    		sOutput = sb.toString();
    		
    		return sOutput;
    	}
    	catch (Exception e) 
    	{
    		// Any formatting failure yields an empty string, which the caller still logs.
    		return "";
    	}
	}
    
    /**
     * Returns stack trace of the passed in exception as a string 
     * @param objEx
     * @return
     */
    private static String getStackTrace(final Exception objEx) 
    {
    	String sStackTrace = "";

    	StringWriter sw = null;
        PrintWriter  pw = null;
        
        try 
        {
	        // A null exception gives an empty string.
	        if (objEx == null)
	        {
	            return "";
	        }
	        else
	        {
	            sw = new StringWriter();
	            pw = new PrintWriter(sw);

	            // printStackTrace writes the exception, its frames and any causes into the
	            // StringWriter.
	            objEx.printStackTrace(pw);
	            sStackTrace = sw.toString();

	            // Order matters: the platform separator goes first so "\r\n" becomes one space,
	            // stray "\n" next, then tabs, so "E: x\r\n\tat A.b(A.java:1)" becomes "E: x  at
	            // A.b(A.java:1)" and no tab is left to break FormatMessage's columns.
	            try 
	            {
	                // Replace all line separators with a space
	            	sStackTrace = sStackTrace.replace(System.getProperty("line.separator"), DCALogManager.SPACE);

	            	// Replace all new line characters with a space
	            	sStackTrace = sStackTrace.replace(DCALogManager.NEW_LINE, DCALogManager.SPACE);
	                
	                // Replace all tab characters with a space
	            	sStackTrace = sStackTrace.replace(DCALogManager.TAB, DCALogManager.SPACE);
	            }
	            catch (Exception ex) 
	            {
	                // Do nothing on error
	            }

	            return sStackTrace;
	        }
        }
        catch(Exception ex)
        {
        	// On failure an empty string is returned, so logging goes on without a trace.
        	return "";
        }
    }
    
    /**
     * Modifies the maxSizeRollBackups value in Log4net XML
     * @param sLogConfigFilePath Log4Net xml file location
     * @param sMaxFileCount Maximum number of log files value to update 
     */
    private static boolean WriteToLog4NetXML(final String sLogConfigFilePath, final String sMaxFileCount) throws Exception
    {  
    	// Returns true and leaves the file unchanged when the count is null, empty, not an integer
    	// or outside 1..60; "61" and "abc" are skipped, while "5" is written.
    	int nMaxLogFileCount = 0;
    	
       	// If file count info is present, then only update the file count
    	if (sMaxFileCount != null && !sMaxFileCount.isEmpty())
    	{
    		try
    		{
	    		nMaxLogFileCount = Integer.parseInt(sMaxFileCount);
	    		
	    		if(nMaxLogFileCount < DCADef.MIN_LOG_BACKUP_FILE_COUNT || DCADef.MAX_LOG_BACKUP_FILE_COUNT < nMaxLogFileCount)
	    		{
	    			return true;
	    		}
    		}
    		catch(Exception ex)
    		{
    			return true;
    		}

			try
		    {
		        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
		        // Do not resolve external entities or DTDs
		        docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		        docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		        docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
		        Document doc = docBuilder.parse(sLogConfigFilePath);
		        XPathFactory xPathfactory = XPathFactory.newInstance();
		        XPath xpath = xPathfactory.newXPath();
		        String sNodePathMaxFileCount = "";
		        
		        NodeList nl = null;
		        XPathExpression expr = null;
		        
		        // Only the first maxSizeRollBackups element in the document changes; a file
		        // without one makes item(0) null, and the NullPointerException is rethrown to
		        // SetLogSetting.
		        sNodePathMaxFileCount = String.format("//%s", "maxSizeRollBackups");
		        expr = xpath.compile(sNodePathMaxFileCount);
		        nl = (NodeList)expr.evaluate(doc, XPathConstants.NODESET);
		        org.w3c.dom.Element nl1 = (org.w3c.dom.Element)nl.item(0);
		        // Writes the original string, not the parsed number, so "05" is stored as "05".
		        nl1.setAttribute("value", sMaxFileCount);
		        
		        TransformerFactory transformerFactory = TransformerFactory.newInstance();
		        Transformer transformer = transformerFactory.newTransformer();
		        DOMSource source = new DOMSource(doc);
		        // The edited document replaces the contents of the file it was parsed from.
		        StreamResult result = new StreamResult(new File(sLogConfigFilePath).toURI().getPath());
		        transformer.transform(source, result);

		        return true;
		    }
		    catch (Exception ex)
		    {
		        throw ex;
		    }
	    }
    	else
    	{
    		return true;
    	}
    }

    /**
     * Modifies the log file count, log level and (for the DCA child process) log file size in Log4j2 XML 
     * @param LogSupportedDCAModule
     * @param sLogConfigFilePath
     * @param hmLogSettingData Log settings to write
     */
    private static boolean WriteToLog4JXML(final EnLogSupportedDCAModules LogSupportedDCAModule, final String sLogConfigFilePath, HashMap<String, String> hmLogSettingData) throws Exception
    {
        String rollingFileElement = "";
        String loggerName = "";
        NodeList nl = null;
        org.w3c.dom.Element nl1 = null;
        
        // Picks the RollingFile appender name and Logger name inside the file for each Java
        // module; these names must exist in that file or the edits below throw.
        switch (LogSupportedDCAModule)
        {
        case DCADevicePluginDP:
        {
            rollingFileElement = "DevicePluginFileAppender";
            loggerName = "DevicePluginLogger";
            break;
        }
        case DCADevicePluginCounter:
        {
            rollingFileElement = "FaultyCounterDataAppender";
            loggerName = "FaultyCounterDataLogger";
            break;
        }
        case DCAChildProcess:
        {
            rollingFileElement = "DCAChildProcessFileAppender";
            loggerName = LOGGER_NAME;
            break;
        }
        case CSRCGateway:
        {
            rollingFileElement = "DCAGatewayFileAppender";
            loggerName = "DCAGatewayLogger";
            break;
        }
        default:
        {
            System.out.println("WriteToLog4JXML()- Invalid log4j2 config file");
            // Non-Java modules return false without reading a file; SetLogSetting only sends the
            // four Java modules here.
            return false;
        }
        }

        String sMaxFileCount = "";
        int nMaxLogFileCount = 0;
        boolean IsValidMaxFileCount = false;

        // The count is checked as in WriteToLog4NetXML (1..60 inclusive); an invalid count only
        // skips the max update, and level and size are still processed.
        if (hmLogSettingData.containsKey("LOG_MAX_BACKUP_INDEX"))
        {
            sMaxFileCount = hmLogSettingData.get("LOG_MAX_BACKUP_INDEX");

            if (sMaxFileCount != null && !sMaxFileCount.isEmpty())
            {
                try
                {
                    // A value that is not a number, such as "abc", is caught below and leaves
                    // IsValidMaxFileCount false.
                    nMaxLogFileCount = Integer.parseInt(sMaxFileCount);
                    
                    if(DCADef.MIN_LOG_BACKUP_FILE_COUNT <= nMaxLogFileCount && nMaxLogFileCount <= DCADef.MAX_LOG_BACKUP_FILE_COUNT)
                    {
                        IsValidMaxFileCount = true;
                    }
                }
                catch (Exception e)
                {
                    // Handled in the next step
                }
            }
        }

        try
        {
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            // Do not resolve external entities or DTDs
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            Document xmlDoc = docBuilder.parse(sLogConfigFilePath);
            XPathFactory xPathfactory = XPathFactory.newInstance();
            XPath xpath = xPathfactory.newXPath();
            String sNodePathMaxFileCount = "";
            String sNodePathLogLevel = "";
            String sNodePathMaxFileSize = "";
            XPathExpression expr = null;

            if (IsValidMaxFileCount)
            {
                // Process max backup
                sNodePathMaxFileCount = String.format("//%s[@%s=\"%s\"]/%s", "RollingFile", "name",
                        rollingFileElement, "DefaultRolloverStrategy");
                // Targets the DefaultRolloverStrategy under the selected RollingFile; for
                // DCADevicePluginDP the DevicePluginFileAppender's max becomes the map value.
                expr = xpath.compile(sNodePathMaxFileCount);
                nl = (NodeList) expr.evaluate(xmlDoc, XPathConstants.NODESET);
                nl1 = (org.w3c.dom.Element) nl.item(0);
                nl1.setAttribute("max", sMaxFileCount);
            }

            // Process logger level
            sNodePathLogLevel = String.format("//%s[@%s=\"%s\"]", "Logger", "name", loggerName);
            // The Logger lookup runs even without LOG_LEVEL, but a missing element only throws
            // when a level is supplied.
            expr = xpath.compile(sNodePathLogLevel);
            nl = (NodeList) expr.evaluate(xmlDoc, XPathConstants.NODESET);
            nl1 = (org.w3c.dom.Element) nl.item(0);

            if (hmLogSettingData.containsKey("LOG_LEVEL"))
            {
                // The level string is copied without any check of its value.
                nl1.setAttribute("level", hmLogSettingData.get("LOG_LEVEL"));
            }

            // We process log size only for DCA child process 
            if (LogSupportedDCAModule.equals(EnLogSupportedDCAModules.DCAChildProcess))
            {
                // Process file size
                sNodePathMaxFileSize = String.format("//%s[@%s=\"%s\"]/%s/%s", "RollingFile", "name",
                        "DCAChildProcessFileAppender", "Policies", "SizeBasedTriggeringPolicy");
                // Only the child process appender's size is ever rewritten; the device plugin and
                // gateway sizes keep their current values.
                expr = xpath.compile(sNodePathMaxFileSize);
                nl = (NodeList) expr.evaluate(xmlDoc, XPathConstants.NODESET);
                nl1 = (org.w3c.dom.Element) nl.item(0);

                if (hmLogSettingData.containsKey("LOG_MAX_FILE_SIZE"))
                {
                    String sMaxFileSize = hmLogSettingData.get("LOG_MAX_FILE_SIZE");

                    // "20mb" matches and is stored as "20MB"; "20 MB", "1.5GB" and "20M" do not
                    // match.
                    java.util.regex.Pattern patternRegex = java.util.regex.Pattern.compile(REGEX_PATTERN_LOG_FILE_SIZE, java.util.regex.Pattern.CASE_INSENSITIVE);
                    java.util.regex.Matcher matcher = patternRegex.matcher(sMaxFileSize);
                    
                    if (!matcher.matches())
                    {
                        // If nothing is configured yet, Warn loads CONFIG_FILENAME from disk, the
                        // version from before this edit is written.
                        Warn(String.format("Max file size is not in correct format (%s). Existing value will not be changed.", sMaxFileSize));
                    }
                    else
                    {
                        // On a match the size is stored upper-cased; on a mismatch the warning
                        // above is logged and the size in the file stays as it was.
                        nl1.setAttribute("size", sMaxFileSize.toUpperCase());
                    }
                }
            }

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            // Output is indented and keeps the XML declaration, unlike the plain write in
            // WriteToLog4NetXML.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            DocumentType doctype = xmlDoc.getDoctype(); // we read doc type here, and preserve this while writing out the xml

            if (doctype != null)
            {
                // Only the system id is carried over; any public id is not written back.
                transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
            }

            DOMSource source = new DOMSource(xmlDoc);
            StreamResult result = new StreamResult(new File(sLogConfigFilePath).toURI().getPath());
            // Overwrites the parsed file in place; any exception reaches SetLogSetting and ends
            // its loop.
            transformer.transform(source, result);
        }
        catch (Exception ex)
        {
            throw ex;
        }

        return true;
    }
}
