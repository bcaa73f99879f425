/*
 * Meters of a KIP device.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * KIP counter information.
 */
public class clsCounterInfoKIP
{
	/**
	 * Starts empty and has no setter, so callers add meters through getTotalCounter; toString
	 * prints them in the order they were added.
	 */
	private List<clsTotalCounterDataKIP> m_lstTotalCounter = new ArrayList<clsTotalCounterDataKIP>();

	public List<clsTotalCounterDataKIP> getTotalCounter() { return m_lstTotalCounter; }

	@Override
	public String toString()
	{
		return m_lstTotalCounter.toString();
	}
}
