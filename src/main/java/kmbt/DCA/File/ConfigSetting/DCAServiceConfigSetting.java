/*
 * Builds the path of DCAServiceConfig.xml beside the jar when constructed, then loads that file
 * into a DCAServiceConfigSetup. Whenever loading yields nothing or throws, it falls back to a
 * setup holding only the built-in defaults.
 */
package kmbt.DCA.File.ConfigSetting;

import java.io.File;

import kmbt.DCA.Common.DCAUtility;

public class DCAServiceConfigSetting
{
	

	public DCAServiceConfigSetting()
	{
		DCAUtility objUtil = null;
		String sJarPath = "";
		
		try{
			
			objUtil = new DCAUtility();
			
			sJarPath = objUtil.getJarLocation();
			
			if(sJarPath == null || sJarPath.isEmpty())
			{
				return;
			}
			
			// The path is static, so every instance sees the last one computed. An empty jar
			// location or a failed lookup leaves the previous value, or null on first use, in
			// place.
			m_sConfigSettingFilePath = sJarPath + File.separator + "DCAServiceConfig.xml";
		}
		catch(Exception ex)
		{
			return;
		}
	}
	
	
	public DCAServiceConfigSetup getConfigSetting()
	{
		DCAServiceXmlConfigSetting objDCAServiceXmlConfigSetting = null;
		DCAServiceConfigSetup objDCAServiceConfigSetup = null;
		
		try{
			objDCAServiceXmlConfigSetting = new DCAServiceXmlConfigSetting();
			
			objDCAServiceConfigSetup = objDCAServiceXmlConfigSetting.getConfigSetting(m_sConfigSettingFilePath);
			
			if(objDCAServiceConfigSetup == null)
			{
				objDCAServiceConfigSetup = new DCAServiceConfigSetup();
			}
			
			return objDCAServiceConfigSetup;
		}
		catch(Exception ex)
		{
			objDCAServiceConfigSetup = new DCAServiceConfigSetup();
			
			return objDCAServiceConfigSetup;
		}
	}
	
	
	private static String m_sConfigSettingFilePath;
	
}
