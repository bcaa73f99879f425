/*
 * Fields of a supply (second part of a SupplyInfo key). The numbers are the
 * prtMarkerSuppliesEntry column numbers.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * Supply data type.
 */
public enum enumSupplyDataType
{
	Unknown(0, "Unknown"),
	MarkerSuppliesClass(4, "MarkerSuppliesClass"),
	MarkerSuppliesType(5, "MarkerSuppliesType"),
	MarkerSuppliesDescription(6, "MarkerSuppliesDescription"),
	MarkerSuppliesSupplyUnit(7, "MarkerSuppliesSupplyUnit"),
	MarkerSuppliesMaxCapacity(8, "MarkerSuppliesMaxCapacity"),
	MarkerSuppliesLevel(9, "MarkerSuppliesLevel");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumSupplyDataType(int nIndex, String sText)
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
	public static enumSupplyDataType valueOf(int nIndex)
	{
		for (enumSupplyDataType en : enumSupplyDataType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
