/*
 * Lists the commands recorded as the cause of an operation. Each is written to XML as its index as
 * text, and None is written as an empty value with index -1.
 */
package kmbt.DCA.File.OperationHistory;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnCSRCCommand {
	// 작업기록 요청 항목
	
	@XmlEnumValue("")
	None(-1), 	
	@XmlEnumValue("0")
	QuickCntrJobRegister(0),	// <퀵 카운터 작업 등록>, <퀵 카운터 작업 재등록>
	@XmlEnumValue("1")
	OneTimeCntrJobRegister(1),	// <일회성 카운터 작업 등록>, <일회성 카운터 작업 재등록>
	@XmlEnumValue("2")
	PeriodicCntrJobRegister(2),	// <정기 카운터 작업 등록>, <정기 카운터 작업 재등록>
	@XmlEnumValue("3")
	CntrJobEdit(3),	// <등록된 카운터 작업 편집>
	@XmlEnumValue("4")
	CntrJobDelete(4),	// <등록된 카운터 작업 삭제>
	@XmlEnumValue("5")
	CntrJobPause(5),	// <등록된 카운터 작업 일시정지>
	@XmlEnumValue("6")
	CntrJobRestart(6),	// <등록된 카운터 작업 다시시작>, <등록된 카운터 작업 즉시시작>
	@XmlEnumValue("7")
	DevManage(7),	// 설정_장치_장치수동 등록 - [장치 검색] 사용자 인터페이스 표시, 설정_장치_장치 자동등록(Push) - [장치 등록] 사용자 인터페이스 표시
	@XmlEnumValue("8")
	DevUnManage(8),	// 설정_장치_장치 등록 해지 - [등록 해지] 사용자 인터페이스 표시, 장치등록 해지 - [등록 해지 확인] 사용자 인터페이스 표시
	@XmlEnumValue("9")
	NormalDevSearch(9),	// [장치검색] 또는 [전체검색]
	@XmlEnumValue("10")
	ForcedDevSearch(10),	// [전체장치 강제 검색] 
	@XmlEnumValue("11")
	ServiceStop(11),	// 서비스 종료
	@XmlEnumValue("12")
	ServiceRestart(12),	// Device Counter Agent 시작
	@XmlEnumValue("13")
	AppLogCollect(13),	// 응용프로그램 로그 수집
	@XmlEnumValue("14")
	SettingFileBackup(14),	// System Setting 설정 값 백업
	@XmlEnumValue("15")
	SettingFileRestore(15),	// System Setting 설정 값 복구 (파일적용)
	@XmlEnumValue("16")
	Update(16),	// 프로그램 업데이트 파일 다운로드 - [다운로드] 사용자 인터페이스 표시
	@XmlEnumValue("17")
	TargetHostChange(17),	// 원격 설정 변경
	@XmlEnumValue("18")
	DeviceDelete(18),	// [장치 삭제] 사용자 인터페이스 표시
	@XmlEnumValue("19")
	MFPInfoChange(19),	// [장치 정보 수정] 사용자 인터페이스 표시
	@XmlEnumValue("20")
	ForceRegisterDevice(20), // 강제 등록 장치 내부 등록
	@XmlEnumValue("21")
	DeleteDeviceRelationDataForMoving(21), // 장치 이동을 위한 장치 관련 데이터 삭제
	@XmlEnumValue("22")
	UpdateDCACustomer(22), // DCA 고객용 업데이트
	@XmlEnumValue("23")
	UpdateDCAOpenJDK(23), // DCA OpenJDK 업데이트
	@XmlEnumValue("24")
	UpdateJava(24); // Java 업데이트
	
	/**
	 * Numeric code matching the XmlEnumValue text; for example, CntrJobEdit holds 3 and is written
	 * as "3". Nothing here checks that the two agree, so a new constant must set both.
	 */
	private int m_nIndex;
	/**
	 * The constant's Java name as given by toString at construction, not its XML value.
	 */
	private String m_sName;
	
	/**
	 * The -1 and empty presets are replaced at once by the argument and the constant's name, so
	 * getName on UpdateJava returns "UpdateJava".
	 */
	EnCSRCCommand(int index) {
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
