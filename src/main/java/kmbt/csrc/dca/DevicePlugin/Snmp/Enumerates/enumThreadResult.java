/*
 * Outcome carried by a clsSNMPEvent: Active for a progress report while the search runs,
 * Succeed or Failed for the final result.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Enumerates;

/**
 * スレッドの結果です。
 */
public enum enumThreadResult {
	/** Still running (progress report) */
	Active(0),
	/** Finished with a reply list */
	Succeed(1),
	/** Finished without a reply list */
	Failed(2);

	private int m_nIndex = -1;

	private enumThreadResult(int nIndex) {
		m_nIndex = nIndex;
	}

	/**
	 * 番号を取得します。
	 * @return 番号
	 */
	public int getIndex() {
		return m_nIndex;
	}

	/**
	 * 名前を取得します。
	 * @return 名前
	 */
	public String getText() {
		return toString();
	}

	/**
	 * 番号から値を取得します。
	 * @param nIndex 番号
	 * @return 値、該当しない場合はnull
	 */
	public static enumThreadResult valueOf(int nIndex) {
		for (enumThreadResult en : values()) {
			if (en.getIndex() == nIndex) {
				return en;
			}
		}
		return null;
	}
}
