/*
 * Prepares one device-registration run by collecting the CSRC device lists and the locally managed
 * device list, then handing them to the mode-specific preparation for MFP or ERP operation.
 * prepareData first fixes the register and update queue file paths on the current job. If either
 * file already exists, it skips preparation and only records the process state. Otherwise it loads
 * settings, records the process state, fetches the CSRC lists through the web wrapper and fills
 * the job. Results are passed back through the boolean return, m_objErrorInfo, and the DataType
 * flags the caller supplies.
 */
package kmbt.DCA.Task.DeviceRegister;
import java.util.ArrayList;
import java.util.List;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.LastExecutionProcessState.LastExecuteProcItem;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
import kmbt.DCA.TcpIpComm.DataType;

public class DeviceRegisterTask implements Runnable
{
    //region Private Members...
	private ErrorInfo m_objErrorInfo;
	/**
	 * Receives the queue file paths and the managed device list; prepareData dereferences it
	 * without a null check, so it must be set before preparation, and a null here ends in the
	 * catch block with error 18382.
	 */
	private RegisterDeviceInfo m_objCurrentJob;
	/**
	 * Volatile so a value written by one thread is visible to others; on the shortcut path a null
	 * value here triggers loading of application settings.
	 */
	private volatile EnOperateMode m_enOperateMode;
	/**
	 * Together with the operate mode, decides between the Stopping and Executing process state,
	 * and gates the ERP notification mail together with m_bDevRegStatusMail.
	 */
	private volatile boolean m_bAutoRegist;
	private volatile boolean m_bDevRegStatusMail;
	/**
	 * These four lists are replaced with fresh empty lists on every full preparation, so nothing
	 * from an earlier run remains in them when the mode-specific step starts.
	 */
	private List<DeviceInfo> m_lstEditManagedDevcInfo;
	private List<String> m_lstDeleteManagedMacAddr;
	private List<String> m_lstDeleteManagedDeviceID;
	private List<DeviceInfo> m_lstDeleteManagedDeviceInfo;
    //endregion

	//region Private Methods...
	
