/*
 * Root of the managed device list XML, holding a FileInfo header and then the ManagedDevice
 * entries. The constructor prepares a header and an empty list, and copyFrom swaps both fields for
 * another instance's.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

import kmbt.DCA.File.FileInfo;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"fileInfo", "deviceInfo"})
@XmlRootElement(name = "ManagedDeviceInfo")
public class ManagedDeviceListInfo {

	private FileInfo m_objFileInfo = null;
	private List<DeviceInfo> m_lstDeviceInfo = null;
	
	@XmlElement(name = "FileInfo")
	public FileInfo getFileInfo() {
		return m_objFileInfo;
	}
	public void setFileInfo(FileInfo objFileInfo) {
		m_objFileInfo = objFileInfo;
	}
	
	@XmlElement(name = "ManagedDevice")
	public List<DeviceInfo> getDeviceInfo() {
		return m_lstDeviceInfo;
	}
	public void setDeviceInfo(List<DeviceInfo> lstDeviceInfo) {
		m_lstDeviceInfo = lstDeviceInfo;
	}
		
	public ManagedDeviceListInfo() {
		m_objFileInfo = new FileInfo();
		m_lstDeviceInfo = new ArrayList<DeviceInfo>();
		
		// Fresh instances always carry this file ID and version 1 until the header is replaced.
		m_objFileInfo.setFileID("CSRC Data Managed Device List");
		m_objFileInfo.setFileVersion((short) 1);
	}
	
	public void copyFrom(ManagedDeviceListInfo objManagedDeviceListInfo) {
		try
		{
			// A null source leaves both fields null, so both getters then return null.
			if (objManagedDeviceListInfo == null)
			{
				m_lstDeviceInfo = null;
				m_objFileInfo = null;
			}
			else
			{
				// References are shared, not copied, so later edits to the source list show here
				// too.
				m_lstDeviceInfo = objManagedDeviceListInfo.m_lstDeviceInfo;
				m_objFileInfo = objManagedDeviceListInfo.m_objFileInfo;
			}
		} 
		catch (Exception ex)
		{
			m_lstDeviceInfo = null;
			m_objFileInfo = null;
		}		
	}
	
}
