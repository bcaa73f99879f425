/*
 * Handles requests that arrive through the DCA TCP server: adding counter jobs to the job-setting
 * database, CSRC login and logout, and reading or writing DCA device data through the child
 * manager's WebIFWrapper. Each process method does its work inside a try block and sends exactly
 * one response through m_objTCPServer from its finally block, so the peer gets a reply even after
 * a failure or an exception. The methods share m_objErrorInfo, which every failing step overwrites
 * with the latest error before logging it. The pattern is to build a result flag and an output
 * object, fill them on success, and let the finally block report both.
 */
package kmbt.DCA.Task.TcpIpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.TcpIpComm.AddCounterJobInputParam;
import kmbt.DCA.TcpIpComm.CounterJobResultOutputParam;
import kmbt.DCA.TcpIpComm.DCATcpServer;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.TcpIpComm.EnCounterJobResult;
import kmbt.DCA.TcpIpComm.EnJobResult;
import kmbt.DCA.TcpIpComm.EnLoginResult;
import kmbt.DCA.TcpIpComm.GetDCADeviceDataInputParam;
import kmbt.DCA.TcpIpComm.GetDCADeviceDataOutputParams;
import kmbt.DCA.TcpIpComm.SetDCADeviceDataInputParam;
import kmbt.DCA.TcpIpComm.SetDCADeviceDataOutputParams;
import kmbt.DCA.Utility.ScheduleHelper;

