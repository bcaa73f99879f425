/*
 * Periodicity codes for a counter job. XML carries the numeric XmlEnumValue strings, which equal
 * getIndex. The codes are not contiguous: OneTime is 9.
 */
package kmbt.DCA.File.CounterJobSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnCntrJobPeriodicType {
	@XmlEnumValue("0") None(0),
	@XmlEnumValue("1") Quick(1),
	@XmlEnumValue("2") Periodic(2),
	@XmlEnumValue("9") OneTime(9);
	
	private int		m_nIndex = -1;
	private String	m_sName = "";

	EnCntrJobPeriodicType(int index){
		this.m_nIndex = index;
		this.m_sName = toString();
	}
	public int getIndex(){
		return this.m_nIndex;
	}
	public String getName(){
		return this.m_sName;
	}
	/**
	 * Searches values() in order; indices 3 to 8 and any other unlisted number give null, so
	 * callers must check.
	 */
	public static EnCntrJobPeriodicType valueOf(int nIndex){
		for (EnCntrJobPeriodicType e : values()) {
			if (e.getIndex() == nIndex){
				return e;
			}
		}
		return null;
	}
}
