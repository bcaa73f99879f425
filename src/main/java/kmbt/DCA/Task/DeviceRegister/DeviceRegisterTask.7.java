/*
 * Compares a device record held on the CSRC side with the record the DCA side has for the same
 * device and builds a fresh DeviceInfo that carries only the values to be pushed back. The ID and
 * manage flag always come from the CSRC record, and other fields are copied from the DCA record
 * where they differ. A caller-supplied DataType<Boolean> is switched to true whenever any
 * difference is found. Each failure, whether a null argument or an exception thrown during
 * comparison, is stored in m_objErrorInfo, logged through DCALogManager, and reported by returning
 * null.
 */
package kmbt.DCA.Task.DeviceRegister;

import java.util.Date;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV1Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV3Setting;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.TcpIpComm.DataType;

/**
 * Device register task. Among other things it compares the device information held by
 * the CSRC side with the DCA-side device and builds an updated device record that lists
 * every field that has changed.
 */
public class DeviceRegisterTask implements Runnable{

	/**
	 * Holds the last error recorded by getCSRCInfoChange: 18406, 18407 or 18408 for a null
	 * argument and 18409 for an exception. It is overwritten on each failure and never cleared on
	 * success.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Serial number that marks a CSRC record as carrying a placeholder serial. While the DCA
	 * serial is an empty string, a CSRC serial equal to this value is kept rather than replaced.
	 */
	private String m_sDummySerialNumber;

