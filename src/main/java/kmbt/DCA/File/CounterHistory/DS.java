/*
 * Represents one device status snapshot: device and ERP identifiers, two timestamps, counter
 * totals, printer and scanner status codes and a list of alerts. The Date fields are hidden from
 * XML and exposed through string properties in the yyyy/MM/dd HH:mm:ss pattern in UTC, and the ERP
 * ID is exposed through a property that maps null to an empty string. The constructor sets every
 * numeric field to -1, and copyFrom copies values field by field.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kmbt.DCA.File.XmlAdapters.IntAdapter;
import kmbt.DCA.File.XmlAdapters.LongAdapter;

@XmlType(propOrder = {"deviceID",
                      "ERPID",
                      "formattedDCADateTime",
                      "formattedDeviceDateTime",
                      "LATEST_TOTAL",
                      "LATEST_PRINT",
                      "PRINTER_STATUS",
                      "SCANNER_STATUS",
                      "m_lstAlertInfo"
                      })
public class DS {

    // Private, so it reaches XML only through getDeviceID and setDeviceID as DEVICE_ID; the
    // constructor sets it to an empty string rather than null.
    private String DEVICE_ID;

    // The raw ERP and Date fields are transient so each value appears in XML only once, through
    // its string property.
    @XmlTransient
    public String ERP_ID;

    @XmlTransient
    public Date DCA_DATETIME;

    @XmlTransient
    public Date DEVICE_DATETIME;

    @XmlJavaTypeAdapter(LongAdapter.class)
    public Long LATEST_TOTAL;

    @XmlTransient
    public int LATEST_TOTAL_UNIT;

    @XmlJavaTypeAdapter(LongAdapter.class)
    public Long LATEST_PRINT;

    @XmlJavaTypeAdapter(IntAdapter.class)
    public Integer PRINTER_STATUS;

    @XmlJavaTypeAdapter(IntAdapter.class)
    public Integer SCANNER_STATUS;

    @XmlElement(name = "Alert")
    public List<Alert> m_lstAlertInfo;

    @XmlTransient
    public Long LATEST_COLOR_TOTAL;

    @XmlTransient
    public Long LATEST_BLACK_TOTAL;

    // One formatter serves both conversions, and each conversion sets it to UTC first, so the text
    // is read and written in UTC whatever the default zone is.
    private SimpleDateFormat  dateFormat = null;

    // These hold the last string read or written for each property; the getters recompute them
    // from the Date or ERP fields on every call.
    private String m_sDCA_DATETIME;

    private String m_sDEVICE_DATETIME;

    private String m_sERPID;

    public DS (){
        dateFormat = new SimpleDateFormat ("yyyy/MM/dd HH:mm:ss");
        DEVICE_ID = "";
        ERP_ID = null;
        DCA_DATETIME = null;
        DEVICE_DATETIME = null;
        LATEST_TOTAL = -1L;
        LATEST_TOTAL_UNIT = -1;
        LATEST_PRINT = -1L;
        PRINTER_STATUS = -1;
        SCANNER_STATUS = -1;
        LATEST_COLOR_TOTAL = -1L;
        LATEST_BLACK_TOTAL = -1L;
    }
    
    @XmlElement(name = "DEVICE_ID")
    public String getDeviceID () {
        return DEVICE_ID;
    }

    public void setDeviceID (String sDeviceID) {
        DEVICE_ID = sDeviceID;
    }

    @XmlElement(name = "DCA_DATETIME")
    public String getFormattedDCADateTime() {
        // A null DCA_DATETIME yields an empty string, which setFormattedDCADateTime parses back to
        // null, so an unset time survives a write and read.
        m_sDCA_DATETIME = convertDateToString (DCA_DATETIME);
        return m_sDCA_DATETIME;
    }

    public void setFormattedDCADateTime (String sDCADateTime) {
        m_sDCA_DATETIME = sDCADateTime;
        DCA_DATETIME = convertStringToDate (m_sDCA_DATETIME);
    }

    @XmlElement(name = "DEVICE_DATETIME")
    public String getFormattedDeviceDateTime() {
       m_sDEVICE_DATETIME = convertDateToString (DEVICE_DATETIME);
       return m_sDEVICE_DATETIME;
    }

    public void setFormattedDeviceDateTime(String sDeviceDateTime) {
       m_sDEVICE_DATETIME = sDeviceDateTime;
       DEVICE_DATETIME = convertStringToDate (m_sDEVICE_DATETIME);
    }

    @XmlElement(name = "ERP_ID")
    public String getERPID() {
        // Together with setERPID, a null ERP_ID becomes an empty element on write and null again
        // on read.
        m_sERPID = ERP_ID;
        if (m_sERPID == null){
            return "";
        }
        return m_sERPID;
    }

    public void setERPID (String sERPID) {
        m_sERPID = sERPID;
        // An empty ERP ID is stored as null
        if ("".equals(m_sERPID)){
            ERP_ID = null;
        } else {
            ERP_ID = m_sERPID;
        }
    }

    // Any parse failure, including a null or empty string or text that does not match the pattern,
    // returns null instead of throwing.
    private Date convertStringToDate (String sDate) {
        Date dt = null;
        try{
            dateFormat.setTimeZone (TimeZone.getTimeZone ("UTC"));
            dt = dateFormat.parse (sDate);
        }catch (Exception e){
            dt = null;
        }
        return dt;
    }

    private String convertDateToString (Date dtDate) {
        dateFormat.setTimeZone (TimeZone.getTimeZone ("UTC"));
        if (dtDate == null)
            return "";
        return dateFormat.format (dtDate);
    }

    // A null argument leaves this object unchanged, because the first access fails and the
    // exception is swallowed; the alert list and the cached strings keep their current values.
    public void copyFrom (DS objDS){
        try{
            this.DEVICE_ID = objDS.getDeviceID();
            this.ERP_ID = objDS.ERP_ID;
            this.DCA_DATETIME = objDS.DCA_DATETIME;
            this.DEVICE_DATETIME = objDS.DEVICE_DATETIME;
            this.LATEST_TOTAL = objDS.LATEST_TOTAL;
            this.LATEST_TOTAL_UNIT = objDS.LATEST_TOTAL_UNIT;
            this.LATEST_PRINT = objDS.LATEST_PRINT;
            this.PRINTER_STATUS = objDS.PRINTER_STATUS;
            this.SCANNER_STATUS = objDS.SCANNER_STATUS;
            this.LATEST_COLOR_TOTAL = objDS.LATEST_COLOR_TOTAL;
            this.LATEST_BLACK_TOTAL = objDS.LATEST_BLACK_TOTAL;
        } catch (Exception e) { }
    }
}
