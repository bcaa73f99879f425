/*
 * Lists the counter data fields with a fixed integer index for each one. The indexes run from 0 to
 * 88 without gaps, in declared order, so each index equals the constant's ordinal. The name is
 * taken from toString at construction, which gives the constant's own name. valueOf(int) maps an
 * index back to its constant and sits alongside the built-in valueOf(String), which looks up by
 * name.
 */
package kmbt.DCA.File.CSRCCounterDataHelper;

/**
 * Enum for monitored counter data DCA
 *
 */
public enum EnDCACounterData {
		
	DEVICE_ID(0),
	ERP_ID(1),
	DCA_DATETIME(2),
	DEVICE_DATETIME(3),
	TOTAL(4),
	TOTAL_COLOR(5),
	TOTAL_BW(6),
	C_TOTAL(7),
	C_COLOR(8),
	C_BW(9),
	C_MONO(10),
	C_TWO(11),
	P_TOTAL(12),
	P_COLOR(13),
	P_BW(14),
	P_MONO(15),
	P_TWO(16),
	L_TOTAL(17),
	L_COLOR(18),
	L_BW(19),
	LC_TOTAL(20),
	LC_COLOR(21),
	LC_BW(22),
	LC_MONO(23),
	LC_TWO(24),
	LP_TOTAL(25),
	LP_COLOR(26),
	LP_BW(27),
	LP_MONO(28),
	LP_TWO(29),
	D_TOTAL(30),
	D_COLOR(31),
	D_BW(32),
	DC_TOTAL(33),
	DC_COLOR(34),
	DC_BW(35),
	DC_MONO(36),
	DC_TWO(37),
	DP_TOTAL(38),
	DP_COLOR(39),
	DP_BW(40),
	DP_MONO(41),
	DP_TWO(42),
	LD_TOTAL(43),
	LD_COLOR(44),
	LD_BW(45),
	LDC_TOTAL(46),
	LDC_COLOR(47),
	LDC_BW(48),
	LDC_MONO(49),
	LDC_TWO(50),
	LDP_TOTAL(51),
	LDP_COLOR(52),
	LDP_BW(53),
	LDP_MONO(54),
	LDP_TWO(55),
	SF_TOTAL(56),
	SF_COLOR(57),
	SF_BW(58),
	LSF_TOTAL(59),
	LSF_COLOR(60),
	LSF_BW(61),
	SF_READTOTAL(62),
	LSF_READTOTAL(63),
	SCAN_SEND(64),
	SCAN_RECV(65),
	JAM_TOTAL(66),
	TROUBLE_TOTAL(67),
	ORIGINAL_TOTAL(68),
	PAPER_TOTAL(69),
	TOTAL_SPECIAL(70),
	C_SPECIAL(71),
	P_SPECIAL(72),
	TOTAL_UNITS_OUTPUT(73),
	SIZETYPE(74),
	SIZECOUNT(75),
	ECO_ENG(76),
	ECO_CO2(77),
	ECO_OPE(78),
	ECO_PWR(79),
	ECO_IDLE(80),
	ECO_SAVE(81),
	SUPPLY_TYPE(82),
	SUPPLY_VALUE(83),
	SUPPLY_MAX_CAPACITY(84),
	SUPPLY_DESCRIPTION(85),
	ROM_VERSION(86),
	OPTION(87),
	SPECIAL_COLOR(88);
	
	/**
	 * The -1 initial value is always replaced in the constructor, since every constant passes an
	 * index.
	 */
	private int m_nIndex = -1;
	private String m_sName = "";
	
	EnDCACounterData(int nIndex)
    {
        m_nIndex = nIndex;
        // toString is not overridden, so this stores the constant's declared name, for example
        // "TOTAL_COLOR" for index 5.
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
    public static EnDCACounterData valueOf(int nIndex)
    {      
    	// Scans all constants in order, so a lookup costs up to 89 comparisons. With unique
    	// indexes the first match is the only one.
    	EnDCACounterData listItems[] = EnDCACounterData.values();
        
        for(EnDCACounterData listItem:listItems)
        {
            if (listItem.getIndex() == nIndex)
            {
                return listItem;
            }
        }
        
        // Returned for any index outside 0 to 88, for example 89 or -1, so callers must check for
        // null.
        return null;
    }
    
}
