/*
 * Describes how to reach the CSRC web service: the service URL, a flag on going without the SSL
 * server certificate, authentication info, the CSRC login, a proxy flag and proxy details. JAXB
 * binds these to WebServiceURL, IsWithoutSSLSerCertificate, AuthenticationInfo, CSRCLogin,
 * IsProxySetup and ProxySetup in that order, with both flags going through BooleanAdapter. The
 * proxy flag and the proxy details are separate properties, so each can be present without the
 * other and callers must read both.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 * CSRC Connect Setup parameter class
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"webServiceURL",
                    "withoutSSLSerCertificateStatus",
                    "authenticationInfo",          
                    "CSRCLoginInfo",
                    "proxySettingStatus", 
                    "proxySettingInfo"
                   })
public class CSRCConnectSetup {
    
    // WebServiceURL
    private String m_sWebServiceURL;
    // 证书
    private Boolean m_bWithoutSSLSerCertificate;
    // AuthenticationInfo
    private AuthenticationInfo m_objAuthenticationInfo;
    // CSRCLoginInfo
    private CSRCLogin m_objCSRCLogin;
    // ProxySettingFlag
    private Boolean m_bProxySetting;
    //ProxySetting
    private ProxySetting m_objProxySetting;

    /**
     * Get WebServiceURL
     *
     * @return WebServiceURL
     */
    @XmlElement(name="WebServiceURL")
    public String getWebServiceURL() {
        // The URL is kept as a plain string: nothing here parses it or checks its scheme, so an
        // empty or malformed value is stored as is.
        return m_sWebServiceURL;
    }

    /**
     * Set WebServiceURL
     *
     * @param sWebServiceURL WebServiceURL
     */
    public void setWebServiceURL(String sWebServiceURL) {

        m_sWebServiceURL = sWebServiceURL;
    }    
    
    /**
     * Get WithoutSSLSerCertificate Status
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    @XmlElement(name="IsWithoutSSLSerCertificate")
    public Boolean getWithoutSSLSerCertificateStatus(){
        // Null when IsWithoutSSLSerCertificate is absent, which is a third state besides true and
        // false that readers of the flag must decide how to treat.
        return m_bWithoutSSLSerCertificate;
    }


    /**
     * Set WithoutSSLSerCertificate Status
     * @param bWithoutSSLSerCertificate WithoutSSLSerCertificate Status
     */
    public void setWithoutSSLSerCertificateStatus(Boolean bWithoutSSLSerCertificate){
        m_bWithoutSSLSerCertificate = bWithoutSSLSerCertificate;
    }

    /**
     * Get Authentication Info
     * @return AuthenticationInfo
     */
    @XmlElement(name="AuthenticationInfo")
    public AuthenticationInfo getAuthenticationInfo(){
        return m_objAuthenticationInfo;
    }

    /**
     * Set Authentication Info
     * @param objAuthenticationInfo AuthenticationInfo
     */
    public void setAuthenticationInfo(AuthenticationInfo objAuthenticationInfo){
        m_objAuthenticationInfo = objAuthenticationInfo;
    }

    /**
     * Get CSRCLoginInfo
     * @return CSRCLoginInfo
     */
    @XmlElement(name="CSRCLogin")
    public CSRCLogin getCSRCLoginInfo(){
        // The property is CSRCLoginInfo, keeping its capitals, while both the element and the type
        // are named CSRCLogin.
        return m_objCSRCLogin;
    }

    /**
     * Set CSRCLoginInfo
     * @param objCSRCLogin CSRCLoginInfo
     */
    public void setCSRCLoginInfo(CSRCLogin objCSRCLogin){
        m_objCSRCLogin = objCSRCLogin;
    }

    
    /**
     * Get ProxySetting Status
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    @XmlElement(name="IsProxySetup")
    public Boolean getProxySettingStatus(){
        // Null when IsProxySetup is absent, even though the proxy details under
        // getProxySettingInfo may still be set.
        return m_bProxySetting;
    }


    /**
     * Set ProxySetting Status
     * @param bProxySetting ProxySetting Status
     */
    public void setProxySettingStatus(Boolean bProxySetting){
        m_bProxySetting = bProxySetting;
    }

    /**
     * Get ProxySettingInfo
     */
    @XmlElement(name="ProxySetup")
    public ProxySetting getProxySettingInfo(){
        // The element is ProxySetup but the type is ProxySetting, and this returns null when the
        // element is absent, even if the flag above is true.
        return m_objProxySetting;
    }

    /**
     * Set proxySetting
     * @param objProxySetting ProxySetting
     */
    public void setProxySettingInfo(ProxySetting objProxySetting){
         m_objProxySetting = objProxySetting;
    }

}
