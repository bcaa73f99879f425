/*
 * Lists the two search modes, IPRange at 0 and IndividualIP at 1, which DeviceSearchSetup holds as
 * its search mode; it has no JAXB annotations.
 */
package kmbt.DCA.File.AppSetting;

public enum EnSearchMode {
    IPRange(0),
    IndividualIP(1);
    
    private int m_index = (-1);
    private String m_name = "";
    
    private EnSearchMode(int index) {
        m_index = index;
        
        m_name = toString();
    }
    
    public int getIndex() {
        return m_index;
    }
    
    public String getName() {
        return m_name;
    }
    
    /**
     * Returns the mode with the matching index, or null for any other value.
     */
    public static EnSearchMode valueOf(int nIndex) {
        for (EnSearchMode mode : EnSearchMode.values())
        {
            if (mode.getIndex() == nIndex) {
                return mode;
            }
        }
        
        return null;
    }
}
