/*
 * Numbers the email attachment encryption versions None=0, V1=1 and V2=2. valueOf(int) maps an
 * index back to its constant and returns null for any other index, e.g. 3.
 */
package kmbt.DCA.Common;

public enum EnEmailAttachEncVer {

	None(0),
	V1(1),
	V2(2);	
	
	private int m_nIndex = -1;
	private String m_sName = "";
	
	private EnEmailAttachEncVer(int index)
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
	
	public static EnEmailAttachEncVer valueOf(int nIndex)
	{
		for (EnEmailAttachEncVer e : values())
		{
			if (e.getIndex() == nIndex)
			{
				return e;
			}
		}
		return null;
	}	
	
}
