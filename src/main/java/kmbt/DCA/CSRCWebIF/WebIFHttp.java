/*
 * Connects this DCA to the CSRC SOAP web service. initialize reads the connection and registration
 * settings from the SQLite app-setting store, builds the service stub and caches the DCA ID, name
 * and GUID, which every request later copies into a CDCAID. Each request method checks the stub,
 * builds its request and calls either callSoapApi (when m_isKerberosProxyAuth is true) or the
 * stub. When the error is of type CSRCConnectErr, it calls retryCSRCLogin and repeats the call
 * once. Every failure surfaces as a WebIFException whose CSRCErrorInfo carries a numeric detail
 * code. initialize and connectionSettingChanged hold a static lock shared by all instances; the
 * data methods read the fields without it.
 */
package kmbt.DCA.CSRCWebIF;

import jakarta.activation.DataHandler;
import java.rmi.RemoteException;
import java.util.List;
import kmbt.DCA.File.AppSetting.CSRCConnectSetup;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.DCAID;
import kmbt.DCA.File.AppSetting.DCARegistInformation;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.File.SendHistory.SendHistorySetting;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;
import kmbt.DCA.Common.DCAInitialSetupInfo;
import kmbt.DCA.File.AppSetting.Customer;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Task.CSRCCommCheck.EnCommChkType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.AppSetting.EnAuthentication;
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
import java.io.ByteArrayOutputStream;
import kmbt.DCA.CSRCWebIF.ServiceStub.ArrayOfCDCACoreJob;
import kmbt.DCA.CSRCWebIF.ServiceStub.ArrayOfCSearch;
import kmbt.DCA.CSRCWebIF.ServiceStub.ArrayOfString;
import kmbt.DCA.CSRCWebIF.ServiceStub.CConditions;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCACoreJob;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCAID;
import kmbt.DCA.CSRCWebIF.ServiceStub.CSearch;
import kmbt.DCA.CSRCWebIF.ServiceStub.EConnector;
import kmbt.DCA.CSRCWebIF.ServiceStub.EDCARecvDataType;
import kmbt.DCA.CSRCWebIF.ServiceStub.EDateSign;
import kmbt.DCA.CSRCWebIF.ServiceStub.EDeviceField;
import kmbt.DCA.CSRCWebIF.ServiceStub.EEntity;
import kmbt.DCA.CSRCWebIF.ServiceStub.ENumberSign;
import kmbt.DCA.CSRCWebIF.ServiceStub.EStringSign;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadFileGeneral;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadFileGeneralResponse;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCADeviceDataEX2100R1;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCADeviceDataEX2100R1Response;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPeriodicJob;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPeriodicJobResponse;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFileNameList;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFileNameListResponse;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFiles;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFilesResponse;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetUpdateFile;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetUpdateFileResponse;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataReader;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamReader;
import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNode;
import org.apache.axiom.om.OMXMLBuilderFactory;
import org.apache.axiom.om.OMXMLParserWrapper;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axis2.AxisFault;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.apache.hc.core5.util.Timeout;
import java.net.MalformedURLException;
import java.net.URL;
import kmbt.DCA.File.AppSetting.Authentication;
import kmbt.DCA.File.AppSetting.AuthenticationInfo;
import kmbt.DCA.File.AppSetting.ProxySetting;
import org.apache.axis2.transport.http.HttpTransportProperties;
import org.apache.axis2.transport.http.impl.httpclient5.HttpTransportPropertiesImpl;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import kmbt.DCA.File.AppSetting.CSRCLogin;
import kmbt.DCA.File.AppSetting.CSRCWebIF;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobResult;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleDay;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobStatus;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;
import kmbt.DCA.Task.CSRCCommMng.OrderWeekDay;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.ScheduleHelper;
public class WebIFHttp implements WebIFProtocol {

    /**
     * Starting value of m_nLoginRetryCnt.
     */
    private final int DEF_LOGINRETRY = 3;

    /**
     * MIME type for the DataHandler that wraps third-device MIB data in setDCADeviceData.
     */
    private final String DEF_MIMETYPE = "application/octet-stream";
    private final int DEF_UTCOFFSET = 0;
    private final int DEF_SEIDINDEX = 1;

    private final int DEF_DELETEJOBIDINDEX = 1;

    /**
     * Entity type stamped on every CDCAID built from the cached DCA identity.
     */
    private final ServiceStub.EEntity DEF_ENTITYTYPE = ServiceStub.EEntity.DCA;

    private final String DEF_COOKIEID = "ASP.NET_SessionId";

    private final int DEF_DCAID_SEARCHINDEX = 1;

    private final int DEF_CENTERID_SEARCHINDEX = 2;

    /**
     * Prefix for the ID of the default DCA; getDefaultDCADeviceData appends the center ID to it.
     */
    private final String DEF_DEFAULT_DCA_PREFIX = "DEFCNTDCA_";

    private static final int DCACOREJOBCATEGORYCODE_DAILY = 2;
    private static final int DCACOREJOBCATEGORYCODE_WEEKLY = 3;
    private static final int DCACOREJOBCATEGORYCODE_MONTHLY = 4;
    private static final int DCACOREJOBCATEGORYCODE_END_OF_MONTH = 5;
    private static final int DCACOREJOBCATEGORYCODE_DAY_OF_ORDER_WEEK = 10;

    private final int DEF_COREJOBDCAIDINDEX = 4;

    private static final int DCACOREJOBRESULT_NONE = -1;
    private static final int DCACOREJOBRESULT_UNKNOWN = 0;
    private static final int DCACOREJOBRESULT_ALL_SUCCESS = 1;
    private static final int DCACOREJOBRESULT_PART_SUCCESS = 2;
    private static final int DCACOREJOBRESULT_ALL_FAILED = 3;

    private static final int DCACOREJOBSTATUSCODE_NONE = -1;
    private static final int DCACOREJOBSTATUSCODE_STANDBY = 0;
    private static final int DCACOREJOBSTATUSCODE_ACTIVE = 1;
    private static final int DCACOREJOBSTATUSCODE_PAUSE = 4;

    /**
     * Starts at DEF_LOGINRETRY (3). The accessors below read and replace it.
     */
    private int m_nLoginRetryCnt = DEF_LOGINRETRY;
    /**
     * The three identity fields stay null until initialize reads them. A successful initialize
     * leaves all three non-null and non-empty.
     */
    private String m_sDCAID = null;
    private String m_sDCAName = null;
    private String m_sDCAGUID = null;
    /**
     * Relative web service path, taken from the DCA service config file during initialize.
     */
    private String m_sWebServiceRelURL;
    /**
     * Null until initialize or connectionSettingChanged creates it. Each request method checks it
     * first and throws DCAErr with its own detail code if it is still null.
     */
    private volatile ServiceStub m_objStub = null;
    /**
     * Chooses between callSoapApi and the direct stub calls. It starts false and is set right
     * after each stub replacement when the proxy uses Kerberos authentication.
     */
    private volatile boolean m_isKerberosProxyAuth = false;

    /**
     * Static, so one lock serializes initialize and connectionSettingChanged across every instance
     * of this class while they replace m_objStub.
     */
    private static Object m_Lock = new Object();

    public int getLoginRetryCount() {
        return m_nLoginRetryCnt;
    }

    /**
     * No range check is applied, so zero or negative counts are stored as given.
     */
    public void setLoginRetryCount(int nRetryCount) {
        m_nLoginRetryCnt = nRetryCount;
    }

    /**
     * Loads the connection and DCA registration settings and creates the service stub.
     */
    @Override
    public void initialize() throws WebIFException {
        synchronized (m_Lock) {

            CSRCErrorInfo objErrorInfo = null;
            SQLite_AppSettingManager objAppSetingSqliteMng = null;
            CSRCConnectSetup objConnSetting = null;
            CSRCRegistSetup objRegistSetting = null;
            DCARegistInformation objDCAInfo = null;
            DCAID objDCAID = null;

            try {
                // A fresh setting manager per call, so each initialize reads the current contents
                // of the store.
                objAppSetingSqliteMng = new SQLite_AppSettingManager();
                objConnSetting = objAppSetingSqliteMng.getCSRCConnect();
                // A null result means the store could not supply the setting. The detail code and
                // exception come from the manager's own error info, so the underlying cause is
                // passed on rather than replaced.
                if (objConnSetting == null) {
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr,
                            objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(),
                            objAppSetingSqliteMng.getErrorInfo().getException());
                    throw new WebIFException(objErrorInfo);
                }

                DCAServiceConfigSetting objConfigSetting = new DCAServiceConfigSetting();
                // Stored before createStub runs. A failure anywhere in this chain lands in the
                // generic handler as DCAErr 16468.
                m_sWebServiceRelURL = objConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getWebServicePath();

                // The stub is replaced before the registration checks below. If one of those
                // checks throws, m_objStub already holds the new stub while the identity fields
                // may keep their earlier values.
                m_objStub = createStub(objConnSetting);
                m_isKerberosProxyAuth = usesKerberosProxyAuth(objConnSetting);

                objRegistSetting = objAppSetingSqliteMng.getCSRCRegistSetup();
                if (objRegistSetting == null) {
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr,
                            objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(),
                            objAppSetingSqliteMng.getErrorInfo().getException());
                    throw new WebIFException(objErrorInfo);
                }

                objDCAInfo = objRegistSetting.getDCARegistInformation();
                // Registration settings without a DCA information block fail with 16469.
                if (objDCAInfo == null) {
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16469,
                            "initialize(): Invalid DCA information found in App setting");
                    throw new WebIFException(objErrorInfo);
                }

