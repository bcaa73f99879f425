/*
 * Holds an MFP account name and password as package-private strings with plain accessors; both are
 * null until set. GatewayServerConfig creates one eagerly for its mfpinfo field.
 */
package kmbt.DCA.File.AppSetting;

/**
 * <para>
 * Mfp Information
 * </para>
 */
public class MfpInfo {

	/**
	 * The account.
	 */
	String mfpaccont;
	
	/**
	 * The password.
	 */
	String mfppassword;

	public String getMfpaccont() {
		return mfpaccont;
	}
	public void setMfpaccont(String mfpaccont) {
		this.mfpaccont = mfpaccont;
	}
	public String getMfppassword() {
		return mfppassword;
	}
	public void setMfppassword(String mfppassword) {
		this.mfppassword = mfppassword;
	}
	

}
