/*
 * Reads, writes and logs the managed and unmanaged device lists for a device-search job, stops
 * queued search jobs on request, and collects error results from the worker threads. Device lists
 * come from and go to SQLite setting managers, and the two lists are indexed in MAC-keyed hash
 * maps. Any method that fails stores the reason in m_objErrorInfo and returns false or null, so
 * the caller must read that field right after the failed call, before another method overwrites
 * it. The stop path drains the periodic task's job queue and writes an abort record for each job
 * it removes.
 */
package kmbt.DCA.Task.DeviceSearch;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.DeviceSearchSetupInfo;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.Queue;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.DataType;

//This class will manage all the task during Device Search job execution.
public class DeviceSearchController implements Runnable
{
	//To maintain periodic task object which spawns as new job
    private DeviceSearchPeriodicTask m_objDevSerchPerTask = null;
    
	//Maintains the Device Search job info
    private DeviceSearchJobInfo m_objDevSearachJob = null;
    
	//Maintains the Device Info Thread objects
    private DeviceGetInfo[] m_arObjDevGetInfoThread = null;
    
	//Maintains the UniCast Device Search Thread objects
    private UniCastDevSrch[] m_arObjUnicastDevSrchThread = null;
    
	//Unicast Device Search queue, maintained to execute a set of parallel unicast device search for different IP Addresses.
    private Queue<DeviceSearchSetupInfo> m_uniCastDevSrcInfoQueue = null;
    
	//maintain BroadCast + MultiCast Device Search thread
    private BroadCastMultiCastDevSrch m_objBroadCastMultCastDevSrch = null;

	//Maintains the Managed device list hashmap
    private volatile HashMap<String, DeviceInfo> m_hmpManagedDeviceList = null;
   
	//Maintains the UnManaged device list hashmap
    private volatile HashMap<String, UnManagedDeviceInfoItem> m_hmpUnManagedDeviceList = null;
    
	//Maintains the Unicast Device search setup info list
    private HashMap<String, DeviceSearchSetupInfo> m_hmpUnicastDevSrchInfo = null;
    
	//Maintains Error info
    private ErrorInfo m_objErrorInfo = null;

    //Log the device information which has been updated it's information in unmanaged device list.
    private void dispUnManagedDeviceInfo(List<UnManagedDeviceInfoItem> lstUpdatedDevInfo)
    {
        // All exceptions are caught and ignored, so a failure while building a log line never
        // reaches the search job that called this method.
        try
        {
            // A null list returns before the header is written, so the log shows no empty
            // begin/end block for it.
            if (null == lstUpdatedDevInfo)
            {
                return;
            }
            //Dump all the device info which get updated.
            DCALogManager.Info("Device Search Periodic Task\t>>>>> List Of Devices Updated to UnManaged Device List:");
            // The device lines sit between a ">>>>>" header and a "<<<<<" footer, so one batch of
            // updates can be found as a unit in the log.
            for (int nIndex = 0; nIndex < lstUpdatedDevInfo.size(); nIndex++)
            {
                UnManagedDeviceInfoItem objDevInfo = lstUpdatedDevInfo.get(nIndex);
                // Null entries are skipped without a log line, so the number of logged devices can
                // be smaller than the list size.
                if (null == objDevInfo)
                {
                    //Continue the loop to next iteration
                    continue;
                }
                // One line per device, with the address, MAC, device ID, serial number and
                // sysObjectID that identify the unmanaged entry.
                DCALogManager.Info("Device Search Periodic Task\tDevice Updated : Device info" + "[DeviceAddress: " + objDevInfo.getDeviceAddress() + ", MacAddress: " + objDevInfo.getMacAddress() + ", DeviceID: " +
                objDevInfo.getDeviceID() + ", SerialNo: " + objDevInfo.getSerialNumber() + ", SysObjID: " + objDevInfo.getSysObjectID() + "]");
            }
            DCALogManager.Info("Device Search Periodic Task\t<<<<< List Of Devices Updated to UnManaged Device List(End)");
        }
        catch (Exception ex)
        {
            //Do Nothing
        }
    }

