/*
 * Runs a worker thread that takes device entries queued by the DeviceSearchController and asks the
 * CSRC device plugin about each device. It turns each answer into a managed or unmanaged device
 * record. startTask creates a fresh stop event and thread. run() dequeues one entry per pass until
 * the stop event is set, or until the queue is empty and the controller reports its producer
 * finished. getDeviceInfo does the per-device work: it builds a DeviceInfo and looks it up by MAC
 * address in the managed list. Depending on the result it queues an update, checks the unmanaged
 * list, queues a new managed device, or ignores the device. Private helpers signal failure by
 * returning null and leaving detail in the shared m_objErrorInfo field, which their callers read
 * right afterwards, so the order of calls matters. In IndividualIP search mode, a failed device
 * also gets a Failed status written to the database.
 */
package kmbt.DCA.Task.DeviceSearch;

import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.EnIndividualIPSearchStatus;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.EnSearchMode;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnCntrType;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV1Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV3Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SupportCounterHistory;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.csrc.dca.DevicePlugin.CSRCDevicePlugin;
import kmbt.csrc.dca.DevicePlugin.Data.clsCSRCDataDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumCSRCDataDeviceInfoItemID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Exception.DPDeviceInfoException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumAvailableDataType;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv1Setting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv3Setting;

import org.snmp4j.security.AuthHMAC192SHA256;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivDES;

/**
 * @brief Class for get basic information of searched device  
 */
public class DeviceGetInfo implements Runnable
{ 
	
	
	/** basic setting info object*/
	DeviceBasiceSettingInfo m_objDevBasicSettingInfo ;
	
	/**
	 * Defaults to IPRange and is replaced by the constructor argument. getDeviceInfo reads it in
	 * its finally block to decide whether a failed device's status is written to the database.
	 */
	private EnSearchMode m_searchMode = EnSearchMode.IPRange;
	
	/** Device get info worker thread sleep cycle event.*/
	private ManualResetEvent m_eventStop ;
	
	/** Time(in millisecond) for which device get info thread is sleeped.*/
	private final int SLEEP_TIME = 10 ;  
	
	/** Object for holding error information */
	private ErrorInfo m_objErrorInfo;

	/**
	 * Getter method for Error Information object 
	 */
	public ErrorInfo getErrorInfo() {
		// Returns the last error recorded by any method of this object, including errors recorded
		// on the worker thread. startTask resets it to null, but nothing resets it between
		// devices, so it can hold an error from an earlier device.
		return m_objErrorInfo;
	}

	/**Object of DeviceSearchController */
	DeviceSearchController m_objDevSrchController;
	
	/**Thread that runs DeviceGetInfo */
	private Thread m_devGetInfoThread;

	
	
	/**
	 * @brief Get basic info task constructor 
	 * @param objDevSrchController DeviceSearchController object reference
	 * @param searchMode Search mode of the device search
	 */
	public DeviceGetInfo(DeviceSearchController objDevSrchController, EnSearchMode searchMode)
	{
		
		
		//Initialize member variables with specified value if exists else default value.
		m_objDevSrchController			= objDevSrchController;
		// The thread and stop event are created only by startTask, so stopTask, isTaskRunning and
		// stopForcefully can all run while these are still null.
		m_devGetInfoThread				= null;
		m_eventStop						= null;
		m_objErrorInfo					= null;
		m_objDevBasicSettingInfo		= null;
		
		m_searchMode = searchMode;
		
	}
	
	
	/**
	 * @brief Method to start task instance for get device basic information .
	 * @return True if task could be started, 
	 *         False otherwise.
	 */
	public boolean startTask()
	{
		// A task can be started again once its previous thread has died. The check below only
		// refuses while the old thread is still alive, and each start replaces both the stop event
		// and the thread with new instances.
		try
		{
			//If task is already running then return false
			//and add error detail information.
			if(m_devGetInfoThread != null && isTaskRunning())
			{
				//Add error detail.
				m_objErrorInfo = new ErrorInfo(18077, 
										"startTask() : Task already running(isTaskRunning() == true)");
				// Returns without touching the running thread or its stop event, so the existing
				// worker keeps going. The caller can read the reason through getErrorInfo.
				return false;
			}
			
			//Initialize stop event.
			m_eventStop = new ManualResetEvent(false);
			// A new unset stop event is needed before each start because run() polls it on every
			// pass. The old event may already have been set by stopTask, which would make the new
			// thread leave its loop at once. The error is cleared so getErrorInfo reflects only
			// this run.
			m_objErrorInfo =null;
			
			//Create new thread with this class instance sharing member variables.
			m_devGetInfoThread = new Thread(this);
			
			//Start task.
			m_devGetInfoThread.start();
			
			// True only means the thread was started. Problems found inside run() appear later
			// through getErrorInfo, not in this return value.
			return true;
		}
		catch (IllegalThreadStateException objEx)
		{
			// Thread.start throws this for a thread that was already started. A new Thread object
			// is created just above, so this catch only guards the call.
			m_objErrorInfo = new ErrorInfo(18078, objEx);
		}
		catch(Exception objEx)
		{
			m_objErrorInfo = new ErrorInfo(18079, objEx);
		}
		// Reached only after one of the catch blocks has recorded an error.
		return false;
	}
		
	/**
	 * @brief Method to stop device get info task
	 * @param bWaitForStop True if wait required. False otherwise.
	 * @return True if task successfully stopped. False otherwise.
	 */
	public boolean stopTask(boolean bWaitForStop)
	{
		// Stopping is cooperative: this method only sets the stop event. run() notices it at its
		// next waitOne poll, between devices, so a device query that is already in progress runs
		// to its end first.
		try 
		{
			//Check for task is running if not then 
			//no need to stop task again return true
			//by notifying task is not running.
			if(m_devGetInfoThread == null)
			{
				// A task that was never started counts as already stopped, so calling stopTask
				// before startTask returns true and only logs.
				DCALogManager.Info("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"stopTask" + "(bWaitForStop: "+ bWaitForStop + "): Device get info thread is already stopped (m_devGetInfoThread = null).");
				return true;
			}
			
			//Check for reference.
			if(m_eventStop == null)
			{
				//Create new instance.
				m_eventStop = new ManualResetEvent(false);
			}
			
			//Set stop event.
			m_eventStop.set();		
			
			//Check if caller want to wait for thread stop then
			//wait for thread stopped else return.
			if(bWaitForStop)
			{
				// With bWaitForStop the caller checks isAlive every SLEEP_TIME milliseconds with
				// no upper limit, so this blocks for as long as the worker stays inside a device
				// query. An interrupt during the sleep ends the wait, records an error and returns
				// false.
				while(isTaskRunning())
				{
					Thread.sleep(SLEEP_TIME);
				}
			}
			// Without waiting, true only means that stop was requested; the thread may still be
			// running.
			return true;
		}
		catch(ThreadDeath objDeathEx)
		{
			//Swallow thread stop exception so that
			//other task continue execution.
		}
		catch (InterruptedException objEx) 
		{
			//Add error detail.
			m_objErrorInfo = new ErrorInfo(18080, objEx);
		}
		catch (IllegalArgumentException objEx) 
		{
			//Add error detail.
			m_objErrorInfo = new ErrorInfo(18081, objEx);
		}	
		catch(Exception objEx)
		{
			//Add error detail.
			m_objErrorInfo = new ErrorInfo(18082, objEx);
		}
		// Reached only from the catch blocks. A swallowed ThreadDeath also ends here and returns
		// false without recording an error.
		return false;
	}
		
	/**
	 * @brief Method to check if task running or not.
	 * @return True if task running, false otherwise.
	 */
	public boolean isTaskRunning()
	{
		// Running means Thread.isAlive: a thread whose run() has returned, for any reason, counts
		// as not running.
		try
		{
			//Local variable to holds return value.
			boolean bRet = false;
			
			//Check for object reference.
			if(m_devGetInfoThread == null)
			{
				//Add error detail.
				m_objErrorInfo = new ErrorInfo(18083, "DeviceGetInfo"+"_"+"isTaskRunning(): Object ref. not set (m_devGetInfoThread == null)");
				// This path also overwrites m_objErrorInfo, so a caller that reads getErrorInfo
				// after calling this before startTask sees this message even though nothing
				// failed.
				return false;
			}
			
			bRet = m_devGetInfoThread.isAlive();
			return bRet;
		}
		catch(ThreadDeath objDeathEx)
		{
			//Swallow thread stop exception so that
			//other task continue execution.
		}
		catch(Exception objEx)
		{
			//Add error detail.
			m_objErrorInfo = new ErrorInfo(18084, objEx);
			DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"isTaskRunning(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}

		// Reached only from the catch blocks, so any exception is reported as not running.
		return false;
	}
		
	/**
	 * @brief Method to stop task forcefully
	 */
	public void stopForcefully()
	{
		// On JVMs where Thread.stop is supported, it raises ThreadDeath inside the worker; run()
		// catches and discards it, so the thread ends without logging. Calling this before
		// startTask throws a NullPointerException, which the general catch logs.
		try
		{  
			//Call thread stop method.
			m_devGetInfoThread.stop();
		}
		catch(SecurityException objEx)
		{
			
		    DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"stopForcefully(): Exception occured.", 
		    		   			18085, objEx);
			
		}
		catch(Exception objEx)
		{
		    DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"stopForcefully(): Exception occured.", 
		    		   			18086, objEx);
		}
	}
		

