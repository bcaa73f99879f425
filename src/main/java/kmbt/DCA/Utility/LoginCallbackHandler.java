/*
 * JAAS callback handler for the Kerberos proxy login in DCAUtility.getKerberosCredential: hands the
 * login module the proxy user name and password it asks for.
 */
package kmbt.DCA.Utility;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Answers the name and password callbacks of a JAAS login.
 */
public class LoginCallbackHandler implements CallbackHandler {

	/** user name */
	private final String m_sUserName;

	/** password */
	private final String m_sPassword;

	/**
	 * Constructor
	 * @param sUserName user name
	 * @param sPassword password
	 */
	public LoginCallbackHandler(String sUserName, String sPassword) {
		m_sUserName = sUserName;
		m_sPassword = sPassword;
	}

	/**
	 * Fills the name and password callbacks.
	 * @param callbacks callbacks asked by the login module
	 * @throws UnsupportedCallbackException for any other callback
	 */
	@Override
	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
		for (Callback objCallback : callbacks) {
			if (objCallback instanceof NameCallback) {
				((NameCallback) objCallback).setName(m_sUserName);
			} else if (objCallback instanceof PasswordCallback) {
				((PasswordCallback) objCallback).setPassword(m_sPassword == null ? new char[0] : m_sPassword.toCharArray());
			} else {
				throw new UnsupportedCallbackException(objCallback, "Unsupported callback");
			}
		}
	}
}
