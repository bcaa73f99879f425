/*
 * Carries out requests received through a DCATcpServer and always answers the server with the
 * outcome. Each process method does its work inside a try block and turns any failure or exception
 * into a false result. It sends that result from a finally block, so the server gets exactly one
 * reply even when the work throws. Pause and setting changes go to DCAChildProcessMng, a restart
 * launches an external service controller chosen by OS type, and quick-update requests add or
 * search counter jobs through SQLite_CommonManager. All methods share m_objErrorInfo, which holds
 * only the latest error and is overwritten when a later send fails.
 */
package kmbt.DCA.Task.TcpIpServer;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.TcpIpComm.DCATcpServer;
import kmbt.DCA.TcpIpComm.EnDCASetting;

/**
 * Class Name: TcpIpServerMng
 * <p>
 * Table of Functions
 * <li>processPauseDCAService(): To send response to server  - pause DCA Service
 * <li>processRestartDCAService(): To send response to server  - restart DCA Service
 * <li>processQuickUpdate(): To send response to server  - start quick update
 * <li>processSettingChange(): To perform setting change in required modules
 * <li>processIsQuickUpdateRunning(): To send response to server  - is quick update running
 * <li>restartService(): To restart DCA service
 * </p>
 */
public class TcpIpServerMng implements Runnable{
	
	/** TCPIPServer instance */
	private DCATcpServer m_objTCPServer = null;	
	
	/** ErrorInfo instance to hold the error details */
	private ErrorInfo m_objErrorInfo; 
	
	/** ChildProcessMng instance to access child process manager method*/
	private DCAChildProcessMng m_objChildMng; 

	/** Lookup table mapping EnOSType ordinals to switch case indexes */
	private static volatile int[] $SWITCH_TABLE$kmbt$DCA$Common$EnOSType;

	/**
	 * This method will send response to server - pause DCA service
	 */
	private void processPauseDCAService(){
		// Starts false, so an exception thrown before pauseService returns still makes the finally
		// block send a false response.
		boolean bReqStatus = false; // Setup request status

		try {
			// pauseService reports a refused pause by returning false, and its error details are
			// then read back from the child manager rather than built here.
			bReqStatus = m_objChildMng.pauseService();
			if(!bReqStatus)
			{
				m_objErrorInfo=m_objChildMng.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessPauseDCAService failed to pause serveice.", 
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());				
			}

		} catch (Exception ex) {
			// Code 15080 marks an unexpected exception in this method, while a refused pause keeps
			// the child manager's own error.
			m_objErrorInfo=new ErrorInfo(15080, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessPauseDCAService method failed(Exception).", 
					m_objErrorInfo.getDetailErrorCode(), 
					m_objErrorInfo.getException());
			bReqStatus=false;
		}
		finally{
			//Sent response to server.
			if(!m_objTCPServer.SendResponse(bReqStatus)){
				// A failed send replaces any error stored earlier, so after a refused pause
				// followed by a failed send, m_objErrorInfo describes only the send.
				m_objErrorInfo=m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessPauseDCAService: Failed to send processPauseDCAService request responce. ReqResult: " +bReqStatus, 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
			else
			{
				DCALogManager.Info("TCP IP Manager Module\tprocessPauseDCAService():  response to server send successfully. ReqResult: "+bReqStatus);
			}
		}
	}
	
