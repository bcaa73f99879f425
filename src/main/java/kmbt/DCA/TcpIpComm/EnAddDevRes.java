/*
 * Outcomes of adding a device. Each constant carries a fixed integer index from 0 to 9 and its
 * name, and valueOf(int) maps an index back to a constant.
 */
package kmbt.DCA.TcpIpComm;

public enum EnAddDevRes {
	None(0),
	Success(1),
	Failed(2),
	NotExist(3),
	DevInfoGetError(4),
	DevExistInfoSame(5),
	DevExistIPChange(6),
	DevExistOtherInfoChange(7),
	DevExistInOtherDCA(8),
	DevERPIDNotFound(9);
	
	private int m_nIndex = -1;
	private String m_sName = ""; /* enum name as string */
	private EnAddDevRes(int index) {
	  m_nIndex = index;
	  m_sName = this.toString();
	}
    
	public int getIndex()   { return m_nIndex; }
	public String getName() { return m_sName;  }
    
	/**
	 * Scans values() in order and returns the first constant with a matching index, e.g. 6 gives
	 * DevExistIPChange. An index with no constant, such as 10 or -1, returns null.
	 */
	public static EnAddDevRes valueOf(int nIndex) {
	  for (EnAddDevRes e : values()) {
	    if (e.getIndex() == nIndex) return e;
	  }
	  return null;
	}
}
