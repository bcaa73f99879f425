/*
 * Carries out the device jobs the CSRC server orders (DeviceDelete, ForceRegisterDevice,
 * ManageDevice, UnmanageDevice) on the local device stores, in batches of CDCAJobInfo as
 * CSRCCommMng hands them over. Like its siblings CounterJobProccessor and RestoreJobProccessor it
 * builds one operation-history entry and one job status per job through CSRCCommHelper, marks each
 * job Finish or Fail, sends the statuses back through the child manager's web wrapper, and writes
 * the history and logs the statuses in finally. A job names its device by the job's device ID, or
 * else by the ID string of its choice object.
 * - DeviceDelete: the device leaves the managed and the unmanaged store.
 * - UnmanageDevice: the device moves from the managed store to the unmanaged store.
 * - ManageDevice: the device moves from the unmanaged store to the managed store as Active; a
 *   device already in the managed store is set Active.
 * - ForceRegisterDevice: the device as the server has it registered (actual registrations) is
 *   written to the managed store as Active and leaves the unmanaged store.
 * A batch returns true once the statuses are sent, even when single jobs failed; the last per-job
 * failure is then left in m_objErrorInfo.
 */
package kmbt.DCA.Task.CSRCCommMng;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kmbt.DCA.CSRCWebIF.ServiceStub.CDCAJobInfo;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCAJobStatus;
import kmbt.DCA.CSRCWebIF.ServiceStub.EJobEvent;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnCntrType;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.ManagedDeviceSetting.SupportCounterHistory;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.DataType;

/**
 * <summary> class used to process device jobs received from CSRC server. </summary>
 */
class DeviceJobProccessor
{
    // instance variables
    private DCAChildProcessMng  m_objChildMng;
    private ErrorInfo           m_objErrorInfo;

    // stores used by one batch
    private SQLite_ManagedDeviceSettingManager   m_objMngDevSetting;
    private SQLite_UnManagedDeviceSettingManager m_objUnMngDevSetting;

    // devices registered on the server, read once per ForceRegisterDevice batch
    private List<DeviceInfo>    m_lstCSRCDevices;

    /**
     * <summary> Returns error info from latest operation. </summary>
     */
    public ErrorInfo getErrorInfo()
    {
        return m_objErrorInfo;
    }

    /**
     * <summary> parametrized constructor. </summary>
     * @param objChildMng child process manager, giving the web wrapper
     */
    public DeviceJobProccessor(DCAChildProcessMng objChildMng)
    {
        m_objChildMng = objChildMng;
        m_objErrorInfo = null;
    }

    /**
     * <summary> Deletes the devices of DeviceDelete jobs from the local device stores. </summary>
     * @param lstJobs input job list
     * @return true once the job statuses are sent, false otherwise
     */
    public boolean deleteDevices(List<CDCAJobInfo> lstJobs)
    {
        return processJobs(lstJobs, EnCSRCCommand.DeviceDelete, kmbt.DCA.File.OperationHistory.EnCSRCCommand.DeviceDelete, 17361);
    }

    /**
     * <summary> Registers the devices of ForceRegisterDevice jobs as the server has them. </summary>
     * @param lstJobs input job list
     * @return true once the job statuses are sent, false otherwise
     */
    public boolean forceRegisterDevice(List<CDCAJobInfo> lstJobs)
    {
        return processJobs(lstJobs, EnCSRCCommand.ForceRegisterDevice, kmbt.DCA.File.OperationHistory.EnCSRCCommand.ForceRegisterDevice, 19200);
    }

    /**
     * <summary> Moves the devices of ManageDevice jobs into the managed device store. </summary>
     * @param lstJobs input job list
     * @return true once the job statuses are sent, false otherwise
     */
    public boolean manageDevice(List<CDCAJobInfo> lstJobs)
    {
        return processJobs(lstJobs, EnCSRCCommand.ManageDevice, kmbt.DCA.File.OperationHistory.EnCSRCCommand.DevManage, 17613);
    }

    /**
     * <summary> Moves the devices of UnmanageDevice jobs into the unmanaged device store. </summary>
     * @param lstJobs input job list
     * @return true once the job statuses are sent, false otherwise
     */
    public boolean unmanageDevice(List<CDCAJobInfo> lstJobs)
    {
        return processJobs(lstJobs, EnCSRCCommand.UnmanageDevice, kmbt.DCA.File.OperationHistory.EnCSRCCommand.DevUnManage, 17623);
    }

