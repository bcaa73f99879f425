/*
 * Item IDs of the status items handed to the agent (Data.clsDeviceStatusInfo).
 */
package kmbt.csrc.dca.DevicePlugin.Enumerates;

/**
 * Device status item ID of the CSRC data.
 */
public enum enumCSRCDataDeviceStatusItemID
{
	LATEST_TOTAL(0, "LATEST_TOTAL"),
	LATEST_PRINT(1, "LATEST_PRINT"),
	LATEST_COLOR_TOTAL(2, "LATEST_COLOR_TOTAL"),
	LATEST_BLACK_TOTAL(3, "LATEST_BLACK_TOTAL"),
	LATEST_TOTAL_UNIT(4, "LATEST_TOTAL_UNIT"),
	PRINTER_STATUS(5, "PRINTER_STATUS"),
	SCANNER_STATUS(6, "SCANNER_STATUS");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumCSRCDataDeviceStatusItemID(int nIndex, String sText)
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
	public static enumCSRCDataDeviceStatusItemID valueOf(int nIndex)
	{
		for (enumCSRCDataDeviceStatusItemID en : enumCSRCDataDeviceStatusItemID.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
