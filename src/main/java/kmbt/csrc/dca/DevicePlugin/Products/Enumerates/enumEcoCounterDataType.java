/*
 * Keys of the EcoCounter block: nine values for each of the last twelve months.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * Eco counter data type.
 */
public enum enumEcoCounterDataType
{
	/**
	 * Unknown holds 0, and the data constants carry 1 to 108, nine to a month in a fixed order, so
	 * kind k (1 to 9) of month m (1 to 12) is (m - 1) * 9 + k; for example, M03_EmissionUnit is (3
	 * - 1) * 9 + 8 = 26.
	 */
	Unknown(0, "Unknown"),
	/**
	 * Each month repeats the same nine kinds in this order: power consumption, CO2 emission, the
	 * operating, powering, idling and energy-save total times, then the power, emission and
	 * saving-time units. Each text equals its constant name letter for letter.
	 */
	M01_PowerConsumption(1, "M01_PowerConsumption"),
	M01_CO2Emission(2, "M01_CO2Emission"),
	M01_OperationingTotalTime(3, "M01_OperationingTotalTime"),
	M01_PoweringTotalTime(4, "M01_PoweringTotalTime"),
	M01_IdelingTotalTime(5, "M01_IdelingTotalTime"),
	M01_EnergySaveModeTotalTime(6, "M01_EnergySaveModeTotalTime"),
	M01_PowerEnergyUnit(7, "M01_PowerEnergyUnit"),
	M01_EmissionUnit(8, "M01_EmissionUnit"),
	M01_PowerSavingTimeUnit(9, "M01_PowerSavingTimeUnit"),
	/**
	 * Month 2 starts at 10 = 1 * 9 + 1, and each later month block starts nine above the one
	 * before it.
	 */
	M02_PowerConsumption(10, "M02_PowerConsumption"),
	M02_CO2Emission(11, "M02_CO2Emission"),
	M02_OperationingTotalTime(12, "M02_OperationingTotalTime"),
	M02_PoweringTotalTime(13, "M02_PoweringTotalTime"),
	M02_IdelingTotalTime(14, "M02_IdelingTotalTime"),
	M02_EnergySaveModeTotalTime(15, "M02_EnergySaveModeTotalTime"),
	M02_PowerEnergyUnit(16, "M02_PowerEnergyUnit"),
	M02_EmissionUnit(17, "M02_EmissionUnit"),
	M02_PowerSavingTimeUnit(18, "M02_PowerSavingTimeUnit"),
	M03_PowerConsumption(19, "M03_PowerConsumption"),
	M03_CO2Emission(20, "M03_CO2Emission"),
	M03_OperationingTotalTime(21, "M03_OperationingTotalTime"),
	M03_PoweringTotalTime(22, "M03_PoweringTotalTime"),
	M03_IdelingTotalTime(23, "M03_IdelingTotalTime"),
	M03_EnergySaveModeTotalTime(24, "M03_EnergySaveModeTotalTime"),
	M03_PowerEnergyUnit(25, "M03_PowerEnergyUnit"),
	M03_EmissionUnit(26, "M03_EmissionUnit"),
	M03_PowerSavingTimeUnit(27, "M03_PowerSavingTimeUnit"),
	M04_PowerConsumption(28, "M04_PowerConsumption"),
	M04_CO2Emission(29, "M04_CO2Emission"),
	M04_OperationingTotalTime(30, "M04_OperationingTotalTime"),
	M04_PoweringTotalTime(31, "M04_PoweringTotalTime"),
	M04_IdelingTotalTime(32, "M04_IdelingTotalTime"),
	M04_EnergySaveModeTotalTime(33, "M04_EnergySaveModeTotalTime"),
	M04_PowerEnergyUnit(34, "M04_PowerEnergyUnit"),
	M04_EmissionUnit(35, "M04_EmissionUnit"),
	M04_PowerSavingTimeUnit(36, "M04_PowerSavingTimeUnit"),
	M05_PowerConsumption(37, "M05_PowerConsumption"),
	M05_CO2Emission(38, "M05_CO2Emission"),
	M05_OperationingTotalTime(39, "M05_OperationingTotalTime"),
	M05_PoweringTotalTime(40, "M05_PoweringTotalTime"),
	M05_IdelingTotalTime(41, "M05_IdelingTotalTime"),
	M05_EnergySaveModeTotalTime(42, "M05_EnergySaveModeTotalTime"),
	M05_PowerEnergyUnit(43, "M05_PowerEnergyUnit"),
	M05_EmissionUnit(44, "M05_EmissionUnit"),
	M05_PowerSavingTimeUnit(45, "M05_PowerSavingTimeUnit"),
	M06_PowerConsumption(46, "M06_PowerConsumption"),
	M06_CO2Emission(47, "M06_CO2Emission"),
	M06_OperationingTotalTime(48, "M06_OperationingTotalTime"),
	M06_PoweringTotalTime(49, "M06_PoweringTotalTime"),
	M06_IdelingTotalTime(50, "M06_IdelingTotalTime"),
	M06_EnergySaveModeTotalTime(51, "M06_EnergySaveModeTotalTime"),
	M06_PowerEnergyUnit(52, "M06_PowerEnergyUnit"),
	M06_EmissionUnit(53, "M06_EmissionUnit"),
	M06_PowerSavingTimeUnit(54, "M06_PowerSavingTimeUnit"),
	M07_PowerConsumption(55, "M07_PowerConsumption"),
	M07_CO2Emission(56, "M07_CO2Emission"),
	M07_OperationingTotalTime(57, "M07_OperationingTotalTime"),
	M07_PoweringTotalTime(58, "M07_PoweringTotalTime"),
	M07_IdelingTotalTime(59, "M07_IdelingTotalTime"),
	M07_EnergySaveModeTotalTime(60, "M07_EnergySaveModeTotalTime"),
	M07_PowerEnergyUnit(61, "M07_PowerEnergyUnit"),
	M07_EmissionUnit(62, "M07_EmissionUnit"),
	M07_PowerSavingTimeUnit(63, "M07_PowerSavingTimeUnit"),
	M08_PowerConsumption(64, "M08_PowerConsumption"),
	M08_CO2Emission(65, "M08_CO2Emission"),
	M08_OperationingTotalTime(66, "M08_OperationingTotalTime"),
	M08_PoweringTotalTime(67, "M08_PoweringTotalTime"),
	M08_IdelingTotalTime(68, "M08_IdelingTotalTime"),
	M08_EnergySaveModeTotalTime(69, "M08_EnergySaveModeTotalTime"),
	M08_PowerEnergyUnit(70, "M08_PowerEnergyUnit"),
	M08_EmissionUnit(71, "M08_EmissionUnit"),
	M08_PowerSavingTimeUnit(72, "M08_PowerSavingTimeUnit"),
	M09_PowerConsumption(73, "M09_PowerConsumption"),
	M09_CO2Emission(74, "M09_CO2Emission"),
	M09_OperationingTotalTime(75, "M09_OperationingTotalTime"),
	M09_PoweringTotalTime(76, "M09_PoweringTotalTime"),
	M09_IdelingTotalTime(77, "M09_IdelingTotalTime"),
	M09_EnergySaveModeTotalTime(78, "M09_EnergySaveModeTotalTime"),
	M09_PowerEnergyUnit(79, "M09_PowerEnergyUnit"),
	M09_EmissionUnit(80, "M09_EmissionUnit"),
	M09_PowerSavingTimeUnit(81, "M09_PowerSavingTimeUnit"),
	M10_PowerConsumption(82, "M10_PowerConsumption"),
	M10_CO2Emission(83, "M10_CO2Emission"),
	M10_OperationingTotalTime(84, "M10_OperationingTotalTime"),
	M10_PoweringTotalTime(85, "M10_PoweringTotalTime"),
	M10_IdelingTotalTime(86, "M10_IdelingTotalTime"),
	M10_EnergySaveModeTotalTime(87, "M10_EnergySaveModeTotalTime"),
	M10_PowerEnergyUnit(88, "M10_PowerEnergyUnit"),
	M10_EmissionUnit(89, "M10_EmissionUnit"),
	M10_PowerSavingTimeUnit(90, "M10_PowerSavingTimeUnit"),
	M11_PowerConsumption(91, "M11_PowerConsumption"),
	M11_CO2Emission(92, "M11_CO2Emission"),
	M11_OperationingTotalTime(93, "M11_OperationingTotalTime"),
	M11_PoweringTotalTime(94, "M11_PoweringTotalTime"),
	M11_IdelingTotalTime(95, "M11_IdelingTotalTime"),
	M11_EnergySaveModeTotalTime(96, "M11_EnergySaveModeTotalTime"),
	M11_PowerEnergyUnit(97, "M11_PowerEnergyUnit"),
	M11_EmissionUnit(98, "M11_EmissionUnit"),
	M11_PowerSavingTimeUnit(99, "M11_PowerSavingTimeUnit"),
	/**
	 * The last month block runs from 100 = 11 * 9 + 1 to 108 = 12 * 9, which is the highest number
	 * in the enum.
	 */
	M12_PowerConsumption(100, "M12_PowerConsumption"),
	M12_CO2Emission(101, "M12_CO2Emission"),
	M12_OperationingTotalTime(102, "M12_OperationingTotalTime"),
	M12_PoweringTotalTime(103, "M12_PoweringTotalTime"),
	M12_IdelingTotalTime(104, "M12_IdelingTotalTime"),
	M12_EnergySaveModeTotalTime(105, "M12_EnergySaveModeTotalTime"),
	M12_PowerEnergyUnit(106, "M12_PowerEnergyUnit"),
	M12_EmissionUnit(107, "M12_EmissionUnit"),
	/**
	 * Each constant carries its own number, so inserting one does not shift the others. Because
	 * valueOf(int) returns the first match in declaration order, a second constant given an
	 * existing number could never be found by number.
	 */
	M12_PowerSavingTimeUnit(108, "M12_PowerSavingTimeUnit");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	/**
	 * Sets the number and text of each constant once, when the class loads; nothing in the enum
	 * changes them afterwards.
	 */
	private enumEcoCounterDataType(int nIndex, String sText)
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
	public static enumEcoCounterDataType valueOf(int nIndex)
	{
		// Scans all 109 constants on every call; for example, 26 returns M03_EmissionUnit and 0
		// returns Unknown.
		for (enumEcoCounterDataType en : enumEcoCounterDataType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		// A number outside 0 to 108, such as 109 or -1, gives null rather than Unknown, so callers
		// must handle null.
		return null;
	}
}