    /**
     * Runs one batch: history and status per job, the device change, the status update to CSRC.
     * @param lstJobs input job list
     * @param enJobType job type
     * @param enHistCmd operation history command
     * @param nErrCode first error code of the job type (invalid list); +1 no device ID,
     *        +2 device not found, +3..+8 exceptions
     */
    private boolean processJobs(List<CDCAJobInfo> lstJobs, EnCSRCCommand enJobType,
            kmbt.DCA.File.OperationHistory.EnCSRCCommand enHistCmd, int nErrCode)
    {
        List<OperationInfo>     lstOprInfo      = null;
        List<CDCAJobStatus>     lstJobStatus    = null;
        CSRCCommHelper          objHelper       = null;

        try
        {
            if(null == lstJobs)
            {
                m_objErrorInfo = new ErrorInfo(nErrCode, "processJobs(): Invalid list of " + enJobType + " jobs");
                return false;
            }
            for(CDCAJobInfo objForLog : lstJobs)
                DCALogManager.Info("CSRC Communication Manager\tReceived " + enJobType + " job.. JobID: " + objForLog.getJobID());

            objHelper = new CSRCCommHelper();
            lstOprInfo = new ArrayList<OperationInfo>();
            lstJobStatus = new ArrayList<CDCAJobStatus>();
            // initialize operation history and job status from input job data
            if(!objHelper.initOpHistAndStatus(lstJobs, enHistCmd, nErrCode + 1, lstOprInfo, lstJobStatus))
            {
                m_objErrorInfo = objHelper.getErrorInfo();
                return false;
            }

            m_objMngDevSetting = new SQLite_ManagedDeviceSettingManager();
            m_objUnMngDevSetting = new SQLite_UnManagedDeviceSettingManager();
            if(enJobType == EnCSRCCommand.ForceRegisterDevice)
            {
                // one read of the server's registrations serves the whole batch
                m_lstCSRCDevices = m_objChildMng.getWebIFWrapper().getActualRegisteredDevice(true);
            }

            for(int nLoop = 0; nLoop < lstJobs.size(); ++nLoop)
            {
                CDCAJobInfo objJob = lstJobs.get(nLoop);
                OperationInfo objOprInfo = lstOprInfo.get(nLoop);
                String sJobID = objJob.getJobID();
                if(null == sJobID || sJobID.isEmpty())
                {
                    DCALogManager.Error("CSRC Communication Manager\tprocessJobs(): No Job ID found in the " + enJobType + " job info object", nErrCode + 1);
                    continue;
                }
                objOprInfo.setStartTime(new Date());

                String sDeviceID = objJob.getDeviceID();
                if(null == sDeviceID || sDeviceID.isEmpty())
                {
                    sDeviceID = objHelper.getStrObj(objJob);
                }
                boolean bResult;
                if(null == sDeviceID)
                {
                    m_objErrorInfo = new ErrorInfo(nErrCode + 1, "processJobs(): No device ID in the job, JobID: " + sJobID);
                    bResult = false;
                }
                else
                {
                    objOprInfo.setAdditionalInfo(CSRCCommHelper.OPR_HIST_DEVID + sDeviceID);
                    objOprInfo.setRelDevID(sDeviceID);
                    switch(enJobType)
                    {
                        case DeviceDelete:
                            bResult = deleteDevice(sDeviceID);
                            break;
                        case ForceRegisterDevice:
                            bResult = registerCSRCDevice(sDeviceID, nErrCode + 2);
                            break;
                        case ManageDevice:
                            bResult = manageDevice(sDeviceID, nErrCode + 2);
                            break;
                        default:
                            bResult = unmanageDevice(sDeviceID);
                            break;
                    }
                }
                objOprInfo.setEndTime(new Date());
                if(bResult)
                {
                    lstJobStatus.get(nLoop).setEvent(EJobEvent.Finish);
                    objOprInfo.setOperResult(EnResult.Success);
                }
                else
                {
                    DCALogManager.Error("CSRC Communication Manager\tprocessJobs(): " + enJobType + " job failed, JobID: " + sJobID + ", DeviceID: " + sDeviceID,
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    objOprInfo.setOperResult(EnResult.Fail);
                    objOprInfo.setErrorCode(m_objErrorInfo.getDetailErrorCode());
                }
            }
            // update job status to CSRC server
            m_objChildMng.getWebIFWrapper().setDCAJobStatus(lstJobStatus);
            return true;
        }
        catch(WebIFException ex)
        {
            m_objErrorInfo = ex.getErrorInfo();
        }
        catch(IndexOutOfBoundsException ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrCode + 3, ex);
        }
        catch(UnsupportedOperationException ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrCode + 4, ex);
        }
        catch(ClassCastException ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrCode + 5, ex);
        }
        catch(NullPointerException ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrCode + 6, ex);
        }
        catch(IllegalArgumentException ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrCode + 7, ex);
        }
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(nErrCode + 8, ex);
        }
        finally
        {
            // write operation history
            if(null != lstOprInfo && lstOprInfo.size() > 0)
                objHelper.writeOperationHistory(lstOprInfo, null);
            // log job status
            if(null != lstJobStatus && lstJobStatus.size() > 0)
                objHelper.logJobStatus(lstJobStatus, enJobType);
        }
        return false;
    }

    /**
     * Deletes a device from the managed and the unmanaged store; a device in neither counts as deleted.
     */
    private boolean deleteDevice(String sDeviceID)
    {
        DataType<DeviceInfo> objDeviceInfo = new DataType<DeviceInfo>();
        if(!m_objMngDevSetting.getDevice(sDeviceID, objDeviceInfo))
        {
            m_objErrorInfo = m_objMngDevSetting.getErrorInfo();
            return false;
        }
        if(null != objDeviceInfo.getValue() && null == m_objMngDevSetting.deleteDeviceInfo(sDeviceID))
        {
            m_objErrorInfo = m_objMngDevSetting.getErrorInfo();
            return false;
        }
        return removeUnmanagedDevice(sDeviceID);
    }

    /**
     * Moves a device from the managed store to the unmanaged store; a device not managed counts as done.
     */
    private boolean unmanageDevice(String sDeviceID)
    {
        DataType<DeviceInfo> objDeviceInfo = new DataType<DeviceInfo>();
        if(!m_objMngDevSetting.getDevice(sDeviceID, objDeviceInfo))
        {
            m_objErrorInfo = m_objMngDevSetting.getErrorInfo();
            return false;
        }
        DeviceInfo objDev = objDeviceInfo.getValue();
        if(null == objDev)
        {
            return true;
        }
        // make unmanaged device information from managed device information
        UnManagedDeviceInfoItem di = new UnManagedDeviceInfoItem();
        di.setDeviceAddress(objDev.getDeviceAddress());
        di.setDeviceID(objDev.getDeviceID());
        di.setMacAddress(objDev.getMacAddress());
        di.setProduct(objDev.getProduct());
        di.setSerialNumber(objDev.getSerialNumber());
        di.setSNMPSettingInfo(objDev.getSNMPSettingInfo());
        di.setSysObjectID(objDev.getSysObjectID());
        di.setDeviceHostName(objDev.getDeviceHostName());
        di.setDeviceLocation(objDev.getDeviceLocation());
        di.setManufacture(objDev.getManufacture());
        if(!m_objUnMngDevSetting.addUnmanagedDevice(di, true))
        {
            m_objErrorInfo = m_objUnMngDevSetting.getErrorInfo();
            return false;
        }
        if(null == m_objMngDevSetting.deleteDeviceInfo(sDeviceID))
        {
            m_objErrorInfo = m_objMngDevSetting.getErrorInfo();
            return false;
        }
        return true;
    }

    /**
     * Moves a device from the unmanaged store to the managed store as Active, or sets a managed
     * device Active.
     */
    private boolean manageDevice(String sDeviceID, int nNotFoundCode)
    {
        DataType<DeviceInfo> objDeviceInfo = new DataType<DeviceInfo>();
        if(!m_objMngDevSetting.getDevice(sDeviceID, objDeviceInfo))
        {
            m_objErrorInfo = m_objMngDevSetting.getErrorInfo();
            return false;
        }
        if(null != objDeviceInfo.getValue())
        {
            if(null == m_objMngDevSetting.editDeviceStatus(objDeviceInfo.getValue().getDeviceID(), EnDevStatus.Active))
            {
                m_objErrorInfo = m_objMngDevSetting.getErrorInfo();
                return false;
            }
            return true;
        }
        DataType<UnManagedDeviceInfoItem> objUnMngDevInfo = new DataType<UnManagedDeviceInfoItem>();
        if(!getUnmanagedDevice(sDeviceID, objUnMngDevInfo))
        {
            return false;
        }
        UnManagedDeviceInfoItem objUnMngDev = objUnMngDevInfo.getValue();
        if(null == objUnMngDev)
        {
            m_objErrorInfo = new ErrorInfo(nNotFoundCode, "manageDevice(): Device not found, DeviceID: " + sDeviceID);
            return false;
        }
        DeviceInfo objDev = new DeviceInfo();
        objDev.setDeviceID(objUnMngDev.getDeviceID());
        objDev.setDeviceAddress(objUnMngDev.getDeviceAddress());
        objDev.setMacAddress(objUnMngDev.getMacAddress());
        objDev.setProduct(objUnMngDev.getProduct());
        objDev.setSerialNumber(objUnMngDev.getSerialNumber());
        objDev.setSNMPSettingInfo(objUnMngDev.getSNMPSettingInfo());
        objDev.setSysObjectID(objUnMngDev.getSysObjectID());
        objDev.setDeviceHostName(objUnMngDev.getDeviceHostName());
        objDev.setDeviceLocation(objUnMngDev.getDeviceLocation());
        objDev.setManufacture(objUnMngDev.getManufacture());
        return addManagedDevice(objDev);
    }

    /**
     * Writes the device the server has registered under this ID to the managed store as Active.
     */
    private boolean registerCSRCDevice(String sDeviceID, int nNotFoundCode)
    {
        if(null != m_lstCSRCDevices)
        {
            for(DeviceInfo objCSRCDev : m_lstCSRCDevices)
            {
                if(sDeviceID.equalsIgnoreCase(objCSRCDev.getDeviceID()))
                {
                    return addManagedDevice(objCSRCDev);
                }
            }
        }
        m_objErrorInfo = new ErrorInfo(nNotFoundCode, "registerCSRCDevice(): Device not registered on CSRC, DeviceID: " + sDeviceID);
        return false;
    }

    /**
     * Adds or overwrites a device in the managed store as Active and managed, and removes it from
     * the unmanaged store.
     */
    private boolean addManagedDevice(DeviceInfo objDev)
    {
        objDev.setStatus(EnDevStatus.Active);
        objDev.setManageFlag(EnDevMng.Managed);
        if(null == objDev.getDevInitConnectedTime())
        {
            objDev.setDevInitConnectedTime(new Date());
            objDev.setDevInitConnectedTimeLocal(new Date());
        }
        if(null == objDev.getSupportCounterHistory() || null == objDev.getSupportCounterHistory().getCounterClassification())
        {
            // counter classes are not known yet: status only, as a new entry of the auto restore
            SupportCounterHistory objSuppCnterHist = new SupportCounterHistory();
            objSuppCnterHist.setCounterClassification(new EnCntrType[] { EnCntrType.Status });
            objDev.setSupportCounterHistory(objSuppCnterHist);
        }
        if(!m_objMngDevSetting.addDeviceInfo(objDev, true))
        {
            m_objErrorInfo = m_objMngDevSetting.getErrorInfo();
            return false;
        }
        return removeUnmanagedDevice(objDev.getDeviceID());
    }

    /**
     * Finds a device of the unmanaged store by device ID (ignoring case).
     * @param objUnMngDev [out] the device, null if none
     * @return false on a store error
     */
    private boolean getUnmanagedDevice(String sDeviceID, DataType<UnManagedDeviceInfoItem> objUnMngDev)
    {
        objUnMngDev.setValue(null);
        List<UnManagedDeviceInfoItem> lstUnMngDev = m_objUnMngDevSetting.getUnmanagedDeviceList();
        if(null == lstUnMngDev)
        {
            m_objErrorInfo = m_objUnMngDevSetting.getErrorInfo();
            return false;
        }
        for(UnManagedDeviceInfoItem objItem : lstUnMngDev)
        {
            if(sDeviceID.equalsIgnoreCase(objItem.getDeviceID()))
            {
                objUnMngDev.setValue(objItem);
                break;
            }
        }
        return true;
    }

    /**
     * Deletes a device from the unmanaged store if it is there.
     */
    private boolean removeUnmanagedDevice(String sDeviceID)
    {
        DataType<UnManagedDeviceInfoItem> objUnMngDev = new DataType<UnManagedDeviceInfoItem>();
        if(!getUnmanagedDevice(sDeviceID, objUnMngDev))
        {
            return false;
        }
        if(null != objUnMngDev.getValue() && !m_objUnMngDevSetting.deleteUnmanagedDevice(objUnMngDev.getValue().getDeviceID()))
        {
            m_objErrorInfo = m_objUnMngDevSetting.getErrorInfo();
            return false;
        }
        return true;
    }
}
