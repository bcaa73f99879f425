/*
 * Identifies individual settings by an integer index from 0 to 25, with None at 0. Each constant
 * stores its index and declared name, and valueOf(int) maps an index back to its constant.
 */
package kmbt.DCA.TcpIpComm;

public enum EnDCASetting {
	None(0),
	CounterHistTerm(1),
	AutoUpdate(2),
	DevExistCheck(3),
	DeviceAutoRegister(4),
	DeviceAutoDelete(5),
	DeviceSearch(6),
	RetryNotify(7),
	AbnormalNotifiy(8),
	CSRCCommFailNotify(9),
	ReceiverAddress(10),
	MailServer(11),
	Performance(12),
	CSRCConnect(13),
	CSRCDevRegInfo(14),
	AlertDataReg(15),
	CommHistorySave(16),
	Retry(17),
	CSRCPollingInterval(18),
	DeviceUseHostName(19),
	DevStatusCollect(20),
	NotifyAlert(21),
	GatewayInfo(22),
	WebDAVConnErrNotify(23),
	CSRCManagedInfoAutoRestore(24),
	ThirdDeviceSupport(25);
	
	private int m_nIndex = -1;
	private String m_sName = ""; /* enum name as string */
	/**
	 * m_sName is filled from toString, which returns the declared name here, so getName gives
	 * "CounterHistTerm" for index 1 and so on.
	 */
	private EnDCASetting(int index) {
	  m_nIndex = index;
	  m_sName = this.toString();
	}
    
	public int getIndex()   { return m_nIndex; }
	public String getName() { return m_sName;  }
    
	/**
	 * Loops over all 26 constants: 13 returns CSRCConnect, while 26 returns null, so callers must
	 * check for null.
	 */
	public static EnDCASetting valueOf(int nIndex) {
	  for (EnDCASetting e : values()) {
	    if (e.getIndex() == nIndex) return e;
	  }
	  return null;
	}
}
