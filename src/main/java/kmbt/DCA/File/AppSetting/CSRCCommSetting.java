/*
 * Groups the CSRC communication settings for log saving, retry setup and job verification polling,
 * bound by JAXB to CommLogSave, RetrySetup and CSRCJobVerify in that order. A fourth reference
 * holds an EmailAttachmentSetting through a getter and setter that carry no XmlElement name. The
 * class sits under BasicSetup as its CSRCCommSetup element.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Comm Setting
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"commLogSaveSetup",
                    "retrySetup",
                    "CSRCJobVerification"})
public class CSRCCommSetting {

    // CommLogSave
    private CommLogSaveSetup m_objCommLogSaveSetup;
    // RetrySetup
    private RetrySetup m_objRetrySetup;
    // CSRCJobVerify
    private CSRCJobVerification m_objCSRCJobVerification;
    // EmailAttachmentSetup
	private EmailAttachmentSetting m_objEmailAttachmentSetting;
    
    /**
     * Get CommLogSave Setup
     */
    @XmlElement(name="CommLogSave")
    public CommLogSaveSetup getCommLogSaveSetup(){
        return m_objCommLogSaveSetup;
    }


    /**
     * Set CommLogSave Setup
     * @param objCommLogSaveSetup CommLogSave Setup
     */
    public void setCommLogSaveSetup(CommLogSaveSetup objCommLogSaveSetup){
        m_objCommLogSaveSetup = objCommLogSaveSetup;
    }      

    /**
     * Get Retry setup
     */
    @XmlElement(name="RetrySetup")
    public RetrySetup getRetrySetup(){
        // Null when RetrySetup is absent, and here the element and the type share the same name.
        return m_objRetrySetup;
    }


    /**
     * Set Retry setup
     * @param objRetrySetup Retry setup
     */
    public void setRetrySetup(RetrySetup objRetrySetup){
        m_objRetrySetup = objRetrySetup;
    }      

    /**
     * Get CSRCJobVerify
     */
    @XmlElement(name="CSRCJobVerify")
    public CSRCJobVerification getCSRCJobVerification(){
        // The JAXB property name CSRCJobVerification keeps its capitals, matching the propOrder
        // entry, while the element is CSRCJobVerify.
        return m_objCSRCJobVerification;
    }


    /**
     * Set CSRCJobVerify
     * @param objCSRCJobVerification CSRCJobVerify
     */
    public void setCSRCJobVerification(CSRCJobVerification objCSRCJobVerification){
        m_objCSRCJobVerification = objCSRCJobVerification;
    }

    /**
     * Get EmailAttachmentSetup
     */
    @XmlTransient
    public EmailAttachmentSetting getEmailAttachmentSetting() {
        // Assigned only through setEmailAttachmentSetting in this class, and nothing here
        // initialises it, so it starts as null.
        return m_objEmailAttachmentSetting;
	}
    

    /**
     * Set EmailAttachmentSetup
     * @param objEmailAttachmentSetting EmailAttachmentSetup
     */
    public void setEmailAttachmentSetting(EmailAttachmentSetting objEmailAttachmentSetting) {
        m_objEmailAttachmentSetting = objEmailAttachmentSetting;
	}
}
