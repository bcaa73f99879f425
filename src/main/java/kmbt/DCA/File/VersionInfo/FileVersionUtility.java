/*
 * Collects version strings for the app, its plugin modules, every exe and dll in the jar folder,
 * the bundled Java runtime, the Windows edition and each supported product model. It writes them
 * as separator-joined rows to VersionInformation.csv, and readVersionInfo later loads the
 * two-field rows of that file back into a map. writeVersionInfo drives the whole export: it calls
 * each private getter in a fixed order and puts in a placeholder text when a getter yields
 * nothing. Every helper catches its own exceptions, logs them and records the failure in the
 * shared m_objErrorInfo slot, so callers read getErrorInfo after a false or null result. The
 * separator in m_sSeparator is shared by all row builders and should be set before
 * writeVersionInfo runs.
 */
package kmbt.DCA.File.VersionInfo;

import com.sun.jna.platform.win32.VerRsrc;
import com.sun.jna.platform.win32.VersionUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Utility.WindowsEnvironment;
import kmbt.csrc.dca.DevicePlugin.CSRCDevicePlugin;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumDPModuleID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsInfo;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class will write/read the CSRCDCA, DCA child process, Device plugin, SNMP communication,
 * Product plugin and all other (module and sub-module) executable (exe and dll)
 * module version information to a file.
 */
public class FileVersionUtility{

	//separator in CSV file for modules
	private final String DEF_SEPARATOR 				= ",";
	//File entries
	private final String STR_DCASERVICEVERSION		= "DCAChildProcess";
	/**
	 * Keys written as the first field of the fixed rows; readVersionInfo hands them back as map
	 * keys, so renaming one changes what readers of the map must look up.
	 */
	private final String STR_DCASETAPPFILEVERSION	= "CSRCDCA";
	private final String STR_DEVICEPLUGINVERSION	= "DevicePlugin";
	private final String STR_SNMPCOMMVERSION		= "SNMPCommunication";
	private final String STR_PRODUCTPLUGINVERSION	= "ProductsPlugin";
	private final String STR_OID					= "OID";
	private final String STR_MODELID				= "ModelID";
	private final String STR_NAME					= "Name";
	private final String STR_FILENAME				= "FileName";
	private final String STR_VERSION				= "Version";
	/**
	 * Placeholder written in place of any version that comes back null or empty, both for the
	 * fixed rows and for the exe or dll rows.
	 */
	private final String STR_NOVERSIONSPECIFIED     = "Version not specified";
	/**
	 * Resource key passed to DCAUtility.getResString to fetch the child process version.
	 */
	private final String STR_JARVERSIONKEY          = "DCAChildProcessVersion";
	private final String STR_DPPACKAGEVERINFO       = "DevicePluginPackageVersion";
	/**
	 * Package name given to Package.getPackage; its specification version fills the
	 * DevicePluginPackageVersion row.
	 */
	private final String STR_DPPACKAGENAME          = "kmbt.csrc.dca.DevicePlugin";
        /**
         * Fallback returned by getProdPluginVersion when the plugin gives an empty version or
         * throws DPException.
         */
        private final String STR_DEFULT_PLUGINVERSION   = "0.0.00000";
        /**
         * Used as a system property name, not a command: the property holds the JVM data model,
         * typically 32 or 64, which GetJREInfo turns into x86 or x64.
         */
        private final String STR_JAVA_BIT_VERSION_COMMAND = "sun.arch.data.model";
        /**
         * Relative program path, so Runtime.exec resolves it against the process working
         * directory; the output of -version is read from the error stream.
         */
        private final String STR_JAVA_VERSION_COMMAND   = "LicenseFreeJava\\jre\\bin\\java -version";
        /**
         * Queries the ProductName value of the Windows NT CurrentVersion key; GetOSArchitecure
         * parses the third line of its output.
         */
        private final String STR_OS_NAME_REGISTRY_QUERY = "reg query \"HKLM\\Software\\Microsoft\\Windows NT\\CurrentVersion\" /v \"ProductName\"";
        /**
         * Prints the active console code page, which decides the charset used to decode the
         * registry query output.
         */
        private final String STR_CODE_PAGE_COMMAND = "cmd /c chcp";


	//Member variables
	private String                  m_sSeparator                        = DEF_SEPARATOR;

	/**
	 * Last error recorded by any method of this object, null until the first failure. Each failing
	 * helper overwrites it, so after a successful writeVersionInfo it may still hold a helper's
	 * error.
	 */
	private ErrorInfo               m_objErrorInfo                      = null;

	/**
     * @return the separator
     */
    public String getSeperator()
    {
       return m_sSeparator;
    }

    /**
     * @param sSeperator the separator to set
     */
    public void setSeperator(String sSeperator)
    {
       // No validation here; writeVersionInfo falls back to DEF_SEPARATOR and stores it back when
       // this is null or empty, while readVersionInfo always splits on DEF_SEPARATOR.
       this.m_sSeparator = sSeperator;
    }


    /**
     * This method will return the error details to caller
     * @return The error information [code and description]
     */
	public ErrorInfo getErrorInfo()
	{
	   // Returns the last recorded error without clearing it, so a later success does not reset
	   // it.
	   return m_objErrorInfo;
	}

	/**
	 * This method is used to write the version information of all the modules to a file.
	 * The modules will consists of CSRCDCA, DCA child process, device plugin package, all plugins,
	 * their sub-module exe and dll, the JRE, the OS architecture and the product models.
	 * @param objDevPlugin CSRC DevicePlugin object using which the product information will be fetched.
	 * This function will not create this product's object but will use the existing one.
	 * @param bThirdDeviceSupport whether third device products are included in the product list.
	 * @return On successful completion returns true and on failure returns false.
	 */

