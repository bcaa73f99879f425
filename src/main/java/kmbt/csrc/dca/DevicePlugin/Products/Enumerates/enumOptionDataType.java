/*
 * Keys of the OptionInfo block: the kinds of installable option a product reports.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * Option data type.
 */
public enum enumOptionDataType
{
	Unkonwn(0, "Unkonwn"),
	Finisher(1, "Finisher"),
	Fax(2, "Fax"),
	HardDisk(3, "HardDisk"),
	PaperFeedUnit(4, "PaperFeedUnit"),
	Scanner(5, "Scanner");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumOptionDataType(int nIndex, String sText)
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
	public static enumOptionDataType valueOf(int nIndex)
	{
		for (enumOptionDataType en : enumOptionDataType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
