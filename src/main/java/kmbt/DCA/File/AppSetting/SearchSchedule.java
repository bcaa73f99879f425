/*
 * Holds one search schedule setting and maps it to XML through its getters and setters, writing
 * Schedule, Time and Interval in that order. The time is kept as a Date, but only its "HH:mm" text
 * is written to XML, because getSearchTime is transient. Reading XML calls setFormattedSearchTime,
 * which parses the text into the Date. Writing XML calls getFormattedSearchTime, which formats
 * that Date back into text. So text that fails to parse is lost, and the object keeps only what
 * the Date can show.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Class to define Search schedule to be set to application setting.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"searchSchedule", "formattedSearchTime", "searchInterval"})

public class SearchSchedule {

	/*
	 * EnSearchSchedule.
	 */
	private EnSearchSchedule m_enSearchSchedule;

	/*
	 * To be used internally only
	 */
	private Date m_tmTime;

	/*
	 * Search interval.
	 */
	private int m_nInterval;

    // Pattern used both to parse and to format, so the time round-trips as hour and minute only;
    // any date part of a Date passed to setSearchTime is dropped when written.
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

    // Holds the last text set or produced, but every read rebuilds it from m_tmTime, so it never
    // acts as an independent source of the time.
    private String m_sSearchTime;

    /**
	 * <b>Desc:</b><br>
	 * <dt> This will return the value of searchSchedule.
	 *
	 * <dt> @return Value of EnSearchSchedule.
	 */
    @XmlElement(name = "Schedule")
	public EnSearchSchedule getSearchSchedule()
	{
		return this.m_enSearchSchedule;
	}

	public void setSearchSchedule(EnSearchSchedule enSearchSchedule)
	{
		this.m_enSearchSchedule = enSearchSchedule;
	}

	/**
	 * <b>Desc:</b><br>
	 * <dt> This will return value of search Time.           
	 *
	 * <dt> @return <b>Date</b><br>
	 * <dd> Time.
	 */
    @XmlTransient
	public Date getSearchTime()
	{
		return this.m_tmTime;
	}

	public void setSearchTime(Date tmTime)
	{
		this.m_tmTime = tmTime;
	}

	/**
	 * <b>Desc:</b><br>
	 * <dt> This will return a value of Search Interval.
	 *
	 * <dt> @return <b>int</b><br>
	 * <dd> Search interval.
	 */
    @XmlElement(name = "Interval")
	public int getSearchInterval()
	{
		return this.m_nInterval;
	}

	public void setSearchInterval(int nInterval)
	{
		this.m_nInterval = nInterval;
	}

    /**
     * <b>Desc:</b><br>
     * <dt> This will return a formatted date.
     *
     * <dt> @return <b> String value </b>
     */
    @XmlElement(name = "Time")
    public String getFormattedSearchTime(){
        // Rebuilding from the Date each time means an input such as "abc", which parsed to null,
        // is read back as "" rather than "abc".
        this.m_sSearchTime = convertDateToString(this.m_tmTime);
        return this.m_sSearchTime;
    }

    public void setFormattedSearchTime(String sSearchTime){
        this.m_sSearchTime = sSearchTime;
        // The Date is derived right away, so getSearchTime reflects the new text; unparseable or
        // null text leaves the Date null.
        this.m_tmTime = convertStringToDate(sSearchTime);
    }


    /**
     * <b>Desc:</b><br>
     * <dt> To convert string to date time.
     *
     * <dt> @param sDate - String containing datetime to be converted.
     *
     * <dt> @return <b> Date value </b>, null if it cannot be parsed.
     */
    private Date convertStringToDate(String sDate) {
        Date dt = null;
        // The catch covers both a ParseException for badly formed text and the failure on null
        // input, so the caller always gets either a Date or null.
        try {
            dt = dateFormat.parse(sDate);
            return dt;
        } catch (Exception e) {
            dt = null;
            return dt;
        }
    }

    /**
     * <b>Desc:</b><br>
     * <dt> To convert date time format to string.
     *
     * <dt> @param dtDate - Date containing datetime to be converted.
     *
     * <dt> @return <b> String value </b>
     */
    private String convertDateToString(Date dtDate) {
        String sDate = null;
        // A missing time is written as an empty string rather than null, so the Time element is
        // still written with empty content.
        if (dtDate == null)
            return "";
        sDate = dateFormat.format(dtDate);
        return sDate;
    }
}
