/*
 * Picks an HTTP or an email transport for CSRC communication when constructed and forwards each
 * CSRC operation to it. Static helpers support that traffic: they zip payloads into DataHandlers
 * and unzip them back, map send-history comm types to CSRC send data types, trace outgoing CSV
 * data and read the center ID from the SQLite app settings. The only shared state is a static
 * lock, which only initialize and connectionSettingChanged take. Helper failures are wrapped into
 * WebIFException with a CSRCErrorInfo code, and a WebIFException that is already thrown passes
 * through unchanged so its original code survives.
 */
package kmbt.DCA.CSRCWebIF;

import jakarta.activation.DataHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import kmbt.DCA.CSRCWebIF.ServiceStub.CDCACoreJob;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCAJobInfo;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCAJobStatus;
import kmbt.DCA.CSRCWebIF.ServiceStub.CEmailData;
import kmbt.DCA.CSRCWebIF.ServiceStub.CThirdProductInfo;
import kmbt.DCA.CSRCWebIF.ServiceStub.EDCARecvDataType;
import kmbt.DCA.CSRCWebIF.ServiceStub.EDCASendDataType;
import kmbt.DCA.CSRCWebIF.ServiceStub.EDCAStatus;
import kmbt.DCA.CSRCWebIF.ServiceStub.EDeviceField;
import kmbt.DCA.CSRCWebIF.ServiceStub.EEventJobStatus;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadFileGeneral;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadFileGeneralResponse;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadGeneral;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadGeneralResponse;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFiles;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetThirdProductInfoList;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetUpdateFile;
import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.DCAInitialSetupInfo;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.CenterID;
import kmbt.DCA.File.AppSetting.Customer;
import kmbt.DCA.File.AppSetting.DCARegistInformation;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.Task.CSRCCommCheck.EnCommChkType;
import kmbt.DCA.TcpIpComm.EnJobResult;
import kmbt.DCA.TcpIpComm.EnLoginResult;
import kmbt.DCA.Utility.FileZipUtility;

/**
 * Web I/F Wrapper 
 *
 */
public class WebIFWrapper {

    /**
     * MIME type given to every DataHandler that convertToHandler builds, since the zipped bytes
     * are opaque binary.
     */
    static final String DEF_MIMETYPE = "application/octet-stream";
    /**
     * Set once in the constructor and never reassigned. Every instance method delegates to this
     * transport, so its behaviour depends entirely on the communication type chosen at
     * construction.
     */
    private WebIFProtocol m_objWebIF;
    /**
     * Static, so a single lock is shared by all wrapper instances, HTTP and email alike.
     * initialize and connectionSettingChanged therefore never run at the same time in any two
     * wrappers. No other method synchronizes on it.
     */
    private static Object m_Lock = new Object();

    /**
     * HTTP and HTTP_RO both select WebIFHttp, and EMAIL and EMAIL_RO both select WebIFEmail. Any
     * other value, including null, falls through to the exception, because == on a null enum
     * reference is simply false.
     */
    public WebIFWrapper(EnDCAComType enComType) throws Exception {
        if (enComType == EnDCAComType.HTTP || enComType == EnDCAComType.HTTP_RO) {
            m_objWebIF = new WebIFHttp();
        } else if (enComType == EnDCAComType.EMAIL || enComType == EnDCAComType.EMAIL_RO) {
            m_objWebIF = new WebIFEmail();
        } else {
            // A plain Exception rather than WebIFException, so callers constructing a wrapper must
            // catch the broad type.
            throw new Exception("Invalid Communication Type");
        }
    }

    /*
     * Initialize Web I/F 
     */
    public void initialize() throws WebIFException {
        // Holding the shared static lock keeps one wrapper's transport initialization from
        // interleaving with another's initialization or settings change.
        synchronized (m_Lock) {
            m_objWebIF.initialize();
        }
    }

    /**
     * Takes the same lock as initialize, so reapplying connection settings cannot overlap an
     * initialization in progress in any wrapper.
     */
    public void connectionSettingChanged() throws WebIFException {
        synchronized (m_Lock) {
            m_objWebIF.connectionSettingChanged();
        }
    }

