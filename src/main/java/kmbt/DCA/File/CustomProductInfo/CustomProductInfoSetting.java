/*
 * Works out where the custom product-info XML file is and loads it when asked. The constructor
 * asks DCAUtility for the OS type. On Windows it builds the file path under the DCA program-files
 * folder; Linux resolves no path, and any other OS makes the constructor throw. getData passes the
 * stored path to CustomProductInfoXmlSetting and returns what it reads. It returns null on Linux
 * or on any failure, so callers must handle null.
 */
package kmbt.DCA.File.CustomProductInfo;

import java.io.File;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Utility.WindowsEnvironment;

//****************************************************************************
/**
 * The class of Customize default setting values

*/
//****************************************************************************
public class CustomProductInfoSetting {
	/**
	 * Static, so every instance shares the last path that was resolved. A Linux instance leaves it
	 * unchanged, which means it is still null if no Windows instance was ever built.
	 */
	private static String m_sCustomProductInfoFilePath;
	private ErrorInfo m_objErrorInfo;
	private EnOSType m_enOSType;

	//****************************************************************************
	/**
	 * Constructor

	*/
	//****************************************************************************
	public CustomProductInfoSetting() throws Exception {
		try {
			DCAUtility objUtil = null;
			m_enOSType = EnOSType.NOTSUPPORTED;
			String sCommEnvPath = "";

			objUtil = new DCAUtility();
			m_enOSType = objUtil.getOSType();
			switch (m_enOSType) {
			case WINDOWS:
				sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_PROGRAM_FILE);
				// The result is the program-files path, then CustomProductInfo, then
				// CustomProductInfo.xml, joined with the platform separator.
				m_sCustomProductInfoFilePath = objUtil.getDCAProgramFilesPath(sCommEnvPath) + File.separator + "CustomProductInfo" + File.separator + "CustomProductInfo.xml";
				break;
			case LINUX:
				break;
			default:
				throw new Exception("This OS is not supported");
			}
		}
		catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(16391, ex);
			throw ex;
		}
	}

	//****************************************************************************
	/**
	 * The method is getter of error information
	 * @return error information
	*/
	//****************************************************************************
	public ErrorInfo getErrorInfo() {
		return m_objErrorInfo;
	}

	//****************************************************************************
	/**
	 * The method is getter of data information
	 * @return Product Infromation data
	*/
	//****************************************************************************
	public CustomProductInfo getData() {
		CustomProductInfoXmlSetting objCustomProductInfoXmlSetting = null;

		try {
			// Any exception from building the reader or reading the file is swallowed here, and
			// the caller sees only null.
			objCustomProductInfoXmlSetting = new CustomProductInfoXmlSetting(m_sCustomProductInfoFilePath);
			switch (m_enOSType) {
			case WINDOWS:
				return objCustomProductInfoXmlSetting.readFileData();
			default:
				return null;
			}

		} catch (Exception e) {
			return null;
		}
	}
}
