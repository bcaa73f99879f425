/*
 * Defines the integer result codes that the device plugin returns, grouped into numeric areas that
 * all sit above BASE_CODE. Each area base is BASE_CODE plus a multiple of 0x400, so every area
 * spans 1024 values and each code is written as its area base plus a small offset. NO_ERROR is
 * zero and lies below every area, so any other defined code can be placed in its area by
 * subtracting BASE_CODE and dividing by 0x400. For example, 0x10C05 gives 0xC05 / 0x400 = 3, the
 * status-info area. The two-digit number after each prefix in a constant name is only part of the
 * name and does not affect the value.
 */
package kmbt.csrc.dca.DevicePlugin;

/**
 * Holds only static int constants, with no state and no methods, so callers compare returned ints
 * against these fields. Because the fields are compile-time constants, Java inlines their values
 * into the classes that use them. Changing a value therefore means recompiling every class that
 * refers to it, or those classes keep the old number.
 */
public class ErrorCode {	
	
	/**
	 * Every area base is derived from this value, 0x00010000 (65536), so changing it moves all
	 * codes while their offsets stay the same. The resulting bases are: device plugin 0x10000,
	 * search device 0x10400, device info 0x10800, status info 0x10C00, counter info 0x11000 and
	 * SQLite operation 0x11400. The first code in each area equals its base, so each area base is
	 * also a valid code and never means "no error".
	 */
	public static final int BASE_CODE                = 0x00010000;
	/**
	 * DevicePlugin entered to the error code area
	 */
	public static final int DEVICEPLUGIN_BASECODE		         = BASE_CODE;
	/**
	 * The search device obtains error code of the mechanism
	 */
	public static final int SEARCHDEVICE_BASECODE		         = BASE_CODE + 0x00000400;
	/**
	 * The device information acquired obtains error code of the mechanism
	 */
	public static final int GETDEVICEINFO_BASECODE		         = BASE_CODE + 0x00000800;
	/**
	 * The device status information acquired obtains error code of the mechanism
	 */
	public static final int GETDEVICESTATUSINFO_BASECODE	     = BASE_CODE + 0x00000C00;
	/**
	 * The get Information Device Counter obtains error code of the mechanism
	 */
	public static final int GETDEVICECOUNTERINFO_BASECODE	     = BASE_CODE + 0x00001000;

    /**
     * The DB operation obtains error code of the mechanism
     */
    public static final int SQLITEOPERATION_BASECODE            = BASE_CODE + 0x00001400;

