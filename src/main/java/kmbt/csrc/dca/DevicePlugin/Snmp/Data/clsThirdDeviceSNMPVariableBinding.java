/*
 * One third-party device-info OID (from the third-device product DB), its read value and the
 * device data item (name, serial number, MAC, ...) the value stands for. Equal by OID and ordered
 * by OID as clsSNMPVariableBinding, whose Comparator it inherits, so Collections.sort(list, new
 * clsThirdDeviceSNMPVariableBinding()) puts a list of these in OID order.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Data;

import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumDeviceDataType;

/**
 * サードパーティ機器用のバリアブルバインディングです。
 */
public class clsThirdDeviceSNMPVariableBinding extends clsSNMPVariableBinding {

	/** データ種別 */
	private enumDeviceDataType m_enDataItem = null;

	/**
	 * データ種別を取得します。
	 * @return データ種別
	 */
	public enumDeviceDataType getDataItem() {
		return m_enDataItem;
	}

	/**
	 * データ種別を設定します。
	 * @param enDataItem データ種別
	 */
	public void setDataItem(enumDeviceDataType enDataItem) {
		m_enDataItem = enDataItem;
	}

	@Override
	public String toString() {
		return String.format("%s (%s)", super.toString(), m_enDataItem);
	}
}
