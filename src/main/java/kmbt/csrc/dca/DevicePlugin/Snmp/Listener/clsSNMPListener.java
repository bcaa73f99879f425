/*
 * Receiver of the events of an asynchronous device search: SnmpCommunication calls it with the
 * final result, and ResponseListenerSNMP (through progressThread) with each reply as it comes in.
 * ProgressListener and ResultListener implement it.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Listener;

import java.util.EventListener;

/**
 * SNMPイベントのリスナです。
 */
public interface clsSNMPListener extends EventListener {

	/**
	 * イベントを受け取ります。
	 * @param snmpEvent イベント
	 */
	void onResponse(clsSNMPEvent snmpEvent);
}