    /**
     * Set previous supplied DCA device data to CSRC. Returns "successfully created" device IDs list
     */
    public List<String> setDCADeviceData(EnCommType enOpType, byte[] abtDataCommon, byte[] abtDataKIP, byte[] abtThirdDevData, List<String> lstDeviceID) throws WebIFException {
        //-- Check HTTP type
        if (m_objWebIF instanceof WebIFHttp) {
            // Over HTTP the transport's own result is returned, so the caller's lstDeviceID is
            // ignored and only the IDs the server reports are returned.
            return m_objWebIF.setDCADeviceData(enOpType, abtDataCommon, abtDataKIP, abtThirdDevData);
        } else {
            // The email transport's return value is discarded. The caller gets back its own list
            // unchanged, so every device counts as created, and a null list comes back as null.
            m_objWebIF.setDCADeviceData(enOpType, abtDataCommon, abtDataKIP, abtThirdDevData);

            //-- Return same input list (no need error list for Mail Web I/F)
            return lstDeviceID;
        }
    }

    /*
     * Get supplied DCA device data from CSRC. 
     *  
     * @param Control Information of acquiring data type (All, Add, Del)
     * @param flag of including Third Device data from the CSRC
     * @return DCA device data from the CSRC
     * @throws WebIFException
     */
    public byte[] getDCADeviceData(EDCARecvDataType enDCARecvDataType, boolean bIncludeThirdDevice) throws WebIFException {
        // This and the other getDCADeviceData overloads are plain delegations with no locking or
        // error wrapping. Any exception from the transport reaches the caller as thrown.
        return m_objWebIF.getDCADeviceData(enDCARecvDataType, bIncludeThirdDevice);
    }

    /*
     * Get supplied DCA device data from CSRC. 
     *  
     * @param Control Information of acquiring data type (All, Add, Del)
     * @param Devices ID list
     * @param flag of including Third Device data from the CSRC
     * @return DCA device data from the CSRC
     * @throws WebIFException
     */
    public byte[] getDCADeviceData(EDCARecvDataType enDCARecvDataType, List<String> lstDevID, boolean bIncludeThirdDevice) throws WebIFException {
        // Same as the two-argument form but limited to the given device IDs. How an empty or null
        // list is treated is left entirely to the transport.
        return m_objWebIF.getDCADeviceData(enDCARecvDataType, lstDevID, bIncludeThirdDevice);
    }

    /*
     * Get supplied default DCA device data from CSRC. 
     *  
     * @param Control Information of acquiring data type (All, Add, Del)
     * @param Devices ID List
     * @param flag of including Third Device data from the CSRC
     * @return DCA device data from the CSRC
     * @throws WebIFException
     */
    public byte[] getDefaultDCADeviceData(EDCARecvDataType enDCARecvDataType, List<String> lstDevID, boolean bIncludeThirdDevice) throws WebIFException {
        // Same parameters as the device-ID overload of getDCADeviceData, but forwards to the
        // transport's default-data request instead.
        return m_objWebIF.getDefaultDCADeviceData(enDCARecvDataType, lstDevID, bIncludeThirdDevice);
    }

    /*
     * Set CSRC Backup/Customize information as String on CSRC
     *  
     * @param String containing Backup/Customize information
     * @throws WebIFException
     */
    public void setDCABackupConfig(String sAppSetting) throws WebIFException {
        // The backup or customize configuration travels as a single String in both directions,
        // matching getDCABackupConfig.
        m_objWebIF.setDCABackupConfig(sAppSetting);
    }

    /*
     * Set Email Attachment Password on CSRC
     *  
     * @param String containing email attachment password  
     * @throws WebIFException
     */
    public void SetEmailAttachmentSetting(String sEmailAttachPswd) throws WebIFException {
        // The password string is forwarded as given. This layer does no checking or encoding.
        m_objWebIF.SetEmailAttachmentSetting(sEmailAttachPswd);
    }

