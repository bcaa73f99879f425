/*
 * Carries the result of adding a managed device: its DeviceInformation and an EnAddDevRes outcome.
 * DeviceInfo starts as an empty DeviceInformation, but the outcome starts null, so readers must
 * handle null when no setter was called.
 */
package kmbt.DCA.TcpIpComm;

public class AddMngDevOutputParam {

	public DeviceInformation getDeviceInfo() {
		return DeviceInfo;
	}
	public void setDeviceInfo(DeviceInformation objDeviceInformation) {
		this.DeviceInfo = objDeviceInformation;
	}
	
	public EnAddDevRes getAddMngDevResultString() {
		return AddDevResultString;
	}
	public void setAddMngDevResultString(EnAddDevRes enAddMngDevResultString) {
		this.AddDevResultString = enAddMngDevResultString;
	}
	
    private DeviceInformation DeviceInfo = new DeviceInformation();
    private EnAddDevRes AddDevResultString = null;
}
