/*
 * Carries a device's list of clsROMVersionData entries with its device ID, ERP ID, and the DCA and
 * device timestamps. The timestamps are held as public Date fields. The formatted getters and
 * setters convert them through a single per-instance SimpleDateFormat fixed to UTC with the
 * pattern "yyyy/MM/dd HH:mm:ss". The ERP ID getter maps null to "", and the ROM version list stays
 * null until setROMVersion stores one.
 */
package kmbt.DCA.File.CounterHistory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kmbt.csrc.dca.DevicePlugin.Products.Data.clsROMVersionData;

public class ROMVersion
{

	private String DEVICE_ID;
	public String ERP_ID;
	public Date DCA_DATETIME;
	public Date DEVICE_DATETIME;
	private List<clsROMVersionData> ROMVersionDataLst;
	/**
	 * Both conversion methods use this formatter, and each sets UTC first, so parsed and printed
	 * times never depend on the JVM's default zone.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	private String m_sDCA_DATETIME;
	private String m_sDEVICE_DATETIME;
	private String m_sERPID;

	public ROMVersion()
	{
		DEVICE_ID = "";
		ERP_ID = null;
		DCA_DATETIME = null;
		DEVICE_DATETIME = null;
		// Starts as null rather than an empty list, so getROMVersion returns null on a fresh
		// object.
		ROMVersionDataLst = null;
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
	 * Formats DCA_DATETIME anew on each call, and an unset date produces "".
	 */
	public String getFormattedDCADateTime()
	{
		// Format a date object to return it in a string format
		m_sDCA_DATETIME = convertDateToString(DCA_DATETIME);
		return m_sDCA_DATETIME;
	}

	/**
	 * Unparsable or null text leaves DCA_DATETIME null, and the stored raw text is replaced on the
	 * next getter call.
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
	 * Returns "" when no ERP ID is set.
	 */
	public String getERPID()
	{
		m_sERPID = ERP_ID;
		if (m_sERPID == null)
			return "";
		return m_sERPID;
	}

	public void setERPID(String sERPID)
	{
		m_sERPID = sERPID;
		if ("".equals(m_sERPID))
			ERP_ID = null;
		else
			ERP_ID = m_sERPID;
	}

	public List<clsROMVersionData> getROMVersion()
	{
		return ROMVersionDataLst;
	}

	/**
	 * Stores the caller's list reference without copying it.
	 */
	public void setROMVersion(List<clsROMVersionData> ROMDataLst)
	{
		this.ROMVersionDataLst = ROMDataLst;
	}

	/**
	 * Parses in UTC, and any exception, including a null argument, results in null.
	 */
	private Date convertStringToDate(String sDate)
	{
		Date dt = null;
		try
		{
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			dt = dateFormat.parse(sDate);
		} catch (Exception e)
		{
			dt = null;
		}
		return dt;
	}

	/**
	 * Returns "" for a null date, and otherwise returns the UTC text in the pattern above.
	 */
	private String convertDateToString(Date dtDate)
	{
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		if (dtDate == null)
			return "";
		return dateFormat.format(dtDate);
	}

}
