/*
 * Kinds of third-party product the center names; the agent stores getIndex() in
 * PRODUCT_INFO.THIRD_DEVICE_TYPE.
 */
package kmbt.csrc.dca.DevicePlugin.Enumerates;

/**
 * Third-party device type.
 */
public enum enumThirdDeviceType
{
	NOTSELECTED(0, "NOTSELECTED"),
	Normal(1, "Normal"),
	ThirdDevice_MF_KM(2, "ThirdDevice_MF_KM"),
	ThirdDevice_MF_SALES(3, "ThirdDevice_MF_SALES"),
	ThirdDevice_PROD_KM(4, "ThirdDevice_PROD_KM"),
	ThirdDevice_PROD_SALES(5, "ThirdDevice_PROD_SALES"),
	ThirdDevice_GENERAL_KM(6, "ThirdDevice_GENERAL_KM");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumThirdDeviceType(int nIndex, String sText)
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
	public static enumThirdDeviceType valueOf(int nIndex)
	{
		for (enumThirdDeviceType en : enumThirdDeviceType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
