/*
 * Loads five kinds of counter and history data from files, each through an initRead method that
 * follows one pattern: create an empty holder, take a per-path lock object from a new Mutex,
 * synchronize on it while a read method fills the holder, then release the Mutex. The methods
 * share the m_objErrorInfo field, which keeps the last failure as a numeric code distinct to each
 * method and failure path. Callers get a filled holder or null, and on null can look at the error
 * info. A finally block releases the Mutex on every early return or exception.
 */
package kmbt.DCA.File.CounterHistory;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.MutexException;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Mutex.Mutex;

public class CntrDataIO {

    /**
     * m_objErrorInfo to hold error code and message.
     */
    private ErrorInfo m_objErrorInfo;

	/**
     * Initialize total counter file and get latest counter information.
     *
     * @param sFilePath file path
     * @return returns TotalCounterFile object when success, null for fail.
     */
    public TotalCounterFile initReadTCFile(String sFilePath) {
        Mutex objMutex = null;
        Object objFileLock = null;
        TotalCounterFile objTotalCounterFile = null;

        try
        {
            // The holder is created before the path check, but on an invalid path it is dropped
            // and null is returned.
            objTotalCounterFile = new TotalCounterFile();

            // A null or empty path skips locking entirely and takes the else branch with code
            // 15656.
            if (sFilePath != null && !sFilePath.isEmpty())
            {
                objMutex = new Mutex();
                // The lock object comes from getLock for this path. Synchronizing on it serializes
                // threads in this process that read the same path, as long as getLock hands back a
                // shared object for equal paths.
                objFileLock = objMutex.getLock(sFilePath);
                synchronized (objFileLock)
                {
                    // readTCFile fills objTotalCounterFile in place. Its false result ends the
                    // method with null while the Mutex is still held, so the finally block is what
                    // releases it on this path.
                    if(!readTCFile(sFilePath, objTotalCounterFile))
                    {
                        return null;
                    }
                }
                // Release happens after leaving the synchronized block. Setting objMutex to null
                // stops finally from releasing a second time. If releaseLock throws here, objMutex
                // stays set, the MutexException catch records 15657, and finally calls releaseLock
                // again.
                if (objMutex != null)
                {
                    objMutex.releaseLock();
                    objMutex = null;
                }             
            }
            else
            {
                m_objErrorInfo = new ErrorInfo(15656, "Invalid file path");
                return null;
        	}
        }
        catch (MutexException e)
        {
            m_objErrorInfo = new ErrorInfo(15657, e);
            return null;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(15658, e);
            return null; 
        }
        finally
        {
            // objMutex is non-null here only after an early return or exception inside the locked
            // section, or a failed release above. On the normal path it was nulled and nothing
            // runs.
            if (objMutex != null)
            {
                try
                {
                    objMutex.releaseLock();
                }
                catch (Exception e)
                {
                    // A failed release replaces whatever error code was set earlier and is logged.
                    // Because finally does not return, the method's earlier result, null or the
                    // holder, is still what the caller gets.
                    m_objErrorInfo = new ErrorInfo(15659, e);
                    DCALogManager.Error("Counter Data IO\tINITREADTCFILE mutex release error",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
            }
        }
        
        // Reached only when the path was valid and the read and release both succeeded.
        return objTotalCounterFile;
    }
    
	/**
     * Initialize supply information file and get latest information.
     *
     * @param sFilePath file path
     * @return returns SupplyInformation object when success, null for fail.
     */
    public SupplyInformation initReadSupplyFile(String sFilePath) {
        Mutex objMutex = null;
        Object objFileLock = null;
        SupplyInformation objData = null;

        try
        {
            objData = new SupplyInformation();

            // Same flow as initReadTCFile with readSupplyFile. The codes for this method are 15660
            // for an invalid path, 15661 for a MutexException, 15664 for other exceptions and
            // 15668 for a release failure in finally.
            if (sFilePath != null && !sFilePath.isEmpty())
            {
                objMutex = new Mutex();
                objFileLock = objMutex.getLock(sFilePath);
                synchronized (objFileLock)
                {
                    // A false result from readSupplyFile returns null with the lock still held;
                    // finally releases it.
                    if(!readSupplyFile(sFilePath, objData))
                    {
                        return null;
                    }
                }
                if (objMutex != null)
                {
                    objMutex.releaseLock();
                    // Nulling objMutex here keeps the finally block from calling releaseLock a
                    // second time.
                    objMutex = null;
                }
            }
            else
            {
                m_objErrorInfo = new ErrorInfo(15660, "Invalid file path");
                return null;
        	}
        }
        catch (MutexException e)
        {
            m_objErrorInfo = new ErrorInfo(15661, e);
            return null;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(15664, e);
            return null; 
        }
        finally
        {
            if (objMutex != null)
            {
                try
                {
                    objMutex.releaseLock();
                }
                catch (Exception e)
                {
                    m_objErrorInfo = new ErrorInfo(15668, e);
                    // Failure to release is written to the log as well as stored, since the return
                    // value alone would not show it.
                    DCALogManager.Error("Counter Data IO\twriteCntrTCData mutex release error",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
            }
        }
        
        return objData;
    }
    
	/**
     * Initialize size counter file and get latest information.
     *
     * @param sFilePath file path
     * @return returns SizeCounterFile object when success, null for fail.
     */
    public SizeCounterFile initReadSCFile(String sFilePath) {
        Mutex objMutex = null;
        Object objFileLock = null;
        SizeCounterFile objData = null;

        try
        {
            objData = new SizeCounterFile();

            // Same flow with readSCFile. Its codes are 15672 for an invalid path, 15673 for a
            // MutexException, 15674 for other exceptions and 15675 for a release failure.
            if (sFilePath != null && !sFilePath.isEmpty())
            {
                objMutex = new Mutex();
                objFileLock = objMutex.getLock(sFilePath);
                synchronized (objFileLock)
                {
                    // On a false result from readSCFile the method returns null and leaves the
                    // release to finally.
                    if(!readSCFile(sFilePath, objData))
                    {
                        return null;
                    }
                }
                if (objMutex != null)
                {
                    objMutex.releaseLock();
                    objMutex = null;
                }
            }
            else
            {
                m_objErrorInfo = new ErrorInfo(15672, "Invalid file path");
                return null;
        	}
        }
        catch (MutexException e)
        {
            m_objErrorInfo = new ErrorInfo(15673, e);
            return null;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(15674, e);
            return null; 
        }
        finally
        {
            // Only runs a release after an early exit. For example, if readSCFile throws, 15674 is
            // set first, then releaseLock runs here.
            if (objMutex != null)
            {
                try
                {
                    objMutex.releaseLock();
                }
                catch (Exception e)
                {
                    m_objErrorInfo = new ErrorInfo(15675, e);
                    DCALogManager.Error("Counter Data IO\tinitReadSCFile mutex release error",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
            }
        }
        
        return objData;
    }
        
    /**
     * Initialize eco counter file and get latest information.
     *
     * @param sFilePath file path
     * @return returns EcoCounterFile object when success, null for fail.
     */
    public EcoCounterFile initReadECFile(String sFilePath) {
        Mutex objMutex = null;
        Object objFileLock = null;
        EcoCounterFile objData = null;

        try
        {
            objData = new EcoCounterFile();

            // Same flow with readECFile. Its codes are 15676 for an invalid path, 15677 for a
            // MutexException, 15678 for other exceptions and 15679 for a release failure.
            if (sFilePath != null && !sFilePath.isEmpty())
            {
                objMutex = new Mutex();
                objFileLock = objMutex.getLock(sFilePath);
                synchronized (objFileLock)
                {
                    // readECFile fills objData in place. A false result returns null, and finally
                    // releases the Mutex.
                    if(!readECFile(sFilePath, objData))
                    {
                        return null;
                    }
                }
                if (objMutex != null)
                {
                    objMutex.releaseLock();
                    objMutex = null;
                }
            }
            else
            {
                m_objErrorInfo = new ErrorInfo(15676, "Invalid file path");
                return null;
        	}
        }
        catch (MutexException e)
        {
            m_objErrorInfo = new ErrorInfo(15677, e);
            return null;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(15678, e);
            return null; 
        }
        finally
        {
            if (objMutex != null)
            {
                try
                {
                    objMutex.releaseLock();
                }
                catch (Exception e)
                {
                    // This overwrites any earlier code, such as 15678, so the log entry is where
                    // the release error stays visible.
                    m_objErrorInfo = new ErrorInfo(15679, e);
                    DCALogManager.Error("Counter Data IO\tinitReadECFile mutex release error",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
            }
        }
        
        return objData;
    }
    
    /**
     * Initialize device status alert history file and get latest information.
     *
     * @param sFilePath file path
     * @return returns DeviceStatusAlertHistory object when success, null for fail.
     */
    public DeviceStatusAlertHistory initReadDStoDSFile(String sFilePath) {
        Mutex objMutex = null;
        Object objFileLock = null;
        DeviceStatusAlertHistory objData = null;

        try
        {
            objData = new DeviceStatusAlertHistory();

            // Same flow with readDSHistoryFile. Its codes are 15680 for an invalid path, 15682 for
            // a MutexException, 15683 for other exceptions and 15684 for a release failure.
            if (sFilePath != null && !sFilePath.isEmpty())
            {
                objMutex = new Mutex();
                objFileLock = objMutex.getLock(sFilePath);
                synchronized (objFileLock)
                {
                    // A false result from readDSHistoryFile returns null with the lock held. The
                    // Mutex is released in finally, not here.
                    if(!readDSHistoryFile(sFilePath, objData))
                    {
                        return null;
                    }
                }
                if (objMutex != null)
                {
                    objMutex.releaseLock();
                    objMutex = null;
                }
            }
            else
            {
                m_objErrorInfo = new ErrorInfo(15680, "Invalid file path");
                return null;
        	}
        }
        catch (MutexException e)
        {
            m_objErrorInfo = new ErrorInfo(15682, e);
            return null;
        }
        catch (Exception e)
        {
            m_objErrorInfo = new ErrorInfo(15683, e);
            return null; 
        }
        finally
        {
            // This is the backstop release for early returns and exceptions. On the success path
            // objMutex is already null and nothing runs.
            if (objMutex != null)
            {
                try
                {
                    objMutex.releaseLock();
                }
                catch (Exception e)
                {
                    m_objErrorInfo = new ErrorInfo(15684, e);
                    DCALogManager.Error("Counter Data IO\tinitReadDStoDSFile mutex release error",
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
            }
        }
        
        // Returned only after a successful read and release, with objData filled by
        // readDSHistoryFile.
        return objData;
    }
}
