/*
 * Acts as the single entry point over SNMP communication and three products plugins (KM, KIP and
 * third-party devices). Callers must call initialize once, then may list supported products,
 * search networks for devices, and read identity, status and counter data from single devices, and
 * finally call uninitialize. Every public call checks m_bInitialized and raises m_nProcessingCount
 * under m_lockObj, then lowers it in a finally block, so uninitialize can refuse while work is in
 * progress. A device read always follows one chain: read sysObjectID, map it to a vendor, find and
 * read the serial number, confirm the product is in a catalog, then read the OIDs that catalog
 * lists and hand the raw bindings back to the same catalog for formatting. SNMPv3 settings get a
 * private SnmpCommunication per call that is closed in finally, while the static Notify routes
 * asynchronous search events to listeners registered by process ID.
 */
package kmbt.csrc.dca.DevicePlugin;

import java.io.File;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceBasicData;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceCounterInfo;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceStatusInfo;
import kmbt.csrc.dca.DevicePlugin.Data.clsObjDeviceBasicInfo;
import kmbt.csrc.dca.DevicePlugin.Data.clsTotalCountInfo;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumDPModuleID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogLevel;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogType;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumOIDDataType;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Exception.DPDeviceCounterInfoException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPDeviceInfoException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPDeviceSearchException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPDeviceStatusInfoException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPTimeOutException;
import kmbt.csrc.dca.DevicePlugin.Listener.clsSearchDeviceEvent;
import kmbt.csrc.dca.DevicePlugin.Listener.clsSearchDeviceListener;
import kmbt.csrc.dca.DevicePlugin.Logging.DevicePluginLogger;
import kmbt.csrc.dca.DevicePlugin.Logging.FaultyCounterDataLogger;
import kmbt.csrc.dca.DevicePlugin.Products.AnalyzeProductsFile;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCounterInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCounterInfoKIP;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsOptionInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProduct;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsROMVersionInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsStatusInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsSupplyInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsTotalCounterData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsTotalCounterDataKIP;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumAvailableDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumDeviceDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataTypeKIP;
import kmbt.csrc.dca.DevicePlugin.Products.ProductsPlugin;
import kmbt.csrc.dca.DevicePlugin.Products.ThirdDeviceProductsPlugin;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPDeviceAddress;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceStatusInfoSNMPVarBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceSupplyInfoSNMPVarialbleBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceTotalCntrSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Listener.clsSNMPEvent;
import kmbt.csrc.dca.DevicePlugin.Snmp.Listener.clsSNMPListener;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsBroadcastSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsDeviceSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsMulticastSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv3Setting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsUnicastSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.SnmpCommunication;
import kmbt.csrc.dca.utility.Convert;

public class CSRCDevicePlugin {
	/**
	 * Products plugin opened for enumProductVendor.KM in initialize; it serves KM OID lists and
	 * formatting, and also the deep-sleep, special-color, option and general-product queries,
	 * whatever the vendor of the device.
	 */
	private volatile ProductsPlugin m_productsPlugin;
	/**
	 * A second ProductsPlugin instance opened for enumProductVendor.KIP from the same folder, so
	 * KIP OID lists and formatting never go through the KM instance and each keeps its own cache.
	 */
	private volatile ProductsPlugin m_productsPluginKIP;
	/**
	 * Catalog for devices that are neither KM nor KIP, opened on the separate DB folder given to
	 * initialize; it is only reached when a caller passes bThirdDeviceSupport as true and the
	 * device reports a printer hrDeviceType.
	 */
	private volatile ThirdDeviceProductsPlugin m_productsPluginThirdDevice;
	/**
	 * Shared SNMP channel opened in initialize on the caller's port; used for every non-SNMPv3
	 * request and for all stop requests, so it must stay open until uninitialize.
	 */
	private volatile SnmpCommunication m_snmpComm;
	/**
	 * Set true only as the very last step of initialize, so a failure anywhere in it leaves the
	 * object uninitialized and every other public method throws its not-initialized code.
	 */
	private volatile boolean m_bInitialized = false;
	/**
	 * Static so the static Notify callback can reach it without an instance; every constructor
	 * call assigns a new manager, which then applies to all instances. It holds the process IDs of
	 * searches still being watched.
	 */
	private static volatile ThreadWatchingManager m_threadManager;
	/**
	 * Static for the same reason as m_threadManager; maps a search process ID to the caller's
	 * clsSearchDeviceListener so Notify can deliver events for that search.
	 */
	private static volatile ListenerManager m_listenerManager;
	/**
	 * Monitor guarding m_bInitialized and m_nProcessingCount. Java monitors are reentrant, so the
	 * nested synchronized blocks in the finally clauses of the async start methods re-enter it
	 * instead of deadlocking.
	 */
	private Object m_lockObj = new Object();
	/**
	 * Number of public calls currently between their initialization check and their finally block;
	 * uninitialize throws code 65549 while this is above zero, so teardown never runs under an
	 * active call.
	 */
	private int m_nProcessingCount = 0;
	/**
	 * Local address for every SnmpCommunication opened here, resolved from IP_ADDRESS_RECV in the
	 * constructor; static, so it is shared by all instances and createSnmpv3CommObject checks it
	 * for null before use.
	 */
	private static InetAddress m_hostIPAddress;

	/**
	 * Cache size handed to the open call of each of the three products plugins.
	 */
	private final int MAX_CACHE_COUNT = 10;
	/**
	 * The IPv4 wildcard address literal, resolved into m_hostIPAddress and used as the local
	 * address of both the shared channel and the per-call SNMPv3 channels.
	 */
	private final String IP_ADDRESS_RECV = "0.0.0.0";
	/**
	 * MIB-II sysObjectID instance 0; its value is the model identifier that getProductVendor
	 * splits to find the vendor and that every catalog lookup is keyed on.
	 */
	private final String FOR_SYS_OID = "1.3.6.1.2.1.1.2.0";
	/**
	 * Returned as is by getVersion for enumDPModuleID.DevicePlugin.
	 */
	private static final String VERSION = "3.24.00000.03051";
	/**
	 * Bounds checked by setLogOutputSetting: the size limit must lie in 1 to 100 and the backup
	 * count in 0 to 100, both inclusive.
	 */
	private final int LOG_FILE_SIZE_MAX = 100;
	private final int LOG_FILE_SIZE_MIN = 1;
	private final int LOG_FILE_BUCKUP_MAX = 100;
	private final int LOG_FILE_BUCKUP_MIN = 0;
	/**
	 * Port range applied to every caller-supplied port, inclusive at both ends, so 0 and 65536 are
	 * rejected.
	 */
	private final int PORT_NUM_MIN = 1;
	private final int PORT_NUM_MAX = 65535;
	private final int GET_DEVICE_INFO_RETRY_COUNT = 0;
	/**
	 * Timeout in seconds passed to SnmpCommunication.stopSearchDevice by both stop methods for
	 * each process ID.
	 */
	private final int STOP_SEARCH_DEVICE_TIMEOUT_SEC = 3;
	/**
	 * Module ID attached to every log line written by the public methods of this class.
	 */
	private enumDPModuleID LOG_ID = enumDPModuleID.DevicePlugin;
	/**
	 * Printer-MIB general serial number column; getSerialNoOID returns it unchanged for KM
	 * devices, so no table walk is needed to locate their serial number.
	 */
	private final String FOR_SERIAL_NUMBER = "w1.3.6.1.2.1.43.5.1.1.17";
	
	private final String KM_MANUFACTURE_NAME = "KONICA MINOLTA";
	private final String KIP_MANUFACTURE_NAME =  "KIP";
	
	/**
	 * HOST-RESOURCES-MIB hrDeviceType column walked by checkHrDeviceType; an entry equal to
	 * HRDEVICE_TYPE_PRINTER, the printer device type, is what admits an unknown vendor as a
	 * third-party device.
	 */
	private final String FOR_HRDEVICE_TYPE_OID = "w1.3.6.1.2.1.25.3.2.1.2";
	private final String HRDEVICE_TYPE_PRINTER = "1.3.6.1.2.1.25.3.1.5";
	/**
	 * Log prefix pattern; with className and a method name it gives, for example,
	 * '[CSRCDevicePlugin] : getTotalCountInfo : ' for the Convert calls in the total counter
	 * reduction.
	 */
	private static final String LOG_CLASSMETHOD_FORMAT = "[%s] : %s : ";
	/**
	 * Simple class name: everything after the last dot of the fully qualified name, so
	 * 'kmbt.csrc.dca.DevicePlugin.CSRCDevicePlugin' becomes 'CSRCDevicePlugin'; a name without
	 * dots is kept whole because lastIndexOf returns -1.
	 */
	private String className = getClass().getName().substring(getClass().getName().lastIndexOf(".") + 1);
	/**
	 * Local port passed to open by createSnmpv3CommObject, used instead of the port given to
	 * initialize, which stays with m_snmpComm.
	 */
	private static final int PORT_NUMBER_RECV = 0;

	/**
	 * Only constructs the collaborators; nothing is opened until initialize. Any failure,
	 * including resolving the wildcard address, is replaced by DPException 65548 and the cause's
	 * message is not kept.
	 */
	public CSRCDevicePlugin() throws DPException {
		try {
			// products plugin, SNMP communication, threadmanager and
			// listenerManager objects can throw exception
			m_productsPlugin = new ProductsPlugin();
			m_productsPluginKIP = new ProductsPlugin();
			m_productsPluginThirdDevice = new ThirdDeviceProductsPlugin();
			m_snmpComm = new SnmpCommunication();
			m_threadManager = new ThreadWatchingManager();
			m_listenerManager = new ListenerManager();
			// Resolving a numeric literal needs no name service lookup; the resulting address is
			// the one every later open call binds to.
			m_hostIPAddress = InetAddress.getByName(IP_ADDRESS_RECV);
		} catch (Exception ex) {
			throw new DPException("Failed to create Device Plugin object.",
					65548);
		}
	}

	/**
	 * Initialize Device Plugin.
	 * @param pluginFileFolder A folder where each plugin file can be placed. For example, products file.
	 * @param portNumber Free port number on local PC.
	 * @param logConfigFilePath Log configuration file path
	 * @param sFaultyCounterLogFilePath Faulty counter data log configuration file path
	 * @param logFileFolder A folder where plugin log file can be placed
	 * @param pluginDBFolderThirdDevice A folder where third device plugin DB file can be placed.
	 * @throws DPException 
	 */
	
	public void initialize(String pluginFileFolder, int portNumber,
			String logConfigFilePath,String sFaultyCounterLogFilePath, String logFileFolder, String pluginDBFolderThirdDevice) throws DPException {
		// The whole method runs under the lock, so two concurrent initialize calls cannot both
		// pass the m_bInitialized check and open the plugins twice.
		synchronized (m_lockObj) {
			if (m_bInitialized) {
				throw new DPException("It is already initialized.",
						65540);
			}
			// The log paths are checked before the loggers are configured, so these two failures
			// are thrown without being written to any log.
			if (logConfigFilePath == null || logFileFolder == null || sFaultyCounterLogFilePath == null) {
				throw new DPException("Invalid parameter.",
						65536);
			}
			
			// Inputs are trimmed before the length test, so a path made only of spaces counts as
			// empty and is rejected with 65536.
			logConfigFilePath = logConfigFilePath.trim();
			logFileFolder = logFileFolder.trim();
			sFaultyCounterLogFilePath = sFaultyCounterLogFilePath.trim();
			if (logConfigFilePath.length() == 0 || logFileFolder.length() == 0 || sFaultyCounterLogFilePath.length() == 0) {
				throw new DPException("Invalid parameter.",
						65536);
			}
			
			// Loggers are configured before anything else so that every later failure in this
			// method can be logged; any configuration error is rethrown as 65543 with its original
			// message.
			try {
				DevicePluginLogger.configure(logConfigFilePath);
				FaultyCounterDataLogger.configure(sFaultyCounterLogFilePath);
			} catch (Exception ex) {
				throw new DPException(ex.getMessage(),
						65543);
			}

			try {
				DevicePluginLogger.write(enumLogType.Info, LOG_ID,
						"Call - [initialize]");
				FaultyCounterDataLogger.write(enumLogType.Info, LOG_ID,
						"Call - [initialize]");
				// pluginFileFolder and the port are validated only after logging is running, so
				// their failures pass through the DPException handler below and are logged.
				if (pluginFileFolder == null) {
					throw new DPException("Invalid parameter.",
							65536);
				}
				
				pluginFileFolder = pluginFileFolder.trim();
				// For example a port of 0 or 70000 is rejected here, before any catalog is opened.
				if (pluginFileFolder.length() == 0 || portNumber < PORT_NUM_MIN
						|| portNumber > PORT_NUM_MAX) {
					throw new DPException("Invalid parameter.",
							65536);
				}
				// Both vendor catalogs load from the same folder; the enumProductVendor argument
				// decides which product set each instance reads.
				m_productsPlugin.open(MAX_CACHE_COUNT, pluginFileFolder,
						enumProductVendor.KM);
				m_productsPluginKIP.open(MAX_CACHE_COUNT, pluginFileFolder,
						enumProductVendor.KIP);
				// The third-party folder is passed on as given, without the null and trim checks
				// applied to the other folders in this method.
				m_productsPluginThirdDevice.open(MAX_CACHE_COUNT, pluginDBFolderThirdDevice);
				
				if (m_hostIPAddress == null) {
					throw new DPException("Invalid host IP address.");
				}
				
				// The shared SNMP channel opens last, after all catalogs have loaded, on the
				// caller's port.
				m_snmpComm.open(m_hostIPAddress, portNumber);
	
			} catch (DPException ex) {
				DevicePluginLogger.write(enumLogType.Error, LOG_ID,
						ex.getMessage(), ex.getErrorCode());
				throw ex;
			} catch (Exception ex) {
				DevicePluginLogger.write(enumLogType.Trace, LOG_ID,
						ex.getMessage(), 65538, ex);
				throw new DPException(ex.getMessage(),
						65538);
			}
			m_bInitialized = true;
		}
	}

	/**
	 * Uninitialize Device Plugin.
	 * @throws DPException 
	 */
	public void uninitialize() throws DPException {
		// When the object is not initialized the method returns without doing anything, so calling
		// it twice is harmless.
		synchronized (m_lockObj) {
			try {
				if (m_bInitialized) {
					// Refuses while any public call is still running or any search is still
					// watched; an asynchronous search must first end or be stopped, for example
					// with stopSearchDeviceAll, before teardown is possible.
					if (m_nProcessingCount > 0
							|| m_threadManager.getProcessIDList().size() > 0) {
						throw new DPException("Now processing.",
								65549);
					}
					DevicePluginLogger.write(enumLogType.Info, LOG_ID,
							"Call - [uninitialize]");
					// Teardown runs in dependency order: search bookkeeping first, then the three
					// catalogs, and the shared SNMP channel last.
					m_threadManager.removeAll();
					m_listenerManager.removeAll();
					m_productsPlugin.close();
					m_productsPluginKIP.close();
					m_productsPluginThirdDevice.close();
					m_snmpComm.close();
					m_bInitialized = false;
				}
			} catch (Exception ex) {
				// Any failure during teardown, including the busy DPException above, is logged and
				// rethrown as 65538, and m_bInitialized then stays true.
				DevicePluginLogger.write(enumLogType.Trace, LOG_ID,
						ex.getMessage(), 65538, ex);
				throw new DPException(ex.getMessage(),
						65538);
			}
		}
	}

	/**
	 * Set plugin log file settings.
	 * @param logFileFolder A folder where plugin log file can be placed.
	 * @param logLevel Log level.
	 * @param logFileLimitSize Maximum file size in megabytes of a log file.
	 * @param logFileBackupNumber Maximum number of archive log files.
	 * @throws DPException 
	 */
	
