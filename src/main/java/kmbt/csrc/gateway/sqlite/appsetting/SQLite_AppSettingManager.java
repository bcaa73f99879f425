/*
 * Loads the gateway's settings from an APP_SETTING key/value table in a SQLite database and turns
 * them into a GatewayServerConfig with remote-server, proxy and MFP login parts. The constructor
 * records the database path from Parameters.configFile. getGatewayConfigInfo then reloads every
 * row into a shared map through readAppSettingData, and getGatewayInfo reads that map key by key.
 * All state is static, so every instance shares the path and the last loaded map. getGatewayInfo
 * depends on the map having been loaded first, and the database read is serialised by a static
 * lock.
 */
package kmbt.csrc.gateway.sqlite.appsetting;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.regex.Pattern;

import kmbt.csrc.gateway.Parameters;
import kmbt.csrc.gateway.log.DCALogManager;
import kmbt.csrc.gateway.sqlite.DCASQLiteUtility;
import kmbt.csrc.gateway.xmlmap.EnAuthentication;
import kmbt.csrc.gateway.xmlmap.GatewayServerConfig;
import kmbt.csrc.gateway.xmlmap.MfpInfo;
import kmbt.csrc.gateway.xmlmap.ProxyParams;
import kmbt.csrc.gateway.xmlmap.RemoteServer;

public class SQLite_AppSettingManager {

    /**
     * Matched with find, so it is true only when the SQLException message starts with the literal
     * text "[SQLITE_BUSY]"; that is the one failure readAppSettingData retries.
     */
    protected final static Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
    /**
     * Static and overwritten by every constructor call, so all instances read whichever path was
     * stored last.
     */
    private static String m_sAppSettingPath;
    /**
     * Volatile so that a map assigned by one thread is visible to others; each reload replaces the
     * whole map with a freshly built one rather than editing the old one.
     */
    private volatile static HashMap<String, String> m_hmAppSettingInfo;
    /**
     * Held by getGatewayConfigInfo across the reload and the mapping of the loaded values into a
     * config, and by the database read in readAppSettingData.
     */
    private static final Object m_Lock = new Object();

    public SQLite_AppSettingManager() throws Exception {
        // Retrieve from configuration parameter
        try {
            // Parameters.configFile is used directly as the SQLite database path handed to
            // getSQliteConnection.
            m_sAppSettingPath = Parameters.configFile;
        } catch (Exception ex) {
            DCALogManager.Error("20018:Exception occured!", 20018, ex);
        }
    }

    /**
     * Returns a fully built config, or null when the database read fails, when any value cannot be
     * parsed, or when anything else throws; callers get no exception and must check for null.
     */
    public GatewayServerConfig getGatewayConfigInfo() {
        synchronized (m_Lock) {
            GatewayServerConfig objConfig = null;
            try {
                // Load all configuration information
                m_hmAppSettingInfo = readAppSettingData();
                // Return if fail to retrieve data
                if (m_hmAppSettingInfo == null) {
                    return null;
                }
                // Get gateway information from HashMap and return
                objConfig = new GatewayServerConfig();
                // getGatewayInfo catches and logs its own exceptions (code 20017) and returns null, so
                // a bad value such as a non-numeric interval surfaces here as a null result.
                objConfig = getGatewayInfo();
                if (objConfig != null) {
                    return objConfig;
                }
            } catch (Exception ex) {
                return null;
            }
            return null;
        }
    }

