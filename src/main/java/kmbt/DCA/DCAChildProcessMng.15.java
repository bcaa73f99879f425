/*
 * Manages setting-driven work inside a child data collection service. It reads the general setup
 * from the SQLite app setting store and checks the third device support flag. When the flag is
 * true it relaunches the service through an external controller program; otherwise it forwards the
 * change to four periodic tasks in a fixed order. Each failing step stores an ErrorInfo in
 * m_objErrorInfo, the last error shared across methods, and returns false instead of throwing.
 * Helpers also create the third device product tables, download the latest product info by polling
 * a plugin downloader, clear a directory tree while keeping CSRCJobInfo.xml, and report the host's
 * non-loopback IPv4 and IPv6 addresses as one string.
 */
package kmbt.DCA;

import java.io.File;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.GeneralSetup;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.ThirdDeviceProductInfo.SQLite_ThirdDeviceProductInfoSettingManager;
import kmbt.DCA.Task.CounterDataCollection.CounterDataCollectPeriodicTask;
import kmbt.DCA.Task.DCAPluginFileUpdate.EnDownloadResult;
import kmbt.DCA.Task.DCAPluginFileUpdate.PluginDownloadOpeResult;
import kmbt.DCA.Task.DCAPluginFileUpdate.PluginFileDownloader;
import kmbt.DCA.Task.DeviceSearch.DeviceSearchPeriodicTask;
import kmbt.DCA.Task.DeviceStatusCollect.DeviceStatusCollectPeriodicTask;
import kmbt.DCA.Task.NetworkDevExistCheck.DevExistCheckPeriodicTask;

/**
 * DCAChildProcessMng class execute child DCA Service process.
 */
public class DCAChildProcessMng implements Runnable {
	
	/**
	 * Device search task, the first of the four tasks told about a third device support change; if
	 * it is null, processThirdDeviceSupportSettingNotify fails with code 18687 before any task is
	 * notified.
	 */
	private DeviceSearchPeriodicTask m_objDevSearchPerTsk;
	
	/** Last error information of instance operation */
	private ErrorInfo m_objErrorInfo;	
	
	/**
	 * Notified second; if it is null the method fails with 18688 after the device search task has
	 * already accepted the change, so notification can be left half done.
	 */
	private CounterDataCollectPeriodicTask m_objCntDataCollecPerTsk;
	/**
	 * Notified third; if it is null the method fails with 18689.
	 */
	private DevExistCheckPeriodicTask m_objDevExistChkPerTsk;
	/**
	 * Notified last; if it is null the method fails with 18690.
	 */
	private DeviceStatusCollectPeriodicTask m_objDevStatusGetPerTsk;	
	

