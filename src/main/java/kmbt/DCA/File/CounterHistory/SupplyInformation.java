/*
 * Root of the supply information XML document. JAXB writes a FileInfo element followed by a
 * SupplyCounter element, and reads and writes both only through their getter and setter pairs.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

@XmlAccessorType( XmlAccessType.PROPERTY )
@XmlType( propOrder = { "fileInfo", "supplyCounter" } )
@XmlRootElement( name = "SupplyInformation" )

public class SupplyInformation
{
	private FileInfo m_objFileInfo;
	private SupplyCounter m_objSupplyCounter;

	// A new instance is tagged with file ID Supply Information and version 1, and holds an empty
	// SupplyCounter whose list is still null.
	public SupplyInformation() throws Exception
	{

		try
		{
			m_objFileInfo = new FileInfo();
			m_objFileInfo.setFileID( "Supply Information" );
			m_objFileInfo.setFileVersion( (short) 1 );

			m_objSupplyCounter = new SupplyCounter();
		}
		catch ( Exception ex )
		{
			throw ex;
		}
	}

	@XmlElement( name = "FileInfo" )
	public FileInfo getFileInfo()
	{
		return m_objFileInfo;
	}

	public void setFileInfo( FileInfo objFileInfo )
	{
		m_objFileInfo = objFileInfo;
	}

	@XmlElement( name = "SupplyCounter" )
	public SupplyCounter getSupplyCounter()
	{
		return m_objSupplyCounter;
	}

	public void setSupplyCounter( SupplyCounter objSupplyCounter )
	{
		m_objSupplyCounter = objSupplyCounter;
	}

	// Copies only the two references, so this object then shares its FileInfo and SupplyCounter
	// with the source; a null source leaves both null.
	public void copyFrom( SupplyInformation objSupplyInformation )
	{
		try
		{
			if ( objSupplyInformation == null )
			{
				m_objFileInfo = null;
				m_objSupplyCounter = null;
			}

			m_objFileInfo = objSupplyInformation.m_objFileInfo;
			m_objSupplyCounter = objSupplyInformation.m_objSupplyCounter;
		}
		catch ( Exception ex )
		{
			m_objFileInfo = null;
			m_objSupplyCounter = null;
		}
	}
}
