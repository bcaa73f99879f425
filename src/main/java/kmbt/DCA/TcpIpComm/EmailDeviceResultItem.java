/*
 * Per-device result item that EmailManagedDeviceOutputParams collects. It holds a success flag, an
 * integer error code and the device's ID, serial number, product name and manufacturer. Success
 * starts false and ErrorCode starts 0.
 */
package kmbt.DCA.TcpIpComm;

public class EmailDeviceResultItem {

	public boolean isSuccess() {
		return Success;
	}
	/**
	 * The success flag is written through setOpeStatus and read through isSuccess; the class has
	 * no setSuccess.
	 */
	public void setOpeStatus(boolean bSuccess) {
		this.Success = bSuccess;
	}
	
	public int getErrorCode() {
		return ErrorCode;
	}
	public void setErrorCode(int nErrorCode) {
		this.ErrorCode = nErrorCode;
	}
	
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
	
	/**
	 * The product-name accessors read and write the Product field.
	 */
	public String getProductName() {
		return Product;
	}
	public void setProductName(String sProduct) {
		this.Product = sProduct;
	}
	
	public String getManufacture() {
		return Manufacture;
	}
	public void setManufacture(String sManufacture) {
		this.Manufacture = sManufacture;
	}
	
	private boolean Success = false;
	private int ErrorCode = 0;
	private String DeviceID = "";
	private String SerialNo = "";
	private String Product = "";
	/**
	 * This field has no initializer, so getManufacture returns null until set, unlike the
	 * empty-string defaults of the other strings.
	 */
	private String Manufacture;

}
