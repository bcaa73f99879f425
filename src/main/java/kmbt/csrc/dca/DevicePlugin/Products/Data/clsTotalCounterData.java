/*
 * One total counter of a device: its type, its value (Long) and whether the value looked faulty
 * (not a count of zero or more).
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataType;

/**
 * Total counter value.
 */
public class clsTotalCounterData
{
	private enumTotalCounterDataType m_enCounterType = null;
	private Object m_objCounter = null;
	private boolean m_bIsCounterDataFaulty = false;

	public clsTotalCounterData(enumTotalCounterDataType enCounterType, Object objCounter, boolean bIsFaulty)
	{
		m_enCounterType = enCounterType;
		m_objCounter = objCounter;
		m_bIsCounterDataFaulty = bIsFaulty;
	}

	public enumTotalCounterDataType getCounterType() { return m_enCounterType; }
	public Object getCounter() { return m_objCounter; }
	public boolean getIsCounterDataFaulty() { return m_bIsCounterDataFaulty; }

	@Override
	public String toString()
	{
		return String.format("%s=%s%s", m_enCounterType, m_objCounter, m_bIsCounterDataFaulty ? " (faulty)" : "");
	}
}
