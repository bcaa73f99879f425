/*
 * Lists job categories, each with a fixed index from 0 to 10. valueOf(int) scans values() and
 * returns the constant with that index, or null for any other number. getName returns the
 * constant's own name, for example "WEEKLY", because toString is not overridden.
 */
package kmbt.DCA.Task.CSRCCommMng;

public enum EnCSRCJobCategory {
	
	SETUP (0),
	QUICK (1),
	DAILY (2),
	WEEKLY (3),
	MONTHLY (4),
	END_OF_MONTH (5),
	ALARM (6),
	UNKNOWN (7),
	ISW_FIN (8),
	ONETIME (9),
	DAY_OF_ORDER_WEEK (10)
	;
	
	private int m_nIndex = -1;			// Type ID as Index
	private String m_sName = "";		// Type Name as string
	
	private EnCSRCJobCategory(int index)
	{
		m_nIndex	= index;
		m_sName		= toString();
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
	 * Get the values of this enumeration by its Index ID
	 * 
	 * @param nIndex	Index ID of the category
	 * @return Matching category as enumeration value, or null if none matches
	 */
	public static EnCSRCJobCategory valueOf (int nIndex)
	{
		for (EnCSRCJobCategory e : values())
		{
			if (e.getIndex() == nIndex)
			{
				return e;
			}
		}
		return null;
	}
}
