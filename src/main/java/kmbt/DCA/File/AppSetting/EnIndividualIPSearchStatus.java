/*
 * Lists the statuses indexed -1 to 3, with None first; unlike most of the setting enums here, it
 * carries no JAXB annotations.
 */
package kmbt.DCA.File.AppSetting;

public enum EnIndividualIPSearchStatus {
    None(-1),
    Pending(0),
    Failed(1),
    Done(2),
    Expired(3);
    
    private int m_index = (-1);
    private String m_name = "";
    
    private EnIndividualIPSearchStatus(int index) {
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
     * Maps an index back to a status; -1 gives None, and an index outside -1 to 3 gives null
     * rather than None.
     */
    public static EnIndividualIPSearchStatus valueOf(int nIndex)
    {
        for (EnIndividualIPSearchStatus status : EnIndividualIPSearchStatus.values())
        {
            if(status.getIndex() == nIndex)
            {
                return status;
            }
        }
        
        return null;
    }
}
