/*
 * Address of one device: IP address and SNMP port. Base of the device information records the
 * plugin hands to the agent.
 */
package kmbt.csrc.dca.DevicePlugin.Data;

import java.net.InetAddress;

/**
 * Device basic data (address).
 */
public class clsDeviceBasicData
{
	/** IP address of the device. */
	private InetAddress m_objIPAddress = null;
	/** SNMP port of the device. */
	private int m_nPort = 0;

	public InetAddress getIPAddress()
	{
		return m_objIPAddress;
	}

	public void setIPAddress(InetAddress objIPAddress)
	{
		m_objIPAddress = objIPAddress;
	}

	public int getPort()
	{
		return m_nPort;
	}

	public void setPort(int nPort)
	{
		m_nPort = nPort;
	}
}
