/*
 * Enumerates device alert minor types, each with an integer index that JAXB writes as the XML
 * value because the enum is declared with Integer values. NoData at -1 and Unknown at 0 sit below
 * the alert codes, which run from 1 to 65 with XML values and then from 66 to 68 without them.
 * valueOf(int) maps a stored index back to a constant, and getText gives the constant name
 * captured at construction.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum(value=Integer.class)
public enum EnDCAAlertMinorType
{
	/**
	 * -1 is the only negative index, so valueOf(-1) gives NoData rather than null.
	 */
	@XmlEnumValue("-1") NoData(-1),
	@XmlEnumValue("0") Unknown(0),
	
	//Alerts
	@XmlEnumValue("1") ADF_Cover_Open(1),
	@XmlEnumValue("2") ADF_Jam(2),
	@XmlEnumValue("3") Calibrating(3),
	@XmlEnumValue("4") Canceling_Job(4),
	@XmlEnumValue("5") Check_Power_and_Cable(5),
	@XmlEnumValue("6") Communication_Error(6),
	@XmlEnumValue("7") Counter_Key_Unset(7),
	@XmlEnumValue("8") Counter_Limit_Over(8),
	@XmlEnumValue("9") Cover_Open(9),
	@XmlEnumValue("10") Device_Error(10),
	@XmlEnumValue("11") Device_Warning(11),
	@XmlEnumValue("12") Humidifier_Empty(12),
	@XmlEnumValue("13") In_Menu(13),
	@XmlEnumValue("14") IU_Dead(14),
	@XmlEnumValue("15") Life_Limit(15),
	@XmlEnumValue("16") Low_Paper(16),
	@XmlEnumValue("17") Low_Power(17),
	@XmlEnumValue("18") Main(18),
	@XmlEnumValue("19") Maintenance_Required(19),
	@XmlEnumValue("20") Missing(20),
	@XmlEnumValue("21") Near_Life_Limit(21),
	@XmlEnumValue("22") No_Paper(22),
	@XmlEnumValue("23") Offline(23),
	@XmlEnumValue("24") Operation_Error(24),
	@XmlEnumValue("25") Operation_Warning(25),
	@XmlEnumValue("26") Paper_Jam(26),
	@XmlEnumValue("27") Paper_Remaining_Output_Tray(27),
	@XmlEnumValue("28") Parts_Missing(28),
	@XmlEnumValue("29") Punch_Dust_Full(29),
	@XmlEnumValue("30") Punch_Dust_Near_Full(30),
	@XmlEnumValue("31") Ring_Binding_Element_Empty(31),
	@XmlEnumValue("32") Service_Call(32),
	@XmlEnumValue("33") Set_Up_Error(33),
	@XmlEnumValue("34") Set_Up_Warning(34),
	@XmlEnumValue("35") Size_Media_Error(35),
	@XmlEnumValue("36") Size_Media_Warning(36),
	@XmlEnumValue("37") Sleep(37),
	@XmlEnumValue("38") Staple_Dust_Full(38),
	@XmlEnumValue("39") Staple_Empty(39),
	@XmlEnumValue("40") Staple_Jam(40),
	@XmlEnumValue("41") Sub_Power_Supply_OFF(41),
	@XmlEnumValue("42") Toner_Dead(42),
	@XmlEnumValue("43") Toner_Empty(43),
	@XmlEnumValue("44") Toner_Near_Empty(44),
	@XmlEnumValue("45") Warming_Up(45),
	@XmlEnumValue("46") Waste_Paper_Full(46),
	@XmlEnumValue("47") Waste_Paper_Near_Full(47),
	@XmlEnumValue("48") Waste_Toner_Full(48),
	@XmlEnumValue("49") Waste_Toner_Near_Full(49),
	@XmlEnumValue("50") Toner_Filter_Full(50), 
	@XmlEnumValue("51") Toner_Filter_Near_Full(51),
	@XmlEnumValue("52") Paper_Dust_Remover_Full(52),
	@XmlEnumValue("53") Paper_Dust_Remover_Near_Full(53),
	@XmlEnumValue("54") HDD_Near_Full(54),
	@XmlEnumValue("55") Hold_Queue_Full(55),
	@XmlEnumValue("56") Tray_Open_Close(56), 
	@XmlEnumValue("57") Scanner_Lock_Error(57), 
	@XmlEnumValue("58") Slitter_Box_Full(58), 
	@XmlEnumValue("59") Slitter_Box_Near_Full(59),
	@XmlEnumValue("60") Cyclone_Box_Full(60), 
	@XmlEnumValue("61") Cyclone_Box_Near_Full(61), 	
	@XmlEnumValue("62") Output_Near_Full(62), 
	@XmlEnumValue("63") Output_Full(63), 	
	@XmlEnumValue("64") JobLog_Full(64), 
	@XmlEnumValue("65") Spoilage_Paper_Detection(65), 
	
	@XmlEnumValue("66") Security(66),
	
	//Trimmer
	@XmlEnumValue("67") Trimmer_Unit_Dust_Box_Full(67),

	//Auth
	@XmlEnumValue("68") Auth(68);

	/**
	 * Index and Text are set once in the constructor; Text equals the constant name because
	 * toString is not overridden here.
	 */
	private int Index = (-1);
	private String Text = "";

	private EnDCAAlertMinorType(int nIndex)
	{
		Index = nIndex;
		
		Text = toString();
	}

	public int getIndex()
	{
		return Index;
	}
	
	public String getText()
	{
		return Text;
	}

	/**
	 * Scans all values in declaration order and returns the first one whose index matches; the
	 * indexes are unique, so for example 43 gives Toner_Empty and 69 gives null.
	 */
	public static EnDCAAlertMinorType valueOf(int nIndex)
	{
		for (EnDCAAlertMinorType enDcaAlertMinorType : EnDCAAlertMinorType.values())
		{
			if(enDcaAlertMinorType.getIndex() == nIndex)
			{
				return enDcaAlertMinorType;
			}
		}
		
		return null;
	}
}
