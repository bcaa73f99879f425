/*
 * Drives one device-search job: it reports job events to the web interface, starts a
 * broadcast/multicast search worker and a set of unicast search workers, and stops or waits for
 * them. Workers are built with a reference back to this controller, and their start, stop and
 * running checks go through the arrays and fields held here. Methods return a boolean instead of
 * throwing, and every failure path overwrites m_objErrorInfo, so a caller must read it right after
 * a false result, before another call replaces it.
 */
package kmbt.DCA.Task.DeviceSearch;
import java.util.ArrayList;
import java.util.List;

import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.DeviceSearchSetupInfo;
import kmbt.DCA.File.AppSetting.EnSearchMode;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.Queue;
import kmbt.DCA.TcpIpComm.DataType;

public class DeviceSearchController implements Runnable
{
	/**
	 * Owning periodic task; its child process manager supplies the web interface wrapper and, when
	 * that wrapper is missing, the error info to report.
	 */
	private DeviceSearchPeriodicTask m_objDevSerchPerTask;

	/**
	 * Job whose ID is sent with each status event and whose ID and type are logged.
	 */
	private DeviceSearchJobInfo m_objDevSearachJob;

	/**
	 * Unicast workers; null or empty means none were started, which the stop and running checks
	 * treat as already stopped.
	 */
	private UniCastDevSrch[] m_arObjUnicastDevSrchThread;
	/**
	 * Upper bound on unicast workers; startUnicastDevSrchThread lowers it to the queue size when
	 * fewer entries are queued.
	 */
	private int m_nGetDevInfoThCnt;
	/**
	 * Search mode handed to every unicast worker; IPRange unless changed.
	 */
	private EnSearchMode m_searchMode = EnSearchMode.IPRange;

	/**
	 * Setup entries for unicast search; its size when workers start limits how many are created.
	 */
	private Queue<DeviceSearchSetupInfo> m_uniCastDevSrcInfoQueue;

	/**
	 * Single broadcast/multicast worker; null until startBroadMultiCastSrchThread creates it.
	 */
	private BroadCastMultiCastDevSrch m_objBroadCastMultCastDevSrch;

	/**
	 * Last recorded error, shared by all methods and overwritten by each failure.
	 */
	private ErrorInfo m_objErrorInfo;

