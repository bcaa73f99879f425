/*
 * Converts Long fields to and from Xml text, treating -1 as the marker for a field with no value.
 */
package kmbt.DCA.File.XmlAdapters;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * <P>Implements the adapter used to do the Xml marshalling of Long typed data:<BR>
 * 	with this one, the long number is converted to text field</P></BR>
 * 	PS: if the long number cannot be identified (i.e. not present in the Xml,
 * its value is -1 and is converted to empty text field. 
 * */
public class LongAdapter extends XmlAdapter<String, Long>{
	private final Object m_Lock = new Object(); 						//For thread management

	/**
	 * Converts text field in Xml to long number.<BR>
	 * @param v: The xml text field containing the long number.
	 * @return The Long value
	 * @throws Exception
	 * */
	@Override
	public Long unmarshal(String v) throws Exception {
		synchronized (m_Lock) {
			// Empty or null text reads as -1; Long.parseLong accepts an optional sign and throws
			// NumberFormatException on any other non-digit text.
			if ((v==null)||(v.isEmpty()))
				return (long)-1;
			else
				return Long.parseLong(v);
		}

	}

	/**
	 * Converts the Long object value to text field to be written in Xml.<BR>
	 * @param v: The Long value to be written in Xml
	 * @return The text field textual string containing the long number
	 * @throws Exception
	 * */
	@Override
	public String marshal(Long v) throws Exception {
		synchronized (m_Lock) {
			// The cast makes -1 a long, so v is unboxed and compared by value; any other number,
			// including 0, is written with Long.toString.
			if(v==(long)-1)
				return "";
			else
				return Long.toString(v);
		}
	}
}
