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
}
