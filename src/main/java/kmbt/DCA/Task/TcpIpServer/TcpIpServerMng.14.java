/*
 * Adds discovered devices to the managed or un-managed device settings held in SQLite, copies
 * setting-file device fields into a TCP response object, builds CSV create data for new devices,
 * and asks the web interface whether a device is already registered on another DCA. Every private
 * method reports failure by returning false or null and storing the cause in m_objErrorInfo, which
 * the caller reads afterwards. m_objChildMng supplies the CSRC device plugin for DevReqHelper and
 * the web IF wrapper for remote queries. addToUnMngDevList and checkDevExitInOtherDCA follow the
 * same order: read the operate mode, refresh device info through DevReqHelper, copy it into the
 * TCP response, then save it or query remotely.
 */
package kmbt.DCA.Task.TcpIpServer;
import java.util.ArrayList;
import java.util.List;

import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.DevRegist;
import kmbt.DCA.File.AppSetting.DeviceRegistInformation;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataHelper;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataReader;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.DeviceInformation;

/**
 * TCP IP server manager
 * 
 */
public class TcpIpServerMng implements Runnable{
    /**
     * Last failure recorded by any method here; each failure path overwrites it, and no method
     * here clears it on success, so it is only meaningful right after a false or null return.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Source of the CSRC device plugin and the web IF wrapper; it is dereferenced without a null
     * check, so a null here ends up in the catch blocks of the calling method.
     */
    private DCAChildProcessMng m_objChildMng;

	 /**
     * Add device to Managed device setting by MAC address
     * 
     * @param objDevInfo Device information
     * @param nMaxDeviceCnt Maximum number of managed devices
     * @return True if success False otherwise
     */
	private boolean addToMngDevListMacAddr(DeviceInfo objDevInfo,int nMaxDeviceCnt) 
	{
		SQLite_ManagedDeviceSettingManager objMngDevSetting = null;
		List<DeviceInfo> lstDevInfo = null;
		List<String> lstSuccMacAddrs = null;
		
		try
		{
			// A null device is rejected up front with its own error code, so the setting manager
			// is never created for it.
			if(objDevInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(19047, 
								  "addToMngDevListMacAddr(): Invalid device information argument.");
				return false;
			}
			
			// Init variables
			objMngDevSetting = new SQLite_ManagedDeviceSettingManager();
			lstDevInfo = new ArrayList<DeviceInfo>();
			lstSuccMacAddrs = new ArrayList<String>();
			
			// Add to list
			lstDevInfo.add(objDevInfo);
			
			// Add to managed list
			lstSuccMacAddrs = objMngDevSetting.addDeviceInfoFromMacAddress(lstDevInfo, true,nMaxDeviceCnt);
			// A null list means the setting manager itself failed, so its error info is passed up
			// as-is instead of a new code.
			if(lstSuccMacAddrs == null)
			{
				// Something wrong while adding managed device
				m_objErrorInfo = objMngDevSetting.getErrorInfo();
				return false;
			}

			// Convert all MAC address to upper case
			for(int i=0; i<lstSuccMacAddrs.size(); i++)
				lstSuccMacAddrs.set(i, lstSuccMacAddrs.get(i).toUpperCase());

			// The returned MACs were upper-cased just above, but the device's own MAC is compared
			// unchanged, so a match needs the stored MAC to be upper case already; "AA:BB"
			// matches, "aa:bb" gives error 19048.
			if(!lstSuccMacAddrs.contains(objDevInfo.getMacAddress()))
			{
				// Failed add device to managed device list
	            m_objErrorInfo = new ErrorInfo(19048, 
	            			"addToMngDevListMacAddr(): Failed add device to Managed device list, MAC address: " + objDevInfo.getMacAddress());
	            return false;
			}
			
			return true;
		}
		catch(UnsupportedOperationException ex) {
			// Each exception type gets its own code (19049 to 19053), so the log shows which kind
			// of failure occurred without a stack trace.
			m_objErrorInfo = new ErrorInfo(19049, ex);
		}
		catch(ClassCastException ex) {
			m_objErrorInfo = new ErrorInfo(19050, ex);
		}
		catch(NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(19051, ex);
		}
		catch(IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(19052, ex);
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(19053, ex);
		}

		// Reached only after one of the catch blocks has set the error info.
		return false;
	}//end addToMngDevListMacAddr
	
