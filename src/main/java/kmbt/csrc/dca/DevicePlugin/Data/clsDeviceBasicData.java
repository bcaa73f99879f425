/*
 * Address of one device (IP address and SNMP port). The device, status and counter records the
 * plugin hands to the agent extend it with the basic items read from the device: name, location,
 * serial number, MAC address, clock, product and, for third-party devices, the raw MIB data.
 */
package kmbt.csrc.dca.DevicePlugin.Data;

import java.net.InetAddress;
import java.util.Calendar;
import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsInfo;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;

/**
 * Device basic data.
 */
public class clsDeviceBasicData
{
	/** IP address of the device. */
	private InetAddress m_objIPAddress = null;
	/** SNMP port of the device. */
	private int m_nPort = 0;
	private String m_sName = null;
	private String m_sLocation = null;
	private String m_sDescription = null;
	private String m_sSerialNo = null;
	private String m_sMACAddress = null;
	/** Device clock; null when the device gave none. */
	private Calendar m_calDateTime = null;
	private clsProductsInfo m_objProductsInfo = null;
	/** MIB walk of a third-party device; null for the other vendors. */
	private List<clsSNMPVariableBinding> m_lstMIBData = null;

	public InetAddress getIPAddress() { return m_objIPAddress; }
	public void setIPAddress(InetAddress objIPAddress) { m_objIPAddress = objIPAddress; }
	public int getPort() { return m_nPort; }
	public void setPort(int nPort) { m_nPort = nPort; }
	public String getName() { return m_sName; }
	public String getLocation() { return m_sLocation; }
	public String getDescription() { return m_sDescription; }
	public String getSerialNo() { return m_sSerialNo; }
	public String getMACAddress() { return m_sMACAddress; }
	public Calendar getDateTime() { return m_calDateTime; }
	public clsProductsInfo getProductsInfo() { return m_objProductsInfo; }
	public List<clsSNMPVariableBinding> getMIBData() { return m_lstMIBData; }

	/**
	 * Takes the basic items read from the device, the port it answered on, its product and, for a
	 * third-party device, its MIB walk. The IP address is taken from the device only when it is a
	 * numeric address text; otherwise the address already set stays.
	 */
	public void setDeviceBasicInfo(clsObjDeviceBasicInfo objBasicInfo, int nPort, clsProductsInfo objProductsInfo,
			List<clsSNMPVariableBinding> lstMIBData)
	{
		m_nPort = nPort;
		m_objProductsInfo = objProductsInfo;
		m_lstMIBData = lstMIBData;
		if (objBasicInfo == null)
		{
			return;
		}
		m_sName = toText(objBasicInfo.getName());
		m_sLocation = toText(objBasicInfo.getLocation());
		m_sDescription = toText(objBasicInfo.getDescription());
		m_sSerialNo = toText(objBasicInfo.getSerialNo());
		m_sMACAddress = toText(objBasicInfo.getMACAddress());
		if (objBasicInfo.getDateTime() instanceof Calendar)
		{
			m_calDateTime = (Calendar) objBasicInfo.getDateTime();
		}
		String sIP = toText(objBasicInfo.getIPAddress());
		if (sIP != null && sIP.matches("[0-9.]+|[0-9A-Fa-f:.]*:[0-9A-Fa-f:.]*"))
		{
			try
			{
				m_objIPAddress = InetAddress.getByName(sIP);
			}
			catch (Exception ex)
			{
				// not an address: keep the one the request used
			}
		}
	}

	private static String toText(Object objValue)
	{
		return objValue == null ? null : objValue.toString();
	}
}
