/*
 * Connects a CSRCDevicePlugin to the SQLite-backed device records. It builds SNMP v1/v3 connection
 * settings, turns the plugin's clsDeviceInfo into a managed DeviceInfo or an unmanaged
 * UnManagedDeviceInfoItem, merges a freshly read record into a stored one, and packs third-party
 * devices' MIB data into a zip. The outputs chain together: checkDevExistInNetwork fills the
 * DeviceBasiceSettingInfo that getBasicDevInfo and both conversion methods read, and the converted
 * records feed compareDevInfo and the update methods. Every public method signals failure with
 * null or false and leaves the cause in the one shared m_objErrorInfo, which getErrorInfo returns.
 */
package kmbt.DCA.Task.TcpIpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.GeneralSetup;
import kmbt.DCA.File.AppSetting.SNMPSetup;
import kmbt.DCA.File.AppSetting.SearchTimeout;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnCntrType;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV1Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV3Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SupportCounterHistory;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.Task.DeviceSearch.DeviceBasiceSettingInfo;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.TcpIpComm.EnAuthProtocol;
import kmbt.DCA.TcpIpComm.EnPrivacyProtocol;
import kmbt.DCA.TcpIpComm.EnSecurityLevel;
import kmbt.DCA.TcpIpComm.SNMPInformation;
import kmbt.DCA.Utility.FileZipUtility;
import kmbt.csrc.dca.DevicePlugin.CSRCDevicePlugin;
import kmbt.csrc.dca.DevicePlugin.Data.clsCSRCDataDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceBasicData;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumCSRCDataDeviceInfoItemID;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumAvailableDataType;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsDeviceSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv1Setting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv3Setting;

import org.snmp4j.security.AuthHMAC192SHA256;
import org.snmp4j.security.AuthHMAC384SHA512;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.PrivDES;
import org.snmp4j.smi.OID;

/**
 * Caches no settings: each method opens its own SQLite_AppSettingManager or device-setting
 * manager. Registration data, the SNMP retry count and timeout, and the host-name preference are
 * therefore read fresh on every call, and a settings change takes effect on the next call.
 */
public class DevReqHelper {

    /**
     * Last failure recorded by any method of this helper. No code here clears it on success, so it
     * can still hold an error from an earlier call; read it only right after a method returned
     * null or false. Some failures copy another manager's ErrorInfo into it instead of creating a
     * new one.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Plugin reference given to the constructor and never replaced. checkDevExistInNetwork,
     * getBasicDevInfo and getThirdDevMIBData(List) test it for null and fail with their own error
     * code; the other methods never touch it.
     */
    private CSRCDevicePlugin m_objDP;

    /**
     * Stores the plugin without validating it. A helper built with null still works for the
     * conversion, comparison, lookup and update methods, which do not need the plugin.
     */
    public DevReqHelper(CSRCDevicePlugin objCSRCDevPlugin) {
        this.m_objDP = objCSRCDevPlugin;
    }

    /**
     * Returns the stored error as is. Neither this call nor a later successful call resets it, so
     * it reflects only the most recent failure.
     */
    public ErrorInfo getErrorInfo() {
        return this.m_objErrorInfo;
    }

