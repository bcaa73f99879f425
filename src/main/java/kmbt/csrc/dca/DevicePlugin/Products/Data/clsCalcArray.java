/*
 * Result of a formula that yields one value per table row (a walked column), such as the alert
 * codes, descriptions and locations of a device. The list can be changed in place.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * List of calculated values, one per row.
 */
public class clsCalcArray
{
	private List<Object> m_lstValues = new ArrayList<Object>();

	public clsCalcArray()
	{
	}

	public clsCalcArray(List<Object> lstValues)
	{
		m_lstValues = new ArrayList<Object>(lstValues);
	}

	/**
	 * @return the modifiable list of values
	 */
	public List<Object> getValues()
	{
		return m_lstValues;
	}

	@Override
	public String toString()
	{
		return m_lstValues.toString();
	}
}
