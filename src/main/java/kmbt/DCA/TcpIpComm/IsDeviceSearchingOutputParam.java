/*
 * Reports whether a device search is running, as a single boolean that starts as false.
 */
package kmbt.DCA.TcpIpComm;

public class IsDeviceSearchingOutputParam {

	public boolean getDeviceSearching() {
		return DeviceSearching;
	}

	public void setDeviceSearching(boolean bIsSearching) {
		this.DeviceSearching = bIsSearching;
	}

	private boolean DeviceSearching = false;
}
