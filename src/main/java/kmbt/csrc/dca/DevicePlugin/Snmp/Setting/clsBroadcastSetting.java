/*
 * IPv4 address (a broadcast address, or one host) that a single search request is sent to.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Setting;

import java.net.Inet4Address;

/**
 * ブロードキャストの通信設定です。
 */
public class clsBroadcastSetting extends clsCommunicationSetting {

	/** アドレス */
	private Inet4Address m_objAddress = null;

	/**
	 * アドレスを取得します。
	 * @return アドレス
	 */
	public Inet4Address getAddress() {
		return m_objAddress;
	}

	/**
	 * アドレスを設定します。
	 * @param objAddress アドレス
	 */
	public void setAddress(Inet4Address objAddress) {
		m_objAddress = objAddress;
	}

	@Override
	public String toString() {
		return String.format("%s:%d", m_objAddress, getPortNumber());
	}
}
