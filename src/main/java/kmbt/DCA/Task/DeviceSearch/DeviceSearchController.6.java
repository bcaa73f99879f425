/*
 * Turns device search settings into a queue of single-address unicast search entries plus a
 * separate list of broadcast and multicast entries. In IP-range mode, createDevSerchSetupInfo
 * expands each unicast range through getUniCastDevIPAddrList into one cloned entry per address,
 * skipping addresses earlier ranges already produced and, for periodic searches, known device
 * addresses. Each entry is enqueued and recorded in an address-keyed map, which
 * createUnicastDeviceInfoQueue can enqueue again later.
 * prepareTargetedSearchDeviceListFromIndividualIP filters individual targets by expiry and active
 * status, saves skip reasons to the database and appends converted entries to m_lstDeviceSrchInfo.
 * Failures return false or null and leave the cause in m_objErrorInfo.
 */
package kmbt.DCA.Task.DeviceSearch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.DeviceSearchSetupInfo;
import kmbt.DCA.File.AppSetting.EnIPAddressSetupMethod;
import kmbt.DCA.File.AppSetting.EnIndividualIPSearchStatus;
import kmbt.DCA.File.AppSetting.EnSearchMode;
import kmbt.DCA.File.AppSetting.IPAddressSetup;
import kmbt.DCA.File.AppSetting.IndividualDevSearchSetupInfo;
import kmbt.DCA.File.AppSetting.SNMPV1SearchSetup;
import kmbt.DCA.File.AppSetting.SNMPV3SearchSetup;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.Queue;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.DataType;

public class DeviceSearchController implements Runnable {
    /**
     * Job settings; only its periodic-search flag is read here, and that flag decides whether
     * known device addresses are excluded from the search.
     */
    private DeviceSearchJobInfo m_objDevSearachJob;
    /**
     * Collects converted individual-IP entries. It is created lazily and only ever appended to
     * here, so it is never cleared between calls.
     */
    private List<DeviceSearchSetupInfo> m_lstDeviceSrchInfo;
    /**
     * Selects the branch in createDevSerchSetupInfo. It defaults to IP range; any other value
     * besides IndividualIP ends that method with error 19596.
     */
    private EnSearchMode m_searchMode = EnSearchMode.IPRange;
    /**
     * Output queue of unicast entries. It must already exist before entries are enqueued, because
     * no code here creates it.
     */
    private Queue<DeviceSearchSetupInfo> m_uniCastDevSrcInfoQueue;
    /**
     * Maps each unicast address to the first expanded entry built for it. Later entries for the
     * same address do not replace it, and this map object is distinct from the clone that goes
     * into the queue.
     */
    private HashMap<String, DeviceSearchSetupInfo> m_hmpUnicastDevSrchInfo;
    /**
     * Holds the cause of the last failure. It is overwritten by each failing step and is never
     * cleared on success.
     */
    private ErrorInfo m_objErrorInfo;

