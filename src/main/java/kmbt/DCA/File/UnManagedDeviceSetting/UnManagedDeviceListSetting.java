/*
 * Routes every read or change of the unmanaged device setting file to
 * UnManagedDeviceListXmlSetting, after the constructor has worked out where that file lives. The
 * constructor asks DCAUtility for the OS type, then builds the path from the common application
 * setting folder on Windows or from the fixed Linux base path, always ending in
 * UnManagedDeviceSetting.xml; any other OS makes construction throw. Each public method then
 * creates a new helper bound to that path and forwards to the helper method of the same name, so
 * no device data is held between calls. Failures come back as false or null, with the cause stored
 * for getErrorInfo.
 */
package kmbt.DCA.File.UnManagedDeviceSetting;

import java.io.File;
import java.util.List;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Utility.WindowsEnvironment;

/**
 * Unmanaged device XML settings
 * Class that manages settings related to the unmanaged device setting file
 */
public class UnManagedDeviceListSetting {
    /**
     * Unmanaged device setting file path
     */
    private static String m_sUnMgdDeviceSettingFilePath;

    /**
     * OS type
     */
    private EnOSType m_enOSType;

    /**
     * Error information
     */
    private ErrorInfo m_objErrorInfo;

    /**
     * Constructor
     * @throws Exception
     */
    public UnManagedDeviceListSetting() throws Exception{
          // Any failure in this block, the unsupported OS case included, is recorded as error
          // 17692 and then rethrown unchanged, so the caller sees the original exception.
          try {
            DCAUtility objUtil = null;
            // The field is set before anything that can throw, so it reads NOTSUPPORTED if
            // creating DCAUtility or calling getOSType fails.
            m_enOSType = EnOSType.NOTSUPPORTED;
            String sCommEnvPath = "";

            //Create DCAUtility class instance.
            objUtil = new DCAUtility();

            //Get OS type.
            m_enOSType = objUtil.getOSType();

            //Get setting file path.
            switch (m_enOSType) {
                //Windows
                case WINDOWS:
                    //Get environment path (35: common application data folder).
                    sCommEnvPath
                            = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
                    //Generate File Path
                    m_sUnMgdDeviceSettingFilePath = objUtil.getCommonAppSettingPath(sCommEnvPath)
                            + File.separator
                            + "UnManagedDeviceSetting.xml";
                    break;

                //Linux
                case LINUX:
                    //Generate File Path
                    m_sUnMgdDeviceSettingFilePath = objUtil.getCommonAppSettingPath(
                            DCAUtility.DEF_LINUX_COMMON_ENV_PATH)
                            + File.separator
                            + "UnManagedDeviceSetting.xml";
                    // Both supported branches write the same static field, and only the base
                    // folder differs between them.
                    break;

                // Every EnOSType value other than WINDOWS and LINUX, NOTSUPPORTED included, ends
                // here, and the throw makes construction fail so no instance is returned for such
                // an OS.
                default:
                    //Throw an exception
                    throw new Exception("This OS is not supported");
            }
        } catch (Exception ex) {
            m_objErrorInfo = new  ErrorInfo(17692, ex);
            throw ex;
        }
    }

    /**
     * Method to get error information
     * @return Error information
     */
    public ErrorInfo getErrorInfo() {
        // Returns the cause of the latest failure. Successful calls never clear it, so read it
        // only right after a method has returned false or null.
        return m_objErrorInfo;
    }

