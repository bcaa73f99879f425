/*
 * Models the search schedule as two constants, Daily and Interval, each carrying a fixed integer
 * index. The index is both the XML text (through XmlEnumValue) and the lookup key for
 * valueOf(int).
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnSearchSchedule{
	
	/** Daily. */
	@XmlEnumValue("0")
	Daily(0),
	
	/** Interval. */
	@XmlEnumValue("1")
	Interval(1);
	
	/** Value of enum item. */
	private int m_nIndex = -1;
	
	/** Name of enum item. */
	private String m_sName = "";
	
	/** Constructor. */
	EnSearchSchedule(int nIndex){
		// The index is stored once per constant and never changes.
		m_nIndex = nIndex;
		// No toString override exists here, so this caches the constant's declared name, for
		// example "Interval".
		m_sName = this.toString();
	}
	
	/** Returns the index. */
	public int getIndex(){
		return m_nIndex;
	}
	
	/** Returns the name of enum item. */
	public String getName(){
		return m_sName;
	}
	
	/**
	 * Gets enum item by the index.
	 * 
	 * @return specified enum item.
	 */
	public static EnSearchSchedule valueOf(int nIndex){
		// This linear scan over values() is an int overload beside the compiler-made
		// valueOf(String). An unmatched index, such as 2, falls through and yields null, so
		// callers must check the result.
		for (EnSearchSchedule e : values()){
			if (e.getIndex() == nIndex){
				return e;
			}
		}
		return null;
	}	
}
