/*
 * Wraps the list of EC rows so JAXB writes each one as a repeated EC element; the list is null
 * until it is set.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlElement;

import java.util.List;

public class EcoCounter
{
	private List<EC> m_lstEC;
	
	@XmlElement(name ="EC")
	public List<EC> getECList() 
	{
		return m_lstEC;
	}
	
	public void setECList(List<EC> lstEC) 
	{
		m_lstEC = lstEC;
	}
}