    /**
     * Method to get unmanaged device list
     * @return Unmanaged device list
     */
    public List<UnManagedDeviceInfoItem> getUnmanagedDeviceList() {
        // The path used below is the static field, which every instance shares and each
        // constructor run rewrites, so it holds the path computed most recently rather than
        // necessarily by this instance.
        UnManagedDeviceListXmlSetting objUnManagedDeviceListXmlSetting = null;
        List<UnManagedDeviceInfoItem> lstUnManagedDeviceListInfo = null;

        try {
            //Read unmanaged list setting data.
            switch (m_enOSType) {
                //Windows
                case WINDOWS:
                    // A new helper is built on every call, so this class keeps no parsed list and
                    // each call depends on what the helper reads at that moment.
                    objUnManagedDeviceListXmlSetting
                            = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    lstUnManagedDeviceListInfo = objUnManagedDeviceListXmlSetting.getUnmanagedDeviceList();
                    // Null from the helper signals failure. Its ErrorInfo is copied so
                    // getErrorInfo reports the helper's own cause instead of a code from this
                    // class.
                    if (lstUnManagedDeviceListInfo == null) {
                        //Get error information.
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return null;
                    }
                    return lstUnManagedDeviceListInfo;

                //Linux
                case LINUX:
                    // These are the same steps as the Windows branch, because the OS only affected
                    // how the constructor built the path.
                    objUnManagedDeviceListXmlSetting
                            = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    lstUnManagedDeviceListInfo = objUnManagedDeviceListXmlSetting.getUnmanagedDeviceList();
                    if (lstUnManagedDeviceListInfo == null) {
                        //Get error information.
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return null;
                    }
                    return lstUnManagedDeviceListInfo;

                // m_enOSType is set only in the constructor, which throws for any OS other than
                // WINDOWS or LINUX, so a normally built instance does not reach this branch.
                default:
                    //Create an error information .
                    m_objErrorInfo = new ErrorInfo(15322,
                            "This OS is Not Supported...");
                    // Breaking out lets the method fall through to the shared null return at the
                    // end.
                    break;
            }
        } catch (Exception ex) {
            // Exceptions from building the helper or from its read are turned into error 15323 and
            // a null result; they never reach the caller.
            m_objErrorInfo = new ErrorInfo(15323,
                    ex);
        }
        return null;
    }

    /**
     * Method to add unmanaged device
     * @param objUnmanagedDevInfoItem Unmanaged device infomation
     * @param bOverWrite if true, will be overwritten an existing setting
     *                   if false, will be add if setting is not exist.
     * @return if true, add success
     *         if false, failure.
     */
    public boolean addUnmanagedDevice(UnManagedDeviceInfoItem objUnmanagedDevInfoItem,
            boolean bOverWrite) {
        // bOverWrite is passed through untouched, and deciding whether an entry already exists is
        // left to the helper.
        UnManagedDeviceListXmlSetting objUnManagedDeviceListXmlSetting = null;
        boolean bResult = false;

        try {
            //add unmanaged list setting data.
            switch (m_enOSType) {
                //Windows
                case WINDOWS:
                    objUnManagedDeviceListXmlSetting
                            = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    bResult = objUnManagedDeviceListXmlSetting.addUnmanagedDevice(
                                    objUnmanagedDevInfoItem, bOverWrite);
                    // The helper's boolean is the whole result. On false its ErrorInfo replaces
                    // this object's, so the caller gets the helper's reason.
                    if (bResult == true) {
                        return true;
                    } else {
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return false;
                    }

                //Linux
                case LINUX:
                    objUnManagedDeviceListXmlSetting
                            = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    // This call has the same arguments and result handling as the Windows branch.
                    bResult = objUnManagedDeviceListXmlSetting.addUnmanagedDevice(objUnmanagedDevInfoItem, bOverWrite);
                    if (bResult == true) {
                        return true;
                    } else {
                        //Get error information.
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return false;
                    }

                // This branch is unreachable for a normally constructed instance. If reached, it
                // records error 15324 and leaves through the final false return.
                default:
                    //Create an error information .
                    m_objErrorInfo = new ErrorInfo(15324,
                            "This OS is Not Supported...");
                    break;
            }
        } catch (Exception ex) {
            // Exceptions thrown while building the helper or adding the item become error 15325
            // and a false result instead of propagating.
            m_objErrorInfo = new ErrorInfo(15325, ex);
        }
        // Only the default branch and the exception path reach this line, since both supported
        // branches return directly.
        return false;
    }

