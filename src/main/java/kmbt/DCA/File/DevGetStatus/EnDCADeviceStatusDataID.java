/*
 * Names the device status columns, each with a fixed integer index. getName gives the constant's
 * own text for matching header names, and valueOf(int) maps an index back to its constant.
 */
package kmbt.DCA.File.DevGetStatus;

public enum EnDCADeviceStatusDataID {
	
		DEVICE_ID(0), ERP_ID(1), DCA_DATETIME(2), DEVICE_DATETIME(3), DEVICE_DATETIME_LOCAL(4), LATEST_TOTAL(5), LATEST_TOTAL_UNIT(6), LATEST_PRINT(7), PRINTER_STATUS(8), SCANNER_STATUS(9), LATEST_COLOR_TOTAL(10), LATEST_BLACK_TOTAL(11), ALERT_COUNT(12), A_LOCATION(13), RELEASE_ALERT(14); 
	    private int m_nIndex = -1;
	    private String m_sName = "";

	    private EnDCADeviceStatusDataID(int index)
	    {
	    	m_nIndex = index;
	    	// The enum does not override toString, so this stores the declared name, for example
	    	// "DEVICE_ID".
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
	    public static EnDCADeviceStatusDataID valueOf(int nIndex)
	    {
	    	for(EnDCADeviceStatusDataID e : EnDCADeviceStatusDataID.values())
	    	{
	    		if( e.getIndex() == nIndex)
	    			return e;
	    	}
	    	// No constant has this index, for example -1 or 15.
	    	return null;
	    }
	
}
