/*
 * Device-scope codes for a counter job. XML carries them as the numbers 0 to 2, which equal each
 * constant's index.
 */
package kmbt.DCA.File.CounterJobSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnCntrJobDevType {
	@XmlEnumValue("0") None(0),
	@XmlEnumValue("1") AllDev(1),
	@XmlEnumValue("2") Dev(2);
	
	private int		m_nIndex = -1;
	private String	m_sName = "";

	EnCntrJobDevType(int index){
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
	 * Looks up by index, not by name, and returns null for any code outside 0 to 2.
	 */
	public static EnCntrJobDevType valueOf(int nIndex){
		for (EnCntrJobDevType e : values()) {
			if (e.getIndex() == nIndex){
				return e;
			}
		}
		return null;
	}
}
