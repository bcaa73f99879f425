/*
 * Carries the device data returned for a request as a raw byte array, which stays null until
 * setDCADeviceData is called.
 */
package kmbt.DCA.TcpIpComm;

public class GetDCADeviceDataOutputParams {

	public byte[] getDCADeviceData() {
		return DCADeviceData;
	}

	public void setDCADeviceData(byte[] btarrDCADeviceData) {
		this.DCADeviceData = btarrDCADeviceData;
	}
	
	byte[] DCADeviceData = null;

}
