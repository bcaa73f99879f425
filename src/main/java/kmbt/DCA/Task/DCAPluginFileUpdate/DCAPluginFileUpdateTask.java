/*
 * Runs device plugin auto-update on a worker thread. startTask creates the stop event and the
 * request queue, then starts the thread. Its run() seeds one request and loops, dequeuing requests
 * and driving a PluginFileDownloader for each. A ScheduleTimer, restarted on every dequeued job,
 * re-seeds the queue once the configured interval has elapsed, and RetryRequired results are
 * re-enqueued with a later run time up to the configured retry count. stopTask signals the shared
 * stop event, can wait for the thread to end (escalating to stopForcefully on timeout), and clears
 * the queue; m_objErrorInfo carries the last failure from any method.
 */
package kmbt.DCA.Task.DCAPluginFileUpdate;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnDCAFunctionType;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.EnTskJobStatus;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetup;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetupInfo;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.DevicePluginUpdateQueue;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

public class DCAPluginFileUpdateTask implements Runnable{
	/**
	 * Poll period shared by Thread.sleep (milliseconds) and the stop-event waits in run() and
	 * stopTask; it bounds how quickly a stop request or a finished download is noticed.
	 */
	private final int SLEEP_TIME = 10;
	private Thread m_thPluginUpdater;
	/**
	 * Volatile because startTask and stopTask replace or clear it on the caller's thread while
	 * run() reads it on the worker thread.
	 */
	private volatile DevicePluginUpdateQueue m_objUpdatePluginReqQueue;
	private DCAChildProcessMng m_objDCAChildProcessMng;	 
	/**
	 * Manual-reset, so once stopTask sets it every later waitOne in run() returns true; startTask
	 * replaces it with a fresh unset event before each new thread.
	 */
	private ManualResetEvent  m_eventStop;
	/**
	 * Holds the last failure recorded by any method here; callers read it through getErrorInfo
	 * after a false return, and startTask resets it to null.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Set true when stopTask begins and reset to false if that stop fails; startTask also
	 * resets it on start, and getTaskStoppedOnRequest exposes it.
	 */
	private boolean m_IsTaskStoppedOnRequest;

