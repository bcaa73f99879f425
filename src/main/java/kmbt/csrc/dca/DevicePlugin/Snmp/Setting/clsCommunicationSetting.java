/*
 * Where a request goes: the UDP port of the device(s), with the address kept by the subclass
 * (one device, a broadcast address, an IPv6 multicast address or a unicast range).
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Setting;

/**
 * 通信設定の基底クラスです。
 */
public abstract class clsCommunicationSetting {

	/** ポート番号 */
	private int m_nPortNumber = 161;

	/**
	 * ポート番号を取得します。
	 * @return ポート番号
	 */
	public int getPortNumber() {
		return m_nPortNumber;
	}

	/**
	 * ポート番号を設定します。
	 * @param nPortNumber ポート番号
	 */
	public void setPortNumber(int nPortNumber) {
		m_nPortNumber = nPortNumber;
	}
}
