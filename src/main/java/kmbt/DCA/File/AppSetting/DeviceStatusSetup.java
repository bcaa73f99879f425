/*
 * Holds one Interval value that JAXB maps to the Interval element through its getter and setter.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType (propOrder = {"interval"})
public class DeviceStatusSetup
{
	// Stays 0 when the Interval element is absent from the XML being read.
	private int m_nInterval;

	@XmlElement (name="Interval")
	public int getInterval()
	{
		return m_nInterval;
	}
	public void setInterval(int nInterval)
	{
		m_nInterval = nInterval;
	}
}
