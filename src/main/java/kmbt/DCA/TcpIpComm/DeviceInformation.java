/*
 * Describes one device with string fields: ID, serial number, address, product, MAC address, SNMP
 * sysObjectID, host name, location and manufacturer, each behind a plain getter and setter. The
 * add-device output parameter classes carry it as their device payload. Most fields start as empty
 * strings, but MacAddress and SysObjectID have no initializer, so their getters return null until
 * set. Only setMacAddress changes its input before storing it.
 */
package kmbt.DCA.TcpIpComm;

public class DeviceInformation {

	public String getDeviceID() {
		return DeviceID;
	}
	public void setDeviceID(String sDeviceID) {
		this.DeviceID = sDeviceID;
	}
	
	public String getSerialNo() {
		return SerialNo;
	}
	public void setSerialNo(String sSerialNo) {
		this.SerialNo = sSerialNo;
	}
	
	public String getDeviceAddress() {
		return DeviceAddress;
	}
	public void setDeviceAddress(String sDeviceAddress) {
		this.DeviceAddress = sDeviceAddress;
	}
	
	public String getProduct() {
		return Product;
	}
	public void setProduct(String sProduct) {
		this.Product = sProduct;
	}
	
	public String getMacAddress() {
		return MacAddress;
	}
	/**
	 * Because of the upper-casing, getMacAddress always returns upper case once a value has been
	 * set. A null argument throws NullPointerException and leaves the field unchanged.
	 */
	public void setMacAddress(String sMacAddress) {
		/* To support upper/lower both cases, covert all to upper case */
		this.MacAddress = sMacAddress.toUpperCase();
	}
	
	public String getSysObjectID() {
		return SysObjectID;
	}
	public void setSysObjectID(String sSysObjectID) {
		this.SysObjectID = sSysObjectID;
	}
	
	public String getDeviceHostName() {
		return DeviceHostName;
	}
	public void setDeviceHostName(String sDeviceHostName) {
		this.DeviceHostName = sDeviceHostName;
	}
	
	public String getDeviceLocation() {
		return DeviceLocation;
	}
	public void setDeviceLocation(String sDeviceLocation) {
		this.DeviceLocation = sDeviceLocation;
	}
	
	public String getManufacture() {
		return Manufacture;
	}
	public void setManufacture(String sManufacture) {
		this.Manufacture = sManufacture;
	}

	private String DeviceID = "";
	private String SerialNo = "";
	private String DeviceAddress = "";
	private String Product = "";
	/**
	 * Unlike the other fields, these two start null rather than empty.
	 */
	private String MacAddress;
	private String SysObjectID;
	private String DeviceHostName = "";
	private String DeviceLocation = "";
	private String Manufacture = "";

}
