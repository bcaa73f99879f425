/*
 * Handles a request to delete managed devices in ERP mode. It sorts the requested devices by
 * status and sends the ones that need a server update through the WebIF wrapper. Every
 * successfully removed device moves from the managed list to the unmanaged list, and its counter
 * history and jobs are deleted when asked. The TCP/IP client always gets a per-device result list.
 * The child process manager supplies the WebIF wrapper, the SQLite managers are created per call,
 * and a failure in any step is kept in the shared error-information field.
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
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataHelper;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.DCATcpServer;
import kmbt.DCA.TcpIpComm.EmailDeviceResultItem;
import kmbt.DCA.TcpIpComm.EmailManagedDeviceOutputParams;

public class TcpIpServerMng implements Runnable
{
    /** Member variable definition \ Error information. */
    private ErrorInfo m_objErrorInfo;
    /** Member variable definition \ Tcp/Ip Server. */
    private DCATcpServer m_objTCPServer = null;
    /** Member variable definition \ Child process manager. */
    private DCAChildProcessMng m_objChildMng;
    /** Lookup table mapping device status ordinals to switch case numbers. */
    private static volatile int[] $SWITCH_TABLE$kmbt$DCA$File$ManagedDeviceSetting$EnDevStatus;

	/**
	 * Changes the caller's list in place: the switch removes devices answered at once or deleted
	 * only locally, and marks some remaining ones unmanaged, so afterwards the list holds only
	 * devices sent to the server. A response is sent in every outcome, with status false when an
	 * exception was caught.
	 */
	private void deleteDeviceERPMode(List<DeviceInfo> lstDelDeviceInfo, Boolean bDeleteAllData, EnDCAComType enComType)
	{
		// WebIF instance.
		WebIFWrapper objWebIFWrapper = m_objChildMng.getWebIFWrapper();

		// Managed device list
		List<DeviceInfo> lstMngDeviceInfo = null;

		// Unmanaged list loaded later; successfully removed managed devices are appended to it
		// before it is written back.
		List<UnManagedDeviceInfoItem> lstUnMngDeviceInfo = null;

		// Device IDs whose counter history and counter jobs are removed when bDeleteAllData is
		// true.
		List<String> lstCounterDataDeleteDeviceID = null;

		// Becomes false only when an exception is caught and is sent as the overall response
		// status.
		boolean bResponse = true;

		EmailManagedDeviceOutputParams objDeleteDeviceOutputParams = null;

		// Stays null when no device needs a server update, so no failure items are added.
		List<String> lstFailDev = null;

		try {
			// instance of SQLite_ManagedDeviceSettingManager.
			SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();

			// Getting the managed device data.
			lstMngDeviceInfo = objManagedDeviceListSetting.getDeviceList(null);

			// Create the response parameter.
			objDeleteDeviceOutputParams = new EmailManagedDeviceOutputParams();

			// Resultant device list
			List<EmailDeviceResultItem> lstResultDevice = new ArrayList<EmailDeviceResultItem>();

			// List of devices to be deleted only in DCA.
			List<DeviceInfo> lstDelDevInfoDCAOnly = new ArrayList<DeviceInfo>();

			// Checking for devices to be deleted in ERP mode
			Iterator<DeviceInfo> iteratorInfo = lstDelDeviceInfo.iterator();
			// Each requested device is handled by its status: some stay in the list for a server
			// update, some are answered as succeeded at once, and some are deleted only locally.
			while (iteratorInfo.hasNext()) {
				DeviceInfo devInfo = iteratorInfo.next();
				// Case numbers come from the device status switch table.
				switch ($SWITCH_TABLE$kmbt$DCA$File$ManagedDeviceSetting$EnDevStatus()[devInfo.getStatus()
						.ordinal()]) {
				// Keeps the device in the delete list but marks it unmanaged, so it goes into the
				// update file sent to the server.
				case 1:
					// Change Management flag as UnManaged.
					devInfo.setManageFlag(EnDevMng.UnManaged);
					break;

				// Reported as succeeded without any server or database change and dropped from all
				// further processing.
				case 2:
					EmailDeviceResultItem objResItem = new EmailDeviceResultItem();
					objResItem.setDeviceID(devInfo.getDeviceID());
					objResItem.setSerialNo(devInfo.getSerialNumber());
					objResItem.setProductName(devInfo.getProduct());
					objResItem.setManufacture(devInfo.getManufacture());
					objResItem.setOpeStatus(true);
					// Adding to result list.
					lstResultDevice.add(objResItem);
					// Removing from the delete list.
					iteratorInfo.remove();
					break;

				// Handled like case 2: the device is answered as succeeded at once and dropped
				// from the delete list.
				case 3:
            		EmailDeviceResultItem objResItemOnlyDCA = new EmailDeviceResultItem();
            		objResItemOnlyDCA.setDeviceID(devInfo.getDeviceID());
            		objResItemOnlyDCA.setSerialNo(devInfo.getSerialNumber());
            		objResItemOnlyDCA.setProductName(devInfo.getProduct());
            		objResItemOnlyDCA.setManufacture(devInfo.getManufacture());
            		objResItemOnlyDCA.setOpeStatus(true);
            		// Adding to result list.
            		lstResultDevice.add(objResItemOnlyDCA);
    				// Removing from the delete list.
            		iteratorInfo.remove();
            		break;

				// Same handling as case 1: the device stays in the list, marked unmanaged, for the
				// server update.
				case 4:
					// Change Management flag as UnManaged.
					devInfo.setManageFlag(EnDevMng.UnManaged);
					break;

				// Skips the server update; the device is still removed from the managed list below
				// and, if it has an ID, from counter data.
				case 5:
					// Removing from the delete list.
					iteratorInfo.remove();
					// Adding to DCA only delete list.
					lstDelDevInfoDCAOnly.add(devInfo);
					break;

				// Other statuses stay in the delete list unchanged and go to the server as they
				// are.
				default:
					break;
				}// end switch
			} // end of while

			// List of device ID to be deleted for collecting counter data.
			lstCounterDataDeleteDeviceID = new ArrayList<String>();

			// List of Success devices.
			List<String> lstUpdatedDevice = new ArrayList<String>();

			// Check delete list count.
			if (lstDelDeviceInfo.size() > 0) {
				// Getting device update file data.
				DevInfoCSRCDataHelper objCSVDevCSRCDataHelper = new DevInfoCSRCDataHelper();

				// Builds the update file only from the devices left after the switch; the ID list
				// below tells the WebIF call which devices the data covers.
				byte[] arrDeviceDataUpdate = objCSVDevCSRCDataHelper.getDevUpdateFileDataDeleteEmailERPMode(
						lstDelDeviceInfo, enComType);

				// This ID list is also the basis of the failure list: any ID the server does not
				// return fails. For example, IDs A, B and C with a response of A and C give the
				// failure list B, and a null or empty response fails all three.
				List<String> lstOfDeviceID = lstDelDeviceInfo.stream()
			            .map(DeviceInfo::getDeviceID)
			            .collect(Collectors.toList());

				// set DCA Device Data
				List<String> lstRes = objWebIFWrapper.setDCADeviceData(EnCommType.DevSet,
						arrDeviceDataUpdate, null, null, lstOfDeviceID);

				// Check res list count;
				if (lstRes != null && lstRes.size() > 0) {
					// Preparing SuccessList delete list.
					for (int nIn = 0; nIn < lstRes.size(); nIn++) {
						// Verify the result code.
						for (int nInner = 0; nInner < lstDelDeviceInfo.size(); nInner++) {
                            // The returned list holds the IDs the server accepted. Each ID is
                            // matched to its device so that its MAC address marks it for removal
                            // from the managed list, and the break stops at the first device with
                            // that ID.
                            if (lstRes.get(nIn)
                                    .equals(lstDelDeviceInfo.get(nInner)
                                            .getDeviceID())) {
                                // Adding to success updated device list
                                lstUpdatedDevice.add(lstDelDeviceInfo.get(nInner)
                                                             .getMacAddress());

                                // Adding counter data delete list.
                                lstCounterDataDeleteDeviceID
                                        .add(lstDelDeviceInfo.get(nInner)
                                                     .getDeviceID());
                                break;
                            }
                        } // end for loop
					} // end of for loop

					// Checking for failure devices
					lstFailDev = lstOfDeviceID.stream()
			                .filter(line -> !lstRes.contains(line))
			                .collect(Collectors.toList());
				}
				else {
					// Adding all devices to failed devices list
					lstFailDev = lstOfDeviceID;
				}
			}// end of if #lstDelDeviceInfo

			// Update list of current manage devices with the Device to be deleted in DCA.
			Iterator<DeviceInfo> iteratorDcaOnly = lstDelDevInfoDCAOnly.iterator();
			// DCA-only devices count as succeeded without a server call. Their MAC marks them for
			// removal below, and only those with a non-empty ID get counter data deleted.
			while (iteratorDcaOnly.hasNext()) {
				DeviceInfo devInfo = iteratorDcaOnly.next();
				// Adding to Updated Device
				lstUpdatedDevice.add(devInfo.getMacAddress());
				// Adding counter data delete list.
				if (devInfo.getDeviceID() != null && !devInfo.getDeviceID().isEmpty()) {
					lstCounterDataDeleteDeviceID.add(devInfo.getDeviceID());
				}
			}

			// Getting the current managed device data from DCA.
			lstMngDeviceInfo = objManagedDeviceListSetting.getDeviceList(null);

			// Creating SQLite_UnManagedDeviceSettingManager instance.
			SQLite_UnManagedDeviceSettingManager objUnManagedDeviceListSetting = new SQLite_UnManagedDeviceSettingManager();

			// Getting the un managed device data.
			lstUnMngDeviceInfo = objUnManagedDeviceListSetting.getUnmanagedDeviceList();


			// Iterating list of current managed device and update to result list.
			Iterator<DeviceInfo> objItrDeviceInfo = lstMngDeviceInfo.iterator();
			// Matching is by MAC address against the freshly loaded managed list. Devices the
			// server accepted but that are no longer stored as managed get no success result here.
			while (objItrDeviceInfo.hasNext()) {
				DeviceInfo objDevInfo = objItrDeviceInfo.next();

				// Verifying for the devices to be deleted.
				for (String strUpdatedDevice : lstUpdatedDevice) {
					if (objDevInfo.getMacAddress().equals(strUpdatedDevice)) {
						// Preparing the result data.
						EmailDeviceResultItem objResItem = new EmailDeviceResultItem();
						objResItem.setDeviceID(objDevInfo.getDeviceID());
						objResItem.setSerialNo(objDevInfo.getSerialNumber());
						objResItem.setProductName(objDevInfo.getProduct());
						objResItem.setManufacture(objDevInfo.getManufacture());
						objResItem.setOpeStatus(true);
						// Adding to result list.
						lstResultDevice.add(objResItem);

						// Removing from the list of current managed device.
						objItrDeviceInfo.remove();

						// Carries over the device's identity, address, host, location and SNMP
						// settings so it can be kept as an unmanaged device.
						UnManagedDeviceInfoItem objUnManagedDeviceInfoItem = new UnManagedDeviceInfoItem();
						objUnManagedDeviceInfoItem.setDeviceID(objDevInfo
								.getDeviceID());
						objUnManagedDeviceInfoItem.setDeviceAddress(objDevInfo
								.getDeviceAddress());
						objUnManagedDeviceInfoItem.setMacAddress(objDevInfo
								.getMacAddress());
						objUnManagedDeviceInfoItem.setProduct(objDevInfo
								.getProduct());
						objUnManagedDeviceInfoItem.setSerialNumber(objDevInfo
								.getSerialNumber());
						objUnManagedDeviceInfoItem.setSNMPSettingInfo(objDevInfo
								.getSNMPSettingInfo());
						objUnManagedDeviceInfoItem.setDeviceHostName(objDevInfo
								.getDeviceHostName());
						objUnManagedDeviceInfoItem.setDeviceLocation(objDevInfo
								.getDeviceLocation());
						objUnManagedDeviceInfoItem.setSysObjectID(objDevInfo
								.getSysObjectID());
						objUnManagedDeviceInfoItem
								.setManufacture(objDevInfo.getManufacture());
						lstUnMngDeviceInfo.add(objUnManagedDeviceInfoItem);
					}
				}
			}

			// Adding Failed Device List
			if (lstFailDev != null && lstFailDev.size() > 0) {
				// Getting the failed device list
				List<EmailDeviceResultItem> lstFailedResItem = GetResultItemList(lstFailDev, lstDelDeviceInfo, false);
				// Adding to result list.
				if (lstFailedResItem != null && lstFailedResItem.size() > 0) {
					// Failed devices are reported with operation status false, after all success
					// items.
					lstResultDevice.addAll(lstFailedResItem);
				}
			}

			// Restore all Data.
			objManagedDeviceListSetting.restoreManagedList(lstMngDeviceInfo);

			// Add Unmanaged Device Data
			objUnManagedDeviceListSetting.addUnManagedDevicesFromMacAddress(
					lstUnMngDeviceInfo, true);

			// Deleting Counter Data if bDeleteAllData enabled.
			if (bDeleteAllData) {
				// SQLite_CounterHistoryManager instance.
				SQLite_CounterHistoryManager objCntrDataIO = new SQLite_CounterHistoryManager();

				// Counter data delete from SQLite database
				Iterator itrListDeviceID = lstCounterDataDeleteDeviceID.iterator();
				// The vendor is looked up in the server-update list by a case-insensitive ID
				// match. DCA-only devices were removed from that list in the switch, so their
				// counter data is deleted with vendor None.
				while (itrListDeviceID.hasNext()) {
					String strDeletedDevice = (String)itrListDeviceID.next();
					EnProductVendor enVendor = EnProductVendor.None;
					if (lstDelDeviceInfo != null && lstDelDeviceInfo.size() > 0)
					{
						List<DeviceInfo> lstDev = lstDelDeviceInfo.stream().filter(
								x -> x.getDeviceID().equalsIgnoreCase(strDeletedDevice))
								.collect(Collectors.toList());
						if(lstDev !=null && lstDev.size() > 0 && lstDev.get(0)!=null)
						{
							enVendor = lstDev.get(0).getVendor();
						}
					}
					objCntrDataIO.deleteCntrData(strDeletedDevice, enVendor);
				}

				// SQLite_CommonManager instance.
				SQLite_CommonManager objCntrJobSetting = new SQLite_CommonManager();
				// Delete counter job data from SQLite database.
				objCntrJobSetting.deleteCntrJob(lstCounterDataDeleteDeviceID);
			}
			// Setting result list for response parameter.
			objDeleteDeviceOutputParams.setResultDeviceList(lstResultDevice);
		}

		catch (WebIFException ex) {
			// Any exception skips the remaining steps, so the managed and unmanaged lists are
			// written back only when every earlier step succeeded.
			m_objErrorInfo = ex.getErrorInfo();
			bResponse = false;
			DCALogManager.Error("TCP IP Manager Module\tdeleteDeviceERPMode method failed(WebIFException).",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(16641, ex);
			bResponse = false;
			DCALogManager.Error("TCP IP Manager Module\tdeleteDeviceERPMode method failed(Exception).",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} finally {
			// Runs after success or failure, so the client is always answered. On success the
			// params carry the full result list; after an exception they are null or carry no
			// result list.
			if (!m_objTCPServer.SendResponse(bResponse, objDeleteDeviceOutputParams)) {
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tdeleteDeviceMFPMode: Failed to send deleteDeviceMFPMode request response.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			} else {
				DCALogManager.Info("TCP IP Manager Module\tdeleteDeviceMFPMode():  response to server send successfully. "
						+ "objOutputParam: " + objDeleteDeviceOutputParams.getResultDeviceList());
			}
		}
	}
	/**
	 * Expands the single counter-data flag into one entry per device and asks the helper for the
	 * delete-file bytes; for example, three devices and true give true, true, true. Returns null
	 * on failure, with the helper's error or a new one stored in m_objErrorInfo.
	 */
	private byte[] getCSVDataDeleteDevice(List<DeviceInfo> lstDevInfo, Boolean bDeleteCounterData)
	{
		// Device Information CSRC Data Helper.
		DevInfoCSRCDataHelper objCSVHelper = null;

		// CSV data to be returned.
		byte[] arbtCSVData = null;

		List<Boolean> lstDeleteCounterData = new ArrayList<Boolean>();

		try {
			// Creating DeviceInformationCSRCDataHelper instance.
			objCSVHelper = new DevInfoCSRCDataHelper();

			for(int nCnt = 0; nCnt < lstDevInfo.size(); nCnt++ )
			{
				lstDeleteCounterData.add(bDeleteCounterData);
			}

			// Get email  Erp dev delete file data.
			arbtCSVData = objCSVHelper.getEmailERPDevDeleteFileData(lstDevInfo,
					lstDeleteCounterData);

			// If failed to get CSV data
			if (arbtCSVData == null) {
				m_objErrorInfo = objCSVHelper.getErrorInfo();
				return null;
			}
			return arbtCSVData;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(16638, ex);
			return null;
		}
	}

	/**
	 * Builds one result item per ID that matches a device, in the order of lstResultDevID and all
	 * with operation status bStatus. IDs with no matching device are skipped, and only the first
	 * device with a given ID is used. A null list gives an empty result, and an exception gives
	 * null.
	 */
	private List<EmailDeviceResultItem> GetResultItemList(
			List<String> lstResultDevID, List<DeviceInfo> lstDelDeviceInfo, boolean bStatus) {
		try {
			List<EmailDeviceResultItem> lstResultDevice = new ArrayList<EmailDeviceResultItem>();
			if (lstResultDevID != null && lstDelDeviceInfo != null) {
				for (int nIn = 0; nIn < lstResultDevID.size(); nIn++) {
					for (int nInner = 0; nInner < lstDelDeviceInfo.size(); nInner++) {
						if (lstResultDevID.get(nIn).equals(lstDelDeviceInfo.get(nInner).getDeviceID())) {
							// Preparing the result data.
							EmailDeviceResultItem objResItem = new EmailDeviceResultItem();
							objResItem.setDeviceID(lstDelDeviceInfo.get(nInner).getDeviceID());
							objResItem.setSerialNo(lstDelDeviceInfo.get(nInner).getSerialNumber());
							objResItem.setProductName(lstDelDeviceInfo.get(nInner).getProduct());
							objResItem.setManufacture(lstDelDeviceInfo.get(nInner).getManufacture());
							objResItem.setOpeStatus(bStatus);
							// Adding to result list.
							lstResultDevice.add(objResItem);
							break;
						}
					}
				}
				return lstResultDevice;
			}
			return lstResultDevice;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(17655, ex);
			return null;
		}
	}
}
