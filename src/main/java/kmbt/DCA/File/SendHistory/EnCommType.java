/*
 * Lists the communication events whose names begin every send-history log file name built from
 * them.
 */
package kmbt.DCA.File.SendHistory;

public enum EnCommType {
	DevReg,			// デバイス登録
	DevRegTmp,		// 消費量情報なし
	DevRem,			// デバイス削除
	DevSet,			// センタからの情報更新
	CntrReg,		// センタの登録/更新
	AlertReg,		// アラートの登録/更新
	AlertRel,		// アラートの解除
	DevSetSameCenter,// 同一センタデバイス情報更新
	DevRemTmp,		// 同一センタデバイス削除
	EmailERPDevSet	// E-mail ERP デバイス情報更新
}
