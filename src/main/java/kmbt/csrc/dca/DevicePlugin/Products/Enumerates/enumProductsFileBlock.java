/*
 * Blocks of a product file; a block starts with its text followed by '{' on a row of its own.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * Product file block.
 */
public enum enumProductsFileBlock
{
	Unknown(0, "Unknown"),
	ProductStatus(1, "ProductStatus"),
	Symbols(2, "Symbols"),
	DeviceInfo(3, "DeviceInfo"),
	StatusInfo(4, "StatusInfo"),
	SupplyInfo(5, "SupplyInfo"),
	Group(6, "Group"),
	ErrorCode(7, "ErrorCode"),
	CounterInfo(8, "CounterInfo"),
	TotalCounter(9, "TotalCounter"),
	SizeCounter(10, "SizeCounter"),
	EcoCounter(11, "EcoCounter"),
	ROMVersionInfo(12, "ROMVersionInfo"),
	OptionInfo(13, "OptionInfo"),
	LexmarkStatusInfo(14, "LexmarkStatusInfo"),
	TripletCode(15, "TripletCode"),
	FBCode(16, "FBCode");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumProductsFileBlock(int nIndex, String sText)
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
	public static enumProductsFileBlock valueOf(int nIndex)
	{
		for (enumProductsFileBlock en : enumProductsFileBlock.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
