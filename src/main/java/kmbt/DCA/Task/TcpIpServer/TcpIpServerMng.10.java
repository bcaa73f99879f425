/*
 * Handles device registration and removal requests that arrive through the TCP server, passing
 * device data to the CSRC web interface and the local SQLite device store and then answering the
 * requester. For ERP registration, device details become DevCreate CSV bytes built from the
 * customer, department, sales office, service office and SE IDs in the app settings, optionally
 * sent with third-party MIB data. The IDs the web interface accepts decide which devices become
 * active and managed. Removal looks up each requested device according to the current operate mode
 * and hands the found list to a mode-specific delete routine. Every method records its latest
 * failure in the shared m_objErrorInfo field, and helpers that return null expect the caller to
 * read the reason from there.
 */
package kmbt.DCA.Task.TcpIpServer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.DeviceRegistInformation;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataHelper;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.DCATcpServer;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.TcpIpComm.EmailDeviceResultItem;
import kmbt.DCA.TcpIpComm.EmailManagedDeviceOutputParams;
import kmbt.DCA.TcpIpComm.EmailRemoveManagedDeviceInputParam;

public class TcpIpServerMng implements Runnable {

    /**
     * Channel for replies to the requester; when SendResponse returns false, this server's own
     * getErrorInfo replaces the stored error.
     */
    private DCATcpServer m_objTCPServer = null;
    /**
     * Latest error recorded by any method here; each failure overwrites it and nothing in these
     * methods clears it, so it is meaningful only right after a call reports failure.
     */
    private ErrorInfo m_objErrorInfo = null;
    /**
     * Supplies the WebIFWrapper and the CSRC device plugin used during ERP registration.
     */
    private DCAChildProcessMng m_objChildMng = null; 

