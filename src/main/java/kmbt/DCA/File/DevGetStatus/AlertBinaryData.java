/*
 * Keeps its own copy of a byte array. copyFrom replaces the stored array with an
 * element-by-element copy, and getBinaryDSData returns the stored array itself.
 */
package kmbt.DCA.File.DevGetStatus;

/*
 * Holds a copy of the binary device status data.
 */
public class AlertBinaryData {
	private byte[]m_arbtDSData;

	public AlertBinaryData() {
		m_arbtDSData=null;
	}
			
	
	/*!
	@function         getBinaryDSData	 

	@abstract         Gets binary data in DeviceStatus.
		 
			
	@result           Byte array object which has binary data in DeviceStatus.
	
	*/
	public byte[] getBinaryDSData()
	{
		return m_arbtDSData;
	}
	
	/*!
	@function         copyFrom	 

	@abstract         Copy binary data to member variable.
	
	@param arbtDSData	Binary data in DeviceStatus.
	
	*/
	public void copyFrom(byte[] arbtDSData)
	{
		try
		{	
			// A null input returns early and leaves any previously stored copy in place.
			if (null == arbtDSData)
			{
				return;
			}		
			// A new array is allocated, so later writes to the caller's array do not change the
			// stored data.
			m_arbtDSData =new byte[arbtDSData.length];
			for (int nI=0;nI<arbtDSData.length;nI++)
			{	
				m_arbtDSData[nI]=arbtDSData[nI];
			}
		}	
		catch(Exception ex)
		{
			// If copying fails, nothing partial is kept.
			m_arbtDSData = null;
		}
	}	
}
