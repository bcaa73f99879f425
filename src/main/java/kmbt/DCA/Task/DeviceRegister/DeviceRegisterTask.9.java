/*
 * Merges the device information a DeviceRegisterTask sees on the DCA side into the record the CSRC
 * side holds for the same device. A CSRC record and a DCA record are compared field by field:
 * top-level identity and counter fields first, then the nested SNMP settings and their V1 and V3
 * sub-settings. Wherever they differ, the DCA value is written onto the CSRC record and a shared
 * Boolean holder is raised. The caller uses that holder to decide whether anything must be sent
 * back. The CSRC object is updated in place and also returned, with null as the only failure
 * signal.
 */
package kmbt.DCA.Task.DeviceRegister;

import java.util.Date;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV1Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV3Setting;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.TcpIpComm.DataType;

/**
 * Holds the last error in a field, so one instance carries error state across calls and is not
 * meant to run the merge from several threads at once.
 */
public class DeviceRegisterTask implements Runnable{

	/**
	 * Overwritten on every failure path of getUpdatedCSRCInfoChange and never cleared on success,
	 * so it describes the most recent failure, not necessarily the latest call.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Compared with the CSRC serial number so that a placeholder serial survives while the DCA
	 * side reports an empty one.
	 */
	private String m_sDummySerialNumber;
	
	/**
	 * get updated CSRC side device's infomation including found changes by comparering with DCA side device's information.
	 * <br>if device has changes which CSRC side do not know, the changed information will be set in the target device for updating.
	 * <br>
	 * <br>Whether memeber setting or not that depends on each property implementation.
	 * In case of property which already exists on CSRC side, setting if the value is not null.
	 * However in case of property which doesn't exist on CSRC side, setting whether not.
	 * 
	 * @param objCSRCDevice device information of CSRC side
	 * @param objDCADevice device information of DCA side
	 * @param objCSRCInfoChange set to true when any CSRC side information has been changed
	 * @return updated CSRC side device information, or null on error
	 */
	private DeviceInfo getUpdatedCSRCInfoChange(DeviceInfo objCSRCDevice, DeviceInfo objDCADevice, DataType<Boolean> objCSRCInfoChange) {
		
		// Every step sits inside one try block, so an exception after some fields were written
		// leaves the CSRC object partly updated and the change flag possibly true, even though
		// null is returned.
		try{
			
			//comparison target is null.
			if(objCSRCDevice == null){
				// Each argument check records its own error code, logs it, and returns null before
				// anything is modified.
				m_objErrorInfo = new ErrorInfo(19354, "getUpdatedCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): CSRCDevice is null.");
				//CSRC side device is null.
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getUpdatedCSRCInfoChange(): objCSRCDevice is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return(null);
			}else if(objDCADevice == null){
				m_objErrorInfo = new ErrorInfo(19355, "getUpdatedCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): DCADevice is null.");
				//DCA side device is null.
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getUpdatedCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): objDCADevice is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return(null);
				
			}else if(objCSRCInfoChange == null){
				m_objErrorInfo = new ErrorInfo(19356, "getUpdatedCSRCInfoChange(): bCSRCInfoChange is null.");
				//change flag holder is null.
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getUpdatedCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): bCSRCInfoChange is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return(null);	
			}
			
			// This is an alias, not a copy: every setter below mutates objCSRCDevice itself, which
			// is why later comparisons can still read the CSRC side through either name.
			DeviceInfo objCSRCUpdatedDevInfo = objCSRCDevice;
			
			DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" 
					+ "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", CSRC side Managed flag = " + objCSRCUpdatedDevInfo.getManageFlag());

			//An unmanaged device is treated as new, so record its initial connection time.
			if(objCSRCUpdatedDevInfo.getManageFlag() != EnDevMng.Managed){
				// The DCA initial-connection time is taken only when it is present, but the local
				// timestamp below is always refreshed for an unmanaged device, so the flag is set
				// either way.
				if(objDCADevice.getDevInitConnectedTime() != null){
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.setDevInitConnectedTime(objDCADevice.getDevInitConnectedTime());
				}
				objCSRCInfoChange.setValue(true);
				objCSRCUpdatedDevInfo.setDevInitConnectedTimeLocal(new java.util.Date());
			}
			
