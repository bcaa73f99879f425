/*
 * Holds one meter reading for a device and offers the same date and ERP_ID conversions as TC, but
 * carries no XML annotations. Dates are Date fields that the accessors show as UTC text in the
 * pattern yyyy/MM/dd HH:mm:ss; null dates give an empty string, and text that does not parse gives
 * null. A null ERP_ID reads as an empty string, and setting an empty string stores null.
 */
package kmbt.DCA.File.CounterHistory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TCKIP {

	private String DEVICE_ID;
	public String ERP_ID;
	public Date DCA_DATETIME;
	public Date DEVICE_DATETIME;
	public Long TOTAL;
	public Long METER_A;
	public Long METER_B;
	public Long METER_C;
	/**
	 * The unit fields are primitive ints, so the constructor sets them to -1 where the Long meters
	 * get -1L.
	 */
	public int TOTAL_UNIT;
	public int METER_A_UNIT;
	public int METER_B_UNIT;
	public int METER_C_UNIT;

	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	private String m_sDCA_DATETIME;
	private String m_sDEVICE_DATETIME;
	private String m_sERPID;

	public TCKIP() {

		DEVICE_ID = "";
		ERP_ID = null;
		DCA_DATETIME = null;
		DEVICE_DATETIME = null;
		TOTAL = -1L;
		METER_A = -1L;
		METER_B = -1L;
		METER_C = -1L;
		TOTAL_UNIT = -1;
		METER_A_UNIT = -1;
		METER_B_UNIT = -1;
		METER_C_UNIT = -1;
	}

	public String getDeviceID() {
		return DEVICE_ID;
	}

	public void setDeviceID(String sDeviceID) {
		DEVICE_ID = sDeviceID;
	}

	public String getFormattedDCADateTime() {
		m_sDCA_DATETIME = convertDateToString(DCA_DATETIME);
		return m_sDCA_DATETIME;
	}

	public void setFormattedDCADateTime(String sDCADateTime) {
		m_sDCA_DATETIME = sDCADateTime;
		DCA_DATETIME = convertStringToDate(m_sDCA_DATETIME);
	}

	public String getFormattedDeviceDateTime() {
		m_sDEVICE_DATETIME = convertDateToString(DEVICE_DATETIME);
		return m_sDEVICE_DATETIME;
	}

	public void setFormattedDeviceDateTime(String sDeviceDateTime) {
		m_sDEVICE_DATETIME = sDeviceDateTime;
		DEVICE_DATETIME = convertStringToDate(m_sDEVICE_DATETIME);
	}

	public String getERPID() {
		m_sERPID = ERP_ID;
		if (m_sERPID == null) {
			return "";
		}
		return m_sERPID;
	}

	/**
	 * For example, setERPID("") stores null and a later getERPID() returns "" again.
	 */
	public void setERPID(String sERPID) {
		m_sERPID = sERPID;
		if ("".equals(m_sERPID)) {
			ERP_ID = null;
		} else {
			ERP_ID = m_sERPID;
		}
	}

	/**
	 * Catches any exception, so null or text in another shape returns null rather than failing.
	 */
	private Date convertStringToDate(String sDate) {
		Date dt = null;
		try {
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			dt = dateFormat.parse(sDate);
		} catch (Exception e) {
			dt = null;
		}
		return dt;
	}

	private String convertDateToString(Date dtDate) {
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		if (dtDate == null) {
			return "";
		}
		return dateFormat.format(dtDate);
	}

}
