/*
 * Numbers the SNMP security levels 0 to 3, with None at 0 ahead of the three auth/priv
 * combinations. Each constant has a fixed code, and valueOf(int) returns null for a code no
 * constant has.
 */
package kmbt.DCA.TcpIpComm;

public enum EnSecurityLevel {
	None(0),
	NoAuthNoPriv(1),
	AuthNoPriv(2),
	AuthPriv(3);
	
	private EnSecurityLevel(int index)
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
 
    public static EnSecurityLevel valueOf(int nIndex)
    {
        for (EnSecurityLevel e : EnSecurityLevel.values())
        {
            if (e.getIndex() == nIndex)
                return e;
        }
        return null;
    }
 
    private int m_nIndex = -1;
 
    private String m_sName = "";
}
