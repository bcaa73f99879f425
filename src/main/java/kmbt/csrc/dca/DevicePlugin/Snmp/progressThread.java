/*
 * Daemon thread that ResponseListenerSNMP starts for each device that answers an asynchronous
 * search: it reports that one address to the search's progress listener as an Active event, so
 * the receiving thread of the SNMP session never waits for the listener.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp;

import java.util.ArrayList;
import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPDeviceAddress;
import kmbt.csrc.dca.DevicePlugin.Snmp.Enumerates.enumThreadResult;
import kmbt.csrc.dca.DevicePlugin.Snmp.Listener.clsSNMPEvent;
import kmbt.csrc.dca.DevicePlugin.Snmp.Listener.clsSNMPListener;

/**
 * 進捗通知のスレッドです。
 */
public class progressThread extends Thread {

	/** 応答したデバイスのアドレス */
	public clsSNMPDeviceAddress address;

	/** 検索のID */
	public int ID = 0;

	/** 進捗リスナ */
	public clsSNMPListener progressListener;

	/**
	 * 進捗リスナを呼び出します。
	 */
	@Override
	public void run() {
		if (progressListener == null) {
			return;
		}
		List<clsSNMPDeviceAddress> lstAddress = new ArrayList<clsSNMPDeviceAddress>();
		lstAddress.add(address);
		clsSNMPEvent objEvent = new clsSNMPEvent(this);
		objEvent.setProcessID(ID);
		objEvent.setThreadResult(enumThreadResult.Active);
		objEvent.setResultObject(lstAddress);
		progressListener.onResponse(objEvent);
	}
}
