/*
 * Categories of the eco counters; Convert maps the monthly product eco counters onto them.
 */
package kmbt.csrc.dca.DevicePlugin.Enumerates;

/**
 * Eco counter category.
 */
public enum enumEcoCounterType
{
	Unknown(0, "Unknown"),
	ECO_ENG(1, "ECO_ENG"),
	ECO_CO2(2, "ECO_CO2"),
	ECO_OPE(3, "ECO_OPE"),
	ECO_PWR(4, "ECO_PWR"),
	ECO_IDLE(5, "ECO_IDLE"),
	ECO_SAVE(6, "ECO_SAVE"),
	ECO_PWR_UNIT(7, "ECO_PWR_UNIT"),
	ECO_EMIT_UNIT(8, "ECO_EMIT_UNIT"),
	ECO_TIME_UNIT(9, "ECO_TIME_UNIT");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumEcoCounterType(int nIndex, String sText)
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
	public static enumEcoCounterType valueOf(int nIndex)
	{
		for (enumEcoCounterType en : enumEcoCounterType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
