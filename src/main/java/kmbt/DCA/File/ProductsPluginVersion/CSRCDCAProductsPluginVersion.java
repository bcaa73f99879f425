/*
 * Defines the JAXB root element DCAProductsPluginVer written to the plugin version file. It holds
 * a FileInfo header followed by a PluginVersionInfo body, and ProductsPluginVersionXmlSetting
 * builds one, sets its version body and marshals it.
 */
package kmbt.DCA.File.ProductsPluginVersion;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = { "fileInfo", "pluginVersionInfo" })
@XmlRootElement(name = "DCAProductsPluginVer")
public class CSRCDCAProductsPluginVersion
{
	private FileInfo m_objFileInfo;
	private PluginVersionInfo m_objPluginVersionInfo;

	// Both parts start non-null, so the object can be marshalled even if only the version is set
	// afterwards. Every instance carries this file ID and file version 1 in its header.
	public CSRCDCAProductsPluginVersion()
	{
		setFileInfo(new FileInfo());
		setPluginVersionInfo(new PluginVersionInfo());
		
		m_objFileInfo.setFileID("DCA Products Plugin Version");
		m_objFileInfo.setFileVersion((short)1);
	}

	@XmlElement(name = "FileInfo")
	public FileInfo getFileInfo() {
		return m_objFileInfo;
	}

	public void setFileInfo(FileInfo objFileInfo) {
		m_objFileInfo = objFileInfo;
	}
	
	@XmlElement(name = "PluginVersionInfo")
	public PluginVersionInfo getPluginVersionInfo() {
		return m_objPluginVersionInfo;
	}

	public void setPluginVersionInfo(PluginVersionInfo objPluginVersionInfo) {
		m_objPluginVersionInfo = objPluginVersionInfo;
	}
	

}
