/*
 * Kinds of log line the device plugin writes; the loggers pick the Log4j level from it.
 */
package kmbt.csrc.dca.DevicePlugin.Enumerates;

/**
 * Log type.
 */
public enum enumLogType
{
	Fatal(0, "Fatal"),
	Error(1, "Error"),
	Warn(2, "Warn"),
	Info(3, "Info"),
	Debug(4, "Debug"),
	Trace(5, "Trace");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumLogType(int nIndex, String sText)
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
	public static enumLogType valueOf(int nIndex)
	{
		for (enumLogType en : enumLogType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
