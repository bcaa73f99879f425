/*
 * Outcome of changing the CSRC communication setting: None, Success or Failed, indexed 0, 1 and 2.
 */
package kmbt.DCA.TcpIpComm;

public enum EnChangeCSRCCommResult {
	None(0),
	Success(1),
	Failed(2);
	
	private int m_nIndex = -1;
	private String m_sName = ""; /* enum name as string */
	private EnChangeCSRCCommResult(int index) {
	  m_nIndex = index;
	  m_sName = this.toString();
	}
    
	public int getIndex()   { return m_nIndex; }
	public String getName() { return m_sName;  }
    
	/**
	 * A linear search over values(); any index outside 0 to 2 returns null rather than throwing.
	 */
	public static EnChangeCSRCCommResult valueOf(int nIndex) {
	  for (EnChangeCSRCCommResult e : values()) {
	    if (e.getIndex() == nIndex) return e;
	  }
	  return null;
	}
}
