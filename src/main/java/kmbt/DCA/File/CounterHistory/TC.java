/*
 * Holds one counter reading for a device and maps it to and from XML with JAXB. The dates are kept
 * as Date fields but are written and read only as UTC text in the pattern yyyy/MM/dd HH:mm:ss. The
 * string accessors convert in both directions on every call. ERP_ID is written as an empty element
 * when it is null. Each Long counter goes through LongAdapter. An instance built by the
 * constructor holds -1 in every counter until a caller or the unmarshaller sets it.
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
 * Fixes the order of the child elements. The entries are bean property names taken from the
 * getters (deviceID, ERPID, formattedDCADateTime, formattedDeviceDateTime) or the names of the
 * public counter fields, so renaming a getter or a field means changing this list too.
 */
@XmlType(propOrder = { "deviceID", "ERPID", "formattedDCADateTime", "formattedDeviceDateTime", "TOTAL", "TOTAL_COLOR", "TOTAL_BW", "C_TOTAL", "C_COLOR", "C_BW",
		"C_MONO", "C_TWO", "P_TOTAL", "P_COLOR", "P_BW", "P_MONO", "P_TWO", "L_TOTAL", "L_COLOR", "L_BW", "LC_TOTAL", "LC_COLOR", "LC_BW", "LC_MONO", "LC_TWO", "LP_TOTAL",
		"LP_COLOR", "LP_BW", "LP_MONO", "LP_TWO", "D_TOTAL", "D_COLOR", "D_BW", "DC_TOTAL", "DC_COLOR", "DC_BW", "DC_MONO", "DC_TWO", "DP_TOTAL", "DP_COLOR", "DP_BW",
		"DP_MONO", "DP_TWO", "LD_TOTAL", "LD_COLOR", "LD_BW", "LDC_TOTAL", "LDC_COLOR", "LDC_BW", "LDC_MONO", "LDC_TWO", "LDP_TOTAL", "LDP_COLOR", "LDP_BW", "LDP_MONO",
		"LDP_TWO", "SF_TOTAL", "SF_COLOR", "SF_BW", "LSF_TOTAL", "LSF_COLOR", "LSF_BW", "SF_READTOTAL", "LSF_READTOTAL", "SCAN_SEND", "SCAN_RECV", "JAM_TOTAL",
		"TROUBLE_TOTAL", "ORIGINAL_TOTAL", "PAPER_TOTAL"
})
public class TC {
	// Private with no field annotation, so it reaches XML only through getDeviceID, as the
	// DEVICE_ID element.
	private String DEVICE_ID;
	// Kept out of direct binding so that only getERPID and setERPID handle it, and they map null
	// to an empty string and back.
	@XmlTransient
	public String ERP_ID;
	// The raw Date is excluded; it is written through getFormattedDCADateTime as text.
	@XmlTransient
	public Date DCA_DATETIME;
	@XmlTransient
	public Date DEVICE_DATETIME;
	// Every counter below goes through LongAdapter when it is marshalled and unmarshalled.
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long TOTAL_COLOR;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long TOTAL_BW;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long C_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long C_COLOR;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long C_BW;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long C_MONO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long C_TWO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long P_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long P_COLOR;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long P_BW;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long P_MONO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long P_TWO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long L_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long L_COLOR;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long L_BW;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LC_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LC_COLOR;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LC_BW;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LC_MONO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LC_TWO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LP_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LP_COLOR;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LP_BW;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LP_MONO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LP_TWO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long D_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long D_COLOR;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long D_BW;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long DC_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long DC_COLOR;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long DC_BW;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long DC_MONO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long DC_TWO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long DP_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long DP_COLOR;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long DP_BW;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long DP_MONO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long DP_TWO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LD_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LD_COLOR;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LD_BW;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LDC_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LDC_COLOR;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LDC_BW;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LDC_MONO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LDC_TWO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LDP_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LDP_COLOR;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LDP_BW;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LDP_MONO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LDP_TWO;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long SF_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long SF_COLOR;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long SF_BW;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LSF_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LSF_COLOR;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LSF_BW;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long SF_READTOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long LSF_READTOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long SCAN_SEND;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long SCAN_RECV;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long JAM_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long TROUBLE_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long ORIGINAL_TOTAL;
	@XmlJavaTypeAdapter(LongAdapter.class)
	public Long PAPER_TOTAL;
	// These five fields get -1, or an empty string, from the constructor like the others, but they
	// carry no LongAdapter.
	@XmlTransient
	public Long SPECIAL_TOTAL;
	@XmlTransient
	public Long C_SPECIAL;
	@XmlTransient
	public Long P_SPECIAL;
	@XmlTransient
	public String SPECIAL_COLOR;
	@XmlTransient
	public Long TOTAL_UNITS_OUTPUT;

	// One formatter per instance is shared by both conversion methods, and each of those methods
	// sets its zone to UTC before using it.
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	// These fields hold the last text that passed through an accessor. They are only read back
	// within the same call.
	private String m_sDCA_DATETIME;
	private String m_sDEVICE_DATETIME;
	private String m_sERPID;

