/*
 * Queue of task jobs in which an entry changes from Waiting to Running in place and stays queued
 * until the caller removes it after finishing. getTaskJob claims the first waiting job,
 * removeTaskJob drops a finished one, and clearAllWaitingTasks cancels every job not yet started
 * while keeping running jobs.
 */
package kmbt.DCA.Queue;

import kmbt.DCA.Common.EnTskJobStatus;
import kmbt.DCA.Common.TaskJobInfo;
import kmbt.DCA.Exception.QueueException;

public class TaskJobQueue extends Queue<TaskJobInfo> {
	/**
	 * 概要：タスクキューから要素を取り出し、取り出した要素を処理中に設定する。
	 * 引数：void
	 * 戻値：タスクキューに登録されている待機中のタスクデータ。
	 * 例外：Queue例外
	 */
	public TaskJobInfo getTaskJob() throws QueueException
	{
		try
		{
			synchronized(m_lock)
			{
				for(int nLoop = 0; nLoop < m_list.size(); nLoop++)
				{
					TaskJobInfo objTaskJobInfo = m_list.get(nLoop);
					// Running jobs are skipped, so repeated calls hand out each waiting job once,
					// in queue order, and return null when none are waiting.
					if(objTaskJobInfo.getTskJobStatus() == EnTskJobStatus.Waiting)
					{
						//!< タスクの状態を処理中に変更する。
						objTaskJobInfo.setTskJobStatus(EnTskJobStatus.Running);
						// The status was changed on the stored object itself, so writing it back
						// to the same index leaves the list as it was.
						m_list.set(nLoop, objTaskJobInfo);
						//ジョブ情報を返却する。
						return objTaskJobInfo;
					}
				}
				
				return null;
			}
		}
		catch(IndexOutOfBoundsException IndOutBndex)
		{
			throw new QueueException(15605,IndOutBndex);
		}
		catch(Exception ex)
		{
			throw new QueueException(15606,ex);
		}
	}
	
	/**
	 * 概要：実行要求に完了したタスクをキューから取り出す。
	 * 引数：取り出しを要求するジョブ情報
	 * 戻値：void
	 * 例外：Queue例外
	 */
	public void removeTaskJob(TaskJobInfo objTskInfo) throws QueueException
	{
		try
		{
			synchronized(m_lock)
			{
				if(objTskInfo == null)
				{
					// 不正なjob情報を引数として渡した場合
					throw new QueueException("Invalid Function Argument",15607);
				}
					
				// Removing from an empty queue is an error, but a job that is not found in a
				// non-empty queue is silently ignored.
				if(m_list.size() <= 0)
				{
					//キューが存在しない
					throw new QueueException("TaskJobQueueList　is empty",15618);
				}
				
				// Removes the first entry equal to the argument.
				m_list.remove(objTskInfo);
			}
		}
		catch(Exception ex)
		{
			throw new QueueException(15608,ex);
		}
	}
	
	/**
	 * 概要：キューに登録されている未実施の全タスクを取り消す。
	 * 引数：void
	 * 戻値：void
	 * 例外：Queue例外
	 */
	public void clearAllWaitingTasks() throws QueueException
	{
		try
		{
			synchronized(m_lock)
			{
				//!< タスクキューのリストを後方から走査し、待機中のタスクを削除する。
				for(int nIdx = m_list.size() - 1 ; nIdx >= 0 ; nIdx--)
				{
					// Walking from the back means each removal shifts only entries already
					// visited; with Waiting jobs at 0 and 1, a forward loop would remove index 0,
					// move the other job to 0 and skip it.
					if(m_list.get(nIdx).getTskJobStatus() == EnTskJobStatus.Waiting)
					{
						m_list.remove(nIdx);
					}
				}
			}
		}
		catch(IndexOutOfBoundsException IndOutBndex)
		{
			throw new QueueException(15609,IndOutBndex);
		}
		catch(Exception ex)
		{
			throw new QueueException(15610,ex);
		}
	}
}
