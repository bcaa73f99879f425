package kmbt.DCA.CSRCWebIF;

import jakarta.activation.DataHandler;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.AppSetting.CSRCConnectSetup;
import kmbt.DCA.File.AppSetting.EnAuthentication;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.TcpIpComm.EnJobResult;
import kmbt.DCA.TcpIpComm.EnLoginResult;
import org.apache.hc.client5.http.SystemDefaultDnsResolver;
import org.apache.hc.client5.http.auth.AuthSchemeFactory;
import org.apache.hc.client5.http.auth.AuthScope;
import org.apache.hc.client5.http.auth.KerberosConfig;
import org.apache.hc.client5.http.auth.KerberosCredentials;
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
import org.apache.hc.core5.http.message.BasicHeader;
import org.apache.hc.core5.ssl.SSLContextBuilder;

public class WebIFHttp implements WebIFProtocol {

    private ServiceStub m_objStub = null; //Service stab instance for webservice initializations.
    private boolean m_isKerberosProxyAuth = false; //Denotes the service type of proxy authentication.

    private void reCreateStub() throws WebIFException {
        try {
            DCALogManager.Info("WebIFWrapper\treCreateStub(): Stub object re-creation has been started.");
            SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
            CSRCConnectSetup objConnSetting = objAppSetingSqliteMng.getCSRCConnect();

            if (objConnSetting == null) {
                //DCA application setting file access exception. please contact administrator.
                CSRCErrorInfo objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr,
                                                            objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(),
                                                            objAppSetingSqliteMng.getErrorInfo().getException());
                throw new WebIFException(objErrorInfo);
            }

            m_objStub = createStub(objConnSetting);
            DCALogManager.Info("WebIFWrapper\treCreateStub(): Stub object has been re-created sucessfully.");
        } catch (Exception ex) {
            //An internal error occurred. please contact administrator.
            DCALogManager.Error("WebIFWrapper\treCreateStub(): Exception Occured. "
                    + "Detail Exception: " + ex, 19608);
        }
    }

    @Override
    public EnLoginResult csrcLogin() throws WebIFException {
        CSRCErrorInfo objErrorInfo = null;
        try{
            if (m_objStub == null) {
                //DCA internal error. please contact administrator.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 19557,
                    "csrcLogin(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }
            ServiceStub.KmLoginUser objReq = new ServiceStub.KmLoginUser();
            ServiceStub.CLoginInfo objLoginInfo = this.getCSRCLoginInfo();
            objReq.setLoginDat(objLoginInfo);
            ServiceStub.KmLoginUserResponse objResp = null;
            if (m_isKerberosProxyAuth) {
               objResp = this.callSoapApi(objReq, ServiceStub.KmLoginUser.MY_QNAME, ServiceStub.KmLoginUserResponse.class);
            } else {
                objResp = this.m_objStub.kmLoginUser(objReq);
            }
            if (objResp == null) {
                //An internal error occurred at Scan Server system. please contact administrator.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 13016,
                            "csrcLogin(): Response object is null.");
                return EnLoginResult.NOTSELECTED;
            }
            return EnLoginResult.valueOf(objResp.getRes().getValue());
        } catch (WebIFException ex) {
            throw ex;
        } catch (RemoteException ex) {
            //A communication error occured, check if the DCA is correctly configured to communicate with Scan Server.
            objErrorInfo = getCSRCErrInfo(ex, 12447);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            //An internal error occurred. please contact administrator.
            objErrorInfo = getCSRCErrInfo(ex, 19558);
            throw new WebIFException(objErrorInfo);
        }
    }

    @Override
    public EnJobResult csrcLogout() throws WebIFException {
        CSRCErrorInfo objErrorInfo = null;
        try{
            if (m_objStub == null) {
                //DCA internal error. please contact administrator.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 19562,
                    "csrcLogout(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }

            ServiceStub.KmLogoutUser objReq = new ServiceStub.KmLogoutUser();
            ServiceStub.KmLogoutUserResponse objResp = null;
            if (m_isKerberosProxyAuth) {
               objResp = this.callSoapApi(objReq, ServiceStub.KmLogoutUser.MY_QNAME, ServiceStub.KmLogoutUserResponse.class);
            } else {
                objResp = this.m_objStub.kmLogoutUser(objReq);
            }
            if (objResp == null) {
                //An internal error occurred at Scan Server system. please contact administrator.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 13017,
                            "csrcLogout(): Response object is null.");
                return EnJobResult.NG;
            }
            return EnJobResult.OK;
        } catch (WebIFException ex) {
            throw ex;
        } catch (RemoteException ex) {
            //A communication error occured, check if the DCA is correctly configured to communicate with Scan Server.
            objErrorInfo = getCSRCErrInfo(ex, 12448);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            //An internal error occurred. please contact administrator.
            objErrorInfo = getCSRCErrInfo(ex, 19563);
            throw new WebIFException(objErrorInfo);
        }
    }

    @Override
    public String getSEMailID(String sSEID) throws WebIFException {
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmGetSEInfo objReq = null;
        ServiceStub.KmGetSEInfoResponse objResp = null;
        ServiceStub.CConditions objCondition = null;
        ServiceStub.ArrayOfCSearch arSearch = null;
        ServiceStub.CSearch objSearch = null;
        String sSeMailID = null;
        Calendar objTempCal = null;
        try{
            if (m_objStub == null) {
                //DCA internal error. please contact administrator.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16588,
                    "getSEMailID(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }
            if ((sSEID == null) || ("".equals(sSEID))) {
                //DCA internal error. please contact administrator.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16589,
                    "getSEMailID(): Member Invalid (sSEID) SE-ID argument.");
                throw new WebIFException(objErrorInfo);
            }

            objReq = new ServiceStub.KmGetSEInfo();
            objCondition = new ServiceStub.CConditions();
            arSearch = new ServiceStub.ArrayOfCSearch();
            objSearch = new ServiceStub.CSearch();
            objTempCal = Calendar.getInstance();
            objSearch.setConnector(ServiceStub.EConnector.OR);
            objSearch.setFieldIndex(1);
            objSearch.setStringSign(ServiceStub.EStringSign.Equal);
            objSearch.setStringValue(sSEID);
            objSearch.setNumberSign(ServiceStub.ENumberSign.NOTSELECTED);
            objSearch.setDateSign(ServiceStub.EDateSign.NOTSELECTED);
            objSearch.setDateValue(objTempCal);
            arSearch.addCSearch(objSearch);
            objCondition.setSearch(arSearch);
            objReq.setConditions(objCondition);
            try {
                if (m_isKerberosProxyAuth) {
                   objResp = this.callSoapApi(objReq, ServiceStub.KmGetSEInfo.MY_QNAME, ServiceStub.KmGetSEInfoResponse.class);
                } else {
                    objResp = this.m_objStub.kmGetSEInfo(objReq);
                }
            } catch (Exception ex) {
                objErrorInfo = getCSRCErrInfo(ex, 12428);
                objResp = null;
                if(objErrorInfo.getErrorType() != EnErrorType.CSRCConnectErr) {
                    throw new WebIFException(objErrorInfo);
                } else {
                    this.retryCSRCLogin();
                    if (m_isKerberosProxyAuth) {
                        objResp = this.callSoapApi(objReq, ServiceStub.KmGetSEInfo.MY_QNAME, ServiceStub.KmGetSEInfoResponse.class);
                    } else {
                        objResp = this.m_objStub.kmGetSEInfo(objReq);
                    }
                }
            }

            try {
                sSeMailID = objResp.getSEInfoList().getData().getCSEInfo()[0].getPerson().getEmail();
                if (sSeMailID == null) {
                    //Depending on the situation, the following solutions can be attempted. 1) Contact system administrator to check server. 2) Check the web server configuration file (wsdd).
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 13004,
                            "getSEMailID(): Null valie for SE information in reponse.");
                    throw new WebIFException(objErrorInfo);
                }
            } catch (WebIFException ex) {
                throw ex;
            } catch (Exception ex) {
                //An internal error occurred. Depending on the situation, the following solutions can be attempted. 1) Check the web server configuration file (wsdd). 2) Check if the Scan Server is working properly.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 13005, ex);
                throw new WebIFException(objErrorInfo);
            }
            return sSeMailID;
        } catch (WebIFException ex) {
            throw ex;
        } catch (RemoteException ex) {
            //A communication error occured, check if the DCA is correctly configured to communicate with Scan Server.
            objErrorInfo = getCSRCErrInfo(ex, 12429);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            //An internal error occurred. please contact administrator.
            objErrorInfo = getCSRCErrInfo(ex, 16594);
            throw new WebIFException(objErrorInfo);
        }
    }

    @Override
    public void checkURL(String sServiceURL) throws WebIFException {
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub objStub = null;
        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        CSRCConnectSetup objConnSetting = null;
        ServiceStub.CLoginInfo objLoginInfo  = null;
        ServiceStub.KmLoginUser objReq = null;
        ServiceStub.KmLoginUserResponse objResp = null;
        int nSocketTimeout = 0;

        try {
            if ((sServiceURL == null) || ("".equals(sServiceURL))) {
                //DCA internal error. please contact administrator.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17051,
                    "checkURL(): Invalid (sServiceURL) URL argument");
                throw new WebIFException(objErrorInfo);
            }
            objAppSetingSqliteMng = new SQLite_AppSettingManager();
            objConnSetting = objAppSetingSqliteMng.getCSRCConnect();
            if (objConnSetting == null) {
                //DCA application setting file access exception. please contact administrator.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr,
                                                    objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(),
                                                    objAppSetingSqliteMng.getErrorInfo().getException());
                throw new WebIFException(objErrorInfo);
            }

            objStub = new ServiceStub(sServiceURL);

            objStub._getServiceClient().getOptions().setProperty("__CHUNKED__", Boolean.FALSE);
            //Set value for the SO timeout for SI communication.
            DCAServiceConfigSetting objConfigSetting = new DCAServiceConfigSetting();
            nSocketTimeout = objConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getWebIFCommSoTimeout();
            objStub._getServiceClient().getOptions().setProperty("SO_TIMEOUT",nSocketTimeout);

            //Setting the Web Server authentication for the service.
            this.setServiceAuthentication(objStub, objConnSetting.getAuthenticationInfo());

            HttpClientBuilder httpClientBuilder = HttpClients.custom();
            //Check whether the proxy uses Kerberos authentication.
            m_isKerberosProxyAuth = false;
            if (objConnSetting.getProxySettingStatus()) {
                if (objConnSetting.getProxySettingInfo().getAuthenticationInfo().getAuthenticationFormula() == EnAuthentication.KERBEROS) {
                    m_isKerberosProxyAuth = true;

                    KerberosCredentials kerberosCredentials = DCAUtility.getKerberosCredential(objConnSetting.getProxySettingInfo().getAuthenticationInfo().getUserID(),
                                                   objConnSetting.getProxySettingInfo().getAuthenticationInfo().getPassword(),
                                                   objConnSetting.getProxySettingInfo().getAuthenticationInfo().getRealm(),
                                                   objConnSetting.getProxySettingInfo().getAuthenticationInfo().getDomain());
                    HttpHost httpHost = new HttpHost(objConnSetting.getProxySettingInfo().getAddress(), objConnSetting.getProxySettingInfo().getPortNo());
                    BasicCredentialsProvider creds = new BasicCredentialsProvider();

                    creds.setCredentials(new AuthScope(httpHost), kerberosCredentials);

                    Registry<AuthSchemeFactory> schemeRegistry = RegistryBuilder.<AuthSchemeFactory>create()
                                    .register("Kerberos", new KerberosSchemeFactory(
                                            KerberosConfig.custom()
                                            .setStripPort(KerberosConfig.Option.ENABLE)
                                            .setUseCanonicalHostname((KerberosConfig.Option.DISABLE))
                                            .build(), SystemDefaultDnsResolver.INSTANCE))
                                    .register("Negotiate", new SPNegoSchemeFactory(
                                            KerberosConfig.custom()
                                            .setStripPort(KerberosConfig.Option.ENABLE)
                                            .setUseCanonicalHostname((KerberosConfig.Option.DISABLE))
                                            .build(), SystemDefaultDnsResolver.INSTANCE))
                                    .build();
                   RequestConfig requestConfig = RequestConfig.custom()
                                    .setProxyPreferredAuthSchemes(Arrays.asList("Negotiate", "Kerberos"))
                                    .setTargetPreferredAuthSchemes(Arrays.asList("Basic"))
                                    .build();

                   httpClientBuilder
                                    .setProxy(httpHost)
                                    .setDefaultCredentialsProvider(creds)
                                    .setDefaultAuthSchemeRegistry(schemeRegistry)
                                    .setDefaultRequestConfig(requestConfig);
                }
                this.setProxyProperties(objStub, objConnSetting.getProxySettingInfo());
            }

            //Connection with no SSL certificate for HTTPs and with BASIC authentication for Proxy
            boolean customHttpClient = false;
            List<Header> headers = new ArrayList<>();

            if (objConnSetting.getWebServiceURL().contains("https://")) {
                if (objConnSetting.getWithoutSSLSerCertificateStatus()) {
                    customHttpClient = true;
                    PoolingHttpClientConnectionManager connectionManager = PoolingHttpClientConnectionManagerBuilder.create()
                            .setSSLSocketFactory(
                                    SSLConnectionSocketFactoryBuilder.create()
                                            .setSslContext(
                                                    SSLContextBuilder.create()
                                                            .loadTrustMaterial(TrustAllStrategy.INSTANCE)
                                                            .build()
                                            )
                                            .setHostnameVerifier(NoopHostnameVerifier.INSTANCE)
                                            .build()
                            )
                            .build();
                    httpClientBuilder.setConnectionManager(connectionManager);
                }
            }

            if (objConnSetting.getProxySettingStatus()) {
                EnAuthentication authentication = objConnSetting.getAuthenticationInfo().getAuthentication();
                if (authentication == EnAuthentication.Basic) {
                    customHttpClient = true;
                    String userID = objConnSetting.getAuthenticationInfo().getUserID();
                    String password = objConnSetting.getAuthenticationInfo().getPassword();
                    String basicAuth = "Basic " + Base64.getEncoder().encodeToString((userID +":" + password).getBytes());
                    headers.add(new BasicHeader("Authorization", basicAuth));
                }
            }

            if (customHttpClient && (headers != null && headers.size() > 0)) {
                httpClientBuilder.setDefaultHeaders(headers);
            }

            CloseableHttpClient httpClient = httpClientBuilder
                    .setDefaultCookieStore(new BasicCookieStore())
                    .build();
            objStub._getServiceClient().getOptions().setProperty("CACHED_HTTP_CLIENT", httpClient);

            objReq = new ServiceStub.KmLoginUser();
            objLoginInfo = this.getCSRCLoginInfo();

            objReq.setLoginDat(objLoginInfo);

            //SDK_API function call
            if (m_isKerberosProxyAuth) {
               objResp = this.callSoapApi(objReq, ServiceStub.KmLoginUser.MY_QNAME, ServiceStub.KmLoginUserResponse.class);
            } else {
                objResp = objStub.kmLoginUser(objReq);
            }

            if (objResp == null) {
                //DCA internal error. Failed to process request due to the response object being null. Please contact the administrator.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 17052,
                                                        "checkURL(): Response object is null.");
                throw new WebIFException(objErrorInfo);
            }

            if (objResp.getRes() != ServiceStub.ELoginResult.OK) {
                //Login failed with the given user name and password.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 17053,
                        "checkURL(): Login failed with the given user name and password, Result is: " + objResp.getRes());
                throw new WebIFException(objErrorInfo);
            }
        }catch (WebIFException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            //DCA communication error. Please contact an administrator.
            objErrorInfo = getCSRCErrInfo(ex, 12430);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            //DCA internal error. Please contact an administrator.
            objErrorInfo = getCSRCErrInfo(ex, 17055);
            throw new WebIFException(objErrorInfo);
        }
    }

    @Override
    public void uploadFile(String sStorePath, byte[] arbtFileData) throws WebIFException {
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmUploadGeneral objReq = null;
        DataHandler objHandler = null;
        try {
            if (m_objStub == null) {
                //DCA internal error. please contact administrator.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16643,
                    "uploadGeneral(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }
            if ((sStorePath == null) || ("".equals(sStorePath))) {
                //DCA internal error. please contact administrator.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16644,
                    "uploadGeneral(): Invalid (sStroePath) store path argument.");
                throw new WebIFException(objErrorInfo);
            }
            if (arbtFileData == null) {
                //DCA internal error. please contact administrator.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16645,
                    "uploadGeneral(): Invalid (sBase64Data) base64 data to send.");
                throw new WebIFException(objErrorInfo);
            }

            objReq = new ServiceStub.KmUploadGeneral();
            objHandler = new DataHandler(arbtFileData, "application/octet-stream");
            objReq.setByteArray(objHandler);
            objReq.setStorePath(sStorePath);
            try {
                if (m_isKerberosProxyAuth) {
                   this.callSoapApi(objReq, ServiceStub.KmUploadGeneral.MY_QNAME, ServiceStub.KmUploadGeneralResponse.class);
                } else {
                    this.m_objStub.kmUploadGeneral(objReq);
                }
            } catch (Exception ex) {
                objErrorInfo = getCSRCErrInfo(ex, 12431);
                if(objErrorInfo.getErrorType() != EnErrorType.CSRCConnectErr) {
                    throw new WebIFException(objErrorInfo);
                } else {
                    this.retryCSRCLogin();
                    if (m_isKerberosProxyAuth) {
                        this.callSoapApi(objReq, ServiceStub.KmUploadGeneral.MY_QNAME, ServiceStub.KmUploadGeneralResponse.class);
                    } else {
                        this.m_objStub.kmUploadGeneral(objReq);
                    }
                }
            }
        } catch (WebIFException ex) {
            throw ex;
        } catch (RemoteException ex) {
            //A communication error occured, check if the DCA is correctly configured to communicate with Scan Server.
            objErrorInfo = getCSRCErrInfo(ex, 12432);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            //An internal error occurred. please contact administrator.
            objErrorInfo = getCSRCErrInfo(ex, 16648);
            throw new WebIFException(objErrorInfo);
        }
    }
}
