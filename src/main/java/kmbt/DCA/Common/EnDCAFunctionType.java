/*
 * Numbers each task function from None at 0 to All at 17 and caches the constant's name, so the
 * enum can be converted to and from a stored integer.
 */
package kmbt.DCA.Common;

public enum EnDCAFunctionType 
{
	None(0),
	CSRCComm(1),
	UIServTcpIP(2),
	DeviceSearch(3),
	DeviceRegister(4),
	CounterDataCollect(5),
	CSRCCommCheck(6),
	Backup(7),
	DevStatusGet(8),
	CommHistoryDel(9),
	CounterHistoryDel(10),
	NetworkDevExistChk(11),
	OperationHistDel(12),
	DevicePluginAutoUpdate(13),
	GatewayConnectionCheck(14),
	FixOldData(15),
	CSRCManagedInfoAutoRestore(16),
	All(17);
	
	private int m_nIndex = -1;
	private String m_sName = "";
	
	private EnDCAFunctionType(int index)
	{
		m_nIndex = index;
		// toString is not overridden, so the cached name is the declared constant name, e.g.
		// "Backup".
		m_sName = toString();
	}
	
	public int getIndex()
	{
		return m_nIndex;
	}
	
	public String getName()
	{
		return m_sName;
	}
	
	/**
	 * Linear search over values(). An index outside 0 to 17 returns null rather than throwing, so
	 * callers must check the result. This method overloads the built-in valueOf(String); it does
	 * not replace it.
	 */
	public static EnDCAFunctionType valueOf(int nIndex)
	{
		for (EnDCAFunctionType e : values())
		{
			if (e.getIndex() == nIndex)
			{
				return e;
			}
		}
		return null;
	}
}
