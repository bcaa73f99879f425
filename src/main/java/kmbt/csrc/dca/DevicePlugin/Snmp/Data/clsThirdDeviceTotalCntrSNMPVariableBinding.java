/*
 * One third-party total-counter OID (from the third-device product DB), its read value and the
 * total counter data item the value stands for. Equal by OID and ordered by OID as
 * clsSNMPVariableBinding, whose Comparator it inherits, so Collections.sort(list, new
 * clsThirdDeviceTotalCntrSNMPVariableBinding()) puts a list of these in OID order.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Data;

import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataType;

/**
 * サードパーティ機器用のバリアブルバインディングです。
 */
public class clsThirdDeviceTotalCntrSNMPVariableBinding extends clsSNMPVariableBinding {

	/** データ種別 */
	private enumTotalCounterDataType m_enDataItem = null;

	/**
	 * データ種別を取得します。
	 * @return データ種別
	 */
	public enumTotalCounterDataType getDataItem() {
		return m_enDataItem;
	}

	/**
	 * データ種別を設定します。
	 * @param enDataItem データ種別
	 */
	public void setDataItem(enumTotalCounterDataType enDataItem) {
		m_enDataItem = enDataItem;
	}

	@Override
	public String toString() {
		return String.format("%s (%s)", super.toString(), m_enDataItem);
	}
}