    /**
     * Missing text keys become empty strings, and the flags and proxy numbers have defaults, but
     * GATEWAYINFO_INTERVAL has no fallback: if it is missing or not a number, the whole build
     * fails and null is returned.
     */
    private GatewayServerConfig getGatewayInfo() {
        try {
            // Get app_setting information
            String sValue = null;
            Integer nValue = -1;
            GatewayServerConfig objConfig = new GatewayServerConfig();
            // Get is encryption flag marker
            boolean bIsPasswordEncryption = false;

            // Get is encryption Flag
            if (m_hmAppSettingInfo.containsKey("GATEWAYINFO_PASSWORD_ISENCRYPTED")) {
                sValue = m_hmAppSettingInfo.get("GATEWAYINFO_PASSWORD_ISENCRYPTED");
                if (sValue != null && !sValue.isEmpty()) {
                    // Any positive number counts as true, so "1" or "2" enables encryption and "0"
                    // disables it, while a missing or empty value defaults to true; a non-numeric
                    // value such as "yes" throws and makes the whole method return null.
                    nValue = Integer.parseInt(sValue);
                } else {
                    // Set default value for isEncryption is true
                    nValue = 1;
                }
            } else {
                // Set default value for isEncryption is true
                nValue = 1;
            }

            // Set flag value of isencryption
            bIsPasswordEncryption = nValue > 0;
            objConfig.setIsencryption(bIsPasswordEncryption);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_PASSWORD_ISENCRYPTED : " + bIsPasswordEncryption);

            // Get local directory
            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_LOCAL_DIR");
            if (sValue == null) {
                sValue = "";
            }
            objConfig.setLocalDir(sValue);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_LOCAL_DIR : " + sValue);

            // Get interval time
            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_INTERVAL");
            // Integer.parseInt(null) throws NumberFormatException, so an absent
            // GATEWAYINFO_INTERVAL row aborts the build just like a non-numeric one.
            nValue = Integer.parseInt(sValue);
            objConfig.setInterval(nValue);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_INTERVAL : " + nValue.toString());

            // Get center identify
            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_CENTERID");
            if (sValue == null) {
                sValue = "";
            }
            objConfig.setCenterid(sValue);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_CENTERID : " + sValue);

            // Get destinate server information/ remote server
            RemoteServer objRemoteServer = objConfig.getRemote();
            // Get remote URL
            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_REMOTE_URL");
            if (sValue == null) {
                sValue = "";
            }
            objRemoteServer.setUrl(sValue);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_REMOTE_URL : " + sValue);

            // Get username
            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_REMOTE_USERID");
            if (sValue == null) {
                sValue = "";
            }
            objRemoteServer.setUsername(sValue);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_REMOTE_USERID : " + sValue);

            // Get password
            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_REMOTE_PASSWORD");
            if (sValue == null) {
                sValue = "";
            }
            objRemoteServer.setPassword(sValue);
            // The password itself is never written to the debug log; only a mask is logged.
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_REMOTE_PASSWORD : ********");
            objConfig.setRemote(objRemoteServer);

            // Get Is Proxy setup flag
            boolean bIsProxy = false;
            sValue = m_hmAppSettingInfo.get("PROXY_SETTING");
            if (sValue != null && !sValue.isEmpty()) {
                // Unlike the encryption flag, this defaults to off: missing or empty means no
                // proxy, while a non-numeric value still throws and aborts the build.
                nValue = Integer.parseInt(sValue);
            } else {
                // Default: proxy not set
                nValue = 0;
            }
            bIsProxy = nValue > 0;
            // This boolean overload of setProxy records only whether a proxy is used; the proxy
            // details go in later through the ProxyParams overload.
            objConfig.setProxy(bIsProxy);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_IS_PROXY_SETUP : " + bIsProxy);

            // Get proxy information
            ProxyParams objProxyParams = new ProxyParams();
            // Get proxy address (IP)
            sValue = m_hmAppSettingInfo.get("PROXY_ADDR");
            if (sValue == null) {
                sValue = "";
            }
            objProxyParams.setIp(sValue);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_PROXY_ADDRESS : " + sValue);

            // Get proxy port
            sValue = m_hmAppSettingInfo.get("PROXY_PORT_NO");
            try {
                // Missing or non-numeric ports fall back to 0 rather than failing, so "8080" gives
                // 8080 and "abc" or an absent row gives 0.
                nValue = Integer.parseInt(sValue);
            } catch (Exception e) {
                nValue = 0;
            }
            objProxyParams.setPort(nValue);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_PROXY_PORT : " + nValue.toString());

            // Get username
            sValue = m_hmAppSettingInfo.get("PROXY_USER_ID");
            if (sValue == null) {
                sValue = "";
            }
            objProxyParams.setUsername(sValue);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_PROXY_USERID : " + sValue);

            // Get password
            sValue = m_hmAppSettingInfo.get("PROXY_PASSWORD");
            if (sValue == null) {
                sValue = "";
            }
            objProxyParams.setPassword(sValue);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_PROXY_PASSWORD : ********");

            // Get Authentication method
            sValue = m_hmAppSettingInfo.get("PROXY_AUTH_METHOD");
            try {
                // Both a missing row and unparsable text land in the catch, which substitutes 0
                // and logs a warning instead of failing the build.
                nValue = Integer.parseInt(sValue);
            } catch (Exception e) {
                // Fall back to anonymous if nothing usable is configured
                nValue = 0;
                DCALogManager.Warn("SQLite_AppSettingManager:getGatewayInfo(): Failed to get GATEWAYINFO_PROXY_AUTH_METHOD, acquired as Anonymous(0).");
            }
            // Converts the stored number, or the 0 fallback, into the authentication enum, and its
            // name is what gets logged.
            EnAuthentication enProxyAuthentication = EnAuthentication.valueOf(nValue);
            objProxyParams.setAuthType(enProxyAuthentication);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_PROXY_AUTH_METHOD : " + enProxyAuthentication.getName());

            // Get Realm
            sValue = m_hmAppSettingInfo.get("PROXY_REALM");
            if (sValue == null) {
                sValue = "";
                // An absent realm is only warned about; the empty string is still accepted and
                // stored.
                DCALogManager.Warn("SQLite_AppSettingManager:getGatewayInfo(): Failed to get GATEWAYINFO_PROXY_REALM, acquired as empty.");
            }
            objProxyParams.setRealM(sValue);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_PROXY_REALM : " + sValue);

            // Get Domain
            sValue = m_hmAppSettingInfo.get("PROXY_DOMAIN");
            if (sValue == null) {
                sValue = "";
                // As with the realm, a missing domain produces a warning and an empty value, not a
                // failure.
                DCALogManager.Warn("SQLite_AppSettingManager:getGatewayInfo(): Failed to get GATEWAYINFO_PROXY_DOMAIN, acquired as empty.");
            }
            objProxyParams.setDomain(sValue);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_PROXY_DOMAIN : " + sValue);

            objConfig.setProxy(objProxyParams);

            // Get MFP login info
            MfpInfo objMFPInfo = new MfpInfo();

            // Get MFP login account
            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_MFP_ACCOUNT");
            if (sValue == null) {
                sValue = "";
            }
            objMFPInfo.setMfpaccont(sValue);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_MFP_ACCOUNT : " + sValue);

            // Get MFP login password
            sValue = m_hmAppSettingInfo.get("GATEWAYINFO_MFP_PASSWORD");
            if (sValue == null) {
                sValue = "";
            }
            objMFPInfo.setMfppassword(sValue);
            DCALogManager.Debug("SQLite_AppSettingManager:getGatewayInfo(): GATEWAYINFO_MFP_PASSWORD : ********");

            objConfig.setMfpinfo(objMFPInfo);

            return objConfig;

        } catch (Exception ex) {
            DCALogManager.Error("20017:Exception occured!", 20017, ex);
        }
        return null;
    }

