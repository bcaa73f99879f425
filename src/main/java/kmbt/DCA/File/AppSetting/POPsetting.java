/*
 * Holds the POP server used for POP before SMTP: the server name, its port, whether it is reached
 * over SSL, whether APOP is used, the user name and the password. JAXB binds them to POPServer,
 * PortNumber, POPOverSSL, APOPAuth, UserName and Password in that order; the flags go through
 * BooleanAdapter and the password through PasswordAdapter.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;

/**
 * POP server setting.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"POPServer", "portNumber", "POPOverSSLStatus", "APOPAuthStatus", "userName", "password"})
public class POPsetting {

    /** POP server address. */
    private String  m_sPOPServer;
    /** POP server port number. */
    private int     m_nPortNumber;
    /** Connect by SSL. */
    private Boolean m_bPOPOverSSL;
    /** APOP authentication. */
    private Boolean m_bAPOPAuth;
    /** User name. */
    private String  m_sUserName;
    /** Password. */
    private String  m_sPassword;

    /**
     * Returns the POP server address
     * @return server address
     */
    @XmlElement(name = "POPServer")
    public String getPOPServer() {
        return m_sPOPServer;
    }

    /**
     * Sets the POP server address
     * @param sPOPServer server address
     */
    public void setPOPServer(String sPOPServer) {
        m_sPOPServer = sPOPServer;
    }

    /**
     * Returns the POP server port number
     * @return port number
     */
    @XmlElement(name = "PortNumber")
    public int getPortNumber() {
        return m_nPortNumber;
    }

    /**
     * Sets the POP server port number
     * @param nPortNumber port number
     */
    public void setPortNumber(int nPortNumber) {
        m_nPortNumber = nPortNumber;
    }

    /**
     * Returns whether the POP connection uses SSL
     * @return status, null if not set
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    @XmlElement(name = "POPOverSSL")
    public Boolean getPOPOverSSLStatus() {
        return m_bPOPOverSSL;
    }

    /**
     * Sets whether the POP connection uses SSL
     * @param bPOPOverSSL status
     */
    public void setPOPOverSSLStatus(Boolean bPOPOverSSL) {
        m_bPOPOverSSL = bPOPOverSSL;
    }

    /**
     * Returns whether APOP authentication is used
     * @return status, null if not set
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    @XmlElement(name = "APOPAuth")
    public Boolean getAPOPAuthStatus() {
        return m_bAPOPAuth;
    }

    /**
     * Sets whether APOP authentication is used
     * @param bAPOPAuth status
     */
    public void setAPOPAuthStatus(Boolean bAPOPAuth) {
        m_bAPOPAuth = bAPOPAuth;
    }

    /**
     * Returns the user name
     * @return user name
     */
    @XmlElement(name = "UserName")
    public String getUserName() {
        return m_sUserName;
    }

    /**
     * Sets the user name
     * @param sUserName user name
     */
    public void setUserName(String sUserName) {
        m_sUserName = sUserName;
    }

    /**
     * Returns the password
     * @return password
     */
    @XmlJavaTypeAdapter(PasswordAdapter.class)
    @XmlElement(name = "Password")
    public String getPassword() {
        return m_sPassword;
    }

    /**
     * Sets the password
     * @param sPassword password
     */
    public void setPassword(String sPassword) {
        m_sPassword = sPassword;
    }
}
