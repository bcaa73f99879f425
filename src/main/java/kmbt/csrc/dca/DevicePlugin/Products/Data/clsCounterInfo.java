/*
 * Counters of a device: the total counters, and the size and eco counters of the classifications
 * its product declares.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumEcoCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSizeCounterDataType;

/**
 * Counter information.
 */
public class clsCounterInfo
{
	private List<clsTotalCounterData> m_lstTotalCounter = new ArrayList<clsTotalCounterData>();
	/** Size counters by paper kind; values are Long. */
	private Map<enumSizeCounterDataType, Object> m_mapSizeCounter = new LinkedHashMap<enumSizeCounterDataType, Object>();
	/** Eco counters by month and kind; values are Long. */
	private Map<enumEcoCounterDataType, Object> m_mapEcoCounter = new LinkedHashMap<enumEcoCounterDataType, Object>();

	public List<clsTotalCounterData> getTotalCounter() { return m_lstTotalCounter; }
	public Map<enumSizeCounterDataType, Object> getSizeCounter() { return m_mapSizeCounter; }
	public Map<enumEcoCounterDataType, Object> getEcoCounter() { return m_mapEcoCounter; }

	@Override
	public String toString()
	{
		return String.format("total=%s size=%s eco=%s", m_lstTotalCounter, m_mapSizeCounter, m_mapEcoCounter);
	}
}
