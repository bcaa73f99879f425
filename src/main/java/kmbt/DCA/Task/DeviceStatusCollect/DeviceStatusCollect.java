/*
 * Runs one background worker that takes devices from a controller's queue one at a time, reads
 * each device's counters, printer and scanner state and alerts over SNMP through the device
 * plugin, and reports changes against the status last stored in the counter-history database.
 * start creates the stop event and the thread, run loops until the queue is empty or the event is
 * set, and stop or stopForcefully end it from another thread. For each device, run builds plugin
 * SNMP settings with getSNMPSetting, turns the plugin reply into a DS with getCurrentDSDataFromDP,
 * then splits alerts into still-active, newly raised and released lists with getLatestDSInfo and
 * isAlertExist. The helpers report failure through the shared m_objErrorInfo field as well as
 * through their return value, so run clears that field before a call whose failure it must detect.
 */
package kmbt.DCA.Task.DeviceStatusCollect;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.DCANotifyAlert;
import kmbt.DCA.File.AppSetting.EnDCAAlertMinorType;
import kmbt.DCA.File.CounterHistory.Alert;
import kmbt.DCA.File.CounterHistory.DS;
import kmbt.DCA.File.CounterHistory.DeviceStatus;
import kmbt.DCA.File.CounterHistory.LatestAlertData;
import kmbt.DCA.File.DevGetStatus.EnDCADeviceStatusDataID;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.csrc.dca.DevicePlugin.CSRCDevicePlugin;
import kmbt.csrc.dca.DevicePlugin.Data.clsCSRCDataAlertInfo;
import kmbt.csrc.dca.DevicePlugin.Data.clsCSRCDataDeviceStatusInfo;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceStatusInfo;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumCSRCDataDeviceStatusItemID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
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

public class DeviceStatusCollect implements Runnable
{
	/**
	 * Milliseconds that run waits on the stop event before taking each device, so a stop request
	 * is noticed between devices, never in the middle of an SNMP query.
	 */
	private final int SLEEP_TIME = 100;
	/**
	 * Controller that supplies the device queue, the device plugin, the SNMP retry and timeout
	 * values and the third-party device flag, and that receives changed status through
	 * setDSInfoToList; run ends at once without it.
	 */
	private DeviceStatusCollectController m_objAlertDataDeviceCreate;
	private Thread m_threadDevStatusCollect;
	/**
	 * Created by start before the thread begins, because run calls waitOne on it without a null
	 * check; a run with no event throws NullPointerException, which the outer catch of run
	 * records.
	 */
	private ManualResetEvent m_eventStop;
	/**
	 * Last error seen by any method here; helpers set it when they fail, and run reads it as a
	 * side channel, so each failure overwrites it and start and run clear it at fixed points.
	 */
	private ErrorInfo m_objErrorInfo;

	public DeviceStatusCollect(DeviceStatusCollectController objAlertDataDeviceCreate)
	{
		// Only the controller is kept; the thread and event stay null until start, so on a fresh
		// instance isRunning returns false and stop returns true.
		this.m_objAlertDataDeviceCreate = objAlertDataDeviceCreate;
		this.m_eventStop = null;
		this.m_objErrorInfo = null;
		this.m_threadDevStatusCollect = null;

	}

