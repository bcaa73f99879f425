/*
 * Lists the counter data fields for a KIP device, with indexes 0 to 16 in declared order. Some
 * names match those in EnDCACounterData but have different indexes, for example SUPPLY_TYPE is 12
 * here and 82 there. An index is therefore only meaningful together with the enum it belongs to.
 */
package kmbt.DCA.File.CSRCCounterDataHelper;

/**
 * Enum for monitored counter data from KIP device.
 */
public enum EnDCACounterDataKIP {
	DEVICE_ID(0),
	ERP_ID(1),
	DCA_DATETIME(2),
	DEVICE_DATETIME(3),
	TOTAL(4),
	METERA(5),
	METERB(6),
	METERC(7),
	TOTAL_UNIT(8),
	METERA_UNIT(9),
	METERB_UNIT(10),
	METERC_UNIT(11),
	SUPPLY_TYPE(12),
	SUPPLY_VALUE(13),
	SUPPLY_MAX_CAPACITY(14),
	SUPPLY_DESCRIPTION(15),
	ROM_VERSION(16);
	
	private int m_nIndex = -1;
	private String m_sName = "";
	
	EnDCACounterDataKIP(int nIndex)
    {
        m_nIndex = nIndex;
        m_sName  = this.toString();
    }
    
    public int getIndex()
    {
        return m_nIndex;
    }
    
    public String getName()
    {
        return m_sName;
    }
    
    /**
     * Returns the constant with the given index, or null if there is none.
     */
    public static EnDCACounterDataKIP valueOf(int nIndex)
    {      
    	// Linear scan over the 17 constants; the first constant with a matching index is returned.
    	EnDCACounterDataKIP listItems[] = EnDCACounterDataKIP.values();
        
        for(EnDCACounterDataKIP listItem:listItems)
        {
            if (listItem.getIndex() == nIndex)
            {
                return listItem;
            }
        }
        
        // Returned for any index outside 0 to 16, so callers must handle null.
        return null;
    }
}
