/*
 * Has the same credential shape as Authentication, less the realm, with the scheme bound to the
 * element Authentication rather than AuthFormula. CSRCConnectSetup holds one as its
 * AuthenticationInfo element. JAXB reads and writes Authentication, UserID, Password and Domain in
 * that order, and only Password passes through PasswordAdapter.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.PasswordAdapter;

/**
 * Authentication Info
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"authentication",
                    "userID",
                    "password",
                    "domain"})

public class AuthenticationInfo {

    // Authentication
    private EnAuthentication m_enAuth;
    // UserID
    private String m_sUserID;
    // Password
    private String m_sPassword;
    // Domain
    private String m_sDomain;
    
    /**
     * Get Authentication
     */
    @XmlElement(name="Authentication")
    public EnAuthentication getAuthentication(){
        // Null when the Authentication element is absent, so callers that choose a scheme from it
        // must handle that case.
        return m_enAuth;
    }

    /**
     * Set Authentication
     * @param enAuthentication EnAuthentication
     */
    public void setAuthentication(EnAuthentication enAuthentication){
        m_enAuth = enAuthentication;
    }

    /**
     * Get UserID
     */
    @XmlElement(name="UserID")
    public String getUserID(){
        return m_sUserID;
    }

    /**
     * Set UserID
     * @param sUserID UserID
     */
    public void setUserID(String sUserID){
        m_sUserID = sUserID;
    } 

    /**
     * Get Password
     */
    @XmlJavaTypeAdapter(PasswordAdapter.class)
    @XmlElement(name="Password")
    public String getPassword(){
        // Holds the value after PasswordAdapter has converted the XML text, so callers get the
        // adapter's output, not the raw element content.
        return m_sPassword;
    }

    /**
     * Set Password
     * @param sPassword Password
     */
    public void setPassword(String sPassword){
        m_sPassword = sPassword;
    }    

    /**
     * Get Domain
     */
    @XmlElement(name="Domain")
    public String getDomain(){
        return m_sDomain;
    }

    /**
     * Set Domain
     * @param sDomain Domain setting
     */
    public void setDomain(String sDomain){
        // Accepts null or an empty string unchanged, since no validation is done here.
        m_sDomain = sDomain;
    }
}
