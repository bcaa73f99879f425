/*
 * JAXB-bound holder for a file's identifier and version; the annotated getters make JAXB read and
 * write them as FileID and Version child elements.
 */
package kmbt.DCA.File;

import jakarta.xml.bind.annotation.XmlElement;

/****************************************************************
* Name		: FileInfo
* Description	: common file information 
* 
* 
****************************************************************/
public class FileInfo {
	private String	m_sFileID;
	private short	m_snFileVersion;
	
	@XmlElement(name="FileID")
	public String getFileID() {
		return m_sFileID;
	}
	public void setFileID(String sFileID) {
		this.m_sFileID = sFileID;
	}
	
	@XmlElement(name="Version")
	public short getFileVersion() {
		return m_snFileVersion;
	}
	/**
	 * Version is a short, so values above 32767 cannot be stored.
	 */
	public void setFileVersion(short snFileVersion) {
		this.m_snFileVersion = snFileVersion;
	}
	
}
