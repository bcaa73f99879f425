/*
 * Keys of the TotalCounter block of KIP product files.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * KIP total counter data type.
 */
public enum enumTotalCounterDataTypeKIP
{
	Total_Value(1, "Total_Value"),
	Total_Unit(2, "Total_Unit"),
	MeterA_Value(3, "MeterA_Value"),
	MeterA_Unit(4, "MeterA_Unit"),
	MeterB_Value(5, "MeterB_Value"),
	MeterB_Unit(6, "MeterB_Unit"),
	MeterC_Value(7, "MeterC_Value"),
	MeterC_Unit(8, "MeterC_Unit");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumTotalCounterDataTypeKIP(int nIndex, String sText)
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
	public static enumTotalCounterDataTypeKIP valueOf(int nIndex)
	{
		for (enumTotalCounterDataTypeKIP en : enumTotalCounterDataTypeKIP.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
