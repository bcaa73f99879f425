/*
 * Queue of counter jobs that can be looked up and removed by job ID, and scanned for jobs that are
 * ready to retry. Each lookup compares the ID inside the job's info object, ignoring case. Each
 * method holds the inherited monitor while it walks the list, so it cannot interleave with enqueue
 * or dequeue from the base class. Errors are rethrown as QueueException with a code for each
 * method.
 */
package kmbt.DCA.Queue;

import java.util.Date;

import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.Task.CounterDataCollection.CounterJobInfo;

public class CounterJobQueue extends Queue<CounterJobInfo> {
	
	/**
	 * 概要：JobIDを指定して、Queueに登録されている当該IDと一致するJobIDが存在するか否かを取得する。
	 * 引数：処理中のタスクに関するJobID文字列。
	 * 戻り値：一致するJobIDが存在する場合はtrue,そうでない場合はfalseを返却する。
	 * 例外：Queue例外
	 */
	public boolean isCounterJobExist(String sJobID) throws QueueException
	{
		boolean bExist = false;
		CounterJobInfo objCntJobInfo = null;
		try{
		synchronized(m_lock)
		{
			// A null or empty ID is rejected with an exception rather than reported as absent.
			if(sJobID == null || sJobID.isEmpty())
			{
				// 不正なjob情報を引数として渡した場合
				throw new QueueException("isCounterJobExist() : Invalid Input : sJobID " + sJobID,17493);
			}
			
			for(int nIndex = 0 ; nIndex < m_list.size() ; nIndex++)
			{
				objCntJobInfo = m_list.get(nIndex);
				// Stops at the first match; "job1" matches "JOB1".
				if(objCntJobInfo.getCounterJobInfo().getJobID().equalsIgnoreCase(sJobID))
				{
					bExist = true;
					break;
				}
			}
			return bExist;
		}
		}
		catch(IndexOutOfBoundsException ex)
		{
			// キューでエラーが発生
			throw new QueueException(17494,ex);
		}
		catch(Exception ex)
		{
			// その他のエラー
			throw new QueueException(17495,ex);
		}
	}
	
	/**
	 * 概要：JobIDを指定し、JobQueueから当該JobのJob情報を取り除く。
	 * 引数：処理中のタスクに関するJobID文字列。
	 * 戻り値：一致するJobIDに対応するタスク情報をQueueから取り除き、処理が完了した
	 * 場合はtrue、そうでない場合はfalseを返却する。
	 * 例外：Queue例外
	 */
	public boolean dequeue(String sJobID) throws QueueException
	{
		boolean bDequeue = false;
		CounterJobInfo objCntJobInfo = null;
		try{
		synchronized(m_lock)
		{
			//!< 入力パラメータの妥当性検証を行う。
			if(sJobID == null || sJobID.isEmpty())
			{
				// 不正なjob情報を引数として渡した場合
				throw new QueueException("dequeue() : Invalid Input : sJobID " + sJobID,17496);
			}
			
			//!< Job情報が設定されているQueueに対し、達する全件に対しJobIDが一致するかを調査する。
			for(int nIndex = 0 ; nIndex < m_list.size() ; nIndex++)
			{
				objCntJobInfo = m_list.get(nIndex);
				// Only the first matching entry is removed; later entries with the same ID stay
				// queued.
				if(objCntJobInfo.getCounterJobInfo().getJobID().compareToIgnoreCase(sJobID) == 0)
				{
					//!< JobIDが一致した場合は当該情報を削除する
					m_list.remove(nIndex);
					bDequeue = true;
					break;
				}
			}
			return bDequeue;
		}
		}
		catch(IndexOutOfBoundsException ex)
		{
			// キューでエラーが発生
			throw new QueueException(17497,ex);
		}
		catch(Exception ex)
		{
			// その他のエラー
			throw new QueueException(17498,ex);
		}
	}

	
	/**
	 * 概要：実行条件を満たすQueueからタスクを取得する。
	 * 引数：nothing
	 * 戻り値：実行対象のタスクが存在する場合は当該タスク、存在しない場合はNullを返却する。
	 * 例外：Queue例外
	 */
	public CounterJobInfo getRetryJob() throws QueueException
	{
		CounterJobInfo objCntJobInfo = null;
		try{
		synchronized(m_lock)
		{
			// Scans from the head, so when several jobs are ready, the one enqueued earliest is
			// returned.
			for(int nLoop = 0 ; nLoop < m_list.size() ; nLoop++)
			{
				objCntJobInfo = m_list.get(nLoop);
				//!< 実行条件に合致しているかの確認
				if(objCntJobInfo != null)
				{
					//!< 以下の要件を満たす場合は、当該実行レコードを呼び出し元へ返却する。
					//1.予約日時が現在時刻以前
					//2.残り再試行回数が0より大きい値
					Date dtCurrTime = new Date();
					// before() is strict, so a job reserved for exactly the current millisecond
					// waits for a later call.
					boolean bChkExecTime = objCntJobInfo.getCounterJobInfo().getReservedDate().before(dtCurrTime);
					// A due job whose retry count is 0 stays in the queue untouched; this method
					// never decrements the count.
					if(bChkExecTime && objCntJobInfo.getRetryCount() > 0)
					{
						// The returned job leaves the queue and comes back only if it is enqueued
						// again.
						m_list.remove(nLoop);
						return objCntJobInfo;
					}
				}
			}
			//!< 条件に合致するタスクが存在しない場合。
			return null;
		}
		}
		catch(NullPointerException ex)
		{
			// キューで例外が発生
			throw new QueueException(17499,ex);
		}
		catch(IndexOutOfBoundsException ex)
		{
			// キューでエラーが発生
			throw new QueueException(17500,ex);
		}
		catch(Exception ex)
		{
			// その他のエラー
			throw new QueueException(17501,ex);
		}
	}
}
