/*
 * Holds the settings and shared state for one device-search worker thread and controls that
 * thread's life cycle. startTask creates the stop, abort and resume signals and starts a thread
 * that runs this object. stopTask and abortJob set those signals and can poll until the thread
 * ends or a search is no longer reported. Worker code reads timeouts, SNMP settings, identifiers
 * and the managed and unmanaged device maps through getters guarded by one static lock. Found
 * devices are collected into add and update lists under the same lock. Failures are stored in an
 * ErrorInfo field and logged, not thrown to the caller.
 */
package kmbt.DCA.Task.DeviceSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.DeviceSearchSetupInfo;
import kmbt.DCA.File.AppSetting.EnSearchMode;
import kmbt.DCA.File.AppSetting.SNMPSetup;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Queue.DeviceBasicInfoQueue;
import kmbt.DCA.Queue.Queue;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;
import kmbt.DCA.Exception.QueueException;
import java.util.Date;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.LastExecutionProcessState.LastExecuteProcItem;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.SQLite.LastExecutionProcessState.SQLite_LastExeProcStateManager;
import kmbt.DCA.Task.DeviceRegister.RegisterDeviceInfo;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import kmbt.DCA.File.AppSetting.EnIPAddressSetupMethod;
import kmbt.DCA.File.AppSetting.EnIndividualIPSearchStatus;
import kmbt.DCA.File.AppSetting.IPAddressSetup;
import kmbt.DCA.File.AppSetting.IndividualDevSearchSetupInfo;
import kmbt.DCA.File.AppSetting.SNMPV1SearchSetup;
import kmbt.DCA.File.AppSetting.SNMPV3SearchSetup;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.GeneralSetup;
import kmbt.DCA.File.AppSetting.PerformanceSetup;
import kmbt.DCA.File.AppSetting.SearchTimeout;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import kmbt.DCA.Common.DCADef;

public class DeviceSearchController implements Runnable
{
    /**
     * Thread Sleep time
     */
    private final int SLEEP_TIME = 10;

    /**
     * Owning periodic task given to the constructor; the getter returns it without taking the
     * lock.
     */
    private DeviceSearchPeriodicTask m_objDevSerchPerTask;

    /**
     * Device Search Controller Thread
     */
    private Thread      m_devSrchControllerThread; 

    /**
     * ManualResetEvent- To stop Task
     */
    private ManualResetEvent m_eventStoptask;
    /**
     * ManualResetEvent- To abort job
     */
    private ManualResetEvent    m_eventAbortJob;
    /**
     * ManualResetEvent- To resume search process
     */
    private ManualResetEvent    m_eventRegDone;

    /**
     * Device search job
     */
    private DeviceSearchJobInfo     m_objDevSearachJob;

    /**
     * Holders for worker objects; the constructor sets the first to null and leaves the unicast
     * array at its default null.
     */
    private DeviceGetInfo[]         m_arObjDevGetInfoThread;
    private UniCastDevSrch[]        m_arObjUnicastDevSrchThread;
    /**
     * Starts at 1 in the constructor.
     */
    private int                     m_nGetDevInfoThCnt;
    /**
     * Both timeouts start at -1, so their getters return -1 until something assigns a real value.
     */
    private int                     m_nBrodMultiCastTimeout;
    private int                     m_nUniCastTimeout;
    private SNMPSetup               m_objSNMPSetup;
    private List<DeviceSearchSetupInfo> m_lstDeviceSrchInfo;
    /**
     * Defaults to IPRange before any configuration is applied.
     */
    private EnSearchMode                m_searchMode = EnSearchMode.IPRange;
    private Queue<DeviceSearchSetupInfo>          m_uniCastDevSrcInfoQueue;
    private BroadCastMultiCastDevSrch               m_objBroadCastMultCastDevSrch;
    private DeviceBasicInfoQueue                    m_deviceBasicSettingQueue;
    /**
     * Starts false; readers go through getAddDevInfoToBasicQueueFinishStatus, which also takes
     * m_Lock.
     */
    private volatile boolean                        m_bAddDevInfoToBasicQueueFinish;

    /** get managed device Information  */
    private volatile HashMap<String,DeviceInfo>     m_hmpManagedDeviceList;
    /**
     * Not set in the constructor, so it is null until assigned; getUnManagedDeviceIPAddressList
     * returns null in that state.
     */
    private volatile HashMap<String,UnManagedDeviceInfoItem>    m_hmpUnManagedDeviceList;
    /**
     * Created on first use by addDevToAddManagedList, so it stays null until a device has been
     * added.
     */
    private List<DeviceInfo>                        m_lstAddDevManagedInfo;
    /**
     * Created on first use by addDevToUpdateManagedList. Entries are appended under m_Lock.
     */
    private List<DeviceInfo>                        m_lstUpdateManagedDevInfo;
    /**
     * Not set in the constructor; it stays at its default null.
     */
    private List<UnManagedDeviceInfoItem>   m_lstUpdateDevUnManagedInfo;

    /**
     * Both start as null in the constructor.
     */
    private HashMap<String,DeviceSearchSetupInfo>   m_hmpUnicastDevSrchInfo;
    private List<String>                            m_lstDeviceSrchList;

    /* Device prefix */
    private String          m_sDevPrefix;

    private String          m_sCenterID;

    private String          m_sDCAID;

    /**
     * Static, so a single lock is shared by every controller instance: a getter on one controller
     * waits while another instance holds it.
     */
    private static final Object     m_Lock;

    private ErrorInfo       m_objErrorInfo;

    /** Indicates that third party device support */
    private volatile boolean   m_bThirdDeviceSupport;

    /** keeps the thirdparty device Info */
    private volatile Map<String,List<clsSNMPVariableBinding>>   m_hmpThirdDeviceMIBData;
    /**
     * True from construction until resumeSearch clears it; written there without the lock but read
     * under it.
     */
    private boolean                                             m_deviceSearchPaused;
    private boolean m_isResume;
	/**
     * Static initializer
     */
    static
    {
        // Created in the static initializer, so the lock exists before any instance or
        // synchronized getter can use it.
        m_Lock = new Object();
	}

    /**
     * <b>Code Description:</b>
     * getDeviceSearchPeriodicTask, used to get DeviceSearchPeriodicTask
     * @param   none
     */
	public DeviceSearchPeriodicTask getDeviceSearchPeriodicTask()
	{
		// Returned without locking because the field is only set in the constructor.
		return m_objDevSerchPerTask;
	}

    /**
     * <b>Code Description:</b>
     * getBrodMultiCastTimeout, used to get Broadcast and Multicast timeout. 
     * @param   none
     * @return  int < return Broadcast and Multicast timeout. >
     */
	public int getBrodMultiCastTimeout()
	{
        // Reading under m_Lock pairs with writers that take the same lock, so a reader sees the
        // latest timeout value.
        synchronized(m_Lock)
        {
		    return m_nBrodMultiCastTimeout;
        }
	}

    /**
     * <b>Code Description:</b>
     * getUnicastTiemout, use to return unicastTimeout value
     * @param   none
     * @return  int< unicastTimeout value >
     */
	public int getUnicastTiemout()
	{
        synchronized(m_Lock)
        {
		    return m_nUniCastTimeout;
        }
	}

    /**
     * <b>Code Description:</b>
     * getSNMPSetup, use to returns SNMP setup information object
     * @param   none
     * @return  SNMPSetup< snmp setup information object >
     */
	public SNMPSetup getSNMPSetup()
	{
        synchronized(m_Lock)
        {
		    return m_objSNMPSetup;
        }
	}

    /**
     * <b>Code Description:</b>
     * getUnicastDevSrchQueue, used to get unicast device search queue. 
     * @param   none
     * @return  Queue<DeviceSearchSetupInfo> m_uniCastDevSrcInfoQueue < return unicast device search queue >
     */
	public Queue<DeviceSearchSetupInfo> getUnicastDevSrchQueue()
	{
		// Returned without the lock; the queue is shared with whichever code reads from it.
		return m_uniCastDevSrcInfoQueue;
	}

    /**
     * <b>Code Description:</b>
     * getDevBasicInfoQueue, used to get device basic settings information. 
     * @param   none
     * @return  DeviceBasicInfoQueue< m_deviceBasicSettingQueue> m_deviceBasicSettingQueue < return the device basic settings information >
     */
	public DeviceBasicInfoQueue getDevBasicInfoQueue()
	{
		// Returned without the lock. Stays null until a queue is assigned, because the constructor
		// sets it to null.
		return m_deviceBasicSettingQueue;
	}

    /**
     * <b>Code Description:</b>
     * getAddDevInfoToBasicQueueFinishStatus, used to return whether adding device info to the basic queue has finished
     * @param   none
     * @return  boolean < true if adding device info to the basic queue has finished >
     */
    public boolean getAddDevInfoToBasicQueueFinishStatus()
    {
        synchronized(m_Lock)
        {
            return m_bAddDevInfoToBasicQueueFinish;
        }
    }
    
    /**
     * <b>Code Description:</b>
     * getManagedDeviceList, used to returns the managed device list.
     * @param   none
     * @return  HashMap<String,DeviceInfo> m_hmpManagedDeviceList
     */
    public HashMap<String,DeviceInfo> getManagedDeviceList()
    {
        // Returns the live map reference, not a copy, so changes a caller makes to it happen
        // outside the lock.
        synchronized(m_Lock)
        {
            return m_hmpManagedDeviceList;
        }
    }

    /**
     * <b>Code Description:</b>
     * getManagedDeviceIPAddressList, used to returns the list of ip address of managed device.
     * @param   none
     * @return  List<String> ipList
     */
    private List<String> getManagedDeviceIPAddressList()
    {
        synchronized(m_Lock)
        {
            // Stays null when no managed map is set, so callers must check for null rather than
            // for an empty list.
            List<String>    ipList = null;
            if (m_hmpManagedDeviceList != null)
            {
                // Maps each entry to its address in the map's iteration order. Duplicates are
                // kept: two devices at one address give two equal strings.
                ipList = m_hmpManagedDeviceList.values().stream().map(DeviceInfo::getDeviceAddress).collect(Collectors.toList());
            }
            
            return ipList;
        }
    }
    
    /**
     * <b>Code Description:</b>
     * getUnManagedDeviceList, used to returns the unmanaged device list.
     * @param   none
     * @return  HashMap<String,UnManagedDeviceInfoItem> m_hmpUnManagedDeviceList
     */
    public HashMap<String,UnManagedDeviceInfoItem> getUnManagedDeviceList()
    {
        synchronized(m_Lock)
        {
            return m_hmpUnManagedDeviceList;
        }
    }

    /**
     * <b>Code Description:</b>
     * getUnManagedDeviceIPAddressList, used to returns the list of ip address of unmanaged device.
     * @param   none
     * @return  List<String> ipList
     */
    private List<String> getUnManagedDeviceIPAddressList()
    {
        synchronized(m_Lock)
        {
            // Returns null, not an empty list, while the unmanaged map is unset.
            List<String>    ipList = null;
            if (m_hmpUnManagedDeviceList != null)
            {
                // Same projection as the managed version. An empty map gives an empty list, and
                // null is returned only when the map is absent.
                ipList = m_hmpUnManagedDeviceList.values().stream().map(UnManagedDeviceInfoItem::getDeviceAddress).collect(Collectors.toList());
            }

            return ipList;
        }
    }
    
    /**
     * <b>Code Description:</b>
     * getDevicePrefix, used to get device prefix
     * @param   none
     * @return  String <return device prefix>
     */
	public String getDevicePrefix()
	{
        synchronized(m_Lock)
        {
		    return m_sDevPrefix;
        }
	}

    /**
     * <b>Code Description:</b>
     * getCenterID, used to get CenterID. 
     * @param   none
     * @return  String <return CenterID>
     */
	public String getCenterID()
	{
        synchronized(m_Lock)
        {
		    return m_sCenterID;
        }
	}

    /**
     * <b>Code Description:</b>
     * getDCAID, used to get DCAID. 
     * @param   none
     * @return  String <return DCAID>
     */
    public String getDCAID()
    {
        synchronized(m_Lock)
        {
            return m_sDCAID;
        }
    }

    /**
     * <b>Code Description:</b>
     * getErrorInfo, use to get the error information  
     * @param   none
     * @return  ErrorInfo <returns error information>
     */
	public ErrorInfo getErrorInfo()
	{
		// Returned without the lock; holds whichever failure was recorded last by any method of
		// this object.
		return m_objErrorInfo;
	}

    /**
     * <b>Code Description:</b>
     * getThirdDeviceSupportFlag, used to return the third device support flag.
     * @param   none
     * @return  boolean < returns true if third device support flag is true>
     */
	public boolean getThirdDeviceSupportFlag()
	{
        synchronized(m_Lock)
        {
		    return m_bThirdDeviceSupport;
        }
	}
    /**
     * <b>Code Description:</b>
     * setThirdDeviceSupportFlag, use to set the third device support flag.
     * @param   boolean bThirdDeviceSupport
     */
    public void setThirdDeviceSupportFlag(boolean bThirdDeviceSupport)
    {
        synchronized(m_Lock)
        {
		    // Written under m_Lock so that getThirdDeviceSupportFlag, which takes the same lock,
		    // sees the new value.
		    m_bThirdDeviceSupport = bThirdDeviceSupport;
        }
    }

    /**
     * <b>Code Description:</b>
     * getDeviceSearchPausedStatus, used to returns paused status of the search 
     * @param   none
     * @return  boolean < true if the search is paused >
     */
	public boolean getDeviceSearchPausedStatus()
	{
        synchronized(m_Lock)
        {
		    return m_deviceSearchPaused;
        }
	}

    /**
     * <b>Code Description:</b>
     * DeviceSearchController, accepting a parameter to initialize the instance.
     * @param   DeviceSearchPeriodicTask objDevSerchPerTask
     * @return  none
     */
    public DeviceSearchController(DeviceSearchPeriodicTask objDevSerchPerTask)
    {
        m_objDevSerchPerTask        = objDevSerchPerTask;
        // Default of one get-info thread until the count is configured.
        m_nGetDevInfoThCnt          = 1;
        m_arObjDevGetInfoThread     = null;
        // -1 marks a timeout that has not been configured yet.
        m_nBrodMultiCastTimeout     = -1;
        m_nUniCastTimeout           = -1;
        m_objSNMPSetup              = null;
        m_lstDeviceSrchInfo         = null;
        m_objBroadCastMultCastDevSrch = null;
        m_deviceBasicSettingQueue   = null;
        m_bAddDevInfoToBasicQueueFinish = false;
        m_hmpManagedDeviceList      = null;
        m_hmpUnicastDevSrchInfo     = null;
        m_lstDeviceSrchList         = null;
        // Identifiers start as empty strings rather than null.
        m_sDevPrefix                = "";
        m_sCenterID                 = "";
        m_sDCAID                    = "";
        m_bThirdDeviceSupport       = false;
        // Empty map with initial capacity 0; it grows when entries are put into it.
        m_hmpThirdDeviceMIBData = new HashMap<String,List<clsSNMPVariableBinding>>(0);
        // The controller starts paused; only resumeSearch clears this flag.
        m_deviceSearchPaused        = true;
    }

    /**
     * <b>Code Description:</b>
     * startTask, used to start the device search controller thread.
     * @param   none
     * @return   java.lang.boolean : returns true if task starts successfully, othewise returns false
     */
    public boolean startTask()
    {
        try
        {
            // A second start while the earlier thread is still alive is refused: an error is
            // recorded and false is returned, so the existing thread and its signals are left as
            // they are.
            if(isDevSrchCtrlRunning())
            {
                m_objErrorInfo = new ErrorInfo(17962,"DeviceSearchController_startTask() : Task already running(isDevSrchCtrlRunning() == true)");
                return false;
            }

            // Fresh signals on each start, so a stop or abort set during an earlier run does not
            // reach the new thread. The resume signal is created with true, while stop and abort
            // start with false.
            m_eventStoptask = new ManualResetEvent(false);
            m_eventAbortJob = new ManualResetEvent(false);
            m_eventRegDone = new ManualResetEvent(true);
            // Clears any earlier error, so getErrorInfo after a successful start reflects only
            // later failures.
            m_objErrorInfo = null;

            // The new thread runs this object's run method; the signals must exist before start,
            // which is why they are created first.
            m_devSrchControllerThread = new Thread(this);
            m_devSrchControllerThread.start();

            return true;
        }
        catch (java.lang.IllegalThreadStateException expIlligle)
        {
            // Thread.start throws IllegalThreadStateException if the thread was already started;
            // the error is recorded and control falls through to the failure log.
            m_objErrorInfo = new ErrorInfo(17963, expIlligle);
        }
        catch (Exception expAll)
        {
            m_objErrorInfo = new ErrorInfo(17964, expAll);
        }

        // Both catch paths reach this point, log, and return false.
        DCALogManager.Info("Device Search Periodic Task\tSearch Device Queue creater process fail to start.");
        return false;
    }

