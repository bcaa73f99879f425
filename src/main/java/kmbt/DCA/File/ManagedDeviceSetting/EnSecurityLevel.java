/*
 * SNMP security levels written to XML as "0" to "3", each paired with the same integer index.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnSecurityLevel
{
	@XmlEnumValue("0")
	None(0),

	@XmlEnumValue("1")
	NoAuthNoPriv(1),

	@XmlEnumValue("2")
	AuthNoPriv(2),

	@XmlEnumValue("3")
	AuthPriv(3);

	private int m_nIndex = -1;
	private String m_sName = "";

	EnSecurityLevel(int nIndex) {
		m_nIndex = nIndex;
		m_sName = toString();
	}

	public int getIndex() {
		return m_nIndex;
	}

	public String getName() {
		return m_sName;
	}

	/**
	 * Linear search over values(): valueOf(2) yields AuthNoPriv, while an unknown index such as 7
	 * yields null.
	 */
	public static EnSecurityLevel valueOf(int nIndex) {
		for (EnSecurityLevel e : values()) {
			if (e.getIndex() == nIndex) {
				return e;
			}
		}

		return null;
	}
};