    /*
     * Get CSRC Backup/Customize information as String from CSRC
     *  
     * @return String containing Backup/Customize information
     * @throws WebIFException
     */
    public String getDCABackupConfig() throws WebIFException {
        return m_objWebIF.getDCABackupConfig();
    }

    /*
     * Set DCA Job status
     *  
     * @param DCA Job status 
     * @throws WebIFException
     */
    public void setDCAJobStatus(List<CDCAJobStatus> lstDCAJobStatus) throws WebIFException {
        // The whole status list is handed over in one call, so batching is up to the caller.
        m_objWebIF.setDCAJobStatus(lstDCAJobStatus);
    }

    /*
     * Get DCA Job from CSRC Event Job List
     *  
     * @param Job Event status
     * @return list of DCA Job 
     * @throws WebIFException
     */
    public CDCAJobInfo[] getDCAJob(EEventJobStatus enJobStatus) throws WebIFException {
        return m_objWebIF.getDCAJob(enJobStatus);
    }

    /*
     * Create DCA CORE Job into CSRC Event Job List
     * 
     * @param Job information list
     * @return List of job ID
     * @throws WebIFException
     */
    public List<String> createDCACoreJob(List<CDCACoreJob> lstDevJobInfo) throws WebIFException {
        // The create, set and delete core-job calls all return the transport's job ID list
        // unchanged. Unlike setDCADeviceData, they do not swap in the caller's input for the email
        // transport.
        return m_objWebIF.createDCACoreJob(lstDevJobInfo);
    }

    /*
     * Set DCA CORE Job to CSRC Event Job List
     * 
     * @param Job information list
     * @return List of job ID
     * @throws WebIFException
     */
    public List<String> setDCACoreJob(List<CDCACoreJob> lstDevJobInfo) throws WebIFException {
        return m_objWebIF.setDCACoreJob(lstDevJobInfo);
    }

    /*
     * Delete DCA CORE Job from CSRC Event Job List
     * 
     * @param Job ID list
     * @return List of job ID
     * @throws WebIFException
     */
    public List<String> deleteDCACoreJob(List<String> lstJobID) throws WebIFException {
        return m_objWebIF.deleteDCACoreJob(lstJobID);
    }

    /*
     * Set DCA Status 
     *  
     * @param DCA status
     * @throws WebIFException
     */
    public void setDCAStatus(EDCAStatus enDCAStatus) throws WebIFException {
        m_objWebIF.setDCAStatus(enDCAStatus);
    }

    /*
     * Get DCA Customer value 
     *  
     * @return Customer information object
     * @throws WebIFException
     */
    public Customer getCustomerInfo() throws WebIFException {
        return m_objWebIF.getCustomerInfo();
    }

    /*
     * Set DCA initial setup 
     *  
     * @param Initial Setup information object
     * @throws WebIFException
     */
    public void setDCAInitialStartupInfo(DCAInitialSetupInfo objInitSetupInfo) throws WebIFException {
        m_objWebIF.setDCAInitialStartupInfo(objInitSetupInfo);
    }

    /*
     * Download DCA general data 
     *  
     * @param Download General Request object
     * @return Download General Response object
     * @throws WebIFException
     */
    public KmDownloadGeneralResponse downloadGeneral(KmDownloadGeneral objReq) throws WebIFException {
        // Request and response are the generated stub types, passed through without conversion.
        return m_objWebIF.downloadGeneral(objReq);
    }

    /*
     * Send DCA data as Email
     *  
     * @param Email object 
     * @throws WebIFException
     */
    public void sendEmail(CEmailData objEmailData) throws WebIFException {
        // Forwarded to whichever transport was chosen, including the HTTP one. What that transport
        // does with an email is its own behaviour.
        m_objWebIF.sendEmail(objEmailData);
    }

    /*
     * Logout from CSRC 
     * @throws WebIFException
     */
    public void logout() throws WebIFException {
        // Returns nothing. csrcLogout is a separate delegation that reports an EnJobResult.
        m_objWebIF.logout();
    }