	/**
     * Add un-managed device to un-Managed device setting file
     * 
     * @param objDevInfo Un-managed device information
     * @param bUseSerialNumber Flag to use serial number
     * @param objTCPDevInfo Device information for TCP response
     * @param enVendor DCA Product vendor
     * @return True if success False otherwise
     */
	private boolean addToUnMngDevList(UnManagedDeviceInfoItem objDevInfo, boolean bUseSerialNumber
                                       ,DeviceInformation objTCPDevInfo
                                       ,EnProductVendor enVendor) 
	{
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		DCAOperateMode objDCAOpMode = null;
		DevReqHelper objHelper = null;
		try
		{
			// Both arguments are required: the item is saved and the response object is filled
			// from it.
			if(objDevInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(18804, 
								  "addToMngDevList(): Invalid device information argument.");
				return false;
			}
			if(objTCPDevInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(18805, 
								  "addToMngDevList(): Invalid TCP device information argument.");
				return false;
			}
			
			// Init variables
			objAppSetingSqliteMng = new SQLite_AppSettingManager();

			// Get DCA operate mode from setting file
			objDCAOpMode = objAppSetingSqliteMng.getDCASettingMode();
			// The operate mode is needed before anything else because DevReqHelper updates the
			// device differently depending on it.
			if(objDCAOpMode == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return false;
			} 
			
			// The helper is bound to the child manager's CSRC device plugin, so that plugin is
			// what refreshes the device data.
			objHelper = new DevReqHelper(m_objChildMng.getCSRCDevPlugin());
			// If the refresh fails, the device is neither copied to the response nor saved, and
			// the helper's error info becomes this method's error.
			if(!objHelper.updateUnMngDevInfo(objDCAOpMode.getOperateMode(), objDevInfo,
                                             bUseSerialNumber, enVendor))
			{
				// Failed to update device information for un-managed device
				// (while adding to setting file)
				m_objErrorInfo = objHelper.getErrorInfo();
				return false;
			}
			
			// The response is filled before saving, so the caller's TCP response carries the
			// device data even when the save below fails.
			setTCPDevInfo(objDevInfo, objTCPDevInfo);
			// On failure the error info set by addToUnMngDevListMacAddr is left in place.
			if(addToUnMngDevListMacAddr(objDevInfo)){
				return true;
			}else{
				return false;
			}
			
		}
		catch(Exception ex) {
			// Something else wrong
			m_objErrorInfo = new ErrorInfo(18806, ex);
		}

		return false;
	}//end addToUnMngDevList
	
	/**
     * Add un-managed device to un-Managed device setting by MAC address
     * 
     * @param objDevInfo Un-managed device information
     * @return True if success False otherwise
     */
	private boolean addToUnMngDevListMacAddr(UnManagedDeviceInfoItem objDevInfo) 
	{
		SQLite_UnManagedDeviceSettingManager objMngDevSetting = null;
		List<UnManagedDeviceInfoItem> lstDevInfo = null;
		boolean bAddResult = false;
		
		try
		{
			if(objDevInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(19054, 
								  "addToUnMngDevListMacAddr(): Invalid device information argument.");
				return false;
			}
			
			// Init variables
			objMngDevSetting = new SQLite_UnManagedDeviceSettingManager();
			// The setting manager only accepts a list, so the single device is wrapped in a
			// one-item list.
			lstDevInfo = new ArrayList<UnManagedDeviceInfoItem>();

			// Add to list
			lstDevInfo.add(objDevInfo);
			
			// Add to un-managed list
			bAddResult = objMngDevSetting.addUnManagedDevicesFromMacAddress(lstDevInfo, true);
			// A false result means the manager failed, and its own error info explains why.
			if(!bAddResult)
			{
				// Something wrong while adding unmanaged device
				m_objErrorInfo = objMngDevSetting.getErrorInfo();
				return false;
			}

			return true;
		}
		catch(UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(19055, ex);
		}
		catch(ClassCastException ex) {
			m_objErrorInfo = new ErrorInfo(19056, ex);
		}
		catch(NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(19057, ex);
		}
		catch(IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(19058, ex);
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(19059, ex);
		}

		return false;
	}//end addToUnMngDevListMacAddr
	
