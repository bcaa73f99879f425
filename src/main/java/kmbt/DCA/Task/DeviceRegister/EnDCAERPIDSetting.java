package kmbt.DCA.Task.DeviceRegister;

/**管理対象デバイスマネージャ機能利用使用設定Enum
 * 
 */
public enum EnDCAERPIDSetting
{
	/**使用設定なし
	 * 
	 */
	None,
	
	/**管理対象デバイスマネージャのみ使用
	 * 
	 */
	DCA,
	
	/**管理対象デバイスマネージャと共に設定情報反映機能マネージャを使用
	 * 
	 */
	DCAERPID,
	
	/**CSRC設定情報と共に管理対象デバイスマネージャを使用
	 * 
	 */
	CSRCDCAERPID,
	
	/**CSRC設定情報と共に設定情報反映機能マネージャを使用
	 * 
	 */
	CSRCERPID
}
