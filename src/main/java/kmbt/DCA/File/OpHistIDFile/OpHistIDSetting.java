/*
 * Keeps the last issued operation history ID in an XML file in the common application settings
 * folder and hands the actual file work to OpHistIDXMLSetting. The constructor chooses the file
 * path from the operating system, and getIDFromFile, setIDToFile and deleteFile then reuse that
 * path. These methods never throw; they return a failure value and leave the cause in
 * m_objErrorInfo for getErrorInfo. Reads and writes run under a lock shared by every instance, and
 * the XML class takes its own lock inside that one.
 */
package kmbt.DCA.File.OpHistIDFile;

import java.io.File;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Utility.WindowsEnvironment;

/**
 * <code>ID Information setting class</code>
 * Gets and sets the id information in file
 **/

public class OpHistIDSetting
{

    /*******************************/
    // Variable Declaration
    /******************************/
    private static String m_sIDInfoFilePath;
    /**
     * Holds the last failure only; successful calls do not clear it, so read it only after a
     * method reports failure.
     */
    private ErrorInfo m_objErrorInfo;
    private EnOSType m_enOSType;
    /**
     * Static, so it serializes all instances, just as the path field is static and shared.
     */
    private static final Object m_Lock = new Object();

    /*******************************/
    // Constructor & Destructor
    /*******************************/
    public OpHistIDSetting() throws Exception
    {
        try
        {
            // The path field is static and shared by all instances, so each constructor overwrites
            // it under the lock.
            synchronized (m_Lock)
            {
                DCAUtility objUtil = null;
                m_enOSType = EnOSType.NOTSUPPORTED;
                String sCommEnvPath = "";

                objUtil = new DCAUtility();
                this.m_enOSType = objUtil.getOSType();

                // Only WINDOWS and LINUX get a path; any other value makes the constructor throw,
                // so no instance is created for another system.
                switch (this.m_enOSType)
                {
                case WINDOWS:
                    // 35: common application data folder
                    sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
                    m_sIDInfoFilePath = objUtil.getCommonAppSettingPath(sCommEnvPath) + File.separator
                            + "OpHistUniqueIDInfo.xml";
                    break;

                case LINUX:
                    m_sIDInfoFilePath = objUtil.getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH) + File.separator
                            + "OpHistUniqueIDInfo.xml";
                    break;

                default:
                    throw new Exception("This OS is not supported");
                }
            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }

    /*******************************/
    // Getter Methods
    /*******************************/
    public ErrorInfo getErrorInfo()
    {
        return this.m_objErrorInfo;
    }

    /*******************************/
    // Public Methods
    /*******************************/

    /**
     * Gets the id information from XML file
     * 
     * @return -1 - Error Occured 0 - No ID set so far (when file does not exist) nID - Valid ID information
     * 
     */
    public int getIDFromFile()
    {
        OpHistIDXMLSetting objXMLIdInfo = null;
        OpHistIDInfo objIDInfo = null;

        try
        {
            synchronized (m_Lock)
            {
                switch (this.m_enOSType)
                {
                case WINDOWS:

                    objXMLIdInfo = new OpHistIDXMLSetting(m_sIDInfoFilePath);
                    objIDInfo = objXMLIdInfo.readFileData();

                    if (objIDInfo == null)
                    {
                        this.m_objErrorInfo = objXMLIdInfo.getErrorInfo();

                        // 19751 is the code readFileData sets when the file is missing, so a
                        // missing file reads as 0, meaning no ID stored yet, while any other read
                        // failure returns -1.
                        if (this.m_objErrorInfo.getDetailErrorCode() == 19751)
                        {
                            return 0;
                        }
                        return -1;
                    }

                    // Returns the stored index after schema validation has passed, so a file whose
                    // IDIndex element holds 42 gives 42.
                    return objIDInfo.getIDData().getIDIndex();

                // Same steps as the Windows branch; only the path differs, and the constructor
                // chose it.
                case LINUX:

                    objXMLIdInfo = new OpHistIDXMLSetting(m_sIDInfoFilePath);
                    objIDInfo = objXMLIdInfo.readFileData();

                    if (objIDInfo == null)
                    {
                        this.m_objErrorInfo = objXMLIdInfo.getErrorInfo();

                        if (this.m_objErrorInfo.getDetailErrorCode() == 19751)
                        {
                            return 0;
                        }
                        return -1;
                    }

                    return objIDInfo.getIDData().getIDIndex();

                default:
                    // Reached only if the type is neither WINDOWS nor LINUX; the break leads to
                    // the -1 return below.
                    this.m_objErrorInfo = new ErrorInfo(16101, "getIDFromFile(): This OS is Not Supported...");
                    break;
                }
            }
        }
        catch (Exception ex)
        {
            // Exceptions from building the XML helper or from reading land here, and the method
            // still answers -1 rather than throwing.
            this.m_objErrorInfo = new ErrorInfo(16102, ex);
        }
        return -1;
    }

    /**
     * Sets the id information in XML file
     * 
     * @param int nID
     * @return boolean true - if successfully stored in file false - if the ID is invalid or storing fails
     * 
     */
    public boolean setIDToFile(int nID)
    {
        OpHistIDXMLSetting objXMLIdInfo = null;
        OpHistIDInfo objIDInfo = null;

        try
        {
            synchronized (m_Lock)
            {

                // Zero and negative IDs are refused before any file is touched, so 0 stays free to
                // mean no ID stored and -1 to mean an error in getIDFromFile.
                if (nID <= 0)
                {
                    this.m_objErrorInfo = new ErrorInfo(16103,
                            "setIDToFile(): Invalid ID to set");
                    return false;
                }

                switch (this.m_enOSType)
                {
                case WINDOWS:

                    objXMLIdInfo = new OpHistIDXMLSetting(m_sIDInfoFilePath);
                    // A new OpHistIDInfo brings the default header, so every write replaces the
                    // whole file with that header plus the new ID, not just the index.
                    objIDInfo = new OpHistIDInfo();

                    objIDInfo.setIDData(new OpHistIDData(nID));

                    // On failure the helper's error is copied, so getErrorInfo reports the
                    // specific write cause.
                    if (!objXMLIdInfo.writeFileData(objIDInfo))
                    {
                        this.m_objErrorInfo = objXMLIdInfo.getErrorInfo();
                        return false;
                    }
                    return true;

                case LINUX:

                    objXMLIdInfo = new OpHistIDXMLSetting(m_sIDInfoFilePath);
                    objIDInfo = new OpHistIDInfo();

                    objIDInfo.setIDData(new OpHistIDData(nID));

                    if (!objXMLIdInfo.writeFileData(objIDInfo))
                    {
                        this.m_objErrorInfo = objXMLIdInfo.getErrorInfo();
                        return false;
                    }
                    return true;

                default:
                    // As in getIDFromFile, the unsupported case only records an error and falls
                    // through to return false.
                    this.m_objErrorInfo = new ErrorInfo(16104,
                            "This OS is Not Supported...");
                    break;
                }
            }
        }
        catch (Exception e)
        {
            this.m_objErrorInfo = new ErrorInfo(16105, e);
        }
        return false;
    }

    /**
     * Does not take this class's lock; the helper's deleteFile takes its own lock, and a missing
     * file counts as success.
     */
    public boolean deleteFile()
    {
        OpHistIDXMLSetting objXMLIdInfo = null;
        boolean bResult = false;
        try
        {
            objXMLIdInfo = new OpHistIDXMLSetting(m_sIDInfoFilePath);
            bResult = objXMLIdInfo.deleteFile();

            if (!bResult)
            {
                this.m_objErrorInfo = objXMLIdInfo.getErrorInfo();
            }
            return bResult;
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15567, ex);
        }
        return false;
    }
}