	/**
	 * Returns the error left by the last failing step, or null after a successful start or after a
	 * device whose data was converted without an exception.
	 */
	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}

	/**
	 * To start the executer thread.
	 */
	public boolean start()
	{
		try
		{
			// Refuses a second start only while the earlier thread is alive; a finished thread is
			// replaced by a new Thread object, since a Java Thread cannot be started twice.
			if(m_threadDevStatusCollect != null && isRunning())
			{
				m_objErrorInfo = new ErrorInfo(15880, "start() - isRunning() : thread already running");
				DCALogManager.Error("Device Status Collect Periodic Task\tFailed to start device executer thread.",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			
			// A fresh, unset event for every start, so a stop signalled to an earlier run does not
			// end the new thread at its first wait.
			m_eventStop = new ManualResetEvent(false);
			// Clears the earlier error so getErrorInfo reflects only this run.
			m_objErrorInfo = null;
			m_threadDevStatusCollect = new Thread(this);
			m_threadDevStatusCollect.start();
			return true;
		}
		catch(IllegalThreadStateException ex)
		{
			m_objErrorInfo = new ErrorInfo(15881, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tIllegalThreadStateException caught in DeviceStatusCollect start()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15882, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tUnknown exception caught in DeviceStatusCollect start()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());

		}
		// Reached only after an exception, with m_objErrorInfo describing it.
		return false;

	}

	/**
	 * Sends request to stop the thread.
	 */
	public boolean stop(boolean bWaitForStop)
	{
		try
		{
			// Never started, so there is nothing to signal and the call counts as success.
			if(m_threadDevStatusCollect == null)
			{
				return true;
			}

			// Guards the set call below against an instance whose event was never created.
			if(m_eventStop == null)
			{
				m_eventStop = new ManualResetEvent(false);
			}
			// The worker sees the signal at its next waitOne, which comes only after the current
			// device is finished, including any plugin timeouts.
			m_eventStop.set();

			// When waiting, polls isAlive every 10 ms with no upper bound; a worker held inside a
			// plugin call keeps this loop going, and stopForcefully is the way to end it.
			if(bWaitForStop)
			{
				while(this.isRunning())
				{
					Thread.sleep(10);
				}

				return true;
			}

			// Without waiting, true only means the request was sent, not that the thread has
			// ended.
			return true;
		}
		catch(ThreadDeath de)
		{
			// Ignore Exception. Thread.Stop().
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(15883, ex);
			DCALogManager.Error("Device Status Collect Periodic Task\tIllegalArgumentException caught in DeviceStatusCollect stop()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(InterruptedException ex)
		{
			m_objErrorInfo = new ErrorInfo(15884, ex);
			DCALogManager.Error("Device Status Collect Periodic Task\tInterruptedException caught in DeviceStatusCollect stop()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15885, ex);
			DCALogManager.Error("Device Status Collect Periodic Task\tUnknown exception caught in DeviceStatusCollect stop()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * Stops thread forcefully, if thread is not responding.
	 */
	public void stopForcefully()
	{
		try
		{
			// Thread.stop makes the worker throw ThreadDeath at its current point; run catches
			// ThreadDeath and returns quietly, so the thread ends without an error record.
			if(m_threadDevStatusCollect != null && m_threadDevStatusCollect.isAlive())
			{
				m_threadDevStatusCollect.stop();
				DCALogManager.Error("Device Status Collect Periodic Task\tm_threadDevStatusCollect stopped forcefully", 17152);
			}

			// Logged even when no live thread existed and nothing was stopped.
			DCALogManager.Trace("Device Status Collect Periodic Task\t>>> DeviceStatusCollect thread stopped forcefully");
		}
		catch(ThreadDeath de)
		{
			// Ignore Exception. Thread.Stop().
		}
		catch(SecurityException ex)
		{
			DCALogManager.Error("Device Status Collect Periodic Task\tSecurityException caught in DeviceStatusCollectController stopForcefully()",
					18996, ex);
		}
		catch(Exception ex)
		{
			DCALogManager.Error("Device Status Collect Periodic Task\tUnknown exception caught in DeviceStatusCollect stopForcefully()",
					17151, ex);
		}
	}

	/**
	 * Returns whether the thread is running or not.
	 */
	public boolean isRunning()
	{
		try
		{
			boolean bRet = false;
			// A never-started instance reports not running.
			if(m_threadDevStatusCollect == null)
			{
				return false;
			}

			// isAlive is false both before start and after run returns, so a worker that drained
			// the queue counts as stopped.
			bRet = m_threadDevStatusCollect.isAlive();

			return bRet;
		}

		catch(ThreadDeath de)
		{
			// Ignore Exception. Thread.Stop().
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15886, ex);
			DCALogManager.Error("Device Status Collect Periodic Task\tUnknown exception caught in DeviceStatusCollect isRunning()",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}

		return false;

	}
/**
 * to collect device status from device
 */
	@Override
	public void run()
	{
		DeviceInfo objDevInfo = null;
		SQLite_CounterHistoryManager objCntrDataIO = null;
		DeviceStatus objPrevDeviceStatus = null;
		CSRCDevicePlugin objCSRCDevPlugin = null;
		clsDeviceStatusInfo objDPStatusInfo = null;
		clsSNMPSetting objDPSNMPSetting = null;
		DataType<Boolean> objIsLocDataChanged = null;
		DataType<Boolean> objIsRelDataChanged = null;
		DS objCurrentDSdata = null;
		DS objPrevDSData = null;
		LatestAlertData objPrevLocAlertDS = null;
		LatestAlertData objCurrLocAlertDS = null;
		LatestAlertData objRelAlertDS = null;
		InetAddress objInetAddress = null;
		int nSnmpPortNo = -1;
		EnSnmpSetting enumSNMPSetting = null;
		Boolean bGetLatAlert = null;

		try
		{
			// Without a controller there is no queue, plugin or settings, so the thread ends at
			// once with the error recorded.
			if(m_objAlertDataDeviceCreate == null)
			{
				m_objErrorInfo = new ErrorInfo(15887,
						"Invalid AlertdataDeviceCreate object in DeviceStatusCollect run()");
				DCALogManager.Error("Device Status Collect Periodic Task\tInvalid AlertdataDeviceCreate object",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}
			// The plugin is fetched once and reused for every device this thread processes.
			objCSRCDevPlugin = m_objAlertDataDeviceCreate.getDevStatusCollectPeriodicTsk()
					.getChildProcessmanager().getCSRCDevPlugin();
			// Each pass waits up to SLEEP_TIME ms on the stop event; the loop goes on only while
			// the wait reports the event unset, so a set event ends run at the top of the next
			// pass.
			while(!m_eventStop.waitOne(SLEEP_TIME))
			{
				objDevInfo = m_objAlertDataDeviceCreate.getDeviceFromQueue();// GetDevice details to be processed

				// An empty queue ends the thread instead of waiting for more devices; isRunning
				// then turns false.
				if(objDevInfo == null)
				{
					// No more devices in queue.
					return;
				}

				DCALogManager
						.Trace("Device Status Collect Periodic Task\t"
								+ " Device status collection started, Device retrieved form queue. DeviceID: "
								+ objDevInfo.getDeviceID() + ", DeviceAddress: " + objDevInfo.getDeviceAddress()
								+ ", ERPID: " + objDevInfo.getERPID() + ", MACAddress: " + objDevInfo.getMacAddress());

				// The communication type picks the SNMP version branch in getSNMPSetting.
				enumSNMPSetting = objDevInfo.getSNMPSettingInfo().getSNMPCommType();// SNMP setting information in
																					// objDevInfo
				// get ipaddress as call as objInetAddress
				try
				{
					// The device address may be a host name; one that cannot be resolved skips
					// only this device.
					objInetAddress = InetAddress.getByName(objDevInfo.getDeviceAddress());
				}
				catch(UnknownHostException e)
				{
					DCALogManager.Warn("Device Status Collect Periodic Task\tFailed getByName of Device : DeviceAddress: "
							+ objDevInfo.getDeviceAddress());
					continue;
				}
				nSnmpPortNo = objDevInfo.getSNMPSettingInfo().getSNMPPortNo();// get Port No as nSnmpPortNo
				// A null result means the version or a V3 protocol was unsupported or an exception
				// occurred; getSNMPSetting sets m_objErrorInfo on every such path, which the
				// warning below reads.
				objDPSNMPSetting = getSNMPSetting(objDevInfo, enumSNMPSetting);// Convert Entity object to Dev
																				// Plugin object
				if(objDPSNMPSetting == null)
				{
					DCALogManager
							.Warn("Device Status Collect Periodic Task\tInvalid SNMPSetting in getSNMPSetting() of Device : "
									+ objDevInfo.getDeviceID() + ", DeviceAddress: " + objDevInfo.getDeviceAddress()
									+ ", ERPID: " + objDevInfo.getERPID() + ", MACAddress: " + objDevInfo.getMacAddress(),
									m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					continue;
				}
				
				try
				{
					// The deep-sleep check below maps the device vendor by its name onto
					// enumProductVendor; a name with no matching constant makes valueOf throw
					// IllegalArgumentException, which the DPException catch does not take, so the
					// outer catch ends the thread.
					DCALogManager
					.Trace("Device Status Collect Periodic Task\tStatus get form device is started: "
						+ objDevInfo.getDeviceID() + ", DeviceAddress: " + objDevInfo.getDeviceAddress() + ", ERPID: "
						+ objDevInfo.getERPID() + ", MACAddress: " + objDevInfo.getMacAddress());
					//check if device is in deep-sleep
					boolean isDeviceInDeepSleep = objCSRCDevPlugin.isDeviceInDeepSleep(objInetAddress, nSnmpPortNo, objDPSNMPSetting,objDevInfo.getSysObjectID(),objDevInfo.getProduct(),objDevInfo.getSerialNumber(),enumProductVendor.valueOf(objDevInfo.getVendor().getName()));
					
					// Devices the plugin reports as in deep sleep are skipped without a status
					// query.
					if(isDeviceInDeepSleep)
					{
						DCALogManager.Debug("Device Status Collect Periodic Task\tDevice is in Deep sleep for IP : " + objDevInfo.getDeviceAddress());
						continue;
					}
					
					// Get device status details from device by calling device plugin API
					objDPStatusInfo = objCSRCDevPlugin.getDeviceStatusInfo(objInetAddress, nSnmpPortNo, objDPSNMPSetting,
							objDevInfo.getMacAddress(), m_objAlertDataDeviceCreate.getThirdDeviceSupportFlag());
				}
				catch(DPException e)
				{
					ErrorInfo objErrorInfo = new ErrorInfo(14400, e);
					DCALogManager
							.Warn("Device Status Collect Periodic Task\tInvalid Device status returned from Device plugin. DeviceID: "
									+ objDevInfo.getDeviceID() + ", DeviceAddress: " + objDevInfo.getDeviceAddress()
									+ ", ERPID: " + objDevInfo.getERPID() + ", MACAddress: "
									+ objDevInfo.getMacAddress() + ". DP Exception Details :  DP Error Code :"
									+ e.getErrorCode(), objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());

					// A plugin failure skips only this device; it is logged with its own ErrorInfo
					// and m_objErrorInfo is left as it was.
					continue;
				}

				// clear errors left by earlier devices so only this call's failure is detected
				m_objErrorInfo = null;
				// getCurrentDSDataFromDP returns null in two ways: rejected data such as a null
				// reply or a missing alert field, which leaves m_objErrorInfo null and skips the
				// device at the null check below, and a caught exception such as a value of the
				// wrong type, which sets m_objErrorInfo.
				objCurrentDSdata = getCurrentDSDataFromDP(objDPStatusInfo, objDevInfo);

				// An exception inside the conversion ends the whole thread, not just this device;
				// devices still queued are not taken by this worker.
				if(m_objErrorInfo != null)
				{
					DCALogManager.Warn("Device Status Collect Periodic Task\tgetCurrentDSDataFromDP() function failed for DeviceID: "
							+ objDevInfo.getDeviceID() + ", DeviceAddress: " + objDevInfo.getDeviceAddress() + ", ERPID: "
							+ objDevInfo.getERPID() + ", MACAddress: " + objDevInfo.getMacAddress());
					return;
				}
				DCALogManager
						.Trace("Device Status Collect Periodic Task\tStatus get form device is finished successfully: DeviceID: "
								+ objDevInfo.getDeviceID() + ", DeviceAddress: " + objDevInfo.getDeviceAddress()
								+ ", ERPID: " + objDevInfo.getERPID() + ", MACAddress: " + objDevInfo.getMacAddress());

				// Data rejected without an exception skips only this device.
				if(objCurrentDSdata == null)
				{
					continue;
				}

				// A new manager per device; readDSData returns null on failure and keeps the
				// reason in the manager's own ErrorInfo.
				objCntrDataIO = new SQLite_CounterHistoryManager();
							
				// read previous DS data of device
				objPrevDeviceStatus = objCntrDataIO.readDSData(objDevInfo.getDeviceID());
				// A failed read of the stored status ends the thread, with the manager's error
				// copied into m_objErrorInfo.
				if(objPrevDeviceStatus == null)
				{
					// error
					m_objErrorInfo = objCntrDataIO.getErrorInfo();
					DCALogManager.Error("Device Status Collect Periodic Task\tFailed to read DS file for DeviceID: "
							+ objDevInfo.getDeviceID(), m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return;
				}
				
				objPrevDSData = objPrevDeviceStatus.getDS();

				// A stored record without DS data skips the device, so no comparison and no report
				// is made for it.
				if(objPrevDSData == null)
				{
					DCALogManager.Error("Device Status Collect Periodic Task\tDS info returned null of device : "
							+ objDevInfo.getDeviceID() + ", DeviceAddress: " + objDevInfo.getDeviceAddress() + ", ERPID: "
							+ objDevInfo.getERPID() + ", MACAddress: " + objDevInfo.getMacAddress(), 17157);
					continue;
				}

				// Three output holders that getLatestDSInfo fills with still-active, newly raised
				// and released alerts; they must exist before the call because it fills them by
				// copyFrom.
				objPrevLocAlertDS = new LatestAlertData();
				objCurrLocAlertDS = new LatestAlertData();
				objRelAlertDS = new LatestAlertData();
				
				// compare objCurrentDS and objPrevDS
				objIsLocDataChanged = new DataType<Boolean>(false);
				// Both flags start false and getLatestDSInfo only ever sets them to true.
				objIsRelDataChanged = new DataType<Boolean>(false);
				bGetLatAlert = getLatestDSInfo(objPrevDSData, objCurrentDSdata, objPrevLocAlertDS, objCurrLocAlertDS,
						objRelAlertDS, objIsLocDataChanged, objIsRelDataChanged);

				// Null means a helper error with m_objErrorInfo set, which ends the thread; false
				// means a required current value such as a counter or the device time was missing,
				// which falls through to the no-change branch.
				if(bGetLatAlert == null)
				{
					DCALogManager.Error("Device Status Collect Periodic Task\tData problem for device(Error-getLatestDSInfo): "
							+ objDevInfo.getDeviceID() + ", DeviceAddress: " + objDevInfo.getDeviceAddress() + ", ERPID: "
							+ objDevInfo.getERPID() + ", MACAddress: " + objDevInfo.getMacAddress(),
							m_objErrorInfo.getDetailErrorCode());
					return;
				}

				DCALogManager.Trace("Device Status Collect Periodic Task\tStatus compare result for device:"
						+ objDevInfo.getDeviceID() + ", DeviceAddress: " + objDevInfo.getDeviceAddress() + ", ERPID: "
						+ objDevInfo.getERPID() + ", MACAddress: " + objDevInfo.getMacAddress() + ", bGetLatAlert:"
						+ bGetLatAlert + ", objIsLocDataChanged:" + String.valueOf(objIsLocDataChanged.getValue())
						+ ", objIsRelDataChanged: " + String.valueOf(objIsRelDataChanged.getValue()));

				// If any data is modified, pass the latest DS data to the controller
				if(bGetLatAlert && (bGetLatAlert == false || objIsLocDataChanged.getValue() == true || objIsRelDataChanged
						.getValue() == true))
				{
					// Reached only when the comparison succeeded and a status change, a new
					// location alert or a released alert was found; for example stored printer
					// status 2 and current 3 sets the location flag.
					DCALogManager.Info("Device Status Collect Periodic Task\tChange in status for device:"
							+ objDevInfo.getDeviceID() + ", DeviceAddress: " + objDevInfo.getDeviceAddress() + ", ERPID: "
							+ objDevInfo.getERPID() + ", MACAddress: " + objDevInfo.getMacAddress());

					// The controller receives the still-active, new and released DS objects with
					// both flags; whatever it returns, the loop moves on to the next device.
					if(m_objAlertDataDeviceCreate.setDSInfoToList(objPrevLocAlertDS.getDS(), objCurrLocAlertDS.getDS(),
							objRelAlertDS.getDS(), objIsLocDataChanged.getValue(), objIsRelDataChanged.getValue()) == false)
					{
						continue;
					}
					continue;
				}
				else
				{
					// Also logged when getLatestDSInfo returned false because required values were
					// missing.
					DCALogManager.Debug("Device Status Collect Periodic Task\tNo change in status for device:"
							+ objDevInfo.getDeviceID() + ", DeviceAddress: " + objDevInfo.getDeviceAddress() + ", ERPID: "
							+ objDevInfo.getERPID() + ", MACAddress: " + objDevInfo.getMacAddress());
				}
			}

		}
		catch(ThreadDeath te)
		{
			// Ignore Exception. Thread.Stop().
		}
		catch(UnknownHostException e)
		{
			// Any exception escaping the loop ends the thread; the error stays in m_objErrorInfo
			// for getErrorInfo.
			m_objErrorInfo = new ErrorInfo(16734, e);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tInterruptedException caught in DeviceStatusCollect run() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(SecurityException e)
		{
			m_objErrorInfo = new ErrorInfo(16735, e);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tInterruptedException caught in DeviceStatusCollect run() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(InterruptedException e)
		{
			m_objErrorInfo = new ErrorInfo(15889, e);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tInterruptedException caught in DeviceStatusCollect run() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15890, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tUnknown exception caught in DeviceStatusCollect run() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
	}

	/**
	 * Getting SNMP credentials from device object
	 * @param objDevInfo Device object to get SNMP details
	 * @param enumSNMPSetting SNMP version
	 * @return updated objDeviceSNMPSetting object
	 */
	private clsSNMPSetting getSNMPSetting(DeviceInfo objDevInfo, EnSnmpSetting enumSNMPSetting)
	{
		clsSNMPSetting objSNMPSetting = null;
		clsSNMPv1Setting snmpV1Setting = null;
		clsSNMPv3Setting snmpV3Setting = null;
		EnSecurityLevel enumSecurityLevel = null;
		EnAuthProtocol enumAuthProtocol = null;
		EnPrivacyProtocol enumPrivProtocol = null;
		int nSecurityLevel = 0;

		int nRetryCount = 0;
		int nTimeOut = 0;

		try
		{
			// Retry count and timeout come from the controller's SNMP setup and apply to both
			// versions.
			nRetryCount = m_objAlertDataDeviceCreate.getSNMPSetupInfo().getRetryCount();
			nTimeOut = m_objAlertDataDeviceCreate.getSNMPSetupInfo().getTimeout();

			// A null communication type throws NullPointerException in this switch, which the
			// catch below records before null is returned.
			switch(enumSNMPSetting)
			{
				case SnmpV1:// SNMP 1 selected
					snmpV1Setting = new clsSNMPv1Setting();
					// V1 needs only the community name, retry count and timeout.
					snmpV1Setting.setCommunityName(objDevInfo.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName());// community name as SNMP V1 community setting for SNMP V1
					snmpV1Setting.setRetryCount(nRetryCount);
					snmpV1Setting.setTimeout(nTimeOut);
					objSNMPSetting = snmpV1Setting;
					break;

				case SnmpV3:// SNMP 3 selected
					snmpV3Setting = new clsSNMPv3Setting();
					enumSecurityLevel = objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel();
					// The plugin setting takes the security level as the enum's index, not as the
					// enum itself.
					nSecurityLevel = enumSecurityLevel.getIndex();
					enumAuthProtocol = objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol();

					// Set authentication protocol
					if(enumSecurityLevel == EnSecurityLevel.AuthNoPriv || enumSecurityLevel == EnSecurityLevel.AuthPriv)
					{
						switch(enumAuthProtocol)
						{
							case MD5:
								// The IDs are the SNMP4J protocol OIDs; SHA256 maps to
								// HMAC-192-SHA-256 and SHA512 to HMAC-384-SHA-512.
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

							// An authentication protocol outside these four rejects the device's
							// settings with the error set, and run skips the device.
							default:
								m_objErrorInfo = new ErrorInfo(16736, "Invalid AuthProtocol in getSNMPSetting()");
								return null;
						}
					}

					enumPrivProtocol = objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl();

					// set privacy protocol
					if(enumSecurityLevel == EnSecurityLevel.AuthPriv)
					{
						// A privacy protocol is chosen only with AuthPriv; an unsupported one
						// under that level rejects the settings the same way.
						switch(enumPrivProtocol)
						{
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
								m_objErrorInfo = new ErrorInfo(16737, "Invalid PrivProtocol in getSNMPSetting()");
								return null;
						}
					}

					// Both passphrases, the context name and the user name are copied whatever the
					// security level.
					snmpV3Setting.setAuthPassphrase(objDevInfo.getSNMPSettingInfo().getSNMPV3Setting()
							.getSNMPV3AuthPassword());

					snmpV3Setting.setPrivPassphrase(objDevInfo.getSNMPSettingInfo().getSNMPV3Setting()
							.getSNMPV3PrivacyPassword());

					snmpV3Setting.setSecurityLevel(nSecurityLevel);

					snmpV3Setting.setContextName(objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName());

					snmpV3Setting.setRetryCount(nRetryCount);
					snmpV3Setting.setTimeout(nTimeOut);
					snmpV3Setting.setSecurityName(objDevInfo.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName());
					objSNMPSetting = snmpV3Setting;
					break;

				// The error is set and objSNMPSetting stays null, so null is returned through the
				// normal path below.
				default:// Invalid SNMP version
					m_objErrorInfo = new ErrorInfo(16733, "Invalid SNMPSetting in getSNMPSetting()");
					break;
			}
			return objSNMPSetting;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16738, ex);
		}
		return null;
	}

	/**
	 * Getting current device data from device plugin
	 * @param objDevStatusInfo Device status info after getting from device
	 * @param objDevInfo Device object to get updated SNMP details
	 * @return current device data object if successful returns DS object, otherwise returns null.
	 */
	private DS getCurrentDSDataFromDP(clsDeviceStatusInfo objDevStatusInfo, DeviceInfo objDevInfo)
	{
		List<clsCSRCDataDeviceStatusInfo> lstobjCSRCData = null;
		List<clsCSRCDataAlertInfo> lstAlertInfo = null;
		clsCSRCDataDeviceStatusInfo objData = null;
		clsCSRCDataAlertInfo objAlertInfo = null;
		DS objCurrentDS = null;
		Alert objAlert = null;
		List<Alert> lstAlert = null;
		EnDCADeviceStatusDataID enStatusID = null;
		Date dtTemp = null;
		EnumMap<enumCSRCDataDeviceStatusItemID, Boolean> map = null;

		try
		{
			// A null plugin reply is rejected without setting m_objErrorInfo, so run skips the
			// device instead of ending.
			if(objDevStatusInfo == null)
			{
				DCALogManager.Warn(
						"Device Status Collect Periodic Task\tInvalid objDevStatusInfo in getCurrentDSDataFromDP() for DeviceID: "
								+ objDevInfo.getDeviceID(),
								14401);
				return null;
			}

			// Initialize objCurrentDS data like deviceID, ERPID...

			objCurrentDS = new DS();

			// Walks every data ID by position, relying on EnDCADeviceStatusDataID.valueOf(int) to
			// map each index back to its constant; only the identity and time IDs are filled here,
			// and the counters and statuses come from the basic list below.
			for(int nIdx = 0; nIdx < EnDCADeviceStatusDataID.values().length; nIdx++)
			{
				enStatusID = EnDCADeviceStatusDataID.valueOf(nIdx);

				switch(enStatusID)
				{
					case DEVICE_ID:
						objCurrentDS.setDeviceID(objDevInfo.getDeviceID());
						break;
					case ERP_ID:
						objCurrentDS.ERP_ID = objDevInfo.getERPID();
						break;
					case DCA_DATETIME:
						// DCA_DATETIME is the collection time on this machine.
						objCurrentDS.DCA_DATETIME = new Date();
						break;
					case DEVICE_DATETIME:
						Calendar cal = objDevStatusInfo.getDateTime();
						
						// A device that reports no clock value gets this machine's current time
						// instead, so DEVICE_DATETIME is filled unless getUTCDate fails.
						if(cal == null){
							cal = Calendar.getInstance();
						}
						dtTemp = getUTCDate(cal);
						if(dtTemp == null)
						{
							DCALogManager.Warn("Device Status Collect Periodic Task\tInvalid data from DP, DeviceID = "
									+ objDevInfo.getDeviceID() + "DataType = DEVICE_DATETIME ");
							return null;
						}
						objCurrentDS.DEVICE_DATETIME = dtTemp;
						break;
					default:
						break;
				}
			}

			// Getting device status information for basic(SO1) and alert(SO16)
			lstobjCSRCData = objDevStatusInfo.getCSRCDataStatusBasicInfo();

			map = new EnumMap<enumCSRCDataDeviceStatusItemID, Boolean>(enumCSRCDataDeviceStatusItemID.class);

			// A null basic list throws NullPointerException, which is recorded and ends run; a
			// null entry or value is skipped and leaves its DS field null, which getLatestDSInfo
			// later treats as incomplete data.
			for(int nIdx = 0; nIdx < lstobjCSRCData.size(); nIdx++)
			{
				objData = lstobjCSRCData.get(nIdx);
				if(objData == null || objData.getValueObject() == null)
				{
					continue;
				}

				switch(objData.getItemID())
				{
					case LATEST_TOTAL:
						// Each value must already be of the boxed type cast here, Long for
						// counters and Integer for statuses and the unit; any other type throws
						// ClassCastException, which is recorded and makes run end the thread.
						objCurrentDS.LATEST_TOTAL = (Long)objData.getValueObject();
						break;

					case LATEST_PRINT:
						objCurrentDS.LATEST_PRINT = (Long)objData.getValueObject();
						break;

					case PRINTER_STATUS:
						objCurrentDS.PRINTER_STATUS = (Integer)objData.getValueObject();
						break;

					case SCANNER_STATUS:
						objCurrentDS.SCANNER_STATUS = (Integer)objData.getValueObject();
						break;

					case LATEST_TOTAL_UNIT:
						objCurrentDS.LATEST_TOTAL_UNIT = (Integer)objData.getValueObject();
						break;

					case LATEST_COLOR_TOTAL:
						objCurrentDS.LATEST_COLOR_TOTAL = (Long)objData.getValueObject();
						break;

					case LATEST_BLACK_TOTAL:
						objCurrentDS.LATEST_BLACK_TOTAL = (Long)objData.getValueObject();

						break;

					default:
						break;
				}

			}
			// if any basic data is not retrieved from device, then input buffer from device is invalid, return same error code.
			if(map.size() > 0)
			{
				StringBuffer sbTemp = new StringBuffer();
				for(Map.Entry<enumCSRCDataDeviceStatusItemID, Boolean> entry : map.entrySet())
				{
					if(entry != null)
					{
						sbTemp.append(String.valueOf(entry.getKey()) + "/");
					}
				}
				ErrorInfo objErrorInfo = new ErrorInfo(14039,
						"getCurrentDSDataFromDP(): some DS data is not retrieved from device. Not retrived data : " + sbTemp.toString());
				DCALogManager.Warn(
						"Device Search Periodic Task\tgetCurrentDSDataFromDP(): some DS data is not retrieved from device. Not retrived data : "
								+ sbTemp.toString(), objErrorInfo.getDetailErrorCode());
				return null;
			}
			// Initialize Alert Info data to AlertDS object of objCurrentDS

			lstAlert = new ArrayList<Alert>();
			// Getting Alert status information (TypeMajor, TypeMinor, code, description, Location) from device

			lstAlertInfo = objDevStatusInfo.getCSRCDataStatusAlertInfo();

			// No alert list from the plugin still gives an empty, non-null alert list, which
			// getLatestDSInfo iterates without a null check.
			if(lstAlertInfo == null)
			{
				objCurrentDS.m_lstAlertInfo = lstAlert;
				return objCurrentDS;
			}

			 // Notification settings are read once per device; a null result turns the minor-type
			 // filter below off.
			 SQLite_CommonManager objCoomonSqliteMng = new SQLite_CommonManager();// For SQLite manager object
				DCANotifyAlert objDCANotifyAlert = objCoomonSqliteMng.getDCANotifyAlert();
				
			for(int nJ = 0; nJ < lstAlertInfo.size(); nJ++)
			{
				objAlertInfo = lstAlertInfo.get(nJ);
				if(objAlertInfo == null)
				{
					continue;
				}
				objAlert = new Alert();

				// Each alert must carry all five fields; one missing value discards the whole DS,
				// not only that alert, and run then skips the device.
				if(objAlertInfo.getTypeMajor().getValueObject() == null)
				{
					DCALogManager.Warn("Device Status Collect Periodic Task\tInvalid data from DP, DeviceID = "
							+ objDevInfo.getDeviceID() + "DataType = " + "A_TYPE_MAJOR");
					return null;
				}
				objAlert.A_TYPE_MAJOR = (Integer) objAlertInfo.getTypeMajor().getValueObject();
				
				if(objAlertInfo.getTypeMinor().getValueObject() == null)
				{
					DCALogManager.Warn("Device Status Collect Periodic Task\tInvalid data from DP, DeviceID = "
							+ objDevInfo.getDeviceID() + "DataType = " + "A_TYPE_MINOR");
					return null;
				}
				objAlert.A_TYPE_MINOR = (Integer) objAlertInfo.getTypeMinor().getValueObject();
				
				//Vendor is not ThirdDevice, to filter BE minor type
				if(objDevInfo.getVendor() != EnProductVendor.ThirdDevice && objDCANotifyAlert != null)
				{
					// For vendors other than ThirdDevice an alert is kept only if its minor type
					// equals the index of a configured notify minor type; for example minor type 5
					// is dropped unless some configured type has index 5. This check comes before
					// the code, description and location checks, so a dropped alert is never
					// checked for those.
					boolean bFind = false;
					for(EnDCAAlertMinorType m : objDCANotifyAlert.getNotifyMinorType())
					{
						if(m.getIndex() == objAlert.A_TYPE_MINOR)
						{
							bFind = true;
							break;
						}
					}
					if(!bFind)
					{	
						DCALogManager.Info("Device Status Collect Periodic Task\tFilter Alert, DeviceID = "
								+ objDevInfo.getDeviceID() + "DataType = " + "A_TYPE_MINOR:" + objAlert.A_TYPE_MINOR.toString());
						continue;
					}
						
				}

				if(objAlertInfo.getCode().getValueObject() == null)
				{
					DCALogManager.Warn("Device Status Collect Periodic Task\tInvalid data from DP, DeviceID = "
							+ objDevInfo.getDeviceID() + "DataType = " + "A_CODE");
					return null;
				}
				objAlert.A_CODE = (Long) objAlertInfo.getCode().getValueObject();

				if(objAlertInfo.getDescription().getValueObject() == null)
				{
					DCALogManager.Warn("Device Status Collect Periodic Task\tInvalid data from DP, DeviceID = "
							+ objDevInfo.getDeviceID() + "DataType = " + "A_DESC");
					return null;
				}
				// Description and location are read with getValueString, while the null check is
				// made on the value object.
				objAlert.A_DESC = objAlertInfo.getDescription().getValueString();

				if(objAlertInfo.getLocation().getValueObject() == null)
				{
					DCALogManager.Warn("Device Status Collect Periodic Task\tInvalid data from DP, DeviceID = "
							+ objDevInfo.getDeviceID() + "DataType = " + "A_LOCATION");
					return null;
				}
				objAlert.A_LOCATION = objAlertInfo.getLocation().getValueString();
				// replaceAll removes every "0x" in the location, so "0x1A" is stored as "1A";
				// locations are the key on which getLatestDSInfo matches alerts.
				objAlert.A_LOCATION = objAlert.A_LOCATION.replaceAll("0x", "");
				lstAlert.add(objAlert);
			}

			objCurrentDS.m_lstAlertInfo = lstAlert;

			return objCurrentDS;
		}
		catch(UnsupportedOperationException ex)
		{
			// Each catch records the error and falls through to return null, which run treats as
			// fatal for the thread.
			m_objErrorInfo = new ErrorInfo(16746, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tUnsupportedOperationException caught in DeviceStatusCollect getCurrentDSDataFromDP() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(16747, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tClassCastException caught in DeviceStatusCollect getCurrentDSDataFromDP() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16748, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tNullPointerException caught in DeviceStatusCollect getCurrentDSDataFromDP() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(16749, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tIllegalArgumentException caught in DeviceStatusCollect getCurrentDSDataFromDP() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(16750, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tIndexOutOfBoundsException caught in DeviceStatusCollect getCurrentDSDataFromDP() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16751, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tUnknown Exception caught in DeviceStatusCollect getCurrentDSDataFromDP() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return null;
	}

	/**
	 * Getting latest device status information with comparison of previous and current DS objects 
	 * @param objPrevDS previous count history object(readInfo from DS file)
	 * @param objCurrentDS current count history object(getDP info with all data collected)
	 * @param objPrevLocAlertDS if exit in both locAlert means pass current DS details else pass previous DS
	 * @param objCurrLocAlertDS if exit in both locAlert says pass current DB else pass current DS details 
	 * @param objRelAlertDS if release alert means pass previous DS details 
	 * @param objIsLocDataChanged flag to indicate if there is any change in objCurrLocAlertDS
	 * @param objIsRelDataChanged flag to indicate if there is any change in objRelAlertDS
	 * @return True if successful, False if basic data of current DS is missing, null on error.
	 */
	private Boolean getLatestDSInfo(DS objPrevDS, DS objCurrentDS, LatestAlertData objPrevLocAlertDS,
			LatestAlertData objCurrLocAlertDS, LatestAlertData objRelAlertDS, DataType<Boolean> objIsLocDataChanged,
			DataType<Boolean> objIsRelDataChanged)
	{
		DS objLatestDS = null;// latest DS details created from objCurrentDS
		DS objPrevLocDS = null;// previous DS details
		DS objCurrLocDS = null;// current DS details
		DS objRelDS = null;// release Alert DS details
		Alert objCurrentAlert = null;
		Alert objPrevAlert = null;
		Alert objLatAlert = null;
		List<Alert> lstPrevLocAlert = null;
		List<Alert> lstCurrLocAlert = null;
		List<Alert> lstRelAlert = null;
		boolean bIsExist = false;
		DataType<Boolean> objIsLocExist = null;
		DataType<Boolean> objIsRelExist = null;
		try
		{

			// To check for invalid DS objects.
			if(objPrevDS == null)
			{
				// Null inputs return null with m_objErrorInfo set, which run treats as fatal.
				m_objErrorInfo = new ErrorInfo(16752, "Invalid objPrevDS(null) in getLatestDSInfo()");
				DCALogManager.Error(
						"Device Status Collect Periodic Task\tInvalid objPrevDS(null) in getLatestDSInfo()",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}

			if(objCurrentDS == null)
			{
				m_objErrorInfo = new ErrorInfo(14405, "Invalid objCurrentDS(null) in getLatestDSInfo()");
				DCALogManager.Error(
						"Device Status Collect Periodic Task\tInvalid objCurrentDS(null) in getLatestDSInfo()",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}

			if(objPrevLocAlertDS == null)
			{
				m_objErrorInfo = new ErrorInfo(16754, "Invalid objPrevLocAlertDS(null) in getLatestDSInfo()");
				DCALogManager
						.Error("Device Status Collect Periodic Task\tInvalid objPrevLocAlertDS(null) in getLatestDSInfo()",
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}

			if(objCurrLocAlertDS == null)
			{
				m_objErrorInfo = new ErrorInfo(16970, "Invalid objCurrLocAlertDS(null) in getLatestDSInfo()");
				DCALogManager
						.Error("Device Status Collect Periodic Task\tInvalid objCurrLocAlertDS(null) in getLatestDSInfo()",
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}

			if(objRelAlertDS == null)
			{
				m_objErrorInfo = new ErrorInfo(16971, "Invalid objRelAlertDS(null) in getLatestDSInfo()");
				DCALogManager.Error("Device Status Collect Periodic Task\tInvalid objRelAlertDS(null) in getLatestDSInfo()",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}

			if(objIsLocDataChanged == null)
			{
				m_objErrorInfo = new ErrorInfo(16755, "Invalid objIsLocDataChanged(null) in getLatestDSInfo()");
				DCALogManager
						.Error("Device Status Collect Periodic Task\tInvalid objIsLocDataChanged(null) in getLatestDSInfo()",
								m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}

			// objLatestDS gathers the identity, time and counter values of the current read as the
			// common base of all three output DS.
			objLatestDS = new DS();
			// create objects of DS(); set latest DS into objPrevLocDS, objCurrLocDS

			lstPrevLocAlert = new ArrayList<Alert>();
			lstCurrLocAlert = new ArrayList<Alert>();
			lstRelAlert = new ArrayList<Alert>();
			objPrevLocDS = new DS();
			objCurrLocDS = new DS();
			objRelDS = new DS();

			objLatestDS.setDeviceID(objCurrentDS.getDeviceID());
			objLatestDS.ERP_ID = objCurrentDS.ERP_ID;
			objLatestDS.DCA_DATETIME = objCurrentDS.DCA_DATETIME;
			objLatestDS.DEVICE_DATETIME = objCurrentDS.DEVICE_DATETIME;
			objLatestDS.LATEST_TOTAL = objCurrentDS.LATEST_TOTAL;
			objLatestDS.LATEST_TOTAL_UNIT = objCurrentDS.LATEST_TOTAL_UNIT; 
			objLatestDS.LATEST_PRINT = objCurrentDS.LATEST_PRINT;
			objLatestDS.LATEST_COLOR_TOTAL = objCurrentDS.LATEST_COLOR_TOTAL;
			objLatestDS.LATEST_BLACK_TOTAL = objCurrentDS.LATEST_BLACK_TOTAL;
			
			// To check for Null values.
			if(objLatestDS.DEVICE_DATETIME == null)
			{
				// A missing device time or counter returns false without setting an error, and run
				// then reports no change for this device; LATEST_TOTAL_UNIT is copied but not
				// required.
				DCALogManager.Warn("Device Status Collect Periodic Task\tDevice date time is null", 17289);
				return false;
			}

			if(objLatestDS.LATEST_TOTAL == null)
			{
				DCALogManager.Warn("Device Status Collect Periodic Task\tLATEST_TOTAL is null", 17290);
				return false;
			}

			if(objLatestDS.LATEST_PRINT == null)
			{
				DCALogManager.Warn("Device Status Collect Periodic Task\tLATEST_PRINT is null", 17291);
				return false;
			}

			if(objLatestDS.LATEST_COLOR_TOTAL == null)
			{
				DCALogManager.Warn("Device Status Collect Periodic Task\tLATEST_COLOR_TOTAL is null", 19604);
				return false;
			}

			if(objLatestDS.LATEST_BLACK_TOTAL == null)
			{
				DCALogManager.Warn("Device Status Collect Periodic Task\tLATEST_BLACK_TOTAL is null", 19605);
				return false;
			}

			// Each output starts with the same current identity and counters; only the status
			// fields and alert lists differ afterwards.
			objPrevLocDS.copyFrom(objLatestDS);
			objCurrLocDS.copyFrom(objLatestDS);
			objRelDS.copyFrom(objLatestDS);

			// Update printer and scanner details into objCurrLocDS and objPrevLocDS

			objCurrLocDS.PRINTER_STATUS = objCurrentDS.PRINTER_STATUS;
			// The previous-location DS keeps the stored printer status unless it changed: stored 2
			// and current 3 gives 3 and flags a location change; stored 2 and current null keeps 2
			// and flags nothing; stored null always takes the current value and flags a change,
			// even when the current value is also null. objCurrLocDS always carries the current
			// value.
			objPrevLocDS.PRINTER_STATUS = objPrevDS.PRINTER_STATUS;

			if(objPrevDS.PRINTER_STATUS != null)
			{
				if(objCurrentDS.PRINTER_STATUS != null)
				{
					if(objPrevDS.PRINTER_STATUS.compareTo(objCurrentDS.PRINTER_STATUS) != 0)
					{
						objPrevLocDS.PRINTER_STATUS = objCurrentDS.PRINTER_STATUS;
						objIsLocDataChanged.setValue(true);
					}
				}

			}
			else
			{
				objPrevLocDS.PRINTER_STATUS = objCurrentDS.PRINTER_STATUS;
				objIsLocDataChanged.setValue(true);
			}

			objCurrLocDS.SCANNER_STATUS = objCurrentDS.SCANNER_STATUS;
			// Scanner status follows the same rule as printer status.
			objPrevLocDS.SCANNER_STATUS = objPrevDS.SCANNER_STATUS;

			if(objPrevDS.SCANNER_STATUS != null)
			{
				if(objCurrentDS.SCANNER_STATUS != null)
				{
					if(objPrevDS.SCANNER_STATUS.compareTo(objCurrentDS.SCANNER_STATUS) != 0)
					{
						objPrevLocDS.SCANNER_STATUS = objCurrentDS.SCANNER_STATUS;
						objIsLocDataChanged.setValue(true);
					}
				}

			}
			else
			{
				objPrevLocDS.SCANNER_STATUS = objCurrentDS.SCANNER_STATUS;
				objIsLocDataChanged.setValue(true);
			}

			// check alerts..

			for(int nIdx = 0; nIdx < objCurrentDS.m_lstAlertInfo.size(); nIdx++)
			{
				// Only current alerts with a non-empty location are compared, and they are
				// searched only among stored alerts marked ISLOCATION.
				objCurrentAlert = objCurrentDS.m_lstAlertInfo.get(nIdx);

				if(objCurrentAlert != null && objCurrentAlert.A_LOCATION != null
						&& !objCurrentAlert.A_LOCATION.isEmpty())
				{
					objIsLocExist = new DataType<Boolean>(false);

					bIsExist = isAlertExist(objCurrentAlert, objPrevDS.m_lstAlertInfo, objIsLocExist, true);

					// A false return means the search itself failed; that alert then goes into
					// neither list.
					if(bIsExist == true)
					{
						objLatAlert = new Alert();
						objLatAlert.A_TYPE_MAJOR = objCurrentAlert.A_TYPE_MAJOR;
						objLatAlert.A_TYPE_MINOR = objCurrentAlert.A_TYPE_MINOR;
						objLatAlert.A_CODE = objCurrentAlert.A_CODE;
						objLatAlert.A_DESC = objCurrentAlert.A_DESC;
						objLatAlert.A_LOCATION = objCurrentAlert.A_LOCATION;
						objLatAlert.ISLOCATION = true;
						DCALogManager
								.Trace("Device Status Collect Periodic Task\tLocation Alert Information for Device ID : "
										+ objLatestDS.getDeviceID() + " is :  A_TYPE_MAJOR : "
										+ objLatAlert.A_TYPE_MAJOR + " A_TYPE_MINOR" + objLatAlert.A_TYPE_MINOR
										+ " A_CODE" + objLatAlert.A_CODE + " A_DESC" + objLatAlert.A_DESC
										+ " A_LOCATION" + objLatAlert.A_LOCATION + " ISLOCATION"
										+ objLatAlert.ISLOCATION);
						// Found among the stored location alerts means still active, added to the
						// previous list without a flag; not found means newly raised, added to the
						// current list with the location flag set. Both copies are marked
						// ISLOCATION true, so they match as location alerts on the next comparison
						// once stored.
						if(objIsLocExist.getValue() == true)
						{
							lstPrevLocAlert.add(objLatAlert);
						}
						else if(objIsLocExist.getValue() == false)
						{
							lstCurrLocAlert.add(objLatAlert);
							objIsLocDataChanged.setValue(true);
						}
					}

				}
			}

			if(objPrevDS.m_lstAlertInfo != null)
			{
				for(int nJ = 0; nJ < objPrevDS.m_lstAlertInfo.size(); nJ++)
				{
					// Stored location alerts are searched among all current alerts with a
					// non-empty location; one no longer present is copied with ISLOCATION false
					// into the release list and sets the release flag. For example a stored
					// location "1A" with only "2B" current gives one released alert "1A".
					objPrevAlert = objPrevDS.m_lstAlertInfo.get(nJ);

					if(objPrevAlert != null && objPrevAlert.A_LOCATION != null && objPrevAlert.ISLOCATION == true)
					{
						objIsRelExist = new DataType<Boolean>(false);

						bIsExist = isAlertExist(objPrevAlert, objCurrentDS.m_lstAlertInfo, objIsRelExist, false);

						if(bIsExist == true)
						{
							if(objIsRelExist.getValue() == false)
							{
								if(objIsRelExist.getValue() == false)
								{
									objLatAlert = new Alert();

									objLatAlert.A_TYPE_MAJOR = objPrevAlert.A_TYPE_MAJOR;
									objLatAlert.A_TYPE_MINOR = objPrevAlert.A_TYPE_MINOR;
									objLatAlert.A_CODE = objPrevAlert.A_CODE;
									objLatAlert.A_DESC = objPrevAlert.A_DESC;
									objLatAlert.A_LOCATION = objPrevAlert.A_LOCATION;
									objLatAlert.ISLOCATION = false;
									DCALogManager
											.Trace("Device Status Collect Periodic Task\tRelease Alert Information for Device ID : "
													+ objLatestDS.getDeviceID() + " is :  A_TYPE_MAJOR : "
													+ objLatAlert.A_TYPE_MAJOR + " A_TYPE_MINOR"
													+ objLatAlert.A_TYPE_MINOR + " A_CODE" + objLatAlert.A_CODE
													+ " A_DESC" + objLatAlert.A_DESC + " A_LOCATION"
													+ objLatAlert.A_LOCATION + " ISLOCATION"
													+ objLatAlert.ISLOCATION);

									lstRelAlert.add(objLatAlert);
									objIsRelDataChanged.setValue(true);
								}
							}
						}
					}

				}
			}

			// Current alerts without a location and stored alerts not marked ISLOCATION appear in
			// none of the three lists.
			objPrevLocDS.m_lstAlertInfo = lstPrevLocAlert;
			objCurrLocDS.m_lstAlertInfo = lstCurrLocAlert;
			objRelDS.m_lstAlertInfo = lstRelAlert;

			// Associating objPrevLocDS, objCurrLocDS to LatestAlertData
			objPrevLocAlertDS.copyFrom(objPrevLocDS);
			objCurrLocAlertDS.copyFrom(objCurrLocDS);
			objRelAlertDS.copyFrom(objRelDS);

			return true;
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(16756, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tUnsupportedOperationException caught in DeviceStatusCollect getLatestDSInfo() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(16757, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tClassCastException caught in DeviceStatusCollect getLatestDSInfo() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16758, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tNullPointerException caught in DeviceStatusCollect getLatestDSInfo() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(16759, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tIllegalArgumentException caught in DeviceStatusCollect getLatestDSInfo() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(16760, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tIndexOutOfBoundsException caught in DeviceStatusCollect getLatestDSInfo() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16761, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tUnknown exception caught in DeviceStatusCollect getLatestDSInfo() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return null;
	}

	/**
	 * To compare objAlert with list of Alert's object to check whether it is exist. 
	 * @param objAlert Alert object to check exists or not in list
	 * @param lstAlert list of Alert objects
	 * @param objIsExist flag sets to True if specified alert exits in list otherwise False
	 * @param bLocationCheck flag to decide compare A_ISLOC value also
	 * @return True, if successful otherwise returns False
	 */
	private boolean isAlertExist(Alert objAlert, List<Alert> lstAlert, DataType<Boolean> objIsExist,
			boolean bLocationCheck)
	{
		// compare objAlert with lstAlert content to check objAlert exist or not.
		Alert objlstAlert = null;
		boolean bIsExistResult = false;
		try
		{
			if(objIsExist == null)
			{
				m_objErrorInfo = new ErrorInfo(16762, "Invalid objIsExist(null) in isAlertExist()");
				DCALogManager.Error(
						"Device Status Collect Periodic Task\tInvalid objIsExist(null) in isAlertExist()",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			// The flag is reset first, so a caller's earlier value never leaks into a new search.
			objIsExist.setValue(false);

			// A null or empty list counts as a successful search with no match.
			if(lstAlert == null || lstAlert.size() == 0)
			{
				return true;
			}

			for(int nJ = 0; nJ < lstAlert.size(); nJ++)
			{
				objlstAlert = lstAlert.get(nJ);

				if(objlstAlert != null && objlstAlert.A_LOCATION != null && !objlstAlert.A_LOCATION.isEmpty())
				{
					// With bLocationCheck true only entries marked ISLOCATION are candidates; with
					// false any entry with a non-empty location is.
					if(bLocationCheck == false || objlstAlert.ISLOCATION == true)
					{

						// Matching is exact string equality of A_LOCATION and the first match ends
						// the search; objAlert.A_LOCATION must be non-null, which both callers
						// check before calling.
						if(objAlert.A_LOCATION.compareTo(objlstAlert.A_LOCATION) == 0)
						{
							bIsExistResult = true;
							break;
						}
					}
				}
			}

			if(bIsExistResult)
			{
				objIsExist.setValue(true);
				return true;
			}

			// The return value reports that the search ran, not that a match was found; the match
			// result is in objIsExist.
			return true;
		}
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(16763, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tIndexOutOfBoundsException caught in DeviceStatusCollect isAlertExist() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}

		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16764, ex);
			DCALogManager.Error(
					"Device Status Collect Periodic Task\tUnknown Exception caught in DeviceStatusCollect isAlertExist() ",
					m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return false;
	}

	/**
	 * Getting UTC date time for specified date time
	 * @param cal date time to get UTC date time
	 * @return date time from UTC date time
	 */
	private Date getUTCDate(Calendar cal)
	{
		Calendar UTCCal = null;
		Date dtUTC = null;
		try
		{
			if(cal == null)
			{
				DCALogManager
						.Warn("Device Status Collect Periodic Task\tInvalid Input cal = null  in DeviceStatusCollect getUTCDate() ",
								18374);
				return null;
			}

			// create UTC TimeZone object.
			UTCCal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));

			// set miliseconds in UTC calendar to cal.
			UTCCal.setTimeInMillis(cal.getTimeInMillis());

			dtUTC = UTCCal.getTime();

			return dtUTC;
		}
		catch(Exception ex)
		{
			// This error reaches run: it cleared m_objErrorInfo before getCurrentDSDataFromDP,
			// which returns null after a null date here, so run sees the field set and ends the
			// thread.
			m_objErrorInfo = new ErrorInfo(18375, ex);
			DCALogManager
					.Error("Device Status Collect Periodic Task\tUnknown Exception Occured  in DeviceStatusCollect getUTCDate() ",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		return null;
	}
}
