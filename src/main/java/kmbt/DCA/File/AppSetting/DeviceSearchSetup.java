/*
 * Holds the device search settings that JAXB reads and writes through the public getter and setter
 * pairs, because the access type is PROPERTY. The schedule, the timeout and the list of search
 * entries are written in that order as SearchSchedule, SearchTimeout and DevSearchSetup. A search
 * mode and a second list of individual-device entries sit beside them without explicit element
 * names.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType (propOrder = {"searchSchedule","searchTimeout","deviceSearchSetup"})
public class DeviceSearchSetup 
{
	private SearchSchedule m_objSearchSchedule;
	private SearchTimeout m_objSearchTimeout;
	private List<DeviceSearchSetupInfo> m_lstDeviceSearchSetupinfo;
	private EnSearchMode m_searchMode;
	private List<IndividualDevSearchSetupInfo> m_individualDeviceSearchSetupinfo;
	
	@XmlElement (name="SearchSchedule")
	public SearchSchedule getSearchSchedule()
	{
		return m_objSearchSchedule;
	}
	public void setSearchSchedule(SearchSchedule objSearchSchedule)
	{
		m_objSearchSchedule = objSearchSchedule;
	}

	@XmlElement (name="SearchTimeout")
	public SearchTimeout getSearchTimeout()
	{
		return m_objSearchTimeout;
	}
	public void setSearchTimeout(SearchTimeout objSearchTimeout)
	{
		m_objSearchTimeout = objSearchTimeout;
	}
	
	// Each DeviceSearchSetupInfo in the list becomes one repeated DevSearchSetup element, and the
	// setter keeps the list it is given rather than a copy.
	@XmlElement (name="DevSearchSetup")
	public List<DeviceSearchSetupInfo> getDeviceSearchSetup()
	{
		return m_lstDeviceSearchSetupinfo;
	}
	public void setDeviceSearchSetup(List<DeviceSearchSetupInfo> lstDeviceSearchSetup)
	{
		m_lstDeviceSearchSetupinfo = lstDeviceSearchSetup;
	}
	
	@XmlTransient
	public EnSearchMode getSearchMode() {
	    return m_searchMode;
	}
	
	public void setSearchMode(EnSearchMode searchMode) {
	    m_searchMode = searchMode;
	}
	
	@XmlTransient
	public List<IndividualDevSearchSetupInfo> getIndividualDeviceSearchSetup()
	{
	    return m_individualDeviceSearchSetupinfo;
	}
	
	public void setIndividualDeviceSearchSetup(List<IndividualDevSearchSetupInfo> individaulDeviceSearchSetup)
	{
	    m_individualDeviceSearchSetupinfo = individaulDeviceSearchSetup;
	}
}
