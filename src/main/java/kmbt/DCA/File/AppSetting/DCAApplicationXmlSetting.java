/*
 * Loads and saves one XML settings file that JAXB maps onto DCAServiceSetup, and hands out single
 * sections of that tree. Every getter builds a fresh DCAServiceSetup, fills it through
 * readFileData, treats a result whose setup-info and file-info parts are both null as a missing
 * file, then walks a getter chain down to the requested section. Setters take the same read step,
 * change one value and write the whole tree back through writeFileData, all inside one hold of the
 * static lock. Failures never reach the caller as exceptions: methods return null or false and
 * leave an ErrorInfo in m_objErrorInfo for getErrorInfo to hand out.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.MarshalException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.PropertyException;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;

/**
 * - This class deals with reading and writing of application
 * setting data in local file system.
 */
public class DCAApplicationXmlSetting {
    
    /**
     * Application setting file file path
     */
    private String m_sAppSettingFilePath;
    
    /**
     * Error information
     */
    private ErrorInfo m_objErrorInfo;
    
    /**
     * Lock for thread synchronization
     */
    private static final Object m_Lock = new Object();
    
    /**
     * Initializes new instance of DCAApplicationXmlSetting class.
     * @param sFilePath Application setting file path
     */
    public DCAApplicationXmlSetting(String sFilePath){
        // The path is stored as given and not checked here. A null path shows up later as a
        // NullPointerException inside each call, and that call records an ErrorInfo and returns
        // null or false instead of throwing.
        m_sAppSettingFilePath = sFilePath;
    }
    
    /**
     * Gets the ErrorInfo
     * @return ErrorInfo Error information
     */
    public ErrorInfo getErrorInfo(){
        // Holds whatever the most recent failing call on this instance recorded. No method ever
        // resets it, so after a successful call it may still hold an earlier failure.
        return m_objErrorInfo;
    }
    
    /**
     * Reads the xml application setting file and returns the application setting
     * data in byte array.
     * @return byte[] Byte array of data that was read from the file.
     */
    public byte[] getData(){
        
        // The stream is declared outside the try so that the finally block can close it when read
        // throws part way.
        FileInputStream fis = null;
        byte arBytes[] = null;
        int nBytesRead = -1;
        File file = null;
        try{
            synchronized(m_Lock){
                // The static lock is shared by every instance, so this read cannot overlap a read,
                // write or delete made through this class anywhere in the same JVM.
                file = new File(m_sAppSettingFilePath);
                if (!file.exists()){
                    // A missing file is an error here with code 10009. readFileData instead treats
                    // a missing file as success and leaves the getters to detect it.
                    m_objErrorInfo = new ErrorInfo(10009,"Application Setting File not Exists");
                    return null;
                }

                // The buffer is sized to the file length at this moment, so a zero-byte file gives
                // a zero-length array.
                arBytes = new byte[(int) file.length()];
                fis  = new FileInputStream(file);
                // One read call is expected to fill the whole buffer. For a zero-length buffer
                // read returns 0, so an empty file passes the check below and comes back as an
                // empty array.
                nBytesRead = fis.read(arBytes);
                // The stream is closed and nulled before the size check, so the finally block does
                // not close it a second time on the normal path.
                fis.close();
                fis = null;

                // A short read, for example 100 bytes of a 120-byte file, is recorded as 15269 and
                // not retried. A result of -1 is excluded from this test, and in that case the
                // buffer is returned as allocated.
                if(nBytesRead != -1 && nBytesRead != arBytes.length){
                    m_objErrorInfo = new ErrorInfo(15269,"Error Reading Data from file.");
                    return null;
                }
                return arBytes;
            }
        } catch(FileNotFoundException ex){
            // FileNotFoundException is caught ahead of IOException, its superclass, so a file
            // removed between the exists check and the open gets its own code.
            m_objErrorInfo = new ErrorInfo(10010,ex);
        } catch(SecurityException ex){
            m_objErrorInfo = new ErrorInfo(10011,ex);
        } catch(NullPointerException ex){
            // A null path makes new File throw NullPointerException, which is recorded here as
            // 15244.
            m_objErrorInfo = new ErrorInfo(15244,ex);
        } catch(IOException ex){
            m_objErrorInfo = new ErrorInfo(10012,ex);
        } catch(Exception ex){
            m_objErrorInfo = new ErrorInfo(15245,ex);
        } finally {
            // Runs on every exit, including the returns inside the lock. A close failure is only
            // logged, so it cannot replace the result already chosen.
            try{
                if(fis != null){
                    fis.close();
                    fis = null;
                }
            }catch(Exception ex){
                DCALogManager.Error("Application Setting File\tFailed to close AppSetting File",16374,ex);
            }
        }
        // Reached only after one of the catch blocks has recorded an error.
        return null;
    }
    
