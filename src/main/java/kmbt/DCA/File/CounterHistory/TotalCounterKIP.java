/*
 * Holds the list of TCKIP readings, which stays null until setTCListKIP is called.
 */
package kmbt.DCA.File.CounterHistory;

import java.util.List;

public class TotalCounterKIP {

	private List<TCKIP> m_lstTCKIP;

	public List<TCKIP> getTCList() {
		return m_lstTCKIP;
	}

	public void setTCListKIP(List<TCKIP> lstTCKIP) {
		m_lstTCKIP = lstTCKIP;
	}

}
