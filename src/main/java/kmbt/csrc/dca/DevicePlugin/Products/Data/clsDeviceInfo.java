/*
 * One device item calculated from a product's DeviceInfo formulas: its data type (name, location,
 * serial number, MAC address, device clock ...) and value.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumDeviceDataType;

/**
 * Calculated device item.
 */
public class clsDeviceInfo
{
	private enumDeviceDataType m_enDataType = enumDeviceDataType.Unknown;
	/** Text for most items, Calendar for CurrentDateTime. */
	private Object m_objValue = null;

	public clsDeviceInfo(enumDeviceDataType enDataType, Object objValue)
	{
		m_enDataType = enDataType;
		m_objValue = objValue;
	}

	public enumDeviceDataType getDataType() { return m_enDataType; }
	public Object getValue() { return m_objValue; }

	@Override
	public String toString()
	{
		return m_enDataType + "=" + m_objValue;
	}
}