	/**
     * Set device information to TCP response object
     * 
     * @param objFileDevInfo Device information in setting file
     * @param objTCPDev TCP response object
     */
	private void setTCPDevInfo(DeviceInfo objFileDevInfo, DeviceInformation objTCPDev) {
		
		// Null arguments make this a silent no-op, and exceptions are only logged (code 18807),
		// never stored in m_objErrorInfo, so callers cannot detect a failed copy.
		try
		{
			if(objFileDevInfo == null) 
				return;
			if(objTCPDev == null)
				return;
			
			// Nine fields are copied; SNMP settings are not part of the response.
			objTCPDev.setDeviceAddress(objFileDevInfo.getDeviceAddress());
			objTCPDev.setDeviceID(objFileDevInfo.getDeviceID());
			objTCPDev.setMacAddress(objFileDevInfo.getMacAddress());
			objTCPDev.setProduct( objFileDevInfo.getProduct());
			objTCPDev.setSerialNo(objFileDevInfo.getSerialNumber());
			objTCPDev.setSysObjectID(objFileDevInfo.getSysObjectID());
            objTCPDev.setDeviceHostName(objFileDevInfo.getDeviceHostName());
            objTCPDev.setDeviceLocation(objFileDevInfo.getDeviceLocation());
            objTCPDev.setManufacture(objFileDevInfo.getManufacture());
		}
		catch(Exception ex)
		{
			// Exception while setting device info
			DCALogManager.Error("TCP IP Manager Module\tsetTCPDevInfo: Exception while setting managed device info for TCP response.", 
                18807, 
                ex);
		}
	}//end setTCPDevInfo
	
	/**
     * Set device information to TCP response object
     * 
     * @param objFileDevInfo Device information in setting file
     * @param objTCPDev TCP response object
     */
	private void setTCPDevInfo(UnManagedDeviceInfoItem objFileDevInfo, DeviceInformation objTCPDev) {
		
		// Same contract as the managed overload: null arguments return silently and exceptions are
		// logged with code 18808 without setting m_objErrorInfo.
		try
		{
			if(objFileDevInfo == null) 
				return;
			if(objTCPDev == null)
				return;
			
			// Copies the same nine fields as the managed overload, so both kinds of device produce
			// identical response content.
			objTCPDev.setDeviceAddress(objFileDevInfo.getDeviceAddress());
			objTCPDev.setDeviceID(objFileDevInfo.getDeviceID());
			objTCPDev.setMacAddress(objFileDevInfo.getMacAddress());
			objTCPDev.setProduct( objFileDevInfo.getProduct());
			objTCPDev.setSerialNo(objFileDevInfo.getSerialNumber());
			objTCPDev.setSysObjectID(objFileDevInfo.getSysObjectID());
            objTCPDev.setDeviceHostName(objFileDevInfo.getDeviceHostName());
            objTCPDev.setDeviceLocation(objFileDevInfo.getDeviceLocation());
            objTCPDev.setManufacture(objFileDevInfo.getManufacture());
		}
		catch(Exception ex)
		{
			// Exception while setting device info
			DCALogManager.Error("TCP IP Manager Module\tsetTCPDevInfo: Exception while setting un-managed device info for TCP response.", 
                18808, 
                ex);
		}
	}//end setTCPDevInfo

