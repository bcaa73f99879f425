/*
 * Converts Float fields to and from Xml text, using -1.0 as the marker for an absent value in both
 * directions.
 */
package kmbt.DCA.File.XmlAdapters;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * <P>Implements the adapter used to do the Xml marshalling of Float object typed data:<BR>
 * 	with this one, the float number is converted to text field</P></BR>
 * 	PS: if the float number cannot be identified (i.e. not present in the Xml,
 * its value is -1.0 and is converted to empty text field. 
 * */
public class FloatAdapter extends XmlAdapter<String, Float> {
	private final Object m_Lock = new Object(); 						//For thread management

	/**
	 * Converts text field in Xml to float number.<BR>
	 * @param v: The xml text field containing the float number.
	 * @return The Float object value
	 * @throws Exception
	 * */
	@Override
	public Float unmarshal(String v) throws Exception {
		synchronized (m_Lock) {
			// A missing or empty field reads as -1.0; other text goes to Float.parseFloat, which
			// throws NumberFormatException when it is not a number.
			if ((v==null)||(v.isEmpty()))
				return (float)-1.0;
			else
				return Float.parseFloat(v);
		}

	}

	/**
	 * Converts the Float object value to text field to be written in Xml.<BR>
	 * @param v: The FLaot value to be written in Xml
	 * @return The textual string containing the float number
	 * @throws Exception
	 * */
	@Override
	public String marshal(Float v) throws Exception {
		synchronized (m_Lock) {
			// Unboxes v and compares by value, so a stored -1.0, read either from empty text or
			// from the text -1.0, writes back as an empty field.
			if(v==(float)-1.0)
				return "";
			else
				return Float.toString(v);
		}
	}

}
