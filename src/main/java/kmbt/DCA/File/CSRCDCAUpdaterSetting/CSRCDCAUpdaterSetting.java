/*
 * Works out where the updater configuration XML sits under the temp folder and reads its
 * VersionInfo block through JAXB. The constructor must run first: it builds the path and stores it
 * in a static field that all instances share. readCSRCDCAUpdaterSettingFile then unmarshals the
 * file into CSRCDCAUpdaterSetup and returns only its VersionInfo. Read failures never escape as
 * exceptions; each one is stored as an ErrorInfo, which callers fetch with getErrorInfo after a
 * null result.
 */
package kmbt.DCA.File.CSRCDCAUpdaterSetting;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.ErrorInfo;

/**
 * This class is responsible for all the DCA Updater Configuration file operations
 * Read Data from CSRC DCA Updater SetUp xml 
 *
 */
public class CSRCDCAUpdaterSetting 
{
	/**
	 * Static, so each new instance overwrites the path for every existing instance.
	 */
	private static String m_sCSRCDCAUpdaterSettingFilepath;
	/**
	 * Holds the last failure and is never reset by a successful read, so check it only after a
	 * null return.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Static lock, so reads from any instance never overlap on the file.
	 */
	private static final Object m_Lock = new Object();
	
	/**
	 * Constructor
	 * @throws Exception
	 */
	public CSRCDCAUpdaterSetting() throws Exception //NOSONAR
	{ 
		try
		{
			DCAUtility objUtil = null;
			String sTempFolderpath = "";
			
			objUtil = new DCAUtility();
			sTempFolderpath = objUtil.getTempFolderPath();
			if(sTempFolderpath == null)
			{				
				throw new Exception("Temp Folder path not found..");
			}
			// With File.separator this gives, for example, "<temp>/Update/DCAUpdaterConfig.xml".
			m_sCSRCDCAUpdaterSettingFilepath = sTempFolderpath + File.separator + "Update" + File.separator + "DCAUpdaterConfig.xml";			
		}
		catch (Exception ex)
		{ 
			// Records code 18625 and rethrows the same exception, so construction fails.
			m_objErrorInfo = new ErrorInfo(18625, ex);
			throw ex; 
		} 
	}
	
	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}
		
	
	/**
	 * Function to read the DCA Updater Installer Config File
	 */
	public VersionInfo readCSRCDCAUpdaterSettingFile()
	{
		VersionInfo objPluginVersionInfo = null; 
		JAXBContext jaxbcontext = null;
		Unmarshaller objUnmarshaller = null;
		File objFile = null;
		CSRCDCAUpdaterSetup objCSRCDCAUpdaterSetup = null;
		try
		{
			synchronized (m_Lock)
			{
				objFile = new File(m_sCSRCDCAUpdaterSettingFilepath);
				// A missing file is reported as code 18626 rather than thrown.
				if (!objFile.exists())
				{
					m_objErrorInfo = new ErrorInfo(18626, "File not Exists...");
					return null;
				}
				jaxbcontext = JAXBContext.newInstance(CSRCDCAUpdaterSetup.class);
				objUnmarshaller = jaxbcontext.createUnmarshaller();
				objCSRCDCAUpdaterSetup=(CSRCDCAUpdaterSetup)objUnmarshaller.unmarshal(objFile);
				if (objCSRCDCAUpdaterSetup == null)
				{
					m_objErrorInfo = new ErrorInfo(18627, "UnMarshalled Object is null");
					return null;
				}
				objPluginVersionInfo = objCSRCDCAUpdaterSetup.getVersionInfo();
				return objPluginVersionInfo;
			}				
		}		
		catch (SecurityException ex)
		{  
			m_objErrorInfo = new ErrorInfo(18629, ex); 
		}
		catch (NullPointerException ex)
		{  
			m_objErrorInfo = new ErrorInfo(18630, ex); 
		}
		catch (IllegalArgumentException ex)
		{  
			m_objErrorInfo = new ErrorInfo(18631, ex); 
		}
		catch (UnmarshalException ex)
		{  
			m_objErrorInfo = new ErrorInfo(18632, ex); 
		}
		catch (JAXBException ex) 
		{  
			m_objErrorInfo = new ErrorInfo(18633, ex); 
		}		
		catch (Exception ex)
		{  
			m_objErrorInfo = new ErrorInfo(18628, ex); 
		}
		
		// Reached only after a catch block has recorded the error.
		return null;
	}
}