	/**
     * Get managed device CSV file data to create a new managed device data
     * 
     * @param objDevInfo Device information in setting file
     * @param enMode DCA operating mode
     * @param enComType DCA communication type 
     */
	private byte[] getMngDeviceCSVData(DeviceInfo objDevInfo,
                                        EnOperateMode enMode,
                                        EnDCAComType enComType) {

		DevInfoCSRCDataHelper objCSVHelper = null;
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		CSRCRegistSetup objRegSetup = null;
		DeviceRegistInformation objDevRegInfo = null;
		byte[] arbtCSVData = null;
		
		String sCustID = null;
		String sDeptID = null;
		String sSalesID = null;
		String sServiceID = null;
		String sSeID = null;
		
		try
		{
			// Returns the CSV bytes, or null with m_objErrorInfo set; the caller must check for
			// null.
			if(objDevInfo == null) {
				m_objErrorInfo = new ErrorInfo(18649, 
								  "getMngDeviceCSVData(): Invalid device info.");
				return null;
			}
			
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			// Customer, department, office and SE IDs come from the CSRC registration setup in the
			// app settings, not from the device itself.
			objRegSetup = objAppSetingSqliteMng.getCSRCRegistSetup();
			if(objRegSetup == null) {
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return null;
			}
			objDevRegInfo = objRegSetup.getDeviceRegistInformation();
			// The five registration entries below are checked in order; the first missing one
			// stops the method with its own code, 18651 through 18655, so one missing entry is
			// enough to block the CSV data.
			if(objDevRegInfo == null) {
				m_objErrorInfo = new ErrorInfo(18650, 
								  "getMngDeviceCSVData(): No device registration information found in setting file.");
				return null;
			}
			// Get customer ID
			if(objDevRegInfo.getCustomer() == null){
				m_objErrorInfo = new ErrorInfo(18651, 
								  "getMngDeviceCSVData(): No customer information found in setting file.");
				return null;
			}
			sCustID = objDevRegInfo.getCustomer().getID(); 
			// Get department ID
			if(objDevRegInfo.getDepartment() == null){
				m_objErrorInfo = new ErrorInfo(18652, 
								  "getMngDeviceCSVData(): No department information found in setting file.");
				return null;
			}
			sDeptID = objDevRegInfo.getDepartment().getID();
			// Get sales office Id
			if(objDevRegInfo.getSalesOffice() == null){
				m_objErrorInfo = new ErrorInfo(18653, 
								  "getMngDeviceCSVData(): No sales office information found in setting file.");
				return null;
			}
			sSalesID = objDevRegInfo.getSalesOffice().getID();
			// Get Service office Id
			if(objDevRegInfo.getServiceOffice() == null){
				m_objErrorInfo = new ErrorInfo(18654, 
								  "getMngDeviceCSVData(): No service office information found in setting file.");
				return null;
			}
			sServiceID = objDevRegInfo.getServiceOffice().getID();
			// Get SE information
			if(objDevRegInfo.getSE() == null){
				m_objErrorInfo = new ErrorInfo(18655, 
								  "getMngDeviceCSVData(): No SE information found in setting file.");
				return null;
			}
			sSeID = objDevRegInfo.getSE().getID();
			
			objCSVHelper = new DevInfoCSRCDataHelper();
			// The five IDs plus the operate mode and communication type all feed into the
			// create-file data; a null result carries the helper's error info.
			arbtCSVData = objCSVHelper.getDevCreateFileData(objDevInfo, sCustID, sDeptID, 
					sSalesID, sServiceID, sSeID, enMode, enComType);
			if(arbtCSVData == null) {
				m_objErrorInfo = objCSVHelper.getErrorInfo();
				return null;
			}
			
			return arbtCSVData;
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(18656, ex);
		}
		
		return null;
	}//end getMngDeviceCSVData
	
	
	/**
     * Get un-managed device CSV file data to create a new device
     *  
     * @param objDevInfo Device information in setting file
     */
	private byte[] getUnMngDeviceCSVData(DeviceInfo objDevInfo) {
		
		DevInfoCSRCDataHelper objCSVHelper = null;
		byte[] arbtCSVData = null;
		try
		{
			// Unlike the managed variant, this needs no registration IDs or mode, only the device
			// info itself.
			if(objDevInfo == null) {
				m_objErrorInfo = new ErrorInfo(18657, 
								  "getMngDeviceCSVData(): Invalid evice info.");
				return null;
			}
			
			objCSVHelper = new DevInfoCSRCDataHelper();
			// Uses the temporary create-file format; a null result passes the helper's error info
			// up.
			arbtCSVData = objCSVHelper.getDevCreateTempFileData(objDevInfo);
			if(arbtCSVData == null) {
				m_objErrorInfo = objCSVHelper.getErrorInfo();
				return null;
			}
			
			return arbtCSVData;
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(18658, ex);
		}
		
		return null;
	}//end getUnMngDeviceCSVData
	
