/*
 * Codes a version comparison result as Equal=1, Newer=2 and Older=3. valueOf(int) maps a code back
 * to its constant and returns null for 0 or anything above 3.
 */
package kmbt.DCA.Common;

public enum EnVersionCompResult
{
	Equal(1),
	Newer(2),
	Older(3);
	
	private int m_nIndex = -1;
	private String m_sName = "";
	
	private EnVersionCompResult(int index)
	{
		m_nIndex = index;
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
	
	public static EnVersionCompResult valueOf(int nIndex)
	{
		for (EnVersionCompResult e : values())
		{
			if (e.getIndex() == nIndex)
			{
				return e;
			}
		}
		return null;
	}
}
