/*
 * Log output levels of the device plugin, from none to the most detailed.
 */
package kmbt.csrc.dca.DevicePlugin.Enumerates;

/**
 * Log level of the device plugin.
 */
public enum enumLogLevel
{
	NoLog(0, "NoLog"),
	FatalLog(1, "FatalLog"),
	ErrorLog(2, "ErrorLog"),
	WarningLog(3, "WarningLog"),
	InfoLog(4, "InfoLog"),
	DebugSimpleLog(5, "DebugSimpleLog"),
	DebugDetailLog(6, "DebugDetailLog");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumLogLevel(int nIndex, String sText)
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
	public static enumLogLevel valueOf(int nIndex)
	{
		for (enumLogLevel en : enumLogLevel.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
