/*
 * Modules of the device plugin; named in every log line and in version requests.
 */
package kmbt.csrc.dca.DevicePlugin.Enumerates;

/**
 * Device plugin module ID.
 */
public enum enumDPModuleID
{
	DevicePlugin(0, "DevicePlugin"),
	SNMPCommunication(1, "SNMPCommunication"),
	ProductsPlugin(2, "ProductsPlugin");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumDPModuleID(int nIndex, String sText)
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
	public static enumDPModuleID valueOf(int nIndex)
	{
		for (enumDPModuleID en : enumDPModuleID.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