    /*
     * Communication Check with CSRC
     * @param Communication Check type  
     * @return boolean 
     * @throws WebIFException
     */
    public boolean csrcCommCheck(EnCommChkType enComChkType) throws WebIFException {
        // The boolean result and any WebIFException both come straight from the transport.
        return m_objWebIF.csrcCommCheck(enComChkType);
    }

    /*
     * Login to CSRC  
     * @return Login Result 
     * @throws WebIFException
     */
    public EnLoginResult csrcLogin() throws WebIFException {
        return m_objWebIF.csrcLogin();
    }

    /*
     * Logout from CSRC  
     * @return Job result  
     * @throws WebIFException
     */
    public EnJobResult csrcLogout() throws WebIFException {
        // Separate from logout. Callers that need the outcome use this one.
        return m_objWebIF.csrcLogout();
    }

    /*
     * Get SE Mail ID 
     *  
     * @param SE ID 
     * @return SE Mail ID set on CSRC
     * @throws WebIFException
     */
    public String getSEMailID(String sSEID) throws WebIFException {
        return m_objWebIF.getSEMailID(sSEID);
    }

    /*
     * Check URL 
     *  
     * @param Server URL
     * @throws WebIFException
     */
    public void checkURL(String sServiceURL) throws WebIFException {
        // The URL is passed as given, and failure is reported only by a WebIFException from the
        // transport.
        m_objWebIF.checkURL(sServiceURL);
    }

    /*
     * Upload file to CSRC location
     *  
     * @param CSRC location file path
     * @param File content
     * @throws WebIFException
     */
    public void uploadFile(String sStorePath, byte[] arbtFileData) throws WebIFException {
        // The file content is forwarded as raw bytes. Unlike the device-data path, this layer does
        // not zip it through convertToHandler.
        m_objWebIF.uploadFile(sStorePath, arbtFileData);
    }

    /*
     *  Get Plug-in file list 
     * 
     * @param Plug-in target path
     * @return Plug-in list
     * @throws WebIFException
     */
    public String[] getPluginFileList(String sTargetPath)
            throws WebIFException {
        return m_objWebIF.getPluginFileList(sTargetPath);
    }

    /*
     * Download plug-in file 
     *  
     * @param File download object
     * @return Download file response object
     * @throws WebIFException
     */
    public KmDownloadFileGeneralResponse downloadPluginFile(KmDownloadFileGeneral objReq)
            throws WebIFException {
        return m_objWebIF.downloadPluginFile(objReq);
    }

    /*
     * Get DCA Plug-in files  
     *  
     * @param Plug-in object
     * @return Plug-in file data
     * @throws WebIFException
     */
    public byte[] getDCAPluginFiles(KmGetDCAPluginFiles objReq)
            throws WebIFException {
        // Returns the transport's byte array as is. No unzipping through convertToData happens
        // here.
        return m_objWebIF.getDCAPluginFiles(objReq);
    }

    /*
     * Get Update files 
     *  
     * @param File update request object
     * @return Boolean result 
     * @throws WebIFException
     */
    public Boolean getUpdateFile(KmGetUpdateFile objReq)
            throws WebIFException {
        return m_objWebIF.getUpdateFile(objReq);
    }

    /*
     * Get Registered devices from CSRC  
     *  
     * @return List of device info object
     * @throws WebIFException
     */
    public List<DeviceInfo> getRegisterdDevice() throws WebIFException {
        return m_objWebIF.getRegisterdDevice();
    }

    /*
     * Get Registered devices from CSRC by ERP ID  
     *  
     * @param ERP ID list
     * @param flag of default DCA
     * @return List of device info object
     * @throws WebIFException
     */
    public List<DeviceInfo> getRegisteredDeviceByErpId(List<String> lstErpID, boolean bDefaultDCA) throws WebIFException {
        return m_objWebIF.getRegisteredDeviceByErpId(lstErpID, bDefaultDCA);
    }

