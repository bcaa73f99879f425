/*
 * One meter of a KIP device: its type (value or unit of the total and of meters A to C) and value.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataTypeKIP;

/**
 * KIP total counter value.
 */
public class clsTotalCounterDataKIP
{
	private enumTotalCounterDataTypeKIP m_enCounterType = null;
	private Object m_objCounter = null;

	public clsTotalCounterDataKIP(enumTotalCounterDataTypeKIP enCounterType, Object objCounter)
	{
		m_enCounterType = enCounterType;
		m_objCounter = objCounter;
	}

	public enumTotalCounterDataTypeKIP getCounterType() { return m_enCounterType; }
	public Object getCounter() { return m_objCounter; }

	@Override
	public String toString()
	{
		return m_enCounterType + "=" + m_objCounter;
	}
}
