/*
 * Locates DeviceNotFoundHistory.xml under the common application settings folder for the running
 * OS and offers reading, writing, deleting and an existence check on it. The constructor picks the
 * path once. getDeviceInfo and setDeviceInfo then hand that path to DCAXMLNotFoundDeviceInfo,
 * which parses and writes the file, while delete and the existence check work on the path directly
 * through File. Every public call runs inside one static lock, so all instances in the process
 * take turns on the file. Failures come back as a null or false return, with the ErrorInfo kept in
 * m_objErrorInfo for getErrorInfo.
 */
package kmbt.DCA.File.DevNotFoundHistSetting;

import java.io.File;
import java.util.List;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Utility.WindowsEnvironment;

/**
*<p>
* This class provides interface for not found device information to get, set, and delete functions.
* The settings are retrieved from DeviceNotFoundHistory.xml for Windows, Linux.
*</p>
*/
public class DCADevNotFoundHistSetting
{
/**
 * It is full path of device not found history setting file.
 */
	private static String		m_sDevNotFoundHistSettingFilePath;
/**
 * It is instance of DCA ErrorInfo class.
 */
	private ErrorInfo			m_objErrorInfo;
/**
 * It is instance of Enum EnOSType.
 */
	private EnOSType			m_enOSType;
	/**
	 * Static, so every instance shares this lock, and it guards the shared path as well as each
	 * access to the file.
	 */
	private static final Object	m_Lock = new Object();

/**
* <b> Constructor </b>
* <p>
* It constructs an object of this class.
* </p>
* @exception    Exception			Occur when failed to construct the object and initialize, or when the OS is not supported.
*/
public DCADevNotFoundHistSetting() throws Exception
	{
		try
		{
			// The path field is static, so setting it under the shared lock keeps a new
			// construction from changing it while another instance is in the middle of reading or
			// writing the file.
			synchronized(m_Lock)
			{
				DCAUtility objUtil = null;
				m_enOSType = EnOSType.NOTSUPPORTED;

				String sCommEnvPath = "";

				objUtil = new DCAUtility();
				m_enOSType = objUtil.getOSType();

				// Only WINDOWS and LINUX get a path and any other value throws, so a constructed
				// object always has one of these two OS types and a path set.
				switch(m_enOSType)
				{
					case WINDOWS :
						// 35 = common application data folder
						sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);

						// Because the field is static, the most recent construction sets the path
						// seen by every instance. Both branches end in the same file name and
						// differ only in the base folder passed to getCommonAppSettingPath.
						m_sDevNotFoundHistSettingFilePath = objUtil.getCommonAppSettingPath(sCommEnvPath) + File.separator + "DeviceNotFoundHistory.xml";
						break;
					case LINUX :
						m_sDevNotFoundHistSettingFilePath = objUtil.getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH) + File.separator + "DeviceNotFoundHistory.xml";
						break;
					default :
						throw new Exception("This OS is not supported");
				}
			}
		}
		catch(Exception ex)
		{
			throw ex;
		}
	}

/**
* <b> Description </b>
* <p>
* It provides the error information that inside of DCA (DCA Daemon or DCA Library)
* </p>
* @return It returns an object of ErrorInfo.<br> If no error has occurred, it may return null.<br> It needs to check first whether the return 
* value is null or not.<br>
*/
public ErrorInfo getErrorInfo()
	{
		// Holds the error of the latest failing call. Successful calls never clear it, so an error
		// from an earlier failure can still be returned after a later success.
		return m_objErrorInfo;
	}

/**
* <b> Description </b>
* <p>
* It gets the information of device that not found.
* </p>
* @return It returns List of device information. <br> If an error occurs, it returns null. <br> It needs to check first whether the return value is null or not. <br> In this case you can check the error information by using getErrorInfo() method. <br>
* It checks the method that error occurs. <br>
* <UL>
* <LI> If the OS is not supported </LI>
* <LI> If the method could be failed to read the file </LI>
* <LI> If other Exception occur </LI>
* </UL> <br>
*/
	public List<DCADeviceInfo> getDeviceInfo()
	{
		DCAXMLNotFoundDeviceInfo objDCAXMLNotFoundDeviceInfo = null;
		DCANotFoundDeviceInfo objDCANotFoundDeviceInfo = null;
		DCANotFoundDeviceSetup objDCANotFoundDeviceSetup = null;

		try
		{
			// Each call builds a new reader and reads the file again, so the list reflects what is
			// in the file now, not a cached copy.
			synchronized(m_Lock)
			{
				switch(m_enOSType)
				{
					case WINDOWS :
						objDCAXMLNotFoundDeviceInfo = new DCAXMLNotFoundDeviceInfo(m_sDevNotFoundHistSettingFilePath);
			
						objDCANotFoundDeviceInfo = objDCAXMLNotFoundDeviceInfo.readFileData();
						// A null result means the reader failed, and its own ErrorInfo is copied
						// so the caller can see why through getErrorInfo.
						if(objDCANotFoundDeviceInfo == null)
						{
							m_objErrorInfo = objDCAXMLNotFoundDeviceInfo.getErrorInfo();
							return null;
						}
			
						objDCANotFoundDeviceSetup = objDCANotFoundDeviceInfo.getDCANotFoundDeviceList();
						// The list comes from the object just read, so changing it writes nothing
						// back to the file; it has to be passed to setDeviceInfo to be saved.
						return objDCANotFoundDeviceSetup.getDeviceInfoList();
					// Same steps as the Windows branch; only the path chosen in the constructor
					// differs.
					case LINUX :
						objDCAXMLNotFoundDeviceInfo = new DCAXMLNotFoundDeviceInfo(m_sDevNotFoundHistSettingFilePath);
			
						objDCANotFoundDeviceInfo = objDCAXMLNotFoundDeviceInfo.readFileData();
						if(objDCANotFoundDeviceInfo == null)
						{
							m_objErrorInfo = objDCAXMLNotFoundDeviceInfo.getErrorInfo();
							return null;
						}
						objDCANotFoundDeviceSetup = objDCANotFoundDeviceInfo.getDCANotFoundDeviceList();
						return objDCANotFoundDeviceSetup.getDeviceInfoList();
					default:
						m_objErrorInfo = new ErrorInfo(15355, "This OS is Not Supported...");
						break;
				}
			}
		}
		catch(Exception ex)
		{
			// Any exception, including a NullPointerException if the read object holds no device
			// list wrapper, ends here with a code distinct from the unsupported-OS one and a null
			// return.
			m_objErrorInfo = new ErrorInfo(15357, ex);
		}
		return null;
	}

