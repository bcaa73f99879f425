/*
 * Maps the SNMP setting kinds to codes 0 to 2, so V3 is stored as 2, not 3. valueOf(int) walks
 * values() to reverse the mapping and returns null when nothing matches.
 */
package kmbt.DCA.TcpIpComm;

public enum EnSNMPSettingType {
	None(0),
	V1(1),
	V3(2);
	
	private EnSNMPSettingType(int index)
    {
        m_nIndex = index;
        m_sName = toString();
    }
    public int getIndex()
    {
        return m_nIndex;
    }
 
    public String getName()
    {
        return m_sName;
    }
 
    public static EnSNMPSettingType valueOf(int nIndex)
    {
        for (EnSNMPSettingType e : EnSNMPSettingType.values())
        {
            if (e.getIndex() == nIndex)
                return e;
        }
        return null;
    }
 
    private int m_nIndex = -1;
 
    private String m_sName = "";
}
