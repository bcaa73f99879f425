/*
 * Runs a settings-restore job. It checks the job ID, fetches the backup settings text through the
 * child manager's WebIF wrapper and reports the job status back over the same wrapper. It then
 * stops the console setup process on Windows and hands the settings to an AsyncRestoreTask on a
 * one-thread executor. restoreDCA drives this sequence and calls the private helpers in that
 * order; each helper signals failure through its return value and leaves the cause in
 * m_objErrorInfo, which restoreDCA reads for logging and for the history record. Once the history
 * entry has been created, it is written through SQLite_OperationHistoryManager on every path.
 */
package kmbt.DCA.Task.CSRCCommMng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;

class RestoreJobProccessor
{
	/**
	 * Supplies the WebIF wrapper for both web calls and is handed on to the asynchronous restore
	 * task.
	 */
	private DCAChildProcessMng m_objChildMng = null;
	/**
	 * Set by whichever method last failed; nothing in this class resets it after construction, so
	 * read it only after a false or null result.
	 */
	private ErrorInfo m_objErrorInfo = null;
	
	private static final String TASKLIST 			= "tasklist";
	/**
	 * The process name is appended directly, giving for example taskkill /f /IM
	 * CSRCDCA_ConsoleSetup.exe, which forces that image name to end.
	 */
	private static final String KILL 				= "taskkill /f /IM ";
	/**
	 * Sized for the single restore task that callAsyncRestore submits to each new pool.
	 */
	private final int THREADCOUNT 					= 1;			// Max Number of Thread set to 1. 
	
	/**
	 * Meaningful after restoreDCA returns false; it returns null if no failure has happened since
	 * construction.
	 */
	public ErrorInfo getErrorInfo()
	{
		 return this.m_objErrorInfo;
	}
	
	/**
	 * Constructor
	 * @param objChildMng the instance of DCAChildProcessMng
	 */
	public RestoreJobProccessor(DCAChildProcessMng objChildMng)
	{
		this.m_objChildMng = objChildMng;
		this.m_objErrorInfo = null;
	}
	
	/**
	 * Call DCA-WS via DCA-IF, to get the restore data information.
	 * then Kill the DCA-UI and start the asynchronous restore task.
	 * @param sJobID	the job ID to set as job setup information
	 * @return true on success,else false
	 */
	public boolean restoreDCA(String sJobID)
	{
		List<ServiceStub.CDCAJobStatus> 	lstJobStatus 		= null;
		SQLite_OperationHistoryManager	objOprSetting 		= null;
		ServiceStub.CDCAJobStatus 		objJobStatus 		= null;
		OperationInfo 				objOprInfo 			= null;
		String 						sAppSettingData 	= null;
		Date						dtStartTime			= null;
		
		try
		{
			DCALogManager.Info("CSRC Communication Manager\trestoreDCA(): Processing of Restore Job started..");
			
			// Rejected before the history entry exists, so the finally block writes no history for
			// a null or empty ID.
			if(null == sJobID || sJobID.isEmpty())
			{
				this.m_objErrorInfo =new ErrorInfo(18208,"restoreDCA(): Invalid job ID.");
				return false;
			}
			
			objOprSetting = new SQLite_OperationHistoryManager();
			//create OperationInfo object
			objOprInfo = new OperationInfo();
			objOprInfo.setContent(EnHistContent.CSRCJobRun);
			objOprInfo.setCommand(kmbt.DCA.File.OperationHistory.EnCSRCCommand.SettingFileRestore);
			objOprInfo.setJobID(sJobID);
			
			// The start time is taken once and reused for both the history entry and the
			// asynchronous task, so both record the same moment.
			dtStartTime = new Date();
			objOprInfo.setStartTime(dtStartTime);
			// The entry starts as Success and the job status as Finish; the failure branches below
			// set the result to Fail before returning.
			objOprInfo.setOperResult(EnResult.Success);
			//Setting Job Status object
			objJobStatus = new ServiceStub.CDCAJobStatus();
			objJobStatus.setJobID(sJobID);
			objJobStatus.setEvent(ServiceStub.EJobEvent.Finish);
			
			lstJobStatus = new ArrayList<ServiceStub.CDCAJobStatus>();
			
			//Call WebIF wrapper: get restore data 
			try
			{
				sAppSettingData = this.m_objChildMng.getWebIFWrapper().getDCABackupConfig();
			}
			catch(WebIFException ex)
			{
				// The wrapper failure is reported to the server as a Fail event for this job
				// before returning, and the finally block records the failed history entry.
				this.m_objErrorInfo=ex.getErrorInfo();
				DCALogManager.Error("CSRC Communication Manager\trestoreDCA(): Failed to get Restore data from CSRC.",this.m_objErrorInfo.getDetailErrorCode(),this.m_objErrorInfo.getException());
				objOprInfo.setOperResult(EnResult.Fail);
				objJobStatus.setEvent(ServiceStub.EJobEvent.Fail);
				objOprInfo.setErrorCode(this.m_objErrorInfo.getDetailErrorCode());
				lstJobStatus.add(objJobStatus);
				this.m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);
				return false;
			}
			
			DCALogManager.Info("CSRC Communication Manager\trestoreDCA(): Restore data successfully get from CSRC.");
			// Finish is reported as soon as the backup settings arrive, before the UI is stopped
			// and before the restore itself runs.
			lstJobStatus.add(objJobStatus);
			this.m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);
			
