/*
 * Item IDs of the device information items handed to the agent (Data.clsDeviceInfo).
 */
package kmbt.csrc.dca.DevicePlugin.Enumerates;

/**
 * Device information item ID of the CSRC data.
 */
public enum enumCSRCDataDeviceInfoItemID
{
	SYS_OID(0, "SYS_OID"),
	SERIAL_NO(1, "SERIAL_NO"),
	PRODUCT_ID(2, "PRODUCT_ID"),
	COMM_TYPE(3, "COMM_TYPE"),
	LATEST_TOTAL(4, "LATEST_TOTAL"),
	LATEST_PRINT(5, "LATEST_PRINT"),
	LATEST_TOTAL_UNIT(6, "LATEST_TOTAL_UNIT");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumCSRCDataDeviceInfoItemID(int nIndex, String sText)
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
	public static enumCSRCDataDeviceInfoItemID valueOf(int nIndex)
	{
		for (enumCSRCDataDeviceInfoItemID en : enumCSRCDataDeviceInfoItemID.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