    /**
     * Sends the devices to the web interface, marks the accepted ones Active and Managed, stores
     * the whole list and replies with one result item per matched or failed ID; bThirdDevSupport
     * adds MIB data built by the plugin helper.
     */
    private void registerDeviceERPMode(List<DeviceInfo> lstDevInfo, EnDCAComType enComType,
                                        boolean bThirdDevSupport) {
        byte[] arrDeviceDataSet = null;
        byte[] arrThirdDevData = null;
        EmailManagedDeviceOutputParams objRegisterDeviceOutputParams = null;
        // Stays true unless an exception is caught, so an empty input or a reply accepting no IDs
        // still produces a success response.
        boolean bResponse = true;
        WebIFWrapper objWebIFWrapper = m_objChildMng.getWebIFWrapper();
        DevReqHelper objHelper = new DevReqHelper(m_objChildMng.getCSRCDevPlugin());

        try {
            // Created before anything can fail, so the finally block always has an object to send
            // and the requester gets exactly one reply, even after the early return for an empty
            // list.
            objRegisterDeviceOutputParams = new EmailManagedDeviceOutputParams();
            SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = null;
            List<EmailDeviceResultItem> lstResultDevice = new ArrayList<EmailDeviceResultItem>();
            List<String> lstRegisterdDevice = new ArrayList<String>();
            // Returning here still runs the finally block, which sends a success response whose
            // result list was never set by this method.
            if(lstDevInfo == null || lstDevInfo.size() <= 0) {
                return;
            }

            arrDeviceDataSet = this.getCSVDataRegisterDevice(lstDevInfo, EnOperateMode.ERP, enComType);
            // Send register device data CSV file to CSRC
            if(bThirdDevSupport) {
                // Without the flag arrThirdDevData stays null and is passed to the web interface
                // as null.
                arrThirdDevData = objHelper.getThirdDevMIBData(lstDevInfo);
            }
            
            // IDs in input order, used both for the web call and to work out which devices failed.
            List<String> lstOfDeviceID = lstDevInfo.stream().map(m -> m.getDeviceID()).collect(Collectors.toList());
            // Returns the IDs the web interface accepted; a null or empty result leaves
            // lstRegisterdDevice empty, so every device is later reported as failed.
            List<String> lstRes = objWebIFWrapper.setDCADeviceData(EnCommType.EmailERPDevSet,
                                                                    arrDeviceDataSet,
                                                                    null,
                                                                    arrThirdDevData,
                                                                    lstOfDeviceID);
            
            if(lstRes != null && lstRes.size() > 0) {
                lstRegisterdDevice.addAll(lstRes);
            }
                                                                    
            // Matches each accepted ID against every input device, so an input list holding the
            // same ID twice yields two result items. Example: input A, B, C with accepted [A, C]
            // marks A and C Active and Managed and adds successful items for them, leaving B
            // unchanged.
            for (String sDeviceID : lstRegisterdDevice) {
                for (DeviceInfo objDevInfo : lstDevInfo) {
                    if(sDeviceID.equals(objDevInfo.getDeviceID())) {
                        objDevInfo.setStatus(EnDevStatus.Active);
                        objDevInfo.setManageFlag(EnDevMng.Managed);

                        EmailDeviceResultItem objResItem = new EmailDeviceResultItem();
                        objResItem.setDeviceID(objDevInfo.getDeviceID());
                        objResItem.setSerialNo(objDevInfo.getSerialNumber());
                        objResItem.setProductName(objDevInfo.getProduct());
                        objResItem.setManufacture(objDevInfo.getManufacture());
                        objResItem.setOpeStatus(true);
                        lstResultDevice.add(objResItem);
                    }
                }
            }

            // Input IDs the web interface did not return, e.g. [B] in the example above;
            // GetResultItemList builds their result items with the false flag.
            List<String> lstFailEmailERPDevSet = lstOfDeviceID.stream().filter(line -> !lstRegisterdDevice.contains(line)).collect(Collectors.toList());

            if(lstFailEmailERPDevSet != null && lstFailEmailERPDevSet.size() > 0) {
                List<EmailDeviceResultItem> lstFailedResItem = GetResultItemList(lstFailEmailERPDevSet, lstDevInfo, false);
                if(lstFailedResItem != null && lstFailedResItem.size() > 0) {
                    lstResultDevice.addAll(lstFailedResItem);
                }
            }
            // Add new device to device list file
            objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();
            // Stores every input device, including failed ones with whatever status they already
            // had; accepted ones carry the Active and Managed values set above.
            objManagedDeviceListSetting.addDeviceInfo(lstDevInfo, true, true);
            // Reached only when nothing threw, so after an exception the response carries no
            // result list assigned here.
            objRegisterDeviceOutputParams.setResultDeviceList(lstResultDevice);

        } catch (WebIFException ex) {
            // A WebIFException carries its own ErrorInfo, which is kept as is rather than wrapped
            // in a new one.
            m_objErrorInfo = ex.getErrorInfo();
            DCALogManager.Error("TCP IP Manager Module\tregisterDeviceERPMode method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            bResponse = false;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16659, ex);
            DCALogManager.Error("TCP IP Manager Module\tregisterDeviceERPMode method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            bResponse = false;
        } finally {
            // Send the response to server
            if (objRegisterDeviceOutputParams != null) {
                // A failed send replaces the stored error with the server's, so any registration
                // error logged above no longer sits in m_objErrorInfo.
                if (!m_objTCPServer.SendResponse(bResponse, objRegisterDeviceOutputParams)) {
                    m_objErrorInfo = m_objTCPServer.getErrorInfo();
                    DCALogManager.Error("TCP IP Manager Module\tregisterDeviceERPMode(): Failed to register device request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                } else {
                    DCALogManager.Info("TCP IP Manager Module\tregisterDeviceERPMode():  response to server send successfully. objOutputParam: " + objRegisterDeviceOutputParams.getResultDeviceList());
                }
            }
        }
    }

    /**
    * This method is used to get DevCreate CSV data for register device
    * @param lstRegistDev It contains list of device information
    * @param  enOpMod <code>EnOperateMode</code> Operation mode
    * @param  enComType <code>EnDCAComType</code> Device management protocol type
    */
    private byte[] getCSVDataRegisterDevice(List<DeviceInfo> lstRegistDev,
                                            EnOperateMode enOpMod,
                                            EnDCAComType enComType) {

        DevInfoCSRCDataHelper objCSVHelper = null;
        SQLite_AppSettingManager objAppSetting = null;
        CSRCRegistSetup objRegSetup = null;
        DeviceRegistInformation objDevRegInfo = null;
        byte[] arbtCSVData = null;
        String sCustID = null;
        String sDeptID = null;
        String sSalesID = null;
        String sServiceID = null;
        String sSeID = null;

        try {
            // check for valid parameters
            if (lstRegistDev == null) {
                m_objErrorInfo = new ErrorInfo(17656, "getCSVDataRegisterDevice(): Invalid list of device info.");
                return null;
            }

            objAppSetting = new SQLite_AppSettingManager();

            // To get Customer ID, DepartmentID, SalesID, SeID, ServiceId
            objRegSetup = objAppSetting.getCSRCRegistSetup();
            // A null setup means the settings manager holds the reason, which is copied into the
            // shared error.
            if (objRegSetup == null) {
                m_objErrorInfo = objAppSetting.getErrorInfo();
                return null;
            }

            // Each required section is checked in turn, and the first missing one decides the
            // error code and the null return; an ID is read only after its section is known to
            // exist, while the ID values themselves are not checked.
            objDevRegInfo = objRegSetup.getDeviceRegistInformation();
            if (objDevRegInfo == null) {
                m_objErrorInfo = new ErrorInfo(17686, "getCSVDataRegisterDevice(): No device registration information found in setting file.");
                return null;
            }

            if (objDevRegInfo.getCustomer() == null) {
                m_objErrorInfo = new ErrorInfo(17688, "getCSVDataRegisterDevice(): No customer information found in setting file.");
                return null;
            }
            sCustID = objDevRegInfo.getCustomer().getID();

            if (objDevRegInfo.getDepartment() == null) {
                m_objErrorInfo = new ErrorInfo(17689, "getCSVDataRegisterDevice(): No department information found in setting file.");
                return null;
            }
            sDeptID = objDevRegInfo.getDepartment().getID();

            if (objDevRegInfo.getSalesOffice() == null) {
                m_objErrorInfo = new ErrorInfo(17697, "getCSVDataRegisterDevice(): No sales office information found in setting file.");
                return null;
            }
            sSalesID = objDevRegInfo.getSalesOffice().getID();

            if (objDevRegInfo.getServiceOffice() == null) {
                m_objErrorInfo = new ErrorInfo(16673, "getCSVDataRegisterDevice(): No service office information found in setting file.");
                return null;
            }
            sServiceID = objDevRegInfo.getServiceOffice().getID();

            if (objDevRegInfo.getSE() == null) {
                m_objErrorInfo = new ErrorInfo(16666, "getCSVDataRegisterDevice(): No SE information found in setting file.");
                return null;
            }
            sSeID = objDevRegInfo.getSE().getID();

            objCSVHelper = new DevInfoCSRCDataHelper();

            // Call function of CSV helper file to get DevCreate data  
            arbtCSVData = objCSVHelper.getDevCreateFileData(lstRegistDev, sCustID, sDeptID, sSalesID, sServiceID, sSeID, enOpMod, enComType);
            // A null result means the helper failed, and its ErrorInfo becomes the stored error
            // before null is returned.
            if (arbtCSVData != null) {            
                return arbtCSVData;
            } 
                
            m_objErrorInfo = objCSVHelper.getErrorInfo();

            return null;
        } catch (Exception ex) {

            // Any exception, including one from the settings manager, also ends in null with a
            // wrapped error, so callers see null on every failure path.
            m_objErrorInfo = new ErrorInfo(16646, ex);
            DCALogManager.Error("TCP IP Manager Module\tgetCSVDataRegisterDevice method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Builds temporary DevCreate CSV data from the device list alone, without the registration IDs
     * from the app settings; returns null with m_objErrorInfo set on failure.
     */
    private byte[] getCSVDataIntrimRegisterDevice(List<DeviceInfo> lstRegistDev) {
        DevInfoCSRCDataHelper objCSVHelper = null;
        byte[] arbtCSVData = null;
        try {
            // check for valid parameters
            if (lstRegistDev == null) {
                m_objErrorInfo = new ErrorInfo(17698, "getCSVDataIntrimRegisterDevice(): Invalid device info.");
                return null;
            }

            objCSVHelper = new DevInfoCSRCDataHelper();

            // Call helper method to get intrim register device CSV data
            arbtCSVData = objCSVHelper.getDevCreateTempFileData(lstRegistDev);
            
            if(arbtCSVData != null)
                return arbtCSVData;

            m_objErrorInfo = objCSVHelper.getErrorInfo();

            return null;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16647, ex);
            DCALogManager.Error("TCP IP Manager Module\tgetCSVDataIntrimRegisterDevice method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    

    /**
     * Process Email Remove Managed Device operation
     * @param   objInputParam <code>EmailRemoveManagedDeviceInputParam</code> Email Remove Managed Device Input Params
     */
    private void processEmailRemoveManagedDevice(EmailRemoveManagedDeviceInputParam objInputParam) {
        // Set by a failed lookup or a caught exception; only then does this method send a reply
        // itself.
        boolean bErrorOccur = false;

        try {
            SQLite_ManagedDeviceSettingManager objManageDeviceListSetting = new SQLite_ManagedDeviceSettingManager();
            // One holder is reused for every lookup; getDevice fills it and its current value is
            // copied into the list on each pass.
            DataType<DeviceInfo> objDeviceInfo = new DataType<DeviceInfo>();
            List<DeviceInfo> lstDevInfo = new ArrayList<DeviceInfo>();

            SQLite_AppSettingManager objApplicationSettings = new SQLite_AppSettingManager();
            // The operate mode decides which lookup flag and which delete routine are used.
            EnOperateMode objOpMode = objApplicationSettings.getDCASettingMode().getOperateMode();

            switch (objOpMode) {
                case MFP:
                    // A null or empty ID list does nothing in this mode, and no reply is sent from
                    // this method.
                    if (objInputParam.getDeviceId() != null && objInputParam.getDeviceId().size() != 0) {
                        Iterator objDeviceItr = objInputParam.getDeviceId().iterator();
                        String sDeviceID = null;
                        while (objDeviceItr.hasNext()) {
                            sDeviceID = (String) objDeviceItr.next();
                            // In MFP mode devices are looked up with false; the first ID that
                            // cannot be found stops the loop and cancels the whole removal.
                            if (!objManageDeviceListSetting.getDevice(sDeviceID, false, objDeviceInfo)) {
                                m_objErrorInfo = objManageDeviceListSetting.getErrorInfo();
                                bErrorOccur = true;
                                DCALogManager.Error("TCP IP Manager Module\tprocessEmailRemoveManagedDevice method failed(Error in getDevice function).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                                break;
                            }
                            lstDevInfo.add(objDeviceInfo.getValue());
                        }
                        // Devices are deleted only when all of them were found
                        if (!bErrorOccur) {
                            // No reply is sent here on success; deleteDeviceMFPMode receives the
                            // found devices and the delete-all flag.
                            deleteDeviceMFPMode(lstDevInfo, objInputParam.isDeleteAllData());
                        }
                    }
                    break;
                case ERP:
                    if (objInputParam.getDeviceId() != null && objInputParam.getDeviceId().size() != 0) {
                        Iterator objDeviceItr = objInputParam.getDeviceId().iterator();
                        String sDeviceID = null;
                        while (objDeviceItr.hasNext()) {
                            sDeviceID = (String) objDeviceItr.next();
                            // ERP mode looks devices up with true instead of false and otherwise
                            // follows the MFP steps.
                            if (!objManageDeviceListSetting.getDevice(sDeviceID, true, objDeviceInfo)) {
                                m_objErrorInfo = objManageDeviceListSetting.getErrorInfo();
                                bErrorOccur = true;
                                DCALogManager.Error("TCP IP Manager Module\tprocessEmailRemoveManagedDevice method failed(Error in getDevice function).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                                break;
                            }
                            lstDevInfo.add(objDeviceInfo.getValue());
                        }
                        // Devices are deleted only when all of them were found
                        if (!bErrorOccur) {
                            // ERP deletion also takes the communication type, read again from the
                            // app settings.
                            deleteDeviceERPMode(lstDevInfo, objInputParam.isDeleteAllData(), objApplicationSettings.getDCASettingMode().getDCAComType());
                        }
                    }
                    break;
            }
        } catch (Exception ex) {
            // Any exception, including one from reading the settings, is handled like a lookup
            // failure and answered in the finally block.
            bErrorOccur = true;
            m_objErrorInfo = new ErrorInfo(16632, ex);
            DCALogManager.Error("TCP IP Manager Module\tprocessEmailRemoveManagedDevice method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        } finally {
            // Sends a failure reply with a fresh, empty output object, so the requester hears back
            // even though no device was deleted.
            if (bErrorOccur) {
                EmailManagedDeviceOutputParams objRegisterDeviceOutputParams1 = new EmailManagedDeviceOutputParams();
                if (!m_objTCPServer.SendResponse(false, objRegisterDeviceOutputParams1)) {
                    m_objErrorInfo = m_objTCPServer.getErrorInfo();
                    DCALogManager.Error("TCP IP Manager Module\tprocessEmailRemoveManagedDevice(): Failed to register device request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                } else {
                    DCALogManager.Info("TCP IP Manager Module\tprocessEmailRemoveManagedDevice():  response to server send successfully. objOutputParam1: " + objRegisterDeviceOutputParams1.getResultDeviceList());
                }
            }
        }
    }

}
