/*
 * Adds to TaskJobInfo a count of remaining retries for a plugin-update job; it starts at zero and
 * changes only through its setter.
 */
package kmbt.DCA.Task.DCAPluginFileUpdate;

import kmbt.DCA.Common.TaskJobInfo;

public class PluginUpdateTaskJobInfo extends TaskJobInfo
{
	/**このプロパティはリトライの残り回数を保持します。
	 * 
	 * @return　リトライの残り回数
	 */
	public int getRetryCount()
	{
		return m_nRetryCount;
	}
	
	/**このプロパティにリトライの残り回数を設定します。
	 * 
	 * @param nValue リトライの残り回数
	 */
	public void setRetryCount(int nValue)
	{
		m_nRetryCount = nValue;
	}
	
	private int m_nRetryCount = 0;
	
}