    /**
     * Splits the given settings by search mode, filling the unicast queue directly and handing
     * broadcast and multicast entries back through the holder. It returns true on success, or when
     * the input is null, and false after any caught exception or an unknown mode.
     */
    private boolean createDevSerchSetupInfo(List<DeviceSearchSetupInfo> lstDeviceSrchInfo, DataType<List<DeviceSearchSetupInfo>> objBroadMultiCastDevInfo) {
        DeviceSearchSetupInfo objDevSrchSetupInfo = null;
        List<String> lstRefUniCastAddList = null;
        List<String> lstUniCastAddList = null;
        String sStartIPAddress = "";
        String sEndIPAddress = "";

        try
        {
            List<DeviceSearchSetupInfo> lstBroadMultiCastDevInfo = new ArrayList();
            // Sets the holder to an empty list up front so that it is never unset. In the
            // null-input case and in individual-IP mode, the caller gets this empty list.
            objBroadMultiCastDevInfo.setValue(lstBroadMultiCastDevInfo);
            if (lstDeviceSrchInfo == null) {
                return true;
            }

            // Both address lists are fetched once per call and used only when the job is periodic.
            // Individual-IP mode calls contains on them without a null check, so a null list there
            // throws and is caught as error 18026.
            List<String> managedIPs = getManagedDeviceIPAddressList();
            List<String> unManagedIPs = getUnManagedDeviceIPAddressList();

            if (this.m_searchMode.equals(EnSearchMode.IPRange))
            {
                lstBroadMultiCastDevInfo = new ArrayList();
                // Accumulates every address already expanded in this call. It is passed to each
                // later range so that overlapping ranges yield each address only once.
                lstRefUniCastAddList = new ArrayList();
                for (int nIndex = 0; nIndex < lstDeviceSrchInfo.size(); nIndex++)
                {
                    objDevSrchSetupInfo = lstDeviceSrchInfo.get(nIndex);
                    if (objDevSrchSetupInfo == null)
                    {
                        // A null element is only logged and skipped; the remaining elements are
                        // still processed.
                        DCALogManager.Warn("Device Search Periodic Task\t" + "DeviceSearchController_createDevSerchSetupInfo(): DeviceSearchSetupInfo object null inside for loop" + "(objDevSrchSetupInfo == null).");
                    }
                    else
                    {
                        // Entries whose setup method is neither broadcast, multicast nor IPv4
                        // unicast fall through all three branches and are dropped silently.
                        if (objDevSrchSetupInfo.getIPAddressSetup().getIPAddressSetupMethod() == EnIPAddressSetupMethod.IPv4Broadcast)
                        {
                            lstBroadMultiCastDevInfo.add(objDevSrchSetupInfo);
                            DCALogManager.Debug("Device Search Periodic Task\tIPv4Broadcast Search Address: " + objDevSrchSetupInfo.getIPAddressSetup().getIPAddress());
                        }
                        else if (objDevSrchSetupInfo.getIPAddressSetup().getIPAddressSetupMethod() == EnIPAddressSetupMethod.IPv6Multicast)
                        {
                            lstBroadMultiCastDevInfo.add(objDevSrchSetupInfo);
                            DCALogManager.Debug("Device Search Periodic Task\tIPv6Multicast Search Address: " + objDevSrchSetupInfo.getIPAddressSetup().getMulticastAddress());
                        }
                        else if (objDevSrchSetupInfo.getIPAddressSetup().getIPAddressSetupMethod() == EnIPAddressSetupMethod.IPv4Unicast)
                        {
                            DCALogManager.Debug("Device Search Periodic Task\tIPv4Unicast Search Address Range: " + objDevSrchSetupInfo.getIPAddressSetup().getStartAddress() + " to " + objDevSrchSetupInfo.getIPAddressSetup().getEndAddress());

                            sStartIPAddress = objDevSrchSetupInfo.getIPAddressSetup().getStartAddress();
                            sEndIPAddress = objDevSrchSetupInfo.getIPAddressSetup().getEndAddress();
                            lstUniCastAddList = getUniCastDevIPAddrList(sStartIPAddress, sEndIPAddress, lstRefUniCastAddList);
                            // A null list only records error 18024. The loop moves on to the next
                            // setting and the method can still return true, so callers must check
                            // m_objErrorInfo separately.
                            if (lstUniCastAddList == null)
                            {
                                this.m_objErrorInfo = new ErrorInfo(18024, "DeviceSearchController.createDevSerchSetupInfo() : Object reference not set (lstUniCastAddList == null)");
                            }
                            else {
                                // For periodic searches, managed and unmanaged addresses are
                                // merged into one set and removed from the range. For example, a
                                // range of .1 to .4 with .2 managed and .3 unmanaged leaves .1 and
                                // .4.
                                if (m_objDevSearachJob.getPeriodicSearchFlag())
                                {
                                    Set<String> excludedIPs = new HashSet<String>();
                                    if (managedIPs != null) excludedIPs.addAll(managedIPs);
                                    if (unManagedIPs != null) excludedIPs.addAll(unManagedIPs);

                                    if (!excludedIPs.isEmpty()) lstUniCastAddList.removeAll(excludedIPs);
                                }

                                DeviceSearchSetupInfo objTmp = null;
                                String sUnicastAdd = null;
                                for (int nI = 0; nI < lstUniCastAddList.size(); nI++)
                                {
                                    sUnicastAdd = lstUniCastAddList.get(nI);
                                    if ((sUnicastAdd != null) && (!sUnicastAdd.isEmpty()))
                                    {
                                        // The setting and its nested address and SNMP setups are
                                        // cloned one by one. Each per-address entry then owns its
                                        // own copies, so changing one address's start and end does
                                        // not touch the shared source or the other entries.
                                        objTmp = objDevSrchSetupInfo.Clone();

                                        IPAddressSetup objIPAddressSetup = new IPAddressSetup();
                                        objIPAddressSetup = objTmp.getIPAddressSetup().Clone();
                                        objIPAddressSetup.setStartAddress(sUnicastAdd);
                                        objIPAddressSetup.setEndAddress(sUnicastAdd);
                                        objTmp.setIPAddressSetup(objIPAddressSetup);
                                        objTmp.setSNMPV1SearchSetup(objTmp.getSNMPV1SearchSetup().Clone());
                                        objTmp.setSNMPV3SearchSetup(objTmp.getSNMPV3SearchSetup().Clone());
                                        // A further clone is queued, so the queued object and the
                                        // one stored in the map are separate instances. A
                                        // CloneNotSupportedException here aborts the whole method
                                        // with error 18624.
                                        this.m_uniCastDevSrcInfoQueue.enqueue(objTmp.Clone());
                                        if (this.m_hmpUnicastDevSrchInfo == null) {
                                            this.m_hmpUnicastDevSrchInfo = new HashMap();
                                        }
                                        if (!this.m_hmpUnicastDevSrchInfo.containsKey(sUnicastAdd)) {
                                            this.m_hmpUnicastDevSrchInfo.put(sUnicastAdd, objTmp);
                                        }
                                        // The address is recorded so that later ranges skip it.
                                        // Only non-empty addresses that were actually turned into
                                        // entries are recorded.
                                        lstRefUniCastAddList.add(sUnicastAdd);
                                        objTmp = null;
                                        sUnicastAdd = null;
                                    }
                                }
                                lstUniCastAddList.clear();
                            }
                        }
                        objDevSrchSetupInfo = null;
                    }
                }
                // The method reassigned the local list to a fresh list earlier, so the holder must
                // be set again here; otherwise the caller would keep the empty list set at the
                // start.
                if (lstBroadMultiCastDevInfo != null) {
                    objBroadMultiCastDevInfo.setValue(lstBroadMultiCastDevInfo);
                }
                return true;
            }
            // Individual IP specific code/logic starts here
            if (this.m_searchMode.equals(EnSearchMode.IndividualIP))
            {
                // In individual-IP mode, entries are enqueued as given, without cloning and
                // without adding them to the address map. Each entry is matched against the known
                // addresses by its start address only.
                for (int i = 0; i < lstDeviceSrchInfo.size(); i++) {
                    DeviceSearchSetupInfo devSrchSetupInfo = lstDeviceSrchInfo.get(i);
                    if(m_objDevSearachJob.getPeriodicSearchFlag())
                    {
                        String individualIP = devSrchSetupInfo.getIPAddressSetup().getStartAddress();
                        if(managedIPs.contains(individualIP) ||
                                unManagedIPs.contains(individualIP))
                        {
                            continue;
                        }
                    }
                    this.m_uniCastDevSrcInfoQueue.enqueue(devSrchSetupInfo);
                }
                return true;
            }
            // Reached only when the mode is neither IPRange nor IndividualIP. The method logs the
            // error and falls through to return false.
            this.m_objErrorInfo = new ErrorInfo(19596, "Invalid device search mode.");

            DCALogManager.Error("Device Search Periodic Task\t" + "DeviceSearchController_createDevSerchSetupInfo(): Invalid device search mode.", this.m_objErrorInfo.getDetailErrorCode());
        }
        catch (CloneNotSupportedException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18624, ex);
        }
        catch (IndexOutOfBoundsException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(17993, ex);
        }
        catch (QueueException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18025, ex);
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18026, ex);
        }
        return false;
    }

    /*
    This method contains the logic to prepare the search list for individual device IPs.
    It does the following tasks:

    -filter out devices based on their status.

    */
    private boolean prepareTargetedSearchDeviceListFromIndividualIP(List<IndividualDevSearchSetupInfo> individualDeviceSrchInfo)
    {
        try
        {
            // A null or empty list is only traced, and the method still returns true.
            if ((individualDeviceSrchInfo != null) && (individualDeviceSrchInfo.size() > 0))
            {
                //Intialize SQLLite class objects
                SQLite_CommonManager sqlliteCommonManager = new SQLite_CommonManager();
                // Only devices with Active status count as already found. Individual targets that
                // match devices in other states are still searched.
                EnumSet<EnDevStatus> devStatus = EnumSet.of(EnDevStatus.Active);
                SQLite_ManagedDeviceSettingManager sqlliteManageDeviceSettingManager = new SQLite_ManagedDeviceSettingManager();
                List<String> activeIPs = sqlliteManageDeviceSettingManager.getManagedDeviceIPList(devStatus);
                if(activeIPs == null)
                    activeIPs = new ArrayList<String>();

                // Keyed by IP address, so a repeated address keeps only the last status put for
                // it.
                HashMap<String, EnIndividualIPSearchStatus> skipSearchList = new HashMap<String, EnIndividualIPSearchStatus>();

                if(m_lstDeviceSrchInfo == null)
                {
                    m_lstDeviceSrchInfo = new ArrayList<DeviceSearchSetupInfo>();
                }

                // The caller's list is changed in place: expired targets and targets already
                // active are removed from it.
                for(int index =0; index <individualDeviceSrchInfo.size(); index++)
                {
                    Date expiryDate = individualDeviceSrchInfo.get(index).getExpiryDate();
                    Date currentDate = new Date();

                    //Ignore devices with expired status and check if device IP is
                    //already present in our managed IPList

                    if(currentDate.compareTo(expiryDate)>0)
                    {
                        skipSearchList.put(individualDeviceSrchInfo.get(index).getIPAddress(),EnIndividualIPSearchStatus.Expired);
                        individualDeviceSrchInfo.remove(index);
                        // Stepping back after a removal keeps the next element from being skipped.
                        // With [A expired, B], A is removed at index 0, the index becomes -1 and
                        // then 0, so B is examined next.
                        index--;
                    }
                    else if (activeIPs.contains(individualDeviceSrchInfo.get(index).getIPAddress()))
                    {
                        skipSearchList.put(individualDeviceSrchInfo.get(index).getIPAddress(),EnIndividualIPSearchStatus.Done);
                        individualDeviceSrchInfo.remove(index);
                        index--;
                    }
                    else
                    {
                        // A conversion failure only logs a warning. The target stays in the
                        // caller's list, is not added to the search, gets no status in the
                        // database, and the method still returns true.
                        DeviceSearchSetupInfo tempDevSrchInfo = convertToDeviceSearchSetupInfo(individualDeviceSrchInfo.get(index));
                        if(tempDevSrchInfo == null)
                        {
                            DCALogManager.Warn("Device Search Periodic Task\t" + "DeviceSearchController---> prepareTargetedSearchDeviceListFromIndividualIP(): Failed to convert individual device search info.");
                        }
                        else
                        {
                            m_lstDeviceSrchInfo.add(tempDevSrchInfo);
                        }
                    }
                }

                if(skipSearchList.size()>0)
                {
                    // A database failure is only logged as a warning; it does not change the true
                    // result.
                    if(sqlliteCommonManager.setIndividualDeviceSearchStatus(skipSearchList)!= true)
                    {
                        DCALogManager.Warn("Device Search Periodic Task\t" + "DeviceSearchController---> prepareTargetedSearchDeviceListFromIndividualIP(): Failed to set individual device search status in DB. ",sqlliteCommonManager.getErrorInfo().getDetailErrorCode());
                    }
                }
            }
            else
            {
                DCALogManager.Trace("Device Search Periodic Task\t" + "DeviceSearchController---> prepareTargetedSearchDeviceListFromIndividualIP(): Individual device search list is null or empty.");

            }

            return true;
        }
        catch(Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19587, ex);
            return false;
        }
    }

    /**
     * Builds a single-address IPv4 unicast search setting from an individual target, copying its
     * SNMP port, credentials and protocols. It returns null for null input, or when any step
     * throws, with error 19588 recorded.
     */
    private DeviceSearchSetupInfo convertToDeviceSearchSetupInfo(IndividualDevSearchSetupInfo individualDeviceSrchInfo)
    {
        try
        {
            if(individualDeviceSrchInfo == null)
            {
                return null;
            }

            DeviceSearchSetupInfo tempDeviceSrchInfo = new DeviceSearchSetupInfo();
            IPAddressSetup ipAddressSetup = new IPAddressSetup();
            // Start and end are set to the same address, the same single-address form the range
            // expansion produces.
            ipAddressSetup.setStartAddress(individualDeviceSrchInfo.getIPAddress());
            ipAddressSetup.setEndAddress(individualDeviceSrchInfo.getIPAddress());
            ipAddressSetup.setIPAddressSetupMethod(EnIPAddressSetupMethod.IPv4Unicast);
            tempDeviceSrchInfo.setIPAddressSetup(ipAddressSetup);

            // Only SnmpV1 and SnmpV3 set an SNMP search setup. For any other type, the result
            // carries an address and no SNMP setting. A null SNMP setting object throws and is
            // caught, so the method returns null.
            if(individualDeviceSrchInfo.getSNMPSettingInfo().getSNMPCommType() == EnSnmpSetting.SnmpV1)
            {
                SNMPV1SearchSetup snmpv1SearchSetup = new SNMPV1SearchSetup();
                snmpv1SearchSetup.setPortNo(individualDeviceSrchInfo.getSNMPSettingInfo().getSNMPPortNo());
                snmpv1SearchSetup.setName(individualDeviceSrchInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName());
                tempDeviceSrchInfo.setSNMPV1SearchSetup(snmpv1SearchSetup);
            }
            else if (individualDeviceSrchInfo.getSNMPSettingInfo().getSNMPCommType() == EnSnmpSetting.SnmpV3) {
                SNMPV3SearchSetup snmpv3SearchSetup = new SNMPV3SearchSetup();
                snmpv3SearchSetup.setPortNo(individualDeviceSrchInfo.getSNMPSettingInfo().getSNMPPortNo());
                snmpv3SearchSetup.setName(individualDeviceSrchInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName());
                snmpv3SearchSetup.setUserName(individualDeviceSrchInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName());
                EnSecurityLevel securityLevel = individualDeviceSrchInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel();
                snmpv3SearchSetup.setSecurityLevel(securityLevel);

                // AuthNoPriv copies the authentication settings only, while AuthPriv copies both
                // authentication and privacy settings. Any other level copies neither, leaving
                // only the user name and context name.
                if ((securityLevel == EnSecurityLevel.AuthNoPriv) || (securityLevel == EnSecurityLevel.AuthPriv))
                {
                    EnAuthProtocol authProtocol = individualDeviceSrchInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol();
                    // Switching on a null protocol throws a NullPointerException, which is caught
                    // and turned into a null result. An unlisted protocol only logs 19591 and
                    // leaves the protocol unset.
                    switch (authProtocol)
                    {
                        case MD5:
                            snmpv3SearchSetup.setAuthProtocol(EnAuthProtocol.MD5);
                            break;
                        case SHA1:
                            snmpv3SearchSetup.setAuthProtocol(EnAuthProtocol.SHA1);
                            break;

                        case SHA256:
                            snmpv3SearchSetup.setAuthProtocol(EnAuthProtocol.SHA256);
                            break;

                        case SHA512:
                            snmpv3SearchSetup.setAuthProtocol(EnAuthProtocol.SHA512);
                            break;
                        default:
                            DCALogManager.Warn("DeviceSearchController_convertToDeviceSearchSetupInfo(): Invalid AuthenticationProtocol.", 19591);
                            break;
                    }
                    // The passphrase is copied even when the protocol was not recognised.
                    snmpv3SearchSetup.setAuthPassphrase(individualDeviceSrchInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword());
                }

                if (securityLevel == EnSecurityLevel.AuthPriv)
                {
                    EnPrivacyProtocol privacyProtocol = individualDeviceSrchInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl();
                    // Works like the authentication switch: a null protocol ends in a null result,
                    // and an unlisted protocol logs 19592 and leaves it unset while the passphrase
                    // is still copied.
                    switch (privacyProtocol)
                    {
                        case DES:
                            snmpv3SearchSetup.setPrivProtocol(EnPrivacyProtocol.DES);
                            break;
                        case AES128:
                            snmpv3SearchSetup.setPrivProtocol(EnPrivacyProtocol.AES128);
                            break;

                        case AES256:
                            snmpv3SearchSetup.setPrivProtocol(EnPrivacyProtocol.AES256);
                            break;
                        default:
                            DCALogManager.Warn("DeviceSearchController_convertToDeviceSearchSetupInfo(): Invalid PrivacyProtocol.", 19592);
                            break;
                    }
                    snmpv3SearchSetup.setPrivPassphrase(individualDeviceSrchInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword());
                }
                tempDeviceSrchInfo.setSNMPV3SearchSetup(snmpv3SearchSetup);
            }
            return tempDeviceSrchInfo;
        }
        catch(Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19588, ex);
            return null;
        }
    }

    /**
     * Enqueues every entry stored in the address map, one per distinct address, in HashMap
     * iteration order. Order is therefore not the order in which the addresses were expanded. A
     * null map is not an error and returns true.
     */
    private boolean createUnicastDeviceInfoQueue()
    {
        try
        {
            if (this.m_hmpUnicastDevSrchInfo != null)
            {
                Collection<DeviceSearchSetupInfo> objCollection = this.m_hmpUnicastDevSrchInfo.values();
                Iterator<DeviceSearchSetupInfo> objIterator = objCollection.iterator();
                for (; objIterator.hasNext(); ) {
                    this.m_uniCastDevSrcInfoQueue.enqueue(objIterator.next());
                }
                return true;
            }
            return true;
        }
        catch (NoSuchElementException ex)
        {
            // The detail codes are 17943, 17944 and 17986; the messages name
            // createDevSerchSetupInfo and the original exceptions are not kept.
            this.m_objErrorInfo = new ErrorInfo(17943, "DeviceSearchController.createDevSerchSetupInfo() : NoSuchElementException occurred.");
        }
        catch (QueueException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(17944, "DeviceSearchController.createDevSerchSetupInfo() : QueueException occurred.");
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(17986, "DeviceSearchController.createDevSerchSetupInfo() : Exception occurred.");
        }
        return false;
    }

    /**
     * Expands a start–end range with GetIPAddressList and removes every address already in the
     * reference list. For example, if the expansion yields .4 to .8 and the reference list holds
     * .4 and .5, the result is .6 to .8. The reference list is only read here.
     */
    private List<String> getUniCastDevIPAddrList(String sStartIPAddr, String sEndIPAddr, List<String> lstUnicastRefAdd) {
        List<String> lstUnicastAdd = null;
        try
        {
            lstUnicastAdd = new ArrayList();
            // When null, a local empty list stands in, so nothing is removed; the caller's
            // argument stays null.
            if (lstUnicastRefAdd == null) {
                lstUnicastRefAdd = new ArrayList();
            }
            // An invalid start or end address returns an empty list, not null. The caller then
            // expands nothing for that range and records no error.
            if (!isValidIPAddress(sStartIPAddr))
            {
                DCALogManager.Error("Device Search Periodic Task\t" + "DeviceSearchController_getUnitCastDevIPAddrList(): Invalid Start IP Address : " + sStartIPAddr, this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                return lstUnicastAdd;
            }
            if (!isValidIPAddress(sEndIPAddr))
            {
                DCALogManager.Error("Device Search Periodic Task\t" + "DeviceSearchController_getUnitCastDevIPAddrList(): Invalid End IP Address : " + sEndIPAddr, this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                return lstUnicastAdd;
            }
            lstUnicastAdd = GetIPAddressList(sStartIPAddr, sEndIPAddr);
            // Null is returned only when GetIPAddressList returns null or an exception is caught.
            // That is the case the caller reports as error 18024.
            if (lstUnicastAdd == null) {
                return null;
            }
            for (int nI = 0; nI < lstUnicastRefAdd.size(); nI++)
            {
                // Null reference entries are skipped. remove(Object) deletes only the first match,
                // which is enough when the expanded list holds each address once.
                if ((lstUnicastRefAdd.get(nI) != null) &&
                        (lstUnicastAdd.contains(lstUnicastRefAdd.get(nI)))) {
                    lstUnicastAdd.remove(lstUnicastRefAdd.get(nI));
                }
            }
            return lstUnicastAdd;
        }
        catch (ClassCastException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18467, ex);
        }
        catch (NullPointerException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18468, ex);
        }
        catch (IndexOutOfBoundsException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18030, ex);
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(18031, ex);
        }
        return null;
    }
}
