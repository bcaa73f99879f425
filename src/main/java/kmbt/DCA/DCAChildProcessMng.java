/*
 * Holds the references through which the DCA reaches its communication managers, periodic tasks,
 * device plugin and Web IF wrapper, and implements Runnable so an instance can be handed to a
 * thread. The constructor leaves every reference null, so each getter returns null until its field
 * is assigned, and callers must check for null before use. Only the plugin and Web IF fields are
 * volatile, which makes a write on one thread visible to readers on others without locking. A
 * single static lock object is shared by every instance of the class.
 */
package kmbt.DCA;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Task.CSRCCommCheck.CSRCCommCheckPeriodicTask;
import kmbt.DCA.Task.CSRCCommMng.CSRCCommMng;
import kmbt.DCA.Task.CSRCManagedInfoAutoRestore.CSRCManagedInfoAutoRestoreTask;
import kmbt.DCA.Task.CommHistoryDelete.CommHistDelPeriodicTask;
import kmbt.DCA.Task.CounterDataCollection.CounterDataCollectPeriodicTask;
import kmbt.DCA.Task.CounterHistoryDelete.CntrHistDelPeriodicTask;
import kmbt.DCA.Task.DCAPluginFileUpdate.DCAPluginFileUpdateTask;
import kmbt.DCA.Task.DeviceRegister.DeviceRegisterPeriodicTask;
import kmbt.DCA.Task.DeviceSearch.DeviceSearchPeriodicTask;
import kmbt.DCA.Task.DeviceStatusCollect.DeviceStatusCollectPeriodicTask;
import kmbt.DCA.Task.FixOldData.FixOldDataTask;
import kmbt.DCA.Task.GatewayConnCheck.GatewayConnCheckPeriodicTask;
import kmbt.DCA.Task.NetworkDevExistCheck.DevExistCheckPeriodicTask;
import kmbt.DCA.Task.OperationHistoryDelete.OperationHistDelPeriodicTask;
import kmbt.DCA.Task.SettingBackup.DCASettingBackupTask;
import kmbt.DCA.Task.TcpIpServer.TcpIpServerMng;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.csrc.dca.DevicePlugin.CSRCDevicePlugin;

/**
 * Manages the child processes of the DCA: the communication managers, the periodic tasks
 * and the plugin / Web IF helpers.
 */
public class DCAChildProcessMng implements Runnable
{

	// 定数值
	// ---------------------------------------------------------------------------------------------
	@SuppressWarnings("unused")
	private final int SLEEP_TIME = 300;

	@SuppressWarnings("unused")
	private final int MAX_RETRY_COUNT = 2;

	// インスタンス
	// ---------------------------------------------------------------------------------------------
	// メインオブジェクト
	private Thread m_monitorThread = null;

	// メイン処理停止 Event
	private ManualResetEvent m_eventStopMonitor;

	// 共通リソース
	// ---------------------------------------------------------------------------------------------
	private static final Object m_Lock = new Object();

	// エラー情報
	private ErrorInfo m_objErrorInfo;

	// CSCommunication Management
	private CSRCCommMng m_objCSRCCommMng;

	// TCP/IP Server Mng
	private TcpIpServerMng m_objTcpIpSerMng;

	// 定期ﾀｽｸ：カウンタデータ収集
	private CounterDataCollectPeriodicTask m_objCntDataCollecPerTsk;

	// 定期ﾀｽｸ：デバイス検索
	private DeviceSearchPeriodicTask m_objDevSearchPerTsk;


	// 定期ﾀｽｸ：デバイス登録
	private DeviceRegisterPeriodicTask m_objDevRegistPerTask;

	// 定期タスク：カウンタ履歴削除
	private CntrHistDelPeriodicTask m_objCntrHistDelPeriodicTsk;

	// 定期ﾀｽｸ：　通信履歴削除
	private CommHistDelPeriodicTask m_objCommHistDelPeriodicTsk;

	// 定期ﾀｽｸ：ネットワークデバイス存在チェック
	private DevExistCheckPeriodicTask m_objDevExistChkPerTsk;


	// 定期ﾀｽｸ：CSRC接続疎通チェック
	private CSRCCommCheckPeriodicTask m_objCSRCCommChkTsk;

	// 定期ﾀｽｸ：デバイスステータス収集
	private DeviceStatusCollectPeriodicTask m_objDevStatusGetPerTsk;

	// 定期ﾀｽｸ：操作履歴削除
	private OperationHistDelPeriodicTask m_objOpHistDelPeriodicTsk;

	// 定期ﾀｽｸ：DCA設定のバックアップ
	private DCASettingBackupTask m_objSettingBackup;

	/**
	 * Declared volatile so that getCSRCDevPlugin, which takes no lock, always reads the most
	 * recent reference written by any thread.
	 */
	private volatile CSRCDevicePlugin m_objCSRCDevPlugin;

