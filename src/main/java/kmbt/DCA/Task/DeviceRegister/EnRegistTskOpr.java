package kmbt.DCA.Task.DeviceRegister;

/**管理対象デバイス登録タスクの登録処理パターンEnum
 * 
 */
public enum EnRegistTskOpr
{
	/**処理なし
	 * 
	 */
	None,
	
	/**管理対象デバイス当社機種登録（以下、C、ERPIDの登録）
	 * 
	 */
	CreateDevice,
	
	/**管理対象デバイス（機種不明）登録（Device_<IP>.txt作成）
	 * 
	 */
	CreateTempDevice,
	
	/**管理対象デバイス当社機種登録に対する設定情報反映
	 * 
	 */
	SetDevice,
	
	/**管理対象デバイス（機種不明）に対する設定情報反映
	 * 
	 */
	SetTempDevice,
	
	/**DCA機能ステータスActive
	 * 
	 */
	DCAStatusActive,
	
	/**ERPストレージへの情報送信用データ作成中
	 * 
	 */
	DCAStatusIntermRegister,
	
	/**DCA機能ステータス未登録
	 * 
	 */
	DCAStatusNotRegist,
	
	/**管理対象デバイス削除
	 * 
	 */
	DCADevDelete,
	
	/**管理対象デバイスマネージャのみにDCA機能ステータス更新（SNMPタイムアウトなど）
	 * 
	 */
	DCAStatusOnlyDCA,
}
