/*
 * Job kind codes, written to XML as 0 to 2, which equal getIndex; None (0) is the default in
 * CounterJobSetupInfo.
 */
package kmbt.DCA.File.CounterJobSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnCntrJobType {
	@XmlEnumValue("0") None(0),
	@XmlEnumValue("1") CSRC(1),
	@XmlEnumValue("2") DCA(2);
	
	private int		m_nIndex = -1;
	private String	m_sName = "";

	EnCntrJobType(int nIndex){
		this.m_nIndex = nIndex;
		// toString() is not overridden, so the stored name is the constant's own name, such as
		// CSRC.
		this.m_sName = toString();
	}
	public int getIndex(){
		return this.m_nIndex;
	}
	public String getName(){
		return this.m_sName;
	}
	public static EnCntrJobType valueOf(int nIndex){
		for (EnCntrJobType e : values()) {
			if (e.getIndex() == nIndex){
				return e;
			}
		}
		return null;
	}
}
