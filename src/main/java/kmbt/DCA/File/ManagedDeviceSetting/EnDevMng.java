/*
 * Device management state (None, Managed, UnManaged) with integer indices 0 to 2 and no XML
 * mapping; DeviceInfo keeps it in a property excluded from XML. valueOf(int) returns the constant
 * for an index, or null.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

public enum EnDevMng {
	None(0),
	Managed(1),
	UnManaged(2);
	
	private int m_nIndex = -1;
	private String m_sName = "";
	
	EnDevMng(int index) {
		m_nIndex = index;
		m_sName = toString();
	}
	
	public int getIndex() {
		return m_nIndex;
	}
	
	
	public String getName() {
		return m_sName;
	}
	
	public static EnDevMng valueOf(int nIndex) {
		for (EnDevMng e : EnDevMng.values()) {
			if (e.getIndex() == nIndex)
				return e;
		};
		return null;
	}
}
