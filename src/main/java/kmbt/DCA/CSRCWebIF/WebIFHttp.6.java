package kmbt.DCA.CSRCWebIF;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamReader;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.AppSetting.CSRCConnectSetup;
import kmbt.DCA.File.AppSetting.EnAuthentication;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNode;
import org.apache.axiom.om.OMXMLBuilderFactory;
import org.apache.axiom.om.OMXMLParserWrapper;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axis2.AxisFault;
import org.apache.hc.client5.http.SystemDefaultDnsResolver;
import org.apache.hc.client5.http.auth.AuthSchemeFactory;
import org.apache.hc.client5.http.auth.AuthScope;
import org.apache.hc.client5.http.auth.KerberosConfig;
import org.apache.hc.client5.http.auth.KerberosCredentials;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.cookie.BasicCookieStore;
import org.apache.hc.client5.http.impl.auth.BasicCredentialsProvider;
import org.apache.hc.client5.http.impl.auth.KerberosSchemeFactory;
import org.apache.hc.client5.http.impl.auth.SPNegoSchemeFactory;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClientBuilder;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManager;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManagerBuilder;
import org.apache.hc.client5.http.ssl.NoopHostnameVerifier;
import org.apache.hc.client5.http.ssl.SSLConnectionSocketFactoryBuilder;
import org.apache.hc.client5.http.ssl.TrustAllStrategy;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpHost;
import org.apache.hc.core5.http.config.Registry;
import org.apache.hc.core5.http.config.RegistryBuilder;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.apache.hc.core5.http.message.BasicHeader;
import org.apache.hc.core5.ssl.SSLContextBuilder;
import org.apache.hc.core5.util.Timeout;

/*
 * Implements CDCA web interface to communicate with CSRC server via web service by HTTP
 */
public class WebIFHttp implements WebIFProtocol 
{

    /* member variables */
    private String m_sWebServiceRelURL;
    
    private ServiceStub m_objStub = null;
    
    private boolean m_isKerberosProxyAuth = false;
    
