/*
 * Vendor categories stored in XML as "0" to "3"; getIndex returns the same number, and
 * valueOf(int) reverses it by a linear scan.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnProductVendor
{
	@XmlEnumValue("0")
	None(0),

	@XmlEnumValue("1")
	KM(1),

	@XmlEnumValue("2")
	KIP(2),

	@XmlEnumValue("3")
	ThirdDevice(3);

	private int m_nIndex = -1;
	private String m_sName = "";

	EnProductVendor(int nIndex) {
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
	 * Returns null rather than throwing for an index outside 0 to 3, so callers must check the
	 * result.
	 */
	public static EnProductVendor valueOf(int nIndex) {
		for (EnProductVendor e : values()) {
			if (e.getIndex() == nIndex) {
				return e;
			}
		}

		return null;
	}

};