	/**
	 * This method prepares the data for the current task execution.
	 * It retrieves the device information from CSRC and the managed device information
	 * and prepares the data for the current operate mode.
	 * @return task execution result (true / false)
	 */
	private boolean prepareData(WebIFWrapper objWebIFWrapper
			, DataType<Boolean> objPrepareDataStop
			, DataType<Boolean> objPrepareDataAbort
			, DataType<Boolean> objAddToRetry){
		// Empty and null starting values; every early return leaves the job only partly filled.
		String sDeviceRegCSVFilepath = "";
		String sDeviceUpdateCSVFilepath = "";
		List<DeviceInfo> lstManagedDeviceList = null;
		List<DeviceInfo> lstCSRCRegisteredDeviceList = null;
		List<DeviceInfo> lstCSRCTempRegisteredDeviceList = null;
		List<DeviceInfo> lstCSRCSameCenterExceptMeDeviceList = null;
		SQLite_LastExeProcStateManager objLastProcExecSetting = null;
		LastExecuteProcItem objLastExecProcInfo = null;
		
		// Any exception below is turned into error 18382 and a false result instead of propagating
		// to the runnable's caller.
		try{
			DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->prepareData(WebIFWrapper, objPrepareDataStop, objPrepareDataAbort, objAddToRetry): Data Preparation Stage Starting...");
			
			//check parameters.
			if (objWebIFWrapper == null){
				m_objErrorInfo = new ErrorInfo(18821, 
	    				"DeviceRegisterTask--->prepareData(WebIFWrapper, objPrepareDataStop, objPrepareDataAbort, objAddToRetry): WebIFWrapper is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->prepareData(): " +
		                                   	"Invalid input parameter (objWebIFWrapper = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		        return false;
			}else if (objPrepareDataStop == null){
				m_objErrorInfo = new ErrorInfo(18832, 
	    				"DeviceRegisterTask--->prepareData(): objPrepareDataStop is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->prepareData(): " +
		                                   	"Invalid input parameter (objPrepareDataStop = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		        return false;
			}else if (objPrepareDataAbort == null){
				m_objErrorInfo = new ErrorInfo(18822, 
	    				"DeviceRegisterTask--->prepareData(): objPrepareDataAbort is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->prepareData(): " +
		                                   	"Invalid input parameter (objPrepareDataAbort = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		        return false;
			}else if (objAddToRetry == null){
				m_objErrorInfo = new ErrorInfo(18834, 
	    				"DeviceRegisterTask--->prepareData(): objAddToRetry is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->prepareData(): " +
		                                   	" Invalid input parameter (objAddToRetry = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		        return false;
			} 
			
			//get device register process queue filepath.
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): Getting Register Device CSV Filepath.");
			// Both queue paths must resolve before anything else happens; a null or empty path
			// returns false with no error recorded in this method.
			sDeviceRegCSVFilepath = getCSVFilepath("DeviceRegister", ".txt");
			if (sDeviceRegCSVFilepath == null || sDeviceRegCSVFilepath.isEmpty()){
				return false;																	
			}
			
			m_objCurrentJob.setRegisterDeviceCSVFilepath(sDeviceRegCSVFilepath);
			
			//get device update process queue filepath.
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): Getting Update Device CSV Filepath.");
			sDeviceUpdateCSVFilepath = getCSVFilepath("UpdateRegisteredDevInfo", ".txt");
			if (sDeviceUpdateCSVFilepath == null || sDeviceUpdateCSVFilepath.isEmpty()){
				return false;																	
			}
			
			m_objCurrentJob.setUpdateDeviceCSVFilepath(sDeviceUpdateCSVFilepath);
	
			//INFO: IF device update or register filepath exists (already created) for next stage, return success.
            if ((checkFileExists(m_objCurrentJob.getRegisterDeviceCSVFilepath()))
            	|| (checkFileExists(m_objCurrentJob.getUpdateDeviceCSVFilepath())))
            {
            	DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): CSV Files already exists. No need to prepare data again...");
            	// The Stopping/Executing decision below reads m_enOperateMode and m_bAutoRegist,
            	// so settings are loaded first when no mode is known yet.
            	if (m_enOperateMode == null && !loadAppSettingData() )
            	{
            		return false;
            	}
            	
            	objLastProcExecSetting = new SQLite_LastExeProcStateManager();
            	
            	// Executing is chosen only for MFP mode, or ERP mode with auto-registration on;
            	// for example ERP with m_bAutoRegist false gives (true) && (true || false), which
            	// selects Stopping.
            	if ((m_enOperateMode != EnOperateMode.MFP)
        				&& ((!m_bAutoRegist) || (m_enOperateMode != EnOperateMode.ERP))){
            		//not running (stop) state.
            		objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, 
                			EnLastProcExecStatus.Stopping);
        		}else{
        			// The Executing state keeps the previous execution time and result, so only
        			// the status changes; a missing record falls back to a default item.
        			objLastExecProcInfo = objLastProcExecSetting.getProcesLastExecResult(EnProcessType.DeviceRegistration);
    	        	if (objLastExecProcInfo == null){
    	        		//fall back to a default last execution result.
    	        		objLastExecProcInfo = new LastExecuteProcItem();
    	        		DCALogManager.Info("Counter Data Collction Periodic Task\tDeviceRegisterTask--->run():Failed to get DeviceRegistration process last execution result."
    	        				+ "(Set default to EnLastProcExecRes.None)");
    	        	}
    	        	
            		writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration, 
            			EnLastProcExecStatus.Executing, objLastExecProcInfo.getExecutionTime(), objLastExecProcInfo.getResult());
                }
            	
            	// Success here means the existing files are reused; the job's managed device list
            	// is not set on this path.
            	return true;
            }
            
            // Reached only on the full preparation path; all three caller flags start cleared so
            // that later steps can set them.
            objPrepareDataAbort.setValue(false);
            objAddToRetry.setValue(false);
            objPrepareDataStop.setValue(false);
			
			//load application settings.
			if (!loadAppSettingData()){
				return false;
			}
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): Application Settings loaded successfully...");
			
