/*
 * Printer vendors. Ordinal, index and name equal the agent's EnProductVendor, which converts
 * by ordinal one way and by name the other.
 */
package kmbt.csrc.dca.DevicePlugin.Enumerates;

/**
 * Product vendor.
 */
public enum enumProductVendor
{
	None(0, "None"),
	KM(1, "KM"),
	KIP(2, "KIP"),
	ThirdDevice(3, "ThirdDevice");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumProductVendor(int nIndex, String sText)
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
	public static enumProductVendor valueOf(int nIndex)
	{
		for (enumProductVendor en : enumProductVendor.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
