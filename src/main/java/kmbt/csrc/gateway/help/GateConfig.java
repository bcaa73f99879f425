/*
 * Loads gateway.properties from the working directory into the static fields of Parameters, and
 * builds full paths to the settings database and the SSL key file under a shared settings folder.
 * loadInitParameters is the only method that writes Parameters; the path getters only read
 * Parameters.fileSeparator. On Windows the base folder comes from WindowsEnvironment.getPath with
 * the common app-data code, elsewhere from /etc, and getCommonAppSettingPath appends the DEF_
 * folder names to it.
 */
package kmbt.csrc.gateway.help;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.sun.jna.Platform;

import kmbt.csrc.gateway.Parameters;
import kmbt.csrc.gateway.log.DCALogManager;

public class GateConfig {
    private static final String iniFile = "gateway.properties";
    
    public static final String DEF_KONICAMINOLTA							= "KONICA MINOLTA";
    public static final String DEF_CSRCDCA									= "CS Remote Care Data Collection Agent";
    public static final String DEF_SETTINGS									= "Settings";
    public static final String DEF_APPSETTING_DB							= "AppSetting.db";
    public static final String DEF_SSL_KEY_FILE_NAME						= "jssecacerts";
    // Base folder of the settings on Linux, the same one the agent uses there.
    private static final String LINUX_COMMON_ENV_PATH						= File.separator + "etc";
    
    /**
     * Wraps the path in Parameters.fileSeparator at both ends so that file names can be appended
     * directly; with "/" as the separator, "data/up" becomes "/data/up/", and "/data/up/" comes
     * back unchanged.
     */
    private String addSeperator(String path){
    	String value = path;
    	if (!value.startsWith(Parameters.fileSeparator)){
    		value = StringHelp.builderString(Parameters.fileSeparator,value).toString();
    	}
    	if (!value.endsWith(Parameters.fileSeparator)){
    		value = StringHelp.builderString(value,Parameters.fileSeparator).toString();
    	}
    	return value;
    }
    
    /**
     * Any key that is absent or unusable leaves the existing Parameters value in place. If the
     * file cannot be opened, the method logs this and returns without changing anything. A read
     * error from load is swallowed, and whatever keys prop already holds are still applied.
     */
    public void loadInitParameters(){
    	String value;
    	int interval;
    	Properties prop = new Properties();
		InputStream in;

		try {
			in = new BufferedInputStream(new FileInputStream(iniFile));
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			DCALogManager.Debug("GateConfig:loadInitParameters(): File not found : "+iniFile);
			return;
		}
		try {
			prop.load(in);
		} catch (IOException e) {
		} finally {
			try {
				// Closing in finally releases the file even when load throws.
				in.close();
			} catch (IOException e) {
			}
		}

		if (prop != null){
			value = prop.getProperty("configFile");
			if (value != null){
				Parameters.configFile = value;
			}
			DCALogManager.Debug("GateConfig:loadInitParameters(): Config File : "+value);
			
			value = prop.getProperty("sslKeystoreFile");
			if (value != null){
				Parameters.sslKeystoreFile = value;
			}
			DCALogManager.Debug("GateConfig:loadInitParameters(): SSL Keystore File : "+value);
			
			value = prop.getProperty("uploadFolder");
			if (value != null){
				Parameters.LocalUploadFolder = addSeperator(value);
			}
			DCALogManager.Debug("GateConfig:loadInitParameters(): Upload Folder : "+value);
			
			value = prop.getProperty("downloadFolder");
			if (value != null){
				Parameters.LocalDownloadFolder = addSeperator(value);
			}
			DCALogManager.Debug("GateConfig:loadInitParameters(): Download Folder : "+value);
			
			value = prop.getProperty("fileType");
			if (value != null){
				Parameters.fileType = value;
			}
			DCALogManager.Debug("GateConfig:loadInitParameters(): File Type : "+value);
			
			value = prop.getProperty("excludeFile");
			if (value != null){
				Parameters.excludeFile = value;
			}
			DCALogManager.Debug("GateConfig:loadInitParameters(): Exclude File : "+value);
			
			value = prop.getProperty("logFilePath");
			if (value != null){
				// A boolean key becomes true only for "true" in any letter case; any other text,
				// such as "yes" or "1", sets false instead of keeping the default.
				Parameters.LogFilePath = value.toLowerCase().equals("true");
			}
			DCALogManager.Debug("GateConfig:loadInitParameters(): Log File Path : "+value);
			
			value = prop.getProperty("interval");
			// interval is reset to 0 so that a missing value or non-numeric text, where parseInt
			// throws and the exception is ignored, fails the > 0 check; "0" and "-5" are ignored
			// in the same way. The raw text is what gets logged.
			interval=0;
			try{
				interval = Integer.parseInt(value);
			}catch (Exception e){
			}
			if (interval > 0 ){
				Parameters.interval = interval;
			}
			DCALogManager.Debug("GateConfig:loadInitParameters(): Interval : "+value);
			
			value = prop.getProperty("syncWithMultiThread");
			if (value != null){
				Parameters.SyncWithMultiThread = value.toLowerCase().equals("true");
			}
			DCALogManager.Debug("GateConfig:loadInitParameters(): Sync With Multi Thread : "+value);
			
			value = prop.getProperty("maxThreads");
			// The same variable and the same positive-only rule are reused for maxThreads.
			interval=0;
			try{
				interval = Integer.parseInt(value);
			}catch (Exception e){
			}
			if (interval > 0 ){
				Parameters.maxThreads = interval;
			}
			DCALogManager.Debug("GateConfig:loadInitParameters(): Max Threads : "+value);
			
			value = prop.getProperty("isEncrypted");
			if (value != null){
				Parameters.isEncrypted = value.toLowerCase().equals("true");
			}
			DCALogManager.Debug("GateConfig:loadInitParameters(): Is Encrypted : "+value);
		}
}
    
    /**
     * Yields <base>/<DEF_ folders>/AppSetting.db, where the base folder is chosen per platform.
     */
    public String GetAppSettingPath()
    {
    	String sCommEnvPath  = "";
    	String sSettingPath  = "";
     
    	sCommEnvPath = Platform.isWindows() ? WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA) : LINUX_COMMON_ENV_PATH;
    	
    	sSettingPath = getCommonAppSettingPath(sCommEnvPath) +Parameters.fileSeparator +DEF_APPSETTING_DB;   
      
    	return sSettingPath;
    	
    }
    
    public String GetSslKeyFilePath()
    {
    	String sCommEnvPath  = "";
    	String sSettingPath  = "";
     
    	sCommEnvPath = Platform.isWindows() ? WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA) : LINUX_COMMON_ENV_PATH;
    	// Same composition as GetAppSettingPath, ending in the keystore file name.
    	sSettingPath = getCommonAppSettingPath(sCommEnvPath) +Parameters.fileSeparator +DEF_SSL_KEY_FILE_NAME;
      
    	return sSettingPath;
    	
    }
    
    /**
     * Joins sEnvPath and the three DEF_ folder names with File.separator; on Linux "/etc" gives
     * "/etc/" + DEF_KONICAMINOLTA + "/" + DEF_CSRCDCA + "/Settings".
     */
    public String getCommonAppSettingPath(String sEnvPath)
    {
    	try{
    		String sFilePath  = "";
    		sFilePath = sEnvPath +File.separator +DEF_KONICAMINOLTA +File.separator +DEF_CSRCDCA +File.separator +DEF_SETTINGS;
    		return  sFilePath;
    	}catch(Exception e){
    		return "";
    	}
    	
    }
   
}
