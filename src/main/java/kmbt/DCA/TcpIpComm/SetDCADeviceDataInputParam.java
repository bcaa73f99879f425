/*
 * Holds data to send to a device in three slots: main, KIP and third-device, each stored as a
 * String. The plain getters return the stored text's bytes, while the FromJson getters treat that
 * text as Base64 and return the decoded bytes. Both kinds of getter return null for a slot that
 * was never set.
 */
package kmbt.DCA.TcpIpComm;

import java.util.Base64;

import kmbt.DCA.File.SendHistory.EnCommType;

public class SetDCADeviceDataInputParam {

	public EnCommType getDataTypeEnumString() {
		return DataTypeString;
	}

	public void setDataTypeEnumString(EnCommType enDataType) {
		this.DataTypeString = enDataType;
	}
	
	public byte[] getData() {
		if(this.Data != null)
		{
			return Data.getBytes();
		}
		return null;

	}

	public void setData(byte[] btarrData) {
		// new String(byte[]) and getBytes() both use the platform default charset, so bytes that
		// are invalid in it may come back changed from getData. Passing null throws
		// NullPointerException.
		this.Data = new String(btarrData);
	}

	public byte[] getDataKIP() {
		if(this.KIPData != null)
		{
			return KIPData.getBytes();
		}
		return null;
	}

	public void setDataKIP(byte[] btarrDataKIP) {
		this.KIPData = new String(btarrDataKIP);
	}

	public byte[] getThirdData() {
		if(this.ThirdDeviceData != null)
		{
			return ThirdDeviceData.getBytes();
		}
		return null;
	}

	public void setThirdData(byte[] btarrThirdData) 
	{
		this.ThirdDeviceData= new String(btarrThirdData);
	}
	
	
	public byte[] getDataFromJson() {
		if(this.Data != null)
		{
			// The basic Base64 decoder throws IllegalArgumentException on any character outside
			// the Base64 alphabet, such as a line break. Every four valid characters decode to
			// three bytes.
			return Base64.getDecoder().decode(this.Data.getBytes());
		}
		return null;

	}
	
	
	public byte[] getDataKIPFromJson() {
		if(this.KIPData != null)
		{
			return Base64.getDecoder().decode(this.KIPData.getBytes());
		}
		return null;
	}
	
	public byte[] getThirdDataFromJson() {
		if(this.ThirdDeviceData != null)
		{
			return Base64.getDecoder().decode(this.ThirdDeviceData.getBytes());
		}
		return null;
	}
	
	private EnCommType DataTypeString;
	private String Data = null;
	private String KIPData = null;
	private String ThirdDeviceData = null;
}
