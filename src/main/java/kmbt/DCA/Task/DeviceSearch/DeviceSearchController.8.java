/*
 * Coordinates a periodic device search on a network. It holds the device-info worker threads, the
 * unicast search threads and one broadcast/multicast search object, and can stop all of them
 * forcibly. It turns a start and end IPv4 address into a list of host addresses after checking
 * their order. It queues discovered device settings with duplicate IP filtering, and keeps SNMP
 * variable bindings per IP in a shared map. Outcomes are persisted through SQLite-backed operation
 * history and last-execution-state managers, and failures do not throw: each method records an
 * ErrorInfo in m_objErrorInfo and returns false or null, or simply returns.
 */
package kmbt.DCA.Task.DeviceSearch;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.LastExecutionProcessState.LastExecuteProcItem;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.DeviceBasicInfoQueue;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;

/**
 * Two separate monitors guard shared state. addDeviceInfoToBasicInfoQueue synchronizes on the
 * instance, while addMIBData synchronizes on the static m_Lock. The private helpers take no lock
 * and overwrite m_objErrorInfo freely, so concurrent callers can see each other's error codes.
 */
public class DeviceSearchController implements Runnable
{
    /**
     * The worker arrays and the broadcast/multicast object may be null, and the arrays may hold
     * null slots; abortForceFully checks for both before stopping each worker.
     */
    private DeviceGetInfo[] m_arObjDevGetInfoThread;
    private UniCastDevSrch[] m_arObjUnicastDevSrchThread;
    private BroadCastMultiCastDevSrch m_objBroadCastMultCastDevSrch;

    /**
     * Destination for cloned device settings. It must be non-null whenever
     * addDeviceInfoToBasicInfoQueue runs; if it is null, the enqueue ends in the
     * NullPointerException catch as error 18620.
     */
    private DeviceBasicInfoQueue m_deviceBasicSettingQueue;
    /**
     * IP strings already queued. The list is created lazily on the first add and is used only to
     * reject duplicates; these methods never remove entries, so an address is accepted once per
     * controller instance.
     */
    private List<String> m_lstDeviceSrchList;

    /**
     * Static, so this one lock is shared by every controller instance; here it serializes
     * addMIBData only.
     */
    private static final Object m_Lock = new Object();

    /**
     * Last recorded failure. Each failing path overwrites it with its own numeric detail code, or
     * with a manager's ErrorInfo, so a caller must read it straight after a false or null result,
     * before another call replaces it.
     */
    private kmbt.DCA.Common.ErrorInfo m_objErrorInfo;
    /**
     * Maps an IP string to its SNMP bindings. volatile makes the lazily created map reference
     * visible to other threads; all writes to the map happen under m_Lock.
     */
    private volatile Map<String, List<clsSNMPVariableBinding>> m_hmpThirdDeviceMIBData;

    /**
     * Stops workers in a fixed order: device-info threads first, then unicast search threads, then
     * the broadcast/multicast search. Returns true once every non-null worker has had
     * stopForcefully called. SecurityException is logged with code 18050 and any other exception
     * with 18051. The fields are not cleared afterwards, so a second call asks the same workers to
     * stop again.
     */
    private boolean abortForceFully()
    {
        try
        {
            DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_abortForceFully(): methos starting...");

            // Stop GetDeviceInfoThread thread.
            if (m_arObjDevGetInfoThread != null)
            {
                for (int nIndex = 0; nIndex < m_arObjDevGetInfoThread.length; nIndex++)
                {
                    // Null slots are skipped, so a partly filled array is allowed.
                    if (m_arObjDevGetInfoThread[nIndex] != null)
                        m_arObjDevGetInfoThread[nIndex].stopForcefully();
                }
                DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_abortForceFully(): DevGetInfoThread threads stopped successfully.");
            }
            else
            {
                DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_abortForceFully(): get device info thread are already stopped(m_arObjDevGetInfoThread == null)");
            }

            // Stop UniCastDevSrch thread.
            if (m_arObjUnicastDevSrchThread != null)
            {
                for (int nIndex = 0; nIndex < m_arObjUnicastDevSrchThread.length; nIndex++)
                {
                    if (m_arObjUnicastDevSrchThread[nIndex] != null)
                        m_arObjUnicastDevSrchThread[nIndex].stopForcefully();
                }
                DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_abortForceFully(): UnicastDevSrchThread threads stopped successfully.");
            }
            else
            {
                DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_abortForceFully(): unicast device search is already stopped(m_arObjUnicastDevSrchThread == null)");
            }

            if (m_objBroadCastMultCastDevSrch == null)
            {
                DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_abortForceFully(): broad/multi cast thread is already stopped(m_objBroadCastMultCastDevSrch == null)");
            }
            else
            {
                // Stop Broadcast / MulticastDeviceSearch thread
                m_objBroadCastMultCastDevSrch.stopForcefully();
                DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_abortForceFully(): m_objBroadCastMultCastDevSrch thread stopped.");
            }
            DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_abortForceFully(): methos started successfully.");
            return true;
        }
        catch (SecurityException ex)
        {
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_abortForceFully(): SecurityException occured.", 18050, ex);
        }
        catch (Exception ex)
        {
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_abortForceFully(): Exception occured.", 18051, ex);
        }
        // Reached only after an exception. Workers later in the order than the one that threw were
        // not asked to stop by this call.
        return false;
    }

