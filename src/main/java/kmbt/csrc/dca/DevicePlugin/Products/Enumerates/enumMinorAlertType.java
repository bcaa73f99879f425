/*
 * Minor alert types named in the ErrorCode blocks. The numbers equal the agent's
 * EnDCAAlertMinorType, which filters the alerts and sends the number as A_TYPE_MINOR. NOTSELECT marks a name
 * that matched none.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * Minor alert type.
 */
public enum enumMinorAlertType
{
	NOTSELECT(-2, "NOTSELECT"),
	NoData(-1, "NoData"),
	Unknown(0, "Unknown"),
	ADF_Cover_Open(1, "ADF_Cover_Open"),
	ADF_Jam(2, "ADF_Jam"),
	Calibrating(3, "Calibrating"),
	Canceling_Job(4, "Canceling_Job"),
	Check_Power_and_Cable(5, "Check_Power_and_Cable"),
	Communication_Error(6, "Communication_Error"),
	Counter_Key_Unset(7, "Counter_Key_Unset"),
	Counter_Limit_Over(8, "Counter_Limit_Over"),
	Cover_Open(9, "Cover_Open"),
	Device_Error(10, "Device_Error"),
	Device_Warning(11, "Device_Warning"),
	Humidifier_Empty(12, "Humidifier_Empty"),
	In_Menu(13, "In_Menu"),
	IU_Dead(14, "IU_Dead"),
	Life_Limit(15, "Life_Limit"),
	Low_Paper(16, "Low_Paper"),
	Low_Power(17, "Low_Power"),
	Main(18, "Main"),
	Maintenance_Required(19, "Maintenance_Required"),
	Missing(20, "Missing"),
	Near_Life_Limit(21, "Near_Life_Limit"),
	No_Paper(22, "No_Paper"),
	Offline(23, "Offline"),
	Operation_Error(24, "Operation_Error"),
	Operation_Warning(25, "Operation_Warning"),
	Paper_Jam(26, "Paper_Jam"),
	Paper_Remaining_Output_Tray(27, "Paper_Remaining_Output_Tray"),
	Parts_Missing(28, "Parts_Missing"),
	Punch_Dust_Full(29, "Punch_Dust_Full"),
	Punch_Dust_Near_Full(30, "Punch_Dust_Near_Full"),
	Ring_Binding_Element_Empty(31, "Ring_Binding_Element_Empty"),
	Service_Call(32, "Service_Call"),
	Set_Up_Error(33, "Set_Up_Error"),
	Set_Up_Warning(34, "Set_Up_Warning"),
	Size_Media_Error(35, "Size_Media_Error"),
	Size_Media_Warning(36, "Size_Media_Warning"),
	Sleep(37, "Sleep"),
	Staple_Dust_Full(38, "Staple_Dust_Full"),
	Staple_Empty(39, "Staple_Empty"),
	Staple_Jam(40, "Staple_Jam"),
	Sub_Power_Supply_OFF(41, "Sub_Power_Supply_OFF"),
	Toner_Dead(42, "Toner_Dead"),
	Toner_Empty(43, "Toner_Empty"),
	Toner_Near_Empty(44, "Toner_Near_Empty"),
	Warming_Up(45, "Warming_Up"),
	Waste_Paper_Full(46, "Waste_Paper_Full"),
	Waste_Paper_Near_Full(47, "Waste_Paper_Near_Full"),
	Waste_Toner_Full(48, "Waste_Toner_Full"),
	Waste_Toner_Near_Full(49, "Waste_Toner_Near_Full"),
	Toner_Filter_Full(50, "Toner_Filter_Full"),
	Toner_Filter_Near_Full(51, "Toner_Filter_Near_Full"),
	Paper_Dust_Remover_Full(52, "Paper_Dust_Remover_Full"),
	Paper_Dust_Remover_Near_Full(53, "Paper_Dust_Remover_Near_Full"),
	HDD_Near_Full(54, "HDD_Near_Full"),
	Hold_Queue_Full(55, "Hold_Queue_Full"),
	Tray_Open_Close(56, "Tray_Open_Close"),
	Scanner_Lock_Error(57, "Scanner_Lock_Error"),
	Slitter_Box_Full(58, "Slitter_Box_Full"),
	Slitter_Box_Near_Full(59, "Slitter_Box_Near_Full"),
	Cyclone_Box_Full(60, "Cyclone_Box_Full"),
	Cyclone_Box_Near_Full(61, "Cyclone_Box_Near_Full"),
	Output_Near_Full(62, "Output_Near_Full"),
	Output_Full(63, "Output_Full"),
	JobLog_Full(64, "JobLog_Full"),
	Spoilage_Paper_Detection(65, "Spoilage_Paper_Detection"),
	Security(66, "Security"),
	Trimmer_Unit_Dust_Box_Full(67, "Trimmer_Unit_Dust_Box_Full"),
	Auth(68, "Auth");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumMinorAlertType(int nIndex, String sText)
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
	public static enumMinorAlertType valueOf(int nIndex)
	{
		for (enumMinorAlertType en : enumMinorAlertType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
