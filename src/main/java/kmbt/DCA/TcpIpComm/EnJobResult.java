/*
 * Pairs each job outcome with an integer code from 0 to 3, where 0 is NOTSELECTED. valueOf(int)
 * scans the constants to map a code back and returns null for any other number.
 */
package kmbt.DCA.TcpIpComm;

public enum EnJobResult {
	NOTSELECTED(0),
	OK(1),
	NA(2),
	NG(3);
	
	private EnJobResult(int index)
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
 
    public static EnJobResult valueOf(int nIndex)
    {
        for (EnJobResult e : EnJobResult.values())
        {
            if (e.getIndex() == nIndex)
                return e;
        }
        return null;
    }
 
    private int m_nIndex = -1;
 
    private String m_sName = "";
}
