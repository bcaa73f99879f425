/*
 * One status item handed to the agent: its item ID (none for the fields of an alert) and value.
 */
package kmbt.csrc.dca.DevicePlugin.Data;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumCSRCDataDeviceStatusItemID;

/**
 * Device status item of the CSRC data.
 */
public class clsCSRCDataDeviceStatusInfo
{
	private enumCSRCDataDeviceStatusItemID m_enItemID = null;
	private Object m_objValue = null;

	public clsCSRCDataDeviceStatusInfo(enumCSRCDataDeviceStatusItemID enItemID, Object objValue)
	{
		m_enItemID = enItemID;
		m_objValue = objValue;
	}

	public enumCSRCDataDeviceStatusItemID getItemID() { return m_enItemID; }
	public Object getValueObject() { return m_objValue; }
	public String getValueString() { return m_objValue == null ? null : m_objValue.toString(); }

	@Override
	public String toString()
	{
		return m_enItemID + "=" + m_objValue;
	}
}