    //Log the device information which has been updated it's information in the managed device list.
    private void dispUpdatedManagedDeviceInfo(List<DeviceInfo> lstUpdatedDevInfo)
    {
        // Same pattern as the unmanaged logger: exceptions are swallowed so logging can never make
        // the caller fail.
        try
        {
            // A null list logs nothing, not even the header and footer.
            if (null == lstUpdatedDevInfo)
            {
                return;
            }
            //Dump all the device info which get updated.
            DCALogManager.Info("Device Search Periodic Task\t>>>>> List Of Devices Updated to Managed Device List:");
            for (int nIndex = 0; nIndex < lstUpdatedDevInfo.size(); nIndex++)
            {
                DeviceInfo objDevInfo = lstUpdatedDevInfo.get(nIndex);
                // A null entry is skipped silently and the loop moves on to the next index.
                if (null == objDevInfo)
                {
                    //Continue the loop to next iteration
                    continue;
                }
                // Writes the whole managed record, including the formatted initial connect times
                // in both forms and the latest counters, so an update can be checked field by
                // field.
                DCALogManager.Info("Device Search Periodic Task\tDevice Updated : Device info" + "[DeviceAddress: " + objDevInfo.getDeviceAddress() + ", MacAddress: " + objDevInfo.getMacAddress() +
                        ", SerailNo: " + objDevInfo.getSerialNumber() + ", DeviceID: " + objDevInfo.getDeviceID() + ", DeviceName: " + objDevInfo.getDeviceName() + ", CommunicationType: " +
                        objDevInfo.getCommunicationType() + ", ERPID: " + objDevInfo.getERPID() + ", DeviceInitConnectTime: " + objDevInfo.getFormattedDevInitConnectedTime() +
                        ", DevInitConnectTImeLocal: " + objDevInfo.getFormattedDevInitConnectedTimeLocal() + ", LatestPrintCOunt: " + objDevInfo.getLatestPrintCount() + ", LatestTotalCount: " +
                        objDevInfo.getLatestTotalCount() + ", LatestTotalCountUnit: " + objDevInfo.getLatestTotalCountUnit() + ", Product: " + objDevInfo.getProduct() +
                        ", ProductID: " + objDevInfo.getProductID() + ", SysObjID: " + objDevInfo.getSysObjectID() + ", Status: " + objDevInfo.getStatus() + ", DeviceHostName: " +
                        objDevInfo.getDeviceHostName() + ", DeviceLocation: " + objDevInfo.getDeviceLocation() + ", Manufacture: " + objDevInfo.getManufacture() + ", Vendor: " +
                        objDevInfo.getVendor() + "]");
            }
            DCALogManager.Info("Device Search Periodic Task\t<<<<< List Of Devices Updated to Managed Device List(End)");
        }
        catch (Exception ex)
        {
            //Do Nothing
        }
    }

    //Log the device information which has been added in to the managed device list.
    private void dispNewManagedDeviceInfo(List<DeviceInfo> lstDevInfo)
    {
        // Same swallow-all guard as the other loggers; this one reports devices added rather than
        // updated.
        try
        {
            // A null list ends the method before anything is logged.
            if (null == lstDevInfo)
            {
                return;
            }
            //Dump all the device info which get added.
            DCALogManager.Info("Device Search Periodic Task\t>>>>> List Of Devices Added to Managed Device List:");
            for (int nIndex = 0; nIndex < lstDevInfo.size(); nIndex++)
            {
                DeviceInfo objDevInfo = lstDevInfo.get(nIndex);
                // Null entries are skipped, so only real devices show up between the header and
                // the footer.
                if (null == objDevInfo)
                {
                    //Continue the loop to next iteration
                    continue;
                }
                // The line format matches the updated-device logger except for the "Device Added"
                // label, so added and updated records can be compared directly.
                DCALogManager.Info("Device Search Periodic Task\tDevice Added : Device info" + "[DeviceAddress: " + objDevInfo.getDeviceAddress() + ", MacAddress: " + objDevInfo.getMacAddress() +
                        ", SerailNo: " + objDevInfo.getSerialNumber() + ", DeviceID: " + objDevInfo.getDeviceID() + ", DeviceName: " + objDevInfo.getDeviceName() + ", CommunicationType: " +
                        objDevInfo.getCommunicationType() + ", ERPID: " + objDevInfo.getERPID() + ", DeviceInitConnectTime: " + objDevInfo.getFormattedDevInitConnectedTime() +
                        ", DevInitConnectTImeLocal: " + objDevInfo.getFormattedDevInitConnectedTimeLocal() + ", LatestPrintCOunt: " + objDevInfo.getLatestPrintCount() + ", LatestTotalCount: " +
                        objDevInfo.getLatestTotalCount() + ", LatestTotalCountUnit: " + objDevInfo.getLatestTotalCountUnit() + ", Product: " + objDevInfo.getProduct() +
                        ", ProductID: " + objDevInfo.getProductID() + ", SysObjID: " + objDevInfo.getSysObjectID() + ", Status: " + objDevInfo.getStatus() + ", DeviceHostName: " +
                        objDevInfo.getDeviceHostName() + ", DeviceLocation: " + objDevInfo.getDeviceLocation() + ", Manufacture: " + objDevInfo.getManufacture() + ", Vendor: " +
                        objDevInfo.getVendor() + "]");
            }
            DCALogManager.Info("Device Search Periodic Task\t<<<<< List Of Devices Added to Managed Device List(End)");
        }
        catch (Exception ex)
        {
            //Do Nothing
        }
    }