    /**
     * Gets third device product info list.
     * @param objReq [In] KM get third product info list request.
     * @return third product info list.
     * @throws WebIFException in case of CSRC web interface error occurs.
     */
    @Override
    public List<ServiceStub.CThirdProductInfo> getThirdDeviceProductInfoList(
            ServiceStub.KmGetThirdProductInfoList objReq) throws WebIFException
    {
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmGetThirdProductInfoListResponse objResp = null;
        ServiceStub.CThirdProductInfoList objInfo = null;
        
        List<ServiceStub.CThirdProductInfo> lstData = null;
        try
        {
            if (null == m_objStub)
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 18768, "getThirdDeviceProductInfoList(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }
            if (null == objReq)
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 19017, "getThirdDeviceProductInfoList(): Invalid input parameter (objReq).");
                throw new WebIFException(objErrorInfo);
            }
            try
            {
                if (m_isKerberosProxyAuth)
                {
                    objResp = callSoapApi(objReq, ServiceStub.KmGetThirdProductInfoList.MY_QNAME, ServiceStub.KmGetThirdProductInfoListResponse.class);
                }
                else
                {
                    objResp = m_objStub.kmGetThirdProductInfoList(objReq);
                }
            }
            catch (Exception ex)
            {
                /* Call API initially failed.  */
                objErrorInfo = getCSRCErrInfo(ex, 18769);
                objResp = null;
                
                if (EnErrorType.CSRCConnectErr != objErrorInfo.getErrorType())
                {
                    /* Not a connection error, re-throws exception */
                    throw new WebIFException(objErrorInfo);
                }
                
                /* Connect/login to CSRC */
                retryCSRCLogin();
                
                /* Re-send API call and assign to response */
                if (m_isKerberosProxyAuth)
                {
                    objResp = callSoapApi(objReq, ServiceStub.KmGetThirdProductInfoList.MY_QNAME, ServiceStub.KmGetThirdProductInfoListResponse.class);
                }
                else
                {
                    objResp = m_objStub.kmGetThirdProductInfoList(objReq);
                }
            }
            objInfo = objResp.getObjThirdProductInfoList();
            if ((null != objInfo) && (null != objInfo.getData()) && (null != objInfo.getData().getCThirdProductInfo()))
            {
                lstData = Arrays.asList(objInfo.getData().getCThirdProductInfo());
            }
            return lstData;
        }
        catch (WebIFException ex)
        {
            throw ex;
        }
        catch (RemoteException ex)
        {
            objErrorInfo = getCSRCErrInfo(ex, 18770);
            throw new WebIFException(objErrorInfo);
        }
        catch (Exception ex)
        {
            objErrorInfo = getCSRCErrInfo(ex, 18830);
            throw new WebIFException(objErrorInfo);
        }
    }  
    
    private byte[] getDCADeviceData(ServiceStub.EDCARecvDataType enDCARecvDataType, List<String> lstDevID, ServiceStub.CDCAID objDCAID, boolean bIncludeThirdDevice) throws WebIFException
    {
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmGetDCADeviceDataEX2100R1 objReq = null;
        ServiceStub.KmGetDCADeviceDataEX2100R1Response objResp = null;
        ServiceStub.ArrayOfString arString = null;
        byte[] arbtData = null;
        
        try
        {
            if (null == m_objStub)
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16490, "getDCADeviceData(): (for selected devices) Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }
            if (null == enDCARecvDataType)
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16491, "getDCADeviceData(): (for selected devices) Invalid (enDCARecvDataType) DCA recevice data type argument");
                throw new WebIFException(objErrorInfo);
            }
            if ((null==lstDevID) || (lstDevID.size()<=0))
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16492, "getDCADeviceData(): (for selected devices) Invalid (lstDevID) list of device ID argument");
                throw new WebIFException(objErrorInfo);
            }
            objReq = new ServiceStub.KmGetDCADeviceDataEX2100R1();
            arString = new ServiceStub.ArrayOfString();
            
            objReq.setDataType(enDCARecvDataType);
            objReq.setDCAID(objDCAID);
            objReq.setDeviceField(ServiceStub.EDeviceField.DeviceID);
            objReq.setIsInclude3RdDevice(bIncludeThirdDevice);
            for (String sDevId : lstDevID)
            {
                arString.addString(sDevId);
            }
            objReq.setTargetIDList(arString);
            try
            {
                if (m_isKerberosProxyAuth)
                {
                    objResp = callSoapApi(objReq, ServiceStub.KmGetDCADeviceDataEX2100R1.MY_QNAME, ServiceStub.KmGetDCADeviceDataEX2100R1Response.class);
                }
                else
                {
                    objResp = m_objStub.kmGetDCADeviceDataEX2100R1(objReq);
                }
            }
            catch (Exception ex)
            {
                /* Call API initially failed.  */
                objErrorInfo = getCSRCErrInfo(ex, 12404);
                objResp = null;
                
                if (EnErrorType.CSRCConnectErr != objErrorInfo.getErrorType())
                {
                    /* Not a connection error, re-throws exception  */
                    throw new WebIFException(objErrorInfo);
                }
                
                /* Connect/login to CSRC */
                retryCSRCLogin();
                
                /* Re-send API call and assign to response */
                if (m_isKerberosProxyAuth)
                {
                    objResp = callSoapApi(objReq, ServiceStub.KmGetDCADeviceDataEX2100R1.MY_QNAME, ServiceStub.KmGetDCADeviceDataEX2100R1Response.class);
                }
                else
                {
                    objResp = m_objStub.kmGetDCADeviceDataEX2100R1(objReq);
                }
            }
            if (null == objResp.getData())
            {
                return null;
            }
            arbtData = WebIFWrapper.convertToData(objResp.getData());
            return arbtData;
        }
        catch (WebIFException ex)
        {
            throw ex;
        }
        catch (RemoteException ex)
        {
            objErrorInfo = getCSRCErrInfo(ex, 12405);
            throw new WebIFException(objErrorInfo);
        }
        catch (Exception ex)
        {
            objErrorInfo = getCSRCErrInfo(ex, 16497);
            throw new WebIFException(objErrorInfo);
        }        
    }
    
    /*
     * Creates and returns CDCA web service stub object
     */
    private ServiceStub createStub(CSRCConnectSetup objConnSetting) throws WebIFException
    {
        CSRCErrorInfo objErrorInfo = null;
        String sWebServiceURL = null;        
        ServiceStub objStub = null;
        String sBaseURL = null;
        int nSocketTimeout=0;
        
        try
        {
            if (null == objConnSetting)
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16595, "createStub(): Invalid (objConnSetting) CSRC connection setting object.");
                throw new WebIFException(objErrorInfo);
            }
            sBaseURL = objConnSetting.getWebServiceURL();
            if ((null==sBaseURL) || (sBaseURL.isEmpty()))
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16596, "createStub(): Invalid (sServiceURL) web service url in setting file.");
                throw new WebIFException(objErrorInfo);
            }
            sWebServiceURL = combineURL(sBaseURL, m_sWebServiceRelURL);
            objStub = new ServiceStub(sWebServiceURL);
            objStub._getServiceClient().getOptions().setProperty("__CHUNKED__", Boolean.FALSE);            
            objStub._getServiceClient().getOptions().setProperty("customCookieID", "ASP.NET_SessionId");
            objStub._getServiceClient().getOptions().setManageSession(true);
            
            // Socket Timeout Setting based on Service Config Setup Info File 
            DCAServiceConfigSetting objConfigSetting = new DCAServiceConfigSetting();
            nSocketTimeout = objConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getWebIFCommSoTimeout();
            objStub._getServiceClient().getOptions().setProperty("SO_TIMEOUT", nSocketTimeout);
            setServiceAuthentication(objStub, objConnSetting.getAuthenticationInfo());        
                        
            
            // Create a custom http client
            HttpClientBuilder httpClientBuilder = HttpClients.custom();            
            
            m_isKerberosProxyAuth = false;
            
            if (objConnSetting.getProxySettingStatus())
            {
                if (objConnSetting.getProxySettingInfo().getAuthenticationInfo().getAuthenticationFormula() == EnAuthentication.KERBEROS)
                {
                    m_isKerberosProxyAuth = true;
                    // Apache HttpClient 5 implementation starts here
                    KerberosCredentials kerberosCredentials = DCAUtility.getKerberosCredential(objConnSetting.getProxySettingInfo().getAuthenticationInfo().getUserID(), 
                                                                        objConnSetting.getProxySettingInfo().getAuthenticationInfo().getPassword(), 
                                                                        objConnSetting.getProxySettingInfo().getAuthenticationInfo().getRealm(), 
                                                                        objConnSetting.getProxySettingInfo().getAuthenticationInfo().getDomain());
                    HttpHost proxyHost = new HttpHost(objConnSetting.getProxySettingInfo().getAddress(), objConnSetting.getProxySettingInfo().getPortNo());
                    // Proxy credential
                    BasicCredentialsProvider creds = new BasicCredentialsProvider();
                    creds.setCredentials(new AuthScope(proxyHost), kerberosCredentials);
                    Registry<AuthSchemeFactory> schemeRegistry = RegistryBuilder.<AuthSchemeFactory>create()
                        .register("Kerberos", new KerberosSchemeFactory(KerberosConfig.custom()
                                .setStripPort(KerberosConfig.Option.ENABLE)
                                .setUseCanonicalHostname(KerberosConfig.Option.DISABLE)
                                .build(), 
                                SystemDefaultDnsResolver.INSTANCE))
                        .register("Negotiate", new SPNegoSchemeFactory(KerberosConfig.custom()
                                .setStripPort(KerberosConfig.Option.ENABLE)
                                .setUseCanonicalHostname(KerberosConfig.Option.DISABLE)
                                .build(), 
                                SystemDefaultDnsResolver.INSTANCE))
                        .build(); 
                    RequestConfig requestConfig = RequestConfig.custom().setResponseTimeout(Timeout.ofSeconds(nSocketTimeout))                            
                            .setProxyPreferredAuthSchemes(Arrays.asList("Negotiate", "Kerberos"))
                            .setTargetPreferredAuthSchemes(Arrays.asList("Basic"))
                            .build();
                    httpClientBuilder.setProxy(proxyHost)
                            .setDefaultCredentialsProvider(creds)
                            .setDefaultAuthSchemeRegistry(schemeRegistry)
                            .setDefaultRequestConfig(requestConfig);                    
                }
                setProxyProperties(objStub, objConnSetting.getProxySettingInfo());  
            }
            // Create a custom http client
            boolean customHttpClient = false;            
            List<Header> headers = new ArrayList<>();
            if (((objConnSetting.getWebServiceURL().contains("https://")) && (objConnSetting.getWithoutSSLSerCertificateStatus())))  // if sslConnect without server certificate check
            {
                customHttpClient = true;
                                
                PoolingHttpClientConnectionManager connectionManager = PoolingHttpClientConnectionManagerBuilder.create()
                        .setSSLSocketFactory(SSLConnectionSocketFactoryBuilder.create()
                            .setSslContext(SSLContextBuilder.create()
                                .loadTrustMaterial(TrustAllStrategy.INSTANCE)
                               .build())
                           .setHostnameVerifier(NoopHostnameVerifier.INSTANCE) 
                           .build())
                       .build();
                httpClientBuilder.setConnectionManager(connectionManager);
            }
            
            if (objConnSetting.getProxySettingStatus() && (objConnSetting.getAuthenticationInfo().getAuthentication() == EnAuthentication.Basic))                    
            {         
                customHttpClient = true;
                String userID = objConnSetting.getAuthenticationInfo().getUserID();
                String password = objConnSetting.getAuthenticationInfo().getPassword();
                String basicAuth = "Basic " + Base64.getEncoder().encodeToString((userID + ":" + password).getBytes());
                // Add headers to the client
                headers.add(new BasicHeader("Authorization", basicAuth));
            }
            
            if (customHttpClient && ((null != headers) && (headers.size() > 0)))
            {
                httpClientBuilder.setDefaultHeaders(headers);
            }            
                
            CloseableHttpClient httpClient = httpClientBuilder.setDefaultCookieStore(new BasicCookieStore()).build();
            objStub._getServiceClient().getOptions().setProperty("CACHED_HTTP_CLIENT", httpClient);
            return objStub;
        }
        catch (WebIFException ex)
        {
            throw ex;
        }
        catch (NullPointerException ex)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16597, ex);
            throw new WebIFException(objErrorInfo);
        }
        catch (Exception ex)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16598, ex);
            throw new WebIFException(objErrorInfo);
        }
    }
    
    public <T,R> R callSoapApi(T requestObject, QName qname, Class<R> responseClass) throws Exception 
    {
        // Convert request object to OMElement
        Method getOmElementMethod = requestObject.getClass().getMethod("getOMElement", QName.class, OMFactory.class);
        OMElement omElement = (OMElement) getOmElementMethod.invoke(requestObject, qname, OMAbstractFactory.getOMFactory());

        // Get the SOAP envelope
        SOAPEnvelope envelope = getSOAPEnvelope(omElement);

        // Send the SOAP request
        XMLStreamReader xmlStreamReader = sendSoapRequest(envelope);

        // Parse response using reflection (call class static method factory.parse(respReader);)
        // Factory instance is static nested class of Response class
        // Load the nested Factory class
        Class<?> factoryClass = Class.forName(responseClass.getName() + "$Factory");
        Method parseMethod = factoryClass.getMethod("parse", XMLStreamReader.class);
        Object parsedResp = parseMethod.invoke(null, xmlStreamReader);
        return responseClass.cast(parsedResp);
    }

    private static SOAPEnvelope getSOAPEnvelope(OMNode omNode) 
    {
        SOAPFactory soapFactory = OMAbstractFactory.getSOAP11Factory();
        SOAPEnvelope envelope = soapFactory.getDefaultEnvelope();
        envelope.getBody().addChild(omNode);
        return envelope;
    }

    private XMLStreamReader sendSoapRequest(SOAPEnvelope soapEnvelope) throws Exception 
    {
        String serviceUrl = m_objStub._getServiceClient().getOptions().getTo().getAddress();
        HttpPost post = new HttpPost(serviceUrl);
        post.addHeader("Content-Type", "text/xml; charset=utf-8");
        post.setEntity(new StringEntity(soapEnvelope.toString(), StandardCharsets.UTF_8));
        return getClosebleHttpClient().execute(post, response -> {            
            // Read the response
            InputStream content = response.getEntity().getContent();
            
            OMXMLParserWrapper builder = OMXMLBuilderFactory.createOMBuilder(content);
            OMElement omeElement = builder.getDocumentElement();
            // Get the SOAP-ENV namespace
            final String SOAP11_NS = "http://schemas.xmlsoap.org/soap/envelope/";
            // Get the SOAP Body element
            OMElement body = omeElement.getFirstChildWithName(new QName(SOAP11_NS, "Body"));
            // Check if the Body contains a SOAP Fault
            OMElement faultElem = body.getFirstChildWithName(new QName(SOAP11_NS, "Fault"));
            if (faultElem != null) {
                // Extract fault code
                String faultCodeText = null;
                OMElement faultcodeElem = faultElem.getFirstChildWithName(new QName("faultcode"));
                if (faultcodeElem != null) {
                    faultCodeText = faultcodeElem.getText();
                } else {
                    faultCodeText = "Unknown";
                }

                // Extract fault string
                String faultString = "Unknown fault message";
                OMElement faultStringElem = faultElem.getFirstChildWithName(new QName("faultstring"));
                if (faultStringElem != null) {
                    faultString = faultStringElem.getText();
                }

                // Optionally extract the detail element
                OMElement detailElem = faultElem.getFirstChildWithName(new QName("detail"));

                QName faultCodeQName = new QName(faultCodeText);
                AxisFault axisFault = new AxisFault(faultString, faultCodeQName);
                // Attach the detail element (may be null)
                axisFault.setDetail(detailElem);

                // Throw the exception as expected by client proxy
                throw axisFault;
            }
            // Wrap the response element into XMLStreamReader
            OMElement respElem = body.getFirstElement();
            XMLStreamReader respReader;
            try 
            {
                respReader =  respElem.getXMLStreamReaderWithoutCaching();
            } 
            catch (NoSuchMethodError e) 
            { 
                respReader = respElem.getXMLStreamReader();
            }
            return respReader;
        });
    }
    
    private CloseableHttpClient getClosebleHttpClient()
    {
        Object cached = m_objStub._getServiceClient().getOptions().getProperty("CACHED_HTTP_CLIENT");
        if (cached instanceof CloseableHttpClient)
        {
            CloseableHttpClient cachedHttpClient = (CloseableHttpClient) cached;
            return cachedHttpClient;
        }
        return null;
    }
}
