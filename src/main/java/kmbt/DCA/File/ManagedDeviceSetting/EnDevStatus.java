/*
 * Maps device registration states to the integers 0 to 4, used both as XML text and as lookup
 * keys; valueOf(int) scans the constants, so valueOf(3) gives OnlyCSRC and any unlisted number
 * gives null.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnDevStatus
{
	@XmlEnumValue("0")
	Active(0),

	@XmlEnumValue("1")
	InterimRegistration(1),

	@XmlEnumValue("2")
	OnlyDCA(2),

	@XmlEnumValue("3")
	OnlyCSRC(3),

	@XmlEnumValue("4")
	NotRegistered(4);

	private int m_nIndex = -1;
	private String m_sName = "";

	EnDevStatus(int nIndex) {
		m_nIndex = nIndex;
		m_sName = toString();
	}

	public int getIndex() {
		return m_nIndex;
	}

	public String getName() {
		return m_sName;
	}

	public static EnDevStatus valueOf(int nIndex) {
		for (EnDevStatus e : values()) {
			if (e.getIndex() == nIndex) {
				return e;
			}
		}

		return null;
	}
};
