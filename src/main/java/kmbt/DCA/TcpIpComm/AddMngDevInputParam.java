/*
 * Carries the input for adding a managed device: an IP address, SNMP settings and an ERPID string.
 * Defaults are empty strings and a fresh SNMPInformation, so the getters return null only if a
 * setter was given null.
 */
package kmbt.DCA.TcpIpComm;

public class AddMngDevInputParam {

	public String getIPAddress() {
		return IPAddress;
	}
	public void setIPAddress(String sIPAddress) {
		this.IPAddress = sIPAddress;
	}
	
	public SNMPInformation getSnmpInfo() {
		return SnmpInfo;
	}
	public void setSnmpInfo(SNMPInformation objSNMPInformation) {
		this.SnmpInfo = objSNMPInformation;
	}
	
	public String getERPID() {
		return ERPID;
	}
	public void setERPID(String sERPID) {
		this.ERPID = sERPID;
	}
	
	private String IPAddress = "";
	private SNMPInformation SnmpInfo = new SNMPInformation();
	private String ERPID = "";
}