	/**
	 * Returns the current reference as it stands, which is null from construction until the field
	 * is assigned.
	 */
	public CSRCDevicePlugin getCSRCDevPlugin() {
		return m_objCSRCDevPlugin;
	}

	/**
	 * The field uses the raw WebIFWrapper type, hence the rawtypes suppression. It is volatile for
	 * the same cross-thread visibility as the plugin field.
	 */
	@SuppressWarnings("rawtypes")
	private volatile WebIFWrapper m_objWebIfWraper;

	/**
	 * Like getCSRCDevPlugin, this hands back the reference without locking and may return null.
	 */
	public WebIFWrapper getWebIFWrapper() {
		return m_objWebIfWraper;
	}

	// 初期化中フラグ
	private boolean m_bInit;

	// プラグインファイル 自動更新。
	private DCAPluginFileUpdateTask m_objDCAPluginFileUpdate;

	// ゲートウェイ接続チェック
	private GatewayConnCheckPeriodicTask m_objGatewayConnCheckPeriodicTask;

	/**
	 * The constructor does not set this field, so it starts at the Java default of null, the same
	 * state as the fields it sets explicitly.
	 */
	private CSRCManagedInfoAutoRestoreTask m_objCSRCManagedInfoAutoRestoreTask;

	private FixOldDataTask m_objFixOldDataTask;

	//=============================================================================================
	/**
	 * コンストラクタ
	 */
	@SuppressWarnings("rawtypes")
	public DCAChildProcessMng()
	{
		// インスタンス生成
		// -----------------------------------------------------------------------------------------

		// メインオブジェクト
		m_monitorThread = null;

		// CSRC Communication Mng
		m_objCSRCCommMng = null;

		// TCP/IP Server Mng
		m_objTcpIpSerMng = null;

		// 定期ﾀｽｸ：カウンタデータ収集
		m_objCntDataCollecPerTsk = null;

		// 定期ﾀｽｸ：デバイス検索
		m_objDevSearchPerTsk = null;

		// 定期ﾀｽｸ：デバイス登録
		m_objDevRegistPerTask = null;

		// 定期ﾀｽｸ：　カウンタ履歴削除
		m_objCntrHistDelPeriodicTsk = null;

		// 定期ﾀｽｸ：　通信履歴削除
		m_objCommHistDelPeriodicTsk = null;

		// 定期ﾀｽｸ：ネットワークデバイス存在チェック
		m_objDevExistChkPerTsk = null;

		// 定期ﾀｽｸ：CSRC接続疎通チェック
		m_objCSRCCommChkTsk = null;

		// 定期ﾀｽｸ：デバイスステータス収集
		m_objDevStatusGetPerTsk = null;

		// 定期ﾀｽｸ：操作履歴削除
		m_objOpHistDelPeriodicTsk = null;

		// 定期ﾀｽｸ：DCA設定のバックアップ
		m_objSettingBackup = null;

		// The explicit null matches the Java default, and being a volatile write it also publishes
		// that initial state to threads reading through the getter.
		m_objCSRCDevPlugin = null;

		m_objWebIfWraper = null;

		//プラグインファイル 自動更新
		m_objDCAPluginFileUpdate = null;

		// ゲートウェイ接続チェック
		m_objGatewayConnCheckPeriodicTask = null;
	}

	/**
	 * ErrorInfo
	 * 
	 * @return errorInfo
	 */
	public ErrorInfo getErrorInfo()
	{
		// The constructor never assigns m_objErrorInfo, so this returns null until the field is
		// set.
		return m_objErrorInfo;
	}

	/**
	 * DeviceSearchPeriodicTask
	 * 
	 * @return DeviceSearch
	 */
	public DeviceSearchPeriodicTask getDevSrchPerTask()
	{
		// This is a plain read of a non-volatile field. A caller on another thread is not
		// guaranteed to see a task assigned after construction unless some other synchronization
		// orders the two.
		return m_objDevSearchPerTsk;
	}

	/**
	 * DeviceRegisterPeriodicTask
	 * 
	 * @return DeviceRegister
	 */
	public DeviceRegisterPeriodicTask getDevRegistPerTask()
	{
		// Returns null until the registration task is assigned, so callers must check before use.
		return m_objDevRegistPerTask;
	}

	/**
	 * CSRCCommCheckPeriodicTask
	 * 
	 * @return CSRCCommCheck
	 */
	public CSRCCommCheckPeriodicTask getCSRCCommChkTsk()
	{
		// Subject to the same null and visibility rules as the other non-volatile task getters.
		return m_objCSRCCommChkTsk;
	}

	/**
	 * CounterDataCollectPeriodicTask
	 * 
	 * @return CounterDataCollect
	 */
	public CounterDataCollectPeriodicTask getCntDataCollecPerTsk()
	{
		// Returns null until the counter collection task is assigned, so callers must check before
		// use.
		return m_objCntDataCollecPerTsk;
	}
}