    /*
     * Get supplied DCA device data from CSRC. 
     *  
     * @param Control Information of acquiring data type (All, Add, Del)
     * @param Device field ID
     * @param ERP ID list
     * @param flag of default DCA
     * @param flag of including Third Device data from the CSRC
     * @return DCA device data from the CSRC
     * @throws WebIFException
     */
    public byte[] getDCADeviceData(EDCARecvDataType enDCARecvDataType, EDeviceField enDeviceFieldId, List<String> lstERPId, boolean bDefaultDCA, boolean bIncludeThirdDevice) throws WebIFException {
        // The widest getDCADeviceData overload, selecting devices by a device field, a list of ERP
        // IDs and the default-DCA flag.
        return m_objWebIF.getDCADeviceData(enDCARecvDataType, enDeviceFieldId, lstERPId, bDefaultDCA, bIncludeThirdDevice);
    }

    /*
     * Get actual Registered devices from CSRC  
     *  
     * @param flag of including Third Device data from the CSRC
     * @return List of device info object
     * @throws WebIFException
     */
    public List<DeviceInfo> getActualRegisteredDevice(boolean bIncludeThirdDevice) throws WebIFException {
        return m_objWebIF.getActualRegisteredDevice(bIncludeThirdDevice);
    }

    /*
     * Get temporary Registered devices from CSRC  
     *  
     * @param flag of including Third Device data from the CSRC
     * @return List of device info object
     * @throws WebIFException
     */
    public List<DeviceInfo> getTemporaryRegisteredDevice(boolean bIncludeThirdDevice) throws WebIFException {
        // Mirrors getActualRegisteredDevice but asks the transport for temporarily registered
        // devices.
        return m_objWebIF.getTemporaryRegisteredDevice(bIncludeThirdDevice);
    }

    /*
     * Get Periodic Job List from CSRC  
     *  
     * @return List of Counter Job Setup Info
     * @throws WebIFException
     */
    public List<CounterJobSetupInfo> getDCAPeriodicJob() throws WebIFException {
        return m_objWebIF.getDCAPeriodicJob();
    }

    /*
     * Get Third Device Product Info List from CSRC  
     *  
     * @param Request Object of Third Device Product Info List
     * @return List of Third Product Info Object
     * @throws WebIFException
     */
    public List<CThirdProductInfo> getThirdDeviceProductInfoList(KmGetThirdProductInfoList objReq) throws WebIFException {
        // The request object is the generated stub type, passed through unchanged.
        return m_objWebIF.getThirdDeviceProductInfoList(objReq);
    }

    /*
     * Get CSRC Enum data type from WebIF Enum data type 
     *  
     * @param WebIF Enum object
     * @return CSRC enum object
     * @throws WebIFException
     */
    public static EDCASendDataType getDCASendDataType(EnCommType enInputType) throws WebIFException {
        //-- Instance of CSRCErrorInfo
        CSRCErrorInfo objErrorInfo = null;

        // Maps each send-history comm type one to one onto a CSRC send data type. For example,
        // DevReg gives CreateDevice and AlertRel gives ReleaseAlert. A null input is rejected with
        // code 16616.
        try {
            //-- Check for invalid input
            if (enInputType == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16616, "getDCASendDataType(): Invalid (enInputType) En comm type argument");

                throw new WebIFException(objErrorInfo);
            }

            //-- Get CSRC Enum
            switch (enInputType) {
                // Each case returns directly, so there is no fall-through between cases.
                case DevReg:
                    return EDCASendDataType.CreateDevice;
                case DevRegTmp:
                    return EDCASendDataType.CreateDeviceTemporary;
                case DevRem:
                    return EDCASendDataType.DeleteDevice;
                case DevSet:
                    return EDCASendDataType.SetDevice;
                case CntrReg:
                    return EDCASendDataType.RegCounter;
                case AlertReg:
                    return EDCASendDataType.RegAlert;
                case AlertRel:
                    return EDCASendDataType.ReleaseAlert;
                case DevSetSameCenter:
                    return EDCASendDataType.SetDeviceSameCenter;
                case DevRemTmp:
                    return EDCASendDataType.DeleteDeviceTemporary;
                case EmailERPDevSet:
                    return EDCASendDataType.EmailERPSetDevice;
                // Any EnCommType without its own case maps to NOTSELECTED instead of failing.
                // Callers must check for that value themselves.
                default:
                    return EDCASendDataType.NOTSELECTED;
            }
        } catch (WebIFException ex) {
            //-- Throw WEB I/F exception as it is  
            throw ex;
        } catch (Exception ex) {
            // Only unexpected runtime failures land here, under code 16617. The WebIFException
            // catch above keeps code 16616 from being re-wrapped under this code.
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                    16617, ex);

