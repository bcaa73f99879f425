/*
 * Tags log kinds with the integer codes 1, 2, 4 and 9, and maps a code back to its constant
 * through valueOf(int).
 */
package kmbt.DCA.Common;

public enum EnDCALogType {
	Log(1),
	Settings(2),
	SendHistory(4),
	All(9);
	
	private int m_nIndex = -1;
	private String m_sName = "";
	
	private EnDCALogType(int index)
	{
		m_nIndex = index;
		m_sName = toString();
		return;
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
	 * Codes are matched exactly, so only 1, 2, 4 and 9 find a constant. A value such as 3 or 6
	 * returns null.
	 */
	public static EnDCALogType valueOf(int nIndex)
	{
		for (EnDCALogType e : values())
		{
			if (e.getIndex() == nIndex)
			{
				return e;
			}
		}
		return null;
	}
}
