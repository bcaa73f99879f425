/*
 * Groups credentials for one authentication: a scheme of type EnAuthentication, a user ID, a
 * password, a domain and a realm. JAXB binds these to AuthFormula, UserID, Password, Domain and
 * Realm in that order. Only the password passes through PasswordAdapter when read from or written
 * to XML, and the other strings are stored as they appear. Every field is a reference, so any
 * absent element leaves null.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.PasswordAdapter;

/**
 * Authentication parameter class
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"authenticationFormula",
                    "userID",
                    "password",
                    "domain",
                    "realm"})

public class Authentication {

    //Authentication formula
    private EnAuthentication m_enumAuth;
    //UserID
    private String m_sUserID;
    //Password
    private String m_sPassword;
    //Domain
    private String m_sDomain;
    //Realm
    private String m_sRealm;
    
    /**
     * Get Authentication formula
     */
    @XmlElement(name="AuthFormula")
    public EnAuthentication getAuthenticationFormula(){
        return m_enumAuth;
    }

    /**
     * Set Authentication formula
     * @param enumAuthentication Authentication formula
     */
    public void setAuthenticationFormula(EnAuthentication enumAuthentication){
        m_enumAuth = enumAuthentication;
    }

    /**
     * Get UserID
     */
    @XmlElement(name="UserID")
    public String getUserID(){
        // The JAXB property name is userID, not UserID: only the first letter of the getter name
        // after "get" is upper case, so the name is decapitalised, which is why propOrder lists
        // "userID".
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
        // The value held here is what the adapter produced on unmarshalling, and on marshalling
        // the adapter is applied to it again before it is written.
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
        m_sDomain = sDomain;
    }
    
    /**
     * Get Realm
     */
    @XmlElement(name="Realm")
    public String getRealm(){
        return m_sRealm;
    }

    /**
     * Set Realm
     * @param sRealm Realm setting
     */
    public void setRealm(String sRealm){
        m_sRealm = sRealm;
    }
}
