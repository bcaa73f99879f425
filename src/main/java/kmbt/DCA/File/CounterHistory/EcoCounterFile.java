/*
 * Forms the root EcoCounterFile element of an eco counter XML document, with a FileInfo header
 * followed by the EcoCounter body in the order fixed by propOrder. Property access binds the
 * getters rather than the fields. The constructor presets the header with file ID "Eco Counter"
 * and version 1 and creates an empty EcoCounter whose list is still null.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"fileInfo", "ecoCounter"})
@XmlRootElement(name = "EcoCounterFile")
public class EcoCounterFile
{
	// Fields
	private FileInfo    m_objFileInfo;
	private EcoCounter	m_objEcoCounter;
	
	// Constructor
	public EcoCounterFile() throws Exception
	{
		try
		{
			m_objFileInfo = new FileInfo();
			m_objFileInfo.setFileID("Eco Counter");
			m_objFileInfo.setFileVersion((short)1);
			m_objEcoCounter = new EcoCounter();
		}
		catch(Exception ex)
		{
			throw ex;
		}
	}
	
	// Getter
	@XmlElement(name = "FileInfo")
	public FileInfo getFileInfo()
	{
		return m_objFileInfo;
	}
	
	// Setter
	public void setFileInfo(FileInfo objFileInfo)
	{
		m_objFileInfo = objFileInfo;
	}
	
	@XmlElement(name = "EcoCounter")
	public EcoCounter getEcoCounter()
	{
		return m_objEcoCounter;
	}
	
	public void setEcoCounter(EcoCounter objEcoCounter)
	{
		m_objEcoCounter = objEcoCounter;
	}
	
	// Shares the source's FileInfo and EcoCounter references instead of copying them, so later
	// changes to those objects show through both files. A null argument passes the check, then
	// fails on the dereference and lands in the catch, so both fields end up null.
	public void copyFrom(EcoCounterFile objEcoCounterFile)
	{
		try
		{
			if(objEcoCounterFile == null)
			{
				m_objFileInfo = null;
				m_objEcoCounter = null;
			}
			m_objFileInfo  = objEcoCounterFile.m_objFileInfo;
			m_objEcoCounter = objEcoCounterFile.m_objEcoCounter;
		}
		catch(Exception ex)
		{
			m_objFileInfo = null;
			m_objEcoCounter = null;
		}
	}
}