    /**
     * Returns a new map of all KEY/VALUE rows, or null when the connection, table creation, query
     * text or result set is unavailable, or when a non-SQL exception occurs. A SQLException that
     * is not retried also makes it return null.
     */
    private HashMap<String, String> readAppSettingData() {
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sQuery = "";
            SQLite_APPSETTING objSQliteCreator = null;
            // appSettingInfo is rebuilt on each reload
            HashMap<String, String> hmAppSettingInfo = null;
            try {
                objSQliteCreator = new SQLite_APPSETTING();
                hmAppSettingInfo = new HashMap<String, String>();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                // The counter starts at 1; the first busy error raises it to 2 and retries, and a
                // second busy error fails the check, so there are at most two attempts.
                int nRetryCount = 1;
                // Retry once when the database is busy
                for (;;) {
                    try {
                        // Connecting to sqlite database
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sAppSettingPath);
                        if (objConnect == null) {
                            return null;
                        }
                        // If table does not exist create APP_SETTING table
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "APP_SETTING")) {
                            sQuery = objSQliteCreator.createAppSettingTableQurey();
                            if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
                                return null;
                            }
                        }
                        sQuery = objSQliteCreator.getAppSettingInfoQuery();
                        if (sQuery == null) {
                            return null;
                        }
                        objStmt = objConnect.createStatement();
                        objResultSet = objStmt.executeQuery(sQuery);
                        if (objResultSet == null) {
                            DCALogManager.Error("20014:Invalid result after query execution!", 20014);
                            return null;
                        }
                        // Rows are stored with put, so if two rows share a key the later one wins.
                        // A null KEY, or a null VALUE on the remote-URL row, throws
                        // NullPointerException, which skips the SQLException retry and returns
                        // null from the outer catch.
                        while (objResultSet.next()) {
                            String sKey = objResultSet.getString("KEY");
                            String sValue = objResultSet.getString("VALUE");
                            // Append suffix "/" to the gateway remote url if it is missing
                            if (sKey.equals("GATEWAYINFO_REMOTE_URL") && !sValue.endsWith("/")) {
                                sValue = sValue.concat("/");
                            }
                            hmAppSettingInfo.put(sKey, sValue);
                        }
                        objStmt.close();
                        // These references are cleared once they are closed, so the finally block
                        // does not close or commit them a second time.
                        objStmt = null;
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException ex) {
                        DCALogManager.Error("20015:SQlite exception occured!", 20015, ex);
                        // Only a busy error on the first attempt is retried; every other
                        // SQLException, or a second busy error, makes the method return null.
                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                            if (objStmt != null) {
                                objStmt.close();
                                objStmt = null;
                            }
                            if (objConnect != null) {
                                // The failed attempt's work is rolled back and its connection
                                // closed before the retry opens a new connection on the next pass.
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            nRetryCount++;
                            // Waits 100 ms before retrying; an interruption here escapes to the
                            // outer catch, which makes the method return null.
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            continue;
                        }
                        return null;
                    }
                    // Reached only after a successful read, so it ends the loop.
                    break;
                }
            } catch (Exception ex) {
                DCALogManager.Error("20016:Exception occured!", 20016, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                    }
                } catch (SQLException ex2) {
                    return null;
                }
                return null;
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                    } catch (SQLException ex) {
                    }
                }
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                    } catch (SQLException ex) {
                    }
                    try {
                        objConnect.close();
                    } catch (SQLException ex) {
                    }
                }
            }
            // The caller receives this freshly built map; getGatewayConfigInfo publishes it as the
            // shared static map.
            return hmAppSettingInfo;
        }
    }
}
