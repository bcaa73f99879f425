/*
 * SNMPv1 credentials: the community name.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Setting;

/**
 * SNMPv1の設定です。
 */
public class clsSNMPv1Setting extends clsSNMPSetting {

	/** コミュニティ名 */
	private String m_sCommunityName = null;

	/**
	 * コミュニティ名を取得します。
	 * @return コミュニティ名
	 */
	public String getCommunityName() {
		return m_sCommunityName;
	}

	/**
	 * コミュニティ名を設定します。
	 * @param sCommunityName コミュニティ名
	 */
	public void setCommunityName(String sCommunityName) {
		m_sCommunityName = sCommunityName;
	}

	@Override
	public String toString() {
		return String.format("v1 timeout=%d retry=%d", getTimeout(), getRetryCount());
	}
}
