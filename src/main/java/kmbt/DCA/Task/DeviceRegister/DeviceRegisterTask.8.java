/*
 * Builds a new DeviceInfo for an update, copying a selected subset of fields from a source device
 * and marking it Managed. Some fields are copied unconditionally, others only when the source
 * value is present. A null source or any exception records an ErrorInfo in m_objErrorInfo, logs
 * it, and yields null instead of throwing.
 */
package kmbt.DCA.Task.DeviceRegister;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;
import kmbt.DCA.Logging.DCALogManager;

public class DeviceRegisterTask implements Runnable {
	/**
	 * Holds the last failure from getCSRCInfoChangeEmailRO: 17765 for null input, 17767 for an
	 * exception. It is overwritten on each failure and never cleared on success, so callers should
	 * test the returned value for null.
	 */
	private ErrorInfo m_objErrorInfo;
	
	// DCA側デバイス情報から、CSRC更新用のデバイス情報を作成する
	private DeviceInfo getCSRCInfoChangeEmailRO(DeviceInfo objDCADevice)
	{
		DeviceInfo objCSRCUpdatedDevInfo = null;
		try
		{
			// A null source gives the same null result as the exception path, so only
			// m_objErrorInfo tells the two cases apart.
			if(objDCADevice == null)
			{
				// DCADeviceがnull
				m_objErrorInfo = new ErrorInfo(17765, "getCSRCInfoChangeEmailRO(objDCADevice): DCADevice is null.");
				DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(objDCADevice): objDCADevice is null.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			
			// 情報換えメール用の、CSRC更新デバイス情報(CSRC更新連携用の情報)
			objCSRCUpdatedDevInfo = new DeviceInfo();
			
			// DeviceIDをセット
			objCSRCUpdatedDevInfo.setDeviceID(objDCADevice.getDeviceID());
			
			// ManagedFlagをセット
			objCSRCUpdatedDevInfo.setManageFlag(EnDevMng.Managed);
			// DeviceID and the Managed flag are always set, whatever the source holds; the trace
			// reads the flag back from the new object.
			DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", DCA side Managed flag = " + objCSRCUpdatedDevInfo.getManageFlag());
			
			objCSRCUpdatedDevInfo.getManageFlag();
			EnDevMng mng = EnDevMng.Managed;
			
			// ProductID
			// 値が存在する時のみセット
			if (objDCADevice.getProductID() != null)
			{
				// Only null is skipped here, so an empty ProductID is still copied, unlike serial
				// number, address and SysObjectID below.
				objCSRCUpdatedDevInfo.setProductID(objDCADevice.getProductID());
				DCALogManager.Debug("Device Register task" + "\t" + String.format("DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): Rewrite DCA side ProductID: [%s]", objDCADevice.getProductID()));
				DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", ProductID Change.");
			}
			
			// 総印刷枚数
			objCSRCUpdatedDevInfo.setLatestTotalCount(objDCADevice.getLatestTotalCount());
			// Both counts are copied without any check, so whatever the source holds, including a
			// default value, carries over.
			DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", LatestTotalCount Change.");
			
			// 紙出力枚数
			objCSRCUpdatedDevInfo.setLatestPrintCount(objDCADevice.getLatestPrintCount());
			DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", LatestPrintCount Change.");
			
			// 検出されたデバイスのProtocolタイプ
			objCSRCUpdatedDevInfo.setCommunicationType(objDCADevice.getCommunicationType());
			DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", CommunicationType Change.");
			
			// DCA側にシリアルNoのセットがある場合はセット
			if ((objDCADevice.getSerialNumber() != null)&&
				(!objDCADevice.getSerialNumber().isEmpty()))
			{
				// A serial number of "" is treated like null and left unset on the result.
				objCSRCUpdatedDevInfo.setSerialNumber(objDCADevice.getSerialNumber());
				DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", SerialNumber Change.");
			}
			
			// IPアドレス
			// DCA側に指定があった時だけセット
			if ((objDCADevice.getDeviceAddress() != null)&&
				(!objDCADevice.getDeviceAddress().isEmpty()))
			{
				objCSRCUpdatedDevInfo.setDeviceAddress(objDCADevice.getDeviceAddress());
				DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", DeviceAddress Change.");
			}
			
			// デバイス種別
			if ((objDCADevice.getSysObjectID() != null)&&
				(!objDCADevice.getSysObjectID().isEmpty()))
			{
				objCSRCUpdatedDevInfo.setSysObjectID(objDCADevice.getSysObjectID());
				DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", SysObjectID Change.");
			}
			
			// デバイスのHostName
			if (objDCADevice.getDeviceHostName() != null)
			{
				// Host name and location check only for null, so an empty string is copied as is.
				objCSRCUpdatedDevInfo.setDeviceHostName(objDCADevice.getDeviceHostName());
				DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", DeviceHostName Change.");
			}
			
			// デバイスのLocation
			if (objDCADevice.getDeviceLocation() != null)
			{
				objCSRCUpdatedDevInfo.setDeviceLocation(objDCADevice.getDeviceLocation());
				DCALogManager.Trace("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(): MacAddress = " + objDCADevice.getMacAddress() + ", DeviceLocation Change.");
			}
			
			// DCA側にSNMPセッティング設定がある場合はセット
			SNMPSettingInfo objDCASNMPSettingInfo = objDCADevice.getSNMPSettingInfo();
			// SNMP settings are attached only when the source has them; otherwise the result keeps
			// whatever its constructor gave.
			if (objDCASNMPSettingInfo != null)
			{
				objCSRCUpdatedDevInfo.setSNMPSettingInfo(objDCASNMPSettingInfo);
			}
			
			// Any field not copied above keeps the default from new DeviceInfo().
			return objCSRCUpdatedDevInfo;
		}
		// Exception
		catch(Exception ex)
		{
			// Any exception, including one thrown by a source getter, discards the partly built
			// object and returns null with code 17767.
			m_objErrorInfo = new ErrorInfo(17767, ex);
			DCALogManager.Error("Device Register task" + "\t" + "DeviceRegisterTask--->getCSRCInfoChangeEmailRO(objCSRCDevice, objDCADevice, objCSRCInfoChange): Exception occured.",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return null;
		}
	}
	

}
