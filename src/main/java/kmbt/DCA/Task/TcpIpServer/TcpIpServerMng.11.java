/*
 * Removes a batch of devices from the managed-device list and always sends the outcome back over
 * the TCP server. Devices are sorted by status. Normal and interim devices are reported to the web
 * interface. The managed and unmanaged device tables are then rewritten, with removed devices
 * moved into the unmanaged table. Counter history and counter jobs are purged as well when all
 * data is to be deleted. The child process manager supplies the web interface wrapper, the TCP
 * server carries every reply, and m_objErrorInfo keeps the last failure for logging.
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
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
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

public class TcpIpServerMng implements Runnable{

	/**
	 * Used in the finally block of every delete request, so it must be set before a request is
	 * handled.
	 */
	private DCATcpServer m_objTCPServer = null;
	/**
	 * Overwritten by whichever step failed last (web interface, generic exception or response
	 * send), so its detail code can be logged.
	 */
	private ErrorInfo m_objErrorInfo;
	private DCAChildProcessMng m_objChildMng;

	/**
	 * lstDelDevInfo is changed in place: NotFound, Interim and DCAOnly entries are taken out,
	 * leaving only devices to remove through DevRem. bDeleteAllData goes into the CSV payload and
	 * also turns on the counter purge.
	 */
	private void deleteDeviceMFPMode(List<DeviceInfo> lstDelDevInfo, Boolean bDeleteAllData)
	{
		WebIFWrapper objWebIFWrapper = m_objChildMng.getWebIFWrapper();
		List<DeviceInfo> lstMngDeviceInfo = null;
		List<UnManagedDeviceInfoItem> lstUnMngDeviceInfo = null;
		EmailManagedDeviceOutputParams objDeleteDeviceOutputParams = null;
		// Stays true unless the CSV cannot be built or an exception is caught; the finally block
		// sends it as the reply status.
		boolean bResponse = true;
		EmailDeviceResultItem objResItem = null;
		List<String> lstFailDev = null;
		List<String> lstInterimFailDev = null;
		try {
			SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();
			lstMngDeviceInfo = objManagedDeviceListSetting.getDeviceList(null);
			objDeleteDeviceOutputParams = new EmailManagedDeviceOutputParams();
			List<EmailDeviceResultItem> lstResultDevice = new ArrayList<EmailDeviceResultItem>();
			List<DeviceInfo> lstDelDevInfoDCAOnly = new ArrayList<DeviceInfo>();
			List<DeviceInfo> lstDelInterimDevInfo = new ArrayList<DeviceInfo>();
			Integer nIndex = 0;
			
			//Filter temporary added devices from list.
			Iterator<DeviceInfo> iteratorInfo = lstDelDevInfo.iterator();
			while (iteratorInfo.hasNext()) {
				DeviceInfo devInfo = iteratorInfo.next();
				// Example: input [A (other status), B NotFound, C Interim, D DCAOnly] leaves
				// lstDelDevInfo as [A], adds a success result for B, and puts C in the interim
				// list and D in the DCA-only list.
				switch (devInfo.getStatus()) {
				// A device that cannot be found is reported as deleted without contacting the web
				// interface.
				case NotFound:
					objResItem = new EmailDeviceResultItem();
					objResItem.setDeviceID(devInfo.getDeviceID());
					objResItem.setSerialNo(devInfo.getSerialNumber());
					objResItem.setProductName(devInfo.getProduct());
					objResItem.setManufacture(devInfo.getManufacture());
					objResItem.setOpeStatus(true);
					lstResultDevice.add(objResItem);
					iteratorInfo.remove();
					break;
				case Interim:
					//Add to temporary add list while removing from list.
					iteratorInfo.remove();
					lstDelInterimDevInfo.add(devInfo);
					--nIndex;
					break;
				case DCAOnly:
					//Add to DCA-only list while removing from list.
					iteratorInfo.remove();
					lstDelDevInfoDCAOnly.add(devInfo);
					break;
				default:
					break;
				}
				++nIndex;
			}
				
			List<String> lstDeletedDevice = new ArrayList<String>();
			if(lstDelDevInfo.size() > 0)
			{
				// A null CSV ends the method here; the finally block still runs and sends a
				// failure reply.
				byte[] arrDeviceDataDel = getCSVDataDeleteDevice(lstDelDevInfo, bDeleteAllData);
				if(arrDeviceDataDel != null)
				{
					List<String> lstOfDeviceID = lstDelDevInfo.stream().map(DeviceInfo::getDeviceID).collect(Collectors.toList());
					List<String> lstDevRem = objWebIFWrapper.setDCADeviceData(EnCommType.DevRem, arrDeviceDataDel, null, null, lstOfDeviceID);
					lstDeletedDevice.addAll(lstDevRem);
					// Failures are IDs that were sent but not returned; sending [A,B] and getting
					// back [A] gives lstFailDev [B].
					lstFailDev = lstOfDeviceID.stream().filter(line -> !lstDevRem.contains(line)).collect(Collectors.toList());
				}
				else
				{
					bResponse = false;
					return;
				}	
			}
			if(lstDelInterimDevInfo.size() > 0)
			{
				byte[] arrDeviceDataDel = getCSVDataDeleteDevice(lstDelInterimDevInfo, bDeleteAllData);
				if(arrDeviceDataDel!=null)
				{
					List<String> lstOfDeviceID = lstDelInterimDevInfo.stream().map(DeviceInfo::getDeviceID).collect(Collectors.toList());
					// Interim devices go through DevRemTmp and keep their own failure list, so
					// their results are looked up in lstDelInterimDevInfo.
					List<String> lstRemTemp = objWebIFWrapper.setDCADeviceData(EnCommType.DevRemTmp, arrDeviceDataDel, null, null, lstOfDeviceID);
					lstDeletedDevice.addAll(lstRemTemp);
					lstInterimFailDev = lstOfDeviceID.stream().filter(line -> !lstRemTemp.contains(line)).collect(Collectors.toList());
				}
				else
				{
					bResponse = false;
					return;
				}	
			}
			// DCA-only devices count as deleted without any web interface call.
			for (DeviceInfo devInfo : lstDelDevInfoDCAOnly) {
				lstDeletedDevice.add(devInfo.getDeviceID());
			}
			//Get unmanaged device setting information from database.
			lstMngDeviceInfo = objManagedDeviceListSetting.getDeviceList(null);
			SQLite_UnManagedDeviceSettingManager objUnManagedDeviceListSetting = new SQLite_UnManagedDeviceSettingManager();
			lstUnMngDeviceInfo = objUnManagedDeviceListSetting.getUnmanagedDeviceList();
			
			// Each managed device whose ID is in lstDeletedDevice gets a success result, leaves
			// the managed list and is copied into an unmanaged record. NotFound devices were never
			// added to lstDeletedDevice, so they are not reported twice. IDs are compared
			// case-sensitively here.
			Iterator<DeviceInfo> objItrDeviceInfo = lstMngDeviceInfo.iterator();
			while(objItrDeviceInfo.hasNext())
			{
				DeviceInfo objDevInfo = objItrDeviceInfo.next();			
				for (String strDeletedDevice : lstDeletedDevice ) 
				{
					if(objDevInfo.getDeviceID().equals(strDeletedDevice))
					{
						objResItem = new EmailDeviceResultItem();
						objResItem.setDeviceID(objDevInfo.getDeviceID());
						objResItem.setSerialNo(objDevInfo.getSerialNumber());
						objResItem.setProductName(objDevInfo.getProduct());
						objResItem.setManufacture(objDevInfo.getManufacture());
						objResItem.setOpeStatus(true);
						lstResultDevice.add(objResItem);
						objItrDeviceInfo.remove();
						UnManagedDeviceInfoItem objUnManagedDeviceInfoItem = new UnManagedDeviceInfoItem();
						objUnManagedDeviceInfoItem.setDeviceID(objDevInfo.getDeviceID());
						objUnManagedDeviceInfoItem.setDeviceAddress(objDevInfo.getDeviceAddress());
						objUnManagedDeviceInfoItem.setMacAddress(objDevInfo.getMacAddress());
						objUnManagedDeviceInfoItem.setProduct(objDevInfo.getProduct());
						objUnManagedDeviceInfoItem.setSerialNumber(objDevInfo.getSerialNumber());
						objUnManagedDeviceInfoItem.setSNMPSettingInfo(objDevInfo.getSNMPSettingInfo());
						objUnManagedDeviceInfoItem.setSysObjectID(objDevInfo.getSysObjectID());
						objUnManagedDeviceInfoItem.setDeviceHostName(objDevInfo.getDeviceHostName());
						objUnManagedDeviceInfoItem.setDeviceLocation(objDevInfo.getDeviceLocation());
						objUnManagedDeviceInfoItem.setManufacture(objDevInfo.getManufacture());
						lstUnMngDeviceInfo.add(objUnManagedDeviceInfoItem);
					}
				}			
			}
			// Failed IDs become result items with a false status through GetResultItemList, which
			// searches the list they were sent from.
			if(lstFailDev != null && lstFailDev.size() > 0)
			{
				List<EmailDeviceResultItem> lstOfFiledDev = GetResultItemList(lstFailDev, lstDelDevInfo, false);
				if(lstOfFiledDev!= null && lstOfFiledDev.size() > 0)
				{
					lstResultDevice.addAll(lstOfFiledDev);
				}
			}
			if(lstInterimFailDev != null && lstInterimFailDev.size() > 0)
			{
				List<EmailDeviceResultItem> lstOfFiledDev = GetResultItemList(lstInterimFailDev, lstDelInterimDevInfo, false);
				if(lstOfFiledDev!= null && lstOfFiledDev.size() > 0)
				{
					lstResultDevice.addAll(lstOfFiledDev);
				}
			}
			
			// Both tables are rewritten from the edited lists. The managed list no longer holds
			// the removed devices, and the unmanaged list has the moved entries added.
			objManagedDeviceListSetting.restoreManagedList(lstMngDeviceInfo);
			objUnManagedDeviceListSetting.addUnManagedDevices(lstUnMngDeviceInfo, true);
			if(bDeleteAllData)
			{
				// Delete counter data of devices.
				SQLite_CounterHistoryManager objCntrDataIO = new SQLite_CounterHistoryManager();
				for (String strDeletedDevice : lstDeletedDevice ) 
				{
					// The vendor stays None when the ID is not in lstDelDevInfo. This is the case
					// for interim and DCA-only devices, since the first loop took them out of that
					// list.
					EnProductVendor enVendor = EnProductVendor.None;
					if(lstDelDevInfo != null && lstDelDevInfo.size() > 0)
					{
						// Matched ignoring case, unlike the equals check used when moving devices
						// to the unmanaged list.
						List<DeviceInfo> lstDev = lstDelDevInfo.stream().filter(x -> x.getDeviceID().equalsIgnoreCase(strDeletedDevice)).collect(Collectors.toList());
						if(lstDev != null && lstDev.size() > 0 && lstDev.get(0) != null)
						{
							enVendor = lstDev.get(0).getVendor();
						}
					}
					objCntrDataIO.deleteCntrData(strDeletedDevice, enVendor);				
				}
				// Remove counter job setting of devices.
				SQLite_CommonManager objCntrJobSetting = new SQLite_CommonManager();
				// Counter jobs for all deleted IDs are removed in one call after every device's
				// counter data is cleared.
				objCntrJobSetting.deleteCntrJob(lstDeletedDevice);			
			}

			// Results reach the reply only on this path; early returns and exceptions send the
			// params without a result list.
			objDeleteDeviceOutputParams.setResultDeviceList(lstResultDevice);
		} catch (WebIFException ex) {
			// A web interface failure carries its own ErrorInfo, while other exceptions are
			// wrapped below with a fixed detail code.
			m_objErrorInfo = ex.getErrorInfo();	
			DCALogManager.Error("TCP IP Manager Module\t" + "deleteDeviceMFPMode method failed(WebIFException)." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());	
			bResponse = false;
		} catch (Exception e) {
			m_objErrorInfo = new ErrorInfo(16634, e);	
			DCALogManager.Error("TCP IP Manager Module\t" + "deleteDeviceMFPMode method failed(Exception)." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());	
			bResponse = false;
		} finally {
			// A reply is sent in every outcome, early returns included. A send failure is only
			// logged, replacing m_objErrorInfo with the server's error.
			if (!m_objTCPServer.SendResponse(bResponse, objDeleteDeviceOutputParams)) {
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "deleteDeviceMFPMode: Failed to send deleteDeviceMFPMode request response." , m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}else {
				DCALogManager.Info("TCP IP Manager Module\t" + "deleteDeviceMFPMode():  response to server send successfully. objOutputParam: " + objDeleteDeviceOutputParams.getResultDeviceList());
			}
		}
	}
}
