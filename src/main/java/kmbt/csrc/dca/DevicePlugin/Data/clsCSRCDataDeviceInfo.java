/*
 * One device information item handed to the agent: its item ID and value.
 */
package kmbt.csrc.dca.DevicePlugin.Data;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumCSRCDataDeviceInfoItemID;

/**
 * Device information item of the CSRC data.
 */
public class clsCSRCDataDeviceInfo
{
	private enumCSRCDataDeviceInfoItemID m_enItemID = null;
	private Object m_objValue = null;

	public clsCSRCDataDeviceInfo(enumCSRCDataDeviceInfoItemID enItemID, Object objValue)
	{
		m_enItemID = enItemID;
		m_objValue = objValue;
	}

	public enumCSRCDataDeviceInfoItemID getItemID() { return m_enItemID; }
	public Object getValueObject() { return m_objValue; }
	public String getValueString() { return m_objValue == null ? null : m_objValue.toString(); }

	@Override
	public String toString()
	{
		return m_enItemID + "=" + m_objValue;
	}
}
