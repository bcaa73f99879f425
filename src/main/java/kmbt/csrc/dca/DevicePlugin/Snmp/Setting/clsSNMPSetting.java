/*
 * Timeout (milliseconds) and retry count given to every snmp4j target; clsSNMPv1Setting and
 * clsSNMPv3Setting add the credentials of their SNMP version.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Setting;

/**
 * SNMP設定の基底クラスです。
 */
public abstract class clsSNMPSetting {

	/** タイムアウト(ミリ秒) */
	private int m_nTimeout = 1000;

	/** リトライ回数 */
	private int m_nRetryCount = 0;

	/**
	 * タイムアウト(ミリ秒)を取得します。
	 * @return タイムアウト(ミリ秒)
	 */
	public int getTimeout() {
		return m_nTimeout;
	}

	/**
	 * タイムアウト(ミリ秒)を設定します。
	 * @param nTimeout タイムアウト(ミリ秒)
	 */
	public void setTimeout(int nTimeout) {
		m_nTimeout = nTimeout;
	}

	/**
	 * リトライ回数を取得します。
	 * @return リトライ回数
	 */
	public int getRetryCount() {
		return m_nRetryCount;
	}

	/**
	 * リトライ回数を設定します。
	 * @param nRetryCount リトライ回数
	 */
	public void setRetryCount(int nRetryCount) {
		m_nRetryCount = nRetryCount;
	}
}
