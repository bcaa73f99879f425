/*
 * SNMP v3 credentials and options, written as one element group in the fixed propOrder sequence.
 * The two password strings pass through PasswordAdapter when marshalled and unmarshalled, so the
 * fields hold whatever form the adapter's unmarshal step yields, while every other value is
 * written as it is.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.PasswordAdapter;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {
		"SNMPV3UserName",
		"SNMPV3ContextName",
		"SNMPV3SecurityLevel",
		"SNMPV3AuthProtocol",
		"SNMPV3AuthPassword",
		"SNMPV3PrivacyControl",
		"SNMPV3PrivacyPassword" })
public class SNMPV3Setting
{
	private String m_sSNMPV3UserName = "";
	private String m_sSNMPV3ContextName = "";
	// The security level defaults to NoAuthNoPriv, unlike the other enums here, which default to
	// None.
	private EnSecurityLevel m_enSNMPV3SecurityLevel = EnSecurityLevel.NoAuthNoPriv;
	private EnAuthProtocol m_enSNMPV3AuthProtocol = EnAuthProtocol.None;
	private String m_sSNMPV3AuthPassword = "";
	private EnPrivacyProtocol m_enSNMPV3PrivacyControl = EnPrivacyProtocol.None;
	private String m_sSNMPV3PrivacyPassword = "";

	// Each element name here differs from its property name; propOrder lists the property names,
	// not these element names.
	@XmlElement(name = "UserName")
	public String getSNMPV3UserName() {
		return m_sSNMPV3UserName;
	}

	public void setSNMPV3UserName(String m_sSNMPV3UserName) {
		this.m_sSNMPV3UserName = m_sSNMPV3UserName;
	}

	@XmlElement(name = "ContextName")
	public String getSNMPV3ContextName() {
		return m_sSNMPV3ContextName;
	}

	public void setSNMPV3ContextName(String m_sSNMPV3ContextName) {
		this.m_sSNMPV3ContextName = m_sSNMPV3ContextName;
	}

	@XmlElement(name = "SecurityLevel")
	public EnSecurityLevel getSNMPV3SecurityLevel() {
		return m_enSNMPV3SecurityLevel;
	}

	// Setters accept null, and JAXB then simply omits that element from the XML.
	public void setSNMPV3SecurityLevel(EnSecurityLevel m_enSNMPV3SecurityLevel) {
		this.m_enSNMPV3SecurityLevel = m_enSNMPV3SecurityLevel;
	}

	@XmlElement(name = "AuthProtocol")
	public EnAuthProtocol getSNMPV3AuthProtocol() {
		return m_enSNMPV3AuthProtocol;
	}

	public void setSNMPV3AuthProtocol(EnAuthProtocol m_enSNMPV3AuthProtocol) {
		this.m_enSNMPV3AuthProtocol = m_enSNMPV3AuthProtocol;
	}

	// Only this getter and the PrivacyPassword getter go through the adapter; the user and context
	// names are written unchanged.
	@XmlElement(name = "AuthPassword")
	@XmlJavaTypeAdapter(value = PasswordAdapter.class)
	public String getSNMPV3AuthPassword() {
		return m_sSNMPV3AuthPassword;
	}

	public void setSNMPV3AuthPassword(String m_sSNMPV3AuthPassword) {
		this.m_sSNMPV3AuthPassword = m_sSNMPV3AuthPassword;
	}
	// The blank line does not detach the annotation; it still applies to the getter below.
	@XmlElement(name = "PrivacyControl")

	public EnPrivacyProtocol getSNMPV3PrivacyControl() {
		return m_enSNMPV3PrivacyControl;
	}

	public void setSNMPV3PrivacyControl(
			EnPrivacyProtocol m_enSNMPV3PrivacyControl) {
		this.m_enSNMPV3PrivacyControl = m_enSNMPV3PrivacyControl;
	}

	@XmlElement(name = "PrivacyPassword")
	@XmlJavaTypeAdapter(value = PasswordAdapter.class)
	public String getSNMPV3PrivacyPassword() {
		return m_sSNMPV3PrivacyPassword;
	}

	public void setSNMPV3PrivacyPassword(String m_sSNMPV3PrivacyPassword) {
		this.m_sSNMPV3PrivacyPassword = m_sSNMPV3PrivacyPassword;
	}
};