    /**
     * <b>Code Description:</b>
     * stopTask, used to stop the device search controller thread.
     * @param   boolean bWaitForStop
     * @return  boolean : returns true if task stops successfully, othewise returns false
     * <b>Note:</b>
     * Parameter bWaitForStop: If the value is true this function waits until the controller thread has stopped.
     */
    public boolean stopTask(boolean bWaitForStop)
    {
        try
        {
            DCALogManager.Info("Device Search Periodic Task\tDeviceSearchController_stopTask(bWaitForStop:" + bWaitForStop + "): Search Device Controller process stoping...");
            
            // A controller that was never started counts as stopped, so true is returned without
            // touching any signal.
            if (m_devSrchControllerThread == null)
            {
                DCALogManager.Info("Device Search Periodic Task\tDeviceSearchController_stopTask(bWaitForStop:" + bWaitForStop + "): Search Device Controller process stoped successfully(m_devSrchControllerThread = null).");
                return true;
            }
            // Creates the stop signal if startTask never did, so the set call below cannot throw a
            // null reference error.
            if (m_eventStoptask == null)
            {
                m_eventStoptask = new ManualResetEvent(false);
            }
            // Only signals the worker. The thread is not interrupted, and this method never ends
            // it by force.
            m_eventStoptask.set();

            if (bWaitForStop)
            {
                // Polls isAlive every SLEEP_TIME milliseconds with no time limit, so with
                // bWaitForStop true the caller waits until the worker thread returns.
                while (isDevSrchCtrlRunning())
                {
                    Thread.sleep(SLEEP_TIME);
                }
            }

            DCALogManager.Info("Device Search Periodic Task\tDeviceSearchController_stopTask(bWaitForStop:" + bWaitForStop + "): Search Device Controller process stopped successfully.");
            return true;
        }
        catch(ThreadDeath thDeath)
        {
            // swallowed; falls through to the failure path
        }
        catch (IllegalArgumentException expArg)
        {
            m_objErrorInfo = new ErrorInfo(17965, expArg);
        }
        catch (InterruptedException expInterrupt)
        {
            // Raised if the calling thread is interrupted while sleeping in the wait loop.
            m_objErrorInfo = new ErrorInfo(17966, expInterrupt);
        }
        catch (Exception expAll)
        {
            m_objErrorInfo = new ErrorInfo(17967, expAll);
        }

        // Reached from every catch branch; failure returns false with the error recorded, except
        // that ThreadDeath leaves no ErrorInfo.
        DCALogManager.Info("Device Search Periodic Task\tDeviceSearchController_stopTask(bWaitForStop:" + bWaitForStop + "): Search Device Controller process failed to stop.");
        return false;
    }

     /**
     * <b>Code Description:</b>
     * abortJob, used to abort the device search job.
     * @param   boolean bWaitForAbort
	 * @param	int nForceAbortTimeout
     * @return  boolean : returns true if job aborted successfully, otherwise returns false
     * <b>Note:</b>
     * Parameter bWaitForAbort : If the value is true this function waits until the search ends, and aborts forcefully once nForceAbortTimeout has elapsed.
     */
    public boolean abortJob(boolean bWaitForAbort, int nForceAbortTimeout)
    {
        // Stays false; the method returns true on its normal paths, so this value is returned only
        // after an exception.
        boolean bRet		= false;
		boolean bStopForceFully	= false;
        try
        {
            DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_abortJob(bWaitForStop:" + bWaitForAbort + "): Counter data collection perioidc task stopping...");

            // Like stopTask, a controller that was never started counts as done.
            if (m_devSrchControllerThread == null)
            {
                DCALogManager.Info("Device Search Periodic Task\tDeviceSearchController_abortJob(bWaitForStop:" + bWaitForAbort + ", nForceAbortTimeout: " + nForceAbortTimeout + "):\u3000Counter data collection perioidc task stop\uff50ed successfully(m_jobFileReadThread = null).");
                return true;
            }
            if (m_eventAbortJob == null)
            {
                m_eventAbortJob = new ManualResetEvent(false);
            }
            // Sets the abort signal; the worker is expected to see it. When bWaitForAbort is
            // false, the method returns true right after this.
            m_eventAbortJob.set();

			// The timer starts before the wait loop, so the force timeout covers only the time
			// spent polling isDeviceSearching.
			ScheduleTimer objTimer = new ScheduleTimer();
			objTimer.startIntervalTimer(0, 0, nForceAbortTimeout);

            if (bWaitForAbort)
            {
                // isDeviceSearching returns a Boolean that is null after an internal error;
                // unboxing null here throws NullPointerException, which the generic catch records
                // as a failure.
                while (isDeviceSearching())
                {
					// Once the timer reports timeout, polling stops and the forced abort path
					// below runs.
					if (objTimer.isTimeout())
					{
						bStopForceFully = true;
						break;
					}
                    Thread.sleep(SLEEP_TIME);
                }

				if (bStopForceFully)
				{
					// The forced abort result only decides whether success is logged; abortJob
					// still returns true either way.
					if (abortForceFully()  == true)
					{
						DCALogManager.Info("Device Search Periodic Task\tDeviceSearchController_abortJob(): Job aborted successfully.");
					}
				}
            }

            DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_abortJob(bWaitForStop:" + bWaitForAbort + "): Counter data collection perioidc task stopped successfully.");
            return true;
        }
        catch(ThreadDeath thDeath)
        {
            // swallowed; falls through to the failure path
        }
        catch (IllegalArgumentException expArg)
        {
            m_objErrorInfo = new ErrorInfo(17968, expArg);
        }
        catch (InterruptedException expInterrupt)
        {
            m_objErrorInfo = new ErrorInfo(17969, expInterrupt);
        }
        catch (Exception expAll)
        {
            m_objErrorInfo = new ErrorInfo(17970, expAll);
        }
        // Reached only from the catch blocks, giving false.
        return bRet;
    }

    /**
     * <b>Code Description:</b>
     * resumeSearch, used to resume search process.
     * @param   none
     */
	public void resumeSearch()
	{
        try
        {
            // Creates the signal if startTask has not run, so resume can be called before start
            // without a null reference error.
            if (m_eventRegDone == null)
            {
                m_eventRegDone = new ManualResetEvent(true);
            }
			// Cleared before the signal is set, and written without m_Lock, while
			// getDeviceSearchPausedStatus reads it under the lock.
			m_deviceSearchPaused = false;
			// Sets the resume signal, which startTask created already set; calling it again is
			// harmless for a manual-reset event.
			m_eventRegDone.set();
        }
        catch (Exception exp)
        {
            m_objErrorInfo = new ErrorInfo(19582, exp);
        }
	}

