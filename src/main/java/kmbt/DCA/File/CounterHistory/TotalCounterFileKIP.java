/*
 * Pairs file metadata with a TotalCounterKIP holder, with no XML binding. The constructor sets the
 * file ID to "Total Counter" and the version to 1, and creates an empty holder.
 */
package kmbt.DCA.File.CounterHistory;

import kmbt.DCA.File.FileInfo;

public class TotalCounterFileKIP {

	private FileInfo m_objFileInfo;
	private TotalCounterKIP m_objTotalCounterKIP;

	public TotalCounterFileKIP() throws Exception {
		super();

		try {
			m_objFileInfo = new FileInfo();
			m_objFileInfo.setFileID("Total Counter");
			m_objFileInfo.setFileVersion((short) 1);

			m_objTotalCounterKIP = new TotalCounterKIP();

		} catch (Exception ex) {
			throw ex;
		}
	}

	public FileInfo getFileInfo() {
		return m_objFileInfo;
	}

	public void setFileInfo(FileInfo objFileInfo) {
		m_objFileInfo = objFileInfo;
	}

	public TotalCounterKIP getTotalCounterKIP() {
		return m_objTotalCounterKIP;
	}

	public void setTotalCounterKIP(TotalCounterKIP objTotalCounterKIP) {
		m_objTotalCounterKIP = objTotalCounterKIP;
	}

	/**
	 * Takes the source's references as they are. A null source throws when it is read, and the
	 * catch leaves both fields null.
	 */
	public void copyFrom(TotalCounterFileKIP objTotalCounterFileKIP) {
		try {
			if (objTotalCounterFileKIP == null) {
				m_objFileInfo = null;
				m_objTotalCounterKIP = null;
			}

			m_objFileInfo = objTotalCounterFileKIP.m_objFileInfo;
			m_objTotalCounterKIP = objTotalCounterFileKIP.m_objTotalCounterKIP;

		} catch (Exception ex) {
			m_objFileInfo = null;
			m_objTotalCounterKIP = null;
		}
	}
}
