/*
 * Result codes for a process's last run, each tied to an integer index that JAXB writes as the
 * matching @XmlEnumValue string, with None (-1) meaning no result. valueOf(int) maps an index back
 * to its constant, e.g. 3 gives Warning, and returns null for an index no constant has.
 */
package kmbt.DCA.File.LastExecutionProcessState;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnLastProcExecRes {
	@XmlEnumValue("-1")
	None(-1),
	@XmlEnumValue("0")
	Success(0),
	@XmlEnumValue("1")
	Failure(1),
	@XmlEnumValue("2")
	Abort(2),
	@XmlEnumValue("3")
	Warning(3);
	
	private int m_nIndex = -1;
	private String m_sName = "";

	EnLastProcExecRes(int index) {
		m_nIndex = index;
		m_sName = toString();
	}	
	
    public int getIndex() {
        return m_nIndex;
    }

    public String getName() {
        return m_sName;
    }
    
    public static EnLastProcExecRes valueOf(int nIndex) {
    	for(EnLastProcExecRes e: EnLastProcExecRes.values()) {
    		if(e.getIndex() == nIndex) return e;
    	}
    	return null;
    }
}
