/*
 * IPv4 range, start to end inclusive, that a search sends one request to each address of.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Setting;

import java.net.Inet4Address;

/**
 * ユニキャストの通信設定です。
 */
public class clsUnicastSetting extends clsCommunicationSetting {

	/** 開始アドレス */
	private Inet4Address m_objStartAddress = null;

	/** 終了アドレス */
	private Inet4Address m_objEndAddress = null;

	/**
	 * 開始アドレスを取得します。
	 * @return 開始アドレス
	 */
	public Inet4Address getStartAddress() {
		return m_objStartAddress;
	}

	/**
	 * 開始アドレスを設定します。
	 * @param objStartAddress 開始アドレス
	 */
	public void setStartAddress(Inet4Address objStartAddress) {
		m_objStartAddress = objStartAddress;
	}

	/**
	 * 終了アドレスを取得します。
	 * @return 終了アドレス
	 */
	public Inet4Address getEndAddress() {
		return m_objEndAddress;
	}

	/**
	 * 終了アドレスを設定します。
	 * @param objEndAddress 終了アドレス
	 */
	public void setEndAddress(Inet4Address objEndAddress) {
		m_objEndAddress = objEndAddress;
	}

	@Override
	public String toString() {
		return String.format("%s-%s:%d", m_objStartAddress, m_objEndAddress, getPortNumber());
	}
}
