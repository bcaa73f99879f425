/*
 * Hands out counter job IDs that persist across runs, by reading the stored next ID and writing
 * back one more. getUniqueID does the whole read and write inside one static lock, so two calls in
 * this process cannot interleave their read and write. The value that is returned depends only on
 * the read step. A failed write is logged, but the value is still returned.
 */
package kmbt.DCA.File.DCACounterJobIDFile;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;

//****************************************************************************
/**
 * The file counter job unique ID manager

*/
//****************************************************************************
public class DCACounterJobIDFileMng {
	private ErrorInfo m_objErrorInfo;
	/**
	 * Static, so the lock spans every caller of getUniqueID. DCACounterJobIDSetting takes its own,
	 * separate lock inside each file operation.
	 */
	private static final Object m_Lock = new Object();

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
	 * 	If is failed to read, it will return 0
	*/
	//****************************************************************************
	public static int getUniqueID(){
		synchronized(m_Lock) {
			DCACounterJobIDSetting objIDSetting = null;
			int nUniqueID = -1;

			try {
				objIDSetting = new DCACounterJobIDSetting();
				nUniqueID = objIDSetting.getIDFromFile();
				// 0:Initial  1～:UniqueID
				if(nUniqueID < 0){
					nUniqueID = 0;
					DCALogManager.Error("Counter Job Setting File\tDCA counter job ID Setting File read fail", objIDSetting.getErrorInfo().getDetailErrorCode(),objIDSetting.getErrorInfo().getException());
				}
			} catch(Exception ex) {
				DCALogManager.Debug("Counter Job Setting File\tUnique Id overflow(Reset to 1)");
				// This is reached when building or using the setting object throws, for example on
				// an OS the setting constructor rejects.
				nUniqueID = 1;
			}
			try {
				DCACounterJobIDSetting objDCACntrJobIDSetting = new DCACounterJobIDSetting();
				// Example: if the file holds 5, the method returns 5 and stores 6. If there is no
				// file, the read yields 1, so it returns 1 and stores 2.
				if(!objDCACntrJobIDSetting.setIDToFile(nUniqueID + 1)){
					DCALogManager.Error("Counter Job Setting File\tDCA counter job ID Setting File read fail", objDCACntrJobIDSetting.getErrorInfo().getDetailErrorCode(), objDCACntrJobIDSetting.getErrorInfo().getException());
				}
			} catch(Exception ex) {
				DCALogManager.Error("Counter Job Setting File\tDCA counter job ID Setting getUniqueID fail", 16389, ex);
			}
			return nUniqueID;
		}
	}
}
