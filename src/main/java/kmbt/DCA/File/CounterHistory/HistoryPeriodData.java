/*
 * Holds the start and end of a history period. Because of property access, JAXB binds the getters
 * as the Start and End elements, and each date is converted by UTCDateTimeAdapter. Nothing checks
 * that the start comes before the end.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.Date;

import kmbt.DCA.File.XmlAdapters.UTCDateTimeAdapter;

/**
 * Because binding is by property, the XmlElement and adapter annotations must stay on the getters;
 * moving them to the private fields would have no effect.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = { "startDate", "endDate"})
public class HistoryPeriodData
{
	// Both dates stay null until set, and JAXB leaves a null element out of the output.
	private Date m_dtStartDate = null;
	private Date m_dtEndDate = null;
	
	/// <summary>
    /// Getter method for start date
    /// </summary>
    @XmlJavaTypeAdapter(UTCDateTimeAdapter.class) 
    @XmlElement(name = "Start")
	public Date getStartDate()
	{
		return m_dtStartDate;
	}
	
	/// <summary>
    /// Setter method for start date
    /// </summary>
    /// <param name="dtStartDate"> Start date </param>
     public void setStartDate(Date dtStartDate) 
    {
 		m_dtStartDate = dtStartDate;
	}
    
    /// <summary>
    /// Getter method for end date
    /// </summary>
    @XmlJavaTypeAdapter(UTCDateTimeAdapter.class) 
    @XmlElement(name = "End")
	public Date getEndDate()
	{
		return m_dtEndDate;
	}
	
    /// <summary>
    /// Setter method for end date
    /// </summary>
    /// <param name="dtEndDate"> End date  </param>
    public void setEndDate(Date dtEndDate) 
    {
 		m_dtEndDate = dtEndDate;
	}
}