    /**
    * <b>Code Description:</b>
    * isDevSrchCtrlRunning, use to get the running status.
    * @param   none
    * @return  boolean : returns true if running, otherwise returns false.
    */
    public boolean isDevSrchCtrlRunning()
    {
        boolean bRet = false;
        try
        {
            if (m_devSrchControllerThread == null)
            {
                return false;
            }

            // isAlive is true from thread start until run returns, so a finished or never-started
            // thread reports not running.
            bRet = m_devSrchControllerThread.isAlive();
            return bRet;
        }
        catch(ThreadDeath thDeath)
        {
            // swallowed; reported as not running
        }
        catch (Exception e)
        {
            // Any unexpected failure is recorded and logged, and the status is reported as false.
            m_objErrorInfo = new ErrorInfo(17971, e);
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_isDevSrchCtrlRunning(): Exception in checking running status of Device search controller process.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return false;
    }

    /**
     * <b>Code Description:</b>
     * isDeviceSearching, used to query status of the device search.
     * @param   none
     * @return   java.lang.boolean : returns false if not running, otherwise returns true.
	 * @return	null:error
     */
    public Boolean isDeviceSearching()
    {
        try
        {
            // With no controller thread, the search counts as not running regardless of job state.
            if (m_devSrchControllerThread == null)
            {
                DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_isDeviceSearching(): Device search controller thread is null(m_devSrchControllerThread = null).");
                return false;
            }
            // Reports searching whenever a job object is present; whether the thread is still
            // alive is not checked.
            if (m_objDevSearachJob == null)
            {
                DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_isDeviceSearching(): Device search job is null(m_objDevSearachJob = null).");
                return false;
            }

            return true;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(17972, e);
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_isDeviceSearching(): Exception in checking running status of Device search controller process.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        // null signals an error, distinct from false; callers that unbox the result must handle
        // it.
        return null;
    }

    /**
    * <b>Code Description:</b>
    * addDevToAddManagedList, use to add device to managed list.
    * @param   DeviceInfo objDevInfo
    * @return  none
    */
	public void addDevToAddManagedList(DeviceInfo objDevInfo)
    {
        try
        {
            // The lazy list creation and the add happen under one lock, so concurrent callers
            // cannot create two lists or lose entries.
            synchronized(m_Lock)
            {
                // A null device is rejected: the error is recorded and logged, nothing is added,
                // and no exception reaches the caller.
                if(objDevInfo == null)
                {
                    m_objErrorInfo = new ErrorInfo(17973, " DeviceSearchController_addDevToAddManagedList() : Object reference set to null (objDevInfo == null).");
                    DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_addDevToAddManagedList(): Invalid input parameter(objDevInfo = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return;
                }

                if(m_lstAddDevManagedInfo == null)
                {
                    m_lstAddDevManagedInfo = new ArrayList<DeviceInfo>();
                }
                // No duplicate check: adding the same device twice stores two entries.
                m_lstAddDevManagedInfo.add(objDevInfo);
                DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_addDevToAddManagedList(): Device is added to managed list(m_lstAddDevManagedInfo) : DevInfo--->DeviceID: " + objDevInfo.getDeviceAddress() + ", MacAddress: " + objDevInfo.getMacAddress());
            }
        }
        catch(IllegalArgumentException ex)
        {
            // Each exception type gets its own error code and log text, and all are swallowed, so
            // the caller learns of failure only through getErrorInfo.
            m_objErrorInfo = new ErrorInfo(18448, ex);
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_addDevToAddManagedList(): IllegalArgumentException in adding device to Managed list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch(NullPointerException ex)
        {
            m_objErrorInfo = new ErrorInfo(18449, ex);
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_addDevToAddManagedList(): NullPointerException in adding device to Managed list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch(ClassCastException ex)
        {
            m_objErrorInfo = new ErrorInfo(18450, ex);
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_addDevToAddManagedList(): ClassCastException in adding device to Managed list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch(java.lang.UnsupportedOperationException ex)
        {
            m_objErrorInfo = new ErrorInfo(18451, ex);
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_addDevToAddManagedList(): UnsupportedOperationException in adding device to Managed list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch(Exception exp)
        {
            m_objErrorInfo = new ErrorInfo(17974, exp);
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_addDevToAddManagedList(): Exception in adding device to Managed list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
    }

    /**
    * <b>Code Description:</b>
    * addDevToUpdateManagedList, use to update device to managed list.
    * @param   DeviceInfo objUpdateDevInfo
    * @return  none
    */
	public void addDevToUpdateManagedList(DeviceInfo objUpdateDevInfo)
    {
        try
        {
            // Same locking as the add list, so update and add callers also exclude each other.
            synchronized(m_Lock)
            {
                // A null update is recorded and logged, then ignored.
                if(objUpdateDevInfo == null)
                {
                    m_objErrorInfo = new ErrorInfo(17975,"addDevToUpdateManagedList() : Object reference set to null (objUpdateDevInfo == null)");
                    DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_addDevToUpdateManagedList(): Invalid input parameter (objUpdateDevInfo == null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return;
                }

                if(m_lstUpdateManagedDevInfo == null)
                {
                    m_lstUpdateManagedDevInfo = new ArrayList<DeviceInfo>();
                }
                // Appended without duplicate filtering; the list keeps insertion order.
                m_lstUpdateManagedDevInfo.add(objUpdateDevInfo);
                DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_addDevToUpdateManagedList(): Device is added to update managed list(m_lstUpdateManagedDevInfo) : DevInfo--->DeviceID: " + objUpdateDevInfo.getDeviceAddress() + "MacAddress: " + objUpdateDevInfo.getMacAddress());
            }
        }
        catch(IllegalArgumentException ex)
        {
            // As with the add method, every exception is turned into a recorded ErrorInfo with a
            // type-specific code and is not rethrown.
            m_objErrorInfo = new ErrorInfo(18452, ex);
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_addDevToUpdateManagedList(): IllegalArgumentException in adding device to Managed list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch(NullPointerException ex)
        {
            m_objErrorInfo = new ErrorInfo(18453, ex);
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_addDevToUpdateManagedList(): NullPointerException in adding device to Managed list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch(ClassCastException ex)
        {
            m_objErrorInfo = new ErrorInfo(18454, ex);
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_addDevToUpdateManagedList(): ClassCastException in adding device to Managed list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch(java.lang.UnsupportedOperationException ex)
        {
            m_objErrorInfo = new ErrorInfo(18455, ex);
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_addDevToUpdateManagedList(): UnsupportedOperationException in adding device to Managed list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch(Exception exp)
        {
            m_objErrorInfo = new ErrorInfo(17976, exp);
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_addDevToAddManagedList(): Exception in adding device to Managed list.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
    }
	
    /**
    *
    * Function			: updateDevToUnmanageList
    * Return type		: NA
    * Argument			: UnManagedDeviceInfoItem.
    * Functionality	: To update in memory unmanaged devices list.
    */
	public void updateDevToUnmanageList(UnManagedDeviceInfoItem objUpdateDevInfo)
	{
		try 
		{
			synchronized(m_Lock)
			{
				// A null item is rejected with code 17977 and the list is left untouched.
				if(objUpdateDevInfo == null)
				{			
					m_objErrorInfo = new ErrorInfo(17977,"DeviceSearchController_updateDevToUnmanageList() : Object reference is not set (objUpdateDevInfo == null)");
					DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_updateDevToUnmanageList(): Invalid input paremeter (objUpdateDevInfo == null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
					return;
				}
				
				if(m_lstUpdateDevUnManagedInfo == null)
				{
					m_lstUpdateDevUnManagedInfo = new ArrayList<UnManagedDeviceInfoItem>();
				}
				// The same item added twice is stored twice, because nothing checks whether it is
				// already in the list.
				m_lstUpdateDevUnManagedInfo.add(objUpdateDevInfo);
			
				DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_addDevToUpdateManagedList(): Device is added to update managed list(m_lstUpdateDevUnManagedInfo) : DevInfo--->" + 
						"DeviceID: " + objUpdateDevInfo.getDeviceAddress() +
						"MacAddress: " + objUpdateDevInfo.getMacAddress());
			}
		} 
		catch (IllegalArgumentException ExcepIllegalArgument) 
		{
			// Each listed exception type gets its own code (18456 to 18459), and any other
			// exception gets 17978; none of them propagate to the caller.
			m_objErrorInfo = new ErrorInfo(18456,ExcepIllegalArgument);
			DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_updateDevToUnmanageList(): IllegalArgumentException in adding device to Managed list.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
		catch (NullPointerException ExcepNullPointer) 
		{
			m_objErrorInfo = new ErrorInfo(18457,ExcepNullPointer);
			DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_updateDevToUnmanageList(): NullPointerException in adding device to Managed list.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
		catch (ClassCastException ExcepClassCast) 
		{
			m_objErrorInfo = new ErrorInfo(18458,ExcepClassCast);
			DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_updateDevToUnmanageList(): ClassCastException in adding device to Managed list.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
		catch (UnsupportedOperationException ExcepUnsupportedOperation) 
		{
			m_objErrorInfo = new ErrorInfo(18459,ExcepUnsupportedOperation);
			DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_updateDevToUnmanageList(): UnsupportedOperationException in adding device to Managed list.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
		catch (Exception Excep) 
		{
			m_objErrorInfo = new ErrorInfo(17978,Excep);
			DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_updateDevToUnmanageList(): Exception in updating  device to Unmanaged list.",
					m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
	}
	
	/**
    *
    * Function			: getDevSrchOpeType
    * Return type		: EnDevSrchType
    * Argument			: NA
    * Functionality	:  To get device search operation type
    */
	public EnDevSrchType getDevSrchOpeType()
	{		
		try
		{
			DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_getDevSrchOpeType(): method started...");

			// None is the default result, returned when no job is held and the queue is empty.
			EnDevSrchType enDevSrchType = EnDevSrchType.None;
			if(m_objDevSearachJob == null)
			{
				// The queue is asked for its status only when it is non-empty; a QueueException
				// from either call ends the method with None.
				if(!m_objDevSerchPerTask.getSrchJobQueue().isEmpty())
				{
					enDevSrchType = m_objDevSerchPerTask.getSrchJobQueue().getJobStatus();
				}
			}
			else
			{
				DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_getDevSrchOpeType(): method completed.");
				// A held job short-circuits the queue lookup, so a pending queue status is ignored
				// until this field is cleared.
				return m_objDevSearachJob.getJobType();
			}
				return enDevSrchType;
		}
		catch(QueueException QueExcep)
		{
			// These errors are recorded but not logged; control falls through to the None return
			// below.
			m_objErrorInfo = new ErrorInfo(17979,QueExcep);
		}
		catch(Exception Excep)
		{
			m_objErrorInfo = new ErrorInfo(17980,Excep);
		}
		
		return EnDevSrchType.None;		
	}
	

	/**
    *
    * Function			: removeDuplicateUnicastIPAddress
    * Return type		: NA
    * Argument			: Unicast ip address.
    * Functionality	:  To remove the IP address from the unicast search list if it is there.
    */
	public void removeDuplicateUnicastIPAddress(final String sIPAddress)
	{
		try 
		{
			synchronized(m_Lock)
			{
				// Null or empty input is rejected with code 18460 and the map is not touched.
				if(sIPAddress == null || sIPAddress.isEmpty() == true)
				{
					m_objErrorInfo = new ErrorInfo(18460,"DeviceSearchController.removeDuplicateUnicastIPAddress() : Unicast IP address is null or empty (sIPAddress == null || sIPAddress.isEmpty() == true).");
					DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_removeDuplicateUnicastIPAddress(): Invalid input paremeter.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
					return;
				}
				
				// A null map means no unicast list exists yet, so there is nothing to remove.
				if(m_hmpUnicastDevSrchInfo == null)
				{
					DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_removeDuplicateUnicastIPAddress() : Unicast IP address list is empty (m_hmpUnicastDevSrchInfo == null)");
					return;
				}
				
				if(m_hmpUnicastDevSrchInfo.containsKey(sIPAddress) == true)
				{
					m_hmpUnicastDevSrchInfo.remove(sIPAddress);
					DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_removeDuplicateUnicastIPAddress() : Duplicate IP address is removed from m_hmpUnicastDevSrchInfo." + 
							" IPAddress: " + sIPAddress);			
				}
			}
		} 
		catch (Exception Excep) 
		{
			// The message-only constructor is used here, so the caught exception itself is not
			// attached to the ErrorInfo.
			m_objErrorInfo = new ErrorInfo(18461,"DeviceSearchController.removeDuplicateUnicastIPAddress() : Exception occurred.");
			DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_removeDuplicateUnicastIPAddress(): Exception occurred.", 
					m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}
	}
	/**
    *
    * Function			: stopForceFully
    * Return type		: NA
    * Argument			: NA
    * Functionality	: To stop the all the threads created for device search i.e; broadcast multicast, unicast and get device information
    */
	@SuppressWarnings("deprecation")
	public void stopForceFully()
	{
		try 
		{
			DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_stopForceFully(): methos starting...");
			// Workers are stopped in a fixed order: get-info threads, then unicast threads, then
			// broadcast/multicast. The arrays and the field are not cleared afterwards, so a
			// second call stops the same objects again.
			if(m_arObjDevGetInfoThread != null)
			{
				for(int nIndex = 0; nIndex < m_arObjDevGetInfoThread.length; nIndex++)
				{
					if( m_arObjDevGetInfoThread[nIndex] != null)
					{
						m_arObjDevGetInfoThread[nIndex].stopForcefully();	
					}
				}
				DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_stopForceFully(): Get device info threads stopped successfully.");		
			}
			else
			{
				DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_stopForceFully(): get device info thread are already stopped(m_arObjDevGetInfoThread == null)");
			}
			
			if(m_arObjUnicastDevSrchThread != null)
			{
				for(int nIndex = 0; nIndex < m_arObjUnicastDevSrchThread.length; nIndex++)
				{
					if(m_arObjUnicastDevSrchThread[nIndex] != null)
					{
						m_arObjUnicastDevSrchThread[nIndex].stopForcefully();
					}
				}
				DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_stopForceFully(): Unicast device search threads stopped successfully.");		
			}
			else
			{
				DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_stopForceFully(): unicast device search is already stopped(m_arObjUnicastDevSrchThread == null)");				
			}
	
			if(m_objBroadCastMultCastDevSrch == null)
			{
				DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_stopForceFully(): broad/multi cast thread is already stopped(m_objBroadCastMultCastDevSrch == null)");				
			}
			else
			{
				m_objBroadCastMultCastDevSrch.stopForcefully();
				DCALogManager.Debug("Device Search Periodic Task\tDeviceSearchController_stopForceFully(): m_objBroadCastMultCastDevSrch thread stopped.");
			}
			// Thread.stop is deprecated, which is why the warning is suppressed on this method.
			// Any exception thrown here skips the trace log that follows.
			m_devSrchControllerThread.stop();
			DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_stopForceFully(): method started successfully.");

		}
		catch (SecurityException ExcepSecurityException) 
		{
			// Unlike the other methods, this one logs fixed codes (17981 for SecurityException,
			// 17982 for anything else) and leaves m_objErrorInfo unchanged.
			DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_stopForcefully(): SecurityException occured.",17981,ExcepSecurityException);
		}
		catch (Exception Excep) 
		{
			DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_stopForcefully(): Exception occured.",17982,Excep);
		}
	}

    /**
     * Thread body. It loops until a stop request ends it, or any failure returns or throws; after
     * that the finally block aborts any running work and records the last execution state.
     */
    @Override
    public void run() {
        // Stays null until initOperHistory succeeds. The finally block then uses its start time
        // instead of the current time when it records a failure.
        OperationInfo objOperHistory = null;
        // Holder that createDevSerchSetupInfo fills with the broadcast/multicast targets; both
        // search rounds read the list through getValue().
        DataType<List<DeviceSearchSetupInfo>> objBroadMultiCastDevInfoList = null;
        List<DeviceInfo> lstManagedDeviceList = null;
        List<UnManagedDeviceInfoItem> lstUnManagedDeviceList = null;
        EnResult enResult;
        List<DeviceSearchSetupInfo> lstSearchSetting;
        // Holder for the status value returned by setDCACoreJobStatus; a positive value turns a
        // success into a warning.
        DataType<Integer> objsetDCASetStatus = null;
        // bExit and bAbort are set only by the wait loops. The job counts as a success only when
        // both are still false after the rounds.
        boolean bExit = false;
        boolean bAbort = false;
        int nErroCode = 0;
        ErrorInfo objErroInfo;
        boolean bErrorExist = false;
        // The finally block writes a Stopping/Failure state only when this is false. Every failure
        // path clears it, and the success and abort paths set it true after writing their own
        // state.
        boolean bLastProcExecStatSaved = true;
        SQLite_LastExeProcStateManager objLastProcExecSetting = null;
        // True only for a job dequeued in this pass. It is passed to initOperHistory and makes the
        // application settings load again; a resumed job skips that load.
        boolean isNewJob = false;
        try {
            DCALogManager.Info(
                    "Device Search Periodic Task" + "\t" + "DeviceSearchController_run(): Device Search controller thread started...");
            // Variable Null Check
            if (m_objDevSerchPerTask == null) {
                // The early checks run before the loop, so a missing owner or thread ends run
                // without handling any job; the finally block then records a Failure state stamped
                // with the current time.
                m_objErrorInfo = new ErrorInfo(17983,
                        "DeviceSearchControllerl_run(): Object reference is not set (m_objDevSerchPerTask == null)");
                DCALogManager.Error("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run() : Object reference not set (m_objDevSerchPerTask == null).",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                bLastProcExecStatSaved = false;
                return;
            }
            if (m_devSrchControllerThread == null) {
                m_objErrorInfo = new ErrorInfo(17984,
                        "DeviceSearchController_run(): Object reference is not set (m_devSrchControllerThread = null)");
                DCALogManager.Error("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run() : Invalid Memeber variable (m_devSrchControllerThread == null).",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                bLastProcExecStatSaved = false;
                return;
            }
            // One pass per job or resumed job. continue starts the next poll, return ends the
            // thread, and every return goes through the finally block.
            while (true) {
                // a stop request ends the thread, even while search targets are still pending
                if (m_eventStoptask.waitOne(10)) {
                    // Pending targets are only logged; nothing would drain them while the stop
                    // event stays set.
                    if (m_lstDeviceSrchInfo != null && m_lstDeviceSrchInfo.size() > 0) {
                        DCALogManager.Info("Device Search Periodic Task"
                                + "\t" + "DeviceSearchController_run(): Stop requested while search targets are pending. Pending count: "
                                + m_lstDeviceSrchInfo.size());
                    }
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Device Search controller thread stopped successfully.");
                    return;
                }
                if (!m_eventRegDone.waitOne(10)) {
                    continue;
                }

                // Per-pass reset. Without it, result lists, maps or MIB data from the previous job
                // could be written again for this one.
                objBroadMultiCastDevInfoList = new DataType<List<DeviceSearchSetupInfo>>();
                m_uniCastDevSrcInfoQueue = new Queue<DeviceSearchSetupInfo>();
                m_deviceBasicSettingQueue = new DeviceBasicInfoQueue();
                m_lstAddDevManagedInfo = null;//Device List Added in managed list 
                m_lstUpdateManagedDevInfo = null;//Managed Device List Updated 
                m_lstUpdateDevUnManagedInfo = null;//UnManaged Device List Updated
                m_hmpManagedDeviceList = null;//HashMap of managed list 
                m_hmpUnManagedDeviceList = null;//HashMap of unmanaged list 
                m_hmpUnicastDevSrchInfo = new HashMap<String, DeviceSearchSetupInfo>();
                // an aborted job's search threads may have added addresses after its list was cleared
                m_lstDeviceSrchList = new ArrayList<String>();
                // A new event is needed because the previous job's abort would otherwise still be
                // signalled and end this job's first wait loop at once.
                m_eventAbortJob = new ManualResetEvent(false);
                bExit = false;
                bAbort = false;
                nErroCode = 0;
                bErrorExist = false;
                objsetDCASetStatus = new DataType<Integer>();
                bLastProcExecStatSaved = true;
                m_hmpThirdDeviceMIBData = null;
                isNewJob = false;

                // a paused job is resumed, otherwise the next job is taken from the queue
                if (m_objDevSearachJob == null) {
                    m_objDevSearachJob = m_objDevSerchPerTask.getSrchJobQueue().dequeue();
                    // An empty job queue returns null here, and the loop goes back to polling the
                    // stop and registration events.
                    if (m_objDevSearachJob == null) {
                        continue;
                    }
                    isNewJob = true;
                    // Only a new job gets an empty pending list; a resumed job keeps its remaining
                    // targets.
                    m_lstDeviceSrchInfo = new ArrayList<DeviceSearchSetupInfo>();
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Retrived Job Info(Fresh Queue). JobID: "
                            + m_objDevSearachJob.getJobID() + ", JobType: " + m_objDevSearachJob.getJobType() + ", Forcible Search: "
                            + m_objDevSearachJob.getForcefullSearchFlag());
                }
                // A null return ends run. Because objOperHistory is still null, the finally block
                // stamps the failure with the current time.
                objOperHistory = initOperHistory(isNewJob);
                if (objOperHistory == null) {
                    DCALogManager.Error("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Fail to initilize operation history(objOperHistory == null).",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bLastProcExecStatSaved = false;
                    return;
                }
                // getting Process last start time & result 
                objLastProcExecSetting = new SQLite_LastExeProcStateManager();
                LastExecuteProcItem objLastProcInfo = objLastProcExecSetting.getProcesLastExecResult(EnProcessType.DeviceSearching);
                if (objLastProcInfo == null) {
                    objLastProcInfo = new LastExecuteProcItem();
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "Failed to get process last execution result.(Set default to EnLastProcExecRes.None)");
                }
                writeLastProcessExecutionInfo(EnProcessType.DeviceSearching, EnLastProcExecStatus.Executing,
                        objLastProcInfo.getExecutionTime(), objLastProcInfo.getResult());

                // reading application settings for a new job
                if (isNewJob) {
                    // Settings load only for a new job; a resumed job keeps using the settings
                    // loaded when it was first dequeued.
                    if (!LoadAppSetting()) {
                        bLastProcExecStatSaved = false;
                        return;
                    }
                }

                DCALogManager.Info("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): Application setting loaded successfully.");
                //Get manged device list
                lstManagedDeviceList = getManagedDeviceListFromFile();

                if (lstManagedDeviceList == null) {
                    //Not able to read manged device list from file
                    DCALogManager.Fatal("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Fail to read managed device list(lstManagedDeviceList == null).",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bLastProcExecStatSaved = false;
                    return;
                }
                // converting list to hash map, whihc source can be used by others
                if (!createMangedDevHashMapList(lstManagedDeviceList)) {
                    DCALogManager.Error("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): createMangedDevHashMapList() function failed.",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bLastProcExecStatSaved = false;
                    return;
                }
                DCALogManager.Info("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): Managed Device list is read properly & converted into HashMap successfully.");
                //Get unmanaged device list
                lstUnManagedDeviceList = getUnManagedDeviceListFromFile();

                if (lstUnManagedDeviceList == null) {
                    //Not able to read unmanaged device list from file
                    DCALogManager.Fatal("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Fail to read unmanaged device list(m_lstUnManagedDeviceList == null).",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bLastProcExecStatSaved = false;
                    return;
                }

                // converting list to hash map, which source can be used by others
                if (!createUnMangedDevHashMapList(lstUnManagedDeviceList)) {
                    DCALogManager.Error("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): createUnMangedDevHashMapList() function failed.",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bLastProcExecStatSaved = false;
                    return;
                }

                DCALogManager.Info("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): Unmanaged device list is read properly & converted into HashMap successfully.");
                // Get New Job Details, generating IPs from job info
                lstSearchSetting = getSearchTargetIPSettingList();

                // Seggregation of lstSearchSetting into broadcast, multicast and unicast List<DeviceSearchSetupInfo> 
                if (!createDevSerchSetupInfo(lstSearchSetting, objBroadMultiCastDevInfoList)) {
                    DCALogManager.Error("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): createBraodMultiCastSerchSetupList function failed.",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bLastProcExecStatSaved = false;
                    return;
                }
                DCALogManager.Info("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): Device Search setup info(broadcast/multicast/unicast list) created successfully.");

                // An empty broadcast/multicast list is allowed, but a null one is not, since both
                // rounds call size() on getValue().
                if (objBroadMultiCastDevInfoList.getValue() == null) {
                    m_objErrorInfo = new ErrorInfo(17985,
                            "DeviceSearchControllerl_run(): list of broad cast/ multi cast not found (objBroadMultiCastDevInfoList.getValue() == null)");
                    bLastProcExecStatSaved = false;
                    return;
                }

                //Start Device Get Info thread                
                m_bAddDevInfoToBasicQueueFinish = false;
                if (!startDeviceGetInfoThread()) {
                    DCALogManager.Error("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Fail to start device get info function(startDeviceGetInfoThread() == false).",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bLastProcExecStatSaved = false;
                    return;
                }

                DCALogManager.Info("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): Device Get Info Thread started successfully. Thread Count = " + m_nGetDevInfoThCnt);

                //Start Broad Cast,MultiCast thread working on SNMP V1 setting
                DCALogManager.Info("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): device Search Process started with SNMP V1 setting.");

                // checking available braodcast/multicast  list before starting device search thread 
                if (objBroadMultiCastDevInfoList.getValue().size() <= 0) {
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Braod/Multi cast thread not started because of Empty List for SNMP V1 setting.");
                } else {
                    if (!startBroadMultiCastSrchThread(objBroadMultiCastDevInfoList.getValue(), EnSNMPVersion.V1)) {
                        DCALogManager.Error("Device Search Periodic Task"
                                + "\t" + "DeviceSearchController_run(): startBroadMultiCastSrchThread function failed.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        // Unicast state is dropped before returning so that a failed start leaves
                        // no queued targets behind.
                        m_hmpUnicastDevSrchInfo.clear();
                        m_uniCastDevSrcInfoQueue = null;
                        bLastProcExecStatSaved = false;
                        return;
                    }
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Braod/Multi cast thread started successfully for SNMP V1 setting.");
                }

                //checking available unicast list before starting device search thread 
                if (m_uniCastDevSrcInfoQueue != null && !m_uniCastDevSrcInfoQueue.isEmpty()) {
                    // starting unicast device search thread
                    // SNMP V1 is only used for an IP range search
                    EnSNMPVersion snmpVersion = (m_searchMode==  EnSearchMode.IPRange? EnSNMPVersion.V1 : EnSNMPVersion.None);
                    // For example, IPRange mode passes V1 and IndividualIP passes None; the V3
                    // round below always passes V3.
                    if (!startUnicastDevSrchThread(snmpVersion)) {
                        DCALogManager.Error("Device Search Periodic Task"
                                + "\t" + "DeviceSearchController_run(): startUniastDevSrchThread function failed.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        objBroadMultiCastDevInfoList = null;
                        m_hmpUnicastDevSrchInfo.clear();
                        m_uniCastDevSrcInfoQueue = null;
                        bLastProcExecStatSaved = false;
                        return;
                    }
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Unicast Search Thread started successfully for SNMP v1. Thread Count = "
                            + m_arObjUnicastDevSrchThread.length);
                } else {
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): UniCast threads not started because of Empty Queue(m_uniCastDevSrcInfoQueue) for SNMP V1 setting.");
                }

                // waiting for broadcast/multicast and unicast threads to end
                while (true) {
                    if (m_eventStoptask.waitOne(10)) {
                        bExit = true;
                        break;//stop task event set
                    } else if (m_eventAbortJob.waitOne(10)) {
                        bAbort = true;//abort task event set
                        break;
                    }

                    if (isBraoMultiCastThreadRunning() || isUnicastSrchThreadRunning()) {
                        continue;//check if any of broadcast/multicast and unicast thread is runnig
                    }

                    // The first two flags select the broadcast/multicast and unicast threads and
                    // the third the get-info threads; a true result means a thread ended with an
                    // error.
                    bErrorExist = checkThreadEndStatus(true, true, false);
                    if (bErrorExist) {
                        // On an error the job is dropped rather than paused, so the next pass
                        // dequeues a new one.
                        m_objDevSearachJob = null;
                        m_hmpUnicastDevSrchInfo.clear();
                        m_uniCastDevSrcInfoQueue = null;
                        bLastProcExecStatSaved = false;
                        return;
                    }

                    //All broadcast/multicast thread on SNMP v1 execution completed succesfully
                    //All unicast thread on SNMP v1 execution completed successfully
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): device Search Process Ended successfully for SNMP V1 setting.");
                    break;
                }

                // The V3 round and the get-info wait are skipped entirely on stop or abort, and
                // control goes straight to the abort handling.
                if (!bExit && !bAbort) {
                    //Start Broad Cast,MultiCast thread working on SNMP V3 setting
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): device Search Process started with SNMP V3 setting.");

                    // The unicast queue is rebuilt for V3, while the same broadcast/multicast list
                    // from the V1 round is used again.
                    if (!createUnicastDeviceInfoQueue()) {
                        DCALogManager.Error("Device Search Periodic Task"
                                + "\t" + "run(): createUnicastDeviceInfoQueue function failed.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        m_objDevSearachJob = null;
                        m_hmpUnicastDevSrchInfo.clear();
                        m_uniCastDevSrcInfoQueue = null;
                        bLastProcExecStatSaved = false;
                        return;
                    }

                    //checking available braodcast/multicast  list before starting device search thread 
                     if (objBroadMultiCastDevInfoList.getValue().size() <= 0) {
                        DCALogManager.Info("Device Search Periodic Task"
                                + "\t" + "DeviceSearchController_run(): Braod/Multi cast thread not started because of Empty List for SNMP V3 setting.");
                    } else {
                         if (!startBroadMultiCastSrchThread(objBroadMultiCastDevInfoList.getValue(), EnSNMPVersion.V3)) {
                             DCALogManager.Error("Device Search Periodic Task"
                                     + "\t" + "run(): startBroadMultiCastSrchThread function failed.",
                                     m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                             m_objDevSearachJob = null;
                             m_hmpUnicastDevSrchInfo.clear();
                             m_uniCastDevSrcInfoQueue = null;
                             bLastProcExecStatSaved = false;
                             return;
                         }
                         DCALogManager.Info("Device Search Periodic Task"
                                 + "\t" + "DeviceSearchController_run(): Braod/Multi cast thread started successfully for SNMP V3 setting.");
                     }

                    // an individual IP search starts no unicast threads for SNMP V3
                    if(m_searchMode == EnSearchMode.IndividualIP)
                    {
                        // The queue is cleared rather than set to null, so the check below simply
                        // logs that no unicast threads were started.
                        m_uniCastDevSrcInfoQueue.clear();
                    }
                    //checking available unicast list before starting device search thread 
                    if (m_uniCastDevSrcInfoQueue != null && !m_uniCastDevSrcInfoQueue.isEmpty()) {
                        if (!startUnicastDevSrchThread(EnSNMPVersion.V3)) {
                            DCALogManager.Error("Device Search Periodic Task"
                                    + "\t" + "run(): startUniastDevSrchThread function failed.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            m_objDevSearachJob = null;
                            m_hmpUnicastDevSrchInfo.clear();
                            m_uniCastDevSrcInfoQueue = null;
                            bLastProcExecStatSaved = false;
                            return;
                        }
                        DCALogManager.Info("Device Search Periodic Task"
                                + "\t" + "DeviceSearchController_run(): Unicast Search Thread started successfully for SNMP V3. Thread Count = "
                                + m_arObjUnicastDevSrchThread.length);
                    } else {
                        DCALogManager.Info("Device Search Periodic Task"
                                + "\t" + "DeviceSearchController_run(): UniCast threads not started because of Empty Queue(m_uniCastDevSrcInfoQueue) for SNMP V3 setting.");
                    }

                    // waiting for broadcast/multicast and unicast threads to end
                    while (true) {
                        if (m_eventStoptask.waitOne(10)) {
                            bExit = true;
                            break;//stop task event set
                        } else if (m_eventAbortJob.waitOne(10)) {
                            bAbort = true;//abort task event set
                            break;
                        }
                        if (isBraoMultiCastThreadRunning() || isUnicastSrchThreadRunning()) {
                            continue;//check if any of broadcast/multicast and unicast thread is runnig
                        }

                        // Same end check as in the V1 round; on error the finish flag is also set
                        // before returning.
                        bErrorExist = checkThreadEndStatus(true, true, false);
                        if (bErrorExist) {
                            m_bAddDevInfoToBasicQueueFinish = true;
                            m_objDevSearachJob = null;
                            m_hmpUnicastDevSrchInfo.clear();
                            m_uniCastDevSrcInfoQueue = null;
                            bLastProcExecStatSaved = false;
                            return;
                        }
                        //All broadcast/multicast thread on SNMP v3 execution completed succesfully
                        //All unicast thread on SNMP v3 execution completed successfully
                        DCALogManager.Info("Device Search Periodic Task"
                                + "\t" + "DeviceSearchController_run(): device Search Process Ended successfully for SNMPv3 setting.");
                        break;
                    }

                    // Set after the V3 wait even on stop or abort. The get-info wait below only
                    // starts after this, so it begins once the search threads have stopped.
                    m_bAddDevInfoToBasicQueueFinish = true;
                    // waiting for device Get Info thread to finish, if any
                    if (!bExit && !bAbort) {
                        // Waits for the get-info threads with the same stop-then-abort polling;
                        // their end status is checked only after none is running.
                        while (true) {
                            if (m_eventStoptask.waitOne(10)) {
                                bExit = true;
                                break;
                            } else if (m_eventAbortJob.waitOne(10)) {
                                bAbort = true;
                                break;
                            }
                            if (!isGetDevInfoThreadRunning()) {
                                bErrorExist = checkThreadEndStatus(false, false, true);
                                if (bErrorExist) {
                                    m_objDevSearachJob = null;
                                    m_hmpUnicastDevSrchInfo.clear();
                                    m_uniCastDevSrcInfoQueue = null;
                                    bLastProcExecStatSaved = false;
                                    return;
                                }
                                DCALogManager.Info("Device Search Periodic Task"
                                        + "\t" + "DeviceSearchController_run(): Get Device Info thread completed successfully.");
                                break;
                            }
                        }
                    }
                }

                // Runs on both the success and the stop/abort path, so search lists never carry
                // over into the next pass.
                objBroadMultiCastDevInfoList = null;
                if (m_lstDeviceSrchList != null) {
                    m_lstDeviceSrchList.clear();
                }
                if (m_hmpUnicastDevSrchInfo != null) {
                    m_hmpUnicastDevSrchInfo.clear();
                }

                // search finished without stop or abort request
                if (!bExit && !bAbort) {
                    enResult = EnResult.Success;
                    nErroCode = 0;
                    // A CSRC job reports Finish. For example, a returned status of 3 gives a
                    // Warning history entry with error code 3 and a Warning last result; 0 keeps
                    // Success.
                    if (m_objDevSearachJob.getJobType() == EnDevSrchType.CSRC) {
                        objsetDCASetStatus = new DataType<Integer>();
                        objsetDCASetStatus.setValue(0);
                        // A failed report ends run before any history is written, and the finally
                        // block records a Failure state.
                        if (!setDCACoreJobStatus(ServiceStub.EJobEvent.Finish, objsetDCASetStatus)) {
                            m_objDevSearachJob = null;
                            m_hmpUnicastDevSrchInfo.clear();
                            m_uniCastDevSrcInfoQueue = null;
                            bLastProcExecStatSaved = false;
                            return;
                        }
                        if (objsetDCASetStatus.getValue().intValue() > 0) {
                            enResult = EnResult.Warning;
                            nErroCode = objsetDCASetStatus.getValue().intValue();
                        }
                    }
                    // History and the Idle state are written before the device list files. If a
                    // file write then fails, the success entry stays, but bLastProcExecStatSaved
                    // goes false and the finally block writes Stopping/Failure over the state.
                    writeOperationHistory(objOperHistory, enResult, new Date(), nErroCode);
                    EnLastProcExecRes enLastProcExecRes = EnLastProcExecRes.Success;
                    if (nErroCode != 0) {
                        enLastProcExecRes = EnLastProcExecRes.Warning;
                    }
                    writeLastProcessExecutionInfo(EnProcessType.DeviceSearching, EnLastProcExecStatus.Idle,
                            objOperHistory.getStartTime(), enLastProcExecRes);
                    bLastProcExecStatSaved = true;

                    if (m_hmpThirdDeviceMIBData != null) {
                        addThirdDeviceMIBDataToFolder();
                    }
                    // Each result list is written to its file first and displayed only after the
                    // write succeeds.
                    if (m_lstAddDevManagedInfo != null) {
                        if (!addDeviceToManagedDeviceListFile(m_lstAddDevManagedInfo)) {
                            DCALogManager.Error("Device Search Periodic Task"
                                    + "\t" + "DeviceSearchController_run(): addDeviceToManagedDeviceListFile() function fail.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            bLastProcExecStatSaved = false;
                            return;
                        }
                        dispNewManagedDeviceInfo(m_lstAddDevManagedInfo);
                    }
                    if (m_lstUpdateManagedDevInfo != null) {
                        if (!updateDeviceToManagedDeviceListFile(m_lstUpdateManagedDevInfo)) {
                            DCALogManager.Error("Device Search Periodic Task"
                                    + "\t" + "DeviceSearchController_run(): updateDeviceToManagedDeviceListFile() function fail.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            m_objDevSearachJob = null;
                            bLastProcExecStatSaved = false;
                            return;
                        }
                        dispUpdatedManagedDeviceInfo(m_lstUpdateManagedDevInfo);
                    }
                    if (m_lstUpdateDevUnManagedInfo != null) {
                        if (!updateDeviceToUnManagedDeviceListFile(m_lstUpdateDevUnManagedInfo)) {
                            DCALogManager.Error("Device Search Periodic Task"
                                    + "\t" + "DeviceSearchController_run(): updateDeviceToUnManagedDeviceListFile() function fail.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                            m_objDevSearachJob = null;
                            bLastProcExecStatSaved = false;
                            return;
                        }
                        dispUnManagedDeviceInfo(m_lstUpdateDevUnManagedInfo);
                    }
                    // Only an IP range search that resumes updates the executed cycle.
                    if (m_searchMode.equals(EnSearchMode.IPRange) && m_isResume) {
                        updateLastExecutedCycle(lstSearchSetting);
                    }
                    // hand the found devices over to the device register task
                    if (m_objDevSerchPerTask.getDCAChildProcessMng().getDevRegistPerTask() != null) {
                        if (m_objDevSerchPerTask.getDCAChildProcessMng().getDevRegistPerTask().isTaskRunning()) {
                            m_objDevSerchPerTask.getDCAChildProcessMng().getDevRegistPerTask()
                                    .addRegiterDeviceQueueJob(new RegisterDeviceInfo());
                        } else {
                            DCALogManager.Info("Device Search Periodic Task"
                                    + "\t" + "DeviceSearchController_run(): Job is not added because Device Register Periodic Task is not running currently.");
                        }
                    }
                    // targets are still pending: pause the job until the registration is done
                    if (m_lstDeviceSrchInfo != null && m_lstDeviceSrchInfo.size() > 0) {
                        // The job is kept and registration-done is reset, so the next pass waits
                        // at the gate and then resumes this job with isNewJob false.
                        m_deviceSearchPaused = true;
                        m_eventRegDone.reset();
                        continue;
                    }
                    // No targets are pending, so the job is finished and the next pass dequeues a
                    // new one.
                    m_deviceSearchPaused = false;
                    m_objDevSearachJob = null;
                    continue;
                }

                // stop or abort requested
                m_bAddDevInfoToBasicQueueFinish = true;
                // A failure here is only logged; the job is still recorded as aborted below.
                if (!abortDevSrchJob(true)) {
                    DCALogManager.Error("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): abortDevSrchJob function failed.",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
                // A CSRC job reports Fail to the core on both stop and abort.
                if (m_objDevSearachJob.getJobType() == EnDevSrchType.CSRC) {
                    objsetDCASetStatus = new DataType<Integer>();
                    objsetDCASetStatus.setValue(0);
                    if (!setDCACoreJobStatus(ServiceStub.EJobEvent.Fail, objsetDCASetStatus)) {
                        m_objDevSearachJob = null;
                        m_hmpUnicastDevSrchInfo.clear();
                        m_uniCastDevSrcInfoQueue = null;
                        bLastProcExecStatSaved = false;
                        return;
                    }
                }
                // Error 18559 is used only as the error code of the Abort history entry.
                objErroInfo = new ErrorInfo(18559,
                        "DeviceSearchController_run(): Device search job is aborted.  JobID: "
                        + m_objDevSearachJob.getJobID() + ", JobType: " + m_objDevSearachJob.getJobType());
                writeOperationHistory(objOperHistory, EnResult.Abort, new Date(), objErroInfo.getDetailErrorCode());
                writeLastProcessExecutionInfo(EnProcessType.DeviceSearching, EnLastProcExecStatus.Idle,
                        objOperHistory.getStartTime(), EnLastProcExecRes.Abort);
                bLastProcExecStatSaved = true;
                // An abort drops only this job and the loop goes on to the next one; a stop
                // request ends run after the same recording.
                if (bAbort) {
                    DCALogManager.Info("Device Search Periodic Task"
                            + "\t" + "DeviceSearchController_run(): Job is stopped beacause of abort request. Job Info. JobID: "
                            + m_objDevSearachJob.getJobID() + ", JobType: " + m_objDevSearachJob.getJobType());
                    m_objDevSearachJob = null;
                    continue;
                }
                DCALogManager.Info("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): Job is stopped beacause of stop request. Job Info. JobID: "
                        + m_objDevSearachJob.getJobID() + ", JobType: " + m_objDevSearachJob.getJobType());
                m_objDevSearachJob = null;
                return;
            }
        } catch (ThreadDeath stopEx) {
            // the thread is being stopped; the cleanup below still runs
        } catch (QueueException queueEx) {
            // Each caught exception stores its error code and clears the saved flag, so the
            // finally block records a Failure state.
            m_objErrorInfo = new ErrorInfo(18462, queueEx);
            bLastProcExecStatSaved = false;
        } catch (InterruptedException intrEx) {
            m_objErrorInfo = new ErrorInfo(18463, intrEx);
            bLastProcExecStatSaved = false;
        } catch (Exception ex) {           
            m_objErrorInfo = new ErrorInfo(17987, ex);
            bLastProcExecStatSaved = false;
        } finally {
            // Runs on every exit, including a normal stop, so no paused job or search list remains
            // if run is started again.
            m_deviceSearchPaused = false;
            if (m_objDevSearachJob != null) {
                m_objDevSearachJob = null;
            }
            if (m_lstDeviceSrchList != null) {
                m_lstDeviceSrchList.clear();
            }
            if (m_hmpUnicastDevSrchInfo != null) {
               m_hmpUnicastDevSrchInfo.clear();
            }
            // stopping the current operation before the last execution state is written
            if (!abortDevSrchJob(false)) {
                DCALogManager.Error("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): abortDevSrchJob function failed.",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
            if (!handleStopOperatoin()) {
                DCALogManager.Error("Device Search Periodic Task"
                        + "\t" + "DeviceSearchController_run(): handleStopOperatoin function failed.",
                         m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
            // Only when no state was written: the failure is stamped with the job's start time if
            // an operation history exists, otherwise with the current time.
            if (!bLastProcExecStatSaved) {
                if (objOperHistory == null) {
                    writeLastProcessExecutionInfo(EnProcessType.DeviceSearching, EnLastProcExecStatus.Stopping,
                            new Date(), EnLastProcExecRes.Failure);
                } else {
                    writeLastProcessExecutionInfo(EnProcessType.DeviceSearching, EnLastProcExecStatus.Stopping,
                            objOperHistory.getStartTime(), EnLastProcExecRes.Failure);
                }
            }
        }
    }

    //Log the device information which has been updated it's information in unmanaged device list.
    private void dispUnManagedDeviceInfo(List<UnManagedDeviceInfoItem> lstUpdatedDevInfo)
    {
        // All exceptions are caught and ignored, so a failure while building a log line never
        // reaches the search job that called this method.
        try
        {
            // A null list returns before the header is written, so the log shows no empty
            // begin/end block for it.
            if (null == lstUpdatedDevInfo)
            {
                return;
            }
            //Dump all the device info which get updated.
            DCALogManager.Info("Device Search Periodic Task\t>>>>> List Of Devices Updated to UnManaged Device List:");
            // The device lines sit between a ">>>>>" header and a "<<<<<" footer, so one batch of
            // updates can be found as a unit in the log.
            for (int nIndex = 0; nIndex < lstUpdatedDevInfo.size(); nIndex++)
            {
                UnManagedDeviceInfoItem objDevInfo = lstUpdatedDevInfo.get(nIndex);
                // Null entries are skipped without a log line, so the number of logged devices can
                // be smaller than the list size.
                if (null == objDevInfo)
                {
                    //Continue the loop to next iteration
                    continue;
                }
                // One line per device, with the address, MAC, device ID, serial number and
                // sysObjectID that identify the unmanaged entry.
                DCALogManager.Info("Device Search Periodic Task\tDevice Updated : Device info" + "[DeviceAddress: " + objDevInfo.getDeviceAddress() + ", MacAddress: " + objDevInfo.getMacAddress() + ", DeviceID: " +
                objDevInfo.getDeviceID() + ", SerialNo: " + objDevInfo.getSerialNumber() + ", SysObjID: " + objDevInfo.getSysObjectID() + "]");
            }
            DCALogManager.Info("Device Search Periodic Task\t<<<<< List Of Devices Updated to UnManaged Device List(End)");
        }
        catch (Exception ex)
        {
            //Do Nothing
        }
    }

    //Log the device information which has been updated it's information in the managed device list.
    private void dispUpdatedManagedDeviceInfo(List<DeviceInfo> lstUpdatedDevInfo)
    {
        // Same pattern as the unmanaged logger: exceptions are swallowed so logging can never make
        // the caller fail.
        try
        {
            // A null list logs nothing, not even the header and footer.
            if (null == lstUpdatedDevInfo)
            {
                return;
            }
            //Dump all the device info which get updated.
            DCALogManager.Info("Device Search Periodic Task\t>>>>> List Of Devices Updated to Managed Device List:");
            for (int nIndex = 0; nIndex < lstUpdatedDevInfo.size(); nIndex++)
            {
                DeviceInfo objDevInfo = lstUpdatedDevInfo.get(nIndex);
                // A null entry is skipped silently and the loop moves on to the next index.
                if (null == objDevInfo)
                {
                    //Continue the loop to next iteration
                    continue;
                }
                // Writes the whole managed record, including the formatted initial connect times
                // in both forms and the latest counters, so an update can be checked field by
                // field.
                DCALogManager.Info("Device Search Periodic Task\tDevice Updated : Device info" + "[DeviceAddress: " + objDevInfo.getDeviceAddress() + ", MacAddress: " + objDevInfo.getMacAddress() +
                        ", SerailNo: " + objDevInfo.getSerialNumber() + ", DeviceID: " + objDevInfo.getDeviceID() + ", DeviceName: " + objDevInfo.getDeviceName() + ", CommunicationType: " +
                        objDevInfo.getCommunicationType() + ", ERPID: " + objDevInfo.getERPID() + ", DeviceInitConnectTime: " + objDevInfo.getFormattedDevInitConnectedTime() +
                        ", DevInitConnectTImeLocal: " + objDevInfo.getFormattedDevInitConnectedTimeLocal() + ", LatestPrintCOunt: " + objDevInfo.getLatestPrintCount() + ", LatestTotalCount: " +
                        objDevInfo.getLatestTotalCount() + ", LatestTotalCountUnit: " + objDevInfo.getLatestTotalCountUnit() + ", Product: " + objDevInfo.getProduct() +
                        ", ProductID: " + objDevInfo.getProductID() + ", SysObjID: " + objDevInfo.getSysObjectID() + ", Status: " + objDevInfo.getStatus() + ", DeviceHostName: " +
                        objDevInfo.getDeviceHostName() + ", DeviceLocation: " + objDevInfo.getDeviceLocation() + ", Manufacture: " + objDevInfo.getManufacture() + ", Vendor: " +
                        objDevInfo.getVendor() + "]");
            }
            DCALogManager.Info("Device Search Periodic Task\t<<<<< List Of Devices Updated to Managed Device List(End)");
        }
        catch (Exception ex)
        {
            //Do Nothing
        }
    }

    //Log the device information which has been added in to the managed device list.
    private void dispNewManagedDeviceInfo(List<DeviceInfo> lstDevInfo)
    {
        // Same swallow-all guard as the other loggers; this one reports devices added rather than
        // updated.
        try
        {
            // A null list ends the method before anything is logged.
            if (null == lstDevInfo)
            {
                return;
            }
            //Dump all the device info which get added.
            DCALogManager.Info("Device Search Periodic Task\t>>>>> List Of Devices Added to Managed Device List:");
            for (int nIndex = 0; nIndex < lstDevInfo.size(); nIndex++)
            {
                DeviceInfo objDevInfo = lstDevInfo.get(nIndex);
                // Null entries are skipped, so only real devices show up between the header and
                // the footer.
                if (null == objDevInfo)
                {
                    //Continue the loop to next iteration
                    continue;
                }
                // The line format matches the updated-device logger except for the "Device Added"
                // label, so added and updated records can be compared directly.
                DCALogManager.Info("Device Search Periodic Task\tDevice Added : Device info" + "[DeviceAddress: " + objDevInfo.getDeviceAddress() + ", MacAddress: " + objDevInfo.getMacAddress() +
                        ", SerailNo: " + objDevInfo.getSerialNumber() + ", DeviceID: " + objDevInfo.getDeviceID() + ", DeviceName: " + objDevInfo.getDeviceName() + ", CommunicationType: " +
                        objDevInfo.getCommunicationType() + ", ERPID: " + objDevInfo.getERPID() + ", DeviceInitConnectTime: " + objDevInfo.getFormattedDevInitConnectedTime() +
                        ", DevInitConnectTImeLocal: " + objDevInfo.getFormattedDevInitConnectedTimeLocal() + ", LatestPrintCOunt: " + objDevInfo.getLatestPrintCount() + ", LatestTotalCount: " +
                        objDevInfo.getLatestTotalCount() + ", LatestTotalCountUnit: " + objDevInfo.getLatestTotalCountUnit() + ", Product: " + objDevInfo.getProduct() +
                        ", ProductID: " + objDevInfo.getProductID() + ", SysObjID: " + objDevInfo.getSysObjectID() + ", Status: " + objDevInfo.getStatus() + ", DeviceHostName: " +
                        objDevInfo.getDeviceHostName() + ", DeviceLocation: " + objDevInfo.getDeviceLocation() + ", Manufacture: " + objDevInfo.getManufacture() + ", Vendor: " +
                        objDevInfo.getVendor() + "]");
            }
            DCALogManager.Info("Device Search Periodic Task\t<<<<< List Of Devices Added to Managed Device List(End)");
        }
        catch (Exception ex)
        {
            //Do Nothing
        }
    }

    //The method is to handle stop operation for DeviceSearchController job.
    private boolean handleStopOperatoin()
    {
        // One history record is built per dequeued job and reused through the loop, so each abort
        // entry carries the start time of its own job.
        OperationInfo objOperHistory = null;
        DataType<Integer> objsetDCASetStatus = null;

        try
        {

            DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_handleStopOperatoin(): method started.");

			//Get the periodic task object to cancel the job
            if (null != m_objDevSerchPerTask.getSrchJobQueue())
            {
                // Runs until the queue reports empty, removing every pending job, so none of them
                // is started after the stop request.
                while (true != m_objDevSerchPerTask.getSrchJobQueue().isEmpty())
                {
                    //Fetch the Job from device search job queue.
                    m_objDevSearachJob = m_objDevSerchPerTask.getSrchJobQueue().dequeue();

                    // A null dequeue result is skipped; the emptiness test runs again, so the loop
                    // still ends once the queue is drained.
                    if (null == m_objDevSearachJob)
                    {
                        //Continue the loop to next iteration
                        continue;
                    }

                    // The history record must exist before anything is reported, because its start
                    // time goes into the last-execution state below. A null result returns false
                    // at once and leaves the remaining jobs in the queue.
                    objOperHistory = initOperHistory(false);
                    if (null == objOperHistory)
                    {
                        //Return false to calling method
                        return false;
                    }

                    //To check whether the job is a CSRC job
                    if (m_objDevSearachJob.getJobType() == EnDevSrchType.CSRC)
                    {
                        // A fresh Integer holder set to 0 is handed to setDCACoreJobStatus along
                        // with the Fail event.
                        objsetDCASetStatus = new DataType<Integer>();
                        objsetDCASetStatus.setValue(0);

                        // Only CSRC jobs report a Fail status to DCACore. If that report fails,
                        // the job and the unicast search state are reset and the method returns
                        // false before the abort history is written.
                        if (!setDCACoreJobStatus(ServiceStub.EJobEvent.Fail, objsetDCASetStatus))
                        {
                            //If failed to send job status to DCACore then reset all the local job member
                            m_objDevSearachJob = null;

                            //Clear the list of unicast setup info
                            m_hmpUnicastDevSrchInfo.clear();

                            // The unicast queue reference is dropped rather than emptied, so later
                            // code has to treat a null queue as having no pending unicast
                            // searches.
                            m_uniCastDevSrcInfoQueue = null;

                            // Returning here leaves any jobs still in the search queue untouched;
                            // the caller sees false with m_objErrorInfo unchanged by this path.
                            return false;
                        }
                    }

                    //Operation status set to abort before writing operation history
                    ErrorInfo objErroInfo = new ErrorInfo(18957, "DeviceSearchController_handleStopOperatoin(): Device search job is stopped due to stop request.  JobID: " + m_objDevSearachJob.getJobID() + ", JobType: " + m_objDevSearachJob.getJobType());

                    //Write the operation level history in to the history file.
                    writeOperationHistory(objOperHistory, EnResult.Abort, new Date(), objErroInfo.getDetailErrorCode());

                    //Write the current execution process state information to the last execution process status file.
                    writeLastProcessExecutionInfo(EnProcessType.DeviceSearching, EnLastProcExecStatus.Idle, objOperHistory.getStartTime(), EnLastProcExecRes.Abort);
                }
            }
            // Reached once the queue is drained or when the periodic task has no queue; either way
            // the stop counts as handled and true is returned.
            DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_handleStopOperatoin(): method stopped successfully...");

        }
        catch (Exception ex)
        {
            // The error text uses m_objDevSearachJob, which at this point holds the last job taken
            // from the queue.
            m_objErrorInfo = new ErrorInfo(18960,
                    "DeviceSearchController_handleStopOperatoin(): Device search job is stopped due to stop request." +
                            "  JobID: " + m_objDevSearachJob.getJobID() + ", JobType: " + m_objDevSearachJob.getJobType());
            return false;
        }
        return true;
    }

    //To check all threads' end status; the first error info found in a thread object is kept in m_objErrorInfo.
    private boolean checkThreadEndStatus(boolean bChkBrodMultCastErrorStatus, boolean bChkUnicastErrorStatus, boolean bChkGetInfoErrorStatus)
    {
        // Stays false unless a requested check finds an error or an exception is thrown. Example:
        // flags (false, true, true) and unicast threads [null, t1] where t1 holds an error: the
        // broadcast thread is not checked, index 0 is skipped, t1's error is stored and true is
        // returned, and the get-info threads are never read.
        boolean bErrorExist = false;
        
        try
        {
            //Check whether Broadcst Multicast thread is ended with an error
            if (bChkBrodMultCastErrorStatus && null != m_objBroadCastMultCastDevSrch)
            {
                // The field is overwritten even when the thread returns null, so after a false
                // result m_objErrorInfo is null whenever at least one check ran.
                m_objErrorInfo = m_objBroadCastMultCastDevSrch.getErrorInfo();
                if (null != m_objErrorInfo)
                {
                    bErrorExist = true;

                    //Return to calling method                    
                    return bErrorExist;

                }
            }

            //Check whether Unicast search thread is ended with an error
            if (bChkUnicastErrorStatus && null != m_arObjUnicastDevSrchThread)
            {
                // Threads are checked in array order and the first non-null error wins, so the
                // errors of later threads are not reported.
                for (int nIndex = 0; nIndex < m_arObjUnicastDevSrchThread.length; nIndex++)
                {
                    if (null != m_arObjUnicastDevSrchThread[nIndex])
                    {
                        m_objErrorInfo = m_arObjUnicastDevSrchThread[nIndex].getErrorInfo();

                        if (null != m_objErrorInfo)
                        {
                            bErrorExist = true;

                            //Return to calling method
                            return bErrorExist;
                        }
                    }
                }
            }

            //Check for Device Get Info thread is ended with an error
            if (bChkGetInfoErrorStatus && null != m_arObjDevGetInfoThread)
            {
                // Get-info threads are checked last, and only if neither the broadcast/multicast
                // thread nor any unicast thread reported an error.
                for (int nIndex = 0; nIndex < m_arObjDevGetInfoThread.length; nIndex++)
                {
                    if (null != m_arObjDevGetInfoThread[nIndex])
                    {
                        m_objErrorInfo = m_arObjDevGetInfoThread[nIndex].getErrorInfo();

                        if (null != m_objErrorInfo)
                        {
                            bErrorExist = true;

                            //Return to calling method
                            return bErrorExist;
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // An exception during the checks is reported as an error, so the caller treats the job
            // as failed instead of assuming the threads succeeded.
            bErrorExist = true;

            // Replaces any thread error found earlier with the exception's own error info, which
            // is also logged here.
            m_objErrorInfo = new ErrorInfo(18869, ex);
            DCALogManager.Error("Device Search Periodic Task\tDeviceSearchController_checkThreadEndStatus(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }        
        // Reached when no requested check found an error, or after an exception, which sets the
        // result to true.
        return bErrorExist;
    }   

    //The method create the  UnManaged Device list Hash map from UnManaged device info list.
    private boolean createUnMangedDevHashMapList(List<UnManagedDeviceInfoItem> lstUnManagedDeviceList)
    {
        try
        {
            // On a null list the previous map is kept as it was, and only the error info is set.
            if (null == lstUnManagedDeviceList)
            {
                m_objErrorInfo = new ErrorInfo(18564, "DeviceSearchController.createUnMangedDevHashMapList() : Object reference not set (lstUnManagedDeviceList == null).");
                return false;
            }
            //Create the Hashmap
            m_hmpUnManagedDeviceList = new HashMap<String, UnManagedDeviceInfoItem>();

            // Builds a new map keyed by MAC address. Entries whose MAC is null or empty are
            // dropped, and a repeated MAC keeps the later entry. Example: MACs "A", "", "A" give
            // one key "A" mapped to the third item.
            for (int nI = 0; nI < lstUnManagedDeviceList.size(); nI++)
            {
                //Check whether Mac address is empty or not
                if (null != lstUnManagedDeviceList.get(nI).getMacAddress() && false == lstUnManagedDeviceList.get(nI).getMacAddress().isEmpty())
                {
                    //Add device to the hash map list from the device info list
                    m_hmpUnManagedDeviceList.put(lstUnManagedDeviceList.get(nI).getMacAddress(), lstUnManagedDeviceList.get(nI));
                }
            }
        }
        catch (IndexOutOfBoundsException ex)
        {
            // A separate error code is kept for index failures and one for every other exception,
            // so the log shows which kind of failure stopped the map build.
            m_objErrorInfo = new ErrorInfo(18565, ex);
            return false;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(18566, ex);
            return false;
        }
        return true;
    }
    

    //The method try to create the Managed Device list Hash map from its objet list.
    private boolean createMangedDevHashMapList(List<DeviceInfo> lstManagedDeviceList)
    {
        try
        {
            // On a null list the method fails without replacing m_hmpManagedDeviceList, so callers
            // still see the previous map.
            if (null == lstManagedDeviceList)
            {
                m_objErrorInfo = new ErrorInfo(18561, "DeviceSearchController.createMangedDevHashMapList() : Object reference not set (lstManagedDeviceList == null).");
                return false;
            }
            //Create the Hashmap
            m_hmpManagedDeviceList = new HashMap<String, DeviceInfo>();
            // Same MAC-keyed build as for unmanaged devices: devices without a MAC are left out
            // and a later duplicate MAC replaces the earlier device. Because the field is volatile
            // and assigned a fresh map, other threads see either the old map or the new one.
            for (int nI = 0; nI < lstManagedDeviceList.size(); nI++)
            {
                //Check whether Mac address is empty or not
                if (null != lstManagedDeviceList.get(nI).getMacAddress() && false == lstManagedDeviceList.get(nI).getMacAddress().isEmpty())
                {
                    //Add device to the hash map list from the device info list
                    m_hmpManagedDeviceList.put(lstManagedDeviceList.get(nI).getMacAddress(), lstManagedDeviceList.get(nI));

                }
            }
        }
        catch (IndexOutOfBoundsException ex)
        {
            m_objErrorInfo = new ErrorInfo(18562, ex);
            return false;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(18563, ex);
            return false;
        }
        return true;
    }

    //The method will read the managed device list info from the file
    private List<DeviceInfo> getManagedDeviceListFromFile()
    {
        SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = null;
        List<DeviceInfo> lstManagedDeviceList = null;
        try
        {
            //managed device info
            objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();
            // Reads the full managed list with a null argument; a null result means the read
            // failed and the manager's own error info becomes the reason.
            lstManagedDeviceList = objManagedDeviceListSetting.getDeviceList(null);

            if (lstManagedDeviceList != null)
            {
                return lstManagedDeviceList;
            }
            else
            {
                // The error object is copied from the manager so that the caller can report why
                // the read failed.
                m_objErrorInfo = objManagedDeviceListSetting.getErrorInfo();
                return null;
            }
        }
        catch (Exception ex)
        {
        	ex.printStackTrace();
            //Set Error Info
            m_objErrorInfo = new ErrorInfo(17988, ex);
            return null;
        }
    }

    //The method will add the  list of devices to the managed device list file
    private boolean addDeviceToManagedDeviceListFile(List<DeviceInfo> lstDeviceInfo)
    {
        SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = null;
        DCAServiceConfigSetting objDCAServiceConfigSetting = null;
        List<String> lstAddedDeviceMacID = null;
        try
        {
            DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_addDeviceToManagedDeviceListFile(lstDeviceInfo) : method started....");
            // Configuration is read only to obtain the maximum device count passed to the add call
            // below.
            objDCAServiceConfigSetting = new DCAServiceConfigSetting();
            //managed device info
            objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();

                // Adds the devices with the configured maximum device count. A null return means
                // failure, and the manager's error is copied; the list of added MAC IDs is only
                // checked for null.
                lstAddedDeviceMacID = objManagedDeviceListSetting.addDeviceInfoFromMacAddress(lstDeviceInfo, true, objDCAServiceConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getMaxDeviceCount());
                if (null == lstAddedDeviceMacID)
                {
                    // The manager's error is copied so that callers receive a specific reason
                    // rather than a bare false.
                    m_objErrorInfo = objManagedDeviceListSetting.getErrorInfo();
                    return false;
                }

                DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_addDeviceToManagedDeviceListFile(lstDeviceInfo) : method completed successfully.");
        }
        catch (Exception ex)
        {
        	ex.printStackTrace();
            //Set Error Info
        	m_objErrorInfo = new ErrorInfo(17989, ex);
       
            return false;
           
        }
        return true;
    }

    //The method used to update the device info to managed device list file.
    private boolean updateDeviceToManagedDeviceListFile(List<DeviceInfo> lstDeviceInfo)
    {
        SQLite_ManagedDeviceSettingManager objManagedDeviceListSetting = null;
        List<String> lstAddedDeviceMacID = null;

        try
        {
            DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_updateDeviceToManagedDeviceListFile(lstDeviceInfo) : method started....");

            //managed device info
            objManagedDeviceListSetting = new SQLite_ManagedDeviceSettingManager();

                // Uses the same add call as addDeviceToManagedDeviceListFile, with -1 in place of
                // the configured maximum device count; a null return is the only failure signal
                // checked.
                lstAddedDeviceMacID = objManagedDeviceListSetting.addDeviceInfoFromMacAddress(lstDeviceInfo, true, -1);
                if (null == lstAddedDeviceMacID)
                {
                    // On failure the manager's error info is taken over, as in the add path.
                    m_objErrorInfo = objManagedDeviceListSetting.getErrorInfo();
                    return false;
                }

                DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_updateDeviceToManagedDeviceListFile(lstDeviceInfo) : method completed successfully.");
            
        }
        catch (Exception ex)
        {
            //Set Error Info
            m_objErrorInfo = new ErrorInfo(17990, ex);
            return false;
        }
        return true;
    }

    //The method used to update the device info to unmanaged device list file.
    private boolean updateDeviceToUnManagedDeviceListFile(List<UnManagedDeviceInfoItem> lstUnManagedDeviceList)
    {
        SQLite_UnManagedDeviceSettingManager objUnManagedDeviceListSetting = null;
        boolean bRes = false;
        try
        {
            DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_updateDeviceToUnManagedDeviceListFile(lstUnManagedDeviceList) : method started....");

            //Unmanaged device info
            objUnManagedDeviceListSetting = new SQLite_UnManagedDeviceSettingManager();

                // The manager's boolean is returned as it is, and its error is copied only when it
                // is false. The completion trace is written in both cases, so that log line does
                // not mean the write succeeded.
                bRes = objUnManagedDeviceListSetting.addUnManagedDevicesFromMacAddress(lstUnManagedDeviceList, true);
                if (!bRes)
                {
                    m_objErrorInfo = objUnManagedDeviceListSetting.getErrorInfo();
                }
                DCALogManager.Trace("Device Search Periodic Task\tDeviceSearchController_updateDeviceToUnManagedDeviceListFile(lstUnManagedDeviceList) : method completed successfully.");
                return bRes;
        }
        catch (Exception ex)
        {
            //Set Error Info
            m_objErrorInfo = new ErrorInfo(17991, ex);
            return false;
        }
    }

    //The method will read the unmanaged device list info from the file
    private List<UnManagedDeviceInfoItem> getUnManagedDeviceListFromFile()
    {
        SQLite_UnManagedDeviceSettingManager objUnManagedDeviceListSetting = null;
        List<UnManagedDeviceInfoItem> lstUnManagedDeviceList = null;
        try
        {
            //Unmanaged device info
            objUnManagedDeviceListSetting = new SQLite_UnManagedDeviceSettingManager();

            // Unlike the managed read, this call takes no argument; a null result is the failure
            // signal, and the manager's error info is passed on.
            lstUnManagedDeviceList = objUnManagedDeviceListSetting.getUnmanagedDeviceList();
            if (lstUnManagedDeviceList != null)
            {
                return lstUnManagedDeviceList;
            }
            else
            {
                // Copies the manager's reason for the failed read so that the caller can log or
                // report it.
                m_objErrorInfo = objUnManagedDeviceListSetting.getErrorInfo();
                return null;
            }
        }
        catch (Exception ex)
        {
            //Set Error Info
            m_objErrorInfo = new ErrorInfo(17992, ex);
            return null;
        }
    }

	/**
	 * Sends one event for the current job to the web interface. Returns true on success, and also
	 * when the call fails with a communication or mail-send error, whose detail code is then left
	 * in objsetDCASetErrStatus; every other failure returns false with m_objErrorInfo set.
	 */
	private boolean setDCACoreJobStatus(ServiceStub.EJobEvent enJobEvent, DataType<Integer> objsetDCASetErrStatus)
	{
		List<ServiceStub.CDCAJobStatus> lstDCAJobStatus = null;
		WebIFWrapper objWebIFWrapper = null;
		try
		{
			String strMethodName = "DeviceSearchController_setDCACoreJobStatus(EJobEvent: " + enJobEvent + "): method started...";
			DCALogManager.Trace("Device Search Periodic Task\t" + strMethodName);
			// Reset first, so a nonzero value after return can only come from the tolerated
			// failure case.
			objsetDCASetErrStatus.setValue(0);

			// A null wrapper means the child process manager could not build it, so that manager's
			// error info is adopted rather than a new one created.
			objWebIFWrapper = this.m_objDevSerchPerTask.getDCAChildProcessMng().getWebIFWrapper();
			if(objWebIFWrapper == null)
			{
				m_objErrorInfo = m_objDevSerchPerTask.getDCAChildProcessMng().getErrorInfo();
				strMethodName = "DeviceSearchController_setDCACoreJobStatus(): Invalid input parameter (objWebIFWrapper = null).";

				DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
				return false;
			}
			else if(null == enJobEvent)
			{
				m_objErrorInfo = new ErrorInfo(17994,
						"setDCACoreJobStatus() : Object not set to null (enJobEvent == null)");
				strMethodName = "DeviceSearchController_setDCACoreJobStatus(): Invalid input parameter (enJobEvent = null).";

				DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
				return false;
			}

			// The list sent always holds exactly one entry, for this job only.
			lstDCAJobStatus = new ArrayList<ServiceStub.CDCAJobStatus>();

			ServiceStub.CDCAJobStatus objDCAJobStatus = new ServiceStub.CDCAJobStatus();
			objDCAJobStatus.setJobID(this.m_objDevSearachJob.getJobID());
			objDCAJobStatus.setEvent(enJobEvent);

			lstDCAJobStatus.add(objDCAJobStatus);

			try
			{
				objWebIFWrapper.setDCAJobStatus(lstDCAJobStatus);
				String strMsg = "Device Search Periodic Task\t" + "DeviceSearchController_setDCACoreJobStatus(): "+
									"setDCAJobStatus function success.: JobID: "+m_objDevSearachJob.getJobID()+
									", JobType: "+ m_objDevSearachJob.getJobType() +", JobStatus: " + enJobEvent;
				DCALogManager.Info(strMsg);

			}
			catch(WebIFException ex)
			{
				// Communication and mail send failures are reported through objsetDCASetErrStatus, not as a failure
				if((ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr) ||
				   (ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr ))
				{
					// The caller gets true here, so it has to check this out-parameter to learn
					// that the event did not reach the interface.
					objsetDCASetErrStatus.setValue(ex.getErrorInfo().getDetailErrorCode());
					strMethodName = "DeviceSearchController_setDCACoreJobStatus(): CSRCException Occured in setDCAJobStatus() " +
										"function. EnErrorType: "+ ex.getErrorInfo().getErrorType();

					DCALogManager.Warn("Counter Data Collction Periodic Task\t" + strMethodName, ex.getErrorInfo().getDetailErrorCode(),
										ex.getErrorInfo().getException());
					return true;
				}
				// Any other web interface error type is a hard failure and its error info is kept
				// as the last error.
				m_objErrorInfo = ex.getErrorInfo();
				strMethodName = "DeviceSearchController_setDCACoreJobStatus(): CSRCException Occured in setDCAJobStatus() function.";

				DCALogManager.Warn("Counter Data Collction Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
									m_objErrorInfo.getException());
				return false;
			}

			strMethodName = "DeviceSearchController_setDCACoreJobStatus(): method successfully completed.";
			DCALogManager.Trace("Device Search Periodic Task\t" + strMethodName);
			return true;
		}
		catch(UnsupportedOperationException ex)
		{

			// Codes 17995 to 17998 record which exception type escaped and 17999 covers the rest;
			// every catch falls through to return false.
			m_objErrorInfo = new ErrorInfo(17995, ex);

			String strMethodName = "DeviceSearchController_setDCACoreJobStatus(): UnsupportedOperationException occured.";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		catch(ClassCastException ex)
		{

			m_objErrorInfo = new ErrorInfo(17996, ex);

			String strMethodName = "DeviceSearchController_setDCACoreJobStatus(): ClassCastException occured.";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		catch(NullPointerException ex)
		{

			m_objErrorInfo = new ErrorInfo(17997, ex);

			String strMethodName = "DeviceSearchController_setDCACoreJobStatus(): NullPointerException occured.";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(17998, ex);
			String strMethodName = "DeviceSearchController_setDCACoreJobStatus(): IllegalArgumentException occured.";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17999, ex);
			String strMethodName = "DeviceSearchController_setDCACoreJobStatus(): Exception occured.";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * Requests a stop of all three worker groups without waiting on each, so they wind down in
	 * parallel. The results of those stop requests are ignored, so the method still returns true
	 * when a stop request failed.
	 */
	private boolean abortDevSrchJob(boolean bWait)
	{
		try
		{
			String strMethodName = "DeviceSearchController_abortDevSrchJob() : method started....";

			DCALogManager.Trace("Device Search Periodic Task\t" + strMethodName);

			stopBroadMultiCastDevSrchThread(false);

			stopUnicastDevSrchThread(false);

			this.stopDeviceGetInfoThread(false);
			
			// The loop body is empty, so the thread polls the three running checks continuously
			// until all of them return false.
			if(bWait)
			{
				// Busy-wait until every search and get-info thread has stopped
				while((this.isBraoMultiCastThreadRunning() || this.isUnicastSrchThreadRunning() || this.isGetDevInfoThreadRunning()))
				{

				}

				strMethodName = "DeviceSearchController_abortDevSrchJob(enSNMPVersion): Device Search & Get Info job's stopped successfully.";
				DCALogManager.Trace("Device Search Periodic Task\t" + strMethodName);

				Thread.sleep(10);
			}


			strMethodName = "DeviceSearchController_abortDevSrchJob() : method completed.";

			DCALogManager.Trace("Device Search Periodic Task\t" + strMethodName);

			return true;
		}
		catch (ThreadDeath e) {
			// swallowed; the method reports failure
		}
		catch (Exception ex)
		{

			// Failure here is recorded under 18000; the ThreadDeath path above returns false
			// without setting any error info.
			m_objErrorInfo = new ErrorInfo(18000, ex);
			String strMethodName = "DeviceSearchController_abortDevSrchJob(): Exception occured.";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());

		}
		return false;
	}
	
	/**
	 * Creates unicast workers bound to this controller, the SNMP version and m_searchMode, and
	 * starts them in order. It stops at the first worker that fails to start and takes over its
	 * error info; workers already started keep running and the later array slots stay null.
	 */
	private boolean startUnicastDevSrchThread(EnSNMPVersion enSNMPVersion)
	{
		int nDevSrchThrCnt = -1;
		try
		{
			nDevSrchThrCnt = this.m_nGetDevInfoThCnt;

			// Never start more threads than there are queued search entries
			if (this.m_uniCastDevSrcInfoQueue.size() < this.m_nGetDevInfoThCnt)
			{
				// Example: a limit of 8 with 3 queued entries gives 3 workers; an empty queue
				// gives a zero-length array, the loop is skipped and the method returns true.
				nDevSrchThrCnt = this.m_uniCastDevSrcInfoQueue.size();
			}

			// The new array replaces any earlier worker references, so later stop and running
			// checks see only the workers created here.
			this.m_arObjUnicastDevSrchThread = new UniCastDevSrch[nDevSrchThrCnt];

			for (int nIndex = 0; nIndex < this.m_arObjUnicastDevSrchThread.length; nIndex++)
			{
				this.m_arObjUnicastDevSrchThread[nIndex] = new UniCastDevSrch(this, enSNMPVersion, this.m_searchMode);
				if(!this.m_arObjUnicastDevSrchThread[nIndex].startTask())
				{
					m_objErrorInfo = this.m_arObjUnicastDevSrchThread[nIndex].getErrorInfo();
					return false;
				}
			}
			return true;
		}
		catch (QueueException ex)
		{
			// 18001 marks a queue error and 18002 any other exception; both return false.
			m_objErrorInfo = new ErrorInfo(18001, ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18002, ex);
		}
		return false;
	}

	/**
	 * Sends a stop request to every non-null worker and returns false if any refuses, logging that
	 * worker's error. With bWaitForStop it then polls every 10 ms until no worker runs and returns
	 * true, even if a stop request had been refused.
	 */
	public boolean stopUnicastDevSrchThread(boolean bWaitForStop)
	{
		boolean bRet = false,bUnicastSrchThRunning = false;
		try
		{
			// No workers means nothing to stop, which counts as success.
			if(this.m_arObjUnicastDevSrchThread == null || this.m_arObjUnicastDevSrchThread.length == 0)
			{
				DCALogManager.Debug(	"Device Search Periodic Task\t" +
										"DeviceSearchController_stopUnicastDevSrchThread(): Unicast device search " +
										"threads are already stopped.");
				return true;
			}

			bRet = true;

			for(int nLoop = 0; nLoop < this.m_arObjUnicastDevSrchThread.length; nLoop++)
			{
				if(this.m_arObjUnicastDevSrchThread[nLoop] != null)
				{

					if(this.m_arObjUnicastDevSrchThread[nLoop].stopTask(false) == false)
					{
						bRet = false;
						m_objErrorInfo = this.m_arObjUnicastDevSrchThread[nLoop].getErrorInfo();
						DCALogManager.Error("Device Search Periodic Task\t" + "DeviceSearchController_stopUnicastDevSrchThread(): " +
											"Fail to set stop event of m_arObjUnicastDevSrchThread["+ nLoop +"]",
											m_objErrorInfo.getDetailErrorCode(),
											m_objErrorInfo.getException());
					}
				}
			}

			if(bWaitForStop)
			{
				bUnicastSrchThRunning = true;
				while(bUnicastSrchThRunning == true)
				{
					bUnicastSrchThRunning = this.isUnicastSrchThreadRunning();
					Thread.sleep(SLEEP_TIME);
				}
				// Overrides any earlier refusal, because all workers are now confirmed stopped.
				bRet = true;
				DCALogManager.Debug("Device Search Periodic Task\t" + "DeviceSearchController_stopUnicastDevSrchThread(): " +
									"UnicastDevSrchThread threads stopped successfully.");
			}

			return bRet;
		}
		catch (ThreadDeath e) {
			// swallowed; the method reports failure
		}
		catch (IllegalArgumentException ex)
		{
			// 18003 to 18005 separate an illegal argument, an interrupted wait and any other
			// exception; all return false.
			m_objErrorInfo = new ErrorInfo(18003, ex);

			String strMethodName = "DeviceSearchController_stopUnicastDevSrchThread(): IllegalArgumentException occured";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		catch (InterruptedException ex)
		{
			m_objErrorInfo = new ErrorInfo(18004, ex);

			String strMethodName = "DeviceSearchController_stopUnicastDevSrchThread(): InterruptedException occured";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18005, ex);

			String strMethodName = "DeviceSearchController_stopUnicastDevSrchThread(): Exception occured";

			DCALogManager.Error("Device Search Periodic Task\t" + strMethodName, m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * True only when the broadcast/multicast worker exists and reports running. An exception is
	 * recorded under 18982 and reported as not running.
	 */
	private boolean isBraoMultiCastThreadRunning()
	{
		try
		{
			if(this.m_objBroadCastMultCastDevSrch == null)
			{
				return false;
			}
			else if(this.m_objBroadCastMultCastDevSrch.isTaskRunning())
			{
				return true;
			}
			return false;

		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18982, ex);
			DCALogManager.Error("Device Search Periodic Task\t" +
					"DeviceSearchController_isBraoMultiCastThreadRunning(): Exception Occured.",
					m_objErrorInfo.getDetailErrorCode(),
					m_objErrorInfo.getException());
		}
		return false;
	}
	
	/**
	 * Returns true as soon as any non-null worker reports running. Null slots are skipped because
	 * a failed start leaves the later slots unfilled.
	 */
	private boolean isUnicastSrchThreadRunning()
	{
		boolean bDevSrchThRunning = false;
		try
		{
			int nLoop = 0;
			if(this.m_arObjUnicastDevSrchThread == null)
			{
				return false;
			}

			for(nLoop = 0; nLoop < this.m_arObjUnicastDevSrchThread.length; nLoop++)
			{
				if(this.m_arObjUnicastDevSrchThread[nLoop] == null)
				{
					continue;
				}
				if(this.m_arObjUnicastDevSrchThread[nLoop].isTaskRunning())
				{

					bDevSrchThRunning = true;
					break;
				}
			}

			return bDevSrchThRunning;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18006, ex);
			DCALogManager.Error("Device Search Periodic Task\t" +
								"DeviceSearchController_isUnicastSrchThreadRunning()" +
								"Exception in checking running status of Counter data Collect Ctrl Thread.",
								m_objErrorInfo.getDetailErrorCode(),
								m_objErrorInfo.getException());
			// An exception counts as not running, which lets the wait loops in the stop methods
			// end.
			return false;
		}
	}

	/**
	 * Checks both arguments, then creates and starts the single broadcast/multicast worker,
	 * replacing any earlier reference. A null list gives 18007, a null version 18008, and any
	 * exception 18009.
	 */
	private boolean startBroadMultiCastSrchThread(List<DeviceSearchSetupInfo> lstBroadMultiCastDevInfo,
													EnSNMPVersion enSNMPVersion)
	{
		try
		{
			if(lstBroadMultiCastDevInfo == null)
			{
				this.m_objErrorInfo = new ErrorInfo(18007,
													"startBroadMultiCastSrchThread() : Object reference is not set" +
													"(lstBroadMultiCastDevInfo == null)" );
				return false;
			}
			else if(enSNMPVersion == null)
			{
				this.m_objErrorInfo = new ErrorInfo(18008,
													"startBroadMultiCastSrchThread() : Object reference is not set" +
													"(enSNMPVersion == null)" );
				return false;
			}

			this.m_objBroadCastMultCastDevSrch = new BroadCastMultiCastDevSrch(	this,
																				lstBroadMultiCastDevInfo,
																				enSNMPVersion);

			if(this.m_objBroadCastMultCastDevSrch.startTask())
			{
				return true;
			}
			// A worker that fails to start supplies its own error info as the last error.
			m_objErrorInfo = this.m_objBroadCastMultCastDevSrch.getErrorInfo();
			return false;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18009, ex);
		}
		return false;
	}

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

    /**
     * 
     * @param sIPAddress : IP address
     * @return Boolean : true - valid IP address, otherwise false
     */
    private boolean isValidIPAddress(String sIPAddress) {
        Pattern objIPPattern = null;
        Matcher objIPMatcher = null;

        try {
            // Null or empty input records code 18464 and returns false without running the
            // pattern; anything else is matched against a full-string dotted-quad pattern.
            if (null == sIPAddress || sIPAddress.isEmpty()) {
                m_objErrorInfo =
                    new ErrorInfo(18464, " DeviceSearchController_isValidIPAddress(): IP Address null or empty...");
                return false;
            }
            else {
                String IPADDR_PATTERN =
                    "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\."
                        + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";

                // The pattern is compiled on every call. A PatternSyntaxException is recorded as
                // 18465 and any other exception as 18034, and both yield false.
                objIPPattern = Pattern.compile(IPADDR_PATTERN);
                objIPMatcher = objIPPattern.matcher(sIPAddress);
                return objIPMatcher.matches();
            }
        }
        catch (PatternSyntaxException ex) {
            m_objErrorInfo = new ErrorInfo(18465, ex);
            return false;
        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18034, ex);
            return false;
        }
    }

    /**
     * Initialize Operation history object initial values
     * 
     * @param isNewJob
     *            For new search False for resume serch
     * 
     * @return OperationInfo : object Of OperationInfo if successful otherwise null
     */
    private OperationInfo initOperHistory(boolean isNewJob) {
        OperationInfo objOperHistory = null;
        try {
            // A new job rereads the search mode from settings; a resumed job (false) keeps the
            // mode already in m_searchMode, so the history matches the run being continued.
            if (isNewJob) {
                SQLite_AppSettingManager sqliteAppSettingManager = new SQLite_AppSettingManager();
                m_searchMode = sqliteAppSettingManager.getSearchMode();
            }

            // The note reads "Mode: IP Range" for IPRange and "Mode: Individual IP" for any other
            // mode value.
            StringBuilder searchModeNote = new StringBuilder("Mode: ");
            String searchMode = m_searchMode.equals(EnSearchMode.IPRange) ? "IP Range" : "Individual IP";
            searchModeNote.append(searchMode);

            objOperHistory = new OperationInfo();

            // CSRC jobs keep their own job ID, DCA jobs get an empty ID, and any other job type is
            // marked "Invalid Job".
            if (m_objDevSearachJob.getJobType() == EnDevSrchType.CSRC) {
                objOperHistory.setJobID(m_objDevSearachJob.getJobID());
            }
            else if (m_objDevSearachJob.getJobType() == EnDevSrchType.DCA) {
                objOperHistory.setJobID("");
            }
            else {
                objOperHistory.setJobID("Invalid Job");
            }

            objOperHistory.setStartTime(new Date());
            objOperHistory.setContent(EnHistContent.DeviceSearch);
            // For a forceful IndividualIP search the additional info becomes "Forcefull Device
            // Search, Mode: Individual IP"; a non-forceful IPRange search gets just "Mode: IP
            // Range".
            if (m_objDevSearachJob.getForcefullSearchFlag()) {
                objOperHistory.setAdditionalInfo("Forcefull Device Search, " + searchModeNote);
            }
            else {
                objOperHistory.setAdditionalInfo(searchModeNote.toString());
            }

            return objOperHistory;
        }
        catch (Exception ex) {
            // Any exception, such as one from a null job or a null search mode, records 18040 and
            // returns null, so callers must null-check the result.
            m_objErrorInfo = new ErrorInfo(18040, ex);
            return null;
        }
    }

    /**
     * Start device information get thread
     * 
     * @return Boolan : return true if successful otherwise false
     */
    private boolean startDeviceGetInfoThread() {
        try {
            // Requires LoadAppSetting to have set m_nGetDevInfoThCnt and m_searchMode first. A
            // count of zero gives an empty array and a true result with no workers, and a negative
            // count throws NegativeArraySizeException, recorded below as 18041. The new array
            // replaces any earlier one, so the stop methods can no longer reach earlier workers.
            m_arObjDevGetInfoThread = new DeviceGetInfo[m_nGetDevInfoThCnt];

            for (int nIndex = 0; nIndex < m_arObjDevGetInfoThread.length; nIndex++) {
                // Each worker holds this controller and the current mode. The slot is filled
                // before startTask, so a worker that fails to start is still visible to
                // stopDeviceGetInfoThread.
                m_arObjDevGetInfoThread[nIndex] = new DeviceGetInfo(this, m_searchMode);

                // Stops at the first worker that fails to start and copies its error. Workers
                // already started keep running and stay in the array, while later slots stay null,
                // and the stop and running checks skip null slots.
                if (!m_arObjDevGetInfoThread[nIndex].startTask()) {
                    m_objErrorInfo = m_arObjDevGetInfoThread[nIndex].getErrorInfo();
                    return false;
                }
            }

            return true;
        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(18041, ex);
            return false;
        }
    }

    /**
     * Stop device get info worker threads
     * 
     * @param bWaitForStop
     *            wait for stop flag
     * @return [true: StopEvent is set, false: Fail to set stop event]
     */
    private boolean stopDeviceGetInfoThread(boolean bWaitForStop) {
        boolean bRet = true;
        boolean bDeviceSearchControllerThRunning = false;

        try {
            // A null or empty array means no workers were started, which counts as already
            // stopped.
            if (null == m_arObjDevGetInfoThread || m_arObjDevGetInfoThread.length == 0) {
                DCALogManager.Debug("Device Search Periodic Task"
                    + "\t"
                    + "DeviceSearchController_stopDeviceGetInfoThread(): Device get Info threads are already stopped.");
                return true;
            }
            else {
                // Send termination signal to individual get info threads
                for (int nLoop = 0; nLoop < m_arObjDevGetInfoThread.length; nLoop++) {
                    // Null slots are the ones left after a failed start. stopTask(false) only
                    // signals; the loop keeps signalling the rest after a failure, clearing bRet
                    // and logging each failing index.
                    if (null != m_arObjDevGetInfoThread[nLoop]) {
                        if (!m_arObjDevGetInfoThread[nLoop].stopTask(false)) {
                            bRet = false;

                            m_objErrorInfo = m_arObjDevGetInfoThread[nLoop].getErrorInfo();
                            DCALogManager.Error("Device Search Periodic Task"
                                + "\t"
                                + "DeviceSearchController_stopDeviceGetInfoThread(): Fail to set stop event of m_arObjDevGetInfoThread["
                                + nLoop + "]", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        }
                    }
                }

                // When waiting, polls every 10 ms until isGetDevInfoThreadRunning reports no
                // worker running, then returns true even if some signals failed; the loop has no
                // time limit.
                if (bWaitForStop) {
                    // wait for get info threads to actually stop.
                    bDeviceSearchControllerThRunning = true;
                    while (bDeviceSearchControllerThRunning) {
                        bDeviceSearchControllerThRunning = isGetDevInfoThreadRunning();
                        Thread.sleep(SLEEP_TIME);
                    }

                    DCALogManager.Debug("Device Search Periodic Task"
                        + "\t"
                        + "DeviceSearchController_stopDeviceGetInfoThread(): Device Get Info Thread stopped successfully.");
                    return true;
                }

                // Without waiting, the result only says whether every stop signal was set, not
                // whether the workers have finished.
                return bRet;
            }
        }
        catch (ThreadDeath death) {
        }
        catch (IllegalArgumentException ex) {
            m_objErrorInfo =
                new ErrorInfo(18042,
                    "DeviceSearchController_stopDeviceGetInfoThread(): IllegalArgumentException occured.");

            DCALogManager.Error("Device Search Periodic Task"
                + "\t"
                + "DeviceSearchController_stopDeviceGetInfoThread(): IllegalArgumentException occured",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch (InterruptedException ex) {
            // An interrupt during the 10 ms sleep ends the wait early with code 18043 and a false
            // result, even though workers may still be running.
            m_objErrorInfo =
                new ErrorInfo(18043, ex);

            DCALogManager.Error("Device Search Periodic Task"
                + "\t"
                + "DeviceSearchController_stopDeviceGetInfoThread(): InterruptedException occured",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch (Exception ex) {
            m_objErrorInfo =
                new ErrorInfo(18044, ex);

            DCALogManager.Error("Device Search Periodic Task"
                + "\t"
                + "DeviceSearchController_stopDeviceGetInfoThread(): Exception occured",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        // Reached only through a catch block. The ThreadDeath one records nothing, so a false
        // result here may come with an unchanged m_objErrorInfo.
        return false;
    }

    /**
     * Check whether get device info thread is running or not.
     * 
     * @return Boolean : [true - running, false - stopped]
     */
    private boolean isGetDevInfoThreadRunning() {
        boolean bGetDevInfoThRunning = false;
        try {
            // No array means nothing was started, so nothing is running.
            if (null == m_arObjDevGetInfoThread) {
                return false;
            }

            for (int nLoop = 0; nLoop < m_arObjDevGetInfoThread.length; nLoop++) {
                if (null != m_arObjDevGetInfoThread[nLoop]) {
                    // Check is thread running
                    bGetDevInfoThRunning = m_arObjDevGetInfoThread[nLoop].isTaskRunning();

                    // Returns true at the first running worker, so later workers' errors are not
                    // collected on that call; a false result means every non-null worker has
                    // stopped.
                    if (bGetDevInfoThRunning) {
                        return bGetDevInfoThRunning;
                    }

                    // As on task completion if any error occurred so getting error and storing to in
                    // member variable
                    if (m_objErrorInfo == null && m_arObjDevGetInfoThread[nLoop].getErrorInfo() != null) {
                        // Copies a finished worker's error only when none is recorded yet, so the
                        // first error in array order wins and errors set on the stop path are not
                        // overwritten.
                        m_objErrorInfo = m_arObjDevGetInfoThread[nLoop].getErrorInfo();
                    }
                }
            }
        }
        catch (Exception ex) {
            // On an exception the method logs code 18045 and returns false, which also ends the
            // wait loop in stopDeviceGetInfoThread.
            m_objErrorInfo =
                new ErrorInfo(18045, ex);

            DCALogManager.Error("Device Search Periodic Task"
                + "\t"
                + "DeviceSearchController_isGetDevInfoThreadRunning()" + "Exception in checking running status of Device info Thread.",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        return bGetDevInfoThRunning;
    }

    /**
     * Stop Broadcast/Multicast device search thread
     * 
     * @param bWaitForStop
     *            wait for the thread to be stopped true if it has to be stopped otherwise false
     * @return [true: StopEvent is set, false: Fail to set stop event]
     */
    private boolean stopBroadMultiCastDevSrchThread(boolean bWaitForStop) {
        boolean bBroadMultCastDevSrchThRunning = false;
        boolean bRet = false;

        try {
            // A null task means no broadcast/multicast search exists to stop, which counts as
            // already stopped.
            if (m_objBroadCastMultCastDevSrch == null) {
                DCALogManager
                    .Debug("Device Search Periodic Task"
                        + "\t"
                        + "DeviceSearchController_stopBraodMultiCastDevSrchThread(): Broadcast Multicast search thread is already stopped (m_objBroadCastMultCastDevSrch == null).");
                return true;
            }
            else {
                // Only signals the task. A failure is logged and recorded, but the wait below
                // still runs if it was requested.
                if (!m_objBroadCastMultCastDevSrch.stopTask(false)) {
                    m_objErrorInfo = m_objBroadCastMultCastDevSrch.getErrorInfo();

                    DCALogManager.Error("Device Search Periodic Task" + "\t"
                        + "DeviceSearchController_stopBraodMultiCastDevSrchThread(): Fail to set stop event of m_objBroadCastMultCastDevSrch",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    bRet = false;
                }
                else {
                    bRet = true;
                }

                // Polls isBraoMultiCastThreadRunning every 10 ms with no time limit, then forces
                // the result to true. With waiting, the result therefore says the task stopped,
                // not whether the signal was set.
                if (bWaitForStop) {
                    // wait for BroadMultiCast device search thread to actually stop.
                    bBroadMultCastDevSrchThRunning = true;

                    while (bBroadMultCastDevSrchThRunning) {
                        bBroadMultCastDevSrchThRunning = isBraoMultiCastThreadRunning();
                        Thread.sleep(SLEEP_TIME);
                    }

                    bRet = true;
                    DCALogManager.Debug("Device Search Periodic Task" + "\t"
                        + "DeviceSearchController_stopBraodMultiCastDevSrchThread(): BroadCastMultCastDevSrch thread stopped successfully.");
                    return bRet;
                }

                // Without waiting, true means only that the stop signal was set.
                return bRet;

            }
        }
        catch (ThreadDeath death) {
        }
        catch (IllegalArgumentException ex) {
            m_objErrorInfo =
                new ErrorInfo(
                    18046,
                    ex);

            DCALogManager.Error("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_stopBraodMultiCastDevSrchThread(): IllegalArgumentException occured",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch (InterruptedException ex) {
            m_objErrorInfo =
                new ErrorInfo(18047,
                    ex);

            DCALogManager.Error("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_stopBraodMultiCastDevSrchThread(): InterruptedException occured",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        catch (Exception ex) {
            m_objErrorInfo =
                new ErrorInfo(18048, ex);

            DCALogManager.Error("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_stopBraodMultiCastDevSrchThread(): Exception occured",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }

        // Reached from the catch blocks, and the ThreadDeath one records nothing. An interrupt
        // during the sleep gives 18047 and false while the task may still be running.
        return false;
    }

    /**
     * Function will load all the settings [Settings: thread count/Timeout etc] before starting tasks
     * 
     * @return Boolan : true successfully load settings otherwise false
     */
    private boolean LoadAppSetting() {
        SQLite_AppSettingManager objAppSetingSqliteMng = null;
        SQLite_CommonManager objSQLite_CommonManager = null;
        PerformanceSetup objPerformanceSetup = null;
        CSRCRegistSetup objRegistSetup = null;
        SearchTimeout objSrchTimeOut = null;
        GeneralSetup objGenSet = null;

        // Reads settings in a fixed order and returns false at the first missing piece. Fields
        // read before that point keep their new values, and later ones keep their earlier values.
        try {
            objAppSetingSqliteMng = new SQLite_AppSettingManager();
            objSQLite_CommonManager = new SQLite_CommonManager();

            // Get number of get info threads
            objPerformanceSetup = objAppSetingSqliteMng.getPerformanceSetup();

            // A null setup is taken as a read failure, and the manager's own error becomes this
            // controller's error.
            if (null == objPerformanceSetup) {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();

                DCALogManager.Error("Device Search Periodic Task" + "\t"
                    + "DeviceSearchController_LoadAppSetting(): Fail to load performance setting object(objPerformanceSetup == null).",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // This count sizes the worker array in startDeviceGetInfoThread; no bounds are checked
            // here.
            m_nGetDevInfoThCnt = objPerformanceSetup.getDeviceSrchThreadCnt();
            DCALogManager.Debug("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting(): Device get Info thread count: " + m_nGetDevInfoThCnt);

            // Get broadcast/multicast timeout
            objSrchTimeOut = objAppSetingSqliteMng.getSearchTimeout();
            if (null == objSrchTimeOut) {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();

                DCALogManager.Error("Device Search Periodic Task" + "\t"
                    + "DeviceSearchController_LoadAppSetting(): Fail to load Search timeout Info(objSrchTimeOut == null).",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            m_nBrodMultiCastTimeout = objSrchTimeOut.getBroadMultiCastTimeout();
            DCALogManager.Debug("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting): Broad/MultiCast search timeout: "
                + m_nBrodMultiCastTimeout);

            int nUnicastTimeInSec = objSrchTimeOut.getUniCastTimeout();
            // The stored unicast value is passed through DCAUtility.getTimeInSec, and the log
            // shows both the stored value and the converted seconds.
            m_nUniCastTimeout = DCAUtility.getTimeInSec(nUnicastTimeInSec);
            DCALogManager.Debug("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting(): UniCast search timeout: " + nUnicastTimeInSec + "("
                + m_nUniCastTimeout + " sec)");

            // Get SNMP information
            m_objSNMPSetup = objAppSetingSqliteMng.getSNMPSetup();

            if (null == m_objSNMPSetup) {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                DCALogManager.Error("Device Search Periodic Task" + "\t"
                    + "DeviceSearchController_LoadAppSetting(): Fail to load SNMP setting(m_objSNMPSetup == null).",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            DCALogManager.Debug("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting(): SNMP Retry count: " + m_objSNMPSetup.getRetryCount());
            DCALogManager.Debug("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting(): SNMP Timeout: " + m_objSNMPSetup.getTimeout());

            // A false flag together with a manager error counts as a failed read rather than a
            // stored OFF value, so resume defaults to true; a false flag with no error stays
            // false.
            m_isResume = objAppSetingSqliteMng.isResumeSearch();
            if (!m_isResume && null != objAppSetingSqliteMng.getErrorInfo()) {
                DCALogManager.Warn("DCA Manager Module" + "\t"
                    + "DeviceSearchController_isResumeSearch: Failed to get resume search flag. search will be performed with default (Resume = ON)",
                    objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(), objAppSetingSqliteMng.getErrorInfo()
                        .getException());
                m_isResume = true;
            }

            // Get search mode
            SQLite_AppSettingManager sqliteAppSettingManager = new SQLite_AppSettingManager();
            // The mode is read through a second manager instance. It decides which target list is
            // loaded below and which mode initOperHistory reports for a new job.
            m_searchMode = sqliteAppSettingManager.getSearchMode();

            if (m_searchMode.equals(EnSearchMode.IPRange)) {
                // Get device information search regular queue
                m_lstDeviceSrchInfo = objSQLite_CommonManager.getDeviceSearchSetupInfo(m_isResume);
                if (null == m_lstDeviceSrchInfo) {
                    m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();

                    DCALogManager.Error("Device Search Periodic Task" + "\t"
                        + "DeviceSearchController_LoadAppSetting(): Failed to load list of Device Search info setting(lstDeviceSrchInfo == null).",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
            }
            else if (m_searchMode.equals(EnSearchMode.IndividualIP)) {
                // if search mode is individual IP then only specific individual IP should be searched
                EnumSet<EnIndividualIPSearchStatus> searchStatus =
                    EnumSet.of(EnIndividualIPSearchStatus.Pending, EnIndividualIPSearchStatus.Failed);

                List<IndividualDevSearchSetupInfo> individualIPSrchInfo =
                    objSQLite_CommonManager.getIndividualDeviceSearchSetupInfo(searchStatus);

                if (null == individualIPSrchInfo) {
                    m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();

                    DCALogManager
                        .Error("Device Search Periodic Task"
                            + "\t"
                            + "DeviceSearchController_LoadAppSetting(): Failed to load list of Individual Device Search info setting(individualIPSrchInfo == null).",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    return false;
                }
                else {
                    // A false result from prepareTargetedSearchDeviceListFromIndividualIP fails
                    // the load and logs whatever m_objErrorInfo then holds.
                    if (!prepareTargetedSearchDeviceListFromIndividualIP(individualIPSrchInfo)) {
                        DCALogManager.Error("Device Search Periodic Task"
                            + "\t"
                            + "DeviceSearchController_LoadAppSetting(): Failed to prepare target search device list from individual IPs.",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                        return false;
                    }
                }
            }
            else {
                // Any mode other than IPRange or IndividualIP fails the load with code 19598.
                m_objErrorInfo = new ErrorInfo(19598, "Invalid device search mode.");

                DCALogManager.Error("Device Search Periodic Task"
                    + "\t"
                    + "DeviceSearchController_LoadAppSetting(): Invalid device search mode.",
                    m_objErrorInfo.getDetailErrorCode());
                return false;
            }

            m_sDevPrefix =
                objAppSetingSqliteMng.getCSRCRegistSetup().getDeviceRegistInformation().getDeviceNamePrefix()
                    .getDeviceName();

            objRegistSetup = objAppSetingSqliteMng.getCSRCRegistSetup();
            if (null == objRegistSetup) {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();

                DCALogManager.Fatal("Device Search Periodic Task" + "\t"
                    + "DeviceSearchController_LoadAppSetting(): Fail to load Register Setup Info(objRegistSetup == null).",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // Get CenterID
            m_sCenterID = objRegistSetup.getDCARegistInformation().getCenterID().getID();
            // A blank ID, such as one made only of spaces, is rejected the same way as null.
            if (null == m_sCenterID || m_sCenterID.trim().isEmpty()) {
                m_objErrorInfo =
                    new ErrorInfo(19000,
                        "DeviceSearchController_LoadAppSetting(): Invalid CENTER ID.");
                return false;
            }

            DCALogManager.Debug("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting(): CenterID: " + m_sCenterID);

            // Get DCAID
            m_sDCAID = objRegistSetup.getDCARegistInformation().getDCAID().getID();
            if (null == m_sDCAID || m_sDCAID.trim().isEmpty()) {
                m_objErrorInfo =
                    new ErrorInfo(19001,
                        "DeviceSearchController_LoadAppSetting(): Invalid DCA ID.");
                return false;
            }

            // A missing general setup fails the load without logging, unlike the earlier steps.
            objGenSet = objAppSetingSqliteMng.getGeneralSetup();
            if (objGenSet == null) {
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                return false;
            }

            // Get ThirdDeviceSupport
            m_bThirdDeviceSupport = objGenSet.getThirdDeviceSupport();
            DCALogManager.Debug("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting(): ThirdDeviceSupport: " + m_bThirdDeviceSupport);
        }
        catch (Exception ex) {
            // Any exception thrown by the settings reads is recorded as 18049 and logged, and the
            // load returns false.
            m_objErrorInfo =
                new ErrorInfo(18049, ex);

            DCALogManager.Error("Device Search Periodic Task" + "\t"
                + "DeviceSearchController_LoadAppSetting(): Exception occured.",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;
        }

        // Reaching here means every required setting was read; workers should be started only
        // after a true result.
        return true;
    }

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
            int nEndAddFourthPart = 0;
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
            // nEndAddFourthPart holds the fourth part of the end address; the end check compares the
            // fourth counter against it.
            nEndAddFourthPart = Integer.parseInt(arrsEndAddressParts[3]);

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
                        && nStrtAddFourthPart == nEndAddFourthPart)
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
	
//====================================================================================
// Methods
//====================================================================================
//------------------------------------------------------------------------------------
// Method(private)
//------------------------------------------------------------------------------------
/**
 * \~Japanese-Style30
 * <p>サードデバイス用MIB情報のフォルダ保存処理。</p>
 * <p>サードデバイス用MIB情報を保持するクラス変数を確認し、<BR>
 * ・保持している場合：展開先のフォルダを作成し、IPアドレス単位でMIB情報をCSV形式で保持するファイルを保存<BR>
 * ・保持していない場合：ログ出力のみを行い処理終了<BR>
 * を行います。</p>
 */
	private void addThirdDeviceMIBDataToFolder(){
		final String TRACE_METHOD_NAME = "DeviceSearchController_addThirdDeviceMIBDataToFolder(): ";
		final String ERR_MSG_INFO = "Device Search Periodic Task\t" + TRACE_METHOD_NAME;
		final String NO_DATA_MSG_INFO = "No data to write.";
		final String THIRD_DIR_NAME = "THIRD_DEVICE_MIB_DATA";
		final String CSV_STR = ".csv";
		String sFolderPath = "";
		ErrorInfo objErroInfo = null;
		DCAUtility objUtility = null;
		File objDir = null;
		Date objDate = null;
		DateFormat objFormat = null;
		String sFormatedDate = "";
		Writer objWriter = null;

		try{
			//サードデバイスのMIB情報の有無
			if(m_hmpThirdDeviceMIBData == null || m_hmpThirdDeviceMIBData.isEmpty()){
				//なしのため、処理終了
				DCALogManager.Info(ERR_MSG_INFO + NO_DATA_MSG_INFO + "(m_hmpThirdDeviceMIBData = null or empty)");
				// The check comes before any folder work, so with no data an export folder left by
				// an earlier call is not deleted.
				return;
			}

			//一時フォルダ・展開先フォルダの作成
			objUtility = new DCAUtility();
			objDate = new Date(); 
			// The timestamp is taken once, so every file from one call shares the same 14-digit
			// year-to-second suffix.
			objFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			sFormatedDate = objFormat.format(objDate);
			sFolderPath = objUtility.getTempFolderPath();
			// A null or empty temp path stops the export before any directory is touched; the
			// cause is read from the utility's own error info.
			if(sFolderPath == null || sFolderPath.isEmpty()){
				objErroInfo = objUtility.getErrorInfo();
				DCALogManager.Error(ERR_MSG_INFO + "getTempFolderPath() function fail.", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
				return;
			}
			sFolderPath = sFolderPath + File.separator + THIRD_DIR_NAME;
			objDir = new File(sFolderPath);
			// The old folder is deleted first so that only this call's files remain, and mkdirs
			// then recreates it along with any missing parents.
			if(objDir.exists() && objDir.isDirectory()){
				objUtility.deleteFolder(objDir);
			}
			objDir.mkdirs();
			Iterator<Map.Entry<String, List<clsSNMPVariableBinding>>> objIterator = m_hmpThirdDeviceMIBData.entrySet().iterator();
			while(objIterator.hasNext()){
				Map.Entry<String, List<clsSNMPVariableBinding>> objEntryPair = null;
				List<clsSNMPVariableBinding> lstMIBData = null;
				String sIPAddress = "";
				objEntryPair = objIterator.next();
				sIPAddress = objEntryPair.getKey();
				//ファイル名用に、ピリオドをアンダースコアに変換
				sIPAddress = sIPAddress.replace(".", "_");
				lstMIBData = objEntryPair.getValue();
				String strFileName;
				// The file name is <DCA ID>_<address>_<timestamp>.csv, one file per map entry.
				strFileName = sFolderPath + File.separator + m_sDCAID  + "_"  + sIPAddress + "_" + sFormatedDate + CSV_STR;
				objWriter = new FileWriter(strFileName);
				StringBuilder sb = new StringBuilder();
				for (int nIndex = 0; nIndex < lstMIBData.size(); nIndex++){
					String sValue;
					String sLine;
					clsSNMPVariableBinding	objInfo = lstMIBData.get(nIndex);
					// Null bindings and bindings with no OID are skipped, yet the file is still
					// created, so an entry whose bindings are all skipped yields an empty file.
					if(objInfo == null || objInfo.getOID() == null || objInfo.getOID().isEmpty()){
						continue;
					}
					sValue = objInfo.getValue().toString();
					// Each row is the OID, a comma and the value in double quotes, ended by
					// DCADef.DEF_NEWLINE.
					sLine = objInfo.getOID() + ",\"" + sValue + "\"" + DCADef.DEF_NEWLINE;
					sb.append(sLine);
				}
				// All rows are written in one call. The writer is set to null after closing so the
				// finally block does not close it again, and if the write throws, the finally
				// block closes it instead.
				objWriter.write(sb.toString());
				objWriter.close();
				objWriter = null;
			}
		}catch(IOException e){
			// An I/O failure ends the loop, so the remaining entries get no file, while files
			// already written stay on disk.
			objErroInfo = new ErrorInfo(18846, e);
			DCALogManager.Error(ERR_MSG_INFO + "IOException occured.", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
		}catch(Exception e){
			objErroInfo = new ErrorInfo(18872, e);
			DCALogManager.Error(ERR_MSG_INFO + "Exception occured.", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
		}finally{
			if(objWriter != null){
				try{
					objWriter.close();
					objWriter = null;
				}catch (Exception e) {
					//クローズ時の例外は無視
				}
			}
		}
	}
	
//------------------------------------------------------------------------------------
// Method(private)
//------------------------------------------------------------------------------------
/**
 * \~Japanese-Style30
 * <p>機器検索取得範囲の取得。</p>
 * <p>検索範囲モードに応じて、実行範囲を取得する。<BR> 
 * <BR>▼検索範囲モードが「IP範囲」の場合<BR>
 * 累計IP数が100以上になるまで範囲を取得する。IPv4ブロードキャストまたはIPv6マルチキャストの範囲があれば、それを加えて終了する。<BR>
 * <BR>▼検索範囲モードが「単独IPアドレス」の場合<BR>
 * 機器情報取得スレッド数まで取得する。<BR> 
 * <BR>▼上記処理の後に、取得した範囲は機器検索範囲情報一覧から必ず削除する。<BR>
 * <BR>戻り値：実行範囲のリスト、null：エラー</p>
 */
	private List<DeviceSearchSetupInfo>	getSearchTargetIPSettingList(){
		final String TRACE_METHOD_NAME = "DeviceSearchController_getSearchTargetIPSettingList(): ";
		final String ERR_MSG_INFO = "Device Search Periodic Task\t" + TRACE_METHOD_NAME;
		List<DeviceSearchSetupInfo> listSearchTargetIPSettingList = new ArrayList<DeviceSearchSetupInfo>();
		long	ulTotalIPCnt = 0;
		ErrorInfo objErroInfo = null;
		try{
			// The mode defaults to IPRange unless it is changed elsewhere.
			if (m_searchMode.equals(EnSearchMode.IPRange)) {
				//検索範囲モードが「IP範囲」
				//累計IP数が100以上になったらループを抜ける
				for (DeviceSearchSetupInfo DeviceSrchInfo : m_lstDeviceSrchInfo) {
					//IPv4ブロードキャストまたはIPv6マルチキャストの場合、それを加えて終了する
					if (DeviceSrchInfo.getIPAddressSetup().getIPAddressSetupMethod() == EnIPAddressSetupMethod.IPv4Broadcast
							|| DeviceSrchInfo.getIPAddressSetup().getIPAddressSetupMethod() == EnIPAddressSetupMethod.IPv6Multicast) {
						// A broadcast or multicast entry always ends the batch, whatever the
						// running count, whether it is first or follows other ranges.
						listSearchTargetIPSettingList.add(DeviceSrchInfo);
						break;
					}
					// A range's size is end minus start plus one. For example, ranges of 50, 30
					// and 40 addresses reach 120 on the third, so the batch holds those three.
					ulTotalIPCnt = ulTotalIPCnt + (ipToLong(DeviceSrchInfo.getIPAddressSetup().getEndAddress())- ipToLong(DeviceSrchInfo.getIPAddressSetup().getStartAddress()) + 1);
					listSearchTargetIPSettingList.add(DeviceSrchInfo);
					if(ulTotalIPCnt >= 100){
						break;
					}
				}
			}else if(m_searchMode.equals(EnSearchMode.IndividualIP)){
				//検索範囲モードが「単独IP」
				//機器情報取得スレッド数に達したらループを抜ける
				for (DeviceSearchSetupInfo DeviceSrchInfo : m_lstDeviceSrchInfo) {
					// The batch holds at most m_nGetDevInfoThCnt entries, and a count of zero or
					// less gives an empty batch.
					if(ulTotalIPCnt >= m_nGetDevInfoThCnt){
						break;
					}
					ulTotalIPCnt++;
					listSearchTargetIPSettingList.add(DeviceSrchInfo);
				}
			}else{
				//エラー
				m_objErrorInfo = new ErrorInfo(19597, "Invalid device search mode.");
				DCALogManager.Error(ERR_MSG_INFO + "Invalid device search mode.", m_objErrorInfo.getDetailErrorCode());
			}
		}catch(Exception e){
			//上記以外のエラーの場合
			objErroInfo = new ErrorInfo(19583, e);
			DCALogManager.Error(ERR_MSG_INFO + "Exception occured.", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
			// The finally block still runs, so ranges gathered before the exception leave the
			// pending list even though null is returned.
			return null;
		}finally{
			//取得した範囲を機器検索範囲情報一覧から削除
			for (DeviceSearchSetupInfo DeviceSrchInfo : listSearchTargetIPSettingList) {
				// remove matches by equals and drops only the first matching element.
				m_lstDeviceSrchInfo.remove(DeviceSrchInfo);
			}
		}
		return listSearchTargetIPSettingList;
	}

	
	private long ipToLong(String ipAddress) {
		String[] ipAddressInArray = ipAddress.split("\\.");
		long result = 0;
		for (int i = 0; i < ipAddressInArray.length; i++) {
			int power = 3 - i;
			int ip = Integer.parseInt(ipAddressInArray[i]);
			// Math.pow returns a double, and the compound assignment converts the sum back to
			// long.
			result += ip * Math.pow(256, power);
		}
		return result;
	}

	private boolean updateLastExecutedCycle(List<DeviceSearchSetupInfo> executedSearchRange) {
		final String METHOD_NAME = "DeviceSearchController_updateLastExecutedCycle(): ";
		final String ERR_MSG = "DCA Manager Module\t" + "updateLastExecutedCycle()- ";

		try {
			SQLite_CommonManager sqlite_CommonManager = new SQLite_CommonManager();
			// A value of -1 is the manager's failure signal, so no counters are changed in that
			// case.
			int maxLastExecutedCycle = sqlite_CommonManager.getMaxLastExecutedCycle();
			if (maxLastExecutedCycle == -1) {
				DCALogManager.Error(ERR_MSG + "getMaxLastExecutedCycle fails. ", sqlite_CommonManager.getErrorInfo().getDetailErrorCode(), sqlite_CommonManager.getErrorInfo().getException());
				return false;
			}
			for (DeviceSearchSetupInfo devSearchSetup : executedSearchRange) {
				// Each executed range gets a new cycle computed from its own previous value and
				// the shared maximum read once above.
				devSearchSetup.setLastExecutedCycle(getNextLastExecutedCycle(devSearchSetup.getLastExecutedCycle(), maxLastExecutedCycle));
			}
			// The whole batch is saved in one call, so the in-memory objects already hold the new
			// values even if saving fails.
			if(!sqlite_CommonManager.setDeviceSearchSetupLastExecutedCycle(executedSearchRange)) {
				DCALogManager.Error(ERR_MSG + "setDeviceSearchSetupLastExecutedCycle fails. ", sqlite_CommonManager.getErrorInfo().getDetailErrorCode(), sqlite_CommonManager.getErrorInfo().getException());
				return false;
			}
			DCALogManager.Trace("DCA Manager Module\t" + "updateLastExecutedCycle() method end.");
			return true;
		} catch (Exception e) {
			ErrorInfo objErroInfo = new ErrorInfo(19584, e);
			DCALogManager.Error("Device Search Periodic Task\t" + METHOD_NAME + "Exception occured.", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
		}
		// This is reached only after an exception has been logged.
		return false;
	}

	private int getNextLastExecutedCycle(int prevLastExecutedCycle, int maxLastExecutedCycle) {
		int lastExecutedCycle = prevLastExecutedCycle;
		// A range below the maximum catches up to it: prev 3, max 5 gives 5. Otherwise the counter
		// goes up by one (prev 5, max 5 gives 6, and prev 7, max 5 gives 8), except when the
		// maximum is exactly 100000, which wraps it to 0.
		if (lastExecutedCycle < maxLastExecutedCycle) {
			lastExecutedCycle = maxLastExecutedCycle;
		} else if(maxLastExecutedCycle == DCADef.DEF_MAX_LASTEXECUTEDCYCLE){
			lastExecutedCycle = 0;
		} else {
			lastExecutedCycle++;
		}
		return lastExecutedCycle;
	}
}
