/*
 * Reports the search type of the single queued device search job, or None.
 */
package kmbt.DCA.Queue;

import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.Task.DeviceSearch.DeviceSearchJobInfo;
import kmbt.DCA.Task.DeviceSearch.EnDevSrchType;

public class DeviceSerchJobQueue extends Queue<DeviceSearchJobInfo> {
	/**
	 * 概要：現在実行中のデバイス捜査の状態を取得する。（機種捜査・IP範囲捜査・停止）
	 * 引数：nothing
	 * 戻値：デバイス捜査の状態（機種捜査・IP範囲捜査・停止）
	 * 例外：Queue例外
	 */
	public EnDevSrchType getJobStatus() throws QueueException
	{
		try
		{
			synchronized(m_lock)
			{
				// Any count other than exactly one, an empty queue included, yields None, so the
				// type is read only when a single job is queued.
				if(m_list.size() != 1)
				{
					return EnDevSrchType.None;
				}
				if(!m_list.isEmpty())
				{
					return m_list.get(0).getJobType();
				}
				return EnDevSrchType.None;
			}
		}
		catch(IndexOutOfBoundsException ex)
		{
			// キューでエラーが発生
			throw new QueueException(18137,ex);
		}
		catch(Exception ex)
		{
			// その他のエラー
			throw new QueueException(18138,ex);
		}
	}
}
