/*
 * Builds the outgoing email payload for a request object. It serialises the request to SOAP XML,
 * writes that to a timestamped file in the temp folder, and packs the file into an AES-256
 * password-protected zip. It then returns an EmailFormatter that carries the subject and the zip
 * path. The constructor stores the temp folder in a static field that createSoapFile later reads,
 * so an instance must be constructed before use. getEmailData calls getSubject (which uses
 * getCommandName), then createSoapFile, then createPasswordProtectedZip. Each step reports failure
 * by returning null after storing an ErrorInfo, which callers read through getErrorInfo.
 */
package kmbt.DCA.CSRCWebIF;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnEmailAttachEncVer;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EmailAttachmentSetting;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.apache.commons.io.FilenameUtils;

public class EmailBodyCreator {

    /**
     * The pattern produces a space, colons and hyphens, which createSoapFile strips. That leaves
     * 17 digits: four for the year, two each for month, day, hour, minute and second, then three
     * for milliseconds.
     */
    private final String DEF_DATEFORMAT = "yyyy-MM-dd HH:mm:ss:SSS";
    private final String DEF_UNDERSCORE_CHAR = "_";
    private final String DEF_XML_FILE_EXTENSION = ".xml";
    private final String DEF_ZIP_FILE_EXTENSION = ".zip";
    private final String DEF_COMMAND_REQUEST = "REQ";
    private final String DEF_COMMAND_RESPONSE = "RES";
    private final String DEF_SUBJECT_PREFIX = "DCA";
    private final String DEF_COMMAND_COMMAND = "CMD";
    private final char DEF_HIPHEN_CHAR = '-';
    /**
     * Static, so all instances share it and each new construction overwrites it; createSoapFile
     * builds every XML path under it.
     */
    private static String m_sTempFolderpath;
    /**
     * Holds the error of the last failing step; nothing in this class clears it, so read it right
     * after a call that returned null.
     */
    private ErrorInfo m_objErrorInfo;

    public ErrorInfo getErrorInfo() {
        return m_objErrorInfo;
    }