	/**
	 * A successful processing of return value
	 */
	public static final int NO_ERROR					= 0x00000000;	
	/**
	 * Invalid parameter
	 */
	public static final int DEVICEPLUGIN_03_INVALID_PARAMETER					= DEVICEPLUGIN_BASECODE;	
	/**
	 * This class is not initialized
	 */
	public static final int DEVICEPLUGIN_03_NOT_INITIALIZED						= DEVICEPLUGIN_BASECODE + 1;	
	/**
	 * Unknown error
	 */
	public static final int DEVICEPLUGIN_01_UNKNOWN_ERROR						= DEVICEPLUGIN_BASECODE + 2;
	/**
	 * [Reserved area] There is no access permission to the file
	 */
	public static final int DEVICEPLUGIN_05_CANNOT_OUTPUT_LOG					= DEVICEPLUGIN_BASECODE + 3;	
	/**
	 * This class is already initialized
	 */
	public static final int DEVICEPLUGIN_03_ALREADY_INITIALIZED					= DEVICEPLUGIN_BASECODE + 4;
	/**
	 * Product plugin open error.
	 */
	public static final int DEVICEPLUGIN_03_PRODUCT_PLUGIN_OPEN_ERROR			= DEVICEPLUGIN_BASECODE + 5;
	/**
	 * SnmpPlugin open error.
	 */
	public static final int DEVICEPLUGIN_03_SNMPPLUGIN_OPEN_ERROR				= DEVICEPLUGIN_BASECODE + 6;
	/**
	 * Log initialize error.
	 */
	public static final int DEVICEPLUGIN_03_LOG_INIT_ERROR						= DEVICEPLUGIN_BASECODE + 7;
	/**
	 * Failed to close ProductPlugin.
	 */
	public static final int DEVICEPLUGIN_03_PRODUCTPLUGIN_CLOSE_ERROR			= DEVICEPLUGIN_BASECODE + 8;	
	/**
	 * Failed to close SnmpPlugin.
	 */
	public static final int DEVICEPLUGIN_03_SNMPPLUGIN_CLOSE_ERROR				= DEVICEPLUGIN_BASECODE + 9;
	/**
     * Product info not found (Initialization Error (Developer Error))
     */
	public static final int DEVICEPLUGIN_03_PRODUCTS_INFO_NOT_FOUND              = DEVICEPLUGIN_BASECODE + 11;
	/**
	 * Resolves to 0x10000 + 12 = 0x1000C (65548). This is inside the device-plugin area, which
	 * starts at 0x10000 and ends before the search-device base at 0x10400. Any new device-plugin
	 * code must keep its offset below 0x400 (1024), or it takes the same number as a search-device
	 * code.
	 */
	public static final int DEVICEPLUGIN_01_FAILED_CREATE_DEVICEPLUGIN_OBJECT    = DEVICEPLUGIN_BASECODE + 12;
    /**
     * Resolves to 0x10000 + 13 = 0x1000D (65549). Values come from the offset written after the
     * area base, not from the order of declaration. When adding a code, pick the next unused
     * offset in that area rather than relying on where the line sits in the file.
     */
    public static final int DEVICEPLUGIN_02_PROCESSING		                        = DEVICEPLUGIN_BASECODE + 13; 
    /**
     * ProductKipInfo not found (Initialization Error (Developer Error))
     */
    public static final int DEVICEPLUGIN_03_PRODUCTS_KIP_INFO_NOT_FOUND          = DEVICEPLUGIN_BASECODE + 14;
    
    /**
     * Resolves to 0x10000 + 15 = 0x1000F (65551), between the offset-14 KIP product-info code and
     * PRODUCTINFO_03_SYSOID_NOT_FOUND at offset 16. Several constants with other prefixes also
     * take their offsets from a base their names do not mention. The PRODUCTINFO and
     * GET_PRODUCT_INFO codes use DEVICEPLUGIN_BASECODE, and some GETDEVICEINFO and
     * GETDEVICESTATUSINFO codes use GETDEVICECOUNTERINFO_BASECODE. Read the right-hand side, not
     * the prefix, to learn a code's numeric area.
     */
    public static final int DEVICEPLUGIN_03_PRODUCTS_THIRD_DEVICE_INFO_NOT_FOUND = DEVICEPLUGIN_BASECODE + 15;
    
	/**
	 * SysOID not found. (Unregistered sysOID)
	 */
	public static final int PRODUCTINFO_03_SYSOID_NOT_FOUND                      = DEVICEPLUGIN_BASECODE + 16;
	
	/**
	 * Invalid parameter
	 */
	public static final int GET_PRODUCT_INFO_03_INVALID_PARAMETER                = DEVICEPLUGIN_BASECODE + 17;
	/**
	 * Product Vendor is invalid. (Unregistered ProductVendor)
	 */
    public static final int GET_PRODUCT_INFO_03_PRODUCTVENDOR_IS_INVALID         = DEVICEPLUGIN_BASECODE + 18;
	
	/**
     * DEVICEPLUGIN_03 RunException of Log4JChangeWatcherService
     */
	public static final int DEVICEPLUGIN_03_LOG4JCHANGEWATCHERSERVICE_RUN_EXCEPTION = DEVICEPLUGIN_BASECODE + 19;
	/**
     * DEVICEPLUGIN_03 StartWatcher close exception
     */
	public static final int DEVICEPLUGIN_03_LOG4JCHANGEWATCHERSERVICE_STARTWATCHER_CLOSE_EXCEPTION = DEVICEPLUGIN_BASECODE + 20;
	/**
     * DEVICEPLUGIN_03 StartWatcheException
     */
	public static final int DEVICEPLUGIN_03_LOG4JCHANGEWATCHERSERVICE_STARTWATCHER_EXCEPTION = DEVICEPLUGIN_BASECODE + 21;
	
    
	/**
	 * This class is not initialized
	 */
	public static final int SEARCHDEVICE_03_NOT_INITIALIZE					= SEARCHDEVICE_BASECODE;	
	/**
	 * Invalid parameter
	 */							 
	public static final int SEARCHDEVICE_03_INVALID_PARAMETER				= SEARCHDEVICE_BASECODE + 1;	

