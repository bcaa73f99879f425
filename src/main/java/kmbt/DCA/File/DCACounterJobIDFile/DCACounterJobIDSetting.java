/*
 * Works out where the counter job ID XML file lives, and reads, writes or deletes it through
 * DCACounterJobIDXMLSetting. The constructor picks the common application settings path for
 * Windows or Linux and stores the file path in a static field. getIDFromFile, setIDToFile and
 * deleteFile each build a fresh XML helper for that path. These three methods do not throw: they
 * return -1 or false and leave the cause in getErrorInfo. The constructor, the read and the write
 * share one static lock; deleteFile does not take it.
 */
package kmbt.DCA.File.DCACounterJobIDFile;

import java.io.File;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Utility.WindowsEnvironment;

//****************************************************************************
/**
 * The file counter job unique ID setting

*/
//****************************************************************************
public class DCACounterJobIDSetting {
	/**
	 * Static and shared by all instances. Each constructor rewrites it under m_Lock, always with
	 * the same value for a given OS.
	 */
	private static String m_sIDInfoFilePath;
	private ErrorInfo m_objErrorInfo;
	private EnOSType m_enOSType;
	/**
	 * Serializes path setup, reads and writes among all instances of this class in one process.
	 */
	private static final Object m_Lock = new Object();

	//****************************************************************************
	/**
	 * Constructor

	*/
	//****************************************************************************
	public DCACounterJobIDSetting() throws Exception {
		try {
			synchronized(m_Lock) {
				DCAUtility objUtil = null;
				m_enOSType = EnOSType.NOTSUPPORTED;
				String sCommEnvPath = "";

				objUtil = new DCAUtility();
				m_enOSType = objUtil.getOSType();
				switch (m_enOSType) {
				case WINDOWS:
					sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
					// The file sits directly in the common application settings folder.
					m_sIDInfoFilePath = objUtil.getCommonAppSettingPath(sCommEnvPath) + File.separator + "DCACounterJobUniqueIDInfo.xml";
					break;
				case LINUX:
					// Linux uses a fixed common path constant from DCAUtility instead of an
					// environment lookup.
					m_sIDInfoFilePath = objUtil.getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH) + File.separator +"DCACounterJobUniqueIDInfo.xml";
					break;
				default:
					throw new Exception("This OS is not supported");
				}
			}
		}
		catch (Exception ex) {
			throw ex;
		}
	}

	//****************************************************************************
	/**
	 * The method is getter of error information
	 * @return error information
	*/
	//****************************************************************************
	public ErrorInfo getErrorInfo() {
		return m_objErrorInfo;
	}

	//****************************************************************************
	/**
	 * Get Unique ID from file
	 * @return unique ID<br>
	 * 	If is failed to get, it will return -1
	*/
	//****************************************************************************
	public int getIDFromFile(){
		DCACounterJobIDXMLSetting objXMLIdInfo = null;
		DCACounterJobIDInfo objIDInfo = null;

		try {
			synchronized(m_Lock) {
				switch (m_enOSType) {
				case WINDOWS:
					objXMLIdInfo = new DCACounterJobIDXMLSetting(m_sIDInfoFilePath);
					objIDInfo = objXMLIdInfo.readFileData();
					// A null read whose detail code is 19900 is taken to mean the file does not
					// exist, so the first ID handed out is 1. Any other null read is reported as
					// -1.
					if (objIDInfo == null) {
						m_objErrorInfo = objXMLIdInfo.getErrorInfo();
						if (m_objErrorInfo.getDetailErrorCode() == 19900) {
							// file is not existed, that is initial value.
							return 1;
						}
						return -1;
					} else {
						// Returns the stored index as it is. This can be -1 when the file has no
						// IDIndex element, because the default constructors put -1 there and
						// nothing replaces it.
						return objIDInfo.getIDData().getIDIndex();
					}
				// The Linux branch behaves exactly like the Windows branch.
				case LINUX:
					objXMLIdInfo = new DCACounterJobIDXMLSetting(m_sIDInfoFilePath);
					objIDInfo = objXMLIdInfo.readFileData();
					if (objIDInfo == null) {
						m_objErrorInfo = objXMLIdInfo.getErrorInfo();
						if (m_objErrorInfo.getDetailErrorCode() == 19900) {
							// file is not existed, that is initial value.
							return 1;
						}
						return -1;
					} else {
						return objIDInfo.getIDData().getIDIndex();
					}
				default:
					// The constructor throws for any OS other than these two, so an instance that
					// was built never reaches this branch.
					m_objErrorInfo = new ErrorInfo(19340, "getIDFromFile(): This OS is Not Supported...");
					return -1;
				}
			}
		}
		catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(19341, ex);
			return -1;
		}
	}

	//****************************************************************************
	/**
	 * Set Unique ID to file
	 * @param nID unique ID
	 * @return true:success false:fail
	*/
	//****************************************************************************
	public boolean setIDToFile(int nID) {
		DCACounterJobIDXMLSetting objXMLIdInfo = null;
		DCACounterJobIDInfo objIDInfo = null;

		try {
			synchronized(m_Lock) {
				// IDs must be positive, and anything 0 or below is refused before the file is
				// touched. Example: if getUniqueID reads Integer.MAX_VALUE, adding 1 wraps to a
				// negative value, which this check rejects with code 19342.
				if (nID <= 0) {
					m_objErrorInfo = new ErrorInfo(19342, "setIDToFile(): Invalid ID to set");
					return false;
				}
				switch (m_enOSType) {
				case WINDOWS:
					objXMLIdInfo = new DCACounterJobIDXMLSetting(m_sIDInfoFilePath);
					// create counter job id info
					objIDInfo = new DCACounterJobIDInfo();
					// set counter job id
					objIDInfo.setIDData(new DCACounterJobIDData(nID));

					// The whole file is rewritten with a new header and the given ID; nothing from
					// the old file is kept.
					if(!objXMLIdInfo.writeFileData(objIDInfo)) {
						m_objErrorInfo = objXMLIdInfo.getErrorInfo();
						return false;
					}
					return true;
				case LINUX:
					objXMLIdInfo = new DCACounterJobIDXMLSetting(m_sIDInfoFilePath);
					// create counter job id info
					objIDInfo = new DCACounterJobIDInfo();
					// set counter job id
					objIDInfo.setIDData(new DCACounterJobIDData(nID));

					if(!objXMLIdInfo.writeFileData(objIDInfo)) {
						m_objErrorInfo = objXMLIdInfo.getErrorInfo();
						return false;
					}
					return true;
				default:
					m_objErrorInfo = new ErrorInfo(19343, "This OS is Not Supported...");
					return false;
				}
			}
		}
		catch (Exception e) {
			m_objErrorInfo = new ErrorInfo(19344, e);
			return false;
		}
	}

	//****************************************************************************
	/**
	 * Delete file
	 * @return true:success false:fail
	*/
	//****************************************************************************
	public boolean deleteFile() {
		DCACounterJobIDXMLSetting objXMLIdInfo = null;
		boolean bResult = false;

		try {
			objXMLIdInfo = new DCACounterJobIDXMLSetting(m_sIDInfoFilePath);
			// On failure, the XML helper's own error info is passed through. An exception thrown
			// here is recorded instead as code 15901.
			bResult = objXMLIdInfo.deleteFile();
			if(!bResult) {
				m_objErrorInfo = objXMLIdInfo.getErrorInfo();
			}
			return bResult;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15901, ex);
			return false;
		}
	}

}
