/*
 * Holds the settings for notifying a CSRC communication error: an on/off flag through
 * BooleanAdapter, a no-response time as an int, and an EmailBody object. JAXB binds these to
 * CommErrNotify, NoResponseTime and EmailBody in that order. The propOrder names keep leading
 * capitals, as in CSRCCommErrorNotifyStatus, because each of those getter names begins with two
 * upper-case letters.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 * Comm Error Notify Setting
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"CSRCCommErrorNotifyStatus",
                    "CSRCNoResponseTime",
                    "emailBody"})
public class CSRCCommErrorNotify {

    // CommErrNotify
    private Boolean m_bCSRCCommErrorNotify;
    // NoResponseTime
    private int m_nCSRCNoResponseTime;
    // EmailBody
    private EmailBody m_objEmailBody;
    
    /**
     * Get CSRC CommErrNotify
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    @XmlElement(name="CommErrNotify")
    public Boolean getCSRCCommErrorNotifyStatus(){
        // Null when CommErrNotify is absent, which is distinct from an explicit false.
        return m_bCSRCCommErrorNotify;
    }


    /**
     * Set CSRC CommErrNotify Status
     * @param bCSRCCommErrorNotify CommErrNotify status
     */
    public void setCSRCCommErrorNotifyStatus(Boolean bCSRCCommErrorNotify){
        m_bCSRCCommErrorNotify = bCSRCCommErrorNotify;
    }      

    /**
     * Get CSRCNoResponseTime
     * @return CSRCNoResponseTime
     */
    @XmlElement(name="NoResponseTime")
    public int getCSRCNoResponseTime(){
        // Returns 0 when NoResponseTime is absent, and no unit or range is enforced here.
        return m_nCSRCNoResponseTime;
    }

    /**
     * Set CSRCNoResponseTime
     * @param nCSRCNoResponseTime CSRCNoResponseTime
     */
    public void setCSRCNoResponseTime(int nCSRCNoResponseTime){
        m_nCSRCNoResponseTime = nCSRCNoResponseTime;
    }

    /**
     * Get EmailBody
     * @return EmailBody
     */
    @XmlElement(name="EmailBody")
    public EmailBody getEmailBody(){
        // Unmarshalled as a nested EmailBody object, and null when the element is missing.
        return m_objEmailBody;
    }

    /**
     * Set EmailBody
     * @param objEmailBody EmailBody
     */
    public void setEmailBody(EmailBody objEmailBody){
        m_objEmailBody = objEmailBody;
    }
}
