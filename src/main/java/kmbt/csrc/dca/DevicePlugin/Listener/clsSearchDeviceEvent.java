/*
 * One event of an asynchronous device search: the search's process ID, its progress in percent,
 * whether it has finished, and the devices found (IP address and port of each).
 */
package kmbt.csrc.dca.DevicePlugin.Listener;

import java.util.ArrayList;
import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceBasicData;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPDeviceAddress;

/**
 * Device search event.
 */
public class clsSearchDeviceEvent
{
	/** Process ID of the search. */
	private int m_nProcessID = 0;
	/** Progress in percent (100 when the search is complete). */
	private int m_nProgress = 0;
	/** True on the last event of a search. */
	private boolean m_bFinished = false;
	/** Devices found; null when the event carries none. */
	private List<clsDeviceBasicData> m_lstDeviceBasicData = null;

	public int getProcessID()
	{
		return m_nProcessID;
	}

	public void setProcessID(int nProcessID)
	{
		m_nProcessID = nProcessID;
	}

	public int getProgress()
	{
		return m_nProgress;
	}

	public void setProgress(int nProgress)
	{
		m_nProgress = nProgress;
	}

	public boolean isFinished()
	{
		return m_bFinished;
	}

	public void setFinished(boolean bFinished)
	{
		m_bFinished = bFinished;
	}

	public List<clsDeviceBasicData> getDeviceBasicData()
	{
		return m_lstDeviceBasicData;
	}

	public void setDeviceBasicData(List<clsDeviceBasicData> lstDeviceBasicData)
	{
		m_lstDeviceBasicData = lstDeviceBasicData;
	}

	/**
	 * Sets the devices from the addresses the SNMP search answered with: one clsDeviceBasicData
	 * (IP address and port) per address. A null list leaves no devices.
	 */
	public void setDeviceBasicDataFromSNMP(List<clsSNMPDeviceAddress> lstAddress)
	{
		if (lstAddress == null)
		{
			m_lstDeviceBasicData = null;
			return;
		}
		List<clsDeviceBasicData> lstData = new ArrayList<clsDeviceBasicData>();
		for (clsSNMPDeviceAddress objAddress : lstAddress)
		{
			if (objAddress == null) continue;
			clsDeviceBasicData objData = new clsDeviceBasicData();
			objData.setIPAddress(objAddress.getIPAddress());
			objData.setPort(objAddress.getPortNumber());
			lstData.add(objData);
		}
		m_lstDeviceBasicData = lstData;
	}
}
