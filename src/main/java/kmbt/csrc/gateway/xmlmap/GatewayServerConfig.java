/*
 * Gateway settings bound to XML through their fields: local directory, polling interval, center
 * ID, remote server, proxy switch and proxy parameters, device account info and an encryption
 * flag. The field initializers act as defaults for any element missing from the document.
 */
package kmbt.csrc.gateway.xmlmap;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import kmbt.csrc.gateway.Parameters;

@XmlAccessorType(XmlAccessType.FIELD)
public class GatewayServerConfig {
	@XmlElement(name = "LocalDir")
	String localDir = "";

	@XmlElement(name = "Interval")
	int interval = Parameters.interval;

	@XmlElement(name = "CenterID")
	String centerid = "";

	@XmlElement(name = "Remote")
	RemoteServer remote = new RemoteServer();

	@XmlElement(name = "IsProxySetup")
	boolean isProxy = false;

	@XmlElement(name = "ProxySetup")
	ProxyParams proxy = new ProxyParams();
	@XmlElement(name = "MfpInfo")
	MfpInfo mfpinfo = new MfpInfo();
	/**
	 * Encryption stays on unless the XML sets IsEncryption to false.
	 */
	@XmlElement(name = "IsEncryption")
	boolean isencryption = true;

	public MfpInfo getMfpinfo() {
		return mfpinfo;
	}

	public void setMfpinfo(MfpInfo mfpinfo) {
		this.mfpinfo = mfpinfo;
	}

	public String getLocalDir() {
		return localDir;
	}

	public boolean isIsencryption() {
		return isencryption;
	}

	public void setIsencryption(boolean isencryption) {
		this.isencryption = isencryption;
	}

	public void setLocalDir(String localDir) {
		this.localDir = localDir;
	}

	/**
	 * A stored interval of zero or less, whether read from XML or passed to setInterval, is kept
	 * as it is, but this getter replaces it; for example, a stored -5 returns Parameters.interval.
	 */
	public int getInterval() {
		return interval <= 0 ? Parameters.interval : interval;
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

	public boolean isProxy() {
		return isProxy;
	}

	/**
	 * setProxy is overloaded: this boolean form sets the IsProxySetup flag, and the ProxyParams
	 * form replaces the ProxySetup block.
	 */
	public void setProxy(boolean isProxy) {
		this.isProxy = isProxy;
	}

	public ProxyParams getProxy() {
		return proxy;
	}

	public void setProxy(ProxyParams proxy) {
		this.proxy = proxy;
	}
}
