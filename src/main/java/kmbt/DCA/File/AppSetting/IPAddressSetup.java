/*
 * Binds an IP address setup block from the setting XML. It holds a setup-method enum plus the IP
 * address, subnet mask, start and end addresses, and multicast address. All addresses are kept as
 * raw strings with no parsing or checks. Clone copies every field into a new instance, so callers
 * can change the copy without touching the original's field slots.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.PROPERTY)
@XmlType(propOrder = { "IPAddressSetupMethod", "IPAddress", "subnetMask", "startAddress", "endAddress", "multicastAddress" })
public class IPAddressSetup implements Cloneable
{
	/** IP address setup method. */
	private EnIPAddressSetupMethod 	m_enIPAddressSetupMethod;
	
	/** IP address. */
	private String m_sIPAddress;
	
	/** Subnet mask. */
	private String m_sSubnetMask;
	
	/** Start address. */
	private String m_sStartAddress;
	
	/** End address. */
	private String m_sEndAddress;
	
	/** Multicast address. */
	private String m_sMulticastAddress;
	
	/**
	 * @return the m_enIPAddressSetupMethod
	 */
	@XmlElement(name="IPSetup")
	public EnIPAddressSetupMethod getIPAddressSetupMethod() {
		return m_enIPAddressSetupMethod;
	}

	/**
	 * @param enIPAddressSetupMethod the m_enIPAddressSetupMethod to set
	 */
	public void setIPAddressSetupMethod(EnIPAddressSetupMethod enIPAddressSetupMethod) {
		this.m_enIPAddressSetupMethod = enIPAddressSetupMethod;
	}
	
	/**
	 * @return the m_sIPAddress
	 */
	@XmlElement(name="IPAddress")
	public String getIPAddress() {
		return m_sIPAddress;
	}

	/**
	 * @param sIPAddress the m_sIPAddress to set
	 */
	public void setIPAddress(String sIPAddress) {
		this.m_sIPAddress = sIPAddress;
	}
	
	/**
	 * @return the m_sSubnetMask
	 */
	@XmlElement(name="SubnetMask")
	public String getSubnetMask() {
		return m_sSubnetMask;
	}

	/**
	 * @param sSubnetMask the m_sSubnetMask to set
	 */
	public void setSubnetMask(String sSubnetMask) {
		this.m_sSubnetMask = sSubnetMask;
	}
	
	/**
	 * @return the m_sStartAddress
	 */
	@XmlElement(name="StartAddress")
	public String getStartAddress() {
		return m_sStartAddress;
	}

	/**
	 * @param sStartAddress the m_sStartAddress to set
	 */
	public void setStartAddress(String sStartAddress) {
		this.m_sStartAddress = sStartAddress;
	}
	
	/**
	 * @return the m_sEndAddress
	 */
	@XmlElement(name="EndAddress")
	public String getEndAddress() {
		return m_sEndAddress;
	}

	/**
	 * @param sEndAddress the m_sEndAddress to set
	 */
	public void setEndAddress(String sEndAddress) {
		this.m_sEndAddress = sEndAddress;
	}
	
	/**
	 * @return the m_sMulticastAddress
	 */
	@XmlElement(name="MultiAddress")
	public String getMulticastAddress() {
		return m_sMulticastAddress;
	}

	/**
	 * @param sMulticastAddress the m_sMulticastAddress to set
	 */
	public void setMulticastAddress(String sMulticastAddress) {
		this.m_sMulticastAddress = sMulticastAddress;
	}
	
	/**
	 * Clones current object and returns the clone.
	 * 
	 * @return an IPAddressSetup object that contains the same data as the current one.
	 */
	public IPAddressSetup Clone() throws CloneNotSupportedException
	{
		// This stays null if the copy step fails.
		IPAddressSetup objIPAddressSetup = null;
		try
		{
			// Object.clone makes a field-by-field shallow copy. Because every field is either an
			// immutable String or an enum constant, sharing the references is harmless. The class
			// implements Cloneable, so Object.clone does not reject the call.
			objIPAddressSetup = (IPAddressSetup)super.clone();
		}
		catch (Exception ex)
		{
			// Ignore the exception
		}
		// Any exception from the copy is caught above, so callers receive null instead of an
		// exception in that case.
		return objIPAddressSetup;
	}
}
