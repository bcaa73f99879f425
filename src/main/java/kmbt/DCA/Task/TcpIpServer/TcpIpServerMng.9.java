/*
 * Handles a device registration request in MFP mode and always answers it over the TCP server. The
 * method reads two lists from CSRC: devices in the same center except this one, and devices
 * already registered. It splits the incoming MFP devices into an update list and a create list and
 * sends each as CSV data. It then trims the stored managed-device list to the IDs CSRC accepted,
 * sets their status, and saves it. Result items for both successes and failures go into the
 * response, which the finally block sends on every exit path.
 */
package kmbt.DCA.Task.TcpIpServer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataReader;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.DCATcpServer;
import kmbt.DCA.TcpIpComm.EmailDeviceResultItem;
import kmbt.DCA.TcpIpComm.EmailManagedDeviceOutputParams;

public class TcpIpServerMng implements Runnable {
    /**
     * Used without a null check in the finally block, so it must be assigned before the
     * registration method runs, or the response step throws NullPointerException.
     */
    private DCATcpServer m_objTCPServer = null;
    /**
     * Holds the most recent error: it is overwritten by either catch block and again when sending
     * the response fails.
     */
    private ErrorInfo m_objErrorInfo;

    private DCAChildProcessMng m_objChildMng;

    /**
     * This function is used to register device in MFP mode. It gets device information from CSRC and
     * the devices already registered at CSRC to prepare update and new registration list.
     */
    private void registerDeviceMFPMode(List<DeviceInfo> lstMFPDevInfo, boolean bInterimReg, EnDCAComType enComType, boolean bThirdDevSupport)

