/*
 * Keys of the CounterInfo block of a product file.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * Counter information data type.
 */
public enum enumCounterInfoDataType
{
	Unknown(0, "Unknown"),
	CurrentSpecialColorantIndex(1, "CurrentSpecialColorantIndex");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumCounterInfoDataType(int nIndex, String sText)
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
	public static enumCounterInfoDataType valueOf(int nIndex)
	{
		for (enumCounterInfoDataType en : enumCounterInfoDataType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