            throw new WebIFException(objErrorInfo);
        }
    }

    /*
     * Convert byte array of Input Data to zipped Data Handler for sending 
     *  
     * @param Byte array of Input Data
     * @return DataHandler object of Web IF
     * @throws WebIFException
     */
    public static DataHandler convertToHandler(byte[] arbtInput) throws WebIFException {
        //-- Instance of CSRCErrorInfo
        CSRCErrorInfo objErrorInfo = null;

        //-- Instance of DataHandler
        DataHandler objReqData = null;

        FileZipUtility objZipUtil = null;
        byte[] arbtZipped = null;

        // Zips the input and wraps the result in a DataHandler for sending. convertToData reverses
        // this on the receiving side.
        try {
            //-- Check for invalid input
            if (arbtInput == null) {
                // Only null is rejected, under 16618. An empty array is not rejected and is passed
                // on to zipBytes.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16618, "convertToHandler(): Invalid (arbtInput) byte input data");

                throw new WebIFException(objErrorInfo);
            }

            objZipUtil = new FileZipUtility();
            // zipBytes reports failure by returning null and recording the details on the utility
            // object. The error info must therefore be read from this same objZipUtil instance, as
            // the null branch below does.
            arbtZipped = objZipUtil.zipBytes(arbtInput);
            //-- Check result Data
            if (arbtZipped == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, objZipUtil.getErrorInfo().getDetailErrorCode(),
                        objZipUtil.getErrorInfo().getException());

                throw new WebIFException(objErrorInfo);
            }
            // The DataHandler wraps the zipped bytes, not the input, so the receiver must unzip
            // them.
            objReqData = new DataHandler(arbtZipped, DEF_MIMETYPE);
            return objReqData;
        } catch (WebIFException ex) {
            //-- Throw WEB I/F exception as it is  
            throw ex;
        } catch (Exception ex) {
            // Unexpected failures while zipping or building the handler are wrapped under 16620.
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                    16620, ex);

            throw new WebIFException(objErrorInfo);
        }
    }

    /*
     * Convert zipped DataHandler object of Web IF to byte array 
     *  
     * @param DataHandler object of Web IF
     * @return Byte array of Data
     * @throws WebIFException
     */
    public static byte[] convertToData(DataHandler objHandler) throws WebIFException {
        //-- Instance of CSRCErrorInfo
        CSRCErrorInfo objErrorInfo = null;
        ByteArrayOutputStream objByteStream = null;
        FileZipUtility objZipUtil = null;
        byte[] arbtOutData = null;
        byte[] arbtBuffer = null;

        try {
            //-- Throw exception if data is not available
            if (objHandler == null) {
                // A missing handler is classed as CSRCErr with 13000, treating it as a fault in
                // the server's response. The other checks in this class use DCAErr.
                objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr,
                        13000, "convertToData(): Null value for byte data in CSRC response");
                throw new WebIFException(objErrorInfo);
            }

            objByteStream = new ByteArrayOutputStream(); //-- Byte Stream Object
            // writeTo copies the whole handler content into memory before unzipping, so the full
            // compressed payload and then its unzipped form are both held in memory.
            objHandler.writeTo(objByteStream);  //-- Write Handler stream to Byte Stream
            arbtBuffer = objByteStream.toByteArray();

            objZipUtil = new FileZipUtility();

            // Same failure convention as zipBytes: a null result means the unzip failed, and its
            // details come from this instance's getErrorInfo.
            arbtOutData = objZipUtil.unZipBytes(arbtBuffer);
            //-- Check result Data
            if (arbtOutData == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, objZipUtil.getErrorInfo().getDetailErrorCode(),
                        objZipUtil.getErrorInfo().getException());

                throw new WebIFException(objErrorInfo);
            }
            return arbtOutData;
        } catch (WebIFException ex) {
            //-- Throw WEB I/F exception as it is  
            throw ex;
        } catch (IOException ex) {
            // The catch order matters: an existing WebIFException passes through first, then
            // IOException gets 17065 and anything else gets 17066. Moving the Exception catch
            // higher would swallow the more specific codes.
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                    17065, ex);

            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                    17066, ex);

            throw new WebIFException(objErrorInfo);
        }
    }

    /*
     * Write Trace Log 
     *  
     * @param CSV Data byte
     */
    public static void writeTraceLog(byte[] arbtCSVData) {
        // Never throws. Any failure, including the NullPointerException that a null array raises
        // in the String constructor, is logged under 17466 and swallowed. The bytes are decoded
        // with the platform default charset.
        try {
            //-- Convert data to string
            String sCSVData = new String(arbtCSVData);

            //-- Split Data into String array using new line
            String[] arsLines = sCSVData.split(DCADef.DEF_NEWLINE);

            //-- Trace
            DCALogManager.Trace("WebIFWrapper\tData sent to CSRC server is as follows: ");
            // String.split treats DEF_NEWLINE as a regular expression and drops trailing empty
            // strings, so blank lines at the end of the data are not traced. Each remaining line
            // gets its own Trace entry prefixed with the class name and a tab.
            for (int nLoop = 0; nLoop < arsLines.length; nLoop++) {
                DCALogManager.Trace("WebIFWrapper\t" + arsLines[nLoop]);
            }
        } catch (Exception ex) {
            //-- Log error
            DCALogManager.Error("WebIFWrapper\tError while writing TRACE log", 17466, ex);
        }
    }

    /*
     * Get Center ID from SQL DB 
     *  
     * @return Center ID string
     * @throws WebIFException
     */
    public static String getCenterID() throws WebIFException {
        //-- Instance of CSRCErrorInfo
        CSRCErrorInfo objErrorInfo = null;

        //-- SQL DB Management instance
        SQLite_AppSettingManager objAppSetingSqliteMng = null;

        //-- CSRC Registration setup instance
        CSRCRegistSetup objRegSetup = null;
        DCARegistInformation objRegInfo = null;
        CenterID objCenterID = null;
        String sCenterID = null;

        // Walks registration setup, then registration information, then center ID object, then ID
        // string, failing at the first missing link. Codes 18946, 18947 and 18948 mark the later
        // three steps.
        try {
            //-- Get CenterID from SQL table
            objAppSetingSqliteMng = new SQLite_AppSettingManager();

            // A null setup means the SQLite read failed. The detail code and exception are taken
            // from the manager's own error info rather than a fixed code.
            objRegSetup = objAppSetingSqliteMng.getCSRCRegistSetup();
            if (objRegSetup == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(),
                        objAppSetingSqliteMng.getErrorInfo().getException());

                throw new WebIFException(objErrorInfo);
            }

            objRegInfo = objRegSetup.getDCARegistInformation();
            if (objRegInfo == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        18946,
                        "getCenterID(): Invalid CSRC registration information.");

                throw new WebIFException(objErrorInfo);
            }

            objCenterID = objRegInfo.getCenterID();
            if (objCenterID == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        18947,
                        "getCenterID(): Invalid Center ID information.");

                throw new WebIFException(objErrorInfo);
            }

            sCenterID = objCenterID.getID();
            // An empty ID is rejected as well as a null one, so callers always receive a non-empty
            // string.
            if (sCenterID == null || sCenterID.isEmpty()) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        18948,
                        "getCenterID(): Invalid Center ID value.");

                throw new WebIFException(objErrorInfo);
            }

            return sCenterID;
        } catch (WebIFException ex) {
            //-- Throw WEB I/F exception as it is  
            throw ex;
        } catch (Exception ex) {
            // Failures not already wrapped, such as exceptions thrown while constructing the
            // manager, get 18949.
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                    18949, ex);

            throw new WebIFException(objErrorInfo);
        }
    }
}
