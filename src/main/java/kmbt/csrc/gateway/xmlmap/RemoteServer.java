/*
 * The WebDAV server the gateway syncs with: its URL and login, as the <Remote> part of the
 * gateway settings.
 */
package kmbt.csrc.gateway.xmlmap;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.csrc.gateway.xmladapters.PasswordAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class RemoteServer {
	@XmlElement(name = "Url")
	String url = "";
	@XmlElement(name = "Username")
	String username = "";
	@XmlElement(name = "Password")
	@XmlJavaTypeAdapter(PasswordAdapter.class)
	String password = "";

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
