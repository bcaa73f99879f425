/*
 * Wraps the Supply list so JAXB writes each entry as a repeated Supply element; the list stays
 * null until set.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlElement;

import java.util.List;

public class SupplyCounter
{
	private List<Supply> m_lstSupply;

	@XmlElement( name = "Supply" )
	public List<Supply> getSupplyList()
	{
		return m_lstSupply;
	}

	public void setSupplyList( List<Supply> lstSupply )
	{
		m_lstSupply = lstSupply;
	}
}
