/*
 * Handles two kinds of request that arrive through the TCP server. The first re-reads a managed
 * device over SNMP using new communication settings and stores any changed details in the managed
 * device list. The second downloads plugin files and then restarts the service. Both share
 * m_objTCPServer for the reply, m_objChildMng to reach the device plugin or downloader, and
 * m_objErrorInfo as the last error, which each failing step overwrites before logging. Each
 * request answers the server exactly once from its finally block, so an early return is the normal
 * way to finish with a given result code.
 */
package kmbt.DCA.Task.TcpIpServer;

import java.util.ArrayList;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.Task.DCAPluginFileUpdate.PluginFileDownloader;
import kmbt.DCA.Task.DeviceSearch.DeviceBasiceSettingInfo;
import kmbt.DCA.TcpIpComm.DCATcpServer;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.TcpIpComm.EnDevCommRes;
import kmbt.DCA.TcpIpComm.SNMPInformation;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;

/**
 * Holds the state the request handlers share: the server used for replies, the stop event checked
 * during long downloads, the child process manager, and the most recent error.
 */
public class TcpIpServerMng implements Runnable {
	/**
	 * Variable to hold tcp server class object
	 */
	private DCATcpServer m_objTCPServer = null;
	
	/**
	 * Variable to stop tcp server operation: if you were set this variable , TCP Manager module will stop Tcp sever operation. 
	 */
	private ManualResetEvent m_eventStop = null;
	
	/**
	 * Variable to hold error information when request failed
	 */
	private ErrorInfo m_objErrorInfo;
	
	/**
	 * Variable to hold child process manager
	 */
	private DCAChildProcessMng m_objChildMng;
	
