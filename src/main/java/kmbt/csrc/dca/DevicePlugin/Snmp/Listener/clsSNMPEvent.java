/*
 * Event of an asynchronous device search: the process ID of the search, whether it is still
 * running (Active) or has ended (Succeed, Failed), and the result object, which is the list of
 * clsSNMPDeviceAddress that answered, or null. The source is the task or thread that raised it.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Listener;

import java.util.EventObject;

import kmbt.csrc.dca.DevicePlugin.Snmp.Enumerates.enumThreadResult;

/**
 * SNMPのイベントです。
 */
public class clsSNMPEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	/** 処理ID */
	private int m_nProcessID = 0;

	/** スレッドの結果 */
	private enumThreadResult m_enThreadResult = null;

	/** 結果オブジェクト */
	private transient Object m_objResultObject = null;

	/**
	 * コンストラクタ
	 * @param objSource イベントの発生元
	 */
	public clsSNMPEvent(Object objSource) {
		super(objSource);
	}

	/**
	 * 処理IDを取得します。
	 * @return 処理ID
	 */
	public int getProcessID() {
		return m_nProcessID;
	}

	/**
	 * 処理IDを設定します。
	 * @param nProcessID 処理ID
	 */
	public void setProcessID(int nProcessID) {
		m_nProcessID = nProcessID;
	}

	/**
	 * スレッドの結果を取得します。
	 * @return スレッドの結果
	 */
	public enumThreadResult getThreadResult() {
		return m_enThreadResult;
	}

	/**
	 * スレッドの結果を設定します。
	 * @param enThreadResult スレッドの結果
	 */
	public void setThreadResult(enumThreadResult enThreadResult) {
		m_enThreadResult = enThreadResult;
	}

	/**
	 * 結果オブジェクトを取得します。
	 * @return 結果オブジェクト
	 */
	public Object getResultObject() {
		return m_objResultObject;
	}

	/**
	 * 結果オブジェクトを設定します。
	 * @param objResultObject 結果オブジェクト
	 */
	public void setResultObject(Object objResultObject) {
		m_objResultObject = objResultObject;
	}
}
