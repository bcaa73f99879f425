/*
 * Converts Date fields to and from hour and minute text in the pattern HH:mm, in the JVM default
 * time zone.
 */
package kmbt.DCA.File.XmlAdapters;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <P>Implements the adapter used to do the Xml marshalling of Date object typed data:</P></BR>
 *  Conversion pattern is: HH:mm
 * */
public class TimeAdapter extends XmlAdapter<String, Date> {
	private final Object m_Lock = new Object(); 						//For thread management
	/**
	 * Guarded by m_Lock because SimpleDateFormat keeps internal state and is not safe for
	 * concurrent use.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

	/**
	 * Converts text field to Date object value.<BR>
	 * Conversion pattern is: HH:mm
	 * @param v: The Date string in the xml file.
	 * @return The Date object value
	 * @throws Exception
	 * */
	@Override
	public Date unmarshal(String v) throws Exception {
		Date returnDate;
		synchronized (m_Lock) {
			// With only hour and minute in the pattern, the parsed Date lies on the epoch day in
			// local time, and formatting any Date keeps only its hour and minute.
			returnDate = dateFormat.parse(v);
		}
		return returnDate;
	}

	/**
	 * Converts the Date object value to text field to be written in Xml.<BR>
	 * Conversion pattern is: HH:mm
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
