/*
 * Collects the addresses of UDP peers that answer an SNMP request, as an snmp4j ResponseListener.
 * A response is accepted only if its user object equals UserObject taken as a String. Each
 * accepted response is appended to ReceiveList and reported to progressListener on a new daemon
 * thread. When IsUnicast is set, every response event, whether accepted, rejected or timed out,
 * cancels the request through snmp, so the first event ends it.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp;

import java.util.ArrayList;
import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPDeviceAddress;
import kmbt.csrc.dca.DevicePlugin.Snmp.Listener.clsSNMPListener;

import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.UdpAddress;

/**
 * The public fields are read on every callback. With IsUnicast false the request is never
 * cancelled here, so each responding peer can add its own entry.
 */
public class ResponseListenerSNMP implements ResponseListener
{
	//----------------------------------------------------------------------------
	// メンバ
	//----------------------------------------------------------------------------	
	/**
	 * 受信リスト
	 */
	private List<clsSNMPDeviceAddress> ReceiveList = new ArrayList<>();
	
	/**
	 * ユーザオブジェクト
	 */
	public Object UserObject;
	
	/**
	 * Unicastフラグ
	 */
	public boolean IsUnicast = false;
	
	/**
	 * SNMP
	 */
	public Snmp snmp;
	
	/**
	 * 進捗リスナー
	 */
	public clsSNMPListener progressListener;
	
	/**
	 * ユーザ指定ID
	 */
	public int ID = 0;
	
	//----------------------------------------------------------------------------
	// メソッド 
	//----------------------------------------------------------------------------	
	/**
	 * コンストラクタ
	 */
	public ResponseListenerSNMP()
	{
		
	}
	
	/**
	 * レスポンスイベント
	 */
	@Override
	public void onResponse(ResponseEvent responseevent)
	{
		// Every exception is swallowed, so a response that fails partway through is dropped
		// without any report.
		try
		{	
			// 送信したリクエストのPDU
			PDU req    = responseevent.getRequest();
			
			// 受信したレスポンス
			PDU res = responseevent.getResponse();
			// A null response is the timeout case; in unicast mode the request is cancelled so it
			// does not stay pending.
			if (res == null)
			{
				if ((this.IsUnicast == true) && (req != null) && (this.snmp != null))
				{
					// 終了処理
					snmp.cancel(req, this);
				}
				
				// タイムアウト時に呼び出される可能性があります
				return;
			}
			
			// A UserObject that is null or not a String becomes "", so only events whose user
			// object equals "" pass the check; for example, UserObject Integer 5 with event object
			// "abc" is rejected.
			String strUserObject = "";
			if (this.UserObject instanceof String)
			{
				strUserObject = (String)this.UserObject;
			}
			
			// 対象外のレスポンスが帰ってきていないか
			if (strUserObject.equals(responseevent.getUserObject()) == false)
			{
				if ((this.IsUnicast == true) && (req != null) && (this.snmp != null))
				{
					snmp.cancel(req, this);
				}
				
				return;
			}
			
			Address rawAdr = responseevent.getPeerAddress();
			if (rawAdr == null)
			{
				if ((this.IsUnicast == true) && (req != null) && (this.snmp != null))
				{
					snmp.cancel(req, this);
				}
				
				return;
			}
			// Only UdpAddress peers are accepted, because the IP address and port are read from
			// it.
			if ((rawAdr instanceof UdpAddress) == false)
			{
				if ((this.IsUnicast == true) && (req != null) && (this.snmp != null))
				{
					snmp.cancel(req, this);
				}
				
				return;
			}
			
			UdpAddress udpAdr = (UdpAddress)rawAdr;
			
			clsSNMPDeviceAddress address = new clsSNMPDeviceAddress();
			address.setIPAddress(udpAdr.getInetAddress());
			address.setPortNumber(udpAdr.getPort());
			
			// Each accepted event adds one entry, and the same peer answering twice is recorded
			// twice.
			synchronized (lockObj)
			{
				this.ReceiveList.add(address);
			}
				
			// The request is cancelled after the address is stored, so a single reply completes a
			// unicast query.
			if ((this.IsUnicast == true) && (req != null) && (this.snmp != null))
			{
				snmp.cancel(req, this);
			}
			
			if (this.progressListener != null)
			{
				// Progress is reported on a separate daemon thread, so onResponse returns without
				// waiting for the listener, and that thread does not keep the JVM alive.
				progressThread trd = new progressThread();
				trd.address = address;
				trd.ID = ID;
				trd.progressListener = this.progressListener;
				
				trd.setDaemon(true);
				trd.start();
			}
		}
		catch (Exception ex)
		{
			
		}
	}
	
	private Object lockObj = new Object();
	/**
	 * 受信リスト
	 * @return 受信リスト
	 */
	public List<clsSNMPDeviceAddress> getReceiveList()
	{
		synchronized (lockObj)
		{
			// Returns the live list rather than a copy, so addresses added later also appear in
			// the list the caller holds.
			return this.ReceiveList;
		}
	}
	
	/**
	 * 受信リストの件数
	 * @return 受信リストの件数
	 */
	public int getReceiveListSize()
	{
		synchronized (lockObj)
		{
			return this.ReceiveList.size();
		}
	}
	
	/**
	 * 受信リスト
	 * @param receiveList 受信リスト
	 */
	public void setReceiveList(List<clsSNMPDeviceAddress> receiveList)
	{
		synchronized (lockObj)
		{
			// Later responses are appended to the list passed in.
			this.ReceiveList = receiveList;
		}
	}
}
