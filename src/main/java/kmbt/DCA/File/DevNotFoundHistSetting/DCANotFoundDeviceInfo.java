/*
 * Root object of DeviceNotFoundHistory.xml, mapped by JAXB to a DeviceNotFoundInfo element that
 * holds a FileInfo header followed by NotFoundDeviceList. DCADevNotFoundHistSetting reaches the
 * stored devices through getDCANotFoundDeviceList, which wraps the actual list in
 * DCANotFoundDeviceSetup.
 */
package kmbt.DCA.File.DevNotFoundHistSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

/**
*<p>
* This class manages the information of FileInfo and DCANotFoundDeviceInfo that jaxb format
*</p>
*/
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"fileInfo","DCANotFoundDeviceList"})
@XmlRootElement(name="DeviceNotFoundInfo")

public class DCANotFoundDeviceInfo {

/**
 * It is File information of DeviceNotFoundHistory.xml
 */
	private FileInfo m_objFileInfo;

/**
 * It is Device Not Found information of MAC address
 */
	private DCANotFoundDeviceSetup m_objDCANotFoundDeviceSetup;
	
/**
* <b> Constructor </b> (Jaxb Format)
* <p>
* It constructs an object of this class.(It is default constructor)
* </p>
* @exception	Exception	Occur when failed to initialize the members.
*/
	public DCANotFoundDeviceInfo() throws Exception	
	{
		try
		{
			// Defaults are filled in so a newly built object already carries the file ID and
			// version 1. When JAXB unmarshals a file it calls this constructor first, and
			// setFileInfo then replaces these defaults with the header read from the file.
			m_objFileInfo = new FileInfo();
			m_objFileInfo.setFileID("DCA DeviceNotFoundHistory");
			m_objFileInfo.setFileVersion((short) 1);
		
			// Creating the wrapper here means getDCANotFoundDeviceList does not return null on a
			// new object, though setDCANotFoundDeviceList may later store null.
			m_objDCANotFoundDeviceSetup = new DCANotFoundDeviceSetup();
		}
		catch(Exception e)
		{
			throw e;
		}
	}

/**
* <b> Description </b>
* <p>
* It gets File Info
* </p>
* @return It returns information of FileInfo
*/
	@XmlElement(name = "FileInfo")
	public FileInfo getFileInfo()
	{
		return m_objFileInfo;
	}

	/**
	 * @param objFileInfo the FileInfo to set
	 */
	public void setFileInfo(FileInfo objFileInfo)
	{
		this.m_objFileInfo = objFileInfo;
	}

/**
* <b> Description </b>
* <p>
* It gets DCA Not Found Device List
* </p>
* @return It returns information of Device Not Found Device List
*/
	@XmlElement(name = "NotFoundDeviceList")
	public DCANotFoundDeviceSetup getDCANotFoundDeviceList() 
	{
		return m_objDCANotFoundDeviceSetup;
	}

	/**
	 * @param objDCANotFoundDeviceSetup the not found device list to set
	 */
	public void setDCANotFoundDeviceList(DCANotFoundDeviceSetup objDCANotFoundDeviceSetup)
	{
		// Replaces the wrapper by reference. JAXB uses this setter when it reads
		// NotFoundDeviceList, so the constructor's empty wrapper is swapped for the one read from
		// the file.
		this.m_objDCANotFoundDeviceSetup = objDCANotFoundDeviceSetup;
	}
}
