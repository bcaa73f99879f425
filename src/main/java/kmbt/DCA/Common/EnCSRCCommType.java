/*
 * Lists the two communication kinds, WebIF and XMPP, as bare constants.
 */
package kmbt.DCA.Common;

public enum EnCSRCCommType {

	WebIF,
	XMPP;
	
}
