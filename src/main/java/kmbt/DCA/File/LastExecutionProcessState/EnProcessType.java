/*
 * Kinds of process whose last execution is tracked, each with an integer index. Unknown (-1) is
 * written to XML as an empty string. CSRCConnectionCheck has no @XmlEnumValue, so JAXB maps it
 * under its constant name. valueOf(int) scans the constants in order, e.g. 4 gives
 * CounterRegistration, and returns null for an unmatched index.
 */
package kmbt.DCA.File.LastExecutionProcessState;

import jakarta.xml.bind.annotation.XmlEnumValue;

public enum EnProcessType {
	@XmlEnumValue("")
	Unknown(-1),
	@XmlEnumValue("0")
	DeviceSearching(0),
	@XmlEnumValue("1")
	DeviceRegistration(1),
	@XmlEnumValue("2")
	StatusRegistration(2),
	@XmlEnumValue("3")
	CounterCollection(3),
	@XmlEnumValue("4")
	CounterRegistration(4),
	@XmlEnumValue("5")
	ReceivingDataFromCSRC(5),
	CSRCConnectionCheck(6);
	
	private int m_nIndex = -1;
	private String m_sName = "";

	EnProcessType(int index) {
		m_nIndex = index;
		m_sName = toString();
	}	
	
    public int getIndex() {
        return m_nIndex;
    }

    public String getName() {
        return m_sName;
    }
    
    public static EnProcessType valueOf(int nIndex) {
        for(EnProcessType e: EnProcessType.values()) {
            if(e.getIndex() == nIndex) return e;
        }
        return null;
    }
}