	/**
	 * [Reserved area] There is no access permission to the file
	 */
	public static final int SEARCHDEVICE_05_CANNOT_OUTPUT_LOG				= SEARCHDEVICE_BASECODE + 2;	

	/**
	 * Processing of SnmpCommunication
	 */
	public static final int SEARCHDEVICE_02_TIMEOUT_OCCURRED				= SEARCHDEVICE_BASECODE + 3;	

	/**
	 * Processing of SnmpCommunication
	 */
	public static final int SEARCHDEVICE_01_UNKNOWN_ERROR					= SEARCHDEVICE_BASECODE + 4;	

	/**
	 * Processing of SnmpCommunication
	 */
	public static final int SEARCHDEVICE_00_DEVICE_NOT_FOUND				= SEARCHDEVICE_BASECODE + 5;	

	/**
	 *Processing of SnmpCommunication
	 */
	public static final int SEARCHDEVICE_01_FAILED							= SEARCHDEVICE_BASECODE + 6;
	/**
	 * [Reserved area] Can't start search device
	 */
	public static final int SEARCHDEVICE_01_CANNOT_START_SEARCH_DEVICE		= SEARCHDEVICE_BASECODE + 7;
	
	/**
	 * [Reserved area] Can't stop search device
	 */
	public static final int SEARCHDEVICE_01_CANNOT_STOP_SEARCH_DEVICE		= SEARCHDEVICE_BASECODE + 8;
	
	/**
	 *This class is not initialized
	 */
	public static final int GETDEVICEINFO_03_NOT_INITIALIZE					= GETDEVICEINFO_BASECODE;
	/**
	 * Invalid parameter
	 */							 
	public static final int GETDEVICEINFO_03_INVALID_PARAMETER				= GETDEVICEINFO_BASECODE + 1;
	/**
	 * Device not found
	 */							
	public static final int GETDEVICEINFO_03_DEVICE_NOT_FOUND				= GETDEVICEINFO_BASECODE + 2;
	/**
	 * It is not a Konica Minolta product
	 */														
	public static final int GETDEVICEINFO_03_NOT_KM_PRODUCT					= GETDEVICEINFO_BASECODE + 3;
	/**
	 * It is not subject machine
	 */			
	public static final int GETDEVICEINFO_03_NOT_TARGET_PRODUCT				= GETDEVICEINFO_BASECODE + 4;	
	/**
	 * An error occurred to get the basic information
	 */														 
	public static final int GETDEVICEINFO_00_CANNOT_GET_BASIC_INFO			= GETDEVICEINFO_BASECODE + 5;
	/**
	 * An error occurred in the acquisition of the TC information
	 */
	public static final int GETDEVICEINFO_00_CANNOT_GET_TC_INFO				= GETDEVICEINFO_BASECODE + 6;
	/**
	 * [Reserved area] There is no permission to be able to write to the reason file
	 */
	public static final int GETDEVICEINFO_05_CANNOT_OUTPUT_LOG				= GETDEVICEINFO_BASECODE + 7;
	/**
	 *  Unexpected error during processing
	 */
	public static final int GETDEVICEINFO_01_UNKNOWN_ERROR					= GETDEVICEINFO_BASECODE + 8;
	/**
	 * Product Name cannot be obtained from SysObjectId
	 */
	public static final int GETDEVICEINFO_03_PRODUCTNAME_NOT_FOUND             = GETDEVICEINFO_BASECODE + 9;
	/**
	 * Serial Number SerialNumberOID cannot be obtained from SysObjectId
	 */
	public static final int GETDEVICEINFO_03_SERIALNUMBEROID_NOT_FOUND         = GETDEVICEINFO_BASECODE + 10;
	/**
	 * SerialNumber cannot be acquired from the device information
	 */
	public static final int GETDEVICEINFO_03_SERIALNUMBER_NOT_FOUND            = GETDEVICEINFO_BASECODE + 11;
	/**
	 * Product vendor is invalid
	 */
	public static final int GETDEVICEINFO_03_PRODUCTVENDOR_IS_INVALID          = GETDEVICEINFO_BASECODE + 12;
    /**
     * Device info not found.
     */
    public static final int DEVICEPLUGIN_03_DEVICE_INFO_NOT_FOUND                   = GETDEVICEINFO_BASECODE + 13;
    
