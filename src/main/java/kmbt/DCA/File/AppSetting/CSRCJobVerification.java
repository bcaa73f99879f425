/*
 * Carries one int, the job verification polling interval, bound by JAXB to PollingInterval, and
 * CSRCCommSetting holds this object as CSRCJobVerify.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * CSRC Job Verification Setting
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"pollingInterval"})
public class CSRCJobVerification {

    // PollingInterval
    private int m_nPollingInterval;
    
    /**
     * Get PollingInterval 
     */
    @XmlElement(name="PollingInterval")
    public int getPollingInterval(){
        // Returns 0 when PollingInterval is absent, and the int is stored with no range check.
        return m_nPollingInterval;
    }


    /**
     * Set PollingInterval 
     * @param nPollingInterval PollingInterval
     */
    public void setPollingInterval(int nPollingInterval){
        m_nPollingInterval = nPollingInterval;
    }      
}
