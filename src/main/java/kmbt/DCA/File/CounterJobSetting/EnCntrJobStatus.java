/*
 * Job state codes written to XML as 255, 0, 1 and 4. None is declared first with index 255, so
 * ordinal() and getIndex() differ for every constant.
 */
package kmbt.DCA.File.CounterJobSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnCntrJobStatus {
	@XmlEnumValue("255") None(255),
	@XmlEnumValue("0") Standby(0),
	@XmlEnumValue("1") Active(1),
	@XmlEnumValue("4") Pause(4);
	
	private int		m_nIndex = -1;
	private String	m_sName = "";

	EnCntrJobStatus(int index){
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
	 * Store and compare getIndex, not ordinal(); an unlisted index such as 2 returns null.
	 */
	public static EnCntrJobStatus valueOf(int nIndex){
		for (EnCntrJobStatus e : values()) {
			if (e.getIndex() == nIndex){
				return e;
			}
		}
		return null;
	}
}