    /**
     * Method to edit unmanaged device
     * @param objUnManagedDeviceInfoItem Unmanaged device information
     * @return If true, edit success
     *         If false, failure.
     */
    public boolean editUnmanagedDevice(UnManagedDeviceInfoItem objUnManagedDeviceInfoItem) {
        // This follows the same pattern as addUnmanagedDevice: pick the branch by OS type, forward
        // to the helper, and copy its ErrorInfo when it returns false.
        UnManagedDeviceListXmlSetting objUnManagedDeviceListXmlSetting = null;
        boolean bResult = false;

        try {
            switch (m_enOSType) {
                //Windows
                case WINDOWS:
                    objUnManagedDeviceListXmlSetting
                            = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    // The whole item is passed, and finding which stored entry it updates is left
                    // to the helper.
                    bResult = objUnManagedDeviceListXmlSetting.editUnmanagedDevice(objUnManagedDeviceInfoItem);
                    if (bResult == true) {
                        return true;
                    } else {
                        //Get error information.
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return false;
                    }

                //Linux
                case LINUX:
                    objUnManagedDeviceListXmlSetting
                            = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    bResult = objUnManagedDeviceListXmlSetting.editUnmanagedDevice(objUnManagedDeviceInfoItem);
                    if (bResult == true) {
                        return true;
                    } else {
                        //Get error information.
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return false;
                    }

                default:
                    //Create an error information .
                    m_objErrorInfo = new ErrorInfo(15326,
                            "This OS is Not Supported...");
                    break;
            }
        } catch (Exception ex) {
            // Exceptions here are recorded as 15327, while the unsupported OS case above uses
            // 15326.
            m_objErrorInfo = new ErrorInfo(15327, ex);
        }
        return false;
    }

