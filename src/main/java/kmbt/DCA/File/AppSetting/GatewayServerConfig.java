/*
 * Holds gateway server settings: a local directory, a polling interval, a center id, HTTP and
 * HTTPS ports, an enabled flag, and nested remote-server and MFP credentials. The fields are
 * package-private, so code in the same package can read or write them without going through the
 * accessors.
 */
package kmbt.DCA.File.AppSetting;

public class GatewayServerConfig {
	/**
	 * This starts as an empty string rather than null.
	 */
	String localDir ="";
	/**
	 * The ports and the interval are primitives and default to 0 until set.
	 */
	int interval;

	String centerid ="";
	/**
	 * The remote and mfpinfo objects are created eagerly, so their getters return a usable object
	 * unless a setter stores null.
	 */
	RemoteServer remote = new RemoteServer();
	MfpInfo mfpinfo = new MfpInfo();
	int nHTTPPort;
	int nHTTPSPort;
	/**
	 * The gateway is treated as enabled by default.
	 */
	Boolean bIsEnabled = true;

	public int getHTTPPort() {
		return nHTTPPort;
	}
	public void setHTTPPort(int nHTTPPort) {
		this.nHTTPPort = nHTTPPort;
	}
	public int getHTTPSPort() {
		return nHTTPSPort;
	}
	public void setHTTPSPort(int nHTTPSPort) {
		this.nHTTPSPort = nHTTPSPort;
	}
	public Boolean getIsEnabled() {
		return bIsEnabled;
	}
	public void setIsEnabled(Boolean bIsEnabled) {
		this.bIsEnabled = bIsEnabled;
	}
	public String getLocalDir() {
		return localDir;
	}
	public void setLocalDir(String localDir) {
		this.localDir = localDir;
	}
	public int getInterval() {
		return interval;
	}
	public void setInterval(int interval) {
		this.interval = interval;
	}
	public String getCenterid() {
		return centerid;
	}
	public void setCenterid(String centerid) {
		this.centerid = centerid;
	}
	public RemoteServer getRemote() {
		return remote;
	}
	public void setRemote(RemoteServer remote) {
		this.remote = remote;
	}
	public MfpInfo getMfpinfo() {
		return mfpinfo;
	}
	public void setMfpinfo(MfpInfo mfpinfo) {
		this.mfpinfo = mfpinfo;
	}

}