    /**
	 * This class is not initialized
	 */
    public static final int GETDEVICEDEEPSLEEPINFO_03_NOT_INITIALIZE               = GETDEVICEINFO_BASECODE + 14;
	
	/**
	 * sysOIDID cannot be obtained from the device
	 */
	public static final int GETDEVICEINFO_03_SYSOID_NOT_FOUND                      = GETDEVICEINFO_BASECODE + 15;
	
	/**
	 * SModelID cannot be obtained from sysOIDT
	 */
	public static final int GETDEVICEINFO_03_SMODELID_NOT_FOUND                  = GETDEVICECOUNTERINFO_BASECODE + 15;
    /**
     * Fail to get ProductsPlugin sysOID data for third device.
     */
    public static final int GET_THIRD_DEVICE_MIB_DATA_01_UNKNOWN_ERROR      = GETDEVICECOUNTERINFO_BASECODE + 19;

	/**
	 *This class is not initialized
	 */
	public static final int GETDEVICESTATUSINFO_03_NOT_INITIALIZE					       = GETDEVICESTATUSINFO_BASECODE;
	/**
	 * Invalid parameter
	 */							 
	public static final int GETDEVICESTATUSINFO_03_INVALID_PARAMETER				       = GETDEVICESTATUSINFO_BASECODE + 1;
	/**
	 * Device not found
	 */							
	public static final int GETDEVICESTATUSINFO_03_DEVICE_NOT_FOUND				       = GETDEVICESTATUSINFO_BASECODE + 2;
	/**
	 * It is not a Konica Minolta product
	 */														
	public static final int GETDEVICESTATUSINFO_03_NOT_KM_PRODUCT					       = GETDEVICESTATUSINFO_BASECODE + 3;
	/**
	 * It is not subject machine
	 */			
	public static final int GETDEVICESTATUSINFO_03_NOT_TARGET_PRODUCT				       = GETDEVICESTATUSINFO_BASECODE + 4;	
	/**
	 * An error occurred to get the basic information
	 */														 
	public static final int GETDEVICESTATUSINFO_00_CANNOT_GET_BASIC_INFO			       = GETDEVICESTATUSINFO_BASECODE + 5;
	/**
	 * An error occurred in the acquisition of the TC information
	 */
	public static final int GETDEVICESTATUSINFO_00_CANNOT_GET_TC_INFO				       = GETDEVICESTATUSINFO_BASECODE + 6;
	/**
	 * An error occurred to get the status information
	 */
	public static final int GETDEVICESTATUSINFO_00_CANNOT_GET_STATUS_INFO			       = GETDEVICESTATUSINFO_BASECODE + 7;
	/**
	 * [Reserved area] There is no permission to be able to write to the reason file
	 */
	public static final int GETDEVICESTATUSINFO_05_CANNOT_OUTPUT_LOG				       = GETDEVICESTATUSINFO_BASECODE + 8;
	/**
	 *  Unexpected error during processing
	 */
	public static final int GETDEVICESTATUSINFO_01_UNKNOWN_ERROR					       = GETDEVICESTATUSINFO_BASECODE + 9;
	/**
	 * Is used by master mac address and the search has been acquired MAC address does not match
	 */
	public static final int GETDEVICESTATUSINFO_03_MAC_ADDR_DO_NOT_MATCH		           = GETDEVICESTATUSINFO_BASECODE + 10;
	/**
	 * Product Name cannot be obtained from SysObjectId
	 */
	public static final int GETDEVICESTATUSINFO_03_PRODUCTNAME_NOT_FOUND             = GETDEVICESTATUSINFO_BASECODE + 11;
	/**
	 * Serial Number SerialNumberOID cannot be obtained from SysObjectId
	 */
	public static final int GETDEVICESTATUSINFO_03_SERIALNUMBEROID_NOT_FOUND         = GETDEVICESTATUSINFO_BASECODE + 12;
	/**
	 * SerialNumber cannot be acquired from the device information
	 */
	public static final int GETDEVICESTATUSINFO_03_SERIALNUMBER_NOT_FOUND            = GETDEVICESTATUSINFO_BASECODE + 13;
	/**
	 * Product vendor is invalid
	 */
	public static final int GETDEVICESTATUSINFO_03_PRODUCTVENDOR_IS_INVALID          = GETDEVICESTATUSINFO_BASECODE + 14;

