/*
 * Carries the backup retry count and interval, bound by JAXB through getter and setter pairs to
 * the elements Retry and Interval in that order. The layout matches AlertRegistrationSetup
 * exactly, so the same XML fragment fits either class.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Backup Setup parameter class
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"retryCount",
                    "interval"})
public class AppSettingBackupSetup {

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
        
        // Returns 0 when the Retry element was absent, since the int field keeps its Java default.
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
        
        this.m_nInterval = nInterval;   
    }
}