    /**
     * Constructor: EmailBodyCreator
     */
    public EmailBodyCreator() {

        // Failures here are only recorded, not thrown, so callers should check getErrorInfo after
        // constructing.
        try {
            DCAUtility objUtil = null;
            objUtil = new DCAUtility();
            m_sTempFolderpath = objUtil.getTempFolderPath();
            // With no folder path, the utility's own error is copied and the directory step is
            // skipped.
            if (m_sTempFolderpath == null || m_sTempFolderpath.isEmpty()) {
                m_objErrorInfo = objUtil.getErrorInfo();
                return;
            } else {

                File objDirectory = new File(m_sTempFolderpath);
                // mkdir creates only the last folder level and its result is not checked; a
                // missing parent later makes createNewFile throw, which is recorded as error
                // 17927.
                if (!objDirectory.exists()) {
                    objDirectory.mkdir();
                }
            }

        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16809, ex);
        }
    }

    /**
     * getEmailData
     *
     * @param objSoapMsgCreator
     * @param enCommandType
     * @param enEncryptionVer
     * @param sJobID
     * @param sAPIName
     * @param sDCAID
     * @param objReq
     * @return email data, or null on error
     */
    public EmailFormatter getEmailData(SoapMsgCreator objSoapMsgCreator, EnComCommandType enCommandType, EnEmailAttachEncVer enEncryptionVer, String sJobID, String sAPIName, String sDCAID, Object objReq) {
        String sZipFileLocation = null;
        String sSoapMsg = null;
        OutputStream objOutStream = null;
        File objFile = null;
        EmailFormatter objEmailData = null;
        ArrayList<String> arlstAttachments = new ArrayList<>();
        String sSubject = "";
        String sZipFilePassword = null;

        SQLite_AppSettingManager objSQLite_AppSettingManager = null;
        EmailAttachmentSetting objEmailAttachmentSetting = null;

        // The order matters: the subject comes first because it names both the XML and the zip
        // file, then the file, the SOAP body, the password and finally the zip.
        try {
            // A null creator is replaced by a fresh one that must initialise without error; its
            // error is passed through unchanged.
            if (objSoapMsgCreator == null) {
                objSoapMsgCreator = new SoapMsgCreator();
                objSoapMsgCreator.initialize();
                if (objSoapMsgCreator.getErrorInfo() != null) {
                    m_objErrorInfo = objSoapMsgCreator.getErrorInfo();
                    return null;
                }
            }

            // None is rejected up front because the password switch below handles only V1 and V2,
            // so only those two versions get past both checks.
            if (enEncryptionVer == null || enEncryptionVer.equals(EnEmailAttachEncVer.None)) {
                m_objErrorInfo = new ErrorInfo(18266, "EmailBodyCreator_getEmailData(): Invalid Encryption Version for API: " + sAPIName);
                return null;
            }
            // Each missing argument gets its own error code, and every message carries the API
            // name so the failing call can be traced.
            if (sJobID == null || sJobID.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(16810, "EmailBodyCreator_getEmailData(): Invalid JobID for API: " + sAPIName);
                return null;
            }

            if (sAPIName == null || sAPIName.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(16811, "EmailBodyCreator_getEmailData(): Invalid APIName for API: " + sAPIName);
                return null;
            }

            if (sDCAID == null || sDCAID.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(18119, "EmailBodyCreator_getEmailData(): Invalid DCAID for API: " + sAPIName);
                return null;
            }

            if (objReq == null) {
                m_objErrorInfo = new ErrorInfo(18123, "EmailBodyCreator_getEmailData(): Invalid objReq for API: " + sAPIName);
                return null;
            }
            // The command type is not checked here; getSubject returns null for a null or unknown
            // type, with the error already stored.
            sSubject = this.getSubject(enCommandType, enEncryptionVer.getName(), sJobID, sAPIName, sDCAID);
            if (sSubject == null) {
                return null;
            }

            // createSoapFile creates the empty file on disk; a null return means the error is
            // already stored.
            objFile = this.createSoapFile(sSubject);
            if (objFile == null) {
                return null;
            }

            // The stream is opened on the empty file just created and is closed only in the
            // finally block.
            objOutStream = new FileOutputStream(objFile);

            // The request's runtime type picks the SOAP builder, and every branch writes the
            // message as UTF-8 bytes. Any other type ends the call with error 18071 after the XML
            // file was already made; the finally block then deletes it.
            if (objReq instanceof ServiceStub.KmSetDCADeviceDataEX2170) {
                sSoapMsg = objSoapMsgCreator.getKmSetDCADeviceDataSoapData(objReq);
                objOutStream.write(sSoapMsg.getBytes("UTF-8"));
            } else if (objReq instanceof ServiceStub.KmSetDCAStatus) {
                sSoapMsg = objSoapMsgCreator.getKmSetDCAStatusSoap((ServiceStub.KmSetDCAStatus) objReq);
                objOutStream.write(sSoapMsg.getBytes("UTF-8"));
            } else if (objReq instanceof ServiceStub.KmSetDCAInfo) {
                sSoapMsg = objSoapMsgCreator.getkmSetDCAInfoSoap((ServiceStub.KmSetDCAInfo) objReq);
                objOutStream.write(sSoapMsg.getBytes("UTF-8"));
            } else if (objReq instanceof ServiceStub.KMSetDCABackupConfig) {
                sSoapMsg = objSoapMsgCreator.getKMSetDCABackupConfigSoap((ServiceStub.KMSetDCABackupConfig) objReq);
                objOutStream.write(sSoapMsg.getBytes("UTF-8"));
            } else if (objReq instanceof EmailAttachmentSetting) {
                sSoapMsg = objSoapMsgCreator.getSetEmailAttachmentSettingSoap((EmailAttachmentSetting) objReq);
                objOutStream.write(sSoapMsg.getBytes("UTF-8"));
            } else {
                m_objErrorInfo = new ErrorInfo(18071, "EmailBodyCreator_getEmailData(): Invalid Data type for API: " + sAPIName);
                return null;
            }

            // V1 uses a fixed literal password, while V2 reads the password from the attachment
            // settings in the SQLite store.
            switch (enEncryptionVer) {
                case V1:
                    // Fixed attachment password for encryption version V1
                    sZipFilePassword = "<ZIP_PASSWORD_V1>";
                    break;
                case V2:
                    // If the store returns no setting object, the next call throws and the catch
                    // records error 18072; an empty password passes here but is rejected by
                    // createPasswordProtectedZip.
                    objSQLite_AppSettingManager = new SQLite_AppSettingManager(false);
                    objEmailAttachmentSetting = objSQLite_AppSettingManager.getEmailAttachmentSetting();
                    sZipFilePassword = objEmailAttachmentSetting.getAttachmentPassword();
                    break;
                default:
                    m_objErrorInfo = new ErrorInfo(19533, "EmailBodyCreator_getEmailData(): Invalid Encryption Version for API: " + sAPIName);
                    return null;
            }

            // The zip is written next to the XML file and takes its timestamped base name.
            sZipFileLocation = this.createPasswordProtectedZip(objFile, sZipFilePassword);
            if (sZipFileLocation == null || sZipFileLocation.isEmpty()) {
                return null;
            }
            // The zip is the only attachment, and no email body is set, so getEmailBody on the
            // result stays null.
            arlstAttachments.add(sZipFileLocation);

            objEmailData = new EmailFormatter();
            objEmailData.setEmailSubject(sSubject);
            objEmailData.setAttachmentList(arlstAttachments);
            return objEmailData;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18072, ex);
            return null;
        } finally {
            // Runs on every exit, success or failure; close errors are swallowed so they cannot
            // replace the result or the stored error.
            if (objOutStream != null) {
                try {
                    objOutStream.close();
                    objOutStream = null;
                } catch (Exception e) {
                }
            }
            // The XML is deleted even on success, because its content now lives inside the zip and
            // only the zip path is handed back.
            if (objFile != null) {
                try {
                    objFile.delete();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * createSoapFile
     * @param sSubject
     * @return objXmlFile object
     */
    private File createSoapFile(String sSubject) {
        String sDate = null;
        String sFileName = null;
        String sXMLFileLocation = null;
        Date objDateNow = new Date();
        File objXmlFile = null;
        SimpleDateFormat objSimpleDtFormat = null;
        DCAUtility objUtil = null;
        try {
            if (sSubject == null || sSubject.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(18133, "EmailBodyCreator_createSoapFile(): Invalid subject.");
                return null;
            }
            objSimpleDtFormat = new SimpleDateFormat(DEF_DATEFORMAT);
            // The space, colons and hyphens are removed, so a time part such as 10:05:07:042
            // becomes 100507042 and the whole stamp is 17 digits.
            sDate = objSimpleDtFormat.format(objDateNow).toString().replaceAll("[ :,-]", "");
            // For example, subject "DCA_REQX_J1_API_D1" becomes "DCA_REQX_J1_API_D1_" followed by
            // the 17 digits.
            sFileName = sSubject + DEF_UNDERSCORE_CHAR + sDate;

            objUtil = new DCAUtility();
            String sValidFileName = "";
            // DCAUtility swaps characters it treats as invalid in file names for a hyphen; a null
            // result means it failed, and its error is copied.
            sValidFileName = objUtil.replaceInvalidFileNameChar(sFileName, DEF_HIPHEN_CHAR);
            if (sValidFileName == null) {
                m_objErrorInfo = objUtil.getErrorInfo();
                return null;
            }
            sFileName = sValidFileName;
            // Relies on the temp folder that the constructor stored in the static field.
            sXMLFileLocation = m_sTempFolderpath + File.separator + sFileName + DEF_XML_FILE_EXTENSION;
            objXmlFile = new File(sXMLFileLocation);
            // createNewFile returns false when the file already exists, for example when the same
            // subject is used twice within one millisecond, which gives error 17875; I/O failures
            // throw instead and give 17927.
            if (objXmlFile.createNewFile()) {
                return objXmlFile;
            } else {
                m_objErrorInfo = new ErrorInfo(17875, "EmailBodyCreator_createSoapFile(): failed to create SOAP file.");
                return null;
            }

        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(17927, ex);
            return null;
        }
    }

    /**
     * createPasswordProtectedZip
     * @param fileToZip
     * @param sPassword
     * @return sZipPath
     * @throws ZipException
     * @throws Exception 
     */
    private String createPasswordProtectedZip(File fileToZip, String sPassword) throws ZipException, Exception {
        String sZipPath = null;
        ZipFile objZipFile = null;
        ZipParameters objZipParams = new ZipParameters();
        // Although the method declares ZipException and Exception, both are caught below, so
        // failures come back as null with error 18038 for zip errors or 18039 for others.
        try {
            if (fileToZip == null) {
                m_objErrorInfo = new ErrorInfo(18036, "EmailBodyCreator_createPasswordProtectedZip(): Invalid fileToZip object.");
                return null;
            }
            if (sPassword == null || sPassword.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(18037, "EmailBodyCreator_createPasswordProtectedZip(): Invalid passward.");
                return null;
            }

            // removeExtension drops only the last extension, so "name_digits.xml" becomes
            // "name_digits" and the zip is "name_digits.zip" in the same folder.
            String fileNameWithOutExt = FilenameUtils.removeExtension(fileToZip.getName());
            sZipPath = fileToZip.getParent() + File.separator + fileNameWithOutExt + DEF_ZIP_FILE_EXTENSION;
            objZipFile = new ZipFile(sZipPath);
            // Set zip parameters
            objZipParams.setCompressionMethod(CompressionMethod.DEFLATE);
            objZipParams.setCompressionLevel(CompressionLevel.NORMAL);

            // Encryption has to be switched on for the AES method and 256-bit key strength to
            // apply to the added entry.
            objZipParams.setEncryptFiles(true);
            objZipParams.setEncryptionMethod(EncryptionMethod.AES);
            objZipParams.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);

            // Set password
            objZipFile.setPassword(sPassword.toCharArray());
            // Add file to zip
            objZipFile.addFile(fileToZip, objZipParams);
            // Returned only after addFile has finished; the XML source file is left in place for
            // the caller to delete.
            return sZipPath;

        } catch (ZipException ex) {
            m_objErrorInfo = new ErrorInfo(18038, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18039, ex);
        }
        return null;
    }

    /**
     * getCommandName
     * @param enCommandType
     * @return command name
     */
    private String getCommandName(EnComCommandType enCommandType) {
        String sCommand = "";

        try {
            // Each type maps to a three-letter code. A null type throws inside the switch and is
            // caught as error 18125, so getSubject gets null either way.
            switch (enCommandType) {
                case REQUEST:
                    sCommand = DEF_COMMAND_REQUEST;
                    break;
                case RESPONSE:
                    sCommand = DEF_COMMAND_RESPONSE;
                    break;
                case COMMAND:
                    sCommand = DEF_COMMAND_COMMAND;
                    break;
                default:
                    // Reached only for a constant added to EnComCommandType beyond these three.
                    m_objErrorInfo = new ErrorInfo(18124, "EmailBodyCreator_getEmailData(): Invalid Command type.");
                    return null;

            }
            return sCommand;

        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18125, ex);
            return null;
        }
    }

    /**
     * getSubject
     * @param enCommandType
     * @param sEncryptionVer
     * @param sJobID
     * @param sAPIName
     * @param sDCAID
     * @return sbSubject
     */
    private String getSubject(EnComCommandType enCommandType, String sEncryptionVer, String sJobID, String sAPIName, String sDCAID) {
        StringBuilder sbSubject = null;
        try {
            sbSubject = new StringBuilder();

            // A null command name means the error is already stored, so null is passed straight
            // on.
            String sCommand = this.getCommandName(enCommandType);
            if (sCommand == null) {
                return null;
            }
            sbSubject.append(DEF_SUBJECT_PREFIX);
            sbSubject.append(DEF_UNDERSCORE_CHAR);
            // The command code and version name are joined with no underscore between them. For
            // example, REQUEST with version name "X", job "J1", API "API" and DCA ID "D1" gives
            // "DCA_REQX_J1_API_D1".
            sbSubject.append(sCommand);
            sbSubject.append(sEncryptionVer);
            sbSubject.append(DEF_UNDERSCORE_CHAR);
            sbSubject.append(sJobID);
            sbSubject.append(DEF_UNDERSCORE_CHAR);
            sbSubject.append(sAPIName);
            sbSubject.append(DEF_UNDERSCORE_CHAR);
            sbSubject.append(sDCAID);
            return sbSubject.toString();

        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18126, ex);
        }
        return null;
    }

}
