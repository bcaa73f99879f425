/*
 * Resolves the OS-specific location of ProductsPluginVersion.xml once, at construction. Writing
 * and deleting that file are then delegated to a fresh ProductsPluginVersionXmlSetting on each
 * call. The path is a static field, so every instance shares the value set by the most recently
 * constructed one. Each operation returns a boolean, and on false it leaves the reason in an
 * ErrorInfo that getErrorInfo returns.
 */
package kmbt.DCA.File.ProductsPluginVersion;

import java.io.File;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Utility.WindowsEnvironment;

public class ProductsPluginVersionSetting
{

	private static String m_sProductsPluginVersionFilepath;
	private EnOSType m_enOSType;
	private ErrorInfo m_objErrorInfo;

	public ProductsPluginVersionSetting() throws Exception
	{
		// Any failure, including an unsupported OS, is recorded in m_objErrorInfo and then
		// rethrown, so construction fails rather than leaving an object without a resolved path.
		try
		{

			DCAUtility objUtil = null;
			m_enOSType = EnOSType.NOTSUPPORTED;
			String sCommEnvPath = "";

			objUtil = new DCAUtility();
			m_enOSType = objUtil.getOSType();

			switch (m_enOSType)
			{
				case WINDOWS:
					// 35: CSIDL_COMMON_APPDATA
					sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
					// The common application data folder is passed through
					// getCommonAppSettingPath, and the file name is appended with the platform
					// separator.
					m_sProductsPluginVersionFilepath = objUtil.getCommonAppSettingPath(sCommEnvPath) + File.separator + "ProductsPluginVersion.xml";
					break;
				case LINUX:
					// Linux uses the fixed DEF_LINUX_COMMON_ENV_PATH instead of querying the
					// environment.
					m_sProductsPluginVersionFilepath = objUtil.getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH) + File.separator + "ProductsPluginVersion.xml";
					break;
				default:
					throw new Exception("This OS is not supported");
			}
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18493,
					ex);
			throw ex;
		}
	}

	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}

	public boolean writeProductsPluginVersion(String sVersion)
	{
		ProductsPluginVersionXmlSetting objProductsPluginVersionXmlSetting = null;

		boolean bRet = false;

		try
		{
			switch (m_enOSType)
			{
				case WINDOWS:
					objProductsPluginVersionXmlSetting = new ProductsPluginVersionXmlSetting(m_sProductsPluginVersionFilepath);
					
					bRet =objProductsPluginVersionXmlSetting.writeProductsPluginVersion(sVersion);
					// On failure the helper's ErrorInfo is copied here, so callers of this object
					// see the underlying cause.
					if(!bRet)
					{
						m_objErrorInfo = objProductsPluginVersionXmlSetting.getErrorInfo();
						return false;
					}
					
					return true;
				case LINUX:
					objProductsPluginVersionXmlSetting = new ProductsPluginVersionXmlSetting(m_sProductsPluginVersionFilepath);
					
					bRet =objProductsPluginVersionXmlSetting.writeProductsPluginVersion(sVersion);
					if(!bRet)
					{
						m_objErrorInfo = objProductsPluginVersionXmlSetting.getErrorInfo();
						return false;
					}
					
					return true;
				default:
					m_objErrorInfo = new ErrorInfo(18494,	"This OS is Not Supported...");
					break;
			}
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18495, ex);
		}

		return false;
	}
	
	public boolean deleteProductPluginFile()
	{
		ProductsPluginVersionXmlSetting objProductsPluginVersionXmlSetting = null;

		boolean bResult = false;

		try
		{
			// Unlike writing, deletion does not check the OS type; it relies on the path fixed by
			// the constructor.
			objProductsPluginVersionXmlSetting = new ProductsPluginVersionXmlSetting(m_sProductsPluginVersionFilepath);

			bResult = objProductsPluginVersionXmlSetting.deleteProductPluginFile();

			if (!bResult)
			{
				m_objErrorInfo = objProductsPluginVersionXmlSetting.getErrorInfo();
			}

			return bResult;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15202,
					ex);
			return false; 
		}
	}

}
