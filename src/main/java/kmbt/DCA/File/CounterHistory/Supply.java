/*
 * Holds one device's supply counters together with its device ID, ERP ID and two timestamps, and
 * maps them to XML through JAXB. The counters are public Long fields bound directly, each passed
 * through LongAdapter. The ID and timestamp fields are hidden from JAXB and reached through getter
 * and setter pairs that convert them to and from text. Dates are written and read as UTC strings
 * of year/month/day hour:minute:second, through one formatter owned by the instance. Missing
 * values become empty strings on output and null again on input.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import kmbt.DCA.File.XmlAdapters.LongAdapter;

/**
 * The names here are JAXB property names, not element names. deviceID, ERPID and the two formatted
 * date time names come from the accessor methods below, and the rest from the public fields.
 * Elements are written in exactly this order.
 */
@XmlType( propOrder = { "deviceID", "ERPID", "formattedDCADateTime", "formattedDeviceDateTime",
        "Other", "Unknown", "Toner_Cartridge_Black", "Toner_Cartridge_Cyan", "Toner_Cartridge_Magenta", "Toner_Cartridge_Yellow",
        "Developer_Cartridge_Black", "Developer_Cartridge_Cyan", "Developer_Cartridge_Magenta", "Developer_Cartridge_Yellow",
        "Drum_Cartridge_Black", "Drum_Cartridge_Cyan", "Drum_Cartridge_Magenta", "Drum_Cartridge_Yellow", "Imaging_Unit_Black",
        "Imaging_Unit_Cyan", "Imaging_Unit_Magenta", "Imaging_Unit_Yellow", "Print_Unit_Black", "Print_Unit_Cyan",
        "Print_Unit_Magenta", "Print_Unit_Yellow", "OPC_Drum_Cartridge", "Toner_Filter", "Toner_Recovery_box", "Developer_Unit",
        "DC_Unit", "Imaging_Cartridge", "Image_Transfer_Belt_Unit", "Fuser_Unit", "Humidifier_Tank", "Color_Toner_Dust_Filter",
        "Ozone_Filter", "Paper_Dust_Remover", "Paste_Hopper", "Binding_Element", "Perfect_Binder_Cover_Tray", "PI_Main_Tray",
        "PI_Sub_Tray", "Hole_Punch_Scrap_Box", "Punch_Dust_Box", "Z_Fold_Punch_Dust_Box", "Staple_Cartridge", "Staple_Dust_Box",
        "Staple_Unit", "Staple_Unit1", "Staple_Unit2", "Staple_Unit3", "Front_Staple", "Rear_Staple", "Saddle_Staple_Cartridge",
        "Saddle_Staple_Cartridge1", "Saddle_Staple_Cartridge2", "Transfer_Belt", "Transfer_Roller", "Transfer_Unit", "Trim_Scrap_box",
        "Trimmer_Receiver", "Trimming_Dust_Box", "Waste_Paper_Box", "Waste_Toner_Box", "Maintenance_Kit", "Saddle_Stitcher_Trim_Scrap_Box",
        "PB_Trim_Scrap_Box", "Saddle_Stitcher_Slitter_Box", "Cyclone_Box" } )

public class Supply
{
	// Kept private so JAXB binds it only through getDeviceID and setDeviceID, under the element
	// name DEVICE_ID.
	private String DEVICE_ID;
	// ERP_ID and the two Date fields are excluded so they are not written a second time beside the
	// string properties that carry their values.
	@XmlTransient
	public String ERP_ID;
	@XmlTransient
	public Date DCA_DATETIME;
	@XmlTransient
	public Date DEVICE_DATETIME;

