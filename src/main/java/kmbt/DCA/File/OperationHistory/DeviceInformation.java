/*
 * Describes one device affected by an operation: its result, error code and identifying strings.
 */
package kmbt.DCA.File.OperationHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Binding type NONE means only getters marked XmlElement reach the XML, in the order Result,
 * ErrCode, DeviceID, SerNum, Product. Product ID, ERP ID and manufacture stay in memory only and
 * do not survive a save and reload.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(propOrder = {"operResult", "errCode", "deviceID", "serialNum", "product" })
public class DeviceInformation {
	
	private EnResult m_enOperResult;		// 동작 결과
	private int m_nErrCode;		// 에러 코드
	private String m_sDeviceID;	// 장치의 ID
	private String m_sSerialNum;	// 장치의 Serial Number
	private String m_sProduct;	// 장치의 모델명
	private String m_sProductID;	// 장치의 ProductID
	private String m_sERPID;	// 장치의 ERPID
	private String m_sManufacture;	// 장치의 제조사
	
	
	public DeviceInformation() {
		
		// Strings start empty rather than null, and the result starts as None, which is written as
		// an empty value. An untouched instance therefore writes empty elements and ErrCode 0.
		m_enOperResult = EnResult.None;
		m_nErrCode = 0;
		m_sDeviceID = "";
		m_sSerialNum = "";
		m_sProduct = "";
		m_sProductID = "";
		m_sERPID = "";
		m_sManufacture = "";
	}
	
	@XmlElement(name = "Result")
	public EnResult getOperResult() {
		
		return m_enOperResult;
	}
	public void setOperResult(EnResult enOperResult) {
		
		m_enOperResult = enOperResult;
	}
	

	@XmlElement(name = "ErrCode")
	public int getErrCode() {
		
		return m_nErrCode;
	}
	public void setErrCode(int nErrCode) {
		
		m_nErrCode = nErrCode;
	}
	

	@XmlElement(name = "DeviceID")
	public String getDeviceID() {
		
		return m_sDeviceID;
	}
	public void setDeviceID(String sDeviceID) {
		
		m_sDeviceID = sDeviceID;
	}
	

	@XmlElement(name = "SerNum")
	public String getSerialNum() {
		
		return m_sSerialNum;
	}
	public void setSerialNum(String sSerialNum) {
		
		m_sSerialNum = sSerialNum;
	}
	

	@XmlElement(name = "Product")
	public String getProduct() {
		
		return m_sProduct;
	}
	public void setProduct(String sProduct) {
		
		m_sProduct = sProduct;
	}
	
	
	// Not bound to XML, so after reading from a file this stays the constructor's empty string
	// until code sets it.
	public String getProductID() {
		
		return m_sProductID;
	}
	public void setProductID(String sProductID) {
		
		m_sProductID = sProductID;
	}
	
	
	public String getERPID() {
		
		return m_sERPID;
	}
	public void setERPID(String sERPID) {
		
		m_sERPID = sERPID;
	}
	
	
	public String getManufacture() {
		
		return m_sManufacture;
	}
	public void setManufacture(String sManufacture) {
		
		m_sManufacture = sManufacture;
	}
}
