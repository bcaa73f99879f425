/*
 * IPv6 multicast address that a single search request is sent to.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Setting;

import java.net.Inet6Address;

/**
 * マルチキャストの通信設定です。
 */
public class clsMulticastSetting extends clsCommunicationSetting {

	/** アドレス */
	private Inet6Address m_objAddress = null;

	/**
	 * アドレスを取得します。
	 * @return アドレス
	 */
	public Inet6Address getAddress() {
		return m_objAddress;
	}

	/**
	 * アドレスを設定します。
	 * @param objAddress アドレス
	 */
	public void setAddress(Inet6Address objAddress) {
		m_objAddress = objAddress;
	}

	@Override
	public String toString() {
		return String.format("%s:%d", m_objAddress, getPortNumber());
	}
}
