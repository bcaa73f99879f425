/*
 * Holds a queue of ServiceStub.CDCAJobInfo jobs, ordered so that Stop and Restart jobs come first,
 * the five update-style jobs come last and all others sit between. setJobs must be called first:
 * it groups and sorts the input through arrangeDCAJobs and the two sort helpers, then stores the
 * result. Callers then take jobs from the front with getNextJob, and can pull every remaining job
 * of one type out of the queue with getSimilarJobs. No method throws; a failure returns false or
 * null and leaves a numbered ErrorInfo that getErrorInfo exposes.
 */
package kmbt.DCA.Task.CSRCCommMng;

import java.util.ArrayList;
import java.util.List;

import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.Common.ErrorInfo;

class CSRCJobList
{
	/**
	 * Last error recorded by any method. Each failure overwrites it and a success never clears it,
	 * so read it only after a false or null return.
	 */
	private ErrorInfo m_objErrorInfo = null;
	/**
	 * The arranged queue. It is null until setJobs stores a result, then getNextJob shrinks it
	 * from the front and getSimilarJobs removes entries from anywhere in it.
	 */
	private List<ServiceStub.CDCAJobInfo> m_lstCSRCJob = null;
	
	/**
	 * Inclusive job type range checked by getSimilarJobs, so a job of type 0, or of type 25 or
	 * higher, makes that method return null.
	 */
	private final int MIN_JOBTYPE 	= 1;
	private final int MAX_JOBTYPE 	= 24;
	
	
	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}
	
	public CSRCJobList()
	{
		m_lstCSRCJob = null;
	}
	
	/**
	 * Replaces any previous queue with the arranged form of the array. A null or empty array fails
	 * with 18290 and keeps the old queue. If arranging returns null, for example when every
	 * element is null, the queue becomes null but true is still returned, so isEmpty then reports
	 * true.
	 */
	public boolean setJobs(ServiceStub.CDCAJobInfo[] arobjDCAJobs)
	{
		try
		{
			if (arobjDCAJobs == null || arobjDCAJobs.length <= 0)
			{
				m_objErrorInfo = new ErrorInfo(18290,
									"setJobs(): Invalid (arobjDCAJobs) DCA jobs argument");
				return false;
			}
			
			m_lstCSRCJob = arrangeDCAJobs(arobjDCAJobs);
			return true;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18291, ex);
			return false;
		}
	}
	
	/** Check if job list is empty or not (NULL)
	 * 
	 * @return If job list is empty then returns true, 
	 * 			otherwise returns false
	 */
	public boolean isEmpty()
	{
		if (m_lstCSRCJob == null || m_lstCSRCJob.size() <= 0)
			return true;
		
		return false;
	}
	
	/**
	 * Removes and returns the head of the queue, which after setJobs is the highest-priority job.
	 * On a null or empty queue it records 18292 and returns null.
	 */
	public ServiceStub.CDCAJobInfo getNextJob()
	{
		ServiceStub.CDCAJobInfo objRetJob	= null;
		
		try
		{
			if (m_lstCSRCJob != null && m_lstCSRCJob.size() > 0)
			{
				objRetJob = m_lstCSRCJob.get(0);
				m_lstCSRCJob.remove(0);
				return objRetJob;
			}
			else
			{
				m_objErrorInfo = new ErrorInfo(18292,
									"getNextJob(): No Jobs found in Job list");
				return null;
			}
		}
		catch (UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(18293, ex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(18294, ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18295, ex);
		}
		
		return null;
	}
	
	/**
	 * Gets the similar jobs from the list depending upon the DCAJob object's jobtype
	 *  Then returns resultset
	 *  
	 * @return List of DCAJob objects
	 */
	public List<ServiceStub.CDCAJobInfo> getSimilarJobs(ServiceStub.CDCAJobInfo objDCAJob)
	{
		List<ServiceStub.CDCAJobInfo> lstRetJob		= null;
		ServiceStub.CDCAJobInfo objTempJob			= null;
		int nJobType	= -1;
		
		try
		{
			// Only a null queue fails here; an empty queue gives a result that holds just the
			// argument.
			if (m_lstCSRCJob == null)
			{
				m_objErrorInfo = new ErrorInfo(18296,
								"getSimilarJobs(): Job list is empty.");
				return null;
			}
			
			if (objDCAJob == null)
			{
				m_objErrorInfo = new ErrorInfo(18297,
								"getSimilarJobs(): Invalid job object argument.");
				return null;
			}
			
			nJobType = objDCAJob.getJobType();
			// Types are checked against 1 to 24 only, so a job whose type is 0 or above 24 returns
			// null with 18298.
			if (nJobType < MIN_JOBTYPE || nJobType > MAX_JOBTYPE)
			{
				m_objErrorInfo = new ErrorInfo(18298,
								"getSimilarJobs(): Invalid job type ID in Job object.");
				return null;
			}
			
			// The argument goes first in the result without being looked up in the queue. Every
			// queued job of the same type follows in queue order and is removed from the queue.
			lstRetJob = new ArrayList<ServiceStub.CDCAJobInfo>();
			lstRetJob.add(objDCAJob);
			
			for (int nLoop = 0 ; nLoop < m_lstCSRCJob.size(); nLoop++)
			{
				// Null entries are skipped and left in the queue.
				if (m_lstCSRCJob.get(nLoop) != null && 
					m_lstCSRCJob.get(nLoop).getJobType() == nJobType)
				{
					objTempJob = m_lstCSRCJob.get(nLoop);
					lstRetJob.add(objTempJob);
					
					m_lstCSRCJob.remove(nLoop);
					// Step back after a removal so the element that shifted into this index is
					// checked too. For example, queue [14,14,15] with type 14 removes index 0
					// twice and leaves [15].
					nLoop--;
				}
			}
			
			return lstRetJob;
		}
		catch (ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(18299, ex);
		}
		catch (NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18300, ex);
		}
		catch (UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(18301, ex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(18302, ex);
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(18303, ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18304, ex);
		}
		
		return null;
	}
	
	/**
	 * Arrange jobs pending before start working on them.
	 * In this first look for high priority jobs and apply ascending sort
	 *  on them else look for low priority jobs and apply decending sort
	 *   on them
	 *   
	 * @param arJobInput	Array of CDCAJobInfo objects
	 * 
	 * @return returns arranged list object
	 */
	private List<ServiceStub.CDCAJobInfo> arrangeDCAJobs(ServiceStub.CDCAJobInfo[] arJobInput)
	{
		List<ServiceStub.CDCAJobInfo> lstOutJobs		= null;
		List<ServiceStub.CDCAJobInfo> lstHighPriorityJobs = null;
		List<ServiceStub.CDCAJobInfo> lstLowPriorityJobs 	= null;
		List<ServiceStub.CDCAJobInfo> lstOtherJobs 		= null;
		
		EnCSRCCommand enTmpCmd		= null;
		
		try
		{
			if (arJobInput == null || arJobInput.length <= 0)
			{
				m_objErrorInfo = new ErrorInfo(18305, 
									"arrangeDCAJobs(): Invalid list given to arrange");
				return null;
			}
			lstHighPriorityJobs = new ArrayList<ServiceStub.CDCAJobInfo>();
			lstLowPriorityJobs 	= new ArrayList<ServiceStub.CDCAJobInfo>();
			lstOtherJobs 		= new ArrayList<ServiceStub.CDCAJobInfo>();
			
			// Group jobs by priority
			for (int nLoop = 0; nLoop < arJobInput.length; nLoop++)
			{
				if (arJobInput[nLoop] == null)
				{
					continue;
				}
				// valueOf returns null for a type with no matching command. Such a job matches
				// none of the checks below and lands in the other group.
				enTmpCmd = EnCSRCCommand.valueOf(arJobInput[nLoop].getJobType());
				
				// Stop (14) and Restart (15) go first and are sorted ascending, so Stop comes
				// before Restart.
				if (enTmpCmd == EnCSRCCommand.Stop ||
					enTmpCmd == EnCSRCCommand.Restart)
				{
					lstHighPriorityJobs.add(arJobInput[nLoop]);
				}
				else if (enTmpCmd == EnCSRCCommand.HostSettingChange || 
							enTmpCmd == EnCSRCCommand.ProductInfoUpdate || 
							enTmpCmd == EnCSRCCommand.Update || 
							enTmpCmd == EnCSRCCommand.UpdateDCAOpenJDK || 
							enTmpCmd == EnCSRCCommand.UpdateJava)
				{
					// Update-style jobs go last and are sorted descending: types 12, 13, 19, 23
					// and 24 come out as 24, 23, 19, 13, 12.
					lstLowPriorityJobs.add(arJobInput[nLoop]);
				}
				else
				{
					lstOtherJobs.add(arJobInput[nLoop]);
				}
			}
			
			// Arrange jobs per priority.
			if (lstHighPriorityJobs.size() > 1)
			{
				// A failed sort aborts the whole arrangement with null. The sort has already
				// recorded its ErrorInfo.
				if (sortAscending(lstHighPriorityJobs) == false)
				{
					return null;
				}
			}
			if (lstLowPriorityJobs.size() > 1)
			{
				if (sortDecending(lstLowPriorityJobs) == false)
				{
					return null;
				}
			}
			// Add all jobs in priority order to list
			lstOutJobs = new ArrayList<ServiceStub.CDCAJobInfo>();
			for(ServiceStub.CDCAJobInfo objJob : lstHighPriorityJobs)
			{
				lstOutJobs.add(objJob);
			}
			// Other jobs keep the order they had in the input array.
			for(ServiceStub.CDCAJobInfo objJob : lstOtherJobs)
			{
				lstOutJobs.add(objJob);
			}
			for(ServiceStub.CDCAJobInfo objJob : lstLowPriorityJobs)
			{
				lstOutJobs.add(objJob);
			}
			
			// Reached only when every input element was null, because a zero-length array is
			// rejected at the top.
			if (lstOutJobs.size() <= 0)
			{
				m_objErrorInfo = new ErrorInfo(18306,
									"arrangeDCAJobs(): No jobs were found in the given Array of Jobs.");
				return null;
			}
			else
			{
				return lstOutJobs;
			}
		}
		catch (UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(18307, ex);
		}
		catch (ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(18308, ex);
		}
		catch (NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18309, ex);
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(18310, ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18311, ex);
		}
		
		return null;
	}
	
	/**
	 * Sorts job list in ascending order of job type
	 * 
	 * @param lstJobs 	List of CDCAJobInfo objects, which has to be sorted
	 * 
	 * @return Result as Sorting status true or false
	 */
	private boolean sortAscending(List<ServiceStub.CDCAJobInfo> lstJobs)
	{
		ServiceStub.CDCAJobInfo objTempJob = null;
		int nLength 		= -1;
		
		try
		{
			if (lstJobs == null)
			{
				m_objErrorInfo = new ErrorInfo(18312, 
									"sortAscending(): Invalid list given to sort");
				return false;
			}
			// Lists of zero or one entries count as sorted and return true untouched.
			if (lstJobs.size() <= 0)
			{
				return true;
			}
			else if (lstJobs.size() == 1)
			{
				return true;
			}
			nLength = lstJobs.size();
			// Exchange sort: each pass puts the smallest remaining type at nLoopI by swapping
			// whenever a later entry is smaller. Order among equal types is not kept; for example,
			// [15a,15b,14] ends as [14,15b,15a].
			for (int nLoopI = 0; nLoopI < nLength; nLoopI++)
			{
				for (int nLoopJ = nLoopI + 1; nLoopJ <  nLength; nLoopJ++)
				{
					// Condition : Compare job type numbers.
					if (lstJobs.get(nLoopI).getJobType() > lstJobs.get(nLoopJ).getJobType())
					{
						objTempJob = lstJobs.get(nLoopJ);
						lstJobs.set(nLoopJ, lstJobs.get(nLoopI));
						lstJobs.set(nLoopI, objTempJob);
					}
				}
			}
			return true;
		}
		catch (UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(18313, ex);
		}
		catch (ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(18314, ex);
		}
		catch (NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18315, ex);
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(18316, ex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(18317, ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18318, ex);
		}
		
		return false;
	}
	
	/**
	 * Sorts job list in decending order of job type
	 * 
	 * @param lstJobs 	List of CDCAJobInfo objects, which has to be sorted
	 * 
	 * @return Result as Sorting status true or false
	 */
	private boolean sortDecending(List<ServiceStub.CDCAJobInfo> lstJobs)
	{
		ServiceStub.CDCAJobInfo objTempJob = null;
		int nLength 		= -1;
		
		try
		{
			// A null list fails with 18319; empty and single-entry lists succeed unchanged.
			if (lstJobs == null)
			{
				m_objErrorInfo = new ErrorInfo(18319, 
						"sortDecending(): Invalid list given to sort");
				return false;
			}
			if (lstJobs.size() <= 0)
			{
				return true;
			}
			else if (lstJobs.size() == 1)
			{
				return true;
			}
			nLength = lstJobs.size();
			// Same exchange sort as sortAscending with the comparison reversed, so the largest
			// remaining type moves to nLoopI. For example, [12,24,19] becomes [24,12,19] and then
			// [24,19,12].
			for (int nLoopI = 0; nLoopI < nLength; nLoopI++)
			{
				for (int nLoopJ = nLoopI + 1; nLoopJ <  nLength; nLoopJ++)
				{
					// Condition : Compare job type numbers.
					if (lstJobs.get(nLoopI).getJobType() < lstJobs.get(nLoopJ).getJobType())
					{
						objTempJob = lstJobs.get(nLoopJ);
						lstJobs.set(nLoopJ, lstJobs.get(nLoopI));
						lstJobs.set(nLoopI, objTempJob);
					}
					
				}
			}
			return true;
		}
		catch (UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(18320, ex);
		}
		catch (ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(18321, ex);
		}
		catch (NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18322, ex);
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(18323, ex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(18324, ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18325, ex);
		}
		
		return false;
	}
}
