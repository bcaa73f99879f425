/*
 * One responder of a device search: the IP address and UDP port that an SNMP reply came from.
 * ResponseListenerSNMP fills it from the peer address of each accepted reply.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Data;

import java.net.InetAddress;

/**
 * SNMPデバイスのアドレス(IPアドレスとポート番号)です。
 */
public class clsSNMPDeviceAddress {

	/** IPアドレス */
	private InetAddress m_objIPAddress = null;

	/** ポート番号 */
	private int m_nPortNumber = 0;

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

	@Override
	public String toString() {
		return String.format("%s:%d", m_objIPAddress == null ? "" : m_objIPAddress.getHostAddress(), m_nPortNumber);
	}
}
