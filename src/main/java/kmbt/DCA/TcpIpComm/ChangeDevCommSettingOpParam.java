/*
 * Output of changing a device's communication setting: a single EnDevCommRes outcome, which is
 * null until setDevCommResult is called.
 */
package kmbt.DCA.TcpIpComm;

public class ChangeDevCommSettingOpParam {

	public EnDevCommRes getDevCommResult() {
		return DeviceCommResultString;
	}
	public void setDevCommResult(EnDevCommRes enDevCommResult) {
		this.DeviceCommResultString = enDevCommResult;
	}
	
	private EnDevCommRes DeviceCommResultString = null;
}