	/**
	 * Purpose	:	Function to processChangeDevCommSetting request received from server.
	 * @param	sMacAddress			:	Mac address of the device to edit.
	 * @param	objSnmpInfo			:	new SNMP information to be applied to the managed device.
	 * @return	<pre>
	 * Nothing .<br>
	 * </pre>
	 */
	private void processChangeDevCommSetting(String sMacAddress, SNMPInformation objSnmpInfo)
	{
		DevReqHelper							objHelper = null;
		DeviceBasiceSettingInfo 				objBasicSetting = null;
		clsDeviceInfo 							objDevBasicInfo = null;
		DeviceInfo								objFileMngDevInfo = null;
		DeviceInfo								objDPMngDevInfo = null;
		DeviceInfo								objLatestDevInfo = null;
		SQLite_ManagedDeviceSettingManager		objMngDevSetting = null;
		Boolean									bExistInNetwork = null;
		Boolean									bExistInFile = null;
		DataType<Boolean>						objInfoChanged = null;
		// Stays true for every handled outcome, including NotExist and Failed; only the exception
		// path sets it false, so it says whether the request was processed, not whether the device
		// changed.
		boolean 								bTcpReqRes = true;
		// Starts as None so the finally block can tell a request rejected during input validation
		// from one that chose its own result code.
		EnDevCommRes							enDevCommRes = EnDevCommRes.None;
		String									sTempIpAddress = null;
		List<DeviceInfo>						lstEditDevInfo = null;
				
		try 
		{
			// Returning here leaves enDevCommRes as None, so the finally block replies ReqResult
			// false with Failed.
			if(sMacAddress == null || sMacAddress.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(18640, "processChangeDevCommSetting: Invalid (sMacAddress) mac address given in the TCPIP request");
				DCALogManager.Error("TCP IP Manager Module\t" + "Invalid mac address (sMacAddress = nul or Empty).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}
				
			// Same as the MAC check: a missing SNMP block ends with a false and Failed reply.
			if(objSnmpInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(18641, "processChangeDevCommSetting: Invalid (objSnmpInfo) snmp information  not given in the TCPIP request");
				DCALogManager.Error("TCP IP Manager Module\t" + "Invalid Input Parameter (objSnmpInfo = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}
			
			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting : SNMPInformation\u3000->\u3000"
					+ "CommunityName: " + objSnmpInfo.getCommunityName() + ", ContextName: " + objSnmpInfo.getContextName()
					+ ", PortNo: " + objSnmpInfo.getPortNo() + ", PrivatePassword: " +"******"
					+ ", RegPassword: " +"******" + ", UserName: " + objSnmpInfo.getUserName()
					+ ", AuthProtocol: " + objSnmpInfo.getAuthProtocol() + ", PrivacyProtocol: " + objSnmpInfo.getPrivacyProtocol() 
					+ ", SecurityLvl: " + objSnmpInfo.getSecurityLvl() + ", SnmpSetting: " + objSnmpInfo.getSnmpSetting()
					);
						
			// The helper wraps the CSRC device plugin from the child manager. Every device lookup
			// below goes through it, and after a failure its getErrorInfo supplies the error
			// copied into m_objErrorInfo.
			objHelper = new DevReqHelper(m_objChildMng.getCSRCDevPlugin());
			
			//Variable to hold managed device info.
			objFileMngDevInfo = new DeviceInfo();
			
			//Check if the device exist in the Managed device list.
			bExistInFile = objHelper.checkDevExistInMngFileMacAdd(sMacAddress, objFileMngDevInfo);
			// The check returns a three-state Boolean: null means the lookup itself failed, false
			// means no entry has this MAC, and true means found, after which objFileMngDevInfo is
			// read as the stored record.
			if(bExistInFile == null)
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Failed check whether device exist in Managed device list or not, MacAddress: "+ sMacAddress, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				enDevCommRes = EnDevCommRes.Failed;
				return;	
			}
			//Check if device exist in Managed device list.
			if(!bExistInFile)
			{
				DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device not found in the managed device list, MacAddress: "+ sMacAddress);
				enDevCommRes = EnDevCommRes.NotExist;
				return;	
			}
			
			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device found in the managed device list, MacAddress: "+ sMacAddress);
			//Get ip address of the device.
			sTempIpAddress = objFileMngDevInfo.getDeviceAddress();
			
			//Variable to hold basic setting of the new communication setting given.
			objBasicSetting = new DeviceBasiceSettingInfo();  
			
			//Check if the device is in the network.
			bExistInNetwork = objHelper.checkDevExistInNetwork(sTempIpAddress, objSnmpInfo, objBasicSetting);
			// Uses the same three-state convention. An unreachable device is reported as Failed;
			// NotExist is used only for a MAC missing from the list.
			if(bExistInNetwork == null)
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Failed check whether device exist in network or not, IP: "+ sTempIpAddress, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				enDevCommRes = EnDevCommRes.Failed;
				return;
			}
			
			//If device is not in the network.
			if(!bExistInNetwork)
			{
				DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device not found in the network, IP: "+ sTempIpAddress);
				enDevCommRes = EnDevCommRes.Failed;
				return;
			}
		
			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device found in the network, IP: "+ sTempIpAddress);
							
			//Get Basic device info.			
			DataType<List<clsSNMPVariableBinding>> objThirdDevMibData = new DataType<>();
			// objBasicSetting, filled during the network check, drives this read of the device's
			// basic information.
			objDevBasicInfo = objHelper.getBasicDevInfo(objBasicSetting, objThirdDevMibData);
			if(objDevBasicInfo == null)
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Error while getting basic device info for device, IP: "+ sTempIpAddress, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				enDevCommRes = EnDevCommRes.DevInfoGetError;
				return;	
			}
			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Basic information get successfull for device, IP: "+ sTempIpAddress);
			
			//Get Manage device info for device get from the network.
			objDPMngDevInfo = objHelper.getManageDeviceInfoFromDP(objDevBasicInfo, objBasicSetting);
			if(objDPMngDevInfo == null)
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Failed to get Managed device info from basic device info (DP), IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				enDevCommRes = EnDevCommRes.Failed;
				return;
			}
			
			objInfoChanged = new DataType<Boolean>();
			//Compare device info
			objLatestDevInfo = objHelper.compareDevInfo(objFileMngDevInfo, objDPMngDevInfo, objInfoChanged);
			if(objLatestDevInfo == null)
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Failed to compare device info, IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				enDevCommRes = EnDevCommRes.Failed;
				return;	
			}
			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device info comparrision done successfully, IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress);
		
			//Check if device MAC address is same.
			if(!objFileMngDevInfo.getMacAddress().equalsIgnoreCase(objDPMngDevInfo.getMacAddress()))
			{
				//Devices have different Mac addresses.
				DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device exist in managed device list with Different MAC address,"
						+ "Device MAC address in File: "+objFileMngDevInfo.getMacAddress() + ", MAC address from DP: "+  objDPMngDevInfo.getMacAddress());
				enDevCommRes = EnDevCommRes.Failed;
				return;
			}

			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device exist in managed device list with same MAC address, IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress);
			
			//Check if any important device info  is changed it or not.
			if(objInfoChanged.getValue() == false)
			{
				//Device information not changed.
				DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device exist in managed device list with same information, IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress);
				enDevCommRes = EnDevCommRes.Success;
				return;
			}
			
			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device exist in managed device list with different information, IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress);
			
			// editDeviceInfoFromMacAddress takes a list, so the single latest record is wrapped in
			// one. A null return means the edit failed, and the manager's own error info is used.
			objMngDevSetting = new SQLite_ManagedDeviceSettingManager();
			lstEditDevInfo = new ArrayList<DeviceInfo>();
			lstEditDevInfo.add(objLatestDevInfo);
			
			//Update information in the managed device list with new information.
			if(objMngDevSetting.editDeviceInfoFromMacAddress(lstEditDevInfo) == null)
			{
				m_objErrorInfo = objMngDevSetting.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Failed to edit device info, IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				enDevCommRes = EnDevCommRes.Failed;
				return;	
			}
			
			DCALogManager.Debug("TCP IP Manager Module\t" + "processChangeDevCommSetting: Device information changed in managed device list successfully, IP: "+ sTempIpAddress + ", MAC address: " + sMacAddress);
			enDevCommRes = EnDevCommRes.Success;
		}
		catch(Exception e)
		{
			// An unexpected exception replies ReqResult false with Failed, the same reply an
			// invalid input gets, but it is logged with its own error code.
			m_objErrorInfo = new ErrorInfo(18642, e);
			DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			bTcpReqRes = false;
			//In case of exception if no DevResp sent than set to failed.
			enDevCommRes = EnDevCommRes.Failed;
			return;
		}
		finally
		{
			// None is only possible here after a validation return. Every other path has set a
			// code and sends it together with bTcpReqRes. A failed send is only logged, because no
			// other channel is left to report it.
			if(enDevCommRes == EnDevCommRes.None)
			{
				//No response parameter given, send default response.
				if(!m_objTCPServer.SendResponse(false, EnDevCommRes.Failed))
				{
					m_objErrorInfo = m_objTCPServer.getErrorInfo();
					DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Failed to send processChangeDevCommSetting request response. ReqResult: false, DevCommRes: " + EnDevCommRes.Failed, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				else
				{
					DCALogManager.Info("TCP IP Manager Module\t" + "processChangeDevCommSetting():  response to server send successfully. ReqResult: false, DevCommRes: " + EnDevCommRes.Failed);
				}
			}
			else
			{
				if(!m_objTCPServer.SendResponse(bTcpReqRes, enDevCommRes))
				{
					m_objErrorInfo = m_objTCPServer.getErrorInfo();
					DCALogManager.Error("TCP IP Manager Module\t" + "processChangeDevCommSetting: Failed to send processChangeDevCommSetting request response. ReqResult: " + bTcpReqRes + ", DevCommRes: " + enDevCommRes, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				else
				{
					DCALogManager.Info("TCP IP Manager Module\t" + "processChangeDevCommSetting():  response to server send successfully. ReqResult: ReqResult: "  + bTcpReqRes + ", DevCommRes: " + enDevCommRes );
				}
			}
		}
	}

	/**
	 * Purpose	:	Function to processDownloadDevInfoFile request received from server.
	 * @return	<pre>
	 * Nothing .<br>
	 * </pre>
	 */
	private void processDownloadDevInfoFile()
	{
		PluginFileDownloader			objDownloader = null;
		// Starts true and turns false at any failing step; the finally block sends it as the only
		// reply.
		boolean 						bResponse = true;
		
		try 
		{
			//Create object of PluginFileDownloader
			objDownloader = new PluginFileDownloader(m_objChildMng);
			// The download then runs while isDownloadRunning is polled below. If it fails to
			// start, the method returns and the finally block sends false.
			if(objDownloader.startDownload(true, true, true) != true)
			{
				m_objErrorInfo = objDownloader.getErrorInfo();
				bResponse = false;
				return;
			}
			
			//Wait until download complete
			while(objDownloader.isDownloadRunning() == true)
			{
				// Sleeping between checks keeps the loop from spinning, and the stop check each
				// pass lets a shutdown interrupt a long download.
				Thread.sleep(100);
				
				//Check for stop 
				if(m_eventStop.waitOne(10))
				{
					DCALogManager.Info("CSRC Communication Manager\t" + "processProductInfoUpdate(): Stop request received while download was running.");
					//Send Stop request to download manager
					if(objDownloader.stopDownload(true, 30) != true)
					{
						m_objErrorInfo = objDownloader.getErrorInfo();
						bResponse = false;
					}
					DCALogManager.Info("CSRC Communication Manager\t" + "processProductInfoUpdate(): Stop request sent to PluginFileDownloader successfully.");
					bResponse = true;
				}
			}
			
			DCALogManager.Info("TCP IP Manager Module\t" + "processProductInfoUpdate():  Operation Result: " + objDownloader.getOperationResult());
			//Update error information
			if(objDownloader.getErrorInfo() != null)
			{
				m_objErrorInfo = objDownloader.getErrorInfo();
				bResponse = false;
			}
					
			// Every path that reaches this point restarts the service, whether the download
			// completed, was stopped or reported an error.
			if(this.restartService() == false)
			{
				DCALogManager.Error("TCP IP Manager Module\t" + "processProductInfoUpdate: Failed to restart the service.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				bResponse = false;
			}
		}
		catch(Exception e)
		{
			// An exception from any step, including the sleep, is recorded under its own code and
			// makes the reply false.
			m_objErrorInfo = new ErrorInfo(19018, e);
			DCALogManager.Error("TCP IP Manager Module\t" + "processDownloadDevInfoFile method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			bResponse = false;
		}
		finally
		{
			// Unlike the device-settings reply, this one carries only the boolean result and no
			// device result code.
			if(!m_objTCPServer.SendResponse(bResponse))
			{
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\t" + "processDownloadDevInfoFile: Failed to send processDownloadDevInfoFile request responce. ReqResult: " + bResponse, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			}
			else
			{
				DCALogManager.Info("TCP IP Manager Module\t" + "processDownloadDevInfoFile():  response to server send successfully. ReqResult: " + bResponse);
			}
		} 
	}  
}
