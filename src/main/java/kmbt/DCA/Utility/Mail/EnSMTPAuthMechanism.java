package kmbt.DCA.Utility.Mail;

/**
 * Enumeration for the SMTP Authentication Mechanism types
 */
public enum EnSMTPAuthMechanism 
{
	/**
	 * Cram MD5 authentication
	 */
	CramMD5,
	/**
	 * Login Authentication
	 */
	Login,
	/**
	 * Plain authentication
	 */
	Plain,
	/**
	 * All Authentication
	 */
	All,
	/**
	 * No authentication
	 */
	None
}
