/*
 * Holds fixed English message texts as static String constants, one per numbered field. The
 * numbers do not follow declaration order: msg42 to msg52 appear before msg32 to msg36, and msg37
 * to msg41 come last. Look a text up by its field name rather than by position. Some texts repeat,
 * for example msg9 and msg16 both read "Device not found.", so a text does not identify a single
 * field.
 */
package kmbt.csrc.dca.DevicePlugin;

public class ErrorMessage {
	/**
	 * Numbering starts at msg0. Nothing in this class links a message number to an ErrorCode
	 * value; the two sets are numbered independently.
	 */
	public static final String msg0  = "Failed to create Device Plugin object.";
	public static final String msg1  = "It is already initialized.";
	public static final String msg2  = "Invalid parameter.";	
	public static final String msg3  = "It is not initialized.";
	public static final String msg4  = "Unknown error.";
	public static final String msg5  = "Timeout occurred.";
	public static final String msg6  = "Fail to get ProductsPlugin data.";
	public static final String msg7  = "It is not target product.";
	public static final String msg8  = "It is not Konica Minolta product.";
	public static final String msg9  = "Device not found.";
	public static final String msg10 = "Cannot output log.";
	public static final String msg11 = "Product plugin open error.";
	public static final String msg12 = "SNMP plugin open error.";
	public static final String msg13 = "Log setting error.";
	public static final String msg14 = "Log initialize error.";
	public static final String msg15 = "Products info not found.";
	public static final String msg16 = "Device not found.";
	public static final String msg17 = "Cannot start searching device.";
	public static final String msg18 = "Cannot stop searching device.";
	public static final String msg19 = "Cannot get basic info.";
	public static final String msg20 = "Cannot get TC info.";
	public static final String msg21 = "Cannot get status info.";
	public static final String msg22 = "Cannot get counter info.";
	public static final String msg23 = "Cannot get supply info";
	public static final String msg24 = "Now processing.";
	
	public static final String msg25 = "Cannot get ROM Version info.";
	public static final String msg26 = "Cannot get Option info.";
	public static final String msg27 = "Product name not found.";
	public static final String msg28 = "Serial number OID not found.";
	public static final String msg29 = "Serial number not found.";
	public static final String msg30 = "Product vendor is invalid.";
	public static final String msg31 = "Device info not found.";
	
	/**
	 * These fields, msg42 up to msg52, are declared ahead of msg32. msg50 and msg51 sit further
	 * down, so the highest number used is 52 and a new field should take msg53.
	 */
	public static final String msg42 = "Fail to get third device ProductsPlugin data.";
	public static final String msg43 = "Cannot get third device supply info";
	public static final String msg44 = "Cannot get third device hr device info";
	public static final String msg45 = "Cannot get third device status info";
    public static final String msg46 = "Error occured while getting product vendor";
    public static final String msg47 = "Invalid product ID.";
    public static final String msg48 = "Invalid Serial number OID.";
    public static final String msg49 = "Third device products info not found.";
    public static final String msg52 = "Alert information is received incorrectly from the device.";
	
	public static final String msg32 = "Fail to get ProductsPlugin supply info for third device.";
	public static final String msg33 = "Fail to get ProductsPlugin device info for third device.";
	public static final String msg34 = "HR device type invalid.";
	public static final String msg35 = "SysOID not found.";  
	public static final String msg36 = "Product Id not found.";
    public static final String msg50 = "Failed to create SNMP communication object.";
    public static final String msg51 = "Invalid host IP address.";
	
	/**
	 * The SQLite texts msg37 to msg41 cover connection, statement, resultSet, query and
	 * modified-SysOID problems. They sit beside, but are not tied to, the SQLite codes in
	 * ErrorCode.
	 */
	public static final String msg37 = "Invalid SQLite connection";
	public static final String msg38 = "Invalid SQLite statement";
	public static final String msg39 = "Invalid SQLite resultSet";
    public static final String msg40 = "Invalid SQLite query";
    public static final String msg41 = "Invalid modified SysOID";
	
	
}