	/***
	 * Get the information of Customer side device information changed
	 *@param objCSRCDevice The interface device information for CSRC
	 *@param objDCADevice The interface device information for DCA
	 *@param objCSRCInfoChange[out]Whether the information is changed
	 *@return Returns the information of Customer side changed device
	 */
    private DeviceInfo getCSRCInfoChange(DeviceInfo objCSRCDevice,DeviceInfo objDCADevice,DataType<Boolean> objCSRCInfoChange){
    	// Stays null on every early exit, so callers must treat null as failure rather than as "no
    	// change".
    	DeviceInfo objCSRCUpdatedDevInfo = null;
    	try{
    		//If Customer side device information is null,returns null
    		if(objCSRCDevice == null){
    			//Write the error log
    			m_objErrorInfo = new ErrorInfo(18406,
    					"getCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): CSRCDevice is null.");
    			DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): objCSRCDevice is null.",
    					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
    			// Returns before anything is compared, so the out-flag keeps whatever value the
    			// caller gave it.
    			return null;
    		}else if(objDCADevice == null){//If DCA side device information is null,returns null
    			//Write the error log
    			m_objErrorInfo = new ErrorInfo(18407,
    					"getCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): DCADevice is null.");
    			DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): objDCADevice is null.",
    					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
    			return null;
    		}else if(objCSRCInfoChange == null){//If modified Flag is null,returns null
    			//Write the error log
    			m_objErrorInfo = new ErrorInfo(18408,
    					"getCSRCInfoChange(): bCSRCInfoChange is null.");
    			DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): bCSRCInfoChange is null.",
    					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
    			// The out-flag is only ever set to true in this method and never to false, so the
    			// caller must initialise it to false for an unchanged device to be reported as
    			// such.
    			return null;
    		}
    		
    		// The result starts as a default DeviceInfo, and the SNMP comparisons below write into
    		// its own SNMP setting objects. If the default has no SNMP or V3 setting, the call two
    		// lines down throws, the catch block records error 18409, and the method returns null.
    		objCSRCUpdatedDevInfo = new DeviceInfo();
    		//Take over the ID and managed flag of the CSRC side device
    		objCSRCUpdatedDevInfo.setDeviceID(objCSRCDevice.getDeviceID());
    		objCSRCUpdatedDevInfo.setManageFlag(objCSRCDevice.getManageFlag());
    		//The initial value of the SNMP setting information security level is None
    		objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3SecurityLevel(EnSecurityLevel.None);
    		
    		DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
					+ objDCADevice.getMacAddress() + ", CSRC side Managed flag = " + objCSRCUpdatedDevInfo.getManageFlag());
			
    		// Any flag other than Managed marks the record as changed. Only None is promoted to
    		// Managed, and any other non-Managed value is carried over unchanged but still counts
    		// as a change.
    		if(objCSRCUpdatedDevInfo.getManageFlag() != EnDevMng.Managed){//If not management,the device becomes management
    			if(objCSRCUpdatedDevInfo.getManageFlag() == EnDevMng.None){ //If unknown,the device becomes management
    				objCSRCUpdatedDevInfo.setManageFlag(EnDevMng.Managed);
    			}

    			//Take over the DCA side initial connection time if it is set
				if(objDCADevice.getDevInitConnectedTime() != null){
					// Redundant with the unconditional set a few lines below, but harmless because
					// the flag only ever moves to true.
					objCSRCInfoChange.setValue(true);
					objCSRCUpdatedDevInfo.setDevInitConnectedTime(objDCADevice.getDevInitConnectedTime());
				}
			
    			objCSRCInfoChange.setValue(true);    //Modify the changed Flag
				// The local first-connection time is stamped with the current clock each time an
				// unmanaged or unknown record is seen here.
				objCSRCUpdatedDevInfo.setDevInitConnectedTimeLocal(new Date());
    		}
    		
    		// Skipped entirely when the CSRC ProductID is null. A null DCA ProductID against a
    		// non-null CSRC one counts as a difference.
    		if(objCSRCDevice.getProductID() != null && !objCSRCDevice.getProductID().equals(objDCADevice.getProductID())){    			
    			// Defaults to overwrite, so a ProductID that is not an integer falls through the
    			// catch block and is still replaced.
    			boolean wFlg = true;
    			try {
    				// Example: "550" parses to 550, which lies in the inclusive range 500 to 599,
    				// so wFlg becomes false and the CSRC value is kept. "600" or "A12" leave wFlg
    				// true and the DCA value is written.
    				int csrcPID = Integer.parseInt(objCSRCDevice.getProductID());
    				// Overwrite unless the CSRC side ProductID is in the range 500-599
    				wFlg = !(csrcPID >= 500 && csrcPID <= 599);
    			} catch (NumberFormatException e) {
    				// A non-numeric ProductID is always overwritten
    			}
    			// When wFlg is false the change flag is not touched, so a protected ProductID
    			// alone never reports the device as changed.
    			if(wFlg){
    				DCALogManager.Debug("Device Register task\t" + String.format("DeviceRegisterTask--->getCSRCInfoChange(): Rewrite ProductID:[%s] -> [%s]", objCSRCDevice.getProductID(), objDCADevice.getProductID()));
    				objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    				objCSRCUpdatedDevInfo.setProductID(objDCADevice.getProductID());
    			}
    			// Logged whenever the two IDs differ, even when the CSRC value is protected and
    			// nothing is written.
    			DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
    								+ objDCADevice.getMacAddress() + ", ProductID Change.");
    		}
    		
    		// The count, unit, print count and communication type are compared with != rather than
    		// equals. A difference copies the DCA value into the result and sets the flag.
    		if(objCSRCDevice.getLatestTotalCount() != objDCADevice.getLatestTotalCount()){
    			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    			objCSRCUpdatedDevInfo.setLatestTotalCount(objDCADevice.getLatestTotalCount());
    			DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
    								+ objDCADevice.getMacAddress() + ", LatestTotalCount Change.");
    		}

    		if(objCSRCDevice.getLatestTotalCountUnit() != objDCADevice.getLatestTotalCountUnit()){
    			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    			objCSRCUpdatedDevInfo.setLatestTotalCountUnit(objDCADevice.getLatestTotalCountUnit());
    			DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
    								+ objDCADevice.getMacAddress() + ", LatestTotalUnitUnit Change.");
    		}
    		
    		if(objCSRCDevice.getLatestPrintCount() != objDCADevice.getLatestPrintCount()){
    			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    			objCSRCUpdatedDevInfo.setLatestPrintCount(objDCADevice.getLatestPrintCount());
        		DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
								+ objDCADevice.getMacAddress() + ", LatestPrintCount Change.");
    		}
    		
    		if(objCSRCDevice.getCommunicationType() != objDCADevice.getCommunicationType()){
    			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    			objCSRCUpdatedDevInfo.setCommunicationType(objDCADevice.getCommunicationType());
        		DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
								+ objDCADevice.getMacAddress() + ", CommunicationType Change.");
    		}
    		
    		// A null CSRC serial skips the serial comparison altogether.
    		if(objCSRCDevice.getSerialNumber() != null){
    			String sDCASerialNum = objDCADevice.getSerialNumber();
    			//Keep the dummy serial number while the DCA side serial number is empty
    			if(sDCASerialNum==null || !sDCASerialNum.isEmpty() || !objCSRCDevice.getSerialNumber().equals(this.m_sDummySerialNumber)){
        			// equals against a null DCA serial is false, so in that case the result's
        			// serial is set to null and the flag is raised.
        			if(!objCSRCDevice.getSerialNumber().equals(objDCADevice.getSerialNumber())){
        				objCSRCInfoChange.setValue(true);//Modify the changed Flag
        				objCSRCUpdatedDevInfo.setSerialNumber(objDCADevice.getSerialNumber());
        				DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
    									+ objDCADevice.getMacAddress() + ", SerialNumber Change.");
        			}
    			}
    		}
    		
    		// Address and SysObjectID follow the ProductID pattern without its range check. A null
    		// CSRC value is never compared, and a null DCA value replaces a non-null CSRC one.
    		if(objCSRCDevice.getDeviceAddress() != null && !objCSRCDevice.getDeviceAddress().equals(objDCADevice.getDeviceAddress())){
    			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    			objCSRCUpdatedDevInfo.setDeviceAddress(objDCADevice.getDeviceAddress());
    			DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", DeviceAddress Change.");
    		}
    		
    		if(objCSRCDevice.getSysObjectID() != null && !objCSRCDevice.getSysObjectID().equals(objDCADevice.getSysObjectID())){
    			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    			objCSRCUpdatedDevInfo.setSysObjectID(objDCADevice.getSysObjectID());
    			DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SysObjectID Change.");
    		}
			
    		//Determine if SNMP setting information is changed
    		SNMPSettingInfo objCSRCSNMPSettingInfo = objCSRCDevice.getSNMPSettingInfo();
    		SNMPSettingInfo objDCASNMPSettingInfo = objDCADevice.getSNMPSettingInfo();
    		// When exactly one side has SNMP settings, the DCA object, which may be null, replaces
    		// the result's default SNMP object. That also discards the None security level set
    		// earlier, and the field-by-field block below is skipped because it needs both sides.
    		if((objCSRCSNMPSettingInfo == null && objDCASNMPSettingInfo != null)||
    		   (objCSRCSNMPSettingInfo != null && objDCASNMPSettingInfo == null)){
    			objCSRCInfoChange.setValue(true);
    			objCSRCUpdatedDevInfo.setSNMPSettingInfo(objDCASNMPSettingInfo);
    		}
    		
    		//Determine if DCA side SNMP setting information is consistent with customer side SNMP setting information
    		if(objCSRCSNMPSettingInfo != null && objDCASNMPSettingInfo != null){
    			if(objCSRCSNMPSettingInfo.getSNMPPortNo() != objDCASNMPSettingInfo.getSNMPPortNo()){
    				objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    				objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPPortNo(objDCASNMPSettingInfo.getSNMPPortNo());
    				DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
									+ objDCADevice.getMacAddress() + ", SNMPPortNo Change.");
    			}
    			if(objCSRCSNMPSettingInfo.getSNMPCommType() != objDCASNMPSettingInfo.getSNMPCommType()){
    				objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    				objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPCommType(objDCASNMPSettingInfo.getSNMPCommType());
    				DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
									+ objDCADevice.getMacAddress() + ", SNMPCommType Change.");
    			}

    			//Determine whether the SNMP V1_V2 setting information of the Customer side SNMP setting information is changed
    			SNMPV1Setting objCSRCSNMPV1Setting = objCSRCSNMPSettingInfo.getSNMPV1Setting();
    			SNMPV1Setting objDCASNMPV1Setting = objDCASNMPSettingInfo.getSNMPV1Setting();
    			// Same exactly-one-null rule as for the whole SNMP setting, applied to the V1/V2
    			// part inside the result's SNMP object.
    			if((objCSRCSNMPV1Setting == null && objDCASNMPV1Setting != null)||
    			   (objCSRCSNMPV1Setting != null && objDCASNMPV1Setting == null)){
    				objCSRCInfoChange.setValue(true);    //Modify the changed Flag
    				objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPV1Setting(objDCASNMPV1Setting);
    			}
    			
    			// The community name is compared only when both V1 settings exist and the CSRC
    			// name is non-null. The value is written into the result's default V1 setting,
    			// because the replacement above cannot have happened on this path.
    			if(objCSRCSNMPSettingInfo.getSNMPV1Setting() != null && objDCASNMPSettingInfo.getSNMPV1Setting() != null
    				&& objCSRCSNMPV1Setting.getSNMPV1CommName() != null && !objCSRCSNMPV1Setting.getSNMPV1CommName().equals(objDCASNMPV1Setting.getSNMPV1CommName())){
    				objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    				objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV1Setting().setSNMPV1CommName(objDCASNMPV1Setting.getSNMPV1CommName());
    				DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
									+ objDCADevice.getMacAddress() + ", SNMPV1CommName Change.");
    			}
    			
    			//Determine whether the SNMP V3 setting information of the Customer side SNMP setting information has changed
    			SNMPV3Setting objCSRCSNMPV3Setting = objCSRCSNMPSettingInfo.getSNMPV3Setting();
    			SNMPV3Setting objDCASNMPV3Setting = objDCASNMPSettingInfo.getSNMPV3Setting();
    			// Same exactly-one-null rule for the V3 part. Replacing it here also replaces the
    			// V3 object that carries the default None security level.
    			if((objCSRCSNMPV3Setting == null && objDCASNMPV3Setting != null) || 
    				(objCSRCSNMPV3Setting != null && objDCASNMPV3Setting == null)){
    				objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    				objCSRCUpdatedDevInfo.getSNMPSettingInfo().setSNMPV3Setting(objDCASNMPV3Setting);
    			}
    			
    			// String fields such as user name, context name and the two passwords are skipped
    			// when the CSRC value is null. Enum-like fields such as security level, auth
    			// protocol and privacy control are compared with !=.
    			if(objCSRCSNMPV3Setting != null && objDCASNMPV3Setting != null){
    				if(objCSRCSNMPV3Setting.getSNMPV3UserName() != null && !(objCSRCSNMPV3Setting.getSNMPV3UserName().equals(objDCASNMPV3Setting.getSNMPV3UserName()))){
    					objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    					objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3UserName(objDCASNMPV3Setting.getSNMPV3UserName());
    					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SNMPV3UserName Change.");
    				}
    				if(objCSRCSNMPV3Setting.getSNMPV3ContextName() != null && !(objCSRCSNMPV3Setting.getSNMPV3ContextName().equals(objDCASNMPV3Setting.getSNMPV3ContextName()))){
    					objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    					objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3ContextName(objDCASNMPV3Setting.getSNMPV3ContextName());
    					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SNMPV3ContextName Change.");
    				}
    				// Example: with CSRC level equal to the DCA level, nothing is written and the
    				// result keeps None. When they differ, the DCA level replaces None.
    				if(objCSRCSNMPV3Setting.getSNMPV3SecurityLevel() != objDCASNMPV3Setting.getSNMPV3SecurityLevel()){
    					objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    					objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3SecurityLevel(objDCASNMPV3Setting.getSNMPV3SecurityLevel());
    					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SNMPV3SecurityLevel Change.");
    				}
    				if(objCSRCSNMPV3Setting.getSNMPV3AuthProtocol() != objDCASNMPV3Setting.getSNMPV3AuthProtocol()){
    					objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    					objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3AuthProtocol(objDCASNMPV3Setting.getSNMPV3AuthProtocol());
    					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SNMPV3AuthProtocol Change.");
    				}
    				if(objCSRCSNMPV3Setting.getSNMPV3AuthPassword() != null && !(objCSRCSNMPV3Setting.getSNMPV3AuthPassword().equals(objDCASNMPV3Setting.getSNMPV3AuthPassword()))){
    					objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    					objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3AuthPassword(objDCASNMPV3Setting.getSNMPV3AuthPassword());
    					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SNMPV3AuthPassword Change.");
    				}
    				if(objCSRCSNMPV3Setting.getSNMPV3PrivacyControl() != objDCASNMPV3Setting.getSNMPV3PrivacyControl()){
    					objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    					objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3PrivacyControl(objDCASNMPV3Setting.getSNMPV3PrivacyControl());
    					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SNMPV3PrivacyControl Change.");
    				}
    				if(objCSRCSNMPV3Setting.getSNMPV3PrivacyPassword() != null && !(objCSRCSNMPV3Setting.getSNMPV3PrivacyPassword().equals(objDCASNMPV3Setting.getSNMPV3PrivacyPassword()))){
    					objCSRCInfoChange.setValue(true);	//Modify the changed Flag
    					objCSRCUpdatedDevInfo.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3PrivacyPassword(objDCASNMPV3Setting.getSNMPV3PrivacyPassword());
    					DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
        						+ objDCADevice.getMacAddress() + ", SNMPV3PrivacyPassword Change.");
    				}
    			}

    		}
    		
    		//Consider only the change in case the host name is not null
    		if(objCSRCDevice.getDeviceHostName() != null){
    			if(!objCSRCDevice.getDeviceHostName().equals(objDCADevice.getDeviceHostName())){
        			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
        			DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
							+ objDCADevice.getMacAddress() + ", DeviceHosstName Change.");
        		}
    			// A null DCA host name against a non-null CSRC one is copied through as null.
    			objCSRCUpdatedDevInfo.setDeviceHostName(objDCADevice.getDeviceHostName());
    			
    		}
    		
    		//Consider only the change in the case of the setting position information is not null
    		if(objCSRCDevice.getDeviceLocation() != null){
    			if(!objCSRCDevice.getDeviceLocation().equals(objDCADevice.getDeviceLocation())){
        			objCSRCInfoChange.setValue(true);	//Modify the changed Flag
        			DCALogManager.Trace("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(): MacAddress = "
							+ objDCADevice.getMacAddress() + ", DeviceLocation Change.");
        		}
    			objCSRCUpdatedDevInfo.setDeviceLocation(objDCADevice.getDeviceLocation());
    		}
    		
    		// Fields that matched, were null on the CSRC side or were protected are left at the
    		// defaults of the new DeviceInfo.
    		return objCSRCUpdatedDevInfo;
    		
    	}catch(Exception ex){
    		//Write the error log
    		m_objErrorInfo = new ErrorInfo(18409,ex);
    		DCALogManager.Error("Device Register task\t" + "DeviceRegisterTask--->getCSRCInfoChange(objCSRCDevice, objDCADevice, objCSRCInfoChange): Exception occured.",
    				m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
    		return null;
    	}
    }

}
