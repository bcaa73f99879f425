/*
 * Keys of the TotalCounter block and DATA_ITEM numbers of third-party counter OIDs, numbered
 * from 1 in the column order of the agent's counter file.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * Total counter data type.
 */
public enum enumTotalCounterDataType
{
	/**
	 * Numbers run from 1 to 70 with no gap, and each constant's number equals its ordinal plus
	 * one; Copy_Total, for example, has ordinal 3 and number 4. Because the numbers are written
	 * out, reordering lines changes ordinal() and the order of values() but not getIndex(). A new
	 * key keeps the sequence only if it is appended after TotalUnitsOutput as 71.
	 */
	Total(1, "Total"),
	FullColorTotal(2, "FullColorTotal"),
	BlackColorTotal(3, "BlackColorTotal"),
	Copy_Total(4, "Copy_Total"),
	Copy_FullColor(5, "Copy_FullColor"),
	Copy_BlackColor(6, "Copy_BlackColor"),
	Copy_MonoColor(7, "Copy_MonoColor"),
	Copy_2Color(8, "Copy_2Color"),
	Printer_Total(9, "Printer_Total"),
	Printer_FullColor(10, "Printer_FullColor"),
	Printer_BlackColor(11, "Printer_BlackColor"),
	Printer_MonoColor(12, "Printer_MonoColor"),
	Printer_2Color(13, "Printer_2Color"),
	Large_Total(14, "Large_Total"),
	Large_FullColorTotal(15, "Large_FullColorTotal"),
	Large_BlackColorTotal(16, "Large_BlackColorTotal"),
	Large_Copy_Total(17, "Large_Copy_Total"),
	Large_Copy_FullColor(18, "Large_Copy_FullColor"),
	Large_Copy_BlackColor(19, "Large_Copy_BlackColor"),
	Large_Copy_MonoColor(20, "Large_Copy_MonoColor"),
	Large_Copy_2Color(21, "Large_Copy_2Color"),
	Large_Printer_Total(22, "Large_Printer_Total"),
	Large_Printer_FullColor(23, "Large_Printer_FullColor"),
	Large_Printer_BlackColor(24, "Large_Printer_BlackColor"),
	Large_Printer_MonoColor(25, "Large_Printer_MonoColor"),
	Large_Printer_2Color(26, "Large_Printer_2Color"),
	Duplex_Total(27, "Duplex_Total"),
	Duplex_FullColorTotal(28, "Duplex_FullColorTotal"),
	Duplex_BlackColorTotal(29, "Duplex_BlackColorTotal"),
	Duplex_Copy_Total(30, "Duplex_Copy_Total"),
	Duplex_Copy_FullColor(31, "Duplex_Copy_FullColor"),
	Duplex_Copy_BlackColor(32, "Duplex_Copy_BlackColor"),
	Duplex_Copy_MonoColor(33, "Duplex_Copy_MonoColor"),
	Duplex_Copy_2Color(34, "Duplex_Copy_2Color"),
	Duplex_Printer_Total(35, "Duplex_Printer_Total"),
	Duplex_Printer_FullColor(36, "Duplex_Printer_FullColor"),
	Duplex_Printer_BlackColor(37, "Duplex_Printer_BlackColor"),
	Duplex_Printer_MonoColor(38, "Duplex_Printer_MonoColor"),
	Duplex_Printer_2Color(39, "Duplex_Printer_2Color"),
	Large_Duplex_Total(40, "Large_Duplex_Total"),
	Large_Duplex_FullColorTotal(41, "Large_Duplex_FullColorTotal"),
	Large_Duplex_BlackColorTotal(42, "Large_Duplex_BlackColorTotal"),
	Large_Duplex_Copy_Total(43, "Large_Duplex_Copy_Total"),
	Large_Duplex_Copy_FullColor(44, "Large_Duplex_Copy_FullColor"),
	Large_Duplex_Copy_BlackColor(45, "Large_Duplex_Copy_BlackColor"),
	Large_Duplex_Copy_MonoColor(46, "Large_Duplex_Copy_MonoColor"),
	Large_Duplex_Copy_2Color(47, "Large_Duplex_Copy_2Color"),
	Large_Duplex_Printer_Total(48, "Large_Duplex_Printer_Total"),
	Large_Duplex_Printer_FullColor(49, "Large_Duplex_Printer_FullColor"),
	Large_Duplex_Printer_BlackColor(50, "Large_Duplex_Printer_BlackColor"),
	Large_Duplex_Printer_MonoColor(51, "Large_Duplex_Printer_MonoColor"),
	Large_Duplex_Printer_2Color(52, "Large_Duplex_Printer_2Color"),
	/**
	 * The ScanFAX keys (53 to 60) follow four groups of 13 keys each: plain (1 to 13), Large (14
	 * to 26), Duplex (27 to 39) and Large_Duplex (40 to 52). Each group has the same internal
	 * order, so a key sits 13 above its match in the group before, as Copy_Total (4) and
	 * Large_Copy_Total (17) show.
	 */
	ScanFAX_Total(53, "ScanFAX_Total"),
	ScanFAX_FullColorTotal(54, "ScanFAX_FullColorTotal"),
	ScanFAX_BlackColorTotal(55, "ScanFAX_BlackColorTotal"),
	ScanFAX_Large_Total(56, "ScanFAX_Large_Total"),
	ScanFAX_Large_FullColorTotal(57, "ScanFAX_Large_FullColorTotal"),
	ScanFAX_Large_BlackColorTotal(58, "ScanFAX_Large_BlackColorTotal"),
	ScanFAX_ScanTotal(59, "ScanFAX_ScanTotal"),
	ScanFAX_Large_ScanTotal(60, "ScanFAX_Large_ScanTotal"),
	Scan_Send(61, "Scan_Send"),
	Scan_Receive(62, "Scan_Receive"),
	JAMTotal(63, "JAMTotal"),
	TroubleTotal(64, "TroubleTotal"),
	Original(65, "Original"),
	Paper(66, "Paper"),
	SpecialColorTotal(67, "SpecialColorTotal"),
	Copy_Special(68, "Copy_Special"),
	Printer_Special(69, "Printer_Special"),
	TotalUnitsOutput(70, "TotalUnitsOutput");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	/**
	 * Each constant supplies both values, so the field defaults of -1 and empty text are always
	 * overwritten.
	 */
	private enumTotalCounterDataType(int nIndex, String sText)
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
		// The text equals the constant name in every case, so this returns the same string as
		// name().
		return m_sText;
	}

	/**
	 * Returns the first constant, in declaration order, whose number is nIndex; null when none has it.
	 */
	public static enumTotalCounterDataType valueOf(int nIndex)
	{
		// This is a linear scan over a new copy of the 70 constants. The numbers are unique, so at
		// most one constant can match.
		for (enumTotalCounterDataType en : enumTotalCounterDataType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		// This line is reached for 0, any negative number or anything above 70. The enum has no
		// Unknown or NoData constant to fall back on, so callers must handle null themselves.
		return null;
	}
}