	// Every counter starts at -1 from the constructor; LongAdapter decides how each value is
	// turned into element text and read back from it.
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Other;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Unknown;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Toner_Cartridge_Black;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Toner_Cartridge_Cyan;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Toner_Cartridge_Magenta;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Toner_Cartridge_Yellow;
	@XmlTransient
	public Long Toner_Cartridge_Special;

	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Developer_Cartridge_Black;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Developer_Cartridge_Cyan;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Developer_Cartridge_Magenta;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Developer_Cartridge_Yellow;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Drum_Cartridge_Black;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Drum_Cartridge_Cyan;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Drum_Cartridge_Magenta;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Drum_Cartridge_Yellow;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Imaging_Unit_Black;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Imaging_Unit_Cyan;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Imaging_Unit_Magenta;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Imaging_Unit_Yellow;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Print_Unit_Black;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Print_Unit_Cyan;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Print_Unit_Magenta;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Print_Unit_Yellow;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long OPC_Drum_Cartridge;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Toner_Filter;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Toner_Recovery_box;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Developer_Unit;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long DC_Unit;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Imaging_Cartridge;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Image_Transfer_Belt_Unit;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Fuser_Unit;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Humidifier_Tank;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Color_Toner_Dust_Filter;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Ozone_Filter;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Paper_Dust_Remover;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Paste_Hopper;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Binding_Element;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Perfect_Binder_Cover_Tray;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long PI_Main_Tray;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long PI_Sub_Tray;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Hole_Punch_Scrap_Box;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Punch_Dust_Box;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Z_Fold_Punch_Dust_Box;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Staple_Cartridge;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Staple_Dust_Box;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Staple_Unit;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Staple_Unit1;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Staple_Unit2;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Staple_Unit3;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Front_Staple;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Rear_Staple;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Saddle_Staple_Cartridge;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Saddle_Staple_Cartridge1;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Saddle_Staple_Cartridge2;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Transfer_Belt;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Transfer_Roller;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Transfer_Unit;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Trim_Scrap_box;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Trimmer_Receiver;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Trimming_Dust_Box;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Waste_Paper_Box;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Waste_Toner_Box;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Maintenance_Kit;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Saddle_Stitcher_Trim_Scrap_Box;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long PB_Trim_Scrap_Box;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Saddle_Stitcher_Slitter_Box;
	@XmlJavaTypeAdapter( LongAdapter.class )
	public Long Cyclone_Box;

	@XmlTransient
	public String Special_Color;
	// One formatter per instance, set to UTC before every parse and format. SimpleDateFormat is
	// not synchronized, so one Supply should not be converted on several threads at once.
	private SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy/MM/dd HH:mm:ss" );

	// Hold the last text produced or received by the date and ERP accessors; each getter
	// overwrites its field before returning it.
	private String m_sDCA_DATETIME;
	private String m_sDEVICE_DATETIME;
	private String m_sERPID;

	// Every counter, including Toner_Cartridge_Special, starts at -1, and the device ID and
	// Special_Color start as empty strings. The ERP ID and both dates start null, so their getters
	// output empty strings until they are set.
	public Supply()
	{
		this.DEVICE_ID = "";
		this.ERP_ID = null;
		this.DCA_DATETIME = null;
		this.DEVICE_DATETIME = null;
		this.Other = -1L;
		this.Unknown = -1L;
		this.Toner_Cartridge_Black = -1L;
		this.Toner_Cartridge_Cyan = -1L;
		this.Toner_Cartridge_Magenta = -1L;
		this.Toner_Cartridge_Yellow = -1L;
		this.Developer_Cartridge_Black = -1L;
		this.Developer_Cartridge_Cyan = -1L;
		this.Developer_Cartridge_Magenta = -1L;
		this.Developer_Cartridge_Yellow = -1L;
		this.Drum_Cartridge_Black = -1L;
		this.Drum_Cartridge_Cyan = -1L;
		this.Drum_Cartridge_Magenta = -1L;
		this.Drum_Cartridge_Yellow = -1L;
		this.Imaging_Unit_Black = -1L;
		this.Imaging_Unit_Cyan = -1L;
		this.Imaging_Unit_Magenta = -1L;
		this.Imaging_Unit_Yellow = -1L;
		this.Print_Unit_Black = -1L;
		this.Print_Unit_Cyan = -1L;
		this.Print_Unit_Magenta = -1L;
		this.Print_Unit_Yellow = -1L;
		this.OPC_Drum_Cartridge = -1L;
		this.Toner_Filter = -1L;
		this.Toner_Recovery_box = -1L;
		this.Developer_Unit = -1L;
		this.DC_Unit = -1L;
		this.Imaging_Cartridge = -1L;
		this.Image_Transfer_Belt_Unit = -1L;
		this.Fuser_Unit = -1L;
		this.Humidifier_Tank = -1L;
		this.Color_Toner_Dust_Filter = -1L;
		this.Ozone_Filter = -1L;
		this.Paper_Dust_Remover = -1L;
		this.Paste_Hopper = -1L;
		this.Binding_Element = -1L;
		this.Perfect_Binder_Cover_Tray = -1L;
		this.PI_Main_Tray = -1L;
		this.PI_Sub_Tray = -1L;
		this.Hole_Punch_Scrap_Box = -1L;
		this.Punch_Dust_Box = -1L;
		this.Z_Fold_Punch_Dust_Box = -1L;
		this.Staple_Cartridge = -1L;
		this.Staple_Dust_Box = -1L;
		this.Staple_Unit = -1L;
		this.Staple_Unit1 = -1L;
		this.Staple_Unit2 = -1L;
		this.Staple_Unit3 = -1L;
		this.Front_Staple = -1L;
		this.Rear_Staple = -1L;
		this.Saddle_Staple_Cartridge = -1L;
		this.Saddle_Staple_Cartridge1 = -1L;
		this.Saddle_Staple_Cartridge2 = -1L;
		this.Transfer_Belt = -1L;
		this.Transfer_Roller = -1L;
		this.Transfer_Unit = -1L;
		this.Trim_Scrap_box = -1L;
		this.Trimmer_Receiver = -1L;
		this.Trimming_Dust_Box = -1L;
		this.Waste_Paper_Box = -1L;
		this.Waste_Toner_Box = -1L;
		this.Maintenance_Kit = -1L;
		this.Saddle_Stitcher_Trim_Scrap_Box = -1L;
		this.PB_Trim_Scrap_Box = -1L;
		this.Saddle_Stitcher_Slitter_Box = -1L;
		this.Cyclone_Box = -1L;

		this.Toner_Cartridge_Special = -1L;
		this.Special_Color = "";
	}