	public void setLogOutputSetting(String logFileFolder,
			enumLogLevel logLevel, int logFileLimitSize, int logFileBackupNumber) throws DPException{
		// Runs entirely under the lock, so the initialized check, the count increment and the
		// checks cannot interleave with uninitialize.
		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						65537);
			}
			// Incremented inside the same lock as the check; the finally below decrements without
			// re-locking because this thread still holds m_lockObj.
			m_nProcessingCount++;

			try {
				DevicePluginLogger.write(enumLogType.Info, LOG_ID,
						"Call - [setLogOutputSetting]");
				if (logFileFolder == null) {
					throw new DPException("Invalid parameter.",
							65536);
				}
				
				logFileFolder = logFileFolder.trim();
				if (logFileFolder.length() == 0) {
					throw new DPException("Invalid parameter.",
							65536);
				}

				// For example a limit of 0 or 101, or a backup count of -1 or 101, is rejected
				// with 65536; a limit of 1 with 0 backups is accepted.
				if (logFileLimitSize < LOG_FILE_SIZE_MIN
						|| logFileLimitSize > LOG_FILE_SIZE_MAX
						|| logFileBackupNumber < LOG_FILE_BUCKUP_MIN
						|| logFileBackupNumber > LOG_FILE_BUCKUP_MAX) {
					throw new DPException("Invalid parameter.",
							65536);
				}
			} catch (DPException ex) {
				DevicePluginLogger.write(enumLogType.Error, LOG_ID,
						ex.getMessage(), ex.getErrorCode());
				throw ex;
			} catch (Exception ex) {
				DevicePluginLogger.write(enumLogType.Trace, LOG_ID,
						ex.getMessage(), 65538, ex);
				throw new DPException(ex.getMessage(),
						65538);
			} finally {
				m_nProcessingCount--;
			}
		}
	}

	/**
	 * Get list of products information.
	 * @param bThirdDeviceSupport
	 * @return List of products information.
	 * @throws DPException 
	 */
	
	public List<clsProductsInfo> getProductsInfoList(boolean bThirdDeviceSupport) throws DPException{
		List<clsProductsInfo> listAll = null;
		List<clsProductsInfo> listKM = null;
		List<clsProductsInfo> listKIP = null;
		List<clsProductsInfo> listThirdParty = null;
		// Only the check and the increment are locked; the catalog reads below run outside the
		// lock so a slow read does not block other callers.
		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						65537);
			}
			m_nProcessingCount++;
		}

		try {
			DevicePluginLogger.write(enumLogType.Info, LOG_ID,
					"Call - [getProductsInfoList]");
			
			// Both built-in catalogs are required: a null or empty KM list aborts with 65547 and a
			// null or empty KIP list with 65550.
			listKM = m_productsPlugin.getProductsInfoList(enumProductVendor.KM);
			if (listKM == null || listKM.size() == 0) {
				throw new DPException("Products info not found.",
						65547);
			}
			// listAll is the same list object the KM plugin returned, so the addAll calls below
			// append to that object rather than to a copy.
			listAll = listKM;
			
			listKIP = m_productsPluginKIP.getProductsInfoList(enumProductVendor.KIP);
			if (listKIP == null || listKIP.size() == 0) 
			{
				throw new DPException("Products info not found.",
						65550);
			}
			listAll.addAll(listKIP);
			
			// Third-party entries are optional: a null list is an error with 65550, an empty list
			// only a warning, and a non-empty list is appended after the KIP entries.
			if (bThirdDeviceSupport) {
				listThirdParty = m_productsPluginThirdDevice.getProductInfoList();
				if (listThirdParty == null) 
				{
					throw new DPException("Products info not found.",
							65550);
				}
				else if (listThirdParty.size() == 0 ) {
					DevicePluginLogger.write(enumLogType.Warn, LOG_ID,
							"getProductsInfoList : Third device products info not found.");
				}
				else {
					listAll.addAll(listThirdParty);
				}
			} 
			
		} catch (DPException ex) {
			DevicePluginLogger.write(enumLogType.Error, LOG_ID,
					ex.getMessage(), ex.getErrorCode());
			throw ex;
		} catch (Exception ex) {
			DevicePluginLogger
					.write(enumLogType.Trace, LOG_ID,
							ex.getMessage(),
							65538,
							ex);
			throw new DPException(ex.getMessage(),
					65538);
		} finally {
			// The decrement re-takes the lock because the body above ran outside it.
			synchronized (m_lockObj) {
				m_nProcessingCount--;
			}
		}
		return listAll;
	}

	/**
	 * Get products information of target device.
	 * @param oID SysOID of target device.
	 * @return Products information of target device.
	 * @throws DPException 
	 */

	public clsProductsInfo getProductsInfo(String oID) throws DPException {
		clsProductsInfo info = null;
		List<clsProductsInfo> list = null;
		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						65537);
			}
			m_nProcessingCount++;
		}

		try {
			DevicePluginLogger.write(enumLogType.Info, LOG_ID,
					"Call - [getProductsInfo]");

			if (oID == null) {
				throw new DPException("Invalid parameter.",
						65536);
			}
			
			// The sysObjectID is trimmed before the exact comparison, so leading or trailing
			// spaces from the caller do not prevent a match.
			oID = oID.trim();
			if (oID.length() == 0) {
				throw new DPException("Invalid parameter.",
						65536);
			}

			// Only the KM catalog is searched, and the first entry whose sysObjectID equals oID
			// exactly is returned.
			list = m_productsPlugin.getProductsInfoList(enumProductVendor.KM);
			if (list == null || list.size() == 0) {
				throw new DPException("Products info not found.",
						65547);
			}
			
			for (clsProductsInfo pInfo : list) {
				if (pInfo.getSysObjectOID().equals(oID)) {
					info = pInfo;
					break;
				}
			}

			// No match is reported with 65547, the same code as an empty catalog, so callers
			// cannot tell the two cases apart by code.
			if (info == null) {
				throw new DPException("Products info not found.",
						65547);
			}
		} catch (DPException ex) {
			DevicePluginLogger.write(enumLogType.Error, LOG_ID,
					ex.getMessage(), ex.getErrorCode());
			throw ex;
		} catch (Exception ex) {
			DevicePluginLogger
					.write(enumLogType.Trace, LOG_ID,
							ex.getMessage(),
							65538,
							ex);
			throw new DPException(ex.getMessage(),
					65538);
		} finally {
			synchronized (m_lockObj) {
				m_nProcessingCount--;
			}
		}
		return info;
	}

	/**
	 * Get products information of target device.
	 * @param address IP address of target device.
	 * @param port Port number of target device.
	 * @param SNMPSetting SNMP setting to access the device.
	 * @param sSysOID SysOID of target device.
	 * @param sProductID ProductID of target device. It is only valid for third party devices, for other cases "-1" should be used.
	 * @param sSerialNo Serial number of target device.
	 * @param bThirdDeviceSupport
	 * @return Products information of target device.
	 * @throws DPException 
	 */
	
	public clsProductsInfo getProductsInfo(InetAddress address, int port,
			clsSNMPSetting SNMPSetting, String sSysOID, String sProductID,
			String sSerialNo, boolean bThirdDeviceSupport) throws DPException {
		clsProductsInfo info = null;
		List<clsProductsInfo> listAll = null;
		enumProductVendor enProdVendor = enumProductVendor.None;
		SnmpCommunication snmpComm = null;
		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						65537);
			}
			m_nProcessingCount++;
		}

		try {
			DevicePluginLogger.write(enumLogType.Info, LOG_ID,
					"Call - [getProductsInfo]");

			// This overload uses its own invalid-parameter code 65553 for every argument failure.
			if (address == null || port < PORT_NUM_MIN || port > PORT_NUM_MAX
					|| SNMPSetting == null) {
				throw new DPException("Invalid parameter.",
						65553);
			}

			if (sSysOID == null) {
				throw new DPException("Invalid parameter.",
						65553);
			}
			
			sSysOID = sSysOID.trim();
			if (sSysOID.length() == 0) {
				throw new DPException("Invalid parameter.",
						65553);
			}
			
			// SNMPv3 needs per-call user security data, so a private channel is created and
			// configured with it; every other setting reuses m_snmpComm. The finally block closes
			// only the private one.
			if (SNMPSetting instanceof clsSNMPv3Setting) {
				snmpComm = createSnmpv3CommObject();
				snmpComm.setUSM((clsSNMPv3Setting) SNMPSetting);
			} else {
				snmpComm = m_snmpComm;
			}
			
			// devSetting bundles the target address and port; every SNMP request for this device
			// reuses the same object.
			clsDeviceSetting devSetting = new clsDeviceSetting();
			
			devSetting.setIPAddress(address);
			devSetting.setPortNumber(port);
			
			// Vendor detection can contact the device, through the hrDeviceType walk for unknown
			// enterprises, which is why the address and channel are needed before any catalog
			// lookup.
			enProdVendor = getProductVendor(devSetting, SNMPSetting, sSysOID, bThirdDeviceSupport, snmpComm);
			
			switch (enProdVendor) {
			case KM:
			case KIP:
				// KM and KIP look the product up by sysObjectID and serial number; sProductID is
				// passed as the model ID, which checkTargetProduct only reads for third-party
				// devices.
				info = checkTargetProduct(sSysOID, sSerialNo, enProdVendor,
						sProductID);
				break;
			case ThirdDevice:
				if (bThirdDeviceSupport) {
					// The text '-1' asks for the product ID to be derived from the sysObjectID
					// through the third-party catalog, as the parameter documentation prescribes.
					if ("-1".equals(sProductID)) {
						int nProductID = m_productsPluginThirdDevice
								.getProductID(sSysOID);
						sProductID = String.valueOf(nProductID);
					}
					clsProductsInfo objProdInfo = m_productsPluginThirdDevice
							.getProductInfo(sSysOID, sProductID);

					// A third-party entry missing from the catalog is reported with 65551.
					if (objProdInfo == null) {
						throw new DPException("Products info not found.",
								65551);
					}
					if (listAll == null) {
						listAll = new ArrayList<clsProductsInfo>();
					}
					listAll.add(objProdInfo);
					info = objProdInfo;
				}
				break;
			// None, or any other vendor value, is rejected with 65554.
			default:
				throw new DPException("Product vendor is invalid.",
						65554);
			}

			if (info == null) {
				throw new DPException("Products info not found.",
						65547);
			}
		} catch (DPException ex) {
			DevicePluginLogger.write(enumLogType.Error, LOG_ID,
					ex.getMessage(), ex.getErrorCode());
			throw ex;
		} catch (Exception ex) {
			DevicePluginLogger
					.write(enumLogType.Trace, LOG_ID,
							ex.getMessage(),
							65538,
							ex);
			throw new DPException(ex.getMessage(),
					65538);
		} finally {
			synchronized (m_lockObj) {
				m_nProcessingCount--;
			}
			// The instanceof test repeats the creation condition above, so only a private SNMPv3
			// channel is closed and m_snmpComm is never closed here.
			if (SNMPSetting != null
					&& (SNMPSetting instanceof clsSNMPv3Setting)
					&& snmpComm != null) {
				snmpComm.close();
				snmpComm = null;
			}
		}

		return info;
	}

	/**
	 * Search for multiple devices using SNMP broadcast.
	 * @param broadcastAddress Broadcast address.
	 * @param port Port number
	 * @param SNMPSetting snmp setting
	 * @param waitSeconds Timeout for search.
	 * @return List of devices found.
	 * @throws DPException
	 * @throws DPDeviceSearchException 
	 */
	
	public List<clsDeviceBasicData> searchDeviceBroadcast(
			Inet4Address broadcastAddress, int port,
			clsSNMPSetting SNMPSetting, int waitSeconds)
					throws DPException, DPDeviceSearchException {

		List<clsDeviceBasicData> dataList = null;
		clsBroadcastSetting setting = null;
		List<clsSNMPDeviceAddress> adrlist = null;

		// Search methods use their own code range: 66560 for not initialized and 66561 for bad
		// arguments.
		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						66560);
			}
			m_nProcessingCount++;
		}

		try {
			DevicePluginLogger.write(enumLogType.Info, LOG_ID,
					"Call - [searchDeviceBroadcast]");

			// Guards against a null shared channel even after the initialized check has passed.
			if (m_snmpComm == null) {
				throw new DPException("It is not initialized.",
						66560);
			}
			
			// waitSeconds must be at least 1, so 0 or a negative value is rejected with 66561.
			if (broadcastAddress == null || port < PORT_NUM_MIN
					|| port > PORT_NUM_MAX || SNMPSetting == null
					|| waitSeconds < 1) {
				throw new DPException("Invalid parameter.",
						66561);
			}

			// Any failure inside the search itself is converted to DPDeviceSearchException 66566,
			// which the outer handler logs and rethrows unchanged.
			try {
				setting = new clsBroadcastSetting();
				setting.setAddress(broadcastAddress);
				setting.setPortNumber(port);
				adrlist = m_snmpComm.searchDevice(setting, SNMPSetting,
						waitSeconds);
				// No responding device yields null rather than an empty list; the early return
				// still runs the finally block, so the processing count is released.
				if (adrlist == null) {
					DevicePluginLogger.write(enumLogType.Info, LOG_ID,
							"Device not found.",
							66565);
					return null;
				}
			} catch (Exception ex) {
				throw new DPDeviceSearchException(ex.getMessage(),
						66566);
			}

			// Each responding address is copied into a clsDeviceBasicData that carries only the IP
			// address and port; no device data is read at this stage.
			dataList = new ArrayList<clsDeviceBasicData>();
			for (clsSNMPDeviceAddress adr : adrlist) {
				clsDeviceBasicData bscInfo = new clsDeviceBasicData();
				bscInfo.setIPAddress(adr.getIPAddress());
				bscInfo.setPort(adr.getPortNumber());
				dataList.add(bscInfo);
			}
		} catch (DPDeviceSearchException ex) {
			DevicePluginLogger.write(enumLogType.Error, LOG_ID,
					ex.getMessage(), ex.getErrorCode());
			throw ex;
		} catch (DPException ex) {
			DevicePluginLogger.write(enumLogType.Error, LOG_ID,
					ex.getMessage(), ex.getErrorCode());
			throw ex;
		} catch (Exception ex) {
			DevicePluginLogger
					.write(enumLogType.Trace, LOG_ID,
							ex.getMessage(),
							66564,
							ex);
			throw new DPException(ex.getMessage(),
					66564);
		} finally {
			synchronized (m_lockObj) {
				m_nProcessingCount--;
			}
		}

		return dataList;
	}

	/**
	 * Search for multiple devices using SNMP unicast.
	 * @param unicastStartAddress Unicast address range. The start address.
	 * @param unicastEndAddress Unicast address range. The end address.
	 * @param port Port number
	 * @param SNMPSetting snmp setting
	 * @param waitSeconds Timeout for search.
	 * @return List of devices found.
	 * @throws DPException
	 * @throws DPDeviceSearchException 
	 */
	public List<clsDeviceBasicData> searchDeviceUnicast(
			Inet4Address unicastStartAddress, Inet4Address unicastEndAddress,
			int port, clsSNMPSetting SNMPSetting, int waitSeconds)
					throws DPException, DPDeviceSearchException {

		List<clsDeviceBasicData> dataList = null;
		clsUnicastSetting setting = null;
		List<clsSNMPDeviceAddress> adrlist = null;
		SnmpCommunication snmpComm = null;

		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						66560);
			}
			m_nProcessingCount++;
		}

		try {
			DevicePluginLogger.write(enumLogType.Info, LOG_ID,
					"Call - [searchDeviceUnicast]");

			if (m_snmpComm == null) {
				throw new DPException("It is not initialized.",
						66560);
			}

			if (unicastStartAddress == null || unicastEndAddress == null
					|| port < PORT_NUM_MIN || port > PORT_NUM_MAX
					|| SNMPSetting == null || waitSeconds < 1) {
				throw new DPException("Invalid parameter.",
						66561);
			}

			// An SNMPv3 setting gets a private channel for the duration of this search, which the
			// finally block closes.
			if (SNMPSetting instanceof clsSNMPv3Setting) {
				snmpComm = createSnmpv3CommObject();
				snmpComm.setUSM((clsSNMPv3Setting) SNMPSetting);
			} else {
				snmpComm = m_snmpComm;
			}

			try {
				setting = new clsUnicastSetting();
				setting.setStartAddress(unicastStartAddress);
				setting.setEndAddress(unicastEndAddress);
				setting.setPortNumber(port);
				// The range is given by the start and end addresses exactly as passed; the order
				// of the two is not checked here.
				adrlist = snmpComm.searchDevice(setting, SNMPSetting,
						waitSeconds);
				if (adrlist == null) {
					DevicePluginLogger.write(enumLogType.Info, LOG_ID,
							"Device not found.",
							66565);
					return null;
				}
			} catch (Exception ex) {
				throw new DPDeviceSearchException(ex.getMessage(),
						66566);
			}

			dataList = new ArrayList<clsDeviceBasicData>();
			for (clsSNMPDeviceAddress adr : adrlist) {
				clsDeviceBasicData bscInfo = new clsDeviceBasicData();
				bscInfo.setIPAddress(adr.getIPAddress());
				bscInfo.setPort(adr.getPortNumber());
				dataList.add(bscInfo);
			}
		} catch (DPDeviceSearchException ex) {
			DevicePluginLogger.write(enumLogType.Error, LOG_ID,
					ex.getMessage(), ex.getErrorCode());
			throw ex;
		} catch (DPException ex) {
			DevicePluginLogger.write(enumLogType.Error, LOG_ID,
					ex.getMessage(), ex.getErrorCode());
			throw ex;
		} catch (Exception ex) {
			DevicePluginLogger
					.write(enumLogType.Trace, LOG_ID,
							ex.getMessage(),
							66564,
							ex);
			throw new DPException(ex.getMessage(),
					66564);
		} finally {
			synchronized (m_lockObj) {
				m_nProcessingCount--;
			}

			// Closes the channel only when it was created above for SNMPv3.
			if (SNMPSetting != null
					&& (SNMPSetting instanceof clsSNMPv3Setting)
					&& snmpComm != null) {
				snmpComm.close();
				snmpComm = null;
			}
		}

		return dataList;
	}

	/**
	 * Search for multiple devices using SNMP multicast.
	 * @param multicastAddress IPv6 multicast address.
	 * @param port Port number
	 * @param SNMPSetting snmp setting
	 * @param waitSeconds Timeout for search.
	 * @return List of devices found.
	 * @throws DPException
	 * @throws DPDeviceSearchException 
	 */
	
	public List<clsDeviceBasicData> searchDeviceMulticast(
			Inet6Address multicastAddress, int port, clsSNMPSetting SNMPSetting,
			int waitSeconds) throws DPException, DPDeviceSearchException {

		List<clsDeviceBasicData> dataList = null;
		clsMulticastSetting setting = null;
		List<clsSNMPDeviceAddress> adrlist = null;

		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						66560);
			}
			m_nProcessingCount++;
		}

		try {
			DevicePluginLogger.write(enumLogType.Info, LOG_ID,
					"Call - [searchDeviceMulticast]");

			if (m_snmpComm == null) {
				throw new DPException("It is not initialized.",
						66560);
			}
			
			// The same argument rules as the broadcast search, applied to an IPv6 multicast
			// address.
			if (multicastAddress == null || port < PORT_NUM_MIN
					|| port > PORT_NUM_MAX || SNMPSetting == null
					|| waitSeconds < 1) {
				throw new DPException("Invalid parameter.",
						66561);
			}

			try {
				setting = new clsMulticastSetting();
				setting.setAddress(multicastAddress);
				setting.setPortNumber(port);
				// The search runs on the shared channel and a null result is returned as null, as
				// in the other synchronous searches.
				adrlist = m_snmpComm.searchDevice(setting, SNMPSetting,
						waitSeconds);
				if (adrlist == null) {
					DevicePluginLogger.write(enumLogType.Info, LOG_ID,
							"Device not found.",
							66565);
					return null;
				}
			} catch (Exception ex) {
				throw new DPDeviceSearchException(ex.getMessage(),
						66566);
			}

			dataList = new ArrayList<clsDeviceBasicData>();
			for (clsSNMPDeviceAddress adr : adrlist) {
				clsDeviceBasicData bscInfo = new clsDeviceBasicData();
				bscInfo.setIPAddress(adr.getIPAddress());
				bscInfo.setPort(adr.getPortNumber());
				dataList.add(bscInfo);
			}
		} catch (DPDeviceSearchException ex) {
			DevicePluginLogger.write(enumLogType.Error, LOG_ID,
					ex.getMessage(), ex.getErrorCode());
			throw ex;
		} catch (DPException ex) {
			DevicePluginLogger.write(enumLogType.Error, LOG_ID,
					ex.getMessage(), ex.getErrorCode());
			throw ex;
		} catch (Exception ex) {
			DevicePluginLogger
					.write(enumLogType.Trace, LOG_ID,
							ex.getMessage(),
							66564,
							ex);
			throw new DPException(ex.getMessage(),
					66564);
		} finally {
			synchronized (m_lockObj) {
				m_nProcessingCount--;
			}
		}

		return dataList;
	}

	/**
	 * Start searching for multiple devices using SNMP broadcast asynchronously.
	 * @param broadcastAddress Broadcast address.
	 * @param port Port number
	 * @param SNMPSetting snmp setting
	 * @param waitSeconds Timeout for search.
	 * @param deviceListener Search result listener.
	 * @return Search process ID.
	 * @throws DPException
	 * @throws DPDeviceSearchException 
	 */
	public int startSearchDeviceBroadcast(Inet4Address broadcastAddress,
			int port, clsSNMPSetting SNMPSetting, int waitSeconds,
			clsSearchDeviceListener deviceListener) throws DPException, DPDeviceSearchException {

		// Stays -1 unless startSearchDevice returns an ID; every failure path throws, so callers
		// never receive the -1.
		int processID = -1;
		SnmpCommunication snmpComm = null;
		clsBroadcastSetting setting = null;
		clsSNMPListener progressListener = null;
		clsSNMPListener resultListener = null;

		// Unlike the synchronous searches, the whole start runs under the lock, so starting the
		// search, registering the listener and creating the watch thread happen as one step
		// relative to the stop methods and uninitialize.
		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						66560);
			}
			m_nProcessingCount++;

			try {
				DevicePluginLogger.write(enumLogType.Info, LOG_ID,
						"Call - [startSearchDeviceBroadcast]");

				if (broadcastAddress == null || port < PORT_NUM_MIN
						|| port > PORT_NUM_MAX || SNMPSetting == null
						|| waitSeconds < 1 || deviceListener == null) {
					throw new DPException("Invalid parameter.",
							66561);
				}
				
				if (SNMPSetting instanceof clsSNMPv3Setting) {
					snmpComm = createSnmpv3CommObject();
					snmpComm.setUSM((clsSNMPv3Setting) SNMPSetting);
				} else {
					snmpComm = m_snmpComm;
				}

				try {
					setting = new clsBroadcastSetting();
					setting.setAddress(broadcastAddress);
					setting.setPortNumber(port);
					// The progress listener is given the timeout and a System.nanoTime start
					// stamp; nanoTime is monotonic, so wall-clock changes do not affect
					// elapsed-time arithmetic on it.
					progressListener = new ProgressListener(waitSeconds, System.nanoTime());
					resultListener = createResultListener(snmpComm);
					// The returned process ID keys both the listener registration and the watch
					// thread, and is the ID that stopSearchDevice and Notify later use.
					processID = snmpComm.startSearchDevice(setting,
							SNMPSetting, progressListener, waitSeconds,
							resultListener);
					// Registering under processID is what lets Notify route this search's events
					// to deviceListener.
					m_listenerManager.add(processID, deviceListener);
					m_threadManager.createThread(snmpComm, processID,
							waitSeconds);
					// The search and its watch thread use the channel, so the finally block leaves
					// it open; the result listener closes a private one.
					snmpComm = null;
				} catch (Exception ex) {
					throw new DPDeviceSearchException(ex.getMessage(),
							66567);
				}
			} catch (DPDeviceSearchException ex) {
				DevicePluginLogger.write(enumLogType.Error, LOG_ID,
						ex.getMessage(), ex.getErrorCode());
				throw ex;
			} catch (DPException ex) {
				DevicePluginLogger.write(enumLogType.Error, LOG_ID,
						ex.getMessage(), ex.getErrorCode());
				throw ex;
			} catch (Exception ex) {
				DevicePluginLogger
						.write(enumLogType.Trace, LOG_ID,
								ex.getMessage(),
								66564,
								ex);
				throw new DPException(ex.getMessage(),
						66564);
			} finally {
				// Re-entering m_lockObj here is allowed because the current thread already owns it
				// from the enclosing block.
				synchronized (m_lockObj) {
					m_nProcessingCount--;
				}
				
				if (SNMPSetting != null
						&& (SNMPSetting instanceof clsSNMPv3Setting)
						&& (snmpComm != null)) {
					snmpComm.close();
					snmpComm = null;
				}
			}
		}

		return processID;
	}

	/**
	 * Start searching for multiple devices using SNMP unicast asynchronously.
	 * @param unicastStartAddress Unicast address range. The start address.
	 * @param unicastEndAddress Unicast address range. The end address.
	 * @param port Port number
	 * @param SNMPSetting snmp setting
	 * @param waitSeconds Timeout for search.
	 * @param deviceListener Search result listener.
	 * @return Search process ID.
	 * @throws DPException
	 * @throws DPDeviceSearchException
	 */
	
	public int startSearchDeviceUnicast(Inet4Address unicastStartAddress,
			Inet4Address unicastEndAddress, int port, clsSNMPSetting SNMPSetting,
			int waitSeconds, clsSearchDeviceListener deviceListener)
					throws DPException, DPDeviceSearchException {

		int processID = -1;
		SnmpCommunication snmpComm = null;
		clsUnicastSetting setting = null;
		clsSNMPListener progressListener = null;
		clsSNMPListener resultListener = null;

		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						66560);
			}
			m_nProcessingCount++;

			try {
				DevicePluginLogger.write(enumLogType.Info, LOG_ID,
						"Call - [startSearchDeviceUnicast]");

				if (unicastStartAddress == null || unicastEndAddress == null
						|| port < PORT_NUM_MIN || port > PORT_NUM_MAX
						|| SNMPSetting == null || waitSeconds < 1
						|| deviceListener == null) {
					throw new DPException("Invalid parameter.",
							66561);
				}

				if (SNMPSetting instanceof clsSNMPv3Setting) {
					snmpComm = createSnmpv3CommObject();
					snmpComm.setUSM((clsSNMPv3Setting) SNMPSetting);
				} else {
					snmpComm = m_snmpComm;
				}

				try {
					setting = new clsUnicastSetting();
					setting.setStartAddress(unicastStartAddress);
					setting.setEndAddress(unicastEndAddress);
					setting.setPortNumber(port);
					progressListener = new ProgressListener(waitSeconds, System.nanoTime());
					resultListener = createResultListener(snmpComm);
					processID = snmpComm.startSearchDevice(setting,
							SNMPSetting, progressListener, waitSeconds,
							resultListener);
					m_listenerManager.add(processID, deviceListener);
					// The watch thread is bound to the same channel that runs the search, together
					// with its ID and timeout.
					m_threadManager.createThread(snmpComm, processID,
							waitSeconds);
					// The search and its watch thread use the channel, so the finally block leaves
					// it open; the result listener closes a private one.
					snmpComm = null;
				} catch (Exception ex) {
					throw new DPDeviceSearchException(ex.getMessage(),
							66567);
				}
			} catch (DPDeviceSearchException ex) {
				DevicePluginLogger.write(enumLogType.Error, LOG_ID,
						ex.getMessage(), ex.getErrorCode());
				throw ex;
			} catch (DPException ex) {
				DevicePluginLogger.write(enumLogType.Error, LOG_ID,
						ex.getMessage(), ex.getErrorCode());
				throw ex;
			} catch (Exception ex) {
				DevicePluginLogger
						.write(enumLogType.Trace, LOG_ID,
								ex.getMessage(),
								66564,
								ex);
				throw new DPException(ex.getMessage(),
						66564);
			} finally {
				// Re-enters the monitor already held by the enclosing synchronized block.
				synchronized (m_lockObj) {
					m_nProcessingCount--;
				}

				if (SNMPSetting != null
						&& (SNMPSetting instanceof clsSNMPv3Setting)
						&& (snmpComm != null)) {
					snmpComm.close();
					snmpComm = null;
				}
			}
		}

		return processID;
	}

	/**
	 * Start searching for multiple devices using SNMP multicast asynchronously.
	 * @param multicastAddress Multicast address.
	 * @param port Port number.
	 * @param SNMPSetting SNMP setting to access the device.
	 * @param waitSeconds Timeout for search.
	 * @param deviceListener Search result listener.
	 * @return Search process ID.
	 * @throws DPException
	 * @throws DPDeviceSearchException
	 */
	public int startSearchDeviceMulticast(Inet6Address multicastAddress,
			int port, clsSNMPSetting SNMPSetting, int waitSeconds,
			clsSearchDeviceListener deviceListener) throws DPException, DPDeviceSearchException {

		int processID = -1;
		SnmpCommunication snmpComm = null;
		clsMulticastSetting setting = null;
		clsSNMPListener progressListener = null;
		clsSNMPListener resultListener = null;

		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						66560);
			}
			m_nProcessingCount++;

			try {
				DevicePluginLogger.write(enumLogType.Info, LOG_ID,
						"Call - [startSearchDeviceMulticast]");

				if (multicastAddress == null || port < PORT_NUM_MIN
						|| port > PORT_NUM_MAX || SNMPSetting == null
						|| waitSeconds < 1 || deviceListener == null) {
					throw new DPException("Invalid parameter.",
							66561);
				}
				
				if (SNMPSetting instanceof clsSNMPv3Setting) {
					snmpComm = createSnmpv3CommObject();
					snmpComm.setUSM((clsSNMPv3Setting) SNMPSetting);
				} else {
					snmpComm = m_snmpComm;
				}

				try {
					setting = new clsMulticastSetting();
					setting.setAddress(multicastAddress);
					setting.setPortNumber(port);
					progressListener = new ProgressListener(waitSeconds, System.nanoTime());
					resultListener = createResultListener(snmpComm);
					// As in the broadcast start, the channel chosen above runs the search and is
					// also handed to the watch thread.
					processID = snmpComm.startSearchDevice(setting,
							SNMPSetting, progressListener, waitSeconds,
							resultListener);
					m_listenerManager.add(processID, deviceListener);
					m_threadManager.createThread(snmpComm, processID,
							waitSeconds);
					// The search and its watch thread use the channel, so the finally block leaves
					// it open; the result listener closes a private one.
					snmpComm = null;
				} catch (Exception ex) {
					throw new DPDeviceSearchException(ex.getMessage(),
							66567);
				}
			} catch (DPDeviceSearchException ex) {
				DevicePluginLogger.write(enumLogType.Error, LOG_ID,
						ex.getMessage(), ex.getErrorCode());
				throw ex;
			} catch (DPException ex) {
				DevicePluginLogger.write(enumLogType.Error, LOG_ID,
						ex.getMessage(), ex.getErrorCode());
				throw ex;
			} catch (Exception ex) {
				DevicePluginLogger
						.write(enumLogType.Trace, LOG_ID,
								ex.getMessage(),
								66564,
								ex);
				throw new DPException(ex.getMessage(),
						66564);
			} finally {
				synchronized (m_lockObj) {
					m_nProcessingCount--;
				}
				
				if (SNMPSetting != null
						&& (SNMPSetting instanceof clsSNMPv3Setting)
						&& (snmpComm != null)) {
					snmpComm.close();
					snmpComm = null;
				}
			}
		}

		return processID;
	}

	/**
	 * Stop to search for multiple devices.
	 * @throws DPException
	 * @throws DPTimeOutException
	 */
	public void stopSearchDeviceAll() throws DPException, DPTimeOutException {
		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						66560);
			}
			// The stop runs under the lock, so no new search can be started or registered while
			// the current ones are being stopped.
			m_nProcessingCount++;

			try {
				DevicePluginLogger.write(enumLogType.Info, LOG_ID,
						"Call - [stopSearchDeviceAll]");

				// The IDs are copied out before removeAll clears the watch list, because the stop
				// loop below still needs them.
				List<Integer> list = m_threadManager.getProcessIDList();
				m_threadManager.removeAll();
				for (int id : list) {
					// Each stop may wait up to STOP_SEARCH_DEVICE_TIMEOUT_SEC; a
					// DPTimeOutException on one ID propagates at once and ends the loop.
					m_snmpComm.stopSearchDevice(id,
							STOP_SEARCH_DEVICE_TIMEOUT_SEC);
				}
				// Listeners are dropped only after every stop call has returned without an
				// exception.
				m_listenerManager.removeAll();
			} catch (DPTimeOutException ex) {
				DevicePluginLogger.write(enumLogType.Error, LOG_ID,
						ex.getMessage(), ex.getErrorCode());
				throw ex;
			} catch (DPException ex) {
				DevicePluginLogger.write(enumLogType.Error, LOG_ID,
						ex.getMessage(), ex.getErrorCode());
				throw ex;
			} catch (Exception ex) {
				DevicePluginLogger.write(enumLogType.Trace, LOG_ID,
						ex.getMessage(), 66564, ex);
				throw new DPException(ex.getMessage(),
						66564);
			} finally {
				synchronized (m_lockObj) {
					m_nProcessingCount--;
				}
			}
		}
	}

	/**
	 * Stop searching for multiple devices using SNMP asynchronously.
	 * @param processID Process ID of stopping target.
	 * @throws DPException
	 * @throws DPTimeOutException
	 */
	
	public void stopSearchDevice(int processID) throws DPException,
	DPTimeOutException {
		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						66560);
			}
			m_nProcessingCount++;

			try {
				DevicePluginLogger.write(enumLogType.Info, LOG_ID,
						"Call - [stopSearchDevice]");

				// Negative IDs are rejected with 66561 before any bookkeeping is touched.
				if (processID < 0) {
					throw new DPException("Invalid parameter.",
							66561);
				}
				// The watch thread is dropped before the stop request and the listener after it,
				// the same order stopSearchDeviceAll uses.
				m_threadManager.remove(processID);
				m_snmpComm
				.stopSearchDevice(processID, STOP_SEARCH_DEVICE_TIMEOUT_SEC);
				m_listenerManager.remove(processID);
			} catch (DPTimeOutException ex) {
				DevicePluginLogger.write(enumLogType.Error, LOG_ID,
						ex.getMessage(), ex.getErrorCode());
				throw ex;
			} catch (DPException ex) {
				DevicePluginLogger.write(enumLogType.Error, LOG_ID,
						ex.getMessage(), ex.getErrorCode());
				throw ex;
			} catch (Exception ex) {
				DevicePluginLogger
						.write(enumLogType.Trace, LOG_ID,
								ex.getMessage(),
								66564,
								ex);
				throw new DPException(ex.getMessage(),
						66564);
			} finally {
				// Decremented without re-locking because the whole method body already holds
				// m_lockObj.
				m_nProcessingCount--;
			}
		}
	}

	/**
	 * Get information of device.
	 * @param address IP address of target device.
	 * @param port Port number of target device.
	 * @param SNMPSetting SNMP setting to access the device.
	 * @param bThirdDeviceSupport
	 * @return Device information.
	 * @throws DPException
	 * @throws DPDeviceInfoException
	 */
	public clsDeviceInfo getDeviceInfo(InetAddress address, int port,
			clsSNMPSetting SNMPSetting, boolean bThirdDeviceSupport)
					throws DPException, DPDeviceInfoException {

		clsDeviceInfo deviceInfo = null;
		String sProductName = "";
		String sModelID = "";
		String sSerialNo = "";
		String sSerialNoOID = "";
		List<clsSNMPVariableBinding> lstThirdDeviceMIBData = null;
		SnmpCommunication snmpComm = null;

		// Device-info calls use codes from 67584 upward; the check and count are locked, while the
		// SNMP traffic below runs outside the lock.
		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						67584);
			}
			m_nProcessingCount++;
		}

		try {
			DevicePluginLogger.write(enumLogType.Info, LOG_ID,
					"Call - [getDeviceInfo]");
			
			if (address == null || port < PORT_NUM_MIN || port > PORT_NUM_MAX
					|| SNMPSetting == null) {
				throw new DPException("Invalid parameter.",
						67585);
			}
			
			// SNMPv3 settings get a private channel, closed in finally; all other settings share
			// m_snmpComm.
			if (SNMPSetting instanceof clsSNMPv3Setting) {
				snmpComm = createSnmpv3CommObject();
				snmpComm.setUSM((clsSNMPv3Setting) SNMPSetting);
			} else {
				snmpComm = m_snmpComm;
			}
			
			clsDeviceSetting devSetting = new clsDeviceSetting();
			
			devSetting.setIPAddress(address);
			devSetting.setPortNumber(port);

			// Step one: read sysObjectID.0; null means the device gave no usable value and the
			// call stops with 67586.
			String sysOID = getSysObjectID(devSetting, SNMPSetting, snmpComm);
			if (sysOID == null) {
				throw new DPException("Device not found.",
						67586);
			}

			// Step two: derive the vendor from the sysObjectID; third-party detection needs
			// bThirdDeviceSupport and a printer hrDeviceType, and None aborts with 67596.
			enumProductVendor eProductVendor = getProductVendor(devSetting,
					SNMPSetting, sysOID, bThirdDeviceSupport, snmpComm);
			if (eProductVendor == enumProductVendor.None) {
				throw new DPException("Product vendor is invalid.",
						67596);
			}

			if (eProductVendor == enumProductVendor.ThirdDevice) {
				// For third-party devices the raw MIB walk is taken first, so it can be attached
				// to any later DPException through setMIBData even when the call fails further on.
				lstThirdDeviceMIBData = getThirdDeviceMIBData(devSetting,
								SNMPSetting, snmpComm);
				if (lstThirdDeviceMIBData == null) {
					throw new DPException("Product vendor is invalid.",
							67596);
				}
				// The numeric product ID from the third-party catalog becomes the model ID string,
				// for example 42 becomes '42', and it keys every later third-party lookup.
				int nProductID = m_productsPluginThirdDevice
						.getProductID(sysOID);
				sModelID = String.valueOf(nProductID);

				if (sModelID == null || sModelID.isEmpty()) {
					throw new DPException("Product Id not found.",
							69647);
				}

				// Third-party devices take their serial number OID from their catalog; KM and KIP
				// use getSerialNoOID, which either returns a fixed column or searches a device
				// table.
				sSerialNoOID = m_productsPluginThirdDevice.getSerialNoOID(
						sysOID, enumOIDDataType.Device,
						enumDeviceDataType.SerialNumber);
			} else {
				sSerialNoOID = getSerialNoOID(devSetting, SNMPSetting, eProductVendor, snmpComm);
			}

			// An empty string is what getSerialNoOID returns when it finds no OID, so both null
			// and empty stop the call with 67594.
			if (sSerialNoOID == null || sSerialNoOID.isEmpty()) {
				throw new DPException("Serial number OID not found.",
						67594);
			}

			// Step three: the serial number may come back null when no non-blank value was found;
			// it is passed on to the product check as it is.
			sSerialNo = getSerialNo(sSerialNoOID, devSetting, SNMPSetting,
					snmpComm);

			// The product check is the gate: a null result, which also covers any exception inside
			// checkTargetProduct, means the device is not a supported product (67588).
			clsProductsInfo productsInfo = checkTargetProduct(sysOID,
					sSerialNo, eProductVendor, sModelID);
			if (productsInfo == null) {
				throw new DPException("It is not target product.",
						67588);
			}
			
			// KIP product names are derived from the serial number and are needed by every later
			// KIP catalog lookup; for KM and third-party devices sProductName stays the empty
			// string.
			if(eProductVendor.equals(enumProductVendor.KIP))
			{
				sProductName = ProductsPlugin.getProductNameBySerialNo(sSerialNo);
				if(sProductName == null || sProductName.isEmpty())
				{
					throw new DPException("Product name not found.",
							67593);
				}
			}

			// Basic info and total counts are both mandatory; a null from either aborts the call
			// with its own code.
			clsObjDeviceBasicInfo objDeviceBasicInfo = getObjDeviceBasicInfo(
					devSetting, SNMPSetting, sysOID, sProductName, sSerialNo,
					eProductVendor, sModelID, snmpComm);
			if (objDeviceBasicInfo == null) {
				throw new DPException("Cannot get basic info.",
						67589);
			}

			clsTotalCountInfo totalCountInfo = getTotalCountInfo(devSetting,
					SNMPSetting, sysOID, sProductName, sSerialNo,
					eProductVendor, sModelID, snmpComm);
			if (totalCountInfo == null) {
				throw new DPException("Cannot get TC info.",
						67590);
			}

			// Both setters receive the same basic info and products info; the MIB list is non-null
			// only for third-party devices.
			deviceInfo = new clsDeviceInfo();
			deviceInfo.setDeviceBasicInfo(objDeviceBasicInfo, port,
					productsInfo, lstThirdDeviceMIBData);
			deviceInfo.setCSRCData(objDeviceBasicInfo, sysOID, productsInfo,
					totalCountInfo);
		} catch (DPDeviceInfoException ex) {
			// The MIB data, possibly null, is attached to the exception before rethrowing, so a
			// caller can still inspect what a third-party device returned.
			ex.setMIBData(lstThirdDeviceMIBData);
			DevicePluginLogger.write(enumLogType.Error, LOG_ID,
					ex.getMessage(), ex.getErrorCode());
			throw ex;
		} catch (DPException ex) {
			ex.setMIBData(lstThirdDeviceMIBData);
			DevicePluginLogger.write(enumLogType.Error, LOG_ID,
					ex.getMessage(), ex.getErrorCode());
			throw ex;
		} catch (Exception ex) {
			// Unexpected exceptions lose their type and become 67592; setMIBData is not applied to
			// them.
			DevicePluginLogger.write(enumLogType.Trace, LOG_ID,
					ex.getMessage(), 67592, ex);
			throw new DPException(ex.getMessage(),
					67592);
		} finally {
			synchronized (m_lockObj) {
				m_nProcessingCount--;
			}
			// Closes the channel only when it was created for SNMPv3 at the start of the call.
			if (SNMPSetting != null
					&& (SNMPSetting instanceof clsSNMPv3Setting)
					&& snmpComm != null) {
				snmpComm.close();
				snmpComm = null;
			}
		}
		return deviceInfo;
	}

	/**
	 * Get device basic information and other status information.
	 * @param address IP address of target device.
	 * @param port Port number of target device.
	 * @param SNMPSetting SNMP setting to access the device.
	 * @param MACAddress
	 * @param bThirdDeviceSupport
	 * @return Device basic information and other status information.
	 * @throws DPException
	 * @throws DPDeviceStatusInfoException
	 */
	public clsDeviceStatusInfo getDeviceStatusInfo(InetAddress address, int port,
			clsSNMPSetting SNMPSetting, String MACAddress, boolean bThirdDeviceSupport)
					throws DPException, DPDeviceStatusInfoException {

		clsDeviceStatusInfo deviceStatusInfo = null;
		String sProductName = "";
		String sModelID = "";
		String sSerialNo = "";
		String sSerialNoOID = "";
		SnmpCommunication snmpComm = null;

		// Status reads reuse the general not-initialized code 65537 and invalid-parameter code
		// 65536 rather than the 67584 range used by getDeviceInfo.
		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						65537);
			}
			m_nProcessingCount++;
		}

		try {
			DevicePluginLogger.write(enumLogType.Info, LOG_ID,
					"Call - [getDeviceStatusInfo]");
			
			// The caller must supply the MAC address it expects to find at the address; null or
			// empty is rejected.
			if (address == null || port < PORT_NUM_MIN || port > PORT_NUM_MAX
					|| SNMPSetting == null || MACAddress == null || MACAddress.isEmpty() ) {
				throw new DPException("Invalid parameter.",
						65536);
			}
			
			if (SNMPSetting instanceof clsSNMPv3Setting) {
				snmpComm = createSnmpv3CommObject();
				snmpComm.setUSM((clsSNMPv3Setting) SNMPSetting);
			} else {
				snmpComm = m_snmpComm;
			}
			
			clsDeviceSetting devSetting = new clsDeviceSetting();
			
			devSetting.setIPAddress(address);
			devSetting.setPortNumber(port);
			
			String sysOID = getSysObjectID(devSetting, SNMPSetting, snmpComm);
			if (sysOID == null) {
				throw new DPException("Device not found.",
						68610);
			}

			enumProductVendor eProductVendor = getProductVendor(devSetting,
					SNMPSetting, sysOID, bThirdDeviceSupport, snmpComm);
			if (eProductVendor == enumProductVendor.None) {
				throw new DPException("Product vendor is invalid.",
						67596);
			}

			// The third-party path mirrors getDeviceInfo but skips the raw MIB walk, so no MIB
			// data is attached to errors here.
			if (eProductVendor == enumProductVendor.ThirdDevice) {
				int nProductID = m_productsPluginThirdDevice
						.getProductID(sysOID);
				sModelID = String.valueOf(nProductID);

				if (sModelID == null || sModelID.isEmpty()) {
					throw new DPException("Product Id not found.",
							69648);
				}

				sSerialNoOID = m_productsPluginThirdDevice.getSerialNoOID(
						sysOID, enumOIDDataType.Device,
						enumDeviceDataType.SerialNumber);
			} else {
				sSerialNoOID = getSerialNoOID(devSetting, SNMPSetting, eProductVendor, snmpComm);
			}

			if (sSerialNoOID == null || sSerialNoOID.isEmpty()) {
				throw new DPException("Serial number OID not found.",
						67594);
			}

			sSerialNo = getSerialNo(sSerialNoOID, devSetting, SNMPSetting,
					snmpComm);

			// The same product gate as getDeviceInfo, reported with the status-specific code
			// 68612.
			clsProductsInfo productsInfo = checkTargetProduct(sysOID,
					sSerialNo, eProductVendor, sModelID);
			if (productsInfo == null) {
				throw new DPException("It is not target product.",
						68612);
			}

			if(eProductVendor.equals(enumProductVendor.KIP))
			{
				sProductName = ProductsPlugin.getProductNameBySerialNo(sSerialNo);
				if(sProductName == null || sProductName.isEmpty())
				{
					throw new DPException("Product name not found.",
							68619);
				}
			}
			
			clsObjDeviceBasicInfo objDeviceBasicInfo = getObjDeviceBasicInfo(
					devSetting, SNMPSetting, sysOID, sProductName, sSerialNo,
					eProductVendor, sModelID, snmpComm);
			if (objDeviceBasicInfo == null) {
				throw new DPException("Cannot get basic info.",
						68613);
			}
			
			// The MAC string read from the device must equal MACAddress ignoring case, so a
			// different device answering at the same address is rejected with 68618; for example
			// '0a1b2c3d4e5f' matches '0A1B2C3D4E5F', but a different separator style would not.
			if(objDeviceBasicInfo.getMACAddress().toString().compareToIgnoreCase(MACAddress) != 0)
			{
				throw new DPException("Cannot get basic info.",
						68618);
			}

			clsTotalCountInfo totalCountInfo = getTotalCountInfo(devSetting,
					SNMPSetting, sysOID, sProductName, sSerialNo,
					eProductVendor, sModelID, snmpComm);
			if (totalCountInfo == null) {
				throw new DPException("Cannot get TC info.",
						68614);
			}

			// Status info is what this call adds to the getDeviceInfo data; it is read only after
			// the counts succeed, and a null aborts with 68615.
			clsStatusInfo statusInfo = getProductsPluginStatusInfo(devSetting, SNMPSetting, sysOID, sProductName, sSerialNo, eProductVendor, sModelID, snmpComm);
			
			if(statusInfo == null)
			{
				throw new DPException("Cannot get status info.",
						68615);
			}
			
			deviceStatusInfo = new clsDeviceStatusInfo();
			// The MIB data argument is null because this method never walks a third-party device's
			// MIB.
			deviceStatusInfo.setDeviceBasicInfo(objDeviceBasicInfo, port, productsInfo, null);
			deviceStatusInfo.setCSRCData(statusInfo, totalCountInfo);
		}catch (DPDeviceStatusInfoException ex) {
			DevicePluginLogger.write(enumLogType.Error, LOG_ID,
					ex.getMessage(), ex.getErrorCode());
			throw ex;
		}catch (DPException ex) {
			DevicePluginLogger.write(enumLogType.Error, LOG_ID,
					ex.getMessage(), ex.getErrorCode());
			throw ex;
		}catch (Exception ex) {
			DevicePluginLogger.write(enumLogType.Trace, LOG_ID,
					ex.getMessage(), 68617 , ex);
			throw new DPException(ex.getMessage(), 68617);
		}finally {
			synchronized (m_lockObj) {
				m_nProcessingCount--;
			}
			// Closes only a private SNMPv3 channel.
			if (SNMPSetting != null && (SNMPSetting instanceof clsSNMPv3Setting) && snmpComm != null) {
				snmpComm.close();
				snmpComm = null;
			}
		}	
		return deviceStatusInfo;
	}
	
	
	/**
	 * Get device basic information and other counter information.
	 * @param address IP address of target device.
	 * @param port Port number of target device.
	 * @param SNMPSetting SNMP setting to access the device.
	 * @param MACAddress
	 * @param bThirdDeviceSupport
	 * @return Device basic information and other counter information.
	 * @throws DPException
	 * @throws DPDeviceCounterInfoException
	 */
	public clsDeviceCounterInfo getDeviceCounterInfo(InetAddress address, int port,
			clsSNMPSetting SNMPSetting, String MACAddress, boolean bThirdDeviceSupport)
					throws DPException, DPDeviceCounterInfoException {
		clsDeviceCounterInfo counterInfo = null;
		String sProductName = "";
		String sModelID = "";
		String sSerialNo = "";
		String sSerialNoOID = "";
		SnmpCommunication snmpComm = null;

		// Counter reads share the general codes 65537 and 65536 for the initialization and
		// argument checks and use the 69634 range for everything else.
		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						65537);
			}
			m_nProcessingCount++;
		}

		try {
			DevicePluginLogger.write(enumLogType.Info, LOG_ID,
					"Call - [getDeviceCounterInfo]");
			
			if (address == null || port < PORT_NUM_MIN || port > PORT_NUM_MAX
					|| SNMPSetting == null || MACAddress == null || MACAddress.isEmpty() ) {
				throw new DPException("Invalid parameter.",
						65536);
			}
			
			if (SNMPSetting instanceof clsSNMPv3Setting) {
				snmpComm = createSnmpv3CommObject();
				snmpComm.setUSM((clsSNMPv3Setting) SNMPSetting);
			} else {
				snmpComm = m_snmpComm;
			}
			
			clsDeviceSetting devSetting = new clsDeviceSetting();
			
			devSetting.setIPAddress(address);
			devSetting.setPortNumber(port);
			
			String sysOID = getSysObjectID(devSetting, SNMPSetting, snmpComm);
			if (sysOID == null) {
				throw new DPException("Device not found.",
						69634);
			}

			enumProductVendor eProductVendor = getProductVendor(devSetting,
					SNMPSetting, sysOID, bThirdDeviceSupport, snmpComm);
			if (eProductVendor == enumProductVendor.None) {
				throw new DPException("Product vendor is invalid.",
						69646);
			}

			// The third-party product ID becomes the model ID string used by the third-party
			// counter, supply and device lookups below.
			if (eProductVendor == enumProductVendor.ThirdDevice) {
				int nProductID = m_productsPluginThirdDevice
						.getProductID(sysOID);
				sModelID = String.valueOf(nProductID);
				sModelID = String.valueOf(nProductID);

				if (sModelID == null || sModelID.isEmpty()) {
					throw new DPException("Product Id not found.",
							69649);
				}

				sSerialNoOID = m_productsPluginThirdDevice.getSerialNoOID(
						sysOID, enumOIDDataType.Device,
						enumDeviceDataType.SerialNumber);
			} else {
				sSerialNoOID = getSerialNoOID(devSetting, SNMPSetting, eProductVendor, snmpComm);
			}

			if (sSerialNoOID == null || sSerialNoOID.isEmpty()) {
				throw new DPException("Serial number OID not found.",
						69644);
			}

			sSerialNo = getSerialNo(sSerialNoOID, devSetting, SNMPSetting,
					snmpComm);

			clsProductsInfo productsInfo = checkTargetProduct(sysOID,
					sSerialNo, eProductVendor, sModelID);
			if (productsInfo == null) {
				throw new DPException("It is not target product.",
						69636);
			}

			if(eProductVendor.equals(enumProductVendor.KIP))
			{
				sProductName = ProductsPlugin.getProductNameBySerialNo(sSerialNo);
				if(sProductName == null || sProductName.isEmpty())
				{
					throw new DPException("Product name not found.",
							69643);
				}
			}
			
			clsObjDeviceBasicInfo objDeviceBasicInfo = getObjDeviceBasicInfo(
					devSetting, SNMPSetting, sysOID, sProductName, sSerialNo,
					eProductVendor, sModelID, snmpComm);
			if (objDeviceBasicInfo == null) {
				throw new DPException("Cannot get basic info.",
						69637);
			}
			
			// The same MAC identity check as getDeviceStatusInfo, reported with 69642.
			if(objDeviceBasicInfo.getMACAddress().toString().compareToIgnoreCase(MACAddress) != 0)
			{
				throw new DPException("Cannot get basic info.",
						69642);
			}

			// Exactly one of the two counter objects is filled, chosen by vendor; the other stays
			// null and setCSRCData receives both plus the vendor to tell them apart.
			clsCounterInfo productsPluginCounterInfo = null;
			clsCounterInfoKIP productsPluginCounterInfoKIP = null;
			String specialColor = null;
			// get product counter info
			if (eProductVendor.equals(enumProductVendor.ThirdDevice)) {
				// Third-party counters come from the catalog's own counter OIDs and are formatted
				// by the third-party plugin.
				productsPluginCounterInfo = getThirdDeviceProductsPluginCounterInfo(devSetting, SNMPSetting, sModelID, sysOID, snmpComm);
				if (productsPluginCounterInfo == null) {
					throw new DPException("Cannot get counter info.",
							69650);
				}
			} else if (eProductVendor.equals(enumProductVendor.KIP)) {
				// KIP counters use the KIP catalog and the separate KIP counter type.
				productsPluginCounterInfoKIP = getProductsPluginCounterInfoKIP(devSetting, SNMPSetting, sysOID, sProductName, sSerialNo, eProductVendor, snmpComm);
				if (productsPluginCounterInfoKIP == null) {
					throw new DPException("Cannot get counter info.",
							69647);
				}
			} else {
				// Only the KM branch reads the special color, through m_productsPlugin; for other
				// vendors specialColor stays null when passed to setSpecialColor.
				specialColor = m_productsPlugin.getSpecialColor(sysOID, sProductName, sSerialNo, devSetting, SNMPSetting, snmpComm, eProductVendor);
				productsPluginCounterInfo = getProductsPluginCounterInfo(devSetting, SNMPSetting, sysOID, sProductName, sSerialNo, eProductVendor, snmpComm);
				if (productsPluginCounterInfo == null) {
					throw new DPException("Cannot get counter info.",
							69638);
				}
			}
			
			// get supply info
			List<clsSupplyInfo> productsPluginSupplyInfo = getProductsPluginSupplyInfo(devSetting, SNMPSetting, sysOID, sProductName, sSerialNo, eProductVendor, sModelID, snmpComm);
			// Supply, ROM version and option data are optional: a null from any of them is only
			// logged at Info level with code 0, and the result is still built.
			if (productsPluginSupplyInfo == null) {
				DevicePluginLogger.write(enumLogType.Info, LOG_ID,
						"Cannot get supply info", 0);
			}
			// get ROM version info
			clsROMVersionInfo productsPluginROMVersionInfo = getProductsPluginROMVersionInfo(devSetting, SNMPSetting, sysOID, sProductName, sSerialNo, eProductVendor, snmpComm);
			if (productsPluginROMVersionInfo == null) {
				DevicePluginLogger.write(enumLogType.Info, LOG_ID,
						"Cannot get ROM Version info.", 0);
			}
			
			// get option info
			clsOptionInfo productsPluginOptionInfo = null;
			// Option data exists only for KM devices; the helper returns null for KIP and
			// third-party devices, which is logged like any other missing option data.
			productsPluginOptionInfo = getProductsPluginOptionInfo(devSetting, SNMPSetting, sysOID, sSerialNo, eProductVendor, snmpComm);
			if (productsPluginOptionInfo == null) {
				DevicePluginLogger.write(enumLogType.Info, LOG_ID,
						"Cannot get Option info.", 0);
			}
			
			// The counter data, supplies, ROM version and options are stored together with the
			// basic info, and the special color last.
			counterInfo = new clsDeviceCounterInfo();
			counterInfo.setDeviceBasicInfo(objDeviceBasicInfo, port, productsInfo, null);				
			counterInfo.setCSRCData(productsPluginCounterInfo, productsPluginCounterInfoKIP, productsPluginSupplyInfo, productsPluginROMVersionInfo, productsPluginOptionInfo, eProductVendor);
			counterInfo.setSpecialColor(specialColor);
		}catch (DPDeviceCounterInfoException ex) {
			DevicePluginLogger.write(enumLogType.Error, LOG_ID, ex.getMessage(), ex.getErrorCode());
			throw ex;
		}catch (DPException ex) {
			DevicePluginLogger.write(enumLogType.Error, LOG_ID, ex.getMessage(), ex.getErrorCode());
			throw ex;
		}catch (Exception ex) {
			DevicePluginLogger.write(enumLogType.Trace, LOG_ID, ex.getMessage(), 69641, ex);
			throw new DPException(ex.getMessage(), 69641);
		}finally {
			synchronized (m_lockObj) {
				m_nProcessingCount--;
			}
			if (SNMPSetting != null && (SNMPSetting instanceof clsSNMPv3Setting) && snmpComm != null) {
				snmpComm.close();
				snmpComm = null;
			}
		}
		return counterInfo;
	}
	
	/**
	 * Unlike the other device reads, the arguments are not validated here; the caller provides the
	 * product OID, name, serial number and vendor that getProductsPluginDeviceInfo would otherwise
	 * derive.
	 */
	public boolean isDeviceInDeepSleep(InetAddress address, int port, clsSNMPSetting SNMPSetting, String productOID, String productName, String serialNo, enumProductVendor productVendor) throws DPException {
		SnmpCommunication snmpComm = null;
		boolean isDeviceInDeepSleep = false;
		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						67598);
			}
			m_nProcessingCount++;
		}
		try {
		// An SNMPv3 setting gets a private channel, closed in finally; otherwise the shared
		// channel is used.
		if (SNMPSetting instanceof clsSNMPv3Setting) {
			snmpComm = createSnmpv3CommObject();
			snmpComm.setUSM((clsSNMPv3Setting) SNMPSetting);
		} else {
			snmpComm = m_snmpComm;
		}
		
		clsDeviceSetting devSetting = new clsDeviceSetting();
		
		devSetting.setIPAddress(address);
		devSetting.setPortNumber(port);
		// The deep sleep status is always read through the KM products plugin instance, whatever
		// productVendor is.
		String deepSleepStatusValue = m_productsPlugin.getDeepSleepStatusInfo(productOID, productName, serialNo, devSetting, SNMPSetting, snmpComm, productVendor);
		// The status text '0' is the only value treated as deep sleep; any other value, for
		// example '1', leaves the result false.
		if(deepSleepStatusValue.equals("0")) {
			DevicePluginLogger.write(enumLogType.Info, LOG_ID,
					" The device is currently in deep sleep mode; therefore, information cannot be retrieved.");
			isDeviceInDeepSleep = true;
		}
		
		}catch (DPException ex) {
			DevicePluginLogger.write(enumLogType.Error, LOG_ID, ex.getMessage(), ex.getErrorCode());
			throw ex;
		}catch (Exception ex) {
			// Unexpected failures are logged at Error level and rethrown as a DPException without
			// an error code.
			DevicePluginLogger.write(enumLogType.Error, LOG_ID, ex.getMessage());
			throw new DPException(ex.getMessage());
		}finally {
			synchronized (m_lockObj) {
				m_nProcessingCount--;
			}
			if (SNMPSetting != null && (SNMPSetting instanceof clsSNMPv3Setting) && snmpComm != null) {
				snmpComm.close();
				snmpComm = null;
			}
		}
		return isDeviceInDeepSleep;
	}

	/**
	 * Get version information of specified module.
	 * @param moduleID Type of module.
	 * @return Version information.
	 * @throws DPException
	 */
	
	public String getVersion(enumDPModuleID moduleID) throws DPException {
		String version = null;

		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						65537);
			}
			m_nProcessingCount++;
		}

		try {
			DevicePluginLogger.write(enumLogType.Info, LOG_ID,
					"Call - [getVersion]");
			
			// Modules not listed in the switch return null rather than throwing.
			switch (moduleID) {
			case DevicePlugin:
				version = VERSION;
				break;
			case SNMPCommunication:
				// The SNMP and products plugin versions are delegated to the shared channel and
				// the KM catalog instance.
				version = m_snmpComm.getVersion();
				break;
			case ProductsPlugin:
				version = m_productsPlugin.getVersion();
				break;
			default:
				break;
			}
		} catch (Exception ex) {
			DevicePluginLogger.write(enumLogType.Trace, LOG_ID,
					ex.getMessage(), 65538, ex);
			throw new DPException(ex.getMessage(),
					65538);
		} finally {
			synchronized (m_lockObj) {
				m_nProcessingCount--;
			}
		}

		return version;
	}

	/**
	 * Event listener.
	 * @param event
	 * @throws DPException
	 */
	public static void Notify(clsSearchDeviceEvent event) throws DPException {
		try {
			int processID = event.getProcessID();
			clsSearchDeviceListener listener = m_listenerManager
					.getListener(processID);
			// Events for an unknown or already removed process ID are passed to no listener and
			// otherwise only update the bookkeeping below.
			if (listener != null) {
				listener.onResponse(event);
			}
			// A finished search always releases its watch entry; its listener is removed only when
			// progress reached 100, so a search that finishes below 100 keeps its listener until a
			// stop call removes it.
			if (event.isFinished()) {
					m_threadManager.remove(processID);

					if (event.getProgress() == 100) {
					  m_listenerManager.remove(processID);
					}  
			}
		} catch (Exception ex) {
			// Any failure, including one thrown by the caller's listener, is rethrown as a
			// DPException without code.
			throw new DPException(ex.getMessage());
		}
	}
	
	/**
	 * Answers from the catalogs alone, without contacting any device: for each sysObjectID it maps
	 * to a comma-separated list of available data type indices.
	 */
	public HashMap<String, String> getSupportCounterInfo(List<String> lstSysOID) throws DPException
	{
		HashMap<String, String> objSysOIDandSupportCounter = null;
		StringBuilder sbSupportCounter = null;
	
		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						65537);
			}
			m_nProcessingCount++;
		}
		try
		{
			DevicePluginLogger.write(enumLogType.Info, LOG_ID,
					"Call - [getSupportCounterInfo]");

			if(lstSysOID== null || lstSysOID.isEmpty())
			{
				throw new DPException("Invalid parameter.",
						65536);
			}
			objSysOIDandSupportCounter = new HashMap<String, String>();
			// Null and empty sysObjectIDs are skipped, and IDs whose product is not found are left
			// out of the map instead of raising an error.
			for(String sSysOID: lstSysOID)
			{
				if(sSysOID != null && !sSysOID.isEmpty())
				{
					// The vendor is taken from the sysObjectID alone through the static
					// ProductsPlugin lookup, so no device is contacted.
					enumProductVendor eProductVendor = ProductsPlugin.getProductVendor(sSysOID);
					String sMOdelID = "";
					// The serial number is null and the model ID empty here, so the catalog match
					// depends on the sysObjectID.
					clsProductsInfo objProductinfo = checkTargetProduct(sSysOID, null, eProductVendor, sMOdelID);
					if(objProductinfo != null)
					{
						sbSupportCounter = new StringBuilder();
						// Indices are joined with commas, the first one written without a leading
						// comma, so indices 1, 4 and 9 give '1,4,9'.
						for (enumAvailableDataType enDataType : objProductinfo.getAvailableDataType()) {
							String sStr = ","+enDataType.getIndex();
							if( sbSupportCounter.length() == 0)
							{
							 sStr = Integer.toString(enDataType.getIndex());	
							}
							sbSupportCounter.append(sStr);
						}
						objSysOIDandSupportCounter.put(sSysOID, sbSupportCounter.toString());					
					}
				}
			}
		}
		catch (DPException ex) {
			// On error the map is discarded, so callers only ever receive a complete map or an
			// exception.
			objSysOIDandSupportCounter = null;
			DevicePluginLogger.write(enumLogType.Error, LOG_ID,
					ex.getMessage(), ex.getErrorCode());
			throw ex;
		}
		catch (Exception ex) {
			objSysOIDandSupportCounter = null;
			DevicePluginLogger
			.write(enumLogType.Trace, LOG_ID,
					ex.getMessage(),
					65538,
					ex);
			throw new DPException(ex.getMessage(),
					65538);
		}
		finally {
			synchronized (m_lockObj) {
				m_nProcessingCount--;
			}
		}
		return objSysOIDandSupportCounter;
	}
	
	public String getSupportCounterInfo(InetAddress address, int port,
			String sSysOID, clsSNMPSetting SNMPSetting,
			boolean bThirdDeviceSupport) throws DPException {
		String sSupportCounterInfo = "";
		StringBuilder sbSupportCounter = null;
		SnmpCommunication snmpComm = null;
		synchronized (m_lockObj) {
			if (!m_bInitialized) {
				throw new DPException("It is not initialized.",
						65537);
			}
			m_nProcessingCount++;
		}
		try
		{
			DevicePluginLogger.write(enumLogType.Info, LOG_ID,
					"Call - [getSupportCounterInfo]");
		
			// This overload uses code 67585 for argument errors, unlike the list overload.
			if (address == null || port < PORT_NUM_MIN || port > PORT_NUM_MAX
					|| sSysOID == null || sSysOID.isEmpty()
					|| SNMPSetting == null) {
				throw new DPException("Invalid parameter.",
						67585);
			}
			if (SNMPSetting instanceof clsSNMPv3Setting) {
				snmpComm = createSnmpv3CommObject();
				snmpComm.setUSM((clsSNMPv3Setting) SNMPSetting);
			} else {
				snmpComm = m_snmpComm;
			}
			
			clsDeviceSetting devSetting = new clsDeviceSetting();
			
			devSetting.setIPAddress(address);
			devSetting.setPortNumber(port);
			// Here the vendor comes from getProductVendor, which can contact the device to detect
			// a third-party printer.
			enumProductVendor eProductVendor = getProductVendor(devSetting,
					SNMPSetting, sSysOID, bThirdDeviceSupport, snmpComm);
			String sMOdelID = "";
			clsProductsInfo objProductinfo = checkTargetProduct(sSysOID, null, eProductVendor, sMOdelID);
			// An unsupported product yields an empty string rather than an exception.
			if(objProductinfo != null)
			{
				sbSupportCounter = new StringBuilder();
				for (enumAvailableDataType enDataType : objProductinfo.getAvailableDataType()) {
					String sStr = ","+enDataType.getIndex();
					if( sbSupportCounter.length() == 0)
					{
					 sStr = Integer.toString(enDataType.getIndex());	
					}
					sbSupportCounter.append(sStr);
				}
				sSupportCounterInfo = sbSupportCounter.toString();	
			}
		}
		catch (DPException ex) {
			sSupportCounterInfo = "";
			DevicePluginLogger.write(enumLogType.Error, LOG_ID,
					ex.getMessage(), ex.getErrorCode());
			throw ex;
		}
		catch (Exception ex) {
			sSupportCounterInfo = "";
			DevicePluginLogger
			.write(enumLogType.Trace, LOG_ID,
					ex.getMessage(),
					65538,
					ex);
			throw new DPException(ex.getMessage(),
					65538);
		}
		finally {
			synchronized (m_lockObj) {
				m_nProcessingCount--;
			}
			if (SNMPSetting != null
					&& (SNMPSetting instanceof clsSNMPv3Setting)
					&& snmpComm != null) {
				snmpComm.close();
				snmpComm = null;
			}
		}
		return sSupportCounterInfo;
	}
	
	public clsProductsInfo getGeneralProductInfo() throws DPException
	{
			try 
			{
				// No initialized check: the general product file is located in the KM plugin's
				// products folder and parsed directly by AnalyzeProductsFile, and any failure
				// becomes a DPException without code.
				clsProduct generalProduct = AnalyzeProductsFile.getProduct((new File( m_productsPlugin.getProductsFilePath(), m_productsPlugin.getGeneralProductFileName())).getPath(), null);
				return generalProduct.getProductsInfo(); 
			}
			catch (Exception ex)
			{
				throw new DPException("Fail to get ProductsPlugin data.");
			}
	}

	public List<clsSNMPVariableBinding> getThirdDeviceMIBData(
			clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, SnmpCommunication snmpComm)
					throws DPException {

		List<clsSNMPVariableBinding> lstMIBDataRef = null;
		List<clsSNMPVariableBinding> lstMIBDataRes = null;
		// Five subtrees are walked in order: MIB-II system, interfaces, the hrDevice group, the
		// printer MIB and the private enterprises subtree.
		String[] aryMIBOID = { "w1.3.6.1.2.1.1", "w1.3.6.1.2.1.2",
				"w1.3.6.1.2.1.25.3", "w1.3.6.1.2.1.43", "w1.3.6.1.4.1" };
		
		final int nRootOID = 0;
		boolean bNewSNMPv3Comm = false;

		try {
			if (devSetting == null) {
				throw new DPException("Invalid parameter.",
						65536);
			}
			if (SNMPSetting == null) {
				throw new DPException("Invalid parameter.",
						65536);
			}

			// A private SNMPv3 channel is created only when the caller passed none, and
			// bNewSNMPv3Comm makes the finally block close only that one; for non-v3 settings the
			// passed channel is ignored and m_snmpComm is used.
			if (SNMPSetting instanceof clsSNMPv3Setting) 
			{
				if (snmpComm == null) 
				{
					snmpComm = createSnmpv3CommObject();
					snmpComm.setUSM((clsSNMPv3Setting) SNMPSetting);
					bNewSNMPv3Comm = true;
				}
			} else {
				snmpComm = m_snmpComm;
			}
			
			for (int nIndex = 0; nIndex < aryMIBOID.length; nIndex++) {
				List<clsSNMPVariableBinding> deviceInfoList = snmpComm.getDeviceInfo(devSetting,
								SNMPSetting, aryMIBOID[nIndex], nRootOID);
				if (deviceInfoList != null) {
					for (clsSNMPVariableBinding objInfo : deviceInfoList) {
						if (objInfo != null) {
							// A binding whose value is a list holds the rows of a walk; otherwise
							// the binding itself is taken as a single row.
							if (objInfo.getValue() instanceof ArrayList){
								lstMIBDataRef = (ArrayList)objInfo.getValue();}
							else{
								lstMIBDataRef = Collections.singletonList(objInfo);}
								
							if (lstMIBDataRef != null) {
								for (clsSNMPVariableBinding objUnitInfo : lstMIBDataRef) {
									if (objUnitInfo != null) {
										// The result list is created only when the first binding
										// is found, so null means nothing was collected from any
										// subtree, which getDeviceInfo reports as 67596.
										if (lstMIBDataRes == null) 
										{
											lstMIBDataRes = new ArrayList<clsSNMPVariableBinding>();
										}
										lstMIBDataRes.add(objUnitInfo);
									}
								}
							}
						}
					}
				}
			}
		} catch (DPException ex) {
			throw ex;
		} catch (Exception ex) {
			// Unexpected errors are logged with their stack trace and give null; a DPException is
			// rethrown after the finally block has closed any private channel.
			lstMIBDataRes = null;
			DevicePluginLogger.write(enumLogType.Trace, LOG_ID, ex.getMessage(), 65538, ex);
		} finally {
			if (bNewSNMPv3Comm && snmpComm != null) {
				snmpComm.close();
				snmpComm = null;
			}
		}
		return lstMIBDataRes;
	}

	/**
	 * Never throws: a missing channel, an empty response, a null value, the literal text 'Null'
	 * and any exception all produce null.
	 */
	private String getSysObjectID(clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, SnmpCommunication snmpComm) {
		String sysOID = null;
		try {
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getSysObjectID() : snmpComm object is invalid.");
				return null;
			}
			
			List<clsSNMPVariableBinding> deviceInfoList = snmpComm
					.getDeviceInfo(devSetting, SNMPSetting, FOR_SYS_OID, 0);
			if (deviceInfoList != null && deviceInfoList.size() > 0) {
				Object objValue = deviceInfoList.get(0).getValue();
				if (objValue != null) {
					// The first binding's value is taken as the sysObjectID; an SNMP value
					// reported as the text 'Null' is treated as absent.
					sysOID = objValue.toString();
					if(sysOID.equals("Null")){
						sysOID = null;
					}
				}
			}
		} catch (Exception e) {
		}
		return sysOID;
	}
	
	/**
	 * Returns the empty string when no OID is found or the vendor is neither KM nor KIP, and null
	 * only when snmpComm is missing; all exceptions are swallowed.
	 */
	private String getSerialNoOID(clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, enumProductVendor eProductVendor, SnmpCommunication snmpComm) {
		boolean bSerialNumberOIDFound = false;
		String sSerialNoFieldName = "";
		String sSerialNoOID = "";
		clsSNMPVariableBinding objInfo = null;
		List<clsSNMPVariableBinding> deviceInfoList = null;
		try {
			
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getSerialNoOID() : snmpComm object is invalid.");
				return null;
			}
			
			switch(eProductVendor)
			{
				case KM:
					// KM devices need no lookup; the fixed printer-MIB serial number column is
					// used.
					sSerialNoOID = FOR_SERIAL_NUMBER;
					bSerialNumberOIDFound = true;
					break;
				case KIP:
					// Find the field-name entry "SerialNumber" and derive the OID of its value column
					deviceInfoList = snmpComm
					.getDeviceInfo(devSetting, SNMPSetting, "w1.3.6.1.4.1.21687.1.1.1.13.1.1.2", 0);
					ArrayList<clsSNMPVariableBinding> alclsSNMPVariablBinding = null;
					if (deviceInfoList != null && deviceInfoList.size() > 0)
				{
					// Each response row may hold a nested list of bindings; the name held by each
					// binding is checked for the field name 'SerialNumber', ignoring case.
					for (int nI = 0; nI < deviceInfoList.size(); nI++)
					{
						objInfo = deviceInfoList.get(nI);
						alclsSNMPVariablBinding =(ArrayList)objInfo.getValue();
					if (alclsSNMPVariablBinding != null && alclsSNMPVariablBinding.size() > 0)
					{
						for (int nIndex = 0; nIndex < alclsSNMPVariablBinding.size(); nIndex++)
						{
							objInfo = alclsSNMPVariablBinding.get(nIndex);
							if (objInfo != null)
							{
								sSerialNoFieldName = objInfo.getValue().toString();
								if (sSerialNoFieldName!= null  &&  !sSerialNoFieldName.equals("Null"))
								{
									// Blank names, including a single space, are skipped and the
									// search moves to the next entry.
									if (sSerialNoFieldName.isEmpty() || sSerialNoFieldName.equals(" ") || sSerialNoFieldName.trim().isEmpty())
									{
										sSerialNoFieldName = "";
										continue; // Invalid
									}

									if (sSerialNoFieldName.equalsIgnoreCase("SerialNumber"))
									{
										// The value sits in the neighbouring column of the same
										// table row, so only the column part of the OID changes;
										// an OID ending '13.1.1.2.5' becomes one ending
										// '13.1.1.3.5'.
										sSerialNoOID = objInfo.getOID().replaceAll("1.3.6.1.4.1.21687.1.1.1.13.1.1.2","1.3.6.1.4.1.21687.1.1.1.13.1.1.3");
										bSerialNumberOIDFound = true;
										break;
									}
								}
							}
						}
					}

					// Ends the outer row loop as soon as a match was found.
					if (bSerialNumberOIDFound)
					{
						break;
				}				
				}
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}
		return sSerialNoOID;
	}

	private String getSerialNo(String sSerialNoOID,
			clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, SnmpCommunication snmpComm)
					throws DPException {
		String sSerialNo = null;
		boolean bSerialNoFound = false;
		clsSNMPVariableBinding objInfo = null;
		ArrayList<clsSNMPVariableBinding> lstVariablBinding = null;

		try {
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error,
						enumDPModuleID.DevicePlugin,
						"getSerialNo() : snmpComm object is invalid.");
				// A missing channel is the one failure this helper throws instead of returning a
				// value.
				throw new DPException("Failed to create SNMP communication object.");
			}
			List<clsSNMPVariableBinding> deviceInfoList = snmpComm
					.getDeviceInfo(devSetting, SNMPSetting, sSerialNoOID, 0);
			if (deviceInfoList != null && deviceInfoList.size() > 0) {

				for (int nI = 0; nI < deviceInfoList.size(); nI++) {
					objInfo = deviceInfoList.get(nI);
					
					// A list value holds the walked rows; a plain value means the response itself
					// is the row list.
					if(objInfo.getValue() instanceof ArrayList) {
						lstVariablBinding = (ArrayList)objInfo.getValue();
					}
					else {
						lstVariablBinding = (ArrayList)deviceInfoList;
					}
					
					if (lstVariablBinding != null	&& lstVariablBinding.size() > 0) {
						for (int nIndex = 0; nIndex < lstVariablBinding.size(); nIndex++) {
							
							objInfo = lstVariablBinding.get(nIndex);
							if (objInfo != null) {
								sSerialNo = objInfo.getValue().toString();
								// The literal 'Null' and blank strings are not serial numbers; a
								// value such as two spaces is reset to null and the search
								// continues with the next entry.
								if (sSerialNo!= null  && !sSerialNo.equals("Null")) {
									if (sSerialNo.isEmpty() || sSerialNo.equals(" ") || sSerialNo.trim().isEmpty()) {
										sSerialNo = null;
									} else {
										// Consider the first valid value as
										// serial number.
										bSerialNoFound = true;
										break;
									}
								}
							}
						}
					}
					// The first valid value ends both loops and is returned at once.
					if (bSerialNoFound) {
						return sSerialNo;
					}
				}
			}
		} catch (DPException e) {
			throw e;
		} catch (Exception e) {
		}
		
		return sSerialNo;
	}

	/**
	 * Looks the product up in the catalog of the given vendor; an unknown vendor, no match, or any
	 * exception all give null.
	 */
	private clsProductsInfo checkTargetProduct(String sysOID,
			String sSerialNo, enumProductVendor eProductVendor, String sModelID) {
		String productName ="";
		clsProductsInfo productsInfo = null;
		try {
			switch(eProductVendor)
			{
			case KM:
				productsInfo = m_productsPlugin.getProductsInfo(sysOID,
						productName, sSerialNo, eProductVendor);
				// KM and KIP results are stamped with manufacturer name and vendor here; a null
				// lookup result makes setManufacture throw, which the catch turns into a null
				// return. Third-party results are returned as the catalog built them.
				productsInfo.setManufacture(KM_MANUFACTURE_NAME);		    		
				productsInfo.setVendor(enumProductVendor.KM);
				break;
			case KIP:
				// KIP lookups need the product name derived from the serial number.
				productName =ProductsPlugin.getProductNameBySerialNo(sSerialNo);
				productsInfo = m_productsPluginKIP.getProductsInfo(sysOID, productName, sSerialNo, eProductVendor);
				productsInfo.setManufacture(KIP_MANUFACTURE_NAME);
				productsInfo.setVendor(enumProductVendor.KIP);
				break;
				
			case ThirdDevice:
				productsInfo = m_productsPluginThirdDevice.getProductInfo(sysOID,sModelID);
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}
		return productsInfo;
	}

	private clsObjDeviceBasicInfo getObjDeviceBasicInfo(
			clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, String sysOID,
			String sProductName, String sSerialNo, enumProductVendor eProductVendor, 
			String sModelID, SnmpCommunication snmpComm)
					throws DPException {

		clsObjDeviceBasicInfo objBasicInfo = null;
		kmbt.csrc.dca.DevicePlugin.Products.Data.clsDeviceInfo info;
		Object objValue = null;

		List<kmbt.csrc.dca.DevicePlugin.Products.Data.clsDeviceInfo> productsPluginDeviceInfo = null;
		try {
			// A missing channel gives null, which callers report with their own basic-info code.
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getObjDeviceBasicInfo() : snmpComm object is invalid.");
				return null;
			}
			
			// get product device info
			productsPluginDeviceInfo = getProductsPluginDeviceInfo(devSetting, SNMPSetting, sysOID, sProductName, sSerialNo, eProductVendor, sModelID, snmpComm);

			// Each formatted item carries a data type; the switch routes its value to the matching
			// field and ignores all other types.
			if (productsPluginDeviceInfo != null) {
				objBasicInfo = new clsObjDeviceBasicInfo();
				for (Iterator<kmbt.csrc.dca.DevicePlugin.Products.Data.clsDeviceInfo> iterator = productsPluginDeviceInfo
						.iterator(); iterator.hasNext();) {
					info = iterator.next();
					objValue = info.getValue();

					switch (info.getDataType()) {
					case Description:
						objBasicInfo.setDescription(objValue);
						break;
					case Name:
						objBasicInfo.setName(objValue);
						break;
					case Location:
						objBasicInfo.setLocation(objValue);
						break;
					case SerialNumber:
						objBasicInfo.setSerialNo(objValue);
						break;
					case IpAddress:
						objBasicInfo.setIPAddress(objValue);
						break;
					case PhysicalAddress:
						objBasicInfo.setMACAddress(objValue);
						break;
					case CurrentDateTime:
						objBasicInfo.setDateTime(objValue);						
						break;
					default:
						break;
					}
				}
				
				// KIP results override three fields: the serial number gets the suffix 'KIPKM' (so
				// 'X1' becomes 'X1KIPKM'), the time is the local clock, and the IP comes from the
				// request rather than the device.
				if(eProductVendor.equals(enumProductVendor.KIP))
				{
					objBasicInfo.setSerialNo(sSerialNo+"KIPKM");
					objBasicInfo.setDateTime(Calendar.getInstance());
					// getHostAddress gives the address text alone, without any host name.
					objBasicInfo.setIPAddress(devSetting.getIPAddress().getHostAddress());
				}
				
				// Third-party devices keep an IP reported by the device and fall back to the
				// request address only when none came back.
				if(eProductVendor.equals(enumProductVendor.ThirdDevice) 
						&& objBasicInfo.getIPAddress() == null)
				{					
					objBasicInfo.setIPAddress(devSetting.getIPAddress().getHostAddress());
				}
			}	

		} catch (Exception ex) {
			// Any failure, including a DPException from the device-info read, becomes null, so
			// callers report their own 'Cannot get basic info' code.
			objBasicInfo = null;
		}

		return objBasicInfo;
	}

	/**
	 * Picks the counter source by vendor and reduces it to totals; every failure gives null, which
	 * callers report as 'Cannot get TC info.'.
	 */
	private clsTotalCountInfo getTotalCountInfo(clsDeviceSetting devSetting,
			clsSNMPSetting SNMPSetting, String sysOID, String sProductName,
			String sSerialNo, enumProductVendor eProductVendor, String sModelID, SnmpCommunication snmpComm) {

		clsTotalCountInfo totalCountInfo = null;
		clsCounterInfo productsPluginCounterInfo = null;
		clsCounterInfoKIP productsPluginCounterInfoKIP = null;
		// get product counter info
		try {
			
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getTotalCountInfo() : snmpComm object is invalid.");
				return null;
			}
			
			if (eProductVendor.equals(enumProductVendor.ThirdDevice)) {
				productsPluginCounterInfo = getThirdDeviceProductsPluginCounterInfo(devSetting, SNMPSetting, sModelID, sysOID, snmpComm);
				totalCountInfo = getTotalCountInfo(productsPluginCounterInfo);
			} else if (eProductVendor.equals(enumProductVendor.KIP)) {
				productsPluginCounterInfoKIP = getProductsPluginCounterInfoKIP(devSetting, SNMPSetting, sysOID, sProductName, sSerialNo, eProductVendor, snmpComm);
				totalCountInfo = getTotalCountInfoKIP(productsPluginCounterInfoKIP);
			} else {
				productsPluginCounterInfo = getProductsPluginCounterInfo(devSetting, SNMPSetting, sysOID, sProductName, sSerialNo, eProductVendor, snmpComm);
				totalCountInfo = getTotalCountInfo(productsPluginCounterInfo);
			}
		} catch (Exception ex) {
			totalCountInfo = null;
		}
		return totalCountInfo;
	}

	private clsTotalCountInfo getTotalCountInfo(clsCounterInfo productsPluginCounterInfo) {
		clsTotalCountInfo totalCountInfo = null;
		Long lnValue = 0L;
		// getStackTrace()[1] is this method's own frame, so the prefix names getTotalCountInfo in
		// the messages Convert writes.
		String prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());

		if (productsPluginCounterInfo != null) {

			List<clsTotalCounterData> totalCounter = productsPluginCounterInfo.getTotalCounter();
			totalCountInfo = new clsTotalCountInfo();

			// -1 marks a value the device did not supply in usable form; each field is overwritten
			// only by a valid reading.
			totalCountInfo.setTotal(-1L);
			totalCountInfo.setPrintTotal(-1L);
			totalCountInfo.setLatestBlackTotal(-1L);
			totalCountInfo.setLatestColorTotal(-1L);

			// The black total starts at 0 and is only published when at least one black counter
			// was valid and none was flagged faulty.
			long latestBlackTotal = 0;
			long total = 0;
			boolean isTotalValid = false;
			boolean isBlackTotalInitialized = false;
			boolean isBlackTotalfaulty = false;

			boolean discoveredTotal = false;
			boolean discoveredPrintTotal = false;
			boolean discoveredCopyBlackColor = false;
			boolean discoveredLargeCopyBlackColor = false;
			boolean discoveredPrinterBlackColor = false;
			boolean discoveredLargePrinterBlackColor = false;

			// Counters are scanned once; Total and Printer_Total are taken as they come, while the
			// four black counters are summed.
			for (clsTotalCounterData counter : totalCounter) {
				if (counter == null)
					continue;

				switch (counter.getCounterType()) {
				case Total:
					// A faulty Total is skipped, leaving the -1 in place, but still counts as
					// discovered for the early exit below.
					if (!counter.getIsCounterDataFaulty()) {
						lnValue = Convert.FormatToLongValue(counter.getCounter(), "Total", prefix);
						if (lnValue != null) {
							totalCountInfo.setTotal(lnValue);
							total = lnValue;
							isTotalValid = true;
						}
					}
					discoveredTotal = true;
					break;
				case Copy_BlackColor:
					if (!counter.getIsCounterDataFaulty()) {
						Long value = Convert.FormatToLongValue(counter.getCounter(), "Copy_BlackColor", prefix);
						// Null and negative values are left out of the sum; a faulty counter
						// instead marks the whole black total as unusable.
						if (value != null && value >= 0) {
							latestBlackTotal += value;
							isBlackTotalInitialized = true;
						}
					} else {
						DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin,
								String.format("%s, [Copy_BlackColor] Following received counter data could be faulty :- %s",
										Thread.currentThread().getStackTrace()[1].getMethodName(), counter.toString()));
						isBlackTotalfaulty = true;
					}
					discoveredCopyBlackColor = true;
					break;
				case Printer_Total:
					if (!counter.getIsCounterDataFaulty()) {
						lnValue = Convert.FormatToLongValue(counter.getCounter(), "Printer_Total", prefix);
						if (lnValue != null) {
							totalCountInfo.setPrintTotal(lnValue);
						}
					}
					discoveredPrintTotal = true;
					break;
				case Printer_BlackColor:
					if (!counter.getIsCounterDataFaulty()) {
						Long value = Convert.FormatToLongValue(counter.getCounter(), "Printer_BlackColor", prefix);
						if (value != null && value >= 0) {
							latestBlackTotal += value;
							isBlackTotalInitialized = true;
						}
					} else {
						DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin,
								String.format("%s, [Printer_BlackColor] Following received counter data could be faulty :- %s",
										Thread.currentThread().getStackTrace()[1].getMethodName(), counter.toString()));
						isBlackTotalfaulty = true;
					}
					discoveredPrinterBlackColor = true;
					break;
				case Large_Copy_BlackColor:
					if (!counter.getIsCounterDataFaulty()) {
						Long value = Convert.FormatToLongValue(counter.getCounter(), "Large_Copy_BlackColor", prefix);
						if (value != null && value >= 0) {
							latestBlackTotal += value;
							isBlackTotalInitialized = true;
						}
					} else {
						DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin,
								String.format("%s, [Large_Copy_BlackColor] Following received counter data could be faulty :- %s",
										Thread.currentThread().getStackTrace()[1].getMethodName(), counter.toString()));
						isBlackTotalfaulty = true;
					}
					discoveredLargeCopyBlackColor = true;
					break;
				case Large_Printer_BlackColor:
					if (!counter.getIsCounterDataFaulty()) {
						Long value = Convert.FormatToLongValue(counter.getCounter(), "Large_Printer_BlackColor", prefix);
						if (value != null && value >= 0) {
							latestBlackTotal += value;
							isBlackTotalInitialized = true;
						}
					} else {
						DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin,
								String.format("%s, [Large_Printer_BlackColor] Following received counter data could be faulty :- %s",
										Thread.currentThread().getStackTrace()[1].getMethodName(), counter.toString()));
						isBlackTotalfaulty = true;
					}
					discoveredLargePrinterBlackColor = true;
					break;
				default:
					break;
				}

				// The scan stops early once all six counter types have been seen at least once, so
				// later duplicates are ignored.
				if (discoveredTotal && 
						discoveredPrintTotal && 
						discoveredCopyBlackColor &&
						discoveredLargeCopyBlackColor &&
						discoveredPrinterBlackColor &&
						discoveredLargePrinterBlackColor) 
				{
					break;
				}
			}

			// Worked example: Total 1000, Copy_BlackColor 300, Printer_BlackColor 200 and both
			// large counters 0 give black 500 and color 1000 - 500 = 500; any faulty black
			// counter, or no valid black counter, sets both to -1.
			if (isBlackTotalInitialized && !isBlackTotalfaulty) {

				totalCountInfo.setLatestBlackTotal(latestBlackTotal);
				Long latestColorTotal = isTotalValid ? total - latestBlackTotal : -1L;
				totalCountInfo.setLatestColorTotal(latestColorTotal);

			} else {

				totalCountInfo.setLatestBlackTotal(-1L);
				totalCountInfo.setLatestColorTotal(-1L);

			}
		}
		return totalCountInfo;
	}
	
	/**
	 * Takes the first Total_Value and the first Total_Unit entries; print, black and color totals
	 * stay -1 for KIP devices.
	 */
	private clsTotalCountInfo getTotalCountInfoKIP(clsCounterInfoKIP productsPluginCounterInfoKIP)
	{
		clsTotalCountInfo totalCountInfo = null;		
		boolean discoveredTotal = false;
		boolean discoveredTotalUnit = false;

		if (productsPluginCounterInfoKIP != null) {

			List<clsTotalCounterDataKIP> totalCounter = productsPluginCounterInfoKIP.getTotalCounter();
			totalCountInfo = new clsTotalCountInfo();

			totalCountInfo.setTotal(-1L);
			totalCountInfo.setPrintTotal(-1L);
			totalCountInfo.setLatestBlackTotal(-1L);
			totalCountInfo.setLatestColorTotal(-1L);

			for (clsTotalCounterDataKIP counter : totalCounter) {
				if (counter == null)
					continue;

				if (discoveredTotal == false && counter.getCounterType() == enumTotalCounterDataTypeKIP.Total_Value) {
					String sValue = counter.getCounter().toString();
					// A non-numeric counter text throws NumberFormatException, which the calling
					// getTotalCountInfo turns into null.
					totalCountInfo.setTotal(Long.valueOf(sValue).longValue());
					discoveredTotal = true;
				}

				if(discoveredTotalUnit == false && counter.getCounterType() == enumTotalCounterDataTypeKIP.Total_Unit)
				{
					String sValue = counter.getCounter().toString();
					// The unit is parsed as an int, so a text such as '2' sets the unit 2 while a
					// non-numeric text fails the whole reduction.
					totalCountInfo.setTotalUnit(Integer.parseInt(sValue));
					discoveredTotalUnit = true;
				}

				if (discoveredTotal && discoveredTotalUnit)
				{
					break;
				}
			}
		}
		return totalCountInfo;
	}

	private List<kmbt.csrc.dca.DevicePlugin.Products.Data.clsDeviceInfo> getProductsPluginDeviceInfo(
			clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, String sysOID,
			String sProductName, String sSerialNo, enumProductVendor eProductVendor, 
			String sModelID, SnmpCommunication snmpComm)
					throws DPException {

		List<kmbt.csrc.dca.DevicePlugin.Products.Data.clsDeviceInfo> productsPluginDeviceInfo = null;
		List<clsSNMPVariableBinding> resInfoList =null;
		List<clsSNMPVariableBinding> deviceInfoOIDList =null;

		try {
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getProductsPluginDeviceInfo() : snmpComm object is invalid.");
				// Unlike most helpers here, a missing channel throws, and getObjDeviceBasicInfo
				// turns that into null.
				throw new DPException("Failed to create SNMP communication object.");
			}
			
			// Third-party devices go through their own catalog path and never reach the shared
			// read-then-format code below.
			if (eProductVendor.equals(enumProductVendor.ThirdDevice)) {
				productsPluginDeviceInfo = getThirdDeviceProductsPluginDeviceInfo(
						devSetting, SNMPSetting, sysOID, sModelID, eProductVendor, snmpComm) ;
				return productsPluginDeviceInfo;
				
			}			
			
			//get device info oid from products file
			if(eProductVendor.equals(enumProductVendor.KIP))
			{
				// The catalog supplies the OIDs to read and later formats the raw responses, so
				// the same vendor instance must be used in both steps.
				deviceInfoOIDList = m_productsPluginKIP.getOIDForDevice(sysOID, sProductName, sSerialNo, eProductVendor);
			}
			else
			{
				deviceInfoOIDList = m_productsPlugin.getOIDForDevice(sysOID, sProductName, sSerialNo, eProductVendor);
			}
			
			List<clsSNMPVariableBinding> resultList = new ArrayList<clsSNMPVariableBinding>();
			for (clsSNMPVariableBinding diOID: deviceInfoOIDList)
			{
				// OIDs the device does not answer are logged as warnings and skipped, so a device
				// that answers only in part still yields data.
				resInfoList = snmpComm.getDeviceInfo(devSetting, SNMPSetting, diOID.getOID(), 0);
				if(resInfoList == null)
				{
					DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin, "getProductsPluginDeviceInfo : " + diOID.getOID() + " (Not found) ");
					continue;
				}
				for(clsSNMPVariableBinding info : resInfoList)
				{
					resultList.add(info);
				}
			}
			if(eProductVendor.equals(enumProductVendor.KIP))
			{
				productsPluginDeviceInfo =m_productsPluginKIP.formatDeviceData(sysOID, sProductName, sSerialNo, eProductVendor, resultList);
				return productsPluginDeviceInfo;
			}
			else
			{
				productsPluginDeviceInfo = m_productsPlugin.formatDeviceData(sysOID, sProductName, sSerialNo, eProductVendor, resultList);
				return productsPluginDeviceInfo;
			}			
			
		} catch (DPException ex) {
			throw ex;
		} catch (Exception ex) {
			// Unexpected errors lose their detail and become an uncoded DPException.
			throw new DPException("Fail to get ProductsPlugin data.");
		}
	}
	
	private clsStatusInfo getProductsPluginStatusInfo(
			clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, String sysOID, String sProductName,
			String sSerialNo, enumProductVendor eProductVendor, String sModelID, SnmpCommunication snmpComm) {
		// Follows the same read-then-format pattern as device info, returning null on a missing
		// channel or any failure.
		clsStatusInfo productsPluginStatusInfo = null;
		List<clsSNMPVariableBinding> resInfoList =null;
		
		try {
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getProductsPluginStatusInfo() : snmpComm object is invalid.");
				return null;
			}
		
			List<clsSNMPVariableBinding> statusInfoOIDList = null ;
			// Third-party status is read through its own catalog, whose exception is caught below
			// and turned into null.
			if (eProductVendor.equals(enumProductVendor.ThirdDevice)) {
				productsPluginStatusInfo = getThirdDeviceProductsPluginStatusInfo(
						devSetting, SNMPSetting, sysOID, sProductName, sSerialNo, sModelID, snmpComm);
				return productsPluginStatusInfo;
			}else if(eProductVendor.equals(enumProductVendor.KIP))
			{
				statusInfoOIDList = m_productsPluginKIP.getOIDForStatus(sysOID, sProductName, sSerialNo, eProductVendor);
			}else
			{
				statusInfoOIDList = m_productsPlugin.getOIDForStatus(sysOID, sProductName, sSerialNo, eProductVendor);
			}
		
			List<clsSNMPVariableBinding>  resultList = new ArrayList<clsSNMPVariableBinding>();
			// Unanswered OIDs are logged and skipped; every answered binding is collected in
			// request order.
			for (clsSNMPVariableBinding siOID: statusInfoOIDList)
			{
				resInfoList = snmpComm.getDeviceInfo(devSetting,  SNMPSetting, siOID.getOID(), 0);
				if(resInfoList == null)
				{
					DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin, "getProductsPluginStatusInfo : " + siOID.getOID() + " (Not found) ");
					continue;
				}
				for(clsSNMPVariableBinding info : resInfoList)
				{
					resultList.add(info);
				}
			}			
			if(eProductVendor.equals(enumProductVendor.KIP))
			{
				productsPluginStatusInfo =m_productsPluginKIP.formatStatusData(sysOID, sProductName, sSerialNo, eProductVendor, resultList);
				return productsPluginStatusInfo;
			}else
			{
				productsPluginStatusInfo = m_productsPlugin.formatStatusData(sysOID, sProductName, sSerialNo,
						eProductVendor, resultList);
				return productsPluginStatusInfo;
			}
		} catch (Exception ex) {
			productsPluginStatusInfo = null;
		}
		return productsPluginStatusInfo;
	}

	/**
	 * Reads the counter OIDs given by the products plugin from the device
	 * and formats the results into counter info.
	 */
	private clsCounterInfo getProductsPluginCounterInfo(
			clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, String sysOID,
			String sProductName, String sSerialNo, enumProductVendor eProductVendor, SnmpCommunication snmpComm) {

		clsCounterInfo productsPluginCounterInfo = null;
		List<clsSNMPVariableBinding> resInfoList =null;
		try {
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getProductsPluginCounterInfo() : snmpComm object is invalid.");
				return null;
			}
			// Only the KM catalog instance is used here; KIP counters go through
			// getProductsPluginCounterInfoKIP.
			List<clsSNMPVariableBinding> counterInfoOIDList = m_productsPlugin.getOIDForCounter(sysOID, sProductName, sSerialNo, eProductVendor);
			List<clsSNMPVariableBinding>  resultList = new ArrayList<clsSNMPVariableBinding>();
			for (clsSNMPVariableBinding ciOID: counterInfoOIDList)
			{
				resInfoList = snmpComm.getDeviceInfo(devSetting,  SNMPSetting, ciOID.getOID(), 0);
				if(resInfoList == null)
				{
					DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin, "getProductsPluginCounterInfo : " + ciOID.getOID() + " (Not found) ");
					continue;
				}
				for(clsSNMPVariableBinding info : resInfoList)
				{
					resultList.add(info);
				}
			}
			productsPluginCounterInfo = m_productsPlugin
					.formatCounterData(sysOID, sProductName, sSerialNo,
							eProductVendor, resultList);
			return productsPluginCounterInfo;
		} catch (Exception ex) {
			productsPluginCounterInfo = null;
		}

		return productsPluginCounterInfo;
	}

	/**
	 * Mirror of getProductsPluginCounterInfo against the KIP catalog, formatted by
	 * formatCounterDataKIP into the KIP counter type; null on a missing channel or any failure.
	 */
	private clsCounterInfoKIP getProductsPluginCounterInfoKIP(clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, String sysOID,
			String sProductName, String sSerialNo, enumProductVendor eProductVendor, SnmpCommunication snmpComm) {

		clsCounterInfoKIP productsPluginCounterInfo = null;
		List<clsSNMPVariableBinding> resInfoList =null;
		List<clsSNMPVariableBinding> counterInfoOIDList = null;
		try {
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getProductsPluginCounterInfoKIP() : snmpComm object is invalid.");
				return null;
			}
			
			counterInfoOIDList = m_productsPluginKIP.getOIDForCounter(sysOID, sProductName, sSerialNo, eProductVendor);
			
			List<clsSNMPVariableBinding>  resultList = new ArrayList<clsSNMPVariableBinding>();
			for (clsSNMPVariableBinding ciOID: counterInfoOIDList)
			{
				resInfoList = snmpComm.getDeviceInfo(devSetting,  SNMPSetting, ciOID.getOID(), 0);
				if(resInfoList == null)
				{
					DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin, "getProductsPluginCounterInfo : " + ciOID.getOID() + " (Not found) ");
					continue;
				}
				for(clsSNMPVariableBinding info : resInfoList)
				{
					resultList.add(info);
				}
			}	
			
			productsPluginCounterInfo = m_productsPluginKIP
					.formatCounterDataKIP(sysOID, sProductName, sSerialNo,
							eProductVendor, resultList);
			return productsPluginCounterInfo;
		} catch (Exception ex) {
			productsPluginCounterInfo = null;
		}

		return productsPluginCounterInfo;
	}
	
	/**
	 * Reads the ROM version OIDs given by the products plugin from the device
	 * and formats the results into ROM version info.
	 * Third party devices have no ROM version info.
	 */
	private clsROMVersionInfo getProductsPluginROMVersionInfo(
			clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, String sysOID,
			String sProductName, String sSerialNo, enumProductVendor eProductVendor, SnmpCommunication snmpComm) {

		clsROMVersionInfo productsPluginROMVersionInfo = null;
		List<clsSNMPVariableBinding> resInfoList =null;
		List<clsSNMPVariableBinding> romVersionOIDList =null;
		try {
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getProductsPluginROMVersionInfo() : snmpComm object is invalid.");
				return null;
			}
			// Third-party devices have no ROM version data, so null is returned before any catalog
			// is consulted.
			if (eProductVendor == enumProductVendor.ThirdDevice) {
				return null;
			}
			if(eProductVendor.equals(enumProductVendor.KIP))
			{
				romVersionOIDList = m_productsPluginKIP.getOIDForROMVersion(sysOID, sProductName, sSerialNo, eProductVendor);
			}else
			{
				romVersionOIDList = m_productsPlugin.getOIDForROMVersion(sysOID, sProductName,
						sSerialNo, eProductVendor);
			}
			List<clsSNMPVariableBinding> resultList = new ArrayList<clsSNMPVariableBinding>();
			for (clsSNMPVariableBinding siOID: romVersionOIDList)
			{
				resInfoList = snmpComm.getDeviceInfo(devSetting,  SNMPSetting, siOID.getOID(), 0);
				if(resInfoList == null)
				{
					DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin, "getProductsPluginROMVersionInfo : " + siOID.getOID() + " (Not found) ");
					continue;
				}
				for(clsSNMPVariableBinding info : resInfoList)
				{
					resultList.add(info);
				}
			}		
			if(eProductVendor.equals(enumProductVendor.KIP))
			{
				// Both format calls take the serial number before the product name, unlike the
				// other format calls in this class.
				productsPluginROMVersionInfo =m_productsPluginKIP.formatROMVersionData(sysOID, sSerialNo, sProductName, eProductVendor, resultList);
				return productsPluginROMVersionInfo;
			}else
			{
				productsPluginROMVersionInfo = m_productsPlugin.formatROMVersionData(sysOID,
						 sSerialNo, sProductName,eProductVendor, resultList);
				return productsPluginROMVersionInfo;
			}
		} catch (Exception ex) {
			productsPluginROMVersionInfo = null;
		}
		return productsPluginROMVersionInfo;
	}
	
	private clsOptionInfo getProductsPluginOptionInfo(
			clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, String sysOID, String sSerialNo, enumProductVendor eProductVendor, SnmpCommunication snmpComm) {

		clsOptionInfo productsPluginOptionInfo = null;
		List<clsSNMPVariableBinding> resInfoList =null;
		try {
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getProductsPluginOptionInfo() : snmpComm object is invalid.");
				return null;
			}
			List<clsSNMPVariableBinding> optionOIDList = null; 
			// Third-party and KIP devices both return null here, so option data is only ever read
			// for KM devices.
			if (eProductVendor == enumProductVendor.ThirdDevice) {
				// Third device plugin not support an option
				return null;
			}
			
			if(eProductVendor.equals(enumProductVendor.KIP))
			{
				return null;				
			}
			// getOIDForOption takes only the sysObjectID and the serial number.
			optionOIDList = m_productsPlugin.getOIDForOption(sysOID, sSerialNo);
			List<clsSNMPVariableBinding> resultList = new ArrayList<clsSNMPVariableBinding>();
			for (clsSNMPVariableBinding siOID: optionOIDList)
			{
				resInfoList = snmpComm.getDeviceInfo(devSetting,  SNMPSetting, siOID.getOID(), 0);
				if(resInfoList == null)
				{
					DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin, "getProductsPluginROMVersionInfo : " + siOID.getOID() + " (Not found) ");
					continue;
				}
				for(clsSNMPVariableBinding info : resInfoList)
				{
					resultList.add(info);
				}
			}

			// Unanswered option OIDs were skipped above, so the formatter sees only the bindings
			// that came back.
			productsPluginOptionInfo = m_productsPlugin.formatOptionData(sysOID, sSerialNo, resultList);
			return productsPluginOptionInfo;
		} catch (Exception ex) {
			productsPluginOptionInfo = null;
		}
		return productsPluginOptionInfo;
	}

	private List<clsSupplyInfo> getProductsPluginSupplyInfo(
			clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, String sysOID, String sProductName, String sSerialNo, enumProductVendor eProductVendor, String sModelID, SnmpCommunication snmpComm) {
		List<clsSNMPVariableBinding> supplyInfoOIDList = null;
		List<clsSupplyInfo> productsPluginSupplyInfo = null;
		List<clsSNMPVariableBinding> resInfoList =null;
		
		try {
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getProductsPluginSupplyInfo() : snmpComm object is invalid.");
				return null;
			}
			// Third-party supplies use a column-by-column merge; KM and KIP use the
			// read-then-format pattern below.
			if (eProductVendor.equals(enumProductVendor.ThirdDevice)) {
				productsPluginSupplyInfo = getThirdDeviceProductsPluginSupplyInfo(
						devSetting, SNMPSetting, sysOID, sModelID, eProductVendor, snmpComm);
				return productsPluginSupplyInfo;
			}
			if(eProductVendor.equals(enumProductVendor.KIP))
			{
				supplyInfoOIDList = m_productsPluginKIP.getOIDForSupply(sysOID, sProductName,
						sSerialNo, eProductVendor);
			}else
			{
				supplyInfoOIDList = m_productsPlugin.getOIDForSupply(sysOID, sProductName,
						sSerialNo, eProductVendor);
			}
			List<clsSNMPVariableBinding> resultList = new ArrayList<clsSNMPVariableBinding>();
			for (clsSNMPVariableBinding siOID: supplyInfoOIDList)
			{
				resInfoList = snmpComm.getDeviceInfo(devSetting,  SNMPSetting, siOID.getOID(), 0);
				if(resInfoList == null)
				{
					DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin, "getProductsPluginSupplyInfo : " + siOID.getOID() + " (Not found) ");
					continue;
				}
				for(clsSNMPVariableBinding info : resInfoList)
				{
					resultList.add(info);
				}
			}		
			if(eProductVendor.equals(enumProductVendor.KIP))
			{
				productsPluginSupplyInfo =m_productsPluginKIP.formatSupplyData(sysOID, sProductName, sSerialNo, eProductVendor, resultList);
				return productsPluginSupplyInfo;
			}else
			{
				productsPluginSupplyInfo = m_productsPlugin.formatSupplyData(sysOID,
						sProductName, sSerialNo, eProductVendor, resultList);
				return productsPluginSupplyInfo;
			}
		} catch (Exception ex) {
			productsPluginSupplyInfo = null;
		}

		return productsPluginSupplyInfo;
	}

	private List<kmbt.csrc.dca.DevicePlugin.Products.Data.clsDeviceInfo> getThirdDeviceProductsPluginDeviceInfo(
			clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, String sysOID,
			String sModelID, enumProductVendor eProductVendor, SnmpCommunication snmpComm)
					throws DPException {

		List<clsSNMPVariableBinding> resInfoList =null;
		List<kmbt.csrc.dca.DevicePlugin.Products.Data.clsDeviceInfo> productsPluginDeviceInfo = null;
		List<clsThirdDeviceSNMPVariableBinding> ThirdDeviceInfoOIDList = null;


		try {
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getThirdDeviceProductsPluginDeviceInfo() : snmpComm object is invalid.");
				throw new DPException("Failed to create SNMP communication object.");
			}
			// The catalog lists the OIDs to read for this sysObjectID and model ID.
			ThirdDeviceInfoOIDList = m_productsPluginThirdDevice.getOIDForDevice(sysOID, sModelID);
			List<clsThirdDeviceSNMPVariableBinding>  resultList = new ArrayList<clsThirdDeviceSNMPVariableBinding>();
			for (clsThirdDeviceSNMPVariableBinding diOID: ThirdDeviceInfoOIDList)
			{
				resInfoList = snmpComm.getDeviceInfo(devSetting,  SNMPSetting, diOID.getOID(), 0);
				if(resInfoList == null)
				{
					DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin, "getProductsPluginDeviceInfo : " + diOID.getOID() + " (Not found) ");
					continue;
				}
				
				for(clsSNMPVariableBinding info : resInfoList)
				{
					// Each response binding is copied into a third-party binding that also carries
					// the data item of the OID it answered, which formatDeviceData needs to
					// interpret the value.
					clsThirdDeviceSNMPVariableBinding sVBOfThirdDevice = new clsThirdDeviceSNMPVariableBinding();
					sVBOfThirdDevice.setOID(info.getOID());
					sVBOfThirdDevice.setValue(info.getValue());
					sVBOfThirdDevice.setDataItem(diOID.getDataItem());
					resultList.add(sVBOfThirdDevice);
				}
			}
			productsPluginDeviceInfo = m_productsPluginThirdDevice.formatDeviceData(resultList);
		} catch (DPException ex) {
			throw ex;
		} catch (Exception e) {
			// Other failures lose their message and become this generic DPException.
			throw new DPException("Fail to get third device ProductsPlugin data.");
		}

		return productsPluginDeviceInfo;
	}
	
	/**
	 * gets third device supply info
	 * @throws DPException 
	 */
	private List<clsSupplyInfo> getThirdDeviceProductsPluginSupplyInfo(
			clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, String sysOID, String sModelID, enumProductVendor eProductVendor, SnmpCommunication snmpComm) throws DPException {
		  	
		List<clsSNMPVariableBinding> resInfoList = null;
		List<clsSNMPVariableBinding> resInfoListFinal = null;
		List<clsThirdDeviceSupplyInfoSNMPVarialbleBinding> supplyInfoOIDList = null;
		List<clsSupplyInfo> productsPluginSupplyInfo = null;
		
		try {
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getThirdDeviceProductsPluginSupplyInfo() : snmpComm object is invalid.");
				throw new DPException("Failed to create SNMP communication object.");
			}
			
			// The catalog returns one entry per supply, each holding template bindings whose OIDs
			// name the table cells to fill.
			supplyInfoOIDList = m_productsPluginThirdDevice .getOIDForSupply(sysOID, sModelID);
			
			//FOR SUPPLYCLASS
			resInfoList = snmpComm.getDeviceInfo(devSetting,  SNMPSetting, "w1.3.6.1.2.1.43.11.1.1.4", 0);
			// For each returned cell, the first supply whose template OID matches exactly has that
			// template replaced by the live binding; cells with no matching template are ignored.
			if(resInfoList != null)
			{					 
				// Walk results can nest, so they are flattened before matching.
				resInfoListFinal = getSNMPBindingList(resInfoList);
				for(clsSNMPVariableBinding info : resInfoListFinal)
				{
					if(info == null || info.getOID() == null || info.getOID().isEmpty())
					{
						continue;
					}
							
					for (clsThirdDeviceSupplyInfoSNMPVarialbleBinding diOID: supplyInfoOIDList)
					{
						if(info.getOID().equals(diOID.getSupplyClass().getOID()))
						{
							diOID.setSupplyClass(info);
							break;
						}
					}				 
				}
			}
			
			//FOR MARKERSUPPLYTYPE
			resInfoList = snmpComm.getDeviceInfo(devSetting,  SNMPSetting, "w1.3.6.1.2.1.43.11.1.1.5", 0);
			// The same matching is repeated for each of the remaining five columns, one walk per
			// column.
			if(resInfoList != null)
			{					 
				resInfoListFinal = getSNMPBindingList(resInfoList);
					for(clsSNMPVariableBinding info : resInfoListFinal)
					{
						if(info == null || info.getOID() == null || info.getOID().isEmpty())
					{
						continue;
					}
					for (clsThirdDeviceSupplyInfoSNMPVarialbleBinding diOID: supplyInfoOIDList)
					{
						if(info.getOID().equals(diOID.getMarkerSuppliesType().getOID()))
						{
								diOID.setMarkerSuppliesType(info);
								break;
							}
						}				 
					}
			}
			
			//FOR SUPPLYDESCRIPTION 
			resInfoList = snmpComm.getDeviceInfo(devSetting,  SNMPSetting, "w1.3.6.1.2.1.43.11.1.1.6", 0);
			if(resInfoList != null)
			{					 
				resInfoListFinal = getSNMPBindingList(resInfoList);
				for(clsSNMPVariableBinding info : resInfoListFinal)
				{
					if(info == null || info.getOID() == null || info.getOID().isEmpty())
					{
						continue;
					}

					for (clsThirdDeviceSupplyInfoSNMPVarialbleBinding diOID: supplyInfoOIDList)
					{
						if(info.getOID().equals(diOID.getSupplyDescription().getOID()))
						{
							diOID.setSupplyDescription(info);
							break;
						}
					}				 
				}
			}
			
			//FOR SUPPLYUNITS
			resInfoList = snmpComm.getDeviceInfo(devSetting,  SNMPSetting, "w1.3.6.1.2.1.43.11.1.1.7", 0);
			if(resInfoList != null)
			{					 
				resInfoListFinal = getSNMPBindingList(resInfoList);
				for(clsSNMPVariableBinding info : resInfoListFinal)
				{
					if(info == null || info.getOID() == null || info.getOID().isEmpty())
					{
						continue;
					}

					for (clsThirdDeviceSupplyInfoSNMPVarialbleBinding diOID: supplyInfoOIDList)
					{
						if(info.getOID().equals(diOID.getSupplyUnit().getOID()))
						{
							diOID.setSupplyUnit(info);
							break;
						}
					}				 
				}
			}

			//FOR MAXCAPACITY
			resInfoList = snmpComm.getDeviceInfo(devSetting,  SNMPSetting, "w1.3.6.1.2.1.43.11.1.1.8", 0);
			if(resInfoList != null)
			{					 
				resInfoListFinal = getSNMPBindingList(resInfoList);
				for(clsSNMPVariableBinding info : resInfoListFinal)
				{
					if(info == null || info.getOID() == null || info.getOID().isEmpty())
					{
						continue;
					}

					for (clsThirdDeviceSupplyInfoSNMPVarialbleBinding diOID: supplyInfoOIDList)
					{
						if(info.getOID().equals(diOID.getMaxCapacity().getOID()))
						{
							diOID.setMaxCapacity(info);
							break;
						}
					}				 
				}
			}
			
			//FOR SUPPLYLEVEL
			resInfoList = snmpComm.getDeviceInfo(devSetting,  SNMPSetting, "w1.3.6.1.2.1.43.11.1.1.9", 0);
			if(resInfoList != null)
			{					 
				resInfoListFinal = getSNMPBindingList(resInfoList);
				for(clsSNMPVariableBinding info : resInfoListFinal)
				{
					if(info == null || info.getOID() == null || info.getOID().isEmpty())
					{
						continue;
					}

					for (clsThirdDeviceSupplyInfoSNMPVarialbleBinding diOID: supplyInfoOIDList)
					{
						if(info.getOID().equals(diOID.getSupplyLevel().getOID()))
						{
							diOID.setSupplyLevel(info);
							break;
						}
					}				 
				}
			}
			// Supplies whose cells the device did not return keep their template bindings when
			// formatted.
			productsPluginSupplyInfo = m_productsPluginThirdDevice.formatSupplyInfoData(supplyInfoOIDList);
		}
		catch (DPException ex) {
			throw ex;
		}
		catch (Exception e) {
			// Other failures lose their message and become this generic DPException.
			throw new DPException("Cannot get third device supply info");
		}
		return productsPluginSupplyInfo;
	}
	
	/**
	 * Flattens nested SNMP variable binding lists into a single list.
	 * @param objData A binding list or a single binding.
	 */
	private List<clsSNMPVariableBinding> getSNMPBindingList(Object objData) {
		List<clsSNMPVariableBinding> lstResult = new ArrayList<clsSNMPVariableBinding>();
		try {
			if (objData != null) {
				//objData is of type List<clsSNMPVariableBinding>
				if (objData instanceof List){
					List<clsSNMPVariableBinding> objSNMPData = (List<clsSNMPVariableBinding>) objData;
					for (clsSNMPVariableBinding objSubSNMPData : objSNMPData) {
						// Recurses into list values, so a binding whose value is the list [b, c]
						// placed between a and d gives [a, b, c, d].
						if (objSubSNMPData.getValue() instanceof List) {
							List<clsSNMPVariableBinding> lstInternalData = getSNMPBindingList(objSubSNMPData.getValue());
							lstResult.addAll(lstInternalData);
						} else {
							lstResult.add(objSubSNMPData);
						}
					}
				} else { //objData is of type clsSNMPVariableBinding
					// A single binding is wrapped in a one-element list.
					lstResult.add((clsSNMPVariableBinding) objData);
				}
			}
		} catch (Exception e) {
			// Any failure, such as a failed cast, yields an empty list rather than a partial one.
			lstResult = new ArrayList<clsSNMPVariableBinding>();
		}
		return lstResult;
	}
	
	/**
	 * Each response is tagged with the status data type of the OID it answered before
	 * formatStatusData interprets it; every failure, including a DPException, becomes 'Cannot get
	 * third device status info'.
	 */
	private clsStatusInfo getThirdDeviceProductsPluginStatusInfo(
			clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, String sysOID, String sProductName, String sSerialNo, String sModelID, SnmpCommunication snmpComm) throws DPException {
		
		clsStatusInfo productsPluginStatusInfo = null;
		List<clsSNMPVariableBinding> resInfoList =null;
		List<clsThirdDeviceStatusInfoSNMPVarBinding> statusInfoOIDList = null;
	
		try {
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getThirdDeviceProductsPluginStatusInfo() : snmpComm object is invalid.");
				throw new DPException("Failed to create SNMP communication object.");
			}
			
			statusInfoOIDList = m_productsPluginThirdDevice.getOIDForStatus(sysOID, sModelID);
			List<clsThirdDeviceStatusInfoSNMPVarBinding>  resultList = new ArrayList<clsThirdDeviceStatusInfoSNMPVarBinding>();
			for (clsThirdDeviceStatusInfoSNMPVarBinding siOID: statusInfoOIDList)
			{
				resInfoList = snmpComm.getDeviceInfo(devSetting,  SNMPSetting, siOID.getOID(), 0);
				if(resInfoList == null)
				{
					DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin, "getThirdDeviceProductsPluginStatusInfo : " + siOID.getOID() + " (Not found) ");
					continue;
				}
				for(clsSNMPVariableBinding info : resInfoList)
				{
					clsThirdDeviceStatusInfoSNMPVarBinding objSVBStatusInfo = new clsThirdDeviceStatusInfoSNMPVarBinding();
					objSVBStatusInfo.setOID(info.getOID());
					objSVBStatusInfo.setValue(info.getValue());
					objSVBStatusInfo.setDataType(siOID.getDataType());
					resultList.add(objSVBStatusInfo);
				}
			}
			productsPluginStatusInfo = m_productsPluginThirdDevice.formatStatusData(sProductName, sSerialNo, resultList);
		} catch (Exception e) {
			throw new DPException("Cannot get third device status info");
		}
		return productsPluginStatusInfo;
	}

	private enumProductVendor getProductVendor(clsDeviceSetting devSetting, clsSNMPSetting sNMPSetting, String sysOID,
			boolean bThirdDeviceSupport, SnmpCommunication snmpComm) throws DPException {
		
		enumProductVendor eProductVendor =  enumProductVendor.None; 
		try	{			
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getProductVendor() : snmpComm object is invalid.");
				throw new DPException("Failed to create SNMP communication object.");
			}
			
			// The enterprise number in the sysOID identifies the vendor
			String[] sysOIDs= sysOID.split("\\.");
			// The enterprise number is the seventh element: '1.3.6.1.4.1.18334.1.2' splits into 1,
			// 3, 6, 1, 4, 1, 18334 and so on, so element 6 is '18334' and the vendor is KM. IDs
			// with fewer than seven elements return None.
			if(sysOIDs.length < 7)
			{
				return eProductVendor;
			}
			String sProductIdentityNumber = sysOIDs[6];
			switch (sProductIdentityNumber)
			{
			case "18334":
				eProductVendor =  enumProductVendor.KM;
				break;
				
			case "21687":
				eProductVendor =  enumProductVendor.KIP;
				break;
				
				default:
					// Any other enterprise counts as a third-party device only when support is
					// requested and hrDeviceType reports a printer.
					if(bThirdDeviceSupport)
					{
						boolean bHrDeviceType = checkHrDeviceType( devSetting, sNMPSetting, snmpComm);
						if(bHrDeviceType)
						{
							eProductVendor =  enumProductVendor.ThirdDevice;
						}
						else
						{
							eProductVendor =  enumProductVendor.None;
						}	
					}
					else
					{
						eProductVendor =  enumProductVendor.None;
					}
			}
			
		}catch(Exception e)	{
				// Every failure, including a null sysOID or an SNMP error in checkHrDeviceType,
				// surfaces as this generic DPException.
				throw new DPException("Error occured while getting product vendor");
			}
			
		return eProductVendor;
	}
	/**
	 * Walks hrDeviceType and returns true on the first entry equal, ignoring case, to the printer
	 * type OID; blank and 'Null' entries are skipped, and no match returns false.
	 */
	private boolean checkHrDeviceType(clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, SnmpCommunication snmpComm) throws DPException
	{
		clsSNMPVariableBinding objInfo = null;
		String sHrDeviceType =null;
		boolean bHrDeviceTypeFound = false;
		ArrayList<clsSNMPVariableBinding> lstVariablBinding = null;
		try
		{
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "checkHrDeviceType() : snmpComm object is invalid.");
				throw new DPException("Failed to create SNMP communication object.");
			}
			
			List<clsSNMPVariableBinding> deviceInfoList = snmpComm.getDeviceInfo(devSetting, SNMPSetting, FOR_HRDEVICE_TYPE_OID, 0);
			if (deviceInfoList != null && deviceInfoList.size() > 0) 
			{
				for (int nI = 0; nI < deviceInfoList.size(); nI++) 
				{
					objInfo = deviceInfoList.get(nI);
					
					// A list value holds the walked rows; a plain value means the response itself
					// is the row list.
					if(objInfo.getValue() instanceof ArrayList) 
					{
						lstVariablBinding = (ArrayList)objInfo.getValue();
					}
					else 
					{
						lstVariablBinding = (ArrayList)deviceInfoList;
					}
					
					if (lstVariablBinding != null	&& lstVariablBinding.size() > 0) 
					{
						for (int nIndex = 0; nIndex < lstVariablBinding.size(); nIndex++) 
						{
							objInfo = lstVariablBinding.get(nIndex);
							if (objInfo != null) 
							{
								sHrDeviceType = objInfo.getValue().toString();
								if (sHrDeviceType!= null && !sHrDeviceType.equals("Null")) 
								{
									if (sHrDeviceType.isEmpty() || sHrDeviceType.equals(" ") || sHrDeviceType.trim().isEmpty()) 
									{
										sHrDeviceType = null;
									} 
									else 
									{
										if (sHrDeviceType.compareToIgnoreCase(HRDEVICE_TYPE_PRINTER) == 0) 
										{
											bHrDeviceTypeFound = true;
											break;
										}
									}
								}
							}
						}
					}
					if (bHrDeviceTypeFound) 
					{
						return bHrDeviceTypeFound;
					}
				}
			}
		} catch (DPException ex) {
			throw ex;
		}catch (Exception e) {
			throw new DPException("Cannot get third device hr device info");
		}
		return bHrDeviceTypeFound;
	}
	/**
	 * getOIDForCounter takes the product ID before the sysObjectID. Each response is tagged with
	 * the data item of its OID before formatThirdDeviceCntrData reduces it; null on a missing
	 * channel or any failure.
	 */
	private clsCounterInfo getThirdDeviceProductsPluginCounterInfo(
			clsDeviceSetting devSetting, clsSNMPSetting SNMPSetting, String sProductID, String sysOID, SnmpCommunication snmpComm) {

		clsCounterInfo productsPluginCounterInfo = null;
		List<clsSNMPVariableBinding> resInfoList =null;
		try {
			if (snmpComm == null) {
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "getThirdDeviceProductsPluginCounterInfo() : snmpComm object is invalid.");
				return null;
			}			
			List<clsThirdDeviceTotalCntrSNMPVariableBinding> counterInfoOIDList = m_productsPluginThirdDevice.getOIDForCounter(sProductID, sysOID);
			List<clsThirdDeviceTotalCntrSNMPVariableBinding>  resultList = new ArrayList<clsThirdDeviceTotalCntrSNMPVariableBinding>();
			for (clsThirdDeviceTotalCntrSNMPVariableBinding ciOID: counterInfoOIDList)
			{
				resInfoList = snmpComm.getDeviceInfo(devSetting,  SNMPSetting, ciOID.getOID(), 0);
				if(resInfoList == null)
				{
					DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin, "getProductsPluginCounterInfoThirdDevice : " + ciOID.getOID() + " (Not found) ");
					continue;
				}
				for(clsSNMPVariableBinding info : resInfoList)
				{
					clsThirdDeviceTotalCntrSNMPVariableBinding SVBOfThirdDeviceTotalCntr = new clsThirdDeviceTotalCntrSNMPVariableBinding();
					SVBOfThirdDeviceTotalCntr.setOID(info.getOID());
					SVBOfThirdDeviceTotalCntr.setValue(info.getValue());
					SVBOfThirdDeviceTotalCntr.setDataItem(ciOID.getDataItem());
					resultList.add(SVBOfThirdDeviceTotalCntr);
				}
			}
			productsPluginCounterInfo = m_productsPluginThirdDevice.formatThirdDeviceCntrData(resultList);
			return productsPluginCounterInfo;
		} catch (Exception ex) {
			productsPluginCounterInfo = null;
		}
		return productsPluginCounterInfo;
	}

	/**
	 * Result listener of an asynchronous search; a private SNMPv3 channel, which runs the search
	 * and is polled by its watch thread, is closed once the result has been reported.
	 */
	private clsSNMPListener createResultListener(final SnmpCommunication snmpComm) {
		if (snmpComm == m_snmpComm) {
			return new ResultListener();
		}
		return new ResultListener() {
			@Override
			public synchronized void onResponse(clsSNMPEvent snmpEvent) {
				super.onResponse(snmpEvent);
				snmpComm.close();
			}
		};
	}

	/**
	 * Builds and opens a new channel on the shared local address; callers set the user security
	 * data on it and must close it themselves.
	 */
	private SnmpCommunication createSnmpv3CommObject() throws DPException
	{
		SnmpCommunication obj = null;
		try {
			if (m_hostIPAddress == null) {
				throw new DPException("Invalid host IP address.");
			}

			obj = new SnmpCommunication();
			// Opened on PORT_NUMBER_RECV, not the port given to initialize, which stays with
			// m_snmpComm.
			obj.open(m_hostIPAddress, PORT_NUMBER_RECV);
		} catch (DPException ex) {
			throw ex;
		} catch (Exception ex) {
			DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "createSnmpv3CommObject() : Exception occurred. Exception:" +ex.getMessage());
			obj = null;
			// Other failures are logged and become a DPException without code.
			throw new DPException("Failed to create SNMP communication object.");
		}
		return obj;
	}
}