	public boolean writeVersionInfo(CSRCDevicePlugin objDevPlugin, boolean bThirdDeviceSupport)
	{
		DCAUtility          objUtil                 = null;
		String              sVersionFilePath        = null;
		List<String> 		lstVersionValues        = null;
		PrintWriter         objCSVWriter            = null;
		String              sTempData               = null;
		String              sLineToWrite            = null;
		File                objTempfile             = null;
		String              sJarLocation            = null;

		try
		{

			// Builds the CSV in one pass: six fixed rows, then exe and dll rows, then the JRE and
			// OS rows, then a header and one row per product model. Only setup and I/O failures
			// return false; a failing section is logged and skipped, so true can come with missing
			// rows.
			DCALogManager.Info("Version information utility\twriteVersionInfo method starting...");

			// The plugin object is needed by four of the getters below, so a null argument fails
			// fast before any file is touched.
			if(objDevPlugin == null)
			{
				m_objErrorInfo = new ErrorInfo(16111, "writeVersionInfo(): Invalid CSRC device plugin argument.");
				return false;
			}

			// The reset is stored in the field, so later calls on this object also use the
			// default.
			if(m_sSeparator == null || m_sSeparator.isEmpty())
			{
				DCALogManager.Warn("Version information utility\tValue for CSV file seperator found null, continuing with default value.");
				m_sSeparator = DEF_SEPARATOR;
			}

			objUtil = new DCAUtility();

			// The jar folder is the directory scanned for exe and dll files; without it the export
			// stops before the file is opened, and the utility's error is passed through.
			sJarLocation = objUtil.getJarLocation();

			if(sJarLocation == null || sJarLocation.isEmpty())
			{
				m_objErrorInfo = objUtil.getErrorInfo();

				return false;
			}

			// The file sits in a fixed folder chain under the directory
			// WindowsEnvironment.getPath(35) returns, ending in Log; readVersionInfo builds the
			// same path, so both must change together.
			sVersionFilePath        = Paths.get(
											WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA),
											"KONICA MINOLTA",
											"CS Remote Care Data Collection Agent",
											"Log", 
											"VersionInformation.csv").toString();

			//Check whether containing folder is there or not, if not create it.
			objTempfile = new File(sVersionFilePath).getParentFile();

		    // The result of mkdirs is not checked; if the folder still cannot be made, the
		    // FileOutputStream below throws FileNotFoundException, caught as 16115.
		    if(objTempfile != null && !objTempfile.exists())
		       objTempfile.mkdirs();

	        // Append is false, so every run replaces the whole file; UTF-8 is set explicitly and
	        // readVersionInfo decodes it the same way.
	        objCSVWriter = new PrintWriter(new OutputStreamWriter(new FileOutputStream(sVersionFilePath, false), StandardCharsets.UTF_8));

			//Write values
			//DCASetApp version
			sLineToWrite = STR_DCASETAPPFILEVERSION + m_sSeparator;

			// Null and empty are treated alike, here and in the five rows below, so a getter's
			// failure never leaves a row with an empty second field.
			sTempData = getDCASetAppVersion();

			if(sTempData != null && !sTempData.isEmpty())
			{
				sLineToWrite += sTempData;
			}
			else
				sLineToWrite += STR_NOVERSIONSPECIFIED;

			objCSVWriter.println(sLineToWrite);

			DCALogManager.Debug("Version information utility\tCSRC-DCA version information written successfully to file.");

			//DCA child process version
			sLineToWrite = STR_DCASERVICEVERSION + m_sSeparator;

			sTempData   = getDCAServiceVersion();

			if(sTempData != null && !sTempData.isEmpty())
			{
				sLineToWrite += sTempData;
			}
			else
				sLineToWrite += STR_NOVERSIONSPECIFIED;

			objCSVWriter.println(sLineToWrite);

			DCALogManager.Debug("Version information utility\tDCA Child process version information written successfully to file.");

			// Device plugin package version
			sLineToWrite = STR_DPPACKAGEVERINFO + m_sSeparator;

			// Read from package metadata rather than through objDevPlugin.
			sTempData   = getDPPackVersion();

			if(sTempData != null && !sTempData.isEmpty())
			{
				sLineToWrite += sTempData;
			}
			else
				sLineToWrite += STR_NOVERSIONSPECIFIED;

			objCSVWriter.println(sLineToWrite);

			DCALogManager.Debug("Version information utility\tDevice plugin package version information written successfully to file.");            

			//Device plugin version
			sLineToWrite = STR_DEVICEPLUGINVERSION + m_sSeparator;

			// getDevPluginVersion returns null for an empty version as well as on exceptions, so
			// the placeholder covers both cases here.
			sTempData   = getDevPluginVersion(objDevPlugin);

			if(sTempData != null && !sTempData.isEmpty())
			{
				sLineToWrite += sTempData;
			}
			else
				sLineToWrite += STR_NOVERSIONSPECIFIED;

			objCSVWriter.println(sLineToWrite);

			DCALogManager.Debug("Version information utility\tDevice plugin version information written successfully to file.");

			//SNMPCommunication
			sLineToWrite = STR_SNMPCOMMVERSION + m_sSeparator;

			// getSnmpCommVersion returns its own 'not found' text for an empty version, so the
			// placeholder here only covers its exception path.
			sTempData   = getSnmpCommVersion(objDevPlugin);

			if(sTempData != null && !sTempData.isEmpty())
			{
				sLineToWrite += sTempData;
			}
			else
				sLineToWrite += STR_NOVERSIONSPECIFIED;

			objCSVWriter.println(sLineToWrite);

			DCALogManager.Debug("Version information utility\tSNMP communication version information written successfully to file.");

			//Product plugin version
			sLineToWrite = STR_PRODUCTPLUGINVERSION + m_sSeparator;

			// getProdPluginVersion puts in 0.0.00000 itself, so this row shows the placeholder
			// only when an unexpected exception made it return null.
			sTempData   = getProdPluginVersion(objDevPlugin);

			if(sTempData != null && !sTempData.isEmpty())
			{
				sLineToWrite += sTempData;
			}
			else
				sLineToWrite += STR_NOVERSIONSPECIFIED;

			objCSVWriter.println(sLineToWrite);

			DCALogManager.Debug("Version information utility\tproducts plugin version information written successfully to file.");

			//Version for files with exe and dll extensions
			lstVersionValues = getSubModuleVersionInfo(sJarLocation);

			// A null list means the jar folder could not be listed or a file failed; no exe or dll
			// rows are written and the method goes on to the remaining sections.
			if(lstVersionValues != null)
			{

				for(String sTempLine : lstVersionValues)
				{
					objCSVWriter.println(sTempLine);
				}

				DCALogManager.Debug("Version information utility\tSub-module version informations for exe and dll " +
									"written successfully to file.");
			}
			else
			{
				// Logs the error that getSubModuleVersionInfo stored in m_objErrorInfo.
				DCALogManager.Error("Version information utility\tError while getting sub module version information for exe and dll.",
									 m_objErrorInfo.getDetailErrorCode(),
									 m_objErrorInfo.getException());
			}

                        // GetJREInfo and GetOSArchitecure never return null; on failure they
                        // return '-', which is written as is.
                        String sJavaVersion = "Java Runtime Environment" + m_sSeparator;
                        sJavaVersion = sJavaVersion + GetJREInfo();
                        objCSVWriter.println(sJavaVersion);
                        DCALogManager.Info("Version information utility\tJRE Version = " + sJavaVersion);

                        String sOSArchitecture = "OS Architecture" + m_sSeparator;
                        sOSArchitecture = sOSArchitecture + GetOSArchitecure();
                        objCSVWriter.println(sOSArchitecture);
                        DCALogManager.Info("Version information utility\tOS Architecture = " + sOSArchitecture);

			//Write all the product info fetched from plugin. Since there will be more than one OID the model version
			//information should appear at the end.


			//write the column names for product info.
			sLineToWrite    = STR_MODELID + m_sSeparator                    +
							  STR_VERSION + m_sSeparator                    +
							  STR_OID + m_sSeparator                        +
							  STR_NAME + m_sSeparator                       +
							  STR_FILENAME;
			// Header of the five model columns; it must match the field order built in
			// getModelVersionValues, and it is written even when the model list below fails.
			objCSVWriter.println(sLineToWrite); 	

			lstVersionValues    = null;

			// Each row from here has five fields, so readVersionInfo, which keeps only two-field
			// lines, ignores these rows and the header above.
			lstVersionValues    = getModelVersionValues(objDevPlugin, bThirdDeviceSupport);

			if(lstVersionValues != null)
			{

				for(String sTempLine : lstVersionValues)
				{
					objCSVWriter.println(sTempLine);
				}

				DCALogManager.Debug("Version information utility\tModel version informations written successfully to file.");
			}
			else
			{
				DCALogManager.Error("Version information utility\tError while getting sub model version information values.",
									 m_objErrorInfo.getDetailErrorCode(),
									 m_objErrorInfo.getException());
			}

			// Closed here and set to null so the finally block does not close it a second time on
			// the success path.
			objCSVWriter.flush();

			if(objCSVWriter.checkError())
				throw new IOException("Error while writing version information file.");

			objCSVWriter.close();
			objCSVWriter    = null;

			DCALogManager.Info("Version information utility\twriteVersionInfo method finished successfully...");

			return true;

		}
		catch(FileNotFoundException objFNFException)
		{
			// A failure after the writer was opened leaves a partly written file; the finally
			// block still flushes and closes what was written.
			m_objErrorInfo = new ErrorInfo(16115, objFNFException);
		}
		catch(SecurityException objSecException)
		{
			m_objErrorInfo = new ErrorInfo(16110, objSecException);
		}
		catch(Exception objException)
		{
			m_objErrorInfo = new ErrorInfo(16116, objException);
		}
		finally
		{
			// Runs only when an exception skipped the normal close, releasing the file handle.
			if(objCSVWriter != null)
			{
				objCSVWriter.flush();
				objCSVWriter.close();
			}
		}

		DCALogManager.Info("Version information utility\twriteVersionInfo method finished with error...");

