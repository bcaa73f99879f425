/*
 * SNMP communication modes held as indexes 0 to 2 that match their XML values; valueOf(int) maps
 * an index back to a constant, or to null when none matches.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnSnmpSetting
{
	@XmlEnumValue("0")
	None(0),

	@XmlEnumValue("1")
	SnmpV1(1),

	@XmlEnumValue("2")
	SnmpV3(2);

	private int m_nIndex = -1;
	private String m_sName = "";

	EnSnmpSetting(int nIndex) {
		m_nIndex = nIndex;
		m_sName = toString();
	}

	public int getIndex() {
		return m_nIndex;
	}

	public String getName() {
		return m_sName;
	}

	public static EnSnmpSetting valueOf(int nIndex) {
		for (EnSnmpSetting e : values()) {
			if (e.getIndex() == nIndex) {
				return e;
			}
		}

		return null;
	}
};
