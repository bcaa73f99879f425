/*
 * One OID and its value as read from a device. For GET and GET-NEXT the value is the snmp4j
 * Variable of the reply; for a walk ('w' prefix) the binding holds the base OID and its value is
 * an ArrayList of the bindings found under it. Two bindings are equal when their OIDs are equal,
 * so HashSets of bindings drop repeated OIDs, and an instance also serves as the Comparator that
 * puts bindings in OID order (numeric, component by component).
 */
package kmbt.csrc.dca.DevicePlugin.Snmp.Data;

import java.util.Comparator;

/**
 * SNMPのバリアブルバインディング(OIDと値)です。
 */
public class clsSNMPVariableBinding implements Comparator<clsSNMPVariableBinding> {

	/** OID(取得方法の接頭辞 g/n/w を含む場合があります) */
	private String m_sOID = null;

	/** 値 */
	private Object m_objValue = null;

	/**
	 * OIDを取得します。
	 * @return OID
	 */
	public String getOID() {
		return m_sOID;
	}

	/**
	 * OIDを設定します。
	 * @param sOID OID
	 */
	public void setOID(String sOID) {
		m_sOID = sOID;
	}

	/**
	 * 値を取得します。
	 * @return 値
	 */
	public Object getValue() {
		return m_objValue;
	}

	/**
	 * 値を設定します。
	 * @param objValue 値
	 */
	public void setValue(Object objValue) {
		m_objValue = objValue;
	}

	/**
	 * OIDの順に比較します。
	 */
	@Override
	public int compare(clsSNMPVariableBinding objA, clsSNMPVariableBinding objB) {
		return compareOID(objA == null ? null : objA.getOID(), objB == null ? null : objB.getOID());
	}

	/**
	 * Compares two OID texts numerically, component by component; a leading request-type letter
	 * (g, n or w) is compared only when the numbers are equal. null sorts first.
	 * @param sA OID
	 * @param sB OID
	 * @return negative, 0 or positive
	 */
	public static int compareOID(String sA, String sB) {
		if (sA == null || sB == null) {
			return (sA == null ? 0 : 1) - (sB == null ? 0 : 1);
		}
		String[] lstA = stripPrefix(sA).split("\\.");
		String[] lstB = stripPrefix(sB).split("\\.");
		for (int i = 0; i < lstA.length && i < lstB.length; i++) {
			int nRet;
			try {
				nRet = Long.compare(Long.parseLong(lstA[i]), Long.parseLong(lstB[i]));
			} catch (NumberFormatException ex) {
				nRet = lstA[i].compareTo(lstB[i]);
			}
			if (nRet != 0) {
				return nRet;
			}
		}
		if (lstA.length != lstB.length) {
			return lstA.length - lstB.length;
		}
		return sA.compareTo(sB);
	}

	/**
	 * Drops a request-type letter in front of the OID digits.
	 */
	private static String stripPrefix(String sOID) {
		if (sOID.length() > 0 && !Character.isDigit(sOID.charAt(0))) {
			return sOID.substring(1);
		}
		return sOID;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || obj.getClass() != getClass()) {
			return false;
		}
		String sOther = ((clsSNMPVariableBinding) obj).getOID();
		return m_sOID == null ? sOther == null : m_sOID.equals(sOther);
	}

	@Override
	public int hashCode() {
		return m_sOID == null ? 0 : m_sOID.hashCode();
	}

	@Override
	public String toString() {
		return String.format("%s = %s", m_sOID, m_objValue);
	}
}
