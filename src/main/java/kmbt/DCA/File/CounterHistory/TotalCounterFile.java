/*
 * JAXB root element for a counter file. It binds only through its getter and setter pairs and
 * writes FileInfo before TotalCounter. The constructor fills in fixed file metadata and an empty
 * counter holder.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = { "fileInfo", "totalCounter" })
@XmlRootElement(name = "TotalCounterFile")
public class TotalCounterFile {

	private FileInfo m_objFileInfo;
	private TotalCounter m_objTotalCounter;

	// Sets the file ID to "Total Counter" and the version to 1. The new TotalCounter holds a null
	// list until a caller sets it.
	public TotalCounterFile() throws Exception {
		super();

		try {
			m_objFileInfo = new FileInfo();
			m_objFileInfo.setFileID("Total Counter");
			m_objFileInfo.setFileVersion((short) 1);

			m_objTotalCounter = new TotalCounter();

		} catch (Exception ex) {
			throw ex;
		}
	}

	@XmlElement(name = "FileInfo")
	public FileInfo getFileInfo() {
		return m_objFileInfo;
	}

	public void setFileInfo(FileInfo objFileInfo) {
		m_objFileInfo = objFileInfo;
	}

	@XmlElement(name = "TotalCounter")
	public TotalCounter getTotalCounter() {
		return m_objTotalCounter;
	}

	public void setTotalCounter(TotalCounter objTotalCounter) {
		m_objTotalCounter = objTotalCounter;
	}

	// Shares the source's references rather than copying them. A null argument throws when
	// dereferenced, and the catch then sets both fields to null.
	public void copyFrom(TotalCounterFile objTotalCounterFile) {
		try {
			if (objTotalCounterFile == null) {
				m_objFileInfo = null;
				m_objTotalCounter = null;
			}

			m_objFileInfo = objTotalCounterFile.m_objFileInfo;
			m_objTotalCounter = objTotalCounterFile.m_objTotalCounter;

		} catch (Exception ex) {
			m_objFileInfo = null;
			m_objTotalCounter = null;
		}
	}
}
