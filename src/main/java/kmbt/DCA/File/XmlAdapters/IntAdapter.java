/*
 * Converts Integer fields to and from Xml text, with -1 standing for an absent value on both read
 * and write.
 */
package kmbt.DCA.File.XmlAdapters;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * <P>Implements the adapter used to do the Xml marshalling of Integer object typed data:<BR>
 * 	with this one, the int number is converted to text field</P></BR>
 * 	PS: if the int number cannot be identified (i.e. not present in the Xml,
 * its value is -1 and is converted to empty text field. 
 * */
public class IntAdapter extends XmlAdapter<String, Integer> {
	private final Object m_Lock = new Object(); 						//For thread management

	/**
	 * Converts text field in Xml to integer number.<BR>
	 * @param v: The xml text field containing the int number.
	 * @return The Integer object value
	 * @throws Exception
	 * */
	@Override
	public Integer unmarshal(String v) throws Exception {
		synchronized (m_Lock) {
			// Null or empty text gives -1; otherwise Integer.parseInt throws NumberFormatException
			// on text such as 12a or on values beyond the int range.
			if ((v==null)||(v.isEmpty()))
				return 	-1;
			else
				return Integer.parseInt(v);
		}

	}

	/**
	 * Converts the Int object value to text field to be written in Xml.<BR>
	 * @param v: The Int value to be written in Xml
	 * @return The textual string containing the int number
	 * @throws Exception
	 * */
	@Override
	public String marshal(Integer v) throws Exception {
		synchronized (m_Lock) {
			// The comparison unboxes v, so it matches by value; the text -1 and an empty field
			// both end up written as empty.
			if(v==-1)
				return "";
			else
				return Integer.toString(v);
		}
	}

}
