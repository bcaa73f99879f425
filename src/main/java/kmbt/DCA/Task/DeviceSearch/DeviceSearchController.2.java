/*
 * Coordinates the device search worker threads and the shared state they feed. getDevSrchOpeType
 * reports the current search type, taking the held job's type first and otherwise the status of
 * the periodic task's job queue. Unmanaged device updates are collected into a list that is
 * created on first use, and IP addresses can be pruned from the unicast search map; both changes
 * run under one static lock. stopForceFully halts the get-info, unicast and broadcast/multicast
 * workers, then the controller thread. Failures are wrapped in ErrorInfo, kept in m_objErrorInfo
 * and logged rather than thrown to the caller.
 */
package kmbt.DCA.Task.DeviceSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.DeviceSearchSetupInfo;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.Logging.DCALogManager;

public class DeviceSearchController implements Runnable
{
	/**
	 * Supplies the job queue read by getDevSrchOpeType when no job is held; if this is null, the
	 * resulting exception is caught there and None is returned.
	 */
	private DeviceSearchPeriodicTask m_objDevSerchPerTask;
	/**
	 * Stopped last by stopForceFully; if it is null, the NullPointerException is caught and logged
	 * with code 17982.
	 */
	private Thread					 m_devSrchControllerThread;
	/**
	 * When non-null, its job type takes precedence over anything waiting in the queue.
	 */
	private DeviceSearchJobInfo 	 m_objDevSearachJob;
	
	/**
	 * Slots may be null; stopForceFully skips null slots and stops the rest.
	 */
	private DeviceGetInfo[] 				m_arObjDevGetInfoThread;
	private UniCastDevSrch[] 				m_arObjUnicastDevSrchThread;
	private BroadCastMultiCastDevSrch 		m_objBroadCastMultCastDevSrch;
	/**
	 * Stays null until the first successful add; duplicate items are not filtered.
	 */
	private List<UnManagedDeviceInfoItem> 		m_lstUpdateDevUnManagedInfo;
	/**
	 * Keyed by IP address string; removeDuplicateUnicastIPAddress deletes entries from it by that
	 * key.
	 */
	private HashMap<String, DeviceSearchSetupInfo>	 m_hmpUnicastDevSrchInfo;
	/**
	 * Static, so a single lock is shared by every instance, and list and map updates are
	 * serialized across all controllers.
	 */
	private static final Object  m_Lock = new Object();
	/**
	 * Holds only the most recent error, since each failure overwrites it; getDevSrchOpeType writes
	 * it without taking the lock.
	 */
	private ErrorInfo m_objErrorInfo;
	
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
	
}
