/*
 * Gathers the arguments for fetching device data: a data type, a device field, a list of target
 * IDs and two boolean flags. The enum fields start at NOTSELECTED rather than null, while the ID
 * list starts at null, so a reader must null-check the list.
 */
package kmbt.DCA.TcpIpComm;

public class GetDCADeviceDataInputParam {
	public EnDCARecvDataType getDataTypeEnumString() {
		return DataTypeString;
	}
	public void setDataTypeEnumString(EnDCARecvDataType enDataType) {
		this.DataTypeString = enDataType;
	}
	public EnDeviceField getDeviceFieldEnumString() {
		return DeviceFieldString;
	}
	public void setDeviceFieldEnumString(EnDeviceField enDeviceField) {
		this.DeviceFieldString = enDeviceField;
	}
	public String [] getTargetIDList() {
		return TargetIDList;
	}
	public void setTargetIDList(String [] sarrTargetIDList) {
		// The array is kept by reference, so later changes to the caller's array show through
		// getTargetIDList.
		this.TargetIDList = sarrTargetIDList;
	}
	public boolean IsInclude3rdDevice() {
		return this.IsInclude3rdDevice;
	}
	public void setIsInclude3rdDevice(boolean isInclude3rdDevice) {
		this.IsInclude3rdDevice = isInclude3rdDevice;
	}
	public boolean IsDefaultDCA() {
		return this.IsDefaultDCA;
	}
	
	public void setIsDefaultDCA(boolean IsDefaultDCA) {
		this.IsDefaultDCA = IsDefaultDCA;
	}
	
	private EnDCARecvDataType DataTypeString = EnDCARecvDataType.NOTSELECTED;
	private EnDeviceField DeviceFieldString = EnDeviceField.NOTSELECTED;
	private String[] TargetIDList = null;
	private boolean IsInclude3rdDevice = false;
	private boolean IsDefaultDCA = false;

}
