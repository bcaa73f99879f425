/*
 * Wraps one SNMP4J session that finds devices on the network and reads values from them, using
 * community targets for v1 settings and user targets for v3 settings. open builds the transport,
 * the custom message dispatcher, the USM and the Snmp object, and close tears them down; every
 * other call uses that session, so open must come first, and setUSM needs it too. Device search
 * either sends one request to a single broadcast-style address or sends one request to each
 * address of a unicast range. Replies go to a listener registered on the shared dispatcher, and
 * after a wait the received list is collected. A search runs on the caller's thread through
 * searchDevice, or as a pooled task through startSearchDevice, which reports to listeners and can
 * be stopped or queried by its ID; getDeviceInfo sends blocking GET, GET-NEXT or walk requests
 * with retries. Two counters, guarded by lockObj together with the dispatcher's search state,
 * track active API calls and outstanding SNMP requests.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumDPModuleID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogType;
import kmbt.csrc.dca.DevicePlugin.Exception.DPArgumentException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPIsAlreadyOpenException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPTimeOutException;
import kmbt.csrc.dca.DevicePlugin.Logging.DevicePluginLogger;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPDeviceAddress;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Enumerates.enumAPIThreadStatus;
import kmbt.csrc.dca.DevicePlugin.Snmp.Enumerates.enumThreadResult;
import kmbt.csrc.dca.DevicePlugin.Snmp.Listener.clsSNMPEvent;
import kmbt.csrc.dca.DevicePlugin.Snmp.Listener.clsSNMPListener;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsBroadcastSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsCommunicationSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsDeviceSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsMulticastSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv1Setting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv3Setting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsUnicastSetting;

import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageDispatcher;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.TransportMapping;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TcpAddress;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultTcpTransportMapping;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * SNMP通信を行うクラスです。
 */
public class SnmpCommunication {

  /** SnmpCommunicationのバージョン番号 */
  private static final String VERSION = "1.0.0";

  /** デバイスを検出するための、全デバイス共通のOID */
  private static final String SEARCH_OID = "1.3.6.1.2.1.1.1.0";

  /** ログ出力時のメッセージのフォーマット(メソッド用・基底) */
  private static final String LOG_CLASSMETHOD_FORMAT = "[%s] : %s : ";
  /** ログ出力時のメッセージのフォーマット(例外用) */
  private static final String LOG_EX_FORMAT = "%s\r\n[Params] :\r\n%s\r\n";


  /**
   * デバイス検索を行うスレッドのクラスです。
   */
  private class SnmpSearchDeviceTask implements Callable<Boolean> {

    /** デバイス検索のID */
    public int id = 0;
    /** デバイス検索結果 */
    private clsSNMPEvent result;
    /** SNMP応答の受信クラス */
    private ResponseListenerSNMP responselistener = new ResponseListenerSNMP();
    /** PDUのクラス */
    private PDU pdu = null;

    /** 通信設定 */
    private clsCommunicationSetting communicationSetting = null;
    /** SNMP設定 */
    private clsSNMPSetting SNMPSetting = null;
    /** プログレス通知のリスナ */
    private clsSNMPListener progressListener = null;
    /** 結果通知のリスナ */
    private clsSNMPListener resultListener = null;

    /** SNMP応答の待ち秒数 */
    private int waitSeconds = 0;

    /**
     * 通信設定を設定します
     * 
     * @param communicationSetting 通信設定です。
     */
    public void setCommunicationSetting( clsCommunicationSetting communicationSetting ) {
      // Must be set before the task runs; call() returns false without sending anything when this
      // or the SNMP setting is still null.
      this.communicationSetting = communicationSetting;
    }

    /**
     * SNMPの設定を設定します
     * 
     * @param SNMPSetting SNMPの設定です。
     */
    public void setSNMPSetting( clsSNMPSetting SNMPSetting ) {
      this.SNMPSetting = SNMPSetting;
    }

    /**
     * プログレス通知のリスナークラスを設定します
     * 
     * @param listener リスナークラスです。
     */
    public void setProgressListener( clsSNMPListener listener ) {
      // Handed on to each response listener the task creates, together with the task id; it may
      // stay null.
      this.progressListener = listener;
    }

    /**
     * 結果通知のリスナークラスを設定します
     * 
     * @param listener リスナークラスです。
     */
    public void setResultListener( clsSNMPListener listener ) {
      // When this is null, callListener starts no thread, so the outcome of the search is reported
      // to no one.
      this.resultListener = listener;
    }

    /**
     * コンストラクタ
     * 
     * @param id IDです。
     */
    public SnmpSearchDeviceTask( int id ) {
      // The id comes from APIThreadManager.getID. It is copied into the result event and into
      // every response listener, so notifications can be matched to the search that
      // startSearchDevice started.
      this.id = id;
    }

    /**
     * タイムアウトするまでの秒数を設定します
     * 
     * @param waitSeconds 秒数です。
     */
    public void setWaitSeconds( int waitSeconds ) {
      // startSearchDevice accepts 0 here. With 0, waitSec returns at once and the result is read
      // right after the requests are sent.
      this.waitSeconds = waitSeconds;
    }

    /**
     * デバイス検索を行います。
     * 
     * @return デバイス検索の結果を返します。
     * @throws Exception 予期せぬエラーが発生した場合
     */
    @Override
    public Boolean call() throws Exception {
      String params = "";
      String prefix = "";
      params = "void";
      // Builds a log prefix of the form "[className] : method : ". The class name comes from the
      // outer instance, and the method name comes from element 1 of the current thread's stack
      // trace, which is the frame of the running method.
      prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, SnmpCommunication.this.className,
          Thread.currentThread().getStackTrace()[1].getMethodName() );

      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method begin." );
      DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication, prefix + "Params:" + params );

      // Counts this task as one active API call for its whole run. The matching decrement is in
      // the finally block, so it happens on success, on interruption and on failure alike.
      SnmpCommunication.this.upActiveAPIThreadCount();

