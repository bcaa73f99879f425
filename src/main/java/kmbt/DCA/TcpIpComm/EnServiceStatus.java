/*
 * Codes the service status as 0 for None, 1 for Normal and 2 for Error.
 * GetServiceErrStatusOutputParam carries one of these, and valueOf(int) returns null for any other
 * code.
 */
package kmbt.DCA.TcpIpComm;

public enum EnServiceStatus {
	None(0),
	Normal(1),
	Error(2);
	
	private EnServiceStatus(int index)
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
 
    public static EnServiceStatus valueOf(int nIndex)
    {
        for (EnServiceStatus e : EnServiceStatus.values())
        {
            if (e.getIndex() == nIndex)
                return e;
        }
        return null;
    }
 
    private int m_nIndex = -1;
 
    private String m_sName = "";
}