	/**
     * Check device exist on the other DCA
     *  
     * @param objDevInfo Device information
     * @param bUseSerialNumber Flag to use serial number
     * @param objTCPDevInfo Device information for TCP response
     * @return 
     *		True if device exists in the other DCA
     * 		False if device not exists in the other DCA
     * 		null if something wrong
     */
	private Boolean checkDevExitInOtherDCA(DeviceInfo objDevInfo, boolean bUseSerialNumber, DeviceInformation objTCPDevInfo)
	{
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		DCAOperateMode objDCAOpMode = null;
		DevRegist objDevRegSetting = null;
		DevReqHelper objHelper = null;
		byte[] abtCSRCDeviceData = null;
		DevInfoCSRCDataReader objDataReader = null;
		List<String> lstRegisteredDevID = null;
		List<String> lstDevIDToAdd = null;
		
		try
		{
			// The method returns a Boolean so that null can mean failure, separate from true
			// (registered on another DCA) and false (not registered).
			if(objDevInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(19077, 
								  "checkDevExitInOtherDCA(): Invalid device information argument.");
				return null;
			}
			if(objTCPDevInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(19085, 
								  "checkDevExitInOtherDCA(): Invalid TCP device information argument.");
				return null;
			}
			
			// Init variables
			objAppSetingSqliteMng = new SQLite_AppSettingManager();

			// Get DCA operate mode from setting file
			objDCAOpMode = objAppSetingSqliteMng.getDCASettingMode();
			if(objDCAOpMode == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return null;
			}
			
			// Get device registration information
			objDevRegSetting = objAppSetingSqliteMng.getDevRegist();
			if(objDevRegSetting == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				return null;
			}
			
			
			// Only the presence of the auto-registration value is checked here; if
			// getAutoRegistInfo() itself returns null, the NullPointerException is caught and
			// reported as 19079.
			if(objDevRegSetting.getAutoRegistInfo().getAutoRegist() == null){
				m_objErrorInfo = new ErrorInfo(19086, 
							  "checkDevExitInOtherDCA(): Invalid auto registration setting in setting file.");
				return null;
			}
			
			// Get CSRC-DCA interface helper
			objHelper = new DevReqHelper(m_objChildMng.getCSRCDevPlugin());
			
            // Update managed device information
            if(!objHelper.updateMngDevInfo(objDCAOpMode.getOperateMode(), objDevInfo, bUseSerialNumber))
            {
                // Failed to update device information for managed device 
                m_objErrorInfo = objHelper.getErrorInfo();
                return null;
            }					

			// The response is filled after the refresh, so it carries the updated data whatever
			// the check result is.
			setTCPDevInfo(objDevInfo, objTCPDevInfo);

			// Only CSRC mode queries the web interface; every other mode falls through to false.
			switch(objDCAOpMode.getOperateMode())
			{
                case CSRC:
                	// Receive device data in same center except this DCA
                	lstDevIDToAdd = new ArrayList<String>();
					lstDevIDToAdd.add(objDevInfo.getDeviceID());
					// Requests data on this one device ID from DCAs in the same center, excluding
					// this DCA; the trailing true is passed straight to the wrapper.
					abtCSRCDeviceData = m_objChildMng.getWebIFWrapper().getDCADeviceData(ServiceStub.EDCARecvDataType.GetDeviceInSameCenterExceptMe,
                                                                										lstDevIDToAdd, true);
				
					// No data or empty data means no other DCA has the device, so the answer is
					// false, not an error.
					if(abtCSRCDeviceData != null && abtCSRCDeviceData.length != 0){
						objDataReader = new DevInfoCSRCDataReader();
						lstRegisteredDevID = objDataReader.GetRegDevIdInSameCenterExceptMe(abtCSRCDeviceData);
						// A null list means the reply could not be parsed, which is an error and
						// differs from an empty list.
						if(lstRegisteredDevID == null){
							m_objErrorInfo = objDataReader.getErrorInfo();
							return null;
						}
						// A second query to the default DCA, read with the same parser, gives the
						// IDs that must not count as registered on another DCA.
						byte[] abtDefaultDCADeviceData = m_objChildMng.getWebIFWrapper().getDefaultDCADeviceData(ServiceStub.EDCARecvDataType.GetDevice,
								lstDevIDToAdd, true);
						List<String> lstDi = null;
						if(abtDefaultDCADeviceData!=null&&abtDefaultDCADeviceData.length>0)
						{
							lstDi= objDataReader.GetRegDevIdInSameCenterExceptMe(abtDefaultDCADeviceData);
						}
						// Exclude devices registered in the default DCA
						if(lstRegisteredDevID!=null && lstRegisteredDevID.size()>0&&lstDi!=null&& lstDi.size()>0)
						{
							for(String devid : lstDi)
							{
								for(int i=0;i<lstRegisteredDevID.size();i++)
								{
									if(devid.equals(lstRegisteredDevID.get(i)))
									{
										// Stepping i back after remove keeps the loop from
										// skipping the element that shifts into index i, so
										// duplicate IDs are all removed.
										lstRegisteredDevID.remove(i);
										i--;
									}
								}
							}
						}
						// If the device is not in the remaining list, the switch breaks and the
						// method returns false.
						if(lstRegisteredDevID.contains(objDevInfo.getDeviceID())){
							return true;
						}
					}else{
						return false;
					}
					break;
				default:
					break;
			}
			
			return false;
		}
		catch(WebIFException ex) {
			// WebIFException already carries its own ErrorInfo, so it is passed through instead of
			// wrapped in a new code.
			m_objErrorInfo = ex.getErrorInfo();
		}
		catch(ClassCastException ex) {
			m_objErrorInfo = new ErrorInfo(19078, ex);
		}
		catch(NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(19079, ex);
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(19080, ex);
		}
		
		return null;
		
	}//end checkDevExitInOtherDCA
	