      // Holds how many SNMP requests the search method added to the counter. It stays 0 when that
      // method throws, because the method then undoes its own increments, so the finally loop
      // never releases them a second time.
      int SnmpThreadNum = 0;
      Lock lock = ( this.communicationSetting instanceof clsUnicastSetting || this.SNMPSetting instanceof clsSNMPv1Setting )
          ? SnmpCommunication.this.searchLock.readLock() : SnmpCommunication.this.searchLock.writeLock();
      lock.lock();
      try {
        // Missing settings end the task with false. The finally block still runs, so a result
        // listener is still called with an event that setResult builds.
        if ( this.communicationSetting == null || this.SNMPSetting == null ) {
          return false;
        }

        // Only a unicast setting starts an address-range scan. Every other setting type, including
        // device, broadcast and multicast settings, takes the single-request path.
        if ( this.communicationSetting instanceof clsUnicastSetting ) {
          // [ユニキャスト] 指定アドレス帯を検出
          SnmpThreadNum = unicastSearchDeviceSnmp( (clsUnicastSetting) this.communicationSetting, this.SNMPSetting );
        } else {
          // [ブロードキャスト] ブロードキャストアドレスを検出
          SnmpThreadNum = broadcastSearchDeviceSnmp( this.communicationSetting, this.SNMPSetting );
        }

        // Waits the full waitSeconds even after every unicast address has answered; the
        // synchronous unicast search can stop early, but this wait cannot. Cancelling the Future
        // interrupts the sleep and jumps to the InterruptedException handler.
        waitSec( this.waitSeconds );

        // Builds the result event from the listener's received list before the pending request is
        // cancelled.
        this.result = setResult();

        try {
          // Asks SNMP4J to stop routing replies for the stored PDU to this listener. Any exception
          // is ignored because the result has already been built.
          SnmpCommunication.this.snmp.cancel( this.pdu, this.responselistener );
        } catch ( Exception ex ) {
        }

        DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "ret = [true]" );
        return true;
      } catch ( InterruptedException e ) {
        try {
          SnmpCommunication.this.snmp.cancel( this.pdu, this.responselistener );
        } catch ( Exception ex ) {
        }
      } finally {
        // Runs first in the finally block, so the listener thread can start before the counters
        // below are decremented and before the dispatcher state is cleared.
        callListener();

        // Releases exactly the SNMP requests the search method reported; 0 if it threw.
        for ( int i = 0; i < SnmpThreadNum; i++ ) {
          SnmpCommunication.this.downActiveSNMPThreadCount();
        }
        SnmpCommunication.this.downActiveAPIThreadCount();

        // Puts the shared dispatcher back in its idle state: no listener, no broadcast flag, no v3
        // flag and no user object. The dispatcher holds a single listener for the whole instance;
        // searchLock keeps an SNMPv3 broadcast search, the one that reads it, alone until here.
        synchronized ( SnmpCommunication.this.lockObj ) {
          SnmpCommunication.this.MessageDispatcher.setResponseListener( null );
          SnmpCommunication.this.MessageDispatcher.setIsBroadcastSearch( false );
          SnmpCommunication.this.MessageDispatcher.setIsV3( false );
          SnmpCommunication.this.MessageDispatcher.setUserObject( null );
        }
        lock.unlock();
        DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method end." );
      }
      // Only reached after an interruption. Other exceptions leave the method after the finally
      // block and go to the executor that runs the task.
      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "ret = [false]" );
      return false;
    }

    /**
     * ブロードキャストアドレスに向けてデバイス検索を行います。
     * 
     * @param communicationSetting 通信設定です。
     * @param SNMPSetting SNMPの設定です。
     * @return 送信したリクエスト数を返します。
     * @throws Exception 予期せぬエラーが発生した場合
     */
    private int broadcastSearchDeviceSnmp( clsCommunicationSetting communicationSetting, clsSNMPSetting SNMPSetting )
        throws Exception {
      String params = "";
      String prefix = "";
      params = String.format( "communicationSetting = [%s] SNMPSetting = [%s]", communicationSetting, SNMPSetting );
      prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, SnmpCommunication.this.className,
          Thread.currentThread().getStackTrace()[1].getMethodName() );

      // One increment for the single request this method sends. The catch block undoes it if
      // sending fails; otherwise call() undoes it using the returned 1.
      SnmpCommunication.this.upActiveSNMPThreadCount();

      try {
        Target target = null;

        // A new listener replaces the one created with the task, so each search collects its
        // replies in its own listener object.
        this.responselistener = new ResponseListenerSNMP();
        // The same "Report" object is given to the listener, to the dispatcher and to snmp.get as
        // the request's user object.
        Object userObject = "Report";
        this.responselistener.UserObject = userObject;
        this.responselistener.progressListener = this.progressListener;
        this.responselistener.ID = this.id;

        // Sets the dispatcher state and builds the PDU and target while holding lockObj. Other
        // code that holds the lock, such as the counter helpers and the cleanup in call(),
        // therefore never sees only part of the change.
        synchronized ( SnmpCommunication.this.lockObj ) {
          SnmpCommunication.this.MessageDispatcher.setResponseListener( this.responselistener );
          SnmpCommunication.this.MessageDispatcher.setIsBroadcastSearch( true );
          SnmpCommunication.this.MessageDispatcher.setUserObject( userObject );

          // Any setting that is not a v1 setting is cast to clsSNMPv3Setting. Another subclass
          // fails with ClassCastException, which the catch block wraps.
          if ( SNMPSetting instanceof clsSNMPv1Setting ) {
            SnmpCommunication.this.MessageDispatcher.setIsV3( false );
            // -96 is the same PDU type code that getDeviceInfoSnmpGET uses for single-value reads.
            this.pdu = SnmpCommunication.this.getPDUv1( SnmpCommunication.SEARCH_OID, -96 );
            target = SnmpCommunication.this.getTargetv1( communicationSetting, (clsSNMPv1Setting) SNMPSetting );
          } else {
            SnmpCommunication.this.MessageDispatcher.setIsV3( true );
            this.pdu = SnmpCommunication.this.getPDUv3( (clsSNMPv3Setting) SNMPSetting, SnmpCommunication.SEARCH_OID,
                -96 );
            target = SnmpCommunication.this.getTargetv3( communicationSetting, (clsSNMPv3Setting) SNMPSetting );
          }
        }

        // Asynchronous send: the call returns at once and replies are delivered to
        // responselistener, which is why call() waits afterwards.
        SnmpCommunication.this.snmp.get( this.pdu, target, userObject, this.responselistener );

        return 1;
      } catch ( Exception e ) {
        // Undoes the increment made on entry, so call() sees 0 requests and does not decrement
        // again.
        SnmpCommunication.this.downActiveSNMPThreadCount();

        DPException de = new DPException( "Failed broadcastSearchDeviceSnmp(async).", 131090, e );
        DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
            String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
        throw de;
      }
    }

    /**
     * ユニキャストアドレスに向けてデバイス検索を行います。
     * 
     * @param unicastSetting ユニキャスト設定です。
     * @param SNMPSetting SNMPの設定です。
     * @return 送信したリクエスト数を返します。
     * @throws Exception 予期せぬエラーが発生した場合
     */
    private int unicastSearchDeviceSnmp( clsUnicastSetting unicastSetting, clsSNMPSetting SNMPSetting )
        throws Exception {
      String params = "";
      String prefix = "";
      params = String.format( "unicastSetting = [%s] SNMPSetting = [%s]", unicastSetting, SNMPSetting );
      prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, SnmpCommunication.this.className,
          Thread.currentThread().getStackTrace()[1].getMethodName() );

      // Counts the requests that were actually counted and sent. On failure the catch block
      // decrements exactly this many, because call() never receives the count.
      int throwCount = 0;
      try {
        PDU pdu = null;
        Target target = null;

        this.responselistener = new ResponseListenerSNMP();
        Object userObject = "Report";
        this.responselistener.UserObject = userObject;
        // IsUnicast and the Snmp reference are set only on the unicast path; the broadcast path
        // leaves them at their defaults.
        this.responselistener.IsUnicast = true;
        this.responselistener.snmp = SnmpCommunication.this.snmp;
        this.responselistener.progressListener = this.progressListener;
        this.responselistener.ID = this.id;

        synchronized ( SnmpCommunication.this.lockObj ) {
          SnmpCommunication.this.MessageDispatcher.setResponseListener( this.responselistener );
          SnmpCommunication.this.MessageDispatcher.setIsBroadcastSearch( false );
          SnmpCommunication.this.MessageDispatcher.setUserObject( userObject );
          // The v3 flag follows the setting type directly, so any setting that is not a v3 setting
          // clears it.
          SnmpCommunication.this.MessageDispatcher.setIsV3( SNMPSetting instanceof clsSNMPv3Setting );
        }

        // The first address is built from the start address's text and the configured port of the
        // unicast setting.
        Address nowAddress = GenericAddress.parse( String.format( "udp:%s/%d", unicastSetting.getStartAddress()
            .toString(), unicastSetting.getPortNumber() ) );

        // A do-while loop, so the start address is always queried once, even when it lies above
        // the end address. The loop then goes on while the next address is not above the end; with
        // start and end equal, exactly one request is sent and 1 is returned.
        do {
          // Counted before sending, so a failure in this same iteration is still covered by the
          // catch block's decrements.
          SnmpCommunication.this.upActiveSNMPThreadCount();
          throwCount++;

          // A new PDU and target are built for each address. The target's address is the start
          // address set by getTargetv1 or getTargetv3, and it is overwritten just below.
          if ( SNMPSetting instanceof clsSNMPv1Setting ) {
            pdu = SnmpCommunication.this.getPDUv1( SnmpCommunication.SEARCH_OID, -96 );
            target = SnmpCommunication.this.getTargetv1( unicastSetting, (clsSNMPv1Setting) SNMPSetting );
          } else {
            pdu = SnmpCommunication.this.getPDUv3( (clsSNMPv3Setting) SNMPSetting, SnmpCommunication.SEARCH_OID, -96 );
            target = SnmpCommunication.this.getTargetv3( unicastSetting, (clsSNMPv3Setting) SNMPSetting );
          }

          target.setAddress( nowAddress );

          // Sends asynchronously; every address's replies go to the one shared listener.
          SnmpCommunication.this.snmp.get( pdu, target, userObject, this.responselistener );

          // Moves forward by one in the last octet, carrying into higher octets, and keeps the
          // same port.
          nowAddress = getNextAddress( nowAddress );

        } while ( belowIPAddress( ((UdpAddress) nowAddress).getInetAddress(), unicastSetting.getEndAddress() ) );
        return throwCount;
      } catch ( Exception e ) {
        for ( int i = 0; i < throwCount; i++ ) {
          SnmpCommunication.this.downActiveSNMPThreadCount();
        }

        DPException de = new DPException( "Failed unicastSearchDeviceSnmp(async).", 131091, e );
        DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
            String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
        throw de;
      }
    }

    /**
     * 指定した秒数待機します。
     * 
     * @param sec 秒数です。
     * @throws InterruptedException 予期せぬエラーが発生した場合
     */
    private void waitSec( int sec ) throws InterruptedException {
      // Sleeps in 10 ms steps, sec*100 times, so waitSec(3) makes 300 sleeps, about 3 seconds. An
      // interrupt during any sleep throws InterruptedException at once.
      for ( int i = 0; i < sec * 100; i++ ) {
        Thread.sleep( 10 );
      }
    }

    /**
     * デバイス検索結果を生成します。
     * 
     * @return デバイス検索結果を返します。
     */
    private clsSNMPEvent setResult() {
      // Stores the event in this.result as well as returning it, so callListener can reuse it. The
      // task itself is passed as the event source.
      this.result = new clsSNMPEvent( this );
      this.result.setProcessID( this.id );

      // Success is judged only by getReceiveList() being non-null, not by how many replies the
      // list holds.
      if ( this.responselistener != null && this.responselistener.getReceiveList() != null ) {
        this.result.setThreadResult( enumThreadResult.Succeed );
        this.result.setResultObject( this.responselistener.getReceiveList() );
      } else {
        this.result.setThreadResult( enumThreadResult.Failed );
        this.result.setResultObject( null );
      }
      return this.result;
    }

    /**
     * 結果を通知するリスナを呼び出します。
     */
    private void callListener() {
      // With no result listener, nothing is reported and no thread is started.
      if ( this.resultListener != null ) {
        // The listener runs on its own thread, so the task thread goes on with its cleanup without
        // waiting for the listener to return.
        Thread trd = new Thread() {

          /**
           * 結果のリスナを呼び出します。
           */
          public void run() {
            // The result is still null when the search threw, was interrupted, or had missing
            // settings. Building it here uses whatever the current response listener has
            // collected.
            if ( SnmpSearchDeviceTask.this.result == null ) {
              SnmpSearchDeviceTask.this.result = setResult();
            }
            SnmpSearchDeviceTask.this.resultListener.onResponse( SnmpSearchDeviceTask.this.result );
          }
        };
        // A daemon thread, so a listener that is still running does not keep the JVM alive.
        trd.setDaemon( true );
        trd.start();
      }
    }

  }

  /** クラス名 */
  private String className = this.getClass().getName()
      .substring( this.getClass().getName().lastIndexOf( "." ) + 1 );


  /**
   * SnmpCommunicationを開きます。
   * 
   * @param IPAddress IPv4アドレスです。
   * @param portNumber ポート番号です。
   * @throws DPException 既に開いている場合。SnmpCommunicationを開く際に予期せぬエラーが発生した場合。
   */
  public synchronized void open( InetAddress IPAddress, int portNumber ) throws DPException {
    String params = "";
    String prefix = "";
    try {
      params = String.format( "IPAddress = [%s] portNumber = [%d]", IPAddress, portNumber );
      prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
          Thread.currentThread().getStackTrace()[1].getMethodName() );

      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method begin." );
      DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication, prefix + "Params:" + params );

      // this.snmp is non-null while a session is open, so it serves as the open flag.
      if ( this.snmp != null ) {
        DPIsAlreadyOpenException ex = new DPIsAlreadyOpenException( "Is already open.", 131073 );
        throw ex;
      }

      // Stored before openSnmp runs, because openSnmp reads both values to build the listen
      // address and the local engine ID.
      this.IPAddress = IPAddress;
      this.PortNumber = portNumber;

      // Both counters start again from zero on every open.
      setActiveAPIThreadCount( 0 );
      setActiveSNMPThreadCount( 0 );

      openSnmp();

      DevicePluginLogger.write( enumLogType.Info, enumDPModuleID.SNMPCommunication, prefix
          + "SnmpCommunication opened." );

    } catch ( DPIsAlreadyOpenException ae ) {
      throw ae;
    } catch ( DPException de ) {
      // Any failure closes whatever was created so far. close() logs and swallows its own errors,
      // so the exception rethrown here is the original one.
      close();

      DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
          String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      throw de;
    } catch ( Exception e ) {
      close();

      DPException de = new DPException( "Failed open.", 131074, e );
      DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
          String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      throw de;
    } finally {
      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method end." );
    }
  }

  /**
   * SnmpCommunicationを閉じます。
   */
  public synchronized void close() {
    String params = "";
    String prefix = "";
    try {
      params = "void";
      prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
          Thread.currentThread().getStackTrace()[1].getMethodName() );

      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method begin." );
      DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication, prefix + "Params:" + params );

      // closeSnmp always sets this.snmp to null, even when closing fails, so open can run again
      // afterwards. If the instance was never opened, the resulting error is only logged at Debug
      // level.
      try {
        closeSnmp();
      } catch ( Exception e ) {
        DPException de = new DPException( "Failed closeSnmp.", 131080, e );
        DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication,
            String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      }

      // The thread manager is closed after the Snmp session. Every error is logged and swallowed,
      // so close() never throws to its caller.
      try {
        if ( this.APIThreadManager != null ) {
          this.APIThreadManager.Close();
        }
      } catch ( Exception e ) {
        DPException de = new DPException( "Failed APIThreadManagerClose.", 131080, e );
        DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication,
            String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      }
      DevicePluginLogger.write( enumLogType.Info, enumDPModuleID.SNMPCommunication, prefix
          + "SnmpCommunication closed." );
    } catch ( Exception e ) {
      DPException de = new DPException( "Failed close.", 131080, e );
      DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication,
          String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
    } finally {
      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method end." );
    }

  }

  /**
   * デバイスを検索します。
   * 
   * @param communicationSetting 通信設定です。
   * @param SNMPSetting SNMP設定です。
   * @param waitSeconds 待ち時間(秒)です。
   * @return 検出デバイスを返します。
   * @throws DPException 引数に不備がある場合。予期せぬエラーが発生した場合。
   */
  public List<clsSNMPDeviceAddress> searchDevice( clsCommunicationSetting communicationSetting,
      clsSNMPSetting SNMPSetting, int waitSeconds ) throws DPException {
    String params = "";
    String prefix = "";
    try {
      params = String.format( "communicationSetting = [%s] SNMPSetting = [%s] waitSeconds = [%d]", communicationSetting,
          SNMPSetting, waitSeconds );
      prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
          Thread.currentThread().getStackTrace()[1].getMethodName() );

      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method begin." );
      DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication, prefix + "Params:" + params );

      // waitSeconds must be at least 1 here, whereas startSearchDevice also accepts 0. The
      // invalid-argument exception is caught below and rethrown wrapped, so callers always see
      // code 131076 with the original exception as its cause.
      if ( communicationSetting == null || SNMPSetting == null || waitSeconds < 1 ) {
        throw new DPException( "Invalid argument.", 131075 );
      }

      // Blocks the caller for up to waitSeconds seconds while replies are collected; returns null
      // when no device answered.
      return searchDeviceSnmp( communicationSetting, SNMPSetting, waitSeconds );
    } catch ( Exception e ) {
      DPException de = new DPException( "Failed searchDevice.", 131076, e );
      DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
          String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      throw de;
    } finally {
      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method end." );
    }
  }

  /**
   * 非同期でデバイスを検索します。
   * 
   * @param communicationSetting 通信設定です。
   * @param SNMPSetting SNMP設定です。
   * @param progressListener プログレス通知を受け取るリスナクラスです。
   * @param waitSeconds 待ち時間(秒)です。
   * @param resultListener 結果通知を受け取るリスナクラスです。
   * @return 検索処理のIDを返します。
   * @throws DPException 引数に不備がある場合。予期せぬエラーが発生した場合。
   */
  public int startSearchDevice( clsCommunicationSetting communicationSetting, clsSNMPSetting SNMPSetting,
      clsSNMPListener progressListener, int waitSeconds, clsSNMPListener resultListener ) throws DPException {
    String params = "";
    String prefix = "";
    int ID = 0;
    try {
      params = String.format(
          "communicationSetting = [%s] SNMPSetting = [%s] progressListener = [%s] waitSeconds = [%d] resultListener = [%s]",
          communicationSetting, SNMPSetting, progressListener, waitSeconds, resultListener );
      prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
          Thread.currentThread().getStackTrace()[1].getMethodName() );

      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method begin." );
      DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication, prefix + "Params:" + params );

      // resultListener is required because an asynchronous search reports its outcome only through
      // it. progressListener may be null.
      if ( communicationSetting == null || SNMPSetting == null || resultListener == null || waitSeconds < 0 ) {
        throw new DPException( "Invalid argument.", 131075 );
      }

      // The thread manager is created and opened on the first asynchronous search and reused after
      // that; close() closes it.
      if ( this.APIThreadManager == null ) {
        this.APIThreadManager = new APIThreadManager();
        this.APIThreadManager.Open();
      }

      // The same ID registers the task with the manager and becomes the task's own id. It is the
      // key later passed to stopSearchDevice and getAPIThreadStatus.
      ID = this.APIThreadManager.getID();
      // All setters run before Submit, because the task reads these fields only when call() starts
      // on a pool thread.
      SnmpSearchDeviceTask task = new SnmpSearchDeviceTask( ID );
      task.setCommunicationSetting( communicationSetting );
      task.setSNMPSetting( SNMPSetting );
      task.setProgressListener( progressListener );
      task.setWaitSeconds( waitSeconds );
      task.setResultListener( resultListener );
      // After Submit the task runs on the manager's threads, and this method returns the ID
      // without waiting.
      this.APIThreadManager.Submit( ID, task );

    } catch ( Exception e ) {
      DPException de = new DPException( "Failed startSearchDevice.", 131077, e );
      DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
          String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      throw de;
    } finally {
      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method end." );
    }

    return ID;
  }

  /**
   * 非同期で実行されているデバイス検索処理を中断します。
   * 
   * @param processID デバイス検索のIDです。
   * @param timeout 処理中止のタイムアウト時間(ミリ秒)です。
   * @throws DPException 引数に不備がある場合。予期せぬエラーが発生した場合。
   */
  public synchronized void stopSearchDevice( int processID, int timeout ) throws DPException {
    String params = "";
    String prefix = "";
    try {
      params = String.format( "processID = [%d] timeout = [%d]", processID, timeout );
      prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
          Thread.currentThread().getStackTrace()[1].getMethodName() );

      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method begin." );
      DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication, prefix + "Params:" + params );

      // Negative IDs are rejected. The finally block still runs and passes the ID to Remove.
      if ( processID < 0 ) {
        throw new DPException( "Invalid argument.", 131075 );
      }

      Future<Boolean> task = null;

      // With no manager, or no task for the ID, there is nothing to stop and the method returns
      // quietly; the finally block still removes the ID.
      if ( this.APIThreadManager == null ) {
        return;
      }

      task = this.APIThreadManager.getTask( processID );

      if ( task == null ) {
        return;
      }

      // cancel(true) interrupts the running task, and the interrupt shows up in
      // SnmpSearchDeviceTask.waitSec as an InterruptedException.
      task.cancel( true );

      // Polls every 10 ms and counts the timeout down in whole seconds: every 100 polls (about 1
      // second), 1000 is taken off timeout and timeout is checked. With timeout 2500 the checks
      // see 1500, 500 and then -500, so the exception comes after about 3 seconds; with 0 it comes
      // after about 1 second.
      int second = 1000;
      while ( task != null && !task.isCancelled() ) {
        try {
          // wait is legal here because the method is synchronized on this. Each 10 ms pause
          // releases that monitor, so other synchronized methods can run in the meantime.
          wait( 10 );
        } catch ( InterruptedException e ) {
        }
        second -= 10;
        if ( second < 1 ) {
          second = 1000;
          timeout -= 1000;
        } else {
          continue;
        }

        if ( timeout < 1 ) {
          DPTimeOutException de = new DPTimeOutException( "Time out stop search device.", 131078 );
          DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication,
              String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
          throw de;
        }
      }
    } finally {
      // The task is removed from the manager whether it stopped, timed out, was never found or the
      // ID was rejected.
      if ( this.APIThreadManager != null ) {
        this.APIThreadManager.Remove( processID );
      }
      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method end." );
    }
  }

  /**
   * デバイスよりOIDの情報を取得します。
   * 
   * @param deviceSetting デバイスアドレスです。
   * @param SNMPSetting SNMP設定です。
   * @param OID 要求対象OIDです。※接頭辞に取得方法を指定します。(gはgetRequest、nはgetNextRequest、wはwalkRequestを指定します。)
   * @param retry リトライ回数です。SNMPv3で0の場合は1として扱います。
   * @return 取得したOIDの値を返します。
   * @throws DPException 引数に不備がある場合。予期せぬエラーが発生した場合。
   */
  public List<clsSNMPVariableBinding> getDeviceInfo( clsDeviceSetting deviceSetting, clsSNMPSetting SNMPSetting,
      String OID, int retry ) throws DPException {
    String params = "";
    String prefix = "";
    try {
      params = String.format( "deviceSetting = [%s] SNMPSetting = [%s] OID = [%s] retry = [%d]", deviceSetting,
          SNMPSetting, OID, retry );
      prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
          Thread.currentThread().getStackTrace()[1].getMethodName() );

      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method begin." );
      DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication, prefix + "Params:" + params );

      // OID = [OIDの種類(1文字) + OID(残りの文字列) ]
      // [OIDの種類]
      // GET = 'g'
      // GET_NEXT = 'n'
      // WALK = 'w'

      if ( deviceSetting == null || SNMPSetting == null || OID == null || OID.equals( "" ) ) {
        // An empty OID is rejected here, before charAt(0) could fail on it.
        throw new DPException( "Invalid argument.", 131075 );
      }
      // The first character picks the kind of request and the rest is the OID, so "n1.2.3" sends
      // GET-NEXT for "1.2.3". Any other first character, as in "1.2.3", falls to the default case.
      char ch = OID.charAt( 0 );
      String sOID = OID.substring( 1, OID.length() );
      List<clsSNMPVariableBinding> ret = null;

      // retry + 1 attempts are made later, so with this change a v3 request with retry 0 gets two
      // attempts, while a v1 request with retry 0 gets one.
      if ( SNMPSetting instanceof clsSNMPv3Setting && retry == 0 ) {
        retry = 1;
      }
      switch ( ch ) {
        case 'g':
          ret = getDeviceInfoSnmpGET( deviceSetting, SNMPSetting, sOID, retry );
          break;
        case 'n':
          ret = getDeviceInfoSnmpGETNEXT( deviceSetting, SNMPSetting, sOID, retry );
          break;
        case 'w':
          ret = getDeviceInfoSnmpWALK( deviceSetting, SNMPSetting, sOID, retry );
          break;

        default:
          // Unlike the other cases, the whole string, first character included, is sent as the
          // OID.
          ret = getDeviceInfoSnmpGET( deviceSetting, SNMPSetting, OID, retry );
          break;
      }
      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix
          + String.format( "return value = [%s]", ret ) );
      // null means no attempt produced a usable reply or, for a walk, that nothing under the base
      // OID was received.
      return ret;
    } catch ( Exception e ) {
      // Every failure, including the invalid-argument exception above, is rethrown wrapped with
      // code 131079 and the original exception as its cause.
      DPException de = new DPException( "Failed getDeviceInfo.", 131079, e );
      DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
          String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      throw de;
    } finally {
      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method end." );
    }
  }

  /**
   * 非同期で実行されているデバイス検索処理のタスクのステータスを取得します。
   * 
   * @param processID デバイス検索のIDです。
   * @return タスクのステータスを返します。
   * @throws DPException 引数に不備がある場合。予期せぬエラーが発生した場合。
   */
  public synchronized enumAPIThreadStatus getAPIThreadStatus( int processID ) throws DPException {
    String params = "";
    String prefix = "";
    params = String.format( "processID = [%d]", processID );
    prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
        Thread.currentThread().getStackTrace()[1].getMethodName() );

    DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method begin." );
    DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication, prefix + "Params:" + params );

    if ( processID < 1 ) {
      throw new DPException( "Invalid argument.", 131075 );
    }

    // Without a manager, no asynchronous search was ever started, so every ID reports NotExist.
    if ( this.APIThreadManager == null ) {
      return enumAPIThreadStatus.NotExist;
    }

    // getThreadStatus is called once for this log line and again for the return value, so the two
    // can differ if the task changes state in between.
    DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication,
        prefix + String.format( "ret = [%s]", this.APIThreadManager.getThreadStatus( processID ).toString() ) );
    DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method end." );

    return this.APIThreadManager.getThreadStatus( processID );
  }

  /**
   * 現在の実行中のAPIのスレッド数を取得します。
   * 
   * @return スレッド数を返します。
   */
  public int getActiveAPIThreadCount() {
    // Read under lockObj so the value reflects the last change made through the up and down
    // helpers.
    synchronized ( this.lockObj ) {
      String params = "";
      String prefix = "";
      params = "void";
      prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
          Thread.currentThread().getStackTrace()[1].getMethodName() );

      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method begin." );
      DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication, prefix + "Params:" + params );

      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication,
          prefix + String.format( "ret = [%d]", APIThreadCounter ) );
      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method end." );

      return APIThreadCounter;
    }
  }

  /**
   * 現在の実行中のSNMPのスレッド数を取得します。
   * 
   * @return スレッド数を返します。
   */
  public int getActiveSNMPThreadCount() {
    // Counts outstanding SNMP requests: one per blocking getDeviceInfo request, one per broadcast
    // search and one per address in a unicast scan.
    synchronized ( this.lockObj ) {
      String params = "";
      String prefix = "";
      params = "void";
      prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
          Thread.currentThread().getStackTrace()[1].getMethodName() );

      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method begin." );
      DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication, prefix + "Params:" + params );

      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication,
          prefix + String.format( "ret = [%d]", SNMPThreadCounter ) );
      DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method end." );

      return SNMPThreadCounter;
    }
  }

  /**
   * プログラムのバージョンを取得します。
   * 
   * @return バージョン番号を返します。
   */
  public String getVersion() {
    String params = "";
    String prefix = "";
    params = "void";
    prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
        Thread.currentThread().getStackTrace()[1].getMethodName() );

    DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method begin." );
    DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication, prefix + "Params:" + params );
    DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication,
        prefix + String.format( "ret = [%s]", SnmpCommunication.VERSION ) );
    DevicePluginLogger.write( enumLogType.Trace, enumDPModuleID.SNMPCommunication, prefix + "Method end." );

    return SnmpCommunication.VERSION;
  }


  /** 待ち受けのIPアドレス */
  private InetAddress IPAddress = null;
  /** ポート */
  private int PortNumber = 161;
  /** SNMP */
  private Snmp snmp;
  /** SNMP通信用のポート */
  private TransportMapping<?> transport = null;

  /**
   * Number of API calls in progress. Each synchronous search, each getDeviceInfo request and each
   * running asynchronous task adds 1 on entry and removes it on exit; open resets it to 0.
   */
  private int APIThreadCounter = 0;

  /**
   * Number of SNMP requests whose replies may still arrive; getActiveSNMPThreadCount describes
   * what adds to it.
   */
  private int SNMPThreadCounter = 0;

  /**
   * Guards both counters and the dispatcher's search state (listener, broadcast flag, v3 flag and
   * user object); openSnmp also builds the session while holding it.
   */
  private Object lockObj = new Object();

  /** メッセージディスパッチャ */
  private CustomMessageDispatcherSNMP MessageDispatcher;

  /**
   * Held by every search from setting the dispatcher's search state to clearing it: shared by the
   * searches that leave the dispatcher's listener unused, alone by an SNMPv3 broadcast search,
   * whose replies come through that single listener.
   */
  private final ReentrantReadWriteLock searchLock = new ReentrantReadWriteLock();

  /**
   * Applied to every target built here as its maximum request PDU size.
   */
  private final int MaxSizeRequestPDU = 65535;

  /**
   * Created on the first startSearchDevice call. Until then it is null, which stopSearchDevice and
   * getAPIThreadStatus treat as having no tasks.
   */
  private APIThreadManager APIThreadManager = null;


  /**
   * トランスポートの作成をします。
   * 
   * @throws Exception 予期せぬエラーが発生した場合。
   */
  private void openSnmp() throws Exception {
    String params = "";
    String prefix = "";
    try {
      params = "void";
      prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
          Thread.currentThread().getStackTrace()[1].getMethodName() );

      // Checked again here so this method never replaces a live session.
      if ( this.snmp != null ) {
        DPIsAlreadyOpenException de = new DPIsAlreadyOpenException( "Is already open.", 131073 );
        DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
            String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
        throw de;
      }

      synchronized ( this.lockObj ) {
        // The system property snmp4j.listenAddress, when set, overrides the address and port given
        // to open, and it may name a TCP address (e.g. udp:0.0.0.0/0 instead of a privileged port).
        // A channel opened on port 0 (any free port, as the per-call SNMPv3 channels are) keeps it,
        // so it never tries to bind the port the shared channel already holds.
        String adrStr = String.format( "udp:%s/%d", this.IPAddress.toString(), this.PortNumber );
        if ( this.PortNumber != 0 ) {
          adrStr = System.getProperty( "snmp4j.listenAddress", adrStr );
        }
        Address listenAddress = GenericAddress.parse( adrStr );

        // A parsed address that is not UDP is cast to TcpAddress. Any other address type throws
        // ClassCastException, which is wrapped below.
        if ( listenAddress instanceof UdpAddress ) {
          this.transport = new DefaultUdpTransportMapping( (UdpAddress) listenAddress );
        } else {
          this.transport = new DefaultTcpTransportMapping( (TcpAddress) listenAddress );
        }

        // The local engine ID is derived from the IP address text plus the current time in
        // milliseconds, so each open gets a different ID.
        OctetString localEngineID = new OctetString( MPv3.createLocalEngineID( new OctetString( this.IPAddress
            .toString()
            + System.currentTimeMillis() ) ) );

        // The USM is given engine boots 0 and the same engine ID that is later set on the MPv3
        // model, so the two agree.
        USM usm = new USM( SecurityProtocols.getInstance(), localEngineID, 0 );

        // Kept in a field because every search switches its listener and flags while the search
        // runs.
        this.MessageDispatcher = new CustomMessageDispatcherSNMP();

        // The v1, v2c and v3 models are all registered, so the one transport can process all three
        // message formats.
        this.MessageDispatcher.addMessageProcessingModel( new MPv1() );
        this.MessageDispatcher.addMessageProcessingModel( new MPv2c() );
        this.MessageDispatcher.addMessageProcessingModel( new MPv3( usm ) );
        // SecurityProtocols and SecurityModels are process-wide singletons in SNMP4J. These
        // registrations therefore affect every Snmp instance in the JVM, and they are repeated on
        // each open.
        SecurityProtocols.getInstance().addDefaultProtocols();
        SecurityProtocols.getInstance().addAuthenticationProtocol( new AuthMD5() );
        SecurityProtocols.getInstance().addAuthenticationProtocol( new AuthSHA() );

        // Links the dispatcher and the transport into one session. The engine ID is then set on
        // the model registered under number 3, which the cast expects to be the MPv3 instance
        // added above.
        this.snmp = new Snmp( (MessageDispatcher) this.MessageDispatcher, (TransportMapping) this.transport );
        ((MPv3) this.snmp.getMessageProcessingModel( 3 )).setLocalEngineID( localEngineID.getValue() );

        SecurityModels.getInstance().addSecurityModel( usm );
        // listen() starts receiving on the transport; no reply reaches a listener before this
        // call.
        this.snmp.listen();
        // wait on this requires holding this object's monitor, which open does because it is
        // synchronized. The call pauses up to 100 ms and releases that monitor, but not lockObj.
        wait( 100 );
      }
    } catch ( Exception e ) {
      DPException de = new DPException( "Failed openSnmp.", 131081, e );
      DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
          String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      throw de;
    }
  }

  /**
   * トランスポートを閉じます。
   * 
   * @throws Exception 予期せぬエラーが発生した場合。
   */
  private void closeSnmp() throws Exception {
    String params = "";
    String prefix = "";
    try {
      params = "void";
      prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
          Thread.currentThread().getStackTrace()[1].getMethodName() );

      // If the instance was never opened, snmp is null here; the exception is wrapped and
      // rethrown, and close() logs it.
      this.snmp.close();
    } catch ( Exception e ) {
      DPException de = new DPException( "Failed openSnmp.", 131082, e );
      DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
          String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      throw de;
    } finally {
      // Cleared whatever happens, so the instance counts as closed and open can run again.
      this.snmp = null;
    }
  }

  /**
   * WALK_REQUESTでトランスポートに接続してデバイスより値を取得します。
   * 
   * @param deviceSetting デバイスアドレスです。
   * @param SNMPSetting SNMP設定です。
   * @param OID1 要求対象OIDです。
   * @param retry リトライ回数です。1回の要求につき最大retry+1回試行します。
   * @return 取得した値を返します。
   * @throws Exception 予期せぬエラーが発生した場合。
   */
  private List<clsSNMPVariableBinding> getDeviceInfoSnmpWALK( clsDeviceSetting deviceSetting,
      clsSNMPSetting SNMPSetting, String OID1, int retry ) throws Exception {

    String params = "";
    String prefix = "";
    params = String
        .format( "deviceSetting = [%s] SNMPSetting = [%s] OID = [%s] retry = [%d]", deviceSetting, SNMPSetting, OID1, retry );
    prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
        Thread.currentThread().getStackTrace()[1].getMethodName() );

    List<clsSNMPVariableBinding> ret = null;
    List<clsSNMPVariableBinding> valLst = null;
    clsSNMPVariableBinding val = null;
    // Attempts allowed for each step of the walk: retry 2 gives 3 tries per GET-NEXT. The count is
    // refilled after every step that returns a new OID inside the subtree.
    int Retry = retry + 1;
    // Counts this walk as one API call and one SNMP request until the finally block.
    upActiveAPIThreadCount();
    upActiveSNMPThreadCount();
    try {
      PDU pdu = null;
      Target target = null;
      // The requested OID stays fixed as the root of the subtree, while OID1 moves forward to the
      // last OID received.
      String Base_OID = OID1;
      while ( Retry != 0 ) {
        // The PDU and target are rebuilt on every attempt, with the same -95 type code that
        // getDeviceInfoSnmpGETNEXT uses.
        if ( SNMPSetting instanceof clsSNMPv1Setting ) {
          pdu = getPDUv1( OID1, -95 );
          target = getTargetv1( deviceSetting, (clsSNMPv1Setting) SNMPSetting );
        } else {
          pdu = getPDUv3( (clsSNMPv3Setting) SNMPSetting, OID1, -95 );
          target = getTargetv3( deviceSetting, (clsSNMPv3Setting) SNMPSetting );
        }
        ResponseEvent respEvnt = null;
        try {
          // A blocking call. SNMP4J's own retries from the setting's retry count run inside it, on
          // top of this loop's attempts.
          respEvnt = this.snmp.getNext( pdu, target );
        } catch ( Exception e ) {
          DPException de = new DPException( "Failed getDeviceInfoSnmpWALK.", 131083, e );
          DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication,
              String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
        }
        if ( respEvnt == null ) {
          DevicePluginLogger.write( enumLogType.Warn, enumDPModuleID.SNMPCommunication, String.format(
              "%s [param]: %s, [respEvnt] is null.", prefix, params ) );
          Retry -= 1;
        } else {
          PDU res = respEvnt.getResponse();
          if ( res == null ) {
            DevicePluginLogger.write( enumLogType.Warn, enumDPModuleID.SNMPCommunication, String.format(
                "%s [param]: %s, [respEvnt.getResponse()] is null.", prefix, params ) );
            Retry -= 1;
          } else {
            List<? extends VariableBinding> variables = res.getVariableBindings();
            if ( variables == null || variables.size() < 1 ) {
              DevicePluginLogger.write( enumLogType.Warn, enumDPModuleID.SNMPCommunication, String.format(
                  "%s [param]: %s, [res.getVariableBindings()] is null or empty.", prefix, params ) );
              Retry -= 1;
            } else {
              clsSNMPVariableBinding svb = new clsSNMPVariableBinding();
              // Only the first binding of each reply is used.
              svb.setOID( variables.get( 0 ).getOid().toString() );
              svb.setValue( variables.get( 0 ).getVariable() );
              String gotOID = svb.getOID();
              // A reply that repeats the requested OID would make the walk ask for the same OID
              // again without end, so it counts as a failed attempt instead.
              if ( gotOID.equals( OID1 ) ) {
                Retry -= 1;
                continue;
              } else if ( gotOID.length() < Base_OID.length()
                  || !(gotOID + ".").startsWith( Base_OID + "." ) ) {
                // The first OID outside the base subtree ends the walk. The test is whether the
                // received OID text equals the base OID text or starts with it followed by a dot.
                break;
              }
              // The result is a single binding whose OID is the base OID and whose value is the
              // list of every binding collected, created on the first hit. Walking "1.2" with
              // replies "1.2.1", "1.2.2" and then "1.3" yields one entry "1.2" holding [1.2.1,
              // 1.2.2].
              if ( ret == null ) {
                ret = new ArrayList<clsSNMPVariableBinding>();
                val = new clsSNMPVariableBinding();
                valLst = new ArrayList<clsSNMPVariableBinding>();
                val.setOID( Base_OID );
                val.setValue( valLst );
                ret.add( val );
              }
              valLst.add( svb );
              // The next request starts after the OID just received, and the attempt count is
              // refilled.
              OID1 = gotOID;
              Retry = retry + 1;
            }
          }
        }
      }
    } catch ( Exception e ) {
      DPException de = new DPException( "Failed getDeviceInfoSnmpWALK.", 131083, e );
      DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
          String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      throw de;
    } finally {
      downActiveAPIThreadCount();
      downActiveSNMPThreadCount();
    }
    // null when nothing under the base OID was received, including when the attempts ran out
    // before the first hit.
    return ret;
  }

  /**
   * GET_REQUESTでトランスポートに接続してデバイスより値を取得します。
   * 
   * @param deviceSetting デバイスアドレスです。
   * @param SNMPSetting SNMP設定です。
   * @param OID1 要求対象OIDです。
   * @param retry リトライ回数です。最大retry+1回試行します。
   * @return 取得した値を返します。
   * @throws Exception 予期せぬエラーが発生した場合。
   */
  private List<clsSNMPVariableBinding> getDeviceInfoSnmpGET( clsDeviceSetting deviceSetting,
      clsSNMPSetting SNMPSetting, String OID1, int retry ) throws Exception {

    String params = "";
    String prefix = "";
    params = String
        .format( "deviceSetting = [%s] SNMPSetting = [%s] OID = [%s] retry = [%d]", deviceSetting, SNMPSetting, OID1, retry );
    prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
        Thread.currentThread().getStackTrace()[1].getMethodName() );

    List<clsSNMPVariableBinding> ret = null;
    upActiveAPIThreadCount();
    upActiveSNMPThreadCount();
    try {
      PDU pdu = null;
      Target target = null;

      // retry + 1 attempts: retry 0 gives one attempt and retry 2 gives three.
      int Retry = retry + 1;
      while ( Retry != 0 ) {
        if ( SNMPSetting instanceof clsSNMPv1Setting ) {
          pdu = getPDUv1( OID1, -96 );
          target = getTargetv1( deviceSetting, (clsSNMPv1Setting) SNMPSetting );
        } else {
          pdu = getPDUv3( (clsSNMPv3Setting) SNMPSetting, OID1, -96 );
          target = getTargetv3( deviceSetting, (clsSNMPv3Setting) SNMPSetting );
        }
        ResponseEvent respEvnt = null;
        try {
          // A blocking call. SNMP4J's own retries configured on the target run inside it, so the
          // device may be asked more often than this loop counts.
          respEvnt = this.snmp.get( pdu, target );
        } catch ( Exception e ) {
          // A send failure is logged at Debug level only and uses up one attempt, just like a
          // timeout.
          DPException de = new DPException( "Failed getDeviceInfoSnmpGET.", 131084, e );
          DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication,
              String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
        }
        // A null event, a reply with no response PDU and a response with no bindings each cost one
        // attempt.
        if ( respEvnt == null ) {
          DevicePluginLogger.write( enumLogType.Warn, enumDPModuleID.SNMPCommunication, String.format(
              "%s [param]: %s, [respEvnt] is null.", prefix, params ) );
          Retry -= 1;
        } else {
          PDU res = respEvnt.getResponse();
          if ( res == null ) {
            DevicePluginLogger.write( enumLogType.Warn, enumDPModuleID.SNMPCommunication, String.format(
                "%s [param]: %s, [respEvnt.getResponse()] is null.", prefix, params ) );
            Retry -= 1;
          } else {
            List<? extends VariableBinding> variables = res.getVariableBindings();
            if ( variables == null || variables.size() < 1 ) {
              DevicePluginLogger.write( enumLogType.Warn, enumDPModuleID.SNMPCommunication, String.format(
                  "%s [param]: %s, [res.getVariableBindings()] is null or empty.", prefix, params ) );
              Retry -= 1;
            } else {
              // Only the first binding of the response is kept.
              clsSNMPVariableBinding svb = new clsSNMPVariableBinding();
              svb.setOID( variables.get( 0 ).getOid().toString() );
              svb.setValue( variables.get( 0 ).getVariable() );
              if ( ret == null ) {
                ret = new ArrayList<clsSNMPVariableBinding>();
              }
              ret.add( svb );
              // Success ends the loop at once, so the returned list holds exactly one binding.
              break;
            }
          }
        }
      }
    } catch ( Exception e ) {
      DPException de = new DPException( "Failed getDeviceInfoSnmpGET.", 131084, e );
      DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
          String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      throw de;
    } finally {
      downActiveAPIThreadCount();
      downActiveSNMPThreadCount();
    }
    // null when every attempt failed.
    return ret;
  }

  /**
   * GET_NEXT_REQUESTでトランスポートに接続してデバイスより値を取得します。
   * 
   * @param deviceSetting デバイスアドレスです。
   * @param SNMPSetting SNMP設定です。
   * @param OID1 要求対象OIDです。
   * @param retry リトライ回数です。最大retry+1回試行します。
   * @return 取得した値を返します。
   * @throws Exception 予期せぬエラーが発生した場合。
   */
  private List<clsSNMPVariableBinding> getDeviceInfoSnmpGETNEXT( clsDeviceSetting deviceSetting,
      clsSNMPSetting SNMPSetting, String OID1, int retry ) throws Exception {

    String params = "";
    String prefix = "";
    params = String
        .format( "deviceSetting = [%s] SNMPSetting = [%s] OID = [%s] retry = [%d]", deviceSetting, SNMPSetting, OID1, retry );
    prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
        Thread.currentThread().getStackTrace()[1].getMethodName() );

    List<clsSNMPVariableBinding> ret = null;
    upActiveAPIThreadCount();
    upActiveSNMPThreadCount();
    try {
      PDU pdu = null;
      Target target = null;

      // Same attempt rule as getDeviceInfoSnmpGET: retry + 1 tries.
      int Retry = retry + 1;
      while ( Retry != 0 ) {
        if ( SNMPSetting instanceof clsSNMPv1Setting ) {
          pdu = getPDUv1( OID1, -95 );
          target = getTargetv1( deviceSetting, (clsSNMPv1Setting) SNMPSetting );
        } else {
          pdu = getPDUv3( (clsSNMPv3Setting) SNMPSetting, OID1, -95 );
          target = getTargetv3( deviceSetting, (clsSNMPv3Setting) SNMPSetting );
        }
        ResponseEvent respEvnt = null;
        try {
          respEvnt = this.snmp.getNext( pdu, target );
        } catch ( Exception e ) {
          DPException de = new DPException( "Failed getDeviceInfoSnmpGETNEXT.", 131085, e );
          DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication,
              String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
        }
        if ( respEvnt == null ) {
          DevicePluginLogger.write( enumLogType.Warn, enumDPModuleID.SNMPCommunication, String.format(
              "%s [param]: %s, [respEvnt] is null.", prefix, params ) );
          Retry -= 1;
        } else {
          PDU res = respEvnt.getResponse();
          if ( res == null ) {
            DevicePluginLogger.write( enumLogType.Warn, enumDPModuleID.SNMPCommunication, String.format(
                "%s [param]: %s, [respEvnt.getResponse()] is null.", prefix, params ) );
            Retry -= 1;
          } else {
            List<? extends VariableBinding> variables = res.getVariableBindings();
            if ( variables == null || variables.size() < 1 ) {
              DevicePluginLogger.write( enumLogType.Warn, enumDPModuleID.SNMPCommunication, String.format(
                  "%s [param]: %s, [res.getVariableBindings()] is null or empty.", prefix, params ) );
              Retry -= 1;
            } else {
              clsSNMPVariableBinding svb = new clsSNMPVariableBinding();
              // The binding is stored with the OID the device returned, not the OID that was
              // requested.
              svb.setOID( variables.get( 0 ).getOid().toString() );
              svb.setValue( variables.get( 0 ).getVariable() );
              if ( ret == null ) {
                ret = new ArrayList<clsSNMPVariableBinding>();
              }
              ret.add( svb );
              // Unlike the walk, a single successful reply ends the request.
              break;
            }
          }
        }
      }
    } catch ( Exception e ) {
      DPException de = new DPException( "Failed getDeviceInfoSnmpGETNEXT.", 131085, e );
      DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
          String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      throw de;
    } finally {
      downActiveAPIThreadCount();
      downActiveSNMPThreadCount();
    }
    return ret;
  }

  /**
   * デバイス検索を行います。
   * 
   * @param communicationSetting 通信設定です。
   * @param SNMPSetting SNMPの設定です。
   * @param waitSeconds タイムアウトするまでの秒数です。
   * @return 検出デバイスを返します。
   * @throws Exception 予期せぬエラーが発生した場合
   */
  private List<clsSNMPDeviceAddress> searchDeviceSnmp( clsCommunicationSetting communicationSetting,
      clsSNMPSetting SNMPSetting, int waitSeconds ) throws Exception {

    String params = "";
    String prefix = "";
    params = String.format( "communicationSetting = [%s] SNMPSetting = [%s] waitSeconds = [%d]", communicationSetting,
        SNMPSetting, waitSeconds );
    prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
        Thread.currentThread().getStackTrace()[1].getMethodName() );

    List<clsSNMPDeviceAddress> ret = null;
    // Counts the whole search as one API call. The two search methods keep their own SNMP request
    // counts.
    upActiveAPIThreadCount();
    try {
      // Only clsUnicastSetting starts a range scan; every other setting is sent as a single
      // request.
      if ( communicationSetting instanceof clsUnicastSetting ) {
        // [ユニキャスト] 指定アドレス帯を検出
        ret = unicastSearchDeviceSnmp( (clsUnicastSetting) communicationSetting, SNMPSetting, waitSeconds );
      } else {
        // [ブロードキャスト] ブロードキャストアドレスを検出
        ret = broadcastSearchDeviceSnmp( communicationSetting, SNMPSetting, waitSeconds );
      }
    } catch ( Exception e ) {
      DPException de = new DPException( "Failed searchDeviceSnmp.", 131086, e );
      DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
          String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      throw de;
    } finally {
      downActiveAPIThreadCount();
    }

    return ret;
  }

  /**
   * ブロードキャストアドレスに向けてデバイス検索を行います。
   * 
   * @param communicationSetting 通信設定です。
   * @param SNMPSetting SNMPの設定です。
   * @param waitSeconds タイムアウトするまでの秒数です。
   * @return 検出デバイスを返します。
   * @throws Exception 予期せぬエラーが発生した場合
   */
  private List<clsSNMPDeviceAddress> broadcastSearchDeviceSnmp( clsCommunicationSetting communicationSetting,
      clsSNMPSetting SNMPSetting, int waitSeconds ) throws Exception {

    String params = "";
    String prefix = "";
    params = String.format( "communicationSetting = [%s] SNMPSetting = [%s] waitSeconds = [%d]", communicationSetting,
        SNMPSetting, waitSeconds );
    prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
        Thread.currentThread().getStackTrace()[1].getMethodName() );

    List<clsSNMPDeviceAddress> ret = null;
    // One SNMP request is counted for the whole broadcast search and released in the finally
    // block.
    upActiveSNMPThreadCount();
    Lock lock = ( SNMPSetting instanceof clsSNMPv1Setting ) ? this.searchLock.readLock() : this.searchLock.writeLock();
    lock.lock();
    try {
      PDU pdu = null;
      Target target = null;

      // This listener exists only for this call, and its received list becomes the return value.
      ResponseListenerSNMP responselistener = new ResponseListenerSNMP();
      Object userObject = "Report";
      responselistener.UserObject = userObject;

      // The listener, user object and flags are set before snmp.get, so they are in place when
      // replies come in.
      synchronized ( this.lockObj ) {
        this.MessageDispatcher.setResponseListener( responselistener );
        this.MessageDispatcher.setIsBroadcastSearch( true );
        this.MessageDispatcher.setUserObject( userObject );

        if ( SNMPSetting instanceof clsSNMPv1Setting ) {
          this.MessageDispatcher.setIsV3( false );
          pdu = getPDUv1( SEARCH_OID, -96 );
          target = getTargetv1( communicationSetting, (clsSNMPv1Setting) SNMPSetting );
        } else {
          this.MessageDispatcher.setIsV3( true );
          pdu = getPDUv3( (clsSNMPv3Setting) SNMPSetting, SEARCH_OID, -96 );
          target = getTargetv3( communicationSetting, (clsSNMPv3Setting) SNMPSetting );
        }
      }

      // Sent asynchronously; replies arrive on the listener while this thread sleeps below.
      this.snmp.get( pdu, target, userObject, responselistener );

      int counter = 0;
      try {
        // Waits a fixed waitSeconds in 10 ms steps; 3 seconds gives 300 sleeps. An interruption is
        // logged at Debug level and ends the wait early without failing the search.
        while ( counter < waitSeconds * 100 ) {
          Thread.sleep( 10 );
          counter++;
        }
      } catch ( Exception e ) {
        DPException de = new DPException( "Failed broadcastSearchDeviceSnmp.", 131087, e );
        DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication,
            String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      }
      // Stops routing further replies for this PDU to the listener before its list is read.
      this.snmp.cancel( pdu, responselistener );
      // An empty list becomes null, so callers get null rather than an empty list when no device
      // answered.
      if ( responselistener.getReceiveListSize() > 0 ) {
        ret = responselistener.getReceiveList();
      }
    } catch ( Exception e ) {
      DPException de = new DPException( "Failed broadcastSearchDeviceSnmp.", 131087, e );
      DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
          String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      throw de;
    } finally {
      // Cleanup releases the counter and resets the dispatcher to no listener with every flag off,
      // even when the search failed.
      downActiveSNMPThreadCount();
      synchronized ( this.lockObj ) {
        this.MessageDispatcher.setResponseListener( null );
        this.MessageDispatcher.setIsBroadcastSearch( false );
        this.MessageDispatcher.setIsV3( false );
        this.MessageDispatcher.setUserObject( null );
      }
      lock.unlock();
    }
    return ret;
  }

  /**
   * ユニキャストアドレスに向けてデバイス検索を行います。
   * 
   * @param unicastSetting ユニキャスト設定です。
   * @param SNMPSetting SNMPの設定です。
   * @param waitSeconds タイムアウトするまでの秒数です。
   * @return 検出デバイスを返します。
   * @throws Exception 予期せぬエラーが発生した場合
   */
  private List<clsSNMPDeviceAddress> unicastSearchDeviceSnmp( clsUnicastSetting unicastSetting,
      clsSNMPSetting SNMPSetting, int waitSeconds ) throws Exception {

    String params = "";
    String prefix = "";
    params = String.format( "unicastSetting = [%s] SNMPSetting = [%s] waitSeconds = [%d]", unicastSetting, SNMPSetting,
        waitSeconds );
    prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
        Thread.currentThread().getStackTrace()[1].getMethodName() );

    List<clsSNMPDeviceAddress> ret = null;

    // Number of requests sent. It is the target that ends the wait loop early, and the number of
    // counter decrements made in finally.
    int throwCount = 0;
    this.searchLock.readLock().lock();
    try {
      PDU pdu = null;
      Target target = null;

      ResponseListenerSNMP responselistener = new ResponseListenerSNMP();
      Object userObject = "Report";
      responselistener.UserObject = userObject;
      responselistener.IsUnicast = true;
      // Only unicast listeners are given the Snmp reference.
      responselistener.snmp = this.snmp;

      synchronized ( this.lockObj ) {
        this.MessageDispatcher.setResponseListener( responselistener );
        this.MessageDispatcher.setIsBroadcastSearch( false );
        this.MessageDispatcher.setUserObject( userObject );
        this.MessageDispatcher.setIsV3( SNMPSetting instanceof clsSNMPv3Setting );
      }

      Address nowAddress = GenericAddress.parse( String.format( "udp:%s/%d", unicastSetting.getStartAddress()
          .toString(), unicastSetting.getPortNumber() ) );

      // Sends one request per address from start to end inclusive; a start and an end that differ
      // only in the last octet, 1 and 10, yield 10 requests.
      do {
        upActiveSNMPThreadCount();
        throwCount++;

        if ( SNMPSetting instanceof clsSNMPv1Setting ) {
          pdu = getPDUv1( SEARCH_OID, -96 );
          target = getTargetv1( unicastSetting, (clsSNMPv1Setting) SNMPSetting );
        } else {
          pdu = getPDUv3( (clsSNMPv3Setting) SNMPSetting, SEARCH_OID, -96 );
          target = getTargetv3( unicastSetting, (clsSNMPv3Setting) SNMPSetting );
        }

        // Overrides the start address that getTargetv1 and getTargetv3 put into every target.
        target.setAddress( nowAddress );

        this.snmp.get( pdu, target, userObject, responselistener );

        nowAddress = getNextAddress( nowAddress );

      } while ( belowIPAddress( ((UdpAddress) nowAddress).getInetAddress(), unicastSetting.getEndAddress() ) );

      try {
        int counter = 0;
        // Waits up to waitSeconds seconds but stops as soon as the listener holds as many entries
        // as there were requests. If 10 addresses all answer within 0.2 s, the wait ends after
        // about 20 polls.
        while ( counter < waitSeconds * 100 ) {
          Thread.sleep( 10 );
          // 想定送信数が終わった場合、処理を終了する。
          if ( responselistener.getReceiveListSize() == throwCount ) {
            break;
          }
          counter++;
        }
      } catch ( Exception e ) {
        DPException de = new DPException( "Failed unicastSearchDeviceSnmp.", 131088, e );
        DevicePluginLogger.write( enumLogType.Debug, enumDPModuleID.SNMPCommunication,
            String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      }

      this.snmp.cancel( pdu, responselistener );
      // Returns null instead of an empty list when no address answered.
      if ( responselistener.getReceiveListSize() > 0 ) {
        ret = responselistener.getReceiveList();
      }
    } catch ( Exception e ) {
      DPException de = new DPException( "Failed unicastSearchDeviceSnmp.", 131088, e );
      DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
          String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
      throw de;
    } finally {
      // Releases exactly the increments made in the send loop, whether the search finished or
      // threw part-way through.
      for ( int i = 0; i < throwCount; i++ ) {
        downActiveSNMPThreadCount();
      }
      synchronized ( this.lockObj ) {
        this.MessageDispatcher.setResponseListener( null );
        this.MessageDispatcher.setIsBroadcastSearch( false );
        this.MessageDispatcher.setIsV3( false );
        this.MessageDispatcher.setUserObject( null );
      }
      this.searchLock.readLock().unlock();
    }
    return ret;
  }

  /**
   * SNMPv1用のPDUを生成します。
   * 
   * @param OID1 要求対象OIDです。
   * @param PDUType PDUの種類です。
   * @return PDUを返します。
   */
  private PDU getPDUv1( String OID1, int PDUType ) {
    // Builds a plain PDU with one variable binding for OID1 and no value; the callers pass -96 or
    // -95 as the type.
    PDU pdu = new PDU();
    pdu.setType( PDUType );
    pdu.add( new VariableBinding( new OID( OID1 ) ) );
    return pdu;
  }

  /**
   * SNMPv3用のPDUを生成します。
   * 
   * @param SNMPSetting SNMPv3の設定です。
   * @param OID1 要求対象OIDです。
   * @param PDUType PDUの種類です。
   * @return PDUを返します。
   */
  private PDU getPDUv3( clsSNMPv3Setting SNMPSetting, String OID1, int PDUType ) {
    // A null context name is sent as an empty one.
    OctetString contextName = new OctetString( SNMPSetting.getContextName() == null ? "" : SNMPSetting
        .getContextName() );
    // v3 messages use a ScopedPDU because it carries the context name.
    ScopedPDU pdu = new ScopedPDU();
    pdu.setType( PDUType );
    pdu.setContextName( contextName );
    pdu.add( new VariableBinding( new OID( OID1 ) ) );
    return pdu;
  }

  /**
   * SNMPv1用のターゲットを生成します。
   * 
   * @param communicationSetting 通信設定です。
   * @param SNMPSetting SNMPv1の設定です。
   * @return ターゲットを返します。
   * @throws DPArgumentException コミュニティ名が指定されていない場合。
   */
  private Target getTargetv1( clsCommunicationSetting communicationSetting, clsSNMPv1Setting SNMPSetting )
      throws DPArgumentException {
    // The community is required for a community target. The exception is wrapped by the callers'
    // catch blocks.
    if ( SNMPSetting.getCommunityName() == null ) {
      throw new DPArgumentException( "Community Name must not be null." );
    }
    CommunityTarget target = new CommunityTarget();
    target.setCommunity( new OctetString( SNMPSetting.getCommunityName() ) );
    // The address comes from getAddress. For a unicast setting this is the start address, which
    // the unicast scans replace on each request.
    String adr = String.format( "udp:%s/%d", getAddress( communicationSetting ).getHostAddress(),
        communicationSetting.getPortNumber() );
    target.setAddress( GenericAddress.parse( adr ) );
    // Retries and timeout come from the setting, and SNMP4J applies them inside every blocking or
    // asynchronous request.
    target.setRetries( SNMPSetting.getRetryCount() );
    target.setTimeout( SNMPSetting.getTimeout() );
    target.setVersion( 0 );
    target.setMaxSizeRequestPDU( this.MaxSizeRequestPDU );
    return target;
  }

  /**
   * SNMPv3用のターゲットを生成します。
   * 
   * @param communicationSetting 通信設定です。
   * @param SNMPSetting SNMPv3の設定です。
   * @return ターゲットを返します。
   */
  private Target getTargetv3( clsCommunicationSetting communicationSetting, clsSNMPv3Setting SNMPSetting ) {
    // A null security name is sent as empty; setUSM builds the name of the user it registers the
    // same way.
    OctetString securityName = new OctetString( SNMPSetting.getSecurityName() == null ? "" : SNMPSetting
        .getSecurityName() );
    UserTarget target = new UserTarget();
    // The security level is taken from the setting unchanged; setUSM checks the same level against
    // the credentials.
    target.setSecurityLevel( SNMPSetting.getSecurityLevel() );
    target.setSecurityName( securityName );
    String adr = String.format( "udp:%s/%d", getAddress( communicationSetting ).getHostAddress(),
        communicationSetting.getPortNumber() );
    target.setAddress( GenericAddress.parse( adr ) );
    target.setRetries( SNMPSetting.getRetryCount() );
    target.setTimeout( SNMPSetting.getTimeout() );
    target.setVersion( 3 );
    target.setMaxSizeRequestPDU( this.MaxSizeRequestPDU );
    return target;
  }

  /**
   * SNMPv3のユーザをUSMに登録します。
   * 
   * @param SNMPSetting SNMPv3の設定です。
   * @throws DPArgumentException セキュリティレベルに必要な設定が不足している場合。
   */
  public void setUSM( clsSNMPv3Setting SNMPSetting ) throws DPArgumentException {
    String params = "";
    String prefix = "";
    params = String.format( "SNMPSetting = [%s]", SNMPSetting );
    prefix = String.format( SnmpCommunication.LOG_CLASSMETHOD_FORMAT, this.className,
        Thread.currentThread().getStackTrace()[1].getMethodName() );

    // Null passphrases become empty OctetStrings here, so the checks below use the raw getters to
    // tell an unset value from an empty one.
    OctetString securityName = new OctetString( SNMPSetting.getSecurityName() == null ? "" : SNMPSetting
        .getSecurityName() );
    OID authProtocol = SNMPSetting.getAuthProtocol();
    OctetString authPassphrase = new OctetString( SNMPSetting.getAuthPassphrase() == null ? "" : SNMPSetting
        .getAuthPassphrase() );
    OID privProtocol = SNMPSetting.getPrivProtocol();
    OctetString privPassphrase = new OctetString( SNMPSetting.getPrivPassphrase() == null ? "" : SNMPSetting
        .getPrivPassphrase() );

    // Only levels 1 to 3 are accepted, with the meanings named in the case comments; any other
    // value is rejected with an exception.
    switch ( SNMPSetting.getSecurityLevel() ) {
      case 1:
        // NoAuthNoPriv
        if ( authProtocol != null || SNMPSetting.getAuthPassphrase() != null || privProtocol != null
            || SNMPSetting.getPrivPassphrase() != null ) {
          DevicePluginLogger.write( enumLogType.Warn, enumDPModuleID.SNMPCommunication, prefix
              + "At least a security parameter has specified in case of NoAuthNoPriv." );
        }
        // All protocols and passphrases are dropped for this level, even when some were given;
        // only a warning is logged.
        authProtocol = null;
        authPassphrase = null;
        privProtocol = null;
        privPassphrase = null;
        break;
      case 2:
        // AuthNoPriv
        if ( authProtocol != null && SNMPSetting.getAuthPassphrase() != null ) {
          if ( privProtocol != null || SNMPSetting.getPrivPassphrase() != null ) {
            DevicePluginLogger.write( enumLogType.Warn, enumDPModuleID.SNMPCommunication, prefix
                + "privProtocol or privPassphrase have specified in case of AuthNoPriv." );
          }
          privProtocol = null;
          privPassphrase = null;
          break;
        }
        // This exception is thrown without an error code and is not logged, unlike the other two
        // rejections.
        throw new DPArgumentException( prefix
            + "authProtocol and authPassphrase of SNMPSetting must be set in AuthNoPriv." );
      case 3: {
        // AuthPriv
        if ( authProtocol != null && SNMPSetting.getAuthPassphrase() != null && privProtocol != null
            && SNMPSetting.getPrivPassphrase() != null ) {
          break;
        }
        DPArgumentException de = new DPArgumentException(
            "authProtocol, authPassphrase, privProtocol and privPassphrase of SNMPSetting must be set in AuthPriv.",
            131089 );
        DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
            String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
        throw de;
      }
      default: {
        DPArgumentException de = new DPArgumentException( String.format(
            "SecurityLevel:[%d] of SNMPSetting is wrong.", SNMPSetting.getSecurityLevel() ), 131089 );
        DevicePluginLogger.write( enumLogType.Error, enumDPModuleID.SNMPCommunication,
            String.format( SnmpCommunication.LOG_EX_FORMAT, prefix, params ), de.getErrorCode(), de );
        throw de;
      }
    }

    // Built from the values left after the switch, so a null stands for a protocol that is not
    // used.
    UsmUser usmUser = new UsmUser( securityName, authProtocol, authPassphrase, privProtocol, privPassphrase );
    // Needs an open instance: this.snmp is used directly, so calling this before open throws
    // NullPointerException. If the session has no USM, the user is not added and no error is
    // raised.
    USM currentUSM = this.snmp.getUSM();
    if ( currentUSM != null ) {
      currentUSM.addUser( usmUser );
    }
  }

  /**
   * 通信設定から宛先アドレスを取得します。
   * 
   * @param communicationSetting 通信設定です。
   * @return 宛先アドレスを返します。該当しない設定の場合はnullを返します。
   */
  private InetAddress getAddress( clsCommunicationSetting communicationSetting ) {
    // Each recognised setting type supplies its own address; for a unicast range the start address
    // is used.
    if ( communicationSetting instanceof clsDeviceSetting ) {
      return ((clsDeviceSetting) communicationSetting).getIPAddress();
    }
    if ( communicationSetting instanceof clsBroadcastSetting ) {
      return ((clsBroadcastSetting) communicationSetting).getAddress();
    }
    if ( communicationSetting instanceof clsMulticastSetting ) {
      return ((clsMulticastSetting) communicationSetting).getAddress();
    }
    if ( communicationSetting instanceof clsUnicastSetting ) {
      return ((clsUnicastSetting) communicationSetting).getStartAddress();
    }
    // The callers call getHostAddress on the result, so an unrecognised setting type ends in a
    // NullPointerException inside their try blocks.
    return null;
  }

  /**
   * アドレスが対象アドレス以下かどうかを判定します。
   * 
   * @param srcAddress 判定するアドレスです。
   * @param trgAddress 対象アドレスです。
   * @return 対象アドレス以下の場合はtrueを返します。
   */
  private boolean belowIPAddress( InetAddress srcAddress, InetAddress trgAddress ) {
    // Only the first four bytes are read, so both addresses are expected to be IPv4.
    byte[] sAdr = srcAddress.getAddress();
    byte[] tAdr = trgAddress.getAddress();
    long src = 0L;
    long trg = 0L;
    for ( int i = 0; i < 4; i++ ) {
      // Each octet is masked with 0xff to read it as unsigned, then shifted into a 32-bit value
      // held in a long; for example, the bytes 0, 0, 1, 255 give 256 + 255 = 511.
      src = src * 256L + (sAdr[i] & 0xffL);
      trg = trg * 256L + (tAdr[i] & 0xffL);
    }
    // Adding 1 to the target turns the strict comparison into less-than-or-equal, so an address
    // equal to the end still counts as below it.
    trg += 1L;
    if ( src < trg ) {
      return true;
    }
    return false;
  }

  /**
   * 次のIPアドレスを取得します。
   * 
   * @param address 現在のアドレスです。
   * @return 次のアドレスを返します。
   * @throws Exception 予期せぬエラーが発生した場合。
   */
  private Address getNextAddress( Address address ) throws Exception {
    UdpAddress uAdr = (UdpAddress) address;
    // The cast to Inet4Address limits the scan to IPv4; an IPv6 address throws ClassCastException.
    Inet4Address iAdr = (Inet4Address) uAdr.getInetAddress();
    byte[] bAdr = iAdr.getAddress();
    // Adds one to the last octet of the byte array in place, carrying into higher octets.
    addIP( bAdr, 3 );
    // The port of the current address is kept.
    return new UdpAddress( Inet4Address.getByAddress( bAdr ), uAdr.getPort() );
  }

  /**
   * 指定オクテットを1加算します。桁あふれした場合は上位オクテットへ繰り上げます。
   * 
   * @param bAdr アドレスのバイト配列です。
   * @param octet 加算するオクテットの位置です。
   */
  private void addIP( byte[] bAdr, int octet ) {
    // The byte is read as unsigned through & 0xff and widened to short, so 255 + 1 = 256 can be
    // detected as an overflow.
    short val = (short) (bAdr[octet] & 0xff);
    val++;
    if ( val < 256 ) {
      bAdr[octet] = (byte) val;
      return;
    }
    // On overflow the octet wraps to 0 and the next higher octet is incremented by recursion; last
    // octets 5, 255 become 6, 0. When octet 0 also overflows, all four octets are 0 and the
    // recursion stops.
    bAdr[octet--] = 0;
    if ( octet < 0 ) {
      return;
    }
    addIP( bAdr, octet );
  }

  /**
   * Used only by open, to zero the counter.
   */
  private void setActiveAPIThreadCount( int counter ) {
    synchronized ( this.lockObj ) {
      this.APIThreadCounter = counter;
    }
  }

  private void setActiveSNMPThreadCount( int counter ) {
    synchronized ( this.lockObj ) {
      this.SNMPThreadCounter = counter;
    }
  }

  /**
   * Every increment and decrement goes through lockObj, so concurrent searches and reads update
   * the shared counts one at a time.
   */
  private void upActiveAPIThreadCount() {
    synchronized ( this.lockObj ) {
      this.APIThreadCounter++;
    }
  }

  private void upActiveSNMPThreadCount() {
    synchronized ( this.lockObj ) {
      this.SNMPThreadCounter++;
    }
  }

  private void downActiveAPIThreadCount() {
    synchronized ( this.lockObj ) {
      this.APIThreadCounter--;
    }
  }

  /**
   * No lower bound is enforced; the count stays balanced only because each caller pairs its
   * decrements with its own increments.
   */
  private void downActiveSNMPThreadCount() {
    synchronized ( this.lockObj ) {
      this.SNMPThreadCounter--;
    }
  }

}
