/*
 * Runs a background worker that drains the controller's unicast search queue, turns each queued
 * DeviceSearchSetupInfo into a list of device entries and hands them to the controller's basic
 * info queue. startTask creates a fresh stop event and thread, run loops until that event is set
 * or the queue is empty, and doUnicastDevSrch builds an SNMPv1 or SNMPv3 setting for each item.
 * That method then either searches an address range through the CSRC device plugin or, in
 * individual IP mode, queues the start address directly. stopTask signals the event and can poll
 * until the thread dies, while stopForcefully kills it outright. Errors are never thrown to
 * callers; they are stored in m_objErrorInfo, which both the caller thread and the worker
 * overwrite, so getErrorInfo reports whichever failure was recorded last.
 */
package kmbt.DCA.Task.DeviceSearch;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.File.AppSetting.DeviceSearchSetupInfo;
import kmbt.DCA.File.AppSetting.EnIPAddressSetupMethod;
import kmbt.DCA.File.AppSetting.EnSearchMode;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.csrc.dca.DevicePlugin.CSRCDevicePlugin;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceBasicData;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv1Setting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv3Setting;

import org.snmp4j.security.AuthHMAC192SHA256;
import org.snmp4j.security.AuthHMAC384SHA512;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.PrivDES;

/***********************************************************************
 * Create unit name			: UniCastDevSrch.java
 * --------------------------------------------------------------------
 * Description	: This class searches the devices Unicast. 
 *				  This class creates the UnicastDevSearch thread, which send  
 *                unicast packets to the device to check whether Device exists or not with the given setting
 *				   
 * Outline		: UniCastDevSrch_UniCastDevSrch
 *				: UniCastDevSrch_startTask
 *                :  UniCastDevSrch_stopTask
 *                :  UniCastDevSrch_isDevSrchCtrlRunning
 *                :  UniCastDevSrch_stopForcefully
 *                :  UniCastDevSrch_run
 *                :  UniCastDevSrch_doUnicastDevSrch
**********************************************************************/
public class UniCastDevSrch implements Runnable{

	//private const member
	/**
	 * Sleep interval in milliseconds
	 */
	private final int SLEEP_TIME = 10;
	
	//private non const member
	/**
	 * Reference object of DeviceSearchController(object managing device search process)
	 */
	private DeviceSearchController 		m_objDeviceSearchController;
	/** 
	 * Thread to process Serch Task 
	 */
	private Thread						m_uniCastDevSrchThread; 
	/** 
	 * Flag to Stop Thread
	 */
	private ManualResetEvent m_eventStop;
	
	/**
	 * This class contains Error Related Information
	 */
	private ErrorInfo m_objErrorInfo; 

	

	 /**
     * SNMP Version used for searching a device
     */
	private EnSNMPVersion m_enSnmpVersion;

	/**
	 * Device search mode (IP range or individual IP)
	 */
	private EnSearchMode m_searchMode = EnSearchMode.IPRange;
	
	/**
	 * @return the m_objErrorInfo
	 */
	public ErrorInfo getErrorInfo() {
		// Null after a successful startTask until a later step fails; the worker thread writes
		// this field too, so a read may see an error raised after the call being checked.
		return m_objErrorInfo;
	}

	/**
	 * @brief A constructer. This class creates the thread for task
	 * @param objDeviceSearchController,snmpVersion enSnmpVersion, searchMode
	 * @return nothing 
	 * @retval nothing
	 * @throws No Exceptions
	 **/
	public UniCastDevSrch( DeviceSearchController objDeviceSearchController, EnSNMPVersion enSNMPVersion, EnSearchMode searchMode)
	{
		// Only references are stored here; the worker thread and the stop event stay null until
		// startTask, so on a fresh instance isTaskRunning reports false and stopTask returns true
		// at once.
		m_objDeviceSearchController = objDeviceSearchController;
		m_uniCastDevSrchThread      = null;
		m_enSnmpVersion = enSNMPVersion;
		m_eventStop = null;
		m_objErrorInfo		= null;
		// The constructor argument always replaces the IPRange default given at the field, so that
		// initializer never takes effect for an instance built here.
		m_searchMode=searchMode;
	}

	

