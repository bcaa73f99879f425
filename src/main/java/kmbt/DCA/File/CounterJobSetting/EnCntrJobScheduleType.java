/*
 * Schedule kinds for a counter job, written to XML as the numbers shown. There is no code 1, and
 * the codes jump from 5 to 10 for DayOfOrderWeek.
 */
package kmbt.DCA.File.CounterJobSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnCntrJobScheduleType {
	@XmlEnumValue("0") None(0),
	@XmlEnumValue("2") Daily(2),
	@XmlEnumValue("3") Weekly(3),
	@XmlEnumValue("4") Monthly(4),
	@XmlEnumValue("5") EndOfMonth(5),
	@XmlEnumValue("10") DayOfOrderWeek(10);
	
	private int		m_nIndex = -1;
	private String	m_sName = "";

	EnCntrJobScheduleType(int index){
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
	 * valueOf(1) and any index from 6 to 9 return null.
	 */
	public static EnCntrJobScheduleType valueOf(int nIndex){
		for (EnCntrJobScheduleType e : values()) {
			if (e.getIndex() == nIndex){
				return e;
			}
		}
		return null;
	}
}