	/**
	 * Sends one event for the current job to the web interface. Returns true on success, and also
	 * when the call fails with a communication or mail-send error, whose detail code is then left
	 * in objsetDCASetErrStatus; every other failure returns false with m_objErrorInfo set.
	 */
	private boolean setDCACoreJobStatus(ServiceStub.EJobEvent enJobEvent, DataType<Integer> objsetDCASetErrStatus)
	{
		List<ServiceStub.CDCAJobStatus> lstDCAJobStatus = null;
		WebIFWrapper objWebIFWrapper = null;
		try
		{
			String strMethodName = "DeviceSearchController_setDCACoreJobStatus(EJobEvent: " + enJobEvent + "): method started...";
			DCALogManager.Trace("Device Search Periodic Task\t" + strMethodName);
			// Reset first, so a nonzero value after return can only come from the tolerated
			// failure case.
			objsetDCASetErrStatus.setValue(0);

			// A null wrapper means the child process manager could not build it, so that manager's
			// error info is adopted rather than a new one created.
			objWebIFWrapper = this.m_objDevSerchPerTask.getDCAChildProcessMng().getWebIFWrapper();
			if(objWebIFWrapper == null)
			{
				m_objErrorInfo = m_objDevSerchPerTask.getDCAChildProcessMng().getErrorInfo();
				strMethodName = "DeviceSearchController_setDCACoreJobStatus(): Invalid input parameter (objWebIFWrapper = null).";

				DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
				return false;
			}
			else if(null == enJobEvent)
			{
				m_objErrorInfo = new ErrorInfo(17994,
						"setDCACoreJobStatus() : Object not set to null (enJobEvent == null)");
				strMethodName = "DeviceSearchController_setDCACoreJobStatus(): Invalid input parameter (enJobEvent = null).";

				DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
				return false;
			}

			// The list sent always holds exactly one entry, for this job only.
			lstDCAJobStatus = new ArrayList<ServiceStub.CDCAJobStatus>();

			ServiceStub.CDCAJobStatus objDCAJobStatus = new ServiceStub.CDCAJobStatus();
			objDCAJobStatus.setJobID(this.m_objDevSearachJob.getJobID());
			objDCAJobStatus.setEvent(enJobEvent);

			lstDCAJobStatus.add(objDCAJobStatus);

			try
			{
				objWebIFWrapper.setDCAJobStatus(lstDCAJobStatus);
				String strMsg = "Device Search Periodic Task\t" + "DeviceSearchController_setDCACoreJobStatus(): "+
									"setDCAJobStatus function success.: JobID: "+m_objDevSearachJob.getJobID()+
									", JobType: "+ m_objDevSearachJob.getJobType() +", JobStatus: " + enJobEvent;
				DCALogManager.Info(strMsg);

			}
			catch(WebIFException ex)
			{
				// Communication and mail send failures are reported through objsetDCASetErrStatus, not as a failure
				if((ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr) ||
				   (ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr ))
				{
					// The caller gets true here, so it has to check this out-parameter to learn
					// that the event did not reach the interface.
					objsetDCASetErrStatus.setValue(ex.getErrorInfo().getDetailErrorCode());
					strMethodName = "DeviceSearchController_setDCACoreJobStatus(): CSRCException Occured in setDCAJobStatus() " +
										"function. EnErrorType: "+ ex.getErrorInfo().getErrorType();

					DCALogManager.Warn("Counter Data Collction Periodic Task\t" + strMethodName, ex.getErrorInfo().getDetailErrorCode(),
										ex.getErrorInfo().getException());
					return true;
				}
				// Any other web interface error type is a hard failure and its error info is kept
				// as the last error.
				m_objErrorInfo = ex.getErrorInfo();
				strMethodName = "DeviceSearchController_setDCACoreJobStatus(): CSRCException Occured in setDCAJobStatus() function.";

				DCALogManager.Warn("Counter Data Collction Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
				return false;
			}

			strMethodName = "DeviceSearchController_setDCACoreJobStatus(): method successfully completed.";
			DCALogManager.Trace("Device Search Periodic Task\t" + strMethodName);
			return true;
		}
		catch(UnsupportedOperationException ex)
		{

			// Codes 17995 to 17998 record which exception type escaped and 17999 covers the rest;
			// every catch falls through to return false.
			m_objErrorInfo = new ErrorInfo(17995, ex);

			String strMethodName = "DeviceSearchController_setDCACoreJobStatus(): UnsupportedOperationException occured.";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		catch(ClassCastException ex)
		{

			m_objErrorInfo = new ErrorInfo(17996, ex);

			String strMethodName = "DeviceSearchController_setDCACoreJobStatus(): ClassCastException occured.";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		catch(NullPointerException ex)
		{

			m_objErrorInfo = new ErrorInfo(17997, ex);

			String strMethodName = "DeviceSearchController_setDCACoreJobStatus(): NullPointerException occured.";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(17998, ex);
			String strMethodName = "DeviceSearchController_setDCACoreJobStatus(): IllegalArgumentException occured.";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17999, ex);
			String strMethodName = "DeviceSearchController_setDCACoreJobStatus(): Exception occured.";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * Requests a stop of all three worker groups without waiting on each, so they wind down in
	 * parallel. The results of those stop requests are ignored, so the method still returns true
	 * when a stop request failed.
	 */
	private boolean abortDevSrchJob(boolean bWait)
	{
		try
		{
			String strMethodName = "DeviceSearchController_abortDevSrchJob() : method started....";

			DCALogManager.Trace("Device Search Periodic Task\t" + strMethodName);

			stopBroadMultiCastDevSrchThread(false);

			stopUnicastDevSrchThread(false);

			this.stopDeviceGetInfoThread(false);
			
			// The loop body is empty, so the thread polls the three running checks continuously
			// until all of them return false.
			if(bWait)
			{
				// Busy-wait until every search and get-info thread has stopped
				while((this.isBraoMultiCastThreadRunning() || this.isUnicastSrchThreadRunning() || this.isGetDevInfoThreadRunning()))
				{

				}

				strMethodName = "DeviceSearchController_abortDevSrchJob(enSNMPVersion): Device Search & Get Info job's stopped successfully.";
				DCALogManager.Trace("Device Search Periodic Task\t" + strMethodName);

				Thread.sleep(10);
			}


			strMethodName = "DeviceSearchController_abortDevSrchJob() : method completed.";

			DCALogManager.Trace("Device Search Periodic Task\t" + strMethodName);

			return true;
		}
		catch (ThreadDeath e) {
			// swallowed; the method reports failure
		}
		catch (Exception ex)
		{

			// Failure here is recorded under 18000; the ThreadDeath path above returns false
			// without setting any error info.
			m_objErrorInfo = new ErrorInfo(18000, ex);
			String strMethodName = "DeviceSearchController_abortDevSrchJob(): Exception occured.";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());

		}
		return false;
	}
	
	/**
	 * Creates unicast workers bound to this controller, the SNMP version and m_searchMode, and
	 * starts them in order. It stops at the first worker that fails to start and takes over its
	 * error info; workers already started keep running and the later array slots stay null.
	 */
	private boolean startUnicastDevSrchThread(EnSNMPVersion enSNMPVersion)
	{
		int nDevSrchThrCnt = -1;
		try
		{
			nDevSrchThrCnt = this.m_nGetDevInfoThCnt;

			// Never start more threads than there are queued search entries
			if (this.m_uniCastDevSrcInfoQueue.size() < this.m_nGetDevInfoThCnt)
			{
				// Example: a limit of 8 with 3 queued entries gives 3 workers; an empty queue
				// gives a zero-length array, the loop is skipped and the method returns true.
				nDevSrchThrCnt = this.m_uniCastDevSrcInfoQueue.size();
			}

			// The new array replaces any earlier worker references, so later stop and running
			// checks see only the workers created here.
			this.m_arObjUnicastDevSrchThread = new UniCastDevSrch[nDevSrchThrCnt];

			for (int nIndex = 0; nIndex < this.m_arObjUnicastDevSrchThread.length; nIndex++)
			{
				this.m_arObjUnicastDevSrchThread[nIndex] = new UniCastDevSrch(this, enSNMPVersion, this.m_searchMode);
				if(!this.m_arObjUnicastDevSrchThread[nIndex].startTask())
				{
					m_objErrorInfo = this.m_arObjUnicastDevSrchThread[nIndex].getErrorInfo();
					return false;
				}
			}
			return true;
		}
		catch (QueueException ex)
		{
			// 18001 marks a queue error and 18002 any other exception; both return false.
			m_objErrorInfo = new ErrorInfo(18001, ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18002, ex);
		}
		return false;
	}

	/**
	 * Sends a stop request to every non-null worker and returns false if any refuses, logging that
	 * worker's error. With bWaitForStop it then polls every 10 ms until no worker runs and returns
	 * true, even if a stop request had been refused.
	 */
	public boolean stopUnicastDevSrchThread(boolean bWaitForStop)
	{
		boolean bRet = false,bUnicastSrchThRunning = false;
		try
		{
			// No workers means nothing to stop, which counts as success.
			if(this.m_arObjUnicastDevSrchThread == null || this.m_arObjUnicastDevSrchThread.length == 0)
			{
				DCALogManager.Debug(	"Device Search Periodic Task\t" +
										"DeviceSearchController_stopUnicastDevSrchThread(): Unicast device search " +
										"threads are already stopped.");
				return true;
			}

			bRet = true;

			for(int nLoop = 0; nLoop < this.m_arObjUnicastDevSrchThread.length; nLoop++)
			{
				if(this.m_arObjUnicastDevSrchThread[nLoop] != null)
				{

					if(this.m_arObjUnicastDevSrchThread[nLoop].stopTask(false) == false)
					{
						bRet = false;
						m_objErrorInfo = this.m_arObjUnicastDevSrchThread[nLoop].getErrorInfo();
						DCALogManager.Error("Device Search Periodic Task\t" + "DeviceSearchController_stopUnicastDevSrchThread(): " +
											"Fail to set stop event of m_arObjUnicastDevSrchThread["+ nLoop +"]",
											m_objErrorInfo.getDetailErrorCode(),
											m_objErrorInfo.getException());
					}
				}
			}

			if(bWaitForStop)
			{
				bUnicastSrchThRunning = true;
				while(bUnicastSrchThRunning == true)
				{
					bUnicastSrchThRunning = this.isUnicastSrchThreadRunning();
					Thread.sleep(10);
				}
				// Overrides any earlier refusal, because all workers are now confirmed stopped.
				bRet = true;
				DCALogManager.Debug("Device Search Periodic Task\t" + "DeviceSearchController_stopUnicastDevSrchThread(): " +
									"UnicastDevSrchThread threads stopped successfully.");
			}

			return bRet;
		}
		catch (ThreadDeath e) {
			// swallowed; the method reports failure
		}
		catch (IllegalArgumentException ex)
		{
			// 18003 to 18005 separate an illegal argument, an interrupted wait and any other
			// exception; all return false.
			m_objErrorInfo = new ErrorInfo(18003, ex);

			String strMethodName = "DeviceSearchController_stopUnicastDevSrchThread(): IllegalArgumentException occured";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		catch (InterruptedException ex)
		{
			m_objErrorInfo = new ErrorInfo(18004, ex);

			String strMethodName = "DeviceSearchController_stopUnicastDevSrchThread(): InterruptedException occured";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18005, ex);

			String strMethodName = "DeviceSearchController_stopUnicastDevSrchThread(): Exception occured";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * True only when the broadcast/multicast worker exists and reports running. An exception is
	 * recorded under 18982 and reported as not running.
	 */
	private boolean isBraoMultiCastThreadRunning()
	{
		try
		{
			if(this.m_objBroadCastMultCastDevSrch == null)
			{
				return false;
			}
			else if(this.m_objBroadCastMultCastDevSrch.isTaskRunning())
			{
				return true;
			}
			return false;

		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18982, ex);
			DCALogManager.Error("Device Search Periodic Task\t" +
					"DeviceSearchController_isBraoMultiCastThreadRunning(): Exception Occured.",
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * Returns true as soon as any non-null worker reports running. Null slots are skipped because
	 * a failed start leaves the later slots unfilled.
	 */
	private boolean isUnicastSrchThreadRunning()
	{
		boolean bDevSrchThRunning = false;
		try
		{
			int nLoop = 0;
			if(this.m_arObjUnicastDevSrchThread == null)
			{
				return false;
			}

			for(nLoop = 0; nLoop < this.m_arObjUnicastDevSrchThread.length; nLoop++)
			{
				if(this.m_arObjUnicastDevSrchThread[nLoop] == null)
				{
					continue;
				}
				if(this.m_arObjUnicastDevSrchThread[nLoop].isTaskRunning())
				{

					bDevSrchThRunning = true;
					break;
				}
			}

			return bDevSrchThRunning;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18006, ex);
			DCALogManager.Error("Device Search Periodic Task\t" +
								"DeviceSearchController_isUnicastSrchThreadRunning()" +
								"Exception in checking running status of Counter data Collect Ctrl Thread.",
								m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
			// An exception counts as not running, which lets the wait loops in the stop methods
			// end.
			return false;
		}
	}

	/**
	 * Checks both arguments, then creates and starts the single broadcast/multicast worker,
	 * replacing any earlier reference. A null list gives 18007, a null version 18008, and any
	 * exception 18009.
	 */
	private boolean startBroadMultiCastSrchThread(List<DeviceSearchSetupInfo> lstBroadMultiCastDevInfo,
													EnSNMPVersion enSNMPVersion)
	{
		try
		{
			if(lstBroadMultiCastDevInfo == null)
			{
				this.m_objErrorInfo = new ErrorInfo(18007,
													"startBroadMultiCastSrchThread() : Object reference is not set" +
													"(lstBroadMultiCastDevInfo == null)" );
				return false;
			}
			else if(enSNMPVersion == null)
			{
				this.m_objErrorInfo = new ErrorInfo(18008,
													"startBroadMultiCastSrchThread() : Object reference is not set" +
													"(enSNMPVersion == null)" );
				return false;
			}

			this.m_objBroadCastMultCastDevSrch = new BroadCastMultiCastDevSrch(	this,
																				lstBroadMultiCastDevInfo,
																				enSNMPVersion);

			if(this.m_objBroadCastMultCastDevSrch.startTask())
			{
				return true;
			}
			// A worker that fails to start supplies its own error info as the last error.
			m_objErrorInfo = this.m_objBroadCastMultCastDevSrch.getErrorInfo();
			return false;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18009, ex);
		}
		return false;
	}
}