	/**
	 * @brief startTask Method start thread for Unicast device seach.
	 * @param no parameter
	 * @return boolean
	 * @retval TRUE(success), FALSE(fail)
	 * @throws
	 **/
	public boolean startTask()
	{
		try
		{
			// A dead or never-created thread lets the task start again, so one instance can be
			// restarted after it has finished; only a live thread blocks a second start, with
			// error 18150 and false.
			if(m_uniCastDevSrchThread !=null && this.isTaskRunning()==true)
			{
				//return that process is already running;
				m_objErrorInfo = new ErrorInfo(18150, "startTask() : Task already running(isTaskRunning() == true)");
				return false;
			}
			// A new unsignalled event is made on every start, so a set() left over from the
			// previous stopTask cannot end the new worker on its first wait.
			m_eventStop = new ManualResetEvent(false);
			// Reset previous Error Log object.
			m_objErrorInfo = null;
			
			/* Create new child Thread */
			m_uniCastDevSrchThread = new Thread(this);
			// The field already holds the thread when start() runs, which is what lets the null
			// check at the top of run pass; true only means the thread was launched, not that any
			// search succeeded.
			m_uniCastDevSrchThread.start(); 
			
			return true;
		}
		catch(IllegalThreadStateException ex)
		{
			m_objErrorInfo = new ErrorInfo(18151,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18152,ex);

		}
		return false;
	}

	
	/**
	 * @brief stopTask is used to stop Unicast device seach process
	 * @param boolean isSynchronousStop if True, waits until the Unicast device search process has stopped
	 * @return boolean
	 * @retval  true(success), false(fail)
	 * @throws No Exceptions
	 **/
	public boolean stopTask(boolean isSynchronousStop)
	{
		boolean blnRet = false;
		try
		{

			// No thread means startTask never ran, so there is nothing to signal and the call
			// counts as success.
			if(m_uniCastDevSrchThread == null)
			{
				DCALogManager.Info("Device Search Periodic Task\tUniCastDevSrch_stopTask" + "(bWaitForStop:" + isSynchronousStop +  "): " 
						+ "Unicast Device search process is already stopped(m_uniCastDevSrchThread = null).");
				return true;
			}			
			// The event is normally created by startTask; making one here keeps set() from failing
			// if it is missing.
			if (m_eventStop == null)
			{
				m_eventStop = new ManualResetEvent(false);
			}
			// Setting the event makes waitOne in run return true, so the worker leaves its loop at
			// its next check: within SLEEP_TIME if idle, or only after the current
			// doUnicastDevSrch call returns if busy.
			m_eventStop.set();	
			
			//checking isSynchronousStop-if yes then wait until the Unicast search task has stopped
			if(isSynchronousStop)
			{
				// Polls isAlive every SLEEP_TIME ms with no upper bound; a worker in the middle of
				// a range search keeps this caller waiting until that search and the rest of its
				// item have finished.
				while (isTaskRunning())
				{
					//Wait for device search Unicast process to stop. sleeping 10 milli seconds
					Thread.sleep(SLEEP_TIME); 
				}
			return true;
			}
			
			else
			{
				return true;
			}
		}
		catch(ThreadDeath th)
		{

		}	
		catch(InterruptedException ex)
		{
			// An interrupted wait records the error and falls through to return false, although
			// the stop signal is already set and the worker will still end.
			m_objErrorInfo = new ErrorInfo(18437, ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(18153,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18154,ex);
		}
		// Only the catch branches reach here, so false always means an exception was raised;
		// ThreadDeath returns false without recording any error.
		return blnRet;
	}
	
	/**
	 * @brief isTaskRunning is used to Check a Task is running or not
	 * @ param none
	 * @return bool(true: running, false: not running))
	 * @throws
	 */	
	public boolean isTaskRunning()
	{
		boolean bRet = false;
		
		try
		{
			// Check object
			if (m_uniCastDevSrchThread == null)
			{
				// Object is not created.
				return false;
			}
			
			// Thread object is created. Return its status.
			bRet = m_uniCastDevSrchThread.isAlive();
		}
		catch (ThreadDeath e)
		{

		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18155,ex);
			
			DCALogManager.Error("Device Search Periodic Task\tUniCastDevSrch_isDevSrchCtrlRunning(): Exception occured.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Reflects isAlive, so the result turns false both after run ends normally and after
		// stopForcefully.
		return bRet;
	}

	/**
	 * @brief stopForcefully Methos is used to stop task forcefully
	 * @param no parameter
	 * @retval none
	 * @see
	 **/
	public void stopForcefully()
	{
		// Thread.stop raises ThreadDeath inside the worker, which run catches and ignores, so the
		// worker ends without logging; if startTask was never called the thread field is null and
		// the resulting exception is logged under code 18157.
		try
		{
			// Stop the thread
			m_uniCastDevSrchThread.stop();

		}
		catch (SecurityException ex)
		{
			DCALogManager.Error("Device Search Periodic Task\tUniCastDevSrch_stopForcefully(): Exception occured.",18156, ex);
		}
		catch (Exception ex)
		{
			DCALogManager.Error("Device Search Periodic Task\tUniCastDevSrch_stopForcefully(): Exception occured.",18157, ex);
		}
	}
	
	/**
	 * @brief run Method is used to start thread and start unicast device search
	 * @param no parameter
	 * @retval none 
	 * @see
	 **/
	@Override
	public void run() {
		
		DeviceSearchSetupInfo objDeviceSearchSetupInfo = null;
		
		CSRCDevicePlugin objCSRCDevPlugin = null;
		
		try
		{
			// Check of master class object
			if (m_objDeviceSearchController == null)
			{
				// These checks run on the worker thread and nothing is logged, so a failure here
				// is visible only through getErrorInfo.
				m_objErrorInfo = new ErrorInfo(18158, "UniCastDevSrch_run() : Device search controller object Reference not set (m_objDeviceSearchController == null)");

				return;
			}
			
			// Check self thread object
			if (m_uniCastDevSrchThread == null)
			{
				m_objErrorInfo = new ErrorInfo(18159, "UniCastDevSrch_run() : Thread object Reference not set (m_uniCastDevSrchThread == null)");

				return;
			}
			
			// waitOne(SLEEP_TIME) both checks the stop event and paces the loop: each pass waits
			// up to 10 ms and continues only while the event stays unset.
			while (m_eventStop.waitOne(SLEEP_TIME)==false)
			{
				// Taking Information to perform Unicast search. 
				objDeviceSearchSetupInfo = m_objDeviceSearchController.getUnicastDevSrchQueue().dequeue();
				// A null item ends the worker only if the queue also reports empty; otherwise the
				// loop simply tries again on its next pass.
				if(objDeviceSearchSetupInfo == null)
				{	
					// If Queue is empty, then finish a Task.
					if(m_objDeviceSearchController.getUnicastDevSrchQueue().isEmpty())
					{	
						break;
					}
					continue;
				}
						
				// Get CSRC Device Plugin object
				objCSRCDevPlugin = m_objDeviceSearchController.getDeviceSearchPeriodicTask().getDCAChildProcessMng().getCSRCDevPlugin();
				// Checking validity of CSRC Device Plugin object
				if(objCSRCDevPlugin == null)
				{
					// If CSRC Device Plugin object is invalid in CL layer object
					m_objErrorInfo = new ErrorInfo(18160,"UniCastDevSrch_run() : Thread object Reference not set (objCSRCDevPlugin == null)");
					// Log output
					DCALogManager.Error("Device Search Periodic Task\tUniCastDevSrch_run(): " + "Invalid CSRC Device Plugin object(objCSRCDevPlugin == null)." , 
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					
					// The plugin is fetched again for every item, and a missing one ends the whole
					// worker rather than skipping the item, so no later queue entries are
					// processed.
					return;
				}
				// Every false return from doUnicastDevSrch sets m_objErrorInfo first, which is
				// what lets this log line read its code and exception; a failed item is logged and
				// the loop moves on.
				if (!doUnicastDevSrch(objCSRCDevPlugin, objDeviceSearchSetupInfo, objDeviceSearchSetupInfo.getIPAddressSetup().getIPAddressSetupMethod() ))
				{
					DCALogManager.Error("Device Search Periodic Task\tUniCastDevSrch_run(): " + "doUnicastDevSrch function fail.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
				
			}
		}
		catch (ThreadDeath e)
		{
			//No need to handle .This is to take care of Thread.stop() raising Thread Death oblect.
		}
		catch (QueueException ex)
		{
			// A queue failure ends the loop for good; after logging, the thread finishes and
			// isTaskRunning turns false.
			m_objErrorInfo = new ErrorInfo (18161, ex);
			DCALogManager.Error("Device Search Periodic Task\tUniCastDevSrch_run(): " + "QueueException occured." , 
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18162, ex);
			
			DCALogManager.Error("Device Search Periodic Task\tUniCastDevSrch_run(): " + "Exception occured." , 
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}	
	}
	
	/**
	 * @brief doUnicastDevSrch Mehot is used to send packet on network to collect the 
	 *        response for details of the device
	 * @param object of CSRCDevicePlugin, object of DeviceSearchSetupInfo, object of EnIPAddressSetupMethod
	 * @retval true(success), false(fail)
	 * @throws
	 * @see
	 **/
	private boolean doUnicastDevSrch(CSRCDevicePlugin objCSRCDevPlugin, DeviceSearchSetupInfo objDeviceSearchSetupInfo, EnIPAddressSetupMethod enIPAddSetMethod)
	{
		clsSNMPv1Setting objSNMPv1Setting = null;
		clsSNMPv3Setting objSNMPv3Setting = null;
		List <clsDeviceBasicData> lstDevBasicData = null;
		try
		{
			try
			{
				// In individual IP mode the version is chosen per item, V1 if a V1 setup exists
				// and otherwise V3; it is stored in m_enSnmpVersion rather than a local, so it
				// also picks the setting object attached to each device at the end.
				if(m_searchMode==EnSearchMode.IndividualIP)
				{
					if(objDeviceSearchSetupInfo.getSNMPV1SearchSetup()!=null)
					{
						m_enSnmpVersion=EnSNMPVersion.V1;
					}
					else if(objDeviceSearchSetupInfo.getSNMPV3SearchSetup()!=null)
					{
						m_enSnmpVersion=EnSNMPVersion.V3;
					}
					else
					{
						// With neither setup present the item is rejected before any setting
						// object is built.
						m_objErrorInfo = new ErrorInfo(19595, "UniCastDevSrch_doUnicastDevSrch() : SNMPV1 and SNMPV3 settings are null.");
						return false;
					}
				}
				// Any version other than V1 falls through to the SNMPv3 branch.
				if(m_enSnmpVersion==EnSNMPVersion.V1)
				{
					//Intialize the SNMPv1Setting object handler
					objSNMPv1Setting = new clsSNMPv1Setting();
					
					//Update SNMPv1setting object 
					objSNMPv1Setting.setTimeout(m_objDeviceSearchController.getSNMPSetup().getTimeout());
					objSNMPv1Setting.setRetryCount(m_objDeviceSearchController.getSNMPSetup().getRetryCount());
					// Timeout and retry count come from the controller's shared SNMP setup, while
					// the community name and port come from this item.
					objSNMPv1Setting.setCommunityName(objDeviceSearchSetupInfo.getSNMPV1SearchSetup().getName());

					DCALogManager.Debug("Device Search Periodic Task\tUniCastDevSrch_doUnicastDevSrch(): " + "device search start with SNMPv1 setting. " 
							+ "SNMP1_Timeout: " + objSNMPv1Setting.getTimeout()
							+ ", SNMP1_RetryCount: " + objSNMPv1Setting.getRetryCount() 
							+ ", SNMP_CommunityName: " + objSNMPv1Setting.getCommunityName() 
							+ ", IP_StartAddress: " + objDeviceSearchSetupInfo.getIPAddressSetup().getStartAddress() 
							+ ", IP_EndAddress: " + objDeviceSearchSetupInfo.getIPAddressSetup().getEndAddress());


					//Check EnIPAddressSetupMethod is unicast or multicast
					if(enIPAddSetMethod == EnIPAddressSetupMethod.IPv4Unicast)
					{					
						// Individual IP mode bypasses the plugin search: it wraps the start
						// address and the V1 port into a one-entry list, so the address is queued
						// as found and the end address is not used.
						if(m_searchMode==EnSearchMode.IndividualIP)
						{
						clsDeviceBasicData clsDeviceBasicData=new clsDeviceBasicData();
						clsDeviceBasicData.setIPAddress(InetAddress.getByName(objDeviceSearchSetupInfo.getIPAddressSetup().getStartAddress()));
						clsDeviceBasicData.setPort(objDeviceSearchSetupInfo.getSNMPV1SearchSetup().getPortNo());
						lstDevBasicData=new ArrayList<clsDeviceBasicData>();
						lstDevBasicData.add(clsDeviceBasicData);
						}
						else
						{
						// Every mode other than IndividualIP takes the range path here; the parsed
						// addresses are cast to Inet4Address, so a value that resolves to an IPv6
						// address fails the cast and the generic catch records 18167.
						lstDevBasicData = objCSRCDevPlugin.searchDeviceUnicast((Inet4Address)Inet4Address.getByName(objDeviceSearchSetupInfo.getIPAddressSetup().getStartAddress()),
								(Inet4Address)Inet4Address.getByName(objDeviceSearchSetupInfo.getIPAddressSetup().getEndAddress()),
								objDeviceSearchSetupInfo.getSNMPV1SearchSetup().getPortNo(),
								objSNMPv1Setting,
								m_objDeviceSearchController.getUnicastTiemout());
						}
					}
					else
					{
						// Set error information
						m_objErrorInfo = new ErrorInfo(18163,"UniCastDevSrch_doUnicastDevSrch() : Invalid IP Address method in version V1");

						// Only IPv4Unicast is accepted; any other address setup method fails the
						// item without a search.
						return false;
					}

					// when no search result is obtained
					if(lstDevBasicData == null)
					{
						// Log output,if no device found
						DCALogManager.Warn("Device Search Periodic Task\tUniCastDevSrch_doUnicastDevSrch(): " + "Device is not found, " + "IP_StartAddress: " + objDeviceSearchSetupInfo.getIPAddressSetup().getStartAddress() + ", IP_EndAddress: "
								+ objDeviceSearchSetupInfo.getIPAddressSetup().getEndAddress());

						// A null list from the plugin counts as a finished search with no devices,
						// so run does not log it as a failure.
						return true;
					}
				}
				else
				{
					//Intialize the SNMPv3Setting object handler
					objSNMPv3Setting = new clsSNMPv3Setting();
					
					//Update SNMPv3setting object 
					objSNMPv3Setting.setTimeout(m_objDeviceSearchController.getSNMPSetup().getTimeout());
					objSNMPv3Setting.setRetryCount(m_objDeviceSearchController.getSNMPSetup().getRetryCount());
					// The context name is taken from the setup's name field and the security name
					// from its user name.
					objSNMPv3Setting.setContextName(objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getName());
					objSNMPv3Setting.setSecurityName(objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getUserName());
					int iSecurityLevel = objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getSecurityLevel().getIndex();
					objSNMPv3Setting.setSecurityLevel(iSecurityLevel);
					// The security level index decides which protocol fields are filled: levels 2
					// and 3 set authentication, only level 3 adds privacy, and any other index
					// leaves both unset; for example level 3 fills all four protocol and
					// passphrase fields.
					if((iSecurityLevel == EnSecurityLevel.AuthNoPriv.getIndex()) || (iSecurityLevel == EnSecurityLevel.AuthPriv.getIndex()))
					{
						switch(objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getAuthProtocol())
						{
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
							// An unknown authentication protocol is only warned about; the
							// passphrase below is still set and the search goes ahead.
							default:
								DCALogManager.Warn("UniCastDevSrch_doUnicastDevSrch(): Invalid AuthenticationProtocol.", 19593);
								break;
						}
						objSNMPv3Setting.setAuthPassphrase(objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getAuthPassphrase());
					}
					if(iSecurityLevel == EnSecurityLevel.AuthPriv.getIndex())
					{
						switch(objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getPrivProtocol())
						{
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
								// As with authentication, an unknown privacy protocol only logs a
								// warning and the privacy passphrase is still applied.
								DCALogManager.Warn("UniCastDevSrch_doUnicastDevSrch(): Invalid PrivacyProtocol.", 19594);
								break;
						}
						objSNMPv3Setting.setPrivPassphrase(objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getPrivPassphrase());
					}
					if(enIPAddSetMethod == EnIPAddressSetupMethod.IPv4Unicast)
					{
						// The auth passphrase is written as a fixed mask instead of its value.
						DCALogManager.Debug("Device Search Periodic Task\tUniCastDevSrch_doUnicastDevSrch(): " + "device search start with SNMPv3 setting. " 
							+ "SNMP1_Timeout: " + objSNMPv3Setting.getTimeout()
							+ ", SNMP1_RetryCount: " + objSNMPv3Setting.getRetryCount() 
							+ ", SNMP_ContextName: " + objSNMPv3Setting.getContextName() 
							+ ", SNMP_SecurityName: " + objSNMPv3Setting.getSecurityName() 
							+ ", SNMP_SecurityLevel: " + objSNMPv3Setting.getSecurityLevel() 
							+ ", SNMP_AuthProtocol: " + objSNMPv3Setting.getAuthProtocol() 
							+ ", SNMP_AuthPassphrase: " + "****" 
							+ ", SNMP_PrivProtocol: " + objSNMPv3Setting.getPrivProtocol() 
							+ ", IP_StartAddress: " + objDeviceSearchSetupInfo.getIPAddressSetup().getStartAddress() 
							+ ", IP_EndAddress: " + objDeviceSearchSetupInfo.getIPAddressSetup().getEndAddress());
						// Same single-entry path as the V1 branch, but using the V3 port.
						if(m_searchMode==EnSearchMode.IndividualIP)
						{
							clsDeviceBasicData clsDeviceBasicData=new clsDeviceBasicData();
							clsDeviceBasicData.setIPAddress(InetAddress.getByName(objDeviceSearchSetupInfo.getIPAddressSetup().getStartAddress()));
							clsDeviceBasicData.setPort(objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getPortNo());
							lstDevBasicData=new ArrayList<clsDeviceBasicData>();
							lstDevBasicData.add(clsDeviceBasicData);
						}
						else if(m_searchMode==EnSearchMode.IPRange)
						{
						// Unlike the V1 branch, the range search here requires IPRange explicitly,
						// so any third mode reaches the error below.
						lstDevBasicData = objCSRCDevPlugin.searchDeviceUnicast
								((Inet4Address)Inet4Address.getByName(objDeviceSearchSetupInfo.getIPAddressSetup().getStartAddress()),
										(Inet4Address)Inet4Address.getByName(objDeviceSearchSetupInfo.getIPAddressSetup().getEndAddress()),
										objDeviceSearchSetupInfo.getSNMPV3SearchSetup().getPortNo(),
										objSNMPv3Setting,
										m_objDeviceSearchController.getUnicastTiemout());
						}
						else
						{
							m_objErrorInfo=new ErrorInfo(19599,"Invalid device search mode.");
							DCALogManager.Error("Device Search Periodic Task\tUniCastDevSrch_doUnicastDevSrch() : Invalid device search mode.",m_objErrorInfo.getDetailErrorCode());
							return false;
						}
					}
					else
					{
						// Set error information
						m_objErrorInfo = new ErrorInfo(18164,"UniCastDevSrch_doUnicastDevSrch() : Invalid IP Address method in version V3");

						return false;
					}
					// when no searched paramter obtained
					if(lstDevBasicData == null)
					{
						// Log output,if no device found
						DCALogManager.Warn("Device Search Periodic Task\tUniCastDevSrch_doUnicastDevSrch(): " + "Device is not found, " + "IP_StartAddress: " + objDeviceSearchSetupInfo.getIPAddressSetup().getStartAddress() + ", IP_EndAddress: "
								+ objDeviceSearchSetupInfo.getIPAddressSetup().getEndAddress());

						return true;
					}
				}
			}
			catch (DPException dpEx)
			{				
				// The plugin's exception is logged as a warning through a local ErrorInfo and the
				// item is reported as done, so run logs no failure and m_objErrorInfo is left
				// unchanged.
				ErrorInfo objErrorInfo = new ErrorInfo (14004,dpEx);
				// Log output,in case of DPException occured.
				DCALogManager.Warn("Device Search Periodic Task\tUniCastDevSrch_doUnicastDevSrch(): " + "DPException occurred. " + "DP Exception Details :  " +  "DP Error Code :" + dpEx.getErrorCode() + " For Device " + "IP_Address: " + objDeviceSearchSetupInfo.getIPAddressSetup().getStartAddress(), objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());

				return true;
			}
			//Add each searched device to the Device Basic Info Queue
			for(clsDeviceBasicData objDevBasicData : lstDevBasicData)
			{
				// The loop is reached only with a non-null list; null entries inside it are
				// skipped.
				if(objDevBasicData != null)
				{
					//Intialize DeviceBasiceSettingInfo class object handler
					DeviceBasiceSettingInfo objBasicSettingInfo = new DeviceBasiceSettingInfo();

					objBasicSettingInfo.setDeviceBasicInfo(objDevBasicData);
					// Every device found for this item shares one setting object chosen by
					// m_enSnmpVersion; after a V1 search objSNMPv3Setting is still null, so this
					// choice must match the branch taken above.
					objBasicSettingInfo.setSNMPSettingInfo((m_enSnmpVersion == EnSNMPVersion.V1 ? objSNMPv1Setting : objSNMPv3Setting));
					
					//Insert Discovered Searched Device Information in discovered queue for next level to access
					if(m_objDeviceSearchController.addDeviceInfoToBasicInfoQueue(objBasicSettingInfo))
					{
						DCALogManager.Debug("Device Search Periodic Task\tUniCastDevSrch_doUnicastDevSrch(): " + "Searched Device basic info is added to Device Basic Info Queue."
								+ " Port : " + objDevBasicData.getPort() + ", IPAddress: " + objDevBasicData.getIPAddress().getHostAddress() + ", SnmpVersion: " + m_enSnmpVersion);
					}
					else
					{
						// A refused add is only warned about; the address is removed from the
						// controller's unicast list below whichever way the add went.
						DCALogManager.Warn("Device Search Periodic Task\tUniCastDevSrch_doUnicastDevSrch(): " + "Searched Device basic info is not added to Device Basic Info Queue."
								+ " Port : " + objDevBasicData.getPort() + ", IPAddress: " + objDevBasicData.getIPAddress().getHostAddress() +  ", SnmpVersion: " + m_enSnmpVersion);
					}
					//For Removing a device info from from Unicast List which is searched successfully.
					m_objDeviceSearchController.removeDuplicateUnicastIPAddress(objDevBasicData.getIPAddress().getHostAddress());
				}
			}			

			// True here covers every device in the list, including ones the controller refused to
			// queue.
			return true;
		}
		catch (UnknownHostException e)
		{
			// Reached when a start or end address cannot be resolved; the item fails and run logs
			// code 14005.
			m_objErrorInfo = new ErrorInfo(14005, e);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18167, ex);
		}
		return false;
	}
}
