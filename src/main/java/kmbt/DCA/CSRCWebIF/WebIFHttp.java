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
    private ServiceStub m_objStub = null;
    /**
     * Chooses between callSoapApi and the direct stub calls. It starts false, and no method here
     * sets it.
     */
    private boolean m_isKerberosProxyAuth = false;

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

}
