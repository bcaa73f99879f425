/*
 * Address and port of one device, for GET, GET-NEXT and walk requests.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Setting;

import java.net.InetAddress;

/**
 * デバイスの通信設定です。
 */
public class clsDeviceSetting extends clsCommunicationSetting {

	/** IPアドレス */
	private InetAddress m_objIPAddress = null;

	/**
	 * IPアドレスを取得します。
	 * @return IPアドレス
	 */
	public InetAddress getIPAddress() {
		return m_objIPAddress;
	}

	/**
	 * IPアドレスを設定します。
	 * @param objIPAddress IPアドレス
	 */
	public void setIPAddress(InetAddress objIPAddress) {
		m_objIPAddress = objIPAddress;
	}

	@Override
	public String toString() {
		return String.format("%s:%d", m_objIPAddress, getPortNumber());
	}
}
