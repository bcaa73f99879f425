/*
 * Binds a retry count and an interval for alert registration to the XML elements Retry and
 * Interval, written in that order. propOrder lists the property names retryCount and interval
 * rather than the element names. Both are plain ints, so a missing element leaves 0.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Alert Registration Setup parameter class
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"retryCount",
                    "interval"})
public class AlertRegistrationSetup {

    //Retry Count
    private int m_nRetryCount;
    //Interval
    private int m_nInterval;

    /**
     * Get Retry Count
     * @return Retry Count
     */
    @XmlElement(name="Retry")
    public int getRetryCount(){
        
        return m_nRetryCount;
    }

    /**
     * Set Retry Count
     * @param nRetryCount Retry Count
     */
    public void setRetryCount(int nRetryCount){
        
        this.m_nRetryCount = nRetryCount;   
    }

    /**
     * Get Interval
     * @return Interval
     */
    @XmlElement(name="Interval")
    public int getInterval(){
        
        return m_nInterval;
    }

    /**
     * Set Interval
     * @param nInterval Interval
     */
    public void setInterval(int nInterval){
        
        // No range check is done here: any int, including 0 or a negative value, is stored as
        // given.
        this.m_nInterval = nInterval;   
    }
}