    /**
     * Sysobjectid cannot be acquired from the device
     */
    public static final int GETDEVICESTATUSINFO_03_SYSOID_NOT_FOUND                      = GETDEVICESTATUSINFO_BASECODE + 15;
    
    /**
     * SModelID cannot be obtained from sysOIDT
     */
    public static final int GETDEVICESTATUSINFO_03_SMODELID_NOT_FOUND                  = GETDEVICECOUNTERINFO_BASECODE + 16;

	/**
	 *This class is not initialized
	 */
	public static final int GETDEVICECOUNTERINFO_03_NOT_INITIALIZE					= GETDEVICECOUNTERINFO_BASECODE;
	/**
	 * Invalid parameter
	 */							 
	public static final int GETDEVICECOUNTERINFO_03_INVALID_PARAMETER				= GETDEVICECOUNTERINFO_BASECODE + 1;
	/**
	 * Device not found
	 */							
	public static final int GETDEVICECOUNTERINFO_03_DEVICE_NOT_FOUND				= GETDEVICECOUNTERINFO_BASECODE + 2;
	/**
	 * It is not a Konica Minolta product
	 */														
	public static final int GETDEVICECOUNTERINFO_03_NOT_KM_PRODUCT					= GETDEVICECOUNTERINFO_BASECODE + 3;
	/**
	 * It is not subject machine
	 */			
	public static final int GETDEVICECOUNTERINFO_03_NOT_TARGET_PRODUCT				= GETDEVICECOUNTERINFO_BASECODE + 4;	
	/**
	 * An error occurred to get the basic information
	 */														 
	public static final int GETDEVICECOUNTERINFO_03_CANNOT_GET_BASIC_INFO			= GETDEVICECOUNTERINFO_BASECODE + 5;
	/**
	 * An error occurred to get the counter information
	 */
	public static final int GETDEVICECOUNTERINFO_03_CANNOT_GET_COUNTER_INFO		= GETDEVICECOUNTERINFO_BASECODE + 6;
	/**
	 * An error occurred in the acquisition of the supply information
	 */
	public static final int GETDEVICECOUNTERINFO_00_CANNOT_GET_SUPPLY_INFO			= GETDEVICECOUNTERINFO_BASECODE + 7;	
	/**
	 * [Reserved area] There is no permission to be able to write to the reason file
	 */
	public static final int GETDEVICECOUNTERINFO_05_CANNOT_OUTPUT_LOG				= GETDEVICECOUNTERINFO_BASECODE + 8;
	/**
	 *  Unexpected error during processing
	 */
	public static final int GETDEVICECOUNTERINFO_01_UNKNOWN_ERROR					= GETDEVICECOUNTERINFO_BASECODE + 9;
	/**
	 * Is used by master mac address and the search has been acquired MAC address does not match
	 */
	public static final int GETDEVICECOUNTERINFO_03_MAC_ADDR_DO_NOT_MATCH		 	= GETDEVICECOUNTERINFO_BASECODE + 10;
	/**
	 * Product Name cannot be obtained from SysObjectId
	 */
	public static final int GETDEVICECOUNTERINFO_03_PRODUCTNAME_NOT_FOUND           = GETDEVICECOUNTERINFO_BASECODE + 11;
	/**
	 * Serial Number SerialNumberOID cannot be obtained from SysObjectId
	 */
	public static final int GETDEVICECOUNTERINFO_03_SERIALNUMBEROID_NOT_FOUND       = GETDEVICECOUNTERINFO_BASECODE + 12;
	/**
	 * SerialNumber cannot be acquired from the device information
	 */
	public static final int GETDEVICECOUNTERINFO_03_SERIALNUMBER_NOT_FOUND          = GETDEVICECOUNTERINFO_BASECODE + 13;
	/**
	 * Product vendor is invalid
	 */
	public static final int GETDEVICECOUNTERINFO_03_PRODUCTVENDOR_IS_INVALID        = GETDEVICECOUNTERINFO_BASECODE + 14;         
	/**
	 * One or more get KipCounterInfo failed.
	 */
	public static final int GETDEVICECOUNTERINFO_03_CANNOT_GET_KIP_COUNTER_INFO        = GETDEVICECOUNTERINFO_BASECODE + 15;          
	/**
	 * Device SysOID not found
	 */
	public static final int GETDEVICECOUNTERINFO_03_SysOID_NOT_FOUND               = GETDEVICECOUNTERINFO_BASECODE + 16;  
    
