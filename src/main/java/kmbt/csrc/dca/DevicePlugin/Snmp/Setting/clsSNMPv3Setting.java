/*
 * SNMPv3 user: security name and level (1 noAuthNoPriv, 2 authNoPriv, 3 authPriv), snmp4j auth
 * and privacy protocol IDs with their passphrases, and the context name.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Setting;

import org.snmp4j.smi.OID;

/**
 * SNMPv3の設定です。
 */
public class clsSNMPv3Setting extends clsSNMPSetting {

	/** セキュリティ名 */
	private String m_sSecurityName = null;

	/** セキュリティレベル */
	private int m_nSecurityLevel = 1;

	/** 認証プロトコル */
	private OID m_objAuthProtocol = null;

	/** 認証パスフレーズ */
	private String m_sAuthPassphrase = null;

	/** 暗号化プロトコル */
	private OID m_objPrivProtocol = null;

	/** 暗号化パスフレーズ */
	private String m_sPrivPassphrase = null;

	/** コンテキスト名 */
	private String m_sContextName = null;

	/**
	 * セキュリティ名を取得します。
	 * @return セキュリティ名
	 */
	public String getSecurityName() {
		return m_sSecurityName;
	}

	/**
	 * セキュリティ名を設定します。
	 * @param sSecurityName セキュリティ名
	 */
	public void setSecurityName(String sSecurityName) {
		m_sSecurityName = sSecurityName;
	}

	/**
	 * セキュリティレベルを取得します。
	 * @return セキュリティレベル
	 */
	public int getSecurityLevel() {
		return m_nSecurityLevel;
	}

	/**
	 * セキュリティレベルを設定します。
	 * @param nSecurityLevel セキュリティレベル
	 */
	public void setSecurityLevel(int nSecurityLevel) {
		m_nSecurityLevel = nSecurityLevel;
	}

	/**
	 * 認証プロトコルを取得します。
	 * @return 認証プロトコル
	 */
	public OID getAuthProtocol() {
		return m_objAuthProtocol;
	}

	/**
	 * 認証プロトコルを設定します。
	 * @param objAuthProtocol 認証プロトコル
	 */
	public void setAuthProtocol(OID objAuthProtocol) {
		m_objAuthProtocol = objAuthProtocol;
	}

	/**
	 * 認証パスフレーズを取得します。
	 * @return 認証パスフレーズ
	 */
	public String getAuthPassphrase() {
		return m_sAuthPassphrase;
	}

	/**
	 * 認証パスフレーズを設定します。
	 * @param sAuthPassphrase 認証パスフレーズ
	 */
	public void setAuthPassphrase(String sAuthPassphrase) {
		m_sAuthPassphrase = sAuthPassphrase;
	}

	/**
	 * 暗号化プロトコルを取得します。
	 * @return 暗号化プロトコル
	 */
	public OID getPrivProtocol() {
		return m_objPrivProtocol;
	}

	/**
	 * 暗号化プロトコルを設定します。
	 * @param objPrivProtocol 暗号化プロトコル
	 */
	public void setPrivProtocol(OID objPrivProtocol) {
		m_objPrivProtocol = objPrivProtocol;
	}

	/**
	 * 暗号化パスフレーズを取得します。
	 * @return 暗号化パスフレーズ
	 */
	public String getPrivPassphrase() {
		return m_sPrivPassphrase;
	}

	/**
	 * 暗号化パスフレーズを設定します。
	 * @param sPrivPassphrase 暗号化パスフレーズ
	 */
	public void setPrivPassphrase(String sPrivPassphrase) {
		m_sPrivPassphrase = sPrivPassphrase;
	}

	/**
	 * コンテキスト名を取得します。
	 * @return コンテキスト名
	 */
	public String getContextName() {
		return m_sContextName;
	}

	/**
	 * コンテキスト名を設定します。
	 * @param sContextName コンテキスト名
	 */
	public void setContextName(String sContextName) {
		m_sContextName = sContextName;
	}

	/**
	 * Passphrases are left out.
	 */
	@Override
	public String toString() {
		return String.format("v3 user=%s level=%d timeout=%d retry=%d", m_sSecurityName, m_nSecurityLevel, getTimeout(),
				getRetryCount());
	}
}