	/**
	 * This method will send response to server - restart DCA service
	 */
	private void processRestartDCAService(){
		boolean bReqStatus = false; // Setup request status
		
		try {
			// restartService sets m_objErrorInfo itself before it returns false, so the log below
			// reads the error that restartService recorded.
			bReqStatus = restartService();
			if(!bReqStatus){
				DCALogManager.Error("TCP IP Manager Module\tprocessRestartDCAService: Failed to restart the service.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
		} catch (Exception ex) {
			// Code 15081 covers exceptions thrown here, outside restartService, which catches its
			// own exceptions and returns false.
			m_objErrorInfo=new ErrorInfo(15081, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessRestartDCAService method failed(Exception).", 
					m_objErrorInfo.getDetailErrorCode(), 
					m_objErrorInfo.getException());
			
			bReqStatus=false;
		}
		finally{
			//Sent response to server.
			if(!m_objTCPServer.SendResponse(bReqStatus)){
				m_objErrorInfo=m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessRestartDCAService: Failed to send processRestartDCAService request responce. ReqResult: " +bReqStatus, 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
			else
			{
				DCALogManager.Info("TCP IP Manager Module\tprocessRestartDCAService():  response to server send successfully. ReqResult: "+bReqStatus);
			}
		}
	}
	
	/**
	 * This method will restart DCA service
	 * @return returns true on successful restart else false.
	 * @see ProcessBuilder#start()
	 */
	private boolean restartService(){
		// Starts as NOTSUPPORTED; if getOSType throws, the catch blocks below record the error and
		// the method returns false.
		EnOSType enOSType = EnOSType.NOTSUPPORTED;
		DCAUtility objUtil = null;
		ProcessBuilder objProcBuilder = null;
		
		try {
			objUtil = new DCAUtility();
			enOSType = objUtil.getOSType();
			// case 1 uses the service controller executable, case 2 the service controller script
			switch ($SWITCH_TABLE$kmbt$DCA$Common$EnOSType()[enOSType.ordinal()]) {
				// The case index comes from the lookup table entry for the OS type's ordinal, and
				// any index other than 1 or 2 takes the default branch.
				case 1:
		 	        // Both cases pass the same service name and the RESTART argument, so only the
		 	        // controller program differs between them.
		 	        objProcBuilder= new ProcessBuilder("ServiceController.exe ",
							"CSRemoteCare_DataCollectionAgent_Service",
							"RESTART");
		 	        break;
					
		 	    case 2:
		 	    	objProcBuilder=new ProcessBuilder("ServiceController.sh ",
							"CSRemoteCare_DataCollectionAgent_Service",
							"RESTART");
		 	    	break;
				default:	
					// An unsupported OS returns false before any process is built, and error 19294
					// records the reason for the caller's log.
					m_objErrorInfo=new ErrorInfo(19294, "restartService(): Invalid OS type.");
					return false;
			}
			//start the service controller
			objProcBuilder.start();
			// True means only that the controller process was started; the method neither waits
			// for it nor reads its exit status, so true does not prove the service restarted.
			DCALogManager.Debug("TCP IP Manager Module\trestartService(): Service controller executed successfully.");
			return true;
		}
		catch (NullPointerException ex) {
			// Each exception type gets its own code, from 19289 to 19293, so logs show whether the
			// failure was a null value, an index, a security check, an I/O error while launching
			// the program, or anything else. Every catch then falls through to return false.
			m_objErrorInfo=new ErrorInfo(19289, ex);
		} 
		catch (IndexOutOfBoundsException ex) {
			m_objErrorInfo=new ErrorInfo(19290, ex);
		}
		catch (SecurityException ex) {
			m_objErrorInfo=new ErrorInfo(19291, ex);
		}
		catch (IOException ex) {
			m_objErrorInfo=new ErrorInfo(19292, ex);
		}
		catch (Exception ex) {
			m_objErrorInfo=new ErrorInfo(19293, ex);
		}
		return false;
	}
	
	/**
	 * This method will send response to server - start quick update
	 */
	private void processQuickUpdate(){
    	SQLite_CommonManager objCntrJobsetting = null; //Counter job setting instance 
		String sJobID = null; //Job ID
		boolean bResponse = false; 
    	
		try{
	    	// A new manager is created for every request rather than kept in a field, so no job
	    	// data is held between requests.
	    	objCntrJobsetting = new SQLite_CommonManager();

	    	// create the CounterJob ID
	    	sJobID = "DCA_QJ_" + UUID.randomUUID().toString();
	    	// The random UUID suffix keeps every quick job ID distinct, so two requests add two
	    	// separate jobs, each named DCA_QJ_ followed by a 36-character UUID string.
	    	DCALogManager.Trace("TCP IP Manager Module\tprocessQuickUpdate: JobID: " + sJobID);

	    	// add the quick job to the data set
	    	if(!objCntrJobsetting.addQuickJob(sJobID, EnCntrJobType.DCA, EnCntrJobPeriodicType.Quick, EnCntrJobDevType.AllDev)){
				// A false return from addQuickJob means the job was not stored. The DCA job type
				// and Quick periodic type used here are the same pair that
				// processIsQuickUpdateRunning searches for.
				m_objErrorInfo=objCntrJobsetting.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessQuickUpdate: Failed to add Quick job.", 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				bResponse = false;
			}
	    	else{
	    		DCALogManager.Info("TCP IP Manager Module\tprocessQuickUpdate: Quick job added successfully. JobID: " + sJobID);
	    		bResponse = true;
	    	}
		}catch(Exception ex){
			// Code 15082 marks an exception from creating the manager or adding the job, and the
			// response becomes false.
			m_objErrorInfo = new ErrorInfo(15082, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessQuickUpdate method failed(Exception).", 
					m_objErrorInfo.getDetailErrorCode(), 
					m_objErrorInfo.getException());
			bResponse = false;
		}
		finally{
			//Sent response to server.
			if(!m_objTCPServer.SendResponse(bResponse)){
				// The send error replaces any job error stored above, although the log still
				// reports the job result through ReqResult.
				m_objErrorInfo=m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessQuickUpdate: Failed to send processQuickUpdate request responce. ReqResult: " +bResponse, 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
			else
			{
				DCALogManager.Info("TCP IP Manager Module\tprocessQuickUpdate():  response to server send successfully. ReqResult: "+bResponse);
			}
		}    	
	}
	
	/**
	 * This method will perform setting based on the given TCP request
	 * @param lstDCASetting Represent the list of EDCASetting to be processed
	 * @see DCAChildProcessMng#settingChange(List)
	 */
	private void processSettingChange(List<EnDCASetting> lstDCASetting){
		// The response is true only when settingChange itself returns true without throwing.
		boolean bReqStatus = false; // Setup request status
		try{
			//Check parameter validity
			if(lstDCASetting == null || lstDCASetting.size() == 0){
				// A null or empty list is logged with code 13808, but execution continues to
				// settingChange below, whose result decides the response.
				m_objErrorInfo=new ErrorInfo(13808,
										"processSettingChange(): DCASettingList not given in the TCPIP request");
				DCALogManager.Error("TCP IP Manager Module\tInvalid Input parameter(lstDCASetting = null or Empty).", 
						m_objErrorInfo.getDetailErrorCode(), 
						m_objErrorInfo.getException());
			}
			//Change DCA setting
			bReqStatus = m_objChildMng.settingChange(lstDCASetting);
			// A false return from settingChange means the change was refused, and its error
			// details come from the child manager.
			if(!bReqStatus){
				m_objErrorInfo=m_objChildMng.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tError while processing setting change.", 
						m_objErrorInfo.getDetailErrorCode(), 
						m_objErrorInfo.getException());				
			}
		}catch(Exception ex){
			// Code 15074 marks an exception from the setting change, and the response becomes
			// false.
			m_objErrorInfo = new ErrorInfo(15074, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessSettingChange method failed(Exception).", 
					m_objErrorInfo.getDetailErrorCode(), 
					m_objErrorInfo.getException());
			bReqStatus=false;			
		}
		finally{
			//Sent response to server.
			if(!m_objTCPServer.SendResponse(bReqStatus)){
				m_objErrorInfo=m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tFailed to send processSettingChange request responce.", 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
			else
			{
				DCALogManager.Info("TCP IP Manager Module\tprocessSettingChange():  response to server send successfully. ReqResult: "+bReqStatus);
			}
		}
	}
	
	/**
	 * This method will send response to server - is quick update running
	 */
	private void processIsQuickUpdateRunning(){
		SQLite_CommonManager objCntrJobsetting = null; 		    				    				    
		List<CounterJobSetupInfo> lstJobs = null; //list of counter job
		// bResponse says whether the check itself worked and starts true, while bRunning says
		// whether a quick job exists; both go back to the server in one reply.
		boolean bResponse = true; //response
		boolean bRunning = false; //Quick update running status
		
		try{
			objCntrJobsetting = new SQLite_CommonManager();
			
			//Fetching existing jobs
			lstJobs = objCntrJobsetting.getJobList();
	
			// A null list signals a read failure. An empty list is not a failure: it leaves
			// bResponse true and bRunning false.
			if(lstJobs==null){
				m_objErrorInfo=objCntrJobsetting.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessIsQuickUpdateRunning Failed to get counter jobs from file.", 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				
				//in case of error response and status will be false.
				bResponse = false;
				bRunning= false;
				// Returning here still runs the finally block, so the server receives false for
				// both the result and the running status.
				return;
			}
		    //Searching Quick DCA jobs in existing list
			//If any Quick DCA job found then status will be true
			bRunning= false;
			// The search stops at the first job that is both Quick and DCA. For example, in a list
			// whose first job is DCA but not Quick and whose second is a Quick DCA job, bRunning
			// becomes true after two checks.
			for(CounterJobSetupInfo objCntrJob: lstJobs){
				if(objCntrJob.getPeriodicType() == EnCntrJobPeriodicType.Quick && objCntrJob.getJobType() == EnCntrJobType.DCA){
					DCALogManager.Debug("TCP IP Manager Module\tprocessIsQuickUpdateRunning: Quick DCA job found.");
					bRunning = true;
					break;
				}
			}	
			
		}catch(Exception ex){
			// Code 16454 marks an exception while reading or searching jobs, and both flags become
			// false so the server is not told a quick update is running.
			m_objErrorInfo = new ErrorInfo(16454, ex);
	    	DCALogManager.Error("TCP IP Manager Module\tprocessIsQuickUpdateRunning method failed(Exception).", 
	    				m_objErrorInfo.getDetailErrorCode(), 
	    				m_objErrorInfo.getException());
	    	bResponse = false;
	    	bRunning = false;
		}
		finally{
			//Sent IsQuickUpdateRuning request responce to server.
			if(!m_objTCPServer.SendIsQkUpdtRuningResp(bResponse, bRunning)){
				// The running status reply uses its own send method with two flags, but on failure
				// it stores the server's error the same way as the other responses.
				m_objErrorInfo=m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessIsQuickUpdateRunning: Failed to send IsQuickUpdateRunning request responce.  ReqResult: " +bResponse
						+ ", QuikUpdateRunStatus: " + bRunning, 
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
			}
			else
			{
				DCALogManager.Info("TCP IP Manager Module\tprocessIsQuickUpdateRunning():  response to server send successfully. ReqResult: " +bResponse
						+ ", QuikUpdateRunStatus: " + bRunning);
			}
		}
	}
	
}
