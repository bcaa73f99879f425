package kmbt.csrc.gateway.xmlmap;

/**
 * Authentication modes, each with a fixed integer index; valueOf(int) searches the constants by
 * that index and returns null when none matches, and each name is taken from toString in the
 * constructor.
 */
public enum EnAuthentication
{
    Anonymous(0),
    Basic(1),
    Digest(2),
    KERBEROS(3);

    private int m_nIndex = -1;
    private String m_sName = "";
    private EnAuthentication(int index)
    {
            m_nIndex = index;
            m_sName = this.toString();
    }
    public int getIndex()
    {
            return m_nIndex;
    }
    public String getName()
    {
            return m_sName;
    }


    public static EnAuthentication valueOf(int nIndex)
    {
            for(EnAuthentication e : EnAuthentication.values())
            {
                    if(e.getIndex() == nIndex) return e;
            }
            return null;
    }
}
