/*
 * Root element CSRCJobSetupInfo of a CSRC job file: a FileInfo header followed by a CSRCJobInfo,
 * in that element order. JAXB binds through the annotated getters and their setters.
 */
package kmbt.DCA.File.CSRCJobSetup;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

/**
 * This class is responsible for JobInfo Xml Elements CSRC
 * 
 */
@XmlAccessorType(XmlAccessType.PROPERTY) 
@XmlType(propOrder = {"fileInfo","csrcJobInfo"})
@XmlRootElement(name="CSRCJobSetupInfo") 
public class CSRCJobSetupInfo
{

	private FileInfo m_objFileInfo=null;
    private CSRCJobInfo m_objCsrcJobInfo=null;

	// Presets the header ID "CSRC DCA Job Info" and version 1, so a new instance can be written
	// with a full header. The fields of its CSRCJobInfo stay null until set.
	public CSRCJobSetupInfo() 
	{	
		this.m_objFileInfo = new FileInfo();
		this.m_objCsrcJobInfo = new CSRCJobInfo();
    	this.m_objFileInfo.setFileID("CSRC DCA Job Info");
		this.m_objFileInfo.setFileVersion((short)1);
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
    
    // getCsrcJobInfo yields property csrcJobInfo, matching propOrder, while the element is named
    // CSRCJobInfo.
    @XmlElement(name="CSRCJobInfo") 
    public CSRCJobInfo getCsrcJobInfo()
    {
        return this.m_objCsrcJobInfo;
    }

    public void setCsrcJobInfo(CSRCJobInfo objCsrcJobInfo)
    {
        this.m_objCsrcJobInfo = objCsrcJobInfo;
    }
}
