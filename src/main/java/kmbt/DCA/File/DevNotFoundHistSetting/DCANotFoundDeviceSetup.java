/*
 * Wraps the list of DCADeviceInfo entries, which JAXB writes as repeated DeviceInfo elements
 * inside NotFoundDeviceList.
 */
package kmbt.DCA.File.DevNotFoundHistSetting;

import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
*<p>
* This class holds the list of not found devices and provides get, set functions for it.
*</p>
*/
public class DCANotFoundDeviceSetup
{
/**
 * List of DCADeviceInfo
 */
	private List<DCADeviceInfo>		m_lstDCADeviceInfo;

/**
* <b> Constructor </b> (Jaxb Format)
* <p>
* It constructs an object of this class.(It is default constructor)
* </p>
* @exception	Exception	Occur when failed to initialize the list.
*/
	public DCANotFoundDeviceSetup() throws Exception
	{
		try
		{
			// The list starts empty rather than null, so a wrapper with no entries hands callers
			// an empty list.
			m_lstDCADeviceInfo = new ArrayList<DCADeviceInfo>();
		}
		catch(Exception e)
		{
			throw e;
		}
	}

/**
* <b> Description </b>
* <p>
* To get List of DCADeviceInfo
* </p>
* @return It returns information that not found device
*/
	@XmlElement(name = "DeviceInfo")
	public List<DCADeviceInfo> getDeviceInfoList()
	{
		// Returns the stored list itself, not a copy, so changes made by the caller change this
		// wrapper's contents.
		return m_lstDCADeviceInfo;
	}

	/**
	 * @param lstDeviceInfo the device info list to set
	 */
	public void setDeviceInfoList(List<DCADeviceInfo> lstDeviceInfo)
	{
		// Stores the reference as given, null included, without copying it.
		this.m_lstDCADeviceInfo = lstDeviceInfo;
	}



}
