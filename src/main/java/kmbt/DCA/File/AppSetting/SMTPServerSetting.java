/*
 * Holds the SMTP server a mail is sent through: the server name, its port, whether the connection
 * uses SSL and the sender address. JAXB binds them to SMTPServer, PortNumber, SMTPOverSSL and
 * EmailAddressFrom in that order; the SSL flag goes through BooleanAdapter.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 * SMTP server setting.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"SMTPServer", "portNumber", "SMTPOverSSLStatus", "emailAddressFrom"})
public class SMTPServerSetting {

    /** SMTP server address. */
    private String  m_sSMTPServer;
    /** SMTP server port number. */
    private int     m_nPortNumber;
    /** Connect by SSL. */
    private Boolean m_bSMTPOverSSL;
    /** Sender address. */
    private String  m_sEmailAddressFrom;

    /**
     * Returns the SMTP server address
     * @return server address
     */
    @XmlElement(name = "SMTPServer")
    public String getSMTPServer() {
        return m_sSMTPServer;
    }

    /**
     * Sets the SMTP server address
     * @param sSMTPServer server address
     */
    public void setSMTPServer(String sSMTPServer) {
        m_sSMTPServer = sSMTPServer;
    }

    /**
     * Returns the SMTP server port number
     * @return port number
     */
    @XmlElement(name = "PortNumber")
    public int getPortNumber() {
        return m_nPortNumber;
    }

    /**
     * Sets the SMTP server port number
     * @param nPortNumber port number
     */
    public void setPortNumber(int nPortNumber) {
        m_nPortNumber = nPortNumber;
    }

    /**
     * Returns whether the SMTP connection uses SSL
     * @return SSL status, null if not set
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    @XmlElement(name = "SMTPOverSSL")
    public Boolean getSMTPOverSSLStatus() {
        return m_bSMTPOverSSL;
    }

    /**
     * Sets whether the SMTP connection uses SSL
     * @param bSMTPOverSSL SSL status
     */
    public void setSMTPOverSSLStatus(Boolean bSMTPOverSSL) {
        m_bSMTPOverSSL = bSMTPOverSSL;
    }

    /**
     * Returns the sender address
     * @return sender address
     */
    @XmlElement(name = "EmailAddressFrom")
    public String getEmailAddressFrom() {
        return m_sEmailAddressFrom;
    }

    /**
     * Sets the sender address
     * @param sEmailAddressFrom sender address
     */
    public void setEmailAddressFrom(String sEmailAddressFrom) {
        m_sEmailAddressFrom = sEmailAddressFrom;
    }
}
