/*
 * One supply of a device (toner, drum, waste box ...): its type and the prtMarkerSupplies fields
 * read for it: class, description, unit, maximum capacity and current level.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSupplyType;

/**
 * Supply information.
 */
public class clsSupplyInfo
{
	private enumSupplyType m_enSupplyType = enumSupplyType.Unknown;
	private Object m_objSupplyClass = null;
	private Object m_objDescription = null;
	private Object m_objSupplyUnit = null;
	/** Maximum capacity (Long). */
	private Object m_objMaxCapacity = null;
	/** Current level (Long; -2 unknown, -3 some remaining, as the printer MIB defines). */
	private Object m_objLevel = null;

	public enumSupplyType getSupplyType() { return m_enSupplyType; }
	public void setSupplyType(enumSupplyType enType) { m_enSupplyType = enType; }
	public Object getSupplyClass() { return m_objSupplyClass; }
	public void setSupplyClass(Object objValue) { m_objSupplyClass = objValue; }
	public Object getDescription() { return m_objDescription; }
	public void setDescription(Object objValue) { m_objDescription = objValue; }
	public Object getSupplyUnit() { return m_objSupplyUnit; }
	public void setSupplyUnit(Object objValue) { m_objSupplyUnit = objValue; }
	public Object getMaxCapacity() { return m_objMaxCapacity; }
	public void setMaxCapacity(Object objValue) { m_objMaxCapacity = objValue; }
	public Object getLevel() { return m_objLevel; }
	public void setLevel(Object objValue) { m_objLevel = objValue; }

	@Override
	public String toString()
	{
		return String.format("%s[%s] level=%s/%s", m_enSupplyType, m_objDescription, m_objLevel, m_objMaxCapacity);
	}
}
