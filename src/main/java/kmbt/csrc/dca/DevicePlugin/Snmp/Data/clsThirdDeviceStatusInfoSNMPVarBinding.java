/*
 * One third-party status OID (Printer-MIB alert columns), its read value and the status data type
 * (alert code, location, description ...) the value stands for. Equal by OID and ordered by OID as
 * clsSNMPVariableBinding, whose Comparator it inherits, so Collections.sort(list, new
 * clsThirdDeviceStatusInfoSNMPVarBinding()) puts a list of these in OID order.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Data;

import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumStatusDataType;

/**
 * サードパーティ機器用のバリアブルバインディングです。
 */
public class clsThirdDeviceStatusInfoSNMPVarBinding extends clsSNMPVariableBinding {

	/** データ種別 */
	private enumStatusDataType m_enDataType = null;

	/**
	 * データ種別を取得します。
	 * @return データ種別
	 */
	public enumStatusDataType getDataType() {
		return m_enDataType;
	}

	/**
	 * データ種別を設定します。
	 * @param enDataType データ種別
	 */
	public void setDataType(enumStatusDataType enDataType) {
		m_enDataType = enDataType;
	}

	@Override
	public String toString() {
		return String.format("%s (%s)", super.toString(), m_enDataType);
	}
}
