/*
 * Keys of the ProductStatus block; a key may be written as the text or as the number.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * Product status key.
 */
public enum enumProductsFileProductStatus
{
	Name(1, "Name"),
	SysObjectOID(2, "SysObjectOID"),
	CSRCModelID(3, "CSRCModelID"),
	Code(4, "Code"),
	Version(5, "Version"),
	Classification(6, "Classification"),
	AvailableDataType(7, "AvailableDataType"),
	SerialNumberPrefix(8, "SerialNumberPrefix"),
	UseSerialNumber(9, "UseSerialNumber"),
	IsAltairRRDevice(10, "IsAltairRRDevice"),
	AltCSRCModelID(11, "AltCSRCModelID");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumProductsFileProductStatus(int nIndex, String sText)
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
	public static enumProductsFileProductStatus valueOf(int nIndex)
	{
		for (enumProductsFileProductStatus en : enumProductsFileProductStatus.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
