/*
 * Holds a user ID and password for the CSRC login, bound by JAXB to UserID and then Password, with
 * the password passing through PasswordAdapter on read and write. CSRCConnectSetup holds one as
 * its CSRCLogin element.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.PasswordAdapter;

/**
 * WebServiceLogin
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"userID",
                    "password"
                    })

public class CSRCLogin {

    // UserID
    private String m_sUserID;
    // Password
    private String m_sPassword;
    
    /**
     * Get UserID
     * @return UserID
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
     * @return Password
     */
    @XmlJavaTypeAdapter(PasswordAdapter.class)
    @XmlElement(name="Password")
    public String getPassword(){
        // Returns the value after PasswordAdapter's unmarshalling step, not the raw element text,
        // and null when Password is absent.
        return m_sPassword;
    }

    /**
     * Set Password
     * @param sPassword Password
     */
    public void setPassword(String sPassword){
        m_sPassword = sPassword;
    }  

}