	@XmlElement( name = "DEVICE_ID" )
	public String getDeviceID()
	{
		return this.DEVICE_ID;
	}

	public void setDeviceID( String sDeviceID )
	{
		this.DEVICE_ID = sDeviceID;
	}

	// Recomputed from DCA_DATETIME on every call, so a change to the public Date field shows up in
	// the next output; a null date gives an empty string.
	@XmlElement( name = "DCA_DATETIME" )
	public String getFormattedDCADateTime()
	{
		m_sDCA_DATETIME = convertDateToString( DCA_DATETIME );
		return m_sDCA_DATETIME;
	}

	// Stores the text and parses it. Text that does not match the pattern, an empty string or null
	// leaves DCA_DATETIME null, so an empty element read back restores the null the getter wrote.
	public void setFormattedDCADateTime( String sDCADateTime )
	{
		m_sDCA_DATETIME = sDCADateTime;
		DCA_DATETIME = convertStringToDate( m_sDCA_DATETIME );
	}

	// Same conversion as the DCA timestamp, applied to DEVICE_DATETIME.
	@XmlElement( name = "DEVICE_DATETIME" )
	public String getFormattedDeviceDateTime()
	{
		m_sDEVICE_DATETIME = convertDateToString( DEVICE_DATETIME );
		return m_sDEVICE_DATETIME;
	}

	// Same parsing rule: unparseable or empty text sets DEVICE_DATETIME to null instead of
	// throwing.
	public void setFormattedDeviceDateTime( String sDeviceDateTime )
	{
		m_sDEVICE_DATETIME = sDeviceDateTime;
		DEVICE_DATETIME = convertStringToDate( m_sDEVICE_DATETIME );
	}

	// A missing ERP ID is written as an empty element
	@XmlElement( name = "ERP_ID" )
	public String getERPID()
	{
		m_sERPID = this.ERP_ID;
		if ( m_sERPID == null )
		{
			return "";
		}
		return m_sERPID;
	}

	// An empty ERP ID is read back as no ERP ID
	public void setERPID( String sERPID )
	{
		m_sERPID = sERPID;
		// A null argument fails this test and falls through, so ERP_ID ends up null either way;
		// any other text is stored unchanged.
		if ( "".equals( m_sERPID ) )
		{
			this.ERP_ID = null;
		}
		else
		{
			ERP_ID = m_sERPID;
		}
	}

	// Any exception from parse, including the one raised for null input, is caught and turned into
	// a null result, so callers never see a parse error.
	private Date convertStringToDate( String sDate )
	{
		Date dt = null;
		try
		{
			// The zone is set before each parse so the text is always read as UTC. Text without
			// the seconds part fails to parse and yields null.
			dateFormat.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
			dt = dateFormat.parse( sDate );
		}
		catch ( Exception e )
		{
			dt = null;
		}
		return dt;
	}

	// Formats in UTC, so the same Date gives the same text whatever the machine's default time
	// zone. Fields are zero-padded on a 24-hour clock, so hour 7 is written as 07.
	private String convertDateToString( Date dtDate )
	{
		dateFormat.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
		// The null check comes after the zone is set and returns an empty string without touching
		// the formatter again.
		if ( dtDate == null )
		{
			return "";
		}
		return dateFormat.format( dtDate );
	}
}