	/**
	 * @brief Process to be executed fetches device IP 
	 * 		  address and gets the device information.
	 */
	public void run()
	{
		
		//Declare variable.
		CSRCDevicePlugin objCSRCDevPlugin = null;
		
		// The plugin reference is kept in a local because it is fetched again for every device
		// inside the loop.
		try
		{
			
			//Check for object reference.
			if(m_devGetInfoThread == null)
			{
				//Add error detail.
				m_objErrorInfo = new ErrorInfo(18087, "DeviceGetInfo"+"_"+"run(): Object reference is not set (m_devGetInfoThread = null)");
				
				//Log error detail.
				DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"run() : Invalid Memeber variable (m_devGetInfoThread == null).",
									m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				// startTask writes the thread field before starting the thread, so this only
				// triggers when run() is called directly on an instance that was never started.
				return;
			}
			
			//Check for object reference
			if(m_objDevSrchController== null)
			{
				//Add error detail.
				m_objErrorInfo = new ErrorInfo(18088, 
						"DeviceGetInfo"+"_"+"run(): Object reference is not set (m_objDevSrchController = null)");
				
				//Log error detail.
				DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"run() : Invalid Memeber variable (m_objDevSrchController == null).",
									m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				// In the loop below, each pass first waits up to SLEEP_TIME milliseconds on the
				// stop event and leaves as soon as it is set. An empty dequeue result is not an
				// error: the worker keeps polling until the controller reports that adding to the
				// basic-info queue has finished, and only then returns. The dequeued entry is kept
				// in m_objDevBasicSettingInfo because the record-building helpers read the device
				// address from that field, not from their parameter.
				return;
			} 
			
			//Check for thread is not stopped by main thread.
			while(m_eventStop.waitOne(SLEEP_TIME) == false)
			{	
				//Get device basic information object from protected queue.
				m_objDevBasicSettingInfo  =  m_objDevSrchController.getDevBasicInfoQueue().dequeue(); 
				//Check if object is available or not.
				if(m_objDevBasicSettingInfo == null)
				{
					//Check if protected queue adding task is stopped or not.
					//If stopped then we don't have to continue task so return.
					if(m_objDevSrchController.getAddDevInfoToBasicQueueFinishStatus())
					{
						//Return.
						return;
					}
					//Continue.
					continue;
				}
				
				
				// Logged before the plugin is fetched and queried. If a query stalls, the last
				// such line shows which device was being processed.
				DCALogManager.Debug("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"run(): "+"Get info started for DeviceAddr: "
										+m_objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostAddress());
			
				// The plugin is fetched through the periodic task's child process manager for
				// every device. A null plugin ends the worker, which leaves all remaining queued
				// devices unprocessed, not just this one.
				objCSRCDevPlugin=m_objDevSrchController.getDeviceSearchPeriodicTask().getDCAChildProcessMng().getCSRCDevPlugin();
				if (objCSRCDevPlugin == null)
				{
					//Add error detail.
					m_objErrorInfo = new ErrorInfo(18089, 
							"DeviceGetInfo"+"_"+"run(): Object reference is not set (objCSRCDevPlugin = null)");
					
					//Log error detail.
					DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"run() : Invalid device plugin object(objCSRCDevPlugin == null).",
										m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return;
					
				}
				
				//Get and set device basic information.
				if(getDeviceInfo(objCSRCDevPlugin, m_objDevBasicSettingInfo) == false)
				{
					// getDeviceInfo returns false both for recorded errors and for devices whose
					// record could not be built without an error. The worker stops only when
					// m_objErrorInfo is non-null; otherwise it moves on. Because the field is not
					// reset per device, this check sees any error recorded since startTask.
					if(m_objErrorInfo != null)
					{
						//if failed to get device basic info then execute following statement.
						DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"run(): "+"getDeviceInfo function failed."
											, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						// Returning ends this worker thread, so the rest of the queue is not
						// processed by it.
						return;
					}
				}
			}
		}
		catch(ThreadDeath objEx)
		{
			//Swallow the thread stop exception, so that
			//other run method are not affected.
		}
		catch(InterruptedException objEx) {
			
			//Add error detail.
			m_objErrorInfo = new ErrorInfo(18442,objEx);
			
			//Log error detail.
			DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"run(): QueueException occured.", 
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

			
		}
		catch(QueueException objEx)
		{
			//Add error detail.
			m_objErrorInfo = new ErrorInfo(18090, objEx);
			
			//Log error detail.
			DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"run(): QueueException occured.", 
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception objEx)
		{
			//Get error detail.
			m_objErrorInfo = new ErrorInfo(18091, objEx);
			
			//Log error detail.
				DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"run(): Exception occured.", 
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
	}
	
	/**
	 * @brief Method to retrieve device information using device Plugin
	 * 
	 * @param  objCSRCDev : CSRCDevicePlugin object
	 * @param  objDevBasicSettingInfo : Device basic setting info
	 * @return False if processing of the device information failed, 
	 * 		   true otherwise. 
	 */
	private boolean getDeviceInfo(CSRCDevicePlugin objCSRCDev, DeviceBasiceSettingInfo objDevBasicSettingInfo )
	{
		// The existence flags are DataType<Boolean> holders, so each lookup helper can report
		// three states: true for found, false for not found, and null when the lookup itself
		// failed.
		DataType<Boolean> objExistInMangeFile = null;
		DataType<Boolean> objExistInUnMangeFile = null;
		clsDeviceInfo objDevInfo = null;
		DeviceInfo objdevDPInfo  = null;
		DeviceInfo objUpdatedevInfo = null;
		UnManagedDeviceInfoItem objUnmagedDevDPInfo = null;
		UnManagedDeviceInfoItem objUnmanagedUpdatedevInfo = null;
		
		//TRUE if getting device info failed, so that individual IP search status is set to failed.
		boolean failedGetDevInfo = false;
		
		// failedGetDevInfo is read in the finally block. Every exit that marks it, including the
		// returns of true for skipped devices, causes a Failed status update in IndividualIP mode.
		// The parameter checks below return before it is set.
		try
		{   
			// Validate parameters
			if (objCSRCDev == null)
			{
				//Add error detail.
				m_objErrorInfo = new ErrorInfo(18092,"DeviceGetInfo"+"_"+"getDeviceInfo(objCSRCDevPlugin, objDevBasicSettingInfo)): Object reference is not set (objCSRCDevPlugin = null)");
				return false;
			}
			// These checks leave failedGetDevInfo false, which also keeps the finally block from
			// dereferencing a null objDevBasicSettingInfo.
			if (objDevBasicSettingInfo == null || objDevBasicSettingInfo.getDeviceBasicInfo() == null)
			{
				//Add error detail.
				m_objErrorInfo = new ErrorInfo(18093,"DeviceGetInfo"+"_"+"getDeviceInfo(objCSRCDevPlugin, objDevBasicSettingInfo)): Object reference is not set (objDevBasicSettingInfo = null)");
				return false;
			}
			// The plugin call has its own try so that plugin failures count as a skipped device:
			// the method returns true and the worker continues. Failures while building records
			// further down return false instead. The controller's third-device support flag is
			// passed through unchanged.
			try{
				//Get basic device info from Device plugin object
				objDevInfo = objCSRCDev.getDeviceInfo(objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress(),objDevBasicSettingInfo.getDeviceBasicInfo().getPort(),objDevBasicSettingInfo.getSNMPSettingInfo(),m_objDevSrchController.getThirdDeviceSupportFlag());
			
			
				// A null answer is logged as a warning with a local ErrorInfo and m_objErrorInfo
				// is left as it was, so run() continues with the next device.
				if (objDevInfo == null)
				{
					//Add error detail.					
					ErrorInfo objErrorInfo = new ErrorInfo(14000, "DeviceGetInfo"+"_"+"getDeviceInfo(): Object reference is not set (objDevInfo = null).");
					//Log error detail.
					DCALogManager.Warn("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getDeviceInfo(): Fail to get device info from device using device plugin(objDevInfo = null). IPAddress: " + objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostAddress()
											,objErrorInfo.getDetailErrorCode(),objErrorInfo.getException());
					failedGetDevInfo = true; 
					//Device is skipped, search continues with next device.
					return true; 
				}
				
				//Store MIB data retrieved from device.
				List<clsSNMPVariableBinding> lstMIBData = objDevInfo.getMIBData();
				// MIB data goes to the controller keyed by the device's getHostAddress text, and
				// only when the list is non-empty.
				if(lstMIBData != null && lstMIBData.size()>0)
				{
					m_objDevSrchController.addMIBData(objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostAddress(), lstMIBData);
				}
			}
			catch (DPDeviceInfoException objEx){
				
				//Store MIB data retrieved before the failure.
				List<clsSNMPVariableBinding> lstMIBData = objEx.getMIBData();
				// Partial MIB data carried by the exception is still stored, so data read before
				// the failure is kept.
				if(lstMIBData != null && lstMIBData.size()>0)
				{
					m_objDevSrchController.addMIBData(objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostAddress(), lstMIBData);
				}
				
		    	// The ErrorInfo is local and only used for logging, so m_objErrorInfo does not
		    	// change and the worker continues.
		    	ErrorInfo objErrorInfo = new ErrorInfo(14001,  objEx);
				//Log error detail.
				DCALogManager.Warn("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getDeviceInfo(): DPDeviceInfoException occurred. " + "IPAddress: " + objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostAddress()
									,objErrorInfo.getDetailErrorCode(),objErrorInfo.getException());
				failedGetDevInfo = true; 
				// Returning true means run() treats the device as skipped, not failed.
				// failedGetDevInfo still lets the finally block record a Failed status in
				// IndividualIP mode.
				return true;	
			}
			catch (DPException objEx)
			{
			
			//Store MIB data retrieved before the failure.
			List<clsSNMPVariableBinding> lstMIBData = objEx.getMIBData();
			if(lstMIBData != null && lstMIBData.size()>0)
			{
				m_objDevSrchController.addMIBData(objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostAddress(), lstMIBData);
			}
			 
				//Add error detail.
		    	ErrorInfo objErrorInfo = new ErrorInfo(14002,  objEx);
				//Log error detail.
				DCALogManager.Warn("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getDeviceInfo(): DPException occurred. " + "IPAddress: " + objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostAddress() +"DP Exception Details :  DP Error Code :"+ objEx.getErrorCode()
									,objErrorInfo.getDetailErrorCode(),objErrorInfo.getException());
				// The warning text includes the plugin's own error code from objEx.getErrorCode(),
				// next to the local detail code.
				failedGetDevInfo = true; 
				return true;	
			}
			
			//***************************************************
			//*** Set retrieved data into DeviceInfo object ***
			//***************************************************
			objdevDPInfo = getManageDeviceInfoFromDP(objDevInfo, objDevBasicSettingInfo);
			// getManageDeviceInfoFromDP returns null for missing required items, an over-long
			// serial number, a missing MAC address and other cases. Some of these only log and
			// leave m_objErrorInfo null, so the worker goes on; those that record an error make
			// run() stop.
			if (objdevDPInfo == null)
			{
				failedGetDevInfo = true;
				return false;
			}
			
			//***************************************************
			// to check existance of device in managed list
			//***************************************************
			objExistInMangeFile = new DataType<Boolean>(); 
			// The plugin's use-serial-number flag is passed on so that a new device in MFP mode
			// can take its serial number as its device ID instead of the center ID plus MAC
			// suffix.
			objUpdatedevInfo = getUpdatedDeviceInfo(objdevDPInfo, objDevInfo.getProductsInfo().getUseSerialNumber(), objExistInMangeFile);
			// Null means the lookup itself failed, which is separate from false for not found.
			// After this check three cases follow. Found with a changed record: the record is
			// queued for a managed-list update. Not found with a record: the unmanaged list is
			// checked. Anything else, including found but unchanged, or not found with a null
			// record: the device is only logged as ignored.
			if(objExistInMangeFile.getValue() == null)
			{
				failedGetDevInfo = true;
				return false;
			}
			
			// Device exist in managed list and some thing is changed in list.
			// So add/update to autoupdate list
			if(objExistInMangeFile.getValue() == true && objUpdatedevInfo != null)
			{
				//--------------------------------------------------------
				//Add device to update to managed device list
				//--------------------------------------------------------
				m_objDevSrchController.addDevToUpdateManagedList(objUpdatedevInfo);
			}
			// Device not exist in managed list but exist in unmanaged list and some data of device is changed in unmanged list.
			// So Change in unmanaged list also.
			// And If does not exist in unmanaged list then add to managed list.
			else if(objExistInMangeFile.getValue() == false && objUpdatedevInfo != null)
			{
				//***************************************************
				//*** Set retrieved data into unmanage device object ***
				//***************************************************
				objUnmagedDevDPInfo = getUnmanageDeviceInfoFromDP(objDevInfo,objDevBasicSettingInfo);
				// A separate unmanaged record is built from the same plugin answer. If that fails,
				// the device counts as failed even though the managed record was built.
				if (objUnmagedDevDPInfo == null)
				{
					failedGetDevInfo = true;
					return false;
				}
				DCALogManager.Trace("Device Search Periodic Task\t " + "DeviceGetInfo"+"_"+"getDeviceInfo(): getUnmanageDeviceInfoFromDP funtion executed successfully. IPAddress: " + objdevDPInfo.getDeviceAddress());

				//***********************************************************
				// to check existance of device in unmanaged list
				//***********************************************************
				objExistInUnMangeFile = new DataType<Boolean>(); 
				// Existence in the unmanaged list is also keyed by MAC address; null in the holder
				// means the lookup failed.
				ErrorInfo objPrevErrorInfo = m_objErrorInfo;
				objUnmanagedUpdatedevInfo = getUpdatedUnmangedDevInfo(objUnmagedDevDPInfo, objExistInUnMangeFile);
				if(objExistInUnMangeFile.getValue() == null)
				{
					 failedGetDevInfo = true;
					 return false;
				}
				// A device in neither list is queued to be added as managed using
				// objUpdatedevInfo. That record already carries the device ID, name and status set
				// by getUpdatedDeviceInfo for a new device.
				DCALogManager.Trace("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getDeviceInfo(): getUpdatedUnmangedDevInfo() executed successfully. IPAddress: " + objdevDPInfo.getDeviceAddress());

				//*********************************************************************
				// Device not exist in unmanaged list so add it to managed list.
				//*********************************************************************
				if(objExistInUnMangeFile.getValue() == false)
				{
					//---------------------------------------------------------------
					// Add device to add managed list so that
					// it will be added to managed list.
					//---------------------------------------------------------------
					m_objDevSrchController.addDevToAddManagedList(objUpdatedevInfo);
				}
				
				//*********************************************************************
				// Device exist in unmanaged list and also
				// some data of device is getting change then
				// update device information in unmanaged list.
				//***********************************************************
				else
				{
					//---------------------------------------------------------------
					//Device info is not changed so ignore it.
					//---------------------------------------------------------------
					if( objUnmanagedUpdatedevInfo== null && m_objErrorInfo == objPrevErrorInfo)
					{
						// getUpdatedUnmangedDevInfo returns null both for an unchanged entry and
						// for a failed compare. The two are told apart only by whether the call
						// recorded a new m_objErrorInfo: none means the stored entry matched and
						// the device is ignored with success.
						DCALogManager.Debug("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getDeviceInfo(): "+"Searched Device Info is Ignored(UnManaged)"
								+ ": ." + "DeviceIPAddress: " + objUnmagedDevDPInfo.getDeviceAddress() + ", DeviceMacAddress: " + objUnmagedDevDPInfo.getMacAddress() + ", Device Serail No: "+ objUnmagedDevDPInfo.getSerialNumber() + ", DeviceID: " + objUnmagedDevDPInfo.getDeviceID() + ", Product: " + objUnmagedDevDPInfo.getProduct() + ", SysObjID: " + objUnmagedDevDPInfo.getSysObjectID());	
						return true;
					}
					else if(objUnmanagedUpdatedevInfo == null && m_objErrorInfo != objPrevErrorInfo){
						// A recorded error together with a null result is treated as a failure, so
						// the worker stops in run().
						failedGetDevInfo = true;
						return false;
					}
					
					//---------------------------------------------------------------
					//update device in unmanaged list.
					//---------------------------------------------------------------
					m_objDevSrchController.updateDevToUnmanageList(objUnmanagedUpdatedevInfo);
				}
			}
			else
			{
				//Device info is not changed so ignore it.
				DCALogManager.Debug("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getDeviceInfo(): Searched Device Info is Ignored(Managed): ."
						+ "DeviceIPAddress: " + objdevDPInfo.getDeviceAddress() + ", DeviceMacAddress: " + objdevDPInfo.getMacAddress() + ", Device Serail No: " + objdevDPInfo.getSerialNumber()
						+ ", DeviceID: " + objdevDPInfo.getDeviceID() + ", DeviceName: " + objdevDPInfo.getDeviceName() + ", Communication Type: " + objdevDPInfo.getCommunicationType()
						+ ", ERPID: " + objdevDPInfo.getERPID() + ", DeviceInitConnectTime: " + objdevDPInfo.getFormattedDevInitConnectedTime()
						+ ", DevInitConnectTImeLocal: " + objdevDPInfo.getFormattedDevInitConnectedTimeLocal() + ", LatestPrintCOunt: " + objdevDPInfo.getLatestPrintCount()
						+ ", LatestTotalCount: " + objdevDPInfo.getLatestTotalCount() + ", LatestTotalCountUnit: " + objdevDPInfo.getLatestTotalCountUnit()
						+ ", Product: " + objdevDPInfo.getProduct() + ", ProductID: " + objdevDPInfo.getProductID() + ", SysObjID: " + objdevDPInfo.getSysObjectID());
			}
		}
		catch(Exception objEx)
		{
			//---------------------------------------------------------------
			//Creating detail error information object.
			//---------------------------------------------------------------
			m_objErrorInfo = new ErrorInfo(18099,objEx);
			// Any unexpected exception marks the device as failed and returns false with
			// m_objErrorInfo set, which makes run() stop the worker.
			failedGetDevInfo = true;
			return false;
		}
		finally{
			//---------------------------------------------------------------
			//If Individual IP Address then update status in DB.
			//---------------------------------------------------------------
			if(failedGetDevInfo == true && m_searchMode == EnSearchMode.IndividualIP){
				// The finally block runs on every exit, including the returns of true for skipped
				// devices. In IndividualIP mode each failed device therefore gets a Failed row
				// keyed by its host address text.
				updateIndividualIPDeviceSearchStatus(objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostAddress(), EnIndividualIPSearchStatus.Failed);
			}
		}
		// Reached after the managed-update, unmanaged-update, add-managed and ignored branches;
		// all of these count as success.
		return true;
	}
	
	/**
	 * @brief Method to retrieve UnMnaged Device Info Object from DeviceInfo Object
	 * 
	 *    @param objclsDevInfo - Object reference of clsDeviceInfo which conatins basic info after use of deivce plugin.
	 *    @param objDevBasicSettingInfo - Device basic info
	 *  
	 *  @return UnManagedDeviceInfoItem obj
	 */
	private UnManagedDeviceInfoItem  getUnmanageDeviceInfoFromDP(clsDeviceInfo objclsDevInfo,DeviceBasiceSettingInfo objDevBasicSettingInfo)
	{
		// Builds an UnManagedDeviceInfoItem from the plugin answer. Unlike the managed variant, it
		// requires only SYS_OID from the item list. It copies only the SNMP identity fields, and
		// the v3 security level is always recorded as NoAuthNoPriv.
		List<clsCSRCDataDeviceInfo> lstDataDevInfo = null;
		clsCSRCDataDeviceInfo objDataDevInfo = null;
		UnManagedDeviceInfoItem objUnMngDevInfo = null;
		
		String sProductName = null;
		String sMacAddress = null;
		String sDevAddress = null;
		
		EnumMap<enumCSRCDataDeviceInfoItemID, Boolean> map=null;
		String sDeviceHostName=null;
		String sDeviceLocation=null;
		String sManufacture=null;
		
		
		try
		{
			//-------------------------------------------------------------------------------
			// Check for input parameter
			//-------------------------------------------------------------------------------
			if(objclsDevInfo == null)
			{
				//Add error detail.
				m_objErrorInfo = new ErrorInfo(18122, "DeviceGetInfo"+"_"+"getUnmanageDeviceInfoFromDP(): due to ->, (objClsDeviceInfo == null)" );
				return null;
			}
			
			if(objDevBasicSettingInfo == null)
			{
				//Add error detail.
				m_objErrorInfo = new ErrorInfo(18445, "DeviceGetInfo"+"_"+"getUnmanageDeviceInfoFromDP(): due to ->, (objDevBasicSettingInfo == null)" );
				return null;
			}
			
			//Creating DeviceInfo object.
			objUnMngDevInfo = new UnManagedDeviceInfoItem(); 

           
			// If the plugin gives no item list, the whole item scan is skipped, including the
			// SYS_OID requirement, and building continues from the product info.
			lstDataDevInfo=objclsDevInfo.getCSRCDataDeviceInfo();
			if (lstDataDevInfo != null)
		    {
				//Items that must be retrieved from device.
				 map = new EnumMap<>(enumCSRCDataDeviceInfoItemID.class);
			     // The map holds required items that are still missing. Each item found is
			     // removed, so whatever remains after the loop names what the device did not
			     // report.
			     map.put(enumCSRCDataDeviceInfoItemID.SYS_OID, true);
			    
				for (int nI = 0; nI < lstDataDevInfo.size(); nI++)
				{
					objDataDevInfo =lstDataDevInfo.get(nI);
					
					// Entries without a value are skipped, so a reported but empty SYS_OID still
					// counts as missing.
					if (objDataDevInfo == null || objDataDevInfo.getValueObject() == null)
					{
						continue;
					} 
					
					switch (objDataDevInfo.getItemID()) {
						case SYS_OID:
							objUnMngDevInfo.setSysObjectID(objDataDevInfo.getValueObject().toString());
							map.remove(enumCSRCDataDeviceInfoItemID.SYS_OID);
							break;

						case SERIAL_NO:
							String sSerialNo = objDataDevInfo.getValueObject().toString();	
							
							// A serial longer than 16 characters rejects the whole device: the
							// method returns null without recording an error, so run() continues.
							// A serial of exactly 16 characters is accepted.
							if(sSerialNo != null && sSerialNo.isEmpty() == false && sSerialNo.length() > DCADef.DEF_SERIALNOMAXLEN)
							{
								//----------------------------------------------------------------------------
								//Unsupported serial length found so don't add device to auto update list and log it.
								//----------------------------------------------------------------------------
								DCALogManager.Warn("Device Search Periodic Task\t" + 
										"DeviceGetInfo"+"_"+"getUnmanageDeviceInfoFromDP() : Device is not added because of Invalid Serial Number Length: " +  
										"Serail No: " + sSerialNo + " " +
										"Current Serial No Length: " + sSerialNo.length() + " " +
										"Valid Serial No Length: 16 " +
										"IP Address: " + objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().toString() , 
										14043
										);
								
								return null; 
							}
							// An empty serial is stored as it is and is replaced further down by a
							// generated one.
							objUnMngDevInfo.setSerialNumber(sSerialNo);
							break;
				        default:
							 break;
					}
				}	
				// Any required item left in the map rejects the record. The missing keys are
				// joined with '/' for the warning; for example, a missing SYS_OID gives
				// "SYS_OID/".
				if(map.size()>0)
				{
			
				 StringBuffer sbTemp = new StringBuffer();
			       for (Map.Entry<enumCSRCDataDeviceInfoItemID, Boolean> entry : map.entrySet()) {
						
			    	   if ((entry != null)) {
							sbTemp.append(String.valueOf(entry.getKey()) + "/" );
						}
					}
			     ErrorInfo objErrorInfo = 
			    		 new ErrorInfo(14003, "DeviceGetInfo"+"_"+"getUnmanageDeviceInfoFromDP(): some data is not retrieved from device. Not retrived data : "
			    				 + sbTemp.toString());
			     DCALogManager.Warn("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUnmanageDeviceInfoFromDP(): some data is not retrieved from device. Not retrived data : " +
			    			sbTemp.toString(), objErrorInfo.getDetailErrorCode());
			     // Returns null without setting m_objErrorInfo, so this device is skipped and the
			     // worker continues.
			     return null;   
				
			     }
		     }
		
		  {
		   
		    //Set MachineName - Product name value
			sProductName = objclsDevInfo.getProductsInfo().getProductName();
			// A missing product name is recorded as an error, unlike the missing-MAC case below,
			// which only logs.
			if (sProductName == null || sProductName.isEmpty() == true)
			{
				m_objErrorInfo = new ErrorInfo(14006,"DeviceGetInfo"+"_"+ "getUnmanageDeviceInfoFromDP(): due to -> (sProductName == null || (sProductName.isEmpty() == true))");
				return null;
			}
			objUnMngDevInfo.setProduct(sProductName);
			
			//Set Mac Address
			sMacAddress = objclsDevInfo.getMACAddress();
			if (sMacAddress == null || sMacAddress.isEmpty() == true)
			{
				// The address in this message comes from the field m_objDevBasicSettingInfo, which
				// run() set to the same object that getDeviceInfo passes in as the parameter.
				DCALogManager.Warn("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUnmanageDeviceInfoFromDP(): Due to invalid MAC Address Device is not added to unmanaged device list for Ip address: "
												+m_objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostAddress(),14007);
				// Returns null after a warning only, leaving m_objErrorInfo as it was.
				return null;
			}  
			//Set Mac address
			objUnMngDevInfo.setMacAddress(sMacAddress);
			
			//Set DeviceAddress
			SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
			// The application setting chooses the stored address form. InetAddress.getHostName may
			// do a reverse lookup and falls back to the textual IP when none resolves;
			// getHostAddress always gives the numeric text.
			boolean bUseHostName = objAppSetingSqliteMng.getUseHostName();
			if(bUseHostName == true)
			{			
				sDevAddress = m_objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostName();
			}
			else
			{
				sDevAddress = m_objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostAddress();
			}
			if (sDevAddress == null || sDevAddress.isEmpty() == true)
			{
				m_objErrorInfo = new ErrorInfo(14008,"DeviceGetInfo"+"_"+ "getUnmanageDeviceInfoFromDP():  Invalid device address (sDevAddress == null || (sDevAddress.isEmpty() == true)");
				return null;
			}
			objUnMngDevInfo.setDeviceAddress(sDevAddress);  
			
			//------------------------------------------------
			//Set SNMP comm type.
			//------------------------------------------------
			
			SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();
			// Only the community name, or the v3 user and context names, are copied, plus the
			// port. A setting object of any other type leaves the comm type unset on the new
			// SNMPSettingInfo.
			if (objDevBasicSettingInfo != null )
			{
				objSNMPSettingInfo.setSNMPPortNo(objDevBasicSettingInfo.getDeviceBasicInfo().getPort());
				// instanceof is false for null, so a missing setting falls through both branches
				// and only the port is set.
				if (objDevBasicSettingInfo.getSNMPSettingInfo() instanceof clsSNMPv1Setting)
				{
				  SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();	
				  objSNMPSettingInfo.setSNMPCommType(EnSnmpSetting.SnmpV1);
				  clsSNMPv1Setting objDPSNMPV1Setting = (clsSNMPv1Setting) objDevBasicSettingInfo.getSNMPSettingInfo();
				  if (objDPSNMPV1Setting != null)
				  objSNMPV1Setting.setSNMPV1CommName(objDPSNMPV1Setting.getCommunityName());
				  objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);
				}
				else if (objDevBasicSettingInfo.getSNMPSettingInfo() instanceof clsSNMPv3Setting)
				{
				     SNMPV3Setting objSNMPV3Setting= new SNMPV3Setting();
				     objSNMPSettingInfo.setSNMPCommType(EnSnmpSetting.SnmpV3);
				     clsSNMPv3Setting objDPSNMPV3Setting = (clsSNMPv3Setting) objDevBasicSettingInfo.getSNMPSettingInfo();
				     if (objDPSNMPV3Setting != null)
				     {objSNMPV3Setting.setSNMPV3ContextName(objDPSNMPV3Setting.getContextName());
				      objSNMPV3Setting.setSNMPV3SecurityLevel(EnSecurityLevel.NoAuthNoPriv);
				      objSNMPV3Setting.setSNMPV3UserName(objDPSNMPV3Setting.getSecurityName());
					 }
					 objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
				}
			}
			
			objUnMngDevInfo.setSNMPSettingInfo(objSNMPSettingInfo);
			
			//----------------------------------------------------------------------------------------
			//Sets Device serial number.
			//----------------------------------------------------------------------------------------
			
			if (objUnMngDevInfo.getSerialNumber() == null || objUnMngDevInfo.getSerialNumber().isEmpty() == true)
			{
				// A device that reported no serial number gets one generated by getDeviceID from
				// the center ID and MAC address, so every unmanaged item ends up with a non-empty
				// serial.
				String sCenterID = m_objDevSrchController.getCenterID();
				
				//**Get And check for Centre ID**//
				if(sCenterID == null || sCenterID.isEmpty()==true)
				{
					//Add error detail.
					m_objErrorInfo = new ErrorInfo(19089, "DeviceGetInfo"+"_"+"getUnmanageDeviceInfoFromDP(): Invalid center ID.");
					
					DCALogManager.Error(new StringBuilder().append("Device Search Periodic Task\t").append("DeviceGetInfo"+"_"+"getUnmanageDeviceInfoFromDP(): Invalid center ID. Failed to set serial number.").toString(), 
							    		m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());						

					return null;
				}
				// The plugin's vendor is converted by its ordinal through
				// EnProductVendor.valueOf(int), so the ordinal positions of enumProductVendor must
				// match what that method expects.
				EnProductVendor enVendor = null;
				if (objclsDevInfo.getProductsInfo().getVendor() != null)
				{
					enVendor = EnProductVendor.valueOf(objclsDevInfo.getProductsInfo().getVendor().ordinal());
				}
				
				String sSerailNo = getDeviceID(sCenterID,objUnMngDevInfo.getMacAddress(), enVendor);
				if (sSerailNo == null)
				{
					// getDeviceID records m_objErrorInfo on every null return, and this log line
					// reports that error.
					DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUnmanageDeviceInfoFromDP(): getDeviceID function failed(sSerailNo == null).", 
							 m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return null;
				}
				//Set serial No
				objUnMngDevInfo.setSerialNumber(sSerailNo);
			}
			
			//getName
			 sDeviceHostName=objclsDevInfo.getName();
			 // Host name, location and manufacturer are optional: a null leaves the item's field
			 // untouched.
			 if(sDeviceHostName !=null)
			 {
				objUnMngDevInfo.setDeviceHostName(sDeviceHostName);
			 }
		    //getLocation
		    sDeviceLocation= objclsDevInfo.getLocation();
            if(sDeviceLocation !=null)
             {
        	  objUnMngDevInfo.setDeviceLocation(sDeviceLocation);
             }
            
           //getManufacture
            sManufacture= objclsDevInfo.getProductsInfo().getManufacture();
            if(sManufacture !=null)
            {
          	objUnMngDevInfo.setManufacture(sManufacture);
            }
            
            return objUnMngDevInfo;
		 }
			
		}
		catch (NullPointerException objEx) {
			// Exceptions are recorded and the method returns null, which getDeviceInfo treats as a
			// failure that stops the worker.
			m_objErrorInfo = new ErrorInfo(18444, objEx);
		}
		catch (IndexOutOfBoundsException objEx) {
			m_objErrorInfo = new ErrorInfo(18127, objEx);
		}
		catch (Exception objEx) {
			
			//Add error detail.
			m_objErrorInfo = new ErrorInfo(18128, objEx);
		}
		return  null;	
			
	}
	
	
	/**
	 * <p class="detail">
	 * Method to compare and check for existance of new device info in unmanaged list.
	 * </p>
	 * @param  UnManagedDeviceInfoItem objUnMangDPDevInfo
	 * @param  Datatype<b> bExistUnmanage(boolean). If bExistUnmanage.getValue() == true object exist in unmanaged list else not exist.  
	 * @return UnManagedDeviceInfoItem objFinalUnManagedDeviceInfo
	 * @throws N/A
	 */	
	private UnManagedDeviceInfoItem getUpdatedUnmangedDevInfo(UnManagedDeviceInfoItem objUnMangDPDevInfo,  DataType<Boolean> bExistUnmanage)
	{
		// Decides whether an unmanaged entry needs updating. The holder is set to false first and
		// becomes true only when the MAC address is a key in the controller's unmanaged list. It
		// ends as null on null input or an exception.
		UnManagedDeviceInfoItem objFinalUnManagedDeviceInfo = null;
		HashMap<String, UnManagedDeviceInfoItem> hmpUnManagedDevList= null;
		DataType<Boolean> objInfoChanged = null;
		UnManagedDeviceInfoItem objFileDeviceInfo = null;
			try
			{
				//------------------------------------------------------------------------------------------------------
				// Initialise variable.
				//------------------------------------------------------------------------------------------------------
				bExistUnmanage.setValue(false);
				
				// Not valid object
				if(objUnMangDPDevInfo == null)
				{
					bExistUnmanage.setValue(null);
					m_objErrorInfo = new ErrorInfo(18100, "DeviceGetInfo"+"_"+"getUpdatedUnmangedDevInfo(): Object reference is not set (objDevInfo = null)" );
					return null;
				}
			  	
				//---------------------------------------------------------------------------------------------------
				// get unmanage device list from Device Search controller 
				//----------------------------------------------------------------------------------------------------
				hmpUnManagedDevList = m_objDevSrchController.getUnManagedDeviceList();
				// With a missing or empty unmanaged list, the new item is returned with the holder
				// still false, so getDeviceInfo queues the device as a new managed device.
				if(hmpUnManagedDevList == null || hmpUnManagedDevList.isEmpty() == true)
				{
					return objUnMangDPDevInfo;
				}
				
					objInfoChanged = new DataType<>();
					
					if(objUnMangDPDevInfo.getMacAddress() == null && objUnMangDPDevInfo.getMacAddress().isEmpty() == false)
					{
						return objUnMangDPDevInfo;
					}
					
					//---------------------------------------------------------------------------------------------------------
					//check for existance of device by MACAddress in unmnaged device list 
					// If exist set bExistUnmanage true 
					//---------------------------------------------------------------------------------------------------------
					if(hmpUnManagedDevList.containsKey(objUnMangDPDevInfo.getMacAddress()))
					{
						bExistUnmanage.setValue(true);
					}
					else
					{
						// Not found gives the same result as an empty list.
						return objUnMangDPDevInfo;
					}
					// The lookup is an exact string match on the MAC text as the plugin reported
					// it.
					objFileDeviceInfo = hmpUnManagedDevList.get(objUnMangDPDevInfo.getMacAddress());
					
					//Object reference must set.
					objFinalUnManagedDeviceInfo = compareUnmanageDevInfo(objFileDeviceInfo, objUnMangDPDevInfo,objInfoChanged);
					// compareUnmanageDevInfo edits the object returned by the list lookup in place
					// and returns that same object. A null here leaves the holder true, and
					// getDeviceInfo then checks m_objErrorInfo to choose between ignoring and
					// failing.
					if(objFinalUnManagedDeviceInfo == null)
					{
						DCALogManager.Info("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedUnmangedDevInfo(): Unmanaged Device info is not set (objFinalUnManagedDeviceInfo == null)");
						return null;
					}
					
					//Check for value changed if not to replace unmanaged device with new one.
					if(objInfoChanged.getValue() == false)
					{
						// An unchanged entry returns null with the holder true, which
						// getDeviceInfo reads as "ignore" when no error has been recorded.
						DCALogManager.Info("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedUnmangedDevInfo(): Device info is not changed (objInfoChanged.getValue() == false)");
						return null;
					}
		
					DCALogManager.Info("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedUnmangedDevInfo(): method completed successfully.");
					return objFinalUnManagedDeviceInfo;
						
		}
		
		catch (IndexOutOfBoundsException objEx) {
			
			//Add error detail.
			m_objErrorInfo = new ErrorInfo(18101, objEx);
		}
		
		catch (Exception objEx) {
			m_objErrorInfo = new ErrorInfo(18102, objEx);
			
		}	
		// Reached only from the catch blocks; a null holder tells getDeviceInfo that the device
		// failed.
		bExistUnmanage.setValue(null);
		return null;
	}

