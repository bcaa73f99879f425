/*
 * Holds one entry of the not-found history: an uppercase MAC address and the time since which the
 * device has been missing. JAXB reads and writes it through its getters and setters, writing
 * MacAddress before NotFoundSince and passing the date through UTCDateTimeAdapter.
 */
package kmbt.DCA.File.DevNotFoundHistSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.Date;

import kmbt.DCA.File.XmlAdapters.UTCDateTimeAdapter;

/**
*<p>
* This class manages device information and provides device information to get, set functions.
*</p>
*/
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"macAddress","notFoundSince"})
public class DCADeviceInfo {

/**
 * It is MAC address of device
 */
	private String m_sMacAddress = null;
	
/**
 * It is date that device not found
 */
	private Date m_dtNotFoundSince = null;
	
/**
* <b> Constructor </b> (Jaxb Format)
* <p>
* It constructs an object of this class.(It is default constructor)
* </p>
*/
	public DCADeviceInfo()
	{
	}

/**
* <b> Description </b>
* <p>
* It gets MAC address of device.
* </p>
* @return It returns string of MAC address
*/
	@XmlElement(name="MacAddress")
	public String getMacAddress() 
	{
		return m_sMacAddress;
	}

	/**
	 * @param sMacAddress the MacAddress to set (stored in upper case)
	 */
	public void setMacAddress(String sMacAddress)
	{
		// Entries built in code and entries read from XML both pass through here, so both are
		// stored in the same case, e.g. "00a0de1b2c3d" is kept as "00A0DE1B2C3D". A null argument
		// throws NullPointerException because toUpperCase is called on it.
		this.m_sMacAddress = sMacAddress.toUpperCase();
	}

/**
* <b> Description </b>
* <p>
* It gets the date since which the device has not been found.
* </p>
* @return It returns Date of not found device
*/
	@XmlJavaTypeAdapter(UTCDateTimeAdapter.class)
	@XmlElement(name="NotFoundSince")
	public Date getNotFoundSince()
	{
		return m_dtNotFoundSince;
	}

/**
* <b> Description </b>
* <p>
* It sets the date since which the device has not been found.
* </p>
* @param dtNotFoundSince - not found date
*/
	public void setNotFoundSince(Date dtNotFoundSince)
	{
		// The Date reference is stored as given, not copied, so later changes to the caller's Date
		// object show up here.
		this.m_dtNotFoundSince = dtNotFoundSince;
	}
}
