/*
 * Finds the product vendor of a managed device. getDeviceProductVendor reads the device record
 * from the SQLite managed-device store and returns its stored vendor when one is set. Otherwise it
 * resolves the device address, builds an SNMP setting through DevReqHelper, and asks the device
 * plugin held by DCAChildProcessMng for product info, converting the plugin's vendor by ordinal.
 * Failures are logged and end in EnProductVendor.None rather than an exception, and the latest
 * error is kept in m_objErrorInfo.
 */
package kmbt.DCA.DevicePlugin;

import java.net.InetAddress;
import java.net.UnknownHostException;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.Task.TcpIpServer.DevReqHelper;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsInfo;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPSetting;

public class DeviceUtility 
{
	/**
	 * Holds the most recent error. Successful calls never reset it, so it may describe an earlier
	 * call.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Supplies the device plugin. If it is null, every lookup stops with code 19438 and returns
	 * None.
	 */
	DCAChildProcessMng m_objChildProcMng = null;
	
	public DeviceUtility(DCAChildProcessMng objChildProcMng)
	{
		m_objChildProcMng = objChildProcMng;		
	}
	
	public EnProductVendor getDeviceProductVendor(String sDeviceID)
	{
		SQLite_ManagedDeviceSettingManager objDevManager = null;
		EnProductVendor enVendor = EnProductVendor.None;
		DeviceInfo objDevDetailInfo = null;
		InetAddress objInetAddress = null;
		EnSnmpSetting enumSNMPSetting = null;
		clsSNMPSetting objDPSNMPSetting = null;
		int nSnmpPortNo = -1;
		clsProductsInfo objProductsInfo = null;	
		DevReqHelper objDevHelper = null;
		
		try 
		{
			if(sDeviceID == null || sDeviceID.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(19437, "getDeviceProductVendor : Device is null (sDeviceID)");
				DCALogManager.Error("Counter History Delete Task\t" + "getDeviceProductVendor: Invalid input param.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return EnProductVendor.None;				
			}

			if(m_objChildProcMng == null)
			{
				m_objErrorInfo = new ErrorInfo(19438, "getDeviceProductVendor : Member variable is null (m_objChildProcMng)");
				DCALogManager.Error("Counter History Delete Task\t" + "getDeviceProductVendor: Invalid member variable.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return EnProductVendor.None;				
			}

			objDevManager = new SQLite_ManagedDeviceSettingManager(); 
			
			//Call data layer method to get all the information of specified device
			DataType<DeviceInfo> objDeviceInfo = new DataType<DeviceInfo>();
			if(!objDevManager.getDevice(sDeviceID, objDeviceInfo))
			{
				m_objErrorInfo = objDevManager.getErrorInfo();
				DCALogManager.Error("Counter History Delete Task\t" +"getDeviceProductVendor: getDevice function failed", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return EnProductVendor.None;				
			}

			// A getDevice call that succeeds but loads no value is treated as an unknown device,
			// with code 19145.
			if(objDeviceInfo == null || objDeviceInfo.getValue() == null)
			{
				m_objErrorInfo = new ErrorInfo(19145, "getDeviceProductVendor : Device is not exist.");
				DCALogManager.Error("Counter History Delete Task\t" +"getDeviceProductVendor: Device info does not exist.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return EnProductVendor.None;					
			}

			objDevDetailInfo = objDeviceInfo.getValue();
			
			enVendor = objDevDetailInfo.getVendor();
			// A stored vendor other than None is returned without contacting the device. Only a
			// null or None vendor goes on to the SNMP query.
			if(enVendor != null && enVendor != EnProductVendor.None)
			{
				return enVendor;
			}
			enVendor = EnProductVendor.None;
			
			objDevHelper = new DevReqHelper(m_objChildProcMng.getCSRCDevPlugin());
			try 
			{
				// The address may be a host name or an IP literal. If it cannot be resolved, the
				// method logs only a warning and returns None, without updating m_objErrorInfo.
				objInetAddress = InetAddress.getByName(objDevDetailInfo.getDeviceAddress());
			} 
			catch (UnknownHostException ex) 
			{
				DCALogManager.Warn("Fix old data task\t" + "getDeviceProductVendor() : Failed getByName of Device : DeviceAddress: "+objDevDetailInfo.getDeviceAddress());
				return EnProductVendor.None;
			}
			
			enumSNMPSetting = objDevDetailInfo.getSNMPSettingInfo().getSNMPCommType();
			nSnmpPortNo = objDevDetailInfo.getSNMPSettingInfo().getSNMPPortNo();
			objDPSNMPSetting = objDevHelper.getSNMPSetting(objDevDetailInfo.getSNMPSettingInfo(), enumSNMPSetting);
			// Without an SNMP setting the device cannot be queried, so the lookup ends here with
			// None.
			if(objDPSNMPSetting == null)
			{
				DCALogManager.Error("Fix old data task\t" + "getDeviceProductVendor() : Invalid SNMPSetting in getSNMPSetting() of Device : " + objDevDetailInfo.getMacAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return EnProductVendor.None;
			}
			
			try
			{
				// If this throws DPException, the warning is logged with code 19436 and
				// objProductsInfo stays null. The method then returns None.
				objProductsInfo = m_objChildProcMng.getCSRCDevPlugin().getProductsInfo(
						objInetAddress, 
						nSnmpPortNo, 
						objDPSNMPSetting, 
						objDevDetailInfo.getSysObjectID(), 		
						objDevDetailInfo.getProductID(), 		
						objDevDetailInfo.getSerialNumber(),	
						true);
			}
			catch(DPException ex)
			{
				ErrorInfo objErrorInfo = new ErrorInfo(19436, ex);
				DCALogManager.Warn("Fix old data task\t" + "DPException caught in getDeviceProductVendor() " + "DP Exception " + "Details :  DP Error Code :" + ex.getErrorCode() + 
												" For DeviceID: " + objDevDetailInfo.getDeviceID()	+ ", DeviceAddress: " + objDevDetailInfo.getDeviceAddress()
												+ ", MACAddress: " + objDevDetailInfo.getMacAddress(), objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
			}

			if (objProductsInfo != null)
			{
				try
				{
					// The plugin vendor is converted through its ordinal position, so reordering
					// either enum changes which EnProductVendor results. Any exception here, such
					// as a null vendor, yields None.
					int nVendor = objProductsInfo.getVendor().ordinal();
					enVendor = EnProductVendor.valueOf(nVendor);
				}
				catch(Exception ex)
				{
					enVendor = EnProductVendor.None;
				}
			}					
			
			return enVendor;
		}
		catch(Exception ex)
		{
			// Any other exception, such as a NullPointerException from a record with no SNMP
			// setting, is logged with code 19439 and returns None.
			m_objErrorInfo =  new ErrorInfo(19439, ex);
			DCALogManager.Error("Counter History Delete Task\t" + "getDeviceProductVendor : Unknown exception caught", m_objErrorInfo.getDetailErrorCode(), ex);
			return EnProductVendor.None;			
		}		
	}
}
