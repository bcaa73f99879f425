/*
 * Handles requests that arrive over a TCP connection: adding an unmanaged device, reporting the
 * service status, and stopping the child process. Each handler works out a result, logs any
 * failure and stores it in m_objErrorInfo. Each one replies through m_objTCPServer from its
 * finally block, so the peer gets exactly one answer even after an early return or an exception.
 * The add handler uses DevReqHelper, built on the child manager's device plugin, to probe the
 * device. It then looks up the stored unmanaged entry by MAC address and either inserts the
 * device, reports it unchanged, or rewrites the entry. m_objErrorInfo is shared by all handlers,
 * and every failing step overwrites it, so it holds only the most recent error.
 */
package kmbt.DCA.Task.TcpIpServer;
import java.util.ArrayList;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.Task.CSRCCommCheck.CSRCCommCheckPeriodicTask;
import kmbt.DCA.Task.DeviceSearch.DeviceBasiceSettingInfo;
import kmbt.DCA.TcpIpComm.DCATcpServer;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.TcpIpComm.DeviceInformation;
import kmbt.DCA.TcpIpComm.EnAddDevRes;
import kmbt.DCA.TcpIpComm.EnServiceStatus;
import kmbt.DCA.TcpIpComm.SNMPInformation;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;

public class TcpIpServerMng implements Runnable
{
	/**
	 * Used only to send replies and read send errors. Every handler's finally block calls it, so
	 * it must be set before any handler runs, or the reply step throws a NullPointerException.
	 */
	private DCATcpServer m_objTCPServer = null;
	/**
	 * The most recent error from any handler or helper. Each failure path overwrites it before
	 * logging, so earlier errors are lost.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Supplies the device plugin wrapped by DevReqHelper and the CSRC communication check task
	 * that is asked for the service status.
	 */
	private DCAChildProcessMng m_objChildMng;

