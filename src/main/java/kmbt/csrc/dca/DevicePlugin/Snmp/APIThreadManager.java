/*
 * Runs Callable<Boolean> tasks under caller-chosen integer IDs, giving each ID its own fixed pool
 * of 100 threads, and keeps two tables keyed by that ID: the pending Future and its pool. Open
 * must run before the other calls, because it creates both tables; until then they are null. Every
 * call except getThreadStatus first runs Refresh under lockobj, which drops finished tasks and
 * shuts down their pools, so an ID frees up as soon as its task completes. At most 1000 unfinished
 * tasks are allowed. Close cancels every task and shuts down every pool.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPIsAlreadyOpenException;
import kmbt.csrc.dca.DevicePlugin.Snmp.Enumerates.enumAPIThreadStatus;

/**
 * APIスレッドマネージャー
 */
public class APIThreadManager
{
	//----------------------------------------------------------------------------
	// 定数
	//----------------------------------------------------------------------------
	/** スレッドプールのスレッド数 */
	private static final int MAX_THREADS = 100;
	
	/** 実行待ちThreadの最大数 */
	private static final int MAX_RUN_PENDING_THREADS = 1000;
		
	//----------------------------------------------------------------------------
	// メンバ
	//----------------------------------------------------------------------------
	/** スレッドID */
	private int trdID = 0;
	
	/** ロックオブジェクト */
	private Object lockobj = new Object();
	
	/** スレッドプールリスト */
	private Dictionary<Integer, ExecutorService> executorPoolList = null;
	
	/** APIスレッドリスト */
	private Dictionary<Integer, Future<Boolean>> APIThreadList = null;
	
	/** オープンフラグ */
	private boolean IsOpen = false;
	
	//----------------------------------------------------------------------------
	// メソッド
	//----------------------------------------------------------------------------
	/**
	 * コンストラクタ
	 */
	public APIThreadManager()
	{
	}
	
	/**
	 * オープン
	 * 
	 */
	public void Open() throws DPException
	{
		// A second Open is refused only while IsOpen is set; after Close the manager can be opened
		// again.
		if (IsOpen)
		{
			//既に接続済みです。
			DPIsAlreadyOpenException ex = new DPIsAlreadyOpenException("Is already open.", 135169);
			throw ex;
		}
		
		try
		{
			//クローズ
			try
			{
				// Cancels tasks and stops pools left over from an earlier session before the
				// tables are replaced; on a first Open both tables are null, so this does nothing,
				// and any failure is ignored.
				this.Close();
			}
			catch (Exception ex)
			{
			}
			
			//IDを初期化
			synchronized (lockobj)
			{
				// Resets the counter so getID starts again at 1 after each Open.
				trdID = 0;
			}
			
			this.APIThreadList = new Hashtable<>();
			this.executorPoolList = new Hashtable<>();
			
			IsOpen = true;
		}
		catch (Exception ex)
		{
			// クローズ
			try
			{
				// On failure the manager is closed again, and the cause is wrapped in a
				// DPException with code 135170.
				this.Close();
			}
			catch (Exception ex2)
			{
			}
			
			//オープンに失敗しました。
			DPException ex3 = new DPException("Failed open.", 135170, ex);
			throw ex3;
		}
	}
	
	/**
	 * クローズ
	 * 
	 */
	public void Close() throws DPException
	{
		try
		{
			if (this.APIThreadList != null)
			{
				// cancel(true) interrupts tasks that are still running; tasks that have already
				// finished are unaffected.
				Enumeration<Integer> i = this.APIThreadList.keys();
				while (i.hasMoreElements())
				{
					Integer ID = i.nextElement();
					Future<Boolean> ff = this.APIThreadList.get(ID);
					if (ff == null)
					{
						continue;
					}
					
					ff.cancel(true);
				}
			}
			
			if (this.executorPoolList != null)
			{
				Enumeration<Integer> i = this.executorPoolList.keys();
				while (i.hasMoreElements())
				{
					Integer ID = i.nextElement();
					ExecutorService es = this.executorPoolList.get(ID);
					if (es == null)
					{
						continue;
					}
					
					try
					{
						es.shutdown();
					}
					catch (Exception ex2)
					{
					}
					
					try
					{
						// Each pool gets up to 5 seconds to drain before shutdownNow interrupts
						// its threads, so closing three busy pools can take about 15 seconds.
						if (es.awaitTermination(5000l, TimeUnit.MILLISECONDS) == false)
						{
							es.shutdownNow();
						}
					}
					catch (Exception ex2)
					{
					}
				}
			}
			
			this.IsOpen = false;
		}
		catch (Exception ex)
		{
			//クローズに失敗しました。
			DPException ex3 = new DPException("Failed close.", 135171, ex);
			throw ex3;
		}
	}
	