    /**
     * SModelID cannot be obtained from sysOID
     */
    public static final int GETDEVICECOUNTERINFO_03_SMODELID_NOT_FOUND           = GETDEVICECOUNTERINFO_BASECODE + 17;
    
    /**
     * Fail to get ProductsPlugin counter info for first/third device.
     */
    public static final int GETDEVICECOUNTERINFO_03_CANNOT_GET_THIRD_DEVICE_COUNTER_INFO          = GETDEVICECOUNTERINFO_BASECODE + 18;  

	/**
	 * SQLiteOperation
	 */
	public static final int SQLITE_03_INVALID_CONNECTION                    = SQLITEOPERATION_BASECODE;
	/**
	 * The SQLite codes count up from SQLITEOPERATION_BASECODE (0x11400 = 70656) using explicit hex
	 * offsets, so this one is 0x11401 (70657). The area stays valid only while offsets remain
	 * below 0x400, since the next multiple of 0x400 would start at 0x11800.
	 */
	public static final int SQLITE_03_INVALID_QUERY                         = SQLITEOPERATION_BASECODE + 0x00000001;
	/**
	 * 0x11400 + 2 = 0x11402 (70658).
	 */
	public static final int SQLITE_03_INVALID_RESULTSET                     = SQLITEOPERATION_BASECODE + 0x00000002;
    /**
     * 0x11400 + 3 = 0x11403 (70659).
     */
    public static final int SQLITE_03_INVALID_MODIFY_SYSOID                 = SQLITEOPERATION_BASECODE + 0x00000003;
    /**
     * 0x11400 + 4 = 0x11404 (70660).
     */
    public static final int SQLITE_03_INVALID_SERIAL_NUMBER_OID             = SQLITEOPERATION_BASECODE + 0x00000004;
    /**
     * 0x11400 + 5 = 0x11405 (70661). It is the only SQLite code with 01 in its name; the other
     * SQLite codes use 03.
     */
    public static final int SQLITE_01_UNKNOWN_ERROR                         = SQLITEOPERATION_BASECODE + 0x00000005;
    /**
     * 0x11400 + 6 = 0x11406 (70662).
     */
    public static final int SQLITE_03_INVALID_INPUT_PARAM                   = SQLITEOPERATION_BASECODE + 0x00000006;
    /**
     * 0x11400 + 7 = 0x11407 (70663), the highest offset used in the SQLite area, so the next
     * SQLite code would be 0x11408.
     */
    public static final int SQLITE_03_INVALID_PRODUCTID                     = SQLITEOPERATION_BASECODE + 0x00000007;
}
