/*
 * Input for changing a device's communication setting, naming the device by MAC address and
 * carrying the new SNMP settings.
 */
package kmbt.DCA.TcpIpComm;

public class ChangeDevCommSettingIpParam {

	public String getMacAddress() {
		return MacAddress;
	}
	/**
	 * A null argument throws NullPointerException from toUpperCase, and the previously stored
	 * value stays in place.
	 */
	public void setMacAddress(String sMacAddress) {
		/* To support upper/lower both cases, covert all to upper case */
		this.MacAddress = sMacAddress.toUpperCase();
	}
	
	public SNMPInformation getSnmpInfo() {
		return SnmpInfo;
	}
	public void setSnmpInfo(SNMPInformation objSNMPInformation) {
		this.SnmpInfo = objSNMPInformation;
	}
	
	private String MacAddress = "";
	private SNMPInformation SnmpInfo = new SNMPInformation();
}