	/**
	 * Only stores the child process manager, which is handed to every PluginFileDownloader that
	 * run() creates; the thread, event and queue are made later by startTask.
	 */
	public DCAPluginFileUpdateTask(DCAChildProcessMng objDCAChildProcessMng)
	{
		m_objDCAChildProcessMng = objDCAChildProcessMng;
		m_thPluginUpdater = null;
		m_eventStop = null;
		m_objErrorInfo = null;	
		m_objUpdatePluginReqQueue = null;		
		m_IsTaskStoppedOnRequest = false;		
	}

	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}

	public DevicePluginUpdateQueue getDevicePluginUpdateReqQueue()
	{
		return m_objUpdatePluginReqQueue;
	}
	
	public DCAChildProcessMng getChildprocessManager()
	{
		return m_objDCAChildProcessMng;
	}	
	
	public boolean getTaskStoppedOnRequest()
	{
		return m_IsTaskStoppedOnRequest;
	}	
	
	/**
	 * A running thread is first stopped with waiting and a timeout of 30, and startTask returns
	 * false if that stop fails, so at most one worker thread exists at a time.
	 */
	public boolean startTask()
	{			
		try
		{
			DCALogManager.Trace("DCA Device Plugin Auto Update Task\tstartTask(): method starting");
			if(m_thPluginUpdater != null)
			{			
				if(!stopTask(true, DCADef.DEF_THREADFORCESTOPTIMEOUT))
				{
					DCALogManager.Error("DCA Device Plugin Auto Update Task\tstartTask(): DCA Device Plugin Auto Update Periodic Task fail to stop.",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return false;
				}

				DCALogManager.Info("DCA Device Plugin Auto Update Task\tstartTask():  DCA Device Plugin Auto Update Periodic Task stopped.");
			}	
			
			//create stop event
			m_eventStop = new ManualResetEvent(false);
							
			m_objErrorInfo = null;
			
			//create Device Plugin update request queue
			m_objUpdatePluginReqQueue = new DevicePluginUpdateQueue();			
			
			//now we are ready to start thread
			m_thPluginUpdater = new Thread(this);
			// Started only after the stop event and queue exist, because run() calls
			// m_eventStop.waitOne without a null check.
			m_thPluginUpdater.start();			
			
			// Cleared after start only, so a stop requested after this line is still reported.
			m_IsTaskStoppedOnRequest = false;
			DCALogManager.Trace("DCA Device Plugin Auto Update Task\tstartTask(): method completed successfully");
			return true;
		}
		catch(IllegalThreadStateException e)
		{
			m_objErrorInfo = new ErrorInfo(19422, e);			
		}
		catch(Exception e)
		{
			m_objErrorInfo = new ErrorInfo(19423, e);			
		}
		return false;
	}
	
	/**
	 * Signals the stop event and, when bWaitForStop is true, polls isTaskRunning every SLEEP_TIME
	 * ms until the thread ends. Once the ScheduleTimer started with nStopTimeout reports a
	 * timeout, stopForcefully is called on each pass until the thread is gone. Returns true when
	 * there is no thread, or after the signal and optional wait.
	 */
	public boolean stopTask(boolean bWaitForStop, int nStopTimeout)
	{
		ScheduleTimer objTimer = null;
		boolean bRet = false;

		try
		{
			m_IsTaskStoppedOnRequest = true;
			DCALogManager.Trace("DCA Device Plugin Auto Update Task\tstopTask(bWaitForStop:" + bWaitForStop + ") method starting");
			if(m_thPluginUpdater == null)
			{
				DCALogManager.Info("DCA Device Plugin Auto Update Task\tstopTask(bWaitForStop:" + bWaitForStop + ") method stopped successfully(m_thPluginUpdater = null)");
				return true;
			}
			// Created here if stopTask runs before startTask ever did, so set() always has an
			// event to signal.
			if(m_eventStop == null)
				m_eventStop = new ManualResetEvent(false);						
			m_eventStop.set();	
			bRet = true;
			
			if(bWaitForStop)
			{
				//Start the stop timeout timer
				objTimer = new ScheduleTimer();				
				// If the timeout timer cannot start, the method returns false without waiting and
				// resets the stop flag, although the event stays set.
				if(!objTimer.startIntervalTimer(0, 0, nStopTimeout))
				{
					m_objErrorInfo = objTimer.getErrorInfo();					
					m_IsTaskStoppedOnRequest = false;
					return false;
				}				
				//Timer started successfully
				boolean bForcedStop = false;
				while(true)
				{
					if(!isTaskRunning())
						break;
					if(objTimer.isTimeout() && !bForcedStop)
					{
						// Called once and does not leave the loop; the next isTaskRunning check
						// ends it once the forced stop takes effect.
						stopForcefully();
						bForcedStop = true;
					}
					Thread.sleep(SLEEP_TIME);
				}
				bRet = true;
			}
			
			// Cleared after the thread has ended, or just after signalling when not waiting, so
			// pending retry jobs are dropped.
			if(m_objUpdatePluginReqQueue != null)
				m_objUpdatePluginReqQueue.clear();
						
			DCALogManager.Trace("DCA Device Plugin Auto Update Task\tstopTask(bWaitForStop:" + bWaitForStop + ") method completed successfully");
			return bRet;
		}
		catch(ThreadDeath e)
		{
		}		
		catch(IllegalArgumentException e)
		{
			m_objErrorInfo = new ErrorInfo(19424, e);			
		}
		catch(InterruptedException e)
		{
			m_objErrorInfo = new ErrorInfo(19425, e);			
		}		
		catch(Exception e)
		{
			m_objErrorInfo = new ErrorInfo(19426, e);			
		}	
		// Every exception path reports failure and clears the stop flag, though the stop event may
		// already be set.
		m_IsTaskStoppedOnRequest = false;
		return false;
	}
	
	/**
	 * True only while a thread has been created and Thread.isAlive reports it running; any
	 * exception is logged and treated as not running.
	 */
	public boolean isTaskRunning()
	{
		try
		{
		 	boolean bRet = false;
			if(m_thPluginUpdater == null )				
				return false;
			bRet = m_thPluginUpdater.isAlive();
			return bRet;
		}
		catch (ThreadDeath tdErr)
		{
			return false;
		}
		catch (Exception e)
		{
			m_objErrorInfo = new ErrorInfo(19427, e);
			DCALogManager.Error("DCA Device Plugin Auto Update Task\tDCA Device Plugin Auto Update Periodic Task is running check failed(Exception)",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());				
		}
		return false;
	}

	/**
	 * Uses Thread.stop, which raises ThreadDeath in the worker; run() catches ThreadDeath in an
	 * empty handler, so the thread ends without logging.
	 */
	@SuppressWarnings("deprecation")
	public void stopForcefully()
	{
		try
		{
			if(m_thPluginUpdater != null)
			{
				if(isTaskRunning())
				{				
					m_thPluginUpdater.stop();
					DCALogManager.Error("DCA Device Plugin Auto Update Task\tstopForcefully(): Forcefully stopped.", 19428);
				}
			}
		}
		catch(SecurityException e)
		{
			DCALogManager.Error("DCA Device Plugin Auto Update Task\tstopForcefully(): SecurityException while terminating thread.", 19429, e);
		}		
		catch(Exception e)
		{
			DCALogManager.Error("DCA Device Plugin Auto Update Task\tstopForcefully(): Exception while terminating thread.", 19430, e);
		}
	}
	
	/**
	 * Queues one fresh request with status Waiting, run time now and retry count 0. The queue is
	 * created if missing, so this works before startTask; on failure it returns false with
	 * m_objErrorInfo set.
	 */
	public boolean AddPluginUpdateReq()	
	{
		PluginUpdateTaskJobInfo objTaskInfo = null; 
		try
		{
			DCALogManager.Trace("DCA Device Plugin Auto Update Task\tAddPluginUpdateReq method starting");
			
			//create request queue
			if(m_objUpdatePluginReqQueue == null)
				m_objUpdatePluginReqQueue = new DevicePluginUpdateQueue();
			
			objTaskInfo = new PluginUpdateTaskJobInfo();
			objTaskInfo.setDCAFunctionType(EnDCAFunctionType.DevicePluginAutoUpdate);
			objTaskInfo.setTskJobStatus(EnTskJobStatus.Waiting);
			objTaskInfo.setTskRunTime(new Date());
			objTaskInfo.setRetryCount(0);
			m_objUpdatePluginReqQueue.enqueue(objTaskInfo);
			
			DCALogManager.Trace("DCA Device Plugin Auto Update Task\tAddPluginUpdateReq method completed Successfully");
			return true;
		}	
		catch(QueueException e)
		{
			m_objErrorInfo = new ErrorInfo(19431, e);			
		}
		catch(Exception e)
		{
			m_objErrorInfo = new ErrorInfo(19432, e);			
		}		
		return false;
	}
			
	/**
	 * Reads retry count, retry interval and execution interval from the service config, seeds one
	 * request, then loops until the stop event is set. Each dequeued request gets up to
	 * nRetryCount + 1 download attempts. An Abort result, or any failure to write history, restart
	 * the service or queue a request, ends the thread for good; other results return to waiting
	 * for the next request.
	 */
	@Override
	public void run() {
		
		DCAServiceConfigSetting objConfigSetting = null;
		DCAServiceConfigSetup objConfigSetup = null;
		DCAServiceConfigSetupInfo objConfigSetupInfo = null;
		// These initial values are always replaced by the config reads below before the loop uses
		// them, since a failure in those reads ends run() through the catch blocks.
		int nRetryCount = DCADef.DEF_CONFIG_DEVICEPLUGINUPDATERETRYCOUNT;
		int nRetryInterval = DCADef.DEF_CONFIG_DEVICEPLUGINUPDATERETRYINTERVAL;
		int nExecutionInterval = DCADef.DEF_CONFIG_DEVICEPLUGINUPDATEINTERVAL;
		ScheduleTimer objDevSrchChkTimer = null;
		Date dtStartDate = null;
		PluginFileDownloader objDownloader = null;
		PluginDownloadOpeResult objOpeResult = null;
		try
		{
			DCALogManager.Info("DCA Device Plugin Auto Update Task\trun():  method starting");
			
			objConfigSetting = new DCAServiceConfigSetting();
			objConfigSetup = objConfigSetting.getConfigSetting();
			objConfigSetupInfo = objConfigSetup.getDCAServiceConfigSetupInfo();
			
			nRetryCount = objConfigSetupInfo.getDevicePluginAutoUpdateRetryCount();
			DCALogManager.Debug("DCA Device Plugin Auto Update Task\trun(): Device Plugin Auto Update Max Retry Count : " + nRetryCount);
			
			nRetryInterval = objConfigSetupInfo.getDevicePluginAutoUpdateRetryInterval();
			DCALogManager.Debug("DCA Device Plugin Auto Update Task\trun(): Device Plugin Auto Update Retry Interval : " + nRetryInterval);
			
			nExecutionInterval = objConfigSetupInfo.getDevicePluginAutoUpdateInterval();	
			DCALogManager.Debug("DCA Device Plugin Auto Update Task\trun(): Device Plugin Auto Update run Interval : " + nExecutionInterval);
						
			// Seeding here makes the first update run as soon as the thread starts, not after a
			// full interval.
			if(!AddPluginUpdateReq())
			{
				DCALogManager.Error("DCA Device Plugin Auto Update Task\trun(): Add Device Plugin Auto Update req function failed.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}
			DCALogManager.Info("DCA Device Plugin Auto Update Task\trun(): Device Plugin Auto Update Request is added when Device Plugin Auto Update task started for first time.");			
			
			while(!m_eventStop.waitOne(SLEEP_TIME))
			{
				if(m_objUpdatePluginReqQueue == null || m_objUpdatePluginReqQueue.isEmpty())
				{
					// With an empty queue, a new request is added only before the first job (timer
					// still null) or after the interval timer has expired; otherwise the pass just
					// polls again.
					if (objDevSrchChkTimer != null && !objDevSrchChkTimer.isTimeout()) 
						continue;	
					if(!AddPluginUpdateReq())
					{
						DCALogManager.Error("DCA Device Plugin Auto Update Task\trun(): Add Device Plugin Auto Update reuest function failed inside while.",
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						return;
					}
				}	
				
				PluginUpdateTaskJobInfo objJobInfo = m_objUpdatePluginReqQueue.dequeue();
				if(objJobInfo == null)
					continue;
				
				if(objDevSrchChkTimer == null)
					objDevSrchChkTimer = new ScheduleTimer();
				// Restarted for every dequeued job, so the next periodic request is measured from
				// when this job began, not when it finished; the interval goes in the second
				// argument, whereas stopTask puts its timeout in the third.
				if(!objDevSrchChkTimer.startIntervalTimer(0, nExecutionInterval,0))
				{
					m_objErrorInfo = objDevSrchChkTimer.getErrorInfo();
					DCALogManager.Error("DCA Device Plugin Auto Update Task\trun(): Failed to start timer.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return;
				}
				
				int nRetryIndex = 0;

				// Inclusive bound: with nRetryCount 3, indices 0 to 3 give one first attempt and
				// up to three retries.
				while(nRetryIndex <= nRetryCount)
				{
					dtStartDate = new Date();
					DCALogManager.Trace("DCA Device Plugin Auto Update Task\trun(): Do Device Plugin Auto Update with Retry Count : " + nRetryIndex + ", Max Retry Count : " + nRetryCount);
					// A stop seen between attempts drops queued retry jobs and ends the thread
					// without writing history.
					if(m_eventStop.waitOne(SLEEP_TIME))
					{
						if(m_objUpdatePluginReqQueue != null) 
							m_objUpdatePluginReqQueue.clear();
						DCALogManager.Info("DCA Device Plugin Auto Update Task\trun():  Device Plugin Auto Update Process is stopped from outside.");
						return;
					}
					
					// Retries use the job that the previous RetryRequired pass re-enqueued; an
					// empty queue means nothing was re-enqueued, so retrying ends.
					if (nRetryIndex != 0) 
					{
						if(m_objUpdatePluginReqQueue.isEmpty())
						{
							DCALogManager.Debug("DCA Device Plugin Auto Update Task\trun(): Exit because queue is empty");
							break;
						}
						objJobInfo = m_objUpdatePluginReqQueue.getRetryJob();
						// A null retry job repeats the loop without advancing nRetryIndex, so it
						// keeps polling, with a stop check each pass, until getRetryJob returns a
						// job.
						if(objJobInfo == null)
							continue;
					}
					// A new downloader is made for every attempt, always called with the same
					// true, true, false flags.
					objDownloader = new PluginFileDownloader(m_objDCAChildProcessMng);
					
					if(objDownloader.startDownload(true,true,false))
					{
						// Polls until the download ends. On a stop request the downloader is asked
						// to stop with waiting, and since the event stays set that request repeats
						// on each later pass; the result is then handled as usual.
						while(objDownloader.isDownloadRunning())
						{
							Thread.sleep(SLEEP_TIME);
							if(m_eventStop.waitOne(SLEEP_TIME))
							{
								DCALogManager.Info("CSRC Communication Manager\trun(): Stop request received while download was running.");
								if(!objDownloader.stopDownload(true, DCADef.DEF_THREADFORCESTOPTIMEOUT))
									m_objErrorInfo = objDownloader.getErrorInfo();

								DCALogManager.Info("CSRC Communication Manager\trun(): Stop request sent to PluginFileDownloader successfully.");
							}	
						}							
						objOpeResult = objDownloader.getOperationResult();
					}
					else
					{
						// When the download cannot start, its result object is still read, so the
						// outcome is whatever the downloader reports.
						m_objErrorInfo = objDownloader.getErrorInfo();
						objOpeResult = objDownloader.getOperationResult();
					}					
					DCALogManager.Info("DCA Device Plugin Auto Update Task\trun(): Device Plugin update operation end Result: " + objOpeResult.getOpeResult());
								
					// History is written as a Warning with the downloader's error code, tagged
					// Retry: n on retries; then the service may be restarted and the job
					// re-enqueued.
					if(objOpeResult.getOpeResult() == EnDownloadResult.RetryRequired)
					{
						ErrorInfo objErrorInfo = objDownloader.getErrorInfo();
						if (nRetryIndex != 0)
						{
							if (!writeOperationHistory(dtStartDate, new Date(), EnResult.Warning, objErrorInfo.getDetailErrorCode(), "Retry: " + nRetryIndex))
							{
								DCALogManager.Info("DCA Device Plugin Auto Update Task\trun(): Failed to write operation history(fail no Retry).");
								return;
							}
						}

						else if(!writeOperationHistory(dtStartDate, new Date(), EnResult.Warning, objErrorInfo.getDetailErrorCode(),""))						
						{
							DCALogManager.Info("DCA Device Plugin Auto Update Task\trun(): Failed to write operation history(fail no Retry).");
							return;
						}

						if(objOpeResult.getRestartService())
						{
							if (!restartService()) 
							{
								DCALogManager.Info("DCA Device Plugin Auto Update Task\trun(): Failed to resatrt service.");
								return;
							}
							DCALogManager.Info("DCA Device Plugin Auto Update Task\trun(): service restart function called successfully.");
						}
						// Re-enqueued only while attempts remain: with nRetryCount 3 and
						// nRetryInterval 5, indices 0, 1 and 2 re-enqueue the job 5 minutes ahead
						// with retry counts 1, 2 and 3, index 3 only logs, and nRetryIndex 4 then
						// ends the loop.
						if (nRetryIndex != nRetryCount)
						{
							Calendar cal = Calendar.getInstance();
							cal.add(Calendar.MINUTE, nRetryInterval);
							objJobInfo.setTskRunTime(cal.getTime());
							objJobInfo.setRetryCount(objJobInfo.getRetryCount()+1);
							m_objUpdatePluginReqQueue.enqueue(objJobInfo);
							DCALogManager.Info("DCA Device Plugin Auto Update Task\trun(): Device Plugin Updatate job added for retry. Retry Count: "+
												objJobInfo.getRetryCount()+ ", NextExecution Time: " +objJobInfo.getTskRunTime());
						}
						else
						{
							DCALogManager.Info("DCA Device Plugin Auto Update Task\trun(): No Retry operation will be performed(Max retry count has been reached) Max RetryCount: "+ nRetryIndex);
						}
						nRetryIndex++;
					}
					else if(objOpeResult.getOpeResult() == EnDownloadResult.Abort)
					{
						// Abort ends the whole task thread after writing history, so no further
						// periodic requests are handled until startTask is called again.
						m_objErrorInfo = objDownloader.getErrorInfo();
						if(!writeOperationHistory(dtStartDate, new Date(), EnResult.Abort, m_objErrorInfo.getDetailErrorCode() ,""))
						{
							DCALogManager.Info("DCA Device Plugin Auto Update Task\trun(): Failed to write operation history(fail no Retry).");
							return;
						}
						return;
					}
					else if(objOpeResult.getOpeResult() == EnDownloadResult.Fail)
					{
						// Fail is recorded as a Warning with no retry; the outer loop then waits
						// for the next periodic request.
						m_objErrorInfo = objDownloader.getErrorInfo();
						if(!writeOperationHistory(dtStartDate, new Date(), EnResult.Warning, m_objErrorInfo.getDetailErrorCode(),""))
						{
							DCALogManager.Info("DCA Device Plugin Auto Update Task\trun(): Failed to write operation history(fail no Retry).");
							return;
						}
						break;
					}
					else if(objOpeResult.getOpeResult() == EnDownloadResult.Success)
					{
						// Success is recorded with error code 0.
						if(!writeOperationHistory(dtStartDate, new Date(), EnResult.Success, 0,""))	
						{
							DCALogManager.Info("DCA Device Plugin Auto Update Task\trun(): Failed to write operation history(fail no Retry).");
							return;
						}
						break;
					}
					else
					{
						// Any other result, including the default NotPerformed, writes no history
						// and ends this request.
						DCALogManager.Info("DCA Device Plugin Auto Update Task\trun(): Device Plugin Updatation not performed(Plugin files in DB are of same or less version).");
						break;
					}
				}
			}			
			// Reached only when the stop event ends the outer loop.
			DCALogManager.Info("DCA Device Plugin Auto Update Task\trun():  method ended normally");
		}
		catch(ThreadDeath e)
		{
		}
		catch(QueueException e)
		{
			// Each caught exception ends the thread after recording and logging the error; the
			// periodic loop does not resume.
			m_objErrorInfo = new ErrorInfo(19433, e);
			DCALogManager.Error("DCA Device Plugin Auto Update Task\tQueueException caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(InterruptedException e)
		{
			m_objErrorInfo = new ErrorInfo(19434, e);
			DCALogManager.Error("DCA Device Plugin Auto Update Task\tInterruptedException caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception e)
		{
			m_objErrorInfo = new ErrorInfo(19435, e);
			DCALogManager.Error("DCA Device Plugin Auto Update Task\tUnknown exception caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
	}
	
	/**
	 * Launches the service controller for the detected OS with the service name and RESTART, and
	 * returns true once the process starts; it neither waits for the process nor checks its exit
	 * code.
	 */
	private boolean restartService()
	{
		EnOSType enOSType = EnOSType.NOTSUPPORTED;
		DCAUtility objUtil = null;
		ProcessBuilder objProcBuilder = null;
		try
		{
			objUtil = new DCAUtility();
			enOSType = objUtil.getOSType();
			switch(enOSType)
			{
				case WINDOWS:
					objProcBuilder = new ProcessBuilder("ServiceController.exe",
							"CSRemoteCare_DataCollectionAgent_Service",
							"RESTART");
					break;
				case LINUX:
					objProcBuilder = new ProcessBuilder("ServiceController.sh", 
							"CSRemoteCare_DataCollectionAgent_Service",  
							"RESTART");
					break;
				// On an unsupported OS no process is started, and the error is recorded.
				case NOTSUPPORTED:
				default:
					//Not supported OS. Write error
					m_objErrorInfo = new ErrorInfo(19443, "restartService(): Invalid OS type.");
					return false;
			}
			objProcBuilder.start();
			DCALogManager.Debug("DCA Device Plugin Auto Update Task\tDCAPluginFileUpdateTask-restartService(): Service controller executed successfully.");
			return true;
		}
		catch (NullPointerException e)
		{
			m_objErrorInfo = new ErrorInfo(13408, e);
		}
		catch (IndexOutOfBoundsException e)
		{
			m_objErrorInfo = new ErrorInfo(13409, e);
		}
		catch (SecurityException e)
		{
			m_objErrorInfo = new ErrorInfo(13410, e);
		}
		catch (IOException e)
		{
			m_objErrorInfo = new ErrorInfo(13411, e);
		}
		catch (Exception e)
		{
			m_objErrorInfo = new ErrorInfo(19444, e);
		}
		return false;
	}
	
	/**
	 * Stores one history record with content DevProductInfoUpdate through
	 * SQLite_OperationHistoryManager. Null dates become the current time and a null note becomes
	 * empty. On failure m_objErrorInfo holds the manager's error or the wrapped exception and
	 * false is returned, which makes run() end the thread.
	 */
	private boolean writeOperationHistory(Date dtStart, Date dtEndDate, EnResult enResult, int nErrorCode, String sAdditionalInfo)	
	{
		try
		{
			OperationInfo objOpeHistory = null;
			SQLite_OperationHistoryManager objOpeHistSettng = null;

			DCALogManager.Trace("DCA Device Plugin Auto Update Task\tDCAPluginFileUpdateTask--->writeOperationHistory(): Method Starting...");
			
			if(dtStart == null)
				dtStart = new Date();
			if(dtEndDate == null)
				dtEndDate = new Date();
			if(sAdditionalInfo == null)
				sAdditionalInfo = "";
			objOpeHistory = new OperationInfo();
			objOpeHistory.setStartTime(dtStart);
			objOpeHistory.setContent(EnHistContent.DevProductInfoUpdate);
			objOpeHistory.setOperResult(enResult);
			objOpeHistory.setErrorCode(nErrorCode);
			objOpeHistory.setEndTime(dtEndDate);			
			objOpeHistory.setAdditionalInfo(sAdditionalInfo);
							
			objOpeHistSettng = new SQLite_OperationHistoryManager();
			if(!objOpeHistSettng.writeOperationHistData(objOpeHistory))
			{
				m_objErrorInfo = objOpeHistSettng.getErrorInfo();
				DCALogManager.Error("DCA Device Plugin Auto Update Task\tDCAPluginFileUpdateTask--->writeOperationHistory(): Failed to write operation history information.",
				m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}							
			DCALogManager.Trace("DCA Device Plugin Auto Update Task\tDCAPluginFileUpdateTask--->writeOperationHistory(): Method Ends...");
			return true;
		}
		catch(Exception e)
		{
			m_objErrorInfo = new ErrorInfo(19445, e);
			return false;
		}
	}
}