    //The method is to handle stop operation for DeviceSearchController job.
    private boolean handleStopOperatoin()
    {
        // One history record is built per dequeued job and reused through the loop, so each abort
        // entry carries the start time of its own job.
        OperationInfo objOperHistory = null;
        DataType<Integer> objsetDCASetStatus = null;

        try
        {

            DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_handleStopOperatoin(): method started.");

			//Get the periodic task object to cancel the job
            if (null != m_objDevSerchPerTask.getSrchJobQueue())
            {
                // Runs until the queue reports empty, removing every pending job, so none of them
                // is started after the stop request.
                while (true != m_objDevSerchPerTask.getSrchJobQueue().isEmpty())
                {
                    //Fetch the Job from device search job queue.
                    m_objDevSearachJob = m_objDevSerchPerTask.getSrchJobQueue().dequeue();

                    // A null dequeue result is skipped; the emptiness test runs again, so the loop
                    // still ends once the queue is drained.
                    if (null == m_objDevSearachJob)
                    {
                        //Continue the loop to next iteration
                        continue;
                    }

                    // The history record must exist before anything is reported, because its start
                    // time goes into the last-execution state below. A null result returns false
                    // at once and leaves the remaining jobs in the queue.
                    objOperHistory = initOperHistory(false);
                    if (null == objOperHistory)
                    {
                        //Return false to calling method
                        return false;
                    }

                    //To check whether the job is a CSRC job
                    if (m_objDevSearachJob.getJobType() == EnDevSrchType.CSRC)
                    {
                        // A fresh Integer holder set to 0 is handed to setDCACoreJobStatus along
                        // with the Fail event.
                        objsetDCASetStatus = new DataType<Integer>();
                        objsetDCASetStatus.setValue(0);

                        // Only CSRC jobs report a Fail status to DCACore. If that report fails,
                        // the job and the unicast search state are reset and the method returns
                        // false before the abort history is written.
                        if (!setDCACoreJobStatus(ServiceStub.EJobEvent.Fail, objsetDCASetStatus))
                        {
                            //If failed to send job status to DCACore then reset all the local job member
                            m_objDevSearachJob = null;

                            //Clear the list of unicast setup info
                            m_hmpUnicastDevSrchInfo.clear();

                            // The unicast queue reference is dropped rather than emptied, so later
                            // code has to treat a null queue as having no pending unicast
                            // searches.
                            m_uniCastDevSrcInfoQueue = null;

                            // Returning here leaves any jobs still in the search queue untouched;
                            // the caller sees false with m_objErrorInfo unchanged by this path.
                            return false;
                        }
                    }

                    //Operation status set to abort before writing operation history
                    ErrorInfo objErroInfo = new ErrorInfo(18957, "DeviceSearchController_handleStopOperatoin(): Device search job is stopped due to stop request.  JobID: " + m_objDevSearachJob.getJobID() + ", JobType: " + m_objDevSearachJob.getJobType());

                    //Write the operation level history in to the history file.
                    writeOperationHistory(objOperHistory, EnResult.Abort, new Date(), objErroInfo.getDetailErrorCode());

                    //Write the current execution process state information to the last execution process status file.
                    writeLastProcessExecutionInfo(EnProcessType.DeviceSearching, EnLastProcExecStatus.Idle, objOperHistory.getStartTime(), EnLastProcExecRes.Abort);
                }
            }
            // Reached once the queue is drained or when the periodic task has no queue; either way
            // the stop counts as handled and true is returned.
            DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_handleStopOperatoin(): method stopped successfully...");

        }
        catch (Exception ex)
        {
            // The error text uses m_objDevSearachJob, which at this point holds the last job taken
            // from the queue.
            m_objErrorInfo = new ErrorInfo(18960,
                    "DeviceSearchController_handleStopOperatoin(): Device search job is stopped due to stop request." +
                            "  JobID: " + m_objDevSearachJob.getJobID() + ", JobType: " + m_objDevSearachJob.getJobType());
            return false;
        }
        return true;
    }

