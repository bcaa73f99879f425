/*
 * Converts Date fields to and from HH:mm text interpreted in UTC, so hour and minute stay the same
 * whatever the JVM's local zone.
 */
package kmbt.DCA.File.XmlAdapters;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * <P>Implements the adapter used to do the Xml marshalling of Date object typed data to UTC time zone:</P></BR>
 *  Conversion pattern is: HH:mm<BR>
 * 	The class set the Time zone to UTC with DateFormat.setTimeZone() like this:</BR>
 * 	dateFormat.setTimeZone(TimeZone.getTimeZone(<tzname>))</BR>
 * 	All other functions are the same as the default DateTimeAdapter class.
 * */
public class UTCTimeAdapter extends XmlAdapter<String, Date> {
	private final Object m_Lock = new Object(); 						//For thread management
	/**
	 * Private and used only under m_Lock, where the UTC zone is set before every parse or format.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

	/**
	 * Converts text field to Date object value in UTC zone.<BR>
	 * Conversion pattern is: HH:mm<BR>
	 * The UTC marshall/unMarshall is done by setting the date format to UTC
	 * @param v: The Date string in the xml file.
	 * @return The Date object value
	 * @throws Exception
	 * */
	@Override
	public Date unmarshal(String v) throws Exception {
		Date returnDate;
		synchronized (m_Lock) {
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			// The result lies on the epoch day in UTC: 14:07 gives 14 times 3,600,000 plus 7 times
			// 60,000, that is 50,820,000 milliseconds since the epoch.
			returnDate = dateFormat.parse(v);
		}
		return returnDate;
	}

	/**
	 * Converts the Date object value to text field in UTC zone to be written in Xml.<BR>
	 * Conversion pattern is: HH:mm<BR>
	 * The UTC marshall/unMarshall is done by setting the date format to UTC
	 * @param v: The Date object value
	 * @return The date text field to write to xml
	 * @throws Exception
	 * */
	@Override
	public String marshal(Date v) throws Exception {
		String returnString;
		synchronized (m_Lock) {
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			// Only the UTC hour and minute of v are written, so a Date from any day formats the
			// same as its time on the epoch day.
			returnString = dateFormat.format(v);
		}
		return returnString;
	}

}
