/*
 * Names how a counter job is scheduled, from none and quick jobs through one-time to daily,
 * weekly, monthly and weekday-order runs. Each constant carries an integer index.
 */
package kmbt.DCA.File.OperationHistory;

import jakarta.xml.bind.annotation.XmlEnumValue;

public enum EnJobType {
	// Job 타입
	
	@XmlEnumValue("0")
	None(0),	// 해당 없음
	@XmlEnumValue("1")
	DCAQuick(1),	// DCA 퀵 카운터 작업
	@XmlEnumValue("2")
	CSRCQuick(2),	// CSRC 퀵 카운터 작업
	@XmlEnumValue("3")
	OneTime(3),	// 일회성
	@XmlEnumValue("4")
	Daily(4),	// 매일
	@XmlEnumValue("5")
	Weekly(5),	// 매주
	@XmlEnumValue("6")
	Monthly(6),	// 매월
	@XmlEnumValue("7")
	EndOfMonth(7),	// 월 마지막 날
	@XmlEnumValue("8")
	DayOfOrderWeek(8);	// 요일의 순서
	
	private int m_nIndex;
	private String m_sName;
	
	EnJobType(int index) {
		this.m_nIndex = -1;
		this.m_sName = "";
		m_nIndex = index;
		m_sName = this.toString();
	}
	
	public int getIndex() {
		return m_nIndex;
	}
	
	public String getName() {
		return m_sName;
	}
	
	/**
	 * Searches all constants in order for a matching index; for example, 6 gives Monthly. An index
	 * with no constant, such as -1, returns null, because None here is 0.
	 */
	public static EnJobType valueOf(int nIndex){
		
		for(EnJobType e : EnJobType.values()) {
			
			if(e.getIndex() == nIndex){
			
				return e;
			}
		}
		
		return null;
	}
}
