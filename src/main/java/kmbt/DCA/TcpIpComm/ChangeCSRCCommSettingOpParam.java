/*
 * Output of changing the CSRC communication setting: one EnChangeCSRCCommResult, accessed through
 * getDevCommResult and setDevCommResult, which is null until set.
 */
package kmbt.DCA.TcpIpComm;

public class ChangeCSRCCommSettingOpParam {

	public EnChangeCSRCCommResult getDevCommResult() {
		return CSRCCommResultString;
	}
	public void setDevCommResult(EnChangeCSRCCommResult enCSRCCommResult) {
		this.CSRCCommResultString = enCSRCCommResult;
	}
	
	private EnChangeCSRCCommResult CSRCCommResultString = null;
}
