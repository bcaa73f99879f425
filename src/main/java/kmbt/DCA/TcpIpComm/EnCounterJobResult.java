/*
 * Outcome of a counter job operation: AllSucceed, SomeSucceed or Fail, with None at index 0 as the
 * default that CounterJobResultOutputParam starts with.
 */
package kmbt.DCA.TcpIpComm;

public enum EnCounterJobResult {
	None(0),
	AllSucceed(1),
	SomeSucceed(2),
	Fail(3);
	
	private int m_nIndex = -1;
	private String m_sName = ""; /* enum name as string */
	private EnCounterJobResult(int index) {
	  m_nIndex = index;
	  m_sName = this.toString();
	}
    
	public int getIndex()   { return m_nIndex; }
	public String getName() { return m_sName;  }
    
	/**
	 * Returns the constant with the matching index, e.g. 2 gives SomeSucceed; an unmatched index
	 * gives null.
	 */
	public static EnCounterJobResult valueOf(int nIndex) {
	  for (EnCounterJobResult e : values()) {
	    if (e.getIndex() == nIndex) return e;
	  }
	  return null;
	}
}
