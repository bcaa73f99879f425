/*
 * Holds the SMTP authentication setting: which methods may be used (CRAM-MD5, LOGIN, PLAIN), the
 * user name and the password. JAXB binds them to CHAMMD5, Login, Plain, UserName and Password in
 * that order; the flags go through BooleanAdapter and the password through PasswordAdapter.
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
 * SMTP authentication setting.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"CHAMMD5Info", "loginStatus", "plainStatus", "userName", "password"})
public class SMTPAuthSetting {

    /** CRAM-MD5 authentication. */
    private Boolean m_bCHAMMD5;
    /** LOGIN authentication. */
    private Boolean m_bLogin;
    /** PLAIN authentication. */
    private Boolean m_bPlain;
    /** User name. */
    private String  m_sUserName;
    /** Password. */
    private String  m_sPassword;

    /**
     * Returns whether CRAM-MD5 authentication is used
     * @return status, null if not set
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    @XmlElement(name = "CHAMMD5")
    public Boolean getCHAMMD5Info() {
        return m_bCHAMMD5;
    }

    /**
     * Sets whether CRAM-MD5 authentication is used
     * @param bCHAMMD5 status
     */
    public void setCHAMMD5Info(Boolean bCHAMMD5) {
        m_bCHAMMD5 = bCHAMMD5;
    }

    /**
     * Returns whether LOGIN authentication is used
     * @return status, null if not set
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    @XmlElement(name = "Login")
    public Boolean getLoginStatus() {
        return m_bLogin;
    }

    /**
     * Sets whether LOGIN authentication is used
     * @param bLogin status
     */
    public void setLoginStatus(Boolean bLogin) {
        m_bLogin = bLogin;
    }

    /**
     * Returns whether PLAIN authentication is used
     * @return status, null if not set
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    @XmlElement(name = "Plain")
    public Boolean getPlainStatus() {
        return m_bPlain;
    }

    /**
     * Sets whether PLAIN authentication is used
     * @param bPlain status
     */
    public void setPlainStatus(Boolean bPlain) {
        m_bPlain = bPlain;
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
