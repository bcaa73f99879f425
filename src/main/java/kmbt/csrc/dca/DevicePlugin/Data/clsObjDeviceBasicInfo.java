/*
 * Basic items read from a device through its product definition: description, name, location,
 * serial number, IP address, MAC address and the device clock. Values are kept as the formulas
 * returned them.
 */
package kmbt.csrc.dca.DevicePlugin.Data;

/**
 * Device basic information as read from the device.
 */
public class clsObjDeviceBasicInfo
{
	private Object m_objDescription = null;
	private Object m_objName = null;
	private Object m_objLocation = null;
	private Object m_objSerialNo = null;
	private Object m_objIPAddress = null;
	/** MAC address; an empty text until the device gives one. */
	private Object m_objMACAddress = "";
	/** Device clock (Calendar) or null. */
	private Object m_objDateTime = null;

	public Object getDescription() { return m_objDescription; }
	public void setDescription(Object objValue) { m_objDescription = objValue; }
	public Object getName() { return m_objName; }
	public void setName(Object objValue) { m_objName = objValue; }
	public Object getLocation() { return m_objLocation; }
	public void setLocation(Object objValue) { m_objLocation = objValue; }
	public Object getSerialNo() { return m_objSerialNo; }
	public void setSerialNo(Object objValue) { m_objSerialNo = objValue; }
	public Object getIPAddress() { return m_objIPAddress; }
	public void setIPAddress(Object objValue) { m_objIPAddress = objValue; }
	public Object getMACAddress() { return m_objMACAddress; }
	public void setMACAddress(Object objValue) { m_objMACAddress = objValue; }
	public Object getDateTime() { return m_objDateTime; }
	public void setDateTime(Object objValue) { m_objDateTime = objValue; }
}
