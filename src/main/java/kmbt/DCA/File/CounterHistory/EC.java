/*
 * Holds one row of eco counter readings for a device and binds it to XML through JAXB. The two
 * timestamps live in public Date fields that JAXB skips, and they travel only through the
 * formatted string properties, which convert to and from "yyyy/MM/dd HH:mm:ss" in UTC. The ERP ID
 * also goes through a property that turns null into an empty string. The six counters are public
 * Float fields written through FloatAdapter, and each starts at -1.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import kmbt.DCA.File.XmlAdapters.FloatAdapter;

/**
 * Entries are JAXB property names taken from the getter names or public field names, not the
 * element names, so renaming a getter such as getFormattedDCADateTime means changing its entry
 * here too.
 */
@XmlType(propOrder = {
	"deviceID",
	"ERPID",
	"formattedDCADateTime",
	"formattedDeviceDateTime",
	"ECO_ENG_12",
	"ECO_CO2_12",
	"ECO_OPE_12",
	"ECO_PWR_12",
	"ECO_IDLE_12",
	"ECO_SAVE_12"
})
public class EC
{
	private String DEVICE_ID;
	// XmlTransient keeps the raw ERP ID and Date fields out of the binding, so only the string
	// properties below write these values.
	@XmlTransient
	public String  ERP_ID;
	@XmlTransient
	public Date  DCA_DATETIME;
	@XmlTransient
	public Date  DEVICE_DATETIME;
	@XmlJavaTypeAdapter(FloatAdapter.class)
	public Float ECO_ENG_12;
	@XmlJavaTypeAdapter(FloatAdapter.class)
	public Float ECO_CO2_12;
	@XmlJavaTypeAdapter(FloatAdapter.class)
	public Float ECO_OPE_12;
	@XmlJavaTypeAdapter(FloatAdapter.class)
	public Float ECO_PWR_12;
	@XmlJavaTypeAdapter(FloatAdapter.class)
	public Float ECO_IDLE_12;
	@XmlJavaTypeAdapter(FloatAdapter.class)
	public Float ECO_SAVE_12;
	
	// One formatter per instance serves both conversions, and each conversion sets its time zone
	// to UTC before using it.
	private SimpleDateFormat dateFormat  = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	
	// These hold the last string seen by each property: the getters overwrite them with freshly
	// formatted text, and the setters store the incoming text.
	private String m_sDCA_DATETIME;
	private String m_sDEVICE_DATETIME;
	private String m_sERPID;
	
	public EC() 
	{
		DEVICE_ID = "";
		ERP_ID = null;
		DCA_DATETIME = null;
		DEVICE_DATETIME = null;
		// Every counter starts at -1 rather than null, so a counter that is never set still holds
		// a number.
		ECO_ENG_12 = (float) -1.0;
		ECO_CO2_12 = (float) -1.0;
		ECO_OPE_12 = (float) -1.0;
		ECO_PWR_12 = (float) -1.0;
		ECO_IDLE_12 = (float) -1.0;
		ECO_SAVE_12 = (float) -1.0;
	}
	
	@XmlElement(name = "DEVICE_ID")
	public String getDeviceID()
	{
		return DEVICE_ID;
	}
	
	public void setDeviceID(String sDeviceID) 
	{
		DEVICE_ID = sDeviceID;
	}
	
	// Formats DCA_DATETIME again on every call, so it always reflects the current field, and an
	// unset date yields "".
	@XmlElement(name = "DCA_DATETIME")
	public String getFormattedDCADateTime()
	{
		// Format a date object to return it in a string format
		m_sDCA_DATETIME = convertDateToString(DCA_DATETIME);
		return m_sDCA_DATETIME;
	}
	
	// Text that fails to parse, such as "abc", or null leaves DCA_DATETIME null, so the getter
	// then returns "".
	public void setFormattedDCADateTime(String sDCADateTime)
	{
		m_sDCA_DATETIME = sDCADateTime;
		// Format a string object to return it in a date format
		DCA_DATETIME = convertStringToDate(m_sDCA_DATETIME);
	}
	
	@XmlElement(name = "DEVICE_DATETIME")
	public String getFormattedDeviceDateTime()
	{
		// Format a date object to return it in a string format
		m_sDEVICE_DATETIME = convertDateToString(DEVICE_DATETIME);
		return m_sDEVICE_DATETIME;
	}
	
	public void setFormattedDeviceDateTime(String sDeviceDateTime)
	{
		m_sDEVICE_DATETIME = sDeviceDateTime;
		DEVICE_DATETIME = convertStringToDate(m_sDEVICE_DATETIME);
	}
	
	// A null ERP_ID is reported as "", so the element is always present.
	@XmlElement(name = "ERP_ID")
	public String getERPID()
	{
		m_sERPID = ERP_ID;
		if(m_sERPID == null) return "";
		return m_sERPID;
	}
	
	public void setERPID(String sERPID)
	{
		m_sERPID = sERPID;
		if("".equals(m_sERPID))
			ERP_ID = null;
		else
			ERP_ID = m_sERPID;
		
	}
	
	// Parses in UTC, and any exception, including the NullPointerException for null input, gives
	// null rather than propagating.
	private Date convertStringToDate(String sDate)
	{
		Date dt = null;
		try
		{
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			dt = dateFormat.parse(sDate);
		}
		catch(Exception e)
		{
			dt = null;
		}
		return dt;
	}
	
	// The time zone is set before the null check, and a null date gives the empty string.
	private String convertDateToString(Date dtDate)
	{
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		if(dtDate == null) return "";
		return dateFormat.format(dtDate);
	}
}
