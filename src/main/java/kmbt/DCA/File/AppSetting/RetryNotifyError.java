/*
 * Holds the notification of errors left after all retries: an on or off flag and the e-mail body
 * to send. JAXB binds them to RetryNotify and EmailBody in that order; the flag goes through
 * BooleanAdapter and stays null when absent.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 * Retry Notify Error Setting.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"retryNotifyErrorStatus", "emailBody"})
public class RetryNotifyError {

    /*
     * Specifies whether the retry error notification is ON or OFF.
     */
    private Boolean m_bRetryNotifyError;

    /*
     * Email Body Informations
     */
    private EmailBody m_objEmailBody;

    /**
     * Get retry error notification status
     * @return TRUE if ON, FALSE if OFF, null if not set
     */
    @XmlJavaTypeAdapter(value = BooleanAdapter.class)
    @XmlElement(name = "RetryNotify")
    public Boolean getRetryNotifyErrorStatus() {
        return m_bRetryNotifyError;
    }

    /**
     * Set retry error notification status
     * @param bRetryNotifyError status
     */
    public void setRetryNotifyErrorStatus(Boolean bRetryNotifyError) {
        m_bRetryNotifyError = bRetryNotifyError;
    }

    /**
     * Get e-mail body
     * @return EmailBody
     */
    @XmlElement(name = "EmailBody")
    public EmailBody getEmailBody() {
        return m_objEmailBody;
    }

    /**
     * Set e-mail body
     * @param objEmailBody EmailBody
     */
    public void setEmailBody(EmailBody objEmailBody) {
        m_objEmailBody = objEmailBody;
    }
}
