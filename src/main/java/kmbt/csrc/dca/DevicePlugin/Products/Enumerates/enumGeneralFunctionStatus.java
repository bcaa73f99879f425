/*
 * States of the printer and scanner functions. The numbers follow hrDeviceStatus; NoData (-1)
 * means the device gave none, which the agent writes as blank.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * General function status.
 */
public enum enumGeneralFunctionStatus
{
	NoData(-1, "NoData"),
	Unknown(1, "Unknown"),
	Running(2, "Running"),
	Warning(3, "Warning"),
	Testing(4, "Testing"),
	Down(5, "Down");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumGeneralFunctionStatus(int nIndex, String sText)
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
	public static enumGeneralFunctionStatus valueOf(int nIndex)
	{
		for (enumGeneralFunctionStatus en : enumGeneralFunctionStatus.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
