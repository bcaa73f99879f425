/*
 * Major alert types named in the ErrorCode blocks; the number goes to the center as A_TYPE_MAJOR.
 * NOTSELECT marks a name that matched none.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * Major alert type.
 */
public enum enumMajorAlertType
{
	NOTSELECT(-1, "NOTSELECT"),
	Unknown(0, "Unknown"),
	Fatal(1, "Fatal"),
	Warning(2, "Warning");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumMajorAlertType(int nIndex, String sText)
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
	public static enumMajorAlertType valueOf(int nIndex)
	{
		for (enumMajorAlertType en : enumMajorAlertType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
