/*
 * Holds the SNMPv3 setting of one device search entry: context name, user name, port number,
 * security level, authentication protocol and pass phrase, privacy protocol and pass phrase.
 * JAXB binds them in that order; the two pass phrases go through PasswordAdapter. Clone gives a
 * copy that the device search queue can hold apart from the stored entry.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"name", "userName", "portNo", "securityLevel", "authProtocol",
                      "authPassphrase", "privProtocol", "privPassphrase"})
public class SNMPV3SearchSetup implements Cloneable
{
	// Context name
	private String m_sName;
	// User name
	private String m_sUserName;
	// SNMP port number
	private int m_nPortNo;
	// The enums default as in SNMPV3Setting of the managed devices.
	private EnSecurityLevel m_enSecurityLevel = EnSecurityLevel.NoAuthNoPriv;
	private EnAuthProtocol m_enAuthProtocol = EnAuthProtocol.None;
	private String m_sAuthPassphrase;
	private EnPrivacyProtocol m_enPrivProtocol = EnPrivacyProtocol.None;
	private String m_sPrivPassphrase;

	@XmlElement(name = "Name")
	public String getName()
	{
		return m_sName;
	}
	public void setName(String sName)
	{
		m_sName = sName;
	}

	@XmlElement(name = "UserName")
	public String getUserName()
	{
		return m_sUserName;
	}
	public void setUserName(String sUserName)
	{
		m_sUserName = sUserName;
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

	@XmlElement(name = "SecurityLevel")
	public EnSecurityLevel getSecurityLevel()
	{
		return m_enSecurityLevel;
	}
	public void setSecurityLevel(EnSecurityLevel enSecurityLevel)
	{
		m_enSecurityLevel = enSecurityLevel;
	}

	@XmlElement(name = "AuthProtocol")
	public EnAuthProtocol getAuthProtocol()
	{
		return m_enAuthProtocol;
	}
	public void setAuthProtocol(EnAuthProtocol enAuthProtocol)
	{
		m_enAuthProtocol = enAuthProtocol;
	}

	@XmlJavaTypeAdapter(PasswordAdapter.class)
	@XmlElement(name = "AuthPassphrase")
	public String getAuthPassphrase()
	{
		return m_sAuthPassphrase;
	}
	public void setAuthPassphrase(String sAuthPassphrase)
	{
		m_sAuthPassphrase = sAuthPassphrase;
	}

	@XmlElement(name = "PrivProtocol")
	public EnPrivacyProtocol getPrivProtocol()
	{
		return m_enPrivProtocol;
	}
	public void setPrivProtocol(EnPrivacyProtocol enPrivProtocol)
	{
		m_enPrivProtocol = enPrivProtocol;
	}

	@XmlJavaTypeAdapter(PasswordAdapter.class)
	@XmlElement(name = "PrivPassphrase")
	public String getPrivPassphrase()
	{
		return m_sPrivPassphrase;
	}
	public void setPrivPassphrase(String sPrivPassphrase)
	{
		m_sPrivPassphrase = sPrivPassphrase;
	}

	// Object.clone copies the field values; any exception gives null, as in DeviceSearchSetupInfo.
	public SNMPV3SearchSetup Clone() throws CloneNotSupportedException
	{
		try
		{
			return (SNMPV3SearchSetup)super.clone();
		}
		catch (Exception ex)
		{
			return null;
		}
	}
}
