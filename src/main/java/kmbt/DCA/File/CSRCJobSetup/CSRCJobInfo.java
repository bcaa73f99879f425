/*
 * Carries the job fields of a CSRC job setup: job ID, command type and application version,
 * written in that order. Their propOrder entries are JavaBean property names, so getCSRCCmdType
 * yields CSRCCmdType.
 */
package kmbt.DCA.File.CSRCJobSetup;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * This class is responsible for represent JobInfo required for CSRC
 * 
 */
@XmlAccessorType(XmlAccessType.PROPERTY) 
@XmlType(propOrder = {"jobID","CSRCCmdType","DCAAppVersion"})
public class CSRCJobInfo
{
	
	private String m_sJobID;
	private EnCSRCCommandType m_enCSRCCmdType;
	private String m_sDCAAppVersion;
	
	// Sets nothing, so every field stays null until assigned or unmarshalled.
	public CSRCJobInfo()
	{
	}

    @XmlElement(name = "JobID") 
    public String getJobID()
    {
		return m_sJobID;
	}

	public void setJobID(String sJobID)
	{
		this.m_sJobID = sJobID;
	}
	
	@XmlElement(name="CSRCCommandType") 
	public EnCSRCCommandType getCSRCCmdType()
    {
		return m_enCSRCCmdType;
	}

	public void setCSRCCmdType(EnCSRCCommandType enCSRCCmdType)
	{
		this.m_enCSRCCmdType = enCSRCCmdType;
	}
	
	// The property is DCAAppVersion, but its element is named Version, so the XML tag and the Java
	// name differ.
	@XmlElement(name="Version")
	public String getDCAAppVersion() 
	{
		return m_sDCAAppVersion;
	}

	public void setDCAAppVersion(String sDCAAppVersion) 
	{	
		this.m_sDCAAppVersion = sDCAAppVersion;
	}
}
