/*
 * Result codes of an operation or a device. Each is written to XML as its index text, and None as
 * an empty value.
 */
package kmbt.DCA.File.OperationHistory;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

/** 
 * Operation History 의 동작 결과를 정의한 Enum 클래스
 * <OperationInfo Class 의 내용이다>
 */
@XmlEnum
public enum EnResult {
	// 동작 결과
	
	@XmlEnumValue("")
	None(-1),	// 사용 안됨을 의미한다.
	@XmlEnumValue("0")
	Success(0),	// 성공
	@XmlEnumValue("1")
	Fail(1),	// 실패
	@XmlEnumValue("2")
	ErrorExist(2),	// 에러 존재
	@XmlEnumValue("3")
	Abort(3),	// 사용자 중단
	@XmlEnumValue("4")
	Warning(4);	// 경고
	
	private int m_nIndex;
	private String m_sName;
	
	/**
	 * The name comes from toString, so getName on Abort returns "Abort", not the XML value "3".
	 */
	EnResult(int index) {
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
}
