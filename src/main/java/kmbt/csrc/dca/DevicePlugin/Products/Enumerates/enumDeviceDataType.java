/*
 * Keys of the DeviceInfo block and DATA_ITEM numbers of third-party device OIDs; index equals
 * ordinal, as the serial number query uses the ordinal.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * Device data type.
 */
public enum enumDeviceDataType
{
	Unknown(0, "Unknown"),
	Description(1, "Description"),
	Name(2, "Name"),
	Location(3, "Location"),
	SerialNumber(4, "SerialNumber"),
	IpAddress(5, "IpAddress"),
	PhysicalAddress(6, "PhysicalAddress"),
	CurrentDateTime(7, "CurrentDateTime");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumDeviceDataType(int nIndex, String sText)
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
	public static enumDeviceDataType valueOf(int nIndex)
	{
		for (enumDeviceDataType en : enumDeviceDataType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