    //To check all threads' end status; the first error info found in a thread object is kept in m_objErrorInfo.
    private boolean checkThreadEndStatus(boolean bChkBrodMultCastErrorStatus, boolean bChkUnicastErrorStatus, boolean bChkGetInfoErrorStatus)
    {
        // Stays false unless a requested check finds an error or an exception is thrown. Example:
        // flags (false, true, true) and unicast threads [null, t1] where t1 holds an error: the
        // broadcast thread is not checked, index 0 is skipped, t1's error is stored and true is
        // returned, and the get-info threads are never read.
        boolean bErrorExist = false;
        
        try
        {
            //Check whether Broadcst Multicast thread is ended with an error
            if (bChkBrodMultCastErrorStatus && null != m_objBroadCastMultCastDevSrch)
            {
                // The field is overwritten even when the thread returns null, so after a false
                // result m_objErrorInfo is null whenever at least one check ran.
                m_objErrorInfo = m_objBroadCastMultCastDevSrch.getErrorInfo();
                if (null != m_objErrorInfo)
                {
                    bErrorExist = true;

                    //Return to calling method                    
                    return bErrorExist;

                }
            }

            //Check whether Unicast search thread is ended with an error
            if (bChkUnicastErrorStatus && null != m_arObjUnicastDevSrchThread)
            {
                // Threads are checked in array order and the first non-null error wins, so the
                // errors of later threads are not reported.
                for (int nIndex = 0; nIndex < m_arObjUnicastDevSrchThread.length; nIndex++)
                {
                    if (null != m_arObjUnicastDevSrchThread[nIndex])
                    {
                        m_objErrorInfo = m_arObjUnicastDevSrchThread[nIndex].getErrorInfo();

                        if (null != m_objErrorInfo)
                        {
                            bErrorExist = true;

                            //Return to calling method
                            return bErrorExist;
                        }
                    }
                }
            }

            //Check for Device Get Info thread is ended with an error
            if (bChkGetInfoErrorStatus && null != m_arObjDevGetInfoThread)
            {
                // Get-info threads are checked last, and only if neither the broadcast/multicast
                // thread nor any unicast thread reported an error.
                for (int nIndex = 0; nIndex < m_arObjDevGetInfoThread.length; nIndex++)
                {
                    if (null != m_arObjDevGetInfoThread[nIndex])
                    {
                        m_objErrorInfo = m_arObjDevGetInfoThread[nIndex].getErrorInfo();

                        if (null != m_objErrorInfo)
                        {
                            bErrorExist = true;

                            //Return to calling method
                            return bErrorExist;
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // An exception during the checks is reported as an error, so the caller treats the job
            // as failed instead of assuming the threads succeeded.
            bErrorExist = true;

            // Replaces any thread error found earlier with the exception's own error info, which
            // is also logged here.
            m_objErrorInfo = new ErrorInfo(18869, ex);
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_checkThreadEndStatus(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }        
        // Reached when no requested check found an error, or after an exception, which sets the
        // result to true.
        return bErrorExist;
    }   

    //The method create the  UnManaged Device list Hash map from UnManaged device info list.
    private boolean createUnMangedDevHashMapList(List<UnManagedDeviceInfoItem> lstUnManagedDeviceList)
    {
        try
        {
            // On a null list the previous map is kept as it was, and only the error info is set.
            if (null == lstUnManagedDeviceList)
            {
                m_objErrorInfo = new ErrorInfo(18564, "DeviceSearchController.createUnMangedDevHashMapList() : Object reference not set (lstUnManagedDeviceList == null).");
                return false;
            }
            //Create the Hashmap
            m_hmpUnManagedDeviceList = new HashMap<String, UnManagedDeviceInfoItem>();

            // Builds a new map keyed by MAC address. Entries whose MAC is null or empty are
            // dropped, and a repeated MAC keeps the later entry. Example: MACs "A", "", "A" give
            // one key "A" mapped to the third item.
            for (int nI = 0; nI < lstUnManagedDeviceList.size(); nI++)
            {
                //Check whether Mac address is empty or not
                if (null != lstUnManagedDeviceList.get(nI).getMacAddress() && false == lstUnManagedDeviceList.get(nI).getMacAddress().isEmpty())
                {
                    //Add device to the hash map list from the device info list
                    m_hmpUnManagedDeviceList.put(lstUnManagedDeviceList.get(nI).getMacAddress(), lstUnManagedDeviceList.get(nI));
                }
            }
        }
        catch (IndexOutOfBoundsException ex)
        {
            // A separate error code is kept for index failures and one for every other exception,
            // so the log shows which kind of failure stopped the map build.
            m_objErrorInfo = new ErrorInfo(18565, ex);
            return false;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(18566, ex);
            return false;
        }
        return true;
    }
    

    //The method try to create the Managed Device list Hash map from its objet list.
    private boolean createMangedDevHashMapList(List<DeviceInfo> lstManagedDeviceList)
    {
        try
        {
            // On a null list the method fails without replacing m_hmpManagedDeviceList, so callers
            // still see the previous map.
            if (null == lstManagedDeviceList)
            {
                m_objErrorInfo = new ErrorInfo(18561, "DeviceSearchController.createMangedDevHashMapList() : Object reference not set (lstManagedDeviceList == null).");
                return false;
            }
            //Create the Hashmap
            m_hmpManagedDeviceList = new HashMap<String, DeviceInfo>();
            // Same MAC-keyed build as for unmanaged devices: devices without a MAC are left out
            // and a later duplicate MAC replaces the earlier device. Because the field is volatile
            // and assigned a fresh map, other threads see either the old map or the new one.
            for (int nI = 0; nI < lstManagedDeviceList.size(); nI++)
            {
                //Check whether Mac address is empty or not
                if (null != lstManagedDeviceList.get(nI).getMacAddress() && false == lstManagedDeviceList.get(nI).getMacAddress().isEmpty())
                {
                    //Add device to the hash map list from the device info list
                    m_hmpManagedDeviceList.put(lstManagedDeviceList.get(nI).getMacAddress(), lstManagedDeviceList.get(nI));

                }
            }
        }
        catch (IndexOutOfBoundsException ex)
        {
            m_objErrorInfo = new ErrorInfo(18562, ex);
            return false;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(18563, ex);
            return false;
        }
        return true;
    }

    //The method will read the managed device list info from the file
    private List<DeviceInfo> getManagedDeviceListFromFile()
    {
        SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = null;
        List<DeviceInfo> lstManagedDeviceList = null;
        try
        {
            //managed device info
            objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();
            // Reads the full managed list with a null argument; a null result means the read
            // failed and the manager's own error info becomes the reason.
            lstManagedDeviceList = objManagedDeviceListSetting.getDeviceList(null);

            if (lstManagedDeviceList != null)
            {
                return lstManagedDeviceList;
            }
            else
            {
                // The error object is copied from the manager so that the caller can report why
                // the read failed.
                m_objErrorInfo = objManagedDeviceListSetting.getErrorInfo();
                return null;
            }
        }
        catch (Exception ex)
        {
        	ex.printStackTrace();
            //Set Error Info
            m_objErrorInfo = new ErrorInfo(17988, ex);
            return null;
        }
    }

    //The method will add the  list of devices to the managed device list file
    private boolean addDeviceToManagedDeviceListFile(List<DeviceInfo> lstDeviceInfo)
    {
        SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = null;
        DCAServiceConfigSetting objDCAServiceConfigSetting = null;
        List<String> lstAddedDeviceMacID = null;
        try
        {
            DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_addDeviceToManagedDeviceListFile(lstDeviceInfo) : method started....");
            // Configuration is read only to obtain the maximum device count passed to the add call
            // below.
            objDCAServiceConfigSetting = new DCAServiceConfigSetting();
            //managed device info
            objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();

                // Adds the devices with the configured maximum device count. A null return means
                // failure, and the manager's error is copied; the list of added MAC IDs is only
                // checked for null.
                lstAddedDeviceMacID = objManagedDeviceListSetting.addDeviceInfoFromMacAddress(lstDeviceInfo, true, objDCAServiceConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getMaxDeviceCount());
                if (null == lstAddedDeviceMacID)
                {
                    // The manager's error is copied so that callers receive a specific reason
                    // rather than a bare false.
                    m_objErrorInfo = objManagedDeviceListSetting.getErrorInfo();
                    return false;
                }

                DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_addDeviceToManagedDeviceListFile(lstDeviceInfo) : method completed successfully.");
        }
        catch (Exception ex)
        {
        	ex.printStackTrace();
            //Set Error Info
        	m_objErrorInfo = new ErrorInfo(17989, ex);
       
            return false;
           
        }
        return true;
    }

    //The method used to update the device info to managed device list file.
    private boolean updateDeviceToManagedDeviceListFile(List<DeviceInfo> lstDeviceInfo)
    {
        SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = null;
        List<String> lstAddedDeviceMacID = null;

        try
        {
            DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_updateDeviceToManagedDeviceListFile(lstDeviceInfo) : method started....");

            //managed device info
            objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();

                // Uses the same add call as addDeviceToManagedDeviceListFile, with -1 in place of
                // the configured maximum device count; a null return is the only failure signal
                // checked.
                lstAddedDeviceMacID = objManagedDeviceListSetting.addDeviceInfoFromMacAddress(lstDeviceInfo, true, -1);
                if (null == lstAddedDeviceMacID)
                {
                    // On failure the manager's error info is taken over, as in the add path.
                    m_objErrorInfo = objManagedDeviceListSetting.getErrorInfo();
                    return false;
                }

                DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_updateDeviceToManagedDeviceListFile(lstDeviceInfo) : method completed successfully.");
            
        }
        catch (Exception ex)
        {
            //Set Error Info
            m_objErrorInfo = new ErrorInfo(17990, ex);
            return false;
        }
        return true;
    }

    //The method used to update the device info to unmanaged device list file.
    private boolean updateDeviceToUnManagedDeviceListFile(List<UnManagedDeviceInfoItem> lstUnManagedDeviceList)
    {
        SQLite_UnManagedDeviceSettingManager objUnManagedDeviceListSetting = null;
        boolean bRes = false;
        try
        {
            DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_updateDeviceToUnManagedDeviceListFile(lstUnManagedDeviceList) : method started....");

            //Unmanaged device info
            objUnManagedDeviceListSetting = new SQLite_UnManagedDeviceSettingManager();

                // The manager's boolean is returned as it is, and its error is copied only when it
                // is false. The completion trace is written in both cases, so that log line does
                // not mean the write succeeded.
                bRes = objUnManagedDeviceListSetting.addUnManagedDevicesFromMacAddress(lstUnManagedDeviceList, true);
                if (!bRes)
                {
                    m_objErrorInfo = objUnManagedDeviceListSetting.getErrorInfo();
                }
                DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_updateDeviceToUnManagedDeviceListFile(lstUnManagedDeviceList) : method completed successfully.");
                return bRes;
        }
        catch (Exception ex)
        {
            //Set Error Info
            m_objErrorInfo = new ErrorInfo(17991, ex);
            return false;
        }
    }

    //The method will read the unmanaged device list info from the file
    private List<UnManagedDeviceInfoItem> getUnManagedDeviceListFromFile()
    {
        SQLite_UnManagedDeviceSettingManager objUnManagedDeviceListSetting = null;
        List<UnManagedDeviceInfoItem> lstUnManagedDeviceList = null;
        try
        {
            //Unmanaged device info
            objUnManagedDeviceListSetting = new SQLite_UnManagedDeviceSettingManager();

            // Unlike the managed read, this call takes no argument; a null result is the failure
            // signal, and the manager's error info is passed on.
            lstUnManagedDeviceList = objUnManagedDeviceListSetting.getUnmanagedDeviceList();
            if (lstUnManagedDeviceList != null)
            {
                return lstUnManagedDeviceList;
            }
            else
            {
                // Copies the manager's reason for the failed read so that the caller can log or
                // report it.
                m_objErrorInfo = objUnManagedDeviceListSetting.getErrorInfo();
                return null;
            }
        }
        catch (Exception ex)
        {
            //Set Error Info
            m_objErrorInfo = new ErrorInfo(17992, ex);
            return null;
        }
    }
}
