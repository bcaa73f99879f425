/*
 * The JVM-wide Authenticator that CsrcProxy installs: it answers the proxy's login request with
 * the proxy user name and password of the gateway settings.
 */
package kmbt.csrc.gateway.proxy;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class CsrcProxyAuthenticator extends Authenticator {

	private String m_sUsername;
	private String m_sPassword;

	public CsrcProxyAuthenticator(String sUsername, String sPassword) {
		m_sUsername = sUsername;
		m_sPassword = sPassword;
	}

	/**
	 * Gives the credentials to the proxy only, never to the WebDAV server itself.
	 */
	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		if (getRequestorType() != RequestorType.PROXY) {
			return null;
		}
		return new PasswordAuthentication(m_sUsername, m_sPassword == null ? new char[0] : m_sPassword.toCharArray());
	}
}