			// A null CSRC product ID is never replaced, whatever the DCA side reports.
			if (objCSRCDevice.getProductID() != null && 
				!objCSRCDevice.getProductID().equals(objDCADevice.getProductID()) )
			{
				//product IDs 500-599 on CSRC side are kept as they are
				boolean wFlg = true;
				// Example: CSRC "550" and DCA "100" parse to 550, so wFlg becomes false and "550"
				// is kept. CSRC "ABC" throws NumberFormatException, wFlg stays true, and the DCA
				// value overwrites it.
				try{
					int	csrcPID = Integer.parseInt(objCSRCDevice.getProductID());
					wFlg = (csrcPID < 500 || 599 < csrcPID);
				}catch (NumberFormatException e) {}

				// When wFlg is false, the flag is not raised for a product ID difference, yet the
				// trace below still reports a change.
				if (wFlg)
				{
					DCALogManager.Debug("Device Register task\t" +
						String.format("DeviceRegisterTask--->getUpdatedCSRCInfoChange(): Rewrite ProductID:[%s] -> [%s]", objCSRCDevice.getProductID(), objDCADevice.getProductID()));
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.setProductID(objDCADevice.getProductID());
				}
				DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", ProductID Change.");
			}
		
			// Counters and communication type are compared on every call with no null guard, so
			// the DCA value always wins when they differ.
			if(objCSRCDevice.getLatestTotalCount() != objDCADevice.getLatestTotalCount()){
				objCSRCInfoChange.setValue(true);
				objCSRCUpdatedDevInfo.setLatestTotalCount(objDCADevice.getLatestTotalCount());
				DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", LatestTotalCount Change.");		
			}
			
			if(objCSRCDevice.getLatestTotalCountUnit() != objDCADevice.getLatestTotalCountUnit()){
				objCSRCInfoChange.setValue(true);
				objCSRCUpdatedDevInfo.setLatestTotalCountUnit(objDCADevice.getLatestTotalCountUnit());
				DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", LatestTotalCountUnit Change.");
			}
			
			if(objCSRCDevice.getLatestPrintCount() != objDCADevice.getLatestPrintCount()){
				objCSRCInfoChange.setValue(true);
				objCSRCUpdatedDevInfo.setLatestPrintCount(objDCADevice.getLatestPrintCount());
				DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", LatestPrintCount Change.");		
			}
			
			// Communication type follows the same rule as the counters: no null guard, and any
			// difference is copied from the DCA side.
			if(objCSRCDevice.getCommunicationType() != objDCADevice.getCommunicationType()){
				objCSRCInfoChange.setValue(true);
				objCSRCUpdatedDevInfo.setCommunicationType(objDCADevice.getCommunicationType());
				DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", CommunicationType Change.");
			}
		
			if(objCSRCDevice.getSerialNumber() != null){
				// The update is skipped only when the DCA serial is non-null and empty and the
				// CSRC serial equals m_sDummySerialNumber. Otherwise a DCA null or empty serial
				// replaces a differing CSRC value.
				String sDCASerialNum = objDCADevice.getSerialNumber();
				//keep the dummy serial number on CSRC side while the DCA side serial number is empty
				if (sDCASerialNum==null || !sDCASerialNum.isEmpty() || !objCSRCDevice.getSerialNumber().equals(m_sDummySerialNumber)) {
					if (!objCSRCDevice.getSerialNumber().equals(objDCADevice.getSerialNumber())) {
						objCSRCInfoChange.setValue(true);
						objCSRCUpdatedDevInfo.setSerialNumber(objDCADevice.getSerialNumber());
						DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SerialNumber Change.");
					}
				}
			}
			// Device address and sysObjectID follow the general rule: the DCA value is copied only
			// when the CSRC value is non-null and differs.
			if(objCSRCDevice.getDeviceAddress() != null){
				if(!objCSRCDevice.getDeviceAddress().equals(objDCADevice.getDeviceAddress())){
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.setDeviceAddress(objDCADevice.getDeviceAddress());
					DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", DeviceAddress Change.");		
				}
			}
		
			// As with the device address, a null CSRC sysObjectID is left null even when the DCA
			// side has one.
			if(objCSRCDevice.getSysObjectID() != null){
				if(!objCSRCDevice.getSysObjectID().equals(objDCADevice.getSysObjectID())){
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.setSysObjectID(objDCADevice.getSysObjectID());
					DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SysObjectID Change.");		
				}
			}
		
			// Unlike the fields above, host name and location are written back whenever the CSRC
			// value is non-null. Only a real difference raises the flag, so an equal value is
			// rewritten silently.
			if(objCSRCDevice.getDeviceHostName() != null){
				if(!objCSRCDevice.getDeviceHostName().equals(objDCADevice.getDeviceHostName())){
					objCSRCInfoChange.setValue(true);
					DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", DeviceHosstName Change.");						
				}
				// Runs even when the values are equal, which is harmless because the DCA value
				// then equals the current one.
				objCSRCUpdatedDevInfo.setDeviceHostName(objDCADevice.getDeviceHostName());
			}
			if(objCSRCDevice.getDeviceLocation() != null){
				if(!objCSRCDevice.getDeviceLocation().equals(objDCADevice.getDeviceLocation())){
					objCSRCInfoChange.setValue(true);
					DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", DeviceLocation Change.");
				}
				objCSRCUpdatedDevInfo.setDeviceLocation(objDCADevice.getDeviceLocation());
			}
		
			// Both settings objects are read before any write, so the presence test and the
			// field-by-field block below both see the original CSRC state.
			SNMPSettingInfo objCSRCSNMPSettingInfo = objCSRCDevice.getSNMPSettingInfo();
			SNMPSettingInfo objDCASNMPSettingInfo = objDCADevice.getSNMPSettingInfo();
		
			// When exactly one side has SNMP settings, the whole DCA object (possibly null)
			// replaces the CSRC one. The field comparison below is then skipped because the
			// captured CSRC local is unchanged.
			if(objCSRCSNMPSettingInfo == null && objDCASNMPSettingInfo != null
					|| objCSRCSNMPSettingInfo != null && objDCASNMPSettingInfo == null){
				objCSRCInfoChange.setValue(true);
				objCSRCUpdatedDevInfo.setSNMPSettingInfo(objDCASNMPSettingInfo);
			}
			
			// Field-level merging happens only when both sides have settings, writing through the
			// updated device's settings, which at this point is still the CSRC object.
			if(objCSRCSNMPSettingInfo != null && objDCASNMPSettingInfo != null){
			
				// Port number and SNMP communication type are compared unconditionally and copied
				// when different.
				if(objCSRCSNMPSettingInfo.getSNMPPortNo() != objDCASNMPSettingInfo.getSNMPPortNo()){
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPPortNo(objDCASNMPSettingInfo.getSNMPPortNo());
					DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPPortNo Change.");	
				}
					
				if(objCSRCSNMPSettingInfo.getSNMPCommType() != objDCASNMPSettingInfo.getSNMPCommType()){
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPCommType(objDCASNMPSettingInfo.getSNMPCommType());
					DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPCommType Change.");
				}
				
				// The V1 and V3 sub-settings repeat the outer pattern: presence mismatch means
				// wholesale replacement, and both present means field-by-field comparison.
				SNMPV1Setting objCSRCSNMPV1Setting = objCSRCSNMPSettingInfo.getSNMPV1Setting();
				SNMPV1Setting objDCASNMPV1Setting = objDCASNMPSettingInfo.getSNMPV1Setting();
		
				// For example, if CSRC has no V1 setting but DCA does, the DCA V1 setting is
				// assigned and its community name is never compared in this call.
				if(objCSRCSNMPV1Setting == null && objDCASNMPV1Setting != null
						|| objCSRCSNMPV1Setting != null && objDCASNMPV1Setting == null){
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPV1Setting(objDCASNMPV1Setting);		
				}
				
				// Only the community name is merged, and only when the CSRC name is non-null.
				if(objCSRCSNMPV1Setting != null && objDCASNMPV1Setting != null){
					if(objCSRCSNMPV1Setting.getSNMPV1CommName() != null){	
						if(!objCSRCSNMPV1Setting.getSNMPV1CommName().equals(objDCASNMPV1Setting.getSNMPV1CommName())){
							objCSRCInfoChange.setValue(true);
							objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV1Setting().setSNMPV1CommName(objDCASNMPV1Setting.getSNMPV1CommName());
							DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV1CommName Change.");	
						}
					}
				}
				
				// The V3 sub-setting follows the same pattern: a presence mismatch replaces it
				// wholesale, and both present leads to field-by-field merging.
				SNMPV3Setting objCSRCSNMPV3Setting = objCSRCSNMPSettingInfo.getSNMPV3Setting();
				SNMPV3Setting objDCASNMPV3Setting = objDCASNMPSettingInfo.getSNMPV3Setting();
				
				if(objCSRCSNMPV3Setting == null && objDCASNMPV3Setting != null
						|| objCSRCSNMPV3Setting != null && objDCASNMPV3Setting == null){
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPV3Setting(objDCASNMPV3Setting);		
				}
				
				// User name, context name, and both passwords are copied only when the CSRC value
				// is non-null and differs. Security level, auth protocol, and privacy control are
				// compared without a null guard.
				if(objCSRCSNMPV3Setting != null && objDCASNMPV3Setting != null){
					if(objCSRCSNMPV3Setting.getSNMPV3UserName() != null){
						if(!objCSRCSNMPV3Setting.getSNMPV3UserName().equals(objDCASNMPV3Setting.getSNMPV3UserName())){
							objCSRCInfoChange.setValue(true);
							objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3UserName(objDCASNMPV3Setting.getSNMPV3UserName());
							DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV3UserName Change.");
						}
					}
					
					if(objCSRCSNMPV3Setting.getSNMPV3ContextName() != null){
						if(!objCSRCSNMPV3Setting.getSNMPV3ContextName().equals(objDCASNMPV3Setting.getSNMPV3ContextName())){
							objCSRCInfoChange.setValue(true);
							objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3ContextName(objDCASNMPV3Setting.getSNMPV3ContextName());
							DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV3ContextName Change.");
						}
					}
					
					// A differing security level is always copied from the DCA side, whatever the
					// CSRC value is.
					if(objCSRCSNMPV3Setting.getSNMPV3SecurityLevel() != objDCASNMPV3Setting.getSNMPV3SecurityLevel()){
						objCSRCInfoChange.setValue(true);
						objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3SecurityLevel(objDCASNMPV3Setting.getSNMPV3SecurityLevel());
						DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV3SecurityLevel Change.");	
					}
					
					if(objCSRCSNMPV3Setting.getSNMPV3AuthProtocol() != objDCASNMPV3Setting.getSNMPV3AuthProtocol()){
						objCSRCInfoChange.setValue(true);
						objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3AuthProtocol(objDCASNMPV3Setting.getSNMPV3AuthProtocol());
						DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV3AuthProtocol Change.");	
					}
					
					// A null CSRC auth password stays null even when the DCA side supplies one.
					if(objCSRCSNMPV3Setting.getSNMPV3AuthPassword() != null){
						if(!objCSRCSNMPV3Setting.getSNMPV3AuthPassword().equals(objDCASNMPV3Setting.getSNMPV3AuthPassword())){
							objCSRCInfoChange.setValue(true);
							objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3AuthPassword(objDCASNMPV3Setting.getSNMPV3AuthPassword());
							DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV3AuthPassword Change.");
						}
					}
					
					if(objCSRCSNMPV3Setting.getSNMPV3PrivacyControl() != objDCASNMPV3Setting.getSNMPV3PrivacyControl()){
						objCSRCInfoChange.setValue(true);
						objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3PrivacyControl(objDCASNMPV3Setting.getSNMPV3PrivacyControl());
						DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV3PrivacyControl Change.");	
					}
		
					if(objCSRCSNMPV3Setting.getSNMPV3PrivacyPassword() != null){
						if(!objCSRCSNMPV3Setting.getSNMPV3PrivacyPassword().equals(objDCASNMPV3Setting.getSNMPV3PrivacyPassword())){
							objCSRCInfoChange.setValue(true);
							objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3PrivacyPassword(objDCASNMPV3Setting.getSNMPV3PrivacyPassword());
							DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(): MacAddress = " + objDCADevice.getMacAddress() + ", SNMPV3PrivacyPassword Change.");
						}
					}
				}
			
			}
			// The same object passed in as objCSRCDevice is returned, so callers may use either
			// reference. The flag only ever moves to true here, so it must start false for a false
			// result to mean no change.
			return(objCSRCUpdatedDevInfo);
			
		}catch (Exception ex) {
			// Any runtime failure is wrapped with its exception, logged, and turned into a null
			// result, so the caller cannot tell it from the argument checks except through
			// m_objErrorInfo.
			m_objErrorInfo = new ErrorInfo(19357, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->" + "getUpdatedCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return(null);
		}
	}
	
}
