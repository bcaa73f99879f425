/*
 * Root element CSRCDCAUpdaterSetting of the updater configuration file, holding a FileInfo header
 * followed by a VersionInfo, in that element order. JAXB reads and writes through the annotated
 * getters and their matching setters.
 */
package kmbt.DCA.File.CSRCDCAUpdaterSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

/**
 * This class is responsible for represents the DCA Updater Setup xml
 *
 */
@XmlAccessorType(XmlAccessType.PROPERTY) 
@XmlType(propOrder = {"fileInfo","versionInfo"})
@XmlRootElement(name="CSRCDCAUpdaterSetting") 
public class CSRCDCAUpdaterSetup 
{
    private FileInfo m_objFileInfo;
    private VersionInfo m_objVersionInfo;


    // A new instance gets a header with ID "DCA Updater Config" and version 1, plus an empty
    // VersionInfo. When unmarshalling, elements present in the XML are bound through the setters.
    public CSRCDCAUpdaterSetup()
    {
    	m_objFileInfo = new FileInfo(); 
    	m_objVersionInfo = new VersionInfo();
    	
    	m_objFileInfo.setFileID("DCA Updater Config");
		m_objFileInfo.setFileVersion((short)1);
    }

    @XmlElement(name="FileInfo") 
    public FileInfo getFileInfo()
    {
        return this.m_objFileInfo;
    }

    public void setFileInfo(FileInfo objFileInfo)
    {
        this.m_objFileInfo = objFileInfo;
    }
    
    @XmlElement(name="VersionInfo") 
    public VersionInfo getVersionInfo()
    {
        return this.m_objVersionInfo;
    }

    public void setVersionInfo(VersionInfo objVersionInfo)
    {
        this.m_objVersionInfo = objVersionInfo;
    }
}
