/*
 * The HTTP proxy the gateway goes through, as the <ProxySetup> part of the gateway settings.
 */
package kmbt.csrc.gateway.xmlmap;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.csrc.gateway.xmladapters.PasswordAdapter;

/**
 * JAXB binds the annotated fields directly, so the getters and setters below serve only other
 * code, and any element missing from the XML leaves its field at the default written here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ProxyParams {
	@XmlElement(name = "Ip")
	String ip = "";
	/**
	 * Stays 0 when the settings carry no Port element.
	 */
	@XmlElement(name = "Port")
	int port = 0;
	@XmlElement(name = "Username")
	String username = "";
	/**
	 * Passed through PasswordAdapter when read and written; when the settings are encrypted,
	 * syncOnce later replaces it through setPassword with the decrypted text, and an empty
	 * password stays empty.
	 */
	@XmlElement(name = "Password")
	@XmlJavaTypeAdapter(PasswordAdapter.class)
	String password = "";
	/**
	 * Anonymous unless the settings name another type.
	 */
	@XmlElement(name = "AuthType")
	EnAuthentication authType = EnAuthentication.Anonymous;
	@XmlElement(name = "RealM")
	String realM = "";
	@XmlElement(name = "Domain")
	String domain = "";

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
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

	public EnAuthentication getAuthType() {
		return authType;
	}

	public void setAuthType(EnAuthentication authType) {
		this.authType = authType;
	}

	public String getRealM() {
		return realM;
	}

	public void setRealM(String realM) {
		this.realM = realM;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}
}
