/*
 * One status item calculated from a product's StatusInfo formulas: its data type and value
 * (Calendar for the device clock, Long for function states, clsCalcArray for the alert columns).
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumStatusDataType;

/**
 * Calculated status item.
 */
public class clsStatusData
{
	private enumStatusDataType m_enDataType = enumStatusDataType.Unknown;
	private Object m_objValue = null;

	public clsStatusData(enumStatusDataType enDataType, Object objValue)
	{
		m_enDataType = enDataType;
		m_objValue = objValue;
	}

	public enumStatusDataType getDataType() { return m_enDataType; }
	public Object getValue() { return m_objValue; }

	@Override
	public String toString()
	{
		return m_enDataType + "=" + m_objValue;
	}
}
