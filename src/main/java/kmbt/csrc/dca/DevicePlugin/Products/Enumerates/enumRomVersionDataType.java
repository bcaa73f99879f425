/*
 * Keys of the ROMVersionInfo block: the firmware parts a product reports.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * ROM version data type.
 */
public enum enumRomVersionDataType
{
	Unkonwn(0, "Unkonwn"),
	System(1, "System"),
	Engine(2, "Engine"),
	Controller(3, "Controller"),
	Scanner(4, "Scanner"),
	Finisher(5, "Finisher"),
	Fax(6, "Fax"),
	Network(7, "Network");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumRomVersionDataType(int nIndex, String sText)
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
	public static enumRomVersionDataType valueOf(int nIndex)
	{
		for (enumRomVersionDataType en : enumRomVersionDataType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
