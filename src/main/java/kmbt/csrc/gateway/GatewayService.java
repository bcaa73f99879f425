/*
 * Start of the file-sync gateway, a program of its own beside the agent. It loads the log
 * configuration and gateway.properties (from the working folder), finds the settings database and
 * trust store, and then runs one DirSync pass at once and one every interval (minutes, as the
 * agent writes GATEWAYINFO_INTERVAL). The settings are read anew before each pass, so changes made
 * by the agent apply from the next pass on.
 */
package kmbt.csrc.gateway;

import java.io.File;
import java.net.ProxySelector;

import kmbt.csrc.gateway.filesync.DirSync;
import kmbt.csrc.gateway.help.CipherManager;
import kmbt.csrc.gateway.help.GateConfig;
import kmbt.csrc.gateway.log.DCALogManager;
import kmbt.csrc.gateway.proxy.CsrcProxy;
import kmbt.csrc.gateway.proxy.CsrcProxySelector;
import kmbt.csrc.gateway.sqlite.appsetting.SQLite_AppSettingManager;
import kmbt.csrc.gateway.xmlmap.GatewayServerConfig;

public class GatewayService {

	/** The JVM's own selector, put back when the settings turn the proxy off. */
	private static final ProxySelector m_objDirectSelector = ProxySelector.getDefault();

	public static void main(String[] args) {
		DCALogManager.configure(Parameters.LOG4J2_CONFIG_FILENAME);
		GateConfig objGateConfig = new GateConfig();
		objGateConfig.loadInitParameters();
		if (Parameters.configFile.isEmpty()) {
			Parameters.configFile = objGateConfig.GetAppSettingPath();
		}
		String sTrustStore = Parameters.sslKeystoreFile.isEmpty() ? objGateConfig.GetSslKeyFilePath() : Parameters.sslKeystoreFile;
		if (new File(sTrustStore).isFile()) {
			System.setProperty("javax.net.ssl.trustStore", sTrustStore);
		}
		DCALogManager.Info("Gateway started with settings " + Parameters.configFile);
		for (;;) {
			GatewayServerConfig objConfig = syncOnce();
			int nInterval = (objConfig == null) ? Parameters.interval : objConfig.getInterval();
			try {
				Thread.sleep(nInterval * 60000L);
			} catch (InterruptedException ex) {
				return;
			}
		}
	}

	/**
	 * One pass: reads the settings, decrypts the stored passwords, sets the proxy up when the
	 * settings ask for one, and runs DirSync. Returns the settings used, or null when they could
	 * not be read or decrypted (the pass is then skipped).
	 */
	public static GatewayServerConfig syncOnce() {
		GatewayServerConfig objConfig;
		try {
			objConfig = new SQLite_AppSettingManager().getGatewayConfigInfo();
		} catch (Exception ex) {
			objConfig = null;
		}
		if (objConfig == null) {
			DCALogManager.Error("20068:Gateway settings could not be read from " + Parameters.configFile, 20068);
			return null;
		}
		if (objConfig.isIsencryption() && Parameters.isEncrypted) {
			String sRemote = decrypt(objConfig.getRemote().getPassword());
			String sProxy = decrypt(objConfig.getProxy().getPassword());
			if (sRemote == null || sProxy == null) {
				DCALogManager.Error("20069:Stored gateway passwords could not be decrypted.", 20069);
				return null;
			}
			objConfig.getRemote().setPassword(sRemote);
			objConfig.getProxy().setPassword(sProxy);
		}
		if (objConfig.isProxy()) {
			ProxySelector.setDefault(new CsrcProxySelector(objConfig.getProxy()));
			new CsrcProxy(objConfig.getProxy()).initProxy();
		} else {
			ProxySelector.setDefault(m_objDirectSelector);
		}
		GatewayContext objContext = new GatewayContext(objConfig);
		try {
			new DirSync(objContext).run();
		} finally {
			try {
				objContext.getSardine().shutdown();
			} catch (Exception ex) {
				// the pass is over; a failed close changes nothing for the next one
			}
		}
		return objConfig;
	}

	/** An empty password stays empty; else null when it cannot be decrypted. */
	private static String decrypt(String sStored) {
		return (sStored == null || sStored.isEmpty()) ? "" : new CipherManager().Decrypt(sStored);
	}
}
