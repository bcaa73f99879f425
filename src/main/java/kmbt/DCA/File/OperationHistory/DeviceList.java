/*
 * Groups the devices of one operation record, written as repeated DevInfo elements inside the
 * record's DevList element.
 */
package kmbt.DCA.File.OperationHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = { "deviceInformation" })
public class DeviceList {
	
	private List<DeviceInformation> m_lstDeviceInformation;
	
	public DeviceList() {
		
		// Starts empty so devices can be appended through the getter. setDeviceInformation
		// replaces the list reference without copying it.
		m_lstDeviceInformation = new ArrayList<DeviceInformation>();
	}
	
	@XmlElement(name = "DevInfo")
	public List<DeviceInformation> getDeviceInformation() {
		
		return m_lstDeviceInformation;
	}
	public void setDeviceInformation(List<DeviceInformation> lstDeviceInformation) {
		
		m_lstDeviceInformation = lstDeviceInformation;
	}

}
