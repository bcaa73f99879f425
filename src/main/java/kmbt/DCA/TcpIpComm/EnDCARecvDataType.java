/*
 * Received-data type codes indexed 0 to 7, with NOTSELECTED at 0. Each constant stores its index
 * and declared name, and valueOf(int) maps an index back to its constant.
 */
package kmbt.DCA.TcpIpComm;

public enum EnDCARecvDataType {
	NOTSELECTED(0),
	GetDevice(1),
	GetDeviceTemporary(2),
	GetLatestAlert(3),
	GetDeviceInSameCenterExceptMe(4),
	GetDevInfoInSameCenter(5),
	GetUnRegDevInfoInSameCenterExceptMe(6),
	GetUnRegDevInSameCenterExceptMe(7);
	
	private int m_nIndex = -1;
	private String m_sName = ""; /* enum name as string */
	private EnDCARecvDataType(int index) {
	  m_nIndex = index;
	  m_sName = this.toString();
	}
    
	public int getIndex()   { return m_nIndex; }
	public String getName() { return m_sName;  }
    
	/**
	 * The indexes equal the declaration positions, so for 0 to 7 the result matches values()[n]; 8
	 * or a negative index gives null.
	 */
	public static EnDCARecvDataType valueOf(int nIndex) {
	  for (EnDCARecvDataType e : values()) {
	    if (e.getIndex() == nIndex) return e;
	  }
	  return null;
	}
}