			//kill the DCA-UI exe
			if(!this.killDCAUI())
			{
				// killDCAUI leaves its cause in m_objErrorInfo whenever it returns false, and
				// these lines depend on that for the error code and the log.
				objOprInfo.setOperResult(EnResult.Fail);
				objOprInfo.setErrorCode(this.m_objErrorInfo.getDetailErrorCode());
				DCALogManager.Error("CSRC Communication Manager\trestoreDCA(): Failed to terminate the DCA-UI application.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
				return false;
			}
			DCALogManager.Info("CSRC Communication Manager\trestoreDCA(): DCA-UI application terminated successfully.");
			//Call Asynchronous task for restore
			this.callAsyncRestore(sAppSettingData, sJobID, dtStartTime);
			DCALogManager.Info("CSRC Communication Manager\trestoreDCA(): Processing of Restore Job finishsed..");
		}
		catch(WebIFException ex)
		{
			// A WebIFException thrown while reporting job status lands here; its error info is
			// kept and false is returned.
			this.m_objErrorInfo=ex.getErrorInfo();
			objOprInfo.setOperResult(EnResult.Fail);
			objOprInfo.setErrorCode(this.m_objErrorInfo.getDetailErrorCode());
			return false;
		}
		catch(Exception ex)
		{
			// Any other exception gets its own code, and the history entry is marked Fail.
			this.m_objErrorInfo = new ErrorInfo(18209,ex);
			
			objOprInfo.setOperResult(EnResult.Fail);
			objOprInfo.setErrorCode(this.m_objErrorInfo.getDetailErrorCode());
			return false;
		}
		finally
		{
			// Runs for every return inside the try, so the history entry is written for success
			// and for each failure alike, as long as it was created.
			if(null != objOprInfo)
			{
				//Write Operation history
				if(!objOprSetting.writeOperationHistData(objOprInfo))							
				{
					// A failed history write is only logged and never changes the method's result.
					DCALogManager.Error("CSRC Communication Manager\trestoreDCA(): Failed to write Operation history", objOprSetting.getErrorInfo().getDetailErrorCode(),objOprSetting.getErrorInfo().getException());
				}
			}
		}
		return true;
	}
	
	/**
	 * Kill the DCA-UI process.
	 * @return true on success,else false
	 */
	private boolean killDCAUI()
	{
		EnOSType 			enOSType 			= EnOSType.NOTSUPPORTED;
		DCAUtility 			objUtil 			= null;
		Boolean				bResult				= null;
		try
		{
			objUtil = new DCAUtility();
			enOSType = objUtil.getOSType();
			
			// Only Windows needs the process stopped; Linux returns true at once, and any other
			// type records an error and falls through to return false.
			switch(enOSType)
			{
				case WINDOWS:
					// The null, false and true results of isWinProcessRunging mean error, not
					// running and running; only running leads to a kill, and a process that is not
					// running counts as success.
					if(null == (bResult=isWinProcessRunging("CSRCDCA_ConsoleSetup.exe")))
					{
						return false;
					}
					else if(bResult)
					{
						if(!killWinProcess("CSRCDCA_ConsoleSetup.exe"))
						{
							return false;
						}
					}
					return true;
					
				case LINUX:
					return true;					
				default:
					this.m_objErrorInfo = new ErrorInfo(16182,"killDCAUI(): Invalid OS type.");
			}
		}
		catch(Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(16183,ex);
		}
		return false;
	}
	
	/**
	 * Check whether process is running on windows.
	 * @param sProcessName	name of the process to look for
	 * @return true if running, false if not running or name is empty, null on error
	 */ 
	private Boolean isWinProcessRunging(String sProcessName)
	{
		Process 		objProcess 	= null;
		BufferedReader 	objReader 	= null;
		String 			sLine 		= null;
		try
		{
			// An empty name is treated as not running rather than as an error.
			if(null == sProcessName || sProcessName.isEmpty())
			{
				return false;
			}
		
			// tasklist prints every running process, and each line gets a plain substring test, so
			// a line that contains the name, even inside a longer name, counts as running.
			objProcess = Runtime.getRuntime().exec(RestoreJobProccessor.TASKLIST);
			objReader =new BufferedReader(new InputStreamReader(objProcess.getInputStream()));
			while ((sLine = objReader.readLine()) != null)
			{
				if(sLine.contains(sProcessName))
				{
					DCALogManager.Info("CSRC Communication Manager\tisWinProcessRunging(): Process "+sProcessName+" Found running.");
					return true;
				}
			}
			DCALogManager.Info("CSRC Communication Manager\tisWinProcessRunging(): Process "+sProcessName+" Not found running, No need to kill.");
			return false;
		}
		catch(SecurityException ex)
		{
			this.m_objErrorInfo = new ErrorInfo(18210,ex);
		}			
		catch(IOException ex)
		{
			this.m_objErrorInfo = new ErrorInfo(18211,ex);
		}
		catch(NullPointerException ex)
		{
			this.m_objErrorInfo = new ErrorInfo(18212,ex);
		}
		catch(IllegalArgumentException ex)
		{
			this.m_objErrorInfo = new ErrorInfo(18213,ex);
		}
		catch(Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(18214,ex);
		}
		finally
		{
			releaseProcess(objReader, objProcess, "isWinProcessRunging");
		}
		
		// Reached only from a catch block, each of which stores a distinct code, so a null result
		// always comes with m_objErrorInfo set.
		return null;
	}
	
	/**
	 * Closes the reader of a finished process's output and destroys the process; a failed close is
	 * only traced, naming the calling method.
	 */
	private static void releaseProcess(BufferedReader objReader, Process objProcess, String sMethod)
	{
		try
		{
			if(null != objReader)
			{
				objReader.close();
			}
		}
		catch(IOException ex)
		{
			DCALogManager.Trace("CSRC Communication Manager\t" + sMethod + "(): Failed to close the process output.");
		}
		if(null != objProcess)
		{
			objProcess.destroy();
		}
	}
	
	/**
	 * Kill the DCA-UI process running on Windows.
	 * @param sProcessName	name of the process to be killed
	 * @return true on success,else false
	 */
	private boolean killWinProcess(String sProcessName)
	{
		Process 		objProcess 	= null;
		BufferedReader 	objReader 	= null;
		String 			sLine 		= null;
		boolean			bReturn		= false;
		
		try
		{
			// With no name there is nothing to kill, so this counts as success.
			if(null == sProcessName || sProcessName.isEmpty())
			{
				return true;
			}
		
			objProcess = Runtime.getRuntime().exec(RestoreJobProccessor.KILL + sProcessName);
			objReader =new BufferedReader(new InputStreamReader(objProcess.getInputStream()));
			DCALogManager.Trace("CSRC Communication Manager\tOutput of kill DCA-UI exe is: ");
			// Standard output is drained before the error stream. Any output line marks success,
			// but any error line resets it: one output line and no error lines gives true, while
			// one output line plus one error line gives false, as does no output at all.
			while ((sLine = objReader.readLine()) != null)
			{
				DCALogManager.Trace("CSRC Communication Manager\t"+sLine);
				bReturn = true;
			}
			// Any output on the error stream means the kill failed
			objReader.close();
			objReader =new BufferedReader(new InputStreamReader(objProcess.getErrorStream()));
			while((sLine = objReader.readLine()) != null)
			{
				DCALogManager.Trace("CSRC Communication Manager\t"+sLine);
				bReturn = false;
			}
			if(!bReturn)
			{
				this.m_objErrorInfo = new ErrorInfo(16202,"killWinProcess(): Failed to kill the process: "+ sProcessName);
				return false;
			}
			else
			{
				DCALogManager.Info("CSRC Communication Manager\tkillWinProcess(): Process: "+sProcessName+" Terminateed successfully.");
				return true;
			}		
		}
		catch(SecurityException ex)
		{
			this.m_objErrorInfo = new ErrorInfo(18215,ex);
		}			
		catch(IOException ex)
		{
			this.m_objErrorInfo = new ErrorInfo(18216,ex);
		}
		catch(NullPointerException ex)
		{
			this.m_objErrorInfo = new ErrorInfo(18217,ex);
		}
		catch(IllegalArgumentException ex)
		{
			this.m_objErrorInfo = new ErrorInfo(18218,ex);
		}
		catch(Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(18219,ex);
		}
		finally
		{
			releaseProcess(objReader, objProcess, "killWinProcess");
		}
		return false;
	}
	
	/**
	 * Create ExecutorService to run the restore task asynchronously.
	 */
	private void callAsyncRestore(String sAppSettingData, String sJobID, Date dtStartTime)
	{
		Runnable 						myTask 			= null;
		ExecutorService 				es 				= null;
		try
		{
			// A new one-thread pool is made for each call, so separate restore jobs do not share a
			// thread.
			es = Executors.newFixedThreadPool(THREADCOUNT);
			//create instance 
			myTask = new AsyncRestoreTask(this.m_objChildMng, sAppSettingData, sJobID, dtStartTime);
			//call asynchronous task
			es.execute(myTask);			
			// Accept no further tasks; the submitted task keeps running
			es.shutdown();
		}
		catch(SecurityException ex)
		{
			// Creation or submission failures are only recorded in m_objErrorInfo, with a separate
			// code for each exception kind.
			this.m_objErrorInfo=new ErrorInfo(18220,ex);
		}
		catch(Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(18221,ex);
		}
	}
}