	/**
	 * Validates the inputs, checks that the device answers at sIPAddress, reads its basic info and
	 * converts it into an unmanaged entry. It then looks the entry up by MAC address and sets
	 * enAddDevResult to one of NotExist, DevInfoGetError, Success, DevExistInfoSame,
	 * DevExistIPChange, DevExistOtherInfoChange or Failed, which the finally block sends back.
	 */
	private void processAddUnManageDevice(String sIPAddress, SNMPInformation objSnmpInfo)
	{
	    DevReqHelper objHelper = null;
	    DeviceBasiceSettingInfo objBasicSetting = null;
		clsDeviceInfo objDevBasicInfo = null;
	    UnManagedDeviceInfoItem objFileUnMngDevInfo = null;
	    UnManagedDeviceInfoItem objDPUnMngDevInfo = null;
	    UnManagedDeviceInfoItem objLatestUnMngDevInfo = null;

	    SQLite_UnManagedDeviceSettingManager objUnMngDevSetting = null;

	    DeviceInformation objTCPDevInfo = null;

		Boolean bExistInNetwork = null;
		Boolean bExistInFile = null;
		DataType<Boolean> objInfoChanged = null;

		// Stays true for every decided outcome, including NotExist and Failed. Only the exception
		// path sets it to false, so the peer can tell a processing outcome from a crash.
		boolean bTcpReqRes = true;

		// None means no outcome was decided. The finally block treats None as an input validation
		// failure and sends Failed with request result false and no device info.
		EnAddDevRes enAddDevResult = EnAddDevRes.None;
		List<UnManagedDeviceInfoItem> lstUnEditDevInfo = null;

		try
		{
			// Both validation failures return while enAddDevResult is still None, which selects
			// the finally branch that sends Failed with a null device.
			if (sIPAddress == null || sIPAddress.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(13813, "processAddUnManageDevice: Invalid (sIPAddress) IP address  not given in the TCPIP request");
				DCALogManager.Error("TCP IP Manager Module\tInvalid IP address (sIPAddress = nul or Empty).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				return;
			}

			if (objSnmpInfo == null)
			{
                m_objErrorInfo = new ErrorInfo(13814, "processAddUnManageDevice: Invalid (objSnmpInfo) snmp information  not given in the TCPIP request");
                DCALogManager.Error("TCP IP Manager Module\tInvalid Input Parameter (objSnmpInfo = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return;
			}
			
			//Debug Message for SNMP Information
			DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice : SNMPInformation\u3000->\u3000CommunityName: " + objSnmpInfo.getCommunityName()
					+ ", ContextName: " + objSnmpInfo.getContextName() + ", PortNo: " + objSnmpInfo.getPortNo()
					+ ", PrivatePassword: ******, RegPassword: ******"
					+ ", UserName: " + objSnmpInfo.getUserName() + ", AuthProtocol: " + objSnmpInfo.getAuthProtocol()
					+ ", PrivacyProtocol: " + objSnmpInfo.getPrivacyProtocol() + ", SecurityLvl: " + objSnmpInfo.getSecurityLvl()
					+ ", SnmpSetting: " + objSnmpInfo.getSnmpSetting());

            // Each helper call below signals failure by returning null, and the helper then holds
            // the cause in getErrorInfo, which is copied into m_objErrorInfo before logging.
            objHelper = new DevReqHelper(m_objChildMng.getCSRCDevPlugin());

			objUnMngDevSetting = new SQLite_UnManagedDeviceSettingManager();
			// This one settings object is passed to the network check, the basic info read and the
			// unmanaged entry conversion, so those three calls must stay in this order.
			objBasicSetting = new DeviceBasiceSettingInfo();

			// Three possible results: null means the check itself failed (Failed), false means no
			// device answered (NotExist), and true continues.
			bExistInNetwork = objHelper.checkDevExistInNetwork(sIPAddress, objSnmpInfo, objBasicSetting);

			if (bExistInNetwork == null)
			{
			    m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed check whether device exist in network or not, IP: " + sIPAddress,
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				enAddDevResult = EnAddDevRes.Failed;
				return;
			}

			// Unboxing is safe here because the null case has already returned.
			if (bExistInNetwork == false)
			{
				DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device not found in the network, IP: " + sIPAddress);

				enAddDevResult = EnAddDevRes.NotExist;
				return;
			}
			else
			{
				DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device found in the network, IP: " + sIPAddress);
			}

            DataType<List<clsSNMPVariableBinding>> objThirdDevMibData = new DataType<List<clsSNMPVariableBinding>>();
            objDevBasicInfo = objHelper.getBasicDevInfo(objBasicSetting, objThirdDevMibData);
			
			if (objDevBasicInfo == null)
			{
			    m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Error while getting basic device info for device, IP: " + sIPAddress,
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				enAddDevResult = EnAddDevRes.DevInfoGetError;
				return;
			}

			DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Basic information get successfull for device, IP: " + sIPAddress);

			// Gives the entry form that is used both for insertion and for comparison with the
			// stored copy.
			objDPUnMngDevInfo = objHelper.getUnmanageDeviceInfoFromDP(objDevBasicInfo, objBasicSetting);

			if (objDPUnMngDevInfo == null)
			{
			    m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed to get Un-Managed device info from basic device info (DP), IP: "
						+ sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
				enAddDevResult = EnAddDevRes.Failed;
				return;
			}

			// An empty holder passed in as an output argument. When the lookup returns true, it is
			// read as the stored entry.
			objFileUnMngDevInfo = new UnManagedDeviceInfoItem();

			// The lookup key is the MAC address, not the IP, so a device that moved to a new IP
			// still matches its existing entry.
			bExistInFile = objHelper.checkDevExistInUnMngFile(objDevBasicInfo.getMACAddress(), objFileUnMngDevInfo);

			if (bExistInFile == null)
			{
			    m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed check whether device exist in Un-Managed device list or not, IP: "
						+ sIPAddress + ", MAC address: " + objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				enAddDevResult = EnAddDevRes.Failed;
                return;
			}

			if (bExistInFile == false)
			{
				DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device not found in the un-managed device list, IP: " + sIPAddress +
						", MAC address: " + objDevBasicInfo.getMACAddress());

				EnProductVendor enProdVendor;

				// The vendor is carried over by its ordinal, so EnProductVendor.valueOf must
				// accept the same numbering as the plugin's vendor enum.
				int nVendor = objDevBasicInfo.getProductsInfo().getVendor().ordinal();
				enProdVendor = EnProductVendor.valueOf(nVendor);

				objTCPDevInfo = new DeviceInformation();

				// objTCPDevInfo is passed in so that the reply carries the details of the newly
				// added entry.
				if (addToUnMngDevList(objDPUnMngDevInfo, objDevBasicInfo.getProductsInfo().getUseSerialNumber(), objTCPDevInfo, enProdVendor) == false)
				{
					DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed add device in Un-Managed device list, IP: " + sIPAddress +
							", MAC address: " + objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

					enAddDevResult = EnAddDevRes.Failed;
					return;
				}

				DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device successfully added in the un-managed device list, IP: " + sIPAddress +
						", MAC address: " + objDevBasicInfo.getMACAddress());

				enAddDevResult = EnAddDevRes.Success;
				return;
			}

			DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device found in the un-managed device list, IP: " + sIPAddress +
					", MAC address: " + objDevBasicInfo.getMACAddress());