    {
        WebIFWrapper objWebIFWrapper = this.m_objChildMng.getWebIFWrapper();
        byte[] abtCSRCDeviceDataSameCenterExceptMe = null;
        DevInfoCSRCDataReader objDataReader = null;

        List<DeviceInfo> lstCSRCDeviceInfoSameCenterExceptMe = null;
        List<DeviceInfo> lstCSRCDeviceInfoRegistred = null;
        List<DeviceInfo> lstSetDeviceInfo = null;
        List<DeviceInfo> lstCreateDeviceInfo = null;
        List<DeviceInfo> lstMngDeviceInfo = null;

        EmailManagedDeviceOutputParams objRegisterDeviceOutputParams = null;
        byte[] arrDeviceDataSet = null;
        byte[] arrThirdDevData = null;
        byte[] arrDeviceDataCreate = null;
        List<String> lstFailDevSet = null;
        List<String> lstFailDevReg = null;

        // Stays true unless an exception is caught. The early returns after a null CSV build still
        // reach the finally block with true, and the output params then carry no result list.
        boolean bResponse = true;
        DevReqHelper objHelper = null;


        try {
            lstCSRCDeviceInfoSameCenterExceptMe = new ArrayList<DeviceInfo>();
            objDataReader = new DevInfoCSRCDataReader();
            objHelper = new DevReqHelper(m_objChildMng.getCSRCDevPlugin());
            objRegisterDeviceOutputParams = new EmailManagedDeviceOutputParams();
            List<EmailDeviceResultItem> lstResultDevice = new ArrayList<EmailDeviceResultItem>();

            //Get CSRC device information from CSRC server and fill in list.
            abtCSRCDeviceDataSameCenterExceptMe = objWebIFWrapper.getDCADeviceData(ServiceStub.EDCARecvDataType.GetDeviceInSameCenterExceptMe, true);

            // Null or empty data leaves the same-center list empty, so no incoming device is
            // skipped by the check below.
            if ((abtCSRCDeviceDataSameCenterExceptMe != null)
                    && (abtCSRCDeviceDataSameCenterExceptMe.length != 0)) {
                lstCSRCDeviceInfoSameCenterExceptMe.addAll(objDataReader.GetRegDeviceInfo(abtCSRCDeviceDataSameCenterExceptMe));
            }

            //Get CSRC registered device information.
            lstCSRCDeviceInfoRegistred = objWebIFWrapper.getRegisterdDevice();

            lstSetDeviceInfo = new ArrayList<>();
            lstCreateDeviceInfo = new ArrayList<>();

            // Example: incoming A, B, C; same-center-except-me holds B; registered holds A. B is
            // skipped, A goes to the update list, and C goes to the create list.
            for (DeviceInfo objMFPDeviceInfo : lstMFPDevInfo) {
                boolean bSameCenterExceptMe = false;
                //check for device same center
                for (DeviceInfo objSameCenterExceptMeDeviceInfo : lstCSRCDeviceInfoSameCenterExceptMe) {
                    if (objMFPDeviceInfo.getDeviceID().equals(objSameCenterExceptMeDeviceInfo.getDeviceID())) {
                        bSameCenterExceptMe = true;
                        break;
                    }
                }

                // A device already in the same center is excluded from both lists, so it gets no
                // request, no result item, and no status change.
                if (bSameCenterExceptMe) {
                    continue;
                }
                //Update managed flag
                boolean bExist = false;
                //check for registered device at CSRC
                for (DeviceInfo objRegDeviceInfo : lstCSRCDeviceInfoRegistred) {
                    if (objRegDeviceInfo.getDeviceID().equals(objMFPDeviceInfo.getDeviceID())) {
                        bExist = true;
                        break;
                    }
                }

                // Mutates the caller's DeviceInfo objects in place, so the flag is set whether the
                // device is updated or created.
                objMFPDeviceInfo.setManageFlag(EnDevMng.Managed);
                if (bExist) {
                    lstSetDeviceInfo.add(objMFPDeviceInfo);
                }
                else{
                    lstCreateDeviceInfo.add(objMFPDeviceInfo);
                }

            }
            //Send device data to CSRC
            List<String> lstRegisterdDevice = new ArrayList<String>();

            if (lstSetDeviceInfo.size() > 0) {
                arrDeviceDataSet = getCSVDataRegisterDevice(lstSetDeviceInfo, EnOperateMode.MFP, enComType);

                if (arrDeviceDataSet == null) {
                    return;
                }
                // The same arrThirdDevData variable is reused by the create step. When
                // bThirdDevSupport is false, it stays null for both calls.
                if (bThirdDevSupport) {
                    arrThirdDevData = objHelper.getThirdDevMIBData(lstSetDeviceInfo);
                }
                List<String> lstOfDeviceID = lstSetDeviceInfo.stream().map(DeviceInfo::getDeviceID).collect(Collectors.toList());
                // The returned IDs are the ones CSRC accepted. They feed the pruning loop below
                // and the failure calculation.
                List<String> lstUpdatedDevices = objWebIFWrapper.setDCADeviceData(EnCommType.DevSet, arrDeviceDataSet, null, arrThirdDevData, lstOfDeviceID);

                lstRegisterdDevice.addAll(lstUpdatedDevices);

                // Failures are the sent IDs minus the accepted ones. For example, sending [A, D]
                // and getting back [A] gives [D].
                lstFailDevSet = lstOfDeviceID.stream().filter(line -> !lstUpdatedDevices.contains(line)).collect(Collectors.toList());
            }

            //Create user specified Registration type.
            EnCommType objRegistrationType = EnCommType.DevReg;
            // The interim flag chooses both the communication type here and, below, which CSV
            // builder is used for new devices.
            if (bInterimReg) {
                objRegistrationType = EnCommType.DevRegTmp;
            }

            if (lstCreateDeviceInfo.size() > 0) {

                if (bInterimReg) {
                    arrDeviceDataCreate = getCSVDataIntrimRegisterDevice(lstCreateDeviceInfo);
                }
                else{
                    arrDeviceDataCreate = getCSVDataRegisterDevice(lstCreateDeviceInfo, EnOperateMode.MFP, enComType);
                }

                // Returning here skips the pruning and saving, yet the finally block still sends a
                // success response.
                if (arrDeviceDataCreate == null) {
                    return;
                }

                if (bThirdDevSupport) {
                    arrThirdDevData = objHelper.getThirdDevMIBData(lstCreateDeviceInfo);
                }
                List<String> lstOfDeviceID = lstCreateDeviceInfo.stream().map(DeviceInfo::getDeviceID).collect(Collectors.toList());
                List<String> lstRegisteredIDs = objWebIFWrapper.setDCADeviceData(objRegistrationType, arrDeviceDataCreate, null, arrThirdDevData, lstOfDeviceID);

                lstRegisterdDevice.addAll(lstRegisteredIDs);

                lstFailDevReg = lstOfDeviceID.stream().filter(line -> !lstRegisteredIDs.contains(line)).collect(Collectors.toList());
            }

            //Update the stored device list with the devices registered at CSRC.
            SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();

            lstMngDeviceInfo = objManagedDeviceListSetting.getDeviceList(null);

            DeviceInfo objDevInfo;

            // Removes every stored device whose ID was not accepted by either call, so the list
            // later saved holds only accepted devices with their new status.
            Iterator<DeviceInfo> objItrDeviceInfo = lstMngDeviceInfo.iterator();
            //object to delete unwanted list
            while (objItrDeviceInfo.hasNext()) {
                objDevInfo = objItrDeviceInfo.next();
                boolean bMatched = false;
                // The raw Iterator is why the element is cast to String below.
                Iterator itr = lstRegisterdDevice.iterator();
                //loop through registered id to remove uncesessary and for email result item
                while (itr.hasNext()) {
                    String strRegisteredDevice = (String) itr.next();
                    if (objDevInfo.getDeviceID().equals(strRegisteredDevice)) {
                        bMatched = true;
                        // Success items are filled from the stored record, not from the incoming
                        // MFP device.
                        EmailDeviceResultItem objResItem = new EmailDeviceResultItem();
                        objResItem.setDeviceID(objDevInfo.getDeviceID());
                        objResItem.setSerialNo(objDevInfo.getSerialNumber());
                        objResItem.setProductName(objDevInfo.getProduct());
                        objResItem.setManufacture(objDevInfo.getManufacture());
                        objResItem.setOpeStatus(true);
                        lstResultDevice.add(objResItem);

                        // Interim registration marks accepted devices InterimRegistration;
                        // otherwise they become Active.
                        if (bInterimReg) {
                            objDevInfo.setStatus(EnDevStatus.InterimRegistration);
                        }
                        else{
                            objDevInfo.setStatus(EnDevStatus.Active);
                        }
                    }
                }
                if (bMatched == false) {
                    objItrDeviceInfo.remove();
                }
            }

            // get all fail device which are not same center and already registered. After that create fail list of email item response.
            if ((lstFailDevSet != null) && (lstFailDevSet.size() > 0)) {
                // Failed IDs are looked up in the incoming MFP list because their stored records
                // were already removed by the pruning loop above.
                List<EmailDeviceResultItem> lstFailedResItem = GetResultItemList(lstFailDevSet, lstMFPDevInfo, false);
                if ((lstFailedResItem != null) && (lstFailedResItem.size() > 0)) {
                    lstResultDevice.addAll(lstFailedResItem);
                }
            }

            // get all fail device which are not same center and already registered. After that create fail list of email item response.
            if ((lstFailDevReg != null) && (lstFailDevReg.size() > 0)) {
                // Same handling for devices that failed new registration. They are appended after
                // the update failures, so the response lists successes first.
                List<EmailDeviceResultItem> lstFailedResItem = GetResultItemList(lstFailDevReg, lstMFPDevInfo, false);
                if ((lstFailedResItem != null) && (lstFailedResItem.size() > 0)) {
                    lstResultDevice.addAll(lstFailedResItem);
                }
            }

            // final save updated database with managed flag and update device status for devices.
            objManagedDeviceListSetting.addDeviceInfo(lstMngDeviceInfo, false, true);

            // Reached only when every step succeeds. On an exception, the output params are sent
            // without a result list.
            objRegisterDeviceOutputParams.setResultDeviceList(lstResultDevice);

        } catch (WebIFException objException) {
            // A WebIFException supplies its own ErrorInfo. Any other exception is wrapped below
            // with a fixed detail code.
            m_objErrorInfo = objException.getErrorInfo();
            DCALogManager.Error("TCP IP Manager Module\tregisterDeviceMFPMode method failed(Exception).",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            bResponse = false;
        } catch (Exception objException) {
            m_objErrorInfo = new ErrorInfo(16642, objException);
            DCALogManager.Error("TCP IP Manager Module\tregisterDeviceMFPMode method failed(Exception).",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            bResponse = false;
        } finally {
            // Runs after success, after either early return, and after a caught exception, so
            // exactly one response is sent per call. A failed send replaces m_objErrorInfo with
            // the server's error.
            if (m_objTCPServer.SendResponse(bResponse, objRegisterDeviceOutputParams)) {
                DCALogManager.Info("TCP IP Manager Module\tregisterDeviceMFPMode():  response to server send successfully. objOutputParam: " + objRegisterDeviceOutputParams.getResultDeviceList());
            } else {
                m_objErrorInfo = m_objTCPServer.getErrorInfo();
                DCALogManager.Error("TCP IP Manager Module\tregisterDeviceMFPMode(): Failed to register device request response.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
        }
    }
}
