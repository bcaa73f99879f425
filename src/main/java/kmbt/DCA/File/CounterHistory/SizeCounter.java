/*
 * Wraps the list of SC rows so that JAXB writes each one as a repeated SC element; the list is
 * null until set.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlElement;

import java.util.List;

public class SizeCounter
{
	private List<SC> m_lstSC;
	
	@XmlElement(name ="SC")
	public List<SC> getSCList() 
	{
		return m_lstSC;
	}
	
	public void setSCList(List<SC> lstSC) 
	{
		m_lstSC = lstSC;
	}
}
