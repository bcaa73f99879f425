/*
 * Input for changing the CSRC communication setting, holding one string, EmailAttachPswd, which
 * starts empty.
 */
package kmbt.DCA.TcpIpComm;

public class ChangeCSRCCommSettingIpParam {
	
	public String getEmailAttachPswd() {
		return EmailAttachPswd;
	}
	public void setEmailAttachPswd(String sEmailAttachPswd) {
		this.EmailAttachPswd = sEmailAttachPswd;
	}
	
	private String EmailAttachPswd = "";
}
