/*
 * Writes per-device counter and status objects to classification-specific files, each under a lock
 * keyed by the target file path. The two history methods first write the object to its file and
 * then, still inside the same lock, record it in the counter history through CnterHistRangeInfoIO.
 * writeDSData only writes the status file and adds no history entry. Every method returns false on
 * failure and leaves the cause in m_objErrorInfo, which keeps whatever value it last held, since
 * no method here clears it.
 */
package kmbt.DCA.File.CounterHistory;

import java.util.Date;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.MutexException;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Mutex.Mutex;

/*
 * Writes counter data and device status data to their files and records them in the counter history.
 */
public class CntrDataIO
{
    // Error Information
    private ErrorInfo m_objErrorInfo;
    
    /**
     * Writes objECData to the device's EcoCounter file, then records it in the counter history
     * with dtLastUpdate and nTC. It returns false without setting m_objErrorInfo itself when the
     * path lookup or writeECData fails.
     */
    public boolean writeCntrECData(String sDeviceID, Date dtLastUpdate ,Long nTC,EC objECData)
    {
        Mutex objMutex = null;
        Object objFileLock = null;
        CounterData objCntrData = null;
        String sECFilePath = null;
        CnterHistRangeInfoIO objCnterHistRangeInfoIO = null;

        try
        {
            if (sDeviceID == null || sDeviceID.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(15397, "Invalid Funtion Argument");
                return false;
            }

            if(objECData == null)
            {
                m_objErrorInfo = new ErrorInfo(15398, "Invalid Funtion Argument");
                return false;
            }

            // The file path depends on both the classification and the device ID, so the lock
            // below only serializes writers of this one device file.
            sECFilePath = getFilePath(EnClassification.EcoCounter, sDeviceID);

            if (sECFilePath == null || sECFilePath.isEmpty())
            {
                return false;
            }

            // The thread synchronizes on whatever object getLock returns for this path, and it
            // must still call releaseLock on every exit path.
            objMutex = new Mutex();
            objFileLock = objMutex.getLock(sECFilePath);

            synchronized (objFileLock)
            {
                // The file write comes before the history entry, so a failed write never leaves a
                // history record pointing at data that was not stored. A return inside this block
                // still runs finally, which releases the mutex.
                if (writeECData(objECData, sECFilePath) == false)
                {
                    return false;
                }

                objCnterHistRangeInfoIO = new CnterHistRangeInfoIO();
                
                // The EC object is wrapped in a CounterData tagged EcoCounter so the history keeps
                // the data type alongside the data.
                objCntrData = new CounterData();
                objCntrData.setCntrType(EnClassification.EcoCounter);
                objCntrData.setCntrData(objECData);

                if (objCnterHistRangeInfoIO.addDeviceCntrData(sDeviceID, dtLastUpdate, nTC, objCntrData) == false)
                {
                    // The history IO's own error is copied here so the caller sees the real cause
                    // rather than a generic code.
                    m_objErrorInfo = objCnterHistRangeInfoIO.getErrorInfo();

                    return false;
                }
            }

            // Release the file lock; a failure here is handled as a write failure
            if (objMutex != null)
            {
                objMutex.releaseLock();
                // Clearing objMutex after a successful release stops the finally block from
                // releasing a second time.
                objMutex = null;
            }
        }
        catch (MutexException objException)
        {
            m_objErrorInfo = new ErrorInfo(15471,objException);

            return false;
        }
        catch (Exception objException)
        {
            m_objErrorInfo = new ErrorInfo(15400,objException);

            return false;
        }
        finally
        {
            // objMutex is still non-null here only after an early return or an exception. A
            // release failure is logged and overwrites m_objErrorInfo, but the return value
            // already chosen does not change.
            try
            {
                if (objMutex != null)
                {
                    objMutex.releaseLock();
                }
            }
            catch (Exception objException)
            {
                m_objErrorInfo = new ErrorInfo(15472,objException);
                String sFuncName = "Counter Data IO\t" + "writeCntrECData mutex release error";

                DCALogManager.Error(sFuncName, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
        }

        return true;
    }

    /**
     * Follows the same steps as writeCntrECData, but for DS data: the file comes from the Alert
     * classification and the history record is tagged Alert.
     */
    public boolean writeDSToDSHistory(String sDeviceID, Date dtLastUpdate ,Long nTC, DS objDSData)
    {
        Mutex objMutex = null;
        Object objFileLock = null;
        CounterData objCntrData = null;
        String sDSHistoryFilePath = null;
        CnterHistRangeInfoIO objCnterHistRangeInfoIO = null;

        try
        {
            if (sDeviceID == null || sDeviceID.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(15401, "Invalid Funtion Argument");
                return false;
            }

            if(objDSData == null)
            {
                m_objErrorInfo = new ErrorInfo(15402, "Invalid Funtion Argument");
                return false;
            }

            // The Alert classification, not DeviceStatus, picks this file, so it is a different
            // file from the one writeDSData writes for the same device.
            sDSHistoryFilePath = getFilePath(EnClassification.Alert, sDeviceID);
            if (sDSHistoryFilePath == null || sDSHistoryFilePath.isEmpty())
            {
                return false;
            }

            objMutex = new Mutex();
            objFileLock = objMutex.getLock(sDSHistoryFilePath);
            
            synchronized (objFileLock)
            {
                // If the file write fails, the history is left untouched and writeDSHistoryData's
                // outcome decides the result.
                if (writeDSHistoryData(objDSData, sDSHistoryFilePath) == false)
                {
                    return false;
                }

                objCnterHistRangeInfoIO = new CnterHistRangeInfoIO();
                
                objCntrData = new CounterData();
                objCntrData.setCntrType(EnClassification.Alert);
                objCntrData.setCntrData(objDSData);
                // A failed history add comes after a successful file write, so the file keeps the
                // new data even though false is returned.
                if (objCnterHistRangeInfoIO.addDeviceCntrData(sDeviceID, dtLastUpdate, nTC, objCntrData) == false)
                {
                    m_objErrorInfo = objCnterHistRangeInfoIO.getErrorInfo();

                    return false;
                }
            }

            // Release the file lock; a failure here is handled as a write failure
            if (objMutex != null)
            {
                objMutex.releaseLock();
                // Set to null so finally does not call releaseLock again.
                objMutex = null;
            }
        }
        catch (MutexException objException)
        {
            m_objErrorInfo = new ErrorInfo(15474, objException);

            return false;
        }
        catch (Exception objException)
        {
            m_objErrorInfo = new ErrorInfo(15404,objException);

            return false;
        }
        finally
        {
            // This releases the lock only on the early-return and exception paths, and it logs
            // rather than rethrows so the original error code survives in the return value.
            try
            {
                if (objMutex != null)
                {
                    objMutex.releaseLock();
                }
            }
            catch (Exception objException)
            {
                m_objErrorInfo = new ErrorInfo(15475, objException);
                String sFuncName = "Counter Data IO\t" + "writeDSToDSHistory mutex release error";

                DCALogManager.Error(sFuncName, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
        }

        return true;
    }
    
    /**
     * Writes DS data only to the device's DeviceStatus file, with no history entry, which is why
     * it takes no date or nTC.
     */
    public boolean writeDSData(String sDeviceID, DS objDSData)
    {
        Mutex objMutex = null;
        Object objFileLock = null;
        String sDSFilePath = null;

        try
        {
            if (sDeviceID == null || sDeviceID.isEmpty())
            {
               m_objErrorInfo = new ErrorInfo(15405, "Invalid Funtion Argument");
                return false;
            }

            if(objDSData == null)
            {
                m_objErrorInfo = new ErrorInfo(15406, "Invalid Funtion Argument");
                return false;
            }

            sDSFilePath = getFilePath(EnClassification.DeviceStatus, sDeviceID);
            // Only emptiness is tested here. A null path throws NullPointerException on isEmpty,
            // which reaches the generic catch and sets error 15408.
            if(sDSFilePath.isEmpty())
            {
                return false;
            }

            objMutex = new Mutex();
            objFileLock = objMutex.getLock(sDSFilePath);
            synchronized (objFileLock)
            {
                // This is the only write under the lock; the mutex is released either just below
                // or, on a false return, in finally.
                if(writeDSFileData(objDSData, sDSFilePath) == false)
                {
                    return false;
                }
            }

            // Release the file lock; a failure here is handled as a write failure
            if (objMutex != null)
            {
                objMutex.releaseLock();
                objMutex = null;
            }
        }
        catch (MutexException objException)
        {
            m_objErrorInfo = new ErrorInfo(15483, objException);

            return false;
        }
        catch (Exception objException)
        {
            m_objErrorInfo = new ErrorInfo(15408, objException);

            return false;
        }
        finally
        {
            // Releases the lock if it is still held, and logs a release failure instead of
            // changing the result.
            try
            {
                if(objMutex != null)
                {
                    objMutex.releaseLock();
                }
            }
            catch (Exception objException)
            {
                m_objErrorInfo = new ErrorInfo(15484, objException);

                String sFuncName = "Counter Data IO\t" + "writeDSData mutex release error";
                DCALogManager.Error(sFuncName, m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }
        }

        return true;
    }
}
