/*
 * Item IDs of the counter data handed to the agent. Each number is the column number of the
 * same name in the agent's counter file enums: EnDCACounterData for the KM items,
 * EnDCACounterDataKIP for the KIP meters (METERA .. METERC_UNIT), so numbers 5 to 11 occur twice.
 */
package kmbt.csrc.dca.DevicePlugin.Enumerates;

/**
 * Counter item ID of the CSRC data.
 */
public enum enumCSRCDataDeviceCounterItemID
{
	TOTAL(4, "TOTAL"),
	TOTAL_COLOR(5, "TOTAL_COLOR"),
	TOTAL_BW(6, "TOTAL_BW"),
	C_TOTAL(7, "C_TOTAL"),
	C_COLOR(8, "C_COLOR"),
	C_BW(9, "C_BW"),
	C_MONO(10, "C_MONO"),
	C_TWO(11, "C_TWO"),
	P_TOTAL(12, "P_TOTAL"),
	P_COLOR(13, "P_COLOR"),
	P_BW(14, "P_BW"),
	P_MONO(15, "P_MONO"),
	P_TWO(16, "P_TWO"),
	L_TOTAL(17, "L_TOTAL"),
	L_COLOR(18, "L_COLOR"),
	L_BW(19, "L_BW"),
	LC_TOTAL(20, "LC_TOTAL"),
	LC_COLOR(21, "LC_COLOR"),
	LC_BW(22, "LC_BW"),
	LC_MONO(23, "LC_MONO"),
	LC_TWO(24, "LC_TWO"),
	LP_TOTAL(25, "LP_TOTAL"),
	LP_COLOR(26, "LP_COLOR"),
	LP_BW(27, "LP_BW"),
	LP_MONO(28, "LP_MONO"),
	LP_TWO(29, "LP_TWO"),
	D_TOTAL(30, "D_TOTAL"),
	D_COLOR(31, "D_COLOR"),
	D_BW(32, "D_BW"),
	DC_TOTAL(33, "DC_TOTAL"),
	DC_COLOR(34, "DC_COLOR"),
	DC_BW(35, "DC_BW"),
	DC_MONO(36, "DC_MONO"),
	DC_TWO(37, "DC_TWO"),
	DP_TOTAL(38, "DP_TOTAL"),
	DP_COLOR(39, "DP_COLOR"),
	DP_BW(40, "DP_BW"),
	DP_MONO(41, "DP_MONO"),
	DP_TWO(42, "DP_TWO"),
	LD_TOTAL(43, "LD_TOTAL"),
	LD_COLOR(44, "LD_COLOR"),
	LD_BW(45, "LD_BW"),
	LDC_TOTAL(46, "LDC_TOTAL"),
	LDC_COLOR(47, "LDC_COLOR"),
	LDC_BW(48, "LDC_BW"),
	LDC_MONO(49, "LDC_MONO"),
	LDC_TWO(50, "LDC_TWO"),
	LDP_TOTAL(51, "LDP_TOTAL"),
	LDP_COLOR(52, "LDP_COLOR"),
	LDP_BW(53, "LDP_BW"),
	LDP_MONO(54, "LDP_MONO"),
	LDP_TWO(55, "LDP_TWO"),
	SF_TOTAL(56, "SF_TOTAL"),
	SF_COLOR(57, "SF_COLOR"),
	SF_BW(58, "SF_BW"),
	LSF_TOTAL(59, "LSF_TOTAL"),
	LSF_COLOR(60, "LSF_COLOR"),
	LSF_BW(61, "LSF_BW"),
	SF_READTOTAL(62, "SF_READTOTAL"),
	LSF_READTOTAL(63, "LSF_READTOTAL"),
	SCAN_SEND(64, "SCAN_SEND"),
	SCAN_RECV(65, "SCAN_RECV"),
	JAM_TOTAL(66, "JAM_TOTAL"),
	TROUBLE_TOTAL(67, "TROUBLE_TOTAL"),
	ORIGINAL_TOTAL(68, "ORIGINAL_TOTAL"),
	PAPER_TOTAL(69, "PAPER_TOTAL"),
	TOTAL_SPECIAL(70, "TOTAL_SPECIAL"),
	C_SPECIAL(71, "C_SPECIAL"),
	P_SPECIAL(72, "P_SPECIAL"),
	TOTAL_UNITS_OUTPUT(73, "TOTAL_UNITS_OUTPUT"),
	ECO_ENG(76, "ECO_ENG"),
	ECO_CO2(77, "ECO_CO2"),
	ECO_OPE(78, "ECO_OPE"),
	ECO_PWR(79, "ECO_PWR"),
	ECO_IDLE(80, "ECO_IDLE"),
	ECO_SAVE(81, "ECO_SAVE"),
	METERA(5, "METERA"),
	METERB(6, "METERB"),
	METERC(7, "METERC"),
	TOTAL_UNIT(8, "TOTAL_UNIT"),
	METERA_UNIT(9, "METERA_UNIT"),
	METERB_UNIT(10, "METERB_UNIT"),
	METERC_UNIT(11, "METERC_UNIT");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumCSRCDataDeviceCounterItemID(int nIndex, String sText)
	{
		m_nIndex = nIndex;
		m_sText = sText;
	}

	/**
	 * @return the number of the constant
	 */
	public int getIndex()
	{
		return m_nIndex;
	}

	/**
	 * @return the text of the constant
	 */
	public String getText()
	{
		return m_sText;
	}

	/**
	 * Returns the first constant, in declaration order, whose number is nIndex; null when none has it.
	 */
	public static enumCSRCDataDeviceCounterItemID valueOf(int nIndex)
	{
		for (enumCSRCDataDeviceCounterItemID en : enumCSRCDataDeviceCounterItemID.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