    // Write Operation History
    private void writeOperationHistory(OperationInfo objOperHistory,
            EnResult enOpeRes, Date dtEndTime, int nErrorCode)
    {
        // Completes and persists one operation history record. A null result is rejected with
        // error 18560 before anything is written, and a null record is replaced by
        // initOperHistory(false). The manager's write reporting failure copies its ErrorInfo into
        // m_objErrorInfo; any exception becomes error 18052. Nothing is returned, so callers learn
        // of failure only through m_objErrorInfo.
        SQLite_OperationHistoryManager objOperHistSetting = null;
        try
        {
            DCALogManager
                    .Trace("Device Search Periodic Task\tDeviceSearchController_writeOperationHistory(OperationInfo: , dtEndTime: "
                            + dtEndTime
                            + ", nErrorCode: "
                            + nErrorCode
                            + "): method started...");

            if (enOpeRes == null)
            {
                m_objErrorInfo = new ErrorInfo(18560,
                        "Object refernce is not set (enOpeRes = null).");
                DCALogManager
                        .Error("Device Search Periodic Task\tDeviceSearchController_writeOperationHistory(): Invalid input parameter (enOpeRes = null) ",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                return;
            }

            if (objOperHistory == null)
            {
                objOperHistory = initOperHistory(false);
            }
            // The caller's record is changed in place, so these three fields hold this call's
            // values even if the write below fails.
            objOperHistory.setOperResult(enOpeRes);
            objOperHistory.setEndTime(dtEndTime);
            objOperHistory.setErrorCode(nErrorCode);

            objOperHistSetting = new SQLite_OperationHistoryManager();

            // Update operation history file.
            if (!objOperHistSetting.writeOperationHistData(objOperHistory))
            {
                m_objErrorInfo = objOperHistSetting.getErrorInfo(); // write object refernce to the class.
            }
            DCALogManager
                    .Trace("Device Search Periodic Task\tDeviceSearchController_writeOperationHistory(): method successfully completed.");
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(18052, ex);
            DCALogManager
                    .Error("Device Search Periodic Task\tDeviceSearchController_writeOperationHistory(): Exception occured.",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());
        }
    }

    // Write Last Execution Process State
    private void writeLastProcessExecutionInfo(
            EnProcessType enProcessType,
            EnLastProcExecStatus enLastProcExecStatus,
            Date dtlastExeTime, EnLastProcExecRes enLastProcExecRes)
    {
        // Builds a LastExecuteProcItem and adds or edits it through the SQLite manager. A null
        // process type, status or result is rejected, checked in that order, with errors 19255,
        // 19256 and 19257, and nothing is stored. If the manager reports failure its ErrorInfo is
        // copied; an exception becomes 19258.
        SQLite_LastExeProcStateManager objLastProcExecSetting = null;
        try
        {
            DCALogManager
                    .Trace("Device Search Periodic Task\tDeviceSearchController_writeLastProcessExecutionInfo(enProcessType: "
                            + enProcessType
                            + ", enLastProcExecStatus: "
                            + enLastProcExecStatus
                            + ", dtlastExeTime: "
                            + dtlastExeTime
                            + ", enLastProcExecRes: "
                            + enLastProcExecRes + "): method started...");

            LastExecuteProcItem objLastProcExec = new LastExecuteProcItem();

            if (enProcessType == null)
            {
                m_objErrorInfo = new ErrorInfo(19255,
                        "Object refernce is not set (enProcessType = null).");
                DCALogManager
                        .Error("Device Search Periodic Task\tDeviceSearchController_writeLastProcessExecutionInfo(): Invalid input parameter (enProcessType = null) ",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                return;
            }

            if (enLastProcExecStatus == null)
            {
                m_objErrorInfo = new ErrorInfo(19256,
                        "Object refernce is not set (enLastProcExecStatus = null).");
                DCALogManager
                        .Error("Device Search Periodic Task\tDeviceSearchController_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecStatus = null) ",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                return;
            }

            if (enLastProcExecRes == null)
            {
                m_objErrorInfo = new ErrorInfo(19257,
                        "Object refernce is not set (enLastProcExecRes = null).");
                DCALogManager
                        .Error("Device Search Periodic Task\tDeviceSearchController_writeLastProcessExecutionInfo(): Invalid input parameter (enLastProcExecRes = null) ",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                return;
            }

            // Defaulting to the current time instead of rejecting means a state record is still
            // written when the caller has no timestamp.
            if (dtlastExeTime == null)
            {
                dtlastExeTime = new Date();
            }

            objLastProcExec.setProcessID(enProcessType);
            objLastProcExec.setStatus(enLastProcExecStatus);
            objLastProcExec.setExecutionTime(dtlastExeTime);
            objLastProcExec.setResult(enLastProcExecRes);

            objLastProcExecSetting = new SQLite_LastExeProcStateManager();
            // Update status of last prcess execution.
            if (!objLastProcExecSetting.addEditLastExecProcData(objLastProcExec))
            {
                m_objErrorInfo = objLastProcExecSetting.getErrorInfo(); // write object refernce to the class.
            }
            DCALogManager
                    .Trace("Device Search Periodic Task\tDeviceSearchController_writeLastProcessExecutionInfo(): method successfully completed.");
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(19258, ex);
            DCALogManager
                    .Error("Device Search Periodic Task\tDeviceSearchController_writeLastProcessExecutionInfo(): Exception occurred.",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());
        }
    }

    /**
     * Returns true when both addresses pass isValidIPAddress, each splits into exactly four
     * dot-separated parts, and the start is not after the end; equal addresses are accepted.
     * Failures set m_objErrorInfo: 18545 or 18546 for a wrong part count, 18547 for reversed
     * order, and 18548 to 18550 for exceptions. A rejection by isValidIPAddress returns false
     * without setting it here.
     */
    private boolean ValidateIPRangeOrderStatus(String sStartIPAddr,
            String sEndIPAddr)
    {
        String[] arrsStartAddressParts = null;
        String[] arrsEndAddressParts = null;

        StringBuffer sbStartTmp = new StringBuffer();
        StringBuffer sbEndTmp = new StringBuffer();

        try
        {
            if (!isValidIPAddress(sStartIPAddr))
                return false;

            if (!isValidIPAddress(sEndIPAddr))
                return false;

            arrsStartAddressParts = sStartIPAddr.split("\\.");
            arrsEndAddressParts = sEndIPAddr.split("\\.");

            if (arrsStartAddressParts.length != 4)
            {
                m_objErrorInfo = new ErrorInfo(18545,
                        "DeviceSearchController_ValidateIPRangeOrderStatus(sStartIPAddr, sEndIPAddr): Invalid Start IP Address.");
                return false;
            }
            if (arrsEndAddressParts.length != 4)
            {
                m_objErrorInfo = new ErrorInfo(18546,
                        "DeviceSearchController_ValidateIPRangeOrderStatus(sStartIPAddr, sEndIPAddr): Invalid End IP Address.");
                return false;
            }

            // Pad each part to three digits so that string comparison follows numeric order.
            for (int nI = 0; nI < arrsStartAddressParts.length; nI++)
            {
                sbStartTmp.append("000".substring((arrsStartAddressParts[nI]
                        .length()))
                        + arrsStartAddressParts[nI]);
                // The break keeps a dot from being appended after the fourth part.
                if (nI == arrsStartAddressParts.length - 1)
                    break;
                sbStartTmp.append(".");
            }

            for (int nI = 0; nI < arrsEndAddressParts.length; nI++)
            {
                sbEndTmp.append("000".substring((arrsEndAddressParts[nI]
                        .length()))
                        + arrsEndAddressParts[nI]);
                if (nI == arrsEndAddressParts.length - 1)
                    break;
                sbEndTmp.append(".");
            }

            if (sbStartTmp.toString().compareTo(sbEndTmp.toString()) > 0)
            {
                m_objErrorInfo = new ErrorInfo(18547,
                        "DeviceSearchController_ValidateIPRangeOrderStatus(sStartIPAddr, sEndIPAddr): Invalid IP Address Range Order.");
                return false;
            }
            return true;
        }
        catch (PatternSyntaxException ex)
        {
            m_objErrorInfo = new ErrorInfo(18548, ex);
        }
        catch (IndexOutOfBoundsException ex)
        {
            m_objErrorInfo = new ErrorInfo(18549, ex);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(18550, ex);
        }
        return false;
    }

    // Get IP address list from the start address to the end address
    private List<String> GetIPAddressList(String sStartIPAddr, String sEndIPAddr)
    {
        List<String> lstAddrList = null;
        String[] arrsStartAddressParts = null;
        String[] arrsEndAddressParts = null;

        try
        {
            String sTmpAddr = "";
            int nStrtAddFirstPart = 0;
            int nStrtAddSecondPart = 0;
            int nStrtAddThirdPart = 0;
            int nStrtAddFourthPart = 0;

            int nEndAddFirstPart = 0;
            int nEndAddSecondPart = 0;
            int nEndAddThirdPart = 0;
            int nAddThirdPart = 0;
            boolean bSecF = false;
            boolean bThirdF = false;
            boolean bFourthF = false;
            boolean bFlag = false;
            if (!ValidateIPRangeOrderStatus(sStartIPAddr, sEndIPAddr))
            {
                return null;
            }

            lstAddrList = new ArrayList<String>();
            arrsStartAddressParts = sStartIPAddr.split("\\.");
            arrsEndAddressParts = sEndIPAddr.split("\\.");
            nStrtAddFirstPart = Integer.parseInt(arrsStartAddressParts[0]);
            nStrtAddSecondPart = Integer.parseInt(arrsStartAddressParts[1]);
            nStrtAddThirdPart = Integer.parseInt(arrsStartAddressParts[2]);
            nStrtAddFourthPart = Integer.parseInt(arrsStartAddressParts[3]);

            nEndAddFirstPart = Integer.parseInt(arrsEndAddressParts[0]);
            nEndAddSecondPart = Integer.parseInt(arrsEndAddressParts[1]);
            nEndAddThirdPart = Integer.parseInt(arrsEndAddressParts[2]);
            // nAddThirdPart holds the fourth part of the end address; the end check compares the
            // fourth counter against it.
            nAddThirdPart = Integer.parseInt(arrsEndAddressParts[3]);

            do
            {
                sTmpAddr = null;
                // x > x % 255 holds only when x is 255 or more, so each flag turns on once its
                // part reaches 255. For example, 254 % 255 is 254, so no flag is set, while 255 %
                // 255 is 0, so the flag is set. A flag stays on until a carry branch clears it.
                if (nStrtAddSecondPart > (nStrtAddSecondPart % (256 - 1)))
                    bSecF = true;
                if (nStrtAddThirdPart > (nStrtAddThirdPart % (256 - 1)))
                    bThirdF = true;
                if (nStrtAddFourthPart > (nStrtAddFourthPart % (256 - 1)))
                    bFourthF = true;

                // Addresses ending in 0 or 255 are skipped.
                if (nStrtAddFourthPart != 0
                        && nStrtAddFourthPart != (256 - 1))
                {
                    sTmpAddr = nStrtAddFirstPart + "." + nStrtAddSecondPart + "."
                            + nStrtAddThirdPart + "." + nStrtAddFourthPart;
                    lstAddrList.add(sTmpAddr);
                }

                // The loop ends only on an exact match with the end address, checked after that
                // address has had its chance to be added. So an end address whose fourth part is 0
                // or 255 stops the loop without being listed. The order check before the loop
                // keeps the start from lying past the end.
                if (nStrtAddFirstPart == nEndAddFirstPart
                        && nStrtAddSecondPart == nEndAddSecondPart
                        && nStrtAddThirdPart == nEndAddThirdPart
                        && nStrtAddFourthPart == nAddThirdPart)
                {
                    sTmpAddr = null;
                    break;
                }

                // Carry branches. Each one bumps its own part and every lower part, and the modulo
                // below wraps each 256 to 0. Trace: at x.y.z.255 the fourth flag is set and the
                // address is skipped. The third part then becomes z+1 and the fourth becomes 256,
                // which wraps to 0. That address is skipped too, and the next pass gives
                // x.y.(z+1).1.
                if (bSecF && bThirdF && bFourthF)
                {
                    nStrtAddFirstPart++;
                    nStrtAddSecondPart++;
                    nStrtAddThirdPart++;
                    nStrtAddFourthPart++;
                    bFourthF = bThirdF = bSecF = false;
                    bFlag = true;
                }
                // These branches run in sequence, and each one that fires clears the flags the
                // later ones test, so at most one carry acts per pass. bThirdF can stay true while
                // the fourth part counts up, which lists x.y.255.1 to x.y.255.254, and acts only
                // when the fourth part also reaches 255.
                if (bThirdF && bFourthF)
                {
                    nStrtAddSecondPart++;
                    nStrtAddThirdPart++;
                    nStrtAddFourthPart++;
                    bFourthF = bThirdF = false;
                    bFlag = true;
                }
                if (bFourthF)
                {
                    nStrtAddThirdPart++;
                    nStrtAddFourthPart++;
                    bFourthF = false;
                    bFlag = true;
                }
                // bFlag marks that a carry already advanced the fourth part this pass, so the
                // plain increment is skipped and the part does not move twice.
                if (bFlag)
                    bFlag = false;
                else
                    nStrtAddFourthPart++;

                // Only the lower three parts wrap; the first part is changed only by the full
                // three-flag carry and is never reduced.
                nStrtAddSecondPart %= 256;
                nStrtAddThirdPart %= 256;
                nStrtAddFourthPart %= 256;

            }
            while (true);
            return lstAddrList;
        }
        catch (NumberFormatException ex)
        {
            m_objErrorInfo = new ErrorInfo(18552, ex);
        }
        catch (PatternSyntaxException ex)
        {
            m_objErrorInfo = new ErrorInfo(18553, ex);
        }
        catch (UnsupportedOperationException ex)
        {
            m_objErrorInfo = new ErrorInfo(18554, ex);
        }
        catch (ClassCastException ex)
        {
            m_objErrorInfo = new ErrorInfo(18555, ex);
        }
        catch (NullPointerException ex)
        {
            m_objErrorInfo = new ErrorInfo(18556, ex);
        }
        catch (IllegalArgumentException ex)
        {
            m_objErrorInfo = new ErrorInfo(18557, ex);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(18558, ex);
        }
        return null;
    }



    /**
     * Queues a clone of a discovered device's settings, at most once per IP address for the life
     * of this controller. It returns false with 18615 for a null input and 18616 for a null or
     * empty address. A duplicate also returns false, with only a warning log. An exception returns
     * false with 18618 to 18623; a null device info or IP object surfaces as the
     * NullPointerException case, 18620.
     */
    public synchronized boolean addDeviceInfoToBasicInfoQueue(
            DeviceBasiceSettingInfo objDeviceBasiceSettingInfo)
    {
        DeviceBasiceSettingInfo objTemp = null;
        String sIPAddress = "";
        try
        {
            if (objDeviceBasiceSettingInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(18615,
                        "DeviceSearchController_addDeviceInfoToBasicInfoQueue(objDeviceBasiceSettingInfo): "
                                + "Object reference not set (objDeviceBasiceSettingInfo == null).");
                return false;
            }

            // The address string from getHostAddress is the duplicate key, so two settings objects
            // for the same host collapse to one queue entry.
            sIPAddress = objDeviceBasiceSettingInfo.getDeviceBasicInfo()
                    .getIPAddress().getHostAddress();
            if (sIPAddress == null || sIPAddress.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(18616,
                        "DeviceSearchController_addDeviceInfoToBasicInfoQueue(objDeviceBasiceSettingInfo): "
                                + "IP Address null or empty found in input objDeviceBasiceSettingInfo. "
                                + "(sIPAddress == null || sIPAddress.isEmpty())");
                return false;
            }

            // m_lstDeviceSrchList is used to make sure that no duplicates of
            // device info are added to the queue.
            if (m_lstDeviceSrchList == null)
            {
                m_lstDeviceSrchList = new ArrayList<String>();
            }

            // contains scans the whole list, so each call costs time in proportion to the number
            // of addresses already queued.
            if (m_lstDeviceSrchList.contains(sIPAddress))
            {
                DCALogManager
                        .Warn("Device Search Periodic Task\tDeviceSearchController_addDeviceInfoToBasicInfoQueue(objDeviceBasiceSettingInfo): "
                                + "IP address is already exist in m_lstDeviceSrchList. IPAddress: "
                                + sIPAddress);
                return false;
            }
            // The address is recorded before the clone and enqueue. If either of those throws, the
            // address stays recorded, and later calls for the same address are rejected as
            // duplicates.
            m_lstDeviceSrchList.add(sIPAddress);

            objTemp = objDeviceBasiceSettingInfo.Clone();
            m_deviceBasicSettingQueue.enqueue(objTemp);
            return true;
        }
        catch (UnsupportedOperationException ex)
        {
            m_objErrorInfo = new ErrorInfo(18618, ex);
        }
        catch (ClassCastException ex)
        {
            m_objErrorInfo = new ErrorInfo(18619, ex);
        }
        catch (NullPointerException ex)
        {
            m_objErrorInfo = new ErrorInfo(18620, ex);
        }
        catch (IllegalArgumentException ex)
        {
            m_objErrorInfo = new ErrorInfo(18621, ex);
        }
        catch (QueueException ex)
        {
            m_objErrorInfo = new ErrorInfo(18622, ex);
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(18623, ex);
        }
        return false;
    }

    /**
     * Stores the SNMP bindings for one address under the static lock, replacing any list stored
     * earlier for that address. HashMap.put keeps the caller's list itself rather than a copy, so
     * later changes the caller makes to it show in the map. A null address or list returns early
     * and nothing is stored.
     */
    public void addMIBData(String sIPAddress,  List<clsSNMPVariableBinding> lstMIBData)
    {
        synchronized (m_Lock)
        {
            try
            {
                if (sIPAddress == null)
                {
                    DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_addMIBData(): Invalid input paremeter (sIPAddress == null).",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());
                    return;
                }
                if (lstMIBData == null)
                {
                    DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_addMIBData(): Invalid input paremeter (lstMIBData == null).",
                            m_objErrorInfo.getDetailErrorCode(),
                            m_objErrorInfo.getException());
                    return;
                }

                // Creating the map inside the lock means two threads cannot each create and
                // install a separate map, which would lose one thread's entries.
                if (m_hmpThirdDeviceMIBData == null)
                {
                    m_hmpThirdDeviceMIBData = new HashMap<String, List<clsSNMPVariableBinding>>();
                }

                m_hmpThirdDeviceMIBData.put(sIPAddress, lstMIBData);
            }
            catch (Exception ex)
            {
                // An exception here is only recorded as 18935; nothing is logged and the caller is
                // not told.
                m_objErrorInfo = new ErrorInfo(18935, ex);
            }
        }
    }
}