    /**
     * Sends nothing to the device. It validates the arguments, reads the global SNMP retry count
     * and timeout, builds a v1 or v3 clsSNMPSetting and an address/port pair from objSnmpInfo, and
     * stores both in objOutBasicSetting for getBasicDevInfo to use. It returns true on success and
     * null on every failure, never false, so callers must test for null.
     */
    public Boolean checkDevExistInNetwork(String sIPAddress, SNMPInformation objSnmpInfo, DeviceBasiceSettingInfo objOutBasicSetting) {
        clsSNMPv1Setting objSNMPv1Setting = null;
        clsSNMPv3Setting objSNMPv3Setting = null;
        clsSNMPSetting objClsSnmpSetting = null;
        clsDeviceBasicData objClsBasicData = null;
        EnAuthProtocol enAuthProtocol = null;
        EnPrivacyProtocol enPrivateProtocol = null;
        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        SearchTimeout objSrchTimeOut = null;
        SNMPSetup objSNMPSetup = null;
        int nSNMPTimeOut = -1;
        int nSNMPRetryCount = -1;
        int nUnicastTimeOut = -1;

        try {
            // The plugin is not called in this method, yet a null plugin still fails it with error
            // 18659 before any argument is looked at.
            if (this.m_objDP == null) {
                this.m_objErrorInfo = new ErrorInfo(18659,
                        "checkDevExistInNetwork(): Invalid CSRC device plugin member");
                return null;
            }

            if ((sIPAddress == null) || (sIPAddress.isEmpty())) {
                this.m_objErrorInfo = new ErrorInfo(18660,
                        "checkDevExistInNetwork(): Invalid Ip address argument");
                return null;
            }

            if (objSnmpInfo == null) {
                this.m_objErrorInfo = new ErrorInfo(18661,
                        "checkDevExistInNetwork(): Invalid SNMP information argument");
                return null;
            }

            // The caller must supply the output holder; this method only fills it and never
            // creates one.
            if (objOutBasicSetting == null) {
                this.m_objErrorInfo = new ErrorInfo(18662,
                        "checkDevExistInNetwork(): Invalid basic setting object argument");
                return null;
            }

            // Get SNMP setting from app settings
            objAppSetingSqliteMng = new SQLite_AppSettingManager();

            // Get unicast time out
            objSrchTimeOut = objAppSetingSqliteMng.getSearchTimeout();
            // When the search-timeout record cannot be read, the manager's own ErrorInfo is copied
            // here instead of a code of this class. The call then ends before any SNMP setting is
            // built.
            if (objSrchTimeOut == null) {
                this.m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                return null;
            }
            nUnicastTimeOut = objSrchTimeOut.getUniCastTimeout();
            nUnicastTimeOut = DCAUtility.getTimeInSec(nUnicastTimeOut);

            objSNMPSetup = objAppSetingSqliteMng.getSNMPSetup();
            // The same rule applies to the SNMP setup: if it is absent, the call ends with the
            // manager's error.
            if (objSNMPSetup == null) {
                this.m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                return null;
            }
            // The retry count and timeout come from the global app settings, not from objSnmpInfo,
            // so every device checked through this method gets the same values. getSNMPSetting
            // applies the same rule to stored devices.
            nSNMPRetryCount = objSNMPSetup.getRetryCount();
            nSNMPTimeOut = objSNMPSetup.getTimeout();

            // Only V1 and V3 are accepted; any other version stores 18663. A null version makes
            // the enum switch throw NullPointerException, which the generic catch records as
            // 18667.
            switch (objSnmpInfo.getSnmpSetting()) {
                case V1:
                    objSNMPv1Setting = new clsSNMPv1Setting();
                    objSNMPv1Setting.setTimeout(nSNMPTimeOut);
                    objSNMPv1Setting.setRetryCount(nSNMPRetryCount);
                    objSNMPv1Setting.setCommunityName(objSnmpInfo.getCommunityName());
                    objClsSnmpSetting = objSNMPv1Setting;
                    break;
                case V3:
                    objSNMPv3Setting = new clsSNMPv3Setting();
                    objSNMPv3Setting.setTimeout(nSNMPTimeOut);
                    objSNMPv3Setting.setRetryCount(nSNMPRetryCount);
                    objSNMPv3Setting.setContextName(objSnmpInfo.getContextName());
                    objSNMPv3Setting.setSecurityName(objSnmpInfo.getUserName());
                    // The plugin setting keeps the level as the number from getIndex(). Both
                    // conversion methods turn that number back with the file-side
                    // EnSecurityLevel.valueOf(int). The round trip therefore only holds while the
                    // request enum and the file enum give each level the same number.
                    objSNMPv3Setting.setSecurityLevel(objSnmpInfo.getSecurityLvl().getIndex());
                    // AuthNoPriv and AuthPriv both need an auth protocol and a passphrase. Any
                    // other level leaves both unset on the v3 setting.
                    if ((objSnmpInfo.getSecurityLvl() == EnSecurityLevel.AuthNoPriv) || (objSnmpInfo.getSecurityLvl() == EnSecurityLevel.AuthPriv)) {
                        
                        enAuthProtocol = objSnmpInfo.getAuthProtocol();
                        
                        // Each request enum value becomes the snmp4j ID of the matching
                        // authentication class; for example, SHA256 becomes AuthHMAC192SHA256.ID
                        // and SHA512 becomes AuthHMAC384SHA512.ID. The conversion methods compare
                        // against these same IDs to map back, so a new protocol has to be added
                        // here, in getSNMPSetting and in both conversion methods. A null protocol
                        // throws in the switch and ends in the generic catch.
                        switch (enAuthProtocol) {
                            case MD5:
                                objSNMPv3Setting.setAuthProtocol(AuthMD5.ID);
                                break;
                            case SHA1:
                                objSNMPv3Setting.setAuthProtocol(AuthSHA.ID);
                                break;
                            case SHA256:
                                objSNMPv3Setting.setAuthProtocol(AuthHMAC192SHA256.ID);
                                break;
                            case SHA512:
                                objSNMPv3Setting.setAuthProtocol(AuthHMAC384SHA512.ID);
                                break;
                            default:
                                this.m_objErrorInfo = new ErrorInfo(18906,
                                        "checkDevExistInNetwork(): Invalid AuthProtocol.");
                                return null;
                        }
                        objSNMPv3Setting.setAuthPassphrase(objSnmpInfo.getRegPassword());
                    }

                    // Privacy is added only at AuthPriv, on top of the authentication set just
                    // above. AuthNoPriv leaves the privacy protocol and passphrase unset.
                    if (objSnmpInfo.getSecurityLvl() == EnSecurityLevel.AuthPriv) {
                        enPrivateProtocol = objSnmpInfo.getPrivacyProtocol();
                        // Maps DES, AES128 and AES256 to the snmp4j privacy IDs. An unmapped value
                        // stores 18907 and returns null, with nothing written to the output
                        // holder.
                        switch (enPrivateProtocol) {
                            case DES:
                                objSNMPv3Setting.setPrivProtocol(PrivDES.ID);
                                break;
                            case AES128:
                                objSNMPv3Setting.setPrivProtocol(PrivAES128.ID);
                                break;
                            case AES256:
                                objSNMPv3Setting.setPrivProtocol(PrivAES256.ID);
                                break;
                            default:
                                this.m_objErrorInfo = new ErrorInfo(18907,
                                        "checkDevExistInNetwork(): Invalid PrivateProtocol.");
                                return null;
                        }
                        objSNMPv3Setting.setPrivPassphrase(objSnmpInfo.getPrivatePassword());
                    }
                    objClsSnmpSetting = objSNMPv3Setting;
                    break;
                default:
                    this.m_objErrorInfo = new ErrorInfo(18663,
                            "checkDevExistInNetwork(): Invalid SNMP version type");
                    return null;
            }

            // InetAddress.getByName accepts a literal address or a host name. A name is resolved
            // through the system resolver, so this line can block. An unresolvable name raises
            // UnknownHostException, which is stored as 18915.
            objClsBasicData = new clsDeviceBasicData();
            objClsBasicData.setIPAddress(InetAddress.getByName(sIPAddress));
            objClsBasicData.setPort(objSnmpInfo.getPortNo());

            // The output holder is written only here, after every check and mapping has passed. A
            // failed call leaves whatever the caller had put in it untouched.
            objOutBasicSetting.setDeviceBasicInfo(objClsBasicData);
            objOutBasicSetting.setSNMPSettingInfo(objClsSnmpSetting);

            return true;
        } catch (DPException ex) {
            this.m_objErrorInfo = new ErrorInfo(14017, ex);
        } catch (UnknownHostException ex) {
            this.m_objErrorInfo = new ErrorInfo(18915, ex);
        } catch (SecurityException ex) {
            this.m_objErrorInfo = new ErrorInfo(18916, ex);
        } catch (IndexOutOfBoundsException ex) {
            this.m_objErrorInfo = new ErrorInfo(18666, ex);
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18667, ex);
        }
        return null;
    }

    /**
     * Queries the device through the plugin. It uses the address, port and SNMP setting prepared
     * by checkDevExistInNetwork, plus the third-device-support flag from the general setup. It
     * returns the plugin's clsDeviceInfo and hands the raw MIB bindings back through objMIBdata,
     * both on success and when the plugin throws DPException. Any failure returns null with the
     * error stored.
     */
    public clsDeviceInfo getBasicDevInfo(DeviceBasiceSettingInfo objBasicSetting, DataType<List<clsSNMPVariableBinding>> objMIBdata) {
        clsDeviceInfo objDevInfo = null;
        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        GeneralSetup objGenSet = null;

        try {
            if (this.m_objDP == null) {
                this.m_objErrorInfo = new ErrorInfo(18668,
                        "getBasicDevInfo(): Invalid CSRC devvice plugin member");
                return null;
            }

            if (objBasicSetting == null) {
                this.m_objErrorInfo = new ErrorInfo(18669,
                        "getBasicDevInfo(): Invalid basic device setting info argument");
                return null;
            }

            // A null holder is replaced by a local one so the setValue calls below never hit null.
            // In that case the caller simply does not receive the MIB data.
            if (objMIBdata == null) {
                objMIBdata = new DataType<List<clsSNMPVariableBinding>>();
                objMIBdata.setValue(null);
            }

            objAppSetingSqliteMng = new SQLite_AppSettingManager();

            // The general setup is read only for its third-device-support flag, which is passed
            // straight to the plugin.
            objGenSet = objAppSetingSqliteMng.getGeneralSetup();
            if (objGenSet == null) {
                this.m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                return null;
            }

            // objBasicSetting is expected to have been filled by checkDevExistInNetwork. Any
            // exception raised by this chain of getters or by the plugin call, other than
            // DPException, is stored as 18672.
            objDevInfo = this.m_objDP.getDeviceInfo(objBasicSetting.getDeviceBasicInfo().getIPAddress(),
                    objBasicSetting.getDeviceBasicInfo().getPort(), objBasicSetting.getSNMPSettingInfo(),
                    objGenSet.getThirdDeviceSupport());

            // A null result without an exception counts as a failure with 14018, and the holder
            // keeps whatever it held before.
            if (objDevInfo == null) {
                this.m_objErrorInfo = new ErrorInfo(14018,
                        "getBasicDevInfo(): No data returned from CSRC device plugin.");
                return null;
            }
            // The MIB data is handed out only after a non-null result, so the caller's holder
            // reflects this query.
            objMIBdata.setValue(objDevInfo.getMIBData());
            return objDevInfo;

        } catch (DPException ex) {
            // On a plugin failure, the MIB data attached to the DPException is still copied to the
            // holder. A caller can therefore inspect what the exception carried, even though the
            // method returns null with error 14019.
            objMIBdata.setValue(ex.getMIBData());
            this.m_objErrorInfo = new ErrorInfo(14019, ex);
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18672, ex);
        }

        return null;
    }

    /**
     * Converts a plugin clsDeviceInfo into a new UnManagedDeviceInfoItem. It checks the required
     * SYS_OID item, takes the product name and MAC (both mandatory), and picks a host name or
     * numeric address. It also rebuilds the stored SNMP setting from the plugin setting, generates
     * a serial from the center ID and MAC when the device gave none, and adds the optional host
     * name, location and manufacturer. Any missing mandatory piece returns null with its own error
     * code.
     */
    public UnManagedDeviceInfoItem getUnmanageDeviceInfoFromDP(clsDeviceInfo objclsDevInfo, DeviceBasiceSettingInfo objDevBasicSettingInfo) {
        List<clsCSRCDataDeviceInfo> lstDataDevInfo = null;
        clsCSRCDataDeviceInfo objDataDevInfo = null;

        UnManagedDeviceInfoItem objUnMngDevInfo = null;
        OID enAuthProtocol = null;
        OID enPrivateProtocol = null;
        String sProductName = null;
        String sMacAddress = null;
        String sDevAddress = null;

        EnumMap<enumCSRCDataDeviceInfoItemID, Boolean> map = null;

        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        CSRCRegistSetup objRegistSetup = null;
        String sDeviceHostName = null;
        String sDeviceLocation = null;
        String sManufacture = null;

        try {
            if (objclsDevInfo == null) {
                this.m_objErrorInfo = new ErrorInfo(18673,
                        "getUnmanageDeviceInfoFromDP(): due to ->, (objClsDeviceInfo == null)");
                return null;
            }

            if (objDevBasicSettingInfo == null) {
                this.m_objErrorInfo = new ErrorInfo(18674,
                        "getUnmanageDeviceInfoFromDP(): due to ->, (objDevBasicSettingInfo == null)");
                return null;
            }

            objUnMngDevInfo = new UnManagedDeviceInfoItem();

            // When the plugin gives no item list at all, the whole required-item check is skipped.
            // The record is then built without a system object ID or a device-supplied serial.
            lstDataDevInfo = objclsDevInfo.getCSRCDataDeviceInfo();
            if (lstDataDevInfo != null) {

                // The map acts as a checklist of required item IDs. Entries start present and are
                // removed when a usable item is seen, so whatever remains after the loop is
                // exactly what the device did not supply. Here only SYS_OID is required.
                map = new EnumMap<enumCSRCDataDeviceInfoItemID, Boolean>(enumCSRCDataDeviceInfoItemID.class);
                map.put(enumCSRCDataDeviceInfoItemID.SYS_OID, true);

                for (int nI = 0; nI < lstDataDevInfo.size(); nI++) {
                    objDataDevInfo = lstDataDevInfo.get(nI);

                    // Items with a null value are ignored, so a required item that is present but
                    // has no value still counts as missing.
                    if ((objDataDevInfo != null) && (objDataDevInfo.getValueObject() != null)) {
                        switch (objDataDevInfo.getItemID()) {
                            case SYS_OID:
                                objUnMngDevInfo.setSysObjectID(objDataDevInfo.getValueObject().toString());
                                map.remove(enumCSRCDataDeviceInfoItemID.SYS_OID);
                                break;
                            case SERIAL_NO:
                                objUnMngDevInfo.setSerialNumber(objDataDevInfo.getValueObject().toString());
                                // A serial longer than 16 characters rejects the whole device with
                                // 14040: a 17-character serial fails while a 16-character one
                                // passes. An empty serial is accepted here and later replaced by a
                                // generated ID.
                                if((objUnMngDevInfo.getSerialNumber() != null) && (objUnMngDevInfo.getSerialNumber().isEmpty() == false)){
                                     if (objUnMngDevInfo.getSerialNumber().length() > DCADef.DEF_SERIALNOMAXLEN) {
                                          this.m_objErrorInfo = new ErrorInfo(14040, "getUnmanageDeviceInfoFromDP(): Invalid length of serial number. "
                                                  + "Current serial number is: " + objUnMngDevInfo.getSerialNumber() + ", Maximum allowed serial number length is: 16"); 
                                          return  null;
                                     }
                                }                                
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Each leftover key's string form is appended followed by a slash, so a missing
                // system OID leaves its key and a trailing slash at the end of the 14020 message.
                if (map.size() > 0) {
                    StringBuffer sbTemp = new StringBuffer();

                    for (Map.Entry<enumCSRCDataDeviceInfoItemID, Boolean> entry : map.entrySet()) {
                        if (entry != null) {
                            sbTemp.append(entry.getKey() + "/");
                        }
                    }
                    this.m_objErrorInfo = new ErrorInfo(14020,
                            "getUnmanageDeviceInfoFromDP(): some data is not retrieved from device. Not retrived data : " + sbTemp.toString());
                    return null;
                }
            }

            // A null products info makes this line throw, and the NullPointerException catch
            // stores 18680.
            sProductName = objclsDevInfo.getProductsInfo().getProductName();

            if ((sProductName == null) || (sProductName.isEmpty() == true)) {
                this.m_objErrorInfo = new ErrorInfo(14021,
                        "getUnmanageDeviceInfoFromDP(): due to -> (sProductName == null || (sProductName.isEmpty() == true))");
                return null;
            }
            objUnMngDevInfo.setProduct(sProductName);

            // The MAC address is mandatory because both a generated serial and the stored-record
            // lookup in checkDevExistInUnMngFile rely on it.
            sMacAddress = objclsDevInfo.getMACAddress();

            if ((sMacAddress == null) || (sMacAddress.isEmpty() == true)) {
                this.m_objErrorInfo = new ErrorInfo(14022,
                        "getUnmanageDeviceInfoFromDP():  due to -> (sMacAddress == null || (sMacAddress.isEmpty() == true))");
                return null;
            }
            objUnMngDevInfo.setMacAddress(sMacAddress);

            objAppSetingSqliteMng = new SQLite_AppSettingManager();

            // The app setting chooses between a host name and the numeric address. getHostName may
            // perform a reverse lookup and falls back to the numeric form when that fails, so this
            // line can block on the network.
            if (objAppSetingSqliteMng.getUseHostName()) {
                sDevAddress = objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostName();
            } else {
                sDevAddress = objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostAddress();
            }

            if ((sDevAddress == null) || (sDevAddress.isEmpty() == true)) {
                this.m_objErrorInfo = new ErrorInfo(14023,
                        "getUnmanageDeviceInfoFromDP():  Invalid device address (sDevAddress == null || (sDevAddress.isEmpty() == true)");
                return null;
            }
            objUnMngDevInfo.setDeviceAddress(sDevAddress);

            // Rebuilds the file-side SNMPSettingInfo from the plugin setting, the reverse of the
            // mapping in checkDevExistInNetwork. The port is always copied; a setting that is
            // neither v1 nor v3 leaves only the port filled in.
            SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();

            if (objDevBasicSettingInfo != null) {
                objSNMPSettingInfo.setSNMPPortNo(objDevBasicSettingInfo.getDeviceBasicInfo().getPort());
                if (objDevBasicSettingInfo.getSNMPSettingInfo() instanceof clsSNMPv1Setting) {
                    SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
                    objSNMPSettingInfo.setSNMPCommType(EnSnmpSetting.SnmpV1);

                    clsSNMPv1Setting objDPSNMPV1Setting = (clsSNMPv1Setting) objDevBasicSettingInfo.getSNMPSettingInfo();

                    if (objDPSNMPV1Setting != null) {
                        objSNMPV1Setting.setSNMPV1CommName(objDPSNMPV1Setting.getCommunityName());
                    }
                    objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);
                } else if (objDevBasicSettingInfo.getSNMPSettingInfo() instanceof clsSNMPv3Setting) {
                    SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();
                    objSNMPSettingInfo.setSNMPCommType(EnSnmpSetting.SnmpV3);

                    clsSNMPv3Setting objDPSNMPV3Setting = (clsSNMPv3Setting) objDevBasicSettingInfo.getSNMPSettingInfo();

                    if (objDPSNMPV3Setting != null) {
                        objSNMPV3Setting.setSNMPV3ContextName(objDPSNMPV3Setting.getContextName());
                        // The number stored in the plugin setting is turned back into the
                        // file-side level, following the round-trip rule described in
                        // checkDevExistInNetwork.
                        objSNMPV3Setting.setSNMPV3SecurityLevel(kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel.valueOf(objDPSNMPV3Setting.getSecurityLevel()));
                        objSNMPV3Setting.setSNMPV3UserName(objDPSNMPV3Setting.getSecurityName());
                        if ((objSNMPV3Setting.getSNMPV3SecurityLevel() == kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel.AuthNoPriv)
                                || (objSNMPV3Setting.getSNMPV3SecurityLevel() == kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel.AuthPriv)) {

                            // For authenticated levels, the auth OID is compared with each snmp4j
                            // ID in turn; a compareTo result of 0 means the same OID. An OID
                            // matching none of the four stores 14024 and discards the record.
                            enAuthProtocol = objDPSNMPV3Setting.getAuthProtocol();

                            if (enAuthProtocol.compareTo(AuthMD5.ID) == 0) {
                                objSNMPV3Setting.setSNMPV3AuthProtocol(kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol.MD5);

                            } else if (enAuthProtocol.compareTo(AuthSHA.ID) == 0) {
                                objSNMPV3Setting.setSNMPV3AuthProtocol(kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol.SHA1);

                            } else if (enAuthProtocol.compareTo(AuthHMAC192SHA256.ID) == 0) {
                                objSNMPV3Setting.setSNMPV3AuthProtocol(kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol.SHA256);

                            } else if (enAuthProtocol.compareTo(AuthHMAC384SHA512.ID) == 0) {
                                objSNMPV3Setting.setSNMPV3AuthProtocol(kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol.SHA512);

                            } else {
                                this.m_objErrorInfo = new ErrorInfo(14024,
                                        "getUnmanageDeviceInfoFromDP(): Invalid AuthProtocol.");
                                return null;
                            }
                            objSNMPV3Setting.setSNMPV3AuthPassword(objDPSNMPV3Setting.getAuthPassphrase());
                        }

                        if (objSNMPV3Setting.getSNMPV3SecurityLevel() == kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel.AuthPriv) {

                            // At AuthPriv, the privacy OID is matched the same way against the
                            // AES128, AES256 and DES IDs. No match stores 14025.
                            enPrivateProtocol = objDPSNMPV3Setting.getPrivProtocol();

                            if (enPrivateProtocol.compareTo(PrivAES128.ID) == 0) {
                                objSNMPV3Setting.setSNMPV3PrivacyControl(kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol.AES128);
                            } else if (enPrivateProtocol.compareTo(PrivAES256.ID) == 0) {
                                objSNMPV3Setting.setSNMPV3PrivacyControl(kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol.AES256);
                            } else if (enPrivateProtocol.compareTo(PrivDES.ID) == 0) {
                                objSNMPV3Setting.setSNMPV3PrivacyControl(kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol.DES);
                            } else {
                                this.m_objErrorInfo = new ErrorInfo(14025,
                                        "getUnmanageDeviceInfoFromDP(): Invalid PrivateProtocol.");
                                return null;
                            }
                            objSNMPV3Setting.setSNMPV3PrivacyPassword(objDPSNMPV3Setting.getPrivPassphrase());
                        }
                    }
                    objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
                }
            }

            objUnMngDevInfo.setSNMPSettingInfo(objSNMPSettingInfo);

            // A device that gave no serial gets one derived from the registered center ID and its
            // MAC address. Each of the three checks below has its own code (19091, 19092, 19093),
            // so the missing registration piece can be told apart.
            if ((objUnMngDevInfo.getSerialNumber() == null) || (objUnMngDevInfo.getSerialNumber().isEmpty() == true)) {
                objAppSetingSqliteMng = new SQLite_AppSettingManager();

                objRegistSetup = objAppSetingSqliteMng.getCSRCRegistSetup();
                if (objRegistSetup == null) {
                    this.m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                    return null;
                }

                if (objRegistSetup.getDCARegistInformation() == null) {
                    this.m_objErrorInfo = new ErrorInfo(19091,
                            "getUnmanageDeviceInfoFromDP(): Invalid DCA registration information.");
                    return null;
                }

                if (objRegistSetup.getDCARegistInformation().getCenterID() == null) {
                    this.m_objErrorInfo = new ErrorInfo(19092,
                            "getUnmanageDeviceInfoFromDP(): Invalid Center information.");
                    return null;
                }

                String sCenterID = objRegistSetup.getDCARegistInformation().getCenterID().getID();

                if ((sCenterID == null) || (sCenterID.isEmpty() == true)) {
                    this.m_objErrorInfo = new ErrorInfo(19093,
                            "getUnmanageDeviceInfoFromDP(): Invalid center ID.");
                    return null;
                }

                // The plugin's vendor enum is carried over by ordinal position through
                // EnProductVendor.valueOf(int), so reordering the plugin enum changes which
                // EnProductVendor is chosen. The vendor decides how many MAC parts getDeviceID
                // uses.
                int nVendor = objclsDevInfo.getProductsInfo().getVendor().ordinal();
                EnProductVendor enVendor = EnProductVendor.valueOf(nVendor);

                // getDeviceID records its own error on failure, so returning null here without a
                // new ErrorInfo keeps that cause.
                String sSerailNo = this.getDeviceID(sCenterID, objUnMngDevInfo.getMacAddress(), enVendor);

                if (sSerailNo == null) {
                    return null;
                }

                objUnMngDevInfo.setSerialNumber(sSerailNo);
            }

            // Host name, location and manufacturer are optional; a null leaves the item's field as
            // constructed. Unlike getManageDeviceInfoFromDP, no vendor is stored on the unmanaged
            // item.
            sDeviceHostName = objclsDevInfo.getName();
            if (sDeviceHostName != null) {
                objUnMngDevInfo.setDeviceHostName(sDeviceHostName);
            }
            
            sDeviceLocation = objclsDevInfo.getLocation();
            if (sDeviceLocation != null) {
                objUnMngDevInfo.setDeviceLocation(sDeviceLocation);
            }
            
            sManufacture = objclsDevInfo.getProductsInfo().getManufacture();
            if (sManufacture != null) {
                objUnMngDevInfo.setManufacture(sManufacture);
            }
            
            return objUnMngDevInfo;

        } catch (NullPointerException ex) {
            this.m_objErrorInfo = new ErrorInfo(18680, ex);
        } catch (IndexOutOfBoundsException ex) {
            this.m_objErrorInfo = new ErrorInfo(18681, ex);
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18682, ex);
        }
        return null;
    }

    /**
     * Converts a plugin clsDeviceInfo into a new managed DeviceInfo. Compared with the unmanaged
     * conversion, it also requires PRODUCT_ID and COMM_TYPE, reads the latest counters, and turns
     * the available data types into counter classifications. It also stamps the first-connection
     * time in local and UTC form and stores the vendor. Any missing mandatory piece returns null
     * with its own error code.
     */
    public DeviceInfo getManageDeviceInfoFromDP(clsDeviceInfo objClsDeviceInfo, DeviceBasiceSettingInfo objBasiceSettingInfo) {
        List<clsCSRCDataDeviceInfo> lstDataDevInfo = null;
        clsCSRCDataDeviceInfo objDataDevInfo = null;
        DeviceInfo objDevInfo = null;
        EnumSet<enumAvailableDataType> ensetAvailDataType = null;
        EnCntrType[] arenCounterType = null;
        SupportCounterHistory objCounterHistory = null;
        OID enAuthProtocol = null;
        OID enPrivateProtocol = null;
        String sProductName = null;
        String sMacAddress = null;
        String sDeviceAddress = null;
        Long lLatestVal = null;
        int nLatestVal = -1;

        EnumMap<enumCSRCDataDeviceInfoItemID, Boolean> map = null;

        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        CSRCRegistSetup objRegistSetup = null;
        String sDeviceHostName = null;
        String sDeviceLocation = null;
        String sManufacture = null;
        EnProductVendor enVendor = null;

        try {

            if (objClsDeviceInfo == null) {
                this.m_objErrorInfo = new ErrorInfo(18683,
                        "getManageDeviceInfoFromDP(): Object ref. not set, (objClsDeviceInfo == null)");
                return null;
            }

            if (objBasiceSettingInfo == null) {
                this.m_objErrorInfo = new ErrorInfo(18684,
                        "getManageDeviceInfoFromDP(): Object ref. not set, (objBasiceSettingInfo == null)");
                return null;
            }

            // The counter history is created up front and filled after the item loop, once the
            // available data types are known.
            objDevInfo = new DeviceInfo();
            objCounterHistory = new SupportCounterHistory();
            // Unlike in the unmanaged conversion, the item list is required: a null list makes the
            // size() call below throw, and the generic catch stores 18693.
            lstDataDevInfo = objClsDeviceInfo.getCSRCDataDeviceInfo();

            // Checklist of the items the device must supply: PRODUCT_ID, COMM_TYPE and SYS_OID.
            // Each is removed when found, and any that are left over fail the record with 14026.
            // SERIAL_NO and the LATEST_ counters are optional.
            map = new EnumMap<enumCSRCDataDeviceInfoItemID, Boolean>(enumCSRCDataDeviceInfoItemID.class);
            map.put(enumCSRCDataDeviceInfoItemID.PRODUCT_ID, true);
            map.put(enumCSRCDataDeviceInfoItemID.COMM_TYPE, true);
            map.put(enumCSRCDataDeviceInfoItemID.SYS_OID, true);

            for (int nI = 0; nI < lstDataDevInfo.size(); nI++) {
                objDataDevInfo = lstDataDevInfo.get(nI);

                if ((objDataDevInfo != null) && (objDataDevInfo.getValueObject() != null)) {

                    switch (objDataDevInfo.getItemID()) {
                        case PRODUCT_ID:
                            objDevInfo.setProductID(objDataDevInfo.getValueObject().toString());
                            map.remove(enumCSRCDataDeviceInfoItemID.PRODUCT_ID);
                            break;
                        case SYS_OID:
                            objDevInfo.setSysObjectID(objDataDevInfo.getValueObject().toString());
                            map.remove(enumCSRCDataDeviceInfoItemID.SYS_OID);
                            break;
                        case SERIAL_NO:
                            objDevInfo.setSerialNumber(objDataDevInfo.getValueObject().toString());
                            if((objDevInfo.getSerialNumber() != null) && (objDevInfo.getSerialNumber().isEmpty() == false)){
                                 // Applies the same 16-character serial limit as the unmanaged
                                 // conversion, here with code 14041.
                                 if (objDevInfo.getSerialNumber().length() > DCADef.DEF_SERIALNOMAXLEN) {
                                      this.m_objErrorInfo = new ErrorInfo(14041, "getManageDeviceInfoFromDP(): Invalid length of serial number. "
                                              + "Current serial number is: " + objDevInfo.getSerialNumber() + ", Maximum allowed serial number length is: 16"); 
                                      return  null;
                                 }
                            }                            
                            break;
                        case COMM_TYPE:
                            // The COMM_TYPE value must be an Integer. A value of another type
                            // throws ClassCastException, which the generic catch stores as 18693.
                            objDevInfo.setCommunicationType((Integer) objDataDevInfo.getValueObject());
                            map.remove(enumCSRCDataDeviceInfoItemID.COMM_TYPE);
                            break;
                        case LATEST_TOTAL:
                            // Counter values arrive as Long and are narrowed with intValue(),
                            // which keeps only the low 32 bits: 4294967297L becomes 1 and
                            // 2147483648L becomes -2147483648. A value that is not a Long throws
                            // ClassCastException.
                            lLatestVal = (Long) objDataDevInfo.getValueObject();
                            nLatestVal = lLatestVal.intValue();
                            objDevInfo.setLatestTotalCount(nLatestVal);
                            break;
                        case LATEST_PRINT:
                            lLatestVal = (Long) objDataDevInfo.getValueObject();
                            nLatestVal = lLatestVal.intValue();
                            objDevInfo.setLatestPrintCount(nLatestVal);
                            break;
                        case LATEST_TOTAL_UNIT:
                            // The count unit arrives as an Integer and is stored unchanged.
                            nLatestVal = (Integer) objDataDevInfo.getValueObject();
                            objDevInfo.setLatestTotalCountUnit(nLatestVal);
                            break;
                        default:
                            break;
                    }
                }
            }

            if (map.size() > 0) {
                StringBuffer sbTemp = new StringBuffer();

                for (Map.Entry<enumCSRCDataDeviceInfoItemID, Boolean> entry : map.entrySet()) {
                    if (entry != null) {
                        sbTemp.append(entry.getKey() + "/");
                    }
                }
                this.m_objErrorInfo = new ErrorInfo(14026,
                        "getManageDeviceInfoFromDP(): some device data is not retrieved from device. Not retrived data : " + sbTemp.toString());
                return null;
            }

            // The available data types are mandatory; a null set fails the record with 14027.
            ensetAvailDataType = objClsDeviceInfo.getProductsInfo().getAvailableDataType();

            if (ensetAvailDataType == null) {
                this.m_objErrorInfo = new ErrorInfo(14027,
                        "getManageDeviceInfoFromDP(): Object ref. not set, (ensetAvailDataType = null)");
                return null;
            }

            DCALogManager.Trace("TCP IP Manager Module\t"
                    + String.format("%s : %s", "getManageDeviceInfoFromDP(): availableDataType: ", ensetAvailDataType));
            // The array is sized to the set and filled by position, one classification per
            // available type.
            arenCounterType = new EnCntrType[ensetAvailDataType.size()];
            int nI = 0;
            // EnumSet iterates in the declaration order of enumAvailableDataType, so the array
            // follows that order, not the plugin's insertion order. compareDevInfo compares these
            // arrays without regard to order.
            for (enumAvailableDataType enumAvailDataType : ensetAvailDataType) {
                if (enumAvailDataType == enumAvailableDataType.Total) {
                    arenCounterType[nI] = EnCntrType.Total;
                } else if (enumAvailDataType == enumAvailableDataType.Size) {
                    arenCounterType[nI] = EnCntrType.Size;
                } else if (enumAvailDataType == enumAvailableDataType.Eco) {
                    arenCounterType[nI] = EnCntrType.Eco;
                } else if (enumAvailDataType == enumAvailableDataType.Supply) {
                    arenCounterType[nI] = EnCntrType.Supply;
                } else if (enumAvailDataType == enumAvailableDataType.Status) {
                    arenCounterType[nI] = EnCntrType.Status;
                } else if (enumAvailDataType == enumAvailableDataType.Rom) {
                    arenCounterType[nI] = EnCntrType.Rom;
                } else if (enumAvailDataType == enumAvailableDataType.Option) {
                    arenCounterType[nI] = EnCntrType.Option;
                } else if (enumAvailDataType == enumAvailableDataType.Unknown) {
                    arenCounterType[nI] = EnCntrType.Unknown;
                }
                nI++;
            }

            objCounterHistory.setCounterClassification(arenCounterType);
            objDevInfo.setSupportCounterHistory(objCounterHistory);

            // A missing or empty product name fails the record with 14028.
            sProductName = objClsDeviceInfo.getProductsInfo().getProductName();

            if ((sProductName == null) || (sProductName.isEmpty() == true)) {
                this.m_objErrorInfo = new ErrorInfo(14028,
                        "getManageDeviceInfoFromDP(): due to ->, (sProductName == null || (sProductName.isEmpty() == true))");
                return null;
            }
            objDevInfo.setProduct(sProductName);

            objAppSetingSqliteMng = new SQLite_AppSettingManager();

            // The same app setting as in the unmanaged conversion chooses between a host name and
            // the numeric address, with the same possible reverse lookup.
            if (objAppSetingSqliteMng.getUseHostName()) {
                sDeviceAddress = objBasiceSettingInfo.getDeviceBasicInfo().getIPAddress().getHostName();
            } else {
                sDeviceAddress = objBasiceSettingInfo.getDeviceBasicInfo().getIPAddress().getHostAddress();
            }

            if ((sDeviceAddress == null) || (sDeviceAddress.isEmpty() == true)) {
                this.m_objErrorInfo = new ErrorInfo(14029,
                        "getManageDeviceInfoFromDP(): due to ->, (sDeviceAddress == null || (sDeviceAddress.isEmpty() == true))");
                return null;
            }
            objDevInfo.setDeviceAddress(sDeviceAddress);

            sMacAddress = objClsDeviceInfo.getMACAddress();

            if ((sMacAddress == null) || (sMacAddress.isEmpty() == true)) {
                this.m_objErrorInfo = new ErrorInfo(14030,
                        "getManageDeviceInfoFromDP(): due to ->, (sMacAddress == null || (sMacAddress.isEmpty() == true))");
                return null;
            }
            objDevInfo.setMacAddress(sMacAddress);

            // Performs the same SNMP rebuild as getUnmanageDeviceInfoFromDP, with codes 14031 and
            // 14032 for unmatched auth and privacy OIDs.
            SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();
            if (objBasiceSettingInfo != null) {

                objSNMPSettingInfo.setSNMPPortNo(objBasiceSettingInfo.getDeviceBasicInfo().getPort());
                if (objBasiceSettingInfo.getSNMPSettingInfo() instanceof clsSNMPv1Setting) {
                    SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();

                    objSNMPSettingInfo.setSNMPCommType(EnSnmpSetting.SnmpV1);

                    clsSNMPv1Setting objDPSNMPV1Setting = (clsSNMPv1Setting) objBasiceSettingInfo.getSNMPSettingInfo();

                    if (objDPSNMPV1Setting != null) {
                        objSNMPV1Setting.setSNMPV1CommName(objDPSNMPV1Setting.getCommunityName());
                    }

                    objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);
                } else if (objBasiceSettingInfo.getSNMPSettingInfo() instanceof clsSNMPv3Setting) {

                    SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();

                    objSNMPSettingInfo.setSNMPCommType(EnSnmpSetting.SnmpV3);

                    clsSNMPv3Setting objDPSNMPV3Setting = (clsSNMPv3Setting) objBasiceSettingInfo.getSNMPSettingInfo();

                    objSNMPV3Setting.setSNMPV3ContextName(objDPSNMPV3Setting.getContextName());
                    objSNMPV3Setting.setSNMPV3SecurityLevel(kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel.valueOf(objDPSNMPV3Setting.getSecurityLevel()));
                    objSNMPV3Setting.setSNMPV3UserName(objDPSNMPV3Setting.getSecurityName());

                    if (objDPSNMPV3Setting != null) {

                        if ((objSNMPV3Setting.getSNMPV3SecurityLevel() == kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel.AuthNoPriv)
                                || (objSNMPV3Setting.getSNMPV3SecurityLevel() == kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel.AuthPriv)) {

                            enAuthProtocol = objDPSNMPV3Setting.getAuthProtocol();

                            if (enAuthProtocol.compareTo(AuthMD5.ID) == 0) {
                                objSNMPV3Setting.setSNMPV3AuthProtocol(kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol.MD5);

                            } else if (enAuthProtocol.compareTo(AuthSHA.ID) == 0) {
                                objSNMPV3Setting.setSNMPV3AuthProtocol(kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol.SHA1);

                            } else if (enAuthProtocol.compareTo(AuthHMAC192SHA256.ID) == 0) {
                                objSNMPV3Setting.setSNMPV3AuthProtocol(kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol.SHA256);

                            } else if (enAuthProtocol.compareTo(AuthHMAC384SHA512.ID) == 0) {
                                objSNMPV3Setting.setSNMPV3AuthProtocol(kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol.SHA512);

                            } else {
                                this.m_objErrorInfo = new ErrorInfo(14031,
                                        "getManageDeviceInfoFromDP(): Invalid AuthProtocol.");
                                return null;
                            }
                            objSNMPV3Setting.setSNMPV3AuthPassword(objDPSNMPV3Setting.getAuthPassphrase());
                        }

                        if (objSNMPV3Setting.getSNMPV3SecurityLevel() == kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel.AuthPriv) {

                            enPrivateProtocol = objDPSNMPV3Setting.getPrivProtocol();

                            if (enPrivateProtocol.compareTo(PrivAES128.ID) == 0) {
                                objSNMPV3Setting.setSNMPV3PrivacyControl(kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol.AES128);

                            } else if (enPrivateProtocol.compareTo(PrivAES256.ID) == 0) {
                                objSNMPV3Setting.setSNMPV3PrivacyControl(kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol.AES256);

                            } else if (enPrivateProtocol.compareTo(PrivDES.ID) == 0) {
                                objSNMPV3Setting.setSNMPV3PrivacyControl(kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol.DES);

                            } else {
                                this.m_objErrorInfo = new ErrorInfo(14032,
                                        "getManageDeviceInfoFromDP(): Invalid PrivateProtocol.");
                                return null;
                            }
                            objSNMPV3Setting.setSNMPV3PrivacyPassword(objDPSNMPV3Setting.getPrivPassphrase());
                        }
                    }

                    objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
                }
            }

            objDevInfo.setSNMPSettingInfo(objSNMPSettingInfo);

            // The device-reported time is used when present; otherwise the server's current time
            // marks the first connection.
            Calendar calDCAServer = objClsDeviceInfo.getDateTime();

            if (calDCAServer == null) {
                calDCAServer = Calendar.getInstance();
            }

            // getUTCFormattedDate returns null only on error, after storing its own error, so this
            // returns null without a new code.
            Date dtUtc = getUTCFormattedDate(calDCAServer);
            
            if (dtUtc == null) {
                return null;
            }

            // Both fields come from the same calendar. compareDevInfo later fills them into a
            // stored record only when the stored value is null.
            objDevInfo.setDevInitConnectedTimeLocal(calDCAServer.getTime());            
            objDevInfo.setDevInitConnectedTime(dtUtc);


            // Serial generation mirrors the unmanaged conversion, with codes 19094 to 19096. When
            // bUseSerialNumber is true, updateMngDevInfo later uses a generated serial as the
            // device ID.
            if ((objDevInfo.getSerialNumber() == null) || (objDevInfo.getSerialNumber().isEmpty() == true)) {
                objAppSetingSqliteMng = new SQLite_AppSettingManager();

                objRegistSetup = objAppSetingSqliteMng.getCSRCRegistSetup();
                if (objRegistSetup == null) {
                    this.m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                    return null;
                }

                if (objRegistSetup.getDCARegistInformation() == null) {
                    this.m_objErrorInfo = new ErrorInfo(19094,
                            "getManageDeviceInfoFromDP(): Invalid DCA registration information.");
                    return null;
                }

                if (objRegistSetup.getDCARegistInformation().getCenterID() == null) {
                    this.m_objErrorInfo = new ErrorInfo(19095,
                            "getManageDeviceInfoFromDP(): Invalid Center information.");
                    return null;
                }

                String sCenterID = objRegistSetup.getDCARegistInformation().getCenterID().getID();

                if ((sCenterID == null) || (sCenterID.isEmpty() == true)) {
                    this.m_objErrorInfo = new ErrorInfo(19096, "getManageDeviceInfoFromDP(): Invalid center ID.");
                    return null;
                }

                int nVendor = objClsDeviceInfo.getProductsInfo().getVendor().ordinal();
                EnProductVendor enProdVendor = EnProductVendor.valueOf(nVendor);

                String sSerailNo = this.getDeviceID(sCenterID, objDevInfo.getMacAddress(), enProdVendor);

                if (sSerailNo == null) {
                    return null;
                }

                objDevInfo.setSerialNumber(sSerailNo);
            }
            
            sDeviceHostName = objClsDeviceInfo.getName();
            if (sDeviceHostName != null) {
                objDevInfo.setDeviceHostName(sDeviceHostName);
            }
            
            sDeviceLocation = objClsDeviceInfo.getLocation();
            if (sDeviceLocation != null) {
                objDevInfo.setDeviceLocation(sDeviceLocation);
            }
            
            sManufacture = objClsDeviceInfo.getProductsInfo().getManufacture();
            if (sManufacture != null) {
                objDevInfo.setManufacture(sManufacture);
            }
            
            // The vendor is mapped again by ordinal position and stored on the managed record.
            // updateMngDevInfo reads it back to choose how many MAC parts go into a device ID.
            enVendor = EnProductVendor.valueOf(objClsDeviceInfo.getProductsInfo().getVendor().ordinal());
            
            if (enVendor != null) {
                objDevInfo.setVendor(enVendor);
            }
            
            return objDevInfo;

        } catch (IndexOutOfBoundsException ex) {
            this.m_objErrorInfo = new ErrorInfo(18692, ex);
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18693, ex);
        }

        return null;
    }

    /**
     * Merges a freshly read record (objDPDevInfo) into a copy of the stored one (objFileDevInfo)
     * and returns the copy. objInfoChanged is set to true if any field was taken from the fresh
     * record, and the stored record itself is never modified. Null is returned with an error when
     * an argument is null or the copy fails.
     */
    public DeviceInfo compareDevInfo(DeviceInfo objFileDevInfo, DeviceInfo objDPDevInfo, DataType<Boolean> objInfoChanged) {
        DeviceInfo objLatestDevInfo = null;
        EnCntrType[] enCnterData = null;
        EnCntrType[] enDPCnterData = null;
        boolean bInfoFound = false;

        try {
            if (objFileDevInfo == null) {
                this.m_objErrorInfo = new ErrorInfo(18694,
                        "compareDevInfo(): Object ref. not set, (objFileDevInfo == null)");
                return null;
            }

            if (objDPDevInfo == null) {
                this.m_objErrorInfo = new ErrorInfo(18695,
                        "compareDevInfo(): Object ref. not set, (objDPDevInfo == null)");
                return null;
            }

            if (objInfoChanged == null) {
                this.m_objErrorInfo = new ErrorInfo(18696,
                        "compareDevInfo(): Object ref. not set, (objInfoChanged == null)");
                return null;
            }

            // The flag is reset before any comparison so it reports only changes made in this
            // call. A failure after this point leaves it false.
            objInfoChanged.setValue(false);

            objLatestDevInfo = new DeviceInfo();

            // copyMngDevInfo writes into nested objects of objLatestDevInfo, so a new DeviceInfo
            // must already contain its SNMP and counter-history objects for this step to succeed.
            if (this.copyMngDevInfo(objFileDevInfo, objLatestDevInfo) == false) {
                return null;
            }

            // First-connection times are filled only when the stored record lacks them; once
            // stored, a later read never replaces them.
            if (objFileDevInfo.getDevInitConnectedTime() == null) {
                objLatestDevInfo.setDevInitConnectedTime(objDPDevInfo.getDevInitConnectedTime());
                objInfoChanged.setValue(true);
            }
            
            if (objFileDevInfo.getDevInitConnectedTimeLocal() == null) {
                objLatestDevInfo.setDevInitConnectedTimeLocal(objDPDevInfo.getDevInitConnectedTimeLocal());
                objInfoChanged.setValue(true);
            }
            
            // Rule for text fields: the fresh value replaces the stored one only when both exist,
            // the fresh one is not empty, and they differ. An empty fresh value therefore never
            // erases a stored one, and this path never fills in a stored null.
            if ((objFileDevInfo.getProductID() != null)
                    && (objDPDevInfo.getProductID() != null)) {

                if (objDPDevInfo.getProductID().isEmpty() == false) {

                    if (objFileDevInfo.getProductID().compareTo(objDPDevInfo.getProductID()) != 0) {
                        objLatestDevInfo.setProductID(objDPDevInfo.getProductID());
                        objInfoChanged.setValue(true);
                    }
                }
            }

            // Counts below -1 in the fresh record are ignored; any value from -1 upward replaces a
            // differing stored count. For example, a fresh total of 1200 against a stored 1100 is
            // taken and sets the flag, while a fresh -5 leaves the stored 1100.
            if (objDPDevInfo.getLatestTotalCount() >= -1) {
                if (objFileDevInfo.getLatestTotalCount() != objDPDevInfo.getLatestTotalCount()) {
                    objLatestDevInfo.setLatestTotalCount(objDPDevInfo.getLatestTotalCount());
                    objInfoChanged.setValue(true);
                }
            }

            if (objDPDevInfo.getLatestTotalCountUnit() >= -1) {
                if (objFileDevInfo.getLatestTotalCountUnit() != objDPDevInfo.getLatestTotalCountUnit()) {
                    objLatestDevInfo.setLatestTotalCountUnit(objDPDevInfo.getLatestTotalCountUnit());
                    objInfoChanged.setValue(true);
                }
            }

            if (objDPDevInfo.getLatestPrintCount() >= -1) {
                if (objFileDevInfo.getLatestPrintCount() != objDPDevInfo.getLatestPrintCount()) {
                    objLatestDevInfo.setLatestPrintCount(objDPDevInfo.getLatestPrintCount());
                    objInfoChanged.setValue(true);
                }
            }

            if ((objFileDevInfo.getSerialNumber() != null) && (objDPDevInfo.getSerialNumber() != null)) {
                if (objDPDevInfo.getSerialNumber().isEmpty() == false) {
                    if (objFileDevInfo.getSerialNumber().compareTo(objDPDevInfo.getSerialNumber()) != 0) {
                        objLatestDevInfo.setSerialNumber(objDPDevInfo.getSerialNumber());
                        objInfoChanged.setValue(true);
                    }
                }
            }

            if ((objFileDevInfo.getDeviceAddress() != null) && (objDPDevInfo.getDeviceAddress() != null)) {
                if (objDPDevInfo.getDeviceAddress().isEmpty() == false) {
                    if (objFileDevInfo.getDeviceAddress().compareTo(objDPDevInfo.getDeviceAddress()) != 0) {
                        objLatestDevInfo.setDeviceAddress(objDPDevInfo.getDeviceAddress());
                        objInfoChanged.setValue(true);
                    }
                }
            }

            if ((objFileDevInfo.getSysObjectID() != null) && (objDPDevInfo.getSysObjectID() != null)) {
                if (objDPDevInfo.getSysObjectID().isEmpty() == false) {
                    if (objFileDevInfo.getSysObjectID().compareTo(objDPDevInfo.getSysObjectID()) != 0) {
                        objLatestDevInfo.setSysObjectID(objDPDevInfo.getSysObjectID());
                        objInfoChanged.setValue(true);
                    }
                }
            }

            if ((objFileDevInfo.getProduct() != null) && (objDPDevInfo.getProduct() != null)) {
                if (objDPDevInfo.getProduct().isEmpty() == false) {
                    if (objFileDevInfo.getProduct().compareTo(objDPDevInfo.getProduct()) != 0) {
                        objLatestDevInfo.setProduct(objDPDevInfo.getProduct());
                        objInfoChanged.setValue(true);
                    }
                }
            }

            // Host name, location and manufacturer skip the empty test. An empty fresh value
            // therefore does replace a stored non-empty one, provided neither is null.
            if ((objFileDevInfo.getDeviceHostName() != null) && (objDPDevInfo.getDeviceHostName() != null)) {
                if (objFileDevInfo.getDeviceHostName().compareTo(objDPDevInfo.getDeviceHostName()) != 0) {
                    objLatestDevInfo.setDeviceHostName(objDPDevInfo.getDeviceHostName());
                    objInfoChanged.setValue(true);
                }
            }
            
            if ((objFileDevInfo.getDeviceLocation() != null) && (objDPDevInfo.getDeviceLocation() != null)) {
                if (objFileDevInfo.getDeviceLocation().compareTo(objDPDevInfo.getDeviceLocation()) != 0) {
                    objLatestDevInfo.setDeviceLocation(objDPDevInfo.getDeviceLocation());
                    objInfoChanged.setValue(true);
                }
            }

            if ((objFileDevInfo.getManufacture() != null) && (objDPDevInfo.getManufacture() != null)) {
                if (objFileDevInfo.getManufacture().compareTo(objDPDevInfo.getManufacture()) != 0) {
                    objLatestDevInfo.setManufacture(objDPDevInfo.getManufacture());
                    objInfoChanged.setValue(true);
                }
            }
            
            // The vendor is taken whenever the fresh record has one that differs from the stored
            // vendor, including when the stored vendor is null.
            if ((objDPDevInfo.getVendor() != null) && (objFileDevInfo.getVendor() != objDPDevInfo.getVendor())) {
                objLatestDevInfo.setVendor(objDPDevInfo.getVendor());
                objInfoChanged.setValue(true);
            }
            
            if (objFileDevInfo.getSupportCounterHistory() != null) {
                enCnterData = objFileDevInfo.getSupportCounterHistory().getCounterClassification();
            }

            if (objDPDevInfo.getSupportCounterHistory() != null) {
                enDPCnterData = objDPDevInfo.getSupportCounterHistory().getCounterClassification();
            }

            // When neither record has a counter array, there is nothing to compare. The
            // communication type and SNMP settings below are still compared on this path.
            if ((enCnterData == null) && (enDPCnterData == null)) {
                // Nothing to merge for the counter classifications.
            } else if (enCnterData == null) {
                // A stored record without an array takes the fresh counter history object as is.
                objLatestDevInfo.setSupportCounterHistory(objDPDevInfo.getSupportCounterHistory());
                objInfoChanged.setValue(true);
            } else if (enCnterData.length != enDPCnterData.length) {
                // Arrays of different lengths count as a change, for example stored [Total, Size]
                // against fresh [Total, Size, Eco]. The fresh history is taken and the later
                // checks still run.
                objLatestDevInfo.setSupportCounterHistory(objDPDevInfo.getSupportCounterHistory());
                objInfoChanged.setValue(true);
            } else {
                // With equal lengths, every stored entry must appear somewhere in the fresh array;
                // order does not matter. Stored [Total, Size] against fresh [Size, Total] finds both
                // and changes nothing. Against fresh [Total, Eco], Size is not found, the outer loop
                // stops and the fresh history is taken.
                for (int nI = 0; nI < enCnterData.length; nI++) {
                    bInfoFound = false;
                    for (int nJ = 0; nJ < enDPCnterData.length; nJ++) {
                        if (enCnterData[nI] == enDPCnterData[nJ]) {
                            bInfoFound = true;
                            break;
                        }
                    }

                    if (bInfoFound == false) {
                        break;
                    }
                }

                if (bInfoFound == false) {
                    objLatestDevInfo.setSupportCounterHistory(objDPDevInfo.getSupportCounterHistory());
                    objInfoChanged.setValue(true);
                }
            }

            // The communication types are compared as plain values; any difference takes the fresh
            // one.
            if (objFileDevInfo.getCommunicationType() != objDPDevInfo.getCommunicationType()) {
                objLatestDevInfo.setCommunicationType(objDPDevInfo.getCommunicationType());
                objInfoChanged.setValue(true);
            }

            SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();
            // For v1, the stored settings are kept only when the community name, port and comm
            // type all match. Otherwise a new SNMPSettingInfo built from the fresh values replaces
            // the copied one. The names are compared by calling equals on the fresh community
            // name.
            if (objDPDevInfo.getSNMPSettingInfo().getSNMPCommType() == EnSnmpSetting.SnmpV1) {

                SNMPV1Setting objSNMPSetting = new SNMPV1Setting();
                if (objDPDevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName()
                        .equals(objFileDevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName())) {

                    if ((objDPDevInfo.getSNMPSettingInfo().getSNMPPortNo() == objFileDevInfo.getSNMPSettingInfo().getSNMPPortNo())
                            && (objDPDevInfo.getSNMPSettingInfo().getSNMPCommType() == objFileDevInfo.getSNMPSettingInfo().getSNMPCommType())) {
                        // Nothing SNMP-related changed, so the merged record is returned with the
                        // stored settings that copyMngDevInfo copied.
                        return objLatestDevInfo;
                    }
                }

                // Only the community name, port and comm type are carried over; the v3 part of the
                // new SNMPSettingInfo is left as constructed.
                objSNMPSetting.setSNMPV1CommName(objDPDevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName());

                objSNMPSettingInfo.setSNMPV1Setting(objSNMPSetting);
                objSNMPSettingInfo.setSNMPPortNo(objDPDevInfo.getSNMPSettingInfo().getSNMPPortNo());
                objSNMPSettingInfo.setSNMPCommType(objDPDevInfo.getSNMPSettingInfo().getSNMPCommType());

                objLatestDevInfo.setSNMPSettingInfo(objSNMPSettingInfo);

                objInfoChanged.setValue(true);
                return objLatestDevInfo;
            } else if (objDPDevInfo.getSNMPSettingInfo().getSNMPCommType() == EnSnmpSetting.SnmpV3) {
                SNMPV3Setting objSNMPSetting = new SNMPV3Setting();

                if (objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName()
                        .equals(objFileDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName())) {
                    if (objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName()
                            .equals(objFileDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName())) {

                        if ((objDPDevInfo.getSNMPSettingInfo().getSNMPPortNo() == objFileDevInfo.getSNMPSettingInfo().getSNMPPortNo())
                                && (objDPDevInfo.getSNMPSettingInfo().getSNMPCommType() == objFileDevInfo.getSNMPSettingInfo().getSNMPCommType())
                                && (objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel()
                                == objFileDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel())
                                && (objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol()
                                == objFileDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol())
                                && (objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword()
                                .equals(objFileDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword()))
                                && (objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl()
                                == objFileDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl())
                                && (objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword()
                                .equals(objFileDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword()))) {
                            return objLatestDevInfo;
                        }
                    }
                }

                // Any v3 difference replaces the whole v3 setting with the fresh values instead of
                // patching only the changed fields.
                objSNMPSetting.setSNMPV3UserName(objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName());
                objSNMPSetting.setSNMPV3ContextName(objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName());
                objSNMPSetting.setSNMPV3SecurityLevel(objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel());
                objSNMPSetting.setSNMPV3AuthProtocol(objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol());
                objSNMPSetting.setSNMPV3AuthPassword(objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword());
                objSNMPSetting.setSNMPV3PrivacyControl(objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl());
                objSNMPSetting.setSNMPV3PrivacyPassword(objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword());

                objSNMPSettingInfo.setSNMPV3Setting(objSNMPSetting);
                objSNMPSettingInfo.setSNMPPortNo(objDPDevInfo.getSNMPSettingInfo().getSNMPPortNo());
                objSNMPSettingInfo.setSNMPCommType(objDPDevInfo.getSNMPSettingInfo().getSNMPCommType());

                objLatestDevInfo.setSNMPSettingInfo(objSNMPSettingInfo);

                objInfoChanged.setValue(true);
            }

            // Reached after a v3 replacement, or when the fresh comm type is neither v1 nor v3; in
            // the latter case the stored SNMP settings stay as copied.
            return objLatestDevInfo;
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18697, ex);
        }
        return null;
    }

    /**
     * Performs the same merge as the DeviceInfo overload, for unmanaged items and over fewer
     * fields. Product, serial, address and system object ID follow the non-empty rule, then come
     * the SNMP settings, then host name, location and manufacturer. The SNMP block here does not
     * return early, so the last three fields are always compared.
     */
    public UnManagedDeviceInfoItem compareDevInfo(UnManagedDeviceInfoItem objFileUnMngDevInfo,
            UnManagedDeviceInfoItem objDPDUnMngevInfo, DataType<Boolean> objInfoChanged) {

        UnManagedDeviceInfoItem objLatestDevInfo = null;
        try {
            if (objFileUnMngDevInfo == null) {
                this.m_objErrorInfo = new ErrorInfo(18698,
                        "compareDevInfo(): Object ref. not set, (objUnMngDevInfo == null)");
                return null;
            }

            if (objDPDUnMngevInfo == null) {
                this.m_objErrorInfo = new ErrorInfo(18699,
                        "compareDevInfo(): Object ref. not set, (objDPDUnMngevInfo == null)");
                return null;
            }

            if (objInfoChanged == null) {
                this.m_objErrorInfo = new ErrorInfo(18700,
                        "compareDevInfo(): Object ref. not set, (objInfoChanged == null)");
                return null;
            }
            objInfoChanged.setValue(false);

            objLatestDevInfo = new UnManagedDeviceInfoItem();

            if (this.copyUnMngDevInfo(objFileUnMngDevInfo, objLatestDevInfo) == false) {
                return null;
            }
            
            // Same text-field rule as the managed overload: both present, the fresh one not empty,
            // and the values differ.
            if ((objFileUnMngDevInfo.getProduct() != null) && (objDPDUnMngevInfo.getProduct() != null)) {
                if (objDPDUnMngevInfo.getProduct().isEmpty() == false) {
                    if (objFileUnMngDevInfo.getProduct().compareTo(objDPDUnMngevInfo.getProduct()) != 0) {
                        objLatestDevInfo.setProduct(objDPDUnMngevInfo.getProduct());
                        objInfoChanged.setValue(true);
                    }
                }
            }

            if ((objFileUnMngDevInfo.getSerialNumber() != null) && (objDPDUnMngevInfo.getSerialNumber() != null)) {
                if (objDPDUnMngevInfo.getSerialNumber().isEmpty() == false) {
                    if (objFileUnMngDevInfo.getSerialNumber().compareTo(objDPDUnMngevInfo.getSerialNumber()) != 0) {
                        objLatestDevInfo.setSerialNumber(objDPDUnMngevInfo.getSerialNumber());
                        objInfoChanged.setValue(true);
                    }
                }
            }

            if ((objFileUnMngDevInfo.getDeviceAddress() != null) && (objDPDUnMngevInfo.getDeviceAddress() != null)) {
                if (objDPDUnMngevInfo.getDeviceAddress().isEmpty() == false) {
                    if (objFileUnMngDevInfo.getDeviceAddress().compareTo(objDPDUnMngevInfo.getDeviceAddress()) != 0) {
                        objLatestDevInfo.setDeviceAddress(objDPDUnMngevInfo.getDeviceAddress());
                        objInfoChanged.setValue(true);
                    }
                }
            }
           
            if ((objFileUnMngDevInfo.getSysObjectID() != null) && (objDPDUnMngevInfo.getSysObjectID() != null)) {
                if (objDPDUnMngevInfo.getSysObjectID().isEmpty() == false) {
                    if (objFileUnMngDevInfo.getSysObjectID().compareTo(objDPDUnMngevInfo.getSysObjectID()) != 0) {
                        objLatestDevInfo.setSysObjectID(objDPDUnMngevInfo.getSysObjectID());
                        objInfoChanged.setValue(true);
                    }
                }
            }

            SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();
            // The v1 branch reaches the same outcome as the managed overload with the tests
            // inverted. A matching community name keeps the stored setting unless the port or comm
            // type differs, while a different community name always takes the fresh setting.
            if (objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPCommType() == EnSnmpSetting.SnmpV1) {

                SNMPV1Setting objSNMPSetting = new SNMPV1Setting();
                if (objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName()
                        .equals(objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName())) {

                    if ((objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPPortNo() != objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPPortNo())
                            || (objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPCommType() != objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPCommType())) {

                        objSNMPSetting.setSNMPV1CommName(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName());

                        objSNMPSettingInfo.setSNMPV1Setting(objSNMPSetting);
                        objSNMPSettingInfo.setSNMPPortNo(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPPortNo());
                        objSNMPSettingInfo.setSNMPCommType(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPCommType());

                        objLatestDevInfo.setSNMPSettingInfo(objSNMPSettingInfo);

                        objInfoChanged.setValue(true);
                    }
                } else {

                    objSNMPSetting.setSNMPV1CommName(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName());

                    objSNMPSettingInfo.setSNMPV1Setting(objSNMPSetting);
                    objSNMPSettingInfo.setSNMPPortNo(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPPortNo());
                    objSNMPSettingInfo.setSNMPCommType(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPCommType());

                    objLatestDevInfo.setSNMPSettingInfo(objSNMPSettingInfo);

                    objInfoChanged.setValue(true);
                }
            } else if (objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPCommType() == EnSnmpSetting.SnmpV3) {
                SNMPV3Setting objSNMPSetting = new SNMPV3Setting();

                // For v3, a matching user name and context name still lead to replacement when any
                // of port, comm type, level, protocols or passwords differ. A different user name
                // or context name takes the fresh setting straight away. All three replacement
                // blocks build identical settings.
                if (objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName()
                        .equals(objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName())) {
                    if (objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName()
                            .equals(objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName())) {

                        if ((objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPPortNo() != objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPPortNo())
                                || (objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPCommType() != objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPCommType())
                                || (objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel()
                                != objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel())
                                || (objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol()
                                != objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol())
                                || (objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword()
                                .equals(objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword()) == false)
                                || (objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl()
                                != objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl())
                                || (objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword()
                                .equals(objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword()) == false)) {

                            objSNMPSetting.setSNMPV3UserName(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName());
                            objSNMPSetting.setSNMPV3ContextName(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName());
                            objSNMPSetting.setSNMPV3SecurityLevel(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel());
                            objSNMPSetting.setSNMPV3AuthProtocol(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol());
                            objSNMPSetting.setSNMPV3AuthPassword(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword());
                            objSNMPSetting.setSNMPV3PrivacyControl(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl());
                            objSNMPSetting.setSNMPV3PrivacyPassword(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword());

                            objSNMPSettingInfo.setSNMPV3Setting(objSNMPSetting);
                            objSNMPSettingInfo.setSNMPPortNo(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPPortNo());
                            objSNMPSettingInfo.setSNMPCommType(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPCommType());

                            objLatestDevInfo.setSNMPSettingInfo(objSNMPSettingInfo);

                            objInfoChanged.setValue(true);
                        }
                    } else {
                        objSNMPSetting.setSNMPV3UserName(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName());
                        objSNMPSetting.setSNMPV3ContextName(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName());
                        objSNMPSetting.setSNMPV3SecurityLevel(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel());
                        objSNMPSetting.setSNMPV3AuthProtocol(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol());
                        objSNMPSetting.setSNMPV3AuthPassword(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword());
                        objSNMPSetting.setSNMPV3PrivacyControl(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl());
                        objSNMPSetting.setSNMPV3PrivacyPassword(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword());

                        objSNMPSettingInfo.setSNMPV3Setting(objSNMPSetting);
                        objSNMPSettingInfo.setSNMPPortNo(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPPortNo());
                        objSNMPSettingInfo.setSNMPCommType(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPCommType());

                        objLatestDevInfo.setSNMPSettingInfo(objSNMPSettingInfo);

                        objInfoChanged.setValue(true);
                    }
                } else {
                    objSNMPSetting.setSNMPV3UserName(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName());
                    objSNMPSetting.setSNMPV3ContextName(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName());
                    objSNMPSetting.setSNMPV3SecurityLevel(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel());
                    objSNMPSetting.setSNMPV3AuthProtocol(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol());
                    objSNMPSetting.setSNMPV3AuthPassword(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword());
                    objSNMPSetting.setSNMPV3PrivacyControl(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl());
                    objSNMPSetting.setSNMPV3PrivacyPassword(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword());

                    objSNMPSettingInfo.setSNMPV3Setting(objSNMPSetting);
                    objSNMPSettingInfo.setSNMPPortNo(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPPortNo());
                    objSNMPSettingInfo.setSNMPCommType(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPCommType());

                    objLatestDevInfo.setSNMPSettingInfo(objSNMPSettingInfo);

                    objInfoChanged.setValue(true);
                }
            }
            
            // These three fields have no empty test, so an empty fresh value replaces a stored one
            // when neither is null.
            if ((objFileUnMngDevInfo.getDeviceHostName() != null) && (objDPDUnMngevInfo.getDeviceHostName() != null)) {
                if (objFileUnMngDevInfo.getDeviceHostName().compareTo(objDPDUnMngevInfo.getDeviceHostName()) != 0) {
                    objLatestDevInfo.setDeviceHostName(objDPDUnMngevInfo.getDeviceHostName());
                    objInfoChanged.setValue(true);
                }
            }
            
            if ((objFileUnMngDevInfo.getDeviceLocation() != null) && (objDPDUnMngevInfo.getDeviceLocation()!= null)) {
                if (objFileUnMngDevInfo.getDeviceLocation().compareTo(objDPDUnMngevInfo.getDeviceLocation()) != 0) {
                    objLatestDevInfo.setDeviceLocation(objDPDUnMngevInfo.getDeviceLocation());
                    objInfoChanged.setValue(true);
                }
            }
            
            if ((objFileUnMngDevInfo.getManufacture() != null) && (objDPDUnMngevInfo.getManufacture() != null)) {
                if (objFileUnMngDevInfo.getManufacture().compareTo(objDPDUnMngevInfo.getManufacture()) != 0) {
                    objLatestDevInfo.setManufacture(objDPDUnMngevInfo.getManufacture());
                    objInfoChanged.setValue(true);
                }
            }

            return objLatestDevInfo;
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18701, ex);
        }
        return null;
    }

    /**
     * Looks up a stored managed device by MAC address and copies it into objOutDevInfo. Returns
     * true when found and copied, false when no stored device matches, and null on a bad argument,
     * a failed list read or a failed copy. Callers must therefore handle three outcomes.
     */
    public Boolean checkDevExistInMngFileMacAdd(String sDevMacAddress, DeviceInfo objOutDevInfo) {
        SQLite_ManagedDeviceSettingManager objMngDevSetting = null;
        List<DeviceInfo> lstAvailbleDev = null;

        try {
            if ((sDevMacAddress == null) || (sDevMacAddress.isEmpty() == true)) {
                this.m_objErrorInfo = new ErrorInfo(18702,
                        "checkDevExistInMngFile_MacAdd(): Invalid mac address argument.");
                return null;
            }

            if (objOutDevInfo == null) {
                this.m_objErrorInfo = new ErrorInfo(18703,
                        "checkDevExistInMngFile_MacAdd(): Invalid device information argument.");
                return null;
            }

            objMngDevSetting = new SQLite_ManagedDeviceSettingManager();
            // The whole device list is read from the database on every call and searched linearly.
            lstAvailbleDev = objMngDevSetting.getDeviceList(null);

            if (lstAvailbleDev == null) {
                this.m_objErrorInfo = objMngDevSetting.getErrorInfo();
                return null;
            }

            for (DeviceInfo objDevInfo : lstAvailbleDev) {

                // The MAC comparison ignores case, so "aa:bb" and "AA:BB" match. A stored device
                // with a null MAC never matches, and the first match wins.
                if (sDevMacAddress.equalsIgnoreCase(objDevInfo.getMacAddress())) {
                    // The stored record is copied into the caller's object instead of being
                    // returned, so the caller's own nested SNMP and counter objects receive the
                    // values.
                    if (this.copyMngDevInfo(objDevInfo, objOutDevInfo) == false) {
                        return null;
                    }
                    return true;
                }
            }
            return false;

        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18704, ex);
        }

        return null;
    }

    /**
     * Gives the same three-way result as the MAC lookup, but the device ID must match exactly,
     * including case.
     */
    public Boolean checkDevExistInMngFileDevID(String sDeviceID, DeviceInfo objOutDevInfo) {
        SQLite_ManagedDeviceSettingManager objMngDevSetting = null;
        List<DeviceInfo> lstAvailbleDev = null;

        try {
            if ((sDeviceID == null) || (sDeviceID.isEmpty() == true)) {
                this.m_objErrorInfo = new ErrorInfo(18705,
                        "checkDevExistInMngFile_DevID(): Invalid device ID argument.");
                return null;
            }

            if (objOutDevInfo == null) {
                this.m_objErrorInfo = new ErrorInfo(18706,
                        "checkDevExistInMngFile_DevID(): Invalid device information argument.");
                return null;
            }

            objMngDevSetting = new SQLite_ManagedDeviceSettingManager();
            lstAvailbleDev = objMngDevSetting.getDeviceList(null);

            if (lstAvailbleDev == null) {
                this.m_objErrorInfo = objMngDevSetting.getErrorInfo();
                return null;
            }

            for (DeviceInfo objDevInfo : lstAvailbleDev) {

                if (sDeviceID.equals(objDevInfo.getDeviceID())) {
                    if (this.copyMngDevInfo(objDevInfo, objOutDevInfo) == false) {
                        return null;
                    }
                    return true;
                }
            }
            return false;

        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18707, ex);
        }

        return null;
    }

    /**
     * Unmanaged counterpart of the MAC lookup. It reads the full unmanaged list, matches the MAC
     * ignoring case, copies the first match with copyUnMngDevInfo, and returns true, false or
     * null.
     */
    public Boolean checkDevExistInUnMngFile(String sDevMacAddress, UnManagedDeviceInfoItem objOutDevInfo) {
        SQLite_UnManagedDeviceSettingManager objUnMngDevSetting = null;
        List<UnManagedDeviceInfoItem> lstAvailableDev = null;

        try {
            if ((sDevMacAddress == null) || (sDevMacAddress.isEmpty() == true)) {
                this.m_objErrorInfo = new ErrorInfo(18708,
                        "checkDevExistInUnMngFile(): Invalid mac address argument.");
                return null;
            }

            if (objOutDevInfo == null) {
                this.m_objErrorInfo = new ErrorInfo(18709,
                        "checkDevExistInUnMngFile(): Invalid device information argument.");
                return null;
            }

            objUnMngDevSetting = new SQLite_UnManagedDeviceSettingManager();

            lstAvailableDev = objUnMngDevSetting.getUnmanagedDeviceList();

            if (lstAvailableDev == null) {
                this.m_objErrorInfo = objUnMngDevSetting.getErrorInfo();
                return null;
            }

            for (UnManagedDeviceInfoItem objDevInfo : lstAvailableDev) {
                if (sDevMacAddress.equalsIgnoreCase(objDevInfo.getMacAddress())) {
                    if (this.copyUnMngDevInfo(objDevInfo, objOutDevInfo) == false) {
                        return null;
                    }
                    return true;
                }
            }
            return false;

        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18710, ex);
        }

        return null;
    }

    /**
     * Assigns identity fields to a managed record. In MFP mode it sets the device ID, taken from
     * the serial when bUseSerialNumber is true and a serial exists, otherwise built from the
     * center ID and MAC. It then sets the device name to the registered prefix followed by that
     * ID. In ERP mode it only marks the record NotRegistered. Any other mode changes nothing and
     * still returns true.
     */
    public boolean updateMngDevInfo(EnOperateMode enDCAMode, DeviceInfo objDevInfo, boolean bUseSerialNumber) {

        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        CSRCRegistSetup objRegistSetup = null;

        String sDevPrifix = null;
        String sCenterID = null;

        try {

            if (enDCAMode == null) {
                this.m_objErrorInfo = new ErrorInfo(18773,
                        "updateMngDevInfo(): Invalid DCA operate mode.");
                return false;
            }

            if (objDevInfo == null) {
                this.m_objErrorInfo = new ErrorInfo(18774,
                        "updateMngDevInfo(): Invalid device information reference.");
                return false;
            }

            if (enDCAMode == EnOperateMode.MFP) {

                // All registration checks run before the ID is chosen, so a missing device-name
                // prefix fails the call even when the serial would serve as the ID.
                objAppSetingSqliteMng = new SQLite_AppSettingManager();

                objRegistSetup = objAppSetingSqliteMng.getCSRCRegistSetup();
                if (objRegistSetup == null) {
                    this.m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                    return false;
                }

                if (objRegistSetup.getDCARegistInformation() == null) {
                    this.m_objErrorInfo = new ErrorInfo(18775,
                            "updateMngDevInfo(): Invalid DCA registration information.");
                    return false;
                }

                if (objRegistSetup.getDCARegistInformation().getCenterID() == null) {
                    this.m_objErrorInfo = new ErrorInfo(18776,
                            "updateMngDevInfo(): Invalid Center information.");
                    return false;
                }

                sCenterID = objRegistSetup.getDCARegistInformation().getCenterID().getID();

                if ((sCenterID == null) || (sCenterID.isEmpty() == true)) {
                    this.m_objErrorInfo = new ErrorInfo(18777,
                            "updateMngDevInfo(): Invalid center ID.");
                    return false;
                }

                if (objRegistSetup.getDeviceRegistInformation() == null) {
                    this.m_objErrorInfo = new ErrorInfo(18778,
                            "updateMngDevInfo(): Invalid device registration information.");
                    return false;
                }

                if (objRegistSetup.getDeviceRegistInformation().getDeviceNamePrefix() == null) {
                    this.m_objErrorInfo = new ErrorInfo(18779,
                            "updateMngDevInfo(): Invalid device name prefix information.");
                    return false;
                }

                sDevPrifix = objRegistSetup.getDeviceRegistInformation().getDeviceNamePrefix().getDeviceName();

                if ((sDevPrifix == null) || (sDevPrifix.isEmpty() == true)) {
                    this.m_objErrorInfo = new ErrorInfo(18780,
                            "updateMngDevInfo(): Invalid device prefix.");
                    return false;
                }

                // A non-empty serial becomes the ID unchanged. For a device without its own
                // serial, the conversion methods already stored a center-ID-plus-MAC value in the
                // serial field, which getDeviceID below would also produce for the same vendor.
                if ((bUseSerialNumber == true) && (objDevInfo.getSerialNumber() != null) && (objDevInfo.getSerialNumber().isEmpty() == false)) {
                    objDevInfo.setDeviceID(objDevInfo.getSerialNumber());
                } else {

                    // The vendor stored on the record decides whether all MAC parts or only the
                    // last three go into the ID.
                    String sDeviceID = this.getDeviceID(sCenterID, objDevInfo.getMacAddress(), objDevInfo.getVendor());
                    if (sDeviceID == null) {
                        return false;
                    }
                    objDevInfo.setDeviceID(sDeviceID);
                }

                // For example, the prefix "DEV-" and the ID "ABCDDEEFF" give the name
                // "DEV-ABCDDEEFF".
                objDevInfo.setDeviceName(sDevPrifix + objDevInfo.getDeviceID());
            } else if (enDCAMode == EnOperateMode.ERP) {
                // ERP mode creates no device ID or name here.
                objDevInfo.setStatus(EnDevStatus.NotRegistered);
            }
            return true;
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18781, ex);
        }

        return false;
    }

    /**
     * Unmanaged counterpart of updateMngDevInfo. In MFP mode it sets the device ID from the serial
     * or from the center ID and MAC, using the vendor argument rather than any field of the item.
     * No device name is set, and ERP and other modes change nothing.
     */
    public boolean updateUnMngDevInfo(EnOperateMode enDCAMode, UnManagedDeviceInfoItem objDevInfo,
            boolean bUseSerialNumber, EnProductVendor enVendor) {

        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        CSRCRegistSetup objRegistSetup = null;

        String sCenterID = null;

        try {

            if (enDCAMode == null) {
                this.m_objErrorInfo = new ErrorInfo(18782,
                        "updateUnMngDevInfo(): Invalid DCA operate mode.");
                return false;
            }

            if (objDevInfo == null) {
                this.m_objErrorInfo = new ErrorInfo(18783,
                        "updateUnMngDevInfo(): Invalid device information reference.");
                return false;
            }

            if (enDCAMode == EnOperateMode.MFP) {

                // Registration data is read only when a generated ID is needed, so with a usable
                // serial this succeeds even without registration settings.
                if ((bUseSerialNumber == true) && (objDevInfo.getSerialNumber() != null) && (objDevInfo.getSerialNumber().isEmpty() == false)) {
                    objDevInfo.setDeviceID(objDevInfo.getSerialNumber());
                } else {

                    objAppSetingSqliteMng = new SQLite_AppSettingManager();

                    objRegistSetup = objAppSetingSqliteMng.getCSRCRegistSetup();
                    if (objRegistSetup == null) {
                        this.m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                        return false;
                    }

                    if (objRegistSetup.getDCARegistInformation() == null) {
                        this.m_objErrorInfo = new ErrorInfo(18784,
                                "updateUnMngDevInfo(): Invalid DCA registration information.");
                        return false;
                    }

                    if (objRegistSetup.getDCARegistInformation().getCenterID() == null) {
                        this.m_objErrorInfo = new ErrorInfo(18785,
                                "updateUnMngDevInfo(): Invalid Center information.");
                        return false;
                    }

                    sCenterID = objRegistSetup.getDCARegistInformation().getCenterID().getID();

                    if ((sCenterID == null) || (sCenterID.isEmpty() == true)) {
                        this.m_objErrorInfo = new ErrorInfo(18786,
                                "updateUnMngDevInfo(): Invalid center ID.");
                        return false;
                    }

                    String sDeviceID = this.getDeviceID(sCenterID, objDevInfo.getMacAddress(), enVendor);
                    
                    if (sDeviceID == null) {
                        return false;
                    }
                    objDevInfo.setDeviceID(sDeviceID);
                }
            } else if (enDCAMode == EnOperateMode.ERP) {
                // Device ID is not created in ERP mode.
            }
            return true;
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18787, ex);
        }

        return false;
    }

    /**
     * Rebuilds a plugin clsSNMPSetting from a stored SNMPSettingInfo, the reverse of what the
     * conversion methods do, and applies the global retry count and timeout. enumSNMPSetting
     * chooses the version independently of the comm type stored in the info. Returns null with an
     * error when the settings cannot be read, the version is unknown or a protocol is unmapped.
     */
    public clsSNMPSetting getSNMPSetting(SNMPSettingInfo objDevSNMPSettingInfo, EnSnmpSetting enumSNMPSetting) {
        SNMPSetup objSNMPSetup = null;
        clsSNMPSetting objSNMPSetting = null;
        clsSNMPv1Setting snmpV1Setting = null;
        clsSNMPv3Setting snmpV3Setting = null;

        kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel enumSecurityLevel = null;
        kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol enumAuthProtocol = null;
        kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol enumPrivProtocol = null;
        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        int nSecurityLevel = 0;
        int nRetryCount = 0;
        int nTimeOut = 0;

        try {

            objAppSetingSqliteMng = new SQLite_AppSettingManager();

            objSNMPSetup = objAppSetingSqliteMng.getSNMPSetup();
            if (objSNMPSetup == null) {
                this.m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                return null;
            }

            nRetryCount = objSNMPSetup.getRetryCount();
            nTimeOut = objSNMPSetup.getTimeout();

            // A null version makes the enum switch throw, and the catch below stores 18521.
            switch (enumSNMPSetting) {
                case SnmpV1:
                    snmpV1Setting = new clsSNMPv1Setting();
                    snmpV1Setting.setCommunityName(objDevSNMPSettingInfo.getSNMPV1Setting().getSNMPV1CommName());
                    snmpV1Setting.setRetryCount(nRetryCount);
                    snmpV1Setting.setTimeout(nTimeOut);
                    objSNMPSetting = snmpV1Setting;
                    break;
                case SnmpV3:
                    snmpV3Setting = new clsSNMPv3Setting();

                    // The stored level must be set. Its getIndex() number is what the plugin
                    // setting keeps, matching how checkDevExistInNetwork stores request levels.
                    enumSecurityLevel = objDevSNMPSettingInfo.getSNMPV3Setting().getSNMPV3SecurityLevel();
                    nSecurityLevel = enumSecurityLevel.getIndex();

                    enumAuthProtocol = objDevSNMPSettingInfo.getSNMPV3Setting().getSNMPV3AuthProtocol();

                    // The auth and privacy mappings follow the same level rules and snmp4j IDs as
                    // checkDevExistInNetwork; unmapped values store 18481 or 18482.
                    if (enumSecurityLevel == kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel.AuthNoPriv
                            || enumSecurityLevel == kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel.AuthPriv) {
                        switch (enumAuthProtocol) {
                            case MD5:
                                snmpV3Setting.setAuthProtocol(AuthMD5.ID);
                                break;
                            case SHA1:
                                snmpV3Setting.setAuthProtocol(AuthSHA.ID);
                                break;
                            case SHA256:
                                snmpV3Setting.setAuthProtocol(AuthHMAC192SHA256.ID);
                                break;
                            case SHA512:
                                snmpV3Setting.setAuthProtocol(AuthHMAC384SHA512.ID);
                                break;
                            default:
                                this.m_objErrorInfo = new ErrorInfo(18481, "Invalid AuthProtocol");
                                return null;
                        }
                    }

                    enumPrivProtocol = objDevSNMPSettingInfo.getSNMPV3Setting().getSNMPV3PrivacyControl();
                    if (enumSecurityLevel == kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel.AuthPriv) {
                        switch (enumPrivProtocol) {
                            case DES:
                                snmpV3Setting.setPrivProtocol(PrivDES.ID);
                                break;
                            case AES128:
                                snmpV3Setting.setPrivProtocol(PrivAES128.ID);
                                break;
                            case AES256:
                                snmpV3Setting.setPrivProtocol(PrivAES256.ID);
                                break;
                            default:
                                this.m_objErrorInfo = new ErrorInfo(18482, "Invalid PrivProtocol");
                                return null;
                        }
                    }

                    // Both passphrases are copied whatever the level; only the protocols depend on
                    // it.
                    snmpV3Setting.setAuthPassphrase(objDevSNMPSettingInfo.getSNMPV3Setting().getSNMPV3AuthPassword());
                    snmpV3Setting.setPrivPassphrase(objDevSNMPSettingInfo.getSNMPV3Setting().getSNMPV3PrivacyPassword());
                    snmpV3Setting.setSecurityLevel(nSecurityLevel);
                    snmpV3Setting.setContextName(objDevSNMPSettingInfo.getSNMPV3Setting().getSNMPV3ContextName());
                    snmpV3Setting.setRetryCount(nRetryCount);
                    snmpV3Setting.setTimeout(nTimeOut);
                    snmpV3Setting.setSecurityName(objDevSNMPSettingInfo.getSNMPV3Setting().getSNMPV3UserName());
                    objSNMPSetting = snmpV3Setting;
                    break;
                default:
                    // An unknown version stores 18520 and returns the still-null setting.
                    this.m_objErrorInfo = new ErrorInfo(18520, "Invalid SNMPSetting");
                    return objSNMPSetting;
            }
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18521, ex);
            return null;
        }
        return objSNMPSetting;
    }

    /**
     * Collects MIB data from every stored device whose vendor is ThirdDevice and returns it as one
     * zip built by the HashMap overload. A device that fails is logged and skipped without
     * touching m_objErrorInfo, so the result may cover only some devices. Returns null when the
     * plugin is missing, the list is null, no device produced data, or zipping fails.
     */
    public byte[] getThirdDevMIBData(List<DeviceInfo> lstDevInfo) {
        byte[] btThirdDevMibData = null;
        clsDeviceSetting devSetting = null;
        clsSNMPSetting SNMPSetting = null;
        HashMap<String, List<clsSNMPVariableBinding>> m_hmpThirdDeviceMIBData = null;
        
        try {
            
            if(this.m_objDP == null) {
                                
                this.m_objErrorInfo = new ErrorInfo(18927,
                        "getThirdDevMIBData(): Invalid input parameter (m_objDP = null)");
                return null;
            }
            
            if(lstDevInfo == null) {
                
                this.m_objErrorInfo = new ErrorInfo(18847,
                        "getThirdDevMIBData(): Invalid list of device info.");
                return null;
            }
            
            for(int nIndex = 0; nIndex < lstDevInfo.size(); nIndex++) {
                

                // The per-device try keeps one failing device from stopping the rest; only
                // failures outside the loop reach the outer catch.
                try {
                   
                    // If device is third device then get MIBdata. 
                    if(lstDevInfo.get(nIndex).getVendor() == EnProductVendor.ThirdDevice) {
                        
                        devSetting = new clsDeviceSetting();
                        
                        // Depending on the host-name setting used when the device was saved, the
                        // stored address may be a host name or a numeric address, so this may need
                        // a DNS lookup.
                        InetAddress objInetAddress = InetAddress.getByName(lstDevInfo.get(nIndex).getDeviceAddress());// Creation of InetAddres object from IPAddress.                        
                        devSetting.setIPAddress(objInetAddress);// Set ipaddress
                        devSetting.setPortNumber(lstDevInfo.get(nIndex).getSNMPSettingInfo().getSNMPPortNo());//Set portno

                        // getSNMPSetting reads the app settings again for each device and may
                        // overwrite m_objErrorInfo while the loop continues.
                        SNMPSetting = getSNMPSetting(lstDevInfo.get(nIndex).getSNMPSettingInfo(), lstDevInfo.get(nIndex).getSNMPSettingInfo().getSNMPCommType()); //Set SNMPsetting
                        
                        List<clsSNMPVariableBinding> lstSNMPInfo = this.m_objDP.getThirdDeviceMIBData(devSetting, SNMPSetting, null);
                        
                        if(lstSNMPInfo != null) {
                            
                            // The map is created only when the first device returns data, so a
                            // null map means nothing was collected.
                            if(m_hmpThirdDeviceMIBData == null) {
                                
                                m_hmpThirdDeviceMIBData = new HashMap<String, List<clsSNMPVariableBinding>>();
                            }
                            // Entries are keyed by device address, so if two devices are stored
                            // with the same address, only the later one's data is kept.
                            m_hmpThirdDeviceMIBData.put(lstDevInfo.get(nIndex).getDeviceAddress(), lstSNMPInfo);
                        }
                    }
                } catch(DPException ex) {
                    
                    // Plugin failures are logged with the plugin's own error code, and the loop
                    // moves on to the next device.
                    DCALogManager.Error("TCP IP Manager Module\t" + "getThirdDevMIBData(): DPException: Failed to get Third device MIB data",
                                        ex.getErrorCode(), ex);
                } catch (Exception Ex) {

                    // This ErrorInfo is built only for the log entry and is not stored in
                    // m_objErrorInfo.
                    ErrorInfo objErrorInfo = new ErrorInfo(18871,
                            "getThirdDevMIBData(): operation failed while getting Third device data");
                    DCALogManager.Error("TCP IP Manager Module\t" + "getThirdDevMIBData(): Failed to get Third device MIB data",
                                        objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());
                }                
            }
            
            if(m_hmpThirdDeviceMIBData != null)
            {
                // Calls the overload of the same name rather than this method itself; the HashMap
                // argument type selects it.
                btThirdDevMibData = this.getThirdDevMIBData(m_hmpThirdDeviceMIBData);// Zip the file            
            }
            
        } catch (Exception ex) {

            this.m_objErrorInfo = new ErrorInfo(18928,ex);
            DCALogManager.Error("TCP IP Manager Module\t" + "getThirdDevMIBData method failed(Exception).", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }
        
        return btThirdDevMibData;// Return it.
    }

    /**
     * Writes one CSV file per device into a fresh THIRD_DEVICE_MIB_DATA folder under the temp
     * folder, zips the folder and returns the zip bytes. The finally block deletes the folder
     * whether or not the zip succeeded. Each line holds an OID and its quoted value. Returns null
     * on empty input, missing registration or temp path, zip failure, or any exception.
     */
    public byte[] getThirdDevMIBData(HashMap<String, List<clsSNMPVariableBinding>> hmpThirdDevData) {
        
        SQLite_AppSettingManager objManager = null;
        String sFolderPath = "";
        ErrorInfo objErroInfo = null;
        DCAUtility objUtility = new DCAUtility();
        File objDir = null;
        Date objDate = null;
        DateFormat objFormat = null;
        String sFormatedDate = "";
        Writer objWriter = null;
        FileZipUtility objZipUtil = null;
        byte[] abtThirdDevData = null;
        String sDCAID = "";

        try {
            // Empty input returns before any settings are read or any folder is created.
            if (hmpThirdDevData == null || hmpThirdDevData.isEmpty()) {
                return null;
            }

            //Initializing the variables.
            objManager = new SQLite_AppSettingManager();
            objUtility = new DCAUtility();

            //Create Date Object.
            objDate = new Date();
            //Create Date format.
            objFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            //format the Date object as per the format String "yyyyMMddHHmmss".
            sFormatedDate = objFormat.format(objDate);

            // Get the CSRC Registration Info SetUp Object.
            CSRCRegistSetup objRegistSetup = objManager.getCSRCRegistSetup();

            //Check whether CSRCRegistSetup object is valid or not.
            if (objRegistSetup == null || objRegistSetup.getDCARegistInformation() == null ||
                objRegistSetup.getDCARegistInformation().getDCAID() == null || objRegistSetup.getDCARegistInformation().getDCAID() == null) 
            {
                // A missing registration record or DCA ID is logged with the manager's error but
                // not stored in m_objErrorInfo; the temp-path failure below is handled the same
                // way. Callers see only the null result.
                objErroInfo = objManager.getErrorInfo();
                DCALogManager.Error("Device Search Periodic Task\t" + "getThirdDevMIBData(): getCSRCRegistSetup() function fail.",
                                    objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                return null;
            }

            // Get the DCAID.
            sDCAID = objRegistSetup.getDCARegistInformation().getDCAID().getID();
            
            // Get Temp folder path.
            sFolderPath = objUtility.getTempFolderPath();
            
            //Check the null
            if (sFolderPath == null || sFolderPath.isEmpty()) {
                objErroInfo = objUtility.getErrorInfo();
                DCALogManager.Error("Device Search Periodic Task\t" + "getThirdDevMIBData(): getTempFolderPath() function fail.",
                                    objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                return null;
            }
            
            // The subfolder name is fixed, so every call reuses and finally deletes the same
            // folder.
            sFolderPath = sFolderPath + File.separator + "THIRD_DEVICE_MIB_DATA";
            objDir = new File(sFolderPath);
            
            // If Folder already exists then we have to delete it.
            if (objDir.exists() && objDir.isDirectory()) {
                
                // Removing a leftover folder first keeps files from an earlier call out of this
                // zip.
                objUtility.deleteFolder(objDir);
            }

            //Create Folder.
            objDir.mkdirs();
            
            // Create Iterator based on HashMap
            Iterator<Map.Entry<String, List<clsSNMPVariableBinding>>> objIterator = hmpThirdDevData.entrySet().iterator();
            
            // Iterate over all the data
            while (objIterator.hasNext()) {
                
                Map.Entry<String, List<clsSNMPVariableBinding>> objEntryPair = null;
                List<clsSNMPVariableBinding> lstMIBData = null;
                String sIPAddress = "";

                objEntryPair = objIterator.next();

                // Get the IPAddress.
                sIPAddress = objEntryPair.getKey();
                // Dots in the key become underscores so the address can form part of the file
                // name.
                sIPAddress = sIPAddress.replace(".", "_");
                
                // Get the MIBdata for particullar device.
                lstMIBData = objEntryPair.getValue();

                // File names follow the pattern DCA ID, underscore, address, underscore,
                // timestamp, ".csv". The timestamp is formatted once per call with yyyyMMddHHmmss,
                // so all files in one zip share it and differ only by address.
                String strFileName = sFolderPath + File.separatorChar + sDCAID + "_" + sIPAddress + "_" + sFormatedDate + ".csv";
                // FileWriter encodes the text with the platform default charset.
                objWriter = new FileWriter(strFileName);
                StringBuilder sb = new StringBuilder();
                
                // Write the MIBdata for perticular ipaddress in CSV file.
                for(int nIndex = 0; nIndex < lstMIBData.size(); nIndex++) {
                    
                    clsSNMPVariableBinding objInfo = lstMIBData.get(nIndex);

                    //Check the object.
                    if (objInfo == null || (objInfo.getOID() == null || objInfo.getOID().isEmpty())) {
                        // Bindings without an OID are skipped instead of being written as empty
                        // entries.
                        continue;
                    }

                    // Gets the value as a string.
                    String sValue = objInfo.getValue().toString();

                    // "OID,"Value"" as Single line
                    String sLine = objInfo.getOID() + ",\"" + sValue + "\"" + DCADef.DEF_NEWLINE ;
                  
                    // Append to string builder.
                    sb.append(sLine);
                }
                
                // The writer is closed and cleared after each file, so the finally block closes
                // only a writer left open by an exception.
                objWriter.write(sb.toString());// Finally write the data 
                objWriter.close();
                objWriter = null;
            }
          
            objZipUtil = new FileZipUtility();
            // The whole folder, with one CSV per device, is zipped into memory; the folder itself
            // is removed afterwards in finally.
            abtThirdDevData = objZipUtil.zipFolder(sFolderPath);
            
            // A failed zip is logged with the zip utility's error, and the null result is returned
            // as is.
            if(abtThirdDevData == null) {
                
                DCALogManager.Error("Device Search Periodic Task\tDeviceRegisterTask--->doThirdDeviceMIBDataRegisterProcess(): "
                                                + "Third Device data[zipFolder()] function fail.",
                                    objZipUtil.getErrorInfo().getDetailErrorCode(), objZipUtil.getErrorInfo().getException());
            }
            
            return abtThirdDevData;// Return Byte array of zip
        } catch (Exception ex) {

            this.m_objErrorInfo = new ErrorInfo(19004, ex);
            DCALogManager.Error("TCP IP Manager Module\t" + "getThirdDevMIBData method failed(Exception).", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        } finally {
            
            // Cleanup errors are swallowed so they cannot replace the result or the stored error.
            try {
                
                // Release file handles
                if(objWriter != null) {
                    
                   objWriter.close();
                    objWriter = null;
                }
            } catch(Exception ex) {}
            
            // Delete created folder
            try {
                
                // The folder is deleted on every path, including success, because the zip bytes
                // are already held in memory.
                objDir = new File(sFolderPath);
                if(objDir.exists() && objDir.isDirectory()) {
                
                    objUtility.deleteFolder(objDir);
                }
            } catch(Exception exdel) {}
        }
        
        return null;
    }

    /**
     * Tells whether an address string resolves to an IPv6 address. Returns true for an
     * Inet6Address, false for any other address, and null with an error for empty input or a
     * failed resolution. A host name goes through the system resolver, so the answer depends on
     * the first address it yields.
     */
    private Boolean isIPV6Address(String sIPAddress) {

        try {
            if ((sIPAddress == null) || (sIPAddress.isEmpty() == true)) {
                this.m_objErrorInfo = new ErrorInfo(18911, "isIPV6Address(): Invalid IP address argument.");
                return  null;
            }
            
            InetAddress objAddr = InetAddress.getByName(sIPAddress);
            
            if (objAddr instanceof Inet6Address) {
                
                return true;
            }            
            return false;            
        } catch (UnknownHostException ex) {
            this.m_objErrorInfo = new ErrorInfo(18912, ex);
        } catch (SecurityException ex) {
            this.m_objErrorInfo = new ErrorInfo(18913, ex);
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18914, ex);
        }

        return null;
    }

    /**
     * Copies the instant of cal into a new calendar whose zone is UTC and returns that calendar's
     * Date. A Date carries only milliseconds since the epoch, so the result names the same instant
     * as cal. Null input stores 18711.
     */
    private Date getUTCFormattedDate(Calendar cal) {
        Calendar UTCCal = null;
        Date dtUTC = null;


        try {
            if (cal == null) {
                this.m_objErrorInfo = new ErrorInfo(18711, "getUTCFormattedDate() : Calendar Input is null.");
                return null;
            }

            //Create UTC Calendar object from Server current Calendar.
            UTCCal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            UTCCal.setTimeInMillis(cal.getTimeInMillis());

            dtUTC = UTCCal.getTime();
            return dtUTC;
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18712, ex);

        }

        return null;
    }

    /**
     * Builds a device ID by appending parts of the MAC to the center ID. The MAC is split on
     * colons; ThirdDevice uses every part and other vendors use the last three. For example,
     * center ID "ABC" and MAC "AA:BB:CC:DD:EE:FF" give "ABCDDEEFF" for other vendors and
     * "ABCAABBCCDDEEFF" for ThirdDevice. Null or empty arguments store 18788 or 18789.
     */
    private String getDeviceID(String sCenterID, String sMACAddress, EnProductVendor enVendor) {

        try {
            if ((sCenterID == null) || (sCenterID.isEmpty() == true)) {
                this.m_objErrorInfo = new ErrorInfo(18788, "getDeviceID(): Invalid center ID argument.");
                return null;
            }

            if ((sMACAddress == null) || (sMACAddress.isEmpty() == true)) {
                this.m_objErrorInfo = new ErrorInfo(18789, "getDeviceID(): Invalid MAC address argument.");
                return null;
            }

            String[] sTmp = null;
            String sDevID = "";
            String sMacHexPart = "";
            int nLoopCnt = DCADef.DEF_MACSPLITCOUNT;

            // A MAC written with another separator splits into a single part. For ThirdDevice that
            // whole string is appended; for other vendors it fails the length check below.
            sTmp = sMACAddress.split(":");

            if (enVendor == EnProductVendor.ThirdDevice) {
                //for third device,  When Serial number is not available then we will use all MACAddress Octas to construct MACHexPart.
                nLoopCnt = sTmp.length;
            } else {
                
                //MSB             LSB
                //[01]:[02]:[03]:[04]:[05]:[06]
                //As mentioned above, We are using last 3 octas(Least Significant Bytes)of MAC address.       
                
                if (sTmp.length < DCADef.DEF_MACSPLITCOUNT) {
                    // Bcz, we have to construct MACHexPart using 3 octas. Therefore we should have atleast 3 octas (last 3 octas).
                    this.m_objErrorInfo = new ErrorInfo(18790, "getDeviceID(): fail due to Wrong MAC Address");
                    return null;
                }

                nLoopCnt = DCADef.DEF_MACSPLITCOUNT;
            }
            
            // Each pass prepends the part counted from the end, so the parts keep their original
            // order. With parts AA to FF and three passes, the string grows FF, then EEFF, then
            // DDEEFF.
            for (int nI = 1; nI <= nLoopCnt; nI++) {
                sMacHexPart = sTmp[sTmp.length - nI] + sMacHexPart;
            }

            sDevID = sCenterID + sMacHexPart;
            return sDevID;

        } catch (IndexOutOfBoundsException ex) {
            this.m_objErrorInfo = new ErrorInfo(18791, "getDeviceID(): IndexOutOfBoundsException occurred.");
        } catch (NullPointerException ex) {
            this.m_objErrorInfo = new ErrorInfo(18792, "getDeviceID(): NullPointerException occurred.");
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18793, "getDeviceID(): Exception occurred.");
        }

        return null;
    }

    /**
     * Copies every field of a managed record into an existing destination, including the SNMP
     * settings through copySNMPSetting and a separate copy of the counter classification array.
     * The destination's SNMPSettingInfo, its v1 and v3 parts, and its SupportCounterHistory must
     * already exist, because values are written into them rather than replacing them.
     */
    private boolean copyMngDevInfo(DeviceInfo objSource, DeviceInfo objDestination) {
        EnCntrType[] arenTempSrcCopy = null;

        try {
            if (objSource == null) {
                this.m_objErrorInfo = new ErrorInfo(18794,
                        "copyUnMngDevInfo(): Invalid source device info argument.");
                return false;
            }

            if (objDestination == null) {
                this.m_objErrorInfo = new ErrorInfo(18795,
                        "copyUnMngDevInfo(): Invalid destination info argument.");
                return false;
            }

            objDestination.setDeviceID(objSource.getDeviceID());
            objDestination.setDeviceName(objSource.getDeviceName());
            objDestination.setCommSerRegist(objSource.getCommSerRegist());
            objDestination.setCommunicationType(objSource.getCommunicationType());
            objDestination.setDeviceAddress(objSource.getDeviceAddress());
            objDestination.setDevInitConnectedTime(objSource.getDevInitConnectedTime());
            objDestination.setDevInitConnectedTimeLocal(objSource.getDevInitConnectedTimeLocal());
            objDestination.setERPID(objSource.getERPID());
            objDestination.setLatestPrintCount(objSource.getLatestPrintCount());
            objDestination.setLatestTotalCount(objSource.getLatestTotalCount());
            objDestination.setLatestTotalCountUnit(objSource.getLatestTotalCountUnit());
            objDestination.setMacAddress(objSource.getMacAddress());
            objDestination.setProduct(objSource.getProduct());
            objDestination.setProductID(objSource.getProductID());
            objDestination.setSerialNumber(objSource.getSerialNumber());
            objDestination.setStatus(objSource.getStatus());
            objDestination.setSysObjectID(objSource.getSysObjectID());
            objDestination.setDeviceHostName(objSource.getDeviceHostName());            
            objDestination.setDeviceLocation(objSource.getDeviceLocation());            
            objDestination.setManufacture(objSource.getManufacture());            
            objDestination.setVendor(objSource.getVendor());            
            

            if (this.copySNMPSetting(objSource.getSNMPSettingInfo(), objDestination.getSNMPSettingInfo()) == false) {
                return false;
            }

            // Arrays.copyOf gives the destination its own array, so later changes to one record's
            // classifications do not show in the other. When the source has no array, the
            // destination's classifications are left as they were.
            if ((objSource.getSupportCounterHistory() != null) && (objSource.getSupportCounterHistory().getCounterClassification() != null)) {
                arenTempSrcCopy = Arrays.copyOf(objSource.getSupportCounterHistory().getCounterClassification(), objSource.getSupportCounterHistory().getCounterClassification().length);
                objDestination.getSupportCounterHistory().setCounterClassification(arenTempSrcCopy);
            }

            return true;
        } catch (NegativeArraySizeException ex) {
            this.m_objErrorInfo = new ErrorInfo(18836, ex);
        } catch (NullPointerException ex) {
            this.m_objErrorInfo = new ErrorInfo(18837, ex);
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18796, ex);
        }
        return false;
    }

    /**
     * Copies the unmanaged item's identity, address and descriptive fields plus its SNMP settings
     * into an existing destination. The destination's nested SNMP objects must already exist.
     */
    private boolean copyUnMngDevInfo(UnManagedDeviceInfoItem objSource, UnManagedDeviceInfoItem objDestination) {

        try {
            if (objSource == null) {
                this.m_objErrorInfo = new ErrorInfo(18797,
                        "copyUnMngDevInfo(): Invalid source device info argument.");
                return false;
            }

            if (objDestination == null) {
                this.m_objErrorInfo = new ErrorInfo(18798,
                        "copyUnMngDevInfo(): Invalid destination info argument.");
                return false;
            }

            objDestination.setDeviceAddress(objSource.getDeviceAddress());
            objDestination.setDeviceID(objSource.getDeviceID());
            objDestination.setMacAddress(objSource.getMacAddress());
            objDestination.setProduct(objSource.getProduct());
            objDestination.setSerialNumber(objSource.getSerialNumber());
            objDestination.setSysObjectID(objSource.getSysObjectID());
            objDestination.setDeviceHostName(objSource.getDeviceHostName());
            objDestination.setDeviceLocation(objSource.getDeviceLocation());
            
            objDestination.setManufacture(objSource.getManufacture());


            if (this.copySNMPSetting(objSource.getSNMPSettingInfo(), objDestination.getSNMPSettingInfo()) == false) {
                return false;
            }
            return true;
        } catch (Exception ex) {

            this.m_objErrorInfo = new ErrorInfo(18799, ex);
        }

        return false;
    }

    /**
     * Copies the port, the comm type, and both the v1 and v3 parts regardless of which version is
     * in use, so the inactive version's values travel with the record. Source and destination must
     * both have non-null v1 and v3 objects; a missing one throws, and the catch stores 18802.
     */
    private boolean copySNMPSetting(SNMPSettingInfo objSource, SNMPSettingInfo objDestination) {

        try {
            if (objSource == null) {
                this.m_objErrorInfo = new ErrorInfo(18800,
                        "copyUnMngDevInfo(): Invalid source device info argument.");
                return false;
            }

            if (objDestination == null) {
                this.m_objErrorInfo = new ErrorInfo(18801,
                        "copyUnMngDevInfo(): Invalid destination info argument.");
                return false;
            }

            objDestination.setSNMPCommType(objSource.getSNMPCommType());
            objDestination.setSNMPPortNo(objSource.getSNMPPortNo());
            objDestination.getSNMPV1Setting().setSNMPV1CommName(objSource.getSNMPV1Setting().getSNMPV1CommName());
            objDestination.getSNMPV3Setting().setSNMPV3AuthPassword(objSource.getSNMPV3Setting().getSNMPV3AuthPassword());
            objDestination.getSNMPV3Setting().setSNMPV3AuthProtocol(objSource.getSNMPV3Setting().getSNMPV3AuthProtocol());
            objDestination.getSNMPV3Setting().setSNMPV3ContextName(objSource.getSNMPV3Setting().getSNMPV3ContextName());
            objDestination.getSNMPV3Setting().setSNMPV3PrivacyControl(objSource.getSNMPV3Setting().getSNMPV3PrivacyControl());
            objDestination.getSNMPV3Setting().setSNMPV3PrivacyPassword(objSource.getSNMPV3Setting().getSNMPV3PrivacyPassword());
            objDestination.getSNMPV3Setting().setSNMPV3SecurityLevel(objSource.getSNMPV3Setting().getSNMPV3SecurityLevel());
            objDestination.getSNMPV3Setting().setSNMPV3UserName(objSource.getSNMPV3Setting().getSNMPV3UserName());
            return true;

        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(18802, ex);
        }
        return false;
    }
}
