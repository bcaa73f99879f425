/*
 * Maps Boolean fields to and from the Xml words true and false, refusing any other text on read
 * and a null value on write.
 */
package kmbt.DCA.File.XmlAdapters;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * <P>Implements the adapter used to do the Xml marshalling of Boolean object typed data:<BR>
 * 	with this one, the boolean value is converted to text field</P>
 * */
public class BooleanAdapter extends XmlAdapter<String, Boolean> {
	/**
	 * Private to each instance, so it only serializes calls made on this one adapter object; no
	 * other field is shared.
	 */
	private final Object m_Lock = new Object(); 						//For thread management

	/**
	 * Converts the Xml boolean value to text field.<BR>
	 * Accepts the keywords "true" or "false" in the xml file.
	 * @param v: The textual string containing the "true" or "false" boolean value.
	 * @return The Boolean object value
	 * @throws Exception
	 * */
	@Override
	public Boolean unmarshal(String v) throws Exception {
		synchronized (m_Lock) {
			// Case is ignored, so TRUE or True also read as true; anything else, including an
			// empty string, falls through to the exception.
			if(v.equalsIgnoreCase("true")) 
				return true;
			if(v.equalsIgnoreCase("false")) 
				return false;
			throw new Exception("Boolean value \"" + v + "\" from XML File is wrong.");
		}
	}

	/**
	 * Converts the Boolean object value to text field to be written in Xml. The value
	 * 		is converted to "true" or "false" strings
	 * @param v: The Boolean value to be written in Xml
	 * @return The textual string containing the "true" or "false" value.
	 * @throws Exception
	 * */
	@Override
	public String marshal(Boolean v) throws Exception {
		synchronized (m_Lock) {
			if(v==null)
				throw new Exception("Boolean value in Java object is null.");
			// Boolean.toString gives lowercase true or false, which unmarshal reads back.
			return v.toString();
		}
	}

}
