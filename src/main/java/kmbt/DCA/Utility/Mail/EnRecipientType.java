package kmbt.DCA.Utility.Mail;

/**
 * Enumeration for recipient types( TO, CC, BCC)
 */
public enum EnRecipientType
{
	/**
	 * TO
	 */
	TO,
	/**
	 * CC
	 */
	CC,
	/**
	 * BCC
	 */
	BCC;
}