    /**
     * Method to delete unmanaged device
     * @param sDeviceID Unmanaged device ID
     * @return If true, delete success
     *         If false, failure.
     */
    public boolean deleteUnmanagedDevice(String sDeviceID) {
        // sDeviceID is forwarded as given. No null or empty check is made in this class, so such
        // input is handled or rejected by the helper.
        UnManagedDeviceListXmlSetting objUnManagedDeviceListXmlSetting = null;
        boolean bResult = false;

        try {
            switch (m_enOSType) {
                //Windows
                case WINDOWS:
                    objUnManagedDeviceListXmlSetting
                            = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    // false from the helper covers both a failed delete and whatever the helper
                    // treats as an unknown ID, and its ErrorInfo tells which.
                    bResult = objUnManagedDeviceListXmlSetting.deleteUnmanagedDevice(sDeviceID);
                    if (bResult == true) {
                        return true;
                    } else {
                        //Get error information.
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return false;
                    }
                    //Linux
                case LINUX:
                    objUnManagedDeviceListXmlSetting
                            = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    bResult = objUnManagedDeviceListXmlSetting.deleteUnmanagedDevice(sDeviceID);
                    if (bResult == true) {
                        return true;
                    } else {
                        //Get error information.
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return false;
                    }

                default:
                    //Create an error information .
                    m_objErrorInfo = new ErrorInfo(15328,
                            "This OS is Not Supported...");
                    break;
            }
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15329, ex);
        }
        return false;
    }

    /**
     * Method to delete unmanaged device from mac address.
     * @param MacAddress Unmanaged device mac address
     * @return If true, delete success
     *         If false, failure.
     */
    public boolean deleteUnmanagedDeviceFromMacAddress(String MacAddress) {
        // The MAC address is forwarded unchanged. Items store theirs upper-cased through
        // setMacAddress, so whether a lower-case argument matches depends on how the helper
        // compares.
        UnManagedDeviceListXmlSetting objUnManagedDeviceListXmlSetting = null;
        boolean bResult = false;

        try {
            switch (m_enOSType) {
                //Windows
                case WINDOWS:
                    objUnManagedDeviceListXmlSetting = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    // On false the helper's ErrorInfo is copied, as in the other forwarding
                    // methods.
                    bResult = objUnManagedDeviceListXmlSetting.deleteUnmanagedDeviceFromMacAddress(MacAddress);
                    if (bResult == true)
                    {
                        return true;
                    }
                    else
                    {
                        //Get error information.
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return false;
                    }

                case LINUX:
                    objUnManagedDeviceListXmlSetting = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    bResult = objUnManagedDeviceListXmlSetting.deleteUnmanagedDeviceFromMacAddress(MacAddress);
                    if (bResult == true)
                    {
                        return true;
                    }
                    else
                    {
                        //Get error information.
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return false;
                    }

                default:
                    //Create an error information .
                    m_objErrorInfo = new ErrorInfo(15328,
                            "This OS is Not Supported...");
                    break;
            }
        } catch (Exception ex) {
            // Exceptions from building the helper or deleting are stored here and reported as
            // false.
            m_objErrorInfo = new ErrorInfo(15329, ex);
        }

        // Failing block
        return false;
    }

    /**
     * Method to delete all unmanaged devices
     * @return If true, delete success
     *         If false, failure.
     */
    public boolean deleteAllUnmanagedDevice() {
        // Uses the same OS dispatch as the other methods. The helper's deleteAllUnmanagedDevice
        // does the work, and its ErrorInfo is copied when it returns false.
        UnManagedDeviceListXmlSetting objUnManagedDeviceListXmlSetting = null;
        boolean bResult = false;

        try {
            //delete unmanaged list setting data.
            switch (m_enOSType) {
                //Windows
                case WINDOWS:
                    objUnManagedDeviceListXmlSetting = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    bResult = objUnManagedDeviceListXmlSetting.deleteAllUnmanagedDevice();
                    if (bResult == true) {
                        return true;
                    } else {
                        //Get error information.
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return false;
                    }

                //Linux
                case LINUX:
                    objUnManagedDeviceListXmlSetting = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    bResult = objUnManagedDeviceListXmlSetting.deleteAllUnmanagedDevice();
                    if (bResult == true) {
                        return true;
                    } else {
                        //Get error information.
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return false;
                    }

                default:
                    //Create an error information .
                    m_objErrorInfo = new ErrorInfo(16352,
                            "This OS is Not Supported...");
                    break;
            }
        } catch (Exception ex) {
            // Exceptions here are recorded as 16351, while the unsupported OS case above uses
            // 16352.
            m_objErrorInfo = new ErrorInfo(16351,
                    ex);
        }
        return false;
    }

    /**
     * Add unmanaged devices to XML data
     * @param lstUnManagedDevItem Unmanaged device setting information list
     * @param bOverwrite if true, will be overwritten an existing setting
     *                   if false, will be add if setting is not exist.
     * @return if true, add success
     *         if false, failure.
     */
    public boolean addUnManagedDevices(List<UnManagedDeviceInfoItem> lstUnManagedDevItem, boolean bOverwrite) {
        // The whole list goes to the helper in a single call instead of a loop over
        // addUnmanagedDevice. A null or empty list is passed through for the helper to deal with.
        UnManagedDeviceListXmlSetting objUnManagedDeviceListXmlSetting = null;
        boolean bResult = false;

        try {
            //add unmanaged list setting data.
            switch (m_enOSType) {
                //Windows
                case WINDOWS:
                    objUnManagedDeviceListXmlSetting
                            = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    // bOverwrite applies to every item in the list, since only one flag is passed
                    // for the batch.
                    bResult = objUnManagedDeviceListXmlSetting.addUnManagedDevices(
                                    lstUnManagedDevItem, bOverwrite);
                    if (bResult == true) {
                        return true;
                    } else {
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return false;
                    }

                //Linux
                case LINUX:
                    objUnManagedDeviceListXmlSetting
                            = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    bResult = objUnManagedDeviceListXmlSetting.addUnManagedDevices(lstUnManagedDevItem, bOverwrite);
                    if (bResult == true) {
                        return true;
                    } else {
                        //Get error information.
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return false;
                    }

                default:
                    //Create an error information .
                    m_objErrorInfo = new ErrorInfo(
                            17693,
                            "This OS is Not Supported...");
                    break;
            }
        } catch (Exception ex) {
            // Exceptions here become error 17694, while the unsupported OS case above uses 17693.
            m_objErrorInfo = new ErrorInfo(
                    17694, ex);
        }
        return false;
    }

    /**
     * Add unmanaged devices to XML data, matched by mac address
     * @param lstUnManagedDevItem Unmanaged device setting information list
     * @param bOverwrite if true, will be overwritten an existing setting
     *                   if false, will be add if setting is not exist.
     * @return if true, add success
     *         if false, failure.
     */
    public boolean addUnManagedDevicesFromMacAddress(List<UnManagedDeviceInfoItem> lstUnManagedDevItem, boolean bOverwrite) {
        // Same forwarding and error handling as addUnManagedDevices. Only the helper method called
        // differs.
        UnManagedDeviceListXmlSetting objUnManagedDeviceListXmlSetting = null;
        boolean bResult = false;

        try {
            //add unmanaged list setting data.
            switch (m_enOSType) {
                //Windows
                case WINDOWS:
                    objUnManagedDeviceListXmlSetting
                            = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    bResult = objUnManagedDeviceListXmlSetting.addUnManagedDevicesFromMacAddress(
                                    lstUnManagedDevItem, bOverwrite);
                    if (bResult == true) {
                        return true;
                    } else {
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return false;
                    }

                //Linux
                case LINUX:
                    objUnManagedDeviceListXmlSetting
                            = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
                    bResult = objUnManagedDeviceListXmlSetting.addUnManagedDevicesFromMacAddress(lstUnManagedDevItem, bOverwrite);
                    if (bResult == true) {
                        return true;
                    } else {
                        //Get error information.
                        m_objErrorInfo = objUnManagedDeviceListXmlSetting.getErrorInfo();
                        return false;
                    }

                default:
                    //Create an error information .
                    m_objErrorInfo = new ErrorInfo(
                            18930,
                            "This OS is Not Supported...");
                    break;
            }
        } catch (Exception ex) {
            // Exceptions here become error 18931, while the unsupported OS case above uses 18930.
            m_objErrorInfo = new ErrorInfo(
                    18931, ex);
        }
        return false;
    }

    /**
     * Method to determine if file is exist or not
     * @return If true, file is exist.
     *         If false, file is not exist or check failed.
     */
    public boolean isUnManagedDeviceSettingFileExist() {
        // Unlike the other methods, this one does not switch on the OS type and uses the stored
        // path directly.
        UnManagedDeviceListXmlSetting objXmlSetting = null;
        boolean bFileExist = false;

        try {
            objXmlSetting = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
            // The helper's answer is returned as is. An exception instead becomes error 15436 and
            // false, so false alone does not separate a missing file from a failed check.
            bFileExist = objXmlSetting.isUnManagedDeviceSettingFileExist();
            return bFileExist;
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15436, ex);
            return false;
        }
    }

    /**
     * Method to delete file
     * @return If true, file is deleted
     *         If false, file is not exist or can't delete.
     */
    public boolean deleteUnManagedDeviceSettingFile() {
        UnManagedDeviceListXmlSetting objXmlSetting = null;
        boolean bFileExist = false;

        try {
            objXmlSetting = new UnManagedDeviceListXmlSetting(m_sUnMgdDeviceSettingFilePath);
            // The helper's result is returned unchanged, and true means the file was deleted.
            bFileExist = objXmlSetting.deleteUnManagedDeviceSettingFile();
            return bFileExist;
        } catch (Exception ex) {
            // An exception becomes error 15468 and false, and getErrorInfo then holds the cause.
            m_objErrorInfo = new ErrorInfo(15468, ex);
            return false;
        }
    }
}
