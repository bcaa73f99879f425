/*
 * Lists SNMP versions V1 and V3, plus None for unset.
 */
package kmbt.DCA.Task.DeviceSearch;

/**SNMPバージョン
 * 
 */
public enum EnSNMPVersion
{
	None,
	
	/**SNMPｖ1
	 * 
	 */
	V1,
	
	/**SNMPｖ3
	 * 
	 */
	V3
}