	/**
	 * スレッドの追加
	 * @param ID ユニークID
	 * @param trd 登録スレッド
	 * @return スレッド
	 */
	public Future<Boolean> Submit(int ID, Callable<Boolean> trd) throws DPException
	{
		Future<Boolean> ff;
		
		// Refresh must come first, so that a finished task no longer blocks its ID or counts
		// toward the limit of 1000; without it, completed tasks would fill the table until the
		// next pruning call.
		synchronized (lockobj)
		{
			//スレッドの更新
			this.Refresh();
			
			//IDの重複
			if (this.APIThreadList.get(ID) != null)
			{
				//指定のＩＤは使用済みです。
				DPException ex = new DPException("The specifiedid is already in use.", 135172);
				throw ex;
			}
			
			//実行待ちThreadの上限数（スレッドの処理速度が間に合っていない）
			if (this.APIThreadList.size() == MAX_RUN_PENDING_THREADS)
			{
				//APiスレッド管理のスレッド数が上限を超えた。
				DPException ex = new DPException("Beyond the limits of APIThreadManager.", 135173);
				throw ex;
			}
			
			// The duplicate check has already rejected IDs with an unfinished task, and Refresh
			// removes a pool together with its task, so normally no pool is found here and a new
			// 100-thread pool is created for this single task.
			ExecutorService es = this.executorPoolList.get(ID);
			if (es == null)
			{
				es = Executors.newFixedThreadPool(MAX_THREADS);
				this.executorPoolList.put(ID, es);
			}
			
			//スレッド発行
			ff = es.submit(trd);
			
			//登録
			this.APIThreadList.put(ID, ff);
		}
		
		// The returned Future is the caller's lasting handle: once the task completes, Refresh
		// drops it from the table and getTask then returns null.
		return ff;
	}
	
	/**
	 * 重複しないThraed IDを作成します。
	 */
	public int getID() throws DPException
	{
		synchronized (lockobj)
		{
			int trdID;
			
			//スレッドの更新
			this.Refresh();
			
			// Only unfinished tasks count toward the limit, because Refresh has just pruned the
			// finished ones.
			if (this.APIThreadList.size() == MAX_RUN_PENDING_THREADS)
			{
				//APIスレッド一覧の数が上限を超えた。
				DPException ex = new DPException("Beyond the limits of APIThreadManager.", 135173);
				throw ex;
			}
			
			// The modulo wraps the counter: 2147483646 becomes 2147483647, then 0 on the next
			// call, then 1. Returned IDs are not checked against the table, so after a wrap one
			// can clash with a running task; Submit then rejects it.
			this.trdID++;
			this.trdID = this.trdID % Integer.MAX_VALUE;
			trdID = this.trdID;
			
			return trdID;
		}
	}
	
	/**
	 * スレッドの取得
	 * @param ID Thread ID 
	 * @return スレッド
	 */
	public Future<Boolean> getTask(int ID)
	{
		Future<Boolean> ff;
		synchronized (lockobj)
		{
			// Returns null in three cases: the ID was never submitted, its task has already
			// finished and been pruned, or the tables do not exist yet because Open has not run.
			try
			{
				// スレッドの更新
				this.Refresh();
				
				ff = this.APIThreadList.get(ID);
				return ff;
			}
			catch (Exception ex)
			{
				return null;
			}
		}
	}

	/**
	 * スレッドの削除
	 * @param ID Thread ID 
	 */
	public void Remove(int ID)
	{
		synchronized (lockobj)
		{
			try
			{
				// The pool shutdown can wait up to 500 ms while lockobj is held, which blocks
				// every other call on this manager; a running task is interrupted only if the pool
				// has not stopped within that time.
				this.Refresh();
				
				//スレッド削除
				this.APIThreadList.remove(ID);
				
				this.shutdownExecutorPool(ID);
				
				this.executorPoolList.remove(ID);
			}
			catch (Exception ex)
			{
			}
		}
	}	
	
	/**
	 * 指定されたIDのスレッドステータスを返します。 
	 * @param ID スレッドID
	 * @return スレッドステータス
	 */
	public enumAPIThreadStatus getThreadStatus(int ID)
	{
		synchronized (lockobj)
		{
			try
			{
				Future<Boolean> ff;
					
				// No Refresh runs here, so a finished task still in the table reports Finished or
				// Cancelled until the next pruning call.
				ff = this.APIThreadList.get(ID);
				if (ff == null)
				{
					return enumAPIThreadStatus.NotExist;
				}
					
				// キャンセル済みのタスクもisDoneがtrueになるため先に判定する
				if (ff.isCancelled() == true)
				{
					return enumAPIThreadStatus.Cancelled;
				}
					
				if (ff.isDone() == true)
				{
					return enumAPIThreadStatus.Finished;
				}
				
				//アクティブ
				return enumAPIThreadStatus.Active;
			}
			catch (Exception ex)
			{
				// Any exception, for example a table that is still null before Open, is reported
				// as NotExist.
				return enumAPIThreadStatus.NotExist;
			}
		}
	}
	
	/**
	 * スレッド一覧を更新する
	 */
	private void Refresh()
	{
		// The caller must hold lockobj. The enumeration returned by Hashtable.keys() does not fail
		// fast, so removing entries while iterating is tolerated. Each entry is wrapped in its own
		// try, so one failure does not stop pruning of the rest.
		Enumeration<Integer> i = this.APIThreadList.keys();
		while (i.hasMoreElements())
		{
			try
			{
				Integer ID = i.nextElement();
				Future<Boolean> ff = this.APIThreadList.get(ID);
				
				if (ff.isDone() == true)
				{
					this.APIThreadList.remove(ID);
					shutdownExecutorPool(ID);
					this.executorPoolList.remove(ID);
				}
				
			}
			catch (Exception ex)
			{
			}
		}
	}

	/**
	 * ExecutorPoolのストップ処理を行う
	 * @param ID Thread ID 
	 */
	private void shutdownExecutorPool(int ID)
	{
		// Waits 500 ms after shutdown before forcing shutdownNow. The map entry is left in place
		// here; the callers remove it themselves.
		try
		{
			ExecutorService es = this.executorPoolList.get(ID);
			if (es == null)
			{
				return;
			}
			
			try
			{
				es.shutdown();
				if (es.awaitTermination(500L, TimeUnit.MILLISECONDS) == false)
				{
					es.shutdownNow();
				}
			}
			catch (Exception ex2)
			{
			}
		}
		catch (Exception ex)
		{
		}
	}
}