	/**
	 * <p class="detail">
	 * Method to compare and check for existance of new device info in managed list.
	 * </p>
	 * @param  DeviceInfo objDPDevInfo
	 * @param  boolean bUseSerialNum 
	 * @param  DataType<Boolean> objExist
	 * @return DeviceInfo objFinalDevInfo
	 */
	private DeviceInfo getUpdatedDeviceInfo(DeviceInfo objDPDevInfo, boolean bUseSerialNum, DataType<Boolean> objExist)
	{
		// Returns the record to queue for the managed list, or null when there is nothing to
		// queue; the objExist holder says which case applies. True with a merged record means an
		// update. True with null means unchanged. False with a record means a new device, with its
		// ID, name and status filled in. False with null means ID creation failed. Null means an
		// error.
		HashMap<String, DeviceInfo> hmpManagedDevList = null;
		DeviceInfo objFinalDevInfo = null;
		DeviceInfo objFileDeviceInfo = null;
		DataType<Boolean> objInfoChanged = null;
		try
		{
			objExist.setValue(false);
			if (objDPDevInfo == null)
			{
				//Add error detail.
				m_objErrorInfo = new ErrorInfo(18103, "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): fail due to -> (objDPDevInfo == null)");
				
				//Log error detail.
				objExist.setValue(null);
				DCALogManager.Info("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): Invalide input parameter(objDPDevInfo == null)");
				return null;
			}
			hmpManagedDevList = m_objDevSrchController.getManagedDeviceList();
			// A null managed list skips the lookup, and the device is treated as new.
			if (hmpManagedDevList != null)
			{
				// This new object is only a placeholder. It is replaced either by compareDevInfo's
				// result or, for a new device, by objDPDevInfo itself.
				objFinalDevInfo = new DeviceInfo();
				// checking whether is exist in managed list and update it
				if (objDPDevInfo.getMacAddress() == null || objDPDevInfo.getMacAddress().isEmpty())
				{
					// Without a MAC address a device can never be matched, so it is always handled
					// as new.
					objExist.setValue(false);
				}
				else if(hmpManagedDevList.containsKey(objDPDevInfo.getMacAddress()) == false)
				{
					objExist.setValue(false);
				}
				else
				{
					
					// This is the stored list object; compareDevInfo changes it in place and
					// returns it.
					objFileDeviceInfo = hmpManagedDevList.get(objDPDevInfo.getMacAddress());

					objExist.setValue(true);
					objInfoChanged = new DataType<>();
					objInfoChanged.setValue(false);
					// The holder starts false, and compareDevInfo sets it true for any field that
					// differs.
					objFinalDevInfo = compareDevInfo(objFileDeviceInfo, objDPDevInfo, objInfoChanged);
					if(objFinalDevInfo == null)
					{
						DCALogManager.Debug("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo() : Object reference not set (objFinalDevInfo == null).");
						return null;
					}
					
					//*****************************************************************************//
					//Device exists in management file: in MFP mode a device with status OnlyCSRC 
					//becomes OnlyDCA, in ERP mode it becomes NotRegistered.
					//******************************************************************************//
					if(m_objDevSrchController.getDeviceSearchPeriodicTask().getDCAOperationMode() == EnOperateMode.MFP)
					{
						if(objFinalDevInfo.getStatus() == EnDevStatus.OnlyCSRC)
						{
							objFinalDevInfo.setStatus(EnDevStatus.OnlyDCA); 
							// The status change alone marks the record as changed, so the entry is
							// queued for update even when no other field differed.
							objInfoChanged.setValue(true);
						}
					}
					else if(m_objDevSrchController.getDeviceSearchPeriodicTask().getDCAOperationMode() == EnOperateMode.ERP)
					{
						if(objFinalDevInfo.getStatus() == EnDevStatus.OnlyCSRC)
						{
							objFinalDevInfo.setStatus(EnDevStatus.NotRegistered); 
							objInfoChanged.setValue(true);
						}
					}
						
					// Unchanged managed device: the holder is true and the result null, which
					// getDeviceInfo logs as ignored.
					if (objInfoChanged.getValue() == false)
					{
						return null;
					}
					return objFinalDevInfo;
				}	
			}
			// New-device path: the plugin-built record itself is reused and completed according to
			// the DCA operation mode.
			objExist.setValue(false);	
			objFinalDevInfo = objDPDevInfo;
			// getManageDeviceInfoFromDP always leaves a non-empty serial, either from the device
			// or generated as center ID plus MAC suffix. So when bUseSerialNum is true, that
			// serial becomes the device ID, even a generated one. The device name is then
			// getDevicePrefix() followed by the ID; for example, prefix "DEV_" and ID "AB12" give
			// "DEV_AB12".
			if(m_objDevSrchController.getDeviceSearchPeriodicTask().getDCAOperationMode() == EnOperateMode.MFP)
			{
				//Use serial number as device ID if the device plugin allows it.
				if (bUseSerialNum == true && objFinalDevInfo.getSerialNumber() != null && 
						objFinalDevInfo.getSerialNumber().isEmpty() == false)
				{
					//Create DeviceID using serial number.
					objFinalDevInfo.setDeviceID(objFinalDevInfo.getSerialNumber());
					//Log detail.
					DCALogManager.Debug("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): DeviceID is created(MFP mode)---> SerialNo = DeviceID: " + objFinalDevInfo.getDeviceID() + ", MacAddress = " + objFinalDevInfo.getMacAddress());
				}
				else
				{
					//Get Centre ID
					String sCenterID = m_objDevSrchController.getCenterID();
					
					//If Centre ID is null or empty then cancel search operation since device ID is
					//required for registration.
					if (sCenterID == null || sCenterID.isEmpty() == true)
					{
						//Add error detail.
						m_objErrorInfo = new ErrorInfo(18569,  "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): Invalid center ID.");
						
						//Log detail.
						DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): Invalid center ID.", 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						
						//Since Device ID creation failed so return null.
						return null;	
					}
					
					//Get and check for device ID.
					String sDeviceID = getDeviceID(sCenterID, objFinalDevInfo.getMacAddress(),objFinalDevInfo.getVendor());
					
					// getDeviceID has already recorded m_objErrorInfo. Because the holder is still
					// false, getDeviceInfo's last branch then logs the device as ignored and
					// returns true, as it also does after the center-ID check above.
					if (sDeviceID == null)
					{
						//Log detail.
						DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): getDeviceID function failed(sDeviceID == null).", 
											m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						
						//Since DevID creation failed so return null.					
						return null;
					}
					
					//Create DeviceID using MAC address.
					objFinalDevInfo.setDeviceID(sDeviceID);
					
					//Log detail.
					DCALogManager.Debug("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): DeviceID is created(MFP mode)---> (CenterID + Mach Addres) = DeviceID: " + sDeviceID + ", MacAddress = " + objFinalDevInfo.getMacAddress());
				}
				
				//Create device name from prefix and DeviceID.
				objFinalDevInfo.setDeviceName(m_objDevSrchController.getDevicePrefix() + objFinalDevInfo.getDeviceID());
				
				//Log detail.
				DCALogManager.Debug("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): DeviceName is created(MFP mode)---> SerialNo = DeviceName: " + objFinalDevInfo.getDeviceName() + ", MacAddress = " + objFinalDevInfo.getMacAddress());
				
				objFinalDevInfo.setStatus(EnDevStatus.OnlyDCA); 
				
				//Log detail.
				DCALogManager.Debug("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): DeviceStatus(MFP mode): " + objFinalDevInfo.getStatus() + ", MacAddress = " + objFinalDevInfo.getMacAddress());
			}
			else if(m_objDevSrchController.getDeviceSearchPeriodicTask().getDCAOperationMode() == EnOperateMode.ERP)
			{
				// In ERP mode a new device keeps the ID and name from the plugin record and only
				// gets the NotRegistered status.
				objFinalDevInfo.setStatus(EnDevStatus.NotRegistered); 
				
				//Log detail.
				DCALogManager.Debug("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): DeviceStatus(ERP mode): " + objFinalDevInfo.getStatus() + ", MacAddress = " + objFinalDevInfo.getMacAddress());
			}
			// Also reached in operation modes other than MFP and ERP, where no ID, name or status
			// is set.
			return objFinalDevInfo;
		}
		catch (IndexOutOfBoundsException objEx) {
			
			//Add error detail.
			m_objErrorInfo = new ErrorInfo(18105, objEx);
			
			//Log detail.
			DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): IndexOutOfBoundsException occured.", 
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		} 
		catch (Exception objEx)
		{
			m_objErrorInfo = new ErrorInfo(18106, objEx);
			
			//Log detail.
			DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): Exception occured.", 
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Exceptions leave the holder null, so getDeviceInfo reports the device as failed.
		objExist.setValue(null);
		return null;
	}

	/**
	 * Creates a device ID from the center ID and the trailing parts of the MAC address.
	 * @param sCenterID Center ID
	 * @param sMACAddress MAC address separated by ':'
	 * @param enVendor Product vendor; third party devices use the whole MAC address
	 * @return Device ID, or null on failure.
	 */
	private String getDeviceID(String sCenterID,String sMACAddress,EnProductVendor enVendor)
	{
		//Declare variable.
		String arrsMacAddressParts[] = null;
		// Example: center ID "C1" with MAC "0A:0B:0C:0D:0E:0F" takes the last three groups and
		// gives "C10D0E0F". For ThirdDevice all six groups are used, giving "C10A0B0C0D0E0F".
		String sDevID = "";
		String sMacHexPart = "";
		int nLoopCnt=DCADef.DEF_MACSPLITCOUNT;
		try
		{
			// split(":") only splits on colons, so a MAC written with '-' or without separators
			// gives a single element. That fails the length check for vendor devices.
			arrsMacAddressParts = sMACAddress.split(":");
			if(enVendor == EnProductVendor.ThirdDevice)
			{
				// Third-party devices use every group, so any MAC text is accepted, even one
				// without ':' separators, and it is appended whole.
				nLoopCnt	= arrsMacAddressParts.length;
			}
			else
			{
				// Fewer than three groups cannot supply the three-group suffix.
				if (arrsMacAddressParts.length < DCADef.DEF_MACSPLITCOUNT)
				{
					//Add error detail.
					m_objErrorInfo = new ErrorInfo(18107, "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): fail due to Wrong MAC Address");
					//Log error detail.
					DCALogManager.Info("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): fail due to Wrong MAC Address.");
					return null;
				}
				//Extract last three string from MAC Address.
				nLoopCnt	= DCADef.DEF_MACSPLITCOUNT;
			}
			
			// Groups are prepended while walking back from the end, so the suffix keeps the
			// original left-to-right order.
			for(int nI = 1; nI <= nLoopCnt; nI++) 
			{
				//Get Hex part
				sMacHexPart = "" + arrsMacAddressParts[arrsMacAddressParts.length - nI]  + sMacHexPart; 
			}
			//Create Device ID
			sDevID = sCenterID + sMacHexPart;
			return sDevID;
		}
		catch (IndexOutOfBoundsException objEx) 
		{
			//Add error detail.
			m_objErrorInfo = new ErrorInfo(18108, "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): IndexOutOfBoundsException occurred.");
			
			//Log error detail.
			DCALogManager.Info("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): IndexOutOfBoundsException occurred.");
		}
		catch (NullPointerException objEx) 
		{
			//Add error detail.
			m_objErrorInfo = new ErrorInfo(18109, "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo():  NullPointerException occurred.");
			
			//Log error detail.
			DCALogManager.Info("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): NullPointerException occurred.");
		}
		catch (Exception objEx) 
		{
			//Add error detail.
			m_objErrorInfo = new ErrorInfo(18110, "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): Exception occurred.");
			
			//Log error detail.
			DCALogManager.Info("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getUpdatedDeviceInfo(): Exception occurred.");
		}
		// Every failure returns null with m_objErrorInfo set; the callers' error log lines rely on
		// this.
		return null;
	}
	
	/**
	 * <p class="detail">
	 * Method to check if device is existing in Auto update list or get added again.
	 * </p>
	 * @param objFileDevInfo #DeviceInfo object from management file list
	 * @param objDPDevInfo #DeviceInfo object from device plugin
	 * @param objInfoChanged #to check for changed info
	 * @return devInfo
	 * @throws None
	 */
	
	private DeviceInfo compareDevInfo(DeviceInfo objFileDevInfo, DeviceInfo objDPDevInfo, DataType<Boolean> objInfoChanged)
	{
		//Declare a object.
		DeviceInfo objLatestDevInfo = null;
		// Merges plugin data into the stored managed record. objLatestDevInfo is the stored object
		// itself, so every change is applied in place and the same reference is returned.
		// objInfoChanged reports whether any field differed.
		EnCntrType[] enCnterData = null;
		EnCntrType[] enDPCnterData = null;
		boolean bInfoFound = false;
		
		try
		{	
			//Validate input.
			if (objFileDevInfo == null) {
				//Add error detail.
				m_objErrorInfo = new ErrorInfo(18111, "DeviceGetInfo"+"_"+"compareDevInfo(): Object ref. not set, (objFileDevInfo == null)");
				
				return null;
			}
			
			if (objDPDevInfo == null)
			{
				//Add error detail.
				m_objErrorInfo = new ErrorInfo(18112, "DeviceGetInfo"+"_"+"compareDevInfo(): Object ref. not set, (objDPDevInfo == null)");
				
				return null;
			}

			if (objInfoChanged == null)
			{
				//Add error detail.
				m_objErrorInfo = new ErrorInfo(18113, "DeviceGetInfo"+"_"+"compareDevInfo(): Object ref. not set, (objInfoChanged == null)");
				
				return null;
			}

			objLatestDevInfo = objFileDevInfo;
			objInfoChanged.setValue(false);

			//************************************************ 
			//Initialisation related information.
			//************************************************
			//Checking for initial connected time.
			if (objFileDevInfo.getDevInitConnectedTime() == null)
			{
				// The initial connect times are filled in only when missing and never overwritten,
				// so the time the device was first seen is kept.
				objLatestDevInfo.setDevInitConnectedTime(objDPDevInfo.getDevInitConnectedTime());
				objInfoChanged.setValue(true);
			}
			
			//Checking for initial connected time(local time).
			if (objFileDevInfo.getDevInitConnectedTimeLocal() == null)
			{
				objLatestDevInfo.setDevInitConnectedTimeLocal(objDPDevInfo.getDevInitConnectedTimeLocal());
				objInfoChanged.setValue(true);
			}
			
			//Checking for product ID.
			if (objFileDevInfo.getProductID() != null && 
				objDPDevInfo.getProductID() != null && 
				objDPDevInfo.getProductID().isEmpty() == false &&
				objFileDevInfo.getProductID().compareTo(objDPDevInfo.getProductID())  != 0)
			{
				// This string field, and the ones below with the same shape, are replaced only
				// when the stored value is non-null and the new one is non-empty and different. A
				// stored null is never filled by this rule.
				objLatestDevInfo.setProductID(objDPDevInfo.getProductID());
				objInfoChanged.setValue(true);
			}
			
			//Checking for latest total count.
			if(objDPDevInfo.getLatestTotalCount() >= -1 &&
			   objFileDevInfo.getLatestTotalCount() != objDPDevInfo.getLatestTotalCount())
			{
				// Counters are replaced whenever they differ and the new value is at least -1, so
				// a -1 from the plugin does overwrite a stored count; values below -1 are ignored.
				objLatestDevInfo.setLatestTotalCount(objDPDevInfo.getLatestTotalCount());
				objInfoChanged.setValue(true);					
			}
			
						
			//Checking for latest total count unit.
			if(objDPDevInfo.getLatestTotalCountUnit() >= -1 && 
			   objFileDevInfo.getLatestTotalCountUnit() != objDPDevInfo.getLatestTotalCountUnit())
			{
				objLatestDevInfo.setLatestTotalCountUnit(objDPDevInfo.getLatestTotalCountUnit());
				objInfoChanged.setValue(true);					
			}
			
			//Checking for latest print count.
			if (objDPDevInfo.getLatestPrintCount() >= -1 && objFileDevInfo.getLatestPrintCount() != objDPDevInfo.getLatestPrintCount())
			{
			 objLatestDevInfo.setLatestPrintCount(objDPDevInfo.getLatestPrintCount());
			 objInfoChanged.setValue(true);					
			}
			
			//------------------------------------------------
			//Update serial number so that it can be ignore in future.
			//------------------------------------------------
			if(objFileDevInfo.getSerialNumber() != null && 
					objDPDevInfo.getSerialNumber() != null && 
					objDPDevInfo.getSerialNumber().isEmpty() == false &&
					objFileDevInfo.getSerialNumber().compareTo(objDPDevInfo.getSerialNumber())  != 0)	
			{
				objLatestDevInfo.setSerialNumber(objDPDevInfo.getSerialNumber());
				objInfoChanged.setValue(true);
			}
			
			//------------------------------------------------
			//Update latest device address.
			//------------------------------------------------
			if(objFileDevInfo.getDeviceAddress() != null && 
					objDPDevInfo.getDeviceAddress() != null && 
					objDPDevInfo.getDeviceAddress().isEmpty() == false &&
					objFileDevInfo.getDeviceAddress().compareTo(objDPDevInfo.getDeviceAddress())  != 0)	
			{
				objLatestDevInfo.setDeviceAddress(objDPDevInfo.getDeviceAddress());
				objInfoChanged.setValue(true);
			}
						
			//------------------------------------------------
			//Update latest system object ID.
			//------------------------------------------------
			if(objFileDevInfo.getSysObjectID() != null && 
					objDPDevInfo.getSysObjectID() != null && 
					objDPDevInfo.getSysObjectID().isEmpty() == false &&
					objFileDevInfo.getSysObjectID().compareTo(objDPDevInfo.getSysObjectID())  != 0)	
			{
				objLatestDevInfo.setSysObjectID(objDPDevInfo.getSysObjectID());
				objInfoChanged.setValue(true);
			}
			
			//------------------------------------------------
			//Update latest product name.
			//------------------------------------------------
			if(objFileDevInfo.getProduct() != null && 
					objDPDevInfo.getProduct() != null && 
					objDPDevInfo.getProduct().isEmpty() == false &&
					objFileDevInfo.getProduct().compareTo(objDPDevInfo.getProduct())  != 0)	
			{
				objLatestDevInfo.setProduct(objDPDevInfo.getProduct());
				objInfoChanged.setValue(true);
			}
			
			//------------------------------------------------
			//Update latest communication type.
			//------------------------------------------------
			if(objFileDevInfo.getCommunicationType() != objDPDevInfo.getCommunicationType() )	
			{
				// The communication type is compared as a plain value, so any difference replaces
				// the stored one.
				objLatestDevInfo.setCommunicationType(objDPDevInfo.getCommunicationType());
				objInfoChanged.setValue(true);
			}
			
			//------------------------------------------------
			//Update latest SNMP information.
			//------------------------------------------------
			SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();
			// For SNMP, the community name, or the v3 names, security level, protocols and
			// passwords, plus the port and comm type are compared. On any difference, a new
			// SNMPSettingInfo holding those fields replaces the stored one. Types other than SnmpV1
			// and SnmpV3 are not compared.
			if (objDPDevInfo.getSNMPSettingInfo().getSNMPCommType() == EnSnmpSetting.SnmpV1)
			{
				SNMPV1Setting objSNMPSetting = new SNMPV1Setting();
				if(objDPDevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName().equals(
						objFileDevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName())== false ||
					objDPDevInfo.getSNMPSettingInfo().getSNMPPortNo() != objFileDevInfo.getSNMPSettingInfo().getSNMPPortNo()||
					objDPDevInfo.getSNMPSettingInfo().getSNMPCommType() != objFileDevInfo.getSNMPSettingInfo().getSNMPCommType())
				{
					objSNMPSetting.setSNMPV1CommName(objDPDevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName());
					objSNMPSettingInfo.setSNMPV1Setting(objSNMPSetting);
					objSNMPSettingInfo.setSNMPPortNo(objDPDevInfo.getSNMPSettingInfo().getSNMPPortNo());
					objSNMPSettingInfo.setSNMPCommType(objDPDevInfo.getSNMPSettingInfo().getSNMPCommType());
					objLatestDevInfo.setSNMPSettingInfo(objSNMPSettingInfo);
					objInfoChanged.setValue(true);
				}
			}
			else if (objDPDevInfo.getSNMPSettingInfo().getSNMPCommType() == EnSnmpSetting.SnmpV3)
			{
				SNMPV3Setting objSNMPSetting = new SNMPV3Setting();
				if(objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName().equals(objFileDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName()) == false || 
					objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName().equals(objFileDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName()) == false 
					||
					objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel() != objFileDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel() ||
					objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol() != objFileDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol() ||
					Objects.equals(objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword(), objFileDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword()) == false ||
					objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl() != objFileDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl() ||
					Objects.equals(objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword(), objFileDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword()) == false ||
					objDPDevInfo.getSNMPSettingInfo().getSNMPPortNo() != objFileDevInfo.getSNMPSettingInfo().getSNMPPortNo() || objDPDevInfo.getSNMPSettingInfo().getSNMPCommType() != objFileDevInfo.getSNMPSettingInfo().getSNMPCommType())
				{
					objSNMPSetting.setSNMPV3UserName(objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName());
					objSNMPSetting.setSNMPV3ContextName(objDPDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName() );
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
			}
		 
			//------------------------------------------------
			//Update latest device host name.
			//------------------------------------------------
		 if(objFileDevInfo.getDeviceHostName() != null && objDPDevInfo.getDeviceHostName() != null 
			&& objFileDevInfo.getDeviceHostName().compareTo(objDPDevInfo.getDeviceHostName()) != 0)
		 {
		  
		  // Host name, location and manufacturer change only when both sides are non-null and
		  // differ.
		  objLatestDevInfo.setDeviceHostName(objDPDevInfo.getDeviceHostName());
		  objInfoChanged.setValue(true);
		 }
			
			//------------------------------------------------
			//Update latest Device location.
			//------------------------------------------------
			 if(objFileDevInfo.getDeviceLocation() != null && objDPDevInfo.getDeviceLocation() != null 
				&& objFileDevInfo.getDeviceLocation().compareTo(objDPDevInfo.getDeviceLocation()) != 0)
			 {
			  
			  objLatestDevInfo.setDeviceLocation(objDPDevInfo.getDeviceLocation());
			  objInfoChanged.setValue(true);
			 }
			
			//------------------------------------------------
			//Update latest Device manufacture.
			//------------------------------------------------
			 if(objFileDevInfo.getManufacture() != null && objDPDevInfo.getManufacture() != null 
				&& objFileDevInfo.getManufacture().compareTo(objDPDevInfo.getManufacture()) != 0)
			 {
			 
			  objLatestDevInfo.setManufacture(objDPDevInfo.getManufacture());
			  objInfoChanged.setValue(true);
			 }
			
			//------------------------------------------------
			//Update latest Device Vendor.
			//------------------------------------------------
			if(objFileDevInfo.getVendor() != objDPDevInfo.getVendor())	
			{
			 // Vendors are compared by enum identity; any difference replaces the stored vendor.
			 objLatestDevInfo.setVendor(objDPDevInfo.getVendor());
			 objInfoChanged.setValue(true);
			}
			
			//------------------------------------------------
			//Counter classification changes of the device.
			//------------------------------------------------
			 if(objFileDevInfo.getSupportCounterHistory() != null)
			 {
					enCnterData = objFileDevInfo.getSupportCounterHistory().getCounterClassification();
			 }
			 
			 if(objDPDevInfo.getSupportCounterHistory() != null)
			 {
					enDPCnterData = objDPDevInfo.getSupportCounterHistory().getCounterClassification();
			 }
			 
			 // If neither side has counter classifications, the merge ends here. A stored null
			 // with a plugin value takes the plugin's whole history.
			 if(enCnterData == null && enDPCnterData == null )
				{
					 DCALogManager.Trace("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"compareDevInfo(): method completed successfully.");
					 return objLatestDevInfo;
				}
				
			 //------------------------------------------------------------------
			 // if file support counter enum is found null but DPData is found, 
			 // then also set the DPval to fileval
			 //------------------------------------------------------------------
			 else if(enCnterData == null )
			 {
				 objLatestDevInfo.setSupportCounterHistory(objDPDevInfo.getSupportCounterHistory());
				 objInfoChanged.setValue(true);
				 DCALogManager.Trace("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"compareDevInfo(): method completed successfully.");
				 return objLatestDevInfo;
			 }
			 // Same length: each stored type is searched for in the plugin array, ignoring order.
			 // The scan stops at the first type that is missing, which triggers replacement. For
			 // example, stored {Total, Eco} against plugin {Eco, Total} counts as unchanged.
			 if(enCnterData.length == enDPCnterData.length)
			 {	
				for (int nI = 0; nI < enCnterData.length; nI++)
				{
					 bInfoFound = false;
					 for (int nJ = 0; nJ < enDPCnterData.length; nJ++)
					 {
						 if(enCnterData[nI] == enDPCnterData[nJ])
						 {
							 bInfoFound = true;
							 break;
						 }
					 }
					 
					 if((bInfoFound  ? false : true))
					 {
						 break;
					 }
				}
				
				if((bInfoFound ? false :true))
				{
					objLatestDevInfo.setSupportCounterHistory(objDPDevInfo.getSupportCounterHistory());
					objInfoChanged.setValue(true);
				}

				return objLatestDevInfo;
			 }
			
			// Different lengths always replace the stored history with the plugin's.
			objLatestDevInfo.setSupportCounterHistory(objDPDevInfo.getSupportCounterHistory());
			objInfoChanged.setValue(true);
			return objLatestDevInfo;
		}
		catch (Exception objEx) {
			m_objErrorInfo = new ErrorInfo(18114, objEx);
			//Log error detail.
			DCALogManager.Info("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"compareDevInfo(): Exception occurred.");
		}
		// A null result reaches getUpdatedDeviceInfo with its holder already true, so
		// getDeviceInfo logs the device as ignored rather than queuing it.
		return null;
	}
	
	/**
	 * <p class="detail">
	 * Gets device information from device plugin.
	 * </p>
	 * @param objClsDeviceInfo device info object from device plugin.
	 * @param objBasiceSettingInfo object.
	 * @return DeviceInfo object.
	 * @throws N/A
	 */
	private DeviceInfo getManageDeviceInfoFromDP(clsDeviceInfo objClsDeviceInfo, DeviceBasiceSettingInfo objBasiceSettingInfo)
	{
		// Builds a managed DeviceInfo from the plugin answer. PRODUCT_ID, COMM_TYPE and SYS_OID
		// are required, while the counters and serial are optional. Then the product name,
		// address, MAC, SNMP settings, connect times and serial (generated if absent) are filled
		// in, in that order.
		List<clsCSRCDataDeviceInfo> lstDataDevInfo = null;
		clsCSRCDataDeviceInfo objDataDevInfo = null;
		DeviceInfo objDevInfo = null;
		EnumSet<enumAvailableDataType> ensetAvailDataType = null;
		EnCntrType[] arenCounterType = null;
		SupportCounterHistory objCounterHistory = null;
		
		String sProductName = null;
		String sMacAddress = null;
		String sDeviceAddress = null;
		Long lLatestVal = null;
		int nLatestVal = -1;
		EnumMap<enumCSRCDataDeviceInfoItemID, Boolean> map=null;
		String sDeviceHostName=null;
		String sDeviceLocation=null;
		String sManufacture=null;
		enumProductVendor enVendor=null;
		
		try
		{
			//-------------------------------------------------------------------------------
			// Check for input parameter.
			//-------------------------------------------------------------------------------
			if(objClsDeviceInfo == null)
			{
				//Add error detail.
				m_objErrorInfo = new ErrorInfo(18446, "DeviceGetInfo"+"_"+"getManageDeviceInfoFromDP(): Object ref. not set, (objClsDeviceInfo == null)");
				return null;
			}
			
			if(objBasiceSettingInfo == null)
			{
				//Add error detail.
				m_objErrorInfo = new ErrorInfo(18447, "DeviceGetInfo"+"_"+"getManageDeviceInfoFromDP(): Object ref. not set, (objBasiceSettingInfo == null)");
				return null;
			} 
		  
			//Creating DeviceInfo object.
			objDevInfo = new DeviceInfo(); 
			objCounterHistory = new SupportCounterHistory();
			
			lstDataDevInfo=objClsDeviceInfo.getCSRCDataDeviceInfo();
			
			
			//Items that must be retrieved from device.
			map = new EnumMap<>(enumCSRCDataDeviceInfoItemID.class);
			map.put(enumCSRCDataDeviceInfoItemID.PRODUCT_ID, true);
			map.put(enumCSRCDataDeviceInfoItemID.COMM_TYPE, true);
			map.put(enumCSRCDataDeviceInfoItemID.SYS_OID, true);

			for (int nI = 0; nI < lstDataDevInfo.size(); nI++)
			{
				objDataDevInfo =lstDataDevInfo.get(nI);
				
				if (objDataDevInfo == null || objDataDevInfo.getValueObject() == null)
				{
					continue;
				} 
				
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
		    		//Set serial number only if it is not longer than 16 characters.
		    		String sSerialNo = objDataDevInfo.getValueObject().toString();	
					// Same 16-character limit as for unmanaged devices: the method returns null
					// with a warning but no recorded error, so the worker continues.
					if(sSerialNo != null && sSerialNo.isEmpty() == false && sSerialNo.length() > DCADef.DEF_SERIALNOMAXLEN)
					{
						//----------------------------------------------------------------------------
						//Unsupported serial length found so don't add device to auto update list and log it.
						//----------------------------------------------------------------------------
						DCALogManager.Warn("Device Search Periodic Task\t" + 
											"DeviceGetInfo"+"_"+"getManageDeviceInfoFromDP() : Device is not added because of Invalid Serial Number Length: " +  
											"Serail No: " + sSerialNo + " " +
											"Current Serial No Length: " + sSerialNo.length() + " " +
											"Valid Serial No Length: 16 " +
											"IP Address: " + objBasiceSettingInfo.getDeviceBasicInfo().getIPAddress().toString() , 14042
										   );
						
						return null; 
					}
					
					//Add serial number to device object.
					objDevInfo.setSerialNumber(sSerialNo);
					break;
					
				case COMM_TYPE:
					// The value is cast straight to int, so the plugin must supply an Integer
					// here; any other type throws ClassCastException and ends in the catch.
					objDevInfo.setCommunicationType((int)objDataDevInfo.getValueObject());
					map.remove(enumCSRCDataDeviceInfoItemID.COMM_TYPE);
					break;

				case LATEST_TOTAL:
					//Counter value is retrieved as Long.
					lLatestVal =  (Long) objDataDevInfo.getValueObject();
					nLatestVal   = lLatestVal.intValue(); 
					objDevInfo.setLatestTotalCount(nLatestVal);
					break;

				case LATEST_PRINT:
					//Counter value is retrieved as Long.
					lLatestVal =  (Long) objDataDevInfo.getValueObject();
					nLatestVal   = lLatestVal.intValue(); 
					objDevInfo.setLatestPrintCount(nLatestVal);
					break;
					
				case LATEST_TOTAL_UNIT:
					// The unit is cast straight to int, so here the plugin supplies an Integer,
					// unlike the Long counters.
					nLatestVal = (int) objDataDevInfo.getValueObject();
					objDevInfo.setLatestTotalCountUnit(nLatestVal);
					break;
                  default:
					break;
					
				}
			}	
			// Missing required items reject the record without recording an error, so run() skips
			// this device and continues.
			if(map.size()>0)
			{
		
			 StringBuffer sbTemp = new StringBuffer();
		       for (Map.Entry<enumCSRCDataDeviceInfoItemID, Boolean> entry : map.entrySet()) {
					
		    	   if ((entry != null)) {
						sbTemp.append(String.valueOf(entry.getKey()) + "/" );
					}
				}
		     ErrorInfo objErrorInfo = 
		    		 new ErrorInfo(14010, "DeviceGetInfo"+"_"+"getManageDeviceInfoFromDP(): some device data is not retrieved from device. Not retrived data : "
		    				 + sbTemp.toString());
		     DCALogManager.Warn("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getManageDeviceInfoFromDP(): some device data is not retrieved from device. Not retrived data : " +
		    			sbTemp.toString(), objErrorInfo.getDetailErrorCode());
		     return null;   
			
		     }
		     
			//----------------------------------------------------------------------------------------
			//Get data for available data type.
			//----------------------------------------------------------------------------------------
			ensetAvailDataType = objClsDeviceInfo.getProductsInfo().getAvailableDataType();
			
			//Validate.
			if(ensetAvailDataType == null)
			{
				m_objErrorInfo = new ErrorInfo(14011, "DeviceGetInfo"+"_"+"getManageDeviceInfoFromDP(): Object ref. not set, (ensetAvailDataType = null)");
				return null;
			}
			
			//Log detail.
			DCALogManager.Trace("Device Search Periodic Task\t" + String.format("%s : %s", "DeviceGetInfo"+"_"+"getManageDeviceInfoFromDP(): availableDataType: ", ensetAvailDataType));
			
			//Set available data type.
			arenCounterType = new EnCntrType[ensetAvailDataType.size()];
			// EnumSet iterates in the enum's declaration order, so the array lists the types in
			// that order. A constant with no matching branch below would leave a null at its slot.
			int nI = 0;
			for (enumAvailableDataType enumAvailDataType : ensetAvailDataType) {
				
				if (enumAvailDataType == enumAvailableDataType.Total)
					arenCounterType[nI] = EnCntrType.Total;					
				else if (enumAvailDataType == enumAvailableDataType.Size)
					arenCounterType[nI] = EnCntrType.Size;					
				else if (enumAvailDataType == enumAvailableDataType.Eco)
					arenCounterType[nI] = EnCntrType.Eco;					
				else if (enumAvailDataType == enumAvailableDataType.Supply) 
					arenCounterType[nI] = EnCntrType.Supply;					
				else if (enumAvailDataType == enumAvailableDataType.Status)
					arenCounterType[nI] = EnCntrType.Status;					
				else if (enumAvailDataType == enumAvailableDataType.Rom)
					arenCounterType[nI] = EnCntrType.Rom;					
				else if (enumAvailDataType == enumAvailableDataType.Option)
					arenCounterType[nI] = EnCntrType.Option;					
				else if (enumAvailDataType == enumAvailableDataType.Unknown)
					arenCounterType[nI] = EnCntrType.Unknown;					
				nI++;
			}
			
			//Set counter classification.
			objCounterHistory.setCounterClassification(arenCounterType);
			
			//Set counter history.
			objDevInfo.setSupportCounterHistory(objCounterHistory);
			
			//Set MachineName - Product name value
			sProductName = objClsDeviceInfo.getProductsInfo().getProductName();
			if (sProductName == null || sProductName.isEmpty() == true)
			{
				m_objErrorInfo = new ErrorInfo(14012,"DeviceGetInfo"+"_"+"getManageDeviceInfoFromDP(): due to ->, (sProductName == null || (sProductName.isEmpty() == true))");
				return null;
			}
			objDevInfo.setProduct(sProductName);
			
			//Set DeviceAddress
			SQLite_AppSettingManager objAppSetingSqliteMng = new SQLite_AppSettingManager();
			boolean bUseHostName = objAppSetingSqliteMng.getUseHostName();
			if(bUseHostName == true)
			{			
				// Reads the address from the field m_objDevBasicSettingInfo, which run() set to
				// the same entry that is passed in as objBasiceSettingInfo.
				sDeviceAddress = m_objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostName();
			}
			else
			{
				sDeviceAddress = m_objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostAddress();
			}
			if (sDeviceAddress == null || sDeviceAddress.isEmpty() == true)
			{
				m_objErrorInfo = new ErrorInfo(14013,"DeviceGetInfo"+"_"+"getManageDeviceInfoFromDP(): due to ->, (sDeviceAddress == null || (sDeviceAddress.isEmpty() == true))");
				return null;
			}
			objDevInfo.setDeviceAddress(sDeviceAddress);
			
		
			
			//Set Mac Address
			sMacAddress = objClsDeviceInfo.getMACAddress();
			if (sMacAddress == null || sMacAddress.isEmpty() == true)
			{
				// A missing MAC address only logs a warning, so the device is skipped and the
				// worker continues.
				DCALogManager.Warn("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getManageDeviceInfoFromDP(): Due to invalid MAC Address Device registration is not carreid out for IP Address: "
													+ m_objDevBasicSettingInfo.getDeviceBasicInfo().getIPAddress().getHostAddress(), 14014);
				return null;
			}
			
			objDevInfo.setMacAddress(sMacAddress);
			
			//------------------------------------------------
			//Update DeviceSNMP information.
			//------------------------------------------------
			SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();
			// For v3, security levels 1, 2 and 3 map to NoAuthNoPriv, AuthNoPriv and AuthPriv; any
			// other value is stored as NoAuthNoPriv. Auth and privacy details are copied only when
			// the raw level equals the index that EnSecurityLevel.getIndex() reports for
			// AuthNoPriv or AuthPriv.
			if (objBasiceSettingInfo != null )
			{
				objSNMPSettingInfo.setSNMPPortNo(objBasiceSettingInfo.getDeviceBasicInfo().getPort());
				if (objBasiceSettingInfo.getSNMPSettingInfo() instanceof clsSNMPv1Setting)
				{
				  SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();	
				  objSNMPSettingInfo.setSNMPCommType(EnSnmpSetting.SnmpV1);
				  clsSNMPv1Setting objDPSNMPV1Setting = (clsSNMPv1Setting) objBasiceSettingInfo.getSNMPSettingInfo();
				  if (objDPSNMPV1Setting != null)
				  objSNMPV1Setting.setSNMPV1CommName(objDPSNMPV1Setting.getCommunityName());
				  objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);
				}
				else if (objBasiceSettingInfo.getSNMPSettingInfo() instanceof clsSNMPv3Setting)
				{
				     SNMPV3Setting objSNMPV3Setting= new SNMPV3Setting();
				     objSNMPSettingInfo.setSNMPCommType(EnSnmpSetting.SnmpV3);
				     clsSNMPv3Setting objDPSNMPV3Setting = (clsSNMPv3Setting) objBasiceSettingInfo.getSNMPSettingInfo();
				     if (objDPSNMPV3Setting != null)
				     {objSNMPV3Setting.setSNMPV3UserName(objDPSNMPV3Setting.getSecurityName());
				       objSNMPV3Setting.setSNMPV3ContextName(objDPSNMPV3Setting.getContextName());
					   int securityLevelIndex = objDPSNMPV3Setting.getSecurityLevel();
					   switch(securityLevelIndex)
					   {
						   case 1:
							   objSNMPV3Setting.setSNMPV3SecurityLevel(EnSecurityLevel.NoAuthNoPriv);
							   break;
						   case 2:
							   objSNMPV3Setting.setSNMPV3SecurityLevel(EnSecurityLevel.AuthNoPriv);
							   break;
						   case 3:
							   objSNMPV3Setting.setSNMPV3SecurityLevel(EnSecurityLevel.AuthPriv);
							   break;
						   default:
							   objSNMPV3Setting.setSNMPV3SecurityLevel(EnSecurityLevel.NoAuthNoPriv);
					   }
					   
					   //Set authentication protocol and password.
					     if( securityLevelIndex==EnSecurityLevel.AuthNoPriv.getIndex() || securityLevelIndex==EnSecurityLevel.AuthPriv.getIndex() ){
					    	
					    	// The auth protocol is matched against snmp4j protocol IDs. Anything
					    	// other than MD5, SHA or HMAC192SHA256 is recorded as SHA512.
					    	if(objDPSNMPV3Setting.getAuthProtocol().equals(AuthMD5.ID))
					    	{
					    		objSNMPV3Setting.setSNMPV3AuthProtocol(EnAuthProtocol.MD5);
					    	}
					    	else if(objDPSNMPV3Setting.getAuthProtocol().equals(AuthSHA.ID))
					    	{
					    		objSNMPV3Setting.setSNMPV3AuthProtocol(EnAuthProtocol.SHA1);
					    	}
					    	else if(objDPSNMPV3Setting.getAuthProtocol().equals(AuthHMAC192SHA256.ID))
					    	{
					    		objSNMPV3Setting.setSNMPV3AuthProtocol(EnAuthProtocol.SHA256);
					    	}
					    	else
					    	{
					    		objSNMPV3Setting.setSNMPV3AuthProtocol(EnAuthProtocol.SHA512);
					    	}
					    	
					    	
					    	objSNMPV3Setting.setSNMPV3AuthPassword(objDPSNMPV3Setting.getAuthPassphrase());
					    }
					    
					    //Set privacy protocol and password.
					    if( securityLevelIndex==EnSecurityLevel.AuthPriv.getIndex() )
					    {
					    		// The privacy protocol is matched the same way; anything other
					    		// than DES or AES128 is recorded as AES256.
					    		if(objDPSNMPV3Setting.getPrivProtocol().equals(PrivDES.ID))
						    	{
						    		objSNMPV3Setting.setSNMPV3PrivacyControl(EnPrivacyProtocol.DES);
						    	}
						    	else if(objDPSNMPV3Setting.getPrivProtocol().equals(PrivAES128.ID))
						    	{
						    		objSNMPV3Setting.setSNMPV3PrivacyControl(EnPrivacyProtocol.AES128);
						    	}
						    	else
						    	{
						    		objSNMPV3Setting.setSNMPV3PrivacyControl(EnPrivacyProtocol.AES256);
						    	}
						    	
						    	objSNMPV3Setting.setSNMPV3PrivacyPassword(objDPSNMPV3Setting.getPrivPassphrase());
					    }
				     }
					 objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
				}
			}
			
			objDevInfo.setSNMPSettingInfo(objSNMPSettingInfo);
				
			//Set date.
			Calendar calDCAServer = objClsDeviceInfo.getDateTime();
			// A missing device time falls back to the current local time, so both connect-time
			// fields then hold the time of this search.
			if(calDCAServer == null)
			{
				//log error deatil.
				DCALogManager.Warn("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getManageDeviceInfoFromDP() : Invalid time zone retrieved from device (objClsDeviceInfo.getDateTime() == null).", 
								   							  14015);
				
				calDCAServer = Calendar.getInstance();
			}
		
			//------------------------------------------------------------------------------------------
			// getDevInitConnectedTime() holds the device time converted to the local time zone,
			// getDevInitConnectedTimeLocal() holds the device time as retrieved.
			//------------------------------------------------------------------------------------------
			Date dtUtc = getLocalZoneTimeDate(calDCAServer);
			// getLocalZoneTimeDate returns null only for null input or an exception, and both of
			// those record m_objErrorInfo.
			if(dtUtc == null)
			{
				return null;
			}			
			objDevInfo.setDevInitConnectedTimeLocal(calDCAServer.getTime());
			
				objDevInfo.setDevInitConnectedTime(dtUtc);

			//Add condition for empty serial number.
			if(objDevInfo.getSerialNumber() == null || objDevInfo.getSerialNumber().isEmpty() == true)
			{
				//Get Centre ID
				String sCenterID = m_objDevSrchController.getCenterID();
				
				//**Get And check for Centre ID**//
				if(sCenterID == null || sCenterID.isEmpty()==true)
				{
					//Add error detail.
					m_objErrorInfo = new ErrorInfo(19090, "DeviceGetInfo"+"_"+"getManageDeviceInfoFromDP(): Invalid center ID.");
					
					//Log detail.
					DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getManageDeviceInfoFromDP(): Invalid center ID. Failed to set serial number values.", 
							    		m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());				

					//Since Device ID creation failed so return null.
					return null;
				}
			
				// An empty serial is generated the same way as for unmanaged items: center ID plus
				// a MAC suffix from getDeviceID, with the vendor converted by ordinal.
				enVendor = objClsDeviceInfo.getProductsInfo().getVendor();
				EnProductVendor enProdVendor = null;
				if (enVendor != null)
				{
					int nVendor = enVendor.ordinal() ;
					enProdVendor = EnProductVendor.valueOf(nVendor);
				}
				String sSerailNo = getDeviceID(sCenterID,objDevInfo.getMacAddress(), enProdVendor);
				if (sSerailNo == null)
				{
					//Log detail.
					DCALogManager.Error("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"getManageDeviceInfoFromDP(): getDeviceID function failed(sSerailNo == null).", 
							 m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return null;
				}
				
				//Set serial No
				objDevInfo.setSerialNumber(sSerailNo);
			}
			
				//getName
				 sDeviceHostName=objClsDeviceInfo.getName();
				 if(sDeviceHostName !=null)
				 {
					objDevInfo.setDeviceHostName(sDeviceHostName);
				 }
			    //getLocation
			    sDeviceLocation= objClsDeviceInfo.getLocation();
	            if(sDeviceLocation !=null)
	             {
	        	  objDevInfo.setDeviceLocation(sDeviceLocation);
	             }
	            
	           //getManufacture
	            sManufacture= objClsDeviceInfo.getProductsInfo().getManufacture();
	            if(sManufacture !=null)
	            {
	          	objDevInfo.setManufacture(sManufacture);
	            }
	             
	            //getVendor
	            enVendor= objClsDeviceInfo.getProductsInfo().getVendor();
	            if(enVendor !=null)
	            {
	          	// The vendor is stored only when the plugin reports one, and is converted by
	          	// ordinal as in the serial path above.
	          	objDevInfo.setVendor(EnProductVendor.valueOf(enVendor.ordinal()));
	            }
	            
			return objDevInfo;
		}
		catch (IndexOutOfBoundsException objEx) {
			
			//Add error detail.
			m_objErrorInfo = new ErrorInfo(18120, objEx);
		}
		catch (Exception objEx) {
			m_objErrorInfo = new ErrorInfo(18121, objEx);
		}
		return null;
	}
	
	/**
	 * <p class="detail">
	 * Method to get Local time date from other time zone 
	 * </p>
	 * @param calOtherTimeZone - Calender object of other time zone 
	 * @return Date object - local time, or null on failure.  
	 * @throws N/A 
	 */
	public Date getLocalZoneTimeDate(
			Calendar calOtherTimeZone)
	{
		// Converts by copying calendar fields. The input's instant is placed in a calendar in the
		// default zone, and its year through millisecond are then set on a new default-zone
		// calendar. Since both use the same zone, the result is the input's instant in local
		// wall-clock terms; for example, 09:00 UTC becomes 18:00 in a JVM running at UTC+9. The
		// method is public, and it records errors in m_objErrorInfo.
		Calendar calLocalZoneTime = null;
		Calendar calConvertedCal = null;
		
		String timeZoneId = null;
				try
				{
					// Check for input param calOtherTimeZone 
					if(calOtherTimeZone == null)
					{
						//Set error detail.
						m_objErrorInfo = new ErrorInfo(14016, "DeviceGetInfo"+"_"+"getLocalZoneTime(calOtherTimeZone) : Object reference not set");
						return null;
					}
					 
					calLocalZoneTime = Calendar.getInstance();
					timeZoneId = calLocalZoneTime.getTimeZone().getID();
					
					//Creating Calender that is adjusted to local time zone. 
					calConvertedCal = new GregorianCalendar(TimeZone.getTimeZone(timeZoneId));
					
					//setting time same as that specified by calOtherTimeZone from other time zone.
					calConvertedCal.setTimeInMillis(calOtherTimeZone.getTime().getTime()); // Other time zone time actual time.
					
					//Copy converted date and time fields into local calendar.
					calLocalZoneTime.set(Calendar.YEAR, calConvertedCal.get(Calendar.YEAR));
			        calLocalZoneTime.set(Calendar.MONTH, calConvertedCal.get(Calendar.MONTH));
			        calLocalZoneTime.set(Calendar.DAY_OF_MONTH, calConvertedCal.get(Calendar.DAY_OF_MONTH));
			        calLocalZoneTime.set(Calendar.HOUR_OF_DAY, calConvertedCal.get(Calendar.HOUR_OF_DAY));
					calLocalZoneTime.set(Calendar.MINUTE, calConvertedCal.get(Calendar.MINUTE));
					calLocalZoneTime.set(Calendar.SECOND, calConvertedCal.get(Calendar.SECOND));
					calLocalZoneTime.set(Calendar.MILLISECOND, calConvertedCal.get(Calendar.MILLISECOND));
		            
					return  calLocalZoneTime.getTime();
				}
				
				catch (ArrayIndexOutOfBoundsException objException ) 
				{
		    		//Set error detail
					m_objErrorInfo = new ErrorInfo(18134, objException);
				}
				catch (Exception objException ) 
				{
					//Add ErrorInfo object.
					m_objErrorInfo = new ErrorInfo(18574, objException);
		    	}   
				return null;
	}
		
	/**
	 * <p class="detail">
	 * Method to compare unmanaged device info from file with device info from device plugin.
	 * </p>
	 * @param  objFileUnMngDevInfo unmanaged device info from file
	 * @param  objDPDUnMngevInfo unmanaged device info from device plugin
	 * @param  objInfoChanged set to true if any info changed
	 * @return UnManagedDeviceInfoItem objLatestDevInfo
	 * @throws N/A
	 */	
	private UnManagedDeviceInfoItem compareUnmanageDevInfo(UnManagedDeviceInfoItem objFileUnMngDevInfo, UnManagedDeviceInfoItem objDPDUnMngevInfo, DataType<Boolean> objInfoChanged)
	{
		// Performs the same in-place merge as compareDevInfo, but for unmanaged items with fewer
		// fields and no counters or status. The stored object is returned even when nothing
		// changed, and objInfoChanged tells the caller which case applies.
		UnManagedDeviceInfoItem objLatestDevInfo = null;
			try
			{
				//Validate input.
				if (objFileUnMngDevInfo == null) {
					//Add error detail.
					m_objErrorInfo = new ErrorInfo(18129, "DeviceGetInfo"+"_"+"compareUnmanageDevInfo(): Object ref. not set, (objUnMngDevInfo == null)");
					DCALogManager.Info("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"compareUnmanageDevInfo(): Object ref. not set " + " (objUnMngDevInfo == null)");	
					return null;
				}
				
				//Validate input.
				if (objDPDUnMngevInfo == null) {
					//Add error detail.
					m_objErrorInfo = new ErrorInfo(18130, "DeviceGetInfo"+"_"+"compareUnmanageDevInfo(): Object ref. not set, (objDPDUnMngevInfo == null)");
					DCALogManager.Info("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"compareUnmanageDevInfo(): Object ref. not set " + " (objDPDUnMngevInfo == null)"  );	
					return null;
				}

				if (objInfoChanged == null)
				{
					//Add error detail.
					m_objErrorInfo = new ErrorInfo(18131, "DeviceGetInfo"+"_"+"compareUnmanageDevInfo(): Object ref. not set, (objInfoChanged == null)");
					DCALogManager.Info("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"compareUnmanageDevInfo(): Object ref. not set " + " (objInfoChanged == null)"  );	
					return null;
				}

				objLatestDevInfo = objFileUnMngDevInfo;
				objInfoChanged.setValue(false);

							
				objLatestDevInfo = objFileUnMngDevInfo;
					
				//------------------------------------------------
				//Update latest product name. 
				//------------------------------------------------
				if(objDPDUnMngevInfo.getProduct() != null && objDPDUnMngevInfo.getProduct().isEmpty() == false && objFileUnMngDevInfo.getProduct().compareTo(objDPDUnMngevInfo.getProduct())  != 0)	
				{
					objLatestDevInfo.setProduct(objDPDUnMngevInfo.getProduct());
					objInfoChanged.setValue(true);
				}
				
				//------------------------------------------------
				//Update latest serial number.
				//------------------------------------------------
				if(objDPDUnMngevInfo.getSerialNumber() != null && objDPDUnMngevInfo.getSerialNumber().isEmpty() == false && objFileUnMngDevInfo.getSerialNumber().compareTo(objDPDUnMngevInfo.getSerialNumber())  != 0)	
				{
					objLatestDevInfo.setSerialNumber(objDPDUnMngevInfo.getSerialNumber());
					objInfoChanged.setValue(true);
				}
				
				//------------------------------------------------
				//Update latest device address.
				//------------------------------------------------
				if(objDPDUnMngevInfo.getDeviceAddress() != null && objDPDUnMngevInfo.getDeviceAddress().isEmpty() == false && objFileUnMngDevInfo.getDeviceAddress().compareTo(objDPDUnMngevInfo.getDeviceAddress())  != 0)	
				{
					objLatestDevInfo.setDeviceAddress(objDPDUnMngevInfo.getDeviceAddress());
					objInfoChanged.setValue(true);
				}
				
				//------------------------------------------------
				//Update latest system object ID.
				//------------------------------------------------
				if(objDPDUnMngevInfo.getSysObjectID() != null && objDPDUnMngevInfo.getSysObjectID().isEmpty() == false && objFileUnMngDevInfo.getSysObjectID().compareTo(objDPDUnMngevInfo.getSysObjectID())  != 0)	
				{
					objLatestDevInfo.setSysObjectID(objDPDUnMngevInfo.getSysObjectID());
					objInfoChanged.setValue(true);
				}

				//------------------------------------------------
				//Update latest SNMP information.
				//------------------------------------------------
				SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();
				// On any SNMP difference, a new SNMPSettingInfo holding only the compared fields
				// replaces the stored one.
				if (objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPCommType() == EnSnmpSetting.SnmpV1)
				{
					SNMPV1Setting objSNMPSetting = new SNMPV1Setting();
					if(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName().equals(
							objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName())== false ||
							objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPPortNo() != objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPPortNo()||
							objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPCommType() != objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPCommType())
					{
						objSNMPSetting.setSNMPV1CommName(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName());
						objSNMPSettingInfo.setSNMPV1Setting(objSNMPSetting);
						objSNMPSettingInfo.setSNMPPortNo(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPPortNo());
						objSNMPSettingInfo.setSNMPCommType(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPCommType());
						objLatestDevInfo.setSNMPSettingInfo(objSNMPSettingInfo);
						objInfoChanged.setValue(true);
					}
				}
				else if (objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPCommType() == EnSnmpSetting.SnmpV3)
				{
					SNMPV3Setting objSNMPSetting = new SNMPV3Setting();
					if(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName().equals(objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName()) == false || 
							objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName().equals(objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName()) == false 
							||
							objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPPortNo() != objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPPortNo() || objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPCommType() != objFileUnMngDevInfo.getSNMPSettingInfo().getSNMPCommType())
					{
						objSNMPSetting.setSNMPV3UserName(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName());
						objSNMPSetting.setSNMPV3ContextName(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName() );
		
						objSNMPSettingInfo.setSNMPV3Setting(objSNMPSetting);
						objSNMPSettingInfo.setSNMPPortNo(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPPortNo());
						objSNMPSettingInfo.setSNMPCommType(objDPDUnMngevInfo.getSNMPSettingInfo().getSNMPCommType());
						objLatestDevInfo.setSNMPSettingInfo(objSNMPSettingInfo);
						objInfoChanged.setValue(true);
					}
				}
				
				//------------------------------------------------
				//Update latest device host name.
				//------------------------------------------------
				 
				 if(objFileUnMngDevInfo.getDeviceHostName() != null && objDPDUnMngevInfo.getDeviceHostName() != null 
							&& objFileUnMngDevInfo.getDeviceHostName().compareTo(objDPDUnMngevInfo.getDeviceHostName()) != 0)
				{
					// Host name, location and manufacturer change only when both sides are
					// non-null and differ.
					objLatestDevInfo.setDeviceHostName(objDPDUnMngevInfo.getDeviceHostName());
					objInfoChanged.setValue(true);
				}
				
				//------------------------------------------------
				//Update latest Device location.
				//------------------------------------------------
				 if(objFileUnMngDevInfo.getDeviceLocation() != null && objDPDUnMngevInfo.getDeviceLocation() != null 
							&& objFileUnMngDevInfo.getDeviceLocation().compareTo(objDPDUnMngevInfo.getDeviceLocation()) != 0)
				{
					objLatestDevInfo.setDeviceLocation(objDPDUnMngevInfo.getDeviceLocation());
					objInfoChanged.setValue(true);
				}
				
				//------------------------------------------------
				//Update latest Device manufacture.
				//------------------------------------------------
				 if(objFileUnMngDevInfo.getManufacture() != null && objDPDUnMngevInfo.getManufacture() != null 
							&& objFileUnMngDevInfo.getManufacture().compareTo(objDPDUnMngevInfo.getManufacture()) != 0)
				{
					objLatestDevInfo.setManufacture(objDPDUnMngevInfo.getManufacture());
					objInfoChanged.setValue(true);
				}
				
				return objLatestDevInfo;
				
			}
			catch (Exception objEx) {
				m_objErrorInfo = new ErrorInfo(18132, objEx);
				//Log error detail.
				DCALogManager.Info("Device Search Periodic Task\t" + "DeviceGetInfo"+"_"+"compareUnmanageDevInfo():Exception occurred");
			}
		// Null after a caught exception leaves m_objErrorInfo set, so getDeviceInfo treats the
		// device as failed.
		return null;
	}
	
	/**
	 * Updates the search status of an individual IP address device in DB.
	 * @param ipAddress IP address of the device
	 * @param searchStatus Search status to set
	 */
	private void updateIndividualIPDeviceSearchStatus(String ipAddress,
			EnIndividualIPSearchStatus searchStatus) {

		// Writes a single-entry map, keyed by the host address text, through the common SQLite
		// manager. Failures are only logged, so they never change getDeviceInfo's result and never
		// touch m_objErrorInfo.
		try {
			HashMap<String, EnIndividualIPSearchStatus> individualIPSrchStatus = new HashMap<String, EnIndividualIPSearchStatus>();
			individualIPSrchStatus.put(ipAddress, searchStatus);

			SQLite_CommonManager sqlliteCommonManager = new SQLite_CommonManager();

			//Update individual device search status in DB.   
			if (!sqlliteCommonManager
					.setIndividualDeviceSearchStatus(individualIPSrchStatus)) {
				
				// The log uses the SQLite manager's own ErrorInfo, not this class's field.
				DCALogManager
						.Warn("Device Search Periodic Task\t" + 
								"DeviceGetInfo"+"_"+"updateIndividualIPDeviceSearchStatus(): " +
								"Failed to set individual device search status in DB. ", 
								sqlliteCommonManager.getErrorInfo()
								.getDetailErrorCode(), sqlliteCommonManager
								.getErrorInfo().getException());

			}
		} catch (Exception ex) {
			DCALogManager
					.Warn("Device Search Periodic Task\t" +
							"DeviceGetInfo"+"_"+"updateIndividualIPDeviceSearchStatus(): " +
								"Exception occured. Exception Message: " + ex.getMessage(), 19589);
		}

	}

}
