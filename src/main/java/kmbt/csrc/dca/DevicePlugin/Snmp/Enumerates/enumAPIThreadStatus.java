/*
 * State of an asynchronous search task as APIThreadManager reports it for a process ID.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Enumerates;

/**
 * APIスレッドの状態です。
 */
public enum enumAPIThreadStatus {
	/** No task under the ID */
	NotExist(0),
	/** Running or waiting to run */
	Active(1),
	/** Done */
	Finished(2),
	/** Stopped by stopSearchDevice */
	Cancelled(3);

	private int m_nIndex = -1;

	private enumAPIThreadStatus(int nIndex) {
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
	public static enumAPIThreadStatus valueOf(int nIndex) {
		for (enumAPIThreadStatus en : values()) {
			if (en.getIndex() == nIndex) {
				return en;
			}
		}
		return null;
	}
}
