/*
 * Carries a device's list of clsOptionData entries together with its device ID, ERP ID and two
 * timestamps. The timestamps are public Date fields, and the formatted string properties convert
 * them to and from "yyyy/MM/dd HH:mm:ss" in UTC with one per-instance formatter. The ERP ID getter
 * turns null into "". Unlike EC, this class has no JAXB annotations, so it is bound under the
 * default rules.
 */
package kmbt.DCA.File.CounterHistory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kmbt.csrc.dca.DevicePlugin.Products.Data.clsOptionData;

public class Option 
{
	
	private String DEVICE_ID;
	public String  ERP_ID;
	public Date  DCA_DATETIME;
	public Date  DEVICE_DATETIME;
	private List<clsOptionData> OptionDataLst;
	/**
	 * Shared by both conversions, and each conversion sets the time zone to UTC before using it.
	 */
	private SimpleDateFormat dateFormat  = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	private String m_sDCA_DATETIME;
	private String m_sDEVICE_DATETIME;
	private String m_sERPID;
	
	public Option() 
	{
		DEVICE_ID = "";
		ERP_ID = null;
		DCA_DATETIME = null;
		DEVICE_DATETIME = null;
		// The option list starts as null, not empty, so callers of getOptionData must handle null
		// until setOptionData runs.
		OptionDataLst=null;		
	}
	public String getDeviceID()
	{
		return DEVICE_ID;
	}	
	
	public void setDeviceID(String sDeviceID) 
	{
		DEVICE_ID = sDeviceID;
	}
	
	/**
	 * Formats the current DCA_DATETIME on every call, and a null date yields "".
	 */
	public String getFormattedDCADateTime()
	{
		// Format a date object to return it in a string format
		m_sDCA_DATETIME = convertDateToString(DCA_DATETIME);
		return m_sDCA_DATETIME;
	}
	
	/**
	 * If the text is null or fails to parse, DCA_DATETIME becomes null, while m_sDCA_DATETIME
	 * keeps the raw text until the next getter call replaces it.
	 */
	public void setFormattedDCADateTime(String sDCADateTime)
	{
		m_sDCA_DATETIME = sDCADateTime;
		// Format a string object to return it in a date format
		DCA_DATETIME = convertStringToDate(m_sDCA_DATETIME);
	}
	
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
	
	
	/**
	 * Reports a missing ERP ID as "" rather than null.
	 */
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

	public List<clsOptionData> getOptionData() 
	{
		return OptionDataLst;
	}
	/**
	 * Keeps the caller's list itself, so changes to that list later show up here.
	 */
	public void setOptionData(List<clsOptionData> OptionData) 
	{
		this.OptionDataLst = OptionData;
	}	
	
	/**
	 * Any parse failure, or a null input, gives null instead of an exception.
	 */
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
	
	private String convertDateToString(Date dtDate)
	{
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		if(dtDate == null) return "";
		return dateFormat.format(dtDate);
	}	
	
}
