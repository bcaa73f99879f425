/*
 * What one sync pass works with: the gateway settings, the WebDAV client logged in as the remote
 * user, and the three roots built from the settings (remote URL, remote center folder, local
 * center folder).
 */
package kmbt.csrc.gateway;

import kmbt.csrc.gateway.help.StringHelp;
import kmbt.csrc.gateway.xmlmap.GatewayServerConfig;

import org.acty.webdav.Sardine;

public class GatewayContext {

	private GatewayServerConfig config;
	private Sardine sardine;
	private String remoteUrl;
	private String remoteRootDir;
	private String centerIDFolder;

	/**
	 * The remote URL is expected to end with "/" (the settings reader appends it), and the local
	 * directory with a file separator.
	 */
	public GatewayContext(GatewayServerConfig config) {
		this.config = config;
		sardine = new Sardine(config.getRemote().getUsername(), config.getRemote().getPassword());
		remoteUrl = config.getRemote().getUrl();
		remoteRootDir = StringHelp.getFolder(remoteUrl, StringHelp.encode(config.getCenterid()), Parameters.URLSeperator);
		centerIDFolder = StringHelp.getFolder(config.getLocalDir(), config.getCenterid(), Parameters.fileSeparator);
	}

	public GatewayServerConfig getConfig() {
		return config;
	}

	public Sardine getSardine() {
		return sardine;
	}

	/** e.g. "http://127.0.0.1:18080/webdav/" */
	public String getRemoteUrl() {
		return remoteUrl;
	}

	/** e.g. "http://127.0.0.1:18080/webdav/C01/" */
	public String getRemoteRootDir() {
		return remoteRootDir;
	}

	/** e.g. "/var/gateway/C01/" */
	public String getCenterIDFolder() {
		return centerIDFolder;
	}
}
