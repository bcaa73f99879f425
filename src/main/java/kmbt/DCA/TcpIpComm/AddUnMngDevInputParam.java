/*
 * Input for adding an unmanaged device: an IP address, which defaults to an empty string, and SNMP
 * settings, which default to a new SNMPInformation.
 */
package kmbt.DCA.TcpIpComm;

public class AddUnMngDevInputParam {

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
	
	private String IPAddress = "";
	private SNMPInformation SnmpInfo = new SNMPInformation();
}
