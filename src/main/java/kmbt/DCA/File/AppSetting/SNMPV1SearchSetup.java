/*
 * Holds the SNMPv1 setting of one device search entry: the community name and the port number.
 * JAXB binds them to Name and PortNo in that order. Clone gives a copy that the device search
 * queue can hold apart from the stored entry.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"name", "portNo"})
public class SNMPV1SearchSetup implements Cloneable
{
	// Community name
	private String m_sName;
	// SNMP port number
	private int m_nPortNo;

	@XmlElement(name = "Name")
	public String getName()
	{
		return m_sName;
	}
	public void setName(String sName)
	{
		m_sName = sName;
	}

	@XmlElement(name = "PortNo")
	public int getPortNo()
	{
		return m_nPortNo;
	}
	public void setPortNo(int nPortNo)
	{
		m_nPortNo = nPortNo;
	}

	// Object.clone copies the field values; any exception gives null, as in DeviceSearchSetupInfo.
	public SNMPV1SearchSetup Clone() throws CloneNotSupportedException
	{
		try
		{
			return (SNMPV1SearchSetup)super.clone();
		}
		catch (Exception ex)
		{
			return null;
		}
	}
}