			//load device manager configuration.
			if (!loadConfigData()){
				return false;
			}
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): Configuration Settings loaded successfully...");
			
			//write process state information (Last Execution Process result)
            objLastProcExecSetting = new SQLite_LastExeProcStateManager();
            // Same Stopping/Executing rule as the shortcut path, written before any CSRC call, so
            // the state is recorded even if fetching later fails.
            if ((m_enOperateMode != EnOperateMode.MFP)
        			&& ((!m_bAutoRegist) || (m_enOperateMode != EnOperateMode.ERP)))
        	{
        		//not running (stop) state.
        		objLastProcExecSetting.setLastProcExecStatus(EnProcessType.DeviceRegistration, 
                			EnLastProcExecStatus.Stopping);
        	}else{
        		objLastExecProcInfo = objLastProcExecSetting.getProcesLastExecResult(EnProcessType.DeviceRegistration);
	        	if (objLastExecProcInfo == null){
	        		//fall back to a default last execution result.
	        		objLastExecProcInfo = new LastExecuteProcItem();
            		DCALogManager.Info("Counter Data Collction Periodic Task\tDeviceRegisterTask--->run():Failed to get DeviceRegistration process last execution result."
            				+ "(Set default to EnLastProcExecRes.None)");
	        	}
	        	
            	writeLastProcessExecutionInfo(EnProcessType.DeviceRegistration, 
            			EnLastProcExecStatus.Executing, objLastExecProcInfo.getExecutionTime(), objLastExecProcInfo.getResult());
            }
	    	
            m_lstEditManagedDevcInfo = new ArrayList<DeviceInfo>();
        	m_lstDeleteManagedDeviceInfo =  new ArrayList<DeviceInfo>();
        	m_lstDeleteManagedMacAddr = new ArrayList<String>();
        	m_lstDeleteManagedDeviceID = new ArrayList<String>();
		
			// Only MFP mode needs the temporarily registered devices; a failed fetch stops
			// preparation before the main registered-device request.
			if (m_enOperateMode == EnOperateMode.MFP)
			{
				// objAddToRetry is passed into each CSRC fetch, so a failed fetch can mark this
				// run for retry through the caller's flag.
				lstCSRCTempRegisteredDeviceList = getCSRCDeviceInfo(objWebIFWrapper
						, ServiceStub.EDCARecvDataType.GetDeviceTemporary
						, objAddToRetry);
				
				if (lstCSRCTempRegisteredDeviceList == null)
				{
					return false;
				}
				
				DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): CSRC TempRegisteredDeviceList acquired successfully. List Size = " + lstCSRCTempRegisteredDeviceList.size());
			}
			
			//get registered devices in the CSRC.
			lstCSRCRegisteredDeviceList = getCSRCDeviceInfo(objWebIFWrapper
					, ServiceStub.EDCARecvDataType.GetDevice
					, objAddToRetry);
		
			// A failed fetch of registered devices always ends preparation with false; in ERP mode
			// with auto-registration and status mail on, a mail listing unregistered devices is
			// attempted first.
			if (lstCSRCRegisteredDeviceList == null)
			{
				
				if (m_enOperateMode == EnOperateMode.ERP){
					if ((m_bAutoRegist) && (m_bDevRegStatusMail))
	            	{
						//Notify to CSRC.
						  lstManagedDeviceList = getManagedDeviceList();
			    		  if (lstManagedDeviceList == null){										
			        		  DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): " +
			        		   	   "ERP Mode - Mail Not send to CSRC (Case: Fail to get Device information form CSRC) Reason : getManagedDeviceList function failed");
			    		      return false;
			    		  }
						  
			    		 List<DeviceInfo> lstNotRegsterList = getNotRegisterdDeviceList(lstManagedDeviceList);

	                     if (lstNotRegsterList != null && lstNotRegsterList.size() > 0)
	                     {
	                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail send process start (Case: Fail to get Device information form CSRC)");
	    
	                        // An empty registered list is passed because CSRC data could not be
	                        // obtained; the run still returns false even after a successful mail.
	                        boolean bRet = sendERPIDGetInfoFailMail(lstNotRegsterList, new ArrayList<DeviceInfo>());
	                        if (!bRet)
	                        {
	                            DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail send process Failed. (Case: Fail to get Device information form CSRC)");                           
	                            return false;
	                        }
	                        else
	                        {
	                        	DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail send process end successfuly. (Case: Fail to get Device information form CSRC)");   
	                        	
	                        	return false;
	                        }
	                     }
	                     else
	                     {
	                        DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): " +
		           		    		 "ERP Mode - Mail Not send to CSRC (Case: Fail to get Device information form CSRC) Reason : Not register device is not exist.");
	       
	   		       			  return false;																		 
	                     }
			    	}
					else
					{
			    		DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): " +
			    				"ERP Mode - Mail Not send to CSRC(Case: Fail to get Device information form CSRC) Reason-" 
								+ " m_bAutoRegist :" + m_bAutoRegist
								+ ", m_bDevRegStatusMail: " + m_bDevRegStatusMail);
					}
				}
				
				return false;
			}
			
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): CSRC RegisteredDeviceList acquired successfully. List Size = " + lstCSRCRegisteredDeviceList.size());
			
			// In ERP mode the unregistered devices of the same center, other than this one, are
			// appended to the registered list and the merged list is filtered; the filtered result
			// replaces the original list.
			if (m_enOperateMode == EnOperateMode.ERP)
			{
				lstCSRCSameCenterExceptMeDeviceList = getCSRCDeviceInfo(objWebIFWrapper
						, ServiceStub.EDCARecvDataType.GetUnRegDevInfoInSameCenterExceptMe
						, objAddToRetry);
				
				if (lstCSRCSameCenterExceptMeDeviceList == null)
				{
					return false;
				}
				
				DCALogManager.Info("TCP IP Manager Module\tTcpIpServerMng--->addToMngDevList(): CSRC SameCenterExceptMeDeviceList acquired successfully. List Size = " + lstCSRCSameCenterExceptMeDeviceList.size());
				
				for(DeviceInfo devInfo:lstCSRCSameCenterExceptMeDeviceList )
            	{
            		lstCSRCRegisteredDeviceList.add(devInfo);
            	
            	}
            	
            	lstCSRCRegisteredDeviceList = getFilteredCSRCDataErpMode(lstCSRCRegisteredDeviceList);
            	
            	if (lstCSRCRegisteredDeviceList == null)
				{
					return false;
				}
			
			}
			
			// The managed list is read after all CSRC data, so a CSRC failure never touches it;
			// null means the read failed.
			lstManagedDeviceList = getManagedDeviceList();
			if (lstManagedDeviceList == null){
				return false;
			}
			
			//check if the managed device list is empty or not.
			if (lstManagedDeviceList.size() == 0){
				//no device found in the managed device list.
				DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(WebIFWrapper, objPrepareDataStop, objPrepareDataAbort, objAddToRetry): No Device found in Managed Device File.");
				return true;
			}
			
			//Set MGDeviceList to the current job.
			m_objCurrentJob.setManagedDeviceList(lstManagedDeviceList);
			
			if (m_enOperateMode == EnOperateMode.MFP)
			{
				// MFP preparation compares managed devices against both CSRC lists and may set the
				// stop or abort flags the caller inspects.
				if (!prepareMFPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, lstCSRCTempRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort))
				{
					return false;
				}
				
				DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): MFP Mode data prepared Successfully.");
			}
			else if (m_enOperateMode == EnOperateMode.ERP)
			{
				
				// Unlike the failed-fetch case above, a failed mail here is only logged and
				// preparation continues.
				if ((m_bAutoRegist) && (m_bDevRegStatusMail))
            	{
					//Notify to CSRC.
					List<DeviceInfo> lstNotRegsterList = getNotRegisterdDeviceList(lstManagedDeviceList);
					
					if (lstNotRegsterList != null && lstNotRegsterList.size() > 0)
                    {
						DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail send process start (Case: Notify list of Fail devices to Get ERPID Information.)");
		    			  
		       			//send mail
		       			boolean bRet = sendERPIDGetInfoFailMail(lstNotRegsterList, lstCSRCRegisteredDeviceList);
	           		    if (!bRet)
	           		    {
	           		       DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail send process Failed. (Case: Notify list of Fail devices to Get ERPID Information.)");
	           		    }
	           		    else
	           		    {
	           		    	DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail send process end successfuly. (Case: Notify list of Fail devices to Get ERPID Information.)");
	           		    }
                    }
					else
				    {
				       DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail Not send to CSRC (Case: Notify list of Fail devices to Get ERPID Information.) Reason : Not register device not exist.");
				    }
				   
				}
				
				// Logged for every ERP run, whether or not a mail was attempted, and shows the two
				// settings that gate the mail.
				DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode - Mail Not send to CSRC"
						+ "(Case: Notify list of Fail devices to Get ERPID Information.)" 
						+ " m_bAutoRegist :" + m_bAutoRegist + ", m_bDevRegStatusMail: "  + m_bDevRegStatusMail);
					
		    	
		    	// ERP preparation takes the filtered CSRC list built above, not the raw registered
		    	// list.
		    	if (!prepareERPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort)){
		    		return false;
		    	}
		    	
		    	DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): ERP Mode data prepared Successfully.");
			}
			else{
				//invalid operate mode.
				DCALogManager.Info("Device Register task\tDeviceRegisterTask--->prepareData(): Invalid Operate Mode.");
				// A mode that is neither MFP nor ERP records error 18723 and returns false after
				// the lists were already fetched.
				m_objErrorInfo = new ErrorInfo(18723,
						"prepareData(): Invalid Operate Mode.");
				return false;
			}
			
			DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->prepareData(WebIFWrapper, objPrepareDataStop, objPrepareDataAbort, objAddToRetry): Data Preparation Stage Completed...");
			
			// True means the job holds the queue paths and managed list, and the mode-specific
			// data has been prepared.
			return true;
		}
		catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(18382, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->prepareData(WebIFWrapper, objPrepareDataStop, objPrepareDataAbort, objAddToRetry): Exception Occurred.",
        			 m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return false;
		}
		
	}
	//endregion
}
