/*
 * Kinds of OID rows of the third-party product database (MIB_OIDMAP.DATA_TYPE).
 * The agent writes getIndex() and the plugin queries with ordinal(), so both are the same.
 */
package kmbt.csrc.dca.DevicePlugin.Enumerates;

/**
 * OID data type of a third-party product.
 */
public enum enumOIDDataType
{
	Unknown(0, "Unknown"),
	Device(1, "Device"),
	TotalCounter(2, "TotalCounter"),
	Supply(3, "Supply");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumOIDDataType(int nIndex, String sText)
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
	public static enumOIDDataType valueOf(int nIndex)
	{
		for (enumOIDDataType en : enumOIDDataType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
