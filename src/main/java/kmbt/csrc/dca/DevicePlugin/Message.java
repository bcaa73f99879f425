/*
 * Holds fixed trace texts of the form "Call - [name]", each naming one plugin entry point such as
 * initialize, a search variant or a get-info call.
 */
package kmbt.csrc.dca.DevicePlugin;

public class Message {
	/**
	 * Numbering runs from msg0 to msg17 without gaps, so a new label would take msg18.
	 */
	public static final String msg0  = "Call - [initialize]"; 
	public static final String msg1  = "Call - [uninitialize]";
	public static final String msg2  = "Call - [setLogOutputSetting]";
	public static final String msg3  = "Call - [getProductsInfoList]";
	public static final String msg4  = "Call - [getProductsInfo]";
	public static final String msg5  = "Call - [searchDeviceBroadcast]";
	public static final String msg6  = "Call - [searchDeviceUnicast]";
	public static final String msg7  = "Call - [searchDeviceMulticast]";
	public static final String msg8  = "Call - [startSearchDeviceBroadcast]";
	public static final String msg9  = "Call - [startSearchDeviceUnicast]";
	public static final String msg10 = "Call - [startSearchDeviceMulticast]";
	public static final String msg11 = "Call - [stopSearchDeviceAll]";
	public static final String msg12 = "Call - [stopSearchDevice]";
	public static final String msg13 = "Call - [getDeviceInfo]";
	public static final String msg14 = "Call - [getDeviceStatusInfo]";
	public static final String msg15 = "Call - [getDeviceCounterInfo]";
	public static final String msg16 = "Call - [getVersion]";
	public static final String msg17 = "Call - [getSupportCounterInfo]";	
}
