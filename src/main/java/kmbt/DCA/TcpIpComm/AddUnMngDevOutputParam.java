/*
 * Result of adding an unmanaged device, pairing a DeviceInformation with an EnAddDevRes outcome.
 * The outcome stays null until setAddUnMngDevResultString is called.
 */
package kmbt.DCA.TcpIpComm;

public class AddUnMngDevOutputParam {

	public DeviceInformation getDeviceInfo() {
		return DeviceInfo;
	}
	public void setDeviceInfo(DeviceInformation objDeviceInformation) {
		this.DeviceInfo = objDeviceInformation;
	}
	
	public EnAddDevRes getAddUnMngDevResultString() {
		return AddDevResultString;
	}
	public void setAddUnMngDevResultString(
			            EnAddDevRes enAddDevResultString) {
		this.AddDevResultString = enAddDevResultString;
	}
	
	private DeviceInformation DeviceInfo = new DeviceInformation();
    private EnAddDevRes AddDevResultString = null;
}
