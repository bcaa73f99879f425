/*
 * Kinds of data a product delivers (ProductStatus AvailableDataType). The numbers equal the
 * agent's EnCntrType, which reads them back from SUPPORT_COUNTER_TYPE.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * Available data type.
 */
public enum enumAvailableDataType
{
	Unknown(0, "Unknown"),
	Total(1, "Total"),
	Size(2, "Size"),
	Eco(3, "Eco"),
	Supply(4, "Supply"),
	Status(5, "Status"),
	Rom(6, "Rom"),
	Option(7, "Option");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumAvailableDataType(int nIndex, String sText)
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
	public static enumAvailableDataType valueOf(int nIndex)
	{
		for (enumAvailableDataType en : enumAvailableDataType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
