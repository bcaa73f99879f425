/*
 * Encodes login outcomes as codes 0 to 4, with OK at 1 and the three NG_ variants at 2 to 4.
 * valueOf(int) returns null outside that range, so callers must check the result before using it.
 */
package kmbt.DCA.TcpIpComm;

public enum EnLoginResult {
	NOTSELECTED(0),
	OK(1),
	NG_Pass(2),
	NG_Account(3),
	NG_Prohibited(4);
	
	private EnLoginResult(int index)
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
 
    public static EnLoginResult valueOf(int nIndex)
    {
        for (EnLoginResult e : EnLoginResult.values())
        {
            if (e.getIndex() == nIndex)
                return e;
        }
        return null;
    }
 
    private int m_nIndex = -1;
 
    private String m_sName = "";
}
