/*
 * Forms the root SizeCounterFile element of a size counter XML document, with a FileInfo header
 * followed by the SizeCounter body in the order fixed by propOrder. Property access binds the
 * getters rather than the fields. The constructor presets the header with file ID "Size Counter"
 * and version 1 and an empty SizeCounter whose list is still null.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"fileInfo", "sizeCounter"})
@XmlRootElement(name = "SizeCounterFile")
public class SizeCounterFile
{
	// Fields
	private FileInfo    m_objFileInfo;
	private SizeCounter m_objSizeCounter;
	
	// Constructor
	public SizeCounterFile() throws Exception
	{
		try
		{
			m_objFileInfo = new FileInfo();
			m_objFileInfo.setFileID("Size Counter");
			m_objFileInfo.setFileVersion((short)1);
			m_objSizeCounter = new SizeCounter();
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
	
	@XmlElement(name = "SizeCounter")
	public SizeCounter getSizeCounter()
	{
		return m_objSizeCounter;
	}
	
	public void setSizeCounter(SizeCounter objSizeCounter)
	{
		m_objSizeCounter = objSizeCounter;
	}
	
	// Takes over the source's FileInfo and SizeCounter references, so both files then share the
	// same objects. For a null argument, the dereference after the check throws, and the catch
	// sets both fields to null.
	public void copyFrom(SizeCounterFile objSizeCounterFile)
	{
		try
		{
			if(objSizeCounterFile == null)
			{
				m_objFileInfo = null;
				m_objSizeCounter = null;
			}
			m_objFileInfo     = objSizeCounterFile.m_objFileInfo;
			m_objSizeCounter  = objSizeCounterFile.m_objSizeCounter;
		}
		catch(Exception ex)
		{
			m_objFileInfo = null;
			m_objSizeCounter = null;
		}
	}
}
