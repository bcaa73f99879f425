/*
 * Input for removing managed devices: a list of device IDs and a DeleteAllData flag that starts
 * false.
 */
package kmbt.DCA.TcpIpComm;

import java.util.ArrayList;
import java.util.List;

public class EmailRemoveManagedDeviceInputParam {

	private List<String> DeviceID = new ArrayList<String>();
	private boolean DeleteAllData = false;
	
	public List<String> getDeviceId() {
		return DeviceID;
	}
	public void setDeviceId(List<String> deviceId) {
		this.DeviceID = deviceId;
	}
	
	public boolean isDeleteAllData() {
		return DeleteAllData;
	}
	public void setDeleteAllData(boolean deleteAllData) {
		this.DeleteAllData = deleteAllData;
	}
    
	/**
	 * Copies the list by reference and the flag by value, so the two objects share one list but
	 * keep separate flags.
	 */
	public void MakeCopyOf(EmailRemoveManagedDeviceInputParam objSource) {
		this.DeviceID = objSource.getDeviceId();
		this.DeleteAllData = objSource.isDeleteAllData();
	}
}
