/*
 * Converts Date fields to and from yyyy/MM/dd HH:mm:ss text, reading and writing the clock fields
 * in UTC rather than the JVM default zone.
 */
package kmbt.DCA.File.XmlAdapters;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * <P>Implements the adapter used to do the Xml marshalling of Date object typed data to UTC time zone:</P></BR>
 * 	The class set the Time zone to UTC with DateFormat.setTimeZone() like this:</BR>
 * 	dateFormat.setTimeZone(TimeZone.getTimeZone(<tzname>))</BR>
 * 	All other functions are the same as the default DateTimeAdapter class.
 * */
public class UTCDateTimeAdapter extends XmlAdapter<String, Date> {
	private final Object m_Lock = new Object(); 						//For thread management
	/**
	 * Built with the default zone; UTC is applied inside each locked call, so this formatter is
	 * never used before the zone is set.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

	/**
	 * Converts text field to Date object value.<BR>
	 * Conversion pattern is: yyyy/MM/dd HH:mm:ss<BR>
	 * The UTC marshall/unMarshall is done by setting the date format to UTC
	 * @param v: The Date string in the xml file.
	 * @return The Date object value
	 * @throws Exception
	 * */
	@Override
	public Date unmarshal(String v) throws Exception {
		Date returnDate;
		synchronized (m_Lock) {
			// Setting the zone on every call is repeated but harmless, since UTC is the only zone
			// this formatter is ever given.
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			returnDate = dateFormat.parse(v);
		}
		return returnDate;
	}

	/**
	 * Converts the Date object value to text field to be written in Xml.<BR>
	 * Conversion pattern is: yyyy/MM/dd HH:mm:ss<BR>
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
			// With the zone fixed to UTC, the same instant gives the same text on any machine,
			// whatever its local offset.
			returnString = dateFormat.format(v);
		}
		return returnString;
	}

}
