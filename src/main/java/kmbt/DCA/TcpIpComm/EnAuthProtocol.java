/*
 * Authentication protocol choices, each with an integer index from 0 to 4 and its name.
 */
package kmbt.DCA.TcpIpComm;

public enum EnAuthProtocol {
    None(0),
    MD5(1),
    SHA1(2),
    SHA256(3),
    SHA512(4);
    
    private int m_nIndex = -1;
    private String m_sName = ""; /* enum name as string */
    /**
     * toString is not overridden here, so m_sName holds the declared constant name, e.g. "SHA256".
     */
    private EnAuthProtocol(int index) {
	  m_nIndex = index;
	  m_sName = this.toString();
	}
	    
	public int getIndex()   { return m_nIndex; }
	public String getName() { return m_sName;  }
	    
	/**
	 * Overloads the built-in valueOf(String): 3 returns SHA256, while 5 returns null.
	 */
	public static EnAuthProtocol valueOf(int nIndex) {
		for (EnAuthProtocol e : values()) {
		    if (e.getIndex() == nIndex) return e;
		}
		return null;
	}
}