                objDCAID = objDCAInfo.getDCAID();
                // A missing DCA ID object fails with 16470.
                if (objDCAID == null) {
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16470,
                            "initialize(): Invalid DCA ID information found in App setting");
                    throw new WebIFException(objErrorInfo);
                }
                // The identity fields are assigned before they are validated. If one is rejected,
                // an empty or null value may already be stored in its field.
                m_sDCAID = objDCAID.getID();
                m_sDCAName = objDCAID.getName();
                m_sDCAGUID = objDCAID.getGuid();

                // The checks run in the order ID, name, GUID, so the first bad field decides the
                // code: 16471, 16472 or 16473. For example, an empty name with a valid ID reports
                // 16472.
                if (m_sDCAID == null || m_sDCAID.isEmpty()) {
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16471,
                            "initialize(): Invalid (m_sDCAID) DCA ID in App setting");
                    throw new WebIFException(objErrorInfo);
                }

                if (m_sDCAName == null || m_sDCAName.isEmpty()) {
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16472,
                            "initialize(): Invalid (m_sDCAName) DCA Name in App setting");
                    throw new WebIFException(objErrorInfo);
                }

                if (m_sDCAGUID == null || m_sDCAGUID.isEmpty()) {
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16473,
                            "initialize(): Invalid (m_sDCAGUID) DCA GUID in App setting");
                    throw new WebIFException(objErrorInfo);
                }

            } catch (WebIFException ex) {
                // Rethrown unchanged so that the specific setting-error codes above are not
                // overwritten by the generic 16468 below.
                throw ex;
            } catch (Exception ex) {
                // Any other exception becomes DCAErr 16468.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16468, ex);
                throw new WebIFException(objErrorInfo);
            }
        }
    }

    /**
     * Recreates the service stub from the current connection settings.
     */
    @Override
    public void connectionSettingChanged() throws WebIFException {
        synchronized (m_Lock) {

            CSRCErrorInfo objErrorInfo = null;
            CSRCConnectSetup objConnSetting = null;

            try {
                // Only the stub is rebuilt here. The cached DCA identity and m_sWebServiceRelURL
                // keep the values that initialize loaded.
                SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
                objConnSetting = objAppSetingSqliteMng.getCSRCConnect();
                if (objConnSetting == null) {
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr,
                            objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(),
                            objAppSetingSqliteMng.getErrorInfo().getException());
                    throw new WebIFException(objErrorInfo);
                }
                m_objStub = createStub(objConnSetting);
                m_isKerberosProxyAuth = usesKerberosProxyAuth(objConnSetting);

            } catch (WebIFException ex) {
                throw ex;
            } catch (Exception ex) {
                // Unexpected failures while reading settings or creating the stub become DCAErr
                // 16474.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16474, ex);
                throw new WebIFException(objErrorInfo);
            }
        }
    }

    /**
     * Sends device data to CSRC and records the send history.
     */
    @Override
    public List<String> setDCADeviceData(EnCommType enOpType, byte[] abtDataCommon, byte[] abtDataKIP, byte[] abtThirdDeviceMIBData) throws WebIFException {
        CSRCErrorInfo objErrorInfo = null;

        boolean bCommonData = false;
        boolean bKIPData = false;
        DataHandler objReqDataCommon = null;
        DataHandler objReqDataKIP = null;
        DataHandler objReqDataThirdDev = null;
        ServiceStub.KmSetDCADeviceDataEX2170 objReq = null;
        ServiceStub.KmSetDCADeviceDataEX2170Response objResp = null;
        ServiceStub.EDCASendDataType enSendDataType = null;
        ServiceStub.ArrayOfString objRespData = null;
        ServiceStub.CDCAID objDCAID = null;
        List<String> lstOutput = null;
        SendHistorySetting objSaveHist = null;

        try {

            if (m_objStub == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16478,
                        "setDCADeviceData(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }

            // At least one of the three arrays must be present. A call with only third-device data
            // is accepted.
            if (abtDataCommon == null && abtDataKIP == null && abtThirdDeviceMIBData == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16479,
                        "setDCADeviceData(): Invalid byte[] data arguments: abtDataCommon and abtDataKIP both are null");
                throw new WebIFException(objErrorInfo);
            }
            // Only the common and KIP arrays are written to the trace log; third-device data is
            // not.
            if (abtDataCommon != null) {
                bCommonData = true;
                WebIFWrapper.writeTraceLog(abtDataCommon);
            }
            if (abtDataKIP != null) {
                bKIPData = true;
                WebIFWrapper.writeTraceLog(abtDataKIP);
            }


            // Maps the communication type to the send data type expected by the service.
            enSendDataType = WebIFWrapper.getDCASendDataType(enOpType);

            objReq = new ServiceStub.KmSetDCADeviceDataEX2170();
            objDCAID = new ServiceStub.CDCAID();

            objDCAID.setEntityType(DEF_ENTITYTYPE);
            objDCAID.setGUID(m_sDCAGUID);
            objDCAID.setID(m_sDCAID);
            objDCAID.setName(m_sDCAName);

            objReq.setDataType(enSendDataType);
            objReq.setDCAID(objDCAID);

            // Common and KIP data go through WebIFWrapper.convertToHandler, while third-device
            // data is wrapped directly with the octet-stream MIME type. Absent parts are
            // explicitly set to null on the request.
            if (bCommonData) {
                objReqDataCommon = WebIFWrapper.convertToHandler(abtDataCommon);
                objReq.setDataCommon(objReqDataCommon);
            } else {
                objReq.setDataCommon(null);
            }

            if (bKIPData) {
                objReqDataKIP = WebIFWrapper.convertToHandler(abtDataKIP);
                objReq.setDataKIP(objReqDataKIP);
            } else {
                objReq.setDataKIP(null);
            }


            if (abtThirdDeviceMIBData != null) {
                objReqDataThirdDev = new DataHandler(abtThirdDeviceMIBData, DEF_MIMETYPE);
                objReq.setDataThirdDevice(objReqDataThirdDev);
            } else {
                objReq.setDataThirdDevice(null);
            }

            // First attempt, through the Kerberos proxy path or the stub depending on
            // m_isKerberosProxyAuth.
            try {
                if (m_isKerberosProxyAuth) {
                    objResp = callSoapApi(objReq, ServiceStub.KmSetDCADeviceDataEX2170.MY_QNAME, ServiceStub.KmSetDCADeviceDataEX2170Response.class);
                } else {
                    objResp = m_objStub.kmSetDCADeviceDataEX2170(objReq);
                }
            } catch (Exception ex) {
                // getCSRCErrInfo classifies the failure and is given 12400 as this call's code.
                objErrorInfo = getCSRCErrInfo(ex, 12400);
                objResp = null;

                // Only a CSRCConnectErr leads to a new login. Any other error type is thrown at
                // once.
                if (objErrorInfo.getErrorType() != EnErrorType.CSRCConnectErr) {
                    throw new WebIFException(objErrorInfo);
                }
                // Log in again and retry once
                retryCSRCLogin();

                if (m_isKerberosProxyAuth) {
                    objResp = callSoapApi(objReq, ServiceStub.KmSetDCADeviceDataEX2170.MY_QNAME, ServiceStub.KmSetDCADeviceDataEX2170Response.class);
                } else {
                    objResp = m_objStub.kmSetDCADeviceDataEX2170(objReq);
                }
            }

            // The returned device list is converted to a List of String by getStrList.
            objRespData = objResp.getDeviceList();
            lstOutput = getStrList(objRespData);

            // History is written only after the service call succeeded, in the order common, KIP,
            // third device. A history failure throws CommHistSaveErr even though the data was
            // already sent, and the history of earlier parts may already be saved.
            objSaveHist = new SendHistorySetting();

            if (bCommonData) {
                // The boolean flag is false for common data and true for KIP data.
                if (!objSaveHist.writeSendHistory(enOpType, abtDataCommon, false)) {
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.CommHistSaveErr,
                            objSaveHist.getErrorInfo().getDetailErrorCode(),
                            objSaveHist.getErrorInfo().getException());
                    throw new WebIFException(objErrorInfo);
                }
            }
            if (bKIPData) {
                if (!objSaveHist.writeSendHistory(enOpType, abtDataKIP, true)) {
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.CommHistSaveErr,
                            objSaveHist.getErrorInfo().getDetailErrorCode(),
                            objSaveHist.getErrorInfo().getException());
                    throw new WebIFException(objErrorInfo);
                }
            }
            if (abtThirdDeviceMIBData != null) {
                if (!objSaveHist.writeSendHistoryThirdDevMibData(enOpType, abtThirdDeviceMIBData)) {
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.CommHistSaveErr,
                            objSaveHist.getErrorInfo().getDetailErrorCode(),
                            objSaveHist.getErrorInfo().getException());
                    throw new WebIFException(objErrorInfo);
                }
            }

            return lstOutput;
        } catch (WebIFException ex) {
            throw ex;
        } catch (RemoteException ex) {
            // A RemoteException that escapes the retry path is reported with 12401.
            objErrorInfo = getCSRCErrInfo(ex, 12401);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            // Any other unexpected exception is reported with 16482.
            objErrorInfo = getCSRCErrInfo(ex, 16482);
            throw new WebIFException(objErrorInfo);
        }
    }

    /**
     * Receives device data from CSRC for this DCA.
     */
    @Override
    public byte[] getDCADeviceData(
            ServiceStub.EDCARecvDataType enDCARecvDataType, boolean bIncludeThirdDevice
    ) throws WebIFException {

        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmGetDCADeviceDataEX2100R1 objReq = null;
        ServiceStub.KmGetDCADeviceDataEX2100R1Response objResp = null;
        ServiceStub.ArrayOfString arString = null;
        ServiceStub.CDCAID objDCAID = null;
        byte[] arbtData = null;

        try {
            if (m_objStub == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16483,
                        "getDCADeviceData(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }

            // A null receive data type is rejected with 16484 before any request is built.
            if (enDCARecvDataType == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16484,
                        "getDCADeviceData(): Invalid (enDCARecvDataType) DCA recevice data type argument");
                throw new WebIFException(objErrorInfo);
            }

            objReq = new ServiceStub.KmGetDCADeviceDataEX2100R1();
            objDCAID = new ServiceStub.CDCAID();
            // An empty target ID list, together with EDeviceField.NOTSELECTED below, means the
            // request names no specific devices.
            arString = new ServiceStub.ArrayOfString();

            objDCAID.setEntityType(DEF_ENTITYTYPE);
            objDCAID.setGUID(m_sDCAGUID);
            objDCAID.setID(m_sDCAID);
            objDCAID.setName(m_sDCAName);

            objReq.setDataType(enDCARecvDataType);
            objReq.setDCAID(objDCAID);
            objReq.setDeviceField(ServiceStub.EDeviceField.NOTSELECTED);
            objReq.setTargetIDList(arString);
            // Tells the service whether third-party device data should be included in the
            // response.
            objReq.setIsInclude3RdDevice(bIncludeThirdDevice);

            try {

                if (m_isKerberosProxyAuth) {
                    objResp = callSoapApi(objReq, ServiceStub.KmGetDCADeviceDataEX2100R1.MY_QNAME, ServiceStub.KmGetDCADeviceDataEX2100R1Response.class);
                } else {
                    objResp = m_objStub.kmGetDCADeviceDataEX2100R1(objReq);
                }
            } catch (Exception ex) {
                // Same retry scheme as setDCADeviceData, with 12402 for the first failure. The
                // repeat call reports 12403 for RemoteException and 16489 otherwise.
                objErrorInfo = getCSRCErrInfo(ex, 12402);
                objResp = null;

                if (objErrorInfo.getErrorType() != EnErrorType.CSRCConnectErr) {
                    throw new WebIFException(objErrorInfo);
                }
                // Log in again and retry once
                retryCSRCLogin();

                if (m_isKerberosProxyAuth) {
                    objResp = callSoapApi(objReq, ServiceStub.KmGetDCADeviceDataEX2100R1.MY_QNAME, ServiceStub.KmGetDCADeviceDataEX2100R1Response.class);
                } else {
                    objResp = m_objStub.kmGetDCADeviceDataEX2100R1(objReq);
                }
            }

            // A null data element in the response is returned as null, not as an empty array, so
            // callers must handle null.
            if (objResp.getData() == null) {
                arbtData = null;
            } else {
                arbtData = WebIFWrapper.convertToData(objResp.getData());
            }

            return arbtData;

        } catch (WebIFException ex) {
            throw ex;
        } catch (RemoteException ex) {
            objErrorInfo = getCSRCErrInfo(ex, 12403);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            objErrorInfo = getCSRCErrInfo(ex, 16489);
            throw new WebIFException(objErrorInfo);
        }
    }

    /**
     * Builds a CDCAID from the cached identity and delegates to the four-argument
     * getDCADeviceData. No stub check happens here, and before initialize the identity values are
     * null.
     */
    @Override
    public byte[] getDCADeviceData (ServiceStub.EDCARecvDataType enDCARecvDataType,
            List<String> lstDevID, boolean bIncludeThirdDevice)
            throws WebIFException {

        ServiceStub.CDCAID objDCAID = null;

        objDCAID = new ServiceStub.CDCAID();
        objDCAID.setEntityType(DEF_ENTITYTYPE);
        objDCAID.setGUID(m_sDCAGUID);
        objDCAID.setID(m_sDCAID);
        objDCAID.setName(m_sDCAName);

        return getDCADeviceData(enDCARecvDataType, lstDevID, objDCAID, bIncludeThirdDevice);
    }

    /**
     * Targets the default DCA instead of this one. Only the entity type and ID are set; for a
     * center ID of "0001" the ID becomes "DEFCNTDCA_0001", and GUID and name stay unset.
     */
    @Override
    public byte[] getDefaultDCADeviceData (ServiceStub.EDCARecvDataType enDCARecvDataType,
            List<String> lstDevID, boolean bIncludeThirdDevice)
            throws WebIFException {

        ServiceStub.CDCAID objDCAID = new ServiceStub.CDCAID();
        objDCAID.setEntityType(ServiceStub.EEntity.DCA);
        objDCAID.setID(DEF_DEFAULT_DCA_PREFIX + WebIFWrapper.getCenterID());

        return getDCADeviceData(enDCARecvDataType, lstDevID, objDCAID, bIncludeThirdDevice);
    }

    /**
     * Uploads the application setting as the DCA backup configuration.
     */
    @Override
    public void setDCABackupConfig(String sAppSetting) throws WebIFException {

        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KMSetDCABackupConfig objReq = null;
        ServiceStub.CDCAID objDCAID = null;

        try {

            if (m_objStub == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16498,
                        "setDCABackupConfig(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }

            // A null or empty settings string is rejected with 16499 before any request is built.
            if (sAppSetting == null || sAppSetting.isEmpty()) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16499,
                        "setDCABackupConfig(): Invalid (sAppSetting) application setting data argument");
                throw new WebIFException(objErrorInfo);
            }

            objReq = new ServiceStub.KMSetDCABackupConfig();
            objDCAID = new ServiceStub.CDCAID();

            objDCAID.setEntityType(DEF_ENTITYTYPE);
            objDCAID.setGUID(m_sDCAGUID);
            objDCAID.setID(m_sDCAID);
            objDCAID.setName(m_sDCAName);

            objReq.setObjDCAID(objDCAID);
            // The application setting string is sent unchanged as the config XML data of the
            // request.
            objReq.setStrConfigXMLData(sAppSetting);

            try {

                // The response is discarded. Success means only that no exception was thrown.
                if (m_isKerberosProxyAuth) {
                    callSoapApi(objReq, ServiceStub.KMSetDCABackupConfig.MY_QNAME, ServiceStub.KMSetDCABackupConfigResponse.class);
                } else {
                    m_objStub.kMSetDCABackupConfig(objReq);
                }
            } catch (Exception ex) {
                // A connection-type failure triggers one login retry, as in the other calls. Other
                // error types are thrown at once with 12406.
                objErrorInfo = getCSRCErrInfo(ex, 12406);

                if (objErrorInfo.getErrorType() != EnErrorType.CSRCConnectErr) {
                    throw new WebIFException(objErrorInfo);
                }

                // Log in again and retry once
                retryCSRCLogin();

                if (m_isKerberosProxyAuth) {
                    callSoapApi(objReq, ServiceStub.KMSetDCABackupConfig.MY_QNAME, ServiceStub.KMSetDCABackupConfigResponse.class);
                } else {
                    m_objStub.kMSetDCABackupConfig(objReq);
                }
            }
        } catch (WebIFException ex) {
            throw ex;
        } catch (RemoteException ex) {
            // A RemoteException from the repeat call is reported with 12407.
            objErrorInfo = getCSRCErrInfo(ex, 12407);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            // Any other unexpected exception is reported with 16502.
            objErrorInfo = getCSRCErrInfo(ex, 16502);
            throw new WebIFException(objErrorInfo);
        }
    }

    /*
     * Wraps the CSRC web service calls a DCA makes: reading its backup configuration, reading and
     * reporting job status, creating, updating and deleting core jobs, and reporting its own status.
     * Every method follows the same path. It checks that m_objStub is set, builds a ServiceStub
     * request (usually stamped with this DCA's ID, GUID and name), and sends it through callSoapApi or
     * the stub depending on m_isKerberosProxyAuth. If the first attempt fails with a CSRC connection
     * error, it calls retryCSRCLogin and sends the same request exactly once more. All failures leave
     * as WebIFException, each carrying an error code specific to the method and the stage that failed.
     */


    // Each CSRC call below goes through the stub, or through callSoapApi when Kerberos proxy
    // authentication is used, and is retried once after a new login on a CSRC connection error.

    /**
     * Gets the web if DCA backup configuration XML data.
     *
     * @return The web if DCA backup configuration XML data.
     * @throws WebIFException For errors invoking CSRC API
     */
    @Override
    public String getDCABackupConfig() throws WebIFException {

        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KMGetDCABackupConfig objReq = null;
        ServiceStub.KMGetDCABackupConfigResponse objResp = null;

        ServiceStub.CDCAID objDCAID = null;

        try {

            // Every method makes this check first. The stub stays required even on the Kerberos
            // path, which never calls it.
            if (this.m_objStub == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16503,
                        "getDCABackupConfig(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }

            objReq = new ServiceStub.KMGetDCABackupConfig();

            // The identity comes from the m_sDCA* fields as they are at call time; nothing here
            // checks them for null before they go into the request.
            objDCAID = new ServiceStub.CDCAID();
            objDCAID.setEntityType(DEF_ENTITYTYPE);
            objDCAID.setGUID(this.m_sDCAGUID);
            objDCAID.setID(this.m_sDCAID);
            objDCAID.setName(this.m_sDCAName);

            objReq.setObjDCAID(objDCAID);

            // The inner try classifies only the first attempt. An exception from the retry inside
            // the catch is not caught here and falls to the outer catches, so it gets a different
            // code.
            try {
            	if( this.m_isKerberosProxyAuth == true ) {            		
            		objResp = callSoapApi(objReq , ServiceStub.KMGetDCABackupConfig.MY_QNAME , ServiceStub.KMGetDCABackupConfigResponse.class);
            	}else {
            		objResp = m_objStub.kMGetDCABackupConfig(objReq);             		
            	}

            } catch (Exception ex) {
                // 12408 is the code for a failed first attempt. getCSRCErrInfo's result decides
                // whether a retry happens: only CSRCConnectErr leads to a second attempt, and any
                // other type is thrown at once.
                objErrorInfo = getCSRCErrInfo(ex, 12408);
                // Clears the response so that no value from the failed attempt can be read after
                // the retry.
                objResp = null;

                // Example: the first call hits a connection error (classified under 12408),
                // retryCSRCLogin runs, and the second call throws RemoteException. The outer catch
                // then reports 12409. Any other exception from the second call reports 16507.
                if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr) {
                    retryCSRCLogin();
                    
                	if( this.m_isKerberosProxyAuth == true ) {            		
                		objResp = callSoapApi(objReq , ServiceStub.KMGetDCABackupConfig.MY_QNAME , ServiceStub.KMGetDCABackupConfigResponse.class);
                	}else {
                		objResp = m_objStub.kMGetDCABackupConfig(objReq);             		
                	}

                } else {
                    throw new WebIFException(objErrorInfo);
                }
            }

            // A response whose XML field is null counts as a CSRC-side error (13001) rather than
            // being returned, so callers always receive a non-null string.
            if (objResp.getStrConfigXMLData() == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr,
                        13001,
                        "getDCABackupConfig(): Null value returned in XML data from CSRC host");
                throw new WebIFException(objErrorInfo);
            }

            return objResp.getStrConfigXMLData();
            
        } // End of try block
        catch (WebIFException ex) {
            // Caught first so that WebIFExceptions raised above pass out unchanged and are never
            // wrapped again by the broader catches below.
            throw ex;
        } catch (RemoteException ex) {
            // RemoteException and other exceptions from the retry, or from reading the response,
            // get separate codes so the two failure kinds can be told apart.
            objErrorInfo = getCSRCErrInfo(ex, 12409);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            objErrorInfo = getCSRCErrInfo(ex, 16507);
            throw new WebIFException(objErrorInfo);
        }
    }//public String getDCABackupConfig() 

    /**
     * Sets the DCA job status to the CSRC host.
     *
     * @param lstDCAJobStatus List of DCA job status
     * @throws WebIFException For errors setting the DCA job status
     */
    @Override
    public void setDCAJobStatus(List<ServiceStub.CDCAJobStatus> lstDCAJobStatus) throws WebIFException {

        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmSetDCAJobStatus objReq = null;
        ServiceStub.CDCAID objDCAID = null;
        ServiceStub.ArrayOfCDCAJobStatus arObjJobStatus = null;

        try {

            if (this.m_objStub == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16516,
                        "setDCAJobStatus(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }

            // Both null and empty lists are rejected with 16517 before any request is built, so an
            // empty status update is never sent.
            if (lstDCAJobStatus == null || lstDCAJobStatus.size() <= 0) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16517,
                        "setDCAJobStatus(): Invalid (lstDCAJobStatus) device job status argument");
                throw new WebIFException(objErrorInfo);
            }

            objReq = new ServiceStub.KmSetDCAJobStatus();
            objDCAID = new ServiceStub.CDCAID();
            arObjJobStatus = new ServiceStub.ArrayOfCDCAJobStatus();

            objDCAID.setEntityType(DEF_ENTITYTYPE);
            objDCAID.setGUID(this.m_sDCAGUID);
            objDCAID.setID(this.m_sDCAID);
            objDCAID.setName(this.m_sDCAName);

            // Copies the entries in list order into the stub's array wrapper. Duplicates and null
            // elements are passed along as they are.
            for (ServiceStub.CDCAJobStatus objJobStatus : lstDCAJobStatus) {
                arObjJobStatus.addCDCAJobStatus(objJobStatus);
            }

            objReq.setDCAID(objDCAID);
            objReq.setJobStatusList(arObjJobStatus);

            try {
            	if( this.m_isKerberosProxyAuth == true ) {            		
            		// The response is discarded in both branches; success means only that no
            		// exception was thrown.
            		callSoapApi(objReq , ServiceStub.KmSetDCAJobStatus.MY_QNAME , ServiceStub.KmSetDCAJobStatusResponse.class);
            	}else {
            		m_objStub.kmSetDCAJobStatus(objReq);             		
            	}

            } catch (Exception ex) {
                // Same retry rule as the other calls: 12410 classifies the first failure, and only
                // CSRCConnectErr leads to a re-login and a second send.
                objErrorInfo = getCSRCErrInfo(ex, 12410);

                if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr) {
                    retryCSRCLogin();

                	if( this.m_isKerberosProxyAuth == true ) {            		
                		callSoapApi(objReq , ServiceStub.KmSetDCAJobStatus.MY_QNAME , ServiceStub.KmSetDCAJobStatusResponse.class);
                	}else {
                		m_objStub.kmSetDCAJobStatus(objReq);             		
                	}
                } else {
                    throw new WebIFException(objErrorInfo);
                }
            }
            
        } // End of try block
        catch (WebIFException ex) {
            throw ex;
        } catch (RemoteException ex) {
            objErrorInfo = getCSRCErrInfo(ex, 12411);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            objErrorInfo = getCSRCErrInfo(ex, 16520);
            throw new WebIFException(objErrorInfo);
        }
    }

    /**
     * Gets the device job information.
     * @param enJobStatus Job status to use for query
     * 
     * @return The array of device job information.
     * @throws WebIFException For errors invoking CSRC API
     */
    @Override
    public ServiceStub.CDCAJobInfo[] getDCAJob(ServiceStub.EEventJobStatus enJobStatus) throws WebIFException {

        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmGetDCAJob objReq = null;
        ServiceStub.KmGetDCAJobResponse objResp = null;
        ServiceStub.CDCAID objDCAID = null;

        try {

            if (this.m_objStub == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16521,
                        "getDCAJob(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }

            // A null status filter is rejected with 16522 rather than being sent as an unfiltered
            // query.
            if (enJobStatus == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16522,
                        "getDCAJob(): Invalid (enJobStatus) job status argument");
                throw new WebIFException(objErrorInfo);
            }

            objReq = new ServiceStub.KmGetDCAJob();

            objDCAID = new ServiceStub.CDCAID();
            objDCAID.setEntityType(DEF_ENTITYTYPE);
            objDCAID.setGUID(this.m_sDCAGUID);
            objDCAID.setID(this.m_sDCAID);
            objDCAID.setName(this.m_sDCAName);

            objReq.setDCAID(objDCAID);
            // The query names this DCA and a single job status, so only jobs in that state are
            // requested.
            objReq.setJobStatus(enJobStatus);

            try {
            	if( this.m_isKerberosProxyAuth == true ) {            		
            		objResp = callSoapApi(objReq , ServiceStub.KmGetDCAJob.MY_QNAME , ServiceStub.KmGetDCAJobResponse.class);
            	}else {
            		objResp = m_objStub.kmGetDCAJob(objReq);             		
            	}

            } catch (Exception ex) {
                objErrorInfo = getCSRCErrInfo(ex, 12412);
                objResp = null;

                if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr) {
                    retryCSRCLogin();
                	if( this.m_isKerberosProxyAuth == true ) {            		
                		objResp = callSoapApi(objReq , ServiceStub.KmGetDCAJob.MY_QNAME , ServiceStub.KmGetDCAJobResponse.class);
                	}else {
                		objResp = m_objStub.kmGetDCAJob(objReq);             		
                	}
                } else {
                    throw new WebIFException(objErrorInfo);
                }
            }

            // A response with no jobs wrapper returns null, not an empty array. Callers must check
            // for null before iterating.
            if (objResp.getJobs() == null) {
                return null;
            }

            // Unwraps the stub's array holder and returns its CDCAJobInfo array directly.
            return objResp.getJobs().getCDCAJobInfo();

        } // End of try block
        catch (WebIFException ex) {
            throw ex;
        } catch (RemoteException ex) {
            objErrorInfo = getCSRCErrInfo(ex, 12413);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            objErrorInfo = getCSRCErrInfo(ex, 16527);
            throw new WebIFException(objErrorInfo);
        }
    }//public ServiceStub.CDCAJobInfo[] getDCAJob(ServiceStub.EEventJobStatus enJobStatus) 
    
    /**
     * Creates DCA core jobs on the CSRC host.
     * @param lstDevJobInfo DCA core job information to be created
     * @return List of created job IDs
     * @throws WebIFException For errors creating the DCA core job information
     */
    @Override
    public List<String> createDCACoreJob(List<ServiceStub.CDCACoreJob> lstDevJobInfo) throws WebIFException {
        
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmCreateDCACoreJob objReq = null;
        ServiceStub.KmCreateDCACoreJobResponse objResp = null;
        ServiceStub.ArrayOfCDCACoreJob arJobInfo = null;
        List<String> lstOutJobID = null;
        
        try{
            
            if ( this.m_objStub == null ){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16528,
                        "createDCADeviceJob(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }
            
            // Rejects null and empty lists alike (16529), so this method never asks CSRC to create
            // zero jobs. The messages still use the createDCADeviceJob name.
            if ( lstDevJobInfo == null || lstDevJobInfo.size() <= 0 ){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16529,
                        "createDCADeviceJob(): Invalid (lstDevJobInfo) list of device job info argument..");
                throw new WebIFException(objErrorInfo);
            }
        
            
            // Put the jobs on the KmCreateDCACoreJob request object
            objReq = new ServiceStub.KmCreateDCACoreJob();
            
            // Unlike the other requests built here, this one carries no CDCAID; only the job array
            // is sent.
            arJobInfo = new ServiceStub.ArrayOfCDCACoreJob();
            
            for( ServiceStub.CDCACoreJob objJobInfo : lstDevJobInfo  ){
                arJobInfo.addCDCACoreJob(objJobInfo);
            }
            
            objReq.setJobs(arJobInfo);
            

            // Invoke method
            try {
            	if( this.m_isKerberosProxyAuth == true ) {            		
            		objResp = callSoapApi(objReq , ServiceStub.KmCreateDCACoreJob.MY_QNAME , ServiceStub.KmCreateDCACoreJobResponse.class);
            	}else {
            		objResp = m_objStub.kmCreateDCACoreJob(objReq);             		
            	}

            } catch (Exception ex) {
                // First-attempt failures use 12414. A connection error triggers one re-login and
                // resend; the second attempt's errors map to 12415 or 16532 in the outer catches.
                objErrorInfo = getCSRCErrInfo(ex, 12414);
                objResp = null;
                
                if ( objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr ){                        
                    retryCSRCLogin();
                    
                	if( this.m_isKerberosProxyAuth == true ) {            		
                		objResp = callSoapApi(objReq , ServiceStub.KmCreateDCACoreJob.MY_QNAME , ServiceStub.KmCreateDCACoreJobResponse.class);
                	}else {
                		objResp = m_objStub.kmCreateDCACoreJob(objReq);             		
                	}
                    
                }else{
                    throw new WebIFException(objErrorInfo);
                }
                
            }// End of catch block                    
                            
            // Get newly created job IDs
            lstOutJobID = getStrList(objResp.getJobIDs());
            
            // The IDs come from getStrList applied to the response's job ID holder, so their form
            // on empty or missing results depends on that helper.
            return lstOutJobID;  
            
        } // End of try block 
        catch (WebIFException ex){
            throw ex;
        }catch ( RemoteException ex ){            
            objErrorInfo = getCSRCErrInfo(ex, 12415);
            throw new WebIFException(objErrorInfo);
        }catch (Exception ex) {
            objErrorInfo = getCSRCErrInfo(ex, 16532);            
            throw new WebIFException(objErrorInfo);
        }
        
    }// public List<String> createDCACoreJob(List<ServiceStub.CDCACoreJob> lstDevJobInfo)
    
    /**
     * Sets the job information to the CSRC host.
     * @param lstDevJobInfo Device job information to be set to CSRC host
     * @return List of job IDs added or modified by this operation
     * @throws WebIFException For errors setting the DCA core job information
     */
    @Override
    public List<String> setDCACoreJob(List<ServiceStub.CDCACoreJob> lstDevJobInfo) throws WebIFException {
        
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmSetDCACoreJob objReq = null;
        ServiceStub.KmSetDCACoreJobResponse objResp = null;
        ServiceStub.ArrayOfCDCACoreJob arObjDevJobInfo = null;            
        ServiceStub.CDCAID objDCAID = null;            
        List<String> lstOutJobID = null;
        
        try{
            
            if ( this.m_objStub == null ){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16533,
                        "setDCADeviceJob(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }
            
            // Only null is rejected (16534). An empty list passes, and a request with an empty job
            // array is still sent.
            if ( lstDevJobInfo == null ){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16534,
                        "setDCADeviceJob(): Invalid (lstDevJobInfo) list of device job information argument");
                throw new WebIFException(objErrorInfo);
            }
            
            objReq = new ServiceStub.KmSetDCACoreJob();
            objDCAID = new ServiceStub.CDCAID();
            arObjDevJobInfo = new ServiceStub.ArrayOfCDCACoreJob();
            
            objDCAID.setEntityType(DEF_ENTITYTYPE);
            objDCAID.setGUID(this.m_sDCAGUID);
            objDCAID.setID(this.m_sDCAID);
            objDCAID.setName(this.m_sDCAName);
            
            // Jobs are added in list order behind the DCA identity. The request may add or modify
            // jobs, and the returned IDs reflect both.
            for( ServiceStub.CDCACoreJob objCoreJob : lstDevJobInfo  ){
                arObjDevJobInfo.addCDCACoreJob(objCoreJob);
            }
            
            objReq.setDCAID(objDCAID);
            objReq.setJobs(arObjDevJobInfo);
            
             try {
             	if( this.m_isKerberosProxyAuth == true ) {            		
             		objResp = callSoapApi(objReq , ServiceStub.KmSetDCACoreJob.MY_QNAME , ServiceStub.KmSetDCACoreJobResponse.class);
             	}else {
             		objResp = m_objStub.kmSetDCACoreJob(objReq);             		
             	}
            } catch (Exception ex) {
                objErrorInfo = getCSRCErrInfo(ex, 12416);      
                objResp = null;
                
                if ( objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr ){                    
                    retryCSRCLogin();
                    
                	if( this.m_isKerberosProxyAuth == true ) {            		
                		objResp = callSoapApi(objReq , ServiceStub.KmSetDCACoreJob.MY_QNAME , ServiceStub.KmSetDCACoreJobResponse.class);
                	}else {
                		objResp = m_objStub.kmSetDCACoreJob(objReq);             		
                	}

                }else{
                    throw new WebIFException(objErrorInfo);
                }                    
            }// End of catch block
                        
            // Returns the IDs CSRC reports as added or modified, converted by getStrList.
            lstOutJobID = getStrList(objResp.getJobIDs());
            
            return lstOutJobID;
            
        } // End of try block 
        catch (WebIFException ex){
            throw ex;
        }catch ( RemoteException ex ){            
            objErrorInfo = getCSRCErrInfo(ex, 12417);
            throw new WebIFException(objErrorInfo);
        }catch (Exception ex) {
            objErrorInfo = getCSRCErrInfo(ex, 16537);            
            throw new WebIFException(objErrorInfo);
        }
        
    }//public List<String> setDCACoreJob(List<ServiceStub.CDCACoreJob> lstDevJobInfo)
    
    /**
     * Delete DCA core job from the CSRC host.
     * @param lstJobID IDs of the jobs to be deleted from the CSRC host
     * @return List of job IDs deleted by this operation
     * @throws WebIFException For errors deleting the DCA core job information
     */
    @Override
    public List<String> deleteDCACoreJob(List<String> lstJobID) throws WebIFException {
        
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmDeleteDCACoreJob objReq = null;
        ServiceStub.KmDeleteDCACoreJobResponse objResp = null;
        ServiceStub.CConditions objCondition = null;                    
        List<String> lstOutJobID = null;
        
        try{
            
            if ( this.m_objStub == null ){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16538,
                        "deleteDCADeviceJob(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }
            
            // Only null is rejected (16539). An empty ID list is still handed to
            // getDeleteJobCondition and sent.
            if ( lstJobID == null ){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16539,
                        "deleteDCADeviceJob(): Invalid (lstJobID) list of job ID argument");
                throw new WebIFException(objErrorInfo);
            }
            
            objReq = new ServiceStub.KmDeleteDCACoreJob();                        
            // The IDs are not placed on the request directly. getDeleteJobCondition turns them
            // into a CConditions filter, and that filter is the only selector in the delete
            // request.
            objCondition = getDeleteJobCondition(lstJobID);
            
            objReq.setConditions(objCondition);
            
             try {
             	if( this.m_isKerberosProxyAuth == true ) {            		
             		objResp = callSoapApi(objReq , ServiceStub.KmDeleteDCACoreJob.MY_QNAME , ServiceStub.KmDeleteDCACoreJobResponse.class);
             	}else {
             		objResp = m_objStub.kmDeleteDCACoreJob(objReq);             		
             	}

            } catch (Exception ex) {
                objErrorInfo = getCSRCErrInfo(ex, 12418);     
                objResp = null;
                
                if ( objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr ){                    
                    retryCSRCLogin();
                    
                	if( this.m_isKerberosProxyAuth == true ) {            		
                		objResp = callSoapApi(objReq , ServiceStub.KmDeleteDCACoreJob.MY_QNAME , ServiceStub.KmDeleteDCACoreJobResponse.class);
                	}else {
                		objResp = m_objStub.kmDeleteDCACoreJob(objReq);             		
                	}
                	
                }else{
                    throw new WebIFException(objErrorInfo);
                }                    
            }// End of catch block
                        
            // Returns the IDs CSRC reports as deleted, which may differ from the requested list.
            lstOutJobID = getStrList(objResp.getJobIDs());
            
            return lstOutJobID;
            
        } // End of try block 
        catch (WebIFException ex){
            throw ex;
        }catch ( RemoteException ex ){            
            objErrorInfo = getCSRCErrInfo(ex, 12419);
            throw new WebIFException(objErrorInfo);
        }catch (Exception ex) {
            objErrorInfo = getCSRCErrInfo(ex, 16542);            
            throw new WebIFException(objErrorInfo);
        }
        
    }// public List<String> deleteDCACoreJob(List<String> lstJobID)
    
    /**
     * Sets the DCA status to the CSRC host.
     *
     * @param enDCAStatus The DCA status to be set on CSRC host.
     * @throws WebIFException For errors setting the DCA status
     */
    @Override
    public void setDCAStatus(ServiceStub.EDCAStatus enDCAStatus) throws WebIFException {

        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmSetDCAStatus objReq = null;
        ServiceStub.CDCAStatus objDCAStatus = null;
        String sCenterID = null;
        
        try {

            if (this.m_objStub == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16543,
                        "setDCAStatus(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }

            if (enDCAStatus == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16544,
                        "setDCAStatus(): Invalid (enDCAStatus) device status argument");
                throw new WebIFException(objErrorInfo);
            }

            objReq = new ServiceStub.KmSetDCAStatus();
            // The center ID is fetched from WebIFWrapper on every call rather than kept in a
            // field, so each status report uses its current value.
            sCenterID = WebIFWrapper.getCenterID();
            objDCAStatus = new ServiceStub.CDCAStatus();
            
            objDCAStatus.setCenterID(sCenterID);
            // The status object uses only the DCA ID; the GUID, name and entity type that other
            // requests carry are not sent here.
            objDCAStatus.setDCAID(this.m_sDCAID);
            objDCAStatus.setStatus(enDCAStatus);
                        
            objReq.setObjDCAStatus(objDCAStatus);
                                    
            try {
             	if( this.m_isKerberosProxyAuth == true ) {            		
             		// As in setDCAJobStatus, the response is ignored in both branches, and only an
             		// exception signals failure.
             		callSoapApi(objReq , ServiceStub.KmSetDCAStatus.MY_QNAME , ServiceStub.KmSetDCAStatusResponse.class);
             	}else {
             		m_objStub.kmSetDCAStatus(objReq);             		
             	}
            } catch (Exception ex) {
                // 12420 classifies the first failure. After a connection error and re-login, the
                // status is sent once more; further failures become 12421 or 16547.
                objErrorInfo = getCSRCErrInfo(ex, 12420);                                                                            
                
                if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr) {
                    retryCSRCLogin();
                    
                	if( this.m_isKerberosProxyAuth == true ) {            		
                		callSoapApi(objReq , ServiceStub.KmSetDCAStatus.MY_QNAME , ServiceStub.KmSetDCAStatusResponse.class);
                	}else {
                		m_objStub.kmSetDCAStatus(objReq);             		
                	}
                } else {
                    throw new WebIFException(objErrorInfo);
                }

            }
            
        } // End of try block
        catch (WebIFException ex) {
            throw ex;
        } catch (RemoteException ex) {
            objErrorInfo = getCSRCErrInfo(ex, 12421);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            objErrorInfo = getCSRCErrInfo(ex, 16547);
            throw new WebIFException(objErrorInfo);
        }        
    }//public void setDCAStatus(ServiceStub.EDCAStatus enDCAStatus)

    /*
     * Implements the CSRC web-service calls for one DCA: fetching the customer record, registering
     * start-up setup data, downloading general data, sending email, logging out and checking login.
     * Every method first requires m_objStub to be set, then builds a ServiceStub request. It sends
     * that request through callSoapApi, with the request's MY_QNAME and response class, when
     * m_isKerberosProxyAuth is true, and through the matching stub method otherwise. Except for logout
     * and csrcCommCheck, a first failure that getCSRCErrInfo classifies as CSRCConnectErr triggers
     * retryCSRCLogin and one more attempt. Every failure leaves as a WebIFException whose
     * CSRCErrorInfo code identifies the method and the stage that failed.
     */


    /*
     * The methods below only read the three fields, so the fields must be set before any call. Until
     * m_objStub is set, every method fails at once with its own DCAErr code.
     */

	/**
	* <p><b>Functional Description:</b></p>
	* <ul>
	*	<li>Gets the customer information from CSRC side.</li>
	* </ul>
	* @return Customer object.
	* @throws WebIFException
	*/
	@Override
	public Customer getCustomerInfo() throws WebIFException
	{
		// Every local starts null. On the three early-return paths below objCustomer stays null,
		// and callers get that as "no customer" rather than as an exception.
		CSRCErrorInfo objErrorInfo = null;
		ServiceStub.KmGetDCAInfoListEX283 objReq = null;
		ServiceStub.KmGetDCAInfoListEX283Response objResp = null;
		ServiceStub.CConditions objCondition = null;
		ServiceStub.ArrayOfCSearch arSearch = null;
		ServiceStub.CSearch objSearch = null;
		Calendar objTempCal = null;
		Customer objCustomer = null;

		ServiceStub.CDCAInfoEX283 objDCAInfo = null;
		String sCenterID = "";

		try
		{
			//Validate stub object.
			if (this.m_objStub == null)
			{
				// Each validation failure has its own DCAErr code: 0x40CE for the stub, 0x40CF for
				// the DCA ID and 0x40D0 for the center ID. The WebIFException catch at the end
				// rethrows these unchanged, so the codes reach the caller intact.
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40CE,
					"getCustomerInfo(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			//Validate DCA ID.
			if ((this.m_sDCAID == null) || (this.m_sDCAID.isEmpty() == true))
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40CF,
					"getCustomerInfo(): Member Invalid (sDCAID) DCA-ID argument.");
				throw new WebIFException(objErrorInfo);
			}
			//Validate Center ID.
			sCenterID = WebIFWrapper.getCenterID();
			// The center ID is read from WebIFWrapper on every call rather than kept in a field.
			// It must be non-empty, like m_sDCAID, because the two become the search values.
			if ((sCenterID == null) || (sCenterID.isEmpty() == true))
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40D0,
					"getCustomerInfo(): Member Invalid (sCenterID) CENTER-ID argument.");
				throw new WebIFException(objErrorInfo);
			}

			//Create request object.
			objReq = new ServiceStub.KmGetDCAInfoListEX283();
			objCondition = new ServiceStub.CConditions();
			arSearch = new ServiceStub.ArrayOfCSearch();
			objSearch = new ServiceStub.CSearch();
			// This one Calendar is used as the date value of both search conditions. Their
			// DateSign is NOTSELECTED in both cases.
			objTempCal = Calendar.getInstance();
			objCustomer = new Customer();

			//Set CSearch object for DCAID.
			objSearch.setConnector(ServiceStub.EConnector.AND);
			// Field index 1 is compared with Equal against the DCA ID, and index 2 further down
			// against the center ID. Both conditions use the AND connector, so one query carries
			// both values.
			objSearch.setFieldIndex(DEF_DCAID_SEARCHINDEX);
			objSearch.setStringSign(ServiceStub.EStringSign.Equal);
			objSearch.setStringValue(this.m_sDCAID);
			objSearch.setNumberSign(ServiceStub.ENumberSign.NOTSELECTED);
			objSearch.setDateSign(ServiceStub.EDateSign.NOTSELECTED);
			objSearch.setDateValue(objTempCal);
			arSearch.addCSearch(objSearch);
			//Set CSearch object for Center ID.
			objSearch = new ServiceStub.CSearch();
			objSearch.setConnector(ServiceStub.EConnector.AND);
			objSearch.setFieldIndex(DEF_CENTERID_SEARCHINDEX);
			objSearch.setStringSign(ServiceStub.EStringSign.Equal);
			objSearch.setStringValue(sCenterID);
			objSearch.setNumberSign(ServiceStub.ENumberSign.NOTSELECTED);
			objSearch.setDateSign(ServiceStub.EDateSign.NOTSELECTED);
			objSearch.setDateValue(objTempCal);
			arSearch.addCSearch(objSearch);
			// Both conditions go into one ArrayOfCSearch inside a single CConditions, which is the
			// only filter set on the request.
			objCondition.setSearch(arSearch);

			objReq.setConditions(objCondition);

			//Call the web service API.
			try
			{
				// The transport is chosen on each call from m_isKerberosProxyAuth. The retry
				// branch repeats the same test, so both attempts go the same way.
				if(m_isKerberosProxyAuth)
				{
					objResp = callSoapApi(objReq,
					    ServiceStub.KmGetDCAInfoListEX283.MY_QNAME,
					    ServiceStub.KmGetDCAInfoListEX283Response.class);
				}
				else
				{
					objResp = this.m_objStub.kmGetDCAInfoListEX283(objReq);
				}
			}
			catch (Exception ex)
			{
				//If CSRC returns any error, check if it is a connection error.
				objErrorInfo = this.getCSRCErrInfo(ex, 0x309B);
				// Only a connection error gets a second attempt: retryCSRCLogin runs, then the
				// same objReq is sent again. If that second call throws, nothing here catches it,
				// so it reaches the outer catches and becomes 0x309C for a RemoteException or
				// 0x40F1 otherwise. No third attempt is made.
				if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr)
				{
					//Connection error, so login again.
					retryCSRCLogin();
					//Re-call the API again.
					if(m_isKerberosProxyAuth)
					{
						objResp = callSoapApi(objReq,
						    ServiceStub.KmGetDCAInfoListEX283.MY_QNAME,
						    ServiceStub.KmGetDCAInfoListEX283Response.class);
					}
					else
					{
						objResp = this.m_objStub.kmGetDCAInfoListEX283(objReq);
					}
				}
				else
				{
					//Throw all other errors to upper layer.
					throw new WebIFException(objErrorInfo);
				}
			}

			// Any exception while reading the response becomes CSRCErr 0x32D6. That includes a
			// NullPointerException when objResp or a nested list is null, and a ClassCastException
			// from the cast below.
			try
			{
				// An absent or empty CDCAInfo array is not treated as an error: the method logs at
				// Debug level and returns null.
				if ((objResp.getObjDCAInfoList().getData().getCDCAInfo() == null)
					|| (objResp.getObjDCAInfoList().getData().getCDCAInfo().length <= 0))
				{
					//There is no error code so Information is logged as Debug level.
					DCALogManager.Debug("WebIFWrapper\tgetCustomerInfo():"
						+ " Customer info received null or empty from CSRC side.");
					objCustomer = null;
					return objCustomer;
				}

				// Only the first entry is used and any further matches are ignored. The entry must
				// be a CDCAInfoEX283, or the cast fails into code 0x32D6.
				objDCAInfo = (ServiceStub.CDCAInfoEX283)objResp.getObjDCAInfoList().getData()
					.getCDCAInfo()[0];
				// A record that lacks a customer ID or name is handled like no record at all. The
				// method returns null and never a Customer with only some fields set.
				if ((objDCAInfo.getCustomer().getID() == null) || (objDCAInfo.getCustomer().getID().isEmpty()))
				{
					//There is no error code so Information is logged as Debug level.
					DCALogManager.Debug("WebIFWrapper\tgetCustomerInfo():"
						+ " Customer id received null or empty from CSRC side.");
					objCustomer = null;
					return objCustomer;
				}
				if ((objDCAInfo.getCustomer().getName() == null) || (objDCAInfo.getCustomer().getName().isEmpty()))
				{
					//There is no error code so Information is logged as Debug level.
					DCALogManager.Debug("WebIFWrapper\tgetCustomerInfo():"
						+ " Customer name received null or empty from CSRC side.");
					objCustomer = null;
					return objCustomer;
				}

				// Only the ID and the name are copied into the new Customer. No other DCA data
				// from the response is kept.
				objCustomer.setID(objDCAInfo.getCustomer().getID());
				objCustomer.setName(objDCAInfo.getCustomer().getName());
			}
			catch (Exception ex)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 0x32D6, ex);
				throw new WebIFException(objErrorInfo);
			}
			return objCustomer;
		}
		catch (WebIFException ex)
		{
			// WebIFExceptions built earlier, including the validation errors and 0x32D6, pass
			// through without being wrapped again, so their codes survive.
			throw ex;
		}
		catch (RemoteException ex)
		{
			// This catch handles a RemoteException from calls outside the first attempt's own
			// catch, such as the retried call or the center-ID lookup.
			objErrorInfo = this.getCSRCErrInfo(ex, 0x309C);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x40F1);
			throw new WebIFException(objErrorInfo);
		}
	}

    /**
     * <p><b>Functional Description:</b></p>
     * <ul>
     *   <li>Sends the DCA initial start-up setup information to CSRC.</li>
     * </ul>
     * @param objInitSetupInfo Initial DCA setup information.
     * @throws WebIFException
     */
    @Override
    public void setDCAInitialStartupInfo(DCAInitialSetupInfo objInitSetupInfo)
            throws WebIFException
    {
        // Validation runs in this order: stub, DCA ID, setup object, DCA version, plugin version,
        // Java version, OS architecture. The first check that fails throws its own DCAErr code,
        // and nothing is sent.
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmSetDCAInfo objReq = null;

        String sCenterID = null;
        ServiceStub.ArrayOfCDCAInfo objArrayOfDCAInfo = null;
        ServiceStub.CDCAInfo[] objAryDCAInfo = null;
        ServiceStub.CDCAInfoEX2200 dcaInfo = null;

        try{
            // Validate stub object.
            if (this.m_objStub == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x4B54,
                        "setDCAInitialStartupInfo(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }
            // Validate DCAID.
            if ((this.m_sDCAID == null) || (this.m_sDCAID.isEmpty() == true)) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x4B55,
                        "setDCAInitialStartupInfo(): Member not yet initialized (m_sDCAID).");
                throw new WebIFException(objErrorInfo);
            }
            // Validate initial startup object.
            if (objInitSetupInfo == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x4066,
                        "setDCAInitialStartupInfo(): Member not yet initialized (objInitSetupInfo).");
                throw new WebIFException(objErrorInfo);
            }
            // Validate DCAVersion data.
            if ((objInitSetupInfo.getDCAVersion() == null)
                    || (objInitSetupInfo.getDCAVersion().isEmpty() == true)) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x4B56,
                        "setDCAInitialStartupInfo(): Invalid input parameter (DCAVersion).");
                throw new WebIFException(objErrorInfo);
            }
            // Validate PluginVersion data.
            if ((objInitSetupInfo.getPluginVersion() == null)
                    || (objInitSetupInfo.getPluginVersion().isEmpty() == true)) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x4B57,
                        "setDCAInitialStartupInfo(): Invalid input parameter (PluginVersion).");
                throw new WebIFException(objErrorInfo);
            }
			// Validate JavaVersion data.
			if ((objInitSetupInfo.getJavaVersion() == null) || (objInitSetupInfo.getJavaVersion().isEmpty() == true))
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x4067,
					"setDCAInitialStartupInfo(): Invalid input parameter (JavaVersion).");
				throw new WebIFException(objErrorInfo);
			}
			// Validate OSArchitecture data.
			if ((objInitSetupInfo.getOSArchitecture() == null)
				|| (objInitSetupInfo.getOSArchitecture().isEmpty() == true))
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x4068,
					"setDCAInitialStartupInfo(): Invalid input parameter (OSArchitecture).");
				throw new WebIFException(objErrorInfo);
			}
            //Validate IP Address.
            if((objInitSetupInfo.getIPAddress() == null)
               || (objInitSetupInfo.getIPAddress().isEmpty()))
            {
                // A missing IP address or host name only produces a warning. The request is still
                // sent, with the null or empty value copied into the record.
                DCALogManager.Warn("setDCAInitialStartupInfo(): "
                                 + "Input parameter is null or empty (IP Address)");
            }
            //Validate host name.
            if((objInitSetupInfo.getHostname() == null)
               || (objInitSetupInfo.getHostname().isEmpty()))
            {
                DCALogManager.Warn("setDCAInitialStartupInfo(): "
                                 + "Input parameter is null or empty (Host name)");
            }

            //Create the request object.
            objReq = new ServiceStub.KmSetDCAInfo();
            objArrayOfDCAInfo = new ServiceStub.ArrayOfCDCAInfo();
            // The array is declared as CDCAInfo[] but created as CDCAInfoEX2200[1], so the single
            // extended record fits in it. Each call registers exactly one DCA.
            objAryDCAInfo = new ServiceStub.CDCAInfoEX2200[1];

            dcaInfo = new ServiceStub.CDCAInfoEX2200();

            ServiceStub.CCenterID objCenter = new ServiceStub.CCenterID();
            objCenter.setEntityType(ServiceStub.EEntity.Center);
            sCenterID = WebIFWrapper.getCenterID();
            objCenter.setID(sCenterID);
            dcaInfo.setCenter(objCenter);
            // The register, update and last-access dates are each set from a separate
            // Calendar.getInstance() call.
            dcaInfo.setRegisterDate(Calendar.getInstance());
            dcaInfo.setUpdateDate(Calendar.getInstance());
            dcaInfo.setLastAccessTime(Calendar.getInstance());
            dcaInfo.setID(this.m_sDCAID);
            dcaInfo.setDCAVersion(objInitSetupInfo.getDCAVersion());
            dcaInfo.setPluginVersion(objInitSetupInfo.getPluginVersion());
            // Both the collaboration-tool status and the DCA status are always sent as Active,
            // whatever the setup info holds.
            dcaInfo.setCollaboToolStatus(ServiceStub.EDCAStatus.Active);
            dcaInfo.setStatus(ServiceStub.EDCAStatus.Active);
            dcaInfo.setDCACommType(objInitSetupInfo.getDCACommType());
            dcaInfo.setJavaRuntimeEnv(objInitSetupInfo.getJavaVersion());
            dcaInfo.setOSInfo(objInitSetupInfo.getOSArchitecture());
            dcaInfo.setOperationMode(objInitSetupInfo.getOpeMode());

            // Get time zone offset in minutes
            Calendar calendar = new GregorianCalendar();
            // getRawOffset gives the zone's standard offset in milliseconds, leaving out daylight
            // saving, so the value does not change with the season. For UTC+9 it is 32,400,000 ms,
            // which toMinutes turns into 540. A zone west of UTC gives a negative count, for
            // example -300 for UTC-5.
            Integer nMillis = calendar.getTimeZone().getRawOffset();
            long lMins = TimeUnit.MILLISECONDS.toMinutes((long)nMillis.intValue());
            // Narrowing to int loses nothing, because an offset in minutes is far inside int
            // range.
            Integer nMins = (int)lMins;

            dcaInfo.setTimeZone(nMins);
            DCALogManager.Info("Time Zone : " + nMins);

            dcaInfo.setCheckInterval(-1);
            dcaInfo.setOverridePossible(-1);
            dcaInfo.setEdition(objInitSetupInfo.getDCAEdition());
            dcaInfo.setIPAddress(objInitSetupInfo.getIPAddress());
            dcaInfo.setHostname(objInitSetupInfo.getHostname());

			// The record is wrapped in turn by the array, ArrayOfCDCAInfo and the request. The
			// kmSetDCAInfo response is discarded, so success only means that no exception was
			// thrown.
			objAryDCAInfo[0] = dcaInfo;
			objArrayOfDCAInfo.setCDCAInfo(objAryDCAInfo);
			objReq.setAryDCAInfo(objArrayOfDCAInfo);

			//Call the web service API.
			try
			{
				if(m_isKerberosProxyAuth)
				{
					callSoapApi(objReq, ServiceStub.KmSetDCAInfo.MY_QNAME,
				              ServiceStub.KmSetDCAInfoResponse.class);
				}
				else
				{
					this.m_objStub.kmSetDCAInfo(objReq);
				}
			}
			catch (Exception ex)
			{
				//If CSRC returns any error, check if it is a connection error.
				objErrorInfo = this.getCSRCErrInfo(ex, 0x3097);
				// This is the same single re-login retry as in getCustomerInfo. If the retried
				// call fails, the outer catches map it to 0x3098 for a RemoteException or to
				// 0x4B58 otherwise.
				if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr)
				{
					//Connection error, so login again.
					retryCSRCLogin();
					//Re-call the API again.
					if(m_isKerberosProxyAuth)
					{
						callSoapApi(objReq, ServiceStub.KmSetDCAInfo.MY_QNAME,
				                ServiceStub.KmSetDCAInfoResponse.class);
					}
					else
					{
						this.m_objStub.kmSetDCAInfo(objReq);
					}
				}
				else
				{
					//Throw all other errors to upper layer.
					throw new WebIFException(objErrorInfo);
				}
			}
			return;
		}//try ends.
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x3098);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x4B58);
			throw new WebIFException(objErrorInfo);
		}
	}

	/**
	* Download general data.
	* @param objReq a KmDownloadGeneral object.
	* @return ServiceStub.KmDownloadGeneralResponse object.
	* @throws WebIFException
	*/
	@Override
	public ServiceStub.KmDownloadGeneralResponse downloadGeneral(ServiceStub.KmDownloadGeneral objReq)
		throws WebIFException
	{
		// The caller builds the request. This method checks the stub and the request, sends the
		// request, and returns the response without reading it, so checking its content is up to
		// the caller.
		CSRCErrorInfo objErrorInfo = null;
		ServiceStub.KmDownloadGeneralResponse objResp = null;

		try
		{
			if (this.m_objStub == null)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40AD,
					"downloadGeneral(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			// A null request is rejected with 0x40AC before any network call is made.
			if (objReq == null)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40AC,
					"downloadGeneral(): Invalid request object.");
				throw new WebIFException(objErrorInfo);
			}
			
			try
			{
				if(m_isKerberosProxyAuth)
				{
					objResp = callSoapApi(objReq,
					    ServiceStub.KmDownloadGeneral.MY_QNAME,
					    ServiceStub.KmDownloadGeneralResponse.class);
				}
				else
				{
					//Call the web service API.
					objResp = this.m_objStub.kmDownloadGeneral(objReq);
				}
			}
			catch (Exception ex)
			{
				//If CSRC returns any error, check if it is a connection error.
				objErrorInfo = this.getCSRCErrInfo(ex, 0x3086);
				// objResp is reset before the retry. If the retried call throws, the method exits
				// through the outer catches, so this path never returns a value from the failed
				// attempt.
				objResp = null;
				if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr)
				{
					//Connection error, so login again.
					retryCSRCLogin();
					//Re-call the API again.
					if(m_isKerberosProxyAuth)
					{
						objResp = callSoapApi(objReq,
						    ServiceStub.KmDownloadGeneral.MY_QNAME,
						    ServiceStub.KmDownloadGeneralResponse.class);
					}
					else
					{
						objResp = this.m_objStub.kmDownloadGeneral(objReq);
					}
				}
				else
				{
					//Throw all other errors to upper layer.
					throw new WebIFException(objErrorInfo);
				}
			}
			return objResp;
		}
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x3087);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x40B8);
			throw new WebIFException(objErrorInfo);
		}
	}

	/**
	* Send an Email.
	* @param objEmailData A CEmailData object.
	* @throws WebIFException
	*/
	@Override
	public void sendEmail(ServiceStub.CEmailData objEmailData) throws WebIFException
	{
		// The caller's CEmailData goes unchanged into a KmSysReqSendEmail. The service response is
		// not kept, so only an exception signals failure.
		CSRCErrorInfo objErrorInfo = null;
		ServiceStub.KmSysReqSendEmail objReq = null;

		try
		{
			//Validate stub object.
			if (this.m_objStub == null)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40BB,
					"sendEmail(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			//Validate email data argument.
			if (objEmailData == null)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40BC,
					"sendEmail(): Invalid (objEmailData) email data argument");
				throw new WebIFException(objErrorInfo);
			}

			//Create the request object.
			objReq = new ServiceStub.KmSysReqSendEmail();
			//Assign the emaildata to request object.
			objReq.setMailData(objEmailData);

			//Call the web service API.
			try
			{
				if(m_isKerberosProxyAuth)
				{
					callSoapApi(objReq, ServiceStub.KmSysReqSendEmail.MY_QNAME,
				            ServiceStub.KmSysReqSendEmailResponse.class);
				}
				else
				{
					this.m_objStub.kmSysReqSendEmail(objReq);
				}
			}
			catch (Exception ex)
			{
				//If CSRC returns any error, check if it is a connection error.
				objErrorInfo = this.getCSRCErrInfo(ex, 0x3088);
				// A failure after re-login is not caught here. It reaches the outer catches and
				// ends as 0x3089 for a RemoteException or 0x40BF otherwise.
				if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr)
				{
					//Connection error, so login again.
					retryCSRCLogin();
					//Re-call the API again.
					if(m_isKerberosProxyAuth)
					{
						callSoapApi(objReq, ServiceStub.KmSysReqSendEmail.MY_QNAME,
				                ServiceStub.KmSysReqSendEmailResponse.class);
					}
					else
					{
						this.m_objStub.kmSysReqSendEmail(objReq);
					}
				}
				else
				{
					//Throw all other errors to upper layer.
					throw new WebIFException(objErrorInfo);
				}
			}
			return;
		}
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x3089);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x40BF);
			throw new WebIFException(objErrorInfo);
		}
	}

	/**
	* <p><b>Functional Description:</b></p>
	* <ul>
	* <li>Logout from CSRC.</li>
	* </ul>
	* @throws WebIFException
	*/
	@Override
	public void logout() throws WebIFException
	{
		// Unlike most calls here, logout makes no connection-error retry. Any failure goes
		// straight to the outer catches, giving 0x308A for a RemoteException and 0x40C2 otherwise.
		CSRCErrorInfo objErrorInfo = null;

		ServiceStub.KmLogoutUser objReq = null;

		try
		{
			if (this.m_objStub == null)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40C0,
					"logout(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}

			// No fields are set on this request before it is sent.
			objReq = new ServiceStub.KmLogoutUser();

			//Call the web service API.
			if(m_isKerberosProxyAuth)
			{
				callSoapApi(objReq, ServiceStub.KmLogoutUser.MY_QNAME,
				            ServiceStub.KmLogoutUserResponse.class);
			}
			else
			{
				this.m_objStub.kmLogoutUser(objReq);
			}
		}
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x308A);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x40C2);
			throw new WebIFException(objErrorInfo);
		}
	}

	/**
	* <p><b>Functional Description:</b></p>
	* <ul>
	*	<li>Checks the connection between CSRC and DCA side.</li>
	*	<li>Records a log in case of any error returned from CSRC side.</li>
	* </ul>
	* @param enComChkType EnCommChkType object.
	* @return true if login to CSRC succeeds, otherwise false.
	* @throws WebIFException
	*/
	@Override
	public boolean csrcCommCheck(EnCommChkType enComChkType) throws WebIFException
	{
		// The check is a full login request whose outcome comes back as a boolean. A login the
		// service refuses gives false, while a transport failure throws.
		CSRCErrorInfo objErrorInfo = null;

		ServiceStub.KmLoginUser objReq = null;
		ServiceStub.KmLoginUserResponse objResp = null;

		ServiceStub.CLoginInfo objLoginInfo = null;

		try
		{
			if (this.m_objStub == null)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40C3,
					"csrcCommCheck(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}

			objReq = new ServiceStub.KmLoginUser();
			// The login data is fetched from getCSRCLoginInfo on every call and attached to the
			// request before it is sent.
			objLoginInfo = this.getCSRCLoginInfo();

			objReq.setLoginDat(objLoginInfo);
			// No re-login retry is made here. A connection failure surfaces at once as
			// WebIFException 0x308B for a RemoteException or 0x40CB otherwise.
			if(m_isKerberosProxyAuth)
			{
				objResp = callSoapApi(objReq, ServiceStub.KmLoginUser.MY_QNAME,
			                    ServiceStub.KmLoginUserResponse.class);
			}
			else
			{
				//Call the web service API.
				objResp = this.m_objStub.kmLoginUser(objReq);
			}

			// A null response gives false rather than an exception.
			if (objResp == null)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 0x32CB,
					"csrcCommCheck(): Response object is null.");
				return false;
			}

			// Only ELoginResult.OK counts as success. Any other result is logged at Error level
			// with code 0x40C9 and the result's name, and then the method returns false.
			if (objResp.getRes() == ServiceStub.ELoginResult.OK)
			{
				return true;
			}
			else
			{
				DCALogManager.Error("WebIFWrapper\tcsrcCommCheck(): Login to CSRC"
					+ " server failed : " + objResp.getRes().toString(), 0x40C9);
				return false;
			}
		}
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x308B);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x40CB);
			throw new WebIFException(objErrorInfo);
		}
	} //Denotes the service type of proxy authentication.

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
            m_isKerberosProxyAuth = usesKerberosProxyAuth(objConnSetting);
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
            objSearch.setFieldIndex(DEF_SEIDINDEX);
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
            boolean isKerberosProxyAuth = false;
            if (objConnSetting.getProxySettingStatus()) {
                if (objConnSetting.getProxySettingInfo().getAuthenticationInfo().getAuthenticationFormula() == EnAuthentication.KERBEROS) {
                    isKerberosProxyAuth = true;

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

            try {
                objReq = new ServiceStub.KmLoginUser();
                objLoginInfo = this.getCSRCLoginInfo();

                objReq.setLoginDat(objLoginInfo);

                //SDK_API function call
                if (isKerberosProxyAuth) {
                   objResp = this.callSoapApi(objReq, ServiceStub.KmLoginUser.MY_QNAME, ServiceStub.KmLoginUserResponse.class, sServiceURL, httpClient);
                } else {
                    objResp = objStub.kmLoginUser(objReq);
                }
            } finally {
                httpClient.close();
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

    /*
     * Implements WebIFProtocol by sending SOAP requests to the CSRC server. Each public method first
     * checks that m_objStub exists and that its argument is usable, then builds a ServiceStub request.
     * It sends the request through callSoapApi when m_isKerberosProxyAuth is set, and through
     * m_objStub otherwise. If the first send fails, getCSRCErrInfo classifies the failure: a
     * connection error leads to retryCSRCLogin and exactly one resend, and any other error becomes a
     * WebIFException. The DCA identity fields are shared state read when device-data and periodic-job
     * requests are built, and the two registered-device methods pass getDCADeviceData bytes to
     * DevInfoCSRCDataReader.
     */


    /**
     * WebIF through CSRC HTTP related class
     *
     */
    
    /**
     * Rejects a null or empty path, sends KmGetDCAPluginFileNameList and returns the response's
     * string array. A response with no list object, or a list whose inner array is null, is
     * reported as CSRCErr, so an empty array is returned only when the server sends one.
     */
    @Override
    /*
     * Get plugin file list from CSRC Server
     */
    public String[] getPluginFileList(String sTargetPath) throws WebIFException
	{
		CSRCErrorInfo objErrorInfo = null;
		
		KmGetDCAPluginFileNameList			objReq = null;
		KmGetDCAPluginFileNameListResponse  objResp = null;
		
		try
		{
			// The stub check runs in both authentication modes, so a setup that only uses
			// callSoapApi fails here until m_objStub is assigned.
			if(null == m_objStub)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,16623,"getPluginFileList(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			
			if(null == sTargetPath || sTargetPath.isEmpty())
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,16624,"getPluginFileList(): Invalid target path argument.");
				throw new WebIFException(objErrorInfo);
			}
			
			objReq = new KmGetDCAPluginFileNameList();
			objReq.setStrTargetPath(sTargetPath);
			
			// Only the first send is caught below. A CSRCConnectErr leads to retryCSRCLogin and
			// one resend. That resend sits outside this try, so if it fails the outer handlers
			// wrap it (RemoteException with 12434, anything else with 16628) and there is no
			// second retry. Every other method in this class repeats this pattern with its own
			// codes.
			try
			{
				if(m_isKerberosProxyAuth)
				{
					objResp = this.callSoapApi(
							objReq,
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFileNameList.MY_QNAME, 
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFileNameListResponse.class);
				}
				else
				{
					objResp = m_objStub.kmGetDCAPluginFileNameList(objReq);
				}
			}
			catch (Exception ex)
			{
				objErrorInfo = getCSRCErrInfo(ex, 12433);
				// The response is cleared so nothing from the failed send can reach the code after
				// the retry.
				objResp = null;
				if (objErrorInfo.getErrorType()	== EnErrorType.CSRCConnectErr)
				{
					retryCSRCLogin();
					
					if(m_isKerberosProxyAuth)
					{
						objResp = this.callSoapApi(
								objReq,
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFileNameList.MY_QNAME, 
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFileNameListResponse.class);
					}
					else
					{
						objResp = m_objStub.kmGetDCAPluginFileNameList(objReq);
					}
				}
				else
				{
					throw new WebIFException(objErrorInfo);
				}
			}
			
			// A missing list is treated as a server error rather than an empty result, so callers
			// never receive null from this method.
			if(null == objResp.getArystrFileList() || null == objResp.getArystrFileList().getString())
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr,13006,"getPluginFileList(): Null value for array of file list in response.");
				throw new WebIFException(objErrorInfo);
			}
			
			return objResp.getArystrFileList().getString();
			
		}
		catch (WebIFException ex)
		{
			// WebIFException is rethrown unchanged so that validation and classified errors keep
			// their codes and are not rewrapped by the generic handlers below.
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,12434);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,16628);
			throw new WebIFException(objErrorInfo);
		}
	}
	
    /**
     * Sends the caller-built request unchanged and returns the raw response object without looking
     * at its contents, so interpreting the downloaded data is left to the caller. Only a null
     * request is rejected.
     */
    @Override
	public KmDownloadFileGeneralResponse downloadPluginFile(KmDownloadFileGeneral objReq) throws WebIFException
	{
		CSRCErrorInfo objErrorInfo = null;
		
		KmDownloadFileGeneralResponse objResp = null;
		
		try
		{
			if(null == m_objStub)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,16629,"downloadPluginFile(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			
			if(null == objReq)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,16633,"downloadPluginFile(): Invalid (objReq) request object.");
				throw new WebIFException(objErrorInfo);
			}
			
			try
			{
				if(m_isKerberosProxyAuth)
				{
					objResp = this.callSoapApi(
							objReq,
							kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadFileGeneral.MY_QNAME, 
							kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadFileGeneralResponse.class);
				}
				else
				{
					objResp = m_objStub.kmDownloadFileGeneral(objReq);
				}
			}
			catch (Exception ex)
			{
				objErrorInfo = getCSRCErrInfo(ex, 12435);
				objResp = null;
				if (objErrorInfo.getErrorType()	== EnErrorType.CSRCConnectErr)
				{
					retryCSRCLogin();
					
					if(m_isKerberosProxyAuth)
					{
						objResp = this.callSoapApi(
								objReq,
								kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadFileGeneral.MY_QNAME, 
								kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadFileGeneralResponse.class);
					}
					else
					{
						objResp = m_objStub.kmDownloadFileGeneral(objReq);
					}
				}
				else
				{
					throw new WebIFException(objErrorInfo);
				}
			}
			
			return objResp;
		}
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,12436);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,16640);
			throw new WebIFException(objErrorInfo);
		}
	}
	
    /**
     * Fetches plugin file data for a caller-built request and returns it as one byte array, or
     * null when the response carries no data.
     */
    @Override
	public byte[] getDCAPluginFiles(KmGetDCAPluginFiles objReq) throws WebIFException
	{
		KmGetDCAPluginFilesResponse objResp = null;
		CSRCErrorInfo objErrorInfo = null;

		try
		{
			if(null == m_objStub)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,19272,"getDCAPluginFiles(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			
			if(null == objReq)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,19273,"getDCAPluginFiles(): Member not yet initialized (objReq).");
				throw new WebIFException(objErrorInfo);
			}
			
			try
			{
				if(m_isKerberosProxyAuth)
				{
					objResp = this.callSoapApi(
							objReq,
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFiles.MY_QNAME, 
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFilesResponse.class);
				}
				else
				{
					objResp = m_objStub.kmGetDCAPluginFiles(objReq);
				}
			}
			catch (Exception ex)
			{
				objErrorInfo = getCSRCErrInfo(ex, 12437);
				objResp = null;
				if (objErrorInfo.getErrorType()	== EnErrorType.CSRCConnectErr)
				{
					retryCSRCLogin();
					
					if(m_isKerberosProxyAuth)
					{
						objResp = this.callSoapApi(
								objReq,
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFiles.MY_QNAME, 
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFilesResponse.class);
					}
					else
					{
						objResp = m_objStub.kmGetDCAPluginFiles(objReq);
					}
				}
				else
				{
					throw new WebIFException(objErrorInfo);
				}
			}
			// Means there are no plugin files data to download
			if(null == objResp.getByte_aryData())
			{
				// Null, not an empty array, signals that there is nothing to download, so callers
				// must test for null before using the result.
				return null;
			}
			
			ByteArrayOutputStream objByteStream = null;
			
			objByteStream = new ByteArrayOutputStream();
			
			// The whole payload is copied into an in-memory stream and returned as a single byte
			// array, so a large download is held entirely in memory.
			objResp.getByte_aryData().writeTo(objByteStream);

			return objByteStream.toByteArray();
		}
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,12438);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,19274);
			throw new WebIFException(objErrorInfo);
		}
	}
    
    /**
     * Returns the server's getBDownloadReqired flag as the boxed Boolean it receives, without
     * checking it further.
     */
    @Override
	public Boolean getUpdateFile(KmGetUpdateFile objReq) throws WebIFException
	{
		KmGetUpdateFileResponse objResp = null;
		CSRCErrorInfo objErrorInfo = null;

		try
		{
			if(null == m_objStub)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,19456,"getUpdateFile(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			
			if(null == objReq)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,19457,"getUpdateFile(): Member not yet initialized (objReq).");
				throw new WebIFException(objErrorInfo);
			}
			
			try
			{
				if(m_isKerberosProxyAuth)
				{
					objResp = this.callSoapApi(
							objReq,
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetUpdateFile.MY_QNAME, 
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetUpdateFileResponse.class);
				}
				else
				{
					objResp = m_objStub.kmGetUpdateFile(objReq);
				}
			}
			catch (Exception ex)
			{
				objErrorInfo = getCSRCErrInfo(ex, 12441);
				objResp = null;
				if (objErrorInfo.getErrorType()	== EnErrorType.CSRCConnectErr)
				{
					retryCSRCLogin();
					
					if(m_isKerberosProxyAuth)
					{
						objResp = this.callSoapApi(
								objReq,
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetUpdateFile.MY_QNAME, 
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetUpdateFileResponse.class);
					}
					else
					{
						objResp = m_objStub.kmGetUpdateFile(objReq);
					}
				}
				else
				{
					throw new WebIFException(objErrorInfo);
				}
			}
			
			return objResp.getBDownloadReqired();
		}
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,12442);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,19458);
			throw new WebIFException(objErrorInfo);
		}
	}

    @Override
    public List<DeviceInfo> getRegisterdDevice( ) throws WebIFException
	{
		// The devices registered at the center for this DCA (GetDevice, third-party devices
		// included), parsed by DevInfoCSRCDataReader; an empty list when there are none.
		return getActualRegisteredDevice(true);
	}

    @Override
    public List<DeviceInfo> getRegisteredDeviceByErpId(List<String> lstERPId, boolean bDefaultDCA) throws WebIFException
	{
		return null;
	}
     
    /**
     * Builds a KmGetDCADeviceDataEX2100R1 request from the data type, device field, ERP ID list
     * and the chosen DCA identity, then returns the converted payload or null. Only the stub and
     * the data type are validated. enDeviceFieldId is passed through as given, and both
     * registered-device methods pass NOTSELECTED.
     */
    @Override
	public byte[ ] getDCADeviceData(EDCARecvDataType enDCARecvDataType, EDeviceField enDeviceFieldId, List<String> lstERPId, boolean bDefaultDCA, boolean bIncludeThirdDevice) throws WebIFException
	{
		CSRCErrorInfo objErrorInfo 				= null;
		KmGetDCADeviceDataEX2100R1	objReq 		= null;
		KmGetDCADeviceDataEX2100R1Response objResp 	= null;
		ArrayOfString    sarrString 			= null;
        CDCAID  objDCAID 					= null;
        byte[ ] arrbtData 					= null;
		
		try
		{
			if(null == m_objStub)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,16500,"getDCADeviceData(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			
			if(null == enDCARecvDataType)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,16501,"getDCADeviceData(): Invalid (enDCARecvDataType) DCA receive data type argument");
				throw new WebIFException(objErrorInfo);
			}

			objReq 	= new KmGetDCADeviceDataEX2100R1();
			objDCAID    = new CDCAID();
    		sarrString = new ArrayOfString();
    		
			// A null ERP list sends an empty target list instead of failing. IDs are added in list
			// order and duplicates are kept.
			if(null != lstERPId)
			{
				for(String strErpID : lstERPId)
				{
					sarrString.addString(strErpID);
				}
			}

			objDCAID.setEntityType(DEF_ENTITYTYPE);
			
			// Default-DCA mode prefixes the stored ID and name and sends no GUID. For example, an
			// ID of "A1" and a name of "Site" become "DEFCNTDCA_A1" and "DEFCNTDCA_Site".
			// Otherwise the stored ID, name and GUID are sent as they are.
			if(bDefaultDCA)
	        {
	            objDCAID.setID("DEFCNTDCA_" + m_sDCAID);
	            objDCAID.setName("DEFCNTDCA_" + m_sDCAName);
	            objDCAID.setGUID(null);
	        }
	        else
	        {
	        	objDCAID.setID(m_sDCAID);
	        	objDCAID.setName(m_sDCAName);
	        	objDCAID.setGUID(m_sDCAGUID);
	        }
            
            objReq.setDataType(enDCARecvDataType);
            objReq.setDCAID(objDCAID);
            objReq.setDeviceField(enDeviceFieldId);
            objReq.setTargetIDList(sarrString);
            // bIncludeThirdDevice is forwarded as the request's include-third-device flag.
            objReq.setIsInclude3RdDevice(bIncludeThirdDevice);
            
            try
			{
            	if(m_isKerberosProxyAuth)
				{
            		objResp = this.callSoapApi(
							objReq,
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCADeviceDataEX2100R1.MY_QNAME, 
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCADeviceDataEX2100R1Response.class);
				}
            	else
            	{
            		objResp = m_objStub.kmGetDCADeviceDataEX2100R1(objReq);
            	}
			}
			catch (Exception ex)
			{
				objErrorInfo   = getCSRCErrInfo(ex, 12445);
				objResp		   = null;
				if (objErrorInfo.getErrorType()	== EnErrorType.CSRCConnectErr)
				{
					this.retryCSRCLogin();
					
					if(m_isKerberosProxyAuth)
					{
						objResp = this.callSoapApi(
								objReq,
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCADeviceDataEX2100R1.MY_QNAME, 
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCADeviceDataEX2100R1Response.class);
					}
					else
					{
						objResp = m_objStub.kmGetDCADeviceDataEX2100R1(objReq);
					}
				}
				else
				{
					throw new WebIFException(objErrorInfo);
				}
			}
			// Means there are no data to download
            if(null == objResp.getData())
            {
            	// A null payload returns null rather than an empty array. The registered-device
            	// methods turn both null and zero length into an empty list.
            	return null;
            }
            // WebIFWrapper.convertToData turns the response payload into the byte array returned
            // to the caller.
            arrbtData = WebIFWrapper.convertToData(objResp.getData());
    
            return arrbtData;
		}
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,12446);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,16504);
			throw new WebIFException(objErrorInfo);
		}
	}

    /**
     * Get actually registered device from CSRC Server
     * @param bIncludeThirdDevice
     * @return
     * @throws WebIFException
     */
    @Override
    public List<DeviceInfo> getActualRegisteredDevice(boolean bIncludeThirdDevice) throws WebIFException
    {
        byte[ ]  abtCSRCDeviceDataGetDevice 	= null;
        DevInfoCSRCDataReader objDataReader 	= null;
        List<DeviceInfo>   lstCSRCDeviceInfo   = null;
		CSRCErrorInfo objErrorInfo = null;
		
    	try
    	{
    		lstCSRCDeviceInfo	= new ArrayList<DeviceInfo>();
    		objDataReader 		= new DevInfoCSRCDataReader( );
    		// Asks for the GetDevice data type with no device field, no ERP filter and the
    		// non-default DCA identity. Any WebIFException from that call, including its retry
    		// handling, passes straight through.
    		abtCSRCDeviceDataGetDevice	= getDCADeviceData(EDCARecvDataType.GetDevice, EDeviceField.NOTSELECTED, null, false, bIncludeThirdDevice);
            if(null == abtCSRCDeviceDataGetDevice || 0 == abtCSRCDeviceDataGetDevice.length)
            {
                // No data yields an empty list, never null, so callers can iterate without a null
                // check.
                return lstCSRCDeviceInfo;
            }

            // GetRegDeviceInfo parses the raw bytes. Any non-WebIF exception it throws is wrapped
            // with code 16593 below.
            lstCSRCDeviceInfo.addAll(objDataReader.GetRegDeviceInfo(abtCSRCDeviceDataGetDevice));
    		
    		return lstCSRCDeviceInfo;
    	}
    	catch (WebIFException ex)
    	{
    		throw ex;
    	}
    	catch (Exception ex)
    	{
    		objErrorInfo = getCSRCErrInfo(ex,16593);
			throw new WebIFException(objErrorInfo);
    	}
    }
    
    /**
     * Get temporarily registered device from CSRC Server
     * @param bIncludeThirdDevice
     * @return
     * @throws WebIFException
     */
    @Override
    public List<DeviceInfo> getTemporaryRegisteredDevice(boolean bIncludeThirdDevice) throws WebIFException
    {
        byte[ ]  abtCSRCDeviceDataGetTempDevice = null;
        List<DeviceInfo>  lstCSRCDeviceInfo    = null;
        DevInfoCSRCDataReader objDataReader = null;
		CSRCErrorInfo objErrorInfo = null;
		
    	try
    	{
    		lstCSRCDeviceInfo	= new ArrayList<DeviceInfo>();
    		objDataReader 		= new DevInfoCSRCDataReader( );
    		
    		// Same flow as getActualRegisteredDevice. Only the requested data type
    		// (GetDeviceTemporary) differs, along with the parser method GetTempRegDeviceInfo and
    		// the wrap code 16626.
    		abtCSRCDeviceDataGetTempDevice	= getDCADeviceData(EDCARecvDataType.GetDeviceTemporary, EDeviceField.NOTSELECTED, null, false, bIncludeThirdDevice);
            if(null == abtCSRCDeviceDataGetTempDevice || 0 == abtCSRCDeviceDataGetTempDevice.length)
            {
                return lstCSRCDeviceInfo;
            }

            // Parsed temporary entries are appended to the list created above, so the method
            // returns an empty list when parsing yields none.
            lstCSRCDeviceInfo.addAll(objDataReader.GetTempRegDeviceInfo(abtCSRCDeviceDataGetTempDevice));
    		
    		return lstCSRCDeviceInfo;
    	}
    	catch (WebIFException ex)
    	{
    		throw ex;
    	}
    	catch (Exception ex)
    	{
    		objErrorInfo = getCSRCErrInfo(ex,16626);
			throw new WebIFException(objErrorInfo);
    	}
    }
    
    /**
     * Get Device Counter  Job  from CSRC Server
     * @return
     * @throws WebIFException
     */
    @Override
    public List<CounterJobSetupInfo> getDCAPeriodicJob() throws WebIFException
    {
        CSRCErrorInfo objErrorInfo = null;
		KmGetDCAPeriodicJob objReq = null;
		KmGetDCAPeriodicJobResponse objResp = null;
        try
        {
        	
        	// Unlike the other request methods, this one takes no arguments; the only validation
        	// is the stub check.
        	if ( null == m_objStub)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16493, "getDCAPeriodicJob(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			
			CConditions objCondition=new CConditions();
			ArrayOfCSearch arSearch =new ArrayOfCSearch();
			CSearch objSearch=new CSearch();
			
			Calendar objTempCal    = Calendar.getInstance();
			objSearch.setConnector(EConnector.NOTSELECTED);
			// The request has a single search term, an Equal string comparison of field index 4
			// against m_sDCAID. The number and date parts are filled in, but their signs are
			// NOTSELECTED.
			objSearch.setFieldIndex(DEF_COREJOBDCAIDINDEX);
			objSearch.setStringSign(EStringSign.Equal);
			objSearch.setStringValue(m_sDCAID);
			objSearch.setNumberValue(0);
			objSearch.setNumberSign(ENumberSign.NOTSELECTED);
			objSearch.setDateValue(objTempCal);
			objSearch.setDateSign(EDateSign.NOTSELECTED);
					
			arSearch.addCSearch(objSearch);
			objCondition.setSearch(arSearch);
			// Start index 0 and a count of Integer.MAX_VALUE ask for every matching job in one
			// response, with no paging loop.
			objCondition.setStartIndex(0);
			objCondition.setNum(Integer.MAX_VALUE);
			
			objReq =  new KmGetDCAPeriodicJob();
			objReq.setConditions(objCondition);
				
			try
			{
				if(m_isKerberosProxyAuth)
				{
            		objResp = this.callSoapApi(
							objReq,
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPeriodicJob.MY_QNAME, 
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPeriodicJobResponse.class);
				}
				else
				{
					objResp = m_objStub.kmGetDCAPeriodicJob(objReq);
				}
			}
			catch (Exception ex)
			{
				// A failure of the first send is classified with 16494. After a reconnect, a
				// failed resend is wrapped by the outer handlers with 16495 or 16496.
				objErrorInfo = getCSRCErrInfo(ex, 16494);
				objResp = null;
				
				if (objErrorInfo.getErrorType()	== EnErrorType.CSRCConnectErr)
				{
					this.retryCSRCLogin();
					
					if(m_isKerberosProxyAuth)
					{
						objResp = this.callSoapApi(
								objReq,
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPeriodicJob.MY_QNAME, 
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPeriodicJobResponse.class);
					}
					else
					{
						objResp = m_objStub.kmGetDCAPeriodicJob(objReq);
					}
				}
				else
				{
					throw new WebIFException(objErrorInfo);
				}
			}
            
            List<CounterJobSetupInfo> lstDCACoreJob = null; 
            ArrayOfCDCACoreJob objArrayOfCDCACoreJob = objResp.getJobs();
            // A null jobs array makes the method return null, while an array with no matching jobs
            // returns an empty list, so callers must handle both.
            if(null != objArrayOfCDCACoreJob)
            {
            	lstDCACoreJob = new ArrayList<CounterJobSetupInfo>();
            	// an empty jobs array arrives without elements, as a null array
            	for(CDCACoreJob objCoreJob : objArrayOfCDCACoreJob.getCDCACoreJob() == null ? new CDCACoreJob[0] : objArrayOfCDCACoreJob.getCDCACoreJob())
                {
                    // Jobs are filtered again on this side by exact DCA ID match, and entries for
                    // which getCounterJobSetupInfo returns null are dropped. For example, if three
                    // jobs arrive, two carry m_sDCAID and one of those converts to null, the
                    // result is a one-element list.
                    if(objCoreJob.getDCAID().equals(m_sDCAID))
                    {
                        CounterJobSetupInfo objCounterJobSetupInfo = getCounterJobSetupInfo(objCoreJob);
                        if(null != objCounterJobSetupInfo)
                    	{
                    		lstDCACoreJob.add(objCounterJobSetupInfo);
                    	}
                    }
            	}
                // Both branches return lstDCACoreJob, which is still null in the else branch
                // because it is only created when a jobs array is present.
                return lstDCACoreJob;
            }
            else
            {
                return lstDCACoreJob;
            }
        }
    	catch (WebIFException ex)
    	{
    		throw ex;
    	}
        catch (RemoteException ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,16495);
			throw new WebIFException(objErrorInfo);
		}
        catch (Exception ex)
        {
        	objErrorInfo = getCSRCErrInfo(ex,16496);
			throw new WebIFException(objErrorInfo);
        }
    }

    /*
     * Implements CDCA web interface to communicate with CSRC server via web service by HTTP
     */
    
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
            // The stub is shared by the agent's threads and each call releases its own transport;
            // the automatic clean-up of the previous call would close another thread's response.
            objStub._getServiceClient().getOptions().setProperty(org.apache.axis2.client.ServiceClient.AUTO_OPERATION_CLEANUP, Boolean.FALSE);
            
            // Socket Timeout Setting based on Service Config Setup Info File 
            DCAServiceConfigSetting objConfigSetting = new DCAServiceConfigSetting();
            nSocketTimeout = objConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getWebIFCommSoTimeout();
            objStub._getServiceClient().getOptions().setProperty("SO_TIMEOUT", nSocketTimeout);
            setServiceAuthentication(objStub, objConnSetting.getAuthenticationInfo());        
                        
            
            // Create a custom http client
            HttpClientBuilder httpClientBuilder = HttpClients.custom();            
            
            if (objConnSetting.getProxySettingStatus())
            {
                if (objConnSetting.getProxySettingInfo().getAuthenticationInfo().getAuthenticationFormula() == EnAuthentication.KERBEROS)
                {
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
        return callSoapApi(requestObject, qname, responseClass, m_objStub._getServiceClient().getOptions().getTo().getAddress(), getClosebleHttpClient());
    }

    private <T,R> R callSoapApi(T requestObject, QName qname, Class<R> responseClass, String serviceUrl, CloseableHttpClient httpClient) throws Exception
    {
        // Convert request object to OMElement
        Method getOmElementMethod = requestObject.getClass().getMethod("getOMElement", QName.class, OMFactory.class);
        OMElement omElement = (OMElement) getOmElementMethod.invoke(requestObject, qname, OMAbstractFactory.getOMFactory());

        // Get the SOAP envelope
        SOAPEnvelope envelope = getSOAPEnvelope(omElement);

        // Send the SOAP request
        XMLStreamReader xmlStreamReader = sendSoapRequest(envelope, serviceUrl, httpClient);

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

    private XMLStreamReader sendSoapRequest(SOAPEnvelope soapEnvelope, String serviceUrl, CloseableHttpClient httpClient) throws Exception
    {
        HttpPost post = new HttpPost(serviceUrl);
        post.addHeader("Content-Type", "text/xml; charset=utf-8");
        post.setEntity(new StringEntity(soapEnvelope.toString(), StandardCharsets.UTF_8));
        return httpClient.execute(post, response -> {            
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
            return (CloseableHttpClient) cached;
        }
        return null;
    }

    private static boolean usesKerberosProxyAuth(CSRCConnectSetup objConnSetting)
    {
        return objConnSetting.getProxySettingStatus()
                && (objConnSetting.getProxySettingInfo().getAuthenticationInfo().getAuthenticationFormula() == EnAuthentication.KERBEROS);
    }

    /*
     * Configures an Axis2 service stub for HTTP calls to a SOAP service, and runs a login that is
     * retried on connection errors. Credentials and proxy settings from the application settings are
     * validated first. They are then stored as options on the stub's service client. Each failure
     * becomes a WebIFException carrying a CSRCErrorInfo with its own numeric code. Login uses the
     * shared m_objStub for every attempt, either calling the stub directly or going through
     * callSoapApi when m_isKerberosProxyAuth is set. getCSRCErrInfo turns caught exceptions into error
     * types, and that type decides whether another attempt is made.
     */
    private static volatile int[] m_arrAuthenticationSwitchTable;

    // Maps an EnAuthentication ordinal to its 1-based position in the enum's declaration, the case
    // index used by the authentication switches below.
    private static int[] getAuthenticationSwitchTable() {
        if (m_arrAuthenticationSwitchTable == null) {
            int[] arTable = new int[EnAuthentication.values().length];
            for (EnAuthentication en : EnAuthentication.values())
                arTable[en.ordinal()] = en.ordinal() + 1;
            m_arrAuthenticationSwitchTable = arTable;
        }
        return m_arrAuthenticationSwitchTable;
    }

    /**
     * Validates the server credentials for the chosen authentication type and, when a user is
     * required, stores them on the stub's client options. Any problem is reported as a
     * WebIFException with a code that identifies which check failed.
     */
    private void setServiceAuthentication(ServiceStub objStub, AuthenticationInfo objAuthSetting) throws WebIFException
    {
        CSRCErrorInfo objErrorInfo = null;
        HttpTransportPropertiesImpl.Authenticator objAuthenticator = null;
        EnAuthentication enAuthType = null;
        String sUserID = null;
        String sPassword = null;
        String sDomain = null;

        try
        {
            // The stub is checked before the settings, so a null stub is always reported as 16599
            // even when the settings are also missing.
            if(objStub==null){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16599, "setServiceAuthentication(): Invalid (objStub) service stub object.");
                throw new WebIFException(objErrorInfo);
            }

            if(objAuthSetting==null){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16600, "setServiceAuthentication(): Invalid (objAuthSetting) authnetication info object.");
                throw new WebIFException(objErrorInfo);
            }

            // All credential fields are read up front, but each one is only checked by the case
            // that needs it.
            enAuthType = objAuthSetting.getAuthentication();
            sUserID = objAuthSetting.getUserID();
            sPassword = objAuthSetting.getPassword();
            sDomain = objAuthSetting.getDomain();

            if(enAuthType==null){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16601, "setServiceAuthentication(): Invalid (enAuthType) authnetication type.");
                throw new WebIFException(objErrorInfo);
            }

            // The case number comes from a lookup array indexed by the enum constant's ordinal,
            // not from the ordinal itself. Which constant reaches which case is decided by that
            // array.
            switch(getAuthenticationSwitchTable()[enAuthType.ordinal()]){
                case 1:
                     // No authenticator is built, so the client options are left as they were and
                     // calls go out without credentials.
                     objAuthenticator = null;
                     break;
                case 2:
                    if((sUserID==null) || (sUserID.isEmpty())){
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16602, "setServiceAuthentication(): Invalid (sUserID) user ID in setting file.");
                        throw new WebIFException(objErrorInfo);
                    }
                    // An empty password passes here; only a missing one is rejected. Case 3 below
                    // keeps the same rule.
                    if(sPassword==null) //sPassword is not validate, just confirm the existence of sPassword
                    {
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 17056, "setServiceAuthentication(): Invalid (sPassword) password in setting file");
                        throw new WebIFException(objErrorInfo);
                    }

                    objAuthenticator = new HttpTransportPropertiesImpl.Authenticator();
                    objAuthenticator.setUsername( sUserID );
                    objAuthenticator.setPassword( sPassword );
                    break;
                case 3:
                    if((sUserID==null) || (sUserID.isEmpty())){
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 19020, "setServiceAuthentication(): Invalid (sUserID) user ID in setting file.");
                        throw new WebIFException(objErrorInfo);
                    }
                    if(sPassword==null)//sPassword is not validate, just confirm the existence of sPassword
                    {
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 19021, "setServiceAuthentication(): Invalid (sPassword) password in setting file");
                        throw new WebIFException(objErrorInfo);
                    }
                    // The domain must be present for this type, yet only the user ID and password
                    // are passed to the authenticator.
                    if((sDomain==null) || (sDomain.isEmpty())){
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16603, "setServiceAuthentication(): Invalid (sDomain) domain name in setting file.");
                        throw new WebIFException(objErrorInfo);
                    }

                    objAuthenticator = new HttpTransportPropertiesImpl.Authenticator();
                    objAuthenticator.setUsername( sUserID);
                    objAuthenticator.setPassword(sPassword );
                    break;
                default:
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16604, "setServiceAuthentication(): Invalid Authentication type found.");
                    throw new WebIFException(objErrorInfo);
            }

            // Null only in case 1; every other path either built an authenticator or threw before
            // reaching here.
            if(objAuthenticator!=null)
            {
                // The authenticator is stored on the client options under this property key, so it
                // applies to later calls made through this stub.
                objStub._getServiceClient().getOptions().setProperty("_NTLM_DIGEST_BASIC_AUTHENTICATION_", objAuthenticator);
            }
        }
        catch(WebIFException objWebIFExp)
        {
            // Rethrown unchanged so the specific codes above are not rewrapped as the generic
            // 16605 by the catch below.
            throw objWebIFExp;
        }
        catch(Exception exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16605, exp);
            throw new WebIFException(objErrorInfo);
        }
    }

    /**
     * Builds proxy host, port and credentials from the proxy settings and stores them on the
     * stub's options under "PROXY". Unlike server authentication, every accepted type sets a user
     * name and password, so the proxy properties are always complete once stored.
     */
    private void setProxyProperties(ServiceStub objStub, ProxySetting objProxySetting) throws WebIFException
    {
        CSRCErrorInfo objErrorInfo = null;
        HttpTransportProperties.ProxyProperties objProxyProperties = null;
        Authentication objProxyAuth = null;
        EnAuthentication enAuthType = null;
        int nProxyPort = 0;
        String sProxyAddress = null;
        String sProxyUID = null;
        String sProxyPasswd = null;
        String sProxyDomain = null;

        try
        {
            if( objStub==null )
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16606, "setProxyProperties(): Invalid (objStub) service stub object.");
                throw new WebIFException(objErrorInfo);
            }

            if(objProxySetting==null)
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16607, "setProxyProperties(): Invalid (objAuthSetting) proxy setting info object.");
                throw new WebIFException(objErrorInfo);
            }

            // The proxy's authentication block is mandatory, even for the anonymous case, which
            // otherwise needs no values from it.
            objProxyAuth = objProxySetting.getAuthenticationInfo();
            if(objProxyAuth==null)
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16608, "setProxyProperties(): Invalid (objProxyAuth) proxy authnetication info object.");
                throw new WebIFException(objErrorInfo);
            }

            sProxyAddress = objProxySetting.getAddress();
            nProxyPort = objProxySetting.getPortNo();
            enAuthType = objProxyAuth.getAuthenticationFormula();
            sProxyUID = objProxyAuth.getUserID();
            sProxyPasswd = objProxyAuth.getPassword();
            sProxyDomain = objProxyAuth.getDomain();

            if((sProxyAddress==null) || (sProxyAddress.isEmpty()))
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16609, "setProxyProperties(): Invalid (sProxyAddress) proxy IP address info.");
                throw new WebIFException(objErrorInfo);
            }

            if((nProxyPort<=0) || (nProxyPort>65535))
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16610, "setProxyProperties(): Invalid (nProxyPort) proxy port.");
                throw new WebIFException(objErrorInfo);
            }

            if(enAuthType==null){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16611, "setProxyProperties(): Invalid (enAuthType) proxy authnetication type.");
                throw new WebIFException(objErrorInfo);
            }

            // Host and port are set before the switch, so every case only has to add the user name
            // and password.
            objProxyProperties = new HttpTransportProperties.ProxyProperties();
            objProxyProperties.setProxyName(sProxyAddress);
            objProxyProperties.setProxyPort(nProxyPort);

            switch(getAuthenticationSwitchTable()[enAuthType.ordinal()]){
                case 1:
                    // With no proxy credentials configured, a fixed "anonymous" value is sent as
                    // both user name and password rather than leaving them unset.
                    String defaultAnonymousCredential = "anonymous";
                    objProxyProperties.setUserName(defaultAnonymousCredential);
                    objProxyProperties.setPassWord(defaultAnonymousCredential);
                    break;
                case 2:
                    if((sProxyUID==null) || (sProxyUID.isEmpty())){
                         objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16612, "setProxyProperties(): Invalid (sProxyUID) proxy user ID.");
                         throw new WebIFException(objErrorInfo);
                    }

                    if(sProxyPasswd==null) //sPassword is not validate, just confirm the existence of sPassword
                    {
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 17057, "setProxyProperties(): Invalid (sPassword) password in setting file");
                        throw new WebIFException(objErrorInfo);
                    }

                    objProxyProperties.setUserName(sProxyUID);
                    objProxyProperties.setPassWord(sProxyPasswd);
                    break;
                case 3:
                    if((sProxyUID==null) || (sProxyUID.isEmpty())){
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 19022, "setProxyProperties(): Invalid (sProxyUID) proxy user ID.");
                        throw new WebIFException(objErrorInfo);
                    }
                    if(sProxyPasswd==null)//sPassword is not validate, just confirm the existence of sPassword
                    {
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 19023, "setProxyProperties(): Invalid (sPassword) password in setting file");
                        throw new WebIFException(objErrorInfo);
                    }

                    if((sProxyDomain==null) || (sProxyDomain.isEmpty())){
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16613, "setProxyProperties(): Invalid (sProxyDomain) proxy domain name.");
                        throw new WebIFException(objErrorInfo);
                    }

                    // The user name is built as domain, a backslash, then user ID. For example,
                    // domain "CORP" and user "svc" give "CORP\svc", with the password passed on as
                    // given.
                    objProxyProperties.setUserName(sProxyDomain + "\\" + sProxyUID);
                    objProxyProperties.setPassWord(sProxyPasswd);
                    break;
                case 4:
                        // Same checks and values as case 2, reported with their own codes 19578
                        // and 19579.
                        if ((sProxyUID==null) || (sProxyUID.isEmpty())) {
                            objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 19578, "setProxyProperties(): Invalid (sProxyUID) proxy user ID.");
                            throw new WebIFException(objErrorInfo);
                        }
                        if (sProxyPasswd==null)//sPassword is not validate, just confirm the existence of sPassword
                        {
                            objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 19579, "setProxyProperties(): Invalid (sPassword) password in setting file");
                            throw new WebIFException(objErrorInfo);
                        }
                        objProxyProperties.setUserName(sProxyUID);
                        objProxyProperties.setPassWord(sProxyPasswd);
                    break;

                default:
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16614, "setProxyProperties(): Invalid proxy authentication type.");
                    throw new WebIFException(objErrorInfo);
            }

            // Stored only after every check has passed, so a rejected setting leaves any earlier
            // proxy option on the stub untouched.
            objStub._getServiceClient().getOptions().setProperty("PROXY", objProxyProperties);
        }
        catch(WebIFException objWebIFExp)
        {
            throw objWebIFExp;
        }
        catch(Exception exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16615, exp);
            throw new WebIFException(objErrorInfo);
        }
    }

    /**
     * Classifies a caught exception into an error type while keeping the caller's error code. The
     * caller decides what to do from the type; retryCSRCLogin only retries CSRCConnectErr. The
     * method never throws: even a failure during classification is returned as CSRCCommFailErr
     * with code 16619.
     */
    private CSRCErrorInfo getCSRCErrInfo(Exception ex, int nErrorCode)
    {
        AxisFault objAxisFault = null;
        String errorMessage  =null;
        try
        {
            // Map the exception to an error type by its cause class or its fault message
            if(ex instanceof AxisFault){
                objAxisFault = (AxisFault) ex;
                // A fault with an underlying cause, such as a transport exception, is treated as a
                // communication failure without looking at its message.
                if(objAxisFault.getCause()!= null)
                {
                    DCALogManager.Error("WebIFWrapper\tgetCSRCErrInfo(): Axis Fault Cause Class = " + objAxisFault.getCause().getClass(), nErrorCode );
                    return new CSRCErrorInfo(EnErrorType.CSRCCommFailErr, nErrorCode, ex);
                }
                else
                {
                    // Only faults that carry a fault code have their message searched for the
                    // service's exception names; a fault with neither a cause nor a code falls
                    // through to CSRCCommFailErr.
                    if (objAxisFault.getFaultCode() != null){
                        errorMessage = objAxisFault.getMessage();
                        DCALogManager.Error("WebIFWrapper\tgetCSRCErrInfo(): Axis Fault Message = " + errorMessage, nErrorCode );
                        // This is the only branch that yields CSRCConnectErr, and so the only one
                        // that lets retryCSRCLogin try again.
                        if(errorMessage.contains("CSRC_ConnectionException")){

                            return new CSRCErrorInfo(EnErrorType.CSRCConnectErr, nErrorCode, ex);
                        }
                        else if(errorMessage.contains("CSRC_SecurityException") ||
                                 errorMessage.contains("CSRC_DatabaseException") ||
                                 errorMessage.contains("CSRC_ComServerException") ||
                                 errorMessage.contains("CSRC_UploadException") ||
                                 errorMessage.contains("CSRC_ParameterException"))
                        {
                            return new CSRCErrorInfo(EnErrorType.CSRCErr, nErrorCode, ex);
                        }
                        else if(errorMessage.contains("Value cannot be null"))
                        {
                               return  new CSRCErrorInfo(EnErrorType.DCAErr, nErrorCode, ex);
                        }

                    }
                    return new CSRCErrorInfo(EnErrorType.CSRCCommFailErr, nErrorCode, ex);
                   
                }
            }
            else if(ex instanceof IllegalStateException){
                    DCALogManager.Error("WebIFWrapper\tgetCSRCErrInfo(): IllegalStateException has occurred.", nErrorCode );
                    // If the exception has no message, getMessage() returns null and toLowerCase
                    // throws; the outer catch then returns CSRCCommFailErr with code 16619 instead
                    // of the caller's code.
                    if(ex.getMessage().toLowerCase().contains("connection pool shut down"))
                    {
                         // Called only when the message mentions a shut-down connection pool; the
                         // error is still returned as a communication failure.
                         reCreateStub();
                    }
                    return new CSRCErrorInfo(EnErrorType.CSRCCommFailErr, nErrorCode, ex);
            }
            else
            {
                DCALogManager.Error("WebIFWrapper\tgetCSRCErrInfo(): Other Unkonown Error occured.", nErrorCode );
                return new CSRCErrorInfo(EnErrorType.CSRCCommFailErr, nErrorCode, ex);
            }
          
        }
        catch(Exception exp)
        {
            DCALogManager.Error("WebIFWrapper\tgetCSRCErrInfo(): Exception Occured." + exp.getMessage(), nErrorCode );
            return new CSRCErrorInfo(EnErrorType.CSRCCommFailErr, 16619, exp);
        }
    }

    /**
     * Copies the strings from a SOAP string array into a new ArrayList, keeping their order. A
     * null wrapper or a null inner array both give an empty list rather than null. Null entries
     * inside the array are copied as they are.
     */
    private List<String> getStrList(ServiceStub.ArrayOfString objInput) throws WebIFException
    {
        CSRCErrorInfo objErrorInfo = null;
        List<String> lstOutput = null;
        String[] arsData = null;

        try
        {
            if(objInput==null) return new ArrayList<String>();
            else
            {
                    arsData = objInput.getString();
                    if(arsData==null) return new ArrayList<String>();
                    else
                    {
                        lstOutput = new ArrayList<String>();
                        for(int nLoop=0; nLoop < arsData.length; nLoop++)
                        {
                            lstOutput.add(arsData[nLoop]);
                        }

                        return lstOutput;
                    }
            }
        }
        catch(UnsupportedOperationException exp)
        {
            // Each runtime exception type gets its own code, 17060 to 17064, all with error type
            // CSRCErr.
            objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 17060, exp);
            throw new WebIFException(objErrorInfo);
        }
        catch(ClassCastException exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 17061, exp);
            throw new WebIFException(objErrorInfo);
        }
        catch (NullPointerException exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 17062, exp);
            throw new WebIFException(objErrorInfo);
        }
        catch (IllegalArgumentException exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 17063, exp);
            throw new WebIFException(objErrorInfo);
        }
        catch(Exception exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 17064, exp);
            throw new WebIFException(objErrorInfo);
        }
    }

    /**
     * Builds a search condition matching any of the given job IDs, one OR-joined equality search
     * on field index 1 per ID. A null or empty list is rejected with 16621. Null or empty IDs
     * inside the list are skipped, so ["A", "", "B"] gives two searches. A list holding only empty
     * IDs passes the size check and returns a condition with no searches.
     */
    private ServiceStub.CConditions getDeleteJobCondition(List<String> lstJobID) throws WebIFException
    {
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.CConditions objCondition = null;
        ServiceStub.ArrayOfCSearch arSearch = null;
        ServiceStub.CSearch objSearch = null;

        try
        {
            if((lstJobID!=null) && (lstJobID.size()>0))
            {
                   objCondition = new ServiceStub.CConditions();
                   arSearch = new ServiceStub.ArrayOfCSearch();
                   // A single Calendar, the time at the moment of the call, is shared by every
                   // search. The date sign is NOTSELECTED, yet a date value is still filled in.
                   Calendar objTempCal = Calendar.getInstance();

                   // One OR-joined string search on field 1 per job ID
                   for(String sJobID:lstJobID) 
                   {
                       if((sJobID!=null)&&(!sJobID.isEmpty())){
                       objSearch = new ServiceStub.CSearch();
                       objSearch.setConnector( ServiceStub.EConnector.OR );
                       objSearch.setFieldIndex(DEF_DELETEJOBIDINDEX);
                       objSearch.setStringSign( ServiceStub.EStringSign.Equal );
                       objSearch.setStringValue(sJobID);
                       objSearch.setNumberSign( ServiceStub.ENumberSign.NOTSELECTED);
                       objSearch.setDateSign(ServiceStub.EDateSign.NOTSELECTED );
                       objSearch.setDateValue(objTempCal);

                       arSearch.addCSearch(objSearch);
                       }
                   }

                   objCondition.setSearch(arSearch);
                   return objCondition;
            }
            else
            {
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16621, "getDeleteJobCondition(): Invalid (lstJobID) list of job id.");
                    throw new WebIFException(objErrorInfo);
            }
        }
        catch(WebIFException objWebIFExp)
        {
            throw objWebIFExp;
        }
        catch(Exception exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16622, exp);
            throw new WebIFException(objErrorInfo);
        }


    }

    /**
     * Resolves a relative URL against a base using java.net.URL resolution. A base ending in
     * "/app/" joined with "svc" gives ".../app/svc". Without the trailing slash, the last segment
     * of the base is replaced instead. An absolute relative part replaces the base entirely. Null
     * or empty arguments are rejected before any parsing.
     */
    private String combineURL(String sBasePart, String sRelPart) throws WebIFException{
        CSRCErrorInfo objErrorInfo = null;
        URL objMerged = null;

        try
        {
            if(sBasePart==null || sBasePart.isEmpty()){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 16668, "combineURL(): Invalid (sBasePart) base URL argument." );
                throw new WebIFException(objErrorInfo);
            }

            if(sRelPart== null || sRelPart.isEmpty()){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 16669, "combineURL(): Invalid (sRelPart) relative URL argument." );
                throw new WebIFException(objErrorInfo);
            }
            // Either the base or the combined URL can throw MalformedURLException, which is
            // reported as 16670.
            objMerged = new URL( new URL(sBasePart), sRelPart);
            return objMerged.toString();
        }
        catch(WebIFException objWebIFExp)
        {
            throw objWebIFExp;
        }
        catch(MalformedURLException exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16670, exp);
            throw new WebIFException(objErrorInfo);
        }
         catch(Exception exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16671, exp);
            throw new WebIFException(objErrorInfo);
        }
    }

    /**
     * Logs in on m_objStub, making up to m_nLoginRetryCnt attempts. Each attempt first checks the
     * connection and then sends the login request. It returns once the result is OK. A non-OK
     * result or a null response is thrown at once without retrying. Other exceptions are
     * classified by getCSRCErrInfo, and only CSRCConnectErr leads to another attempt.
     */
    private void retryCSRCLogin() throws WebIFException
    {
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmLoginUser objReq = null;
        ServiceStub.KmLoginUserResponse objResp = null;
        ServiceStub.CLoginInfo objLoginInfo = null;

        try
        {
            if(m_objStub==null)
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17077, "retryCSRCLogin(): Member not yet initialized (m_objStub)." );
                throw new WebIFException(objErrorInfo);
            }

            objReq = new ServiceStub.KmLoginUser();
            // The login request is built once and reused unchanged by every attempt.
            objLoginInfo = getCSRCLoginInfo();
            objReq.setLoginDat(objLoginInfo);
            for(int nLoop = 0; nLoop < m_nLoginRetryCnt; nLoop++)
            {
                try
                {
                    // Test the connection first
                    if (m_isKerberosProxyAuth)
                    {
                        // The connection check runs before the login in every attempt, so an
                        // unreachable server fails at this step and is classified before any
                        // credentials are sent.
                        callSoapApi(new ServiceStub.CheckConnection(), ServiceStub.CheckConnection.MY_QNAME, ServiceStub.CheckConnectionResponse.class);
                    }
                    else
                        {
                            m_objStub.checkConnection(new ServiceStub.CheckConnection());
                        
                    }
                    // Then log in
                    if(m_isKerberosProxyAuth)
                    {
                        objResp = callSoapApi(objReq, ServiceStub.KmLoginUser.MY_QNAME, ServiceStub.KmLoginUserResponse.class);
                    }
                    else
                    {
                        objResp = m_objStub.kmLoginUser(objReq);
                    }

                    if(objResp==null)
                    {
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 17078, "retryCSRCLogin(): Response object is null." );
                        throw new WebIFException(objErrorInfo);
                    }

                    // Any result other than OK is a definite rejection from the server, so it is
                    // thrown as 12600 and not retried.
                    if(objResp.getRes()== ServiceStub.ELoginResult.OK)
                    {
                        return;
                    }
                    else
                    {
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr,12600, "retryCSRCLogin(): Login failed with the given user name and password, Result is: " + objResp.getRes() );
                        throw new WebIFException(objErrorInfo);
                    }
                }
                catch(WebIFException objWebIFExp)
                {
                    // WebIFExceptions raised inside the attempt, such as 17078 or 12600, bypass
                    // classification and leave the loop immediately.
                    throw objWebIFExp;
                }
                catch(RemoteException exp)
                {
                    // RemoteException and other exceptions are classified with different caller
                    // codes, 12601 and 12602, but go through the same retry decision.
                    objErrorInfo = getCSRCErrInfo(exp, 12601);
                }
                catch(Exception exp)
                {
                    objErrorInfo = getCSRCErrInfo(exp, 12602);
                }

                // Only connection errors are retried
                if(objErrorInfo.getErrorType()!= EnErrorType.CSRCConnectErr)
                {
                    throw new WebIFException(objErrorInfo);
                }
            }

            // Reached only after every attempt failed with a connection error; the error info from
            // the last attempt is thrown.
            throw new WebIFException(objErrorInfo);
        }
        catch(WebIFException objWebIFExp)
        {
            throw objWebIFExp;
        }
        catch(Exception exp)
        {
            objErrorInfo = getCSRCErrInfo(exp, 12603);
            throw new WebIFException(objErrorInfo);
        }
    }

    /*
     * Converts jobs received through the web-service stub into counter-job settings, and builds the
     * stub's login record from stored application settings. getCSRCLoginInfo reads connection and
     * web-interface settings through a SQLite settings manager, checks each field in turn and turns
     * every failure into a WebIFException carrying an error type and code. getCounterJobSetupInfo maps
     * a CDCACoreJob's target, status, category, time and result codes. It decodes the bit-packed mode
     * code both through the private decoders below and through ScheduleHelper, then asks
     * ScheduleHelper for the next run time. Any job it cannot represent comes back as null instead of
     * an exception.
     */

	/**
	 * Get the login info from the application settings and set it to
	 * ServiceStub.CLoginInfo object
	 * 
	 * @return CLoginInfo object.
	 * @throws WebIFException
	 */
	private ServiceStub.CLoginInfo getCSRCLoginInfo() throws WebIFException {

		// One error holder serves every failure branch; each branch fills it and throws at once,
		// so a call reports at most the first problem found.
		CSRCErrorInfo objErrorInfo = null;

		ServiceStub.CLoginInfo objLoginInfo = null;

		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		CSRCConnectSetup objConnSetting = null;
		CSRCLogin objLoginSetting = null;
		CSRCWebIF objCSRCWebIF = null;

		String sUserID = null;
		String sPassword = null;
		String sApplicationID = null;
		String sLanguage = null;

		try {
			// A new settings manager is created on every call; its getErrorInfo() is read only
			// right after a getter returned null, so the detail code and exception reported
			// describe that failed read.
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			objConnSetting = objAppSetingSqliteMng.getCSRCConnect();

			// Reads connection information.
			if (objConnSetting == null) {
				objErrorInfo = new CSRCErrorInfo(
						EnErrorType.SettingFileErr,
						objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(),
						objAppSetingSqliteMng.getErrorInfo().getException());

				throw new WebIFException(objErrorInfo);
			}

			// Login fields are validated before the web-interface settings are read, so a bad user
			// ID is reported even when the web-interface settings are also broken.
			objLoginSetting = objConnSetting.getCSRCLoginInfo();

			if (objLoginSetting == null) {
				objErrorInfo = new CSRCErrorInfo(
						EnErrorType.SettingFileErr,
						16580,
						"getCSRCLoginInfo(): Invalid (objLoginInfo) login info.");

				throw new WebIFException(objErrorInfo);
			}

			sUserID = objLoginSetting.getUserID();
			sPassword = objLoginSetting.getPassword();

			// The user ID must be non-null and non-empty, with code 16581 otherwise.
			if (sUserID == null || sUserID.isEmpty()) {
				objErrorInfo = new CSRCErrorInfo(
						EnErrorType.SettingFileErr,
						16581,
						"getCSRCLoginInfo(): Invalid (sUserID) user ID in setting file.");

				throw new WebIFException(objErrorInfo);
			}

			// The password is checked only for null, so an empty password passes through to the
			// login record unchanged.
			if (sPassword == null) {
				objErrorInfo = new CSRCErrorInfo(
						EnErrorType.SettingFileErr,
						17083,
						"getCSRCLoginInfo(): Invalid (sPassword) password from setting file.");

				throw new WebIFException(objErrorInfo);
			}
			
			// Web-interface settings come from the same manager instance, and its error info is
			// reused the same way as for the connection settings.
			objCSRCWebIF = objAppSetingSqliteMng.getCSRCWebIF();
			
			// Reads web interface information.
			if (objCSRCWebIF == null) {
				objErrorInfo = new CSRCErrorInfo(
						EnErrorType.SettingFileErr,
						objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(),
						objAppSetingSqliteMng.getErrorInfo().getException());

				throw new WebIFException(objErrorInfo);
			}
			
			sApplicationID = objCSRCWebIF.getApplicationID();
			sLanguage = objCSRCWebIF.getLanguage();
			
			// Application ID and language follow the same non-null, non-empty rule as the user ID,
			// with codes 16582 and 16583.
			if (sApplicationID == null || sApplicationID.isEmpty()) {
				objErrorInfo = new CSRCErrorInfo(
						EnErrorType.SettingFileErr,
						16582,
						"getCSRCLoginInfo(): Invalid (sApplicationID) application ID in setting file");
				
				throw new WebIFException(objErrorInfo);
			}
			
			if (sLanguage == null || sLanguage.isEmpty()) {
				objErrorInfo = new CSRCErrorInfo(
						EnErrorType.SettingFileErr,
						16583,
						"getCSRCLoginInfo(): Invalid (sLanguage) language in setting file");
				
				throw new WebIFException(objErrorInfo);
			}
			
			// The login record is built only after every field has passed its check; the UTC
			// offset is always sent as 0.
			objLoginInfo = new ServiceStub.CLoginInfo();
			objLoginInfo.setUserID(sUserID);
			objLoginInfo.setPassword(sPassword);
			objLoginInfo.setApplicationID(sApplicationID);
			objLoginInfo.setLanguage(sLanguage);
			objLoginInfo.setUtcOffset(DEF_UTCOFFSET);
			// The local host address is resolved on every call; a resolution failure is caught
			// below as UnknownHostException and reported as DCAErr 16565.
			objLoginInfo.setIPAddress(InetAddress.getLocalHost().getHostAddress());
			
		} catch (WebIFException ex) {
			// Rethrow web interface exceptions as they are.

			throw ex;

		} catch (UnknownHostException ex) {
			// Retrieved the Local host name throws UnknownHostException.

			objErrorInfo = new CSRCErrorInfo(
					EnErrorType.DCAErr,
					16565,
					ex);

			// The WebIFException catch must stay ahead of the general Exception catch, or the
			// setting errors thrown above would be rewrapped as DCAErr 17084 and lose their own
			// codes.
			throw new WebIFException(objErrorInfo);

		} catch (Exception ex) {
			// Create Web interface login information throws Exception.

			objErrorInfo = new CSRCErrorInfo(
					EnErrorType.DCAErr,
					17084,
					ex);

			// Any other failure, such as a runtime exception from the settings manager, becomes
			// DCAErr 17084 with the cause attached.
			throw new WebIFException(objErrorInfo);
		}

		return objLoginInfo;
	}

	/**
	 * The method is used to convert the "CDCACoreJob" object of the Service
	 * Stub to "CounterJobSetupInfo".
	 * 
	 * @param objCDCACoreJob
	 *            Job object from the service stub.
	 * @return Counter device job information, or null if the job is skipped
	 */
	private CounterJobSetupInfo getCounterJobSetupInfo(
			ServiceStub.CDCACoreJob objCDCACoreJob) {

		// The result is filled step by step, and every early return of null throws the partly
		// filled object away. When the target type is neither DCA nor Device, the device type and
		// ID stay unset, yet the job still goes through the remaining steps.
		CounterJobSetupInfo objCounterJobSetupInfo = new CounterJobSetupInfo();
		ScheduleHelper objSchHelper = null;

		Date dtLocatDate = null;
		Date dtTempResrvDate = null;
		OrderWeekDay objOrdrWeekData = null;

		List<Short> lstJobDates = null;
		List<EnCntrJobScheduleDay> lstWeekDays = null;

		// DCA job type.
		objCounterJobSetupInfo.setJobType(EnCntrJobType.CSRC);

		// Get the target device type and target device ID.
		if (objCDCACoreJob.getTargetType().getValue()
				.equals(ServiceStub.EDCADeviceJobTargetType.DCA.getValue())) {
			// Target device type:
			objCounterJobSetupInfo.setDeviceType(EnCntrJobDevType.AllDev);

			// Target device ID:
			objCounterJobSetupInfo.setDeviceID(new String("AllDevices(DCA)"));

		} else if (objCDCACoreJob.getTargetType().getValue()
				.equals(ServiceStub.EDCADeviceJobTargetType.Device.getValue())) {
			// Target device type:
			objCounterJobSetupInfo.setDeviceType(EnCntrJobDevType.Dev);

			// Target device ID:
			objCounterJobSetupInfo.setDeviceID(objCDCACoreJob.getDeviceID());
		}
		

		// Status:
		int nStatucCode = objCDCACoreJob.getStatusCode();
		// Status codes -1 and 0 both map to Standby, 1 maps to Active and 4 maps to Pause. Any
		// other code is logged with the job ID and the code, then the job is dropped before its
		// schedule is looked at.
		switch (nStatucCode) {
		
		case DCACOREJOBSTATUSCODE_NONE:
		case DCACOREJOBSTATUSCODE_STANDBY:
			objCounterJobSetupInfo
					.setStatus(EnCntrJobStatus.Standby);
			break;

		case DCACOREJOBSTATUSCODE_ACTIVE:
			objCounterJobSetupInfo
					.setStatus(EnCntrJobStatus.Active);
			break;
			
		case DCACOREJOBSTATUSCODE_PAUSE:
			objCounterJobSetupInfo
					.setStatus(EnCntrJobStatus.Pause);
			break;

		default:
			// Other status codes (e.g. 2:WAITING 3:RETRY) are skipped.
			DCALogManager.Info("Skipped StatusCode = 2:WAITING 3:RETRY 」job!!");
			DCALogManager.Info("-----");
			DCALogManager.Info(String.format("objCDCACoreJob.JobID:%s",
					objCDCACoreJob.getJobID()));
			DCALogManager.Info(String.format(
					"objCDCACoreJob.StatusCode:%d",
					objCDCACoreJob.getStatusCode()));

			// Null here matches the documented return meaning a skipped job, rather than an error.
			return null;
		}
		
		// Job ID:
		objCounterJobSetupInfo.setJobID(objCDCACoreJob.getJobID());

		// Initialize the schedule helper.
		objSchHelper = new ScheduleHelper();

		// Schedule:
		int nCategoryCode = objCDCACoreJob.getCategoryCode();
		// The category code picks the schedule: 2 is daily, 3 weekly, 4 monthly, 5 end of month
		// and 10 a given weekday of a given week. Every other code is logged and skipped.
		switch (nCategoryCode) {
		case DCACOREJOBCATEGORYCODE_DAILY:
			// Periodic type:
			objCounterJobSetupInfo
					.setPeriodicType(EnCntrJobPeriodicType.Periodic);
			// Job schedule:
			objCounterJobSetupInfo.setJobSchedule(
					EnCntrJobScheduleType.Daily);
			break;

		// The weekly mode code is decoded twice. The local decoder gives the stored week setting,
		// and ScheduleHelper.getWeekDays gives the list later passed to getNextExecutionTime; a
		// null from the helper drops the job.
		case DCACOREJOBCATEGORYCODE_WEEKLY:

			// Periodic type:
			objCounterJobSetupInfo
					.setPeriodicType(EnCntrJobPeriodicType.Periodic);
			// Job schedule:
			objCounterJobSetupInfo.setJobSchedule(
					EnCntrJobScheduleType.Weekly);
			// Week:
			
			objCounterJobSetupInfo.setWeek(getTargetWeeksFromModeCodeTypeWeekly(objCDCACoreJob
					.getModeCode()));

			// Calculate next date time.
			lstWeekDays = objSchHelper.getWeekDays(objCDCACoreJob
					.getModeCode());
			if (lstWeekDays == null) {
				return null;
			}

			break;

		// Monthly works the same way. The local decoder fills the stored date list, and
		// ScheduleHelper.getDays supplies the day list for the next-run calculation, with null
		// dropping the job.
		case DCACOREJOBCATEGORYCODE_MONTHLY:
			// Periodic type:
			objCounterJobSetupInfo
					.setPeriodicType(EnCntrJobPeriodicType.Periodic);
			
			// Job schedule:
			objCounterJobSetupInfo.setJobSchedule(
					EnCntrJobScheduleType.Monthly);
			// Date:
			objCounterJobSetupInfo.setDate(getTargetDaysFromModeCodeTypeMonthly(objCDCACoreJob.getModeCode()));

			// Calculate next date time.
			lstJobDates = objSchHelper.getDays(objCDCACoreJob
					.getModeCode());
			if (lstJobDates == null) {
				return null;
			}
			break;

		// Daily and end-of-month jobs need no day lists, so lstJobDates and lstWeekDays stay null
		// when they reach getNextExecutionTime.
		case DCACOREJOBCATEGORYCODE_END_OF_MONTH:
			// Periodic type:
			objCounterJobSetupInfo
					.setPeriodicType(EnCntrJobPeriodicType.Periodic);

			// Job schedule:
			objCounterJobSetupInfo.setJobSchedule(
					EnCntrJobScheduleType.EndOfMonth);
			break;

		case DCACOREJOBCATEGORYCODE_DAY_OF_ORDER_WEEK:
			// Periodic type:
			objCounterJobSetupInfo
					.setPeriodicType(EnCntrJobPeriodicType.Periodic);

			// Job schedule:
			objCounterJobSetupInfo.setJobSchedule(
					EnCntrJobScheduleType.DayOfOrderWeek);

			// Calculate next date time.
			objOrdrWeekData = objSchHelper
					.getOrderOfWeekDay(objCDCACoreJob.getModeCode());

			// ScheduleHelper decodes the week order and weekday lists used for the next-run
			// calculation; when it returns null the job is dropped.
			if (objOrdrWeekData == null) {
				return null;
			}

			lstJobDates = objOrdrWeekData.getWeekOrder();
			lstWeekDays = objOrdrWeekData.getWeekDay();
			
			// These holders act as out parameters filled by the local decoder. The stored week and
			// date lists each get exactly one element from them, and a holder is left as
			// constructed when no matching bit is set.
			DataType<EnCntrJobScheduleDay> objWeeks = new DataType<EnCntrJobScheduleDay>();
			DataType<Short> objOrderWeek = new DataType<Short>();
			getTargetWeeksFromModeCodeTypeDayOfOrderWeek(objCDCACoreJob
					.getModeCode(), objWeeks, objOrderWeek);
			
			List<EnCntrJobScheduleDay> lstScheduledDays = new ArrayList<EnCntrJobScheduleDay>();
			
			lstScheduledDays.add(objWeeks.getValue());
			objCounterJobSetupInfo.setWeek(lstScheduledDays);
			
			List<Short> lstWeekOrder = new ArrayList<Short>();
			lstWeekOrder.add(objOrderWeek.getValue());
			objCounterJobSetupInfo.setDate(lstWeekOrder);
			
			
			break;

		default:
			// Other category codes are skipped.
			DCALogManager.Info("Skipped CategoryCode =、E0:SETUP 1:QUICK 6:ALARM 7:UNKNOWN 8:ISW_FIN 9:ONETIME 」job!!");
			DCALogManager.Info("-----");
			DCALogManager.Info(String.format("objCDCACoreJob.JobID:%s",
					objCDCACoreJob.getJobID()));
			DCALogManager.Info(String.format(
					"objCDCACoreJob.CategoryCode:%d",
					objCDCACoreJob.getCategoryCode()));

			return null;
		}

		// Time:
		
		int nHour = objCDCACoreJob.getReservedDate().get(Calendar.HOUR_OF_DAY);
		// Hour and minute are read from the reserved-date Calendar in that Calendar's own time
		// zone.
		int nMinute = objCDCACoreJob.getReservedDate().get(Calendar.MINUTE);
		
		// Only the time of day is kept. Year, month and day are overwritten with fixed values;
		// Calendar.MONTH counts from 0, so the date becomes February 1 of year 1. Seconds and
		// milliseconds keep the current time's values from getInstance().
		Calendar objReservedDate = Calendar.getInstance();
		objReservedDate.set(Calendar.YEAR, 1);
		objReservedDate.set(Calendar.MONTH, 1);
		objReservedDate.set(Calendar.DAY_OF_MONTH, 1);
		
		objReservedDate.set(Calendar.HOUR_OF_DAY, nHour);
		objReservedDate.set(Calendar.MINUTE, nMinute);
		
		objCounterJobSetupInfo.setTime(objReservedDate.getTime());
		
		// Result value.
		int nResult = objCDCACoreJob.getDCAJobResult();
		// Result codes -1 and 0 map to Unknown with a done date of epoch 0. Codes 1, 2 and 3 map
		// to Success, PartSuccess and AllError and copy the job's done date. Any other code drops
		// the job without logging.
		switch (nResult) {
		case DCACOREJOBRESULT_NONE:
			objCounterJobSetupInfo
					.setResult(EnCntrJobResult.Unknown);
			objCounterJobSetupInfo.setDoneDate(new Date(0));
			break;
		case DCACOREJOBRESULT_UNKNOWN:
			objCounterJobSetupInfo
					.setResult(EnCntrJobResult.Unknown);
			objCounterJobSetupInfo.setDoneDate(new Date(0));
			break;
		case DCACOREJOBRESULT_ALL_SUCCESS:
			objCounterJobSetupInfo
			.setResult(EnCntrJobResult.Success);
			objCounterJobSetupInfo.setDoneDate(objCDCACoreJob.getDoneDate().getTime());
			break;
		case DCACOREJOBRESULT_PART_SUCCESS:
			objCounterJobSetupInfo
			.setResult(EnCntrJobResult.PartSuccess);
			objCounterJobSetupInfo.setDoneDate(objCDCACoreJob.getDoneDate().getTime());
			break;
		case DCACOREJOBRESULT_ALL_FAILED:
			objCounterJobSetupInfo
			.setResult(EnCntrJobResult.AllError);
			objCounterJobSetupInfo.setDoneDate(objCDCACoreJob.getDoneDate().getTime());
			break;
		default:
			return null;
		}

		// Get the Reserved date time.
		if (objCounterJobSetupInfo.getJobSchedule() != null) {

			// Convert the UTC to systems locale date time.
			dtLocatDate = objSchHelper
					.getLocalDate(objCDCACoreJob.getReservedDate());

			// Every category that gets this far has set a non-null schedule, so the local reserved
			// date is always computed here; a null conversion from ScheduleHelper drops the job.
			if (dtLocatDate == null) {
				return null;
			}
		}

		// The five types listed are exactly those set by the category switch, so every job
		// reaching this point gets a next execution time.
		if (objCounterJobSetupInfo.getJobSchedule() == 
				EnCntrJobScheduleType.Daily
				|| objCounterJobSetupInfo.getJobSchedule() ==
				EnCntrJobScheduleType.Weekly
				|| objCounterJobSetupInfo.getJobSchedule() ==
				EnCntrJobScheduleType.Monthly
				|| objCounterJobSetupInfo.getJobSchedule() ==
				EnCntrJobScheduleType.EndOfMonth
				|| objCounterJobSetupInfo.getJobSchedule() ==
				EnCntrJobScheduleType.DayOfOrderWeek) {

			// The next run is computed from the decoded day lists, the local reserved date and the
			// current time. When no time can be found, the whole job is dropped rather than stored
			// without a reserved date.
			dtTempResrvDate = objSchHelper.getNextExecutionTime(
					objCounterJobSetupInfo
							.getJobSchedule(), lstJobDates, lstWeekDays,
					dtLocatDate, true, false, new Date());

			if (dtTempResrvDate == null) {
				return null;
			}

			// Reserved date time.
			objCounterJobSetupInfo.setReservedDate(dtTempResrvDate);

		}

		// Reaching here means status, schedule, result and reserved date were all set.
		return objCounterJobSetupInfo;
	}

	

	/**
	 * Get the weekly based week day from the mode code.
	 * 
	 * @param nModeCode
	 *            Mode code
	 * @return Week days for the counter job.
	 */
	private List<EnCntrJobScheduleDay> getTargetWeeksFromModeCodeTypeWeekly(
			int nModeCode) {
		// Bit 6 stands for Sunday and so on down to bit 0 for Saturday. Every set bit adds its
		// day. For example, mode 0x22 has bits 5 and 1 set and yields Monday and Friday, while a
		// mode with none of the low seven bits set yields an empty list.
		int nCodeForWeek = nModeCode & 0x7F; // Last 7 bits of mode code.
		List<EnCntrJobScheduleDay> lstCntrJobSchduleDay = new ArrayList<EnCntrJobScheduleDay>();

		if (((nCodeForWeek >> 6) & 1) == 1) {
			lstCntrJobSchduleDay.add(EnCntrJobScheduleDay.Sunday);
		}
		if (((nCodeForWeek >> 5) & 1) == 1) {
			lstCntrJobSchduleDay.add(EnCntrJobScheduleDay.Monday);
		}
		if (((nCodeForWeek >> 4) & 1) == 1) {
			lstCntrJobSchduleDay.add(EnCntrJobScheduleDay.Tuesday);
		}
		if (((nCodeForWeek >> 3) & 1) == 1) {
			lstCntrJobSchduleDay.add(EnCntrJobScheduleDay.Wednesday);
		}
		if (((nCodeForWeek >> 2) & 1) == 1) {
			lstCntrJobSchduleDay.add(EnCntrJobScheduleDay.Thursday);
		}
		if (((nCodeForWeek >> 1) & 1) == 1) {
			lstCntrJobSchduleDay.add(EnCntrJobScheduleDay.Friday);
		}
		if (((nCodeForWeek >> 0) & 1) == 1) {
			lstCntrJobSchduleDay.add(EnCntrJobScheduleDay.Saturday);
		}
		
		return lstCntrJobSchduleDay;
	}

	/**
	 * Get the week day and week order from the mode code.
	 * 
	 * @param nModeCode
	 *            Mode code
	 * @param objWeek
	 *            Sun-Sat
	 * @param objOrderOfWeek
	 *            first, second, third or fourth.
	 */
	private void getTargetWeeksFromModeCodeTypeDayOfOrderWeek(int nModeCode,
			DataType<EnCntrJobScheduleDay> objWeek,
			DataType<Short> objOrderOfWeek) {
		// The weekday bits use the same layout as in the weekly decoder, but only the highest set
		// bit among bits 6 to 0 counts.
		int nCodeForWeek = nModeCode & 0x7F; // Last 7 bits of mode code.
		// The masked value keeps its bits in place, which is why the shifts below use 11 down to
		// 8. Bit 11 means week 1 and bit 8 means week 4. For example, mode 0x420 sets bits 10 and
		// 5, giving Monday of week 2.
		int nCodeOrderWeek = nModeCode & 0xF00; // Bits 8 to 11 of mode code.

		if (((nCodeForWeek >> 6) & 1) == 1) {
			objWeek.setValue(EnCntrJobScheduleDay.Sunday);
		} else if (((nCodeForWeek >> 5) & 1) == 1) {
			objWeek.setValue(EnCntrJobScheduleDay.Monday);
		} else if (((nCodeForWeek >> 4) & 1) == 1) {
			objWeek.setValue(EnCntrJobScheduleDay.Tuesday);
		} else if (((nCodeForWeek >> 3) & 1) == 1) {
			objWeek.setValue(EnCntrJobScheduleDay.Wednesday);
		} else if (((nCodeForWeek >> 2) & 1) == 1) {
			objWeek.setValue(EnCntrJobScheduleDay.Thursday);
		} else if (((nCodeForWeek >> 1) & 1) == 1) {
			objWeek.setValue(EnCntrJobScheduleDay.Friday);
		} else if (((nCodeForWeek >> 0) & 1) == 1) {
			objWeek.setValue(EnCntrJobScheduleDay.Saturday);
		}

		if (((nCodeOrderWeek >> 11) & 1) == 1) {
			objOrderOfWeek.setValue((short) 1);
		} else if (((nCodeOrderWeek >> 10) & 1) == 1) {
			objOrderOfWeek.setValue((short) 2);
		} else if (((nCodeOrderWeek >> 9) & 1) == 1) {
			objOrderOfWeek.setValue((short) 3);
		} else if (((nCodeOrderWeek >> 8) & 1) == 1) {
			objOrderOfWeek.setValue((short) 4);
		}

		
	}

	/**
	 * Get the month based date from the mode code.
	 * 
	 * @param nModeCode
	 *            Mode code
	 * @return Month day for the counter job.
	 */

	private List<Short> getTargetDaysFromModeCodeTypeMonthly(int nModeCode) {
		// Bit 31 is cleared, and the loop reads bits 30 down to 0 while counting days upward, so
		// the list is in ascending day order. For example, mode 0x40000001 sets bits 30 and 0 and
		// yields days 1 and 31.
		int nCode = (nModeCode & 0x7FFFFFFF);
		List<Short> lstDays = new ArrayList<Short>();
		short nDay = 1;
		int nvalue;
		// Bit 30 is day 1, bit 0 is day 31.
		for (int nIndex = 30; nIndex >= 0; nIndex--) {

			nvalue = nCode >> nIndex;
			if ((nvalue & 1) != 0) {
				
				lstDays.add(nDay);
			}

			// The day counter advances on every bit whether or not that bit is set, which keeps
			// bit index and day number in step: day = 31 minus index.
			nDay++;
		}

		return lstDays;
	}

	
	@Override
	public void SetEmailAttachmentSetting(String sEmailAttachPswd) throws WebIFException {
		
	}
}
