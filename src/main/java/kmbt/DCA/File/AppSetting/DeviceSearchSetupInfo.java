/*
 * Describes one search entry for XML binding: an IP address setup, an SNMPV1 setup and an SNMPV3
 * setup, each read and written by JAXB through its getter. It also holds a last executed cycle
 * number. Clone gives a shallow copy, so a caller can reassign the copy's fields without changing
 * the original.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType (propOrder = {"IPAddressSetup", "SNMPV1SearchSetup","SNMPV3SearchSetup"})
public class DeviceSearchSetupInfo implements Cloneable
{
	private IPAddressSetup m_objIPAddressSetup;
	private SNMPV1SearchSetup m_objSNMPV1SearchSetup;
	private SNMPV3SearchSetup m_objSNMPV3SearchSetup;
	private int m_lastExecutedCycle;

	@XmlElement (name="IPAdresSetup")
	public IPAddressSetup getIPAddressSetup()
	{
		return m_objIPAddressSetup;
	}
	public void setIPAddressSetup(IPAddressSetup objIPAddressSetup)
	{
		m_objIPAddressSetup = objIPAddressSetup;
	}

	@XmlElement (name="SNMPV1Search")
	public SNMPV1SearchSetup getSNMPV1SearchSetup()
	{
		return m_objSNMPV1SearchSetup;
	}
	public void setSNMPV1SearchSetup(SNMPV1SearchSetup objSNMPV1SearchSetup)
	{
		m_objSNMPV1SearchSetup = objSNMPV1SearchSetup;
	}
	
	@XmlElement (name="SNMPV3Search")
	public SNMPV3SearchSetup getSNMPV3SearchSetup()
	{
		return m_objSNMPV3SearchSetup;
	}
	public void setSNMPV3SearchSetup(SNMPV3SearchSetup objSNMPV3SearchSetup)
	{
		m_objSNMPV3SearchSetup = objSNMPV3SearchSetup;
	}
	
	@XmlTransient
	public int getLastExecutedCycle() {
	    return m_lastExecutedCycle;
	}
	public void setLastExecutedCycle(int lastExecutedCycle) {
	    m_lastExecutedCycle = lastExecutedCycle;
	}
	
	// Object.clone copies field values only, so the copy shares the same IPAddressSetup and SNMP
	// setup objects; any exception is caught and the method returns null instead.
	public DeviceSearchSetupInfo Clone() throws CloneNotSupportedException
	{
		try
		{
			return (DeviceSearchSetupInfo)super.clone();
		}
		catch (Exception ex)
		{
			return null;
		}
	}
}
