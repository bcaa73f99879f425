/*
 * Groups the settings of a mail server other than the CSRC mail feature: the SMTP server, the
 * SMTP authentication and POP before SMTP. JAXB binds them to SMTPServerSetup,
 * SMTPAuthentication and POPBeforeSMTP in that order; each stays null when its element is absent.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Settings of other mail server.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"SMTPServerSetting", "SMTPAuthentication", "POPBeforeSMTP"})
public class OtherMailServerSetting {

    /** SMTP server setting. */
    private SMTPServerSetting  m_objSMTPServerSetting;

    /** SMTP authentication. */
    private SMTPAuthentication m_objSMTPAuthentication;

    /** POP before SMTP. */
    private POPBeforeSMTP      m_objPOPBeforeSMTP;

    /**
     * Returns the SMTP server setting
     * @return SMTPServerSetting
     */
    @XmlElement(name = "SMTPServerSetup")
    public SMTPServerSetting getSMTPServerSetting() {
        return m_objSMTPServerSetting;
    }

    /**
     * Sets the SMTP server setting
     * @param objSMTPServerSetting SMTPServerSetting
     */
    public void setSMTPServerSetting(SMTPServerSetting objSMTPServerSetting) {
        m_objSMTPServerSetting = objSMTPServerSetting;
    }

    /**
     * Returns the SMTP authentication
     * @return SMTPAuthentication
     */
    @XmlElement(name = "SMTPAuthentication")
    public SMTPAuthentication getSMTPAuthentication() {
        return m_objSMTPAuthentication;
    }

    /**
     * Sets the SMTP authentication
     * @param objSMTPAuthentication SMTPAuthentication
     */
    public void setSMTPAuthentication(SMTPAuthentication objSMTPAuthentication) {
        m_objSMTPAuthentication = objSMTPAuthentication;
    }

    /**
     * Returns the POP before SMTP setting
     * @return POPBeforeSMTP
     */
    @XmlElement(name = "POPBeforeSMTP")
    public POPBeforeSMTP getPOPBeforeSMTP() {
        return m_objPOPBeforeSMTP;
    }

    /**
     * Sets the POP before SMTP setting
     * @param objPOPBeforeSMTP POPBeforeSMTP
     */
    public void setPOPBeforeSMTP(POPBeforeSMTP objPOPBeforeSMTP) {
        m_objPOPBeforeSMTP = objPOPBeforeSMTP;
    }
}