			// For a known device, the reply info is built from the stored entry before the
			// comparison, so it reflects the stored values, not the freshly read ones.
			objTCPDevInfo = new DeviceInformation();
			setTCPDevInfo(objFileUnMngDevInfo, objTCPDevInfo);

			objInfoChanged = new DataType<Boolean>();
			// Returns the entry to keep and reports through objInfoChanged whether anything
			// differs. A null return means the comparison failed.
			objLatestUnMngDevInfo = objHelper.compareDevInfo(objFileUnMngDevInfo, objDPUnMngDevInfo, objInfoChanged);

			if (objLatestUnMngDevInfo == null)
			{
			    m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed to compare device info, IP: " + sIPAddress + ", MAC address: " +
						objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				enAddDevResult = EnAddDevRes.Failed;
				return;
			}

			DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device info comparrision done successfully, IP: " + sIPAddress +
					", MAC address: " + objDevBasicInfo.getMACAddress());

			// If nothing changed, the store is left untouched and the reply is DevExistInfoSame.
			if (objInfoChanged.getValue() == false)
			{
				DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device exist in un-managed device list with same information, IP: " + sIPAddress +
						", MAC address: " + objDevBasicInfo.getMACAddress());

				enAddDevResult = EnAddDevRes.DevExistInfoSame;
				return;
			}

			DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device exist in un-managed device list with different information, IP: " + sIPAddress +
					", MAC address: " + objDevBasicInfo.getMACAddress());

			// The store update takes a list, so the one updated entry is wrapped in a
			// single-element list.
			lstUnEditDevInfo = new ArrayList<UnManagedDeviceInfoItem>();
			lstUnEditDevInfo.add(objLatestUnMngDevInfo);

			if (objUnMngDevSetting.addUnManagedDevicesFromMacAddress(lstUnEditDevInfo, true) == false)
			{
				m_objErrorInfo = objUnMngDevSetting.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed to edit device info, IP: " + sIPAddress + ", MAC address: " +
							objDevBasicInfo.getMACAddress(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

				enAddDevResult = EnAddDevRes.Failed;
				return;
			}

			if (objFileUnMngDevInfo.getDeviceAddress().equalsIgnoreCase(objDPUnMngDevInfo.getDeviceAddress()) == false)
			{
				DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device exist in un-managed device list with IP address change, IP: " + sIPAddress +
						", MAC address: " + objDevBasicInfo.getMACAddress());

				enAddDevResult = EnAddDevRes.DevExistIPChange;
				return;
			}

			DCALogManager.Debug("TCP IP Manager Module\tprocessAddUnManageDevice: Device exist in un-managed device list with other info change, IP: " + sIPAddress +
					", MAC address: " + objDevBasicInfo.getMACAddress());

			enAddDevResult = EnAddDevRes.DevExistOtherInfoChange;
		}
		catch (Exception ex)
		{
			// A thrown exception is the only path that sends request result false with a decided
			// outcome. objTCPDevInfo goes out as it was when the exception was thrown, which may
			// be null.
			m_objErrorInfo = new ErrorInfo(16127, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

			bTcpReqRes = false;
			enAddDevResult = EnAddDevRes.Failed;

			return;
		}
		finally
		{
		    // The finally block runs after every return above, so this is the single place where
		    // the reply is sent.
		    if (enAddDevResult == EnAddDevRes.None)
			{
				if ( m_objTCPServer.SendAddUnManageResponse(false, null, EnAddDevRes.Failed) == false )
				{
					m_objErrorInfo = m_objTCPServer.getErrorInfo();

					DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed to send processAddUnManageDevice request responce. ReqResult: false, DevInfo: null, AddDevRes: " + EnAddDevRes.Failed, 
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				else
				{
					DCALogManager.Info("TCP IP Manager Module\tprocessAddUnManageDevice(): response to server send successfully. ReqResult: false, DevInfo: null, AddDevRes: " + EnAddDevRes.Failed);
				}
			}
			else
			{
				// objTCPDevInfo is still null for outcomes decided before a DeviceInformation was
				// created, such as NotExist, DevInfoGetError and the early Failed cases.
				if ( m_objTCPServer.SendAddUnManageResponse(bTcpReqRes, objTCPDevInfo, enAddDevResult) == false )
				{
					m_objErrorInfo = m_objTCPServer.getErrorInfo();

					DCALogManager.Error("TCP IP Manager Module\tprocessAddUnManageDevice: Failed to send processAddUnManageDevice request responce. ReqResult: " +
													bTcpReqRes + ", DevInfo: [Not Printed], AddDevRes: " + enAddDevResult, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				else
				{
					DCALogManager.Info("TCP IP Manager Module\tprocessAddUnManageDevice(): response to server send successfully. ReqResult: " +
													bTcpReqRes + ", DevInfo: [Not Printed], AddDevRes: " + enAddDevResult);
				}
			}
		}
	}

	/**
	 * Asks the communication check task for the current service status. A missing task, a null or
	 * None status, and an exception all end as None, which the finally block sends as request
	 * result false with status Error.
	 */
	private void processGetServiceStatus()
    {
		EnServiceStatus enServiceStatus = EnServiceStatus.None;
		boolean bReqResult = true;

		try
		{
			CSRCCommCheckPeriodicTask objCSRCCommChkTsk = null;

			objCSRCCommChkTsk = m_objChildMng.getCSRCCommChkTsk();

			if ( objCSRCCommChkTsk != null )
			{						
				enServiceStatus = objCSRCCommChkTsk.getServiceStatus();

				// A null status is turned into None so that the finally block needs to test only
				// one value.
				if ( enServiceStatus == null || enServiceStatus == EnServiceStatus.None )
				{
					DCALogManager.Error("TCP IP Manager Module\tprocessGetServiceStatus(): No service status returned from CSRCCommCheckPeriodicTask.",
						15575);

					enServiceStatus = EnServiceStatus.None;
				}
				else
				{		
					DCALogManager.Trace("TCP IP Manager Module\tprocessGetServiceStatus(): Success to get Service status. enServiceStatus :" + enServiceStatus);
				}			
			}
			else
			{
				DCALogManager.Error("TCP IP Manager Module\tprocessGetServiceStatus(): Failed to get CSRC Communtication Check Periodic Task object(objCSRCCommChkTsk = null).",
					15576);

				enServiceStatus = EnServiceStatus.None;				
			}
		}
		catch (Exception ex)
		{
			// The return does not skip the finally block, so the peer still gets the false/Error
			// reply.
			enServiceStatus = EnServiceStatus.None;

			m_objErrorInfo = new ErrorInfo(15078, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessGetServiceStatus(): method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

			return;
		}
		finally
		{
			if ( enServiceStatus == EnServiceStatus.None )
			{
				// None is never sent as a status; the peer sees Error instead.
				if ( m_objTCPServer.SendResponse(false, EnServiceStatus.Error) == false )
				{
					m_objErrorInfo = m_objTCPServer.getErrorInfo();

					DCALogManager.Error("TCP IP Manager Module\tprocessGetServiceStatus: Failed to send processGetServiceStatus request responce. ReqResult: false, ServiceStatus: " + EnServiceStatus.Error, 
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				else
				{
					DCALogManager.Trace("TCP IP Manager Module\tprocessGetServiceStatus():  response to server send successfully. ReqResult: false, ServiceStatus: " + EnServiceStatus.Error);
				}
			}
			else
			{
				// Reached only with a real status from the task. bReqResult is never changed from
				// true in this method.
				if ( m_objTCPServer.SendResponse(bReqResult, enServiceStatus) == false )
				{
					m_objErrorInfo = m_objTCPServer.getErrorInfo();

					DCALogManager.Error("TCP IP Manager Module\tprocessGetServiceStatus(): Failed to send processGetServiceStatus request responce ReqResult: " +  bReqResult + ", ServiceStatus: " + enServiceStatus, 
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				else
				{
					DCALogManager.Trace("TCP IP Manager Module\tprocessGetServiceStatus(): response to server send successfully. ReqResult: " + bReqResult + ", ServiceStatus: " + enServiceStatus);
				}				
			}			
		} 
    }
	
	/**
	 * Runs stopSerivceEvent and reports whether it returned without throwing.
	 */
	private void processStopDCAChildProcess()
    {
		// Starts as false so that the exception path, and any path that does not finish the try
		// block, replies false.
		boolean bReqStatus = false;

		try
		{
			stopSerivceEvent();
			bReqStatus = true;
		}
		catch (Exception ex)
		{
		    m_objErrorInfo = new ErrorInfo(15079, ex);
			DCALogManager.Error("TCP IP Manager Module\tprocessStopDCAChildProcess method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

			bReqStatus = false;
			return;
		}
		finally
		{
			// The reply goes out only after stopSerivceEvent has returned or thrown, so the peer
			// learns how the stop ended rather than just that the request arrived.
			if ( m_objTCPServer.SendResponse(bReqStatus) == false )
			{
				m_objErrorInfo = m_objTCPServer.getErrorInfo();

				DCALogManager.Error("TCP IP Manager Module\tprocessStopDCAChildProcess(): Failed to send processStopDCAChildProcess request responce. ReqResult: " + bReqStatus, 
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
			else
			{
				DCALogManager.Info("TCP IP Manager Module\tprocessStopDCAChildProcess(): response to server send successfully. ReqResult: " + bReqStatus);
			}
		}
    }
}
