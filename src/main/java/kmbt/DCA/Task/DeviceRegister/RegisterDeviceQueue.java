/*
 * Extends the generic Queue with a retry lookup that hands out the first due job that still has
 * retries, removing it under the queue's lock.
 */
package kmbt.DCA.Task.DeviceRegister;

import java.util.Date;

import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.Queue.Queue;

public class RegisterDeviceQueue extends Queue<RegisterDeviceInfo>
{
	public RegisterDeviceInfo getRetryJob() throws QueueException
	{
		RegisterDeviceInfo objJobInfo = null;
		
		try
		{
			synchronized(m_lock)
			{
				for(int nLoop = 0; nLoop < m_list.size(); nLoop++)
				{
					objJobInfo = m_list.get(nLoop);
					if(objJobInfo != null)
					{
						Date dtCurrTime = new Date();
						boolean bChkExecTime = objJobInfo.getExecutionTime().before(dtCurrTime);
						// Example: a job timed one second ago with retry count 2 is removed and
						// returned; one with count 0 stays queued.
						if((bChkExecTime) && (objJobInfo.getRetryCount() > 0))
						{
							m_list.remove(nLoop);
							return objJobInfo;
						}
					}
				}
				
				//ヒットしなかった場合、nullを返す
				return null;
			}
		}
		catch (NullPointerException ex)
		{
			// A null execution time ends here; each exception type maps to its own QueueException
			// code.
			throw new QueueException(18330, ex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			throw new QueueException(18331, ex);
		}
		catch (Exception ex)
		{
			throw new QueueException(18332, ex);
		}
	}

}
