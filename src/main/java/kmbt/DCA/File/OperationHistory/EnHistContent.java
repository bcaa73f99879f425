/*
 * Lists the kinds of event an operation record describes: counter collection, alerts, device
 * search, service start and stop, info updates and connection checks. Each is written to XML as
 * its index text, and None as an empty value.
 */
package kmbt.DCA.File.OperationHistory;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnHistContent {
	// 작업기록 요청 항목
	
	@XmlEnumValue("")
	None(-1), 	
	@XmlEnumValue("0")
	CntrCollect(0),	// 카운터 수집
	@XmlEnumValue("1")
	CntrRegister(1),	// 카운터 등록
	@XmlEnumValue("2")
	AlertRegister(2),	// 경보 등록
	@XmlEnumValue("3")
	AlertRelease(3),	// 경보 시정
	@XmlEnumValue("4")
	DevSearchRegister(4),	// 장치 검색 - 등록
	@XmlEnumValue("5")
	DevInterimRegistration(5),	// 장치 검색 - 임시 등록
	@XmlEnumValue("6")
	DevAutoDelete(6),	// 장치 검색 - 자동 삭제
	@XmlEnumValue("7")
	DeviceSearch(7),	// 장치검색 - 검색완료
	@XmlEnumValue("8")
	CSRCJobRun(8),	// [CSRC 원격명령] 작업수행
	@XmlEnumValue("9")
	ServiceStart(9),	// 서비스 - 시작
	@XmlEnumValue("10")
	ServiceStop(10),	// 서비스 - 종료
	@XmlEnumValue("11")
	DevInfoUpdate(11),	// 장치 정보 갱신
	@XmlEnumValue("12")
	DevProductInfoUpdate(12),	// 장치 제품 정보 갱신
	@XmlEnumValue("13")
	CSRCManagedInfoAutoRestore(13),	// CSRC 관리 정보 자동 복구
	@XmlEnumValue("14")
	CsrcConCheckSMTP(14),	// CSRC - 연결 확인 - SMTP
	@XmlEnumValue("15")
	CsrcConCheckPOP(15);	// CSRC - 연결 확인 - POP
	

	
	/**
	 * Code equal to the XmlEnumValue text; for example, DevInfoUpdate holds 11. Only None holds
	 * -1.
	 */
	private int m_nIndex;
	private String m_sName;
	
	/**
	 * The name comes from toString, which here returns the constant's Java name.
	 */
	EnHistContent(int index) {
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
