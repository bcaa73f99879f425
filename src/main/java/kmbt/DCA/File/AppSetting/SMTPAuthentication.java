/*
 * Holds whether the SMTP server needs authentication and the authentication setting. JAXB binds
 * them to SMTPAuth and SMTPAuthSetup in that order; the flag goes through BooleanAdapter.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 * SMTP authentication.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"SMTPAuthenticationStatus", "SMTPAuthSetting"})
public class SMTPAuthentication {

    /** SMTP authentication ON/OFF. */
    private Boolean         m_bSMTPAuthentication;
    /** SMTP authentication setting. */
    private SMTPAuthSetting m_objSMTPAuthSetting;

    /**
     * Returns whether SMTP authentication is used
     * @return status, null if not set
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    @XmlElement(name = "SMTPAuth")
    public Boolean getSMTPAuthenticationStatus() {
        return m_bSMTPAuthentication;
    }

    /**
     * Sets whether SMTP authentication is used
     * @param bSMTPAuthentication status
     */
    public void setSMTPAuthenticationStatus(Boolean bSMTPAuthentication) {
        m_bSMTPAuthentication = bSMTPAuthentication;
    }

    /**
     * Returns the SMTP authentication setting
     * @return SMTPAuthSetting
     */
    @XmlElement(name = "SMTPAuthSetup")
    public SMTPAuthSetting getSMTPAuthSetting() {
        return m_objSMTPAuthSetting;
    }

    /**
     * Sets the SMTP authentication setting
     * @param objSMTPAuthSetting SMTPAuthSetting
     */
    public void setSMTPAuthSetting(SMTPAuthSetting objSMTPAuthSetting) {
        m_objSMTPAuthSetting = objSMTPAuthSetting;
    }
}
