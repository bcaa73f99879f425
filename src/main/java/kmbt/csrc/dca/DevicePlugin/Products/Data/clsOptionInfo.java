/*
 * Options installed on a device.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Option information.
 */
public class clsOptionInfo
{
	/**
	 * Starts empty and has no setter, so callers add entries through getOptionData, which returns
	 * this same list.
	 */
	private List<clsOptionData> m_lstOptionData = new ArrayList<clsOptionData>();

	public List<clsOptionData> getOptionData() { return m_lstOptionData; }

	@Override
	public String toString()
	{
		return m_lstOptionData.toString();
	}
}
