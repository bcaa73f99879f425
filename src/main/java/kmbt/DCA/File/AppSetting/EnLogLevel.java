/*
 * Lists log levels under the same names as the log4j levels and writes them to XML as those names.
 * It converts between the constants, the log4j levels, integer indexes and strings. convertTo
 * turns a setting into a log4j Level, and valueFromString reads a level name back, falling back to
 * OFF.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

import org.apache.logging.log4j.Level;

@XmlEnum
public enum EnLogLevel
{
	@XmlEnumValue ("OFF") OFF(0),
	@XmlEnumValue ("TRACE") TRACE(1),
	@XmlEnumValue ("DEBUG") DEBUG(2),
	@XmlEnumValue ("INFO") INFO(3),
	@XmlEnumValue ("WARN") WARN(4),
	@XmlEnumValue ("ERROR") ERROR(5),
	@XmlEnumValue ("FATAL") FATAL(6);;

	private int m_nIndex = (-1);
	private String m_sName = "";
	
	/**
	 * Maps each constant to the log4j Level of the same name; a null argument throws
	 * NullPointerException at the switch.
	 */
	public static Level convertTo(EnLogLevel enLogLevel)
	{
		switch(enLogLevel)
		{
			case OFF:
				return Level.OFF;
				
			case TRACE:
				return Level.TRACE;
				
			case DEBUG:
				return Level.DEBUG;
				
			case INFO:
				return Level.INFO;
				
			case WARN:
				return Level.WARN;
				
			case ERROR:
				return Level.ERROR;
				
			case FATAL:
				return Level.FATAL;
			
			default:
				return Level.ALL;
		}
	}
	
	private EnLogLevel(int nIndex)
	{
		m_nIndex = nIndex;
		
		m_sName = toString();
	}
	
	public int getIndex()
	{
		return m_nIndex;
	}
	
	public String getName()
	{
		return m_sName;
	}
	
    public static EnLogLevel valueOf(int nIndex)
    {
        for (EnLogLevel enLogLevel : EnLogLevel.values())
        {
            if(enLogLevel.getIndex() == nIndex)
            {
                return enLogLevel;
            }
        }
        
        return null;
    }
    
	/**
	 * Matching is exact and case sensitive, so "WARN" gives WARN, while "warn" or any unknown text
	 * gives OFF; a null string throws NullPointerException.
	 */
	public static EnLogLevel valueFromString(String sValue)
	{
		switch(sValue)
		{
			case "OFF":
				return OFF;
				
			case "TRACE":
				return TRACE;
				
			case "DEBUG":
				return DEBUG;
				
			case "INFO":
				return INFO;
				
			case "WARN":
				return WARN;
				
			case "ERROR":
				return ERROR;
				
			case "FATAL":
				return FATAL;
		
			default:
				return OFF;
		}
	}
}
