/*
 * Binds the Log section of the setting XML: the log level, the maximum file size, the maximum
 * backup index and the number of log transfer days. JAXB reads and writes these through the
 * accessors in the propOrder sequence. The level is an enum reference and stays null if absent,
 * while the three counts are primitives that stay 0 when their elements are missing.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <para>
 * Encapsulates the data of Log section that come from the application setting file.
 * </para>
 * 
 */
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@XmlType(propOrder = { "logLevel", "maxFileSize", "maxBackupIndex", "logTransferDays" })
public class Log {
	/** The log level. */
	private EnLogLevel	m_enLogLevel;
	
	/** The max size of log file.*/
	private int 		m_nMaxFileSize;
	
	/** The max backup index. */
	private int 		m_nMaxBackupIndex;
	
	/** The log transfer days. */
	private int 		m_nLogTransferDays;
		
	/**
	 * Gets the log level.
	 * 
	 * @return the log level
	 */
	@XmlElement(name ="LogLevel")
	public EnLogLevel getLogLevel() {
		return m_enLogLevel;
	}

	/**
	 * Sets the log level.
	 * 
	 * @param enLogLevel the m_enLogLevel to set
	 */
	public void setLogLevel(EnLogLevel enLogLevel) {
		this.m_enLogLevel = enLogLevel;
	}

	/**
	 * Gets the max size of log file.
	 * 
	 * @return the max size of log file
	 */
	@XmlElement(name ="MaxFileSize")
	public int getMaxFileSize() {
		return m_nMaxFileSize;
	}

	/**
	 * Sets the max size of log file.
	 * 
	 * @param nMaxFileSize the m_nMaxFileSize to set
	 */
	public void setMaxFileSize(int nMaxFileSize) {
		this.m_nMaxFileSize = nMaxFileSize;
	}

	/**
	 * Gets the max backup index.
	 * 
	 * @return the max backup index
	 */
	@XmlElement(name ="MaxBackupIndex")
	public int getMaxBackupIndex() {
		return m_nMaxBackupIndex;
	}

	/**
	 * Sets the max backup index.
	 * 
	 * @param nMaxBackupIndex the m_nMaxBackupIndex to set
	 */
	public void setMaxBackupIndex(int nMaxBackupIndex) {
		this.m_nMaxBackupIndex = nMaxBackupIndex;
	}

	/**
	 * Gets the log transfer days.
	 * 
	 * @return the log transfer days
	 */
	@XmlElement(name ="LogTransferDays")
	public int getLogTransferDays() {
		return m_nLogTransferDays;
	}

	/**
	 * Sets the log transfer days.
	 * 
	 * @param nLogTransferDays the m_nLogTransferDays to set
	 */
	public void setLogTransferDays(int nLogTransferDays) {
		this.m_nLogTransferDays = nLogTransferDays;
	}	
}