	/**
	 * Process third device support setting change: restart the DCA service when
	 * third device support is enabled, otherwise notify all sub tasks.
	 *    
	 * @return boolean: Operation result
	 */
	private boolean processThirdDeviceSupportSettingNotify() {
		try{
			SQLite_AppSettingManager objAppSetingSqliteMng = null;
			GeneralSetup objGeneralSetup = null;			
			
			// A new manager is created on every call, and its own ErrorInfo is the one taken over
			// when the setup comes back null.
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			objGeneralSetup = objAppSetingSqliteMng.getGeneralSetup();
			
			//Get third device support setting
			if( objGeneralSetup == null ) {
				// The manager's error becomes this instance's last error, so callers reading
				// m_objErrorInfo see the storage cause rather than a generic code.
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" +
										"Failed to get Third device support flag from setting file",
												m_objErrorInfo.getDetailErrorCode(),
													m_objErrorInfo.getException());
				return false;
			}
			
			//If third device support is true then do not notify to sub task but restart Child DCA
			if( objGeneralSetup.getThirdDeviceSupport() == true ) {
				//Restart child
				if( restartDCAService() == false ) {
					// m_objErrorInfo here was set by restartDCAService: either 18766 for an
					// unsupported OS or 18767 for a launch exception.
					DCALogManager.Error("DCA Manager Module\t" + 
											"Failed to restart DCA Service(DCAChildPrcess).",
												m_objErrorInfo.getDetailErrorCode(),
													m_objErrorInfo.getException());
					return false;
				}				
				
				// True only means the controller process was launched; on this path none of the
				// four tasks is notified.
				return true;
			}
			
			//Notify third device support setting to all sub task modules in child process
			//for Device search periodic task
			if( m_objDevSearchPerTsk == null ) {
				m_objErrorInfo = new ErrorInfo(18687,
									"processThirdDeviceSupportSettingNotify(): Member "
									+ "(m_objDevSearchPerTsk = null) is not initialized yet");
				
				DCALogManager.Error("DCA Manager Module\t" +
										"Invalid member (processThirdDeviceSupportSettingNotify = null).",
												m_objErrorInfo.getDetailErrorCode(),
													m_objErrorInfo.getException());
				
				return false;
			}
			
			// Each task is passed false and must report success before the next one is tried; the
			// first failure returns false, leaves later tasks unnotified and makes that task's
			// ErrorInfo the last error.
			if (!m_objDevSearchPerTsk.thirdDeviceSupportSettingChanged(false)) {
				m_objErrorInfo = m_objDevSearchPerTsk.getErrorInfo();
				
				DCALogManager.Error("DCA Manager Module\t" +
						"processThirdDeviceSupportSettingNotify():Failed to notify third device "
						+ "support setting change to DevSearchPerTsk.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				
				return false;
			}
			else{
				DCALogManager.Info("DCA Manager Module\t" +
										"processThirdDeviceSupportSettingNotify(): "
										+ "third device support setting successfully notified to DevSearchPerTsk.");	
			}
			
			
			//for CounterDataCollection periodic task 
			if(m_objCntDataCollecPerTsk == null) {
				m_objErrorInfo = new ErrorInfo(18688,
									"processThirdDeviceSupportSettingNotify(): Member "
									+ "(m_objCntDataCollecPerTsk = null) is not initialized yet");
				
				DCALogManager.Error("DCA Manager Module\t" +
										"Invalid member (processThirdDeviceSupportSettingNotify = null).",
												m_objErrorInfo.getDetailErrorCode(),
													m_objErrorInfo.getException());
				
				return false;				
			}
			
			// Reached only after the device search task has accepted the change.
			if (!m_objCntDataCollecPerTsk.thirdDeviceSupportSettingChanged(false)) {
				m_objErrorInfo = m_objCntDataCollecPerTsk.getErrorInfo();
				
				DCALogManager.Error("DCA Manager Module\t" +
						"processThirdDeviceSupportSettingNotify():Failed to notify third device "
						+ "support setting change to CntDataCollecPerTsk.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				
				return false;
			}
			else{
				DCALogManager.Info("DCA Manager Module\t" +
										"processThirdDeviceSupportSettingNotify(): "
										+ "third device support setting successfully notified to CntDataCollecPerTsk.");	
			}
			
			//for Device Existence check periodic task 
			if(m_objDevExistChkPerTsk == null) {
				m_objErrorInfo = new ErrorInfo(18689,
									"processThirdDeviceSupportSettingNotify(): Member "
									+ "(m_objDevExistChkPerTsk = null) is not initialized yet");
				
				DCALogManager.Error("DCA Manager Module\t" +
										"Invalid member (processThirdDeviceSupportSettingNotify = null).",
												m_objErrorInfo.getDetailErrorCode(),
													m_objErrorInfo.getException());
				
				return false;				
			}
			
			if (!m_objDevExistChkPerTsk.thirdDeviceSupportSettingChanged(false)) {
				m_objErrorInfo = m_objDevExistChkPerTsk.getErrorInfo();
				
				DCALogManager.Error("DCA Manager Module\t" +
						"processThirdDeviceSupportSettingNotify():Failed to notify third device "
						+ "support setting change to DevExistChkPerTsk.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				
				return false;
			}
			else{
				DCALogManager.Info("DCA Manager Module\t" +
										"processThirdDeviceSupportSettingNotify(): "
										+ "third device support setting successfully notified to DevExistChkPerTsk.");	
			}
			
			//for Status collection task
			if(m_objDevStatusGetPerTsk == null) {
				m_objErrorInfo = new ErrorInfo(18690,
									"processThirdDeviceSupportSettingNotify(): Member "
									+ "(m_objDevStatusGetPerTsk = null) is not initialized yet");
				
				DCALogManager.Error("DCA Manager Module\t" +
										"Invalid member (processThirdDeviceSupportSettingNotify = null).",
												m_objErrorInfo.getDetailErrorCode(),
													m_objErrorInfo.getException());
				
				return false;				
			}
			
			if (!m_objDevStatusGetPerTsk.thirdDeviceSupportSettingChanged(false)) {
				m_objErrorInfo = m_objDevStatusGetPerTsk.getErrorInfo();
				
				DCALogManager.Error("DCA Manager Module\t" +
						"processThirdDeviceSupportSettingNotify():Failed to notify third device "
						+ "support setting change to status collection task.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				
				return false;
			}
			else{
				DCALogManager.Info("DCA Manager Module\t" +
										"processThirdDeviceSupportSettingNotify(): "
										+ "third device support setting successfully notified to status collection task.");	
			}
			
			// All four tasks have accepted the change, in order.
			return true;
		}catch(Exception ex){
			// Any unexpected runtime failure, including one thrown inside a task's notify call,
			// becomes code 18691 instead of reaching the caller.
			m_objErrorInfo = new ErrorInfo(18691, ex);
			DCALogManager.Error("DCA Manager Module\t" +
										"processThirdDeviceSupportSettingNotify(): method failed(Exception)",
											m_objErrorInfo.getDetailErrorCode(),
												m_objErrorInfo.getException());
			return false;
		}
	}
	
	/**
	 * This method operates the Service controller to restart the DCA service.
	 *
	 * @return boolean :   True : Service controller successfully executed. 
	 * 				   	   False: Failed to execute Service controller.
	 */
	private boolean restartDCAService(){
		
		EnOSType  enOSType = EnOSType.NOTSUPPORTED;
		DCAUtility objUtil = null;
		ProcessBuilder objProcBuilder = null;

		try {
			objUtil = new DCAUtility();
			
			// The OS type picks the controller program; any value other than Windows or Linux
			// fails with 18766 without starting a process.
			enOSType 		= objUtil.getOSType();

			switch (enOSType) {
			
				case Windows:
					// The arguments after the program are the service name and the RESTART action.
					objProcBuilder = new ProcessBuilder("ServiceController.exe ", 
							"CSRemoteCare_DataCollectionAgent_Service", "RESTART");
				
				break;
				
				case Linux:
					objProcBuilder = new ProcessBuilder("ServiceController.sh ", 
							"CSRemoteCare_DataCollectionAgent_Service", "RESTART");
				break;
				
				default:
					m_objErrorInfo = new ErrorInfo(18766,
							"restartDCAService(): Invalid OS type.");
					return false;
			}
			
			// start() returns as soon as the process is launched and neither its exit status nor
			// its output is read, so true does not mean the restart succeeded; a launch that
			// throws is caught as 18767.
			objProcBuilder.start();
			
			DCALogManager.Debug("TCP IP Manager Module\trestartDCAService(): Service controller executed successfully.");
			
			return true;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(18767, ex);
			return false;
		}
	}	
		
	
	/**
	 * Create table of third device.
	 * 
	 * @return boolean: Operation result
	 */
	@SuppressWarnings("unused")
	private boolean CreateThirdDeviceProductInfoTables() {
		
		try{			
			SQLite_ThirdDeviceProductInfoSettingManager obj3rdDeviceManger = null;
			
			// bRes starts true and any failing step clears it, but all four create calls are
			// always attempted, so one failure does not stop the other tables from being created.
			boolean bRes = true;
				
			obj3rdDeviceManger = new SQLite_ThirdDeviceProductInfoSettingManager();
			
			//Create PRODUCT_INFO table
			if (obj3rdDeviceManger.createProductInfoTable() == false) {
				bRes = false;
				// When the manager has no ErrorInfo only an Info line is logged; a failed table
				// never changes m_objErrorInfo, only an exception does.
				if (obj3rdDeviceManger.getErrorInfo() != null) {
					DCALogManager.Error
						("DCA Manager Module\t" + "CreateThirdDeviceProductInfoTables: Failed to create PRODUCT_INFO table.",
							obj3rdDeviceManger.getErrorInfo().getDetailErrorCode(),
								obj3rdDeviceManger.getErrorInfo().getException());
				}
				else {
					DCALogManager.Info("DCA Manager Module\t" + 
							"CreateThirdDeviceProductInfoTables: Error occured in createProductInfoTable().");
				}
			}
			
			//Create MIB_OIDMAP table
			if (obj3rdDeviceManger.createMibOIDMapTable() == false) {
				bRes = false;
				if (obj3rdDeviceManger.getErrorInfo() != null) {
					DCALogManager.Error
						("DCA Manager Module\t" + "CreateThirdDeviceProductInfoTables: Failed to create MIB_OIDMAP table.",
							obj3rdDeviceManger.getErrorInfo().getDetailErrorCode(),
								obj3rdDeviceManger.getErrorInfo().getException());
				}
				else {
					DCALogManager.Info("DCA Manager Module\t" + 
							"CreateThirdDeviceProductInfoTables: Error occured in createMibOIDMapTable().");
				}
			}

			//Create CNV_PRODUCT_MACHINE table
			if (obj3rdDeviceManger.createCnvProductMachineTable() == false) {
				bRes = false;
				if (obj3rdDeviceManger.getErrorInfo() != null) {
					DCALogManager.Error
						("DCA Manager Module\t" + "CreateThirdDeviceProductInfoTables: Failed to create CNV_PRODUCT_MACHINE table.",
							obj3rdDeviceManger.getErrorInfo().getDetailErrorCode(),
								obj3rdDeviceManger.getErrorInfo().getException());
				}
				else {
					DCALogManager.Info("DCA Manager Module\t" + 
							"CreateThirdDeviceProductInfoTables: Error occured in createCnvProductMachineTable().");
				}
			}
			
			//Create PRODUCT_INFO_UPDATE_TIME table
			if (obj3rdDeviceManger.createProductUpdateTimeTable() == false) {
				bRes = false;
				if (obj3rdDeviceManger.getErrorInfo() != null) {
					DCALogManager.Error
						("DCA Manager Module\t" + "CreateThirdDeviceProductInfoTables: Failed to create PRODUCT_INFO_UPDATE_TIME table.",
							obj3rdDeviceManger.getErrorInfo().getDetailErrorCode(),
								obj3rdDeviceManger.getErrorInfo().getException());
				}
				else {
					DCALogManager.Info("DCA Manager Module\t" + 
							"CreateThirdDeviceProductInfoTables: Error occured in createProductUpdateTimeTable().");
				}
			}
			
			// For example, if only MIB_OIDMAP fails, the other three tables are still created and
			// false is returned.
			return bRes;
		}
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(18670, 
											ex);
			DCALogManager.Error("DCA Manager Module\t" +
					"CreateThirdDeviceProductInfoTables(): method failed(Exception)",
						m_objErrorInfo.getDetailErrorCode(),
							m_objErrorInfo.getException());
			
			return false;			
		}
	}	
	
	/**
	 * Get latest product info.
	 * 
	 * @return boolean: Operation result
	 */
	@SuppressWarnings("unused")
	private boolean GetLatestThirdDeviceProductInfo() {
		
		PluginFileDownloader objDownloader = null;
		PluginDownloadOpeResult objOpeResult = null;
		
		try
		{
			//Download whole machine information XML file from server
			objDownloader = new PluginFileDownloader(this);
			
			// A false from startDownload means no download is running, so the method returns at
			// once with the downloader's error.
			if (objDownloader.startDownload(false, true, false) == false) {
				m_objErrorInfo = objDownloader.getErrorInfo();
				objOpeResult = objDownloader.getOperationResult();
				return false;
			}
			
			//Wait until download ends
			while(objDownloader.isDownloadRunning() == true) {
				Thread.sleep(300);
			}
			objOpeResult = objDownloader.getOperationResult();
			
			DCALogManager.Info("DCA Device Plugin Auto Update Task\t" + 
					"run(): Device Plugin update operation end Result: " + objOpeResult.getOpeResult()); 

			// Abort, Fail and RetryRequired count as failure; any other result counts as success.
			if ((objOpeResult.getOpeResult() == EnDownloadResult.Abort) 	|| 
				(objOpeResult.getOpeResult() == EnDownloadResult.Fail)	|| 
					(objOpeResult.getOpeResult() == EnDownloadResult.RetryRequired)) {
				
				// The downloader's own error is preferred; 19075 is used only when it has none.
				if (objDownloader.getErrorInfo() != null) {
					m_objErrorInfo = objDownloader.getErrorInfo(); 
					return false;
				}
				
				m_objErrorInfo = new ErrorInfo (
						19075,
						"GetLatestThirdDeviceProductInfo():- Failed to get latest third device information.");	
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (Exception e) {
			m_objErrorInfo = new ErrorInfo(18831, e);			
			return false;
		}			
	}
	
	/**
	 * Delete the contents of the given directory recursively, keeping CSRCJobInfo.xml files.
	 */
	@SuppressWarnings("unused")
	public void deleteFiles(File objFile) {
		
		try {
			
			if (objFile == null) {
				return;
			}
			
			// listFiles returns null when objFile is not a readable directory, and the
			// NullPointerException that follows is swallowed by the empty catch like every other
			// failure, so the caller never learns that deletion stopped.
			for (File subFiles : objFile.listFiles()) {
				
				if(subFiles.isDirectory()) {
					// A directory's children are cleared first because File.delete removes only
					// empty directories; a subdirectory that still holds a kept CSRCJobInfo.xml
					// survives because its delete fails quietly.
					deleteFiles(subFiles);
		            subFiles.delete();
		        } else {
		        	// The exact, case-sensitive name is kept at every depth, and objFile itself is
		        	// never deleted.
		        	if(!subFiles.getName().equals("CSRCJobInfo.xml")){
			            subFiles.delete();
		        	}
		        }
			}
		}catch(Exception e) {
			
		}
	}

	/*
	 * Method collects IP addresses of the active, non loop back network interfaces
	 * 		and returns IP4 IP(s) and IP6 IP(s) joined with " | ".
	 * @return joined IP addresses configured on system.
	 * @return "" if no IP address is found, null on error.
	 */
	private String getIPAddress() {
		try {
			List<String> ipv4Addresses = new ArrayList<>();
			List<String> ipv6Addresses = new ArrayList<>();
			// ipAddress starts as the " | " separator, is used as the join delimiter, and is then
			// overwritten with the result.
			String ipAddress = " | ";
			Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
			while(networkInterfaces.hasMoreElements()) {

				// Getting the NetworkInterface instance
				NetworkInterface networkInterfaceInstance = networkInterfaces.nextElement();

				// Check if current network interface is up and it is not a loop back interface
				if (networkInterfaceInstance.isUp() && !networkInterfaceInstance.isLoopback()) {
					Enumeration<InetAddress> inetAddresses = networkInterfaceInstance.getInetAddresses();
					while (inetAddresses.hasMoreElements()) {
						InetAddress inetAddress = inetAddresses.nextElement();
						if (inetAddress.isLoopbackAddress())
							continue;
						
						// Check if current inetaddress is an instance of IPV4
						if (inetAddress instanceof Inet4Address) {
							ipv4Addresses.add(inetAddress.getHostAddress());
						}
						// Check if current inetaddress is an instance of IPV6
						if (inetAddress instanceof Inet6Address) {
							// For link-local IPv6 addresses, getHostAddress text can carry a
							// %scope suffix.
							ipv6Addresses.add(inetAddress.getHostAddress());
						}
					}
				}
			}
			
			// If any IP is found
			if (ipv4Addresses.size() > 0 || ipv6Addresses.size() > 0) {
				// Example: IPv4 [A, B] and no IPv6 gives "A | B".
				if (ipv4Addresses.size() > 0 && ipv6Addresses.size() <= 0)
					ipAddress = String.join(ipAddress, ipv4Addresses);
				
				else if (ipv4Addresses.size() <=0 && ipv6Addresses.size() > 0)
					ipAddress = String.join(ipAddress, ipv6Addresses);
				
				else {
					// Example: IPv4 [A, B] and IPv6 [C] give "A | B" and "C", which join to "A | B
					// | C"; IPv4 addresses always come first.
					String ip4Address = String.join(ipAddress, ipv4Addresses);
					String ip6Address = String.join(ipAddress, ipv6Addresses);
					ipAddress = String.join(ipAddress, ip4Address, ip6Address);
				}
			}
	        else  ipAddress = "";
		} catch (SocketException socketException) {
			// getNetworkInterfaces and isUp can throw SocketException; it is logged as 19606
			// through a local ErrorInfo, so m_objErrorInfo is left unchanged.
			ErrorInfo errorInfo = new ErrorInfo(19606, socketException);
			DCALogManager.Error(
					"DCA Manager Module\t" +
							"getIPAddress()- Socket exception occured... (retun null as result.)",
							errorInfo.getDetailErrorCode(),
							errorInfo.getException());
			return null;
		} catch (NoSuchElementException noSuchElementException) {
			// Thrown only if nextElement runs past the end; it is logged as 19607 and null is
			// returned.
			ErrorInfo errorInfo = new ErrorInfo(19607, noSuchElementException);
			DCALogManager.Error(
					"DCA Manager Module\t" +
							"getIPAddress()-No such element exception occured... (retun null as result.)",
							errorInfo.getDetailErrorCode(),
							errorInfo.getException());
			return null;
		}
		// Returns "" when no address qualified and null only for the two caught exceptions; any
		// other runtime exception reaches the caller.
		return ipAddress;
	}
}
