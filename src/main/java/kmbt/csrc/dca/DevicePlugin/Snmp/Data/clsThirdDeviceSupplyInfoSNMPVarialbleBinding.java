/*
 * One supply row of a third-party device: its supply type (from the third-device product DB) and
 * six bindings for the Printer-MIB prtMarkerSupplies columns of that row. The bindings start as
 * templates holding only the OID; CSRCDevicePlugin replaces each with the live binding whose OID
 * equals it. Rows are equal by supply type and supplies-type OID, and an instance serves as the
 * Comparator that orders rows by that OID.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Data;

import java.util.Comparator;

import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSupplyType;

/**
 * サードパーティ機器のサプライ情報のバリアブルバインディングです。
 */
public class clsThirdDeviceSupplyInfoSNMPVarialbleBinding
		implements Comparator<clsThirdDeviceSupplyInfoSNMPVarialbleBinding> {

	/** サプライ種別 */
	private enumSupplyType m_enSupplyType = null;

	/** prtMarkerSuppliesType (43.11.1.1.5 + row); the row key */
	private clsSNMPVariableBinding m_objMarkerSuppliesType = null;

	/** prtMarkerSuppliesClass (43.11.1.1.4 + row) */
	private clsSNMPVariableBinding m_objSupplyClass = null;

	/** prtMarkerSuppliesDescription (43.11.1.1.6 + row) */
	private clsSNMPVariableBinding m_objSupplyDescription = null;

	/** prtMarkerSuppliesSupplyUnit (43.11.1.1.7 + row) */
	private clsSNMPVariableBinding m_objSupplyUnit = null;

	/** prtMarkerSuppliesMaxCapacity (43.11.1.1.8 + row) */
	private clsSNMPVariableBinding m_objMaxCapacity = null;

	/** prtMarkerSuppliesLevel (43.11.1.1.9 + row) */
	private clsSNMPVariableBinding m_objSupplyLevel = null;

	/**
	 * サプライ種別を取得します。
	 * @return サプライ種別
	 */
	public enumSupplyType getSupplyType() {
		return m_enSupplyType;
	}

	/**
	 * サプライ種別を設定します。
	 * @param enSupplyType サプライ種別
	 */
	public void setSupplyType(enumSupplyType enSupplyType) {
		m_enSupplyType = enSupplyType;
	}

	/**
	 * prtMarkerSuppliesType (43.11.1.1.5 + row)
	 * @return バインディング
	 */
	public clsSNMPVariableBinding getMarkerSuppliesType() {
		return m_objMarkerSuppliesType;
	}

	/**
	 * prtMarkerSuppliesType (43.11.1.1.5 + row)
	 * @param objMarkerSuppliesType バインディング
	 */
	public void setMarkerSuppliesType(clsSNMPVariableBinding objMarkerSuppliesType) {
		m_objMarkerSuppliesType = objMarkerSuppliesType;
	}

	/**
	 * prtMarkerSuppliesClass (43.11.1.1.4 + row)
	 * @return バインディング
	 */
	public clsSNMPVariableBinding getSupplyClass() {
		return m_objSupplyClass;
	}

	/**
	 * prtMarkerSuppliesClass (43.11.1.1.4 + row)
	 * @param objSupplyClass バインディング
	 */
	public void setSupplyClass(clsSNMPVariableBinding objSupplyClass) {
		m_objSupplyClass = objSupplyClass;
	}

	/**
	 * prtMarkerSuppliesDescription (43.11.1.1.6 + row)
	 * @return バインディング
	 */
	public clsSNMPVariableBinding getSupplyDescription() {
		return m_objSupplyDescription;
	}

	/**
	 * prtMarkerSuppliesDescription (43.11.1.1.6 + row)
	 * @param objSupplyDescription バインディング
	 */
	public void setSupplyDescription(clsSNMPVariableBinding objSupplyDescription) {
		m_objSupplyDescription = objSupplyDescription;
	}

	/**
	 * prtMarkerSuppliesSupplyUnit (43.11.1.1.7 + row)
	 * @return バインディング
	 */
	public clsSNMPVariableBinding getSupplyUnit() {
		return m_objSupplyUnit;
	}

	/**
	 * prtMarkerSuppliesSupplyUnit (43.11.1.1.7 + row)
	 * @param objSupplyUnit バインディング
	 */
	public void setSupplyUnit(clsSNMPVariableBinding objSupplyUnit) {
		m_objSupplyUnit = objSupplyUnit;
	}

	/**
	 * prtMarkerSuppliesMaxCapacity (43.11.1.1.8 + row)
	 * @return バインディング
	 */
	public clsSNMPVariableBinding getMaxCapacity() {
		return m_objMaxCapacity;
	}

	/**
	 * prtMarkerSuppliesMaxCapacity (43.11.1.1.8 + row)
	 * @param objMaxCapacity バインディング
	 */
	public void setMaxCapacity(clsSNMPVariableBinding objMaxCapacity) {
		m_objMaxCapacity = objMaxCapacity;
	}

	/**
	 * prtMarkerSuppliesLevel (43.11.1.1.9 + row)
	 * @return バインディング
	 */
	public clsSNMPVariableBinding getSupplyLevel() {
		return m_objSupplyLevel;
	}

	/**
	 * prtMarkerSuppliesLevel (43.11.1.1.9 + row)
	 * @param objSupplyLevel バインディング
	 */
	public void setSupplyLevel(clsSNMPVariableBinding objSupplyLevel) {
		m_objSupplyLevel = objSupplyLevel;
	}

	/**
	 * Orders rows by the OID of their supplies-type binding.
	 */
	@Override
	public int compare(clsThirdDeviceSupplyInfoSNMPVarialbleBinding objA,
			clsThirdDeviceSupplyInfoSNMPVarialbleBinding objB) {
		return clsSNMPVariableBinding.compareOID(objA.getKeyOID(), objB.getKeyOID());
	}

	/**
	 * OID of the supplies-type binding, or null.
	 */
	private String getKeyOID() {
		return m_objMarkerSuppliesType == null ? null : m_objMarkerSuppliesType.getOID();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof clsThirdDeviceSupplyInfoSNMPVarialbleBinding)) {
			return false;
		}
		clsThirdDeviceSupplyInfoSNMPVarialbleBinding objOther = (clsThirdDeviceSupplyInfoSNMPVarialbleBinding) obj;
		String sKey = getKeyOID();
		return m_enSupplyType == objOther.m_enSupplyType
				&& (sKey == null ? objOther.getKeyOID() == null : sKey.equals(objOther.getKeyOID()));
	}

	@Override
	public int hashCode() {
		String sKey = getKeyOID();
		return sKey == null ? 0 : sKey.hashCode();
	}

	@Override
	public String toString() {
		return String.format("%s %s", m_enSupplyType, getKeyOID());
	}
}