		// Reached only through one of the catch blocks, with the cause already stored in
		// m_objErrorInfo.
		return false;
	}

	/**
	 * This method will read the version information from CSV file and return a map of key-value pairs.
	 * Only lines with exactly two separated values are added to the map.
	 * @return On successful operation, this method will return the Map of values containing the version key-value pair.
	 * This method will return "null" if it encounters any error during the execution.
	 */
	public Map<String, String> readVersionInfo()
	{
		String              sVersionFilePath    = null;
		String              sSpiltBy            = DEF_SEPARATOR;
		String              sLine               = "";
		String[]            asKeyValuePair      = null;
		Map<String, String> objMap              = null;
		BufferedReader      objReader           = null;

		try
		{
			// Rebuilds the same path writeVersionInfo uses; the two must stay identical for the
			// reader to find the file.
			sVersionFilePath = Paths.get(
					   WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA),
					   "KONICA MINOLTA",
					   "CS Remote Care Data Collection Agent",
					   "Log", 
					   "VersionInformation.csv").toString();

			//check whether file is available
			File objFile    = new File(sVersionFilePath);

			// A missing file and an unreadable file get separate error codes, and both return null
			// without opening anything.
			if(!objFile.exists())
			{
				m_objErrorInfo  = new ErrorInfo(18376, "Version information file does not exist.");
				return null;
			}

			if(!objFile.canRead())
			{
				m_objErrorInfo  = new ErrorInfo(18417, "Version information file cannot be read.");
				return null;
			}

			objMap      = new HashMap<String, String>();
			// Decoded as UTF-8 to match the writer.
			objReader   = new BufferedReader(new InputStreamReader(new FileInputStream(sVersionFilePath), StandardCharsets.UTF_8));

			while((sLine = objReader.readLine()) != null)
			{
				if(sLine != null && !sLine.isEmpty())
				{
					// Splits on DEF_SEPARATOR, not on m_sSeparator. String.split drops trailing
					// empty fields, so a line 'Key,' gives one field and is skipped.
					asKeyValuePair = sLine.split(sSpiltBy);

					// Only two-field lines are kept: the fixed rows, the exe and dll rows keyed by
					// file name, and the JRE and OS rows. The five-field header and model rows,
					// and any value that itself contains a separator, are dropped.
					if(asKeyValuePair != null && asKeyValuePair.length == 2)
					{
						// A repeated key keeps the value from its last line, since HashMap.put
						// replaces the earlier one.
						objMap.put(asKeyValuePair[0], asKeyValuePair[1]);
					}
				}
			}
		}
		catch(SecurityException objSecException)
		{
			// On any failure the partly filled map is discarded and null is returned.
			objMap          = null;
			m_objErrorInfo  = new ErrorInfo(16466, objSecException);
		}
		catch(PatternSyntaxException objPatException)
		{
			objMap          = null;
			m_objErrorInfo  = new ErrorInfo(16480, objPatException);
		}
		catch(Exception objException)
		{
			objMap          = null;
			m_objErrorInfo  = new ErrorInfo(16481, objException);
		}
		finally
		{
			if(objReader != null)
			{
				try
				{
					objReader.close();
					objReader   = null;
				} 
				catch (IOException objIOException)
				{
					// A failing close only records the error; the map already built is still
					// returned.
					m_objErrorInfo  = new ErrorInfo(16485, objIOException);
				}
			}
		}

		return objMap;
	}

	/**
	 * This method is used to get the CSRCDCA version information.
	 * @return On successful completion, returns the CSRCDCA version information, if not
	 * null will returned.
	 */
	public String getDCASetAppVersion()
	{
		DocumentBuilderFactory  objDomFactory               = null;
        DocumentBuilder         objDocBuilder               = null;
        Document                objDocument                 = null;
        File                    objFile                     = null;
        XPath                   objXPath                    = null;
        XPathExpression         objXPathExp                 = null;
        Object                  objResult                   = null;
        NodeList                lstNodes                    = null;
        String                  sVersion                    = null;
        String                  sKey                        = null;
		
		try
		{
			// Looks for the first appSettings add element whose key is Version, ignoring case, and
			// returns its value attribute; every failure is logged, recorded in m_objErrorInfo and
			// turned into null.
			DCALogManager.Debug("Version information utility\tgetDCASetAppVersion method starting...");
			
			objDomFactory   = DocumentBuilderFactory.newInstance();
			// Namespace awareness matters for the XPath below: unprefixed names match only
			// elements in no namespace.
			objDomFactory.setNamespaceAware(true);
			//Do not resolve external entities
			objDomFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			objDomFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			objDocBuilder   = objDomFactory.newDocumentBuilder();
			
			// Relative name, resolved against the process working directory rather than the jar
			// folder.
			objFile         = new File("CSRCDCA_Console.config");
			
			if(!objFile.exists())
			{
				m_objErrorInfo = new ErrorInfo(16144, "File not found : CSRCDCA_Console.config");
				DCALogManager.Error("Version information utility\tCSRCDCA_Console.config File not found", 
						 m_objErrorInfo.getDetailErrorCode(), 
						 m_objErrorInfo.getException());
				return null;
			}
			
			// Malformed XML surfaces as SAXException, caught below with its own code.
			objDocument     = objDocBuilder.parse(objFile);
			
			if(objDocument == null)
            {
                m_objErrorInfo = new ErrorInfo(16135, "Invalid objDocument(null or empty) : " + objDocument);
                DCALogManager.Error("Version information utility\tInvalid objDocument(null or empty) in getDCASetAppVersion()", 
                                    m_objErrorInfo.getDetailErrorCode(), 
									m_objErrorInfo.getException());
                return null;
            }
			
			objXPath = XPathFactory.newInstance().newXPath();
            
			// Relative path evaluated from the document node: a root element named configuration,
			// then appSettings and add elements at any depth beneath it.
			objXPathExp = objXPath.compile("configuration//appSettings//add");
			
			if(objXPathExp == null)
            {
                m_objErrorInfo = new ErrorInfo(16136, "Invalid objXPathExp : " + objXPathExp);
                DCALogManager.Error("Version information utility\tInvalid objXPathExp(null) in getDCASetAppVersion()", 
                                    m_objErrorInfo.getDetailErrorCode(), 
                                    m_objErrorInfo.getException());
                return null;
            }
			
			// NODESET yields a NodeList in document order, so the first matching add element in
			// the file wins.
			objResult   = objXPathExp.evaluate(objDocument, XPathConstants.NODESET);
			
			if(objResult == null)
            {
                m_objErrorInfo = new ErrorInfo(16137, "Failed to evaluate XPathExpression : " + objResult);
                DCALogManager.Error("Version information utility\tFailed to evaluate XPathExpression in getDCASetAppVersion()", 
                                    m_objErrorInfo.getDetailErrorCode(), 
                                    m_objErrorInfo.getException());
				return null;
			}
			
			lstNodes    = (NodeList)objResult;
			  
            // Stops at the first match; if no add element has key Version, the loop ends with
            // sVersion null, which is returned without setting an error.
            for(int nIdx = 0; nIdx < lstNodes.getLength(); nIdx++)
            {
            	  // An add element without a key attribute makes getNamedItem return null, and the
            	  // following call throws NullPointerException, so meeting such an element ends
            	  // the search with code 16139.
            	  sKey     = lstNodes.item(nIdx).getAttributes().getNamedItem("key").getNodeValue();
            	  
            	  if(sKey != null && sKey.equalsIgnoreCase("Version"))
            	  {
            	     // For example <add key="version" value="V"/> yields V; a matching element
            	     // without a value attribute ends in the same NullPointerException path.
            	     sVersion = lstNodes.item(nIdx).getAttributes().getNamedItem("value").getNodeValue();

                     break;
                  }
			}
            
            DCALogManager.Debug("Version information utility\tDCAAppSetFileVersion : " + sVersion);
			
			DCALogManager.Debug("Version information utility\tgetDCASetAppVersion method completed");
			
			return sVersion;
		}
		catch(XPathExpressionException objXPathExpException)
		{
			m_objErrorInfo = new ErrorInfo(16138, objXPathExpException);
			
			DCALogManager.Error("Version information utility\tXPathExpressionException caught in getDCASetAppVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
		}
        catch(NullPointerException objNPEException)
        {
            // The specific catches only pick distinct error codes; all of them log and fall
            // through to the final null.
            m_objErrorInfo = new ErrorInfo(16139, objNPEException);
            
            DCALogManager.Error("Version information utility\tNullPointerException caught in getDCASetAppVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
        }
        catch(IOException objIOException)
        {
            m_objErrorInfo = new ErrorInfo(16140, objIOException);
            
            DCALogManager.Error("Version information utility\tIOException caught in getDCASetAppVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
        }
        catch(SAXException objSAXException)
        {
        	  m_objErrorInfo = new ErrorInfo(16141, objSAXException);
            
            DCALogManager.Error("Version information utility\tSAXException caught in getDCASetAppVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
        }
        catch(IllegalArgumentException objIAException)
        {
            m_objErrorInfo = new ErrorInfo(16142, objIAException);
            
            DCALogManager.Error("Version information utility\tIllegalArgumentException caught in getDCASetAppVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
        }
        catch(DOMException objDOMException)
        {
            m_objErrorInfo = new ErrorInfo(16226, objDOMException);
            
            DCALogManager.Error("Version information utility\tDOMException caught in getDCASetAppVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
        }
        catch(ParserConfigurationException objPCEException)
        {
            m_objErrorInfo = new ErrorInfo(16227, objPCEException);
            
            DCALogManager.Error("Version information utility\tParserConfigurationException caught in getDCASetAppVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
        }
        catch(RuntimeException objRuntimeException)
        {
            m_objErrorInfo = new ErrorInfo(16228, objRuntimeException);
            
            DCALogManager.Error("Version information utility\tRuntimeException caught in getDCASetAppVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
        }
		catch(Exception objException)
		{
			m_objErrorInfo = new ErrorInfo(16143, objException);
			
			DCALogManager.Error("Version information utility\tException caught in getDCASetAppVersion()", 
				 m_objErrorInfo.getDetailErrorCode(), 
				 m_objErrorInfo.getException());
		}
		
		return null;
	}

	/**
	 * This method is used to get the license free Java version from its config file.
	 * @param bDownloadedVersion true to read the config of the downloaded update, false for the installed one.
	 * @return On successful completion, returns the version information, if not
	 * null will returned.
	 */
        public String getOpenJDKVersion(boolean bDownloadedVersion)
	{
		DocumentBuilderFactory  objDomFactory               = null;
                DocumentBuilder         objDocBuilder               = null;
                Document                objDocument                 = null;
                File                    objFile                     = null;
                XPath                   objXPath                    = null;
                XPathExpression         objXPathExp                 = null;
                Object                  objResult                   = null;
                NodeList                lstNodes                    = null;
                String                  sVersion                    = null;
                String                  sKey                        = null;
                String	                OS_BIT_x64                   = "x64";
                String	                OS_BIT_x86                   = "x86";

		
		try
		{
			// Reads the Version entry of a LicenseFreeJava.config, either the installed one or the
			// one in a downloaded update, with the same add/key/value search as
			// getDCASetAppVersion.
			DCALogManager.Debug("Version information utility\tgetOpenJDKVersion method starting...");
			
			objDomFactory   = DocumentBuilderFactory.newInstance();
			objDomFactory.setNamespaceAware(true);
			//Do not resolve external entities
			objDomFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			objDomFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			objDocBuilder   = objDomFactory.newDocumentBuilder();
			DCAUtility objUtil = new DCAUtility();
			Path objOpenJDKConfigPath = null;

			// The downloaded copy is kept per bitness under the temp folder's Update tree; the
			// installed copy sits beside the jar.
			if(bDownloadedVersion)
			{
				String sJREBitFolderName = OS_BIT_x86;
				String sJREbit = System.getProperty("os.arch");
				
				// os.arch describes the running JVM, so a 32-bit JVM on 64-bit Windows picks the
				// x86 folder; values such as amd64 contain 64 and pick x64.
				if( sJREbit.contains("64"))
				{
					sJREBitFolderName = OS_BIT_x64;
				}
				
				objOpenJDKConfigPath = Paths.get(
						objUtil.getTempFolderPath(),
						"Update",
						"LicenseFreeJava",
						sJREBitFolderName,
						"LicenseFreeJava.config");
			}
			else
			{	
				// If getJarLocation returns null, Paths.get throws NullPointerException, caught
				// below as 19539.
				objOpenJDKConfigPath = Paths.get(
						objUtil.getJarLocation(),
						"LicenseFreeJava",
						"LicenseFreeJava.config");
			}
			objFile  	    = new File(objOpenJDKConfigPath.toString());
			
			if(!objFile.exists())
			{
				m_objErrorInfo = new ErrorInfo(19534, "File not found : LicenseFreeJava.config");
				DCALogManager.Error("Version information utility\tLicenseFreeJava.config File not found", 
						 m_objErrorInfo.getDetailErrorCode(), 
						 m_objErrorInfo.getException());
				return null;
			}
			
			objDocument     = objDocBuilder.parse(objFile);
			
			if(objDocument == null)
            {
                m_objErrorInfo = new ErrorInfo(19535, "Invalid objDocument(null or empty) : " + objDocument);
                DCALogManager.Error("Version information utility\tInvalid objDocument(null or empty) in getOpenJDKVersion()", 
                                    m_objErrorInfo.getDetailErrorCode(), 
									m_objErrorInfo.getException());
                return null;
            }
			
			objXPath = XPathFactory.newInstance().newXPath();
            
			// Matches add elements at any depth under Info, under a root element named
			// LicenseFreeJava.
			objXPathExp = objXPath.compile("LicenseFreeJava//Info//add");
			
			if(objXPathExp == null)
            {
                m_objErrorInfo = new ErrorInfo(19536, "Invalid objXPathExp : " + objXPathExp);
                DCALogManager.Error("Version information utility\tInvalid objXPathExp(null) in getOpenJDKVersion()", 
                                    m_objErrorInfo.getDetailErrorCode(), 
                                    m_objErrorInfo.getException());
                return null;
            }
			
			objResult   = objXPathExp.evaluate(objDocument, XPathConstants.NODESET);
			
			if(objResult == null)
            {
                m_objErrorInfo = new ErrorInfo(19537, "Failed to evaluate XPathExpression : " + objResult);
                DCALogManager.Error("Version information utility\tFailed to evaluate XPathExpression in getOpenJDKVersion()", 
                                    m_objErrorInfo.getDetailErrorCode(), 
                                    m_objErrorInfo.getException());
				return null;
			}
			
			lstNodes    = (NodeList)objResult;
			  
            // Same first-match rule as getDCASetAppVersion; no Version key gives null with no
            // error recorded.
            for(int nIdx = 0; nIdx < lstNodes.getLength(); nIdx++)
            {
            	  sKey     = lstNodes.item(nIdx).getAttributes().getNamedItem("key").getNodeValue();
            	  
            	  if(sKey != null && sKey.equalsIgnoreCase("Version"))
            	  {
            	     sVersion = lstNodes.item(nIdx).getAttributes().getNamedItem("value").getNodeValue();

                     break;
                  }
			}
            
            DCALogManager.Debug("Version information utility\tsetOpenJDKVersion : " + sVersion);
			
			DCALogManager.Debug("Version information utility\tgetOpenJDKVersion method completed");
			
			return sVersion;
		}
		catch(XPathExpressionException objXPathExpException)
		{
			m_objErrorInfo = new ErrorInfo(19538, objXPathExpException);
			
			DCALogManager.Error("Version information utility\tXPathExpressionException caught in getOpenJDKVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
		}
        catch(NullPointerException objNPEException)
        {
            m_objErrorInfo = new ErrorInfo(19539, objNPEException);
            
            DCALogManager.Error("Version information utility\tNullPointerException caught in getOpenJDKVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
        }
        catch(IOException objIOException)
        {
            m_objErrorInfo = new ErrorInfo(19540, objIOException);
            
            DCALogManager.Error("Version information utility\tIOException caught in getOpenJDKVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
        }
        catch(SAXException objSAXException)
        {
        	  m_objErrorInfo = new ErrorInfo(19541, objSAXException);
            
            DCALogManager.Error("Version information utility\tSAXException caught in getOpenJDKVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
        }
        catch(IllegalArgumentException objIAException)
        {
            m_objErrorInfo = new ErrorInfo(19542, objIAException);
            
            DCALogManager.Error("Version information utility\tIllegalArgumentException caught in getOpenJDKVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
        }
        catch(DOMException objDOMException)
        {
            m_objErrorInfo = new ErrorInfo(19543, objDOMException);
            
            DCALogManager.Error("Version information utility\tDOMException caught in getOpenJDKVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
        }
        catch(ParserConfigurationException objPCEException)
        {
            m_objErrorInfo = new ErrorInfo(19544, objPCEException);
            
            DCALogManager.Error("Version information utility\tParserConfigurationException caught in getOpenJDKVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
        }
        catch(RuntimeException objRuntimeException)
        {
            m_objErrorInfo = new ErrorInfo(19545, objRuntimeException);
            
            DCALogManager.Error("Version information utility\tRuntimeException caught in getOpenJDKVersion()", 
					 m_objErrorInfo.getDetailErrorCode(), 
					 m_objErrorInfo.getException());
        }
		catch(Exception objException)
		{
			m_objErrorInfo = new ErrorInfo(19546, objException);
			
			DCALogManager.Error("Version information utility\tException caught in getOpenJDKVersion()", 
				 m_objErrorInfo.getDetailErrorCode(), 
				 m_objErrorInfo.getException());
		}
		
		return null;
	}

	/**
	 * This method is used to get the Product plugin version
	 * @param objDevPlugin the device plugin
	 * @return On successful completion, returns the Product plugin version information. If the version is
	 * invalid or a DPException occurs the default version is returned; on any other error the value read so far.
	 */
	public String getProdPluginVersion(CSRCDevicePlugin objDevPlugin)
	{
            String sPrdctPluginVer = null;
            try
            {
                DCALogManager.Debug("Version information utility\tgetProdPluginVersion method starting...");
                // objDevPlugin is not checked here; a null plugin throws NullPointerException,
                // which the generic catch records, leaving the result null.
                sPrdctPluginVer = objDevPlugin.getVersion(enumDPModuleID.ProductsPlugin);

                if(sPrdctPluginVer != null && !sPrdctPluginVer.isEmpty())
                    return sPrdctPluginVer;
                    
                ErrorInfo objErrorInfo = new ErrorInfo(16187, "Invalid product plugin version(null or empty)");
                    
                DCALogManager.Error("Version information utility\tInvalid product plugin version(null or empty)", 
                                    objErrorInfo.getDetailErrorCode(), 
                                    objErrorInfo.getException());
                 // An empty version is replaced by the default rather than null, so the
                 // ProductsPlugin row shows 0.0.00000.
                 sPrdctPluginVer = STR_DEFULT_PLUGINVERSION;
            }
            catch(DPException objDPException)
            {
                ErrorInfo objErrorInfo = new ErrorInfo(16188, objDPException);
                
                DCALogManager.Error("Version information utility\tDPException caught in getProdPluginVersion()." + 
                                    " DP Exception Details : " +
                                    " DP Error Code :" + objDPException.getErrorCode(), 
                                    objErrorInfo.getDetailErrorCode(), 
                                    objErrorInfo.getException());
                
                 // A plugin error also yields the default version; unlike the generic catch, it is
                 // only logged and not stored in m_objErrorInfo.
                 sPrdctPluginVer = STR_DEFULT_PLUGINVERSION;
            }
            catch(Exception objException)
            {
                m_objErrorInfo = new ErrorInfo(16189, objException);

                DCALogManager.Error("Version information utility\tUnknown exception caught in getProdPluginVersion()", 
                                    m_objErrorInfo.getDetailErrorCode(), 
                                    m_objErrorInfo.getException());
            }

            // Reached from the empty-version, DPException and generic-exception paths; only the
            // last returns null.
            return sPrdctPluginVer;
	}

        /**
         * Returns the map of Windows code page numbers to charset names.
         * @return code page number as key and charset name as value
         */
        public Hashtable<String,String> getCodePageInfo()
        {
            // Builds a fresh table on every call; keys are Windows code page numbers as decimal
            // strings, values are charset names that GetOSArchitecure passes to InputStreamReader.
            Hashtable<String,String> htCodePage = new Hashtable<String,String>();
            htCodePage.put("37" , "IBM037");
            htCodePage.put("437" , "IBM437");
            htCodePage.put("500" , "IBM500");
            htCodePage.put("708" , "ASMO-708");
            // Code pages with no usable name map to an empty string; GetOSArchitecure treats empty
            // like an unknown key and falls back to UTF-8.
            htCodePage.put("709" , "");
            htCodePage.put("710" , "");
            htCodePage.put("720" , "DOS-720");
            htCodePage.put("737" , "ibm737");
            htCodePage.put("775" , "ibm775");
            htCodePage.put("850" , "ibm850");
            htCodePage.put("852" , "ibm852");
            htCodePage.put("855" , "IBM855");
            htCodePage.put("857" , "ibm857");
            htCodePage.put("858" , "IBM00858");
            htCodePage.put("860" , "IBM860");
            htCodePage.put("861" , "ibm861");
            htCodePage.put("862" , "DOS-862");
            htCodePage.put("863" , "IBM863");
            htCodePage.put("864" , "IBM864");
            htCodePage.put("865" , "IBM865");
            htCodePage.put("866" , "cp866");
            htCodePage.put("869" , "ibm869");
            htCodePage.put("870" , "IBM870");
            htCodePage.put("874" , "windows-874");
            htCodePage.put("875" , "cp875");
            htCodePage.put("932" , "shift_jis");
            htCodePage.put("936" , "gb2312");
            htCodePage.put("949" , "ks_c_5601-1987");
            htCodePage.put("950" , "big5");
            htCodePage.put("1026" , "IBM1026");
            htCodePage.put("1047" , "IBM01047");
            htCodePage.put("1140" , "IBM01140");
            htCodePage.put("1141" , "IBM01141");
            htCodePage.put("1142" , "IBM01142");
            htCodePage.put("1143" , "IBM01143");
            htCodePage.put("1144" , "IBM01144");
            htCodePage.put("1145" , "IBM01145");
            htCodePage.put("1146" , "IBM01146");
            htCodePage.put("1147" , "IBM01147");
            htCodePage.put("1148" , "IBM01148");
            htCodePage.put("1149" , "IBM01149");
            htCodePage.put("1200" , "utf-16");
            htCodePage.put("1201" , "unicodeFFFE");
            htCodePage.put("1250" , "windows-1250");
            htCodePage.put("1251" , "windows-1251");
            htCodePage.put("1252" , "windows-1252");
            htCodePage.put("1253" , "windows-1253");
            htCodePage.put("1254" , "windows-1254");
            htCodePage.put("1255" , "windows-1255");
            htCodePage.put("1256" , "windows-1256");
            htCodePage.put("1257" , "windows-1257");
            htCodePage.put("1258" , "windows-1258");
            htCodePage.put("1361" , "Johab");
            htCodePage.put("10000" , "macintosh");
            htCodePage.put("10001" , "x-mac-japanese");
            htCodePage.put("10002" , "x-mac-chinesetrad");
            htCodePage.put("10003" , "x-mac-korean");
            htCodePage.put("10004" , "x-mac-arabic");
            htCodePage.put("10005" , "x-mac-hebrew");
            htCodePage.put("10006" , "x-mac-greek");
            htCodePage.put("10007" , "x-mac-cyrillic");
            htCodePage.put("10008" , "x-mac-chinesesimp");
            htCodePage.put("10010" , "x-mac-romanian");
            htCodePage.put("10017" , "x-mac-ukrainian");
            htCodePage.put("10021" , "x-mac-thai");
            htCodePage.put("10029" , "x-mac-ce");
            htCodePage.put("10079" , "x-mac-icelandic");
            htCodePage.put("10081" , "x-mac-turkish");
            htCodePage.put("10082" , "x-mac-croatian");
            htCodePage.put("12000" , "utf-32");
            htCodePage.put("12001" , "utf-32BE");
            htCodePage.put("20000" , "x-Chinese_CNS");
            htCodePage.put("20001" , "x-cp20001");
            htCodePage.put("20002" , "x_Chinese-Eten");
            htCodePage.put("20003" , "x-cp20003");
            htCodePage.put("20004" , "x-cp20004");
            htCodePage.put("20005" , "x-cp20005");
            htCodePage.put("20105" , "x-IA5");
            htCodePage.put("20106" , "x-IA5-German");
            htCodePage.put("20107" , "x-IA5-Swedish");
            htCodePage.put("20108" , "x-IA5-Norwegian");
            htCodePage.put("20127" , "us-ascii");
            htCodePage.put("20261" , "x-cp20261");
            htCodePage.put("20269" , "x-cp20269");
            htCodePage.put("20273" , "IBM273");
            htCodePage.put("20277" , "IBM277");
            htCodePage.put("20278" , "IBM278");
            htCodePage.put("20280" , "IBM280");
            htCodePage.put("20284" , "IBM284");
            htCodePage.put("20285" , "IBM285");
            htCodePage.put("20290" , "IBM290");
            htCodePage.put("20297" , "IBM297");
            htCodePage.put("20420" , "IBM420");
            htCodePage.put("20423" , "IBM423");
            htCodePage.put("20424" , "IBM424");
            htCodePage.put("20833" , "x-EBCDIC-KoreanExtended");
            htCodePage.put("20838" , "IBM-Thai");
            htCodePage.put("20866" , "koi8-r");
            htCodePage.put("20871" , "IBM871");
            htCodePage.put("20880" , "IBM880");
            htCodePage.put("20905" , "IBM905");
            htCodePage.put("20924" , "IBM00924");
            htCodePage.put("20932" , "EUC-JP");
            htCodePage.put("20936" , "x-cp20936");
            htCodePage.put("20949" , "x-cp20949");
            htCodePage.put("21025" , "cp1025");
            htCodePage.put("21027" , "");
            htCodePage.put("21866" , "koi8-u");
            htCodePage.put("28591" , "iso-8859-1");
            htCodePage.put("28592" , "iso-8859-2");
            htCodePage.put("28593" , "iso-8859-3");
            htCodePage.put("28594" , "iso-8859-4");
            htCodePage.put("28595" , "iso-8859-5");
            htCodePage.put("28596" , "iso-8859-6");
            htCodePage.put("28597" , "iso-8859-7");
            htCodePage.put("28598" , "iso-8859-8");
            htCodePage.put("28599" , "iso-8859-9");
            htCodePage.put("28603" , "iso-8859-13");
            htCodePage.put("28605" , "iso-8859-15");
            htCodePage.put("29001" , "x-Europa");
            htCodePage.put("38598" , "iso-8859-8-i");
            // Several code pages share one name, e.g. 50220 and 50222 both map to iso-2022-jp, so
            // the table cannot be inverted.
            htCodePage.put("50220" , "iso-2022-jp");
            htCodePage.put("50221" , "csISO2022JP");
            htCodePage.put("50222" , "iso-2022-jp");
            htCodePage.put("50225" , "iso-2022-kr");
            htCodePage.put("50227" , "x-cp50227");
            htCodePage.put("50229" , "");
            htCodePage.put("50930" , "");
            htCodePage.put("50931" , "");
            htCodePage.put("50933" , "");
            htCodePage.put("50935" , "");
            htCodePage.put("50936" , "");
            htCodePage.put("50937" , "");
            htCodePage.put("50939" , "");
            htCodePage.put("51932" , "euc-jp");
            htCodePage.put("51936" , "EUC-CN");
            htCodePage.put("51949" , "euc-kr");
            htCodePage.put("51950" , "");
            htCodePage.put("52936" , "hz-gb-2312");
            htCodePage.put("54936" , "GB18030");
            htCodePage.put("57002" , "x-iscii-de");
            htCodePage.put("57003" , "x-iscii-be");
            htCodePage.put("57004" , "x-iscii-ta");
            htCodePage.put("57005" , "x-iscii-te");
            htCodePage.put("57006" , "x-iscii-as");
            htCodePage.put("57007" , "x-iscii-or");
            htCodePage.put("57008" , "x-iscii-ka");
            htCodePage.put("57009" , "x-iscii-ma");
            htCodePage.put("57010" , "x-iscii-gu");
            htCodePage.put("57011" , "x-iscii-pa");
            htCodePage.put("65000" , "utf-7");
            htCodePage.put("65001" , "utf-8");
            // A name Java does not recognise makes the InputStreamReader constructor throw
            // UnsupportedEncodingException, and GetOSArchitecure then returns '-'.
            return htCodePage;
        }

        /**
         * Keeps only the characters '0' to '9' of the input.
         * @param input text to filter
         * @return the digits of the input, or an empty string on error
         */
        public static String stripNonDigits(String input)
        {
            try
            {
              // A null input throws here and the catch returns an empty string, as it does for any
              // other failure.
              StringBuilder sb = new StringBuilder(input.length());
              for (int i = 0; i < input.length(); i++)
              {
                char c = input.charAt(i);
                // 47 and 58 bound the ASCII digits, so only '0' to '9' pass; e.g. ' 932.' becomes
                // 932, and non-ASCII digits are dropped.
                if (c > 47 && c < 58) {
                  sb.append(c);
                }
              }
              return sb.toString();
            }
            catch(Exception ex)
            {
                return "";
            }
        }

	/**
	 * This method is used to get the DCA child process version information
	 * @return Service version, if not null will returned.
	 */
	private String getDCAServiceVersion()
	{
            String sVersion = null;

            try
            {
                DCAUtility  objUtil             = new DCAUtility();

                // Looks up the resource string DCAChildProcessVersion through DCAUtility.
                sVersion    = objUtil.getResString(STR_JARVERSIONKEY);

                // Only null counts as failure; an empty string is returned as is and
                // writeVersionInfo then writes the placeholder.
                if(sVersion != null)
                    return sVersion;
                else
                {
                    // The utility's own error is copied into this object so getErrorInfo reports
                    // why the lookup failed.
                    m_objErrorInfo  = objUtil.getErrorInfo();
                    DCALogManager.Error("Version information utility\tError while retriving version information from Property file", 
                                        m_objErrorInfo.getDetailErrorCode(), 
                                        m_objErrorInfo.getException());
                }
            }
            catch(Exception objException)
            {
                m_objErrorInfo = new ErrorInfo(16113, objException);

                DCALogManager.Error("Version information utility\tUnknown exception caught in getDCAServiceVersion()", 
                                    m_objErrorInfo.getDetailErrorCode(), 
                                    m_objErrorInfo.getException());
            }

            return null;
	}   


	/**
	 * This method returns the specification version of the device plugin package.
	 * @return the package version, or null on failure.
	 */
	private String getDPPackVersion()
	{
        Package  objPackage          = null;
        String   sPackVersion        = null;

        try
		{
            // Package.getPackage returns null when no class of that package has been loaded by the
            // caller's class loader; the next line then throws NullPointerException, caught as
            // 19024.
            objPackage     = Package.getPackage(STR_DPPACKAGENAME);
            // The specification version comes from the package's manifest attributes and is null
            // when none is declared, which writeVersionInfo shows as the placeholder.
            sPackVersion   = objPackage.getSpecificationVersion();

                return sPackVersion;
            }
        catch(Exception objException)
		{
            m_objErrorInfo = new ErrorInfo(19024, objException);
            DCALogManager.Error("Version information utility\tgetDPPackVersion(): Exception while retriving device plugin package version information.", 
                                m_objErrorInfo.getDetailErrorCode(), 
                                m_objErrorInfo.getException());
		}

		return null;
        }

	/**
	 * This method will return the device plugin version.
	 * @return On successful completion device plugin version information will be returned and on failure
	 * null will be returned.
	 */
	private String getDevPluginVersion(CSRCDevicePlugin objDevPlugin)
	{
        String       sDevPlugVer        = null;

		try
		{
			DCALogManager.Debug("Version information utility\tgetDevPluginVersion method starting...");

			// Asks the plugin for the DevicePlugin module version; writeVersionInfo, its only
			// caller, has already rejected a null plugin.
			sDevPlugVer = objDevPlugin.getVersion(enumDPModuleID.DevicePlugin);

			if(sDevPlugVer != null && !sDevPlugVer.isEmpty())
				return sDevPlugVer;

			// An empty result is recorded as an error and null is returned, unlike
			// getSnmpCommVersion and getProdPluginVersion, which return text in its place.
			m_objErrorInfo = new ErrorInfo(16130, "Invalid Device plugin version(null or empty)");

			DCALogManager.Error("Version information utility\tInvalid Device plugin version(null or empty)", 
							    m_objErrorInfo.getDetailErrorCode(), 
							    m_objErrorInfo.getException());
		}
        catch(DPException objDPException)
        {
            m_objErrorInfo = new ErrorInfo(16186, objDPException);

            DCALogManager.Error("Version information utility\tDPException caught in getDevPluginVersion()" + 
                                " DP Exception Details : " +
                                " DP Error Code :" + objDPException.getErrorCode(), 
                                m_objErrorInfo.getDetailErrorCode(), 
                                m_objErrorInfo.getException());

        }
		catch(Exception objException)
		{
            m_objErrorInfo = new ErrorInfo(16133, objException);

			DCALogManager.Error("Version information utility\tUnknown exception caught in getDevPluginVersion()", 
								m_objErrorInfo.getDetailErrorCode(), 
								m_objErrorInfo.getException());
		}

		return null;
	}

	/**
	 * This method will return the SNMP communication module version.
	 * @return On successful completion SNMPCommunication version information will be returned. If the version
	 * is invalid a "not found" text is returned, and on exception null will be returned.
	 */
	private String getSnmpCommVersion(CSRCDevicePlugin objDevPlugin)
	{
        String       sSNMPCommVer        = null;

		try
		{
			DCALogManager.Debug("Version information utility\tgetSnmpCommVersion method starting...");

			sSNMPCommVer = objDevPlugin.getVersion(enumDPModuleID.SNMPCommunication);

			if(sSNMPCommVer != null && !sSNMPCommVer.isEmpty())
				return sSNMPCommVer;

			m_objErrorInfo = new ErrorInfo(16190, "Invalid SNMP Communication version(null or empty)");

			DCALogManager.Error("Version information utility\tInvalid SNMP Communication version(null or empty)", 
							    m_objErrorInfo.getDetailErrorCode(), 
							    m_objErrorInfo.getException());

            // This fallback text is written into the CSV as if it were a version, so
            // writeVersionInfo adds no placeholder of its own for this case.
            sSNMPCommVer = "SNMP Communication version not found";
            return sSNMPCommVer;
		}
        catch(DPException objDPException)
        {
            m_objErrorInfo = new ErrorInfo(16191, objDPException);

            DCALogManager.Error("Version information utility\tDPException caught in getSnmpCommVersion()." + 
                                " DP Exception Details : " +
                                " DP Error Code :" + objDPException.getErrorCode(), 
                                m_objErrorInfo.getDetailErrorCode(), 
                                m_objErrorInfo.getException());
        }
		catch(Exception objException)
		{
            m_objErrorInfo = new ErrorInfo(16192, objException);

			DCALogManager.Error("Version information utility\tUnknown exception caught in getSnmpCommVersion()", 
								m_objErrorInfo.getDetailErrorCode(), 
								m_objErrorInfo.getException());
		}

		// Reached only after an exception; the row then shows 'Version not specified'.
		return null;
	}

	/**
	 * This method will return the version information of all modules and sub-modules present in the jar location folder.
	 * @param sJarLocation The base JAR location from which the module version information has to be fetched.
	 * @return On successful completion sub-module version information will be returned and on failure
	 * null will be returned.
	 */
	private List<String> getSubModuleVersionInfo(String sJarLocation)
	{
		File            objFile         = null;
        File[]          lstFiles        = null;
        String          sVersionItem    = null;
        String          sVersionVal     = null;
        List<String>    lstVersions     = null;

        try
        {
            if(sJarLocation == null || sJarLocation.isEmpty() == true)
            {
                m_objErrorInfo = new ErrorInfo(16132, 
                                               "getSubModuleVersionInfo(): Invalid (sJarLocation) jar file location.");
                return null;
            }

            //Create a file object
            objFile         = new File(sJarLocation);
            // listFiles returns null when the path is not a readable directory, and the loop below
            // then throws NullPointerException, caught as 16230. Its order is not defined, so row
            // order can differ between runs.
            lstFiles        = objFile.listFiles();

            lstVersions     = new ArrayList<String>();

            for(File objTempFile : lstFiles)
            {
                // Only names ending in .exe or .dll, in any letter case, are reported, and there
                // is no descent into subfolders.
                if(isValidFile(objTempFile.getName()))
                {
                   //Add file name
                   sVersionItem= objTempFile.getName() + m_sSeparator;
                   //Get version
                   sVersionVal = getEXEVersion(objTempFile.getAbsolutePath());

                   // getEXEVersion has already set m_objErrorInfo when it returns nothing, so the
                   // log uses that error; the row keeps the placeholder instead of being dropped.
                   if(sVersionVal == null || sVersionVal.isEmpty())
                   {
                       DCALogManager.Error("Version information utility\tError while getting exe version for file:" + 
                                           objTempFile.getName(), 
                                           m_objErrorInfo.getDetailErrorCode(), 
                                           m_objErrorInfo.getException());

                       sVersionVal  = STR_NOVERSIONSPECIFIED;
                   }

                   sVersionItem += sVersionVal;

                   //Add
                   lstVersions.add(sVersionItem);
                }
            }

            return lstVersions;
        }
        catch(SecurityException objSecException)
        {
            // Every catch returns null, so one exception discards the rows of all files already
            // read.
            m_objErrorInfo = new ErrorInfo(16229, objSecException);
        }
        catch(NullPointerException objNPException)
        {
            m_objErrorInfo = new ErrorInfo(16230, objNPException);
        }
        catch(UnsupportedOperationException objNPException)
        {
            m_objErrorInfo = new ErrorInfo(16231, objNPException);
        }
        catch(ClassCastException objNPException)
        {
            m_objErrorInfo = new ErrorInfo(16232, objNPException);
        }
        catch(IllegalArgumentException objNPException)
        {
            m_objErrorInfo = new ErrorInfo(16233, objNPException);
        }
        catch(Exception objException)
        {
            m_objErrorInfo = new ErrorInfo(16234, objException);
        }

        return null;
	}

	/**
	 * This method will return the version information of the specified model.
	 * @param objDevPlugin the device plugin object to use
	 * Since printer model has more than one OID, each OID version information will be add seperately.
	 * @return On successful completion model version information will be returned and on failure
	 * null will be returned.
	 */
	private List<String> getModelVersionValues(CSRCDevicePlugin objDevPlugin, boolean bThirdDeviceSupport)
	{
            List<clsProductsInfo> 	lstClsProductInfo   = null;
            List<String>          	lstVerValues        = null;
            String                	sFileName           = null;
            String                	sName               = null;
            String                	sOID                = null;
            String                	sVersion            = null;                
            String                	sLineToAdd          = null;
            int                   	nModelID            = 0;

        try
        {
            DCALogManager.Debug("Version information utility\tgetModelVersionValues() starting...");
            lstVerValues = new ArrayList<String>();
            // The flag is passed through, so the plugin decides whether third device products
            // appear in the list.
            lstClsProductInfo = objDevPlugin.getProductsInfoList(bThirdDeviceSupport);

            // A null list is an error, but an empty list gives an empty result and only the header
            // row is written.
            if(lstClsProductInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(16150, "Invalid lstClsProductInfo(null) returned from getProductsInfoList()");

                DCALogManager.Error("Version information utility\tInvalid lstClsProductInfo(null)", 
                                    m_objErrorInfo.getDetailErrorCode(), 
                                    m_objErrorInfo.getException());

                return null;
            }

            //Get each product info
            for(int nIdx = 0; nIdx < lstClsProductInfo.size(); nIdx++)
            {
                sFileName = lstClsProductInfo.get(nIdx).getFilename();

                 // An empty filename is accepted for ThirdDevice products and written unchanged,
                 // so a null one appears as the text null in the row.
                 if((sFileName == null || sFileName.isEmpty()) && lstClsProductInfo.get(nIdx).getVendor() != enumProductVendor.ThirdDevice)
                 {
                     m_objErrorInfo = new ErrorInfo(16151, "Invalid filename(null or empty)");

                     DCALogManager.Error("Version information utility\tInvalid product filename", 
                                         m_objErrorInfo.getDetailErrorCode(), 
                                         m_objErrorInfo.getException());
                     sFileName = "Invalid filename";
                 }

                 sName = lstClsProductInfo.get(nIdx).getProductName();
                 if(sName == null || sName.isEmpty())
                 {
                     m_objErrorInfo = new ErrorInfo(16152, "Invalid name(null or empty)");

                     DCALogManager.Error("Version information utility\tInvalid product name", 
                                         m_objErrorInfo.getDetailErrorCode(), 
                                         m_objErrorInfo.getException());
                     sName   = "Invalid product name";
                 }

                 nModelID = lstClsProductInfo.get(nIdx).getCSRCModelID();

                 // A negative model ID is logged, but the row is still written with that number.
                 if(nModelID < 0)
                 {
                     m_objErrorInfo = new ErrorInfo(16153, "Invalid product modelID");

                     DCALogManager.Error("Version information utility\tInvalid product modelID", 
                                         m_objErrorInfo.getDetailErrorCode(), 
                                         m_objErrorInfo.getException());
                 }

                 sOID = lstClsProductInfo.get(nIdx).getSysObjectOID();

                 if(sOID == null || sOID.isEmpty())
                 {
                     // Only a ThirdDevice product with model ID 100000 may lack an OID; it gets an
                     // explanatory text instead of an error.
                     if((lstClsProductInfo.get(nIdx).getVendor() == enumProductVendor.ThirdDevice) && (nModelID == DCADef.THIRD_DEVICE_GENERAL_PRODUCT_ID))
                     {
                         sOID = "No OID set for KM general Third device.";
                     }
                     else
                     {
                         m_objErrorInfo = new ErrorInfo(16154, "Invalid OID");

                         DCALogManager.Error("Version information utility\tInvalid OID", 
                                             m_objErrorInfo.getDetailErrorCode(), 
                                             m_objErrorInfo.getException());

                         sOID = "Invalid system objectID";
                     }
                 }

                 sVersion = lstClsProductInfo.get(nIdx).getVersion();

                 if(sVersion == null || sVersion.isEmpty())
                 {
                     m_objErrorInfo = new ErrorInfo(16155, "Invalid OID");

                     DCALogManager.Error("Version information utility\tInvalid OID", 
                                         m_objErrorInfo.getDetailErrorCode(), 
                                         m_objErrorInfo.getException());

                     sVersion = "Invalid version";
                 }

                 DCALogManager.Debug("Version information utility\tProductInfo recieved from DPlugin : " + 
                                     "FileName : " + sFileName + 
                                     " ModelID : " + nModelID + 
                                     " Name : " + sName + 
                                     " OID : " + sOID + 
                                     " Version : " + sVersion);

                 // Field order ModelID, Version, OID, Name, FileName matches the header written by
                 // writeVersionInfo; e.g. ID 5, version V, OID O, name N and file F give
                 // '5,V,O,N,F'.
                 sLineToAdd =    nModelID  + m_sSeparator  +
                                 sVersion  + m_sSeparator  +
                                 sOID      + m_sSeparator  +
                                 sName     + m_sSeparator  +
                                 sFileName;                                        

                 // Each product yields exactly one row even when several fields were replaced by
                 // error texts, so the row count equals the product count.
                 lstVerValues.add(sLineToAdd);
             }

            DCALogManager.Debug("Version information utility\tProduct Info has been added to list successfully");
            DCALogManager.Debug("Version information utility\tgetModelVersionValues method completed");

            return lstVerValues;
         }
        catch(DPException objDPException)
        {
            m_objErrorInfo = new ErrorInfo(16131, objDPException);

            DCALogManager.Error("Version information utility\tDPException caught in getModelVersionValues()," + 
                                " DP Exception Details : " +
                                " DP Error Code :" + objDPException.getErrorCode(), 
                                m_objErrorInfo.getDetailErrorCode(), 
                                m_objErrorInfo.getException());
        }
        catch(UnsupportedOperationException objException)
        {
            m_objErrorInfo = new ErrorInfo(16156, objException);

            DCALogManager.Error("Version information utility\tUnsupportedOperationException" + " caught in getModelVersionValues()", 
                                m_objErrorInfo.getDetailErrorCode(), 
                                m_objErrorInfo.getException());
        }
        catch(ClassCastException objException)
        {
            m_objErrorInfo = new ErrorInfo(16157, objException);

            DCALogManager.Error("Version information utility\tClassCastException" + " caught in getModelVersionValues()", 
                                m_objErrorInfo.getDetailErrorCode(), 
                                m_objErrorInfo.getException());
        }
        catch(NullPointerException objException)
        {
            m_objErrorInfo = new ErrorInfo(16158, objException);

            DCALogManager.Error("Version information utility\tNullPointerException" + " caught in getModelVersionValues()", 
                                m_objErrorInfo.getDetailErrorCode(), 
                                m_objErrorInfo.getException());
        }
        catch(IllegalArgumentException objException)
        {
            m_objErrorInfo = new ErrorInfo(16159, objException);

            DCALogManager.Error("Version information utility\tIllegalArgumentException" + " caught in getModelVersionValues()", 
                                m_objErrorInfo.getDetailErrorCode(), 
                                m_objErrorInfo.getException());
        }
		catch(Exception objException)
		{
			m_objErrorInfo = new ErrorInfo(16134, objException);

			DCALogManager.Error("Version information utility\tUnknown exception caught in getModelVersionValues()", 
								m_objErrorInfo.getDetailErrorCode(), 
								m_objErrorInfo.getException());
		}

		return null;
	}

	/**
	 * Reads the file version resource of an executable as "major.minor.revision.build".
	 * @param sFilePath path of the executable
	 * @return the version text, or null on failure
	 */
	private String getEXEVersion(String sFilePath)
	{
		try
		{
		    if(sFilePath == null || sFilePath.isEmpty() == true)
		    {
		      m_objErrorInfo = new ErrorInfo(16235, 
		                                     "getEXEVersion(): Invalid file path (sFilePath) argument");
		      return null;
		    }

		    // VersionUtil reads the fixed file info from the file's version resource through the
		    // Win32 version API; any failure there throws and is caught below as 16239.
		    VerRsrc.VS_FIXEDFILEINFO version = VersionUtil.getFileVersionInfo(sFilePath);

		    int[] versionData = new int[4];
		    
		     versionData[0]  = version.getFileVersionMajor();
		     versionData[1]  = version.getFileVersionMinor();
		     versionData[2]  = version.getFileVersionRevision();
		     versionData[3]  = version.getFileVersionBuild();
		     
		     // The four parts are joined with dots, e.g. major 1, minor 2, revision 3 and build 4
		     // give 1.2.3.4.
		     String sFileVersion = String.valueOf(versionData[0]);
		     
		     for (int nLoop = 1; nLoop < versionData.length; nLoop++)
		    	 sFileVersion += "." + versionData[nLoop];

		    return sFileVersion;
		}
		catch(Exception objException)
		{
		     m_objErrorInfo = new ErrorInfo(16239, objException);

		     return null;
		}
	}

    /**
     * Checks whether the file name has an exe or dll extension.
     * @param sFileName name of the file
     * @return true for exe and dll files, otherwise false
     */
    private boolean isValidFile(String sFileName)
    {
        String  sExtension  = null;
        EnValidExeExtensions  enExtension;

        try
        {
            if(sFileName == null || sFileName.isEmpty() == true)
            {
                m_objErrorInfo = new ErrorInfo(16240, 
                                               "isValidFile(): Invalid file name (sFileName) argument");

                DCALogManager.Error("Version information utility\tFailed to check whether a file is valid executable. filename: " + 
                                    sFileName, 
                                    m_objErrorInfo.getDetailErrorCode(), 
				                    m_objErrorInfo.getException());
		
				return false;
			}
			
			// A name without a dot has no extension and is rejected without recording an error.
			if(sFileName.contains(".") == false)
			   return false;
            
            // The text after the last dot is the extension, e.g. 'lib.v2.DLL' gives DLL; a name
            // ending in a dot gives an empty extension.
            sExtension = sFileName.substring(sFileName.lastIndexOf('.') + 1);
            
            //Convert to lower case
            sExtension  = sExtension.toLowerCase();

            // valueOf accepts only exact constant names, so lowercasing first lets EXE and Exe
            // match; any unknown extension, including an empty one, throws
            // IllegalArgumentException and is simply rejected.
            try
            {
               //Take extension from the enum
               enExtension  = EnValidExeExtensions.valueOf(sExtension);
            }
           catch(IllegalArgumentException objIAException)
           {
                return false;
           }

            //Check if valid
           switch(enExtension)
           {
            // Only exe and dll are accepted; any other constant of the enum reaches default and is
            // rejected.
            case exe:
            case dll:
                return true;
            default:
                return false;
           }
        }
        catch(IndexOutOfBoundsException objIndexBoundException)
        {
            m_objErrorInfo = new ErrorInfo(16241, objIndexBoundException);

            DCALogManager.Error("Version information utility\tIndexOutOfBoundsException caught in isValidFile() for filename: " + 
                                sFileName, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch(NullPointerException objNPEException)
        {
            m_objErrorInfo = new ErrorInfo(16242, objNPEException);

            DCALogManager.Error("Version information utility\tNullPointerException caught in isValidFile() for filename: " + 
                                sFileName, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch(Exception objException)
        {
            m_objErrorInfo = new ErrorInfo(16243, objException);

            DCALogManager.Error("Version information utility\tUnknown exception caught in isValidFile() for filename: " + 
                                sFileName, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return false;
    }

    /**
     * Runs the bundled java with -version and returns its version line with the JRE bitness.
     * @return the JRE information, or "-" on failure
     */
    private String GetJREInfo() {
        InputStreamReader objInputStreamReader = null;
        BufferedReader objBufferedReader = null;
        try {
            Runtime objRuntime = Runtime.getRuntime();
            // Runs the bundled java relative to the working directory, not the JVM running this
            // code, so the row reports that runtime's version line.
            Process objProcess = objRuntime.exec(STR_JAVA_VERSION_COMMAND);

            // java -version prints to the error stream, so that stream is read; it is drained
            // before waitFor so the child cannot block on a full pipe.
            objInputStreamReader = new InputStreamReader(objProcess.getErrorStream());
            objBufferedReader = new BufferedReader(objInputStreamReader);

            List<String> lstJavaInfo = new ArrayList<String>();

            String sLine = null;
            while((sLine = objBufferedReader.readLine()) != null) { lstJavaInfo.add(sLine); }

            objProcess.waitFor();

            String sJavaInfo = "";
            // The second output line is used, which for java -version is the line naming the
            // runtime environment and build. If the output has only one line, get(1) throws and
            // the method returns '-'.
            if (lstJavaInfo != null && lstJavaInfo.size() > 0)
                sJavaInfo = lstJavaInfo.get(1);

            // The bitness comes from this JVM's sun.arch.data.model property, not from the
            // launched java.
            String sJREBitVersion = System.getProperty(STR_JAVA_BIT_VERSION_COMMAND);
            String sJREInfo = "-";
            
            if(sJavaInfo != null && sJavaInfo != "") {
                sJREInfo = sJavaInfo;
                if (sJREBitVersion != null && sJREBitVersion != "") {
                    // 32 becomes x86 and 64 becomes x64, so the result reads like the second line
                    // followed by ' x64'.
                    if (sJREBitVersion.equals("32")) {
                        sJREBitVersion = "86";
                    }
                    sJREBitVersion = "x" + sJREBitVersion;
                    sJREInfo += " " + sJREBitVersion;
                }
            }

            return sJREInfo;
        }
        catch(Exception ex)
        {
            // Any failure, including a missing executable, gives '-', so the CSV row is still
            // written.
            DCALogManager.Error("Error while get JRE info.", 19467, ex);
            return "-";
        }
        finally
        {
            // Closing the BufferedReader also closes the wrapped stream reader; the second close
            // has no further effect and close errors are ignored.
            try
            {
                if (objBufferedReader != null) {
                    objBufferedReader.close();
                    objBufferedReader = null;
                }
                if (objInputStreamReader != null) {
                    objInputStreamReader.close();
                    objInputStreamReader = null;
                }
            } catch (IOException objIOException) { }
        }
    }
    
	/**
	 * Reads the Windows product name from the registry, using the console code page as charset,
	 * and appends the OS bitness.
	 * @return the OS name and architecture, or "-" on failure
	 */
	private String GetOSArchitecure() {
        BufferedReader objBufferReader = null;
        try {
            String sOSArchitecture = "";
            // UTF-8 is the fallback charset whenever the console code page cannot be read or
            // mapped.
            String sCharset = "UTF-8";
            try {
                // chcp is run through cmd and awaited before reading; its short output is decoded
                // with the platform default charset because only its digits matter.
                Process objProcessName = Runtime.getRuntime().exec(STR_CODE_PAGE_COMMAND);
                objProcessName.waitFor();

                objBufferReader = new BufferedReader(new InputStreamReader(objProcessName.getInputStream()));

                List<String> lstJavaInfo = new ArrayList<String>();

                String sLine = null;
                while ((sLine = objBufferReader.readLine()) != null) {
                    lstJavaInfo.add(sLine);
                }

                String[] CodePage = null;
                if (lstJavaInfo != null && lstJavaInfo.size() > 0) {
                    // Only the first output line is used; splitting on ':' separates the label
                    // from the number.
                    CodePage = lstJavaInfo.get(0).split(":");
                }

                // Default key when no ':' is found, which getCodePageInfo maps to utf-8.
                String sCodePage = "65001";

                if (CodePage != null && CodePage.length > 1) {
                    // E.g. a first line such as 'Active code page: 932' splits to ' 932', which is
                    // trimmed and stripped to 932, and the table gives shift_jis.
                    sCodePage = stripNonDigits(CodePage[1].trim());
                }

                Hashtable<String, String> htInfo = getCodePageInfo();
                if (htInfo != null) {
                    sCharset = htInfo.get(sCodePage);
                }

                // Unknown keys give null and placeholder entries give an empty name; both fall
                // back to UTF-8.
                if (sCharset == null || sCharset.isEmpty()) {
                    sCharset = "UTF-8";
                }
            } catch (Exception ex) {
                // A code page failure is only logged; the registry query still runs with UTF-8.
                DCALogManager.Error("Error while get code page.", 19521, ex);
                sCharset = "UTF-8";
            }

            DCALogManager.Debug("Charset for get OS architecture: " + sCharset);

            Process objProcessName = Runtime.getRuntime().exec(STR_OS_NAME_REGISTRY_QUERY);
            objProcessName.waitFor();

            // The registry output is decoded with the console code page so a product name with
            // non-ASCII characters reads correctly; an unsupported charset name throws and the
            // method returns '-'.
            if (objBufferReader != null) {
                try {
                    objBufferReader.close();
                } catch (IOException objIOException) { }
            }
            objBufferReader = new BufferedReader(new InputStreamReader(objProcessName.getInputStream(), sCharset));

            List<String> lstJavaInfo = new ArrayList<String>();

            String sLine = null;
            while ((sLine = objBufferReader.readLine()) != null) {
                lstJavaInfo.add(sLine);
            }

            objProcessName.waitFor();

            // Fewer than three lines means the value was not printed as expected, and '-' is
            // returned.
            if (lstJavaInfo.size() < 3) {
                return "-";
            }

            // The third line holds name, type and data separated by runs of spaces, and its
            // leading spaces give an empty first token; e.g. '    ProductName    REG_SZ    Windows
            // Pro' splits to '', ProductName, REG_SZ, Windows, Pro.
            String[] sarrOSName = lstJavaInfo.get(2).split("\\s+");

            // Tokens from index 3 on are the words of the product name; each is followed by a
            // space, so 'Windows Pro ' already ends with the space before the architecture.
            for (int nIndex = 3; nIndex < sarrOSName.length; nIndex++)
            {
                sOSArchitecture += sarrOSName[nIndex] + " ";
            }

            String procArch = System.getenv().get("PROCESSOR_ARCHITECTURE");
            String wow64Arch = System.getenv().get("PROCESSOR_ARCHITEW6432");

            String osArch = "";
            // PROCESSOR_ARCHITEW6432 is set when a 32-bit process runs on 64-bit Windows and then
            // holds the OS architecture, so it takes precedence over PROCESSOR_ARCHITECTURE, which
            // describes the process.
            if (wow64Arch != null && !wow64Arch.isEmpty()) {
                osArch = wow64Arch;
            } else if (procArch != null && !procArch.isEmpty()) {
                osArch = procArch;
            }
            

            // Values containing 64, such as AMD64, become 64-bit and values containing 86 become
            // 32-bit; anything else is logged and appended unchanged, and an empty value leaves
            // just the product name.
            if(osArch.contains("64"))
                osArch = "64-bit";
            else if(osArch.contains("86"))
                osArch = "32-bit";
            else
                DCALogManager.Warn("GetOSArchitecure(): unexpected OS architecture value: " + osArch);

            objProcessName.waitFor();
            // E.g. 'Windows Pro ' plus 64-bit gives 'Windows Pro 64-bit'.
            return sOSArchitecture + osArch;
        }
        catch(Exception ex)
        {
            // Any failure in the registry step gives '-', so the CSV row is still written.
            DCALogManager.Error("Error while get OS architecture.", 19468, ex);
            return "-";
        }
        finally
        {
            if (objBufferReader != null) {
                try {
                    objBufferReader.close();
                    objBufferReader = null;
                } catch (IOException objIOException) { }
            }
        }
    }
        
}
