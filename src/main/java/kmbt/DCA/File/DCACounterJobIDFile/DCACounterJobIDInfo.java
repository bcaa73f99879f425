/*
 * JAXB root element DCACounterJobUniqueIDInfo, holding a file header followed by the counter job
 * ID data, in that order. The constructor stamps a FileInfo with a fixed identifying string and
 * version 1, and attaches an ID holder whose index is -1. setIDToFile builds one of these, swaps
 * in a holder carrying the real ID, and hands it to the XML writer. Reading a file instead
 * replaces whichever parts the XML contains, so an element missing from the file keeps its
 * constructor default.
 */
package kmbt.DCA.File.DCACounterJobIDFile;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

//***************************************************************************
/**
 * The file counter job unique ID information

*/
//***************************************************************************
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"fileInfo","IDData"})
@XmlRootElement(name="DCACounterJobUniqueIDInfo")
public class DCACounterJobIDInfo {
	private FileInfo m_objFileInfo;
	private DCACounterJobIDData m_objIDData;

	//***************************************************************************
	/**
	 * The default constructor
	*/
	//***************************************************************************
	public DCACounterJobIDInfo() throws Exception {
		// The catch rethrows the same exception unchanged, so any failure while building FileInfo
		// reaches the caller as it is.
		try {
			//File information
			m_objFileInfo = new FileInfo();
			// Every file written from a new instance carries this same ID string and version 1 in
			// its header.
			m_objFileInfo.setFileID("DCA Counter job Unique ID File");
			m_objFileInfo.setFileVersion((short) 1);
			//Counter job ID data
			m_objIDData = new DCACounterJobIDData();

		}catch(Exception e) {
			throw e;
		}

	}

	//***************************************************************************
	/**
	 * Getter method for file information
	 * @return DCA file information
	 */
	//***************************************************************************
	@XmlElement(name="FileInfo")
	public FileInfo getFileInfo(){
		return m_objFileInfo;
	}

	//***************************************************************************
	/**
	 * Setter method for file information
	 * @param objFileInfo DCA file nformation
	 */
	//***************************************************************************
	public void setFileInfo(FileInfo objFileInfo)
	{
		m_objFileInfo = objFileInfo;
	}

	//***************************************************************************
	/**
	 * Getter method for data information
	 * @return IDData data information
	 */
	//***************************************************************************
	@XmlElement(name="DCACounterJobUniqueID")
	public DCACounterJobIDData getIDData(){
		return m_objIDData;
	}

	//***************************************************************************
	/**
	 * Setter method for data information
	 * @param objIDData DCA counter job Unique ID informatio
	 */
	//***************************************************************************
	public void setIDData(DCACounterJobIDData objIDData)
	{
		// setIDToFile calls this after construction to replace the default -1 holder with one
		// carrying the ID to store.
		m_objIDData = objIDData;
	}

}
