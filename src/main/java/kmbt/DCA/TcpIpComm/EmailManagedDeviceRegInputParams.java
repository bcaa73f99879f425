/*
 * Input for registering managed devices: three string lists for DeviceID, ErpID and MachID, each
 * starting empty, with MakeCopyOf to take over another instance's lists.
 */
package kmbt.DCA.TcpIpComm;

import java.util.ArrayList;
import java.util.List;

public class EmailManagedDeviceRegInputParams {

	List<String> DeviceID = new ArrayList<String>();
	List<String> ErpID = new ArrayList<String>();
	List<String> MachID = new ArrayList<String>();
	
	public List<String> getDeviceId() {
		return DeviceID;
	}
	public void setDeviceId(List<String> deviceId) {
		this.DeviceID = deviceId;
	}
	
	public List<String> getERPID() {
		return ErpID;
	}
	public void setERPID(List<String> eRPID) {
		this.ErpID = eRPID;
	}
	
	public List<String> getMachID() {
		return MachID;
	}
	public void setMachID(List<String> machId) {
		this.MachID = machId;
	}
	
	/**
	 * Copies the three list references rather than their contents, so both objects then share the
	 * same lists and a change through either shows in both. A null objSource throws
	 * NullPointerException.
	 */
	public void MakeCopyOf(EmailManagedDeviceRegInputParams objSource) {
		
		this.DeviceID = objSource.getDeviceId();
		this.ErpID = objSource.getERPID();
		this.MachID = objSource.getMachID();
	}
	
}
