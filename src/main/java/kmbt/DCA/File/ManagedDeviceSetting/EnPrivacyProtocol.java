/*
 * Enumerates privacy protocol choices, each with an integer index, and looks a constant up by
 * index through the int overload of valueOf.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnPrivacyProtocol
{
	@XmlEnumValue("0")
	None(0),

	@XmlEnumValue("1")
	DES(1),

	@XmlEnumValue("2")
	AES128(2),

	AES256(3);

	private int m_nIndex = -1;
	private String m_sName = "";

	EnPrivacyProtocol(int nIndex) {
		m_nIndex = nIndex;
		// The name is fixed at construction from toString(), which here is the constant name, so
		// AES128 gets the name AES128.
		m_sName = toString();
	}

	public int getIndex() {
		return m_nIndex;
	}

	public String getName() {
		return m_sName;
	}

	public static EnPrivacyProtocol valueOf(int nIndex) {
		for (EnPrivacyProtocol e : values()) {
			if (e.getIndex() == nIndex) {
				return e;
			}
		}

		return null;
	}
};
