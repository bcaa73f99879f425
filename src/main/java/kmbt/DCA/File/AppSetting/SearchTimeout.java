/*
 * Holds the two search timeout values, one for broadcast or multicast searches and one for
 * unicast, and maps them to XML elements in that order. The XML element for the first is named
 * BrodMultiCastTimeout, which differs from the property name, so documents must use that exact
 * spelling. Both values are plain ints with no range checks and default to 0 when absent.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Search Timeout.
 * Used for to identify Search Timeout.
 * 
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"broadMultiCastTimeout", "uniCastTimeout"})
public class SearchTimeout {

	/*
	 * Value of Search timeout that was set at "Broadcast / Multicast" 
	 */
	private int m_nBroadMultiCastTimeout;

	/*
	 * Value of Search timeout that was set at "Unicast" 
	 */
	private int m_nUniCastTimeout;

	/**
	 * <b>Desc:</b><br>
	 * <dt> This will return a value of Broad Multi Cast Timeout.
	 * 
     * <dt> @return <b>int</b><br>
	 * <dd> Value of Search timeout that was set at "Broadcast / Multicast"
	 */
    @XmlElement(name = "BrodMultiCastTimeout")
	public int getBroadMultiCastTimeout()
	{
		return this.m_nBroadMultiCastTimeout;
	}

	public void setBroadMultiCastTimeout(int nBroadMultiCastTimeout)
	{
		this.m_nBroadMultiCastTimeout = nBroadMultiCastTimeout;
	}

	/**
	 * <b>Desc:</b><br>
	 * <dt> This will return a value of Uni Cast Timeout.
	 * 
	 * <dt> @return <b>int</b><br>
	 * <dd> Value of Search timeout that was set at "Unicast"
	 */
    @XmlElement(name = "UniCastTimeout")
	public int getUniCastTimeout()
	{
		return this.m_nUniCastTimeout;
	}

	public void setUniCastTimeout(int nUniCastTimeout)
	{
		this.m_nUniCastTimeout = nUniCastTimeout;
	}
}
