/*
 * Wraps the list of TC readings, written as repeated TC elements. The list stays null until
 * setTCList.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlElement;

import java.util.List;

public class TotalCounter {

	private List<TC> m_lstTC;

	@XmlElement(name = "TC")
	public List<TC> getTCList() {
		return m_lstTC;
	}

	public void setTCList(List<TC> lstTC) {
		m_lstTC = lstTC;
	}

}
