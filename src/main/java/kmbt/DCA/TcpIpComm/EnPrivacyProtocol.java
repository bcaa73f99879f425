/*
 * Numbers the privacy protocol choices from 0 to 3, with None at 0. getName returns the constant's
 * name, such as "AES128", and valueOf(int) returns null for any code not listed.
 */
package kmbt.DCA.TcpIpComm;

public enum EnPrivacyProtocol {
	None(0),
	DES(1),
	AES128(2),
	AES256(3);
	
	private EnPrivacyProtocol(int index)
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
 
    public static EnPrivacyProtocol valueOf(int nIndex)
    {
        for (EnPrivacyProtocol e : EnPrivacyProtocol.values())
        {
            if (e.getIndex() == nIndex)
                return e;
        }
        return null;
    }
 
    private int m_nIndex = -1;
 
    private String m_sName = "";
}
