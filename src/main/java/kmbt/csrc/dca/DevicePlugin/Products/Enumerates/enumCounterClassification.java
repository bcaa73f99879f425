/*
 * Counter classifications. The text of each counter classification equals the text of the
 * product file block that holds its formulas.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * Counter classification.
 */
public enum enumCounterClassification
{
	Unknown(0, "Unknown"),
	TotalCounter(1, "TotalCounter"),
	SizeCounter(2, "SizeCounter"),
	EcoCounter(3, "EcoCounter"),
	CounterInfo(4, "CounterInfo");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumCounterClassification(int nIndex, String sText)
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
	public static enumCounterClassification valueOf(int nIndex)
	{
		for (enumCounterClassification en : enumCounterClassification.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
