/*
 * Counter type codes with integer indices 0 to 7, where Unknown is 0. The constants up to Status
 * have XML values equal to their index, while Rom and Option lack @XmlEnumValue, so JAXB writes
 * them under their names. valueOf(int) returns the matching constant, e.g. 5 gives Status, or null
 * for an index outside 0 to 7.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnCntrType {
	@XmlEnumValue("0")
	Unknown(0),
	@XmlEnumValue("1")
	Total(1),
	@XmlEnumValue("2")
	Size(2),
	@XmlEnumValue("3")
	Eco(3),
	@XmlEnumValue("4")
	Supply(4),
	@XmlEnumValue("5")
	Status(5),
	Rom(6),
	Option(7);
	
	private int m_nIndex = -1;
	private String m_sName = "";

	EnCntrType(int index) {
		m_nIndex = index;
		m_sName = toString();
	}	
	
    public int getIndex() {
        return m_nIndex;
    }

    public String getName() {
        return m_sName;
    }
    
    public static EnCntrType valueOf(int nIndex) {
        for(EnCntrType e: EnCntrType.values()) {
            if(e.getIndex() == nIndex) return e;
        }
        return null;
    }
}
