/*
 * Holds the proxy used to reach CSRC: its address, its port and the authentication it needs.
 * JAXB binds them to Address, PortNo and Authentication in that order. The port is a plain int
 * that reads as 0 when absent; the authentication stays null when its element is absent.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Proxy Setting parameter class
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"address", "portNo", "authenticationInfo"})
public class ProxySetting {

    // Proxy address
    private String m_sAddress;
    // Proxy port number
    private int m_nPortNo;
    // Proxy authentication
    private Authentication m_objAuthentication;

    /**
     * Get proxy address
     * @return address
     */
    @XmlElement(name = "Address")
    public String getAddress() {
        return m_sAddress;
    }

    /**
     * Set proxy address
     * @param sAddress address
     */
    public void setAddress(String sAddress) {
        m_sAddress = sAddress;
    }

    /**
     * Get proxy port number
     * @return port number
     */
    @XmlElement(name = "PortNo")
    public int getPortNo() {
        return m_nPortNo;
    }

    /**
     * Set proxy port number
     * @param nPortNo port number
     */
    public void setPortNo(int nPortNo) {
        m_nPortNo = nPortNo;
    }

    /**
     * Get proxy authentication
     * @return Authentication
     */
    @XmlElement(name = "Authentication")
    public Authentication getAuthenticationInfo() {
        return m_objAuthentication;
    }

    /**
     * Set proxy authentication
     * @param objAuthentication Authentication
     */
    public void setAuthenticationInfo(Authentication objAuthentication) {
        m_objAuthentication = objAuthentication;
    }
}
