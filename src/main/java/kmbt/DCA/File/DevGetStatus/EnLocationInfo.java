/*
 * Names the five alert fields with indices 0 to 4. getName gives each constant's own text, and
 * valueOf(int) scans values() for a matching index.
 */
package kmbt.DCA.File.DevGetStatus;

public enum EnLocationInfo {
	
		A_TYPE_MAJOR(0), A_TYPE_MINOR(1), A_CODE(2), A_DESC(3), A_LOCATION(4); 
	    private int m_nIndex = -1;
	    private String m_sName = "";

	    private EnLocationInfo(int index)
	    {
	    	m_nIndex = index;
	    	m_sName = this.toString();
	    }
	    public int getIndex()
	    {
	    	return m_nIndex;
	    }
	    public String getName()
	    {
	    	return m_sName;
	    }
	    public static EnLocationInfo valueOf(int nIndex)
	    {
	    	for(EnLocationInfo e : EnLocationInfo.values())
	    	{
	    		if( e.getIndex() == nIndex)
	    			return e;
	    	}
	    	// Reached for any index outside 0 to 4, such as 5.
	    	return null;
	    }

}
