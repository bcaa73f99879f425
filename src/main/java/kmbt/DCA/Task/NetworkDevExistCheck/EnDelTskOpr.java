package kmbt.DCA.Task.NetworkDevExistCheck;

/** 
* デバイス情報削除タスクの機能を定義します。
*/
public enum EnDelTskOpr
{
	/** 初期値*/
	None,

	/** CSRCデバイス有り、DCA無し時は、CSRC装置情報を削除*/
	CSRCDevDelete,

	/** CSRCデバイス有り、DCA有り時は、CSRC装置情報を未登録状態にする*/
	CSRCDevUnmanage,

	/** CSRC無し、DCA有り時は、DCA装置情報を削除*/
	DCADevDelete,

	/** CSRCデータ削除制御ステータス有り、DCA無し*/
	StatusOnlyCSRC,

	/** CSRCデータ削除制御ステータス無し、DCA有り*/
	StatusOnlyDCA,

	/** CSRCデータ削除制御ステータス有り、DCA有り*/
	StatusNotRegister
}