	/**
     * Add device to un-managed setting
     * 
     * @param objDevInfo Device information
     * @return True if success False otherwise
     */
	private boolean addToUnMngDevListDevID(DeviceInfo objDevInfo) 
	{
		SQLite_UnManagedDeviceSettingManager objUnMngDevSetting = null;
		
		try
		{
			if(objDevInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(19081, 
								  "addToUnMngDevListDevID(): Invalid device information argument.");
				return false;
			}
			
			// Convert managed device info to un-managed device item
			UnManagedDeviceInfoItem objUnMngDevInfo = getUnManageDevInfo(objDevInfo);
			if(objUnMngDevInfo == null){
				return false;
			}
			
			// Add to unmanaged list
			objUnMngDevSetting = new SQLite_UnManagedDeviceSettingManager();
			// On failure the manager's error info replaces any earlier one.
			if(objUnMngDevSetting.addUnmanagedDevice(objUnMngDevInfo, true))
					return true;
			else{
				m_objErrorInfo = objUnMngDevSetting.getErrorInfo();
				return false;
			}
			
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19082, ex);
		}
		
		return false;
	}//end addToUnMngDevListDevID
	
	/**
     * Get un-managed device from managed device
     * 
     * @param objDevInfo Managed device
     * @return Un-managed device item
     */
	private UnManagedDeviceInfoItem getUnManageDevInfo(DeviceInfo objDevInfo) {
		
		try
		{
			if(objDevInfo == null){
				m_objErrorInfo = new ErrorInfo(19083,
								  "getUnManageDevInfo(): Invalid device information argument");
				return null;
			}
			
			// Do conversion
			UnManagedDeviceInfoItem objUnMngDevInfo = new UnManagedDeviceInfoItem();
			
			objUnMngDevInfo.setDeviceAddress(objDevInfo.getDeviceAddress());
			objUnMngDevInfo.setDeviceID(objDevInfo.getDeviceID());
			objUnMngDevInfo.setMacAddress(objDevInfo.getMacAddress());
			objUnMngDevInfo.setProduct(objDevInfo.getProduct());
			objUnMngDevInfo.setSerialNumber(objDevInfo.getSerialNumber());
			objUnMngDevInfo.setSNMPSettingInfo(objDevInfo.getSNMPSettingInfo());
			objUnMngDevInfo.setSysObjectID(objDevInfo.getSysObjectID());
	        objUnMngDevInfo.setDeviceHostName(objDevInfo.getDeviceHostName());
	        objUnMngDevInfo.setDeviceLocation(objDevInfo.getDeviceLocation());
	        objUnMngDevInfo.setManufacture(objDevInfo.getManufacture());
			
			return objUnMngDevInfo;
		}
		catch(Exception ex) {
			// Exception while converting managed info to un-managed info
			m_objErrorInfo = new ErrorInfo(19084, ex);
		}
		
		// Reached only after an exception during copying, recorded as 19084.
		return null;
	}//end getUnManageDevInfo
}
