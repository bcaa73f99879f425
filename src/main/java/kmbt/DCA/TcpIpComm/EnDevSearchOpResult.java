/*
 * Outcomes of a device search request: Started, CSRCSrchRunning, DCASrchRunning or Failed, with
 * None at 0; this is the type DeviceSearchOutputParam holds.
 */
package kmbt.DCA.TcpIpComm;

public enum EnDevSearchOpResult {
    None(0),
    Started(1),
    CSRCSrchRunning(2),
    DCASrchRunning(3),
    Failed(4);
    
    private int m_nIndex = -1;
    private String m_sName = ""; /* enum name as string */
    private EnDevSearchOpResult(int index) {
	  m_nIndex = index;
	  m_sName = this.toString();
	}
	    
	public int getIndex()   { return m_nIndex; }
	public String getName() { return m_sName;  }
	    
	/**
	 * 4 returns Failed; an index outside 0 to 4 falls through the loop and returns null.
	 */
	public static EnDevSearchOpResult valueOf(int nIndex) {
		for (EnDevSearchOpResult e : values()) {
		    if (e.getIndex() == nIndex) return e;
		}
		return null;
	}
}
