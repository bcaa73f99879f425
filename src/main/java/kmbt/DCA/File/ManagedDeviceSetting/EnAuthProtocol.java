/*
 * Authentication protocol codes, each tied to an integer index. None, MD5 and SHA1 carry explicit
 * XML values 0 to 2. SHA256 and SHA512 have none, so JAXB writes them by constant name.
 * valueOf(int) returns the constant with the given index, e.g. 4 gives SHA512, or null.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnAuthProtocol {
	@XmlEnumValue("0")
	None(0),
	@XmlEnumValue("1")
	MD5(1),
	@XmlEnumValue("2")
	SHA1(2),
	SHA256(3),
	SHA512(4);
	
	private int m_nIndex = -1;
	private String m_sName = "";

	EnAuthProtocol(int index) {
		m_nIndex = index;
		m_sName = toString();
	}	
	
    public int getIndex() {
        return m_nIndex;
    }

    public String getName() {
        return m_sName;
    }
    
    public static EnAuthProtocol valueOf(int nIndex) {
        for(EnAuthProtocol e: EnAuthProtocol.values()) {
            if(e.getIndex() == nIndex) return e;
        }
        return null;
    }
}
