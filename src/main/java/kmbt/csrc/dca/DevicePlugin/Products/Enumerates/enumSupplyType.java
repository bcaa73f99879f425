/*
 * Supply types: first part of a SupplyInfo key, DATA_ITEM of third-party supply OIDs and the
 * supply type code of the counter file. Numbered from 1 in the order of the agent's supply record.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * Supply type.
 */
public enum enumSupplyType
{
	Other(1, "Other"),
	Unknown(2, "Unknown"),
	Toner_Cartridge_Black(3, "Toner_Cartridge_Black"),
	Toner_Cartridge_Cyan(4, "Toner_Cartridge_Cyan"),
	Toner_Cartridge_Magenta(5, "Toner_Cartridge_Magenta"),
	Toner_Cartridge_Yellow(6, "Toner_Cartridge_Yellow"),
	Toner_Cartridge_Special(7, "Toner_Cartridge_Special"),
	Developer_Cartridge_Black(8, "Developer_Cartridge_Black"),
	Developer_Cartridge_Cyan(9, "Developer_Cartridge_Cyan"),
	Developer_Cartridge_Magenta(10, "Developer_Cartridge_Magenta"),
	Developer_Cartridge_Yellow(11, "Developer_Cartridge_Yellow"),
	Drum_Cartridge_Black(12, "Drum_Cartridge_Black"),
	Drum_Cartridge_Cyan(13, "Drum_Cartridge_Cyan"),
	Drum_Cartridge_Magenta(14, "Drum_Cartridge_Magenta"),
	Drum_Cartridge_Yellow(15, "Drum_Cartridge_Yellow"),
	Imaging_Unit_Black(16, "Imaging_Unit_Black"),
	Imaging_Unit_Cyan(17, "Imaging_Unit_Cyan"),
	Imaging_Unit_Magenta(18, "Imaging_Unit_Magenta"),
	Imaging_Unit_Yellow(19, "Imaging_Unit_Yellow"),
	Print_Unit_Black(20, "Print_Unit_Black"),
	Print_Unit_Cyan(21, "Print_Unit_Cyan"),
	Print_Unit_Magenta(22, "Print_Unit_Magenta"),
	Print_Unit_Yellow(23, "Print_Unit_Yellow"),
	OPC_Drum_Cartridge(24, "OPC_Drum_Cartridge"),
	Toner_Filter(25, "Toner_Filter"),
	Toner_Recovery_box(26, "Toner_Recovery_box"),
	Developer_Unit(27, "Developer_Unit"),
	DC_Unit(28, "DC_Unit"),
	Imaging_Cartridge(29, "Imaging_Cartridge"),
	Image_Transfer_Belt_Unit(30, "Image_Transfer_Belt_Unit"),
	Fuser_Unit(31, "Fuser_Unit"),
	Humidifier_Tank(32, "Humidifier_Tank"),
	Color_Toner_Dust_Filter(33, "Color_Toner_Dust_Filter"),
	Ozone_Filter(34, "Ozone_Filter"),
	Paper_Dust_Remover(35, "Paper_Dust_Remover"),
	Paste_Hopper(36, "Paste_Hopper"),
	Binding_Element(37, "Binding_Element"),
	Perfect_Binder_Cover_Tray(38, "Perfect_Binder_Cover_Tray"),
	PI_Main_Tray(39, "PI_Main_Tray"),
	PI_Sub_Tray(40, "PI_Sub_Tray"),
	Hole_Punch_Scrap_Box(41, "Hole_Punch_Scrap_Box"),
	Punch_Dust_Box(42, "Punch_Dust_Box"),
	Z_Fold_Punch_Dust_Box(43, "Z_Fold_Punch_Dust_Box"),
	Staple_Cartridge(44, "Staple_Cartridge"),
	Staple_Dust_Box(45, "Staple_Dust_Box"),
	Staple_Unit(46, "Staple_Unit"),
	Staple_Unit1(47, "Staple_Unit1"),
	Staple_Unit2(48, "Staple_Unit2"),
	Staple_Unit3(49, "Staple_Unit3"),
	Front_Staple(50, "Front_Staple"),
	Rear_Staple(51, "Rear_Staple"),
	Saddle_Staple_Cartridge(52, "Saddle_Staple_Cartridge"),
	Saddle_Staple_Cartridge1(53, "Saddle_Staple_Cartridge1"),
	Saddle_Staple_Cartridge2(54, "Saddle_Staple_Cartridge2"),
	Transfer_Belt(55, "Transfer_Belt"),
	Transfer_Roller(56, "Transfer_Roller"),
	Transfer_Unit(57, "Transfer_Unit"),
	Trim_Scrap_box(58, "Trim_Scrap_box"),
	Trimmer_Receiver(59, "Trimmer_Receiver"),
	Trimming_Dust_Box(60, "Trimming_Dust_Box"),
	Waste_Paper_Box(61, "Waste_Paper_Box"),
	Waste_Toner_Box(62, "Waste_Toner_Box"),
	Maintenance_Kit(63, "Maintenance_Kit"),
	Saddle_Stitcher_Trim_Scrap_Box(64, "Saddle_Stitcher_Trim_Scrap_Box"),
	PB_Trim_Scrap_Box(65, "PB_Trim_Scrap_Box"),
	Saddle_Stitcher_Slitter_Box(66, "Saddle_Stitcher_Slitter_Box"),
	Cyclone_Box(67, "Cyclone_Box");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	private enumSupplyType(int nIndex, String sText)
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
	public static enumSupplyType valueOf(int nIndex)
	{
		for (enumSupplyType en : enumSupplyType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		return null;
	}
}
