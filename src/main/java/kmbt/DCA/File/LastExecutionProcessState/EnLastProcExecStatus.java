/*
 * Run status of a process, stored in XML as the index string 0 to 3 and held in code as an integer
 * index. getName returns the constant's name, captured from toString() in the constructor.
 * valueOf(int) returns the constant whose index matches, e.g. 1 gives Executing, or null when none
 * does.
 */
package kmbt.DCA.File.LastExecutionProcessState;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnLastProcExecStatus {
	@XmlEnumValue("0")
	Idle(0),
	@XmlEnumValue("1")
	Executing(1),
	@XmlEnumValue("2")
	Stopping(2),
	@XmlEnumValue("3")
	Notused(3);
	
	private int m_nIndex = -1;
	private String m_sName = "";

	EnLastProcExecStatus(int index) {
		m_nIndex = index;
		m_sName = toString();
	}	
	
    public int getIndex() {
        return m_nIndex;
    }

    public String getName() {
        return m_sName;
    }
    
    public static EnLastProcExecStatus valueOf(int nIndex) {
        for(EnLastProcExecStatus e: EnLastProcExecStatus.values()) {
            if(e.getIndex() == nIndex) return e;
        }
        return null;
    }
}
