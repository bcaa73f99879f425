/*
 * Converts Date fields to and from text in the pattern yyyy/MM/dd HH:mm:ss, in the JVM default
 * time zone, since no zone is set on the formatter.
 */
package kmbt.DCA.File.XmlAdapters;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <P>Implements the adapter used to do the Xml marshalling of Date object typed data:</P></BR>
 *  Conversion pattern is: yyyy/MM/dd HH:mm:ss
 * */
public class DateTimeAdapter extends XmlAdapter<String, Date> {
	private final Object m_Lock = new Object(); 						//For thread management
	/**
	 * SimpleDateFormat is not thread safe, so every use of this shared formatter goes through
	 * m_Lock.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

	/**
	 * Converts text field to Date object value.<BR>
	 * Conversion pattern is: yyyy/MM/dd HH:mm:ss
	 * @param v: The Date string in the xml file.
	 * @return The Date object value
	 * @throws Exception
	 * */
	@Override
	public Date unmarshal(String v) throws Exception {
		Date returnDate;
		synchronized (m_Lock) {
			// Throws ParseException when the text does not match the pattern from its start; with
			// the default lenient parsing, out of range fields roll over into the next field.
			returnDate = dateFormat.parse(v);
		}
		return returnDate;
	}

	/**
	 * Converts the Date object value to text field to be written in Xml.<BR>
	 * Conversion pattern is: yyyy/MM/dd HH:mm:ss
	 * @param v: The Date object value
	 * @return The date text field to write to xml
	 * @throws Exception
	 * */
	@Override
	public String marshal(Date v) throws Exception {
		String returnString;
		synchronized (m_Lock) {
			returnString = dateFormat.format(v);
		}
		return returnString;
	}

}
