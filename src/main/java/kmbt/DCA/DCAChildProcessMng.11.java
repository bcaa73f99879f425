/*
 * Fills in default values for any application setting keys missing from the store behind
 * SQLite_AppSettingManager, then removes the logging keys from that store, and separately turns up
 * to three older Log4j XML config files into one Log4j2 config file. InitAppSetting reads the
 * stored map, collects only the absent keys with their defaults into a second map, and writes that
 * map in one call. migrateLog4jToLog4j2ConfigFile reads each old file that exists into its own map
 * and passes all three maps to createLog4j2ConfigFile. That method builds a DOM tree and writes
 * DCAServiceLog4j2Config.xml, after which the old files are deleted. Every method reports failure
 * by logging or printing a message and returning false.
 */
package kmbt.DCA;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Logging.EnLogSupportedDCAModules;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *
 * Public class for perform DCA manager module operations.
 */
public class DCAChildProcessMng implements Runnable
{
    /**
     * Adds defaults only for keys that are absent, so values already stored are never overwritten.
     * For example, if the stored map lacks only GATEWAYINFO_HTTP_PORT, the write-back map holds
     * just {GATEWAYINFO_HTTP_PORT: "80"}. Any exception is caught and logged, and the method
     * returns false.
     */
    private boolean InitAppSetting()
    {
        try
        {
            DCALogManager.Trace("DCA Manager Module\tInitAppSetting() method start.");
            
            // The one manager instance serves three purposes: the existence check, the read and
            // write of settings, and the field removal below. After a failed call, its
            // getErrorInfo supplies the error code and exception that get logged.
            SQLite_AppSettingManager objAppSettingMng = new SQLite_AppSettingManager();
            
            /*read out current application setting data*/
            HashMap<String,String> objHasMap =new HashMap<String, String>();
            // Stays null when the settings file does not exist, because it is only created inside
            // the existence branch.
            HashMap<String,String> objTempHasMap =null;
            // These two scratch variables are reused by every default below, so each block must
            // assign its own value before the put.
            Integer nValue = -1;
            String sValue ="";
            
            // Password defaults go through this adapter's marshal before they are stored, while
            // every other key is stored as plain text.
            PasswordAdapter objPassAdapter = new PasswordAdapter();
            
            /*check application setting data file exist or not*/
            if(objAppSettingMng.isFileExist())
            {
                /*application setting data exist*/
                objHasMap = objAppSettingMng.readAppSettingData();
                
                /*Initialize the variable*/
                objTempHasMap = new HashMap<String,String>();
                
                //check GATEWAYINFO_REMOTE_URL
                if(!objHasMap.containsKey("GATEWAYINFO_REMOTE_URL"))
                {
                    // This default applies only when the stored map has no GATEWAYINFO_REMOTE_URL
                    // key at all; an existing empty value is kept as it is.
                    sValue = "http://127.0.0.1/WebDAV/";
                    objTempHasMap.put("GATEWAYINFO_REMOTE_URL", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_REMOTE_URL: " + sValue);
                }
                
                //check GATEWAYINFO_REMOTE_USERID
                if(!objHasMap.containsKey("GATEWAYINFO_REMOTE_USERID"))
                {
                    sValue = "";
                    objTempHasMap.put("GATEWAYINFO_REMOTE_USERID", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_REMOTE_USERID: " + sValue);
                }
                
                //check GATEWAYINFO_REMOTE_PASSWORD
                if(!objHasMap.containsKey("GATEWAYINFO_REMOTE_PASSWORD"))
                {
                    sValue = "";
                    // The empty default password is stored in marshalled form, so code reading
                    // this key sees the same form as for a password saved later.
                    objTempHasMap.put("GATEWAYINFO_REMOTE_PASSWORD", objPassAdapter.marshal(sValue));
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_REMOTE_PASSWORD: " + sValue);
                } 

                //check GATEWAYINFO_INTERVAL
                if(!objHasMap.containsKey("GATEWAYINFO_INTERVAL"))
                {
                    // Numeric defaults are written with Integer.toString because the setting map
                    // holds only strings; 10 is stored as "10".
                    nValue = 10;
                    objTempHasMap.put("GATEWAYINFO_INTERVAL", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_INTERVAL: " + nValue.toString());
                } 
                
                //check GATEWAYINFO_CENTERID
                if(!objHasMap.containsKey("GATEWAYINFO_CENTERID"))
                {
                    sValue = "";
                    objTempHasMap.put("GATEWAYINFO_CENTERID", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_CENTERID: " + sValue);
                } 

                //check GATEWAYINFO_LOCAL_DIR
                if(!objHasMap.containsKey("GATEWAYINFO_LOCAL_DIR"))
                {
                    sValue = "";
                    objTempHasMap.put("GATEWAYINFO_LOCAL_DIR", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_LOCAL_DIR_URL: " + sValue);
                } 
                
                //check GATEWAYINFO_MFP_ACCOUNT
                if(!objHasMap.containsKey("GATEWAYINFO_MFP_ACCOUNT"))
                {
                    sValue = "";
                    objTempHasMap.put("GATEWAYINFO_MFP_ACCOUNT", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_MFP_ACCOUNT: " + sValue);
                } 

                //check GATEWAYINFO_MFP_PASSWORD
                if(!objHasMap.containsKey("GATEWAYINFO_MFP_PASSWORD"))
                {
                    sValue = "";
                    objTempHasMap.put("GATEWAYINFO_MFP_PASSWORD", objPassAdapter.marshal(sValue));
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_MFP_PASSWORD: " + sValue);
                } 
                
                //check GATEWAYINFO_ENABLE
                if(!objHasMap.containsKey("GATEWAYINFO_ENABLE"))
                {
                    // Gateway use stays off by default, with "0" stored for GATEWAYINFO_ENABLE.
                    nValue = 0;
                    objTempHasMap.put("GATEWAYINFO_ENABLE", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_ENABLE: " + nValue.toString());
                } 
                
                //check GATEWAYINFO_HTTP_PORT
                if(!objHasMap.containsKey("GATEWAYINFO_HTTP_PORT"))
                {
                    // The port defaults are 80 for HTTP here and 443 for HTTPS below, each stored
                    // as a decimal string.
                    nValue = 80;
                    objTempHasMap.put("GATEWAYINFO_HTTP_PORT", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_HTTP_PORT: " + nValue.toString());
                } 
                
                //check GATEWAYINFO_HTTPS_PORT
                if(!objHasMap.containsKey("GATEWAYINFO_HTTPS_PORT"))
                {
                    nValue = 443;
                    objTempHasMap.put("GATEWAYINFO_HTTPS_PORT", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAYINFO_HTTPS_PORT: " + nValue.toString());
                } 
                
                //check GATEWAY_CONNECTION_ERR_NOTIFY
                if(!objHasMap.containsKey("GATEWAY_CONNECTION_ERR_NOTIFY"))
                {
                    nValue = 0;
                    objTempHasMap.put("GATEWAY_CONNECTION_ERR_NOTIFY", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAY_CONNECTION_ERR_NOTIFY: " + nValue.toString());
                } 
                
                //check GATEWAY_CONNECTION_ERR_EMAIL_SUBJECT
                if(!objHasMap.containsKey("GATEWAY_CONNECTION_ERR_EMAIL_SUBJECT"))
                {
                    sValue = "";
                    objTempHasMap.put("GATEWAY_CONNECTION_ERR_EMAIL_SUBJECT", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-: GATEWAY_CONNECTION_ERR_NOTIFY: " + sValue);
                } 
                
                //check GATEWAY_CONNECTION_ERR_EMAIL_BODY
                if(!objHasMap.containsKey("GATEWAY_CONNECTION_ERR_EMAIL_BODY"))
                {
                    sValue = "";
                    objTempHasMap.put("GATEWAY_CONNECTION_ERR_EMAIL_BODY", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:GATEWAY_CONNECTION_ERR_EMAIL_BODY: " + sValue);
                } 
                
                //check ADAPTER_EMAIL_ADDRESS
                if(!objHasMap.containsKey("ADAPTER_EMAIL_ADDRESS"))
                {
                    sValue = "";
                    objTempHasMap.put("ADAPTER_EMAIL_ADDRESS", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:DCA_ADAPTER_EMAIL_ADDRESS: " + sValue);
                } 
                
                //check AUTO_CSRC_MNG_RESTORE
                if(!objHasMap.containsKey("AUTO_CSRC_MNG_RESTORE"))
                {
                    // AUTO_CSRC_MNG_RESTORE defaults to on ("1"), and its time below defaults to
                    // the text "03:00".
                    nValue = 1;
                    objTempHasMap.put("AUTO_CSRC_MNG_RESTORE", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:AUTO_CSRC_MNG_RESTORE: " + nValue.toString());
                } 
                
                //check AUTO_CSRC_MNG_RESTORE_TIME
                if(!objHasMap.containsKey("AUTO_CSRC_MNG_RESTORE_TIME"))
                {
                    sValue = "03:00";
                    objTempHasMap.put("AUTO_CSRC_MNG_RESTORE_TIME", sValue);
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:AUTO_CSRC_MNG_RESTORE_TIME: " + sValue);
                }
                
                //check THIRD_DEVICE_SUPPORT
                if(!objHasMap.containsKey("THIRD_DEVICE_SUPPORT"))
                {
                    // THIRD_DEVICE_SUPPORT and the two DEV_REG keys that follow all default to
                    // "0".
                    nValue = 0; 
                    objTempHasMap.put("THIRD_DEVICE_SUPPORT", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:THIRD_DEVICE_SUPPORT: " + sValue);
                }
                
                //Check the device register auto or none
                if(!objHasMap.containsKey("DEV_REG_AUTO"))
                {
                    nValue = 0; 
                    objTempHasMap.put("DEV_REG_AUTO", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:DEV_REG_AUTO: " + sValue);
                } 
                
                //check DEV_REG_AUTO_DEL
                if(!objHasMap.containsKey("DEV_REG_AUTO_DEL"))
                {
                    nValue = 0; 
                    objTempHasMap.put("DEV_REG_AUTO_DEL", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:DEV_REG_AUTO_DEL: " + sValue);
                }
                
                //check CSRC_COM_EMAIL_ATTACH_PSWD, stored encoded
                if(!objHasMap.containsKey("CSRC_COM_EMAIL_ATTACH_PSWD"))
                {
                    // The literal default is passed through marshal, like the other password keys,
                    // and the log line prints asterisks instead of the value.
                    objTempHasMap.put("CSRC_COM_EMAIL_ATTACH_PSWD", objPassAdapter.marshal("<ATTACH_PASSWORD>"));
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:CSRC_COM_EMAIL_ATTACH_PSWD: ****");
                }
                
                //check PROXY_REALM
                if(!objHasMap.containsKey("PROXY_REALM"))
                {
                    sValue = "";
                    objTempHasMap.put("PROXY_REALM", sValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:PROXY_REALM: " + sValue);
                }
                
                //check DEV_SEARCH_RESUME
                if(!objHasMap.containsKey("DEV_SEARCH_RESUME"))
                {
                    nValue = 1; 
                    objTempHasMap.put("DEV_SEARCH_RESUME", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:DEV_SEARCH_RESUME: " + nValue.toString());
                }
                
                //check DEV_SEARCH_MODE
                if(!objHasMap.containsKey("DEV_SEARCH_MODE"))
                {
                    nValue = 0; 
                    objTempHasMap.put("DEV_SEARCH_MODE", nValue.toString());
                    DCALogManager.Debug("DCA Manager Module\tInitAppSetting()-:DEV_SEARCH_MODE: " + nValue.toString());
                }
                
                //set application setting data
                if ((objTempHasMap.size() > 0) && !(objAppSettingMng.setAppSettingData(objTempHasMap)))
                {
                    // Reached only when at least one key was missing and the write failed; a map
                    // with nothing missing skips the write entirely and cannot fail here.
                    DCALogManager.Error("DCA Manager Module\tInitAppSetting()-setAppSettingData failed.",objAppSettingMng.getErrorInfo().getDetailErrorCode(),objAppSettingMng.getErrorInfo().getException());
                    return false;
                }
            }
            
            //remove unnecessary fields from "appsetting" table
            List<String> lstFields = new ArrayList<String>(); 
            // These three key names are the ones createLog4j2ConfigFile looks up in the maps read
            // from the Log4j files, so here they are removed from the application settings.
            lstFields.add("LOG_LEVEL");
            lstFields.add("LOG_MAX_FILE_SIZE");
            lstFields.add("LOG_MAX_BACKUP_INDEX");
            // The removal runs even when the settings file did not exist and no defaults were
            // written, because it sits outside the existence branch.
            if(!objAppSettingMng.removeUnnecessoryFieldsFromAppSetting(lstFields))
            {
                // A failed removal returns false even when the defaults above were already
                // written, so those writes are not undone.
                DCALogManager.Error("DCA Manager Module\tInitAppSetting()-removeUnnecessoryFieldsFromAppSetting failed.",objAppSettingMng.getErrorInfo().getDetailErrorCode(),objAppSettingMng.getErrorInfo().getException());
                return false;
            }
            // The end trace is logged only after both the default write-back and the removal
            // succeeded.
            DCALogManager.Trace("DCA Manager Module\tInitAppSetting() method end.");
        }
        catch(Exception ex)
        {
            // Every exception from the reads, the marshalling or the writes ends here and is
            // wrapped in an ErrorInfo with this fixed code, so the log gives no sign of which step
            // failed.
            ErrorInfo objErrorInfo = new ErrorInfo(15821, ex);
            DCALogManager.Error("DCA Manager Module\tInitAppSetting()-Exception occured ", objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
            return false;
        }
        
        // Returns true both after a full default pass and when the settings file was absent,
        // provided the field removal succeeded.
        return true;
    }
    
    /**
     * To migrate Log4j config files to Log4j2 config file
     * 
     */
    private boolean migrateLog4jToLog4j2ConfigFile()
    {
        // The three maps are declared outside the try so that the finally block can still pass
        // them on when reading failed partway; any map that was not filled stays empty.
        HashMap<String,String> dcaServiceLog4jConfigSetting = new HashMap<String, String>();
        HashMap<String,String> dpLog4jConfigSetting = new HashMap<String, String>();
        HashMap<String,String> fualtyCounterLog4jConfigSetting = new HashMap<String, String>();
        
        // Messages here go to System.out rather than DCALogManager, because the logging
        // configuration is the very thing being migrated.
        try
        {
            // Each old file is read only if it exists, so a missing file leaves its map empty and
            // its module falls back to defaults in createLog4j2ConfigFile.
            if(IsConfigFileExist("DCAServiceLog4jConfig.xml"))
            {
                //Get Log Setting Data
                DCALogManager.ReadLogSettingFromLog4JXML("DCAServiceLog4jConfig.xml", dcaServiceLog4jConfigSetting);    
            }
            
            if(IsConfigFileExist("DPLog4jConfig.xml"))
            {
                //Get Log Setting Data
                DCALogManager.ReadLogSettingFromLog4JXML("DPLog4jConfig.xml", dpLog4jConfigSetting);   
            }
            
            if(IsConfigFileExist("CounterLog4jConfig.xml"))
            {
                //Get Log Setting Data
                DCALogManager.ReadLogSettingFromLog4JXML("CounterLog4jConfig.xml", fualtyCounterLog4jConfigSetting);    
            }
            
            // Having no settings at all is not an error; the finally block still writes a Log4j2
            // file with every value taken from the defaults.
            if(dcaServiceLog4jConfigSetting.isEmpty() && dpLog4jConfigSetting.isEmpty() && fualtyCounterLog4jConfigSetting.isEmpty())
            {
                System.out.println("DCA Manager Module\tmigrateLog4jToLog4j2ConfigFile(): Log Settings are not present for migration.");
            }
        }
        catch(Exception ex)
        {
            // This returns false, but the finally block below still runs afterwards, so the Log4j2
            // file can still be created and the old files deleted.
            System.out.println("DCA Manager Module\tmigrateLog4jToLog4j2ConfigFile()-Exception occured" + "\tException Message: "+ex.getMessage());
            return false;
        }
        finally
        {
            //Create DCAServiceLog4j2Config.xml file
            if(!IsConfigFileExist("DCAServiceLog4j2Config.xml"))
            {
                // The new file is built only when it does not exist yet, so calling the method a
                // second time keeps a Log4j2 file that was already written. A false from here
                // replaces any return value already pending from the try or catch.
                if(!createLog4j2ConfigFile(dcaServiceLog4jConfigSetting, dpLog4jConfigSetting, fualtyCounterLog4jConfigSetting))
                {
                    return false;
                }
            }
            
            // The old files are deleted only after the new file is in place, either newly created
            // or already present, because a failed creation returns before reaching this point.
            if(IsConfigFileExist("DCAServiceLog4jConfig.xml"))
            {
                deleteLog4jConfigFile("DCAServiceLog4jConfig.xml");
            }
            
            if(IsConfigFileExist("DPLog4jConfig.xml"))
            {
               deleteLog4jConfigFile("DPLog4jConfig.xml");
            }
            
            if(IsConfigFileExist("CounterLog4jConfig.xml"))
            {
               deleteLog4jConfigFile("CounterLog4jConfig.xml");
            }
        }
        // Reached only when the try block finished without an exception and the finally block did
        // not return false.
        return true;
    }
    
    
    /**
     * Create DCA Service Log4j2 Config file
     * 
     */
    private boolean createLog4j2ConfigFile(HashMap<String,String> dcaServiceLog4jConfigSetting, HashMap<String,String> dpLog4jConfigSetting, HashMap<String,String> fualtyCounterLog4jConfigSetting)
    {
        try
        {
            // A null map is replaced by an empty one, so the containsKey lookups below fall
            // through to the default values instead of throwing.
            if(dcaServiceLog4jConfigSetting == null)
            {
                dcaServiceLog4jConfigSetting = new HashMap<String,String>();
            }
            
            if(dpLog4jConfigSetting == null)
            {
                dpLog4jConfigSetting = new HashMap<String,String>();
            }
            
            if(fualtyCounterLog4jConfigSetting == null)
            {
                fualtyCounterLog4jConfigSetting = new HashMap<String,String>();
            }
            
            // Points at whichever input map belongs to the module in the current loop pass; the
            // switch sets it before any lookup.
            HashMap<String,String> log4jConfigSettings = null;
            
            //Create New Config XML Document
            
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // The document is built in memory and written to disk in one transform at the end, so
            // a failure at any earlier step leaves no partial file.
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

            // root elements
            Document document  = docBuilder.newDocument();

            //1. Configuration 
            Element configuration = document.createElement("Configuration");
            // The result has the shape Configuration > (Appenders, Loggers). Each module adds one
            // RollingFile under Appenders and one Logger under Loggers, and Root is appended last.
            document.appendChild(configuration);
            // status sets the level of Log4j2's own internal messages, and monitorInterval makes
            // Log4j2 check the file for changes every 60 seconds.
            configuration.setAttribute("status","WARN");
            configuration.setAttribute("monitorInterval","60");
            
            //2. Appenders
            Element appenders = document.createElement("Appenders");
            configuration.appendChild(appenders);
            
            //3. Loggers
            Element loggers = document.createElement("Loggers");
            configuration.appendChild(loggers);
            
            // An EnumSet iterates in enum declaration order, not in the order given to of(), so
            // the order of appenders and loggers in the file follows EnLogSupportedDCAModules.
            EnumSet<EnLogSupportedDCAModules> log4jLogSupportedDCAModule = EnumSet.of(EnLogSupportedDCAModules.DCAChildProcess,EnLogSupportedDCAModules.DCADevicePluginDP,EnLogSupportedDCAModules.DCADevicePluginCounter);
            
            for (EnLogSupportedDCAModules en : log4jLogSupportedDCAModule)
            {
                // New elements are created on each pass, so every module gets its own appender,
                // logger and reference.
                Element rollingFile = document.createElement("RollingFile");
                Element logger = document.createElement("Logger");
                Element appenderRef = document.createElement("AppenderRef");
                
                // The switch picks the input map, the appender name, the log path property and the
                // logger name for each module. The logger's AppenderRef must name the same
                // appender the RollingFile declares.
                switch (en)
                {
                    case DCAChildProcess:
                        log4jConfigSettings = dcaServiceLog4jConfigSetting;
                        
                        //2.1. RollingFile 
                        rollingFile.setAttribute("name", "DCAChildProcessFileAppender");
                        // ${sys:ServiceLogFilepath} is resolved by Log4j2 from a Java system
                        // property when the configuration loads, so that property must be set
                        // before logging starts.
                        rollingFile.setAttribute("fileName", "${sys:ServiceLogFilepath}");
                        // The date and %i index in the pattern name each rolled file. For example,
                        // a second size-based roll on the same day gets index 2, and the .zip
                        // suffix makes Log4j2 compress the rolled file.
                        rollingFile.setAttribute("filePattern", "${sys:ServiceLogFilepath}.%d{yyyy-MM-dd}.%i.zip");
                        
                        //3.1. Logger
                        logger.setAttribute("name", "DCAChildProcessLogger");
                        
                        //3.1.1 Appender Ref
                        appenderRef.setAttribute("ref", "DCAChildProcessFileAppender");
                        
                        break;
                        
                    case DCADevicePluginDP:
                        log4jConfigSettings = dpLog4jConfigSetting;
                        
                        //2.3. RollingFile 
                        rollingFile.setAttribute("name", "DevicePluginFileAppender");
                        rollingFile.setAttribute("fileName", "${sys:DPLogFilepath}");
                        rollingFile.setAttribute("filePattern", "${sys:DPLogFilepath}.%d{yyyy-MM-dd}.%i.zip");
                        
                        //3.3. Logger
                        logger.setAttribute("name", "DevicePluginLogger");
                        
                        //3.3.1 Appender Ref
                        appenderRef.setAttribute("ref", "DevicePluginFileAppender");
                        break;
                        
                    case DCADevicePluginCounter:
                        log4jConfigSettings = fualtyCounterLog4jConfigSetting;
                        //2.2. RollingFile 
                        rollingFile.setAttribute("name", "FaultyCounterDataAppender");
                        rollingFile.setAttribute("fileName", "${sys:CounterLogFilepath}");
                        rollingFile.setAttribute("filePattern", "${sys:CounterLogFilepath}.%d{yyyy-MM-dd}.%i.zip");
                        
                        //3.2. Logger
                        logger.setAttribute("name", "FaultyCounterDataLogger");
                        
                        //3.2.1 Appender Ref
                        appenderRef.setAttribute("ref", "FaultyCounterDataAppender");
                        
                        break;
                        
                    default:
                        System.out.println("CreateLog4j2ConfigFile()- Invalid log4j2 config file");
                        return false;
                }
                
                // Everything from here to the end of the loop is shared by all three modules; only
                // the values taken from log4jConfigSettings differ.
                rollingFile.setAttribute("bufferedIO", "false");
                appenders.appendChild(rollingFile);
                
                //2.1.1 PatternLayout
                Element patternLayout = document.createElement("PatternLayout");
                rollingFile.appendChild(patternLayout);
                
                //2.1.1.1 Pattern
                Element pattern = document.createElement("Pattern");
                // The doubled backslashes put a literal backslash-t and backslash-n into the XML
                // text rather than real tab or newline characters, and the pattern layout reads
                // those escapes.
                pattern.appendChild(document.createTextNode("%p\\t%d{ISO8601}\\t%t\\t%m%n"));
                patternLayout.appendChild(pattern);
                
                //2.1.2 Policies
                Element policies = document.createElement("Policies");
                rollingFile.appendChild(policies);
                
                //2.1.2.1 SizeBasedTriggeringPolicy
                Element sizeBasedTriggeringPolicy = document.createElement("SizeBasedTriggeringPolicy");
                // The value is copied as it was read from the old Log4j file, without any check,
                // so its format must already be one the Log4j2 size attribute accepts.
                if (log4jConfigSettings.containsKey("LOG_MAX_FILE_SIZE"))
                {
                    sizeBasedTriggeringPolicy.setAttribute("size", log4jConfigSettings.get("LOG_MAX_FILE_SIZE"));
                }
                else
                {
                    // Without a stored size, each file rolls over once it reaches 70MB.
                    sizeBasedTriggeringPolicy.setAttribute("size", "70MB");
                }
                policies.appendChild(sizeBasedTriggeringPolicy);  
                
                //2.1.2.2 TimeBasedTriggeringPolicy
                Element timeBasedTriggeringPolicy = document.createElement("TimeBasedTriggeringPolicy");
                policies.appendChild(timeBasedTriggeringPolicy);   
                
                //2.1.3 DefaultRolloverStrategy
                Element defaultRolloverStrategy = document.createElement("DefaultRolloverStrategy");
                // The old backup-index setting becomes the rollover strategy's max, which limits
                // how many rolled files are kept for each date and index pattern.
                if (log4jConfigSettings.containsKey("LOG_MAX_BACKUP_INDEX"))
                {
                    defaultRolloverStrategy.setAttribute("max", log4jConfigSettings.get("LOG_MAX_BACKUP_INDEX"));
                }
                else
                {
                    // The default keeps 12 rolled files, and compression level 9 is always set no
                    // matter where max came from.
                    defaultRolloverStrategy.setAttribute("max", "12");
                }
                defaultRolloverStrategy.setAttribute("compressionLevel", "9");
                rollingFile.appendChild(defaultRolloverStrategy); 
                
                //3.x Logger
                if ((log4jConfigSettings.containsKey("LOG_LEVEL")))
                {
                    logger.setAttribute("level", log4jConfigSettings.get("LOG_LEVEL"));
                }
                else
                {
                    // The compareTo check against zero is true only for the same constant, so this
                    // picks the default level by module.
                    if (en.compareTo(EnLogSupportedDCAModules.DCAChildProcess) == 0)
                    {
                        // The service logger defaults to DEBUG and both device plugin loggers to
                        // TRACE; a stored LOG_LEVEL overrides either default.
                        logger.setAttribute("level", "DEBUG");
                    }
                    else if ((en.compareTo(EnLogSupportedDCAModules.DCADevicePluginDP) == 0) || (en.compareTo(EnLogSupportedDCAModules.DCADevicePluginCounter) == 0))
                    {
                        logger.setAttribute("level", "TRACE");
                    }
                }
                loggers.appendChild(logger);
                
                //3.x.1 Appender Ref
                logger.appendChild(appenderRef);   
            }
            //4. Root
            Element root = document.createElement("Root");
            // Root is set to ERROR, so any logger not named above only writes errors.
            root.setAttribute("level","ERROR");
            loggers.appendChild(root);   
            
            // write the content into xml file
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // The transformer has no stylesheet, so it copies the DOM to the output unchanged and
            // only the output properties below affect the formatting.
            Transformer transformer = transformerFactory.newTransformer();
             
            //set properties for Transformer
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // The XML declaration is kept, and the file is written with indentation.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            // This property key is read by the JDK's built-in transformer and sets the indent to
            // four spaces; plain INDENT alone does not set the width.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");

            DOMSource domSource = new DOMSource(document);
            // The relative file name resolves against the process working directory, which must be
            // the same directory that IsConfigFileExist checks in the caller.
            StreamResult streamResult = new StreamResult(new File("DCAServiceLog4j2Config.xml"));
            // This single write call is where an I/O failure surfaces; it is caught below and
            // reported by returning false.
            transformer.transform(domSource, streamResult);
            
            // The caller deletes the old Log4j files only after this returns true.
            return true;
        }
        catch(Exception ex)
        {
            // Any failure to build or write the document is printed and turned into false, so the
            // caller skips deleting the old files.
            System.out.println("DCA Manager Module\tCreateLog4j2ConfigFile()-Exception occured" + "\tException Message: "+ex.getMessage());
            return false;
        }
    }
}
