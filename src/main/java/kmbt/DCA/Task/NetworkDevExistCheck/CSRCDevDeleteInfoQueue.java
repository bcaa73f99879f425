/*
 * Queue of CSRC device delete jobs with an added way to take out the first job whose retry is due.
 * The scan and the removal both run under the lock of the base Queue, so no other holder of that
 * lock sees the job between the check and its removal.
 */
package kmbt.DCA.Task.NetworkDevExistCheck;

import java.util.Date;

import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.Queue.Queue;

public class CSRCDevDeleteInfoQueue extends Queue<CSRCDevDeleteInfo>
{

	/* Public Methods
	===========================================================================*/

	/**
	 * Execution Date が過ぎているリトライjobの取得
	 * - 取得したJOBはキューから削除する
	 * @return	CSRCDevDeleteInfo Object、該当なしの場合null
	 * @throws	QueueException
	 */
	public CSRCDevDeleteInfo getRetryJob() throws QueueException
	{
		CSRCDevDeleteInfo objDevDeleteInfo = null;
		Date dtCurrTime = null;
		boolean bChkExecTime = false;

		try
		{
			synchronized (m_lock)
			{
				for (int nLoop = 0; nLoop < m_list.size(); nLoop++)
				{
					objDevDeleteInfo = m_list.get(nLoop);
					if (objDevDeleteInfo != null)
					{
						dtCurrTime = new Date();
						// A job is due only when its time is strictly before now and its retry
						// count is above zero. For example, a past job with count 0 is skipped and
						// stays in the queue.
						bChkExecTime = objDevDeleteInfo.getNextExecutionTime()
								.before(dtCurrTime);
						if (bChkExecTime
								&& objDevDeleteInfo.getCurrentRetryCount() > 0)
						{
							m_list.remove(nLoop);
							return objDevDeleteInfo;
						}
					}
				}

				objDevDeleteInfo = null;
			}
		}
		catch (NullPointerException ex)
		{
			// A queued job with a null execution time ends here and is reported as 17915.
			throw new QueueException(17915, ex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			throw new QueueException(17916, ex);
		}
		catch (Exception ex)
		{
			throw new QueueException(17917, ex);
		}

		return objDevDeleteInfo;
	}

}