    /**
     * Get DCAOperateMode from Application Setting
     * @return DCAOperateMode Application Setting
     */
    public DCAOperateMode getDCASettingMode(){
        
        DCAServiceSetup objDCAServiceSetup = null;
        try{
            synchronized(m_Lock) {
                
                // A new container is parsed on every call and nothing is cached, so each call sees
                // the file as it is at that moment.
                objDCAServiceSetup = new DCAServiceSetup();
                // When readFileData returns false it has already recorded its own error, so this
                // path returns null without adding another code.
                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }
                
                // readFileData also succeeds when the file is absent, so this test is what turns a
                // missing file into an error. If only one of the two parts is null, the code goes
                // on and the chain below may throw.
                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null){
                    m_objErrorInfo = new ErrorInfo(10013,"File Not Exists");
                    return null;
                }

                // A null link anywhere in this chain throws NullPointerException, which is caught
                // below and recorded as 15246. A null operate mode at the end is returned as null
                // with no error recorded.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getDCAOperateMode();
            }
        } catch(Exception ex){
            // The catch lies outside the synchronized block, so the lock is already released by
            // the time the error is recorded.
            m_objErrorInfo = new ErrorInfo(15246,ex);
            return null;
        }
    }
    
    /**
     * Gets the counter history save setup information.
     * @return CounterHistorySaveSetup CounterHistorySaveSetup object or null if failed
     */
    public CounterHistorySaveSetup getCounterHisSave() {
        
        DCAServiceSetup objDCAServiceSetup = null;
        
        try {
            // Here the container is built before the lock is taken. It is local to the call, so
            // the order makes no difference.
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {
                
                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }
                
                // This is the same presence test as in getDCASettingMode. Each getter records its
                // own code, here 10014, so the log shows which getter met the missing file.
                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null){
                    m_objErrorInfo = new ErrorInfo(10014,"File Not Exists");
                    return null;
                }

                // Walks BasicSetup and then GeneralSetup. A file that lacks either section ends in
                // the catch with 15247, not with the missing-file code.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getGeneralSetup().getCounterHistorySaveSetup();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15247,ex);
            return null;
        }
    }

    /**
     * Gets Auto Update Validate
     * @return AutoUpdateValidate Auto Update setup information
     */
    public AutoUpdateValidate getAutoUpdate() {
        
        DCAServiceSetup objDCAServiceSetup = null;
        
        try{
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }
                
                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null){
                    m_objErrorInfo = new ErrorInfo(10015,"File Not Exists");
                    return null;
                }

                // Same read, check and walk pattern. A missing GeneralSetup is recorded as 15248.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getGeneralSetup().getAutoUpdateValidate();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15248,ex);
            return null;
        }
    }
    
    /**
     * Get DevRegist
     * @return DevRegist Device Regist setup information
     */
    public DevRegist getDevRegist() {
        
        DCAServiceSetup objDCAServiceSetup = null;
        
        try{
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {
                
                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null){
                    m_objErrorInfo = new ErrorInfo(10016,"File Not Exists");
                    return null;
                }

                // DeviceRegist also sits under GeneralSetup, and a broken chain is recorded as
                // 15249.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getGeneralSetup().getDeviceRegist();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15249,ex);
            return null;
        }
    }
    
    /**
     * Get UseHostNameValidate
     * @return Boolean Host name setting
     */
    public Boolean getUseHostName() {
        
        DCAServiceSetup objDCAServiceSetup = null;
        
        try{
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {
                
                if(!readFileData(objDCAServiceSetup)) {
                    // Every failure here returns false instead of null. A false result alone
                    // therefore does not show whether the file held false or the read failed.
                    return false;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null){
                    // Codes 10016 and 15249 are the same ones that getDevRegist records.
                    m_objErrorInfo = new ErrorInfo(10016,"File Not Exists");
                    return false;
                }

                // Unlike the other getters, this one goes one level past its section and returns a
                // single flag from UseHostName.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getGeneralSetup().getUseHostName().getUseHostNameValidate();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15249,ex);
            return false;
        }
    }
    
    /**
     * Get SearchSchedule
     * @return SearchSchedule Device search setup information
     */
    public SearchSchedule getSearchSchedule() {
        
        DCAServiceSetup objDCAServiceSetup = null;
        
        try{
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null){
                    m_objErrorInfo = new ErrorInfo(10017,"File Not Exists");
                    return null;
                }

                // DeviceSearchSetup hangs directly under BasicSetup, not under GeneralSetup.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getDeviceSearchSetup().getSearchSchedule();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15250,ex);
            return null;
        }
    }
    
    /**
     * Get SearchTimeout
     * @return SearchTimeout Device search time out setup
     */
    public SearchTimeout getSearchTimeout() {
        
        DCAServiceSetup objDCAServiceSetup = null;
        
        try{
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null){
                    m_objErrorInfo = new ErrorInfo(10018,"File Not Exists");
                    return null;
                }

                // Uses the same DeviceSearchSetup branch as getSearchSchedule. A break in the
                // chain is recorded as 15251.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getDeviceSearchSetup().getSearchTimeout();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15251,ex);
            return null;
        }
    }
    
    /**
     * Gets the device exist check object.
     * @return DeviceExistCheck object each 
     * members will set from file.
     */
    public DeviceExistCheck getDeviceExistCheck() {
        
        DCAServiceSetup objDCAServiceSetup = null;
        
        try{
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null){
                    m_objErrorInfo = new ErrorInfo(10019,"File Not Exists");
                    return null;
                }

                // DeviceExistCheck comes from GeneralSetup. A break in the chain is recorded as
                // 15252.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getGeneralSetup().getDeviceExistCheck();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15252,ex);
            return null;
        }
    }
    
    /**
     * Get DeviceSearchSetupInfo
     * @return List<DeviceSearchSetupInfo> 
     */
    public List<DeviceSearchSetupInfo> getDeviceSearchSetup() {
        
        DCAServiceSetup objDCAServiceSetup = null;
        
        try{
            objDCAServiceSetup = new DCAServiceSetup();
            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null){
                    m_objErrorInfo = new ErrorInfo(10020,"File Not Exists");
                    return null;
                }

                // The inner getDeviceSearchSetup returns the list held inside the freshly parsed
                // object, so edits made by the caller never reach the file.
                List<DeviceSearchSetupInfo> lstDeviceSearchSetupInfo = objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getDeviceSearchSetup().getDeviceSearchSetup();
                // An absent list becomes a new empty list. Callers get an empty list when the file
                // has no entries, and null only when reading failed.
                if(lstDeviceSearchSetupInfo == null)
                    lstDeviceSearchSetupInfo = new ArrayList<DeviceSearchSetupInfo>();
                return lstDeviceSearchSetupInfo;
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15253,ex);
            return null;
        }
    }

    /**
     * Get RetryNotifyErrorInfo
     * @return RetryNotifyError
     */
    public RetryNotifyError getRetryNotifyError() {
        
        DCAServiceSetup objDCAServiceSetup = null;
        
        try{
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null){
                    m_objErrorInfo = new ErrorInfo(10021,"File Not Exists");
                    return null;
                }

                // Reads through NotifyErrorSetup. A file without that section is recorded as
                // 15254.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getNotifyErrorSetup().getRetryNotifyErrorInfo();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15254,ex);
            return null;
        }
    }

    /**
     * Get ServiceErrorNotifyInfo
     * @return ServiceErrorNotify
     */
    public ServiceErrorNotify getServiceErrNotify() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock){

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10022,"File Not Exists");
                    return null;
                }

                // Uses the same NotifyErrorSetup branch. A break in the chain is recorded as
                // 15255.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getNotifyErrorSetup().getServiceErrorNotifyInfo();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15255,ex);
            return null;
        }
    }

    /**
     * Get CSRCCommErrorNotify
     * @return CSRCCommErrorNotify
     */
    public CSRCCommErrorNotify getCSRCCommErrNotify()
    {
        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10023,"File Not Exists");
                    return null;
                }

                // Uses the same NotifyErrorSetup branch. A break in the chain is recorded as
                // 15256.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getNotifyErrorSetup().getCSRCCommErrorNotifyInfo();

            } 
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15256,ex);
            return null;
        }
    }

    /**
     * Get SendToAddressSetupInfo
     * @return SendToAddressSetup
     */
    public SendToAddressSetup getSendToAddress()
    {
        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10024,"File Not Exists");
                    return null;
                }

                // SendToAddressSetupInfo is the object that setSEMailAddress changes. This getter
                // returns a separately parsed copy of it.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getNotifyErrorSetup().getSendToAddressSetupInfo();
            } 
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15257,ex);
            return null;
        }
    }

    /**
     * Get MailServerSetting
     * @return MailServerSetting
     */
    public MailServerSetting getMailServerSetting()
    {
        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10025,"File Not Exists");
                    return null;
                }

                // MailServerSetting hangs directly under BasicSetup.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getMailServerSetting();
            } 
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15258,ex);
            return null;
        }
    }

    /**
     * Get PerformanceSetup
     * @return PerformanceSetup
     */
    public PerformanceSetup getPerformanceSetup() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    // This getter uses 10057 for a missing file and 16069 for a broken chain.
                    m_objErrorInfo = new ErrorInfo(10057,"File Not Exists");
                    return null;
                }

                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getPerformanceSetup();
            }
        } catch (Exception ex) {
           m_objErrorInfo = new ErrorInfo(16069,ex);
            return null;
        }
    }

    /**
     * Get CSRCConnectSetup
     * @return CSRCConnectSetup
     */
    public CSRCConnectSetup getCSRCConnect() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10026,"File Not Exists");
                    return null;
                }

                // CSRCConnectSetup is the section whose web service URL setWebServiceURL rewrites.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getCSRCConnectSetup();
            } 
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15259,ex);
            return null;
        }
    }

    /**
     * Get CSRCRegistSetup
     * @return CSRCRegistSetup
     */
    public CSRCRegistSetup getCSRCRegistSetup() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10027,"File Not Exists");
                    return null;
                }

                // Returns the whole CSRCRegistSetup section. getDeviceNamePrefix and
                // getAlertDataRegist each reach single parts of it.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getCSRCRegistSetup();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15260,ex);
            return null;
        }
    }

    /**
     * Get DeviceNamePrefix
     * @return DeviceNamePrefix
     */
    public DeviceNamePrefix getDeviceNamePrefix() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10028,"File Not Exists");
                    return null;
                }

                // Goes through CSRCRegistSetup and its device registration information. A file
                // that has the setup but no registration information ends in the catch with 15261.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getCSRCRegistSetup().getDeviceRegistInformation().getDeviceNamePrefix();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15261,ex);
            return null;
        }
    }

    /**
     * Get AlertDataRegist
     * @return AlertDataRegist
     */
    public AlertDataRegist getAlertDataRegist() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10029,"File Not Exists");
                    return null;
                }

                // AlertDataRegist is taken from CSRCRegistSetup. A break in the chain is recorded
                // as 15262.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getCSRCRegistSetup().getAlertDataRegist();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15262,ex);
            return null;
        }
    }

    /**
     * Get CommLogSaveSetup
     * @return CommLogSaveSetup
     */
    public CommLogSaveSetup getCommLogSave() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10030,"File Not Exists");
                    return null;
                }

                // Reads through CSRCCommSetting, which getRetrySetup and getCSRCJobVerify also
                // use.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getCSRCCommSetting().getCommLogSaveSetup();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15263,ex);
            return null;
        }
    }

    /**
     * Get RetrySetup
     * @return RetrySetup
     */
    public RetrySetup getRetrySetup() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10031,"File Not Exists");
                    return null;
                }

                // Same CSRCCommSetting branch. A break in the chain is recorded as 15264.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getCSRCCommSetting().getRetrySetup();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15264,ex);
            return null;
        }
    }

    /**
     * Get CSRCJobVerification
     * @return CSRCJobVerification
     */
    public CSRCJobVerification getCSRCJobVerify() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10032,"File Not Exists");
                    return null;
                }

                // Same CSRCCommSetting branch. A break in the chain is recorded as 15265.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getCSRCCommSetting().getCSRCJobVerification();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15265,ex);
            return null;
        }
    }

    /**
     * Get Notify Alert
     * @return DCANotifyAlert
     */
    public DCANotifyAlert getNotifyAlert() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10071,"File Not Exists");
                    return null;
                }

                // This getter leaves BasicSetup and reads from CounterSetup. A break in the chain
                // is recorded as 19347.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getCounterSetup().getDCANotifyAlert();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(19347,ex);
            return null;
        }
    }

    /**
     * Get SNMPSetup
     * @return SNMPSetup
     */
    public SNMPSetup getSNMPSetup() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10058,"File Not Exists");
                    return null;
                }

                // The remaining getters read from InnerSetup instead of BasicSetup. A missing
                // InnerSetup is recorded as 16070 here.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getInnerSetup().getSnmpSetup();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16070,ex);
            return null;
        }
    }

    /**
     * Get DeviceStatusSetup
     * @return DeviceStatusSetup
     */
    public DeviceStatusSetup getDeviceStatusSetup() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10059,"File Not Exists");
                    return null;
                }

                // Same InnerSetup branch. A break in the chain is recorded as 16071.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getInnerSetup().getDeviceStatusSetup();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16071,ex);
            return null;
        }
    }

    /**
     * Get AlertRegistrationSetup
     * @return AlertRegistrationSetup
     */
    public AlertRegistrationSetup getAlertRegistrationSetup() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10060,"File Not Exists");
                    return null;
                }
 
                // Same InnerSetup branch. A break in the chain is recorded as 16072.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getInnerSetup().getAlertRegistrationSetup();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16072,ex);
            return null;
        }
    }

    /**
     * Get AppSettingBackupSetup
     * @return AppSettingBackupSetup
     */
    public AppSettingBackupSetup getAppSettingBackupSetup() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10061,"File Not Exists");
                    return null;
                }

                // Same InnerSetup branch. A break in the chain is recorded as 16073.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getInnerSetup().getAppSettingBackupSetup();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16073,ex);
            return null;
        }
    }

    /**
     * Get DeviceRegistSetup
     * @return DeviceRegistSetup
     */
    public DeviceRegistSetup getDeviceRegistSetup() {
    	DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10066,"File Not Exists");
                    return null;
                }

                // Same InnerSetup branch. This getter uses 10066 for a missing file and 16443 for
                // a broken chain.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getInnerSetup().getDeviceRegistSetup();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16443,ex);
            return null;
        }
    }
    
    /**
     * Get CSRCWebIF
     * @return CSRCWebIF
     */
    public CSRCWebIF getCSRCWebIF() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10062,"File Not Exists");
                    return null;
                }

                // Same InnerSetup branch. A break in the chain is recorded as 16074.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getInnerSetup().getCSRCWebIF();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16074,ex);
            return null;
        }
    }
    
    /**
     * Get ETC
     * @return ETC
     */
    public ETC getETC() {

        DCAServiceSetup objDCAServiceSetup = null;

        try {
            objDCAServiceSetup = new DCAServiceSetup();

            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }

                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null ){
                    m_objErrorInfo = new ErrorInfo(10063,"File Not Exists");
                    return null;
                }

                // Same InnerSetup branch. A break in the chain is recorded as 16075.
                return objDCAServiceSetup.getDCAServiceSetupInfo().getInnerSetup().getETC();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16075,ex);
            return null;
        }
    }

    /**
     * Gets the DCAServiceSetupInfo instance from the file.
     * @return DCAServiceSetupInfo The instance created from the file.
     */
    public DCAServiceSetupInfo getDCAServiceSetupInfo(){
        
        DCAServiceSetup objDCAServiceSetup = null;

        try{
            objDCAServiceSetup = new DCAServiceSetup();
            synchronized(m_Lock) {

                if(!readFileData(objDCAServiceSetup)) {
                    return null;
                }
                
                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null){
                    m_objErrorInfo = new ErrorInfo(10034,"File Not Exists");
                    return null;
                }
                // Returns the whole parsed tree. It is a new object on every call, so changes made
                // to it do not alter the file.
                return objDCAServiceSetup.getDCAServiceSetupInfo();
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15702,ex);
            return null;
        }
    }
    
    /**
     * Deletes the file.
     * @return boolean True if deleted else false.
     */
    public boolean deleteFile(){
       
        File objFile = null;
        try{
            synchronized(m_Lock) {
                objFile = new File(m_sAppSettingFilePath);
                // A file that is already absent counts as success. False comes only from delete
                // reporting failure or from an exception.
                if(objFile.exists()) {
                    if(!objFile.delete()){
                        m_objErrorInfo = new ErrorInfo(15891,"Managed device Delete Error");
                        return false;
                    }
                }
                return true;
            }
        }catch(Exception ex){
            m_objErrorInfo = new ErrorInfo(15892,ex);
            return false;
        }
    }
    
    /**
     * Sets the web service URL to the file.
     * @param sWebServiceURL The web service URL to set to file.
     * @return boolean True if success else false.
     */
    public boolean setWebServiceURL(String sWebServiceURL){

        // Unlike the getters, the whole method runs under the lock, argument check included. The
        // read, the change and the write therefore form one step for all callers of this class in
        // the JVM.
        synchronized(m_Lock) {

            // A null or empty URL is rejected before the file is touched, so the file stays as it
            // was.
            if(sWebServiceURL == null || sWebServiceURL.isEmpty()){
                m_objErrorInfo = new ErrorInfo(17461,"Invalid web service url");
                return false;
            }

            DCAServiceSetup objDCAServiceSetup = null;
            try{
                objDCAServiceSetup = new DCAServiceSetup();
                if(!readFileData(objDCAServiceSetup)) {
                    return false;
                }
                
                // A missing file is an error for this setter. It only changes an existing file and
                // never creates one.
                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null){
                    m_objErrorInfo = new ErrorInfo(10033,"Application Setting File not Exists");
                    return false;
                }
                
                // A missing BasicSetup or CSRCConnectSetup throws here and is recorded as 15266.
                // Nothing has been written yet, so the file is unchanged.
                objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getCSRCConnectSetup().setWebServiceURL(sWebServiceURL);
                // writeFileData rebuilds the whole file from this object, so every section read
                // above is written back along with the new URL. On failure writeFileData has
                // already recorded its own error.
                if(writeFileData(objDCAServiceSetup)){
                    return true;
                }
            }catch(Exception ex){
                m_objErrorInfo = new ErrorInfo(15266,ex);
            }
            // Reached when the write failed or an exception was recorded.
            return false;
        }
    }
    
    /**
     * Overwrites the data to the application setting file.
     * @param sAppSettingData The application setting data to write.
     * @return boolean True if success else false.
     */
    public boolean overWriteAppSetting(String sAppSettingData){
        
        synchronized(m_Lock) {

            BufferedWriter objBufferedWriter = null;
            File objFile = null;
            // Only null and empty strings are rejected. The text is not parsed, so content that is
            // not valid settings XML is written as is and fails later as an unmarshal error in
            // readFileData.
            if(sAppSettingData == null || sAppSettingData.isEmpty()){
                m_objErrorInfo = new ErrorInfo(17783,"overWriteAppSetting(): Invalid application setting file data to write");
                return false;
            }

            try {
                /* If the file is not created it will create the file. */
                objFile = new File(m_sAppSettingFilePath);
                // For a bare file name getParentFile returns null and this line throws
                // NullPointerException, recorded as 17784. Missing parent folders are created
                // here; writeFileData does not create them.
                if(!objFile.getParentFile().exists()) {
                    objFile.getParentFile().mkdirs();
                }
                // Opening with append false truncates any existing file, and the text is encoded
                // as UTF-8.
                objBufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(objFile, false), "UTF-8"));
                objBufferedWriter.write(sAppSettingData);
                objBufferedWriter.flush();
                // The finally block still runs after this return and closes the writer.
                return true;
            } catch( NullPointerException ex ) {
                m_objErrorInfo = new ErrorInfo(17784,ex);
            } catch( FileNotFoundException ex ) {
                m_objErrorInfo = new ErrorInfo(17785,ex);
            } catch( SecurityException ex ) {
                m_objErrorInfo = new ErrorInfo(17786,ex);
            } catch( IOException ex ) {
                m_objErrorInfo = new ErrorInfo(17787,ex);
            } catch( Exception ex ){
                m_objErrorInfo = new ErrorInfo(17788,ex);
            } finally{
                // Close errors are only logged, so they cannot turn a completed write into a false
                // result.
                if ( objBufferedWriter != null) {
                    try {
                        objBufferedWriter.flush();
                        objBufferedWriter.close();
                    } catch( IOException ex ) {
                        DCALogManager.Error("Application Setting File\toverWriteAppSetting(): IOException while closing the buffered reader", 17789 ,ex);
                    } catch( Exception ex ) {
                        DCALogManager.Error("Application Setting File\toverWriteAppSetting(): Exception while closing the buffered reader", 17790 ,ex);
                    }
                }   
            }
            return false;
        }
    }

    /**
    * Sets the SE Mail address to the file
    * @param sMailAddrs the SE Mail Address to set to file
    *@return boolean True on Success else False
    */
    public boolean setSEMailAddress(String sMailAddrs){

        synchronized(m_Lock) {

            // A null or empty address is rejected before the file is read.
            if(sMailAddrs == null || sMailAddrs.isEmpty()){
                m_objErrorInfo = new ErrorInfo(19104,"Invalid mail address");
                return false;
            }

            DCAServiceSetup objDCAServiceSetup = null;
            try{
                objDCAServiceSetup = new DCAServiceSetup();
                if(!readFileData(objDCAServiceSetup)) {
                    return false;
                }

                // As with setWebServiceURL, a missing file is an error and no new file is created.
                if (objDCAServiceSetup.getDCAServiceSetupInfo() == null && objDCAServiceSetup.getFileInfo() == null){
                    m_objErrorInfo = new ErrorInfo(10070,"Application Setting File not Exists");
                    return false;
                }

                // A missing NotifyErrorSetup or SendToAddressSetupInfo throws here and is recorded
                // as 19105 before anything is written.
                objDCAServiceSetup.getDCAServiceSetupInfo().getBasicSetup().getNotifyErrorSetup().getSendToAddressSetupInfo().setEmailAddressSE(sMailAddrs);
                // The whole tree is written back, so the other sections keep the values just read.
                if(writeFileData(objDCAServiceSetup)){
                    return true;
                }
            }catch(Exception ex){
                m_objErrorInfo = new ErrorInfo(19105,ex);
            }
            return false;
        }
    }

    /**
     * Reads xml file and unmarshalls to DCAServiceSetup object.
     * @param objDCAServiceSetup DCAServiceSetup object to set into.
     * @return boolean True if success else false.
     */
    private boolean readFileData(DCAServiceSetup objDCAServiceSetup){
        
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        File file = null;
        DCAServiceSetup temp = null;
        try {
            
            /* Method Arguments validation */
            if (objDCAServiceSetup == null){
                // Every caller in this class passes a new object, so this guard only matters for
                // new callers.
                m_objErrorInfo = new ErrorInfo(15238,"Argument Error");
                return false;
            }

            /* If no application setting file exists, the given object is cleared and true is returned */
            file = new File(m_sAppSettingFilePath);
            // A missing file is not an error here. temp stays null and is handed to copyFrom, and
            // the public methods then detect the missing file by finding both parts null.
            if (file.exists()){
                /* Create the context and unmarshaller objects for unmarshalling data from file. */
                jaxbcontext = JAXBContext.newInstance(DCAServiceSetup.class);
                objUnmarshaller = jaxbcontext.createUnmarshaller(); 
                
                /* Parser that does not resolve external entities or external DTDs. */
                SAXParserFactory objParserFactory = SAXParserFactory.newInstance();
                // Namespace awareness is turned on because the unmarshaller matches elements by
                // namespace-qualified names taken from the reader.
                objParserFactory.setNamespaceAware(true);
                // This and the next two features stop the parser from expanding external general
                // or parameter entities and from loading an external DTD. If a parser does not
                // recognise one of them, setFeature throws and the generic catch records 15241.
                objParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                objParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                objParserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                // The reader is wrapped in a SAXSource below, so the unmarshaller parses through
                // this configured reader instead of creating its own. The file is opened through
                // its URI.
                XMLReader objXmlReader = objParserFactory.newSAXParser().getXMLReader();

                /* Unmarshalls xml file into DCAServiceSetup object and copies to the given reference. */
                temp = (DCAServiceSetup)objUnmarshaller.unmarshal(new SAXSource(objXmlReader, new InputSource(new File(m_sAppSettingFilePath).toURI().toString())));

                // A null result is recorded as 15239, and the caller's object is then left as it
                // was.
                if(temp == null){
                    m_objErrorInfo = new ErrorInfo(15239,"Unmarshalled Object is null");
                    return false;
                }
            }else{
                temp = null;
            }
            // The caller's object is filled through copyFrom. This is how the parsed data reaches
            // the caller, since the method itself returns only a flag.
            objDCAServiceSetup.copyFrom(temp);
            return true;
        } catch (UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(15346,ex);
        }catch (SecurityException ex) {
            m_objErrorInfo = new ErrorInfo(10000,ex);
        }catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(15240,ex);
        }catch (UnmarshalException ex) {
            // UnmarshalException must stay above JAXBException, its superclass, or the compiler
            // rejects that catch as unreachable.
            m_objErrorInfo = new ErrorInfo(10001,ex);
        }catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(10002,ex);
        }catch (JAXBException ex) {
            m_objErrorInfo = new ErrorInfo(10003 , ex);
        }catch(Exception ex){
            m_objErrorInfo = new ErrorInfo(15241,ex);
        }
        // Reached only after a catch block has recorded an error.
        return false;
    }
    
    /**
     * Writes Marshalled DCAServiceSetup object to file.
     * @param objDCAServiceSetup DCAServiceSetup object to marshall.
     * @return boolean True if success else false.
     */
    private boolean writeFileData(DCAServiceSetup objDCAServiceSetup){
        
        JAXBContext jaxbcontext = null;
        Marshaller objMarshaller = null;
        OutputStreamWriter outStream=null;
        try {
            
            /* Method Arguments validation */
            if (objDCAServiceSetup == null){
                // Every caller in this class passes an object it has just read, so this guard only
                // matters for new callers.
                m_objErrorInfo = new ErrorInfo(15242,"Argument Error");
                return false;
            }
            
            /* Create the context and marshaller objects for marshalling data to file. */
            jaxbcontext = JAXBContext.newInstance(DCAServiceSetup.class);
            objMarshaller = jaxbcontext.createMarshaller();

            // Formatted output only adds line breaks and indentation to the XML. The data written
            // stays the same.
            objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            
            /* Marshalls DCAServiceSetup object into xml file. */            
            outStream = new OutputStreamWriter(new FileOutputStream(m_sAppSettingFilePath, false), "UTF-8");
            objMarshaller.marshal(objDCAServiceSetup, outStream);
            // Closing here, before returning true, means a failing close is reported as 10008 with
            // a false result. Nulling the stream afterwards keeps the finally block from closing
            // it again.
            outStream.close();
            outStream=null;
            return true;
        }catch(UnsupportedEncodingException ex){
            // UnsupportedEncodingException and FileNotFoundException sit above IOException, their
            // superclass. PropertyException and MarshalException sit above JAXBException for the
            // same reason.
            m_objErrorInfo = new ErrorInfo(10067,ex);
        }catch(FileNotFoundException ex){
            m_objErrorInfo = new ErrorInfo(10068,ex);
        }catch(SecurityException ex){
            m_objErrorInfo = new ErrorInfo(10069,ex);
        }catch(NullPointerException ex){
            m_objErrorInfo = new ErrorInfo(15347,ex);
        }catch(UnsupportedOperationException ex){
            m_objErrorInfo = new ErrorInfo(15348,ex);
        }catch (PropertyException ex) {
            m_objErrorInfo = new ErrorInfo(10004,ex);
        }catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(10005,ex);
        }catch (MarshalException ex) {
            m_objErrorInfo = new ErrorInfo(10006,ex);
        }catch (JAXBException ex) {
            m_objErrorInfo = new ErrorInfo(10007,ex);
        }catch (IOException ex){
            m_objErrorInfo = new ErrorInfo(10008,ex);
        }catch(Exception ex){
            m_objErrorInfo = new ErrorInfo(15243,ex);
        }finally{
            try{
                // Closes only a stream left open by an exception. A close failure is logged with
                // 16373 instead of being recorded.
                if(outStream != null){
                    outStream.close();
                    outStream = null;
                }
            }catch(Exception ex){
                DCALogManager.Error("Application Setting File\tFailed to close AppSetting File",16373,ex);
            }
        }
        // Reached only after a catch block has recorded an error.
        return false;
    }
}
