/*
 * Outcomes of a device communication change, indexed 0 to 5; this is the type
 * ChangeDevCommSettingOpParam holds.
 */
package kmbt.DCA.TcpIpComm;

public enum EnDevCommRes {
	None(0),
	Success(1),
	Failed(2),
	NotExist(3),
	DevInfoGetError(4),
	CSRCUpdateFailed(5);
	
	private int m_nIndex = -1;
	private String m_sName = ""; /* enum name as string */
	private EnDevCommRes(int index) {
	  m_nIndex = index;
	  m_sName = this.toString();
	}
    
	public int getIndex()   { return m_nIndex; }
	public String getName() { return m_sName;  }
    
	/**
	 * 5 returns CSRCUpdateFailed; 6 or any other unmatched index returns null.
	 */
	public static EnDevCommRes valueOf(int nIndex) {
	  for (EnDevCommRes e : values()) {
	    if (e.getIndex() == nIndex) return e;
	  }
	  return null;
	}
}