public class TcpIpServerMng implements Runnable
{
	/**
	 * Channel for every response; each process method calls SendResponse on it exactly once, and
	 * reads its error info when the send fails.
	 */
	private DCATcpServer m_objTCPServer = null;
	/**
	 * Last error seen by any method of this class; it is overwritten at each failing step, so it
	 * reflects only the most recent failure.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Supplies the WebIFWrapper used for the CSRC login and logout calls and for device data.
	 */
	private DCAChildProcessMng m_objChildMng;
	/**
	 * Parses an add-counter-job request, caps the number of new jobs so the stored job count stays
	 * at or below 99, writes one job per target into the job-setting database, and replies with
	 * AllSucceed, SomeSucceed or Fail depending on how many jobs were written.
	 */
	private void processAddCounterJob(String sGsonResponse){
		CounterJobHelper objHelper = null;
		DataType<AddCounterJobInputParam> objInputParam = null;
		CounterJobResultOutputParam objOutputParam = null;
		// The response flag turns false only on the early returns below. On an exception it stays
		// true and the Fail result travels in the output object.
		boolean bResponse = true;
		try{
			// parse the input param from the request
			objHelper = new CounterJobHelper();
			objInputParam = new DataType<>();
			objOutputParam = new CounterJobResultOutputParam();
			
			// On a parse failure, the helper's error replaces the shared error info, and the early
			// return still reaches the finally block that sends Fail.
			if(!objHelper.GetAddCounterIpParam(sGsonResponse, objInputParam ) ){
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to get Request.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				
				objOutputParam.setCounterJobResultEnumString(EnCounterJobResult.Fail);
				bResponse = false;
				return;
			}
			
			// validate the input parameters
			if(!validateCounterJobAddParam(objInputParam.getValue())) {
				DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to validate input parameters.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				objOutputParam.setCounterJobResultEnumString(EnCounterJobResult.Fail);
				bResponse = false;
				return;
			}
			
			// Number of jobs the request asks for: one shared job for AllDev, or one per listed
			// device for Dev; any other device type leaves it at 0.
			int nRecJobCount = 0;
			if (objInputParam.getValue().getCntrJobDevTypeEnumString() == EnCntrJobDevType.AllDev){
				nRecJobCount = 1; // one job for all devices
			} else if (objInputParam.getValue().getCntrJobDevTypeEnumString() == EnCntrJobDevType.Dev){
				nRecJobCount = objInputParam.getValue().getDeviceList().size(); // 1 job for each device 
			}
			
			// get total periodic job count and limit the new jobs so the total does not exceed 99
			SQLite_CommonManager objCntrJobsetting = new SQLite_CommonManager();
			int nTotalPeriodicJobCount = objCntrJobsetting.getPeriodicJobCount();
			// A negative count is the manager's failure signal, so no job is added and Fail is
			// returned.
			if(nTotalPeriodicJobCount < 0){
				m_objErrorInfo = objCntrJobsetting.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to get periodic job count.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				objOutputParam.setCounterJobResultEnumString(EnCounterJobResult.Fail);
				bResponse = false;
				return;
			}
			
			// Trims the request to the free room under 99. With 95 stored jobs and 10 requested
			// devices, 105 exceeds 99, so 10 - 6 = 4 jobs are created. The cap applies to quick
			// and periodic jobs alike.
			if((nTotalPeriodicJobCount + nRecJobCount) > 99) {
				nRecJobCount -= ((nTotalPeriodicJobCount + nRecJobCount) - 99);
			} 
			
			int nSuccessCount = 0;
			// create the job in the job setting DB 
			for(int nIndex=0; nIndex < nRecJobCount; nIndex++){
				// A fresh ID is read before each insert. A negative ID is logged, and that slot
				// creates no job and adds nothing to nSuccessCount.
				long nJobID = objCntrJobsetting.getCounterJobLatestID();
				if(nJobID < 0){
					DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to get counter job ID.", objCntrJobsetting.getErrorInfo().getDetailErrorCode(), objCntrJobsetting.getErrorInfo().getException());
				} else{
					String sJobID = null;
					EnCntrJobType enCntrJobType;
					if(objInputParam.getValue().getCntrJobTypeEnumString() == EnCntrJobType.CSRC) {
						enCntrJobType = EnCntrJobType.CSRC;
					} else {
						enCntrJobType = EnCntrJobType.DCA;
					}
					
					if(objInputParam.getValue().getCntrJobPeriodicTypeEnumString() == EnCntrJobPeriodicType.Quick) {
						// Quick jobs get the "DCA_QJ_" prefix and are stored without device,
						// schedule or reservation data.
						sJobID = "DCA_QJ_" + nJobID;
						DCALogManager.Trace("TCP IP Manager Module\tprocessAddCounterJob(Quick): JobID: " + sJobID);
						// Create new Quick job
						if(!objCntrJobsetting.addQuickJob(sJobID, objInputParam.getValue().getCntrJobTypeEnumString(), objInputParam.getValue().getCntrJobPeriodicTypeEnumString(), objInputParam.getValue().getCntrJobDevTypeEnumString())){
							// for quick job error the nSuccessCount won't be incremented, so not checking this flow
							m_objErrorInfo = objCntrJobsetting.getErrorInfo();
							DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to created Quick job.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						} else {
							nSuccessCount += 1;
							DCALogManager.Info("TCP IP Manager Module\tprocessAddCounterJob: Job added successfully(Quick). JobID: " + sJobID);
						}
					} else { // periodic job 
						sJobID = "DCA_PJ_" + nJobID;
						DCALogManager.Trace("TCP IP Manager Module\tprocessAddCounterJob(Periodic): JobID: " + sJobID);
						ScheduleHelper objScheduleHelper = new ScheduleHelper();
						// The next run time comes from the request's schedule type, dates,
						// weekdays and time. Those inputs are the same on every pass, so every job
						// from one request gets the same reservation date.
						Date dtReservDate =  objScheduleHelper.getNextExecutionTime(objInputParam.getValue().getCntrJobScheduleTypeEnumString(),objInputParam.getValue().getDateList(), objInputParam.getValue().getWeekDayListEnumString(), objInputParam.getValue().getTime(), false, false, null );
						
						if(objInputParam.getValue().getCntrJobDevTypeEnumString() == EnCntrJobDevType.AllDev){
							// An AllDev job is stored with the fixed device label
							// "AllDevices(DCA)" instead of a device from the list.
							if(!objCntrJobsetting.addJob(sJobID, objInputParam.getValue().getCntrJobTypeEnumString(), objInputParam.getValue().getCntrJobPeriodicTypeEnumString(), objInputParam.getValue().getCntrJobDevTypeEnumString(), "AllDevices(DCA)", objInputParam.getValue().getCntrJobScheduleTypeEnumString(), objInputParam.getValue().getDateList(), objInputParam.getValue().getWeekDayListEnumString(), objInputParam.getValue().getTime(), dtReservDate, false)){
								m_objErrorInfo = objCntrJobsetting.getErrorInfo();
								// in case of an error, nSuccesCount will not be incremented, so not checking it here
								DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to created job.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								// continue skips both the success count and the success log for
								// this job.
								continue;
							}
							nSuccessCount += 1;
						} else {
							// A Dev job takes the device at the loop index, so when the cap
							// applies only the first nRecJobCount listed devices get jobs.
							if(!objCntrJobsetting.addJob(sJobID, objInputParam.getValue().getCntrJobTypeEnumString(), objInputParam.getValue().getCntrJobPeriodicTypeEnumString(), objInputParam.getValue().getCntrJobDevTypeEnumString(), objInputParam.getValue().getDeviceList().get(nIndex), objInputParam.getValue().getCntrJobScheduleTypeEnumString(), objInputParam.getValue().getDateList(), objInputParam.getValue().getWeekDayListEnumString(), objInputParam.getValue().getTime(), dtReservDate, false)){
								m_objErrorInfo = objCntrJobsetting.getErrorInfo();
								// in case of an error, nSuccesCount will not be incremented, so not checking it here
								DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to created job.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								continue;
							}
							nSuccessCount += 1;
						}
						DCALogManager.Info("TCP IP Manager Module\tprocessAddCounterJob: Job added successfully(periodic). JobID: " + sJobID);
					}
				}
			} // for job count 
			
			// decide success/ fail for AllDev and for Dev separately 
			if((nSuccessCount == objInputParam.getValue().getDeviceList().size() && objInputParam.getValue().getCntrJobDevTypeEnumString() == EnCntrJobDevType.Dev) 
			   || (nSuccessCount == 1 && objInputParam.getValue().getCntrJobDevTypeEnumString() == EnCntrJobDevType.AllDev)) {
				objOutputParam.setCounterJobResultEnumString(EnCounterJobResult.AllSucceed);
			} else if(nSuccessCount == 0){
				objOutputParam.setCounterJobResultEnumString(EnCounterJobResult.Fail);
			} else {
				objOutputParam.setCounterJobResultEnumString(EnCounterJobResult.SomeSucceed);
			}
		} catch(Exception ex){
			// A fresh output object is used here because the exception may have been thrown before
			// the original one was built.
			objOutputParam = new CounterJobResultOutputParam();
			objOutputParam.setCounterJobResultEnumString(EnCounterJobResult.Fail);
			m_objErrorInfo = new ErrorInfo(19308, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} finally{
			// This send runs on every path, including the early returns, so the peer always gets
			// the result set above.
			if(!m_objTCPServer.SendResponse(bResponse, objOutputParam)){
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddCounterJob: Failed to send processAddCounterJob request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			} else {
				DCALogManager.Info("TCP IP Manager Module\tprocessAddCounterJob():  response to server send successfully. objOutputParam: "+objOutputParam.getCounterJobResultEnumString());
			}
		}
	}
	
	/**
	 * Runs the CSRC login through the WebIFWrapper and sends its login result back; on an
	 * exception the reply carries false and NOTSELECTED.
	 */
	private void processCSRCLogin(){
		WebIFWrapper objWebIfWrapper = m_objChildMng.getWebIFWrapper();
		EnLoginResult enRes = EnLoginResult.NOTSELECTED;
		boolean bResult = false;
		try{
			//Call CSRC login method
			enRes = objWebIfWrapper.csrcLogin();
			// The flag becomes true only when csrcLogin returns without throwing, whatever login
			// result it reports.
			bResult = true;
		} catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(19554 , ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessCSRCLogin method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} finally{
			if(!m_objTCPServer.SendResponse(bResult, enRes)){
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessCSRCLogin: Failed to send processCSRCLogin request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			} else {
				DCALogManager.Info("TCP IP Manager Module\tprocessCSRCLogin():  response to server send successfully. enRes: "+enRes);
			}
		}
	}
	
	/**
	 * Same flow as login: the flag and result stay false and NOTSELECTED unless csrcLogout returns
	 * normally.
	 */
	private void processCSRCLogout(){
		WebIFWrapper objWebIfWrapper = m_objChildMng.getWebIFWrapper();
		EnJobResult enRes = EnJobResult.NOTSELECTED;
		boolean bResult = false;
		try{
			//Call CSRC logout method
			enRes = objWebIfWrapper.csrcLogout();
			bResult = true;
		} catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(19559 , ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessCSRCLogout method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} finally{
			if(!m_objTCPServer.SendResponse(bResult, enRes)){
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessCSRCLogout: Failed to send processCSRCLogout request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			} else {
				DCALogManager.Info("TCP IP Manager Module\tprocessCSRCLogout():  response to server send successfully. enRes: "+enRes);
			}
		}
	}
	
	/**
	 * Fetches device data as a byte array through the WebIFWrapper and returns it wrapped in an
	 * output object. On an exception the output object is still null, and it is sent with a false
	 * flag.
	 */
	private void processGetDCADeviceData(GetDCADeviceDataInputParam objGetDCADeviceData){
		WebIFWrapper objWebIfWrapper = m_objChildMng.getWebIFWrapper();
		byte[] btarrResponse = null;
		boolean bResult = false;
		List<String> lstTargetDeviceIds = null;
		GetDCADeviceDataOutputParams objGetDCADeviceDataOutputParams = null;
		try{
			//Call get DCA device data method
			ServiceStub.EDCARecvDataType enDCARecvDataType = ServiceStub.EDCARecvDataType.Factory.fromValue(objGetDCADeviceData.getDataTypeEnumString().toString());
			ServiceStub.EDeviceField enDeviceFieldId = ServiceStub.EDeviceField.Factory.fromValue(objGetDCADeviceData.getDeviceFieldEnumString().toString());
			// A null or empty target list stays null, so the wrapper receives null instead of an
			// empty list.
			if(objGetDCADeviceData.getTargetIDList()!=null 
					&& objGetDCADeviceData.getTargetIDList().length > 0) {
				lstTargetDeviceIds = Arrays.asList(objGetDCADeviceData.getTargetIDList());
			}
			boolean bIncludeThirdDevice = objGetDCADeviceData.IsInclude3rdDevice();
			// The default-DCA path ignores the device field and the third-party flag and calls
			// getDefaultDCADeviceData instead.
			if(!objGetDCADeviceData.IsDefaultDCA()){
				btarrResponse = objWebIfWrapper.getDCADeviceData(enDCARecvDataType, enDeviceFieldId, lstTargetDeviceIds, false, bIncludeThirdDevice);	
			}else{
				btarrResponse = objWebIfWrapper.getDefaultDCADeviceData(enDCARecvDataType, lstTargetDeviceIds, false);
			}
			objGetDCADeviceDataOutputParams = new GetDCADeviceDataOutputParams();
			objGetDCADeviceDataOutputParams.setDCADeviceData(btarrResponse);
			bResult=true;
		} catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(19568, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessGetDCADeviceData method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} finally{
			if(!m_objTCPServer.SendResponse(bResult, objGetDCADeviceDataOutputParams)){
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessGetDCADeviceData: Failed to send processGetDCADeviceData request response.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}else {
					DCALogManager.Info("TCP IP Manager Module\tprocessGetDCADeviceData():  response to server send successfully. enRes: "+btarrResponse);
				}
		}
	}

	/**
	 * Forwards the data type, data, KIP data and third-party data to the WebIFWrapper and returns
	 * the resulting device list.
	 */
	private void processSetDCADeviceData(SetDCADeviceDataInputParam objSetDCADeviceData){
		WebIFWrapper objWebIfWrapper = m_objChildMng.getWebIFWrapper();
		List<String> lstRes = null;
		boolean bResult = false;
		SetDCADeviceDataOutputParams objManagedDeviceOutputParams = null;
		try{
			//Call set DCA device data method
			lstRes = objWebIfWrapper.setDCADeviceData(objSetDCADeviceData.getDataTypeEnumString(), objSetDCADeviceData.getData(), 
					objSetDCADeviceData.getDataKIP(), objSetDCADeviceData.getThirdData(), new ArrayList<String>());
			
			objManagedDeviceOutputParams = new SetDCADeviceDataOutputParams();
			objManagedDeviceOutputParams.setResultDeviceList(lstRes);
			bResult=true;
		} catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(19573, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessSetDCADeviceData method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} finally{
			// When setDCADeviceData throws, the output object is still null and is sent with a
			// false flag.
			if(!m_objTCPServer.SendResponse(bResult, objManagedDeviceOutputParams)){
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessSetDCADeviceData: Failed to send processSetDCADeviceData request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}else {
					DCALogManager.Info("TCP IP Manager Module\tprocessSetDCADeviceData():  response to server send successfully. enRes: "+lstRes);
				}
		}
	}
	
}