/**
* <b> Description </b>
* <p>
* It sets the information of device that not found.
* </p>
* @param lstDCADeviceInfo	Device List that device not found. <br>
* @return True It means that setting successfully. <br> False If an error occurs. <br> It needs to check the return value first. <br>
* In this case you can check the error information by using getErrorInfo() method. <br>
* It checks the method that error occurs. <br>
* <UL>
* <LI> If the parameter is null </LI>
* <LI> If the OS is not supported </LI>
* <LI> If the method could be failed to write the file </LI>
* <LI> If other Exception occur </LI>
* </UL> <br>
*/
public boolean setDeviceInfo(List<DCADeviceInfo> lstDCADeviceInfo)
	{
		DCAXMLNotFoundDeviceInfo objDCAXMLNotFoundDeviceInfo = null;
		boolean bResult = false;

		try
		{
			synchronized(m_Lock)
			{
				// Null is rejected before the OS check, so a null list never reaches the writer,
				// while an empty list is passed on to it.
				if(lstDCADeviceInfo == null)
				{
					m_objErrorInfo = new ErrorInfo(15359, "Invalid Function Parameter...");
					return false;
				}

				switch(m_enOSType)
				{
					case WINDOWS :
						objDCAXMLNotFoundDeviceInfo = new DCAXMLNotFoundDeviceInfo(m_sDevNotFoundHistSettingFilePath);
			
						// The writer reports failure as false and keeps its own ErrorInfo, which
						// is copied here. On success m_objErrorInfo is left untouched.
						bResult = objDCAXMLNotFoundDeviceInfo.writeFileData(lstDCADeviceInfo);
						if(!bResult)
						{
							m_objErrorInfo = objDCAXMLNotFoundDeviceInfo.getErrorInfo();
						}
						return bResult;
					// Same steps as the Windows branch, using the Linux path set in the
					// constructor.
					case LINUX :
						objDCAXMLNotFoundDeviceInfo = new DCAXMLNotFoundDeviceInfo(m_sDevNotFoundHistSettingFilePath);
			
						bResult = objDCAXMLNotFoundDeviceInfo.writeFileData(lstDCADeviceInfo);
						if(!bResult)
						{
							m_objErrorInfo = objDCAXMLNotFoundDeviceInfo.getErrorInfo();
						}
						return bResult;
					default:
						m_objErrorInfo = new ErrorInfo(15356, "This OS is Not Supported...");
						break;
				}
			}
		}
		catch(Exception ex)
		{
			// Any exception from building the writer or writing ends here and the method returns
			// false.
			m_objErrorInfo = new ErrorInfo(15358, ex);
		}
		return false;
	}

/**
* <b> Description </b>
* <p>
* It deletes DeviceNotFoundHistory file.
* </p>
* @return True It means that deleting successfully or the file does not exist. <br> False If an error occurs. <br> It needs to check the return value first. <br>
* In this case you can check the error information by using getErrorInfo() method. <br>
* It checks the method that error occurs. <br>
* It can check RC code. <br>
* <UL>
* <LI> If a SecurityException occur </LI>
* <LI> If other Exception occur </LI>
* <LI> If could not success to delete DeviceNotFoundHistory.xml </LI>
* </UL> <br>
*/
	public boolean deleteDeviceInfoFile()
	{
		File objFile = null;

		try
		{
			synchronized(m_Lock)
			{
				objFile = new File(m_sDevNotFoundHistSettingFilePath);

				// A missing file counts as success, so calling this twice in a row returns true
				// both times.
				if(objFile.exists() == true)
				{
					// File.delete returns false instead of throwing when the file cannot be
					// removed, which is why this case records its own error code.
					if(!objFile.delete())
					{
						m_objErrorInfo = new ErrorInfo(17592,"Device Info File Delete Error");
						return false;
					}
				}
				return true;
			}
		}
		catch(SecurityException ex)
		{
			// SecurityException must be caught before Exception, because Java rejects a catch of a
			// subclass placed after its superclass. It arises when a security manager denies the
			// exists or delete check.
			m_objErrorInfo = new ErrorInfo(17593,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15733,ex);
		}
		return false;
	}

/**
* <b> Description </b>
* <p>
* It checks whether DeviceNotFoundHistory file exists.<br>
* </p>
* @return True		It means the file exists <br>
* 		 False	It means the file does not exist or an error occurred <br>
*/
	public boolean isDeviceInfoFileExist()
	{
		File objFile = null;
		boolean bFileExist = false;
		try
		{
			synchronized(m_Lock)
			{
				objFile = new File(m_sDevNotFoundHistSettingFilePath);
				// File.exists gives false both for a missing file and for one that cannot be
				// checked, and only an exception records an ErrorInfo.
				bFileExist = objFile.exists();
				return bFileExist;
			}
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15968, ex);
		}
		// Reached only after an exception, so false here can also mean the check itself failed.
		return false;
	}
}
