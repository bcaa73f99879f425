/*
 * Weekday codes for the weekly list in CounterJobSetupInfo, written to XML as 0 to 7. Monday is 1,
 * Sunday is 7 and 0 means no day.
 */
package kmbt.DCA.File.CounterJobSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnCntrJobScheduleDay {
	@XmlEnumValue("0") NotSelected(0),
	@XmlEnumValue("1") Monday(1),
	@XmlEnumValue("2") Tuesday(2),
	@XmlEnumValue("3") Wednesday(3),
	@XmlEnumValue("4") Thursday(4),
	@XmlEnumValue("5") Friday(5),
	@XmlEnumValue("6") Saturday(6),
	@XmlEnumValue("7") Sunday(7);
	
	private int		m_nIndex = -1;
	private String	m_sName = "";

	EnCntrJobScheduleDay(int index){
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
	 * These indices differ from java.util.Calendar, where Sunday is 1, so converting needs a
	 * mapping rather than the raw number; unknown indices give null.
	 */
	public static EnCntrJobScheduleDay valueOf(int nIndex){
		for (EnCntrJobScheduleDay e : values()) {
			if (e.getIndex() == nIndex){
				return e;
			}
		}
		return null;
	}
}