	// Sets every counter to -1, so a reading that was never filled in stays -1 rather than null or
	// zero. The date fields start as null, so their getters return an empty string until a date is
	// set.
	public TC() {

		DEVICE_ID = "";
		ERP_ID = null;
		DCA_DATETIME = null;
		DEVICE_DATETIME = null;
		TOTAL = -1L;
		TOTAL_COLOR = -1L;
		TOTAL_BW = -1L;
		C_TOTAL = -1L;
		C_COLOR = -1L;
		C_BW = -1L;
		C_MONO = -1L;
		C_TWO = -1L;
		P_TOTAL = -1L;
		P_COLOR = -1L;
		P_BW = -1L;
		P_MONO = -1L;
		P_TWO = -1L;
		L_TOTAL = -1L;
		L_COLOR = -1L;
		L_BW = -1L;
		LC_TOTAL = -1L;
		LC_COLOR = -1L;
		LC_BW = -1L;
		LC_MONO = -1L;
		LC_TWO = -1L;
		LP_TOTAL = -1L;
		LP_COLOR = -1L;
		LP_BW = -1L;
		LP_MONO = -1L;
		LP_TWO = -1L;
		D_TOTAL = -1L;
		D_COLOR = -1L;
		D_BW = -1L;
		DC_TOTAL = -1L;
		DC_COLOR = -1L;
		DC_BW = -1L;
		DC_MONO = -1L;
		DC_TWO = -1L;
		DP_TOTAL = -1L;
		DP_COLOR = -1L;
		DP_BW = -1L;
		DP_MONO = -1L;
		DP_TWO = -1L;
		LD_TOTAL = -1L;
		LD_COLOR = -1L;
		LD_BW = -1L;
		LDC_TOTAL = -1L;
		LDC_COLOR = -1L;
		LDC_BW = -1L;
		LDC_MONO = -1L;
		LDC_TWO = -1L;
		LDP_TOTAL = -1L;
		LDP_COLOR = -1L;
		LDP_BW = -1L;
		LDP_MONO = -1L;
		LDP_TWO = -1L;
		SF_TOTAL = -1L;
		SF_COLOR = -1L;
		SF_BW = -1L;
		LSF_TOTAL = -1L;
		LSF_COLOR = -1L;
		LSF_BW = -1L;
		SF_READTOTAL = -1L;
		LSF_READTOTAL = -1L;
		SCAN_SEND = -1L;
		SCAN_RECV = -1L;
		JAM_TOTAL = -1L;
		TROUBLE_TOTAL = -1L;
		ORIGINAL_TOTAL = -1L;
		PAPER_TOTAL = -1L;
		SPECIAL_TOTAL = -1L;
		C_SPECIAL = -1L;
		P_SPECIAL = -1L;
		SPECIAL_COLOR = "";
		TOTAL_UNITS_OUTPUT = -1L;
	}

	@XmlElement(name = "DEVICE_ID")
	public String getDeviceID() {
		return DEVICE_ID;
	}

	public void setDeviceID(String sDeviceID) {
		DEVICE_ID = sDeviceID;
	}

	@XmlElement(name = "DCA_DATETIME")
	public String getFormattedDCADateTime() {
		// Formats on every call, so the text always follows the current DCA_DATETIME. A null date
		// gives an empty string.
		m_sDCA_DATETIME = convertDateToString(DCA_DATETIME);
		return m_sDCA_DATETIME;
	}

	// Text that does not parse, or null, leaves DCA_DATETIME as null. A later marshal then writes
	// an empty element in place of the text that came in.
	public void setFormattedDCADateTime(String sDCADateTime) {
		m_sDCA_DATETIME = sDCADateTime;
		DCA_DATETIME = convertStringToDate(m_sDCA_DATETIME);
	}

	@XmlElement(name = "DEVICE_DATETIME")
	public String getFormattedDeviceDateTime() {
		m_sDEVICE_DATETIME = convertDateToString(DEVICE_DATETIME);
		return m_sDEVICE_DATETIME;
	}

	public void setFormattedDeviceDateTime(String sDeviceDateTime) {
		m_sDEVICE_DATETIME = sDeviceDateTime;
		DEVICE_DATETIME = convertStringToDate(m_sDEVICE_DATETIME);
	}

	@XmlElement(name = "ERP_ID")
	public String getERPID() {
		// A null ERP_ID is returned as an empty string, so the element is always written with
		// text.
		m_sERPID = ERP_ID;
		if (m_sERPID == null) {
			return "";
		}
		return m_sERPID;
	}

	// Reverses the getter: an empty string becomes null, null stays null, and any other value is
	// stored as it is. An empty ERP_ID element therefore reads back as null.
	public void setERPID(String sERPID) {
		m_sERPID = sERPID;
		if ("".equals(m_sERPID)) {
			ERP_ID = null;
		} else {
			ERP_ID = m_sERPID;
		}
	}

	// Any exception during parsing gives null. Null input throws NullPointerException and text in
	// another shape throws ParseException, and both are caught.
	private Date convertStringToDate(String sDate) {
		Date dt = null;
		try {
			// Date strings are always interpreted as UTC
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			dt = dateFormat.parse(sDate);
		} catch (Exception e) {
			dt = null;
		}
		return dt;
	}

	// The zone is set before the null check. Dates come out in the same UTC pattern that
	// convertStringToDate parses, so formatted text reads back to the same second.
	private String convertDateToString(Date dtDate) {
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		if (dtDate == null) {
			return "";
		}
		return dateFormat.format(dtDate);
	}

}
