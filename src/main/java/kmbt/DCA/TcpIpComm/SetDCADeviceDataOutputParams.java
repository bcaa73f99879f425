/*
 * Returns the list of result device strings. The constructor replaces the field's initial empty
 * list with null, so getResultDeviceList returns null until setResultDeviceList is called.
 */
package kmbt.DCA.TcpIpComm;

import java.util.ArrayList;
import java.util.List;

public class SetDCADeviceDataOutputParams {

	public List<String> getResultDeviceList() {
		return ResultDeviceList;
	}

	public void setResultDeviceList(List<String> lstResultDevice) {
		this.ResultDeviceList = lstResultDevice;
	}
	
	List<String> ResultDeviceList = new ArrayList<String>();
	public SetDCADeviceDataOutputParams() {
		super();
		this.ResultDeviceList = null;
	}

}
