/*
 * Hands out plugin update jobs whose run time has passed and that still have retries left, and
 * removes each job from the queue as it is returned.
 */
package kmbt.DCA.Queue;

import java.util.Date;

import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.Task.DCAPluginFileUpdate.PluginUpdateTaskJobInfo;

public class DevicePluginUpdateQueue extends Queue<PluginUpdateTaskJobInfo> {
	/**
	 * 概要：実行条件を満たすQueueからタスクを取得する。
	 * 引数：nothing
	 * 戻値：タスク実行要求リキューエスト
	 * 例外：Queue例外
	 */
	public PluginUpdateTaskJobInfo getRetryJob() throws QueueException
	{
		PluginUpdateTaskJobInfo objTaskJobInfo = null;
		try{
		synchronized(m_lock)
		{
			// Scans from the head under the shared monitor, so the ready job enqueued earliest is
			// returned first; null entries are skipped.
			for(int nLoop = 0 ; nLoop < m_list.size() ; nLoop++)
			{
				objTaskJobInfo = m_list.get(nLoop);
				//!< 実行条件に合致しているかの確認
				if(objTaskJobInfo != null)
				{
					//!< 以下の要件を満たす場合は、当該実行レコードを呼び出し元へ返却する。
					//1.タスク実行日時が現在時刻以前
					//2.残り再試行回数が0より大きい値
					Date dtCurrTime = new Date();
					// Both conditions must hold: a job that is not yet due, or a due job whose
					// retry count is 0, stays queued, and the method returns null when no entry
					// qualifies.
					if(objTaskJobInfo.getTskRunTime().before(dtCurrTime) && objTaskJobInfo.getRetryCount() > 0)
					{
						m_list.remove(nLoop);
						return objTaskJobInfo;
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
			throw new QueueException(19459,ex);
		}
		catch(IndexOutOfBoundsException ex)
		{
			// キューでエラーが発生
			throw new QueueException(19460,ex);
		}
		catch(Exception ex)
		{
			// その他のエラー
			throw new QueueException(19461,ex);
		}
	}
}
