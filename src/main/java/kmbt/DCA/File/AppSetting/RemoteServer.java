/*
 * Holds the remote (WebDAV) server of the gateway: its URL, user name and password, as
 * package-private strings with plain accessors like MfpInfo; all are null until set.
 * GatewayServerConfig creates one eagerly for its remote field.
 */
package kmbt.DCA.File.AppSetting;

/**
 * <para>
 * Remote server Information
 * </para>
 */
public class RemoteServer {

	/**
	 * The URL.
	 */
	String url;

	/**
	 * The user name.
	 */
	String username;

	/**
	 * The password.
	 */
	String password;

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}
