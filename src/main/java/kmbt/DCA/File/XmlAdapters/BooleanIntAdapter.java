/*
 * Maps Boolean fields to Xml integers, 1 for true and 0 for false, with null carried as -1 on
 * write and any other number read back as null.
 */
package kmbt.DCA.File.XmlAdapters;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * <P>Implements the adapter used to do the Xml marshalling of Boolean object typed data:<BR>
 * 	with this one, the boolean value is converted to integer field in Xml</P>
 * */
public class BooleanIntAdapter extends XmlAdapter<Integer, Boolean> {
	private final Object m_Lock = new Object(); 						//For thread management

	/**
	 * Converts integer value in Xml file to a boolean value.<BR>
	 * The conversion is:<BR>
	 * 	Int 0 = false<BR>
	 * 	Int 1 = true<BR>
	 * @param nVal: The integer value contained in the Xml file (0 = false, 1 = true)
	 * @return The Boolean object value
	 * */
	@Override
	public Boolean unmarshal(Integer nVal) throws Exception 
	{
		synchronized (m_Lock) 
		{
			// Integer.compare works on the unboxed value, so any integer other than 1 or 0, such
			// as -1 or 2, reaches the null return below.
			if (Integer.compare(nVal, 1) == 0)
				return true;
			else
			{
				if (Integer.compare(nVal, 0) == 0)
					return false;
				else
					return null;
			}
		}
	}

	/**
	 * Converts the Boolean object value into an integer to be written in Xml. The conversion is:<BR>
	 * 	<null, -1><BR>
	 * 	<false, 0><BR>
	 * 	<true, 1
	 * @param bVal: The Boolean value to be written in Xml
	 * @return The integer value to write to Xml file
	 * */
	@Override
	public Integer marshal(Boolean bVal) throws Exception {
		synchronized (m_Lock) 
		{
			// Null becomes -1, which unmarshal maps back to null, so a missing value survives a
			// write followed by a read.
			if (bVal == null)
				return -1;
			else
			{
				if (bVal)
					return 1;
				else
					return 0;
			}
		}
	}

}
