/*
 * Keys of the StatusInfo block.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * Status data type.
 */
public enum enumStatusDataType
{
	Unknown(0, "Unknown"),
	CurrentDateTime(1, "CurrentDateTime"),
	PrinterFunctionStatus(2, "PrinterFunctionStatus"),
	ScannerFunctionStatus(3, "ScannerFunctionStatus"),
	AlertCode(4, "AlertCode"),
	AlertDescription(5, "AlertDescription"),
	AlertLocation(6, "AlertLocation");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumStatusDataType(int nIndex, String sText)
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
	public static enumStatusDataType valueOf(int nIndex)
	{
		for (enumStatusDataType en : enumStatusDataType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
