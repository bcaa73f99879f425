/*
 * The snmp4j message dispatcher of one SnmpCommunication session. Outside a search it behaves as
 * MessageDispatcherImpl. While a search runs, SnmpCommunication sets the search's response
 * listener, its user object and two flags under its lock. In an SNMPv3 broadcast search each
 * device answers the discovery request with a REPORT PDU (unknown engine ID); that report is
 * handed to the search's listener as the device's reply and is not passed on, so snmp4j does not
 * resend the request to the broadcast address. Everything else (v1 replies to a broadcast, and
 * unicast v3 searches, where snmp4j completes the engine discovery itself) goes the normal way to
 * the pending request's own listener.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp;

import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.event.ResponseEvent;

/**
 * デバイス検索用のメッセージディスパッチャです。
 */
public class CustomMessageDispatcherSNMP extends MessageDispatcherImpl {

	/** 検索の応答リスナ */
	private volatile ResponseListenerSNMP m_objResponseListener = null;

	/** ユーザオブジェクト */
	private volatile Object m_objUserObject = null;

	/** ブロードキャスト検索中フラグ */
	private volatile boolean m_bIsBroadcastSearch = false;

	/** SNMPv3検索中フラグ */
	private volatile boolean m_bIsV3 = false;

	/**
	 * 検索の応答リスナを設定します。nullで検索の終了を表します。
	 * @param objResponseListener 応答リスナ
	 */
	public void setResponseListener(ResponseListenerSNMP objResponseListener) {
		m_objResponseListener = objResponseListener;
	}

	/**
	 * 検索のユーザオブジェクトを設定します。
	 * @param objUserObject ユーザオブジェクト
	 */
	public void setUserObject(Object objUserObject) {
		m_objUserObject = objUserObject;
	}

	/**
	 * ブロードキャスト検索中かどうかを設定します。
	 * @param bIsBroadcastSearch ブロードキャスト検索中の場合true
	 */
	public void setIsBroadcastSearch(boolean bIsBroadcastSearch) {
		m_bIsBroadcastSearch = bIsBroadcastSearch;
	}

	/**
	 * SNMPv3の検索中かどうかを設定します。
	 * @param bIsV3 SNMPv3の場合true
	 */
	public void setIsV3(boolean bIsV3) {
		m_bIsV3 = bIsV3;
	}

	/**
	 * Hands a REPORT PDU received during an SNMPv3 broadcast search to the search's listener; passes every
	 * other PDU on to the session.
	 */
	@Override
	protected void fireProcessPdu(CommandResponderEvent<?> event) {
		ResponseListenerSNMP objListener = m_objResponseListener;
		PDU objPdu = event.getPDU();
		if (m_bIsV3 && m_bIsBroadcastSearch && objListener != null && objPdu != null && objPdu.getType() == PDU.REPORT) {
			event.setProcessed(true);
			objListener.onResponse(new ResponseEvent<>(this, event.getPeerAddress(), null, objPdu, m_objUserObject, 0L));
			return;
		}
		super.fireProcessPdu(event);
	}
}
